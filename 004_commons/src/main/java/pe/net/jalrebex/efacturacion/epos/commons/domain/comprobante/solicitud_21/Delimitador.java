/*
 * Holds seven header values (file name, emission system, point, branch, document type, count and
 * versionUBL), each checked by Bean Validation. Value equality uses Guava's null-safe
 * Objects.equal and Objects.hashCode over the same six fields, so equals and hashCode agree, and
 * versionUBL is left out of both. Every field has a setter, so changing one of the six after the
 * object is stored in a hash-based set or map changes its hash and can make it impossible to find
 * there.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21;

import com.google.common.base.Objects;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.TipoComprobanteValido;

public class Delimitador {

    /**
     * Required and between 33 and 47 characters inclusive: a 32-character name fails, 33 and 47
     * pass, and 48 fails.
     */
    @NotNull(message = "{delimitador.nombreArchivo.vacio}")
    @Size(min = 33, max = 47, message = "{delimitador.nombreArchivo.longitud}")
    private String nombreArchivo;

    /**
     * This field and the next two share one rule: they must be present and 1 to 6 characters long,
     * so the empty string fails the size check.
     */
    @NotNull(message = "{delimitador.sistemaEmision.vacio}")
    @Size(min = 1, max = 6, message = "{delimitador.sistemaEmision.longitud}")
    private String sistemaEmision;

    @NotNull(message = "{delimitador.puntoEmision.vacio}")
    @Size(min = 1, max = 6, message = "{delimitador.puntoEmision.longitud}")
    private String puntoEmision;

    @NotNull(message = "{delimitador.sucursal.vacio}")
    @Size(min = 1, max = 6, message = "{delimitador.sucursal.longitud}")
    private String sucursal;

    @NotNull(message = "{delimitador.tipoComprobante.vacio}")
    @TipoComprobanteValido(message = "{delimitador.tipoComprobante.propiedad}")
    private String tipoComprobante;

    /**
     * Only presence is checked, so 0 or a negative count passes validation.
     */
    @NotNull(message = "{delimitador.cantidadComprobantes.vacio}")
    private Integer cantidadComprobantes;

    @Size(min = 3, max = 3, message = "{delimitador.versionUBL.longitud}")
    private String versionUBL;

    public String getNombreArchivo() {
        return nombreArchivo;
    }

    public void setNombreArchivo(String nombreArchivo) {
        this.nombreArchivo = nombreArchivo;
    }

    public String getSistemaEmision() {
        return sistemaEmision;
    }

    public void setSistemaEmision(String sistemaEmision) {
        this.sistemaEmision = sistemaEmision;
    }

    public String getPuntoEmision() {
        return puntoEmision;
    }

    public void setPuntoEmision(String puntoEmision) {
        this.puntoEmision = puntoEmision;
    }

    public String getSucursal() {
        return sucursal;
    }

    public void setSucursal(String sucursal) {
        this.sucursal = sucursal;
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

    public String getVersionUBL() {
        return versionUBL;
    }

    public void setVersionUBL(String versionUBL) {
        this.versionUBL = versionUBL;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("Delimitador{");
        sb.append("nombreArchivo='").append(nombreArchivo).append('\'');
        sb.append(", sistemaEmision='").append(sistemaEmision).append('\'');
        sb.append(", puntoEmision='").append(puntoEmision).append('\'');
        sb.append(", sucursal='").append(sucursal).append('\'');
        sb.append(", tipoComprobante='").append(tipoComprobante).append('\'');
        sb.append(", cantidadComprobantes=").append(cantidadComprobantes);
        sb.append(", versionUBL=").append(versionUBL);
        sb.append('}');
        return sb.toString();
    }

    /**
     * Two delimiters are equal when all six compared fields match, with two nulls counting as a
     * match, so two that differ only in versionUBL compare equal.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof Delimitador)) return false;

        final Delimitador that = (Delimitador) o;

        return Objects.equal(this.getNombreArchivo(), that.getNombreArchivo()) &&
                Objects.equal(this.getSistemaEmision(), that.getSistemaEmision()) &&
                Objects.equal(this.getPuntoEmision(), that.getPuntoEmision()) &&
                Objects.equal(this.getSucursal(), that.getSucursal()) &&
                Objects.equal(this.getTipoComprobante(), that.getTipoComprobante()) &&
                Objects.equal(this.getCantidadComprobantes(), that.getCantidadComprobantes());
    }

    /**
     * Hashes the same six values that equals compares, in the same order. Adding a field to one
     * method needs the same change in the other, or equal objects could hash differently.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(
                getNombreArchivo(),
                getSistemaEmision(),
                getPuntoEmision(),
                getSucursal(),
                getTipoComprobante(),
                getCantidadComprobantes()
        );
    }

}
