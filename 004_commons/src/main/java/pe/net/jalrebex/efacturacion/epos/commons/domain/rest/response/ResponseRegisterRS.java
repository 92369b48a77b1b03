/*
 * The top-level register response. It groups the delimiter block, the document header, a list of
 * messages, the additional information and the barcode block. Jackson reads and writes each part
 * under the short JSON key given in its `@JsonProperty` annotation, not under the Java field name.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class ResponseRegisterRS {

    /**
     * With this annotation Jackson uses the key "BEGIN" instead of "inicio", and the other four
     * fields follow the same pattern. Renaming a Java field does not change the JSON it produces,
     * but editing an annotation value does.
     */
    @JsonProperty("BEGIN")
    private ResponseRegisterDelimitadorRS inicio;

    @JsonProperty("HDOCU")
    private ResponseRegisterCabeceraRS cabecera;

    /**
     * Unlike the other parts this is a list. It has no default value, so it stays null unless it
     * is set or read from JSON.
     */
    @JsonProperty("DMESS")
    private List<ResponseRegisterMensajeRS> mensajes;

    @JsonProperty("DADDI")
    private ResponseRegisterInfoAdicionalRS infoAdicional;

    @JsonProperty("DBARCODE")
    private ResponseRegisterCodigoBarras codigoBarras;

    public ResponseRegisterDelimitadorRS getInicio() {
        return inicio;
    }

    public void setInicio(ResponseRegisterDelimitadorRS inicio) {
        this.inicio = inicio;
    }

    public ResponseRegisterCabeceraRS getCabecera() {
        return cabecera;
    }

    public void setCabecera(ResponseRegisterCabeceraRS cabecera) {
        this.cabecera = cabecera;
    }

    public List<ResponseRegisterMensajeRS> getMensajes() {
        return mensajes;
    }

    public void setMensajes(List<ResponseRegisterMensajeRS> mensajes) {
        this.mensajes = mensajes;
    }

    public ResponseRegisterInfoAdicionalRS getInfoAdicional() {
        return infoAdicional;
    }

    public void setInfoAdicional(ResponseRegisterInfoAdicionalRS infoAdicional) {
        this.infoAdicional = infoAdicional;
    }

    public ResponseRegisterCodigoBarras getCodigoBarras() {
        return codigoBarras;
    }

    public void setCodigoBarras(ResponseRegisterCodigoBarras codigoBarras) {
        this.codigoBarras = codigoBarras;
    }

    @Override
    public String toString() {
        // Builds its text by calling `toString` on each nested part. A null part prints as null
        // and does not throw.
        return "ResponseRegisterRS{" +
                "inicio=" + inicio +
                ", cabecera=" + cabecera +
                ", mensajes=" + mensajes +
                ", infoAdicional=" + infoAdicional +
                ", codigoBarras=" + codigoBarras +
                '}';
    }
}
