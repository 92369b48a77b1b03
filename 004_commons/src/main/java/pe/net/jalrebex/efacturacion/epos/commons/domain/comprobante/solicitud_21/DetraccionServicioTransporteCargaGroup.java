/*
 * Bundles the freight-transport detraction header with two lists of detail rows, so one JSON
 * object carries them all under the short keys set by JsonProperty instead of the field names.
 * Validation cascades through the Valid marks. The header is checked when present, and each list
 * element is checked in turn. A null header or a null list is skipped, and an empty list produces
 * no element checks.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

import javax.validation.Valid;

public class DetraccionServicioTransporteCargaGroup implements Serializable {
    /**
     * Binding uses only the key DDETR, so renaming the Java field does not change the JSON, but
     * changing the annotation value does.
     */
    @JsonProperty("DDETR")
    @Valid
    private DetraccionServicioTransporteCarga detraccionServicioTransporteCarga;
    /**
     * Every element is validated as a DetraccionServicioTransporteCargaDetalle row, and a failing
     * element is reported on its own.
     */
    @JsonProperty("DDTRA")
    @Valid
    private List<DetraccionServicioTransporteCargaDetalle> detraccionesServicioTransporteCargaDetalle;
    /**
     * Holds DetraServTransCargaDetalleVehiculos elements under the key DDVEH; their checks run
     * through the same cascade.
     */
    @JsonProperty("DDVEH")
    @Valid
    private List<DetraServTransCargaDetalleVehiculos> detraccionesServTransCargaDetalleVehiculos;

    public DetraccionServicioTransporteCargaGroup() {
    }

    public DetraccionServicioTransporteCarga getDetraccionServicioTransporteCarga() {
        return detraccionServicioTransporteCarga;
    }

    public void setDetraccionServicioTransporteCarga(DetraccionServicioTransporteCarga detraccionServicioTransporteCarga) {
        this.detraccionServicioTransporteCarga = detraccionServicioTransporteCarga;
    }

    public List<DetraccionServicioTransporteCargaDetalle> getDetraccionesServicioTransporteCargaDetalle() {
        return detraccionesServicioTransporteCargaDetalle;
    }

    public void setDetraccionesServicioTransporteCargaDetalle(List<DetraccionServicioTransporteCargaDetalle> detraccionesServicioTransporteCargaDetalle) {
        this.detraccionesServicioTransporteCargaDetalle = detraccionesServicioTransporteCargaDetalle;
    }

    public List<DetraServTransCargaDetalleVehiculos> getDetraccionesServTransCargaDetalleVehiculos() {
        return detraccionesServTransCargaDetalleVehiculos;
    }

    public void setDetraccionesServTransCargaDetalleVehiculos(List<DetraServTransCargaDetalleVehiculos> detraccionesServTransCargaDetalleVehiculos) {
        this.detraccionesServTransCargaDetalleVehiculos = detraccionesServTransCargaDetalleVehiculos;
    }

    @Override
    public String toString() {
        // Nests the header's toString and prints each list as bracketed elements through their own
        // toString, so a null member shows as null.
        return "DetraccionServicioTransporteCargaGroup{" +
                "detraccionServicioTransporteCarga=" + detraccionServicioTransporteCarga +
                ", detraccionesServicioTransporteCargaDetalle=" + detraccionesServicioTransporteCargaDetalle +
                ", detraccionesServTransCargaDetalleVehiculos=" + detraccionesServTransCargaDetalleVehiculos +
                '}';
    }
}
