package pe.net.jalrebex.efacturacion.epos.ws_ecica.retencion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This is the same serie and numero pair as the request types, plus a response code. With field
 * access, JAXB fills the fields directly rather than through the setters.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "en_ComprobanteConfirmarRespuesta", propOrder = { "atSerie", "atNumero", "atCodigoRespuesta" })
public class EnComprobanteConfirmarRespuesta {
	@XmlElement(name = "at_Serie")
	protected String atSerie;

	@XmlElement(name = "at_Numero")
	protected int atNumero;

	// Primitive int: when the element is absent this stays 0, so a code of 0 cannot be told apart
	// from a missing code.
	@XmlElement(name = "at_CodigoRespuesta")
	protected int atCodigoRespuesta;

	/**
	 * Gets the value of the atSerie property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAtSerie() {
		return atSerie;
	}

	/**
	 * Sets the value of the atSerie property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setAtSerie(String value) {
		this.atSerie = value;
	}

	/**
	 * Gets the value of the atNumero property.
	 * 
	 */
	public int getAtNumero() {
		return atNumero;
	}

	/**
	 * Sets the value of the atNumero property.
	 * 
	 */
	public void setAtNumero(int value) {
		this.atNumero = value;
	}

	/**
	 * Gets the value of the atCodigoRespuesta property.
	 * 
	 */
	public int getAtCodigoRespuesta() {
		return atCodigoRespuesta;
	}

	/**
	 * Sets the value of the atCodigoRespuesta property.
	 * 
	 */
	public void setAtCodigoRespuesta(int value) {
		this.atCodigoRespuesta = value;
	}

}
