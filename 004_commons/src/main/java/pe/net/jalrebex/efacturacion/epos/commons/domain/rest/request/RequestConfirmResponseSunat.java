/*
 * Wraps a batch of responses for one taxpayer. It holds an eleven-digit document number and a
 * required, non-empty list of RequestCompStateSunat entries, each validated through @Valid. Unlike
 * RequestConfirmResponseState, it defines no toString.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.rest.request;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;

import org.hibernate.validator.constraints.NotEmpty;

public class RequestConfirmResponseSunat {
	
	@NotNull(message = "{rqConfirmResponseSunat.numeroDocumento.vacio}")
	@Pattern(regexp = "[0-9]{11}", message = "{rqConfirmResponseSunat.numeroDocumento.propiedad}")
	private String numeroDocumento;
	
	@NotEmpty(message = "{rqConfirmResponseSunat.lstComprobantes.vacio}")
	@Valid
	private List<RequestCompStateSunat> lstComprobantes;

	public RequestConfirmResponseSunat() {
	}

	public String getNumeroDocumento() {
		return numeroDocumento;
	}

	public void setNumeroDocumento(String numeroDocumento) {
		this.numeroDocumento = numeroDocumento;
	}

	public List<RequestCompStateSunat> getLstComprobantes() {
		return lstComprobantes;
	}

	public void setLstComprobantes(List<RequestCompStateSunat> lstComprobantes) {
		this.lstComprobantes = lstComprobantes;
	}

}
