package pe.net.jalrebex.efacturacion.epos.ws_ecica.asmx;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element sequence is authentication, then emisor, then the reversal data, as set by propOrder.
 * Reordering that list changes the XML sent.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ene_ResumenReversion", propOrder = {
    "enAutenticacion",
    "entEmisor",
    "entDatoResumenReversion"
})
public class EneResumenReversion {

    // Field prefixes are inconsistent (en versus ent), but propOrder must repeat the field names
    // exactly as declared.
    @XmlElement(name = "ent_Autenticacion")
    protected ENAutenticacion enAutenticacion;
    @XmlElement(name = "ent_Emisor")
    protected EnEmisor entEmisor;
    // Each of these three references is null until set, and a null one is omitted from the output.
    @XmlElement(name = "ent_DatoResumenReversion")
    protected EnDatoResumenReversion entDatoResumenReversion;

    /**
     * Obtiene el valor de la propiedad enAutenticacion.
     *
     * @return possible object is {@link ENAutenticacion }
     *
     */
    public ENAutenticacion getEnAutenticacion() {
        return enAutenticacion;
    }

    /**
     * Define el valor de la propiedad enAutenticacion.
     *
     * @param value allowed object is {@link ENAutenticacion }
     *
     */
    public void setEnAutenticacion(ENAutenticacion value) {
        this.enAutenticacion = value;
    }

    /**
     * Obtiene el valor de la propiedad entEmisor.
     *
     * @return possible object is {@link EnEmisor }
     *
     */
    public EnEmisor getEntEmisor() {
        return entEmisor;
    }

    /**
     * Define el valor de la propiedad entEmisor.
     *
     * @param value allowed object is {@link EnEmisor }
     *
     */
    public void setEntEmisor(EnEmisor value) {
        this.entEmisor = value;
    }

    /**
     * Obtiene el valor de la propiedad entDatoResumenReversion.
     *
     * @return possible object is {@link EnDatoResumenReversion }
     *
     */
    public EnDatoResumenReversion getEntDatoResumenReversion() {
        return entDatoResumenReversion;
    }

    /**
     * Define el valor de la propiedad entDatoResumenReversion.
     *
     * @param value allowed object is {@link EnDatoResumenReversion }
     *
     */
    public void setEntDatoResumenReversion(EnDatoResumenReversion value) {
        this.entDatoResumenReversion = value;
    }

}
