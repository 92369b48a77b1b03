/*
 * Represents one receipt in a reversal request: the issuer under JSON key "HDOCU" and a Cabecera
 * under "DCABE", which in turn holds the header and the detail lines. Both fields are NotNull and
 * marked @Valid, so validating this object also checks the issuer and goes on into the header and
 * every detail.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.reversion;

import com.fasterxml.jackson.annotation.JsonProperty;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

public class ComprobanteReversion {

    @Valid
    @NotNull(message = "{comprobanteReversion.emisorReversion.valido}")
    @JsonProperty(value = "HDOCU", required = true)
    private EmisorReversion emisorReversion;
    @Valid
    @NotNull(message = "{comprobanteReversion.cabecera.valido}")
    @JsonProperty(value = "DCABE", required = true)
    private Cabecera cabecera;

    public EmisorReversion getEmisorReversion() {
        return emisorReversion;
    }

    public void setEmisorReversion(EmisorReversion emisorReversion) {
        this.emisorReversion = emisorReversion;
    }

    public Cabecera getCabecera() {
        return cabecera;
    }

    public void setCabecera(Cabecera cabecera) {
        this.cabecera = cabecera;
    }

    @Override
    public String toString() {
        // Neither EmisorReversion nor Cabecera overrides toString, so both print in the default
        // class-name-and-hash form.
        final StringBuilder sb = new StringBuilder("ComprobanteReversion{");
        sb.append("emisorReversion=").append(emisorReversion);
        sb.append(", cabecera=").append(cabecera);
        sb.append('}');
        return sb.toString();
    }

}
