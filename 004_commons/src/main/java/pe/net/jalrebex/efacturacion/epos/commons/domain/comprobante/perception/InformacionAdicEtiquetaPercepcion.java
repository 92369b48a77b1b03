/*
 * Bean wrapping one free-text label, bounded only by length.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.perception;

import javax.validation.constraints.Size;

public class InformacionAdicEtiquetaPercepcion {

    @Size(min = 1, max = 500, message = "{informacionAdicEtiquetaPercepcion.etiqueta.longitud}")
    private String etiqueta;

    public String getEtiqueta() {
        return etiqueta;
    }

    public void setEtiqueta(String etiqueta) {
        this.etiqueta = etiqueta;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("InformacionAdicEtiquetaPercepcion{");
        sb.append("etiqueta='").append(etiqueta).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
