package pe.net.jalrebex.efacturacion.epos.ws_ecica.retencion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Clase Java para
 * ene_ConsultarXML complex type.
 * 
 * <p>
 * El siguiente fragmento de esquema especifica el contenido que se espera que haya en esta clase.
 * 
 * <pre>
 * &lt;complexType name="ene_ConsultarXML">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="at_NumeroDocumentoIdentidad" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ent_ComprobanteConsultarXML" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ene_ConsultarXML", propOrder = {
    "atNumeroDocumentoIdentidad",
    "entComprobanteConsultarXML"
})
public class EneConsultarXML {

    // Optional string that is null when the element is missing, and JAXB sets it directly through
    // field access.
    @XmlElement(name = "at_NumeroDocumentoIdentidad")
    protected String atNumeroDocumentoIdentidad;
    // This holds a single nested object. When it is null, ent_ComprobanteConsultarXML is omitted
    // from the output.
    @XmlElement(name = "ent_ComprobanteConsultarXML")
    protected EnComprobanteConsultarXML entComprobanteConsultarXML;

    /**
     * Obtiene el valor de la propiedad atNumeroDocumentoIdentidad.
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
     * Define el valor de la propiedad atNumeroDocumentoIdentidad.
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
     * Obtiene el valor de la propiedad entComprobanteConsultarXML.
     * 
     * @return
     *     possible object is
     *     {@link EnComprobanteConsultarXML }
     *     
     */
    public EnComprobanteConsultarXML getEntComprobanteConsultarXML() {
        // Returns the stored reference, not a copy.
        return entComprobanteConsultarXML;
    }

    /**
     * Define el valor de la propiedad entComprobanteConsultarXML.
     * 
     * @param value
     *     allowed object is
     *     {@link EnComprobanteConsultarXML }
     *     
     */
    public void setEntComprobanteConsultarXML(EnComprobanteConsultarXML value) {
        // Replaces the previous object, and null removes the element from the XML.
        this.entComprobanteConsultarXML = value;
    }

}
