package pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.ereceptor;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ENConsultarEstadoComprobante complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ENConsultarEstadoComprobante", propOrder = {
		"cantidadComprobantes", "mac", "puntoVenta", "rucEmpresa",
		"sistemaEmision", "sucursal", "tipoIntegracion" })
public class ENConsultarEstadoComprobante {

	// Unlike the JAXBElement fields, a plain @XmlElement Integer has no separate nil state. Null
	// means the element is left out. Access is FIELD, and propOrder puts this element first.
	@XmlElement(name = "CantidadComprobantes")
	protected Integer cantidadComprobantes;
	// The element is mixed-case "Mac", as in the confirm requests and unlike "MAC" in
	// ENComprobanteXml.
	@XmlElementRef(name = "Mac", namespace = "http://jalrebex.net.pe/eReceptor/servicios/ServicioEmisor/", type = JAXBElement.class)
	protected JAXBElement<String> mac;
	@XmlElementRef(name = "PuntoVenta", namespace = "http://jalrebex.net.pe/eReceptor/servicios/ServicioEmisor/", type = JAXBElement.class)
	protected JAXBElement<String> puntoVenta;
	// The element name is RucEmpresa, matching ENConfirmarEstadoComprobante and not the RucEmisor
	// of ENConfirmarRespuestaComprobante.
	@XmlElementRef(name = "RucEmpresa", namespace = "http://jalrebex.net.pe/eReceptor/servicios/ServicioEmisor/", type = JAXBElement.class)
	protected JAXBElement<String> rucEmpresa;
	@XmlElementRef(name = "SistemaEmision", namespace = "http://jalrebex.net.pe/eReceptor/servicios/ServicioEmisor/", type = JAXBElement.class)
	protected JAXBElement<String> sistemaEmision;
	@XmlElementRef(name = "Sucursal", namespace = "http://jalrebex.net.pe/eReceptor/servicios/ServicioEmisor/", type = JAXBElement.class)
	protected JAXBElement<String> sucursal;
	@XmlElementRef(name = "TipoIntegracion", namespace = "http://jalrebex.net.pe/eReceptor/servicios/ServicioEmisor/", type = JAXBElement.class)
	protected JAXBElement<String> tipoIntegracion;

	/**
	 * Gets the value of the cantidadComprobantes property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getCantidadComprobantes() {
		// This may return null. Auto-unboxing it into an int throws NullPointerException.
		return cantidadComprobantes;
	}

	/**
	 * Sets the value of the cantidadComprobantes property.
	 * 
	 * @param value
	 *            allowed object is {@link Integer }
	 * 
	 */
	public void setCantidadComprobantes(Integer value) {
		// Passing null omits CantidadComprobantes from the request. No range is checked here, so
		// zero and negative values are sent as given.
		this.cantidadComprobantes = value;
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
