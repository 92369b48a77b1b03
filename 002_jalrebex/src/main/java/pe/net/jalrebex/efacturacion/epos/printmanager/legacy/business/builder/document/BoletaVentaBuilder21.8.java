package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.business.builder.document;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.PaymentMeansType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.PaymentTermsType;

import org.apache.commons.lang.StringUtils;

import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.business.builder.ComprobanteBuilder;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoComercioExterior;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoSucursal;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoUblExtentions;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.utilitario.Utilitario;
import pe.net.jalrebex.gpdf.comprobante.print.Cabecera;
import pe.net.jalrebex.gpdf.comprobante.print.Peso;
import pe.net.jalrebex.ubl.standard.invoice_2.InvoiceType;

/**
 * Fills the print header (Cabecera) from the UBL extension mappings and the UBL invoice; each step
 * writes only header fields and never changes the invoice.
 */
public class BoletaVentaBuilder21 extends ComprobanteBuilder {

    /**
     * Both processing methods read this mapping and expect it to be set before they run; if it is
     * null, their catch blocks absorb the failure and the header is left untouched.
     */
    private MapeoUblExtentions mapeoUblExtentions;

    /**
     * Copies foreign trade data onto the header in one pass. Most fields are copied only when the
     * mapped text is non-blank, so blank input keeps whatever the header already holds. A few
     * groups are copied as they are, including null. Any exception stops the pass at that point:
     * fields set before it stay set and the rest are skipped.
     */
    private void procesarComercioExteriorExclusivo(Cabecera cabecera, InvoiceType invoice) {
        try {
            // If the foreign trade mapping is null, this throws at the first check and nothing is
            // copied.
            MapeoComercioExterior mapeoComercioExterior = mapeoUblExtentions.getMapeoComercioExterior();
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
                cabecera.setFechaExportacion(Utilitario.convertirFechaComercioExterior(mapeoComercioExterior.getFechaEmbarque()));
            }
            if (StringUtils.isNotBlank(mapeoComercioExterior.getReferenciaExportacion())) {
                cabecera.setReferenciaExportacion(mapeoComercioExterior.getReferenciaExportacion());
            }
            if (StringUtils.isNotBlank(mapeoComercioExterior.getPuertoEmbarqueId())) {
                // The port description travels with its id and is copied only when the id is
                // non-blank, even if the description itself is blank.
                cabecera.setPuertoEmbarqueId(mapeoComercioExterior.getPuertoEmbarqueId());
                cabecera.setPuertoEmbarque(mapeoComercioExterior.getPuertoEmbarqueDescripcion());
            }
            if (StringUtils.isNotBlank(mapeoComercioExterior.getPuertoDesembarqueId())) {
                cabecera.setPuertoDesembarqueId(mapeoComercioExterior.getPuertoDesembarqueId());
                cabecera.setPuertoDesembarque(mapeoComercioExterior.getPuertoDesembarqueDescripcion());
            }
            // A Peso is built only when the value is present; the unit is copied as given and may
            // be blank.
            if (StringUtils.isNotBlank(mapeoComercioExterior.getPesoNetoValor())) {
                Peso pesoNeto = new Peso();
                pesoNeto.setValor(mapeoComercioExterior.getPesoNetoValor());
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
            // Quantity is copied only together with the product total, never on its own.
            if (StringUtils.isNotBlank(mapeoComercioExterior.getCantidadTotalProductos())) {
                cabecera.setCantidadTotalProductos(mapeoComercioExterior.getCantidadTotalProductos());
                cabecera.setQuantity(mapeoComercioExterior.getQuantity());
            }
            if (StringUtils.isNotBlank(mapeoComercioExterior.getCoil())) {
                cabecera.setCoil(mapeoComercioExterior.getCoil());
            }
            if (StringUtils.isNotBlank(mapeoComercioExterior.getPallets())) {
                cabecera.setPallets(mapeoComercioExterior.getPallets());
            }
            // These three charges are copied without a blank check, so a missing value overwrites
            // an earlier one with null or blank.
            cabecera.setTotoalSeguro(mapeoComercioExterior.getCargoAdicionalMontoSeguro());
            cabecera.setTotalDespacho(mapeoComercioExterior.getCargoAdicionalGastoDespacho());
            cabecera.setTotalDestino(mapeoComercioExterior.getCargoAdicionalGastoDestino());
            // Only the payable amount is null-checked; a missing LegalMonetaryTotal throws and
            // skips every step below.
            if (invoice.getLegalMonetaryTotal().getPayableAmount() != null) {
                cabecera.setMontoTotal(invoice.getLegalMonetaryTotal().getPayableAmount().getValue().toString());
            }

            // May set null, which happens when the invoice has no payment means.
            cabecera.setTerminoPago(obtenerTerminoPago(invoice));
            // Reads the issue date already stored on the header, so that date must be filled
            // before this method runs.
            cabecera.setFechaEmisionExportacion(Utilitario.convertirFechaComercioExterior(cabecera.getFechaEmisionComprobante()));
            // From here to the booking field, values are copied unconditionally and overwrite any
            // existing header value.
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
            if(StringUtils.isNotBlank(mapeoComercioExterior.getCartaFianzaNumero())){
                cabecera.setCartaFianzaNumero(mapeoComercioExterior.getCartaFianzaNumero());
            }
            if(StringUtils.isNotBlank(mapeoComercioExterior.getSizeMercaderiaUnidad())){
                cabecera.setSizeMercaderiaUnidad(mapeoComercioExterior.getSizeMercaderiaUnidad());
            }
            if(StringUtils.isNotBlank(mapeoComercioExterior.getPackingList())){
                cabecera.setPackingList(mapeoComercioExterior.getPackingList());
            }
            if(StringUtils.isNotBlank(mapeoComercioExterior.getBasedIncoterm())){
                cabecera.setBasedIncoterm(mapeoComercioExterior.getBasedIncoterm());
            }
            if(StringUtils.isNotBlank(mapeoComercioExterior.getDateCE())){
                cabecera.setDateCE(mapeoComercioExterior.getDateCE());
            }
            if(StringUtils.isNotBlank(mapeoComercioExterior.getAirLine())){
                cabecera.setAirLine(mapeoComercioExterior.getAirLine());
            }
            if(StringUtils.isNotBlank(mapeoComercioExterior.getLot())){
                cabecera.setLot(mapeoComercioExterior.getLot());
            }
            if(StringUtils.isNotBlank(mapeoComercioExterior.getGuideCode())){
                cabecera.setGuideCode(mapeoComercioExterior.getGuideCode());
            }
            if(StringUtils.isNotBlank(mapeoComercioExterior.getPolicy())){
                cabecera.setPolicy(mapeoComercioExterior.getPolicy());
            }
            if(StringUtils.isNotBlank(mapeoComercioExterior.getSunad())){
                cabecera.setSunad(mapeoComercioExterior.getSunad());
            }
            if(StringUtils.isNotBlank(mapeoComercioExterior.getDayCE())){
                cabecera.setDayCE(mapeoComercioExterior.getDayCE());
            }
            if(StringUtils.isNotBlank(mapeoComercioExterior.getTypeFreight())){
                cabecera.setTypeFreight(mapeoComercioExterior.getTypeFreight());
            }
            if(StringUtils.isNotBlank(mapeoComercioExterior.getAduana())){
                cabecera.setAduana(mapeoComercioExterior.getAduana());
            }
            if(StringUtils.isNotBlank(mapeoComercioExterior.getManifest())){
                cabecera.setManifest(mapeoComercioExterior.getManifest());
            }
            if(StringUtils.isNotBlank(mapeoComercioExterior.getAgenciaAduana())){
                cabecera.setAgenciaAduana(mapeoComercioExterior.getAgenciaAduana());
            }
            if(StringUtils.isNotBlank(mapeoComercioExterior.getRepresentanteAgente())){
                cabecera.setRepresentanteAgente(mapeoComercioExterior.getRepresentanteAgente());
            }
            if(StringUtils.isNotBlank(mapeoComercioExterior.getRepresentanteAgente())){
                cabecera.setRepresentanteAgente(mapeoComercioExterior.getRepresentanteAgente());
            }
            if(StringUtils.isNotBlank(mapeoComercioExterior.getVolumenUnidad())){
                cabecera.setVolumenUnidad(mapeoComercioExterior.getVolumenUnidad());
            }
            if(StringUtils.isNotBlank(mapeoComercioExterior.getVolumen())){
                cabecera.setVolumen(mapeoComercioExterior.getVolumen());
            }
            if(StringUtils.isNotBlank(mapeoComercioExterior.getLine())){
                cabecera.setLine(mapeoComercioExterior.getLine());
            }
            if(StringUtils.isNotBlank(mapeoComercioExterior.getTrip())){
                cabecera.setTrip(mapeoComercioExterior.getTrip());
            }
            if(StringUtils.isNotBlank(mapeoComercioExterior.getWaybillFather())){
                cabecera.setWaybillFather(mapeoComercioExterior.getWaybillFather());
            }
            if(StringUtils.isNotBlank(mapeoComercioExterior.getWaybillSon())){
                cabecera.setWaybillSon(mapeoComercioExterior.getWaybillSon());
            }
            if(StringUtils.isNotBlank(mapeoComercioExterior.getInvoiceCommercial())){
                cabecera.setInvoiceCommercial(mapeoComercioExterior.getInvoiceCommercial());
            }
            if(StringUtils.isNotBlank(mapeoComercioExterior.getShip())){
                cabecera.setShip(mapeoComercioExterior.getShip());
            }
            if(StringUtils.isNotBlank(mapeoComercioExterior.getfOBValue())){
                cabecera.setfOBValue(mapeoComercioExterior.getfOBValue());
            }
            if(StringUtils.isNotBlank(mapeoComercioExterior.getcIFValue())){
                cabecera.setcIFValue(mapeoComercioExterior.getcIFValue());
            }
            if(StringUtils.isNotBlank(mapeoComercioExterior.getAduanaOrdenNumber())){
                cabecera.setNumeroOrdenAduana(mapeoComercioExterior.getAduanaOrdenNumber());
            }
            if(StringUtils.isNotBlank(mapeoComercioExterior.getMawbMbl())){
                cabecera.setMawbMbl(mapeoComercioExterior.getMawbMbl());
            }
            if(StringUtils.isNotBlank(mapeoComercioExterior.getHawbHbl())){
                cabecera.setHawbHbl(mapeoComercioExterior.getHawbHbl());
            }
            if(StringUtils.isNotBlank(mapeoComercioExterior.getFechaServicio())){
                cabecera.setFechaServicio(mapeoComercioExterior.getFechaServicio());
            }
            if(StringUtils.isNotBlank(mapeoComercioExterior.getLineOrAirline())){
                cabecera.setLineOrAirline(mapeoComercioExterior.getLineOrAirline());
            }
            if(StringUtils.isNotBlank(mapeoComercioExterior.getBookingNumber())){
                cabecera.setBookingNumber(mapeoComercioExterior.getBookingNumber());
            }
            if(StringUtils.isNotBlank(mapeoComercioExterior.getContainer())){
                cabecera.setContainer(mapeoComercioExterior.getContainer());
            }
            if(StringUtils.isNotBlank(mapeoComercioExterior.getReferenceValue())){
                cabecera.setReferenceValue(mapeoComercioExterior.getReferenceValue());
            }
            if(StringUtils.isNotBlank(mapeoComercioExterior.getDua())){
                cabecera.setDua(mapeoComercioExterior.getDua());
            }
            if(StringUtils.isNotBlank(mapeoComercioExterior.getBultos())){
                cabecera.setBultos(mapeoComercioExterior.getBultos());
            }
            if(StringUtils.isNotBlank(mapeoComercioExterior.getRegimen())){
                cabecera.setRegimen(mapeoComercioExterior.getRegimen());
            }

        } catch (Exception e) {
            // The failure is only printed; the caller is not told the header may be partially
            // filled.
            e.printStackTrace();
        }
    }

    /**
     * Obtiene el valor del termino de pago
     */
    private String obtenerTerminoPago(InvoiceType invoice){
        // Returns null only when there are no payment means. Otherwise it returns a string, which
        // may be empty.
        if(invoice.getPaymentMeans().size()>0){
            String fechaVencimiento="";
            // Only the first payment means is used; any later entries are ignored.
            PaymentMeansType paymentMeans = (PaymentMeansType)invoice.getPaymentMeans().get(0);
            // The result starts with the financial institution id from the payee account. When any
            // link in that chain is missing, it starts with an empty string instead.
            if(paymentMeans.getPayeeFinancialAccount()!=null && paymentMeans.getPayeeFinancialAccount().getFinancialInstitutionBranch()!=null &&
                    paymentMeans.getPayeeFinancialAccount().getFinancialInstitutionBranch().getFinancialInstitution()!=null && paymentMeans.getPayeeFinancialAccount().getFinancialInstitutionBranch().getFinancialInstitution().getID()!=null){
                fechaVencimiento=paymentMeans.getPayeeFinancialAccount().getFinancialInstitutionBranch().getFinancialInstitution().getIDValue();
            }

            // For means code "1" the text comes from the first note of the payment terms matched
            // to this means' id, and the due date is ignored. Any other code uses the due date.
            // Example: id "X" with note "30 dias" gives "X 30 dias"; with no id it gives " 30
            // dias", with a leading space.
            if("1".equals(paymentMeans.getPaymentMeansCodeValue())){
                PaymentTermsType paymentTerms = obtenerCefactTerminoPago(paymentMeans.getID(),invoice.getPaymentTerms());
                if(paymentTerms !=null && paymentTerms.getNoteCount()>0) {
                    fechaVencimiento = fechaVencimiento + " "+ paymentTerms.getNoteAtIndex(0).getValue();
                }
            }else if(paymentMeans.getPaymentDueDateValue()!=null){
                fechaVencimiento=fechaVencimiento + " "+paymentMeans.getPaymentDueDateValue().toString();
            }

            // With neither a note nor a due date, this is just the institution id or "".
            return fechaVencimiento;
        }

        return null;
    }

    /**
     * Copies branch data onto the header when a branch mapping exists; when none exists, the
     * header is left as it was.
     */
    private void procesarSucursal(Cabecera cabecera) {
        try {
            if (mapeoUblExtentions.getMapeoSucursal() != null) {
                MapeoSucursal mapeoSucursal = mapeoUblExtentions.getMapeoSucursal();
                // All seven fields are copied without blank checks, so null values in the mapping
                // overwrite what the header held.
                cabecera.setNombreSucursal(mapeoSucursal.getNombre());
                cabecera.setDireccionSucursal(mapeoSucursal.getDireccion());
                cabecera.setDistritoSucursal(mapeoSucursal.getDistrito());
                cabecera.setProvinciaSucursal(mapeoSucursal.getProvincia());
                cabecera.setDepartamentoSucursal(mapeoSucursal.getDepartamento());
                cabecera.setTelefonoSucursal(mapeoSucursal.getTelefono());
                cabecera.setFaxSucursal(mapeoSucursal.getFax());
            }
        } catch (Exception e) {
            // The failure is only printed; fields set before it stay set.
            e.printStackTrace();
        }

    }

}
