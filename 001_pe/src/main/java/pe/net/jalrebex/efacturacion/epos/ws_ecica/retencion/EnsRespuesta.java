package pe.net.jalrebex.efacturacion.epos.ws_ecica.retencion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access binds the annotated fields directly, so the getters and setters play no part in the
 * XML mapping. propOrder fixes the element order on output and must list Java field names, so
 * renaming a field without updating propOrder makes JAXB reject the class.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ens_Respuesta", propOrder = {
    "atNivelResultado",
    "atMensajeResultado",
    "atCodigoHash",
    "atNombreXML",
    "atCodigoError"
})
public class EnsRespuesta {

    // This is a primitive boolean, so an absent element unmarshals as false and cannot be told
    // apart from an explicit false. In EnsResultadoRI the same element name is an int, so values
    // do not carry over between the two types.
    @XmlElement(name = "at_NivelResultado")
    protected boolean atNivelResultado;
    @XmlElement(name = "at_MensajeResultado")
    protected String atMensajeResultado;
    @XmlElement(name = "at_CodigoHash")
    protected String atCodigoHash;
    @XmlElement(name = "at_NombreXML")
    protected String atNombreXML;
    // This is a primitive int, so a missing error code reads back as 0.
    @XmlElement(name = "at_CodigoError")
    protected int atCodigoError;

    /**
     * Obtiene el valor de la propiedad atNivelResultado.
     *
     */
    public boolean isAtNivelResultado() {
        return atNivelResultado;
    }

    /**
     * Define el valor de la propiedad atNivelResultado.
     *
     */
    public void setAtNivelResultado(boolean value) {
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
     * Obtiene el valor de la propiedad atNombreXML.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getAtNombreXML() {
        return atNombreXML;
    }

    /**
     * Define el valor de la propiedad atNombreXML.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setAtNombreXML(String value) {
        this.atNombreXML = value;
    }

    /**
     * Obtiene el valor de la propiedad atCodigoError.
     *
     */
    public int getAtCodigoError() {
        return atCodigoError;
    }

    /**
     * Define el valor de la propiedad atCodigoError.
     *
     */
    public void setAtCodigoError(int value) {
        this.atCodigoError = value;
    }

}
