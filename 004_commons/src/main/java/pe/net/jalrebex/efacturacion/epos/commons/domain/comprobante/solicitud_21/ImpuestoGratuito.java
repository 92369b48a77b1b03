/*
 * Holds two required BigDecimal amounts, importeTributario and montoBase. Each is checked by
 * @NotNull and by the project's Decimal constraint with precision 14 and scale 2.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21;

import java.math.BigDecimal;

import javax.validation.constraints.NotNull;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.Decimal;

public class ImpuestoGratuito {

    /**
     * Message keys use the htgra prefix rather than the class name, so the bundle entries live
     * under that prefix.
     */
    @NotNull(message = "{htgra.importeTributario.vacio}")
    @Decimal(precision = 14, scale = 2, message = "{htgra.importeTributario.decimal}")
    private  BigDecimal importeTributario;

    @NotNull(message = "{htgra.montoBase.vacio}")
    @Decimal(precision = 14, scale = 2, message = "{htgra.montoBase.decimal}")
    private  BigDecimal montoBase;

    public BigDecimal getImporteTributario() {
        return importeTributario;
    }

    public void setImporteTributario(BigDecimal importeTributario) {
        this.importeTributario = importeTributario;
    }

    public BigDecimal getMontoBase() {
        return montoBase;
    }

    public void setMontoBase(BigDecimal montoBase) {
        this.montoBase = montoBase;
    }

    @Override
    public String toString() {
        // Concatenation prints a null amount as null and otherwise uses BigDecimal.toString.
        return "ImpuestoGratuito{" +
                "importeTributario=" + importeTributario +
                ", montoBase=" + montoBase +
                '}';
    }
}
