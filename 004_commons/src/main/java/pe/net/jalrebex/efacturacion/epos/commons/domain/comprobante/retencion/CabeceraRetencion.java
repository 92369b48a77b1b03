/*
 * Header of a retention voucher with its issue date, series and number, each required. The date is
 * converted in both directions by the custom Jackson serializer and deserializer.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;
import java.util.Date;

import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;

import pe.net.jalrebex.efacturacion.epos.commons.utils.CustomDateDeserializer;
import pe.net.jalrebex.efacturacion.epos.commons.utils.CustomDateSerializer;

public class CabeceraRetencion implements Serializable {

    @JsonSerialize(using = CustomDateSerializer.class)
    @JsonDeserialize(using = CustomDateDeserializer.class)
    @NotNull(message = "{cabeceraRetencion.fechaEmision.vacio}")
    private Date fechaEmision;

    /**
     * The pattern must match the whole value: one R or one digit, followed by exactly three word
     * characters (letters, digits or underscore). So "R001" and "0ABC" pass, while "F001" and
     * "R01" fail.
     */
    @NotNull(message = "{cabeceraRetencion.serie.vacio}")
    @Pattern(regexp = "(R|0|1|2|3|4|5|6|7|8|9)\\w{3}", message = "{cabeceraRetencion.serie.patron}")
    private String serie;

    @NotNull(message = "{cabeceraRetencion.numero.vacio}")
    @Digits(integer = 8, fraction = 0, message = "{cabeceraRetencion.numero.digitos}")
    private Integer numero;

    public Date getFechaEmision() {
        return fechaEmision;
    }

    public void setFechaEmision(Date fechaEmision) {
        this.fechaEmision = fechaEmision;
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
}
