package pe.net.jalrebex.efacturacion.epos.ws_ecica.retencion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Clase Java para
 * ens_ConsultarXML complex type.
 * 
 * <p>
 * El siguiente fragmento de esquema especifica el contenido que se espera que haya en esta clase.
 * 
 * <pre>
 * &lt;complexType name="ens_ConsultarXML">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="at_NivelResultado" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="at_MensajeResultado" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ent_ResultadoXML" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ens_ConsultarXML", propOrder = {
    "atNivelResultado",
    "atMensajeResultado",
    "entResultadoXML"
})
public class EnsConsultarXML {

    // This is a primitive int, so an absent at_NivelResultado reads as 0 and a zero is still sent.
    @XmlElement(name = "at_NivelResultado")
    protected int atNivelResultado;
    // The message is optional and null when it is missing.
    @XmlElement(name = "at_MensajeResultado")
    protected String atMensajeResultado;
    // The XML result is optional. It is null when ent_ResultadoXML is absent, so check it before
    // use.
    @XmlElement(name = "ent_ResultadoXML")
    protected EnResultadoConsultarXML entResultadoXML;

    /**
     * Obtiene el valor de la propiedad atNivelResultado.
     * 
     */
    public int getAtNivelResultado() {
        // Returns 0 when the value was not set.
        return atNivelResultado;
    }

    /**
     * Define el valor de la propiedad atNivelResultado.
     * 
     */
    public void setAtNivelResultado(int value) {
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
     * Obtiene el valor de la propiedad entResultadoXML.
     * 
     * @return
     *     possible object is
     *     {@link EnResultadoConsultarXML }
     *     
     */
    public EnResultadoConsultarXML getEntResultadoXML() {
        // Returns the stored object itself and may be null.
        return entResultadoXML;
    }

    /**
     * Define el valor de la propiedad entResultadoXML.
     * 
     * @param value
     *     allowed object is
     *     {@link EnResultadoConsultarXML }
     *     
     */
    public void setEntResultadoXML(EnResultadoConsultarXML value) {
        // Null omits ent_ResultadoXML from the output.
        this.entResultadoXML = value;
    }

}
