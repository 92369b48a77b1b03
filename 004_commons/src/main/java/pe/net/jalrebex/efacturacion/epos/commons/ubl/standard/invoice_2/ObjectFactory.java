/*
 * Registers the Invoice root element for this package's UBL 2.1 InvoiceType. The QName equals the
 * 2.0 package's, since both bind to the Invoice-2 namespace.
 */
package pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.invoice_2;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private static final QName _Invoice_QNAME = new QName("urn:oasis:names:specification:ubl:schema:xsd:Invoice-2", "Invoice");

    @XmlElementDecl(namespace = "urn:oasis:names:specification:ubl:schema:xsd:Invoice-2", name = "Invoice")
    public JAXBElement<InvoiceType> createInvoice(InvoiceType value) {
        // Wraps the value under that QName with a null scope, which makes it a global element.
        return new JAXBElement<InvoiceType>(_Invoice_QNAME, InvoiceType.class, null, value);
    }
}
