/*
 * Holds the retained amount, the retention date and the total amount of a retention, each required
 * to be non-null under Bean Validation. The project's Decimal constraint also checks both amounts,
 * and custom Jackson converters handle the date in both directions.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.validation.constraints.NotNull;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.Decimal;
import pe.net.jalrebex.efacturacion.epos.commons.utils.CustomDateDeserializer;
import pe.net.jalrebex.efacturacion.epos.commons.utils.CustomDateSerializer;

public class InformeRetencion implements Serializable {

    /**
     * Precision 14 and scale 2 are passed to the Decimal constraint; montoTotal below uses the
     * same pair.
     */
    @NotNull(message = "{informeRetencion.importeRetenido.vacio}")
    @Decimal(precision = 14, scale = 2, message = "{informeRetencion.importeRetenido.decimal}")
    private BigDecimal importeRetenido;

    /**
     * Jackson uses CustomDateSerializer on output and CustomDateDeserializer on input, so the JSON
     * date text follows their format rather than Jackson's default.
     */
    @JsonSerialize(using = CustomDateSerializer.class)
    @JsonDeserialize(using = CustomDateDeserializer.class)
    @NotNull(message = "{informeRetencion.fechaRetencion.vacio}")
    private Date fechaRetencion;

    @NotNull(message = "{informeRetencion.montoTotal.vacio}")
    @Decimal(precision = 14, scale = 2, message = "{informeRetencion.montoTotal.decimal}")
    private BigDecimal montoTotal;

    public BigDecimal getImporteRetenido() {
        return importeRetenido;
    }

    public void setImporteRetenido(BigDecimal importeRetenido) {
        this.importeRetenido = importeRetenido;
    }

    public Date getFechaRetencion() {
        return fechaRetencion;
    }

    public void setFechaRetencion(Date fechaRetencion) {
        this.fechaRetencion = fechaRetencion;
    }

    public BigDecimal getMontoTotal() {
        return montoTotal;
    }

    public void setMontoTotal(BigDecimal montoTotal) {
        this.montoTotal = montoTotal;
    }
}
