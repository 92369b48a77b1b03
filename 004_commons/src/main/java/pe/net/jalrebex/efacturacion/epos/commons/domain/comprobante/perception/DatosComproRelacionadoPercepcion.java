/*
 * Request bean describing one related document: type code, series, number, issue date, total
 * amount and currency. Every field pairs @NotNull with a format rule, so a validation pass reports
 * a missing value and a malformed one under separate message keys. The type-code and amount rules
 * are carried out by the custom @TipoComprobanteValido and @Decimal validator classes. Jackson
 * reads and writes fechaEmision through the custom date classes in both directions.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.perception;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.math.BigDecimal;
import java.util.Date;

import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.Decimal;
import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.TipoComprobanteValido;
import pe.net.jalrebex.efacturacion.epos.commons.utils.CustomDateDeserializer;
import pe.net.jalrebex.efacturacion.epos.commons.utils.CustomDateSerializer;

public class DatosComproRelacionadoPercepcion {

    /**
     * Null is reported under the .vacio key; a non-null code that the custom validator rejects is
     * reported under the .propiedad key.
     */
    @NotNull(message = "{datosComproRelacionado.tipoComprobante.vacio}")
    @TipoComprobanteValido(message = "{datosComproRelacionado.tipoComprobante.propiedad}")
    private String tipoComprobante;

    @NotNull(message = "{datosComproRelacionado.serie.vacio}")
    @Size(min = 1, max = 20, message = "{datosComproRelacionado.serie.longitud}")
    private String serie;

    /**
     * At most eight integer digits with no fraction: 99999999 passes and 100000000 fails. The sign
     * is not counted as a digit, so a negative number of up to eight digits also passes.
     */
    @NotNull(message = "{datosComproRelacionado.numero.vacio}")
    @Digits(integer = 8, fraction = 0, message = "{datosComproRelacionado.numero.digitos}")
    private Integer numero;

    @JsonSerialize(using = CustomDateSerializer.class)
    @JsonDeserialize(using = CustomDateDeserializer.class)
    @NotNull(message = "{datosComproRelacionado.fechaEmision.vacio}")
    private Date fechaEmision;

    @NotNull(message = "{datosComproRelacionado.importeTotal.vacio}")
    @Decimal(precision = 14, scale = 2, message = "{datosComproRelacionado.importeTotal.decimal}")
    private BigDecimal importeTotal;

    /**
     * The value must be exactly three characters, so "PEN" passes and "PE" fails; the content is
     * not matched against any list here.
     */
    @NotNull(message = "{datosComproRelacionado.tipoMoneda.vacio}")
    @Size(min = 3, max = 3, message = "{datosComproRelacionado.tipoMoneda.longitud}")
    private String tipoMoneda;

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

    public Date getFechaEmision() {
        return fechaEmision;
    }

    public void setFechaEmision(Date fechaEmision) {
        this.fechaEmision = fechaEmision;
    }

    public BigDecimal getImporteTotal() {
        return importeTotal;
    }

    public void setImporteTotal(BigDecimal importeTotal) {
        this.importeTotal = importeTotal;
    }

    public String getTipoMoneda() {
        return tipoMoneda;
    }

    public void setTipoMoneda(String tipoMoneda) {
        this.tipoMoneda = tipoMoneda;
    }

    @Override
    public String toString() {
        // Text fields are quoted and numeric, date and amount fields are bare, e.g. numero=123,
        // importeTotal=100.50.
        final StringBuilder sb = new StringBuilder("DatosComproRelacionadoPercepcion{");
        sb.append("tipoComprobante='").append(tipoComprobante).append('\'');
        sb.append(", serie='").append(serie).append('\'');
        sb.append(", numero=").append(numero);
        sb.append(", fechaEmision=").append(fechaEmision);
        sb.append(", importeTotal=").append(importeTotal);
        sb.append(", tipoMoneda='").append(tipoMoneda).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
