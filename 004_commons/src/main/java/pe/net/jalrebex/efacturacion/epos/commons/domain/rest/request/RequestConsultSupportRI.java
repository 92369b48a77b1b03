/*
 * Carries the fields of a REST consultation request, with Bean Validation constraints that reject
 * a missing or malformed document number, type, series or number. The constraints sit on fields,
 * so a validator checks raw field values, not getter results.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.rest.request;

import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.TipoComprobanteValido;

public class RequestConsultSupportRI {

    @NotNull(message = "{request.numeroDocumento.vacio}")
    @Pattern(regexp = "[0-9]{11}", message = "{request.numeroDocumento.propiedad}")
    private String numeroDocumento;

    @NotNull(message = "{request.tipoComprobante.vacio}")
    @TipoComprobanteValido(message = "{request.tipoComprobante.propiedad}", grupoComprobante = "C")
    private String tipoComprobante;

    /**
     * Exactly four characters: F, B or a digit, then three letters, digits or underscores. So F001
     * and B0A1 pass, while P001 and F01 fail.
     */
    @NotNull(message = "{request.serie.vacio}")
    @Pattern(regexp = "(F|B|0|1|2|3|4|5|6|7|8|9)\\w{3}", message = "{request.serie.patron}")
    private String serie;

    /**
     * At most 8 integer digits and no fraction: 99999999 passes, 100000000 fails.
     */
    @NotNull(message = "{request.numero.vacio}")
    @Digits(integer=8, fraction=0, message = "{request.numero.digitos}")
    private Integer numero;

    @Size(min = 3, max = 3, message = "{request.tipoPlantilla.longitud}")
    private String tipoPlantilla;

    @Size(min = 3, max = 3, message = "{request.logo.longitud}")
    private String logo;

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

    public String getTipoPlantilla() {
        // Null or empty is replaced by EST and written back to the field, so toString shows EST
        // once this getter has run.
        if(tipoPlantilla == null || tipoPlantilla.equals("")){
            tipoPlantilla = "EST";
        }
        return tipoPlantilla;
    }

    public void setTipoPlantilla(String tipoPlantilla) {
        this.tipoPlantilla = tipoPlantilla;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    @Override
    public String toString() {
        return "RequestConsultSupportRI{" +
                "numeroDocumento='" + numeroDocumento + '\'' +
                ", tipoComprobante='" + tipoComprobante + '\'' +
                ", serie='" + serie + '\'' +
                ", numero=" + numero +
                ", tipoPlantilla='" + tipoPlantilla + '\'' +
                ", logo='" + logo + '\'' +
                '}';
    }
}
