/*
 * Builds a UBL 2.1 invoice object for SUNAT electronic vouchers step by step. Alongside it, the
 * builder fills a Barcode and a Qrcode with the same key values: issuer RUC, buyer document,
 * voucher type, series, number, issue date, IGV and payable total. initInstance must come first,
 * since it creates the invoice, the two code holders and the first UBL extension; every add method
 * then mutates that shared invoice and returns the builder for chaining. Several methods read
 * parts that others create, so call order matters: addCabecera before addTipoOperacion, a tax
 * method before addMontosTotalesParciales, a monetary-total method before addTotalTotales, and
 * addGuiaVehiculo before addDatosSecundariosGuia. getInstance, getBarcode and getQrcode hand back
 * the live objects being filled.
 */
package pe.net.jalrebex.efacturacion.epos.commons.builder_21;

import com.google.common.base.Function;
import com.google.common.base.Strings;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;

import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.AddressLineType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.AddressType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.AllowanceChargeType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.AttachmentType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.CountryType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.CustomerPartyType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.DeliveryType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.DocumentReferenceType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.ExchangeRateType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.ExternalReferenceType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.FinancialAccountType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.InvoiceLineType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.MonetaryTotalType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.OrderReferenceType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.PartyIdentificationType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.PartyLegalEntityType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.PartyNameType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.PartyType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.PaymentMeansType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.PaymentTermsType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.PaymentType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.PeriodType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.PersonType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.RoadTransportType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.ShipmentStageType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.ShipmentType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.SignatureType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.SupplierPartyType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.TaxCategoryType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.TaxSchemeType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.TaxSubtotalType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.TaxTotalType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.TransportEquipmentType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.TransportHandlingUnitType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.TransportMeansType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.AllowanceChargeReasonCodeType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.AllowanceChargeReasonType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.AllowanceTotalAmountType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.AmountType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.BaseAmountType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.ChargeTotalAmountType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.CustomizationIDType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.DocumentCurrencyCodeType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.DocumentStatusCodeType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.DocumentTypeCodeType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.DueDateType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.GrossWeightMeasureType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.IDType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.InvoiceTypeCodeType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.IssueDateType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.IssueTimeType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.LineExtensionAmountType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.MultiplierFactorNumericType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.NoteType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.PaidAmountType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.PayableAmountType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.PayableRoundingAmountType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.PaymentMeansCodeType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.PaymentMeansIDType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.PercentType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.PrepaidAmountType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.TaxAmountType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.TaxInclusiveAmountType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.TaxTypeCodeType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.TaxableAmountType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.TransportModeCodeType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.UBLVersionIDType;
import oasis.names.specification.ubl.schema.xsd.commonextensioncomponents_21.UBLExtensionType;
import oasis.names.specification.ubl.schema.xsd.commonextensioncomponents_21.UBLExtensionsType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import pe.net.jalrebex.efacturacion.epos.commons.barcode.Barcode;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.AgenteDeVenta;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Cabecera;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.CambioMoneda;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.CargoCabecera;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Consignatario;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.DatosDeFise;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.DatosSecundariosGuia;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Detraccion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.GuiaRemision;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.GuiaVehiculo;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.HTBDL;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.IGV;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.ISC;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.ImpuestoGratuito;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Ivap;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Leyenda;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Localizacion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.MedioPago;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.MontosAdicionales;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.OTH;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Percepcion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Prepago;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.ReferenciaGuia;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.ReferenciaOtro;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Texto;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.TipoOperacion;
import pe.net.jalrebex.efacturacion.epos.commons.qrcode.Qrcode;
import pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.invoice_2.InvoiceType;
import pe.net.jalrebex.efacturacion.epos.commons.utils.SunatProperties;

/**
 * Class to build InvoiceType
 */

public class VoucherBaseBuilder {

	/**
	 * Used only by addPrepagos, to log date and time conversion failures; after such a failure the
	 * affected field is left unset.
	 */
	private static final Logger logger = LoggerFactory.getLogger(VoucherBaseBuilder.class);

	/**
	 * The invoice under construction. Each add method writes into this one object, and getInstance
	 * returns it directly, so anything added after a caller has taken the reference still shows up
	 * through it.
	 */
	private InvoiceType instance;
	/**
	 * Filled field by field by the supplier, customer, header, IGV and payable-total methods, so
	 * it is complete only after all of those have run.
	 */
	private Barcode barcode;
	/**
	 * Receives the same values as barcode, at the same points, each time one of those methods
	 * runs.
	 */
	private Qrcode qrcode;

	/**
	 * Metodo para inicializar la instancia
	 * 
	 * @param pos
	 * @return
	 * @throws Exception
	 */
	public static VoucherBaseBuilder initInstance(String pos) throws Exception {
		// The invoice must be set on the builder before addUBLExtension runs at the end, since
		// that method writes into this.instance.
		VoucherBaseBuilder voucherBaseBuilder = new VoucherBaseBuilder();
		InvoiceType invoice = new InvoiceType();
		voucherBaseBuilder.setInstance(invoice);
		voucherBaseBuilder.setBarcode(new Barcode());
		voucherBaseBuilder.setQrcode(new Qrcode());

		// The extension is built by UBLExtensionBuilder from pos; if its content comes back null,
		// addUBLExtension skips it and the invoice starts with no extensions.
		UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance().addInformacionTCI(pos);
		// Fixed version markers: every invoice started here gets UBL version 2.1 and customization
		// 2.0.
		invoice.setUBLVersionID(new UBLVersionIDType("2.1"));
		invoice.setCustomizationID(new CustomizationIDType("2.0"));
		voucherBaseBuilder.addUBLExtension(ublExtensionBuilder.getInstance());

		return voucherBaseBuilder;
	}

	/**
	 * Add supplier to invoice
	 * 
	 * @param supplierParty
	 * @return
	 */
	public VoucherBaseBuilder addSupplierpartyToInvoice(SupplierPartyType supplierParty) {
		// Only a null argument is rejected here; a party with no Party or with an empty
		// identification list gets past this check and then fails in the get(0) lookups below.
		if (supplierParty == null) { // Structure Validation
			throw new IllegalArgumentException("El parametro 'Invoice/cac:AccountingSupplierParty' no debe de ser nulo");
		}
		this.instance.setAccountingSupplierParty(supplierParty);
		// The issuer RUC for both codes is the value of the first PartyIdentification, and any
		// further identifications are ignored. The party is stored on the invoice before these
		// lookups, so if a lookup fails the party stays set.
		this.barcode.setRUCEmisor(supplierParty.getParty().getPartyIdentification().get(0).getIDValue());
		this.qrcode.setRUCEmisor(supplierParty.getParty().getPartyIdentification().get(0).getIDValue());
		return this;
	}

	/**
	 * Add seller suppierparty
	 * 
	 * @param supplierPartyType
	 * @return
	 */
	public VoucherBaseBuilder addSellerSupplierPartyToInvoice(SupplierPartyType supplierPartyType) {
		// Unlike the accounting supplier, the seller party is only stored; nothing from it reaches
		// the barcode or QR code.
		if (supplierPartyType == null) {
			throw new IllegalArgumentException("El parametro 'Invoice/cac:SellerSupplierParty' no debe de ser nulo");
		}
		this.instance.setSellerSupplierParty(supplierPartyType);
		return this;
	}

	/**
	 * Add customerparty
	 * 
	 * @param customerparty
	 * @return
	 */
	public VoucherBaseBuilder addCustomerPartyToInvoice(CustomerPartyType customerparty) {
		if (customerparty == null) { // Structure Validation
			throw new IllegalArgumentException("El parametro 'Invoice/cac:AccountingCustomerParty' no debe de ser nulo");
		}
		// As with the supplier, the party is stored first. Then the first identification's value
		// and schemeID become the buyer document number and type in both codes; for example, an ID
		// with value 20123456789 and schemeID 6 gives number 20123456789 and type 6.
		this.instance.setAccountingCustomerParty(customerparty);
		this.barcode
				.setNumeroDocIdentidadAdquirente(customerparty.getParty().getPartyIdentification().get(0).getID().getValue());
		this.barcode
				.setTipoDocIdentidadAdquirente(customerparty.getParty().getPartyIdentification().get(0).getID().getSchemeID());
		this.qrcode.setNumeroDocIdentidadAdquirente(customerparty.getParty().getPartyIdentification().get(0).getID().getValue());
		this.qrcode.setTipoDocIdentidadAdquirente(customerparty.getParty().getPartyIdentification().get(0).getID().getSchemeID());
		return this;
	}

	/**
	 * Add InvoiceLine Item to Invoice
	 * 
	 * @return
	 */
	public VoucherBaseBuilder addInvoiceLineToInvoice(InvoiceLineType invoiceLine) {
		if (invoiceLine == null) { // Structure Validation
			throw new IllegalArgumentException("El parametro 'Invoice/cac:InvoiceLine' no debe de ser nulo");
		}
		// Lines are appended in call order with no duplicate check, so adding the same line object
		// twice lists it twice.
		this.instance.getInvoiceLine().add(invoiceLine);
		return this;
	}

	/**
	 * Add UBLExtension
	 * 
	 * @param ublExtension
	 * @return
	 */
	public VoucherBaseBuilder addUBLExtension(UBLExtensionType ublExtension) {
		if (ublExtension == null) { // Structure Validation
			throw new IllegalArgumentException("El parametro \'Invoice/ext:UBLExtensions/ext:UBLExtension\' no debe de ser nulo");
		}
		
		// An extension without content is dropped without error, so the extension count can be
		// lower than the number of calls.
		if(ublExtension.getExtensionContent()==null) {
			return this;
		}
		
		// The extensions container is created on the first extension that has content and reused
		// afterwards, so extensions accumulate in call order.
		UBLExtensionsType ublExtensions = (this.instance.getUBLExtensions() == null) ? new UBLExtensionsType()
				: this.instance.getUBLExtensions();

		// Only the content is carried into a fresh extension, and no other field of the argument
		// is copied; the content object itself is shared with the caller.
		UBLExtensionType ublExtensionClone = new UBLExtensionType();
		ublExtensionClone.setExtensionContent(ublExtension.getExtensionContent());
		List<UBLExtensionType> ublExtensionList = ublExtensions.getUBLExtension();
		ublExtensionList.add(ublExtensionClone);
		this.instance.setUBLExtensions(ublExtensions);
		return this;
	}

	/**
	 * Build and add header data (dates, invoice type code, id and currency)
	 * 
	 * @param cabecera
	 * @return
	 * @throws DatatypeConfigurationException
	 */
	public VoucherBaseBuilder addCabecera(Cabecera cabecera) throws DatatypeConfigurationException {

		// The issue date is rendered as yyyy-MM-dd text in the JVM's default time zone and then
		// parsed into an XML calendar that holds only year, month and day, with no zone.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		// A null issue date makes format fail, so the header date is mandatory for this method.
		String fecha = sdf.format(cabecera.getFechaEmision());

		IssueDateType issueDateType = new IssueDateType();
		issueDateType.setValue(DatatypeFactory.newInstance().newXMLGregorianCalendar(fecha));

		this.instance.setIssueDate(issueDateType);

		// The voucher type code is tagged with the catalogue 01 list attributes. addTipoOperacion
		// later adds operation-type attributes to this same object, so it must run after this
		// method.
		InvoiceTypeCodeType invoiceTypeCode = new InvoiceTypeCodeType();
		invoiceTypeCode.setValue(cabecera.getTipoComprobante());
		invoiceTypeCode.setListAgencyName("PE:SUNAT");
		invoiceTypeCode.setListName("Tipo de Documento");
		invoiceTypeCode.setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo01");
		// After the type code is stored, the invoice ID is built as serie, hyphen, numero with no
		// padding; for example, serie F001 and numero 42 give F001-42.
		this.instance.setInvoiceTypeCode(invoiceTypeCode);

		// serie + numero

		this.instance.setID(new IDType(cabecera.getSerie() + "-" + cabecera.getNumero()));

		// Amount methods never read this currency back; each takes its own codigoMoneda argument.
		DocumentCurrencyCodeType documentCurrencyCode = new DocumentCurrencyCodeType();
		documentCurrencyCode.setValue(cabecera.getCodigoMoneda());
		documentCurrencyCode.setListID("ISO 4217 Alpha");
		documentCurrencyCode.setListName("Currency");
		documentCurrencyCode.setListAgencyName("United Nations Economic Commission for Europe");
		this.instance.setDocumentCurrencyCode(documentCurrencyCode);

		// An order reference is written only for a non-empty purchase order, with the text wrapped
		// in CDATA markers as part of the string value.
		if (false == Strings.isNullOrEmpty(cabecera.getOrdenCompra())) {
			OrderReferenceType orderReference = new OrderReferenceType();
			orderReference.setID("<![CDATA[" + cabecera.getOrdenCompra() + "]]>");
			this.instance.setOrderReference(orderReference);
		}

		// Issue time is optional. When present it goes through the same format-then-parse step as
		// the date, as 24-hour HH:mm:ss with no zone.
		if (cabecera.getHoraEmision() != null) {
			SimpleDateFormat stf = new SimpleDateFormat("HH:mm:ss");
			String hora = stf.format(cabecera.getHoraEmision());

			IssueTimeType issueTimeType = new IssueTimeType();
			issueTimeType.setValue(DatatypeFactory.newInstance().newXMLGregorianCalendar(hora));

			this.instance.setIssueTime(issueTimeType);
		}

		// Both codes receive the formatted date text, not the calendar, so they carry the same
		// yyyy-MM-dd string that was parsed for the invoice.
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
	 * Builds the despatch part of the invoice. Vehicle, carrier, driver, transfer reason, gross
	 * weight and start date go into one shipment stage; the departure and arrival points become
	 * addresses; and the shipment then lands in the invoice's first delivery. A null guiaRemision
	 * changes nothing. Transport means, carrier party, driver and addresses are created only when
	 * at least one of their source fields is non-null.
	 */
	public VoucherBaseBuilder addGuiaVehiculo(GuiaRemision guiaRemision) throws DatatypeConfigurationException {

		// This delivery is used only when the invoice has no delivery yet; otherwise the shipment
		// is placed on the existing first delivery and this object is discarded.
		DeliveryType delivery = new DeliveryType();
		ShipmentType shipment = new ShipmentType();
		ShipmentStageType shipmentStage = new ShipmentStageType();
		TransportMeansType transportMeans = new TransportMeansType();

		RoadTransportType roadTransport = new RoadTransportType();

		if (guiaRemision != null) {

			// Without vehicle data no shipment stage is added, though the address blocks below
			// still fill the shipment.
			if (guiaRemision.getGuiaVehiculo() != null) {

				GuiaVehiculo guiaVehiculo = guiaRemision.getGuiaVehiculo();
				// The road transport wrapper holds only the plate, so it is attached only when a
				// plate exists.
				if (guiaVehiculo.getPlacaVehiculo() != null) {
					roadTransport.setLicensePlateID(guiaVehiculo.getPlacaVehiculo());
					transportMeans.setRoadTransport(roadTransport);
				}
				if (guiaVehiculo.getConstanciaInscripcionVehiculo() != null) {
					transportMeans.setRegistrationNationalityID(guiaVehiculo.getConstanciaInscripcionVehiculo());
				}
				// Transport means join the stage only if a plate or a registration was set, so no
				// empty element is produced.
				if (guiaVehiculo.getPlacaVehiculo() != null || guiaVehiculo.getConstanciaInscripcionVehiculo() != null)
					shipmentStage.setTransportMeans(transportMeans);

				// This party gathers the carrier's legal name, MTC registration and RUC. Index 0
				// of its legal-entity list is shared by the name and the MTC registration, so both
				// end up on one entity.
				PartyType carrierParty = new PartyType();

				if (guiaVehiculo.getRazonSocialTransportista() != null) {
					carrierParty.addPartyLegalEntity(new PartyLegalEntityType());
					carrierParty.getPartyLegalEntity().get(0).setRegistrationName(guiaVehiculo.getRazonSocialTransportista());
				}

				// The scheme attributes depend on a separate code field; a RUC without that code
				// is written as a bare ID value.
				if (guiaVehiculo.getRucTransportista() != null) {
					carrierParty.getPartyIdentification().add(new PartyIdentificationType());
					carrierParty.getPartyIdentification().get(0).setID(guiaVehiculo.getRucTransportista());

					if (guiaVehiculo.getCodigoRucTransportista() != null) {
						carrierParty.getPartyIdentification().get(0).getID().setSchemeID(guiaVehiculo.getCodigoRucTransportista());
						carrierParty.getPartyIdentification().get(0).getID().setSchemeName("Documento de Identidad");
						carrierParty.getPartyIdentification().get(0).getID().setSchemeAgencyName("PE:SUNAT");
						carrierParty.getPartyIdentification().get(0).getID()
								.setSchemeURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo06");
					}

				}

				// The transport mode is written only when given, tagged with the catalogue 18 list
				// attributes.
				if (guiaVehiculo.getModalidadTransporte() != null) {
					shipmentStage.setTransportModeCode(new TransportModeCodeType());
					shipmentStage.getTransportModeCode().setValue(guiaVehiculo.getModalidadTransporte());
					shipmentStage.getTransportModeCode().setListName("Modalidad de Transporte");
					shipmentStage.getTransportModeCode().setListAgencyName("PE:SUNAT");
					shipmentStage.getTransportModeCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo18");
				}

				// peso bruto
				if (guiaVehiculo.getTotalPesoBruto() != null) {
					// Value and unit are independent: a unit with no weight still creates the
					// measure, holding only the unit code.
					shipment.setGrossWeightMeasure(new GrossWeightMeasureType());
					shipment.getGrossWeightMeasure().setValue(guiaVehiculo.getTotalPesoBruto());
				}

				if (guiaVehiculo.getTotalPesoBrutoUnidad() != null) {
					if (shipment.getGrossWeightMeasure() != null)
						shipment.getGrossWeightMeasure().setUnitCode(guiaVehiculo.getTotalPesoBrutoUnidad());
					else {
						shipment.setGrossWeightMeasure(new GrossWeightMeasureType());
						shipment.getGrossWeightMeasure().setUnitCode(guiaVehiculo.getTotalPesoBrutoUnidad());
					}
				}

				// The transfer-reason code is carried as the shipment ID, tagged with the
				// catalogue 20 scheme.
				if (guiaVehiculo.getCodigoMotivoTraslado() != null) {
					shipment.setID(new IDType());
					shipment.getID().setValue(guiaVehiculo.getCodigoMotivoTraslado());
					shipment.getID().setSchemeName("Motivo de Traslado");
					shipment.getID().setSchemeAgencyName("PE:SUNAT");
					shipment.getID().setSchemeURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo20");
				}

				if (guiaVehiculo.getFechaInicio() != null) {

					// The start date goes through the same yyyy-MM-dd format-then-parse step as
					// the invoice date and becomes the transit period start.
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
					String fechaInicio = sdf.format(guiaVehiculo.getFechaInicio());

					shipmentStage.setTransitPeriod(new PeriodType());
					shipmentStage.getTransitPeriod().setStartDate(DatatypeFactory.newInstance().newXMLGregorianCalendar(fechaInicio));

				}

				// The MTC registration becomes the CompanyID of the legal entity created above for
				// the carrier name when there is one; otherwise a new entity is created for it.
				if (guiaVehiculo.getRegistroMTC() != null) {
					// reutiliza la entidad legal de la razon social si ya existe
					if (carrierParty.getPartyLegalEntity().isEmpty()) {
						carrierParty.addPartyLegalEntity(new PartyLegalEntityType());
					}
					carrierParty.getPartyLegalEntity().get(0).setCompanyID(guiaVehiculo.getRegistroMTC());
				}

				// The carrier party is attached to the stage only when at least one of its source
				// fields was set.
				if (guiaVehiculo.getRegistroMTC() != null || guiaVehiculo.getRazonSocialTransportista() != null
						|| guiaVehiculo.getRucTransportista() != null || guiaVehiculo.getRegistroMTC() != null)
					shipmentStage.getCarrierParty().add(carrierParty);

				// Subcontratacion
				if (guiaVehiculo.getSubContratacion() != null) {

					// Subcontracting creates the shipment's own delivery with a party whose
					// attention flag is true only when the value equals the string "1"; any other
					// value, such as 0 or 01, gives false.
					shipment.setDelivery(new DeliveryType());
					shipment.getDelivery().setDeliveryParty(new PartyType());
					shipment.getDelivery().getDeliveryParty().setMarkAttentionIndicator(guiaVehiculo.getSubContratacion().equals("1"));

				}

				// CHOFER
				if (guiaVehiculo.getNumeroDocumento() != null) {

					// The driver person is created from the document number alone, with no scheme
					// attributes unless the type block below adds them.
					shipmentStage.getDriverPerson().add(new PersonType());
					shipmentStage.getDriverPerson().get(0).setID(new IDType());
					shipmentStage.getDriverPerson().get(0).getID().setValue(guiaVehiculo.getNumeroDocumento());

				}

				// A document type without a number still creates a driver whose ID carries the
				// scheme attributes but no value.
				if (guiaVehiculo.getCodigoTipoDocumento() != null) {

					if (shipmentStage.getDriverPerson().isEmpty()) {
						shipmentStage.getDriverPerson().add(new PersonType());
						shipmentStage.getDriverPerson().get(0).setID(new IDType());
					}

					shipmentStage.getDriverPerson().get(0).getID().setSchemeID(guiaVehiculo.getCodigoTipoDocumento());
					shipmentStage.getDriverPerson().get(0).getID().setSchemeName("Documento de Identidad");
					shipmentStage.getDriverPerson().get(0).getID().setSchemeAgencyName("PE:SUNAT");
					shipmentStage.getDriverPerson().get(0).getID().setSchemeURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo06");
				}

				// The single stage is added only in the vehicle branch, so
				// addDatosSecundariosGuia, which writes drivers into stage 0, depends on vehicle
				// data having been given here.
				shipment.addShipmentStage(shipmentStage);
			}

			// Delivery
			if (guiaRemision.getPuntoPartida() != null) {
				// Each departure-point field is copied only when non-null. The ubigeo is tagged
				// with the INEI scheme, and the street becomes a one-item address line list.
				Localizacion puntoDePartida = guiaRemision.getPuntoPartida();

				AddressType originAddress = new AddressType();

				if (puntoDePartida.getUbigeo() != null) {
					IDType id = new IDType();
					id.setValue(puntoDePartida.getUbigeo());
					id.setSchemeAgencyName("PE:INEI");
					id.setSchemeName("Ubigeos");
					originAddress.setID(id);
				}

				if (puntoDePartida.getDireccion() != null) {
					AddressLineType addressLine = new AddressLineType();

					addressLine.setLine(puntoDePartida.getDireccion());

					// Collections.singletonList is immutable, so nothing can later append a second
					// line to this list.
					originAddress.setAddressLine(Collections.singletonList(addressLine));
				}

				if (puntoDePartida.getUrbanizacion() != null) {

					originAddress.setCitySubdivisionName(puntoDePartida.getUrbanizacion());
				}

				if (puntoDePartida.getProvincia() != null) {

					originAddress.setCityName(puntoDePartida.getProvincia());
				}

				if (puntoDePartida.getDepartamento() != null) {

					originAddress.setCountrySubentity(puntoDePartida.getDepartamento());
				}

				if (puntoDePartida.getDistrito() != null) {
					originAddress.setDistrict(puntoDePartida.getDistrito());
				}

				if (puntoDePartida.getCodigoPais() != null) {
					CountryType country = new CountryType();
					country.setIdentificationCode(puntoDePartida.getCodigoPais());
					originAddress.setCountry(country);
				}

				// The origin address is attached only if at least one of its seven fields was
				// present, so an all-null point leaves no empty address.
				if (puntoDePartida.getUbigeo() != null || puntoDePartida.getDireccion() != null
						|| puntoDePartida.getUrbanizacion() != null || puntoDePartida.getProvincia() != null
						|| puntoDePartida.getDepartamento() != null || puntoDePartida.getDistrito() != null
						|| puntoDePartida.getCodigoPais() != null)
					shipment.setOriginAddress(originAddress);

			}

			// The arrival point is built field by field like the departure point, but it goes to
			// the shipment's delivery rather than to the shipment itself.
			if (guiaRemision.getPuntoLlegada() != null) {
				Localizacion puntoDeLlegada = guiaRemision.getPuntoLlegada();

				AddressType deliveryAddress = new AddressType();

				if (puntoDeLlegada.getUbigeo() != null) {
					IDType id = new IDType();
					id.setValue(puntoDeLlegada.getUbigeo());
					id.setSchemeAgencyName("PE:INEI");
					id.setSchemeName("Ubigeos");
					deliveryAddress.setID(id);
				}

				if (puntoDeLlegada.getDireccion() != null) {
					AddressLineType addressLine = new AddressLineType();

					addressLine.setLine(puntoDeLlegada.getDireccion());

					deliveryAddress.setAddressLine(Collections.singletonList(addressLine));
				}

				if (puntoDeLlegada.getUrbanizacion() != null) {

					deliveryAddress.setCitySubdivisionName(puntoDeLlegada.getUrbanizacion());
				}

				if (puntoDeLlegada.getProvincia() != null) {

					deliveryAddress.setCityName(puntoDeLlegada.getProvincia());
				}

				if (puntoDeLlegada.getDepartamento() != null) {

					deliveryAddress.setCountrySubentity(puntoDeLlegada.getDepartamento());
				}

				if (puntoDeLlegada.getDistrito() != null) {
					deliveryAddress.setDistrict(puntoDeLlegada.getDistrito());
				}

				// Create CodigoPais
				if (puntoDeLlegada.getCodigoPais() != null) {
					CountryType country = new CountryType();
					country.setIdentificationCode(puntoDeLlegada.getCodigoPais());
					deliveryAddress.setCountry(country);
				}

				if (puntoDeLlegada.getUbigeo() != null || puntoDeLlegada.getDireccion() != null
						|| puntoDeLlegada.getUrbanizacion() != null || puntoDeLlegada.getProvincia() != null
						|| puntoDeLlegada.getDepartamento() != null || puntoDeLlegada.getDistrito() != null
						|| puntoDeLlegada.getCodigoPais() != null) {

					// The arrival address reuses the delivery that the subcontracting step
					// created, so the attention flag and the address share one element.
					if (shipment.getDelivery() != null) {
						shipment.getDelivery().setDeliveryAddress(deliveryAddress);

					} else {
						shipment.setDelivery(new DeliveryType());
						shipment.getDelivery().setDeliveryAddress(deliveryAddress);
					}

				}

			}

			// The shipment always replaces whatever shipment the first delivery held, so a second
			// call keeps only the latest despatch data. A delivery added earlier by
			// addConsignatario is the one that receives it.
			delivery.setShipment(shipment);
			if (this.instance.getDelivery().isEmpty()) {
				this.instance.getDelivery().add(delivery);
			} else {
				this.instance.getDelivery().get(0).setShipment(shipment);
			}
		}

		return this;

	}

	/**
	 * Adds secondary vehicle plates and drivers to the despatch data. It expects the first
	 * delivery to already hold a shipment, and, for drivers, at least one stage, as
	 * addGuiaVehiculo builds from vehicle data. Drivers are appended to stage 0 after any driver
	 * set there.
	 */
	public VoucherBaseBuilder addDatosSecundariosGuia(List<DatosSecundariosGuia> lDatosSecundariosGuia) {

		// Si el Delivery no es vacio, insertar los datos secundarios en el objeto
		// Shipment

		if (this.instance.getDelivery().isEmpty()) {
			// Ensures the get(0) lookups below find a delivery; the shipment inside it is not
			// created here.
			this.instance.getDelivery().add(new DeliveryType());
		}

		// All plates from the whole list go into this one handling unit, which is added to the
		// shipment after the loop even when the list is empty.
		TransportHandlingUnitType transportHandlingUnit = new TransportHandlingUnitType();

		for (DatosSecundariosGuia datosSecundariosGuiaLocal : lDatosSecundariosGuia) {

			if (!this.instance.getDelivery().isEmpty()) {

				// Blank or null plates are skipped; each other plate becomes its own transport
				// equipment entry.
				if (datosSecundariosGuiaLocal.getVehiculoPlaca() != null && !datosSecundariosGuiaLocal.getVehiculoPlaca().isEmpty()) {
					TransportEquipmentType transportEquipment = new TransportEquipmentType();
					transportEquipment.setID(datosSecundariosGuiaLocal.getVehiculoPlaca());
					transportHandlingUnit.getTransportEquipment().add(transportEquipment);
				}

				// A secondary driver is added only when both number and type are present, unlike
				// the main driver in addGuiaVehiculo, which accepts either alone.
				if (datosSecundariosGuiaLocal.getNumeroDocumento() != null
						&& datosSecundariosGuiaLocal.getCodigoTipoDocumento() != null) {

					PersonType driverPerson = new PersonType();
					IDType id = new IDType();
					id.setValue(datosSecundariosGuiaLocal.getNumeroDocumento());
					id.setSchemeID(datosSecundariosGuiaLocal.getCodigoTipoDocumento());
					id.setSchemeName("Documento de Identidad");
					id.setSchemeAgencyName("PE:SUNAT");
					id.setSchemeURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo06");
					driverPerson.setID(id);

					this.instance.getDelivery().get(0).getShipment().getShipmentStage().get(0).getDriverPerson().add(driverPerson);

				}
			}

		}

		// Agregar todo el objeto como tal al Delivery
		this.instance.getDelivery().get(0).getShipment().getTransportHandlingUnit().add(transportHandlingUnit);

		return this;
	}

	/**
	 * Turns each header charge or discount into an allowance-charge entry appended after any
	 * already on the invoice. Lists.transform gives a lazy view and Iterables.addAll walks it
	 * once, so apply runs once per element at this point; a null element fails inside apply.
	 */
	public VoucherBaseBuilder addCabecerasCargo(final List<CargoCabecera> cargoCabeceraList, final String codigoMoneda) {

		Iterables.addAll(this.instance.getAllowanceCharge(), Lists.transform(cargoCabeceraList, new Function<CargoCabecera, AllowanceChargeType>() {
			@Nullable
			@Override
			public AllowanceChargeType apply(@Nullable CargoCabecera cargoCabecera) {
				AllowanceChargeType allowanceCharge = new AllowanceChargeType();

				// The charge flag is false only when getCargo() equals the boxed Integer 0. Every
				// other value counts as a charge, including a zero of a different numeric type.
				allowanceCharge.setChargeIndicator(!cargoCabecera.getCargo().equals(0));

				AmountType amount = new AmountType();
				amount.setCurrencyID(codigoMoneda);
				// The amount is truncated to two decimals, not rounded: 15.678 becomes 15.67 and
				// -2.345 becomes -2.34.
				amount.setValue(cargoCabecera.getMonto().setScale(2, RoundingMode.DOWN));

				allowanceCharge.setAmount(amount);

				AllowanceChargeReasonCodeType allowanceChargeReasonCode = new AllowanceChargeReasonCodeType();

				allowanceChargeReasonCode.setListAgencyName("PE:SUNAT");
				allowanceChargeReasonCode.setListName("Cargo/descuento");
				allowanceChargeReasonCode.setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo53");
				allowanceChargeReasonCode.setValue(cargoCabecera.getCodigoMotivo());

				allowanceCharge.setAllowanceChargeReasonCode(allowanceChargeReasonCode);

				// The percentage becomes a factor with five decimals, rounded half-even: 18 gives
				// 0.18000 and 12.3456 gives 0.12346.
				if (cargoCabecera.getPorcentaje() != null) {
					allowanceCharge.setMultiplierFactorNumeric(
							cargoCabecera.getPorcentaje().divide(BigDecimal.valueOf(100), 5, RoundingMode.HALF_EVEN));
				}

				if (cargoCabecera.getMontoBase() != null) {

					// The base amount keeps the caller's scale, unlike the truncated amount above.
					allowanceCharge.setBaseAmount(new BaseAmountType(cargoCabecera.getMontoBase()));
					allowanceCharge.getBaseAmount().setCurrencyID(codigoMoneda);
				}

				// descripcion de cargo/descuento en formato CDATA
				if (false == Strings.isNullOrEmpty(cargoCabecera.getDescripcion())) {

					AllowanceChargeReasonType allowanceChargeReasonType = new AllowanceChargeReasonType();
					// The description is wrapped in CDATA markers inside the string and set as a
					// one-element reason list; a null or empty description adds no reason.
					allowanceChargeReasonType.setValue("<![CDATA[" + cargoCabecera.getDescripcion() + "]]>");

					ArrayList<AllowanceChargeReasonType> lsAllowanceChargeReasonType = new ArrayList<>();
					lsAllowanceChargeReasonType.add(allowanceChargeReasonType);

					allowanceCharge.setAllowanceChargeReason(lsAllowanceChargeReasonType);
				}

				return allowanceCharge;
			}

		}));
		return this;
	}

	public VoucherBaseBuilder addTipoCambio(CambioMoneda cambioMoneda) {
		ExchangeRateType paymentExchange = new ExchangeRateType();
		paymentExchange.setSourceCurrencyCode(cambioMoneda.getCodigoMonedaOrigen());
		paymentExchange.setTargetCurrencyCode(cambioMoneda.getCodigoMonedaDestino());

		// A null rate fails at scale(), so the exchange rate is required whenever this method is
		// called.
		BigDecimal tipoCambio = cambioMoneda.getTipoCambio();

		// Rates with fewer than two decimals are padded to two, and DOWN drops no digit when the
		// scale grows: 3 becomes 3.00 and 3.7 becomes 3.70, while 3.745 is kept as is.
		paymentExchange.setCalculationRate((tipoCambio.scale() < 2 ? tipoCambio.setScale(2, RoundingMode.DOWN) : tipoCambio));

		this.instance.setPaymentExchangeRate(paymentExchange);

		return this;
	}

	/**
	 * Add Glosarios
	 *
	 * @return
	 */
	public VoucherBaseBuilder addGlosario(List<Texto> glosario) {
		// Glossary texts and legends share the invoice's note list, so their order in the output
		// follows the order of these calls. A null text becomes the literal word null inside the
		// CDATA markers.
		this.instance.getNote().addAll(Lists.transform(glosario, new Function<Texto, NoteType>() {
			@Nullable
			@Override
			public NoteType apply(Texto texto) {
				return new NoteType("<![CDATA[" + texto.getValor() + "]]>");
			}
		}));

		return this;
	}

	/**
	 * Add Leyendas
	 *
	 * @return
	 */
	public VoucherBaseBuilder addLeyendas(List<Leyenda> leyendas) {
		this.instance.getNote().addAll(Lists.transform(leyendas, new Function<Leyenda, NoteType>() {
			@Nullable
			@Override
			public NoteType apply(Leyenda leyenda) {
				NoteType note = new NoteType("<![CDATA[" + leyenda.getDescripcionLeyenda() + "]]>");
				// The legend code is stored as the note's languageLocaleID via String.valueOf, so
				// a numeric code is written as its decimal text.
				note.setLanguageLocaleID(String.valueOf(leyenda.getCodigoLeyenda()));

				return note;
			}
		}));

		return this;
	}

	public VoucherBaseBuilder addReferenciaGuiaRemision(List<ReferenciaGuia> lreferenciaGuia) throws DatatypeConfigurationException {

		// Add all references
		this.instance.getDespatchDocumentReference();

		for (ReferenciaGuia referenciaGuia : lreferenciaGuia) {
			// Series shorter than four characters are left-padded with zeros by taking the last
			// four characters of 0000 plus the series: 1 gives 0001 and F1 gives 00F1. Longer
			// series are kept whole, and the number follows a hyphen, as in 0001-123. A null
			// series fails at length().
			DocumentReferenceType document = new DocumentReferenceType();
			DocumentTypeCodeType documentTypeCode = new DocumentTypeCodeType();

			// completa la serie con ceros a la izquierda hasta 4 caracteres
			if (referenciaGuia.getSerie().length() < 4)
				document.setID(("0000" + referenciaGuia.getSerie()).substring(referenciaGuia.getSerie().length()) + "-"
						+ referenciaGuia.getNumero());
			else
				document.setID(referenciaGuia.getSerie() + "-" + referenciaGuia.getNumero());

			// The guide type is tagged with the same catalogue 01 list attributes as the invoice's
			// own type code.
			documentTypeCode.setValue(referenciaGuia.getTipoGuiaReferencia());
			documentTypeCode.setListAgencyName("PE:SUNAT");
			documentTypeCode.setListName("Tipo de Documento");
			documentTypeCode.setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo01");
			document.setDocumentTypeCode(documentTypeCode);

			// The guide date is optional and goes through the same yyyy-MM-dd format-then-parse
			// step as the invoice date.
			if (referenciaGuia.getFecha() != null) {

				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				String fecha = sdf.format(referenciaGuia.getFecha());

				IssueDateType issueDateType = new IssueDateType();
				issueDateType.setValue(DatatypeFactory.newInstance().newXMLGregorianCalendar(fecha));

				document.setIssueDate(issueDateType);
			}

			this.instance.getDespatchDocumentReference().add(document);
		}
		return this;

	}

	public VoucherBaseBuilder addOtroDocumentoReferenciado(List<ReferenciaOtro> lreferenciaOtro) {

		// Add all references
		this.instance.getAdditionalDocumentReference();

		for (ReferenciaOtro referenciaOtro : lreferenciaOtro) {

			// Each referenced document is appended after any additional references already
			// present, such as those from addPrepagos or addInstructionId; its ID is serie-numero
			// with no padding.
			DocumentReferenceType anotherDocument = new DocumentReferenceType();
			IDType id = new IDType();
			id.setValue(referenciaOtro.getSerie() + "-" + referenciaOtro.getNumero());
			id.setSchemeName("Documentos Relacionados");
			id.setSchemeAgencyName("PE:SUNAT");
			id.setSchemeURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo12");
			anotherDocument.setID(id);

			// The type code is passed as given, without the list attributes that the ID above
			// receives.
			anotherDocument.setDocumentTypeCode((referenciaOtro.getTipoOtroReferencia()));

			this.instance.getAdditionalDocumentReference().add(anotherDocument);

		}
		return this;
	}

	public VoucherBaseBuilder addMediosPago(List<MedioPago> mediosPago) {

		// Only the first payment means supplies a due date, and the rest of the list is not read.
		// A null list leaves the invoice unchanged, while an empty list fails at get(0).
		if (mediosPago != null && mediosPago.get(0).getFechaVencimiento() != null) {

			SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd");
			String fecha = sdfDate.format(mediosPago.get(0).getFechaVencimiento());

			// If no XML datatype factory can be obtained, the due date is simply not set and the
			// builder carries on.
			try {
				this.instance.setDueDate(new DueDateType(DatatypeFactory.newInstance().newXMLGregorianCalendar(fecha)));
			} catch (DatatypeConfigurationException e) {

			}

		}

		return this;
	}

	/**
	 * Adds a tax subtotal to the first tax total, creating that total when none exists; a null
	 * argument adds nothing. Only the tax amount is written, with no taxable base, and the scheme
	 * ID, name and type code come from SunatProperties.
	 */
	public VoucherBaseBuilder addHtbdl(HTBDL htbdl, String codigoMoneda) {

		if (htbdl == null)
			return this;

		if (this.instance.getTaxTotal().isEmpty()) {
			this.instance.getTaxTotal().add(new TaxTotalType());
		}

		TaxAmountType taxAmount = new TaxAmountType();
		taxAmount.setCurrencyID(codigoMoneda);
		// The tax value is truncated to two decimals, so 4.999 is written as 4.99.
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
		taxScheme.setTaxTypeCode(SunatProperties.IMPUESTO_21_OTH_CODIGO_UN.val());

		taxCategory.setTaxScheme(taxScheme);
		taxSubtotal.setTaxCategory(taxCategory);

		this.instance.getTaxTotal().get(0).addTaxSubtotal(taxSubtotal);

		return this;
	}

	/**
	 * Follows the same pattern as addHtbdl but also writes a taxable base. Both amounts are
	 * truncated to two decimals, so a base of 100.999 and a tax of 18.005 give 100.99 and 18.00.
	 */
	public VoucherBaseBuilder addOth(OTH oth, String codigoMoneda) {

		if (oth == null)
			return this;

		if (this.instance.getTaxTotal().isEmpty()) {
			this.instance.getTaxTotal().add(new TaxTotalType());
		}

		TaxAmountType taxAmount = new TaxAmountType();
		taxAmount.setCurrencyID(codigoMoneda);
		taxAmount.setValue(oth.getMontoTotal().setScale(2, RoundingMode.DOWN));

		TaxableAmountType taxableAmount = new TaxableAmountType();
		taxableAmount.setCurrencyID(codigoMoneda);
		taxableAmount.setValue(oth.getMontoBase().setScale(2, RoundingMode.DOWN));

		TaxSubtotalType taxSubtotal = new TaxSubtotalType();
		taxSubtotal.setTaxableAmount(taxableAmount);
		taxSubtotal.setTaxAmount(taxAmount);

		
		TaxCategoryType taxCategory = new TaxCategoryType();

		TaxSchemeType taxScheme = new TaxSchemeType();
		taxScheme.setID(new IDType(SunatProperties.IMPUESTO_OTH_ID.val()));
		taxScheme.getID().setSchemeName("Codigo de tributos");
		taxScheme.getID().setSchemeAgencyName("PE:SUNAT");
		taxScheme.getID().setSchemeURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo05");

		taxScheme.setName(SunatProperties.IMPUESTO_21_OTROS_DESCRIPCION.val());
		taxScheme.setTaxTypeCode(SunatProperties.IMPUESTO_21_OTH_CODIGO_UN.val());

		taxCategory.setTaxScheme(taxScheme);
		taxSubtotal.setTaxCategory(taxCategory);

		this.instance.getTaxTotal().get(0).addTaxSubtotal(taxSubtotal);  

		return this;
	}

	/**
	 * Unlike addHtbdl and addOth, the scheme ID here is a literal rather than a SunatProperties
	 * value. The subtotal is built before the tax total is checked, with the same result: it joins
	 * the first tax total, and a null argument adds nothing.
	 */
	public VoucherBaseBuilder addImpuestoGratuito(ImpuestoGratuito impuestoGratuito, String codigoMoneda) {

		if (impuestoGratuito == null)
			return this;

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

		if (this.instance.getTaxTotal().isEmpty()) { // si no existe una fila con IGV entonces agregamos una nueva fila
			this.instance.getTaxTotal().add(new TaxTotalType());
		}

		this.instance.getTaxTotal().get(0).addTaxSubtotal(taxSubtotal);

		return this;
	}

	/**
	 * Unlike the other tax methods, this one always appends a new tax total holding only this
	 * subtotal instead of joining the first one. Calling it before the others keeps every subtotal
	 * in one tax total; calling it later puts the IGV subtotal in a second total. A null igv fails
	 * at once.
	 */
	public VoucherBaseBuilder addIgv(IGV igv, String codigoMoneda) {

		// TaxSubtotal
		TaxTotalType totalTax = new TaxTotalType();

		// Both codes are updated before the invoice is touched, so a null base amount failing
		// further down leaves them holding this IGV while the invoice has no IGV subtotal.
		this.barcode.setIgv(igv.getMontoExplicitoIgv().setScale(2, RoundingMode.DOWN));
		this.qrcode.setIgv(igv.getMontoExplicitoIgv().setScale(2, RoundingMode.DOWN));

		TaxSubtotalType subTotalTax = new TaxSubtotalType();
		TaxAmountType subTotalTaxAmount = new TaxAmountType();
		subTotalTaxAmount.setCurrencyID(codigoMoneda);

		subTotalTaxAmount.setValue(igv.getMontoExplicitoIgv().setScale(2, RoundingMode.DOWN));

		subTotalTax.setTaxAmount(subTotalTaxAmount);

		// add percent
		if (igv.getPorcentaje() != null) {
			PercentType percent = new PercentType();
			percent.setValue(igv.getPorcentaje());
			subTotalTax.setPercent(percent);
		}

		// TaxCategory
		TaxCategoryType taxCategory = new TaxCategoryType();

		TaxSchemeType taxScheme = new TaxSchemeType();

		taxScheme.setID(new IDType("1000"));
		taxScheme.getID().setSchemeName("Codigo de tributos");
		taxScheme.getID().setSchemeAgencyName("PE:SUNAT");
		taxScheme.getID().setSchemeURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo05");

		taxScheme.setName(SunatProperties.IMPUESTO_IGV_DESCRIPCION.val());
		// Here the type code is wrapped in TaxTypeCodeType, while the other tax methods pass the
		// raw value.
		taxScheme.setTaxTypeCode(new TaxTypeCodeType(SunatProperties.IMPUESTO_IGV_CODIGO_UN.val()));

		taxCategory.setTaxScheme(taxScheme);
		TaxableAmountType taxableAmount = new TaxableAmountType();
		taxableAmount.setCurrencyID(codigoMoneda);
		taxableAmount.setValue(igv.getMontoBase().setScale(2, RoundingMode.DOWN));

		subTotalTax.setTaxableAmount(taxableAmount);

		subTotalTax.setTaxCategory(taxCategory);

		Iterables.addAll(totalTax.getTaxSubtotal(), Lists.newArrayList(subTotalTax));
		Iterables.addAll(this.instance.getTaxTotal(), Lists.newArrayList(totalTax));

		return this;

	}

	public VoucherBaseBuilder addIsc(ISC isc, String codigoMoneda) {
		TaxTotalType totalTax = ((!this.instance.getTaxTotal().isEmpty()) ? (this.instance.getTaxTotal().get(0))
				: (new TaxTotalType()));
		// Joins the first tax total, creating it when the list is empty; isc must not be null. The
		// subtotal carries the truncated amount and base plus an optional percent written as
		// given.
		if (this.instance.getTaxTotal().isEmpty()) { // si no existe una fila con ISC entonces agregamos una nueva fila
			this.instance.getTaxTotal().add(new TaxTotalType());
		}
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
		if (isc.getPorcentaje() != null) {
			PercentType percent = new PercentType();
			percent.setValue(isc.getPorcentaje());
			subTotalTax.setPercent(percent);
		}
		TaxableAmountType taxableAmount = new TaxableAmountType();
		taxableAmount.setCurrencyID(codigoMoneda);
		taxableAmount.setValue(isc.getMontoBase().setScale(2, RoundingMode.DOWN));
		subTotalTax.setTaxableAmount(taxableAmount);

		this.instance.getTaxTotal().get(0).addTaxSubtotal(subTotalTax);
		return this;
	}

	public VoucherBaseBuilder addIvap(Ivap ivap, String codigoMoneda) {
		TaxTotalType totalTax = ((!this.instance.getTaxTotal().isEmpty()) ? (this.instance.getTaxTotal().get(0))
				: (new TaxTotalType()));
		// Mirrors addIsc with the IVAP fields and its own literal scheme ID; ivap must not be
		// null.
		if (this.instance.getTaxTotal().isEmpty()) { // si no existe una fila con IVAP entonces agregamos una nueva fila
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
		if (ivap.getPorcentaje() != null) {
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

	public VoucherBaseBuilder addTipoOperacion(TipoOperacion tipoOperacion) {

		// Adds the operation type as extra list attributes on the voucher type code that
		// addCabecera created. Without that earlier call the code object is null, and a non-null
		// value fails here; a null value leaves the code unchanged.
		InvoiceTypeCodeType invoiceTypeCode = this.instance.getInvoiceTypeCode();
		// validar que el valor no sea null
		if (tipoOperacion.getValor() != null) {
			invoiceTypeCode.setListID(tipoOperacion.getValor());
			invoiceTypeCode.setName("Tipo de Operacion");
			invoiceTypeCode.setListSchemeURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo51");

		}

		this.instance.setInvoiceTypeCode(invoiceTypeCode);

		return this;
	}

	public VoucherBaseBuilder addMontosTotalesParciales(MontosAdicionales montosAdicionales, String codigoMoneda) {

		if (montosAdicionales.getMontoGravado() != null)
			;

		// TaxSubtotal el monto inafecto
		if (montosAdicionales.getMontoInafecto() != null) {

			// Adds zero-tax subtotals for the unaffected, exempt and export amounts, and sets the
			// payable rounding amount. Each subtotal goes into the first tax total, which must
			// already exist, for example from addIgv, or get(0) fails.
			TaxSubtotalType taxSubtotal = new TaxSubtotalType();

			TaxAmountType taxAmountSubTotal = new TaxAmountType();

			// The taxable base keeps the caller's scale, while the tax amount is a constant zero
			// of scale two, written as 0.00.
			TaxableAmountType taxableAmount = new TaxableAmountType(montosAdicionales.getMontoInafecto());
			taxableAmount.setCurrencyID(codigoMoneda);

			taxSubtotal.setTaxableAmount(taxableAmount);
			taxAmountSubTotal.setValue(new BigDecimal(0).setScale(2, RoundingMode.HALF_EVEN));

			taxAmountSubTotal.setCurrencyID(codigoMoneda);

			taxSubtotal.setTaxAmount(taxAmountSubTotal);

			TaxCategoryType taxCategory = new TaxCategoryType();

			TaxSchemeType taxScheme = new TaxSchemeType();

			// Each of the three subtotal blocks has its own fixed scheme ID, name and type code;
			// only these literals and the source amount differ between them.
			taxScheme.setID(new IDType("9998"));
			taxScheme.getID().setSchemeName("Codigo de tributos");
			taxScheme.getID().setSchemeAgencyName("PE:SUNAT");
			taxScheme.getID().setSchemeURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo05");
			taxScheme.setName("INA");
			taxScheme.setTaxTypeCode("FRE");

			taxCategory.setTaxScheme(taxScheme);
			taxSubtotal.setTaxCategory(taxCategory);
			this.instance.getTaxTotal().get(0).getTaxSubtotal().add(taxSubtotal);

		}
		// TaxSubtotal el total Exonerado
		if (montosAdicionales.getMontoExonerado() != null) {

			TaxSubtotalType taxSubtotal = new TaxSubtotalType();

			TaxAmountType taxAmountSubTotal = new TaxAmountType();

			TaxableAmountType taxableAmount = new TaxableAmountType(montosAdicionales.getMontoExonerado());
			taxableAmount.setCurrencyID(codigoMoneda);

			taxSubtotal.setTaxableAmount(taxableAmount);
			taxAmountSubTotal.setValue(new BigDecimal(0).setScale(2, RoundingMode.HALF_EVEN));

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
			this.instance.getTaxTotal().get(0).getTaxSubtotal().add(taxSubtotal);

		}
		// TaxSubtotal el monto Exportacion
		if (montosAdicionales.getMontoExportacion() != null) {

			if (montosAdicionales.getMontoExportacion() != null) {

				TaxSubtotalType taxSubtotal = new TaxSubtotalType();

				TaxAmountType taxAmountSubTotal = new TaxAmountType();

				TaxableAmountType taxableAmount = new TaxableAmountType(montosAdicionales.getMontoExportacion());
				taxableAmount.setCurrencyID(codigoMoneda);

				taxSubtotal.setTaxableAmount(taxableAmount);
				taxAmountSubTotal.setValue(new BigDecimal(0).setScale(2, RoundingMode.HALF_EVEN));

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
				this.instance.getTaxTotal().get(0).getTaxSubtotal().add(taxSubtotal);

			}

		}

		// The rounding amount needs a legal monetary total already created by one of the total
		// methods, and it is written without truncation, unlike most totals here.
		if (montosAdicionales.getMontoRedondeo() != null) {

			PayableRoundingAmountType payableRoundingAmount = new PayableRoundingAmountType();
			payableRoundingAmount.setCurrencyID(codigoMoneda);
			payableRoundingAmount.setValue(montosAdicionales.getMontoRedondeo());

			this.instance.getLegalMonetaryTotal().setPayableRoundingAmount(payableRoundingAmount);

		}

		return this;
	}

	public VoucherBaseBuilder addMontosPercepcion(Percepcion percepcion, String codigoMoneda) {

		// Builds one allowance-charge entry from whichever perception fields are set and flags it
		// as a charge if any of them is. The entry is appended even when all four are null, in
		// which case it has no flag and no amounts. Every amount is tagged PEN whatever the
		// document currency is.
		AllowanceChargeType allowanceCharge = new AllowanceChargeType();
		PaymentTermsType paymentTerms = new PaymentTermsType();

		if (percepcion.getBaseImponiblePercepcion() != null) {
			BaseAmountType baseAmount = new BaseAmountType();
			baseAmount.setValue(percepcion.getBaseImponiblePercepcion());
			baseAmount.setCurrencyID("PEN");
			allowanceCharge.setBaseAmount(baseAmount);

			allowanceCharge.setChargeIndicator(true);

		}

		if (percepcion.getMontoPercepcion() != null) {

			AmountType amount = new AmountType();
			amount.setValue(percepcion.getMontoPercepcion());
			amount.setCurrencyID("PEN");
			allowanceCharge.setAmount(amount);

			allowanceCharge.setChargeIndicator(true);

		}

		if (percepcion.getCodigoRegimen() != null) {
			AllowanceChargeReasonCodeType allowanceChargeReasonCode = new AllowanceChargeReasonCodeType(
					percepcion.getCodigoRegimen());
			allowanceChargeReasonCode.setListAgencyName("PE:SUNAT");
			allowanceChargeReasonCode.setListName("Cargo/descuento");
			allowanceChargeReasonCode.setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo53");

			allowanceCharge.setAllowanceChargeReasonCode(allowanceChargeReasonCode);

			allowanceCharge.setChargeIndicator(true);

		}

		if (percepcion.getTasaAplicada() != null) {

			MultiplierFactorNumericType multiplierFactorNumeric = new MultiplierFactorNumericType();
			// The applied rate becomes a five-decimal factor: 2 gives 0.02000 and 0.5 gives
			// 0.00500.
			multiplierFactorNumeric.setValue(
					percepcion.getTasaAplicada().divide(BigDecimal.valueOf(100), 5, RoundingMode.HALF_EVEN));
			allowanceCharge.setMultiplierFactorNumeric(multiplierFactorNumeric);

			allowanceCharge.setChargeIndicator(true);

		}

		this.instance.getAllowanceCharge().add(allowanceCharge);

		// The perception total becomes a payment term with ID Percepcion only when strictly
		// positive; zero, a negative value or null adds none.
		if (percepcion.getTotalIncluidoPercepcion() != null
				&& percepcion.getTotalIncluidoPercepcion().compareTo(BigDecimal.ZERO) > 0) {

			AmountType amount = new AmountType();
			amount.setValue(percepcion.getTotalIncluidoPercepcion());
			amount.setCurrencyID("PEN");
			paymentTerms.setAmount(amount);
			paymentTerms.setID(new IDType("Percepcion"));

			this.instance.getPaymentTerms().add(paymentTerms);

		}

		return this;
	}

	public VoucherBaseBuilder addMontosDetraccion(Detraccion detraccion, String codigoMoneda) {

		// Every call appends one payment term and one payment means, even when their source fields
		// are null and they stay empty. The term gets the ID Detraccion only together with an
		// amount.
		PaymentTermsType paymentTerms = new PaymentTermsType();
		if (detraccion.getMontoDetraccion() != null) {

			// The amount is tagged PEN and kept at the caller's scale.
			paymentTerms.setAmount(new AmountType(detraccion.getMontoDetraccion()));
			paymentTerms.getAmount().setCurrencyID("PEN");
			paymentTerms.setID("Detraccion");

		}

		if (detraccion.getPorcentajeDetraccion() != null) {

			// The percentage is written as given, with no division by 100.
			paymentTerms.setPaymentPercent(detraccion.getPorcentajeDetraccion());

		}

		if (detraccion.getValorBienServicio() != null) {
			PaymentMeansIDType paymentMeansID = new PaymentMeansIDType(detraccion.getValorBienServicio());
			paymentMeansID.setSchemeName("Codigo de detraccion");
			paymentMeansID.setSchemeAgencyName("PE:SUNAT");
			paymentMeansID.setSchemeURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo54");

			paymentTerms.getPaymentMeansID().add(paymentMeansID);
		}

		PaymentMeansType paymentMeans = new PaymentMeansType();
		// The account and the payment-form code must both be present; with either one missing, the
		// payment means is appended with no fields.
		if (detraccion.getNumeroCuenta() != null && detraccion.getFormaPagoNumeroCuenta() != null) {

			FinancialAccountType financialAccount = new FinancialAccountType();
			financialAccount.setID(detraccion.getNumeroCuenta());
			paymentMeans.setPayeeFinancialAccount(financialAccount);
			paymentMeans.setID("Detraccion");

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

	public VoucherBaseBuilder addTotalDescuento(BigDecimal totalDescuento, String codigoMoneda) {
		// A null amount or a blank currency makes the call do nothing.
		if (totalDescuento == null || Strings.isNullOrEmpty(codigoMoneda)) {
			return this;
		}
		// Any non-zero discount is written, negative values included. compareTo ignores scale, so
		// 0, 0.0 and 0.00 all count as zero and leave the totals untouched.
		if (totalDescuento.compareTo(BigDecimal.valueOf(0.00)) != 0
				|| totalDescuento.compareTo(BigDecimal.valueOf(0)) != 0) {
			// The monetary total is created on first use and then shared by all the total methods,
			// so each one only sets its own field; a discount of 10.129 is stored as 10.12.
			MonetaryTotalType monetaryTotal = (this.instance.getLegalMonetaryTotal() == null)
					? (new MonetaryTotalType())
					: (this.instance.getLegalMonetaryTotal());
			AllowanceTotalAmountType allowanceTotalAmount = new AllowanceTotalAmountType();
			allowanceTotalAmount.setCurrencyID(codigoMoneda);
			allowanceTotalAmount.setValue(totalDescuento.setScale(2, RoundingMode.DOWN));
			monetaryTotal.setAllowanceTotalAmount(allowanceTotalAmount);
			this.instance.setLegalMonetaryTotal(monetaryTotal);
		}
		return this;
	}

	public VoucherBaseBuilder addTotalCargo(BigDecimal totalCargo, String codigoMoneda) {
		if (totalCargo == null || Strings.isNullOrEmpty(codigoMoneda)) {
			return this;
		}
		// Unlike the discount, only a strictly positive charge is written; 0.00 or -5 leaves the
		// totals unchanged.
		if (totalCargo.compareTo(BigDecimal.valueOf(0.00)) > 0 || totalCargo.compareTo(BigDecimal.valueOf(0)) > 0) {
			MonetaryTotalType monetaryTotal = (this.instance.getLegalMonetaryTotal() == null)
					? (new MonetaryTotalType())
					: (this.instance.getLegalMonetaryTotal());
			ChargeTotalAmountType chargeTotalAmount = new ChargeTotalAmountType();
			chargeTotalAmount.setCurrencyID(codigoMoneda);
			chargeTotalAmount.setValue(totalCargo.setScale(2, RoundingMode.DOWN));
			monetaryTotal.setChargeTotalAmount(chargeTotalAmount);
			this.instance.setLegalMonetaryTotal(monetaryTotal);
		}
		return this;
	}

	public VoucherBaseBuilder addTotalPrepago(BigDecimal totalPrepago, String codigoMoneda) {
		// Zero or null prepaid totals are skipped, but unlike the neighbouring methods the
		// currency is not checked, so a null code is written as it is.
		if (totalPrepago == null || totalPrepago.compareTo(BigDecimal.ZERO) == 0) {
			return this;
		} else {
			MonetaryTotalType monetaryTotal = (this.instance.getLegalMonetaryTotal() == null)
					? (new MonetaryTotalType())
					: (this.instance.getLegalMonetaryTotal());
			PrepaidAmountType prepaidAmount = new PrepaidAmountType();

			prepaidAmount.setCurrencyID(codigoMoneda);
			prepaidAmount.setValue(totalPrepago.setScale(2, RoundingMode.DOWN));

			monetaryTotal.setPrepaidAmount(prepaidAmount);

			this.instance.setLegalMonetaryTotal(monetaryTotal);
		}

		return this;
	}

	public VoucherBaseBuilder addTotalPago(BigDecimal totalPago, String codigoMoneda) {
		if (totalPago == null || Strings.isNullOrEmpty(codigoMoneda)) {
			return this;
		} else {
			// The payable total is written even when it is zero.
			MonetaryTotalType monetaryTotal = (this.instance.getLegalMonetaryTotal() == null)
					? (new MonetaryTotalType())
					: (this.instance.getLegalMonetaryTotal());

			PayableAmountType payableAmount = new PayableAmountType();
			payableAmount.setCurrencyID(codigoMoneda);
			payableAmount.setValue(totalPago.setScale(2, RoundingMode.DOWN));
			monetaryTotal.setPayableAmount(payableAmount);

			this.instance.setLegalMonetaryTotal(monetaryTotal);

			// This is the only total also pushed into both codes, truncated the same way, so
			// 118.009 appears as 118.00 in all three places.
			this.barcode.setTotalAPagar(totalPago.setScale(2, RoundingMode.DOWN));
			this.qrcode.setTotalAPagar(totalPago.setScale(2, RoundingMode.DOWN));
		}

		return this;
	}

	public VoucherBaseBuilder addTotalTotales(BigDecimal totalImpuesto, BigDecimal totalValorVenta,
			BigDecimal totalPrecioVenta, String codigoMoneda) {

		// Sets the overall tax amount on the first tax total, creating that total if needed. The
		// amount is written at the caller's scale even when zero.
		if (this.instance.getTaxTotal().isEmpty())
			this.instance.getTaxTotal().add(new TaxTotalType());

		if (!this.instance.getTaxTotal().isEmpty() && this.instance.getTaxTotal() != null) {
			this.instance.getTaxTotal().get(0).setTaxAmount(new TaxAmountType(totalImpuesto));
			this.instance.getTaxTotal().get(0).getTaxAmount().setCurrencyID(codigoMoneda);
		}

		// The line-extension and tax-inclusive totals are written only when non-zero and not
		// truncated. They need a legal monetary total already created by one of the total methods
		// above, so this method has to run after those.
		if (totalValorVenta != null && (totalValorVenta.compareTo(BigDecimal.valueOf(0.00)) != 0
				|| totalValorVenta.compareTo(BigDecimal.valueOf(0)) != 0)) {
			this.instance.getLegalMonetaryTotal().setLineExtensionAmount(new LineExtensionAmountType(totalValorVenta));
			this.instance.getLegalMonetaryTotal().getLineExtensionAmount().setCurrencyID(codigoMoneda);

		}

		if (totalPrecioVenta != null && (totalPrecioVenta.compareTo(BigDecimal.valueOf(0.00)) != 0
				|| totalPrecioVenta.compareTo(BigDecimal.valueOf(0)) != 0)) {
			this.instance.getLegalMonetaryTotal().setTaxInclusiveAmount(new TaxInclusiveAmountType(totalPrecioVenta));
			this.instance.getLegalMonetaryTotal().getTaxInclusiveAmount().setCurrencyID(codigoMoneda);
		}

		return this;
	}

	public VoucherBaseBuilder addReferenciaFirma(String RUC) {
		// Appends a signature reference whose signatory is identified by the given RUC. The
		// signature ID, the attachment URI and the signatory name (SUNAT in CDATA markers) are
		// fixed literals, so repeated calls add entries that differ only in the RUC.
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

		instance.getSignature().addAll(signatureList);

		return this;
	}

	public VoucherBaseBuilder addPrepagos(String codigoMoneda, String tipoDocumento, String numeroDocumento,
			List<Prepago> prepagos) {

		// Each prepayment is written twice, once as an additional document reference and once as a
		// prepaid payment, in two passes over the same list. Both counters advance for every
		// element, so reference N pairs with payment N by list position: for A, B, C where B lacks
		// a type or series, A gets 1, C gets 3, and B's entries have no numbered ID.
		int nStatusCode = 1;
		for (Prepago prepago : prepagos) {

			DocumentReferenceType documentReferenceType = new DocumentReferenceType();

			// Incomplete elements are still appended, as empty references, so the positions in
			// both lists stay aligned.
			if (!Strings.isNullOrEmpty(prepago.getCodigoTipoDocumento())
					&& !Strings.isNullOrEmpty(prepago.getSerieNumero())) {

				DocumentStatusCodeType documentStatusCode = new DocumentStatusCodeType(String.valueOf(nStatusCode));
				documentStatusCode.setListName("Anticipo");
				documentStatusCode.setListAgencyName("PE:SUNAT");
				documentReferenceType.setDocumentStatusCode(documentStatusCode);

				DocumentTypeCodeType documentTypeCode = new DocumentTypeCodeType(prepago.getCodigoTipoDocumento());
				documentTypeCode.setListName("Documento Relacionado");
				documentTypeCode.setListAgencyName("PE:SUNAT");
				documentTypeCode.setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo12");
				documentReferenceType.setDocumentTypeCode(documentTypeCode);

				documentReferenceType.setID(prepago.getSerieNumero());

				// The issuer party uses the tipoDocumento and numeroDocumento passed to the
				// method, so it is the same for every prepayment.
				PartyType partyType = new PartyType();

				partyType.getPartyIdentification().add(new PartyIdentificationType());
				partyType.getPartyIdentification().get(0).setID(new IDType(numeroDocumento));

				partyType.getPartyIdentification().get(0).getID().setSchemeID(tipoDocumento);
				partyType.getPartyIdentification().get(0).getID().setSchemeName("Documento de Identidad");
				partyType.getPartyIdentification().get(0).getID().setSchemeAgencyName("PE:SUNAT");

				partyType.getPartyIdentification().get(0).getID()
						.setSchemeURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo06");

				documentReferenceType.setIssuerParty(partyType);

			} // end if

			instance.getAdditionalDocumentReference().add(documentReferenceType);

			nStatusCode++;
		}

		// Prepaid Payment
		int nprepaidPayment = 1;
		for (Prepago prepago : prepagos) {

			PaymentType prepaidPayment = new PaymentType();
			if (!Strings.isNullOrEmpty(prepago.getCodigoTipoDocumento())
					&& !Strings.isNullOrEmpty(prepago.getSerieNumero())) {

				IDType id = new IDType();
				id.setValue(String.valueOf(nprepaidPayment));
				id.setSchemeName("Anticipo");
				id.setSchemeAgencyName("PE:SUNAT");
				prepaidPayment.setID(id);

			} // end if

			// A paid amount is written only when strictly positive, truncated to two decimals:
			// 50.999 becomes 50.99.
			if (prepago.getMontoPrepago() != null && prepago.getMontoPrepago().compareTo(BigDecimal.ZERO) > 0) {
				PaidAmountType paidAmount = new PaidAmountType();
				paidAmount.setCurrencyID(codigoMoneda);
				paidAmount.setValue(prepago.getMontoPrepago().setScale(2, RoundingMode.DOWN));
				prepaidPayment.setPaidAmount(paidAmount);

			} // end if

			// Date conversion failures are logged and leave that date unset; the rest of the
			// payment is still added.
			SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd");
			if (prepago.getFechaRecepcion() != null) {

				String fechaRecepcion = sdfDate.format(prepago.getFechaRecepcion());

				try {
					prepaidPayment
							.setReceivedDate(DatatypeFactory.newInstance().newXMLGregorianCalendar(fechaRecepcion));
				} catch (DatatypeConfigurationException e) {
					logger.error("Ocurrio un error al parsear la fecha de recepcion para HPREP", e);
				}
			}

			if (prepago.getFechaPago() != null) {

				String fechaPago = sdfDate.format(prepago.getFechaPago());

				try {
					prepaidPayment.setPaidDate(DatatypeFactory.newInstance().newXMLGregorianCalendar(fechaPago));
				} catch (DatatypeConfigurationException e) {
					logger.error("Ocurrio un error al parsear la fecha de pago para HPREP", e);

				}
			}

			// validar hora
			if (!Strings.isNullOrEmpty(prepago.getHoraPago())) {

				// The hour string is parsed as given with no formatting step, so it must already
				// be in XML lexical form such as 14:30:00. A string in another form makes the
				// parser throw IllegalArgumentException, which this catch does not handle.
				try {
					prepaidPayment
							.setPaidTime(DatatypeFactory.newInstance().newXMLGregorianCalendar(prepago.getHoraPago()));
				} catch (DatatypeConfigurationException e) {
					logger.error("Ocurrio un error al parsear la hora de pago para HPREP", e);

				}
			}

			instance.getPrepaidPayment().add(prepaidPayment);

			nprepaidPayment++;
		}

		return this;
	}

	public VoucherBaseBuilder addInstructionId(String tipoDocumento, String numeroDocumento) {
		// Sets the issuer party on the first additional document reference, creating an empty
		// reference when none exists. Call order decides which reference gets it: after
		// addPrepagos it replaces the first prepayment's issuer party, and before it the created
		// empty reference stays first in the list.
		if (instance.getAdditionalDocumentReference().isEmpty())
			instance.getAdditionalDocumentReference().add(new DocumentReferenceType());

		PartyType partyType = new PartyType();

		partyType.getPartyIdentification().add(new PartyIdentificationType());
		partyType.getPartyIdentification().get(0).setID(new IDType(numeroDocumento));

		partyType.getPartyIdentification().get(0).getID().setSchemeID(tipoDocumento);
		partyType.getPartyIdentification().get(0).getID().setSchemeName("Documento de Identidad");
		partyType.getPartyIdentification().get(0).getID().setSchemeAgencyName("PE:SUNAT");

		partyType.getPartyIdentification().get(0).getID()
				.setSchemeURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo06");

		instance.getAdditionalDocumentReference().get(0).setIssuerParty(partyType);

		return this;
	}

	public VoucherBaseBuilder addConsignatario(Consignatario consignatario) {

		// Appends a new delivery for the consignee instead of reusing the first one. Because
		// addGuiaVehiculo and addDatosSecundariosGuia work on delivery 0, calling this first makes
		// the consignee's delivery the one that receives the shipment.
		DeliveryType delivery = new DeliveryType();
		PartyType party = new PartyType();

		PartyLegalEntityType partyLegalEntity = new PartyLegalEntityType();
		// The name is always written inside CDATA markers, and a null name appears there as the
		// word null.
		partyLegalEntity.setRegistrationName("<![CDATA[" + consignatario.getRazonSocial()
				+ "]]>");

		party.setPartyLegalEntity(Lists.newArrayList(partyLegalEntity));

		delivery.setDeliveryParty(party);

		// A street address is added only for a non-empty address and is stored as the street name,
		// not as an address line.
		if (!Strings.isNullOrEmpty(consignatario.getDireccion())) {
			AddressType address = new AddressType();
			address.setStreetName("<![CDATA[" + consignatario.getDireccion()
					+ "]]>");

			delivery.setDeliveryAddress(address);
		}

		instance.getDelivery().addAll(Lists.newArrayList(delivery));

		return this;
	}

	public VoucherBaseBuilder addAgenteDeVenta(AgenteDeVenta agenteDeVenta) {

		// Sets the sales agent as the agent party inside the accounting supplier's party, so
		// addSupplierpartyToInvoice must run first. The agent is attached only when a number or a
		// type is present.
		PartyType agentParty = new PartyType();

		agentParty.getPartyIdentification().add(new PartyIdentificationType());
		// An empty ID is created first so that a type given without a number still has an ID to
		// hold the scheme attributes.
		agentParty.getPartyIdentification().get(0).setID(new IDType());

		if (agenteDeVenta.getNumeroDocumento() != null) {
			agentParty.getPartyIdentification().get(0).setID(agenteDeVenta.getNumeroDocumento());
		}
		if (agenteDeVenta.getCodigoTipoDocumento() != null) {

			agentParty.getPartyIdentification().get(0).getID().setSchemeID(agenteDeVenta.getCodigoTipoDocumento());
			agentParty.getPartyIdentification().get(0).getID().setSchemeName("Documento de Identidad");
			agentParty.getPartyIdentification().get(0).getID().setSchemeAgencyName("PE:SUNAT");
			agentParty.getPartyIdentification().get(0).getID()
					.setSchemeURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo06");
		}

		if (agenteDeVenta.getNumeroDocumento() != null || agenteDeVenta.getCodigoTipoDocumento() != null)
			this.instance.getAccountingSupplierParty().getParty().setAgentParty(agentParty);

		return this;
	}

	public VoucherBaseBuilder addDatosDeFise(List<DatosDeFise> datosDeFise, String codigoMoneda) {

		// Each entry with at least one of reason code, amount or base becomes a charge appended to
		// the invoice's allowance charges, and an entry with none of them is skipped. Amounts keep
		// the caller's scale, and the charge flag is set whenever any field is present.
		for (DatosDeFise datoDeFise : datosDeFise) {

			AllowanceChargeType allowanceCharge = new AllowanceChargeType();

			if (datoDeFise.getCodigoDeMotivo() != null) {
				allowanceCharge.setAllowanceChargeReasonCode(new AllowanceChargeReasonCodeType(
						datoDeFise.getCodigoDeMotivo()));
				allowanceCharge.getAllowanceChargeReasonCode().setListAgencyName("PE:SUNAT");
				allowanceCharge.getAllowanceChargeReasonCode().setListName("Cargo/descuento");
				allowanceCharge.getAllowanceChargeReasonCode()
						.setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo53");
				allowanceCharge.setChargeIndicator(true);

			}

			if (datoDeFise.getMonto() != null) {
				allowanceCharge.setAmount(new AmountType(datoDeFise.getMonto()));
				allowanceCharge.getAmount().setCurrencyID(codigoMoneda);
				allowanceCharge.setChargeIndicator(true);

			}

			if (datoDeFise.getMontoBase() != null) {
				allowanceCharge.setBaseAmount(new BaseAmountType(datoDeFise.getMontoBase()));
				allowanceCharge.getBaseAmount().setCurrencyID(codigoMoneda);
				allowanceCharge.setChargeIndicator(true);

			}

			if (datoDeFise.getCodigoDeMotivo() == null && datoDeFise.getMonto() == null
					&& datoDeFise.getMontoBase() == null) {
				continue;
			}

			instance.getAllowanceCharge().add(allowanceCharge);

		}

		return this;
	}

	/**
	 * Returns the live invoice, so later add calls keep changing what the caller holds.
	 */
	public InvoiceType getInstance() {
		return instance;
	}

	/**
	 * After a replacement, later add methods write to the new invoice, while the barcode and QR
	 * code keep the values from earlier calls.
	 */
	public void setInstance(InvoiceType instance) {
		this.instance = instance;
	}

	/**
	 * Returns the live object, which reflects only the add methods called so far.
	 */
	public Barcode getBarcode() {
		return barcode;
	}

	public Qrcode getQrcode() {
		return qrcode;
	}

	public void setQrcode(Qrcode qrcode) {
		this.qrcode = qrcode;
	}

	public void setBarcode(Barcode barcode) {
		this.barcode = barcode;
	}

}
