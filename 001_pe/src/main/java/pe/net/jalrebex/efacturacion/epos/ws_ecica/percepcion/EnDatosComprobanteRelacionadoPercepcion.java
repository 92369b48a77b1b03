package pe.net.jalrebex.efacturacion.epos.ws_ecica.percepcion;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Seven elements are written in propOrder sequence. Every entry must name an existing field, or
 * context creation fails.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "en_DatosComprobanteRelacionadoPercepcion", propOrder = {
    "atTipoComprobante",
    "atSerie",
    "atNumero",
    "atFechaEmision",
    "atImporteTotal",
    "atTipoMoneda",
    "entDatosPercibidos"
})
public class EnDatosComprobanteRelacionadoPercepcion {

    // The document type is free text, and nothing here limits its values.
    @XmlElement(name = "at_TipoComprobante")
    protected String atTipoComprobante;
    @XmlElement(name = "at_Serie")
    protected String atSerie;
    // Unlike the int at_Numero fields in the other types, this number is kept as text. "00012"
    // therefore round-trips unchanged, where an int would hold 12. It also means a missing element
    // gives null, not 0.
    @XmlElement(name = "at_Numero")
    protected String atNumero;
    // The date is plain text with no format checking.
    @XmlElement(name = "at_FechaEmision")
    protected String atFechaEmision;
    // required=true marks the element as mandatory in a generated schema. By default JAXB does not
    // reject a reply that lacks it, so the field can still be null after unmarshalling.
    @XmlElement(name = "at_ImporteTotal", required = true)
    protected BigDecimal atImporteTotal;
    // The currency code is plain text, and nothing here checks it.
    @XmlElement(name = "at_TipoMoneda")
    protected String atTipoMoneda;
    // A null value omits the whole ent_DatosPercibidos subtree.
    @XmlElement(name = "ent_DatosPercibidos")
    protected EnDatosPercibidos entDatosPercibidos;

    /**
     * Obtiene el valor de la propiedad atTipoComprobante.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAtTipoComprobante() {
        return atTipoComprobante;
    }

    /**
     * Define el valor de la propiedad atTipoComprobante.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAtTipoComprobante(String value) {
        this.atTipoComprobante = value;
    }

    /**
     * Obtiene el valor de la propiedad atSerie.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAtSerie() {
        return atSerie;
    }

    /**
     * Define el valor de la propiedad atSerie.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAtSerie(String value) {
        this.atSerie = value;
    }

    /**
     * Obtiene el valor de la propiedad atNumero.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAtNumero() {
        return atNumero;
    }

    /**
     * Define el valor de la propiedad atNumero.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAtNumero(String value) {
        this.atNumero = value;
    }

    /**
     * Obtiene el valor de la propiedad atFechaEmision.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAtFechaEmision() {
        return atFechaEmision;
    }

    /**
     * Define el valor de la propiedad atFechaEmision.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAtFechaEmision(String value) {
        this.atFechaEmision = value;
    }

    /**
     * Obtiene el valor de la propiedad atImporteTotal.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getAtImporteTotal() {
        return atImporteTotal;
    }

    /**
     * Define el valor de la propiedad atImporteTotal.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setAtImporteTotal(BigDecimal value) {
        this.atImporteTotal = value;
    }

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
     * Obtiene el valor de la propiedad entDatosPercibidos.
     * 
     * @return
     *     possible object is
     *     {@link EnDatosPercibidos }
     *     
     */
    public EnDatosPercibidos getEntDatosPercibidos() {
        return entDatosPercibidos;
    }

    /**
     * Define el valor de la propiedad entDatosPercibidos.
     * 
     * @param value
     *     allowed object is
     *     {@link EnDatosPercibidos }
     *     
     */
    public void setEntDatosPercibidos(EnDatosPercibidos value) {
        this.entDatosPercibidos = value;
    }

}
