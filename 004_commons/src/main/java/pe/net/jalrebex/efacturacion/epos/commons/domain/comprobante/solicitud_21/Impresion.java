/*
 * Holds an Integer print-permission flag and a logo string, both checked by Bean Validation. The
 * class defines no toString, so logging shows Object's default form.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import org.hibernate.validator.constraints.Range;

public class Impresion {

    @NotNull(message = "{impresion.permiso.vacio}")
    @Range(min=0, max=1, message = "{impresion.permiso.valores}")
    private Integer permisoImpresion;

    @Size(min = 3, max = 3, message = "{impresion.logo.longitud}")
    private String logo;

    public Integer getPermisoImpresion() {
        return permisoImpresion;
    }

    public void setPermisoImpresion(Integer permisoImpresion) {
        this.permisoImpresion = permisoImpresion;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
