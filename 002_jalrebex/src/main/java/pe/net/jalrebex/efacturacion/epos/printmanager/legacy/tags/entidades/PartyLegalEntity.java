/*
 * Holds one registration name string, null until set and returned exactly as stored.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades;

public class PartyLegalEntity {

    private String registrationName;
	
	public String getRegistrationName() {
		return registrationName;
	}

	public void setRegistrationName(String registrationName) {
		this.registrationName = registrationName;
	}

}
