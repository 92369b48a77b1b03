/*
 * Groups everything about the recipient under short JSON keys: identity data under HDEST, the main
 * mail under HMAIL and optional extra mails under HMSEC. @Valid makes a Validator descend into
 * each nested object and list element, so one validation call on this holder also checks the
 * constraints declared in DatosDestinatario.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.guiaremision;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.perception.CorreoSecundario;

public class DetallesDatoDestinatario implements Serializable {

	private static final long serialVersionUID = 667899L;
	
	@JsonProperty("HDEST")
	@NotNull(message = "{comprobanteguia.datosDestinatario.valido}")
	@Valid
	private DatosDestinatario datosDestinatario;
	
	@JsonProperty("HMAIL")
	@NotNull(message = "{comprobanteguia.correoPrincipal.valido}")
	@Valid
	private CorreoPrincipal correoPrincipal;

	@JsonProperty("HMSEC")
	@Valid
	private List<CorreoSecundario> correoSecundarios;

	public DatosDestinatario getDatosDestinatario() {
		return datosDestinatario;
	}

	public void setDatosDestinatario(DatosDestinatario datosDestinatario) {
		this.datosDestinatario = datosDestinatario;
	}

	public CorreoPrincipal getCorreoPrincipal() {
		return correoPrincipal;
	}

	public void setCorreoPrincipal(CorreoPrincipal correoPrincipal) {
		this.correoPrincipal = correoPrincipal;
	}

	public List<CorreoSecundario> getCorreoSecundarios() {
		return correoSecundarios;
	}

	public void setCorreoSecundarios(List<CorreoSecundario> correoSecundarios) {
		this.correoSecundarios = correoSecundarios;
	}
	
}
