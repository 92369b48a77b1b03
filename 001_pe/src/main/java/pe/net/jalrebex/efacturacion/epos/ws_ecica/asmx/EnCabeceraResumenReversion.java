package pe.net.jalrebex.efacturacion.epos.ws_ecica.asmx;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the sequence of the four elements in the marshalled XML. Reordering it changes
 * the output order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "en_CabeceraResumenReversion", propOrder = {
    "atFechaComprobante",
    "atFechaGeneracion",
    "atIdentificadorUnico",
    "lComprobantesRevertidos"
})
public class EnCabeceraResumenReversion {

    // Dates are plain strings. Nothing here parses or checks their format, and the text is sent
    // exactly as set.
    @XmlElement(name = "at_FechaComprobante")
    protected String atFechaComprobante;
    @XmlElement(name = "at_FechaGeneracion")
    protected String atFechaGeneracion;
    // Null fields here are omitted rather than sent as empty elements.
    @XmlElement(name = "at_IdentificadorUnico")
    protected String atIdentificadorUnico;
    // This is the list wrapper type, not a java.util List. Null omits the whole
    // l_ComprobantesRevertidos element.
    @XmlElement(name = "l_ComprobantesRevertidos")
    protected ArrayOfEnComprobantesRevertidos lComprobantesRevertidos;

    /**
     * Obtiene el valor de la propiedad atFechaComprobante.
     * 
     * @return
     *     possible object is
     *     {@link String }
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
     * @return
     *     possible object is
     *     {@link String }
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
     * @return
     *     possible object is
     *     {@link String }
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
     * @return
     *     possible object is
     *     {@link ArrayOfEnComprobantesRevertidos }
     *     
     */
    public ArrayOfEnComprobantesRevertidos getLComprobantesRevertidos() {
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
