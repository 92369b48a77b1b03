/*
 * Holds one message returned for a retention document, as a code plus its description.
 * ArchivoRetencionResponse carries a list of these under DMESS, and Respuesta holds a single one.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion.response;

import java.io.Serializable;

public class MensajeRetencion implements Serializable {

    private String codigoMensaje;
    private String descripcionCodigoMensaje;

    public String getCodigoMensaje() {
        return codigoMensaje;
    }

    public void setCodigoMensaje(String codigoMensaje) {
        this.codigoMensaje = codigoMensaje;
    }

    public String getDescripcionCodigoMensaje() {
        return descripcionCodigoMensaje;
    }

    public void setDescripcionCodigoMensaje(String descripcionCodigoMensaje) {
        this.descripcionCodigoMensaje = descripcionCodigoMensaje;
    }

    /**
     * Both fields print inside single quotes, so a null value shows as 'null'.
     */
    @Override
    public String toString() {
        return "MensajeRetencion{" +
                "codigoMensaje='" + codigoMensaje + '\'' +
                ", descripcionCodigoMensaje='" + descripcionCodigoMensaje + '\'' +
                '}';
    }
}
