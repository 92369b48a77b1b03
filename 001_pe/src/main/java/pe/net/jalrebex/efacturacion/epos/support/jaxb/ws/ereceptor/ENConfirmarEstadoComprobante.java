package pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.ereceptor;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ENConfirmarEstadoComprobante complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ENConfirmarEstadoComprobante", propOrder = {
		"listaComprobanteConfirmacion", "mac", "puntoVenta", "rucEmpresa",
		"sistemaEmision", "sucursal", "tipoIntegracion" })
public class ENConfirmarEstadoComprobante {

	// Access is FIELD, and propOrder fixes the element order, with the list first. A null field
	// omits ListaComprobanteConfirmacion. A nil wrapper sends xsi:nil. A wrapper holding an empty
	// ArrayOfENComprobanteConfirmacion sends the element with no entries.
	@XmlElementRef(name = "ListaComprobanteConfirmacion", namespace = "http://jalrebex.net.pe/eReceptor/servicios/ServicioEmisor/", type = JAXBElement.class)
	protected JAXBElement<ArrayOfENComprobanteConfirmacion> listaComprobanteConfirmacion;
	// The element is mixed-case "Mac". XML names are case-sensitive, so this is a different
	// element from "MAC" in ENComprobanteXml.
	@XmlElementRef(name = "Mac", namespace = "http://jalrebex.net.pe/eReceptor/servicios/ServicioEmisor/", type = JAXBElement.class)
	protected JAXBElement<String> mac;
	@XmlElementRef(name = "PuntoVenta", namespace = "http://jalrebex.net.pe/eReceptor/servicios/ServicioEmisor/", type = JAXBElement.class)
	protected JAXBElement<String> puntoVenta;
	// The element name here is RucEmpresa, while ENConfirmarRespuestaComprobante uses RucEmisor. A
	// wrapper built for one will not match the other.
	@XmlElementRef(name = "RucEmpresa", namespace = "http://jalrebex.net.pe/eReceptor/servicios/ServicioEmisor/", type = JAXBElement.class)
	protected JAXBElement<String> rucEmpresa;
	@XmlElementRef(name = "SistemaEmision", namespace = "http://jalrebex.net.pe/eReceptor/servicios/ServicioEmisor/", type = JAXBElement.class)
	protected JAXBElement<String> sistemaEmision;
	@XmlElementRef(name = "Sucursal", namespace = "http://jalrebex.net.pe/eReceptor/servicios/ServicioEmisor/", type = JAXBElement.class)
	protected JAXBElement<String> sucursal;
	@XmlElementRef(name = "TipoIntegracion", namespace = "http://jalrebex.net.pe/eReceptor/servicios/ServicioEmisor/", type = JAXBElement.class)
	protected JAXBElement<String> tipoIntegracion;

	/**
	 * Gets the value of the listaComprobanteConfirmacion property.
	 * 
	 * @return possible object is {@link JAXBElement }{@code <}
	 *         {@link ArrayOfENComprobanteConfirmacion }{@code >}
	 * 
	 */
	public JAXBElement<ArrayOfENComprobanteConfirmacion> getListaComprobanteConfirmacion() {
		// This returns the wrapper, not the list. Check for a null field and for isNil() before
		// calling getValue().
		return listaComprobanteConfirmacion;
	}

	/**
	 * Sets the value of the listaComprobanteConfirmacion property.
	 * 
	 * @param value
	 *            allowed object is {@link JAXBElement }{@code <}
	 *            {@link ArrayOfENComprobanteConfirmacion }{@code >}
	 * 
	 */
	public void setListaComprobanteConfirmacion(
			JAXBElement<ArrayOfENComprobanteConfirmacion> value) {
		// The wrapper is stored as given, and no copy of the list is made.
		this.listaComprobanteConfirmacion = value;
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
	 * Gets the value of the rucEmpresa property.
	 * 
	 * @return possible object is {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	public JAXBElement<String> getRucEmpresa() {
		return rucEmpresa;
	}

	/**
	 * Sets the value of the rucEmpresa property.
	 * 
	 * @param value
	 *            allowed object is {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	public void setRucEmpresa(JAXBElement<String> value) {
		this.rucEmpresa = value;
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
