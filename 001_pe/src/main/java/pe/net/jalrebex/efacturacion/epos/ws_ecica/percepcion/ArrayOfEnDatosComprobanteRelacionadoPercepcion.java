package pe.net.jalrebex.efacturacion.epos.ws_ecica.percepcion;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para ArrayOfEn_DatosComprobanteRelacionadoPercepcion complex type.
 * 
 * <p>El siguiente fragmento de esquema especifica el contenido que se espera que haya en esta clase.
 * 
 * <pre>
 * &lt;complexType name="ArrayOfEn_DatosComprobanteRelacionadoPercepcion">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="en_DatosComprobanteRelacionadoPercepcion" type="en_DatosComprobanteRelacionadoPercepcion" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfEn_DatosComprobanteRelacionadoPercepcion", propOrder = {
    "enDatosComprobanteRelacionadoPercepcion"
})
public class ArrayOfEnDatosComprobanteRelacionadoPercepcion {

    // nillable = true means a null list entry marshals as an
    // en_DatosComprobanteRelacionadoPercepcion element with xsi:nil="true". A nil element in input
    // unmarshals back to a null entry.
    @XmlElement(name = "en_DatosComprobanteRelacionadoPercepcion", nillable = true)
    protected List<EnDatosComprobanteRelacionadoPercepcion> enDatosComprobanteRelacionadoPercepcion;

    /**
     * Gets the value of the enDatosComprobanteRelacionadoPercepcion property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the enDatosComprobanteRelacionadoPercepcion property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getEnDatosComprobanteRelacionadoPercepcion().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link EnDatosComprobanteRelacionadoPercepcion }
     * 
     * 
     * @return
     *     The value of the enDatosComprobanteRelacionadoPercepcion property.
     */
    public List<EnDatosComprobanteRelacionadoPercepcion> getEnDatosComprobanteRelacionadoPercepcion() {
        // The list is created lazily, so the result is never null even when the XML held no
        // elements. An empty list writes nothing for this property.
        if (enDatosComprobanteRelacionadoPercepcion == null) {
            enDatosComprobanteRelacionadoPercepcion = new ArrayList<EnDatosComprobanteRelacionadoPercepcion>();
        }
        // The same list instance is returned on every call, and edits to it change what gets
        // marshalled.
        return this.enDatosComprobanteRelacionadoPercepcion;
    }

}
