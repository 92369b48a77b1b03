package pe.net.jalrebex.efacturacion.epos.ws_ecica.percepcion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para en_EstadoLeido complex type.
 *
 * <p>El siguiente fragmento de esquema especifica el contenido que se espera que haya en esta clase.
 *
 * <pre>
 * &lt;complexType name="en_EstadoLeido"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="at_FechaLeido" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "en_EstadoLeido", propOrder = {
        "atFechaLeido"
})
public class EnEstadoLeido {

    // This is the only element of en_EstadoLeido, and it is optional. A null value marshals to an
    // empty en_EstadoLeido element, and a missing element reads back as null. The date is a plain
    // string and is not parsed.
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
