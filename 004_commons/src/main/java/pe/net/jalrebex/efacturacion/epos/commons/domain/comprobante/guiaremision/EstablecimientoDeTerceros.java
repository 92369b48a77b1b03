/*
 * Serializable bean holding a third party's identity number, identity-type code and legal name,
 * each checked by a Bean Validation annotation only when a validator is run over the object.
 * Nothing in the class calls a validator, so the setters accept any value and rule breaks surface
 * only at that later validation pass.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.guiaremision;

import java.io.Serializable;

import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.TipoDocumentoIdentidadValido;

/**
 * Third party (HTERC) whose establishment is involved in the transfer: identity and name, as in
 * DatosDestinatario.
 */
public class EstablecimientoDeTerceros implements Serializable {

    /**
     * A fixed stream id lets Java serialization keep reading stored instances after compatible
     * field changes, instead of rejecting them because a computed id no longer matches.
     */
    private static final long serialVersionUID = 1L;

    @Pattern(regexp = "[0-9]{11}", message = "{establecimientoDeTerceros.numeroDocumentoIdentidad.propiedad}")
    private String numeroDocumentoIdentidad;

    @TipoDocumentoIdentidadValido(message = "{establecimientoDeTerceros.tipoDocumentoIdentidad.propiedad}")
    private String tipoDocumentoIdentidad;

    /**
     * When set, the value must be 1 to 100 characters long, so an empty string fails, but null
     * passes.
     */
    @Size(min = 1, max = 100, message = "{establecimientoDeTerceros.razonSocial.longitud}")
    private String razonSocial;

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

    public String getRazonSocial() {
        return razonSocial;
    }

    public void setRazonSocial(String razonSocial) {
        this.razonSocial = razonSocial;
    }

    @Override
    public String toString() {
        // Every field is wrapped in single quotes, so a null field prints as 'null', exactly like
        // the literal text null.
        final StringBuilder sb = new StringBuilder("EstablecimientoDeTerceros{");
        sb.append("numeroDocumentoIdentidad='").append(numeroDocumentoIdentidad).append('\'');
        sb.append(", tipoDocumentoIdentidad='").append(tipoDocumentoIdentidad).append('\'');
        sb.append(", razonSocial='").append(razonSocial).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
