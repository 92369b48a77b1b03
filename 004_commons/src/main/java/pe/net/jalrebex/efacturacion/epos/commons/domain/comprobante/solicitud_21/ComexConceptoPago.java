/*
 * Pairs a payment concept text with its amount, and neither field is required.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21;

import java.math.BigDecimal;

import javax.validation.constraints.Size;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.Decimal;

public class ComexConceptoPago {

	/**
	 * An empty concept fails the minimum of 1 while null passes. montoPago gets wider Decimal
	 * limits (precision 20) than the 14-digit amounts elsewhere in this package.
	 */
	@Size(min = 1, max = 100, message = "{comexconceptopago.concepto.longitud}")
	private String concepto;

	@Decimal(precision = 20, scale = 2, message = "{comexconceptopago.montoPago.decimal}")
	private BigDecimal montoPago;

	public String getConcepto() {
		return concepto;
	}

	public void setConcepto(String concepto) {
		this.concepto = concepto;
	}

	public BigDecimal getMontoPago() {
		return montoPago;
	}

	public void setMontoPago(BigDecimal montoPago) {
		this.montoPago = montoPago;
	}
}
