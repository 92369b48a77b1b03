/*
 * Holds a perceived amount, its date and a total amount. All three are required and checked by
 * Bean Validation.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.perception;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.math.BigDecimal;
import java.util.Date;

import javax.validation.constraints.NotNull;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.Decimal;
import pe.net.jalrebex.efacturacion.epos.commons.utils.CustomDateDeserializer;
import pe.net.jalrebex.efacturacion.epos.commons.utils.CustomDateSerializer;

public class InformacionPercepcion {
	/**
	 * Required, and also checked by the project's Decimal constraint with precision 14 and scale
	 * 2. montoTotal below carries the same pair of rules.
	 */
	@NotNull(message = "{informacionPercepcion.importePercibido.vacio}")
	@Decimal(precision = 14, scale = 2, message = "{informacionPercepcion.importePercibido.decimal}")
	private BigDecimal importePercibido;

	/**
	 * JSON conversion uses CustomDateSerializer and CustomDateDeserializer in both directions. So
	 * the date text this field accepts and produces is set by those classes, not by Jackson's
	 * default Date handling.
	 */
	@JsonSerialize(using = CustomDateSerializer.class)
	@JsonDeserialize(using = CustomDateDeserializer.class)
	@NotNull(message = "{informacionPercepcion.fechaPercepcion.vacio}")
	private Date fechaPercepcion;

	@NotNull(message = "{informacionPercepcion.montoTotal.vacio}")
	@Decimal(precision = 14, scale = 2, message = "{informacionPercepcion.montoTotal.decimal}")
	private BigDecimal montoTotal;

	public BigDecimal getImportePercibido() {
		return importePercibido;
	}

	public void setImportePercibido(BigDecimal importePercibido) {
		this.importePercibido = importePercibido;
	}

	public BigDecimal getMontoTotal() {
		return montoTotal;
	}

	public void setMontoTotal(BigDecimal montoTotal) {
		this.montoTotal = montoTotal;
	}

	public Date getFechaPercepcion() {
		return fechaPercepcion;
	}

	public void setFechaPercepcion(Date fechaPercepcion) {
		this.fechaPercepcion = fechaPercepcion;
	}
}
