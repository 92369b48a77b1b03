package pe.net.jalrebex.efacturacion.epos.ws_ecica.percepcion;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para en_InformacionPercepcion complex type.
 *
 * <p>El siguiente fragmento de esquema especifica el contenido que se espera que haya en esta clase.
 *
 * <pre>
 * &lt;complexType name="en_InformacionPercepcion"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="at_ImportePercibido" type="{http://www.w3.org/2001/XMLSchema}decimal"/&gt;
 *         &lt;element name="at_FechaPercepcion" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="at_MontoTotal" type="{http://www.w3.org/2001/XMLSchema}decimal"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "en_InformacionPercepcion", propOrder = {
        "atImportePercibido",
        "atFechaPercepcion",
        "atMontoTotal"
})
public class EnInformacionPercepcion {

    // The required flag mirrors the schema, where this decimal has no minOccurs and must appear
    // once. The marshaller does not enforce this unless a schema is set on it, so keep the value
    // non-null before sending.
    @XmlElement(name = "at_ImportePercibido", required = true)
    protected BigDecimal atImportePercibido;
    // This is the only optional element of the type. A null date omits it.
    @XmlElement(name = "at_FechaPercepcion")
    protected String atFechaPercepcion;
    // Same rule as at_ImportePercibido. BigDecimal keeps the scale of the decimal text, so 12.50
    // and 12.5 are unequal under equals() but equal under compareTo().
    @XmlElement(name = "at_MontoTotal", required = true)
    protected BigDecimal atMontoTotal;

    /**
     * Obtiene el valor de la propiedad atImportePercibido.
     *
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *
     */
    public BigDecimal getAtImportePercibido() {
        return atImportePercibido;
    }

    /**
     * Define el valor de la propiedad atImportePercibido.
     *
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *
     */
    public void setAtImportePercibido(BigDecimal value) {
        this.atImportePercibido = value;
    }

    /**
     * Obtiene el valor de la propiedad atFechaPercepcion.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getAtFechaPercepcion() {
        return atFechaPercepcion;
    }

    /**
     * Define el valor de la propiedad atFechaPercepcion.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setAtFechaPercepcion(String value) {
        this.atFechaPercepcion = value;
    }

    /**
     * Obtiene el valor de la propiedad atMontoTotal.
     *
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *
     */
    public BigDecimal getAtMontoTotal() {
        return atMontoTotal;
    }

    /**
     * Define el valor de la propiedad atMontoTotal.
     *
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *
     */
    public void setAtMontoTotal(BigDecimal value) {
        this.atMontoTotal = value;
    }

}
