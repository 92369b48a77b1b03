/*
 * Holds one concept/value pair of free-form additional information, with each side required and
 * limited to 1 to 5000 characters.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

public class InformacionAdicionalItem {

    @NotNull(message = "{informacionAdicionalItem.concepto.vacio}")
    @Size(min = 1, max = 5000, message = "{informacionAdicionalItem.concepto.longitud}")
    private String concepto;

    @NotNull(message = "{informacionAdicionalItem.valor.vacio}")
    @Size(min = 1, max = 5000, message = "{informacionAdicionalItem.valor.longitud}")
    private String valor;

    public String getConcepto() {
        // The getter stores '' in place of null, so once any caller reads it (Jackson
        // serialization reads through getters), a missing concept passes @NotNull on the field and
        // fails @Size min 1 instead; valor has no such fallback.
        if (concepto == null) {
            concepto = "";
        }
        return concepto;
    }

    public void setConcepto(String concepto) {
        this.concepto = concepto;
    }

    public String getValor() {
        return valor;
    }

    public void setValor(String valor) {
        this.valor = valor;
    }
}
