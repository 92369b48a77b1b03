/*
 * Describes one detail line: its sequence number, quantity, unit, the line it refers to, an item
 * code and a description. Numeric fields are primitive ints limited by digit count, and text
 * fields have required lengths. All checks are Bean Validation constraints that act only when a
 * Validator is run.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.guiaremision;

import java.io.Serializable;

import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

public class DatosLineaDetalleGuia implements Serializable {

	private static final long serialVersionUID = 667899L;
	
	/**
	 * Two integer digits at most, so lines can be numbered up to 99; 100 fails.
	 */
	@NotNull(message = "{datosLineaDetalleGuia.correlativo.vacio}")
	@Digits(integer = 2, fraction = 0, message = "{datosLineaDetalleGuia.correlativo.digitos}")
	private int correlativo;
	
	/**
	 * Whole units only: fraction = 0 rejects nothing here because an int has no fraction, and up
	 * to 999999 passes.
	 */
	@NotNull(message = "{datosLineaDetalleGuia.cantidad.vacio}")
	@Digits(integer = 6, fraction = 0, message = "{datosLineaDetalleGuia.cantidad.digitos}")
	private int cantidad;
	
	/**
	 * 1 to 5 characters; an empty unit fails.
	 */
	@NotNull(message = "{datosLineaDetalleGuia.unidad.vacio}")
	@Size(min = 1, max = 5, message = "{datosLineaDetalleGuia.unidad.longitud}")
	private String unidad;

	/**
	 * Two digits at most, like correlativo, so it can hold the number of another line from 0 to
	 * 99.
	 */
	@NotNull(message = "{datosLineaDetalleGuia.lineaReferencia.vacio}")
	@Digits(integer = 2, fraction = 0, message = "{datosLineaDetalleGuia.lineaReferencia.digitos}")
	private int lineaReferencia;
	
	/**
	 * Item codes are limited to 5 characters, so a code such as "ABC123" (6) fails.
	 */
	@NotNull(message = "{datosLineaDetalleGuia.codigo.vacio}")
	@Size(min = 1, max = 5, message = "{datosLineaDetalleGuia.codigo.longitud}")
	private String codigo;
	
	/**
	 * 1 to 50 characters of description.
	 */
	@NotNull(message = "{datosLineaDetalleGuia.descripcion.vacio}")
	@Size(min = 1, max = 50, message = "{datosLineaDetalleGuia.descripcion.longitud}")
	private String descripcion;

	public int getCorrelativo() {
		return correlativo;
	}

	public void setCorrelativo(int correlativo) {
		this.correlativo = correlativo;
	}

	public int getCantidad() {
		return cantidad;
	}

	public void setCantidad(int cantidad) {
		this.cantidad = cantidad;
	}

	public String getUnidad() {
		return unidad;
	}

	public void setUnidad(String unidad) {
		this.unidad = unidad;
	}

	public int getLineaReferencia() {
		return lineaReferencia;
	}

	public void setLineaReferencia(int lineaReferencia) {
		this.lineaReferencia = lineaReferencia;
	}

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

}
