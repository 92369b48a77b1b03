/*
 * Groups the status of a cancellation notice as four parts in file order: an opening delimiter, a
 * header, a list of response messages and a closing delimiter. It reuses the delimiter type of the
 * notice request and the message type of receipt responses. The setters store the given references
 * as they are, so the caller keeps the list it passed in.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.estado;

import java.util.List;

import pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.solicitud.DelimitadorComunicadoBaja;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.respuesta.RespuestaMensaje;

public class EstadoComunicadoBaja {

    private DelimitadorComunicadoBaja inicio;
    private EstadoCabeceraComunicadoBaja cabecera;
    private List<RespuestaMensaje> mensajes;
    private DelimitadorComunicadoBaja fin;

    public DelimitadorComunicadoBaja getInicio() {
        return inicio;
    }

    public void setInicio(DelimitadorComunicadoBaja inicio) {
        this.inicio = inicio;
    }

    public EstadoCabeceraComunicadoBaja getCabecera() {
        return cabecera;
    }

    public void setCabecera(EstadoCabeceraComunicadoBaja cabecera) {
        this.cabecera = cabecera;
    }

    public List<RespuestaMensaje> getMensajes() {
        return mensajes;
    }

    public void setMensajes(List<RespuestaMensaje> mensajes) {
        this.mensajes = mensajes;
    }

    public DelimitadorComunicadoBaja getFin() {
        return fin;
    }

    public void setFin(DelimitadorComunicadoBaja fin) {
        this.fin = fin;
    }

    @Override
    public String toString() {
        // The message list is printed under the label "detalles", not "mensajes", so search logs
        // by that label.
        final StringBuilder sb = new StringBuilder("EstadoComunicadoBaja{");
        sb.append("inicio=").append(inicio);
        sb.append(", cabecera=").append(cabecera);
        sb.append(", detalles=").append(mensajes);
        sb.append(", fin=").append(fin);
        sb.append('}');
        return sb.toString();
    }
}
