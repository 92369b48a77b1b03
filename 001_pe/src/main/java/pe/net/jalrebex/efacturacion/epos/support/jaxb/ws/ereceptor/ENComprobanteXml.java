package pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.ereceptor;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ENComprobanteXml complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ENComprobanteXml", propOrder = { "archivoXml",
		"idComprobanteCliente", "mac", "nombreArchivo", "nombreXml",
		"numero", "otorgar", "puntoVenta", "ruc", "serie", "sistemaEmision",
		"sucursal", "tipoComprobante", "tipoIntegracion" })
public class ENComprobanteXml {

	// Access is FIELD, so these annotated fields drive the mapping and propOrder fixes the output
	// sequence of all fourteen elements. Each field must appear in it exactly once. byte[] maps to
	// xs:base64Binary: the array holds raw bytes, and JAXB encodes them on marshal and decodes
	// them on unmarshal. For example, 3 bytes become 4 Base64 characters, and 10 bytes become 16
	// with padding.
	@XmlElementRef(name = "ArchivoXml", namespace = "http://jalrebex.net.pe/eReceptor/servicios/ServicioEmisor/", type = JAXBElement.class)
	protected JAXBElement<byte[]> archivoXml;
	// IdComprobanteCliente uses the same name and namespace as the element in
	// ENComprobanteRespuesta, so both classes resolve to one declared element.
	@XmlElementRef(name = "IdComprobanteCliente", namespace = "http://jalrebex.net.pe/eReceptor/servicios/ServicioEmisor/", type = JAXBElement.class)
	protected JAXBElement<String> idComprobanteCliente;
	// The element name is upper-case "MAC". XML names are case-sensitive, so this is not the "Mac"
	// element used by the other request types in this package, and the two cannot be swapped.
	@XmlElementRef(name = "MAC", namespace = "http://jalrebex.net.pe/eReceptor/servicios/ServicioEmisor/", type = JAXBElement.class)
	protected JAXBElement<String> mac;
	@XmlElementRef(name = "NombreArchivo", namespace = "http://jalrebex.net.pe/eReceptor/servicios/ServicioEmisor/", type = JAXBElement.class)
	protected JAXBElement<String> nombreArchivo;
	@XmlElementRef(name = "NombreXml", namespace = "http://jalrebex.net.pe/eReceptor/servicios/ServicioEmisor/", type = JAXBElement.class)
	protected JAXBElement<String> nombreXml;
	@XmlElementRef(name = "Numero", namespace = "http://jalrebex.net.pe/eReceptor/servicios/ServicioEmisor/", type = JAXBElement.class)
	protected JAXBElement<String> numero;
	@XmlElementRef(name = "Otorgar", namespace = "http://jalrebex.net.pe/eReceptor/servicios/ServicioEmisor/", type = JAXBElement.class)
	protected JAXBElement<String> otorgar;
	@XmlElementRef(name = "PuntoVenta", namespace = "http://jalrebex.net.pe/eReceptor/servicios/ServicioEmisor/", type = JAXBElement.class)
	protected JAXBElement<String> puntoVenta;
	@XmlElementRef(name = "Ruc", namespace = "http://jalrebex.net.pe/eReceptor/servicios/ServicioEmisor/", type = JAXBElement.class)
	protected JAXBElement<String> ruc;
	@XmlElementRef(name = "Serie", namespace = "http://jalrebex.net.pe/eReceptor/servicios/ServicioEmisor/", type = JAXBElement.class)
	protected JAXBElement<String> serie;
	@XmlElementRef(name = "SistemaEmision", namespace = "http://jalrebex.net.pe/eReceptor/servicios/ServicioEmisor/", type = JAXBElement.class)
	protected JAXBElement<String> sistemaEmision;
	@XmlElementRef(name = "Sucursal", namespace = "http://jalrebex.net.pe/eReceptor/servicios/ServicioEmisor/", type = JAXBElement.class)
	protected JAXBElement<String> sucursal;
	@XmlElementRef(name = "TipoComprobante", namespace = "http://jalrebex.net.pe/eReceptor/servicios/ServicioEmisor/", type = JAXBElement.class)
	protected JAXBElement<String> tipoComprobante;
	// Every JAXBElement field uses the same namespace literal. A wrapper built for this field must
	// use the same name and namespace, or it will not match the reference on marshal.
	@XmlElementRef(name = "TipoIntegracion", namespace = "http://jalrebex.net.pe/eReceptor/servicios/ServicioEmisor/", type = JAXBElement.class)
	protected JAXBElement<String> tipoIntegracion;

	/**
	 * Gets the value of the archivoXml property.
	 * 
	 * @return possible object is {@link JAXBElement }{@code <}{@link byte[]}{@code >}
	 * 
	 */
	public JAXBElement<byte[]> getArchivoXml() {
		// getValue() on the returned wrapper gives the array stored in it. Changing that array
		// changes what the next marshal writes.
		return archivoXml;
	}

	/**
	 * Sets the value of the archivoXml property.
	 * 
	 * @param value
	 *            allowed object is {@link JAXBElement }{@code <}{@link byte[]}{@code >}
	 * 
	 */
	public void setArchivoXml(JAXBElement<byte[]> value) {
		// A null value drops ArchivoXml from the output entirely. A nil wrapper writes the element
		// with xsi:nil instead.
		this.archivoXml = value;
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
	 * Gets the value of the mac property.
	 * 
	 * @return possible object is {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	public JAXBElement<String> getMAC() {
		// The accessors follow the element's upper-case spelling, so they are getMAC and setMAC
		// rather than getMac and setMac as in the other classes here.
		return mac;
	}

	/**
	 * Sets the value of the mac property.
	 * 
	 * @param value
	 *            allowed object is {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	public void setMAC(JAXBElement<String> value) {
		// The wrapper is stored as given. Its QName must be "MAC" in the namespace above, not
		// "Mac".
		this.mac = value;
	}

	/**
	 * Gets the value of the nombreArchivo property.
	 * 
	 * @return possible object is {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	public JAXBElement<String> getNombreArchivo() {
		return nombreArchivo;
	}

	/**
	 * Sets the value of the nombreArchivo property.
	 * 
	 * @param value
	 *            allowed object is {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	public void setNombreArchivo(JAXBElement<String> value) {
		this.nombreArchivo = value;
	}

	/**
	 * Gets the value of the nombreXml property.
	 * 
	 * @return possible object is {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	public JAXBElement<String> getNombreXml() {
		return nombreXml;
	}

	/**
	 * Sets the value of the nombreXml property.
	 * 
	 * @param value
	 *            allowed object is {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	public void setNombreXml(JAXBElement<String> value) {
		this.nombreXml = value;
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
	 * Gets the value of the otorgar property.
	 * 
	 * @return possible object is {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	public JAXBElement<String> getOtorgar() {
		return otorgar;
	}

	/**
	 * Sets the value of the otorgar property.
	 * 
	 * @param value
	 *            allowed object is {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	public void setOtorgar(JAXBElement<String> value) {
		this.otorgar = value;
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
	 * Gets the value of the ruc property.
	 * 
	 * @return possible object is {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	public JAXBElement<String> getRuc() {
		return ruc;
	}

	/**
	 * Sets the value of the ruc property.
	 * 
	 * @param value
	 *            allowed object is {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	public void setRuc(JAXBElement<String> value) {
		this.ruc = value;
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
