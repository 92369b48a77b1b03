/*
 * Holds one goods description line whose text is required.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

public class ComexDescripcion {

	/**
	 * NotNull rejects null and Size rejects an empty string, so the value must have 1 to 1000
	 * characters.
	 */
	@NotNull(message = "{comexdescripcion.descripcionMercaderia.vacio}")
	@Size(min = 1, max = 1000, message = "{comexdescripcion.descripcionMercaderia.longitud}")
	private String descripcionMercaderia;

	public String getDescripcionMercaderia() {
		return descripcionMercaderia;
	}

	public void setDescripcionMercaderia(String descripcionMercaderia) {
		this.descripcionMercaderia = descripcionMercaderia;
	}
}
