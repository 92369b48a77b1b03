/*
 * Holds one credit note, one debit note and one invoice from the *_2 type packages, plus extension
 * data and a Properties catalog. Each is stored and returned by reference with no validation, and
 * any field left unset stays null.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades;

import java.util.Properties;

import pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.creditnote_2.CreditNoteType;
import pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.debitnote_2.DebitNoteType;
import pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.invoice_2.InvoiceType;

/**
 * Same shape as ContenedorMapeo but bound to the commons ubl.standard *_2 (UBL 2.1) document types, so the
 * two containers are not interchangeable even though their accessor names match.
 */
public class ContenedorMapeo21 {
	
	/**
	 * Package-private like the fields below, so code in the same package may bypass the setters.
	 */
	CreditNoteType dataNotaCredito;
	DebitNoteType dataNotaDebito;
	InvoiceType dataComprobante;
	/**
	 * Unlike the document types, MapeoUblExtentions is the same class ContenedorMapeo uses, so one
	 * extension object can be shared between both containers.
	 */
	MapeoUblExtentions dataAdicional;
	Properties catalogo;

	
	public CreditNoteType getDataNotaCredito() {
		return dataNotaCredito;
	}
	public void setDataNotaCredito(CreditNoteType dataNotaCredito) {
		this.dataNotaCredito = dataNotaCredito;
	}
	public DebitNoteType getDataNotaDebito() {
		return dataNotaDebito;
	}
	public void setDataNotaDebito(DebitNoteType dataNotaDebito) {
		this.dataNotaDebito = dataNotaDebito;
	}
	public InvoiceType getDataComprobante() {
		return dataComprobante;
	}
	public void setDataComprobante(InvoiceType dataComprobante) {
		this.dataComprobante = dataComprobante;
	}
	public MapeoUblExtentions getDataAdicional() {
		return dataAdicional;
	}
	public void setDataAdicional(MapeoUblExtentions dataAdicional) {
		this.dataAdicional = dataAdicional;
	}
	public Properties getCatalogo() {
		return catalogo;
	}
	public void setCatalogo(Properties catalogo) {
		this.catalogo = catalogo;
	}
	
	
	
	
}
