/*
 * Wraps one required total discount amount, checked by @NotNull and by the custom Decimal
 * constraint with precision 14 and scale 2. The braces in each message name a resource-bundle key
 * resolved at validation time.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21;

import java.math.BigDecimal;

import javax.validation.constraints.NotNull;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.Decimal;

public class Descuento {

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
        // Builds the text with a StringBuilder, and a null amount prints as "null".
        final StringBuilder sb = new StringBuilder("Descuento{");
        sb.append("montoTotalDescuento=").append(montoTotalDescuento);
        sb.append('}');
        return sb.toString();
    }
}
