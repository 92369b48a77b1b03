/*
 * Holds a response made of one header document and a list of messages, written to JSON under HDOCU
 * and DMESS. It also holds start and end Delimitador markers that exist only on the Java side.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.perception.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion.Delimitador;

public class ArchivoPercepcionResponse implements Serializable {
	@JsonIgnore
	private Delimitador inicio;

	@JsonProperty("HDOCU")
	private DocumentoPercepcionResponse cabecera;

	@JsonProperty("DMESS")
	private List<MensajePercepcionResponse> respuestas;

	@JsonIgnore
	private Delimitador fin;

	public Delimitador getInicio() {
		return inicio;
	}

	public void setInicio(Delimitador inicio) {
		this.inicio = inicio;
	}

	public DocumentoPercepcionResponse getCabecera() {
		return cabecera;
	}

	public void setCabecera(DocumentoPercepcionResponse cabecera) {
		this.cabecera = cabecera;
	}

	public List<MensajePercepcionResponse> getRespuestas() {
		return respuestas;
	}

	public void setRespuestas(List<MensajePercepcionResponse> respuestas) {
		this.respuestas = respuestas;
	}

	public Delimitador getFin() {
		return fin;
	}

	public void setFin(Delimitador fin) {
		this.fin = fin;
	}

	/**
	 * The output starts with "Respuesta{" and labels the respuestas list as "mensajes". This
	 * matches the text the Respuesta class produces, not this class's field names.
	 */
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("Respuesta{");
		sb.append("inicio=").append(inicio);
		sb.append(", cabecera=").append(cabecera);
		sb.append(", mensajes=").append(respuestas);
		sb.append(", fin=").append(fin);
		sb.append('}');
		return sb.toString();
	}
}
