/*
 * Holds a message code and its description as a plain serializable bean; both fields start null,
 * nothing checks them, and each getter returns exactly what the matching setter stored.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.guiaremision.response;

import java.io.Serializable;

public class MensajeGuia implements Serializable {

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

}
