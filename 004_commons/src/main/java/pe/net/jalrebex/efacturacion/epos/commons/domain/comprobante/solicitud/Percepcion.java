/*
 * Carries the perception data of a request: the taxable base, the perception amount, the total
 * including perception, the regime code and the applied rate. Each field is bare data with a
 * getter and setter. Rules live only in the annotations: a decimal constraint on each amount and a
 * regime-code check, each reporting a message key in braces. No field is marked @NotNull, so a
 * request may leave any of them out. toString lists the five fields in declaration order for
 * logging.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud;

import java.math.BigDecimal;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.Decimal;
import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.RegimenDePercepcionValido;

public class Percepcion {

	/**
	 * The three amounts share precision 14 and scale 2, so a change to one limit usually has to be
	 * matched in the other two and in their messages.
	 */
	@Decimal(precision = 14, scale = 2, message = "{percepcion.baseImponible.decimal}")
	private BigDecimal baseImponiblePercepcion;

	@Decimal(precision = 14, scale = 2, message = "{percepcion.monto.decimal}")
	private BigDecimal montoPercepcion;

	@Decimal(precision = 14, scale = 2, message = "{percepcion.totalIncluido.decimal}")
	private BigDecimal totalIncluidoPercepcion;

	/**
	 * The regime code is checked by a dedicated constraint rather than a pattern, so the accepted
	 * codes are defined by that validator.
	 */
	@RegimenDePercepcionValido(message = "{percepcion.codigoRegimen.propiedad}")
	private String codigoRegimen;

	/**
	 * The rate uses scale 3 rather than 2, so it keeps one more fractional digit than the amounts
	 * it applies to.
	 */
	@Decimal(precision = 6, scale = 3, message = "{percepcion.tasaAplicada.decimal}")
	private BigDecimal tasaAplicada;


	public BigDecimal getBaseImponiblePercepcion() {
		return baseImponiblePercepcion;
	}

	public void setBaseImponiblePercepcion(BigDecimal baseImponiblePercepcion) {
		this.baseImponiblePercepcion = baseImponiblePercepcion;
	}

	public BigDecimal getMontoPercepcion() {
		return montoPercepcion;
	}

	public void setMontoPercepcion(BigDecimal montoPercepcion) {
		this.montoPercepcion = montoPercepcion;
	}

	public BigDecimal getTotalIncluidoPercepcion() {
		return totalIncluidoPercepcion;
	}

	public void setTotalIncluidoPercepcion(BigDecimal totalIncluidoPercepcion) {
		this.totalIncluidoPercepcion = totalIncluidoPercepcion;
	}

	public String getCodigoRegimen() {
		return codigoRegimen;
	}

	public void setCodigoRegimen(String codigoRegimen) {
		this.codigoRegimen = codigoRegimen;
	}

	public BigDecimal getTasaAplicada() {
		return tasaAplicada;
	}

	public void setTasaAplicada(BigDecimal tasaAplicada) {
		this.tasaAplicada = tasaAplicada;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("Percepcion{");
		sb.append("baseImponiblePercepcion=").append(baseImponiblePercepcion);
		sb.append(", montoPercepcion=").append(montoPercepcion);
		sb.append(", totalIncluidoPercepcion=").append(totalIncluidoPercepcion);
		sb.append(", codigoRegimen=").append(codigoRegimen);
		sb.append(", tasaAplicada=").append(tasaAplicada);
		sb.append('}');
		return sb.toString();
	}
}
