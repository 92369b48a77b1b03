/*
 * Reads the PayableAmount, TotalAmount and Percent children of a node list into a new
 * MapeoFondoGarantia as raw text, without parsing or checking any number.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags;

import com.google.common.base.Strings;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoFondoGarantia;

public class GuaranteeFund {
    public static MapeoFondoGarantia mapear(NodeList nodeList) {
        MapeoFondoGarantia mapeoFondoGarantia = new MapeoFondoGarantia();
        for (int i = 0; i < nodeList.getLength(); i++) {
            Node node = nodeList.item(i);

            if (Strings.isNullOrEmpty(node.getLocalName())) {
                continue;
            }
            // Values are kept as strings exactly as getTextContent returns them, whitespace
            // included. Matching ignores case and prefix, and later duplicates overwrite earlier
            // ones.
            if (node.getLocalName().equalsIgnoreCase("PayableAmount")) {
                mapeoFondoGarantia.setMontoFondo(node.getTextContent());
            } else if (node.getLocalName().equalsIgnoreCase("TotalAmount")) {
                mapeoFondoGarantia.setMontoTotalPagar(node.getTextContent());
            } else if (node.getLocalName().equalsIgnoreCase("Percent")) {
                mapeoFondoGarantia.setPorcentajeFondo(node.getTextContent());
            }
        }
        return mapeoFondoGarantia;
    }
}
