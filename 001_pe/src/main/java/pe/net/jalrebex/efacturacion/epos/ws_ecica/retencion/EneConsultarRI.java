package pe.net.jalrebex.efacturacion.epos.ws_ecica.retencion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Clase Java para
 * ene_ConsultarRI complex type.
 * 
 * <p>
 * El siguiente fragmento de esquema especifica el contenido que se espera que haya en esta clase.
 * 
 * <pre>
 * &lt;complexType name="ene_ConsultarRI">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="at_NumeroDocumentoIdentidad" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ent_Comprobante" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ene_ConsultarRI", propOrder = {
    "atNumeroDocumentoIdentidad",
    "entComprobante"
})
public class EneConsultarRI {

    // Optional element, null when it is absent from the XML.
    @XmlElement(name = "at_NumeroDocumentoIdentidad")
    protected String atNumeroDocumentoIdentidad;
    // This holds a single nested object rather than a list wrapper as the other requests do. A
    // null value leaves ent_Comprobante out of the XML.
    @XmlElement(name = "ent_Comprobante")
    protected EnComprobanteConsultarRI entComprobante;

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
     * Obtiene el valor de la propiedad entComprobante.
     * 
     * @return
     *     possible object is
     *     {@link EnComprobanteConsultarRI }
     *     
     */
    public EnComprobanteConsultarRI getEntComprobante() {
        // Returns the held object itself, so changes made to it affect this request.
        return entComprobante;
    }

    /**
     * Define el valor de la propiedad entComprobante.
     * 
     * @param value
     *     allowed object is
     *     {@link EnComprobanteConsultarRI }
     *     
     */
    public void setEntComprobante(EnComprobanteConsultarRI value) {
        // Stores the reference as given, and null is accepted.
        this.entComprobante = value;
    }

}
