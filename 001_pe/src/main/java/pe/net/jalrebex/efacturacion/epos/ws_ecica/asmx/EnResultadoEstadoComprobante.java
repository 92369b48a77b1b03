package pe.net.jalrebex.efacturacion.epos.ws_ecica.asmx;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java en_ResultadoEstadoComprobante complex Type
 * <p>
 * <p>Este fragmento de código indica qué contenido se espera que exista en esta clase.
 * 
 * <pre>
 * &lt;complexType name="en_ResultadoEstadoComprobante">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="at_Serie" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="at_Numero" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="ent_EstadoOtorgado" type="{http://tempuri.org/}en_EstadoOtorgado" minOccurs="0"/>
 *         &lt;element name="ent_EstadoReversion" type="{http://tempuri.org/}en_EstadoReversion" minOccurs="0"/>
 *         &lt;element name="ent_EstadoLeido" type="{http://tempuri.org/}en_EstadoLeido" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "en_ResultadoEstadoComprobante", propOrder = {
		"atSerie",
		"atNumero",
		"entEstadoOtorgado",
		"entEstadoReversion",
		"entEstadoLeido"
})
public class EnResultadoEstadoComprobante {

	// Fields are bound directly (XmlAccessType.FIELD), so JAXB reads and writes them without
	// calling the getters and setters below. Any logic added to an accessor is skipped during
	// marshalling.
	@XmlElement(name = "at_Serie")
	protected String atSerie;
	// This is a primitive int: it is always written, and a missing at_Numero reads as 0. So 0
	// cannot be told apart from no value.
	@XmlElement(name = "at_Numero")
	protected int atNumero;
	// Each of the three state entities is optional, and any of them may be null after
	// unmarshalling. Callers must check for null before reading nested values.
	@XmlElement(name = "ent_EstadoOtorgado")
	protected EnEstadoOtorgado entEstadoOtorgado;
	@XmlElement(name = "ent_EstadoReversion")
	protected EnEstadoReversion entEstadoReversion;
	// propOrder keeps ent_EstadoLeido last. Moving this field in the source changes nothing on the
	// wire unless propOrder is changed as well.
	@XmlElement(name = "ent_EstadoLeido")
	protected EnEstadoLeido entEstadoLeido;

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
	 * Obtiene el valor de la propiedad entEstadoOtorgado.
	 * 
	 * @return possible object is
	 *         {@link EnEstadoOtorgado }
	 *         
	 */
	public EnEstadoOtorgado getEntEstadoOtorgado() {
		return entEstadoOtorgado;
	}

	/**
	 * Define el valor de la propiedad entEstadoOtorgado.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link EnEstadoOtorgado }
	 *     
	 */
	public void setEntEstadoOtorgado(EnEstadoOtorgado value) {
		this.entEstadoOtorgado = value;
	}

	/**
	 * Obtiene el valor de la propiedad entEstadoReversion.
	 * 
	 * @return possible object is
	 *         {@link EnEstadoReversion }
	 *         
	 */
	public EnEstadoReversion getEntEstadoReversion() {
		return entEstadoReversion;
	}

	/**
	 * Define el valor de la propiedad entEstadoReversion.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link EnEstadoReversion }
	 *     
	 */
	public void setEntEstadoReversion(EnEstadoReversion value) {
		this.entEstadoReversion = value;
	}

	/**
	 * Obtiene el valor de la propiedad entEstadoLeido.
	 * 
	 * @return possible object is
	 *         {@link EnEstadoLeido }
	 *         
	 */
	public EnEstadoLeido getEntEstadoLeido() {
		return entEstadoLeido;
	}

	/**
	 * Define el valor de la propiedad entEstadoLeido.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link EnEstadoLeido }
	 *     
	 */
	public void setEntEstadoLeido(EnEstadoLeido value) {
		this.entEstadoLeido = value;
	}

}
