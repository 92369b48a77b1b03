/*
 * Builds a perception document (PerceptionType) together with the Barcode and Qrcode data that
 * describe it. initInstance must be called first: it creates the document and both code holders,
 * sets UBL version "2.0" and customization "1.0", and attaches the UBLExtensionBuilder extension.
 * The other methods write into these shared objects. addCabecera and the two party methods fill
 * the document and copy date, series, number and party identifiers into both Barcode and Qrcode.
 * addDatosPercepcion sets the totals. addComprobantesRelacionados adds one reference per related
 * document, with payment, perception and exchange-rate details. addReferenciaFirma sets the
 * signature.
 */
package pe.net.jalrebex.efacturacion.epos.commons.builder;

import com.google.common.collect.Lists;

import java.text.SimpleDateFormat;
import java.util.List;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;

import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.AttachmentType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.ExchangeRateType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.ExternalReferenceType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.PartyIdentificationType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.PartyNameType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.PartyType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.PaymentType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.SignatureType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.AmountType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.CustomizationIDType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.IDType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.IssueDateType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.NoteType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.PaidAmountType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.PaidDateType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.PercentType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.TotalInvoiceAmountType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.UBLVersionIDType;
import oasis.names.specification.ubl.schema.xsd.commonextensioncomponents_2.UBLExtensionType;
import oasis.names.specification.ubl.schema.xsd.commonextensioncomponents_2.UBLExtensionsType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import pe.net.jalrebex.efacturacion.epos.commons.barcode.Barcode;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.perception.CabeceraPercepcion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.perception.DatosComproRelacionadoDetalle;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.perception.DatosPercepcion;
import pe.net.jalrebex.efacturacion.epos.commons.qrcode.Qrcode;
import pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.perception.PerceptionType;
import pe.net.jalrebex.efacturacion.epos.commons.ubl.sunat.SUNATPerceptionDateType;
import pe.net.jalrebex.efacturacion.epos.commons.ubl.sunat.SUNATPerceptionDocumentReferenceType;
import pe.net.jalrebex.efacturacion.epos.commons.ubl.sunat.SUNATPerceptionInformationType;

import un.unece.uncefact.codelist.specification._54217._2001.CurrencyCodeContentType;

public class PercepcionBuilder {

	private static final Logger logger = LoggerFactory.getLogger(RetencionBuilder.class);

	/**
	 * The document being built; it stays null until initInstance or setInstance runs, so every add
	 * method depends on one of them having been called.
	 */
	private PerceptionType instance;

	/**
	 * Barcode and Qrcode receive the same values from addCabecera, addAgentPartyToPercepcion and
	 * addReceiverPartyToPerception, so the two stay in step only if those calls are made through
	 * this builder.
	 */
	private Barcode barcode;

	private Qrcode qrcode;

	/**
	 * Currency code used for the overall totals, each perceived amount and net total, and as the
	 * target of any exchange rate; it is also compared with each related document's currency.
	 */
	private static final String MONEDA_SOLES = "PEN";

	/**
	 * Any extension with null content is silently skipped by addUBLExtension.
	 */
	public static PercepcionBuilder initInstance(String pos, String correoPrincipal, String correoSecundario) throws Exception {
		PercepcionBuilder percepcionBuilder = new PercepcionBuilder();
		PerceptionType percepcion = new PerceptionType();
		percepcionBuilder.setInstance(percepcion);
		percepcionBuilder.setBarcode(new Barcode());
		percepcionBuilder.setQrcode(new Qrcode());
		UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance().addInformacionTCI(pos, correoPrincipal, correoSecundario);
		UBLVersionIDType ublVersionId = new UBLVersionIDType("2.0");
		CustomizationIDType customizationId = new CustomizationIDType("1.0");
		percepcion.setUBLVersionID(ublVersionId);
		percepcion.setCustomizationID(customizationId);
		percepcionBuilder.addUBLExtension(ublExtensionBuilder.getInstance());
		return percepcionBuilder;
	}

	/**
	 * The yyyy-MM-dd string is formatted once in the default time zone and reused for the XML
	 * issue date, the barcode and the QR code. The document type passed to both codes is the
	 * constant "40", not a value taken from the header.
	 */
	public PercepcionBuilder addCabecera(CabeceraPercepcion cabecera) throws DatatypeConfigurationException {
		// Obtenemos Cabecera
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String fecha = sdf.format(cabecera.getFechaEmision());
		IssueDateType issueDateType = new IssueDateType();
		issueDateType.setValue(DatatypeFactory.newInstance().newXMLGregorianCalendar(fecha));
		instance.setIssueDate(issueDateType);
		// The ID is series and number joined by a hyphen with no padding: serie "P001" with numero
		// 7 gives "P001-7".
		instance.setID(new IDType(cabecera.getSerie() + "-" + String.valueOf(cabecera.getNumero())));
		barcode.setFechaEmision(fecha);
		barcode.setTipoComprobante("40");
		barcode.setSerieComprobante(cabecera.getSerie());
		barcode.setNumeroComprobante(cabecera.getNumero());
		
		qrcode.setFechaEmision(fecha);
		qrcode.setTipoComprobante("40");
		qrcode.setSerieComprobante(cabecera.getSerie());
		qrcode.setNumeroComprobante(cabecera.getNumero());		
		
		return this;
	}

	/**
	 * The issuer RUC is read from the ID value of the first PartyIdentification, so a party with
	 * an empty identification list throws IndexOutOfBoundsException after the party has already
	 * been stored on the document.
	 */
	public PercepcionBuilder addAgentPartyToPercepcion(PartyType agentParty) {

		if (agentParty == null) {

			throw new IllegalArgumentException("El parametro 'Perception/cac:AgentParty' no debe de ser nulo");

		}

		instance.setAgentParty(agentParty);

		System.out.println(" Identification : " + agentParty.getPartyIdentification().get(0).getID().getValue());

		barcode.setRUCEmisor(agentParty.getPartyIdentification().get(0).getID().getValue());
		qrcode.setRUCEmisor(agentParty.getPartyIdentification().get(0).getID().getValue());

		return this;
	}

	/**
	 * From the first PartyIdentification, the ID value becomes the acquirer's document number and
	 * its schemeID becomes the acquirer's document type, on both codes.
	 */
	public PercepcionBuilder addReceiverPartyToPerception(PartyType receiverParty) {

		if (receiverParty == null) {

			throw new IllegalArgumentException("El parametro 'Perception/cac:ReceiverParty' no debe de ser nulo");

		}

		instance.setReceiverParty(receiverParty);

		barcode.setNumeroDocIdentidadAdquirente(receiverParty.getPartyIdentification().get(0).getID().getValue());

		barcode.setTipoDocIdentidadAdquirente(receiverParty.getPartyIdentification().get(0).getID().getSchemeID());

		qrcode.setNumeroDocIdentidadAdquirente(receiverParty.getPartyIdentification().get(0).getID().getValue());

		qrcode.setTipoDocIdentidadAdquirente(receiverParty.getPartyIdentification().get(0).getID().getSchemeID());
				
		return this;
	}

	/**
	 * The argument is not null-checked. The total perceived goes to TotalInvoiceAmount and the
	 * total charged goes to SUNATTotalCashed, both always in PEN. The note is set as a single
	 * value, so a second call replaces the first rather than adding to it.
	 */
	public PercepcionBuilder addDatosPercepcion(DatosPercepcion datosPercepcion) {
		IDType sunatPercepcionsystemCode = new IDType();
		sunatPercepcionsystemCode.setValue(datosPercepcion.getRegimenPercepcion());

		PercentType sunatPercepcionPercent = new PercentType();
		sunatPercepcionPercent.setValue(datosPercepcion.getTasaPercepcion());

		NoteType note = new NoteType();
		note.setValue(datosPercepcion.getObservaciones());

		TotalInvoiceAmountType totalInvoiceAmount = new TotalInvoiceAmountType();
		totalInvoiceAmount.setValue(datosPercepcion.getImporteTotalPercibido());
		totalInvoiceAmount.setCurrencyID(CurrencyCodeContentType.fromValue(MONEDA_SOLES));

		AmountType amount = new AmountType();
		amount.setValue(datosPercepcion.getImporteTotalCobrado());
		amount.setCurrencyID(CurrencyCodeContentType.fromValue(MONEDA_SOLES));

		getInstance().setSUNATPerceptionSystemCode(sunatPercepcionsystemCode);
		getInstance().setSUNATPerceptionPercent(sunatPercepcionPercent);
		getInstance().setNote(note);
		getInstance().setTotalInvoiceAmount(totalInvoiceAmount);
		getInstance().setSUNATTotalCashed(amount);
		return this;
	}

	/**
	 * Each related document is appended to the document's own reference list, so repeated calls
	 * add to earlier references. An empty list adds nothing, and a null list throws
	 * NullPointerException.
	 */
	public PercepcionBuilder addComprobantesRelacionados(List<DatosComproRelacionadoDetalle> lsComprobanteRela) throws DatatypeConfigurationException {

		List<SUNATPerceptionDocumentReferenceType> sunatPerceptionDocumentReferences = instance.getSUNATPerceptionDocumentReference();
		for (DatosComproRelacionadoDetalle comprobanteRel : lsComprobanteRela) {

			// This formatter is also reused further down for the perception date and the
			// exchange-rate date.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			String fechaFormateada = sdf.format(comprobanteRel.getDatosComproRelacionado().getFechaEmision());

			// seteamos la información del comprobante relacionado
			SUNATPerceptionDocumentReferenceType sunatPerceptionDocumentReference = new SUNATPerceptionDocumentReferenceType();

			IDType idDocRel = new IDType();
			// The ID is serie-numero, and the related document's type goes in schemeID; getNumero
			// is called with toString, so it must not be null.
			idDocRel.setValue(comprobanteRel.getDatosComproRelacionado().getSerie() + "-" + comprobanteRel.getDatosComproRelacionado().getNumero().toString());
			idDocRel.setSchemeID(comprobanteRel.getDatosComproRelacionado().getTipoComprobante());
			sunatPerceptionDocumentReference.setID(idDocRel);

			IssueDateType issueDateType = new IssueDateType();
			issueDateType.setValue(DatatypeFactory.newInstance().newXMLGregorianCalendar(fechaFormateada));
			sunatPerceptionDocumentReference.setIssueDate(issueDateType);

			TotalInvoiceAmountType totalInvoiceAmountType = new TotalInvoiceAmountType();
			totalInvoiceAmountType.setValue(comprobanteRel.getDatosComproRelacionado().getImporteTotal());
			// The related document's total keeps its own currency, unlike the perception amounts
			// below, which are always in PEN.
			totalInvoiceAmountType.setCurrencyID(CurrencyCodeContentType.fromValue(comprobanteRel.getDatosComproRelacionado().getTipoMoneda()));
			sunatPerceptionDocumentReference.setTotalInvoiceAmount(totalInvoiceAmountType);

			// Información del pago realizado y la percepción aplicada
			if (comprobanteRel.getDatosPercibidos() != null) {

				// Información del pago
				PaymentType paymentType = new PaymentType();

				// Payment and perception information are attached only when perceived data exists;
				// without it the reference carries only ID, issue date and total.
				SimpleDateFormat sdfFechaPago = new SimpleDateFormat("yyyy-MM-dd");
				String fechaPago = sdfFechaPago.format(comprobanteRel.getDatosPercibidos().getDatosPercibidosPercepcion().getFecha());

				PaidDateType paidDateType = new PaidDateType();
				paidDateType.setValue(DatatypeFactory.newInstance().newXMLGregorianCalendar(fechaPago));
				paymentType.setPaidDate(paidDateType);

				// The payment ID is the collection number converted with String.valueOf.
				paymentType.setID(new IDType(String.valueOf(comprobanteRel.getDatosPercibidos().getDatosPercibidosPercepcion().getNumero())));

				PaidAmountType paidAmountType = new PaidAmountType();
				paidAmountType.setValue(comprobanteRel.getDatosPercibidos().getDatosPercibidosPercepcion().getImporte());
				paidAmountType.setCurrencyID(CurrencyCodeContentType.fromValue(comprobanteRel.getDatosPercibidos().getDatosPercibidosPercepcion().getTipoMoneda()));
				paymentType.setPaidAmount(paidAmountType);
				sunatPerceptionDocumentReference.setPayment(paymentType);

				// Información del pago realizado y la percepción aplicada
				SUNATPerceptionInformationType sunatPercepcionInformation = new SUNATPerceptionInformationType();

				// Amount de Percepcion de Comprobante de Pago
				AmountType sunatPercepcionAmount = new AmountType();
				// The perceived amount and the net total charged are both stated in PEN whatever
				// the related document's currency.
				sunatPercepcionAmount.setValue(comprobanteRel.getDatosPercibidos().getInformacionPercepcion().getImportePercibido());
				sunatPercepcionAmount.setCurrencyID(CurrencyCodeContentType.fromValue(MONEDA_SOLES));
				sunatPercepcionInformation.setSUNATPerceptionAmount(sunatPercepcionAmount);

				String fechaPerception = sdf.format(comprobanteRel.getDatosPercibidos().getInformacionPercepcion().getFechaPercepcion());
				SUNATPerceptionDateType sunatPerceptionDate = new SUNATPerceptionDateType();
				sunatPerceptionDate.setValue(DatatypeFactory.newInstance().newXMLGregorianCalendar(fechaPerception));
				sunatPercepcionInformation.setSUNATPerceptionDate(sunatPerceptionDate);

				AmountType sunatNetTotalPaid = new AmountType();
				sunatNetTotalPaid.setValue(comprobanteRel.getDatosPercibidos().getInformacionPercepcion().getMontoTotal());
				sunatNetTotalPaid.setCurrencyID(CurrencyCodeContentType.fromValue(MONEDA_SOLES));
				sunatPercepcionInformation.setSUNATNetTotalCashed(sunatNetTotalPaid);

				// Información de Tipo de Cambio si la moneda del comprobante es
				// diferente a PEN
				ExchangeRateType exchangeRate = new ExchangeRateType();

				// The rate is filled in only when exchange data is present, converting from that
				// data's currency to PEN with its own date.
				if (comprobanteRel.getDatosPercibidos().getTipoCambioPercepcion() != null) {
					String fechaTipoDeCambio = sdf.format(comprobanteRel.getDatosPercibidos().getTipoCambioPercepcion().getFecha());
					exchangeRate.setSourceCurrencyCode(comprobanteRel.getDatosPercibidos().getTipoCambioPercepcion().getTipoMoneda());
					exchangeRate.setTargetCurrencyCode(MONEDA_SOLES);
					exchangeRate.setCalculationRate(comprobanteRel.getDatosPercibidos().getTipoCambioPercepcion().getMontoCambio());
					exchangeRate.setDate(DatatypeFactory.newInstance().newXMLGregorianCalendar(fechaTipoDeCambio));
				}

				// Whether the rate is attached depends only on the related document's currency. A
				// USD document with no exchange data therefore gets an ExchangeRate with no fields
				// set, and a PEN document never gets one even if exchange data was supplied.
				if (!comprobanteRel.getDatosComproRelacionado().getTipoMoneda().equals(MONEDA_SOLES)) {
					sunatPercepcionInformation.setExchangeRate(exchangeRate);
				}

				sunatPerceptionDocumentReference.setSUNATPerceptionInformation(sunatPercepcionInformation);

			}

			// agregamos el comprobante relacionado a la lista de comprobantes
			// relacionados
			sunatPerceptionDocumentReferences.add(sunatPerceptionDocumentReference);
		}

		// Stores back the same list that getSUNATPerceptionDocumentReference returned and that the
		// loop appended to.
		instance.setSunatPerceptionDocumentReference(sunatPerceptionDocumentReferences);

		return this;
	}

	/**
	 * A null extension is rejected and one with null content is skipped. The UBLExtensions
	 * container is created on the first accepted call and then reused, so extensions stay in call
	 * order.
	 */
	public PercepcionBuilder addUBLExtension(UBLExtensionType ublExtension) {
		if (ublExtension == null) {
			throw new IllegalArgumentException("El parametro 'Perception/ubl:UBLextensions/ext:UBLExtension' no debe de ser nulo");
		}

		if (ublExtension.getExtensionContent() == null) {
			return this;
		}

		UBLExtensionsType ublExtensions = instance.getUBLExtensions() == null ? new UBLExtensionsType() : instance.getUBLExtensions();
		List<UBLExtensionType> ublExtensionList = ublExtensions.getUBLExtension();
		ublExtensionList.add(ublExtension);
		instance.setUBLExtensions(ublExtensions);
		return this;
	}

	/**
	 * Returns the live document, which later add calls keep modifying.
	 */
	public PerceptionType getInstance() {
		return instance;
	}

	public void setInstance(PerceptionType instance) {
		this.instance = instance;
	}

	/**
	 * Builds one Signature whose signatory party is the given RUC, with fixed ID and URI values.
	 * The document stores a single signature, so a later call replaces an earlier one.
	 */
	public PercepcionBuilder addReferenciaFirma(String RUC) {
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

		instance.setSignature(signature);
		return this;
	}

	/**
	 * Holds only what the add methods have copied so far, so read it after addCabecera and both
	 * party methods have run.
	 */
	public Barcode getBarcode() {
		return barcode;
	}

	public void setBarcode(Barcode barcode) {
		this.barcode = barcode;
	}

	/**
	 * Filled in parallel with the Barcode by the same add methods, and read the same way.
	 */
	public Qrcode getQrcode() {
		return qrcode;
	}

	public void setQrcode(Qrcode qrcode) {
		this.qrcode = qrcode;
	}

}
