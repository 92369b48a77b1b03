package pe.net.jalrebex.efacturacion.epos.ws_ecica.asmx;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "registrarComprobanteXMLResult" })
@XmlRootElement(name = "RegistrarComprobanteXMLResponse")
public class RegistrarComprobanteXMLResponse {

	// Unmarshalling fills this from the RegistrarComprobanteXMLResult element. If the response
	// lacks that element, the field stays null, so the getter can return null and callers must
	// check.
	@XmlElement(name = "RegistrarComprobanteXMLResult")
	protected EnsRespuesta registrarComprobanteXMLResult;

	/**
	 * Gets the value of the registrarComprobanteXMLResult property.
	 * 
	 * @return possible object is {@link EnsRespuesta }
	 * 
	 */
	public EnsRespuesta getRegistrarComprobanteXMLResult() {
		return registrarComprobanteXMLResult;
	}

	/**
	 * Sets the value of the registrarComprobanteXMLResult property.
	 * 
	 * @param value
	 *            allowed object is {@link EnsRespuesta }
	 * 
	 */
	public void setRegistrarComprobanteXMLResult(EnsRespuesta value) {
		this.registrarComprobanteXMLResult = value;
	}

}
