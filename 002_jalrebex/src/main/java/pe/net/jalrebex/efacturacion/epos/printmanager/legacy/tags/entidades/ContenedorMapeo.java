/*
 * Bundles the UBL invoice, credit note and debit note objects with extension data and a Properties
 * catalog so they can be passed as one value. Every accessor reads or writes a field directly,
 * with no checks, copies or defaults, so any field left unset stays null.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades;

import java.util.Properties;

import pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.creditnote.CreditNoteType;
import pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.debitnote.DebitNoteType;
import pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.invoice.InvoiceType;

public class ContenedorMapeo {
	
	/**
	 * Fields are package-private, so code in this package can read or assign them without going
	 * through the accessors.
	 */
	CreditNoteType dataNotaCredito;
	DebitNoteType dataNotaDebito;
	InvoiceType dataComprobante;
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
