/*
 * Maps a flat list of DOM nodes onto a MapeoAdditionalInformationHealth, with one setter per
 * recognised element name and each element's full text content as the value. There is no nesting:
 * only the nodes in the given list are inspected, so the caller passes the children of the
 * enclosing element. The static method holds no state, and every call builds and returns a new
 * result object.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags;

import com.google.common.base.Strings;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoAdditionalInformationHealth;

public class AdditionalInformationHealth {

    /**
     * Each node is tested against the names in turn until one matches, so at most one setter runs
     * per node. All 27 names are distinct, so their order does not change the result. Every value,
     * amounts included, stays the string getTextContent returns, with any surrounding whitespace
     * kept.
     */
    public static MapeoAdditionalInformationHealth mapear(NodeList nodeList){
        MapeoAdditionalInformationHealth mapeoAdditionalInformationHealth = new MapeoAdditionalInformationHealth();
        for (int i = 0; i < nodeList.getLength(); i++) {
            Node node = nodeList.item(i);
            // Strings.isNullOrEmpty drops nodes without a local name: text, comment and whitespace
            // nodes. It also drops every element if the DOM came from a parser that is not
            // namespace-aware, and then nothing at all is mapped.
            if (!Strings.isNullOrEmpty(node.getLocalName())) {
                // Matching ignores case but compares the whole name, so business or BUSINESS match
                // here while Insurance and Coinsurance stay separate tags. If Business appears
                // twice, the second text replaces the first.
                if(node.getLocalName().equalsIgnoreCase("Business")){
                    mapeoAdditionalInformationHealth.setBusiness(node.getTextContent());
                }else if(node.getLocalName().equalsIgnoreCase("Patient")){
                    mapeoAdditionalInformationHealth.setPatient(node.getTextContent());
                }else if(node.getLocalName().equalsIgnoreCase("Holder")){
                    mapeoAdditionalInformationHealth.setHolder(node.getTextContent());
                }else if(node.getLocalName().equalsIgnoreCase("Guarantee")){
                    mapeoAdditionalInformationHealth.setGuarantee(node.getTextContent());
                }else if(node.getLocalName().equalsIgnoreCase("Policy")){
                    mapeoAdditionalInformationHealth.setPolicy(node.getTextContent());
                }else if(node.getLocalName().equalsIgnoreCase("Oam")){
                    mapeoAdditionalInformationHealth.setOam(node.getTextContent());
                }else if(node.getLocalName().equalsIgnoreCase("CareOrder")){
                    mapeoAdditionalInformationHealth.setCareOrder(node.getTextContent());
                }else if(node.getLocalName().equalsIgnoreCase("Validity")){
                    mapeoAdditionalInformationHealth.setValidity(node.getTextContent());
                }else if(node.getLocalName().equalsIgnoreCase("Insurance")){
                    mapeoAdditionalInformationHealth.setInsurance(node.getTextContent());
                }else if(node.getLocalName().equalsIgnoreCase("ClinicHistory")){
                    mapeoAdditionalInformationHealth.setClinicHistory(node.getTextContent());
                }else if(node.getLocalName().equalsIgnoreCase("Coinsurance")){
                    mapeoAdditionalInformationHealth.setCoinsurance(node.getTextContent());
                }else if(node.getLocalName().equalsIgnoreCase("Doctor")){
                    mapeoAdditionalInformationHealth.setDoctor(node.getTextContent());
                }else if(node.getLocalName().equalsIgnoreCase("Office") ){
                    mapeoAdditionalInformationHealth.setOffice(node.getTextContent());
                }else if(node.getLocalName().equalsIgnoreCase("User") ){
                    mapeoAdditionalInformationHealth.setUser(node.getTextContent());
                }else if(node.getLocalName().equalsIgnoreCase("Transaction")){
                    mapeoAdditionalInformationHealth.setTransaction(node.getTextContent());
                }else if(node.getLocalName().equalsIgnoreCase("Description")){
                    mapeoAdditionalInformationHealth.setDescription(node.getTextContent());
                }else if(node.getLocalName().equalsIgnoreCase("Liquidation")){
                    mapeoAdditionalInformationHealth.setLiquidation(node.getTextContent());
                }else if(node.getLocalName().equalsIgnoreCase("Room")){
                    mapeoAdditionalInformationHealth.setRoom(node.getTextContent());
                }else if(node.getLocalName().equalsIgnoreCase("Code")){
                    mapeoAdditionalInformationHealth.setCode(node.getTextContent());
                }else if(node.getLocalName().equalsIgnoreCase("ServiceOrder")){
                    mapeoAdditionalInformationHealth.setServiceOrder(node.getTextContent());
                }else if(node.getLocalName().equalsIgnoreCase("FileNumber")){
                    mapeoAdditionalInformationHealth.setFileNumber(node.getTextContent());
                }else if(node.getLocalName().equalsIgnoreCase("PaymentMethod")){
                    mapeoAdditionalInformationHealth.setPaymentMethod(node.getTextContent());
                }else if(node.getLocalName().equalsIgnoreCase("PermanenceOrderAttention")){
                    mapeoAdditionalInformationHealth.setPermanenceOrderAttention(node.getTextContent());
                }else if(node.getLocalName().equalsIgnoreCase("TotalGrossAmount")){
                    mapeoAdditionalInformationHealth.setTotalGrossAmount(node.getTextContent());
                }else if(node.getLocalName().equalsIgnoreCase("PatientPaymentAmount")){
                    mapeoAdditionalInformationHealth.setPatientPaymentAmount(node.getTextContent());
                }else if(node.getLocalName().equalsIgnoreCase("VariableCopayment")){
                    mapeoAdditionalInformationHealth.setVariableCopayment(node.getTextContent());
                }else if(node.getLocalName().equalsIgnoreCase("Coberage")){
                    mapeoAdditionalInformationHealth.setCoberage(node.getTextContent());
                }
            }
        }

        // The result is never null. Fields whose tag was absent were never set, so they hold
        // whatever the entity class starts with.
        return mapeoAdditionalInformationHealth;
    }

}
