package pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.ereceptor;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access. propOrder fixes Codigo, Descripcion, DetalleRespuestaError in that order, and it
 * must name every mapped field.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ENRespuestaConfirmarRespuesta", propOrder = {
    "codigo",
    "descripcion",
    "detalleRespuestaError"
})
public class ENRespuestaConfirmarRespuesta {

    // Null when Codigo is absent; compare with equals or check before unboxing.
    @XmlElement(name = "Codigo")
    protected Integer codigo;
    @XmlElementRef(name = "Descripcion", namespace = "http://jalrebex.net.pe/eReceptor/servicios/ServicioEmisor/", type = JAXBElement.class)
    protected JAXBElement<String> descripcion;
    // Per-comprobante errors, wrapped twice. The JAXBElement marks nil versus absent, and the
    // ArrayOf type holds the entries. Read with a null check at each level.
    @XmlElementRef(name = "DetalleRespuestaError", namespace = "http://jalrebex.net.pe/eReceptor/servicios/ServicioEmisor/", type = JAXBElement.class)
    protected JAXBElement<ArrayOfENDetalleComprobanteError> detalleRespuestaError;

    /**
     * Gets the value of the codigo property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getCodigo() {
        return codigo;
    }

    /**
     * Sets the value of the codigo property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setCodigo(Integer value) {
        this.codigo = value;
    }

    /**
     * Gets the value of the descripcion property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getDescripcion() {
        return descripcion;
    }

    /**
     * Sets the value of the descripcion property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setDescripcion(JAXBElement<String> value) {
        this.descripcion = ((JAXBElement<String> ) value);
    }

    /**
     * Gets the value of the detalleRespuestaError property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link ArrayOfENDetalleComprobanteError }{@code >}
     *     
     */
    public JAXBElement<ArrayOfENDetalleComprobanteError> getDetalleRespuestaError() {
        // May return null, and getValue() of a nil element may also be null before any list is
        // reached.
        return detalleRespuestaError;
    }

    /**
     * Sets the value of the detalleRespuestaError property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link ArrayOfENDetalleComprobanteError }{@code >}
     *     
     */
    public void setDetalleRespuestaError(JAXBElement<ArrayOfENDetalleComprobanteError> value) {
        this.detalleRespuestaError = ((JAXBElement<ArrayOfENDetalleComprobanteError> ) value);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ENRespuestaConfirmarRespuesta{");
        sb.append("codigo=").append(codigo);
        // Only codigo and the unwrapped descripcion are printed; detalleRespuestaError never
        // appears here, whatever it holds.
        sb.append(", descripcion=").append(descripcion == null ? null : descripcion.getValue());
        sb.append('}');
        return sb.toString();
    }
}
