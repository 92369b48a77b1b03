/*
 * Groups two nested blocks for Jackson under the JSON keys HAMO4 and TRBIE, and @Valid makes Bean
 * Validation descend into each block that is present.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

public class DatosDetraccionGroup implements Serializable  {

    @JsonProperty("HAMO4")
    @Valid
    @NotNull(message="{DatosDetraccionGroup.detraccion.valido}")
    private Detraccion detraccion;

    @JsonProperty("TRBIE")
    @Valid
    private TransporteBienes transporteBienes;

    public DatosDetraccionGroup() {

    }

    public Detraccion getDetraccion() {
        return detraccion;
    }

    public void setDetraccion(Detraccion detraccion) {
        this.detraccion = detraccion;
    }

    public TransporteBienes getTransporteBienes() {
        return transporteBienes;
    }

    public void setTransporteBienes(TransporteBienes transporteBienes) {
        this.transporteBienes = transporteBienes;
    }


}
