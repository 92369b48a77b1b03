/*
 * Holds the rail passenger transport data of a request as a mutable bean whose fields carry Bean
 * Validation constraints, plus a toString for logs. The setters store values with no checks of
 * their own. The limits apply only when a validator is run over the object, and each failing
 * constraint reports a message key built from PROPERTY_KEY_PREFIX, the field name and the rule
 * name. When Jackson maps the bean, fechaProgramado goes through the custom date serializer and
 * deserializer, while every other field is plain text.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Date;

import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.TipoDocumentoIdentidadValido;
import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.TipoMedioPagoValido;
import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.UbicacionGeograficaValido;
import pe.net.jalrebex.efacturacion.epos.commons.utils.CustomDateDeserializer;
import pe.net.jalrebex.efacturacion.epos.commons.utils.CustomDateSerializer;

/**
 * Representa los datos de transporte ferroviario para pasajeros.
 */
public class TransporteFerroviarioPasajeros {

    /////////////////////////////////////////////////////////////
    // Constantes
    /////////////////////////////////////////////////////////////
    //

    private static final String PROPERTY_KEY_PREFIX = "{transporteFerroviarioPasajeros";

    /////////////////////////////////////////////////////////////
    // Atributos
    /////////////////////////////////////////////////////////////
    //

    @Size(min = 3, max = 200, message = PROPERTY_KEY_PREFIX + ".razonSocial.longitud}")
    private String razonSocial;

    /**
     * A lower bound of 0 sets no minimum, so an empty string passes and only values over 11
     * characters fail. The concatenated key is
     * {transporteFerroviarioPasajeros.numeroDocumento.longitud}, and the braces tell the
     * interpolator to resolve it from the message bundle.
     */
    @Size(min = 0, max = 11, message = PROPERTY_KEY_PREFIX + ".numeroDocumento.longitud}")
    private String numeroDocumento;

    /**
     * The accepted codes are decided by the validator behind TipoDocumentoIdentidadValido. No
     * length limit is set here, and the annotation sees only this field's value, not
     * numeroDocumento.
     */
    @TipoDocumentoIdentidadValido(message = PROPERTY_KEY_PREFIX + ".codigoTipoDocumento.propiedad}")
    private String codigoTipoDocumento;

    /** Código de ubigeo. */
    @UbicacionGeograficaValido(message = PROPERTY_KEY_PREFIX + ".codigoUbigeoOrigen.propiedad}")
    private String codigoUbigeoOrigen;

    @Size(min = 3, max = 200, message = PROPERTY_KEY_PREFIX + ".direccionOrigen.longitud}")
    private String direccionOrigen;

    /** Código de ubigeo. */
    @UbicacionGeograficaValido(message = PROPERTY_KEY_PREFIX + ".codigoUbigeoDestino.propiedad}")
    private String codigoUbigeoDestino;

    /**
     * This field and direccionOrigen are validated separately, so nothing here requires the two
     * addresses to differ or to match their ubigeo codes.
     */
    @Size(min = 3, max = 200, message = PROPERTY_KEY_PREFIX + ".direccionDestino.longitud}")
    private String direccionDestino;

    /**
     * Any length from 0 to 100 passes, so "" and a long free-text seat description are both
     * accepted.
     */
    @Size(min = 0, max = 100, message = PROPERTY_KEY_PREFIX + ".asiento.longitud}")
    private String asiento;

    /**
     * No constraint is declared, so null passes validation. The text form of the date is whatever
     * CustomDateSerializer and CustomDateDeserializer produce when Jackson converts the bean.
     */
    @JsonSerialize(using = CustomDateSerializer.class)
    @JsonDeserialize(using = CustomDateDeserializer.class)
    private Date fechaProgramado;

    /** Formato "HH:MM:SS" **/
    @Size(max = 8, message = PROPERTY_KEY_PREFIX + ".horaProgramado.longitud}")
    @Pattern(regexp = "[0-9]{1,2}:[0-9]{1,2}:[0-9]{1,2}", message = PROPERTY_KEY_PREFIX + ".horaProgramado.patron}")
    private String horaProgramado;

    /**
     * Allowed values are decided by the validator behind TipoMedioPagoValido. The key resolved on
     * failure is transporteFerroviarioPasajeros.formaPago.propiedad.
     */
    @TipoMedioPagoValido(message = PROPERTY_KEY_PREFIX + ".formaPago.propiedad}")
    private String formaPago;

    /**
     * This field accepts from 0 up to 30 characters, so an empty string passes.
     */
    @Size(min = 0, max = 30, message = PROPERTY_KEY_PREFIX + ".numeroAutorizacion.longitud}")
    private String numeroAutorizacion;

    /////////////////////////////////////////////////////////////
    // Getters/Setters
    /////////////////////////////////////////////////////////////
    //

    public String getRazonSocial() {
        return razonSocial;
    }

    /**
     * Setters assign the argument directly. A value that breaks a constraint is kept here and is
     * reported only when the bean is validated.
     */
    public void setRazonSocial(String razonSocial) {
        this.razonSocial = razonSocial;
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

    public String getCodigoUbigeoOrigen() {
        return codigoUbigeoOrigen;
    }

    public void setCodigoUbigeoOrigen(String codigoUbigeoOrigen) {
        this.codigoUbigeoOrigen = codigoUbigeoOrigen;
    }

    public String getDireccionOrigen() {
        return direccionOrigen;
    }

    public void setDireccionOrigen(String direccionOrigen) {
        this.direccionOrigen = direccionOrigen;
    }

    public String getCodigoUbigeoDestino() {
        return codigoUbigeoDestino;
    }

    public void setCodigoUbigeoDestino(String codigoUbigeoDestino) {
        this.codigoUbigeoDestino = codigoUbigeoDestino;
    }

    public String getDireccionDestino() {
        return direccionDestino;
    }

    public void setDireccionDestino(String direccionDestino) {
        this.direccionDestino = direccionDestino;
    }

    public String getAsiento() {
        return asiento;
    }

    public void setAsiento(String asiento) {
        this.asiento = asiento;
    }

    public Date getFechaProgramado() {
        return fechaProgramado;
    }

    public void setFechaProgramado(Date fechaProgramado) {
        this.fechaProgramado = fechaProgramado;
    }

    public String getHoraProgramado() {
        return horaProgramado;
    }

    /**
     * The pattern on horaProgramado allows one or two digits per part, so both "7:5:0" and
     * "07:05:00" pass. Its 8-character cap equals the longest form HH:MM:SS. The value stays as
     * text and is never combined with fechaProgramado in this class.
     */
    public void setHoraProgramado(String horaProgramado) {
        this.horaProgramado = horaProgramado;
    }

    public String getFormaPago() {
        return formaPago;
    }

    public void setFormaPago(String formaPago) {
        this.formaPago = formaPago;
    }

    public String getNumeroAutorizacion() {
        return numeroAutorizacion;
    }

    public void setNumeroAutorizacion(String numeroAutorizacion) {
        this.numeroAutorizacion = numeroAutorizacion;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Overwriting methods
    ///////////////////////////////////////////////////////////////////////////
    //

    @Override
    public String toString() {
        // Builds one line with all twelve fields in declaration order. A null String field prints
        // as 'null' inside the quotes, because StringBuilder.append writes "null" for a null
        // reference.
        final StringBuilder sb = new StringBuilder("TransporteFerroviarioPasajeros{");
        sb.append("razonSocial='").append(razonSocial).append('\'');
        sb.append(", numeroDocumento='").append(numeroDocumento).append('\'');
        sb.append(", codigoTipoDocumento='").append(codigoTipoDocumento).append('\'');
        sb.append(", codigoUbigeoOrigen='").append(codigoUbigeoOrigen).append('\'');
        sb.append(", direccionOrigen='").append(direccionOrigen).append('\'');
        sb.append(", codigoUbigeoDestino='").append(codigoUbigeoDestino).append('\'');
        sb.append(", direccionDestino='").append(direccionDestino).append('\'');
        sb.append(", asiento='").append(asiento).append('\'');
        // The date is not quoted, and it prints through Date.toString, not through the custom
        // serializer, so log output and JSON can show the date differently.
        sb.append(", fechaProgramado=").append(fechaProgramado);
        sb.append(", horaProgramado='").append(horaProgramado).append('\'');
        sb.append(", formaPago='").append(formaPago).append('\'');
        sb.append(", numeroAutorizacion='").append(numeroAutorizacion).append('\'');
        sb.append('}');
        return sb.toString();
    }

}
