/*
 * Pairs an identifier with a document reference as two plain text fields; the accessors store and
 * return them unchanged, with no checks.
 */
package pe.net.jalrebex.gpdf.comprobante.print;

public class Scop {
    private String idScop;
    private String docReferenceScop;

    public String getIdScop() {
        return idScop;
    }

    public void setIdScop(String idScop) {
        this.idScop = idScop;
    }

    public String getDocReferenceScop() {
        return docReferenceScop;
    }

    public void setDocReferenceScop(String docReferenceScop) {
        this.docReferenceScop = docReferenceScop;
    }
}
