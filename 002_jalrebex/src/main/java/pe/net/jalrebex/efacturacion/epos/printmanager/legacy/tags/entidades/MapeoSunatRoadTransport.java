/*
 * Holds three road-transport Strings: a license plate id, a transport authorization code and a
 * brand name. Each is stored and returned unchanged, may be null, and is set independently of the
 * other two.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades;

public class MapeoSunatRoadTransport {
	private String licensePlateID;
	private String transportAuthorizationCode;
	private String brandName;

	public String getLicensePlateID() {
		return licensePlateID;
	}

	public void setLicensePlateID(String licensePlateID) {
		this.licensePlateID = licensePlateID;
	}

	public String getTransportAuthorizationCode() {
		return transportAuthorizationCode;
	}

	public void setTransportAuthorizationCode(
			String transportAuthorizationCode) {
		this.transportAuthorizationCode = transportAuthorizationCode;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

}
