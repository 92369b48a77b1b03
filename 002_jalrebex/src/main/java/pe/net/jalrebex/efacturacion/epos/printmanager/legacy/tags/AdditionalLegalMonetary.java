/*
 * Copies the allowance and charge totals, each with its currency, from a flat list of DOM nodes
 * into a new MapeoLegalMonetary.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoLegalMonetary;
import pe.net.jalrebex.efacturacion.epos.printmanager.util.MapeoTciUtil;

public class AdditionalLegalMonetary {

    public static MapeoLegalMonetary mapear(NodeList nodeList) {
        MapeoLegalMonetary mapeoLegalMonetary = new MapeoLegalMonetary();
        for (int i = 0; i < nodeList.getLength(); i++) {
            Node node = nodeList.item(i);
            if (!StringUtils.isBlank(node.getLocalName())) {
                // For each of the two totals, the currencyID attribute goes to a Moneda setter and
                // the element text to the amount setter, both kept as strings. Other elements in
                // the list are ignored, and a repeated tag keeps the later values.
                if (node.getLocalName().equalsIgnoreCase("AllowanceTotalAmount")) {
                    mapeoLegalMonetary.setMonedaAllowanceTotalAmount(MapeoTciUtil.getAttribute(node, "currencyID"));
                    mapeoLegalMonetary.setAllowanceTotalAmount(node.getTextContent());

                }
                else if (node.getLocalName().equalsIgnoreCase("ChargeTotalAmount")) {
                    mapeoLegalMonetary.setMonedaChargeTotalAmount(MapeoTciUtil.getAttribute(node, "currencyID"));
                    mapeoLegalMonetary.setChargeTotalAmount(node.getTextContent());
                }
            }
        }

        return mapeoLegalMonetary;
    }
}
