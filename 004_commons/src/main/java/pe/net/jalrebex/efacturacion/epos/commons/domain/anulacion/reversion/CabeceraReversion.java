/*
 * Carries the dates and unique identifier of a reversal header, each limited by Bean Validation.
 * It has no JsonProperty names, so Jackson binds it by the bean property names.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.reversion;

import java.io.Serializable;
import java.util.Date;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

public class CabeceraReversion implements Serializable {

    /**
     * Jackson binds this by the name fechaComprobamte as written, so renaming the field changes
     * the JSON key it expects.
     */
    @NotNull(message = "{cabeceraReversion.fechaComprobamte.vacio}")
    private Date fechaComprobamte;
    @NotNull(message = "{cabeceraReversion.fechaGeneracion.vacio}")
    private Date fechaGeneracion;
    /**
     * Size lets null pass, so NotNull is what rejects a missing id; an empty string fails the
     * minimum of 1, and 21 characters fail the maximum of 20.
     */
    @NotNull(message = "{cabeceraReversion.identificadorUnico.vacio}")
    @Size(min = 1, max = 20, message = "{cabeceraReversion.identificadorUnico.longitud}")
    private String identificadorUnico;

    public Date getFechaComprobamte() {
        return fechaComprobamte;
    }

    public void setFechaComprobamte(Date fechaComprobamte) {
        this.fechaComprobamte = fechaComprobamte;
    }

    public Date getFechaGeneracion() {
        return fechaGeneracion;
    }

    public void setFechaGeneracion(Date fechaGeneracion) {
        this.fechaGeneracion = fechaGeneracion;
    }

    public String getIdentificadorUnico() {
        return identificadorUnico;
    }

    public void setIdentificadorUnico(String identificadorUnico) {
        this.identificadorUnico = identificadorUnico;
    }

}
