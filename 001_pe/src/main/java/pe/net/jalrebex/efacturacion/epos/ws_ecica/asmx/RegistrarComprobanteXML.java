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
@XmlType(name = "", propOrder = { "oxml" })
@XmlRootElement(name = "RegistrarComprobanteXML")
public class RegistrarComprobanteXML {

	// The Java field is oxml, but the element is oXML. XML names are case-sensitive, so the
	// annotation must keep that exact spelling, and propOrder uses the field name.
	@XmlElement(name = "oXML")
	protected EneComprobanteXML oxml;

	/**
	 * Gets the value of the oxml property.
	 * 
	 * @return possible object is {@link EneComprobanteXML }
	 * 
	 */
	public EneComprobanteXML getOXML() {
		return oxml;
	}

	/**
	 * Sets the value of the oxml property.
	 * 
	 * @param value
	 *            allowed object is {@link EneComprobanteXML }
	 * 
	 */
	public void setOXML(EneComprobanteXML value) {
		this.oxml = value;
	}

}
