/*
 * Builds a UBL 2.1 credit note (CreditNoteType) step by step through chainable add methods. Each
 * method writes into one shared document instance, and the header, party, IGV and payable-total
 * methods also copy values into the Barcode and Qrcode objects kept beside it. initInstance must
 * be called first: it creates the document, the two code objects and the first UBL extension, and
 * sets version 2.1 and customization 2.0. The tax methods other than addIgv append TaxSubtotal
 * entries to the first TaxTotal, creating it when the list is empty, so they accumulate into one
 * tax block; addIgv instead appends a TaxTotal of its own. Most amounts are truncated to two
 * decimals with RoundingMode.DOWN before being written, and catalog codes carry the PE:SUNAT
 * agency and catalog URN attributes.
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

import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.AllowanceChargeType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.AttachmentType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.BillingReferenceType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.CreditNoteLineType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.CustomerPartyType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.DocumentReferenceType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.ExchangeRateType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.ExternalReferenceType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.FinancialAccountType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.MonetaryTotalType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.OrderReferenceType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.PartyIdentificationType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.PartyNameType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.PartyType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.PaymentMeansType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.PaymentTermsType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.ResponseType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.SignatureType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.SupplierPartyType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.TaxCategoryType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.TaxSchemeType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.TaxSubtotalType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.TaxTotalType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.AllowanceChargeReasonCodeType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.AmountType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.BaseAmountType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.ChargeTotalAmountType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.CustomizationIDType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.DescriptionType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.DocumentCurrencyCodeType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.DocumentTypeCodeType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.IDType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.IssueDateType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.IssueTimeType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.MultiplierFactorNumericType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.NoteType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.PayableAmountType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.PayableRoundingAmountType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.PaymentMeansCodeType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.PaymentMeansIDType;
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
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Detraccion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.HTBDL;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.IGV;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.ISC;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.ImpuestoGratuito;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Ivap;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Leyenda;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.MontoTotal;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.MontosAdicionales;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.OTH;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Percepcion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.ReferenciaComprobante;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.ReferenciaGeneral;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.ReferenciaGuia;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.ReferenciaOtro;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Texto;
import pe.net.jalrebex.efacturacion.epos.commons.qrcode.Qrcode;
import pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.creditnote_2.CreditNoteType;
import pe.net.jalrebex.efacturacion.epos.commons.utils.SunatProperties;

/**
 * Holds one document under construction. The default constructor leaves instance, barcode and
 * qrcode null, so on a builder not obtained from initInstance (or filled through the setters) the
 * add methods that touch them throw NullPointerException.
 */
public class CreditNoteBuilder {
	/**
	 * Used only by addReferenciaComprobante, to log a failure to create the XML date factory.
	 */
	private static final Logger logger = LoggerFactory.getLogger(pe.net.jalrebex.efacturacion.epos.commons.builder.CreditNoteBuilder.class); 
	/**
	 * The credit note being built. The add methods change it in place, and getInstance returns
	 * this same reference.
	 */
	private CreditNoteType instance;
	/**
	 * Filled only as a side effect of the supplier, customer, header, IGV and total-to-pay
	 * methods, so it is complete only after all of them have run.
	 */
	private Barcode barcode;
	/**
	 * Receives the same values as barcode, set in the same methods and at the same points.
	 */
	private Qrcode qrcode;
	
	/**
	 * Entry point for every build. pos is used only by UBLExtensionBuilder.addInformacionTCI. The
	 * resulting extension goes through addUBLExtension, which skips it without error when its
	 * content is null.
	 */
	public static CreditNoteBuilder initInstance(String pos) throws Exception {
		CreditNoteBuilder creditNoteBuilder = new CreditNoteBuilder();
		CreditNoteType creditNote = new CreditNoteType();
		
		creditNoteBuilder.setInstance(creditNote);
		creditNoteBuilder.setBarcode(new Barcode());
		creditNoteBuilder.setQrcode(new Qrcode());
		
		UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance()
				.addInformacionTCI(pos);
		
		// Version and customization identifiers are fixed literals, set before any caller data.
		creditNote.setUBLVersionID(new UBLVersionIDType("2.1"));
		creditNote.setCustomizationID(new CustomizationIDType("2.0"));
		creditNoteBuilder.addUBLExtension(ublExtensionBuilder.getInstance());
		
		return creditNoteBuilder;
	}
	
	/**
	 * Rejects null, then relies on the party having at least one PartyIdentification. The ID value
	 * of the first one becomes the issuer RUC in both barcode and qrcode. An empty list makes
	 * get(0) throw IndexOutOfBoundsException after the party has already been stored on the
	 * document.
	 */
	public CreditNoteBuilder addSupplierPartyToCreditNote(SupplierPartyType supplierParty) {
		if(supplierParty == null) {
			throw new IllegalArgumentException("El parametro 'CreditNote/cac:AccountingSupplierParty' no debe de ser nulo");
		}
		this.instance.setAccountingSupplierParty(supplierParty);
		this.barcode.setRUCEmisor(supplierParty.getParty().getPartyIdentification().get(0).getIDValue());
		this.qrcode.setRUCEmisor(supplierParty.getParty().getPartyIdentification().get(0).getIDValue());
		
		return this;
	}
	
	/**
	 * Like the supplier method, this reads only the first PartyIdentification: its ID value
	 * becomes the buyer's document number and its schemeID the document type, in both codes. A
	 * party without identifications fails after it has already been stored.
	 */
	public CreditNoteBuilder addCustomerPartyToCreditNote(CustomerPartyType customerParty) {
		if(customerParty == null) {
			throw new IllegalArgumentException("El parametro 'CreditNote/cac:AccountingCustomerParty' no debe de ser nulo");
		}
		this.instance.setAccountingCustomerParty(customerParty);
		this.barcode.setNumeroDocIdentidadAdquirente(customerParty.getParty().getPartyIdentification().get(0).getID().getValue());
		this.barcode.setTipoDocIdentidadAdquirente(customerParty.getParty().getPartyIdentification().get(0).getID().getSchemeID());
		
		this.qrcode.setNumeroDocIdentidadAdquirente(customerParty.getParty().getPartyIdentification().get(0).getID().getValue());
		this.qrcode.setTipoDocIdentidadAdquirente(customerParty.getParty().getPartyIdentification().get(0).getID().getSchemeID());
		return this;
	}
	
	/**
	 * Lines are appended in call order; nothing checks for duplicates or line IDs.
	 */
	public CreditNoteBuilder addCreditNoteLineToCreditNote(CreditNoteLineType creditNoteLine) {
		if(creditNoteLine == null) {
			throw new IllegalArgumentException("El parametro 'CreditNote/cac:CreditNoteLine' no debe de ser nulo.");
		}
		this.instance.getCreditNoteLine().add(creditNoteLine);
		return this;
	}
	
	/**
	 * Null is an error, but an extension whose content is null is silently skipped. The
	 * UBLExtensions container is created on first use and reused afterwards, so extensions keep
	 * the order in which they were added.
	 */
	public CreditNoteBuilder addUBLExtension(UBLExtensionType ublExtension) {
		if(ublExtension == null) {
			throw new IllegalArgumentException("El parametro 'CreditNote/ext:UBLExtensions/ext:UBLExtension' no debe de ser nulo.");
		}
		if(ublExtension.getExtensionContent() == null) {
			return this;
		}
		UBLExtensionsType ublExtensions = this.instance.getUBLExtensions() == null ? new UBLExtensionsType() : this.instance.getUBLExtensions();
		List<UBLExtensionType> ublExtensionList = ublExtensions.getUBLExtension();
		ublExtensionList.add(ublExtension);
		this.instance.setUBLExtensions(ublExtensions);
		return this;
	}
	
	/**
	 * Requires cabecera and its emission date to be non-null. DatatypeConfigurationException comes
	 * from DatatypeFactory.newInstance, which both the date and the optional time conversions
	 * call.
	 */
	public CreditNoteBuilder addCabecera(Cabecera cabecera) throws DatatypeConfigurationException {
		//Fecha de Emision
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		// The yyyy-MM-dd string is reused below for barcode and qrcode, so all three carry the
		// same day. SimpleDateFormat uses the JVM default time zone, so this is the local calendar
		// day of getFechaEmision.
		String fecha = sdf.format(cabecera.getFechaEmision());
		IssueDateType issueDateType = new IssueDateType();
		issueDateType.setValue(DatatypeFactory.newInstance()
				 .newXMLGregorianCalendar(fecha));
		this.instance.setIssueDate(issueDateType);
		
		//ID: Numero de Nota de Credito
		this.instance.setID(new IDType(cabecera.getSerie() + "-" + String.valueOf(cabecera.getNumero())));
		
		//Moneda
		this.instance.setDocumentCurrencyCode(new DocumentCurrencyCodeType(cabecera.getCodigoMoneda()));
		// The ID set just above is serie, a hyphen and numero, with no zero padding: serie F001
		// and numero 27 give F001-27. The currency code then gets the ISO 4217 list attributes.
		this.instance.getDocumentCurrencyCode().setListID("ISO 4217 Alpha");
		this.instance.getDocumentCurrencyCode().setListName("Currency");
		this.instance.getDocumentCurrencyCode().setListAgencyName("United Nations Economic Commission for Europe");
		
		//Ordenes de Compra
		if(!com.google.common.base.Strings.isNullOrEmpty(cabecera.getOrdenCompra())) {
			// OrderReference is written only when the purchase order text is neither null nor
			// empty; text made only of spaces still passes this check.
			OrderReferenceType orderReference = new OrderReferenceType();
			orderReference.setID(cabecera.getOrdenCompra());
			this.instance.setOrderReference(orderReference);
		}
		
		//Hora de Emision
		if(cabecera.getHoraEmision() != null) {
			// Emission time is optional. When present it is formatted as 24-hour HH:mm:ss and
			// parsed as an XML time value.
			SimpleDateFormat stf = new SimpleDateFormat("HH:mm:ss");
			String hora = stf.format(cabecera.getHoraEmision());
			IssueTimeType issueTimeType = new IssueTimeType();
			issueTimeType.setValue(DatatypeFactory.newInstance()
					 .newXMLGregorianCalendar(hora));
			this.instance.setIssueTime(issueTimeType);
		}
		
		// The code objects receive the formatted date string and the raw serie and number, not the
		// joined document ID.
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
	 * Requires cambioMoneda and its rate to be non-null; the currency codes are copied as given.
	 */
	public CreditNoteBuilder addTipoCambio(CambioMoneda cambioMoneda) {
		
		ExchangeRateType paymentExchange = new ExchangeRateType();
		paymentExchange.setSourceCurrencyCode(cambioMoneda.getCodigoMonedaOrigen());
		paymentExchange.setTargetCurrencyCode(cambioMoneda.getCodigoMonedaDestino());
		BigDecimal tipoCambio = cambioMoneda.getTipoCambio();
		// A rate with fewer than two decimals is padded to two, so 3.5 becomes 3.50 and 4 becomes
		// 4.00. Because the scale only grows here, DOWN never drops digits. A rate with two or
		// more decimals, such as 3.456, is kept unchanged.
		paymentExchange.setCalculationRate(tipoCambio.scale()<2 ? tipoCambio.setScale(2, RoundingMode.DOWN) : tipoCambio);
		this.instance.setPaymentExchangeRate(paymentExchange);
		return this;
	}
	
	/**
	 * Each Texto becomes one Note whose text is wrapped in literal CDATA delimiters. This method
	 * and addLeyendas both append to the same Note list, so notes appear in the order the methods
	 * are called.
	 */
	public CreditNoteBuilder addGlosario(List<Texto> glosario) {
		this.instance.getNote().addAll(Lists.transform(glosario, new Function<Texto, NoteType>() {
			@Override
			@Nullable
			public NoteType apply(Texto texto) {
				return new NoteType("<![CDATA[" + texto.getValor() + "]]>");
			}			
		}));
		return this;
	}
	
	public CreditNoteBuilder addLeyendas(List<Leyenda> leyendas) {
		this.instance.getNote().addAll(Lists.transform(leyendas, new Function<Leyenda, NoteType>() {
			@Override
			@Nullable
			public NoteType apply(Leyenda leyenda) {
				// Unlike glossary notes, a legend note also carries its legend code, as text, in
				// languageLocaleID.
				NoteType note = new NoteType("<![CDATA[" + leyenda.getDescripcionLeyenda() + "]]>");
				note.setLanguageLocaleID(String.valueOf(leyenda.getCodigoLeyenda()));
				return note;
			}			
		}));
		return this;
	}
	
	/**
	 * Adds one despatch document reference per call. The guide type code is tagged with catalog 01
	 * attributes, and the issue date is optional. Requires a non-null serie.
	 */
	public CreditNoteBuilder addReferenciaGuiaRemision(ReferenciaGuia referenciaGuia) throws DatatypeConfigurationException {
		DocumentReferenceType document = new DocumentReferenceType();
		// A serie shorter than four characters is left-padded with zeros to exactly four. For
		// example, 12 gives 000012; dropping its first two characters (the serie length) leaves
		// 0012, so the ID is 0012-numero. A serie of four or more characters is used unchanged.
		if(referenciaGuia.getSerie().length() < 4) {
			document.setID(("0000" + referenciaGuia.getSerie()).substring(referenciaGuia.getSerie().length()) + "-" + referenciaGuia.getNumero());
		} else {
			document.setID(referenciaGuia.getSerie() + "-" + referenciaGuia.getNumero());
		}
		document.setDocumentTypeCode(new DocumentTypeCodeType(referenciaGuia.getTipoGuiaReferencia()));
		document.getDocumentTypeCode().setListAgencyName("PE:SUNAT");
		document.getDocumentTypeCode().setListName("Tipo de Documento");
		document.getDocumentTypeCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo01");
		
		//Fecha Emisión de la Guía
		if(referenciaGuia.getFecha() != null) {
			// Same yyyy-MM-dd conversion, with the default time zone, as the emission date in
			// addCabecera.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			String fecha = sdf.format(referenciaGuia.getFecha());
			IssueDateType issueDateType = new IssueDateType();
			issueDateType.setValue(DatatypeFactory.newInstance()
					 .newXMLGregorianCalendar(fecha));
			document.setIssueDate(issueDateType);
		}
		
		this.instance.getDespatchDocumentReference().add(document);
		return this;
	}
	
	/**
	 * Related documents go to AdditionalDocumentReference. Serie and number are joined without the
	 * padding that addReferenciaGuiaRemision applies. The ID carries catalog 12 scheme attributes,
	 * and the type code is stored as given, without list attributes.
	 */
	public CreditNoteBuilder addOtroDocumentoReferenciado(ReferenciaOtro referenciaOtro) {
		DocumentReferenceType anotherDocument = new DocumentReferenceType();
		anotherDocument.setID(new IDType(referenciaOtro.getSerie() + "-" + referenciaOtro.getNumero()));
		anotherDocument.getID().setSchemeName("Documentos Relacionados");
		anotherDocument.getID().setSchemeAgencyName("PE:SUNAT");
		anotherDocument.getID().setSchemeURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo12");
		anotherDocument.setDocumentTypeCode(referenciaOtro.getTipoOtroReferencia());
		
		this.instance.getAdditionalDocumentReference().add(anotherDocument);
		return this;
	}
	
	/**
	 * A null oth adds no OTH subtotal. Otherwise the subtotal is appended to the first TaxTotal,
	 * which is created when the list is empty.
	 */
	public CreditNoteBuilder addOth(OTH oth, String codigoMoneda) {
		if(oth == null) {
			return this;
		}
		TaxTotalType taxTotal = new TaxTotalType();
		//totalImpuesto
		TaxAmountType taxAmount = new TaxAmountType();
		taxAmount.setCurrencyID(codigoMoneda);
		// Both the total and the base are truncated to two decimals, so a total of 5.678 is
		// written as 5.67.
		taxAmount.setValue(oth.getMontoTotal().setScale(2, RoundingMode.DOWN));
		taxTotal.setTaxAmount(taxAmount);
		
		//montoBase
		TaxableAmountType taxableAmount = new TaxableAmountType();
		taxableAmount.setCurrencyID(codigoMoneda);
		taxableAmount.setValue(oth.getMontoBase().setScale(2, RoundingMode.DOWN));
		
		TaxSubtotalType taxSubtotal = new TaxSubtotalType();
		TaxAmountType taxSubtotalAmount = new TaxAmountType();
		taxSubtotalAmount.setCurrencyID(codigoMoneda);
		// The subtotal gets its own TaxAmountType object holding the same truncated value as the
		// total amount above.
		taxSubtotalAmount.setValue(taxAmount.getValue());
		taxSubtotal.setTaxAmount(taxSubtotalAmount);
		taxSubtotal.setTaxableAmount(taxableAmount);
		
		TaxCategoryType taxCategory = new TaxCategoryType();
		TaxSchemeType taxScheme = new TaxSchemeType();
		// The scheme ID, name and type code come from SunatProperties; only the catalog 05
		// attributes are literals.
		taxScheme.setID(SunatProperties.IMPUESTO_OTH_ID.val());
		taxScheme.getID().setSchemeName("Codigo de tributos");
		taxScheme.getID().setSchemeAgencyName("PE:SUNAT");
		taxScheme.getID().setSchemeURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo05");
		taxScheme.setName(SunatProperties.IMPUESTO_21_OTROS_DESCRIPCION.val());
		taxScheme.setTaxTypeCode(SunatProperties.IMPUESTO_21_OTH_CODIGO_UN.val());
		taxCategory.setTaxScheme(taxScheme);
		taxSubtotal.setTaxCategory(taxCategory);
		
		if(this.instance.getTaxTotal().isEmpty()) {
			this.instance.getTaxTotal().add(new TaxTotalType());
		}
		
		this.instance.getTaxTotal().get(0).addTaxSubtotal(taxSubtotal);
		return this;
	}
	
	/**
	 * A null htbdl adds nothing. Otherwise a subtotal is appended to the first TaxTotal, which is
	 * created first if the list is empty. The subtotal holds only a tax amount and a scheme
	 * category, with no taxable amount or percent.
	 */
	public CreditNoteBuilder addHtbdl(HTBDL htbdl, String codigoMoneda) {
		if(htbdl == null) {
			return this;
		}
		if(this.instance.getTaxTotal().isEmpty()) {
			this.instance.getTaxTotal().add(new TaxTotalType());
		}
		TaxAmountType taxAmount = new TaxAmountType();
		taxAmount.setCurrencyID(codigoMoneda);
		// The value is truncated, not rounded: 10.999 is written as 10.99.
		taxAmount.setValue(htbdl.getValorTotalImpuesto().setScale(2, RoundingMode.DOWN));
		
		TaxSubtotalType taxSubtotal = new TaxSubtotalType();
		taxSubtotal.setTaxAmount(taxAmount);
		
		TaxCategoryType taxCategory = new TaxCategoryType();
		TaxSchemeType taxScheme = new TaxSchemeType();
		taxScheme.setID(new IDType(SunatProperties.IMPUESTO_HTBDL_ID.val()));
		taxScheme.getID().setSchemeName("Codigo de tributos");
		taxScheme.getID().setSchemeAgencyName("PE:SUNAT");
		taxScheme.getID().setSchemeURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo05");
		taxScheme.setName(SunatProperties.IMPUESTO_HTBDL_DESCRIPCION.val());
		taxScheme.setTaxTypeCode(SunatProperties.IMPUESTO_OTH_DESCRIPCION.val());
		taxCategory.setTaxScheme(taxScheme);
		taxSubtotal.setTaxCategory(taxCategory);
		
		this.instance.getTaxTotal().get(0).addTaxSubtotal(taxSubtotal);
		return this;
	}
	
	/**
	 * Requires montosAdicionales and montoTotal to be non-null. When a first TaxTotal exists, it
	 * is reused: subtotals added earlier by other tax methods stay, and these are appended after
	 * them. Otherwise a fresh TaxTotal is filled, and it is stored only under the condition
	 * checked at the end.
	 */
	public CreditNoteBuilder addMontosTotalesParciales(MontosAdicionales montosAdicionales, String codigoMoneda, MontoTotal montoTotal) {
		TaxTotalType taxTotal = this.instance.getTaxTotal().size() > 0 ? this.instance.getTaxTotal().get(0) : new TaxTotalType();
		// The total tax amount is written as given, without the two-decimal truncation used
		// elsewhere, and it replaces any amount already on that TaxTotal.
		if(montoTotal.getMontoTotalImpuesto() != null) {
			TaxAmountType taxAmount = new TaxAmountType();
			taxAmount.setValue(montoTotal.getMontoTotalImpuesto());
			taxAmount.setCurrencyID(codigoMoneda);
			taxTotal.setTaxAmount(taxAmount);
		}
		
		// Non-taxed, exempt and export amounts each become a subtotal with a zero tax amount and a
		// fixed scheme code: 9998, 9997 and 9995. None of these amounts is truncated.
		if(montosAdicionales.getMontoInafecto() != null) {
			TaxSubtotalType taxSubtotal = new TaxSubtotalType();
			TaxAmountType taxAmountSubTotal = new TaxAmountType();
			TaxableAmountType taxableAmount = new TaxableAmountType(montosAdicionales.getMontoInafecto());
			taxableAmount.setCurrencyID(codigoMoneda);
			taxSubtotal.setTaxableAmount(taxableAmount);
			// new BigDecimal(0.0) set to scale 2 gives 0.00. The export branch below uses
			// BigDecimal.ZERO instead, whose scale is 0.
			taxAmountSubTotal.setValue(new BigDecimal(0.0).setScale(2, RoundingMode.HALF_EVEN));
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
		
		if(montosAdicionales.getMontoExonerado() != null) {
			TaxSubtotalType taxSubtotal = new TaxSubtotalType();
			TaxAmountType taxAmountSubTotal = new TaxAmountType();
			TaxableAmountType taxableAmount = new TaxableAmountType(montosAdicionales.getMontoExonerado());
			taxableAmount.setCurrencyID(codigoMoneda);
			taxSubtotal.setTaxableAmount(taxableAmount);
			taxAmountSubTotal.setValue(new BigDecimal(0.0).setScale(2, RoundingMode.HALF_EVEN));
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
		
		if(montosAdicionales.getMontoExportacion() != null) {
			if(montosAdicionales.getMontoExportacion() != null) {
				TaxSubtotalType taxSubtotal = new TaxSubtotalType();
				TaxAmountType taxAmountSubTotal = new TaxAmountType();
				TaxableAmountType taxableAmount = new TaxableAmountType(montosAdicionales.getMontoExportacion());
				taxableAmount.setCurrencyID(codigoMoneda);
				taxSubtotal.setTaxableAmount(taxableAmount);
				taxAmountSubTotal.setValue(BigDecimal.ZERO);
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
		// LegalMonetaryTotal is used here without a null check. When a rounding amount is present,
		// addTotalCargo or addTotalPago must already have created it; otherwise this throws
		// NullPointerException.
		if(montosAdicionales.getMontoRedondeo() != null) {
			PayableRoundingAmountType payableRoundingAmount = new PayableRoundingAmountType();
			payableRoundingAmount.setCurrencyID(codigoMoneda);
			payableRoundingAmount.setValue(montosAdicionales.getMontoRedondeo());
			this.instance.getLegalMonetaryTotal().setPayableRoundingAmount(payableRoundingAmount);
		}

		// A fresh TaxTotal is kept only if it received a subtotal or if its total tax amount
		// compares equal to zero (0 and 0.00 both match). For example, montoTotalImpuesto 18.00
		// with every additional amount null, on an empty list, stores nothing. When the first
		// entry was reused, set(0) puts back the same object, which already holds the changes.
		if(taxTotal.getTaxSubtotal().size() > 0 || (taxTotal.getTaxAmount() != null && taxTotal.getTaxAmount().getValue().compareTo(BigDecimal.ZERO) == 0)) {
			if(this.instance.getTaxTotal().isEmpty()) {
				this.instance.getTaxTotal().add(taxTotal);
			} else {
				this.instance.getTaxTotal().set(0, taxTotal);
			}
		}
		return this;
		
	}
	
	/**
	 * Requires percepcion to be non-null. Builds one AllowanceCharge from whichever of base,
	 * amount, regime code and rate are present, and marks it as a charge when any of them is. If
	 * all four are null, an allowance charge with none of these fields and no ChargeIndicator set
	 * here is still appended. Values are written untruncated.
	 */
	public CreditNoteBuilder addMontosPercepcion(Percepcion percepcion, String codigoMoneda) {
		AllowanceChargeType allowanceCharge = new AllowanceChargeType();
		if(percepcion.getBaseImponiblePercepcion() != null) {
			BaseAmountType baseAmount = new BaseAmountType();
			baseAmount.setValue(percepcion.getBaseImponiblePercepcion());
			baseAmount.setCurrencyID(codigoMoneda);
			allowanceCharge.setBaseAmount(baseAmount);
			allowanceCharge.setChargeIndicator(true);
		}
		
		if(percepcion.getMontoPercepcion() != null) {
			AmountType amount = new AmountType();
			amount.setValue(percepcion.getMontoPercepcion());
			amount.setCurrencyID(codigoMoneda);
			allowanceCharge.setAmount(amount);
			allowanceCharge.setChargeIndicator(true);
		}
		
		if(percepcion.getCodigoRegimen() != null) {
			AllowanceChargeReasonCodeType allowanceChargeReasonCode = new AllowanceChargeReasonCodeType(percepcion.getCodigoRegimen());
			allowanceChargeReasonCode.setListAgencyName("PE:SUNAT");
			allowanceChargeReasonCode.setListName("Cargo/descuento");
			allowanceChargeReasonCode.setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo53");
			allowanceCharge.setAllowanceChargeReasonCode(allowanceChargeReasonCode);
			allowanceCharge.setChargeIndicator(true);
		}
		
		if(percepcion.getTasaAplicada() != null) {
			MultiplierFactorNumericType multiplierFactorNumeric = new MultiplierFactorNumericType();
			multiplierFactorNumeric.setValue(percepcion.getTasaAplicada());
			allowanceCharge.setMultiplierFactorNumeric(multiplierFactorNumeric);
			allowanceCharge.setChargeIndicator(true);
		}
		
		this.instance.getAllowanceCharge().add(allowanceCharge);
		return this;
	}
	
	/**
	 * Requires detraccion to be non-null. Each call appends exactly one PaymentTerms and one
	 * PaymentMeans; when every detraccion field is null, both are appended empty.
	 */
	public CreditNoteBuilder addMontosDetraccion(Detraccion detraccion, String codigoMoneda) {
		
		PaymentTermsType paymentTerms = new PaymentTermsType();
		if(detraccion.getMontoDetraccion() != null) {
			paymentTerms.setAmount(new AmountType(detraccion.getMontoDetraccion()));
			paymentTerms.getAmount().setCurrencyID(codigoMoneda);
		}
		if(detraccion.getPorcentajeDetraccion() != null) {
			paymentTerms.setPaymentPercent(detraccion.getPorcentajeDetraccion());
		}
		if(detraccion.getValorBienServicio() != null) {
			PaymentMeansIDType paymentMeansID = new PaymentMeansIDType(detraccion.getValorBienServicio());
			paymentMeansID.setSchemeName("Codigo de detraccion");
			paymentMeansID.setSchemeAgencyName("PE:SUNAT");
			paymentMeansID.setSchemeURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo54");
			paymentTerms.getPaymentMeansID().add(paymentMeansID);
		}
		
		PaymentMeansType paymentMeans = new PaymentMeansType();
		// The payee account and the payment-means code are written together or not at all: both
		// the account number and its payment form must be non-null.
		if(detraccion.getNumeroCuenta() != null && detraccion.getFormaPagoNumeroCuenta() != null) {
			FinancialAccountType financialAccount = new FinancialAccountType();
			financialAccount.setID(detraccion.getNumeroCuenta());
			paymentMeans.setPayeeFinancialAccount(financialAccount);
			
			PaymentMeansCodeType paymentMeansCode = new PaymentMeansCodeType();
			paymentMeansCode.setValue(detraccion.getFormaPagoNumeroCuenta());
			paymentMeansCode.setListName("Medio de pago");
			paymentMeansCode.setListAgencyName("PE:SUNAT");
			paymentMeansCode.setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo59");
			paymentMeans.setPaymentMeansCode(paymentMeansCode);
		}
		
		this.instance.getPaymentTerms().add(paymentTerms);
		this.instance.getPaymentMeans().add(paymentMeans);
		return this;
	}
	
	/**
	 * Requires igv, its explicit amount and its base to be non-null. Unlike the other tax methods,
	 * it wraps its subtotal in a new TaxTotal appended to the list. Called on an empty list, it
	 * creates entry 0, which later tax methods then extend; called after them, it becomes a second
	 * TaxTotal.
	 */
	public CreditNoteBuilder addIgv(IGV igv, String codigoMoneda) {
		TaxTotalType totalTax = new TaxTotalType();
		// The code objects receive getMontoTributoIgv, a different field from the
		// getMontoExplicitoIgv written in the subtotal below, and only when it is non-null. Both
		// values are truncated to two decimals.
		if(igv.getMontoTributoIgv() != null) {
			this.barcode.setIgv(igv.getMontoTributoIgv().setScale(2, RoundingMode.DOWN));
			this.qrcode.setIgv(igv.getMontoTributoIgv().setScale(2, RoundingMode.DOWN));
		}
		TaxSubtotalType subTotalTax = new TaxSubtotalType();
		TaxAmountType subTotalTaxAmount = new TaxAmountType();
		subTotalTaxAmount.setCurrencyID(codigoMoneda);
		subTotalTaxAmount.setValue(igv.getMontoExplicitoIgv().setScale(2, RoundingMode.DOWN));
		subTotalTax.setTaxAmount(subTotalTaxAmount);
		
		if(igv.getPorcentaje() != null) {
			PercentType percent = new PercentType();
			percent.setValue(igv.getPorcentaje());
			subTotalTax.setPercent(percent);
		}

		TaxCategoryType taxCategory = new TaxCategoryType();
		TaxSchemeType taxScheme = new TaxSchemeType();
		// The scheme ID is the literal 1000, while its name and UN type code come from
		// SunatProperties. The optional percent above is written unscaled.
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
		
		
		// Each Iterables.addAll call adds a single element: first the subtotal into the new
		// TaxTotal, then that TaxTotal into the document.
		Iterables.addAll(totalTax.getTaxSubtotal(), Lists.newArrayList(subTotalTax));
		Iterables.addAll(this.instance.getTaxTotal(), Lists.newArrayList(totalTax));
		return this;
	}
	
	/**
	 * Requires isc, its explicit amount and its base to be non-null. Amounts are truncated to two
	 * decimals, the percent is kept as given, and the subtotal with scheme 2000 goes into the
	 * first TaxTotal.
	 */
	public CreditNoteBuilder addIsc(ISC isc, String codigoMoneda) {
		TaxTotalType totalTax = this.instance.getTaxTotal().isEmpty() ? new TaxTotalType() : this.instance.getTaxTotal().get(0);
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
		
		if(isc.getPorcentaje() != null) {
			PercentType percent = new PercentType();
			percent.setValue(isc.getPorcentaje());
			subTotalTax.setPercent(percent);
		}
		
		TaxableAmountType taxableAmount = new TaxableAmountType();
		taxableAmount.setCurrencyID(codigoMoneda);
		taxableAmount.setValue(isc.getMontoBase().setScale(2, RoundingMode.DOWN));		
		subTotalTax.setTaxableAmount(taxableAmount);
		// Entry 0 is created here if it is missing. If addIgv has not run yet, it will later add
		// its own separate TaxTotal after this one.
		if(this.instance.getTaxTotal().isEmpty()) {
			this.instance.getTaxTotal().add(new TaxTotalType());
		}
		this.instance.getTaxTotal().get(0).addTaxSubtotal(subTotalTax);
		return this;
	}
	
	/**
	 * Requires ivap, its tax amount and its base to be non-null. It follows the same pattern as
	 * addIsc, with scheme 1016, appending to the first TaxTotal, which is created here if missing.
	 */
	public CreditNoteBuilder addIvap(Ivap ivap, String codigoMoneda) {
		if(this.instance.getTaxTotal().isEmpty()) {
			this.instance.getTaxTotal().add(new TaxTotalType());
		}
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

		if(ivap.getPorcentaje() != null) {
			PercentType percent = new PercentType();
			percent.setValue(ivap.getPorcentaje());
			subTotalTax.setPercent(percent);
		}
		
		TaxableAmountType taxableAmount = new TaxableAmountType();
		taxableAmount.setCurrencyID(codigoMoneda);
		taxableAmount.setValue(ivap.getMontoBase().setScale(2, RoundingMode.DOWN));				
		subTotalTax.setTaxableAmount(taxableAmount);
		
		this.instance.getTaxTotal().get(0).addTaxSubtotal(subTotalTax);
		return this;
	}
	
	/**
	 * A null argument adds nothing. Otherwise a subtotal with scheme 9996 and a truncated amount
	 * and base goes into the first TaxTotal.
	 */
	public CreditNoteBuilder addImpuestoGratuito(ImpuestoGratuito impuestoGratuito, String codigoMoneda) {
		if(impuestoGratuito == null) {
			return this;
		}
		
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
		
		if(this.instance.getTaxTotal().isEmpty()) {
			this.instance.getTaxTotal().add(new TaxTotalType());
		}
		this.instance.getTaxTotal().get(0).addTaxSubtotal(taxSubtotal);
		return this;
	}
	
	/**
	 * Requires referenciaGeneral and its sustentos to be non-null. Produces one
	 * DiscrepancyResponse: the reference is serie-numero, the response code carries the reason
	 * code with catalog 09 attributes, and the descriptions are the sustentos split as below.
	 */
	public CreditNoteBuilder addReferenciaGeneral(ReferenciaGeneral referenciaGeneral) {
		//Rellenar los campos que se necesiten de ReferenciaGeneral - A ResponseType
		ResponseType response = new ResponseType();
		response.setReferenceID(referenciaGeneral.getSerie() + "-" + String.valueOf(referenciaGeneral.getNumero()));
		response.setResponseCode(new ResponseCodeType(referenciaGeneral.getCodigoMotivo()));
		response.getResponseCode().setListAgencyName("PE:SUNAT");
		response.getResponseCode().setListName("Tipo de nota de credito");
		response.getResponseCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo09");
		
		//Sustentos separados por coma, sin comillas envolventes
		List<DescriptionType> descriptions = Lists.transform(Splitter.onPattern(",(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)").splitToList(referenciaGeneral.getSustentos()), new Function<String, DescriptionType>() {
			@Override
			@Nullable
			public DescriptionType apply(@Nullable String value) {
				DescriptionType description = new DescriptionType();
				// A value of at least two characters that starts and ends with a double quote
				// loses both quotes, so "late, partial" becomes late, partial. A lone quote
				// character is kept, and spaces after a comma are not trimmed. The text is then
				// wrapped in CDATA delimiters.
				if(value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) {
					value = value.substring(1, value.length());
					value = value.substring(0, value.length()-1);
				}
				description.setValue("<![CDATA[" + value + "]]>");
				return description;
			}			
		});
		
		response.setDescription(descriptions);
		this.instance.getDiscrepancyResponse().addAll(Lists.newArrayList(response));
		return this;
	}
	
	/**
	 * Requires referenciaComprobante and its document type code to be non-null. Adds one
	 * BillingReference per call, pointing to serie-numero, with the referenced document type
	 * tagged with catalog 01 attributes.
	 */
	public CreditNoteBuilder addReferenciaComprobante(ReferenciaComprobante referenciaComprobante) {
		//Rellenar los campos que se necesiten de ReferenciaComprobante - A BillingReferenceType
		BillingReferenceType billingReference = new BillingReferenceType();
		DocumentReferenceType documentReference = new DocumentReferenceType();
		documentReference.setID(referenciaComprobante.getSerie() + "-" + String.valueOf(referenciaComprobante.getNumero()));
		documentReference.setDocumentTypeCode(referenciaComprobante.getCodigoComprobante());
		documentReference.getDocumentTypeCode().setListAgencyName("PE:SUNAT");
		documentReference.getDocumentTypeCode().setListName("Tipo de Documento");
		documentReference.getDocumentTypeCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo01");
		
		if(referenciaComprobante.getFechaEmision() != null) {
			SimpleDateFormat sdf = new SimpleDateFormat("yyy-MM-dd");
			String fechaEmision = referenciaComprobante.getFechaEmision();
			// The emission date string is parsed as an XML lexical date, so it must already be in
			// yyyy-MM-dd form. Only a DatatypeFactory configuration failure is caught; it is
			// logged, and the reference is kept without an issue date. A string that is not a
			// valid lexical date makes newXMLGregorianCalendar throw IllegalArgumentException,
			// which propagates.
			try {
				documentReference.setIssueDate(DatatypeFactory.newInstance().newXMLGregorianCalendar(fechaEmision));
			} catch (DatatypeConfigurationException e) {
				logger.error("Ocurrio un error al parsear la fecha de emision de HREF.", e);
			}
		}
		
		billingReference.setInvoiceDocumentReference(documentReference);
		this.instance.getBillingReference().add(billingReference);
		return this;
	}
	
	public CreditNoteBuilder addTotalDescuento(BigDecimal totalDescuento, String codigoMoneda) {
		if(totalDescuento == null || Strings.isNullOrEmpty(codigoMoneda)) {
			return this;
		}
		return this;
	}
	
	/**
	 * Only a strictly positive charge total is written, truncated to two decimals, into
	 * LegalMonetaryTotal, which is created if absent. A zero, negative or null total, or an empty
	 * currency, changes nothing.
	 */
	public CreditNoteBuilder addTotalCargo(BigDecimal totalCargo, String codigoMoneda) {
		if(totalCargo == null || Strings.isNullOrEmpty(codigoMoneda)) {
			return this;
		}
		if(totalCargo.compareTo(BigDecimal.valueOf(0D)) > 0 || totalCargo.compareTo(BigDecimal.valueOf(0L)) > 0) {
			MonetaryTotalType monetaryTotal = this.instance.getLegalMonetaryTotal() == null ? new MonetaryTotalType() : this.instance.getLegalMonetaryTotal();
			ChargeTotalAmountType chargeTotalAmount = new ChargeTotalAmountType();
			chargeTotalAmount.setCurrencyID(codigoMoneda);
			chargeTotalAmount.setValue(totalCargo.setScale(2, RoundingMode.DOWN));
			monetaryTotal.setChargeTotalAmount(chargeTotalAmount);
			this.instance.setLegalMonetaryTotal(monetaryTotal);
		}
		return this;
	}
	
	public CreditNoteBuilder addTotalPrepago(BigDecimal totalPrepago, String codigoMoneda) {
		if(totalPrepago == null || totalPrepago.compareTo(BigDecimal.ZERO) == 0) {
			return this;
		}
		return this;
	}
	
	/**
	 * Creates LegalMonetaryTotal if absent and writes the payable amount truncated to two
	 * decimals. barcode and qrcode get the same truncated value, so 118.005 becomes 118.00 in all
	 * three. A null total or an empty currency leaves everything unchanged.
	 */
	public CreditNoteBuilder addTotalPago(BigDecimal totalPago, String codigoMoneda) {
		if(totalPago == null || Strings.isNullOrEmpty(codigoMoneda)) {
			return this;
		}
		MonetaryTotalType monetaryTotal = this.instance.getLegalMonetaryTotal() == null ? new MonetaryTotalType() : this.instance.getLegalMonetaryTotal();
		PayableAmountType payableAmount = new PayableAmountType();
		payableAmount.setCurrencyID(codigoMoneda);
		payableAmount.setValue(totalPago.setScale(2, RoundingMode.DOWN));
		monetaryTotal.setPayableAmount(payableAmount);
		this.instance.setLegalMonetaryTotal(monetaryTotal);
		this.barcode.setTotalAPagar(totalPago.setScale(2, RoundingMode.DOWN));
		this.qrcode.setTotalAPagar(totalPago.setScale(2, RoundingMode.DOWN));
		return this;
	}
	
	/**
	 * Only totalImpuesto is used. It replaces the tax amount of the first TaxTotal, created if
	 * missing, exactly as given with no truncation, overriding any amount set earlier by
	 * addMontosTotalesParciales.
	 */
	public CreditNoteBuilder addTotalTotales(BigDecimal totalImpuesto, BigDecimal totalValorVenta, BigDecimal totalPrecioVenta, String codigoMoneda) {
		if(this.instance.getTaxTotal().isEmpty()) {
			this.instance.getTaxTotal().add(new TaxTotalType());
		}
		this.instance.getTaxTotal().get(0).setTaxAmount(new TaxAmountType(totalImpuesto));
		this.instance.getTaxTotal().get(0).getTaxAmount().setCurrencyID(codigoMoneda);
		return this;
	}
	
	/**
	 * Each call appends another Signature with the fixed ID IDSignKG and the external reference
	 * URI signatureKG. RUC becomes the signatory identification, and the party name is the literal
	 * SUNAT wrapped in CDATA delimiters.
	 */
	public CreditNoteBuilder addReferenciaFirma(String RUC) {
		SignatureType signature = new SignatureType();
		signature.setID("IDSignKG");
		
		PartyType signatoryParty = new PartyType();
		PartyIdentificationType partyIdentification = new PartyIdentificationType();
		partyIdentification.setID(RUC);
		List<PartyIdentificationType> partyIdentificationList = Lists.newArrayList(partyIdentification);
		
		PartyNameType partyName = new PartyNameType();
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
		this.instance.getSignature().addAll(signatureList);
		return this;
	}
	
	/**
	 * Returns the live document held by the builder, so later add calls keep changing what the
	 * caller already holds.
	 */
	public CreditNoteType getInstance() {
		return instance;
	}

	/**
	 * Replacing the instance does not reset barcode or qrcode, which keep the values gathered from
	 * the previous document.
	 */
	public void setInstance(CreditNoteType instance) {
		this.instance = instance;
	}

	/**
	 * Read only after the supplier, customer, header, IGV and total-to-pay methods have run, since
	 * those are what fill it.
	 */
	public Barcode getBarcode() {
		return barcode;
	}

	public void setBarcode(Barcode barcode) {
		this.barcode = barcode;
	}

	public Qrcode getQrcode() {
		return qrcode;
	}

	public void setQrcode(Qrcode qrcode) {
		this.qrcode = qrcode;
	}
}
