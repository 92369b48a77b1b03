/*
 * Defines the step contract that ComprobanteManager drives to fill a single Comprobante. The
 * shared protected field holds the object being filled: instanceComprobante creates it, every
 * build step writes into it, and getComprobante hands it back. Subclasses must implement each
 * abstract step. buildLogoEmpresaEmisora is the only step with a body, an empty one, and
 * constructComprobante does not call it.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.business.builder;

import pe.net.jalrebex.gpdf.comprobante.print.Comprobante;

public abstract class ComprobanteBuilder {

	/**
	 * Null until instanceComprobante runs, so a step called before that has nothing to write into.
	 */
	protected Comprobante comprobante;
	
	public Comprobante getComprobante() {
		return comprobante;
	}
	
	/**
	 * Replaces any earlier object, so reusing a builder starts from an empty Comprobante; calling
	 * it between steps would discard their work.
	 */
	public void instanceComprobante(){
		comprobante = new Comprobante();
	}
	
	/**
	 * Called straight after instanceComprobante and before every other step, so implementations
	 * can prepare state the later steps read.
	 */
	public abstract void init() throws Exception;
	public abstract void buildRepresentacionImpresa() throws Exception;
    public abstract void buildCodigobarras() throws Exception;
	public abstract void buildCabecera() throws Exception;
	public abstract void buildDocumentoReferencia() throws Exception;
	public abstract void buildDetalle() throws Exception;
	public abstract void buildObservacion() throws Exception;
	public abstract void buildTotalComprobante() throws Exception;
	public abstract void buildLeyenda() throws Exception;
	public abstract void buildDescuentoRecargo() throws Exception;
	public abstract void buildDetracccion() throws Exception;
	public abstract void buildHospedaje() throws Exception;
	public abstract void buildPercepcion() throws Exception;
	public abstract void buildVehiculo() throws Exception;
	public abstract void buildAnticipo() throws Exception;
	public abstract void buildFondoGarantia() throws Exception;
	public abstract void buildTextoLibre() throws Exception;
	public abstract void buildCodigoHash() throws Exception;
    public abstract void buildTotalEnLetras() throws Exception;
	public abstract void buildDatosAduanas() throws Exception;
	public abstract void buildDatosConcept() throws Exception;
    public abstract void buildGrillaCuenta() throws Exception;
    public abstract void buildSucursal() throws Exception;
    public abstract void buildTotalAllowanceNote() throws Exception;
    public abstract void buildProveedor() throws Exception;
    public abstract void buildEducation() throws Exception;
    public abstract void buildInformationClient() throws Exception;
    public abstract void buildResolucion() throws Exception;
    public void buildLogoEmpresaEmisora() {}
}
