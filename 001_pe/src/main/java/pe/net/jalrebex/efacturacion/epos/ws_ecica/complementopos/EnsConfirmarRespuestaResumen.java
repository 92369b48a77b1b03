package pe.net.jalrebex.efacturacion.epos.ws_ecica.complementopos;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para ens_ConfirmarRespuestaResumen complex type.
 * 
 * <p>El siguiente fragmento de esquema especifica el contenido que se espera que haya en esta clase.
 * 
 * <pre>
 * &lt;complexType name="ens_ConfirmarRespuestaResumen"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="at_NivelResultado" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *         &lt;element name="at_MensajeResultado" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ens_ConfirmarRespuestaResumen", propOrder = {
    "atNivelResultado",
    "atMensajeResultado"
})
public class EnsConfirmarRespuestaResumen {

    // The schema marks at_NivelResultado as required, yet a primitive int cannot show absence. An
    // omitted element unmarshals as 0, which callers cannot tell from a real 0.
    @XmlElement(name = "at_NivelResultado")
    protected int atNivelResultado;
    // propOrder puts this element second, and JAXB writes the elements in that sequence. It may be
    // null because the schema gives it minOccurs 0.
    @XmlElement(name = "at_MensajeResultado")
    protected String atMensajeResultado;

    /**
     * Obtiene el valor de la propiedad atNivelResultado.
     * 
     */
    public int getAtNivelResultado() {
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
        this.atMensajeResultado = value;
    }

}
