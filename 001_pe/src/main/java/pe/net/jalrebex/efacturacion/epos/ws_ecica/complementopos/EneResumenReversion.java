package pe.net.jalrebex.efacturacion.epos.ws_ecica.complementopos;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binds the two fields directly, emitter first and data second, as fixed by propOrder. There
 * is no root-element annotation, so this type needs a JAXBElement to be marshalled on its own.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ene_ResumenReversion", propOrder = {
    "entEmisor",
    "entDatoResumenReversion"
})
public class EneResumenReversion {

    // A null emitter is omitted from the XML instead of being written as an empty element.
    @XmlElement(name = "ent_Emisor")
    protected EnEmisor entEmisor;
    // A null value leaves this element out of the output.
    @XmlElement(name = "ent_DatoResumenReversion")
    protected EnDatoResumenReversion entDatoResumenReversion;

    /**
     * Gets the value of the entEmisor property.
     * 
     * @return
     *     possible object is
     *     {@link EnEmisor }
     *     
     */
    public EnEmisor getEntEmisor() {
        return entEmisor;
    }

    /**
     * Sets the value of the entEmisor property.
     * 
     * @param value
     *     allowed object is
     *     {@link EnEmisor }
     *     
     */
    public void setEntEmisor(EnEmisor value) {
        this.entEmisor = value;
    }

    /**
     * Gets the value of the entDatoResumenReversion property.
     * 
     * @return
     *     possible object is
     *     {@link EnDatoResumenReversion }
     *     
     */
    public EnDatoResumenReversion getEntDatoResumenReversion() {
        return entDatoResumenReversion;
    }

    /**
     * Sets the value of the entDatoResumenReversion property.
     * 
     * @param value
     *     allowed object is
     *     {@link EnDatoResumenReversion }
     *     
     */
    public void setEntDatoResumenReversion(EnDatoResumenReversion value) {
        this.entDatoResumenReversion = value;
    }

}
