/*
 * Models a registration response as a framed document: a BEGIN delimiter, a HDOCU header and a
 * DMESS list of ResponseRegisterMensajeRS messages. Jackson's @JsonProperty annotations rename
 * these properties to the upper-case keys, so the JSON uses BEGIN, HDOCU and DMESS rather than the
 * Java names.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion.Delimitador;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion.response.Cabecera;

public class ResponseRegisterAdminRS implements Serializable {

    @JsonProperty("BEGIN")
    private Delimitador inicio;
    @JsonProperty("HDOCU")
    private Cabecera cabecera;
    @JsonProperty("DMESS")
    private List<ResponseRegisterMensajeRS> respuestas;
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

    public List<ResponseRegisterMensajeRS> getRespuestas() {
        return respuestas;
    }

    public void setRespuestas(List<ResponseRegisterMensajeRS> respuestas) {
        this.respuestas = respuestas;
    }

    public Delimitador getFin() {
        return fin;
    }

    public void setFin(Delimitador fin) {
        this.fin = fin;
    }

    @Override
    public String toString() {
        return "ResponseRegisterAdminRS{" +
                "inicio=" + inicio +
                ", cabecera=" + cabecera +
                ", respuestas=" + respuestas +
                '}';
    }
}
