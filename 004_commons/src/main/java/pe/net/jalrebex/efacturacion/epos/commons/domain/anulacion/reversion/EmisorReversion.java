/*
 * Identifies the issuer of a reversed receipt by document number and business name. Its fields are
 * package-private with public accessors, and they are validated through the cascade from
 * ComprobanteReversion.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.reversion;

import java.io.Serializable;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

public class EmisorReversion implements Serializable {

    /**
     * The number must be exactly eleven digits, so a shorter number or one containing letters
     * fails.
     */
    @NotNull(message = "{emisorReversion.numeroDocumentoIdentidad.vacio}")
    @Pattern(regexp = "[0-9]{11}", message = "{emisorReversion.numeroDocumentoIdentidad.propiedad}")
    String numeroDocumentoIdentidad;
    /**
     * The business name must be 1 to 100 characters long.
     */
    @NotNull(message = "{emisorReversion.razonSocial.vacio}")
    @Size(min = 1, max = 100, message = "{emisorReversion.razonSocial.longitud}")
    String razonSocial;

    public String getNumeroDocumentoIdentidad() {
        return numeroDocumentoIdentidad;
    }

    public void setNumeroDocumentoIdentidad(String numeroDocumentoIdentidad) {
        this.numeroDocumentoIdentidad = numeroDocumentoIdentidad;
    }

    public String getRazonSocial() {
        return razonSocial;
    }

    public void setRazonSocial(String razonSocial) {
        this.razonSocial = razonSocial;
    }

}
