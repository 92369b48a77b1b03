/*
 * Describes one line item of a request as a Bean Validation bean. The quantity and most amounts
 * are held as Strings that are checked only for length, so whether they hold digits is not checked
 * here. The sale price is a BigDecimal checked by the project's Decimal constraint. Fields with
 * @NotNull are required; the rest accept null but reject an empty string through their minimum
 * length. toString prints every field.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitudsfs;

import java.math.BigDecimal;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.Decimal;

public class Detalle {


    /**
     * Unit code of one to three characters.
     */
    @NotNull(message = "{detalle.codUnidadMedida.vacio}")
    @Size(min= 1, max = 3,  message = "{detalle.codUnidadMedida.longitud}")
    String codUnidadMedida;
    /**
     * The quantity is kept as text of up to 23 characters, so "1.5" and "abc" both pass; parsing
     * it is left to whoever reads the value.
     */
    @NotNull(message = "{detalle.cantUnidadItem.vacio}")
    @Size(min= 1, max = 23, message = "{detalle.cantUnidadItem.longitud}")
    String cantUnidadItem;
    /**
     * Both product codes are optional: null passes, but a set value must be 1 to 30 characters
     * here and 1 to 20 for the SUNAT code.
     */
    @Size(min= 1, max = 30,  message = "{detalle.codProducto.longitud}")
    String codProducto;
    @Size(min= 1, max = 20,  message = "{detalle.codProductoSUNAT.longitud}")
    String codProductoSUNAT;
    @NotNull(message = "{detalle.descripItem.vacio}")
    @Size(min= 1, max = 250,  message = "{detalle.descripItem.longitud}")
    String descripItem;
    /**
     * The unit value, like the IGV and sale-value amounts below, is a String checked only for
     * length, here 1 to 23 characters.
     */
    @NotNull(message = "{detalle.montoValorUnitario.vacio}")
    @Size(min= 1, max = 23,  message = "{detalle.montoValorUnitario.longitud}")
    String montoValorUnitario;
    /**
     * Optional discount of up to 15 characters; an empty string fails the minimum of one.
     */
    @Size(min= 1, max = 15,  message = "{detalle.montoDsctoItem.longitud}")
    String montoDsctoItem;
    @NotNull(message = "{detalle.montoIGVItem.vacio}")
    @Size(min= 1, max = 15,  message = "{detalle.montoIGVItem.longitud}")
    String montoIGVItem;
    /**
     * Exactly two characters, so "1" and "100" both fail.
     */
    @NotNull(message = "{detalle.tipoAfectIGV.vacio}")
    @Size(min= 2, max = 2,  message = "{detalle.tipoAfectIGV.longitud}")
    String tipoAfectIGV;
    /**
     * The ISC amount and its two-character type are both optional and checked separately, so
     * either may be set without the other.
     */
    @Size(min= 1, max = 15,  message = "{detalle.montoISCItem.longitud}")
    String montoISCItem;
    @Size(min= 2, max = 2,  message = "{detalle.tipoISCItem.longitud}")
    String tipoISCItem;
    /**
     * The only numeric field of the item, required and given precision 22 and scale 10, wider than
     * the header's 12 and 2.
     */
    @NotNull(message = "{detalle.montoPrecioVentaItem.vacio}")
    @Decimal(precision = 22, scale = 10,  message = "{detalle.montoPrecioVentaItem.decimal}")
    BigDecimal montoPrecioVentaItem;
    /**
     * Required String of 1 to 15 characters.
     */
    @NotNull(message = "{detalle.montoValorVentaItem.vacio}")
    @Size(min= 1, max = 15,  message = "{detalle.montoValorVentaItem.longitud}")
    String montoValorVentaItem;


    public String getCodUnidadMedida() {
        return codUnidadMedida;
    }

    public void setCodUnidadMedida(String codUnidadMedida) {
        this.codUnidadMedida = codUnidadMedida;
    }

    public String getCantUnidadItem() {
        return cantUnidadItem;
    }

    public void setCantUnidadItem(String cantUnidadItem) {
        this.cantUnidadItem = cantUnidadItem;
    }

    public String getCodProducto() {
        return codProducto;
    }

    public void setCodProducto(String codProducto) {
        this.codProducto = codProducto;
    }

    public String getCodProductoSUNAT() {
        return codProductoSUNAT;
    }

    public void setCodProductoSUNAT(String codProductoSUNAT) {
        this.codProductoSUNAT = codProductoSUNAT;
    }

    public String getDescripItem() {
        return descripItem;
    }

    public void setDescripItem(String descripItem) {
        this.descripItem = descripItem;
    }

    public String getMontoValorUnitario() {
        return montoValorUnitario;
    }

    public void setMontoValorUnitario(String montoValorUnitario) {
        this.montoValorUnitario = montoValorUnitario;
    }

    public String getMontoDsctoItem() {
        return montoDsctoItem;
    }

    public void setMontoDsctoItem(String montoDsctoItem) {
        this.montoDsctoItem = montoDsctoItem;
    }

    public String getMontoIGVItem() {
        return montoIGVItem;
    }

    public void setMontoIGVItem(String montoIGVItem) {
        this.montoIGVItem = montoIGVItem;
    }

    public String getTipoAfectIGV() {
        return tipoAfectIGV;
    }

    public void setTipoAfectIGV(String tipoAfectIGV) {
        this.tipoAfectIGV = tipoAfectIGV;
    }

    public String getMontoISCItem() {
        return montoISCItem;
    }

    public void setMontoISCItem(String montoISCItem) {
        this.montoISCItem = montoISCItem;
    }

    public String getTipoISCItem() {
        return tipoISCItem;
    }

    public void setTipoISCItem(String tipoISCItem) {
        this.tipoISCItem = tipoISCItem;
    }

    public BigDecimal getMontoPrecioVentaItem() {
        return montoPrecioVentaItem;
    }

    public void setMontoPrecioVentaItem(BigDecimal montoPrecioVentaItem) {
        this.montoPrecioVentaItem = montoPrecioVentaItem;
    }

    public String getMontoValorVentaItem() {
        return montoValorVentaItem;
    }

    public void setMontoValorVentaItem(String montoValorVentaItem) {
        this.montoValorVentaItem = montoValorVentaItem;
    }

    /**
     * Wraps every value in single quotes, the BigDecimal too, so a null field prints as 'null' and
     * looks the same as the text "null".
     */
    @Override
    public String toString() {
        return "Detalle{" +
                "codUnidadMedida='" + codUnidadMedida + '\'' +
                ", cantUnidadItem='" + cantUnidadItem + '\'' +
                ", codProducto='" + codProducto + '\'' +
                ", codProductoSUNAT='" + codProductoSUNAT + '\'' +
                ", descripItem='" + descripItem + '\'' +
                ", montoValorUnitario='" + montoValorUnitario + '\'' +
                ", montoDsctoItem='" + montoDsctoItem + '\'' +
                ", montoIGVItem='" + montoIGVItem + '\'' +
                ", tipoAfectIGV='" + tipoAfectIGV + '\'' +
                ", montoISCItem='" + montoISCItem + '\'' +
                ", tipoISCItem='" + tipoISCItem + '\'' +
                ", montoPrecioVentaItem='" + montoPrecioVentaItem + '\'' +
                ", montoValorVentaItem='" + montoValorVentaItem + '\'' +
                '}';
    }
}
