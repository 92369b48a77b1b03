/*
 * Holds six text values, each written by its own setter and read back unchanged by its getter. No
 * method checks, parses or links one value to another, so an amount such as "10.50" stays that
 * exact string, and every field reads null until its setter runs.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades;

public class MapeoTotalMonetarioAdicional21 {
	
	private String paymentMeansID;
	private String paymentPercent;
	private String currencyID;
	private String Amount;
	private String Note;
	private String referenceEventCode;

	public void setPaymentMeansID(String paymentMeansID) {
		this.paymentMeansID = paymentMeansID;
	}

	public void setPaymentPercent(String paymentPercent) {
		this.paymentPercent = paymentPercent;
	}

	public void setCurrencyID(String currencyID) {
		this.currencyID = currencyID;
	}

	/**
	 * The parameter amount differs only in case from the field Amount, so the bare assignment
	 * still reaches the field.
	 */
	public void setAmount(String amount) {
		Amount = amount;
	}

	public void setNote(String note) {
		Note = note;
	}

	public void setReferenceEventCode(String referenceEventCode) {
		this.referenceEventCode = referenceEventCode;
	}

	public String getPaymentMeansID() {
		return paymentMeansID;
	}

	public String getPaymentPercent() {
		return paymentPercent;
	}

	public String getCurrencyID() {
		return currencyID;
	}

	public String getAmount() {
		return Amount;
	}

	public String getNote() {
		return Note;
	}

	public String getReferenceEventCode() {
		return referenceEventCode;
	}


}
