/*
 * Holds the insurance-company data attached to a receipt request: policy number, coverage start
 * and end dates, a one-character insurance type code and the insured amount. Jackson maps it
 * through the accessors, with both dates converted by the custom date classes, and Bean Validation
 * checks the annotated fields; only montoAsegurado is marked @NotNull.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.math.BigDecimal;
import java.util.Date;

import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.Decimal;
import pe.net.jalrebex.efacturacion.epos.commons.utils.CustomDateDeserializer;
import pe.net.jalrebex.efacturacion.epos.commons.utils.CustomDateSerializer;

public class InformacionAdicionalEmpresaSeguro {

    @Size(min = 1, max = 50, message = "{informacionAdicionalEmpresaSeguro.numeroPoliza.longitud}")
    private String numeroPoliza;

    @JsonSerialize(using = CustomDateSerializer.class)
    @JsonDeserialize(using = CustomDateDeserializer.class)
    private Date fechaInicio;

    /**
     * No rule ties fechaFin to fechaInicio, so an end date before the start date is accepted here.
     */
    @JsonSerialize(using = CustomDateSerializer.class)
    @JsonDeserialize(using = CustomDateDeserializer.class)
    private Date fechaFin;

    /**
     * When given, the code must be exactly one character long: '' and 'AB' both fail, and null
     * passes.
     */
    @Size(min = 1, max = 1, message = "{informacionAdicionalEmpresaSeguro.codigoTipoSeguro.longitud}")
    private String codigoTipoSeguro;

    @NotNull(message = "{informacionAdicionalEmpresaSeguro.montoAsegurado.vacio}")
    @Min(value = 0, message = "{informacionAdicionalEmpresaSeguro.montoAsegurado.negativo}")
    @Decimal(precision = 17, scale = 2, message = "{informacionAdicionalEmpresaSeguro.montoAsegurado.decimal}")
    private BigDecimal montoAsegurado;

    public String getNumeroPoliza() {
        return numeroPoliza;
    }

    public void setNumeroPoliza(String numeroPoliza) {
        this.numeroPoliza = numeroPoliza;
    }

    public Date getFechaInicio() {
        return fechaInicio;
    }

    public void setFechaInicio(Date fechaInicio) {
        this.fechaInicio = fechaInicio;
    }

    public Date getFechaFin() {
        return fechaFin;
    }

    public void setFechaFin(Date fechaFin) {
        this.fechaFin = fechaFin;
    }

    public String getCodigoTipoSeguro() {
        return codigoTipoSeguro;
    }

    public void setCodigoTipoSeguro(String codigoTipoSeguro) {
        this.codigoTipoSeguro = codigoTipoSeguro;
    }

    public BigDecimal getMontoAsegurado() {
        return montoAsegurado;
    }

    public void setMontoAsegurado(BigDecimal montoAsegurado) {
        this.montoAsegurado = montoAsegurado;
    }
}
