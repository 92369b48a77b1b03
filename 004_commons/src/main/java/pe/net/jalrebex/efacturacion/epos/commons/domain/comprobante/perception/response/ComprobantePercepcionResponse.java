/*
 * Pairs one response document with one message.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.perception.response;

import java.io.Serializable;

public class ComprobantePercepcionResponse implements Serializable {
	private DocumentoPercepcionResponse documento;
	private MensajePercepcionResponse mensaje;

	/**
	 * Creates an empty document up front, so getDocumento returns a non-null object until
	 * setDocumento replaces it. mensaje stays null until it is set.
	 */
	public ComprobantePercepcionResponse() {
		this.documento = new DocumentoPercepcionResponse();
	}

	public DocumentoPercepcionResponse getDocumento() {
		return documento;
	}

	public void setDocumento(DocumentoPercepcionResponse documento) {
		this.documento = documento;
	}

	public MensajePercepcionResponse getMensaje() {
		return mensaje;
	}

	public void setMensaje(MensajePercepcionResponse mensaje) {
		this.mensaje = mensaje;
	}
}
