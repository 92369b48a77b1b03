/*
 * One label and value pair of additional data. The label is required and must be 1 to 100
 * characters; the value may be absent or up to 500 characters.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.guiaremision;

import java.io.Serializable;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

public class DatosAdicionalesEtiquetas implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Two constraints split the failures: null fails with the .vacio key, and "" fails with the
     * .longitud key.
     */
    @NotNull(message = "{datosAdicionalesEtiquetas.etiqueta.vacio}")
    @Size(min = 1, max = 100, message = "{datosAdicionalesEtiquetas.etiqueta.longitud}")
    private String etiqueta;

    /**
     * Null and empty both pass; only a length above 500 fails.
     */
    @Size(min = 0, max = 500, message = "{datosAdicionalesEtiquetas.valor.longitud}")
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
        final StringBuilder sb = new StringBuilder("DatosAdicionalesEtiquetas{");
        sb.append("etiqueta='").append(etiqueta).append('\'');
        sb.append(", valor='").append(valor).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
