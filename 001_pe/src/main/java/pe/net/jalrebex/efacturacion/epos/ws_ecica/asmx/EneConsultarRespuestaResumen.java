package pe.net.jalrebex.efacturacion.epos.ws_ecica.asmx;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder puts enAutenticacion first although the field is declared last. The XML sequence
 * follows propOrder, not declaration order, so ent_Autenticacion is written before
 * at_NumeroDocumentoIdentidad.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ene_ConsultarRespuestaResumen", propOrder = {
    "enAutenticacion",
    "atNumeroDocumentoIdentidad",
    "atCantidadConsultar",
    "atTipoResumen",
    "atPuntoVenta",
    "atMac",
    "atTipoIntegracion",
    "atSistemaEmision",
    "atSucursal"
})
public class EneConsultarRespuestaResumen {

    // Apart from at_TipoResumen and the added ent_Autenticacion, these elements match the other
    // query request types.
    @XmlElement(name = "at_NumeroDocumentoIdentidad")
    protected String atNumeroDocumentoIdentidad;
    // Primitive int, so it is always sent and defaults to 0 when not set.
    @XmlElement(name = "at_CantidadConsultar")
    protected int atCantidadConsultar;
    // This element takes the place of at_TipoComprobante used by the other query types.
    @XmlElement(name = "at_TipoResumen")
    protected String atTipoResumen;
    @XmlElement(name = "at_PuntoVenta")
    protected String atPuntoVenta;
    @XmlElement(name = "at_Mac")
    protected String atMac;
    @XmlElement(name = "at_TipoIntegracion")
    protected String atTipoIntegracion;
    @XmlElement(name = "at_SistemaEmision")
    protected String atSistemaEmision;
    @XmlElement(name = "at_Sucursal")
    protected String atSucursal;
    // The field name (enAutenticacion) differs from the element name (ent_Autenticacion).
    // propOrder must use the field name, while the service sees only the element name.
    @XmlElement(name = "ent_Autenticacion")
    protected ENAutenticacion enAutenticacion;

    /**
     * Obtiene el valor de la propiedad atNumeroDocumentoIdentidad.
     *
     * @return possible object is {@link String }
     *
     */
    public String getAtNumeroDocumentoIdentidad() {
        return atNumeroDocumentoIdentidad;
    }

    /**
     * Define el valor de la propiedad atNumeroDocumentoIdentidad.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setAtNumeroDocumentoIdentidad(String value) {
        this.atNumeroDocumentoIdentidad = value;
    }

    /**
     * Obtiene el valor de la propiedad atCantidadConsultar.
     *
     */
    public int getAtCantidadConsultar() {
        return atCantidadConsultar;
    }

    /**
     * Define el valor de la propiedad atCantidadConsultar.
     *
     */
    public void setAtCantidadConsultar(int value) {
        this.atCantidadConsultar = value;
    }

    /**
     * Obtiene el valor de la propiedad atTipoResumen.
     *
     * @return possible object is {@link String }
     *
     */
    public String getAtTipoResumen() {
        return atTipoResumen;
    }

    /**
     * Define el valor de la propiedad atTipoResumen.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setAtTipoResumen(String value) {
        this.atTipoResumen = value;
    }

    /**
     * Obtiene el valor de la propiedad atPuntoVenta.
     *
     * @return possible object is {@link String }
     *
     */
    public String getAtPuntoVenta() {
        return atPuntoVenta;
    }

    /**
     * Define el valor de la propiedad atPuntoVenta.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setAtPuntoVenta(String value) {
        this.atPuntoVenta = value;
    }

    /**
     * Obtiene el valor de la propiedad atMac.
     *
     * @return possible object is {@link String }
     *
     */
    public String getAtMac() {
        return atMac;
    }

    /**
     * Define el valor de la propiedad atMac.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setAtMac(String value) {
        this.atMac = value;
    }

    /**
     * Obtiene el valor de la propiedad atTipoIntegracion.
     *
     * @return possible object is {@link String }
     *
     */
    public String getAtTipoIntegracion() {
        return atTipoIntegracion;
    }

    /**
     * Define el valor de la propiedad atTipoIntegracion.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setAtTipoIntegracion(String value) {
        this.atTipoIntegracion = value;
    }

    /**
     * Obtiene el valor de la propiedad atSistemaEmision.
     *
     * @return possible object is {@link String }
     *
     */
    public String getAtSistemaEmision() {
        return atSistemaEmision;
    }

    /**
     * Define el valor de la propiedad atSistemaEmision.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setAtSistemaEmision(String value) {
        this.atSistemaEmision = value;
    }

    /**
     * Obtiene el valor de la propiedad atSucursal.
     *
     * @return possible object is {@link String }
     *
     */
    public String getAtSucursal() {
        return atSucursal;
    }

    /**
     * Define el valor de la propiedad atSucursal.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setAtSucursal(String value) {
        this.atSucursal = value;
    }

    /**
     * Obtiene el valor de la propiedad enAutenticacion.
     *
     * @return possible object is {@link ENAutenticacion }
     *
     */
    public ENAutenticacion getEnAutenticacion() {
        return enAutenticacion;
    }

    /**
     * Define el valor de la propiedad enAutenticacion.
     *
     * @param enAutenticacion allowed object is {@link ENAutenticacion }
     *
     */
    public void setEnAutenticacion(ENAutenticacion enAutenticacion) {
        // A null value leaves ent_Autenticacion out of the marshalled message.
        this.enAutenticacion = enAutenticacion;
    }

}
