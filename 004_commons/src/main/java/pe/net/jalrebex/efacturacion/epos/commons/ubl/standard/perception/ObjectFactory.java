/*
 * Registers the Perception root element in the SUNAT Perception-1 namespace. This is the same name
 * and namespace that PerceptionType declares in its own @XmlRootElement, which lets JAXB build a
 * JAXBElement for it.
 */
package pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.perception;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private static final QName _Perception_QNAME = new QName("urn:sunat:names:specification:ubl:peru:schema:xsd:Perception-1", "Perception");

    @XmlElementDecl(namespace = "urn:sunat:names:specification:ubl:peru:schema:xsd:Perception-1", name = "Perception")
    public JAXBElement<PerceptionType> createPerception(PerceptionType value) {
        // A null scope makes it a global element, and the value is stored as given.
        return new JAXBElement<PerceptionType>(_Perception_QNAME, PerceptionType.class, null, value);
    }
}
