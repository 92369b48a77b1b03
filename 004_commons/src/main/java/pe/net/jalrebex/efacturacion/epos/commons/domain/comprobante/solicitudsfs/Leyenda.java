/*
 * A legend pair checked by Bean Validation: a required code of exactly four characters and a
 * required description of 1 to 100 characters. toString prints both values in quotes.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitudsfs;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

public class Leyenda {

    /**
     * "abcd" passes while "abc" and "abcde" fail on length; which characters are used is not
     * checked.
     */
    @NotNull(message = "{leyenda.codLeyenda.vacio}")
    @Size(min= 4, max = 4, message = "{leyenda.codLeyenda.longitud}")
    String codLeyenda;
    @NotNull(message = "{leyenda.descripcionLeyenda.vacio}")
    @Size(min= 1, max = 100, message = "{leyenda.descripcionLeyenda.longitud}")
    String descripcionLeyenda;


    public String getCodLeyenda() {
        return codLeyenda;
    }

    public void setCodLeyenda(String codLeyenda) {
        this.codLeyenda = codLeyenda;
    }

    public String getDescripcionLeyenda() {
        return descripcionLeyenda;
    }

    public void setDescripcionLeyenda(String descripcionLeyenda) {
        this.descripcionLeyenda = descripcionLeyenda;
    }

    @Override
    public String toString() {
        return "Leyenda{" +
                "codLeyenda='" + codLeyenda + '\'' +
                ", descripcionLeyenda='" + descripcionLeyenda + '\'' +
                '}';
    }
}
