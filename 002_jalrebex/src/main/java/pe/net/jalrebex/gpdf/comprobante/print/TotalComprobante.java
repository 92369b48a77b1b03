/*
 * Holds one row of the totals section as fifteen text fields, each with a plain getter and setter.
 * No field is computed from another, so every value printed is the text a caller stored, and unset
 * fields stay null.
 */
package pe.net.jalrebex.gpdf.comprobante.print;

/**
 * One row of the totals section. descripcionValor and valor are the printed label and amount; the
 * other fields carry the tax subtotal data (scheme, taxable amount, tax amount, currency) and, for
 * the FISE charge, its reason code and amounts, all as text.
 */
public class TotalComprobante {
    private String id;
    private String descripcionValor;
    private String valor;
    /**
     * The percentage is text and is not applied to any amount here: setting porcentaje to "18" and
     * taxableAmount to "100.00" leaves taxAmount as whatever was set, possibly null.
     */
    private String porcentaje;
    /**
     * Holds the currency code for the amounts of this row; there is one code per row, so rows in
     * different currencies need separate instances.
     */
    private String currencyId;
    /**
     * Amounts stay text, so a value like "120.36" keeps its digits and scale with no rounding or
     * parsing.
     */
    private String taxableAmount;
    private String taxAmount;
    /**
     * Scheme name, agency and URI are three independent strings; none is filled from the others.
     */
    private String schemeName;
    private String schemeAgencyName;
    private String schemeURI;
    private String name;
    private String taxTypeCode;
    /**
     * The three FISE fields are set separately from the tax fields; a row may carry both or
     * neither.
     */
    private String fiseAllowanceChargeReasonCode;
    private String fiseAmount;
    private String fiseBaseAmount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDescripcionValor() {
        return descripcionValor;
    }

    public void setDescripcionValor(String descripcionValor) {
        this.descripcionValor = descripcionValor;
    }

    public String getValor() {
        return valor;
    }

    public void setValor(String valor) {
        this.valor = valor;
    }

    public String getPorcentaje() {
        return porcentaje;
    }

    public void setPorcentaje(String porcentaje) {
        this.porcentaje = porcentaje;
    }

    public String getCurrencyId() {
        return currencyId;
    }

    public void setCurrencyId(String currencyId) {
        this.currencyId = currencyId;
    }

    public String getTaxableAmount() {
        return taxableAmount;
    }

    public void setTaxableAmount(String taxableAmount) {
        this.taxableAmount = taxableAmount;
    }

    public String getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(String taxAmount) {
        this.taxAmount = taxAmount;
    }

    public String getSchemeName() {
        return schemeName;
    }

    public void setSchemeName(String schemeName) {
        this.schemeName = schemeName;
    }

    public String getSchemeAgencyName() {
        return schemeAgencyName;
    }

    public void setSchemeAgencyName(String schemeAgencyName) {
        this.schemeAgencyName = schemeAgencyName;
    }

    public String getSchemeURI() {
        return schemeURI;
    }

    public void setSchemeURI(String schemeURI) {
        this.schemeURI = schemeURI;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTaxTypeCode() {
        return taxTypeCode;
    }

    public void setTaxTypeCode(String taxTypeCode) {
        this.taxTypeCode = taxTypeCode;
    }

    public String getFiseAllowanceChargeReasonCode() {
        return fiseAllowanceChargeReasonCode;
    }

    public void setFiseAllowanceChargeReasonCode(String fiseAllowanceChargeReasonCode) {
        this.fiseAllowanceChargeReasonCode = fiseAllowanceChargeReasonCode;
    }

    public String getFiseAmount() {
        return fiseAmount;
    }

    public void setFiseAmount(String fiseAmount) {
        this.fiseAmount = fiseAmount;
    }

    public String getFiseBaseAmount() {
        return fiseBaseAmount;
    }

    public void setFiseBaseAmount(String fiseBaseAmount) {
        this.fiseBaseAmount = fiseBaseAmount;
    }
}
