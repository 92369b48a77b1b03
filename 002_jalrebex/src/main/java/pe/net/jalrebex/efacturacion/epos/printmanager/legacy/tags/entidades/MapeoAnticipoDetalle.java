/*
 * Describes one advance-payment line as strings: item, description, an amount with and without
 * IGV, and a prepaid block with its own item, amount, reception and payment dates, payment time
 * and instruction code. Accessors only read or write fields.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades;

public class MapeoAnticipoDetalle {

	private String item;
	private String descripcion;
	private String monto;
	/**
	 * Both amounts are stored as given and nothing derives montoSinIGV from monto. With "100.00"
	 * set as monto, montoSinIGV stays null until it is set separately.
	 */
	private String montoSinIGV;
	/**
	 * The prepaid fields are independent of item and monto above; setting one group never updates
	 * the other.
	 */
	private String prepaidItem;
	private String prepaidMonto;
	private String prepaidFechaRecepcion;
	/**
	 * Payment date and time are separate strings and are never combined here, so their formats are
	 * whatever callers supply.
	 */
	private String prepaidFechaPago;
	private String prepaidHoraPago;
	private String prepaidCodigoInstruccion;
	
	public String getPrepaidItem() {
		return prepaidItem;
	}
	public void setPrepaidItem(String prepaidItem) {
		this.prepaidItem = prepaidItem;
	}
	public String getPrepaidMonto() {
		return prepaidMonto;
	}
	public void setPrepaidMonto(String prepaidMonto) {
		this.prepaidMonto = prepaidMonto;
	}
	public String getPrepaidFechaRecepcion() {
		return prepaidFechaRecepcion;
	}
	public void setPrepaidFechaRecepcion(String prepaidFechaRecepcion) {
		this.prepaidFechaRecepcion = prepaidFechaRecepcion;
	}
	public String getPrepaidFechaPago() {
		return prepaidFechaPago;
	}
	public void setPrepaidFechaPago(String prepaidFechaPago) {
		this.prepaidFechaPago = prepaidFechaPago;
	}
	public String getPrepaidHoraPago() {
		return prepaidHoraPago;
	}
	public void setPrepaidHoraPago(String prepaidHoraPago) {
		this.prepaidHoraPago = prepaidHoraPago;
	}
	public String getPrepaidCodigoInstruccion() {
		return prepaidCodigoInstruccion;
	}
	public void setPrepaidCodigoInstruccion(String prepaidCodigoInstruccion) {
		this.prepaidCodigoInstruccion = prepaidCodigoInstruccion;
	}
	
	public String getItem() {
		return item;
	}
	public void setItem(String item) {
		this.item = item;
	}
	public String getDescripcion() {
		return descripcion;
	}
	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
	public String getMonto() {
		return monto;
	}
	public void setMonto(String monto) {
		this.monto = monto;
	}
	public String getMontoSinIGV() {
		return montoSinIGV;
	}
	public void setMontoSinIGV(String montoSinIGV) {
		this.montoSinIGV = montoSinIGV;
	}
	
}
