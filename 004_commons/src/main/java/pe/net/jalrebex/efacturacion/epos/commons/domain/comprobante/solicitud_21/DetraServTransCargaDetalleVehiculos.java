/*
 * Holds optional figures for one vehicle as a bean checked by Bean Validation: a code of up to 15
 * characters, four amounts under the custom Decimal constraint with precision 14 and scale 2, and
 * a flag. Nothing is @NotNull, and the built-in @Size and @Pattern checks accept null, so an empty
 * instance passes both.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21;

import java.math.BigDecimal;

import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.Decimal;

public class DetraServTransCargaDetalleVehiculos {

    /**
     * min 0 admits the empty string, and a 16-character code fails.
     */
    @Size(min = 0, max = 15, message = "{detraServTransCargaDetalleVehiculos.codigoMTC.longitud}")
    private String codigoMTC;

    @Decimal(precision = 14, scale = 2, message = "{detraServTransCargaDetalleVehiculos.cargaUtil.decimal}")
    private BigDecimal cargaUtil;

    @Decimal(precision = 14, scale = 2, message = "{detraServTransCargaDetalleVehiculos.cargaEfectiva.decimal}")
    private BigDecimal cargaEfectiva;

    @Decimal(precision = 14, scale = 2, message = "{detraServTransCargaDetalleVehiculos.valotTM.decimal}")
    private BigDecimal valotTM;

    @Decimal(precision = 14, scale = 2, message = "{detraServTransCargaDetalleVehiculos.valorPreliminar.decimal}")
    private BigDecimal valorPreliminar;

    @Pattern(regexp = "0|1", message = "{detraServTransCargaDetalleVehiculos.indicador.propiedad}")
    private String indicador;

    /**
     * The public no-argument constructor leaves every field null, and values are set through the
     * setters.
     */
    public DetraServTransCargaDetalleVehiculos() {
    }

    public String getCodigoMTC() {
        return codigoMTC;
    }

    public void setCodigoMTC(String codigoMTC) {
        this.codigoMTC = codigoMTC;
    }

    public BigDecimal getCargaUtil() {
        return cargaUtil;
    }

    public void setCargaUtil(BigDecimal cargaUtil) {
        this.cargaUtil = cargaUtil;
    }

    public BigDecimal getCargaEfectiva() {
        return cargaEfectiva;
    }

    public void setCargaEfectiva(BigDecimal cargaEfectiva) {
        this.cargaEfectiva = cargaEfectiva;
    }

    public BigDecimal getValotTM() {
        return valotTM;
    }

    public void setValotTM(BigDecimal valotTM) {
        this.valotTM = valotTM;
    }

    public BigDecimal getValorPreliminar() {
        return valorPreliminar;
    }

    public void setValorPreliminar(BigDecimal valorPreliminar) {
        this.valorPreliminar = valorPreliminar;
    }

    public String getIndicador() {
        return indicador;
    }

    public void setIndicador(String indicador) {
        this.indicador = indicador;
    }

    @Override
    public String toString() {
        // Joins the fields with string concatenation, so unset values print as null.
        return "DetraServTransCargaDetalleVehiculos{" +
                "codigoMTC='" + codigoMTC + '\'' +
                ", cargaUtil='" + cargaUtil + '\'' +
                ", cargaEfectiva='" + cargaEfectiva + '\'' +
                ", valotTM=" + valotTM +
                ", valorPreliminar=" + valorPreliminar +
                ", indicador='" + indicador + '\'' +
                '}';
    }

}
