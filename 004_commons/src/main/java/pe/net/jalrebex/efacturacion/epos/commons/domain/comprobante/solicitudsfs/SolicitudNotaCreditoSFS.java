/*
 * Holds the parts of a credit-note request as a mutable bean. The parts are a CabeceraNota header,
 * detail lines, related documents, header extras, legends and additional properties, framed by a
 * start and an end Delimitador. It has no logic of its own: callers fill it through setters and
 * read it back through getters, and bean validation descends into each @Valid member.
 */
package pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitudsfs;

import java.util.List;

import javax.validation.Valid;

import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Delimitador;

public class SolicitudNotaCreditoSFS {

	Delimitador inicio;

	@Valid
	CabeceraNota cabeceraNota;

	@Valid
	List<Detalle> lsDetalle;

	@Valid
	List<DocumentoRelacionado> lsDocumentoRelacionado;

	@Valid
	AdicionalesCabecera adicionalesCabecera;

	@Valid
	List<Leyenda> lsLeyenda;

	@Valid
	PropiedadesAdicionales propiedadesAdicionales;

	Delimitador fin;

	public Delimitador getInicio() {
		return inicio;
	}

	public void setInicio(Delimitador inicio) {
		this.inicio = inicio;
	}

	public CabeceraNota getCabeceraNota() {
		return cabeceraNota;
	}

	public void setCabeceraNota(CabeceraNota cabeceraNota) {
		this.cabeceraNota = cabeceraNota;
	}

	/**
	 * Returns the stored list itself, so changes made through it show in this request.
	 */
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

	public AdicionalesCabecera getAdicionalesCabecera() {
		return adicionalesCabecera;
	}

	public void setAdicionalesCabecera(AdicionalesCabecera adicionalesCabecera) {
		this.adicionalesCabecera = adicionalesCabecera;
	}

	public List<Leyenda> getLsLeyenda() {
		return lsLeyenda;
	}

	public void setLsLeyenda(List<Leyenda> lsLeyenda) {
		this.lsLeyenda = lsLeyenda;
	}

	public Delimitador getFin() {
		return fin;
	}

	public void setFin(Delimitador fin) {
		this.fin = fin;
	}

	public PropiedadesAdicionales getPropiedadesAdicionales() {
		return propiedadesAdicionales;
	}

	public void setPropiedadesAdicionales(PropiedadesAdicionales propiedadesAdicionales) {
		this.propiedadesAdicionales = propiedadesAdicionales;
	}

	
		

}
