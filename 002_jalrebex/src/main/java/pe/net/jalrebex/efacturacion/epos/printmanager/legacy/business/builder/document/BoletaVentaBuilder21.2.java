package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.business.builder.document;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.AddressLineType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.AddressType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.DeliveryType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.DespatchType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.LocationType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.PartyType;

import org.apache.commons.lang.StringUtils;

import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.business.builder.ComprobanteBuilder;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoAdditionalInformationDocument;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoAdditionalInformationHealth;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoAdditionalInformationSupervisor;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoAgenteCarga;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoConsignee;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoNotification;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoUblExtentions;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.utilitario.Utilitario;
import pe.net.jalrebex.gpdf.comprobante.print.Cabecera;
import pe.net.jalrebex.gpdf.comprobante.print.Medio;
import pe.net.jalrebex.ubl.standard.invoice_2.InvoiceType;

/**
 * Fills the print header (Cabecera) of a boleta from the UBL 2.1 invoice and its mapped
 * extensions, and keeps the catalogue used to turn country and currency codes into display text.
 */
public class BoletaVentaBuilder21 extends ComprobanteBuilder {
	

	
	/**
	 * Read without a null check by the delivery-based methods, so it must be set before they run.
	 */
	private InvoiceType boletaVenta;
	/**
	 * Dereferenced without a null check by every procesar method, so it must be set first.
	 */
	private MapeoUblExtentions mapeoUblExtentions;	
	/**
	 * Looked up with keys such as "catalogo.02." plus a currency code, and passed to the country
	 * lookup.
	 */
	private Properties catalogo;	
	
	
		
	
	/**
	 * Shows the health section only if at least one health field is present. Absent fields leave
	 * whatever the header already held, so the setters never receive null here.
	 */
	public void procesarSalud(Cabecera cabecera) {
		/*Indicar que no se va visualizar la sección relacionada a salud*/
		comprobante.setVisibleAdditionalInformationHealth(false);
		/*Obtener información de salud*/
		MapeoAdditionalInformationHealth salud = mapeoUblExtentions.getMapeoAdditionalInformationHealth();
		// With no health mapping the section stays hidden, since the flag was cleared just above.
		if (salud != null) {

			if (salud.getBusiness() != null) {
				cabecera.setBusiness(salud.getBusiness());
				comprobante.setVisibleAdditionalInformationHealth(true);

			}
			if (salud.getPatient() != null) {
				cabecera.setPatient(salud.getPatient());
				comprobante.setVisibleAdditionalInformationHealth(true);

			}
			if (salud.getHolder() != null) {
				cabecera.setHolder(salud.getHolder());
				comprobante.setVisibleAdditionalInformationHealth(true);

			}
			if (salud.getGuarantee() != null) {
				cabecera.setGuarantee(salud.getGuarantee());
				comprobante.setVisibleAdditionalInformationHealth(true);

			}
			if (salud.getPolicy() != null) {
				cabecera.setPolicyHealth(salud.getPolicy());
				comprobante.setVisibleAdditionalInformationHealth(true);

			}
			if (salud.getOam() != null) {
				cabecera.setOam(salud.getOam());
				comprobante.setVisibleAdditionalInformationHealth(true);

			}
			if (salud.getCareOrder() != null) {
				cabecera.setCareOrder(salud.getCareOrder());
				comprobante.setVisibleAdditionalInformationHealth(true);

			}
			if (salud.getValidity() != null) {
				cabecera.setValidity(salud.getValidity());
				comprobante.setVisibleAdditionalInformationHealth(true);

			}
			if (salud.getInsurance() != null) {
				cabecera.setInsurance(salud.getInsurance());
				comprobante.setVisibleAdditionalInformationHealth(true);

			}
			if (salud.getClinicHistory() != null) {
				cabecera.setClinicHistory(salud.getClinicHistory());
				comprobante.setVisibleAdditionalInformationHealth(true);

			}
			if (salud.getCoinsurance() != null) {
				cabecera.setCoinsurance(salud.getCoinsurance());
				comprobante.setVisibleAdditionalInformationHealth(true);

			}
			if (salud.getDoctor() != null) {
				cabecera.setDoctor(salud.getDoctor());
				comprobante.setVisibleAdditionalInformationHealth(true);

			}
			if (salud.getOffice() != null) {
				cabecera.setOffice(salud.getOffice());
				comprobante.setVisibleAdditionalInformationHealth(true);

			}
			if (salud.getUser() != null) {
				cabecera.setUser(salud.getUser());
				comprobante.setVisibleAdditionalInformationHealth(true);

			}
			if (salud.getTransaction() != null) {
				cabecera.setTransaction(salud.getTransaction());
				comprobante.setVisibleAdditionalInformationHealth(true);

			}
			if (salud.getDescription() != null) {
				cabecera.setDescription(salud.getDescription());
				comprobante.setVisibleAdditionalInformationHealth(true);

			}
			if (salud.getLiquidation() != null) {
				cabecera.setLiquidation(salud.getLiquidation());
				comprobante.setVisibleAdditionalInformationHealth(true);

			}
			if (salud.getRoom() != null) {
				cabecera.setRoom(salud.getRoom());
				comprobante.setVisibleAdditionalInformationHealth(true);

			}
			if (salud.getCode() != null) {
				cabecera.setCode(salud.getCode());
				comprobante.setVisibleAdditionalInformationHealth(true);

			}
			if (salud.getServiceOrder() != null) {
				cabecera.setServiceOrder(salud.getServiceOrder());
				comprobante.setVisibleAdditionalInformationHealth(true);

			}
			if (salud.getFileNumber() != null) {
				cabecera.setFileNumber(salud.getFileNumber());
				comprobante.setVisibleAdditionalInformationHealth(true);

			}
			if (salud.getPaymentMethod() != null) {
				cabecera.setPaymentMethod(salud.getPaymentMethod());
				comprobante.setVisibleAdditionalInformationHealth(true);

			}
			if (salud.getPermanenceOrderAttention() != null) {
				cabecera.setPermanenceOrderAttention(salud.getPermanenceOrderAttention());
				comprobante.setVisibleAdditionalInformationHealth(true);

			}
			if (salud.getTotalGrossAmount() != null) {
				cabecera.setTotalGrossAmount(salud.getTotalGrossAmount());
				comprobante.setVisibleAdditionalInformationHealth(true);

			}
			if (salud.getPatientPaymentAmount() != null) {
				cabecera.setPatientPaymentAmount(salud.getPatientPaymentAmount());
				comprobante.setVisibleAdditionalInformationHealth(true);

			}
			if (salud.getVariableCopayment() != null) {
				cabecera.setVariableCopayment(salud.getVariableCopayment());
				comprobante.setVisibleAdditionalInformationHealth(true);

			}
			if (salud.getCoberage() != null) {
				cabecera.setCoberage(salud.getCoberage());
				comprobante.setVisibleAdditionalInformationHealth(true);

			}
			if (salud.getAppointmentDate() != null) {
				cabecera.setAppointmentDate(salud.getAppointmentDate());
				comprobante.setVisibleAdditionalInformationHealth(true);

			}
			if (salud.getSecuredCode() != null) {
				cabecera.setSecuredCode(salud.getSecuredCode());
				comprobante.setVisibleAdditionalInformationHealth(true);

			}		
			

		}
	}
	
	
	/**
	 * Copies only the non-null supervisor fields, so absent ones keep their earlier header value.
	 */
	private void procesarSupervisor(Cabecera cabecera) {
		MapeoAdditionalInformationSupervisor supervisor = mapeoUblExtentions.getMapeoAdditionalInformationSupervisor();
		
		if (supervisor != null) {			
		
			if(supervisor.getNameSupervisor()!=null) {
				cabecera.setNameSupervisor(supervisor.getNameSupervisor());
			}
			
			if(supervisor.getTelephoneSupervisor()!=null) {
				cabecera.setTelefonoSupervisor(supervisor.getTelephoneSupervisor()) ;
			}
		}
	}
	
	
	/**
	 * Fills consignee and sender data, then derives the shipping and unloading ports from the
	 * provinces this leaves in the header.
	 */
	private void procesarLogistica(Cabecera cabecera) {
		List<MapeoConsignee> consignee = mapeoUblExtentions.getListaMapeoConsignee();
		if (consignee != null && !consignee.isEmpty()) {
			// With several consignees each non-null field overwrites the last one, so the header
			// can mix values from different entries. The last non-null value of each field wins.
			for (MapeoConsignee consignatario : consignee) {
				if (consignatario.getRazonSocialConsignatario() != null) {
					cabecera.setRazonSocialConsignatario(consignatario.getRazonSocialConsignatario());
				}

				if (consignatario.getDireccionConsignatario() != null) {
					cabecera.setDireccionConsignatario(consignatario.getDireccionConsignatario());
				}

				if (consignatario.getUrbanizacionConsignatario() != null) {
					cabecera.setUrbanizacionConsignatario(consignatario.getUrbanizacionConsignatario());
				}

				if (consignatario.getDepartamentoConsignatario() != null) {
					cabecera.setDepartamentoConsignatario(consignatario.getDepartamentoConsignatario());
				}

				if (consignatario.getProvinciaConsignatario() != null) {
					cabecera.setProvinciaConsignatario(consignatario.getProvinciaConsignatario());
				}

				if (consignatario.getDistritoConsignatario() != null) {
					cabecera.setDistritoConsignatario(consignatario.getDistritoConsignatario());
				}

				if (consignatario.getCodPaisConsignatario() != null) {
					cabecera.setPaisConsignatario(Utilitario.getPaisCatalogo(consignatario.getCodPaisConsignatario(), catalogo));
				}

				if (consignatario.getTelefonoConsignatario() != null) {
					cabecera.setNumeroTelefonoConsignatario(consignatario.getTelefonoConsignatario()) ;
				}

				if (consignatario.getCodTransportistaConsignatario() != null) {
					cabecera.setCodigoConsignatario(consignatario.getCodTransportistaConsignatario());
				}

				if (consignatario.getNomTransportistaConsignatario() != null) {
					cabecera.setNombreConsignatario(consignatario.getNomTransportistaConsignatario());
				}
			}
		}

		DeliveryType deliveryType = null;
		// Only the first delivery supplies the sender. procesarEntregaBienServicio walks every
		// delivery instead.
		List<DeliveryType> deliveryList = boletaVenta.getDelivery();

		if (deliveryList != null && !deliveryList.isEmpty()) {

			deliveryType = deliveryList.get(0);

			if (deliveryType != null) {
				DespatchType despatchType = deliveryType.getDespatch();

				if (despatchType != null) {
					PartyType partyType2 = despatchType.getDespatchParty();

					if (partyType2 != null) {
						cabecera.setRazonSocialRemitente(getRazonSocialfromPartyLegalEntityType(partyType2.getPartyLegalEntity()));

						if (partyType2.getContact() != null)
							cabecera.setNumeroTelefonoRemitente(partyType2.getContact().getTelephoneValue());
					}

					AddressType addressType2 = despatchType.getDespatchAddress();

					if (addressType2 != null) {
						// The address setters are not null-guarded, so a missing part clears any
						// sender value set before.
						cabecera.setDireccionRemitente(addressType2.getStreetNameValue());
						cabecera.setUrbanizacionRemitente(addressType2.getCitySubdivisionNameValue());
						cabecera.setDepartamentoRemitente(addressType2.getCountrySubentityValue());
						cabecera.setProvinciaRemitente(addressType2.getCityNameValue());
						cabecera.setDistritoRemitente(addressType2.getDistrictValue());

						if (addressType2.getCountry() != null)
							cabecera.setPaisRemitente(Utilitario.getPaisCatalogo(addressType2.getCountry().getIdentificationCodeValue(), catalogo));
					}
				}
			}
		}
		
		// Must run after the sender mapping above. The guard checks for null, but the choice
		// checks for blank, so a blank sender province such as "  " falls through to the receiver
		// province, even if that one is null.
		if ((cabecera.getProvinciaRemitente() != null) || (cabecera.getProvinciaEmpresaReceptora() != null)) {
			cabecera.setPuertoEmbarque(StringUtils.isNotBlank(cabecera.getProvinciaRemitente()) ? cabecera.getProvinciaRemitente() : cabecera.getProvinciaEmpresaReceptora());
		}		

		// Set only from a non-blank consignee province, otherwise the unloading port keeps its
		// earlier value.
		if (StringUtils.isNotBlank(cabecera.getProvinciaConsignatario())) {
			cabecera.setPuertoDesembarque(cabecera.getProvinciaConsignatario());

		}
	}
	
	
	/**
	 * Copies notifier data only when a notification mapping exists.
	 */
	private void procesarComercioExterior(Cabecera cabecera) {
		MapeoNotification notification = mapeoUblExtentions.getMapeoNotification();
		
		// These setters are not null-guarded, so missing notifier fields are written as null. Only
		// the country lookup waits for a code.
		if (notification != null) {
			/*Mapeo de datos para información de comercio exterior*/
			/*Nombre del notificador*/			
			cabecera.setRazonSocialNotificador(notification.getRegistrationNameNotification());	

			/*Número telefónico del notificador*/			
			cabecera.setNumeroTelefonoNotificador(notification.getTelephoneNotification()) ;

			/*Dirección del notificador*/			
			cabecera.setDireccionNotificador(notification.getStreetNameNotification());

			/*Urbanizacion del notificador*/
			cabecera.setUrbanizacionNotificador(notification.getCitySubdivisionNameNotification());

			/*Departamento del notificador*/
			cabecera.setDepartamentoNotificador(notification.getCountrySubentityNotification());

			/*Provincia del notificador*/
			cabecera.setProvinciaNotificador(notification.getCityNameNotification());

			/*Distrito del notificador*/
			cabecera.setDistritoNotificador(notification.getDistrictNotification());

			/*País del notificador*/
			
			if(notification.getIdentificationCodeNotification() != null) {
				cabecera.setPaisNotificador(Utilitario.getPaisCatalogo(notification.getIdentificationCodeNotification(), catalogo));
			}
			
		}		
	}
		
	
	/**
	 * All cargo-agent fields are copied as they are, nulls included, whenever the mapping exists.
	 * The country code goes to the catalogue lookup without its own null check.
	 */
	private void procesarAgenteCarga(Cabecera cabecera) {	
		
		if (mapeoUblExtentions.getMapeoAgenteCarga() != null) {
		
		MapeoAgenteCarga mapeoAgenteCarga = mapeoUblExtentions.getMapeoAgenteCarga();
		
		cabecera.setRazonSocialAgenteEnvio(mapeoAgenteCarga.getPartyLegalEntityRegistrationName());
		
		cabecera.setDireccionAgenteEnvio(mapeoAgenteCarga.getPostalAddressStreetName());
		
		cabecera.setUrbanizacionAgenteEnvio(mapeoAgenteCarga.getPostalAddressCitySubdivisionName());
		
		cabecera.setDepartamentoAgenteEnvio(mapeoAgenteCarga.getPostalAddressCountrySubentity());
		
		cabecera.setProvinciaAgenteEnvio(mapeoAgenteCarga.getPostalAddressCityName());
		
		cabecera.setDistritoAgenteEnvio(mapeoAgenteCarga.getPostalAddressDistrict());
		
		cabecera.setPaisAgenteEnvio(Utilitario.getPaisCatalogo(mapeoAgenteCarga.getCountryIdentificationCode(), catalogo));

		cabecera.setNumeroTelefonoAgenteEnvio(mapeoAgenteCarga.getContactTelephone());		
		}
	}
	
	
	/**
	 * Walks every delivery, so when there are several, the later non-null locations overwrite the
	 * values of the earlier ones.
	 */
	private void procesarEntregaBienServicio(Cabecera cabecera) {
		
		List<DeliveryType> delivery = boletaVenta.getDelivery();
		
		if(delivery != null && !delivery.isEmpty()) {
			for(DeliveryType deliveryLocation: delivery) {
				
				if(deliveryLocation != null) {
					LocationType location = deliveryLocation.getDeliveryLocation();
					
					if(location != null) {						
						AddressType addressType = location.getAddress();	
						
						if(addressType != null) {						
							// These setters are not null-guarded, so a later address can blank
							// fields that an earlier one filled.
							cabecera.setCodDistritoEntregaBienServicio(addressType.getIDValue());
							List<AddressLineType> calleLine = addressType.getAddressLine();
							
							if(calleLine != null && !calleLine.isEmpty()) {
								// Only the last line with a non-null value stays as the street,
								// and earlier lines are overwritten.
								for(AddressLineType addressLine: calleLine) {
									
									if(addressLine.getLine() != null) {
										cabecera.setCalleEntregaBienServicio(addressLine.getLineValue());
									}
								}
							}
							
							cabecera.setUrbanizacionEntregaBienServicio(addressType.getCitySubdivisionNameValue());							
							
							cabecera.setDepartamentoEntregaBienServicio(addressType.getCountrySubentityValue());
							cabecera.setProvinciaEntregaBienServicio(addressType.getCityNameValue());
							cabecera.setDistritoEntregaBienServicio(addressType.getDistrictValue());
							
							if(addressType.getCountry() != null) {
								cabecera.setCodPaisEntregaBienServicio(Utilitario.getPaisCatalogo(addressType.getCountry().getIdentificationCodeValue(), catalogo));
							}
						}
					}
				}
			}
		}	
	}
	
	
	/**
	 * The first payment entry fills the single-value header fields, and every entry becomes a
	 * Medio row for the payment table.
	 */
	private void  procesarFechaVencimiento(Cabecera cabecera) {	
			
				List<MapeoAdditionalInformationDocument> listFormaPago = mapeoUblExtentions.getListMapeoAdditionalInformationDocument();
				
				if(listFormaPago != null && !listFormaPago.isEmpty()) {
					
					// A null first entry skips the header fields but still counts toward the Medio
					// list below.
					MapeoAdditionalInformationDocument formaPago = listFormaPago.get(0);
				
					if(formaPago != null) {
						
						if(formaPago.getPaymentMeansCode() != null) {
							cabecera.setCodigoFormaPago(formaPago.getPaymentMeansCode());
						}
						
						if(formaPago.getPaymentDueDay() != null) {
							cabecera.setDiasVencimiento(formaPago.getPaymentDueDay());
						}
						
						
						if(formaPago.getPaymentDueDate() != null) {
							cabecera.setFechaVencimiento(formaPago.getPaymentDueDate());
							cabecera.setFechaVencimientoNew(formatoFecha(formaPago.getPaymentDueDate()));
						}				
						
						if(formaPago.getNote() != null) {
							cabecera.setCondicionPago(formaPago.getNote());
						}
						
						if(formaPago.getInstitutionNote() != null) {
							cabecera.setFormaPago(formaPago.getInstitutionNote());
						}
						
						if(formaPago.getFinancialInstitutionID() != null) {
							cabecera.setNewBanco(formaPago.getFinancialInstitutionID());
						}

						if(formaPago.getPaymentNote() != null) {
							cabecera.setNewCheque(formaPago.getPaymentNote());
						}

						if(formaPago.getAmount() != null) {
							// The currency text is set only when an amount is present, so it is
							// never shown without an amount. A null currency id builds the key
							// "catalogo.02.null". A key missing from the catalogue gives null from
							// Properties.
							cabecera.setMonedaFormaPago(catalogo.getProperty("catalogo.02." + formaPago.getCurrencyId()));
						}
						
						if(formaPago.getAmount() != null) {
							cabecera.setMontoFormaPago(formaPago.getAmount());
						}
						
						if(formaPago.getFinancialInstitutionName()!= null) {
							cabecera.setNombreBanco(formaPago.getFinancialInstitutionName());
						}	
					}
				}
				
				// Filled only when there are entries. Otherwise the list is never handed to the
				// header.
				List<Medio> medioList = new ArrayList<Medio>();
				
				if(listFormaPago != null && !listFormaPago.isEmpty()) {
					cabecera.setVisibleMedio(true);
					
					// Entries are copied as they are, with no null checks on their fields, so a
					// row can carry null values.
					for (MapeoAdditionalInformationDocument paymentMeansType : listFormaPago) {
						Medio medio = new Medio();
						
						medio.setPaymentMeansCode(paymentMeansType.getPaymentMeansCode());
						medio.setPaymentDueDay(paymentMeansType.getPaymentDueDay());
						medio.setPaymentDueDate(paymentMeansType.getPaymentDueDate());
						medio.setNote(paymentMeansType.getNote());
						medio.setInstructionNote(paymentMeansType.getInstitutionNote());
						medio.setFinancialInstitutionID(paymentMeansType.getFinancialInstitutionID());
						medio.setPaymentNote(paymentMeansType.getPaymentNote());
						// Same catalogue key as for the header currency, for example "PEN" becomes
						// "catalogo.02.PEN". It is resolved here whether or not the entry has an
						// amount.
						medio.setCurrencyId(catalogo.getProperty("catalogo.02." + paymentMeansType.getCurrencyId()));
						medio.setAmount(paymentMeansType.getAmount());						
						medio.setFinancialInstitutionName(paymentMeansType.getFinancialInstitutionName());
						
						medioList.add(medio);	
					}
					
					cabecera.setLstMedio(medioList);
				}
				else {
					// A null or empty list hides the payment table and leaves any earlier Medio
					// list in the header unchanged.
					cabecera.setVisibleMedio(false);
				}
				
		}	
	
}
