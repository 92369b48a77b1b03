/*
 * Serializable request bean for the issuer: identity number, legal name, trade name, phone, e-mail
 * and web site. The first two are required and format-checked; the other four are optional with
 * only upper length bounds. All checks run only when a Bean Validation pass is applied to the
 * object.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion;

import java.io.Serializable;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

public class DatosEmisor implements Serializable {

    /**
     * A fixed id lets stored instances stay readable after compatible changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Null fails under .vacio. A non-null value must match the whole pattern of exactly eleven
     * characters 0-9: "20123456789" passes, while "2012345678 " (with a trailing space) fails
     * under .propiedad.
     */
    @NotNull(message = "{datosEmisor.numeroDocIdentidad.vacio}")
    @Pattern(regexp = "[0-9]{11}", message = "{datosEmisor.numeroDocIdentidad.propiedad}")
    private String numeroDocIdentidad;

    @NotNull(message = "{datosEmisor.razonSocial.vacio}")
    @Size(min = 1, max = 100, message = "{datosEmisor.razonSocial.longitud}")
    private String razonSocial;

    @Size(min = 0, max = 100, message = "{datosEmisor.nombreComercial.longitud}")
    private String nombreComercial;

    /**
     * The length is the only check, so any characters up to 20 are accepted.
     */
    @Size(min = 0, max = 20, message = "{datosEmisor.telefono.longitud}")
    private String telefono;

    /**
     * The length is the only check, with no address-format rule, so any text up to 50 characters
     * passes.
     */
    @Size(min = 0, max = 50, message = "{datosEmisor.correoElectronico.longitud}")
    private String correoElectronico;

    /**
     * Empty or null passes; text over 300 characters fails.
     */
    @Size(min = 0, max = 300, message = "{datosEmisor.sitioWeb.longitud}")
    private String sitioWeb;

    public String getNumeroDocIdentidad() {
        return numeroDocIdentidad;
    }

    public void setNumeroDocIdentidad(String numeroDocIdentidad) {
        this.numeroDocIdentidad = numeroDocIdentidad;
    }

    public String getRazonSocial() {
        return razonSocial;
    }

    public void setRazonSocial(String razonSocial) {
        this.razonSocial = razonSocial;
    }

    public String getNombreComercial() {
        return nombreComercial;
    }

    public void setNombreComercial(String nombreComercial) {
        this.nombreComercial = nombreComercial;
    }

    public String getTelefono() {
        return telefono;
    }

    public void setTelefono(String telefono) {
        this.telefono = telefono;
    }

    public String getCorreoElectronico() {
        return correoElectronico;
    }

    public void setCorreoElectronico(String correoElectronico) {
        this.correoElectronico = correoElectronico;
    }

    public String getSitioWeb() {
        return sitioWeb;
    }

    public void setSitioWeb(String sitioWeb) {
        this.sitioWeb = sitioWeb;
    }

    @Override
    public String toString() {
        // Every field is quoted, so unset optional fields print as 'null'.
        final StringBuilder sb = new StringBuilder("DatosEmisor{");
        sb.append("numeroDocIdentidad='").append(numeroDocIdentidad).append('\'');
        sb.append(", razonSocial='").append(razonSocial).append('\'');
        sb.append(", nombreComercial='").append(nombreComercial).append('\'');
        sb.append(", telefono='").append(telefono).append('\'');
        sb.append(", correoElectronico='").append(correoElectronico).append('\'');
        sb.append(", sitioWeb='").append(sitioWeb).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
