/*
 * Identity of the party receiving the retention voucher. The document type, document number and
 * legal name are required, and the trade name is optional.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion;

import java.io.Serializable;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.TipoDocumentoIdentidadValido;

public class DatosReceptor implements Serializable {

    @NotNull(message = "{datosReceptor.tipoDocumentoIdentidad.vacio}")
    @TipoDocumentoIdentidadValido(message = "{datosReceptor.tipoDocumentoIdentidad.propiedad}")
    private String tipoDocumentoIdentidad;

    /**
     * Only the length is checked, 1 to 15 characters, so the content may mix letters and digits;
     * an empty string fails.
     */
    @NotNull(message = "{datosReceptor.numeroDocumentoIdentidad.vacio}")
    @Size(min = 1, max = 15, message = "{datosReceptor.numeroDocumentoIdentidad.propiedad}")
    private String numeroDocumentoIdentidad;

    /**
     * Required and 1 to 100 characters long, so a 101-character name fails.
     */
    @NotNull(message = "{datosReceptor.razonSocial.vacio}")
    @Size(min = 1, max = 100, message = "{datosReceptor.razonSocial.longitud}")
    private String razonSocial;

    @Size(min = 0, max = 100, message = "{datosReceptor.nombreComercial.longitud}")
    private String nombreComercial;

    public DatosReceptor() {
    }

    public String getNombreComercial() {
        return nombreComercial;
    }

    public void setNombreComercial(String nombreComercial) {
        this.nombreComercial = nombreComercial;
    }

    public String getTipoDocumentoIdentidad() {
        return tipoDocumentoIdentidad;
    }

    public void setTipoDocumentoIdentidad(String tipoDocumentoIdentidad) {
        this.tipoDocumentoIdentidad = tipoDocumentoIdentidad;
    }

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
