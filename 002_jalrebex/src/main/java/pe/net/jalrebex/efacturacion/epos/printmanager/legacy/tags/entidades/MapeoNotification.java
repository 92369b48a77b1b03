/*
 * Groups nine String values for a notification party, covering a registration name, identifiers,
 * address parts down to district, and a telephone, each reachable only through its own getter and
 * setter. The accessors store and return values unchanged, with no formatting, trimming or
 * validation. None of them reads or updates another field, so a partial address with some parts
 * null is allowed. Instances are mutable and unsynchronized.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades;

public class MapeoNotification {
	/**
	 * Every field carries the Notification suffix, and each accessor name is that field name with
	 * get or set prefixed and the first letter capitalised, as getCityNameNotification for
	 * cityNameNotification.
	 */
	private String registrationNameNotification;
	private String idNotification;
	private String streetNameNotification;
	private String citySubdivisionNameNotification;
	private String cityNameNotification;
	private String countrySubentityNotification;
	private String districtNotification;
	/**
	 * Kept as text like the rest, so a code with leading zeros such as "01" keeps them.
	 */
	private String identificationCodeNotification;
	private String telephoneNotification;

	public String getRegistrationNameNotification() {
		return registrationNameNotification;
	}

	public void setRegistrationNameNotification(
			String registrationNameNotification) {
		this.registrationNameNotification = registrationNameNotification;
	}

	public String getIdNotification() {
		return idNotification;
	}

	public void setIdNotification(String idNotification) {
		this.idNotification = idNotification;
	}

	public String getStreetNameNotification() {
		return streetNameNotification;
	}

	public void setStreetNameNotification(String streetNameNotification) {
		this.streetNameNotification = streetNameNotification;
	}

	public String getCitySubdivisionNameNotification() {
		return citySubdivisionNameNotification;
	}

	public void setCitySubdivisionNameNotification(
			String citySubdivisionNameNotification) {
		this.citySubdivisionNameNotification = citySubdivisionNameNotification;
	}

	public String getCityNameNotification() {
		return cityNameNotification;
	}

	public void setCityNameNotification(String cityNameNotification) {
		this.cityNameNotification = cityNameNotification;
	}

	public String getCountrySubentityNotification() {
		return countrySubentityNotification;
	}

	public void setCountrySubentityNotification(
			String countrySubentityNotification) {
		this.countrySubentityNotification = countrySubentityNotification;
	}

	public String getDistrictNotification() {
		return districtNotification;
	}

	public void setDistrictNotification(String districtNotification) {
		this.districtNotification = districtNotification;
	}

	public String getIdentificationCodeNotification() {
		return identificationCodeNotification;
	}

	public void setIdentificationCodeNotification(
			String identificationCodeNotification) {
		this.identificationCodeNotification = identificationCodeNotification;
	}

	public String getTelephoneNotification() {
		return telephoneNotification;
	}

	public void setTelephoneNotification(String telephoneNotification) {
		this.telephoneNotification = telephoneNotification;
	}

}
