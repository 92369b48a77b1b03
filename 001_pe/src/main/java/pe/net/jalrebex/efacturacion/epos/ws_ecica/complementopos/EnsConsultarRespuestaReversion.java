package pe.net.jalrebex.efacturacion.epos.ws_ecica.complementopos;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para ens_ConsultarRespuestaReversion complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ens_ConsultarRespuestaReversion", propOrder = {
    "atNivelResultado",
    "atMensajeResultado",
    "lResultadoRespuestaReversiones"
})
public class EnsConsultarRespuestaReversion {

    // Same result-level and message pattern as the other ens_ types, plus a third element holding
    // a wrapper of reversion query results.
    @XmlElement(name = "at_NivelResultado")
    protected int atNivelResultado;
    @XmlElement(name = "at_MensajeResultado")
    protected String atMensajeResultado;
    // The field name ends in "Reversiones" but its type is
    // ArrayOfEnResultadoConsultaRespuestaReversion. propOrder refers to the field name, not the
    // type.
    @XmlElement(name = "l_ResultadoRespuestaReversiones")
    protected ArrayOfEnResultadoConsultaRespuestaReversion lResultadoRespuestaReversiones;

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
     * Obtiene el valor de la propiedad lResultadoRespuestaReversiones.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfEnResultadoConsultaRespuestaReversion }
     *     
     */
    public ArrayOfEnResultadoConsultaRespuestaReversion getLResultadoRespuestaReversiones() {
        // Returns the live wrapper reference, or null when the element was not received.
        return lResultadoRespuestaReversiones;
    }

    /**
     * Define el valor de la propiedad lResultadoRespuestaReversiones.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfEnResultadoConsultaRespuestaReversion }
     *     
     */
    public void setLResultadoRespuestaReversiones(ArrayOfEnResultadoConsultaRespuestaReversion value) {
        this.lResultadoRespuestaReversiones = value;
    }

}
