/*
 * Models the header of a JSON request: voucher type, series and number, currency, issue date and
 * time, plus optional internal, template, payment, order and logo fields. Jackson fills it and
 * uses custom date serializers for the two Date fields. Bean Validation then checks the
 * annotations: required fields carry NotNull, while optional strings carry only Size or Pattern,
 * which accept null. getIdentificador joins series and number into one key and needs both to be
 * set first.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.base.Strings;

import java.util.Date;

import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.TipoComprobanteValido;
import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.TipoDeMonedaValido;
import pe.net.jalrebex.efacturacion.epos.commons.utils.CustomDateDeserializer;
import pe.net.jalrebex.efacturacion.epos.commons.utils.CustomDateSerializer;

/**
 * Bean que contiene la cabecera del archivo JSON
 */
public class Cabecera {

	@NotNull(message = "{cabecera.tipoComprobante.vacio}")
	@TipoComprobanteValido(message = "{cabecera.tipoComprobante.propiedad}")
	private String tipoComprobante;

	/**
	 * The whole value must match: first character F, B or a digit, then exactly three word
	 * characters (letters, digits or underscore), four characters in all. For example "F001" and
	 * "0123" pass, while "X001" and "F0001" fail.
	 */
	@NotNull(message = "{cabecera.serie.vacio}")
	@Pattern(regexp = "(F|B|0|1|2|3|4|5|6|7|8|9)\\w{3}", message = "{cabecera.serie.patron}")
	private String serie;

	/**
	 * Digits with fraction 0 allows at most eight integer digits, so 12345678 passes and 123456789
	 * fails.
	 */
	@NotNull(message = "{cabecera.numero.vacio}")
	@Digits(integer = 8, fraction = 0, message = "{cabecera.numero.digitos}")
	private Integer numero;

	@NotNull(message = "{cabecera.codigoMoneda.vacio}")
	@TipoDeMonedaValido(message = "{cabecera.codigoMoneda.propiedad}")
	private String codigoMoneda;

	/**
	 * fechaEmision and horaEmision both use the same CustomDateSerializer and
	 * CustomDateDeserializer pair, so both are written and read in whatever single format that
	 * pair uses.
	 */
	@JsonSerialize(using = CustomDateSerializer.class)
	@JsonDeserialize(using = CustomDateDeserializer.class)
	@NotNull(message = "{cabecera.fechaEmision.vacio}")
	private Date fechaEmision;

	@NotNull(message = "{cabecera.idComprobanteInterno.vacio}")
	@Digits(integer = 9, fraction = 0, message = "{cabecera.idComprobanteInterno.digitos}")
	private Integer identificadorInternoComprobante;

	/**
	 * Optional: Size ignores null, but an empty string fails the minimum of 1. ordenCompra below
	 * follows the same rule with a limit of 50.
	 */
	@Size(min = 1, max = 20, message = "{cabecera.numComprobanteInterno.longitud}")
	private String numeroInternoComprobante;

	/**
	 * Equal Size bounds mean exactly three characters when present. logo follows the same rule,
	 * and numeroPedido requires exactly fifteen.
	 */
	@Size(min = 3, max = 3, message = "{cabecera.tipoPlantilla.longitud}")
	private String tipoPlantilla;

	/**
	 * Pattern must match the whole value, so only "0" or "1" pass, and null passes too. "01" and
	 * "" fail.
	 */
	@Pattern(regexp = "0|1", message = "{cabecera.tipoPago.valores}")
	private String tipoPago;

	@Size(min = 1, max = 50, message = "{cabecera.ordenCompra.longitud}")
	private String ordenCompra;

	@Size(min = 3, max = 3, message = "{cabecera.logo.longitud}")
	private String logo;

	@Size(min = 15, max = 15, message = "{cabecera.numeroPedido.longitud}")
	private String numeroPedido;

	@JsonSerialize(using = CustomDateSerializer.class)
	@JsonDeserialize(using = CustomDateDeserializer.class)
	@NotNull(message = "{cabecera.horaEmision.vacio}")
	private Date horaEmision;

	public String getTipoComprobante() {
		return tipoComprobante;
	}

	public void setTipoComprobante(final String tipoComprobante) {
		this.tipoComprobante = tipoComprobante;
	}

	public String getSerie() {
		return serie;
	}

	public void setSerie(final String serie) {
		this.serie = serie;
	}

	public Integer getNumero() {
		return numero;
	}

	public void setNumero(final Integer numero) {
		this.numero = numero;
	}

	public String getCodigoMoneda() {
		return codigoMoneda;
	}

	public void setCodigoMoneda(final String codigoMoneda) {
		this.codigoMoneda = codigoMoneda;
	}

	public Date getFechaEmision() {
		return fechaEmision;
	}

	public void setFechaEmision(Date fechaEmision) {
		this.fechaEmision = fechaEmision;
	}

	public Integer getIdentificadorInternoComprobante() {
		return identificadorInternoComprobante;
	}

	public void setIdentificadorInternoComprobante(Integer identificadorInternoComprobante) {
		this.identificadorInternoComprobante = identificadorInternoComprobante;
	}

	public String getNumeroInternoComprobante() {
		return numeroInternoComprobante;
	}

	public void setNumeroInternoComprobante(String numeroInternoComprobante) {
		this.numeroInternoComprobante = numeroInternoComprobante;
	}

	public String getTipoPlantilla() {
		return tipoPlantilla;
	}

	public void setTipoPlantilla(String tipoPlantilla) {
		this.tipoPlantilla = tipoPlantilla;
	}

	public String getTipoPago() {
		return tipoPago;
	}

	public void setTipoPago(String tipoPago) {
		this.tipoPago = tipoPago;
	}

	public String getOrdenCompra() {
		return ordenCompra;
	}

	public void setOrdenCompra(String ordenCompra) {
		this.ordenCompra = ordenCompra;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public String getNumeroPedido() {
		return numeroPedido;
	}

	public void setNumeroPedido(String numeroPedido) {
		this.numeroPedido = numeroPedido;
	}

	public Date getHoraEmision() {
		return horaEmision;
	}

	public void setHoraEmision(Date horaEmision) {
		this.horaEmision = horaEmision;
	}

	/**
	 * Joins series and number with a hyphen; for example, serie "F001" and numero 123 give
	 * "F001-123", with no zero padding on the number. It throws IllegalStateException when serie
	 * is null or empty or numero is null, so call it only after both are set. As a public getter,
	 * a Jackson mapper with default getter detection would also write it as "identificador" and
	 * fail on such a header.
	 */
	public String getIdentificador() {
		if (Strings.isNullOrEmpty(serie) || numero == null) {
			throw new IllegalStateException("No se encuetran configurados los valores SERIE y NUMERO");
		}

		return serie + "-" + numero;
	}

	@Override
	public String toString() {
		final StringBuffer sb = new StringBuffer("Cabecera{");
		sb.append("tipoComprobante='").append(tipoComprobante).append('\'');
		sb.append(", serie='").append(serie).append('\'');
		sb.append(", numero=").append(numero);
		sb.append(", codigoMoneda='").append(codigoMoneda).append('\'');
		sb.append(", fechaEmision=").append(fechaEmision);
		sb.append(", identificadorInternoComprobante=").append(identificadorInternoComprobante);
		sb.append(", numeroInternoComprobante='").append(numeroInternoComprobante).append('\'');
		sb.append(", tipoPlantilla='").append(tipoPlantilla).append('\'');
		sb.append(", tipoPago='").append(tipoPago).append('\'');
		sb.append(", ordenCompra='").append(ordenCompra).append('\'');
		sb.append(", logo='").append(logo).append('\'');
		sb.append(", numeroPedido='").append(numeroPedido).append('\'');
		sb.append(", horaEmision='").append(horaEmision).append('\'');
		sb.append('}');
		return sb.toString();
	}

}
