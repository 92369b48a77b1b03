/*
 * Groups one additional-information block and a list of label entries under the JSON keys DADDI
 * and DETPE, and passes validation down into both.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.perception;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import javax.validation.Valid;

public class InformacionAdicionalPercepcionDetallado {

	@JsonProperty("DADDI")
	@Valid
	private InformacionAdicionalPercepcion informacionAdicionalPercepcion;

	/**
	 * Each list element is validated in turn. A null or empty list passes, since no size or null
	 * rule is declared.
	 */
	@JsonProperty("DETPE")
	@Valid
	private List<InformacionAdicEtiquetaPercepcion> informacionAdicEtiquetaPercepcion;

	public InformacionAdicionalPercepcion getInformacionAdicionalPercepcion() {
		return informacionAdicionalPercepcion;
	}

	public void setInformacionAdicionalPercepcion(InformacionAdicionalPercepcion informacionAdicionalPercepcion) {
		this.informacionAdicionalPercepcion = informacionAdicionalPercepcion;
	}

	public List<InformacionAdicEtiquetaPercepcion> getInformacionAdicEtiquetaPercepcion() {
		return informacionAdicEtiquetaPercepcion;
	}

	public void setInformacionAdicEtiquetaPercepcion(List<InformacionAdicEtiquetaPercepcion> informacionAdicEtiquetaPercepcion) {
		this.informacionAdicEtiquetaPercepcion = informacionAdicEtiquetaPercepcion;
	}
}
