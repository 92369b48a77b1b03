package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.business.builder.document;
import java.util.ArrayList;
import java.util.List;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.PaymentMeansType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.PaymentTermsType;

import org.apache.commons.lang.StringUtils;

import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.business.builder.ComprobanteBuilder;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoAdditionalInformationEducation;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoComercioExterior;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoSucursal;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoTotalAllowanceNote;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoUblExtentions;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.utilitario.Utilitario;
import pe.net.jalrebex.gpdf.comprobante.print.Cabecera;
import pe.net.jalrebex.gpdf.comprobante.print.Educacion;
import pe.net.jalrebex.gpdf.comprobante.print.Peso;
import pe.net.jalrebex.gpdf.comprobante.print.Sucursal;
import pe.net.jalrebex.gpdf.comprobante.print.TotalDescuento;
import pe.net.jalrebex.ubl.standard.invoice_2.InvoiceType;

/**
 * Fills the printable document from a UBL 2.1 invoice and its parsed UBL extensions.
 */
public class FacturaBuilder21 extends ComprobanteBuilder {

	/**
	 * Source of the extension data for every build step in this class. If it is null, each step
	 * prints a stack trace and leaves its part of the output unchanged.
	 */
	private MapeoUblExtentions mapeoUblExtentions;

	/**
	 * Copies the foreign-trade data from the UBL extensions into the print header. Most fields are
	 * guarded so that blank input keeps the header's previous value instead of clearing it.
	 */
	private void procesarComercioExteriorExclusivo(Cabecera cabecera, InvoiceType factura) {
		// Everything runs in one try block. A null mapeoComercioExterior, LegalMonetaryTotal or
		// PayableAmount value throws, and the exception is only printed. Fields assigned before
		// the failure stay set and all later ones are skipped, so moving a line changes what
		// survives a bad document.
		try {

			MapeoComercioExterior mapeoComercioExterior = this.mapeoUblExtentions.getMapeoComercioExterior();

			if (StringUtils.isNotBlank(mapeoComercioExterior.getIndicadorComercioExterior())) {
				cabecera.setIndicadorComercioExterior(mapeoComercioExterior.getIndicadorComercioExterior());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getTransportadorExportacion())) {
				cabecera.setTransportadorExportador(mapeoComercioExterior.getTransportadorExportacion());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getNumeroBL())) {
				cabecera.setNumeroBLComprobante(mapeoComercioExterior.getNumeroBL());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getFechaEmbarque())) {
				cabecera.setFechaExportacion(
						Utilitario.convertirFechaComercioExterior(mapeoComercioExterior.getFechaEmbarque()));
			}

			if (StringUtils.isNotBlank(mapeoComercioExterior.getReferenciaExportacion())) {
				cabecera.setReferenciaExportacion(mapeoComercioExterior.getReferenciaExportacion());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getPuertoEmbarqueId())) {
				cabecera.setPuertoEmbarqueId(mapeoComercioExterior.getPuertoEmbarqueId());
				// The port description is copied only when its ID is present, and is copied even
				// if the description itself is blank. The same applies to the unloading port
				// below.
				cabecera.setPuertoEmbarque(mapeoComercioExterior.getPuertoEmbarqueDescripcion());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getPuertoDesembarqueId())) {
				cabecera.setPuertoDesembarqueId(mapeoComercioExterior.getPuertoDesembarqueId());
				cabecera.setPuertoDesembarque(mapeoComercioExterior.getPuertoDesembarqueDescripcion());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getPesoNetoValor())) {
				Peso pesoNeto = new Peso();
				pesoNeto.setValor(mapeoComercioExterior.getPesoNetoValor());
				// The unit is copied as-is alongside a non-blank weight value, so a weight can be
				// printed without a unit. Gross weight follows the same rule.
				pesoNeto.setUnidadMedida(mapeoComercioExterior.getPesoNetoUnidadMedida());
				cabecera.setNetWt(pesoNeto);
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getPesoBrutoValor())) {
				Peso pesoBruto = new Peso();
				pesoBruto.setValor(mapeoComercioExterior.getPesoBrutoValor());
				pesoBruto.setUnidadMedida(mapeoComercioExterior.getPesoBrutoUnidadMedida());
				cabecera.setGrossWt(pesoBruto);
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getConfirmationNumber())) {
				cabecera.setConfirmationNumber(mapeoComercioExterior.getConfirmationNumber());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getMarcas())) {
				cabecera.setMarca(mapeoComercioExterior.getMarcas());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getCargoAdicionalMontoFlete())) {
				cabecera.setTotalFlete(mapeoComercioExterior.getCargoAdicionalMontoFlete());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getEmbarque())) {
				cabecera.setEmbarque(mapeoComercioExterior.getEmbarque());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getPuertoCarga())) {
				cabecera.setPuertoCarga(mapeoComercioExterior.getPuertoCarga());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getPuertoDescarga())) {
				cabecera.setPuertoDescarga(mapeoComercioExterior.getPuertoDescarga());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getAsegurador())) {
				cabecera.setAsegurador(mapeoComercioExterior.getAsegurador());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getCondicionVenta())) {
				cabecera.setCondicionVenta(mapeoComercioExterior.getCondicionVenta());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getBancoIntermediador())) {
				cabecera.setBancoIntermediador(mapeoComercioExterior.getBancoIntermediador());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getTerminoVenta())) {
				cabecera.setTerminoVenta(mapeoComercioExterior.getTerminoVenta());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getOperador())) {
				cabecera.setOperador(mapeoComercioExterior.getOperador());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getOrden())) {
				cabecera.setOrden(mapeoComercioExterior.getOrden());
			}
		
			if (StringUtils.isNotBlank(mapeoComercioExterior.getCantidadTotalProductos())) {
				cabecera.setCantidadTotalProductos(mapeoComercioExterior.getCantidadTotalProductos());
				// Quantity is copied only when the total product count is present; a quantity
				// given without that count is dropped.
				cabecera.setQuantity(mapeoComercioExterior.getQuantity());
			}
		if (StringUtils.isNotBlank(mapeoComercioExterior.getCoil())) {
				cabecera.setCoil(mapeoComercioExterior.getCoil());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getPallets())) {
				cabecera.setPallets(mapeoComercioExterior.getPallets());
			}	
			// Unlike most fields, these charges are copied without a blank check, so a null or
			// blank value in the mapping overwrites whatever cabecera already held.
			cabecera.setTotoalSeguro(mapeoComercioExterior.getCargoAdicionalMontoSeguro());
			cabecera.setTotalDespacho(mapeoComercioExterior.getCargoAdicionalGastoDespacho());
			cabecera.setTotalDestino(mapeoComercioExterior.getCargoAdicionalGastoDestino());
			// Only PayableAmount is null-checked here. A missing LegalMonetaryTotal or a null
			// value inside the amount throws and ends the whole method.
			if (factura.getLegalMonetaryTotal().getPayableAmount() != null) {
				cabecera.setMontoTotal(factura.getLegalMonetaryTotal().getPayableAmount().getValue().toString());
			}
			cabecera.setTerminoPago(obtenerTerminoPago(factura));
			// Reads fechaEmisionComprobante from the same cabecera, so the issue date must already
			// be set on it before this method runs, or the export issue date is derived from
			// whatever value is there.
			cabecera.setFechaEmisionExportacion(
					Utilitario.convertirFechaComercioExterior(cabecera.getFechaEmisionComprobante()));
			// These shipping fields are also copied unconditionally and may overwrite earlier
			// cabecera values with null.
			cabecera.setConsignee(mapeoComercioExterior.getConsignee());
			cabecera.setOperation(mapeoComercioExterior.getOperation());
			cabecera.setStartingDate(mapeoComercioExterior.getStartingDate());
			cabecera.setArrivalDate(mapeoComercioExterior.getArrivalDate());
			cabecera.setShipLength(mapeoComercioExterior.getShipLength());
			cabecera.setStartBoardingShip(mapeoComercioExterior.getStartBoardingShip());
			cabecera.setEndLandingShip(mapeoComercioExterior.getEndLandingShip());
			cabecera.setTrb(mapeoComercioExterior.getTrb());
			cabecera.setEstimatedTimeArrival(mapeoComercioExterior.getEstimatedTimeArrival());
			cabecera.setTravel(mapeoComercioExterior.getTravel());
			cabecera.setBooking(mapeoComercioExterior.getBooking());
			if (StringUtils.isNotBlank(mapeoComercioExterior.getMercaderiaAduanas())) {
				cabecera.setMercaderiaAduanas(mapeoComercioExterior.getMercaderiaAduanas());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getCostoManejoCarga())) {
				cabecera.setCostoManejoCarga(mapeoComercioExterior.getCostoManejoCarga());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getTipoEmbarque())) {
				cabecera.setTipoEmbarque(mapeoComercioExterior.getTipoEmbarque());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getCartaFianzaCondicion())) {
				cabecera.setCartaFianzaCondicion(mapeoComercioExterior.getCartaFianzaCondicion());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getFechaExportacionNew())) {
				cabecera.setFechaExportacionNew(mapeoComercioExterior.getFechaExportacionNew());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getIncotermAplicado())) {
				cabecera.setIncotermAplicado(mapeoComercioExterior.getIncotermAplicado());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getSizeMercaderia())) {
				cabecera.setSizeMercaderia(mapeoComercioExterior.getSizeMercaderia());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getCartaFianzaNumero())) {
				cabecera.setCartaFianzaNumero(mapeoComercioExterior.getCartaFianzaNumero());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getSizeMercaderiaUnidad())) {
				cabecera.setSizeMercaderiaUnidad(mapeoComercioExterior.getSizeMercaderiaUnidad());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getPackingList())) {
				cabecera.setPackingList(mapeoComercioExterior.getPackingList());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getBasedIncoterm())) {
				cabecera.setBasedIncoterm(mapeoComercioExterior.getBasedIncoterm());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getDateCE())) {
				cabecera.setDateCE(mapeoComercioExterior.getDateCE());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getAirLine())) {
				cabecera.setAirLine(mapeoComercioExterior.getAirLine());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getLot())) {
				cabecera.setLot(mapeoComercioExterior.getLot());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getGuideCode())) {
				cabecera.setGuideCode(mapeoComercioExterior.getGuideCode());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getPolicy())) {
				cabecera.setPolicy(mapeoComercioExterior.getPolicy());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getSunad())) {
				cabecera.setSunad(mapeoComercioExterior.getSunad());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getDayCE())) {
				cabecera.setDayCE(mapeoComercioExterior.getDayCE());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getTypeFreight())) {
				cabecera.setTypeFreight(mapeoComercioExterior.getTypeFreight());
			}

			if (StringUtils.isNotBlank(mapeoComercioExterior.getAduana())) {
				cabecera.setAduana(mapeoComercioExterior.getAduana());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getManifest())) {
				cabecera.setManifest(mapeoComercioExterior.getManifest());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getAgenciaAduana())) {
				cabecera.setAgenciaAduana(mapeoComercioExterior.getAgenciaAduana());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getRepresentanteAgente())) {
				cabecera.setRepresentanteAgente(mapeoComercioExterior.getRepresentanteAgente());
			}

			if (StringUtils.isNotBlank(mapeoComercioExterior.getRepresentanteAgente())) {
				cabecera.setRepresentanteAgente(mapeoComercioExterior.getRepresentanteAgente());
			}

			if (StringUtils.isNotBlank(mapeoComercioExterior.getVolumenUnidad())) {
				cabecera.setVolumenUnidad(mapeoComercioExterior.getVolumenUnidad());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getVolumen())) {
				cabecera.setVolumen(mapeoComercioExterior.getVolumen());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getLine())) {
				cabecera.setLine(mapeoComercioExterior.getLine());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getTrip())) {
				cabecera.setTrip(mapeoComercioExterior.getTrip());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getWaybillFather())) {
				cabecera.setWaybillFather(mapeoComercioExterior.getWaybillFather());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getWaybillSon())) {
				cabecera.setWaybillSon(mapeoComercioExterior.getWaybillSon());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getInvoiceCommercial())) {
				cabecera.setInvoiceCommercial(mapeoComercioExterior.getInvoiceCommercial());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getShip())) {
				cabecera.setShip(mapeoComercioExterior.getShip());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getfOBValue())) {
				cabecera.setfOBValue(mapeoComercioExterior.getfOBValue());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getcIFValue())) {
				cabecera.setcIFValue(mapeoComercioExterior.getcIFValue());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getAduanaOrdenNumber())) {
				cabecera.setNumeroOrdenAduana(mapeoComercioExterior.getAduanaOrdenNumber());
			}

			if (StringUtils.isNotBlank(mapeoComercioExterior.getMawbMbl())) {
				cabecera.setMawbMbl(mapeoComercioExterior.getMawbMbl());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getHawbHbl())) {
				cabecera.setHawbHbl(mapeoComercioExterior.getHawbHbl());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getFechaServicio())) {
				cabecera.setFechaServicio(mapeoComercioExterior.getFechaServicio());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getLineOrAirline())) {
				cabecera.setLineOrAirline(mapeoComercioExterior.getLineOrAirline());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getBookingNumber())) {
				cabecera.setBookingNumber(mapeoComercioExterior.getBookingNumber());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getContainer())) {
				cabecera.setContainer(mapeoComercioExterior.getContainer());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getReferenceValue())) {
				cabecera.setReferenceValue(mapeoComercioExterior.getReferenceValue());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getDua())) {
				cabecera.setDua(mapeoComercioExterior.getDua());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getBultos())) {
				cabecera.setBultos(mapeoComercioExterior.getBultos());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getRegimen())) {
				cabecera.setRegimen(mapeoComercioExterior.getRegimen());
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds the payment-term text from the first PaymentMeans only; any later entries are
	 * ignored. Returns null when the invoice has no PaymentMeans. Otherwise the result is the
	 * financial institution ID (or "") followed by one space and a second part. With no ID and no
	 * due date it is a single space, so callers cannot rely on an empty string meaning "no term".
	 */
	private String obtenerTerminoPago(InvoiceType invoice) {
		if (invoice.getPaymentMeans().size() > 0) {
			String fechaVencimiento = "";
			PaymentMeansType paymentMeans = invoice.getPaymentMeans().get(0);
			if (paymentMeans.getPayeeFinancialAccount() != null
					&& paymentMeans.getPayeeFinancialAccount().getFinancialInstitutionBranch() != null
					&& paymentMeans.getPayeeFinancialAccount().getFinancialInstitutionBranch()
							.getFinancialInstitution() != null
					&& paymentMeans.getPayeeFinancialAccount().getFinancialInstitutionBranch()
							.getFinancialInstitution().getID() != null) {
				// The financial institution ID is taken as the start of the text even though the
				// variable is named fechaVencimiento; each link in the chain is null-checked
				// above, so a partial account leaves it as "".
				fechaVencimiento = paymentMeans.getPayeeFinancialAccount().getFinancialInstitutionBranch()
						.getFinancialInstitution().getIDValue();
			}

			// Payment means code "1" takes the first note of the PaymentTerms that
			// obtenerCefactTerminoPago returns for this PaymentMeans ID. If no terms or no note
			// come back, nothing is appended, not even the separating space.
			if ("1".equals(paymentMeans.getPaymentMeansCodeValue())) {
				PaymentTermsType paymentTerms = this.obtenerCefactTerminoPago(paymentMeans.getID(),
						invoice.getPaymentTerms());
				if (paymentTerms != null && paymentTerms.getNoteCount() > 0) {
					fechaVencimiento += " " + paymentTerms.getNoteAtIndex(0).getValue();
				}
			} else {
				if (paymentMeans.getPaymentDueDateValue() != null) {
					fechaVencimiento += " " + paymentMeans.getPaymentDueDateValue().toString();
				} else {
					// With no due date a lone space is still appended, so for an ID of "ABC" the
					// result is "ABC " rather than "ABC".
					fechaVencimiento += " ";
				}
			}

			return fechaVencimiento;
		}
		return null;
	}

	/**
	 * Copies a single branch into the header fields. With no branch mapping the header is left
	 * untouched. When a mapping is present, every field is copied, including nulls.
	 */
	private void procesarSucursal(Cabecera cabecera) {
		try {
			if (this.mapeoUblExtentions.getMapeoSucursal() != null) {
				MapeoSucursal mapeoSucursal = this.mapeoUblExtentions.getMapeoSucursal();
				cabecera.setNombreSucursal(mapeoSucursal.getNombre());
				cabecera.setDireccionSucursal(mapeoSucursal.getDireccion());
				cabecera.setDistritoSucursal(mapeoSucursal.getDistrito());
				cabecera.setProvinciaSucursal(mapeoSucursal.getProvincia());
				cabecera.setDepartamentoSucursal(mapeoSucursal.getDepartamento());
				cabecera.setTelefonoSucursal(mapeoSucursal.getTelefono());
				cabecera.setFaxSucursal(mapeoSucursal.getFax());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void buildSucursal() {
		try {
			// A null list throws before anything is stored, so the previous list and visibility
			// flag on the comprobante remain as they were.
			List<MapeoSucursal> listaMapeoSucursal = this.mapeoUblExtentions.getListaMapeoSucursal();
			List<Sucursal> lstDataSucursal = new ArrayList<Sucursal>();
			for (MapeoSucursal cefactTMA : listaMapeoSucursal) {
				Sucursal datosSucursal = new Sucursal();
				datosSucursal.setDireccion(cefactTMA.getDireccion());
				datosSucursal.setDistrito(cefactTMA.getDistrito());
				datosSucursal.setDepartamento(cefactTMA.getDepartamento());
				datosSucursal.setNombre(cefactTMA.getNombre());
				datosSucursal.setProvincia(cefactTMA.getProvincia());
				datosSucursal.setFax(cefactTMA.getFax());
				datosSucursal.setTelefono(cefactTMA.getTelefono());
				lstDataSucursal.add(datosSucursal);
			}
			this.comprobante.setLstDataSucursal(lstDataSucursal);
			// Visibility follows the list: false when no branches were mapped, true when at least
			// one was.
			this.comprobante.setVisibleSucursal(false);
			if (!lstDataSucursal.isEmpty()) {
				this.comprobante.setVisibleSucursal(true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void buildTotalAllowanceNote() {
		try {
			List<TotalDescuento> lstTotalDescuento = new ArrayList<TotalDescuento>();
			// Only the description of each allowance note is carried over. As with branches, an
			// empty list stores an empty list and hides the section.
			for (MapeoTotalAllowanceNote totalDescuento : this.mapeoUblExtentions.getListaMapeoTotalAllowanceNote()) {
				TotalDescuento datosDescuento = new TotalDescuento();
				datosDescuento.setDescripcion(totalDescuento.getDescripcion());
				lstTotalDescuento.add(datosDescuento);
			}
			this.comprobante.setLstTotalDescuentos(lstTotalDescuento);
			this.comprobante.setVisibleTotalDescuento(false);
			if (!lstTotalDescuento.isEmpty()) {
				this.comprobante.setVisibleTotalDescuento(true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void buildEducation() {
		try {

			MapeoAdditionalInformationEducation mapeoEducation = this.mapeoUblExtentions.getMapeoEducations();

			// Without education data the comprobante's existing Educacion is left as-is rather
			// than cleared.
			if (mapeoEducation == null)
				return;

			Educacion educacion = new Educacion();
			educacion.setAlumnCode(mapeoEducation.getAlumnCode());
			educacion.setFaculty(mapeoEducation.getFaculty());
			educacion.setLevel(mapeoEducation.getLevel());
			educacion.setQuotaNumber(mapeoEducation.getQuotaNumber());
			educacion.setSede(mapeoEducation.getSede());
			educacion.setAlumnName(mapeoEducation.getAlumnName());
			educacion.setAcademicCareer(mapeoEducation.getAcademicCareer());

			this.comprobante.setEducacion(educacion);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
