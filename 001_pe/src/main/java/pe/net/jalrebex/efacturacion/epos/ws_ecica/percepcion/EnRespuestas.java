package pe.net.jalrebex.efacturacion.epos.ws_ecica.percepcion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para en_Respuestas complex type.
 *
 * <p>El siguiente fragmento de esquema especifica el contenido que se espera que haya en esta clase.
 *
 * <pre>
 * &lt;complexType name="en_Respuestas"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="at_NroRespuesta" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *         &lt;element name="at_CodigoRespuesta" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="at_Descripcion" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="at_FechaSunat" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "en_Respuestas", propOrder = {
        "atNroRespuesta",
        "atCodigoRespuesta",
        "atDescripcion",
        "atFechaSunat"
})
public class EnRespuestas {

    // A primitive int with no minOccurs is always marshalled. It defaults to 0 when unset, and an
    // absent element also reads as 0.
    @XmlElement(name = "at_NroRespuesta")
    protected int atNroRespuesta;
    // This code is a string, unlike the int of the same name in en_RespuestaComprobante. Comparing
    // the two needs an explicit conversion.
    @XmlElement(name = "at_CodigoRespuesta")
    protected String atCodigoRespuesta;
    @XmlElement(name = "at_Descripcion")
    protected String atDescripcion;
    // The date is kept as text with no parsing or format check.
    @XmlElement(name = "at_FechaSunat")
    protected String atFechaSunat;

    /**
     * Obtiene el valor de la propiedad atNroRespuesta.
     *
     */
    public int getAtNroRespuesta() {
        return atNroRespuesta;
    }

    /**
     * Define el valor de la propiedad atNroRespuesta.
     *
     */
    public void setAtNroRespuesta(int value) {
        this.atNroRespuesta = value;
    }

    /**
     * Obtiene el valor de la propiedad atCodigoRespuesta.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getAtCodigoRespuesta() {
        return atCodigoRespuesta;
    }

    /**
     * Define el valor de la propiedad atCodigoRespuesta.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setAtCodigoRespuesta(String value) {
        this.atCodigoRespuesta = value;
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
     * Obtiene el valor de la propiedad atFechaSunat.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getAtFechaSunat() {
        return atFechaSunat;
    }

    /**
     * Define el valor de la propiedad atFechaSunat.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setAtFechaSunat(String value) {
        this.atFechaSunat = value;
    }

}
