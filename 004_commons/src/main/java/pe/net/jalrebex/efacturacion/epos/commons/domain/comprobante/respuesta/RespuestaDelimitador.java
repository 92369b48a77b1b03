/*
 * Holds the per-file tally returned for a batch of comprobantes. It records the emission system,
 * point, branch and type that identify the batch, plus total, correct and incorrect counts. Three
 * factory methods copy the identifying fields and the total from request-side delimiters of
 * different packages, and leave the file name and both result counts null for the caller to set
 * later. A fourth factory builds the tally for a file counted as a single failed comprobante.
 * equals and hashCode use the same eight fields, so instances work as keys in hash-based
 * collections.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.respuesta;

import com.google.common.base.Objects;

import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Delimitador;

/**
 * Representa un delimitador de resultados
 */
public class RespuestaDelimitador {

    /**
     * Name of the source file; only createAsInvalid fills it, and the other factories leave it
     * null.
     */
    private String nombreArchivo;
    private String sistemaEmision;
    private String puntoEmision;
    private String sucursal;
    private String tipoComprobante;
    /**
     * The counts are boxed, so each stays null until set; any caller that unboxes one before it is
     * filled gets a NullPointerException.
     */
    private Integer cantidadComprobantes;
    private Integer cantidadComprobantesCorrectos;
    private Integer cantidadComprobantesIncorrectos;

    /**
     * Copies the four identifying fields and the total from a request Delimitador, while
     * nombreArchivo and both result counts stay null. A null argument throws NullPointerException
     * at the first getter call.
     */
    public static RespuestaDelimitador create(Delimitador delimitador) {
        RespuestaDelimitador rpta = new RespuestaDelimitador();
        rpta.setSistemaEmision(delimitador.getSistemaEmision());
        rpta.setPuntoEmision(delimitador.getPuntoEmision());
        rpta.setSucursal(delimitador.getSucursal());
        rpta.setTipoComprobante(delimitador.getTipoComprobante());
        rpta.setCantidadComprobantes(delimitador.getCantidadComprobantes());
        return rpta;
    }

    /**
     * Crear objeto RespuestaDelimitador a partir de un
     * {@link pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Delimitador}.
     *
     * @param delimitador Delimitador de la solicitud.
     * @return RespuestaDelimitador.
     */
    public static RespuestaDelimitador create21(pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Delimitador delimitador) {
        // Makes the same five-field copy as create, for the solicitud_21 delimiter; here too the
        // file name and the result counts stay null.
        RespuestaDelimitador rpta = new RespuestaDelimitador();
        rpta.setSistemaEmision(delimitador.getSistemaEmision());
        rpta.setPuntoEmision(delimitador.getPuntoEmision());
        rpta.setSucursal(delimitador.getSucursal());
        rpta.setTipoComprobante(delimitador.getTipoComprobante());
        rpta.setCantidadComprobantes(delimitador.getCantidadComprobantes());
        return rpta;
    }

    /**
     * Overload for the retencion delimiter that copies the same five fields; Java picks the
     * overload by the static type of the argument, so a caller holding a solicitud Delimitador
     * reaches the first create instead.
     */
    public static RespuestaDelimitador create(pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion.Delimitador delimitador) {
        RespuestaDelimitador rpta = new RespuestaDelimitador();
        rpta.setSistemaEmision(delimitador.getSistemaEmision());
        rpta.setPuntoEmision(delimitador.getPuntoEmision());
        rpta.setSucursal(delimitador.getSucursal());
        rpta.setTipoComprobante(delimitador.getTipoComprobante());
        rpta.setCantidadComprobantes(delimitador.getCantidadComprobantes());
        return rpta;
    }

    /**
     * Counts the whole file as one failed comprobante: every identifier is the string "0", the
     * total is 1, correct is 0 and incorrect is 1, so correct plus incorrect (0 + 1) equals the
     * total (1), and the given filename is kept.
     */
    public static RespuestaDelimitador createAsInvalid(String filename) {
        RespuestaDelimitador rpta = new RespuestaDelimitador();
        rpta.setSistemaEmision("0");
        rpta.setPuntoEmision("0");
        rpta.setSucursal("0");
        rpta.setTipoComprobante("0");
        rpta.setCantidadComprobantes(1);
        rpta.setCantidadComprobantesCorrectos(0);
        rpta.setCantidadComprobantesIncorrectos(1);
        rpta.setNombreArchivo(filename);
        return rpta;
    }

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

    @Override
    public String toString() {
        // Lists every field in declaration order; a null field prints as null, and string fields
        // are wrapped in single quotes.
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

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof RespuestaDelimitador))
            return false;
        RespuestaDelimitador that = (RespuestaDelimitador) o;
        // Compares all eight fields with Guava's null-safe Objects.equal, so two instances built
        // from the same input by the same factory are equal even while their counts are still
        // null. The instanceof check also accepts subclasses.
        return Objects.equal(getNombreArchivo(), that.getNombreArchivo()) &&
                Objects.equal(getSistemaEmision(), that.getSistemaEmision()) &&
                Objects.equal(getPuntoEmision(), that.getPuntoEmision()) &&
                Objects.equal(getSucursal(), that.getSucursal()) &&
                Objects.equal(getTipoComprobante(), that.getTipoComprobante()) &&
                Objects.equal(getCantidadComprobantes(), that.getCantidadComprobantes()) &&
                Objects.equal(getCantidadComprobantesCorrectos(), that.getCantidadComprobantesCorrectos()) &&
                Objects.equal(getCantidadComprobantesIncorrectos(), that.getCantidadComprobantesIncorrectos());
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, which keeps the equals/hashCode
        // contract; adding a field to one method but not the other breaks lookups in a HashMap or
        // HashSet.
        return Objects.hashCode(getNombreArchivo(),
                getSistemaEmision(),
                getPuntoEmision(),
                getSucursal(),
                getTipoComprobante(),
                getCantidadComprobantes(),
                getCantidadComprobantesCorrectos(),
                getCantidadComprobantesIncorrectos());
    }
}
