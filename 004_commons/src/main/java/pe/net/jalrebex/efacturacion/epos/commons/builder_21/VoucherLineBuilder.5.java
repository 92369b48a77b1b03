package pe.net.jalrebex.efacturacion.epos.commons.builder_21;

import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.ConsignmentType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.DeliveryTermsType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.DeliveryType;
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
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.MeasureType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.SizeTypeCodeType;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.DetraServTransCargaDetalleVehiculos;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.DetraccionServicioTransporteCargaDetalle;

/**
 * Builds the delivery part of a UBL 2.1 invoice line from transport-of-goods detraction data. Both
 * methods dereference instance, so it must be set before either is called. Each method returns
 * this for chaining.
 */
public class VoucherLineBuilder {
	private InvoiceLineType instance;

	/**
	 * A null detail is a no-op. Only non-null fields are written. Each present field replaces its
	 * element, except the description, which is appended.
	 */
	public VoucherLineBuilder addDetraccionServicioTransporteCargaDetalle(
			DetraccionServicioTransporteCargaDetalle detraccionServicioTransporteCargaDetalle,
			String codigoMoneda) {
		if (detraccionServicioTransporteCargaDetalle == null)
			return this;
		// Reuses the line's first delivery, so both methods write into the same shipment. A new
		// delivery is attached only at the end, and only if some field is present.
		DeliveryType delivery = this.instance.getDelivery().isEmpty() ? new DeliveryType()
				: this.instance.getDelivery().get(0);
		if (detraccionServicioTransporteCargaDetalle.getCodigoUbigeoOrigen() != null
				|| detraccionServicioTransporteCargaDetalle.getCodigoUbigeoDestino() != null
				|| detraccionServicioTransporteCargaDetalle.getDescripcion() != null
				|| detraccionServicioTransporteCargaDetalle.getValorReferencial() != null) {
			delivery.setShipment(delivery.getShipment() != null ? delivery.getShipment() : new ShipmentType());
			delivery.getShipment().setID("01");
			delivery.getShipment().addConsignment(new ConsignmentType());
			delivery.getShipment().getConsignment().get(0).setID("1");
		}
		// The blocks below reach the shipment and its first consignment without null checks. They
		// rely on the guard above having created them, so a new field must be added to both that
		// guard and the one at the end.
		if (detraccionServicioTransporteCargaDetalle.getCodigoUbigeoOrigen() != null) {
			delivery.getShipment().getConsignment().get(0).setPlannedPickupTransportEvent(new TransportEventType());
			delivery.getShipment().getConsignment().get(0).getPlannedPickupTransportEvent()
					.setLocation(new LocationType());
			delivery.getShipment().getConsignment().get(0).getPlannedPickupTransportEvent().getLocation()
					.setID(new IDType());
			// The location ID holds the ubigeo code under the "Ubigeos" scheme of PE:INEI. The
			// destination block below uses the same scheme.
			delivery.getShipment().getConsignment().get(0).getPlannedPickupTransportEvent().getLocation().getID()
					.setValue(detraccionServicioTransporteCargaDetalle.getCodigoUbigeoOrigen());
			delivery.getShipment().getConsignment().get(0).getPlannedPickupTransportEvent().getLocation().getID()
					.setSchemeAgencyName("PE:INEI");
			delivery.getShipment().getConsignment().get(0).getPlannedPickupTransportEvent().getLocation().getID()
					.setSchemeName("Ubigeos");
		}
		if (detraccionServicioTransporteCargaDetalle.getCodigoUbigeoDestino() != null) {
			delivery.getShipment().getConsignment().get(0).setPlannedDeliveryTransportEvent(new TransportEventType());
			delivery.getShipment().getConsignment().get(0).getPlannedDeliveryTransportEvent()
					.setLocation(new LocationType());
			delivery.getShipment().getConsignment().get(0).getPlannedDeliveryTransportEvent().getLocation()
					.setID(new IDType());
			delivery.getShipment().getConsignment().get(0).getPlannedDeliveryTransportEvent().getLocation().getID()
					.setValue(detraccionServicioTransporteCargaDetalle.getCodigoUbigeoDestino());
			delivery.getShipment().getConsignment().get(0).getPlannedDeliveryTransportEvent().getLocation().getID()
					.setSchemeAgencyName("PE:INEI");
			delivery.getShipment().getConsignment().get(0).getPlannedDeliveryTransportEvent().getLocation().getID()
					.setSchemeName("Ubigeos");
		}
		// Appends, so a second call with a description adds another instruction.
		if (detraccionServicioTransporteCargaDetalle.getDescripcion() != null)
			delivery.getShipment().getConsignment().get(0).addCarrierServiceInstructions(
					new CarrierServiceInstructionsType(detraccionServicioTransporteCargaDetalle.getDescripcion()));
		if (detraccionServicioTransporteCargaDetalle.getValorReferencial() != null) {
			DeliveryTermsType deliveryTerms = new DeliveryTermsType();
			deliveryTerms.setAmount(new AmountType(detraccionServicioTransporteCargaDetalle.getValorReferencial()));
			// The currency comes from codigoMoneda here. The vehicle amounts in the method below
			// are always PEN.
			deliveryTerms.getAmount().setCurrencyID(codigoMoneda);
			delivery.getShipment().getConsignment().get(0).setDeliveryTerms(deliveryTerms);
		}
		if (detraccionServicioTransporteCargaDetalle.getCodigoUbigeoOrigen() != null
				|| detraccionServicioTransporteCargaDetalle.getCodigoUbigeoDestino() != null
				|| detraccionServicioTransporteCargaDetalle.getDescripcion() != null
				|| detraccionServicioTransporteCargaDetalle.getValorReferencial() != null) {
			// Replaces the whole delivery list with the single delivery built here, so any
			// deliveries after the first are dropped. When every field is null the list is left
			// untouched and the delivery created above is discarded.
			this.instance.getDelivery().clear();
			this.instance.getDelivery().add(delivery);
		}
		return this;
	}

	/**
	 * Follows the same pattern for vehicle data: a null detail is a no-op, the first delivery is
	 * reused, and the delivery list is replaced at the end only if some field is present. Unlike
	 * the method above, an existing consignment is kept and no new one is added.
	 */
	public VoucherLineBuilder addDetraServTransCargaDetalleVehiculos(
			DetraServTransCargaDetalleVehiculos detraServTransCargaDetalleVehiculos, String codigoMoneda) {
		if (detraServTransCargaDetalleVehiculos == null)
			return this;
		DeliveryType delivery = this.instance.getDelivery().isEmpty() ? new DeliveryType()
				: this.instance.getDelivery().get(0);
		if (detraServTransCargaDetalleVehiculos.getCodigoMTC() != null
				|| detraServTransCargaDetalleVehiculos.getCargaUtil() != null
				|| detraServTransCargaDetalleVehiculos.getCargaEfectiva() != null
				|| detraServTransCargaDetalleVehiculos.getValotTM() != null
				|| detraServTransCargaDetalleVehiculos.getValorPreliminar() != null
				|| detraServTransCargaDetalleVehiculos.getIndicador() != null) {
			delivery.setShipment(delivery.getShipment() != null ? delivery.getShipment() : new ShipmentType());
			delivery.getShipment().setID("01");
			if (delivery.getShipment().getConsignment().isEmpty())
				delivery.getShipment().addConsignment(new ConsignmentType());
			delivery.getShipment().getConsignment().get(0).setID("1");
		}
		// The later blocks create the handling unit and equipment only when none exist, so all of
		// them write into handling unit 0 and equipment 0.
		if (detraServTransCargaDetalleVehiculos.getCodigoMTC() != null) {
			if (delivery.getShipment().getConsignment().get(0).getTransportHandlingUnit().isEmpty())
				delivery.getShipment().getConsignment().get(0).getTransportHandlingUnit()
						.add(new TransportHandlingUnitType());
			delivery.getShipment().getConsignment().get(0).getTransportHandlingUnit().get(0).getTransportEquipment()
					.add(new TransportEquipmentType());
			delivery.getShipment().getConsignment().get(0).getTransportHandlingUnit().get(0).getTransportEquipment()
					.get(0).setSizeTypeCode(new SizeTypeCodeType(detraServTransCargaDetalleVehiculos.getCodigoMTC()));
			delivery.getShipment().getConsignment().get(0).getTransportHandlingUnit().get(0).getTransportEquipment()
					.get(0).getSizeTypeCode().setListAgencyName("PE:MTC");
			delivery.getShipment().getConsignment().get(0).getTransportHandlingUnit().get(0).getTransportEquipment()
					.get(0).getSizeTypeCode().setListName("Configuracion Veh\u00edcular");
		}
		if (detraServTransCargaDetalleVehiculos.getCargaUtil() != null) {
			if (delivery.getShipment().getConsignment().get(0).getTransportHandlingUnit().isEmpty())
				delivery.getShipment().getConsignment().get(0).getTransportHandlingUnit()
						.add(new TransportHandlingUnitType());
			DimensionType dimension = new DimensionType();
			dimension.setMeasure(new MeasureType(detraServTransCargaDetalleVehiculos.getCargaUtil()));
			// TNE is the UN/ECE unit code for metric tonnes. Attribute ID "01" tags the useful
			// load and "02" below tags the effective load, which keeps the two measures apart
			// within the same handling unit.
			dimension.getMeasure().setUnitCode("TNE");
			dimension.setAttributeID("01");
			delivery.getShipment().getConsignment().get(0).getTransportHandlingUnit().get(0)
					.getMeasurementDimension().add(dimension);
		}
		if (detraServTransCargaDetalleVehiculos.getCargaEfectiva() != null) {
			if (delivery.getShipment().getConsignment().get(0).getTransportHandlingUnit().isEmpty())
				delivery.getShipment().getConsignment().get(0).getTransportHandlingUnit()
						.add(new TransportHandlingUnitType());
			DimensionType dimension = new DimensionType();
			dimension.setMeasure(new MeasureType(detraServTransCargaDetalleVehiculos.getCargaEfectiva()));
			dimension.getMeasure().setUnitCode("TNE");
			dimension.setAttributeID("02");
			delivery.getShipment().getConsignment().get(0).getTransportHandlingUnit().get(0)
					.getMeasurementDimension().add(dimension);
		}
		if (detraServTransCargaDetalleVehiculos.getValotTM() != null) {
			if (delivery.getShipment().getConsignment().get(0).getTransportHandlingUnit().isEmpty()) {
				delivery.getShipment().getConsignment().get(0).getTransportHandlingUnit()
						.add(new TransportHandlingUnitType());
			}
			if (delivery.getShipment().getConsignment().get(0).getTransportHandlingUnit().get(0)
					.getTransportEquipment().isEmpty()) {
				delivery.getShipment().getConsignment().get(0).getTransportHandlingUnit().get(0)
						.getTransportEquipment().add(new TransportEquipmentType());
			}
			DeliveryTermsType deliveryTerms = new DeliveryTermsType();
			deliveryTerms.setAmount(new AmountType(detraServTransCargaDetalleVehiculos.getValotTM()));
			// Always PEN, whatever codigoMoneda was passed.
			deliveryTerms.getAmount().setCurrencyID("PEN");
			// Replaces any delivery already on the equipment, so only the latest terms remain.
			delivery.getShipment().getConsignment().get(0).getTransportHandlingUnit().get(0).getTransportEquipment()
					.get(0).setDelivery(new DeliveryType());
			delivery.getShipment().getConsignment().get(0).getTransportHandlingUnit().get(0).getTransportEquipment()
					.get(0).getDelivery().addDeliveryTerms(deliveryTerms);
		}
		if (detraServTransCargaDetalleVehiculos.getValorPreliminar() != null) {
			delivery.getShipment().getConsignment().get(0).setDeclaredForCarriageValueAmount(
					new DeclaredForCarriageValueAmountType(detraServTransCargaDetalleVehiculos.getValorPreliminar()));
			delivery.getShipment().getConsignment().get(0).getDeclaredForCarriageValueAmount().setCurrencyID("PEN");
		}
		if (detraServTransCargaDetalleVehiculos.getIndicador() != null) {
			if (delivery.getShipment().getConsignment().get(0).getTransportHandlingUnit().isEmpty())
				delivery.getShipment().getConsignment().get(0).getTransportHandlingUnit()
						.add(new TransportHandlingUnitType());
			if (delivery.getShipment().getConsignment().get(0).getTransportHandlingUnit().get(0)
					.getTransportEquipment().isEmpty())
				delivery.getShipment().getConsignment().get(0).getTransportHandlingUnit().get(0)
						.getTransportEquipment().add(new TransportEquipmentType());
			delivery.getShipment().getConsignment().get(0).getTransportHandlingUnit().get(0).getTransportEquipment()
					.get(0)
					.setReturnabilityIndicator(
							Boolean.valueOf(detraServTransCargaDetalleVehiculos.getIndicador()));
		}
		if (detraServTransCargaDetalleVehiculos.getCodigoMTC() != null
				|| detraServTransCargaDetalleVehiculos.getCargaUtil() != null
				|| detraServTransCargaDetalleVehiculos.getCargaEfectiva() != null
				|| detraServTransCargaDetalleVehiculos.getValotTM() != null
				|| detraServTransCargaDetalleVehiculos.getValorPreliminar() != null
				|| detraServTransCargaDetalleVehiculos.getIndicador() != null) {
			this.instance.getDelivery().clear();
			this.instance.getDelivery().add(delivery);
		}
		return this;
	}
}
