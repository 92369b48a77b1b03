/*
 * Reads a consignee fragment of a DOM tree into a new MapeoConsignee. It scans the given child
 * nodes once and copies the text of recognised elements into its setters. Top-level
 * PartyLegalEntity, Party, Telephone, ID and Name children are matched by local name, ignoring
 * case. PartyLegalEntity is searched one level further down and Party two levels. Nothing is
 * shared between calls, and unmatched elements are ignored.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoConsignee;

public class Consignee {

    /**
     * nodeList must not be null. For an empty list, or one with no matching elements, the returned
     * object has had no setter called. When a name occurs more than once, the last occurrence
     * wins, because each match simply overwrites the field.
     */
    public static MapeoConsignee mapear(NodeList nodeList) {
        MapeoConsignee mapeoConsignee = new MapeoConsignee();
        for (int j = 0; j < nodeList.getLength(); j++) {
            Node node1 = nodeList.item(j);

            // Text, comment and whitespace nodes have a null local name and are skipped here.
            // Elements from a parse without namespace support also have a null local name, so they
            // would be skipped too.
            if (StringUtils.isBlank(node1.getLocalName())) {
                continue;
            }

            if (node1.getLocalName().equalsIgnoreCase("PartyLegalEntity")) {
                NodeList nodeChildConsignee = node1.getChildNodes();
                for (int i = 0; i < nodeChildConsignee.getLength(); i++) {
                    Node node2 = nodeChildConsignee.item(i);

                    if (StringUtils.isBlank(node2.getLocalName())) {
                        continue;
                    }

                    // Only direct RegistrationName children of PartyLegalEntity are read.
                    // getTextContent returns all descendant text, including surrounding
                    // whitespace.
                    if (node2.getLocalName().equalsIgnoreCase("RegistrationName")) {
                        mapeoConsignee.setRazonSocialConsignatario(node2.getTextContent());
                    }
                }
            } else if (node1.getLocalName().equalsIgnoreCase("Party")) {
                NodeList nodeChildParty = node1.getChildNodes();
                for (int i = 0; i < nodeChildParty.getLength(); i++) {
                    Node node2 = nodeChildParty.item(i);

                    if (StringUtils.isBlank(node2.getLocalName())) {
                        continue;
                    }

                    // Address parts are taken only from a PostalAddress directly under Party.
                    // IdentificationCode is read as a direct child of PostalAddress.
                    if (node2.getLocalName().equalsIgnoreCase("PostalAddress")) {
                        NodeList nodeChildPostal = node2.getChildNodes();
                        for (int k = 0; k < nodeChildPostal.getLength(); k++) {

                            Node node3 = nodeChildPostal.item(k);

                            if (StringUtils.isBlank(node3.getLocalName())) {
                                continue;
                            }

                            if (node3.getLocalName().equalsIgnoreCase("ID")) {
                                mapeoConsignee.setUbigeoConsignatario(node3.getTextContent());
                            } else if (node3.getLocalName().equalsIgnoreCase("StreetName")) {
                                mapeoConsignee.setDireccionConsignatario(node3.getTextContent());
                            } else if (node3.getLocalName().equalsIgnoreCase("CitySubdivisionName")) {
                                mapeoConsignee.setUrbanizacionConsignatario(node3.getTextContent());
                            } else if (node3.getLocalName().equalsIgnoreCase("CountrySubentity")) {
                                mapeoConsignee.setProvinciaConsignatario(node3.getTextContent());
                            } else if (node3.getLocalName().equalsIgnoreCase("CityName")) {
                                mapeoConsignee.setDepartamentoConsignatario(node3.getTextContent());
                            } else if (node3.getLocalName().equalsIgnoreCase("District")) {
                                mapeoConsignee.setDistritoConsignatario(node3.getTextContent());
                            } else if (node3.getLocalName().equalsIgnoreCase("IdentificationCode")) {
                                mapeoConsignee.setCodPaisConsignatario(node3.getTextContent());
                            }
                        }
                    }
                }
            } else if (node1.getLocalName().equalsIgnoreCase("Telephone")) {
                mapeoConsignee.setTelefonoConsignatario(node1.getTextContent());
            } else if (node1.getLocalName().equalsIgnoreCase("ID")) {
                mapeoConsignee.setCodTransportistaConsignatario(node1.getTextContent());
            } else if (node1.getLocalName().equalsIgnoreCase("Name")) {
                mapeoConsignee.setNomTransportistaConsignatario(node1.getTextContent());
            }
        }
        return mapeoConsignee;
    }
}
