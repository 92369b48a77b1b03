package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.business.builder.document;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.AddressLineType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.AddressType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.ConsignmentType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.DeliveryTermsType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.DeliveryType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.DespatchType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.InvoiceLineType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.ItemPropertyType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.ItemType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.LocationType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.PersonType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.ShipmentStageType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.ShipmentType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.TransportEquipmentType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.TransportEventType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.TransportHandlingUnitType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.CarrierServiceInstructionsType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.InstructionsType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.LineType;

import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.business.builder.ComprobanteBuilder;
import pe.net.jalrebex.gpdf.comprobante.print.Cabecera;
import pe.net.jalrebex.ubl.standard.invoice_2.InvoiceType;

/**
 * Fills the print data from the UBL 2.1 invoice held in factura. Every procesar method
 * dereferences factura without a null check, so it must be set before any of them runs.
 */
public class FacturaBuilder21 extends ComprobanteBuilder{

	/**
	 * Atributos corresponde al documento TCI-UBL
	 */
	private InvoiceType factura;

	/**
	 * Información del cliente
	 */
	@Override
	public void buildInformationClient() {
	}

	/**
	 * Converts a date string from the first pattern to the second. An empty string returns an
	 * empty string. On a ParseException the stack trace is printed and null is returned instead.
	 */
	private String formatoFecha(String valor ) {
		String date_final = null;
		SimpleDateFormat dt = new SimpleDateFormat("yyyyy-mm-dd");
		SimpleDateFormat dt1 = new SimpleDateFormat("dd-mm-yyyy");

		try {
			if (!Objects.equals(valor, "")) {

				Date date_r  = dt.parse(valor);
				date_final = dt1.format(date_r) ;
			} else {
				date_final = "";
			}

		} catch (ParseException e1) {
			e1.printStackTrace();
		}

		return date_final;
	}

	public void procesarFilaDatoSecundario(Cabecera cabecera) {
		// The secondary row starts hidden on every call. It becomes visible only when at least one
		// vehicle plate or driver is found below, so a call with no delivery data resets it from
		// any earlier run.
		comprobante.setIsVisibleSUNATFilaDatoSecundario(false);
		// The delivery list is read without a null check. An empty list leaves the secondary row
		// hidden and the cabecera untouched.
		if (factura.getDelivery().size() > 0) {
			/**
			 * Se procesa la sección de vehículo en la fila dato secundario
			 */

			/**
			 * Información de entrega
			 */
			List<DeliveryType> deliveryTypeList = factura.getDelivery();


			for(DeliveryType deliveryType : deliveryTypeList){
				if(deliveryType.getShipment() != null){
					/**
					 * Información de vehículo
					 */
					if(deliveryType.getShipment().getTransportHandlingUnit() != null){
						List<TransportHandlingUnitType> lstTransportHandlingUnitType = deliveryType.getShipment().getTransportHandlingUnit();
						for(TransportHandlingUnitType transportHandlingUnitType : lstTransportHandlingUnitType){
							List<TransportEquipmentType> lstTransportEquipmentType = transportHandlingUnitType.getTransportEquipment();
							for(TransportEquipmentType transportEquipmentType : lstTransportEquipmentType){
								// Each equipment entry overwrites the plate, so with several
								// handling units or equipments the last one in document order is
								// the one printed.
								cabecera.setVehiculoPlacaFilaSecundaria(transportEquipmentType.getIDValue());
								comprobante.setIsVisibleSUNATFilaDatoSecundario(true);
							 }
						}

					}

					/**
					 * Información de conductor
					 */
					if(deliveryType.getShipment().getShipmentStage() != null){

						if(deliveryType.getShipment().getShipmentStage() != null){
							List<ShipmentStageType> lstShipmentStageType = deliveryType.getShipment().getShipmentStage();
							for(ShipmentStageType shipmentStageType : lstShipmentStageType){
								List<PersonType> lstPersonType = shipmentStageType.getDriverPerson();
								for(PersonType personType : lstPersonType){
									// Each driver overwrites the document fields, so the last
									// driver of the last stage wins. The ID is dereferenced for
									// its scheme attributes, so every driver must carry an ID.
									cabecera.setNumeroDocumentoFilaSecundaria(personType.getIDValue());
									cabecera.setCodigoTipoDocumentoFilaSecundaria(personType.getID().getSchemeID());
									cabecera.setCodigoTipoDocumento_schemeName(personType.getID().getSchemeName());
									cabecera.setCodigoTipoDocumento_schemeAgencyName(personType.getID().getSchemeAgencyName());
									cabecera.setCodigoTipoDocumento_schemeURI(personType.getID().getSchemeURI());
									comprobante.setIsVisibleSUNATFilaDatoSecundario(true);
								}
							}
						}
					}
				}
			}
		}
	}



	/**
	 * Walks every additional item property of every invoice line and routes each value by its name
	 * code into a local per code.
	 */
	private void procesarFilaDeItem() {

		String nroAsiento = null;
		String infoManifiesto = null;
		String nroDocumento = null;
		String codTipoDocumento = null;
		String nombre = null;
		String codUbigeoDestino = null;
		String dirDestino = null;
		String codUbigeoOrigen = null;
		String dirOrigen = null;
		String fechaProgramado = null;
		String horaProgramado = null;

		String placaVehiculo = null;

		String matriEmbarcacion = null;
		String nombreEmbarcacion = null;
		String descripcionEspecie = null;
		String lugarDescarga = null;
		String fechaDescarga = null;
		String cantidadEspecie = null;
		String unidadMNedida = null;

		String codigoPaisPasaporte = null;
		String codigoPaisResidencia = null;
		String fechaIngresoPais = null;
		String fechaIngreso = null;
		String fechaSalida = null;
		String diasPermanencia = null;
		String fechaConsumo = null;
		String razonSocial = null;
		String codigoTipoDocumento = null;
		String numeroDocumento = null;
		String tcodigoPaisPasaporte = null;
		String trazonSocial = null;
		String  tcodigoTipoDocumento = null;
		String tnumeroDocumento = null;

		String numeroExpediente = null;
		String codigoUnidadEjecutora = null;
		String numeroProceso = null;
		String numeroContrato  = null;

		String codigoTipoPrestamo = null;
		String codigoIndicador = null;
		String numeroPartidaRegistral = null;
		String hnumeroContrato = null;
		String fechaOtorgaCredito = null;
		String codigoUbigeo = null;
		String direccion = null;
		String ubarnizacion = null;
		String provincia = null;
		String distrito = null;
		String departamento = null;

		String codigoUbigeoOrigen = null;
		String direccionOrigen = null;
		String codigoubigeoDestino = null;
		String direccionDestino = null;

		String prazonSocial = null;
		String pnumeroDocumento = null;
		String pcodigoTipoDocumento = null;
		String pcodigoUbigeoOrigen = null;
		String pdireccionOrigen = null;
		String pcodigoUbigeoDestino = null;
		String pdireccionDestino = null;
		String pasiento = null;
		String phoraProgramada = null;
		String pfechaProgramada = null;
		String pFormaPago = null;
		String pnumeroAutorizacion = null;
		String aprobacionContrato = null;
		String areaContratada = null;
		String fechaInicio = null;
		String fechaFin = null;



		/**
		 * Validaciones - Información de Item
		 */
		List<InvoiceLineType> listILInvoiceLineType = factura.getInvoiceLine();

		if(listILInvoiceLineType != null && !listILInvoiceLineType.isEmpty()){
			for(InvoiceLineType ILinvoiceType : listILInvoiceLineType){
				// Each invoice line must carry an item, because getAdditionalItemProperty is
				// called on it without a check.
				ItemType itemType = ILinvoiceType.getItem();
				/**
				 * Lista de Datos adicionales de ítem
				 */
				List<ItemPropertyType> listItemPropertyType = itemType.getAdditionalItemProperty();

				if(listItemPropertyType != null && !listItemPropertyType.isEmpty()){

					for(ItemPropertyType itemPropertyType : listItemPropertyType){

						String nameCode = itemPropertyType.getNameCodeValue();
						String value = itemPropertyType.getValueValue();
						// All of these are read before the switch, whatever the code is. Each
						// property must therefore carry a usability period with start date, end
						// date, start time and duration, plus a value quantity with its unit code.
						// Otherwise toString or the getters fail even for codes that only use
						// value.
						String startDate = itemPropertyType.getUsabilityPeriod().getStartDateValue().toString();
						String endDate = itemPropertyType.getUsabilityPeriod().getEndDateValue().toString();
						String startTime = itemPropertyType.getUsabilityPeriod().getStartTimeValue().toString();
						String valueQuantity = itemPropertyType.getValueQuantityValue().toString();
						String unitCode = itemPropertyType.getValueQuantity().getUnitCode();
						String durationMeasure = itemPropertyType.getUsabilityPeriod().getDurationMeasureValue().toString();




						// Switching on a String dereferences it, so a property without a name code
						// fails here. Codes not listed fall to default and are ignored. A code
						// that repeats across properties or lines appends its text to the earlier
						// result rather than replacing it.
						switch (nameCode){
							case "3050":
								 /** NroAsiento **/


								nroAsiento = nroAsiento+value;
								break;
							case "3051":
								/** InfoManifiesto **/
								infoManifiesto = infoManifiesto+value;
								break;
							case "3052":
								/** NroDocumento **/
								nroDocumento = nroDocumento+value;
								break;
							case "3053":
								/** CodTipoDocumento **/
								codTipoDocumento = codTipoDocumento+value;
								break;
							case "3054":
								/** Nombre **/
								nombre = nombre+value;
								break;
							case "3055":
								/** CodUbigeoDestino **/
								codUbigeoDestino = codUbigeoDestino+value;
								break;
							case "3056":
								/** DirDestino **/
								dirDestino = dirDestino+value;
								break;
							case "3057":
								/** CodUbigeoOrigen **/
								codUbigeoOrigen = codUbigeoOrigen+value;
								break;
							case "3058":
								/** DirOrigen **/
								dirOrigen = dirOrigen+value;
								break;
							// From here the source field depends on the code. Scheduled date codes
							// take the start date, hour codes take the start time, 3006 takes the
							// quantity, 4005 takes the duration and 4063 takes the end date. All
							// other codes take the plain value.
							case "3059":
								/** FechaProgramado **/
								fechaProgramado = fechaProgramado+startDate;
								break;
							case "3060":
								/** HoraProgramado **/
								horaProgramado = horaProgramado+startTime;
								break;
							case "7000":
								/** Placa Vehiculo **/
								placaVehiculo = placaVehiculo+value;
								break;
							case "3001":
								/** Matricula de embarcacion **/
								matriEmbarcacion = matriEmbarcacion+value;
								break;
							case "3002":
								/** Nombre de embarcación **/
								nombreEmbarcacion = nombreEmbarcacion+value;
								break;
							case "3003":
								descripcionEspecie = descripcionEspecie+value;
								break;
							case "3004":
								lugarDescarga = lugarDescarga+value;
								break;
							case "3005":
								fechaDescarga = fechaDescarga+startDate;
								break;
							case "3006":
								/** Cantidad de especie **/
								cantidadEspecie = cantidadEspecie+valueQuantity;
								break;
							case "4000":
								codigoPaisPasaporte = codigoPaisPasaporte+value;
								break;
							case "4001":
								codigoPaisResidencia = codigoPaisResidencia+value;
								break;
							case "4002":
								fechaIngresoPais = fechaIngresoPais+startDate;
								break;
							case "4003":
								fechaIngreso = fechaIngreso+startDate;
								break;
							case "4004":
								fechaSalida = fechaSalida+startDate;
								break;
							case "4005":
								diasPermanencia = diasPermanencia+durationMeasure;
								break;
							case "4006":
								fechaConsumo = fechaConsumo+startDate;
								break;
							case "4007":
								razonSocial = razonSocial+value;
								break;
							case "4008":
								codigoTipoDocumento = codigoTipoDocumento+value;
								break;
							case "4009":
								numeroDocumento = numeroDocumento+value;
								break;
							case "5000":
								numeroExpediente = numeroExpediente+value;
								break;
							case "5001":
								codigoUnidadEjecutora = codigoUnidadEjecutora+value;
								break;
							case "5002":
								numeroProceso = numeroProceso+value;
								break;
							case "5003":
								numeroContrato = numeroContrato+value;
								break;
							case "7001":
								codigoTipoPrestamo = codigoTipoPrestamo+value;
								break;
							case "7002":
								codigoIndicador = codigoIndicador+value;
								break;
							case "7003":
								numeroPartidaRegistral = numeroPartidaRegistral+value;
								break;
							case "7004":
								hnumeroContrato = hnumeroContrato+value;
								break;
							case "7005":
								fechaOtorgaCredito = fechaOtorgaCredito+value;
								break;
							case "7006":
								codigoUbigeo = codigoUbigeo+value;
								break;
							case "7007":
								direccion = direccion+value;
								break;
							case "7008":
								ubarnizacion = ubarnizacion+value;
								break;
							case "7009":
								provincia = provincia+value;
								break;
							case "7010":
								distrito = distrito+value;
								break;
							case "7011":
								departamento = departamento+value;
								break;
							case "4030":
								codigoUbigeoOrigen = codigoUbigeoOrigen+value;
								break;
							case "4031":
								direccionOrigen = direccionOrigen+value;
								break;
							case "4032":
								codigoubigeoDestino = codigoubigeoDestino+value;
								break;
							case "4033":
								direccionDestino = direccionDestino+value;
								break;
							case "4040":
								prazonSocial = prazonSocial+value;
								break;
							case "4041":
								pnumeroDocumento = pnumeroDocumento+value;
								break;
							case "4042":
								pcodigoTipoDocumento = pcodigoTipoDocumento+value;
								break;
							case "4043":
								pcodigoUbigeoOrigen = pcodigoUbigeoOrigen+value;
								break;
							case "4044":
								pdireccionOrigen = pdireccionOrigen+value;
								break;
							case "4045":
								pcodigoUbigeoDestino = pcodigoUbigeoDestino+value;
								break;
							case "4046":
								pdireccionDestino = pdireccionDestino+value;
								break;
							case "4047":
								pasiento = pasiento+value;
								break;
							case "4048":
								phoraProgramada = phoraProgramada+startTime;
								break;
							case "4049":
								pfechaProgramada = pfechaProgramada+startDate;
								break;
							case "4060":
								aprobacionContrato = aprobacionContrato+value;
								break;
							case "4061":
								areaContratada = areaContratada+value;
								break;
							case "4062":
								fechaInicio = fechaInicio+startDate;
								break;
							case "4063":
								fechaFin = fechaFin+endDate;
								break;
							default:
								break;
						}

						// Set for every property regardless of code, so it ends up holding the
						// unit code of the last property processed.
						unidadMNedida = unitCode;
					}
				}
			}
		}

	}




	/**
	 * Origin comes from the despatch address, destination from the delivery location, and
	 * reference amounts from the delivery terms. Scalar fields are overwritten by each later line
	 * or delivery, so the last occurrence wins.
	 */
	private void procesarCargaTransporteDetalle() {
		String codigoUbigeoOrigen = null;
		String direccionOrigen = null;
		String codigoUbigeoDestino = null;
		String direccionDestino = null;
		String detalleViaje = null;
		String valorReferencialTrans = null;
		String valorReferencialEfectiva = null;
		String valorReferencialUtil = null;

		/**
		 * Validación de Carga de Transporte (Despatch)
		 */
		if(factura.getInvoiceLine() != null && !factura.getInvoiceLine().isEmpty()){
			List<InvoiceLineType> lstInvoiceLineType = factura.getInvoiceLine();
			for(InvoiceLineType invoiceLineType : lstInvoiceLineType){
				List<DeliveryType> lstDeliveryType = invoiceLineType.getDelivery();
				if(lstDeliveryType != null && !lstDeliveryType.isEmpty()){

					for(DeliveryType deliveryType : lstDeliveryType){
						if(deliveryType.getDespatch() != null){
							DespatchType despatchType = deliveryType.getDespatch();
							/**
							 * Validación de Direccion de transporte (despatch)
							 */
							if(despatchType.getDespatchAddress() != null){
								AddressType addressType = despatchType.getDespatchAddress();
								/**
								 * Codgo de ubigeo - origen
								 */
								if(addressType.getID() != null){
									 codigoUbigeoOrigen = addressType.getIDValue();
								}
								/**
								 * Dirección - origen
								 */
								if(addressType.getAddressLine() != null && !addressType.getAddressLine().isEmpty()){
									List<AddressLineType> lstAddresslineType = addressType.getAddressLine();

									for(AddressLineType addressLineType : lstAddresslineType){
										 // With several address lines only the last one is kept as
										 // the origin address.
										 direccionOrigen = addressLineType.getLineValue();
									}
								}
							}
							/**
							 * Información de detalle de viaje
							 */
							if(despatchType.getInstructions() != null && !despatchType.getInstructions().isEmpty()){
								List<InstructionsType> lstInstructionsType = despatchType.getInstructions();
								for(InstructionsType instructionsType : lstInstructionsType){
									// Only the last instruction is kept as the trip detail.
									detalleViaje = instructionsType.getValue();
								}
							}
						}

						/**
						 * Información Delivery Location
						 */

						if(deliveryType.getDeliveryLocation() != null){
							LocationType locationType = deliveryType.getDeliveryLocation();
							/**
							 * Dirección - Address
							 */
							if(locationType.getAddress() != null){
								AddressType addressType = locationType.getAddress();
								/**
								 * Codigo de Ubigeo destino
								 */
								if(addressType.getID() != null){
									 codigoUbigeoDestino = addressType.getIDValue();
								}
								if(addressType.getAddressLine() != null && !addressType.getAddressLine().isEmpty()){
									List<AddressLineType> lstAddressLineType = addressType.getAddressLine();
									for(AddressLineType addressLineType : lstAddressLineType){
										// Unlike the origin loop, getLine() is dereferenced
										// directly, so every destination address line must carry a
										// line element.
										LineType lineType = addressLineType.getLine();
										 /** Dirección destino **/
										direccionDestino = lineType.getValue();
									}
								}

							}
						}
						/**
						 * Validación de Delivery Terms del TRansporte
						 */
						if(deliveryType.getDeliveryTerms() != null && !deliveryType.getDeliveryTerms().isEmpty()){
							List<DeliveryTermsType> listDeliveryTermsType = deliveryType.getDeliveryTerms();
							for(DeliveryTermsType deliveryTermsType : listDeliveryTermsType){

								// Every delivery term must carry an amount, because it is
								// converted to text before its ID is checked.
								String value =  deliveryTermsType.getAmountValue().toString();
								/**
								 * Código de Monto Referencial (TRans.,Efec.,Uti.)
								 */
								switch (deliveryTermsType.getIDValue()){
									case "1":
										/** Valor referencial Transporte **/
										valorReferencialTrans = valorReferencialTrans+value;
										break;
									case "2":
										/** Valor referencial Efectivo **/
										valorReferencialEfectiva = valorReferencialEfectiva+value;
										break;
									case "3":
										/** Valor referencial Util **/
										valorReferencialUtil = valorReferencialUtil+value;
										break;
								}
							}
						}

					}


				}
			}
		}
	}

	/**
	 * Reads each consignment of each shipment for the leg's ubigeo codes, description and
	 * reference value. Later consignments overwrite earlier ones.
	 */
	private void procesarCargaTramoDetalle() {

		/**
		 * Arista - Origen
		 */
		String codigoUbigeoOrigen = null;
		/**
		 * Arista - Dest
		 */
		String codigoUbigeoDestino = null;
		/** Descripción del tramo **/
		String descripcion = null;
		/** Valor Referencial del tramo **/
		String valorReferencial = null;

		/**
		 * Información del tramo
		 */

		if(factura.getInvoiceLine() != null && !factura.getInvoiceLine().isEmpty()){
			List<InvoiceLineType> lstInvoiceLineTypes = factura.getInvoiceLine();
			for(InvoiceLineType invoiceLineType : lstInvoiceLineTypes){
				if(invoiceLineType.getDelivery() != null && !invoiceLineType.getDelivery().isEmpty()){
					List<DeliveryType> lstDeliveryType = invoiceLineType.getDelivery();
					for(DeliveryType deliveryType : lstDeliveryType){
						/**
						 * Información del despachado
						 */
						if(deliveryType.getShipment() != null){
							ShipmentType shipmentType = deliveryType.getShipment();
							/**
							 * CARGO DE TRANSPORTE DE CONTENEDOR
							 */
							if(shipmentType.getConsignment() != null &&  !shipmentType.getConsignment().isEmpty()){
								List<ConsignmentType> lstConsignmenType = shipmentType.getConsignment();
								for(ConsignmentType consignmentType : lstConsignmenType){
									/**
									 * Información de Transoirte - Evento tranporte
									 */
									if(consignmentType.getPlannedPickupTransportEvent() != null){
										TransportEventType transportEventType = consignmentType.getPlannedPickupTransportEvent();
										/**
										 * Ubigeo
										 */
										if(transportEventType.getLocation() != null){
											LocationType locationType = transportEventType.getLocation();
											/** Código ubigeo origen **/
											if(locationType.getID() != null){
												codigoUbigeoOrigen = locationType.getIDValue();
											}
										}
									}
									/**
									 * Información del destino
									 */
									if(consignmentType.getPlannedPickupTransportEvent() != null){
										TransportEventType transportEventType = consignmentType.getPlannedPickupTransportEvent();

										if(transportEventType.getLocation() != null){
											LocationType locationType = transportEventType.getLocation();
											/** Código ubigeo destino  **/
											if(locationType.getID() != null){
												codigoUbigeoDestino = locationType.getIDValue();
											}
										}
									}


									if(consignmentType.getCarrierServiceInstructions() != null && !consignmentType.getCarrierServiceInstructions().isEmpty()){
										List<CarrierServiceInstructionsType> lstCarrierServiceInstructionsType = consignmentType.getCarrierServiceInstructions();
										for(CarrierServiceInstructionsType carrierServiceInstructionsType : lstCarrierServiceInstructionsType){
											// Null entries in the instruction list are skipped.
											// Otherwise the last instruction becomes the leg
											// description.
											if(carrierServiceInstructionsType != null){
												/** Descripción del Tramo de Transporte **/
												descripcion = carrierServiceInstructionsType.getValue();
											}
										}
									}
									/**
									 * Valor referencial
									 */
									if(consignmentType.getDeliveryTerms() != null){
										DeliveryTermsType deliveryTermsType = consignmentType.getDeliveryTerms();
										// The amount is checked before getAmountValue is called,
										// so a terms block without an amount leaves the reference
										// value as it was.
										if(deliveryTermsType.getAmount() != null){
											 valorReferencial = deliveryTermsType.getAmountValue().toString();
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}


	private void procesarCargaVehiculoDetalle() {


		/**
		 * Vehículo Propio - CargaVehiculo
		 */
		if(factura.getInvoiceLine() != null && !factura.getInvoiceLine().isEmpty()){
			List<InvoiceLineType> lstInvoiceLineType = factura.getInvoiceLine();
			for(InvoiceLineType invoiceLineType : lstInvoiceLineType){
				if(invoiceLineType.getDelivery() != null && !invoiceLineType.getDelivery().isEmpty()){
					List<DeliveryType> lstDeliveryType = invoiceLineType.getDelivery();
					for(DeliveryType deliveryType : lstDeliveryType){
						/**
						 * Validación del envio
						 */
						if(deliveryType.getShipment() != null){
							ShipmentType shipmentType = deliveryType.getShipment();
							if(shipmentType.getConsignment() != null && !shipmentType.getConsignment().isEmpty()){
								shipmentType.getConsignment();
							}
						}
					}
				}
			}
		}
	}

}
