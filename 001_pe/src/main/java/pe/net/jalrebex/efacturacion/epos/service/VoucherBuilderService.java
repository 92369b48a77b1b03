/*
 * Turns parsed voucher requests into populated builders for invoices or tickets, credit notes,
 * debit notes, retentions, perceptions and remittance guides; the first three come in an older
 * form and a "_21" form built on the solicitud_21 and builder_21 types. The invoice and note
 * methods first copy a set of request fields into a fresh InformacionAdicional holder. They then
 * start a fluent builder with the point-of-sale name and feed it the request's sections in one
 * chained expression that ends with addEspacioFirma. The retention, perception and guide methods
 * instead seed the builder with addresses and add sections as separate statements. The service
 * keeps no fields, so nothing is shared between calls. Every method returns the builder without
 * any further terminal call, leaving the next step to the caller.
 */
package pe.net.jalrebex.efacturacion.epos.service;

import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.stereotype.Component;

import pe.net.jalrebex.efacturacion.epos.commons.builder.CreditNoteVoucherBuilder;
import pe.net.jalrebex.efacturacion.epos.commons.builder.DebitNoteVoucherBuilder;
import pe.net.jalrebex.efacturacion.epos.commons.builder.GuiaRemisionBuilder;
import pe.net.jalrebex.efacturacion.epos.commons.builder.PerceptionVoucherBuilder;
import pe.net.jalrebex.efacturacion.epos.commons.builder.RetentionVoucherBuilder;
import pe.net.jalrebex.efacturacion.epos.commons.builder.UBLExtensionBuilder;
import pe.net.jalrebex.efacturacion.epos.commons.builder.VoucherBuilder;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.guiaremision.ArchivoGuia;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.perception.ComprobantePercepcion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion.ComprobanteRetencion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Comprobante;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.InformacionAdicional;

/**
 * Spring registers this bean only when the property epos.fully-configured equals "true". If the
 * property is absent or has any other value, there is no VoucherBuilderService bean, so a required
 * injection of it has nothing to receive.
 */
@Component
@ConditionalOnProperty(prefix = "epos", name = "fully-configured", havingValue = "true")
public class VoucherBuilderService {
    
    /**
     * Older-model invoice or ticket. This method dereferences emisor, cabecera and montoTotal
     * directly (currency code, identity document, esMontoGravadoValido), so all three must be
     * non-null. Otherwise a NullPointerException escapes before any builder is returned. Every
     * other section is passed to the builder as it comes, null included.
     */
    public VoucherBuilder buildInvoiceOrTicket(Comprobante comprobante, String posName) throws Exception {
       
    	// The holder gathers the request's amounts, detraction, operation type, guide, perception,
    	// retention, bonus, discount, legends and providers. Both addInformacionAdicional and
    	// addTasaAplicadaRegimen below receive this same object.
    	InformacionAdicional informacionAdicional = new InformacionAdicional();
    	informacionAdicional.setMontosAdicionales(comprobante.getMontosAdicionales());
    	informacionAdicional.setDetraccion(comprobante.getDetraccion());
    	informacionAdicional.setTipoOperacion(comprobante.getTipoOperacion());
    	informacionAdicional.setGuiaRemision(comprobante.getGuiaRemision());
    	informacionAdicional.setPercepcion(comprobante.getPercepcion());
    	informacionAdicional.setRetencion(comprobante.getRetencion());
    	informacionAdicional.setBonificacion(comprobante.getBonificacion());
    	informacionAdicional.setDescuento(comprobante.getDescuento());
    	informacionAdicional.setLeyendas(comprobante.getLeyendas());
    	informacionAdicional.setProveedores(comprobante.getProveedores());
        if(comprobante.getProveedores() != null) {
        	informacionAdicional.setProveedores(comprobante.getProveedores()); 
        } 
        // The plate is copied only when a vehicle is present, because getPlaca on a null vehicle
        // would throw. Without a vehicle, placa keeps whatever value a new InformacionAdicional
        // starts with.
        if(comprobante.getVehiculo() != null)  {
        	informacionAdicional.setPlaca(comprobante.getVehiculo().getPlaca());
        }

        // Each add call receives one section of the request and returns the builder, so the whole
        // chain is a single expression. All monetary sections receive the header's currency code.
        // For example, a cabecera whose getCodigoMoneda() is "PEN" sends "PEN" to addIgv, addIsc,
        // addCabecerasCargo, addPrepagos, addMontoTotal, addDetalleVenta and
        // addInformacionAdicional. addPrepagos also gets the emitter's document type and number.
        VoucherBuilder builder = VoucherBuilder.initInstance(posName)
                                               .addEmisor(comprobante.getEmisor())
                                               .addCabecera(comprobante.getCabecera())
                                               .addSucursal(comprobante.getSucursal())
                                               .addEntregaBienServicio(comprobante.getEntregaBienServicio())
                                               .addVendedor(comprobante.getVendedor())
                                               .addMedioPago(comprobante.getMediosPagos())
                                               .addCambioMoneda(comprobante.getCambioMoneda())
                                               .addGlosario(comprobante.getGlosario())
                                               .addTextosLibres(comprobante.getTextosLibres())
                                               .addReferenciasGuia(comprobante.getReferenciasGuia())
                                               .addOtrosDocumentosReferenciados(comprobante.getReferenciasOtros())
                                               .addReceptor(comprobante.getReceptor())
                                               .addIgv(comprobante.getIgv(), comprobante.getCabecera().getCodigoMoneda())
                                               .addIsc(comprobante.getIsc(), comprobante.getCabecera().getCodigoMoneda())
                                               .addCabecerasCargo(comprobante.getCargosCabecera(), comprobante.getCabecera().getCodigoMoneda())
                                               .addPrepagos(comprobante.getPrepagos(), comprobante.getCabecera().getCodigoMoneda(), comprobante.getEmisor().getTipoDocumentoIdentidad(), comprobante.getEmisor().getNumeroDocumentoIdentidad())
                                               .addMontoTotal(comprobante.getMontoTotal(), comprobante.getCabecera().getCodigoMoneda())
                                               .addVehiculo(comprobante.getVehiculo())
                                               .addComercioExterior(comprobante.getComex())
                                               .addObservaciones(comprobante.getObservaciones())
                                               .addConsignatario(comprobante.getConsignatario())
                                               .addGlosasDescuento(comprobante.getGlosasDescuento())
                                               .addInformacionMedica(comprobante.getInformacionMedica())//Leyendas Medicas
                                               .addCuentasBancarias(comprobante.getCuentasBancarias())
                                               .addInfoEducacion(comprobante.getInformacionEducacion())
                                               .addDetalleVenta(comprobante.getDetalles(), comprobante.getCabecera().getCodigoMoneda())
                                               .addInformacionAdicional(comprobante.getCabecera().getCodigoMoneda(),informacionAdicional, comprobante.getMontoTotal().esMontoGravadoValido())
                                               .addReferenciaFirma(comprobante.getEmisor().getNumeroDocumentoIdentidad())                                              
                                               .addCorreoTerceros(comprobante.getCorreoTerceros())
                                               .addTasaAplicadaRegimen(informacionAdicional)
                                               .addEspacioFirma();
        // No build or serialization step runs here; the caller receives the builder as it stands
        // after addEspacioFirma.
        return builder;
    }
    
    /**
     * 2.1 invoice or ticket. It follows the same two-step flow as buildInvoiceOrTicket over the
     * solicitud_21 request and builder_21 types, and it has the same requirement that emisor,
     * cabecera and montoTotal be non-null. Unlike the older chain, it does not call
     * addTasaAplicadaRegimen.
     */
    public pe.net.jalrebex.efacturacion.epos.commons.builder_21.VoucherBuilder buildInvoiceOrTicket21(pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Comprobante comprobante, String posName) throws Exception {
    	// The fields are filled exactly as in the older invoice method, but with the solicitud_21
    	// InformacionAdicional type. The two holder types are distinct, so one version's holder
    	// cannot be handed to the other version's builder.
    	pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.InformacionAdicional informacionAdicional = new pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.InformacionAdicional();
    	informacionAdicional.setMontosAdicionales(comprobante.getMontosAdicionales());
    	informacionAdicional.setDetraccion(comprobante.getDetraccion());
    	informacionAdicional.setTipoOperacion(comprobante.getTipoOperacion());
    	informacionAdicional.setGuiaRemision(comprobante.getGuiaRemision());
    	informacionAdicional.setPercepcion(comprobante.getPercepcion());
    	informacionAdicional.setRetencion(comprobante.getRetencion());
    	informacionAdicional.setBonificacion(comprobante.getBonificacion());
    	informacionAdicional.setDescuento(comprobante.getDescuento());
    	informacionAdicional.setLeyendas(comprobante.getLeyendas());
    	informacionAdicional.setProveedores(comprobante.getProveedores());
        if(comprobante.getProveedores() != null) { informacionAdicional.setProveedores(comprobante.getProveedores()); }
        if(comprobante.getVehiculo() != null)  {
        	informacionAdicional.setPlaca(comprobante.getVehiculo().getPlaca());
        }

        // Compared with the older chain, addMedioPago also receives the guide, glossary, total,
        // voucher type, currency and the guide's extra data. Receptor is added together with the
        // other involved parties, and IVAP, OTH, HTBDL and free-of-charge taxes follow ISC.
        // Several values arrive here twice. Leyendas, percepcion, detraccion and montosAdicionales
        // go in once inside informacionAdicional and again through their own add calls, and
        // detalles go to both addDetalleVenta and addAdditionalInformationItem.
        pe.net.jalrebex.efacturacion.epos.commons.builder_21.VoucherBuilder builder = pe.net.jalrebex.efacturacion.epos.commons.builder_21.VoucherBuilder.initInstance(posName)
                                               .addEmisor(comprobante.getEmisor())
                                               .addCabecera(comprobante.getCabecera())
                                               .addSucursal(comprobante.getSucursal())
                                               .addEntregaBienServicio(comprobante.getEntregaBienServicio())
                                               .addGuiaVehiculo(comprobante.getGuiaRemision())
                                               .addVendedor(comprobante.getVendedor())
                                               .addMedioPago(comprobante.getMediosPagos(), comprobante.getGuiaRemision(), comprobante.getGlosario(),comprobante.getMontoTotal(), comprobante.getCabecera().getTipoComprobante(), comprobante.getCabecera().getCodigoMoneda(), comprobante.getDatoAdicionalComprobanteGuia())
                                               .addCambioMoneda(comprobante.getCambioMoneda())
                                               .addGlosario(comprobante.getGlosario())
                                               .addTextosLibres(comprobante.getTextosLibres())
                                               .addReferenciasGuia(comprobante.getReferenciasGuia())
                                               .addOtrosDocumentosReferenciados(comprobante.getReferenciasOtros())
                                               .addReceptorWithOtrosInvolucrados(comprobante.getReceptor(), comprobante.getOtroInvolucrado())
                                               .addIncoterm(comprobante.getIncoterm())
                                               .addTipoOperacion(comprobante.getTipoOperacion())
                                               .addIgv(comprobante.getIgv(), comprobante.getCabecera().getCodigoMoneda())
                                               .addIsc(comprobante.getIsc(), comprobante.getCabecera().getCodigoMoneda())
                                               .addIvap(comprobante.getIvap(), comprobante.getCabecera().getCodigoMoneda())
                                               .addOth(comprobante.getOth(), comprobante.getCabecera().getCodigoMoneda())
                                               .addHtbdl(comprobante.getHtbdl(), comprobante.getCabecera().getCodigoMoneda())
                                               .addImpuestoFratuito(comprobante.getImpuestoGratuito(), comprobante.getCabecera().getCodigoMoneda())
                                               .addCabecerasCargo(comprobante.getCargosCabecera(), comprobante.getCabecera().getCodigoMoneda())
                                               .addPrepagos(comprobante.getPrepagos(), comprobante.getCabecera().getCodigoMoneda(), comprobante.getEmisor().getTipoDocumentoIdentidad(), comprobante.getEmisor().getNumeroDocumentoIdentidad())
                                               .addMontoTotal(comprobante.getMontoTotal(), comprobante.getCabecera().getCodigoMoneda())
                                               .addVehiculo(comprobante.getVehiculo())
                                               .addComercioExterior(comprobante.getComex())
                                               .addObservaciones(comprobante.getObservaciones())
                                               .addConsignatario(comprobante.getConsignatario())
                                               .addGlosasDescuento(comprobante.getGlosasDescuento())
                                               .addInformacionMedica(comprobante.getInformacionMedica())
                                               .addCuentasBancarias(comprobante.getCuentasBancarias())
                                               .addInfoEducacion(comprobante.getInformacionEducacion())
                                               .addDetalleVenta(comprobante.getDetalles(), comprobante.getCabecera().getCodigoMoneda())
                                               .addInformacionAdicional(comprobante.getCabecera().getCodigoMoneda(),informacionAdicional, comprobante.getMontoTotal().esMontoGravadoValido())
                                               .addMontosTotalesParciales(comprobante.getMontosAdicionales(), comprobante.getCabecera().getCodigoMoneda())
                                               .addMontosPercepcion(comprobante.getPercepcion(), comprobante.getCabecera().getCodigoMoneda())
                                               .addMontosDetraccion(comprobante.getDetraccion(), comprobante.getCabecera().getCodigoMoneda())
                                               .addLeyendas(comprobante.getLeyendas())
                                               .addReferenciaFirma(comprobante.getEmisor().getNumeroDocumentoIdentidad())
                                               .addCorreoTerceros(comprobante.getCorreoTerceros())
                                               .addAgenteDeVenta(comprobante.getAgenteDeVenta())
                                               .addDatosDeFise(comprobante.getDatosDeFise(), comprobante.getCabecera().getCodigoMoneda())
                                               .addAdditionalInformationItem(comprobante.getDetalles())
                                               .addEspacioFirma();
        return builder;
    }

    /**
     * Older-model credit note. It adds referenciaGeneral and referenciasComprobante, which the
     * invoice chain lacks. Emisor and cabecera must be non-null. montoTotal is only passed along
     * here, never dereferenced, because addInformacionAdicional takes no taxed-amount flag in this
     * builder.
     */
    public CreditNoteVoucherBuilder buildCreditNote(Comprobante comprobante, String posName) throws Exception {
        // This holder is filled like the invoice one. Since this chain has no
        // addTasaAplicadaRegimen call, addInformacionAdicional is the only call that receives it.
        InformacionAdicional informacionAdicional = new InformacionAdicional();
        informacionAdicional.setMontosAdicionales(comprobante.getMontosAdicionales());
        informacionAdicional.setDetraccion(comprobante.getDetraccion());
        informacionAdicional.setTipoOperacion(comprobante.getTipoOperacion());
        informacionAdicional.setGuiaRemision(comprobante.getGuiaRemision());
        informacionAdicional.setPercepcion(comprobante.getPercepcion());
        informacionAdicional.setRetencion(comprobante.getRetencion());
        informacionAdicional.setBonificacion(comprobante.getBonificacion());
        informacionAdicional.setDescuento(comprobante.getDescuento());
        informacionAdicional.setLeyendas(comprobante.getLeyendas());
        informacionAdicional.setProveedores(comprobante.getProveedores());
        if(comprobante.getProveedores() != null) { informacionAdicional.setProveedores(comprobante.getProveedores()); }
        if(comprobante.getVehiculo() != null)  {
        	informacionAdicional.setPlaca(comprobante.getVehiculo().getPlaca());
        }
       
        // Vendedor is added before sucursal, the reverse of the invoice chain. There are no
        // delivery, payment, charge, foreign-trade or consignee sections. addPrepagos receives
        // only the prepayment list, with no currency or emitter identity, unlike the invoice and
        // debit-note chains.
        CreditNoteVoucherBuilder builder = CreditNoteVoucherBuilder.initInstance(posName)
        .addEmisor(comprobante.getEmisor())
        .addCabecera(comprobante.getCabecera())
        .addVendedor(comprobante.getVendedor())
        .addSucursal(comprobante.getSucursal())
        .addCambioMoneda(comprobante.getCambioMoneda())
        .addGlosario(comprobante.getGlosario())
        .addTextosLibres(comprobante.getTextosLibres())
        .addReferenciaGeneral(comprobante.getReferenciaGeneral())
        .addReferenciaComprobante(comprobante.getReferenciasComprobante())
        .addReferenciasGuias(comprobante.getReferenciasGuia())
        .addOtrosDocumentosReferenciados(comprobante.getReferenciasOtros())
        .addReceptor(comprobante.getReceptor())
        .addIgv(comprobante.getIgv(), comprobante.getCabecera().getCodigoMoneda())
        .addIsc(comprobante.getIsc(), comprobante.getCabecera().getCodigoMoneda())
        .addPrepagos(comprobante.getPrepagos())
        .addMontoTotal(comprobante.getMontoTotal(), comprobante.getCabecera().getCodigoMoneda())
        .addVehiculo(comprobante.getVehiculo())
        .addObservaciones(comprobante.getObservaciones())
        .addGlosasDescuento(comprobante.getGlosasDescuento())
        .addInformacionMedica(comprobante.getInformacionMedica())
        .addCuentasBancarias(comprobante.getCuentasBancarias())
        .addInfoEducacion(comprobante.getInformacionEducacion())
        .addDetalleVenta(comprobante.getDetalles(), comprobante.getCabecera().getCodigoMoneda())
        .addInformacionAdicional(comprobante.getCabecera().getCodigoMoneda(),informacionAdicional)
        .addReferenciaFirma(comprobante.getEmisor().getNumeroDocumentoIdentidad())                                              
        .addCorreoTerceros(comprobante.getCorreoTerceros())
        .addEspacioFirma();
         return builder;

    }

    /**
     * 2.1 credit note. addGlosario also gets the header's voucher type, and
     * addMontosTotalesParciales gets montoTotal alongside the additional amounts and currency. No
     * prepayment section is added in this version. Emisor and cabecera must be non-null.
     */
    public pe.net.jalrebex.efacturacion.epos.commons.builder_21.CreditNoteVoucherBuilder buildCreditNote21(pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Comprobante comprobante, String posName) throws Exception {
        // The holder is built field for field like the 2.1 invoice one. Percepcion and retencion
        // reach this builder only through it, since this chain has no perception block of its own.
        pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.InformacionAdicional informacionAdicional = new pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.InformacionAdicional();
        informacionAdicional.setMontosAdicionales(comprobante.getMontosAdicionales());
        informacionAdicional.setDetraccion(comprobante.getDetraccion());
        informacionAdicional.setTipoOperacion(comprobante.getTipoOperacion());
        informacionAdicional.setGuiaRemision(comprobante.getGuiaRemision());
        informacionAdicional.setPercepcion(comprobante.getPercepcion());
        informacionAdicional.setRetencion(comprobante.getRetencion());
        informacionAdicional.setBonificacion(comprobante.getBonificacion());
        informacionAdicional.setDescuento(comprobante.getDescuento());
        informacionAdicional.setLeyendas(comprobante.getLeyendas());
        informacionAdicional.setProveedores(comprobante.getProveedores());
        if(comprobante.getProveedores() != null) { informacionAdicional.setProveedores(comprobante.getProveedores()); }
        if(comprobante.getVehiculo() != null) { informacionAdicional.setPlaca(comprobante.getVehiculo().getPlaca());
        }

        // Legends are added right after the glossary, in addition to travelling inside
        // informacionAdicional. Taxes come in the order IGV, ISC, IVAP, HTBDL, OTH, then
        // free-of-charge, all in the header currency. A detraction block follows the partial
        // totals, just before the signature reference.
        pe.net.jalrebex.efacturacion.epos.commons.builder_21.CreditNoteVoucherBuilder  builder = pe.net.jalrebex.efacturacion.epos.commons.builder_21.CreditNoteVoucherBuilder.initInstance(posName)
        .addEmisor(comprobante.getEmisor())
        .addCabecera(comprobante.getCabecera())
        .addVendedor(comprobante.getVendedor())
        .addSucursal(comprobante.getSucursal())
        .addCambioMoneda(comprobante.getCambioMoneda())
        .addGlosario(comprobante.getGlosario(),comprobante.getCabecera().getTipoComprobante())
        .addLeyendas(comprobante.getLeyendas())
        .addTextosLibres(comprobante.getTextosLibres())
        .addReferenciaGeneral(comprobante.getReferenciaGeneral())
        .addReferenciaComprobante(comprobante.getReferenciasComprobante())
        .addReferenciasGuias(comprobante.getReferenciasGuia())
        .addOtrosDocumentosReferenciados(comprobante.getReferenciasOtros())
        .addReceptor(comprobante.getReceptor())
        .addIgv(comprobante.getIgv(), comprobante.getCabecera().getCodigoMoneda())
        .addIsc(comprobante.getIsc(), comprobante.getCabecera().getCodigoMoneda())
        .addIvap(comprobante.getIvap(), comprobante.getCabecera().getCodigoMoneda())
        .addHtbdl(comprobante.getHtbdl(), comprobante.getCabecera().getCodigoMoneda())
        .addOth(comprobante.getOth(), comprobante.getCabecera().getCodigoMoneda())
        .addImpuestoGratuito(comprobante.getImpuestoGratuito(), comprobante.getCabecera().getCodigoMoneda())
        .addMontoTotal(comprobante.getMontoTotal(), comprobante.getCabecera().getCodigoMoneda())
        .addVehiculo(comprobante.getVehiculo())
        .addObservaciones(comprobante.getObservaciones())
        .addGlosasDescuento(comprobante.getGlosasDescuento())
        .addInformacionMedica(comprobante.getInformacionMedica())
        .addCuentasBancarias(comprobante.getCuentasBancarias())
        .addInfoEducacion(comprobante.getInformacionEducacion())
        .addDetalleVenta(comprobante.getDetalles(), comprobante.getCabecera().getCodigoMoneda())
        .addInformacionAdicional(comprobante.getCabecera().getCodigoMoneda(),informacionAdicional)
        .addMontosTotalesParciales(comprobante.getMontosAdicionales(), comprobante.getCabecera().getCodigoMoneda(), comprobante.getMontoTotal())
        .addMontosDetraccion(comprobante.getDetraccion(), comprobante.getCabecera().getCodigoMoneda())                                      
        .addReferenciaFirma(comprobante.getEmisor().getNumeroDocumentoIdentidad())
        .addCorreoTerceros(comprobante.getCorreoTerceros())
        .addEspacioFirma();  
         return builder;
    }
    
    /**
     * Older-model debit note. The chain matches the older credit note section for section, except
     * that addPrepagos receives the currency and the emitter's document type and number, as in the
     * invoice chain. That makes emisor and cabecera required here as well.
     */
    public DebitNoteVoucherBuilder buildDebitNote(Comprobante comprobante, String posName) throws Exception {
        InformacionAdicional informacionAdicional = new InformacionAdicional();
        informacionAdicional.setMontosAdicionales(comprobante.getMontosAdicionales());
        informacionAdicional.setDetraccion(comprobante.getDetraccion());
        informacionAdicional.setTipoOperacion(comprobante.getTipoOperacion());
        informacionAdicional.setGuiaRemision(comprobante.getGuiaRemision());
        informacionAdicional.setPercepcion(comprobante.getPercepcion());
        informacionAdicional.setRetencion(comprobante.getRetencion());
        informacionAdicional.setBonificacion(comprobante.getBonificacion());
        informacionAdicional.setDescuento(comprobante.getDescuento());
        informacionAdicional.setLeyendas(comprobante.getLeyendas());
        informacionAdicional.setProveedores(comprobante.getProveedores());
        if(comprobante.getProveedores() != null) { informacionAdicional.setProveedores(comprobante.getProveedores()); }
        if(comprobante.getVehiculo() != null)  {
        	informacionAdicional.setPlaca(comprobante.getVehiculo().getPlaca());
        }
       
        // Vendedor comes before sucursal and no charge, payment or foreign-trade sections are
        // added, mirroring the older credit-note chain.
        DebitNoteVoucherBuilder builder = DebitNoteVoucherBuilder.initInstance(posName)
        .addEmisor(comprobante.getEmisor())
        .addCabecera(comprobante.getCabecera())
        .addVendedor(comprobante.getVendedor())
        .addSucursal(comprobante.getSucursal())
        .addCambioMoneda(comprobante.getCambioMoneda())
        .addGlosario(comprobante.getGlosario())
        .addTextosLibres(comprobante.getTextosLibres())
        .addReferenciaGeneral(comprobante.getReferenciaGeneral())
        .addReferenciaComprobante(comprobante.getReferenciasComprobante())
        .addReferenciasGuias(comprobante.getReferenciasGuia())
        .addOtrosDocumentosReferenciados(comprobante.getReferenciasOtros())
        .addReceptor(comprobante.getReceptor())
        .addIgv(comprobante.getIgv(), comprobante.getCabecera().getCodigoMoneda())
        .addIsc(comprobante.getIsc(), comprobante.getCabecera().getCodigoMoneda())
        .addPrepagos(comprobante.getPrepagos(), comprobante.getCabecera().getCodigoMoneda(), comprobante.getEmisor().getTipoDocumentoIdentidad(),comprobante.getEmisor().getNumeroDocumentoIdentidad())
        .addMontoTotal(comprobante.getMontoTotal(), comprobante.getCabecera().getCodigoMoneda())
        .addVehiculo(comprobante.getVehiculo())       
        .addObservaciones(comprobante.getObservaciones())
        .addGlosasDescuento(comprobante.getGlosasDescuento())
        .addInformacionMedica(comprobante.getInformacionMedica())
        .addCuentasBancarias(comprobante.getCuentasBancarias())
        .addInfoEducacion(comprobante.getInformacionEducacion())
        .addDetalleVenta(comprobante.getDetalles(), comprobante.getCabecera().getCodigoMoneda())
        .addInformacionAdicional(comprobante.getCabecera().getCodigoMoneda(),informacionAdicional)
        .addReferenciaFirma(comprobante.getEmisor().getNumeroDocumentoIdentidad())                                              
        .addCorreoTerceros(comprobante.getCorreoTerceros())
        .addEspacioFirma();
         return builder;
    }

    /**
     * 2.1 debit note. addGlosario here receives montoTotal, voucher type and currency, and
     * addMontosTotalesParciales receives only the amounts and currency. Unlike the 2.1 credit
     * note, there is no detraction block, so detraccion reaches the builder only inside
     * informacionAdicional.
     */
    public pe.net.jalrebex.efacturacion.epos.commons.builder_21.DebitNoteVoucherBuilder buildDebitNote21(pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Comprobante comprobante, String posName) throws Exception {
        pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.InformacionAdicional informacionAdicional = new pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.InformacionAdicional();
        informacionAdicional.setMontosAdicionales(comprobante.getMontosAdicionales());
        informacionAdicional.setDetraccion(comprobante.getDetraccion());
        informacionAdicional.setTipoOperacion(comprobante.getTipoOperacion());
        informacionAdicional.setGuiaRemision(comprobante.getGuiaRemision());
        informacionAdicional.setPercepcion(comprobante.getPercepcion());
        informacionAdicional.setRetencion(comprobante.getRetencion());
        informacionAdicional.setBonificacion(comprobante.getBonificacion());
        informacionAdicional.setDescuento(comprobante.getDescuento());
        informacionAdicional.setLeyendas(comprobante.getLeyendas());
        informacionAdicional.setProveedores(comprobante.getProveedores());
        if(comprobante.getProveedores() != null) { informacionAdicional.setProveedores(comprobante.getProveedores()); }
        if(comprobante.getVehiculo() != null)  { 
        	informacionAdicional.setPlaca(comprobante.getVehiculo().getPlaca());
        }

        // As in the 2.1 credit note, legends follow the glossary and the 2.1-only taxes sit
        // between ISC and the free-of-charge tax. No prepayment section is added, unlike the older
        // debit chain.
        pe.net.jalrebex.efacturacion.epos.commons.builder_21.DebitNoteVoucherBuilder  builder = pe.net.jalrebex.efacturacion.epos.commons.builder_21.DebitNoteVoucherBuilder.initInstance(posName)
        .addEmisor(comprobante.getEmisor())
        .addCabecera(comprobante.getCabecera())
        .addVendedor(comprobante.getVendedor())
        .addSucursal(comprobante.getSucursal())
        .addCambioMoneda(comprobante.getCambioMoneda())
        .addGlosario(comprobante.getGlosario(),comprobante.getMontoTotal(),comprobante.getCabecera().getTipoComprobante(), comprobante.getCabecera().getCodigoMoneda())
        .addLeyendas(comprobante.getLeyendas())
        .addTextosLibres(comprobante.getTextosLibres())
        .addReferenciaGeneral(comprobante.getReferenciaGeneral())
        .addReferenciaComprobante(comprobante.getReferenciasComprobante())
        .addReferenciasGuias(comprobante.getReferenciasGuia())
        .addOtrosDocumentosReferenciados(comprobante.getReferenciasOtros())
        .addReceptor(comprobante.getReceptor())
        .addIgv(comprobante.getIgv(), comprobante.getCabecera().getCodigoMoneda())
        .addIsc(comprobante.getIsc(), comprobante.getCabecera().getCodigoMoneda())
        .addIvap(comprobante.getIvap(), comprobante.getCabecera().getCodigoMoneda())
        .addHtbdl(comprobante.getHtbdl(), comprobante.getCabecera().getCodigoMoneda())
        .addOth(comprobante.getOth(), comprobante.getCabecera().getCodigoMoneda())
        .addImpuestoGratuito(comprobante.getImpuestoGratuito(), comprobante.getCabecera().getCodigoMoneda())
        .addMontoTotal(comprobante.getMontoTotal(), comprobante.getCabecera().getCodigoMoneda())
        .addVehiculo(comprobante.getVehiculo())
        .addObservaciones(comprobante.getObservaciones())
        .addGlosasDescuento(comprobante.getGlosasDescuento())
        .addInformacionMedica(comprobante.getInformacionMedica())
        .addCuentasBancarias(comprobante.getCuentasBancarias())
        .addInfoEducacion(comprobante.getInformacionEducacion())
        .addDetalleVenta(comprobante.getDetalles(), comprobante.getCabecera().getCodigoMoneda())
        .addInformacionAdicional(comprobante.getCabecera().getCodigoMoneda(),informacionAdicional)
        .addMontosTotalesParciales(comprobante.getMontosAdicionales(), comprobante.getCabecera().getCodigoMoneda())                                      
        .addReferenciaFirma(comprobante.getEmisor().getNumeroDocumentoIdentidad())
        .addCorreoTerceros(comprobante.getCorreoTerceros())
        .addEspacioFirma();
         return builder;
    }
    
    /**
     * Retention vouchers skip InformacionAdicional. The builder starts from the point of sale plus
     * one principal and one secondary address, and each section is then added by a separate
     * statement whose return value is not used.
     */
    public RetentionVoucherBuilder buildRetention(ComprobanteRetencion comprobanteRetencion, String posName) throws Exception {
    	
        
        // getCorreoRetencion() must be non-null. The secondary address is "" when getLsCorreo() is
        // null. Otherwise only the first entry's secondary address is used: a list of three
        // entries passes just the first one's address, and a non-null empty list makes get(0)
        // throw IndexOutOfBoundsException.
        RetentionVoucherBuilder  builder = RetentionVoucherBuilder.initInstance(posName,comprobanteRetencion.getCorreoRetencion().getCorreoPrincipal(),comprobanteRetencion.getLsCorreo() != null? comprobanteRetencion.getLsCorreo().get(0).getCorreoSecundario().getCorreoSecundario() : "");
               builder.addCabecera(comprobanteRetencion.getCabeceraRetencion());
               builder.addComprobantesRelacionado(comprobanteRetencion.getLsComprobanteRela());
               builder.addDatosRetencion(comprobanteRetencion.getDatosRetencion());
               // Emitter and receiver each receive their address object as a second argument
               // rather than reading it from the data object.
               builder.addEmisor(comprobanteRetencion.getDatosEmisor(), comprobanteRetencion.getDireccionEmisor());
               builder.addReceptor(comprobanteRetencion.getDatosReceptor(), comprobanteRetencion.getDireccionReceptor());
               builder.addInformacionEtiquetasRetencion(comprobanteRetencion.getLsEtiqueta());
               builder.addInformacionAidiconalRetencion(comprobanteRetencion.getInfoAdicionalRet());
               // The signature reference uses the emitter's document number from getDatosEmisor(),
               // so that object must be non-null. It is the same object already given to
               // addEmisor.
               builder.addReferenciaFirma(comprobanteRetencion.getDatosEmisor().getNumeroDocIdentidad());
               // The signature space is added last, matching every other method in this class.
               builder.addEspacioFirma();
        return builder;
    }

    /**
     * Perception vouchers follow the same pattern as retentions: no InformacionAdicional,
     * address-seeded creation, then separate add statements whose results are discarded.
     */
    public PerceptionVoucherBuilder buildPerception(ComprobantePercepcion comprobantePercepcion, String posName) throws Exception {
        
        
        // getCorreoPercepcion() must be non-null. The secondary address is the first entry's
        // getCorreo() from getCorreoSecundarios(), or "" when that list is null. A non-null empty
        // list throws at get(0).
        PerceptionVoucherBuilder  builder = PerceptionVoucherBuilder.initInstance(posName,comprobantePercepcion.getCorreoPercepcion().getCorreoPrincipal(), comprobantePercepcion.getCorreoSecundarios() != null? comprobantePercepcion.getCorreoSecundarios().get(0).getCorreo() : "");
        						builder.addCabecera(comprobantePercepcion.getCabeceraPercepcion());
        						builder.addComprobantesRelacionado(comprobantePercepcion.getDatosCompRelacionadoDetallado());
        						builder.addDatosPercepcion(comprobantePercepcion.getDatosPercepcion());
        						builder.addEmisor(comprobantePercepcion.getEmisor(), comprobantePercepcion.getDirecFiscalEmisorPercepcion());
        						builder.addReceptor(comprobantePercepcion.getReceptor(), comprobantePercepcion.getDirecFiscalReceptorPercepcion());
        						// Both the label section and the additional-information section
        						// come from getInfoAdicionalPercepcionDetallado(), which is
        						// dereferenced twice, so it must be non-null even when its inner
        						// parts are empty.
        						builder.addInformacionEtiquetasPercepcion(comprobantePercepcion.getInfoAdicionalPercepcionDetallado().getInformacionAdicEtiquetaPercepcion());
        						builder.addInformacionAidiconalPercepcion(comprobantePercepcion.getInfoAdicionalPercepcionDetallado().getInformacionAdicionalPercepcion());
        						// The signature reference is read through the perception emitter's
        						// getNumDocumentoIdentidad, a different getter from the retention
        						// emitter's, and uses the same emitter object passed to addEmisor.
        						builder.addReferenciaFirma(comprobantePercepcion.getEmisor().getNumDocumentoIdentidad());
        						builder.addEspacioFirma();
        return builder;
    }

    /**
     * Builds the remittance-guide builder from the point of sale, the recipient addresses and the
     * first comprobante of the file.
     */
    public GuiaRemisionBuilder buildGuiaRemision(ArchivoGuia archivoGuia, String pos) throws Exception {
    	// Only the first comprobante supplies the addresses and the signature reference.
    	// getComprobantes() must therefore hold at least one entry, with destinatario details and
    	// a non-null principal-address object.
    	String correoPrincipal = archivoGuia.getComprobantes().get(0).getDetallesDatoDestinatario().getCorreoPrincipal().getCorreoPrincipal();
    	// Unlike retention and perception, there is no "" fallback here. getCorreoSecundarios()
    	// must be non-null and non-empty, and only its first address is used: with two secondary
    	// addresses, only the first reaches the builder.
    	String correoSecundario = archivoGuia.getComprobantes().get(0).getDetallesDatoDestinatario().getCorreoSecundarios().get(0).getCorreo();
    	GuiaRemisionBuilder builder = GuiaRemisionBuilder.initInstance(pos, correoPrincipal, correoSecundario);
    	// The whole ArchivoGuia goes to addGuiaRemisionAll, so any comprobantes after the first
    	// reach the builder only through this call.
    	builder.addGuiaRemisionAll(archivoGuia);
    	// The signature reference comes from the remitente's identity document in the first
    	// comprobante, not from an emisor section as in the other methods.
    	// getDetallesDatoRemitente() and getDatosRemitente() must both be non-null.
    	builder.addReferenciaFirma(archivoGuia.getComprobantes().get(0).getDetallesDatoRemitente().getDatosRemitente().getNumeroDocumentoIdentidad());
    	// The signature space arrives as a separately built UBL extension, passed through
    	// addUBLExtension, rather than by calling addEspacioFirma on this builder as the other
    	// methods do.
    	builder.addUBLExtension(UBLExtensionBuilder.initInstance().addEspacioFirma().getInstance());
        
        return builder;
    }
}
