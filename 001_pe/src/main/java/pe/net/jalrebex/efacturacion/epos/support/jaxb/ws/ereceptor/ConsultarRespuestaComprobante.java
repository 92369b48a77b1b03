/*
 * JAXB root element for a request carrying one ENConsultarRespuestaComprobante value; callers
 * build the JAXBElement wrapper and pass it to the setter before marshalling.
 */
package pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.ereceptor;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "consultarRespuestaComprobante" })
@XmlRootElement(name = "ConsultarRespuestaComprobante")
public class ConsultarRespuestaComprobante {

	// A null field writes no child element, whereas a JAXBElement flagged nil writes the element
	// with xsi:nil, so the two are not interchangeable.
	@XmlElementRef(name = "consultarRespuestaComprobante", namespace = "http://jalrebex.net.pe/eReceptor/servicios/ServicioEmisor/", type = JAXBElement.class)
	protected JAXBElement<ENConsultarRespuestaComprobante> consultarRespuestaComprobante;

	public JAXBElement<ENConsultarRespuestaComprobante> getConsultarRespuestaComprobante() {
		return consultarRespuestaComprobante;
	}

	public void setConsultarRespuestaComprobante(JAXBElement<ENConsultarRespuestaComprobante> value) {
		this.consultarRespuestaComprobante = ((JAXBElement<ENConsultarRespuestaComprobante>) value);
	}

}
