package pe.net.jalrebex.efacturacion.epos.ws_ecica.asmx;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java ene_ConfirmarRespuestaResumen complex Type
 * <p>
 * <p>Este fragmento de código indica qué contenido se espera que exista en esta clase.
 * 
 * <pre>
 * &lt;complexType name="ene_ConfirmarRespuestaResumen">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ent_Autenticacion" type="{http://tempuri.org/}ENAutenticacion" minOccurs="0"/>
 *         &lt;element name="at_NumeroDocumentoIdentidad" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="l_ConfirmarResumen" type="{http://tempuri.org/}ArrayOfEnConfirmaResumen" minOccurs="0"/>
 *         &lt;element name="at_TipoResumen" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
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
@XmlType(name = "ene_ConfirmarRespuestaResumen", propOrder = {
		"enAutenticacion",
		"atNumeroDocumentoIdentidad",
		"lConfirmarResumen",
		"atTipoResumen",
		"atPuntoVenta",
		"atMac",
		"atTipoIntegracion",
		"atSistemaEmision",
		"atSucursal"
})
public class EneConfirmarRespuestaResumen {

	// This field is named enAutenticacion but bound to the element ent_Autenticacion. propOrder
	// lists the Java name, so the field name and the propOrder entry must change together, or
	// building the JAXB context fails.
	@XmlElement(name = "ent_Autenticacion")
	protected ENAutenticacion enAutenticacion;
	// With field access, JAXB reads these fields directly. ent_Autenticacion is written first,
	// before at_NumeroDocumentoIdentidad, because propOrder sets that order.
	@XmlElement(name = "at_NumeroDocumentoIdentidad")
	protected String atNumeroDocumentoIdentidad;
	// A null list drops the whole l_ConfirmarResumen element; a non-null list object with no items
	// is still written as an element.
	@XmlElement(name = "l_ConfirmarResumen")
	protected ArrayOfEnConfirmaResumen lConfirmarResumen;
	// at_TipoResumen is a free xs:string, and no set of allowed values is enforced here.
	@XmlElement(name = "at_TipoResumen")
	protected String atTipoResumen;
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
	// Every field in this type is a reference, so any of the nine elements may be absent, and no
	// value is always written.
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
	 * Obtiene el valor de la propiedad lConfirmarResumen.
	 * 
	 * @return possible object is
	 *         {@link ArrayOfEnConfirmaResumen }
	 *         
	 */
	public ArrayOfEnConfirmaResumen getLConfirmarResumen() {
		return lConfirmarResumen;
	}

	/**
	 * Define el valor de la propiedad lConfirmarResumen.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link ArrayOfEnConfirmaResumen }
	 *     
	 */
	public void setLConfirmarResumen(ArrayOfEnConfirmaResumen value) {
		this.lConfirmarResumen = value;
	}

	/**
	 * Obtiene el valor de la propiedad atTipoResumen.
	 * 
	 * @return possible object is
	 *         {@link String }
	 *         
	 */
	public String getAtTipoResumen() {
		return atTipoResumen;
	}

	/**
	 * Define el valor de la propiedad atTipoResumen.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setAtTipoResumen(String value) {
		this.atTipoResumen = value;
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

	// With field access, JAXB binds the enAutenticacion field itself. Renaming this accessor pair
	// does not change the XML; renaming the field does.
	public ENAutenticacion getEnAutenticacion() {
		// May be null: the element is optional, and nothing here creates a default
		// ENAutenticacion.
		return enAutenticacion;
	}

	public void setEnAutenticacion(ENAutenticacion enAutenticacion) {
		// Stores the reference without copying, so later edits to that ENAutenticacion reach this
		// request.
		this.enAutenticacion = enAutenticacion;
	}
}
