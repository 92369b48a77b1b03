package pe.net.jalrebex.efacturacion.epos.ws_ecica.percepcion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * All seven parts are optional Strings, written in propOrder sequence. Any that are null are
 * simply left out of the address.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "en_DireccionFiscalEmisorPercepcion", propOrder = {
    "atUbigeo",
    "atDireccionDetallada",
    "atUrbanizacion",
    "atProvincia",
    "atDepartamento",
    "atDistrito",
    "atCodigoPais"
})
public class EnDireccionFiscalEmisorPercepcion {

    // Held as text, so leading zeros survive a round trip. Nothing checks its length or content.
    @XmlElement(name = "at_Ubigeo")
    protected String atUbigeo;
    // Null omits the element, while an empty string is written as an empty element.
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
    // Plain text, and nothing here restricts it to a particular code list.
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
