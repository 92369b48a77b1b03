/*
 * Reads the monetary-total fields of an invoice, such as ID, payable amount, total amount, percent
 * and reference amount, from a DOM node list into one MapeoTotalMonetarioAdicional. Each node is
 * matched by its name without prefix, ignoring case. An AdditionalMonetaryTotal node is opened and
 * its direct children are matched the same way, while any other node is matched directly. Every
 * match calls a setter, so when several nodes carry the same field the last one read wins.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoTotalMonetarioAdicional;

/*
 * 
 * <cac:AdditionalInformation>
 * 
			<cbc:ID>1002</cbc:ID>
			<cbc:TotalAmount currencyID="PEN">36.00</cbc:TotalAmount>
			<cbc:PayableAmount currencyID="PEN">36.00</cbc:PayableAmount>
	 	 
 * 
 */


public class AdditionalInformation {
	/**
	 * Given the sample in the comment above, an ID of 1002 sets id to "1002", and a PayableAmount
	 * with currencyID "PEN" and text 36.00 sets importeAPagar to "36.00" and currencyId to "PEN".
	 * Values are stored as text, with no parsing.
	 */
	public static  MapeoTotalMonetarioAdicional  mapear(NodeList nodelist){
		Logger logger = LoggerFactory.getLogger(MapeoTotalMonetarioAdicional.class);
		MapeoTotalMonetarioAdicional mapeoTotalMonetarioAdicional=  new MapeoTotalMonetarioAdicional();
		for(int i = 0 ; i < nodelist.getLength(); i ++)			
		{
			// Holds the currencyID attribute node from the most recent PayableAmount match, if
			// there was one.
			Node nodeaux = null;
			Node nodeTemporal = nodelist.item(i);
		 
				// Names are compared without any namespace prefix, like the sibling mappers
				// that compare getLocalName.
				if (!nombreLocal(nodeTemporal).equalsIgnoreCase("AdditionalMonetaryTotal")) {
					if (nombreLocal(nodeTemporal).equalsIgnoreCase("ID")) {
						mapeoTotalMonetarioAdicional.setId(nodeTemporal.getTextContent());
					
					} else if (nombreLocal(nodeTemporal).equalsIgnoreCase("PayableAmount")) {
						// Only a PayableAmount matched at the top level sets currencyId; the
						// nested branch below reads the attribute but only prints it.
						NamedNodeMap  nodeMap =  nodeTemporal.getAttributes();
						if (nodeMap != null) {	
							 nodeaux= nodeMap.getNamedItem("currencyID");
							if (nodeaux.getNodeName().equalsIgnoreCase("currencyID")) {
								mapeoTotalMonetarioAdicional.setCurrencyId(nodeaux.getTextContent());
								logger.info(	"AdditionalInformation currencyId:"+ mapeoTotalMonetarioAdicional.getCurrencyId());
							}
							
							if (nodeaux != null) {
			                    System.out.println("nodeattribute : " + nodeaux.getNodeName()
			                           + "  value = " + nodeaux.getTextContent());
							}
						}
						mapeoTotalMonetarioAdicional.setImporteAPagar(nodeTemporal.getTextContent());
					} else if (nombreLocal(nodeTemporal).equalsIgnoreCase("TotalAmount")) {
						mapeoTotalMonetarioAdicional.setMontoTotal(nodeTemporal.getTextContent());
					} else if (nombreLocal(nodeTemporal).equalsIgnoreCase("Percent")) {
						mapeoTotalMonetarioAdicional.setPorcentajeDetraccion(nodeTemporal.getTextContent());
					} else if (nombreLocal(nodeTemporal).equalsIgnoreCase("ReferenceAmount")) {
						mapeoTotalMonetarioAdicional.setValorReferencial(nodeTemporal.getTextContent());
					}

				} else if (nombreLocal(nodeTemporal).equalsIgnoreCase("AdditionalMonetaryTotal")) {
					// Only direct children are examined, so fields nested one level deeper inside
					// the group are not read.
					NodeList hijos = nodeTemporal.getChildNodes();
					for (int j = 0; j < hijos.getLength(); j++) {
					Node nodeHijo = hijos.item(j);
					if (nombreLocal(nodeHijo).equalsIgnoreCase("ID")) {
						mapeoTotalMonetarioAdicional.setId(nodeHijo.getTextContent());
					}

					else if (nombreLocal(nodeHijo).equalsIgnoreCase("PayableAmount")) {
						NamedNodeMap nodeMap = nodeHijo.getAttributes();
						if (nodeMap != null) {
							nodeaux = nodeMap.getNamedItem("currencyID");							
							if (nodeaux != null) {
			                    System.out.println("nodeattribute : " + nodeaux.getNodeName()
			                           + "  value = " + nodeaux.getTextContent());
							}
						}
						mapeoTotalMonetarioAdicional.setImporteAPagar(nodeHijo.getTextContent());
					} else if (nombreLocal(nodeHijo).equalsIgnoreCase("TotalAmount")) {
						mapeoTotalMonetarioAdicional.setMontoTotal(nodeHijo.getTextContent());
					} else if (nombreLocal(nodeHijo).equalsIgnoreCase("Percent")) {
						mapeoTotalMonetarioAdicional.setPorcentajeDetraccion(nodeHijo.getTextContent());
					} else if (nombreLocal(nodeHijo).equalsIgnoreCase("ReferenceAmount")) {
						mapeoTotalMonetarioAdicional.setValorReferencial(nodeHijo.getTextContent());
					}
					}
				}
		
		}
		
		return mapeoTotalMonetarioAdicional;
	}

	/**
	 * Returns the part of the node name after the first colon: "cbc:ID" gives "ID", and for a name
	 * without a colon indexOf returns -1, so the substring starts at 0 and the whole name comes
	 * back. Text nodes come back as "#text", which matches no branch.
	 */
	private static String nombreLocal(Node node) {
		String nombre = node.getNodeName();
		return nombre.substring(nombre.indexOf(':') + 1);
	}

}
