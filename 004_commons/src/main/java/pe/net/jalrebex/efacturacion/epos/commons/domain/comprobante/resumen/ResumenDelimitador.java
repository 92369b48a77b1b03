/*
 * Describes the start or end marker of a Resumen. It holds the emission system, branch, point of
 * emission, MAC address, file name and comprobante count. Both factories fill only the first four
 * of these, so nombreArchivo and cantidadComprobantes must be set afterwards through the setters.
 * equals and hashCode cover all six fields with Guava's null-safe helpers.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.resumen;

import com.google.common.base.Objects;

import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.respuesta.RespuestaDelimitador;

/**
 * Representa un delimitador de resultados
 */
public class ResumenDelimitador {

    private String nombreArchivo;
    private String sistemaEmision;
    private String puntoEmision;
    private String sucursal;
    /**
     * Stored as given, with no check on the format of the MAC string.
     */
    private String direccionMAC;
    private Integer cantidadComprobantes;

    /**
     * Takes sistemaEmision and sucursal from the response delimiter but uses pos for the point of
     * emission. The response's own puntoEmision, tipoComprobante and counts are therefore not
     * carried over. For example, a response from createAsInvalid (puntoEmision "0") combined with
     * pos "P1" yields a delimiter whose puntoEmision is "P1".
     */
    public static ResumenDelimitador create(RespuestaDelimitador respuestaDelimitador, String pos, String mac) {
        ResumenDelimitador rd = new ResumenDelimitador();
        rd.setSistemaEmision(respuestaDelimitador.getSistemaEmision());
        rd.setSucursal(respuestaDelimitador.getSucursal());
        rd.setPuntoEmision(pos);
        rd.setDireccionMAC(mac);
        return rd;
    }

    /**
     * Construir un resumen de delimitador.
     *
     * @param sistemaEmision SistemaEmision.
     * @param sucursal Sucursal.
     * @param pos Punto de emision.
     * @param mac Direccion MAC.
     *
     * @return ResumenDelimitador.
     */
    public static ResumenDelimitador create(String sistemaEmision, String sucursal, String pos, String mac) {
        // Gives the same result as the other create when the caller already has the system and
        // branch as strings. The parameter order is system, branch, pos, mac, which differs from
        // the field order.
        ResumenDelimitador rd = new ResumenDelimitador();
        rd.setSistemaEmision(sistemaEmision);
        rd.setSucursal(sucursal);
        rd.setPuntoEmision(pos);
        rd.setDireccionMAC(mac);
        return rd;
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

    public String getDireccionMAC() {
        return direccionMAC;
    }

    public void setDireccionMAC(String direccionMAC) {
        this.direccionMAC = direccionMAC;
    }

    public Integer getCantidadComprobantes() {
        return cantidadComprobantes;
    }

    public void setCantidadComprobantes(Integer cantidadComprobantes) {
        this.cantidadComprobantes = cantidadComprobantes;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ResumenDelimitador{");
        sb.append("nombreArchivo='").append(nombreArchivo).append('\'');
        sb.append(", sistemaEmision='").append(sistemaEmision).append('\'');
        sb.append(", puntoEmision='").append(puntoEmision).append('\'');
        sb.append(", sucursal='").append(sucursal).append('\'');
        sb.append(", direccionMAC='").append(direccionMAC).append('\'');
        sb.append(", cantidadComprobantes=").append(cantidadComprobantes);
        sb.append('}');
        return sb.toString();
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof ResumenDelimitador))
            return false;
        ResumenDelimitador that = (ResumenDelimitador) o;
        // Null-safe comparison of all six fields; two delimiters built from the same create inputs
        // are equal only if nombreArchivo and cantidadComprobantes were also set the same way.
        return Objects.equal(getNombreArchivo(), that.getNombreArchivo()) &&
                Objects.equal(getSistemaEmision(), that.getSistemaEmision()) &&
                Objects.equal(getPuntoEmision(), that.getPuntoEmision()) &&
                Objects.equal(getSucursal(), that.getSucursal()) &&
                Objects.equal(getDireccionMAC(), that.getDireccionMAC()) &&
                Objects.equal(getCantidadComprobantes(), that.getCantidadComprobantes());
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, so the two methods stay consistent.
        return Objects.hashCode(getNombreArchivo(),
                getSistemaEmision(),
                getPuntoEmision(),
                getSucursal(),
                getDireccionMAC(),
                getCantidadComprobantes());
    }
}
