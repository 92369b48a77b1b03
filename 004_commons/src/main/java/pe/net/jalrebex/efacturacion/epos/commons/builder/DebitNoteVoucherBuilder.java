package pe.net.jalrebex.efacturacion.epos.commons.builder;

import com.google.common.base.Strings;

import java.util.List;

import pe.net.jalrebex.efacturacion.epos.commons.barcode.Barcode;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Cabecera;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.CambioMoneda;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.CorreoCopia;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.CorreoTerceros;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.CuentaBancaria;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Detalle;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Emisor;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.GlosaDescuento;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.IGV;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.ISC;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.InformacionAdicional;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.InformacionEducacion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.InformacionMedica;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Item;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.MontoTotal;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.OTH;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Observacion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Prepago;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Receptor;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.ReferenciaComprobante;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.ReferenciaGeneral;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.ReferenciaGuia;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.ReferenciaOtro;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Sucursal;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.TextItem;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Texto;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.TextoLibre;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Vehiculo;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Vendedor;
import pe.net.jalrebex.efacturacion.epos.commons.qrcode.Qrcode;
import pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.debitnote.DebitNoteType;
import pe.net.jalrebex.efacturacion.epos.commons.utils.SunatProperties;

/**
 * Instances are meant to come from initInstance; the default constructor leaves debitNoteBuilder
 * null, so every add method and getter throws NullPointerException until setDebitNoteBuilder is
 * called with a non-null builder.
 */
public class DebitNoteVoucherBuilder {

    /** Instancia de DebitNoteBuilder */
    private DebitNoteBuilder debitNoteBuilder;
    
    /**
     * Inicializa una instancia de <code>DebitNoteVoucherBuilder</code>.
     * 
     * @param idPlantilla valor con el que se inicializa el {@link DebitNoteBuilder}
     * @return {@link DebitNoteVoucherBuilder}
     * @throws Exception
     */
    public static DebitNoteVoucherBuilder initInstance(String idPlantilla) throws Exception {
        DebitNoteVoucherBuilder debitVoucherBuilder = new DebitNoteVoucherBuilder();
        // The template id goes only to the inner DebitNoteBuilder; this wrapper keeps no copy of
        // it.
        DebitNoteBuilder builderInstance = DebitNoteBuilder.initInstance(idPlantilla);
        debitVoucherBuilder.setDebitNoteBuilder(builderInstance);
        return debitVoucherBuilder;
    }

    /**
     * Agrega los datos del emisor en el Tag AccountingSupplierParty.
     * 
     * @param emisor {@link Emisor}
     * @return {@link DebitNoteVoucherBuilder}
     */
    public DebitNoteVoucherBuilder addEmisor(Emisor emisor) {
        DebitNoteType debitNoteType = this.debitNoteBuilder.getInstance();
        // The existing supplier party is reused when present, so emisor and vendedor data end up
        // in one AccountingSupplierParty whichever of the two is added first.
        SupplierPartyBuilder supplierpartybuilder = debitNoteType.getAccountingSupplierParty() == null
                ? SupplierPartyBuilder.initInstance()
                : SupplierPartyBuilder.initInstance(debitNoteType.getAccountingSupplierParty());
        supplierpartybuilder.addEmisor(emisor);
        this.debitNoteBuilder.addSupplierPartyToDebitNote(supplierpartybuilder.getInstance());
        return this;
    }

    /**
     * Agrega los datos del encabezado y sus extensiones opcionales.
     * 
     * @param cabecera {@link Cabecera}
     * @return {@link DebitNoteVoucherBuilder}
     * @throws Exception 
     */
    public DebitNoteVoucherBuilder addCabecera(Cabecera cabecera) throws Exception {
    	//Cabecera
    	this.debitNoteBuilder.addCabecera(cabecera);
    	//addTipoPlantilla
    	if (false == Strings.isNullOrEmpty(cabecera.getTipoPlantilla())) {
    	    // Each non-empty header field gets its own freshly built extension, added in the order
    	    // template type, payment type, order number. Null and empty strings are both skipped.
    	    UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance().addTipoPlantilla(cabecera.getTipoPlantilla(), cabecera.getLogo());
    	    this.debitNoteBuilder.addUBLExtension(ublExtensionBuilder.getInstance());
    	}
    	//addTipoPago
    	if (false == Strings.isNullOrEmpty(cabecera.getTipoPago())) {
    	    UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance().addTipoPago(cabecera.getTipoPago());
    	    this.debitNoteBuilder.addUBLExtension(ublExtensionBuilder.getInstance());
    	}
        //addNumeroPedido
        if (false == Strings.isNullOrEmpty(cabecera.getNumeroPedido())) {
            UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance().addNumeroPedido(cabecera.getNumeroPedido());
            this.debitNoteBuilder.addUBLExtension(ublExtensionBuilder.getInstance());
        }
        return this;
    }
    
    /**
     * Agrega los datos del vendedor en el Tag AccountingSupplierParty.
     * 
     * @param vendedor {@link Vendedor}
     * @return {@link DebitNoteVoucherBuilder}
     * @throws Exception 
     */
    public DebitNoteVoucherBuilder addVendedor(Vendedor vendedor) throws Exception {
        if (vendedor == null) {
            return this;
        }
        DebitNoteType debitNoteType = this.debitNoteBuilder.getInstance();
        // This shares the supplier party with addEmisor, so the vendedor is merged into any emisor
        // data already set instead of replacing it.
        SupplierPartyBuilder supplierpartybuilder = debitNoteType.getAccountingSupplierParty() == null
                ? SupplierPartyBuilder.initInstance()
                : SupplierPartyBuilder.initInstance(debitNoteType.getAccountingSupplierParty());
        supplierpartybuilder.addVendedor(vendedor);
        this.debitNoteBuilder.addSupplierPartyToDebitNote(supplierpartybuilder.getInstance());
        return this;
    }
    
    /**
     * Agrega la sucursal como extensión UBL.
     * 
     * @param sucursal {@link Sucursal}
     * @return {@link DebitNoteVoucherBuilder}
     * @throws Exception 
     */
    public DebitNoteVoucherBuilder addSucursal(Sucursal sucursal) throws Exception {
        // A null branch adds no extension.
        if (sucursal != null) {
            UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance();
            ublExtensionBuilder.addSucursal(sucursal);
            this.debitNoteBuilder.addUBLExtension(ublExtensionBuilder.getInstance());
        }
        return this;
    }
    
    /**
     * Agrega el tipo de cambio.
     * 
     * @param cambioMoneda {@link CambioMoneda}
     * @return {@link DebitNoteVoucherBuilder}
     */
    public DebitNoteVoucherBuilder addCambioMoneda(CambioMoneda cambioMoneda) {
        // A null exchange rate leaves the document unchanged.
        if (cambioMoneda == null) {
            return this;
        }
        this.debitNoteBuilder.addTipoCambio(cambioMoneda);
        return this;
    }
    
    /**
     * Agrega el glosario.
     * 
     * @param glosario {@link Texto}
     * @return {@link DebitNoteVoucherBuilder}
     */
    public DebitNoteVoucherBuilder addGlosario(List<Texto> glosario) {
        // A null or empty glossary is skipped, so no glossary is added.
        if (glosario != null && !glosario.isEmpty()) {
        	this.debitNoteBuilder.addGlosario(glosario);
        }
        return this;
    }
    
    /**
     * Agrega los textos libres como extensión UBL.
     *
     * @param textosLibres {@link TextoLibre}
     * @return {@link DebitNoteVoucherBuilder}
     * @throws Exception
     */
    public DebitNoteVoucherBuilder addTextosLibres(List<TextoLibre> textosLibres) throws Exception {
        if (textosLibres == null || textosLibres.isEmpty()) {
            return this;
        }

        // All free texts share one extension, added once after the loop, and are kept in list
        // order. A null or empty list adds nothing.
        UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance();
        for (TextoLibre textoLibre : textosLibres) {
            ublExtensionBuilder.addTextoLibre(textoLibre);
        }
        this.debitNoteBuilder.addUBLExtension(ublExtensionBuilder.getInstance());
        return this;
    }
    
    /**
     * Agrega la referencia general.
     * 
     * @param referenciaGeneral {@link ReferenciaGeneral}
     * @return {@link DebitNoteVoucherBuilder}
     */
    public DebitNoteVoucherBuilder addReferenciaGeneral(ReferenciaGeneral referenciaGeneral) {
    	// The reference is passed on without a null check.
    	this.debitNoteBuilder.addReferenciaGeneral(referenciaGeneral);
        return this;
    }

    /**
     * Agrega los comprobantes referenciados.
     * 
     * @param referenciasComprobantes {@link ReferenciaComprobante}
     * @return {@link DebitNoteVoucherBuilder}
     */
    public DebitNoteVoucherBuilder addReferenciaComprobante(List<ReferenciaComprobante> referenciasComprobantes) {
        if (referenciasComprobantes == null || referenciasComprobantes.isEmpty()) {
            return this;
        }

        // Referenced vouchers are added one at a time in list order. A null or empty list adds
        // nothing.
        for (ReferenciaComprobante referenciaComprobante : referenciasComprobantes) {
        	this.debitNoteBuilder.addReferenciaComprobante(referenciaComprobante);
        }
        return this;
    }
    
    /**
     * Agrega las guías de remisión referenciadas.
     * 
     * @param referenciasGuias {@link ReferenciaGuia}
     * @return {@link DebitNoteVoucherBuilder}
     * @throws Exception
     */
    public DebitNoteVoucherBuilder addReferenciasGuias(List<ReferenciaGuia> referenciasGuias) throws Exception {
        if (referenciasGuias == null || referenciasGuias.isEmpty()) {
            return this;
        }

        // Dispatch guides are added one at a time in list order. A null or empty list adds
        // nothing.
        for (ReferenciaGuia referenciaGuia : referenciasGuias) {
        	this.debitNoteBuilder.addReferenciaGuiaRemision(referenciaGuia);
        }
        return this;
    }

    /**
     * Agrega otros documentos referenciados.
     * 
     * @param referenciaOtros {@link ReferenciaOtro}
     * @return {@link DebitNoteVoucherBuilder}
     */
    public DebitNoteVoucherBuilder addOtrosDocumentosReferenciados(List<ReferenciaOtro> referenciaOtros) {
        if (referenciaOtros == null || referenciaOtros.isEmpty()) {
            return this;
        }

        // Other referenced documents are added one at a time in list order. A null or empty list
        // adds nothing.
        for (ReferenciaOtro referenciaOtro : referenciaOtros) {
            this.debitNoteBuilder.addotroDocumentoReferenciado(referenciaOtro);
        }
        return this;
    }
    
    /**
     * Agrega los datos del receptor en el Tag AccountingCustomerParty.
     * 
     * @param receptor {@link Receptor}
     * @return {@link DebitNoteVoucherBuilder}
     * @throws Exception 
     */
    public DebitNoteVoucherBuilder addReceptor(Receptor receptor)  throws Exception {
        DebitNoteType debitNoteType = this.debitNoteBuilder.getInstance();
        // The existing customer party is reused when present, so repeated calls build on the same
        // AccountingCustomerParty. The receptor is passed on without a null check.
        CustomerPartyBuilder customerPartyBuilder = debitNoteType.getAccountingCustomerParty() == null
                ? CustomerPartyBuilder.initInstance()
                : CustomerPartyBuilder.initInstance(debitNoteType.getAccountingCustomerParty());
        customerPartyBuilder.addReceptor(receptor);
        this.debitNoteBuilder.addCustomerPartyToDebitNote(customerPartyBuilder.getInstance());
        return this;
    }
    
    /**
     * Agrega los correos de terceros como extensión UBL.
     * 
     * @param correoTerceros {@link CorreoTerceros}
     * @return {@link DebitNoteVoucherBuilder}
     * @throws Exception 
     */
    public DebitNoteVoucherBuilder addCorreoTerceros(List<CorreoTerceros> correoTerceros) throws Exception {
        if (correoTerceros != null && correoTerceros.size() > 0) {
            // All third-party mails are wrapped in a single CorreoCopia, so the call adds one
            // extension no matter how many addresses are given. A null or empty list adds nothing.
            CorreoCopia correoCopia = new CorreoCopia();
            correoCopia.setFrom("");
            correoCopia.setMails(correoTerceros);
            
            UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance();
            ublExtensionBuilder.addCorreoTerceros(correoCopia);
            this.debitNoteBuilder.addUBLExtension(ublExtensionBuilder.getInstance());
        }
        return this;
    }

    /**
     * Agrega el tributo OTH.
     * 
     * @param oth {@link OTH}
     * @param codigoMoneda código de moneda
     * @return {@link DebitNoteVoucherBuilder}
     */
    public DebitNoteVoucherBuilder addOth(OTH oth,String codigoMoneda) {
    	// The OTH value is passed on without a null check; what happens with null is up to
    	// DebitNoteBuilder.
    	this.debitNoteBuilder.addOth(oth, codigoMoneda);
        return this;
    }
    
    /**
     * Agrega el IGV.
     * 
     * @param igv {@link IGV}
     * @param codigoMoneda código de moneda
     * @return {@link DebitNoteVoucherBuilder}
     */
    public DebitNoteVoucherBuilder addIgv(IGV igv,String codigoMoneda) {
    	// The IGV value is passed on without a null check, unlike addIsc.
    	this.debitNoteBuilder.addIgv(igv, codigoMoneda);
        return this;
    }
    
    /**
     * Agrega el ISC.
     * 
     * @param isc {@link ISC}
     * @param codigoMoneda código de moneda
     * @return {@link DebitNoteVoucherBuilder}
     */
    public DebitNoteVoucherBuilder addIsc(ISC isc,String codigoMoneda) {
        // A null ISC is skipped here, unlike addOth and addIgv, which pass their argument through
        // without a check.
        if(isc==null) {
            return this;
        }
    	this.debitNoteBuilder.addIsc(isc, codigoMoneda);
        return this;
    }
    
    /**
     * Agrega los prepagos y sus extensiones UBL.
     * 
     * @param listaAnticipo {@link Prepago}
     * @return {@link DebitNoteVoucherBuilder}
     * @throws Exception 
     */
    public DebitNoteVoucherBuilder addPrepagos(List<Prepago> listaAnticipo, String moneda, String tipoDoc, String numDoc) throws Exception {
        if (listaAnticipo != null && !listaAnticipo.isEmpty()) {
        	// The prepayments are added to the document before their extension entries, and both
        	// use the same list order. A null or empty list adds neither.
        	this.debitNoteBuilder.addPrepagos(moneda, tipoDoc, numDoc, listaAnticipo);
            // The anticipo index is 1-based while the list is 0-based, so three prepagos are
            // numbered 1, 2 and 3 and read from positions 0, 1 and 2. Each gets its own extension.
            for (int i = 1; i <= listaAnticipo.size(); i++) {
                UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance();
                ublExtensionBuilder.addAnticipoPrepago(i, listaAnticipo.get(i - 1));
                this.debitNoteBuilder.addUBLExtension(ublExtensionBuilder.getInstance());
            }
        }
        return this;
    }
    
    /**
     * Agrega los montos totales.
     * 
     * @param montoTotal {@link MontoTotal}
     * @return {@link DebitNoteVoucherBuilder }
     */
    public DebitNoteVoucherBuilder addMontoTotal(MontoTotal montoTotal,String moneda) {
    	// montoTotal must not be null. The totals are added in the order discount, charge,
    	// prepayment, total, all in the same currency, and individual null fields are passed on
    	// unchanged.
    	this.debitNoteBuilder.addTotalDescuento(montoTotal.getMontoDescuentoGlobal(),moneda)
    		.addTotalCargo(montoTotal.getMontoTotalCargoGlobal(),moneda)
    		.addTotalPrepago(montoTotal.getMontoTotalPrepago(),moneda)
    		.addTotalPago(montoTotal.getMontoTotal(),moneda);
        return this;
    }
    
    /**
     * Agrega el vehículo como extensión UBL.
     * 
     * @param vehiculo {@link Vehiculo}
     * @return {@link DebitNoteVoucherBuilder}
     * @throws Exception 
     */
    public DebitNoteVoucherBuilder addVehiculo(Vehiculo vehiculo) throws Exception { 
        // Vehiculo
        if (vehiculo != null) {
            // A null vehicle adds no extension.
            UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance();
            ublExtensionBuilder.addVehiculo(vehiculo);
            this.debitNoteBuilder.addUBLExtension(ublExtensionBuilder.getInstance());
        }
        return this;
    }

    /**
     * Agrega las observaciones como extensión UBL.
     * 
     * @param listaObservaciones {@link Observacion}
     * @return {@link DebitNoteVoucherBuilder}
     * @throws Exception 
     */
    public DebitNoteVoucherBuilder addObservaciones(List<Observacion> listaObservaciones) throws Exception {
        // Observaciones
        if((listaObservaciones!=null)&&(listaObservaciones.size()!=0)) {
            // The whole list goes into one extension. A null or empty list adds nothing.
            UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance();
            ublExtensionBuilder.addObservaciones(listaObservaciones);
            this.debitNoteBuilder.addUBLExtension(ublExtensionBuilder.getInstance());
        }
        return this;
    }
    
    /**
     * Agrega las glosas de descuento como extensión UBL.
     * 
     * @param listaGlosas {@link GlosaDescuento}
     * @return {@link DebitNoteVoucherBuilder}
     * @throws Exception 
     */
    public DebitNoteVoucherBuilder addGlosasDescuento(List<GlosaDescuento> listaGlosas) throws Exception {
        
        if((listaGlosas!=null)&&(listaGlosas.size()!=0)) {
            // The whole list goes into one extension. A null or empty list adds nothing.
            UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance();
            ublExtensionBuilder.addGlosasDescuento(listaGlosas);
            this.debitNoteBuilder.addUBLExtension(ublExtensionBuilder.getInstance());
        }
        return this;
    }
    
    /**
     * Agrega la información médica como extensión UBL.
     * 
     * @param informacionMedica {@link InformacionMedica}
     * @return {@link DebitNoteVoucherBuilder}
     * @throws Exception 
     */
    public DebitNoteVoucherBuilder addInformacionMedica(InformacionMedica informacionMedica) throws Exception { 
        if (informacionMedica!=null) {
            // A null value adds no extension.
            UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance();
            ublExtensionBuilder.addInformacionMedica(informacionMedica);
            this.debitNoteBuilder.addUBLExtension(ublExtensionBuilder.getInstance());
        }
        return this;
    }
    
    /**
     * Agrega las cuentas bancarias como extensión UBL.
     * 
     * @param cuentasBancarias {@link CuentaBancaria}
     * @return {@link DebitNoteVoucherBuilder}
     * @throws Exception 
     */
    public DebitNoteVoucherBuilder addCuentasBancarias(List<CuentaBancaria> cuentasBancarias) throws Exception {
        
        if ((cuentasBancarias!=null)&&(cuentasBancarias.size()!=0)) {
            // All accounts go into one extension. A null or empty list adds nothing.
            UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance();
            ublExtensionBuilder.addCuentasBancarias(cuentasBancarias);
            this.debitNoteBuilder.addUBLExtension(ublExtensionBuilder.getInstance());
        }
        return this;
    }

    /**
     * Agrega la información de educación como extensión UBL.
     * 
     * @param informacionEducacion {@link InformacionEducacion}
     * @return {@link DebitNoteVoucherBuilder}
     * @throws Exception 
     */
    public DebitNoteVoucherBuilder addInfoEducacion(InformacionEducacion informacionEducacion) throws Exception {
        
        if (informacionEducacion!=null) {
            // A null value adds no extension.
            UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance();
            ublExtensionBuilder.addInformacionEducacion(informacionEducacion);
            this.debitNoteBuilder.addUBLExtension(ublExtensionBuilder.getInstance());
        }
        return this;
    }
    
    /**
     * Agrega las líneas de detalle de la nota de débito y los precios de venta por ítem.
     * 
     * @param detalleList {@link Detalle}
     * @param codigoMoneda código de moneda
     * @return {@link DebitNoteVoucherBuilder}
     * @throws Exception 
     */
    public DebitNoteVoucherBuilder addDetalleVenta(List<Detalle> detalleList, String codigoMoneda) throws Exception {
    	if(detalleList==null) {
    		return this;
    	}
        UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance();
        
    	for (Detalle detalle : detalleList) {
    		 // Null entries are skipped: they produce neither a line nor a price entry. A non-null
    		 // detalle with a null item throws NullPointerException on the next line.
    		 if (detalle==null) {
                 continue;
             }
    		 
    	     Item item = detalle.getItem();
    		 // The sale price is keyed by the item number, the same value addOrden receives below,
    		 // so the price entry and its debit note line share one number.
    		 ublExtensionBuilder.addPrecioVentaItem(item.getItem(),item.getPrecioVentaItem(),codigoMoneda,item.getUnidadMedidaEmisor());

    	     DebitNoteLineBuilder debitNoteLineBuilder =DebitNoteLineBuilder.initInstance()
                .addOrden(item.getItem())
                .addNota(item.getNota())
                .addCantidad(item.getUnidadMedida(), item.getCantidad())
                .addValorVentaItem(item.getValorVentaItem(),codigoMoneda)
                .addValorVentaUnitario(item.getValorVentaUnitario(),codigoMoneda)
                .addPrecioVentaUnitario(item.getPrecioVentaUnitario(),codigoMoneda,item.getCodigoTipoPrecio(),item.getDeterminanteGratuidad())
                .addCodigoIGV(item.getCodigoTipoIgv())
                .addAfectacionIGV(item.getCodigoTipoAfectacionIgv())
                .addMontoExplicitoIGV(item.getMontoExplicitoIgv(),codigoMoneda)
                .addMontoImplicitoIGV(item.getMontoImplicitoIgv(),codigoMoneda)
                .addCodigoProducto(item.getCodigoProducto())
                .addCodigoSUNAT(item.getCodigoSUNAT())
                .addDetalleAdicional(item.getCodigoProductoGS1(),item.getEstructuraGTIN())
                .addDescripcion(item.getDescripcion());
         
            // The four ISC fields are added only when the ISC type code is present. Without that
            // code the system code and amounts are ignored, even if they are set.
            if(item.getCodigoTipoIsc()!=null) {
                debitNoteLineBuilder.addCodigoISC(item.getCodigoTipoIsc())
                    .addCodigoSistemaISC(item.getCodigoTipoSistemaCalculoIsc())
                    .addMontoExplicitoISC(item.getMontoExplicitoIsc(),codigoMoneda)
                    .addMontoImplicitoISC(item.getMontoImplicitoIsc(),codigoMoneda);
            }
                     
            // Extra descriptions are appended after the item's own description, in list order.
            if (detalle.getDescripciones()!=null&&!detalle.getDescripciones().isEmpty()) {
                for (TextItem textItem : detalle.getDescripciones()) {
                    debitNoteLineBuilder.addDescripcion(textItem.getValor());
                }
            }
            if (detalle.getDescripcionAdicional()!=null) {
                debitNoteLineBuilder.addDescripcionAdicional(detalle.getDescripcionAdicional());
            }
            
            //Agregamos la línea de la nota de débito al documento
            this.debitNoteBuilder.addDebitNoteLineToDebitNote(debitNoteLineBuilder.getInstance());
        }
		// The per-item sale prices are collected across all lines and added as a single extension
		// only after the loop. An empty list still reaches this point and adds an extension that
		// has no prices; only a null list returns early.
		this.debitNoteBuilder.addUBLExtension(ublExtensionBuilder.getInstance());
        return this;
    }
    
    /**
     * Agrega la información adicional como extensión UBL.
     * 
     * @param moneda código de moneda
     * @param informacionAdicional {@link InformacionAdicional}
     * @return {@link DebitNoteVoucherBuilder}
     * @throws Exception 
     */
    public DebitNoteVoucherBuilder addInformacionAdicional(String moneda,InformacionAdicional informacionAdicional) throws Exception {
        
        // The additional amounts are always added, using the debit note code, even when the
        // optional parts below are all absent. informacionAdicional must not be null, because the
        // first getter call dereferences it.
        UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance()
                .addMontosAdicionales(moneda, informacionAdicional.getMontosAdicionales(), false,SunatProperties.CODIGO_NOTA_DEBITO.val());
        if (informacionAdicional.getGuiaRemision()!=null) {
            ublExtensionBuilder.addInformacionGuia(informacionAdicional.getGuiaRemision());
        }
        if (informacionAdicional.getDetraccion()!=null) {
            ublExtensionBuilder.addDetraccion(moneda, informacionAdicional.getDetraccion());
        }
        if (informacionAdicional.getTipoOperacion()!=null) {
            ublExtensionBuilder.addTipoOperacion(informacionAdicional.getTipoOperacion());
        }
        
        if (informacionAdicional.getPercepcion()!=null) {
            ublExtensionBuilder.addPercepcion(moneda, informacionAdicional.getPercepcion());
        }

        if (informacionAdicional.getRetencion()!=null) {
            ublExtensionBuilder.addRetencion(moneda, informacionAdicional.getRetencion());
        }

        if (informacionAdicional.getBonificacion()!=null) {
             ublExtensionBuilder.addBonificacion(moneda, informacionAdicional.getBonificacion());
        }
        
        if (informacionAdicional.getDescuento()!=null) {
            ublExtensionBuilder.addDescuento(moneda, informacionAdicional.getDescuento());
        }
        
        if (informacionAdicional.getLeyendas()!=null && false == informacionAdicional.getLeyendas().isEmpty()) {
            ublExtensionBuilder.addLeyendas(informacionAdicional.getLeyendas());
        }

        if (informacionAdicional.getProveedores()!=null && false == informacionAdicional.getProveedores().isEmpty()) {
            ublExtensionBuilder.addProveedores(informacionAdicional.getProveedores());
        }
        
        if (false == Strings.isNullOrEmpty(informacionAdicional.getPlaca())) {
            ublExtensionBuilder.addPlaca(informacionAdicional.getPlaca());
        }
            
        // Every optional part goes into the one extension built above, so a single call adds
        // exactly one extension.
        this.debitNoteBuilder.addUBLExtension(ublExtensionBuilder.getInstance());
        return this;
    }

    /**
     * Passes the RUC to DebitNoteBuilder as the signature reference, without a null check.
     */
    public DebitNoteVoucherBuilder addReferenciaFirma(String RUC) {
        this.debitNoteBuilder.addReferenciaFirma(RUC);
        return this;
    }

    /**
     * Builds a new extension with the signature space on every call, so each call passes one more
     * extension to the builder.
     */
    public DebitNoteVoucherBuilder addEspacioFirma() {
        UBLExtensionBuilder ublBuilder = UBLExtensionBuilder.initInstance().addEspacioFirma();
        this.debitNoteBuilder.addUBLExtension(ublBuilder.getInstance());
        return this;
    }

    /**
     * Obtiene la instancia de <code>DebitNoteBuilder</code>
     * 
     * @return <code>DebitNoteBuilder</code>
     */
    public DebitNoteBuilder getDebitNoteBuilder() {
        return this.debitNoteBuilder;
    }
    
    /**
     * Setea una instancia de <code>DebitNoteBuilder</code>.
     * 
     * @param debitNoteBuilder Instancia de <code>DebitNoteBuilder</code>.
     */
    public void setDebitNoteBuilder(DebitNoteBuilder debitNoteBuilder) {
        this.debitNoteBuilder = debitNoteBuilder;
    }
    
    /**
     * Obtiene la instancia de <code>Barcode</code>.
     * 
     * @return <code>Barcode</code>.
     */
    public Barcode getBarcode() {
        // Delegates to the inner builder, so this needs a non-null debitNoteBuilder.
        return this.debitNoteBuilder.getBarcode();
    }

    /**
     * Obtiene la instancia de <code>Qrcode</code>.
     * 
     * @return <code>Qrcode</code>.
     */
    public Qrcode getQrcode() {
        // Delegates to the inner builder, so this needs a non-null debitNoteBuilder.
        return this.debitNoteBuilder.getQrcode();
    }

}
