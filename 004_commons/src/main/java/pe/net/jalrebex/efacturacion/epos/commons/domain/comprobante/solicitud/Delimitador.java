/*
 * Header record that identifies an incoming file: its name, the emitting system, point and branch
 * codes, the document type and how many documents it holds. There are no Jackson annotations, so
 * any binding uses the plain property names. Each field is bounded by validation, and equals and
 * hashCode use all six values, so two headers with identical contents count as equal.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud;

import com.google.common.base.Objects;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.TipoComprobanteValido;

/**
 * Encabezado que contiene datos para la identificacion del archivo.
 *
 */

public class Delimitador {

    /**
     * Nombre del archivo
     */
    @NotNull(message = "{delimitador.nombreArchivo.vacio}")
    @Size(min = 33, max = 47, message = "{delimitador.nombreArchivo.longitud}")
    private String nombreArchivo;

    /**
     * Sistema de emision.
     */
    @NotNull(message = "{delimitador.sistemaEmision.vacio}")
    @Size(min = 1, max = 6, message = "{delimitador.sistemaEmision.longitud}")
    private String sistemaEmision;

    /**
     * Punto de emision.
     */
    @NotNull(message = "{delimitador.puntoEmision.vacio}")
    @Size(min = 1, max = 6, message = "{delimitador.puntoEmision.longitud}")
    private String puntoEmision;

    /**
     * Sucursal.
     */
    @NotNull(message = "{delimitador.sucursal.vacio}")
    @Size(min = 1, max = 6, message = "{delimitador.sucursal.longitud}")
    private String sucursal;

    /**
     * Tipo comprobante.
     */
    @NotNull(message = "{delimitador.tipoComprobante.vacio}")
    @TipoComprobanteValido(message = "{delimitador.tipoComprobante.propiedad}")
    private String tipoComprobante;

    /**
     * Cantidad de comprobantes.
     */
    @NotNull(message = "{delimitador.cantidadComprobantes.vacio}")
    private Integer cantidadComprobantes;

    /**
     * Validated as non-null and 33 to 47 characters inclusive; a 32-character name fails with the
     * longitud message.
     */
    public String getNombreArchivo() {
        return nombreArchivo;
    }

    public void setNombreArchivo(String nombreArchivo) {
        this.nombreArchivo = nombreArchivo;
    }

    /**
     * sistemaEmision, puntoEmision and sucursal each must be non-null and 1 to 6 characters long.
     */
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

    /**
     * String values are wrapped in single quotes but the count is not, e.g. sucursal='001',
     * cantidadComprobantes=3.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("Delimitador{");
        sb.append("nombreArchivo='").append(nombreArchivo).append('\'');
        sb.append(", sistemaEmision='").append(sistemaEmision).append('\'');
        sb.append(", puntoEmision='").append(puntoEmision).append('\'');
        sb.append(", sucursal='").append(sucursal).append('\'');
        sb.append(", tipoComprobante='").append(tipoComprobante).append('\'');
        sb.append(", cantidadComprobantes=").append(cantidadComprobantes);
        sb.append('}');
        return sb.toString();
    }

    /**
     * Uses instanceof, so a subclass instance can equal a Delimitador with the same six values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Delimitador)) return false;
        Delimitador that = (Delimitador) o;
        // Guava's Objects.equal treats two nulls as equal and otherwise calls equals. Values are
        // read through the getters, so a subclass overriding one changes the result.
        return Objects.equal(getNombreArchivo(), that.getNombreArchivo()) &&
                Objects.equal(getSistemaEmision(), that.getSistemaEmision()) &&
                Objects.equal(getPuntoEmision(), that.getPuntoEmision()) &&
                Objects.equal(getSucursal(), that.getSucursal()) &&
                Objects.equal(getTipoComprobante(), that.getTipoComprobante()) &&
                Objects.equal(getCantidadComprobantes(), that.getCantidadComprobantes());
    }

    @Override
    public int hashCode() {
        // Hashes the same six values that equals compares, so equal headers always share a hash
        // code; null fields are allowed.
        return Objects.hashCode(getNombreArchivo(), getSistemaEmision(), getPuntoEmision(), getSucursal(), getTipoComprobante(), getCantidadComprobantes());
    }
}
