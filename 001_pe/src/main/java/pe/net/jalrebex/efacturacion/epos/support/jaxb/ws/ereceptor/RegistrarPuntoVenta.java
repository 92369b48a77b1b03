/*
 * JAXB root element RegistrarPuntoVenta, the registration request message, which wraps one
 * ENRegistroPuntoVenta parameter.
 */
package pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.ereceptor;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "objParametro" })
@XmlRootElement(name = "RegistrarPuntoVenta")
public class RegistrarPuntoVenta {

	// Nillable, so a null parameter is still sent as an objParametro element with xsi:nil set.
	@XmlElement(name = "objParametro", nillable = true)
	protected ENRegistroPuntoVenta objParametro;

	public ENRegistroPuntoVenta getObjParametro() {
		return objParametro;
	}

	public void setObjParametro(ENRegistroPuntoVenta value) {
		this.objParametro = value;
	}

}
