package pe.net.jalrebex.efacturacion.epos.ws_ecica.complementopos;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This has the same shape as the reversion query result. It uses atNombreResumen and
 * atLlaveResumen in place of the reversion-named fields and an EnRespuestaResumen as the nested
 * response.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "en_Resumen", propOrder = {
    "atNombreResumen",
    "atFechaEmisionComprobantes",
    "atIdentificadorUnico",
    "atLlaveResumen",
    "entRespuestaResumen"
})
public class EnResumen {

    // The XML names come from these annotations. Renaming a Java field changes nothing in the XML
    // but must be matched in propOrder, or JAXB fails when building its context.
    @XmlElement(name = "at_NombreResumen")
    protected String atNombreResumen;
    // This is raw text with no date parsing, so the format is whatever the service uses.
    @XmlElement(name = "at_FechaEmisionComprobantes")
    protected String atFechaEmisionComprobantes;
    @XmlElement(name = "at_IdentificadorUnico")
    protected String atIdentificadorUnico;
    @XmlElement(name = "at_LlaveResumen")
    protected String atLlaveResumen;
    // This is null when the response element is missing. Its int fields default to 0 even when the
    // element is present but incomplete.
    @XmlElement(name = "ent_RespuestaResumen")
    protected EnRespuestaResumen entRespuestaResumen;

    /**
     * Gets the value of the atNombreResumen property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAtNombreResumen() {
        return atNombreResumen;
    }

    /**
     * Sets the value of the atNombreResumen property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAtNombreResumen(String value) {
        this.atNombreResumen = value;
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
     * Gets the value of the atLlaveResumen property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAtLlaveResumen() {
        return atLlaveResumen;
    }

    /**
     * Sets the value of the atLlaveResumen property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAtLlaveResumen(String value) {
        this.atLlaveResumen = value;
    }

    /**
     * Gets the value of the entRespuestaResumen property.
     * 
     * @return
     *     possible object is
     *     {@link EnRespuestaResumen }
     *     
     */
    public EnRespuestaResumen getEntRespuestaResumen() {
        return entRespuestaResumen;
    }

    /**
     * Sets the value of the entRespuestaResumen property.
     * 
     * @param value
     *     allowed object is
     *     {@link EnRespuestaResumen }
     *     
     */
    public void setEntRespuestaResumen(EnRespuestaResumen value) {
        this.entRespuestaResumen = value;
    }

}
