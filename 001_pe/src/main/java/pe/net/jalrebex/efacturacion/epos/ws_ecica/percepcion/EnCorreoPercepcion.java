package pe.net.jalrebex.efacturacion.epos.ws_ecica.percepcion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The principal address is written before the secondary ones. Neither value is checked here.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "en_CorreoPercepcion", propOrder = {
    "atCorreoPrincipal",
    "atCorreosSecundarios"
})
public class EnCorreoPercepcion {

    // Plain text, and null leaves the element out.
    @XmlElement(name = "at_CorreoPrincipal")
    protected String atCorreoPrincipal;
    // Held in an ArrayOfString wrapper rather than a List. A null wrapper omits the element, while
    // a non-null wrapper with no entries is still written as an empty element.
    @XmlElement(name = "at_CorreosSecundarios")
    protected ArrayOfString atCorreosSecundarios;

    /**
     * Obtiene el valor de la propiedad atCorreoPrincipal.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAtCorreoPrincipal() {
        return atCorreoPrincipal;
    }

    /**
     * Define el valor de la propiedad atCorreoPrincipal.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAtCorreoPrincipal(String value) {
        this.atCorreoPrincipal = value;
    }

    /**
     * Obtiene el valor de la propiedad atCorreosSecundarios.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfString }
     *     
     */
    public ArrayOfString getAtCorreosSecundarios() {
        return atCorreosSecundarios;
    }

    /**
     * Define el valor de la propiedad atCorreosSecundarios.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfString }
     *     
     */
    public void setAtCorreosSecundarios(ArrayOfString value) {
        this.atCorreosSecundarios = value;
    }

}
