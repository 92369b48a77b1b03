package pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.ereceptor;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access; Codigo then Descripcion on the wire.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ENRespuestaConfirmarEstado", propOrder = {
    "codigo",
    "descripcion"
})
public class ENRespuestaConfirmarEstado {

    // Null when Codigo is absent from the response; check it before unboxing.
    @XmlElement(name = "Codigo")
    protected Integer codigo;
    // A JAXBElement reference, so a nil Descripcion differs from a missing one.
    @XmlElementRef(name = "Descripcion", namespace = "http://jalrebex.net.pe/eReceptor/servicios/ServicioEmisor/", type = JAXBElement.class)
    protected JAXBElement<String> descripcion;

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

    @Override
    public String toString() {
        // Prints the unwrapped descripcion. A missing and a nil Descripcion both show as null,
        // e.g. ENRespuestaConfirmarEstado{codigo=0, descripcion=null}.
        final StringBuilder sb = new StringBuilder("ENRespuestaConfirmarEstado{");
        sb.append("codigo=").append(codigo);
        sb.append(", descripcion=").append(descripcion == null ? null : descripcion.getValue());
        sb.append('}');
        return sb.toString();
    }
}
