/*
 * Describes one payment method of a request: a line number, a three-digit method code, an amount
 * and currency, and optional due-date, bank, cheque and authorization details. Validation
 * annotations declare each rule, and a validator applies them only when run on the object, so
 * setters accept anything. The due date is written to and read from JSON by custom Jackson
 * serializer classes. toString prints every field on one line.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.math.BigDecimal;
import java.util.Date;

import javax.validation.constraints.Digits;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.Decimal;
import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.TipoDeMonedaValido;
import pe.net.jalrebex.efacturacion.epos.commons.utils.CustomDateDeserializer;
import pe.net.jalrebex.efacturacion.epos.commons.utils.CustomDateSerializer;

public class MedioPago {
    /**
     * Required, with at most two integer digits and no fraction, so 12 passes while 100 or 1.5
     * fails.
     */
    @NotNull(message = "{mediopago.item.vacio}")
    @Digits(integer = 2, fraction = 0, message = "{mediopago.item.digitos}")
    private Integer item;

    @NotNull(message = "{mediopago.codigo.vacio}")
    @Pattern(regexp = "[0-9]{3}", message = "{mediopago.codigo.propiedad}")
    private String codigoMedioPago;

    /**
     * Optional, but when present it must be 1 to 100 characters, so the empty string fails.
     */
    @Size(min = 1, max = 100, message = "{mediopago.notaInstruccion.longitud}")
    private String notaInstruccion;

    /**
     * Required amount with the 14/2 decimal shape.
     */
    @NotNull(message = "{mediopago.monto.vacio}")
    @Decimal(precision = 14, scale = 2, message = "{mediopago.monto.decimal}")
    private BigDecimal monto;

    /**
     * Required; accepted currency codes come from the TipoDeMonedaValido validator.
     */
    @NotNull(message = "{mediopago.codigoMoneda.vacio}")
    @TipoDeMonedaValido(message = "{mediopago.codigoMoneda.propiedad}")
    private String codigoMoneda;

    @Min(value = 0, message = "{mediopago.diasVencimiento.propiedad}")
    @Digits(integer = 5, fraction = 0, message = "{mediopago.diasVencimiento.digitos}")
    private Integer diasVencimiento;

    /**
     * Has no validation constraint; its JSON form is produced and parsed by CustomDateSerializer
     * and CustomDateDeserializer instead of Jackson's default Date handling.
     */
    @JsonSerialize(using = CustomDateSerializer.class)
    @JsonDeserialize(using = CustomDateDeserializer.class)
    private Date fechaVencimiento;

    /**
     * Like the bank and cheque fields below, optional but never empty: null passes, while "" fails
     * the minimum of 1.
     */
    @Size(min = 1, max = 100, message = "{mediopago.nota.longitud}")
    private String nota;

    @Size(min = 1, max = 100, message = "{mediopago.codigoBanco.longitud}")
    private String codigoBanco;

    @Size(min = 1, max = 100, message = "{mediopago.numeroCheque.longitud}")
    private String numeroCheque;

    @Size(min = 1, max = 100, message = "{mediopago.nombreBanco.longitud}")
    private String nombreBanco;

    /**
     * Optional like the other text fields but capped at 30 characters instead of 100.
     */
    @Size(min = 1, max = 30, message = "{mediopago.numeroAutorizacion.longitud}")
    private String numeroAutorizacion;

    /**
     * Accessors only read and write their field, with no conversion or checks.
     */
    public Integer getItem() {
        return item;
    }

    public void setItem(Integer item) {
        this.item = item;
    }

    public String getCodigoMedioPago() {
        return codigoMedioPago;
    }

    public void setCodigoMedioPago(String codigoMedioPago) {
        this.codigoMedioPago = codigoMedioPago;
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

    public String getNumeroAutorizacion() {
        return numeroAutorizacion;
    }

    public void setNumeroAutorizacion(String numeroAutorizacion) {
        this.numeroAutorizacion = numeroAutorizacion;
    }

    @Override
	public String toString() {
		// Prints all fields in declaration order; most text fields are wrapped in single quotes,
		// codigoMedioPago is not, and nulls print as the text null.
		final StringBuilder sb = new StringBuilder("MedioPago{");
		sb.append("item=").append(item);
		sb.append(", codigoMedioPago=").append(codigoMedioPago);
		sb.append(", notaInstruccion='").append(notaInstruccion).append('\'');
		sb.append(", monto=").append(monto);
		sb.append(", codigoMoneda='").append(codigoMoneda).append('\'');
		sb.append(", diasVencimiento=").append(diasVencimiento);
		sb.append(", fechaVencimiento=").append(fechaVencimiento);
		sb.append(", nota='").append(nota).append('\'');
		sb.append(", codigoBanco='").append(codigoBanco).append('\'');
		sb.append(", numeroCheque='").append(numeroCheque).append('\'');
		sb.append(", nombreBanco='").append(nombreBanco).append('\'');
		sb.append(", numeroAutorizacion='").append(numeroAutorizacion).append('\'');
		sb.append('}');
		return sb.toString();
	}
}
