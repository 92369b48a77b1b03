package pe.net.jalrebex.efacturacion.epos.ws_ecica.retencion;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Clase Java para
 * en_TipoCambioRetencion complex type.
 * 
 * <p>
 * El siguiente fragmento de esquema especifica el contenido que se espera que haya en esta clase.
 * 
 * <pre>
 * &lt;complexType name="en_TipoCambioRetencion">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="at_TipoMoneda" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="at_MontoCambio" type="{http://www.w3.org/2001/XMLSchema}decimal"/>
 *         &lt;element name="at_Fecha" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "en_TipoCambioRetencion", propOrder = {
    "atTipoMoneda",
    "atMontoCambio",
    "atFecha"
})
public class EnTipoCambioRetencion {

    // JAXB reads and writes these fields directly because of field access, so code added to the
    // setters is skipped when XML is read. The propOrder entries must match these Java field
    // names, not the at_ element names.
    @XmlElement(name = "at_TipoMoneda")
    protected String atTipoMoneda;
    // This is marked required, but nothing in the class stops it from being null. BigDecimal holds
    // the decimal exactly, without the binary rounding a double would add.
    @XmlElement(name = "at_MontoCambio", required = true)
    protected BigDecimal atMontoCambio;
    // The date is kept as plain text, and no format is checked when it is set or read.
    @XmlElement(name = "at_Fecha")
    protected String atFecha;

    /**
     * Obtiene el valor de la propiedad atTipoMoneda.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAtTipoMoneda() {
        return atTipoMoneda;
    }

    /**
     * Define el valor de la propiedad atTipoMoneda.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAtTipoMoneda(String value) {
        this.atTipoMoneda = value;
    }

    /**
     * Obtiene el valor de la propiedad atMontoCambio.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getAtMontoCambio() {
        return atMontoCambio;
    }

    /**
     * Define el valor de la propiedad atMontoCambio.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setAtMontoCambio(BigDecimal value) {
        // Stores the reference as given, including null.
        this.atMontoCambio = value;
    }

    /**
     * Obtiene el valor de la propiedad atFecha.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAtFecha() {
        return atFecha;
    }

    /**
     * Define el valor de la propiedad atFecha.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAtFecha(String value) {
        this.atFecha = value;
    }

}
