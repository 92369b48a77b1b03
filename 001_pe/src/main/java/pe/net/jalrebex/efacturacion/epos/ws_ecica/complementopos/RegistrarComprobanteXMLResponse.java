package pe.net.jalrebex.efacturacion.epos.ws_ecica.complementopos;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para anonymous complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "registrarComprobanteXMLResult"
})
@XmlRootElement(name = "RegistrarComprobanteXMLResponse")
public class RegistrarComprobanteXMLResponse {

    // An anonymous type with a root element, so it can be marshalled on its own. Its single child
    // holds an EnsRespuesta that is null until set or received, and nothing is written for it
    // while null.
    @XmlElement(name = "RegistrarComprobanteXMLResult")
    protected EnsRespuesta registrarComprobanteXMLResult;

    /**
     * Obtiene el valor de la propiedad registrarComprobanteXMLResult.
     * 
     * @return
     *     possible object is
     *     {@link EnsRespuesta }
     *     
     */
    public EnsRespuesta getRegistrarComprobanteXMLResult() {
        return registrarComprobanteXMLResult;
    }

    /**
     * Define el valor de la propiedad registrarComprobanteXMLResult.
     * 
     * @param value
     *     allowed object is
     *     {@link EnsRespuesta }
     *     
     */
    public void setRegistrarComprobanteXMLResult(EnsRespuesta value) {
        this.registrarComprobanteXMLResult = value;
    }

}
