package pe.net.jalrebex.efacturacion.epos.ws_ecica.asmx;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The element order here is fixed by propOrder, and at_CodigoError comes last.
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

    // Unlike the other response types, at_NivelResultado is bound as a boolean here. A missing
    // element reads as false.
    @XmlElement(name = "at_NivelResultado")
    protected boolean atNivelResultado;
    @XmlElement(name = "at_MensajeResultado")
    protected String atMensajeResultado;
    @XmlElement(name = "at_CodigoHash")
    protected String atCodigoHash;
    @XmlElement(name = "at_NombreXML")
    protected String atNombreXML;
    // Primitive int, so a missing at_CodigoError reads as 0 and cannot be distinguished from a
    // sent 0.
    @XmlElement(name = "at_CodigoError")
    protected int atCodigoError;

    /**
     * Obtiene el valor de la propiedad atNivelResultado.
     *
     */
    public boolean isAtNivelResultado() {
        // Boolean properties use the is prefix instead of get, following JavaBeans naming.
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
     * Obtiene el valor de la propiedad atCodigoHash.
     *
     * @return possible object is {@link String }
     *
     */
    public String getAtCodigoHash() {
        // Null when at_CodigoHash is absent from the response.
        return atCodigoHash;
    }

    /**
     * Define el valor de la propiedad atCodigoHash.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setAtCodigoHash(String value) {
        this.atCodigoHash = value;
    }

    /**
     * Obtiene el valor de la propiedad atNombreXML.
     *
     * @return possible object is {@link String }
     *
     */
    public String getAtNombreXML() {
        // Null when at_NombreXML is absent from the response.
        return atNombreXML;
    }

    /**
     * Define el valor de la propiedad atNombreXML.
     *
     * @param value allowed object is {@link String }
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
