package pe.net.jalrebex.efacturacion.epos.ws_ecica.percepcion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para en_RespuestaComprobante complex type.
 *
 * <p>El siguiente fragmento de esquema especifica el contenido que se espera que haya en esta clase.
 *
 * <pre>
 * &lt;complexType name="en_RespuestaComprobante"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="at_TipoRespuesta" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *         &lt;element name="at_Descripcion" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="at_FechaRespuesta" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="at_CodigoRespuesta" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *         &lt;element name="at_Mensaje" type="ArrayOfString" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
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

    // A primitive int cannot be null. If at_TipoRespuesta is absent it reads as 0, and it is
    // always written, as 0 when never set. A real 0 cannot be told from a missing value.
    @XmlElement(name = "at_TipoRespuesta")
    protected int atTipoRespuesta;
    @XmlElement(name = "at_Descripcion")
    protected String atDescripcion;
    @XmlElement(name = "at_FechaRespuesta")
    protected String atFechaRespuesta;
    // Same rule as at_TipoRespuesta. This code is an int here, but the element of the same name in
    // en_Respuestas is a string.
    @XmlElement(name = "at_CodigoRespuesta")
    protected int atCodigoRespuesta;
    // The message wrapper is optional. It is null when at_Mensaje was absent.
    @XmlElement(name = "at_Mensaje")
    protected ArrayOfString atMensaje;

    /**
     * Obtiene el valor de la propiedad atTipoRespuesta.
     *
     */
    public int getAtTipoRespuesta() {
        return atTipoRespuesta;
    }

    /**
     * Define el valor de la propiedad atTipoRespuesta.
     *
     */
    public void setAtTipoRespuesta(int value) {
        this.atTipoRespuesta = value;
    }

    /**
     * Obtiene el valor de la propiedad atDescripcion.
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
     * Define el valor de la propiedad atDescripcion.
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
     * Obtiene el valor de la propiedad atFechaRespuesta.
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
     * Define el valor de la propiedad atFechaRespuesta.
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
     * Obtiene el valor de la propiedad atCodigoRespuesta.
     *
     */
    public int getAtCodigoRespuesta() {
        return atCodigoRespuesta;
    }

    /**
     * Define el valor de la propiedad atCodigoRespuesta.
     *
     */
    public void setAtCodigoRespuesta(int value) {
        this.atCodigoRespuesta = value;
    }

    /**
     * Obtiene el valor de la propiedad atMensaje.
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
     * Define el valor de la propiedad atMensaje.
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
