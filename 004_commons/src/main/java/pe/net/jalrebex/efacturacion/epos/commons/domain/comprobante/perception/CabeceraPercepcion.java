/*
 * Carries a perception document's issue date, series and number with validation rules; Jackson
 * reads and writes the date through the project's custom date serializer and deserializer.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.perception;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Date;

import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;

import pe.net.jalrebex.efacturacion.epos.commons.utils.CustomDateDeserializer;
import pe.net.jalrebex.efacturacion.epos.commons.utils.CustomDateSerializer;

public class CabeceraPercepcion {

    @JsonSerialize(using = CustomDateSerializer.class)
    @JsonDeserialize(using = CustomDateDeserializer.class)
    @NotNull(message = "{cabeceraPercepcion.fechaEmision.vacio}")
    private Date fechaEmision;

    /**
     * The pattern must match the whole value: a P or a digit, then exactly three word characters
     * (letters, digits or underscore). For example P001 and 0A_1 pass, while F001 and P01 fail; a
     * null value is left to NotNull.
     */
    @NotNull(message = "{cabeceraPercepcion.serie.vacio}")
    @Pattern(regexp = "(P|0|1|2|3|4|5|6|7|8|9)\\w{3}",
            message = "{cabeceraPercepcion.serie.patron}")
    private java.lang.String serie;

    /**
     * Digits with integer 8 and fraction 0 allows at most eight digits, so 12345678 passes and
     * 123456789 fails.
     */
    @NotNull(message = "{cabeceraPercepcion.numero.vacio}")
    @Digits(integer = 8, fraction = 0, message = "{cabeceraPercepcion.numero.digitos}")
    private Integer numero;

    public Date getFechaEmision() {
        return fechaEmision;
    }

    public void setFechaEmision(Date fechaEmision) {
        this.fechaEmision = fechaEmision;
    }

    public java.lang.String getSerie() {
        return serie;
    }

    public void setSerie(java.lang.String serie) {
        this.serie = serie;
    }

    public Integer getNumero() {
        return numero;
    }

    public void setNumero(Integer numero) {
        this.numero = numero;
    }
}
