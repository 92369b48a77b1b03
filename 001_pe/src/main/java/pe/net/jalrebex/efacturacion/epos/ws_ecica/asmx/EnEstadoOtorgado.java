package pe.net.jalrebex.efacturacion.epos.ws_ecica.asmx;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Holds one date string. An instance with it null still marshals, as an element with no children.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "en_EstadoOtorgado", propOrder = {
    "atFechaOtorgado"
})
public class EnEstadoOtorgado {

    // No parsing is done; the text round-trips unchanged.
    @XmlElement(name = "at_FechaOtorgado")
    protected String atFechaOtorgado;

    /**
     * Obtiene el valor de la propiedad atFechaOtorgado.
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
     * Define el valor de la propiedad atFechaOtorgado.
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
