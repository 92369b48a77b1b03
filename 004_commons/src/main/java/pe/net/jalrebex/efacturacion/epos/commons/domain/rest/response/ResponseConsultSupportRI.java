/*
 * Carries a result code and message, plus a file name and PDF content when a document is returned.
 * The constructors let a caller fill only the status pair or all four fields at once. No toString
 * is overridden, so printing shows the default Object form.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response;

public class ResponseConsultSupportRI {
    private Integer codigoRespuesta;
    private String mensajeRespuesta;
    private String nombreArchivo;
    private String archivoPDF;

    public ResponseConsultSupportRI() {
    }

    /**
     * Used for status-only replies; nombreArchivo and archivoPDF stay null.
     */
    public ResponseConsultSupportRI(Integer codigo, String mensaje) {
        this.codigoRespuesta = codigo;
        this.mensajeRespuesta = mensaje;
    }

    /**
     * Stores archivoPDF exactly as given; no encoding or check is applied here.
     */
    public ResponseConsultSupportRI(Integer codigo, String mensaje, String nombreArchivo, String archivoPDF) {
        this.codigoRespuesta = codigo;
        this.mensajeRespuesta = mensaje;
        this.nombreArchivo = nombreArchivo;
        this.archivoPDF = archivoPDF;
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

    public String getNombreArchivo() {
        return nombreArchivo;
    }

    public void setNombreArchivo(String nombreArchivo) {
        this.nombreArchivo = nombreArchivo;
    }

    public String getArchivoPDF() {
        return archivoPDF;
    }

    public void setArchivoPDF(String archivoPDF) {
        this.archivoPDF = archivoPDF;
    }

}
