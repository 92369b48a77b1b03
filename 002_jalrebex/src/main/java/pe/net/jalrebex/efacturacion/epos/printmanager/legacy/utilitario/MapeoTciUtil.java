package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.utilitario;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class MapeoTciUtil {
    /**
     * Obtiene el valor de un atributo de nodo.
     *
     * @param node node
     * @param attribute attribute
     * @return attribute value
     */        
    public static String getAttribute(Node node, String attribute) {
        // Returns null when the node has no attribute map, as with non-element DOM nodes, or when
        // the attribute is absent. A null node throws.
        NamedNodeMap map = node.getAttributes();
        if (map != null) {
            Node nodeaux = map.getNamedItem(attribute);
            if (nodeaux != null) {
                return nodeaux.getTextContent();
            }
        }
        return null;
    }
}
