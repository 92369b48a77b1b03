/*
 * Carries the detraction data of a request as plain properties. It has no @JsonProperty, unlike
 * its sibling classes, so its JSON names come from the mapper's default naming of the getters and
 * setters. Only montoDetraccion is required. Every @Size limit accepts null, so a string field is
 * checked only when a value is sent. The fields fall into groups: amounts, the account and goods
 * or service value, hydrobiological resource details, and transport details. No rule in this class
 * ties the fields of a group together.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.math.BigDecimal;
import java.util.Date;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.Decimal;
import pe.net.jalrebex.efacturacion.epos.commons.utils.CustomDateDeserializer;
import pe.net.jalrebex.efacturacion.epos.commons.utils.CustomDateSerializer;

public class Detraccion {
    @Decimal(precision = 14, scale = 2, message = "{detraccion.valorReferencia.decimal}")
    private BigDecimal valorReferencia;

    /**
     * This is the one required field of the class. Null fails with the amount-empty key, and a
     * present value is also held to the Decimal constraint with precision 14 and scale 2.
     */
    @NotNull(message = "{detraccion.monto.vacio}")
    @Decimal(precision = 14, scale = 2, message = "{detraccion.monto.decimal}")
    private BigDecimal montoDetraccion;

    @Decimal(precision = 14, scale = 2, message = "{detraccion.porcentaje.decimal}")
    private BigDecimal porcentajeDetraccion;

    @Size(min = 1, max = 100, message = "{detraccion.valorBienesYServicios.longitud}")
    private String valorBienServicio;

    @Size(min = 1, max = 100, message = "{detraccion.numCuenta.longitud}")
    private String numeroCuenta;

    @Size(min = 1, max = 100, message = "{detraccion.nombreRH.longitud}")
    private String nombreRecursoHidrobiologico;

    /**
     * Allows up to 150 characters, the only string limit in this class above 100.
     */
    @Size(min = 1, max = 150, message = "{detraccion.descripcionRH.longitud}")
    private String descripcionRecursoHidrobiologico;

    @Size(min = 1, max = 100, message = "{detraccion.lugarDescargaRH.longitud}")
    private String lugarDescargaRecursoHidrobiologico;

    /**
     * The date goes to and from JSON through the project's custom serializer and deserializer
     * instead of Jackson's default date handling. No constraint is placed on it, so null passes.
     */
    @JsonSerialize(using = CustomDateSerializer.class)
    @JsonDeserialize(using = CustomDateDeserializer.class)
    private Date fechaDescargaRecursoHidrobiologico;

    /**
     * Capped at 10 characters, much shorter than the surrounding 100-character limits. An empty
     * string still fails.
     */
    @Size(min = 1, max = 10, message = "{detraccion.configuracionVehicular.longitud}")
    private String configuracionVehicular;

    /**
     * min 0 lets an empty string through, unlike the min-1 fields above. The two route points that
     * follow share this rule, so for these three "" and null are both accepted.
     */
    @Size(min = 0, max = 100, message = "{detraccion.numeroMTC.longitud}")
    private String numeroMTC;

    @Size(min = 0, max = 100, message = "{detraccion.puntoOrigen.longitud}")
    private String puntoOrigen;

    @Size(min = 0, max = 100, message = "{detraccion.puntoDestino.longitud}")
    private String puntoDestino;

    /**
     * Uses precision 12 rather than 14, so it is configured narrower than the other decimal fields
     * of this class.
     */
    @Decimal(precision = 12, scale = 2, message = "{detraccion.valorReferencialPreliminar.decimal}")
    private BigDecimal valorReferencialPreliminar;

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

    @Override
    public String toString() {
        // Text fields are wrapped in single quotes, while numbers and the date are not. A null
        // text field prints as 'null' inside the quotes, because string concatenation renders null
        // as "null". That makes a null value and the literal text "null" look the same in logs.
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
                '}';
    }
}
