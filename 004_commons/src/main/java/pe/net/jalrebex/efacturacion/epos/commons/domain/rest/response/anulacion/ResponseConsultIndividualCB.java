/*
 * Returns a single-item lookup as an Integer code, a message and one ResponseComprobanteCB. The
 * two-argument constructor leaves comprobante null, so a response built that way carries no
 * document until setComprobante is called.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response.anulacion;

public class ResponseConsultIndividualCB {

    private Integer codigoRespuesta;

    private String mensajeRespuesta;

    /**
     * This is a single object rather than a list, and it is null when nothing was set.
     */
    private ResponseComprobanteCB comprobante;

    public ResponseConsultIndividualCB() {
    }

    public ResponseConsultIndividualCB(Integer codigoRespuesta, String mensajeRespuesta) {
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

    public ResponseComprobanteCB getComprobante() {
        return comprobante;
    }

    public void setComprobante(ResponseComprobanteCB comprobante) {
        this.comprobante = comprobante;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ResponseConsultIndividualCB{");
        sb.append("codigoRespuesta=").append(codigoRespuesta);
        sb.append(", mensajeRespuesta='").append(mensajeRespuesta).append('\'');
        // StringBuilder.append uses String.valueOf on comprobante, so this prints its toString or
        // the text null when it is absent.
        sb.append(", comprobante=").append(comprobante);
        sb.append('}');
        return sb.toString();
    }
}
