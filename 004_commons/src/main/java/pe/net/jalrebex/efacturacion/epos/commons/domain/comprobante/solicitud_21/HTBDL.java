/*
 * Wraps one required BigDecimal, valorTotalImpuesto, checked by Bean Validation and printed by
 * toString.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21;

import java.math.BigDecimal;

import javax.validation.constraints.NotNull;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.Decimal;

public class HTBDL {

    @NotNull(message = "{htbdl.valorTotalImpuesto.vacio}")
    @Decimal(precision = 14, scale = 2, message = "{htbdl.valorTotalImpuesto.decimal}")
   private BigDecimal valorTotalImpuesto;

    public BigDecimal getValorTotalImpuesto() {
        return valorTotalImpuesto;
    }

    public void setValorTotalImpuesto(BigDecimal valorTotalImpuesto) {
        this.valorTotalImpuesto = valorTotalImpuesto;
    }

    @Override
    public String toString() {
        return "HTBDL{" +
                "valorTotalImpuesto=" + valorTotalImpuesto +
                '}';
    }
}
