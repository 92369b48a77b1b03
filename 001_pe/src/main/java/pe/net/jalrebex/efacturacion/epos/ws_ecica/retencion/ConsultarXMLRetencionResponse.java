package pe.net.jalrebex.efacturacion.epos.ws_ecica.retencion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Anonymous type bound to a root element, so JAXB can unmarshal this object directly from the
 * response body. Field access means JAXB fills the field without calling the setter.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "consultarXMLRetencionResult" })
@XmlRootElement(name = "ConsultarXMLRetencionResponse")
public class ConsultarXMLRetencionResponse {
	// Stays null when the response has no ConsultarXMLRetencionResult element.
	@XmlElement(name = "ConsultarXMLRetencionResult")
	protected EnsConsultarXML consultarXMLRetencionResult;

	/**
	 * Gets the value of the consultarXMLRetencionResult property.
	 * 
	 * @return possible object is {@link EnsConsultarXML }
	 * 
	 */
	public EnsConsultarXML getConsultarXMLRetencionResult() {
		return consultarXMLRetencionResult;
	}

	/**
	 * Sets the value of the consultarXMLRetencionResult property.
	 * 
	 * @param value
	 *            allowed object is {@link EnsConsultarXML }
	 * 
	 */
	public void setConsultarXMLRetencionResult(EnsConsultarXML value) {
		this.consultarXMLRetencionResult = value;
	}

}
