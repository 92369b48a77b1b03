/*
 * Holds the three required numbers of a tax entry (total, quantity and unit value), each checked
 * under Default for presence and digit limits. The class neither computes nor compares them, and
 * toString prints all three.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21;

import java.math.BigDecimal;

import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.Decimal;

/**
 * Datos de un impuesto calculado por cantidad y valor unitario.
 *
 */
public class DDTBP {

    @NotNull(message = "{ddtbp.valorTotalImpuesto.vacio}")
    @Decimal(precision = 14, scale = 2, message = "{ddtbp.valorTotalImpuesto.decimal}")
    private BigDecimal valorTotalImpuesto;

    @NotNull(message = "{ddtbp.cantidad.vacio}")
    @Digits(integer = 5, fraction = 0, message = "{ddtbp.cantidad.decimal}")
    private Integer cantidad;

    /**
     * The unit value is given scale 5 in the project's Decimal rule, against scale 2 for the
     * total, so it may carry more fractional places.
     */
    @NotNull(message = "{ddtbp.valorImpuestoUnitario.vacio}")
    @Decimal(precision = 8, scale = 5, message = "{ddtbp.valorImpuestoUnitario.decimal}")
    private BigDecimal valorImpuestoUnitario;

    public BigDecimal getValorTotalImpuesto() {
        return valorTotalImpuesto;
    }

    public void setValorTotalImpuesto(BigDecimal valorTotalImpuesto) {
        this.valorTotalImpuesto = valorTotalImpuesto;
    }

    public Integer getCantidad() {
        return cantidad;
    }

    public void setCantidad(Integer cantidad) {
        this.cantidad = cantidad;
    }

    public BigDecimal getValorImpuestoUnitario() {
        return valorImpuestoUnitario;
    }

    public void setValorImpuestoUnitario(BigDecimal valorImpuestoUnitario) {
        this.valorImpuestoUnitario = valorImpuestoUnitario;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("DDTBP{");
        sb.append("valorTotalImpuesto=").append(valorTotalImpuesto);
        sb.append(", cantidad=").append(cantidad);
        sb.append(", valorImpuestoUnitario=").append(valorImpuestoUnitario);
        sb.append('}');
        return sb.toString();
    }
}
