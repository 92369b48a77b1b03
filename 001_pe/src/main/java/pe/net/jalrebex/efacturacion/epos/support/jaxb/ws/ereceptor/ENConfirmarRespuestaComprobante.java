package pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.ereceptor;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ENConfirmarRespuestaComprobante complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ENConfirmarRespuestaComprobante", propOrder = {
		"detalleComprobante", "mac", "puntoVenta", "rucEmisor",
		"sistemaEmision", "sucursal", "tipoIntegracion" })
public class ENConfirmarRespuestaComprobante {

	// Access is FIELD, and propOrder fixes the order with DetalleComprobante first. A null field
	// omits the element. A nil wrapper sends xsi:nil. A wrapper holding an empty
	// ArrayOfENDetalleComprobante sends the element with no entries.
	@XmlElementRef(name = "DetalleComprobante", namespace = "http://jalrebex.net.pe/eReceptor/servicios/ServicioEmisor/", type = JAXBElement.class)
	protected JAXBElement<ArrayOfENDetalleComprobante> detalleComprobante;
	// The element is mixed-case "Mac", not the upper-case "MAC" of ENComprobanteXml. XML names are
	// case-sensitive, so the two do not match.
	@XmlElementRef(name = "Mac", namespace = "http://jalrebex.net.pe/eReceptor/servicios/ServicioEmisor/", type = JAXBElement.class)
	protected JAXBElement<String> mac;
	@XmlElementRef(name = "PuntoVenta", namespace = "http://jalrebex.net.pe/eReceptor/servicios/ServicioEmisor/", type = JAXBElement.class)
	protected JAXBElement<String> puntoVenta;
	// The element name is RucEmisor, whereas the estado request classes use RucEmpresa. A wrapper
	// built with the other name will not match this reference.
	@XmlElementRef(name = "RucEmisor", namespace = "http://jalrebex.net.pe/eReceptor/servicios/ServicioEmisor/", type = JAXBElement.class)
	protected JAXBElement<String> rucEmisor;
	@XmlElementRef(name = "SistemaEmision", namespace = "http://jalrebex.net.pe/eReceptor/servicios/ServicioEmisor/", type = JAXBElement.class)
	protected JAXBElement<String> sistemaEmision;
	@XmlElementRef(name = "Sucursal", namespace = "http://jalrebex.net.pe/eReceptor/servicios/ServicioEmisor/", type = JAXBElement.class)
	protected JAXBElement<String> sucursal;
	@XmlElementRef(name = "TipoIntegracion", namespace = "http://jalrebex.net.pe/eReceptor/servicios/ServicioEmisor/", type = JAXBElement.class)
	protected JAXBElement<String> tipoIntegracion;

	/**
	 * Gets the value of the detalleComprobante property.
	 * 
	 * @return possible object is {@link JAXBElement }{@code <}
	 *         {@link ArrayOfENDetalleComprobante }{@code >}
	 * 
	 */
	public JAXBElement<ArrayOfENDetalleComprobante> getDetalleComprobante() {
		// Check both the wrapper and its value for null before iterating the details.
		return detalleComprobante;
	}

	/**
	 * Sets the value of the detalleComprobante property.
	 * 
	 * @param value
	 *            allowed object is {@link JAXBElement }{@code <}
	 *            {@link ArrayOfENDetalleComprobante }{@code >}
	 * 
	 */
	public void setDetalleComprobante(
			JAXBElement<ArrayOfENDetalleComprobante> value) {
		// The wrapper is stored as given. Its QName must be DetalleComprobante in the namespace
		// above.
		this.detalleComprobante = value;
	}

	/**
	 * Gets the value of the mac property.
	 * 
	 * @return possible object is {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	public JAXBElement<String> getMac() {
		return mac;
	}

	/**
	 * Sets the value of the mac property.
	 * 
	 * @param value
	 *            allowed object is {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	public void setMac(JAXBElement<String> value) {
		this.mac = value;
	}

	/**
	 * Gets the value of the puntoVenta property.
	 * 
	 * @return possible object is {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	public JAXBElement<String> getPuntoVenta() {
		return puntoVenta;
	}

	/**
	 * Sets the value of the puntoVenta property.
	 * 
	 * @param value
	 *            allowed object is {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	public void setPuntoVenta(JAXBElement<String> value) {
		this.puntoVenta = value;
	}

	/**
	 * Gets the value of the rucEmisor property.
	 * 
	 * @return possible object is {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	public JAXBElement<String> getRucEmisor() {
		return rucEmisor;
	}

	/**
	 * Sets the value of the rucEmisor property.
	 * 
	 * @param value
	 *            allowed object is {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	public void setRucEmisor(JAXBElement<String> value) {
		this.rucEmisor = value;
	}

	/**
	 * Gets the value of the sistemaEmision property.
	 * 
	 * @return possible object is {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	public JAXBElement<String> getSistemaEmision() {
		return sistemaEmision;
	}

	/**
	 * Sets the value of the sistemaEmision property.
	 * 
	 * @param value
	 *            allowed object is {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	public void setSistemaEmision(JAXBElement<String> value) {
		this.sistemaEmision = value;
	}

	/**
	 * Gets the value of the sucursal property.
	 * 
	 * @return possible object is {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	public JAXBElement<String> getSucursal() {
		return sucursal;
	}

	/**
	 * Sets the value of the sucursal property.
	 * 
	 * @param value
	 *            allowed object is {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	public void setSucursal(JAXBElement<String> value) {
		this.sucursal = value;
	}

	/**
	 * Gets the value of the tipoIntegracion property.
	 * 
	 * @return possible object is {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	public JAXBElement<String> getTipoIntegracion() {
		return tipoIntegracion;
	}

	/**
	 * Sets the value of the tipoIntegracion property.
	 * 
	 * @param value
	 *            allowed object is {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	public void setTipoIntegracion(JAXBElement<String> value) {
		this.tipoIntegracion = value;
	}

}
