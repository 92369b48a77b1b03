package pe.net.jalrebex.efacturacion.epos.ws_ecica.complementopos;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This identifies one document by atSerie and atNumero and attaches its response. Element order
 * follows propOrder.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "en_ResultadoRespuestaComprobante", propOrder = {
    "atSerie",
    "atNumero",
    "entRespuestaComprobante"
})
public class EnResultadoRespuestaComprobante {

    @XmlElement(name = "at_Serie")
    protected String atSerie;
    // This is a primitive int. A missing element yields 0, and marshalling always writes a value.
    @XmlElement(name = "at_Numero")
    protected int atNumero;
    // This is null when the response element is omitted. Check it before reading the type, code or
    // messages.
    @XmlElement(name = "ent_RespuestaComprobante")
    protected EnRespuestaComprobante entRespuestaComprobante;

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
     * Gets the value of the entRespuestaComprobante property.
     * 
     * @return
     *     possible object is
     *     {@link EnRespuestaComprobante }
     *     
     */
    public EnRespuestaComprobante getEntRespuestaComprobante() {
        return entRespuestaComprobante;
    }

    /**
     * Sets the value of the entRespuestaComprobante property.
     * 
     * @param value
     *     allowed object is
     *     {@link EnRespuestaComprobante }
     *     
     */
    public void setEntRespuestaComprobante(EnRespuestaComprobante value) {
        this.entRespuestaComprobante = value;
    }

}
