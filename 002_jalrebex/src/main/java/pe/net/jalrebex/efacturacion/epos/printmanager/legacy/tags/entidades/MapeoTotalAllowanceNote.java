/*
 * Holds a single text field, null until set.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades;

/**
 * The text of one TotalAllowanceNote/Note element.
 */
public class MapeoTotalAllowanceNote {
	private String descripcion;

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
}
