package pe.net.jalrebex.efacturacion.epos.ws_ecica.complementopos;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The child order is at_Serie, at_Numero, at_CodigoRespuesta, as given in propOrder.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "en_ComprobanteConfirmarRespuesta", propOrder = { "atSerie", "atNumero", "atCodigoRespuesta" })
public class EnComprobanteConfirmarRespuesta {

    @XmlElement(name = "at_Serie")
    protected String atSerie;
    // Both int fields are always marshalled. A missing element unmarshals as 0 and looks the same
    // as an explicit 0.
    @XmlElement(name = "at_Numero")
    protected int atNumero;
    // No meaning for the code values is defined here. The code is carried as a bare int.
    @XmlElement(name = "at_CodigoRespuesta")
    protected int atCodigoRespuesta;

    /**
     * Obtiene el valor de la propiedad atSerie.
     * 
     * @return possible object is
     *         {@link String }
     *         
     */
    public String getAtSerie() {
        return atSerie;
    }

    /**
     * Define el valor de la propiedad atSerie.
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
     * Obtiene el valor de la propiedad atNumero.
     * 
     */
    public int getAtNumero() {
        return atNumero;
    }

    /**
     * Define el valor de la propiedad atNumero.
     * 
     */
    public void setAtNumero(int value) {
        this.atNumero = value;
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
