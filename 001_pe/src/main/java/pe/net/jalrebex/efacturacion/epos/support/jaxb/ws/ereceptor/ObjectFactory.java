package pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.ereceptor;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Registry read by the egestorEreceptorMarshaller context path. It names the point-of-sale
 * registration messages; the credentials type comes from the tci package and its ObjectFactory.
 */
@XmlRegistry
public class ObjectFactory {

	public ObjectFactory() {
	}

	public RegistrarPuntoVenta createRegistrarPuntoVenta() {
		return new RegistrarPuntoVenta();
	}

	public RegistrarPuntoVentaResponse createRegistrarPuntoVentaResponse() {
		return new RegistrarPuntoVentaResponse();
	}

	public ENRegistroPuntoVenta createENRegistroPuntoVenta() {
		return new ENRegistroPuntoVenta();
	}

	public ENRespuestaPuntoVenta createENRespuestaPuntoVenta() {
		return new ENRespuestaPuntoVenta();
	}

}
