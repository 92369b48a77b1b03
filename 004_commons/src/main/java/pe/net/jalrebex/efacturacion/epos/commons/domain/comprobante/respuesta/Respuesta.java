/*
 * Holds a response document made of a header, a list of messages, an additional-information block
 * and a barcode section, each mapped to a fixed JSON key. It also holds start and end delimiters
 * that JSON mapping leaves out. toString renders all six parts in declaration order.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.respuesta;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class Respuesta {
	@JsonIgnore
	private RespuestaDelimitador inicio;

	/**
	 * Written under the key HDOCU. The DMESS, DADDI and DBARCODE fields below follow the same
	 * pattern, so renaming a Java field does not change the JSON it produces.
	 */
	@JsonProperty("HDOCU")
	private RespuestaCabecera cabecera;

	@JsonProperty("DMESS")
	private List<RespuestaMensaje> mensajes;

	@JsonProperty("DADDI")
	private RespuestaInfoAdicional infoAdicional;

	@JsonProperty("DBARCODE")
	private RespuestaCodigoBarras codigoBarras;

	@JsonIgnore
	private RespuestaDelimitador fin;

	public RespuestaDelimitador getInicio() {
		return inicio;
	}

	public void setInicio(RespuestaDelimitador inicio) {
		this.inicio = inicio;
	}

	public RespuestaCabecera getCabecera() {
		return cabecera;
	}

	public void setCabecera(RespuestaCabecera cabecera) {
		this.cabecera = cabecera;
	}

	public List<RespuestaMensaje> getMensajes() {
		return mensajes;
	}

	public void setMensajes(List<RespuestaMensaje> mensajes) {
		this.mensajes = mensajes;
	}

	public RespuestaInfoAdicional getInfoAdicional() {
		return infoAdicional;
	}

	public void setInfoAdicional(RespuestaInfoAdicional infoAdicional) {
		this.infoAdicional = infoAdicional;
	}

	public RespuestaCodigoBarras getCodigoBarras() {
		return codigoBarras;
	}

	public void setCodigoBarras(RespuestaCodigoBarras codigoBarras) {
		this.codigoBarras = codigoBarras;
	}

	public RespuestaDelimitador getFin() {
		return fin;
	}

	public void setFin(RespuestaDelimitador fin) {
		this.fin = fin;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("Respuesta{");
		sb.append("inicio=").append(inicio);
		sb.append(", cabecera=").append(cabecera);
		sb.append(", mensajes=").append(mensajes);
		sb.append(", infoAdicional=").append(infoAdicional);
		sb.append(", codigoBarras=").append(codigoBarras);
		sb.append(", fin=").append(fin);
		sb.append('}');
		return sb.toString();
	}
}
