/*
 * Request bean for the receiver of a document: identity-type code, identity number, legal name and
 * optional trade name. The first three fields are required through @NotNull, and each also has a
 * format or length rule checked in the same Bean Validation pass. The trade name has only an upper
 * length bound.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.perception;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.TipoDocumentoIdentidadValido;

public class ReceptorPercepcion {

    @NotNull(message = "{receptorPercepcion.tipoDocIdentidad.vacio}")
    @TipoDocumentoIdentidadValido(message = "{receptorPercepcion.tipoDocIdentidad.propiedad}")
    private String tipoDocIdentidad;

    /**
     * Accepts 1 to 15 characters of any kind, looser than the exact eleven-digit pattern on
     * DatosEmisor.numeroDocIdentidad.
     */
    @NotNull(message = "{receptorPercepcion.numDocIdentidad.vacio}")
    @Size(min = 1, max = 15, message = "{receptorPercepcion.numDocIdentidad.longitud}")
    private String numDocIdentidad;

    @NotNull(message = "{receptorPercepcion.razonSocial.vacio}")
    @Size(min = 1, max = 100, message = "{receptorPercepcion.razonSocial.longitud}")
    private String razonSocial;

    /**
     * Optional: null and empty both pass, and only text over 100 characters fails.
     */
    @Size(min = 0, max = 100, message = "{receptorPercepcion.nombreComercial.longitud}")
    private String nombreComercial;

    public String getTipoDocIdentidad() {
        return tipoDocIdentidad;
    }

    public void setTipoDocIdentidad(String tipoDocIdentidad) {
        this.tipoDocIdentidad = tipoDocIdentidad;
    }

    public String getNumDocIdentidad() {
        return numDocIdentidad;
    }

    public void setNumDocIdentidad(String numDocIdentidad) {
        this.numDocIdentidad = numDocIdentidad;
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

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ReceptorPercepcion{");
        sb.append("tipoDocIdentidad='").append(tipoDocIdentidad).append('\'');
        sb.append(", numDocIdentidad='").append(numDocIdentidad).append('\'');
        sb.append(", razonSocial='").append(razonSocial).append('\'');
        sb.append(", nombreComercial='").append(nombreComercial).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
