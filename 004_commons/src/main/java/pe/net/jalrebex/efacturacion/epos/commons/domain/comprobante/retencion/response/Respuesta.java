/*
 * Pairs a header with one retention message.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion.response;

import java.io.Serializable;

public class Respuesta implements Serializable {
    /**
     * Starts as an empty Cabecera, so getCabecera returns an object to fill rather than null
     * unless setCabecera(null) is called. mensajeRetencion starts null.
     */
    private Cabecera cabecera = new Cabecera();
    private MensajeRetencion mensajeRetencion;

    public Cabecera getCabecera() {
        return cabecera;
    }

    public void setCabecera(Cabecera cabecera) {
        this.cabecera = cabecera;
    }

    public MensajeRetencion getMensajeRetencion() {
        return mensajeRetencion;
    }

    public void setMensajeRetencion(MensajeRetencion mensajeRetencion) {
        this.mensajeRetencion = mensajeRetencion;
    }
}
