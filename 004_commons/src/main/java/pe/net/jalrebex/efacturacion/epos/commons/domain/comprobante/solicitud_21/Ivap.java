/*
 * Holds the IVAP tax figures for a request: the tax amount, its base and an optional rate. Both
 * amounts are required with a 14/2 decimal shape and are checked only when a validator runs on the
 * object.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21;

import java.math.BigDecimal;

import javax.validation.constraints.NotNull;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.Decimal;

public class Ivap {
    @NotNull(message = "{ivap.importeTributoIvap.vacio}")
    @Decimal(precision = 14, scale = 2, message = "{ivap.importeTributoIvap.decimal}")
    private BigDecimal importeTributoIvap;

    @Decimal(precision = 11, scale = 2, message = "{ivap.porcentaje.decimal}")
    private BigDecimal porcentaje;

    @NotNull(message = "{ivap.montoBase.vacio}")
    @Decimal(precision = 14, scale = 2, message = "{ivap.montoBase.decimal}")
    private BigDecimal montoBase;

    public BigDecimal getImporteTributoIvap() {
        return importeTributoIvap;
    }

    public void setImporteTributoIvap(BigDecimal importeTributoIvap) {
        this.importeTributoIvap = importeTributoIvap;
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
        // Prints all three fields unquoted, and a null field prints as the text null.
        return "Ivap{" +
                "importeTributoIvap=" + importeTributoIvap +
                ", porcentaje=" + porcentaje +
                ", montoBase=" + montoBase +
                '}';
    }
}
