/*
 * Summarizes the processing of one retention file: its name, issuing point and business line
 * codes, document type, and counts of documents processed, accepted and rejected. The create
 * factory copies these values from a parsed Delimitador. createAsInvalid builds a fixed summary
 * for a file, keyed only by its file name. equals and hashCode compare the same eight fields, so
 * instances can act as set members or map keys as long as they are not changed afterwards.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion.response;

import com.google.common.base.Objects;

import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion.Delimitador;

public class RespuestaDelimitador {

    private String nombreArchivo;
    /**
     * Neither factory sets version, so it stays null unless setVersion is called, and it still
     * takes part in equals and hashCode.
     */
    private String version;
    private String codigoSistemaPuntoEmision;
    private String codigoLineaNegocio;
    private String tipoComprobante;
    private Integer cantidadComprobantes;
    private Integer cantidadComprobantesCorrectos;
    private Integer cantidadComprobantesIncorrectos;

    /**
     * Copies fields one to one from the delimiter: puntoEmision goes to codigoSistemaPuntoEmision
     * and sistemaEmision goes to codigoLineaNegocio. delimitador must be non-null, and the three
     * counts are copied as given.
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
     * Builds a summary that marks the whole file as rejected. The codes and the document type are
     * the text "0", and the file counts as one document that failed. The counts keep total =
     * correct + incorrect, here 1 = 0 + 1.
     */
    public static RespuestaDelimitador createAsInvalid(String filename) {
        RespuestaDelimitador rpta = new RespuestaDelimitador();

        rpta.setCodigoSistemaPuntoEmision("0");
        rpta.setCodigoLineaNegocio("0");


        // filename is stored as given, so two invalid summaries for the same name compare equal.
        rpta.setNombreArchivo(filename);

        rpta.setTipoComprobante("0");
        rpta.setCantidadComprobantes(1);
        rpta.setCantidadComprobantesCorrectos(0);
        rpta.setCantidadComprobantesIncorrectos(1);

        return rpta;
    }

    /**
     * Every field is printed, including version, with strings in single quotes.
     */
    @Override
    public String toString() {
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
     * The instanceof test lets subclasses compare equal. Guava Objects.equal treats two nulls as
     * equal, so an unset version on both sides still matches.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof RespuestaDelimitador)) return false;

        RespuestaDelimitador that = (RespuestaDelimitador) o;

        return Objects.equal(this.getNombreArchivo(), that.getNombreArchivo()) &&
                Objects.equal(this.getVersion(), that.getVersion()) &&
                Objects.equal(this.getCodigoSistemaPuntoEmision(), that.getCodigoSistemaPuntoEmision()) &&
                Objects.equal(this.getCodigoLineaNegocio(), that.getCodigoLineaNegocio()) &&
                Objects.equal(this.getTipoComprobante(), that.getTipoComprobante()) &&
                Objects.equal(this.getCantidadComprobantes(), that.getCantidadComprobantes()) &&
                Objects.equal(this.getCantidadComprobantesCorrectos(), that.getCantidadComprobantesCorrectos()) &&
                Objects.equal(this.getCantidadComprobantesIncorrectos(), that.getCantidadComprobantesIncorrectos());
    }

    /**
     * Hashes, with java.util.Objects.hash, the same fields that equals compares, so equal
     * instances give equal hash codes. Changing a field after the object is placed in a hash set
     * or map changes its hash.
     */
    @Override
    public int hashCode() {
        return java.util.Objects.hash(
                getNombreArchivo(),
                getVersion(),
                getCodigoSistemaPuntoEmision(),
                getCodigoLineaNegocio(),
                getTipoComprobante(),
                getCantidadComprobantes(),
                getCantidadComprobantesCorrectos(),
                getCantidadComprobantesIncorrectos()
        );
    }

    public String getNombreArchivo() {
        return nombreArchivo;
    }

    public void setNombreArchivo(String nombreArchivo) {
        this.nombreArchivo = nombreArchivo;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getCodigoSistemaPuntoEmision() {
        return codigoSistemaPuntoEmision;
    }

    public void setCodigoSistemaPuntoEmision(String codigoSistemaPuntoEmision) {
        this.codigoSistemaPuntoEmision = codigoSistemaPuntoEmision;
    }

    public String getCodigoLineaNegocio() {
        return codigoLineaNegocio;
    }

    public void setCodigoLineaNegocio(String codigoLineaNegocio) {
        this.codigoLineaNegocio = codigoLineaNegocio;
    }

    public String getTipoComprobante() {
        return tipoComprobante;
    }

    public void setTipoComprobante(String tipoComprobante) {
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
