package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades;

/**
 * The text of one Note element of AdditionalInformationDocument/Notes.
 */
public class MapeoNote {
	private String note;

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}
}
