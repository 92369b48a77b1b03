/*
 * Fills a new MapeoAdditionalInformationEducation by finding Education elements in a node list and
 * copying the text of seven named children into the matching setters. Nodes outside an Education
 * element are ignored, so the caller must pass the list that contains Education itself, not its
 * children.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags;

import com.google.common.base.Strings;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoAdditionalInformationEducation;

public class AdditionalInformationEducation {
    /**
     * Uses two loops: the outer one finds Education by a case-insensitive name, and the inner one
     * reads only that element's direct children. A null list throws at getLength. An empty list,
     * or one with no Education, returns an object with no setter called.
     */
    public static MapeoAdditionalInformationEducation mapear(NodeList nodeList){
        MapeoAdditionalInformationEducation mapeoAdditionalInformationEducation = new MapeoAdditionalInformationEducation();
        for (int i = 0; i < nodeList.getLength(); i++) {
            Node node = nodeList.item(i);
            if (!Strings.isNullOrEmpty(node.getLocalName())) {
                // If the list holds two Education elements, both are read in turn. A child present
                // in both keeps the second text, while a child found only in the first keeps its
                // value.
                if(node.getLocalName().equalsIgnoreCase("Education")){
                    NodeList nodeChildList = node.getChildNodes();
                    for (int j = 0; j < nodeChildList.getLength(); j++) {
                        Node child = nodeChildList.item(j);
                        // Whitespace text nodes between the child elements have no local name and
                        // drop out here.
                        if (!Strings.isNullOrEmpty(child.getLocalName())) {
                            if(child.getLocalName().equalsIgnoreCase("AlumnCode")){
                                mapeoAdditionalInformationEducation.setAlumnCode(child.getTextContent());
                            }else if(child.getLocalName().equalsIgnoreCase("Faculty")){
                                mapeoAdditionalInformationEducation.setFaculty(child.getTextContent());
                            }else if(child.getLocalName().equalsIgnoreCase("Sede")){
                                mapeoAdditionalInformationEducation.setSede(child.getTextContent());
                            }else if(child.getLocalName().equalsIgnoreCase("Level")){
                                mapeoAdditionalInformationEducation.setLevel(child.getTextContent());
                            }else if(child.getLocalName().equalsIgnoreCase("QuotaNumber")){
                                mapeoAdditionalInformationEducation.setQuotaNumber(child.getTextContent());
                            }else if(child.getLocalName().equalsIgnoreCase("AlumnName")){
                                mapeoAdditionalInformationEducation.setAlumnName(child.getTextContent());
                            }else if(child.getLocalName().equalsIgnoreCase("AcademicCareer")){
                                mapeoAdditionalInformationEducation.setAcademicCareer(child.getTextContent());
                            }
                        }
                    }
                }
            }
        }

        return mapeoAdditionalInformationEducation;
    }
}
