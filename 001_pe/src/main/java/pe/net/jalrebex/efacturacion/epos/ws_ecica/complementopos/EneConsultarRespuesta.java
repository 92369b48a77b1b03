package pe.net.jalrebex.efacturacion.epos.ws_ecica.complementopos;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Fields are bound directly by JAXB, so code in the getters or setters does not run during
 * marshalling or unmarshalling. There is no root-element annotation, so a JAXBElement is needed to
 * marshal this type alone.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ene_ConsultarRespuesta", propOrder = {
    "atNumeroDocumentoIdentidad",
    "atCantidadConsultar",
    "atTipoComprobante",
    "atPuntoVenta",
    "atMac",
    "atTipoIntegracion",
    "atSistemaEmision",
    "atSucursal"
})
public class EneConsultarRespuesta {

    @XmlElement(name = "at_NumeroDocumentoIdentidad")
    protected String atNumeroDocumentoIdentidad;
    // Being a primitive, the count is always emitted and can never be null. A missing element
    // reads back as 0, the same as an explicit 0.
    @XmlElement(name = "at_CantidadConsultar")
    protected int atCantidadConsultar;
    // A null string here, or in any field below, is left out of the output.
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
        // Returns 0 if the value was never assigned or the XML omitted it.
        return atCantidadConsultar;
    }

    /**
     * Sets the value of the atCantidadConsultar property.
     * 
     */
    public void setAtCantidadConsultar(int value) {
        // Stores the value without checking its range, so any int, negative included, is written
        // as is.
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
