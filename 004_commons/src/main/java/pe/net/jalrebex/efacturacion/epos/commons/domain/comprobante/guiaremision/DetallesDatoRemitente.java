/*
 * Groups the sender's identity block (JSON key HREMI) and fiscal address block (key DFREM). Both
 * are required, and @Valid makes validation of this holder cascade into each of them.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.guiaremision;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

public class DetallesDatoRemitente implements Serializable {

	private static final long serialVersionUID = 667899L;
	
	@JsonProperty("HREMI")
	@NotNull(message = "{comprobanteguia.datosRemitente.valido}")
	@Valid
	private DatosRemitente datosRemitente;
	
	@JsonProperty("DFREM")
	@NotNull(message = "{comprobanteguia.direccionFiscalRemitente.valido}")
	@Valid
	private DireccionFiscalRemitente direccionFiscalRemitente;

	public DatosRemitente getDatosRemitente() {
		return datosRemitente;
	}

	public void setDatosRemitente(DatosRemitente datosRemitente) {
		this.datosRemitente = datosRemitente;
	}

	public DireccionFiscalRemitente getDireccionFiscalRemitente() {
		return direccionFiscalRemitente;
	}

	public void setDireccionFiscalRemitente(DireccionFiscalRemitente direccionFiscalRemitente) {
		this.direccionFiscalRemitente = direccionFiscalRemitente;
	}

}
