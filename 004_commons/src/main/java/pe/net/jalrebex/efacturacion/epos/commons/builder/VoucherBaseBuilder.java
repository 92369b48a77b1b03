/*
 * Builds a UBL 2.0 invoice object step by step while filling a Barcode and a Qrcode with the same
 * key data. initInstance must come first: it creates the invoice, both code holders and the first
 * extension, and every add method then writes into these three shared objects and returns the same
 * builder for chaining. The supplier, customer, header, IGV and total-payable steps also copy
 * their values into the barcode and qrcode, so both are complete only after those calls. Money
 * amounts are cut to two decimals with ROUND_DOWN, and dates are reduced to yyyy-MM-dd before
 * being turned into XML calendar values.
 */
package pe.net.jalrebex.efacturacion.epos.commons.builder;

import com.google.common.base.Function;
import com.google.common.base.Strings;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Nullable;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;

import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.AddressType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.AllowanceChargeType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.AttachmentType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.BranchType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.CustomerPartyType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.DeliveryType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.DocumentReferenceType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.ExchangeRateType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.ExternalReferenceType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.FinancialAccountType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.FinancialInstitutionType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.InvoiceLineType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.MonetaryTotalType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.OrderReferenceType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.PartyIdentificationType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.PartyLegalEntityType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.PartyNameType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.PartyType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.PaymentMeansType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.PaymentTermsType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.PaymentType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.SignatureType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.SupplierPartyType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.TaxCategoryType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.TaxSchemeType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.TaxSubtotalType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.TaxTotalType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.AllowanceTotalAmountType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.AmountType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.ChargeTotalAmountType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.ExpiryDateType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.IDType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.InstructionIDType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.InstructionNoteType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.IssueDateType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.IssueTimeType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.NoteType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.PaidAmountType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.PayableAmountType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.PaymentNoteType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.PercentType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.PrepaidAmountType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.TaxAmountType;
import oasis.names.specification.ubl.schema.xsd.commonextensioncomponents_2.UBLExtensionType;
import oasis.names.specification.ubl.schema.xsd.commonextensioncomponents_2.UBLExtensionsType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import pe.net.jalrebex.efacturacion.epos.commons.barcode.Barcode;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Cabecera;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.CambioMoneda;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.CargoCabecera;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Consignatario;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.IGV;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.ISC;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.MedioPago;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.OTH;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Prepago;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.ReferenciaGuia;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.ReferenciaOtro;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Texto;
import pe.net.jalrebex.efacturacion.epos.commons.qrcode.Qrcode;
import pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.invoice.InvoiceType;
import pe.net.jalrebex.efacturacion.epos.commons.utils.SunatProperties;

import un.unece.uncefact.codelist.specification._54217._2001.CurrencyCodeContentType;

/**
 * Each add method mutates the invoice held in instance, so a builder made through the plain
 * constructor needs setInstance, setBarcode and setQrcode before any add call.
 */
public class VoucherBaseBuilder {

    /**
     * Used only by addMediosPago and addPrepagos, to log date conversions that fail and are then
     * skipped.
     */
    private static final Logger logger = LoggerFactory.getLogger(VoucherBaseBuilder.class);

    /**
     * The invoice being built; every add method writes into it directly, so getInstance returns
     * the live object, not a snapshot.
     */
    private InvoiceType instance;
    /**
     * Collects the issuer RUC, buyer document, voucher identity, IGV and total payable as the
     * matching add methods run.
     */
    private Barcode barcode;
    /**
     * Filled in step with barcode, receiving the same values from the same methods.
     */
    private Qrcode qrcode;

    /**
     * The pos value goes only into the extension built by UBLExtensionBuilder.addInformacionTCI.
     * Because addUBLExtension skips an extension with null content, the invoice may start with no
     * UBLExtensions at all.
     */
    public static VoucherBaseBuilder initInstance(String pos) throws Exception {
        VoucherBaseBuilder voucherBaseBuilder = new VoucherBaseBuilder();
        InvoiceType invoice = new InvoiceType();

        voucherBaseBuilder.setInstance(invoice);
        voucherBaseBuilder.setBarcode(new Barcode());
        voucherBaseBuilder.setQrcode(new Qrcode());

        UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance()
                .addInformacionTCI(pos);

        invoice.setUBLVersionID("2.0");
        invoice.setCustomizationID("1.0");

        // Runs after both version fields are set; the invoice has no other extension yet, so this
        // one is first in the list.
        voucherBaseBuilder.addUBLExtension(ublExtensionBuilder.getInstance());

        return voucherBaseBuilder;
    }

    /**
     * Sets the accounting supplier and copies its customer-assigned account ID into barcode and
     * qrcode as the issuer RUC.
     */
    public VoucherBaseBuilder addSupplierpartyToInvoice(SupplierPartyType supplierParty) {
        if (supplierParty == null) {
            throw new IllegalArgumentException("El parametro 'Invoice/cac:AccountingSupplierParty' no debe de ser nulo");
        }

        instance.setAccountingSupplierParty(supplierParty);
        barcode.setRUCEmisor(supplierParty.getCustomerAssignedAccountIDValue());
        qrcode.setRUCEmisor(supplierParty.getCustomerAssignedAccountIDValue());

        return this;
    }

    /**
     * Only sets the seller party; unlike the accounting supplier it feeds nothing to barcode or
     * qrcode.
     */
    public VoucherBaseBuilder addSellerSupplierPartyToInvoice(SupplierPartyType supplierPartyType){
        if(supplierPartyType == null){
            throw new IllegalArgumentException("El parametro 'Invoice/cac:SellerSupplierParty' no debe de ser nulo");
        }
        instance.setSellerSupplierParty(supplierPartyType);
        return this;
    }

    /**
     * Reads additional account ID index 0 for the buyer's document type, so the customer party
     * must carry at least one additional account ID.
     */
    public VoucherBaseBuilder addCustomerPartyToInvoice(CustomerPartyType customerparty) {
        if (customerparty == null) {
            throw new IllegalArgumentException("El parametro 'Invoice/cac:AccountingCustomerParty' no debe de ser nulo");
        }

        instance.setAccountingCustomerParty(customerparty);
        barcode.setNumeroDocIdentidadAdquirente(customerparty.getCustomerAssignedAccountIDValue());
        barcode.setTipoDocIdentidadAdquirente(customerparty.getAdditionalAccountIDAtIndex(0).getValue());
        qrcode.setNumeroDocIdentidadAdquirente(customerparty.getCustomerAssignedAccountIDValue());
        qrcode.setTipoDocIdentidadAdquirente(customerparty.getAdditionalAccountIDAtIndex(0).getValue());
        return this;
    }

    /**
     * Lines are appended in call order; the same list taken from the getter is written back with
     * the setter.
     */
    public VoucherBaseBuilder addInvoiceLineToInvoice(InvoiceLineType invoiceLine) {
        if (invoiceLine == null) {
            throw new IllegalArgumentException("El parametro 'Invoice/cac:InvoiceLine' no debe de ser nulo");
        }

        List<InvoiceLineType> invoiceLines = instance.getInvoiceLine();
        invoiceLines.add(invoiceLine);
        instance.setInvoiceLine(invoiceLines);
        return this;
    }

    /**
     * Only the extension content is carried over into a new UBLExtensionType; any other field set
     * on the argument is dropped. A null argument throws, while null content is skipped silently.
     */
    public VoucherBaseBuilder addUBLExtension(UBLExtensionType ublExtension) {
        if (ublExtension == null) {
            throw new IllegalArgumentException("El parametro 'Invoice/ext:UBLExtensions/ext:UBLExtension' no debe de ser nulo");
        }

        if (ublExtension.getExtensionContent() == null) {
            return this;
        }

        // The extensions container is created on the first added extension and reused afterwards,
        // so later extensions append after earlier ones.
        UBLExtensionsType ublExtensions =
                instance.getUBLExtensions() == null ? new UBLExtensionsType() : instance.getUBLExtensions();

        UBLExtensionType ublExtensionClone = new UBLExtensionType();
        ublExtensionClone.setExtensionContent(ublExtension.getExtensionContent());

        List<UBLExtensionType> ublExtensionList = ublExtensions.getUBLExtension();
        ublExtensionList.add(ublExtensionClone);
        instance.setUBLExtensions(ublExtensions);

        return this;
    }

    /**
     * Formatting to yyyy-MM-dd first drops the time of day and time zone from fechaEmision, so the
     * XML date carries only the calendar day in the default zone of the JVM.
     */
    public VoucherBaseBuilder addCabecera(Cabecera cabecera) throws DatatypeConfigurationException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String fecha = sdf.format(cabecera.getFechaEmision());
        IssueDateType issueDateType = new IssueDateType();
        issueDateType.setValue(javax.xml.datatype.DatatypeFactory.newInstance().newXMLGregorianCalendar(fecha));
        instance.setIssueDate(issueDateType);
        instance.setInvoiceTypeCode(cabecera.getTipoComprobante());
        // No padding is applied here: serie "F001" with numero 123 gives the ID "F001-123".
        instance.setID(cabecera.getSerie() + "-" + String.valueOf(cabecera.getNumero()));
        instance.setDocumentCurrencyCode(cabecera.getCodigoMoneda());

        // The order reference is written only for a non-empty purchase order; null and "" both
        // skip it.
        if (false == Strings.isNullOrEmpty(cabecera.getOrdenCompra())) {
            OrderReferenceType orderReference = new OrderReferenceType();
            orderReference.setID(cabecera.getOrdenCompra());
            instance.setOrderReference(orderReference);
        }

        // Issue time is optional; when present only hours, minutes and seconds survive the
        // HH:mm:ss formatting.
        if (cabecera.getHoraEmision() != null) {
            SimpleDateFormat stf = new SimpleDateFormat("HH:mm:ss");
            String hora = stf.format(cabecera.getHoraEmision());
            IssueTimeType issueTimeType = new IssueTimeType();
            issueTimeType.setValue(DatatypeFactory.newInstance().newXMLGregorianCalendar(hora));
            instance.setIssueTime(issueTimeType);
        }

        // Barcode and qrcode receive the same yyyy-MM-dd string that was written to the invoice,
        // so the three stay consistent.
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
     * Unlike addGlosario, this copies the converted entries into the invoice's allowance-charge
     * list at once through Iterables.addAll, so repeated calls append rather than replace.
     */
    public VoucherBaseBuilder addCabecerasCargo(List<CargoCabecera> cargoCabeceraList, final String codigoMoneda) {
        Iterables.addAll(instance.getAllowanceCharge(),
                Lists.transform(cargoCabeceraList, new Function<CargoCabecera, AllowanceChargeType>() {
                    @Nullable
                    @Override
                    public AllowanceChargeType apply(@Nullable CargoCabecera cargoCabecera) {
                        AllowanceChargeType allowanceCharge = new AllowanceChargeType();
                        // ChargeIndicator is false only when getCargo() equals the boxed Integer
                        // 0; any other value marks the entry as a charge rather than an allowance.
                        allowanceCharge.setChargeIndicator(!cargoCabecera.getCargo().equals(0));

                        AmountType amount = new AmountType();
                        amount.setCurrencyID(CurrencyCodeContentType.valueOf(codigoMoneda));
                        // Truncated to two decimals: a monto of 12.349 becomes 12.34, and -1.239
                        // becomes -1.23.
                        amount.setValue(cargoCabecera.getMonto().setScale(2, BigDecimal.ROUND_DOWN));
                        allowanceCharge.setAmount(amount);

                        // The reason is written only for a non-empty description, wrapped in CDATA
                        // markers as literal text.
                        if (false == Strings.isNullOrEmpty(cargoCabecera.getDescripcion())) {
                            allowanceCharge.setAllowanceChargeReason("<![CDATA[" + cargoCabecera.getDescripcion() + "]]>");
                        }

                        return allowanceCharge;
                    }
                }));

        return this;
    }

    /**
     * Sets the exchange rate with source and target currency codes taken unchanged from
     * cambioMoneda.
     */
    public VoucherBaseBuilder addTipoCambio(CambioMoneda cambioMoneda){
        ExchangeRateType paymentExchange = new ExchangeRateType();
        paymentExchange.setSourceCurrencyCode(cambioMoneda.getCodigoMonedaOrigen());
        paymentExchange.setTargetCurrencyCode(cambioMoneda.getCodigoMonedaDestino());

        BigDecimal tipoCambio = cambioMoneda.getTipoCambio();
        // Only short scales are widened: 3.5 (scale 1) becomes 3.50, while 3.512 keeps its three
        // decimals because no rounding is applied when the scale is already 2 or more.
        paymentExchange.setCalculationRate(
                tipoCambio.scale() < 2 ? tipoCambio.setScale(2, BigDecimal.ROUND_DOWN) : tipoCambio);
        instance.setPaymentExchangeRate(paymentExchange);

        return this;
    }

    /**
     * Replaces any earlier notes. Lists.transform returns a live view, so each note is rebuilt
     * from glosario whenever the list is read and follows later changes to that list.
     */
    public VoucherBaseBuilder addGlosario(List<Texto> glosario){
        instance.setNote(Lists.transform(glosario, new Function<Texto, NoteType>() {
            @Nullable
            @Override
            public NoteType apply(Texto texto) {
                return new NoteType("<![CDATA[" + texto.getValor() + "]]>");
            }
        }));

        return this;
    }

    /**
     * Appends one despatch reference per call, so several guides can be referenced by calling it
     * repeatedly.
     */
    public VoucherBaseBuilder addReferenciaGuiaRemision(ReferenciaGuia referenciaGuia) throws DatatypeConfigurationException {
        List<DocumentReferenceType> documents = instance.getDespatchDocumentReference();
        DocumentReferenceType document = new DocumentReferenceType();
        // Series shorter than four characters are left-padded with zeros: "12" gives ("0000" +
        // "12").substring(2) = "0012", and an empty serie gives "0000". Longer series are used
        // unchanged.
        if (referenciaGuia.getSerie().length() < 4) {
            document.setID(("0000" + referenciaGuia.getSerie()).substring(referenciaGuia.getSerie().length()) + "-" +
                    referenciaGuia.getNumero());
        } else {
            document.setID(referenciaGuia.getSerie() + "-" + referenciaGuia.getNumero());
        }
        document.setDocumentTypeCode(referenciaGuia.getTipoGuiaReferencia());
        // The guide date is optional; when present it is cut to yyyy-MM-dd like the header date.
        if(referenciaGuia.getFecha() != null){
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String fecha = sdf.format(referenciaGuia.getFecha());
            IssueDateType issueDateType = new IssueDateType();
            issueDateType.setValue(javax.xml.datatype.DatatypeFactory.newInstance().newXMLGregorianCalendar(fecha));
            document.setIssueDate(issueDateType);
        }

        documents.add(document);
        instance.setDespatchDocumentReference(documents);

        return this;
    }

    /**
     * Appends an additional document reference with ID serie-numero, unpadded, and no date.
     */
    public VoucherBaseBuilder addOtroDocumentoReferenciado(ReferenciaOtro referenciaOtro){
        List<DocumentReferenceType> anotherDocuments = instance.getAdditionalDocumentReference();
        DocumentReferenceType anotherDocument = new DocumentReferenceType();
        anotherDocument.setID(referenciaOtro.getSerie() + "-" + referenciaOtro.getNumero());
        anotherDocument.setDocumentTypeCode(referenciaOtro.getTipoOtroReferencia());

        anotherDocuments.add(anotherDocument);
        instance.setAdditionalDocumentReference(anotherDocuments);

        return this;
    }

    /**
     * Builds payment means, payment terms and the invoice expiry date from one list. Means and
     * terms are both Lists.transform views over mediosPago and share getItem() as their IDs, which
     * is how each term points back to its payment means.
     */
    public VoucherBaseBuilder addMediosPago(List<MedioPago> mediosPago){
        instance.setPaymentMeans(Lists.transform(mediosPago, new Function<MedioPago, PaymentMeansType>() {
            @Nullable
            @Override
            public PaymentMeansType apply(@Nullable MedioPago medioPago) {
                PaymentMeansType paymentMeans = new PaymentMeansType();
                paymentMeans.setID(medioPago.getItem().toString());
                paymentMeans.setPaymentMeansCode(medioPago.getCodigo().toString());

                // A due-date conversion failure is logged and only the due date is left unset; the
                // payment means is still returned.
                if(medioPago.getFechaVencimiento() != null) {
                    SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd");
                    String fecha = sdfDate.format(medioPago.getFechaVencimiento());
                    try {
                        paymentMeans.setPaymentDueDate(
                                javax.xml.datatype.DatatypeFactory.newInstance().newXMLGregorianCalendar(fecha));
                    } catch (DatatypeConfigurationException e) {
                        logger.error("Ocurrio un error al parsear la fecha de vencimiento para HPAY", e);
                    }
                }

                if(false == Strings.isNullOrEmpty(medioPago.getNotaInstruccion())){
                    InstructionNoteType instructionNote = new InstructionNoteType();
                    instructionNote.setValue("<![CDATA[" + medioPago.getNotaInstruccion() + "]]>");
                    paymentMeans.setInstructionNote(Lists.newArrayList(instructionNote));
                }

                // The payer account is attached only if a cheque number or a bank name was filled,
                // so an empty account element is never added.
                FinancialAccountType payerAccountType = new FinancialAccountType();
                if(false == Strings.isNullOrEmpty(medioPago.getNumeroCheque())){
                    PaymentNoteType paymentNoteType = new PaymentNoteType();
                    paymentNoteType.setValue(medioPago.getNumeroCheque());
                    payerAccountType.setPaymentNote(Lists.newArrayList(paymentNoteType));
                }

                if(false == Strings.isNullOrEmpty(medioPago.getNombreBanco())){
                    BranchType branchType = new BranchType();
                    branchType.setName("<![CDATA[" + medioPago.getNombreBanco() + "]]>");
                    payerAccountType.setFinancialInstitutionBranch(branchType);
                }

                if (false == payerAccountType.getPaymentNote().isEmpty() ||
                        payerAccountType.getFinancialInstitutionBranch() != null) {
                    paymentMeans.setPayerFinancialAccount(payerAccountType);
                }

                // The payee account is created and attached only when a bank code is present,
                // holding that code as the financial institution ID.
                FinancialAccountType payeeAccountType = new FinancialAccountType();
                if(false == Strings.isNullOrEmpty(medioPago.getCodigoBanco())) {
                    BranchType branchType = new BranchType();
                    FinancialInstitutionType financialType = new FinancialInstitutionType();
                    financialType.setID(medioPago.getCodigoBanco());
                    branchType.setFinancialInstitution(financialType);
                    payeeAccountType.setFinancialInstitutionBranch(branchType);
                    paymentMeans.setPayeeFinancialAccount(payeeAccountType);
                }

                return paymentMeans;
            }
        }));

        // Replaces any earlier payment terms with one term per medioPago, in the same order as the
        // payment means.
        instance.setPaymentTerms(Lists.transform(mediosPago, new Function<MedioPago, PaymentTermsType>() {
            @Nullable
            @Override
            public PaymentTermsType apply(@Nullable MedioPago medioPago) {
                PaymentTermsType paymentTerms = new PaymentTermsType();
                paymentTerms.setID(medioPago.getItem().toString());
                paymentTerms.setPaymentMeansID(medioPago.getItem().toString());

                if(false == Strings.isNullOrEmpty(medioPago.getNota())){
                    NoteType note = new NoteType();
                    note.setValue("<![CDATA[" + medioPago.getNota() + "]]>");
                    paymentTerms.setNote(Lists.newArrayList(note));
                }

                // The day count is written as a whole-number string, for example 30 becomes "30".
                if(medioPago.getDiasVencimiento() != null){
                    paymentTerms.setReferenceEventCode(Integer.toString(medioPago.getDiasVencimiento().intValue()));
                }

                // Unlike most amounts in this builder, the term amount is not truncated to two
                // decimals; its currency comes from each medioPago rather than from a method
                // parameter.
                AmountType amount = new AmountType();
                amount.setValue(medioPago.getMonto());
                amount.setCurrencyID(CurrencyCodeContentType.fromValue(medioPago.getCodigoMoneda()));
                paymentTerms.setAmount(amount);

                return paymentTerms;
            }
        }));

        // Only the first medioPago with a due date sets the invoice expiry date, going by list
        // order, not by the earliest date: if the second and third items have dates, the second
        // item's date is used even when the third's is earlier.
        List<Date> mainExpiryDates = new ArrayList<>();

        for(MedioPago medioPago : mediosPago){
            if(medioPago.getFechaVencimiento() != null) {
                mainExpiryDates.add(medioPago.getFechaVencimiento());
            }
        }

        if (false == mainExpiryDates.isEmpty()) {
            Date mainExpiryDate = mainExpiryDates.get(0);
            ExpiryDateType expiryDateType = new ExpiryDateType();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String fecha = sdf.format(mainExpiryDate);
            // A conversion failure here is swallowed without logging, leaving the expiry date
            // unset.
            try {
                expiryDateType.setValue(
                        javax.xml.datatype.DatatypeFactory.newInstance().newXMLGregorianCalendar(fecha));
                instance.setExpiryDate(expiryDateType);
            } catch (Exception ignored) {
                // No hace nada
            }
        }

        return this;
    }

    /**
     * Does nothing when oth or its total is null. Otherwise it appends one tax total whose single
     * subtotal repeats the same truncated amount, tagged with the OTH scheme values from
     * SunatProperties.
     */
    public VoucherBaseBuilder addOth(OTH oth, String codigoMoneda) {
        if(oth == null || oth.getMontoTotal() == null) {
            return this;
        }

        TaxTotalType taxTotal = new TaxTotalType();
        TaxAmountType taxAmount = new TaxAmountType();
        taxAmount.setCurrencyID(CurrencyCodeContentType.valueOf(codigoMoneda));
        taxAmount.setValue(oth.getMontoTotal().setScale(2, BigDecimal.ROUND_DOWN));
        taxTotal.setTaxAmount(taxAmount);

        TaxSubtotalType taxSubtotal = new TaxSubtotalType();
        TaxAmountType taxSubtotalAmount = new TaxAmountType();
        taxSubtotalAmount.setCurrencyID(CurrencyCodeContentType.valueOf(codigoMoneda));
        taxSubtotalAmount.setValue(taxAmount.getValue());
        taxSubtotal.setTaxAmount(taxSubtotalAmount);

        TaxCategoryType taxCategory = new TaxCategoryType();
        TaxSchemeType taxScheme = new TaxSchemeType();
        taxScheme.setID(SunatProperties.IMPUESTO_OTH_ID.val());
        taxScheme.setName(SunatProperties.IMPUESTO_OTH_DESCRIPCION.val());
        taxScheme.setTaxTypeCode(SunatProperties.IMPUESTO_OTH_CODIGO_UN.val());
        taxCategory.setTaxScheme(taxScheme);
        taxSubtotal.setTaxCategory(taxCategory);
        // Each call appends a new tax total, so calling it twice gives two OTH entries.
        Iterables.addAll(taxTotal.getTaxSubtotal(), Lists.newArrayList(taxSubtotal));
        Iterables.addAll(instance.getTaxTotal(), Lists.newArrayList(taxTotal));

        return this;
    }

    /**
     * The tax total uses the IGV tribute amount and the subtotal uses the explicit IGV amount,
     * both truncated to two decimals; these two values can differ.
     */
    public VoucherBaseBuilder addIgv(IGV igv, String codigoMoneda){
        TaxTotalType totalTax = new TaxTotalType();
        TaxAmountType totalTaxAmount = new TaxAmountType();
        totalTaxAmount.setCurrencyID(CurrencyCodeContentType.valueOf(codigoMoneda));
        totalTaxAmount.setValue(igv.getMontoTributoIgv().setScale(2, BigDecimal.ROUND_DOWN));
        totalTax.setTaxAmount(totalTaxAmount);

        // The barcode and qrcode get the truncated tribute amount, the same value written as the
        // invoice tax total.
        barcode.setIgv(igv.getMontoTributoIgv().setScale(2, BigDecimal.ROUND_DOWN));
        qrcode.setIgv(igv.getMontoTributoIgv().setScale(2, BigDecimal.ROUND_DOWN));

        TaxSubtotalType subTotalTax = new TaxSubtotalType();
        TaxAmountType subTotalTaxAmount = new TaxAmountType();
        subTotalTaxAmount.setCurrencyID(CurrencyCodeContentType.valueOf(codigoMoneda));
        subTotalTaxAmount.setValue(igv.getMontoExplicitoIgv().setScale(2, BigDecimal.ROUND_DOWN));
        subTotalTax.setTaxAmount(subTotalTaxAmount);

        // The percentage is written only when given, and is not rescaled.
        if(igv.getPorcentaje() != null){
            PercentType percent = new PercentType();
            percent.setValue(igv.getPorcentaje());
            subTotalTax.setPercent(percent);
        }

        TaxCategoryType taxCategory = new TaxCategoryType();
        TaxSchemeType taxScheme = new TaxSchemeType();
        // The scheme ID comes from the IGV type code on the argument, while the name and UN code
        // are fixed SunatProperties values.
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
     * Mirrors addIgv for ISC, but writes no percentage and feeds nothing to barcode or qrcode.
     */
    public VoucherBaseBuilder addIsc(ISC isc, String codigoMoneda){
        TaxTotalType totalTax = new TaxTotalType();
        TaxAmountType totalTaxAmount = new TaxAmountType();
        totalTaxAmount.setCurrencyID(CurrencyCodeContentType.valueOf(codigoMoneda));
        totalTaxAmount.setValue(isc.getMontoTributoIsc().setScale(2, BigDecimal.ROUND_DOWN));
        totalTax.setTaxAmount(totalTaxAmount);

        TaxSubtotalType subTotalTax = new TaxSubtotalType();
        TaxAmountType subTotalTaxAmount = new TaxAmountType();
        subTotalTaxAmount.setCurrencyID(CurrencyCodeContentType.valueOf(codigoMoneda));
        subTotalTaxAmount.setValue(isc.getMontoExplicitoIsc().setScale(2, BigDecimal.ROUND_DOWN));
        subTotalTax.setTaxAmount(subTotalTaxAmount);

        TaxCategoryType taxCategory = new TaxCategoryType();
        TaxSchemeType taxScheme = new TaxSchemeType();
        taxScheme.setID(isc.getCodigoTipoIsc().toString());
        taxScheme.setName(SunatProperties.IMPUESTO_ISC_DESCRIPCION.val());
        taxScheme.setTaxTypeCode(SunatProperties.IMPUESTO_ISC_CODIGO_UN.val());
        taxCategory.setTaxScheme(taxScheme);
        subTotalTax.setTaxCategory(taxCategory);

        // Appended after any earlier tax totals, so their order in the invoice follows the order
        // of the tax calls.
        Iterables.addAll(totalTax.getTaxSubtotal(), Lists.newArrayList(subTotalTax));
        Iterables.addAll(instance.getTaxTotal(), Lists.newArrayList(totalTax));

        return this;
    }

    /**
     * The four total methods share one legal monetary total, created by whichever runs first; each
     * sets only its own field, so their call order does not matter. Nothing is written when the
     * amount is null or the currency is null or empty.
     */
    public VoucherBaseBuilder addTotalDescuento(BigDecimal totalDescuento, String codigoMoneda){
        if(totalDescuento == null || Strings.isNullOrEmpty(codigoMoneda)){
            return this;
        }

        MonetaryTotalType monetaryTotal = instance.getLegalMonetaryTotal() == null ? new MonetaryTotalType() :
                instance.getLegalMonetaryTotal();

        AllowanceTotalAmountType allowanceTotalAmount = new AllowanceTotalAmountType();
        allowanceTotalAmount.setCurrencyID(CurrencyCodeContentType.fromValue(codigoMoneda));
        allowanceTotalAmount.setValue(totalDescuento.setScale(2, BigDecimal.ROUND_DOWN));
        monetaryTotal.setAllowanceTotalAmount(allowanceTotalAmount);

        instance.setLegalMonetaryTotal(monetaryTotal);

        return this;
    }

    /**
     * Same pattern as addTotalDescuento, setting only the charge total amount.
     */
    public VoucherBaseBuilder addTotalCargo(BigDecimal totalCargo, String codigoMoneda){
        if(totalCargo == null || Strings.isNullOrEmpty(codigoMoneda)){
            return this;
        }

        MonetaryTotalType monetaryTotal = instance.getLegalMonetaryTotal() == null ? new MonetaryTotalType() :
                instance.getLegalMonetaryTotal();

        ChargeTotalAmountType chargeTotalAmount = new ChargeTotalAmountType();
        chargeTotalAmount.setCurrencyID(CurrencyCodeContentType.fromValue(codigoMoneda));
        chargeTotalAmount.setValue(totalCargo.setScale(2, BigDecimal.ROUND_DOWN));

        monetaryTotal.setChargeTotalAmount(chargeTotalAmount);
        instance.setLegalMonetaryTotal(monetaryTotal);

        return this;
    }

    /**
     * Skips a null or zero prepaid total; compareTo also treats 0.00 as zero. Unlike the other
     * totals it does not check codigoMoneda first.
     */
    public VoucherBaseBuilder addTotalPrepago(BigDecimal totalPrepago, String codigoMoneda){
        if(totalPrepago == null || totalPrepago.compareTo(BigDecimal.ZERO) == 0){
            return this;
        }

        MonetaryTotalType monetaryTotal = instance.getLegalMonetaryTotal() == null ? new MonetaryTotalType() :
                instance.getLegalMonetaryTotal();

        PrepaidAmountType prepaidAmount = new PrepaidAmountType();
        prepaidAmount.setCurrencyID(CurrencyCodeContentType.fromValue(codigoMoneda));
        prepaidAmount.setValue(totalPrepago.setScale(2, BigDecimal.ROUND_DOWN));
        monetaryTotal.setPrepaidAmount(prepaidAmount);

        instance.setLegalMonetaryTotal(monetaryTotal);

        return this;
    }

    /**
     * Besides the payable amount, this is the only total copied to barcode and qrcode, truncated
     * the same way: 99.999 becomes 99.99.
     */
    public VoucherBaseBuilder addTotalPago(BigDecimal totalPago, String codigoMoneda){
        if(totalPago == null || Strings.isNullOrEmpty(codigoMoneda)){
            return this;
        }

        MonetaryTotalType monetaryTotal = instance.getLegalMonetaryTotal() == null ? new MonetaryTotalType() :
                instance.getLegalMonetaryTotal();

        PayableAmountType payableAmount = new PayableAmountType();
        payableAmount.setCurrencyID(CurrencyCodeContentType.fromValue(codigoMoneda));
        payableAmount.setValue(totalPago.setScale(2, BigDecimal.ROUND_DOWN));
        monetaryTotal.setPayableAmount(payableAmount);

        instance.setLegalMonetaryTotal(monetaryTotal);

        barcode.setTotalAPagar(totalPago.setScale(2, BigDecimal.ROUND_DOWN));
        qrcode.setTotalAPagar(totalPago.setScale(2, BigDecimal.ROUND_DOWN));

        return this;
    }

    /**
     * Replaces any existing signatures with a single one whose ID and attachment URI are fixed
     * strings and whose party is identified by the given RUC.
     */
    public VoucherBaseBuilder addReferenciaFirma(String RUC){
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

        instance.setSignature(signatureList);

        return this;
    }

    /**
     * Converts each Prepago into a prepaid payment and appends it at once to the invoice. Every
     * entry gets the same instruction ID built from tipoDocumento and numeroDocumento.
     */
    public VoucherBaseBuilder addPrepagos(final String codigoMoneda,
            final String tipoDocumento, final String numeroDocumento, List<Prepago> prepagos){
        Iterables.addAll(
                instance.getPrepaidPayment(),
                Lists.transform(prepagos, new Function<Prepago, PaymentType>() {
                    @Nullable
                    @Override
                    public PaymentType apply(@Nullable Prepago prepago) {
                        PaymentType prepaidPayment = new PaymentType();

                        // The payment ID is written only when both the document type code and the
                        // series-number are non-empty.
                        if(false == Strings.isNullOrEmpty(prepago.getCodigoTipoDocumento()) &&
                                false == Strings.isNullOrEmpty(prepago.getSerieNumero())){
                            IDType id = new IDType();
                            id.setSchemeID(prepago.getCodigoTipoDocumento());
                            id.setValue(prepago.getSerieNumero());
                            prepaidPayment.setID(id);
                        }

                        // Only strictly positive values are written: null, zero and negative
                        // values leave the paid amount unset.
                        if(prepago.getValorPrepago() != null && prepago.getValorPrepago().
                                compareTo(BigDecimal.ZERO) > 0){
                            PaidAmountType paidAmount = new PaidAmountType();
                            paidAmount.setCurrencyID(CurrencyCodeContentType.valueOf(codigoMoneda));
                            paidAmount.setValue(prepago.getValorPrepago().setScale(2, BigDecimal.ROUND_DOWN));
                            prepaidPayment.setPaidAmount(paidAmount);
                        }

                        // Receipt and payment dates are reduced to yyyy-MM-dd; a factory failure
                        // is logged and that one date is skipped.
                        SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd");
                        if(prepago.getFechaRecepcion() != null){
                            String fechaRecepcion = sdfDate.format(prepago.getFechaRecepcion());
                            try {
                                prepaidPayment.setReceivedDate(DatatypeFactory.newInstance().
                                        newXMLGregorianCalendar(fechaRecepcion));
                            } catch (DatatypeConfigurationException e) {
                                logger.error("Ocurrio un error al parsear la fecha de recepcion para HPREP", e);
                            }
                        }

                        if(prepago.getFechaPago() != null){
                            String fechaPago = sdfDate.format(prepago.getFechaPago());
                            try {
                                prepaidPayment.setPaidDate(DatatypeFactory.newInstance().
                                        newXMLGregorianCalendar(fechaPago));
                            } catch (DatatypeConfigurationException e) {
                                logger.error("Ocurrio un error al parsear la fecha de pago para HPREP", e);
                            }
                        }

                        // The time string is passed to newXMLGregorianCalendar as is, so it must
                        // already be in XML lexical form such as "14:30:00"; a malformed string
                        // raises IllegalArgumentException, which is not caught here.
                        if(false == Strings.isNullOrEmpty(prepago.getHoraPago())){
                            try {
                                prepaidPayment.setPaidTime(DatatypeFactory.newInstance().
                                        newXMLGregorianCalendar(prepago.getHoraPago()));
                            } catch (DatatypeConfigurationException e) {
                                logger.error("Ocurrio un error al parsear la hora de pago para HPREP", e);
                            }
                        }

                        InstructionIDType instructionID = new InstructionIDType();
                        instructionID.setSchemeID(tipoDocumento);
                        instructionID.setValue(numeroDocumento);
                        prepaidPayment.setInstructionID(instructionID);

                        return prepaidPayment;
                    }
                }));

        return this;
    }

    /**
     * Replaces any delivery list with one delivery whose party carries the consignee's name as its
     * registration name.
     */
    public VoucherBaseBuilder addConsignatario(Consignatario consignatario){
        DeliveryType delivery = new DeliveryType();
        PartyType party = new PartyType();

        PartyLegalEntityType partyLegalEntity = new PartyLegalEntityType();
        partyLegalEntity.setRegistrationName("<![CDATA[" + consignatario.getRazonSocial() + "]]>");
        party.setPartyLegalEntity(Lists.newArrayList(partyLegalEntity));

        delivery.setDeliveryParty(party);

        // The delivery address is added only for a non-empty address, stored as the street name.
        if(false == Strings.isNullOrEmpty(consignatario.getDireccion())){
            AddressType address = new AddressType();
            address.setStreetName("<![CDATA[" + consignatario.getDireccion() + "]]>");
            delivery.setDeliveryAddress(address);
        }

        instance.setDelivery(Lists.newArrayList(delivery));

        return this;
    }


    /**
     * Returns the live invoice; later add calls keep changing the object that was returned.
     */
    public InvoiceType getInstance() {
        return instance;
    }

    /**
     * Swaps the target invoice without resetting barcode or qrcode, which keep whatever earlier
     * calls gave them.
     */
    public void setInstance(InvoiceType instance) {
        this.instance = instance;
    }

    /**
     * Complete only after the supplier, customer, header, IGV and total-payable steps have run.
     */
    public Barcode getBarcode() {
        return barcode;
    }

    /**
     * Filled by the same steps as the barcode and holds the same values.
     */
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
