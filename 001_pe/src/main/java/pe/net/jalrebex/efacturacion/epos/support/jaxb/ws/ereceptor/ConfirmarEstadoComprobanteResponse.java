/*
 * JAXB root element that carries a single ENRespuestaConfirmarEstado result wrapped in a
 * JAXBElement, read through the getter after unmarshalling.
 */
package pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.ereceptor;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "confirmarEstadoComprobanteResult" })
@XmlRootElement(name = "ConfirmarEstadoComprobanteResponse")
public class ConfirmarEstadoComprobanteResponse {

	// The capitalised element name must match the incoming XML exactly; a missing result leaves
	// the field null, while a nil one arrives as a JAXBElement whose value is null.
	@XmlElementRef(name = "ConfirmarEstadoComprobanteResult", namespace = "http://jalrebex.net.pe/eReceptor/servicios/ServicioEmisor/", type = JAXBElement.class)
	protected JAXBElement<ENRespuestaConfirmarEstado> confirmarEstadoComprobanteResult;

	public JAXBElement<ENRespuestaConfirmarEstado> getConfirmarEstadoComprobanteResult() {
		return confirmarEstadoComprobanteResult;
	}

	public void setConfirmarEstadoComprobanteResult(JAXBElement<ENRespuestaConfirmarEstado> value) {
		this.confirmarEstadoComprobanteResult = ((JAXBElement<ENRespuestaConfirmarEstado>) value);
	}

}
