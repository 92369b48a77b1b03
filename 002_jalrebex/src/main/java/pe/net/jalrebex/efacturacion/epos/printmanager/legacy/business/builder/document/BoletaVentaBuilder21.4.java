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
 * Builder for sales receipts (boletas de venta) in the UBL 2.1 format.
 */
public class BoletaVentaBuilder21 extends ComprobanteBuilder {

    /**
     * The UBL 2.1 invoice of the sales receipt
     */
    private InvoiceType boletaVenta;

    /**
     * The data mapped from the UBL extensions of the invoice
     */
    private MapeoUblExtentions mapeoUblExtentions;

    /**
     * Builds one Detalle per invoice line, in document order, and replaces the detail list of the
     * receipt. It needs boletaVenta and mapeoUblExtentions to be set first.
     */
    @Override
    public void buildDetalle() throws Exception {
        // All visibility flags start hidden and are only ever raised inside the loop, so a column
        // shows when at least one line needs it.
        comprobante.setIsVisibleDetalle(0);
        comprobante.setIsVisibleCodigo(0);
        comprobante.setIsVisibleISC(0);
        comprobante.setIsVisibleIGV(0);
        List<Detalle> listDetalle = new ArrayList<Detalle>();

        List<InvoiceLineType> listILInvoiceLineType = boletaVenta.getInvoiceLine();

        for (InvoiceLineType invoiceLine : listILInvoiceLineType) {

            Detalle detalle = new Detalle();

            // Detalle-NumeroItem
            detalle.setNumeroItem(invoiceLine.getIDValue());

            // Detalle-Cantidad
            if (invoiceLine.getInvoicedQuantity() != null) {
                InvoicedQuantityType invoicedQuantity = invoiceLine.getInvoicedQuantity();
                if (invoicedQuantity.getValue() != null)
                    detalle.setCantidad(invoicedQuantity.getValue().toString());

                // Detalle-UnidadMedida
                if (invoicedQuantity.getUnitCode() != null)
                    detalle.setUnidadMedida(invoicedQuantity.getUnitCode());

            }

            // Detalle-Item
            if (invoiceLine.getItem() != null) {
                ItemType item = invoiceLine.getItem();
                if (item.getSellersItemIdentification() != null) {
                    ItemIdentificationType identification = item.getSellersItemIdentification();
                    // Detalle-CodigoProducto
                    detalle.setCodigoProducto(identification.getIDValue());
                    // Raised for the whole document as soon as one line carries a seller code.
                    comprobante.setIsVisibleCodigo(1);
                }
                List<DetalleDescripcion> listDesDetalleDescripcion = new ArrayList<DetalleDescripcion>();
                for (DescriptionType description : item.getDescription()) {
                    listDesDetalleDescripcion.add(new DetalleDescripcion(description.getValue()));
                }

                List<DetallePropiedadItemAdicional> listDesDetalleItemAdicional = new ArrayList<DetallePropiedadItemAdicional>();
                // Each property may add up to three entries, in the order name, name code, value,
                // all into one flat list without marking which is which.
                for (ItemPropertyType itemPropertyType : item.getAdditionalItemProperty()) {

                    if (itemPropertyType.getName() != null) {
                        listDesDetalleItemAdicional.add(new DetallePropiedadItemAdicional(itemPropertyType.getName().getValue()));
                    }
                    if (itemPropertyType.getNameCode() != null) {
                        listDesDetalleItemAdicional.add(new DetallePropiedadItemAdicional(itemPropertyType.getNameCode().getValue()));
                    }
                    if (itemPropertyType.getValue() != null) {
                        listDesDetalleItemAdicional.add(new DetallePropiedadItemAdicional(itemPropertyType.getValue().getValue()));
                    }
                }

                // Both lists are set even when empty, but only for lines that have an item; lines
                // without one keep whatever default Detalle has.
                detalle.setListaDetalledescripcion(listDesDetalleDescripcion);
                detalle.setListaDetalleItemAdicional(listDesDetalleItemAdicional);

                // Only the first brand and the first model are shown.
                if (item.getBrandNameCount() > 0) {
                    detalle.setMarcaDetalle(item.getBrandNameAtIndex(0).getValue());
                }

                if (item.getModelNameCount() > 0) {
                    detalle.setModeloDetalle(item.getModelNameAtIndex(0).getValue());
                }

                // Takes the first non-empty additional information of the item, or null when all
                // entries are empty or the list has none.
                AdditionalInformationType additionalInformationType =
                        Iterables.find(item.getAdditionalInformation(), new Predicate<AdditionalInformationType>() {
                            @Override
                            public boolean apply(AdditionalInformationType input) {
                                return !Strings.isNullOrEmpty(input.getValue());
                            }
                        }, null);

                detalle.setAdditionalInformation(
                            additionalInformationType == null ?
                                    null : additionalInformationType.getValue());

                List<CommodityClassificationType> listCommodityClassificationType = item.getCommodityClassification(); // CodigoProductoSunat
                if (!listCommodityClassificationType.isEmpty()) {
                    // When several classifications carry a code, the last one is kept.
                    for (CommodityClassificationType commodity : listCommodityClassificationType) {
                        if (commodity.getItemClassificationCode() != null) {
                            detalle.setCodProdSunat(commodity.getItemClassificationCodeValue());
                        }
                    }
                }
                // The GS1 code and the GTIN structure both come from the standard identification,
                // the structure from the scheme of its ID.
                if (item.getStandardItemIdentification() != null) {
                    ItemIdentificationType standar = item.getStandardItemIdentification();
                    detalle.setCodProdGS1(standar.getIDValue());
                    detalle.setEstructuraGTIN(standar.getID().getSchemeID());
                }

            }

            if (invoiceLine.getPrice() != null) {
                PriceType price = invoiceLine.getPrice();
                if (price.getPriceAmountValue() != null)
                    detalle.setValorUnitario(price.getPriceAmountValue().toString());
                // PrecioDescuento para el detalle
                if (price.getAllowanceChargeCount() > 0) {
                    AllowanceChargeType allowanceCharge = price.getAllowanceChargeAtIndex(0);
                    if (allowanceCharge.getAmount() != null) {
                        detalle.setDescuentoConIGV(allowanceCharge.getAmountValue().toString());
                    }
                }
            }

            // Detalle-Importe
            if (invoiceLine.getLineExtensionAmountValue() != null)
            detalle.setImporte(invoiceLine.getLineExtensionAmountValue().toString());

            // Foreign-trade data is joined to the line by item number and the first match wins.
            // Its unit of measure replaces the one taken from InvoicedQuantity.
            MapeoComercioExterior mapeoComercioExterior = mapeoUblExtentions.getMapeoComercioExterior();

            if (mapeoComercioExterior != null && mapeoComercioExterior.getListaMapeoDetalleComercioExterior() != null) {
                for (MapeoDetalleComercioExterior mapeoDetalle : mapeoComercioExterior.getListaMapeoDetalleComercioExterior()) {
                    if (detalle.getNumeroItem().equals(mapeoDetalle.getNumeroItem())) {
                        detalle.setCantidadPaquete(mapeoDetalle.getCantidadPaquete());
                        detalle.setUnidadMedida(mapeoDetalle.getUnidadMedida());
                        detalle.setPesoBruto(Utilitario.getObtenerNumeroMiles(mapeoDetalle.getPesoBruto()));
                        detalle.setPesoNeto(Utilitario.getObtenerNumeroMiles(mapeoDetalle.getPesoNeto()));
                        break;
                    }
                }
            }

            if (invoiceLine.getPricingReference() != null) {
                PricingReferenceType pricingReference = invoiceLine.getPricingReference();
                for (PriceType price : pricingReference.getAlternativeConditionPrice()) {
                    // Each alternative price overwrites CodGratuito and PrecioUnitario, so the
                    // last entry in the list is what remains on the line; an entry with code "02"
                    // also turns on the reference-price column for the whole document.
                    detalle.setCodGratuito(price.getPriceTypeCodeValue());
                    if ("02".equals(price.getPriceTypeCodeValue())) {
                        if (price.getPriceAmountValue() != null) {
                            // PrecioUnitario-PrecioVenta
                            detalle.setPrecioUnitario(price.getPriceAmountValue().toString());
                            comprobante.setIsVisiblePrecioReferencial(true);
                        }
                    }
                    // PrecioUnitario-PrecioUnitario
                    if (price.getPriceAmountValue() != null)
                    detalle.setPrecioUnitario(price.getPriceAmountValue().toString());
                }

            }

            // Reset for every line so a percentage never carries over from the previous invoice
            // line.
            double porcentajeDescuento = 0;
            double porcentajeRecargo = 0;

            // IsVisibleDetalle: 1 = discounts, 2 = charges, 3 = both
            if (invoiceLine.getAllowanceCharge() != null && !invoiceLine.getAllowanceCharge().isEmpty()) {
                List<AllowanceChargeType> listAllowanceChargeType = invoiceLine.getAllowanceCharge();

                for (AllowanceChargeType allowanceCharge : listAllowanceChargeType) {
                    // Only an explicit false indicator counts as a discount; an allowance with no
                    // indicator goes to the charge branch.
                    if (allowanceCharge.getChargeIndicator() != null && !allowanceCharge.getChargeIndicator().isValue()) {
                        if (allowanceCharge.getAmountValue() != null) {
                            String amount = allowanceCharge.getAmountValue().toString();
                            detalle.setDescuento(amount);
                        }

                        if (allowanceCharge.getMultiplierFactorNumericValue() != null) {
                            // The UBL multiplier is a fraction, so 0.25 becomes 25.0 and is stored
                            // as the text "25.0".
                            porcentajeDescuento =
                                    Double.parseDouble(allowanceCharge.getMultiplierFactorNumeric().getValue().toString()) * 100.00;

                            detalle.setPorcentajeDescuento(String.valueOf(porcentajeDescuento));

                            detalle.setCodDescuento(allowanceCharge.getAllowanceChargeReasonCodeValue());
                            detalle.setMontoBaseDescuento(allowanceCharge.getBaseAmountValue().toString());
                        }

                        // IsVisibleDetalle is a document-wide state that only grows: 0 becomes 1
                        // on a discount, 2 becomes 3, and 1 or 3 stay as they are. One discounted
                        // line is enough to show the discount columns.
                        switch (comprobante.getIsVisibleDetalle()) {
                            case 0:
                                comprobante.setIsVisibleDetalle(1);
                                break;
                            case 2:
                                comprobante.setIsVisibleDetalle(3);
                                break;
                        }
                    } else {
                        if (allowanceCharge.getAmount() != null) {
                            detalle.setRecargo(allowanceCharge.getAmountValue().toString());
                        }
                        if (allowanceCharge.getMultiplierFactorNumeric() != null) {
                            porcentajeRecargo =
                                    Double.parseDouble(allowanceCharge.getMultiplierFactorNumeric().getValue().toString()) * 100.00;

                            detalle.setPorcentajeRecargo(String.valueOf(porcentajeRecargo));
                            detalle.setCodRecargo(allowanceCharge.getAllowanceChargeReasonCodeValue().toString());
                            detalle.setMontoBaseRecargo(allowanceCharge.getBaseAmountValue().toString());
                        }

                        // Mirror of the discount switch: 0 becomes 2 on a charge, 1 becomes 3, and
                        // 2 or 3 stay as they are. A line with both kinds ends at 3 whatever their
                        // order.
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

            // The printed tax comes from the TaxTotal amount, not from the subtotal. Scheme names
            // are compared exactly, so only "IGV" and "ISC" are read. Both branches write
            // TipoCodigoTax, so the last matching subtotal decides it.
            for (TaxTotalType taxTotal : invoiceLine.getTaxTotal()) {
                for (TaxSubtotalType taxSubtotal : taxTotal.getTaxSubtotal()) {
                    if (taxSubtotal.getTaxCategory() != null) {
                        TaxCategoryType taxCategory = taxSubtotal.getTaxCategory();

                        if (taxCategory.getTaxScheme() != null) {
                            if ("IGV".equals(taxCategory.getTaxScheme().getNameValue())) {
                                if (taxTotal.getTaxAmountValue() != null) {
                                    // Detalle-Igv
                                    detalle.setIgv(taxTotal.getTaxAmountValue().toString());

                                    if (taxCategory.getTaxScheme().getTaxTypeCodeValue() != null && !taxCategory.getTaxScheme().getTaxTypeCodeValue().isEmpty()) {
                                        detalle.setTipoCodigoTax(taxCategory.getTaxScheme().getTaxTypeCodeValue());
                                    }
                                    comprobante.setIsVisibleIGV(1);
                                }
                            } else if ("ISC".equals(taxCategory.getTaxScheme().getNameValue())) {
                                if (taxTotal.getTaxAmountValue() != null) {
                                    // Detalle-Isc
                                    detalle.setIsc(taxTotal.getTaxAmountValue().toString());

                                    if (taxCategory.getTaxScheme().getTaxTypeCodeValue() != null && !taxCategory.getTaxScheme().getTaxTypeCodeValue().isEmpty()) {
                                        detalle.setTipoCodigoTax(taxCategory.getTaxScheme().getTaxTypeCodeValue());
                                    }
                                    comprobante.setIsVisibleISC(1);
                                }
                            }
                        }
                    }

                }
            }

            // Extension detail data is joined by item number with a null-tolerant comparison and
            // the first match wins; lines without a match keep these fields unset.
            List<MapeoDetalle> listaMapeoDetalle = mapeoUblExtentions.getListaMapeoDetalle();

            if (listaMapeoDetalle != null && !listaMapeoDetalle.isEmpty()) {
                for (MapeoDetalle mapeoDetalle: listaMapeoDetalle) {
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

            // Same rule as for additional information: the first non-empty note of the line, or
            // null when there is none.
            NoteType noteType =
                    Iterables.find(invoiceLine.getNote(), new Predicate<NoteType>() {
                        @Override
                        public boolean apply(NoteType input) {
                            return !Strings.isNullOrEmpty(input.getValue());
                        }
                    }, null);

            detalle.setNota(noteType == null ? null : noteType.getValue());

            // Every invoice line produces a Detalle, even when almost no field could be read.
            listDetalle.add(detalle);
        }
        comprobante.setLstDetalle(listDetalle);
    }

    /**
     * Copies each extension note into an observation, keeping the note order.
     */
    @Override
    public void buildObservacion() {
        List<Observacion> lstObservacion = new ArrayList<Observacion>();
        // Hidden first so that a receipt without notes does not show the section.
        comprobante.setVisibleObservacion(false);


        List<MapeoNote> listaNoteType = mapeoUblExtentions.getListMapeoNote();

        // Without a note list the section stays hidden and no observation list is set.
        if (listaNoteType == null) {
            return;
        }

        for (MapeoNote nota : listaNoteType) {
            Observacion observacion = new Observacion();
            observacion.setDescripcion(nota.getNote());
            lstObservacion.add(observacion);
        }
        if (!lstObservacion.isEmpty()){
            comprobante.setVisibleObservacion(true);
        }
        comprobante.setLstObservacion(lstObservacion);

    }


    /**
     * Copies the customs data from the extensions in their order and shows the section only when
     * there is at least one entry.
     */
    @Override
    public void buildDatosAduanas() {
        try {
            List<MapeoDatosAduanas> listaMapeoTotalMonetarioAdicional = mapeoUblExtentions.getListaMapeoDatosAduanas();

            List<DatosAduana> lstTotales = new ArrayList<DatosAduana>();
            for (MapeoDatosAduanas cefactTMA : listaMapeoTotalMonetarioAdicional) {
                DatosAduana total = new DatosAduana();
                total.setDescripcion(cefactTMA.getDescripcion());
                total.setValor(cefactTMA.getValor());
                lstTotales.add(total);
            }
            comprobante.setLstTotalDatosAduanas(lstTotales);

            // Visibility is set only after the list is stored, so an exception while copying
            // leaves the flag as it was before.
            comprobante.setVisibleDatosAduana(false);
            if (!lstTotales.isEmpty()) {
                comprobante.setVisibleDatosAduana(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Same rule as the customs data: copies each concept and amount in order and shows the section
     * only when the list is not empty.
     */
    @Override
    public void buildDatosConcept() {
        try {
            List<MapeoDatosConcept> listaMapeoConcept = mapeoUblExtentions.getListaMapeoDatosConcepts();

            List<DatosConcept> lstTotales = new ArrayList<DatosConcept>();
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies each account-grid row with its description and four values, in order, and shows the
     * grid only when at least one row exists.
     */
    @Override
    public void buildGrillaCuenta() {

        try {
            List<MapeoGrillaCuenta> listaMapeoGrillaCuenta = mapeoUblExtentions.getListaMapeoGrillaCuenta();

            List<GrillaCuenta> lstData = new ArrayList<GrillaCuenta>();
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
