/*
 * Sender data for a remission guide: the identity document number, its type and the trade name.
 * All three are required and are checked by Bean Validation when a caller runs a validator.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.guiaremision;

import java.io.Serializable;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.TipoDocumentoIdentidadValido;

public class DatosRemitente implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Exactly eleven ASCII digits, e.g. "12345678901". Ten or twelve digits, letters or spaces
     * fail, and the same rule applies whatever document type is given.
     */
    @NotNull(message = "{datosRemitente.numeroDocumentoIdentidad.vacio}")
    @Pattern(regexp = "[0-9]{11}", message = "{datosRemitente.numeroDocumentoIdentidad.propiedad}")
    private String numeroDocumentoIdentidad;

    /**
     * The type is checked by the project's TipoDocumentoIdentidadValido constraint on its own.
     * Nothing here checks that the type and the number agree.
     */
    @NotNull(message = "{datosRemitente.tipoDocumentoIdentidad.vacio}")
    @TipoDocumentoIdentidadValido(message = "{datosRemitente.tipoDocumentoIdentidad.propiedad}")
    private String tipoDocumentoIdentidad;

    /**
     * Required, 1 to 100 characters; null fails with the .vacio key and "" fails with the
     * .longitud key.
     */
    @NotNull(message = "{datosRemitente.nombreComercial.vacio}")
    @Size(min = 1, max = 100, message = "{datosRemitente.nombreComercial.longitud}")
    private String nombreComercial;

    public String getNumeroDocumentoIdentidad() {
        return numeroDocumentoIdentidad;
    }

    public void setNumeroDocumentoIdentidad(String numeroDocumentoIdentidad) {
        this.numeroDocumentoIdentidad = numeroDocumentoIdentidad;
    }

    public String getTipoDocumentoIdentidad() {
        return tipoDocumentoIdentidad;
    }

    public void setTipoDocumentoIdentidad(String tipoDocumentoIdentidad) {
        this.tipoDocumentoIdentidad = tipoDocumentoIdentidad;
    }

    public String getNombreComercial() {
        return nombreComercial;
    }

    public void setNombreComercial(String nombreComercial) {
        this.nombreComercial = nombreComercial;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("DatosRemitente{");
        sb.append("numeroDocumentoIdentidad='").append(numeroDocumentoIdentidad).append('\'');
        sb.append(", tipoDocumentoIdentidad='").append(tipoDocumentoIdentidad).append('\'');
        sb.append(", nombreComercial='").append(nombreComercial).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
