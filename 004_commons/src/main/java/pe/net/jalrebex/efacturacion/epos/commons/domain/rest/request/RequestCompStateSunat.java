/*
 * Describes one voucher in a response report: its type, series, number, response type code and
 * response timestamp. Every field is required and checked by bean validation. Messages are brace
 * keys resolved from the validation message bundle, and they share the rqConfirmResponseSunat
 * prefix of RequestConfirmResponseSunat, which lists these objects.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.rest.request;

import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.TipoComprobanteValido;

public class RequestCompStateSunat {
	
	@NotNull(message = "{rqConfirmResponseSunat.tipoComprobante.vacio}")
	@TipoComprobanteValido(message = "{rqConfirmResponseSunat.tipoComprobante.propiedad}")
	private String tipoComprobante;
	
	/**
	 * Four characters: the first is F, B, R, P or a digit, then three word characters. So F001
	 * passes, while X001 or F01 fails.
	 */
	@NotNull(message = "{rqConfirmResponseSunat.serie.vacio}")
	@Pattern(regexp = "(F|B|R|P|0|1|2|3|4|5|6|7|8|9)\\w{3}", message = "{rqConfirmResponseSunat.serie.patron}")
	private String serie;
	
	/**
	 * Allows at most eight integer digits and no fraction: 12345678 passes, while 123456789 fails.
	 */
	@NotNull(message = "{rqConfirmResponseSunat.numero.vacio}")
	@Digits(integer = 8, fraction = 0, message = "{rqConfirmResponseSunat.numero.digitos}")
	private Integer numero;
	
	/**
	 * Checked as a number written with one integer digit, so "3" passes and "12" fails.
	 */
	@NotNull(message = "{rqConfirmResponseSunat.codigoTipoRespuesta.vacio}")
	@Digits(integer = 1, fraction = 0, message = "{rqConfirmResponseSunat.codigoTipoRespuesta.digitos}")
	private String codigoTipoRespuesta;
	
	/**
	 * Checks only the shape: four, two and two digits joined by hyphens, then whitespace, then
	 * two-digit hours, minutes and seconds. Whether the value is a real calendar date is not
	 * checked.
	 */
	@NotNull(message = "{rqConfirmResponseSunat.fechaRespuesta.vacio}")
	@Pattern(regexp = "\\d{4}-\\d{2}-\\d{2}\\s+\\d{2}:\\d{2}:\\d{2}", message = "{rqConfirmResponseSunat.fechaRespuesta.patron}")
	private String fechaRespuesta;

	public RequestCompStateSunat() {
		super();
	}

	public String getTipoComprobante() {
		return tipoComprobante;
	}

	public void setTipoComprobante(String tipoComprobante) {
		this.tipoComprobante = tipoComprobante;
	}

	public String getSerie() {
		return serie;
	}

	public void setSerie(String serie) {
		this.serie = serie;
	}

	public Integer getNumero() {
		return numero;
	}

	public void setNumero(Integer numero) {
		this.numero = numero;
	}

	public String getCodigoTipoRespuesta() {
		return codigoTipoRespuesta;
	}

	public void setCodigoTipoRespuesta(String codigoTipoRespuesta) {
		this.codigoTipoRespuesta = codigoTipoRespuesta;
	}
	
	public String getFechaRespuesta() {
		return fechaRespuesta;
	}

	public void setFechaRespuesta(String fechaRespuesta) {
		this.fechaRespuesta = fechaRespuesta;
	}

}
