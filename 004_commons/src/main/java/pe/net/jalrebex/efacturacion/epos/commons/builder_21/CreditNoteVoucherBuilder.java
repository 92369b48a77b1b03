/*
 * Builds a UBL credit note by wrapping a CreditNoteBuilder that initInstance creates from a
 * point-of-sale string. Each add method does one of two things. It either writes straight into the
 * wrapped builder (totals, taxes, references, lines), or it fills a fresh UBLExtensionBuilder and
 * appends the result with addUBLExtension, so each such call adds its own extension block.
 * Supplier and customer data are read back from the credit note under construction, so repeated
 * calls extend the same party. Every add method returns this for chaining, and barcode and QR code
 * values come from the wrapped builder.
 */
package pe.net.jalrebex.efacturacion.epos.commons.builder_21;

import com.google.common.base.Strings;

import java.util.List;

import pe.net.jalrebex.efacturacion.epos.commons.barcode.Barcode;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Cabecera;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.CambioMoneda;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.CorreoCopia;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.CorreoTerceros;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.CuentaBancaria;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Detalle;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Detraccion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Emisor;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.GlosaDescuento;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.HTBDL;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.IGV;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.ISC;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.ImpuestoGratuito;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.InformacionAdicional;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.InformacionEducacion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.InformacionMedica;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Item;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Ivap;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Leyenda;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.MontoTotal;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.MontosAdicionales;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.OTH;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Observacion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Percepcion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Prepago;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Receptor;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.ReferenciaComprobante;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.ReferenciaGeneral;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.ReferenciaGuia;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.ReferenciaOtro;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Sucursal;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.TextItem;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Texto;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.TextoLibre;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Vehiculo;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Vendedor;
import pe.net.jalrebex.efacturacion.epos.commons.qrcode.Qrcode;
import pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.creditnote_2.CreditNoteType;
import pe.net.jalrebex.efacturacion.epos.commons.utils.SunatProperties;

/**
 * Fluent facade over CreditNoteBuilder that turns the request objects (cabecera, emisor, receptor,
 * detalles, montos) into calls on it. Instances are meant to come from initInstance, because the
 * add methods all dereference creditNoteBuilder.
 */
public class CreditNoteVoucherBuilder {

    /**
     * The builder that owns the credit note being assembled; it stays null until initInstance or
     * setCreditNoteBuilder assigns it.
     */
    private CreditNoteBuilder creditNoteBuilder;

    /**
     * The pos value is handed unchanged to CreditNoteBuilder.initInstance, and any exception it
     * throws reaches the caller before a facade is returned.
     */
    public static CreditNoteVoucherBuilder initInstance(final String pos) throws Exception {

        final CreditNoteVoucherBuilder cnVoucherBuilder = new CreditNoteVoucherBuilder();
        final CreditNoteBuilder builderInstance = CreditNoteBuilder.initInstance(pos);

        cnVoucherBuilder.setCreditNoteBuilder(builderInstance);

        return cnVoucherBuilder;
    }

    /**
     * If the note already has a supplier party, it is wrapped rather than replaced, so data added
     * earlier by addVendedor survives. Calling addEmisor and addVendedor in either order therefore
     * yields one combined party.
     */
    public CreditNoteVoucherBuilder addEmisor(final Emisor emisor) {

        final CreditNoteType creditNoteType = creditNoteBuilder.getInstance();
        final SupplierPartyBuilder supplierBuilder = creditNoteType.getAccountingSupplierParty() == null ? SupplierPartyBuilder.initInstance() : SupplierPartyBuilder.initInstance(creditNoteType.getAccountingSupplierParty());
        supplierBuilder.addEmisor(emisor);
        creditNoteBuilder.addSupplierPartyToCreditNote(supplierBuilder.getInstance());

        return this;
    }

    /**
     * cabecera must be non-null, since its getters are read after it is forwarded. Tipo plantilla,
     * tipo pago and numero pedido each get their own extension, so between zero and three
     * extensions are appended, and any of them that is null or empty is skipped.
     */
    public CreditNoteVoucherBuilder addCabecera(final Cabecera cabecera) throws Exception {

        creditNoteBuilder.addCabecera(cabecera);

        if (false == Strings.isNullOrEmpty(cabecera.getTipoPlantilla())) {
            final UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance();
            // The logo travels only with the tipo plantilla extension; a logo without a tipo
            // plantilla is not written anywhere by this method.
            ublExtensionBuilder.addTipoPlantilla(cabecera.getTipoPlantilla(), cabecera.getLogo());
            creditNoteBuilder.addUBLExtension(ublExtensionBuilder.getInstance());
        }

        if (false == Strings.isNullOrEmpty(cabecera.getTipoPago())) {
            final UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance();
            ublExtensionBuilder.addTipoPago(cabecera.getTipoPago());
            creditNoteBuilder.addUBLExtension(ublExtensionBuilder.getInstance());
        }

        if (false == Strings.isNullOrEmpty(cabecera.getNumeroPedido())) {
            final UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance();
            ublExtensionBuilder.addNumeroPedido(cabecera.getNumeroPedido());
            creditNoteBuilder.addUBLExtension(ublExtensionBuilder.getInstance());
        }

        return this;
    }

    /**
     * A null vendedor leaves the note unchanged; otherwise the vendedor is merged into the
     * existing supplier party, the same way addEmisor does it.
     */
    public CreditNoteVoucherBuilder addVendedor(final Vendedor vendedor) throws Exception {

        if (vendedor == null) {
            return this;
        }

        final CreditNoteType creditNoteType = creditNoteBuilder.getInstance();
        final SupplierPartyBuilder supplierBuilder = creditNoteType.getAccountingSupplierParty() == null ? SupplierPartyBuilder.initInstance() : SupplierPartyBuilder.initInstance(creditNoteType.getAccountingSupplierParty());
        supplierBuilder.addVendedor(vendedor);
        creditNoteBuilder.addSupplierPartyToCreditNote(supplierBuilder.getInstance());

        return this;
    }

    /**
     * A null sucursal adds nothing; otherwise one extension holding only the sucursal is appended.
     */
    public CreditNoteVoucherBuilder addSucursal(final Sucursal sucursal) throws Exception {

        if (sucursal != null) {
            final UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance();
            ublExtensionBuilder.addSucursal(sucursal);
            creditNoteBuilder.addUBLExtension(ublExtensionBuilder.getInstance());
        }

        return this;
    }

    /**
     * A null cambioMoneda is ignored; otherwise the exchange-rate data goes directly into the
     * credit note, not into an extension.
     */
    public CreditNoteVoucherBuilder addCambioMoneda(final CambioMoneda cambioMoneda) {

        if (cambioMoneda == null) {
            return this;
        }

        creditNoteBuilder.addTipoCambio(cambioMoneda);

        return this;
    }

    /**
     * Unlike the other add methods, this one catches any exception from building or appending the
     * extension, prints it and still returns this. A failure here therefore never reaches the
     * caller, and the chain continues.
     */
    public CreditNoteVoucherBuilder addGlosario(final List<Texto> glosario, final String tipoDocumento) {

        if (glosario == null || glosario.isEmpty()) {
            return this;
        }

        final UBLExtensionBuilder extensionBuilder = UBLExtensionBuilder.initInstance();

        try {
            // Only the glosario and tipoDocumento arguments are supplied; every other medios de
            // pago argument is passed as null.
            extensionBuilder.addMediosDePago(null, null, glosario, null, tipoDocumento, null, null);
            creditNoteBuilder.addUBLExtension(extensionBuilder.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return this;
    }

    /**
     * All textos libres go into one shared extension, in list order, which is appended once after
     * the loop; a null or empty list adds nothing.
     */
    public CreditNoteVoucherBuilder addTextosLibres(final List<TextoLibre> textosLibres) throws Exception {

        if (textosLibres == null || textosLibres.isEmpty()) {
            return this;
        }

        final UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance();

        for (TextoLibre textoLibre : textosLibres) {
            ublExtensionBuilder.addTextoLibre(textoLibre);
        }

        creditNoteBuilder.addUBLExtension(ublExtensionBuilder.getInstance());

        return this;
    }

    /**
     * No null check is made here; the reference is passed to the builder as is.
     */
    public CreditNoteVoucherBuilder addReferenciaGeneral(final ReferenciaGeneral referenciaGeneral) {
        creditNoteBuilder.addReferenciaGeneral(referenciaGeneral);
        return this;
    }

    /**
     * The list is iterated without a null check, so a null list throws NullPointerException. Each
     * reference is added separately, in list order.
     */
    public CreditNoteVoucherBuilder addReferenciaComprobante(final List<ReferenciaComprobante> referenciasComprobantes) {
        for (ReferenciaComprobante referenciaComprobante : referenciasComprobantes) {
            creditNoteBuilder.addReferenciaComprobante(referenciaComprobante);
        }
        return this;
    }

    /**
     * Only a null list is skipped; an empty list is still passed on to the builder.
     */
    public CreditNoteVoucherBuilder addLeyendas(final List<Leyenda> leyendas) throws Exception {

        if (leyendas != null) {
            creditNoteBuilder.addLeyendas(leyendas);
        } else {
            return this;
        }

        return this;
    }

    /**
     * Each guia de remision is added separately, in list order; a null or empty list adds nothing.
     */
    public CreditNoteVoucherBuilder addReferenciasGuias(final List<ReferenciaGuia> referenciasGuias) throws Exception {

        if (referenciasGuias == null || referenciasGuias.isEmpty()) {
            return this;
        }

        for (ReferenciaGuia referenciaGuia : referenciasGuias) {
            creditNoteBuilder.addReferenciaGuiaRemision(referenciaGuia);
        }

        return this;
    }

    /**
     * Each other referenced document is added separately, in list order; a null or empty list is a
     * no-op.
     */
    public CreditNoteVoucherBuilder addOtrosDocumentosReferenciados(final List<ReferenciaOtro> referenciasOtros) {

        if (referenciasOtros == null || referenciasOtros.isEmpty()) {
            return this;
        }

        for (ReferenciaOtro referenciaOtro : referenciasOtros) {
            creditNoteBuilder.addOtroDocumentoReferenciado(referenciaOtro);
        }

        return this;
    }

    /**
     * Uses the same read-and-wrap step as addEmisor, but on the customer party. An existing
     * customer party keeps its data and gains the receptor fields.
     */
    public CreditNoteVoucherBuilder addReceptor(final Receptor receptor) throws Exception {

        final CreditNoteType debitNoteType = creditNoteBuilder.getInstance();
        final CustomerPartyBuilder customerBuilder = debitNoteType.getAccountingCustomerParty() == null ? CustomerPartyBuilder.initInstance() : CustomerPartyBuilder.initInstance(debitNoteType.getAccountingCustomerParty());
        customerBuilder.addReceptor(receptor);
        creditNoteBuilder.addCustomerPartyToCreditNote(customerBuilder.getInstance());

        return this;
    }

    /**
     * Passed through with its currency code, without a null check, unlike addIgv, addIsc and
     * addIvap.
     */
    public CreditNoteVoucherBuilder addHtbdl(final HTBDL htbdl, final String codigoMoneda) {
        creditNoteBuilder.addHtbdl(htbdl, codigoMoneda);
        return this;
    }

    /**
     * Also forwarded without a null check, together with the currency code used for its amounts.
     */
    public CreditNoteVoucherBuilder addOth(final OTH oth, final String codigoMoneda) {
        creditNoteBuilder.addOth(oth, codigoMoneda);
        return this;
    }

    /**
     * A null IGV is ignored; otherwise the tax total is written in codigoMoneda.
     */
    public CreditNoteVoucherBuilder addIgv(final IGV igv, final String codigoMoneda) {

        if (igv == null) {
            return this;
        }

        creditNoteBuilder.addIgv(igv, codigoMoneda);

        return this;
    }

    /**
     * Skips a null ISC; otherwise it is forwarded with the currency code.
     */
    public CreditNoteVoucherBuilder addIsc(final ISC isc, final String codigoMoneda) {

        if (isc == null) {
            return this;
        }

        creditNoteBuilder.addIsc(isc, codigoMoneda);

        return this;
    }

    /**
     * Both branches return this; the only difference is whether the IVAP is forwarded, which
     * happens only when it is non-null.
     */
    public CreditNoteVoucherBuilder addIvap(final Ivap ivap, final String codigoMoneda) {

        if (ivap != null) {
            creditNoteBuilder.addIvap(ivap, codigoMoneda);
        } else {
            return this;
        }

        return this;
    }

    /**
     * Forwards the free-of-charge tax only when it is present; null adds nothing.
     */
    public CreditNoteVoucherBuilder addImpuestoGratuito(final ImpuestoGratuito impuestoGratuito, final String codigoMoneda) {

        if (impuestoGratuito != null) {
            creditNoteBuilder.addImpuestoGratuito(impuestoGratuito, codigoMoneda);
        } else {
            return this;
        }

        return this;
    }

    /**
     * Each prepayment gets its own extension, numbered from 1. For example, three prepagos produce
     * extensions 1, 2 and 3, with list index 0 paired with number 1, which is why the loop reads
     * get(i - 1).
     */
    public CreditNoteVoucherBuilder addPrepagos(final List<Prepago> prepagos) throws Exception {

        if (prepagos == null || prepagos.isEmpty()) {
            return this;
        }

        for (int i = 1; i <= prepagos.size(); i++) {
            final UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance().addAnticipoPrepago(i, prepagos.get(i - 1));
            creditNoteBuilder.addUBLExtension(ublExtensionBuilder.getInstance());
        }

        return this;
    }

    /**
     * montoTotal must be non-null. Three chained calls write total cargos, then the payable
     * amount, then the tax, valor venta and precio venta totals, all in the same codigoMoneda.
     */
    public CreditNoteVoucherBuilder addMontoTotal(final MontoTotal montoTotal, final String codigoMoneda) {

        creditNoteBuilder.addTotalCargo(montoTotal.getTotalCargos(), codigoMoneda).addTotalPago(montoTotal.getMontoTotal(), codigoMoneda).addTotalTotales(montoTotal.getMontoTotalImpuesto(), montoTotal.getMontoTotalValorVenta(), montoTotal.getMontoTotalPrecioVenta(), codigoMoneda);

        return this;
    }

    /**
     * A non-null vehiculo produces one extension of its own; null adds nothing.
     */
    public CreditNoteVoucherBuilder addVehiculo(final Vehiculo vehiculo) throws Exception {

        if (vehiculo != null) {
            final UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance();
            ublExtensionBuilder.addVehiculo(vehiculo);
            creditNoteBuilder.addUBLExtension(ublExtensionBuilder.getInstance());
        }

        return this;
    }

    /**
     * All observaciones share one extension; a null or empty list is skipped.
     */
    public CreditNoteVoucherBuilder addObservaciones(final List<Observacion> observaciones) throws Exception {

        if (observaciones == null || observaciones.size() == 0) {
            return this;
        }

        final UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance();
        ublExtensionBuilder.addObservaciones(observaciones);
        creditNoteBuilder.addUBLExtension(ublExtensionBuilder.getInstance());

        return this;
    }

    /**
     * The list is wrapped in a CorreoCopia with its from value set to an empty string, because the
     * extension builder takes that holder rather than the bare list.
     */
    public CreditNoteVoucherBuilder addCorreoTerceros(final List<CorreoTerceros> correoTerceros) throws Exception {

        if (correoTerceros == null || correoTerceros.size() <= 0) {
            return this;
        }

        final CorreoCopia correoCopia = new CorreoCopia();
        correoCopia.setFrom("");
        correoCopia.setMails(correoTerceros);

        final UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance();
        ublExtensionBuilder.addCorreoTerceros(correoCopia);

        creditNoteBuilder.addUBLExtension(ublExtensionBuilder.getInstance());

        return this;
    }

    /**
     * All discount glosses go into one extension; a null or zero-size list adds nothing.
     */
    public CreditNoteVoucherBuilder addGlosasDescuento(final List<GlosaDescuento> glosasDescuento) throws Exception {

        if (glosasDescuento == null || glosasDescuento.size() == 0) {
            return this;
        }

        final UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance();
        ublExtensionBuilder.addGlosasDescuento(glosasDescuento);

        creditNoteBuilder.addUBLExtension(ublExtensionBuilder.getInstance());

        return this;
    }

    /**
     * Medical information, when present, becomes one extension of its own.
     */
    public CreditNoteVoucherBuilder addInformacionMedica(InformacionMedica informacionMedica) throws Exception {

        if (informacionMedica == null) {
            return this;
        }

        final UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance();
        ublExtensionBuilder.addInformacionMedica(informacionMedica);

        creditNoteBuilder.addUBLExtension(ublExtensionBuilder.getInstance());

        return this;
    }

    /**
     * Bank accounts are written together into one extension; a null or empty list is skipped.
     */
    public CreditNoteVoucherBuilder addCuentasBancarias(final List<CuentaBancaria> cuentasBancarias) throws Exception {

        if (cuentasBancarias == null || cuentasBancarias.size() == 0) {
            return this;
        }

        final UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance();
        ublExtensionBuilder.addCuentasBancarias(cuentasBancarias);

        creditNoteBuilder.addUBLExtension(ublExtensionBuilder.getInstance());

        return this;
    }

    /**
     * Education information, when present, becomes one extension; null leaves the note unchanged.
     */
    public CreditNoteVoucherBuilder addInfoEducacion(final InformacionEducacion informacionEducacion) throws Exception {

        if (informacionEducacion == null) {
            return this;
        }

        final UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance();
        ublExtensionBuilder.addInformacionEducacion(informacionEducacion);

        creditNoteBuilder.addUBLExtension(ublExtensionBuilder.getInstance());

        return this;
    }

    /**
     * One extension is shared by all items and collects each item's precio venta, while every
     * detalle becomes its own credit note line, in list order. The shared extension is appended
     * once, after the loop, so it follows the extensions added before this call. Each detalle must
     * carry a non-null item.
     */
    public CreditNoteVoucherBuilder addDetalleVenta(final List<Detalle> detalleList, final String codigoMoneda) throws Exception {

        if (detalleList == null || detalleList.isEmpty()) {
            return this;
        }

        final UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance();

        for (Detalle detalle : detalleList) {

            final Item item = detalle.getItem();

            // Records the item's sale price in the shared extension, keyed by the item's order
            // number and using the issuer's unit of measure, rather than on the line itself.
            ublExtensionBuilder.addPrecioVentaItem(item.getItem(), item.getPrecioVentaItem(), codigoMoneda, item.getUnidadMedidaEmisor());

            // Mandatory line fields are set in a fixed chain: order, note, quantity, amounts, the
            // IGV implicit amount and tax, product codes, GS1 detail and the main description.
            final CreditNoteLineBuilder creditNoteLineBuilder = CreditNoteLineBuilder.initInstance()
                    .addOrden(item.getItem())
                    .addNota(item.getNota())
                    .addCantidad(item.getUnidadMedida(), item.getCantidad())
                    .addValorVentaItem(item.getValorVentaItem(), codigoMoneda)
                    .addValorVentaUnitario(item.getValorVentaUnitario(), codigoMoneda)
                    .addPrecioVentaUnitario(item.getPrecioVentaUnitario(), codigoMoneda, item.getCodigoTipoPrecio(), item.getDeterminanteGratuidad())
                    .addMontoImplicitoIGV(item.getImpuestoTotal(), codigoMoneda)
                    .addImpuestoIGV(item, codigoMoneda)
                    .addCodigoProducto(item.getCodigoProducto())
                    .addCodigoSUNAT(item.getCodigoSUNAT())
                    .addDetalleAdicional(item.getCodigoProductoGS1(), item.getEstructuraGTIN())
                    .addDescripcion(item.getDescripcion());

            // Other taxes are added only when the list is non-empty, so lines without them carry
            // no empty tax group.
            if (detalle.getOtroImpuestos() != null && !detalle.getOtroImpuestos().isEmpty()) {
                creditNoteLineBuilder.addOtroImpuesto(detalle.getOtroImpuestos(), codigoMoneda);
            }

            if (detalle.getDdtbp() != null) {
                creditNoteLineBuilder.addDdtbp(detalle.getDdtbp(), codigoMoneda);
            }

            // The ISC tax section is added only when the item has an ISC type code; otherwise the
            // line has IGV alone.
            if (item.getCodigoTipoIsc() != null) {
                creditNoteLineBuilder.addImpuestoISC(item, codigoMoneda);
            }

            if (detalle.getDescripciones() != null && !detalle.getDescripciones().isEmpty()) {
                // Each extra TextItem value is added as a further description after the item's
                // main description, in list order.
                for (TextItem textItem : detalle.getDescripciones()) {
                    creditNoteLineBuilder.addDescripcion(textItem.getValor());
                }
            }

            if (detalle.getDescripcionAdicional() != null) {
                creditNoteLineBuilder.addDescripcionAdicional(detalle.getDescripcionAdicional());
            }

            if (detalle.getGastosInteresHipotecarioPrimeraVivienda() != null) {
                creditNoteLineBuilder.addGastosInteresHipotecarioPrimeraVivienda(detalle.getGastosInteresHipotecarioPrimeraVivienda());
            }

            if (detalle.getInformacionAdicionalEmpresaSeguro() != null) {
                creditNoteLineBuilder.addInformacionAdicionalEmpresaSeguro(detalle.getInformacionAdicionalEmpresaSeguro());
            }

            // The finished line is attached immediately, so line order in the note matches the
            // order of detalleList.
            creditNoteBuilder.addCreditNoteLineToCreditNote(creditNoteLineBuilder.getInstance());
        }

        creditNoteBuilder.addUBLExtension(ublExtensionBuilder.getInstance());

        return this;
    }

    /**
     * informacionAdicional must be non-null. Montos adicionales are always written first, with the
     * flag false and the credit note code from SunatProperties. The optional parts that follow all
     * go into that same single extension.
     */
    public CreditNoteVoucherBuilder addInformacionAdicional(final String codigoMoneda, final InformacionAdicional informacionAdicional) throws Exception {

        final UBLExtensionBuilder ublExtensionBuilder = UBLExtensionBuilder.initInstance()
                .addMontosAdicionales(codigoMoneda, informacionAdicional.getMontosAdicionales(), false, SunatProperties.CODIGO_NOTA_CREDITO.val());

        // The guia remision information is added only when it is present.
        if (informacionAdicional.getGuiaRemision() != null) {
            ublExtensionBuilder.addInformacionGuia(informacionAdicional.getGuiaRemision());
        }

        // detraccion, tipo de operacion and percepcion add nothing to the extension
        if (informacionAdicional.getDetraccion() != null) {
        }

        if (informacionAdicional.getTipoOperacion() != null) {
        }

        if (informacionAdicional.getPercepcion() != null) {
        }

        // Retention, bonus and discount amounts are each written in codigoMoneda, and only when
        // present.
        if (informacionAdicional.getRetencion() != null) {
            ublExtensionBuilder.addRetencion(codigoMoneda, informacionAdicional.getRetencion());
        }

        if (informacionAdicional.getBonificacion() != null) {
            ublExtensionBuilder.addBonificacion(codigoMoneda, informacionAdicional.getBonificacion());
        }

        if (informacionAdicional.getDescuento() != null) {
            ublExtensionBuilder.addDescuento(codigoMoneda, informacionAdicional.getDescuento());
        }

        // leyendas add nothing to the extension
        if (informacionAdicional.getLeyendas() != null && false == informacionAdicional.getLeyendas().isEmpty()) {
        }

        // Suppliers are added only when the list exists and is non-empty.
        if (informacionAdicional.getProveedores() != null && false == informacionAdicional.getProveedores().isEmpty()) {
            ublExtensionBuilder.addProveedores(informacionAdicional.getProveedores());
        }

        // The one combined extension is appended even when none of the optional parts applied, so
        // it always carries at least the montos adicionales.
        creditNoteBuilder.addUBLExtension(ublExtensionBuilder.getInstance());

        return this;
    }

    /**
     * Forwards to the builder only when montosAdicionales is non-null; montoTotal travels with it,
     * and both branches end by returning this.
     */
    public CreditNoteVoucherBuilder addMontosTotalesParciales(final MontosAdicionales montosAdicionales, final String codigoMoneda, final MontoTotal montoTotal) {

        if (montosAdicionales != null) {
            creditNoteBuilder.addMontosTotalesParciales(montosAdicionales, codigoMoneda, montoTotal);
        } else {
            return this;
        }

        return this;
    }

    /**
     * A null percepcion adds nothing; otherwise its amounts are written in codigoMoneda.
     */
    public CreditNoteVoucherBuilder addMontosPercepcion(final Percepcion percepcion, final String codigoMoneda) {

        if (percepcion == null) {
            return this;
        }

        creditNoteBuilder.addMontosPercepcion(percepcion, codigoMoneda);

        return this;
    }

    /**
     * A null detraccion is skipped; otherwise its amounts go to the builder with the currency
     * code.
     */
    public CreditNoteVoucherBuilder addMontosDetraccion(final Detraccion detraccion, final String codigoMoneda) {

        if (detraccion == null) {
            return this;
        }

        creditNoteBuilder.addMontosDetraccion(detraccion, codigoMoneda);

        return this;
    }

    /**
     * The RUC is passed unchanged to the builder, which uses it for the signature reference.
     */
    public CreditNoteVoucherBuilder addReferenciaFirma(final String RUC) {
        creditNoteBuilder.addReferenciaFirma(RUC);
        return this;
    }

    /**
     * Appends an extension made only by addEspacioFirma, with no request data, as its own block
     * after any extensions added earlier.
     */
    public CreditNoteVoucherBuilder addEspacioFirma() {

        final UBLExtensionBuilder ublBuilder = UBLExtensionBuilder.initInstance().addEspacioFirma();
        creditNoteBuilder.addUBLExtension(ublBuilder.getInstance());

        return this;
    }

    /**
     * Exposes the wrapped builder, from which the assembled credit note can be read.
     */
    public CreditNoteBuilder getCreditNoteBuilder() {
        return creditNoteBuilder;
    }

    /**
     * Replaces the wrapped builder; later add calls write into the new one.
     */
    public void setCreditNoteBuilder(final CreditNoteBuilder creditNoteBuilder) {
        this.creditNoteBuilder = creditNoteBuilder;
    }


    /**
     * Both getters read straight from the wrapped builder, so they reflect whatever it holds at
     * the time of the call.
     */
    public Barcode getBarcode() { return creditNoteBuilder.getBarcode(); }
    public Qrcode getQrcode() { return creditNoteBuilder.getQrcode(); }

}
