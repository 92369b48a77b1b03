/*
 * Carries the outcome of confirming receipt states: a numeric result code, a message, and the
 * receipts that failed, held as ResponseComprobantesFailsState entries. The fields have package
 * access, so classes in this package can read or write them without the accessors. toString prints
 * the list through each element's own toString.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response;

import java.util.List;

public class ResponseConfirmEstadoComprobante {
	Integer codigoRespuesta;
	String mensajeRespuesta;
	/**
	 * Left null until set; toString then prints null for it.
	 */
	List<ResponseComprobantesFailsState> lstCompronbantesFallados;

	public Integer getCodigoRespuesta() {
		return codigoRespuesta;
	}

	public void setCodigoRespuesta(Integer codigoRespuesta) {
		this.codigoRespuesta = codigoRespuesta;
	}

	public String getMensajeRespuesta() {
		return mensajeRespuesta;
	}

	public void setMensajeRespuesta(String mensajeRespuesta) {
		this.mensajeRespuesta = mensajeRespuesta;
	}

	public List<ResponseComprobantesFailsState> getLstCompronbantesFallados() {
		return lstCompronbantesFallados;
	}

	public void setLstCompronbantesFallados(List<ResponseComprobantesFailsState> lstCompronbantesFallados) {
		this.lstCompronbantesFallados = lstCompronbantesFallados;
	}

	@Override
	public String toString() {
		return "ResponseConfirmEstadoComprobante{" +
				"codigoRespuesta=" + codigoRespuesta +
				", mensajeRespuesta='" + mensajeRespuesta + '\'' +
				", lstCompronbantesFallados=" + lstCompronbantesFallados +
				'}';
	}
}
