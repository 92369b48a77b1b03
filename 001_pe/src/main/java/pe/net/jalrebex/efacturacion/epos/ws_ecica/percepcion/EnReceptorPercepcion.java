package pe.net.jalrebex.efacturacion.epos.ws_ecica.percepcion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para en_ReceptorPercepcion complex type.
 *
 * <p>El siguiente fragmento de esquema especifica el contenido que se espera que haya en esta clase.
 *
 * <pre>
 * &lt;complexType name="en_ReceptorPercepcion"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="at_TipoDocumentoIdentidad" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="at_NumeroDocumentoIdentidad" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="at_RazonSocial" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="at_NombreComercial" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="ent_DireccionFiscal" type="en_DireccionFiscalReceptorPercepcion" minOccurs="0"/&gt;
 *         &lt;element name="ent_CorreoPercepcion" type="en_CorreoPercepcion" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "en_ReceptorPercepcion", propOrder = {
        "atTipoDocumentoIdentidad",
        "atNumeroDocumentoIdentidad",
        "atRazonSocial",
        "atNombreComercial",
        "entDireccionFiscal",
        "entCorreoPercepcion"
})
public class EnReceptorPercepcion {

    // Fields are bound directly and must match propOrder. Document type and number are separate
    // optional strings, and nothing here checks that they agree.
    @XmlElement(name = "at_TipoDocumentoIdentidad")
    protected String atTipoDocumentoIdentidad;
    @XmlElement(name = "at_NumeroDocumentoIdentidad")
    protected String atNumeroDocumentoIdentidad;
    @XmlElement(name = "at_RazonSocial")
    protected String atRazonSocial;
    @XmlElement(name = "at_NombreComercial")
    protected String atNombreComercial;
    // Uses the receiver address class, not the issuer's, even though both bind the same element
    // name ent_DireccionFiscal.
    @XmlElement(name = "ent_DireccionFiscal")
    protected EnDireccionFiscalReceptorPercepcion entDireccionFiscal;
    // A null value leaves out ent_CorreoPercepcion entirely.
    @XmlElement(name = "ent_CorreoPercepcion")
    protected EnCorreoPercepcion entCorreoPercepcion;

    /**
     * Obtiene el valor de la propiedad atTipoDocumentoIdentidad.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getAtTipoDocumentoIdentidad() {
        return atTipoDocumentoIdentidad;
    }

    /**
     * Define el valor de la propiedad atTipoDocumentoIdentidad.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setAtTipoDocumentoIdentidad(String value) {
        this.atTipoDocumentoIdentidad = value;
    }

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
     * Obtiene el valor de la propiedad entDireccionFiscal.
     *
     * @return
     *     possible object is
     *     {@link EnDireccionFiscalReceptorPercepcion }
     *
     */
    public EnDireccionFiscalReceptorPercepcion getEntDireccionFiscal() {
        // Returns the live nested address, so edits to it change this receiver.
        return entDireccionFiscal;
    }

    /**
     * Define el valor de la propiedad entDireccionFiscal.
     *
     * @param value
     *     allowed object is
     *     {@link EnDireccionFiscalReceptorPercepcion }
     *
     */
    public void setEntDireccionFiscal(EnDireccionFiscalReceptorPercepcion value) {
        this.entDireccionFiscal = value;
    }

    /**
     * Obtiene el valor de la propiedad entCorreoPercepcion.
     *
     * @return
     *     possible object is
     *     {@link EnCorreoPercepcion }
     *
     */
    public EnCorreoPercepcion getEntCorreoPercepcion() {
        return entCorreoPercepcion;
    }

    /**
     * Define el valor de la propiedad entCorreoPercepcion.
     *
     * @param value
     *     allowed object is
     *     {@link EnCorreoPercepcion }
     *
     */
    public void setEntCorreoPercepcion(EnCorreoPercepcion value) {
        this.entCorreoPercepcion = value;
    }

}
