/*
 * Holds a supervisor's name and telephone as two strings. Accessors only read or write them, with
 * no format check, so unset values stay null.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades;

public class MapeoAdditionalInformationSupervisor {
	
	private String nameSupervisor;
	private String telephoneSupervisor;
	
	
	public String getNameSupervisor() {
		return nameSupervisor;
	}
	public void setNameSupervisor(String nameSupervisor) {
		this.nameSupervisor = nameSupervisor;
	}
	public String getTelephoneSupervisor() {
		return telephoneSupervisor;
	}
	public void setTelephoneSupervisor(String telephoneSupervisor) {
		this.telephoneSupervisor = telephoneSupervisor;
	}
	
}
