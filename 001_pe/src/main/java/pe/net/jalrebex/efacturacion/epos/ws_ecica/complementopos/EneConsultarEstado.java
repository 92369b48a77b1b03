package pe.net.jalrebex.efacturacion.epos.ws_ecica.complementopos;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binds these fields directly and bypasses the accessors. Without a root-element annotation,
 * this type is marshalled only when nested or wrapped in a JAXBElement.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ene_ConsultarEstado", propOrder = {
    "atNumeroDocumentoIdentidad",
    "atCantidadConsultar",
    "atTipoComprobante",
    "atPuntoVenta",
    "atMac",
    "atTipoIntegracion",
    "atSistemaEmision",
    "atSucursal"
})
public class EneConsultarEstado {

    @XmlElement(name = "at_NumeroDocumentoIdentidad")
    protected String atNumeroDocumentoIdentidad;
    // This is a primitive int, so it is never null and is always written. An absent element
    // unmarshals as 0, which cannot be told apart from an explicit 0.
    @XmlElement(name = "at_CantidadConsultar")
    protected int atCantidadConsultar;
    // Null strings, here and in the fields below, are omitted from the output.
    @XmlElement(name = "at_TipoComprobante")
    protected String atTipoComprobante;
    @XmlElement(name = "at_PuntoVenta")
    protected String atPuntoVenta;
    @XmlElement(name = "at_Mac")
    protected String atMac;
    @XmlElement(name = "at_TipoIntegracion")
    protected String atTipoIntegracion;
    @XmlElement(name = "at_SistemaEmision")
    protected String atSistemaEmision;
    @XmlElement(name = "at_Sucursal")
    protected String atSucursal;

    /**
     * Gets the value of the atNumeroDocumentoIdentidad property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAtNumeroDocumentoIdentidad() {
        return atNumeroDocumentoIdentidad;
    }

    /**
     * Sets the value of the atNumeroDocumentoIdentidad property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAtNumeroDocumentoIdentidad(String value) {
        this.atNumeroDocumentoIdentidad = value;
    }

    /**
     * Gets the value of the atCantidadConsultar property.
     * 
     */
    public int getAtCantidadConsultar() {
        // Returns 0 when the value was never set or the XML lacked the element.
        return atCantidadConsultar;
    }

    /**
     * Sets the value of the atCantidadConsultar property.
     * 
     */
    public void setAtCantidadConsultar(int value) {
        // Stores the value without a range check, so a negative or zero count is sent as given.
        this.atCantidadConsultar = value;
    }

    /**
     * Gets the value of the atTipoComprobante property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAtTipoComprobante() {
        return atTipoComprobante;
    }

    /**
     * Sets the value of the atTipoComprobante property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAtTipoComprobante(String value) {
        this.atTipoComprobante = value;
    }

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
     * Gets the value of the atMac property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAtMac() {
        return atMac;
    }

    /**
     * Sets the value of the atMac property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAtMac(String value) {
        this.atMac = value;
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

}
