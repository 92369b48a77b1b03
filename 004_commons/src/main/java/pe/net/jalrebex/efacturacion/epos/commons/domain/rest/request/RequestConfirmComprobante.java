/*
 * Holds one voucher in a state confirmation. Type, series and number identify it, and the four
 * one-character flags otorgado, leido, anulado and rechazado report its state. Bean validation
 * checks each field with bundle keys under the rqConfirmResponseState prefix.
 * RequestConfirmResponseState uses the same prefix for the list that holds these objects. toString
 * prints every field.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.rest.request;

import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.TipoComprobanteValido;

public class RequestConfirmComprobante {
	
	@NotNull(message = "{rqConfirmResponseState.tipoComprobante.vacio}")
	@TipoComprobanteValido(message = "{rqConfirmResponseState.tipoComprobante.propiedad}")
	private String tipoComprobante;
	
	/**
	 * Same series rule as in RequestCompStateSunat: the first of four characters is F, B, R, P or
	 * a digit. Because \w also admits an underscore, the remaining three may include one.
	 */
	@NotNull(message = "{rqConfirmResponseState.serie.vacio}")
	@Pattern(regexp = "(F|B|R|P|0|1|2|3|4|5|6|7|8|9)\\w{3}", message = "{rqConfirmResponseState.serie.patron}")
	private String serie;
	
	/**
	 * Allows up to eight digits, so 99999999 is the largest positive value accepted.
	 */
	@NotNull(message = "{rqConfirmResponseState.numero.vacio}")
	@Digits(integer = 8, fraction = 0, message = "{rqConfirmResponseState.numero.digitos}")
	private Integer numero;
	
	/**
	 * Exactly one character, 0 or 1, so "2" or "01" fails. The other three flags follow the same
	 * rule.
	 */
	@NotNull(message = "{rqConfirmResponseState.otorgado.vacio}")
	@Pattern(regexp = "[0-1]{1}", message = "{rqConfirmResponseState.otorgado.patron}")
	private String otorgado;
	
	@NotNull(message = "{rqConfirmResponseState.leido.vacio}")
	@Pattern(regexp = "[0-1]{1}", message = "{rqConfirmResponseState.leido.patron}")
	private String leido;
	
	@NotNull(message = "{rqConfirmResponseState.anulado.vacio}")
	@Pattern(regexp = "[0-1]{1}", message = "{rqConfirmResponseState.anulado.patron}")
	private String anulado;
	
	@NotNull(message = "{rqConfirmResponseState.rechazado.vacio}")
	@Pattern(regexp = "[0-1]{1}", message = "{rqConfirmResponseState.rechazado.patron}")
	private String rechazado;

	public RequestConfirmComprobante() {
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

	public String getOtorgado() {
		return otorgado;
	}

	public void setOtorgado(String otorgado) {
		this.otorgado = otorgado;
	}

	public String getLeido() {
		return leido;
	}

	public void setLeido(String leido) {
		this.leido = leido;
	}

	public String getAnulado() {
		return anulado;
	}

	public void setAnulado(String anulado) {
		this.anulado = anulado;
	}

	public String getRechazado() {
		return rechazado;
	}

	public void setRechazado(String rechazado) {
		this.rechazado = rechazado;
	}

	@Override
	public String toString() {
		// Builds the text by concatenation. Null fields appear as the word null, and string fields
		// are wrapped in single quotes while numero is not.
		return "RequestConfirmComprobante{" +
				"tipoComprobante='" + tipoComprobante + '\'' +
				", serie='" + serie + '\'' +
				", numero=" + numero +
				", otorgado='" + otorgado + '\'' +
				", leido='" + leido + '\'' +
				", anulado='" + anulado + '\'' +
				", rechazado='" + rechazado + '\'' +
				'}';
	}
}
