/*
 * Models a whole reversal request as an opening delimiter, a list of ComprobanteReversion entries
 * and a closing delimiter. Validating it cascades through both delimiters and every entry, down to
 * each detail line.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.reversion;

import java.io.Serializable;
import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

public class PeticionReversion implements Serializable {

    @Valid
    @NotNull(message = "{peticionReversion.inicio.valido}")
    private DelimitadorReversion inicio;
    @Valid
    @NotNull(message = "{peticionReversion.comprobanteReversionList.valido}")
    private List<ComprobanteReversion> comprobanteReversionList;
    @Valid
    @NotNull(message = "{peticionReversion.fin.valido}")
    private DelimitadorReversion fin;

    public DelimitadorReversion getInicio() {
        return inicio;
    }

    public void setInicio(DelimitadorReversion inicio) {
        this.inicio = inicio;
    }

    public DelimitadorReversion getFin() {
        return fin;
    }

    public void setFin(DelimitadorReversion fin) {
        this.fin = fin;
    }

    public List<ComprobanteReversion> getComprobanteReversionList() {
        return comprobanteReversionList;
    }

    public void setComprobanteReversionList(List<ComprobanteReversion> comprobanteReversionList) {
        this.comprobanteReversionList = comprobanteReversionList;
    }

    @Override
    public String toString() {
        // Each entry prints through ComprobanteReversion.toString.
        final StringBuilder sb = new StringBuilder("PeticionReversion{");
        sb.append("inicio=").append(inicio);
        sb.append(", comprobanteReversionList=").append(comprobanteReversionList);
        sb.append(", fin=").append(fin);
        sb.append('}');
        return sb.toString();
    }

}
