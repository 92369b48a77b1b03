/*
 * Wraps the recipient's main email address, which must be present and between 1 and 150 characters
 * long. An empty string fails the @Size minimum, just as null fails @NotNull.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.guiaremision;

import java.io.Serializable;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

public class CorreoPrincipal implements Serializable {

	private static final long serialVersionUID = 664444L;
	@NotNull(message = "{datosdestinatario.correoPrincipal.vacio}")
	@Size(min = 1, max = 150, message = "{datosdestinatario.correoPrincipal.longitud}")
	private String correoPrincipal;

	public String getCorreoPrincipal() {
		return correoPrincipal;
	}

	public void setCorreoPrincipal(String correoPrincipal) {
		this.correoPrincipal = correoPrincipal;
	}
}
