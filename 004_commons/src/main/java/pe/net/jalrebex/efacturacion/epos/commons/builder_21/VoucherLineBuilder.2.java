package pe.net.jalrebex.efacturacion.epos.commons.builder_21;

import com.google.common.base.Strings;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.CommodityClassificationType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.InvoiceLineType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.ItemIdentificationType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.ItemPropertyType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.ItemType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.PeriodType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.TaxCategoryType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.TaxSchemeType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.TaxSubtotalType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.DescriptionType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.IDType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.ItemClassificationCodeType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.NameCodeType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.TaxAmountType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.TaxExemptionReasonCodeType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.TaxableAmountType;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.DatosAdicionalesDetalle;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Item;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.TransportePasajeros;
import pe.net.jalrebex.efacturacion.epos.commons.utils.SunatProperties;

public class VoucherLineBuilder {
    /**
     * Fills one UBL 2.1 invoice line in place. Every add method returns this so calls can be
     * chained, and each one does nothing when its main input is null or empty.
     */
    private InvoiceLineType instance;

    /**
     * Adds one tax subtotal for the item, taking the scheme from catalog 05 and the affectation
     * reason from catalog 07. It uses the item's base amount, its explicit tax amount truncated to
     * two decimals, and its percentage.
     */
    public VoucherLineBuilder addImpuestoIGV(Item item, String codigoMoneda) {
        if (item == null) {
            return this;
        }
        // Impuestos
        TaxSubtotalType subtotalTaxIGV = new TaxSubtotalType();
        TaxCategoryType taxCategory = new TaxCategoryType();
        TaxSchemeType taxScheme = new TaxSchemeType();

        // The tax code is both printed with toString and switched on, so a null code throws
        // NullPointerException here, before anything is attached to the line.
        taxScheme.setID(new IDType(item.getCodigoTipoIgv().toString()));
        taxScheme.getID().setSchemeName("Codigo de tributos");
        taxScheme.getID().setSchemeAgencyName("PE:SUNAT");
        taxScheme.getID().setSchemeURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo05");
        // Nombre y codigo UN del tributo segun el catalogo 05
        switch (item.getCodigoTipoIgv()) {
            case 1000:
                taxScheme.setName(SunatProperties.IMPUESTO_IGV_DESCRIPCION.val());
                taxScheme.setTaxTypeCode(SunatProperties.IMPUESTO_IGV_CODIGO_UN.val());
                break;
            case 1016:
                taxScheme.setName(SunatProperties.IMPUESTO_IVAP_DESCRIPCION.val());
                taxScheme.setTaxTypeCode(SunatProperties.IMPUESTO_IVAP_CODIGO_UN.val());
                break;
            case 2000:
                taxScheme.setName(SunatProperties.IMPUESTO_ISC_DESCRIPCION.val());
                taxScheme.setTaxTypeCode(SunatProperties.IMPUESTO_ISC_CODIGO_UN.val());
                break;
            case 9995:
                taxScheme.setName(SunatProperties.IMPUESTO_EXP_DESCRIPCION.val());
                taxScheme.setTaxTypeCode(SunatProperties.IMPUESTO_EXP_CODIGO_UN.val());
                break;
            case 9996:
                taxScheme.setName(SunatProperties.IMPUESTO_GRA_DESCRIPCION.val());
                taxScheme.setTaxTypeCode(SunatProperties.IMPUESTO_GRA_CODIGO_UN.val());
                break;
            case 9997:
                taxScheme.setName(SunatProperties.IMPUESTO_EXO_DESCRIPCION.val());
                taxScheme.setTaxTypeCode(SunatProperties.IMPUESTO_EXO_CODIGO_UN.val());
                break;
            case 9998:
                taxScheme.setName(SunatProperties.IMPUESTO_INA_DESCRIPCION.val());
                taxScheme.setTaxTypeCode(SunatProperties.IMPUESTO_INA_CODIGO_UN.val());
                break;
            case 9999:
                taxScheme.setName(SunatProperties.IMPUESTO_OTH_DESCRIPCION.val());
                taxScheme.setTaxTypeCode(SunatProperties.IMPUESTO_OTH_CODIGO_UN.val());
                break;

        }
        TaxAmountType taxAmount = new TaxAmountType();
        taxAmount.setCurrencyID(codigoMoneda);
        // ROUND_DOWN truncates toward zero instead of rounding, so 18.009 becomes 18.00 and -1.239
        // becomes -1.23. A null explicit amount throws NullPointerException here. The taxable
        // amount below keeps its scale as given.
        taxAmount.setValue(item.getMontoExplicitoIgv().setScale(2, BigDecimal.ROUND_DOWN));
        subtotalTaxIGV.setTaxAmount(taxAmount);

        TaxableAmountType taxableAmount = new TaxableAmountType(item.getMontoBaseIGV());
        taxableAmount.setCurrencyID(codigoMoneda);
        subtotalTaxIGV.setTaxableAmount(taxableAmount);


        taxCategory.setTaxScheme(taxScheme);
        taxCategory.setTaxExemptionReasonCode(new TaxExemptionReasonCodeType(item.getCodigoTipoAfectacionIgv()));
        taxCategory.getTaxExemptionReasonCode().setListAgencyName("PE:SUNAT");
        taxCategory.getTaxExemptionReasonCode().setListName("Afectacion del IGV");
        taxCategory.getTaxExemptionReasonCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo07");
        subtotalTaxIGV.setTaxCategory(taxCategory);
        // The category was already attached above. Because the same object is held, the percentage
        // still appears in the subtotal.
        taxCategory.setPercent(item.getPorcentajeIGV());
        subtotalTaxIGV.setTaxCategory(taxCategory);

        // The line must already have at least one TaxTotal, or get(0) throws
        // IndexOutOfBoundsException. Each call appends one more subtotal to that first TaxTotal,
        // so calling twice for the same item adds two subtotals.
        instance.getTaxTotal().get(0).addTaxSubtotal(subtotalTaxIGV);

        return this;
    }

    public VoucherLineBuilder addDescripcion(String descripcion) {
        if (Strings.isNullOrEmpty(descripcion)) {
            return this;
        }
        // Reuses the line's existing item, so descriptions and other parts added by earlier calls
        // are kept. Each call appends one more description.
        ItemType item = (null == this.instance.getItem()) ? new ItemType() : this.instance.getItem();
        List<DescriptionType> descriptions = item.getDescription();
        DescriptionType description = new DescriptionType();

        description.setValue("<![CDATA[" + descripcion + "]]>");

        descriptions.add(description);
        item.setDescription(descriptions);
        this.instance.setItem(item);
        return this;
    }

    /**
     * Each call appends another UNSPSC classification to the item rather than replacing one.
     */
    public VoucherLineBuilder addCodigoSUNAT(String codigoSUNAT) {
        if (Strings.isNullOrEmpty(codigoSUNAT)) {
            return this;
        }
        ItemType item = (null == this.instance.getItem()) ? new ItemType() : this.instance.getItem();
        CommodityClassificationType commodityClassification = new CommodityClassificationType();
        commodityClassification.setItemClassificationCode(new ItemClassificationCodeType(codigoSUNAT));
        commodityClassification.getItemClassificationCode().setListID("UNSPSC");
        commodityClassification.getItemClassificationCode().setListAgencyName("GS1 US");
        commodityClassification.getItemClassificationCode().setListName("Item Classification");
        item.addCommodityClassification(commodityClassification);
        this.instance.setItem(item);
        return this;
    }

    /**
     * Only the product code is checked. A null structure leaves the ID with a null schemeID.
     */
    public VoucherLineBuilder addDetalleAdicional(String codigoProductoGS1, String estructuraGTIN) {
        if (Strings.isNullOrEmpty(codigoProductoGS1)) {
            return this;
        }
        ItemType item = (null == this.instance.getItem()) ? new ItemType() : this.instance.getItem();
        ItemIdentificationType itemIdentification = new ItemIdentificationType();

        itemIdentification.setID(new IDType(codigoProductoGS1));
        itemIdentification.getID().setSchemeID(estructuraGTIN);

        // Overwrites any standard identification set by an earlier call.
        item.setStandardItemIdentification(itemIdentification);
        return this;
    }

    /**
     * Adds one catalog 55 item property for each non-null passenger field, with codes 3050 to 3060
     * in the order of these checks. Empty strings are still added, since only null is tested.
     */
    public VoucherLineBuilder addTransporteDePasajeros(TransportePasajeros transportePasajeros) {
        if (transportePasajeros == null) {
            return this;

        }
        ItemType item = (this.instance.getItem() == null) ? new ItemType() : this.instance.getItem();

        if (transportePasajeros.getNumeroAsiento() != null) {
            ItemPropertyType itemProperty = new ItemPropertyType();
            itemProperty.setValue(transportePasajeros.getNumeroAsiento());
            itemProperty.setName("Transportre Terreste - Número de asiento");
            itemProperty.setNameCode(new NameCodeType("3050"));
            itemProperty.getNameCode().setListName("Propiedad del item");
            itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
            itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");
            item.addAdditionalItemProperty(itemProperty);
        }

        if (transportePasajeros.getInformacionManifiesto() != null) {
            ItemPropertyType itemProperty = new ItemPropertyType();
            itemProperty.setValue(transportePasajeros.getInformacionManifiesto());
            itemProperty.setName("Transporte Terrestre - Información de manifiesto de pasajeros");
            itemProperty.setNameCode(new NameCodeType("3051"));
            itemProperty.getNameCode().setListName("Propiedad del item");
            itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
            itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");
            item.addAdditionalItemProperty(itemProperty);
        }

        if (transportePasajeros.getNumeroDocumento() != null) {
            ItemPropertyType itemProperty = new ItemPropertyType();
            itemProperty.setValue(transportePasajeros.getNumeroDocumento());
            itemProperty.setName("Transporte Terrestre - Número de documento de identidad del pasajero");
            itemProperty.setNameCode(new NameCodeType("3052"));
            itemProperty.getNameCode().setListName("Propiedad del item");
            itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
            itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");
            item.addAdditionalItemProperty(itemProperty);
        }

        if (transportePasajeros.getCodigoTipoDocumento() != null) {
            ItemPropertyType itemProperty = new ItemPropertyType();
            itemProperty.setValue(transportePasajeros.getCodigoTipoDocumento());
            itemProperty.setName("Transporte Terrestre - Tipo de documento de identidad del pasajero");
            itemProperty.setNameCode(new NameCodeType("3053"));
            itemProperty.getNameCode().setListName("Propiedad del item");
            itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
            itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");
            item.addAdditionalItemProperty(itemProperty);
        }

        if (transportePasajeros.getNombre() != null) {
            ItemPropertyType itemProperty = new ItemPropertyType();
            itemProperty.setValue(transportePasajeros.getNombre());
            itemProperty.setName("Transporte Terrestre - Nombres y apellidos del pasajero");
            itemProperty.setNameCode(new NameCodeType("3054"));
            itemProperty.getNameCode().setListName("Propiedad del item");
            itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
            itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");
            item.addAdditionalItemProperty(itemProperty);
        }

        if (transportePasajeros.getCodigoUbigeoDestino() != null) {
            ItemPropertyType itemProperty = new ItemPropertyType();
            itemProperty.setValue(transportePasajeros.getCodigoUbigeoDestino());
            itemProperty.setName("Transporte Terrestre - Ciudad o lugar de destino - Ubigeo");
            itemProperty.setNameCode(new NameCodeType("3055"));
            itemProperty.getNameCode().setListName("Propiedad del item");
            itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
            itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");
            item.addAdditionalItemProperty(itemProperty);
        }

        if (transportePasajeros.getDireccionDestino() != null) {
            ItemPropertyType itemProperty = new ItemPropertyType();
            itemProperty.setValue(transportePasajeros.getDireccionDestino());
            itemProperty.setName("Transporte Terrestre - Ciudad o lugar de destino - Dirección detallada");
            itemProperty.setNameCode(new NameCodeType("3056"));
            itemProperty.getNameCode().setListName("Propiedad del item");
            itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
            itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");
            item.addAdditionalItemProperty(itemProperty);
        }

        if (transportePasajeros.getCodigoUbigeoOrigen() != null) {
            ItemPropertyType itemProperty = new ItemPropertyType();
            itemProperty.setValue(transportePasajeros.getCodigoUbigeoOrigen());
            itemProperty.setName("Transporte Terrestre - Ciudad o lugar de origen - Ubigeo");
            itemProperty.setNameCode(new NameCodeType("3057"));
            itemProperty.getNameCode().setListName("Propiedad del item");
            itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
            itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");
            item.addAdditionalItemProperty(itemProperty);
        }

        if (transportePasajeros.getDireccionOrigen() != null) {
            ItemPropertyType itemProperty = new ItemPropertyType();
            itemProperty.setValue(transportePasajeros.getDireccionOrigen());
            itemProperty.setName("Transporte Terrestre - Ciudad o lugar de origen - Dirección detallada");
            itemProperty.setNameCode(new NameCodeType("3058"));
            itemProperty.getNameCode().setListName("Propiedad del item");
            itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
            itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");
            item.addAdditionalItemProperty(itemProperty);
        }

        if (transportePasajeros.getFechaProgramado() != null) {
            ItemPropertyType itemProperty = new ItemPropertyType();
            // SimpleDateFormat uses the JVM default time zone, so the calendar day taken from the
            // Date depends on it. The resulting XML calendar holds only year, month and day, with
            // no time or zone.
            SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd");
            String fecha = sdfDate.format(transportePasajeros.getFechaProgramado());
            try {
                // The property is added even if the calendar cannot be built, and in that case it
                // keeps only an empty period.
                itemProperty.setUsabilityPeriod(new PeriodType());
                itemProperty.getUsabilityPeriod()
                        .setStartDate(DatatypeFactory.newInstance().newXMLGregorianCalendar(fecha));
            } catch (DatatypeConfigurationException e) {
            }
            itemProperty.setName("Transporte Terrestre - Fecha de inicio programado");
            itemProperty.setNameCode(new NameCodeType("3059"));
            itemProperty.getNameCode().setListName("Propiedad del item");
            itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
            itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");
            item.addAdditionalItemProperty(itemProperty);
        }

        if (transportePasajeros.getHoraProgramado() != null) {
            ItemPropertyType itemProperty = new ItemPropertyType();
            itemProperty.setUsabilityPeriod(new PeriodType());
            SimpleDateFormat sdfDate = new SimpleDateFormat("HH:mm:ss");
            sdfDate.format(new Date());
            try {
                itemProperty.getUsabilityPeriod()
                        .setStartTime(DatatypeFactory.newInstance()
                                .newXMLGregorianCalendar(transportePasajeros.getHoraProgramado()));
            } catch (DatatypeConfigurationException e) {
                e.printStackTrace();
            }
            itemProperty.setName("Transporte Terrestre - Hora de inicio programado");
            itemProperty.setNameCode(new NameCodeType("3060"));
            itemProperty.getNameCode().setListName("Propiedad del item");
            itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
            itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");
            item.addAdditionalItemProperty(itemProperty);
        }

        return this;
    }

    /**
     * Adds catalog 55 properties for the plate (7000) and the tariff subheading (7020), each only
     * when present.
     */
    public VoucherLineBuilder addDatosAdicionalesDetalle(DatosAdicionalesDetalle datosAdicionalesDetalle) {

        if (datosAdicionalesDetalle == null) {
            return this;
        }
        ItemType item = (this.instance.getItem() == null) ? new ItemType() : this.instance.getItem();
        if (datosAdicionalesDetalle.getPlaca() != null) {
            ItemPropertyType itemProperty = new ItemPropertyType();
            itemProperty.setValue(datosAdicionalesDetalle.getPlaca());
            itemProperty.setName("Gastos Art. 37 Renta:  Número de Placa");
            itemProperty.setNameCode(new NameCodeType("7000"));
            itemProperty.getNameCode().setListName("Propiedad del item");
            itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
            itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");
            item.addAdditionalItemProperty(itemProperty);

        }

        // The tariff subheading is skipped when it is empty as well as when it is null, while the
        // plate above is skipped only when null.
        if (datosAdicionalesDetalle.getPartidaArancelaria() != null
                && !datosAdicionalesDetalle.getPartidaArancelaria().equals("")) {
            ItemPropertyType itemProperty = new ItemPropertyType();
            itemProperty.setValue(datosAdicionalesDetalle.getPartidaArancelaria());
            itemProperty.setName("Subpartida nacional");
            itemProperty.setNameCode(new NameCodeType("7020"));
            itemProperty.getNameCode().setListName("Propiedad del item");
            itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
            itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");
            item.addAdditionalItemProperty(itemProperty);
        }

        return this;

    }

}
