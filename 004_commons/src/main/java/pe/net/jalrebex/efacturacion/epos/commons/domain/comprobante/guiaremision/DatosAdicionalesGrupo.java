/*
 * Names a group of additional data. Its single field is required, limited to 1 to 100 characters,
 * and reported under datosAdicionalesGrupo.* keys.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.guiaremision;

import java.io.Serializable;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

public class DatosAdicionalesGrupo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Size counts characters without trimming, so a blank name such as " " passes.
     */
    @NotNull(message = "{datosAdicionalesGrupo.nombreGrupo.vacio}")
    @Size(min = 1, max = 100, message = "{datosAdicionalesGrupo.nombreGrupo.longitud}")
    private String nombreGrupo;

    public String getNombreGrupo() {
        return nombreGrupo;
    }

    public void setNombreGrupo(String nombreGrupo) {
        this.nombreGrupo = nombreGrupo;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("DatosAdicionalesGrupo{");
        sb.append("nombreGrupo='").append(nombreGrupo).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
