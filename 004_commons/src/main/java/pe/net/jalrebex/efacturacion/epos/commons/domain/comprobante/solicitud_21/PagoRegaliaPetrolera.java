/*
 * Carries the data of a petroleum royalty payment: the approved contract reference, the contracted
 * area, and the start, end and payment dates of the royalty period. Jackson reads and writes the
 * three Date fields through CustomDateSerializer and CustomDateDeserializer, so those classes, not
 * Jackson's default, set their JSON form. The two Strings have only @Size, which treats null as
 * valid, so every field here may be left unset.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Date;

import javax.validation.constraints.Size;

import pe.net.jalrebex.efacturacion.epos.commons.utils.CustomDateDeserializer;
import pe.net.jalrebex.efacturacion.epos.commons.utils.CustomDateSerializer;

/**
 * This class does not check any order among fechaInicio, fechaFin and fechaPago; each date is
 * stored as given.
 */
public class PagoRegaliaPetrolera {

    /**
     * Referencia al contrato aprobado con el Ministerio de Energía y Minas.
     * <i>native documentation:</i> InformacionRegaliasPetroleras/AprovationContractID
     */
    @Size(min = 3, max = 30, message = "{pagoRegaliaPetrolera.aprobacionContrato.longitud}")
    private String aprobacionContrato;

    /**
     * Area contratada, de acuerdo al contrato.
     * <i>native documentation:</i> InformacionRegaliasPetroleras/ContractedAreaIdentification
     */
    @Size(min = 3, max = 10, message = "{pagoRegaliaPetrolera.areaContratada.longitud}")
    private String areaContratada;

    /**
     * Fecha y hora de inicio del período de regalía.
     * <i>native documentation:</i> InformacionRegaliasPetroleras/RoyaltyPaymentCyclePeriod/StartDate_StartTime
     */
    @JsonSerialize(using = CustomDateSerializer.class)
    @JsonDeserialize(using = CustomDateDeserializer.class)
    private Date fechaInicio;

    /**
     * Fecha y hora del fin del período de regalía.
     * <i>native documentation:</i> InformacionRegaliasPetroleras/RoyaltyPaymentCyclePeriod/EndDate_EndTime
     */
    @JsonSerialize(using = CustomDateSerializer.class)
    @JsonDeserialize(using = CustomDateDeserializer.class)
    private Date fechaFin;

    /**
     * Fecha en que la regalia fue pagada.
     * <i>native documentation:</i> InformacionRegaliasPetroleras/Settlement/SettlementPeriod/PaidDate_PaidTime
     */
    @JsonSerialize(using = CustomDateSerializer.class)
    @JsonDeserialize(using = CustomDateDeserializer.class)
    private Date fechaPago;

    public String getAprobacionContrato() {
        return aprobacionContrato;
    }

    public void setAprobacionContrato(final String aprobacionContrato) {
        this.aprobacionContrato = aprobacionContrato;
    }

    /**
     * When set, the value must have 3 to 10 characters, so a four-character area code passes and a
     * two-character one fails.
     */
    public String getAreaContratada() {
        return areaContratada;
    }

    public void setAreaContratada(final String areaContratada) {
        this.areaContratada = areaContratada;
    }

    /**
     * Returns the stored Date itself; Date is mutable, so a caller that changes the returned
     * object also changes this one.
     */
    public Date getFechaInicio() {
        return fechaInicio;
    }

    /**
     * Keeps the caller's Date reference, so later changes to that object show through this field.
     */
    public void setFechaInicio(final Date fechaInicio) {
        this.fechaInicio = fechaInicio;
    }

    public Date getFechaFin() {
        return fechaFin;
    }

    public void setFechaFin(final Date fechaFin) {
        this.fechaFin = fechaFin;
    }

    public Date getFechaPago() {
        return fechaPago;
    }

    public void setFechaPago(final Date fechaPago) {
        this.fechaPago = fechaPago;
    }

    @Override
    public String toString() {
        return "PagoRegaliaPetrolera{"
                + "aprobacionContrato='" + aprobacionContrato + '\''
                + ", areaContratada='" + areaContratada + '\''
                + ", fechaInicio=" + fechaInicio
                + ", fechaFin=" + fechaFin
                + ", fechaPago=" + fechaPago
                + '}';
    }

}
