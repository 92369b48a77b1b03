/*
 * Holds a request whose header is a Cabecera, not the CabeceraNota used by the two note requests.
 * It adds a list of AdicionalDetalle alongside the detail lines, related documents, legends,
 * header extras and additional properties, all between a start and an end Delimitador. The class
 * only stores references through setters and hands them back through getters. All checking is left
 * to a bean validator that cascades through the @Valid members.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitudsfs;

import java.util.List;

import javax.validation.Valid;

import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Delimitador;

public class SolicitudSfs {

	Delimitador inicio;

	/**
	 * Cascading applies the Cabecera's own constraints. When cabecera is null, nothing in this
	 * class rejects it.
	 */
	@Valid
	Cabecera cabecera;

	@Valid
	List<Detalle> lsDetalle;

	@Valid
	List<DocumentoRelacionado> lsDocumentoRelacionado;

	@Valid
	List<Leyenda> lsLeyenda;

	/**
	 * This is the only member that the two note requests lack. Each element is validated like the
	 * other lists, and a null or empty list passes.
	 */
	@Valid
	List<AdicionalDetalle> lsAdicionalDetalle;

	@Valid
	AdicionalesCabecera adicionalesCabecera;

	@Valid
	PropiedadesAdicionales propiedadesAdicionales;

	Delimitador fin;

	public Cabecera getCabecera() {
		return cabecera;
	}

	public void setCabecera(Cabecera cabecera) {
		this.cabecera = cabecera;
	}

	public List<Detalle> getLsDetalle() {
		return lsDetalle;
	}

	public void setLsDetalle(List<Detalle> lsDetalle) {
		this.lsDetalle = lsDetalle;
	}

	public List<DocumentoRelacionado> getLsDocumentoRelacionado() {
		return lsDocumentoRelacionado;
	}

	public void setLsDocumentoRelacionado(List<DocumentoRelacionado> lsDocumentoRelacionado) {
		this.lsDocumentoRelacionado = lsDocumentoRelacionado;
	}

	public List<Leyenda> getLsLeyenda() {
		return lsLeyenda;
	}

	public void setLsLeyenda(List<Leyenda> lsLeyenda) {
		this.lsLeyenda = lsLeyenda;
	}

	public List<AdicionalDetalle> getLsAdicionalDetalle() {
		return lsAdicionalDetalle;
	}

	public void setLsAdicionalDetalle(List<AdicionalDetalle> lsAdicionalDetalle) {
		this.lsAdicionalDetalle = lsAdicionalDetalle;
	}

	public AdicionalesCabecera getAdicionalesCabecera() {
		return adicionalesCabecera;
	}

	public void setAdicionalesCabecera(AdicionalesCabecera adicionalesCabecera) {
		this.adicionalesCabecera = adicionalesCabecera;
	}

	public PropiedadesAdicionales getPropiedadesAdicionales() {
		return propiedadesAdicionales;
	}

	public void setPropiedadesAdicionales(PropiedadesAdicionales propiedadesAdicionales) {
		this.propiedadesAdicionales = propiedadesAdicionales;
	}

	public Delimitador getInicio() {
		return inicio;
	}

	public void setInicio(Delimitador inicio) {
		this.inicio = inicio;
	}

	public Delimitador getFin() {
		return fin;
	}

	public void setFin(Delimitador fin) {
		this.fin = fin;
	}

}
