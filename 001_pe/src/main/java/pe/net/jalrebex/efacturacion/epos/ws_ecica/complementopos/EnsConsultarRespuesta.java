package pe.net.jalrebex.efacturacion.epos.ws_ecica.complementopos;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para ens_ConsultarRespuesta complex type.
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

    // Field access binding: propOrder entries are these Java field names, and the XML names come
    // only from each @XmlElement.
    @XmlElement(name = "at_NivelResultado")
    protected int atNivelResultado;
    @XmlElement(name = "at_MensajeResultado")
    protected String atMensajeResultado;
    // The Java name drops the underscore of l_ResultadoRespuestaComprobante. The XML keeps it
    // because the element name is given explicitly.
    @XmlElement(name = "l_ResultadoRespuestaComprobante")
    protected ArrayOfEnResultadoRespuestaComprobante lResultadoRespuestaComprobante;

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

    /**
     * Obtiene el valor de la propiedad lResultadoRespuestaComprobante.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfEnResultadoRespuestaComprobante }
     *     
     */
    public ArrayOfEnResultadoRespuestaComprobante getLResultadoRespuestaComprobante() {
        // Null unless the element was received or the setter assigned it. No empty wrapper is
        // created here.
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
        this.lResultadoRespuestaComprobante = value;
    }

}
