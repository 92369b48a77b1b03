package pe.net.jalrebex.efacturacion.epos.ws_ecica.retencion;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para ArrayOfEn_EtiquetasRetencion complex type.
 * 
 * <p>El siguiente fragmento de esquema especifica el contenido que se espera que haya en esta clase.
 * 
 * <pre>
 * &lt;complexType name="ArrayOfEn_EtiquetasRetencion">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="en_EtiquetasRetencion" type="en_EtiquetasRetencion" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfEn_EtiquetasRetencion", propOrder = {
    "enEtiquetasRetencion"
})
public class ArrayOfEnEtiquetasRetencion {

    @XmlElement(name = "en_EtiquetasRetencion", nillable = true)
    protected List<EnEtiquetasRetencion> enEtiquetasRetencion;

    /**
     * Gets the value of the enEtiquetasRetencion property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the enEtiquetasRetencion property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getEnEtiquetasRetencion().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link EnEtiquetasRetencion }
     * 
     * 
     * @return
     *     The value of the enEtiquetasRetencion property.
     */
    public List<EnEtiquetasRetencion> getEnEtiquetasRetencion() {
        if (enEtiquetasRetencion == null) {
            enEtiquetasRetencion = new ArrayList<EnEtiquetasRetencion>();
        }
        return this.enEtiquetasRetencion;
    }

}
