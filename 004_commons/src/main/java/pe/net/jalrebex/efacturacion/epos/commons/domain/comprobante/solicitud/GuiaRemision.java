/*
 * Groups a transport guide's vehicle data with its departure and arrival locations, read from the
 * JSON keys HGUID, HDEPA and HARRI. None of the three is required. @Valid only descends into
 * objects that are present, so a null guiaVehiculo skips its required modalidadTransporte check
 * entirely.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud;

import com.fasterxml.jackson.annotation.JsonProperty;

import javax.validation.Valid;

public class GuiaRemision {
    @JsonProperty("HGUID")
    @Valid
    private GuiaVehiculo guiaVehiculo;

    @JsonProperty("HDEPA")
    @Valid
    private Localizacion puntoPartida;

    /**
     * Uses the same Localizacion type as puntoPartida. The two differ only by JSON key, so
     * swapping the keys in the input swaps the two points.
     */
    @JsonProperty("HARRI")
    @Valid
    private Localizacion puntoLlegada;

    public GuiaVehiculo getGuiaVehiculo() {
        return guiaVehiculo;
    }

    public void setGuiaVehiculo(GuiaVehiculo guiaVehiculo) {
        this.guiaVehiculo = guiaVehiculo;
    }

    public Localizacion getPuntoPartida() {
        return puntoPartida;
    }

    public void setPuntoPartida(Localizacion puntoPartida) {
        this.puntoPartida = puntoPartida;
    }

    public Localizacion getPuntoLlegada() {
        return puntoLlegada;
    }

    public void setPuntoLlegada(Localizacion puntoLlegada) {
        this.puntoLlegada = puntoLlegada;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("GuiaRemision{");
        sb.append("guiaVehiculo=").append(guiaVehiculo);
        sb.append(", puntoPartida=").append(puntoPartida);
        sb.append(", puntoLlegada=").append(puntoLlegada);
        sb.append('}');
        return sb.toString();
    }
}
