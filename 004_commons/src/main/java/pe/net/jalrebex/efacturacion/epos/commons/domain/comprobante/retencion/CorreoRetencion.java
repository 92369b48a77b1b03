/*
 * Holds the required main e-mail address. Null fails @NotNull, and a value must be 1 to 124
 * characters long, so the empty string fails @Size while a 124-character address passes.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion;

import java.io.Serializable;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

public class CorreoRetencion implements Serializable{

    @NotNull(message = "{correoRetencion.correoPrincipal.vacio}")
    @Size(min = 1, max = 124, message = "{correoRetencion.correoPrincipal.longitud}")
    private String correoPrincipal;

    public CorreoRetencion() {
    }

    public String getCorreoPrincipal() {
        return correoPrincipal;
    }

    public void setCorreoPrincipal(String correoPrincipal) {
        this.correoPrincipal = correoPrincipal;
    }
}
