/*
 * Holds one country identification code as a String that is null until set.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades;

public class MapeoCountry
{
	private String identificationCode;

	public void setIdentificationCode(String identificationCode) {
		this.identificationCode = identificationCode;
	}

	public String getIdentificationCode() {
		return identificationCode;
	}


}
