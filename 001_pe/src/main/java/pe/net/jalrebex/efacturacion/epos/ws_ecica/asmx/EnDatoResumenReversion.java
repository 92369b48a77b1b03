package pe.net.jalrebex.efacturacion.epos.ws_ecica.asmx;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Groups the reversal header and the POS data. The header always precedes ent_DatosPOS in the
 * output.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "en_DatoResumenReversion", propOrder = {
    "entCabeceraResumenReversion",
    "entDatosPOS"
})
public class EnDatoResumenReversion {

    // Either part left null is simply omitted; nothing here checks that both are present.
    @XmlElement(name = "ent_CabeceraResumenReversion")
    protected EnCabeceraResumenReversion entCabeceraResumenReversion;
    // The setter keeps the reference, so one EnDatosPOS instance may be shared across several
    // requests.
    @XmlElement(name = "ent_DatosPOS")
    protected EnDatosPOS entDatosPOS;

    /**
     * Obtiene el valor de la propiedad entCabeceraResumenReversion.
     * 
     * @return
     *     possible object is
     *     {@link EnCabeceraResumenReversion }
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
        this.entCabeceraResumenReversion = value;
    }

    /**
     * Obtiene el valor de la propiedad entDatosPOS.
     * 
     * @return
     *     possible object is
     *     {@link EnDatosPOS }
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
