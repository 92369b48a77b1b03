/*
 * Registers the global sac:AdditionalInformation element, so a JAXB context built on this package
 * can marshal an AdditionalInformationType under that name.
 */
package pe.net.jalrebex.efacturacion.epos.commons.ubl.sunat_21;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Crea el elemento sac:AdditionalInformation que los builders escriben en ext:ExtensionContent.
 */
@XmlRegistry
public class ObjectFactory {

    private static final QName _AdditionalInformation_QNAME = new QName("urn:sunat:names:specification:ubl:peru:schema:xsd:SunatAggregateComponents-1", "AdditionalInformation");

    @XmlElementDecl(namespace = "urn:sunat:names:specification:ubl:peru:schema:xsd:SunatAggregateComponents-1", name = "AdditionalInformation")
    public JAXBElement<AdditionalInformationType> createAdditionalInformation(AdditionalInformationType value) {
        // A null scope makes the element global rather than local to an enclosing type. The QName
        // is the same one given in @XmlElementDecl, so elements created here and elements read
        // back carry the same name.
        return new JAXBElement<AdditionalInformationType>(_AdditionalInformation_QNAME, AdditionalInformationType.class, null, value);
    }
}
