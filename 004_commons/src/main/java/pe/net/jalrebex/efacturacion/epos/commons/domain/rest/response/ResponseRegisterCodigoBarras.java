/*
 * Holds a single QR code value as a string, with an accessor pair and a toString that quotes it;
 * the value is null until setValorCodigoQR is called.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response;

public class ResponseRegisterCodigoBarras {

    private String valorCodigoQR;

    public String getValorCodigoQR() {
        return valorCodigoQR;
    }

    public void setValorCodigoQR(String valorCodigoQR) {
        this.valorCodigoQR = valorCodigoQR;
    }

    @Override
    public String toString() {
        return "ResponseRegisterCodigoBarras{" +
                "valorCodigoQR='" + valorCodigoQR + '\'' +
                '}';
    }
}
