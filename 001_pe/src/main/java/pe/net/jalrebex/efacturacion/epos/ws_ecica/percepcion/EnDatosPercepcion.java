package pe.net.jalrebex.efacturacion.epos.ws_ecica.percepcion;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Seven elements are written in the order listed. The three BigDecimal amounts are marked
 * required, while the rest may be null and are then left out of the XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "en_DatosPercepcion", propOrder = {
    "atRegimenPercepcion",
    "atTasaPercepcion",
    "atObservaciones",
    "atImporteTotalPercibido",
    "atImporteTotalCobrado",
    "entCabeceraPercepcion",
    "lDatosComprobanteRelacionado"
})
public class EnDatosPercepcion {

    // Plain text, with no values enforced here.
    @XmlElement(name = "at_RegimenPercepcion")
    protected String atRegimenPercepcion;
    // A BigDecimal keeps the scale it was given. For example, 2.00 and 2 are unequal under
    // equals() but equal under compareTo(), so rates should be compared with compareTo().
    @XmlElement(name = "at_TasaPercepcion", required = true)
    protected BigDecimal atTasaPercepcion;
    @XmlElement(name = "at_Observaciones")
    protected String atObservaciones;
    // Marked required for schema generation only. Unmarshalling a reply without it leaves null
    // here rather than failing.
    @XmlElement(name = "at_ImporteTotalPercibido", required = true)
    protected BigDecimal atImporteTotalPercibido;
    // Same rule as the percibido amount: required in the schema, but the field may still be null
    // after parsing.
    @XmlElement(name = "at_ImporteTotalCobrado", required = true)
    protected BigDecimal atImporteTotalCobrado;
    // The header is nested as its own element, and if null it is omitted entirely.
    @XmlElement(name = "ent_CabeceraPercepcion")
    protected EnCabeceraPercepcion entCabeceraPercepcion;
    // The related documents live in an ArrayOfEnDatosComprobanteRelacionadoPercepcion wrapper, not
    // a List. Null drops the element, while an empty wrapper is still written.
    @XmlElement(name = "l_DatosComprobanteRelacionado")
    protected ArrayOfEnDatosComprobanteRelacionadoPercepcion lDatosComprobanteRelacionado;

    /**
     * Obtiene el valor de la propiedad atRegimenPercepcion.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAtRegimenPercepcion() {
        return atRegimenPercepcion;
    }

    /**
     * Define el valor de la propiedad atRegimenPercepcion.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAtRegimenPercepcion(String value) {
        this.atRegimenPercepcion = value;
    }

    /**
     * Obtiene el valor de la propiedad atTasaPercepcion.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getAtTasaPercepcion() {
        return atTasaPercepcion;
    }

    /**
     * Define el valor de la propiedad atTasaPercepcion.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setAtTasaPercepcion(BigDecimal value) {
        this.atTasaPercepcion = value;
    }

    /**
     * Obtiene el valor de la propiedad atObservaciones.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAtObservaciones() {
        return atObservaciones;
    }

    /**
     * Define el valor de la propiedad atObservaciones.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAtObservaciones(String value) {
        this.atObservaciones = value;
    }

    /**
     * Obtiene el valor de la propiedad atImporteTotalPercibido.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getAtImporteTotalPercibido() {
        return atImporteTotalPercibido;
    }

    /**
     * Define el valor de la propiedad atImporteTotalPercibido.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setAtImporteTotalPercibido(BigDecimal value) {
        this.atImporteTotalPercibido = value;
    }

    /**
     * Obtiene el valor de la propiedad atImporteTotalCobrado.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getAtImporteTotalCobrado() {
        return atImporteTotalCobrado;
    }

    /**
     * Define el valor de la propiedad atImporteTotalCobrado.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setAtImporteTotalCobrado(BigDecimal value) {
        this.atImporteTotalCobrado = value;
    }

    /**
     * Obtiene el valor de la propiedad entCabeceraPercepcion.
     * 
     * @return
     *     possible object is
     *     {@link EnCabeceraPercepcion }
     *     
     */
    public EnCabeceraPercepcion getEntCabeceraPercepcion() {
        return entCabeceraPercepcion;
    }

    /**
     * Define el valor de la propiedad entCabeceraPercepcion.
     * 
     * @param value
     *     allowed object is
     *     {@link EnCabeceraPercepcion }
     *     
     */
    public void setEntCabeceraPercepcion(EnCabeceraPercepcion value) {
        this.entCabeceraPercepcion = value;
    }

    /**
     * Obtiene el valor de la propiedad lDatosComprobanteRelacionado.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfEnDatosComprobanteRelacionadoPercepcion }
     *     
     */
    public ArrayOfEnDatosComprobanteRelacionadoPercepcion getLDatosComprobanteRelacionado() {
        return lDatosComprobanteRelacionado;
    }

    /**
     * Define el valor de la propiedad lDatosComprobanteRelacionado.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfEnDatosComprobanteRelacionadoPercepcion }
     *     
     */
    public void setLDatosComprobanteRelacionado(ArrayOfEnDatosComprobanteRelacionadoPercepcion value) {
        this.lDatosComprobanteRelacionado = value;
    }

}
