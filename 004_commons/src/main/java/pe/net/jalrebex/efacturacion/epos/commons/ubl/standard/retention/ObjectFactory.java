/*
 * Registry through which JAXB maps the global Retention element to RetentionType. createRetention
 * wraps a RetentionType in a JAXBElement carrying the Retention-1 QName, with null scope, so it
 * can be marshalled as a top-level element.
 */
package pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.retention;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private static final QName _Retention_QNAME = new QName("urn:sunat:names:specification:ubl:peru:schema:xsd:Retention-1", "Retention");

    @XmlElementDecl(namespace = "urn:sunat:names:specification:ubl:peru:schema:xsd:Retention-1", name = "Retention")
    public JAXBElement<RetentionType> createRetention(RetentionType value) {
        return new JAXBElement<RetentionType>(_Retention_QNAME, RetentionType.class, null, value);
    }
}
