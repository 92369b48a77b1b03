/*
 * Wraps one optional secondary e-mail under the JSON key "HMSEC". A null CorreoSecundario passes
 * validation, and a present one has its length checked.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import javax.validation.Valid;

public class Correo implements Serializable {

    @JsonProperty("HMSEC")
    @Valid
    private CorreoSecundario correoSecundario;

    public CorreoSecundario getCorreoSecundario() {
        return correoSecundario;
    }

    public void setCorreoSecundario(CorreoSecundario correoSecundario) {
        this.correoSecundario = correoSecundario;
    }
}
