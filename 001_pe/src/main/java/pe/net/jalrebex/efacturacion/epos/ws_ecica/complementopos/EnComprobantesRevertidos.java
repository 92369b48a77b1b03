package pe.net.jalrebex.efacturacion.epos.ws_ecica.complementopos;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the child order as type, series, number, then reason.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "en_ComprobantesRevertidos", propOrder = { "atTipoComprobante", "atSerie", "atNumero", "atMotivoReversion" })
public class EnComprobantesRevertidos {

    // Type, series and reason are free strings. Nothing here validates them, and null ones are
    // left out of the XML.
    @XmlElement(name = "at_TipoComprobante")
    protected String atTipoComprobante;
    @XmlElement(name = "at_Serie")
    protected String atSerie;
    // The only primitive field here. It is always sent, as 0 when unset, so an entry without a
    // number still carries at_Numero.
    @XmlElement(name = "at_Numero")
    protected int atNumero;
    @XmlElement(name = "at_MotivoReversion")
    protected String atMotivoReversion;

    /**
     * Obtiene el valor de la propiedad atTipoComprobante.
     * 
     * @return possible object is
     *         {@link String }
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
     * @return possible object is
     *         {@link String }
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
     * @return possible object is
     *         {@link String }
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
