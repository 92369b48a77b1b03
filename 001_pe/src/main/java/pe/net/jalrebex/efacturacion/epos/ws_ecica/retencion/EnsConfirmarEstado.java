package pe.net.jalrebex.efacturacion.epos.ws_ecica.retencion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Clase Java para
 * ens_ConfirmarEstado complex type.
 * 
 * <p>
 * El siguiente fragmento de esquema especifica el contenido que se espera que haya en esta clase.
 * 
 * <pre>
 * &lt;complexType name="ens_ConfirmarEstado">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="at_NivelResultado" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="at_MensajeResultado" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ens_ConfirmarEstado", propOrder = {
    "atNivelResultado",
    "atMensajeResultado"
})
public class EnsConfirmarEstado {

    // This is a primitive int, so a missing at_NivelResultado reads as 0, the same as an explicit
    // 0.
    @XmlElement(name = "at_NivelResultado")
    protected int atNivelResultado;
    // Optional text that is null when the response carries no message.
    @XmlElement(name = "at_MensajeResultado")
    protected String atMensajeResultado;

    /**
     * Obtiene el valor de la propiedad atNivelResultado.
     * 
     */
    public int getAtNivelResultado() {
        // Never null, and returns 0 when the value was never set.
        return atNivelResultado;
    }

    /**
     * Define el valor de la propiedad atNivelResultado.
     * 
     */
    public void setAtNivelResultado(int value) {
        this.atNivelResultado = value;
    }

    /**
     * Obtiene el valor de la propiedad atMensajeResultado.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAtMensajeResultado() {
        return atMensajeResultado;
    }

    /**
     * Define el valor de la propiedad atMensajeResultado.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAtMensajeResultado(String value) {
        // Null is accepted, and the element is then omitted.
        this.atMensajeResultado = value;
    }

}
