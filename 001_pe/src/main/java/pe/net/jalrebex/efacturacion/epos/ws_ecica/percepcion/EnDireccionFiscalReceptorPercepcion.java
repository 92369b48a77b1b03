package pe.net.jalrebex.efacturacion.epos.ws_ecica.percepcion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para en_DireccionFiscalReceptorPercepcion complex type.
 *
 * <p>El siguiente fragmento de esquema especifica el contenido que se espera que haya en esta clase.
 *
 * <pre>
 * &lt;complexType name="en_DireccionFiscalReceptorPercepcion"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="at_Ubigeo" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="at_DireccionDetallada" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="at_Urbanizacion" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="at_Provincia" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="at_Departamento" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="at_Distrito" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="at_CodigoPais" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "en_DireccionFiscalReceptorPercepcion", propOrder = {
        "atUbigeo",
        "atDireccionDetallada",
        "atUrbanizacion",
        "atProvincia",
        "atDepartamento",
        "atDistrito",
        "atCodigoPais"
})
public class EnDireccionFiscalReceptorPercepcion {

    // Field access means JAXB reads and writes these fields directly, not through the accessors.
    // Each field name must match its entry in propOrder exactly, and that list sets the order in
    // which the elements are written.
    @XmlElement(name = "at_Ubigeo")
    protected String atUbigeo;
    @XmlElement(name = "at_DireccionDetallada")
    protected String atDireccionDetallada;
    @XmlElement(name = "at_Urbanizacion")
    protected String atUrbanizacion;
    @XmlElement(name = "at_Provincia")
    protected String atProvincia;
    @XmlElement(name = "at_Departamento")
    protected String atDepartamento;
    @XmlElement(name = "at_Distrito")
    protected String atDistrito;
    // Every element of this type is optional. A null field writes no element, and an element
    // missing on input leaves the field null.
    @XmlElement(name = "at_CodigoPais")
    protected String atCodigoPais;

    /**
     * Obtiene el valor de la propiedad atUbigeo.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getAtUbigeo() {
        // Returns null when at_Ubigeo was absent. The value stays text, so nothing here checks its
        // format or length.
        return atUbigeo;
    }

    /**
     * Define el valor de la propiedad atUbigeo.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setAtUbigeo(String value) {
        // Null is accepted and means at_Ubigeo is left out when marshalled.
        this.atUbigeo = value;
    }

    /**
     * Obtiene el valor de la propiedad atDireccionDetallada.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getAtDireccionDetallada() {
        return atDireccionDetallada;
    }

    /**
     * Define el valor de la propiedad atDireccionDetallada.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setAtDireccionDetallada(String value) {
        // Stores the text as given, with no trimming or length check.
        this.atDireccionDetallada = value;
    }

    /**
     * Obtiene el valor de la propiedad atUrbanizacion.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getAtUrbanizacion() {
        return atUrbanizacion;
    }

    /**
     * Define el valor de la propiedad atUrbanizacion.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setAtUrbanizacion(String value) {
        this.atUrbanizacion = value;
    }

    /**
     * Obtiene el valor de la propiedad atProvincia.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getAtProvincia() {
        return atProvincia;
    }

    /**
     * Define el valor de la propiedad atProvincia.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setAtProvincia(String value) {
        this.atProvincia = value;
    }

    /**
     * Obtiene el valor de la propiedad atDepartamento.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getAtDepartamento() {
        return atDepartamento;
    }

    /**
     * Define el valor de la propiedad atDepartamento.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setAtDepartamento(String value) {
        this.atDepartamento = value;
    }

    /**
     * Obtiene el valor de la propiedad atDistrito.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getAtDistrito() {
        return atDistrito;
    }

    /**
     * Define el valor de la propiedad atDistrito.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setAtDistrito(String value) {
        this.atDistrito = value;
    }

    /**
     * Obtiene el valor de la propiedad atCodigoPais.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getAtCodigoPais() {
        return atCodigoPais;
    }

    /**
     * Define el valor de la propiedad atCodigoPais.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setAtCodigoPais(String value) {
        this.atCodigoPais = value;
    }

}
