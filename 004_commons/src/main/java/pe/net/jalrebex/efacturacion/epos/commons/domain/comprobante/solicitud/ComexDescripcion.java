/*
 * Holds one goods description for the foreign-trade data. The text is required and must be 1 to
 * 1000 characters long, so both null and an empty string are rejected.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

public class ComexDescripcion {

    @NotNull(message = "{comexdescripcion.descripcionMercaderia.vacio}")
    @Size(min = 1, max = 1000, message = "{comexdescripcion.descripcionMercaderia.longitud}")
    private String descripcionMercaderia;

    public ComexDescripcion() {
        super();
    }

    public String getDescripcionMercaderia() {
        return descripcionMercaderia;
    }

    public void setDescripcionMercaderia(String descripcionMercaderia) {
        this.descripcionMercaderia = descripcionMercaderia;
    }
}
