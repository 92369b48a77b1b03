/*
 * Holds the total discount of a document, which Comprobante carries under HAMO6. The amount is
 * required and checked by the custom @Decimal constraint configured with precision 14 and scale 2.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud;

import java.math.BigDecimal;

import javax.validation.constraints.NotNull;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.Decimal;

/**
 * Amount is allowance (descuento).
 *
 */

public class Descuento {

    /**
     * Monto total descuento.
     */
    @NotNull(message = "{descuento.montoTotalDescuento.vacio}")
    @Decimal(precision = 14, scale = 2, message = "{descuento.montoTotalDescuento.decimal}")
    private BigDecimal montoTotalDescuento;

    public BigDecimal getMontoTotalDescuento() {
        return montoTotalDescuento;
    }

    public void setMontoTotalDescuento(BigDecimal montoTotalDescuento) {
        this.montoTotalDescuento = montoTotalDescuento;
    }

    @Override
    public String toString() {
        // BigDecimal.toString is used, so a value such as 1E+3 prints in scientific form, not as
        // 1000.
        final StringBuilder sb = new StringBuilder("Descuento{");
        sb.append("montoTotalDescuento=").append(montoTotalDescuento);
        sb.append('}');
        return sb.toString();
    }
}
