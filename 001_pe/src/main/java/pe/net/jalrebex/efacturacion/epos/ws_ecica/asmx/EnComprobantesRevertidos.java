package pe.net.jalrebex.efacturacion.epos.ws_ecica.asmx;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * One entry of l_ComprobantesRevertidos. Its four elements are written in propOrder order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "en_ComprobantesRevertidos", propOrder = {
    "atTipoComprobante",
    "atSerie",
    "atNumero",
    "atMotivoReversion"
})
public class EnComprobantesRevertidos {

    // The type code is kept as a string, so leading zeros or non-numeric codes pass through
    // unchanged.
    @XmlElement(name = "at_TipoComprobante")
    protected String atTipoComprobante;
    @XmlElement(name = "at_Serie")
    protected String atSerie;
    // Unlike the string fields, this int is never omitted; if unset it marshals as 0.
    @XmlElement(name = "at_Numero")
    protected int atNumero;
    // Free text with no length or content check here. Null omits the element.
    @XmlElement(name = "at_MotivoReversion")
    protected String atMotivoReversion;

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
     * Obtiene el valor de la propiedad atMotivoReversion.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAtMotivoReversion() {
        return atMotivoReversion;
    }

    /**
     * Define el valor de la propiedad atMotivoReversion.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAtMotivoReversion(String value) {
        this.atMotivoReversion = value;
    }

}
