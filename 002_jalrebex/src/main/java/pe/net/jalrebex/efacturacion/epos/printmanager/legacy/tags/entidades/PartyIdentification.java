package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades;

/**
 * Identification of a party, holding only its ID text.
 */
public class PartyIdentification {
	private String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
