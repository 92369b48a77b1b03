/*
 * Holds the point-of-sale name, MAC and integration type, which JAXB writes as PuntoVenta, Mac and
 * TipoIntegracion in that order. Two static factories fill it from EposProperties. The plain
 * factory sets the name and MAC only and leaves TipoIntegracion null, so that element is left out
 * of the XML. The RP factory calls the plain one and then adds the fixed value POS.
 */
package pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.tci;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import pe.net.jalrebex.efacturacion.epos.properties.EposProperties;

/**
 * Point of sale data sent with every TCI request, filled from the ePOS properties.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ENPuntoVentaConfiguracion", propOrder = {
    "puntoVenta",
    "mac",
    "tipoIntegracion"
})
public class ENPuntoVentaConfiguracion {

    @XmlElement(name = "PuntoVenta")
    protected String puntoVenta;
    @XmlElement(name = "Mac")
    protected String mac;
    // Stays null unless createFromEposPropertiesRP or the setter fills it.
    @XmlElement(name = "TipoIntegracion")
    protected String tipoIntegracion;

    // Copies getName into PuntoVenta and getMac into Mac. A null EposProperties throws
    // NullPointerException at the first getter call.
    public static ENPuntoVentaConfiguracion createFromEposProperties(EposProperties eposProperties) {
        ENPuntoVentaConfiguracion enPuntoVentaConfiguracion = new ENPuntoVentaConfiguracion();
        enPuntoVentaConfiguracion.setPuntoVenta(eposProperties.getName());
        enPuntoVentaConfiguracion.setMac(eposProperties.getMac());
        return enPuntoVentaConfiguracion;
    }

    /**
     * Same data for the reversal (RV) flow, which also names the integration type, as its
     * ent_DatosPOS does.
     */
    public static ENPuntoVentaConfiguracion createFromEposPropertiesRP(EposProperties eposProperties) {
        // Building on the plain factory keeps PuntoVenta and Mac the same in both flows, so
        // TipoIntegracion is the only difference.
        ENPuntoVentaConfiguracion enPuntoVentaConfiguracion = createFromEposProperties(eposProperties);
        enPuntoVentaConfiguracion.setTipoIntegracion("POS");
        return enPuntoVentaConfiguracion;
    }

    public String getPuntoVenta() {
        return puntoVenta;
    }

    public void setPuntoVenta(String value) {
        this.puntoVenta = value;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String value) {
        this.mac = value;
    }

    public String getTipoIntegracion() {
        return tipoIntegracion;
    }

    public void setTipoIntegracion(String value) {
        this.tipoIntegracion = value;
    }

}
