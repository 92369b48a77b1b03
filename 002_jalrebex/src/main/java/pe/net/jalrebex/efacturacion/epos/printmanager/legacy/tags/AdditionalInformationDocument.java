/*
 * Builds a new MapeoAdditionalInformationDocument from a flat list of DOM nodes. It copies the
 * text of any element whose local name matches one of nine payment and note tags into the matching
 * setter. No state is kept between calls, so each call starts from a fresh object.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoAdditionalInformationDocument;
import pe.net.jalrebex.efacturacion.epos.printmanager.util.MapeoTciUtil;

public class AdditionalInformationDocument {

    /**
     * Reads only the nodes in the list itself, not their descendants, in list order. The list must
     * not be null, since getLength is called on it. An empty list returns an object on which no
     * setter ran. A tag that occurs twice keeps the later text, because each match calls the
     * setter again.
     */
    public static MapeoAdditionalInformationDocument mapear(NodeList nodeList){
        MapeoAdditionalInformationDocument mapeoAdditionalInformationDocument = new MapeoAdditionalInformationDocument();
        for (int j = 0; j < nodeList.getLength(); j++) {
            Node node = nodeList.item(j);
            // Text and comment nodes have a null local name and are skipped here. isBlank also
            // rejects empty and whitespace-only names.
            if (!StringUtils.isBlank(node.getLocalName())) {
                if(node.getLocalName().equalsIgnoreCase("PaymentMeansCode")){
                    mapeoAdditionalInformationDocument.setPaymentMeansCode(node.getTextContent());
                }else if(node.getLocalName().equalsIgnoreCase("PaymentDueDay")){
                    mapeoAdditionalInformationDocument.setPaymentDueDay(node.getTextContent());
                }else if(node.getLocalName().equalsIgnoreCase("PaymentDueDate")){
                    mapeoAdditionalInformationDocument.setPaymentDueDate(node.getTextContent());
                }else if(node.getLocalName().equalsIgnoreCase("Note")){
                    mapeoAdditionalInformationDocument.setNote(node.getTextContent());
                }else if(node.getLocalName().equalsIgnoreCase("InstitutionNote")){
                    mapeoAdditionalInformationDocument.setInstitutionNote(node.getTextContent());
                }else if(node.getLocalName().equalsIgnoreCase("FinancialInstitutionID")){
                    mapeoAdditionalInformationDocument.setFinancialInstitutionID(node.getTextContent());
                }else if(node.getLocalName().equalsIgnoreCase("PaymentNote")){
                    mapeoAdditionalInformationDocument.setPaymentNote(node.getTextContent());
                }else if(node.getLocalName().equalsIgnoreCase("Amount")){
                    mapeoAdditionalInformationDocument.setAmount(node.getTextContent());
                    // Amount is the only tag here that also reads an attribute: currencyID is
                    // stored next to the amount text, which stays a string and is not parsed.
                    mapeoAdditionalInformationDocument.setCurrencyId(MapeoTciUtil.getAttribute(node, "currencyID"));
                }else if(node.getLocalName().equalsIgnoreCase("FinancialInstitutionName")){
                    mapeoAdditionalInformationDocument.setFinancialInstitutionName(node.getTextContent());
                }
            }
        }

        return mapeoAdditionalInformationDocument;
    }

}
