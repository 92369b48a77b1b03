/*
 * Turns domain objects for a retention voucher (issuer, receiver, header, retention data, related
 * documents, labels and extra information) into a RetentionType by delegating to one shared
 * RetencionBuilder and to AgentPartyBuilder, ReceiverPartyBuilder and UBLExtensionBuilder.
 * initInstance must run first, because every other method uses that shared builder. Each method
 * returns this for chaining. Methods that add an extension build a fresh UBLExtensionBuilder each
 * time, so every call appends a separate extension in call order. getBarcode and getQrcode expose
 * the code data gathered by the calls made so far.
 */
package pe.net.jalrebex.efacturacion.epos.commons.builder;

import java.util.List;

import javax.xml.datatype.DatatypeConfigurationException;

import pe.net.jalrebex.efacturacion.epos.commons.barcode.Barcode;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion.CabeceraRetencion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion.ComprobanteRela;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion.DatosEmisor;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion.DatosReceptor;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion.DatosRetencion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion.DireccionEmisor;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion.DireccionReceptor;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion.Etiqueta;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion.InfoAdicionalRet;
import pe.net.jalrebex.efacturacion.epos.commons.qrcode.Qrcode;
import pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.retention.RetentionType;

public class RetentionVoucherBuilder {
	/**
	 * The only state; it stays null until initInstance or setRetencionBuilder sets it, and any add
	 * call before that throws a NullPointerException.
	 */
	private RetencionBuilder retencionBuilder;
	
	public static RetentionVoucherBuilder initInstance(String pos, String correoPrincipal, String correoSecundario) throws Exception {
		RetentionVoucherBuilder retencionVoucherBuilder = new RetentionVoucherBuilder();
		RetencionBuilder builderInstance = RetencionBuilder.initInstance(pos, correoPrincipal, correoSecundario);
		retencionVoucherBuilder.setRetencionBuilder(builderInstance);
		return retencionVoucherBuilder;
	}
	
	public RetentionVoucherBuilder addCabecera(CabeceraRetencion cabecera) throws Exception {
		retencionBuilder.addCabecera(cabecera);
		return this;
	}
	/**
	 * An existing AgentParty is passed to AgentPartyBuilder, so a second call builds on that party
	 * instead of starting over. The party is then set again, which refreshes the issuer RUC in
	 * both codes. Each call also appends a further extension carrying the issuer's additional
	 * data.
	 */
	public RetentionVoucherBuilder addEmisor(DatosEmisor datosEmisor, DireccionEmisor direccion) throws Exception {
		RetentionType retentionType = retencionBuilder.getInstance();
		AgentPartyBuilder agentPartyBuilder = retentionType.getAgentParty()==null ? AgentPartyBuilder.initInstance(): AgentPartyBuilder.initInstance(retentionType.getAgentParty());
		agentPartyBuilder.addEmisor(datosEmisor, direccion);
		retencionBuilder.addAgentPartyToRetencion(agentPartyBuilder.getInstance());
		
		UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance();
		ublExtensionBuilder.addInformacionAdicionalRetencionAgentParty(datosEmisor);
		retencionBuilder.addUBLExtension(ublExtensionBuilder.getInstance());
		
		return this;
	}
	/**
	 * Works like addEmisor for the receiver, building on any existing ReceiverParty and refreshing
	 * the acquirer data in both codes; it adds no extension.
	 */
	public RetentionVoucherBuilder addReceptor(DatosReceptor datosReceptor, DireccionReceptor direccion) {
		RetentionType retentionType = retencionBuilder.getInstance();
		ReceiverPartyBuilder receiverPartyBuilder = retentionType.getReceiverParty()==null ? ReceiverPartyBuilder.initInstance() : ReceiverPartyBuilder.initInstance(retentionType.getReceiverParty());
		receiverPartyBuilder.addReceptor(datosReceptor, direccion);
		retencionBuilder.addReceiverPartyToRetencion(receiverPartyBuilder.getInstance());
		return this;
	}
	public RetentionVoucherBuilder addDatosRetencion(DatosRetencion datosRetencion) {
		retencionBuilder.addDatosRetencion(datosRetencion);
		return this;
	}

	public RetentionVoucherBuilder addComprobantesRelacionado(List<ComprobanteRela> lsComprobanteRela) throws DatatypeConfigurationException {
		retencionBuilder.addComprobantesRelacionados(lsComprobanteRela);
		return this;
	}
	
	public RetentionVoucherBuilder addReferenciaFirma(String RUC) {
		retencionBuilder.addReferenciaFirma(RUC);
		return this;
	}
	/**
	 * Appends, as a separate extension, whatever UBLExtensionBuilder.addEspacioFirma produces; it
	 * is dropped if that extension has no content.
	 */
	public RetentionVoucherBuilder addEspacioFirma() {
		UBLExtensionBuilder ublBuilder = UBLExtensionBuilder.initInstance().addEspacioFirma();
		retencionBuilder.addUBLExtension(ublBuilder.getInstance());
		return this;
	}
	
	/**
	 * A null list adds no extension; a non-null list, even an empty one, is passed to
	 * UBLExtensionBuilder and the result goes through the usual null-content check.
	 */
	public RetentionVoucherBuilder addInformacionEtiquetasRetencion(List<Etiqueta> lsEtiquetas) throws Exception { 
		if (lsEtiquetas != null) {
			UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance();
			ublExtensionBuilder.addInformacionEtiquetasRetencion(lsEtiquetas);
			retencionBuilder.addUBLExtension(ublExtensionBuilder.getInstance());
		}
		return this;

	}
	
	/**
	 * A null argument adds nothing; otherwise one extension holding the additional retention
	 * information is appended.
	 */
	public RetentionVoucherBuilder addInformacionAidiconalRetencion(InfoAdicionalRet infoAdicionalRet) throws Exception {
		if (infoAdicionalRet != null) {
			UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance();
			ublExtensionBuilder.addInformacionAdicionalRetencion(infoAdicionalRet);
			retencionBuilder.addUBLExtension(ublExtensionBuilder.getInstance());
		}
		return this;
	}

	public RetencionBuilder getRetencionBuilder() {
		return retencionBuilder;
	}

	public void setRetencionBuilder(RetencionBuilder retencionBuilder) {
		this.retencionBuilder = retencionBuilder;
	}
	
	/**
	 * Both getters delegate to the shared builder, so they return the same objects that later add
	 * calls keep updating.
	 */
	public Barcode getBarcode() {
		return retencionBuilder.getBarcode();
	}
	
	public Qrcode getQrcode() {
		return retencionBuilder.getQrcode();
	}
}
