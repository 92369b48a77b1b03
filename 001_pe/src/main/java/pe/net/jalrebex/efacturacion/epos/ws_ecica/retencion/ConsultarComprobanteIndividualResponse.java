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
 *         &lt;element name="ConsultarComprobanteIndividualResult" type="ens_ConsultarComprobanteIndividual" minOccurs="0"/>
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
    "consultarComprobanteIndividualResult"
})
@XmlRootElement(name = "ConsultarComprobanteIndividualResponse")
public class ConsultarComprobanteIndividualResponse {

    @XmlElement(name = "ConsultarComprobanteIndividualResult")
    protected EnsConsultarComprobanteIndividual consultarComprobanteIndividualResult;

    /**
     * Obtiene el valor de la propiedad consultarComprobanteIndividualResult.
     * 
     * @return
     *     possible object is
     *     {@link EnsConsultarComprobanteIndividual }
     *     
     */
    public EnsConsultarComprobanteIndividual getConsultarComprobanteIndividualResult() {
        return consultarComprobanteIndividualResult;
    }

    /**
     * Define el valor de la propiedad consultarComprobanteIndividualResult.
     * 
     * @param value
     *     allowed object is
     *     {@link EnsConsultarComprobanteIndividual }
     *     
     */
    public void setConsultarComprobanteIndividualResult(EnsConsultarComprobanteIndividual value) {
        this.consultarComprobanteIndividualResult = value;
    }

}
