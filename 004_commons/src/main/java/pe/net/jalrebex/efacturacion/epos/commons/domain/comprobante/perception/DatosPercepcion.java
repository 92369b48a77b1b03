/*
 * Holds the perception regime, the rate, free-text remarks and the totals perceived and charged
 * for one document. All fields are required except observaciones. The regime is checked by the
 * project's RegimenDePercepcionValido constraint, and each amount by the project's Decimal
 * constraint with precision 14 and scale 2, so the accepted values are defined by those
 * validators. No total is computed or cross-checked against the others here.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.perception;

import java.math.BigDecimal;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.Decimal;
import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.RegimenDePercepcionValido;

public class DatosPercepcion {

    @NotNull(message = "{datosPercepcion.regimenPercepcion.vacio}")
    @RegimenDePercepcionValido(message = "{datosPercepcion.regimenPercepcion.propiedad}")
    private java.lang.String regimenPercepcion;

    @NotNull(message = "{datosPercepcion.tasaPercepcion.vacio}")
    @Decimal(precision = 14, scale = 2, message = "{datosPercepcion.tasaPercepcion.decimal}")
    private BigDecimal tasaPercepcion;

    /**
     * Size counts the characters of the string and ignores null, so a missing remark passes, and
     * so does any text up to 250 characters; 251 characters fail.
     */
    @Size(min = 0, max = 250, message = "{datosPercepcion.observaciones.longitud}")
    private java.lang.String observaciones;

    @NotNull(message = "{datosPercepcion.importeTotalPercibido.vacio}")
    @Decimal(precision = 14, scale = 2, message = "{datosPercepcion.importeTotalPercibido.decimal}")
    private BigDecimal importeTotalPercibido;


    /**
     * The rule is the same as for importeTotalPercibido, but each field has its own message key,
     * so a validation error names the amount that failed.
     */
    @NotNull(message = "{datosPercepcion.importeTotalCobrado.vacio}")
    @Decimal(precision = 14, scale = 2, message = "{datosPercepcion.importeTotalCobrado.decimal}")
    private BigDecimal importeTotalCobrado;


    public java.lang.String getRegimenPercepcion() {
        return regimenPercepcion;
    }

    public void setRegimenPercepcion(java.lang.String regimenPercepcion) {
        this.regimenPercepcion = regimenPercepcion;
    }

    public java.lang.String getObservaciones() {
        return observaciones;
    }

    public void setObservaciones(java.lang.String observaciones) {
        this.observaciones = observaciones;
    }

    public BigDecimal getTasaPercepcion() {
        return tasaPercepcion;
    }

    public void setTasaPercepcion(BigDecimal tasaPercepcion) {
        this.tasaPercepcion = tasaPercepcion;
    }

    public BigDecimal getImporteTotalPercibido() {
        return importeTotalPercibido;
    }

    public void setImporteTotalPercibido(BigDecimal importeTotalPercibido) {
        this.importeTotalPercibido = importeTotalPercibido;
    }

    public BigDecimal getImporteTotalCobrado() {
        return importeTotalCobrado;
    }

    public void setImporteTotalCobrado(BigDecimal importeTotalCobrado) {
        this.importeTotalCobrado = importeTotalCobrado;
    }
}
