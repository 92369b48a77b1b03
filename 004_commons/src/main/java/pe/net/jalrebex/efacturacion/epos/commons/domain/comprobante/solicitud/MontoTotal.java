/*
 * Groups the request's totals as BigDecimal fields. montoTotal, the global discount and the global
 * charge are required, while the prepaid total is optional. Besides the accessors, the class
 * offers one derived check, esMontoGravadoValido, which looks only at the prepaid total.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud;

import java.math.BigDecimal;

import javax.validation.constraints.NotNull;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.Decimal;

/**
 * La información de los montos totales estará conformada por el montoTotal, montoDescuentoGlobal,
 * montoTotalCargoGlobal y montoTotalPrepago.
 */
public class MontoTotal {

	@NotNull(message = "{montoTotal.montoTotal.vacio}")
	@Decimal(precision = 14, scale = 2, message = "{montoTotal.montoTotal.decimal}")
	private BigDecimal montoTotal;

	@NotNull(message = "{montoTotal.montoDescuentoGlobal.vacio}")
	@Decimal(precision = 14, scale = 2, message = "{montoTotal.montoDescuentoGlobal.decimal}")
	private BigDecimal montoDescuentoGlobal;

	@NotNull(message = "{montoTotal.montoCargoGlobal.vacio}")
	@Decimal(precision = 14, scale = 2, message = "{montoTotal.montoCargoGlobal.decimal}")
	private BigDecimal montoTotalCargoGlobal;

	@Decimal(precision = 14, scale = 2, message = "{montoTotal.montoTotalPrepago.decimal}")
	private BigDecimal montoTotalPrepago;

	/**
	 * Returns true only for a prepaid total above zero. Null gives false, 0.00 gives false because
	 * compareTo ignores scale, and 0.01 gives true. The other totals play no part.
	 */
	public boolean esMontoGravadoValido() {

		return (this.getMontoTotalPrepago() != null &&
				this.getMontoTotalPrepago().compareTo(BigDecimal.ZERO) > 0);
	}

	public BigDecimal getMontoTotal() {
		return montoTotal;
	}

	public void setMontoTotal(BigDecimal montoTotal) {
		this.montoTotal = montoTotal;
	}

	public BigDecimal getMontoDescuentoGlobal() {
		return montoDescuentoGlobal;
	}

	public void setMontoDescuentoGlobal(BigDecimal montoDescuentoGlobal) {
		this.montoDescuentoGlobal = montoDescuentoGlobal;
	}

	public BigDecimal getMontoTotalCargoGlobal() {
		return montoTotalCargoGlobal;
	}

	public void setMontoTotalCargoGlobal(BigDecimal montoTotalCargoGlobal) {
		this.montoTotalCargoGlobal = montoTotalCargoGlobal;
	}

	public BigDecimal getMontoTotalPrepago() {
		return montoTotalPrepago;
	}

	public void setMontoTotalPrepago(BigDecimal montoTotalPrepago) {
		this.montoTotalPrepago = montoTotalPrepago;
	}

	@Override
	public String toString() {
		// Prints all four totals in declaration order; unset ones appear as null.
		final StringBuilder sb = new StringBuilder("MontoTotal{");
		sb.append("montoTotal=").append(montoTotal);
		sb.append(", montoDescuentoGlobal=").append(montoDescuentoGlobal);
		sb.append(", montoTotalCargoGlobal=").append(montoTotalCargoGlobal);
		sb.append(", montoTotalPrepago=").append(montoTotalPrepago);
		sb.append('}');
		return sb.toString();
	}
}
