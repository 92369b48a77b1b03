/*
 * Provides two JAXB marshallers for UBL vouchers. One is bound to the invoice, debit note and
 * credit note types of the standard packages, and the other to the same three types from the _2
 * packages. Each is a named bean, so callers pick one by qualifier.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.config;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.oxm.jaxb.Jaxb2Marshaller;

import pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.creditnote.CreditNoteType;
import pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.debitnote.DebitNoteType;
import pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.invoice.InvoiceType;

@Configuration
public class XmlConfig {

    @Bean(name = "signVoucherMarshaller")
    public Jaxb2Marshaller signVoucherMarshaller() {
        Jaxb2Marshaller marshaller =  new Jaxb2Marshaller();
        // Binds the three root classes directly rather than a context path, so the JAXB context
        // covers these classes and the types they reference.
        marshaller.setClassesToBeBound(InvoiceType.class, DebitNoteType.class, CreditNoteType.class);
        return marshaller;
    }

    @Bean(name = "signVoucherMarshaller21")
    public Jaxb2Marshaller signVoucherMarshaller21() {
        Jaxb2Marshaller marshaller =  new Jaxb2Marshaller();
        // The _2 types share simple names with the imported ones, so they are written fully
        // qualified.
        marshaller.setClassesToBeBound(
                pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.invoice_2.InvoiceType.class,
                pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.debitnote_2.DebitNoteType.class,
                pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.creditnote_2.CreditNoteType.class
        );
        return marshaller;
    }


}
