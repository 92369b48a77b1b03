/*
 * Serializable label and value pair whose lengths are bounded by Bean Validation, with a toString
 * for logs.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion;

import java.io.Serializable;

import javax.validation.constraints.Size;

public class EtiquetaRetencion implements Serializable {

    private static final long serialVersionUID = 1L;

    @Size(min = 1, max = 100, message = "{etiquetaRetencion.etiqueta.longitud}")
    private String etiqueta;

    @Size(min = 1, max = 500, message = "{etiquetaRetencion.valor.longitud}")
    private String valor;

    public String getEtiqueta() {
        return etiqueta;
    }

    public void setEtiqueta(String etiqueta) {
        this.etiqueta = etiqueta;
    }

    public String getValor() {
        return valor;
    }

    public void setValor(String valor) {
        this.valor = valor;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("EtiquetaRetencion{");
        sb.append("etiqueta='").append(etiqueta).append('\'');
        sb.append(", valor='").append(valor).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
