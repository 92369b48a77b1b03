package pe.net.jalrebex.efacturacion.epos.ws_ecica.complementopos;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "en_EstadoOtorgado", propOrder = {
    "atFechaOtorgado"
})
public class EnEstadoOtorgado {

    // This is a plain String rather than a date type, so nothing is parsed or validated on
    // unmarshal. Null means the element was absent.
    @XmlElement(name = "at_FechaOtorgado")
    protected String atFechaOtorgado;

    /**
     * Gets the value of the atFechaOtorgado property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAtFechaOtorgado() {
        return atFechaOtorgado;
    }

    /**
     * Sets the value of the atFechaOtorgado property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAtFechaOtorgado(String value) {
        this.atFechaOtorgado = value;
    }

}
