/*
 * Holds the header of a reversal status as plain mutable fields: a sequence number within a file,
 * summary type, unique identifier, a numeric response with its date, code and description, and a
 * hash code. No logic runs between the getters and setters and nothing is validated, so any field
 * may be null and callers may set them in any order. EstadoReversion and RespuestaReversion both
 * carry this header, and its toString output appears nested inside theirs.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.estado;

public class EstadoCabeceraReversion {

    private String secuencialComprobanteEnArchivo;
    private String tipoResumen;
    private String identificadorUnico;
    /**
     * Kept as a boxed Integer, unlike the string code beside it, so an unset response stays null
     * rather than reading as zero.
     */
    private Integer respuesta;
    /**
     * The response date is kept as text, not a Date, so no format is checked or converted here.
     */
    private String fechaRespuesta;
    private String codigoRespuesta;
    private String descripcionRespuestaSunatRespuestaRegistro;
    private String codigoHash;

    public String getSecuencialComprobanteEnArchivo() {
        return secuencialComprobanteEnArchivo;
    }

    public void setSecuencialComprobanteEnArchivo(String secuencialComprobanteEnArchivo) {
        this.secuencialComprobanteEnArchivo = secuencialComprobanteEnArchivo;
    }

    public String getTipoResumen() {
        return tipoResumen;
    }

    public void setTipoResumen(String tipoResumen) {
        this.tipoResumen = tipoResumen;
    }

    public String getIdentificadorUnico() {
        return identificadorUnico;
    }

    public void setIdentificadorUnico(String identificadorUnico) {
        this.identificadorUnico = identificadorUnico;
    }

    public String getCodigoRespuesta() {
        return codigoRespuesta;
    }

    public void setCodigoRespuesta(String codigoRespuesta) {
        this.codigoRespuesta = codigoRespuesta;
    }

    public String getDescripcionRespuestaSunatRespuestaRegistro() {
        return descripcionRespuestaSunatRespuestaRegistro;
    }

    public void setDescripcionRespuestaSunatRespuestaRegistro(String descripcionRespuestaSunatRespuestaRegistro) {
        this.descripcionRespuestaSunatRespuestaRegistro = descripcionRespuestaSunatRespuestaRegistro;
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

    public String getCodigoHash() {
        return codigoHash;
    }

    public void setCodigoHash(String codigoHash) {
        this.codigoHash = codigoHash;
    }

    @Override
    public String toString() {
        // Builds a one-line log form in which string fields are quoted but respuesta and
        // fechaRespuesta are not, and codigoHash is not included, so the hash never shows in this
        // text.
        final StringBuilder sb = new StringBuilder("EstadoCabeceraReversion{");
        sb.append("secuencialComprobanteEnArchivo='").append(secuencialComprobanteEnArchivo).append('\'');
        sb.append(", tipoResumen='").append(tipoResumen).append('\'');
        sb.append(", identificadorUnico='").append(identificadorUnico).append('\'');
        sb.append(", respuesta=").append(respuesta);
        sb.append(", fechaRespuesta=").append(fechaRespuesta);
        sb.append(", codigoRespuesta='").append(codigoRespuesta).append('\'');
        sb.append(", descripcionRespuestaSunatRespuestaRegistro='").append(descripcionRespuestaSunatRespuestaRegistro).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
