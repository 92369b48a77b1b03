/*
 * Has the same shape as ResponseConfirmStateSunat: an Integer code, a message and a list. Here the
 * list holds ResponseCompFailsSunatCB, so each entry also carries numeroInterno. The two-argument
 * constructor sets only the code and message, and the list stays null until its setter runs.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response.anulacion;

import java.util.List;

public class ResponseConfirmResponseSunatCB {

    private Integer codigoRespuesta;

    private String mensajeRespuesta;

    /**
     * The list is held by reference and may be null. toString renders each element with its own
     * toString.
     */
    private List<ResponseCompFailsSunatCB> lstCompronbantesFallados;

    public ResponseConfirmResponseSunatCB() {
    }

    /**
     * lstCompronbantesFallados is not touched here and remains null.
     */
    public ResponseConfirmResponseSunatCB(Integer codigoRespuesta, String mensajeRespuesta) {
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

    public List<ResponseCompFailsSunatCB> getLstCompronbantesFallados() {
        return lstCompronbantesFallados;
    }

    public void setLstCompronbantesFallados(List<ResponseCompFailsSunatCB> lstCompronbantesFallados) {
        this.lstCompronbantesFallados = lstCompronbantesFallados;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ResponseConfirmResponseSunatCB{");
        sb.append("codigoRespuesta=").append(codigoRespuesta);
        sb.append(", mensajeRespuesta='").append(mensajeRespuesta).append('\'');
        sb.append(", lstCompronbantesFallados=").append(lstCompronbantesFallados);
        sb.append('}');
        return sb.toString();
    }
}
