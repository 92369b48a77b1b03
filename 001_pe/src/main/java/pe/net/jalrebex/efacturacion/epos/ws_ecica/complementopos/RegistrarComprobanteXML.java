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
    "oxml"
})
@XmlRootElement(name = "RegistrarComprobanteXML")
public class RegistrarComprobanteXML {

    // The element name oXML differs in case from the field oxml. propOrder must use "oxml", and
    // the accessors are getOXML and setOXML. The field is null when the element is absent.
    @XmlElement(name = "oXML")
    protected EneComprobanteXML oxml;

    /**
     * Obtiene el valor de la propiedad oxml.
     * 
     * @return
     *     possible object is
     *     {@link EneComprobanteXML }
     *     
     */
    public EneComprobanteXML getOXML() {
        return oxml;
    }

    /**
     * Define el valor de la propiedad oxml.
     * 
     * @param value
     *     allowed object is
     *     {@link EneComprobanteXML }
     *     
     */
    public void setOXML(EneComprobanteXML value) {
        this.oxml = value;
    }

}
