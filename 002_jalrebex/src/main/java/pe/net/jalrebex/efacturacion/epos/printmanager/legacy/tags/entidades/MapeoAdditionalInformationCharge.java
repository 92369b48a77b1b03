package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades;

/**
 * Values read from an AdditionalInformationCharge extension, all kept as raw text. The id and
 * payableAmount come from an AdditionalMonetaryTotal group; chargeIndicator, allowanceChargeReason
 * and amount from an AllowanceCharge group.
 */
public class MapeoAdditionalInformationCharge {
	private String id;
	private String payableAmount;
	private String chargeIndicator;
	private String allowanceChargeReason;
	private String amount;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPayableAmount() {
		return payableAmount;
	}

	public void setPayableAmount(String payableAmount) {
		this.payableAmount = payableAmount;
	}

	public String getChargeIndicator() {
		return chargeIndicator;
	}

	public void setChargeIndicator(String chargeIndicator) {
		this.chargeIndicator = chargeIndicator;
	}

	public String getAllowanceChargeReason() {
		return allowanceChargeReason;
	}

	public void setAllowanceChargeReason(String allowanceChargeReason) {
		this.allowanceChargeReason = allowanceChargeReason;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}
}
