package pe.net.jalrebex.efacturacion.epos.ws_ecica.asmx;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java en_ResultadoRespuestaComprobante complex Type
 * <p>
 * <p>Este fragmento de código indica qué contenido se espera que exista en esta clase.
 * 
 * <pre>
 * &lt;complexType name="en_ResultadoRespuestaComprobante">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="at_Serie" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="at_Numero" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="ent_RespuestaComprobante" type="{http://tempuri.org/}en_RespuestaComprobante" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "en_ResultadoRespuestaComprobante", propOrder = {
		"atSerie",
		"atNumero",
		"entRespuestaComprobante"
})
public class EnResultadoRespuestaComprobante {

	// A null at_Serie is left out of the XML. at_Numero below is always written, because an int
	// cannot be absent.
	@XmlElement(name = "at_Serie")
	protected String atSerie;
	// A missing at_Numero unmarshals as 0, so 0 cannot be told apart from no value.
	@XmlElement(name = "at_Numero")
	protected int atNumero;
	// The nested response is optional and may be null. Its own int fields then have nothing to
	// read, so check this reference first.
	@XmlElement(name = "ent_RespuestaComprobante")
	protected EnRespuestaComprobante entRespuestaComprobante;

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
	 * Obtiene el valor de la propiedad entRespuestaComprobante.
	 * 
	 * @return possible object is
	 *         {@link EnRespuestaComprobante }
	 *         
	 */
	public EnRespuestaComprobante getEntRespuestaComprobante() {
		return entRespuestaComprobante;
	}

	/**
	 * Define el valor de la propiedad entRespuestaComprobante.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link EnRespuestaComprobante }
	 *     
	 */
	public void setEntRespuestaComprobante(EnRespuestaComprobante value) {
		// Stores the reference without copying, so the same EnRespuestaComprobante may be shared
		// with the caller.
		this.entRespuestaComprobante = value;
	}

}
