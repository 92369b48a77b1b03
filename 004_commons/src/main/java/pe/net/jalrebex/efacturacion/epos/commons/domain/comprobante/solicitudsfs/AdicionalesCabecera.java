/*
 * Carries optional header-level extras for a document: perception amounts, free-operation and
 * advance totals, client and delivery location, and a due date. It is a plain mutable bean in
 * which each field holds a Bean Validation constraint, and each message is a {key} resolved from
 * the message bundle. @Size and @Digits let null through, so an absent field passes and only
 * present values are checked. The setters assign without checks, and toString prints every field.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitudsfs;

import java.math.BigDecimal;

import javax.validation.constraints.Digits;
import javax.validation.constraints.Size;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.Decimal;

public class AdicionalesCabecera {

    @Digits(integer = 2, fraction = 0, message = "{adicionalCabecera.codRegpercepcion.digitos}")
    Integer codRegpercepcion;

    @Decimal(precision = 14, scale = 2, message = "{adicionalCabecera.montoBaseImponiblePercepcion.decimal}")
    private BigDecimal montoBaseImponiblePercepcion;

    @Decimal(precision = 14, scale = 2, message = "{adicionalCabecera.montoPercepcion.decimal}")
    private BigDecimal montoPercepcion;

    @Decimal(precision = 14, scale = 2, message = "{adicionalCabecera.montoTotalIncPercepcion.decimal}")
    private BigDecimal montoTotalIncPercepcion;

    @Decimal(precision = 12, scale = 2, message = "{adicionalCabecera.montoOperGratuitas.decimal}")
    BigDecimal montoOperGratuitas;

    /**
     * Kept as text, so only a length of 1 to 15 characters is checked, not whether the value is a
     * number; "abc" passes.
     */
    @Size(min = 1, max = 15, message = "{adicionalCabecera.montoTotalAnticipo.longitud}")
    String montoTotalAnticipo;

    /**
     * Country codes, here and in codPaisEntrega, must be exactly two characters when present.
     */
    @Size(min = 2, max = 2, message = "{adicionalCabecera.codPaisCliente.longitud}")
    String codPaisCliente;

    /**
     * The client code must be exactly six characters, whereas codUbigeoEntrega accepts 1 to 6, so
     * "1501" passes there but fails here.
     */
    @Size(min = 6, max = 6, message = "{adicionalCabecera.codUbigeoCliente.longitud}")
    String codUbigeoCliente;

    @Size(min = 1, max = 100, message = "{adicionalCabecera.descripDireccionCliente.longitud}")
    String descripDireccionCliente;

    @Size(min = 2, max = 2, message = "{adicionalCabecera.codPaisEntrega.longitud}")
    String codPaisEntrega;

    @Size(min = 1, max = 6, message = "{adicionalCabecera.codUbigeoEntrega.longitud}")
    String codUbigeoEntrega;

    @Size(min = 1, max = 100, message = "{adicionalCabecera.descripDireccionEntrega.longitud}")
    String descripDireccionEntrega;

    /**
     * Only the length is checked: any ten-character string passes whatever its format, and an
     * empty string fails.
     */
    @Size(min = 10, max = 10, message = "{adicionalCabecera.fechaVencimiento.longitud}")
    String fechaVencimiento;

    public Integer getCodRegpercepcion() {
        return codRegpercepcion;
    }

    public void setCodRegpercepcion(Integer codRegpercepcion) {
        this.codRegpercepcion = codRegpercepcion;
    }

    public BigDecimal getMontoBaseImponiblePercepcion() {
        return montoBaseImponiblePercepcion;
    }

    public void setMontoBaseImponiblePercepcion(BigDecimal montoBaseImponiblePercepcion) {
        this.montoBaseImponiblePercepcion = montoBaseImponiblePercepcion;
    }

    public BigDecimal getMontoPercepcion() {
        return montoPercepcion;
    }

    public void setMontoPercepcion(BigDecimal montoPercepcion) {
        this.montoPercepcion = montoPercepcion;
    }

    public BigDecimal getMontoTotalIncPercepcion() {
        return montoTotalIncPercepcion;
    }

    public void setMontoTotalIncPercepcion(BigDecimal montoTotalIncPercepcion) {
        this.montoTotalIncPercepcion = montoTotalIncPercepcion;
    }

    public BigDecimal getMontoOperGratuitas() {
        return montoOperGratuitas;
    }

    public void setMontoOperGratuitas(BigDecimal montoOperGratuitas) {
        this.montoOperGratuitas = montoOperGratuitas;
    }

    public String getMontoTotalAnticipo() {
        return montoTotalAnticipo;
    }

    public void setMontoTotalAnticipo(String montoTotalAnticipo) {
        this.montoTotalAnticipo = montoTotalAnticipo;
    }

    public String getCodPaisCliente() {
        return codPaisCliente;
    }

    public void setCodPaisCliente(String codPaisCliente) {
        this.codPaisCliente = codPaisCliente;
    }

    public String getCodUbigeoCliente() {
        return codUbigeoCliente;
    }

    public void setCodUbigeoCliente(String codUbigeoCliente) {
        this.codUbigeoCliente = codUbigeoCliente;
    }

    public String getDescripDireccionCliente() {
        return descripDireccionCliente;
    }

    public void setDescripDireccionCliente(String descripDireccionCliente) {
        this.descripDireccionCliente = descripDireccionCliente;
    }

    public String getCodPaisEntrega() {
        return codPaisEntrega;
    }

    public void setCodPaisEntrega(String codPaisEntrega) {
        this.codPaisEntrega = codPaisEntrega;
    }

    public String getCodUbigeoEntrega() {
        return codUbigeoEntrega;
    }

    public void setCodUbigeoEntrega(String codUbigeoEntrega) {
        this.codUbigeoEntrega = codUbigeoEntrega;
    }

    public String getDescripDireccionEntrega() {
        return descripDireccionEntrega;
    }

    public void setDescripDireccionEntrega(String descripDireccionEntrega) {
        this.descripDireccionEntrega = descripDireccionEntrega;
    }

    public String getFechaVencimiento() {
        return fechaVencimiento;
    }

    public void setFechaVencimiento(String fechaVencimiento) {
        this.fechaVencimiento = fechaVencimiento;
    }

    /**
     * Wraps every value except codRegpercepcion in single quotes, so a null amount shows as
     * 'null'.
     */
    @Override
    public String toString() {
        return "AdicionalesCabecera{" +
                "codRegpercepcion=" + codRegpercepcion +
                ", montoBaseImponiblePercepcion='" + montoBaseImponiblePercepcion + '\'' +
                ", montoPercepcion='" + montoPercepcion + '\'' +
                ", montoTotalIncPercepcion='" + montoTotalIncPercepcion + '\'' +
                ", montoOperGratuitas='" + montoOperGratuitas + '\'' +
                ", montoTotalAnticipo='" + montoTotalAnticipo + '\'' +
                ", codPaisCliente='" + codPaisCliente + '\'' +
                ", codUbigeoCliente='" + codUbigeoCliente + '\'' +
                ", descripDireccionCliente='" + descripDireccionCliente + '\'' +
                ", codPaisEntrega='" + codPaisEntrega + '\'' +
                ", codUbigeoEntrega='" + codUbigeoEntrega + '\'' +
                ", descripDireccionEntrega='" + descripDireccionEntrega + '\'' +
                ", fechaVencimiento='" + fechaVencimiento + '\'' +
                '}';
    }
}
