/*
 * Holds the discount/charge section of a printed document as plain state: an int indicator, a list
 * of detail rows and a total kept as text. Nothing here computes the total from the rows.
 */
package pe.net.jalrebex.gpdf.comprobante.print;

import java.util.List;

/**
 * Discount/charge section. indicadorDescuentoRecargo tells which columns are shown (0 discount, 1
 * charge, 2 both); the builders start it at 10 until a row decides it.
 */
public class DescuentoRecargo {
    /**
     * Defaults to 0, the discount-only value, when it is never set.
     */
    private int indicadorDescuentoRecargo;
    private List<DescuentoRecargoDetalle> lstDescuentoRecargoDetalle;
    private String montoTotalDescuentoRecargo;

    public int getIndicadorDescuentoRecargo() {
        return indicadorDescuentoRecargo;
    }

    public void setIndicadorDescuentoRecargo(int indicadorDescuentoRecargo) {
        this.indicadorDescuentoRecargo = indicadorDescuentoRecargo;
    }

    /**
     * Returns the stored list itself, so rows a caller adds to it show up here; it is null until a
     * list is set.
     */
    public List<DescuentoRecargoDetalle> getLstDescuentoRecargoDetalle() {
        return lstDescuentoRecargoDetalle;
    }

    public void setLstDescuentoRecargoDetalle(List<DescuentoRecargoDetalle> lstDescuentoRecargoDetalle) {
        this.lstDescuentoRecargoDetalle = lstDescuentoRecargoDetalle;
    }

    public String getMontoTotalDescuentoRecargo() {
        return montoTotalDescuentoRecargo;
    }

    public void setMontoTotalDescuentoRecargo(String montoTotalDescuentoRecargo) {
        this.montoTotalDescuentoRecargo = montoTotalDescuentoRecargo;
    }
}
