package pe.net.jalrebex.efacturacion.epos.ws_ecica.retencion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Clase Java para
 * ene_ConfirmarEstado complex type.
 * 
 * <p>
 * El siguiente fragmento de esquema especifica el contenido que se espera que haya en esta clase.
 * 
 * <pre>
 * &lt;complexType name="ene_ConfirmarEstado">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="at_NumeroDocumentoIdentidad" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="l_Comprobante" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ene_ConfirmarEstado", propOrder = {
    "atNumeroDocumentoIdentidad",
    "lComprobante"
})
public class EneConfirmarEstado {

    // Both elements are optional, so after reading XML each field is null when its element was
    // absent. JAXB fills the fields directly and never calls these setters.
    @XmlElement(name = "at_NumeroDocumentoIdentidad")
    protected String atNumeroDocumentoIdentidad;
    @XmlElement(name = "l_Comprobante")
    protected ArrayOfEnComprobanteConfirmarEstado lComprobante;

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
     * Obtiene el valor de la propiedad lComprobante.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfEnComprobanteConfirmarEstado }
     *     
     */
    public ArrayOfEnComprobanteConfirmarEstado getLComprobante() {
        // Returns the held wrapper itself, not a copy, so changes made through it change this
        // request.
        return lComprobante;
    }

    /**
     * Define el valor de la propiedad lComprobante.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfEnComprobanteConfirmarEstado }
     *     
     */
    public void setLComprobante(ArrayOfEnComprobanteConfirmarEstado value) {
        // A null value clears the list, and the l_Comprobante element is then left out of the XML.
        this.lComprobante = value;
    }

}
