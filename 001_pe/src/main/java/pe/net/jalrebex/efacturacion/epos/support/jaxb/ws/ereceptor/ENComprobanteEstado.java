/*
 * JAXB mapping for one status entry with the same element names and order as the confirmation
 * entry, but with an Integer id and with each flag held as a JAXBElement of a nested type rather
 * than a Boolean. Every field except the id is an element reference, so each can be absent, nil or
 * filled. Accessors pass values through unchanged, and no Integer-to-Boolean conversions exist
 * here.
 */
package pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.ereceptor;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ENComprobanteEstado", propOrder = { "idComprobante", "leido", "numero", "otorgado", "rechazo", "serie",
		"tipoComprobante" })
public class ENComprobanteEstado {

	// This is a plain Integer element, so a missing IdComprobante leaves it null; unlike the
	// confirmation entry's Long id, it cannot hold values beyond the int range.
	@XmlElement(name = "IdComprobante")
	protected Integer idComprobante;
	// Callers reach the flag only through the wrapper's getValue, after checking the wrapper
	// itself for null in case the element was absent.
	@XmlElementRef(name = "Leido", namespace = "http://jalrebex.net.pe/eReceptor/servicios/ServicioEmisor/", type = JAXBElement.class)
	protected JAXBElement<ENLeido> leido;
	@XmlElementRef(name = "Numero", namespace = "http://jalrebex.net.pe/eReceptor/servicios/ServicioEmisor/", type = JAXBElement.class)
	protected JAXBElement<String> numero;
	@XmlElementRef(name = "Otorgado", namespace = "http://jalrebex.net.pe/eReceptor/servicios/ServicioEmisor/", type = JAXBElement.class)
	protected JAXBElement<ENOtorgado> otorgado;
	@XmlElementRef(name = "Rechazo", namespace = "http://jalrebex.net.pe/eReceptor/servicios/ServicioEmisor/", type = JAXBElement.class)
	protected JAXBElement<ENRechazo> rechazo;
	@XmlElementRef(name = "Serie", namespace = "http://jalrebex.net.pe/eReceptor/servicios/ServicioEmisor/", type = JAXBElement.class)
	protected JAXBElement<String> serie;
	@XmlElementRef(name = "TipoComprobante", namespace = "http://jalrebex.net.pe/eReceptor/servicios/ServicioEmisor/", type = JAXBElement.class)
	protected JAXBElement<String> tipoComprobante;

	public Integer getIdComprobante() {
		return idComprobante;
	}

	public void setIdComprobante(Integer value) {
		this.idComprobante = value;
	}

	public JAXBElement<ENLeido> getLeido() {
		return leido;
	}

	public void setLeido(JAXBElement<ENLeido> value) {
		this.leido = ((JAXBElement<ENLeido>) value);
	}

	public JAXBElement<String> getNumero() {
		return numero;
	}

	public void setNumero(JAXBElement<String> value) {
		this.numero = ((JAXBElement<String>) value);
	}

	public JAXBElement<ENOtorgado> getOtorgado() {
		return otorgado;
	}

	// Passing null removes the element from marshalled output instead of sending it as nil.
	public void setOtorgado(JAXBElement<ENOtorgado> value) {
		this.otorgado = ((JAXBElement<ENOtorgado>) value);
	}

	public JAXBElement<ENRechazo> getRechazo() {
		return rechazo;
	}

	public void setRechazo(JAXBElement<ENRechazo> value) {
		this.rechazo = ((JAXBElement<ENRechazo>) value);
	}

	public JAXBElement<String> getSerie() {
		return serie;
	}

	public void setSerie(JAXBElement<String> value) {
		this.serie = ((JAXBElement<String>) value);
	}

	public JAXBElement<String> getTipoComprobante() {
		return tipoComprobante;
	}

	public void setTipoComprobante(JAXBElement<String> value) {
		this.tipoComprobante = ((JAXBElement<String>) value);
	}

}
