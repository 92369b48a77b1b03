/*
 * Holds one description and value pair as two separate nullable strings. Neither field carries a
 * validation constraint, so either may be left null, and toString shows such a field as null.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21;

public class Observacion {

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

    @Override
    public String toString() {
        // Null fields are appended as the text null inside quotes. A missing value therefore looks
        // the same as the literal string "null".
        final StringBuilder sb = new StringBuilder("Observacion{");
        sb.append("descripcion='").append(descripcion).append('\'');
        sb.append(", valor='").append(valor).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
