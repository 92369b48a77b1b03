package pe.net.jalrebex.efacturacion.epos.ws_ecica.complementopos;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para ens_Respuesta complex type.
 * 
 * <p>El siguiente fragmento de esquema especifica el contenido que se espera que haya en esta clase.
 * 
 * <pre>
 * &lt;complexType name="ens_Respuesta"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="at_NivelResultado" type="{http://www.w3.org/2001/XMLSchema}boolean"/&gt;
 *         &lt;element name="at_MensajeResultado" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="at_CodigoHash" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="at_NombreXML" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="at_CodigoError" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ens_Respuesta", propOrder = {
    "atNivelResultado",
    "atMensajeResultado",
    "atCodigoHash",
    "atNombreXML",
    "atCodigoError"
})
public class EnsRespuesta {

    // Unlike the other ens_ result types, at_NivelResultado here is xsd:boolean. The field is
    // therefore boolean and its getter is isAtNivelResultado. A missing element unmarshals as
    // false.
    @XmlElement(name = "at_NivelResultado")
    protected boolean atNivelResultado;
    @XmlElement(name = "at_MensajeResultado")
    protected String atMensajeResultado;
    // An optional string that is null when absent. at_MensajeResultado and at_NombreXML follow the
    // same rule.
    @XmlElement(name = "at_CodigoHash")
    protected String atCodigoHash;
    // The field atNombreXML keeps the capital XML of at_NombreXML, and its propOrder entry must
    // match this exact case.
    @XmlElement(name = "at_NombreXML")
    protected String atNombreXML;
    // Required int in the schema, but an omitted at_CodigoError still reads as 0. A 0 alone does
    // not prove the service sent a code.
    @XmlElement(name = "at_CodigoError")
    protected int atCodigoError;

    /**
     * Obtiene el valor de la propiedad atNivelResultado.
     * 
     */
    public boolean isAtNivelResultado() {
        // Uses the "is" prefix because the property is a primitive boolean.
        return atNivelResultado;
    }

    /**
     * Define el valor de la propiedad atNivelResultado.
     * 
     */
    public void setAtNivelResultado(boolean value) {
        this.atNivelResultado = value;
    }

    /**
     * Obtiene el valor de la propiedad atMensajeResultado.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAtMensajeResultado() {
        return atMensajeResultado;
    }

    /**
     * Define el valor de la propiedad atMensajeResultado.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAtMensajeResultado(String value) {
        this.atMensajeResultado = value;
    }

    /**
     * Obtiene el valor de la propiedad atCodigoHash.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAtCodigoHash() {
        return atCodigoHash;
    }

    /**
     * Define el valor de la propiedad atCodigoHash.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAtCodigoHash(String value) {
        this.atCodigoHash = value;
    }

    /**
     * Obtiene el valor de la propiedad atNombreXML.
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
     * Define el valor de la propiedad atNombreXML.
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
     * Obtiene el valor de la propiedad atCodigoError.
     * 
     */
    public int getAtCodigoError() {
        return atCodigoError;
    }

    /**
     * Define el valor de la propiedad atCodigoError.
     * 
     */
    public void setAtCodigoError(int value) {
        this.atCodigoError = value;
    }

}
