/*
 * Three text fields and one nested MapeoParty with plain accessors. Unlike the address holders,
 * the carrier's address is a single string and has no nested country.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades;

/**
 * Carrier of an embedded despatch advice. The party is held by reference.
 */
public class MapeoSunatCarrierParty {
	private String customerAssignedAccountID;
	private String additionalAccountID;
	/**
	 * The getter returns the same MapeoParty instance the setter received, so both sides share
	 * later changes.
	 */
	private MapeoParty party;
	/**
	 * One free-text address line, not a structured address object.
	 */
	private String addressCarrier;

	public String getCustomerAssignedAccountID() {
		return customerAssignedAccountID;
	}

	public void setCustomerAssignedAccountID(String customerAssignedAccountID) {
		this.customerAssignedAccountID = customerAssignedAccountID;
	}

	public String getAdditionalAccountID() {
		return additionalAccountID;
	}

	public void setAdditionalAccountID(String additionalAccountID) {
		this.additionalAccountID = additionalAccountID;
	}

	public MapeoParty getParty() {
		return party;
	}

	public void setParty(MapeoParty party) {
		this.party = party;
	}

	public String getAddressCarrier() {
		return addressCarrier;
	}

	public void setAddressCarrier(String addressCarrier) {
		this.addressCarrier = addressCarrier;
	}
}
