/*
 * Returns the text of a named attribute on a DOM node, or null when the node has no attribute map
 * or lacks that attribute.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.util;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class MapeoTciUtil {

	public static String getAttribute(Node node, String attribute) {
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
