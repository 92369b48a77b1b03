/*
 * Holds a sales agent's identity document and carries only data; a Bean Validation run reads the
 * annotations and resolves messages from the keys in braces.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21;

import javax.validation.constraints.Size;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.TipoDocumentoIdentidadValido;

public class AgenteDeVenta {

	/**
	 * min = 0 sets no lower bound, so an empty string passes and so does null; only values longer
	 * than 11 characters fail.
	 */
	@Size(min = 0, max = 11, message = "{agenteDeVenta.numeroDocumento.longitud}")
	private String numeroDocumento;

	@TipoDocumentoIdentidadValido(message = "{agenteDeVenta.codigoTipoDocumento.propiedad}")
	private String codigoTipoDocumento;

	public String getNumeroDocumento() {
		return numeroDocumento;
	}

	public void setNumeroDocumento(String numeroDocumento) {
		this.numeroDocumento = numeroDocumento;
	}

	public String getCodigoTipoDocumento() {
		return codigoTipoDocumento;
	}

	public void setCodigoTipoDocumento(String codigoTipoDocumento) {
		this.codigoTipoDocumento = codigoTipoDocumento;
	}

	@Override
	public String toString() {
		return "AgenteDeVenta{" + "numeroDocumento='" + numeroDocumento + '\'' + ", codigoTipoDocumento='"
				+ codigoTipoDocumento + '\'' + '}';
	}
}
