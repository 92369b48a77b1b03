/*
 * Carries one response message as a code and its description. Both are plain strings with no
 * validation constraints.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.perception.response;

import java.io.Serializable;

public class MensajePercepcionResponse implements Serializable {
	private String codigoMensaje;
	private String descripcionCodigoMensaje;

	public String getCodigoMensaje() {
		return codigoMensaje;
	}

	public void setCodigoMensaje(String codigoMensaje) {
		this.codigoMensaje = codigoMensaje;
	}

	public String getDescripcionCodigoMensaje() {
		return descripcionCodigoMensaje;
	}

	public void setDescripcionCodigoMensaje(String descripcionCodigoMensaje) {
		this.descripcionCodigoMensaje = descripcionCodigoMensaje;
	}
}
