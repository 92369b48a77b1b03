/*
 * Holds the opening block of a register response: the file name, emission system, emission point,
 * branch, document type and three document counts. The `create` factory copies five of these from
 * a parsed `Delimitador`, and `createAsInvalid` builds a fixed record for a file that could not be
 * read as a whole. The other members are plain accessors, a hash over all eight fields and a
 * readable dump.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response;

import com.google.common.base.Objects;

import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Delimitador;

public class ResponseRegisterDelimitadorRS {

    /**
     * Set only by `createAsInvalid` or the setter; `create` leaves it null.
     */
    private String nombreArchivo;
    private String sistemaEmision;
    private String puntoEmision;
    private String sucursal;
    private String tipoComprobante;
    /**
     * Total documents declared for the file, with the correct and incorrect counts below filled in
     * separately.
     */
    private Integer cantidadComprobantes;
    /**
     * Neither this count nor the next is set by `create`, so both stay null until a caller fills
     * them in after processing the documents.
     */
    private Integer cantidadComprobantesCorrectos;
    private Integer cantidadComprobantesIncorrectos;

    /**
     * Copies the system, point, branch, type and total count straight from the delimiter without
     * checking them, so whatever the delimiter holds (including nulls) passes through unchanged. A
     * null `delimitador` fails with a NullPointerException on the first getter call.
     */
    public static ResponseRegisterDelimitadorRS create(Delimitador delimitador) {
        ResponseRegisterDelimitadorRS rpta = new ResponseRegisterDelimitadorRS();

        rpta.setSistemaEmision(delimitador.getSistemaEmision());
        rpta.setPuntoEmision(delimitador.getPuntoEmision());
        rpta.setSucursal(delimitador.getSucursal());
        rpta.setTipoComprobante(delimitador.getTipoComprobante());
        rpta.setCantidadComprobantes(delimitador.getCantidadComprobantes());

        return rpta;
    }

    /**
     * Reports the whole file as one failed document: every identifying text field is the literal
     * "0", and the counts are total 1, correct 0, incorrect 1. This keeps total equal to correct
     * plus incorrect (1 = 0 + 1). Only the file name comes from the caller.
     */
    public static ResponseRegisterDelimitadorRS createAsInvalid(String filename) {
        ResponseRegisterDelimitadorRS rpta = new ResponseRegisterDelimitadorRS();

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

    /**
     * Guava's `Objects.hashCode` combines all eight fields in declaration order and accepts nulls,
     * so a response from `create` with null counts still hashes without error.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(nombreArchivo, sistemaEmision, puntoEmision, sucursal, tipoComprobante, cantidadComprobantes, cantidadComprobantesCorrectos, cantidadComprobantesIncorrectos);
    }

    @Override
    public String toString() {
        // Text fields are wrapped in single quotes and counts are not, so a null text field prints
        // as 'null' while a null count prints as plain null.
        return "ResponseRegisterDelimitadorRS{" +
                "nombreArchivo='" + nombreArchivo + '\'' +
                ", sistemaEmision='" + sistemaEmision + '\'' +
                ", puntoEmision='" + puntoEmision + '\'' +
                ", sucursal='" + sucursal + '\'' +
                ", tipoComprobante='" + tipoComprobante + '\'' +
                ", cantidadComprobantes=" + cantidadComprobantes +
                ", cantidadComprobantesCorrectos=" + cantidadComprobantesCorrectos +
                ", cantidadComprobantesIncorrectos=" + cantidadComprobantesIncorrectos +
                '}';
    }
}
