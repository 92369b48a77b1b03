/*
 * Reads the FirstMail and SecundaryMail elements from the given nodes into a new MapeoCorreos,
 * matching local names case-insensitively and keeping the last occurrence of each.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags;

import com.google.common.base.Strings;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoCorreos;

public class AdditionalInformationCorreos {
	public static MapeoCorreos mapear(NodeList nodeList) {
		MapeoCorreos mapeoCorreos=new MapeoCorreos();
		for (int i = 0; i < nodeList.getLength(); i++) {
			Node node = nodeList.item(i);
			// Nodes without a local name, such as whitespace text between elements, are skipped
			// before comparison.
			if (!Strings.isNullOrEmpty(node.getLocalName())) {
				if (node.getLocalName().equalsIgnoreCase("FirstMail")) {
					mapeoCorreos.setFirstMail(node.getTextContent());
				}
				else if (node.getLocalName().equalsIgnoreCase("SecundaryMail")) {
					mapeoCorreos.setSecundaryMail(node.getTextContent());
				}
			}
		}
		return mapeoCorreos;
	}
}
