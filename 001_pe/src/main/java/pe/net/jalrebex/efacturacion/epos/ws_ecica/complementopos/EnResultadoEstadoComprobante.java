package pe.net.jalrebex.efacturacion.epos.ws_ecica.complementopos;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Each nested state object exists only if its element appears. A null entEstadoOtorgado,
 * entEstadoReversion or entEstadoLeido means that element was absent.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "en_ResultadoEstadoComprobante", propOrder = {
    "atSerie",
    "atNumero",
    "entEstadoOtorgado",
    "entEstadoReversion",
    "entEstadoLeido"
})
public class EnResultadoEstadoComprobante {

    // This is paired with the numeric atNumero and is null if the element is missing.
    @XmlElement(name = "at_Serie")
    protected String atSerie;
    // This is a primitive int. A missing element unmarshals to 0 and marshalling always writes the
    // field, so 0 cannot stand for an absent number.
    @XmlElement(name = "at_Numero")
    protected int atNumero;
    // This is null when the state element is absent. Read its date only after a null check.
    @XmlElement(name = "ent_EstadoOtorgado")
    protected EnEstadoOtorgado entEstadoOtorgado;
    // The same null rule applies here and to the read state below.
    @XmlElement(name = "ent_EstadoReversion")
    protected EnEstadoReversion entEstadoReversion;
    @XmlElement(name = "ent_EstadoLeido")
    protected EnEstadoLeido entEstadoLeido;

    /**
     * Gets the value of the atSerie property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAtSerie() {
        return atSerie;
    }

    /**
     * Sets the value of the atSerie property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAtSerie(String value) {
        this.atSerie = value;
    }

    /**
     * Gets the value of the atNumero property.
     * 
     */
    public int getAtNumero() {
        return atNumero;
    }

    /**
     * Sets the value of the atNumero property.
     * 
     */
    public void setAtNumero(int value) {
        this.atNumero = value;
    }

    /**
     * Gets the value of the entEstadoOtorgado property.
     * 
     * @return
     *     possible object is
     *     {@link EnEstadoOtorgado }
     *     
     */
    public EnEstadoOtorgado getEntEstadoOtorgado() {
        return entEstadoOtorgado;
    }

    /**
     * Sets the value of the entEstadoOtorgado property.
     * 
     * @param value
     *     allowed object is
     *     {@link EnEstadoOtorgado }
     *     
     */
    public void setEntEstadoOtorgado(EnEstadoOtorgado value) {
        this.entEstadoOtorgado = value;
    }

    /**
     * Gets the value of the entEstadoReversion property.
     * 
     * @return
     *     possible object is
     *     {@link EnEstadoReversion }
     *     
     */
    public EnEstadoReversion getEntEstadoReversion() {
        return entEstadoReversion;
    }

    /**
     * Sets the value of the entEstadoReversion property.
     * 
     * @param value
     *     allowed object is
     *     {@link EnEstadoReversion }
     *     
     */
    public void setEntEstadoReversion(EnEstadoReversion value) {
        this.entEstadoReversion = value;
    }

    /**
     * Gets the value of the entEstadoLeido property.
     * 
     * @return
     *     possible object is
     *     {@link EnEstadoLeido }
     *     
     */
    public EnEstadoLeido getEntEstadoLeido() {
        return entEstadoLeido;
    }

    /**
     * Sets the value of the entEstadoLeido property.
     * 
     * @param value
     *     allowed object is
     *     {@link EnEstadoLeido }
     *     
     */
    public void setEntEstadoLeido(EnEstadoLeido value) {
        this.entEstadoLeido = value;
    }

}
