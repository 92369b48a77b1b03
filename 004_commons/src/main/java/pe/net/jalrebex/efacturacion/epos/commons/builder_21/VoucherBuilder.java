/*
 * Builds a UBL 2.1 invoice document by turning domain request objects (issuer, receiver, header,
 * taxes, totals, lines and many optional blocks) into invoice elements and UBL extensions. Every
 * method writes into the one VoucherBaseBuilder held by the instance and returns this, so calls
 * can be chained. initInstance must come first, because every other method uses that builder.
 * Supplier and customer parties are read back from the invoice and rebuilt, so several calls add
 * to one party block. Most optional blocks make their own UBLExtensionBuilder and append its
 * result, so extensions appear in the order the methods are called.
 */
package pe.net.jalrebex.efacturacion.epos.commons.builder_21;

import com.google.common.base.Strings;

import java.util.List;

import javax.xml.datatype.DatatypeConfigurationException;

import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.AddressLineType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.AddressType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.CountryType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.DeliveryTermsType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.DeliveryType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.LocationType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.PaymentMeansType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.IDType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.PaymentIDType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.PaymentMeansCodeType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import pe.net.jalrebex.efacturacion.epos.commons.barcode.Barcode;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.AgenteDeVenta;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Cabecera;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.CambioMoneda;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.CargoCabecera;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Comex;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Consignatario;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.CorreoCopia;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.CorreoTerceros;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.CuentaBancaria;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.DatoAdicionalComprobanteGuia;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.DatosDeFise;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.DatosSecundariosGuia;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Detalle;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Detraccion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Emisor;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.EntregaBienServicio;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.GlosaDescuento;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.GuiaRemision;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.HTBDL;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.IGV;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.ISC;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.ImpuestoGratuito;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Incoterm;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.InformacionAdicional;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.InformacionEducacion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.InformacionMedica;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Item;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Ivap;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Leyenda;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.MedioPago;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.MontoTotal;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.MontosAdicionales;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.OTH;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Observacion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.OtroInvolucrado;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Percepcion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Prepago;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Receptor;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.ReferenciaGuia;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.ReferenciaOtro;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Sucursal;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.TextItem;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Texto;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.TextoLibre;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.TipoOperacion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Vehiculo;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Vendedor;
import pe.net.jalrebex.efacturacion.epos.commons.qrcode.Qrcode;
import pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.invoice_2.InvoiceType;
import pe.net.jalrebex.efacturacion.epos.commons.utils.SunatProperties;

/**
 * Fluent facade over VoucherBaseBuilder; it adds null and empty checks and groups extension
 * content before delegating.
 */
public class VoucherBuilder {

    private final static Logger logger = LoggerFactory.getLogger(VoucherBuilder.class);



    /**
     * Only state of the facade: null until initInstance or setVoucherBaseBuilder assigns it, and
     * every add method dereferences it, so calling one earlier throws NullPointerException.
     */
    private VoucherBaseBuilder voucherBaseBuilder ;

    /**
     * Creates the facade and its base builder for the given document type; any exception from
     * VoucherBaseBuilder.initInstance propagates and no facade is returned.
     */
    public static VoucherBuilder initInstance(String tipoDocumento) throws Exception{
        VoucherBuilder voucherBuilder = new VoucherBuilder();

        VoucherBaseBuilder builderInstance = VoucherBaseBuilder.initInstance(tipoDocumento) ;
        voucherBuilder.setVoucherBaseBuilder(builderInstance);

        return voucherBuilder;
    }

    /**
     * emisor is not null-checked here and goes straight to SupplierPartyBuilder.addEmisor. Seeding
     * the builder from the invoice's current supplier party keeps data an earlier addEmisor or
     * addVendedor call put there; the rebuilt party is then written back.
     */
    public VoucherBuilder addEmisor(Emisor emisor) throws Exception{
        InvoiceType inv = this.voucherBaseBuilder.getInstance();
        SupplierPartyBuilder supplierBuilder = inv.getAccountingSupplierParty()==null ?
        												SupplierPartyBuilder.initInstance() :			// si es nulo, debido a que el emisor es parte de varios bloques de informacion, se crea el bloque y se ajustara luego
        												SupplierPartyBuilder.initInstance(inv.getAccountingSupplierParty());	// si es no nulo, se copia el bloque existente y se ajustara luego
        supplierBuilder.addEmisor(emisor);
        voucherBaseBuilder.addSupplierpartyToInvoice(supplierBuilder.getInstance());

        return this;
    }

    /**
     * cabecera must be non-null, because its getters are called after it is passed to the base
     * builder. Template type (with logo), payment type and order number each get their own
     * extension, only when non-empty, in that order. Example: template and order number set,
     * payment type empty gives two extensions, template first.
     */
    public VoucherBuilder addCabecera(Cabecera cabecera) throws Exception{
        this.voucherBaseBuilder.addCabecera(cabecera);
        if(!Strings.isNullOrEmpty(cabecera.getTipoPlantilla())){
            UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance()
                    .addTipoPlantilla(cabecera.getTipoPlantilla(), cabecera.getLogo());
            this.voucherBaseBuilder.addUBLExtension(ublExtensionBuilder.getInstance());
        }
        if(false == Strings.isNullOrEmpty(cabecera.getTipoPago())){
            UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance().addTipoPago(cabecera.getTipoPago());
            this.voucherBaseBuilder.addUBLExtension(ublExtensionBuilder.getInstance());

        }

        if(false == Strings.isNullOrEmpty(cabecera.getNumeroPedido())){
            UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance().addNumeroPedido(cabecera.getNumeroPedido());
            this.voucherBaseBuilder.addUBLExtension(ublExtensionBuilder.getInstance());
        }

        return this;
    }

    /**
     * A null vendedor changes nothing. Otherwise it follows the same read, merge and write-back
     * path as addEmisor, so seller data goes into the existing supplier party instead of a
     * separate block.
     */
    public VoucherBuilder addVendedor(Vendedor vendedor) throws Exception{
        if (vendedor != null) {
        	InvoiceType inv = this.voucherBaseBuilder.getInstance();
            SupplierPartyBuilder supplierBuilder = inv.getAccountingSupplierParty()==null ?
            												SupplierPartyBuilder.initInstance() :			// si es nulo, debido a que el emisor es parte de varios bloques de informacion, se crea el bloque y se ajustara luego
            												SupplierPartyBuilder.initInstance(inv.getAccountingSupplierParty());	// si es no nulo, se copia el bloque existente y se ajustara luego
            supplierBuilder.addVendedor(vendedor);
            this.voucherBaseBuilder.addSupplierpartyToInvoice(supplierBuilder.getInstance());
        }
        return this;
    }

    /**
     * A null delivery is ignored; anything else adds one more Delivery entry to the invoice.
     */
    public VoucherBuilder addEntregaBienServicio(EntregaBienServicio entregaBienServicio) throws Exception{
        if (entregaBienServicio != null) {
            addEntregaBienServicioToInvoice(entregaBienServicio);
        }
        return this;
    }

    /**
     * Builds a single Delivery with one location address. Fields that are null or empty are left
     * out, but the address is attached even when every field is empty. Each call appends a new
     * entry rather than replacing an earlier one.
     */
    private VoucherBuilder addEntregaBienServicioToInvoice(EntregaBienServicio entregaBienServicio) {
        InvoiceType inv = this.voucherBaseBuilder.getInstance();
        AddressType address = new AddressType();

        DeliveryType deliveryInfo = new DeliveryType();
        LocationType deliveryLocation = new LocationType();

        // The ID with its fixed INEI ubigeo scheme attributes is set only when a ubigeo is
        // present, so an empty ubigeo leaves the address without an ID.
        IDType id = new IDType();
        if(false == Strings.isNullOrEmpty(entregaBienServicio.getUbigeo())){
            id.setValue(entregaBienServicio.getUbigeo());
            id.setSchemeAgencyName("PE:INEI");
            id.setSchemeName("Ubigeos");
            address.setID(id);
        }

        if(false == Strings.isNullOrEmpty(entregaBienServicio.getDireccion())){
            AddressLineType addr = new AddressLineType();
            // The street text is stored with CDATA markers written as part of the string value;
            // the urbanization name below is stored the same way.
            addr.setLine("<![CDATA["+entregaBienServicio.getDireccion() +"]]>");
            address.addAddressLine(addr);
        }

        // The address type code is an object turned into a string with toString, so it is checked
        // for null rather than with Strings.isNullOrEmpty.
        if(null != entregaBienServicio.getCodigoTipoDireccion()){
            address.setAddressTypeCode(entregaBienServicio.getCodigoTipoDireccion().toString());
        }

        if(false == Strings.isNullOrEmpty(entregaBienServicio.getUrbanizacion())){
            address.setCitySubdivisionName("<![CDATA["+ entregaBienServicio.getUrbanizacion()+"]]>");
        }

        if(false == Strings.isNullOrEmpty(entregaBienServicio.getProvincia())){
            address.setCityName(entregaBienServicio.getProvincia());
        }

        if(false == Strings.isNullOrEmpty(entregaBienServicio.getDepartamento())){
            address.setCountrySubentity(entregaBienServicio.getDepartamento());
        }

        if(false == Strings.isNullOrEmpty(entregaBienServicio.getDistrito())){
            address.setDistrict(entregaBienServicio.getDistrito());
        }

        if(false == Strings.isNullOrEmpty(entregaBienServicio.getCodigoPais())){
            CountryType coun = new CountryType();
            coun.setIdentificationCode(entregaBienServicio.getCodigoPais());
            address.setCountry(coun);
        }

        // The address is attached to the location, and the location to the delivery, before the
        // delivery is added to the invoice's list.
        deliveryLocation.setAddress(address);
        deliveryInfo.setDeliveryLocation(deliveryLocation);

        // The delivery list is mutated directly on the invoice obtained from getInstance;
        // setInstance then stores that same invoice back.
        inv.getDelivery().add(deliveryInfo);
        this.voucherBaseBuilder.setInstance(inv);


        return this;
    }

    /**
     * A null branch adds nothing; otherwise the branch data becomes one extension of its own.
     */
    public VoucherBuilder addSucursal(Sucursal sucursal) throws Exception {
        if (sucursal != null) {
            UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance();
            ublExtensionBuilder.addSucursal(sucursal);
            this.voucherBaseBuilder.addUBLExtension(ublExtensionBuilder.getInstance());
        }
        return this;
    }

    /**
     * Payment means, guide, glossary, totals, document type, currency and extra guide data are
     * combined into one extension, and then the payment means are also passed to the base builder.
     * Any exception is printed and swallowed, and the builder is returned anyway. If the second
     * step fails, the extension from the first stays in place.
     */
    public VoucherBuilder addMedioPago(List<MedioPago> mediosPago, GuiaRemision guiaRemision, List<Texto> lglosario, MontoTotal montoTotal, String tipoDocumento, String codMoneda, DatoAdicionalComprobanteGuia datoAdicionalComprobanteGuia) {
        UBLExtensionBuilder extensionBuilder = UBLExtensionBuilder.initInstance();
        try {
            extensionBuilder.addMediosDePago( mediosPago, guiaRemision, lglosario,montoTotal, tipoDocumento, codMoneda, datoAdicionalComprobanteGuia);
            this.voucherBaseBuilder.addUBLExtension(extensionBuilder.getInstance());

            this.voucherBaseBuilder.addMediosPago(mediosPago);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return this;
    }

    /**
     * A null exchange rate leaves the invoice unchanged; otherwise the base builder records it.
     */
    public VoucherBuilder addCambioMoneda(CambioMoneda cambioMoneda) {
        if (cambioMoneda != null) {
            this.voucherBaseBuilder.addTipoCambio(cambioMoneda);
        }else {
            return this;
        }
        return this;
    }

    public VoucherBuilder addGlosario(List<Texto> glosario){
        if (glosario != null) {
            return this;
        } else {
        	return this;
        }
    }
    
    public VoucherBuilder addInstruction(String codigoResponsable, String descripcion) throws Exception{
    	return this;
    }


    /**
     * All free texts go into one shared extension. A non-null empty list still adds that extension
     * with no texts in it, because addUBLExtension runs after the loop.
     */
    public VoucherBuilder addTextosLibres(List<TextoLibre> textosLibres) throws Exception {
        if (textosLibres != null) {
        	UBLExtensionBuilder ublBuilder = UBLExtensionBuilder.initInstance();
            for (TextoLibre textoLibre : textosLibres) {
                ublBuilder.addTextoLibre(textoLibre);
            }
            this.voucherBaseBuilder.addUBLExtension(ublBuilder.getInstance());
        }
        return this;

    }

    /**
     * A null list is skipped; the legends are forwarded whole to the base builder.
     */
    public VoucherBuilder addLeyendas(List<Leyenda> leyendas) throws Exception {
        if (leyendas != null) {
            this.voucherBaseBuilder.addLeyendas(leyendas);
        }
        return this;
    }

    /**
     * A null list is skipped; every guide reference in the list is forwarded in a single call.
     */
    public VoucherBuilder addReferenciasGuia(List<ReferenciaGuia> referenciasGuia) throws Exception  {
        if (referenciasGuia != null) {
            this.voucherBaseBuilder.addReferenciaGuiaRemision(referenciasGuia);
        }
        return this;
    }

    /**
     * A null list is skipped; other referenced documents are forwarded in one call.
     */
    public VoucherBuilder addOtrosDocumentosReferenciados(List<ReferenciaOtro> referenciasOtro){

        if (referenciasOtro !=null) {
            this.voucherBaseBuilder.addOtroDocumentoReferenciado(referenciasOtro);
        }
        return this;
    }

    /**
     * Customer-side counterpart of addEmisor: the existing customer party, if any, seeds the
     * builder so earlier receiver data is kept, and receptor is passed without a null check.
     */
    public VoucherBuilder addReceptor(Receptor receptor) throws Exception{
        InvoiceType inv = this.voucherBaseBuilder.getInstance();
        CustomerPartyBuilder customerBuilder = inv.getAccountingCustomerParty() == null ?
        												CustomerPartyBuilder.initInstance() :
        												CustomerPartyBuilder.initInstance(inv.getAccountingCustomerParty());
        customerBuilder.addReceptor(receptor);
        this.voucherBaseBuilder.addCustomerPartyToInvoice(customerBuilder.getInstance());
        return this;
    }

    /**
     * A null list of other parties falls back to plain addReceptor. A non-null list, even an empty
     * one, goes to addReceptorWithOtrosInvolucrados. Either way the existing customer party seeds
     * the builder and is written back.
     */
    public VoucherBuilder addReceptorWithOtrosInvolucrados(Receptor receptor, List<OtroInvolucrado> otroInvolucrado) throws Exception{
        InvoiceType inv = this.voucherBaseBuilder.getInstance();
        CustomerPartyBuilder customerBuilder = inv.getAccountingCustomerParty() == null ?
        												CustomerPartyBuilder.initInstance() :
        												CustomerPartyBuilder.initInstance(inv.getAccountingCustomerParty());
        if(otroInvolucrado != null) {
            customerBuilder.addReceptorWithOtrosInvolucrados(receptor, otroInvolucrado);
        } else {
            customerBuilder.addReceptor(receptor);
        }
        this.voucherBaseBuilder.addCustomerPartyToInvoice(customerBuilder.getInstance());
        return this;
    }
    
    /**
     * Unlike the tax methods below, oth is forwarded with no null check, so a null value reaches
     * the base builder.
     */
    public VoucherBuilder addOth(OTH oth, String codTipoMoneda) {
    	this.voucherBaseBuilder.addOth(oth, codTipoMoneda);
    	return this;
    }
    
    /**
     * htbdl is also forwarded without a null check, together with the currency code.
     */
    public VoucherBuilder addHtbdl(HTBDL htbdl, String codTipoMoneda) {
    	this.voucherBaseBuilder.addHtbdl(htbdl, codTipoMoneda);
    	return this;
    }

    /**
     * A null IGV adds nothing; otherwise the tax is added in the given currency.
     */
    public VoucherBuilder addIgv(IGV igv, String codTipoMoneda){
        if (igv != null) {
            this.voucherBaseBuilder.addIgv(igv, codTipoMoneda);
        } else {
        	return this;
        }
        return this;
    }

    /**
     * A null ISC adds nothing; otherwise the base builder adds the tax in the given currency.
     */
    public VoucherBuilder addIsc(ISC isc, String codTipoMoneda) {
        if (isc != null) {
            this.voucherBaseBuilder.addIsc(isc, codTipoMoneda);

        } else {
        	return this;
        }
        return this;
    }

    /**
     * A null IVAP adds nothing; otherwise the base builder adds it in the given currency.
     */
    public VoucherBuilder addIvap(Ivap ivap, String codTipoMoneda) {
        if (ivap != null) {
        	this.voucherBaseBuilder.addIvap(ivap, codTipoMoneda);

        } else {
        	return this;
        }
        return this;
    }

    /**
     * A null free-of-charge tax block adds nothing; otherwise it is forwarded with the currency
     * code.
     */
    public VoucherBuilder addImpuestoFratuito(ImpuestoGratuito impuestoGratuito, String codigoMoneda) {
        if (impuestoGratuito != null) {
        	this.voucherBaseBuilder.addImpuestoGratuito(impuestoGratuito, codigoMoneda);
        } else {
        	return this;
        }
        return this;
    }

    /**
     * A null list is skipped; header charges are forwarded as a group with the currency.
     */
    public VoucherBuilder addCabecerasCargo (List<CargoCabecera> cargoCabeceraList, String codigoMoneda) {

        if (cargoCabeceraList !=null) {
            this.voucherBaseBuilder.addCabecerasCargo(cargoCabeceraList, codigoMoneda);
        }
        return this;
    }

    /**
     * The guide and its secondary data go only to the base builder. Unlike
     * addDatosSecundariosGuia, no extension is created here. Exceptions from the base builder
     * propagate to the caller.
     */
    public VoucherBuilder addGuiaVehiculo(GuiaRemision guiaRemision) throws DatatypeConfigurationException {
        if (guiaRemision != null) {
            this.voucherBaseBuilder.addGuiaVehiculo(guiaRemision);
            if(guiaRemision.getDatosSecundariosGuia()!=null) {
            	this.voucherBaseBuilder.addDatosSecundariosGuia(guiaRemision.getDatosSecundariosGuia());
            }
        }
        return this;
    }
    
    public VoucherBuilder addDatosSecundariosGuia(List<DatosSecundariosGuia> ldatosSecundariosGuias) throws DatatypeConfigurationException {
    	
    	// Both a null list and an empty list leave the invoice unchanged. A non-empty list gives
    	// one extension and also the base builder's own entry, in that order.
    	if (ldatosSecundariosGuias !=null) {
            UBLExtensionBuilder extensionBuilder = UBLExtensionBuilder.initInstance();
            // Exceptions from either step are printed and passed to the caller as a
            // DatatypeConfigurationException. If the second step fails, the extension added by
            // the first remains.
            try {
				if(!ldatosSecundariosGuias.isEmpty()) {
					extensionBuilder.addDatosSecundariosGuia(ldatosSecundariosGuias);
					this.voucherBaseBuilder.addUBLExtension(extensionBuilder.getInstance());
					this.voucherBaseBuilder.addDatosSecundariosGuia(ldatosSecundariosGuias);
		        }
				
				
			} catch (Exception e) {
				e.printStackTrace();
				throw new DatatypeConfigurationException(e);
			}
        }
    	return this;
    }

    /**
     * The base builder first gets the whole list with the document type and number; then each
     * prepayment gets its own extension, numbered from 1. Example: three prepayments give indexes
     * 1, 2 and 3 and three extensions. An empty list still reaches the base builder but adds no
     * extension.
     */
    public VoucherBuilder addPrepagos (List<Prepago> prepagos, String codigoMoneda ,String tipoDocumento, String numeroDocumento) throws Exception {
        if (prepagos !=null) {
            this.voucherBaseBuilder.addPrepagos(codigoMoneda, tipoDocumento, numeroDocumento, prepagos);
            UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance();
            for (int i = 1; i <= prepagos.size(); i++) {
                // addAnticipoPrepago replaces the content of the shared extension, and
                // addUBLExtension copies that content into a new extension after each one.
                ublExtensionBuilder.addAnticipoPrepago(i, prepagos.get(i-1));
                this.voucherBaseBuilder.addUBLExtension(ublExtensionBuilder.getInstance());
            }
        }
        return this;
    }

    /**
     * montoTotal must be non-null. Its totals go to the base builder in a fixed chain, all in one
     * currency: discounts, charges, prepaid, payable, then tax, sale value and sale price
     * together. The chain depends on each base method returning the builder.
     */
    public VoucherBuilder addMontoTotal(MontoTotal montoTotal, String codigoMoneda){

        this.voucherBaseBuilder
        .addTotalDescuento(montoTotal.getTotalDescuentos(), codigoMoneda)
        .addTotalCargo(montoTotal.getTotalCargos(), codigoMoneda)
        .addTotalPrepago(montoTotal.getMontoTotalPrepago() , codigoMoneda)
        .addTotalPago(montoTotal.getMontoTotal(),codigoMoneda)
        .addTotalTotales(montoTotal.getMontoTotalImpuesto(), montoTotal.getMontoTotalValorVenta(), montoTotal.getMontoTotalPrecioVenta(), codigoMoneda)
        ;

        return this;
    }

    /**
     * A null vehicle adds nothing; otherwise it gets a dedicated extension.
     */
    public VoucherBuilder addVehiculo(Vehiculo vehiculo) throws Exception {
        if (vehiculo != null) {
            UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance();
            ublExtensionBuilder.addVehiculo(vehiculo);
            this.voucherBaseBuilder.addUBLExtension(ublExtensionBuilder.getInstance());
        }
        return this;
    }

    /**
     * Null and empty lists are both skipped, so an empty observations extension is never added.
     */
    public VoucherBuilder addObservaciones(List<Observacion> observaciones) throws Exception {

        if(observaciones !=null && observaciones.size() != 0) {
            UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance();
            ublExtensionBuilder.addObservaciones(observaciones);
            this.voucherBaseBuilder.addUBLExtension(ublExtensionBuilder.getInstance());
        }
        return this;
    }

    /**
     * Null and empty discount notes lists are skipped; otherwise all notes share one extension.
     */
    public VoucherBuilder addGlosasDescuento(List<GlosaDescuento> glosasDescuento) throws Exception {

        if(glosasDescuento != null &&glosasDescuento.size() != 0) {
            UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance();
            ublExtensionBuilder.addGlosasDescuento(glosasDescuento);
            this.voucherBaseBuilder.addUBLExtension(ublExtensionBuilder.getInstance());
        }
        return this;
    }

    /**
     * A null value is skipped; medical information gets one extension per call.
     */
    public VoucherBuilder addInformacionMedica(InformacionMedica informacionMedica) throws Exception {
        if(informacionMedica != null) {
            UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance();
            ublExtensionBuilder.addInformacionMedica(informacionMedica);
            this.voucherBaseBuilder.addUBLExtension(ublExtensionBuilder.getInstance());
        }
        return this;
    }

    /**
     * Null or empty account lists add nothing; otherwise all accounts share one extension.
     */
    public VoucherBuilder addCuentasBancarias(List<CuentaBancaria> cuentasBancarias) throws Exception {

        if(cuentasBancarias != null && cuentasBancarias.size()!= 0) {
            UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance();
            ublExtensionBuilder.addCuentasBancarias(cuentasBancarias);
            this.voucherBaseBuilder.addUBLExtension(ublExtensionBuilder.getInstance());
        }
        return this;
    }

    /**
     * A null value is skipped; education information gets one extension per call.
     */
    public VoucherBuilder addInfoEducacion(InformacionEducacion informacionEducacion) throws Exception {
        if(informacionEducacion != null) {
            UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance();
            ublExtensionBuilder.addInformacionEducacion(informacionEducacion);
            this.voucherBaseBuilder.addUBLExtension(ublExtensionBuilder.getInstance());
        }
        return this;
    }

    /**
     * Null or empty lists are skipped. Otherwise the recipient list is wrapped in a CorreoCopia
     * and added as a single extension.
     */
    public VoucherBuilder addCorreoTerceros(List<CorreoTerceros> correoTerceros) throws Exception {

        if(correoTerceros != null && correoTerceros.size() > 0) {
            CorreoCopia correoCopia = new CorreoCopia();
            correoCopia.setFrom("");
            correoCopia.setMails(correoTerceros);
            UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance();
            ublExtensionBuilder.addCorreoTerceros(correoCopia);
            this.voucherBaseBuilder.addUBLExtension(ublExtensionBuilder.getInstance());
        }
        return this;
    }

    /**
     * A null consignee is skipped; otherwise it is forwarded to the base builder.
     */
    public VoucherBuilder addConsignatario(Consignatario consignatario) {

        if(consignatario !=null) {
            this.voucherBaseBuilder.addConsignatario(consignatario);
        }
        return this;
    }

    /**
     * A null sales agent is skipped; otherwise it is forwarded to the base builder.
     */
    public VoucherBuilder addAgenteDeVenta(AgenteDeVenta agenteDeVenta){
        if (agenteDeVenta != null) {
            this.voucherBaseBuilder.addAgenteDeVenta(agenteDeVenta);
        }
        return this;

    }

    /**
     * A null list is skipped; the FISE data is forwarded with the currency.
     */
    public VoucherBuilder addDatosDeFise(List<DatosDeFise> datosDeFise, String codigoMoneda){
        if (datosDeFise != null) {
            this.voucherBaseBuilder.addDatosDeFise(datosDeFise, codigoMoneda);
        }
        return this;
    }

    /**
     * Turns each Detalle into one invoice line, in list order. Entries with a null Item are
     * skipped entirely, with no line and no price entry. The sale price of every kept line goes
     * into one shared extension, which is added once after the loop, even for an empty list.
     */
    public VoucherBuilder addDetalleVenta(List<Detalle> detalleList, String codigoMoneda) throws Exception {
        if (detalleList != null) {
        	UBLExtensionBuilder ublBuilder = UBLExtensionBuilder.initInstance();
            for (Detalle detalle : detalleList) {
                if (detalle.getItem() == null)
                    continue;

                Item item = detalle.getItem();

                // The price entry is keyed by the item's order value and recorded before the line
                // is built, so it exists even if building the line later throws.
                ublBuilder.addPrecioVentaItem(item.getItem(), item.getPrecioVentaItem(), codigoMoneda, item.getUnidadMedidaEmisor());
                // Mandatory line elements are chained in a fixed order. The optional blocks below
                // are added only when present and not empty.
                VoucherLineBuilder voucherLineBuilder = VoucherLineBuilder.initInstance()
                .addOrden(item.getItem())
                .addNota(item.getNota())
                .addCantidad(item.getUnidadMedida(), item.getCantidad())
                .addValorVentaItem(item.getValorVentaItem(), codigoMoneda)
                .addValorVentaUnitario(item.getValorVentaUnitario(), codigoMoneda)
                .addPrecioVentaUnitario(item.getPrecioVentaUnitario(), codigoMoneda, item.getCodigoTipoPrecio(),item.getDeterminanteGratuidad())
                .addMontoImplicitoIGV(item.getImpuestoTotal(), codigoMoneda)
                .addImpuestoIGV(item, codigoMoneda)
                .addCodigoProducto(item.getCodigoProducto())
                .addCodigoSUNAT(item.getCodigoSUNAT())
                .addDetalleAdicional(item.getCodigoProductoGS1(), item.getEstructuraGTIN())
                .addDescripcion(item.getDescripcion());
				

                if (detalle.getOtroImpuestos()!=null && !detalle.getOtroImpuestos().isEmpty()) {
                	voucherLineBuilder.addOtroImpuesto(detalle.getOtroImpuestos(), codigoMoneda);
                }

                // The ISC element is added only when the item has an ISC type code; the IGV
                // element above is always added.
                if (item.getCodigoTipoIsc() != null) {
                	voucherLineBuilder.addImpuestoISC(item,codigoMoneda);
                }


                if (detalle.getCargosDetalle() != null && !detalle.getCargosDetalle().isEmpty()) {
                	voucherLineBuilder.addCargoDetalle(detalle.getCargosDetalle(), codigoMoneda);
                }


                if (detalle.getCargoDetalleIGVs() != null && !detalle.getCargoDetalleIGVs().isEmpty()) {
                	voucherLineBuilder.addCargoDetalleConIGV(detalle.getCargoDetalleIGVs(), codigoMoneda);
                }

                // Each extra description is appended after the main description that came from the
                // item.
                if (detalle.getDescripciones() != null && !detalle.getDescripciones().isEmpty()) {
                    for (TextItem textItem : detalle.getDescripciones()) {
                    	voucherLineBuilder.addDescripcion(textItem.getValor());
                    }
                }

                if (detalle.getDdtbp() != null ) {
                	voucherLineBuilder.addDdtbp(detalle.getDdtbp(),codigoMoneda);
                }

                if (detalle.getDescripcionAdicional() != null) {
                	voucherLineBuilder.addDescripcionAdicional(detalle.getDescripcionAdicional());
                }

                if (detalle.getTransportePasajeros() != null) {
                	voucherLineBuilder.addTransporteDePasajeros(detalle.getTransportePasajeros());
                }

                if (detalle.getDatosAdicionalesDetalle() != null) {
                    voucherLineBuilder.addDatosAdicionalesDetalle(detalle.getDatosAdicionalesDetalle());
                }

                if (detalle.getRecursosHidrologicos() != null) {
                	voucherLineBuilder.addRecursosHidrologicos(detalle.getRecursosHidrologicos());
                }

                if (detalle.getDetraccionesServicioTransporteCarga() != null) {
                	voucherLineBuilder.addDetraccionServicioTransporteCarga(detalle.getDetraccionesServicioTransporteCarga(), codigoMoneda);
                }

                if (detalle.getInformacionAdicionalBeneficioHospedaje() != null) {
                	voucherLineBuilder.addInformacionAdicionalBeneficioHospedaje(detalle.getInformacionAdicionalBeneficioHospedaje());
                }

                if (detalle.getInformacionAdicionalPaqueteTuristico() != null) {
                    voucherLineBuilder.addInformacionAdicionalPaqueteTuristico(detalle.getInformacionAdicionalPaqueteTuristico() );
                }

                if (detalle.getInformacionVentasSectorPublico() != null) {
                    voucherLineBuilder.addInformacionVentasSectorPublico(detalle.getInformacionVentasSectorPublico() );
                }

                if (detalle.getGastosInteresHipotecarioPrimeraVivienda() != null) {
                	voucherLineBuilder.addGastosInteresHipotecarioPrimeraVivienda(detalle.getGastosInteresHipotecarioPrimeraVivienda());
                }

                if (detalle.getInformacionAdicionalEmpresaSeguro() != null) {
                	voucherLineBuilder.addInformacionAdicionalEmpresaSeguro(detalle.getInformacionAdicionalEmpresaSeguro());
                }

                if (detalle.getCartaPorteAereo() != null) {
                	voucherLineBuilder.addCartaPorteAereo(detalle.getCartaPorteAereo());
                }
                
                // Rail passenger data also adds an invoice-level PaymentMeans. It is built from
                // the payment form and the authorization number, and added only if at least one of
                // them is set. Example: no payment form but an authorization number gives an entry
                // with only a PaymentID. The catalog 59 list attributes are set only with a
                // payment form.
                if (detalle.getTransporteFerroviarioPasajeros() != null) {//Medios_pago detalle
                    PaymentMeansType medioPagoDetail =new PaymentMeansType();
            		voucherLineBuilder.addTransporteFerroviarioPasajeros(detalle.getTransporteFerroviarioPasajeros());
            		if (detalle.getTransporteFerroviarioPasajeros().getFormaPago() != null) {
            			medioPagoDetail.setPaymentMeansCode(new PaymentMeansCodeType(detalle.getTransporteFerroviarioPasajeros().getFormaPago()));
            			medioPagoDetail.getPaymentMeansCode().setListName("Medio de pago");
            			medioPagoDetail.getPaymentMeansCode().setListAgencyName("PE:SUNAT");
            			medioPagoDetail.getPaymentMeansCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo59");
            		}
            		if (detalle.getTransporteFerroviarioPasajeros().getNumeroAutorizacion() != null) {
            			medioPagoDetail.getPaymentID().add(new PaymentIDType(detalle.getTransporteFerroviarioPasajeros().getNumeroAutorizacion()));
            		}
            		if (detalle.getTransporteFerroviarioPasajeros().getFormaPago() != null || detalle.getTransporteFerroviarioPasajeros().getNumeroAutorizacion() != null ) {
            				// This entry goes straight into the invoice's payment means list, so
            				// each such line adds one more entry besides any from addMedioPago.
            				this.voucherBaseBuilder.getInstance().getPaymentMeans().add(medioPagoDetail);
            		}
                }


                if (detalle.getPagoRegaliaPetrolera() != null) {
                	voucherLineBuilder.addPagoRegaliaPetrolera(detalle.getPagoRegaliaPetrolera());
                }

                if (detalle.getVehiculoDetalle() != null) {
                	voucherLineBuilder.addVehiculoDetalle(detalle.getVehiculoDetalle());
                }
                
                // The finished line is appended only after all optional blocks, so none of them
                // can be added to it later.
                this.voucherBaseBuilder.addInvoiceLineToInvoice(voucherLineBuilder.getInstance());
            }

            // The shared price extension is added once, after all lines.
            this.voucherBaseBuilder.addUBLExtension(ublBuilder.getInstance());
        }
        return this;
    }

    /**
     * informacionAdicional must be non-null. Additional amounts always go into the extension,
     * using the code from SunatProperties.CODIGO_FACTURA. Guide, detraction, perception,
     * retention, bonus, discount, providers and plate are then added to that same extension when
     * present. A single extension is added at the end.
     */
    public VoucherBuilder addInformacionAdicional(String codigoMoneda, InformacionAdicional informacionAdicional, boolean gravado ) throws Exception{
        UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance();
        ublExtensionBuilder.addMontosAdicionales(codigoMoneda, informacionAdicional.getMontosAdicionales(), gravado, SunatProperties.CODIGO_FACTURA.val());
        if (informacionAdicional.getGuiaRemision() != null) {

        	ublExtensionBuilder.addInformacionGuia(
            		
            		informacionAdicional.getGuiaRemision());

        } 

        if (informacionAdicional.getDetraccion() != null ) {
        	ublExtensionBuilder.addDetraccion(codigoMoneda, informacionAdicional.getDetraccion());
        }


        if (informacionAdicional.getTipoOperacion() != null) {

        }


        if (informacionAdicional.getPercepcion() != null) {
        	ublExtensionBuilder.addPercepcion(codigoMoneda, informacionAdicional.getPercepcion());
        }

        if (informacionAdicional.getRetencion() != null) {
        	ublExtensionBuilder.addRetencion(codigoMoneda, informacionAdicional.getRetencion());
        }

        if (informacionAdicional.getBonificacion() != null) {
        	ublExtensionBuilder.addBonificacion(codigoMoneda, informacionAdicional.getBonificacion());
        }

        if (informacionAdicional.getDescuento() != null) {
        	ublExtensionBuilder.addDescuento(codigoMoneda, informacionAdicional.getDescuento());
        }

        if (informacionAdicional.getLeyendas() != null && !informacionAdicional.getLeyendas().isEmpty()) {
        }

        if (informacionAdicional.getProveedores() != null && !informacionAdicional.getProveedores().isEmpty()) {
        	ublExtensionBuilder.addProveedores(informacionAdicional.getProveedores());
        }

        if (false == Strings.isNullOrEmpty(informacionAdicional.getPlaca())) {
        	ublExtensionBuilder.addPlaca(informacionAdicional.getPlaca());
        }

        this.voucherBaseBuilder.addUBLExtension(ublExtensionBuilder.getInstance());
        return this;
    }

    /**
     * A null operation type leaves the invoice unchanged; otherwise it is forwarded to the base
     * builder.
     */
    public VoucherBuilder addTipoOperacion(TipoOperacion tipoOperacion){

        if (tipoOperacion != null) {
            this.voucherBaseBuilder.addTipoOperacion(tipoOperacion);
        }else {
        	return this;
        }

        return this;
    }

    /**
     * A null value is skipped; partial totals are forwarded with the currency.
     */
    public VoucherBuilder addMontosTotalesParciales(MontosAdicionales montosAdicionales, String codigoMoneda){
        if (montosAdicionales!= null){
            this.voucherBaseBuilder.addMontosTotalesParciales(montosAdicionales,codigoMoneda);
        }else {
        	return this;
        }
        return this;
    }

    /**
     * A null perception adds no amounts; otherwise the amounts are forwarded in the given
     * currency.
     */
    public VoucherBuilder addMontosPercepcion(Percepcion percepcion, String codigoMoneda){

        if (percepcion != null) {
            this.voucherBaseBuilder.addMontosPercepcion(percepcion, codigoMoneda);
        }else {
        	return this;
        }
        return this;
    }

    /**
     * A null detraction adds no amounts; otherwise the amounts are forwarded in the given
     * currency.
     */
    public VoucherBuilder addMontosDetraccion(Detraccion detraccion, String codigoMoneda) {

        if (detraccion!=null) {
            this.voucherBaseBuilder.addMontosDetraccion(detraccion, codigoMoneda);
        }else {
        	return this;
        }
        return this;
    }


    /**
     * Unlike the grouped list methods above, each Comex gets its own extension. Example: two
     * entries give two extensions in list order.
     */
    public VoucherBuilder addComercioExterior(List<Comex> comexList ) throws Exception {
        if (comexList !=null && !comexList.isEmpty()) {
            for (Comex comex : comexList) {
                UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance();
                ublExtensionBuilder.addComex(comex);
                this.voucherBaseBuilder.addUBLExtension(ublExtensionBuilder.getInstance());
            }
        }
        return this;
    }


    /**
     * The RUC is forwarded as given, with no null or empty check.
     */
    public VoucherBuilder addReferenciaFirma(String ruc) {
        this.voucherBaseBuilder.addReferenciaFirma(ruc);
        return this;
    }


    /**
     * Adds the signature space extension with no condition, so each call adds another one.
     */
    public VoucherBuilder addEspacioFirma() {
        UBLExtensionBuilder ublBuilder = UBLExtensionBuilder.initInstance().addEspacioFirma();
        this.voucherBaseBuilder.addUBLExtension(ublBuilder.getInstance());
        return this;
    }
    
    
    
    /**
     * A null incoterm leaves any existing delivery terms as they are. Otherwise a new
     * DeliveryTerms replaces the previous one, with its ID set from the incoterm value.
     * setInstance runs in both cases.
     */
    public VoucherBuilder addIncoterm(Incoterm incoterm) throws Exception {
    	
    	InvoiceType inv = this.voucherBaseBuilder.getInstance();
    	
    	if(incoterm!=null) {
    		DeliveryTermsType deliveryTerms = new DeliveryTermsType();
    		deliveryTerms.setID(new IDType(incoterm.getValorDeIncoterm()));
    		
    		inv.setDeliveryTerms(deliveryTerms);
    	}
    	this.voucherBaseBuilder.setInstance(inv);
    	return this;
    }

    /**
     * Each item's additional information is keyed by the item's order value. All entries share one
     * extension, which is added even when no entry qualifies or the list is empty; a null list
     * adds nothing.
     */
    public VoucherBuilder addAdditionalInformationItem(List<Detalle> detalleList) throws Exception {
        if (detalleList != null) {
        	UBLExtensionBuilder ublBuilder = UBLExtensionBuilder.initInstance();
            for (Detalle detalle : detalleList) {
                if (detalle.getItem() == null)
                    continue;

                Item item = detalle.getItem();

                if (detalle.getInformacionAdicionalItem() != null) {
                    ublBuilder.addInformacionAdicionalItem(item.getItem(), detalle.getInformacionAdicionalItem());
                }

            }
            this.voucherBaseBuilder.addUBLExtension(ublBuilder.getInstance());
        }
        return this;

    }

    public VoucherBaseBuilder getVoucherBaseBuilder() {
        return voucherBaseBuilder;
    }

    /**
     * Replaces the shared base builder, so later calls write into the new invoice and everything
     * added before stays with the old one.
     */
    public void setVoucherBaseBuilder(VoucherBaseBuilder voucherBaseBuilder) {
        this.voucherBaseBuilder = voucherBaseBuilder;
    }

    /**
     * Returns whatever barcode the base builder holds.
     */
    public Barcode getBarcode(){
        return this.voucherBaseBuilder.getBarcode();
    }

    /**
     * Returns whatever QR code the base builder holds.
     */
    public Qrcode getQrcode(){
        return this.voucherBaseBuilder.getQrcode();
    }

}
