package pe.net.jalrebex.efacturacion.epos.ws_ecica.complementopos;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This has the same fields as the comprobante response plus atNombreXML, which propOrder places
 * between the code and the messages. Reordering that list changes the XML sequence.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "en_RespuestaReversiones", propOrder = {
    "atTipoRespuesta",
    "atDescripcion",
    "atFechaRespuesta",
    "atCodigoRespuesta",
    "atNombreXML",
    "atMensaje"
})
public class EnRespuestaReversiones {

    // This is a primitive int. An omitted element unmarshals to 0 and the field is always written
    // on marshal, so a sent 0 and a missing value look identical.
    @XmlElement(name = "at_TipoRespuesta")
    protected int atTipoRespuesta;
    @XmlElement(name = "at_Descripcion")
    protected String atDescripcion;
    @XmlElement(name = "at_FechaRespuesta")
    protected String atFechaRespuesta;
    // The same 0 default applies as for atTipoRespuesta, so a missing code reads as 0.
    @XmlElement(name = "at_CodigoRespuesta")
    protected int atCodigoRespuesta;
    // This is left null when the element is absent, and a null value is omitted from marshalled
    // output.
    @XmlElement(name = "at_NombreXML")
    protected String atNombreXML;
    // This is null, not an empty holder, when no message element arrives, so check it before
    // reading.
    @XmlElement(name = "at_Mensaje")
    protected ArrayOfString atMensaje;

    /**
     * Gets the value of the atTipoRespuesta property.
     * 
     */
    public int getAtTipoRespuesta() {
        return atTipoRespuesta;
    }

    /**
     * Sets the value of the atTipoRespuesta property.
     * 
     */
    public void setAtTipoRespuesta(int value) {
        this.atTipoRespuesta = value;
    }

    /**
     * Gets the value of the atDescripcion property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAtDescripcion() {
        return atDescripcion;
    }

    /**
     * Sets the value of the atDescripcion property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAtDescripcion(String value) {
        this.atDescripcion = value;
    }

    /**
     * Gets the value of the atFechaRespuesta property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAtFechaRespuesta() {
        return atFechaRespuesta;
    }

    /**
     * Sets the value of the atFechaRespuesta property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAtFechaRespuesta(String value) {
        this.atFechaRespuesta = value;
    }

    /**
     * Gets the value of the atCodigoRespuesta property.
     * 
     */
    public int getAtCodigoRespuesta() {
        return atCodigoRespuesta;
    }

    /**
     * Sets the value of the atCodigoRespuesta property.
     * 
     */
    public void setAtCodigoRespuesta(int value) {
        this.atCodigoRespuesta = value;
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
     * Gets the value of the atMensaje property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfString }
     *     
     */
    public ArrayOfString getAtMensaje() {
        return atMensaje;
    }

    /**
     * Sets the value of the atMensaje property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfString }
     *     
     */
    public void setAtMensaje(ArrayOfString value) {
        this.atMensaje = value;
    }

}
