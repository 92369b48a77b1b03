/*
 * Identifies a driver by identity document type and number, and both are required.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.guiaremision;

import java.io.Serializable;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.TipoDocumentoIdentidadValido;

public class DatoConductor implements Serializable {

	private static final long serialVersionUID = 667899L;
	@NotNull(message = "{datosCondutores.numeroDocIdentidad.vacio}")
	@Pattern(regexp = "[0-9]{1,11}", message = "{datosCondutores.numeroDocIdentidad.propiedad}")
	private String numeroDocIdentidad;
	/**
	 * The accepted type codes are decided by the project's TipoDocumentoIdentidadValido
	 * constraint, not in this class.
	 */
	@NotNull(message = "{datosCondutores.tipoDocIdentidad.vacio}")
	@TipoDocumentoIdentidadValido(message = "{datosCondutores.tipoDocIdentidad.propiedad}")
	private String tipoDocIdentidad;

	public String getNumeroDocIdentidad() {
		return numeroDocIdentidad;
	}

	public void setNumeroDocIdentidad(String numeroDocIdentidad) {
		this.numeroDocIdentidad = numeroDocIdentidad;
	}

	public String getTipoDocIdentidad() {
		return tipoDocIdentidad;
	}

	public void setTipoDocIdentidad(String tipoDocIdentidad) {
		this.tipoDocIdentidad = tipoDocIdentidad;
	}

}
