package pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.ereceptor;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access; Codigo, Descripcion, ListaComprobanteEstado on the wire, in that order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ENRespuestaConsultarEstado", propOrder = {
    "codigo",
    "descripcion",
    "listaComprobanteEstado"
})
public class ENRespuestaConsultarEstado {

    // Null when Codigo is absent from the response; check it before unboxing.
    @XmlElement(name = "Codigo")
    protected Integer codigo;
    // Same nil-versus-absent distinction as the list below.
    @XmlElementRef(name = "Descripcion", namespace = "http://jalrebex.net.pe/eReceptor/servicios/ServicioEmisor/", type = JAXBElement.class)
    protected JAXBElement<String> descripcion;
    // Status list wrapped in a JAXBElement so a nil ListaComprobanteEstado can be told from an
    // absent one. The entries live inside ArrayOfENComprobanteEstado.
    @XmlElementRef(name = "ListaComprobanteEstado", namespace = "http://jalrebex.net.pe/eReceptor/servicios/ServicioEmisor/", type = JAXBElement.class)
    protected JAXBElement<ArrayOfENComprobanteEstado> listaComprobanteEstado;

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
     * Gets the value of the listaComprobanteEstado property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link ArrayOfENComprobanteEstado }{@code >}
     *     
     */
    public JAXBElement<ArrayOfENComprobanteEstado> getListaComprobanteEstado() {
        // Check the wrapper and then getValue() before reaching the entries, since either can be
        // null.
        return listaComprobanteEstado;
    }

    /**
     * Sets the value of the listaComprobanteEstado property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link ArrayOfENComprobanteEstado }{@code >}
     *     
     */
    public void setListaComprobanteEstado(JAXBElement<ArrayOfENComprobanteEstado> value) {
        this.listaComprobanteEstado = ((JAXBElement<ArrayOfENComprobanteEstado> ) value);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ENRespuestaConsultarEstado{");
        sb.append("codigo=").append(codigo);
        // descripcion is unwrapped with a null guard; the status list is not printed.
        sb.append(", descripcion=").append(descripcion == null ? null : descripcion.getValue());
        sb.append('}');
        return sb.toString();
    }
}
