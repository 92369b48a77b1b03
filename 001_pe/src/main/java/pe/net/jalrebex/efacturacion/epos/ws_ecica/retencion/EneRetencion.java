package pe.net.jalrebex.efacturacion.epos.ws_ecica.retencion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Clase Java para
 * ene_Retencion complex type.
 * 
 * <p>
 * El siguiente fragmento de esquema especifica el contenido que se espera que haya en esta clase.
 * 
 * <pre>
 * &lt;complexType name="ene_Retencion">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ent_Emisor" minOccurs="0"/>
 *         &lt;element name="ent_Receptor" minOccurs="0"/>
 *         &lt;element name="ent_DatosRetencion" minOccurs="0"/>
 *         &lt;element name="ent_InformacionAdicionales" minOccurs="0"/>
 *         &lt;element name="at_ControlOtorgamiento" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ene_Retencion", propOrder = {
    "entEmisor",
    "entReceptor",
    "entDatosRetencion",
    "entInformacionAdicionales",
    "atControlOtorgamiento"
})
public class EneRetencion {

    // The propOrder fixes the XML sequence as emisor, receptor, datos, informacion, and then the
    // control flag. Reordering it changes the output order that the schema sequence expects. JAXB
    // sets the fields directly and skips these setters.
    @XmlElement(name = "ent_Emisor")
    protected EnEmisorRetencion entEmisor;
    // Optional, and null when the element is absent.
    @XmlElement(name = "ent_Receptor")
    protected EnReceptorRetencion entReceptor;
    // Optional, and null when the element is absent.
    @XmlElement(name = "ent_DatosRetencion")
    protected EnDatosRetencion entDatosRetencion;
    // Optional, and null when the element is absent.
    @XmlElement(name = "ent_InformacionAdicionales")
    protected EnInformacionAdicionalesRetencion entInformacionAdicionales;
    // This is a primitive boolean, so it defaults to false, is always written, and reads as false
    // when the element is absent. An unset flag and an explicit false cannot be told apart.
    @XmlElement(name = "at_ControlOtorgamiento")
    protected boolean atControlOtorgamiento;

    /**
     * Obtiene el valor de la propiedad entEmisor.
     * 
     * @return
     *     possible object is
     *     {@link EnEmisorRetencion }
     *     
     */
    public EnEmisorRetencion getEntEmisor() {
        // Returns the stored object itself, so changes made through it modify this request.
        return entEmisor;
    }

    /**
     * Define el valor de la propiedad entEmisor.
     * 
     * @param value
     *     allowed object is
     *     {@link EnEmisorRetencion }
     *     
     */
    public void setEntEmisor(EnEmisorRetencion value) {
        // Null is accepted and omits ent_Emisor from the XML.
        this.entEmisor = value;
    }

    /**
     * Obtiene el valor de la propiedad entReceptor.
     * 
     * @return
     *     possible object is
     *     {@link EnReceptorRetencion }
     *     
     */
    public EnReceptorRetencion getEntReceptor() {
        return entReceptor;
    }

    /**
     * Define el valor de la propiedad entReceptor.
     * 
     * @param value
     *     allowed object is
     *     {@link EnReceptorRetencion }
     *     
     */
    public void setEntReceptor(EnReceptorRetencion value) {
        this.entReceptor = value;
    }

    /**
     * Obtiene el valor de la propiedad entDatosRetencion.
     * 
     * @return
     *     possible object is
     *     {@link EnDatosRetencion }
     *     
     */
    public EnDatosRetencion getEntDatosRetencion() {
        return entDatosRetencion;
    }

    /**
     * Define el valor de la propiedad entDatosRetencion.
     * 
     * @param value
     *     allowed object is
     *     {@link EnDatosRetencion }
     *     
     */
    public void setEntDatosRetencion(EnDatosRetencion value) {
        this.entDatosRetencion = value;
    }

    /**
     * Obtiene el valor de la propiedad entInformacionAdicionales.
     * 
     * @return
     *     possible object is
     *     {@link EnInformacionAdicionalesRetencion }
     *     
     */
    public EnInformacionAdicionalesRetencion getEntInformacionAdicionales() {
        return entInformacionAdicionales;
    }

    /**
     * Define el valor de la propiedad entInformacionAdicionales.
     * 
     * @param value
     *     allowed object is
     *     {@link EnInformacionAdicionalesRetencion }
     *     
     */
    public void setEntInformacionAdicionales(EnInformacionAdicionalesRetencion value) {
        this.entInformacionAdicionales = value;
    }

    /**
     * Obtiene el valor de la propiedad atControlOtorgamiento.
     * 
     */
    public boolean isAtControlOtorgamiento() {
        // The getter uses the is prefix because the field is a primitive boolean. It never returns
        // null.
        return atControlOtorgamiento;
    }

    /**
     * Define el valor de la propiedad atControlOtorgamiento.
     * 
     */
    public void setAtControlOtorgamiento(boolean value) {
        // Stores the value directly, with no other effect.
        this.atControlOtorgamiento = value;
    }

}
