/*
 * Stores an id, a list id, a name and a list scheme URI as Strings. The URI is kept as raw text
 * that nothing parses or checks, so a malformed value is accepted.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades;

public class MapeoSunatTransaction {
	private String id;
	private String listID;
	private String name;
	private String listSchemeURI;
	
	public void setListID(String listID){
		this.listID =listID;
	}
	
	public void setName(String name){
		this.name = name;
	}
	public void setListSchemeURI(String listSchemeURI){
		this.listSchemeURI = listSchemeURI;
	}
	public String getListID(){
		return this.listID;
	}
	public String getName(){
		return this.name;
	}
	public String getListSchemeURI(){
		return this.listSchemeURI;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
