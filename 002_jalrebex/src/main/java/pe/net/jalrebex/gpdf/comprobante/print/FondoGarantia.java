/*
 * Carries three text amounts for a guarantee fund with plain accessors; the class computes
 * nothing, so the fund amount is never derived from the total and the percentage here.
 */
package pe.net.jalrebex.gpdf.comprobante.print;

public class FondoGarantia {
    private String montoFondo;
    private String montoTotalPagar;
    /**
     * The percentage is stored exactly as given, with no range check or number parsing.
     */
    private String porcentajeFondo;

    public String getMontoFondo() {
        return montoFondo;
    }

    public void setMontoFondo(String montoFondo) {
        this.montoFondo = montoFondo;
    }

    public String getMontoTotalPagar() {
        return montoTotalPagar;
    }

    public void setMontoTotalPagar(String montoTotalPagar) {
        this.montoTotalPagar = montoTotalPagar;
    }

    public String getPorcentajeFondo() {
        return porcentajeFondo;
    }

    public void setPorcentajeFondo(String porcentajeFondo) {
        this.porcentajeFondo = porcentajeFondo;
    }
}
