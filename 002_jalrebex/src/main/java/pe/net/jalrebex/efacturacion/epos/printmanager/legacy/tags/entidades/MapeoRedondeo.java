/*
 * Keeps a rounding amount and a total to pay as two independent Strings; setting one never adjusts
 * the other.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades;

public class MapeoRedondeo {
	private String montoRedondeo;
	private String totalPagar;

	public String getMontoRedondeo() {
		return montoRedondeo;
	}

	public void setMontoRedondeo(String montoRedondeo) {
		this.montoRedondeo = montoRedondeo;
	}

	public String getTotalPagar() {
		return totalPagar;
	}

	public void setTotalPagar(String totalPagar) {
		this.totalPagar = totalPagar;
	}

}
