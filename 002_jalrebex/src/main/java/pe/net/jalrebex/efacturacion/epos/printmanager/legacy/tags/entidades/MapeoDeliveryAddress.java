/*
 * Plain holder with six text fields and one nested MapeoCountry, and no logic, so nothing links or
 * checks the parts. It has the same fields as MapeoOriginAddress, but the two share no type, so a
 * change to one is not made in the other.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades;

/**
 * Delivery address of an embedded despatch advice. Every field starts null and is stored as given.
 */
public class MapeoDeliveryAddress {
	/**
	 * Kept as text like the other fields, so no format is checked.
	 */
	private String id;
	private String streetName;
	private String citySubdivisionName;
	private String cityName;
	private String countrySubentity;
	private String district;
	/**
	 * Held by reference: the getter returns the same instance the setter received, so later
	 * changes to that object show up here.
	 */
	private MapeoCountry mapeoCountry;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getStreetName() {
		return streetName;
	}

	public void setStreetName(String streetName) {
		this.streetName = streetName;
	}

	public String getCitySubdivisionName() {
		return citySubdivisionName;
	}

	public void setCitySubdivisionName(String citySubdivisionName) {
		this.citySubdivisionName = citySubdivisionName;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getCountrySubentity() {
		return countrySubentity;
	}

	public void setCountrySubentity(String countrySubentity) {
		this.countrySubentity = countrySubentity;
	}

	public String getDistrict() {
		return district;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public MapeoCountry getMapeoCountry() {
		return mapeoCountry;
	}

	public void setMapeoCountry(MapeoCountry mapeoCountry) {
		this.mapeoCountry = mapeoCountry;
	}
}
