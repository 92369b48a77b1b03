/*
 * Describes one prepayment referenced by a request: the document type and series-number, a
 * description, two amounts, receipt and payment dates, a payment time and a real price. Jackson
 * reads and writes the two dates through the custom date serializer and deserializer. Bean
 * Validation enforces the rules through annotations. Most constraints belong to the default group.
 * The one exception is the @NotNull on montoPrepago, which only applies when the CreditNoteCheck
 * group is validated. toString prints the fields in declaration order, quoting the string ones.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.math.BigDecimal;
import java.util.Date;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.group.CreditNoteCheck;
import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.Decimal;
import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.TipoDocumentoTributarioValido;
import pe.net.jalrebex.efacturacion.epos.commons.utils.CustomDateDeserializer;
import pe.net.jalrebex.efacturacion.epos.commons.utils.CustomDateSerializer;

public class Prepago {

	/**
	 * Both checks run in the default group, so a prepayment always needs a document type, and the
	 * type-code validator decides which values pass.
	 */
	@NotNull(message = "{prepago.tipoDocumento.vacio}")
	@TipoDocumentoTributarioValido(message = "{prepago.tipoDocumento.propiedad}")
	private String codigoTipoDocumento;

	@NotNull(message = "{prepago.serieNumero.vacio}")
	@Size(min = 1, max = 20, message = "{prepago.serieNumero.longitud}")
	private String serieNumero;

	@Size(min = 1, max = 300, message = "{prepago.descripcion.longitud}")
	private String descripcion;

	/**
	 * The presence check only runs for credit notes, while the decimal format check runs in the
	 * default group; an ordinary request may therefore omit this amount.
	 */
	@NotNull(message = "{prepago.montoPrepago.vacio}", groups = {CreditNoteCheck.class})
	@Decimal(precision = 17, scale = 2, message = "{prepago.montoPrepago.decimal}")
	private BigDecimal montoPrepago;

	/**
	 * The value, unlike the amount above, is required in the default group for every kind of
	 * request.
	 */
	@NotNull(message = "{prepago.valorPrepago.vacio}")
	@Decimal(precision = 17, scale = 2, message = "{prepago.valorPrepago.decimal}")
	private BigDecimal valorPrepago;

	/**
	 * Both dates go through the same custom serializer and deserializer, so their JSON text format
	 * is set by those classes and not by Jackson's default.
	 */
	@JsonSerialize(using = CustomDateSerializer.class)
	@JsonDeserialize(using = CustomDateDeserializer.class)
	private Date fechaRecepcion;

	@JsonSerialize(using = CustomDateSerializer.class)
	@JsonDeserialize(using = CustomDateDeserializer.class)
	private Date fechaPago;

	/**
	 * Optional, but when present it must be between 8 and 20 characters long; no format beyond
	 * length is checked.
	 */
	@Size(min = 8, max = 20, message = "{prepago.horaPago.longitud}")
	private String horaPago;

	@Decimal(precision = 14, scale = 2, message = "{prepago.precioReal.decimal}")
	private BigDecimal precioReal;

	public String getCodigoTipoDocumento() {
		return codigoTipoDocumento;
	}

	public void setCodigoTipoDocumento(String codigoTipoDocumento) {
		this.codigoTipoDocumento = codigoTipoDocumento;
	}

	public String getSerieNumero() {
		return serieNumero;
	}

	public void setSerieNumero(String serieNumero) {
		this.serieNumero = serieNumero;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public BigDecimal getMontoPrepago() {
		return montoPrepago;
	}

	public void setMontoPrepago(BigDecimal montoPrepago) {
		this.montoPrepago = montoPrepago;
	}

	public BigDecimal getValorPrepago() {
		return valorPrepago;
	}

	public void setValorPrepago(BigDecimal valorPrepago) {
		this.valorPrepago = valorPrepago;
	}

	public Date getFechaRecepcion() {
		return fechaRecepcion;
	}

	public void setFechaRecepcion(Date fechaRecepcion) {
		this.fechaRecepcion = fechaRecepcion;
	}

	public Date getFechaPago() {
		return fechaPago;
	}

	public void setFechaPago(Date fechaPago) {
		this.fechaPago = fechaPago;
	}

	public String getHoraPago() {
		return horaPago;
	}

	public void setHoraPago(String horaPago) {
		this.horaPago = horaPago;
	}

	public BigDecimal getPrecioReal() {
		return precioReal;
	}

	public void setPrecioReal(BigDecimal precioReal) {
		this.precioReal = precioReal;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("Prepago{");
		sb.append("codigoTipoDocumento='").append(codigoTipoDocumento).append('\'');
		sb.append(", serieNumero='").append(serieNumero).append('\'');
		sb.append(", descripcion='").append(descripcion).append('\'');
		sb.append(", montoPrepago=").append(montoPrepago);
		sb.append(", valorPrepago=").append(valorPrepago);
		sb.append(", fechaRecepcion=").append(fechaRecepcion);
		sb.append(", fechaPago=").append(fechaPago);
		sb.append(", horaPago='").append(horaPago).append('\'');
		sb.append(", precioReal=").append(precioReal);
		sb.append('}');
		return sb.toString();
	}
}
