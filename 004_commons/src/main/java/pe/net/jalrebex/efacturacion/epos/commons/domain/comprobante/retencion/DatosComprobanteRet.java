/*
 * Data of a document referenced by a retention voucher: its type, series, number, issue date,
 * total amount and currency, all required. Here the series and number are free text of 1 to 20
 * characters, unlike the four-character series and numeric number in CabeceraRetencion. Dates pass
 * through the custom Jackson date serializer and deserializer.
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
import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.TipoComprobanteValido;
import pe.net.jalrebex.efacturacion.epos.commons.utils.CustomDateDeserializer;
import pe.net.jalrebex.efacturacion.epos.commons.utils.CustomDateSerializer;

public class DatosComprobanteRet implements Serializable {

    @NotNull(message = "{datosComprobanteRet.tipoComprobante.vacio}")
    @TipoComprobanteValido(message = "{datosComprobanteRet.tipoComprobante.propiedad}")
    private String tipoComprobante;

    @NotNull(message = "{datosComprobanteRet.serie.vacio}")
    @Size(min = 1, max = 20, message = "{datosComprobanteRet.serie.longitud}")
    private String serie;

    /**
     * Kept as a String, so leading zeros survive and letters are accepted. Only the length of 1 to
     * 20 is checked, so "" fails and "00012345" passes.
     */
    @NotNull(message = "{datosComprobanteRet.numero.vacio}")
    @Size(min = 1, max = 20, message = "{datosComprobanteRet.numero.digitos}")
    private String numero;

    @JsonSerialize(using = CustomDateSerializer.class)
    @JsonDeserialize(using = CustomDateDeserializer.class)
    @NotNull(message = "{datosComprobanteRet.fechaEmision.vacio}")
    private Date fechaEmision;


    @NotNull(message = "{datosComprobanteRet.importeTotal.vacio}")
    @Decimal(precision = 14, scale = 2, message = "{datosComprobanteRet.importeTotal.decimal}")
    private BigDecimal importeTotal;

    /**
     * Must be exactly three characters, so "USD" passes and "US" fails; the content is not checked
     * against any list here.
     */
    @NotNull(message = "{datosComprobanteRet.tipoMoneda.vacio}")
    @Size(min = 3, max = 3, message = "{datosComprobanteRet.tipoMoneda.longitud}")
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

    public String getNumero() {
        return numero;
    }

    public void setNumero(String numero) {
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
}
