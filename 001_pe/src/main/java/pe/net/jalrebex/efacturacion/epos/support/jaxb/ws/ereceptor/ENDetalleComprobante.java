package pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.ereceptor;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access. propOrder fixes the wire order numero, serie, tipoComprobante and must name every
 * mapped field.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ENDetalleComprobante", propOrder = {
    "numero",
    "serie",
    "tipoComprobante"
})
public class ENDetalleComprobante {

    // Numero is a plain element, so it can only be present or absent. Serie and TipoComprobante
    // below use JAXBElement, so a nil element can be told apart from a missing one.
    @XmlElement(name = "Numero")
    protected Integer numero;
    @XmlElementRef(name = "Serie", namespace = "http://jalrebex.net.pe/eReceptor/servicios/ServicioEmisor/", type = JAXBElement.class)
    protected JAXBElement<String> serie;
    @XmlElementRef(name = "TipoComprobante", namespace = "http://jalrebex.net.pe/eReceptor/servicios/ServicioEmisor/", type = JAXBElement.class)
    protected JAXBElement<String> tipoComprobante;

    /**
     * Gets the value of the numero property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getNumero() {
        return numero;
    }

    /**
     * Sets the value of the numero property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setNumero(Integer value) {
        this.numero = value;
    }

    /**
     * Gets the value of the serie property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getSerie() {
        // Returns null when Serie was absent. A present but nil element gives a wrapper whose
        // getValue() is null.
        return serie;
    }

    /**
     * Sets the value of the serie property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setSerie(JAXBElement<String> value) {
        this.serie = ((JAXBElement<String> ) value);
    }

    /**
     * Gets the value of the tipoComprobante property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getTipoComprobante() {
        return tipoComprobante;
    }

    /**
     * Sets the value of the tipoComprobante property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setTipoComprobante(JAXBElement<String> value) {
        this.tipoComprobante = ((JAXBElement<String> ) value);
    }

}
