package pe.net.jalrebex.efacturacion.epos.ws_ecica.retencion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Elements are written in propOrder sequence. propOrder lists Java field names, not XML names, so
 * renaming a field without updating it makes JAXB context creation fail.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "en_CabeceraRetencion", propOrder = { "atFechaEmision", "atSerie", "atNumero" })
public class EnCabeceraRetencion {

	// Kept as text, so the date format is whatever the caller supplies. Nothing here parses or
	// checks it.
	@XmlElement(name = "at_FechaEmision")
	protected String atFechaEmision;

	@XmlElement(name = "at_Serie")
	protected String atSerie;

	// Primitive int: an absent element leaves 0, and 0 is always marshalled, so a missing number
	// cannot be expressed.
	@XmlElement(name = "at_Numero")
	protected int atNumero;

	/**
	 * Gets the value of the atFechaEmision property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAtFechaEmision() {
		return atFechaEmision;
	}

	/**
	 * Sets the value of the atFechaEmision property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setAtFechaEmision(String value) {
		this.atFechaEmision = value;
	}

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
