package pe.net.jalrebex.efacturacion.epos.ws_ecica.complementopos;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This type carries twelve elements in propOrder sequence. The five from atPuntoVenta to
 * atSistemaEmision repeat the fields of EnDatosPOS inline instead of nesting that type, so the two
 * do not share code.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ene_ComprobanteXML", propOrder = {
    "atRuc",
    "atTipoComprobante",
    "atSerie",
    "atNumero",
    "atArchivoXML",
    "atNombreXML",
    "atPuntoVenta",
    "atMAC",
    "atSucursal",
    "atTipoIntegracion",
    "atSistemaEmision",
    "atControlOtorgamiento"
})
public class EneComprobanteXML {

    // This is kept as a String, so leading zeros are preserved. No length or format check is made
    // here.
    @XmlElement(name = "at_Ruc")
    protected String atRuc;
    @XmlElement(name = "at_TipoComprobante")
    protected String atTipoComprobante;
    @XmlElement(name = "at_Serie")
    protected String atSerie;
    // This is a primitive int. It is always marshalled, and a missing element unmarshals to 0, so
    // 0 cannot mean unset.
    @XmlElement(name = "at_Numero")
    protected int atNumero;
    // JAXB maps byte[] to xs:base64Binary, so the file content travels base64-encoded inside the
    // XML. Callers pass raw bytes, not an encoded string, and a null array is omitted from the
    // output.
    @XmlElement(name = "at_ArchivoXML")
    protected byte[] atArchivoXML;
    // A null value is omitted on marshal. Nothing here ties this name to the bytes in
    // atArchivoXML.
    @XmlElement(name = "at_NombreXML")
    protected String atNombreXML;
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
    // This is a primitive boolean. It defaults to false and is always written, so an unset flag
    // goes out as false.
    @XmlElement(name = "at_ControlOtorgamiento")
    protected boolean atControlOtorgamiento;

    /**
     * Gets the value of the atRuc property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAtRuc() {
        return atRuc;
    }

    /**
     * Sets the value of the atRuc property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAtRuc(String value) {
        this.atRuc = value;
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
     * Gets the value of the atSerie property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAtSerie() {
        return atSerie;
    }

    /**
     * Sets the value of the atSerie property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAtSerie(String value) {
        this.atSerie = value;
    }

    /**
     * Gets the value of the atNumero property.
     * 
     */
    public int getAtNumero() {
        return atNumero;
    }

    /**
     * Sets the value of the atNumero property.
     * 
     */
    public void setAtNumero(int value) {
        this.atNumero = value;
    }

    /**
     * Gets the value of the atArchivoXML property.
     * 
     * @return
     *     possible object is
     *     byte[]
     */
    public byte[] getAtArchivoXML() {
        // This returns the stored array itself, not a copy. Changes the caller makes to it alter
        // this object's content.
        return atArchivoXML;
    }

    /**
     * Sets the value of the atArchivoXML property.
     * 
     * @param value
     *     allowed object is
     *     byte[]
     */
    public void setAtArchivoXML(byte[] value) {
        // This keeps the caller's array by reference. Modifying that array after this call changes
        // what is later marshalled.
        this.atArchivoXML = value;
    }

    /**
     * Gets the value of the atNombreXML property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAtNombreXML() {
        return atNombreXML;
    }

    /**
     * Sets the value of the atNombreXML property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAtNombreXML(String value) {
        this.atNombreXML = value;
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

    /**
     * Gets the value of the atControlOtorgamiento property.
     * 
     */
    public boolean isAtControlOtorgamiento() {
        // This boolean getter uses the is prefix. With FIELD access, JAXB does not depend on it
        // either way.
        return atControlOtorgamiento;
    }

    /**
     * Sets the value of the atControlOtorgamiento property.
     * 
     */
    public void setAtControlOtorgamiento(boolean value) {
        this.atControlOtorgamiento = value;
    }

}
