/*
 * Root element OtorgarComprobante wrapping one EneOtorgarComprobante; the empty type name makes it
 * an anonymous type that exists only as this top-level element.
 */
package pe.net.jalrebex.efacturacion.epos.ws_ecica.percepcion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "entOtorgarComprobante" })
@XmlRootElement(name = "OtorgarComprobante")
public class OtorgarComprobante
{

	// Written as ent_OtorgarComprobante and left out when null.
	@XmlElement(name = "ent_OtorgarComprobante")
	protected EneOtorgarComprobante entOtorgarComprobante;

	public EneOtorgarComprobante getEntOtorgarComprobante()
	{
		return entOtorgarComprobante;
	}

	public void setEntOtorgarComprobante(EneOtorgarComprobante value)
	{
		this.entOtorgarComprobante = value;
	}

}
