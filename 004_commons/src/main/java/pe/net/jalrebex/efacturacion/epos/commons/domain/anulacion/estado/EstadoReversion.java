/*
 * Groups the status of a reversal as an opening delimiter, an EstadoCabeceraReversion header and a
 * closing delimiter, matching the start and end markers that PeticionReversion uses. Its fields
 * are plain references with no checks, so any of them may be null.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.estado;

import pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.reversion.DelimitadorReversion;

public class EstadoReversion {

    private DelimitadorReversion inicio;
    private EstadoCabeceraReversion cabecera;
    private DelimitadorReversion fin;

    public DelimitadorReversion getInicio() {
        return inicio;
    }

    public void setInicio(DelimitadorReversion inicio) {
        this.inicio = inicio;
    }

    public EstadoCabeceraReversion getCabecera() {
        return cabecera;
    }

    public void setCabecera(EstadoCabeceraReversion cabecera) {
        this.cabecera = cabecera;
    }

    public DelimitadorReversion getFin() {
        return fin;
    }

    public void setFin(DelimitadorReversion fin) {
        this.fin = fin;
    }

    @Override
    public String toString() {
        // Nested parts print through their own toString, so the header appears in its full
        // EstadoCabeceraReversion form, and a null part prints as "null".
        final StringBuilder sb = new StringBuilder("EstadoReversion{");
        sb.append("inicio=").append(inicio);
        sb.append(", cabecera=").append(cabecera);
        sb.append(", fin=").append(fin);
        sb.append('}');
        return sb.toString();
    }
}
