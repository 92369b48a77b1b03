package pe.net.jalrebex.efacturacion.epos.ws_ecica.percepcion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Elements are written in propOrder sequence: fecha, serie, numero. Reordering that list changes
 * the XML produced, so it has to keep matching what the service expects.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "en_CabeceraPercepcion", propOrder = {
    "atFechaEmision",
    "atSerie",
    "atNumero"
})
public class EnCabeceraPercepcion {

    // The date is kept as plain text, so nothing here checks its format.
    @XmlElement(name = "at_FechaEmision")
    protected String atFechaEmision;
    @XmlElement(name = "at_Serie")
    protected String atSerie;
    // A primitive int cannot be null. A missing at_Numero leaves it at 0, and 0 is always written
    // out when marshalling, so an absent number and a number of 0 look the same.
    @XmlElement(name = "at_Numero")
    protected int atNumero;

    /**
     * Obtiene el valor de la propiedad atFechaEmision.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAtFechaEmision() {
        return atFechaEmision;
    }

    /**
     * Define el valor de la propiedad atFechaEmision.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAtFechaEmision(String value) {
        this.atFechaEmision = value;
    }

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
