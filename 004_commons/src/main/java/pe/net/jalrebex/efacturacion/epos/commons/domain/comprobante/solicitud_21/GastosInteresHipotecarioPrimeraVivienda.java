/*
 * Holds mortgage-credit data for a bean filled by Jackson and checked by Bean Validation: loan
 * type, an indicator, registry and contract numbers, a grant date, location fields and a credit
 * amount. Several strings carry a minimum length of 3, but none is NotNull. An absent value
 * therefore passes, while a present value that is too short fails. Loan type, indicator and
 * geographic code are checked by the project's own validators, and the grant date goes through the
 * custom date serializer pair.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.math.BigDecimal;
import java.util.Date;

import javax.validation.constraints.Size;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.Decimal;
import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.IndicadorPrimeraViviendaValido;
import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.TipoPrestamoValido;
import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.UbicacionGeograficaValido;
import pe.net.jalrebex.efacturacion.epos.commons.utils.CustomDateDeserializer;
import pe.net.jalrebex.efacturacion.epos.commons.utils.CustomDateSerializer;

public class GastosInteresHipotecarioPrimeraVivienda {
    /**
     * Kept as received; only the custom loan-type validator decides which codes pass.
     */
    @TipoPrestamoValido(message = "{gastosInteresHipotecarioPV.codigoTipoPrestamo.propiedad}")
    private String codigoTipoPrestamo;
    @IndicadorPrimeraViviendaValido(message = "{gastosInteresHipotecarioPV.codigoIndicador.propiedad}")
    private String codigoIndicador;
    /**
     * Size skips null, but any present value needs 3 to 50 characters, so both "12" and an empty
     * string fail.
     */
    @Size(min = 3, max = 50, message = "{gastosInteresHipotecarioPV.numeroPartidaRegistral.longitud}")
    private String numeroPartidaRegistral;
    /**
     * Follows the same 3-to-50 rule as the registry number, and null also skips the check.
     */
    @Size(min = 3, max = 50, message = "{gastosInteresHipotecarioPV.numeroContrato.longitud}")
    private String numeroContrato;
    /**
     * The JSON date format is set by the custom serializer pair. The setter keeps the caller's
     * Date instance, so later changes to it show up here.
     */
    @JsonSerialize(using = CustomDateSerializer.class)
    @JsonDeserialize(using = CustomDateDeserializer.class)
    private Date fechaOtorgaCredito;
    @UbicacionGeograficaValido(message = "{gastosInteresHipotecarioPV.codigoUbigeo.propiedad}")
    private String codigoUbigeo;
    /**
     * Needs 3 to 200 characters when present, unlike the location parts below, which have only
     * upper bounds.
     */
    @Size(min = 3, max = 200, message = "{gastosInteresHipotecarioPV.direccion.longitud}")
    private String direccion;
    /**
     * Up to 250 characters; null and empty pass.
     */
    @Size(min = 0, max = 250, message = "{gastosInteresHipotecarioPV.urbanizacion.longitud}")
    private String urbanizacion;
    /**
     * Province, district and department each allow up to 30 characters, so 31 fail, while null and
     * empty pass.
     */
    @Size(min = 0, max = 30, message = "{gastosInteresHipotecarioPV.provincia.longitud}")
    private String provincia;
    @Size(min = 0, max = 30, message = "{gastosInteresHipotecarioPV.distrito.longitud}")
    private String distrito;
    @Size(min = 0, max = 30, message = "{gastosInteresHipotecarioPV.departamento.longitud}")
    private String departamento;
    /**
     * Declared with the largest precision in these classes, 17 against 14 for the detraction
     * amounts, with the same scale of 2.
     */
    @Decimal(precision = 17, scale = 2, message = "{gastosInteresHipotecarioPV.montoCredito.decimal}")
    private BigDecimal montoCredito;

    /**
     * Jackson needs this no-argument constructor to create the object before it applies the
     * setters.
     */
    public GastosInteresHipotecarioPrimeraVivienda() {
    }

    public String getCodigoTipoPrestamo() {
        return codigoTipoPrestamo;
    }

    public void setCodigoTipoPrestamo(String codigoTipoPrestamo) {
        this.codigoTipoPrestamo = codigoTipoPrestamo;
    }

    public String getCodigoIndicador() {
        return codigoIndicador;
    }

    public void setCodigoIndicador(String codigoIndicador) {
        this.codigoIndicador = codigoIndicador;
    }

    public String getNumeroPartidaRegistral() {
        return numeroPartidaRegistral;
    }

    public void setNumeroPartidaRegistral(String numeroPartidaRegistral) {
        this.numeroPartidaRegistral = numeroPartidaRegistral;
    }

    public String getNumeroContrato() {
        return numeroContrato;
    }

    public void setNumeroContrato(String numeroContrato) {
        this.numeroContrato = numeroContrato;
    }

    public Date getFechaOtorgaCredito() {
        return fechaOtorgaCredito;
    }

    public void setFechaOtorgaCredito(Date fechaOtorgaCredito) {
        this.fechaOtorgaCredito = fechaOtorgaCredito;
    }

    public String getCodigoUbigeo() {
        return codigoUbigeo;
    }

    public void setCodigoUbigeo(String codigoUbigeo) {
        this.codigoUbigeo = codigoUbigeo;
    }

    public String getDireccion() {
        return direccion;
    }

    public void setDireccion(String direccion) {
        this.direccion = direccion;
    }

    public String getUrbanizacion() {
        return urbanizacion;
    }

    public void setUrbanizacion(String urbanizacion) {
        this.urbanizacion = urbanizacion;
    }

    public String getProvincia() {
        return provincia;
    }

    public void setProvincia(String provincia) {
        this.provincia = provincia;
    }

    public String getDistrito() {
        return distrito;
    }

    public void setDistrito(String distrito) {
        this.distrito = distrito;
    }

    public String getDepartamento() {
        return departamento;
    }

    public void setDepartamento(String departamento) {
        this.departamento = departamento;
    }

    public BigDecimal getMontoCredito() {
        return montoCredito;
    }

    public void setMontoCredito(BigDecimal montoCredito) {
        this.montoCredito = montoCredito;
    }

    @Override
    public String toString() {
        // Prints the fields in declaration order. Strings appear in quotes, while the date prints
        // through Date.toString and not the JSON format.
        return "GastosInteresHipotecarioPrimeraVivienda{" +
                "codigoTipoPrestamo='" + codigoTipoPrestamo + '\'' +
                ", codigoIndicador='" + codigoIndicador + '\'' +
                ", numeroPartidaRegistral='" + numeroPartidaRegistral + '\'' +
                ", numeroContrato='" + numeroContrato + '\'' +
                ", fechaOtorgaCredito=" + fechaOtorgaCredito +
                ", codigoUbigeo='" + codigoUbigeo + '\'' +
                ", direccion='" + direccion + '\'' +
                ", urbanizacion='" + urbanizacion + '\'' +
                ", provincia='" + provincia + '\'' +
                ", distrito='" + distrito + '\'' +
                ", departamento='" + departamento + '\'' +
                ", montoCredito=" + montoCredito +
                '}';
    }
}
