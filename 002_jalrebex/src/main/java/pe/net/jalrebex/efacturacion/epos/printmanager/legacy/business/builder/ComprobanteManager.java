/*
 * Runs a ComprobanteBuilder through a fixed sequence of steps and returns the Comprobante it
 * filled. The order differs from the order the builder declares its steps: buildResolucion runs
 * second, and buildTotalComprobante runs after buildLeyenda and buildDescuentoRecargo.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.business.builder;

import pe.net.jalrebex.gpdf.comprobante.print.Comprobante;

public class ComprobanteManager {
	
	/**
	 * An exception from any step stops the sequence and propagates, so no partly filled object is
	 * returned.
	 */
	public Comprobante constructComprobante(ComprobanteBuilder comprobanteBuilder) throws Exception{
		// Must run first so that init and the build steps write into a fresh object.
		comprobanteBuilder.instanceComprobante();
		comprobanteBuilder.init();
        comprobanteBuilder.buildRepresentacionImpresa();
		comprobanteBuilder.buildResolucion();
        comprobanteBuilder.buildCodigobarras();
		comprobanteBuilder.buildCabecera();
		comprobanteBuilder.buildDocumentoReferencia();
		comprobanteBuilder.buildDetalle();
		comprobanteBuilder.buildObservacion();
		comprobanteBuilder.buildLeyenda();
		comprobanteBuilder.buildDescuentoRecargo();
		comprobanteBuilder.buildTotalComprobante();
		comprobanteBuilder.buildDetracccion();
		comprobanteBuilder.buildHospedaje();
		comprobanteBuilder.buildPercepcion();
		comprobanteBuilder.buildVehiculo();
		comprobanteBuilder.buildAnticipo();
		comprobanteBuilder.buildFondoGarantia();
		comprobanteBuilder.buildTextoLibre();
		comprobanteBuilder.buildCodigoHash();
        comprobanteBuilder.buildTotalEnLetras();
		comprobanteBuilder.buildDatosAduanas();
		comprobanteBuilder.buildDatosConcept();
		comprobanteBuilder.buildGrillaCuenta();
        comprobanteBuilder.buildSucursal();
        comprobanteBuilder.buildTotalAllowanceNote();
        comprobanteBuilder.buildProveedor();
        comprobanteBuilder.buildEducation();
        comprobanteBuilder.buildInformationClient();
		// Returns the same instance the steps filled, not a copy made here.
		return comprobanteBuilder.getComprobante();
	}
}
