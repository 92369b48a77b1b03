package pe.net.jalrebex.efacturacion.epos.ws_ecica.complementopos;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "en_EstadoReversion", propOrder = {
    "atFechaRevertido"
})
public class EnEstadoReversion {

    // This is unparsed text, like the other state timestamps. Callers must parse it themselves and
    // handle null when the element is omitted.
    @XmlElement(name = "at_FechaRevertido")
    protected String atFechaRevertido;

    /**
     * Gets the value of the atFechaRevertido property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAtFechaRevertido() {
        return atFechaRevertido;
    }

    /**
     * Sets the value of the atFechaRevertido property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAtFechaRevertido(String value) {
        this.atFechaRevertido = value;
    }

}
