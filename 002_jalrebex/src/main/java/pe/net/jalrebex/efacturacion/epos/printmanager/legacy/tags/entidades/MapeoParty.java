/*
 * Pairs a PartyLegalEntity with a PartyIdentification, each held by reference and replaceable
 * through its setter. The two are set independently and either may be null, so a party can have
 * one without the other.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades;

public class MapeoParty {
	private PartyLegalEntity partyLegalEntity;
	private PartyIdentification partyIdentification;

	public PartyLegalEntity getPartyLegalEntity() {
		return partyLegalEntity;
	}

	public void setPartyLegalEntity(PartyLegalEntity partyLegalEntity) {
		this.partyLegalEntity = partyLegalEntity;
	}

	public PartyIdentification getPartyIdentification() {
		return partyIdentification;
	}

	public void setPartyIdentification(PartyIdentification partyIdentification) {
		this.partyIdentification = partyIdentification;
	}
}
