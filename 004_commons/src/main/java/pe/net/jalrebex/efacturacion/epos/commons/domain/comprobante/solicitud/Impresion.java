/*
 * Holds print settings: a required permission value limited to 0 or 1, and an optional
 * three-character logo code.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import org.hibernate.validator.constraints.Range;

public class Impresion {
    @NotNull(message = "{impresion.permiso.vacio}")
    @Range(min = 0, max = 1, message = "{impresion.permiso.valores}")
    private Integer permisoImpresion;

    /**
     * Must be exactly three characters when present. Null passes, and "" fails.
     */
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
