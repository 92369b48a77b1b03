/*
 * Groups one vehicle record, a list of secondary records and two Localizacion values into a
 * mutable bean that Jackson binds under short JSON keys. Each of the four fields is marked @Valid,
 * so validating a GuiaRemision also runs the constraints declared inside those nested objects. The
 * getters and setters only pass references through.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import javax.validation.Valid;

public class GuiaRemision {

    @JsonProperty("HGUID")
    @Valid
    private GuiaVehiculo guiaVehiculo;

    @JsonProperty("HGSEC")
    @Valid
    private List<DatosSecundariosGuia> datosSecundariosGuia;

    @JsonProperty("HDEPA")
    @Valid
    private Localizacion puntoPartida;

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

    public List<DatosSecundariosGuia> getDatosSecundariosGuia() {
        return datosSecundariosGuia;
    }

    public void setDatosSecundariosGuia(List<DatosSecundariosGuia> datosSecundariosGuia) {
        this.datosSecundariosGuia = datosSecundariosGuia;
    }

    @Override
    public String toString() {
        // Concatenation prints a null member as null and otherwise uses that member's own
        // toString.
        return "GuiaRemision{" +
                "guiaVehiculo=" + guiaVehiculo +
                ", datosSecundariosGuia=" + datosSecundariosGuia +
                ", puntoPartida=" + puntoPartida +
                ", puntoLlegada=" + puntoLlegada +
                '}';
    }
}
