package pe.net.jalrebex.efacturacion.epos.ws_ecica.complementopos;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Fields are bound directly, so accessor code is bypassed by JAXB. There is no root-element
 * annotation, so this type is marshalled only when nested or wrapped in a JAXBElement.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ene_ConfirmarRespuestaResumen", propOrder = {
    "atNumeroDocumentoIdentidad",
    "lConfirmarResumen",
    "atTipoResumen",
    "atPuntoVenta",
    "atMac",
    "atTipoIntegracion",
    "atSistemaEmision",
    "atSucursal"
})
public class EneConfirmarRespuestaResumen {

    @XmlElement(name = "at_NumeroDocumentoIdentidad")
    protected String atNumeroDocumentoIdentidad;
    // The element name and the wrapper type name must each match the schema exactly as written. A
    // null wrapper omits the element, while an empty wrapper still writes it.
    @XmlElement(name = "l_ConfirmarResumen")
    protected ArrayOfEnConfirmaResumen lConfirmarResumen;
    // This field stands where the comprobante-based types carry at_TipoComprobante. A null value
    // is omitted from the output.
    @XmlElement(name = "at_TipoResumen")
    protected String atTipoResumen;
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
     * Gets the value of the lConfirmarResumen property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfEnConfirmaResumen }
     *     
     */
    public ArrayOfEnConfirmaResumen getLConfirmarResumen() {
        // Returns the wrapper itself, not a copy, or null if the XML had no such element.
        return lConfirmarResumen;
    }

    /**
     * Sets the value of the lConfirmarResumen property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfEnConfirmaResumen }
     *     
     */
    public void setLConfirmarResumen(ArrayOfEnConfirmaResumen value) {
        // Keeps the reference as passed. Null removes the element from the output.
        this.lConfirmarResumen = value;
    }

    /**
     * Gets the value of the atTipoResumen property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAtTipoResumen() {
        return atTipoResumen;
    }

    /**
     * Sets the value of the atTipoResumen property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAtTipoResumen(String value) {
        this.atTipoResumen = value;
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
