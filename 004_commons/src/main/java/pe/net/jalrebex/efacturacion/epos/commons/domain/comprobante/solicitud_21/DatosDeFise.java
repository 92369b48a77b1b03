/*
 * Holds a reason code and two amounts as a plain bean whose fields are checked by Bean Validation,
 * and each constraint names a message key in braces that the validator resolves from a resource
 * bundle. All three fields carry @NotNull, so a bean with any of them unset fails validation
 * whatever the other checks say.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21;

import java.math.BigDecimal;

import javax.validation.constraints.NotNull;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.Decimal;
import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.TipoCargosDescuentos;

public class DatosDeFise {
    /**
     * The code value is also checked by the custom TipoCargosDescuentos constraint, and the set of
     * accepted values lives in that validator.
     */
    @NotNull(message = "{datosDeFise.codigoDeMotivo.vacio}")
    @TipoCargosDescuentos(message = "{datosDeFise.codigoDeMotivo.propiedad}")
    private String codigoDeMotivo;

    @NotNull(message = "{datosDeFise.monto.vacio}")
    @Decimal(precision = 14, scale = 2, message = "{datosDeFise.monto.decimal}")
    private BigDecimal monto;

    @NotNull(message = "{datosDeFise.montoBase.vacio}")
    @Decimal(precision = 14, scale = 2, message = "{datosDeFise.montoBase.decimal}")
    private BigDecimal montoBase;

    public String getCodigoDeMotivo() {
        return codigoDeMotivo;
    }

    public void setCodigoDeMotivo(String codigoDeMotivo) {
        this.codigoDeMotivo = codigoDeMotivo;
    }

    public BigDecimal getMonto() {
        return monto;
    }

    public void setMonto(BigDecimal monto) {
        this.monto = monto;
    }

    public BigDecimal getMontoBase() {
        return montoBase;
    }

    public void setMontoBase(BigDecimal montoBase) {
        this.montoBase = montoBase;
    }

    @Override
    public String toString() {
        // Concatenation prints each BigDecimal through its toString, so an amount set as 10.50
        // shows as 10.50, not 10.5.
        return "DatosDeFise{" +
                "codigoDeMotivo='" + codigoDeMotivo + '\'' +
                ", monto=" + monto +
                ", montoBase=" + montoBase +
                '}';
    }
}
