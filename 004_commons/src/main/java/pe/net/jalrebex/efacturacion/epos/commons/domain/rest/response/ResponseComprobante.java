/*
 * Describes one document result as a series, a number and three response strings: a code, a label
 * and a date. ResponseConsultResponseSunat collects these in lstComprobantes. Every field is a
 * plain nullable value with no constraints.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response;

public class ResponseComprobante {

    private String serie;

    private Integer numero;

    /**
     * The response code here is a String, whereas ResponseConsultResponseSunat uses an Integer
     * codigoRespuesta. The two codes are therefore not directly comparable.
     */
    private String codigoTipoRespuesta;

    private String tipoRespuesta;

    /**
     * The date is kept as a String, so no date parsing or formatting happens in this class.
     * Whatever text is set is what gets returned and printed.
     */
    private String fechaRespuesta;

    public String getSerie() {
        return serie;
    }

    public void setSerie(String serie) {
        this.serie = serie;
    }

    public Integer getNumero() {
        return numero;
    }

    public void setNumero(Integer numero) {
        this.numero = numero;
    }

    public String getCodigoTipoRespuesta() {
        return codigoTipoRespuesta;
    }

    public void setCodigoTipoRespuesta(String codigoTipoRespuesta) {
        this.codigoTipoRespuesta = codigoTipoRespuesta;
    }

    public String getTipoRespuesta() {
        return tipoRespuesta;
    }

    public void setTipoRespuesta(String tipoRespuesta) {
        this.tipoRespuesta = tipoRespuesta;
    }

    public String getFechaRespuesta() {
        return fechaRespuesta;
    }

    public void setFechaRespuesta(String fechaRespuesta) {
        this.fechaRespuesta = fechaRespuesta;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ResponseComprobante{");
        sb.append("serie='").append(serie).append('\'');
        sb.append(", numero=").append(numero);
        sb.append(", codigoTipoRespuesta='").append(codigoTipoRespuesta).append('\'');
        sb.append(", tipoRespuesta='").append(tipoRespuesta).append('\'');
        sb.append(", fechaRespuesta='").append(fechaRespuesta).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
