/*
 * JAXB root element for a request with one ENConsultarEstadoComprobante child, kept as a
 * JAXBElement so the child can be left out or sent as nil.
 */
package pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.ereceptor;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "consultarEstadoComprobante" })
@XmlRootElement(name = "ConsultarEstadoComprobante")
public class ConsultarEstadoComprobante {

	// With field access, JAXB reads and writes this field directly; the accessors below add no
	// logic of their own.
	@XmlElementRef(name = "consultarEstadoComprobante", namespace = "http://jalrebex.net.pe/eReceptor/servicios/ServicioEmisor/", type = JAXBElement.class)
	protected JAXBElement<ENConsultarEstadoComprobante> consultarEstadoComprobante;

	public JAXBElement<ENConsultarEstadoComprobante> getConsultarEstadoComprobante() {
		return consultarEstadoComprobante;
	}

	public void setConsultarEstadoComprobante(JAXBElement<ENConsultarEstadoComprobante> value) {
		this.consultarEstadoComprobante = ((JAXBElement<ENConsultarEstadoComprobante>) value);
	}

}
