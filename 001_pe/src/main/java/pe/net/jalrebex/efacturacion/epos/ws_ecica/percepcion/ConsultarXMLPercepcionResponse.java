package pe.net.jalrebex.efacturacion.epos.ws_ecica.percepcion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper with field access, so the setter below is never used while parsing.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "consultarXMLPercepcionResult"
})
@XmlRootElement(name = "ConsultarXMLPercepcionResponse")
public class ConsultarXMLPercepcionResponse {

    // This is null whenever the reply has no ConsultarXMLPercepcionResult element.
    @XmlElement(name = "ConsultarXMLPercepcionResult")
    protected EnsConsultarXML consultarXMLPercepcionResult;

    /**
     * Obtiene el valor de la propiedad consultarXMLPercepcionResult.
     * 
     * @return
     *     possible object is
     *     {@link EnsConsultarXML }
     *     
     */
    public EnsConsultarXML getConsultarXMLPercepcionResult() {
        return consultarXMLPercepcionResult;
    }

    /**
     * Define el valor de la propiedad consultarXMLPercepcionResult.
     * 
     * @param value
     *     allowed object is
     *     {@link EnsConsultarXML }
     *     
     */
    public void setConsultarXMLPercepcionResult(EnsConsultarXML value) {
        this.consultarXMLPercepcionResult = value;
    }

}
