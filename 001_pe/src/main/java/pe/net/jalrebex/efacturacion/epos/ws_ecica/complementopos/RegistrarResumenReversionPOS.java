package pe.net.jalrebex.efacturacion.epos.ws_ecica.complementopos;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para anonymous complex type.
 * 
 * <p>El siguiente fragmento de esquema especifica el contenido que se espera que haya en esta clase.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ent_ResumenReversion" type="ene_ResumenReversion" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "entResumenReversion"
})
@XmlRootElement(name = "RegistrarResumenReversionPOS")
public class RegistrarResumenReversionPOS {

    // With FIELD access JAXB reads and writes this field directly. Checks added to the getter or
    // setter do not run during marshalling or unmarshalling.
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
        // Returns null when ent_ResumenReversion was absent.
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
        // Setting null omits ent_ResumenReversion from the request, because the element is
        // optional and not nillable.
        this.entResumenReversion = value;
    }

}
