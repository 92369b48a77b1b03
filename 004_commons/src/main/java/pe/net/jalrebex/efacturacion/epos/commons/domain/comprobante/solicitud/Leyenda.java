/*
 * Carries one legend of an invoice request: a required integer code whose accepted values are
 * decided by the ElementoAdicionalValido validator, and a required text of 1 to 150 characters.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud;

import com.google.common.base.MoreObjects;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import pe.net.jalrebex.efacturacion.epos.commons.domain.validation.jsr303.ElementoAdicionalValido;

public class Leyenda {

	@NotNull(message = "{leyenda.codigoLeyenda.vacio}")
	@ElementoAdicionalValido(message = "{leyenda.codigoLeyenda.propiedad}")
	private Integer codigoLeyenda;

	@NotNull(message = "{leyenda.descripcionLeyenda.vacio}")
	@Size(min = 1, max = 150, message = "{leyenda.descripcionLeyenda.longitud}")
	private String descripcionLeyenda;

	public Integer getCodigoLeyenda() {
		return codigoLeyenda;
	}

	public void setCodigoLeyenda(Integer codigoLeyenda) {
		this.codigoLeyenda = codigoLeyenda;
	}

	public String getDescripcionLeyenda() {
		return descripcionLeyenda;
	}

	public void setDescripcionLeyenda(String descripcionLeyenda) {
		this.descripcionLeyenda = descripcionLeyenda;
	}

	@Override
	public String toString() {
    // Guava's helper prints Leyenda{codigoLeyenda=..., descripcionLeyenda=...}. Because
    // omitNullValues is not called, unset fields show as null.
    return MoreObjects.toStringHelper(this)
    		.add("codigoLeyenda", codigoLeyenda)
    		.add("descripcionLeyenda", descripcionLeyenda)
    		.toString();
	}
}
