package pe.net.jalrebex.efacturacion.epos.commons.builder_21;
import com.google.common.base.Strings;

import java.math.BigDecimal;
import java.util.List;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.InvoiceLineType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.PriceType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.PricingReferenceType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.TaxCategoryType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.TaxSchemeType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.TaxSubtotalType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.TaxTotalType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.IDType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.InvoicedQuantityType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.LineExtensionAmountType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.PriceAmountType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.PriceTypeCodeType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.TaxAmountType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.TaxExemptionReasonCodeType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.TaxableAmountType;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Item;
import pe.net.jalrebex.efacturacion.epos.commons.utils.SunatProperties;

// Builder steps that fill an invoice line's identifier, quantities, prices,
// and IGV and ISC tax totals.
public class VoucherLineBuilder
{
  /**
   * Tax totals are kept by position: index 0 holds IGV and index 1 holds ISC. Every tax step reads
   * or writes one of these two slots.
   */
  private InvoiceLineType instance;

  /**
   * Seeds the line with one empty tax total, so the IGV steps can call get(0) without first
   * checking the list.
   */
  public static VoucherLineBuilder initInstance()
  {
    VoucherLineBuilder invoiceLine = new VoucherLineBuilder();

    InvoiceLineType instanceValue = new InvoiceLineType();

    List<TaxTotalType> totalTaxes = instanceValue.getTaxTotal();
    totalTaxes.add(new TaxTotalType());
    instanceValue.setTaxTotal(totalTaxes);

    invoiceLine.setInstance(instanceValue);

    return invoiceLine;
  }

  /**
   * Wraps an existing line as it is. Its tax total list must already have an entry at index 0
   * before any IGV step except addMontoImplicitoIGV, or get(0) throws.
   */
  public static VoucherLineBuilder initInstance(InvoiceLineType instance)
  {
    VoucherLineBuilder invoiceLine = new VoucherLineBuilder();
    invoiceLine.setInstance(instance);
    return invoiceLine;
  }

  public InvoiceLineType getInstance()
  {
    return instance;
  }

  public void setInstance(InvoiceLineType instance)
  {
    this.instance = instance;
  }

  public VoucherLineBuilder addOrden(Integer orden)
  {
    if (orden == null)
    {
      throw new IllegalArgumentException("El parámetro 'numero de orden' es inválido");
    }
    
    instance.setID(orden.toString());

    return this;
  }

  public VoucherLineBuilder addCantidad(String unidadMedida, BigDecimal cantidad)
  {
    if (Strings.isNullOrEmpty(unidadMedida) || cantidad == null)
    {
      throw new IllegalArgumentException("Los parámetros 'unidad de medidad' y/o 'cantidad' son inválidos");
    }
    
    InvoicedQuantityType invoicedQuantity = new InvoicedQuantityType();
    invoicedQuantity.setUnitCode(unidadMedida);
    // Quantities with fewer than two decimals are padded: 5 becomes 5.00 and 1.5 becomes 1.50.
    // Raising the scale with ROUND_DOWN never drops digits, and values like 1.234 are kept as
    // given.
    invoicedQuantity.setValue(cantidad.scale() < 2 ? cantidad.setScale(2, BigDecimal.ROUND_DOWN) : cantidad);
    invoicedQuantity.setUnitCodeListID("UN/ECE rec 20");
    invoicedQuantity.setUnitCodeListAgencyName("United Nations Economic Commission for Europe");

    instance.setInvoicedQuantity(invoicedQuantity);

    return this;
  }

  public VoucherLineBuilder addValorVentaItem(BigDecimal valorVentaItem, String codigoMoneda)
  {
    if (Strings.isNullOrEmpty(codigoMoneda) || valorVentaItem == null)
    {
      throw new IllegalArgumentException("Los parámetros 'valor de venta x item' y/o 'codigo de moneda' son inválidos");
    }
    
    LineExtensionAmountType lineExtensionAmount = new LineExtensionAmountType();
    lineExtensionAmount.setCurrencyID(codigoMoneda);
    // The line amount is stored at its given scale, unlike quantity and prices.
    lineExtensionAmount.setValue(valorVentaItem);

    instance.setLineExtensionAmount(lineExtensionAmount);

    return this;
  }

  public VoucherLineBuilder addValorVentaUnitario(BigDecimal valorVentaUnitario, String codigoMoneda)
  {
    if (valorVentaUnitario == null || Strings.isNullOrEmpty(codigoMoneda))
    {
      throw new IllegalArgumentException("Los parámetros 'valor de venta unitario' y/o 'codigo de moneda' son inválidos");
    }
    
    // Any existing Price is reused, so fields set earlier on it survive. Only its amount is
    // replaced.
    PriceType price = (instance.getPrice() == null) ? new PriceType() : instance.getPrice();
    
    PriceAmountType priceAmount = new PriceAmountType();
    priceAmount.setCurrencyID(codigoMoneda);
    priceAmount.setValue(valorVentaUnitario.scale() < 2 ? valorVentaUnitario.setScale(2, BigDecimal.ROUND_DOWN) : valorVentaUnitario);

    price.setPriceAmount(priceAmount);
    instance.setPrice(price);
    
    return this;
  }

  public VoucherLineBuilder addPrecioVentaUnitario(BigDecimal precioVentaUnitario, String codigoMoneda, String codigoTipoPrecio, Integer determinanteGratuidad)
  {
    PricingReferenceType pricingReference = new PricingReferenceType();
    List<PriceType> prices = pricingReference.getAlternativeConditionPrice();
    
    PriceType onerousPrice = new PriceType();
    PriceAmountType onerousPriceAmount = new PriceAmountType();
    if(codigoMoneda != null)
    {
      onerousPriceAmount.setCurrencyID(codigoMoneda);
    }
    if(precioVentaUnitario != null)
    {
      onerousPriceAmount.setValue(precioVentaUnitario.scale() < 2 ? precioVentaUnitario.setScale(2, BigDecimal.ROUND_DOWN) : precioVentaUnitario);
      onerousPrice.setPriceAmount(onerousPriceAmount);
    }
    if(codigoTipoPrecio != null)
    {
      onerousPrice.setPriceTypeCode(new PriceTypeCodeType(codigoTipoPrecio));
      onerousPrice.getPriceTypeCode().setListName("Tipo de Precio");
      onerousPrice.getPriceTypeCode().setListAgencyName("PE:SUNAT");
      onerousPrice.getPriceTypeCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo16");
      // The price joins the list only when a type code is given. An amount or currency on its own
      // still attaches a pricing reference below, but that reference holds no alternative price.
      prices.add(onerousPrice);
    }
    
    // When all three arguments are null, no pricing reference is set and any earlier one stays.
    if((codigoTipoPrecio != null) || (precioVentaUnitario != null) || (codigoMoneda != null))
    {
      pricingReference.setAlternativeConditionPrice(prices);
      instance.setPricingReference(pricingReference);
    }

    return this;
  }

  /**
   * Null skips the step quietly, like every tax step here. The earlier builder steps throw
   * instead.
   */
  public VoucherLineBuilder addCodigoIGV(Integer codigoIGV)
  {
    if(codigoIGV == null)
    {
      return this;
    }

    TaxTotalType totalTaxIGV = instance.getTaxTotal().get(0);
    List<TaxSubtotalType> subtotalTaxesIGV = totalTaxIGV.getTaxSubtotal();
    // The first subtotal and its category are reused when present. This lets addCodigoIGV and
    // addAfectacionIGV run in either order and fill the same category.
    TaxSubtotalType subtotalTaxIGV = subtotalTaxesIGV.size() == 0 ? new TaxSubtotalType() : subtotalTaxesIGV.get(0);
    TaxCategoryType taxCategory = subtotalTaxIGV.getTaxCategory() == null ? new TaxCategoryType() : subtotalTaxIGV.getTaxCategory();

    TaxSchemeType taxScheme = new TaxSchemeType();
    taxScheme.setID(new IDType(codigoIGV.toString()));
    taxScheme.getID().setSchemeName("Codigo de tributos");
    taxScheme.getID().setSchemeAgencyName("PE:SUNAT");
    taxScheme.getID().setSchemeURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo05");
    taxScheme.setName(SunatProperties.IMPUESTO_IGV_DESCRIPCION.val());
    taxScheme.setTaxTypeCode(SunatProperties.IMPUESTO_IGV_CODIGO_UN.val());

    taxCategory.setTaxScheme(taxScheme);
    subtotalTaxIGV.setTaxCategory(taxCategory);

    // Clearing keeps only the first subtotal. Any subtotal that addImpuestoISC appended to this
    // total is dropped, so run that step after the IGV steps.
    subtotalTaxesIGV.clear();
    subtotalTaxesIGV.add(subtotalTaxIGV);
    totalTaxIGV.setTaxSubtotal(subtotalTaxesIGV);

    instance.getTaxTotal().set(0, totalTaxIGV);

    return this;
  }

  public VoucherLineBuilder addAfectacionIGV(String tipoAfectacionIGV)
  {
    if(Strings.isNullOrEmpty(tipoAfectacionIGV))
    {
      return this;
    }

    TaxTotalType totalTaxIGV = instance.getTaxTotal().get(0);
    List<TaxSubtotalType> subtotalTaxesIGV = totalTaxIGV.getTaxSubtotal();
    TaxSubtotalType subtotalTaxIGV = subtotalTaxesIGV.size() == 0 ? new TaxSubtotalType() : subtotalTaxesIGV.get(0);
    TaxCategoryType taxCategory = subtotalTaxIGV.getTaxCategory() == null ? new TaxCategoryType() : subtotalTaxIGV.getTaxCategory();

    taxCategory.setTaxExemptionReasonCode(new TaxExemptionReasonCodeType(tipoAfectacionIGV));
    taxCategory.getTaxExemptionReasonCode().setListAgencyName("PE:SUNAT");
    taxCategory.getTaxExemptionReasonCode().setListName("Afectacion del IGV");
    taxCategory.getTaxExemptionReasonCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo07");
    subtotalTaxIGV.setTaxCategory(taxCategory);
    
    subtotalTaxesIGV.clear();
    subtotalTaxesIGV.add(subtotalTaxIGV);
    totalTaxIGV.setTaxSubtotal(subtotalTaxesIGV);

    instance.getTaxTotal().set(0, totalTaxIGV);

    return this;
  }

  public VoucherLineBuilder addMontoExplicitoIGV(BigDecimal montoExplicitoIGV, String codigoMoneda, BigDecimal montoBaseIGV, BigDecimal porcentajeMontoBaseIGV)
  {
    if(montoExplicitoIGV == null || Strings.isNullOrEmpty(codigoMoneda))
    {
      return this;
    }

    TaxTotalType totalTaxIGV = instance.getTaxTotal().get(0);
    List<TaxSubtotalType> subtotalTaxesIGV = totalTaxIGV.getTaxSubtotal();
    TaxSubtotalType subtotalTaxIGV = subtotalTaxesIGV.size() == 0 ? new TaxSubtotalType() : subtotalTaxesIGV.get(0);
    
    TaxAmountType taxAmount = new TaxAmountType();
    taxAmount.setCurrencyID(codigoMoneda);
    // The tax amount is truncated to two decimals, so 18.456 becomes 18.45. The base and percent
    // below are stored unscaled.
    taxAmount.setValue(montoExplicitoIGV.setScale(2, BigDecimal.ROUND_DOWN));
    subtotalTaxIGV.setTaxAmount(taxAmount);

    TaxableAmountType taxableAmount = new TaxableAmountType(montoBaseIGV);
    taxableAmount.setCurrencyID(codigoMoneda);
    // Reads the category without creating one. Call addCodigoIGV or addAfectacionIGV first, or
    // this line throws on a new subtotal.
    subtotalTaxIGV.getTaxCategory().setPercent(porcentajeMontoBaseIGV);
    subtotalTaxIGV.setTaxableAmount(taxableAmount);
    
    subtotalTaxesIGV.clear();
    subtotalTaxesIGV.add(subtotalTaxIGV);
    totalTaxIGV.setTaxSubtotal(subtotalTaxesIGV);

    instance.getTaxTotal().set(0, totalTaxIGV);

    return this;
  }

  /**
   * Sets the amount on the tax total itself rather than on a subtotal. It is the only IGV step
   * that adds the index-0 total when the list is empty.
   */
  public VoucherLineBuilder addMontoImplicitoIGV(BigDecimal montoImplicitoIGV, String codigoMoneda)
  {
    if(montoImplicitoIGV == null || Strings.isNullOrEmpty(codigoMoneda))
    {
      return this;
    }

    if(instance.getTaxTotal().isEmpty()) {
    	instance.getTaxTotal().add(new TaxTotalType());
    }

    TaxTotalType totalTaxIGV = instance.getTaxTotal().get(0);

    TaxAmountType taxAmount = new TaxAmountType();
    taxAmount.setCurrencyID(codigoMoneda);
    taxAmount.setValue(montoImplicitoIGV.setScale(2, BigDecimal.ROUND_DOWN));
    totalTaxIGV.setTaxAmount(taxAmount);

    instance.getTaxTotal().set(0, totalTaxIGV);

    return this;
  }

  public VoucherLineBuilder addCodigoISC(Integer codigoISC)
  {
    if(codigoISC == null)
    {
      return this;
    }

    TaxTotalType totalTaxISC = null;
    // The ISC total is expected at index 1, which only works when the IGV total already sits at
    // index 0. With an empty list the appended total lands at index 0 and get(1) below throws.
    if(instance.getTaxTotal().size() == 2)
    {
      totalTaxISC = instance.getTaxTotal().get(1);
    }
    else
    {
      totalTaxISC = new TaxTotalType();
      instance.getTaxTotal().add(totalTaxISC);
    }

    // Re-reads index 1 so that later writes target the list slot.
    totalTaxISC = instance.getTaxTotal().get(1);
    List<TaxSubtotalType> subtotalTaxesISC = totalTaxISC.getTaxSubtotal();
    TaxSubtotalType subtotalTaxISC = subtotalTaxesISC.size() == 0 ? new TaxSubtotalType() : subtotalTaxesISC.get(0);
    TaxCategoryType taxCategory = subtotalTaxISC.getTaxCategory() == null ? new TaxCategoryType() : subtotalTaxISC.getTaxCategory();

    TaxSchemeType taxScheme = new TaxSchemeType();
    taxScheme.setID(new IDType(codigoISC.toString()));
    taxScheme.getID().setSchemeName("Codigo de tributos");
    taxScheme.getID().setSchemeAgencyName("PE:SUNAT");
    taxScheme.getID().setSchemeURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo05");
    taxScheme.setName(SunatProperties.IMPUESTO_ISC_DESCRIPCION.val());
    taxScheme.setTaxTypeCode(SunatProperties.IMPUESTO_ISC_CODIGO_UN.val());

    taxCategory.setTaxScheme(taxScheme);
    subtotalTaxISC.setTaxCategory(taxCategory);

    subtotalTaxesISC.clear();
    subtotalTaxesISC.add(subtotalTaxISC);
    totalTaxISC.setTaxSubtotal(subtotalTaxesISC);

    instance.getTaxTotal().set(1, totalTaxISC);

    return this;
  }

  public VoucherLineBuilder addCodigoSistemaISC(String codigoSistemaISC)
  {
    if(Strings.isNullOrEmpty(codigoSistemaISC))
    {
      return this;
    }

    TaxTotalType totalTaxISC = null;
    if(instance.getTaxTotal().size() == 2)
    {
      totalTaxISC = instance.getTaxTotal().get(1);
    }
    else
    {
      totalTaxISC = new TaxTotalType();
      instance.getTaxTotal().add(totalTaxISC);

    }

    totalTaxISC = instance.getTaxTotal().get(1);
    List<TaxSubtotalType> subtotalTaxesISC = totalTaxISC.getTaxSubtotal();
    TaxSubtotalType subtotalTaxISC = subtotalTaxesISC.size() == 0 ? new TaxSubtotalType() : subtotalTaxesISC.get(0);
    TaxCategoryType taxCategory = subtotalTaxISC.getTaxCategory() == null ? new TaxCategoryType() : subtotalTaxISC.getTaxCategory();

    // tipo de sistema de calculo del impuesto selectivo al consumo
    taxCategory.setTierRange(codigoSistemaISC);
    subtotalTaxISC.setTaxCategory(taxCategory);

    subtotalTaxesISC.clear();
    subtotalTaxesISC.add(subtotalTaxISC);
    totalTaxISC.setTaxSubtotal(subtotalTaxesISC);

    instance.getTaxTotal().set(1, totalTaxISC);

    return this;
  }

  public VoucherLineBuilder addMontoExplicitoISC(BigDecimal montoExplicitoISC, String codigoMoneda, BigDecimal montoBaseISC, BigDecimal porcentajeMontoBaseISC)
  {
    if(montoExplicitoISC == null || Strings.isNullOrEmpty(codigoMoneda))
    {
      return this;
    }

    TaxTotalType totalTaxISC = null;
    if(instance.getTaxTotal().size() == 2)
    {
      totalTaxISC = instance.getTaxTotal().get(1);
    }
    else
    {
      totalTaxISC = new TaxTotalType();
      instance.getTaxTotal().add(totalTaxISC);
    }

    totalTaxISC = instance.getTaxTotal().get(1);
    List<TaxSubtotalType> subtotalTaxesISC = totalTaxISC.getTaxSubtotal();
    TaxSubtotalType subtotalTaxISC = subtotalTaxesISC.size() == 0 ? new TaxSubtotalType() : subtotalTaxesISC.get(0);

    TaxAmountType taxAmount = new TaxAmountType();
    taxAmount.setCurrencyID(codigoMoneda);
    taxAmount.setValue(montoExplicitoISC.setScale(2, BigDecimal.ROUND_DOWN));
    subtotalTaxISC.setTaxAmount(taxAmount);

    TaxableAmountType taxableAmount = new TaxableAmountType(montoBaseISC);
    taxableAmount.setCurrencyID(codigoMoneda);
    subtotalTaxISC.setTaxableAmount(taxableAmount);
    // Like the IGV amount step, this needs a category already set by addCodigoISC or
    // addCodigoSistemaISC, or it throws.
    subtotalTaxISC.getTaxCategory().setPercent(porcentajeMontoBaseISC);
    
    subtotalTaxesISC.clear();
    subtotalTaxesISC.add(subtotalTaxISC);
    totalTaxISC.setTaxSubtotal(subtotalTaxesISC);

    instance.getTaxTotal().set(1, totalTaxISC);

    return this;
  }

  /**
   * Writes the amount on the index-1 total, not on a subtotal. The amount is truncated to two
   * decimals.
   */
  public VoucherLineBuilder addMontoImplicitoISC(BigDecimal montoImplicitoISC, String codigoMoneda)
  {
    if(montoImplicitoISC == null || Strings.isNullOrEmpty(codigoMoneda))
    {
      return this;
    }

    TaxTotalType totalTaxISC = null;
    if(instance.getTaxTotal().size() == 2)
    {
      totalTaxISC = instance.getTaxTotal().get(1);
    }
    else
    {
      totalTaxISC = new TaxTotalType();
      instance.getTaxTotal().add(totalTaxISC);
    }

    totalTaxISC = instance.getTaxTotal().get(1);

    TaxAmountType taxAmount = new TaxAmountType();
    taxAmount.setCurrencyID(codigoMoneda);
    taxAmount.setValue(montoImplicitoISC.setScale(2, BigDecimal.ROUND_DOWN));

    totalTaxISC.setTaxAmount(taxAmount);

    instance.getTaxTotal().set(1, totalTaxISC);

    return this;
  }
   
  /**
   * Builds a fresh ISC subtotal from the item and appends it to the index-0 total, not the index-1
   * one. The item's ISC type code and explicit amount must be non-null, since both are
   * dereferenced. codigoMoneda is not checked here.
   */
  public VoucherLineBuilder addImpuestoISC(Item item, String codigoMoneda)
  {
    if(item == null)
    {
      return this;
    }

    TaxSubtotalType subtotalTaxISC = new TaxSubtotalType();
    TaxCategoryType taxCategory = new TaxCategoryType();

    TaxSchemeType taxScheme = new TaxSchemeType();
    taxScheme.setID(new IDType(item.getCodigoTipoIsc().toString()));
    taxScheme.getID().setSchemeName("Codigo de tributos");
    taxScheme.getID().setSchemeAgencyName("PE:SUNAT");
    taxScheme.getID().setSchemeURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo05");
    taxScheme.setName(SunatProperties.IMPUESTO_ISC_DESCRIPCION.val());
    taxScheme.setTaxTypeCode(SunatProperties.IMPUESTO_ISC_CODIGO_UN.val());

    TaxAmountType taxAmount = new TaxAmountType();
    taxAmount.setCurrencyID(codigoMoneda);
    taxAmount.setValue(item.getMontoExplicitoIsc().setScale(2, BigDecimal.ROUND_DOWN));
    subtotalTaxISC.setTaxAmount(taxAmount);

    TaxableAmountType taxableAmount = new TaxableAmountType(item.getMontoBaseISC());
    taxableAmount.setCurrencyID(codigoMoneda);
    subtotalTaxISC.setTaxableAmount(taxableAmount);

    taxCategory.setTaxScheme(taxScheme);
    taxCategory.setTierRange(item.getCodigoTipoSistemaCalculoIsc()); // tipo de sistema de calculo del impuesto selectivo al consumo
    taxCategory.setPercent(item.getPorcentajeISC());
    subtotalTaxISC.setTaxCategory(taxCategory);

    // This append adds to any subtotals already present. A later IGV step clears all but the
    // first.
    instance.getTaxTotal().get(0).addTaxSubtotal(subtotalTaxISC);
    return this;
  }
}
