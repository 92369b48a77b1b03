package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.resumen;

import java.util.ArrayList;
import java.util.List;

/**
 * Representa un resumen de comprobantes.
 * Un resumen de comprobantes consta de un delimitador de inicio, una secuencia de comprobantes cada uno acompañado de su resultado y un delimitador de fin.
 */
public class Resumen {

    private ResumenDelimitador inicio;
    /**
     * Null until setItems or the first addComprobante. Callers of getItems must handle null.
     */
    private List<ResumenItem> items;
    private ResumenDelimitador fin;

    public ResumenDelimitador getInicio() {
        return inicio;
    }

    public void setInicio(ResumenDelimitador inicio) {
        this.inicio = inicio;
    }

    public List<ResumenItem> getItems() {
        return items;
    }

    /**
     * Keeps the list reference passed in, so later changes to that list show up here.
     */
    public void setItems(List<ResumenItem> items) {
        this.items = items;
    }

    /**
     * Creates the list lazily, so the first add works on a fresh Resumen.
     */
    public void addComprobante(ResumenItem resumenItem) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.add(resumenItem);
    }

    /**
     * Throws NullPointerException if nothing was ever added. ResumenItem does not override equals,
     * so only the same instance is removed.
     */
    public void removeComprobante(ResumenItem resumenItem) {
        this.items.remove(resumenItem);
    }

    public ResumenDelimitador getFin() {
        return fin;
    }

    public void setFin(ResumenDelimitador fin) {
        this.fin = fin;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("Resumen{");
        sb.append("inicio=").append(inicio);
        sb.append(", items=").append(items);
        sb.append(", fin=").append(fin);
        sb.append('}');
        return sb.toString();
    }
}
