/*
 * The result of a response query: an overall response code and message, a count and a list of
 * per-document `ResponseComprobanteCB` entries. The two-argument constructor fills only the code
 * and message, for a result with no documents attached, while the no-argument constructor and the
 * setters build a full result.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response.anulacion;

import java.util.List;

public class ResponseConsultResponseSunatCB {

    /**
     * The fields have package-private access, so classes in this package can set them directly
     * without using the setters.
     */
    Integer codigoRespuesta;
    String mensajeRespuesta;
    /**
     * Stored on its own and never calculated from `lstComprobantes`, so whoever fills the object
     * has to keep the count and the list size in agreement.
     */
    Integer cantidadRespuesta;
    List<ResponseComprobanteCB> lstComprobantes;

    public ResponseConsultResponseSunatCB() {

    }

    /**
     * Leaves `cantidadRespuesta` and `lstComprobantes` null, so callers reading a result built
     * this way must handle a null count and a null list.
     */
    public ResponseConsultResponseSunatCB(Integer codigoRespuesta, String mensajeRespuesta) {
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

    /**
     * This getter does not create an empty list the way `ResponseComprobanteCB.getMsgRespuesta`
     * does, so it returns null until a list is set.
     */
    public List<ResponseComprobanteCB> getLstComprobantes() {
        return lstComprobantes;
    }

    public void setLstComprobantes(List<ResponseComprobanteCB> lstComprobantes) {
        this.lstComprobantes = lstComprobantes;
    }

    @Override
    public String toString() {
        return "ResponseConsultResponseSunatCB{" +
                "codigoRespuesta=" + codigoRespuesta +
                ", mensajeRespuesta='" + mensajeRespuesta + '\'' +
                ", cantidadRespuesta=" + cantidadRespuesta +
                ", lstComprobantes=" + lstComprobantes +
                '}';
    }
}
