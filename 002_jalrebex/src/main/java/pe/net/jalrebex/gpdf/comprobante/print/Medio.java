/*
 * Bundles the text fields of one payment entry: identifiers, a means code, due day and date,
 * notes, currency, amount and the financial institution's identifier and name. Every accessor
 * stores or returns its field unchanged, with no parsing or checks, so unset fields read back as
 * null.
 */
package pe.net.jalrebex.gpdf.comprobante.print;

public class Medio {

    /**
     * idPayment and id are two independent fields, and setting one never changes the other.
     */
    private String idPayment;
    private String paymentMeansCode;
    /**
     * The due day and the due date are also stored independently, so the class neither derives one
     * from the other nor checks that they match.
     */
    private String paymentDueDay;
    private String paymentDueDate;
    /**
     * note, instructionNote and paymentNote are three separate free-text fields with no shared
     * storage.
     */
    private String note;
    private String instructionNote;
    private String financialInstitutionID;
    private String paymentNote;
    private String currencyId;
    /**
     * The amount stays a String next to currencyId; no number or currency format is enforced, so
     * callers must parse it themselves.
     */
    private String amount;
    private String financialInstitutionName;
    private String id;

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

    public String getCurrencyId() {
        return currencyId;
    }

    public void setCurrencyId(String currencyId) {
        this.currencyId = currencyId;
    }

    public String getFinancialInstitutionName() {
        return financialInstitutionName;
    }

    public void setFinancialInstitutionName(String financialInstitutionName) {
        this.financialInstitutionName = financialInstitutionName;
    }

    public String getIdPayment() {
        return idPayment;
    }

    public void setIdPayment(String idPayment) {
        this.idPayment = idPayment;
    }

    public String getPaymentMeansCode() {
        return paymentMeansCode;
    }

    public void setPaymentMeansCode(String paymentMeansCode) {
        this.paymentMeansCode = paymentMeansCode;
    }

    public String getInstructionNote() {
        return instructionNote;
    }

    public void setInstructionNote(String instructionNote) {
        this.instructionNote = instructionNote;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
