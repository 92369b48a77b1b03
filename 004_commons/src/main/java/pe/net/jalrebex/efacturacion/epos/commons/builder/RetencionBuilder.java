/*
 * Builds a UBL retention document (RetentionType) through chained add methods, and copies the
 * issue date, series, number and party identifiers into a Barcode and a Qrcode object kept
 * alongside it. initInstance must run first: it creates the document and both code holders, sets
 * UBL version 2.0 and customization 1.0, and attaches the first extension. addCabecera,
 * addAgentPartyToRetencion and addReceiverPartyToRetencion fill both the XML and the code holders.
 * addDatosRetencion and addComprobantesRelacionados fill the totals and the referenced documents.
 * addUBLExtension appends to one shared extensions container, and callers read the results through
 * getInstance, getBarcode and getQrcode.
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
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion.CabeceraRetencion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion.ComprobanteRela;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion.DatosRetencion;
import pe.net.jalrebex.efacturacion.epos.commons.qrcode.Qrcode;
import pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.retention.RetentionType;
import pe.net.jalrebex.efacturacion.epos.commons.ubl.sunat.SUNATRetentionDateType;
import pe.net.jalrebex.efacturacion.epos.commons.ubl.sunat.SUNATRetentionDocumentReferenceType;
import pe.net.jalrebex.efacturacion.epos.commons.ubl.sunat.SUNATRetentionInformationType;

import un.unece.uncefact.codelist.specification._54217._2001.CurrencyCodeContentType;

public class RetencionBuilder {
	
	private static final Logger logger = LoggerFactory.getLogger(RetencionBuilder.class);
	
	
	/**
	 * Document under construction; every add method changes it in place, so it must be set by
	 * initInstance or setInstance before any add call, or a NullPointerException follows.
	 */
	private RetentionType instance;
	/**
	 * Barcode and qrcode receive the same header and party values; they hold only what addCabecera
	 * and the two party methods have copied in so far.
	 */
	private Barcode barcode;
	private Qrcode qrcode;
	
	/**
	 * Static factory and the required first call. pos and the two mail addresses go to
	 * UBLExtensionBuilder.addInformacionTCI, and that extension is attached last, after the
	 * version identifiers; addUBLExtension skips it if its content is null.
	 */
	public static RetencionBuilder initInstance (String pos, String correoPrincipal, String correoSecundario) throws Exception {
		RetencionBuilder retencionBuilder = new RetencionBuilder();
		
		RetentionType retencion = new RetentionType();
		retencionBuilder.setInstance(retencion);
		retencionBuilder.setBarcode(new Barcode());
		retencionBuilder.setQrcode(new Qrcode());
		
		UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance().addInformacionTCI(pos, correoPrincipal, correoSecundario);
		
		UBLVersionIDType ublVersionId = new UBLVersionIDType("2.0");
		CustomizationIDType customizationId = new CustomizationIDType("1.0");
		retencion.setUBLVersionID(ublVersionId);                                     //<cbc:UBLVersionId>
		retencion.setCustomizationID(customizationId);                                //<cbc:CustomizationId>
		
		retencionBuilder.addUBLExtension(ublExtensionBuilder.getInstance());  		 //<ext:UBLExtensions>
		return retencionBuilder;
	}
	
	
	public RetencionBuilder addCabecera(CabeceraRetencion cabecera) throws DatatypeConfigurationException {
		
		// The yyyy-MM-dd text is parsed back by newXMLGregorianCalendar into an xsd:date value, so
		// no time or zone is carried.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String fecha = sdf.format(cabecera.getFechaEmision());
		IssueDateType issueDateType = new IssueDateType();
		issueDateType.setValue(DatatypeFactory.newInstance().newXMLGregorianCalendar(fecha));
		instance.setIssueDate(issueDateType);	          //<cbc:IssueDate>
		// The ID is the series, a hyphen and the number, with no padding: series "R001" and number
		// 15 give "R001-15".
		instance.setID(new IDType(cabecera.getSerie()+"-"+String.valueOf(cabecera.getNumero()))); 		//<cbc:ID>
		
		//<!! --- INICIO DE ALGORITMO BARCODE y QRCODE ------>
		
		//SE AGREGA CABECERA
		this.barcode.setFechaEmision(fecha);
		this.barcode.setTipoComprobante("20");
		this.barcode.setSerieComprobante(cabecera.getSerie());
		this.barcode.setNumeroComprobante(cabecera.getNumero());
		
		 //SE AGREGA CABECERA
		this.qrcode.setFechaEmision(fecha);
		this.qrcode.setTipoComprobante("20");
		this.qrcode.setSerieComprobante(cabecera.getSerie());
		this.qrcode.setNumeroComprobante(cabecera.getNumero());
		
		//<!! --- FIN DE ALGORITMO BARCODE y QRCODE ------>
		
		return this;
	}

	/**
	 * Requires a non-null party whose PartyIdentification list has at least one entry with an ID;
	 * get(0) throws on an empty list. Only the first identification is used as the issuer RUC for
	 * both codes.
	 */
	public RetencionBuilder addAgentPartyToRetencion(PartyType agentParty) {
		if(agentParty == null) {
			throw new IllegalArgumentException("El parametro 'Retention/cac:AgentParty' no debe de ser nulo");
		} 
		instance.setAgentParty(agentParty);
		
		// Writes the first identification value to standard output, not through logger.
		System.out.println(" Identification : " +  agentParty.getPartyIdentification().get(0).getID().getValue());
		
		//AQUI SE INICIA SETEAR PARA EL BARCODE Y QRCODE //SE AGREGA RUCEMISOR
		this.barcode.setRUCEmisor(agentParty.getPartyIdentification().get(0).getID().getValue());
		this.qrcode.setRUCEmisor(agentParty.getPartyIdentification().get(0).getID().getValue());
		
		return this;
		
	}

	/**
	 * Same precondition as the agent party: a non-null party with at least one identification. The
	 * first identification's value becomes the acquirer's document number, and its schemeID
	 * becomes the acquirer's document type, in both codes.
	 */
	public RetencionBuilder addReceiverPartyToRetencion(PartyType receiverParty) {
		if(receiverParty == null) {
			throw new IllegalArgumentException("El parametro 'Retention/cac:ReceiverParty' no debe de ser nulo");
		} 
		instance.setReceiverParty(receiverParty);	
		
		//<!! --- INICIO DE ALGORITMO BARCODE y QRCODE ------>
		
		//SE AGREGA NUMERODOCIDENTIDADADQUIRENTE
		this.barcode.setNumeroDocIdentidadAdquirente(receiverParty.getPartyIdentification().get(0).getID().getValue());
		
		//SE AGREGA TIPODOCIDENTIDADADQUIRENTE
		this.barcode.setTipoDocIdentidadAdquirente(receiverParty.getPartyIdentification().get(0).getID().getSchemeID());
		
		//SE AGREGA NUMERODOCIDENTIDADADQUIRENTE
		this.qrcode.setNumeroDocIdentidadAdquirente(receiverParty.getPartyIdentification().get(0).getID().getValue());
		
		//SE AGREGA TIPODOCIDENTIDADADQUIRENTE
		this.qrcode.setTipoDocIdentidadAdquirente(receiverParty.getPartyIdentification().get(0).getID().getSchemeID());
		
		//<!! --- FIN DE ALGORITMO BARCODE y QRCODE ------>
		
		return this;
	}

	/**
	 * Copies the regime code, rate, note, total retained and total paid from dRetencion, which
	 * must not be null. A repeated call replaces these values instead of adding to them.
	 */
	public RetencionBuilder addDatosRetencion(DatosRetencion dRetencion) {
		
		IDType sunatRetentionsystemCode = new IDType();
		sunatRetentionsystemCode.setValue(dRetencion.getRegimenRetencion());
		
		PercentType sunatRetentionPercent = new PercentType();
		sunatRetentionPercent.setValue(dRetencion.getTasaRetencion());
		
		NoteType note = new NoteType();
		note.setValue(dRetencion.getObservaciones());
		
		TotalInvoiceAmountType totalInvoiceAmount = new TotalInvoiceAmountType();
		totalInvoiceAmount.setValue(dRetencion.getImporteTotalRetencion());
		// Both totals are tagged PEN whatever currency the source data used.
		totalInvoiceAmount.setCurrencyID((CurrencyCodeContentType.fromValue("PEN")));


		AmountType amount = new AmountType();
		amount.setValue(dRetencion.getImporteTotalPagado());				
		amount.setCurrencyID(CurrencyCodeContentType.fromValue("PEN"));
		

		// getInstance returns the same instance field, so these setters change the document being
		// built.
		getInstance().setSUNATRetentionSystemCode(sunatRetentionsystemCode);
		getInstance().setSUNATRetentionPercent(sunatRetentionPercent);
		getInstance().setNote(note);
		getInstance().setTotalInvoiceAmount(totalInvoiceAmount);
		getInstance().setSUNATTotalPaid(amount);
		
		return this;
	}

	/**
	 * Builds one SUNATRetentionDocumentReferenceType for each related document and appends it to
	 * the list already held by the document, so a second call keeps the earlier entries. An empty
	 * list adds nothing, and a null list throws at the loop.
	 */
	public RetencionBuilder addComprobantesRelacionados(List<ComprobanteRela> lsComprobanteRela)
			throws DatatypeConfigurationException {
		SUNATRetentionDocumentReferenceType sunatRetentionDocumentReference;
		List<SUNATRetentionDocumentReferenceType> sunatRetentionDocumentReferences = instance.getSUNATRetentionDocumentReference();
				
		for(ComprobanteRela comprobanteRel : lsComprobanteRela) {
			
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			String fechaFormateada = sdf.format(comprobanteRel.getDatosComprobanteRet().getFechaEmision());
			
			sunatRetentionDocumentReference = new SUNATRetentionDocumentReferenceType();

			IDType idDocRel = new IDType();
			// Series and number are joined with a hyphen, as in the document's own ID, and the
			// related document type is stored as schemeID. Null series, number or type data throws
			// here.
			idDocRel.setValue(comprobanteRel.getDatosComprobanteRet().getSerie().toString()+"-"+comprobanteRel.getDatosComprobanteRet().getNumero().toString());
			idDocRel.setSchemeID(comprobanteRel.getDatosComprobanteRet().getTipoComprobante());
			sunatRetentionDocumentReference.setID(idDocRel);

			IssueDateType issueDateType = new IssueDateType();
			issueDateType.setValue(DatatypeFactory.newInstance().newXMLGregorianCalendar(fechaFormateada));
			sunatRetentionDocumentReference.setIssueDate(issueDateType);
			
			TotalInvoiceAmountType totalInvoiceAmountType = new TotalInvoiceAmountType();
			totalInvoiceAmountType.setValue(comprobanteRel.getDatosComprobanteRet().getImporteTotal());
			// Unlike the retention totals, this amount keeps the related document's own currency
			// code.
			totalInvoiceAmountType.setCurrencyID(CurrencyCodeContentType.fromValue(comprobanteRel.getDatosComprobanteRet().getTipoMoneda()));
			sunatRetentionDocumentReference.setTotalInvoiceAmount(totalInvoiceAmountType);
			
			// Payment and retention details are written only when a retained-data group exists.
			// Payment also needs getDatosRetenidos to be non-null, but the retention block below
			// runs whenever the group exists, so getInformeRetencion must then be non-null.
			if (comprobanteRel.getDatosRetenidosGroup() != null) {
				if (comprobanteRel.getDatosRetenidosGroup().getDatosRetenidos() != null) {
					PaymentType paymentType = new PaymentType();
					SimpleDateFormat sdfFechaPago = new SimpleDateFormat("yyyy-MM-dd");
					String fechaPago = sdfFechaPago.format(comprobanteRel.getDatosRetenidosGroup().getDatosRetenidos().getFecha());
					
					PaidDateType paidDateType = new PaidDateType();
					paidDateType.setValue(DatatypeFactory.newInstance().newXMLGregorianCalendar(fechaPago));
					paymentType.setPaidDate(paidDateType);

					// The payment ID is the retained data's number as text.
					paymentType.setID(new IDType(comprobanteRel.getDatosRetenidosGroup().getDatosRetenidos().getNumero().toString()));
					
					PaidAmountType paidAmountType = new PaidAmountType();
					// The paid amount is the amount before retention, in the retained data's own
					// currency.
					paidAmountType.setValue(comprobanteRel.getDatosRetenidosGroup().getDatosRetenidos().getImporteSinRetencion());
					paidAmountType.setCurrencyID(CurrencyCodeContentType.fromValue(comprobanteRel.getDatosRetenidosGroup().getDatosRetenidos().getTipoMoneda()));
					paymentType.setPaidAmount(paidAmountType);
					
					sunatRetentionDocumentReference.setPayment(paymentType);
					
				}				
			

				// The retained amount and the net total paid are always tagged PEN.
				SUNATRetentionInformationType sunatRetentionInformation = new SUNATRetentionInformationType();
				AmountType sunatRetentionAmount = new AmountType();
				sunatRetentionAmount.setValue(comprobanteRel.getDatosRetenidosGroup().getInformeRetencion().getImporteRetenido());
				sunatRetentionAmount.setCurrencyID(CurrencyCodeContentType.fromValue("PEN"));
				sunatRetentionInformation.setSUNATRetentionAmount(sunatRetentionAmount);
				
				// Reuses the yyyy-MM-dd formatter created at the top of this loop pass.
				String fechaRetencion = sdf.format(comprobanteRel.getDatosRetenidosGroup().getInformeRetencion().getFechaRetencion());
				
				SUNATRetentionDateType sunatRetentionDate = new SUNATRetentionDateType();
				sunatRetentionDate.setValue(DatatypeFactory.newInstance().newXMLGregorianCalendar(fechaRetencion));
				sunatRetentionInformation.setSUNATRetentionDate(sunatRetentionDate);
				
				AmountType sunatNetTotalPaid = new AmountType();
				sunatNetTotalPaid.setValue(comprobanteRel.getDatosRetenidosGroup().getInformeRetencion().getMontoTotal());
				sunatNetTotalPaid.setCurrencyID((CurrencyCodeContentType.fromValue("PEN")));
				sunatRetentionInformation.setSUNATNetTotalPaid(sunatNetTotalPaid);
				
				// The ExchangeRate is always created, but it is filled only when exchange data is
				// present. For example, USD exchange data gives source USD, target PEN and
				// calculation rate montoCambio.
				ExchangeRateType exchangeRate = new ExchangeRateType();
				if (comprobanteRel.getDatosRetenidosGroup().getTipoCambioRetencion() != null) {
					String fechaTipoDeCambio = sdf.format(comprobanteRel.getDatosRetenidosGroup().getTipoCambioRetencion().getFecha());
					exchangeRate.setSourceCurrencyCode(comprobanteRel.getDatosRetenidosGroup().getTipoCambioRetencion().getTipoMoneda());
					exchangeRate.setTargetCurrencyCode("PEN");
					exchangeRate.setCalculationRate(comprobanteRel.getDatosRetenidosGroup().getTipoCambioRetencion().getMontoCambio());
					exchangeRate.setDate(DatatypeFactory.newInstance().newXMLGregorianCalendar(fechaTipoDeCambio));

				}
				// The rate is attached only when the related document is not in PEN. A non-PEN
				// document without exchange data therefore gets an empty ExchangeRate.
				if (!comprobanteRel.getDatosComprobanteRet().getTipoMoneda().equals("PEN")) {
					sunatRetentionInformation.setExchangeRate(exchangeRate);
				}
				
				sunatRetentionDocumentReference.setSUNATRetentionInformation(sunatRetentionInformation);
				
			}
			// Added even without a retained-data group; that entry then carries only the ID, the
			// issue date and the total.
			sunatRetentionDocumentReferences.add(sunatRetentionDocumentReference);
				
		}
		
		instance.setSunatRetentionDocumentReference(sunatRetentionDocumentReferences);
		return this;
	}

	/**
	 * A null extension throws. One with null content is skipped and the document is unchanged.
	 * Otherwise it is appended to the existing UBLExtensions, or to a new container on first use,
	 * so extensions appear in call order.
	 */
	public RetencionBuilder addUBLExtension(UBLExtensionType ublExtension) {
		if(ublExtension == null) {
			throw new IllegalArgumentException("El parametro 'Retention/ubl:UBLextensions/ext:UBLExtension' no debe de ser nulo");
		}
		if (ublExtension.getExtensionContent() == null) {
			return this;
		} else {
			UBLExtensionsType ublExtensions = instance.getUBLExtensions()==null ? new UBLExtensionsType() : instance.getUBLExtensions();
			List<UBLExtensionType> ublExtensionList = ublExtensions.getUBLExtension();
			ublExtensionList.add(ublExtension);
			instance.setUBLExtensions(ublExtensions);                           //<UBLExtension>
			return this;
		}
	}

	public RetentionType getInstance() {
		return instance;
	}

	public void setInstance(RetentionType instance) {
		this.instance = instance;
	}
	
	/**
	 * Sets the cac:Signature with the fixed ID "IDSignKG", a signatory identified by the given RUC
	 * and a fixed name, and the URI "signatureKG". A repeated call replaces the previous
	 * signature.
	 */
	public RetencionBuilder addReferenciaFirma(String RUC) {
		SignatureType signature = new SignatureType();    //<cac:Signature>
		
		signature.setID("IDSignKG");		//<cbc:ID>
		
		PartyType signatoryParty = new PartyType(); //<cac:SignatoryParty>
		/*Identificador del contribuyete*/
		PartyIdentificationType partyIdentification = new PartyIdentificationType();//<cac:PartyIdentification>
		partyIdentification.setID(RUC);//<cbc:ID>
		List<PartyIdentificationType> partyIdentificationList = Lists.newArrayList(partyIdentification);
		
		/*nombre del contribuyente*/
		PartyNameType partyName = new PartyNameType();
		partyName.setName("<![CDATA[SUNAT]]>");
		List<PartyNameType> partyNameList = Lists.newArrayList(partyName);
		
		signatoryParty.setPartyIdentification(partyIdentificationList);
		signatoryParty.setPartyName(partyNameList); 
		signature.setSignatoryParty(signatoryParty); //</cac:SignatoryParty>
		
		
		AttachmentType attachment = new AttachmentType();
		ExternalReferenceType externalReference = new ExternalReferenceType();
		externalReference.setURI("signatureKG"); //<cbc:URI>
		attachment.setExternalReference(externalReference); 
		signature.setDigitalSignatureAttachment(attachment); 
		
		List<SignatureType> signatoryList = Lists.newArrayList(signature);
		instance.setSignature(signature);   
		
		return this;
		
	}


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
