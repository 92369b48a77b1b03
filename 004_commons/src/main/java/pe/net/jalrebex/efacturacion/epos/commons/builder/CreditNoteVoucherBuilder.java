/*
 * Builds a UBL credit note by wrapping one CreditNoteBuilder and turning request objects (emisor,
 * cabecera, receptor, detalles, totals and extra data) into calls on it. Each add method returns
 * this so calls can be chained. Most methods either pass their data straight to the wrapped
 * builder, or fill a fresh UBLExtensionBuilder and append its result as another UBL extension. The
 * supplier and customer party methods read the party already on the credit note and build on top
 * of it, so several calls add to one party instead of replacing it. Every method goes through the
 * wrapped builder, so initInstance (or setCreditNoteBuilder) must run before anything else.
 */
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
import pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.creditnote.CreditNoteType;
import pe.net.jalrebex.efacturacion.epos.commons.utils.SunatProperties;

/**
 * Chainable facade over CreditNoteBuilder; its only state is the wrapped builder, so all data it
 * is given ends up in that builder's credit note and extension list.
 */
public class CreditNoteVoucherBuilder {

    /**
     * Null until initInstance or setCreditNoteBuilder sets it; an instance made with the plain
     * constructor throws NullPointerException on its first add call.
     */
    private CreditNoteBuilder creditNoteBuilder;

    /**
     * Creates the wrapped CreditNoteBuilder from pos and links it to a new facade; any exception
     * from CreditNoteBuilder.initInstance is passed to the caller and no facade is returned.
     */
    public static CreditNoteVoucherBuilder initInstance(String pos) throws Exception {
        CreditNoteVoucherBuilder cnVoucherBuilder = new CreditNoteVoucherBuilder();
        CreditNoteBuilder builderInstance = CreditNoteBuilder.initInstance(pos);
        cnVoucherBuilder.setCreditNoteBuilder(builderInstance);
        return cnVoucherBuilder;
    }

    /**
     * If the credit note already has a supplier party, for example one made by an earlier
     * addVendedor, the builder starts from that party, so emisor and vendedor data end up in one
     * party whichever order they are added in. Emisor is not null-checked here, unlike vendedor.
     */
    public CreditNoteVoucherBuilder addEmisor(final Emisor emisor) {
        CreditNoteType creditNoteType = this.creditNoteBuilder.getInstance();
        SupplierPartyBuilder supplierBuilder = creditNoteType.getAccountingSupplierParty() == null ? SupplierPartyBuilder.initInstance() : SupplierPartyBuilder.initInstance(creditNoteType.getAccountingSupplierParty());
        supplierBuilder.addEmisor(emisor);
        this.creditNoteBuilder.addSupplierPartyToCreditNote(supplierBuilder.getInstance());
        return this;
    }

    /**
     * The header goes to the wrapped builder first; then each of plantilla, tipo de pago and
     * numero de pedido that is neither null nor empty gets its own extension. Example: plantilla
     * set, tipo de pago empty, numero de pedido set gives two new extensions. The getters are
     * called on cabecera without a null check.
     */
    public CreditNoteVoucherBuilder addCabecera(final Cabecera cabecera) throws Exception {
        this.creditNoteBuilder.addCabecera(cabecera);
        // The logo is only written together with the plantilla, so a logo with no plantilla is
        // dropped.
        if (false == Strings.isNullOrEmpty(cabecera.getTipoPlantilla())) {
            UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance()
                    .addTipoPlantilla(cabecera.getTipoPlantilla(), cabecera.getLogo());
            this.creditNoteBuilder.addUBLExtension(ublExtensionBuilder.getInstance());
        }
        if (false == Strings.isNullOrEmpty(cabecera.getTipoPago())) {
            UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance()
                    .addTipoPago(cabecera.getTipoPago());
            this.creditNoteBuilder.addUBLExtension(ublExtensionBuilder.getInstance());
        }
        if (false == Strings.isNullOrEmpty(cabecera.getNumeroPedido())) {
            UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance()
                    .addNumeroPedido(cabecera.getNumeroPedido());
            this.creditNoteBuilder.addUBLExtension(ublExtensionBuilder.getInstance());
        }
        return this;
    }

    /**
     * A null vendedor adds nothing; otherwise it is merged into the existing supplier party the
     * same way addEmisor does.
     */
    public CreditNoteVoucherBuilder addVendedor(final Vendedor vendedor) throws Exception {
        if (vendedor == null) {
            return this;
        }
        CreditNoteType creditNoteType = this.creditNoteBuilder.getInstance();
        SupplierPartyBuilder supplierBuilder = creditNoteType.getAccountingSupplierParty() == null ? SupplierPartyBuilder.initInstance() : SupplierPartyBuilder.initInstance(creditNoteType.getAccountingSupplierParty());
        supplierBuilder.addVendedor(vendedor);
        this.creditNoteBuilder.addSupplierPartyToCreditNote(supplierBuilder.getInstance());
        return this;
    }

    /**
     * A null sucursal adds nothing; a non-null one gets an extension of its own.
     */
    public CreditNoteVoucherBuilder addSucursal(final Sucursal sucursal) throws Exception {
        if (sucursal != null) {
            UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance();
            ublExtensionBuilder.addSucursal(sucursal);
            this.creditNoteBuilder.addUBLExtension(ublExtensionBuilder.getInstance());
        }
        return this;
    }

    /**
     * A null exchange rate leaves the credit note untouched.
     */
    public CreditNoteVoucherBuilder addCambioMoneda(final CambioMoneda cambioMoneda) {
        if (cambioMoneda == null) {
            return this;
        }
        this.creditNoteBuilder.addTipoCambio(cambioMoneda);
        return this;
    }

    /**
     * Null and empty lists are skipped; a non-empty glossary is handed over as a whole list, not
     * item by item.
     */
    public CreditNoteVoucherBuilder addGlosario(final List<Texto> glosario) {
        if (glosario == null || glosario.isEmpty()) {
            return this;
        }
        this.creditNoteBuilder.addGlosario(glosario);
        return this;
    }

    /**
     * All free texts share one extension, filled in list order, so three texts still produce a
     * single extension.
     */
    public CreditNoteVoucherBuilder addTextosLibres(final List<TextoLibre> textosLibres) throws Exception {
        if (textosLibres == null || textosLibres.isEmpty()) {
            return this;
        }
        UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance();
        for (TextoLibre textoLibre : textosLibres) {
            ublExtensionBuilder.addTextoLibre(textoLibre);
        }
        this.creditNoteBuilder.addUBLExtension(ublExtensionBuilder.getInstance());
        return this;
    }

    /**
     * Passed on with no null check; what happens on null depends on CreditNoteBuilder.
     */
    public CreditNoteVoucherBuilder addReferenciaGeneral(final ReferenciaGeneral referenciaGeneral) {
        this.creditNoteBuilder.addReferenciaGeneral(referenciaGeneral);
        return this;
    }

    /**
     * The list is not null-checked, so a null list throws NullPointerException at the loop; an
     * empty list adds nothing. References are added one at a time in list order.
     */
    public CreditNoteVoucherBuilder addReferenciaComprobante(final List<ReferenciaComprobante> referenciasComprobantes) {
        for (ReferenciaComprobante referenciaComprobante : referenciasComprobantes) {
            this.creditNoteBuilder.addReferenciaComprobante(referenciaComprobante);
        }
        return this;
    }

    /**
     * Null or empty lists add nothing; each guia is added separately in list order.
     */
    public CreditNoteVoucherBuilder addReferenciasGuias(final List<ReferenciaGuia> referenciasGuias) throws Exception {
        if (referenciasGuias == null || referenciasGuias.isEmpty()) {
            return this;
        }
        for (ReferenciaGuia referenciaGuia : referenciasGuias) {
            this.creditNoteBuilder.addReferenciaGuiaRemision(referenciaGuia);
        }
        return this;
    }

    /**
     * Null or empty lists add nothing; each reference is added separately in list order.
     */
    public CreditNoteVoucherBuilder addOtrosDocumentosReferenciados(final List<ReferenciaOtro> referenciasOtros) {
        if (referenciasOtros == null || referenciasOtros.isEmpty()) {
            return this;
        }
        for (ReferenciaOtro referenciaOtro : referenciasOtros) {
            this.creditNoteBuilder.addOtroDocumentoReferenciado(referenciaOtro);
        }
        return this;
    }

    /**
     * Follows the same pattern as addEmisor for the customer side: an existing customer party is
     * reused, so later receptor data is added on top of it.
     */
    public CreditNoteVoucherBuilder addReceptor(final Receptor receptor) throws Exception {
        CreditNoteType debitNoteType = this.creditNoteBuilder.getInstance();
        CustomerPartyBuilder customerBuilder = debitNoteType.getAccountingCustomerParty() == null ? CustomerPartyBuilder.initInstance() : CustomerPartyBuilder.initInstance(debitNoteType.getAccountingCustomerParty());
        customerBuilder.addReceptor(receptor);
        this.creditNoteBuilder.addCustomerPartyToCreditNote(customerBuilder.getInstance());
        return this;
    }

    /**
     * Passed on with no null check; codigoMoneda is forwarded so the amounts are written in that
     * currency.
     */
    public CreditNoteVoucherBuilder addOth(final OTH oth, final String codigoMoneda) {
        this.creditNoteBuilder.addOth(oth, codigoMoneda);
        return this;
    }

    /**
     * Passed on with no null check, unlike addIsc, which skips null.
     */
    public CreditNoteVoucherBuilder addIgv(final IGV igv, final String codigoMoneda) {
        this.creditNoteBuilder.addIgv(igv, codigoMoneda);
        return this;
    }

    /**
     * A null ISC adds nothing, so credit notes without ISC can call this unconditionally.
     */
    public CreditNoteVoucherBuilder addIsc(final ISC isc, final String codigoMoneda) {
        if (isc == null) {
            return this;
        }
        this.creditNoteBuilder.addIsc(isc, codigoMoneda);
        return this;
    }

    /**
     * Null or empty lists return before any extension is made.
     */
    public CreditNoteVoucherBuilder addPrepagos(final List<Prepago> prepagos) throws Exception {
        if (prepagos == null || prepagos.isEmpty()) {
            return this;
        }
        int order = 1;
        // Order numbers are 1-based and follow list order. With three prepagos, the entries get
        // orders 1, 2 and 3. Each prepago gets its own extension, as addAnticipoPrepago replaces
        // the content of the one it is given.
        for (order = 1; order <= prepagos.size(); order++) {
            UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance();
            ublExtensionBuilder.addAnticipoPrepago(order, prepagos.get(order - 1));
            this.creditNoteBuilder.addUBLExtension(ublExtensionBuilder.getInstance());
        }
        return this;
    }

    /**
     * montoTotal must be non-null, since its getters are called directly. The four totals are set
     * on the wrapped builder in a chain, each with the same currency: global discount, global
     * charge, prepaid total, then the amount payable.
     */
    public CreditNoteVoucherBuilder addMontoTotal(final MontoTotal montoTotal, final String codigoMoneda) {
        this.creditNoteBuilder.addTotalDescuento(montoTotal.getMontoDescuentoGlobal(), codigoMoneda)
                .addTotalCargo(montoTotal.getMontoTotalCargoGlobal(), codigoMoneda)
                .addTotalPrepago(montoTotal.getMontoTotalPrepago(), codigoMoneda)
                .addTotalPago(montoTotal.getMontoTotal(), codigoMoneda);
        return this;
    }

    /**
     * A null vehiculo adds nothing; otherwise it gets an extension of its own.
     */
    public CreditNoteVoucherBuilder addVehiculo(final Vehiculo vehiculo) throws Exception {
        if (vehiculo != null) {
            UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance();
            ublExtensionBuilder.addVehiculo(vehiculo);
            this.creditNoteBuilder.addUBLExtension(ublExtensionBuilder.getInstance());
        }
        return this;
    }

    /**
     * The whole list goes into one extension; null or empty lists add none.
     */
    public CreditNoteVoucherBuilder addObservaciones(final List<Observacion> observaciones) throws Exception {
        if (observaciones == null || observaciones.size() == 0) {
            return this;
        }
        UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance();
        ublExtensionBuilder.addObservaciones(observaciones);
        this.creditNoteBuilder.addUBLExtension(ublExtensionBuilder.getInstance());
        return this;
    }

    /**
     * A size of zero or less is just the empty case. The list is wrapped in a new CorreoCopia
     * whose from field is set here rather than by the caller, and the wrapper becomes one
     * extension.
     */
    public CreditNoteVoucherBuilder addCorreoTerceros(final List<CorreoTerceros> correoTerceros) throws Exception {
        if (correoTerceros == null || correoTerceros.size() <= 0) {
            return this;
        }
        CorreoCopia correoCopia = new CorreoCopia();
        correoCopia.setFrom("");
        correoCopia.setMails(correoTerceros);
        UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance();
        ublExtensionBuilder.addCorreoTerceros(correoCopia);
        this.creditNoteBuilder.addUBLExtension(ublExtensionBuilder.getInstance());
        return this;
    }

    /**
     * The whole list of discount glosses shares one extension; null or empty lists add none.
     */
    public CreditNoteVoucherBuilder addGlosasDescuento(final List<GlosaDescuento> glosasDescuento) throws Exception {
        if (glosasDescuento == null || glosasDescuento.size() == 0) {
            return this;
        }
        UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance();
        ublExtensionBuilder.addGlosasDescuento(glosasDescuento);
        this.creditNoteBuilder.addUBLExtension(ublExtensionBuilder.getInstance());
        return this;
    }

    /**
     * A null value adds nothing; otherwise it gets an extension of its own.
     */
    public CreditNoteVoucherBuilder addInformacionMedica(final InformacionMedica informacionMedica) throws Exception {
        if (informacionMedica != null) {
            UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance();
            ublExtensionBuilder.addInformacionMedica(informacionMedica);
            this.creditNoteBuilder.addUBLExtension(ublExtensionBuilder.getInstance());
        }
        return this;
    }

    /**
     * All bank accounts share one extension; null or empty lists add none.
     */
    public CreditNoteVoucherBuilder addCuentasBancarias(final List<CuentaBancaria> cuentasBancarias) throws Exception {
        if (cuentasBancarias == null || cuentasBancarias.size() == 0) {
            return this;
        }
        UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance();
        ublExtensionBuilder.addCuentasBancarias(cuentasBancarias);
        this.creditNoteBuilder.addUBLExtension(ublExtensionBuilder.getInstance());
        return this;
    }

    /**
     * A null value adds nothing; otherwise it gets an extension of its own.
     */
    public CreditNoteVoucherBuilder addInfoEducacion(final InformacionEducacion informacionEducacion) throws Exception {
        if (informacionEducacion != null) {
            UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance();
            ublExtensionBuilder.addInformacionEducacion(informacionEducacion);
            this.creditNoteBuilder.addUBLExtension(ublExtensionBuilder.getInstance());
        }
        return this;
    }

    /**
     * Each detalle becomes one credit note line, in list order. The sale price of every item also
     * goes into one shared extension, which is appended once after the loop. Example: two detalles
     * give two lines and one extension with two price entries. The item number from item.getItem()
     * is used both for the extension entry and for the line's order, which links each price entry
     * to its line.
     */
    public CreditNoteVoucherBuilder addDetalleVenta(final List<Detalle> detalleList, final String codigoMoneda) throws Exception {
        if (detalleList == null || detalleList.isEmpty()) {
            return this;
        }
        UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance();
        for (Detalle detalle : detalleList) {
            // Each detalle must carry a non-null item, because its getters are called without a
            // check.
            Item item = detalle.getItem();
            ublExtensionBuilder.addPrecioVentaItem(item.getItem(), item.getPrecioVentaItem(), codigoMoneda, item.getUnidadMedidaEmisor());
            CreditNoteLineBuilder creditNoteLineBuilder = CreditNoteLineBuilder.initInstance()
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
            // The ISC fields are only written when an ISC type code is present; the system code
            // and amounts are then passed as they are, even when null.
            if (item.getCodigoTipoIsc() != null) {
                creditNoteLineBuilder.addCodigoISC(item.getCodigoTipoIsc())
                        .addCodigoSistemaISC(item.getCodigoTipoSistemaCalculoIsc())
                        .addMontoExplicitoISC(item.getMontoExplicitoIsc(), codigoMoneda)
                        .addMontoImplicitoISC(item.getMontoImplicitoIsc(), codigoMoneda);
            }
            // Extra descriptions are added after the item's main description, in list order, so
            // they come after it on the line.
            if (detalle.getDescripciones() != null && !detalle.getDescripciones().isEmpty()) {
                for (TextItem textItem : detalle.getDescripciones()) {
                    creditNoteLineBuilder.addDescripcion(textItem.getValor());
                }
            }
            if (detalle.getDescripcionAdicional() != null) {
                creditNoteLineBuilder.addDescripcionAdicional(detalle.getDescripcionAdicional());
            }

            // The finished line is added before the next detalle is read, which keeps the lines in
            // the same order as detalleList.
            this.creditNoteBuilder.addCreditNoteLineToCreditNote(creditNoteLineBuilder.getInstance());
        }
        // Appending here, outside the loop, adds exactly one price extension for the whole list;
        // an empty or null list returned earlier and adds none.
        this.creditNoteBuilder.addUBLExtension(ublExtensionBuilder.getInstance());
        return this;
    }

    /**
     * Montos adicionales are always written (with the false flag and the credit note code), and
     * the optional parts that are present join them in the same single extension.
     * informacionAdicional must be non-null, since its getters are called directly.
     */
    public CreditNoteVoucherBuilder addInformacionAdicional(final String codigoMoneda, final InformacionAdicional informacionAdicional) throws Exception {
        UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance()
                .addMontosAdicionales(codigoMoneda, informacionAdicional.getMontosAdicionales(), false, SunatProperties.CODIGO_NOTA_CREDITO.val());
        if (informacionAdicional.getGuiaRemision() != null) {
            ublExtensionBuilder.addInformacionGuia(informacionAdicional.getGuiaRemision());
        }
        if (informacionAdicional.getDetraccion() != null) {
            ublExtensionBuilder.addDetraccion(codigoMoneda, informacionAdicional.getDetraccion());
        }
        if (informacionAdicional.getTipoOperacion() != null) {
            ublExtensionBuilder.addTipoOperacion(informacionAdicional.getTipoOperacion());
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
        // Leyendas and proveedores must be non-empty lists to be written, while the other optional
        // parts only need to be non-null.
        if (informacionAdicional.getLeyendas() != null && false == informacionAdicional.getLeyendas().isEmpty()) {
            ublExtensionBuilder.addLeyendas(informacionAdicional.getLeyendas());
        }
        if (informacionAdicional.getProveedores() != null && false == informacionAdicional.getProveedores().isEmpty()) {
            ublExtensionBuilder.addProveedores(informacionAdicional.getProveedores());
        }
        this.creditNoteBuilder.addUBLExtension(ublExtensionBuilder.getInstance());
        return this;
    }

    /**
     * The RUC is passed on unchanged to the wrapped builder, which sets the signature reference.
     */
    public CreditNoteVoucherBuilder addReferenciaFirma(final String RUC) {
        this.creditNoteBuilder.addReferenciaFirma(RUC);
        return this;
    }

    /**
     * Adds an extension with room for the signature. Each call adds another one, since nothing
     * checks for an earlier one.
     */
    public CreditNoteVoucherBuilder addEspacioFirma() {
        UBLExtensionBuilder ublBuilder = UBLExtensionBuilder.initInstance()
                .addEspacioFirma();
        this.creditNoteBuilder.addUBLExtension(ublBuilder.getInstance());
        return this;
    }

    /**
     * Gives callers the wrapped builder, for example to read the finished credit note after the
     * add calls.
     */
    public CreditNoteBuilder getCreditNoteBuilder() {
        return creditNoteBuilder;
    }

    /**
     * Replaces the wrapped builder; later add calls go to the new one, and data added to the old
     * one stays there.
     */
    public void setCreditNoteBuilder(CreditNoteBuilder creditNoteBuilder) {
        this.creditNoteBuilder = creditNoteBuilder;
    }

    /**
     * Delegates to the wrapped builder, so the barcode reflects whatever that builder has set up.
     */
    public Barcode getBarcode() {
        return this.creditNoteBuilder.getBarcode();
    }
    
    /**
     * Delegates to the wrapped builder, so the QR code reflects whatever that builder has set up.
     */
    public Qrcode getQrcode() {
        return this.creditNoteBuilder.getQrcode();
    }
    
}
