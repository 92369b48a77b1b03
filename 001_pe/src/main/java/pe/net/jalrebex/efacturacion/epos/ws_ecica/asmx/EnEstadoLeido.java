package pe.net.jalrebex.efacturacion.epos.ws_ecica.asmx;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Single-element type. An instance whose atFechaLeido is null still marshals, as an element with
 * no children.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "en_EstadoLeido", propOrder = {
    "atFechaLeido"
})
public class EnEstadoLeido {

    // The date is unparsed text, kept in whatever format the service uses.
    @XmlElement(name = "at_FechaLeido")
    protected String atFechaLeido;

    /**
     * Obtiene el valor de la propiedad atFechaLeido.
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
     * Define el valor de la propiedad atFechaLeido.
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
