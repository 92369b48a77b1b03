package pe.net.jalrebex.efacturacion.epos.ws_ecica.retencion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Clase Java para
 * ens_ConsultarEstado complex type.
 * 
 * <p>
 * El siguiente fragmento de esquema especifica el contenido que se espera que haya en esta clase.
 * 
 * <pre>
 * &lt;complexType name="ens_ConsultarEstado">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="at_NivelResultado" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="at_MensajeResultado" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="l_ResultadoEstadoComprobante" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ens_ConsultarEstado", propOrder = {
    "atNivelResultado",
    "atMensajeResultado",
    "lResultadoEstadoComprobante"
})
public class EnsConsultarEstado {

    // The int level is never null, and an absent element reads as 0.
    @XmlElement(name = "at_NivelResultado")
    protected int atNivelResultado;
    // Optional message that is null when it is absent.
    @XmlElement(name = "at_MensajeResultado")
    protected String atMensajeResultado;
    // The result list wrapper is optional. It is null when l_ResultadoEstadoComprobante is
    // missing, which differs from a wrapper that is present but empty.
    @XmlElement(name = "l_ResultadoEstadoComprobante")
    protected ArrayOfEnResultadoEstadoComprobante lResultadoEstadoComprobante;

    /**
     * Obtiene el valor de la propiedad atNivelResultado.
     * 
     */
    public int getAtNivelResultado() {
        // Returns 0 by default.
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
     * Obtiene el valor de la propiedad lResultadoEstadoComprobante.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfEnResultadoEstadoComprobante }
     *     
     */
    public ArrayOfEnResultadoEstadoComprobante getLResultadoEstadoComprobante() {
        // Returns the stored wrapper, so changes made to it affect this response. Check it for
        // null first.
        return lResultadoEstadoComprobante;
    }

    /**
     * Define el valor de la propiedad lResultadoEstadoComprobante.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfEnResultadoEstadoComprobante }
     *     
     */
    public void setLResultadoEstadoComprobante(ArrayOfEnResultadoEstadoComprobante value) {
        // Passing null leaves the list element out of the XML.
        this.lResultadoEstadoComprobante = value;
    }

}
