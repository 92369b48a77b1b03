package pe.net.jalrebex.efacturacion.epos.ws_ecica.asmx;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Fields, element names and sequence are the same as in EneConsultarEstado; only the schema type
 * name differs. A change to one class is not carried to the other.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ene_ConsultarRespuesta", propOrder = {
    "atNumeroDocumentoIdentidad",
    "atCantidadConsultar",
    "atTipoComprobante",
    "atPuntoVenta",
    "atMac",
    "atTipoIntegracion",
    "atSistemaEmision",
    "atSucursal"
})
public class EneConsultarRespuesta {

    // Element names must match the service schema exactly, underscore included. propOrder refers
    // to the Java field name instead.
    @XmlElement(name = "at_NumeroDocumentoIdentidad")
    protected String atNumeroDocumentoIdentidad;
    // Primitive int: always marshalled, 0 when unset or when the element is absent on input.
    @XmlElement(name = "at_CantidadConsultar")
    protected int atCantidadConsultar;
    @XmlElement(name = "at_TipoComprobante")
    protected String atTipoComprobante;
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
        // Not validated. A null String is omitted from the XML instead of sent as an empty
        // element.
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
     * Obtiene el valor de la propiedad atTipoComprobante.
     *
     * @return possible object is {@link String }
     *
     */
    public String getAtTipoComprobante() {
        return atTipoComprobante;
    }

    /**
     * Define el valor de la propiedad atTipoComprobante.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setAtTipoComprobante(String value) {
        this.atTipoComprobante = value;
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

}
