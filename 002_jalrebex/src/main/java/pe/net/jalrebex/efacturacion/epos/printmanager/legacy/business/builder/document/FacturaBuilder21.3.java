package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.business.builder.document;

import com.google.common.base.Predicate;
import com.google.common.base.Strings;
import com.google.common.collect.Iterables;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.AllowanceChargeType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.CommodityClassificationType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.InvoiceLineType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.ItemIdentificationType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.ItemPropertyType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.ItemType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.PriceType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.PricingReferenceType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.TaxCategoryType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.TaxSubtotalType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.TaxTotalType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.AdditionalInformationType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.DescriptionType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.InvoicedQuantityType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.NoteType;

import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.business.builder.ComprobanteBuilder;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoComercioExterior;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoDatosAduanas;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoDatosConcept;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoDetalle;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoDetalleComercioExterior;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoGrillaCuenta;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoNote;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoUblExtentions;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.utilitario.Utilitario;
import pe.net.jalrebex.gpdf.comprobante.print.DatosAduana;
import pe.net.jalrebex.gpdf.comprobante.print.DatosConcept;
import pe.net.jalrebex.gpdf.comprobante.print.Detalle;
import pe.net.jalrebex.gpdf.comprobante.print.DetalleDescripcion;
import pe.net.jalrebex.gpdf.comprobante.print.DetallePropiedadItemAdicional;
import pe.net.jalrebex.gpdf.comprobante.print.GrillaCuenta;
import pe.net.jalrebex.gpdf.comprobante.print.Observacion;
import pe.net.jalrebex.ubl.standard.invoice_2.InvoiceType;

/**
 * This builder fills comprobante from a UBL 2.1 invoice plus the extension mappings, one Detalle
 * per invoice line and in the same order.
 */
public class FacturaBuilder21 extends ComprobanteBuilder {

    private InvoiceType factura;
    private MapeoUblExtentions mapeoUblExtentions;
    /**
     * Failures here propagate to the caller, unlike the other build methods, which print the stack
     * trace and continue. factura and mapeoUblExtentions must be set beforehand.
     */
    @Override
    public void buildDetalle() throws Exception {
        // All four flags are reset before the loop, and later lines can only raise them. The flags
        // therefore describe the whole invoice, not the last line.
        comprobante.setIsVisibleDetalle(0);
        comprobante.setIsVisibleCodigo(0);
        comprobante.setIsVisibleISC(0);
        comprobante.setIsVisibleIGV(0);
        List<Detalle> listDetalle = new ArrayList<Detalle>();

        List<InvoiceLineType> listILInvoiceLineType = factura.getInvoiceLine();
        for (InvoiceLineType invoiceLine : listILInvoiceLineType) {

            Detalle detalle = new Detalle();
            String numeroItem = invoiceLine.getIDValue();
            detalle.setNumeroItem(numeroItem);
            if (invoiceLine.getInvoicedQuantity() != null) {
                InvoicedQuantityType invoicedQuantity = invoiceLine.getInvoicedQuantity();
                if (invoicedQuantity.getValue() != null) {
                    detalle.setCantidad(invoicedQuantity.getValue().toString());

                }

                if (invoicedQuantity.getUnitCode() != null) {
                    detalle.setUnidadMedida(invoicedQuantity.getUnitCode());
                }

            }

            if (invoiceLine.getItem() != null) {
                ItemType item = invoiceLine.getItem();

                if (item.getSellersItemIdentification() != null) {
                    ItemIdentificationType identification = item.getSellersItemIdentification();
                    detalle.setCodigoProducto(identification.getIDValue());
                    // Showing one seller code turns the code column on for every line.
                    comprobante.setIsVisibleCodigo(1);
                }

                List<DetalleDescripcion> listDesDetalleDescripcion = new ArrayList<DetalleDescripcion>();
                for (DescriptionType description : item.getDescription()) {
                    DetalleDescripcion detalleDescripcion = new DetalleDescripcion(description.getValue());
                    listDesDetalleDescripcion.add(detalleDescripcion);
                }
                List<DetallePropiedadItemAdicional> listDesDetalleItemAdicional = new ArrayList<DetallePropiedadItemAdicional>();
                // Each property adds up to three flat entries, in the order name, code, value.
                // Null parts are skipped, so entries cannot be mapped back to a property by
                // position.
                for (ItemPropertyType itemPropertyType : item.getAdditionalItemProperty()) {
                    if (itemPropertyType.getName() != null) {
                        DetallePropiedadItemAdicional detallePropiedadItemAdicional = new DetallePropiedadItemAdicional(itemPropertyType.getName().getValue());
                        listDesDetalleItemAdicional.add(detallePropiedadItemAdicional);
                    }

                    if (itemPropertyType.getNameCode() != null) {
                        DetallePropiedadItemAdicional detallePropiedadItemAdicional = new DetallePropiedadItemAdicional(itemPropertyType.getNameCode().getValue());
                        listDesDetalleItemAdicional.add(detallePropiedadItemAdicional);
                    }

                    if (itemPropertyType.getValue() != null) {
                        DetallePropiedadItemAdicional detallePropiedadItemAdicional = new DetallePropiedadItemAdicional(itemPropertyType.getValue().getValue());
                        listDesDetalleItemAdicional.add(detallePropiedadItemAdicional);
                    }

                }

                detalle.setListaDetalledescripcion(listDesDetalleDescripcion);
                detalle.setListaDetalleItemAdicional(listDesDetalleItemAdicional);

                // Only the first brand and the first model are shown.
                if (item.getBrandNameCount() > 0) {
                    detalle.setMarcaDetalle(item.getBrandNameAtIndex(0).getValue());
                }

                if (item.getModelNameCount() > 0) {
                    detalle.setModeloDetalle(item.getModelNameAtIndex(0).getValue());
                }

                // This returns the first entry with a non-empty value. It yields null for an empty
                // list or when every value is blank.
                AdditionalInformationType additionalInformationType = Iterables.find(item.getAdditionalInformation(),
                        new Predicate<AdditionalInformationType>() {
                            @Override
                            public boolean apply(AdditionalInformationType input) {
                                return !Strings.isNullOrEmpty(input.getValue());
                            }
                        },
                        null
                );
                detalle.setAdditionalInformation(additionalInformationType == null ? null : additionalInformationType.getValue());


                List<CommodityClassificationType> listCommodityClassificationType = item
                        .getCommodityClassification();
                // When several classifications carry a code, the last one overwrites the earlier
                // ones.
                if (listCommodityClassificationType.size() > 0) {
                    for (CommodityClassificationType commodity : listCommodityClassificationType) {
                        if (commodity.getItemClassificationCode() != null) {
                            detalle.setCodProdSunat(commodity.getItemClassificationCodeValue());
                        }
                    }
                }

                if (item.getStandardItemIdentification() != null) {
                    ItemIdentificationType standar = item.getStandardItemIdentification();
                    detalle.setCodProdGS1(standar.getIDValue());
                    // The standard identification must carry an ID, or getSchemeID is called on
                    // null.
                    detalle.setEstructuraGTIN(standar.getID().getSchemeID());
                }

            }
            if (invoiceLine.getPrice() != null) {
                PriceType price = invoiceLine.getPrice();

                if (price.getPriceAmountValue() != null) {
                    detalle.setValorUnitario(price.getPriceAmountValue().toString());
                }

                if (price.getAllowanceChargeCount() > 0) {
                    // Only the first price-level allowance is read; any others are ignored.
                    AllowanceChargeType allowanceCharge = price.getAllowanceChargeAtIndex(0);
                    if (allowanceCharge.getAmount() != null) {
                        detalle.setDescuentoConIGV(allowanceCharge.getAmountValue()
                                .toString());
                    }

                }
            }
            if (invoiceLine.getLineExtensionAmountValue() != null) {
                detalle.setImporte(invoiceLine.getLineExtensionAmountValue()
                        .toString());
            }

            MapeoComercioExterior mapeoComercioExterior = mapeoUblExtentions.getMapeoComercioExterior();
            if (mapeoComercioExterior != null) {
                if (mapeoComercioExterior.getListaMapeoDetalleComercioExterior() != null) {
                    for (MapeoDetalleComercioExterior mapeoDetalle : mapeoComercioExterior.getListaMapeoDetalleComercioExterior()) {
                        // This comparison needs a non-null line ID whenever foreign trade entries
                        // exist; the item-mapping lookup further down tolerates null. The first
                        // matching entry wins.
                        if (detalle.getNumeroItem().equals(mapeoDetalle.getNumeroItem())) {
                            detalle.setCantidadPaquete(mapeoDetalle.getCantidadPaquete());
                            // This overrides the unit code taken earlier from InvoicedQuantity.
                            detalle.setUnidadMedida(mapeoDetalle.getUnidadMedida());
                            // The gross and net weights are passed through
                            // Utilitario.getObtenerNumeroMiles before they are stored.
                            detalle.setPesoBruto(Utilitario.getObtenerNumeroMiles(mapeoDetalle.getPesoBruto()));
                            detalle.setPesoNeto(Utilitario.getObtenerNumeroMiles(mapeoDetalle.getPesoNeto()));
                            break;
                        }
                    }
                }
            }

            if (invoiceLine.getPricingReference() != null) {
                PricingReferenceType pricingReference = invoiceLine
                        .getPricingReference();

                // The free-item code is overwritten on each pass, so the last alternative price
                // decides it.
                for (PriceType price : pricingReference
                        .getAlternativeConditionPrice()) {
                    detalle.setCodGratuito(price.getPriceTypeCodeValue());

                    // Code "02" only affects the reference price flag here. The block below writes
                    // the same unit price for any code, so the last non-null amount in the list
                    // wins.
                    if ("02".equals(price.getPriceTypeCodeValue()) && price.getPriceAmountValue() != null) {

                        detalle.setPrecioUnitario(price.getPriceAmountValue()
                                .toString());
                        comprobante.setIsVisiblePrecioReferencial(true);
                    }
                    if (price.getPriceAmountValue() != null) {
                        detalle.setPrecioUnitario(price.getPriceAmountValue().toString());
                    }

                }
            }

            // The percentages restart at zero for each line.
            double porcentajeDescuento = 0.00d;
            double porcentajeRecargo = 0.00d;

            if (invoiceLine.getAllowanceCharge() != null
                    && !invoiceLine.getAllowanceCharge().isEmpty()) {
                List<AllowanceChargeType> listAllowanceChargeType = invoiceLine
                        .getAllowanceCharge();

                for (AllowanceChargeType allowanceCharge : listAllowanceChargeType) {
                    // A line allowance counts as a discount only when its indicator is present and
                    // false. A null indicator falls through to the surcharge branch.
                    if (allowanceCharge.getChargeIndicator() != null
                            && allowanceCharge.getChargeIndicator().isValue()!=true) { //Descuento
                        if (allowanceCharge.getAmountValue() != null) {
                            String amount = allowanceCharge.getAmountValue()
                                    .toString();
                            detalle.setDescuento(amount);
                        }

                        if (allowanceCharge.getMultiplierFactorNumericValue() != null) {
                            // The multiplier is a fraction scaled to a percentage, so 0.05 becomes
                            // 5.0 and is stored as "5.0". Double arithmetic can leave extra
                            // trailing digits for some factors.
                            porcentajeDescuento = (Double.parseDouble(allowanceCharge
                                    .getMultiplierFactorNumeric().getValue()
                                    .toString())) * 100;
                            detalle.setPorcentajeDescuento(String
                                    .valueOf(porcentajeDescuento));
                            detalle.setCodDescuento(allowanceCharge
                                    .getAllowanceChargeReasonCodeValue());
                            // When a multiplier is present, the base amount must be non-null, or
                            // toString throws. With several discounts on one line, each field
                            // keeps the last value written.
                            detalle.setMontoBaseDescuento(allowanceCharge
                                    .getBaseAmountValue().toString());
                        }

                        // The detail visibility flag acts as a two-bit set: 0 none, 1 discount
                        // only, 2 surcharge only, 3 both. A discount moves 0 to 1 and 2 to 3, and
                        // leaves 1 and 3 unchanged.
                        switch (comprobante.getIsVisibleDetalle()) {
                            case 0:
                                comprobante.setIsVisibleDetalle(1);
                                break;
                            case 2:
                                comprobante.setIsVisibleDetalle(3);
                                break;

                        }

                    } else { // Recargo

                        if (allowanceCharge.getAmount() != null) {
                            detalle.setRecargo(allowanceCharge.getAmountValue()
                                    .toString());
                        }

                        if (allowanceCharge.getMultiplierFactorNumeric() != null) {
                            porcentajeRecargo = (Double.parseDouble(allowanceCharge
                                    .getMultiplierFactorNumeric().getValue()
                                    .toString())) * 100;
                            detalle.setPorcentajeRecargo(String
                                    .valueOf(porcentajeRecargo));
                            // In the surcharge branch, the reason code and the base amount must
                            // both be non-null whenever a multiplier is present.
                            detalle.setCodRecargo(allowanceCharge
                                    .getAllowanceChargeReasonCodeValue().toString());
                            detalle.setMontoBaseRecargo(allowanceCharge
                                    .getBaseAmountValue().toString());
                        }


                        // A surcharge moves 0 to 2 and 1 to 3, and leaves 2 and 3 unchanged.
                        // Together with the discount switch, the flag only ever grows across all
                        // lines of the invoice.
                        switch (comprobante.getIsVisibleDetalle()) {
                            case 0:
                                comprobante.setIsVisibleDetalle(2);
                                break;
                            case 1:
                                comprobante.setIsVisibleDetalle(3);
                                break;

                        }

                    }
                }

            }

            for (TaxTotalType taxTotal : invoiceLine.getTaxTotal()) {

                for (TaxSubtotalType taxSubtotal : taxTotal.getTaxSubtotal()) {

                    if (taxSubtotal.getTaxCategory() != null) {
                        TaxCategoryType taxCategory = taxSubtotal.getTaxCategory();

                        if (taxCategory.getTaxScheme() != null) {
                            // The amount shown is the whole TaxTotal amount, not the subtotal's
                            // own amount. IGV and ISC share one tax type code field, so whichever
                            // subtotal is read last sets it.
                            if ("IGV".equals(taxCategory.getTaxScheme()
                                    .getNameValue()) &&
                                    taxTotal.getTaxAmountValue() != null) {
                                detalle.setIgv(taxTotal.getTaxAmountValue().toString());

                                if ((taxCategory.getTaxScheme()
                                        .getTaxTypeCodeValue() != null)
                                        && !taxCategory.getTaxScheme()
                                        .getTaxTypeCodeValue().isEmpty()) {
                                    detalle.setTipoCodigoTax(taxCategory.getTaxScheme().getTaxTypeCodeValue());
                                }
                                comprobante.setIsVisibleIGV(1);

                            } else {
                                if ("ISC".equals(taxCategory.getTaxScheme()
                                        .getNameValue()) &&
                                        taxTotal.getTaxAmountValue() != null) {
                                    detalle.setIsc(taxTotal.getTaxAmountValue().toString());

                                    if ((taxCategory.getTaxScheme()
                                            .getTaxTypeCodeValue() != null)
                                            && !taxCategory.getTaxScheme()
                                            .getTaxTypeCodeValue().isEmpty()) {
                                        detalle.setTipoCodigoTax(taxCategory.getTaxScheme().getTaxTypeCodeValue());
                                    }
                                    comprobante.setIsVisibleISC(1);
                                }
                            }
                        }

                    }

                }

            }

            List<MapeoDetalle> listaMapeoDetalle = mapeoUblExtentions.getListaMapeoDetalle();
            if (listaMapeoDetalle != null && !listaMapeoDetalle.isEmpty()) {
                for (MapeoDetalle mapeoDetalle : listaMapeoDetalle) {
                    // Objects.equals is used so a null item ID on either side simply never
                    // matches. Only the first matching mapping is applied.
                    if (Objects.equals(detalle.getNumeroItem(), mapeoDetalle.getItem())) {
                        detalle.setPrecioVenta(mapeoDetalle.getMonto());
                        detalle.setKilos(mapeoDetalle.getNetWT());
                        detalle.setImporteBruto(mapeoDetalle.getGrossAmountItem());
                        detalle.setColor(mapeoDetalle.getColor());
                        detalle.setCustomerPurchaseOrder(mapeoDetalle.getCustomerPurchaseOrder());
                        detalle.setGuide(mapeoDetalle.getGuide());
                        detalle.setLote(mapeoDetalle.getLote());
                        detalle.setManufacturingOrder(mapeoDetalle.getManufacturingOrder());
                        detalle.setProductionOrder(mapeoDetalle.getProductionOrder());
                        detalle.setReferenceNumber(mapeoDetalle.getReferenceNumber());
                        detalle.setSetNumber(mapeoDetalle.getSetNumber());
                        detalle.setStockCode(mapeoDetalle.getStockCode());
                        detalle.setStyle(mapeoDetalle.getStyle());
                        detalle.setBultoUnidad(mapeoDetalle.getBultoUnidad());
                        detalle.setBulto(mapeoDetalle.getBulto());
                        detalle.setBasedCommission(mapeoDetalle.getBasedCommission());
                        detalle.setCost(mapeoDetalle.getCost());
                        detalle.setCommission(mapeoDetalle.getCommission());
                        detalle.setDate(mapeoDetalle.getDate());
                        detalle.setPolicy(mapeoDetalle.getPolicy());
                        detalle.setOriginDestiny(mapeoDetalle.getOriginDestiny());
                        detalle.setInvoicedQuantity(mapeoDetalle.getInvoicedQuantity());
                        detalle.setExpirydate(mapeoDetalle.getExpirydate());
                        detalle.setGlosaLibreDescripcion(mapeoDetalle.getGlosaLibreDescripcion());
                        break;
                    }
                }

            }

            // Only the first non-blank note of the line is kept; with none, the note is set to
            // null.
            NoteType noteType = Iterables.find(invoiceLine.getNote(),
                    new Predicate<NoteType>() {
                        @Override
                        public boolean apply(NoteType input) {
                            return !Strings.isNullOrEmpty(input.getValue());
                        }
                    },
                    null
            );
            detalle.setNota(noteType == null ? null : noteType.getValue());


            listDetalle.add(detalle);

        }

        comprobante.setLstDetalle(listDetalle);
    }
    @Override
    public void buildObservacion() {
        List<Observacion> lstObservacion = new ArrayList<Observacion>();
        comprobante.setVisibleObservacion(false);

        List<MapeoNote> listaNoteType = mapeoUblExtentions.getListMapeoNote();

        // A null list returns early, so the observation list is not replaced and visibility stays
        // false. An empty list stores an empty list with visibility false.
        if (listaNoteType == null) {
            return;
        }

        for (MapeoNote nota : listaNoteType) {
            Observacion observacion = new Observacion();
            observacion.setDescripcion(nota.getNote());
            lstObservacion.add(observacion);
        }
        if (!lstObservacion.isEmpty()) {
            comprobante.setVisibleObservacion(true);
        }
        comprobante.setLstObservacion(lstObservacion);

    }
    @Override
    public void buildDatosAduanas() {
        try {

            List<MapeoDatosAduanas> listaMapeoTotalMonetarioAdicional = mapeoUblExtentions.getListaMapeoDatosAduanas();
            List<DatosAduana> lstTotales = new ArrayList<DatosAduana>();

            // A null list throws here, and the exception is caught below. The list and the
            // visibility flag are then left at whatever they held before.
            for (MapeoDatosAduanas cefactTMA : listaMapeoTotalMonetarioAdicional) {
                DatosAduana total = new DatosAduana();
                total.setDescripcion(cefactTMA.getDescripcion());
                total.setValor(cefactTMA.getValor());

                lstTotales.add(total);
            }

            comprobante.setLstTotalDatosAduanas(lstTotales);

            // The flag is cleared only after the list is stored, so an exception earlier never
            // touches it.
            comprobante.setVisibleDatosAduana(false);
            if (!lstTotales.isEmpty()) {
                comprobante.setVisibleDatosAduana(true);
            }

        }

        catch (Exception e) {
            e.printStackTrace();
        }

    }
    @Override
    public void buildDatosConcept() {
        try {

            List<MapeoDatosConcept> listaMapeoConcept = mapeoUblExtentions.getListaMapeoDatosConcepts();
            List<DatosConcept> lstTotales = new ArrayList<DatosConcept>();

            // A null list fails before anything is stored. The catch only prints the stack trace,
            // so earlier values remain.
            for (MapeoDatosConcept cefactTMA : listaMapeoConcept) {
                DatosConcept total = new DatosConcept();
                total.setConcept(cefactTMA.getConcept());
                total.setAmount(cefactTMA.getAmount());

                lstTotales.add(total);
            }

            comprobante.setLstTotalDatosConcept(lstTotales);

            comprobante.setVisibleDatosConcept(false);
            if (!lstTotales.isEmpty()) {
                comprobante.setVisibleDatosConcept(true);
            }

        }

        catch (Exception e) {
            e.printStackTrace();
        }

    }
    @Override
    public void buildGrillaCuenta() {
        try {

            List<MapeoGrillaCuenta> listaMapeoGrillaCuenta = mapeoUblExtentions.getListaMapeoGrillaCuenta();
            List<GrillaCuenta> lstData = new ArrayList<GrillaCuenta>();

            // A null list skips both the list assignment and the visibility reset, and the
            // exception is swallowed below.
            for (MapeoGrillaCuenta cefactTMA : listaMapeoGrillaCuenta) {
                GrillaCuenta datos = new GrillaCuenta();
                datos.setDescription(cefactTMA.getDescription());
                datos.setValue1(cefactTMA.getValue1());
                datos.setValue2(cefactTMA.getValue2());
                datos.setValue3(cefactTMA.getValue3());
                datos.setValue4(cefactTMA.getValue4());

                lstData.add(datos);
            }

            comprobante.setLstDataGrillaCuenta(lstData);

            comprobante.setVisibleGrillaCuenta(false);
            if (!lstData.isEmpty()) {
                comprobante.setVisibleGrillaCuenta(true);
            }

        }

        catch (Exception e) {
            e.printStackTrace();
        }

    }
}
