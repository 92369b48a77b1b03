package pe.net.jalrebex.efacturacion.epos.ws_ecica.complementopos;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * at_Serie is listed before at_Numero in propOrder, which fixes their order on the wire.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "en_ComprobanteConfirmarEstado", propOrder = { "atSerie", "atNumero" })
public class EnComprobanteConfirmarEstado {

    @XmlElement(name = "at_Serie")
    protected String atSerie;
    // Primitive int, so it is always written, as 0 if never set. An absent element reads back as
    // 0, so absent and zero cannot be told apart.
    @XmlElement(name = "at_Numero")
    protected int atNumero;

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

}
