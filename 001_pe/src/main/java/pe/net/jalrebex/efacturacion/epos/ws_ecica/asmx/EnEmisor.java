package pe.net.jalrebex.efacturacion.epos.ws_ecica.asmx;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Two string elements: the document number first, then the name.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "en_Emisor", propOrder = {
    "atNumeroDocumentoIdentidad",
    "atRazonSocial"
})
public class EnEmisor {

    // Kept as a string so leading zeros survive. No length or digit check is done here.
    @XmlElement(name = "at_NumeroDocumentoIdentidad")
    protected String atNumeroDocumentoIdentidad;
    // Null omits the element rather than sending it empty.
    @XmlElement(name = "at_RazonSocial")
    protected String atRazonSocial;

    /**
     * Obtiene el valor de la propiedad atNumeroDocumentoIdentidad.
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
     * Define el valor de la propiedad atNumeroDocumentoIdentidad.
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
     * Obtiene el valor de la propiedad atRazonSocial.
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
     * Define el valor de la propiedad atRazonSocial.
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
