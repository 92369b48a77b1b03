/*
 * Holds the header data of one file of retention documents (its name, issuing system, point of
 * issue, branch, document type and declared document count) together with how many of those
 * documents ended up correct or incorrect. Bean Validation annotations on the fields set the rules
 * a header must meet, and each message is looked up by key in the resource bundle. Two factories
 * build instances: one copies another instance field by field, and the other marks a given file
 * name as a single, wholly incorrect document. equals and hashCode both cover the same eight
 * fields.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion;

import com.google.common.base.Objects;

import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.TipoComprobanteValido;

public class Delimitador {


    private static final long serialVersionUID = 666666L;

    /**
     * A null name fails with the vacio message; otherwise the length must be between 33 and 47
     * characters inclusive, so a 32-character name is rejected.
     */
    @NotNull(message = "{delimitador.retencion.nombreArchivo.vacio}")
    @Size(min = 33, max = 47, message = "{delimitador.retencion.nombreArchivo.longitud}")
    private String nombreArchivo;

    /**
     * The three identifiers below share one rule: non-null and 1 to 6 characters, so an empty
     * string fails the size check rather than the null check.
     */
    @NotNull(message = "{delimitador.retencion.sistemaEmision.vacio}")
    @Size(min = 1, max = 6, message = "{delimitador.retencion.sistemaEmision.longitud}")
    private String sistemaEmision;

    @NotNull(message = "{delimitador.retencion.puntoEmision.vacio}")
    @Size(min = 1, max = 6, message = "{delimitador.retencion.puntoEmision.longitud}")
    private String puntoEmision;

    @NotNull(message = "{delimitador.retencion.sucursal.vacio}")
    @Size(min = 1, max = 6, message = "{delimitador.retencion.sucursal.longitud}")
    private String sucursal;

    /**
     * Checked by the project's TipoComprobanteValido constraint, whose accepted values are defined
     * with that annotation; a null value fails first with the vacio message.
     */
    @NotNull(message = "{delimitador.retencion.tipoComprobante.vacio}")
    @TipoComprobanteValido(message = "{delimitador.retencion.tipoComprobante.propiedad}")
    private String tipoComprobante;

    /**
     * The declared count must lie in 1..9999, so 0 fails with the min message and 10000 with the
     * max message.
     */
    @NotNull(message = "{delimitador.retencion.cantidadComprobantes.vacio}")
    @Min(value = 1, message = "{delimitador.retencion.cantidadComprobantes.min}")
    @Max(value = 9999, message = "{delimitador.retencion.cantidadComprobantes.max}")
    private Integer cantidadComprobantes;

    /**
     * The two result counters carry no constraints, so they may stay null until they are filled;
     * create copies them unchanged.
     */
    private Integer cantidadComprobantesCorrectos;
    private Integer cantidadComprobantesIncorrectos;

    /**
     * Builds a new instance holding the same eight values as the argument; String and Integer are
     * immutable, so sharing their references leaves the two objects independent. A null argument
     * throws NullPointerException on the first getter call. The result equals the argument under
     * equals and has the same hashCode.
     */
    public static Delimitador create(Delimitador delimitador) {
        Delimitador rpta = new Delimitador();
        rpta.setPuntoEmision(delimitador.getPuntoEmision());
        rpta.setSucursal(delimitador.getSucursal());
        rpta.setSistemaEmision(delimitador.getSistemaEmision());
        rpta.setNombreArchivo(delimitador.getNombreArchivo());
        rpta.setTipoComprobante(delimitador.getTipoComprobante());
        rpta.setCantidadComprobantes(delimitador.getCantidadComprobantes());
        rpta.setCantidadComprobantesCorrectos(delimitador.getCantidadComprobantesCorrectos());
        rpta.setCantidadComprobantesIncorrectos(delimitador.getCantidadComprobantesIncorrectos());
        return rpta;
    }

    /**
     * Builds a placeholder for the given file name that reports one document, none correct and one
     * incorrect. The text fields get fixed values ("0" and an empty branch), and the name is
     * stored as passed, even if null.
     */
    public static Delimitador createAsInvalid(String filename) {
        Delimitador rpta = new Delimitador();
        rpta.setPuntoEmision("0");
        rpta.setSistemaEmision("0");
        rpta.setSucursal("");
        rpta.setNombreArchivo(filename);
        rpta.setTipoComprobante("0");
        rpta.setCantidadComprobantes(1);
        rpta.setCantidadComprobantesCorrectos(0);
        rpta.setCantidadComprobantesIncorrectos(1);
        return rpta;
    }

    /**
     * Lists all eight fields for logging under the label RespuestaDelimitador; string fields are
     * quoted, counters are not, and null values print as null.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("RespuestaDelimitador{");
        sb.append("nombreArchivo='").append(nombreArchivo).append('\'');
        sb.append(", sistemaEmision='").append(sistemaEmision).append('\'');
        sb.append(", puntoEmision='").append(puntoEmision).append('\'');
        sb.append(", sucursal='").append(sucursal).append('\'');
        sb.append(", tipoComprobante='").append(tipoComprobante).append('\'');
        sb.append(", cantidadComprobantes=").append(cantidadComprobantes);
        sb.append(", cantidadComprobantesCorrectos=").append(cantidadComprobantesCorrectos);
        sb.append(", cantidadComprobantesIncorrectos=").append(cantidadComprobantesIncorrectos);
        sb.append('}');
        return sb.toString();
    }

    /**
     * Two instances are equal when all eight fields match, with Guava's Objects.equal treating two
     * nulls as equal; the instanceof test also lets a subclass instance compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof Delimitador)) return false;

        Delimitador that = (Delimitador) o;

        return Objects.equal(this.getNombreArchivo(), that.getNombreArchivo()) && Objects.equal(this.getSistemaEmision(), that.getSistemaEmision()) && Objects
                .equal(this.getPuntoEmision(), that.getPuntoEmision()) && Objects.equal(this.getSucursal(), that.getSucursal()) && Objects
                .equal(this.getTipoComprobante(), that.getTipoComprobante()) && Objects.equal(this
                .getCantidadComprobantes(), that
                .getCantidadComprobantes()) && Objects.equal(this.getCantidadComprobantesCorrectos(), that
                .getCantidadComprobantesCorrectos()) && Objects.equal(this
                .getCantidadComprobantesIncorrectos(), that.getCantidadComprobantesIncorrectos());
    }

    /**
     * Hashes the same eight fields as equals, which keeps the two consistent; since every field
     * has a setter, changing one after storing the object in a hash-based collection leaves it
     * unreachable there.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(this.getNombreArchivo(), this.getSistemaEmision(), this.getPuntoEmision(), this.getSucursal(), this.getTipoComprobante(),
                this.getCantidadComprobantes(), this.getCantidadComprobantesCorrectos(), this.getCantidadComprobantesIncorrectos());
    }


    public String getNombreArchivo() {
        return nombreArchivo;
    }

    public void setNombreArchivo(String nombreArchivo) {
        this.nombreArchivo = nombreArchivo;
    }

    public Integer getCantidadComprobantes() {
        return cantidadComprobantes;
    }

    public void setCantidadComprobantes(Integer cantidadComprobantes) {
        this.cantidadComprobantes = cantidadComprobantes;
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
