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
 * <p>
 * Java class for ENComprobanteRespuesta complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ENComprobanteRespuesta", propOrder = { "codigoRespuesta", "descripcionRespuesta",
		"detalleRespuesta", "fechaRespuesta", "idComprobanteCliente", "numero",
		"serie", "tipoComprobante" })
public class ENComprobanteRespuesta {

	// Access is FIELD, so JAXB reads and writes these fields directly and never calls the getters
	// or setters. Every field must stay named in propOrder, which also fixes the order of elements
	// on the wire. A null Integer means CodigoRespuesta is left out when marshalling, or was
	// absent when unmarshalling.
	@XmlElement(name = "CodigoRespuesta")
	protected Integer codigoRespuesta;
	// The JAXBElement wrapper tells three states apart. A null field means the element is absent.
	// A wrapper whose isNil() is true is written with xsi:nil. Any other wrapper carries the text.
	// The name and namespace must match an element declared in the JAXB registry, or the context
	// cannot be built.
	@XmlElementRef(name = "DescripcionRespuesta", namespace = "http://jalrebex.net.pe/eReceptor/servicios/ServicioEmisor/", type = JAXBElement.class)
	protected JAXBElement<String> descripcionRespuesta;
	// The same three states apply here. A nil wrapper is not the same as a wrapper holding an
	// ArrayOfstring with no entries.
	@XmlElementRef(name = "DetalleRespuesta", namespace = "http://jalrebex.net.pe/eReceptor/servicios/ServicioEmisor/", type = JAXBElement.class)
	protected JAXBElement<ArrayOfstring> detalleRespuesta;
	// This is written in the xs:dateTime lexical form. Calendar fields left undefined, such as the
	// timezone, are left out of the text.
	@XmlElement(name = "FechaRespuesta")
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar fechaRespuesta;
	@XmlElementRef(name = "IdComprobanteCliente", namespace = "http://jalrebex.net.pe/eReceptor/servicios/ServicioEmisor/", type = JAXBElement.class)
	protected JAXBElement<String> idComprobanteCliente;
	@XmlElementRef(name = "Numero", namespace = "http://jalrebex.net.pe/eReceptor/servicios/ServicioEmisor/", type = JAXBElement.class)
	protected JAXBElement<String> numero;
	@XmlElementRef(name = "Serie", namespace = "http://jalrebex.net.pe/eReceptor/servicios/ServicioEmisor/", type = JAXBElement.class)
	protected JAXBElement<String> serie;
	@XmlElementRef(name = "TipoComprobante", namespace = "http://jalrebex.net.pe/eReceptor/servicios/ServicioEmisor/", type = JAXBElement.class)
	protected JAXBElement<String> tipoComprobante;

	/**
	 * Gets the value of the codigoRespuesta property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getCodigoRespuesta() {
		// Auto-unboxing a null return into an int throws NullPointerException, so check for null
		// first.
		return codigoRespuesta;
	}

	/**
	 * Sets the value of the codigoRespuesta property.
	 * 
	 * @param value
	 *            allowed object is {@link Integer }
	 * 
	 */
	public void setCodigoRespuesta(Integer value) {
		this.codigoRespuesta = value;
	}

	/**
	 * Gets the value of the descripcionRespuesta property.
	 * 
	 * @return possible object is {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	public JAXBElement<String> getDescripcionRespuesta() {
		// This returns the wrapper itself. Check it for null and for isNil() before calling
		// getValue() for the text.
		return descripcionRespuesta;
	}

	/**
	 * Sets the value of the descripcionRespuesta property.
	 * 
	 * @param value
	 *            allowed object is {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	public void setDescripcionRespuesta(JAXBElement<String> value) {
		this.descripcionRespuesta = value;
	}

	/**
	 * Gets the value of the detalleRespuesta property.
	 * 
	 * @return possible object is {@link JAXBElement }{@code <}
	 *         {@link ArrayOfstring }{@code >}
	 * 
	 */
	public JAXBElement<ArrayOfstring> getDetalleRespuesta() {
		// Both the wrapper and its value can be null, so check each before reading the list.
		return detalleRespuesta;
	}

	/**
	 * Sets the value of the detalleRespuesta property.
	 * 
	 * @param value
	 *            allowed object is {@link JAXBElement }{@code <}
	 *            {@link ArrayOfstring }{@code >}
	 * 
	 */
	public void setDetalleRespuesta(JAXBElement<ArrayOfstring> value) {
		this.detalleRespuesta = value;
	}

	/**
	 * Gets the value of the fechaRespuesta property.
	 * 
	 * @return possible object is {@link XMLGregorianCalendar }
	 * 
	 */
	public XMLGregorianCalendar getFechaRespuesta() {
		return fechaRespuesta;
	}

	/**
	 * Sets the value of the fechaRespuesta property.
	 * 
	 * @param value
	 *            allowed object is {@link XMLGregorianCalendar }
	 * 
	 */
	public void setFechaRespuesta(XMLGregorianCalendar value) {
		// The calendar is stored as given. Changing it afterwards changes what is marshalled.
		this.fechaRespuesta = value;
	}

	/**
	 * Gets the value of the idComprobanteCliente property.
	 * 
	 * @return possible object is {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	public JAXBElement<String> getIdComprobanteCliente() {
		return idComprobanteCliente;
	}

	/**
	 * Sets the value of the idComprobanteCliente property.
	 * 
	 * @param value
	 *            allowed object is {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	public void setIdComprobanteCliente(JAXBElement<String> value) {
		this.idComprobanteCliente = value;
	}

	/**
	 * Gets the value of the numero property.
	 * 
	 * @return possible object is {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	public JAXBElement<String> getNumero() {
		return numero;
	}

	/**
	 * Sets the value of the numero property.
	 * 
	 * @param value
	 *            allowed object is {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	public void setNumero(JAXBElement<String> value) {
		this.numero = value;
	}

	/**
	 * Gets the value of the serie property.
	 * 
	 * @return possible object is {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	public JAXBElement<String> getSerie() {
		return serie;
	}

	/**
	 * Sets the value of the serie property.
	 * 
	 * @param value
	 *            allowed object is {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	public void setSerie(JAXBElement<String> value) {
		this.serie = value;
	}

	/**
	 * Gets the value of the tipoComprobante property.
	 * 
	 * @return possible object is {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	public JAXBElement<String> getTipoComprobante() {
		return tipoComprobante;
	}

	/**
	 * Sets the value of the tipoComprobante property.
	 * 
	 * @param value
	 *            allowed object is {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	public void setTipoComprobante(JAXBElement<String> value) {
		this.tipoComprobante = value;
	}

}
