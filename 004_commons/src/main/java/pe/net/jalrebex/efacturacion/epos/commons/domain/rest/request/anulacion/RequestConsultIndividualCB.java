/*
 * Holds the fields of a request that looks up one voucher by its document number, type, series,
 * number and internal number. All five fields are required, and Bean Validation constraints check
 * their format. The class itself has only plain accessors and a toString.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.rest.request.anulacion;

import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.TipoComprobanteValido;

public class RequestConsultIndividualCB {

    @NotNull(message = "{comunicadoBaja.consultIndividual.numeroDocumento.vacio}")
    @Pattern(regexp = "[0-9]{11}", message = "{comunicadoBaja.consultIndividual.numeroDocumento.propiedad}")
    private String numeroDocumento;

    @NotNull(message = "{comunicadoBaja.consultIndividual.tipoComprobante.vacio}")
    @TipoComprobanteValido(message = "{comunicadoBaja.consultIndividual.tipoComprobante.propiedad}")
    private String tipoComprobante;

    /**
     * This series pattern also accepts P and R as the first character, unlike the other requests
     * here. So P001 and R0A1 pass, while X001 and F0001 fail.
     */
    @NotNull(message = "{comunicadoBaja.consultIndividual.serie.vacio}")
    @Pattern(regexp = "(F|B|P|R|0|1|2|3|4|5|6|7|8|9)\\w{3}", message = "{comunicadoBaja.consultIndividual.serie.patron}")
    private String serie;

    @NotNull(message = "{comunicadoBaja.consultIndividual.numero.vacio}")
    @Digits(integer=8, fraction=0, message = "{comunicadoBaja.consultIndividual.numero.digitos}")
    private Integer numero;

    /**
     * Required, with no digit limit and no range.
     */
    @NotNull(message = "{comunicadoBaja.consultIndividual.numeroInterno.vacio}")
    private Integer numeroInterno;

    public String getNumeroDocumento() {
        return numeroDocumento;
    }

    public void setNumeroDocumento(String numeroDocumento) {
        this.numeroDocumento = numeroDocumento;
    }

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

    public Integer getNumeroInterno() {
        return numeroInterno;
    }

    public void setNumeroInterno(Integer numeroInterno) {
        this.numeroInterno = numeroInterno;
    }

    @Override
    public String toString() {
        return "RequestConsultIndividualCB{" +
                "numeroDocumento='" + numeroDocumento + '\'' +
                ", tipoComprobante='" + tipoComprobante + '\'' +
                ", serie='" + serie + '\'' +
                ", numero=" + numero +
                ", numeroInterno=" + numeroInterno +
                '}';
    }
}
