/*
 * Holds a single required string that must be non-null and between 1 and 1000 characters long, so
 * an empty string fails validation.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.perception;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

public class InformacionAdicionalPercepcion {
	@NotNull(message = "{informacionAdicionalPercepcion.impTotalPercibidoLetras.vacio}")
	@Size(min = 1, max = 1000, message = "{informacionAdicionalPercepcion.impTotalPercibidoLetras.longitud}")
	private String impTotalPercibidoLetras;

	public String getImpTotalPercibidoLetras() {
		return impTotalPercibidoLetras;
	}

	public void setImpTotalPercibidoLetras(String impTotalPercibidoLetras) {
		this.impTotalPercibidoLetras = impTotalPercibidoLetras;
	}
}
