package pe.net.jalrebex.efacturacion.epos.ws_ecica.percepcion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para en_EstadoReversion complex type.
 *
 * <p>El siguiente fragmento de esquema especifica el contenido que se espera que haya en esta clase.
 *
 * <pre>
 * &lt;complexType name="en_EstadoReversion"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="at_FechaRevertido" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "en_EstadoReversion", propOrder = {
        "atFechaRevertido"
})
public class EnEstadoReversion {

    // This is the sole element of en_EstadoReversion, and it is optional. A null value marshals to
    // an empty en_EstadoReversion element, and a missing element unmarshals to null. The date is
    // kept as text with no parsing.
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
