/*
 * Mutable holder for the delimiter values of a status file: file name, emission system, emission
 * point, branch and receipt count. It carries the same data as DelimitadorComunicadoBaja but has
 * no validation annotations, so any value, including null, is stored as given. Equality and
 * hashing use all five fields through Guava's null-tolerant helpers.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.estado;

import com.google.common.base.Objects;

public class EstadoDelimitador {
    private String nombreArchivo;
    private String sistemaEmision;
    private String puntoEmision;
    private String sucursal;
    private Integer cantidadComprobantes;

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

    public Integer getCantidadComprobantes() {
        return cantidadComprobantes;
    }

    public void setCantidadComprobantes(Integer cantidadComprobantes) {
        this.cantidadComprobantes = cantidadComprobantes;
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("EstadoDelimitador{");
        sb.append("nombreArchivo='").append(nombreArchivo).append('\'');
        sb.append(", sistemaEmision='").append(sistemaEmision).append('\'');
        sb.append(", puntoEmision='").append(puntoEmision).append('\'');
        sb.append(", sucursal='").append(sucursal).append('\'');
        sb.append(", cantidadComprobantes=").append(cantidadComprobantes);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Returns false for null and for unrelated types, but a subclass instance can compare
        // equal.
        if (!(o instanceof EstadoDelimitador)) return false;
        EstadoDelimitador that = (EstadoDelimitador) o;
        // Two objects whose fields are all null are equal, while a difference in a single field,
        // such as cantidadComprobantes 3 versus 4, makes them unequal.
        return Objects.equal(getNombreArchivo(), that.getNombreArchivo()) &&
                Objects.equal(getSistemaEmision(), that.getSistemaEmision()) &&
                Objects.equal(getPuntoEmision(), that.getPuntoEmision()) &&
                Objects.equal(getSucursal(), that.getSucursal()) &&
                Objects.equal(getCantidadComprobantes(), that.getCantidadComprobantes());
    }

    @Override
    public int hashCode() {
        // Must list the same fields as equals so that equal objects share a hash code. Changing a
        // field after the object is stored as a HashSet element or HashMap key changes this value,
        // and the entry can no longer be found.
        return Objects.hashCode(getNombreArchivo(), getSistemaEmision(), getPuntoEmision(), getSucursal(), getCantidadComprobantes());
    }
}
