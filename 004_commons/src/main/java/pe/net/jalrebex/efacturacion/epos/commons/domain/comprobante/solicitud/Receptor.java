/*
 * Models the recipient as a mutable bean. The identity type, number and name carry Bean Validation
 * constraints whose braced message keys are resolved through the validator's interpolator. The
 * other fields are optional client, address and contact strings. Nothing here validates: a caller
 * sets the fields and then applies a javax.validation Validator to the bean. Unlike Emisor, the
 * number is only length-checked, not pattern-checked, and there is no posicion field.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.TipoDocumentoIdentidadValido;

public class Receptor {

    @NotNull(message = "{receptor.tipoDocumentoIdentidad.vacio}")
    @TipoDocumentoIdentidadValido(message = "{receptor.tipoDocumentoIdentidad.propiedad}")
    private String tipoDocumentoIdentidad;

    @NotNull(message = "{receptor.numeroDocumentoIdentidad.vacio}")
    @Size(min = 1, max = 15, message = "{receptor.numeroDocumentoIdentidad.longitud}")
    private String numeroDocumentoIdentidad;

    @NotNull(message = "{receptor.razonSocial.vacio}")
    @Size(min = 1, max = 100, message = "{receptor.razonSocial.longitud}")
    private String razonSocial;

    /**
     * No field from here on has a constraint, so null, empty or over-long values are all accepted.
     */
    private String codigoCliente;

    private String direccionCliente;

    private String ubigeo;

    private String urbanizacion;

    private String provincia;

    private String departamento;

    private String distrito;

    private String codigoPais;

    private String telefono;

    private String correoElectronico;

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

    public String getCodigoCliente() {
        return codigoCliente;
    }

    public void setCodigoCliente(String codigoCliente) {
        this.codigoCliente = codigoCliente;
    }

    public String getDireccionCliente() {
        return direccionCliente;
    }

    public void setDireccionCliente(String direccionCliente) {
        this.direccionCliente = direccionCliente;
    }

    public String getUbigeo() {
        return ubigeo;
    }

    public void setUbigeo(String ubigeo) {
        this.ubigeo = ubigeo;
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

    public String getCorreoElectronico() {
        return correoElectronico;
    }

    public void setCorreoElectronico(String correoElectronico) {
        this.correoElectronico = correoElectronico;
    }

    @Override
    public String toString() {
        // Fields print in declaration order, each quoted, so a null prints as 'null'.
        final StringBuilder sb = new StringBuilder("Receptor{");
        sb.append("tipoDocumentoIdentidad='").append(tipoDocumentoIdentidad).append('\'');
        sb.append(", numeroDocumentoIdentidad='").append(numeroDocumentoIdentidad).append('\'');
        sb.append(", razonSocial='").append(razonSocial).append('\'');
        sb.append(", codigoCliente='").append(codigoCliente).append('\'');
        sb.append(", direccionCliente='").append(direccionCliente).append('\'');
        sb.append(", ubigeo='").append(ubigeo).append('\'');
        sb.append(", urbanizacion='").append(urbanizacion).append('\'');
        sb.append(", provincia='").append(provincia).append('\'');
        sb.append(", departamento='").append(departamento).append('\'');
        sb.append(", distrito='").append(distrito).append('\'');
        sb.append(", codigoPais='").append(codigoPais).append('\'');
        sb.append(", telefono='").append(telefono).append('\'');
        sb.append(", correoElectronico='").append(correoElectronico).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
