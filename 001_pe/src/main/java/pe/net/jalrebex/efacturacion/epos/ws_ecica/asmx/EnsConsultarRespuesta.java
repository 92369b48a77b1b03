package pe.net.jalrebex.efacturacion.epos.ws_ecica.asmx;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Result level, message and a list of per-document responses, in that element order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ens_ConsultarRespuesta", propOrder = {
    "atNivelResultado",
    "atMensajeResultado",
    "lResultadoRespuestaComprobante"
})
public class EnsConsultarRespuesta {

    // Primitive int: 0 when the element is missing from the response.
    @XmlElement(name = "at_NivelResultado")
    protected int atNivelResultado;
    @XmlElement(name = "at_MensajeResultado")
    protected String atMensajeResultado;
    // List wrapper element. It is null when l_ResultadoRespuestaComprobante is not present, so
    // check before reading items.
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
     * @return possible object is {@link String }
     *
     */
    public String getAtMensajeResultado() {
        return atMensajeResultado;
    }

    /**
     * Define el valor de la propiedad atMensajeResultado.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setAtMensajeResultado(String value) {
        this.atMensajeResultado = value;
    }

    /**
     * Obtiene el valor de la propiedad lResultadoRespuestaComprobante.
     *
     * @return possible object is {@link ArrayOfEnResultadoRespuestaComprobante
     * }
     *
     */
    public ArrayOfEnResultadoRespuestaComprobante getLResultadoRespuestaComprobante() {
        // Returns the field as is and may be null.
        return lResultadoRespuestaComprobante;
    }

    /**
     * Define el valor de la propiedad lResultadoRespuestaComprobante.
     *
     * @param value allowed object is
     * {@link ArrayOfEnResultadoRespuestaComprobante }
     *
     */
    public void setLResultadoRespuestaComprobante(ArrayOfEnResultadoRespuestaComprobante value) {
        this.lResultadoRespuestaComprobante = value;
    }

}
