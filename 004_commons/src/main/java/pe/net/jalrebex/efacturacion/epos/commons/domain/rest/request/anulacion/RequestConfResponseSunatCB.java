/*
 * Describes one voucher entry inside a batch confirmation request. Every field is required and is
 * checked for format by standard or custom Bean Validation constraints. It has plain accessors and
 * a toString, and no logic of its own.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.rest.request.anulacion;

import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.FormatoFechaValido;
import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.TipoComprobanteValido;

public class RequestConfResponseSunatCB {

    /**
     * Checked by the custom TipoComprobanteValido constraint. Because grupoComprobante is omitted
     * here, the annotation's default value applies.
     */
    @NotNull(message = "{comunicadoBaja.confirmResponseSunat.tipoComprobante.vacio}")
    @TipoComprobanteValido(message = "{comunicadoBaja.confirmResponseSunat.tipoComprobante.propiedad}")
    private String tipoComprobante;

    /**
     * The whole value must be four characters: F, B or a digit first, then three word characters.
     * For example, F001 passes and R001 fails.
     */
    @NotNull(message = "{comunicadoBaja.confirmResponseSunat.serie.vacio}")
    @Pattern(regexp = "(F|B|0|1|2|3|4|5|6|7|8|9)\\w{3}", message = "{comunicadoBaja.confirmResponseSunat.serie.patron}")
    private String serie;

    @NotNull(message = "{comunicadoBaja.confirmResponseSunat.numero.vacio}")
    @Digits(integer=8, fraction=0, message = "{comunicadoBaja.confirmResponseSunat.numero.digitos}")
    private Integer numero;

    @NotNull(message = "{comunicadoBaja.confirmResponseSunat.codigoTipoRespuesta.vacio}")
    @Digits(integer = 1, fraction = 0, message = "{comunicadoBaja.confirmResponseSunat.codigoTipoRespuesta.digitos}")
    private String codigoTipoRespuesta;

    @NotNull(message = "{comunicadoBaja.confirmResponseSunat.fechaRespuesta.vacio}")
    @FormatoFechaValido(message = "{comunicadoBaja.confirmResponseSunat.fechaRespuesta.patron}", grupoValidador = "MS")
    private String fechaRespuesta;

    /**
     * This field has package-private access, unlike the private fields above. It is required but
     * has no range or digit limit.
     */
    @NotNull(message = "{comunicadoBaja.confirmResponseSunat.numeroInterno.vacio}")
    Integer numeroInterno;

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

    public String getCodigoTipoRespuesta() {
        return codigoTipoRespuesta;
    }

    public void setCodigoTipoRespuesta(String codigoTipoRespuesta) {
        this.codigoTipoRespuesta = codigoTipoRespuesta;
    }

    public String getFechaRespuesta() {
        return fechaRespuesta;
    }

    public void setFechaRespuesta(String fechaRespuesta) {
        this.fechaRespuesta = fechaRespuesta;
    }

    public Integer getNumeroInterno() {
        return numeroInterno;
    }

    public void setNumeroInterno(Integer numeroInterno) {
        this.numeroInterno = numeroInterno;
    }

    @Override
    public String toString() {
        return "RequestConfResponseSunatCB{" +
                "tipoComprobante='" + tipoComprobante + '\'' +
                ", serie='" + serie + '\'' +
                ", numero=" + numero +
                ", codigoTipoRespuesta='" + codigoTipoRespuesta + '\'' +
                ", fechaRespuesta='" + fechaRespuesta + '\'' +
                ", numeroInterno=" + numeroInterno +
                '}';
    }
}
