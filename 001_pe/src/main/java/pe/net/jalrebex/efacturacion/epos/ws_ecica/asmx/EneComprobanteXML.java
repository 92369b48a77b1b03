package pe.net.jalrebex.efacturacion.epos.ws_ecica.asmx;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java ene_ComprobanteXML complex Type
 * <p>
 * <p>Este fragmento de código indica qué contenido se espera que exista en esta clase.
 * 
 * <pre>
 * &lt;complexType name="ene_ComprobanteXML">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="at_Ruc" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="at_TipoComprobante" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="at_Serie" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="at_Numero" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="at_ArchivoXML" type="{http://www.w3.org/2001/XMLSchema}base64Binary" minOccurs="0"/>
 *         &lt;element name="at_NombreXML" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="at_PuntoVenta" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="at_MAC" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="at_Sucursal" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="at_TipoIntegracion" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="at_SistemaEmision" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="at_ControlOtorgamiento" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ene_ComprobanteXML", propOrder = {
		"atRuc",
		"atTipoComprobante",
		"atSerie",
		"atNumero",
		"atArchivoXML",
		"atNombreXML",
		"atPuntoVenta",
		"atMAC",
		"atSucursal",
		"atTipoIntegracion",
		"atSistemaEmision",
		"atControlOtorgamiento"
})
public class EneComprobanteXML {

	// Fields are bound directly (XmlAccessType.FIELD), so JAXB never calls the accessors below.
	// propOrder lists these twelve Java field names in schema order. Renaming or reordering a
	// field without updating that list breaks building the JAXB context or changes the element
	// order sent.
	@XmlElement(name = "at_Ruc")
	protected String atRuc;
	// All String fields here are optional: null omits the element, and an absent element reads
	// back as null.
	@XmlElement(name = "at_TipoComprobante")
	protected String atTipoComprobante;
	@XmlElement(name = "at_Serie")
	protected String atSerie;
	// This is a primitive int: it is always written, 0 when never set, and a missing element also
	// reads as 0.
	@XmlElement(name = "at_Numero")
	protected int atNumero;
	// This maps to xs:base64Binary. JAXB base64-encodes these raw bytes when writing and decodes
	// them when reading, so callers pass the file bytes, not an already encoded string. Null omits
	// the element.
	@XmlElement(name = "at_ArchivoXML")
	protected byte[] atArchivoXML;
	// at_NombreXML travels separately from the bytes, and nothing here checks that it matches the
	// content of at_ArchivoXML.
	@XmlElement(name = "at_NombreXML")
	protected String atNombreXML;
	@XmlElement(name = "at_PuntoVenta")
	protected String atPuntoVenta;
	// The element name here is at_MAC, while the confirm types use at_Mac. XML names are
	// case-sensitive, so this spelling must stay as is.
	@XmlElement(name = "at_MAC")
	protected String atMAC;
	@XmlElement(name = "at_Sucursal")
	protected String atSucursal;
	@XmlElement(name = "at_TipoIntegracion")
	protected String atTipoIntegracion;
	@XmlElement(name = "at_SistemaEmision")
	protected String atSistemaEmision;
	// This is a primitive boolean: it is always written, and it is false both when never set and
	// when the element is missing on input.
	@XmlElement(name = "at_ControlOtorgamiento")
	protected boolean atControlOtorgamiento;

	/**
	 * Obtiene el valor de la propiedad atRuc.
	 * 
	 * @return possible object is
	 *         {@link String }
	 *         
	 */
	public String getAtRuc() {
		return atRuc;
	}

	/**
	 * Define el valor de la propiedad atRuc.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setAtRuc(String value) {
		this.atRuc = value;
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
	 * Obtiene el valor de la propiedad atSerie.
	 * 
	 * @return possible object is
	 *         {@link String }
	 *         
	 */
	public String getAtSerie() {
		return atSerie;
	}

	/**
	 * Define el valor de la propiedad atSerie.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setAtSerie(String value) {
		this.atSerie = value;
	}

	/**
	 * Obtiene el valor de la propiedad atNumero.
	 * 
	 */
	public int getAtNumero() {
		return atNumero;
	}

	/**
	 * Define el valor de la propiedad atNumero.
	 * 
	 */
	public void setAtNumero(int value) {
		this.atNumero = value;
	}

	/**
	 * Obtiene el valor de la propiedad atArchivoXML.
	 * 
	 * @return possible object is
	 *         byte[]
	 */
	public byte[] getAtArchivoXML() {
		// Returns the held array itself, so writing into it changes what will be marshalled.
		return atArchivoXML;
	}

	/**
	 * Define el valor de la propiedad atArchivoXML.
	 * 
	 * @param value
	 *     allowed object is
	 *     byte[]
	 */
	public void setAtArchivoXML(byte[] value) {
		// Keeps the caller's array without copying, so changing that array after this call changes
		// the bytes sent.
		this.atArchivoXML = value;
	}

	/**
	 * Obtiene el valor de la propiedad atNombreXML.
	 * 
	 * @return possible object is
	 *         {@link String }
	 *         
	 */
	public String getAtNombreXML() {
		return atNombreXML;
	}

	/**
	 * Define el valor de la propiedad atNombreXML.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setAtNombreXML(String value) {
		this.atNombreXML = value;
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
	 * Obtiene el valor de la propiedad atMAC.
	 * 
	 * @return possible object is
	 *         {@link String }
	 *         
	 */
	public String getAtMAC() {
		return atMAC;
	}

	/**
	 * Define el valor de la propiedad atMAC.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setAtMAC(String value) {
		this.atMAC = value;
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
	 * Obtiene el valor de la propiedad atControlOtorgamiento.
	 * 
	 */
	public boolean isAtControlOtorgamiento() {
		// The is-prefix follows the JavaBeans rule for primitive boolean. With field access, JAXB
		// does not depend on this method name.
		return atControlOtorgamiento;
	}

	/**
	 * Define el valor de la propiedad atControlOtorgamiento.
	 * 
	 */
	public void setAtControlOtorgamiento(boolean value) {
		this.atControlOtorgamiento = value;
	}

}
