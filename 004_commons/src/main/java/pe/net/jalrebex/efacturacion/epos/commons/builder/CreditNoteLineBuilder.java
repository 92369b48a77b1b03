/*
 * Builds one UBL credit-note line (CreditNoteLineType) through a fluent builder. A static factory
 * either creates a fresh line or wraps an existing one, chained add* calls fill fields on that
 * shared instance and return the same builder, and getInstance hands the result back. Tax data
 * lives in the TaxTotal list, with IGV data at index 0 and ISC data at index 1; several methods
 * reuse the single subtotal inside each entry, so their call order does not matter. Order,
 * quantity, line amount, unit value and reference price throw IllegalArgumentException on missing
 * input, while the remaining add methods return the builder untouched when their input is null or
 * empty.
 */
package pe.net.jalrebex.efacturacion.epos.commons.builder;

import com.google.common.base.Strings;
import com.google.common.collect.Lists;

import java.math.BigDecimal;
import java.util.List;

import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.CommodityClassificationType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.CreditNoteLineType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.ItemIdentificationType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.ItemType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.PriceType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.PricingReferenceType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.TaxCategoryType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.TaxSchemeType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.TaxSubtotalType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.TaxTotalType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.BrandNameType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.CreditedQuantityType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.DescriptionType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.IDType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.ItemClassificationCodeType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.LineExtensionAmountType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.ModelNameType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.PriceAmountType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.TaxAmountType;

import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.DescripcionAdicionalItem;
import pe.net.jalrebex.efacturacion.epos.commons.utils.SunatProperties;

import un.unece.uncefact.codelist.specification._54217._2001.CurrencyCodeContentType;
import un.unece.uncefact.codelist.specification._66411._2001.UnitCodeContentType;

public class CreditNoteLineBuilder {

    /**
     * The line under construction, mutated in place by every add method. It must be set, through a
     * factory or setInstance, before any add call, or the first dereference throws
     * NullPointerException.
     */
    private CreditNoteLineType instance;

    public static CreditNoteLineBuilder initInstance() {
        CreditNoteLineBuilder creditNoteLine = new CreditNoteLineBuilder();
        CreditNoteLineType instanceValue = new CreditNoteLineType();
        // NOTA: Para permitir insertar sin problemas los sub-elementos se agregan ciertos elementos con info vacia.
        List<TaxTotalType> totalTaxes = instanceValue.getTaxTotal();
        totalTaxes.add(new TaxTotalType());
        // The list was already mutated through the getter, so this assigns the same list back
        // rather than supplying new content.
        instanceValue.setTaxTotal(totalTaxes);
        creditNoteLine.setInstance(instanceValue);
        return creditNoteLine;
    }

    /**
     * Wraps a caller-supplied line without adding the placeholder TaxTotal. IGV methods then need
     * that line to hold at least one TaxTotal already. With an empty list the ISC methods also
     * fail: they append once, giving size 1, and then get(1) throws IndexOutOfBoundsException.
     */
    public static CreditNoteLineBuilder initInstance(CreditNoteLineType instance) {
        CreditNoteLineBuilder creditNoteLine = new CreditNoteLineBuilder();
        creditNoteLine.setInstance(instance);
        return creditNoteLine;
    }

    public CreditNoteLineType getInstance() {
        return instance;
    }

    public void setInstance(CreditNoteLineType instance) {
        this.instance = instance;
    }

    /**
     * Campo requerido:
     * Numero correlativo de orden de la linea
     * <cbc:ID>
     *
     * @param orden
     * @return
     */
    public CreditNoteLineBuilder addOrden(Integer orden) {
        // A null order is rejected here, while zero or negative values pass. The number is stored
        // as its decimal string, so 3 becomes "3".
        if (orden == null) {
            throw new IllegalArgumentException("El parámetro 'numero de orden' es nulo");
        }
        instance.setID(orden.toString());
        return this;
    }

    /**
     * Campos requeridos:
     * Cantidad de unidades por item
     * <cbc:CreditedQuantity>
     *
     * @param unidadMedida
     * @param cantidad
     * @return
     */
    public CreditNoteLineBuilder addCantidad(String unidadMedida, BigDecimal cantidad) {
        // Validacion
        if (Strings.isNullOrEmpty(unidadMedida) || cantidad == null) {
            // The unit code must be non-null and non-empty and the quantity non-null. A quantity
            // of zero or a negative quantity is accepted.
            throw new IllegalArgumentException("Los parámetros 'unidad de medidad' y/o 'cantidad' son inválidos");
        }
        // Adicion
        CreditedQuantityType creditedQuantity = new CreditedQuantityType();
        creditedQuantity.setUnitCode(UnitCodeContentType.fromValue(unidadMedida));
        // Only scale is padded, never reduced, so ROUND_DOWN never drops digits here. For example,
        // 5 becomes 5.00, 1.5 becomes 1.50, and 1.234 stays 1.234 because its scale is already 3.
        creditedQuantity.setValue(cantidad.scale() < 2 ? cantidad.setScale(2, BigDecimal.ROUND_DOWN) : cantidad);
        instance.setCreditedQuantity(creditedQuantity);
        return this;
    }

    /**
     * Campos requeridos:
     * Valor de venta total del item
     * <cbc:LineExtensionAmount>
     *
     * @param valorVentaItem
     * @param codigoMoneda
     * @return
     */
    public CreditNoteLineBuilder addValorVentaItem(BigDecimal valorVentaItem, String codigoMoneda) {
        // Validacion
        if (Strings.isNullOrEmpty(codigoMoneda) || valorVentaItem == null) {
            // The currency code and the line amount are both mandatory. Like the quantity, the
            // amount may be zero or negative.
            throw new IllegalArgumentException("Los parámetros 'valor de venta x item' y/o 'codigo de moneda' son inválidos");
        }
        // Adicion
        LineExtensionAmountType lineExtensionAmount = new LineExtensionAmountType();
        lineExtensionAmount.setCurrencyID(CurrencyCodeContentType.fromValue(codigoMoneda));
        // This uses the same padding rule as the quantity. For example, 100 becomes 100.00 and
        // 99.999 is left as is.
        lineExtensionAmount.setValue(valorVentaItem.scale() < 2 ? valorVentaItem.setScale(2, BigDecimal.ROUND_DOWN) : valorVentaItem);
        instance.setLineExtensionAmount(lineExtensionAmount);
        return this;
    }

    /**
     * Campos recommendados:
     * Valor de venta unitario por item
     * <cac:Price>
     * <cac:PriceAmount>
     *
     * @param valorVentaUnitario
     * @param codigoMoneda
     * @return
     */
    public CreditNoteLineBuilder addValorVentaUnitario(BigDecimal valorVentaUnitario, String codigoMoneda) {
        // Validacion
        if (valorVentaUnitario == null || Strings.isNullOrEmpty(codigoMoneda)) {
            // The unit value and currency must both be present; an empty currency string counts as
            // missing.
            throw new IllegalArgumentException("Los parámetros 'valor de venta unitario' y/o 'codigo de moneda' son inválidos");
        }
        // Adicion
        PriceType price = (instance.getPrice() == null) ? new PriceType() : instance.getPrice();
        PriceAmountType priceAmount = new PriceAmountType();
        priceAmount.setCurrencyID(CurrencyCodeContentType.fromValue(codigoMoneda));
        // For example, 12.5 is stored as 12.50, while 12.345 keeps its three decimals.
        priceAmount.setValue(valorVentaUnitario.scale() < 2 ? valorVentaUnitario.setScale(2, BigDecimal.ROUND_DOWN) : valorVentaUnitario);
        price.setPriceAmount(priceAmount);
        instance.setPrice(price);
        return this;
    }

    /**
     * Campos condicionados:
     * Representa el precio de referencia por item. Puede ser precio de venta incluido impuesto (Ventas Onerosas) o Valor de mercado en caso de bonificaciones.
     * <cac:PricingReference>
     * <cac:AlternativeConditionPrice>
     * <cbc:PriceAmount>
     * <cbc:PriceTypeCode>
     *
     * @param precioVentaUnitario
     * @param codigoMoneda
     * @param codigoTipoPrecio
     * @param determinanteGratuidad
     * @return
     */
    public CreditNoteLineBuilder addPrecioVentaUnitario(BigDecimal precioVentaUnitario, String codigoMoneda, String codigoTipoPrecio, Integer determinanteGratuidad) {
        // Validacion
        if (precioVentaUnitario == null ||
                Strings.isNullOrEmpty(codigoMoneda) ||
                Strings.isNullOrEmpty(codigoTipoPrecio) ||
                determinanteGratuidad == null ||
                !(determinanteGratuidad == 1 || determinanteGratuidad == 2)) {
            // determinanteGratuidad must be exactly 1 or 2. Any other value, including null, is
            // rejected together with a missing price, currency or price-type code.
            throw new IllegalArgumentException(
                    "Los parámetros 'precio de venta unitario', 'codigo de moneda', 'codigo tipo de precio'" +
                    "y/o 'determinante de gratuidad' son inválidos");
        }
        // Adicion
        PricingReferenceType pricingReference = new PricingReferenceType();
        List<PriceType> prices = pricingReference.getAlternativeConditionPrice();

        PriceType onerousPrice = new PriceType();
        PriceAmountType onerousPriceAmount = new PriceAmountType();
        onerousPriceAmount.setCurrencyID(CurrencyCodeContentType.fromValue(codigoMoneda));

        // With value 1 a single alternative price is written, using the given amount and type
        // code.
        if (determinanteGratuidad == 1) {
            // For example, 59 is stored as 59.00 with the caller's type code.
            onerousPriceAmount.setValue(precioVentaUnitario.scale() < 2 ? precioVentaUnitario.setScale(2, BigDecimal.ROUND_DOWN) : precioVentaUnitario);

            onerousPrice.setPriceAmount(onerousPriceAmount);
            onerousPrice.setPriceTypeCode(codigoTipoPrecio);
            prices.add(onerousPrice);
            pricingReference.setAlternativeConditionPrice(prices);
            instance.setPricingReference(pricingReference);
        } else {
            // Setting scale 2 on ZERO yields 0.00, which matches the two-decimal format of the
            // other amounts.
            onerousPriceAmount.setValue(BigDecimal.ZERO.setScale(2, BigDecimal.ROUND_DOWN));

            onerousPrice.setPriceAmount(onerousPriceAmount);
            onerousPrice.setPriceTypeCode("01");

            PriceType nonOnerousPrice = new PriceType();
            PriceAmountType nonerousPriceAmount = new PriceAmountType();
            nonerousPriceAmount.setCurrencyID(CurrencyCodeContentType.fromValue(codigoMoneda));
            nonerousPriceAmount.setValue(precioVentaUnitario.scale() < 2 ? precioVentaUnitario.setScale(2, BigDecimal.ROUND_DOWN) : precioVentaUnitario);

            nonOnerousPrice.setPriceAmount(nonerousPriceAmount);
            nonOnerousPrice.setPriceTypeCode(codigoTipoPrecio);

            // The zero-amount entry is added before the caller's entry, so list order is fixed at
            // position 0 for "01" and position 1 for the given code.
            prices.add(onerousPrice);
            prices.add(nonOnerousPrice);
            pricingReference.setAlternativeConditionPrice(prices);
            instance.setPricingReference(pricingReference);
        }
        return this;
    }

    /**
     * CAMPO REQUERIDO
     * * Codigo de tipo de afectación del IGV por item.
     * <cac:TaxTotal>[1].<cac:TaxSubtotal>[1].<cac:TaxCategory>
     * <cac:TaxScheme>
     * <cbc:ID>
     * <cbc:Name>
     * <cbc:TaxTypeCode>
     *
     * @param codigoIGV
     * @return
     */
    public CreditNoteLineBuilder addCodigoIGV(Integer codigoIGV) {
        // A null code leaves the line unchanged rather than throwing, unlike the required-value
        // methods above.
        if (codigoIGV == null) {
            return this;
        }

        // This assumes that index 0 exists, which initInstance() guarantees; a wrapped line with
        // no TaxTotal throws IndexOutOfBoundsException here.
        TaxTotalType totalTaxIGV = instance.getTaxTotal().get(0);
        List<TaxSubtotalType> subtotalTaxesIGV = totalTaxIGV.getTaxSubtotal();
        // The first subtotal and its category are reused when present, so values written by
        // addAfectacionIGV or addMontoExplicitoIGV survive whichever of the three methods runs
        // last.
        TaxSubtotalType subtotalTaxIGV = subtotalTaxesIGV.size() == 0
                ? new TaxSubtotalType() : subtotalTaxesIGV.get(0);
        TaxCategoryType taxCategory = subtotalTaxIGV.getTaxCategory() == null
                ? new TaxCategoryType() : subtotalTaxIGV.getTaxCategory();

        // A new TaxScheme replaces any earlier one, so only the latest code is kept. Its name and
        // type code come from SunatProperties rather than from the caller.
        TaxSchemeType taxScheme = new TaxSchemeType();
        taxScheme.setID(codigoIGV.toString());
        taxScheme.setName(SunatProperties.IMPUESTO_IGV_DESCRIPCION.val());
        taxScheme.setTaxTypeCode(SunatProperties.IMPUESTO_IGV_CODIGO_UN.val());
        taxCategory.setTaxScheme(taxScheme);

        subtotalTaxIGV.setTaxCategory(taxCategory);
        // Clearing and re-adding leaves exactly one subtotal in the list; any subtotals after the
        // first are discarded.
        subtotalTaxesIGV.clear();
        subtotalTaxesIGV.add(subtotalTaxIGV);
        totalTaxIGV.setTaxSubtotal(subtotalTaxesIGV);
        // The entry at index 0 was mutated in place, so this stores the same object back.
        this.instance.getTaxTotal().set(0, totalTaxIGV);
        return this;
    }

    /**
     * CAMPO REQUERIDO
     * * Tipo de afectación del IGV por item.
     * <cac:TaxTotal>[1].<cac:TaxSubtotal>[1].<cac:TaxCategory>
     * <cbc:TaxExemptionReasonCode>
     *
     * @param tipoAfectacionIGV
     * @return
     */
    public CreditNoteLineBuilder addAfectacionIGV(String tipoAfectacionIGV) {
        // A null or empty type leaves the line unchanged.
        if (Strings.isNullOrEmpty(tipoAfectacionIGV)) {
            return this;
        }

        // This relies on index 0 existing and shares the first subtotal and category with
        // addCodigoIGV and addMontoExplicitoIGV.
        TaxTotalType totalTaxIGV = instance.getTaxTotal().get(0);
        List<TaxSubtotalType> subtotalTaxesIGV = totalTaxIGV.getTaxSubtotal();
        TaxSubtotalType subtotalTaxIGV = subtotalTaxesIGV.size() == 0
                ? new TaxSubtotalType() : subtotalTaxesIGV.get(0);
        TaxCategoryType taxCategory = subtotalTaxIGV.getTaxCategory() == null
                ? new TaxCategoryType() : subtotalTaxIGV.getTaxCategory();
        // Only the exemption-reason code is written, so a TaxScheme set earlier by addCodigoIGV is
        // kept.
        taxCategory.setTaxExemptionReasonCode(tipoAfectacionIGV);

        subtotalTaxIGV.setTaxCategory(taxCategory);
        // This keeps the single-subtotal layout that the other IGV methods expect when they read
        // get(0).
        subtotalTaxesIGV.clear();
        subtotalTaxesIGV.add(subtotalTaxIGV);
        totalTaxIGV.setTaxSubtotal(subtotalTaxesIGV);
        this.instance.getTaxTotal().set(0, totalTaxIGV);
        return this;
    }

    /**
     * CAMPO REQUERIDO
     * * Monto Explicito del IGV por item.
     * <cac:TaxTotal>[1].<cac:TaxSubtotal>[1]
     * <cbc:TaxAmount>
     *
     * @param montoExplicitoIGV
     * @param codigoMoneda
     * @return
     */
    public CreditNoteLineBuilder addMontoExplicitoIGV(BigDecimal montoExplicitoIGV, String codigoMoneda) {
        // The call is skipped when either the amount or the currency is missing; an amount without
        // a currency is not stored.
        if (montoExplicitoIGV == null || Strings.isNullOrEmpty(codigoMoneda)) {
            return this;
        }

        TaxTotalType totalTaxIGV = instance.getTaxTotal().get(0);
        List<TaxSubtotalType> subtotalTaxesIGV = totalTaxIGV.getTaxSubtotal();
        // The existing first subtotal is reused so that its TaxCategory, set by the code and type
        // methods, is kept.
        TaxSubtotalType subtotalTaxIGV = subtotalTaxesIGV.size() == 0
                ? new TaxSubtotalType() : subtotalTaxesIGV.get(0);

        TaxAmountType taxAmount = new TaxAmountType();
        taxAmount.setCurrencyID(CurrencyCodeContentType.fromValue(codigoMoneda));
        // Tax amounts are always forced to scale 2, truncating toward zero. For example, 18.759
        // becomes 18.75 and -1.239 becomes -1.23, unlike the price fields, which keep extra
        // decimals.
        taxAmount.setValue(montoExplicitoIGV.setScale(2, BigDecimal.ROUND_DOWN));

        subtotalTaxIGV.setTaxAmount(taxAmount);
        subtotalTaxesIGV.clear();
        subtotalTaxesIGV.add(subtotalTaxIGV);
        totalTaxIGV.setTaxSubtotal(subtotalTaxesIGV);
        this.instance.getTaxTotal().set(0, totalTaxIGV);
        return this;
    }

    /**
     * CAMPO REQUERIDO
     * * Monto Implicito del IGV por item.
     * <cac:TaxTotal>[1]
     * <cbc:TaxAmount>
     *
     * @param montoImplicitoIGV
     * @param codigoMoneda
     * @return
     */
    public CreditNoteLineBuilder addMontoImplicitoIGV(BigDecimal montoImplicitoIGV, String codigoMoneda) {
        // The same null and empty skipping applies as for the explicit amount.
        if (montoImplicitoIGV == null || Strings.isNullOrEmpty(codigoMoneda)) {
            return this;
        }

        // This amount belongs to the TaxTotal entry itself, not to its subtotal, so the two IGV
        // amounts are stored independently and neither call overwrites the other.
        TaxTotalType totalTaxIGV = instance.getTaxTotal().get(0);

        TaxAmountType taxAmount = new TaxAmountType();
        taxAmount.setCurrencyID(CurrencyCodeContentType.fromValue(codigoMoneda));
        // For example, 18.5 becomes 18.50 and 7.129 becomes 7.12.
        taxAmount.setValue(montoImplicitoIGV.setScale(2, BigDecimal.ROUND_DOWN));

        totalTaxIGV.setTaxAmount(taxAmount);
        this.instance.getTaxTotal().set(0, totalTaxIGV);
        return this;
    }

    /**
     * CAMPO REQUERIDO
     * * Codigo de tipo de afectación del ISC por item.
     * <cac:TaxTotal>[2].<cac:TaxSubtotal>[1].<cac:TaxCategory>
     * <cac:TaxScheme>
     * <cbc:ID>
     * <cbc:Name>
     * <cbc:TaxTypeCode>
     *
     * @param codigoISC
     * @return
     */
    public CreditNoteLineBuilder addCodigoISC(Integer codigoISC) {

        // A null code leaves the line unchanged and does not create the ISC entry.
        if (codigoISC == null) {
            return this;
        }
        TaxTotalType totalTaxISC = null;

        // With exactly two entries, index 1 is reused. Otherwise an empty entry is appended, so
        // starting from the single IGV placeholder the list grows to size 2 and the new entry
        // becomes index 1.
        if (instance.getTaxTotal().size() == 2) {
            totalTaxISC = instance.getTaxTotal().get(1);
        } else {
            totalTaxISC = new TaxTotalType();
            instance.getTaxTotal().add(totalTaxISC);
        }

        // Index 1 is read again whichever branch ran; with an empty list this throws, because the
        // single append only produces index 0.
        totalTaxISC = instance.getTaxTotal().get(1);
        List<TaxSubtotalType> subtotalTaxesISC = totalTaxISC.getTaxSubtotal();
        // As with IGV, the first subtotal and its category are reused, so addCodigoSistemaISC and
        // addMontoExplicitoISC can run in any order relative to this call.
        TaxSubtotalType subtotalTaxISC = subtotalTaxesISC.size() == 0
                ? new TaxSubtotalType() : subtotalTaxesISC.get(0);
        TaxCategoryType taxCategory = subtotalTaxISC.getTaxCategory() == null
                ? new TaxCategoryType() : subtotalTaxISC.getTaxCategory();

        // The TaxScheme is rebuilt on each call, with its name and type code taken from the ISC
        // entries in SunatProperties.
        TaxSchemeType taxScheme = new TaxSchemeType();
        taxScheme.setID(codigoISC.toString());
        taxScheme.setName(SunatProperties.IMPUESTO_ISC_DESCRIPCION.val());
        taxScheme.setTaxTypeCode(SunatProperties.IMPUESTO_ISC_CODIGO_UN.val());
        taxCategory.setTaxScheme(taxScheme);

        subtotalTaxISC.setTaxCategory(taxCategory);
        // Clearing and re-adding keeps exactly one subtotal in the ISC entry.
        subtotalTaxesISC.clear();
        subtotalTaxesISC.add(subtotalTaxISC);
        totalTaxISC.setTaxSubtotal(subtotalTaxesISC);
        this.instance.getTaxTotal().set(1, totalTaxISC);
        return this;
    }

    /**
     * CAMPO REQUERIDO
     * * Tipo de sistema del ISC por item.
     * <cac:TaxTotal>[2].<cac:TaxSubtotal>[1].<cac:TaxCategory>
     * <cbc:TierRange>
     *
     * @param codigoSistemaISC
     * @return
     */
    public CreditNoteLineBuilder addCodigoSistemaISC(String codigoSistemaISC) {
        // A null or empty code leaves the line unchanged and does not create the ISC entry.
        if (Strings.isNullOrEmpty(codigoSistemaISC)) {
            return this;
        }

        TaxTotalType totalTaxISC = null;

        // This is the same create-or-reuse step as in addCodigoISC, so whichever ISC method runs
        // first creates index 1.
        if (instance.getTaxTotal().size() == 2) {
            totalTaxISC = instance.getTaxTotal().get(1);
        } else {
            totalTaxISC = new TaxTotalType();
            instance.getTaxTotal().add(totalTaxISC);
        }

        totalTaxISC = instance.getTaxTotal().get(1);
        List<TaxSubtotalType> subtotalTaxesISC = totalTaxISC.getTaxSubtotal();
        TaxSubtotalType subtotalTaxISC = subtotalTaxesISC.size() == 0
                ? new TaxSubtotalType() : subtotalTaxesISC.get(0);

        TaxCategoryType taxCategory = subtotalTaxISC.getTaxCategory() == null
                ? new TaxCategoryType() : subtotalTaxISC.getTaxCategory();
        // The system code is stored in TierRange; a TaxScheme set by addCodigoISC is kept because
        // the existing category is reused.
        taxCategory.setTierRange(codigoSistemaISC);

        subtotalTaxISC.setTaxCategory(taxCategory);
        subtotalTaxesISC.clear();
        subtotalTaxesISC.add(subtotalTaxISC);
        totalTaxISC.setTaxSubtotal(subtotalTaxesISC);
        this.instance.getTaxTotal().set(1, totalTaxISC);
        return this;
    }

    /**
     * CAMPO REQUERIDO
     * * Monto Explicito del ISC por item.
     * <cac:TaxTotal>[2].<cac:TaxSubtotal>[1]
     * <cbc:TaxAmount>
     *
     * @param montoExplicitoISC
     * @param codigoMoneda
     * @return
     */
    public CreditNoteLineBuilder addMontoExplicitoISC(BigDecimal montoExplicitoISC, String codigoMoneda) {
        // The ISC entry is created only when both the amount and the currency are present.
        if (montoExplicitoISC == null || Strings.isNullOrEmpty(codigoMoneda)) {
            return this;
        }

        TaxTotalType totalTaxISC = null;

        if (instance.getTaxTotal().size() == 2) {
            totalTaxISC = instance.getTaxTotal().get(1);
        } else {
            totalTaxISC = new TaxTotalType();
            instance.getTaxTotal().add(totalTaxISC);
        }

        totalTaxISC = instance.getTaxTotal().get(1);
        List<TaxSubtotalType> subtotalTaxesISC = totalTaxISC.getTaxSubtotal();
        TaxSubtotalType subtotalTaxISC = subtotalTaxesISC.size() == 0
                ? new TaxSubtotalType() : subtotalTaxesISC.get(0);

        TaxAmountType taxAmount = new TaxAmountType();
        taxAmount.setCurrencyID(CurrencyCodeContentType.fromValue(codigoMoneda));
        // This uses the same forced two-decimal truncation as the IGV amounts; for example, 3.456
        // becomes 3.45.
        taxAmount.setValue(montoExplicitoISC.setScale(2, BigDecimal.ROUND_DOWN));

        // This goes on the subtotal and is kept separate from the entry-level amount set by
        // addMontoImplicitoISC.
        subtotalTaxISC.setTaxAmount(taxAmount);
        subtotalTaxesISC.clear();
        subtotalTaxesISC.add(subtotalTaxISC);
        totalTaxISC.setTaxSubtotal(subtotalTaxesISC);
        this.instance.getTaxTotal().set(1, totalTaxISC);
        return this;
    }

    /**
     * CAMPO REQUERIDO
     * * Monto Implicito del ISC por item.
     * <cac:TaxTotal>[2]
     * <cbc:TaxAmount>
     *
     * @param montoImplicitoISC
     * @param codigoMoneda
     * @return
     */
    public CreditNoteLineBuilder addMontoImplicitoISC(BigDecimal montoImplicitoISC, String codigoMoneda) {
        // With a missing amount or currency nothing is written and no ISC entry is added.
        if (montoImplicitoISC == null || Strings.isNullOrEmpty(codigoMoneda)) {
            return this;
        }

        TaxTotalType totalTaxISC = null;

        if (instance.getTaxTotal().size() == 2) {
            totalTaxISC = instance.getTaxTotal().get(1);
        } else {
            totalTaxISC = new TaxTotalType();
            instance.getTaxTotal().add(totalTaxISC);
        }

        // Only the entry-level TaxAmount is set; no subtotal is created or touched here.
        totalTaxISC = instance.getTaxTotal().get(1);

        TaxAmountType taxAmount = new TaxAmountType();
        taxAmount.setCurrencyID(CurrencyCodeContentType.fromValue(codigoMoneda));
        taxAmount.setValue(montoImplicitoISC.setScale(2, BigDecimal.ROUND_DOWN));

        totalTaxISC.setTaxAmount(taxAmount);
        this.instance.getTaxTotal().set(1, totalTaxISC);
        return this;
    }

    /**
     * Campos requeridos:
     * <p/>
     * Descripción detallada del item
     * <cac:Item><cbc:Description>
     *
     * @param descripcion
     * @return
     */
    public CreditNoteLineBuilder addDescripcion(String descripcion) {
        // A null or empty description is ignored.
        if (Strings.isNullOrEmpty(descripcion)) {
            return this;
        }

        // An existing Item is reused so that classification, identifiers, brand and model set by
        // the other item methods are kept.
        ItemType item = (instance.getItem() == null ? new ItemType() : instance.getItem());
        List<DescriptionType> descriptions = item.getDescription();
        DescriptionType description = new DescriptionType();
        // The CDATA markers become part of the stored string itself, wrapping the raw description
        // text.
        description.setValue("<![CDATA["+descripcion+"]]>");
        // The description is appended rather than replacing earlier ones, so each call adds one
        // more Description element.
        descriptions.add(description);
        item.setDescription(descriptions);
        instance.setItem(item);
        return this;
    }

    /**
     * CAMPO REQUERIDO
     * * Código del producto o servicio SUNAT
     * <cac:Item>
     * <cac:CommodityClassification>
     * <cbc:ItemClassificationCode>
     *
     * @param codigoSUNAT
     * @return
     */
    public CreditNoteLineBuilder addCodigoSUNAT(String codigoSUNAT) {
        // A null or empty code is ignored.
        if (Strings.isNullOrEmpty(codigoSUNAT)) {
            return this;
        }

        ItemType item = (instance.getItem() == null ? new ItemType() : instance.getItem());
        // Each call builds a new classification holding only the given code and passes it to the
        // Item's addCommodityClassification.
        CommodityClassificationType commodityClassification = new CommodityClassificationType();
        commodityClassification.setItemClassificationCode(new ItemClassificationCodeType(codigoSUNAT));
        item.addCommodityClassification(commodityClassification);
        instance.setItem(item);
        return this;
    }

    /**
     * CAMPO CONDICIONADO
     * * Código del producto o servicio relacionado a un estándar
     * <cac:Item>
     * <cac:StandardItemIdentification>
     * <cbc:ID>
     * <schemeID>
     *
     * @param detalleAdicional
     * @param estructuraGTIN
     * @return
     */
    public CreditNoteLineBuilder addDetalleAdicional(String detalleAdicional, String estructuraGTIN) {

        // Only the identifier is checked, so estructuraGTIN may be null or empty and is then
        // stored as the scheme ID unchanged.
        if (Strings.isNullOrEmpty(detalleAdicional)) {
            return this;
        }

        ItemType item = (instance.getItem() == null ? new ItemType() : instance.getItem());
        ItemIdentificationType itemIdentification = new ItemIdentificationType();
        itemIdentification.setID(new IDType(detalleAdicional));
        itemIdentification.getID().setSchemeID(estructuraGTIN);
        // A new identification replaces any standard identification set by an earlier call.
        item.setStandardItemIdentification(itemIdentification);
        instance.setItem(item);
        return this;
    }

    /**
     * CAMPOS CONDICIONADO
     * * Marca y modelo del productol
     * <cac:Item>
     * <cbc:BrandName> - UBL 2.1
     * <cbc:ModelName>
     *
     * @param descripcionAdicionalItem
     * @return
     */
    public CreditNoteLineBuilder addDescripcionAdicional(DescripcionAdicionalItem descripcionAdicionalItem) {
        // The argument itself must not be null, because getMarca is called on it directly. An Item
        // is attached even when both brand and model are empty.
        ItemType item = (instance.getItem() == null ? new ItemType() : instance.getItem());
        if (!Strings.isNullOrEmpty(descripcionAdicionalItem.getMarca())) {
            // The brand list is replaced by a single CDATA-wrapped entry, so repeated calls keep
            // only the last brand.
            item.setBrandName(Lists.newArrayList(new BrandNameType("<![CDATA["+descripcionAdicionalItem.getMarca()+"]]>")));
        }

        if (!Strings.isNullOrEmpty(descripcionAdicionalItem.getModelo())) {
            // The model list is replaced the same way, and each of the two fields is written only
            // when it is non-empty.
            item.setModelName(Lists.newArrayList(new ModelNameType("<![CDATA["+descripcionAdicionalItem.getModelo()+"]]>")));
        }

        instance.setItem(item);
        return this;
    }

    /**
     * CAMPOS CONDICIONADO
     * * Código del producto de la venta.
     * <cac:Item>
     * <cac:SellersItemIdentification>
     * <cbc:ID>
     *
     * @param codigoProducto
     * @return
     */
    public CreditNoteLineBuilder addCodigoProducto(String codigoProducto) {

        // A null or empty product code is ignored.
        if (Strings.isNullOrEmpty(codigoProducto)) {
            return this;
        }

        ItemType item = (instance.getItem() == null ? new ItemType() : instance.getItem());
        ItemIdentificationType itemIdentification = new ItemIdentificationType();
        itemIdentification.setID(codigoProducto);
        // A new seller identification replaces any earlier one on the Item.
        item.setSellersItemIdentification(itemIdentification);
        instance.setItem(item);
        return this;
    }

    /**
     * CAMPO OPCIONAL
     * * Nota agregada a la linea
     * <cbc:Note>
     *
     * @param nota
     * @return
     */
    public CreditNoteLineBuilder addNota(String nota) {
        // A null or empty note is ignored and the line is left without a note.
        if (Strings.isNullOrEmpty(nota)) {
            return this;
        }

        // The note text is wrapped in CDATA markers inside the stored string, matching the
        // treatment of descriptions, brand and model.
        this.instance.setNote("<![CDATA["+nota+"]]>");
        return this;
    }
}
