/*
 * JAXB root element holding one ENRespuestaConfirmarRespuesta result in a JAXBElement;
 * unmarshalled replies expose it through the getter.
 */
package pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.ereceptor;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "confirmarRespuestaComprobanteResult" })
@XmlRootElement(name = "ConfirmarRespuestaComprobanteResponse")
public class ConfirmarRespuestaComprobanteResponse {

	// Callers must check for a null JAXBElement, which means the element was absent, before
	// calling getValue, which returns null when the element was sent as nil.
	@XmlElementRef(name = "ConfirmarRespuestaComprobanteResult", namespace = "http://jalrebex.net.pe/eReceptor/servicios/ServicioEmisor/", type = JAXBElement.class)
	protected JAXBElement<ENRespuestaConfirmarRespuesta> confirmarRespuestaComprobanteResult;

	public JAXBElement<ENRespuestaConfirmarRespuesta> getConfirmarRespuestaComprobanteResult() {
		return confirmarRespuestaComprobanteResult;
	}

	// Replaces the wrapper as given, including null, which drops the element from marshalled
	// output.
	public void setConfirmarRespuestaComprobanteResult(JAXBElement<ENRespuestaConfirmarRespuesta> value) {
		this.confirmarRespuestaComprobanteResult = ((JAXBElement<ENRespuestaConfirmarRespuesta>) value);
	}

}
