package pe.net.jalrebex.efacturacion.epos.ws_ecica.retencion;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para ArrayOfEn_Respuestas complex type.
 * 
 * <p>El siguiente fragmento de esquema especifica el contenido que se espera que haya en esta clase.
 * 
 * <pre>
 * &lt;complexType name="ArrayOfEn_Respuestas">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="en_Respuestas" type="en_Respuestas" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfEn_Respuestas", propOrder = {
    "enRespuestas"
})
public class ArrayOfEnRespuestas {

    @XmlElement(name = "en_Respuestas", nillable = true)
    protected List<EnRespuestas> enRespuestas;

    /**
     * Gets the value of the enRespuestas property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the enRespuestas property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getEnRespuestas().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link EnRespuestas }
     * 
     * 
     * @return
     *     The value of the enRespuestas property.
     */
    public List<EnRespuestas> getEnRespuestas() {
        if (enRespuestas == null) {
            enRespuestas = new ArrayList<EnRespuestas>();
        }
        return this.enRespuestas;
    }

}
