/**
 * Agregados SUNAT (sac). Los elementos sin namespace propio son sac:, los cbc:/cac: lo declaran en su @XmlElement.
 */
@XmlSchema(namespace = "urn:sunat:names:specification:ubl:peru:schema:xsd:SunatAggregateComponents-1",
        elementFormDefault = XmlNsForm.QUALIFIED,
        xmlns = {
                @XmlNs(prefix = "sac", namespaceURI = "urn:sunat:names:specification:ubl:peru:schema:xsd:SunatAggregateComponents-1"),
                @XmlNs(prefix = "cbc", namespaceURI = "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2"),
                @XmlNs(prefix = "cac", namespaceURI = "urn:oasis:names:specification:ubl:schema:xsd:CommonAggregateComponents-2")
        })
package pe.net.jalrebex.efacturacion.epos.commons.ubl.sunat_21;

import javax.xml.bind.annotation.XmlNs;
import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
