package pe.net.jalrebex.efacturacion.epos.ws_ecica.asmx;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java en_Resumen complex Type
 * <p>
 * <p>Este fragmento de código indica qué contenido se espera que exista en esta clase.
 * 
 * <pre>
 * &lt;complexType name="en_Resumen">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="at_NombreResumen" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="at_FechaEmisionComprobantes" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="at_IdentificadorUnico" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="at_LlaveResumen" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ent_RespuestaResumen" type="{http://tempuri.org/}en_RespuestaResumen" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "en_Resumen", propOrder = {
		"atNombreResumen",
		"atFechaEmisionComprobantes",
		"atIdentificadorUnico",
		"atLlaveResumen",
		"entRespuestaResumen"
})
public class EnResumen {

	// Fields are bound directly (XmlAccessType.FIELD), so JAXB skips the accessors below.
	// propOrder names these Java fields, and renaming one without updating that list makes
	// building the JAXB context fail.
	@XmlElement(name = "at_NombreResumen")
	protected String atNombreResumen;
	// at_FechaEmisionComprobantes is plain xs:string. JAXB checks no date format and converts
	// nothing, so the text passes through unchanged.
	@XmlElement(name = "at_FechaEmisionComprobantes")
	protected String atFechaEmisionComprobantes;
	@XmlElement(name = "at_IdentificadorUnico")
	protected String atIdentificadorUnico;
	// Every String here is optional in the schema; null means the element is neither sent nor
	// received.
	@XmlElement(name = "at_LlaveResumen")
	protected String atLlaveResumen;
	// This is null when the XML had no ent_RespuestaResumen element, so check it before reading
	// the response values inside it.
	@XmlElement(name = "ent_RespuestaResumen")
	protected EnRespuestaResumen entRespuestaResumen;

	/**
	 * Obtiene el valor de la propiedad atNombreResumen.
	 * 
	 * @return possible object is
	 *         {@link String }
	 *         
	 */
	public String getAtNombreResumen() {
		return atNombreResumen;
	}

	/**
	 * Define el valor de la propiedad atNombreResumen.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setAtNombreResumen(String value) {
		this.atNombreResumen = value;
	}

	/**
	 * Obtiene el valor de la propiedad atFechaEmisionComprobantes.
	 * 
	 * @return possible object is
	 *         {@link String }
	 *         
	 */
	public String getAtFechaEmisionComprobantes() {
		return atFechaEmisionComprobantes;
	}

	/**
	 * Define el valor de la propiedad atFechaEmisionComprobantes.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setAtFechaEmisionComprobantes(String value) {
		this.atFechaEmisionComprobantes = value;
	}

	/**
	 * Obtiene el valor de la propiedad atIdentificadorUnico.
	 * 
	 * @return possible object is
	 *         {@link String }
	 *         
	 */
	public String getAtIdentificadorUnico() {
		return atIdentificadorUnico;
	}

	/**
	 * Define el valor de la propiedad atIdentificadorUnico.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setAtIdentificadorUnico(String value) {
		this.atIdentificadorUnico = value;
	}

	/**
	 * Obtiene el valor de la propiedad atLlaveResumen.
	 * 
	 * @return possible object is
	 *         {@link String }
	 *         
	 */
	public String getAtLlaveResumen() {
		return atLlaveResumen;
	}

	/**
	 * Define el valor de la propiedad atLlaveResumen.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setAtLlaveResumen(String value) {
		this.atLlaveResumen = value;
	}

	/**
	 * Obtiene el valor de la propiedad entRespuestaResumen.
	 * 
	 * @return possible object is
	 *         {@link EnRespuestaResumen }
	 *         
	 */
	public EnRespuestaResumen getEntRespuestaResumen() {
		return entRespuestaResumen;
	}

	/**
	 * Define el valor de la propiedad entRespuestaResumen.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link EnRespuestaResumen }
	 *     
	 */
	public void setEntRespuestaResumen(EnRespuestaResumen value) {
		// Stores the reference as is, so later changes to the EnRespuestaResumen object are seen
		// through this summary.
		this.entRespuestaResumen = value;
	}

}
