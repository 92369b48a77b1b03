/*
 * Wraps a detraction with optional goods-transport data under the JSON keys HAMO4 and TRBIE; the
 * detraction is required, and both parts are validated in cascade. Being Serializable, it needs
 * non-null nested values to be serializable too for Java serialization to succeed.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

public class DatosDetraccionGroup implements Serializable {
    
    @JsonProperty("HAMO4")
    @Valid
    @NotNull(message = "{DatosDetraccionGroup.detraccion.valido}")
    private Detraccion detraccion;

    @JsonProperty("TRBIE")
    @Valid
    private TransporteBienes transporteBienes;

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
