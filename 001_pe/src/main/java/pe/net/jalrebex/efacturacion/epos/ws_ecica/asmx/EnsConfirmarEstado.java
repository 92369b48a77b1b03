package pe.net.jalrebex.efacturacion.epos.ws_ecica.asmx;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response type with only a result level and a message. Both come from the service's XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ens_ConfirmarEstado", propOrder = {
    "atNivelResultado",
    "atMensajeResultado"
})
public class EnsConfirmarEstado {

    // int, so a missing at_NivelResultado reads as 0 and cannot be told apart from a real 0.
    @XmlElement(name = "at_NivelResultado")
    protected int atNivelResultado;
    @XmlElement(name = "at_MensajeResultado")
    protected String atMensajeResultado;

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

}
