/*
 * Identifies a document to be cancelled by series, number, document type and an optional type
 * name. The series rule is narrower than in DatosDocumentoRelacionado: it must start with EG.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.guiaremision;

import java.io.Serializable;

import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.TipoComprobanteValido;

public class DatosGuiaDeBaja implements Serializable {

	private static final long serialVersionUID = 667899L;
	
	/**
	 * Exactly "EG" followed by two word characters. "EG01" passes, while "EG1", "EG001" and "FG01"
	 * fail.
	 */
	@NotNull(message = "{datosguiadebaja.serie.vacio}")
	@Pattern(regexp = "(EG)\\w{2}", message = "{datosguiadebaja.serie.patron}")
	private String serie;

	/**
	 * Up to eight integer digits, as in DatosDocumentoRelacionado. As an int it defaults to 0 when
	 * unset.
	 */
	@NotNull(message = "{datosguiadebaja.numero.vacio}")
	@Digits(integer = 8, fraction = 0, message = "{datosguiadebaja.numero.digitos}")
	private int numero;

	@NotNull(message = "{datosguiadebaja.tipoComprobante.vacio}")
	@TipoComprobanteValido(message = "{datosguiadebaja.tipoComprobante.propiedad}")
	private String tipoComprobante;
	
	@Size(min = 0, max = 250, message = "{datosguiadebaja.nombreTipoDocumento.longitud}")
	private String nombreTipoDocumento;

	public String getSerie() {
		return serie;
	}

	public void setSerie(String serie) {
		this.serie = serie;
	}

	public int getNumero() {
		return numero;
	}

	public void setNumero(int numero) {
		this.numero = numero;
	}

	public String getTipoComprobante() {
		return tipoComprobante;
	}

	public void setTipoComprobante(String tipoComprobante) {
		this.tipoComprobante = tipoComprobante;
	}

	public String getNombreTipoDocumento() {
		return nombreTipoDocumento;
	}

	public void setNombreTipoDocumento(String nombreTipoDocumento) {
		this.nombreTipoDocumento = nombreTipoDocumento;
	}
	
}
