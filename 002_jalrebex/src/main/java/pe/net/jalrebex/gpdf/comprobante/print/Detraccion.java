/*
 * Carries the detraction data of a printed document as plain strings: a description, percentage,
 * amount, currency and its symbol, and a reference value. It also holds a boolean flag and a list
 * of DetraccionDetalle entries. Nothing here computes or checks values: each setter stores its
 * argument and each getter returns it unchanged. toString builds a one-line text dump of the
 * fields.
 */
package pe.net.jalrebex.gpdf.comprobante.print;

import java.util.List;

public class Detraccion {
	private String descripcion;
	private String porcentajeDetraccion;
	private String importeDetraccion;
	private String simboloMonedaDetraccion;
	private String monedaDetraccion;
	private String valorReferencial;
	/**
	 * As an unset Java boolean field this starts false, so isVisibleDetraccionDetalle returns
	 * false until setVisibleDetraccionDetalle(true) is called.
	 */
	private boolean isVisibleDetraccionDetalle;

	/**
	 * Null until setLstDetraccionDetalle runs. The getter returns this same reference, so a caller
	 * that changes the returned list changes this object's list.
	 */
	private List<DetraccionDetalle> lstDetraccionDetalle;

    public List<DetraccionDetalle> getLstDetraccionDetalle() {
        return lstDetraccionDetalle;
    }

    public void setLstDetraccionDetalle(List<DetraccionDetalle> lstDetraccionDetalle) {
        this.lstDetraccionDetalle = lstDetraccionDetalle;
    }

    public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	/**
	 * The is-prefix getter, paired with setVisibleDetraccionDetalle, makes JavaBeans introspection
	 * report a boolean property named visibleDetraccionDetalle.
	 */
	public boolean isVisibleDetraccionDetalle() {
		return isVisibleDetraccionDetalle;
	}

	public void setVisibleDetraccionDetalle(boolean isVisibleDetraccionDetalle) {
		this.isVisibleDetraccionDetalle = isVisibleDetraccionDetalle;
	}

	public String getPorcentajeDetraccion() {
		return porcentajeDetraccion;
	}

	public void setPorcentajeDetraccion(String porcentajeDetraccion) {
		this.porcentajeDetraccion = porcentajeDetraccion;
	}

	public String getImporteDetraccion() {
		return importeDetraccion;
	}

	public void setImporteDetraccion(String importeDetraccion) {
		this.importeDetraccion = importeDetraccion;
	}

	public String getSimboloMonedaDetraccion() {
		return simboloMonedaDetraccion;
	}

	public void setSimboloMonedaDetraccion(String simboloMonedaDetraccion) {
		this.simboloMonedaDetraccion = simboloMonedaDetraccion;
	}

	public String getMonedaDetraccion() {
		return monedaDetraccion;
	}

	public void setMonedaDetraccion(String monedaDetraccion) {
		this.monedaDetraccion = monedaDetraccion;
	}

	@Override
	public String toString() {
		// Unset fields print as the text null, and the list is rendered through its own toString.
		// valorReferencial is the one field not written into this output.
		final StringBuffer sb = new StringBuffer("Detraccion{");
		sb.append("descripcion='").append(descripcion).append('\'');
		sb.append(", porcentajeDetraccion='").append(porcentajeDetraccion).append('\'');
		sb.append(", importeDetraccion='").append(importeDetraccion).append('\'');
		sb.append(", simboloMonedaDetraccion='").append(simboloMonedaDetraccion).append('\'');
		sb.append(", monedaDetraccion='").append(monedaDetraccion).append('\'');
		sb.append(", isVisibleDetraccionDetalle=").append(isVisibleDetraccionDetalle);
		sb.append(", lstDetraccionDetalle=").append(lstDetraccionDetalle);
		sb.append('}');
		return sb.toString();
	}

    public String getValorReferencial() {
        return valorReferencial;
    }

    public void setValorReferencial(String valorReferencial) {
        this.valorReferencial = valorReferencial;
    }
}
