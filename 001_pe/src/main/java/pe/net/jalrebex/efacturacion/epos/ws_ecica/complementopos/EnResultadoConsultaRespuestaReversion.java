package pe.net.jalrebex.efacturacion.epos.ws_ecica.complementopos;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This pairs the identifiers of a reversion summary with the nested response. Every field is a
 * reference, so any of them may be null after unmarshalling an incomplete reply.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "en_ResultadoConsultaRespuestaReversion", propOrder = {
    "atNombreResumenReversion",
    "atFechaEmisionComprobantes",
    "atIdentificadorUnico",
    "atLlaveResumenReversion",
    "entRespuestaReversiones"
})
public class EnResultadoConsultaRespuestaReversion {

    // The XML names use at_ and ent_ prefixes while the Java names drop the underscore. The
    // XmlElement name governs the XML, so change it and propOrder together.
    @XmlElement(name = "at_NombreResumenReversion")
    protected String atNombreResumenReversion;
    // The date is kept as raw text with no parsing. Its format is set by the service and is not
    // checked here.
    @XmlElement(name = "at_FechaEmisionComprobantes")
    protected String atFechaEmisionComprobantes;
    @XmlElement(name = "at_IdentificadorUnico")
    protected String atIdentificadorUnico;
    @XmlElement(name = "at_LlaveResumenReversion")
    protected String atLlaveResumenReversion;
    // This is the nested response object. It is null when the element is absent, so check it
    // before reading the code or messages inside.
    @XmlElement(name = "ent_RespuestaReversiones")
    protected EnRespuestaReversiones entRespuestaReversiones;

    /**
     * Gets the value of the atNombreResumenReversion property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAtNombreResumenReversion() {
        return atNombreResumenReversion;
    }

    /**
     * Sets the value of the atNombreResumenReversion property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAtNombreResumenReversion(String value) {
        this.atNombreResumenReversion = value;
    }

    /**
     * Gets the value of the atFechaEmisionComprobantes property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAtFechaEmisionComprobantes() {
        return atFechaEmisionComprobantes;
    }

    /**
     * Sets the value of the atFechaEmisionComprobantes property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAtFechaEmisionComprobantes(String value) {
        this.atFechaEmisionComprobantes = value;
    }

    /**
     * Gets the value of the atIdentificadorUnico property.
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
     * Sets the value of the atIdentificadorUnico property.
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
     * Gets the value of the atLlaveResumenReversion property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAtLlaveResumenReversion() {
        return atLlaveResumenReversion;
    }

    /**
     * Sets the value of the atLlaveResumenReversion property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAtLlaveResumenReversion(String value) {
        this.atLlaveResumenReversion = value;
    }

    /**
     * Gets the value of the entRespuestaReversiones property.
     * 
     * @return
     *     possible object is
     *     {@link EnRespuestaReversiones }
     *     
     */
    public EnRespuestaReversiones getEntRespuestaReversiones() {
        return entRespuestaReversiones;
    }

    /**
     * Sets the value of the entRespuestaReversiones property.
     * 
     * @param value
     *     allowed object is
     *     {@link EnRespuestaReversiones }
     *     
     */
    public void setEntRespuestaReversiones(EnRespuestaReversiones value) {
        this.entRespuestaReversiones = value;
    }

}
