package pe.net.jalrebex.efacturacion.epos.ws_ecica.complementopos;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "en_EstadoLeido", propOrder = {
    "atFechaLeido"
})
public class EnEstadoLeido {

    // This is kept as raw text. JAXB does no date parsing here, so the format is whatever the
    // service sends, and a missing element leaves null.
    @XmlElement(name = "at_FechaLeido")
    protected String atFechaLeido;

    /**
     * Gets the value of the atFechaLeido property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAtFechaLeido() {
        return atFechaLeido;
    }

    /**
     * Sets the value of the atFechaLeido property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAtFechaLeido(String value) {
        this.atFechaLeido = value;
    }

}
