/*
 * Pairs one receipt's status header with its list of messages. The header starts as a new empty
 * EstadoCabecera, so callers can set its fields through getEstadoCabecera without a null check.
 * mensajes stays null until setMensajes is called.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.estado;

import java.io.Serializable;
import java.util.List;

public class EstadoItem implements Serializable {

    private EstadoCabecera estadoCabecera = new EstadoCabecera();
    private List<Mensaje> mensajes;

    public List<Mensaje> getMensajes() {
        return mensajes;
    }

    public void setMensajes(List<Mensaje> mensajes) {
        this.mensajes = mensajes;
    }

    public EstadoCabecera getEstadoCabecera() {
        return estadoCabecera;
    }

    public void setEstadoCabecera(EstadoCabecera estadoCabecera) {
        this.estadoCabecera = estadoCabecera;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("EstadoItem{");
        sb.append("estadoCabecera=").append(estadoCabecera);
        // A list that was never set prints as "null".
        sb.append(", mensajes=").append(mensajes);
        sb.append('}');
        return sb.toString();
    }
}
