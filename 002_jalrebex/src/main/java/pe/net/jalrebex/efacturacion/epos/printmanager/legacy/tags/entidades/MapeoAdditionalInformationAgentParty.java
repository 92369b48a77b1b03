/*
 * Holds a party's web site, e-mail and telephone as plain strings; setters store whatever they
 * receive, including null or empty text, with no format check.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades;

public class MapeoAdditionalInformationAgentParty {
	
	private String webSite;
	private String electronicMail;
	private String telephone;

	public String getWebSite() {
		return webSite;
	}
	public void setWebSite(String webSite) {
		this.webSite = webSite;
	}
	public String getElectronicMail() {
		return electronicMail;
	}
	public void setElectronicMail(String electronicMail) {
		this.electronicMail = electronicMail;
	}
	public String getTelephone() {
		return telephone;
	}
	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}
	
	

}
