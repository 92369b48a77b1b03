/*
 * Holds the reply to a QR lookup: a result code, a message and the barcode image, all as plain
 * strings with package access and no checks.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response;

public class ResponseConsultQRDto {
	/**
	 * Unlike the sibling response classes, the code here is a String, so callers compare text
	 * rather than an Integer.
	 */
	String codigoRespuesta;
	String mensajeRespuesta;
	String imagenCodigoBarras;

	public String getCodigoRespuesta() {
		return codigoRespuesta;
	}

	public void setCodigoRespuesta(String codigoRespuesta) {
		this.codigoRespuesta = codigoRespuesta;
	}

	public String getMensajeRespuesta() {
		return mensajeRespuesta;
	}

	public void setMensajeRespuesta(String mensajeRespuesta) {
		this.mensajeRespuesta = mensajeRespuesta;
	}

	public String getImagenCodigoBarras() {
		return imagenCodigoBarras;
	}

	public void setImagenCodigoBarras(String imagenCodigoBarra) {
		imagenCodigoBarras = imagenCodigoBarra;
	}

	@Override
	public String toString() {
		return "ResponseConsultQRDto{" +
				"codigoRespuesta='" + codigoRespuesta + '\'' +
				", mensajeRespuesta='" + mensajeRespuesta + '\'' +
				", imagenCodigoBarras='" + imagenCodigoBarras + '\'' +
				'}';
	}
}
