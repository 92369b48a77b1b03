package pe.net.jalrebex.efacturacion.epos.ws_ecica.asmx;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Five string elements written in propOrder sequence. All are optional on the Java side, and null
 * ones are omitted.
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

    // No value in this class is validated or normalised; whatever text is set is sent.
    @XmlElement(name = "at_PuntoVenta")
    protected String atPuntoVenta;
    // The at_MAC element name is case-sensitive. A reply using another case leaves this field
    // null.
    @XmlElement(name = "at_MAC")
    protected String atMAC;
    @XmlElement(name = "at_Sucursal")
    protected String atSucursal;
    // Held as a String, so any code value passes through without range or enum checks.
    @XmlElement(name = "at_TipoIntegracion")
    protected String atTipoIntegracion;
    @XmlElement(name = "at_SistemaEmision")
    protected String atSistemaEmision;

    /**
     * Obtiene el valor de la propiedad atPuntoVenta.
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
     * Define el valor de la propiedad atPuntoVenta.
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
     * Obtiene el valor de la propiedad atMAC.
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
     * Define el valor de la propiedad atMAC.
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
     * Obtiene el valor de la propiedad atSucursal.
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
     * Define el valor de la propiedad atSucursal.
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
     * Obtiene el valor de la propiedad atTipoIntegracion.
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
     * Define el valor de la propiedad atTipoIntegracion.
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
     * Obtiene el valor de la propiedad atSistemaEmision.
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
     * Define el valor de la propiedad atSistemaEmision.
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
