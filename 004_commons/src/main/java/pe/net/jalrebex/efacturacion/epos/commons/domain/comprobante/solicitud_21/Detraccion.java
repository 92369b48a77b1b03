/*
 * Carries the detraction data of a request as a plain mutable bean. Jackson builds it through the
 * no-argument constructor and fills it through the setters, and a Bean Validation validator checks
 * the field annotations afterwards. Nothing in the class enforces those rules by itself, so a
 * value passed to a setter stays unchecked until a validator runs over the object. Each violation
 * reports the brace-wrapped message key, which is resolved from the validation message bundle.
 * Only montoDetraccion carries NotNull. The Size limits accept null, and how the project's own
 * constraints treat null is decided in their validators.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.math.BigDecimal;
import java.util.Date;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.CodigoBienesServicioDetraccionValido;
import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.Decimal;
import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.TipoMedioPagoValido;
import pe.net.jalrebex.efacturacion.epos.commons.utils.CustomDateDeserializer;
import pe.net.jalrebex.efacturacion.epos.commons.utils.CustomDateSerializer;

public class Detraccion {
    /**
     * BigDecimal keeps whatever scale it was given, so a value with more digits than the
     * annotation names is stored as is and is only caught when validation runs.
     */
    @Decimal(precision = 14, scale = 2, message = "{detraccion.valorReferencia.decimal}")
    private BigDecimal valorReferencia;
    /**
     * The one required field: a JSON body without this property leaves it null, and validation
     * then reports the detraccion.monto.vacio key.
     */
    @NotNull(message = "{detraccion.monto.vacio}")
    @Decimal(precision = 14, scale = 2, message = "{detraccion.monto.decimal}")
    private BigDecimal montoDetraccion;
    /**
     * Declared with scale 5 where the money amounts use 2, so the two fields allow different
     * fractional digits, and the class does no rounding of its own.
     */
    @Decimal(precision = 8, scale = 5, message = "{detraccion.porcentaje.decimal}")
    private BigDecimal porcentajeDetraccion;
    /**
     * Stored exactly as received, surrounding spaces included; only the custom goods-and-services
     * validator decides which strings pass.
     */
    @CodigoBienesServicioDetraccionValido(message = "{detraccion.valorBienServicio.propiedad}")
    private String valorBienServicio;
    /**
     * Size counts the characters of the String, so 100 characters pass and 101 fail. Size skips
     * null, and min = 0 also lets an empty string through.
     */
    @Size(min = 0, max = 100, message = "{detraccion.numCuenta.longitud}")
    private String numeroCuenta;
    /**
     * The three resource text fields follow the same pattern: null and empty pass, and only the
     * upper bounds of 100, 150 and 100 characters are enforced.
     */
    @Size(min = 0, max = 100, message = "{detraccion.nombreRH.longitud}")
    private String nombreRecursoHidrobiologico;
    @Size(min = 0, max = 150, message = "{detraccion.descripcionRH.longitud}")
    private String descripcionRecursoHidrobiologico;
    @Size(min = 0, max = 100, message = "{detraccion.lugarDescargaRH.longitud}")
    private String lugarDescargaRecursoHidrobiologico;
    /**
     * The JSON text form of this date is fixed by the custom serializer and deserializer pair,
     * while toString prints Date.toString output instead. The setter keeps the caller's Date
     * object itself, so later changes to that object show up here.
     */
    @JsonSerialize(using = CustomDateSerializer.class)
    @JsonDeserialize(using = CustomDateDeserializer.class)
    private Date fechaDescargaRecursoHidrobiologico;
    /**
     * The tightest text limit in the class: an 11-character value fails the Size check.
     */
    @Size(min = 0, max = 10, message = "{detraccion.configuracionVehicular.longitud}")
    private String configuracionVehicular;
    @Size(min = 0, max = 100, message = "{detraccion.numeroMTC.longitud}")
    private String numeroMTC;
    @Size(min = 0, max = 100, message = "{detraccion.puntoOrigen.longitud}")
    private String puntoOrigen;
    @Size(min = 0, max = 100, message = "{detraccion.puntoDestino.longitud}")
    private String puntoDestino;
    /**
     * Declared with precision 12 where the other amounts use 14, so a value copied from one of
     * them can pass that field's check and fail this one.
     */
    @Decimal(precision = 12, scale = 2, message = "{detraccion.valorReferencialPreliminar.decimal}")
    private BigDecimal valorReferencialPreliminar;
    /**
     * Kept as received; which strings pass is decided only by the custom payment-type constraint,
     * which reports with the propiedad message key.
     */
    @TipoMedioPagoValido(message = "{detraccion.formaPagoNumeroCuenta.propiedad}")
    private String formaPagoNumeroCuenta;

    /**
     * Gives Jackson a way to create the object before it applies the setters; adding another
     * constructor without keeping this one would break deserialization.
     */
    public Detraccion() {
    }

    /**
     * Jackson takes the JSON property name from this getter and setter pair, so renaming them
     * renames the key clients send and receive.
     */
    public BigDecimal getValorReferencia() {
        return valorReferencia;
    }

    public void setValorReferencia(BigDecimal valorReferencia) {
        this.valorReferencia = valorReferencia;
    }

    public BigDecimal getMontoDetraccion() {
        return montoDetraccion;
    }

    public void setMontoDetraccion(BigDecimal montoDetraccion) {
        this.montoDetraccion = montoDetraccion;
    }

    public BigDecimal getPorcentajeDetraccion() {
        return porcentajeDetraccion;
    }

    public void setPorcentajeDetraccion(BigDecimal porcentajeDetraccion) {
        this.porcentajeDetraccion = porcentajeDetraccion;
    }

    public String getValorBienServicio() {
        return valorBienServicio;
    }

    public void setValorBienServicio(String valorBienServicio) {
        this.valorBienServicio = valorBienServicio;
    }

    public String getNumeroCuenta() {
        return numeroCuenta;
    }

    public void setNumeroCuenta(String numeroCuenta) {
        this.numeroCuenta = numeroCuenta;
    }

    public String getNombreRecursoHidrobiologico() {
        return nombreRecursoHidrobiologico;
    }

    public void setNombreRecursoHidrobiologico(String nombreRecursoHidrobiologico) {
        this.nombreRecursoHidrobiologico = nombreRecursoHidrobiologico;
    }

    public String getDescripcionRecursoHidrobiologico() {
        return descripcionRecursoHidrobiologico;
    }

    public void setDescripcionRecursoHidrobiologico(String descripcionRecursoHidrobiologico) {
        this.descripcionRecursoHidrobiologico = descripcionRecursoHidrobiologico;
    }

    public String getLugarDescargaRecursoHidrobiologico() {
        return lugarDescargaRecursoHidrobiologico;
    }

    public void setLugarDescargaRecursoHidrobiologico(String lugarDescargaRecursoHidrobiologico) {
        this.lugarDescargaRecursoHidrobiologico = lugarDescargaRecursoHidrobiologico;
    }

    public Date getFechaDescargaRecursoHidrobiologico() {
        return fechaDescargaRecursoHidrobiologico;
    }

    public void setFechaDescargaRecursoHidrobiologico(Date fechaDescargaRecursoHidrobiologico) {
        this.fechaDescargaRecursoHidrobiologico = fechaDescargaRecursoHidrobiologico;
    }

    public String getConfiguracionVehicular() {
        return configuracionVehicular;
    }

    public void setConfiguracionVehicular(String configuracionVehicular) {
        this.configuracionVehicular = configuracionVehicular;
    }

    public String getNumeroMTC() {
        return numeroMTC;
    }

    public void setNumeroMTC(String numeroMTC) {
        this.numeroMTC = numeroMTC;
    }

    public String getPuntoOrigen() {
        return puntoOrigen;
    }

    public void setPuntoOrigen(String puntoOrigen) {
        this.puntoOrigen = puntoOrigen;
    }

    public String getPuntoDestino() {
        return puntoDestino;
    }

    public void setPuntoDestino(String puntoDestino) {
        this.puntoDestino = puntoDestino;
    }

    public BigDecimal getValorReferencialPreliminar() {
        return valorReferencialPreliminar;
    }

    public void setValorReferencialPreliminar(BigDecimal valorReferencialPreliminar) {
        this.valorReferencialPreliminar = valorReferencialPreliminar;
    }

    public String getFormaPagoNumeroCuenta() {
        return formaPagoNumeroCuenta;
    }

    public void setFormaPagoNumeroCuenta(String formaPagoNumeroCuenta) {
        this.formaPagoNumeroCuenta = formaPagoNumeroCuenta;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order with strings in single quotes. A null String
        // prints as 'null' with quotes, while a null number or date prints as null without them.
        return "Detraccion{" +
                "valorReferencia=" + valorReferencia +
                ", montoDetraccion=" + montoDetraccion +
                ", porcentajeDetraccion=" + porcentajeDetraccion +
                ", valorBienServicio='" + valorBienServicio + '\'' +
                ", numeroCuenta='" + numeroCuenta + '\'' +
                ", nombreRecursoHidrobiologico='" + nombreRecursoHidrobiologico + '\'' +
                ", descripcionRecursoHidrobiologico='" + descripcionRecursoHidrobiologico + '\'' +
                ", lugarDescargaRecursoHidrobiologico='" + lugarDescargaRecursoHidrobiologico + '\'' +
                ", fechaDescargaRecursoHidrobiologico=" + fechaDescargaRecursoHidrobiologico +
                ", configuracionVehicular='" + configuracionVehicular + '\'' +
                ", numeroMTC='" + numeroMTC + '\'' +
                ", puntoOrigen='" + puntoOrigen + '\'' +
                ", puntoDestino='" + puntoDestino + '\'' +
                ", valorReferencialPreliminar=" + valorReferencialPreliminar +
                ", formaPagoNumeroCuenta='" + formaPagoNumeroCuenta + '\'' +
                '}';
    }
}
