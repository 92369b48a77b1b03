/*
 * Holds one batch of retention vouchers framed by a start and an end Delimitador. Bean Validation
 * with @Valid cascades from this root into every voucher and into both delimiters, so validating
 * an ArchivoRetencion checks the whole tree beneath it.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion;

import java.io.Serializable;
import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

public class ArchivoRetencion implements Serializable {

    private static final long serialVersionUID = 666666L;

    @Valid
    @NotNull(message = "{archivoretencion.comprobanteretencion.valido}")
    private List<ComprobanteRetencion> lsComprobanteRetencion;

    @Valid
    @NotNull(message = "{archivoretencion.inicio.valido}")
    private Delimitador inicio;

    @Valid
    @NotNull(message = "{archivoretencion.fin.valido}")
    private Delimitador fin;

    public ArchivoRetencion() {
    }



    public Delimitador getInicio() {
        return inicio;
    }

    public void setInicio(Delimitador inicio) {
        this.inicio = inicio;
    }

    public Delimitador getFin() {
        return fin;
    }

    public void setFin(Delimitador fin) {
        this.fin = fin;
    }

    public List<ComprobanteRetencion> getLsComprobanteRetencion() {
        return lsComprobanteRetencion;
    }

    public void setLsComprobanteRetencion(List<ComprobanteRetencion> lsComprobanteRetencion) {
        this.lsComprobanteRetencion = lsComprobanteRetencion;
    }


    /**
     * Prints inicio, then the list, then fin. Null fields appear as "null", and the vouchers show
     * Object's default text because ComprobanteRetencion does not override toString.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ArchivoRetencion{");
        sb.append("inicio=").append(inicio);
        sb.append(", lsComprobanteRetencion=").append(lsComprobanteRetencion);
        sb.append(", fin=").append(fin);
        sb.append('}');
        return sb.toString();
    }
}
