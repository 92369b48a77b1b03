/*
 * One third-party recipient of the document by mail, bound to the JSON keys ToReceive, Subject and
 * Template. Only the address is required. Two getters replace a missing subject or template with a
 * default and store it in the field.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud;

import com.fasterxml.jackson.annotation.JsonProperty;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import pe.net.jalrebex.efacturacion.epos.commons.utils.SunatProperties;

public class CorreoTerceros {
    
    /**
     * Correo electronico al cual se enviara el comprobante.
     */
    @NotNull(message = "{correoTercero.correoElectronico.vacio}")
    @Size(min = 1, max = 100, message = "{correoTercero.correoElectronico.longitud}")
    @JsonProperty("ToReceive")
    private String correoElectronico;
    
    /**
     * Asunto del correo
     */
    @Size(min = 1, max = 100, message = "{correoTercero.asunto.longitud}")
    @JsonProperty("Subject")
    private String asunto;
    
    /**
     * Tipo de plantilla de envio de correo.
     */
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
        // A null subject becomes "" and is kept. After this call, field-level validation sees "",
        // which @Size(min = 1) rejects, instead of null, which it accepts.
        if (asunto == null) {
            asunto = "";
        }
        return asunto;
    }
    
    public void setAsunto(String asunto) {
        this.asunto = asunto;
    }
    
    public String getPlantilla() {
        // A null template is replaced by SunatProperties.PLANTILLA_ESTANDAR.val() and kept, so
        // later calls return that same value.
        if (this.plantilla == null) {
            this.plantilla = SunatProperties.PLANTILLA_ESTANDAR.val();
        }
        return plantilla;
    }
    
    public void setPlantilla(String plantilla) {
        this.plantilla = plantilla;
    }
}
