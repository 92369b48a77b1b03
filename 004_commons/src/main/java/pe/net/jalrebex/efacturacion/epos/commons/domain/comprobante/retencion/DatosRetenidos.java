/*
 * Retained-payment record inside a DatosRetenidosGroup, holding a date, a number, the amount
 * before retention and a currency, all required. The date passes through the custom Jackson date
 * serializer and deserializer. The group's field for this record carries @Valid without @NotNull,
 * so these rules run only when the record is present.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.Decimal;
import pe.net.jalrebex.efacturacion.epos.commons.utils.CustomDateDeserializer;
import pe.net.jalrebex.efacturacion.epos.commons.utils.CustomDateSerializer;

public class DatosRetenidos implements Serializable {

    @NotNull(message = "{datosRetenidos.fecha.vacio}")
    @JsonSerialize(using = CustomDateSerializer.class)
    @JsonDeserialize(using = CustomDateDeserializer.class)
    private Date fecha;

    /**
     * Allows up to nine integer digits with no fraction, so 123456789 passes and 1234567890 fails;
     * the sign is not counted.
     */
    @Digits(integer = 9, fraction = 0, message = "{datosRetenidos.numero.digitos}")
    @NotNull(message = "{datosRetenidos.numero.vacio}")
    private Integer numero;

    @NotNull(message = "{datosRetenidos.importeSinRetencion.vacio}")
    @Decimal(precision = 14, scale = 2, message = "{datosRetenidos.importeSinRetencion.decimal}")
    private BigDecimal importeSinRetencion;

    /**
     * Must be exactly three characters, so "USD" passes while "" and "DOLAR" fail.
     */
    @NotNull(message = "{datosRetenidos.tipoMoneda.vacio}")
    @Size(min = 3, max = 3, message = "{datosRetenidos.tipoMoneda.longitud}")
    private String tipoMoneda;

    public String getTipoMoneda() {
        return tipoMoneda;
    }

    public void setTipoMoneda(String tipoMoneda) {
        this.tipoMoneda = tipoMoneda;
    }

    public Date getFecha() {
        return fecha;
    }

    public void setFecha(Date fecha) {
        this.fecha = fecha;
    }

    public Integer getNumero() {
        return numero;
    }

    public void setNumero(Integer numero) {
        this.numero = numero;
    }

    public BigDecimal getImporteSinRetencion() {
        return importeSinRetencion;
    }

    public void setImporteSinRetencion(BigDecimal importeSinRetencion) {
        this.importeSinRetencion = importeSinRetencion;
    }
}
