package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.respuesta;

/**
 * Clase para representar el codigo de barras de un comprobante.
 */
public class RespuestaCodigoBarras {

    /**
     * Stays null until the setter is called. toString then prints it as 'null'.
     */
    private String valorCodigoBarras;

    /**
     * Obtener el valor del codigo de barras.
     *
     * @return Valor del codigo de barras.
     */
    public String getValorCodigoBarras() {
        return valorCodigoBarras;
    }

    /**
     * Establecer el valor del codigo de barras.
     *
     * @param valorCodigoBarras Valor del codigo de barras.
     */
    public void setValorCodigoBarras(String valorCodigoBarras) {
        this.valorCodigoBarras = valorCodigoBarras;
    }

    @Override
    public String toString() {
        // The value is wrapped in single quotes, so an empty string and null show differently in
        // logs.
        final StringBuilder sb = new StringBuilder("RespuestaCodigoBarras{");
        sb.append("valorCodigoBarras='").append(valorCodigoBarras).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
