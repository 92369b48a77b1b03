/*
 * Holds a cargo agent's contact telephone, a postal address flattened into id, street, city
 * subdivision, country subentity, city and district strings, a country identification code and a
 * registered legal name. Each accessor only reads or writes one field, so no address is assembled
 * or validated here and unset parts stay null.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades;

public class MapeoAgenteCarga {
	private String contactTelephone;
	/**
	 * The address id is kept apart from the descriptive address parts; nothing checks that they
	 * describe the same place.
	 */
	private String postalAddressId;
	private String postalAddressStreetName;
	/**
	 * City subdivision and district are separate fields with no precedence rule; both may be
	 * filled, empty or contradictory.
	 */
	private String postalAddressCitySubdivisionName;
	private String postalAddressCountrySubentity;
	private String postalAddressCityName;
	private String postalAddressDistrict;
	/**
	 * The country code is free text and is not checked against any code list, so a value such as
	 * "PE" or "Peru" is stored unchanged.
	 */
	private String countryIdentificationCode;
	private String partyLegalEntityRegistrationName;

	public String getContactTelephone() {
		return contactTelephone;
	}

	public void setContactTelephone(String contactTelephone) {
		this.contactTelephone = contactTelephone;
	}

	public String getPostalAddressId() {
		return postalAddressId;
	}

	public void setPostalAddressId(String postalAddressId) {
		this.postalAddressId = postalAddressId;
	}

	public String getPostalAddressStreetName() {
		return postalAddressStreetName;
	}

	public void setPostalAddressStreetName(String postalAddressStreetName) {
		this.postalAddressStreetName = postalAddressStreetName;
	}

	public String getPostalAddressCitySubdivisionName() {
		return postalAddressCitySubdivisionName;
	}

	public void setPostalAddressCitySubdivisionName(
			String postalAddressCitySubdivisionName) {
		this.postalAddressCitySubdivisionName = postalAddressCitySubdivisionName;
	}

	public String getPostalAddressCountrySubentity() {
		return postalAddressCountrySubentity;
	}

	public void setPostalAddressCountrySubentity(
			String postalAddressCountrySubentity) {
		this.postalAddressCountrySubentity = postalAddressCountrySubentity;
	}

	public String getPostalAddressCityName() {
		return postalAddressCityName;
	}

	public void setPostalAddressCityName(String postalAddressCityName) {
		this.postalAddressCityName = postalAddressCityName;
	}

	public String getPostalAddressDistrict() {
		return postalAddressDistrict;
	}

	public void setPostalAddressDistrict(String postalAddressDistrict) {
		this.postalAddressDistrict = postalAddressDistrict;
	}

	public String getCountryIdentificationCode() {
		return countryIdentificationCode;
	}

	public void setCountryIdentificationCode(String countryIdentificationCode) {
		this.countryIdentificationCode = countryIdentificationCode;
	}

	public String getPartyLegalEntityRegistrationName() {
		return partyLegalEntityRegistrationName;
	}

	public void setPartyLegalEntityRegistrationName(
			String partyLegalEntityRegistrationName) {
		this.partyLegalEntityRegistrationName = partyLegalEntityRegistrationName;
	}
}
