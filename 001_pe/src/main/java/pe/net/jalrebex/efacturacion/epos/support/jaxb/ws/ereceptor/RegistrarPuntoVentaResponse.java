/*
 * Unmarshalled reply to RegistrarPuntoVenta, carrying one ENRespuestaPuntoVenta result.
 */
package pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.ereceptor;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "registrarPuntoVentaResult" })
@XmlRootElement(name = "RegistrarPuntoVentaResponse")
public class RegistrarPuntoVentaResponse {

	// The capitalized XML name is set explicitly because the default would use the lower-case
	// field name; a nil or absent element leaves the field null, so callers must check it before
	// reading the code.
	@XmlElement(name = "RegistrarPuntoVentaResult", nillable = true)
	protected ENRespuestaPuntoVenta registrarPuntoVentaResult;

	public ENRespuestaPuntoVenta getRegistrarPuntoVentaResult() {
		return registrarPuntoVentaResult;
	}

	public void setRegistrarPuntoVentaResult(ENRespuestaPuntoVenta value) {
		this.registrarPuntoVentaResult = value;
	}

}
