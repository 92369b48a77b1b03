/*
 * Assembles a UBL debit note from the request objects by forwarding each piece to a wrapped
 * DebitNoteBuilder, which holds the DebitNoteType being filled. Header, taxes, totals, references
 * and lines go through DebitNoteBuilder methods. Extra data such as template, payment type,
 * branch, free texts, vehicle, observations and per-line sale prices is each put into a fresh
 * UBLExtensionBuilder and handed to addUBLExtension. Supplier and customer parties start from the
 * party already on the note when there is one, so several calls can contribute to the same party.
 * initInstance must run first, since every method uses the wrapped builder, and each add method
 * returns this for chaining.
 */
package pe.net.jalrebex.efacturacion.epos.commons.builder_21;

import com.google.common.base.Strings;

import java.util.List;

import pe.net.jalrebex.efacturacion.epos.commons.barcode.Barcode;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Cabecera;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.CambioMoneda;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.CorreoCopia;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.CorreoTerceros;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.CuentaBancaria;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Detalle;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Emisor;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.GlosaDescuento;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.HTBDL;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.IGV;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.ISC;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.ImpuestoGratuito;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.InformacionAdicional;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.InformacionEducacion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.InformacionMedica;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Item;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Ivap;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Leyenda;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.MontoTotal;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.MontosAdicionales;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.OTH;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Observacion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Prepago;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Receptor;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.ReferenciaComprobante;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.ReferenciaGeneral;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.ReferenciaGuia;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.ReferenciaOtro;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Sucursal;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.TextItem;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Texto;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.TextoLibre;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Vehiculo;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Vendedor;
import pe.net.jalrebex.efacturacion.epos.commons.qrcode.Qrcode;
import pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.debitnote_2.DebitNoteType;
import pe.net.jalrebex.efacturacion.epos.commons.utils.SunatProperties;

public class DebitNoteVoucherBuilder {
	
	/**
	 * The only state of this class; it stays null after the public default constructor until
	 * initInstance or setDebitNoteBuilder sets it, and any add method called before that throws
	 * NullPointerException.
	 */
	private DebitNoteBuilder debitNoteBuilder;

	/**
	 * Factory that pairs a new wrapper with a DebitNoteBuilder created for the given pos value,
	 * passed through unchanged; exceptions from DebitNoteBuilder.initInstance propagate to the
	 * caller.
	 */
	public static DebitNoteVoucherBuilder initInstance(String pos) throws Exception {
		DebitNoteVoucherBuilder debitVoucherBuilder = new DebitNoteVoucherBuilder();
		DebitNoteBuilder builderInstance = DebitNoteBuilder.initInstance(pos);
		debitVoucherBuilder.setDebitNoteBuilder(builderInstance);
		return debitVoucherBuilder;
	}
	
	/**
	 * There is no null check on emisor here; it goes straight to SupplierPartyBuilder.addEmisor.
	 */
	public DebitNoteVoucherBuilder addEmisor (Emisor emisor) {
		DebitNoteType debitNoteType = debitNoteBuilder.getInstance();
		// With no supplier party yet, the party builder starts empty; otherwise it starts from the
		// existing party, so data already written by addVendedor is the base for this call. The
		// result is then set back on the note.
		SupplierPartyBuilder supplierBuilder = debitNoteType.getAccountingSupplierParty() == null 
				? SupplierPartyBuilder.initInstance() 
				: SupplierPartyBuilder.initInstance(debitNoteType.getAccountingSupplierParty()); 
		
		supplierBuilder.addEmisor(emisor);
		debitNoteBuilder.addSupplierPartyToDebitNote(supplierBuilder.getInstance());
		
		return this;
	}
	
	public DebitNoteVoucherBuilder addCabecera (Cabecera cabecera) throws Exception {
		// Header fields are written first; cabecera must be non-null, because its getters are
		// called unconditionally below.
		debitNoteBuilder.addCabecera(cabecera);
		
		// Each of the three optional header values (template with logo, payment type, order
		// number) yields its own separate extension, and null or empty strings are skipped by
		// Guava's isNullOrEmpty. Example: tipoPlantilla "A", an empty tipoPago and a null
		// numeroPedido hand over exactly one extension.
		if(false == Strings.isNullOrEmpty(cabecera.getTipoPlantilla())) {
			UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance()
					.addTipoPlantilla(cabecera.getTipoPlantilla(), cabecera.getLogo());
			debitNoteBuilder.addUBLExtension(ublExtensionBuilder.getInstance());
		}

		if(false == Strings.isNullOrEmpty(cabecera.getTipoPago())) {
			UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance()
					.addTipoPago(cabecera.getTipoPago());
			debitNoteBuilder.addUBLExtension(ublExtensionBuilder.getInstance());
		}
		
		if(false == Strings.isNullOrEmpty(cabecera.getNumeroPedido())) {
			UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance()
					.addNumeroPedido(cabecera.getNumeroPedido());
			debitNoteBuilder.addUBLExtension(ublExtensionBuilder.getInstance());
		}
		
		return this;
	}
	
	/**
	 * A null vendedor leaves the note untouched; otherwise it follows the same supplier-party path
	 * as addEmisor.
	 */
	public DebitNoteVoucherBuilder addVendedor (Vendedor vendedor) throws Exception {
		if(vendedor == null)
			return this;
		
		DebitNoteType debitNoteType = debitNoteBuilder.getInstance();
		SupplierPartyBuilder supplierBuilder = debitNoteType.getAccountingSupplierParty() == null 
				? SupplierPartyBuilder.initInstance() 
				: SupplierPartyBuilder.initInstance(debitNoteType.getAccountingSupplierParty()); 
		
		supplierBuilder.addVendedor(vendedor);
		debitNoteBuilder.addSupplierPartyToDebitNote(supplierBuilder.getInstance());
		
		return this;
	}
	
	public DebitNoteVoucherBuilder addSucursal (Sucursal sucursal) throws Exception {
		// A branch is written only as an extension, never into the supplier party itself.
		if(sucursal != null) {
			UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance();
			ublExtensionBuilder.addSucursal(sucursal);
			debitNoteBuilder.addUBLExtension(ublExtensionBuilder.getInstance());
		}
		return this;
	}
	
	public DebitNoteVoucherBuilder addCambioMoneda (CambioMoneda cambioMoneda) {
		// A null exchange-rate object is skipped instead of being forwarded to addTipoCambio.
		if(cambioMoneda == null)
			return this;
		
		debitNoteBuilder.addTipoCambio(cambioMoneda);
		return this;
	}
	
	public DebitNoteVoucherBuilder addGlosario (List<Texto> glosario, MontoTotal montoTotal, String tipoDocumento, String moneda) {
		
		// The call is skipped only when both arguments are null; if just one is null, that null
		// still reaches addMediosDePago.
		if(glosario == null && montoTotal == null)
			return this;
		
		UBLExtensionBuilder extensionBuilder = UBLExtensionBuilder.initInstance();
		
		// Any exception while building or handing over the extension is printed and swallowed, so
		// the method still returns this and the note lacks this extension. Most other add methods
		// instead declare throws Exception.
		try {
			extensionBuilder.addMediosDePago(null, null, glosario, montoTotal, tipoDocumento, moneda, null);
			debitNoteBuilder.addUBLExtension(extensionBuilder.getInstance());
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return this;
	}
	
	public DebitNoteVoucherBuilder addTextosLibres (List<TextoLibre> textosLibres) throws Exception {
		if(textosLibres == null || textosLibres.isEmpty())
			return this;
		
		// All free texts share one extension, with one addTextoLibre call per element in list
		// order.
		UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance();
		for(TextoLibre textoLibre : textosLibres) {
			ublExtensionBuilder.addTextoLibre(textoLibre);
		}
		debitNoteBuilder.addUBLExtension(ublExtensionBuilder.getInstance());
		return this;
	}
	
	public DebitNoteVoucherBuilder addReferenciaGeneral(ReferenciaGeneral referenciaGeneral) {
		// Forwarded without a null check, so a null reference is passed on as is.
		debitNoteBuilder.addReferenciaGeneral(referenciaGeneral);
		
		return this;
	}
	
	public DebitNoteVoucherBuilder addReferenciaComprobante(List<ReferenciaComprobante> referenciasComprobantes) {
		
		// Each document reference is added through its own call, in list order; null or empty
		// lists add nothing.
		if(referenciasComprobantes == null || referenciasComprobantes.isEmpty())
			return this;

		for(ReferenciaComprobante referenciaComprobante : referenciasComprobantes) {
			debitNoteBuilder.addReferenciaComprobante(referenciaComprobante);
		}
		
		return this;
	}
	
	public DebitNoteVoucherBuilder addLeyendas(List<Leyenda> leyendas) throws Exception {
		// Only null is skipped here; an empty list is still forwarded to addLeyendas.
		if(leyendas == null)
			return this;
		
		debitNoteBuilder.addLeyendas(leyendas);
		
		return this;
	}
	
	public DebitNoteVoucherBuilder addReferenciasGuias (List<ReferenciaGuia> referenciasGuias) throws Exception {
		// Each dispatch guide is registered individually, in list order.
		if(referenciasGuias == null || referenciasGuias.isEmpty())
			return this;
		
		for(ReferenciaGuia referenciaGuia : referenciasGuias)
			debitNoteBuilder.addReferenciaGuiaRemision(referenciaGuia);
		
		return this;
	}
	
	public DebitNoteVoucherBuilder addOtrosDocumentosReferenciados(List<ReferenciaOtro> referenciaOtros) {
		// Each other referenced document is forwarded individually, in list order.
		if(referenciaOtros == null || referenciaOtros.isEmpty())
			return this;
		
		for(ReferenciaOtro referenciaOtro : referenciaOtros) {
			debitNoteBuilder.addotroDocumentoReferenciado(referenciaOtro);
		}
		
		return this;
	}
	
	/**
	 * Mirrors addEmisor for the customer party: it starts from the existing customer party when
	 * present and sets the rebuilt party back. receptor is not null-checked.
	 */
	public DebitNoteVoucherBuilder addReceptor (Receptor receptor) throws Exception {
		DebitNoteType debitNoteType = debitNoteBuilder.getInstance();
		CustomerPartyBuilder customerBuilder = debitNoteType.getAccountingCustomerParty() == null 
				? CustomerPartyBuilder.initInstance() 
				: CustomerPartyBuilder.initInstance(debitNoteType.getAccountingCustomerParty()); 
		
		customerBuilder.addReceptor(receptor);
		debitNoteBuilder.addCustomerPartyToDebitNote(customerBuilder.getInstance());
		return this;
	}
	
	public DebitNoteVoucherBuilder addCorreoTerceros(List<CorreoTerceros> correoTerceros) throws Exception {
		// Skipped for a null or empty list; otherwise the recipients are wrapped in a CorreoCopia
		// with its sender field set to an empty string before becoming an extension.
		if(correoTerceros != null && correoTerceros.size() > 0) {
			CorreoCopia correoCopia = new CorreoCopia();
			correoCopia.setFrom("");
			correoCopia.setMails(correoTerceros);
			UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance();
			ublExtensionBuilder.addCorreoTerceros(correoCopia);
			debitNoteBuilder.addUBLExtension(ublExtensionBuilder.getInstance());
		}
		
		return this;
	}
	
	public DebitNoteVoucherBuilder addOth (OTH oth, String codigoMoneda) {
		// Unlike the tax methods below, oth is forwarded without a null check.
		debitNoteBuilder.addOth(oth, codigoMoneda);
		return this;
	}
	
	public DebitNoteVoucherBuilder addIgv (IGV igv, String codigoMoneda) {
		// This and the following tax methods (HTBDL, ISC, IVAP, free-of-charge tax) each return
		// early on null and otherwise pass the tax with the currency code.
		if(igv == null)
			return this;
		
		debitNoteBuilder.addIgv(igv, codigoMoneda);
		return this;
	}
	
	public DebitNoteVoucherBuilder addHtbdl (HTBDL htbdl, String codigoMoneda) {
		if(htbdl == null)
			return this;
		
		debitNoteBuilder.addHtbdl(htbdl, codigoMoneda);
		return this;
	}
	
	public DebitNoteVoucherBuilder addIsc (ISC isc, String codigoMoneda) {
		if(isc == null)
			return this;
		
		debitNoteBuilder.addIsc(isc, codigoMoneda);
		return this;
	}
	
	public DebitNoteVoucherBuilder addIvap (Ivap ivap, String codigoMoneda) {
		if(ivap == null)
			return this;
		
		debitNoteBuilder.addIvap(ivap, codigoMoneda);
		return this;
	}
	
	public DebitNoteVoucherBuilder addImpuestoGratuito (ImpuestoGratuito impuestoGratuito, String codigoMoneda) {
		if(impuestoGratuito == null)
			return this;
		
		debitNoteBuilder.addImpuestoGratuito(impuestoGratuito, codigoMoneda);
		return this;
	}
	
	public DebitNoteVoucherBuilder addPrepagos(List<Prepago> prepagos, String codigoMoneda, String tipoDocumento , String numeroDocumento) throws Exception {
		
		if(prepagos == null || prepagos.isEmpty())
			return this;
		
		// Prepayments are first registered on the note itself with the currency and the referenced
		// document type and number.
		debitNoteBuilder.addPrepagos(codigoMoneda, tipoDocumento, numeroDocumento, prepagos);
		
		// Then one extension per prepayment is handed over, with a 1-based index. Example: two
		// prepayments give addAnticipoPrepago(1, prepagos[0]) and addAnticipoPrepago(2,
		// prepagos[1]).
		for(int i = 1; i <= prepagos.size(); i++) {
			UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance().addAnticipoPrepago(i, prepagos.get(i - 1));
			debitNoteBuilder.addUBLExtension(ublExtensionBuilder.getInstance());
		}
		return this;
	}
	
	public DebitNoteVoucherBuilder addMontoTotal (MontoTotal montoTotal, String codigoMoneda) {
		// montoTotal must be non-null; five amounts are read from it (charges, total payable, tax,
		// sale value, sale price), all with the same currency, through a chain of DebitNoteBuilder
		// calls.
		debitNoteBuilder.addTotalCargo(montoTotal.getTotalCargos(), codigoMoneda)
		.addTotalPago(montoTotal.getMontoTotal(), codigoMoneda)
		.addTotalTotales (montoTotal.getMontoTotalImpuesto()
				, montoTotal.getMontoTotalValorVenta()
				, montoTotal.getMontoTotalPrecioVenta()
				, codigoMoneda);
		return this;
	}
	
	/**
	 * Se añade vehiculo a la nota de débito
	 */
	public DebitNoteVoucherBuilder addVehiculo (Vehiculo vehiculo) throws Exception {
		if(vehiculo != null) {
			UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance();
			ublExtensionBuilder.addVehiculo(vehiculo);
			debitNoteBuilder.addUBLExtension(ublExtensionBuilder.getInstance());
		}
		
		return this;
	}
	
	/**
	 * Se añade información de observaciones a la nota de débito
	 */
	public DebitNoteVoucherBuilder addObservaciones (List<Observacion> observaciones) throws Exception {
		// Null and empty lists are skipped; otherwise the whole list becomes a single extension.
		if(observaciones != null && observaciones.size() != 0) {
			UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance();
			ublExtensionBuilder.addObservaciones(observaciones);
			debitNoteBuilder.addUBLExtension(ublExtensionBuilder.getInstance());
		}
		
		return this;
	}
	
	/**
	 * Se añade informacion de glosas de descuento a la nota de débito
	 */
	public DebitNoteVoucherBuilder addGlosasDescuento (List<GlosaDescuento> glosasDescuento) throws Exception {
		// Null and empty lists are skipped; otherwise all discount glosses go into one extension.
		if(glosasDescuento != null && glosasDescuento.size() != 0) {
			UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance();
			ublExtensionBuilder.addGlosasDescuento(glosasDescuento);
			debitNoteBuilder.addUBLExtension(ublExtensionBuilder.getInstance());
		}
		
		return this;
	}
	
	/**
	 * Se añade información de médica a la nota de débito
	 */
	public DebitNoteVoucherBuilder addInformacionMedica (InformacionMedica informacionMedica) throws Exception {
		// A null medical record is skipped; otherwise it becomes its own extension.
		if(informacionMedica != null) {
			UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance();
			ublExtensionBuilder.addInformacionMedica(informacionMedica);
			debitNoteBuilder.addUBLExtension(ublExtensionBuilder.getInstance());
		}
		return this;
	}
	
	/**
	 * Se añade un grupo de cuentas bancarias a la nota de débito
	 */
	public DebitNoteVoucherBuilder addCuentasBancarias (List<CuentaBancaria> cuentasBancarias) throws Exception {
		// Null and empty lists are skipped; otherwise all bank accounts share one extension.
		if(cuentasBancarias != null && cuentasBancarias.size() != 0) {
			UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance();
			ublExtensionBuilder.addCuentasBancarias(cuentasBancarias);
			debitNoteBuilder.addUBLExtension(ublExtensionBuilder.getInstance());
		}
		
		return this;
	}
	
	/**
	 * Se añade información educativa a la nota de débito
	 */
	public DebitNoteVoucherBuilder addInfoEducacion (InformacionEducacion informacionEducacion) throws Exception {
		// A null education record is skipped; otherwise it becomes its own extension.
		if(informacionEducacion != null) {
			UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance();
			ublExtensionBuilder.addInformacionEducacion(informacionEducacion);
			debitNoteBuilder.addUBLExtension(ublExtensionBuilder.getInstance());
		}
		return this;
	}
	
	public DebitNoteVoucherBuilder addDetalleVenta(List<Detalle> detalleList, String codigoMoneda
			) throws Exception {
		// Only a null list returns early; an empty list still hands over the shared, empty
		// sale-price extension after the loop.
		if(detalleList == null)
			return this;
		
		// A single extension collects the sale price of every line and is handed over once, after
		// all lines.
		UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance();

		for(Detalle detalle : detalleList) {
			
			// Null entries are skipped, but each non-null detail must carry a non-null item,
			// because its getters are called unconditionally.
			if(detalle == null)
				continue;
			Item item = detalle.getItem();

			// The item's order number keys its sale price in the shared extension, together with
			// the currency and the issuer's unit of measure.
			ublExtensionBuilder.addPrecioVentaItem(item.getItem(), item.getPrecioVentaItem(), codigoMoneda,
					item.getUnidadMedidaEmisor());

			// Every line gets this fixed set of fields; the description added last in this chain
			// comes before any extra descriptions added below.
			DebitNoteLineBuilder debitNoteLineBuilder = DebitNoteLineBuilder.initInstance()
					.addOrden(item.getItem())
					.addNota(item.getNota())
					.addCantidad(item.getUnidadMedida(), item.getCantidad())
					.addValorVentaItem(item.getValorVentaItem(), codigoMoneda)
					.addValorVentaUnitario(item.getValorVentaUnitario(), codigoMoneda)
					.addPrecioVentaUnitario(item.getPrecioVentaUnitario()
							, codigoMoneda
							, item.getCodigoTipoPrecio()
							, item.getDeterminanteGratuidad())
					.addMontoImplicitoIGV(item.getImpuestoTotal(), codigoMoneda)
					.addImpuestoIGV(item, codigoMoneda)
					.addCodigoProducto(item.getCodigoProducto())
					.addCodigoSUNAT(item.getCodigoSUNAT())
					.addDetalleAdicional(item.getCodigoProductoGS1(), item.getEstructuraGTIN())
					.addDescripcion(item.getDescripcion())
					;
			
			// The following parts are optional and are added only when the detail or item supplies
			// them.
			if(detalle.getDdtbp() != null)
				debitNoteLineBuilder.addDdtbp(detalle.getDdtbp(), codigoMoneda);
			if(detalle.getOtroImpuestos() != null && !detalle.getOtroImpuestos().isEmpty())
				debitNoteLineBuilder.addOtroImpuesto(detalle.getOtroImpuestos(), codigoMoneda);
			// The ISC tax is added only when the item has an ISC type code; the IGV tax above is
			// always requested.
			if(item.getCodigoTipoIsc() != null)
				debitNoteLineBuilder.addImpuestoISC(item, codigoMoneda);
			if(detalle.getDescripciones() != null && !detalle.getDescripciones().isEmpty()) {
				// Each extra TextItem adds one more description after the item's own description,
				// in list order.
				for(TextItem textItem : detalle.getDescripciones()) {
					debitNoteLineBuilder.addDescripcion(textItem.getValor());
				}
			}
			
			if(detalle.getDescripcionAdicional() != null) {
				debitNoteLineBuilder.addDescripcionAdicional(detalle.getDescripcionAdicional());
			}
			
			if(detalle.getGastosInteresHipotecarioPrimeraVivienda() != null) {
				debitNoteLineBuilder.addGastosInteresHipotecarioPrimeraVivienda(detalle.getGastosInteresHipotecarioPrimeraVivienda());
			}
			
			if(detalle.getInformacionAdicionalEmpresaSeguro() != null) {
				debitNoteLineBuilder.addInformacionAdicionalEmpresaSeguro(detalle.getInformacionAdicionalEmpresaSeguro());
			}

			// The line is attached only after all of its optional parts are set on the line
			// builder.
			debitNoteBuilder.addDebitNoteLineToDebitNote(debitNoteLineBuilder.getInstance());
			
		}
		
		// Handed over even when every entry was null, so there is always exactly one sale-price
		// extension per non-null list.
		debitNoteBuilder.addUBLExtension(ublExtensionBuilder.getInstance());
		
		return this;
	}
	
	public DebitNoteVoucherBuilder addMontosTotalesParciales(MontosAdicionales montosAdicionales, String codigoMoneda) {
		// A null argument is skipped; both branches return this.
		if(montosAdicionales != null) {
			debitNoteBuilder.addMontosTotalesParciales(montosAdicionales, codigoMoneda);
			return this;
		}
	
		return this;
	}
	
	public DebitNoteVoucherBuilder addInformacionAdicional(String codigoMoneda
			, InformacionAdicional informacionAdicional) throws Exception {
		// informacionAdicional must be non-null. Its additional amounts are always written, with
		// the false flag and the debit-note type code from SunatProperties.CODIGO_NOTA_DEBITO.
		UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance()
				.addMontosAdicionales(codigoMoneda
						, informacionAdicional.getMontosAdicionales()
						, false
						, SunatProperties.CODIGO_NOTA_DEBITO.val()
						);
		// Guide, retention, bonus, discount, providers and plate are added to the same builder
		// only when present, so everything lands in one extension.
		if(informacionAdicional.getGuiaRemision() != null)
			ublExtensionBuilder.addInformacionGuia(informacionAdicional.getGuiaRemision());
		if(informacionAdicional.getDetraccion() != null) {
		}
		if(informacionAdicional.getTipoOperacion() != null) {
		}
		if(informacionAdicional.getPercepcion() != null) {
		}
		if(informacionAdicional.getRetencion() != null) {
			ublExtensionBuilder.addRetencion(codigoMoneda, informacionAdicional.getRetencion());
		}
		if(informacionAdicional.getBonificacion() != null) {
			ublExtensionBuilder.addBonificacion(codigoMoneda, informacionAdicional.getBonificacion());
		}
		if(informacionAdicional.getDescuento() != null) {
			ublExtensionBuilder.addDescuento(codigoMoneda, informacionAdicional.getDescuento());
		}
		if(informacionAdicional.getLeyendas() != null && false == informacionAdicional.getLeyendas().isEmpty()) {
		}

		if(informacionAdicional.getProveedores() != null && false == informacionAdicional.getProveedores().isEmpty()) {
			ublExtensionBuilder.addProveedores(informacionAdicional.getProveedores());
		}

		// The plate is added only when it is neither null nor empty.
		if(false == Strings.isNullOrEmpty(informacionAdicional.getPlaca())) {
			ublExtensionBuilder.addPlaca(informacionAdicional.getPlaca());
		}
		
		// The single extension holding all of the above is handed over once, at the end.
		debitNoteBuilder.addUBLExtension(ublExtensionBuilder.getInstance());
		
		return this;
	}
	
	/**
	 * Se añade la referencia de la firma.
	 */
	public DebitNoteVoucherBuilder addReferenciaFirma(String RUC) {
		// The RUC string is forwarded unchanged to the wrapped builder.
		debitNoteBuilder.addReferenciaFirma(RUC);
		return this;
	}

	/**
	 * Se añade el espacio para la firma electrónica.
	 */
	public DebitNoteVoucherBuilder addEspacioFirma() {
		// Each call creates and hands over a new signature-space extension.
		UBLExtensionBuilder ublBuilder = UBLExtensionBuilder
				.initInstance()
				.addEspacioFirma();
		debitNoteBuilder.addUBLExtension(ublBuilder.getInstance());
		return this;
	}

	public DebitNoteBuilder getDebitNoteBuilder() {
		return debitNoteBuilder;
	}

	/**
	 * Replaces the wrapped builder, so later add calls affect the new builder's note and not the
	 * previous one.
	 */
	public void setDebitNoteBuilder(DebitNoteBuilder debitNoteBuilder) {
		this.debitNoteBuilder = debitNoteBuilder;
	}

	/**
	 * Delegates to the wrapped builder; the barcode and QR code come from DebitNoteBuilder, so
	 * they reflect whatever state it has when called.
	 */
	public Barcode getBarcode() {
		return debitNoteBuilder.getBarcode();
	}

	public Qrcode getQrcode() {
		return debitNoteBuilder.getQrcode();
	}
	
}
