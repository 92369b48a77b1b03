package pe.net.jalrebex.efacturacion.epos.ws_ecica.retencion;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para ArrayOfEn_ComprobanteOtorgarComprobante complex type.
 * 
 * <p>El siguiente fragmento de esquema especifica el contenido que se espera que haya en esta clase.
 * 
 * <pre>
 * &lt;complexType name="ArrayOfEn_ComprobanteOtorgarComprobante">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="en_ComprobanteOtorgarComprobante" type="en_ComprobanteOtorgarComprobante" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfEn_ComprobanteOtorgarComprobante", propOrder = {
    "enComprobanteOtorgarComprobante"
})
public class ArrayOfEnComprobanteOtorgarComprobante {

    @XmlElement(name = "en_ComprobanteOtorgarComprobante", nillable = true)
    protected List<EnComprobanteOtorgarComprobante> enComprobanteOtorgarComprobante;

    /**
     * Gets the value of the enComprobanteOtorgarComprobante property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the enComprobanteOtorgarComprobante property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getEnComprobanteOtorgarComprobante().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link EnComprobanteOtorgarComprobante }
     * 
     * 
     * @return
     *     The value of the enComprobanteOtorgarComprobante property.
     */
    public List<EnComprobanteOtorgarComprobante> getEnComprobanteOtorgarComprobante() {
        if (enComprobanteOtorgarComprobante == null) {
            enComprobanteOtorgarComprobante = new ArrayList<EnComprobanteOtorgarComprobante>();
        }
        return this.enComprobanteOtorgarComprobante;
    }

}
