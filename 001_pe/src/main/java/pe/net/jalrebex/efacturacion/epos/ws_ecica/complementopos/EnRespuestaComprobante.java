package pe.net.jalrebex.efacturacion.epos.ws_ecica.complementopos;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element order follows propOrder. The two int fields can never be null, unlike the String and
 * message fields.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "en_RespuestaComprobante", propOrder = {
    "atTipoRespuesta",
    "atDescripcion",
    "atFechaRespuesta",
    "atCodigoRespuesta",
    "atMensaje"
})
public class EnRespuestaComprobante {

    // This is a primitive int. An absent element unmarshals to 0, which looks the same as an
    // explicit 0, and marshalling always writes the element.
    @XmlElement(name = "at_TipoRespuesta")
    protected int atTipoRespuesta;
    @XmlElement(name = "at_Descripcion")
    protected String atDescripcion;
    @XmlElement(name = "at_FechaRespuesta")
    protected String atFechaRespuesta;
    // The same primitive rule applies as for atTipoRespuesta, so 0 may be a sent zero or a missing
    // code.
    @XmlElement(name = "at_CodigoRespuesta")
    protected int atCodigoRespuesta;
    // This holds the message list. It stays null when the element is missing, so check it before
    // reading its contents.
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
