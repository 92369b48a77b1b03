package pe.net.jalrebex.gpdf.comprobante.print;

/**
 * One discount total line of the printed document.
 */
public class TotalDescuento {
    private String descripcion;

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }
}
