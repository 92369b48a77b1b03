/*
 * Stores an allowance total and a charge total, each beside its own currency field, all as
 * Strings.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades;

public class MapeoLegalMonetary {
	/**
	 * Nothing ties an amount to its moneda field, so setting an amount leaves its currency null
	 * until that currency's own setter is called, and the two currencies may differ.
	 */
	private String allowanceTotalAmount;
	private String monedaAllowanceTotalAmount;
	private String chargeTotalAmount;
	private String monedaChargeTotalAmount;

	public String getAllowanceTotalAmount() {
		return allowanceTotalAmount;
	}

	public void setAllowanceTotalAmount(String allowanceTotalAmount) {
		this.allowanceTotalAmount = allowanceTotalAmount;
	}

	public String getMonedaAllowanceTotalAmount() {
		return monedaAllowanceTotalAmount;
	}

	public void setMonedaAllowanceTotalAmount(String monedaAllowanceTotalAmount) {
		this.monedaAllowanceTotalAmount = monedaAllowanceTotalAmount;
	}

	public String getChargeTotalAmount() {
		return chargeTotalAmount;
	}

	public void setChargeTotalAmount(String chargeTotalAmount) {
		this.chargeTotalAmount = chargeTotalAmount;
	}

	public String getMonedaChargeTotalAmount() {
		return monedaChargeTotalAmount;
	}

	public void setMonedaChargeTotalAmount(String monedaChargeTotalAmount) {
		this.monedaChargeTotalAmount = monedaChargeTotalAmount;
	}

}
