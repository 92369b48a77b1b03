package pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.ereceptor;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Bound by field, so JAXB reads and writes the fields directly and ignores the accessors below.
 * propOrder must name every mapped field, in the order the elements appear on the wire. Renaming a
 * field without updating this list stops the JAXB context from building.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ENConsultarRespuestaComprobante", propOrder = {
    "cantidadComprobante",
    "mac",
    "puntoVenta",
    "rucEmisor",
    "sistemaEmision",
    "sucursal",
    "tipoIntegracion"
})
public class ENConsultarRespuestaComprobante {

    // Wrapper type: a null value leaves CantidadComprobante out when marshalling, and an absent
    // element unmarshals to null. Callers must check it before unboxing.
    @XmlElement(name = "CantidadComprobante")
    protected Integer cantidadComprobante;
    // The JAXBElement wrapper separates three states. A null field means no element. A wrapper
    // whose isNil() is true means an element sent with xsi:nil. Otherwise getValue() holds the
    // text. JAXB resolves this reference through an @XmlElementDecl with the same name and
    // namespace.
    @XmlElementRef(name = "Mac", namespace = "http://jalrebex.net.pe/eReceptor/servicios/ServicioEmisor/", type = JAXBElement.class)
    protected JAXBElement<String> mac;
    @XmlElementRef(name = "PuntoVenta", namespace = "http://jalrebex.net.pe/eReceptor/servicios/ServicioEmisor/", type = JAXBElement.class)
    protected JAXBElement<String> puntoVenta;
    @XmlElementRef(name = "RucEmisor", namespace = "http://jalrebex.net.pe/eReceptor/servicios/ServicioEmisor/", type = JAXBElement.class)
    protected JAXBElement<String> rucEmisor;
    @XmlElementRef(name = "SistemaEmision", namespace = "http://jalrebex.net.pe/eReceptor/servicios/ServicioEmisor/", type = JAXBElement.class)
    protected JAXBElement<String> sistemaEmision;
    @XmlElementRef(name = "Sucursal", namespace = "http://jalrebex.net.pe/eReceptor/servicios/ServicioEmisor/", type = JAXBElement.class)
    protected JAXBElement<String> sucursal;
    @XmlElementRef(name = "TipoIntegracion", namespace = "http://jalrebex.net.pe/eReceptor/servicios/ServicioEmisor/", type = JAXBElement.class)
    protected JAXBElement<String> tipoIntegracion;

    /**
     * Gets the value of the cantidadComprobante property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getCantidadComprobante() {
        // Null when the CantidadComprobante element was absent.
        return cantidadComprobante;
    }

    /**
     * Sets the value of the cantidadComprobante property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setCantidadComprobante(Integer value) {
        this.cantidadComprobante = value;
    }

    /**
     * Gets the value of the mac property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getMac() {
        // Both null and a nil element mean no value, so check the wrapper for null before calling
        // getValue().
        return mac;
    }

    /**
     * Sets the value of the mac property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setMac(JAXBElement<String> value) {
        this.mac = ((JAXBElement<String> ) value);
    }

    /**
     * Gets the value of the puntoVenta property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getPuntoVenta() {
        return puntoVenta;
    }

    /**
     * Sets the value of the puntoVenta property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setPuntoVenta(JAXBElement<String> value) {
        this.puntoVenta = ((JAXBElement<String> ) value);
    }

    /**
     * Gets the value of the rucEmisor property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getRucEmisor() {
        return rucEmisor;
    }

    /**
     * Sets the value of the rucEmisor property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setRucEmisor(JAXBElement<String> value) {
        this.rucEmisor = ((JAXBElement<String> ) value);
    }

    /**
     * Gets the value of the sistemaEmision property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getSistemaEmision() {
        return sistemaEmision;
    }

    /**
     * Sets the value of the sistemaEmision property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setSistemaEmision(JAXBElement<String> value) {
        this.sistemaEmision = ((JAXBElement<String> ) value);
    }

    /**
     * Gets the value of the sucursal property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getSucursal() {
        return sucursal;
    }

    /**
     * Sets the value of the sucursal property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setSucursal(JAXBElement<String> value) {
        this.sucursal = ((JAXBElement<String> ) value);
    }

    /**
     * Gets the value of the tipoIntegracion property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getTipoIntegracion() {
        return tipoIntegracion;
    }

    /**
     * Sets the value of the tipoIntegracion property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setTipoIntegracion(JAXBElement<String> value) {
        this.tipoIntegracion = ((JAXBElement<String> ) value);
    }

}
