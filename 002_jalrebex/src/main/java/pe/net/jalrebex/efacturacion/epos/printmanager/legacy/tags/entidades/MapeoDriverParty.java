/*
 * Wraps one MapeoParty; the setter keeps the caller's object itself, not a copy.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades;

public class MapeoDriverParty {
	private MapeoParty mapeoParty;

	public MapeoParty getMapeoParty() {
		return mapeoParty;
	}

	public void setMapeoParty(MapeoParty mapeoParty) {
		this.mapeoParty = mapeoParty;
	}
}
