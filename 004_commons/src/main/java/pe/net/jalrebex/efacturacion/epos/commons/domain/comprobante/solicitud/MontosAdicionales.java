/*
 * Holds the tax-category subtotals of a request as BigDecimal fields. montoGravado, montoInafecto
 * and montoExonerado are required, montoGratuito is optional, and all four are declared with
 * precision 14 and scale 2 for the @Decimal validator. No method relates these subtotals to each
 * other or to the totals in MontoTotal.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud;

import java.math.BigDecimal;

import javax.validation.constraints.NotNull;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.Decimal;

public class MontosAdicionales {

	@NotNull(message = "{montosAdicionales.montoGravado.vacio}")
	@Decimal(precision = 14, scale = 2, message = "{montosAdicionales.montoGravado.decimal}")
	private BigDecimal montoGravado;

	@NotNull(message = "{montosAdicionales.montoInafecto.vacio}")
	@Decimal(precision = 14, scale = 2, message = "{montosAdicionales.montoInafecto.decimal}")
	private BigDecimal montoInafecto;

	@NotNull(message = "{montosAdicionales.montoExonerado.vacio}")
	@Decimal(precision = 14, scale = 2, message = "{montosAdicionales.montoExonerado.decimal}")
	private BigDecimal montoExonerado;

	@Decimal(precision = 14, scale = 2, message = "{montosAdicionales.montoGratuito.decimal}")
	private BigDecimal montoGratuito;

	public BigDecimal getMontoGravado() {
		return montoGravado;
	}

	public void setMontoGravado(BigDecimal montoGravado) {
		this.montoGravado = montoGravado;
	}

	public BigDecimal getMontoInafecto() {
		return montoInafecto;
	}

	public void setMontoInafecto(BigDecimal montoInafecto) {
		this.montoInafecto = montoInafecto;
	}

	public BigDecimal getMontoExonerado() {
		return montoExonerado;
	}

	public void setMontoExonerado(BigDecimal montoExonerado) {
		this.montoExonerado = montoExonerado;
	}

	public BigDecimal getMontoGratuito() {
		return montoGratuito;
	}

	public void setMontoGratuito(BigDecimal montoGratuito) {
		this.montoGratuito = montoGratuito;
	}

	@Override
	public String toString() {
		// Appends the four subtotals unquoted in declaration order, with null for any unset one.
		final StringBuilder sb = new StringBuilder("MontosAdicionales{");
		sb.append("montoGravado=").append(montoGravado);
		sb.append(", montoInafecto=").append(montoInafecto);
		sb.append(", montoExonerado=").append(montoExonerado);
		sb.append(", montoGratuito=").append(montoGratuito);
		sb.append('}');
		return sb.toString();
	}
}
