/*
 * Reports an outcome as an Integer code and a message, with an optional list of
 * ResponseCompFailsSunat entries. The two-argument constructor sets only the code and message,
 * leaving the list null until setLstCompronbantesFallados is called. The no-argument constructor
 * leaves all three fields null.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response;

import java.util.List;

public class ResponseConfirmStateSunat {

    private Integer codigoRespuesta;

    private String mensajeRespuesta;

    /**
     * The list is stored and returned by reference, so changes made through the getter's result
     * are seen by this object. It may also be null.
     */
    private List<ResponseCompFailsSunat> lstCompronbantesFallados;

    public ResponseConfirmStateSunat() {
    }

    /**
     * This constructor leaves lstCompronbantesFallados null, so readers must not assume a list is
     * present.
     */
    public ResponseConfirmStateSunat(Integer codigoRespuesta, String mensajeRespuesta) {
        this.codigoRespuesta = codigoRespuesta;
        this.mensajeRespuesta = mensajeRespuesta;
    }

    public Integer getCodigoRespuesta() {
        return codigoRespuesta;
    }

    public void setCodigoRespuesta(Integer codigoRespuesta) {
        this.codigoRespuesta = codigoRespuesta;
    }

    public String getMensajeRespuesta() {
        return mensajeRespuesta;
    }

    public void setMensajeRespuesta(String mensajeRespuesta) {
        this.mensajeRespuesta = mensajeRespuesta;
    }

    public List<ResponseCompFailsSunat> getLstCompronbantesFallados() {
        return lstCompronbantesFallados;
    }

    public void setLstCompronbantesFallados(List<ResponseCompFailsSunat> lstCompronbantesFallados) {
        this.lstCompronbantesFallados = lstCompronbantesFallados;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ResponseConfirmStateSunat{");
        sb.append("codigoRespuesta=").append(codigoRespuesta);
        sb.append(", mensajeRespuesta='").append(mensajeRespuesta).append('\'');
        // StringBuilder.append prints the list through its own toString, which renders each
        // element with ResponseCompFailsSunat.toString. It prints null when no list was set.
        sb.append(", lstCompronbantesFallados=").append(lstCompronbantesFallados);
        sb.append('}');
        return sb.toString();
    }
}
