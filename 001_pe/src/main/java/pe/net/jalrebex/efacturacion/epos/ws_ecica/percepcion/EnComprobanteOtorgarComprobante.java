package pe.net.jalrebex.efacturacion.epos.ws_ecica.percepcion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Serie and numero are written in this order, and propOrder must match the field names.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "en_ComprobanteOtorgarComprobante", propOrder = {
    "atSerie",
    "atNumero"
})
public class EnComprobanteOtorgarComprobante {

    @XmlElement(name = "at_Serie")
    protected String atSerie;
    // Defaults to 0 and is always written, so an unset number is sent as 0.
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
