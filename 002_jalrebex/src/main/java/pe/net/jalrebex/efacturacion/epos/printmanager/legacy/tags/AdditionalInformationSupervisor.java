/*
 * Builds a new MapeoAdditionalInformationSupervisor from a flat node list, taking the text of the
 * Name and Telephone elements and ignoring all others.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags;

import com.google.common.base.Strings;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoAdditionalInformationSupervisor;

public class AdditionalInformationSupervisor {

    public static MapeoAdditionalInformationSupervisor mapear(NodeList nodeList){
        MapeoAdditionalInformationSupervisor mapeoAdditionalInformationSupervisor = new MapeoAdditionalInformationSupervisor();
        for (int i = 0; i < nodeList.getLength(); i++) {
            Node node = nodeList.item(i);
            if (!Strings.isNullOrEmpty(node.getLocalName())) {
                // The tags are Name and Telephone, but the setters carry the Supervisor suffix.
                // Matching ignores case, and a repeated tag keeps the text of the last one.
                if(node.getLocalName().equalsIgnoreCase("Name")){
                    mapeoAdditionalInformationSupervisor.setNameSupervisor(node.getTextContent());
                }else if(node.getLocalName().equalsIgnoreCase("Telephone")){
                    mapeoAdditionalInformationSupervisor.setTelephoneSupervisor(node.getTextContent());
                }
            }
        }

        return mapeoAdditionalInformationSupervisor;
    }

}
