/*
 * Carries a single bonus amount that Bean Validation checks when the object is validated.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21;

import java.math.BigDecimal;

import javax.validation.constraints.NotNull;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.Decimal;

public class Bonificacion {

	/**
	 * Required: null fails NotNull, and a non-null value is also checked by the project's Decimal
	 * constraint with precision 14 and scale 2.
	 */
	@NotNull(message = "{bonificacion.valorBonificacion.vacio}")
	@Decimal(precision = 14, scale = 2, message = "{bonificacion.valorBonificacion.decimal}")
	private BigDecimal valorBonificacion;

	public BigDecimal getValorBonificacion() {
		return valorBonificacion;
	}

	public void setValorBonificacion(BigDecimal valorBonificacion) {
		this.valorBonificacion = valorBonificacion;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("Bonificacion{");
		sb.append("valorBonificacion=").append(valorBonificacion);
		sb.append('}');
		return sb.toString();
	}
}
