package pe.net.jalrebex.efacturacion.epos.ws_ecica.asmx;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Result level, message and a list of per-document states, in that element order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ens_ConsultarEstado", propOrder = {
    "atNivelResultado",
    "atMensajeResultado",
    "lResultadoEstadoComprobante"
})
public class EnsConsultarEstado {

    // int, so 0 is read both when the service sends 0 and when the element is missing.
    @XmlElement(name = "at_NivelResultado")
    protected int atNivelResultado;
    @XmlElement(name = "at_MensajeResultado")
    protected String atMensajeResultado;
    // List wrapper element. It stays null when l_ResultadoEstadoComprobante is absent, so callers
    // must check for null before reading items.
    @XmlElement(name = "l_ResultadoEstadoComprobante")
    protected ArrayOfEnResultadoEstadoComprobante lResultadoEstadoComprobante;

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
     * Obtiene el valor de la propiedad lResultadoEstadoComprobante.
     *
     * @return possible object is {@link ArrayOfEnResultadoEstadoComprobante }
     *
     */
    public ArrayOfEnResultadoEstadoComprobante getLResultadoEstadoComprobante() {
        // Returns the field as is and may be null.
        return lResultadoEstadoComprobante;
    }

    /**
     * Define el valor de la propiedad lResultadoEstadoComprobante.
     *
     * @param value allowed object is
     * {@link ArrayOfEnResultadoEstadoComprobante }
     *
     */
    public void setLResultadoEstadoComprobante(ArrayOfEnResultadoEstadoComprobante value) {
        this.lResultadoEstadoComprobante = value;
    }

}
