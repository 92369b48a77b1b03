/*
 * Groups a cancellation request's header and detail. Both are required and are validated
 * recursively through @Valid. Jackson reads them from the JSON keys HDOCU and DDETA instead of the
 * field names.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.solicitud;

import com.fasterxml.jackson.annotation.JsonProperty;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

/**
 * <p>Objeto correspondiente al padre SOLICITUD, del padre COMUNICADO DE BAJA.</p>
 */
public class ComunicadoBaja {

    @NotNull(message = "{comunicadoBaja.cabecera.valido}")    
    @Valid
    @JsonProperty(value = "HDOCU", required = true)
    private CabeceraComunicadoBaja cabecera;

    /**
     * DetalleComunicadoBaja's own constraints are cascaded the same way.
     */
    @NotNull(message = "{comunicadoBaja.detalles.valido}")    
    @Valid
    @JsonProperty(value = "DDETA", required = true)
    private DetalleComunicadoBaja detalle;

    public CabeceraComunicadoBaja getCabecera() {
        return cabecera;
    }

    public void setCabecera(CabeceraComunicadoBaja cabecera) {
        this.cabecera = cabecera;
    }

    public DetalleComunicadoBaja getDetalle() {
        return detalle;
    }

    public void setDetalle(DetalleComunicadoBaja detalle) {
        this.detalle = detalle;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ComunicadoBaja{");
        sb.append("cabecera=").append(cabecera);
        sb.append(", detalles=").append(detalle);
        sb.append('}');
        return sb.toString();
    }
}
