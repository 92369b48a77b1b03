package pe.net.jalrebex.efacturacion.epos.ws_ecica.complementopos;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This is a named type. propOrder fixes the child order in the XML and must list every bound field
 * by its Java name, so a new field has to be added there as well.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "en_CabeceraResumenReversion", propOrder = { "atFechaComprobante", "atFechaGeneracion", "atIdentificadorUnico", "lComprobantesRevertidos" })
public class EnCabeceraResumenReversion {

    // Both dates are plain strings. No format is checked or converted on either side of the
    // binding.
    @XmlElement(name = "at_FechaComprobante")
    protected String atFechaComprobante;
    @XmlElement(name = "at_FechaGeneracion")
    protected String atFechaGeneracion;
    @XmlElement(name = "at_IdentificadorUnico")
    protected String atIdentificadorUnico;
    // A wrapper around the list of reverted documents. Null omits l_ComprobantesRevertidos, which
    // differs from sending an empty wrapper.
    @XmlElement(name = "l_ComprobantesRevertidos")
    protected ArrayOfEnComprobantesRevertidos lComprobantesRevertidos;

    /**
     * Obtiene el valor de la propiedad atFechaComprobante.
     * 
     * @return possible object is
     *         {@link String }
     *         
     */
    public String getAtFechaComprobante() {
        return atFechaComprobante;
    }

    /**
     * Define el valor de la propiedad atFechaComprobante.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAtFechaComprobante(String value) {
        this.atFechaComprobante = value;
    }

    /**
     * Obtiene el valor de la propiedad atFechaGeneracion.
     * 
     * @return possible object is
     *         {@link String }
     *         
     */
    public String getAtFechaGeneracion() {
        return atFechaGeneracion;
    }

    /**
     * Define el valor de la propiedad atFechaGeneracion.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAtFechaGeneracion(String value) {
        this.atFechaGeneracion = value;
    }

    /**
     * Obtiene el valor de la propiedad atIdentificadorUnico.
     * 
     * @return possible object is
     *         {@link String }
     *         
     */
    public String getAtIdentificadorUnico() {
        return atIdentificadorUnico;
    }

    /**
     * Define el valor de la propiedad atIdentificadorUnico.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAtIdentificadorUnico(String value) {
        this.atIdentificadorUnico = value;
    }

    /**
     * Obtiene el valor de la propiedad lComprobantesRevertidos.
     * 
     * @return possible object is
     *         {@link ArrayOfEnComprobantesRevertidos }
     *         
     */
    public ArrayOfEnComprobantesRevertidos getLComprobantesRevertidos() {
        // Returns the wrapper itself, so changes made through it affect this header.
        return lComprobantesRevertidos;
    }

    /**
     * Define el valor de la propiedad lComprobantesRevertidos.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfEnComprobantesRevertidos }
     *     
     */
    public void setLComprobantesRevertidos(ArrayOfEnComprobantesRevertidos value) {
        this.lComprobantesRevertidos = value;
    }

}
