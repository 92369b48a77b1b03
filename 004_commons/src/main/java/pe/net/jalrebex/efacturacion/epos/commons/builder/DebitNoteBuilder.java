/*
 * Builds a UBL 2.0 debit note object step by step from request domain objects (header, parties,
 * taxes, references, totals, prepayments). In the same calls it feeds a Barcode and a Qrcode the
 * values a printed code needs. initInstance must be called first, because it creates the target
 * DebitNoteType, the Barcode and the Qrcode that the add methods write into; a builder made with
 * the plain constructor has all three null. Callers chain add methods, then read getInstance,
 * getBarcode and getQrcode. The tax, guide, other-document and invoice reference methods append to
 * lists, while notes, discrepancy response and signature are replaced on each call; the four total
 * methods share one lazily created RequestedMonetaryTotal.
 */
package pe.net.jalrebex.efacturacion.epos.commons.builder;

import com.google.common.base.Function;
import com.google.common.base.Splitter;
import com.google.common.base.Strings;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.List;

import javax.annotation.Nullable;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;

import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.AttachmentType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.BillingReferenceType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.CustomerPartyType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.DebitNoteLineType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.DocumentReferenceType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.ExchangeRateType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.ExternalReferenceType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.MonetaryTotalType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.OrderReferenceType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.PartyIdentificationType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.PartyNameType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.PartyType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.PaymentType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.ResponseType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.SignatureType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.SupplierPartyType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.TaxCategoryType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.TaxSchemeType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.TaxSubtotalType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.TaxTotalType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.AllowanceTotalAmountType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.ChargeTotalAmountType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.DescriptionType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.IDType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.InstructionIDType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.IssueDateType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.IssueTimeType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.NoteType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.PaidAmountType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.PayableAmountType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.PercentType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.PrepaidAmountType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.ResponseCodeType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.TaxAmountType;
import oasis.names.specification.ubl.schema.xsd.commonextensioncomponents_2.UBLExtensionType;
import oasis.names.specification.ubl.schema.xsd.commonextensioncomponents_2.UBLExtensionsType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import pe.net.jalrebex.efacturacion.epos.commons.barcode.Barcode;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Cabecera;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.CambioMoneda;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.IGV;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.ISC;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.OTH;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Prepago;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.ReferenciaComprobante;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.ReferenciaGeneral;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.ReferenciaGuia;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.ReferenciaOtro;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Texto;
import pe.net.jalrebex.efacturacion.epos.commons.qrcode.Qrcode;
import pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.debitnote.DebitNoteType;
import pe.net.jalrebex.efacturacion.epos.commons.utils.SunatProperties;

import un.unece.uncefact.codelist.specification._54217._2001.CurrencyCodeContentType;

/**
 * Clase responsable de construir la entidad de nota de debito UBL 2.0.
 * <p/>
 * Por convención, esta clase proporciona métodos "add" para anexar o completar información en los campos de la entidad
 * objetivo. Varios de los métodos retornan de inmediato ante valores nulos de parámetros.
 *
 */
public class DebitNoteBuilder {

    /**
     * Used only to log a DatatypeConfigurationException from the date and time conversions that
     * catch it instead of propagating it.
     */
    private static final Logger logger = LoggerFactory.getLogger(DebitNoteBuilder.class);
    /**
     * The debit note being built; every add method mutates this one object, and getInstance hands
     * back the same reference, so later add calls still change an object a caller already holds.
     */
    private DebitNoteType instance;
    /**
     * Receives the same values as qrcode (issuer RUC, buyer document, issue date, document type,
     * series, number, IGV and payable total), each set as a side effect of the matching add
     * method.
     */
    private Barcode barcode;
    /**
     * Filled in lockstep with barcode; besides the add methods, only setQrcode changes it.
     */
    private Qrcode qrcode;

    /**
     * Factory that wires a fresh DebitNoteType, Barcode and Qrcode into a new builder, sets the
     * fixed UBL and customization version strings, and attaches the extension built by
     * UBLExtensionBuilder from pos. If that extension's content is null it is not attached, since
     * addUBLExtension skips such extensions.
     */
    public static DebitNoteBuilder initInstance(String pos) throws Exception {

        DebitNoteBuilder debitNoteBuilder = new DebitNoteBuilder();
        DebitNoteType debitNote = new DebitNoteType();
        debitNoteBuilder.setInstance(debitNote);
        debitNoteBuilder.setBarcode(new Barcode());
        debitNoteBuilder.setQrcode(new Qrcode());
        UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance().addInformacionTCI(pos);
        debitNote.setUBLVersionID("2.0");
        debitNote.setCustomizationID("1.0");

        // Goes through addUBLExtension so the UBLExtensions container is created on first use.
        debitNoteBuilder.addUBLExtension(ublExtensionBuilder.getInstance());
        return debitNoteBuilder;
    }

    /**
     * Sets the issuer party and copies its assigned account ID into both barcode and qrcode as the
     * issuer RUC; null is rejected with IllegalArgumentException rather than skipped.
     */
    public DebitNoteBuilder addSupplierPartyToDebitNote(SupplierPartyType supplierParty) {
        if (supplierParty == null) {
            throw new IllegalArgumentException("El parametro 'DebitNote/cac:AccountingSupplierParty' no debe de ser nulo");
        }
        instance.setAccountingSupplierParty(supplierParty);
        barcode.setRUCEmisor(supplierParty.getCustomerAssignedAccountIDValue());
        qrcode.setRUCEmisor(supplierParty.getCustomerAssignedAccountIDValue());
        return this;
    }

    /**
     * Sets the buyer party and copies its assigned account ID, and the value of its first
     * additional account ID, into barcode and qrcode as the buyer document number and document
     * type.
     */
    public DebitNoteBuilder addCustomerPartyToDebitNote(CustomerPartyType customerParty) {
        if (customerParty == null) {
            throw new IllegalArgumentException("El parametro 'DebitNote/cac:AccountingCustomerParty' no debe de ser nulo");
        }
        instance.setAccountingCustomerParty(customerParty);
        barcode.setNumeroDocIdentidadAdquirente(customerParty.getCustomerAssignedAccountIDValue());
        // Index 0 is read for both codes, so the party is expected to carry at least one
        // additional account ID.
        barcode.setTipoDocIdentidadAdquirente(customerParty.getAdditionalAccountIDAtIndex(0).getValue());
        qrcode.setNumeroDocIdentidadAdquirente(customerParty.getCustomerAssignedAccountIDValue());
        qrcode.setTipoDocIdentidadAdquirente(customerParty.getAdditionalAccountIDAtIndex(0).getValue());
        return this;
    }

    /**
     * Appends one line per call and keeps earlier lines; lines are not renumbered or checked for
     * duplicates here.
     */
    public DebitNoteBuilder addDebitNoteLineToDebitNote(DebitNoteLineType debitNoteLine) {
        if (debitNoteLine == null) {
            throw new IllegalArgumentException("El parametro 'DebitNote/cac:CreditNoteLine' no debe de ser nulo.");
        }

        List<DebitNoteLineType> debitNoteLines = instance.getDebitNoteLine();
        debitNoteLines.add(debitNoteLine);
        instance.setDebitNoteLine(debitNoteLines);

        return this;
    }

    /**
     * Null is an error, but an extension whose content is null is ignored and the builder is
     * returned unchanged, so no empty extension enters the document.
     */
    public DebitNoteBuilder addUBLExtension(UBLExtensionType ublExtension) {
        if (ublExtension == null) {
            throw new IllegalArgumentException("El parametro 'DebitNote/ubl:UBLextensions/ext:UBLExtension' no debe de ser nulo");
        }
        if (ublExtension.getExtensionContent() == null) {
            return this;
        }
        // Creates the UBLExtensions container on first use and reuses it afterwards, so each call
        // adds to the same list instead of replacing earlier extensions.
        UBLExtensionsType ublExtensions = instance.getUBLExtensions() == null ? new UBLExtensionsType() : instance.getUBLExtensions();
        List<UBLExtensionType> ublExtensionList = ublExtensions.getUBLExtension();
        ublExtensionList.add(ublExtension);
        instance.setUBLExtensions(ublExtensions);
        return this;
    }

    /**
     * Fills issue date, ID, currency, an optional order reference and an optional issue time from
     * the header, then copies date, document type, series and number into barcode and qrcode.
     * cabecera and its emission date must be non-null, and a DatatypeConfigurationException from
     * DatatypeFactory propagates to the caller.
     */
    public DebitNoteBuilder addCabecera(Cabecera cabecera) throws DatatypeConfigurationException {
        //DebitNote/cbc:IssueDate
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // The date is first formatted as yyyy-MM-dd text, so the XML calendar holds a date with no
        // time and no time zone, and the same text is reused for the barcode and QR code.
        String fecha = sdf.format(cabecera.getFechaEmision());
        IssueDateType issueDateType = new IssueDateType();
        issueDateType.setValue(DatatypeFactory.newInstance().newXMLGregorianCalendar(fecha));
        instance.setIssueDate(issueDateType);
        //DebitNote/cbc:ID
        instance.setID(cabecera.getSerie() + "-" + String.valueOf(cabecera.getNumero()));
        //DebitNote/cbc:DocumentCurrencyCode
        instance.setDocumentCurrencyCode(cabecera.getCodigoMoneda());
        //DebitNote/cac:OrderReference
        if (false == Strings.isNullOrEmpty(cabecera.getOrdenCompra())) {
            // Reached only when the purchase order text is non-null and non-empty; otherwise no
            // OrderReference element is created at all.
            OrderReferenceType orderReference = new OrderReferenceType();
            orderReference.setID(cabecera.getOrdenCompra());
            instance.setOrderReference(orderReference);
        }
        //DebitNote/cbc:IssueTime
        if (cabecera.getHoraEmision() != null) {
            // Issue time is optional; the HH:mm:ss text becomes a time-only XML calendar, so a
            // time of 14:05:09 is stored as 14:05:09 with no date part.
            SimpleDateFormat stf = new SimpleDateFormat("HH:mm:ss");
            String hora = stf.format(cabecera.getHoraEmision());
            IssueTimeType issueTimeType = new IssueTimeType();
            issueTimeType.setValue(DatatypeFactory.newInstance().newXMLGregorianCalendar(hora));
            instance.setIssueTime(issueTimeType);
        }
        // The codes get the formatted date text and the raw series and number, not the joined ID;
        // the document ID itself is the series, a hyphen and the unpadded number, so series F001
        // and number 25 give F001-25.
        barcode.setFechaEmision(fecha);
        barcode.setTipoComprobante(cabecera.getTipoComprobante());
        barcode.setSerieComprobante(cabecera.getSerie());
        barcode.setNumeroComprobante(cabecera.getNumero());
        qrcode.setFechaEmision(fecha);
        qrcode.setTipoComprobante(cabecera.getTipoComprobante());
        qrcode.setSerieComprobante(cabecera.getSerie());
        qrcode.setNumeroComprobante(cabecera.getNumero());
        return this;
    }

    /**
     * Copies the source and target currency codes and the rate; cambioMoneda and its rate must be
     * non-null.
     */
    public DebitNoteBuilder addTipoCambio(CambioMoneda cambioMoneda) {
        ExchangeRateType paymentExchange = new ExchangeRateType();
        paymentExchange.setSourceCurrencyCode(cambioMoneda.getCodigoMonedaOrigen());
        paymentExchange.setTargetCurrencyCode(cambioMoneda.getCodigoMonedaDestino());
        BigDecimal tipoCambio = cambioMoneda.getTipoCambio();
        // Only widens short rates to two decimals and never shortens longer ones: 3.3 becomes 3.30
        // and 3 becomes 3.00, while 3.375 is kept as is. Raising the scale never drops digits, so
        // ROUND_DOWN has no effect here.
        paymentExchange.setCalculationRate(tipoCambio.scale() < 2 ? tipoCambio.setScale(2, BigDecimal.ROUND_DOWN) : tipoCambio);
        instance.setPaymentExchangeRate(paymentExchange);
        return this;
    }

    /**
     * Replaces any notes with one NoteType per Texto, wrapping each value in CDATA markers that
     * become part of the stored text. Lists.transform returns a lazy view, so glosario must be
     * non-null and later changes to it show through.
     */
    public DebitNoteBuilder addGlosario(List<Texto> glosario) {
        instance.setNote(Lists.transform(glosario, new Function<Texto, NoteType>() {
            @Override
            public
            @Nullable
            NoteType apply(Texto texto) {
                // A null valor is concatenated as the text null.
                return new NoteType("<![CDATA[" + texto.getValor() + "]]>");
            }
        }));
        return this;
    }

    /**
     * Appends one despatch reference per call with a zero-padded series, the guide type code and
     * an optional issue date; referenciaGuia and its series must be non-null.
     */
    public DebitNoteBuilder addReferenciaGuiaRemision(ReferenciaGuia referenciaGuia) throws DatatypeConfigurationException {
        List<DocumentReferenceType> documents = instance.getDespatchDocumentReference();
        DocumentReferenceType document = new DocumentReferenceType();
        // Series shorter than four characters are left-padded with zeros to exactly four: "0000"
        // plus "12" is "000012", and dropping the first two characters leaves "0012", so series 12
        // and number 345 give 0012-345. Longer series are used unchanged.
        if(referenciaGuia.getSerie().length()<4){
            document.setID(("0000"+referenciaGuia.getSerie()).substring(referenciaGuia.getSerie().length())
                    +"-"+referenciaGuia.getNumero());
        }else{
            document.setID(referenciaGuia.getSerie() + "-" + referenciaGuia.getNumero());
        }
        document.setDocumentTypeCode(referenciaGuia.getTipoGuiaReferencia());
        // The issue date is optional and, when present, is formatted as yyyy-MM-dd before
        // conversion, like the header date.
        if (referenciaGuia.getFecha() != null) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String fecha = sdf.format(referenciaGuia.getFecha());
            IssueDateType issueDateType = new IssueDateType();
            issueDateType.setValue(DatatypeFactory.newInstance().newXMLGregorianCalendar(fecha));
            document.setIssueDate(issueDateType);
        }
        documents.add(document);
        instance.setDespatchDocumentReference(documents);
        return this;
    }

    /**
     * Appends one additional document reference per call; the type code must be non-null because
     * equals is called on it.
     */
    public DebitNoteBuilder addotroDocumentoReferenciado(ReferenciaOtro referenciaOtro) {
        List<DocumentReferenceType> anotherDocuments = instance.getAdditionalDocumentReference();
        DocumentReferenceType anotherDocument = new DocumentReferenceType();
        // Type 99 uses the number alone as the ID, while every other type joins series and number
        // with a hyphen.
        if(referenciaOtro.getTipoOtroReferencia().equals("99")){
            anotherDocument.setID(referenciaOtro.getNumero());
        }
        else
            anotherDocument.setID(referenciaOtro.getSerie() + "-" + referenciaOtro.getNumero());
        anotherDocument.setDocumentTypeCode(referenciaOtro.getTipoOtroReferencia());
        anotherDocuments.add(anotherDocument);
        instance.setAdditionalDocumentReference(anotherDocuments);
        return this;
    }

    /**
     * Appends one TaxTotal for the other-charges tax, or does nothing when oth or its total is
     * null. The scheme ID, name and UN type code come from SunatProperties rather than from oth.
     */
    public DebitNoteBuilder addOth(OTH oth, String codigoMoneda) {
        //port::debitNote/cac:TaxTotal
        if (oth == null || oth.getMontoTotal() == null) {
            return this;
        }
        //port::debitNote/cac:TaxTotal/cbc:TaxAmount
        TaxTotalType taxTotal = new TaxTotalType();
        TaxAmountType taxAmount = new TaxAmountType();
        // valueOf looks up the enum constant by its Java name and throws IllegalArgumentException
        // for a name that is not a constant, or NullPointerException for null; the total methods
        // use fromValue instead.
        taxAmount.setCurrencyID(CurrencyCodeContentType.valueOf(codigoMoneda));
        // Truncates to two decimals, so 12.349 becomes 12.34; the subtotal below reuses this
        // already truncated value, so both amounts always match.
        taxAmount.setValue(oth.getMontoTotal().setScale(2, BigDecimal.ROUND_DOWN));
        taxTotal.setTaxAmount(taxAmount);
        //port::debitNote/cac:TaxTotal/cac:TaxSubtotal
        TaxSubtotalType taxSubtotal = new TaxSubtotalType();
        //port::debitNote/cac:TaxTotal/cac:TaxSubtotal/cbc:TaxAmount
        TaxAmountType taxSubtotalAmount = new TaxAmountType();
        taxSubtotalAmount.setCurrencyID(CurrencyCodeContentType.valueOf(codigoMoneda));
        taxSubtotalAmount.setValue(taxAmount.getValue());
        taxSubtotal.setTaxAmount(taxSubtotalAmount);
        //port::debitNote/cac:TaxTotal/cac:TaxSubtotal/cac:TaxCategory
        TaxCategoryType taxCategory = new TaxCategoryType();
        //port::debitNote/cac:TaxTotal/cac:TaxSubtotal/cac:TaxCategory/cac:TaxScheme
        TaxSchemeType taxScheme = new TaxSchemeType();
        taxScheme.setID(SunatProperties.IMPUESTO_OTH_ID.val());
        taxScheme.setName(SunatProperties.IMPUESTO_OTH_DESCRIPCION.val());
        taxScheme.setTaxTypeCode(SunatProperties.IMPUESTO_OTH_CODIGO_UN.val());
        taxCategory.setTaxScheme(taxScheme);
        taxSubtotal.setTaxCategory(taxCategory);
        // Wraps the single subtotal in a list so Iterables.addAll can append it to the live
        // subtotal and tax total lists; earlier TaxTotal entries, including any from addIgv or
        // addIsc, are kept.
        Iterables.addAll(taxTotal.getTaxSubtotal(), Lists.newArrayList(taxSubtotal));
        Iterables.addAll(instance.getTaxTotal(), Lists.newArrayList(taxTotal));
        return this;
    }

    /**
     * Appends one IGV TaxTotal with no null checks, so igv and its amounts must be non-null. The
     * outer TaxAmount comes from the tribute amount and the subtotal TaxAmount from the explicit
     * amount, so the two can differ; both are truncated to two decimals.
     */
    public DebitNoteBuilder addIgv(IGV igv, String codigoMoneda) {
        //port::debitNote/cac:TaxTotal
        TaxTotalType totalTax = new TaxTotalType();
        //port::debitNote/cac:TaxTotal/cbc:TaxAmount
        TaxAmountType totalTaxAmount = new TaxAmountType();
        totalTaxAmount.setCurrencyID(CurrencyCodeContentType.valueOf(codigoMoneda));
        totalTaxAmount.setValue(igv.getMontoTributoIgv().setScale(2, BigDecimal.ROUND_DOWN));
        totalTax.setTaxAmount(totalTaxAmount);
        // Only the tribute amount, truncated the same way, is copied into barcode and qrcode as
        // their IGV value.
        barcode.setIgv(igv.getMontoTributoIgv().setScale(2, BigDecimal.ROUND_DOWN));
        qrcode.setIgv(igv.getMontoTributoIgv().setScale(2, BigDecimal.ROUND_DOWN));
        //port::debitNote/cac:TaxTotal/cac:TaxSubtotal
        TaxSubtotalType subTotalTax = new TaxSubtotalType();
        //port::debitNote/cac:TaxTotal/cac:TaxSubtotal/cbc:TaxAmount
        TaxAmountType subTotalTaxAmount = new TaxAmountType();
        subTotalTaxAmount.setCurrencyID(CurrencyCodeContentType.valueOf(codigoMoneda));
        subTotalTaxAmount.setValue(igv.getMontoExplicitoIgv().setScale(2, BigDecimal.ROUND_DOWN));
        subTotalTax.setTaxAmount(subTotalTaxAmount);
        //port::debitNote/cac:TaxTotal/cac:TaxSubtotal/cbc:Percent
        if (igv.getPorcentaje() != null) {
            PercentType percent = new PercentType();
            percent.setValue(igv.getPorcentaje());
            subTotalTax.setPercent(percent);
        }
        //port::debitNote/cac:TaxTotal/cac:TaxSubtotal/cac:TaxCategory
        TaxCategoryType taxCategory = new TaxCategoryType();
        //port::debitNote/cac:TaxTotal/cac:TaxSubtotal/cac:TaxCategory/cac:TaxScheme/cbc:ID
        TaxSchemeType taxScheme = new TaxSchemeType();
        // The scheme ID is the string form of the IGV type code, while the name and UN type code
        // are fixed values from SunatProperties.
        taxScheme.setID(igv.getCodigoTipoIgv().toString());
        taxScheme.setName(SunatProperties.IMPUESTO_IGV_DESCRIPCION.val());
        taxScheme.setTaxTypeCode(SunatProperties.IMPUESTO_IGV_CODIGO_UN.val());
        taxCategory.setTaxScheme(taxScheme);
        subTotalTax.setTaxCategory(taxCategory);
        Iterables.addAll(totalTax.getTaxSubtotal(), Lists.newArrayList(subTotalTax));
        Iterables.addAll(instance.getTaxTotal(), Lists.newArrayList(totalTax));
        return this;
    }

    /**
     * Same structure as addIgv but for ISC: the tribute amount goes on the TaxTotal and the
     * explicit amount on the subtotal, there is no Percent, and nothing is copied into the barcode
     * or QR code.
     */
    public DebitNoteBuilder addIsc(ISC isc, String codigoMoneda) {
        //port::debitNote/cac:TaxTotal
        TaxTotalType totalTax = new TaxTotalType();
        //port::debitNote/cac:TaxTotal/cbc:TaxAmount
        TaxAmountType totalTaxAmount = new TaxAmountType();
        totalTaxAmount.setCurrencyID(CurrencyCodeContentType.valueOf(codigoMoneda));
        totalTaxAmount.setValue(isc.getMontoTributoIsc().setScale(2, BigDecimal.ROUND_DOWN));
        totalTax.setTaxAmount(totalTaxAmount);
        //port::debitNote/cac:TaxTotal/cac:TaxSubtotal
        TaxSubtotalType subTotalTax = new TaxSubtotalType();
        //port::debitNote/cac:TaxTotal/cac:TaxSubtotal/cbc:TaxAmount
        TaxAmountType subTotalTaxAmount = new TaxAmountType();
        subTotalTaxAmount.setCurrencyID(CurrencyCodeContentType.valueOf(codigoMoneda));
        subTotalTaxAmount.setValue(isc.getMontoExplicitoIsc().setScale(2, BigDecimal.ROUND_DOWN));
        subTotalTax.setTaxAmount(subTotalTaxAmount);
        //port::debitNote/cac:TaxTotal/cac:TaxSubtotal/cac:TaxCategory
        TaxCategoryType taxCategory = new TaxCategoryType();
        //port::debitNote/cac:TaxTotal/cac:TaxSubtotal/cac:TaxCategory/cac:TaxScheme/cbc:ID
        TaxSchemeType taxScheme = new TaxSchemeType();
        // The scheme ID is the string form of the ISC type code.
        taxScheme.setID(isc.getCodigoTipoIsc().toString());
        taxScheme.setName(SunatProperties.IMPUESTO_ISC_DESCRIPCION.val());
        taxScheme.setTaxTypeCode(SunatProperties.IMPUESTO_ISC_CODIGO_UN.val());
        taxCategory.setTaxScheme(taxScheme);
        subTotalTax.setTaxCategory(taxCategory);
        Iterables.addAll(totalTax.getTaxSubtotal(), Lists.newArrayList(subTotalTax));
        Iterables.addAll(instance.getTaxTotal(), Lists.newArrayList(totalTax));
        return this;
    }

    /**
     * Replaces the discrepancy response list with a single response carrying the reason code, a
     * referenced document ID and the split justification texts. The reason code must be non-null
     * because equals is called on it.
     */
    public DebitNoteBuilder addReferenciaGeneral(ReferenciaGeneral referenciaGeneral) {
        ResponseType response = new ResponseType();
        // Reason 03 gets the placeholder "-" instead of a document ID; any other reason joins
        // series and number, so F001 and 7 give F001-7.
        if (referenciaGeneral.getCodigoMotivo().equals("03")) {
            response.setReferenceID("-");
        } else {
            response.setReferenceID(referenciaGeneral.getSerie() + "-" + String.valueOf(referenciaGeneral.getNumero()));
        }
        response.setResponseCode(new ResponseCodeType(referenciaGeneral.getCodigoMotivo()));
        // The sustentos string must be non-null. Each piece between commas outside double quotes
        // becomes one description, wrapped in CDATA markers that are stored as part of the text. The list is a
        // lazy view, so pieces are converted again on each read.
        List<DescriptionType> descriptions = Lists.transform(
                Splitter.onPattern(",(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)").splitToList(referenciaGeneral.getSustentos()),
                new Function<String, DescriptionType>() {
                    @Override
                    public
                    @Nullable
                    DescriptionType apply(@Nullable String value) {
                        DescriptionType description = new DescriptionType();
                        // Strips one pair of surrounding double quotes, so "abc" in quotes becomes
                        // abc. A comma inside quotes does not split the value.
                        if (value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) {
                            // The two substring calls drop the leading quote and then the trailing
                            // one; inner quotes are not unescaped, so "a""b" in outer quotes
                            // becomes a""b.
                            value = value.substring(1, value.length());
                            value = value.substring(0, value.length() - 1);
                        }
                        description.setValue("<![CDATA[" + value + "]]>");
                        return description;
                    }
                });
        response.setDescription(descriptions);
        instance.setDiscrepancyResponse(Lists.newArrayList(response));
        return this;
    }

    /**
     * Appends one billing reference for the modified invoice, built from a series-number ID, the
     * document type code and an optional issue date.
     */
    public DebitNoteBuilder addReferenciaComprobante(ReferenciaComprobante referenciaComprobante) {
        BillingReferenceType billingReference = new BillingReferenceType();
        DocumentReferenceType documentReference = new DocumentReferenceType();
        documentReference.setID(referenciaComprobante.getSerie() + "-" + String.valueOf(referenciaComprobante.getNumero()));
        documentReference.setDocumentTypeCode(referenciaComprobante.getCodigoComprobante());
        if (referenciaComprobante.getFechaEmision() != null) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyy-MM-dd");
            // The emission date is already text here and is passed straight to
            // newXMLGregorianCalendar, so it must be in XML date lexical form.
            String fechaEmision = referenciaComprobante.getFechaEmision();
            try {
                documentReference.setIssueDate(DatatypeFactory.newInstance().newXMLGregorianCalendar(fechaEmision));
            } catch (DatatypeConfigurationException e) {
                logger.error("Ocurrio un error al parsear la fecha de emision de HREF.", e);
            }
        }
        billingReference.setInvoiceDocumentReference(documentReference);
        // Appends to the live list returned by the getter, so repeated calls accumulate
        // references.
        instance.getBillingReference().add(billingReference);
        return this;
    }

    /**
     * Sets the allowance total on the shared RequestedMonetaryTotal, or does nothing when the
     * amount is null or the currency is null or empty. Total fields already set by the other
     * methods are kept.
     */
    public DebitNoteBuilder addTotalDescuento(BigDecimal totalDescuento, String codigoMoneda) {
        if (totalDescuento == null || Strings.isNullOrEmpty(codigoMoneda)) {
            return this;
        } else {
//            port::debitNote/cac:RequestedMonetaryTotal
            MonetaryTotalType monetaryTotal = instance.getRequestedMonetaryTotal() == null ? new MonetaryTotalType() : instance.getRequestedMonetaryTotal();
//            port::debitNote/cac:RequestedMonetaryTotal/cbc:AllowanceTotalAmount
            AllowanceTotalAmountType allowanceTotalAmount = new AllowanceTotalAmountType();
            allowanceTotalAmount.setCurrencyID(CurrencyCodeContentType.fromValue(codigoMoneda));
            // Truncated to two decimals, so 100.999 becomes 100.99.
            allowanceTotalAmount.setValue(totalDescuento.setScale(2, BigDecimal.ROUND_DOWN));
            monetaryTotal.setAllowanceTotalAmount(allowanceTotalAmount);
            instance.setRequestedMonetaryTotal(monetaryTotal);
            return this;
        }
    }

    /**
     * Same pattern as addTotalDescuento for the charge total: skipped on a null amount or an empty
     * currency, otherwise sets only ChargeTotalAmount and keeps the other totals.
     */
    public DebitNoteBuilder addTotalCargo(BigDecimal totalCargo, String codigoMoneda) {
        if (totalCargo == null || Strings.isNullOrEmpty(codigoMoneda)) {
            return this;
        } else {
//            port::debitNote/cac:RequestedMonetaryTotal
            MonetaryTotalType monetaryTotal = instance.getRequestedMonetaryTotal() == null ? new MonetaryTotalType() : instance.getRequestedMonetaryTotal();
//            port::debitNote/cac:RequestedMonetaryTotal/cbc:ChargeTotalAmount
            ChargeTotalAmountType chargeTotalAmount = new ChargeTotalAmountType();
            chargeTotalAmount.setCurrencyID(CurrencyCodeContentType.fromValue(codigoMoneda));
            chargeTotalAmount.setValue(totalCargo.setScale(2, BigDecimal.ROUND_DOWN));
            monetaryTotal.setChargeTotalAmount(chargeTotalAmount);
            instance.setRequestedMonetaryTotal(monetaryTotal);
            return this;
        }
    }

    /**
     * Skips a null amount and also a zero one, compared with compareTo so 0.00 counts as zero;
     * unlike the other total methods it does not check codigoMoneda.
     */
    public DebitNoteBuilder addTotalPrepago(BigDecimal totalPrepago, String codigoMoneda) {
        if (totalPrepago == null || totalPrepago.compareTo(BigDecimal.ZERO)==0) {
            return this;
        } else {
//            port::debitNote/cac:RequestedMonetaryTotal
            MonetaryTotalType monetaryTotal = instance.getRequestedMonetaryTotal() == null ? new MonetaryTotalType() : instance.getRequestedMonetaryTotal();
//            port::debitNote/cac:RequestedMonetaryTotal/cbc:PrepaidAmount
            PrepaidAmountType prepaidAmount = new PrepaidAmountType();
            prepaidAmount.setCurrencyID(CurrencyCodeContentType.fromValue(codigoMoneda));
            // Truncated to two decimals like the other totals.
            prepaidAmount.setValue(totalPrepago.setScale(2, BigDecimal.ROUND_DOWN));
            monetaryTotal.setPrepaidAmount(prepaidAmount);
            instance.setRequestedMonetaryTotal(monetaryTotal);
            return this;
        }
    }

    /**
     * Sets the payable amount on the shared monetary total and copies the same truncated value
     * into barcode and qrcode as the total to pay. The whole step, including the barcode update,
     * is skipped when the amount is null or the currency is null or empty.
     */
    public DebitNoteBuilder addTotalPago(BigDecimal totalPago, String codigoMoneda) {
        if (totalPago == null || Strings.isNullOrEmpty(codigoMoneda)) {
            return this;
        } else {
//            port::debitNote/cac:RequestedMonetaryTotal
            MonetaryTotalType monetaryTotal = instance.getRequestedMonetaryTotal() == null ? new MonetaryTotalType() : instance.getRequestedMonetaryTotal();
//            port::debitNote/cac:RequestedMonetaryTotal/cbc:PayableAmount
            PayableAmountType payableAmount = new PayableAmountType();
            payableAmount.setCurrencyID(CurrencyCodeContentType.fromValue(codigoMoneda));
            payableAmount.setValue(totalPago.setScale(2, BigDecimal.ROUND_DOWN));
            monetaryTotal.setPayableAmount(payableAmount);
            instance.setRequestedMonetaryTotal(monetaryTotal);
            // Each setScale call returns a new BigDecimal, and the three truncations give equal
            // values, so 250.456 becomes 250.45 in all three places.
            barcode.setTotalAPagar(totalPago.setScale(2, BigDecimal.ROUND_DOWN));
            qrcode.setTotalAPagar(totalPago.setScale(2, BigDecimal.ROUND_DOWN));
            return this;
        }
    }

    /**
     * Replaces the signature list with one signature whose ID and attachment URI are fixed strings
     * and whose signatory party is identified by the given RUC.
     */
    public DebitNoteBuilder addReferenciaFirma(String RUC) {
        //port::DebitNote/cac:Signature
        SignatureType signature = new SignatureType();
        //port::DebitNote/cac:Signature/cbc:ID
        signature.setID("IDSignKG");
//        port::DebitNote/cac:Signature/cac:SignatoryParty
        PartyType signatoryParty = new PartyType();
        PartyIdentificationType partyIdentification = new PartyIdentificationType();
        partyIdentification.setID(RUC);
        List<PartyIdentificationType> partyIdentificationList = Lists.newArrayList(partyIdentification);
        PartyNameType partyName = new PartyNameType();
        // The CDATA markers are part of the stored name text.
        partyName.setName("<![CDATA[SUNAT]]>");
        List<PartyNameType> partyNameList = Lists.newArrayList(partyName);
        signatoryParty.setPartyIdentification(partyIdentificationList);
        signatoryParty.setPartyName(partyNameList);
        signature.setSignatoryParty(signatoryParty);
//        port::DebitNote/cac:Signature/cac:DigitalSignatureAttachment
        AttachmentType attachment = new AttachmentType();
        ExternalReferenceType externalReference = new ExternalReferenceType();
        externalReference.setURI("signatureKG");
        attachment.setExternalReference(externalReference);
        signature.setDigitalSignatureAttachment(attachment);
        List<SignatureType> signatureList = Lists.newArrayList(signature);
        instance.setSignature(signatureList);
        return this;
    }

    /**
     * Appends one PaymentType per Prepago to the prepaid payments, each carrying the same
     * instruction ID built from tipoDocumento and numeroDocumento. prepagos and each of its
     * elements must be non-null.
     */
    public DebitNoteBuilder addPrepagos(final String codigoMoneda, final String tipoDocumento, final String numeroDocumento, List<Prepago> prepagos) {
//        DebitNote/cac:PrepaidPayment
        Iterables.addAll(instance.getPrepaidPayment(), Lists.transform(prepagos, new Function<Prepago, PaymentType>() {
            @Override
            public
            @Nullable
            PaymentType apply(@Nullable Prepago prepago) {
                PaymentType prepaidPayment = new PaymentType();
                // The ID is set only when both the document type code and the series-number text
                // are non-empty; otherwise the payment has no ID.
                if (!Strings.isNullOrEmpty(prepago.getCodigoTipoDocumento()) && !Strings.isNullOrEmpty(prepago.getSerieNumero())) {
//                    DebitNote/cac:PrepaidPayment/cbc:ID
                    IDType id = new IDType();
                    id.setSchemeID(prepago.getCodigoTipoDocumento());
                    id.setValue(prepago.getSerieNumero());
                    prepaidPayment.setID(id);
                }
                // Only strictly positive amounts are written, truncated to two decimals; a null,
                // zero or negative amount leaves PaidAmount unset.
                if (prepago.getValorPrepago() != null && prepago.getValorPrepago().compareTo(BigDecimal.ZERO) > 0) {
//                    DebitNote/cac:PrepaidPayment/cbc:PaidAmount
                    PaidAmountType paidAmount = new PaidAmountType();
                    // An unknown currency name makes valueOf throw, and that escapes through
                    // addAll, since this function catches only DatatypeConfigurationException.
                    paidAmount.setCurrencyID(CurrencyCodeContentType.valueOf(codigoMoneda));
                    paidAmount.setValue(prepago.getValorPrepago().setScale(2, BigDecimal.ROUND_DOWN));
                    prepaidPayment.setPaidAmount(paidAmount);
                }
                // One formatter serves both dates of this payment; it is created per element, so
                // no SimpleDateFormat instance is shared across payments or calls.
                SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd");
                if (prepago.getFechaRecepcion() != null) {
//                    DebitNote/cac:PrepaidPayment/cbc:ReceivedDate
                    String fechaRecepcion = sdfDate.format(prepago.getFechaRecepcion());
                    try {
                        prepaidPayment.setReceivedDate(DatatypeFactory.newInstance().newXMLGregorianCalendar(fechaRecepcion));
                    } catch (DatatypeConfigurationException e) {
                        logger.error("Ocurrio un error al parsear la fecha de recepcion para HPREP", e);
                    }
                }
                if (prepago.getFechaPago() != null) {
//                    DebitNote/cac:PrepaidPayment/cbc:PaidDate
                    String fechaPago = sdfDate.format(prepago.getFechaPago());
                    try {
                        prepaidPayment.setPaidDate(DatatypeFactory.newInstance().newXMLGregorianCalendar(fechaPago));
                    } catch (DatatypeConfigurationException e) {
                        logger.error("Ocurrio un error al parsear la fecha de pago para HPREP", e);
                    }
                }
                // The pay time string goes to newXMLGregorianCalendar unchanged, so it must
                // already be in XML time lexical form, such as 10:30:00.
                if (!Strings.isNullOrEmpty(prepago.getHoraPago())) {
//                    DebitNote/cac:PrepaidPayment/cbc:PaidTime
                    try {
                        prepaidPayment.setPaidTime(DatatypeFactory.newInstance().newXMLGregorianCalendar(prepago.getHoraPago()));
                    } catch (DatatypeConfigurationException e) {
                        logger.error("Ocurrio un error al parsear la hora de pago para HPREP", e);
                    }
                }
//                DebitNote/cac:PrepaidPayment/cac:InstructionID
                InstructionIDType instructionID = new InstructionIDType();
                // Every payment gets the same schemeID and value, taken from the method arguments
                // rather than from the Prepago.
                instructionID.setSchemeID(tipoDocumento);
                instructionID.setValue(numeroDocumento);
                prepaidPayment.setInstructionID(instructionID);
                return prepaidPayment;
            }
        }));
        return this;
    }

    /**
     * Returns the live object, not a copy, so the caller sees, and can change, the builder's
     * state.
     */
    public DebitNoteType getInstance() {
        return instance;
    }
    /**
     * Replacing the instance after add calls drops what they built, while barcode and qrcode keep
     * the values those calls copied.
     */
    public void setInstance(DebitNoteType instance) {
        this.instance = instance;
    }

    /**
     * Holds only the fields copied by the supplier, customer, header, IGV and payable-total
     * methods, so read it after those calls.
     */
    public Barcode getBarcode() {
        return barcode;
    }

    /**
     * Later add calls write into the given Barcode; a null one makes those calls throw
     * NullPointerException.
     */
    public void setBarcode(Barcode barcode) {
        this.barcode = barcode;
    }

    /**
     * Carries the same values as the barcode, since every method that sets one also sets the
     * other.
     */
    public Qrcode getQrcode() {
        return qrcode;
    }

    /**
     * As with setBarcode, later add calls write into the given Qrcode.
     */
    public void setQrcode(Qrcode qrcode) {
        this.qrcode = qrcode;
    }
}
