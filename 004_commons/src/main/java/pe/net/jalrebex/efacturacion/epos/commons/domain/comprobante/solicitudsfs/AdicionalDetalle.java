/*
 * Holds two optional extras for one document line, a free unit amount and an item plate number, as
 * a mutable bean whose constraints sit on the fields for Bean Validation. The setters store values
 * unchecked, so nothing is enforced until a validator runs on the object.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitudsfs;

import java.math.BigDecimal;

import javax.validation.constraints.Size;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.Decimal;

public class AdicionalDetalle {

    @Decimal(precision = 22, scale = 10, message = "{adicionalDetalle.montoValorUnitarioGratuito.decimal}")
    BigDecimal montoValorUnitarioGratuito;

    @Size(min = 1, max = 8, message = "{adicionalDetalle.numeroPlacaItem.longitud}")
    String numeroPlacaItem;

    public BigDecimal getMontoValorUnitarioGratuito() {
        return montoValorUnitarioGratuito;
    }

    public void setMontoValorUnitarioGratuito(BigDecimal montoValorUnitarioGratuito) {
        this.montoValorUnitarioGratuito = montoValorUnitarioGratuito;
    }

    public String getNumeroPlacaItem() {
        return numeroPlacaItem;
    }

    public void setNumeroPlacaItem(String numeroPlacaItem) {
        this.numeroPlacaItem = numeroPlacaItem;
    }

    @Override
    public String toString() {
        return "AdicionalDetalle{" +
                "montoValorUnitarioGratuito='" + montoValorUnitarioGratuito + '\'' +
                ", numeroPlacaItem='" + numeroPlacaItem + '\'' +
                '}';
    }
}
