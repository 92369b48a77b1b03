package pe.net.jalrebex.efacturacion.epos.ws_ecica.complementopos;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This type is bound by field like the others here. Element order follows propOrder, and a field
 * left null is omitted from the marshalled XML rather than written as empty.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "en_Emisor", propOrder = {
    "atNumeroDocumentoIdentidad",
    "atRazonSocial"
})
public class EnEmisor {

    // This is held as a String, so leading zeros survive a round trip. The setter makes no format
    // check.
    @XmlElement(name = "at_NumeroDocumentoIdentidad")
    protected String atNumeroDocumentoIdentidad;
    @XmlElement(name = "at_RazonSocial")
    protected String atRazonSocial;

    /**
     * Gets the value of the atNumeroDocumentoIdentidad property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAtNumeroDocumentoIdentidad() {
        return atNumeroDocumentoIdentidad;
    }

    /**
     * Sets the value of the atNumeroDocumentoIdentidad property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAtNumeroDocumentoIdentidad(String value) {
        this.atNumeroDocumentoIdentidad = value;
    }

    /**
     * Gets the value of the atRazonSocial property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAtRazonSocial() {
        return atRazonSocial;
    }

    /**
     * Sets the value of the atRazonSocial property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAtRazonSocial(String value) {
        this.atRazonSocial = value;
    }

}
