package pe.net.jalrebex.gpdf.comprobante.print;

/**
 * A weight as printed: the value and its unit of measure, both as text.
 */
public class Peso {
    private String valor;
    private String unidadMedida;

    public String getValor() {
        return valor;
    }

    public void setValor(String valor) {
        this.valor = valor;
    }

    public String getUnidadMedida() {
        return unidadMedida;
    }

    public void setUnidadMedida(String unidadMedida) {
        this.unidadMedida = unidadMedida;
    }
}
