/*
 * Assembles a perception voucher by driving one PercepcionBuilder, which holds the PerceptionType
 * being filled, and layering party and extension builders over it. initInstance must be called
 * first, since it is the only place the delegate is set. Each add method then changes that shared
 * document and returns this for chaining. The emitter and receiver steps read any party already on
 * the document and extend it rather than starting over, while the extension steps each build a
 * fresh UBLExtension and hand it to the delegate. Barcode and QR code are read back from the
 * delegate once the voucher is filled.
 */
package pe.net.jalrebex.efacturacion.epos.commons.builder;

import java.util.List;

import javax.xml.datatype.DatatypeConfigurationException;

import pe.net.jalrebex.efacturacion.epos.commons.barcode.Barcode;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.perception.CabeceraPercepcion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.perception.DatosComproRelacionadoDetalle;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.perception.DatosPercepcion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.perception.DirecFiscalReceptorPercepcion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.perception.DireccionFiscalPercepcion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.perception.EmisorPercepcion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.perception.InformacionAdicEtiquetaPercepcion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.perception.InformacionAdicionalPercepcion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.perception.ReceptorPercepcion;
import pe.net.jalrebex.efacturacion.epos.commons.qrcode.Qrcode;
import pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.perception.PerceptionType;

public class PerceptionVoucherBuilder {

	private PercepcionBuilder percepcionBuilder;

	/**
	 * Builds the delegate from the point-of-sale and the two mail addresses, and lets any
	 * exception it throws propagate. A voucher made with the bare constructor has a null delegate
	 * and fails on its first add call.
	 */
	public static PerceptionVoucherBuilder initInstance(String pos, String correoPrincipal, String correoSecundario ) throws Exception {
		PerceptionVoucherBuilder percepcionVoucherBuilder = new PerceptionVoucherBuilder();
		PercepcionBuilder builderInstance = PercepcionBuilder.initInstance(pos, correoPrincipal, correoSecundario);
		percepcionVoucherBuilder.setPercepcionBuilder(builderInstance);
		return percepcionVoucherBuilder;
	}

	public PerceptionVoucherBuilder addCabecera(CabeceraPercepcion cabecera) throws Exception {
		percepcionBuilder.addCabecera(cabecera);
		return this;
	}
	
	public PerceptionVoucherBuilder addEmisor(EmisorPercepcion datosEmisor, DireccionFiscalPercepcion direccion) throws Exception {
		
        // Reading the current document lets a second addEmisor call extend the agent party set by
        // an earlier one instead of discarding it; when none exists, a new builder is started.
        PerceptionType percepcionType = percepcionBuilder.getInstance();
		//AgentParty
		AgentPartyBuilder agentPartyBuilder = percepcionType.getAgentParty() == null ? AgentPartyBuilder.initInstance() 
				: AgentPartyBuilder.initInstance(percepcionType.getAgentParty());
		agentPartyBuilder.addEmisor(datosEmisor, direccion);
    	// The party is written back because the builder may hold a new PartyType that the document
    	// does not reference yet.
    	percepcionBuilder.addAgentPartyToPercepcion(agentPartyBuilder.getInstance());

    	//Informacion Adicional en la cabecera
        UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance();
    	ublExtensionBuilder.addInformacionAdicionalPerceptionAgentParty(datosEmisor);
    	percepcionBuilder.addUBLExtension(ublExtensionBuilder.getInstance());
    	
		return this;
	}
	
	public PerceptionVoucherBuilder addReceptor(ReceptorPercepcion datosReceptor, DirecFiscalReceptorPercepcion direccion) {
		
        // Same reuse-or-create pattern as the agent party. An existing receiver party on the
        // document gets the new identification, legal entity and name appended by
        // ReceiverPartyBuilder, while a missing one starts a fresh PartyType.
        PerceptionType retentionType = percepcionBuilder.getInstance();
		//ReceiverParty
		ReceiverPartyBuilder receiverPartyBuilder = retentionType.getReceiverParty() == null ? ReceiverPartyBuilder.initInstance() 
				: ReceiverPartyBuilder.initInstance(retentionType.getReceiverParty());
		receiverPartyBuilder.addReceptor(datosReceptor, direccion);
    	percepcionBuilder.addReceiverPartyToPerception(receiverPartyBuilder.getInstance());
    	
		return this;
	}

	public PerceptionVoucherBuilder addDatosPercepcion(DatosPercepcion datosPercepcion) {
		percepcionBuilder.addDatosPercepcion(datosPercepcion);
		return this;
	}
	
	public PerceptionVoucherBuilder addComprobantesRelacionado(List<DatosComproRelacionadoDetalle> lsComprobanteRela) throws DatatypeConfigurationException {
		percepcionBuilder.addComprobantesRelacionados(lsComprobanteRela);
		return this;
	}
	
	public PerceptionVoucherBuilder addReferenciaFirma(String RUC) {
		percepcionBuilder.addReferenciaFirma(RUC);
		return this;
	}
	
	public PerceptionVoucherBuilder addEspacioFirma() {
        // Each call passes a new signature-placeholder extension, so calling it again hands the
        // delegate another placeholder.
        UBLExtensionBuilder ublBuilder = UBLExtensionBuilder.initInstance().addEspacioFirma();
        percepcionBuilder.addUBLExtension(ublBuilder.getInstance());
		return this;
	}
	
	public PerceptionVoucherBuilder addInformacionEtiquetasPercepcion(List<InformacionAdicEtiquetaPercepcion> lsEtiquetas) throws Exception{
		// A null list adds nothing, so callers can pass optional tag data straight through; an
		// empty list still creates and passes an extension.
		if(lsEtiquetas != null) {
	        UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance();
	        ublExtensionBuilder.addInformacionEtiquetasPercepcion(lsEtiquetas);
	        percepcionBuilder.addUBLExtension(ublExtensionBuilder.getInstance());
		}
		return this;
	}
	
	public PerceptionVoucherBuilder addInformacionAidiconalPercepcion(InformacionAdicionalPercepcion infoAdicionalPer) throws Exception{
		// Same null guard as the tag list: with no additional information, no extension is built.
		if(infoAdicionalPer != null) {
	        UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance();
	        ublExtensionBuilder.addInformacionAdicionalPercepcion(infoAdicionalPer);
	        percepcionBuilder.addUBLExtension(ublExtensionBuilder.getInstance());
		}
		return this;
	}

	public PercepcionBuilder getPercepcionBuilder() {
		return percepcionBuilder;
	}

	public void setPercepcionBuilder(PercepcionBuilder percepcionBuilder) {
		this.percepcionBuilder = percepcionBuilder;
	}
	
	/**
	 * Both codes are read from the delegate at call time; this wrapper keeps no copy of its own.
	 */
	public Barcode getBarcode() {
		return percepcionBuilder.getBarcode();
	}
	
	public Qrcode getQrcode() {
		return percepcionBuilder.getQrcode();
	}
	
}
