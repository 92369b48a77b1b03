/*
 * Describes one payment entry of an invoice request as a mutable bean that Bean Validation checks
 * after its setters are filled. Only item, codigo, monto and codigoMoneda carry @NotNull. The
 * bank, cheque, due-date and note fields may be left null, and the length-checked ones then pass.
 * fechaVencimiento is the one field with custom Jackson handling, so its JSON text form is set by
 * CustomDateSerializer and CustomDateDeserializer rather than Jackson's default Date handling.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.math.BigDecimal;
import java.util.Date;

import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.Decimal;
import pe.net.jalrebex.efacturacion.epos.commons.utils.CustomDateDeserializer;
import pe.net.jalrebex.efacturacion.epos.commons.utils.CustomDateSerializer;

public class MedioPago {

	/**
	 * Two digits at most: 99 passes and 100 fails, while codigo below allows three.
	 */
	@NotNull(message = "{mediopago.item.vacio}")
	@Digits(integer = 2, fraction = 0, message = "{mediopago.item.digitos}")
	private Integer item;

	@NotNull(message = "{mediopago.codigo.vacio}")
	@Digits(integer = 3, fraction = 0, message = "{mediopago.codigo.digitos}")
	private Integer codigo;

	/**
	 * Optional. When given it must be 1 to 100 characters, the same limit used by the other text
	 * fields here.
	 */
	@Size(min = 1, max = 100, message = "{mediopago.notaInstruccion.longitud}")
	private String notaInstruccion;

	@NotNull(message = "{mediopago.monto.vacio}")
	@Decimal(precision = 14, scale = 2, message = "{mediopago.monto.decimal}")
	private BigDecimal monto;

	@NotNull(message = "{mediopago.codigoMoneda.vacio}")
	private String codigoMoneda;

	/**
	 * Optional whole number of up to five digits, so 99999 passes and 100000 is rejected.
	 */
	@Digits(integer = 5, fraction = 0, message = "{mediopago.diasVencimiento.digitos}")
	private Integer diasVencimiento;

	/**
	 * No validation constraint applies, and nothing here ties this date to diasVencimiento; a
	 * request may send both, either one, or neither.
	 */
	@JsonSerialize(using = CustomDateSerializer.class)
	@JsonDeserialize(using = CustomDateDeserializer.class)
	private Date fechaVencimiento;

	@Size(min = 1, max = 100, message = "{mediopago.nota.longitud}")
	private String nota;

	@Size(min = 1, max = 100, message = "{mediopago.codigoBanco.longitud}")
	private String codigoBanco;

	@Size(min = 1, max = 100, message = "{mediopago.numeroCheque.longitud}")
	private String numeroCheque;

	@Size(min = 1, max = 100, message = "{mediopago.nombreBanco.longitud}")
	private String nombreBanco;

	public Integer getItem() {
		return item;
	}

	public void setItem(Integer item) {
		this.item = item;
	}

	public Integer getCodigo() {
		return codigo;
	}

	public void setCodigo(Integer codigo) {
		this.codigo = codigo;
	}

	public String getNotaInstruccion() {
		return notaInstruccion;
	}

	public void setNotaInstruccion(String notaInstruccion) {
		this.notaInstruccion = notaInstruccion;
	}

	public BigDecimal getMonto() {
		return monto;
	}

	public void setMonto(BigDecimal monto) {
		this.monto = monto;
	}

	public String getCodigoMoneda() {
		return codigoMoneda;
	}

	public void setCodigoMoneda(String codigoMoneda) {
		this.codigoMoneda = codigoMoneda;
	}

	public Integer getDiasVencimiento() {
		return diasVencimiento;
	}

	public void setDiasVencimiento(Integer diasVencimiento) {
		this.diasVencimiento = diasVencimiento;
	}

	public Date getFechaVencimiento() {
		return fechaVencimiento;
	}

	public void setFechaVencimiento(Date fechaVencimiento) {
		this.fechaVencimiento = fechaVencimiento;
	}

	public String getNota() {
		return nota;
	}

	public void setNota(String nota) {
		this.nota = nota;
	}

	public String getCodigoBanco() {
		return codigoBanco;
	}

	public void setCodigoBanco(String codigoBanco) {
		this.codigoBanco = codigoBanco;
	}

	public String getNumeroCheque() {
		return numeroCheque;
	}

	public void setNumeroCheque(String numeroCheque) {
		this.numeroCheque = numeroCheque;
	}

	public String getNombreBanco() {
		return nombreBanco;
	}

	public void setNombreBanco(String nombreBanco) {
		this.nombreBanco = nombreBanco;
	}

	@Override
	public String toString() {
		// Numbers and the Date are appended bare through their own toString, and Strings in single
		// quotes; nulls appear as null.
		final StringBuilder sb = new StringBuilder("MedioPago{");
		sb.append("item=").append(item);
		sb.append(", codigo=").append(codigo);
		sb.append(", notaInstruccion='").append(notaInstruccion).append('\'');
		sb.append(", monto=").append(monto);
		sb.append(", codigoMoneda='").append(codigoMoneda).append('\'');
		sb.append(", diasVencimiento=").append(diasVencimiento);
		sb.append(", fechaVencimiento=").append(fechaVencimiento);
		sb.append(", nota='").append(nota).append('\'');
		sb.append(", codigoBanco='").append(codigoBanco).append('\'');
		sb.append(", numeroCheque='").append(numeroCheque).append('\'');
		sb.append(", nombreBanco='").append(nombreBanco).append('\'');
		sb.append('}');
		return sb.toString();
	}

}
