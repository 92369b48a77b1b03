/*
 * Holds the answer to a cancellation notice: its delimiters, its response messages and an id, with
 * Jackson annotations deciding what goes out as JSON. Because inicio, fin and idToReverse are
 * marked JsonIgnore, Jackson serialises only the mensajes property. The other fields stay
 * available to the code that builds the answer.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.respuesta;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.List;

import pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.solicitud.DelimitadorComunicadoBaja;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.respuesta.RespuestaMensaje;

public class RespuestaComunicadoBaja {

    /**
     * Because the field is ignored, Jackson also drops the matching getter and setter, so this
     * value is never written to or read from JSON.
     */
    @JsonIgnore
    private DelimitadorComunicadoBaja inicio;
    private List<RespuestaMensaje> mensajes;
    @JsonIgnore
    private DelimitadorComunicadoBaja fin;
    @JsonIgnore
    private Integer idToReverse;

    public DelimitadorComunicadoBaja getInicio() {
        return inicio;
    }

    public void setInicio(DelimitadorComunicadoBaja inicio) {
        this.inicio = inicio;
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

    public Integer getIdToReverse() {
        return idToReverse;
    }

    public void setIdToReverse(Integer idToReverse) {
        this.idToReverse = idToReverse;
    }

    @Override
    public String toString() {
        // idToReverse is left out of this text.
        StringBuilder sb = new StringBuilder("RespuestaComunicadoBaja{");
        sb.append("inicio=").append(inicio);
        sb.append(", mensajes=").append(mensajes);
        sb.append(", fin=").append(fin);
        sb.append('}');
        return sb.toString();
    }

}
