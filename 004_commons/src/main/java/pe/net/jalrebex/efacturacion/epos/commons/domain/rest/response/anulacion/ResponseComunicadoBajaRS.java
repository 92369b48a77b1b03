/*
 * The response to a cancellation notice. It pairs a `DelimitadorComunicadoBajaRS` under the JSON
 * key "BEGIN" with a list of messages under "DMESS", the same keys the register response uses for
 * its delimiter and messages.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response.anulacion;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class ResponseComunicadoBajaRS {

    @JsonProperty("BEGIN")
    private DelimitadorComunicadoBajaRS inicio;
    @JsonProperty("DMESS")
    private List<ResponseMensajeRS> mensajes;

    public DelimitadorComunicadoBajaRS getInicio() {
        return inicio;
    }

    public void setInicio(DelimitadorComunicadoBajaRS inicio) {
        this.inicio = inicio;
    }

    public List<ResponseMensajeRS> getMensajes() {
        return mensajes;
    }

    public void setMensajes(List<ResponseMensajeRS> mensajes) {
        this.mensajes = mensajes;
    }
}
