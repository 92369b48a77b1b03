/*
 * Aggregates the parts of an embedded despatch advice: origin and delivery address, road
 * transport, carrier party and driver party objects, plus a description, weight and unit held as
 * Strings. The setters keep the caller's object references, so a nested object that is changed
 * after being set shows the change here too. Each part is independent and may be null.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades;

public class MapeoSunatEmbededDespatchAdvice {
	private MapeoOriginAddress mapeoOriginAddress;
	private MapeoDeliveryAddress mapeoDeliveryAddress;
	private MapeoSunatRoadTransport mapeoSunatRoadTransport;
	private MapeoSunatCarrierParty mapeoSunatCarrierParty;
	private MapeoDriverParty mapeoDriverParty;
	/**
	 * These three fields start with a capital letter, so their setters can assign without this
	 * only because the parameter names are lowercase. If a parameter were renamed to match its
	 * field exactly, the assignment would write to the parameter instead.
	 */
	private String Descripcion;
	private String Peso;
	private String Unidad;

	public MapeoOriginAddress getMapeoOriginAddress() {
		return mapeoOriginAddress;
	}

	public void setMapeoOriginAddress(MapeoOriginAddress mapeoOriginAddress) {
		this.mapeoOriginAddress = mapeoOriginAddress;
	}

	public MapeoSunatRoadTransport getMapeoSunatRoadTransport() {
		return mapeoSunatRoadTransport;
	}

	public void setMapeoSunatRoadTransport(
			MapeoSunatRoadTransport mapeoSunatRoadTransport) {
		this.mapeoSunatRoadTransport = mapeoSunatRoadTransport;
	}

	public MapeoSunatCarrierParty getMapeoSunatCarrierParty() {
		return mapeoSunatCarrierParty;
	}

	public void setMapeoSunatCarrierParty(
			MapeoSunatCarrierParty mapeoSunatCarrierParty) {
		this.mapeoSunatCarrierParty = mapeoSunatCarrierParty;
	}

	public MapeoDriverParty getMapeoDriverParty() {
		return mapeoDriverParty;
	}

	public void setMapeoDriverParty(MapeoDriverParty mapeoDriverParty) {
		this.mapeoDriverParty = mapeoDriverParty;
	}

	public MapeoDeliveryAddress getMapeoDeliveryAddress() {
		return mapeoDeliveryAddress;
	}

	public void setMapeoDeliveryAddress(
			MapeoDeliveryAddress mapeoDeliveryAddress) {
		this.mapeoDeliveryAddress = mapeoDeliveryAddress;
	}

	public String getDescripcion() {
		return Descripcion;
	}

	public void setDescripcion(String descripcion) {
		Descripcion = descripcion;
	}

	public String getPeso() {
		return Peso;
	}

	public void setPeso(String peso) {
		Peso = peso;
	}

	public String getUnidad() {
		return Unidad;
	}

	public void setUnidad(String unidad) {
		Unidad = unidad;
	}

}
