package pe.net.jalrebex.efacturacion.epos.ws_ecica.asmx;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java ene_ConfirmarRespuesta complex Type
 * <p>
 * <p>Este fragmento de código indica qué contenido se espera que exista en esta clase.
 * 
 * <pre>
 * &lt;complexType name="ene_ConfirmarRespuesta">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="at_NumeroDocumentoIdentidad" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="l_Comprobante" type="{http://tempuri.org/}ArrayOfEnComprobanteConfirmarRespuesta" minOccurs="0"/>
 *         &lt;element name="l_ComprobanteConfirmarRespuesta" type="{http://tempuri.org/}ArrayOfEnComprobanteConfirmarRespuesta" minOccurs="0"/>
 *         &lt;element name="at_TipoComprobante" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="at_PuntoVenta" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="at_Mac" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="at_TipoIntegracion" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="at_SistemaEmision" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="at_Sucursal" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ene_ConfirmarRespuesta", propOrder = {
		"atNumeroDocumentoIdentidad",
		"lComprobante",
		"lComprobanteConfirmarRespuesta",
		"atTipoComprobante",
		"atPuntoVenta",
		"atMac",
		"atTipoIntegracion",
		"atSistemaEmision",
		"atSucursal"
})
public class EneConfirmarRespuesta {

	// Fields are bound directly (XmlAccessType.FIELD), so JAXB skips the accessors below.
	// propOrder names these nine Java fields, and renaming one without updating that list makes
	// building the JAXB context fail. The list also fixes the element order on the wire.
	@XmlElement(name = "at_NumeroDocumentoIdentidad")
	protected String atNumeroDocumentoIdentidad;
	// l_Comprobante and l_ComprobanteConfirmarRespuesta share the type
	// ArrayOfEnComprobanteConfirmarRespuesta. Only the element name tells them apart on the wire.
	@XmlElement(name = "l_Comprobante")
	protected ArrayOfEnComprobanteConfirmarRespuesta lComprobante;
	// Both lists are optional and independent: either, both or neither may be null, and JAXB does
	// not link their contents.
	@XmlElement(name = "l_ComprobanteConfirmarRespuesta")
	protected ArrayOfEnComprobanteConfirmarRespuesta lComprobanteConfirmarRespuesta;
	@XmlElement(name = "at_TipoComprobante")
	protected String atTipoComprobante;
	@XmlElement(name = "at_PuntoVenta")
	protected String atPuntoVenta;
	// The element name is at_Mac, not at_MAC as in ene_ComprobanteXML. Names are case-sensitive,
	// so this spelling must stay as is.
	@XmlElement(name = "at_Mac")
	protected String atMac;
	@XmlElement(name = "at_TipoIntegracion")
	protected String atTipoIntegracion;
	@XmlElement(name = "at_SistemaEmision")
	protected String atSistemaEmision;
	// Every field in this type is a reference, so any element may be absent, and no value is
	// always written.
	@XmlElement(name = "at_Sucursal")
	protected String atSucursal;

	/**
	 * Obtiene el valor de la propiedad atNumeroDocumentoIdentidad.
	 * 
	 * @return possible object is
	 *         {@link String }
	 *         
	 */
	public String getAtNumeroDocumentoIdentidad() {
		return atNumeroDocumentoIdentidad;
	}

	/**
	 * Define el valor de la propiedad atNumeroDocumentoIdentidad.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setAtNumeroDocumentoIdentidad(String value) {
		this.atNumeroDocumentoIdentidad = value;
	}

	/**
	 * Obtiene el valor de la propiedad lComprobante.
	 * 
	 * @return possible object is
	 *         {@link ArrayOfEnComprobanteConfirmarRespuesta }
	 *         
	 */
	public ArrayOfEnComprobanteConfirmarRespuesta getLComprobante() {
		// Returns the held list object itself, so adding items through it changes the request
		// directly.
		return lComprobante;
	}

	/**
	 * Define el valor de la propiedad lComprobante.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link ArrayOfEnComprobanteConfirmarRespuesta }
	 *     
	 */
	public void setLComprobante(ArrayOfEnComprobanteConfirmarRespuesta value) {
		// Setting this list does not touch lComprobanteConfirmarRespuesta; the two are filled
		// separately.
		this.lComprobante = value;
	}

	/**
	 * Obtiene el valor de la propiedad lComprobanteConfirmarRespuesta.
	 * 
	 * @return possible object is
	 *         {@link ArrayOfEnComprobanteConfirmarRespuesta }
	 *         
	 */
	public ArrayOfEnComprobanteConfirmarRespuesta getLComprobanteConfirmarRespuesta() {
		// Returns the held object itself, not a copy.
		return lComprobanteConfirmarRespuesta;
	}

	/**
	 * Define el valor de la propiedad lComprobanteConfirmarRespuesta.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link ArrayOfEnComprobanteConfirmarRespuesta }
	 *     
	 */
	public void setLComprobanteConfirmarRespuesta(ArrayOfEnComprobanteConfirmarRespuesta value) {
		// Stored by reference; the list is not copied.
		this.lComprobanteConfirmarRespuesta = value;
	}

	/**
	 * Obtiene el valor de la propiedad atTipoComprobante.
	 * 
	 * @return possible object is
	 *         {@link String }
	 *         
	 */
	public String getAtTipoComprobante() {
		return atTipoComprobante;
	}

	/**
	 * Define el valor de la propiedad atTipoComprobante.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setAtTipoComprobante(String value) {
		this.atTipoComprobante = value;
	}

	/**
	 * Obtiene el valor de la propiedad atPuntoVenta.
	 * 
	 * @return possible object is
	 *         {@link String }
	 *         
	 */
	public String getAtPuntoVenta() {
		return atPuntoVenta;
	}

	/**
	 * Define el valor de la propiedad atPuntoVenta.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setAtPuntoVenta(String value) {
		this.atPuntoVenta = value;
	}

	/**
	 * Obtiene el valor de la propiedad atMac.
	 * 
	 * @return possible object is
	 *         {@link String }
	 *         
	 */
	public String getAtMac() {
		return atMac;
	}

	/**
	 * Define el valor de la propiedad atMac.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setAtMac(String value) {
		this.atMac = value;
	}

	/**
	 * Obtiene el valor de la propiedad atTipoIntegracion.
	 * 
	 * @return possible object is
	 *         {@link String }
	 *         
	 */
	public String getAtTipoIntegracion() {
		return atTipoIntegracion;
	}

	/**
	 * Define el valor de la propiedad atTipoIntegracion.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setAtTipoIntegracion(String value) {
		this.atTipoIntegracion = value;
	}

	/**
	 * Obtiene el valor de la propiedad atSistemaEmision.
	 * 
	 * @return possible object is
	 *         {@link String }
	 *         
	 */
	public String getAtSistemaEmision() {
		return atSistemaEmision;
	}

	/**
	 * Define el valor de la propiedad atSistemaEmision.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setAtSistemaEmision(String value) {
		this.atSistemaEmision = value;
	}

	/**
	 * Obtiene el valor de la propiedad atSucursal.
	 * 
	 * @return possible object is
	 *         {@link String }
	 *         
	 */
	public String getAtSucursal() {
		return atSucursal;
	}

	/**
	 * Define el valor de la propiedad atSucursal.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setAtSucursal(String value) {
		this.atSucursal = value;
	}

}
