/*
 * Holds one legend entry as a code and a text. Neither field is marked required, and each
 * constraint applies only when a validator runs on the object.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21;

import com.google.common.base.MoreObjects;

import javax.validation.constraints.Size;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.ElementoAdicionalValido;

@SuppressWarnings("WeakerAccess")
public class Leyenda {
    @ElementoAdicionalValido(message = "{leyenda.codigoLeyenda.propiedad}")
    private Integer codigoLeyenda;

    /**
     * A null description passes, but an empty string fails the minimum length of 1.
     */
    @Size(min = 1, max = 150, message = "{leyenda.descripcionLeyenda.longitud}")
    private String descripcionLeyenda;

    public Integer getCodigoLeyenda() {
        return codigoLeyenda;
    }

    public void setCodigoLeyenda(Integer codigoLeyenda) {
        this.codigoLeyenda = codigoLeyenda;
    }

    public String getDescripcionLeyenda() {
        return descripcionLeyenda;
    }

    public void setDescripcionLeyenda(String descripcionLeyenda) {
        this.descripcionLeyenda = descripcionLeyenda;
    }


    @Override
    public String toString() {
        // Guava's helper prints the class's simple name followed by the two fields in braces.
        return MoreObjects.toStringHelper(this)
                .add("codigoLeyenda", codigoLeyenda)
                .add("descripcionLeyenda", descripcionLeyenda)
                .toString();
    }
}
