/*
 * Maps the children of an XML element holding foreign-trade data into one MapeoComercioExterior,
 * copying each recognised element's text as a raw string into a matching setter. The single static
 * method walks the given nodes once, in document order, and picks a branch by case-insensitive
 * local name. Some elements are read directly. Others are descended one or two levels to pick
 * specific children. InvoiceLine and Detail elements each become a MapeoDetalleComercioExterior in
 * a list, which is attached only when at least one was found.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags;

import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoComercioExterior;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoDetalleComercioExterior;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.utilitario.MapeoTciUtil;

/**
 * Has no fields, so the mapping keeps no state between calls, and concurrent calls on different
 * node lists do not interact.
 */
public class AdditionalInformationComex {
	/**
	 * Only the direct entries of nodeList are checked by name; deeper elements are reached only
	 * through the named containers below. An empty list returns the new object with no setter
	 * called. A null list fails at once, because getLength is called on it.
	 */
	public static MapeoComercioExterior mapear(NodeList nodeList) {
		MapeoComercioExterior mapeoComercioExterior=new MapeoComercioExterior();
		// Gets one entry per InvoiceLine or Detail element, in document order; for example, two
		// InvoiceLine elements followed by one Detail give a three-entry list.
		List<MapeoDetalleComercioExterior> listaMapeoDetalle = new ArrayList<MapeoDetalleComercioExterior>();
		
		for (int i = 0; i < nodeList.getLength(); i++) {
			Node node = nodeList.item(i);
			// getLocalName is null for text and comment nodes, such as the whitespace between
			// elements, and for elements built without namespace awareness. Checking first keeps
			// equalsIgnoreCase from being called on null.
			if (!Strings.isNullOrEmpty(node.getLocalName())) {
				// Matching uses only the local name, so any namespace prefix is ignored, and case
				// is ignored too: cbc:ID and id both match ID. A repeated element calls its setter
				// again, so the last occurrence in document order is kept. Names that match no
				// branch are skipped.
				if (node.getLocalName().equalsIgnoreCase("TransportContract")) {
					NodeList nodeChildList = node.getChildNodes();
					for (int j = 0; j < nodeChildList.getLength(); j++) {
						Node nodeChild = nodeChildList.item(j);
						if (!Strings.isNullOrEmpty(nodeChild.getLocalName())) {
							// Of TransportContract's children only ID is read; any others are
							// passed over.
							if (nodeChild.getLocalName().equalsIgnoreCase("ID")) {
								mapeoComercioExterior.setNumeroBL(nodeChild.getTextContent());
							}
						}
					}
				}else if (node.getLocalName().equalsIgnoreCase("EstimatedDeliveryPeriod")) {
					NodeList nodeChildList = node.getChildNodes();
					for (int j = 0; j < nodeChildList.getLength(); j++) {
						Node nodeChild = nodeChildList.item(j);
						if (!Strings.isNullOrEmpty(nodeChild.getLocalName())) {
							if (nodeChild.getLocalName().equalsIgnoreCase("StartDate")) {
								// getTextContent returns the text unparsed and untrimmed, so the
								// date is stored exactly as written in StartDate, including any
								// surrounding whitespace.
								mapeoComercioExterior.setFechaEmbarque(nodeChild.getTextContent());
							}
						}
					}
				}else if (node.getLocalName().equalsIgnoreCase("Shipment")) {
					NodeList nodeChildList = node.getChildNodes();
					for (int j = 0; j < nodeChildList.getLength(); j++) {
						Node nodeChild = nodeChildList.item(j);
						if (!Strings.isNullOrEmpty(nodeChild.getLocalName())) {
							// FirstArrivalPortLocation fills the disembarkation port fields and
							// LastExitPortLocation the embarkation port fields; the two branches
							// differ only in which setters they call.
							if (nodeChild.getLocalName().equalsIgnoreCase("FirstArrivalPortLocation")) {
								NodeList nodeChildList2 = nodeChild.getChildNodes();
								for (int k = 0; k < nodeChildList2.getLength(); k++) {
									Node nodeChild2 = nodeChildList2.item(k);
									if (!Strings.isNullOrEmpty(nodeChild2.getLocalName())) {
										if (nodeChild2.getLocalName().equalsIgnoreCase("ID")) {
											mapeoComercioExterior.setPuertoDesembarqueId(nodeChild2.getTextContent());
										}else if (nodeChild2.getLocalName().equalsIgnoreCase("Description")) {
											mapeoComercioExterior.setPuertoDesembarqueDescripcion(nodeChild2.getTextContent());
										}
									}
								}
							}else if (nodeChild.getLocalName().equalsIgnoreCase("LastExitPortLocation")) {
								NodeList nodeChildList2 = nodeChild.getChildNodes();
								for (int k = 0; k < nodeChildList2.getLength(); k++) {
									Node nodeChild2 = nodeChildList2.item(k);
									if (!Strings.isNullOrEmpty(nodeChild2.getLocalName())) {
										if (nodeChild2.getLocalName().equalsIgnoreCase("ID")) {
											mapeoComercioExterior.setPuertoEmbarqueId(nodeChild2.getTextContent());
										}else if (nodeChild2.getLocalName().equalsIgnoreCase("Description")) {
											mapeoComercioExterior.setPuertoEmbarqueDescripcion(nodeChild2.getTextContent());
										}
									}
								}
							}else if (nodeChild.getLocalName().equalsIgnoreCase("InsuranceValueAmount")) {
								mapeoComercioExterior.setCargoAdicionalMontoSeguro(nodeChild.getTextContent());
							}else if (nodeChild.getLocalName().equalsIgnoreCase("ExpensesDestination")) {
								mapeoComercioExterior.setCargoAdicionalGastoDestino(nodeChild.getTextContent());
							}else if (nodeChild.getLocalName().equalsIgnoreCase("OfficeExpenses")) {
								mapeoComercioExterior.setCargoAdicionalGastoDespacho(nodeChild.getTextContent());
							}else if (nodeChild.getLocalName().equalsIgnoreCase("FreightAllowanceCharge")) {
								// For FreightAllowanceCharge only the Amount child is taken;
								// sibling children such as indicators or reasons are not read.
								NodeList nodeChildList2 = nodeChild.getChildNodes();
								for (int k = 0; k < nodeChildList2.getLength(); k++) {
									Node nodeChild2 = nodeChildList2.item(k);
									if (!Strings.isNullOrEmpty(nodeChild2.getLocalName())) {
										if (nodeChild2.getLocalName().equalsIgnoreCase("Amount")) {
											mapeoComercioExterior.setCargoAdicionalMontoFlete(nodeChild2.getTextContent());
										}
									}
								}
							}else if (nodeChild.getLocalName().equalsIgnoreCase("HandlingTotalAmount")) {
								// HandlingTotalAmount, like the insurance and expense amounts
								// above it, is kept as raw text. No attribute of these elements,
								// such as a currency, is read.
								mapeoComercioExterior.setCostoManejoCarga(nodeChild.getTextContent());
							}
						}
					}
				}else if (node.getLocalName().equalsIgnoreCase("ExportingCarrier")) {
					NodeList nodeChildList = node.getChildNodes();
					for (int j = 0; j < nodeChildList.getLength(); j++) {
						Node nodeChild = nodeChildList.item(j);
						if (!Strings.isNullOrEmpty(nodeChild.getLocalName())) {
							if (nodeChild.getLocalName().equalsIgnoreCase("Name")) {
								mapeoComercioExterior.setTransportadorExportacion(nodeChild.getTextContent());
							}
						}
					}
				}else if (node.getLocalName().equalsIgnoreCase("Reference")) {
					// When getTextContent is called on the element itself, the text of all its
					// descendants is joined together. An element with nested children therefore
					// gives their combined text rather than failing.
					mapeoComercioExterior.setReferenciaExportacion(node.getTextContent());
				}else if (node.getLocalName().equalsIgnoreCase("Marks")) {
					mapeoComercioExterior.setMarcas(node.getTextContent());
				}else if (node.getLocalName().equalsIgnoreCase("ComexIndicator")) {
					mapeoComercioExterior.setIndicadorComercioExterior(node.getTextContent());
				}else if (node.getLocalName().equalsIgnoreCase("NetWT")) {
					NodeList nodeChildList = node.getChildNodes();
					for (int j = 0; j < nodeChildList.getLength(); j++) {
						Node nodeChild = nodeChildList.item(j);
						if (!Strings.isNullOrEmpty(nodeChild.getLocalName())) {
							if (nodeChild.getLocalName().equalsIgnoreCase("UnitCode")) {
								mapeoComercioExterior.setPesoNetoUnidadMedida(nodeChild.getTextContent());
							}else if (nodeChild.getLocalName().equalsIgnoreCase("Value")) {
								mapeoComercioExterior.setPesoNetoValor(nodeChild.getTextContent());
							}
						}
					}
				}else if (node.getLocalName().equalsIgnoreCase("GrossWT")) {
					NodeList nodeChildList = node.getChildNodes();
					for (int j = 0; j < nodeChildList.getLength(); j++) {
						Node nodeChild = nodeChildList.item(j);
						if (!Strings.isNullOrEmpty(nodeChild.getLocalName())) {
							if (nodeChild.getLocalName().equalsIgnoreCase("UnitCode")) {
								mapeoComercioExterior.setPesoBrutoUnidadMedida(nodeChild.getTextContent());
							}else if (nodeChild.getLocalName().equalsIgnoreCase("Value")) {
								mapeoComercioExterior.setPesoBrutoValor(nodeChild.getTextContent());
							}
						}
					}
				}else if (node.getLocalName().equalsIgnoreCase("Coil")) {
					 // Coil and pallets are stored as text with no numeric parsing, so a
					 // non-numeric value passes through unchanged.
					 mapeoComercioExterior.setCoil(node.getTextContent());
				}
				else if (node.getLocalName().equalsIgnoreCase("pallets")) {
					 mapeoComercioExterior.setPallets(node.getTextContent());
				}
				else if (node.getLocalName().equalsIgnoreCase("Quantity")) {
					// Quantity carries its unit in the UnitCode attribute, read through
					// MapeoTciUtil.getAttribute, and its amount in the element text. The attribute
					// goes to setCantidadTotalProductos and the text to setQuantity.
					mapeoComercioExterior.setCantidadTotalProductos(MapeoTciUtil.getAttribute(node, "UnitCode"));
					mapeoComercioExterior.setQuantity(node.getTextContent());
				}
				else if (node.getLocalName().equalsIgnoreCase("InvoiceLine")) {
					NodeList nodeChildList = node.getChildNodes();
					// A new detail object is created for each InvoiceLine element, so values from
					// one line never carry over into the next.
					MapeoDetalleComercioExterior mapeodetalle=new MapeoDetalleComercioExterior();
					for (int j = 0; j < nodeChildList.getLength(); j++) {
						Node nodeChild = nodeChildList.item(j);
						if (!Strings.isNullOrEmpty(nodeChild.getLocalName())) {
							if (nodeChild.getLocalName().equalsIgnoreCase("ID")) {
								mapeodetalle.setNumeroItem(nodeChild.getTextContent());
							}else if (nodeChild.getLocalName().equalsIgnoreCase("Packages")) {
								mapeodetalle.setCantidadPaquete(nodeChild.getTextContent());
							}else if (nodeChild.getLocalName().equalsIgnoreCase("NetWT")) {
								// Within a line, NetWT and GrossWT both write their UnitCode
								// through setUnidadMedida, so when both are present the one
								// appearing later wins. For example, NetWT in KGM followed by
								// GrossWT in LBR leaves LBR.
								NodeList nodeChildList2 = nodeChild.getChildNodes();
								for (int k = 0; k < nodeChildList2.getLength(); k++) {
									Node nodeChild2 = nodeChildList2.item(k);
									if (!Strings.isNullOrEmpty(nodeChild2.getLocalName())) {
										if (nodeChild2.getLocalName().equalsIgnoreCase("UnitCode")) {
											mapeodetalle.setUnidadMedida(nodeChild2.getTextContent());
										}else if (nodeChild2.getLocalName().equalsIgnoreCase("Value")) {
											mapeodetalle.setPesoNeto(nodeChild2.getTextContent());
										}
									}
								}
							}else if (nodeChild.getLocalName().equalsIgnoreCase("GrossWT")) {
								NodeList nodeChildList2 = nodeChild.getChildNodes();
								for (int k = 0; k < nodeChildList2.getLength(); k++) {
									Node nodeChild2 = nodeChildList2.item(k);
									if (!Strings.isNullOrEmpty(nodeChild2.getLocalName())) {
										if (nodeChild2.getLocalName().equalsIgnoreCase("UnitCode")) {
											mapeodetalle.setUnidadMedida(nodeChild2.getTextContent());
										}else if (nodeChild2.getLocalName().equalsIgnoreCase("Value")) {
											mapeodetalle.setPesoBruto(nodeChild2.getTextContent());
										}
									}
								}
							}
						}
					}
					// The detail is added even when none of its children matched, so an empty
					// InvoiceLine still adds one entry with no fields set.
					listaMapeoDetalle.add(mapeodetalle);
				}
				else if (node.getLocalName().equalsIgnoreCase("Detail")) {
					// Detail is handled the same way as InvoiceLine and feeds the same list, so
					// both names can be mixed in one document and keep their relative order.
					NodeList nodeChildList = node.getChildNodes();
					MapeoDetalleComercioExterior mapeodetalle=new MapeoDetalleComercioExterior();
					for (int j = 0; j < nodeChildList.getLength(); j++) {
						Node nodeChild = nodeChildList.item(j);
						if (!Strings.isNullOrEmpty(nodeChild.getLocalName())) {
							if (nodeChild.getLocalName().equalsIgnoreCase("ID")) {
								mapeodetalle.setNumeroItem(nodeChild.getTextContent());
							}else if (nodeChild.getLocalName().equalsIgnoreCase("Packages")) {
								mapeodetalle.setCantidadPaquete(nodeChild.getTextContent());
							}else if (nodeChild.getLocalName().equalsIgnoreCase("NetWT")) {
								NodeList nodeChildList2 = nodeChild.getChildNodes();
								for (int k = 0; k < nodeChildList2.getLength(); k++) {
									Node nodeChild2 = nodeChildList2.item(k);
									if (!Strings.isNullOrEmpty(nodeChild2.getLocalName())) {
										if (nodeChild2.getLocalName().equalsIgnoreCase("UnitCode")) {
											mapeodetalle.setUnidadMedida(nodeChild2.getTextContent());
										}else if (nodeChild2.getLocalName().equalsIgnoreCase("Value")) {
											mapeodetalle.setPesoNeto(nodeChild2.getTextContent());
										}
									}
								}
							}else if (nodeChild.getLocalName().equalsIgnoreCase("GrossWT")) {
								NodeList nodeChildList2 = nodeChild.getChildNodes();
								for (int k = 0; k < nodeChildList2.getLength(); k++) {
									Node nodeChild2 = nodeChildList2.item(k);
									if (!Strings.isNullOrEmpty(nodeChild2.getLocalName())) {
										if (nodeChild2.getLocalName().equalsIgnoreCase("UnitCode")) {
											mapeodetalle.setUnidadMedida(nodeChild2.getTextContent());
										}else if (nodeChild2.getLocalName().equalsIgnoreCase("Value")) {
											mapeodetalle.setPesoBruto(nodeChild2.getTextContent());
										}
									}
								}
							}
						}
					}
					listaMapeoDetalle.add(mapeodetalle);
				}
				else if (node.getLocalName().equalsIgnoreCase("Vessel")) {
					mapeoComercioExterior.setEmbarque(node.getTextContent());
				}
				else if (node.getLocalName().equalsIgnoreCase("Operation")) {
					mapeoComercioExterior.setOperation(node.getTextContent());
				}
				else if (node.getLocalName().equalsIgnoreCase("StartingDate")) {
					mapeoComercioExterior.setStartingDate(node.getTextContent());
				}
				else if (node.getLocalName().equalsIgnoreCase("ArrivalDate")) {
					mapeoComercioExterior.setArrivalDate(node.getTextContent());
				}
				else if (node.getLocalName().equalsIgnoreCase("ShipLength")) {
					mapeoComercioExterior.setShipLength(node.getTextContent());
				}
				else if (node.getLocalName().equalsIgnoreCase("StartBoardingShip")) {
					mapeoComercioExterior.setStartBoardingShip(node.getTextContent());
				}
				else if (node.getLocalName().equalsIgnoreCase("EndLandingShip")) {
					mapeoComercioExterior.setEndLandingShip(node.getTextContent());
				}
				else if (node.getLocalName().equalsIgnoreCase("Trb")) {
					mapeoComercioExterior.setTrb(node.getTextContent());
				}
				else if (node.getLocalName().equalsIgnoreCase("EstimatedTimeArrival")) {
					mapeoComercioExterior.setEstimatedTimeArrival(node.getTextContent());
				}
				else if (node.getLocalName().equalsIgnoreCase("Travel")) {
					mapeoComercioExterior.setTravel(node.getTextContent());
				}
				else if (node.getLocalName().equalsIgnoreCase("Booking")) {
					// Names are compared whole, so Booking and BookingNumber each reach only their
					// own setter, and a BookingNumber element never sets the Booking field.
					mapeoComercioExterior.setBooking(node.getTextContent());
				}
				else if (node.getLocalName().equalsIgnoreCase("Insurer")) {
					mapeoComercioExterior.setAsegurador(node.getTextContent());
				}
				else if (node.getLocalName().equalsIgnoreCase("ConditionSale")) {
					mapeoComercioExterior.setCondicionVenta(node.getTextContent());
				}
				else if (node.getLocalName().equalsIgnoreCase("IntermediaryBank")) {
					mapeoComercioExterior.setBancoIntermediador(node.getTextContent());
				}
				else if (node.getLocalName().equalsIgnoreCase("Incoterm")) {
					mapeoComercioExterior.setTerminoVenta(node.getTextContent());
				}
				else if (node.getLocalName().equalsIgnoreCase("Operator")) {
					mapeoComercioExterior.setOperador(node.getTextContent());
				}
				else if (node.getLocalName().equalsIgnoreCase("Order")) {
					mapeoComercioExterior.setOrden(node.getTextContent());
				}
				else if (node.getLocalName().equalsIgnoreCase("PortLoading")) {
					mapeoComercioExterior.setPuertoCarga(node.getTextContent());
				}
				else if (node.getLocalName().equalsIgnoreCase("Portlanding")) {
					// Because case is ignored, this branch matches Portlanding and PortLanding
					// alike.
					mapeoComercioExterior.setPuertoDescarga(node.getTextContent());
				}
				else if (node.getLocalName().equalsIgnoreCase("DescriptionMerchandise")) {
					// The lowercase detail child is looked for only inside DescriptionMerchandise,
					// so it is not mistaken for the top-level Detail line item. If several detail
					// children exist, the last one's text is kept.
					NodeList nodeChildList = node.getChildNodes();
					for (int j = 0; j < nodeChildList.getLength(); j++) {
						Node nodeChild = nodeChildList.item(j);
						if (!Strings.isNullOrEmpty(nodeChild.getLocalName())) {
							if (nodeChild.getLocalName().equalsIgnoreCase("detail")) {
								mapeoComercioExterior.setMercaderiaAduanas(nodeChild.getTextContent());
							}
						}
					}
				}
				else if (node.getLocalName().equalsIgnoreCase("BoardingType")) {
					mapeoComercioExterior.setTipoEmbarque(node.getTextContent());
				}
				else if (node.getLocalName().equalsIgnoreCase("ConditionLetterGuarantee")) {
					mapeoComercioExterior.setCartaFianzaCondicion(node.getTextContent());
				}
				else if (node.getLocalName().equalsIgnoreCase("ExportDate")) {
					mapeoComercioExterior.setFechaExportacionNew(node.getTextContent());
				}
				else if (node.getLocalName().equalsIgnoreCase("IncotermDetail")) {
					mapeoComercioExterior.setIncotermAplicado(node.getTextContent());;
				}
				else if (node.getLocalName().equalsIgnoreCase("merchandiseSize")) {
					// merchandiseSize, like Quantity and Volume, stores the UnitCode attribute and
					// the element text in two separate fields.
					mapeoComercioExterior.setSizeMercaderiaUnidad(MapeoTciUtil.getAttribute(node, "UnitCode"));
					mapeoComercioExterior.setSizeMercaderia(node.getTextContent());
				}
				else if (node.getLocalName().equalsIgnoreCase("NumberLetterGuarantee")) {
					mapeoComercioExterior.setCartaFianzaNumero(node.getTextContent());
				}
				
				else if (node.getLocalName().equalsIgnoreCase("PackingList")) {
					mapeoComercioExterior.setPackingList(node.getTextContent());
				}
				else if (node.getLocalName().equalsIgnoreCase("BasedIncoterm")) {
					mapeoComercioExterior.setBasedIncoterm(node.getTextContent());
				}
				else if (node.getLocalName().equalsIgnoreCase("Date")) {
					// Date matches only an element named exactly Date, not StartingDate,
					// ExportDate or DateService, which each have their own branch.
					mapeoComercioExterior.setDateCE(node.getTextContent());
				}
				else if (node.getLocalName().equalsIgnoreCase("AirLine")) {
					mapeoComercioExterior.setAirLine(node.getTextContent());
				}
				else if (node.getLocalName().equalsIgnoreCase("Lot")) {
					mapeoComercioExterior.setLot(node.getTextContent());
				}
				else if (node.getLocalName().equalsIgnoreCase("GuideCode")) {
					mapeoComercioExterior.setGuideCode(node.getTextContent());
				}
				else if (node.getLocalName().equalsIgnoreCase("Policy")) {
					mapeoComercioExterior.setPolicy(node.getTextContent());
				}
				else if (node.getLocalName().equalsIgnoreCase("Sunad")) {
					mapeoComercioExterior.setSunad(node.getTextContent());
				}
				else if (node.getLocalName().equalsIgnoreCase("Manifest")) {
					mapeoComercioExterior.setManifest(node.getTextContent());
				}
				else if (node.getLocalName().equalsIgnoreCase("Day")) {
					mapeoComercioExterior.setDayCE(node.getTextContent());
				}
				else if (node.getLocalName().equalsIgnoreCase("TypeFreight")) {
					mapeoComercioExterior.setTypeFreight(node.getTextContent());
				}
				else if (node.getLocalName().equalsIgnoreCase("ConfirmationNumber")) {
					mapeoComercioExterior.setConfirmationNumber(node.getTextContent());
				}
				else if (node.getLocalName().equalsIgnoreCase("Aduana")) {
					// Aduana and AduanaOrdenNumber are distinct whole names and fill different
					// fields.
					mapeoComercioExterior.setAduana(node.getTextContent());
				}
				else if (node.getLocalName().equalsIgnoreCase("Consignee")) {
					mapeoComercioExterior.setConsignee(node.getTextContent());
				}
				else if (node.getLocalName().equalsIgnoreCase("Volume")) {
					mapeoComercioExterior.setVolumen(node.getTextContent());
					mapeoComercioExterior.setVolumenUnidad(MapeoTciUtil.getAttribute(node, "UnitCode"));
				}
				else if (node.getLocalName().equalsIgnoreCase("CustomerBroker")) {
					mapeoComercioExterior.setAgenciaAduana(node.getTextContent());
				}
				else if (node.getLocalName().equalsIgnoreCase("RepresentativeAgent")) {
					mapeoComercioExterior.setRepresentanteAgente(node.getTextContent());
				}
				else if (node.getLocalName().equalsIgnoreCase("Line")) {
					mapeoComercioExterior.setLine(node.getTextContent());
				}
				else if (node.getLocalName().equalsIgnoreCase("Trip")) {
					mapeoComercioExterior.setTrip(node.getTextContent());
				}
				else if (node.getLocalName().equalsIgnoreCase("WaybillFather")) {
					mapeoComercioExterior.setWaybillFather(node.getTextContent());
				}
				else if (node.getLocalName().equalsIgnoreCase("WaybillSon")) {
					mapeoComercioExterior.setWaybillSon(node.getTextContent());
				}
				else if (node.getLocalName().equalsIgnoreCase("InvoiceCommercial")) {
					mapeoComercioExterior.setInvoiceCommercial(node.getTextContent());
				}
				else if (node.getLocalName().equalsIgnoreCase("Ship")) {
					mapeoComercioExterior.setShip(node.getTextContent());
				}
				else if (node.getLocalName().equalsIgnoreCase("FOBValue")) {
					mapeoComercioExterior.setfOBValue(node.getTextContent());
				}
				else if (node.getLocalName().equalsIgnoreCase("CIFValue")) {
					mapeoComercioExterior.setcIFValue(node.getTextContent());
				}
				else if (node.getLocalName().equalsIgnoreCase("AduanaOrdenNumber")) {
					mapeoComercioExterior.setAduanaOrdenNumber(node.getTextContent());
				}
				else if (node.getLocalName().equalsIgnoreCase("MawbMbl")) {
					mapeoComercioExterior.setMawbMbl(node.getTextContent());
				}
				else if (node.getLocalName().equalsIgnoreCase("HawbHbl")) {
					mapeoComercioExterior.setHawbHbl(node.getTextContent());
				}
				else if (node.getLocalName().equalsIgnoreCase("DateService")) {
					mapeoComercioExterior.setFechaServicio(node.getTextContent());
				}
				else if (node.getLocalName().equalsIgnoreCase("LineOrAirline")) {
					mapeoComercioExterior.setLineOrAirline(node.getTextContent());
				}
				else if (node.getLocalName().equalsIgnoreCase("BookingNumber")) {
					mapeoComercioExterior.setBookingNumber(node.getTextContent());
				}
				else if (node.getLocalName().equalsIgnoreCase("Container")) {
					mapeoComercioExterior.setContainer(node.getTextContent());
				}
				else if (node.getLocalName().equalsIgnoreCase("ReferenceValue")) {
					mapeoComercioExterior.setReferenceValue(node.getTextContent());
				}
				
			}
		}
		// The list is attached only when it is non-empty. A document with no InvoiceLine or Detail
		// therefore leaves the detail field at whatever value MapeoComercioExterior starts with,
		// rather than an empty list.
		if (!listaMapeoDetalle.isEmpty()) {
			mapeoComercioExterior.setListaMapeoDetalleComercioExterior(listaMapeoDetalle);
		}
		
		return mapeoComercioExterior;
	}
}
