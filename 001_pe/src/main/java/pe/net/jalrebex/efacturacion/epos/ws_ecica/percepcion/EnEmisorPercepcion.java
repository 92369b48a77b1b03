package pe.net.jalrebex.efacturacion.epos.ws_ecica.percepcion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para en_EmisorPercepcion complex type.
 *
 * <p>El siguiente fragmento de esquema especifica el contenido que se espera que haya en esta clase.
 *
 * <pre>
 * &lt;complexType name="en_EmisorPercepcion"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="at_NumeroDocumentoIdentidad" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="at_RazonSocial" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="at_NombreComercial" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="at_Telefono" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="at_CorreoContacto" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="at_SitioWeb" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="ent_DireccionFiscal" type="en_DireccionFiscalEmisorPercepcion" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "en_EmisorPercepcion", propOrder = {
        "atNumeroDocumentoIdentidad",
        "atRazonSocial",
        "atNombreComercial",
        "atTelefono",
        "atCorreoContacto",
        "atSitioWeb",
        "entDireccionFiscal"
})
public class EnEmisorPercepcion {

    // Fields are bound directly through field access. Each name must match propOrder, which fixes
    // the element order the sequence requires.
    @XmlElement(name = "at_NumeroDocumentoIdentidad")
    protected String atNumeroDocumentoIdentidad;
    @XmlElement(name = "at_RazonSocial")
    protected String atRazonSocial;
    @XmlElement(name = "at_NombreComercial")
    protected String atNombreComercial;
    @XmlElement(name = "at_Telefono")
    protected String atTelefono;
    // The contact mail is kept as free text, and nothing in this class checks its form.
    @XmlElement(name = "at_CorreoContacto")
    protected String atCorreoContacto;
    @XmlElement(name = "at_SitioWeb")
    protected String atSitioWeb;
    // Holds the issuer address type, a different class from the receiver address type. A null
    // value leaves out the whole ent_DireccionFiscal element.
    @XmlElement(name = "ent_DireccionFiscal")
    protected EnDireccionFiscalEmisorPercepcion entDireccionFiscal;

    /**
     * Obtiene el valor de la propiedad atNumeroDocumentoIdentidad.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getAtNumeroDocumentoIdentidad() {
        return atNumeroDocumentoIdentidad;
    }

    /**
     * Define el valor de la propiedad atNumeroDocumentoIdentidad.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setAtNumeroDocumentoIdentidad(String value) {
        this.atNumeroDocumentoIdentidad = value;
    }

    /**
     * Obtiene el valor de la propiedad atRazonSocial.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getAtRazonSocial() {
        return atRazonSocial;
    }

    /**
     * Define el valor de la propiedad atRazonSocial.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setAtRazonSocial(String value) {
        this.atRazonSocial = value;
    }

    /**
     * Obtiene el valor de la propiedad atNombreComercial.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getAtNombreComercial() {
        return atNombreComercial;
    }

    /**
     * Define el valor de la propiedad atNombreComercial.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setAtNombreComercial(String value) {
        this.atNombreComercial = value;
    }

    /**
     * Obtiene el valor de la propiedad atTelefono.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getAtTelefono() {
        return atTelefono;
    }

    /**
     * Define el valor de la propiedad atTelefono.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setAtTelefono(String value) {
        this.atTelefono = value;
    }

    /**
     * Obtiene el valor de la propiedad atCorreoContacto.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getAtCorreoContacto() {
        return atCorreoContacto;
    }

    /**
     * Define el valor de la propiedad atCorreoContacto.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setAtCorreoContacto(String value) {
        this.atCorreoContacto = value;
    }

    /**
     * Obtiene el valor de la propiedad atSitioWeb.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getAtSitioWeb() {
        return atSitioWeb;
    }

    /**
     * Define el valor de la propiedad atSitioWeb.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setAtSitioWeb(String value) {
        this.atSitioWeb = value;
    }

    /**
     * Obtiene el valor de la propiedad entDireccionFiscal.
     *
     * @return
     *     possible object is
     *     {@link EnDireccionFiscalEmisorPercepcion }
     *
     */
    public EnDireccionFiscalEmisorPercepcion getEntDireccionFiscal() {
        // Returns the stored object itself, so changes made through it change this issuer.
        return entDireccionFiscal;
    }

    /**
     * Define el valor de la propiedad entDireccionFiscal.
     *
     * @param value
     *     allowed object is
     *     {@link EnDireccionFiscalEmisorPercepcion }
     *
     */
    public void setEntDireccionFiscal(EnDireccionFiscalEmisorPercepcion value) {
        // Keeps the given reference without copying it. Later changes to that object show up here.
        this.entDireccionFiscal = value;
    }

}
