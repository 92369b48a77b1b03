package pe.net.jalrebex.efacturacion.epos.ws_ecica.retencion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Clase Java para
 * ens_ConsultarRespuesta complex type.
 * 
 * <p>
 * El siguiente fragmento de esquema especifica el contenido que se espera que haya en esta clase.
 * 
 * <pre>
 * &lt;complexType name="ens_ConsultarRespuesta">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="at_NivelResultado" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="at_MensajeResultado" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="l_ResultadoRespuestaComprobante" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ens_ConsultarRespuesta", propOrder = {
    "atNivelResultado",
    "atMensajeResultado",
    "lResultadoRespuestaComprobante"
})
public class EnsConsultarRespuesta {

    // The int level defaults to 0 and is written even when unset. A missing element reads as 0.
    @XmlElement(name = "at_NivelResultado")
    protected int atNivelResultado;
    // Optional message that may be null.
    @XmlElement(name = "at_MensajeResultado")
    protected String atMensajeResultado;
    // The list wrapper is optional. A missing element gives null, while a wrapper with no entries
    // is a separate case.
    @XmlElement(name = "l_ResultadoRespuestaComprobante")
    protected ArrayOfEnResultadoRespuestaComprobante lResultadoRespuestaComprobante;

    /**
     * Obtiene el valor de la propiedad atNivelResultado.
     * 
     */
    public int getAtNivelResultado() {
        // Never null.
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
     * Obtiene el valor de la propiedad lResultadoRespuestaComprobante.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfEnResultadoRespuestaComprobante }
     *     
     */
    public ArrayOfEnResultadoRespuestaComprobante getLResultadoRespuestaComprobante() {
        // Returns the held wrapper, not a copy, and it may be null.
        return lResultadoRespuestaComprobante;
    }

    /**
     * Define el valor de la propiedad lResultadoRespuestaComprobante.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfEnResultadoRespuestaComprobante }
     *     
     */
    public void setLResultadoRespuestaComprobante(ArrayOfEnResultadoRespuestaComprobante value) {
        // A null value drops l_ResultadoRespuestaComprobante when marshalling.
        this.lResultadoRespuestaComprobante = value;
    }

}
