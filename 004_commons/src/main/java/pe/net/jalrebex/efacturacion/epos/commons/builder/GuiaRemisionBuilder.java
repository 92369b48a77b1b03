/*
 * Builds a UBL despatch advice (DespatchAdviceType) for a remission guide and, alongside it, the
 * Barcode data for the same document. initInstance must run first: it creates the document and the
 * Barcode, sets UBL version "2.0" and customization "1.0", and attaches the extension made by
 * UBLExtensionBuilder. The other add methods write into those two objects, so calling them on a
 * builder made with the constructor alone fails with a NullPointerException. addGuiaRemisionAll
 * copies header, party and cancellation data out of the first comprobante of an ArchivoGuia.
 * addReferenciaFirma adds the signature block.
 */
package pe.net.jalrebex.efacturacion.epos.commons.builder;

import com.google.common.collect.Lists;

import java.text.SimpleDateFormat;
import java.util.List;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;

import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.AttachmentType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.ExternalReferenceType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.OrderReferenceType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.PartyIdentificationType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.PartyNameType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.PartyType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.SignatureType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.CustomizationIDType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.IDType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.IssueDateType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.NoteType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.UBLVersionIDType;
import oasis.names.specification.ubl.schema.xsd.commonextensioncomponents_2.UBLExtensionType;
import oasis.names.specification.ubl.schema.xsd.commonextensioncomponents_2.UBLExtensionsType;
import oasis.names.specification.ubl.schema.xsd.despatchadvice_2.DespatchAdviceType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import pe.net.jalrebex.efacturacion.epos.commons.barcode.Barcode;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.guiaremision.ArchivoGuia;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.guiaremision.CabeceraGuia;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.guiaremision.ComprobanteGuia;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.guiaremision.DatosGuiaDeBaja;

public class GuiaRemisionBuilder {

	private static final Logger logger = LoggerFactory.getLogger(RetencionBuilder.class);

	/**
	 * The document under construction; every add method mutates this same object, and getInstance
	 * hands it out.
	 */
	private DespatchAdviceType instance;

	/**
	 * Collects the issue date, type, series, number and party identifiers as addGuiaRemisionAll
	 * reads them, for later barcode generation outside this class.
	 */
	private Barcode barcode;

	/**
	 * Any extension built here with null content is silently dropped by addUBLExtension rather
	 * than raising an error.
	 */
	public static GuiaRemisionBuilder initInstance(String pos, String correoPrincipal, String correoSecundario) throws Exception {
		GuiaRemisionBuilder guiaRemisionBuilder = new GuiaRemisionBuilder();
		DespatchAdviceType despatchAdvice = new DespatchAdviceType();
		guiaRemisionBuilder.setInstance(despatchAdvice);
		guiaRemisionBuilder.setBarcode(new Barcode());
		UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance().addInformacionTCI(pos, correoPrincipal, correoSecundario);
		UBLVersionIDType ublVersionId = new UBLVersionIDType("2.0");

		CustomizationIDType customizationId = new CustomizationIDType("1.0");
		despatchAdvice.setUBLVersionID(ublVersionId);
		despatchAdvice.setCustomizationID(customizationId);
		guiaRemisionBuilder.addUBLExtension(ublExtensionBuilder.getInstance());

		return guiaRemisionBuilder;
	}

	/**
	 * Only element 0 of getComprobantes is read, and it is cast to ComprobanteGuia, so an empty
	 * list throws IndexOutOfBoundsException and any other element type throws ClassCastException;
	 * later comprobantes are ignored.
	 */
	public GuiaRemisionBuilder addGuiaRemisionAll(ArchivoGuia archivoGuia) throws DatatypeConfigurationException {

		// Obteniendo Cabecera de Guia
		CabeceraGuia cabecera = ((ComprobanteGuia) archivoGuia.getComprobantes().get(0)).getCabeceraGuia();
		// The date is formatted in the default time zone, and the single resulting yyyy-MM-dd
		// string feeds both the XML IssueDate and the barcode, so the two always agree.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String fecha = sdf.format(cabecera.getFechaEmision());

		IssueDateType issueDateType = new IssueDateType();
		// newXMLGregorianCalendar parses the lexical yyyy-MM-dd form into an xsd:date;
		// DatatypeFactory.newInstance is what may throw the declared
		// DatatypeConfigurationException.
		issueDateType.setValue(DatatypeFactory.newInstance().newXMLGregorianCalendar(fecha));

		instance.setIssueDate(issueDateType);

		// Series and number are joined with a hyphen and no padding, so serie "T001" with numero
		// 25 gives "T001-25".
		instance.setID(new IDType(cabecera.getSerie() + "-" + String.valueOf(cabecera.getNumero())));

		// Datos para el Codigo de Barras

		barcode.setFechaEmision(fecha);

		barcode.setTipoComprobante(cabecera.getTipoComprobante());

		barcode.setSerieComprobante(cabecera.getSerie());

		barcode.setNumeroComprobante(cabecera.getNumero());

		ComprobanteGuia comprobante = (ComprobanteGuia) archivoGuia.getComprobantes().get(0);
		// The issuer RUC on the barcode is the sender's identity document number, and the acquirer
		// fields come from the recipient.
		barcode.setRUCEmisor(comprobante.getDetallesDatoRemitente().getDatosRemitente().getNumeroDocumentoIdentidad());
		barcode.setTipoDocIdentidadAdquirente(comprobante.getDetallesDatoDestinatario().getDatosDestinatario().getTipoDocumentoIdentidad());
		barcode.setNumeroDocIdentidadAdquirente(comprobante.getDetallesDatoDestinatario().getDatosDestinatario().getNumeroDocumentoIdentidad());

		// The same tipoComprobante is used for the barcode and the document type code.
		instance.setDespatchAdviceTypeCode(cabecera.getTipoComprobante());

		// getNote returns the document's own list, so each call to this method appends one more
		// note rather than replacing earlier ones; setNote just stores that same list back.
		List<NoteType> lsNote = instance.getNote();
		NoteType note = new NoteType();
		note.setValue(cabecera.getObservaciones());
		lsNote.add(note);
		instance.setNote(lsNote);

		// Datos Guia de Baja
		DatosGuiaDeBaja datosGuiaDeBaja = ((ComprobanteGuia) archivoGuia.getComprobantes().get(0)).getDatosGuiaDeBaja();
		// The order reference, built as serie-numero of the cancelled guide, is added only when
		// cancellation data exists.
		if (datosGuiaDeBaja != null) {
			OrderReferenceType orderReference = new OrderReferenceType();
			orderReference.setID(datosGuiaDeBaja.getSerie() + "-" + datosGuiaDeBaja.getNumero());
			instance.getOrderReference().add(orderReference);

		}

		return this;
	}

	/**
	 * A null extension is rejected, but one with null content is skipped. The UBLExtensions
	 * container is created on the first accepted call and reused afterwards, so extensions appear
	 * in call order.
	 */
	public GuiaRemisionBuilder addUBLExtension(UBLExtensionType ublExtension) {
		if (ublExtension == null) {
			throw new IllegalArgumentException("El parametro 'DespatchAdvice/ubl:UBLextensions/ext:UBLExtension' no debe de ser nulo");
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
	 * Agrega el bloque {@code
	 * 
	 * <cac:Signature>}
	 */
	public GuiaRemisionBuilder addReferenciaFirma(String RUC) {
		// Builds one Signature whose signatory party is identified by the given RUC, with fixed ID
		// and external-reference URI values.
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

		// A new one-element list replaces any earlier signatures, so calling this twice leaves
		// only the last one.
		instance.setSignature(signatureList);
		return this;
	}

	public Barcode getBarcode() {
		return barcode;
	}

	public void setBarcode(Barcode barcode) {
		this.barcode = barcode;
	}

	/**
	 * Returns the live document, not a copy; later add calls still change what the caller holds.
	 */
	public DespatchAdviceType getInstance() {
		return instance;
	}

	public void setInstance(DespatchAdviceType instance) {
		this.instance = instance;
	}

}
