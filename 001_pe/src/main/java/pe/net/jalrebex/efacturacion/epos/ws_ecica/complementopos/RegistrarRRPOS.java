package pe.net.jalrebex.efacturacion.epos.ws_ecica.complementopos;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para anonymous complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "entResumenReversion"
})
@XmlRootElement(name = "RegistrarRR_POS")
public class RegistrarRRPOS {

    // The root element is RegistrarRR_POS, with an underscore the class name lacks. The XML uses
    // that element name, not the class name. The ent_ResumenReversion child is null until
    // assigned.
    @XmlElement(name = "ent_ResumenReversion")
    protected EneResumenReversion entResumenReversion;

    /**
     * Obtiene el valor de la propiedad entResumenReversion.
     * 
     * @return
     *     possible object is
     *     {@link EneResumenReversion }
     *     
     */
    public EneResumenReversion getEntResumenReversion() {
        return entResumenReversion;
    }

    /**
     * Define el valor de la propiedad entResumenReversion.
     * 
     * @param value
     *     allowed object is
     *     {@link EneResumenReversion }
     *     
     */
    public void setEntResumenReversion(EneResumenReversion value) {
        this.entResumenReversion = value;
    }

}
