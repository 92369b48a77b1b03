package pe.net.jalrebex.efacturacion.epos.commons.builder_21;

import java.util.List;

import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.AddressLineType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.AddressType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.ConsignmentType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.DeliveryTermsType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.DeliveryType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.DespatchType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.DimensionType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.InvoiceLineType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.LocationType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.ShipmentType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.TransportEquipmentType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.TransportEventType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.TransportHandlingUnitType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.AmountType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.CarrierServiceInstructionsType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.DeclaredForCarriageValueAmountType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.IDType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.InstructionsType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.MeasureType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.SizeTypeCodeType;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.DetraServTransCargaDetalleVehiculos;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.DetraccionServicioTransporteCargaDetalle;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.DetraccionServicioTransporteCargaGroup;

public class VoucherLineBuilder {
	private InvoiceLineType instance;
	/**
	 * Adds one UBL Delivery per group to the invoice line for freight-transport detraction data,
	 * and returns this builder for chaining. A null or empty list leaves the line unchanged. The
	 * codigoMoneda argument is used only for each detail's reference value; every other amount
	 * here is fixed to PEN.
	 */
	public VoucherLineBuilder addDetraccionServicioTransporteCarga(List<DetraccionServicioTransporteCargaGroup> detraccionServicioTransporteCarga, String codigoMoneda) {
		if (detraccionServicioTransporteCarga == null) {
			return this;
		}
		for (DetraccionServicioTransporteCargaGroup DSTC : detraccionServicioTransporteCarga) {
			DeliveryType delivery = new DeliveryType();
			// Consignments are read back by index i, so each loop pass may add at most one. This
			// flag tells the vehicle part whether the detail part at the same index already added
			// one.
			boolean bConsignment = false; // Un mismo consignment puede tener la detraccion del Servicio de Transporte y la Detraccion de Transportista.
			//Cabecera de Servicio Transporte Carga/////
			if (DSTC.getDetraccionServicioTransporteCarga() != null) { //// Cabecera
				// Despatch is created only when one of these three fields is present. The
				// origin-address and trip-detail steps below dereference it without a null check,
				// so this condition must list every field that uses Despatch.
				if (DSTC.getDetraccionServicioTransporteCarga().getCodigoUbigeoOrigen() != null || DSTC.getDetraccionServicioTransporteCarga().getDireccionOrigen() != null || DSTC.getDetraccionServicioTransporteCarga().getDetalleViaje() != null) {
					delivery.setDespatch(new DespatchType());
				}
				if (DSTC.getDetraccionServicioTransporteCarga().getCodigoUbigeoOrigen() != null) { //datos origen
					delivery.getDespatch().setDespatchAddress(new AddressType());
					delivery.getDespatch().getDespatchAddress().setID(new IDType());
					delivery.getDespatch().getDespatchAddress().getID().setValue(DSTC.getDetraccionServicioTransporteCarga().getCodigoUbigeoOrigen());
					delivery.getDespatch().getDespatchAddress().getID().setSchemeAgencyName("PE:INEI");
					delivery.getDespatch().getDespatchAddress().getID().setSchemeName("Ubigeos");
				}
				if (DSTC.getDetraccionServicioTransporteCarga().getDireccionOrigen() != null) { //datos origen
					// Reuses the address created from the origin ubigeo when there is one, so the
					// ubigeo ID and the street line end up in a single DespatchAddress.
					delivery.getDespatch().setDespatchAddress(delivery.getDespatch().getDespatchAddress() != null ? delivery.getDespatch().getDespatchAddress() : new AddressType());
					AddressLineType addressLine = new AddressLineType();
					addressLine.setLine(DSTC.getDetraccionServicioTransporteCarga().getDireccionOrigen());
					delivery.getDespatch().getDespatchAddress().addAddressLine(addressLine);
				}
				if (DSTC.getDetraccionServicioTransporteCarga().getCodigoUbigeoDestino() != null) { //datos destinos
					delivery.setDeliveryLocation(new LocationType());
					delivery.getDeliveryLocation().setAddress(new AddressType());
					delivery.getDeliveryLocation().getAddress().setID(new IDType());
					delivery.getDeliveryLocation().getAddress().getID().setValue(DSTC.getDetraccionServicioTransporteCarga().getCodigoUbigeoDestino());
					delivery.getDeliveryLocation().getAddress().getID().setSchemeAgencyName("PE:INEI");
					delivery.getDeliveryLocation().getAddress().getID().setSchemeName("Ubigeos");
				}
				if (DSTC.getDetraccionServicioTransporteCarga().getDireccioDestino() != null) {
					// As with the origin, the location and address created from the destination
					// ubigeo are reused, so ID and street line share one address.
					delivery.setDeliveryLocation(delivery.getDeliveryLocation() != null ? delivery.getDeliveryLocation() : new LocationType());
					delivery.getDeliveryLocation().setAddress(delivery.getDeliveryLocation().getAddress() != null ? delivery.getDeliveryLocation().getAddress() : new AddressType());
					AddressLineType addressLine = new AddressLineType();
					addressLine.setLine(DSTC.getDetraccionServicioTransporteCarga().getDireccioDestino());
					delivery.getDeliveryLocation().getAddress().addAddressLine(addressLine);
				}
				if (DSTC.getDetraccionServicioTransporteCarga().getDetalleViaje() != null) { //instructions
					InstructionsType instructions = new InstructionsType();
					instructions.setValue(DSTC.getDetraccionServicioTransporteCarga().getDetalleViaje());
					delivery.getDespatch().addInstructions(instructions);
				}
				if (DSTC.getDetraccionServicioTransporteCarga().getValorReferencialTrans() != null) { //AdditionalInformation
					DeliveryTermsType deliveryTerms = new DeliveryTermsType();
					// The reference values are told apart only by these IDs (01, 02, 03). Each one
					// is added only when its field is non-null, so the list may hold any subset.
					deliveryTerms.setID(new IDType("01"));		// 01 Valor Referencial sobre el Servicio de Transporte
					deliveryTerms.setAmount(new AmountType(DSTC.getDetraccionServicioTransporteCarga().getValorReferencialTrans()));
					deliveryTerms.getAmount().setCurrencyID("PEN");
					delivery.getDeliveryTerms().add(deliveryTerms);
				}
				if (DSTC.getDetraccionServicioTransporteCarga().getValoreReferencialEfectiva() != null) { //AdditionalInformation
					DeliveryTermsType deliveryTerms = new DeliveryTermsType();
					deliveryTerms.setID(new IDType("02"));		//02 Valor Referencial sobre la Carga Efectiva
					deliveryTerms.setAmount(new AmountType(DSTC.getDetraccionServicioTransporteCarga().getValoreReferencialEfectiva()));
					deliveryTerms.getAmount().setCurrencyID("PEN");
					delivery.getDeliveryTerms().add(deliveryTerms);
				}
				if (DSTC.getDetraccionServicioTransporteCarga().getValorReferencialUtil() != null) { //AdditionalInformation
					DeliveryTermsType deliveryTerms = new DeliveryTermsType();
					deliveryTerms.setID(new IDType("03"));		//03 Valor Referencial sobre la Carga Útil
					deliveryTerms.setAmount(new AmountType(DSTC.getDetraccionServicioTransporteCarga().getValorReferencialUtil()));
					deliveryTerms.getAmount().setCurrencyID("PEN");
					delivery.getDeliveryTerms().add(deliveryTerms);
				}
			}

			//Detalle de Servicio Transporte Carga/////
			int countDDTRA = 0, countDDVEH=0, controllerArray = 0;
			if (DSTC.getDetraccionesServicioTransporteCargaDetalle() != null) { //// Detalle
				countDDTRA=DSTC.getDetraccionesServicioTransporteCargaDetalle().size();
			}

			if (DSTC.getDetraccionesServTransCargaDetalleVehiculos() != null) { //// Detalles de Vehiculos
				countDDVEH=DSTC.getDetraccionesServTransCargaDetalleVehiculos().size();
			}

			if (countDDTRA > controllerArray) controllerArray=countDDTRA;
			if (countDDVEH > controllerArray) controllerArray=countDDVEH;


			// Walks both lists in one pass up to the larger size. For example, 3 details and 1
			// vehicle give 3 passes, and the vehicle part runs only at i = 0.
			for (int i = 0; i < controllerArray ; i++ ) {// arreglo para recorrer ambas lista
				if (i < countDDTRA) { //// Detalle
					// A consignment is created only if one of these four fields is set. The four
					// steps below are each guarded by one of the same fields, so they run only
					// when a consignment exists at index i.
					if (DSTC.getDetraccionesServicioTransporteCargaDetalle().get(i).getCodigoUbigeoOrigen() != null || DSTC.getDetraccionesServicioTransporteCargaDetalle().get(i).getCodigoUbigeoDestino() != null || DSTC.getDetraccionesServicioTransporteCargaDetalle().get(i).getDescripcion() != null || DSTC.getDetraccionesServicioTransporteCargaDetalle().get(i).getValorReferencial() != null) {
						delivery.setShipment(delivery.getShipment() != null ? delivery.getShipment() : new ShipmentType());
						// The shipment ID is always "01", whichever branch creates the shipment.
						delivery.getShipment().setID("01");
						delivery.getShipment().addConsignment(new ConsignmentType());
						bConsignment = true;
						// Consignment IDs are 1-based, so i = 0 gives "1".
						delivery.getShipment().getConsignment().get(i).setID(String.valueOf((i + 1)));
					}
					if (DSTC.getDetraccionesServicioTransporteCargaDetalle().get(i).getCodigoUbigeoOrigen() != null) {//datos origen
						delivery.getShipment().getConsignment().get(i).setPlannedPickupTransportEvent(new TransportEventType());
						delivery.getShipment().getConsignment().get(i).getPlannedPickupTransportEvent().setLocation(new LocationType());
						delivery.getShipment().getConsignment().get(i).getPlannedPickupTransportEvent().getLocation().setID(new IDType());
						delivery.getShipment().getConsignment().get(i).getPlannedPickupTransportEvent().getLocation().getID().setValue(DSTC.getDetraccionesServicioTransporteCargaDetalle().get(i).getCodigoUbigeoOrigen());
						delivery.getShipment().getConsignment().get(i).getPlannedPickupTransportEvent().getLocation().getID().setSchemeAgencyName("PE:INEI");
						delivery.getShipment().getConsignment().get(i).getPlannedPickupTransportEvent().getLocation().getID().setSchemeName("Ubigeos");
					}
					if (DSTC.getDetraccionesServicioTransporteCargaDetalle().get(i).getCodigoUbigeoDestino() != null) { ////datos destino
						delivery.getShipment().getConsignment().get(i).setPlannedDeliveryTransportEvent(new TransportEventType());
						delivery.getShipment().getConsignment().get(i).getPlannedDeliveryTransportEvent().setLocation(new LocationType());
						delivery.getShipment().getConsignment().get(i).getPlannedDeliveryTransportEvent().getLocation().setID(new IDType());
						delivery.getShipment().getConsignment().get(i).getPlannedDeliveryTransportEvent().getLocation().getID().setValue(DSTC.getDetraccionesServicioTransporteCargaDetalle().get(i).getCodigoUbigeoDestino());
						delivery.getShipment().getConsignment().get(i).getPlannedDeliveryTransportEvent().getLocation().getID().setSchemeAgencyName("PE:INEI");
						delivery.getShipment().getConsignment().get(i).getPlannedDeliveryTransportEvent().getLocation().getID().setSchemeName("Ubigeos");
					}
					if (DSTC.getDetraccionesServicioTransporteCargaDetalle().get(i).getDescripcion() != null) { ////carrier Service Instructions
						delivery.getShipment().getConsignment().get(i).addCarrierServiceInstructions(new CarrierServiceInstructionsType(DSTC.getDetraccionesServicioTransporteCargaDetalle().get(i).getDescripcion()));
					}
					if (DSTC.getDetraccionesServicioTransporteCargaDetalle().get(i).getValorReferencial() != null) { ////Delivery Terms
						DeliveryTermsType deliveryTerms = new DeliveryTermsType();
						deliveryTerms.setAmount(new AmountType(DSTC.getDetraccionesServicioTransporteCargaDetalle().get(i).getValorReferencial()));
						// Unlike the header amounts, the per-detail reference value takes the
						// caller's currency code.
						deliveryTerms.getAmount().setCurrencyID(codigoMoneda);
						delivery.getShipment().getConsignment().get(i).setDeliveryTerms(deliveryTerms);
					}
				}
				// Vehicle entries are paired with detail entries by position. Entry i fills the
				// same consignment i as detail i.
				if (i < countDDVEH) { //// Detalles de Vehiculos
					delivery.setShipment(delivery.getShipment() != null ? delivery.getShipment() : new ShipmentType());
					delivery.getShipment().setID("01");
					if (!bConsignment) delivery.getShipment().addConsignment(new ConsignmentType()); //// si hubo consignment por el Servicio de transporte no se crea nuevamente.
					else bConsignment = false;
					delivery.getShipment().getConsignment().get(i).setID(String.valueOf((i + 1)));
					
					// Transport Handling Unit
					if (DSTC.getDetraccionesServTransCargaDetalleVehiculos().get(i).getCodigoMTC() != null) {
						// The handling unit is created lazily and shared at index 0 by the MTC
						// code, both load measurements, the ValotTM amount and the indicator. Each
						// step creates it only if no earlier step has.
						if (delivery.getShipment().getConsignment().get(i).getTransportHandlingUnit().isEmpty()) {
							delivery.getShipment().getConsignment().get(i).getTransportHandlingUnit().add(new TransportHandlingUnitType());
						}
						// This step runs before ValotTM and Indicador. Those steps add equipment
						// only when the list is empty, so they then write into this same equipment
						// at index 0.
						delivery.getShipment().getConsignment().get(i).getTransportHandlingUnit().get(0).getTransportEquipment().add(new TransportEquipmentType());
						delivery.getShipment().getConsignment().get(i).getTransportHandlingUnit().get(0).getTransportEquipment().get(0).setSizeTypeCode(new SizeTypeCodeType(DSTC.getDetraccionesServTransCargaDetalleVehiculos().get(i).getCodigoMTC()));
						delivery.getShipment().getConsignment().get(i).getTransportHandlingUnit().get(0).getTransportEquipment().get(0).getSizeTypeCode().setListAgencyName("PE:MTC");
						delivery.getShipment().getConsignment().get(i).getTransportHandlingUnit().get(0).getTransportEquipment().get(0).getSizeTypeCode().setListName("Configuracion Vehícular");
					}
					if (DSTC.getDetraccionesServTransCargaDetalleVehiculos().get(i).getCargaUtil() != null) { ////Measurement Dimension
						if (delivery.getShipment().getConsignment().get(i).getTransportHandlingUnit().isEmpty()) 
							delivery.getShipment().getConsignment().get(i).getTransportHandlingUnit().add(new TransportHandlingUnitType());
						
						DimensionType dimension = new DimensionType();
						
						dimension.setMeasure(new MeasureType(DSTC.getDetraccionesServTransCargaDetalleVehiculos().get(i).getCargaUtil()));
						// Both load measures are in TNE. Attribute ID 01 marks carga útil and 02
						// marks carga efectiva.
						dimension.getMeasure().setUnitCode("TNE");
						dimension.setAttributeID("01"); 
						delivery.getShipment().getConsignment().get(i).getTransportHandlingUnit().get(0).getMeasurementDimension().add(dimension);
					}
					if (DSTC.getDetraccionesServTransCargaDetalleVehiculos().get(i).getCargaEfectiva() != null) { ////Measurement Dimension
						if (delivery.getShipment().getConsignment().get(i).getTransportHandlingUnit().isEmpty()) 
							delivery.getShipment().getConsignment().get(i).getTransportHandlingUnit().add(new TransportHandlingUnitType());
						
						DimensionType dimension = new DimensionType();
						
						dimension.setMeasure(new MeasureType(DSTC.getDetraccionesServTransCargaDetalleVehiculos().get(i).getCargaEfectiva()));
						dimension.getMeasure().setUnitCode("TNE");
						dimension.setAttributeID("02"); 
						delivery.getShipment().getConsignment().get(i).getTransportHandlingUnit().get(0).getMeasurementDimension().add(dimension);
					}
					
					
					if (DSTC.getDetraccionesServTransCargaDetalleVehiculos().get(i).getValotTM() != null) { ////Delivery Terms
						if (delivery.getShipment().getConsignment().get(i).getTransportHandlingUnit().isEmpty()) 
							delivery.getShipment().getConsignment().get(i).getTransportHandlingUnit().add(new TransportHandlingUnitType()); 
						// When no MTC code was given, equipment is created here without a size
						// type code.
						if (delivery.getShipment().getConsignment().get(i).getTransportHandlingUnit().get(0).getTransportEquipment().isEmpty())
							delivery.getShipment().getConsignment().get(i).getTransportHandlingUnit().get(0).getTransportEquipment().add(new TransportEquipmentType());
						
						DeliveryTermsType deliveryTerms = new DeliveryTermsType();
						deliveryTerms.setAmount(new AmountType(DSTC.getDetraccionesServTransCargaDetalleVehiculos().get(i).getValotTM()));
						deliveryTerms.getAmount().setCurrencyID("PEN");
						
						// A fresh Delivery is set on the equipment, carrying only this PEN amount.
						delivery.getShipment().getConsignment().get(i).getTransportHandlingUnit().get(0).getTransportEquipment().get(0).setDelivery(new DeliveryType());
						delivery.getShipment().getConsignment().get(i).getTransportHandlingUnit().get(0).getTransportEquipment().get(0).getDelivery().addDeliveryTerms(deliveryTerms);
					}
					if (DSTC.getDetraccionesServTransCargaDetalleVehiculos().get(i).getValorPreliminar() != null) { ////AdditionalInformation
						// The preliminary value goes directly on the consignment, in PEN, outside
						// the handling unit.
						delivery.getShipment().getConsignment().get(i).setDeclaredForCarriageValueAmount(new DeclaredForCarriageValueAmountType(DSTC.getDetraccionesServTransCargaDetalleVehiculos().get(i).getValorPreliminar()));
						delivery.getShipment().getConsignment().get(i).getDeclaredForCarriageValueAmount().setCurrencyID("PEN");
					}
					if (DSTC.getDetraccionesServTransCargaDetalleVehiculos().get(i).getIndicador() != null) { ////AdditionalInformation
						if (delivery.getShipment().getConsignment().get(i).getTransportHandlingUnit().isEmpty()) 
							delivery.getShipment().getConsignment().get(i).getTransportHandlingUnit().add(new TransportHandlingUnitType());
						if (delivery.getShipment().getConsignment().get(i).getTransportHandlingUnit().get(0).getTransportEquipment().isEmpty())
							delivery.getShipment().getConsignment().get(i).getTransportHandlingUnit().get(0).getTransportEquipment().add(new TransportEquipmentType());					
						// Only the exact string "1" maps to true. Any other non-null value,
						// including " 1" or "01", maps to false.
						delivery.getShipment().getConsignment().get(i).getTransportHandlingUnit().get(0).getTransportEquipment().get(0).setReturnabilityIndicator(DSTC.getDetraccionesServTransCargaDetalleVehiculos().get(i).getIndicador().equals("1"));
					}
				}//tipo i < countDDVEH 
			} //For

			// A group whose three sources are all null adds nothing. A group with only empty,
			// non-null lists still adds a Delivery with no content.
			if ( DSTC.getDetraccionServicioTransporteCarga() != null || DSTC.getDetraccionesServicioTransporteCargaDetalle() != null || DSTC.getDetraccionesServTransCargaDetalleVehiculos() != null) {
				// The invoice line must already be set on this builder when this runs. Deliveries
				// are appended in list order, one per qualifying group.
				instance.getDelivery().add(delivery);
			}
		}
		return this;
	}
}
