/*
 * Builds a MapeoSunatEmbededDespatchAdvice from the child nodes of an embedded despatch-advice
 * element by walking them once and dispatching on each element's local name, compared without case
 * and ignoring namespace prefix. Five sections are recognised: OriginAddress, DeliveryAddress,
 * SUNATRoadTransport, SUNATCarrierParty and DriverParty. Each section fills its own preallocated
 * holder from its children and then attaches that holder to the result. Nested groups such as
 * Country, Party, PartyLegalEntity and PartyIdentification are read with further hand-written
 * loops of the same shape. Unrecognised elements and nodes without a local name are ignored at
 * every depth.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags;

import com.google.common.base.Strings;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoCountry;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoDeliveryAddress;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoDriverParty;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoOriginAddress;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoParty;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoSunatCarrierParty;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoSunatEmbededDespatchAdvice;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoSunatRoadTransport;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.PartyIdentification;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.PartyLegalEntity;

/**
 * Mapeo del tag SunatEmbededDespatchAdvice
 *
 */
public class SunatEmbededDespatchAdvice {

	
	/**
	 * Metodo mapear de SunatEmbededDespatchAdvice
	 */
	public static MapeoSunatEmbededDespatchAdvice mapear(NodeList nodeList) {

		// Every holder is created once, before the loop, whether or not its section appears. A
		// section that appears twice writes into the same holder, so each field keeps the last
		// value read, and fields present only in the first occurrence survive.
		MapeoSunatEmbededDespatchAdvice sunatEmbededDespatchAdvice = new MapeoSunatEmbededDespatchAdvice();
		MapeoOriginAddress originAddress = new MapeoOriginAddress();
		MapeoSunatRoadTransport roadTransport = new MapeoSunatRoadTransport();
		MapeoDriverParty driverParty = new MapeoDriverParty();
		MapeoSunatCarrierParty carrierParty = new MapeoSunatCarrierParty();
		PartyLegalEntity partyLegalEntity = new PartyLegalEntity();
		PartyIdentification partyIdentification = new PartyIdentification();
		MapeoParty party = new MapeoParty();

		// Origin and delivery addresses get separate MapeoCountry instances, so filling one
		// country code does not overwrite the other.
		MapeoCountry country = new MapeoCountry();
		MapeoCountry deliveryCountry = new MapeoCountry();
		// Kept apart from party, which is used only for the carrier, so the driver's
		// identification and the carrier's legal name land in different MapeoParty objects.
		MapeoParty driverMapeoParty = new MapeoParty();
		MapeoDeliveryAddress deliveryAddress = new MapeoDeliveryAddress();

		// Only direct children are examined here. Whitespace text between sections has a null
		// local name and is dropped by the first branch before any equalsIgnoreCase call.
		for (int i = 0; i < nodeList.getLength(); i++) {

			Node node = nodeList.item(i);

			if (Strings.isNullOrEmpty(node.getLocalName())) {
				continue;
			} else if (node.getLocalName().equalsIgnoreCase("OriginAddress")) {
				// Obtiene Nodos Hijos de OriginAddress
				NodeList nodeChildList = node.getChildNodes();

				// Sacando los Hijos de OriginAddress
				for (int j = 0; j < nodeChildList.getLength(); j++) {

					Node nodeChild = nodeChildList.item(j);

					if (Strings.isNullOrEmpty(nodeChild.getLocalName())) {
						continue;
					} else if (nodeChild.getLocalName().equalsIgnoreCase("ID")) {
						// Values are taken with getTextContent, so any whitespace inside the
						// element is kept: an ID element whose text is " X " stores " X ".
						originAddress.setId(nodeChild.getTextContent());
					} else if (nodeChild.getLocalName().equalsIgnoreCase("StreetName")) {
						originAddress.setStreetName(nodeChild.getTextContent());
					} else if (nodeChild.getLocalName().equalsIgnoreCase("CitySubdivisionName")) {
						originAddress.setCitySubdivisionName(nodeChild.getTextContent());
					} else if (nodeChild.getLocalName().equalsIgnoreCase("CityName")) {
						originAddress.setCityName(nodeChild.getTextContent());
					} else if (nodeChild.getLocalName().equalsIgnoreCase("CountrySubentity")) {
						originAddress.setCountrySubentity(nodeChild.getTextContent());
					} else if (nodeChild.getLocalName().equalsIgnoreCase("District")) {
						originAddress.setDistrict(nodeChild.getTextContent());
					} else if (nodeChild.getLocalName().equalsIgnoreCase("Country")) {
						// Obtiene Nodos Hijos de Country
						NodeList innerNodeChild = nodeChild.getChildNodes();

						// Sacando los Hijos de Country
						for (int x = 0; x < innerNodeChild.getLength(); x++) {

							Node innerNode = innerNodeChild.item(x);

							// Only IdentificationCode is read from Country. The emptiness check
							// comes first so that && short-circuits before equalsIgnoreCase could
							// be called on a null name.
							if (!Strings.isNullOrEmpty(innerNode.getLocalName())
									&& innerNode.getLocalName().equalsIgnoreCase("IdentificationCode")) {

								country.setIdentificationCode(innerNode.getTextContent());
							}

						}

						// The country is attached as soon as a Country element is seen, even if it
						// had no IdentificationCode child; that object's code is then left unset.
						originAddress.setMapeoCountry(country);
					}

				}
				// Attached after the child loop whether or not any child matched, so an empty
				// OriginAddress element still gives the result a non-null origin address.
				sunatEmbededDespatchAdvice.setMapeoOriginAddress(originAddress);
			} else if (node.getLocalName().equalsIgnoreCase("DeliveryAddress")) {
				// Obtiene Nodos Hijos de DeliveryAddress
				NodeList nodeChildList = node.getChildNodes();

				// Sacando los Hijos de Delivery Address
				for (int j = 0; j < nodeChildList.getLength(); j++) {

					Node nodeChild = nodeChildList.item(j);

					if (Strings.isNullOrEmpty(nodeChild.getLocalName())) {
						continue;
					} else if (nodeChild.getLocalName().equalsIgnoreCase("ID")) {
						deliveryAddress.setId(nodeChild.getTextContent());
					} else if (nodeChild.getLocalName().equalsIgnoreCase("StreetName")) {
						deliveryAddress.setStreetName(nodeChild.getTextContent());
					} else if (nodeChild.getLocalName().equalsIgnoreCase("CitySubdivisionName")) {
						deliveryAddress.setCitySubdivisionName(nodeChild.getTextContent());
					} else if (nodeChild.getLocalName().equalsIgnoreCase("CityName")) {
						deliveryAddress.setCityName(nodeChild.getTextContent());
					} else if (nodeChild.getLocalName().equalsIgnoreCase("CountrySubentity")) {
						deliveryAddress.setCountrySubentity(nodeChild.getTextContent());
					} else if (nodeChild.getLocalName().equalsIgnoreCase("District")) {
						deliveryAddress.setDistrict(nodeChild.getTextContent());
					} else if (nodeChild.getLocalName().equalsIgnoreCase("Country")) {// Obtiene Nodos Hijos de Country
																						
						// Same walk as for OriginAddress, but it writes into deliveryCountry, so
						// the origin's country code is untouched.
						NodeList innerNodeChild = nodeChild.getChildNodes();

						// Obteniendo los Hijos de Country
						for (int x = 0; x < innerNodeChild.getLength(); x++) {

							Node innerNode = innerNodeChild.item(x);

							if (!Strings.isNullOrEmpty(innerNode.getLocalName())
									&& innerNode.getLocalName().equalsIgnoreCase("IdentificationCode")) {

								deliveryCountry.setIdentificationCode(innerNode.getTextContent());
							}

						}
						deliveryAddress.setMapeoCountry(deliveryCountry);

					}

				}
				// As with the origin, an empty DeliveryAddress element still sets a holder on the
				// result.
				sunatEmbededDespatchAdvice.setMapeoDeliveryAddress(deliveryAddress);
			} else if (node.getLocalName().equalsIgnoreCase("SUNATRoadTransport")) {
				// Obtiene Nodos Hijos de SUNATRoadTransport
				NodeList nodeChildList = node.getChildNodes();

				// Sacando los Hijos de SUNATRoadTransport
				for (int j = 0; j < nodeChildList.getLength(); j++) {

					Node nodeChild = nodeChildList.item(j);

					if (Strings.isNullOrEmpty(nodeChild.getLocalName())) {
						continue;
					} else if (nodeChild.getLocalName().equalsIgnoreCase("LicensePlateID")) {
						// Three road-transport fields are recognised; any other child of
						// SUNATRoadTransport is skipped.
						roadTransport.setLicensePlateID(nodeChild.getTextContent());
					} else if (nodeChild.getLocalName().equalsIgnoreCase("TransportAuthorizationCode")) {
						roadTransport.setTransportAuthorizationCode(nodeChild.getTextContent());
					} else if (nodeChild.getLocalName().equalsIgnoreCase("BrandName")) {
						roadTransport.setBrandName(nodeChild.getTextContent());
					}

				}
				sunatEmbededDespatchAdvice.setMapeoSunatRoadTransport(roadTransport);
			} else if (node.getLocalName().equalsIgnoreCase("SUNATCarrierParty")) {
				// Obtiene Nodos Hijos de SUNATCarrierParty
				NodeList nodeChildList = node.getChildNodes();

				// Sacando los Hijos de SUNATCarrierParty
				for (int j = 0; j < nodeChildList.getLength(); j++) {

					Node nodeChild = nodeChildList.item(j);

					if (Strings.isNullOrEmpty(nodeChild.getLocalName())) {
						continue;
					} else if (nodeChild.getLocalName().equalsIgnoreCase("CustomerAssignedAccountID")) {
						carrierParty.setCustomerAssignedAccountID(nodeChild.getTextContent());
					} else if (nodeChild.getLocalName().equalsIgnoreCase("AdditionalAccountID")) {
						carrierParty.setAdditionalAccountID(nodeChild.getTextContent());
					} else if (nodeChild.getLocalName().equalsIgnoreCase("Party")) {
						// Obtiene Nodos Hijos de Party dentro de SUNATCarrierParty
						NodeList innerNodeChildList = nodeChild.getChildNodes();

						// Within Party only PartyLegalEntity is read, and within that only
						// RegistrationName. Party itself is attached to carrierParty below, even
						// when no PartyLegalEntity was found.
						for (int k = 0; k < innerNodeChildList.getLength(); k++) {

							Node innerNodeChild = innerNodeChildList.item(k);

							if (!Strings.isNullOrEmpty(innerNodeChild.getLocalName())
									&& innerNodeChild.getLocalName().equalsIgnoreCase("PartyLegalEntity")) {
								// Obtiene los hijos Nodos Hijos de PartyLegalEntity dentro de SUNATCarrierParty
								NodeList nodeChildListPartyLegalEntity = innerNodeChild.getChildNodes();

								for (int l = 0; l < nodeChildListPartyLegalEntity.getLength(); l++) {

									Node innerNodeChild2 = nodeChildListPartyLegalEntity.item(l);

									if (!Strings.isNullOrEmpty(innerNodeChild2.getLocalName())
											&& innerNodeChild2.getLocalName().equalsIgnoreCase("RegistrationName")) {

										partyLegalEntity.setRegistrationName(innerNodeChild2.getTextContent());
									}
								}

								// partyLegalEntity is attached only when a PartyLegalEntity
								// element exists, so party can stay without one.
								party.setPartyLegalEntity(partyLegalEntity);
							}
						}

						carrierParty.setParty(party);

					} else if (nodeChild.getLocalName().equalsIgnoreCase("AddressCarrier")) {
						// AddressCarrier is taken as the whole text content of the element, so any
						// child elements are flattened into one string rather than mapped.
						carrierParty.setAddressCarrier(nodeChild.getTextContent());
					}

				}
				sunatEmbededDespatchAdvice.setMapeoSunatCarrierParty(carrierParty);
			} else if (node.getLocalName().equalsIgnoreCase("DriverParty")) {
				// Obtiene Nodos Hijos de DriverParty
				NodeList nodeChildList = node.getChildNodes();

				// Sacando los Hijos de DriverParty
				for (int j = 0; j < nodeChildList.getLength(); j++) {

					Node nodeChild = nodeChildList.item(j);

					// DriverParty is read only along the path Party, PartyIdentification, ID.
					// Other children, including any other child of Party, are ignored.
					if (!Strings.isNullOrEmpty(nodeChild.getLocalName())
							&& nodeChild.getLocalName().equalsIgnoreCase("Party")) {
						// Obtiene hijos del Nodo Party dentro de DriverParty
						NodeList nodeChildListParty = nodeChild.getChildNodes();

						for (int k = 0; k < nodeChildListParty.getLength(); k++) {

							Node nodechild1 = nodeChildListParty.item(k);

							if (!Strings.isNullOrEmpty(nodechild1.getLocalName())
									&& nodechild1.getLocalName().equalsIgnoreCase("PartyIdentification")) {

								// Obtienen hijos del PartyIdentification de Driver Party
								NodeList nodeChildListPartyLegalEntity = nodechild1.getChildNodes();

								// Obteniendo id de Driver Party
								for (int l = 0; l < nodeChildListPartyLegalEntity.getLength(); l++) {

									Node nodeChild2 = nodeChildListPartyLegalEntity.item(l);

									if (!Strings.isNullOrEmpty(nodeChild2.getLocalName())
											&& nodeChild2.getLocalName().equalsIgnoreCase("ID")) {

										partyIdentification.setId(nodeChild2.getTextContent());
									}
								}

								// Attached only when PartyIdentification is present.
								// driverMapeoParty itself is set on driverParty whenever a Party
								// child exists.
								driverMapeoParty.setPartyIdentification(partyIdentification);
							}

						}
						driverParty.setMapeoParty(driverMapeoParty);

					}

				}
				// driverParty is attached even if DriverParty had no Party child; its MapeoParty
				// is then left unset.
				sunatEmbededDespatchAdvice.setMapeoDriverParty(driverParty);
			}

		}
		// A section missing from nodeList leaves its setter uncalled on the returned object.
		return sunatEmbededDespatchAdvice;
	}
}
