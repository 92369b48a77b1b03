/*
 * Holds a single total amount for a request and prints it in toString; the amount carries a
 * decimal constraint with precision 12 and scale 2 whose message is looked up by key.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud;

import java.math.BigDecimal;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.Decimal;

public class OTH {

	@Decimal(precision = 12, scale = 2, message = "{oth.montoTotal.decimal}")
	private BigDecimal montoTotal;

	public BigDecimal getMontoTotal() {
		return montoTotal;
	}

	public void setMontoTotal(BigDecimal montoTotal) {
		this.montoTotal = montoTotal;
	}

	@Override
	public String toString() {
		final StringBuffer sb = new StringBuffer("OTH{");
		sb.append("montoTotal=").append(montoTotal);
		sb.append('}');
		return sb.toString();
	}
}
