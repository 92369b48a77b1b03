/*
 * Builds one UBL invoice line for an electronic voucher through chained calls, each of which fills
 * part of a single InvoiceLineType held by the builder and returns the builder. Construction
 * starts from initInstance, which either creates a line seeded with one empty tax total or wraps a
 * given line; every add method then reads and writes that same object. The tax methods rely on a
 * fixed layout of the tax total list: IGV data sits at index 0 and ISC data at index 1, each with
 * one subtotal that is reused so code, category and amount setters can run in any order. Some
 * methods throw IllegalArgumentException on missing input, others return the builder unchanged,
 * and many monetary values are padded or truncated to two decimals.
 */
package pe.net.jalrebex.efacturacion.epos.commons.builder;

import com.google.common.base.Function;
import com.google.common.base.Strings;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import javax.annotation.Nullable;

import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.AllowanceChargeType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.CommodityClassificationType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.InvoiceLineType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.ItemIdentificationType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.ItemType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.PriceType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.PricingReferenceType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.TaxCategoryType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.TaxSchemeType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.TaxSubtotalType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.TaxTotalType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.AmountType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.BrandNameType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.DescriptionType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.IDType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.InvoicedQuantityType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.ItemClassificationCodeType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.LineExtensionAmountType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.ModelNameType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.PriceAmountType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.TaxAmountType;

import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.CargoDetalle;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.CargoDetalleIGV;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.DescripcionAdicionalItem;
import pe.net.jalrebex.efacturacion.epos.commons.utils.SunatProperties;

import un.unece.uncefact.codelist.specification._54217._2001.CurrencyCodeContentType;
import un.unece.uncefact.codelist.specification._66411._2001.UnitCodeContentType;

/**
 * Fluent builder around one invoice line; the builder is not tied to a particular line until
 * setInstance or an initInstance factory supplies one, and every add method dereferences that line
 * without a null check.
 */
public class VoucherLineBuilder {

    /**
     * The line being filled; all add methods mutate it in place, so getInstance returns the same
     * object that later calls keep changing.
     */
    private InvoiceLineType instance;

    /**
     * Creates a fresh line ready for both the IGV and the ISC methods.
     */
    public static VoucherLineBuilder initInstance() {

        VoucherLineBuilder invoiceLine = new VoucherLineBuilder();

        InvoiceLineType instanceValue = new InvoiceLineType();
        // Seeds the tax total list with one empty entry, so the IGV methods, which read index 0,
        // find it, and the ISC methods, which append when the size is not 2, place their entry at
        // index 1.
        List<TaxTotalType> totalTaxes = instanceValue.getTaxTotal();
        totalTaxes.add(new TaxTotalType());
        instanceValue.setTaxTotal(totalTaxes);
        invoiceLine.setInstance(instanceValue);
        return invoiceLine;
    }

    /**
     * Wraps a caller-supplied line without seeding any tax total; IGV methods then need an entry
     * at index 0 already, and ISC methods need at least one entry so that an appended one lands at
     * index 1.
     */
    public static VoucherLineBuilder initInstance(InvoiceLineType instance) {

        VoucherLineBuilder invoiceLine = new VoucherLineBuilder();
        invoiceLine.setInstance(instance);
        return invoiceLine;
    }

    public InvoiceLineType getInstance() {
        return instance;
    }

    public void setInstance(InvoiceLineType instance) {
        this.instance = instance;
    }

    /**
     * Sets the line number as the decimal text of the integer, for example 3 becomes "3"; a null
     * value is rejected rather than skipped.
     */
    public VoucherLineBuilder addOrden(Integer orden)
    {
        if (orden == null) {
            throw new IllegalArgumentException("El parámetro 'numero de orden' es inválido");
        }

        instance.setID(orden.toString());
        return this;
    }

    /**
     * Both the unit code and the quantity are required; the unit string is converted with
     * UnitCodeContentType.fromValue, so it must match one of that type's listed values.
     */
    public VoucherLineBuilder addCantidad(String unidadMedida, BigDecimal cantidad)
    {
        if (Strings.isNullOrEmpty(unidadMedida) || cantidad == null) {
            throw new IllegalArgumentException("Los parámetros 'unidad de medidad' y/o 'cantidad' son inválidos");
        }

        InvoicedQuantityType invoicedQuantity = new InvoicedQuantityType();
        invoicedQuantity.setUnitCode(UnitCodeContentType.fromValue(unidadMedida));
        // Only widens the scale, so no digits are lost: 3 becomes 3.00 and 2.5 becomes 2.50, while
        // 1.125 keeps its scale of 3 and is stored unchanged.
        invoicedQuantity.setValue(cantidad.scale() < 2 ? cantidad.setScale(2, RoundingMode.DOWN) : cantidad);
        instance.setInvoicedQuantity(invoicedQuantity);
        return this;
    }

    /**
     * Stores the line total as given, with no scale adjustment, tagged with the currency resolved
     * by fromValue; a later call replaces the earlier amount.
     */
    public VoucherLineBuilder addValorVentaItem(BigDecimal valorVentaItem, String codigoMoneda)
    {
        if (Strings.isNullOrEmpty(codigoMoneda) || valorVentaItem == null) {
            throw new IllegalArgumentException("Los parámetros 'valor de venta x item' y/o 'codigo de moneda' son inválidos");
        }

        LineExtensionAmountType lineExtensionAmount = new LineExtensionAmountType();
        lineExtensionAmount.setCurrencyID(CurrencyCodeContentType.fromValue(codigoMoneda));
        lineExtensionAmount.setValue(valorVentaItem);
        instance.setLineExtensionAmount(lineExtensionAmount);
        return this;
    }

    /**
     * Sets the unit value on the line's Price element, creating the element only if absent.
     */
    public VoucherLineBuilder addValorVentaUnitario(BigDecimal valorVentaUnitario, String codigoMoneda)
    {
        if (valorVentaUnitario == null || Strings.isNullOrEmpty(codigoMoneda)) {
            throw new IllegalArgumentException("Los parámetros 'valor de venta unitario' y/o 'codigo de moneda' son inválidos");
        }

        // Reuses an existing Price so allowance charges added earlier by addCargoDetalleConIGV
        // survive; only the price amount is replaced.
        PriceType price = instance.getPrice() == null ? new PriceType() : instance.getPrice();
        PriceAmountType priceAmount = new PriceAmountType();
        priceAmount.setCurrencyID(CurrencyCodeContentType.fromValue(codigoMoneda));
        // Same widening as the quantity: 12 becomes 12.00, while 12.345 stays as is.
        priceAmount.setValue(valorVentaUnitario.scale() < 2 ? valorVentaUnitario.setScale(2, RoundingMode.DOWN) : valorVentaUnitario);
        price.setPriceAmount(priceAmount);
        instance.setPrice(price);
        return this;
    }

    /**
     * Addes the precio venta unitario.
     *
     * @param precioVentaUnitario
     *            the precio venta unitario
     * @param codigoMoneda
     *            the codigo moneda
     * @param codigoTipoPrecio
     *            the codigo tipo precio
     * @param determinanteGratuidad
     *            the determinante gratuidad: 1: ventas onerosas, 2: ventas no onerosas
     * @return the invoice details line builder
     */
    public VoucherLineBuilder addPrecioVentaUnitario(BigDecimal precioVentaUnitario, String codigoMoneda,
            String codigoTipoPrecio, Integer determinanteGratuidad)
    {
        // The determinant must be exactly 1 or 2; any other value, like a null or empty argument,
        // throws before the line is touched.
        if (precioVentaUnitario == null || Strings.isNullOrEmpty(codigoMoneda) || Strings.isNullOrEmpty(codigoTipoPrecio)
                || determinanteGratuidad == null || !(determinanteGratuidad == 1 || determinanteGratuidad == 2))
        {
            throw new IllegalArgumentException("Los parámetros 'precio de venta unitario', 'codigo de moneda', "
                    + "'codigo tipo de precio'y/o 'determinante de gratuidad' son inválidos");
        }

        // A new PricingReference is built each call, so calling this twice replaces the earlier
        // alternative prices instead of adding to them.
        PricingReferenceType pricingReference = new PricingReferenceType();
        List<PriceType> prices = pricingReference.getAlternativeConditionPrice();

        PriceType onerousPrice = new PriceType(); // precio venta oneroso
        PriceAmountType onerousPriceAmount = new PriceAmountType();
        onerousPriceAmount.setCurrencyID(CurrencyCodeContentType.fromValue(codigoMoneda));

        // determinanteGratuidad: 1: ventas onerosas, 2: ventas no onerosas
        if (determinanteGratuidad == 1) { // ventas onerosas
            // In case 1 the list holds a single entry carrying the given price and the given price
            // type code, for example 25 becomes 25.00 under codigoTipoPrecio.
            onerousPriceAmount.setValue(precioVentaUnitario.scale() < 2
                    ? precioVentaUnitario.setScale(2, RoundingMode.DOWN) : precioVentaUnitario);
            onerousPrice.setPriceAmount(onerousPriceAmount);
            onerousPrice.setPriceTypeCode(codigoTipoPrecio);
            prices.add(onerousPrice);
            pricingReference.setAlternativeConditionPrice(prices);
            instance.setPricingReference(pricingReference);
            return this;

        } else { // ventas no onerosas
            // In case 2 the first entry is a zero amount, 0.00, and the real price moves to a
            // second entry.
            onerousPriceAmount.setValue(BigDecimal.ZERO.setScale(2, RoundingMode.DOWN));
            onerousPrice.setPriceAmount(onerousPriceAmount);
            // The first entry's type code is fixed here and does not depend on codigoTipoPrecio.
            onerousPrice.setPriceTypeCode("01");

            PriceType nonOnerousPrice = new PriceType();// precio venta no onerosa
            PriceAmountType nonerousPriceAmount = new PriceAmountType();
            nonerousPriceAmount.setCurrencyID(CurrencyCodeContentType.fromValue(codigoMoneda));
            nonerousPriceAmount.setValue(precioVentaUnitario.scale() < 2
                    ? precioVentaUnitario.setScale(2, RoundingMode.DOWN) : precioVentaUnitario);
            nonOnerousPrice.setPriceAmount(nonerousPriceAmount);
            nonOnerousPrice.setPriceTypeCode(codigoTipoPrecio);
            // Order matters: the zero-amount entry comes first, then the entry with the given
            // price and code, so the list holds exactly two prices.
            prices.add(onerousPrice);
            prices.add(nonOnerousPrice);
            pricingReference.setAlternativeConditionPrice(prices);
            instance.setPricingReference(pricingReference);
            return this;
        }
    }

    /**
     * Writes the IGV code into the tax scheme of the first subtotal of tax total 0; a null code
     * leaves the line unchanged.
     */
    public VoucherLineBuilder addCodigoIGV(Integer codigoIGV)
    {
        if (codigoIGV == null) return this;
                      
        TaxTotalType totalTaxIGV = instance.getTaxTotal().get(0);

        List<TaxSubtotalType> subtotalTaxesIGV = totalTaxIGV.getTaxSubtotal();
        // Reuses the existing first subtotal when one exists so an amount set by
        // addMontoExplicitoIGV is kept; otherwise starts a new one.
        TaxSubtotalType subtotalTaxIGV = subtotalTaxesIGV.size() == 0 ? new TaxSubtotalType() : subtotalTaxesIGV.get(0);

        // Reuses the category so an exemption reason set by addAfectacionIGV survives regardless
        // of call order.
        TaxCategoryType taxCategory = subtotalTaxIGV.getTaxCategory() == null ? new TaxCategoryType() : subtotalTaxIGV.getTaxCategory();
        // The scheme itself is rebuilt every call, so its ID, name and type code all come from
        // this call and the two property values.
        TaxSchemeType taxScheme = new TaxSchemeType();
        taxScheme.setID(codigoIGV.toString());
        taxScheme.setName(SunatProperties.IMPUESTO_IGV_DESCRIPCION.val());
        taxScheme.setTaxTypeCode(SunatProperties.IMPUESTO_IGV_CODIGO_UN.val());
        taxCategory.setTaxScheme(taxScheme);

        subtotalTaxIGV.setTaxCategory(taxCategory);

        // Clearing then re-adding the held subtotal leaves the list with exactly one subtotal; any
        // further subtotals that were present are dropped.
        subtotalTaxesIGV.clear();
        subtotalTaxesIGV.add(subtotalTaxIGV);
        totalTaxIGV.setTaxSubtotal(subtotalTaxesIGV);

        instance.getTaxTotal().set(0, totalTaxIGV);

        return this;
    }

    /**
     * Stores the IGV affectation type as the category's exemption reason code on the same single
     * subtotal that addCodigoIGV uses; empty input is ignored.
     */
    public VoucherLineBuilder addAfectacionIGV(String tipoAfectacionIGV)
    {
        if (Strings.isNullOrEmpty(tipoAfectacionIGV)) return this;

        TaxTotalType totalTaxIGV = instance.getTaxTotal().get(0);

        List<TaxSubtotalType> subtotalTaxesIGV = totalTaxIGV.getTaxSubtotal();
        TaxSubtotalType subtotalTaxIGV = subtotalTaxesIGV.size() == 0 ? new TaxSubtotalType() : subtotalTaxesIGV.get(0);

        TaxCategoryType taxCategory = subtotalTaxIGV.getTaxCategory() == null ? new TaxCategoryType() : subtotalTaxIGV.getTaxCategory();
        taxCategory.setTaxExemptionReasonCode(tipoAfectacionIGV);

        subtotalTaxIGV.setTaxCategory(taxCategory);

        subtotalTaxesIGV.clear();
        subtotalTaxesIGV.add(subtotalTaxIGV);
        totalTaxIGV.setTaxSubtotal(subtotalTaxesIGV);

        instance.getTaxTotal().set(0, totalTaxIGV);

        return this;
    }

    /**
     * Sets the IGV amount on the subtotal of tax total 0, while addMontoImplicitoIGV sets the
     * amount on the tax total itself; both are needed for the two levels to carry values.
     */
    public VoucherLineBuilder addMontoExplicitoIGV(BigDecimal montoExplicitoIGV, String codigoMoneda)
    {
        if (montoExplicitoIGV == null || Strings.isNullOrEmpty(codigoMoneda))
            return this;
                   
        TaxTotalType totalTaxIGV = instance.getTaxTotal().get(0);

        List<TaxSubtotalType> subtotalTaxesIGV = totalTaxIGV.getTaxSubtotal();
        TaxSubtotalType subtotalTaxIGV = subtotalTaxesIGV.size() == 0 ? new TaxSubtotalType() : subtotalTaxesIGV.get(0);

        TaxAmountType taxAmount = new TaxAmountType();
        taxAmount.setCurrencyID(CurrencyCodeContentType.fromValue(codigoMoneda));
        // Unlike the quantity and price setters, this always forces two decimals and truncates:
        // 18.567 becomes 18.56 and 18.5 becomes 18.50.
        taxAmount.setValue(montoExplicitoIGV.setScale(2, RoundingMode.DOWN));
        subtotalTaxIGV.setTaxAmount(taxAmount);

        subtotalTaxesIGV.clear();
        subtotalTaxesIGV.add(subtotalTaxIGV);
        totalTaxIGV.setTaxSubtotal(subtotalTaxesIGV);

        instance.getTaxTotal().set(0, totalTaxIGV);

        return this;
    }

    /**
     * Sets the total-level IGV amount without touching subtotals; truncated to two decimals the
     * same way, so 4.999 becomes 4.99.
     */
    public VoucherLineBuilder addMontoImplicitoIGV(BigDecimal montoImplicitoIGV, String codigoMoneda)
    {
        if (montoImplicitoIGV == null || Strings.isNullOrEmpty(codigoMoneda))
            return this;
                   
        TaxTotalType totalTaxIGV = instance.getTaxTotal().get(0);

        TaxAmountType taxAmount = new TaxAmountType();
        taxAmount.setCurrencyID(CurrencyCodeContentType.fromValue(codigoMoneda));
        taxAmount.setValue(montoImplicitoIGV.setScale(2, RoundingMode.DOWN));
        totalTaxIGV.setTaxAmount(taxAmount);

        instance.getTaxTotal().set(0, totalTaxIGV);

        return this;
    }

    /**
     * Places the ISC code in tax total 1, creating that entry on first use; the IGV entry at index
     * 0 is never touched.
     */
    public VoucherLineBuilder addCodigoISC(Integer codigoISC)
    {
        if (codigoISC == null) return this;

        TaxTotalType totalTaxISC = null;

        // When the list size is not 2 a new tax total is appended; with the one seeded entry it
        // becomes index 1, which the following get(1) then reads.
        if (instance.getTaxTotal().size() == 2) {
            totalTaxISC = instance.getTaxTotal().get(1);
        } else {
            totalTaxISC = new TaxTotalType();
            instance.getTaxTotal().add(totalTaxISC);
        }
        // Re-reads index 1 so both branches continue with the same entry; with an empty list the
        // append lands at index 0 and this read throws IndexOutOfBoundsException.
        totalTaxISC = instance.getTaxTotal().get(1); 
                                
        List<TaxSubtotalType> subtotalTaxesISC = totalTaxISC.getTaxSubtotal();
        TaxSubtotalType subtotalTaxISC = subtotalTaxesISC.size() == 0 ? new TaxSubtotalType() : subtotalTaxesISC.get(0);

        TaxCategoryType taxCategory = subtotalTaxISC.getTaxCategory() == null ? new TaxCategoryType() : subtotalTaxISC.getTaxCategory();
        TaxSchemeType taxScheme = new TaxSchemeType();
        taxScheme.setID(codigoISC.toString());
        taxScheme.setName(SunatProperties.IMPUESTO_ISC_DESCRIPCION.val());
        taxScheme.setTaxTypeCode(SunatProperties.IMPUESTO_ISC_CODIGO_UN.val());
        taxCategory.setTaxScheme(taxScheme);

        subtotalTaxISC.setTaxCategory(taxCategory);

        // Same single-subtotal rule as the IGV methods: the list ends with only this subtotal.
        subtotalTaxesISC.clear();
        subtotalTaxesISC.add(subtotalTaxISC);
        totalTaxISC.setTaxSubtotal(subtotalTaxesISC);

        instance.getTaxTotal().set(1, totalTaxISC);

        return this;
    }

    /**
     * Stores the ISC system code as the category's tier range on the subtotal of tax total 1,
     * keeping any tax scheme set by addCodigoISC.
     */
    public VoucherLineBuilder addCodigoSistemaISC(String codigoSistemaISC)
    {
        if (Strings.isNullOrEmpty(codigoSistemaISC)) return this; 

        TaxTotalType totalTaxISC = null;

        if (instance.getTaxTotal().size() == 2) {
            totalTaxISC = instance.getTaxTotal().get(1);
        } else {
            totalTaxISC = new TaxTotalType();
            instance.getTaxTotal().add(totalTaxISC);
        }
        totalTaxISC = instance.getTaxTotal().get(1); 
                                
        List<TaxSubtotalType> subtotalTaxesISC = totalTaxISC.getTaxSubtotal();
        TaxSubtotalType subtotalTaxISC = subtotalTaxesISC.size() == 0 ? new TaxSubtotalType() : subtotalTaxesISC.get(0);

        TaxCategoryType taxCategory = subtotalTaxISC.getTaxCategory() == null ? new TaxCategoryType() : subtotalTaxISC.getTaxCategory();
        taxCategory.setTierRange(codigoSistemaISC);

        subtotalTaxISC.setTaxCategory(taxCategory);

        subtotalTaxesISC.clear();
        subtotalTaxesISC.add(subtotalTaxISC);
        totalTaxISC.setTaxSubtotal(subtotalTaxesISC);

        instance.getTaxTotal().set(1, totalTaxISC);

        return this;
    }

    /**
     * ISC counterpart of addMontoExplicitoIGV: the truncated two-decimal amount goes on the single
     * subtotal of tax total 1.
     */
    public VoucherLineBuilder addMontoExplicitoISC(BigDecimal montoExplicitoISC, String codigoMoneda)
    {
        if (montoExplicitoISC == null || Strings.isNullOrEmpty(codigoMoneda))
            return this;
                   
        TaxTotalType totalTaxISC = null;

        if (instance.getTaxTotal().size() == 2) {
            totalTaxISC = instance.getTaxTotal().get(1);
        } else {
            totalTaxISC = new TaxTotalType();
            instance.getTaxTotal().add(totalTaxISC);
        }
        totalTaxISC = instance.getTaxTotal().get(1);
                              
        List<TaxSubtotalType> subtotalTaxesISC = totalTaxISC.getTaxSubtotal();
        TaxSubtotalType subtotalTaxISC = subtotalTaxesISC.size() == 0 ? new TaxSubtotalType() : subtotalTaxesISC.get(0);

        TaxAmountType taxAmount = new TaxAmountType();
        taxAmount.setCurrencyID(CurrencyCodeContentType.fromValue(codigoMoneda));
        taxAmount.setValue(montoExplicitoISC.setScale(2, RoundingMode.DOWN));
        subtotalTaxISC.setTaxAmount(taxAmount);

        subtotalTaxesISC.clear();
        subtotalTaxesISC.add(subtotalTaxISC);
        totalTaxISC.setTaxSubtotal(subtotalTaxesISC);

        instance.getTaxTotal().set(1, totalTaxISC);

        return this;
    }

    /**
     * ISC counterpart of addMontoImplicitoIGV: the truncated amount goes on tax total 1 itself,
     * leaving its subtotal untouched.
     */
    public VoucherLineBuilder addMontoImplicitoISC(BigDecimal montoImplicitoISC, String codigoMoneda)
    {
        if (montoImplicitoISC == null || Strings.isNullOrEmpty(codigoMoneda))
            return this;
                   
        TaxTotalType totalTaxISC = null;

        if (instance.getTaxTotal().size() == 2) {
            totalTaxISC = instance.getTaxTotal().get(1);
        } else {
            totalTaxISC = new TaxTotalType();
            instance.getTaxTotal().add(totalTaxISC);
        }
        totalTaxISC = instance.getTaxTotal().get(1);

        TaxAmountType taxAmount = new TaxAmountType();
        taxAmount.setCurrencyID(CurrencyCodeContentType.fromValue(codigoMoneda));
        taxAmount.setValue(montoImplicitoISC.setScale(2, RoundingMode.DOWN));
        totalTaxISC.setTaxAmount(taxAmount);

        instance.getTaxTotal().set(1, totalTaxISC);

        return this;
    }

    /**
     * Appends one more description each call rather than replacing, so two calls yield two
     * description entries; empty text adds nothing.
     */
    public VoucherLineBuilder addDescripcion(String descripcion)
    {
        if (Strings.isNullOrEmpty(descripcion)) return this;

        ItemType item = instance.getItem() == null ? new ItemType() : instance.getItem();

        List<DescriptionType> descriptions = item.getDescription();
        DescriptionType description = new DescriptionType();
        // The CDATA markers are concatenated into the value as ordinary text around the
        // description.
        description.setValue("<![CDATA[" + descripcion + "]]>");
        descriptions.add(description);
        item.setDescription(descriptions);
        instance.setItem(item);
        return this;
    }

    /**
     * Each call builds a fresh classification from the code and hands it to the item's
     * addCommodityClassification; empty codes are skipped.
     */
    public VoucherLineBuilder addCodigoSUNAT(String codigoSUNAT)
    {
        if (Strings.isNullOrEmpty(codigoSUNAT)) return this;

        ItemType item = instance.getItem() == null ? new ItemType() : instance.getItem();

        CommodityClassificationType commodityClassification = new CommodityClassificationType();
        commodityClassification.setItemClassificationCode(new ItemClassificationCodeType(codigoSUNAT));
        item.addCommodityClassification(commodityClassification);
        instance.setItem(item);
        return this;
    }

    /**
     * Sets the item's standard identification, replacing any earlier one; only the product code is
     * checked, so the scheme ID may be null or empty.
     */
    public VoucherLineBuilder addDetalleAdicional(String codigoProductoGS1, String estructuraGTIN)
    {
        if (Strings.isNullOrEmpty(codigoProductoGS1)) return this;

        ItemType item = instance.getItem() == null ? new ItemType() : instance.getItem();

        ItemIdentificationType itemIdentification = new ItemIdentificationType();
        itemIdentification.setID(new IDType(codigoProductoGS1));
        itemIdentification.getID().setSchemeID(estructuraGTIN);
        item.setStandardItemIdentification(itemIdentification);
        instance.setItem(item);
        return this;
    }

    /**
     * Addes the descripcion adicional.
     *
     * @param descripcionAdicionalItem
     *            the descripcion adicional item
     * @return the invoice details line builder
     */
    public VoucherLineBuilder addDescripcionAdicional(DescripcionAdicionalItem descripcionAdicionalItem)
    {
        // The argument is dereferenced without a null check, so a null item throws
        // NullPointerException; brand and model are each optional.
        ItemType item = instance.getItem() == null ? new ItemType() : instance.getItem();

        if (false == Strings.isNullOrEmpty(descripcionAdicionalItem.getMarca())) {
            // Replaces the whole brand list with a one-element list, so repeated calls keep only
            // the latest brand; the model below works the same way.
            item.setBrandName(Lists.newArrayList(new BrandNameType("<![CDATA[" + descripcionAdicionalItem.getMarca() + "]]>")));
        }
        if (false == Strings.isNullOrEmpty(descripcionAdicionalItem.getModelo())) {
            item.setModelName(Lists.newArrayList(new ModelNameType("<![CDATA[" + descripcionAdicionalItem.getModelo() + "]]>")));
        }

        instance.setItem(item);
        return this;
    }

    /**
     * Sets the seller's item identification from a plain code, replacing any earlier one; empty
     * input leaves the item untouched.
     */
    public VoucherLineBuilder addCodigoProducto(String codigoProducto)
    {
        if (Strings.isNullOrEmpty(codigoProducto)) return this;

        ItemType item = instance.getItem() == null ? new ItemType() : instance.getItem();

        ItemIdentificationType itemIdentification = new ItemIdentificationType();
        itemIdentification.setID(codigoProducto);
        item.setSellersItemIdentification(itemIdentification);
        instance.setItem(item);
        return this;
    }

    /**
     * Each call overwrites the note; the value is wrapped in CDATA markers as literal text.
     */
    public VoucherLineBuilder addNota(String nota)
    {
        if (Strings.isNullOrEmpty(nota)) return this;

        instance.setNote("<![CDATA[" + nota + "]]>");
        return this;
    }

    /**
     * Addes the cargo detalle.
     *
     * @param cargosDetalle
     *            the cargos detail
     * @param codigoMoneda
     *            the codigo moneda
     * @return the invoice details line builder
     */
    public VoucherLineBuilder addCargoDetalle(List<CargoDetalle> cargosDetalle, final String codigoMoneda)
    {
        // Lists.transform yields a lazy view, and Iterables.addAll walks it once, so each charge
        // is converted exactly once and appended after any existing line-level charges.
        Iterables.addAll(instance.getAllowanceCharge(),
                Lists.transform(cargosDetalle, new Function<CargoDetalle, AllowanceChargeType>()
                {
                    @Override
                    public @Nullable
                    AllowanceChargeType apply(@Nullable CargoDetalle cargoDetalle)
                    {
                        AllowanceChargeType allowanceCharge = new AllowanceChargeType();
                        // A cargo value equal to Integer 0 marks a discount; any other value marks
                        // a charge, so 0 gives false and 1 gives true.
                        allowanceCharge.setChargeIndicator(false == cargoDetalle.getCargo().equals(0)); // TRUE: cargo - FALSE: descuento

                        AmountType amount = new AmountType();
                        amount.setCurrencyID(CurrencyCodeContentType.valueOf(codigoMoneda));
                        // Amounts are truncated to two decimals, for example 10.129 becomes 10.12;
                        // a null amount throws NullPointerException during the addAll.
                        amount.setValue(cargoDetalle.getMonto().setScale(2, RoundingMode.DOWN));
                        allowanceCharge.setAmount(amount); // monto x cargo/descuento

                        // The reason is set only when a description is given, and the percentage
                        // only when present, so absent values leave those fields unset.
                        if (false == Strings.isNullOrEmpty(cargoDetalle.getDescripcion())) {
                            allowanceCharge.setAllowanceChargeReason("<![CDATA[" + cargoDetalle.getDescripcion() + "]]>");
                        }

                        if (cargoDetalle.getPorcentaje() != null) {
                            allowanceCharge.setMultiplierFactorNumeric(cargoDetalle.getPorcentaje());
                        }

                        return allowanceCharge;
                    }
                }));
        return this;
    }

    /**
     * Addes the cargo detalle con igv.
     *
     * @param cargosDetalleIGV
     *            the cargos detalle IGV
     * @param codigoMoneda
     *            the codigo moneda
     * @return the invoice details line builder
     */
    public VoucherLineBuilder addCargoDetalleConIGV(List<CargoDetalleIGV> cargosDetalleIGV, final String codigoMoneda) 
    {
        // Unlike addCargoDetalle, these charges go on the Price element, and the existing Price is
        // reused so the unit value from addValorVentaUnitario is kept in either call order.
        PriceType price = instance.getPrice() == null ? new PriceType() : instance.getPrice();

        Iterables.addAll(price.getAllowanceCharge(),
                Lists.transform(cargosDetalleIGV, new Function<CargoDetalleIGV, AllowanceChargeType>()
                {
                    @Override
                    public @Nullable
                    AllowanceChargeType apply(CargoDetalleIGV cargoDetalleIGV)
                    {
                        AllowanceChargeType allowanceCharge = new AllowanceChargeType();
                        // Same mapping as the line-level charges, with the same
                        // zero-means-discount rule and truncation, but no reason text is written.
                        allowanceCharge.setChargeIndicator(false == cargoDetalleIGV.getCargo().equals(0)); // TRUE: cargo - FALSE: descuento

                        AmountType amount = new AmountType();
                        amount.setCurrencyID(CurrencyCodeContentType.valueOf(codigoMoneda));
                        amount.setValue(cargoDetalleIGV.getMonto().setScale(2, RoundingMode.DOWN));
                        allowanceCharge.setAmount(amount); // monto x cargo/descuento

                        if (cargoDetalleIGV.getPorcentaje() != null) {
                            allowanceCharge.setMultiplierFactorNumeric(cargoDetalleIGV.getPorcentaje());
                        }

                        return allowanceCharge;
                    }
                }));
        // Needed when the Price was created above, since otherwise the new element with its
        // charges would never be attached to the line.
        instance.setPrice(price);
        return this;
    }
}
