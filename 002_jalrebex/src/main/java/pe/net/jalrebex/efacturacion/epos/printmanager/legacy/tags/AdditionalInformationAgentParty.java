/*
 * Copies web site, e-mail and telephone text from a flat DOM node list into one
 * MapeoAdditionalInformationAgentParty. Nodes are matched by namespace-aware local name, ignoring
 * case, and unmatched nodes are ignored. A repeated element overwrites the value from the earlier
 * one.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoAdditionalInformationAgentParty;

public class AdditionalInformationAgentParty {
    public static MapeoAdditionalInformationAgentParty mapear(NodeList nodeList) {
        MapeoAdditionalInformationAgentParty mapeoAdditionalInformationAgentParty = new MapeoAdditionalInformationAgentParty();
        for(int i = 0; i < nodeList.getLength(); i ++) {
            Node nodeTemporal = nodeList.item(i);
            // getLocalName is null for text nodes and for elements built without namespace
            // support. Skipping those keeps equalsIgnoreCase from failing, although a
            // non-namespace-aware parse would leave every field unset.
            if(com.google.common.base.Strings.isNullOrEmpty(nodeTemporal.getLocalName())){
                continue;
            }
            if(nodeTemporal.getLocalName().equalsIgnoreCase("WebSite")){
                mapeoAdditionalInformationAgentParty.setWebSite(nodeTemporal.getTextContent());
            }
            else if(nodeTemporal.getLocalName().equalsIgnoreCase("ElectronicMail")){
                mapeoAdditionalInformationAgentParty.setElectronicMail(nodeTemporal.getTextContent());
            }
            else if(nodeTemporal.getLocalName().equalsIgnoreCase("Telephone")){
                mapeoAdditionalInformationAgentParty.setTelephone(nodeTemporal.getTextContent());
            }
        }
        return mapeoAdditionalInformationAgentParty;
    }
}
