/*
 * Builds a UBL 2.0 credit note through chained calls and copies selected values into a Barcode and
 * a Qrcode, which callers read back through the getters once building is done. initInstance must
 * be called first. It creates the document and the two code objects, and attaches the first UBL
 * extension built from the pos argument. Each add method then fills one part of the document and
 * returns the same builder. The credit note lines, despatch references, additional references,
 * billing references and tax totals grow with each call. The notes, the discrepancy response and
 * the signature are replaced instead. The four monetary-total methods write into one shared
 * LegalMonetaryTotal, which is created on first use.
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
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.CreditNoteLineType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.CustomerPartyType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.DocumentReferenceType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.ExchangeRateType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.ExternalReferenceType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.MonetaryTotalType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.OrderReferenceType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.PartyIdentificationType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.PartyNameType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.PartyType;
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
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.IssueDateType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.IssueTimeType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.NoteType;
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
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.ReferenciaComprobante;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.ReferenciaGeneral;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.ReferenciaGuia;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.ReferenciaOtro;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Texto;
import pe.net.jalrebex.efacturacion.epos.commons.qrcode.Qrcode;
import pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.creditnote.CreditNoteType;
import pe.net.jalrebex.efacturacion.epos.commons.utils.SunatProperties;

import un.unece.uncefact.codelist.specification._54217._2001.CurrencyCodeContentType;

/**
 * Builder para la tipo de documento CreditNoteType del UBL.
 */
public class CreditNoteBuilder {

    private static final Logger logger = LoggerFactory.getLogger(CreditNoteBuilder.class);

    /**
     * The document under construction. Every add method writes into it, so it must be set before
     * any of them runs, as initInstance does.
     */
    private CreditNoteType instance;
    /**
     * Collects the issuer, customer, date, series, number, IGV and payable values as the matching
     * add methods run. It is left incomplete for any of those methods that is never called.
     */
    private Barcode barcode;
    /**
     * Receives exactly the same values as barcode, set at the same points, so the two objects stay
     * in step.
     */
    private Qrcode qrcode;

    /**
     * Metodo estatico de inicializacion de instancia.
     *
     * @return instancia CreditNoteBuilder.
     * @throws Exception
     */
    public static CreditNoteBuilder initInstance(String pos) throws Exception {
        // The builder, document, barcode and qrcode are all created here before any add method can
        // run. Calling add methods on a builder made with the plain constructor would fail on the
        // null instance.
        CreditNoteBuilder creditNoteBuilder = new CreditNoteBuilder();

        CreditNoteType creditNote = new CreditNoteType();
        creditNoteBuilder.setInstance(creditNote);

        creditNoteBuilder.setBarcode(new Barcode());
        creditNoteBuilder.setQrcode(new Qrcode());

        // The extension carrying the pos information is added through addUBLExtension. If its
        // extension content is null, it is dropped silently and the document starts with no
        // UBLExtensions at all.
        UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance().addInformacionTCI(pos);

        creditNote.setUBLVersionID("2.0");
        creditNote.setCustomizationID("1.0");

        creditNoteBuilder.addUBLExtension(ublExtensionBuilder.getInstance());
        return creditNoteBuilder;
    }

    /**
     * Metodo para agregar CreditNote/cac:AccountingSupplierParty.
     *
     * @param supplierParty SupplierPartyType.
     * @return
     */
    public CreditNoteBuilder addSupplierPartyToCreditNote(SupplierPartyType supplierParty) {
        if (supplierParty == null) {
            throw new IllegalArgumentException("El parametro 'CreditNote/cac:AccountingSupplierParty' no debe de ser nulo");
        }
        instance.setAccountingSupplierParty(supplierParty);
        // The issuer identifier comes from the supplier's customer-assigned account ID. It is
        // copied into both code objects so that they match the party stored in the document.
        barcode.setRUCEmisor(supplierParty.getCustomerAssignedAccountIDValue());
        qrcode.setRUCEmisor(supplierParty.getCustomerAssignedAccountIDValue());
        return this;
    }

    /**
     * Metodo para agregar CreditNote/cac:AccountingCustomerParty.
     *
     * @param customerParty customerParty.
     * @return
     */
    public CreditNoteBuilder addCustomerPartyToCreditNote(CustomerPartyType customerParty) {
        if (customerParty == null) {
            throw new IllegalArgumentException("El parametro 'CreditNote/cac:AccountingCustomerParty' no debe de ser nulo");
        }
        instance.setAccountingCustomerParty(customerParty);
        barcode.setNumeroDocIdentidadAdquirente(customerParty.getCustomerAssignedAccountIDValue());
        // The customer's document type is read from the first additional account ID. A customer
        // party without one will fail here, after the party has already been stored in the
        // document but before the code objects are complete.
        barcode.setTipoDocIdentidadAdquirente(customerParty.getAdditionalAccountIDAtIndex(0).getValue());

        qrcode.setNumeroDocIdentidadAdquirente(customerParty.getCustomerAssignedAccountIDValue());
        qrcode.setTipoDocIdentidadAdquirente(customerParty.getAdditionalAccountIDAtIndex(0).getValue());

        return this;
    }

    /**
     * Metodo para agregar CreditNote/cac:CreditNoteLine.
     *
     * @param creditNoteLine CreditNoteLineType.
     * @return
     */
    public CreditNoteBuilder addCreditNoteLineToCreditNote(CreditNoteLineType creditNoteLine) {
        if (creditNoteLine == null) {
            throw new IllegalArgumentException("El parametro 'CreditNote/cac:CreditNoteLine' no debe de ser nulo.");
        }
        // The line is appended to the list held by the document, so repeated calls accumulate
        // lines in call order. The following set call stores that same list back.
        List<CreditNoteLineType> creditNoteLines = instance.getCreditNoteLine();
        creditNoteLines.add(creditNoteLine);
        instance.setCreditNoteLine(creditNoteLines);
        return this;
    }

    /**
     * Metodo para agregar CreditNote/ext:UBLExtensions/ext:UBLExtension.
     *
     * @param ublExtension UBLExtensionType.
     * @return
     */
    public CreditNoteBuilder addUBLExtension(UBLExtensionType ublExtension) {
        if (ublExtension == null) {
            throw new IllegalArgumentException("El parametro 'CreditNote/ext:UBLExtensions/ext:UBLExtension' no debe de ser nulo.");
        }
        // An extension without content is accepted but ignored, and the builder is returned
        // unchanged with no error.
        if (ublExtension.getExtensionContent() == null) {
            return this;
        }
        // The UBLExtensions container is created on the first accepted extension and reused
        // afterwards, so later extensions are appended after the pos extension from initInstance.
        UBLExtensionsType ublExtensions = instance.getUBLExtensions() == null ? new UBLExtensionsType() : instance.getUBLExtensions();

        List<UBLExtensionType> ublExtensionList = ublExtensions.getUBLExtension();
        ublExtensionList.add(ublExtension);
        instance.setUBLExtensions(ublExtensions);
        return this;
    }

    /**
     * Metodo para agregar CreditNote/cbc:IssueDate.
     *
     * @param cabecera Cabecera.
     * @return
     */
    public CreditNoteBuilder addCabecera(Cabecera cabecera) throws DatatypeConfigurationException {
        // cabecera must not be null, and its emission date must be set, or formatting fails. The
        // date is rendered as yyyy-MM-dd and parsed back as an XML date. The same text is later
        // copied into the barcode and qrcode.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String fecha = sdf.format(cabecera.getFechaEmision());
        IssueDateType issueDateType = new IssueDateType();
        // Each call obtains a new DatatypeFactory. A DatatypeConfigurationException thrown here
        // propagates to the caller and leaves the document partly filled.
        issueDateType.setValue(DatatypeFactory.newInstance().newXMLGregorianCalendar(fecha));
        instance.setIssueDate(issueDateType);
        // The document ID joins series and number with a hyphen. For example, series F001 and
        // number 57 give F001-57, with no padding applied to either part.
        instance.setID(cabecera.getSerie() + "-" + String.valueOf(cabecera.getNumero()));
        instance.setDocumentCurrencyCode(cabecera.getCodigoMoneda());

        // The purchase-order reference is added only when the order text is neither null nor
        // empty. Otherwise any reference set earlier is left in place.
        if (false == Strings.isNullOrEmpty(cabecera.getOrdenCompra())) {
            OrderReferenceType orderReference = new OrderReferenceType();
            orderReference.setID(cabecera.getOrdenCompra());
            instance.setOrderReference(orderReference);
        }

        // The issue time is optional. When it is present, it is formatted as HH:mm:ss and parsed
        // as an XML time, using the same pattern as the date above.
        if (cabecera.getHoraEmision() != null) {
            SimpleDateFormat stf = new SimpleDateFormat("HH:mm:ss");
            String hora = stf.format(cabecera.getHoraEmision());
            IssueTimeType issueTimeType = new IssueTimeType();
            issueTimeType.setValue(DatatypeFactory.newInstance().newXMLGregorianCalendar(hora));
            instance.setIssueTime(issueTimeType);
        }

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

    public CreditNoteBuilder addTipoCambio(CambioMoneda cambioMoneda) {
        ExchangeRateType paymentExchange = new ExchangeRateType();
        paymentExchange.setSourceCurrencyCode(cambioMoneda.getCodigoMonedaOrigen());
        paymentExchange.setTargetCurrencyCode(cambioMoneda.getCodigoMonedaDestino());

        BigDecimal tipoCambio = cambioMoneda.getTipoCambio();
        // A rate with fewer than two decimals is widened to two. For example, 3.3 becomes 3.30 and
        // 3 becomes 3.00, so ROUND_DOWN never actually drops a digit. A rate like 3.2451 is kept
        // with all four decimals. A null rate throws NullPointerException.
        paymentExchange.setCalculationRate(tipoCambio.scale() < 2 ? tipoCambio.setScale(2, BigDecimal.ROUND_DOWN) : tipoCambio);
        instance.setPaymentExchangeRate(paymentExchange);
        return this;
    }

    public CreditNoteBuilder addGlosario(List<Texto> glosario) {
        // The glossary replaces any earlier notes. Lists.transform gives a lazy view, so each text
        // is wrapped again every time the list is read. For example, the text Hola becomes
        // <![CDATA[Hola]]> as a literal string value.
        instance.setNote(Lists.transform(glosario, new Function<Texto, NoteType>() {
            @Nullable
            @Override
            public NoteType apply(Texto texto) {
                return new NoteType("<![CDATA[" + texto.getValor() + "]]>");
            }
        }));
        return this;
    }

    public CreditNoteBuilder addReferenciaGuiaRemision(ReferenciaGuia referenciaGuia) throws DatatypeConfigurationException {
        // The new reference is appended to the document's despatch list, so each call adds one
        // more reference.
        List<DocumentReferenceType> documents = instance.getDespatchDocumentReference();
        DocumentReferenceType document = new DocumentReferenceType();

        // Completa con ceros a la izquierda las series de menos de 4 caracteres
        if (referenciaGuia.getSerie().length() < 4) {
            // The series is prefixed with four zeros and then trimmed by its own length, leaving
            // exactly four characters. For example, series 12 with number 345 gives 000012, then
            // 0012, then 0012-345. An empty series gives 0000.
            document.setID(("0000" + referenciaGuia.getSerie()).substring(referenciaGuia.getSerie().length()) + "-" + referenciaGuia.getNumero());
        } else {
            // A series of four or more characters is used unchanged. Longer series are not cut
            // down to four.
            document.setID(referenciaGuia.getSerie() + "-" + referenciaGuia.getNumero());
        }
        document.setDocumentTypeCode(referenciaGuia.getTipoGuiaReferencia());
        // The issue date is set only when the despatch date is present, in the same yyyy-MM-dd
        // form used for the document date.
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

    public CreditNoteBuilder addOtroDocumentoReferenciado(ReferenciaOtro referenciaOtro) {
        List<DocumentReferenceType> anotherDocuments = instance.getAdditionalDocumentReference();
        DocumentReferenceType anotherDocument = new DocumentReferenceType();
        // Unlike despatch references, the series here is not padded, and each call appends one
        // more entry to the additional document references.
        anotherDocument.setID(referenciaOtro.getSerie() + "-" + referenciaOtro.getNumero());
        anotherDocument.setDocumentTypeCode(referenciaOtro.getTipoOtroReferencia());
        anotherDocuments.add(anotherDocument);
        instance.setAdditionalDocumentReference(anotherDocuments);
        return this;
    }

    public CreditNoteBuilder addOth(OTH oth, String codigoMoneda) {
        // An absent OTH, or one without a total amount, adds nothing. This lets callers pass
        // optional tax data straight through.
        if (oth == null || oth.getMontoTotal() == null) {
            return this;
        }
        TaxTotalType taxTotal = new TaxTotalType();
        TaxAmountType taxAmount = new TaxAmountType();
        // The currency is looked up by enum constant name through valueOf. A code that matches no
        // constant throws IllegalArgumentException.
        taxAmount.setCurrencyID(CurrencyCodeContentType.valueOf(codigoMoneda));
        // The amount is truncated to two decimals, not rounded. For example, 10.129 becomes 10.12.
        taxAmount.setValue(oth.getMontoTotal().setScale(2, BigDecimal.ROUND_DOWN));
        taxTotal.setTaxAmount(taxAmount);

        /* Inicia llenado del subtotal del impuesto OTH */
        TaxSubtotalType taxSubtotal = new TaxSubtotalType();
        TaxAmountType taxSubtotalAmount = new TaxAmountType();
        taxSubtotalAmount.setCurrencyID(CurrencyCodeContentType.valueOf(codigoMoneda));
        // The subtotal repeats the already truncated total, so the two amounts are always equal
        // for OTH.
        taxSubtotalAmount.setValue(taxAmount.getValue());
        taxSubtotal.setTaxAmount(taxSubtotalAmount);
        /* Finaliza llenado del subtotal del impuesto OTH */

        /* Inicia llenado del tipo total del impuesto OTH */
        TaxCategoryType taxCategory = new TaxCategoryType();
        TaxSchemeType taxScheme = new TaxSchemeType();
        // The scheme ID, name and UN type code all come from SunatProperties entries for OTH, with
        // nothing taken from the OTH input itself.
        taxScheme.setID(SunatProperties.IMPUESTO_OTH_ID.val());
        taxScheme.setName(SunatProperties.IMPUESTO_OTH_DESCRIPCION.val());
        taxScheme.setTaxTypeCode(SunatProperties.IMPUESTO_OTH_CODIGO_UN.val());
        taxCategory.setTaxScheme(taxScheme);
        taxSubtotal.setTaxCategory(taxCategory);
        /* Finaliza llenado del tipo total del impuesto OTH */
        Iterables.addAll(taxTotal.getTaxSubtotal(), Lists.newArrayList(taxSubtotal));
        // Each call appends a new TaxTotal. Calling addOth twice therefore produces two OTH tax
        // totals.
        Iterables.addAll(instance.getTaxTotal(), Lists.newArrayList(taxTotal));
        return this;
    }

    public CreditNoteBuilder addIgv(IGV igv, String codigoMoneda) {
        // There is no null guard here. igv and its tribute amount, explicit amount and type code
        // must all be present, or a NullPointerException is thrown.
        TaxTotalType totalTax = new TaxTotalType();
        TaxAmountType totalTaxAmount = new TaxAmountType();
        totalTaxAmount.setCurrencyID(CurrencyCodeContentType.valueOf(codigoMoneda));
        totalTaxAmount.setValue(igv.getMontoTributoIgv().setScale(2, BigDecimal.ROUND_DOWN));
        totalTax.setTaxAmount(totalTaxAmount);

        // The barcode and qrcode receive the same truncated tribute amount that is written to the
        // tax total.
        barcode.setIgv(igv.getMontoTributoIgv().setScale(2, BigDecimal.ROUND_DOWN));
        qrcode.setIgv(igv.getMontoTributoIgv().setScale(2, BigDecimal.ROUND_DOWN));

        /* Inicia llenado del subtotal del impuesto IGV */
        TaxSubtotalType subTotalTax = new TaxSubtotalType();
        TaxAmountType subTotalTaxAmount = new TaxAmountType();
        subTotalTaxAmount.setCurrencyID(CurrencyCodeContentType.valueOf(codigoMoneda));
        // The subtotal takes the explicit IGV amount, not the tribute amount, so the total and the
        // subtotal can differ. Both are truncated to two decimals.
        subTotalTaxAmount.setValue(igv.getMontoExplicitoIgv().setScale(2, BigDecimal.ROUND_DOWN));
        subTotalTax.setTaxAmount(subTotalTaxAmount);
        // The percent element is written only when a percentage is given, and it is stored without
        // any rescaling.
        if (igv.getPorcentaje() != null) {
            PercentType percent = new PercentType();
            percent.setValue(igv.getPorcentaje());
            subTotalTax.setPercent(percent);
        }
        /* Finaliza llenado del subtotal del impuesto IGV */

        /* Inicia llenado del tipo total del impuesto IGV */
        TaxCategoryType taxCategory = new TaxCategoryType();
        TaxSchemeType taxScheme = new TaxSchemeType();
        // The scheme ID is the text of the IGV type code, while the name and UN code are fixed
        // values from SunatProperties.
        taxScheme.setID(igv.getCodigoTipoIgv().toString());
        taxScheme.setName(SunatProperties.IMPUESTO_IGV_DESCRIPCION.val());
        taxScheme.setTaxTypeCode(SunatProperties.IMPUESTO_IGV_CODIGO_UN.val());
        taxCategory.setTaxScheme(taxScheme);
        subTotalTax.setTaxCategory(taxCategory);
        /* Finaliza llenado del tipo total del impuesto IGV */
        Iterables.addAll(totalTax.getTaxSubtotal(), Lists.newArrayList(subTotalTax));
        // Each call appends another TaxTotal after any OTH or ISC totals already present, so the
        // final order follows the call order.
        Iterables.addAll(instance.getTaxTotal(), Lists.newArrayList(totalTax));
        return this;
    }

    public CreditNoteBuilder addIsc(ISC isc, String codigoMoneda) {
        TaxTotalType totalTax = new TaxTotalType();
        TaxAmountType totalTaxAmount = new TaxAmountType();
        totalTaxAmount.setCurrencyID(CurrencyCodeContentType.valueOf(codigoMoneda));
        // The total uses the ISC tribute amount, truncated to two decimals. As with IGV, there is
        // no null guard.
        totalTaxAmount.setValue(isc.getMontoTributoIsc().setScale(2, BigDecimal.ROUND_DOWN));
        totalTax.setTaxAmount(totalTaxAmount);

        /* Inicia llenado del subtotal del impuesto ISC */
        TaxSubtotalType subTotalTax = new TaxSubtotalType();
        TaxAmountType subTotalTaxAmount = new TaxAmountType();
        subTotalTaxAmount.setCurrencyID(CurrencyCodeContentType.valueOf(codigoMoneda));
        // The subtotal uses the explicit ISC amount, which may differ from the total above. No
        // percent element is written for ISC.
        subTotalTaxAmount.setValue(isc.getMontoExplicitoIsc().setScale(2, BigDecimal.ROUND_DOWN));
        subTotalTax.setTaxAmount(subTotalTaxAmount);
        /* Finaliza llenado del subtotal del impuesto ISC */

        /* Inicia llenado del tipo total del impuesto ISC */
        TaxCategoryType taxCategory = new TaxCategoryType();
        TaxSchemeType taxScheme = new TaxSchemeType();
        // The scheme ID comes from the ISC type code. Nothing from ISC is copied into the barcode
        // or qrcode.
        taxScheme.setID(isc.getCodigoTipoIsc().toString());
        taxScheme.setName(SunatProperties.IMPUESTO_ISC_DESCRIPCION.val());
        taxScheme.setTaxTypeCode(SunatProperties.IMPUESTO_ISC_CODIGO_UN.val());
        taxCategory.setTaxScheme(taxScheme);
        subTotalTax.setTaxCategory(taxCategory);
        /* Finaliza llenado del tipo total del impuesto ISC */
        Iterables.addAll(totalTax.getTaxSubtotal(), Lists.newArrayList(subTotalTax));
        // The ISC total is appended to the same tax-total list that OTH and IGV use.
        Iterables.addAll(instance.getTaxTotal(), Lists.newArrayList(totalTax));
        return this;
    }

    public CreditNoteBuilder addReferenciaGeneral(ReferenciaGeneral referenciaGeneral) {
        ResponseType response = new ResponseType();
        // The referenced document is written as series-number. The reason code goes into the
        // response code unchanged.
        response.setReferenceID(referenciaGeneral.getSerie() + "-" + String.valueOf(referenciaGeneral.getNumero()));
        response.setResponseCode(new ResponseCodeType(referenciaGeneral.getCodigoMotivo()));
        // Sustentos is split only on commas outside double quotes, so a quoted text containing a
        // comma stays one description. Empty pieces are kept: "a,,b" gives
        // three descriptions. A null sustentos throws NullPointerException.
        List<DescriptionType> descriptions = Lists.transform(Splitter.onPattern(",(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)").splitToList(referenciaGeneral.getSustentos()),
                new Function<String, DescriptionType>() {
                    @Nullable
                    @Override
                    public DescriptionType apply(@Nullable String value) {
                        DescriptionType description = new DescriptionType();
                        // A piece wrapped in double quotes loses its outer quotes. For example,
                        // "abc" goes through abc" to abc. The length check keeps a single quote
                        // character unchanged, and a quote at only one end is kept.
                        if (value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) {
                            value = value.substring(1, value.length());
                            value = value.substring(0, value.length() - 1);
                        }
                        // Each piece is wrapped in CDATA markers as literal text, the same way the
                        // glossary notes are.
                        description.setValue("<![CDATA[" + value + "]]>");
                        return description;
                    }
                });
        response.setDescription(descriptions);
        // Any earlier discrepancy response is replaced, so only the last call's reference and
        // reasons remain.
        instance.setDiscrepancyResponse(Lists.newArrayList(response));
        return this;
    }

    public CreditNoteBuilder addReferenciaComprobante(ReferenciaComprobante referenciaComprobante) {
        BillingReferenceType billingReference = new BillingReferenceType();
        DocumentReferenceType documentReference = new DocumentReferenceType();
        // The invoice reference ID is built as series-number, and the document type code is copied
        // unchanged.
        documentReference.setID(referenciaComprobante.getSerie() + "-" + String.valueOf(referenciaComprobante.getNumero()));
        documentReference.setDocumentTypeCode(referenciaComprobante.getCodigoComprobante());
        if (referenciaComprobante.getFechaEmision() != null) {
            new SimpleDateFormat("yyy-MM-dd");
            // The emission date is already a string and is parsed directly as an XML date, so it
            // must be in lexical xsd form such as 2020-01-31. A malformed value makes
            // newXMLGregorianCalendar throw IllegalArgumentException.
            String fechaEmision = referenciaComprobante.getFechaEmision();
            try {
                documentReference.setIssueDate(DatatypeFactory.newInstance().newXMLGregorianCalendar(fechaEmision));
            } catch (DatatypeConfigurationException e) {
                // Only a factory configuration failure is caught. It is logged, the reference is
                // still added without an issue date, and building continues.
                logger.error("Ocurrio un error al parsear la fecha de emision de HREF.", e);
            }
        }
        billingReference.setInvoiceDocumentReference(documentReference);
        // Billing references accumulate, one per call, in call order.
        instance.getBillingReference().add(billingReference);
        return this;
    }

    public CreditNoteBuilder addTotalDescuento(BigDecimal totalDescuento, String codigoMoneda) {
        // A missing amount or currency adds nothing, and an existing allowance total is then left
        // as it was.
        if (totalDescuento == null || Strings.isNullOrEmpty(codigoMoneda)) {
            return this;
        }

        // The monetary total is created on first use and shared by the discount, charge, prepaid
        // and payable methods. This lets them run in any order without overwriting each other's
        // amounts.
        MonetaryTotalType monetaryTotal = instance.getLegalMonetaryTotal() == null
                ? new MonetaryTotalType()
                : instance.getLegalMonetaryTotal();
        AllowanceTotalAmountType allowanceTotalAmount = new AllowanceTotalAmountType();
        // Unlike the tax methods, the totals resolve the currency through fromValue instead of the
        // enum constant name.
        allowanceTotalAmount.setCurrencyID(CurrencyCodeContentType.fromValue(codigoMoneda));
        // The discount is truncated to two decimals. For example, 5.678 becomes 5.67.
        allowanceTotalAmount.setValue(totalDescuento.setScale(2, BigDecimal.ROUND_DOWN));
        monetaryTotal.setAllowanceTotalAmount(allowanceTotalAmount);
        instance.setLegalMonetaryTotal(monetaryTotal);
        return this;
    }

    public CreditNoteBuilder addTotalCargo(BigDecimal totalCargo, String codigoMoneda) {
        // The same rule as for the discount applies: a null amount or empty currency leaves the
        // charge total untouched.
        if (totalCargo == null || Strings.isNullOrEmpty(codigoMoneda)) {
            return this;
        }

        MonetaryTotalType monetaryTotal = instance.getLegalMonetaryTotal() == null
                ? new MonetaryTotalType()
                : instance.getLegalMonetaryTotal();
        ChargeTotalAmountType chargeTotalAmount = new ChargeTotalAmountType();
        chargeTotalAmount.setCurrencyID(CurrencyCodeContentType.fromValue(codigoMoneda));
        // The charge total is truncated to two decimals and replaces any charge total set before.
        chargeTotalAmount.setValue(totalCargo.setScale(2, BigDecimal.ROUND_DOWN));
        monetaryTotal.setChargeTotalAmount(chargeTotalAmount);
        instance.setLegalMonetaryTotal(monetaryTotal);
        return this;
    }

    public CreditNoteBuilder addTotalPrepago(BigDecimal totalPrepago, String codigoMoneda) {
        // A zero prepaid amount is skipped, whatever its scale. For example, 0.00 compares equal
        // to zero, so no PrepaidAmount appears. The currency is not checked here.
        if (totalPrepago == null || totalPrepago.compareTo(BigDecimal.ZERO) == 0) {
            return this;
        }

        MonetaryTotalType monetaryTotal = instance.getLegalMonetaryTotal() == null
                ? new MonetaryTotalType()
                : instance.getLegalMonetaryTotal();
        PrepaidAmountType prepaidAmount = new PrepaidAmountType();
        prepaidAmount.setCurrencyID(CurrencyCodeContentType.fromValue(codigoMoneda));
        // Nonzero prepaid amounts are truncated to two decimals before they are stored.
        prepaidAmount.setValue(totalPrepago.setScale(2, BigDecimal.ROUND_DOWN));
        monetaryTotal.setPrepaidAmount(prepaidAmount);
        instance.setLegalMonetaryTotal(monetaryTotal);
        return this;
    }

    public CreditNoteBuilder addTotalPago(BigDecimal totalPago, String codigoMoneda) {
        // A missing payable amount or currency skips both the document total and the barcode and
        // qrcode totals.
        if (totalPago == null || Strings.isNullOrEmpty(codigoMoneda)) {
            return this;
        }

        MonetaryTotalType monetaryTotal = instance.getLegalMonetaryTotal() == null
                ? new MonetaryTotalType()
                : instance.getLegalMonetaryTotal();
        PayableAmountType payableAmount = new PayableAmountType();
        payableAmount.setCurrencyID(CurrencyCodeContentType.fromValue(codigoMoneda));
        payableAmount.setValue(totalPago.setScale(2, BigDecimal.ROUND_DOWN));
        monetaryTotal.setPayableAmount(payableAmount);
        instance.setLegalMonetaryTotal(monetaryTotal);

        // The code objects get the same truncated payable amount as the document. For example,
        // 118.009 becomes 118.00 in all three places.
        barcode.setTotalAPagar(totalPago.setScale(2, BigDecimal.ROUND_DOWN));
        qrcode.setTotalAPagar(totalPago.setScale(2, BigDecimal.ROUND_DOWN));

        return this;
    }

    public CreditNoteBuilder addReferenciaFirma(String RUC) {
        // Any previous signature list is replaced by one signature. Its ID, the signatory name and
        // the attachment URI are fixed literals, and only the RUC comes from the caller.
        SignatureType signature = new SignatureType();
        signature.setID("IDSignKG");
        PartyType signatoryParty = new PartyType();
        PartyIdentificationType partyIdentification = new PartyIdentificationType();
        partyIdentification.setID(RUC);
        List<PartyIdentificationType> partyIdentificationList = Lists.newArrayList(partyIdentification);
        PartyNameType partyName = new PartyNameType();
        // The signatory name is stored as a literal CDATA-wrapped string, in the same way as the
        // notes and descriptions.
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
        instance.setSignature(signatureList);
        return this;
    }

    /**
     * Returns the live document rather than a copy, so later add calls still change what an
     * earlier caller received.
     */
    public CreditNoteType getInstance() {
        return instance;
    }

    /**
     * Replaces the document that every add method writes into. Values already copied into barcode
     * and qrcode are kept.
     */
    public void setInstance(CreditNoteType instance) {
        this.instance = instance;
    }

    /**
     * The barcode holds only what the add methods have copied so far, so it should be read after
     * building is complete.
     */
    public Barcode getBarcode() {
        return barcode;
    }

    public void setBarcode(Barcode barcode) {
        this.barcode = barcode;
    }

    /**
     * The qrcode carries the same values as the barcode and follows the same timing rule.
     */
    public Qrcode getQrcode() {
        return qrcode;
    }

    public void setQrcode(Qrcode qrcode) {
        this.qrcode = qrcode;
    }
}
