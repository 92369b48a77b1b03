package pe.net.jalrebex.efacturacion.epos.ws_ecica.complementopos;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binds this type by field. It reads and writes the protected fields directly and never calls
 * the accessors below, so checks added to a getter or setter are skipped for unmarshalled data.
 * The propOrder list fixes the element order in the XML and must name every bound field exactly.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "en_DatosPOS", propOrder = {
    "atPuntoVenta",
    "atMAC",
    "atSucursal",
    "atTipoIntegracion",
    "atSistemaEmision"
})
public class EnDatosPOS {

    // The XML name comes from this annotation, not from the field name. Renaming the field leaves
    // the XML unchanged but needs the same rename in propOrder. An absent element leaves the field
    // null.
    @XmlElement(name = "at_PuntoVenta")
    protected String atPuntoVenta;
    @XmlElement(name = "at_MAC")
    protected String atMAC;
    @XmlElement(name = "at_Sucursal")
    protected String atSucursal;
    @XmlElement(name = "at_TipoIntegracion")
    protected String atTipoIntegracion;
    @XmlElement(name = "at_SistemaEmision")
    protected String atSistemaEmision;

    /**
     * Gets the value of the atPuntoVenta property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAtPuntoVenta() {
        return atPuntoVenta;
    }

    /**
     * Sets the value of the atPuntoVenta property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAtPuntoVenta(String value) {
        this.atPuntoVenta = value;
    }

    /**
     * Gets the value of the atMAC property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAtMAC() {
        return atMAC;
    }

    /**
     * Sets the value of the atMAC property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAtMAC(String value) {
        this.atMAC = value;
    }

    /**
     * Gets the value of the atSucursal property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAtSucursal() {
        return atSucursal;
    }

    /**
     * Sets the value of the atSucursal property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAtSucursal(String value) {
        this.atSucursal = value;
    }

    /**
     * Gets the value of the atTipoIntegracion property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAtTipoIntegracion() {
        return atTipoIntegracion;
    }

    /**
     * Sets the value of the atTipoIntegracion property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAtTipoIntegracion(String value) {
        this.atTipoIntegracion = value;
    }

    /**
     * Gets the value of the atSistemaEmision property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAtSistemaEmision() {
        return atSistemaEmision;
    }

    /**
     * Sets the value of the atSistemaEmision property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAtSistemaEmision(String value) {
        this.atSistemaEmision = value;
    }

}
