package pe.net.jalrebex.gpdf.comprobante.print;

/**
 * One customs data row: a description and its value, as text.
 */
public class DatosAduana {
    private String descripcion;
    private String valor;

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public String getValor() {
        return valor;
    }

    public void setValor(String valor) {
        this.valor = valor;
    }
}
