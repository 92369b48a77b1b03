/*
 * Describes a delimiter record of a cancellation request: the file name, emission system, emission
 * point, branch and the number of receipts to cancel. SolicitudComunicadoBaja uses this type for
 * both its start record and its end record. The length limits are Bean Validation constraints that
 * apply only when a validator runs. equals and hashCode compare all five fields, so two delimiters
 * with the same values are interchangeable in comparisons and as hash keys.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.solicitud;

import com.google.common.base.Objects;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * <p>Información correspondiente al registro INICIO del padre SOLICITUD, del padre COMUNICADO DE BAJA.</p>
 */
public class DelimitadorComunicadoBaja {

    @NotNull(message = "{delimitador.nombreArchivo.vacio}")
    @Size(min = 27, max = 47, message = "{delimitador.nombreArchivo.longitud}")
    private String nombreArchivo;

    @NotNull(message = "{delimitador.sistemaEmision.vacio}")
    @Size(min = 1, max = 6, message = "{delimitador.sistemaEmision.longitud}")
    private String sistemaEmision;

    @NotNull(message = "{delimitador.puntoEmision.vacio}")
    @Size(min = 1, max = 6, message = "{delimitador.puntoEmision.longitud}")
    private String puntoEmision;

    @NotNull(message = "{delimitador.sucursal.vacio}")
    @Size(min = 1, max = 6, message = "{delimitador.sucursal.longitud}")
    private String sucursal;

    //Cantidad de comprobantes
    @NotNull(message = "{delimitador.cantidadComprobantesAnulacion.vacio}")
    private Integer cantidadComprobantesAnulacion;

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

    public Integer getCantidadComprobantesAnulacion() {
        return cantidadComprobantesAnulacion;
    }

    public void setCantidadComprobantesAnulacion(Integer cantidadComprobantesAnulacion) {
        this.cantidadComprobantesAnulacion = cantidadComprobantesAnulacion;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("DelimitadorComunicadoBaja{");
        sb.append("nombreArchivo='").append(nombreArchivo).append('\'');
        sb.append(", sistemaEmision='").append(sistemaEmision).append('\'');
        sb.append(", puntoEmision='").append(puntoEmision).append('\'');
        sb.append(", sucursal='").append(sucursal).append('\'');
        sb.append(", cantidadComprobantesAnulacion=").append(cantidadComprobantesAnulacion);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof is false for null, so no separate null check is needed, and a subclass
        // instance can still compare equal.
        if (!(o instanceof DelimitadorComunicadoBaja)) return false;
        DelimitadorComunicadoBaja that = (DelimitadorComunicadoBaja) o;
        // Guava's Objects.equal treats two nulls as equal, so partly filled delimiters are
        // compared field by field without a NullPointerException.
        return Objects.equal(getNombreArchivo(), that.getNombreArchivo()) &&
                Objects.equal(getSistemaEmision(), that.getSistemaEmision()) &&
                Objects.equal(getPuntoEmision(), that.getPuntoEmision()) &&
                Objects.equal(getSucursal(), that.getSucursal()) &&
                Objects.equal(getCantidadComprobantesAnulacion(), that.getCantidadComprobantesAnulacion());
    }

    @Override
    public int hashCode() {
        // Uses the same five fields as equals, as the hashCode contract requires; a null field
        // contributes zero to Guava's array-based hash.
        return Objects.hashCode(getNombreArchivo(), getSistemaEmision(), getPuntoEmision(), getSucursal(),
                getCantidadComprobantesAnulacion());
    }
}
