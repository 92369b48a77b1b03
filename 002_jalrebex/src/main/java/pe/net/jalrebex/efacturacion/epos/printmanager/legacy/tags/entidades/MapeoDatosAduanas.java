package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades;

/**
 * One customs grid line: a description and its value, as raw text.
 */
public class MapeoDatosAduanas {
	private String descripcion;
	private String valor;

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public String getValor() {
		return valor;
	}

	public void setValor(String valor) {
		this.valor = valor;
	}
}
