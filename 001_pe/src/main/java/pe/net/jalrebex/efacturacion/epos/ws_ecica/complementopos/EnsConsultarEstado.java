package pe.net.jalrebex.efacturacion.epos.ws_ecica.complementopos;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para ens_ConsultarEstado complex type.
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

    // Three elements, written in propOrder order. The first two follow the same result-level and
    // message pattern as the other ens_ types, and the third holds a list wrapper.
    @XmlElement(name = "at_NivelResultado")
    protected int atNivelResultado;
    @XmlElement(name = "at_MensajeResultado")
    protected String atMensajeResultado;
    // Holds a wrapper object, not a java.util.List. It is null when l_ResultadoEstadoComprobante
    // is absent, so check it before reading entries.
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
        // Returns the reference held in the field, so changes made through it alter this object.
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
        this.lResultadoEstadoComprobante = value;
    }

}
