/*
 * Wraps a single free text string with no constraints, a getter, a setter and a toString that
 * quotes the value.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud;

public class Texto {

    private String valor;

    public String getValor() {
        return valor;
    }

    public void setValor(String valor) {
        this.valor = valor;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("Texto{");
        sb.append("valor='").append(valor).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
