package pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.ereceptor;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ENRespuestaRegistroComprobanteXml", propOrder = {
    "codigo",
    "mensaje",
    "respuesta"
})
public class ENRespuestaRegistroComprobanteXml {

    @XmlElementRef(name = "Codigo", namespace = "http://jalrebex.net.pe/eReceptor/servicios/ServicioEmisor/", type = JAXBElement.class)
    protected JAXBElement<String> codigo;
    @XmlElementRef(name = "Mensaje", namespace = "http://jalrebex.net.pe/eReceptor/servicios/ServicioEmisor/", type = JAXBElement.class)
    protected JAXBElement<String> mensaje;
    @XmlElement(name = "Respuesta")
    protected Boolean respuesta;
    // Never read from or written to XML. It only carries a message set from Java code, and after
    // unmarshalling it is null.
    @XmlTransient
    protected String mensajerError;

    /**
     * Gets the value of the codigo property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getCodigo() {
        return codigo;
    }

    /**
     * Sets the value of the codigo property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setCodigo(JAXBElement<String> value) {
        this.codigo = ((JAXBElement<String> ) value);
    }

    /**
     * Gets the value of the mensaje property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getMensaje() {
        return mensaje;
    }

    /**
     * Sets the value of the mensaje property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setMensaje(JAXBElement<String> value) {
        this.mensaje = ((JAXBElement<String> ) value);
    }

    /**
     * Gets the value of the respuesta property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isRespuesta() {
        // Null when Respuesta was absent; test with Boolean.TRUE.equals rather than unboxing.
        return respuesta;
    }

    /**
     * Sets the value of the respuesta property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setRespuesta(Boolean value) {
        this.respuesta = value;
    }

    public String getMensajerError() {
        return mensajerError;
    }

    public void setMensajerError(String mensajerError) {
        this.mensajerError = mensajerError;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ENRespuestaRegistroComprobanteXml{");
        // Codigo and mensaje are unwrapped with null guards, and mensajerError is not printed. An
        // empty instance gives ENRespuestaRegistroComprobanteXml{codigo = null, mensaje = null,
        // respuesta = null}.
        sb.append("codigo = ").append(codigo == null ? null : codigo.getValue());
        sb.append(", mensaje = ").append(mensaje == null ? null : mensaje.getValue());
        sb.append(", respuesta = ").append(respuesta == null ? null : respuesta);
        sb.append('}');
        return sb.toString();
    }
}
