/*
 * Bean holding one secondary e-mail address, checked only for length by Bean Validation.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.perception;

import javax.validation.constraints.Size;

/**
 * Secondary e-mail (HMSEC). Only the first entry is used by the perception builder.
 */
public class CorreoSecundario {

    /**
     * min = 0 lets an empty string pass and null passes too; only text longer than 124 characters
     * fails.
     */
    @Size(min = 0, max = 124, message = "{correoSecundario.correo.longitud}")
    private String correo;

    public String getCorreo() {
        return correo;
    }

    public void setCorreo(String correo) {
        this.correo = correo;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("CorreoSecundario{");
        sb.append("correo='").append(correo).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
