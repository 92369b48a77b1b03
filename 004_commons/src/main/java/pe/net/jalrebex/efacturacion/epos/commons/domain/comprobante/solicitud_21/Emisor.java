/*
 * Describes an issuer with a positional index, an identity document, a legal name and optional
 * trade-name, address and contact strings. Only three fields carry Bean Validation constraints.
 * They are checked when a javax.validation Validator is run on the object, never by the setters,
 * so an instance can hold invalid data until then. Each constraint's message is a braced key
 * resolved from the validation message bundle, with a vacio key for a missing value and a
 * propiedad or longitud key for a malformed one.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.TipoDocumentoIdentidadValido21;

/**
 * Issuer (HDOCU). The fields follow the record order: posicion first, then the issuer's identity
 * (the document number is the 3rd field of the line), name, address and contact data.
 */
public class Emisor {

    /**
     * Boxed and unconstrained, so it may stay null; toString prints it without quotes, for example
     * posicion=3 or posicion=null.
     */
    private Integer posicion;

    /**
     * NotNull reports a missing type with the vacio key; what the custom annotation accepts is
     * defined by its own validator, not here.
     */
    @NotNull(message = "{emisor.tipoDocumentoIdentidad.vacio}")
    @TipoDocumentoIdentidadValido21(message = "{emisor.tipoDocumentoIdentidad.propiedad}")
    private String tipoDocumentoIdentidad;

    /**
     * Pattern must match the whole string and treats null as valid, hence the separate NotNull.
     * "20123456789" passes; "2012345678" with ten digits, or eleven digits with a space or hyphen,
     * fails with the propiedad key; null fails with the vacio key. Leading zeros are kept because
     * the value is a String.
     */
    @NotNull(message = "{emisor.numeroDocumentoIdentidad.vacio}")
    @Pattern(regexp = "[0-9]{11}", message = "{emisor.numeroDocumentoIdentidad.propiedad}")
    private String numeroDocumentoIdentidad;

    /**
     * Size also treats null as valid, so NotNull covers that case. An empty string fails min = 1
     * with the longitud key, and 101 characters fail max = 100. Length is counted in Java chars
     * and surrounding spaces count, so "  " passes.
     */
    @NotNull(message = "{emisor.razonSocial.vacio}")
    @Size(min = 1, max = 100, message = "{emisor.razonSocial.longitud}")
    private String razonSocial;

    /**
     * From here on no field carries a constraint, so an Emisor that passes validation may still
     * have any of these null, empty or of any length.
     */
    private String nombreComercial;

    private String ubigeo;

    private String nombreCalle;

    private String urbanizacion;

    private String provincia;

    private String departamento;

    private String distrito;

    private String codigoPais;

    private String telefono;

    private String fax;

    private String correoElectronico;

    private String web;

    private String codigoEstablecimientoSUNAT;

    public Integer getPosicion() {
        return posicion;
    }

    public void setPosicion(Integer posicion) {
        this.posicion = posicion;
    }

    public String getTipoDocumentoIdentidad() {
        return tipoDocumentoIdentidad;
    }

    public void setTipoDocumentoIdentidad(String tipoDocumentoIdentidad) {
        this.tipoDocumentoIdentidad = tipoDocumentoIdentidad;
    }

    public String getNumeroDocumentoIdentidad() {
        return numeroDocumentoIdentidad;
    }

    public void setNumeroDocumentoIdentidad(String numeroDocumentoIdentidad) {
        this.numeroDocumentoIdentidad = numeroDocumentoIdentidad;
    }

    public String getRazonSocial() {
        return razonSocial;
    }

    public void setRazonSocial(String razonSocial) {
        this.razonSocial = razonSocial;
    }

    public String getNombreComercial() {
        return nombreComercial;
    }

    public void setNombreComercial(String nombreComercial) {
        this.nombreComercial = nombreComercial;
    }

    public String getUbigeo() {
        return ubigeo;
    }

    public void setUbigeo(String ubigeo) {
        this.ubigeo = ubigeo;
    }

    public String getNombreCalle() {
        return nombreCalle;
    }

    public void setNombreCalle(String nombreCalle) {
        this.nombreCalle = nombreCalle;
    }

    public String getUrbanizacion() {
        return urbanizacion;
    }

    public void setUrbanizacion(String urbanizacion) {
        this.urbanizacion = urbanizacion;
    }

    public String getProvincia() {
        return provincia;
    }

    public void setProvincia(String provincia) {
        this.provincia = provincia;
    }

    public String getDepartamento() {
        return departamento;
    }

    public void setDepartamento(String departamento) {
        this.departamento = departamento;
    }

    public String getDistrito() {
        return distrito;
    }

    public void setDistrito(String distrito) {
        this.distrito = distrito;
    }

    public String getCodigoPais() {
        return codigoPais;
    }

    public void setCodigoPais(String codigoPais) {
        this.codigoPais = codigoPais;
    }

    public String getTelefono() {
        return telefono;
    }

    public void setTelefono(String telefono) {
        this.telefono = telefono;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getCorreoElectronico() {
        return correoElectronico;
    }

    public void setCorreoElectronico(String correoElectronico) {
        this.correoElectronico = correoElectronico;
    }

    public String getWeb() {
        return web;
    }

    public void setWeb(String web) {
        this.web = web;
    }

    public String getCodigoEstablecimientoSUNAT() {
        return codigoEstablecimientoSUNAT;
    }

    public void setCodigoEstablecimientoSUNAT(String codigoEstablecimientoSUNAT) {
        this.codigoEstablecimientoSUNAT = codigoEstablecimientoSUNAT;
    }

    @Override
    public String toString() {
        // Fields print in declaration order; only posicion is unquoted because it is an Integer,
        // while null strings appear as 'null' in quotes.
        final StringBuilder sb = new StringBuilder("Emisor{");
        sb.append("posicion=").append(posicion);
        sb.append(", tipoDocumentoIdentidad='").append(tipoDocumentoIdentidad).append('\'');
        sb.append(", numeroDocumentoIdentidad='").append(numeroDocumentoIdentidad).append('\'');
        sb.append(", razonSocial='").append(razonSocial).append('\'');
        sb.append(", nombreComercial='").append(nombreComercial).append('\'');
        sb.append(", ubigeo='").append(ubigeo).append('\'');
        sb.append(", nombreCalle='").append(nombreCalle).append('\'');
        sb.append(", urbanizacion='").append(urbanizacion).append('\'');
        sb.append(", provincia='").append(provincia).append('\'');
        sb.append(", departamento='").append(departamento).append('\'');
        sb.append(", distrito='").append(distrito).append('\'');
        sb.append(", codigoPais='").append(codigoPais).append('\'');
        sb.append(", telefono='").append(telefono).append('\'');
        sb.append(", fax='").append(fax).append('\'');
        sb.append(", correoElectronico='").append(correoElectronico).append('\'');
        sb.append(", web='").append(web).append('\'');
        sb.append(", codigoEstablecimientoSUNAT='").append(codigoEstablecimientoSUNAT).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
