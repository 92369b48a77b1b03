/*
 * Retention totals of one voucher: the regime code, the rate, the total retained and the total
 * paid are required, and a free-text observation is optional. Amounts are BigDecimal, so decimal
 * values are kept exactly, and the custom @Decimal constraint checks each one with precision 14
 * and scale 2. Nothing here relates the rate to the totals; each value is validated on its own.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.Decimal;
import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.RegimenDeRetencionValido;

public class DatosRetencion implements Serializable {

    @NotNull(message = "{datosRetencion.regimenRetencion.vacio}")
    @RegimenDeRetencionValido(message = "{datosRetencion.regimenRetencion.propiedad}")
    private String regimenRetencion;

    @NotNull(message = "{datosRetencion.tasaRetencion.vacio}")
    @Decimal(precision = 14, scale = 2, message = "{datosRetencion.tasaRetencion.decimal}")
    private BigDecimal tasaRetencion;

    /**
     * Optional: null and "" both pass, and values up to 250 characters are accepted, so 251
     * characters fail.
     */
    @Size(min = 0, max = 250, message = "{datosRetencion.observaciones.longitud}")
    private String observaciones;

    /**
     * Must be present. Like importeTotalPagado, it is stored exactly as given, and this class
     * applies no rounding.
     */
    @NotNull(message = "{datosRetencion.importeTotalRetencion.vacio}")
    @Decimal(precision = 14, scale = 2, message = "{datosRetencion.importeTotalRetencion.decimal}")
    private BigDecimal importeTotalRetencion;

    @NotNull(message = "{datosRetencion.importeTotalPagado.vacio}")
    @Decimal(precision = 14, scale = 2, message = "{datosRetencion.importeTotalPagado.decimal}")
    private BigDecimal importeTotalPagado;

    public String getRegimenRetencion() {
        return regimenRetencion;
    }

    public void setRegimenRetencion(String regimenRetencion) {
        this.regimenRetencion = regimenRetencion;
    }

    public BigDecimal getTasaRetencion() {
        return tasaRetencion;
    }

    public void setTasaRetencion(BigDecimal tasaRetencion) {
        this.tasaRetencion = tasaRetencion;
    }

    public String getObservaciones() {
        return observaciones;
    }

    public void setObservaciones(String observaciones) {
        this.observaciones = observaciones;
    }

    public BigDecimal getImporteTotalRetencion() {
        return importeTotalRetencion;
    }

    public void setImporteTotalRetencion(BigDecimal importeTotalRetencion) {
        this.importeTotalRetencion = importeTotalRetencion;
    }

    public BigDecimal getImporteTotalPagado() {
        return importeTotalPagado;
    }

    public void setImporteTotalPagado(BigDecimal importeTotalPagado) {
        this.importeTotalPagado = importeTotalPagado;
    }
}
