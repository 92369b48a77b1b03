package pe.net.jalrebex.efacturacion.epos.ws_ecica.complementopos;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Five children in propOrder sequence. The Long sits between the identifier and the int response
 * number.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "en_ConfirmaResumen", propOrder = { "atNombreResumen", "atFechaEmisionComprobantes", "atIdentificadorUnico", "atLlaveResumen", "atNumeroRespuesta" })
public class EnConfirmaResumen {

    @XmlElement(name = "at_NombreResumen")
    protected String atNombreResumen;
    @XmlElement(name = "at_FechaEmisionComprobantes")
    protected String atFechaEmisionComprobantes;
    @XmlElement(name = "at_IdentificadorUnico")
    protected String atIdentificadorUnico;
    // Required and nillable, so a null value is still written, as an empty element with
    // xsi:nil="true", instead of being dropped like the String fields.
    @XmlElement(name = "at_LlaveResumen", required = true, type = Long.class, nillable = true)
    protected Long atLlaveResumen;
    // Primitive int, so it is written as 0 when unset and cannot signal absence.
    @XmlElement(name = "at_NumeroRespuesta")
    protected int atNumeroRespuesta;

    /**
     * Obtiene el valor de la propiedad atNombreResumen.
     * 
     * @return possible object is
     *         {@link String }
     *         
     */
    public String getAtNombreResumen() {
        return atNombreResumen;
    }

    /**
     * Define el valor de la propiedad atNombreResumen.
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
     * Obtiene el valor de la propiedad atFechaEmisionComprobantes.
     * 
     * @return possible object is
     *         {@link String }
     *         
     */
    public String getAtFechaEmisionComprobantes() {
        return atFechaEmisionComprobantes;
    }

    /**
     * Define el valor de la propiedad atFechaEmisionComprobantes.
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
     * Obtiene el valor de la propiedad atLlaveResumen.
     * 
     * @return possible object is
     *         {@link Long }
     *         
     */
    public Long getAtLlaveResumen() {
        // May return null, either when unset or when the XML carried xsi:nil. Unboxing it without
        // a check throws NullPointerException.
        return atLlaveResumen;
    }

    /**
     * Define el valor de la propiedad atLlaveResumen.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setAtLlaveResumen(Long value) {
        this.atLlaveResumen = value;
    }

    /**
     * Obtiene el valor de la propiedad atNumeroRespuesta.
     * 
     */
    public int getAtNumeroRespuesta() {
        return atNumeroRespuesta;
    }

    /**
     * Define el valor de la propiedad atNumeroRespuesta.
     * 
     */
    public void setAtNumeroRespuesta(int value) {
        this.atNumeroRespuesta = value;
    }

}
