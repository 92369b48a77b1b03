package pe.net.jalrebex.efacturacion.epos.ws_ecica.retencion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Clase Java para
 * ene_ConfirmarRespuesta complex type.
 * 
 * <p>
 * El siguiente fragmento de esquema especifica el contenido que se espera que haya en esta clase.
 * 
 * <pre>
 * &lt;complexType name="ene_ConfirmarRespuesta">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="at_NumeroDocumentoIdentidad" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="l_ComprobanteConfirmarRespuesta" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ene_ConfirmarRespuesta", propOrder = {
    "atNumeroDocumentoIdentidad",
    "lComprobanteConfirmarRespuesta"
})
public class EneConfirmarRespuesta {

    // The XML element order follows propOrder, which lists Java field names. Renaming a field
    // means updating propOrder too, while the wire name stays at_NumeroDocumentoIdentidad.
    @XmlElement(name = "at_NumeroDocumentoIdentidad")
    protected String atNumeroDocumentoIdentidad;
    // The wire name here is l_ComprobanteConfirmarRespuesta. Do not change it to match the
    // l_Comprobante name used in EneConfirmarEstado.
    @XmlElement(name = "l_ComprobanteConfirmarRespuesta")
    protected ArrayOfEnComprobanteConfirmarRespuesta lComprobanteConfirmarRespuesta;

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
     * Obtiene el valor de la propiedad lComprobanteConfirmarRespuesta.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfEnComprobanteConfirmarRespuesta }
     *     
     */
    public ArrayOfEnComprobanteConfirmarRespuesta getLComprobanteConfirmarRespuesta() {
        // Returns the stored wrapper, so edits made through it show up in this object.
        return lComprobanteConfirmarRespuesta;
    }

    /**
     * Define el valor de la propiedad lComprobanteConfirmarRespuesta.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfEnComprobanteConfirmarRespuesta }
     *     
     */
    public void setLComprobanteConfirmarRespuesta(ArrayOfEnComprobanteConfirmarRespuesta value) {
        // Passing null drops the element from the marshalled XML.
        this.lComprobanteConfirmarRespuesta = value;
    }

}
