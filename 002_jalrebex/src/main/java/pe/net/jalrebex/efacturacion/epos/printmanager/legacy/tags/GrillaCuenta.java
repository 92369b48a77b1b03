/*
 * Maps the direct child elements of one grid row into a new MapeoGrillaCuenta. Description and
 * Value1 to Value4 are matched by local name ignoring case, and each stores the element's full
 * text content.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags;

import com.google.common.base.Strings;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoGrillaCuenta;

public class GrillaCuenta {
    public static MapeoGrillaCuenta mapear(NodeList nodeList) {
        MapeoGrillaCuenta mapeoGrillaCuenta = new MapeoGrillaCuenta();
        for (int i = 0; i < nodeList.getLength(); i++) {
            Node node = nodeList.item(i);

            // Nodes with a null or empty local name, such as whitespace text, are skipped. Other
            // element names are ignored, and a repeated name keeps its last text.
            if (Strings.isNullOrEmpty(node.getLocalName())) {
                continue;
            }
            if (node.getLocalName().equalsIgnoreCase("Description")) {
                mapeoGrillaCuenta.setDescription(node.getTextContent());
            } else if (node.getLocalName().equalsIgnoreCase("Value1")) {
                mapeoGrillaCuenta.setValue1(node.getTextContent());
            } else if (node.getLocalName().equalsIgnoreCase("Value2")) {
                mapeoGrillaCuenta.setValue2(node.getTextContent());
            } else if (node.getLocalName().equalsIgnoreCase("Value3")) {
                mapeoGrillaCuenta.setValue3(node.getTextContent());
            } else if (node.getLocalName().equalsIgnoreCase("Value4")) {
                mapeoGrillaCuenta.setValue4(node.getTextContent());
            }
        }
        return mapeoGrillaCuenta;
    }
}
