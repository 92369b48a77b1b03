/*
 * Holds the road passenger transport data of a request in a mutable bean, with Bean Validation
 * constraints on most fields and a toString for logs. Nothing is checked on assignment. A
 * validator run over the object reports each failure with a key made from PROPERTY_KEY_PREFIX, the
 * field name and the rule name. When Jackson maps the bean, fechaProgramado uses the custom date
 * serializer and deserializer.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Date;

import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.TipoDocumentoIdentidadValido;
import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.UbicacionGeograficaValido;
import pe.net.jalrebex.efacturacion.epos.commons.utils.CustomDateDeserializer;
import pe.net.jalrebex.efacturacion.epos.commons.utils.CustomDateSerializer;

/**
 * Representa los datos de transporte terrestre de pasajeros.
 */
public class TransportePasajeros {

    /////////////////////////////////////////////////////////////
    // Constantes
    /////////////////////////////////////////////////////////////
    //

    private static final String PROPERTY_KEY_PREFIX = "{transportePasajeros";

    /////////////////////////////////////////////////////////////
    // Atributos
    /////////////////////////////////////////////////////////////
    //

    @Size(min = 3, max = 20, message = PROPERTY_KEY_PREFIX + ".numeroAsiento.longitud}")
    private String numeroAsiento;

    @Size(min = 3, max = 20, message = PROPERTY_KEY_PREFIX + ".informacionManifiesto.longitud}")
    private String informacionManifiesto;

    /**
     * The limit here is 3 to 15 characters, so a two-character number fails with
     * transportePasajeros.numeroDocumento.longitud. Whether it fits codigoTipoDocumento is not
     * checked in this class.
     */
    @Size(min = 3, max = 15, message = PROPERTY_KEY_PREFIX + ".numeroDocumento.longitud}")
    private String numeroDocumento;

    /**
     * Accepted codes come from the validator behind TipoDocumentoIdentidadValido, which sees only
     * this field's value.
     */
    @TipoDocumentoIdentidadValido(message = PROPERTY_KEY_PREFIX + ".codigoTipoDocumento.propiedad}")
    private String codigoTipoDocumento;

    /**
     * A name of 3 to 200 characters is required when present, so "Al" fails.
     */
    @Size(min = 3, max = 200, message = PROPERTY_KEY_PREFIX + ".nombre.longitud}")
    private String nombre;

    /** Código de ubigeo. */
    @UbicacionGeograficaValido(message = PROPERTY_KEY_PREFIX + ".codigoUbigeoDestino.propiedad}")
    private String codigoUbigeoDestino;

    /**
     * Destination fields are declared before origin fields, and toString keeps that order, but
     * validation treats each field on its own.
     */
    @Size(min = 3, max = 200, message = PROPERTY_KEY_PREFIX + ".direccionDestino.longitud}")
    private String direccionDestino;

    /** Código de ubigeo. */
    @UbicacionGeograficaValido(message = PROPERTY_KEY_PREFIX + ".codigoUbigeoOrigen.propiedad}")
    private String codigoUbigeoOrigen;

    /**
     * This field has the same 3 to 200 limit as direccionDestino. A one- or two-character value
     * fails, and null passes.
     */
    @Size(min = 3, max = 200, message = PROPERTY_KEY_PREFIX + ".direccionOrigen.longitud}")
    private String direccionOrigen;

    /**
     * No constraint is declared, so a missing date passes. Its JSON text form is set by
     * CustomDateSerializer and CustomDateDeserializer.
     */
    @JsonSerialize(using = CustomDateSerializer.class)
    @JsonDeserialize(using = CustomDateDeserializer.class)
    private Date fechaProgramado;

    /** Formato "HH:MM:SS" **/
    @Size(min = 8, max = 8, message = PROPERTY_KEY_PREFIX + ".horaProgramado.longitud}")
    @Pattern(regexp = "^([01]\\d|2[0-3]):([0-5]\\d):([0-5]\\d)$", message = PROPERTY_KEY_PREFIX + ".horaProgramado.patron}")
    private String horaProgramado;

    /////////////////////////////////////////////////////////////
    // Getters/Setters
    /////////////////////////////////////////////////////////////
    //

    public String getNumeroAsiento() {
        return numeroAsiento;
    }

    public void setNumeroAsiento(String numeroAsiento) {
        this.numeroAsiento = numeroAsiento;
    }

    public String getInformacionManifiesto() {
        return informacionManifiesto;
    }

    public void setInformacionManifiesto(String informacionManifiesto) {
        this.informacionManifiesto = informacionManifiesto;
    }

    public String getNumeroDocumento() {
        return numeroDocumento;
    }

    public void setNumeroDocumento(String numeroDocumento) {
        // Setters store the reference as given. Constraints are evaluated later, when a validator
        // is run on the bean.
        this.numeroDocumento = numeroDocumento;
    }

    public String getCodigoTipoDocumento() {
        return codigoTipoDocumento;
    }

    public void setCodigoTipoDocumento(String codigoTipoDocumento) {
        this.codigoTipoDocumento = codigoTipoDocumento;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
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
     * The regex on horaProgramado is stricter than the rail variant. Hours must be 00 to 23 and
     * minutes and seconds 00 to 59, with exactly 8 characters, so "23:59:59" passes and "24:00:00"
     * fails the hour group. "7:05:00" is 7 characters and fails both size and pattern, which gives
     * two messages.
     */
    public void setHoraProgramado(String horaProgramado) {
        this.horaProgramado = horaProgramado;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Overwriting methods
    ///////////////////////////////////////////////////////////////////////////
    //

    @Override
    public String toString() {
        // Lists all eleven fields in declaration order, and null Strings show as 'null' inside the
        // quotes.
        final StringBuilder sb = new StringBuilder("TransportePasajeros{");
        sb.append("numeroAsiento='").append(numeroAsiento).append('\'');
        sb.append(", informacionManifiesto='").append(informacionManifiesto).append('\'');
        sb.append(", numeroDocumento='").append(numeroDocumento).append('\'');
        sb.append(", codigoTipoDocumento='").append(codigoTipoDocumento).append('\'');
        sb.append(", nombre='").append(nombre).append('\'');
        sb.append(", codigoUbigeoDestino='").append(codigoUbigeoDestino).append('\'');
        sb.append(", direccionDestino='").append(direccionDestino).append('\'');
        sb.append(", codigoUbigeoOrigen='").append(codigoUbigeoOrigen).append('\'');
        sb.append(", direccionOrigen='").append(direccionOrigen).append('\'');
        // The date is appended unquoted through Date.toString, so its text differs from the JSON
        // form produced by the custom serializer.
        sb.append(", fechaProgramado=").append(fechaProgramado);
        sb.append(", horaProgramado='").append(horaProgramado).append('\'');
        sb.append('}');
        return sb.toString();
    }

}
