package pe.net.jalrebex.efacturacion.epos.ws_ecica.retencion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Shares at_NivelResultado and at_MensajeResultado with EnsRespuesta, but the result level here is
 * an int, and it nests an EnResultadoConsultarRI under ent_Resultado. Element order follows
 * propOrder.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ens_ResultadoRI", propOrder = {
    "atNivelResultado",
    "atMensajeResultado",
    "entResultado"
})
public class EnsResultadoRI {

    // An absent element reads back as 0, so a level of 0 cannot be told apart from a missing one.
    @XmlElement(name = "at_NivelResultado")
    protected int atNivelResultado;
    @XmlElement(name = "at_MensajeResultado")
    protected String atMensajeResultado;
    // When null, this element is omitted on marshal, and a response without it unmarshals to null.
    @XmlElement(name = "ent_Resultado")
    protected EnResultadoConsultarRI entResultado;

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
     * Obtiene el valor de la propiedad entResultado.
     *
     * @return
     *     possible object is
     *     {@link EnResultadoConsultarRI }
     *
     */
    public EnResultadoConsultarRI getEntResultado() {
        return entResultado;
    }

    /**
     * Define el valor de la propiedad entResultado.
     *
     * @param value
     *     allowed object is
     *     {@link EnResultadoConsultarRI }
     *
     */
    public void setEntResultado(EnResultadoConsultarRI value) {
        this.entResultado = value;
    }

}
