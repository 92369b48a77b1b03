/*
 * Carries five String values for a detail line, namely a unit, an item number, a package count and
 * two weights, each set and read through a plain accessor pair. Nothing converts or checks them,
 * so a weight such as "12.5" stays text and null means never set.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades;

public class MapeoDetalleComercioExterior {

	private String unidadMedida;
	private String numeroItem;
	private String cantidadPaquete;
	private String pesoNeto;
	private String pesoBruto;

	public String getUnidadMedida() {
		return unidadMedida;
	}

	public void setUnidadMedida(String unidadMedida) {
		this.unidadMedida = unidadMedida;
	}

	public String getNumeroItem() {
		return numeroItem;
	}

	public void setNumeroItem(String numeroItem) {
		this.numeroItem = numeroItem;
	}

	public String getCantidadPaquete() {
		return cantidadPaquete;
	}

	public void setCantidadPaquete(String cantidadPaquete) {
		this.cantidadPaquete = cantidadPaquete;
	}

	public String getPesoNeto() {
		return pesoNeto;
	}

	public void setPesoNeto(String pesoNeto) {
		this.pesoNeto = pesoNeto;
	}

	public String getPesoBruto() {
		return pesoBruto;
	}

	public void setPesoBruto(String pesoBruto) {
		this.pesoBruto = pesoBruto;
	}

}
