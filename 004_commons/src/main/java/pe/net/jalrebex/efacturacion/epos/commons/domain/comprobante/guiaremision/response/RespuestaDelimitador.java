/*
 * Summarises one processed file as a name, a few codes and three counts, and is built either from
 * a parsed Delimitador or as a fixed failure record for a file name. Both factories start from an
 * empty instance and fill it through the setters, and neither touches version, so version stays
 * null unless a caller sets it afterwards. equals and hashCode compare the same eight fields
 * through Guava's null-safe Objects helpers, so instances with matching values are interchangeable
 * as map keys or set members. Every field stays mutable, so an instance must not be changed while
 * it sits in a hash-based collection.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.guiaremision.response;

import com.google.common.base.Objects;

import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion.Delimitador;

public class RespuestaDelimitador {

    private String nombreArchivo;

    private String version;

    private String codigoSistemaPuntoEmision;

    private String codigoLineaNegocio;

    private String tipoComprobante;

    private Integer cantidadComprobantes;

    private Integer cantidadComprobantesCorrectos;

    private Integer cantidadComprobantesIncorrectos;


    /**
     * Copies the Delimitador's values across one by one; the punto-emision value goes into
     * codigoSistemaPuntoEmision and the sistema-emision value goes into codigoLineaNegocio, so a
     * change to either mapping changes what equals compares. The counts are copied as they are,
     * with no check that correct plus incorrect equals the total. A null delimitador fails with
     * NullPointerException on the first getter call.
     */
    public static RespuestaDelimitador create(Delimitador delimitador) {
        RespuestaDelimitador rpta = new RespuestaDelimitador();
        rpta.setCodigoSistemaPuntoEmision(delimitador.getPuntoEmision());
        rpta.setCodigoLineaNegocio(delimitador.getSistemaEmision());
        rpta.setNombreArchivo(delimitador.getNombreArchivo());
        rpta.setTipoComprobante(delimitador.getTipoComprobante());
        rpta.setCantidadComprobantes(delimitador.getCantidadComprobantes());
        rpta.setCantidadComprobantesCorrectos(delimitador.getCantidadComprobantesCorrectos());
        rpta.setCantidadComprobantesIncorrectos(delimitador.getCantidadComprobantesIncorrectos());

        return rpta;
    }

    /**
     * Builds a record for a file that could not be read, keeping only its name. The three codes
     * are filled with the string "0", and the counts describe one document that failed: total 1 =
     * correct 0 + incorrect 1. Two invalid records for the same file name are therefore equal.
     */
    public static RespuestaDelimitador createAsInvalid(String filename) {
        RespuestaDelimitador rpta = new RespuestaDelimitador();
        rpta.setCodigoSistemaPuntoEmision("0");
        rpta.setCodigoLineaNegocio("0");
        rpta.setNombreArchivo(filename);
        rpta.setTipoComprobante("0");
        rpta.setCantidadComprobantes(1);
        rpta.setCantidadComprobantesCorrectos(0);
        rpta.setCantidadComprobantesIncorrectos(1);

        return rpta;
    }

    /**
     * Lists all eight fields in declaration order, quoting the string fields and leaving the
     * counts bare; null values print as null.
     */
    @Override
    public java.lang.String toString() {
        final StringBuilder sb = new StringBuilder("RespuestaDelimitador{");
        sb.append("nombreArchivo='").append(nombreArchivo).append('\'');
        sb.append(", version='").append(version).append('\'');
        sb.append(", codigoSistemaPuntoEmision='").append(codigoSistemaPuntoEmision).append('\'');
        sb.append(", codigoLineaNegocio='").append(codigoLineaNegocio).append('\'');
        sb.append(", tipoComprobante='").append(tipoComprobante).append('\'');
        sb.append(", cantidadComprobantes=").append(cantidadComprobantes);
        sb.append(", cantidadComprobantesCorrectos=").append(cantidadComprobantesCorrectos);
        sb.append(", cantidadComprobantesIncorrectos=").append(cantidadComprobantesIncorrectos);
        sb.append('}');
        return sb.toString();
    }

    /**
     * The instanceof check also accepts subclasses and rejects null. Fields are read through the
     * getters, and Objects.equal treats two nulls as equal, so a version left null on both sides
     * still matches.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof RespuestaDelimitador)) return false;
        final RespuestaDelimitador that = (RespuestaDelimitador) o;
        return Objects.equal(getNombreArchivo(), that.getNombreArchivo()) &&
                Objects.equal(getVersion(), that.getVersion()) &&
                Objects.equal(getCodigoSistemaPuntoEmision(), that.getCodigoSistemaPuntoEmision()) &&
                Objects.equal(getCodigoLineaNegocio(), that.getCodigoLineaNegocio()) &&
                Objects.equal(getTipoComprobante(), that.getTipoComprobante()) &&
                Objects.equal(getCantidadComprobantes(), that.getCantidadComprobantes()) &&
                Objects.equal(getCantidadComprobantesCorrectos(), that.getCantidadComprobantesCorrectos()) &&
                Objects.equal(getCantidadComprobantesIncorrectos(), that.getCantidadComprobantesIncorrectos());
    }

    /**
     * Hashes the same eight fields, in the same order that equals compares them, which keeps the
     * equals/hashCode contract; if a field is added to one method, it must be added to the other.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(getNombreArchivo(), getVersion(), getCodigoSistemaPuntoEmision(), getCodigoLineaNegocio(), getTipoComprobante(), getCantidadComprobantes(), getCantidadComprobantesCorrectos(), getCantidadComprobantesIncorrectos());
    }

    public java.lang.String getNombreArchivo() {
        return nombreArchivo;
    }

    public void setNombreArchivo(java.lang.String nombreArchivo) {
        this.nombreArchivo = nombreArchivo;
    }

    public java.lang.String getVersion() {
        return version;
    }

    public void setVersion(java.lang.String version) {
        this.version = version;
    }

    public java.lang.String getCodigoSistemaPuntoEmision() {
        return codigoSistemaPuntoEmision;
    }

    public void setCodigoSistemaPuntoEmision(java.lang.String codigoSistemaPuntoEmision) {
        this.codigoSistemaPuntoEmision = codigoSistemaPuntoEmision;
    }

    public java.lang.String getCodigoLineaNegocio() {
        return codigoLineaNegocio;
    }

    public void setCodigoLineaNegocio(java.lang.String codigoLineaNegocio) {
        this.codigoLineaNegocio = codigoLineaNegocio;
    }

    public java.lang.String getTipoComprobante() {
        return tipoComprobante;
    }

    public void setTipoComprobante(java.lang.String tipoComprobante) {
        this.tipoComprobante = tipoComprobante;
    }

    public Integer getCantidadComprobantes() {
        return cantidadComprobantes;
    }

    public void setCantidadComprobantes(Integer cantidadComprobantes) {
        this.cantidadComprobantes = cantidadComprobantes;
    }

    public Integer getCantidadComprobantesCorrectos() {
        return cantidadComprobantesCorrectos;
    }

    public void setCantidadComprobantesCorrectos(Integer cantidadComprobantesCorrectos) {
        this.cantidadComprobantesCorrectos = cantidadComprobantesCorrectos;
    }

    public Integer getCantidadComprobantesIncorrectos() {
        return cantidadComprobantesIncorrectos;
    }

    public void setCantidadComprobantesIncorrectos(Integer cantidadComprobantesIncorrectos) {
        this.cantidadComprobantesIncorrectos = cantidadComprobantesIncorrectos;
    }
}
