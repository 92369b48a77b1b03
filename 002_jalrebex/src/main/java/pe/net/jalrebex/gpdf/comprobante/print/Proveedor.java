/*
 * Carries one supplier property as three strings, the id, catalogue label and value, each stored
 * and returned unchanged and null until set.
 */
package pe.net.jalrebex.gpdf.comprobante.print;

/**
 * One supplier row: the property id, its catalogue label and its value.
 */
public class Proveedor {
    private String id;
    private String labelConcepto;
    /**
     * The value is not checked against the label or the id; all three are set separately.
     */
    private String concepto;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLabelConcepto() {
        return labelConcepto;
    }

    public void setLabelConcepto(String labelConcepto) {
        this.labelConcepto = labelConcepto;
    }

    public String getConcepto() {
        return concepto;
    }

    public void setConcepto(String concepto) {
        this.concepto = concepto;
    }
}
