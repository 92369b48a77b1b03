package pe.net.jalrebex.efacturacion.epos.ws_ecica.asmx;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Same shape as EnEstadoLeido and EnEstadoOtorgado; only the element name at_FechaRevertido
 * differs.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "en_EstadoReversion", propOrder = {
    "atFechaRevertido"
})
public class EnEstadoReversion {

    // A plain string rather than a date type, so the format is never checked on marshal or
    // unmarshal.
    @XmlElement(name = "at_FechaRevertido")
    protected String atFechaRevertido;

    /**
     * Obtiene el valor de la propiedad atFechaRevertido.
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
     * Define el valor de la propiedad atFechaRevertido.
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
