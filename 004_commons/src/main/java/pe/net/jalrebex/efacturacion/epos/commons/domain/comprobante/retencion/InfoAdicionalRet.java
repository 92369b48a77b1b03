/*
 * Carries the total retained amount written out in words, as one string checked by Bean
 * Validation.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion;

import java.io.Serializable;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

public class InfoAdicionalRet implements Serializable {

    /**
     * Must be non-null and 1 to 1000 characters long, so an empty string fails the longitud check.
     */
    @NotNull(message = "{infoAdicionalRetencion.importeTotalRetLetras.vacio}")
    @Size(min = 1, max = 1000, message = "{infoAdicionalRetencion.importeTotalRetLetras.longitud}")
    private String importeTotalRetLetras;

    public String getImporteTotalRetLetras() {
        return importeTotalRetLetras;
    }

    public void setImporteTotalRetLetras(String importeTotalRetLetras) {
        this.importeTotalRetLetras = importeTotalRetLetras;
    }
}
