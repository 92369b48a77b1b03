/*
 * Groups the Comex section of the request into one data block and two lists. Jackson maps them
 * from the JSON keys HCOMEX, HCXDES and HCXCON, not from the Java field names.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import javax.validation.Valid;

public class Comex {

	/**
	 * Valid makes validation cascade into this object and into each element of the two lists
	 * below; a null object or list is skipped, not reported.
	 */
	@JsonProperty("HCOMEX")
	@Valid
	private ComexData comexData;

	@JsonProperty("HCXDES")
	@Valid
	private List<ComexDescripcion> comexDescripcion;

	@JsonProperty("HCXCON")
	@Valid
	private List<ComexConceptoPago> comexConceptoPagos;

	public ComexData getComexData() {
		return comexData;
	}

	public void setComexData(final ComexData comexData) {
		this.comexData = comexData;
	}

	public List<ComexDescripcion> getComexDescripcion() {
		return comexDescripcion;
	}

	public void setComexDescripcion(List<ComexDescripcion> comexDescripcion) {
		this.comexDescripcion = comexDescripcion;
	}

	public List<ComexConceptoPago> getComexConceptoPagos() {
		return comexConceptoPagos;
	}

	public void setComexConceptoPagos(List<ComexConceptoPago> comexConceptoPagos) {
		this.comexConceptoPagos = comexConceptoPagos;
	}

}
