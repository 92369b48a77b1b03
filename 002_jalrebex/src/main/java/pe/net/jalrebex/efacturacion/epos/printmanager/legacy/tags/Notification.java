/*
 * Extracts a notification party's name and postal address from a DOM node list into a new
 * MapeoNotification. The list is scanned once, and PartyLegalEntity and PostalAddress children are
 * each searched one level deeper. The text of matching grandchildren is copied into the
 * corresponding setters. Matching uses local names ignoring case, and state lives only in the
 * returned object.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoNotification;

public class Notification {

    /**
     * nodeList must not be null. With no matching elements the result has had no setter called,
     * and with repeated elements the last text read wins.
     */
    public static MapeoNotification mapear(NodeList nodeList) {
        MapeoNotification mapeoNotification = new MapeoNotification();
        for (int j = 0; j < nodeList.getLength(); j++) {
            Node node1 = nodeList.item(j);

            // StringUtils.isBlank skips nodes whose local name is null, such as text and comments,
            // as well as blank names.
            if (StringUtils.isBlank(node1.getLocalName())) {
                continue;
            }

            if (node1.getLocalName().equalsIgnoreCase("PartyLegalEntity")) {
                NodeList nodeChildList = node1.getChildNodes();
                for (int i = 0; i < nodeChildList.getLength(); i++) {
                    Node node2 = nodeChildList.item(i);

                    if (StringUtils.isBlank(node2.getLocalName())) {
                        continue;
                    }

                    // RegistrationName is the only child of PartyLegalEntity that is read, and its
                    // full text content, whitespace included, is stored.
                    if (node2.getLocalName().equalsIgnoreCase("RegistrationName")) {
                        mapeoNotification.setRegistrationNameNotification(node2.getTextContent());
                    }
                }
            } else if (node1.getLocalName().equalsIgnoreCase("PostalAddress")) {
                NodeList nodeChildList = node1.getChildNodes();
                for (int i = 0; i < nodeChildList.getLength(); i++) {
                    Node node2 = nodeChildList.item(i);

                    if (StringUtils.isBlank(node2.getLocalName())) {
                        continue;
                    }

                    // IdentificationCode is taken directly from PostalAddress rather than from a
                    // nested Country element. Telephone is also expected inside PostalAddress, so
                    // a Telephone placed beside PostalAddress is ignored.
                    if (node2.getLocalName().equalsIgnoreCase("ID")) {
                        mapeoNotification.setIdNotification(node2.getTextContent());
                    } else if (node2.getLocalName().equalsIgnoreCase("StreetName")) {
                        mapeoNotification.setStreetNameNotification(node2.getTextContent());
                    } else if (node2.getLocalName().equalsIgnoreCase("CitySubdivisionName")) {
                        mapeoNotification.setCitySubdivisionNameNotification(node2.getTextContent());
                    } else if (node2.getLocalName().equalsIgnoreCase("CountrySubentity")) {
                        mapeoNotification.setCountrySubentityNotification(node2.getTextContent());
                    } else if (node2.getLocalName().equalsIgnoreCase("CityName")) {
                        mapeoNotification.setCityNameNotification(node2.getTextContent());
                    } else if (node2.getLocalName().equalsIgnoreCase("District")) {
                        mapeoNotification.setDistrictNotification(node2.getTextContent());
                    } else if (node2.getLocalName().equalsIgnoreCase("IdentificationCode")) {
                        mapeoNotification.setIdentificationCodeNotification(node2.getTextContent());
                    } else if (node2.getLocalName().equalsIgnoreCase("Telephone")) {
                        mapeoNotification.setTelephoneNotification(node2.getTextContent());
                    }
                }
            }
        }
        return mapeoNotification;
    }
}
