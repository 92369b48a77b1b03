/*
 * Turns one line of Description and Value child elements into a new MapeoDatosAduanas, copying
 * each element's text content unchanged.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags;

import com.google.common.base.Strings;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoDatosAduanas;

public class Linea {
    public static MapeoDatosAduanas mapear(NodeList nodeList) {

        MapeoDatosAduanas mapeoDatosAduanas = new MapeoDatosAduanas();

        for (int i = 0; i < nodeList.getLength(); i++) {
            Node node = nodeList.item(i);

            // Whitespace text and other nodes without a local name are skipped. Any other element
            // name is ignored, and a repeated name keeps its last value.
            if (Strings.isNullOrEmpty(node.getLocalName())) {
                continue;
            }
            if (node.getLocalName().equalsIgnoreCase("Description")) {
                mapeoDatosAduanas.setDescripcion(node.getTextContent());
            } else if (node.getLocalName().equalsIgnoreCase("Value")) {
                mapeoDatosAduanas.setValor(node.getTextContent());
            }
        }
        return mapeoDatosAduanas;
    }
}
