/*
 * Describes an exchange rate applied to a retention: a currency type, the rate amount and its
 * date, all required to be non-null under Bean Validation. The project's custom date serializer
 * and deserializer convert the date to and from JSON.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.Decimal;
import pe.net.jalrebex.efacturacion.epos.commons.utils.CustomDateDeserializer;
import pe.net.jalrebex.efacturacion.epos.commons.utils.CustomDateSerializer;

public class TipoCambioRetencion implements Serializable {

    /**
     * The length must be exactly 3 characters, so a 2- or 4-character value fails with the
     * longitud message.
     */
    @NotNull(message = "{tipoCambioRetencion.tipoMoneda.vacio}")
    @Size(min = 3, max = 3, message = "{tipoCambioRetencion.tipoMoneda.longitud}")
    private String tipoMoneda;

    /**
     * Precision 10 and scale 6 go to the Decimal constraint, a finer scale than the two-place
     * amounts in InformeRetencion.
     */
    @NotNull(message = "{tipoCambioRetencion.montoCambio.vacio}")
    @Decimal(precision = 10, scale = 6, message = "{tipoCambioRetencion.montoCambio.decimal}")
    private BigDecimal montoCambio;

    /**
     * Uses the same custom converters as the retention date, so both dates share one JSON format.
     */
    @JsonSerialize(using = CustomDateSerializer.class)
    @JsonDeserialize(using = CustomDateDeserializer.class)
    @NotNull(message = "{tipoCambioRetencion.fecha.vacio}")
    private Date fecha;

    public String getTipoMoneda() {
        return tipoMoneda;
    }

    public void setTipoMoneda(String tipoMoneda) {
        this.tipoMoneda = tipoMoneda;
    }

    public BigDecimal getMontoCambio() {
        return montoCambio;
    }

    public void setMontoCambio(BigDecimal montoCambio) {
        this.montoCambio = montoCambio;
    }

    public Date getFecha() {
        return fecha;
    }

    public void setFecha(Date fecha) {
        this.fecha = fecha;
    }

}
