/*
 * Pairs the two summary states with their text labels, read through val(); no lookup from a label
 * back to a constant exists.
 */
package pe.net.jalrebex.efacturacion.epos.entity;

public enum SummaryState {

    GENERATED_SUMMARY("GENERADO"),
    TRANSFER_SUMMARY("TRANSFERIDO");

    private String val;

    SummaryState(String val) {
        this.val = val;
    }

    public String val() {
        return this.val;
    }
}
