/*
 * Wraps a batch of voucher state confirmations for one taxpayer. It holds an eleven-digit document
 * number plus a required list of RequestConfirmComprobante items, and each item is validated in
 * turn.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.rest.request;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;

import org.hibernate.validator.constraints.NotEmpty;

public class RequestConfirmResponseState {

	@NotNull(message = "{rqConfirmResponseState.numeroDocumento.vacio}")
	@Pattern(regexp = "[0-9]{11}", message = "{rqConfirmResponseState.numeroDocumento.propiedad}")
	private String numeroDocumento;
	
	@NotEmpty(message = "{rqConfirmResponseState.lstComprobantes.vacio}")
	@Valid
	private List<RequestConfirmComprobante> lstComprobantes;

	public RequestConfirmResponseState() {
	}

	public String getNumeroDocumento() {
		return numeroDocumento;
	}

	public void setNumeroDocumento(String numeroDocumento) {
		this.numeroDocumento = numeroDocumento;
	}

	public List<RequestConfirmComprobante> getLstComprobantes() {
		return lstComprobantes;
	}

	public void setLstComprobantes(List<RequestConfirmComprobante> lstComprobantes) {
		this.lstComprobantes = lstComprobantes;
	}

	@Override
	public String toString() {
		// The list part prints through the list's toString, which calls
		// RequestConfirmComprobante.toString for each item.
		return "RequestConfirmResponseState{" +
				"numeroDocumento='" + numeroDocumento + '\'' +
				", lstComprobantes=" + lstComprobantes +
				'}';
	}
}
