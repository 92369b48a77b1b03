/*
 * Carries a document's payment details as plain strings: means code, due day and date, free notes,
 * financial institution identity and name, and an amount with its currency. Accessors only read or
 * write fields, so any value that is not set stays null.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades;

public class MapeoAdditionalInformationDocument {

	private String paymentMeansCode;
	/**
	 * Due day and due date are separate strings and nothing keeps them consistent; setting one
	 * leaves the other unchanged.
	 */
	private String paymentDueDay;
	private String paymentDueDate;
	private String note;
	private String institutionNote;
	private String financialInstitutionID;
	private String paymentNote;
	/**
	 * Kept as text, so no parsing or rounding happens here. An amount such as "1250.50" is
	 * returned exactly as given, and any arithmetic needs the caller to parse it.
	 */
	private String amount;
	private String currencyId;
	private String financialInstitutionName;
	
	public String getPaymentMeansCode() {
		return paymentMeansCode;
	}
	public void setPaymentMeansCode(String paymentMeansCode) {
		this.paymentMeansCode = paymentMeansCode;
	}
	public String getPaymentDueDay() {
		return paymentDueDay;
	}
	public void setPaymentDueDay(String paymentDueDay) {
		this.paymentDueDay = paymentDueDay;
	}
	public String getPaymentDueDate() {
		return paymentDueDate;
	}
	public void setPaymentDueDate(String paymentDueDate) {
		this.paymentDueDate = paymentDueDate;
	}
	public String getNote() {
		return note;
	}
	public void setNote(String note) {
		this.note = note;
	}
	public String getInstitutionNote() {
		return institutionNote;
	}
	public void setInstitutionNote(String institutionNote) {
		this.institutionNote = institutionNote;
	}
	public String getFinancialInstitutionID() {
		return financialInstitutionID;
	}
	public void setFinancialInstitutionID(String financialInstitutionID) {
		this.financialInstitutionID = financialInstitutionID;
	}
	public String getPaymentNote() {
		return paymentNote;
	}
	public void setPaymentNote(String paymentNote) {
		this.paymentNote = paymentNote;
	}
	public String getAmount() {
		return amount;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public String getFinancialInstitutionName() {
		return financialInstitutionName;
	}
	public void setFinancialInstitutionName(String financialInstitutionName) {
		this.financialInstitutionName = financialInstitutionName;
	}
	public String getCurrencyId() {
		return currencyId;
	}
	public void setCurrencyId(String currencyId) {
		this.currencyId = currencyId;
	}
	
}
