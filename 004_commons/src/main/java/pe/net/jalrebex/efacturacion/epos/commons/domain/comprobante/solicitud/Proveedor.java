/*
 * Holds four optional supplier reference strings: file number, executing unit code, selection
 * process number and contract number. Each is limited to 1 to 50 characters when present. toString
 * quotes every value.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud;

import javax.validation.constraints.Size;

public class Proveedor {

	@Size(min = 1, max = 50, message = "{proveedor.numeroExpediente.longitud}")
	private String numeroExpediente;

	@Size(min = 1, max = 50, message = "{proveedor.codigoUnidadEjecutora.longitud}")
	private String codigoUnidadEjecutora;

	@Size(min = 1, max = 50, message = "{proveedor.numeroProcesoSeleccion.longitud}")
	private String numeroProcesoSeleccion;

	@Size(min = 1, max = 50, message = "{proveedor.numeroContrato.longitud}")
	private String numeroContrato;

	public String getNumeroExpediente() {
		return numeroExpediente;
	}

	public void setNumeroExpediente(String numeroExpediente) {
		this.numeroExpediente = numeroExpediente;
	}

	public String getCodigoUnidadEjecutora() {
		return codigoUnidadEjecutora;
	}

	public void setCodigoUnidadEjecutora(String codigoUnidadEjecutora) {
		this.codigoUnidadEjecutora = codigoUnidadEjecutora;
	}

	public String getNumeroProcesoSeleccion() {
		return numeroProcesoSeleccion;
	}

	public void setNumeroProcesoSeleccion(String numeroProcesoSeleccion) {
		this.numeroProcesoSeleccion = numeroProcesoSeleccion;
	}

	public String getNumeroContrato() {
		return numeroContrato;
	}

	public void setNumeroContrato(String numeroContrato) {
		this.numeroContrato = numeroContrato;
	}

	@Override
	public String toString() {
		final StringBuffer sb = new StringBuffer("Proveedor{");
		sb.append("numeroExpediente='").append(numeroExpediente).append('\'');
		sb.append(", codigoUnidadEjecutora='").append(codigoUnidadEjecutora).append('\'');
		sb.append(", numeroProcesoSeleccion='").append(numeroProcesoSeleccion).append('\'');
		sb.append(", numeroContrato='").append(numeroContrato).append('\'');
		sb.append('}');
		return sb.toString();
	}
}
