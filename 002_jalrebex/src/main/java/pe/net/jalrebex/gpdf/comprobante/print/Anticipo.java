package pe.net.jalrebex.gpdf.comprobante.print;

import java.util.List;

/**
 * Advance payment section. The totals are the text the builder computed; nothing is recomputed here
 * from the detail list.
 */
public class Anticipo {
    private List<AnticipoDetalle> lstAnticipoDetalle;
    private String totalAnticipo;
    private String totalAnticipoSinIgv;

    public List<AnticipoDetalle> getLstAnticipoDetalle() {
        return lstAnticipoDetalle;
    }

    public void setLstAnticipoDetalle(List<AnticipoDetalle> lstAnticipoDetalle) {
        this.lstAnticipoDetalle = lstAnticipoDetalle;
    }

    public String getTotalAnticipo() {
        return totalAnticipo;
    }

    public void setTotalAnticipo(String totalAnticipo) {
        this.totalAnticipo = totalAnticipo;
    }

    public String getTotalAnticipoSinIgv() {
        return totalAnticipoSinIgv;
    }

    public void setTotalAnticipoSinIgv(String totalAnticipoSinIgv) {
        this.totalAnticipoSinIgv = totalAnticipoSinIgv;
    }
}
