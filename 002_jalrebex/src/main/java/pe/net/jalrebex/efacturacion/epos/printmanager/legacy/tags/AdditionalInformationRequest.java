/*
 * Reads the two order tags, NroPedido and FechaPedido, from a flat node list into a new
 * MapeoAdditionalInformationRequest. Every other node is ignored.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags;

import com.google.common.base.Strings;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoAdditionalInformationRequest;

public class AdditionalInformationRequest {

    public static MapeoAdditionalInformationRequest mapear(NodeList nodeList){
        MapeoAdditionalInformationRequest mapeoAdditionalInformationRequest = new MapeoAdditionalInformationRequest();
        for (int i = 0; i < nodeList.getLength(); i++) {
            Node node = nodeList.item(i);
            if (!Strings.isNullOrEmpty(node.getLocalName())) {
                // Both values are stored as raw text, and FechaPedido is not parsed as a date, so
                // any format passes through. A repeated tag leaves the later text.
                if(node.getLocalName().equalsIgnoreCase("NroPedido")){
                    mapeoAdditionalInformationRequest.setNroPedido(node.getTextContent());
                }else if(node.getLocalName().equalsIgnoreCase("FechaPedido")){
                    mapeoAdditionalInformationRequest.setFechaPedido(node.getTextContent());
                }
            }
        }

        return mapeoAdditionalInformationRequest;
    }

}
