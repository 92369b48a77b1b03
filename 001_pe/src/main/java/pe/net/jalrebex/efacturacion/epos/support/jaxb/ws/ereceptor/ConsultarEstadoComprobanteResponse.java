/*
 * JAXB root element wrapping a single ENRespuestaConsultarEstado result in a JAXBElement, filled
 * when a reply document is unmarshalled.
 */
package pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.ereceptor;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "consultarEstadoComprobanteResult" })
@XmlRootElement(name = "ConsultarEstadoComprobanteResponse")
public class ConsultarEstadoComprobanteResponse {

	// The propOrder entry must name this field, and the element reference resolves through a
	// declaration registered with the JAXB context; renaming the field without updating propOrder
	// makes context creation fail.
	@XmlElementRef(name = "ConsultarEstadoComprobanteResult", namespace = "http://jalrebex.net.pe/eReceptor/servicios/ServicioEmisor/", type = JAXBElement.class)
	protected JAXBElement<ENRespuestaConsultarEstado> consultarEstadoComprobanteResult;

	public JAXBElement<ENRespuestaConsultarEstado> getConsultarEstadoComprobanteResult() {
		return consultarEstadoComprobanteResult;
	}

	public void setConsultarEstadoComprobanteResult(JAXBElement<ENRespuestaConsultarEstado> value) {
		this.consultarEstadoComprobanteResult = ((JAXBElement<ENRespuestaConsultarEstado>) value);
	}

}
