/*
 * Models a whole request as a start delimiter, a document and an end delimiter. Validation
 * requires all three to be present. @Valid cascades validation into each of them. toString prints
 * them in that order.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

public class Solicitud {

	@Valid
	@NotNull(message ="{solicitud.inicio.valido}")
	private Delimitador inicio;

	@Valid
	@NotNull(message ="{solicitud.comprobante.valido}")
	private Comprobante comprobante;

	@Valid
	@NotNull(message ="{solicitud.fin.valido}")
	private Delimitador fin;

	public Delimitador getInicio() {
		return inicio;
	}

	public void setInicio(Delimitador inicio) {
		this.inicio = inicio;
	}

	/**
	 * Devuelve el comprobante segun la peticion.
	 *
	 * @return Comprobante
	 */
	public Comprobante getComprobante() {
		return comprobante;
	}

	public void setComprobante(Comprobante comprobante) {
		this.comprobante = comprobante;
	}

	public Delimitador getFin() {
		return fin;
	}

	public void setFin(Delimitador fin) {
		this.fin = fin;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("Solicitud{");
		sb.append("inicio=").append(inicio);
		sb.append(", comprobante=").append(comprobante);
		sb.append(", fin=").append(fin);
		sb.append('}');
		return sb.toString();
	}

}
