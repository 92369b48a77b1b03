package pe.net.jalrebex.efacturacion.epos.ws_ecica.complementopos;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Pairs a reversion header with POS data. propOrder puts the header first in the XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "en_DatoResumenReversion", propOrder = { "entCabeceraResumenReversion", "entDatosPOS" })
public class EnDatoResumenReversion {

    @XmlElement(name = "ent_CabeceraResumenReversion")
    protected EnCabeceraResumenReversion entCabeceraResumenReversion;
    // Null omits ent_DatosPOS. The header and this element are independent, and either may be
    // absent.
    @XmlElement(name = "ent_DatosPOS")
    protected EnDatosPOS entDatosPOS;

    /**
     * Obtiene el valor de la propiedad entCabeceraResumenReversion.
     * 
     * @return possible object is
     *         {@link EnCabeceraResumenReversion }
     *         
     */
    public EnCabeceraResumenReversion getEntCabeceraResumenReversion() {
        return entCabeceraResumenReversion;
    }

    /**
     * Define el valor de la propiedad entCabeceraResumenReversion.
     * 
     * @param value
     *     allowed object is
     *     {@link EnCabeceraResumenReversion }
     *     
     */
    public void setEntCabeceraResumenReversion(EnCabeceraResumenReversion value) {
        // Stores the reference as given, so the header is shared, not copied.
        this.entCabeceraResumenReversion = value;
    }

    /**
     * Obtiene el valor de la propiedad entDatosPOS.
     * 
     * @return possible object is
     *         {@link EnDatosPOS }
     *         
     */
    public EnDatosPOS getEntDatosPOS() {
        return entDatosPOS;
    }

    /**
     * Define el valor de la propiedad entDatosPOS.
     * 
     * @param value
     *     allowed object is
     *     {@link EnDatosPOS }
     *     
     */
    public void setEntDatosPOS(EnDatosPOS value) {
        this.entDatosPOS = value;
    }

}
