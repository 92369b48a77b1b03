package pe.net.jalrebex.efacturacion.epos.ws_ecica.complementopos;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This differs from the comprobante response by carrying atNumeroRespuesta and atNombreXML instead
 * of atCodigoRespuesta. propOrder fixes the six elements in this sequence.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "en_RespuestaResumen", propOrder = {
    "atTipoRespuesta",
    "atDescripcion",
    "atFechaRespuesta",
    "atNumeroRespuesta",
    "atNombreXML",
    "atMensaje"
})
public class EnRespuestaResumen {

    // This is a primitive int. A missing element yields 0, and marshalling always writes it, so 0
    // cannot signal absence.
    @XmlElement(name = "at_TipoRespuesta")
    protected int atTipoRespuesta;
    @XmlElement(name = "at_Descripcion")
    protected String atDescripcion;
    @XmlElement(name = "at_FechaRespuesta")
    protected String atFechaRespuesta;
    // This is also primitive, so the same 0 default applies and a response without a number reads
    // as 0.
    @XmlElement(name = "at_NumeroRespuesta")
    protected int atNumeroRespuesta;
    // The value is stored as received. It is null when the element is absent and omitted on output
    // when null.
    @XmlElement(name = "at_NombreXML")
    protected String atNombreXML;
    // This holds the messages. It is null rather than empty when the element is missing, so guard
    // before iterating its contents.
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
     * Gets the value of the atNumeroRespuesta property.
     * 
     */
    public int getAtNumeroRespuesta() {
        return atNumeroRespuesta;
    }

    /**
     * Sets the value of the atNumeroRespuesta property.
     * 
     */
    public void setAtNumeroRespuesta(int value) {
        this.atNumeroRespuesta = value;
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
