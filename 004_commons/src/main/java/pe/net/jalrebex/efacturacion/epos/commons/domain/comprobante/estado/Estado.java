/*
 * Serializable container for a status message: a start delimiter, a list of items and an end
 * delimiter. It exposes them through getters and setters with no checks on presence or order.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.estado;

import java.io.Serializable;
import java.util.List;

public class Estado implements Serializable {

    private static final long serialVersionUID = 1L;

    private EstadoDelimitador inicio;

    /**
     * The setter stores the given list and the getter returns that same list, so later changes
     * made through either reference show up in this object.
     */
    private List<EstadoItem> items;

    private EstadoDelimitador fin;

    public EstadoDelimitador getInicio() {
        return inicio;
    }

    public void setInicio(EstadoDelimitador inicio) {
        this.inicio = inicio;
    }

    public List<EstadoItem> getItems() {
        return items;
    }

    public void setItems(List<EstadoItem> items) {
        this.items = items;
    }

    public EstadoDelimitador getFin() {
        return fin;
    }

    public void setFin(EstadoDelimitador fin) {
        this.fin = fin;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("Estado{");
        sb.append("inicio=").append(inicio);
        sb.append(", items=").append(items);
        sb.append(", fin=").append(fin);
        sb.append('}');
        return sb.toString();
    }
}
