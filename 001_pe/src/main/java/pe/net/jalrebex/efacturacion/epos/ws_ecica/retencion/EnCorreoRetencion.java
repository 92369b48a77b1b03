package pe.net.jalrebex.efacturacion.epos.ws_ecica.retencion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The principal address comes first and the secondary list second, as fixed by propOrder.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "en_CorreoRetencion", propOrder = { "atCorreoPrincipal", "atCorreosSecundarios" })
public class EnCorreoRetencion {
	// Stored as given. No address format check happens in this class.
	@XmlElement(name = "at_CorreoPrincipal")
	protected String atCorreoPrincipal;

	// A null wrapper omits at_CorreosSecundarios entirely. A non-null wrapper is written as an
	// element even when it holds no addresses.
	@XmlElement(name = "at_CorreosSecundarios")
	protected ArrayOfString atCorreosSecundarios;

	/**
	 * Gets the value of the atCorreoPrincipal property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAtCorreoPrincipal() {
		return atCorreoPrincipal;
	}

	/**
	 * Sets the value of the atCorreoPrincipal property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setAtCorreoPrincipal(String value) {
		this.atCorreoPrincipal = value;
	}

	/**
	 * Gets the value of the atCorreosSecundarios property.
	 * 
	 * @return possible object is {@link ArrayOfString }
	 * 
	 */
	public ArrayOfString getAtCorreosSecundarios() {
		return atCorreosSecundarios;
	}

	/**
	 * Sets the value of the atCorreosSecundarios property.
	 * 
	 * @param value
	 *            allowed object is {@link ArrayOfString }
	 * 
	 */
	public void setAtCorreosSecundarios(ArrayOfString value) {
		this.atCorreosSecundarios = value;
	}

}
