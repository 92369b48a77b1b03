/*
 * Wraps an operation type code string whose only check is the custom TipoOperacionValido
 * constraint, applied when a Validator runs on the bean.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.TipoOperacionValido;

public class TipoOperacion {

    @TipoOperacionValido(message = "{tipoOperacion.valor.propiedad}")
    private String valor;

    public String getValor() {
        return valor;
    }

    public void setValor(String valor) {
        this.valor = valor;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("TipoOperacion{");
        sb.append("valor='").append(valor).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
