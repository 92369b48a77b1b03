/*
 * Describes one receipt identified by serie and numero, with the dates it was issued, read and
 * voided, and an optional ResponseRechazo with rejection details. Dates are kept as strings
 * exactly as supplied; no parsing or format check happens here.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response;

public class ResponseEstadoComprobante {
	String serie;
	String numero;
	/**
	 * Stored as received text, so comparing two dates here compares strings, not instants.
	 */
	String fechaOtorgado;
	String fechaLeido;
	String fechaAnulado;
	/**
	 * Null when no rejection was attached; toString then prints rechazo=null instead of nested
	 * details.
	 */
	ResponseRechazo rechazo;

	public String getSerie() {
		return serie;
	}

	public void setSerie(String serie) {
		this.serie = serie;
	}

	public String getNumero() {
		return numero;
	}

	public void setNumero(String numero) {
		this.numero = numero;
	}

	public String getFechaOtorgado() {
		return fechaOtorgado;
	}

	public void setFechaOtorgado(String fechaOtorgado) {
		this.fechaOtorgado = fechaOtorgado;
	}

	public String getFechaLeido() {
		return fechaLeido;
	}

	public void setFechaLeido(String fechaLeido) {
		this.fechaLeido = fechaLeido;
	}

	public String getFechaAnulado() {
		return fechaAnulado;
	}

	public void setFechaAnulado(String fechaAnulado) {
		this.fechaAnulado = fechaAnulado;
	}

	public ResponseRechazo getRechazo() {
		return rechazo;
	}

	public void setRechazo(ResponseRechazo rechazo) {
		this.rechazo = rechazo;
	}

	@Override
	public String toString() {
		return "ResponseEstadoComprobante{" +
				"serie='" + serie + '\'' +
				", numero='" + numero + '\'' +
				", fechaOtorgado='" + fechaOtorgado + '\'' +
				", fechaLeido='" + fechaLeido + '\'' +
				", fechaAnulado='" + fechaAnulado + '\'' +
				", rechazo=" + rechazo +
				'}';
	}
}
