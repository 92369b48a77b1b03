/*
 * Describes one extra mail recipient with an optional subject and template, where the getters fill
 * in defaults for absent values.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21;

import com.fasterxml.jackson.annotation.JsonProperty;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import pe.net.jalrebex.efacturacion.epos.commons.utils.SunatProperties;

/**
 * Datos de correo de terceros
 *
 *
 */
public class CorreoTerceros {

    /**
     * Required in Default; an empty string fails the size minimum, so the address must have 1 to
     * 100 characters.
     */
    @NotNull(message = "{correoTercero.correoElectronico.vacio}")
    @Size(min = 1, max = 100, message = "{correoTercero.correoElectronico.longitud}")
    @JsonProperty("ToReceive")
    private String correoElectronico;

    @Size(min = 1, max = 100, message = "{correoTercero.asunto.longitud}")
    @JsonProperty("Subject")
    private String asunto;

    @Size(min = 1, max = 3, message = "{correoTercero.plantilla.longitud}")
    @JsonProperty("Template")
    private String plantilla;

    public String getCorreoElectronico() {
        return correoElectronico;
    }

    public void setCorreoElectronico(String correoElectronico) {
        this.correoElectronico = correoElectronico;
    }

    public String getAsunto() {
        // A null subject is replaced by an empty string and stored, so every later read sees that
        // empty string instead of null.
        if (asunto == null) {
            asunto = "";
        }
        return asunto;
    }

    public void setAsunto(String asunto) {
        this.asunto = asunto;
    }

    public String getPlantilla() {
        // A null template is replaced by SunatProperties.PLANTILLA_ESTANDAR.val() and stored, so
        // the default is fixed at the first read.
        if (plantilla == null) {
            plantilla = SunatProperties.PLANTILLA_ESTANDAR.val();
        }
        return plantilla;
    }

    public void setPlantilla(String plantilla) {
        this.plantilla = plantilla;
    }
}
