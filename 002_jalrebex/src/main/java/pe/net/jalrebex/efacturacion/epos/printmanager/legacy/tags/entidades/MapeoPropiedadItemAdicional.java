/*
 * Holds one additional item property as a Long id plus three Strings for a name, a name code and a
 * value.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades;

public class MapeoPropiedadItemAdicional {
	/**
	 * This is a Long, not a long, so it starts as null rather than 0, and callers that unbox it
	 * must check for null first.
	 */
	private Long idPropiedadItemAdicional;
	private String name;
	private String nameCode;
	private String valor;

	public String getValor() {
		return valor;
	}

	public void setIdPropiedadItemAdicional(Long idPropiedadItemAdicional) {
		this.idPropiedadItemAdicional = idPropiedadItemAdicional;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNameCode(String nameCode) {
		this.nameCode = nameCode;
	}

	public void setValor(String valor) {
		this.valor = valor;
	}

	public String getNameCode() {
		return nameCode;
	}

	public String getName() {
		return name;
	}

	public Long getIdPropiedadItemAdicional() {
		return idPropiedadItemAdicional;
	}
}
