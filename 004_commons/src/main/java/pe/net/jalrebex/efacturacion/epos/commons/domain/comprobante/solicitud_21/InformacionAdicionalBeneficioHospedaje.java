/*
 * Carries the additional lodging-benefit data of a receipt request as a mutable bean: passport and
 * residence country codes, entry, stay and consumption dates, a day count, and the guest's name
 * and identity document. Jackson fills and writes it through the getters and setters, with the
 * four Date fields converted by CustomDateSerializer and CustomDateDeserializer. A Bean Validation
 * run checks the field annotations afterward, since the setters accept anything. None of its
 * fields is marked @NotNull, the @Size checks skip null, and nothing relates the dates to each
 * other or to the day count.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.math.BigDecimal;
import java.util.Date;

import javax.validation.constraints.Size;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.CodigoDePaisValido;
import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.Decimal;
import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.TipoDocumentoIdentidadValido;
import pe.net.jalrebex.efacturacion.epos.commons.utils.CustomDateDeserializer;
import pe.net.jalrebex.efacturacion.epos.commons.utils.CustomDateSerializer;

public class InformacionAdicionalBeneficioHospedaje {

    /**
     * The brace-wrapped message is a key looked up in the validation resource bundle when the
     * check fails; the passport and residence codes each report under their own key.
     */
    @CodigoDePaisValido(message = "{informacionAdicionalBeneficioHospedaje.codigoPaisPasaporte.propiedad}")
    private String codigoPaisPasaporte;

    @CodigoDePaisValido(message = "{informacionAdicionalBeneficioHospedaje.codigoPaisResidencia.propiedad}")
    private String codigoPaisResidencia;

    /**
     * These two annotations route the date through the custom classes rather than the
     * ObjectMapper's default Date handling; keep them on every Date here so all four read and
     * write alike.
     */
    @JsonSerialize(using = CustomDateSerializer.class)
    @JsonDeserialize(using = CustomDateDeserializer.class)
    private Date fechaIngresoPais;

    @JsonSerialize(using = CustomDateSerializer.class)
    @JsonDeserialize(using = CustomDateDeserializer.class)
    private Date fechaIngreso;

    @JsonSerialize(using = CustomDateSerializer.class)
    @JsonDeserialize(using = CustomDateDeserializer.class)
    private Date fechaSalida;

    @Decimal(precision = 4, scale = 0, message = "{informacionAdicionalBeneficioHospedaje.diasdePermanencia.decimal}")
    private BigDecimal diasdePermanencia;

    @JsonSerialize(using = CustomDateSerializer.class)
    @JsonDeserialize(using = CustomDateDeserializer.class)
    private Date fechaConsumo;

    @Size(min = 3, max = 200, message = "{informacionAdicionalBeneficioHospedaje.razonSocial.longitud}")
    private String razonSocial;

    @TipoDocumentoIdentidadValido(message = "{informacionAdicionalBeneficioHospedaje.codigoTipoDocumento.propiedad}")
    private String codigoTipoDocumento;

    /**
     * min = 0 sets no lower bound, so only the 20-character ceiling applies; a 21-character number
     * fails.
     */
    @Size(min = 0, max = 20, message = "{informacionAdicionalBeneficioHospedaje.numeroDocumento.longitud}")
    private String numeroDocumento;

    public String getCodigoPaisPasaporte() {
        return codigoPaisPasaporte;
    }

    public void setCodigoPaisPasaporte(String codigoPaisPasaporte) {
        this.codigoPaisPasaporte = codigoPaisPasaporte;
    }

    public String getCodigoPaisResidencia() {
        return codigoPaisResidencia;
    }

    public void setCodigoPaisResidencia(String codigoPaisResidencia) {
        this.codigoPaisResidencia = codigoPaisResidencia;
    }

    public Date getFechaIngresoPais() {
        return fechaIngresoPais;
    }

    public void setFechaIngresoPais(Date fechaIngresoPais) {
        this.fechaIngresoPais = fechaIngresoPais;
    }

    public Date getFechaIngreso() {
        return fechaIngreso;
    }

    public void setFechaIngreso(Date fechaIngreso) {
        this.fechaIngreso = fechaIngreso;
    }

    public Date getFechaSalida() {
        return fechaSalida;
    }

    public void setFechaSalida(Date fechaSalida) {
        this.fechaSalida = fechaSalida;
    }

    public BigDecimal getDiasdePermanencia() {
        return diasdePermanencia;
    }

    public void setDiasdePermanencia(BigDecimal diasdePermanencia) {
        this.diasdePermanencia = diasdePermanencia;
    }

    public Date getFechaConsumo() {
        return fechaConsumo;
    }

    public void setFechaConsumo(Date fechaConsumo) {
        this.fechaConsumo = fechaConsumo;
    }

    public String getRazonSocial() {
        return razonSocial;
    }

    public void setRazonSocial(String razonSocial) {
        this.razonSocial = razonSocial;
    }

    public String getCodigoTipoDocumento() {
        return codigoTipoDocumento;
    }

    public void setCodigoTipoDocumento(String codigoTipoDocumento) {
        this.codigoTipoDocumento = codigoTipoDocumento;
    }

    public String getNumeroDocumento() {
        return numeroDocumento;
    }

    public void setNumeroDocumento(String numeroDocumento) {
        this.numeroDocumento = numeroDocumento;
    }

    @Override
    public String toString() {
        // Dates print through Date.toString in the JVM's default time zone, not the custom
        // serializer format. Null fields show as the text null, quoted for the string-like fields,
        // e.g. codigoPaisPasaporte='null'.
        final StringBuilder sb = new StringBuilder("InformacionAdicionalBeneficioHospedaje{codigoPaisPasaporte='");
        sb.append(codigoPaisPasaporte).append('\'');
        sb.append(", codigoPaisResidencia='").append(codigoPaisResidencia).append('\'');
        sb.append(", fechaIngresoPais=").append(fechaIngresoPais);
        sb.append(", fechaIngreso=").append(fechaIngreso);
        sb.append(", fechaSalida=").append(fechaSalida);
        sb.append(", diasdePermanencia='").append(diasdePermanencia).append('\'');
        sb.append(", fechaConsumo=").append(fechaConsumo);
        sb.append(", razonSocial='").append(razonSocial).append('\'');
        sb.append(", codigoTipoDocumento='").append(codigoTipoDocumento).append('\'');
        sb.append(", numeroDocumento='").append(numeroDocumento).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
