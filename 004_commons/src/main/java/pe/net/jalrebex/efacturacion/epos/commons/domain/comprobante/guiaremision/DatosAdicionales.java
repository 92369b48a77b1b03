/*
 * Holds the logoRepresentacionImpresa string, which must be present and 1 to 100 characters long.
 * An empty string fails the minimum, and a 101-character one fails the maximum.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.guiaremision;

import java.io.Serializable;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

public class DatosAdicionales implements Serializable {

	private static final long serialVersionUID = 660007L;
	@NotNull(message = "{datosAdicionales.logoRepresentacionImpresa.vacio}")
	@Size(min = 1, max = 100, message = "{datosAdicionales.logoRepresentacionImpresa.longitud}")
	private String logoRepresentacionImpresa;

	public String getLogoRepresentacionImpresa() {
		return logoRepresentacionImpresa;
	}

	public void setLogoRepresentacionImpresa(String logoRepresentacionImpresa) {
		this.logoRepresentacionImpresa = logoRepresentacionImpresa;
	}
}
