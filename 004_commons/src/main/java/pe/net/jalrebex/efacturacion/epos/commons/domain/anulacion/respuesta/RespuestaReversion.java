/*
 * Holds the answer to a reversal request: its delimiters, the EstadoCabeceraReversion header,
 * response messages and an id. Jackson writes only cabecera and mensajes, because inicio, fin and
 * idToReverse are marked JsonIgnore, and those three stay in memory for the code that fills the
 * object. Unlike RespuestaComunicadoBaja it adds the header, so the reversal's status fields reach
 * the JSON output.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.respuesta;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.List;

import pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.estado.EstadoCabeceraReversion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.reversion.DelimitadorReversion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.respuesta.RespuestaMensaje;

public class RespuestaReversion {

    @JsonIgnore
    private DelimitadorReversion inicio;
    private EstadoCabeceraReversion cabecera;
    private List<RespuestaMensaje> mensajes;
    @JsonIgnore
    private DelimitadorReversion fin;
    /**
     * Never read from or written to JSON, so a caller must set it directly or it stays null.
     */
    @JsonIgnore
    private Integer idToReverse;

    public DelimitadorReversion getInicio() {
        return inicio;
    }

    public void setInicio(DelimitadorReversion inicio) {
        this.inicio = inicio;
    }

    public List<RespuestaMensaje> getMensajes() {
        return mensajes;
    }

    public void setMensajes(List<RespuestaMensaje> mensajes) {
        this.mensajes = mensajes;
    }

    public DelimitadorReversion getFin() {
        return fin;
    }

    public void setFin(DelimitadorReversion fin) {
        this.fin = fin;
    }

    public Integer getIdToReverse() {
        return idToReverse;
    }

    public void setIdToReverse(Integer idToReverse) {
        this.idToReverse = idToReverse;
    }

    public EstadoCabeceraReversion getCabecera() {
        return cabecera;
    }

    public void setCabecera(EstadoCabeceraReversion cabecera) {
        this.cabecera = cabecera;
    }

    @Override
    public String toString() {
        // The header prints in its own toString form, and idToReverse is not included.
        final StringBuilder sb = new StringBuilder("RespuestaReversion{");
        sb.append("inicio=").append(inicio);
        sb.append(", cabecera=").append(cabecera);
        sb.append(", mensajes=").append(mensajes);
        sb.append(", fin=").append(fin);
        sb.append('}');
        return sb.toString();
    }

}
