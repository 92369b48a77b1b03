package pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.ereceptor;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Anonymous type bound as the root element RegistrarComprobanteXml, so it can be marshalled on its
 * own as the request body.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "comprobanteXml"
})
@XmlRootElement(name = "RegistrarComprobanteXml")
public class RegistrarComprobanteXml {
    
    // The child name is lower-case comprobanteXml, unlike the capitalised names elsewhere. It must
    // match its @XmlElementDecl exactly.
    @XmlElementRef(name = "comprobanteXml", namespace = "http://jalrebex.net.pe/eReceptor/servicios/ServicioEmisor/", type = JAXBElement.class)
    protected JAXBElement<ENComprobanteXml> comprobanteXml;

    /**
     * Gets the value of the comprobanteXml property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link ENComprobanteXml }{@code >}
     *     
     */
    public JAXBElement<ENComprobanteXml> getComprobanteXml() {
        return comprobanteXml;
    }

    /**
     * Sets the value of the comprobanteXml property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link ENComprobanteXml }{@code >}
     *     
     */
    public void setComprobanteXml(JAXBElement<ENComprobanteXml> value) {
        this.comprobanteXml = ((JAXBElement<ENComprobanteXml> ) value);
    }

}
