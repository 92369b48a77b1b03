/*
 * JAXB root element for a request holding one ENConfirmarRespuestaComprobante, wrapped in a
 * JAXBElement so the element's name and namespace travel with the value.
 */
package pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.ereceptor;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "confirmarRespuestaComprobante" })
@XmlRootElement(name = "ConfirmarRespuestaComprobante")
public class ConfirmarRespuestaComprobante {

	// This element name starts lowercase while the root element name is capitalised; XML names are
	// case-sensitive, so neither may be normalised.
	@XmlElementRef(name = "confirmarRespuestaComprobante", namespace = "http://jalrebex.net.pe/eReceptor/servicios/ServicioEmisor/", type = JAXBElement.class)
	protected JAXBElement<ENConfirmarRespuestaComprobante> confirmarRespuestaComprobante;

	public JAXBElement<ENConfirmarRespuestaComprobante> getConfirmarRespuestaComprobante() {
		return confirmarRespuestaComprobante;
	}

	public void setConfirmarRespuestaComprobante(JAXBElement<ENConfirmarRespuestaComprobante> value) {
		this.confirmarRespuestaComprobante = ((JAXBElement<ENConfirmarRespuestaComprobante>) value);
	}

}
