package pe.net.jalrebex.efacturacion.epos.ws_ecica.retencion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Clase Java para
 * ene_OtorgarComprobante complex type.
 * 
 * <p>
 * El siguiente fragmento de esquema especifica el contenido que se espera que haya en esta clase.
 * 
 * <pre>
 * &lt;complexType name="ene_OtorgarComprobante">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="at_NumeroDocumentoIdentidad" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="l_ComprobanteOtorgar" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ene_OtorgarComprobante", propOrder = {
    "atNumeroDocumentoIdentidad",
    "lComprobanteOtorgar"
})
public class EneOtorgarComprobante {

    // Both fields are optional references that default to null. The propOrder lists them by their
    // Java names.
    @XmlElement(name = "at_NumeroDocumentoIdentidad")
    protected String atNumeroDocumentoIdentidad;
    // The Java name lComprobanteOtorgar is mapped to the wire name l_ComprobanteOtorgar. Renaming
    // the field requires a matching update to propOrder.
    @XmlElement(name = "l_ComprobanteOtorgar")
    protected ArrayOfEnComprobanteOtorgarComprobante lComprobanteOtorgar;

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
     * Obtiene el valor de la propiedad lComprobanteOtorgar.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfEnComprobanteOtorgarComprobante }
     *     
     */
    public ArrayOfEnComprobanteOtorgarComprobante getLComprobanteOtorgar() {
        // Returns the held wrapper, so edits made through it change this request.
        return lComprobanteOtorgar;
    }

    /**
     * Define el valor de la propiedad lComprobanteOtorgar.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfEnComprobanteOtorgarComprobante }
     *     
     */
    public void setLComprobanteOtorgar(ArrayOfEnComprobanteOtorgarComprobante value) {
        // A null value drops the list element when marshalling.
        this.lComprobanteOtorgar = value;
    }

}
