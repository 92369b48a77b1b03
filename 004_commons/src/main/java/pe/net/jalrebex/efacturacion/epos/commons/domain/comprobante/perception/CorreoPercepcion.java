/*
 * Holds the main e-mail address for a perception document; the address must be present and between
 * 1 and 124 characters long.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.perception;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

public class CorreoPercepcion {

    /**
     * An empty string fails the Size minimum of 1, and null fails NotNull.
     */
    @NotNull(message = "{correoPercepcion.correoPrincipal.vacio}")
    @Size(min = 1, max = 124, message = "{correoPercepcion.correoPrincipal.longitud}" )
    private java.lang.String correoPrincipal;

    public java.lang.String getCorreoPrincipal() {
        return correoPrincipal;
    }

    public void setCorreoPrincipal(java.lang.String correoPrincipal) {
        this.correoPrincipal = correoPrincipal;
    }
}
