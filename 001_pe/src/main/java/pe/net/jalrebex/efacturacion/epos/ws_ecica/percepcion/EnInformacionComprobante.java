package pe.net.jalrebex.efacturacion.epos.ws_ecica.percepcion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para en_InformacionComprobante complex type.
 *
 * <p>El siguiente fragmento de esquema especifica el contenido que se espera que haya en esta clase.
 *
 * <pre>
 * &lt;complexType name="en_InformacionComprobante"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="at_FechaGeneracion" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="at_FechaTransmision" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="at_FechaOtorgamiento" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="at_FechaReversion" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="at_CodigoHash" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="l_respuestas" type="ArrayOfEnRespuestas" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "en_InformacionComprobante", propOrder = {
        "atFechaGeneracion",
        "atFechaTransmision",
        "atFechaOtorgamiento",
        "atFechaReversion",
        "atCodigoHash",
        "lRespuestas"
})
public class EnInformacionComprobante {

    // All four dates are plain strings. Nothing here parses them or checks that generation,
    // transmission, granting and reversal come in order.
    @XmlElement(name = "at_FechaGeneracion")
    protected String atFechaGeneracion;
    @XmlElement(name = "at_FechaTransmision")
    protected String atFechaTransmision;
    @XmlElement(name = "at_FechaOtorgamiento")
    protected String atFechaOtorgamiento;
    @XmlElement(name = "at_FechaReversion")
    protected String atFechaReversion;
    // The hash is only carried as text. It is never computed or compared in this class.
    @XmlElement(name = "at_CodigoHash")
    protected String atCodigoHash;
    // The XML element is l_respuestas with a lower-case r, unlike l_Etiquetas elsewhere. Keep the
    // annotation's spelling exactly, or the element will not bind.
    @XmlElement(name = "l_respuestas")
    protected ArrayOfEnRespuestas lRespuestas;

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
     * Obtiene el valor de la propiedad atFechaTransmision.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getAtFechaTransmision() {
        return atFechaTransmision;
    }

    /**
     * Define el valor de la propiedad atFechaTransmision.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setAtFechaTransmision(String value) {
        this.atFechaTransmision = value;
    }

    /**
     * Obtiene el valor de la propiedad atFechaOtorgamiento.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getAtFechaOtorgamiento() {
        return atFechaOtorgamiento;
    }

    /**
     * Define el valor de la propiedad atFechaOtorgamiento.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setAtFechaOtorgamiento(String value) {
        this.atFechaOtorgamiento = value;
    }

    /**
     * Obtiene el valor de la propiedad atFechaReversion.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getAtFechaReversion() {
        return atFechaReversion;
    }

    /**
     * Define el valor de la propiedad atFechaReversion.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setAtFechaReversion(String value) {
        this.atFechaReversion = value;
    }

    /**
     * Obtiene el valor de la propiedad atCodigoHash.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getAtCodigoHash() {
        return atCodigoHash;
    }

    /**
     * Define el valor de la propiedad atCodigoHash.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setAtCodigoHash(String value) {
        this.atCodigoHash = value;
    }

    /**
     * Obtiene el valor de la propiedad lRespuestas.
     *
     * @return
     *     possible object is
     *     {@link ArrayOfEnRespuestas }
     *
     */
    public ArrayOfEnRespuestas getLRespuestas() {
        // Null when l_respuestas was absent on input.
        return lRespuestas;
    }

    /**
     * Define el valor de la propiedad lRespuestas.
     *
     * @param value
     *     allowed object is
     *     {@link ArrayOfEnRespuestas }
     *
     */
    public void setLRespuestas(ArrayOfEnRespuestas value) {
        // Stores the given wrapper reference as is.
        this.lRespuestas = value;
    }

}
