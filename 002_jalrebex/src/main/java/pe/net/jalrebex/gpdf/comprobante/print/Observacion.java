package pe.net.jalrebex.gpdf.comprobante.print;

/**
 * One observation line of the printed document.
 */
public class Observacion {
    private String descripcion;

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }
}
