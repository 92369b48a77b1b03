/*
 * Extracts the QR code fields from a parsed UBL invoice, credit note or debit note into a Qrcode.
 * Each public method reads, in order, the issuer RUC, the voucher type, the series and number from
 * the document ID, the IGV amount, the payable total, the issue date and the buyer's identity type
 * and number. Each read goes to a private getter that throws IllegalArgumentException with a
 * field-specific Spanish message when the value is absent, so the first missing field decides the
 * error raised. digestValue and signatureValue are left unset.
 */
package pe.net.jalrebex.efacturacion.epos.commons.qrcode;

import com.google.common.base.Splitter;
import com.google.common.base.Strings;

import java.math.BigDecimal;
import java.util.List;

import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.CustomerPartyType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.MonetaryTotalType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.SupplierPartyType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.TaxCategoryType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.TaxSubtotalType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.TaxTotalType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.AdditionalAccountIDType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.IDType;

import org.apache.xml.security.signature.XMLSignature;

import pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.creditnote.CreditNoteType;
import pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.debitnote.DebitNoteType;
import pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.invoice.InvoiceType;
import pe.net.jalrebex.efacturacion.epos.commons.utils.SunatProperties;

public class QrcodeService {

    /**
     * Messages carried by the IllegalArgumentException that each getter throws, one per QR field.
     */
    private static final String RUC_NOT_FOUND = "Error al crear el código de barras. No se puede identificar el campo correspondiente al valor: 'ruc de emisor'.";
    private static final String VOUCHER_TYPE_NOT_FOUND = "Error al crear el código de barras. No se puede identificar el campo correspondiente al valor: 'tipo de comprobante'.";
    private static final String SERIES_NUMBER_NOT_FOUND = "Error al crear el código de barras. No se puede identificar el campo correspondiente al valor: 'serie-numero de comprobante'.";
    private static final String IGV_NOT_FOUND = "Error al crear el código de barras. No se puede identificar el campo correspondiente al valor: 'igv'.";
    private static final String TOTAL_AMOUNT_NOT_FOUND= "Error al crear el código de barras. No se puede identificar el campo correspondiente al valor: 'monto total de pago'.";
    private static final String ISSUE_DATE_NOT_FOUND = "Error al crear el código de barras. No se puede identificar el campo correspondiente al valor: 'fecha de emisión'.";
    private static final String CUSTOMER_ACCOUNT_ID_NOT_FOUND = "Error al crear el código de barras. No se puede identificar el campo correspondiente al valor: 'codigo de identificacion de receptor'";
    private static final String CUSTOMER_ACCOUNT_NUMBER_NOT_FOUND = "Error al crear el código de barras. No se puede identificar el campo correspondiente al valor: 'numero de identificacion de receptor'";

    /**
     * Returns the supplier party's CustomerAssignedAccountID; a null party or a null or empty
     * value raises RUC_NOT_FOUND.
     */
    private String getRuc(SupplierPartyType supplierParty) {
        if (supplierParty != null) {
            if (false == Strings.isNullOrEmpty(supplierParty.getCustomerAssignedAccountIDValue())) {
                return supplierParty.getCustomerAssignedAccountIDValue();
            } else {
                throw new IllegalArgumentException(RUC_NOT_FOUND);
            }
        } else {
            throw new IllegalArgumentException(RUC_NOT_FOUND);
        }
    }

    /**
     * Splits the ID on "-" and returns the part before the first dash: "F001-123" gives "F001",
     * and "F001-123-9" also gives "F001". "F001" alone has one part, so it throws
     * SERIES_NUMBER_NOT_FOUND.
     */
    private String getIdSeries(IDType id) {
        if (id != null && id.getValue() != null) {
            List<String> idValues = Splitter.on("-").splitToList(id.getValue());
            if (idValues.size() >= 2) {
                return idValues.get(0);
            } else {
                throw new IllegalArgumentException(SERIES_NUMBER_NOT_FOUND);
            }
        } else {
            throw new IllegalArgumentException(SERIES_NUMBER_NOT_FOUND);
        }
    }

    /**
     * Parses the part after the first dash with Integer.parseInt, so "F001-00000123" gives 123. A
     * non-numeric part such as "F001-A1" throws NumberFormatException; that is itself an
     * IllegalArgumentException, but it carries parseInt's message instead of
     * SERIES_NUMBER_NOT_FOUND.
     */
    private Integer getIdNumber(IDType id) {
        if (id != null && id.getValue() != null) {
            List<String> idValues = Splitter.on("-").splitToList(id.getValue());
            if (idValues.size() >= 2) {
                return Integer.parseInt(idValues.get(1));
            } else {
                throw new IllegalArgumentException(SERIES_NUMBER_NOT_FOUND);
            }
        } else {
            throw new IllegalArgumentException(SERIES_NUMBER_NOT_FOUND);
        }
    }

    /**
     * Scans the TaxTotal entries in order and returns the TaxAmount of the first TaxTotal holding
     * a subtotal whose tax scheme has both the IGV code and the IGV name from SunatProperties. The
     * amount returned is the TaxTotal's, not the matching subtotal's.
     */
    private BigDecimal getIGV(List<TaxTotalType> taxTotalList) {
        if (taxTotalList != null && !taxTotalList.isEmpty()) {
            for (TaxTotalType taxTotal : taxTotalList) {
                // A TaxTotal with no subtotals aborts the whole search, even if a later TaxTotal
                // would match.
                if (taxTotal.getTaxSubtotal().isEmpty()) {
                    throw new IllegalArgumentException(IGV_NOT_FOUND);
                }

                for (TaxSubtotalType taxSubtotal : taxTotal.getTaxSubtotal()) {
                    TaxCategoryType taxCategory = taxSubtotal.getTaxCategory();
                    if (taxCategory != null && taxCategory.getTaxScheme() != null
                            && SunatProperties.IMPUESTO_IGV_CODIGO_UN.val().equals(taxCategory.getTaxScheme().getTaxTypeCodeValue())
                            && SunatProperties.IMPUESTO_IGV_DESCRIPCION.val().equals(taxCategory.getTaxScheme().getNameValue())) {
                        // A matching subtotal under a TaxTotal whose amount is null is passed
                        // over, and the search continues.
                        if (taxTotal.getTaxAmountValue() != null) {
                            return taxTotal.getTaxAmountValue();
                        }
                    }
                }
            }
            // Reached when no subtotal matched both IGV values, or every match had a null amount.
            throw new IllegalArgumentException(IGV_NOT_FOUND);
        } else {
            throw new IllegalArgumentException(IGV_NOT_FOUND);
        }
    }

    /**
     * Returns the PayableAmount of the given total; a null total or a null amount throws
     * TOTAL_AMOUNT_NOT_FOUND.
     */
    private BigDecimal getTotalAmount(MonetaryTotalType monetaryTotal) {
        if (monetaryTotal != null) {
            if (monetaryTotal.getPayableAmountValue() != null) {
                return monetaryTotal.getPayableAmountValue();
            } else {
                throw new IllegalArgumentException(TOTAL_AMOUNT_NOT_FOUND);
            }
        } else {
            throw new IllegalArgumentException(TOTAL_AMOUNT_NOT_FOUND);
        }
    }

    /**
     * Returns the value of the first AdditionalAccountID only; later ones are ignored, and that
     * value is returned as is, even when null.
     */
    private String getCustomerAccountId(CustomerPartyType customerParty) {
        if (customerParty != null) {
            if (customerParty.getAdditionalAccountIDCount() > 0) {
                AdditionalAccountIDType additionalAccountID = customerParty.getAdditionalAccountID().get(0);
                return additionalAccountID.getValue();
            } else {
                throw new IllegalArgumentException(CUSTOMER_ACCOUNT_ID_NOT_FOUND);
            }
        } else {
            throw new IllegalArgumentException(CUSTOMER_ACCOUNT_ID_NOT_FOUND);
        }
    }

    /**
     * Returns the customer's CustomerAssignedAccountID; unlike getRuc, an empty string is accepted
     * and only null is rejected.
     */
    private String getCustomerAccountNumber(CustomerPartyType customerParty) {
        if (customerParty != null) {
            if (customerParty.getCustomerAssignedAccountIDValue() != null) {
                return customerParty.getCustomerAssignedAccountIDValue();
            } else {
                throw new IllegalArgumentException(CUSTOMER_ACCOUNT_NUMBER_NOT_FOUND);
            }
        } else {
            throw new IllegalArgumentException(CUSTOMER_ACCOUNT_NUMBER_NOT_FOUND);
        }
    }

    /**
     * Uses the document's own InvoiceTypeCode as the voucher type; a null or empty code throws
     * VOUCHER_TYPE_NOT_FOUND, but only after the RUC has been checked. The ID is split twice, once
     * for the series and once for the number.
     */
    public Qrcode getQrcodeFromInvoiceTicket(InvoiceType invoice, XMLSignature xmlSignature) throws Exception {
        Qrcode qrcode = new Qrcode();
        qrcode.setRUCEmisor(getRuc(invoice.getAccountingSupplierParty()));
        if (false == Strings.isNullOrEmpty(invoice.getInvoiceTypeCodeValue())) {
            qrcode.setTipoComprobante(invoice.getInvoiceTypeCodeValue());
            qrcode.setSerieComprobante(getIdSeries(invoice.getID()));
            qrcode.setNumeroComprobante(getIdNumber(invoice.getID()));
            qrcode.setIgv(getIGV(invoice.getTaxTotal()));
            qrcode.setTotalAPagar(getTotalAmount(invoice.getLegalMonetaryTotal()));
            // The issue date is checked only after IGV and total have been read, so a document
            // missing all three reports the IGV error first.
            if (invoice.getIssueDateValue() != null) {
                qrcode.setFechaEmision(invoice.getIssueDateValue().toString());
                qrcode.setTipoDocIdentidadAdquirente(getCustomerAccountId(invoice.getAccountingCustomerParty()));
                qrcode.setNumeroDocIdentidadAdquirente(getCustomerAccountNumber(invoice.getAccountingCustomerParty()));
                return qrcode;
            } else {
                throw new IllegalArgumentException(ISSUE_DATE_NOT_FOUND);
            }
        } else {
            throw new IllegalArgumentException(VOUCHER_TYPE_NOT_FOUND);
        }
    }

    /**
     * The voucher type is the fixed CODIGO_NOTA_CREDITO value from SunatProperties, not read from
     * the note, and the total comes from LegalMonetaryTotal as it does for invoices.
     */
    public Qrcode getQrcodeFromCreditNote(CreditNoteType creditNote, XMLSignature xmlSignature) throws Exception {
        Qrcode qrcode = new Qrcode();
        qrcode.setRUCEmisor(getRuc(creditNote.getAccountingSupplierParty()));
        qrcode.setTipoComprobante(SunatProperties.CODIGO_NOTA_CREDITO.val());
        qrcode.setSerieComprobante(getIdSeries(creditNote.getID()));
        qrcode.setNumeroComprobante(getIdNumber(creditNote.getID()));
        qrcode.setIgv(getIGV(creditNote.getTaxTotal()));
        qrcode.setTotalAPagar(getTotalAmount(creditNote.getLegalMonetaryTotal()));
        if (creditNote.getIssueDateValue() != null) {
            qrcode.setFechaEmision(creditNote.getIssueDateValue().toString());
            qrcode.setTipoDocIdentidadAdquirente(getCustomerAccountId(creditNote.getAccountingCustomerParty()));
            qrcode.setNumeroDocIdentidadAdquirente(getCustomerAccountNumber(creditNote.getAccountingCustomerParty()));
            return qrcode;
        } else {
            throw new IllegalArgumentException(ISSUE_DATE_NOT_FOUND);
        }
    }

    /**
     * Same flow as for credit notes, with CODIGO_NOTA_DEBITO as the type, but the payable total is
     * read from RequestedMonetaryTotal.
     */
    public Qrcode getQrcodeFromDebitNote(DebitNoteType debitNote, XMLSignature xmlSignature) throws Exception {
        Qrcode qrcode = new Qrcode();
        qrcode.setRUCEmisor(getRuc(debitNote.getAccountingSupplierParty()));
        qrcode.setTipoComprobante(SunatProperties.CODIGO_NOTA_DEBITO.val());
        qrcode.setSerieComprobante(getIdSeries(debitNote.getID()));
        qrcode.setNumeroComprobante(getIdNumber(debitNote.getID()));
        qrcode.setIgv(getIGV(debitNote.getTaxTotal()));
        qrcode.setTotalAPagar(getTotalAmount(debitNote.getRequestedMonetaryTotal()));
        if (debitNote.getIssueDateValue() != null) {
            qrcode.setFechaEmision(debitNote.getIssueDateValue().toString());
            qrcode.setTipoDocIdentidadAdquirente(getCustomerAccountId(debitNote.getAccountingCustomerParty()));
            qrcode.setNumeroDocIdentidadAdquirente(getCustomerAccountNumber(debitNote.getAccountingCustomerParty()));
            return qrcode;
        } else {
            throw new IllegalArgumentException(ISSUE_DATE_NOT_FOUND);
        }
    }
}
