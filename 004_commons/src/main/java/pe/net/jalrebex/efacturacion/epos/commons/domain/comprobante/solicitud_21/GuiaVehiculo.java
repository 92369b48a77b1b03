/*
 * Carries vehicle, carrier and shipment fields as a mutable bean that Jackson reads and writes and
 * Bean Validation checks through field annotations. Only modalidadTransporte is marked @NotNull.
 * Every @Size and @Pattern here passes a null value, so those checks measure only values that are
 * present. Messages are given as keys in braces, which the validator resolves from a message
 * bundle. The setters do no checking of their own, so they accept any value until validation runs.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.math.BigDecimal;
import java.util.Date;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.Decimal;
import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.TipoDocumentoIdentidadValido;
import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.TipoMotivoTrasladoValido;
import pe.net.jalrebex.efacturacion.epos.commons.utils.CustomDateDeserializer;
import pe.net.jalrebex.efacturacion.epos.commons.utils.CustomDateSerializer;

public class GuiaVehiculo {

    /**
     * min = 0 sets no lower bound, so an empty string passes; only a length above 8 fails, for
     * example a 9-character value.
     */
    @Size(min = 0, max = 8, message = "{guiaVehiculo.placaVehiculo.longitud}")
    private  String placaVehiculo;

    @Size(min = 0, max = 40, message = "{guiaVehiculo.constanciaInscripcionVehiculo.longitud}")
    private  String constanciaInscripcionVehiculo;

    @Size(min = 0, max = 50, message = "{guiaVehiculo.marcaVehiculo.longitud}")
    private  String marcaVehiculo;

    @Size(min = 0, max = 30, message = "{guiaVehiculo.numeroLicencia.longitud}")
    private  String numeroLicencia;

    @Size(min = 0, max = 200, message = "{guiaVehiculo.razonSocialTransportista.longitud}")
    private  String razonSocialTransportista;

    @Size(min = 11, max = 11, message = "{guiaVehiculo.rucTransportista.longitud}")
    private  String rucTransportista;

    /**
     * Checked by the project's TipoDocumentoIdentidadValido constraint under this field's own
     * message key. codigoTipoDocumento below uses the same constraint with a different key.
     */
    @TipoDocumentoIdentidadValido(message = "{guiaVehiculo.codigoRucTransportista.propiedad}")
    private  String codigoRucTransportista;

    @NotNull(message = "{guiaVehiculo.modalidadTransporte.vacio}")
    @Pattern(regexp = "01|02", message = "{guiaVehiculo.modalidadTransporte.patron}")
    private  String modalidadTransporte;

    @Decimal(precision = 14, scale = 2, message = "{guiaVehiculo.totalPesoBruto.decimal}")
    private BigDecimal totalPesoBruto;

    /**
     * Exactly three characters when present; null passes.
     */
    @Size(min = 3, max = 3, message = "{guiaVehiculo.totalPesoBrutoUnidad.longitud}")
    private  String totalPesoBrutoUnidad;

    @TipoMotivoTrasladoValido(message = "{guiaVehiculo.codigoMotivoTraslado.propiedad}")
    private  String codigoMotivoTraslado;

    /**
     * JSON conversion in both directions goes through the custom serializer and deserializer
     * instead of Jackson's default Date handling. Input text must therefore be something
     * CustomDateDeserializer accepts, and a change to one class has to be matched in the other to
     * keep round trips working.
     */
    @JsonSerialize(using = CustomDateSerializer.class)
    @JsonDeserialize(using = CustomDateDeserializer.class)
    private Date fechaInicio;

    @Size(min = 0, max = 20, message = "{guiaVehiculo.registroMTC.longitud}")
    private  String registroMTC;

    @Pattern(regexp = "1|2", message = "{guiaVehiculo.subContratacion.patron}")
    private  String subContratacion;

    /**
     * Capped at 11 characters, so shorter values pass here, unlike the fixed length of
     * rucTransportista.
     */
    @Size(min = 0, max = 11, message = "{guiaVehiculo.numeroDocumento.longitud}")
    private  String numeroDocumento;

    @TipoDocumentoIdentidadValido(message = "{guiaVehiculo.codigoTipoDocumento.propiedad}")
    private  String codigoTipoDocumento;

    public String getPlacaVehiculo() {
        return placaVehiculo;
    }

    public void setPlacaVehiculo(String placaVehiculo) {
        this.placaVehiculo = placaVehiculo;
    }

    public String getConstanciaInscripcionVehiculo() {
        return constanciaInscripcionVehiculo;
    }

    public void setConstanciaInscripcionVehiculo(String constanciaInscripcionVehiculo) {
        this.constanciaInscripcionVehiculo = constanciaInscripcionVehiculo;
    }

    public String getMarcaVehiculo() {
        return marcaVehiculo;
    }

    public void setMarcaVehiculo(String marcaVehiculo) {
        this.marcaVehiculo = marcaVehiculo;
    }

    public String getNumeroLicencia() {
        return numeroLicencia;
    }

    public void setNumeroLicencia(String numeroLicencia) {
        this.numeroLicencia = numeroLicencia;
    }

    public String getRazonSocialTransportista() {
        return razonSocialTransportista;
    }

    public void setRazonSocialTransportista(String razonSocialTransportista) {
        this.razonSocialTransportista = razonSocialTransportista;
    }

    public String getRucTransportista() {
        return rucTransportista;
    }

    public void setRucTransportista(String rucTransportista) {
        this.rucTransportista = rucTransportista;
    }

    public String getCodigoRucTransportista() {
        return codigoRucTransportista;
    }

    public void setCodigoRucTransportista(String codigoRucTransportista) {
        this.codigoRucTransportista = codigoRucTransportista;
    }

    public String getModalidadTransporte() {
        return modalidadTransporte;
    }

    public void setModalidadTransporte(String modalidadTransporte) {
        this.modalidadTransporte = modalidadTransporte;
    }

    public BigDecimal getTotalPesoBruto() {
        return totalPesoBruto;
    }

    public void setTotalPesoBruto(BigDecimal totalPesoBruto) {
        this.totalPesoBruto = totalPesoBruto;
    }

    public String getTotalPesoBrutoUnidad() {
        return totalPesoBrutoUnidad;
    }

    public void setTotalPesoBrutoUnidad(String totalPesoBrutoUnidad) {
        this.totalPesoBrutoUnidad = totalPesoBrutoUnidad;
    }

    public String getCodigoMotivoTraslado() {
        return codigoMotivoTraslado;
    }

    public void setCodigoMotivoTraslado(String codigoMotivoTraslado) {
        this.codigoMotivoTraslado = codigoMotivoTraslado;
    }

    public Date getFechaInicio() {
        return fechaInicio;
    }

    public void setFechaInicio(Date fechaInicio) {
        this.fechaInicio = fechaInicio;
    }

    public String getRegistroMTC() {
        return registroMTC;
    }

    public void setRegistroMTC(String registroMTC) {
        this.registroMTC = registroMTC;
    }

    public String getSubContratacion() {
        return subContratacion;
    }

    public void setSubContratacion(String subContratacion) {
        this.subContratacion = subContratacion;
    }

    public String getNumeroDocumento() {
        return numeroDocumento;
    }

    public void setNumeroDocumento(String numeroDocumento) {
        this.numeroDocumento = numeroDocumento;
    }

    public String getCodigoTipoDocumento() {
        return codigoTipoDocumento;
    }

    public void setCodigoTipoDocumento(String codigoTipoDocumento) {
        this.codigoTipoDocumento = codigoTipoDocumento;
    }

    @Override
    public String toString() {
        // Each string field is wrapped in single quotes, and a null field is printed as null
        // inside those quotes.
        final StringBuilder sb = new StringBuilder("GuiaVehiculo{");
        sb.append("placaVehiculo='").append(placaVehiculo).append('\'');
        sb.append(", constanciaInscripcionVehiculo='").append(constanciaInscripcionVehiculo).append('\'');
        sb.append(", marcaVehiculo='").append(marcaVehiculo).append('\'');
        sb.append(", numeroLicencia='").append(numeroLicencia).append('\'');
        sb.append(", razonSocialTransportista='").append(razonSocialTransportista).append('\'');
        sb.append(", rucTransportista='").append(rucTransportista).append('\'');
        sb.append(", codigoRucTransportista='").append(codigoRucTransportista).append('\'');
        sb.append(", modalidadTransporte='").append(modalidadTransporte).append('\'');
        // The amount is appended unquoted, using BigDecimal.toString.
        sb.append(", totalPesoBruto=").append(totalPesoBruto);
        sb.append(", totalPesoBrutoUnidad='").append(totalPesoBrutoUnidad).append('\'');
        sb.append(", codigoMotivoTraslado='").append(codigoMotivoTraslado).append('\'');
        // The date is appended through Date.toString, so this text does not follow
        // CustomDateSerializer's format.
        sb.append(", fechaInicio='").append(fechaInicio).append('\'');
        sb.append(", registroMTC='").append(registroMTC).append('\'');
        sb.append(", subContratacion='").append(subContratacion).append('\'');
        sb.append(", numeroDocumento='").append(numeroDocumento).append('\'');
        sb.append(", codigoTipoDocumento='").append(codigoTipoDocumento).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
