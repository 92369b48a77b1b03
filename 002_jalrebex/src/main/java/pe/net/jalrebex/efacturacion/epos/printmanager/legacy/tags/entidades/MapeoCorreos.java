/*
 * Holds two e-mail address Strings set and read separately; neither is checked for format, and
 * both start as null.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades;

public class MapeoCorreos
{
	private String firstMail;
	private String secundaryMail;
	
	public String getFirstMail() {
		return firstMail;
	}
	public void setFirstMail(String firstMail) {
		this.firstMail = firstMail;
	}
	public String getSecundaryMail() {
		return secundaryMail;
	}
	public void setSecundaryMail(String secundaryMail) {
		this.secundaryMail = secundaryMail;
	}
}
