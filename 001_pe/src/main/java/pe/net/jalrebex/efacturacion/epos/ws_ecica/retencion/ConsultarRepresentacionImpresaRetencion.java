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
 *         &lt;element name="ent_ConsultarRI" type="ene_ConsultarRI" minOccurs="0"/>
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
    "entConsultarRI"
})
@XmlRootElement(name = "ConsultarRepresentacionImpresaRetencion")
public class ConsultarRepresentacionImpresaRetencion {

    @XmlElement(name = "ent_ConsultarRI")
    protected EneConsultarRI entConsultarRI;

    /**
     * Obtiene el valor de la propiedad entConsultarRI.
     * 
     * @return
     *     possible object is
     *     {@link EneConsultarRI }
     *     
     */
    public EneConsultarRI getEntConsultarRI() {
        return entConsultarRI;
    }

    /**
     * Define el valor de la propiedad entConsultarRI.
     * 
     * @param value
     *     allowed object is
     *     {@link EneConsultarRI }
     *     
     */
    public void setEntConsultarRI(EneConsultarRI value) {
        this.entConsultarRI = value;
    }

}
