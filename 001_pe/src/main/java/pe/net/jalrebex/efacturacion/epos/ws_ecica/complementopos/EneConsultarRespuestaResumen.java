package pe.net.jalrebex.efacturacion.epos.ws_ecica.complementopos;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB uses the fields directly and skips the accessors. Without a root-element annotation, this
 * type is marshalled only nested in another type or inside a JAXBElement.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ene_ConsultarRespuestaResumen", propOrder = {
    "atNumeroDocumentoIdentidad",
    "atCantidadConsultar",
    "atTipoResumen",
    "atPuntoVenta",
    "atMac",
    "atTipoIntegracion",
    "atSistemaEmision",
    "atSucursal"
})
public class EneConsultarRespuestaResumen {

    @XmlElement(name = "at_NumeroDocumentoIdentidad")
    protected String atNumeroDocumentoIdentidad;
    // This primitive int is always written and is never null. An absent element becomes 0, which
    // cannot be distinguished from a sent 0.
    @XmlElement(name = "at_CantidadConsultar")
    protected int atCantidadConsultar;
    // A null value is omitted from the XML, as with the other strings.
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
     * Gets the value of the atCantidadConsultar property.
     * 
     */
    public int getAtCantidadConsultar() {
        // Returns 0 when the count was never set or was missing from the XML.
        return atCantidadConsultar;
    }

    /**
     * Sets the value of the atCantidadConsultar property.
     * 
     */
    public void setAtCantidadConsultar(int value) {
        // The value is stored without validation, so zero and negative counts pass through
        // unchanged.
        this.atCantidadConsultar = value;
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
