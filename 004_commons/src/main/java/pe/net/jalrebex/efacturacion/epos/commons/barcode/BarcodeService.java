/*
 * Builds a Barcode from a UBL invoice, credit note or debit note by reading the issuer, document
 * type, series and number, IGV amount, payable total, issue date and buyer identity, then
 * optionally copying digest and signature values from an XMLSignature. The three public builders
 * share private extractors, and each extractor either returns a non-null value or throws
 * IllegalArgumentException with a message naming the missing field. Fields are read in a fixed
 * order, so when several are missing, the first failing check decides which message the caller
 * sees. The service holds no state between calls.
 */
package pe.net.jalrebex.efacturacion.epos.commons.barcode;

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

public class BarcodeService {

	
    /**
     * Messages passed to IllegalArgumentException by the extractors, one per barcode field, so a
     * caller can tell from the message which field could not be read.
     */
    private static final String RUC_NOT_FOUND = "Error al crear el código de barras. No se puede identificar el campo correspondiente al valor: 'ruc de emisor'.";
    private static final String VOUCHER_TYPE_NOT_FOUND = "Error al crear el código de barras. No se puede identificar el campo correspondiente al valor: 'tipo de comprobante'.";
    private static final String SERIES_NUMBER_NOT_FOUND = "Error al crear el código de barras. No se puede identificar el campo correspondiente al valor: 'serie-numero de comprobante'.";
    private static final String IGV_NOT_FOUND = "Error al crear el código de barras. No se puede identificar el campo correspondiente al valor: 'igv'.";
    private static final String TOTAL_AMOUNT_NOT_FOUND = "Error al crear el código de barras. No se puede identificar el campo correspondiente al valor: 'monto total de pago'.";
    private static final String ISSUE_DATE_NOT_FOUND = "Error al crear el código de barras. No se puede identificar el campo correspondiente al valor: 'fecha de emisión'.";
    private static final String CUSTOMER_ACCOUNT_ID_NOT_FOUND = "Error al crear el código de barras. No se puede identificar el campo correspondiente al valor: 'codigo de identificacion de receptor'";
    private static final String CUSTOMER_ACCOUNT_NUMBER_NOT_FOUND = "Error al crear el código de barras. No se puede identificar el campo correspondiente al valor: 'numero de identificacion de receptor'";


    /**
     * Returns the supplier's customer-assigned account ID as the issuer RUC; a null party, a null
     * value or an empty string all throw RUC_NOT_FOUND.
     */
    private String getRuc(SupplierPartyType supplierParty) {
		if (supplierParty != null) {
			if (Strings.isNullOrEmpty(supplierParty.getCustomerAssignedAccountIDValue()) == false) {
				return supplierParty.getCustomerAssignedAccountIDValue();
			} else {
				throw new IllegalArgumentException(RUC_NOT_FOUND);
			}
		} else {
			throw new IllegalArgumentException(RUC_NOT_FOUND);
		}
    }

    
    /**
     * Splits the document ID on "-" and returns the first part, so "F001-123" yields series
     * "F001"; an ID with no hyphen, such as "F001", gives one part and throws, and any parts after
     * the second are ignored.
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
     * Uses the same split as getIdSeries and parses the second part, so "F001-00000123" yields 123
     * with the leading zeros dropped.
     */
    private Integer getIdNumber(IDType id) {
		if (id != null && id.getValue() != null) {
			List<String> idValues = Splitter.on("-").splitToList(id.getValue());
			if (idValues.size() >= 2) {
				// A non-numeric second part, such as "F001-A1", makes parseInt throw
				// NumberFormatException, a subclass of IllegalArgumentException, without the
				// SERIES_NUMBER_NOT_FOUND message.
				return Integer.parseInt(idValues.get(1));
			} else {
				throw new IllegalArgumentException(SERIES_NUMBER_NOT_FOUND);
			}
		} else {
			throw new IllegalArgumentException(SERIES_NUMBER_NOT_FOUND);
		}
    }

    
	/**
	 * Scans tax totals in order and returns the amount of the first total that has a subtotal
	 * whose tax scheme matches both the IGV code and the IGV name from SunatProperties; a null or
	 * empty list, or no match, throws. Because the result is never null, builders in this class
	 * never trigger the "0" branch of Barcode.toString.
	 */
	private BigDecimal getIGV(List<TaxTotalType> taxTotalList) {
		if (taxTotalList != null && taxTotalList.isEmpty() == false) {
			for (TaxTotalType taxTotal : taxTotalList) {
				
				// A tax total with no subtotals aborts the whole search, even if a later tax total
				// would have matched.
				if (taxTotal.getTaxSubtotal().isEmpty()) {
					throw new IllegalArgumentException(IGV_NOT_FOUND);
				}
					
				for (TaxSubtotalType taxSubtotal : taxTotal.getTaxSubtotal()) {
					TaxCategoryType taxCategory = taxSubtotal.getTaxCategory();
					if (taxCategory != null && taxCategory.getTaxScheme() != null
						&& SunatProperties.IMPUESTO_IGV_CODIGO_UN.val().equals(taxCategory.getTaxScheme().getTaxTypeCodeValue())
						&& SunatProperties.IMPUESTO_IGV_DESCRIPCION.val().equals(taxCategory.getTaxScheme().getNameValue())
						&& taxTotal.getTaxAmountValue() != null ) {
							
						// The value returned is the enclosing TaxTotal's amount, not the matching
						// subtotal's amount.
						return taxTotal.getTaxAmountValue();
					}
				}
			}
			
			throw new IllegalArgumentException(IGV_NOT_FOUND);

		} else {
			throw new IllegalArgumentException(IGV_NOT_FOUND);
		}
	}
	
	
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
	 * Takes only the first AdditionalAccountID of the customer party as the buyer's document type;
	 * the value itself is not checked for null or empty.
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
	 * Unlike getRuc, only a null account ID is rejected, so an empty string passes through into
	 * the barcode.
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
     * Convierte una Factura a un Objeto BarCode.
     * 
     * @param invoice
     * @param xmlSignature
     */
    public Barcode getBarcodeFromInvoiceTicket(InvoiceType invoice, XMLSignature xmlSignature) throws Exception {
    	// The Barcode is filled field by field, and any failing extractor throws before the method
    	// returns, so callers never receive a partly filled object.
    	Barcode barcode = new Barcode();

    	barcode.setRUCEmisor( this.getRuc(invoice.getAccountingSupplierParty()) );
    			
		// The invoice type code is checked before series, IGV, total and date, so a missing type
		// code reports VOUCHER_TYPE_NOT_FOUND even if other fields are also missing.
		if ( Strings.isNullOrEmpty(invoice.getInvoiceTypeCodeValue()) == false) {
			barcode.setTipoComprobante(invoice.getInvoiceTypeCodeValue());
			barcode.setSerieComprobante(this.getIdSeries(invoice.getID()));
			barcode.setNumeroComprobante(this.getIdNumber(invoice.getID()));
			barcode.setIgv(this.getIGV(invoice.getTaxTotal()));
			barcode.setTotalAPagar(this.getTotalAmount(invoice.getLegalMonetaryTotal()));
	
			// The issue date is converted with its own toString, and that text is placed in the
			// barcode without reformatting.
			if (invoice.getIssueDateValue() != null) {
	    		barcode.setFechaEmision(invoice.getIssueDateValue().toString());
	    		barcode.setTipoDocIdentidadAdquirente(this.getCustomerAccountId(invoice.getAccountingCustomerParty()));
	    		barcode.setNumeroDocIdentidadAdquirente(this.getCustomerAccountNumber(invoice.getAccountingCustomerParty()));
			} else {
	    		throw new IllegalArgumentException(ISSUE_DATE_NOT_FOUND);
	    	}
		} else {
			throw new IllegalArgumentException(VOUCHER_TYPE_NOT_FOUND);
		}
				
		// Signing is optional; with a null signature, digestValue and signatureValue stay null and
		// are joined into Barcode.toString as those nulls.
		if (xmlSignature != null) {
			barcode.addSignature(xmlSignature);
		}
		
		return barcode;
	}
    
    

    
    /**
     * Convierte una Nota de Crédito a un Objeto BarCode.
     * 
     * @param creditNote
     * @param xmlSignature
     */
    public Barcode getBarcodeFromCreditNote(CreditNoteType creditNote, XMLSignature xmlSignature) throws Exception {
    	Barcode barcode = new Barcode();

		barcode.setRUCEmisor( this.getRuc(creditNote.getAccountingSupplierParty()) );
		// The document type is a fixed SunatProperties constant rather than a value read from the
		// credit note, so this builder cannot fail with VOUCHER_TYPE_NOT_FOUND.
		barcode.setTipoComprobante( SunatProperties.CODIGO_NOTA_CREDITO.val() );	
		barcode.setSerieComprobante(this.getIdSeries(creditNote.getID()));
		barcode.setNumeroComprobante(this.getIdNumber(creditNote.getID()));
		barcode.setIgv(this.getIGV(creditNote.getTaxTotal()));
		barcode.setTotalAPagar(this.getTotalAmount(creditNote.getLegalMonetaryTotal()));

		
    	if (creditNote.getIssueDateValue() != null) {
    		barcode.setFechaEmision(creditNote.getIssueDateValue().toString());
    		barcode.setTipoDocIdentidadAdquirente(this.getCustomerAccountId(creditNote.getAccountingCustomerParty()));
    		barcode.setNumeroDocIdentidadAdquirente(this.getCustomerAccountNumber(creditNote.getAccountingCustomerParty()));
    	} else {
    		throw new IllegalArgumentException(ISSUE_DATE_NOT_FOUND);
    	}
		
		if (xmlSignature != null) {
			barcode.addSignature(xmlSignature);
		}
		
		return barcode;
	}

    
    /**
     * Convierte una Nota de Débito a un Objeto BarCode.
     * 
     * @param debitNote
     * @param xmlSignature
     */
    public Barcode getBarcodeFromDebitNote(DebitNoteType debitNote, XMLSignature xmlSignature) throws Exception {
    	Barcode barcode = new Barcode();

    	barcode.setRUCEmisor( this.getRuc(debitNote.getAccountingSupplierParty()) );
		// As with credit notes, the type code comes from a fixed constant rather than from the
		// debit note.
		barcode.setTipoComprobante( SunatProperties.CODIGO_NOTA_DEBITO.val() );	
		barcode.setSerieComprobante(this.getIdSeries(debitNote.getID()));
		barcode.setNumeroComprobante(this.getIdNumber(debitNote.getID()));
		barcode.setIgv(this.getIGV(debitNote.getTaxTotal()));
		// Debit notes take the payable total from RequestedMonetaryTotal, whereas invoices and
		// credit notes read LegalMonetaryTotal.
		barcode.setTotalAPagar(this.getTotalAmount(debitNote.getRequestedMonetaryTotal()));

    	if (debitNote.getIssueDateValue() != null) {
    		barcode.setFechaEmision(debitNote.getIssueDateValue().toString());
    		barcode.setTipoDocIdentidadAdquirente(this.getCustomerAccountId(debitNote.getAccountingCustomerParty()));
    		barcode.setNumeroDocIdentidadAdquirente(this.getCustomerAccountNumber(debitNote.getAccountingCustomerParty()));
    	} else {
    		throw new IllegalArgumentException(ISSUE_DATE_NOT_FOUND);
    	}
		
		// The signature is applied last, after every required field has been read, so a missing
		// field throws before the XMLSignature is accessed.
		if (xmlSignature != null) {
			barcode.addSignature(xmlSignature);
		}
		
		return barcode;
	}

    

}
