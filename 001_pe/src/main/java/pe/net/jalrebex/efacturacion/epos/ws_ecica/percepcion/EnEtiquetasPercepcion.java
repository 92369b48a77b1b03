package pe.net.jalrebex.efacturacion.epos.ws_ecica.percepcion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para en_EtiquetasPercepcion complex type.
 *
 * <p>El siguiente fragmento de esquema especifica el contenido que se espera que haya en esta clase.
 *
 * <pre>
 * &lt;complexType name="en_EtiquetasPercepcion"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="at_Etiqueta" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="at_Valor" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "en_EtiquetasPercepcion", propOrder = {
        "atEtiqueta",
        "atValor"
})
public class EnEtiquetasPercepcion {

    // Holds one label and value pair. Both elements are optional and independent, so either may be
    // null and nothing ties a label to having a value.
    @XmlElement(name = "at_Etiqueta")
    protected String atEtiqueta;
    @XmlElement(name = "at_Valor")
    protected String atValor;

    /**
     * Obtiene el valor de la propiedad atEtiqueta.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getAtEtiqueta() {
        return atEtiqueta;
    }

    /**
     * Define el valor de la propiedad atEtiqueta.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setAtEtiqueta(String value) {
        this.atEtiqueta = value;
    }

    /**
     * Obtiene el valor de la propiedad atValor.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getAtValor() {
        // Returns null when at_Valor was absent, even if at_Etiqueta is set.
        return atValor;
    }

    /**
     * Define el valor de la propiedad atValor.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setAtValor(String value) {
        this.atValor = value;
    }

}
