package pe.net.jalrebex.gpdf.comprobante.print;

/**
 * One foreign-trade concept row: the concept and its amount, as text.
 */
public class DatosConcept {
    private String concept;
    private String amount;

    public String getConcept() {
        return concept;
    }

    public void setConcept(String concept) {
        this.concept = concept;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
