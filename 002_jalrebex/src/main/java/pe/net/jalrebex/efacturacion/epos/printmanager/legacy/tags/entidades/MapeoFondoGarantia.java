/*
 * Holds three String values for a fund amount, a total to pay and a fund percentage, with no
 * arithmetic linking them. Setting one never recalculates the others, so callers must keep them
 * consistent.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades;

public class MapeoFondoGarantia {
	private String montoFondo;
	private String montoTotalPagar;
	private String porcentajeFondo;

	public String getMontoFondo() {
		return montoFondo;
	}

	public void setMontoFondo(String montoFondo) {
		this.montoFondo = montoFondo;
	}

	public String getMontoTotalPagar() {
		return montoTotalPagar;
	}

	public void setMontoTotalPagar(String montoTotalPagar) {
		this.montoTotalPagar = montoTotalPagar;
	}

	public String getPorcentajeFondo() {
		return porcentajeFondo;
	}

	public void setPorcentajeFondo(String porcentajeFondo) {
		this.porcentajeFondo = porcentajeFondo;
	}

}
