/*
 * Holds a primary and a secondary vehicle plate. Both are required and must be 1 to 10 characters,
 * as checked by Bean Validation when a Validator is run on the object.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.guiaremision;

import java.io.Serializable;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

public class DatosDelVehiculo implements Serializable {

	private static final long serialVersionUID = 667899L;
	
	@NotNull(message = "{datosDelVehiculo.placaVehiculoPrincipal.vacio}")
	@Size(min = 1, max = 10, message = "{datosDelVehiculo.placaVehiculoPrincipal.longitud}")
	private String placaVehiculoPrincipal;

	@NotNull(message = "{datosDelVehiculo.placaVehiculoSecundario.vacio}")
	@Size(min = 1, max = 10, message = "{datosDelVehiculo.placaVehiculoSecundario.longitud}")
	private String placaVehiculoSecundario;

	public String getPlacaVehiculoPrincipal() {
		return placaVehiculoPrincipal;
	}

	public void setPlacaVehiculoPrincipal(String placaVehiculoPrincipal) {
		this.placaVehiculoPrincipal = placaVehiculoPrincipal;
	}

	public String getPlacaVehiculoSecundario() {
		return placaVehiculoSecundario;
	}

	public void setPlacaVehiculoSecundario(String placaVehiculoSecundario) {
		this.placaVehiculoSecundario = placaVehiculoSecundario;
	}

}
