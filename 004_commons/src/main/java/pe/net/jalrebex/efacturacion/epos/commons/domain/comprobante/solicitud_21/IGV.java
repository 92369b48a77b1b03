/*
 * Holds a type code, three BigDecimal amounts and a percentage in a mutable bean, with Bean
 * Validation annotations on three of the numeric fields. montoExplicitoIgv and montoBase are
 * required, and porcentaje is optional. codigoTipoIgv and montoTributoIgv carry no constraint. The
 * accessors store and return references without computing anything, so no amount is derived from
 * another here. Any relation between base, percentage and amount must be supplied by whoever fills
 * the object.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21;

import java.math.BigDecimal;

import javax.validation.constraints.NotNull;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.Decimal;

public class IGV {

    /**
     * Unconstrained Integer: null and any number pass validation.
     */
    private Integer codigoTipoIgv;

    @NotNull(message = "{igv.montoExplicito.vacio}")
    @Decimal(precision = 14, scale = 2, message = "{igv.montoExplicito.decimal}")
    private  BigDecimal montoExplicitoIgv;

    /**
     * No annotation, so validation never checks this amount, present or not.
     */
    private  BigDecimal montoTributoIgv;

    @Decimal(precision = 11, scale = 2, message = "{igv.porcentaje.decimal}")
    private  BigDecimal porcentaje;

    @NotNull(message = "{igv.montoBase.vacio}")
    @Decimal(precision = 14, scale = 2, message = "{igv.montoBase.decimal}")
    private  BigDecimal montoBase;

    public Integer getCodigoTipoIgv() {
        return codigoTipoIgv;
    }

    public void setCodigoTipoIgv(Integer codigoTipoIgv) {
        this.codigoTipoIgv = codigoTipoIgv;
    }

    public BigDecimal getMontoExplicitoIgv() {
        return montoExplicitoIgv;
    }

    public void setMontoExplicitoIgv(BigDecimal montoExplicitoIgv) {
        this.montoExplicitoIgv = montoExplicitoIgv;
    }

    public BigDecimal getMontoTributoIgv() {
        return montoTributoIgv;
    }

    public void setMontoTributoIgv(BigDecimal montoTributoIgv) {
        this.montoTributoIgv = montoTributoIgv;
    }

    public BigDecimal getPorcentaje() {
        return porcentaje;
    }

    public void setPorcentaje(BigDecimal porcentaje) {
        this.porcentaje = porcentaje;
    }

    public BigDecimal getMontoBase() {
        return montoBase;
    }

    public void setMontoBase(BigDecimal montoBase) {
        this.montoBase = montoBase;
    }
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("IGV{");
        sb.append("codigoTipoIgv=").append(codigoTipoIgv);
        sb.append(", montoExplicitoIgv=").append(montoExplicitoIgv);
        sb.append(", montoTributoIgv=").append(montoTributoIgv);
        sb.append(", porcentaje=").append(porcentaje);
        sb.append(", montoBase=").append(montoBase);
        sb.append('}');
        return sb.toString();
    }
}
