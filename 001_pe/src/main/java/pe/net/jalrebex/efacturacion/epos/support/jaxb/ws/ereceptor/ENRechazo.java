package pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.ereceptor;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Field access, so accessor names such as isActivo play no part in binding and can depart from the
 * JavaBeans convention without changing the XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ENRechazo", propOrder = {
    "activo",
    "fechaRechazo",
    "motivoRechazo"
})
public class ENRechazo {

    @XmlElement(name = "Activo")
    protected Boolean activo;
    // Mapped to xs:dateTime; a null value leaves FechaRechazo out.
    @XmlElement(name = "FechaRechazo")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar fechaRechazo;
    // The JAXBElement wrapper tells a nil MotivoRechazo apart from an absent one.
    @XmlElementRef(name = "MotivoRechazo", namespace = "http://jalrebex.net.pe/eReceptor/servicios/ServicioEmisor/", type = JAXBElement.class)
    protected JAXBElement<String> motivoRechazo;

    /**
     * Gets the value of the activo property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isActivo() {
        // Returns Boolean, not boolean, and is null when Activo was absent.
        // Boolean.TRUE.equals(...) avoids an unboxing NullPointerException.
        return activo;
    }

    /**
     * Sets the value of the activo property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setActivo(Boolean value) {
        this.activo = value;
    }

    /**
     * Gets the value of the fechaRechazo property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getFechaRechazo() {
        return fechaRechazo;
    }

    /**
     * Sets the value of the fechaRechazo property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setFechaRechazo(XMLGregorianCalendar value) {
        this.fechaRechazo = value;
    }

    /**
     * Gets the value of the motivoRechazo property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getMotivoRechazo() {
        return motivoRechazo;
    }

    /**
     * Sets the value of the motivoRechazo property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setMotivoRechazo(JAXBElement<String> value) {
        this.motivoRechazo = ((JAXBElement<String> ) value);
    }

}
