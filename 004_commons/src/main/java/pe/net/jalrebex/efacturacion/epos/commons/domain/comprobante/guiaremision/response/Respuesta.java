/*
 * Serializable response holder that pairs a Cabecera with an optional MensajeGuia; the two are set
 * independently, and the constructor makes sure the header is never null on a fresh instance.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.guiaremision.response;

import java.io.Serializable;

public class Respuesta implements Serializable {

    private Cabecera cabecera;
    private MensajeGuia mensajeGuia;

    /**
     * The header is created eagerly so that getCabecera() is non-null until someone calls
     * setCabecera(null); mensajeGuia is not preset and stays null until set.
     */
    public Respuesta() {
        this.cabecera = new Cabecera();
    }

    public Cabecera getCabecera() {
        return cabecera;
    }

    public void setCabecera(Cabecera cabecera) {
        this.cabecera = cabecera;
    }

    public MensajeGuia getMensajeGuia() {
        return mensajeGuia;
    }

    public void setMensajeGuia(MensajeGuia mensajeGuia) {
        this.mensajeGuia = mensajeGuia;
    }

}
