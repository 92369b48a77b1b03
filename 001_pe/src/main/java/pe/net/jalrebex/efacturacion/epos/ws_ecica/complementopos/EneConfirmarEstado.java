package pe.net.jalrebex.efacturacion.epos.ws_ecica.complementopos;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binds these fields directly, so it reads and writes them without calling the getters and
 * setters. Logic added to an accessor will not run during marshalling or unmarshalling. The class
 * has no root-element annotation, so marshalling it on its own requires wrapping it in a
 * JAXBElement.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ene_ConfirmarEstado", propOrder = {
    "atNumeroDocumentoIdentidad",
    "lComprobante",
    "atTipoComprobante",
    "atPuntoVenta",
    "atMac",
    "atTipoIntegracion",
    "atSistemaEmision",
    "atSucursal"
})
public class EneConfirmarEstado {

    // The wire contract is the XML element name, not the field name. Renaming the field is
    // harmless; changing this name breaks the exchange.
    @XmlElement(name = "at_NumeroDocumentoIdentidad")
    protected String atNumeroDocumentoIdentidad;
    // The list travels inside its own wrapper object. A null wrapper is left out of the output
    // entirely, while an empty but non-null wrapper still writes the element.
    @XmlElement(name = "l_Comprobante")
    protected ArrayOfEnComprobanteConfirmarEstado lComprobante;
    @XmlElement(name = "at_TipoComprobante")
    protected String atTipoComprobante;
    @XmlElement(name = "at_PuntoVenta")
    protected String atPuntoVenta;
    // A null string is omitted from the output rather than written as an empty element.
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
     * Gets the value of the lComprobante property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfEnComprobanteConfirmarEstado }
     *     
     */
    public ArrayOfEnComprobanteConfirmarEstado getLComprobante() {
        return lComprobante;
    }

    /**
     * Sets the value of the lComprobante property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfEnComprobanteConfirmarEstado }
     *     
     */
    public void setLComprobante(ArrayOfEnComprobanteConfirmarEstado value) {
        // Keeps the caller's wrapper reference as given, so later changes made through that
        // reference show up in this object.
        this.lComprobante = value;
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
