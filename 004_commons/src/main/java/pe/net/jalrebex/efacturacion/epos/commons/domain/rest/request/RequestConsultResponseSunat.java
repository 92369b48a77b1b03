/*
 * Mirrors RequestConsultResponseState field for field: an eleven-digit document number, a voucher
 * type and a cantidad between 1 and 999. Its messages come from keys under the
 * rqConsultResponseSunat prefix.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.rest.request;

import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.TipoComprobanteValido;

public class RequestConsultResponseSunat {
	
	@NotNull(message = "{rqConsultResponseSunat.numeroDocumento.vacio}")
	@Pattern(regexp = "[0-9]{11}", message = "{rqConsultResponseSunat.numeroDocumento.propiedad}")
	String numeroDocumento;
	
	@NotNull(message = "{rqConsultResponseSunat.tipoComprobante.vacio}")
	@TipoComprobanteValido(message = "{rqConsultResponseSunat.tipoComprobante.propiedad}")
	String tipoComprobante;
	
	/**
	 * The bounds are inclusive: 1 and 999 pass, while 0, 1000 and negative numbers fail.
	 */
	@NotNull(message = "{rqConsultResponseSunat.cantidad.vacio}")
	@Min(value = 1, message = "{rqConsultResponseSunat.cantidad.min}")
	@Max(value = 999, message = "{rqConsultResponseSunat.cantidad.max}")
	Integer cantidad;

	public RequestConsultResponseSunat() {
	}

	public String getNumeroDocumento() {
		return numeroDocumento;
	}

	public void setNumeroDocumento(String numeroDocumento) {
		this.numeroDocumento = numeroDocumento;
	}

	public String getTipoComprobante() {
		return tipoComprobante;
	}

	public void setTipoComprobante(String tipoComprobante) {
		this.tipoComprobante = tipoComprobante;
	}

	/**
	 * Returns the Integer as it is, so a missing value comes back as null. The int getter of
	 * RequestConsultResponseState throws in that case instead.
	 */
	public Integer getCantidad() {
		return cantidad;
	}

	public void setCantidad(Integer cantidad) {
		this.cantidad = cantidad;
	}

	@Override
	public String toString() {
		return "RequestConsultResponseSunat{" +
				"numeroDocumento='" + numeroDocumento + '\'' +
				", tipoComprobante='" + tipoComprobante + '\'' +
				", cantidad=" + cantidad +
				'}';
	}
}
