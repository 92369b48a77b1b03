package pe.net.jalrebex.efacturacion.epos.ws_ecica.asmx;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Identifies one document by series and number, written in that order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "en_ComprobanteConfirmarEstado", propOrder = {
    "atSerie",
    "atNumero"
})
public class EnComprobanteConfirmarEstado {

    @XmlElement(name = "at_Serie")
    protected String atSerie;
    // Primitive int: always marshalled, and 0 when never set. A missing element also reads back as
    // 0, so absence and zero look the same.
    @XmlElement(name = "at_Numero")
    protected int atNumero;

    /**
     * Obtiene el valor de la propiedad atSerie.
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
