/*
 * Wraps a list of AdicionalDetalle. The constructor and the setter both keep the caller's list
 * reference, and the field has no @Valid, so validating a group does not check its elements.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitudsfs;

import java.util.List;

public class AdicionalDetalleGroup {

    List<AdicionalDetalle> adicionalDetalles;

    public List<AdicionalDetalle> getAdicionalDetalles() {
        return adicionalDetalles;
    }

    public void setAdicionalDetalles(List<AdicionalDetalle> adicionalDetalles) {
        this.adicionalDetalles = adicionalDetalles;
    }

    public AdicionalDetalleGroup() {
    }

    public AdicionalDetalleGroup(List<AdicionalDetalle> adicionalDetalles) {
        this.adicionalDetalles = adicionalDetalles;
    }
}
