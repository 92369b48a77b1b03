/*
 * Holds a container number as a primitive int, so an unset value reads as 0 rather than null.
 * @Digits limits it to at most ten integer digits with no fraction.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.guiaremision;

import java.io.Serializable;

import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;

public class DatosContenedor implements Serializable {

	private static final long serialVersionUID = 667899L;
	@NotNull(message = "{datosContenedor.numeroContenedor.vacio}")
	@Digits(integer = 10, fraction = 0, message = "{datosContenedor.numeroContenedor.digitos}")
	private int numeroContenedor;

	public int getNumeroContenedor() {
		return numeroContenedor;
	}

	public void setNumeroContenedor(int numeroContenedor) {
		this.numeroContenedor = numeroContenedor;
	}
}
