/*
 * Holds an optional secondary e-mail address. Null and the empty string both pass, and only values
 * longer than 124 characters are rejected.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion;

import java.io.Serializable;

import javax.validation.constraints.Size;

public class CorreoSecundario implements Serializable {

    @Size(min = 0, max = 124, message = "{lsCorreo.correoSecundario.longitud}")
    private String correoSecundario;

    public CorreoSecundario() {
    }

    public String getCorreoSecundario() {
        return correoSecundario;
    }

    public void setCorreoSecundario(String correoSecundario) {
        this.correoSecundario = correoSecundario;
    }
}
