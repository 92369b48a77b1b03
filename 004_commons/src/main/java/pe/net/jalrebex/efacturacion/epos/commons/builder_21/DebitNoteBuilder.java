/*
 * Builds a UBL 2.1 debit note by chaining add methods that each mutate one DebitNoteType and
 * return the same builder, and copies key header, party, IGV and total values into a Barcode and a
 * Qrcode kept alongside it. initInstance has to be the entry point, because it creates the
 * document, both code objects and the first UBL extension, and every add method writes into them.
 * The tax methods share the document's TaxTotal list. Most of them attach subtotals to its first
 * entry and create that entry when the list is empty, but addIgv appends a separate entry, so call
 * order decides how subtotals are grouped. The rounding amount in addMontosTotalesParciales needs
 * a monetary total that addTotalCargo or addTotalPago has already created. Callers take the
 * results through getInstance, getBarcode and getQrcode.
 */
package pe.net.jalrebex.efacturacion.epos.commons.builder_21;

import com.google.common.base.Function;
import com.google.common.base.Splitter;
import com.google.common.base.Strings;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.List;

import javax.annotation.Nullable;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;

import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.AttachmentType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.BillingReferenceType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.CustomerPartyType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.DebitNoteLineType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.DocumentReferenceType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.ExchangeRateType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.ExternalReferenceType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.MonetaryTotalType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.OrderReferenceType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.PartyIdentificationType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.PartyNameType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.PartyType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.PaymentType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.ResponseType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.SignatureType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.SupplierPartyType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.TaxCategoryType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.TaxSchemeType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.TaxSubtotalType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.TaxTotalType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.ChargeTotalAmountType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.CustomizationIDType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.DescriptionType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.DocumentCurrencyCodeType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.DocumentTypeCodeType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.IDType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.IssueDateType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.IssueTimeType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.NoteType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.PayableAmountType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.PayableRoundingAmountType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.PercentType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.ResponseCodeType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.TaxAmountType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.TaxTypeCodeType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.TaxableAmountType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.UBLVersionIDType;
import oasis.names.specification.ubl.schema.xsd.commonextensioncomponents_21.UBLExtensionType;
import oasis.names.specification.ubl.schema.xsd.commonextensioncomponents_21.UBLExtensionsType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import pe.net.jalrebex.efacturacion.epos.commons.barcode.Barcode;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Cabecera;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.CambioMoneda;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.HTBDL;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.IGV;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.ISC;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.ImpuestoGratuito;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Ivap;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Leyenda;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.MontosAdicionales;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.OTH;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Prepago;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.ReferenciaComprobante;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.ReferenciaGeneral;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.ReferenciaGuia;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.ReferenciaOtro;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Texto;
import pe.net.jalrebex.efacturacion.epos.commons.qrcode.Qrcode;
import pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.debitnote_2.DebitNoteType;
import pe.net.jalrebex.efacturacion.epos.commons.utils.SunatProperties;

/**
 * Each builder wraps a single document created in initInstance. Every add method changes that
 * document in place and returns this, so the calls can be chained in one expression.
 */
public class DebitNoteBuilder {

	/**
	 * Used only to report a date-factory configuration failure while adding the billed-document
	 * reference.
	 */
	private static final Logger logger = LoggerFactory.getLogger(DebitNoteBuilder.class);
	/**
	 * Document under construction; it stays null until initInstance or setInstance runs, and every
	 * add method dereferences it.
	 */
	private DebitNoteType instance;
	/**
	 * Fed in parallel with qrcode by the supplier, customer, header, IGV and total-payable
	 * methods, which pass the same values to both.
	 */
	private Barcode barcode;
	private Qrcode qrcode;

    /**
     * Sets up everything the add methods dereference: the document, both code objects, the version
     * identifiers and a first extension built from pos. Without this call instance, barcode and
     * qrcode stay null and any add call fails.
     */
    public static DebitNoteBuilder initInstance (String pos) throws Exception {
        DebitNoteBuilder debitNoteBuilder = new DebitNoteBuilder();
        DebitNoteType debitNote = new DebitNoteType();
        debitNoteBuilder.setInstance(debitNote);
        debitNoteBuilder.setBarcode(new Barcode());
        debitNoteBuilder.setQrcode(new Qrcode());
        // The extension list is still empty here, so this extension becomes the first entry and
        // later addUBLExtension calls append after it.
        UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance().addInformacionTCI(pos);
        // Fixed UBL and customization version strings; no other method changes them.
        debitNote.setUBLVersionID(new UBLVersionIDType("2.1"));
        debitNote.setCustomizationID(new CustomizationIDType("2.0"));
        debitNoteBuilder.addUBLExtension(ublExtensionBuilder.getInstance());
        return debitNoteBuilder;
    }

	/**
	 * Rejects only a null party. The party, its identification list and that list's first element
	 * must also be present, or the RUC lookup fails after the party is already stored.
	 */
	public DebitNoteBuilder addSupplierPartyToDebitNote(SupplierPartyType supplierParty) {
		if (supplierParty == null) {
			throw new IllegalArgumentException("El parametro 'DebitNote/cac:AccountingSupplierParty' no debe de ser nulo");
		}
		instance.setAccountingSupplierParty(supplierParty);
		// The emitter RUC for both codes comes from the first PartyIdentification only; any
		// further identifications are ignored.
		this.barcode.setRUCEmisor(supplierParty.getParty().getPartyIdentification().get(0).getIDValue());
		this.qrcode.setRUCEmisor(supplierParty.getParty().getPartyIdentification().get(0).getIDValue());
		return this;
	}
	
	/**
	 * The customer party is stored first, then the value and schemeID of its first identification
	 * are copied as the acquirer document number and document type into both codes.
	 */
	public DebitNoteBuilder addCustomerPartyToDebitNote(CustomerPartyType customerParty) {
		if (customerParty == null) {
			throw new IllegalArgumentException("El parametro 'DebitNote/cac:AccountingCustomerParty' no debe de ser nulo");
		}
		instance.setAccountingCustomerParty(customerParty);
		// Needs at least one PartyIdentification with a non-null ID, because both the value and
		// its scheme attribute are read from element zero.
		this.barcode.setNumeroDocIdentidadAdquirente(customerParty.getParty().getPartyIdentification().get(0).getID().getValue());
		this.barcode.setTipoDocIdentidadAdquirente(customerParty.getParty().getPartyIdentification().get(0).getID().getSchemeID());
		this.qrcode.setNumeroDocIdentidadAdquirente(customerParty.getParty().getPartyIdentification().get(0).getID().getValue());
		this.qrcode.setTipoDocIdentidadAdquirente(customerParty.getParty().getPartyIdentification().get(0).getID().getSchemeID());
		return this;
	}

	/**
	 * Lines are appended in call order, with no numbering or totals applied here, so the caller
	 * controls line order and line IDs.
	 */
	public DebitNoteBuilder addDebitNoteLineToDebitNote(DebitNoteLineType debitNoteLine) {
		if (debitNoteLine == null) {
			throw new IllegalArgumentException("El parametro 'DebitNote/cac:CreditNoteLine' no debe de ser nulo.");
		}
		instance.getDebitNoteLine().add(debitNoteLine);
		return this;
	}
	
	/**
	 * A null extension is rejected, but an extension with null content is silently skipped and the
	 * document is left unchanged.
	 */
	public DebitNoteBuilder addUBLExtension(UBLExtensionType ublExtension) {
		if (ublExtension == null) {
			throw new IllegalArgumentException("El parametro 'DebitNote/ubl:UBLextensions/ext:UBLExtension' no debe de ser nulo");
		} 
		if(ublExtension.getExtensionContent() == null) {
			return this;
		}
		
		// The extensions container is created lazily on the first accepted extension and reused
		// afterwards, so extensions keep their call order; setting it back is harmless when it
		// already existed.
		UBLExtensionsType ublExtensions = instance.getUBLExtensions() == null ? new UBLExtensionsType():instance.getUBLExtensions();
		List<UBLExtensionType> ublExtensionList = ublExtensions.getUBLExtension();
		ublExtensionList.add(ublExtension);
		this.instance.setUBLExtensions(ublExtensions);
		return this;
	}
	
	/**
	 * Requires a non-null cabecera with an emission date. The same formatted date string feeds the
	 * IssueDate, the barcode and the QR code, so all three always agree.
	 */
	public DebitNoteBuilder addCabecera (Cabecera cabecera) throws DatatypeConfigurationException {
		
		//Fecha de emision
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		// A date of 5 March 2021 becomes "2021-03-05". The factory parses that string into a
		// date-only XML calendar with no time or zone.
		String fecha = sdf.format(cabecera.getFechaEmision());
		IssueDateType issueDateType = new IssueDateType();
		issueDateType.setValue(DatatypeFactory.newInstance().newXMLGregorianCalendar(fecha));
		this.instance.setIssueDate(issueDateType);
		
		//Serie y numero del comprobante
		this.instance.setID(new IDType(cabecera.getSerie() + "-" + String.valueOf(cabecera.getNumero())));
		
		//Codigo de moneda
		this.instance.setDocumentCurrencyCode(new DocumentCurrencyCodeType(cabecera.getCodigoMoneda()));
		// These list attributes mark the currency code as an ISO 4217 alphabetic code; they are
		// set on the object just created from cabecera's currency.
		this.instance.getDocumentCurrencyCode().setListID("ISO 4217 Alpha");
		this.instance.getDocumentCurrencyCode().setListName("Currency");
		this.instance.getDocumentCurrencyCode().setListAgencyName("United Nations Economic Commission for Europe");
		
		//Orden de compra
		if (false == Strings.isNullOrEmpty(cabecera.getOrdenCompra())){
			// The order reference is written only when the purchase order is neither null nor
			// empty, so an empty string leaves OrderReference absent.
			OrderReferenceType orderReference = new OrderReferenceType();
			orderReference.setID(cabecera.getOrdenCompra());
			this.instance.setOrderReference(orderReference);
		}
		
		//Hora de emision
		if (cabecera.getHoraEmision() != null) {
			// Optional: when present, the time is formatted in 24-hour form, for example
			// "14:05:09", and parsed into a time-only calendar; otherwise IssueTime stays unset.
			SimpleDateFormat stf = new SimpleDateFormat("HH:mm:ss");
			String hora = stf.format(cabecera.getHoraEmision());
			IssueTimeType issueTimeType = new IssueTimeType();
			issueTimeType.setValue(DatatypeFactory.newInstance().newXMLGregorianCalendar(hora));
			this.instance.setIssueTime(issueTimeType);
		}
		
		// The series and number go to the codes separately, while the document ID joins them with
		// a dash, for example series F001 and number 123 give "F001-123" with no zero padding.
		this.barcode.setFechaEmision(fecha);
		this.barcode.setTipoComprobante(cabecera.getTipoComprobante());
		this.barcode.setSerieComprobante(cabecera.getSerie());
		this.barcode.setNumeroComprobante(cabecera.getNumero());


		this.qrcode.setFechaEmision(fecha);
		this.qrcode.setTipoComprobante(cabecera.getTipoComprobante());
		this.qrcode.setSerieComprobante(cabecera.getSerie());
		this.qrcode.setNumeroComprobante(cabecera.getNumero());

		return this;
	}
	
	/**
	 * Writes a single PaymentExchangeRate, replacing any earlier one. cambioMoneda and its rate
	 * must be non-null.
	 */
	public DebitNoteBuilder addTipoCambio(CambioMoneda cambioMoneda) {
		ExchangeRateType paymentExchange = new ExchangeRateType();
		paymentExchange.setSourceCurrencyCode(cambioMoneda.getCodigoMonedaOrigen());
		paymentExchange.setTargetCurrencyCode(cambioMoneda.getCodigoMonedaDestino());
		BigDecimal tipoCambio = cambioMoneda.getTipoCambio();
		// Rates with fewer than two decimals are widened to two: 3.3 becomes 3.30 and 4 becomes
		// 4.00. A rate such as 3.378 keeps its own scale, so higher precision is never cut.
		paymentExchange.setCalculationRate(tipoCambio.scale()<2?tipoCambio.setScale(2,RoundingMode.DOWN):tipoCambio);
		this.instance.setPaymentExchangeRate(paymentExchange);
		return this;
	}
	
	/**
	 * Each Texto becomes one Note appended after any existing notes. The Guava transform is
	 * evaluated as addAll copies the elements, so the notes follow the list's order.
	 */
	public DebitNoteBuilder addGlosario (List<Texto> glosario) {
		this.instance.getNote().addAll(Lists.transform(glosario, new Function<Texto, NoteType>() {
			@Override
			@Nullable
			public NoteType apply(Texto texto) {
				// The value is wrapped in CDATA markers as plain text; no escaping or checking of
				// the content happens here.
				return new NoteType("<![CDATA[" + texto.getValor() + "]]>");
			}
		}));
		return this;
	}
	
	/**
	 * Legends share the same Note list as the glossary, so the final order of notes follows the
	 * order of the addGlosario and addLeyendas calls.
	 */
	public DebitNoteBuilder addLeyendas (List<Leyenda> leyendas) {
		this.instance.getNote().addAll(Lists.transform(leyendas, new Function<Leyenda, NoteType>() {
			@Override
			@Nullable
			public NoteType apply(Leyenda leyenda) {
				NoteType note = new NoteType("<![CDATA[" +leyenda.getDescripcionLeyenda() +"]]>");
				// The numeric legend code is stored as its decimal text in the note's
				// languageLocaleID, for example 1000 becomes "1000".
				note.setLanguageLocaleID(String.valueOf(leyenda.getCodigoLeyenda()));
				return note;
			}
		}));
		return this;
	}
	
	/**
	 * Appends one despatch document reference per call, with its type code tagged as catalogue 01
	 * of the tax authority's document-type list.
	 */
	public DebitNoteBuilder addReferenciaGuiaRemision (ReferenciaGuia referenciaGuia) throws DatatypeConfigurationException {
		
		//Codigo de tipo de referencia
		DocumentReferenceType document = new DocumentReferenceType();
				
		document.setDocumentTypeCode(new DocumentTypeCodeType());
		document.getDocumentTypeCode().setListAgencyName("PE:SUNAT");
		document.getDocumentTypeCode().setListName("Tipo de Documento");
		document.getDocumentTypeCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo01");
		
		// Series shorter than four characters are left-padded with zeros: "F1" gives "0000F1", and
		// substring(2) leaves "00F1", so the ID is "00F1-" plus the number. Series of four or more
		// characters are used as they are.
		if (referenciaGuia.getSerie().length()<4) {
			String serieCompleta = ("0000"+ referenciaGuia.getSerie()).substring(referenciaGuia.getSerie().length()) + "-" + referenciaGuia.getNumero();
			document.setID(serieCompleta);
		} else {
			document.setID(referenciaGuia.getSerie() + "-" + referenciaGuia.getNumero());
		}
		// The type code value is set after its list attributes, on the same object created above.
		document.getDocumentTypeCode().setValue(referenciaGuia.getTipoGuiaReferencia());
		
		//Fecha de emision de la guia de remision de la referencia
		if (referenciaGuia.getFecha()!=null) {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			String fecha = sdf.format(referenciaGuia.getFecha());
			IssueDateType issueDateType = new IssueDateType();
			issueDateType.setValue(DatatypeFactory.newInstance().newXMLGregorianCalendar(fecha));
			document.setIssueDate(issueDateType);
		}
		
		// References accumulate in call order; calling twice with the same guide adds it twice.
		this.instance.getDespatchDocumentReference().add(document);
		return this;
	}
	
	/**
	 * Appends one additional document reference whose ID scheme points to catalogue 12 of related
	 * documents.
	 */
	public DebitNoteBuilder addotroDocumentoReferenciado (ReferenciaOtro referenciaOtro) {
		
		//Numero de serie de comprobante
		DocumentReferenceType anotherDocument = new DocumentReferenceType();
		anotherDocument.setID(new IDType());
		// The reference type must be non-null. For subtype "99" the ID is the number alone; for
		// any other type it is series, dash and number, for example "F001-45".
		if(referenciaOtro.getTipoOtroReferencia().equals("99")){//En caso sea del SUBTIPO DE OTRO (99)
			anotherDocument.setID(referenciaOtro.getNumero());
		}else{
			anotherDocument.setID(referenciaOtro.getSerie() + "-" + referenciaOtro.getNumero());
		}
		
		
		// The scheme attributes are set on whatever ID the branch above stored, so both branches
		// carry the same scheme metadata.
		anotherDocument.getID().setSchemeName("Documentos Relacionados");
		anotherDocument.getID().setSchemeAgencyName("PE:SUNAT");
		anotherDocument.getID().setSchemeURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo12");
		
		// The type code is the raw reference type, with no list attributes attached.
		anotherDocument.setDocumentTypeCode(referenciaOtro.getTipoOtroReferencia());
		
		this.instance.getAdditionalDocumentReference().add(anotherDocument);
		return this;
	}
	
	/**
	 * A null OTH leaves the document unchanged. Otherwise a single subtotal is added under the
	 * first TaxTotal, carrying the tax and taxable amounts in the given currency.
	 */
	public DebitNoteBuilder addOth (OTH oth,  String codigoMoneda) {
		if (oth == null) {
			return this;
		}else{
			TaxTotalType taxTotal = new TaxTotalType();
			
			//Monto total del otro impuesto
			TaxAmountType taxAmount = new TaxAmountType();
			taxAmount.setCurrencyID(codigoMoneda);
			// RoundingMode.DOWN truncates toward zero, so 12.349 becomes 12.34 and -12.349 becomes
			// -12.34; no amount is rounded up.
			taxAmount.setValue(oth.getMontoTotal().setScale(2, RoundingMode.DOWN));
			taxTotal.setTaxAmount(taxAmount);
			
			//Importe de la base imponible para el otro impuesto
			TaxableAmountType taxableAmount = new TaxableAmountType();
			taxableAmount.setCurrencyID(codigoMoneda);
			taxableAmount.setValue(oth.getMontoBase().setScale(2, RoundingMode.DOWN));
			
			//Sub-total del Otro impuesto
			TaxSubtotalType taxSubtotal = new TaxSubtotalType();
			TaxAmountType taxSubtotalAmount= new TaxAmountType();
			taxSubtotalAmount.setCurrencyID(codigoMoneda);
			// The subtotal gets its own TaxAmount object holding the already truncated value, so
			// both amounts show the same two-decimal figure.
			taxSubtotalAmount.setValue(taxAmount.getValue());
			taxSubtotal.setTaxAmount(taxSubtotalAmount);
			taxSubtotal.setTaxableAmount(taxableAmount);
			
			//Categoria del Otro impuesto
			TaxCategoryType taxCategory = new TaxCategoryType();
			//Esquema del Impuesto
			TaxSchemeType taxScheme = new TaxSchemeType();
			// The scheme ID, name and type code all come from SunatProperties; only the list
			// attributes are fixed strings here.
			taxScheme.setID(SunatProperties.IMPUESTO_OTH_ID.val());
			taxScheme.getID().setSchemeName("Codigo de tributos");
			taxScheme.getID().setSchemeAgencyName("PE:SUNAT");
			taxScheme.getID().setSchemeURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo05");
			taxScheme.setName(SunatProperties.IMPUESTO_21_OTROS_DESCRIPCION.val());
			taxScheme.setTaxTypeCode(SunatProperties.IMPUESTO_21_OTH_CODIGO_UN.val());
			taxCategory.setTaxScheme(taxScheme);
			
			taxSubtotal.setTaxCategory(taxCategory);
			
			// The subtotal joins the first TaxTotal, which is created when none exists yet, so it
			// shares a group with the subtotals added by the other tax methods.
			if(this.instance.getTaxTotal().isEmpty()) this.instance.getTaxTotal().add(new TaxTotalType());
			this.instance.getTaxTotal().get(0).addTaxSubtotal(taxSubtotal);

			return this;
		}
	}
	
	/**
	 * A null HTBDL leaves the document unchanged. The subtotal built here carries only a tax
	 * amount and a category, with no taxable amount or percent.
	 */
	public DebitNoteBuilder addHtbdl (HTBDL htbdl,  String codigoMoneda) {
		if (htbdl == null) {
			return this;
		}else{				
			// The first TaxTotal is made to exist before the subtotal is built and is then reused
			// at the end of the method.
			if(this.instance.getTaxTotal().isEmpty()) this.instance.getTaxTotal().add(new TaxTotalType());
			
			TaxAmountType taxAmount = new TaxAmountType();
			taxAmount.setCurrencyID(codigoMoneda);
			taxAmount.setValue(htbdl.getValorTotalImpuesto().setScale(2, RoundingMode.DOWN));
			TaxSubtotalType taxSubtotal = new TaxSubtotalType();
			taxSubtotal.setTaxAmount(taxAmount);
			TaxCategoryType taxCategory = new TaxCategoryType();
			
			TaxSchemeType taxScheme = new TaxSchemeType();
			taxScheme.setID(new IDType (SunatProperties.IMPUESTO_HTBDL_ID.val()));
			taxScheme.getID().setSchemeName("Codigo de tributos");
			taxScheme.getID().setSchemeAgencyName("PE:SUNAT");
			taxScheme.getID().setSchemeURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo05");
			taxScheme.setName(SunatProperties.IMPUESTO_HTBDL_DESCRIPCION.val());
			taxScheme.setTaxTypeCode(SunatProperties.IMPUESTO_OTH_DESCRIPCION.val());
			taxCategory.setTaxScheme(taxScheme);
			taxSubtotal.setTaxCategory(taxCategory);
			this.instance.getTaxTotal().get(0).addTaxSubtotal(taxSubtotal);
		}
		return this;
	}
	
	/**
	 * igv must be non-null, and both its explicit amount and its base must be set. Unlike the
	 * other tax methods, this one appends a new TaxTotal instead of reusing the first one.
	 */
	public DebitNoteBuilder addIgv(IGV igv,  String codigoMoneda) {
		// IGV
		TaxTotalType totalTax = new TaxTotalType();
		// The tribute amount is optional and feeds only the barcode and QR code, truncated to two
		// decimals; the subtotal's amount comes from the explicit IGV amount instead.
		if(igv.getMontoTributoIgv() != null){
			this.barcode.setIgv(igv.getMontoTributoIgv().setScale(2, RoundingMode.DOWN));
			this.qrcode.setIgv(igv.getMontoTributoIgv().setScale(2, RoundingMode.DOWN));
		}
		TaxSubtotalType subTotalTax = new TaxSubtotalType();
		TaxAmountType subTotalTaxAmount = new TaxAmountType();
		subTotalTaxAmount.setCurrencyID(codigoMoneda);
		subTotalTaxAmount.setValue(igv.getMontoExplicitoIgv().setScale(2, RoundingMode.DOWN));
		subTotalTax.setTaxAmount(subTotalTaxAmount);
		
		// The percentage is copied exactly as given, without rescaling, and is left out when null.
		if (igv.getPorcentaje()!=null) {
			PercentType percent = new PercentType();
			percent.setValue(igv.getPorcentaje());
			subTotalTax.setPercent(percent);
		}
		
		TaxCategoryType taxCategory = new TaxCategoryType();
		TaxSchemeType taxScheme = new TaxSchemeType();
		
		// Fixed tributes code 1000 with catalogue 05 attributes, while the name and UN type code
		// come from SunatProperties.
		taxScheme.setID(new IDType("1000"));
		taxScheme.getID().setSchemeName("Codigo de tributos");
		taxScheme.getID().setSchemeAgencyName("PE:SUNAT");
		taxScheme.getID().setSchemeURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo05");
		taxScheme.setName(SunatProperties.IMPUESTO_IGV_DESCRIPCION.val());
		taxScheme.setTaxTypeCode(new TaxTypeCodeType(SunatProperties.IMPUESTO_IGV_CODIGO_UN.val()));
		taxCategory.setTaxScheme(taxScheme);
		TaxableAmountType taxableAmount = new TaxableAmountType();
		taxableAmount.setCurrencyID(codigoMoneda);
		taxableAmount.setValue(igv.getMontoBase().setScale(2, RoundingMode.DOWN));
		subTotalTax.setTaxableAmount(taxableAmount);
		subTotalTax.setTaxCategory(taxCategory);
		Iterables.addAll(totalTax.getTaxSubtotal(), Lists.<TaxSubtotalType> newArrayList(subTotalTax));
		// Appending means that if addIgv runs first, its TaxTotal is entry zero and later tax
		// methods add subtotals beside IGV; if another tax method ran first, IGV ends up in a
		// second TaxTotal.
		Iterables.addAll(this.instance.getTaxTotal(), Lists.<TaxTotalType> newArrayList(totalTax));
		return this;
	}
	
	/**
	 * isc must be non-null, with its explicit amount and base set. The subtotal uses fixed
	 * tributes code 2000 and is attached to the first TaxTotal.
	 */
	public DebitNoteBuilder addIsc (ISC isc,  String codigoMoneda) {
		TaxTotalType totalTax = (this.instance.getTaxTotal().isEmpty() ?new TaxTotalType():this.instance.getTaxTotal().get(0));
		
		TaxSubtotalType subTotalTax = new TaxSubtotalType();
		TaxAmountType subTotalTaxAmount = new TaxAmountType();
		subTotalTaxAmount.setCurrencyID(codigoMoneda);
		subTotalTaxAmount.setValue(isc.getMontoExplicitoIsc().setScale(2, RoundingMode.DOWN));
			
		subTotalTax.setTaxAmount(subTotalTaxAmount);
	
		TaxCategoryType taxCategory = new TaxCategoryType();
		TaxSchemeType taxScheme = new TaxSchemeType();
		
		taxScheme.setID(new IDType("2000"));
		taxScheme.getID().setSchemeName("Codigo de tributos");
		taxScheme.getID().setSchemeAgencyName("PE:SUNAT");
		taxScheme.getID().setSchemeURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo05");
		taxScheme.setName(SunatProperties.IMPUESTO_ISC_DESCRIPCION.val());
		
		taxScheme.setTaxTypeCode(SunatProperties.IMPUESTO_ISC_CODIGO_UN.val());
		taxCategory.setTaxScheme(taxScheme);
		
		subTotalTax.setTaxCategory(taxCategory);
		// The percent is optional and is copied without rescaling.
		if (isc.getPorcentaje()!=null) {
			PercentType percent = new PercentType();
			percent.setValue(isc.getPorcentaje());
			subTotalTax.setPercent(percent);
		}
	
		TaxableAmountType taxableAmount = new TaxableAmountType();
		taxableAmount.setCurrencyID(codigoMoneda);
		taxableAmount.setValue(isc.getMontoBase().setScale(2, RoundingMode.DOWN));
		subTotalTax.setTaxableAmount(taxableAmount);
		
		// The subtotal is attached only at the end, after it is fully built, to the first
		// TaxTotal, which is created if the list is still empty.
		if(this.instance.getTaxTotal().isEmpty()) this.instance.getTaxTotal().add(new TaxTotalType());
		this.instance.getTaxTotal().get(0).addTaxSubtotal(subTotalTax);
		return this;
	}
	
	/**
	 * Adds zero-tax subtotals for the unaffected, exempt and export amounts that are non-null,
	 * then an optional payable rounding amount. A zero amount still produces a subtotal, because
	 * only null is tested.
	 */
	public DebitNoteBuilder addMontosTotalesParciales (MontosAdicionales montosAdicionales, String codigoMoneda) {
		
		// When the document already has a TaxTotal, this is the same object as entry zero, so the
		// subtotals below go straight into the document; otherwise a new one is filled and
		// attached at the end.
		TaxTotalType taxTotal = (this.instance.getTaxTotal().size()>0 ? this.instance.getTaxTotal().get(0):new TaxTotalType());
		
		if(montosAdicionales.getMontoGravado() != null){
		
		
		}
		
		// The unaffected amount becomes the taxable amount exactly as given, without truncation,
		// under tributes code 9998 with name INA and type FRE.
		if(montosAdicionales.getMontoInafecto()!= null ){
			TaxSubtotalType taxSubtotal = new TaxSubtotalType();
			TaxAmountType taxAmountSubTotal = new TaxAmountType();
			
			TaxableAmountType taxableAmount = new TaxableAmountType(montosAdicionales.getMontoInafecto());
			taxableAmount.setCurrencyID(codigoMoneda);
			taxSubtotal.setTaxableAmount(taxableAmount);
	
			// new BigDecimal(0.00) has scale 0, and setScale(2) turns it into 0.00, so the tax
			// amount always shows two decimals.
			taxAmountSubTotal.setValue(new BigDecimal(0.00).setScale(2,RoundingMode.HALF_EVEN)); //Importe Igual a 0.00 (CERO)
			taxAmountSubTotal.setCurrencyID(codigoMoneda);
			taxSubtotal.setTaxAmount(taxAmountSubTotal);
			
			TaxCategoryType taxCategory = new TaxCategoryType();
			TaxSchemeType taxScheme = new TaxSchemeType();
			taxScheme.setID(new IDType("9998"));
			taxScheme.getID().setSchemeName("Codigo de tributos");
			taxScheme.getID().setSchemeAgencyName("PE:SUNAT");
			taxScheme.getID().setSchemeURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo05");
			taxScheme.setName("INA");
			taxScheme.setTaxTypeCode("FRE");
			taxCategory.setTaxScheme(taxScheme);
			taxSubtotal.setTaxCategory(taxCategory);
			
			taxTotal.getTaxSubtotal().add(taxSubtotal);
		}
		// The exempt amount is added the same way, under code 9997 with name EXO and type VAT, and
		// its tax is 0.00.
		if(montosAdicionales.getMontoExonerado()!= null){
			TaxSubtotalType taxSubtotal = new TaxSubtotalType();
			TaxAmountType taxAmountSubTotal = new TaxAmountType();
			
			TaxableAmountType taxableAmount = new TaxableAmountType(montosAdicionales.getMontoExonerado());
			taxableAmount.setCurrencyID(codigoMoneda);
			taxSubtotal.setTaxableAmount(taxableAmount);
	
			taxAmountSubTotal.setValue(new BigDecimal(0.00).setScale(2,RoundingMode.HALF_EVEN)); //Importe Igual a 0.00 (CERO)
			taxAmountSubTotal.setCurrencyID(codigoMoneda);
			taxSubtotal.setTaxAmount(taxAmountSubTotal);
			
			TaxCategoryType taxCategory = new TaxCategoryType();
			TaxSchemeType taxScheme = new TaxSchemeType();
			taxScheme.setID(new IDType("9997"));
			taxScheme.getID().setSchemeName("Codigo de tributos");
			taxScheme.getID().setSchemeAgencyName("PE:SUNAT");
			taxScheme.getID().setSchemeURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo05");
			taxScheme.setName("EXO");
			taxScheme.setTaxTypeCode("VAT");
			taxCategory.setTaxScheme(taxScheme);
			taxSubtotal.setTaxCategory(taxCategory);
			taxTotal.getTaxSubtotal().add(taxSubtotal);
		}
		
		// The export amount is added the same way, under code 9995 with name EXP and type FRE, and
		// its tax is 0.00.
		if(montosAdicionales.getMontoExportacion() != null){
			if(montosAdicionales.getMontoExportacion() != null){
				TaxSubtotalType taxSubtotal = new TaxSubtotalType();
				TaxAmountType taxAmountSubTotal = new TaxAmountType();
				
				TaxableAmountType taxableAmount = new TaxableAmountType(montosAdicionales.getMontoExportacion());
				taxableAmount.setCurrencyID(codigoMoneda);
				taxSubtotal.setTaxableAmount(taxableAmount);
		
				taxAmountSubTotal.setValue(new BigDecimal(0.00).setScale(2,RoundingMode.HALF_EVEN)); //Importe Igual a 0.00 (CERO)
				taxAmountSubTotal.setCurrencyID(codigoMoneda);
				taxSubtotal.setTaxAmount(taxAmountSubTotal);
				
				TaxCategoryType taxCategory = new TaxCategoryType();
				TaxSchemeType taxScheme = new TaxSchemeType();
				taxScheme.setID(new IDType("9995"));
				taxScheme.getID().setSchemeName("Codigo de tributos");
				taxScheme.getID().setSchemeAgencyName("PE:SUNAT");
				taxScheme.getID().setSchemeURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo05");
				taxScheme.setName("EXP");
				taxScheme.setTaxTypeCode("FRE");
				taxCategory.setTaxScheme(taxScheme);
				taxSubtotal.setTaxCategory(taxCategory);
				taxTotal.getTaxSubtotal().add(taxSubtotal);
			}
		}
		
		// The rounding amount is written into the existing RequestedMonetaryTotal, so
		// addTotalCargo or addTotalPago must already have created it. The value is stored without
		// rescaling.
		if(montosAdicionales.getMontoRedondeo() != null){
			PayableRoundingAmountType payableRoundingAmount = new PayableRoundingAmountType();
			payableRoundingAmount.setCurrencyID(codigoMoneda);
			payableRoundingAmount.setValue(montosAdicionales.getMontoRedondeo());
			this.instance.getRequestedMonetaryTotal().setPayableRoundingAmount(payableRoundingAmount);
		}
		
		// A newly created TaxTotal is attached only when at least one subtotal was added, so a
		// call with every amount null adds no empty group.
		if(this.instance.getTaxTotal().isEmpty() && taxTotal.getTaxSubtotal().size() > 0) this.instance.getTaxTotal().add(taxTotal);
		// Writes taxTotal back into slot zero. When it was taken from the list this puts back the
		// same object. The tax amount is read only when no subtotals exist, and in that case
		// addTotalTotales must have set it beforehand.
		if(!this.instance.getTaxTotal().isEmpty() && this.instance.getTaxTotal()!=null && (taxTotal.getTaxSubtotal().size() > 0 || taxTotal.getTaxAmount().getValue().compareTo(BigDecimal.ZERO) == 1)){
			this.instance.getTaxTotal().set(0, taxTotal);
		}
		return this;
	}
	
	/**
	 * ivap must be non-null, with its tribute amount and base set. The subtotal uses fixed
	 * tributes code 1016 and joins the first TaxTotal.
	 */
	public DebitNoteBuilder addIvap(Ivap ivap, String codigoMoneda) {
		TaxTotalType totalTax = (this.instance.getTaxTotal().isEmpty() ?new TaxTotalType():this.instance.getTaxTotal().get(0));
		
		TaxSubtotalType subTotalTax = new TaxSubtotalType();
		TaxAmountType subTotalTaxAmount = new TaxAmountType();
		subTotalTaxAmount.setCurrencyID(codigoMoneda);
		subTotalTaxAmount.setValue(ivap.getImporteTributoIvap().setScale(2, RoundingMode.DOWN));
		subTotalTax.setTaxAmount(subTotalTaxAmount);
	
		TaxCategoryType taxCategory = new TaxCategoryType();
		TaxSchemeType taxScheme = new TaxSchemeType();
		
		taxScheme.setID(new IDType("1016"));
		taxScheme.getID().setSchemeName("Codigo de tributos");
		taxScheme.getID().setSchemeAgencyName("PE:SUNAT");
		taxScheme.getID().setSchemeURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo05");
		taxScheme.setName(SunatProperties.IMPUESTO_IVAP_DESCRIPCION.val());
		taxScheme.setTaxTypeCode(SunatProperties.IMPUESTO_IVAP_CODIGO_UN.val());
		taxCategory.setTaxScheme(taxScheme);
		subTotalTax.setTaxCategory(taxCategory);
		
		if (ivap.getPorcentaje()!=null) {
			PercentType percent = new PercentType();
			percent.setValue(ivap.getPorcentaje());
			subTotalTax.setPercent(percent);
		}
	
		TaxableAmountType taxableAmount = new TaxableAmountType();
		taxableAmount.setCurrencyID(codigoMoneda);
		taxableAmount.setValue(ivap.getMontoBase().setScale(2, RoundingMode.DOWN));
		subTotalTax.setTaxableAmount(taxableAmount);
		
		// When the list is empty, the new TaxTotal from the start of the method is attached, and
		// the next step then adds the subtotal to it as entry zero.
		if(this.instance.getTaxTotal().isEmpty()) this.instance.getTaxTotal().add(totalTax);
		if(!this.instance.getTaxTotal().isEmpty() && this.instance.getTaxTotal()!=null) {
			this.instance.getTaxTotal().get(0).addTaxSubtotal(subTotalTax);
		}
		return this;
	}
	
	/**
	 * A null argument leaves the document unchanged. Otherwise the free-transfer tax and base,
	 * both truncated to two decimals, form a subtotal under fixed code 9996 in the first TaxTotal.
	 */
	public DebitNoteBuilder addImpuestoGratuito(ImpuestoGratuito impuestoGratuito, String codigoMoneda) {
		if(impuestoGratuito == null){
			return this;
		}else{
			TaxAmountType taxAmount = new TaxAmountType();
			taxAmount.setCurrencyID(codigoMoneda);
			taxAmount.setValue(impuestoGratuito.getImporteTributario().setScale(2, RoundingMode.DOWN));
			
			TaxableAmountType taxableAmount = new TaxableAmountType();
			taxableAmount.setCurrencyID(codigoMoneda);
			taxableAmount.setValue(impuestoGratuito.getMontoBase().setScale(2, RoundingMode.DOWN));
			
			TaxSubtotalType taxSubtotal = new TaxSubtotalType();
			taxSubtotal.setTaxableAmount(taxableAmount);
			taxSubtotal.setTaxAmount(taxAmount);
			
			TaxCategoryType taxCategory = new TaxCategoryType();
			TaxSchemeType taxScheme = new TaxSchemeType();
			
			taxScheme.setID(new IDType("9996"));
			taxScheme.getID().setSchemeName("Codigo de tributos");
			taxScheme.getID().setSchemeAgencyName("PE:SUNAT");
			taxScheme.getID().setSchemeURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo05");
			taxScheme.setName(SunatProperties.IMPUESTO_GRA_DESCRIPCION.val());
			taxScheme.setTaxTypeCode(SunatProperties.IMPUESTO_GRA_CODIGO_UN.val());
			taxCategory.setTaxScheme(taxScheme);
			
			taxSubtotal.setTaxCategory(taxCategory);
			
			if(this.instance.getTaxTotal().isEmpty()) this.instance.getTaxTotal().add(new TaxTotalType());
			this.instance.getTaxTotal().get(0).addTaxSubtotal(taxSubtotal);
		}
		return this;
	}
	
	/**
	 * Appends one discrepancy response, holding the referenced document, the reason code and the
	 * supporting descriptions. The reason code and the sustentos text must be non-null.
	 */
	public DebitNoteBuilder addReferenciaGeneral (ReferenciaGeneral referenciaGeneral) {
		
		ResponseType response = new ResponseType();
		// For reason code "03" the reference ID is the literal "-"; for any other code it is
		// series, dash and number, for example "F001-7".
		if(referenciaGeneral.getCodigoMotivo().equals("03")){
			response.setReferenceID("-");
		}else{
			response.setReferenceID(referenciaGeneral.getSerie() + "-" + String.valueOf(referenciaGeneral.getNumero()));
		}
		// The reason code is tagged as catalogue 10 of the debit-note type list.
		response.setResponseCode(new ResponseCodeType(referenciaGeneral.getCodigoMotivo()));
		response.getResponseCode().setListAgencyName("PE:SUNAT");
		response.getResponseCode().setListName("Tipo de nota de debito");
		response.getResponseCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo10");
		
		//Descripcion
		List<DescriptionType> descriptions = Lists.transform(Splitter.onPattern(",(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)").splitToList(referenciaGeneral.getSustentos()), new Function<String, DescriptionType>() {
			// The sustentos text is split on commas outside double quotes, since the lookahead
			// accepts a comma only when an even number of quote characters follows it. For
			// a,"b,c",d the pieces are a, "b,c" and d.
			@Override
			@Nullable
			public DescriptionType apply(@Nullable String value) {
				DescriptionType description = new DescriptionType();
				// A piece wrapped in quotes loses its first and last character, so "b,c" becomes
				// b,c and "" becomes empty. A lone quote of length 1 is left as it is.
				if (value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) {
					value = value.substring(1, value.length());
					value = value.substring(0, value.length()-1);
				}
				description.setValue("<![CDATA[" + value + "]]>");
				return description;
			}
		});
		
		// The descriptions list is a lazy Guava view, so the split pieces are turned into
		// DescriptionType objects only when the list is read.
		response.setDescription(descriptions);
		
		//Discrepancia de la nota de debito
		this.instance.getDiscrepancyResponse().addAll(Lists.<ResponseType>newArrayList(response));
		return this;
	}
	
	/**
	 * Appends one billing reference pointing to the invoice being debited, with its ID in
	 * series-dash-number form and its type code tagged as catalogue 01.
	 */
	public DebitNoteBuilder addReferenciaComprobante (ReferenciaComprobante referenciaComprobante) {
		BillingReferenceType billingReference = new BillingReferenceType();
		DocumentReferenceType documentReference = new DocumentReferenceType();
		//Serie y numero de comprobante
		documentReference.setID(referenciaComprobante.getSerie() + "-" + String.valueOf(referenciaComprobante.getNumero()));
		
		//codigo tipo de comprobante 
		documentReference.setDocumentTypeCode(referenciaComprobante.getCodigoComprobante());
		documentReference.getDocumentTypeCode().setListAgencyName("PE:SUNAT");
		documentReference.getDocumentTypeCode().setListName("Tipo de Documento");
		documentReference.getDocumentTypeCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo01");
		
		//Fecha de emision del comprobante al que hace HREF
		if (referenciaComprobante.getFechaEmision()!=null) {
			SimpleDateFormat sdf = new SimpleDateFormat("yyy-MM-dd");
			// The emission date is already a string and is handed to the XML calendar factory as
			// it stands, so it must be in XML date form such as "2021-03-05".
			String fechaEmision = referenciaComprobante.getFechaEmision();
			
			try {
				documentReference.setIssueDate(DatatypeFactory.newInstance().newXMLGregorianCalendar(fechaEmision));
			} catch (DatatypeConfigurationException e) {
				// On a factory configuration failure the error is logged and the reference is
				// still added, only without IssueDate.
				logger.error("Ocurrio un error al parsear la fecha de emision de HREF.",e);
			}
		}
		
		// Each call adds its own BillingReference, so several referenced documents can be listed
		// in call order.
		billingReference.setInvoiceDocumentReference(documentReference);
		this.instance.getBillingReference().add(billingReference);
		return this;
	}
	
	public DebitNoteBuilder addTotalDescuento (BigDecimal totalDescuento, String codigoMoneda) {
		if (totalDescuento == null || Strings.isNullOrEmpty(codigoMoneda)) {
			return this;
		} 
		
		//No se ha implementado por completo
		return this;
	}

	/**
	 * A null amount or an empty currency leaves the document unchanged. Only amounts above zero
	 * are written, so 0 or -5 adds nothing, while 12.349 is stored as 12.34.
	 */
	public DebitNoteBuilder addTotalCargo (BigDecimal totalCargo, String codigoMoneda) {
		if (totalCargo == null || Strings.isNullOrEmpty(codigoMoneda)) {
			return this;
		} else {
			if(totalCargo.compareTo(BigDecimal.valueOf(0))>0 || totalCargo.compareTo(BigDecimal.valueOf(0))>0){
				// RequestedMonetaryTotal is created lazily and shared with addTotalPago, so both
				// fields end up in one object whichever method runs first.
				MonetaryTotalType monetaryTotal = (this.instance.getRequestedMonetaryTotal() == null ? new MonetaryTotalType() : this.instance.getRequestedMonetaryTotal());
				
				ChargeTotalAmountType chargeTotalAmount = new ChargeTotalAmountType();
				chargeTotalAmount.setCurrencyID(codigoMoneda);
				chargeTotalAmount.setValue(totalCargo.setScale(2, RoundingMode.DOWN));
				monetaryTotal.setChargeTotalAmount(chargeTotalAmount);
				
				this.instance.setRequestedMonetaryTotal(monetaryTotal);
			}
		}
		return this;
	}
	
	public DebitNoteBuilder addTotalPrepago (BigDecimal totalPrepago, String codigoMoneda) {
		if (totalPrepago == null || totalPrepago.compareTo(BigDecimal.ZERO) == 0) {
			return this;
		}
		//No se ha implementado por completo
		return this;
	}
	
	/**
	 * A null amount or an empty currency leaves the document unchanged. Otherwise the payable
	 * amount, truncated to two decimals, goes to the monetary total and to both codes.
	 */
	public DebitNoteBuilder addTotalPago (BigDecimal totalPago, String codigoMoneda) {
		if (totalPago == null || Strings.isNullOrEmpty(codigoMoneda)) {
			return this;
		} else {
			// An existing monetary total, for example one created by addTotalCargo, is reused so
			// that its charge amount is kept.
			MonetaryTotalType monetaryTotal = (this.instance.getRequestedMonetaryTotal() == null ? new MonetaryTotalType() : this.instance.getRequestedMonetaryTotal());
			PayableAmountType payableAmount = new PayableAmountType();
			payableAmount.setCurrencyID(codigoMoneda);
			payableAmount.setValue(totalPago.setScale(2, RoundingMode.DOWN));
			
			monetaryTotal.setPayableAmount(payableAmount);
			this.instance.setRequestedMonetaryTotal(monetaryTotal);
			
			// The codes get the same truncated figure as PayableAmount, so 150.999 appears as
			// 150.99 in all three places.
			this.barcode.setTotalAPagar(totalPago.setScale(2, RoundingMode.DOWN));
			this.qrcode.setTotalAPagar(totalPago.setScale(2, RoundingMode.DOWN));
		}
		return this;
	}
	
	/**
	 * Sets the tax amount of the first TaxTotal, creating it when none exists, and replaces any
	 * amount set earlier.
	 */
	public DebitNoteBuilder addTotalTotales(BigDecimal totalImpuesto, BigDecimal totalValorVenta, BigDecimal totalPrecioVenta, String codigoMoneda) {
		
		if(this.instance.getTaxTotal().isEmpty()) this.instance.getTaxTotal().add(new TaxTotalType());
		// The total tax is stored as given, without the two-decimal truncation used elsewhere, and
		// then tagged with the currency.
		this.instance.getTaxTotal().get(0).setTaxAmount(new TaxAmountType(totalImpuesto));
		this.instance.getTaxTotal().get(0).getTaxAmount().setCurrencyID(codigoMoneda);
		return this;
	}
	
	/**
	 * Appends one Signature naming the given RUC as the signatory, with fixed ID, name and
	 * external reference values.
	 */
	public DebitNoteBuilder addReferenciaFirma (String RUC) {
		
		SignatureType signature = new SignatureType();
		// The ID and the attachment URI are constant strings, so each call adds another signature
		// with the same identifiers.
		signature.setID("IDSignKG");
		
		PartyType signatoryParty = new PartyType();
		PartyIdentificationType partyIdentification = new PartyIdentificationType();
		partyIdentification.setID(RUC);
		List<PartyIdentificationType> partyIdentificationList = Lists.newArrayList(partyIdentification);
		
		PartyNameType partyName = new PartyNameType();
		// The party name is stored with literal CDATA markers as part of its text.
		partyName.setName("<![CDATA[SUNAT]]>");
		List<PartyNameType> partyNameList = Lists.newArrayList(partyName);
		
		signatoryParty.setPartyIdentification(partyIdentificationList);
		signatoryParty.setPartyName(partyNameList);
		
		signature.setSignatoryParty(signatoryParty);
		
		AttachmentType attachment = new AttachmentType();
		
		ExternalReferenceType externalReference = new ExternalReferenceType();
		externalReference.setURI("signatureKG");
		attachment.setExternalReference(externalReference);
		
		signature.setDigitalSignatureAttachment(attachment);
		
		List<SignatureType> signatureList = Lists.newArrayList(signature);
		// Signatures are appended rather than replacing earlier ones.
		this.instance.getSignature().addAll(signatureList);
		return this;
	}
	
	/**
	 * Adds one empty PaymentType per element of prepagos; the list must be non-null, and only its
	 * size affects the result.
	 */
	public DebitNoteBuilder addPrepagos(String codigoMoneda, String tipoDocumento, String numeroDocumento, List<Prepago> prepagos ) {
		// Iterables.addAll walks the lazy transform once, so exactly one new payment object is
		// created per prepayment.
		Iterables.addAll(this.instance.getPrepaidPayment() , Lists.transform(prepagos, new Function<Prepago, PaymentType>(){
			@Override
			@Nullable
			public PaymentType apply(@Nullable Prepago prepago) {
				//Se agrega un pago vacio por cada prepago
				return new PaymentType();
			}
		}));
		return this;
	}
	
	/**
	 * Returns the live document, not a copy, so later add calls still change the object the caller
	 * holds.
	 */
	public DebitNoteType getInstance() {
		return instance;
	}

	/**
	 * Replaces the document without resetting the barcode or QR code, which keep whatever values
	 * earlier calls set.
	 */
	public void setInstance(DebitNoteType instance) {
		this.instance = instance;
	}
	
	/**
	 * Returns the barcode with the values gathered so far; it is complete only after the supplier,
	 * customer, header, IGV and total-payable methods have run.
	 */
	public Barcode getBarcode() {
		return barcode;
	}

	public void setBarcode(Barcode barcode) {
		this.barcode = barcode;
	}

	/**
	 * Returns the QR code, which is filled by the same calls and with the same values as the
	 * barcode.
	 */
	public Qrcode getQrcode() {
		return qrcode;
	}

	public void setQrcode(Qrcode qrcode) {
		this.qrcode = qrcode;
	}
}
