/*
 * Header of a remission guide: serie, numero, issue date, voucher type and free-text remarks, each
 * guarded by Bean Validation constraints with cabeceraGuia.* message keys. The issue date goes
 * through the project's own Jackson serializer and deserializer, so its JSON text is set by those
 * classes rather than by Jackson's default. The constraints only take effect when a caller runs a
 * validator.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.guiaremision;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;
import java.util.Date;

import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.TipoComprobanteValido;
import pe.net.jalrebex.efacturacion.epos.commons.utils.CustomDateDeserializer;
import pe.net.jalrebex.efacturacion.epos.commons.utils.CustomDateSerializer;

public class CabeceraGuia implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Four characters: T or a digit, then three word characters. "T001" passes and "F001" fails,
     * because the F, B, R and P prefixes accepted by DetalleComunicadoBaja are not allowed here.
     */
    @NotNull(message = "{cabeceraGuia.serie.vacio}")
    @Pattern(regexp = "(T|0|1|2|3|4|5|6|7|8|9)\\w{3}", message = "{cabeceraGuia.serie.patron}")
    private String serie;

    /**
     * At most eight integer digits, the same limit DetalleComunicadoBaja uses for its numero.
     */
    @NotNull(message = "{cabeceraGuia.numero.vacio}")
    @Digits(integer = 8, fraction = 0, message = "{cabeceraGuia.numero.digitos}")
    private Integer numero;

    /**
     * Date is mutable and the getter returns the stored instance, so a caller that modifies the
     * returned Date modifies this header.
     */
    @JsonSerialize(using = CustomDateSerializer.class)
    @JsonDeserialize(using = CustomDateDeserializer.class)
    @NotNull(message = "{cabeceraGuia.fechaEmision.vacio}")
    private Date fechaEmision;

    @NotNull(message = "{cabeceraGuia.tipoComprobante.vacio}")
    @TipoComprobanteValido(message = "{cabeceraGuia.tipoComprobante.propiedad}")
    private String tipoComprobante;

    /**
     * min = 0 makes empty text valid, and null also passes; only text longer than 250 characters
     * fails.
     */
    @Size(min = 0, max = 250, message = "{cabeceraGuia.observaciones.longitud}")
    private String observaciones;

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

    public Date getFechaEmision() {
        return fechaEmision;
    }

    public void setFechaEmision(Date fechaEmision) {
        this.fechaEmision = fechaEmision;
    }

    public String getTipoComprobante() {
        return tipoComprobante;
    }

    public void setTipoComprobante(String tipoComprobante) {
        this.tipoComprobante = tipoComprobante;
    }

    public String getObservaciones() {
        return observaciones;
    }

    public void setObservaciones(String observaciones) {
        this.observaciones = observaciones;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("CabeceraGuia{");
        sb.append("serie='").append(serie).append('\'');
        sb.append(", numero=").append(numero);
        // The date prints through Date.toString, not through CustomDateSerializer, so the text
        // logged here is not the JSON form.
        sb.append(", fechaEmision=").append(fechaEmision);
        sb.append(", tipoComprobante='").append(tipoComprobante).append('\'');
        sb.append(", observaciones='").append(observaciones).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
