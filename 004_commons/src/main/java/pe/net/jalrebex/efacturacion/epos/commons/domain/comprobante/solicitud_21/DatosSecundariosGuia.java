/*
 * Carries three optional text values, each limited by Bean Validation. None is @NotNull, and the
 * built-in @Size check accepts null, so an empty bean passes those checks.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21;

import javax.validation.constraints.Size;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.TipoDocumentoIdentidadValido;

public class DatosSecundariosGuia {
    /**
     * Allows up to 8 characters: a 7-character value passes and a 9-character value fails, and min
     * 0 lets the empty string through.
     */
    @Size(min = 0, max = 8, message = "{datosSecundariosGuia.vehiculoPlaca.longitud}")
    private String vehiculoPlaca;

    @Size(min = 0, max = 15, message = "{datosSecundariosGuia.numeroDocumento.longitud}")
    private String numeroDocumento;

    /**
     * The custom TipoDocumentoIdentidadValido validator decides whether this code is valid, and no
     * rule here ties it to numeroDocumento.
     */
    @TipoDocumentoIdentidadValido(message = "{datosSecundariosGuia.codigoTipoDocumento.propiedad}")
    private String codigoTipoDocumento;

    public DatosSecundariosGuia() {
    }

    public String getVehiculoPlaca() {
        return vehiculoPlaca;
    }

    public void setVehiculoPlaca(String vehiculoPlaca) {
        this.vehiculoPlaca = vehiculoPlaca;
    }

    public String getNumeroDocumento() {
        return numeroDocumento;
    }

    public void setNumeroDocumento(String numeroDocumento) {
        this.numeroDocumento = numeroDocumento;
    }

    public String getCodigoTipoDocumento() {
        return codigoTipoDocumento;
    }

    public void setCodigoTipoDocumento(String codigoTipoDocumento) {
        this.codigoTipoDocumento = codigoTipoDocumento;
    }

    @Override
    public String toString() {
        return "DatosSecundariosGuia{" +
        "vehiculoPlaca='" + vehiculoPlaca + '\'' +
        ", numeroDocumento='" + numeroDocumento + '\'' +
        ", codigoTipoDocumento='" + codigoTipoDocumento + '\'' +
        '}';
    }

}
