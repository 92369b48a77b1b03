package pe.net.jalrebex.efacturacion.epos.ws_ecica.percepcion;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para ArrayOfEn_EtiquetasPercepcion complex type.
 * 
 * <p>El siguiente fragmento de esquema especifica el contenido que se espera que haya en esta clase.
 * 
 * <pre>
 * &lt;complexType name="ArrayOfEn_EtiquetasPercepcion">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="en_EtiquetasPercepcion" type="en_EtiquetasPercepcion" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfEn_EtiquetasPercepcion", propOrder = {
    "enEtiquetasPercepcion"
})
public class ArrayOfEnEtiquetasPercepcion {

    // Null entries are written as xsi:nil="true" elements because of nillable = true. Entries read
    // from XML may likewise be null.
    @XmlElement(name = "en_EtiquetasPercepcion", nillable = true)
    protected List<EnEtiquetasPercepcion> enEtiquetasPercepcion;

    /**
     * Gets the value of the enEtiquetasPercepcion property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the enEtiquetasPercepcion property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getEnEtiquetasPercepcion().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link EnEtiquetasPercepcion }
     * 
     * 
     * @return
     *     The value of the enEtiquetasPercepcion property.
     */
    public List<EnEtiquetasPercepcion> getEnEtiquetasPercepcion() {
        // Creating the list here guarantees a non-null return. Absent elements and an empty list
        // look the same to callers.
        if (enEtiquetasPercepcion == null) {
            enEtiquetasPercepcion = new ArrayList<EnEtiquetasPercepcion>();
        }
        // Callers mutate this list directly; no setter exists.
        return this.enEtiquetasPercepcion;
    }

}
