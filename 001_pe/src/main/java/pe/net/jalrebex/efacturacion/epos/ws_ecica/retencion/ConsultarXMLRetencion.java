package pe.net.jalrebex.efacturacion.epos.ws_ecica.retencion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder lists Java field names, not XML names. If it stops matching the fields, the JAXB
 * context fails to build.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "entConsultarXML"
})
@XmlRootElement(name = "ConsultarXMLRetencion")
public class ConsultarXMLRetencion {

    @XmlElement(name = "ent_ConsultarXML")
    protected EneConsultarXML entConsultarXML;

    /**
     * Obtiene el valor de la propiedad entConsultarXML.
     * 
     * @return
     *     possible object is
     *     {@link EneConsultarXML }
     *     
     */
    public EneConsultarXML getEntConsultarXML() {
        return entConsultarXML;
    }

    /**
     * Define el valor de la propiedad entConsultarXML.
     * 
     * @param value
     *     allowed object is
     *     {@link EneConsultarXML }
     *     
     */
    public void setEntConsultarXML(EneConsultarXML value) {
        this.entConsultarXML = value;
    }

}
