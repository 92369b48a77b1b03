/*
 * Registers the CreditNote root element for this package's UBL 2.1 CreditNoteType. The QName is
 * identical to the one the 2.0 package uses, since both bind to the CreditNote-2 namespace.
 */
package pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.creditnote_2;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private static final QName _CreditNote_QNAME = new QName("urn:oasis:names:specification:ubl:schema:xsd:CreditNote-2", "CreditNote");

    @XmlElementDecl(namespace = "urn:oasis:names:specification:ubl:schema:xsd:CreditNote-2", name = "CreditNote")
    public JAXBElement<CreditNoteType> createCreditNote(CreditNoteType value) {
        // Wraps the value under that QName with a null scope, which makes it a global element.
        return new JAXBElement<CreditNoteType>(_CreditNote_QNAME, CreditNoteType.class, null, value);
    }
}
