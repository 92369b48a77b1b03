/*
 * Pairs the header data of one comprobante with its result messages, forming one entry of a
 * Resumen.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.resumen;

import java.util.List;

/**
 * Representa un item en un resumen de comprobantes.
 * Comprende los datos del comprobante e información adicional de resultados.
 */
public class ResumenItem {

    /**
     * Starts as an empty header, so callers can fill it through getCabecera without a null check;
     * only setCabecera(null) makes it null.
     */
    private ResumenItemCabecera cabecera = new ResumenItemCabecera();
    /**
     * Null until setMensajes is called; the setter keeps the caller's own list, so later changes
     * to that list show here.
     */
    private List<ResumenItemMensaje> mensajes;

    public ResumenItemCabecera getCabecera() {
        return cabecera;
    }

    public void setCabecera(ResumenItemCabecera cabecera) {
        this.cabecera = cabecera;
    }

    public List<ResumenItemMensaje> getMensajes() {
        return mensajes;
    }

    public void setMensajes(List<ResumenItemMensaje> listResumenItemMensaje) {
        this.mensajes = listResumenItemMensaje;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ResumenItem{");
        sb.append("cabecera=").append(cabecera);
        sb.append(", mensajes=").append(mensajes);
        sb.append('}');
        return sb.toString();
    }
}
