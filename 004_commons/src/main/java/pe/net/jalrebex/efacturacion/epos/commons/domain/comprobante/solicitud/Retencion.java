/*
 * Holds a single retention amount, constrained as a decimal with precision 14 and scale 2 and
 * printed by toString.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud;

import java.math.BigDecimal;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.Decimal;

public class Retencion {

	@Decimal(precision = 14, scale = 2, message = "{retencion.valorRetencion.decimal}")
	private BigDecimal valorRetencion;

	public BigDecimal getValorRetencion() {
		return valorRetencion;
	}

	public void setValorRetencion(BigDecimal valorRetencion) {
		this.valorRetencion = valorRetencion;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("Retencion{");
		sb.append("valorRetencion=").append(valorRetencion);
		sb.append('}');
		return sb.toString();
	}

}
