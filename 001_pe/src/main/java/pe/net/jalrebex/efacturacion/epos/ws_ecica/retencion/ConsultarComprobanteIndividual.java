package pe.net.jalrebex.efacturacion.epos.ws_ecica.retencion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para anonymous complex type.
 * 
 * <p>El siguiente fragmento de esquema especifica el contenido que se espera que haya en esta clase.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ent_ConsultarComprobanteIndividual" type="ene_ConsultarComprobanteIndividual" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "entConsultarComprobanteIndividual"
})
@XmlRootElement(name = "ConsultarComprobanteIndividual")
public class ConsultarComprobanteIndividual {

    @XmlElement(name = "ent_ConsultarComprobanteIndividual")
    protected EneConsultarComprobanteIndividual entConsultarComprobanteIndividual;

    /**
     * Obtiene el valor de la propiedad entConsultarComprobanteIndividual.
     * 
     * @return
     *     possible object is
     *     {@link EneConsultarComprobanteIndividual }
     *     
     */
    public EneConsultarComprobanteIndividual getEntConsultarComprobanteIndividual() {
        return entConsultarComprobanteIndividual;
    }

    /**
     * Define el valor de la propiedad entConsultarComprobanteIndividual.
     * 
     * @param value
     *     allowed object is
     *     {@link EneConsultarComprobanteIndividual }
     *     
     */
    public void setEntConsultarComprobanteIndividual(EneConsultarComprobanteIndividual value) {
        this.entConsultarComprobanteIndividual = value;
    }

}
