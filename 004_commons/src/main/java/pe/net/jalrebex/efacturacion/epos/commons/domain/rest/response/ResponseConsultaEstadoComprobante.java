/*
 * Wraps the result of a receipt-state query: a code, a message, a count and the list of
 * ResponseEstadoComprobante entries found. Nothing ties cantidadRespuesta to the list size, so
 * whoever fills the object must keep them in step.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response;

import java.util.List;

public class ResponseConsultaEstadoComprobante {
	Integer codigoRespuesta;
	String mensajeRespuesta;
	/**
	 * Set separately from lstComprobantes, so a count of 3 with a list of 2 entries is accepted as
	 * is.
	 */
	Integer cantidadRespuesta;
	List<ResponseEstadoComprobante> lstComprobantes;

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

	public Integer getCantidadRespuesta() {
		return cantidadRespuesta;
	}

	public void setCantidadRespuesta(Integer cantidadRespuesta) {
		this.cantidadRespuesta = cantidadRespuesta;
	}

	public List<ResponseEstadoComprobante> getLstComprobantes() {
		return lstComprobantes;
	}

	public void setLstComprobantes(List<ResponseEstadoComprobante> lstComprobantes) {
		this.lstComprobantes = lstComprobantes;
	}

	@Override
	public String toString() {
		// Prints each list entry through ResponseEstadoComprobante.toString, which in turn prints
		// its rechazo.
		return "ResponseConsultaEstadoComprobante{" +
				"codigoRespuesta=" + codigoRespuesta +
				", mensajeRespuesta='" + mensajeRespuesta + '\'' +
				", cantidadRespuesta=" + cantidadRespuesta +
				", lstComprobantes=" + lstComprobantes +
				'}';
	}
}
