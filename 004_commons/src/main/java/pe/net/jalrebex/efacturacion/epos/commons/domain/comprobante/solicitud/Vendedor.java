/*
 * Holds the seller block of a request as four strings that only Bean Validation annotations check.
 * A validator reads the constraints on the fields and resolves each message key from a resource
 * bundle. The getters, setters and toString only copy or print the values.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * Seller data for a request. The name is the only required field.
 */
public class Vendedor {

    /**
     * min = 0 sets no lower bound, so null and "" both pass and only the maximum of 10 characters
     * is enforced.
     */
    @Size(min = 0, max = 10, message = "{vendedor.codigoVendedor.longitud}")
    private String codigoVendedor;

    /**
     * Both constraints apply. null fails with the vacio key, "" passes NotNull but fails the 1 to
     * 150 length with the longitud key, and a 151-character name also fails with longitud.
     */
    @NotNull(message = "{vendedor.nombreVendedor.vacio}")
    @Size(min = 1, max = 150, message = "{vendedor.nombreVendedor.longitud}")
    private String nombreVendedor;

    /**
     * Only length is checked, so any text up to 150 characters in any format passes, including ""
     * and null. The phone field below follows the same rule.
     */
    @Size(min = 0, max = 150, message = "{vendedor.correoVendedor.longitud}")
    private String correoVendedor;

    @Size(min = 0, max = 150, message = "{vendedor.telefonoVendedor.longitud}")
    private String telefonoVendedor;

    public String getCodigoVendedor() {
        return codigoVendedor;
    }

    public void setCodigoVendedor(String codigoVendedor) {
        this.codigoVendedor = codigoVendedor;
    }

    public String getNombreVendedor() {
        return nombreVendedor;
    }

    public void setNombreVendedor(String nombreVendedor) {
        this.nombreVendedor = nombreVendedor;
    }

    public String getCorreoVendedor() {
        return correoVendedor;
    }

    public void setCorreoVendedor(String correoVendedor) {
        this.correoVendedor = correoVendedor;
    }

    public String getTelefonoVendedor() {
        return telefonoVendedor;
    }

    public void setTelefonoVendedor(String telefonoVendedor) {
        this.telefonoVendedor = telefonoVendedor;
    }

    /**
     * Prints all four fields in declaration order with each value in quotes, so a null field shows
     * as 'null'.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("Vendedor{");
        sb.append("codigoVendedor='").append(codigoVendedor).append('\'');
        sb.append(", nombreVendedor='").append(nombreVendedor).append('\'');
        sb.append(", correoVendedor='").append(correoVendedor).append('\'');
        sb.append(", telefonoVendedor='").append(telefonoVendedor).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
