package pe.net.jalrebex.gpdf.comprobante.print;

/**
 * One description line of an item. An item with several Description elements gets one instance
 * per element, in document order.
 */
public class DetalleDescripcion {
    private String descripcion;

    public DetalleDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }
}
