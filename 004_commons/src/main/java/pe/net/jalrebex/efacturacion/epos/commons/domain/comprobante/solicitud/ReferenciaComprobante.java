/*
 * Identifies a document that a request refers to, by document code, series, number and issue date.
 * Its presence checks and pattern checks are limited to the DebitNoteCheck and CreditNoteCheck
 * groups. The length of the code and the date format are checked in the default group.
 * esComprobanteFisico tells a series made only of digits apart from other series. getId joins
 * series and number into one key, or throws if either is missing.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud;

import com.google.common.base.Strings;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.group.CreditNoteCheck;
import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.group.DebitNoteCheck;
import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.FormatoFechaValido;

public class ReferenciaComprobante {

	/**
	 * The code must be present only for debit and credit notes, but when given it must be exactly
	 * 2 characters in every validation.
	 */
	@NotNull(message = "{referenciaComprobante.codigoComprobante.vacio}", groups = {
			DebitNoteCheck.class, CreditNoteCheck.class })
	@Size(min = 2, max = 2, message = "{referenciaComprobante.codigoComprobante.longitud}")
	private String codigoComprobante;

	/**
	 * Accepts either 3 to 20 word characters, or a single "-" used as a placeholder.
	 */
	@NotNull(message = "{referenciaComprobante.serie.vacio}", groups = {
			DebitNoteCheck.class, CreditNoteCheck.class })
	@Pattern(regexp = "(\\w{3,20})|-", message = "{referenciaComprobante.serie.patron}",
			groups = { DebitNoteCheck.class, CreditNoteCheck.class })
	private String serie;

	@NotNull(message = "{referenciaComprobante.numero.vacio}", groups = {
			DebitNoteCheck.class, CreditNoteCheck.class })
	@Pattern(regexp = "\\w{1,20}", message = "{referenciaComprobante.numero.digitos}",
			groups = { DebitNoteCheck.class, CreditNoteCheck.class })
	private String numero;

	/**
	 * Kept as a string; the date format is enforced by a custom constraint, not by parsing.
	 */
	@FormatoFechaValido(message = "{referenciaComprobante.fechaEmision.patron}")
	private String fechaEmision;

	public String getCodigoComprobante() {
		return codigoComprobante;
	}

	public void setCodigoComprobante(String codigoComprobante) {
		this.codigoComprobante = codigoComprobante;
	}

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

	public String getFechaEmision() {
		return fechaEmision;
	}

	public void setFechaEmision(String fechaEmision) {
		this.fechaEmision = fechaEmision;
	}

	/**
	 * Determina de acuerdo a la serie si el comprobante es electrónico o físico.
	 *
	 * @return boolean
	 */
	public boolean esComprobanteFisico() {
		// The whole series must be 3 or 4 digits. For example, "0001" gives true and "F001" gives
		// false. A null series throws NullPointerException, so the series must be set before
		// calling.
		return getSerie().matches("(\\d{3,4})");
	}

	/**
	 * Devuelve el identificador completo del comprobante: serie + guion + correlativo,
	 * ejm: E001-10. Lanza IllegalStateException si falta la serie o el correlativo.
	 *
	 * @return String
	 */
	public String getId() {
		// Only the series is checked for being empty; numero is only checked for null. So serie
		// "F001" with numero "" returns "F001-".
		if (!Strings.isNullOrEmpty(serie) && numero != null) {
			return serie + "-" + numero;
		} else {
			throw new IllegalStateException(
					"No se encuetran configurados los valores SERIE y NUMERO");
		}
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("ReferenciaComprobante{");
		sb.append("codigoComprobante='").append(codigoComprobante).append('\'');
		sb.append(", serie='").append(serie).append('\'');
		sb.append(", numero=").append(numero);
		sb.append(", fechaEmision=").append(fechaEmision);
		sb.append('}');
		return sb.toString();
	}
}
