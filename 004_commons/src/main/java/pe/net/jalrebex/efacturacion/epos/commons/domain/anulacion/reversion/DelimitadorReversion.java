/*
 * Describes the start or end marker of a reversal batch: file name, emission system, emission
 * point, branch and how many receipts are to be cancelled. Bean Validation limits each field, and
 * equals and hashCode compare all five values, so two markers built separately from the same data
 * are equal. PeticionReversion, EstadoReversion and RespuestaReversion each hold two of these, as
 * inicio and fin.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.reversion;

import com.google.common.base.Objects;

import java.io.Serializable;

import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

public class DelimitadorReversion implements Serializable {

    /**
     * The file name must be 33 to 47 characters long, and because Size lets null through, NotNull
     * is paired with it.
     */
    @NotNull(message = "{delimitadorReversion.nombreArchivo.vacio}")
    @Size(min = 33, max = 47, message = "{delimitadorReversion.nombreArchivo.longitud}")
    private String nombreArchivo;
    /**
     * sistemaEmision, puntoEmision and sucursal share the same rule: present and 1 to 6 characters
     * long, so "" fails and "1234567" fails.
     */
    @NotNull(message = "{delimitadorReversion.sistemaEmision.vacio}")
    @Size(min = 1, max = 6, message = "{delimitadorReversion.sistemaEmision.longitud}")
    private String sistemaEmision;
    @NotNull(message = "{delimitadorReversion.puntoEmision.vacio}")
    @Size(min = 1, max = 6, message = "{delimitadorReversion.puntoEmision.longitud}")
    private String puntoEmision;
    @NotNull(message = "{delimitadorReversion.sucursal.vacio}")
    @Size(min = 1, max = 6, message = "{delimitadorReversion.sucursal.longitud}")
    private String sucursal;
    /**
     * Bounds the count to 1 through 9999, so 0 triggers the min message and 10000 the max message.
     */
    @NotNull(message = "{delimitadorReversion.cantidadComprobantesAnulacion.vacio}")
    @Min(value = 1, message = "{delimitadorReversion.cantidadComprobantesAnulacion.min}")
    @Max(value = 9999, message = "{delimitadorReversion.cantidadComprobantesAnulacion.max}")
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
        final StringBuilder sb = new StringBuilder("DelimitadorReversion{");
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
        // instanceof also admits subclasses, and a null argument fails it, so equals(null) returns
        // false.
        if (this == o) return true;
        if (!(o instanceof DelimitadorReversion)) return false;
        DelimitadorReversion that = (DelimitadorReversion) o;
        // Guava Objects.equal treats two nulls as equal, so unset fields compare without a
        // NullPointerException.
        return Objects.equal(getNombreArchivo(), that.getNombreArchivo())
                && Objects.equal(getSistemaEmision(), that.getSistemaEmision())
                && Objects.equal(getPuntoEmision(), that.getPuntoEmision())
                && Objects.equal(getSucursal(), that.getSucursal())
                && Objects.equal(getCantidadComprobantesAnulacion(), that.getCantidadComprobantesAnulacion());
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, so equal markers always get the same
        // hash code.
        return Objects.hashCode(getNombreArchivo(), getSistemaEmision(), getPuntoEmision(), getSucursal(), getCantidadComprobantesAnulacion());
    }

}
