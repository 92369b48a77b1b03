package pe.net.jalrebex.efacturacion.epos.ws_ecica.percepcion;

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
@XmlRootElement(name = "ConsultarRepresentacionImpresaPercepcion")
public class ConsultarRepresentacionImpresaPercepcion {

    // The root element uses the long name ConsultarRepresentacionImpresaPercepcion, but the
    // payload element is ent_ConsultarRI. Each name must match the schema as written.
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
        // Returns null when ent_ConsultarRI was absent, which minOccurs="0" allows.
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
        // Setting null omits ent_ConsultarRI from the request.
        this.entConsultarRI = value;
    }

}
