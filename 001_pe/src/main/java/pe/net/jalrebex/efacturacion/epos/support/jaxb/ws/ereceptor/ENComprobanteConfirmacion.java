/*
 * JAXB mapping for one confirmation entry made of an id, three Boolean flags and three string
 * elements. The flags are plain fields, so a missing element just leaves them null, while the
 * strings are JAXBElement-wrapped so that nil and absent differ. Each flag also has an Integer
 * setter that turns a numeric code into the Boolean. Child elements are written in the propOrder
 * sequence.
 */
package pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.ereceptor;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ENComprobanteConfirmacion", propOrder = { "idComprobante", "leido", "numero", "otorgado", "rechazo",
		"serie", "tipoComprobante" })
public class ENComprobanteConfirmacion {

	@XmlElement(name = "IdComprobante")
	protected Long idComprobante;
	@XmlElement(name = "Leido")
	protected Boolean leido;
	@XmlElementRef(name = "Numero", namespace = "http://jalrebex.net.pe/eReceptor/servicios/ServicioEmisor/", type = JAXBElement.class)
	protected JAXBElement<String> numero;
	@XmlElement(name = "Otorgado")
	protected Boolean otorgado;
	@XmlElement(name = "Rechazo")
	protected Boolean rechazo;
	@XmlElementRef(name = "Serie", namespace = "http://jalrebex.net.pe/eReceptor/servicios/ServicioEmisor/", type = JAXBElement.class)
	protected JAXBElement<String> serie;
	@XmlElementRef(name = "TipoComprobante", namespace = "http://jalrebex.net.pe/eReceptor/servicios/ServicioEmisor/", type = JAXBElement.class)
	protected JAXBElement<String> tipoComprobante;

	public Long getIdComprobante() {
		return idComprobante;
	}

	public void setIdComprobante(Long value) {
		this.idComprobante = value;
	}

	public Boolean isLeido() {
		return leido;
	}

	public void setLeido(Boolean value) {
		this.leido = value;
	}

	// Maps 1 to true and any other number, such as 0 or 2, to false; a null Integer throws
	// NullPointerException when unboxed for the comparison.
	public void setLeido(Integer value) {
		this.leido = (value == 1);
	}

	public JAXBElement<String> getNumero() {
		return numero;
	}

	public void setNumero(JAXBElement<String> value) {
		this.numero = ((JAXBElement<String>) value);
	}

	public Boolean isOtorgado() {
		return otorgado;
	}

	public void setOtorgado(Boolean value) {
		this.otorgado = value;
	}

	// Uses the same mapping as the Integer setter for the read flag: 1 gives true and 0 gives
	// false.
	public void setOtorgado(Integer value) {
		this.otorgado = (value == 1);
	}

	public Boolean isRechazo() {
		return rechazo;
	}

	public void setRechazo(Boolean value) {
		this.rechazo = value;
	}

	// A null argument throws on unboxing, while the Boolean overload accepts null.
	public void setRechazo(Integer value) {
		this.rechazo = (value == 1);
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
