/*
 * Root element RegistrarComprobantePercepcionResponse wrapping one EnsRespuesta. On unmarshalling,
 * JAXB fills the field by element name, so the level, message, hash, XML name and error code all
 * arrive through it.
 */
package pe.net.jalrebex.efacturacion.epos.ws_ecica.percepcion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "registrarComprobantePercepcionResult" })
@XmlRootElement(name = "RegistrarComprobantePercepcionResponse")
public class RegistrarComprobantePercepcionResponse
{

	// Null when the response carries no RegistrarComprobantePercepcionResult element.
	@XmlElement(name = "RegistrarComprobantePercepcionResult")
	protected EnsRespuesta registrarComprobantePercepcionResult;

	public EnsRespuesta getRegistrarComprobantePercepcionResult()
	{
		return registrarComprobantePercepcionResult;
	}

	public void setRegistrarComprobantePercepcionResult(EnsRespuesta value)
	{
		this.registrarComprobantePercepcionResult = value;
	}

}
