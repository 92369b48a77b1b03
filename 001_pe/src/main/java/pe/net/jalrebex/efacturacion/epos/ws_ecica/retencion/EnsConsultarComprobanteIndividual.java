package pe.net.jalrebex.efacturacion.epos.ws_ecica.retencion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Clase Java para
 * ens_ConsultarComprobanteIndividual complex type.
 * 
 * <p>
 * El siguiente fragmento de esquema especifica el contenido que se espera que haya en esta clase.
 * 
 * <pre>
 * &lt;complexType name="ens_ConsultarComprobanteIndividual">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="at_NivelResultado" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="at_MensajeResultado" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ent_InformacionComprobante" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ens_ConsultarComprobanteIndividual", propOrder = {
    "atNivelResultado",
    "atMensajeResultado",
    "entInformacionComprobante"
})
public class EnsConsultarComprobanteIndividual {

    // The int level defaults to 0 and is always written. An absent element reads as 0.
    @XmlElement(name = "at_NivelResultado")
    protected int atNivelResultado;
    // The message is optional and null when it is missing.
    @XmlElement(name = "at_MensajeResultado")
    protected String atMensajeResultado;
    // The nested result is optional. Callers must handle null, since the element can be absent
    // whatever the level holds.
    @XmlElement(name = "ent_InformacionComprobante")
    protected EnInformacionComprobante entInformacionComprobante;

    /**
     * Obtiene el valor de la propiedad atNivelResultado.
     * 
     */
    public int getAtNivelResultado() {
        // Never null. It returns 0 when the value was not set.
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

    /**
     * Obtiene el valor de la propiedad entInformacionComprobante.
     * 
     * @return
     *     possible object is
     *     {@link EnInformacionComprobante }
     *     
     */
    public EnInformacionComprobante getEntInformacionComprobante() {
        // Returns the held object itself and may be null.
        return entInformacionComprobante;
    }

    /**
     * Define el valor de la propiedad entInformacionComprobante.
     * 
     * @param value
     *     allowed object is
     *     {@link EnInformacionComprobante }
     *     
     */
    public void setEntInformacionComprobante(EnInformacionComprobante value) {
        // Null removes ent_InformacionComprobante from the marshalled XML.
        this.entInformacionComprobante = value;
    }

}
