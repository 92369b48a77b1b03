/*
 * Holds one batch of guide documents bracketed by a start and an end Delimitador, as a
 * serializable bean checked by Bean Validation. Every field is required. @Valid makes the
 * validator descend into both delimiters and into each ComprobanteGuia of the list, so one bad
 * nested value fails the whole batch.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.guiaremision;

import java.io.Serializable;
import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion.Delimitador;

public class ArchivoGuia implements Serializable {

	private static final long serialVersionUID = 667899L;
	@NotNull(message = "{archivoguia.inicio.valido}")
	@Valid
	private Delimitador inicio;
	@NotNull(message = "{archivoguia.fin.valido}")
	@Valid
	private Delimitador fin;
	@NotNull(message = "{archivoguia.comprobanteguia.valido}")
	@Valid
	private List<ComprobanteGuia> comprobantes;

	public Delimitador getInicio() {
		return inicio;
	}

	public void setInicio(Delimitador inicio) {
		this.inicio = inicio;
	}

	public List<ComprobanteGuia> getComprobantes() {
		return comprobantes;
	}

	public void setComprobantes(List<ComprobanteGuia> comprobantes) {
		this.comprobantes = comprobantes;
	}

	public Delimitador getFin() {
		return fin;
	}

	public void setFin(Delimitador fin) {
		this.fin = fin;
	}

	@Override
	public String toString() {
		// Prints the list between the two delimiters rather than in declaration order.
		final StringBuilder sb = new StringBuilder("ArchivoGuia{");
		sb.append("inicio=").append(inicio);
		sb.append(", comprobantes=").append(comprobantes);
		sb.append(", fin=").append(fin);
		sb.append('}');
		return sb.toString();
	}
}
