/*
 * A holder for four optional text values returned with a register response: a signature value and
 * three extra fields numbered 2 to 4. It has no logic beyond getters, setters and a quoted
 * `toString`.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response;

public class ResponseRegisterInfoAdicionalRS {

    /**
     * None of the four fields is set by a constructor or given a default, so each stays null until
     * its setter is called.
     */
    private String valorFirma;
    private String campoAdicional2;
    private String campoAdicional3;
    private String campoAdicional4;

    public String getValorFirma() {
        return valorFirma;
    }

    public void setValorFirma(String valorFirma) {
        this.valorFirma = valorFirma;
    }

    public String getCampoAdicional2() {
        return campoAdicional2;
    }

    public void setCampoAdicional2(String campoAdicional2) {
        this.campoAdicional2 = campoAdicional2;
    }

    public String getCampoAdicional3() {
        return campoAdicional3;
    }

    public void setCampoAdicional3(String campoAdicional3) {
        this.campoAdicional3 = campoAdicional3;
    }

    public String getCampoAdicional4() {
        return campoAdicional4;
    }

    public void setCampoAdicional4(String campoAdicional4) {
        this.campoAdicional4 = campoAdicional4;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, so an unset field prints as 'null' and can be
        // told apart from an empty string, which prints as ''.
        return "ResponseRegisterInfoAdicionalRS{" +
                "valorFirma='" + valorFirma + '\'' +
                ", campoAdicional2='" + campoAdicional2 + '\'' +
                ", campoAdicional3='" + campoAdicional3 + '\'' +
                ", campoAdicional4='" + campoAdicional4 + '\'' +
                '}';
    }

}
