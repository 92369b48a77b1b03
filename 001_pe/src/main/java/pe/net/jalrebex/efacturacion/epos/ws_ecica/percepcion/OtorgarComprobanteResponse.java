/*
 * Root element OtorgarComprobanteResponse holding an EnsOtorgarComprobante result; the empty type
 * name makes its type anonymous, used only for this element.
 */
package pe.net.jalrebex.efacturacion.epos.ws_ecica.percepcion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "otorgarComprobanteResult" })
@XmlRootElement(name = "OtorgarComprobanteResponse")
public class OtorgarComprobanteResponse
{

	// Null when the OtorgarComprobanteResult element is absent after unmarshalling, so check it
	// before reading the level and message.
	@XmlElement(name = "OtorgarComprobanteResult")
	protected EnsOtorgarComprobante otorgarComprobanteResult;

	public EnsOtorgarComprobante getOtorgarComprobanteResult()
	{
		return otorgarComprobanteResult;
	}

	public void setOtorgarComprobanteResult(EnsOtorgarComprobante value)
	{
		this.otorgarComprobanteResult = value;
	}

}
