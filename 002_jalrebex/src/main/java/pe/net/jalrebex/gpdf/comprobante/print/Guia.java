package pe.net.jalrebex.gpdf.comprobante.print;

/**
 * A referenced despatch guide. fecha may hold several dates joined with ", " when guides of the
 * same type are merged; fechaNew holds the same dates formatted for printing.
 */
public class Guia {
    private String codigoTipoDocumento;
    private String descripcionDocumento;
    private String numeroDocumento;
    private String fecha;
    private String fechaNew;

    public String getCodigoTipoDocumento() {
        return codigoTipoDocumento;
    }

    public void setCodigoTipoDocumento(String codigoTipoDocumento) {
        this.codigoTipoDocumento = codigoTipoDocumento;
    }

    public String getDescripcionDocumento() {
        return descripcionDocumento;
    }

    public void setDescripcionDocumento(String descripcionDocumento) {
        this.descripcionDocumento = descripcionDocumento;
    }

    public String getNumeroDocumento() {
        return numeroDocumento;
    }

    public void setNumeroDocumento(String numeroDocumento) {
        this.numeroDocumento = numeroDocumento;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getFechaNew() {
        return fechaNew;
    }

    public void setFechaNew(String fechaNew) {
        this.fechaNew = fechaNew;
    }
}
