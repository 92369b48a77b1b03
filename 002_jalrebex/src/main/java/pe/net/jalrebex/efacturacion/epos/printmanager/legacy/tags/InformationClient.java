/*
 * Collects the ID, Label and Value children of one node list into a new MapeoInformationClient.
 * Local names are matched without regard to case, and the raw text content is copied.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags;

import com.google.common.base.Strings;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoInformationClient;

public class InformationClient {
    public static MapeoInformationClient mapear(NodeList nodeList) {

        MapeoInformationClient mapeoInformationClient = new MapeoInformationClient();

        for (int i = 0; i < nodeList.getLength(); i++) {
            Node node = nodeList.item(i);

            // Non-element nodes are skipped. Only direct children are examined, so a Value nested
            // deeper is not found, and the last of any repeated name wins.
            if (Strings.isNullOrEmpty(node.getLocalName())) {
                continue;
            }
            if (node.getLocalName().equalsIgnoreCase("ID")) {
                mapeoInformationClient.setId(node.getTextContent());
            } else if (node.getLocalName().equalsIgnoreCase("Label")) {
                mapeoInformationClient.setLabel(node.getTextContent());
            } else if (node.getLocalName().equalsIgnoreCase("Value")) {
                mapeoInformationClient.setValue(node.getTextContent());
            }
        }
        return mapeoInformationClient;
    }
}
