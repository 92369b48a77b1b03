package pe.net.jalrebex.efacturacion.epos.ws_ecica.complementopos;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Identifies the entry by at_IdentificadorUnico rather than by series and number.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "en_ComprobanteConfirmarReversiones", propOrder = { "atIdentificadorUnico", "atCodigoRespuesta" })
public class EnComprobanteConfirmarReversiones {

    @XmlElement(name = "at_IdentificadorUnico")
    protected String atIdentificadorUnico;
    // Primitive, so it defaults to 0 and is always sent. A missing element and an explicit 0 read
    // back alike.
    @XmlElement(name = "at_CodigoRespuesta")
    protected int atCodigoRespuesta;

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
     * Obtiene el valor de la propiedad atCodigoRespuesta.
     * 
     */
    public int getAtCodigoRespuesta() {
        return atCodigoRespuesta;
    }

    /**
     * Define el valor de la propiedad atCodigoRespuesta.
     * 
     */
    public void setAtCodigoRespuesta(int value) {
        this.atCodigoRespuesta = value;
    }

}
