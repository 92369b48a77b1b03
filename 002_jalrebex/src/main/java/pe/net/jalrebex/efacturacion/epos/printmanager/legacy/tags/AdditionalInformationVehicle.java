/*
 * Fills a MapeoVehiculo by finding Vehicle elements in the given node list and copying the text of
 * each recognised direct child into one setter. Tag names and setter names often differ, so this
 * if-else chain is where each XML element is tied to its field. Nothing is shared between calls:
 * the static method builds a new object, reads only the list and the children of each Vehicle, and
 * returns it without checking the values.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags;

import com.google.common.base.Strings;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoVehiculo;

public class AdditionalInformationVehicle {

    /**
     * A null list throws at getLength. An empty list, a list with no Vehicle, or a Vehicle with no
     * known children returns an object on which no setter ran. Elements nested deeper under a
     * child are not visited as tags of their own; their text is folded into the child's
     * getTextContent.
     */
    public static MapeoVehiculo mapear(NodeList nodeList) {
        MapeoVehiculo mapeoVehiculo = new MapeoVehiculo();
        for (int i = 0; i < nodeList.getLength(); i++) {
            Node node = nodeList.item(i);
            if (!Strings.isNullOrEmpty(node.getLocalName())) {
                // Every Vehicle in the list is read, in order. With two of them, a field set by
                // both ends with the second text, while a field set only by the first keeps that
                // text, so the result can mix both vehicles.
                if(node.getLocalName().equalsIgnoreCase("Vehicle")){
                    NodeList nodeChildList = node.getChildNodes();
                    for (int j = 0; j < nodeChildList.getLength(); j++) {
                        Node child = nodeChildList.item(j);
                        // Text and comment nodes between the children have no local name and are
                        // skipped. With a parser that is not namespace-aware, no element has one
                        // either, and nothing is mapped.
                        if (!Strings.isNullOrEmpty(child.getLocalName())) {
                            // Each child runs at most one setter, because all 48 names below
                            // differ even when case is ignored. Values are copied as text, so
                            // numeric tags such as YearModel or Weight are neither checked nor
                            // parsed.
                            if(child.getLocalName().equalsIgnoreCase("Serie")){
                                mapeoVehiculo.setSerie(child.getTextContent());
                            }else if(child.getLocalName().equalsIgnoreCase("YearModel")){
                                mapeoVehiculo.setAnioModelo(child.getTextContent());
                            }else if(child.getLocalName().equalsIgnoreCase("YearManufacture")){
                                mapeoVehiculo.setAnioFabricacion(child.getTextContent());
                            }else if(child.getLocalName().equalsIgnoreCase("Motor")){
                                mapeoVehiculo.setMotor(child.getTextContent());
                            }else if(child.getLocalName().equalsIgnoreCase("Color")){
                                mapeoVehiculo.setColor(child.getTextContent());
                            }else if(child.getLocalName().equalsIgnoreCase("Fuel")){
                                mapeoVehiculo.setCombustible(child.getTextContent());
                            }else if(child.getLocalName().equalsIgnoreCase("BodyPart")){
                                mapeoVehiculo.setCarroceria(child.getTextContent());
                            }else if(child.getLocalName().equalsIgnoreCase("Cylinder")){
                                mapeoVehiculo.setCilindros(child.getTextContent());
                            }else if(child.getLocalName().equalsIgnoreCase("Displacement")){
                                mapeoVehiculo.setCilindrada(child.getTextContent());
                            }else if(child.getLocalName().equalsIgnoreCase("Wheel")){
                                mapeoVehiculo.setTraccion(child.getTextContent());
                            }else if(child.getLocalName().equalsIgnoreCase("Broadcast")){
                                mapeoVehiculo.setTransmision(child.getTextContent());
                            }else if(child.getLocalName().equalsIgnoreCase("WheelModel")){
                                mapeoVehiculo.setNumeroRuedas(child.getTextContent());
                            }else if(child.getLocalName().equalsIgnoreCase("MotorPowerHP")){
                                mapeoVehiculo.setPotenciaMotorHP(child.getTextContent());
                            }else if(child.getLocalName().equalsIgnoreCase("MotorPowerKW")){
                                mapeoVehiculo.setPotenciaMotorKW(child.getTextContent());
                            }else if(child.getLocalName().equalsIgnoreCase("NumberAxle")){
                                mapeoVehiculo.setNumeroEjes(child.getTextContent());
                            }else if(child.getLocalName().equalsIgnoreCase("TireType")){
                                mapeoVehiculo.setTipoNeumaticos(child.getTextContent());
                            }else if(child.getLocalName().equalsIgnoreCase("Width")){
                                mapeoVehiculo.setAncho(child.getTextContent());
                            }else if(child.getLocalName().equalsIgnoreCase("Long")){
                                mapeoVehiculo.setLargo(child.getTextContent());
                            }else if(child.getLocalName().equalsIgnoreCase("DistributionAxle")){
                                mapeoVehiculo.setDistribucionEjes(child.getTextContent());
                            }else if(child.getLocalName().equalsIgnoreCase("High")){
                                mapeoVehiculo.setAlto(child.getTextContent());
                            }else if(child.getLocalName().equalsIgnoreCase("Door")){
                                mapeoVehiculo.setPuertas(child.getTextContent());
                            }else if(child.getLocalName().equalsIgnoreCase("Category")){
                                mapeoVehiculo.setCategoria(child.getTextContent());
                            }else if(child.getLocalName().equalsIgnoreCase("Weight")){
                                mapeoVehiculo.setPeso(child.getTextContent());
                            }else if(child.getLocalName().equalsIgnoreCase("Class")){
                                mapeoVehiculo.setClase(child.getTextContent());
                            }else if(child.getLocalName().equalsIgnoreCase("Payload")){
                                mapeoVehiculo.setCargaUtil(child.getTextContent());
                            }else if(child.getLocalName().equalsIgnoreCase("GrossWeight")){
                                mapeoVehiculo.setPesoBruto(child.getTextContent());
                            }else if(child.getLocalName().equalsIgnoreCase("Passengers")){
                                mapeoVehiculo.setPasajeros(child.getTextContent());
                            }else if(child.getLocalName().equalsIgnoreCase("Seats")){
                                mapeoVehiculo.setAsiento(child.getTextContent());
                            }else if(child.getLocalName().equalsIgnoreCase("BrandName")){
                                mapeoVehiculo.setMarcaNC(child.getTextContent());
                            }else if(child.getLocalName().equalsIgnoreCase("ModelName")){
                                mapeoVehiculo.setModeloNC(child.getTextContent());
                            }else if(child.getLocalName().equalsIgnoreCase("Plate")){
                                mapeoVehiculo.setPlate(child.getTextContent());
                            }else if(child.getLocalName().equalsIgnoreCase("Model")){
                                mapeoVehiculo.setModel(child.getTextContent());
                            }else if(child.getLocalName().equalsIgnoreCase("Kilometres")){
                                mapeoVehiculo.setKilometres(child.getTextContent());
                            }else if(child.getLocalName().equalsIgnoreCase("workorder")){
                                mapeoVehiculo.setWorkorder(child.getTextContent());
                            }else if(child.getLocalName().equalsIgnoreCase("zone")){
                                mapeoVehiculo.setZone(child.getTextContent());
                            }else if(child.getLocalName().equalsIgnoreCase("ordernumber")){
                                mapeoVehiculo.setOrdernumber(child.getTextContent());
                            }else if(child.getLocalName().equalsIgnoreCase("Rim")){
                                mapeoVehiculo.setAro(child.getTextContent());
                            } else if(child.getLocalName().equalsIgnoreCase("RimSize")){
                                mapeoVehiculo.setMedidaLlanta(child.getTextContent());
                            }else if(child.getLocalName().equalsIgnoreCase("Version")){
                                mapeoVehiculo.setVersion(child.getTextContent());
                            }else if(child.getLocalName().equalsIgnoreCase("Formulates")){
                                mapeoVehiculo.setFormulates(child.getTextContent());
                            }else if(child.getLocalName().equalsIgnoreCase("EnginePower")){
                                mapeoVehiculo.setEnginePower(child.getTextContent());
                            }else if(child.getLocalName().equalsIgnoreCase("Insured")){
                                mapeoVehiculo.setInsured(child.getTextContent());
                            }else if(child.getLocalName().equalsIgnoreCase("Accident")){
                                mapeoVehiculo.setAccident(child.getTextContent());
                            }else if(child.getLocalName().equalsIgnoreCase("Policy")){
                                mapeoVehiculo.setPolicy(child.getTextContent());
                            }else if(child.getLocalName().equalsIgnoreCase("Owner")){
                                mapeoVehiculo.setOwner(child.getTextContent());
                            }else if(child.getLocalName().equalsIgnoreCase("Vin")){
                                mapeoVehiculo.setVin(child.getTextContent());
                            }else if(child.getLocalName().equalsIgnoreCase("MotorModel")){
                                mapeoVehiculo.setMotorModel(child.getTextContent());
                            }else if(child.getLocalName().equalsIgnoreCase("MotorSerie")){
                                mapeoVehiculo.setMotorSerie(child.getTextContent());
                            }
                        }
                    }
                }
            }
        }

        // The object is returned even when no Vehicle was found, so callers get an unfilled entity
        // rather than null.
        return mapeoVehiculo;
    }
}
