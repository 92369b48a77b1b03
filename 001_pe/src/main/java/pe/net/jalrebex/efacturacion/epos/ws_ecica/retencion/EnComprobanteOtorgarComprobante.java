package pe.net.jalrebex.efacturacion.epos.ws_ecica.retencion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Same shape as the other serie and numero types, but bound to its own XML type name, so instances
 * are not interchangeable with them.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "en_ComprobanteOtorgarComprobante", propOrder = { "atSerie", "atNumero" })
public class EnComprobanteOtorgarComprobante {
	@XmlElement(name = "at_Serie")
	protected String atSerie;

	// An unset number is marshalled as 0.
	@XmlElement(name = "at_Numero")
	protected int atNumero;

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

}
