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
@XmlType(name = "", propOrder = { "registrarRRPOSResult" })
@XmlRootElement(name = "RegistrarRR_POSResponse")
public class RegistrarRRPOSResponse {

	// Read from RegistrarRR_POSResult. The getter returns null when the response carries no such
	// element, and EnsRespuesta is shared with RegistrarComprobanteXML.
	@XmlElement(name = "RegistrarRR_POSResult")
	protected EnsRespuesta registrarRRPOSResult;

	/**
	 * Gets the value of the registrarRRPOSResult property.
	 * 
	 * @return possible object is {@link EnsRespuesta }
	 * 
	 */
	public EnsRespuesta getRegistrarRRPOSResult() {
		return registrarRRPOSResult;
	}

	/**
	 * Sets the value of the registrarRRPOSResult property.
	 * 
	 * @param value
	 *            allowed object is {@link EnsRespuesta }
	 * 
	 */
	public void setRegistrarRRPOSResult(EnsRespuesta value) {
		this.registrarRRPOSResult = value;
	}

}
