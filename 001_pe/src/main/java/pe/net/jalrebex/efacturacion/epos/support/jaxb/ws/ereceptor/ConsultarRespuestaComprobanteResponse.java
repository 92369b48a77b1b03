/*
 * JAXB root element that carries one ENRespuestaConsultarRespuesta result, wrapped in a
 * JAXBElement and read through the getter after a reply is unmarshalled.
 */
package pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.ereceptor;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "consultarRespuestaComprobanteResult" })
@XmlRootElement(name = "ConsultarRespuestaComprobanteResponse")
public class ConsultarRespuestaComprobanteResponse {

	// Absent, nil and filled results are told apart in three ways: the field is null, the
	// wrapper's isNil returns true, or getValue returns the object.
	@XmlElementRef(name = "ConsultarRespuestaComprobanteResult", namespace = "http://jalrebex.net.pe/eReceptor/servicios/ServicioEmisor/", type = JAXBElement.class)
	protected JAXBElement<ENRespuestaConsultarRespuesta> consultarRespuestaComprobanteResult;

	public JAXBElement<ENRespuestaConsultarRespuesta> getConsultarRespuestaComprobanteResult() {
		return consultarRespuestaComprobanteResult;
	}

	public void setConsultarRespuestaComprobanteResult(JAXBElement<ENRespuestaConsultarRespuesta> value) {
		this.consultarRespuestaComprobanteResult = ((JAXBElement<ENRespuestaConsultarRespuesta>) value);
	}

}
