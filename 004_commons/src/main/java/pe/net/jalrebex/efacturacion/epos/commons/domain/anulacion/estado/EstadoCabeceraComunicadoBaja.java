/*
 * Mutable holder for one header of a cancellation status record: voucher type, serie, numero, an
 * internal voucher id, a generation date, a numeric response and a response time. It has no logic
 * beyond getters, setters and a toString that prints every field. Any parsing or formatting of the
 * date texts therefore happens in the callers.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.estado;

/**
 * Header of the reversal status file. fechaGeneracion is yyyy-MM-dd and fechaRespuesta
 * yyyy-MM-dd HH:mm:ss, both kept as text like EstadoCabeceraReversion.
 */
public class EstadoCabeceraComunicadoBaja {

    private String tipoComprobante;

    private String serie;

    /**
     * Boxed Integer, so an unset number stays null rather than 0, and toString prints it as the
     * bare text null.
     */
    private Integer numero;

    private Integer identificadorInternoComprobante;

    /**
     * Both dates are plain Strings, so nothing here checks their format. A caller that compares or
     * sorts them must parse them itself.
     */
    private String fechaGeneracion;

    /**
     * Numeric response code: the class sets no range on it and leaves it null until a caller sets
     * it.
     */
    private Integer respuesta;

    private String fechaRespuesta;

    public String getTipoComprobante() {
        return tipoComprobante;
    }

    public void setTipoComprobante(String tipoComprobante) {
        this.tipoComprobante = tipoComprobante;
    }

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

    public Integer getIdentificadorInternoComprobante() {
        return identificadorInternoComprobante;
    }

    public void setIdentificadorInternoComprobante(Integer identificadorInternoComprobante) {
        this.identificadorInternoComprobante = identificadorInternoComprobante;
    }

    public String getFechaGeneracion() {
        return fechaGeneracion;
    }

    public void setFechaGeneracion(String fechaGeneracion) {
        this.fechaGeneracion = fechaGeneracion;
    }

    public Integer getRespuesta() {
        return respuesta;
    }

    public void setRespuesta(Integer respuesta) {
        this.respuesta = respuesta;
    }

    public String getFechaRespuesta() {
        return fechaRespuesta;
    }

    public void setFechaRespuesta(String fechaRespuesta) {
        this.fechaRespuesta = fechaRespuesta;
    }

    @Override
    public String toString() {
        // Text fields are wrapped in single quotes and numbers are not, e.g. serie='F001',
        // numero=25. A null text field prints as 'null' inside the quotes.
        final StringBuilder sb = new StringBuilder("EstadoCabeceraComunicadoBaja{");
        sb.append("tipoComprobante='").append(tipoComprobante).append('\'');
        sb.append(", serie='").append(serie).append('\'');
        sb.append(", numero=").append(numero);
        sb.append(", identificadorInternoComprobante=").append(identificadorInternoComprobante);
        sb.append(", fechaGeneracion='").append(fechaGeneracion).append('\'');
        sb.append(", respuesta=").append(respuesta);
        sb.append(", fechaRespuesta='").append(fechaRespuesta).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
