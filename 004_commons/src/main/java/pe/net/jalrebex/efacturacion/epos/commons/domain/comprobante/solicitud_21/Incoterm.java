/*
 * Wraps one required three-character code, valorDeIncoterm, for Bean Validation.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

public class Incoterm {

    @NotNull(message = "{incoterm.valorDeIncoterm.vacio}")
    @Size(min = 3, max = 3, message = "{incoterm.valorDeIncoterm.longitud}")
    private String valorDeIncoterm;

    public String getValorDeIncoterm() {
        return valorDeIncoterm;
    }

    public void setValorDeIncoterm(String valorDeIncoterm) {
        this.valorDeIncoterm = valorDeIncoterm;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("Incoterm{");
        sb.append("valorDeIncoterm='").append(valorDeIncoterm).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
