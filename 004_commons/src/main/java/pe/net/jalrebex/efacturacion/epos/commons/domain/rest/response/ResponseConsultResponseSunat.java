/*
 * Returns a query outcome as an Integer code and message, a count, and a list of
 * ResponseComprobante entries. The code-and-message constructor leaves the count and the list
 * null, so readers must handle both being absent.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response;

import java.util.List;

public class ResponseConsultResponseSunat {

    private Integer codigoRespuesta;

    private String mensajeRespuesta;

    /**
     * The count is set independently of lstComprobantes, and nothing here keeps it equal to the
     * list size. For example, a count of 3 can sit beside a list of 2 entries or a null list.
     */
    private Integer cantidadRespuesta;

    private List<ResponseComprobante> lstComprobantes;

    public ResponseConsultResponseSunat() {
    }

    /**
     * Only the code and message are set here. cantidadRespuesta and lstComprobantes stay null.
     */
    public ResponseConsultResponseSunat(Integer codigoRespuesta, String mensajeRespuesta) {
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

    public Integer getCantidadRespuesta() {
        return cantidadRespuesta;
    }

    public void setCantidadRespuesta(Integer cantidadRespuesta) {
        this.cantidadRespuesta = cantidadRespuesta;
    }

    public List<ResponseComprobante> getLstComprobantes() {
        return lstComprobantes;
    }

    public void setLstComprobantes(List<ResponseComprobante> lstComprobantes) {
        this.lstComprobantes = lstComprobantes;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ResponseConsultResponseSunat{");
        sb.append("codigoRespuesta=").append(codigoRespuesta);
        sb.append(", mensajeRespuesta='").append(mensajeRespuesta).append('\'');
        sb.append(", cantidadRespuesta=").append(cantidadRespuesta);
        // Each ResponseComprobante prints through its own toString, and a null list prints as
        // null.
        sb.append(", lstComprobantes=").append(lstComprobantes);
        sb.append('}');
        return sb.toString();
    }
}
