/*
 * Copies the text of up to fifteen FreeText elements from a flat list of DOM nodes into a new
 * MapeoTexto, one setter per element name. Matching is on local name without regard to case, so a
 * namespace prefix, or FreeText1 versus freetext1, makes no difference.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags;

import com.google.common.base.Strings;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoTexto;

public class FreeText {
    /**
     * Only the direct children in nodeList are inspected; nested elements are not searched. Names
     * outside FreeText1 to FreeText15 are ignored, and a repeated name leaves the text of its last
     * occurrence.
     */
    public static MapeoTexto mapear(NodeList nodeList) {
        MapeoTexto mapeoTexto = new MapeoTexto();

        for (int i = 0; i < nodeList.getLength(); i++) {
            Node node = nodeList.item(i);

            // Non-element nodes such as whitespace text have a null local name and are skipped
            // before any comparison. This also keeps equalsIgnoreCase from being called on null.
            if (Strings.isNullOrEmpty(node.getLocalName())) {
                continue;
            }
            if (node.getLocalName().equalsIgnoreCase("FreeText1")) {
                mapeoTexto.setTextoLibre1(node.getTextContent());
            } else if (node.getLocalName().equalsIgnoreCase("FreeText2")) {
                mapeoTexto.setTextoLibre2(node.getTextContent());
            } else if (node.getLocalName().equalsIgnoreCase("FreeText3")) {
                mapeoTexto.setTextoLibre3(node.getTextContent());
            } else if (node.getLocalName().equalsIgnoreCase("FreeText4")) {
                mapeoTexto.setTextoLibre4(node.getTextContent());
            } else if (node.getLocalName().equalsIgnoreCase("FreeText5")) {
                mapeoTexto.setTextoLibre5(node.getTextContent());
            } else if (node.getLocalName().equalsIgnoreCase("FreeText6")) {
                mapeoTexto.setTextoLibre6(node.getTextContent());
            } else if (node.getLocalName().equalsIgnoreCase("FreeText7")) {
                mapeoTexto.setTextoLibre7(node.getTextContent());
            } else if (node.getLocalName().equalsIgnoreCase("FreeText8")) {
                mapeoTexto.setTextoLibre8(node.getTextContent());
            } else if (node.getLocalName().equalsIgnoreCase("FreeText9")) {
                mapeoTexto.setTextoLibre9(node.getTextContent());
            } else if (node.getLocalName().equalsIgnoreCase("FreeText10")) {
                mapeoTexto.setTextoLibre10(node.getTextContent());
            } else if (node.getLocalName().equalsIgnoreCase("FreeText11")) {
                mapeoTexto.setTextoLibre11(node.getTextContent());
            } else if (node.getLocalName().equalsIgnoreCase("FreeText12")) {
                mapeoTexto.setTextoLibre12(node.getTextContent());
            } else if (node.getLocalName().equalsIgnoreCase("FreeText13")) {
                mapeoTexto.setTextoLibre13(node.getTextContent());
            } else if (node.getLocalName().equalsIgnoreCase("FreeText14")) {
                mapeoTexto.setTextoLibre14(node.getTextContent());
            } else if (node.getLocalName().equalsIgnoreCase("FreeText15")) {
                mapeoTexto.setTextoLibre15(node.getTextContent());
            }
        }
        return mapeoTexto;
    }
}
