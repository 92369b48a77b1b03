/*
 * Holds advance-payment totals as strings together with a list of MapeoAnticipoDetalle lines;
 * nothing here sums the lines or checks them against the totals.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades;

import java.util.ArrayList;
import java.util.List;

public class MapeoAnticipo {
	
	private String totalAnticipo;
	private String precioReal;
	private String totalPagar;
	/**
	 * Starts as an empty ArrayList, so the getter returns non-null until a setter passes null. The
	 * getter returns this live list, and the setter keeps the caller's list without copying it.
	 */
	private List<MapeoAnticipoDetalle> listaMapeoAnticipoDetalle = new ArrayList<MapeoAnticipoDetalle>();
	
	public String getTotalAnticipo() {
		return totalAnticipo;
	}
	public void setTotalAnticipo(String totalAnticipo) {
		this.totalAnticipo = totalAnticipo;
	}
	public String getPrecioReal() {
		return precioReal;
	}
	public void setPrecioReal(String precioReal) {
		this.precioReal = precioReal;
	}
	public String getTotalPagar() {
		return totalPagar;
	}
	public void setTotalPagar(String totalPagar) {
		this.totalPagar = totalPagar;
	}
	public List<MapeoAnticipoDetalle> getListaMapeoAnticipoDetalle() {
		return listaMapeoAnticipoDetalle;
	}
	public void setListaMapeoAnticipoDetalle(
			List<MapeoAnticipoDetalle> listaMapeoAnticipoDetalle) {
		this.listaMapeoAnticipoDetalle = listaMapeoAnticipoDetalle;
	}
	
	

}
