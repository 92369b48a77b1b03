/*
 * Carries a short summary of one request to the screen. It has plain getters and setters and no
 * logic. The creation date is already a String here, so any date formatting is done by whoever
 * builds the object. The class itself does no formatting.
 */
package pe.net.jalrebex.efacturacion.epos.dto;

/**
 * Resumen de una solicitud para mostrar en pantalla.
 */
public class RequestDto {

    private Integer id;

    private String nombreArchivo;

    private String estado;

    private String serie;

    /**
     * numero is a primitive int, so it defaults to 0 when never set, while id stays null. Code
     * that reads numero cannot tell "unset" apart from a real 0.
     */
    private int numero;

    private String fechaCreacion;

    private String tipoComprobante;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getNombreArchivo() {
        return nombreArchivo;
    }

    public void setNombreArchivo(String nombreArchivo) {
        this.nombreArchivo = nombreArchivo;
    }

    public String getEstado() {
        return estado;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    public String getSerie() {
        return serie;
    }

    public void setSerie(String serie) {
        this.serie = serie;
    }

    public int getNumero() {
        return numero;
    }

    public void setNumero(int numero) {
        this.numero = numero;
    }

    public String getFechaCreacion() {
        return fechaCreacion;
    }

    public void setFechaCreacion(String fechaCreacion) {
        this.fechaCreacion = fechaCreacion;
    }

    public String getTipoComprobante() {
        return tipoComprobante;
    }

    public void setTipoComprobante(String tipoComprobante) {
        this.tipoComprobante = tipoComprobante;
    }
}
