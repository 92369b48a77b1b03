/*
 * Follows the same shape as IGV, field for field, with Isc in the field names and isc message
 * keys, so its messages can be worded separately. montoExplicitoIsc and montoBase are required.
 * porcentaje is optional, and the type code and montoTributoIsc are never validated. The accessors
 * pass references through unchanged, and no amount is computed from the others.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21;

import java.math.BigDecimal;

import javax.validation.constraints.NotNull;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.Decimal;

public class ISC {

    /**
     * Integer type code with no constraint; null passes.
     */
    private Integer  codigoTipoIsc;

    @NotNull(message = "{isc.montoExplicito.vacio}")
    @Decimal(precision = 14, scale = 2, message = "{isc.montoExplicito.decimal}")
    private  BigDecimal montoExplicitoIsc;

    /**
     * Carries no annotation, so any value, including null, passes validation.
     */
    private  BigDecimal montoTributoIsc;

    /**
     * The Decimal constraint gets precision 11 and scale 2 here, unlike the precision 14 used for
     * the amounts.
     */
    @Decimal(precision = 11, scale = 2, message = "{isc.porcentaje.decimal}")
    private  BigDecimal porcentaje;

    @NotNull(message = "{isc.montoBase.vacio}")
    @Decimal(precision = 14, scale = 2, message = "{isc.montoBase.decimal}")
    private  BigDecimal montoBase;

    public Integer getCodigoTipoIsc() {
        return codigoTipoIsc;
    }

    public void setCodigoTipoIsc(Integer codigoTipoIsc) {
        this.codigoTipoIsc = codigoTipoIsc;
    }

    public BigDecimal getMontoExplicitoIsc() {
        return montoExplicitoIsc;
    }

    public void setMontoExplicitoIsc(BigDecimal montoExplicitoIsc) {
        this.montoExplicitoIsc = montoExplicitoIsc;
    }

    public BigDecimal getMontoTributoIsc() {
        return montoTributoIsc;
    }

    public void setMontoTributoIsc(BigDecimal montoTributoIsc) {
        this.montoTributoIsc = montoTributoIsc;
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

    /**
     * Prints each field in declaration order; nulls appear as null.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ISC{");
        sb.append("codigoTipoIsc=").append(codigoTipoIsc);
        sb.append(", montoExplicitoIsc=").append(montoExplicitoIsc);
        sb.append(", montoTributoIsc=").append(montoTributoIsc);
        sb.append(", porcentaje=").append(porcentaje);
        sb.append(", montoBase=").append(montoBase);
        sb.append('}');
        return sb.toString();
    }
}
