package pe.net.jalrebex.efacturacion.epos.ws_ecica.retencion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Elements are emitted in propOrder sequence, so at_NumeroRespuesta always comes after at_Serie
 * and at_Numero.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "en_ComprobanteConsultarXML", propOrder = { "atSerie", "atNumero", "atNumeroRespuesta" })
public class EnComprobanteConsultarXML {
	@XmlElement(name = "at_Serie")
	protected String atSerie;

	@XmlElement(name = "at_Numero")
	protected int atNumero;

	// Primitive int, so this element is always sent. Leaving it unset sends 0 rather than omitting
	// it.
	@XmlElement(name = "at_NumeroRespuesta")
	protected int atNumeroRespuesta;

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
	 * Gets the value of the atNumeroRespuesta property.
	 * 
	 */
	public int getAtNumeroRespuesta() {
		return atNumeroRespuesta;
	}

	/**
	 * Sets the value of the atNumeroRespuesta property.
	 * 
	 */
	public void setAtNumeroRespuesta(int value) {
		this.atNumeroRespuesta = value;
	}

}
