/*
 * Describes one row of the freight-transport detail list: origin and destination geographic codes,
 * a description and a reference amount. With no constructor declared, Java supplies the
 * no-argument one that Jackson uses, and declaring any constructor would remove it. Each row is
 * validated on its own because the list in DetraccionServicioTransporteCargaGroup is marked Valid.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21;

import java.math.BigDecimal;

import javax.validation.constraints.Size;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.Decimal;
import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.UbicacionGeograficaValido;

public class DetraccionServicioTransporteCargaDetalle {
    /**
     * Each code has its own message key, so a failure points at the origin or the destination
     * specifically.
     */
    @UbicacionGeograficaValido(message = "{detraccionServicioTransporteCargaDetalle.codigoUbigeoOrigen.propiedad}")
    private String codigoUbigeoOrigen;
    @UbicacionGeograficaValido(message = "{detraccionServicioTransporteCargaDetalle.codigoUbigeoDestino.propiedad}")
    private String codigoUbigeoDestino;
    /**
     * Null and empty pass; 101 characters fail.
     */
    @Size(min = 0, max = 100, message = "{detraccionServicioTransporteCargaDetalle.descripcion.longitud}")
    private String descripcion;
    @Decimal(precision = 14, scale = 2, message = "{detraccionServicioTransporteCargaDetalle.valorReferencial.decimal}")
    private BigDecimal valorReferencial;

    public String getCodigoUbigeoOrigen() {
        return codigoUbigeoOrigen;
    }

    public void setCodigoUbigeoOrigen(String codigoUbigeoOrigen) {
        this.codigoUbigeoOrigen = codigoUbigeoOrigen;
    }

    public String getCodigoUbigeoDestino() {
        return codigoUbigeoDestino;
    }

    public void setCodigoUbigeoDestino(String codigoUbigeoDestino) {
        this.codigoUbigeoDestino = codigoUbigeoDestino;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public BigDecimal getValorReferencial() {
        return valorReferencial;
    }

    public void setValorReferencial(BigDecimal valorReferencial) {
        this.valorReferencial = valorReferencial;
    }

    @Override
    public String toString() {
        // Runs for each row when the group prints its list, because List.toString calls every
        // element's toString.
        return "DetraccionServicioTransporteCargaDetalle{" +
                "codigoUbigeoOrigen='" + codigoUbigeoOrigen + '\'' +
                ", codigoUbigeoDestino='" + codigoUbigeoDestino + '\'' +
                ", descripcion='" + descripcion + '\'' +
                ", valorReferencial=" + valorReferencial +
                '}';
    }
}
