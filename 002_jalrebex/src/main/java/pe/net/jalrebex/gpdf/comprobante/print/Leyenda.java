package pe.net.jalrebex.gpdf.comprobante.print;

/**
 * One legend line of the printed document, built from the note text.
 */
public class Leyenda {
    private String descripcion;

    public Leyenda(String descripcion) {
        this.descripcion = descripcion;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }
}
