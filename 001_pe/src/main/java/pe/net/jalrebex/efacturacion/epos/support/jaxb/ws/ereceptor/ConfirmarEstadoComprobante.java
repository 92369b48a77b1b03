/*
 * JAXB root element for a request whose single child wraps an ENConfirmarEstadoComprobante value
 * in a JAXBElement; callers set it through the setter and JAXB marshals it under the service
 * namespace.
 */
package pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.ereceptor;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "confirmarEstadoComprobante" })
@XmlRootElement(name = "ConfirmarEstadoComprobante")
public class ConfirmarEstadoComprobante {

	// This is referenced as a JAXBElement so that a null field omits the element, while a present
	// but nil element stays distinguishable; JAXB resolves the reference through an element
	// declaration registered in the context.
	@XmlElementRef(name = "confirmarEstadoComprobante", namespace = "http://jalrebex.net.pe/eReceptor/servicios/ServicioEmisor/", type = JAXBElement.class)
	protected JAXBElement<ENConfirmarEstadoComprobante> confirmarEstadoComprobante;

	public JAXBElement<ENConfirmarEstadoComprobante> getConfirmarEstadoComprobante() {
		return confirmarEstadoComprobante;
	}

	public void setConfirmarEstadoComprobante(JAXBElement<ENConfirmarEstadoComprobante> value) {
		this.confirmarEstadoComprobante = ((JAXBElement<ENConfirmarEstadoComprobante>) value);
	}

}
