/*
 * Registers the DebitNote root element for this package's UBL 2.1 DebitNoteType. The QName matches
 * the 2.0 package's, since both bind to the DebitNote-2 namespace.
 */
package pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.debitnote_2;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private static final QName _DebitNote_QNAME = new QName("urn:oasis:names:specification:ubl:schema:xsd:DebitNote-2", "DebitNote");

    @XmlElementDecl(namespace = "urn:oasis:names:specification:ubl:schema:xsd:DebitNote-2", name = "DebitNote")
    public JAXBElement<DebitNoteType> createDebitNote(DebitNoteType value) {
        // Wraps the value under that QName with a null scope, which makes it a global element.
        return new JAXBElement<DebitNoteType>(_DebitNote_QNAME, DebitNoteType.class, null, value);
    }
}
