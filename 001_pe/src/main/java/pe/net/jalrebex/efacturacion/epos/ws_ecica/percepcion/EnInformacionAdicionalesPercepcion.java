package pe.net.jalrebex.efacturacion.epos.ws_ecica.percepcion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para en_InformacionAdicionalesPercepcion complex type.
 *
 * <p>El siguiente fragmento de esquema especifica el contenido que se espera que haya en esta clase.
 *
 * <pre>
 * &lt;complexType name="en_InformacionAdicionalesPercepcion"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="at_ImporteTotalPercepcionLetras" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="l_Etiquetas" type="ArrayOfEnEtiquetasPercepcion" minOccurs="0"/&gt;
 *         &lt;element name="at_LogoRepresentacionImpresa" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "en_InformacionAdicionalesPercepcion", propOrder = {
        "atImporteTotalPercepcionLetras",
        "lEtiquetas",
        "atLogoRepresentacionImpresa"
})
public class EnInformacionAdicionalesPercepcion {

    // The amount in words is carried as text only. Nothing here checks it against any numeric
    // amount.
    @XmlElement(name = "at_ImporteTotalPercepcionLetras")
    protected String atImporteTotalPercepcionLetras;
    // The Java field lEtiquetas binds to the XML name l_Etiquetas through this annotation.
    // propOrder must use the Java name, not the XML one.
    @XmlElement(name = "l_Etiquetas")
    protected ArrayOfEnEtiquetasPercepcion lEtiquetas;
    // The logo is a string, unlike the base64Binary files in the query results, so any encoding of
    // its content is up to the caller.
    @XmlElement(name = "at_LogoRepresentacionImpresa")
    protected String atLogoRepresentacionImpresa;

    /**
     * Obtiene el valor de la propiedad atImporteTotalPercepcionLetras.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getAtImporteTotalPercepcionLetras() {
        return atImporteTotalPercepcionLetras;
    }

    /**
     * Define el valor de la propiedad atImporteTotalPercepcionLetras.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setAtImporteTotalPercepcionLetras(String value) {
        this.atImporteTotalPercepcionLetras = value;
    }

    /**
     * Obtiene el valor de la propiedad lEtiquetas.
     *
     * @return
     *     possible object is
     *     {@link ArrayOfEnEtiquetasPercepcion }
     *
     */
    public ArrayOfEnEtiquetasPercepcion getLEtiquetas() {
        // Returns the wrapper object, not a list. Null means l_Etiquetas was absent.
        return lEtiquetas;
    }

    /**
     * Define el valor de la propiedad lEtiquetas.
     *
     * @param value
     *     allowed object is
     *     {@link ArrayOfEnEtiquetasPercepcion }
     *
     */
    public void setLEtiquetas(ArrayOfEnEtiquetasPercepcion value) {
        this.lEtiquetas = value;
    }

    /**
     * Obtiene el valor de la propiedad atLogoRepresentacionImpresa.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getAtLogoRepresentacionImpresa() {
        return atLogoRepresentacionImpresa;
    }

    /**
     * Define el valor de la propiedad atLogoRepresentacionImpresa.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setAtLogoRepresentacionImpresa(String value) {
        this.atLogoRepresentacionImpresa = value;
    }

}
