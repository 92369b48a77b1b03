/*
 * Assembles a UBL invoice (InvoiceType) step by step through a fluent wrapper around a
 * VoucherBaseBuilder, which holds the invoice under construction. Each add method returns this.
 * Most methods first skip null or empty input, then do one of three things: write straight into
 * the invoice through the base builder; rebuild a supplier or customer party from the one already
 * on the invoice; or fill a fresh UBLExtensionBuilder and pass its instance to addUBLExtension.
 * initInstance (or setVoucherBaseBuilder) must run before any add method, because every method
 * dereferences the base builder without a check. The barcode and QR code objects are read back
 * from the same base builder once the voucher has been filled.
 */
package pe.net.jalrebex.efacturacion.epos.commons.builder;

import com.google.common.base.Strings;

import java.util.List;

import pe.net.jalrebex.efacturacion.epos.commons.barcode.Barcode;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Cabecera;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.CambioMoneda;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.CargoCabecera;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Comex;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Consignatario;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.CorreoCopia;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.CorreoTerceros;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.CuentaBancaria;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Detalle;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Emisor;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.EntregaBienServicio;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.GlosaDescuento;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.IGV;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.ISC;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.InformacionAdicional;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.InformacionEducacion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.InformacionMedica;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Item;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.MedioPago;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.MontoTotal;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.OTH;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Observacion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Prepago;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Receptor;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.ReferenciaGuia;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.ReferenciaOtro;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Sucursal;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.TextItem;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Texto;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.TextoLibre;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Vehiculo;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Vendedor;
import pe.net.jalrebex.efacturacion.epos.commons.qrcode.Qrcode;
import pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.invoice.InvoiceType;
import pe.net.jalrebex.efacturacion.epos.commons.utils.SunatProperties;

/**
 * Clase para generar el comprobante en UBL
 *
 */
public class VoucherBuilder {

    /**
     * Base builder that owns the invoice being built; every add and get method delegates to it,
     * and it stays null until initInstance or the setter assigns it.
     */
    private VoucherBaseBuilder voucherBaseBuilder;

    /**
     * Método constructor que inicilaiza el builder
     *
     * @param pos Identificador externo del comprobante
     * @return VoucherBuilder Clase que instancor al comprobante
     * @throws Exception
     */
    public static VoucherBuilder initInstance(String pos) throws Exception {
        VoucherBuilder voucherBuilder = new VoucherBuilder();
        // The external identifier pos goes only to the base builder, and any exception it throws
        // propagates to the caller before the wrapper is returned.
        VoucherBaseBuilder builderInstance = VoucherBaseBuilder.initInstance(pos);
        voucherBuilder.setVoucherBaseBuilder(builderInstance);
        return voucherBuilder;
    }

    /**
     * Agregamos informacion del emisor
     *
     * @param emisor
     * @return
     * @throws Exception
     */
    public VoucherBuilder addEmisor(Emisor emisor) throws Exception {
        // Reads the live invoice so that the emisor data is merged into any accounting supplier
        // party already present, for example one filled earlier by addVendedor, instead of
        // starting from an empty party.
        InvoiceType invoiceType = this.voucherBaseBuilder.getInstance();
        SupplierPartyBuilder supplierBuilder = invoiceType.getAccountingSupplierParty() == null
                ? SupplierPartyBuilder.initInstance()
                : SupplierPartyBuilder.initInstance(invoiceType.getAccountingSupplierParty());

        // emisor is not null-checked here, unlike vendedor; whatever the party builder does with
        // null applies.
        supplierBuilder.addEmisor(emisor);
        // The rebuilt party is set back on the invoice, so addVendedor later wraps this same party
        // rather than a fresh one.
        this.voucherBaseBuilder.addSupplierpartyToInvoice(supplierBuilder.getInstance());
        return this;
    }

    /**
     * Agregamos informacion de cabecera
     *
     * @param cabecera
     * @return
     * @throws Exception
     */
    public VoucherBuilder addCabecera(Cabecera cabecera) throws Exception {
        // cabecera must be non-null: it goes to the base builder first, and its getters are then
        // called with no guard.
        this.voucherBaseBuilder.addCabecera(cabecera);
        // Each of the three optional header values yields its own separate extension;
        // Strings.isNullOrEmpty treats "" like null, so a blank tipoPlantilla with a set tipoPago
        // adds exactly one extension.
        if (false == Strings.isNullOrEmpty(cabecera.getTipoPlantilla())) {
            // The logo is sent only together with the template type, so a logo without a
            // tipoPlantilla is never written.
            UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance().addTipoPlantilla(cabecera.getTipoPlantilla(), cabecera.getLogo());
            this.voucherBaseBuilder.addUBLExtension(ublExtensionBuilder.getInstance());
        }
        if (false == Strings.isNullOrEmpty(cabecera.getTipoPago())) {
            UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance().addTipoPago(cabecera.getTipoPago());
            this.voucherBaseBuilder.addUBLExtension(ublExtensionBuilder.getInstance());
        }
        if (false == Strings.isNullOrEmpty(cabecera.getNumeroPedido())) {
            UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance().addNumeroPedido(cabecera.getNumeroPedido());
            this.voucherBaseBuilder.addUBLExtension(ublExtensionBuilder.getInstance());
        }
        return this;
    }

    /**
     * Método que agrega informacion del vendedor
     *
     * @param vendedor
     * @return
     * @throws Exception
     */
    public VoucherBuilder addVendedor(Vendedor vendedor) throws Exception {
        // A null vendedor makes the call a no-op; otherwise it follows the same read, merge and
        // write-back path as addEmisor on the accounting supplier party.
        if (null != vendedor) {
            InvoiceType invoiceType = this.voucherBaseBuilder.getInstance();
            SupplierPartyBuilder supplierBuilder = invoiceType.getAccountingSupplierParty() == null
                    ? SupplierPartyBuilder.initInstance()
                    : SupplierPartyBuilder.initInstance(invoiceType.getAccountingSupplierParty());

            supplierBuilder.addVendedor(vendedor);
            this.voucherBaseBuilder.addSupplierpartyToInvoice(supplierBuilder.getInstance());
        }
        return this;
    }

    /**
     * Metodo para agregar informacion de Entrega de Bien y Servicio
     *
     * @param entregaBienServicio
     * @return
     * @throws Exception
     */
    public VoucherBuilder addEntregaBienServicio(EntregaBienServicio entregaBienServicio) throws Exception {
        if (null != entregaBienServicio) {
            InvoiceType invoiceType = this.voucherBaseBuilder.getInstance();
            // Uses the seller supplier party, which is a separate slot from the accounting
            // supplier party that addEmisor and addVendedor share, so delivery data never mixes
            // with issuer data.
            SupplierPartyBuilder supplierBuilder = invoiceType.getSellerSupplierParty() == null
                    ? SupplierPartyBuilder.initInstance()
                    : SupplierPartyBuilder.initInstance(invoiceType.getSellerSupplierParty());

            supplierBuilder.addEntregaBienServicio(entregaBienServicio);
            this.voucherBaseBuilder.addSellerSupplierPartyToInvoice(supplierBuilder.getInstance());
        }
        return this;
    }

    /**
     * Método para agregar informacion de la sucursal emisora
     *
     * @param sucursal
     * @return
     * @throws Exception
     */
    public VoucherBuilder addSucursal(Sucursal sucursal) throws Exception {
        // A null sucursal adds nothing; otherwise the branch gets an extension of its own.
        if (null != sucursal) {
            UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance();
            ublExtensionBuilder.addSucursal(sucursal);
            this.voucherBaseBuilder.addUBLExtension(ublExtensionBuilder.getInstance());
        }
        return this;
    }

    /**
     * Agregamos los medios de pago usando la clase VoucherBaseBuilder
     *
     * @param mediosPago
     * @return
     */
    public VoucherBuilder addMedioPago(List<MedioPago> mediosPago) {
        // Null or empty lists return at once, so the base builder only ever receives at least one
        // payment method.
        if (mediosPago == null || mediosPago.size() == 0) {
            return this;
        }
        this.voucherBaseBuilder.addMediosPago(mediosPago);
        return this;
    }

    /**
     * Método encargado de agregar el tipo de cambio que se
     * generó entre la moneda del comprobante y la moneda oficial del país
     *
     * @param cambioMoneda
     * @return
     */
    public VoucherBuilder addCambioMoneda(CambioMoneda cambioMoneda) {
        // A null exchange rate leaves the invoice untouched; the rate is only written when the
        // caller supplies one.
        if (null == cambioMoneda) {
            return this;
        }
        this.voucherBaseBuilder.addTipoCambio(cambioMoneda);
        return this;
    }

    /**
     * Agregamos glosario al xml
     *
     * @param glosario
     * @return
     */
    public VoucherBuilder addGlosario(List<Texto> glosario) {
        // Empty or null glossaries are skipped; the whole list is passed to the base builder in a
        // single call.
        if (null == glosario || true == glosario.isEmpty()) {
            return this;
        }
        this.voucherBaseBuilder.addGlosario(glosario);
        return this;
    }

    /**
     * Metodo para agregar textos libres al xml
     *
     * @param textosLibres
     * @return
     * @throws Exception
     */
    public VoucherBuilder addTextosLibres(List<TextoLibre> textosLibres) throws Exception {
        // An empty or null list adds no extension at all, rather than an empty one.
        if (null == textosLibres || true == textosLibres.isEmpty()) {
            return this;
        }

        // One extension builder collects every free text, so a list of three TextoLibre items
        // still yields a single extension.
        UBLExtensionBuilder ublBuilder = UBLExtensionBuilder.initInstance();
        for (TextoLibre textoLibre : textosLibres) {
            ublBuilder.addTextoLibre(textoLibre);
        }

        this.voucherBaseBuilder.addUBLExtension(ublBuilder.getInstance());
        return this;
    }

    /**
     * Agregamos referencias de guía de remisión al xml
     *
     * @param referenciasGuia
     * @return
     * @throws Exception
     */
    public VoucherBuilder addReferenciasGuia(List<ReferenciaGuia> referenciasGuia) throws Exception {
        if (null == referenciasGuia || true == referenciasGuia.isEmpty()) {
            return this;
        }
        // Guides are passed one at a time in list order; null elements are not filtered here.
        for (ReferenciaGuia referenciaGuia : referenciasGuia) {
            this.voucherBaseBuilder.addReferenciaGuiaRemision(referenciaGuia);
        }
        return this;
    }

    /**
     * Metodo usado para agregar referencias a documentos o otro tipo de comprobante
     *
     * @param referenciasOtro
     * @return
     */
    public VoucherBuilder addOtrosDocumentosReferenciados(List<ReferenciaOtro> referenciasOtro) {
        if (null == referenciasOtro || true == referenciasOtro.isEmpty()) {
            return this;
        }
        // Each referenced document is added separately in list order, with no check on duplicate
        // or null elements.
        for (ReferenciaOtro referenciaOtro : referenciasOtro) {
            this.voucherBaseBuilder.addOtroDocumentoReferenciado(referenciaOtro);
        }
        return this;
    }

    /**
     * Método encargado de agregar los datos de la persona que recibe el comprobante
     *
     * @param receptor
     * @return
     * @throws Exception
     */
    public VoucherBuilder addReceptor(Receptor receptor) throws Exception {
        // Works like addEmisor, but on the accounting customer party; receptor has no null guard.
        InvoiceType invoiceType = this.voucherBaseBuilder.getInstance();
        CustomerPartyBuilder customerBuilder = invoiceType.getAccountingCustomerParty() == null
                ? CustomerPartyBuilder.initInstance()
                : CustomerPartyBuilder.initInstance(invoiceType.getAccountingCustomerParty());

        customerBuilder.addReceptor(receptor);
        this.voucherBaseBuilder.addCustomerPartyToInvoice(customerBuilder.getInstance());
        return this;
    }

    /**
     * Agregamos sumatoria de otros Valores(OTH)
     *
     * @param oth
     * @param codigoMoneda
     * @return
     */
    public VoucherBuilder addOth(OTH oth, String codigoMoneda) {
        // Neither oth nor codigoMoneda is checked here, so null handling rests entirely on the
        // base builder.
        this.voucherBaseBuilder.addOth(oth, codigoMoneda);
        return this;
    }

    /**
     * Agregamos el monto total del IGV
     *
     * @param igv
     * @param codigoMoneda
     * @return
     */
    public VoucherBuilder addIgv(IGV igv, String codigoMoneda) {
        // Same as addOth: the IGV total and currency go through with no null guard, unlike addIsc
        // below.
        this.voucherBaseBuilder.addIgv(igv, codigoMoneda);
        return this;
    }

    /**
     * Agreogamos el monto total del ISC (Impuesto Selectivo al Consumo)
     *
     * @param isc
     * @param codigoMoneda
     * @return
     */
    public VoucherBuilder addIsc(ISC isc, String codigoMoneda) {
        // A null ISC is skipped, since vouchers without the selective consumption tax carry no ISC
        // total.
        if (null == isc) {
            return this;
        }
        this.voucherBaseBuilder.addIsc(isc, codigoMoneda);
        return this;
    }

    /**
     * Método utilizado para agregar los cargos de cabecera
     * hacia todo el comprobante
     *
     * @param cargoCabeceraList
     * @param codigoMoneda
     * @return
     */
    public VoucherBuilder addCabecerasCargo(List<CargoCabecera> cargoCabeceraList, String codigoMoneda) {
        // The whole list goes to the base builder in a single call, in the given currency; null or
        // empty lists add nothing.
        if (null == cargoCabeceraList || true == cargoCabeceraList.isEmpty()) {
            return this;
        }
        this.voucherBaseBuilder.addCabecerasCargo(cargoCabeceraList, codigoMoneda);
        return this;
    }

    /**
     * Método que permite agregar información de prepagos al comprobante
     *
     * @param prepagos
     * @param codigoMoneda
     * @param tipoDocumento
     * @param numeroDocumento
     * @return
     * @throws Exception
     */
    public VoucherBuilder addPrepagos(List<Prepago> prepagos, String codigoMoneda, String tipoDocumento, String numeroDocumento) throws Exception {
        if (null == prepagos || true == prepagos.isEmpty()) {
            return this;
        }
        // The base builder receives all prepagos together with the currency and the referenced
        // document type and number.
        this.voucherBaseBuilder.addPrepagos(codigoMoneda, tipoDocumento, numeroDocumento, prepagos);
        // A single extension builder is created before the loop and reused on every pass.
        UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance();        
        // i runs from 1 to size and get(i-1) maps it to the zero-based element; with two prepagos,
        // the first is added as anticipo 1 and the second as anticipo 2.
        for (int i = 1; i <= prepagos.size(); i++) {
            ublExtensionBuilder.addAnticipoPrepago(i, prepagos.get(i-1));
            // addUBLExtension is called inside the loop, once per prepago, each time with the
            // shared builder's current instance, so two prepagos lead to two calls.
            this.voucherBaseBuilder.addUBLExtension(ublExtensionBuilder.getInstance());
        }
        
        return this;
    }

    /**
     * Agregamos los montos totales
     *
     * @param montoTotal
     * @param codigoMoneda
     * @return
     */
    public VoucherBuilder addMontoTotal(MontoTotal montoTotal, String codigoMoneda) {
        // montoTotal must be non-null; the four totals (global discount, global charge, prepaid,
        // total payable) are written in this order, all in codigoMoneda, through the base
        // builder's own chained setters.
        this.voucherBaseBuilder
                .addTotalDescuento(montoTotal.getMontoDescuentoGlobal(), codigoMoneda)
                .addTotalCargo(montoTotal.getMontoTotalCargoGlobal(), codigoMoneda)
                .addTotalPrepago(montoTotal.getMontoTotalPrepago(), codigoMoneda)
                .addTotalPago(montoTotal.getMontoTotal(), codigoMoneda);
        return this;
    }

    /**
     * Agregamos los datos del vehiculo
     *
     * @param vehiculo
     * @return
     * @throws Exception
     */
    public VoucherBuilder addVehiculo(Vehiculo vehiculo) throws Exception {
        // A null vehiculo adds no extension.
        if (null != vehiculo) {
            UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance();
            ublExtensionBuilder.addVehiculo(vehiculo);
            this.voucherBaseBuilder.addUBLExtension(ublExtensionBuilder.getInstance());
        }
        return this;
    }

    /**
     * Agregamos las observaciones generales acerca del comprobante
     *
     * @param observaciones
     * @return
     * @throws Exception
     */
    public VoucherBuilder addObservaciones(List<Observacion> observaciones) throws Exception {
        // The whole list goes into one extension; an empty list adds none.
        if (null == observaciones || 0 == observaciones.size()) {
            return this;
        }
        UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance();
        ublExtensionBuilder.addObservaciones(observaciones);
        this.voucherBaseBuilder.addUBLExtension(ublExtensionBuilder.getInstance());
        return this;
    }

    /**
     * Agregamos Glosas Descuento
     *
     * @param glosasDescuento
     * @return
     * @throws Exception
     */
    public VoucherBuilder addGlosasDescuento(List<GlosaDescuento> glosasDescuento) throws Exception {
        // Same rule as observaciones: one extension for the full list, none when the list is null
        // or empty.
        if (null == glosasDescuento || 0 == glosasDescuento.size()) {
            return this;
        }
        UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance();
        ublExtensionBuilder.addGlosasDescuento(glosasDescuento);
        this.voucherBaseBuilder.addUBLExtension(ublExtensionBuilder.getInstance());
        return this;
    }

    /**
     * Agregamos información médica
     *
     * @param informacionMedica
     * @return
     * @throws Exception
     */
    public VoucherBuilder addInformacionMedica(InformacionMedica informacionMedica) throws Exception {
        // Medical data is optional; null means no extension.
        if (null != informacionMedica) {
            UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance();
            ublExtensionBuilder.addInformacionMedica(informacionMedica);
            this.voucherBaseBuilder.addUBLExtension(ublExtensionBuilder.getInstance());
        }
        return this;
    }

    /**
     * Agregamos informacion acerca del numero de cuenta para el pago
     *
     * @param cuentasBancarias
     * @return
     * @throws Exception
     */
    public VoucherBuilder addCuentasBancarias(List<CuentaBancaria> cuentasBancarias) throws Exception {
        // All accounts are written into one extension, so several accounts never produce several
        // extensions.
        if (null == cuentasBancarias || 0 == cuentasBancarias.size()) {
            return this;
        }
        UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance();
        ublExtensionBuilder.addCuentasBancarias(cuentasBancarias);
        this.voucherBaseBuilder.addUBLExtension(ublExtensionBuilder.getInstance());
        return this;
    }

    /**
     * Agregamos la tasa aplicada de regimen especial
     *
     * @param informacionAdicional
     * @return
     * @throws Exception
     */
    public VoucherBuilder addTasaAplicadaRegimen(InformacionAdicional informacionAdicional) throws Exception {        
        // informacionAdicional itself must be non-null; only its percepcion is read here. This
        // extension is separate from the one that addInformacionAdicional builds from the same
        // percepcion.
        if (null != informacionAdicional.getPercepcion()) {
            UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance().addTasaAplicada(informacionAdicional.getPercepcion());
            this.voucherBaseBuilder.addUBLExtension(ublExtensionBuilder.getInstance());
        }
        return this;
    }

    /**
     * Agregamos Informacion de Educación
     *
     * @param informacionEducacion
     * @return
     * @throws Exception
     */
    public VoucherBuilder addInfoEducacion(InformacionEducacion informacionEducacion) throws Exception {
        // A null value skips the education extension entirely.
        if (null != informacionEducacion) {
            UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance();
            ublExtensionBuilder.addInformacionEducacion(informacionEducacion);
            this.voucherBaseBuilder.addUBLExtension(ublExtensionBuilder.getInstance());
        }
        return this;
    }

    /**
     * Método para agregar los correos copia
     *
     * @param correoTerceros
     * @return
     * @throws Exception
     */
    public VoucherBuilder addCorreoTerceros(List<CorreoTerceros> correoTerceros) throws Exception {
        // Runs only for a non-empty list; null or empty adds nothing.
        if (null != correoTerceros && correoTerceros.size() > 0) {
            // The caller's list becomes the mails of a new CorreoCopia; the from field is set here
            // rather than taken from any input.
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
     * Método encargado de agregar el Consignatario de la Mercaderia
     * @param consignatario
     * @return
     */
    public VoucherBuilder addConsignatario(Consignatario consignatario) {
        // The consignee goes straight to the base builder rather than into an extension, and only
        // when present.
        if (null != consignatario) {
            this.voucherBaseBuilder.addConsignatario(consignatario);
        }
        return this;
    }

    /**
     * Agregamos el detalle de la venta de los productos en el comprobante
     *
     * @param detalleList
     * @param codigoMoneda
     * @return
     * @throws Exception
     */
    public VoucherBuilder addDetalleVenta(List<Detalle> detalleList, String codigoMoneda) throws Exception {
        // Only a null list returns early; an empty list still reaches the final addUBLExtension
        // call with a builder that received no item prices.
        if (null == detalleList) {
            return this;
        }

        VoucherLineBuilder voucherLineBuilder;
        // One extension builder gathers the sale price of every line, and it is added only once,
        // after the loop.
        UBLExtensionBuilder ublBuilder = UBLExtensionBuilder.initInstance();
        for (Detalle detalle : detalleList) {
            // A detalle without an Item is skipped entirely: it gets neither an invoice line nor a
            // price entry in the extension.
            if (null == detalle.getItem()) {
                continue;
            }

            Item item = detalle.getItem();
            // item.getItem() is passed both here and to addOrden below, so each price entry in the
            // extension carries the same number as its invoice line.
            ublBuilder.addPrecioVentaItem(item.getItem(),
                    item.getPrecioVentaItem(),
                    codigoMoneda,
                    item.getUnidadMedidaEmisor());

            // A fresh line builder is made for each detalle; the chain fills in order number,
            // note, quantity, values and prices, IGV codes and amounts, product codes, GS1/GTIN
            // data and the main description.
            voucherLineBuilder = VoucherLineBuilder.initInstance()
                    .addOrden(item.getItem())
                    .addNota(item.getNota())
                    .addCantidad(item.getUnidadMedida(), item.getCantidad())
                    .addValorVentaItem(item.getValorVentaItem(), codigoMoneda)
                    .addValorVentaUnitario(item.getValorVentaUnitario(), codigoMoneda)
                    .addPrecioVentaUnitario(item.getPrecioVentaUnitario(), codigoMoneda, item.getCodigoTipoPrecio(), item.getDeterminanteGratuidad())
                    .addCodigoIGV(item.getCodigoTipoIgv())
                    .addAfectacionIGV(item.getCodigoTipoAfectacionIgv())
                    .addMontoExplicitoIGV(item.getMontoExplicitoIgv(), codigoMoneda)
                    .addMontoImplicitoIGV(item.getMontoImplicitoIgv(), codigoMoneda)
                    .addCodigoProducto(item.getCodigoProducto())
                    .addCodigoSUNAT(item.getCodigoSUNAT())
                    .addDetalleAdicional(item.getCodigoProductoGS1(), item.getEstructuraGTIN())
                    .addDescripcion(item.getDescripcion());

            // The ISC fields are added only when the item has an ISC type code; the system code
            // and amounts are then passed as they are, even if some of them are null.
            if (null != item.getCodigoTipoIsc()) {
                voucherLineBuilder.addCodigoISC(item.getCodigoTipoIsc())
                        .addCodigoSistemaISC(item.getCodigoTipoSistemaCalculoIsc())
                        .addMontoExplicitoISC(item.getMontoExplicitoIsc(), codigoMoneda)
                        .addMontoImplicitoISC(item.getMontoImplicitoIsc(), codigoMoneda);
            }

            // Plain line charges and IGV-bearing line charges are separate lists; each is added
            // only when it is non-empty.
            if (null != detalle.getCargosDetalle() && false == detalle.getCargosDetalle().isEmpty()) {
                voucherLineBuilder.addCargoDetalle(detalle.getCargosDetalle(), codigoMoneda);
            }
            
            if (null != detalle.getCargoDetalleIGVs() && false == detalle.getCargoDetalleIGVs().isEmpty()) {
                voucherLineBuilder.addCargoDetalleConIGV(detalle.getCargoDetalleIGVs(), codigoMoneda);
            }

            // Each extra TextItem value is added as another description after the main description
            // set in the chain above, in list order.
            if (null != detalle.getDescripciones() && false == detalle.getDescripciones().isEmpty()) {
                for (TextItem textItem : detalle.getDescripciones()) {
                    voucherLineBuilder.addDescripcion(textItem.getValor());
                }
            }

            // The additional description object is passed whole, only when present.
            if (null != detalle.getDescripcionAdicional()) {
                voucherLineBuilder.addDescripcionAdicional(detalle.getDescripcionAdicional());
            }
            
            // Lines are added in the order of detalleList, skipping the detalles without an Item.
            this.voucherBaseBuilder.addInvoiceLineToInvoice(voucherLineBuilder.getInstance());
        }

        // Passes the collected item prices as one extension after all lines exist.
        this.voucherBaseBuilder.addUBLExtension(ublBuilder.getInstance());

        return this;
    }

    /**
     * Agregamos dentro del xml informacion adicional del comprobante, como montos adicionales,
     * guia, detraccion, percepcion y retencion
     *
     * @param codigoMoneda
     * @param informacionAdicional
     * @param esMontoGravadoValido
     * @return
     * @throws Exception
     */
    public VoucherBuilder addInformacionAdicional(String codigoMoneda, InformacionAdicional informacionAdicional, boolean esMontoGravadoValido) throws Exception {
        // informacionAdicional must be non-null. Additional amounts are always written, with the
        // esMontoGravadoValido flag and the invoice type code taken from
        // SunatProperties.CODIGO_FACTURA, and every optional section below goes into this same
        // extension.
        UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance().addMontosAdicionales(codigoMoneda, informacionAdicional.getMontosAdicionales(), esMontoGravadoValido, SunatProperties.CODIGO_FACTURA.val());

        // Guide, detraction, operation type, perception, retention, bonus and discount are each
        // added only when non-null; the monetary ones also receive codigoMoneda.
        if (null != informacionAdicional.getGuiaRemision()) {
            ublExtensionBuilder.addInformacionGuia(informacionAdicional.getGuiaRemision());
        }

        if (null != informacionAdicional.getDetraccion()) {
            ublExtensionBuilder.addDetraccion(codigoMoneda, informacionAdicional.getDetraccion());
        }

        if (null != informacionAdicional.getTipoOperacion()) {
            ublExtensionBuilder.addTipoOperacion(informacionAdicional.getTipoOperacion());
        }

        if (null != informacionAdicional.getPercepcion()) {
            ublExtensionBuilder.addPercepcion(codigoMoneda, informacionAdicional.getPercepcion());
        }

        if (null != informacionAdicional.getRetencion()) {
            ublExtensionBuilder.addRetencion(codigoMoneda, informacionAdicional.getRetencion());
        }

        if (null != informacionAdicional.getBonificacion()) {
            ublExtensionBuilder.addBonificacion(codigoMoneda, informacionAdicional.getBonificacion());
        }

        if (null != informacionAdicional.getDescuento()) {
            ublExtensionBuilder.addDescuento(codigoMoneda, informacionAdicional.getDescuento());
        }

        // Legends and suppliers need a non-empty list, not just a non-null one.
        if (null != informacionAdicional.getLeyendas() && false == informacionAdicional.getLeyendas().isEmpty()) {
            ublExtensionBuilder.addLeyendas(informacionAdicional.getLeyendas());
        }

        if (null != informacionAdicional.getProveedores() && false == informacionAdicional.getProveedores().isEmpty()) {
            ublExtensionBuilder.addProveedores(informacionAdicional.getProveedores());
        }

        // An empty plate string is treated like null and skipped.
        if (false == Strings.isNullOrEmpty(informacionAdicional.getPlaca())) {
            ublExtensionBuilder.addPlaca(informacionAdicional.getPlaca());
        }

        // All sections collected above are passed as one extension, even when only the additional
        // amounts were set.
        this.voucherBaseBuilder.addUBLExtension(ublExtensionBuilder.getInstance());
        return this;
    }

    /**
     * Agregamos informacion de detalle de comercio exterior
     *
     * @param comexList
     * @return
     * @throws Exception
     */
    public VoucherBuilder addComercioExterior(List<Comex> comexList) throws Exception {
        // Null or empty lists add nothing.
        if (null == comexList || true == comexList.isEmpty()) {
            return this;
        }

        // Unlike textos libres, each Comex entry gets its own extension builder and its own
        // addUBLExtension call, so three entries lead to three extensions.
        for (Comex comex : comexList) {
            UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance();
            ublExtensionBuilder.addComex(comex);
            this.voucherBaseBuilder.addUBLExtension(ublExtensionBuilder.getInstance());
        }
        return this;
    }

    /**
     * Agregamos un identificador de la firma con la cual firmamos el documento
     *
     * @param RUC
     * @return
     */
    public VoucherBuilder addReferenciaFirma(String RUC) {
        // The RUC is passed unchecked to the base builder, which writes the signature reference.
        this.voucherBaseBuilder.addReferenciaFirma(RUC);
        return this;
    }

    /**
     * Agregamos un espacio vacio para la firma
     *
     * @return
     */
    public VoucherBuilder addEspacioFirma() {
        // Adds an extension with no data from the caller, holding the place for the signature.
        UBLExtensionBuilder ublBuilder = UBLExtensionBuilder.initInstance().addEspacioFirma();
        this.voucherBaseBuilder.addUBLExtension(ublBuilder.getInstance());
        return this;
    }

    /**
     * Metodo getter de la clase voucherBaseBuilder
     * @return
     */
    public VoucherBaseBuilder getVoucherBaseBuilder() {
        return voucherBaseBuilder;
    }

    /**
     * Metodo Setter para setear la clase voucherBaseBuilder
     * @param voucherBaseBuilder
     */
    public void setVoucherBaseBuilder(VoucherBaseBuilder voucherBaseBuilder) {
        // Replacing the base builder redirects every later call to the new invoice; data already
        // written stays in the old one.
        this.voucherBaseBuilder = voucherBaseBuilder;
    }

    /**
     * Método encargado de obtener la clase Barcode
     *
     * @return
     */
    public Barcode getBarcode() {
        // Returns whatever barcode the base builder holds.
        return this.voucherBaseBuilder.getBarcode();
    }

    /**
     * Método encargado de obtener la clase Qrcode
     *
     * @return
     */
    public Qrcode getQrcode() {
        // Returns whatever QR code the base builder holds; like getBarcode, it needs the base
        // builder to be set.
        return this.voucherBaseBuilder.getQrcode();
    }
    
}
