/*
 * Reads a party element from a DOM node list into a new MapeoAgenteCarga. It takes the telephone
 * from Contact, address parts from PostalAddress, the country code from PostalAddress/Country, and
 * the registration name from PartyLegalEntity. mapear finds each Party child and hands its
 * children to three private helpers. Each helper scans the same list for its own element and
 * writes separate fields of the shared result object. Names are compared by local name ignoring
 * case, and unknown elements are skipped.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags;

import com.google.common.base.Strings;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoAgenteCarga;

public class SellerSupplierPartyMap {
    /**
     * Only direct Party children are handled. With several Party elements, each is mapped into the
     * same object, so later values overwrite earlier ones. An empty list, or one without Party,
     * returns an object with no setter called.
     */
    public static MapeoAgenteCarga mapear(NodeList nodeList) {

        MapeoAgenteCarga mapeoAgenteCarga = new MapeoAgenteCarga();

        for (int i = 0; i < nodeList.getLength(); i++) {
            Node node = nodeList.item(i);

            if (Strings.isNullOrEmpty(node.getLocalName())) {
                continue;
            }

            // getChildNodes is called once per helper. The three calls can run in any order
            // because no helper reads what another writes.
            if (node.getLocalName().equalsIgnoreCase("Party")) {
                mapearContact(mapeoAgenteCarga, node.getChildNodes());
                mapearPostalAddress(mapeoAgenteCarga, node.getChildNodes());
                mapearPartyLegalEntity(mapeoAgenteCarga, node.getChildNodes());
            }
        }
        return mapeoAgenteCarga;
    }

    /**
     * Fills only the contact telephone, from Telephone elements directly inside a Contact child of
     * Party; the last such Telephone found wins.
     */
    private static void mapearContact(MapeoAgenteCarga mapeoAgenteCarga, NodeList nodeList) {
        for (int i = 0; i < nodeList.getLength(); i++) {
            Node node = nodeList.item(i);

            // Null or empty local names belong to text and comment nodes and are skipped before
            // equalsIgnoreCase could dereference them.
            if (Strings.isNullOrEmpty(node.getLocalName())) {
                continue;
            }

            if (node.getLocalName().equalsIgnoreCase("Contact")) {
                NodeList nodeList2 = node.getChildNodes();
                for (int y = 0; y < nodeList2.getLength(); y++) {
                    Node node2 = nodeList2.item(y);

                    if (Strings.isNullOrEmpty(node2.getLocalName())) {
                        continue;
                    }

                    if (node2.getLocalName().equalsIgnoreCase("Telephone")) {
                        mapeoAgenteCarga.setContactTelephone(node2.getTextContent());
                    }
                }
            }
        }
    }

    /**
     * Walks the PostalAddress children of Party and copies the ID, StreetName,
     * CitySubdivisionName, CountrySubentity, CityName and District text directly. The country code
     * needs one further level.
     */
    private static void mapearPostalAddress(MapeoAgenteCarga mapeoAgenteCarga, NodeList nodeList) {
        for (int i = 0; i < nodeList.getLength(); i++) {
            Node node = nodeList.item(i);

            if (Strings.isNullOrEmpty(node.getLocalName())) {
                continue;
            }

            if (node.getLocalName().equalsIgnoreCase("PostalAddress")) {
                NodeList nodeList2 = node.getChildNodes();
                for (int y = 0; y < nodeList2.getLength(); y++) {
                    Node node2 = nodeList2.item(y);

                    if (Strings.isNullOrEmpty(node2.getLocalName())) {
                        continue;
                    }

                    if (node2.getLocalName().equalsIgnoreCase("ID")) {
                        mapeoAgenteCarga.setPostalAddressId(node2.getTextContent());
                    } else if (node2.getLocalName().equalsIgnoreCase("StreetName")) {
                        mapeoAgenteCarga.setPostalAddressStreetName(node2.getTextContent());
                    } else if (node2.getLocalName().equalsIgnoreCase("CitySubdivisionName")) {
                        mapeoAgenteCarga.setPostalAddressCitySubdivisionName(node2.getTextContent());
                    } else if (node2.getLocalName().equalsIgnoreCase("CountrySubentity")) {
                        mapeoAgenteCarga.setPostalAddressCountrySubentity(node2.getTextContent());
                    } else if (node2.getLocalName().equalsIgnoreCase("CityName")) {
                        mapeoAgenteCarga.setPostalAddressCityName(node2.getTextContent());
                    } else if (node2.getLocalName().equalsIgnoreCase("District")) {
                        mapeoAgenteCarga.setPostalAddressDistrict(node2.getTextContent());
                    } else if (node2.getLocalName().equalsIgnoreCase("Country")) {
                        NodeList nodeList3 = node2.getChildNodes();
                        for (int w = 0; w < nodeList3.getLength(); w++) {
                            Node node3 = nodeList3.item(w);

                            if (Strings.isNullOrEmpty(node3.getLocalName())) {
                                continue;
                            }
                            if(node3.getLocalName().equalsIgnoreCase("IdentificationCode")){
                                mapeoAgenteCarga.setCountryIdentificationCode(node3.getTextContent());
                            }
                        }
                    }
                }
            }
            
        }
    }

    /**
     * Stores the RegistrationName text found directly inside a PartyLegalEntity child of Party; a
     * RegistrationName anywhere else is ignored.
     */
    private static void mapearPartyLegalEntity(MapeoAgenteCarga mapeoAgenteCarga, NodeList nodeList) {
        for (int i = 0; i < nodeList.getLength(); i++) {
            Node node = nodeList.item(i);

            if (Strings.isNullOrEmpty(node.getLocalName())) {
                continue;
            }

            if (node.getLocalName().equalsIgnoreCase("PartyLegalEntity")) {
                NodeList nodeList2 = node.getChildNodes();
                for (int y = 0; y < nodeList2.getLength(); y++) {
                    Node node2 = nodeList2.item(y);

                    if (Strings.isNullOrEmpty(node2.getLocalName())) {
                        continue;
                    }

                    if (node2.getLocalName().equalsIgnoreCase("RegistrationName")) {
                        mapeoAgenteCarga.setPartyLegalEntityRegistrationName(node2.getTextContent());
                    }
                }
            }
        }
    }
}
