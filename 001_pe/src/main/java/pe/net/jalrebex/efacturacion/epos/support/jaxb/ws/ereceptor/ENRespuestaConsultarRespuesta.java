package pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.ereceptor;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access; Codigo, Descripcion, ListaComprobanteRespuesta on the wire, in that order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ENRespuestaConsultarRespuesta", propOrder = {
    "codigo",
    "descripcion",
    "listaComprobanteRespuesta"
})
public class ENRespuestaConsultarRespuesta {

    // Null when Codigo is absent from the response; check it before unboxing.
    @XmlElement(name = "Codigo")
    protected Integer codigo;
    @XmlElementRef(name = "Descripcion", namespace = "http://jalrebex.net.pe/eReceptor/servicios/ServicioEmisor/", type = JAXBElement.class)
    protected JAXBElement<String> descripcion;
    // Answer list wrapped in a JAXBElement so a nil ListaComprobanteRespuesta can be told from an
    // absent one. The entries live inside ArrayOfENComprobanteRespuesta.
    @XmlElementRef(name = "ListaComprobanteRespuesta", namespace = "http://jalrebex.net.pe/eReceptor/servicios/ServicioEmisor/", type = JAXBElement.class)
    protected JAXBElement<ArrayOfENComprobanteRespuesta> listaComprobanteRespuesta;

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
     * Gets the value of the listaComprobanteRespuesta property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link ArrayOfENComprobanteRespuesta }{@code >}
     *     
     */
    public JAXBElement<ArrayOfENComprobanteRespuesta> getListaComprobanteRespuesta() {
        // Check the wrapper and then getValue() before reaching the entries, since either can be
        // null.
        return listaComprobanteRespuesta;
    }

    /**
     * Sets the value of the listaComprobanteRespuesta property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link ArrayOfENComprobanteRespuesta }{@code >}
     *     
     */
    public void setListaComprobanteRespuesta(JAXBElement<ArrayOfENComprobanteRespuesta> value) {
        this.listaComprobanteRespuesta = ((JAXBElement<ArrayOfENComprobanteRespuesta> ) value);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ENRespuestaConsultarRespuesta{");
        sb.append("codigo=").append(codigo);
        // descripcion is unwrapped with a null guard; the answer list is not printed.
        sb.append(", descripcion=").append(descripcion == null ? null : descripcion.getValue());
        sb.append('}');
        return sb.toString();
    }
}
