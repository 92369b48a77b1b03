/*
 * Carries an optional secondary email under JSON key HMSEC; no constraint bounds its value or its
 * length.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.guiaremision;

import com.fasterxml.jackson.annotation.JsonProperty;

import javax.validation.Valid;

public class CorreoSecundario {
	@JsonProperty("HMSEC")
	@Valid
	private String correo;

	public String getCorreo() {
		return correo;
	}

	public void setCorreo(String correo) {
		this.correo = correo;
	}
}
