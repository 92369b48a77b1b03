package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades;

/**
 * One client information entry (ID, label and value) as raw text.
 */
public class MapeoInformationClient {
	private String id;
	private String label;
	private String value;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
