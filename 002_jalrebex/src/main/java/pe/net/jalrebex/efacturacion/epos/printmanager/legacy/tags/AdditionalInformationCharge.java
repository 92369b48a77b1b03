/*
 * Reads two kinds of sibling group from a DOM node list into one MapeoAdditionalInformationCharge.
 * An AdditionalMonetaryTotal group supplies ID and PayableAmount, and an AllowanceCharge group
 * supplies ChargeIndicator, AllowanceChargeReason and Amount. mapear passes each group's children
 * to a private helper that shares the same result object. Matching uses namespace-aware local
 * names, ignoring case, and skips nodes that lack one. Later groups of the same kind overwrite
 * earlier values.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoAdditionalInformationCharge;

public class AdditionalInformationCharge {
    public static MapeoAdditionalInformationCharge mapear(NodeList nodeList){
        MapeoAdditionalInformationCharge mapeoAdditionalInformationCharge = new MapeoAdditionalInformationCharge();
        for(int i = 0; i < nodeList.getLength(); i++){
            Node nodeTemporal = nodeList.item(i);
            if(com.google.common.base.Strings.isNullOrEmpty(nodeTemporal.getLocalName())){
                continue;
            }
            // The two branches set disjoint fields, so the groups can appear in any order without
            // overwriting each other.
            if(nodeTemporal.getLocalName().equalsIgnoreCase("AdditionalMonetaryTotal")) {
                mapearFise(mapeoAdditionalInformationCharge, nodeTemporal.getChildNodes());
            }
            else if(nodeTemporal.getLocalName().equalsIgnoreCase("AllowanceCharge")) {
                mapearSise(mapeoAdditionalInformationCharge, nodeTemporal.getChildNodes());
            }
        }
        return mapeoAdditionalInformationCharge;
    }

    /**
     * Examines only direct children, and copies the PayableAmount text without its currencyID
     * attribute.
     */
    private static void mapearFise(MapeoAdditionalInformationCharge mapeoAdditionalInformationCharge, NodeList nodeList){
        for(int i = 0; i < nodeList.getLength(); i++){
            Node nodeTemporal = nodeList.item(i);
            if(com.google.common.base.Strings.isNullOrEmpty(nodeTemporal.getLocalName())){
                continue;
            }
            if(nodeTemporal.getLocalName().equalsIgnoreCase("ID")){
                mapeoAdditionalInformationCharge.setId(nodeTemporal.getTextContent());
            }
            else if(nodeTemporal.getLocalName().equalsIgnoreCase("PayableAmount")){
                mapeoAdditionalInformationCharge.setPayableAmount(nodeTemporal.getTextContent());
            }
        }
    }

    /**
     * ChargeIndicator is stored as its raw text, for example "true" or "false", and Amount
     * likewise stays a string with no parsing.
     */
    private static void mapearSise(MapeoAdditionalInformationCharge mapeoAdditionalInformationCharge, NodeList nodeList){
        for(int i = 0; i < nodeList.getLength(); i++){
            Node nodeTemporal = nodeList.item(i);
            if(com.google.common.base.Strings.isNullOrEmpty(nodeTemporal.getLocalName())){
                continue;
            }
            if(nodeTemporal.getLocalName().equalsIgnoreCase("ChargeIndicator")){
                mapeoAdditionalInformationCharge.setChargeIndicator(nodeTemporal.getTextContent());
            }
            else if(nodeTemporal.getLocalName().equalsIgnoreCase("AllowanceChargeReason")){
                mapeoAdditionalInformationCharge.setAllowanceChargeReason(nodeTemporal.getTextContent());
            }
            else if(nodeTemporal.getLocalName().equalsIgnoreCase("Amount")){
                mapeoAdditionalInformationCharge.setAmount(nodeTemporal.getTextContent());
            }
        }
    }
}
