/*
 * Describes one receipt to reverse by its type, series, number and reason, each checked by Bean
 * Validation when the enclosing Cabecera cascades into it.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.reversion;

import java.io.Serializable;

import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.TipoComprobanteValido;

public class DetalleReversion implements Serializable {

    /**
     * The allowed types are defined by the TipoComprobanteValido constraint, not by this class.
     */
    @NotNull(message = "{detalleReversion.tipoComprobante.vacio}")
    @TipoComprobanteValido(message = "{detalleReversion.tipoComprobante.propiedad}")
    private String tipoComprobante;
    /**
     * The whole series must match: one of R, P or a digit, then exactly three word characters, so
     * "R001" and "0A_1" pass while "F001" and "R01" fail.
     */
    @NotNull(message = "{detalleReversion.serie.vacio}")
    @Pattern(regexp = "(R|P|0|1|2|3|4|5|6|7|8|9)\\w{3}", message = "{detalleReversion.serie.patron}")
    private String serie;
    /**
     * Digits allows at most eight integer digits and no fraction, so 12345678 passes and 123456789
     * fails.
     */
    @NotNull(message = "{detalleReversion.numero.vacio}")
    @Digits(integer = 8, fraction = 0, message = "{detalleReversion.numero.digitos}")
    private Integer numero;
    /**
     * The reason must hold 1 to 100 characters.
     */
    @NotNull(message = "{detalleReversion.motivoReversion.vacio}")
    @Size(min = 1, max = 100, message = "{detalleReversion.motivoReversion.longitud}")
    private String motivoReversion;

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

    public String getMotivoReversion() {
        return motivoReversion;
    }

    public void setMotivoReversion(String motivoReversion) {
        this.motivoReversion = motivoReversion;
    }

}
