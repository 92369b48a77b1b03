/*
 * Holds a reference made of a two-character type code, a series and a required number. It is
 * validated both field by field and by a class-level rule.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.ReferenciaOtro21Valido;

/**
 * This constraint sits on the class, so its validator receives the whole object rather than a
 * single field. Its failures are reported with the serie.vacio key, and this is the only check
 * tied to serie.
 */
@ReferenciaOtro21Valido(message = "{referenciaOtro.serie.vacio}")
public class ReferenciaOtro {

    /**
     * The code must be exactly two characters, as in ReferenciaGuia, so a one- or three-character
     * code fails with the longitud key.
     */
    @NotNull(message = "{referenciaOtro.tipoOtroReferencia.vacio}")
    @Size(min = 2, max = 2, message = "{referenciaOtro.tipoOtroReferencia.longitud}")
    private String tipoOtroReferencia;

    /**
     * serie has no field constraint of its own. Any rule on it comes from the class-level check.
     */
    private String serie;

    @NotNull(message = "{referenciaOtro.numero.vacio}")
    private String numero;

    public String getTipoOtroReferencia() {
        return tipoOtroReferencia;
    }

    public void setTipoOtroReferencia(String tipoOtroReferencia) {
        this.tipoOtroReferencia = tipoOtroReferencia;
    }

    public String getSerie() {
        return serie;
    }

    public void setSerie(String serie) {
        this.serie = serie;
    }

    public String getNumero() {
        return numero;
    }

    public void setNumero(String numero) {
        this.numero = numero;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ReferenciaOtro{");
        sb.append("tipoOtroReferencia='").append(tipoOtroReferencia).append('\'');
        sb.append(", serie='").append(serie).append('\'');
        sb.append(", numero='").append(numero).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
