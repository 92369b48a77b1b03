/*
 * Holds the details of a rejection attached to a ResponseEstadoComprobante: when it happened, a
 * type code, the type text and a message. All four are plain strings with package access and no
 * validation.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response;

public class ResponseRechazo {
	String fechaRechazo;
	/**
	 * The code and its text are separate fields; setting one does not update the other.
	 */
	String codigoTipoRechazo;
	String tipoRechazo;
	String mensajeRechazo;

	public String getFechaRechazo() {
		return fechaRechazo;
	}

	public void setFechaRechazo(String fechaRechazo) {
		this.fechaRechazo = fechaRechazo;
	}

	public String getCodigoTipoRechazo() {
		return codigoTipoRechazo;
	}

	public void setCodigoTipoRechazo(String codigoTipoRechazo) {
		this.codigoTipoRechazo = codigoTipoRechazo;
	}

	public String getTipoRechazo() {
		return tipoRechazo;
	}

	public void setTipoRechazo(String tipoRechazo) {
		this.tipoRechazo = tipoRechazo;
	}

	public String getMensajeRechazo() {
		return mensajeRechazo;
	}

	public void setMensajeRechazo(String mensajeRechazo) {
		this.mensajeRechazo = mensajeRechazo;
	}

	@Override
	public String toString() {
		return "ResponseRechazo{" +
				"fechaRechazo='" + fechaRechazo + '\'' +
				", codigoTipoRechazo='" + codigoTipoRechazo + '\'' +
				", tipoRechazo='" + tipoRechazo + '\'' +
				", mensajeRechazo='" + mensajeRechazo + '\'' +
				'}';
	}
}
