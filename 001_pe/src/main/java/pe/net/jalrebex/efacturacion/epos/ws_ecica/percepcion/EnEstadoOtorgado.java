package pe.net.jalrebex.efacturacion.epos.ws_ecica.percepcion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para en_EstadoOtorgado complex type.
 *
 * <p>El siguiente fragmento de esquema especifica el contenido que se espera que haya en esta clase.
 *
 * <pre>
 * &lt;complexType name="en_EstadoOtorgado"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="at_FechaOtorgado" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "en_EstadoOtorgado", propOrder = {
        "atFechaOtorgado"
})
public class EnEstadoOtorgado {

    // This is the only element of en_EstadoOtorgado, and it is optional. A null value writes an
    // empty en_EstadoOtorgado element, and an absent one reads as null. The date stays unparsed
    // text.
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
