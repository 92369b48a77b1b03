/*
 * Groups the origin and destination, a trip description and three reference amounts of a
 * freight-transport detraction in a mutable bean. Jackson fills it through the no-argument
 * constructor and setters, and Bean Validation checks it afterwards. No field is required here:
 * the Size limits accept null and empty strings, and the geographic-code and decimal rules belong
 * to the project's own validators. It is reached from DetraccionServicioTransporteCargaGroup and
 * is validated there only because that field is marked Valid.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21;

import java.math.BigDecimal;

import javax.validation.constraints.Size;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.Decimal;
import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.UbicacionGeograficaValido;

public class DetraccionServicioTransporteCarga {
    /**
     * Origin and destination use the same geographic constraint with separate message keys, so a
     * bad origin and a bad destination are reported apart.
     */
    @UbicacionGeograficaValido(message = "{detraccionServicioTransporteCarga.codigoUbigeoOrigen.propiedad}")
    private String codigoUbigeoOrigen;
    /**
     * Up to 200 characters when present; null and empty pass.
     */
    @Size(min = 0, max = 200, message = "{detraccionServicioTransporteCarga.direccionOrigen.longitud}")
    private String direccionOrigen;
    @UbicacionGeograficaValido(message = "{detraccionServicioTransporteCarga.codigoUbigeoDestino.propiedad}")
    private String codigoUbigeoDestino;
    /**
     * The JSON key is taken from the accessor spelling direccioDestino, so clients must send
     * exactly that key, and renaming the field or its accessors changes what they must send.
     */
    @Size(min = 0, max = 200, message = "{detraccionServicioTransporteCarga.direccioDestino.longitud}")
    private String direccioDestino;
    /**
     * The longest text limit in these classes: up to 500 characters pass, and null and empty pass
     * too.
     */
    @Size(min = 0, max = 500, message = "{detraccionServicioTransporteCarga.detalleViaje.longitud}")
    private String detalleViaje;
    @Decimal(precision = 14, scale = 2, message = "{detraccionServicioTransporteCarga.valorReferencialTrans.decimal}")
    private BigDecimal valorReferencialTrans;
    /**
     * The JSON key valoreReferencialEfectiva comes from these accessors as spelled, so the same
     * renaming caveat as for direccioDestino applies.
     */
    @Decimal(precision = 14, scale = 2, message = "{detraccionServicioTransporteCarga.valoreReferencialEfectiva.decimal}")
    private BigDecimal valoreReferencialEfectiva;
    @Decimal(precision = 14, scale = 2, message = "{detraccionServicioTransporteCarga.valorReferencialUtil.decimal}")
    private BigDecimal valorReferencialUtil;

    /**
     * Jackson needs this no-argument constructor to create the object before it calls the setters.
     */
    public DetraccionServicioTransporteCarga() {
    }

    public String getCodigoUbigeoOrigen() {
        return codigoUbigeoOrigen;
    }

    public void setCodigoUbigeoOrigen(String codigoUbigeoOrigen) {
        this.codigoUbigeoOrigen = codigoUbigeoOrigen;
    }

    public String getDireccionOrigen() {
        return direccionOrigen;
    }

    public void setDireccionOrigen(String direccionOrigen) {
        this.direccionOrigen = direccionOrigen;
    }

    public String getCodigoUbigeoDestino() {
        return codigoUbigeoDestino;
    }

    public void setCodigoUbigeoDestino(String codigoUbigeoDestino) {
        this.codigoUbigeoDestino = codigoUbigeoDestino;
    }

    public String getDireccioDestino() {
        return direccioDestino;
    }

    public void setDireccioDestino(String direccioDestino) {
        this.direccioDestino = direccioDestino;
    }

    public String getDetalleViaje() {
        return detalleViaje;
    }

    public void setDetalleViaje(String detalleViaje) {
        this.detalleViaje = detalleViaje;
    }

    public BigDecimal getValorReferencialTrans() {
        return valorReferencialTrans;
    }

    public void setValorReferencialTrans(BigDecimal valorReferencialTrans) {
        this.valorReferencialTrans = valorReferencialTrans;
    }

    public BigDecimal getValoreReferencialEfectiva() {
        return valoreReferencialEfectiva;
    }

    public void setValoreReferencialEfectiva(BigDecimal valoreReferencialEfectiva) {
        this.valoreReferencialEfectiva = valoreReferencialEfectiva;
    }

    public BigDecimal getValorReferencialUtil() {
        return valorReferencialUtil;
    }

    public void setValorReferencialUtil(BigDecimal valorReferencialUtil) {
        this.valorReferencialUtil = valorReferencialUtil;
    }

    @Override
    public String toString() {
        // Prints the fields in declaration order: a null address prints as 'null' in quotes, while
        // a null amount prints as null without them.
        return "DetraccionServicioTransporteCarga{" +
                "codigoUbigeoOrigen='" + codigoUbigeoOrigen + '\'' +
                ", direccionOrigen='" + direccionOrigen + '\'' +
                ", codigoUbigeoDestino='" + codigoUbigeoDestino + '\'' +
                ", direccioDestino='" + direccioDestino + '\'' +
                ", detalleViaje='" + detalleViaje + '\'' +
                ", valorReferencialTrans=" + valorReferencialTrans +
                ", valoreReferencialEfectiva=" + valoreReferencialEfectiva +
                ", valorReferencialUtil=" + valorReferencialUtil +
                '}';
    }
}
