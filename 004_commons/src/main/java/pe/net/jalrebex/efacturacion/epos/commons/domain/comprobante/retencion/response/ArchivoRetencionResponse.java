/*
 * Holds the response for one retention file: a header, a list of messages, and start and end
 * delimiters. Jackson writes only the header and the messages to JSON. The delimiters stay in the
 * object for the code that builds or reads the surrounding file.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion.Delimitador;

public class ArchivoRetencionResponse implements Serializable {

    /**
     * Left out of JSON in both directions, so a deserialized instance has null inicio and fin
     * until they are set.
     */
    @JsonIgnore
    private Delimitador inicio;

    @JsonProperty("HDOCU")
    private Cabecera cabecera;

    @JsonProperty("DMESS")
    private List<MensajeRetencion> respuestas;

    @JsonIgnore
    private Delimitador fin;

    public Delimitador getInicio() {
        return inicio;
    }

    public void setInicio(Delimitador inicio) {
        this.inicio = inicio;
    }

    public Cabecera getCabecera() {
        return cabecera;
    }

    public void setCabecera(Cabecera cabecera) {
        this.cabecera = cabecera;
    }

    public List<MensajeRetencion> getRespuestas() {
        return respuestas;
    }

    public void setRespuestas(List<MensajeRetencion> respuestas) {
        this.respuestas = respuestas;
    }

    public Delimitador getFin() {
        return fin;
    }

    public void setFin(Delimitador fin) {
        this.fin = fin;
    }

    /**
     * The log text opens with Respuesta{ and prints respuestas under the label mensajes.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("Respuesta{");
        sb.append("inicio=").append(inicio);
        sb.append(", cabecera=").append(cabecera);
        sb.append(", mensajes=").append(respuestas);
        sb.append(", fin=").append(fin);
        sb.append('}');
        return sb.toString();
    }
}
