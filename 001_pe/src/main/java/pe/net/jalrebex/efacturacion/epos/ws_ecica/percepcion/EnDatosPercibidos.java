package pe.net.jalrebex.efacturacion.epos.ws_ecica.percepcion;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Six elements are written in this order. propOrder must keep naming the Java fields exactly.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "en_DatosPercibidos", propOrder = {
    "atFecha",
    "atNumero",
    "atImporte",
    "atTipoMoneda",
    "entInformacionPercepcion",
    "entTipoCambio"
})
public class EnDatosPercibidos {

    // The date is plain text, and nothing here validates it.
    @XmlElement(name = "at_Fecha")
    protected String atFecha;
    // Primitive, so it reads 0 when at_Numero is absent and is always marshalled, even if never
    // set.
    @XmlElement(name = "at_Numero")
    protected int atNumero;
    // Required only in the schema sense. A reply without at_Importe leaves this null, and the
    // exact decimal scale of whatever arrives is preserved.
    @XmlElement(name = "at_Importe", required = true)
    protected BigDecimal atImporte;
    // The currency is plain text with no checking here.
    @XmlElement(name = "at_TipoMoneda")
    protected String atTipoMoneda;
    // Null omits the whole ent_InformacionPercepcion element.
    @XmlElement(name = "ent_InformacionPercepcion")
    protected EnInformacionPercepcion entInformacionPercepcion;
    // The XML element is ent_TipoCambio, although the type is EnTipoCambioPercepcion. A null value
    // omits it.
    @XmlElement(name = "ent_TipoCambio")
    protected EnTipoCambioPercepcion entTipoCambio;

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

    /**
     * Obtiene el valor de la propiedad atNumero.
     * 
     */
    public int getAtNumero() {
        return atNumero;
    }

    /**
     * Define el valor de la propiedad atNumero.
     * 
     */
    public void setAtNumero(int value) {
        this.atNumero = value;
    }

    /**
     * Obtiene el valor de la propiedad atImporte.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getAtImporte() {
        return atImporte;
    }

    /**
     * Define el valor de la propiedad atImporte.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setAtImporte(BigDecimal value) {
        this.atImporte = value;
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
     * Obtiene el valor de la propiedad entInformacionPercepcion.
     * 
     * @return
     *     possible object is
     *     {@link EnInformacionPercepcion }
     *     
     */
    public EnInformacionPercepcion getEntInformacionPercepcion() {
        return entInformacionPercepcion;
    }

    /**
     * Define el valor de la propiedad entInformacionPercepcion.
     * 
     * @param value
     *     allowed object is
     *     {@link EnInformacionPercepcion }
     *     
     */
    public void setEntInformacionPercepcion(EnInformacionPercepcion value) {
        this.entInformacionPercepcion = value;
    }

    /**
     * Obtiene el valor de la propiedad entTipoCambio.
     * 
     * @return
     *     possible object is
     *     {@link EnTipoCambioPercepcion }
     *     
     */
    public EnTipoCambioPercepcion getEntTipoCambio() {
        return entTipoCambio;
    }

    /**
     * Define el valor de la propiedad entTipoCambio.
     * 
     * @param value
     *     allowed object is
     *     {@link EnTipoCambioPercepcion }
     *     
     */
    public void setEntTipoCambio(EnTipoCambioPercepcion value) {
        this.entTipoCambio = value;
    }

}
