/*
 * Describes how goods are moved for a guide: identifier, reason code, optional description,
 * transshipment indicator, gross weight with its unit, and package count. Every field except
 * descripcion is required. The limits on the strings are lengths, and the limits on the numbers
 * are digit counts.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.guiaremision;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.Decimal;

public class DatosDeTraslado implements Serializable {

	private static final long serialVersionUID = 667899L;
	@NotNull(message = "{datosDeTraslado.identificador.vacio}")
	@Digits(integer = 2, fraction = 0, message = "{datosDeTraslado.identificador.digitos}")
	private Integer identificador;
	@NotNull(message = "{datosDeTraslado.codigoMotivo.vacio}")
	@Digits(integer = 2, fraction = 0, message = "{datosDeTraslado.codigoMotivo.digitos}")
	private Integer codigoMotivo;
	@Size(min = 1, max = 250, message = "{datosDeTraslado.descripcion.longitud}")
	private String descripcion;
	@NotNull(message = "{datosDeTraslado.indicadorTransbordo.vacio}")
	@Size(min = 1, max = 5, message = "{datosDeTraslado.indicadorTransbordo.longitud}")
	private String indicadorTransbordo;
	@NotNull(message = "{datosDeTraslado.pesoBrutoTotal.vacio}")
	@Decimal(precision = 14, scale = 2, message = "{datosDeTraslado.pesoBrutoTotal.decimal}")
	private BigDecimal pesoBrutoTotal;
	/**
	 * Unit code of 1 to 5 characters that goes with pesoBrutoTotal.
	 */
	@NotNull(message = "{datosDeTraslado.unidadMedida.vacio}")
	@Size(min = 1, max = 5, message = "{datosDeTraslado.unidadMedida.longitud}")
	private String unidadMedida;
	/**
	 * Up to five digits are allowed, so 99999 bundles pass and 100000 fail.
	 */
	@NotNull(message = "{datosDeTraslado.numeroDeBultos.vacio}")
	@Digits(integer = 5, fraction = 0, message = "{datosDeTraslado.numeroDeBultos.digitos}")
	private Integer numeroDeBultos;

	public Integer getIdentificador() {
		return identificador;
	}

	public void setIdentificador(Integer identificador) {
		this.identificador = identificador;
	}

	public Integer getCodigoMotivo() {
		return codigoMotivo;
	}

	public void setCodigoMotivo(Integer codigoMotivo) {
		this.codigoMotivo = codigoMotivo;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public String getIndicadorTransbordo() {
		return indicadorTransbordo;
	}

	public void setIndicadorTransbordo(String indicadorTransbordo) {
		this.indicadorTransbordo = indicadorTransbordo;
	}

	public BigDecimal getPesoBrutoTotal() {
		return pesoBrutoTotal;
	}

	public void setPesoBrutoTotal(BigDecimal pesoBrutoTotal) {
		this.pesoBrutoTotal = pesoBrutoTotal;
	}

	public String getUnidadMedida() {
		return unidadMedida;
	}

	public void setUnidadMedida(String unidadMedida) {
		this.unidadMedida = unidadMedida;
	}

	public Integer getNumeroDeBultos() {
		return numeroDeBultos;
	}

	public void setNumeroDeBultos(Integer numeroDeBultos) {
		this.numeroDeBultos = numeroDeBultos;
	}

}
