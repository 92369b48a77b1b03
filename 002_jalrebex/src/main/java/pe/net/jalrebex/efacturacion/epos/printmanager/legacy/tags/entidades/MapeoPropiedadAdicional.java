package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades;

/**
 * One AdditionalProperty entry: its ID and its Value text.
 */
public class MapeoPropiedadAdicional {
	private String id;
	private String valor;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getValor() {
		return valor;
	}

	public void setValor(String valor) {
		this.valor = valor;
	}
}
