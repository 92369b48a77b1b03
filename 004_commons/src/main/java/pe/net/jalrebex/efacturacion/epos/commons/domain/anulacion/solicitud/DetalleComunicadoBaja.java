/*
 * One line of a cancellation request: a single voucher to cancel, with its item position, type,
 * serie, numero, reason and an optional two-character reference type code. Bean Validation
 * annotations carry the rules, and each failure reports a message key resolved from a resource
 * bundle. Nothing here runs the checks, so a caller must pass the object to a validator.
 * getRefIdentifier builds a serie-numero key from the same fields, and Jackson leaves it out of
 * the JSON.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.solicitud;

import com.fasterxml.jackson.annotation.JsonIgnore;

import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.TipoComprobanteValido;

public class DetalleComunicadoBaja {

    @NotNull(message = "{comunicadoBaja.detalle.item.vacio}")
    private Integer item;

    @NotNull(message = "{comunicadoBaja.detalle.tipoComprobante.vacio}")
    @TipoComprobanteValido(message = "{comunicadoBaja.detalle.tipoComprobante.propiedad}")
    private String tipoComprobante;

    @NotNull(message = "{comunicadoBaja.detalle.serie.vacio}")
    @Pattern(regexp = "(F|B|R|P|0|1|2|3|4|5|6|7|8|9)\\w{3}", message = "{comunicadoBaja.detalle.serie.patron}")
    private String serie;

    @NotNull(message = "{comunicadoBaja.detalle.numero.vacio}")
    @Digits(integer = 8, fraction = 0, message = "{comunicadoBaja.detalle.numero.digitos}")
    private Integer numero;

    /**
     * Size counts characters from 1 to 100, so an empty string fails with the .longitud key rather
     * than the .vacio key.
     */
    @NotNull(message = "{comunicadoBaja.detalle.motivoBaja.vacio}")
    @Size(min = 1, max = 100, message = "{comunicadoBaja.detalle.motivoBaja.longitud}")
    private String motivoBaja;

    @Size(min = 2, max = 2, message = "{comunicadoBaja.detalle.codigoTipoComprobanteRef.longitud}")
    private String codigoTipoComprobanteRef;

    public Integer getItem() {
        return item;
    }

    public void setItem(Integer item) {
        this.item = item;
    }

    public String getTipoComprobante() {
        return tipoComprobante;
    }

    public void setTipoComprobante(String tipoComprobante) {
        this.tipoComprobante = tipoComprobante;
    }

    public String getSerie() {
        return serie;
    }

    public void setSerie(String serie) {
        this.serie = serie;
    }

    public Integer getNumero() {
        return numero;
    }

    public void setNumero(Integer numero) {
        this.numero = numero;
    }

    public String getMotivoBaja() {
        return motivoBaja;
    }

    public void setMotivoBaja(String motivoBaja) {
        this.motivoBaja = motivoBaja;
    }

    public String getCodigoTipoComprobanteRef() {
        return codigoTipoComprobanteRef;
    }

    public void setCodigoTipoComprobanteRef(String codigoTipoComprobanteRef) {
        this.codigoTipoComprobanteRef = codigoTipoComprobanteRef;
    }

    /**
     * Serie and numero joined by a hyphen, e.g. "F001-25": the identifier under which the voucher was
     * registered. Not a field of the record.
     */
    @JsonIgnore
    public String getRefIdentifier() {
        // String concatenation turns a null serie or numero into the text "null", e.g. "null-25",
        // so the key is only meaningful after validation has passed.
        return serie + "-" + numero;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("DetalleComunicadoBaja{");
        sb.append("item=").append(item);
        sb.append(", tipoComprobante='").append(tipoComprobante).append('\'');
        sb.append(", serie='").append(serie).append('\'');
        sb.append(", numero=").append(numero);
        sb.append(", motivoBaja='").append(motivoBaja).append('\'');
        sb.append(", codigoTipoComprobanteRef='").append(codigoTipoComprobanteRef).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
