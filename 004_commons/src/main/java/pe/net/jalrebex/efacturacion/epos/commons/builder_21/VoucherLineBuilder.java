/*
 * Assembles one UBL 2.1 invoice line for SUNAT electronic vouchers by changing a single
 * InvoiceLineType held by the builder. Each add step fills one area of the line and returns the
 * builder so calls can be chained, and getInstance hands back the result. These areas are the ID,
 * quantity, amounts, prices, tax totals, item data, deliveries and allowances or charges. The tax
 * total list is shared: slot 0 carries IGV plus every appended subtotal, and slot 1 carries ISC.
 * The IGV field steps clear and refill slot 0's subtotal list, so they must run before the steps
 * that append subtotals there. All item-level steps share one ItemType, which is created on first
 * use.
 */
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
import com.google.common.base.Function;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import javax.annotation.Nullable;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.AddressLineType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.AddressType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.AllowanceChargeType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.CommodityClassificationType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.ConsignmentType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.DeliveryTermsType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.DeliveryType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.DespatchType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.DimensionType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.ItemIdentificationType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.ItemPropertyType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.ItemType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.LocationType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.PeriodType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.ShipmentType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.TransportEquipmentType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.TransportEventType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.TransportHandlingUnitType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.AdditionalInformationType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.AllowanceChargeReasonCodeType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.AllowanceChargeReasonType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.AmountType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.BaseAmountType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.BaseUnitMeasureType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.BrandNameType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.CarrierServiceInstructionsType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.DeclaredForCarriageValueAmountType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.DescriptionType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.DurationMeasureType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.InstructionsType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.ItemClassificationCodeType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.MeasureType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.ModelNameType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.NameCodeType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.NoteType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.PerUnitAmountType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.SizeTypeCodeType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.ValueQuantityType;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.CargoDetalle;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.CargoDetalleIGV;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.CartaPorteAereo;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.DDTBP;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.DatosAdicionalesDetalle;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.DescripcionAdicionalItem;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.DetraServTransCargaDetalleVehiculos;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.DetraccionServicioTransporteCargaDetalle;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.DetraccionServicioTransporteCargaGroup;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.GastosInteresHipotecarioPrimeraVivienda;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.InformacionAdicionalBeneficioHospedaje;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.InformacionAdicionalEmpresaSeguro;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.InformacionAdicionalPaqueteTuristico;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.InformacionVentasSectorPublico;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.OtroImpuesto;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.PagoRegaliaPetrolera;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.RecursosHidrologicos;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.TransporteFerroviarioPasajeros;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.TransportePasajeros;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.VehiculoDetalle;

// Builder steps that fill an invoice line's identifier, quantities, prices,
// and IGV and ISC tax totals.
public class VoucherLineBuilder
{
  /**
   * The line being built; every step reads and writes it in place, so two builders wrapping the
   * same InvoiceLineType see each other's changes. It stays null until an initInstance overload or
   * setInstance assigns it. Until then, any step that gets past its own input checks throws
   * NullPointerException.
   */
  private InvoiceLineType instance;

  /**
   * Starts a new line whose tax total list already holds one empty TaxTotalType. That entry is
   * slot 0, which the IGV steps, addImpuestoIGV, addImpuestoISC, addOtroImpuesto and addDdtbp read
   * with get(0) without checking the list size first.
   */
  public static VoucherLineBuilder initInstance()
  {
    VoucherLineBuilder invoiceLine = new VoucherLineBuilder();

    InvoiceLineType instanceValue = new InvoiceLineType();

    // The add below is what creates slot 0; writing the same list back with setTaxTotal keeps that
    // entry on the line.
    List<TaxTotalType> totalTaxes = instanceValue.getTaxTotal();
    totalTaxes.add(new TaxTotalType());
    instanceValue.setTaxTotal(totalTaxes);

    invoiceLine.setInstance(instanceValue);

    return invoiceLine;
  }

  /**
   * Wraps an existing line exactly as given and adds no tax total, unlike the no-argument
   * overload. If that line has an empty tax total list, the get(0) steps throw
   * IndexOutOfBoundsException. Only addMontoImplicitoIGV creates slot 0 when it is missing.
   */
  public static VoucherLineBuilder initInstance(InvoiceLineType instance)
  {
    VoucherLineBuilder invoiceLine = new VoucherLineBuilder();
    invoiceLine.setInstance(instance);
    return invoiceLine;
  }

  /**
   * Returns the live line rather than a copy, so later add calls keep changing the object already
   * handed out.
   */
  public InvoiceLineType getInstance()
  {
    return instance;
  }

  /**
   * Swaps the line being built without any preparation; the replacement needs a slot 0 tax total
   * before the steps that call get(0) on it.
   */
  public void setInstance(InvoiceLineType instance)
  {
    this.instance = instance;
  }

  /**
   * Sets the line ID to the decimal text of the order number, so 3 becomes "3". Like addCantidad,
   * addValorVentaItem and addValorVentaUnitario, this step throws IllegalArgumentException on
   * missing input. The optional steps further down instead return the builder unchanged.
   */
  public VoucherLineBuilder addOrden(Integer orden)
  {
    if (orden == null)
    {
      throw new IllegalArgumentException("El parámetro 'numero de orden' es inválido");
    }
    
    instance.setID(orden.toString());

    return this;
  }

  /**
   * Records the invoiced quantity with its unit code and the UN/ECE rec 20 list attributes. Both
   * arguments are required: a null or empty unit, or a null quantity, throws
   * IllegalArgumentException before the line is touched. Each call replaces the previous quantity.
   */
  public VoucherLineBuilder addCantidad(String unidadMedida, BigDecimal cantidad)
  {
    if (Strings.isNullOrEmpty(unidadMedida) || cantidad == null)
    {
      throw new IllegalArgumentException("Los parámetros 'unidad de medidad' y/o 'cantidad' son inválidos");
    }
    
    InvoicedQuantityType invoicedQuantity = new InvoicedQuantityType();
    invoicedQuantity.setUnitCode(unidadMedida);
    // Quantities with fewer than two decimals are widened to two, so 5 becomes 5.00 and 1.5
    // becomes 1.50. Raising the scale never drops digits, so ROUND_DOWN has nothing to round here,
    // and 1.234 keeps all three decimals.
    invoicedQuantity.setValue(cantidad.scale() < 2 ? cantidad.setScale(2, BigDecimal.ROUND_DOWN) : cantidad);
    invoicedQuantity.setUnitCodeListID("UN/ECE rec 20");
    invoicedQuantity.setUnitCodeListAgencyName("United Nations Economic Commission for Europe");

    instance.setInvoicedQuantity(invoicedQuantity);

    return this;
  }

  /**
   * Stores the line extension amount exactly as given, with no scale change, so 100 stays 100
   * rather than 100.00. A null amount, or a null or empty currency, throws
   * IllegalArgumentException. Each call replaces the prior amount.
   */
  public VoucherLineBuilder addValorVentaItem(BigDecimal valorVentaItem, String codigoMoneda)
  {
    if (Strings.isNullOrEmpty(codigoMoneda) || valorVentaItem == null)
    {
      throw new IllegalArgumentException("Los parámetros 'valor de venta x item' y/o 'codigo de moneda' son inválidos");
    }
    
    LineExtensionAmountType lineExtensionAmount = new LineExtensionAmountType();
    lineExtensionAmount.setCurrencyID(codigoMoneda);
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
    
    // Reuses the line's existing Price, so allowance charges added earlier by
    // addCargoDetalleConIGV survive; only the price amount is replaced.
    PriceType price = (instance.getPrice() == null) ? new PriceType() : instance.getPrice();
    
    PriceAmountType priceAmount = new PriceAmountType();
    priceAmount.setCurrencyID(codigoMoneda);
    // Same widening as for the quantity: 12 becomes 12.00 and 12.5 becomes 12.50, while 12.345
    // keeps its three decimals.
    priceAmount.setValue(valorVentaUnitario.scale() < 2 ? valorVentaUnitario.setScale(2, BigDecimal.ROUND_DOWN) : valorVentaUnitario);

    price.setPriceAmount(priceAmount);
    instance.setPrice(price);
    
    return this;
  }

  /**
   * Builds a fresh PricingReference holding at most one alternative condition price. The price
   * enters that list only when a price type code is given. With only an amount or a currency, the
   * reference is still stored but its list is empty. An amount given without a currency has no
   * currency ID. When all three inputs are null the line keeps whatever reference it had.
   */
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
      // An amount with fewer than two decimals is widened to two, so 0 becomes 0.00. The amount
      // element is attached to the price only when a value exists; a currency alone never reaches
      // the price.
      onerousPriceAmount.setValue(precioVentaUnitario.scale() < 2 ? precioVentaUnitario.setScale(2, BigDecimal.ROUND_DOWN) : precioVentaUnitario);
      onerousPrice.setPriceAmount(onerousPriceAmount);
    }
    if(codigoTipoPrecio != null)
    {
      // The type code carries the SUNAT catalogue 16 list attributes, and it is its presence that
      // puts the price into the alternative condition list.
      onerousPrice.setPriceTypeCode(new PriceTypeCodeType(codigoTipoPrecio));
      onerousPrice.getPriceTypeCode().setListName("Tipo de Precio");
      onerousPrice.getPriceTypeCode().setListAgencyName("PE:SUNAT");
      onerousPrice.getPriceTypeCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo16");
      prices.add(onerousPrice);
    }
    
    // Any single non-null input is enough to attach the reference, so a currency alone leaves a
    // PricingReference with an empty price list on the line.
    if((codigoTipoPrecio != null) || (precioVentaUnitario != null) || (codigoMoneda != null))
    {
      pricingReference.setAlternativeConditionPrice(prices);
      instance.setPricingReference(pricingReference);
    }

    return this;
  }

  /**
   * Writes the IGV tax scheme into the first subtotal of slot 0, creating the subtotal and its
   * category when absent. The scheme holds the tribute code with catalogue 05 attributes, plus the
   * IGV name and UN type code from SunatProperties. An existing category keeps its other fields,
   * such as the exemption reason or percent. The scheme object is always new, so a second call
   * replaces the first scheme. A null code leaves the line unchanged.
   */
  public VoucherLineBuilder addCodigoIGV(Integer codigoIGV)
  {
    if(codigoIGV == null)
    {
      return this;
    }

    TaxTotalType totalTaxIGV = instance.getTaxTotal().get(0);
    List<TaxSubtotalType> subtotalTaxesIGV = totalTaxIGV.getTaxSubtotal();
    // Only subtotal 0 is reused. When the list is empty a new subtotal is created, which is why
    // the list is rebuilt below rather than edited.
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

    // Clearing and re-adding leaves exactly one subtotal in slot 0. Subtotals appended earlier by
    // addImpuestoIGV, addImpuestoISC, addOtroImpuesto or addDdtbp are dropped, so those steps must
    // be called after the IGV field steps.
    subtotalTaxesIGV.clear();
    subtotalTaxesIGV.add(subtotalTaxIGV);
    totalTaxIGV.setTaxSubtotal(subtotalTaxesIGV);

    // The tax total was changed in place, so this set stores the same object back at index 0.
    instance.getTaxTotal().set(0, totalTaxIGV);

    return this;
  }

  /**
   * Sets the IGV affectation code, tagged with the catalogue 07 list attributes, as the exemption
   * reason of the category of slot 0's first subtotal. It shares the create-or-reuse logic of
   * addCodigoIGV, so the two can run in either order and both values land on the same category. A
   * null or empty code is ignored.
   */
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
    
    // Same rebuild as in addCodigoIGV: slot 0 ends with this single subtotal and loses any
    // subtotals that were appended before.
    subtotalTaxesIGV.clear();
    subtotalTaxesIGV.add(subtotalTaxIGV);
    totalTaxIGV.setTaxSubtotal(subtotalTaxesIGV);

    instance.getTaxTotal().set(0, totalTaxIGV);

    return this;
  }

  /**
   * Fills the IGV amount, taxable base and percent of slot 0's first subtotal, and skips when the
   * amount is null or the currency null or empty. The subtotal must already have a tax category,
   * and only addCodigoIGV or addAfectacionIGV create one. Without it, getTaxCategory returns null
   * and setting the percent throws NullPointerException, so one of those steps has to run first.
   */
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
    // The tax amount is truncated toward zero to two decimals, so 18.459 becomes 18.45 and -3.208
    // becomes -3.20. The base and percent are stored exactly as passed.
    taxAmount.setValue(montoExplicitoIGV.setScale(2, BigDecimal.ROUND_DOWN));
    subtotalTaxIGV.setTaxAmount(taxAmount);

    TaxableAmountType taxableAmount = new TaxableAmountType(montoBaseIGV);
    taxableAmount.setCurrencyID(codigoMoneda);
    subtotalTaxIGV.getTaxCategory().setPercent(porcentajeMontoBaseIGV);
    subtotalTaxIGV.setTaxableAmount(taxableAmount);
    
    subtotalTaxesIGV.clear();
    subtotalTaxesIGV.add(subtotalTaxIGV);
    totalTaxIGV.setTaxSubtotal(subtotalTaxesIGV);

    instance.getTaxTotal().set(0, totalTaxIGV);

    return this;
  }

  /**
   * Sets the tax amount of the whole slot 0 total, not of a subtotal, truncated to two decimals,
   * so 25.999 becomes 25.99. This is the only IGV step that creates slot 0 when the list is empty,
   * which matters for lines wrapped by initInstance(InvoiceLineType). A null amount, or a null or
   * empty currency, skips the step.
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

  /**
   * Writes the ISC tax scheme into the first subtotal of slot 1, mirroring addCodigoIGV but with
   * the ISC name and UN type code. Slot 1 is reused when the list holds exactly two totals;
   * otherwise a total is appended, so the line should hold only slot 0 beforehand. With an empty
   * list, the append lands at index 0 and the get(1) that follows throws
   * IndexOutOfBoundsException.
   */
  public VoucherLineBuilder addCodigoISC(Integer codigoISC)
  {
    if(codigoISC == null)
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

    // Reads slot 1 back from the list; when the list held one entry, this is the total appended
    // just above.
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

    // Rebuilds slot 1's subtotal list so it holds only this subtotal. ISC subtotals that
    // addImpuestoISC appended to slot 0 are not touched.
    subtotalTaxesISC.clear();
    subtotalTaxesISC.add(subtotalTaxISC);
    totalTaxISC.setTaxSubtotal(subtotalTaxesISC);

    instance.getTaxTotal().set(1, totalTaxISC);

    return this;
  }

  /**
   * Stores the ISC calculation system code in the tier range of the category of slot 1's first
   * subtotal, using the same slot 1 lookup as addCodigoISC. The code and the system can therefore
   * be set in either order and end up on one category. A null or empty code is ignored.
   */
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

  /**
   * Fills the ISC amount, taxable base and percent of slot 1's first subtotal, after the same
   * reuse-or-append lookup of slot 1. The category is read without a null check, so addCodigoISC
   * or addCodigoSistemaISC must have created it beforehand, just as the IGV counterpart requires.
   * A null amount, or a null or empty currency, skips the step.
   */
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
    // The amount is truncated toward zero to two decimals, so 4.567 becomes 4.56; the base and
    // percent are kept as given.
    taxAmount.setValue(montoExplicitoISC.setScale(2, BigDecimal.ROUND_DOWN));
    subtotalTaxISC.setTaxAmount(taxAmount);

    TaxableAmountType taxableAmount = new TaxableAmountType(montoBaseISC);
    taxableAmount.setCurrencyID(codigoMoneda);
    subtotalTaxISC.setTaxableAmount(taxableAmount);
    subtotalTaxISC.getTaxCategory().setPercent(porcentajeMontoBaseISC);
    
    subtotalTaxesISC.clear();
    subtotalTaxesISC.add(subtotalTaxISC);
    totalTaxISC.setTaxSubtotal(subtotalTaxesISC);

    instance.getTaxTotal().set(1, totalTaxISC);

    return this;
  }

  /**
   * Sets the tax amount on the slot 1 total itself, truncated to two decimals, after the same
   * reuse-or-append lookup as the other ISC steps. Skipped when the amount is null or the currency
   * null or empty.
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
   * Builds a complete ISC subtotal from the item in one call and appends it to slot 0, not to slot
   * 1 used by the single-field ISC steps. The subtotal holds the scheme from the item's ISC code,
   * the amount, the base, the calculation system as tier range, and the percent. Only a null item
   * is skipped; a null ISC code or explicit ISC amount on the item throws NullPointerException.
   * Each call appends, so two calls leave two ISC subtotals.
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
    // The amount is truncated to two decimals, so 7.129 becomes 7.12, while the base goes in
    // unscaled.
    taxAmount.setValue(item.getMontoExplicitoIsc().setScale(2, BigDecimal.ROUND_DOWN));
    subtotalTaxISC.setTaxAmount(taxAmount);

    TaxableAmountType taxableAmount = new TaxableAmountType(item.getMontoBaseISC());
    taxableAmount.setCurrencyID(codigoMoneda);
    subtotalTaxISC.setTaxableAmount(taxableAmount);

    taxCategory.setTaxScheme(taxScheme);
    taxCategory.setTierRange(item.getCodigoTipoSistemaCalculoIsc()); // tipo de sistema de calculo del impuesto selectivo al consumo
    taxCategory.setPercent(item.getPorcentajeISC());
    subtotalTaxISC.setTaxCategory(taxCategory);

    instance.getTaxTotal().get(0).addTaxSubtotal(subtotalTaxISC);
    return this;
  }

    /**
     * Appends a complete IGV-type subtotal for the item to slot 0. The scheme's name and UN type
     * code depend on the item's tribute code, and the affectation code gets the catalogue 07 list
     * attributes. Existing subtotals are kept, but a later addCodigoIGV, addAfectacionIGV or
     * addMontoExplicitoIGV would cut slot 0 back to one subtotal. A null item is ignored. The
     * item's tribute code and explicit IGV amount are dereferenced, so both must be set.
     */
    public VoucherLineBuilder addImpuestoIGV(Item item, String codigoMoneda) {
        if (item == null) {
            return this;
        }
        // Impuestos
        TaxSubtotalType subtotalTaxIGV = new TaxSubtotalType();
        TaxCategoryType taxCategory = new TaxCategoryType();
        TaxSchemeType taxScheme = new TaxSchemeType();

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
        // Truncated toward zero to two decimals, so 36.009 becomes 36.00.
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
        // The percent is set on the same category object already attached to the subtotal, so it
        // appears on the subtotal either way.
        taxCategory.setPercent(item.getPorcentajeIGV());
        subtotalTaxIGV.setTaxCategory(taxCategory);

        // Appends rather than replaces, so one line can carry IGV, ISC and other-tribute subtotals
        // side by side in slot 0.
        instance.getTaxTotal().get(0).addTaxSubtotal(subtotalTaxIGV);

        return this;
    }

    /**
     * Appends one description per call, storing the text wrapped in CDATA markers inside the value
     * string; null or empty text is ignored. The Item is created on first use and is shared with
     * every other item step.
     */
    public VoucherLineBuilder addDescripcion(String descripcion) {
        if (Strings.isNullOrEmpty(descripcion)) {
            return this;
        }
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
     * Adds one commodity classification per call, with the code under the UNSPSC list attributes.
     * Repeated calls append further classifications instead of replacing earlier ones. Null or
     * empty codes are ignored.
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
     * Sets the item's standard identification to the GS1 product code, with the GTIN structure as
     * scheme ID, and replaces any earlier identification. Only the product code is checked, so a
     * null structure leaves the scheme ID null.
     */
    public VoucherLineBuilder addDetalleAdicional(String codigoProductoGS1, String estructuraGTIN) {
        if (Strings.isNullOrEmpty(codigoProductoGS1)) {
            return this;
        }
        ItemType item = (null == this.instance.getItem()) ? new ItemType() : this.instance.getItem();
        this.instance.setItem(item);
        ItemIdentificationType itemIdentification = new ItemIdentificationType();

        itemIdentification.setID(new IDType(codigoProductoGS1));
        itemIdentification.getID().setSchemeID(estructuraGTIN);

        item.setStandardItemIdentification(itemIdentification);
        return this;
    }

    /**
     * Turns each non-null passenger transport field into one catalogue 55 item property, using
     * codes 3050 to 3060 in field order; null fields add nothing. Text fields go into the property
     * value. The scheduled date and time instead go into a usability period's start date and start
     * time. A second call appends the same properties again.
     */
    public VoucherLineBuilder addTransporteDePasajeros(TransportePasajeros transportePasajeros) {
        if (transportePasajeros == null) {
            return this;

        }
        ItemType item = (this.instance.getItem() == null) ? new ItemType() : this.instance.getItem();
        this.instance.setItem(item);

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

        // The date is formatted as yyyy-MM-dd in the JVM default time zone and read back as an XML
        // date with no time or zone. If no DatatypeFactory can be created, the exception is
        // swallowed and the property is still added with an empty period.
        if (transportePasajeros.getFechaProgramado() != null) {
            ItemPropertyType itemProperty = new ItemPropertyType();
            SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd");
            String fecha = sdfDate.format(transportePasajeros.getFechaProgramado());
            try {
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

        // The stored time string is passed directly to newXMLGregorianCalendar as an XML lexical
        // value, so it must already look like 14:30:00. Any other form makes that call throw
        // IllegalArgumentException, which is not caught here.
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
     * Adds the plate as catalogue 55 property 7000 and the tariff subheading as property 7020. The
     * plate only needs to be non-null, while the subheading is also skipped when empty. A null
     * argument leaves the line unchanged.
     */
    public VoucherLineBuilder addDatosAdicionalesDetalle(DatosAdicionalesDetalle datosAdicionalesDetalle) {

        if (datosAdicionalesDetalle == null) {
            return this;
        }
        ItemType item = (this.instance.getItem() == null) ? new ItemType() : this.instance.getItem();
        this.instance.setItem(item);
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

/**
 * Builder that assembles a UBL invoice line. Hydrobiological resource details
 * are turned into additional item properties on the line's item.
 */
    public VoucherLineBuilder addRecursosHidrologicos(RecursosHidrologicos recursosHidrologicos) {
        // Creates or reuses the shared Item and appends one catalogue 55 property for each
        // non-null field, using codes 3001 to 3006; a null argument adds nothing. The one
        // itemProperty variable is assigned a new object for each field, so no two properties
        // share state.
        if (recursosHidrologicos == null)
            return this;
        ItemType item = instance.getItem() == null ? new ItemType() : instance.getItem();
        instance.setItem(item);
        ItemPropertyType itemProperty;
        {
            if (recursosHidrologicos.getMatriculaEmbarcacion() != null) {
                itemProperty = new ItemPropertyType();
                itemProperty.setValue(recursosHidrologicos.getMatriculaEmbarcacion());
                itemProperty.setName("Detracciones: Recursos Hidrobiológicos-Matrícula de la embarcación");
                itemProperty.setNameCode(new NameCodeType("3001"));
                itemProperty.getNameCode().setListName("Propiedad del item");
                itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
                itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");
                item.addAdditionalItemProperty(itemProperty);
            }
            if (recursosHidrologicos.getNombreEmbarcacion() != null) {
                itemProperty = new ItemPropertyType();
                itemProperty.setValue(recursosHidrologicos.getNombreEmbarcacion());
                itemProperty.setName("Detracciones: Recursos Hidrobiológicos-Nombre de la embarcación");
                itemProperty.setNameCode(new NameCodeType("3002"));
                itemProperty.getNameCode().setListName("Propiedad del item");
                itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
                itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");
                item.addAdditionalItemProperty(itemProperty);
            }
            if (recursosHidrologicos.getDescripcionEspecie() != null) {
                itemProperty = new ItemPropertyType();
                itemProperty.setValue(recursosHidrologicos.getDescripcionEspecie());
                itemProperty.setName("Detracciones: Recursos Hidrobiológicos-Tipo de especie vendida");
                itemProperty.setNameCode(new NameCodeType("3003"));
                itemProperty.getNameCode().setListName("Propiedad del item");
                itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
                itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");
                item.addAdditionalItemProperty(itemProperty);
            }
            if (recursosHidrologicos.getLugarDescarga() != null) {
                itemProperty = new ItemPropertyType();
                itemProperty.setValue(recursosHidrologicos.getLugarDescarga());
                itemProperty.setName("Detracciones: Recursos Hidrobiológicos-Lugar de descarga");
                itemProperty.setNameCode(new NameCodeType("3004"));
                itemProperty.getNameCode().setListName("Propiedad del item");
                itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
                itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");
                item.addAdditionalItemProperty(itemProperty);
            }
            // The unloading date becomes a usability period start date in yyyy-MM-dd form, taken
            // from the default time zone. A DatatypeFactory failure is swallowed and leaves the
            // period empty.
            if (recursosHidrologicos.getFechaDescarga() != null) {
                itemProperty = new ItemPropertyType();
                String fecha;
                SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd");
                fecha = sdfDate.format(recursosHidrologicos.getFechaDescarga());
                try {
                    itemProperty.setUsabilityPeriod(new PeriodType());
                    itemProperty.getUsabilityPeriod().setStartDate(DatatypeFactory.newInstance().newXMLGregorianCalendar(fecha));
                } catch (DatatypeConfigurationException ex) {
                }
                itemProperty.setName("Detracciones: Recursos Hidrobiológicos-Fecha de descarga");
                itemProperty.setNameCode(new NameCodeType("3005"));
                itemProperty.getNameCode().setListName("Propiedad del item");
                itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
                itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");
                item.addAdditionalItemProperty(itemProperty);
            }
            // The quantity is carried as a ValueQuantity rather than as text. The unit of measure
            // becomes its unit code only when one is given.
            if (recursosHidrologicos.getCantidaEspecie() != null) {
                itemProperty = new ItemPropertyType();
                ValueQuantityType valueQuantity = new ValueQuantityType();
                valueQuantity.setValue(recursosHidrologicos.getCantidaEspecie());
                itemProperty.setName("Detracciones: Recursos Hidrobiológicos-Cantidad de especie vendida");
                itemProperty.setNameCode(new NameCodeType("3006"));
                itemProperty.getNameCode().setListName("Propiedad del item");
                itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
                itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");
                if (recursosHidrologicos.getUnidadDeMedida() != null)
                    valueQuantity.setUnitCode(recursosHidrologicos.getUnidadDeMedida());
                itemProperty.setValueQuantity(valueQuantity);
                item.addAdditionalItemProperty(itemProperty);
            }
        }
        return this;
    }

	/**
	 * Builds one Delivery per group and appends it to the line's deliveries. The group header
	 * fills the despatch origin, the delivery location destination, the trip instructions and
	 * three reference values. The detail and vehicle lists are then walked together, so entry i of
	 * each lands on the same consignment i. A null list is ignored, and a group whose header and
	 * both lists are null adds no delivery.
	 */
	public VoucherLineBuilder addDetraccionServicioTransporteCarga(List<DetraccionServicioTransporteCargaGroup> detraccionServicioTransporteCarga, String codigoMoneda) {
		if (detraccionServicioTransporteCarga == null) {
			return this;
		}
		for (DetraccionServicioTransporteCargaGroup DSTC : detraccionServicioTransporteCarga) {
			DeliveryType delivery = new DeliveryType();
			boolean bConsignment = false; // Un mismo consignment puede tener la detraccion del Servicio de Transporte y la Detraccion de Transportista.
			//Cabecera de Servicio Transporte Carga/////
			if (DSTC.getDetraccionServicioTransporteCarga() != null) { //// Cabecera
				// The Despatch is created only when an origin or a trip detail is present. The
				// origin and instruction blocks below read it without a null check, so they depend
				// on this guard.
				if (DSTC.getDetraccionServicioTransporteCarga().getCodigoUbigeoOrigen() != null || DSTC.getDetraccionServicioTransporteCarga().getDireccionOrigen() != null || DSTC.getDetraccionServicioTransporteCarga().getDetalleViaje() != null) {
					delivery.setDespatch(new DespatchType());
				}
				if (DSTC.getDetraccionServicioTransporteCarga().getCodigoUbigeoOrigen() != null) { //datos origen
					delivery.getDespatch().setDespatchAddress(new AddressType());
					delivery.getDespatch().getDespatchAddress().setID(new IDType());
					delivery.getDespatch().getDespatchAddress().getID().setValue(DSTC.getDetraccionServicioTransporteCarga().getCodigoUbigeoOrigen());
					delivery.getDespatch().getDespatchAddress().getID().setSchemeAgencyName("PE:INEI");
					delivery.getDespatch().getDespatchAddress().getID().setSchemeName("Ubigeos");
				}
				// Reuses the despatch address created for the origin ubigeo, so the ubigeo ID and
				// the address line sit on one address; without a ubigeo a new address is made.
				if (DSTC.getDetraccionServicioTransporteCarga().getDireccionOrigen() != null) { //datos origen
					delivery.getDespatch().setDespatchAddress(delivery.getDespatch().getDespatchAddress() != null ? delivery.getDespatch().getDespatchAddress() : new AddressType());
					AddressLineType addressLine = new AddressLineType();
					addressLine.setLine(DSTC.getDetraccionServicioTransporteCarga().getDireccionOrigen());
					delivery.getDespatch().getDespatchAddress().addAddressLine(addressLine);
				}
				if (DSTC.getDetraccionServicioTransporteCarga().getCodigoUbigeoDestino() != null) { //datos destinos
					delivery.setDeliveryLocation(new LocationType());
					delivery.getDeliveryLocation().setAddress(new AddressType());
					delivery.getDeliveryLocation().getAddress().setID(new IDType());
					delivery.getDeliveryLocation().getAddress().getID().setValue(DSTC.getDetraccionServicioTransporteCarga().getCodigoUbigeoDestino());
					delivery.getDeliveryLocation().getAddress().getID().setSchemeAgencyName("PE:INEI");
					delivery.getDeliveryLocation().getAddress().getID().setSchemeName("Ubigeos");
				}
				// Same pattern for the destination: the location and address from the ubigeo
				// branch are reused, so the ID and the address line share one address.
				if (DSTC.getDetraccionServicioTransporteCarga().getDireccioDestino() != null) {
					delivery.setDeliveryLocation(delivery.getDeliveryLocation() != null ? delivery.getDeliveryLocation() : new LocationType());
					delivery.getDeliveryLocation().setAddress(delivery.getDeliveryLocation().getAddress() != null ? delivery.getDeliveryLocation().getAddress() : new AddressType());
					AddressLineType addressLine = new AddressLineType();
					addressLine.setLine(DSTC.getDetraccionServicioTransporteCarga().getDireccioDestino());
					delivery.getDeliveryLocation().getAddress().addAddressLine(addressLine);
				}
				if (DSTC.getDetraccionServicioTransporteCarga().getDetalleViaje() != null) { //instructions
					InstructionsType instructions = new InstructionsType();
					instructions.setValue(DSTC.getDetraccionServicioTransporteCarga().getDetalleViaje());
					delivery.getDespatch().addInstructions(instructions);
				}
				// The three reference values become delivery terms with IDs 01, 02 and 03 and a
				// fixed PEN currency, regardless of the codigoMoneda argument, which only the
				// detail reference value uses.
				if (DSTC.getDetraccionServicioTransporteCarga().getValorReferencialTrans() != null) { //AdditionalInformation
					DeliveryTermsType deliveryTerms = new DeliveryTermsType();
					deliveryTerms.setID(new IDType("01"));		// 01 Valor Referencial sobre el Servicio de Transporte
					deliveryTerms.setAmount(new AmountType(DSTC.getDetraccionServicioTransporteCarga().getValorReferencialTrans()));
					deliveryTerms.getAmount().setCurrencyID("PEN");
					delivery.getDeliveryTerms().add(deliveryTerms);
				}
				if (DSTC.getDetraccionServicioTransporteCarga().getValoreReferencialEfectiva() != null) { //AdditionalInformation
					DeliveryTermsType deliveryTerms = new DeliveryTermsType();
					deliveryTerms.setID(new IDType("02"));		//02 Valor Referencial sobre la Carga Efectiva
					deliveryTerms.setAmount(new AmountType(DSTC.getDetraccionServicioTransporteCarga().getValoreReferencialEfectiva()));
					deliveryTerms.getAmount().setCurrencyID("PEN");
					delivery.getDeliveryTerms().add(deliveryTerms);
				}
				if (DSTC.getDetraccionServicioTransporteCarga().getValorReferencialUtil() != null) { //AdditionalInformation
					DeliveryTermsType deliveryTerms = new DeliveryTermsType();
					deliveryTerms.setID(new IDType("03"));		//03 Valor Referencial sobre la Carga Útil
					deliveryTerms.setAmount(new AmountType(DSTC.getDetraccionServicioTransporteCarga().getValorReferencialUtil()));
					deliveryTerms.getAmount().setCurrencyID("PEN");
					delivery.getDeliveryTerms().add(deliveryTerms);
				}
			}

			//Detalle de Servicio Transporte Carga/////
			int countDDTRA = 0, countDDVEH=0, controllerArray = 0;
			if (DSTC.getDetraccionesServicioTransporteCargaDetalle() != null) { //// Detalle
				countDDTRA=DSTC.getDetraccionesServicioTransporteCargaDetalle().size();
			}

			if (DSTC.getDetraccionesServTransCargaDetalleVehiculos() != null) { //// Detalles de Vehiculos
				countDDVEH=DSTC.getDetraccionesServTransCargaDetalleVehiculos().size();
			}

			// The loop runs to the length of the longer list. With 3 detail rows and 2 vehicles,
			// controllerArray is 3: indexes 0 to 2 take detail data, and indexes 0 and 1 also take
			// vehicle data.
			if (countDDTRA > controllerArray) controllerArray=countDDTRA;
			if (countDDVEH > controllerArray) controllerArray=countDDVEH;


			for (int i = 0; i < controllerArray ; i++ ) {// arreglo para recorrer ambas lista
				if (i < countDDTRA) { //// Detalle
					// A detail row with any field set appends one consignment and sets
					// bConsignment, so the vehicle branch at the same index reuses it.
					// Consignments are then addressed with get(i). That holds only when every
					// earlier index added exactly one consignment, either from its detail row or
					// from its vehicle row.
					if (DSTC.getDetraccionesServicioTransporteCargaDetalle().get(i).getCodigoUbigeoOrigen() != null || DSTC.getDetraccionesServicioTransporteCargaDetalle().get(i).getCodigoUbigeoDestino() != null || DSTC.getDetraccionesServicioTransporteCargaDetalle().get(i).getDescripcion() != null || DSTC.getDetraccionesServicioTransporteCargaDetalle().get(i).getValorReferencial() != null) {
						delivery.setShipment(delivery.getShipment() != null ? delivery.getShipment() : new ShipmentType());
						// The shipment ID is fixed at 01, and consignment IDs count from 1, so
						// index 0 gets ID 1 and index 2 gets ID 3.
						delivery.getShipment().setID("01");
						delivery.getShipment().addConsignment(new ConsignmentType());
						bConsignment = true;
						delivery.getShipment().getConsignment().get(i).setID(String.valueOf((i + 1)));
					}
					// The origin and destination ubigeos become location IDs of the planned pickup
					// and planned delivery transport events, with INEI scheme attributes. These
					// blocks only run when the field is non-null, which the test above already
					// turned into an existing consignment at index i.
					if (DSTC.getDetraccionesServicioTransporteCargaDetalle().get(i).getCodigoUbigeoOrigen() != null) {//datos origen
						delivery.getShipment().getConsignment().get(i).setPlannedPickupTransportEvent(new TransportEventType());
						delivery.getShipment().getConsignment().get(i).getPlannedPickupTransportEvent().setLocation(new LocationType());
						delivery.getShipment().getConsignment().get(i).getPlannedPickupTransportEvent().getLocation().setID(new IDType());
						delivery.getShipment().getConsignment().get(i).getPlannedPickupTransportEvent().getLocation().getID().setValue(DSTC.getDetraccionesServicioTransporteCargaDetalle().get(i).getCodigoUbigeoOrigen());
						delivery.getShipment().getConsignment().get(i).getPlannedPickupTransportEvent().getLocation().getID().setSchemeAgencyName("PE:INEI");
						delivery.getShipment().getConsignment().get(i).getPlannedPickupTransportEvent().getLocation().getID().setSchemeName("Ubigeos");
					}
					if (DSTC.getDetraccionesServicioTransporteCargaDetalle().get(i).getCodigoUbigeoDestino() != null) { ////datos destino
						delivery.getShipment().getConsignment().get(i).setPlannedDeliveryTransportEvent(new TransportEventType());
						delivery.getShipment().getConsignment().get(i).getPlannedDeliveryTransportEvent().setLocation(new LocationType());
						delivery.getShipment().getConsignment().get(i).getPlannedDeliveryTransportEvent().getLocation().setID(new IDType());
						delivery.getShipment().getConsignment().get(i).getPlannedDeliveryTransportEvent().getLocation().getID().setValue(DSTC.getDetraccionesServicioTransporteCargaDetalle().get(i).getCodigoUbigeoDestino());
						delivery.getShipment().getConsignment().get(i).getPlannedDeliveryTransportEvent().getLocation().getID().setSchemeAgencyName("PE:INEI");
						delivery.getShipment().getConsignment().get(i).getPlannedDeliveryTransportEvent().getLocation().getID().setSchemeName("Ubigeos");
					}
					if (DSTC.getDetraccionesServicioTransporteCargaDetalle().get(i).getDescripcion() != null) { ////carrier Service Instructions
						delivery.getShipment().getConsignment().get(i).addCarrierServiceInstructions(new CarrierServiceInstructionsType(DSTC.getDetraccionesServicioTransporteCargaDetalle().get(i).getDescripcion()));
					}
					// The detail reference value is the only amount in this method that uses
					// codigoMoneda; header and vehicle amounts are fixed to PEN.
					if (DSTC.getDetraccionesServicioTransporteCargaDetalle().get(i).getValorReferencial() != null) { ////Delivery Terms
						DeliveryTermsType deliveryTerms = new DeliveryTermsType();
						deliveryTerms.setAmount(new AmountType(DSTC.getDetraccionesServicioTransporteCargaDetalle().get(i).getValorReferencial()));
						deliveryTerms.getAmount().setCurrencyID(codigoMoneda);
						delivery.getShipment().getConsignment().get(i).setDeliveryTerms(deliveryTerms);
					}
				}
				// A vehicle row reuses the consignment that its detail row just created, and
				// otherwise appends one. The flag is then reset so the next index starts clean.
				if (i < countDDVEH) { //// Detalles de Vehiculos
					delivery.setShipment(delivery.getShipment() != null ? delivery.getShipment() : new ShipmentType());
					delivery.getShipment().setID("01");
					if (!bConsignment) delivery.getShipment().addConsignment(new ConsignmentType()); //// si hubo consignment por el Servicio de transporte no se crea nuevamente.
					else bConsignment = false;
					delivery.getShipment().getConsignment().get(i).setID(String.valueOf((i + 1)));
					
					// Transport Handling Unit
					if (DSTC.getDetraccionesServTransCargaDetalleVehiculos().get(i).getCodigoMTC() != null) {
						if (delivery.getShipment().getConsignment().get(i).getTransportHandlingUnit().isEmpty()) {
							delivery.getShipment().getConsignment().get(i).getTransportHandlingUnit().add(new TransportHandlingUnitType());
						}
						delivery.getShipment().getConsignment().get(i).getTransportHandlingUnit().get(0).getTransportEquipment().add(new TransportEquipmentType());
						delivery.getShipment().getConsignment().get(i).getTransportHandlingUnit().get(0).getTransportEquipment().get(0).setSizeTypeCode(new SizeTypeCodeType(DSTC.getDetraccionesServTransCargaDetalleVehiculos().get(i).getCodigoMTC()));
						delivery.getShipment().getConsignment().get(i).getTransportHandlingUnit().get(0).getTransportEquipment().get(0).getSizeTypeCode().setListAgencyName("PE:MTC");
						delivery.getShipment().getConsignment().get(i).getTransportHandlingUnit().get(0).getTransportEquipment().get(0).getSizeTypeCode().setListName("Configuracion Vehícular");
					}
					// Useful load and effective load become measurement dimensions in tonnes (TNE)
					// with attribute IDs 01 and 02, both on handling unit 0.
					if (DSTC.getDetraccionesServTransCargaDetalleVehiculos().get(i).getCargaUtil() != null) { ////Measurement Dimension
						if (delivery.getShipment().getConsignment().get(i).getTransportHandlingUnit().isEmpty()) 
							delivery.getShipment().getConsignment().get(i).getTransportHandlingUnit().add(new TransportHandlingUnitType());
						
						DimensionType dimension = new DimensionType();
						
						dimension.setMeasure(new MeasureType(DSTC.getDetraccionesServTransCargaDetalleVehiculos().get(i).getCargaUtil()));
						dimension.getMeasure().setUnitCode("TNE");
						dimension.setAttributeID("01"); 
						delivery.getShipment().getConsignment().get(i).getTransportHandlingUnit().get(0).getMeasurementDimension().add(dimension);
					}
					if (DSTC.getDetraccionesServTransCargaDetalleVehiculos().get(i).getCargaEfectiva() != null) { ////Measurement Dimension
						if (delivery.getShipment().getConsignment().get(i).getTransportHandlingUnit().isEmpty()) 
							delivery.getShipment().getConsignment().get(i).getTransportHandlingUnit().add(new TransportHandlingUnitType());
						
						DimensionType dimension = new DimensionType();
						
						dimension.setMeasure(new MeasureType(DSTC.getDetraccionesServTransCargaDetalleVehiculos().get(i).getCargaEfectiva()));
						dimension.getMeasure().setUnitCode("TNE");
						dimension.setAttributeID("02"); 
						delivery.getShipment().getConsignment().get(i).getTransportHandlingUnit().get(0).getMeasurementDimension().add(dimension);
					}
					
					
					// The value per tonne becomes a PEN delivery term on a new Delivery attached
					// to transport equipment 0, which is created here when the MTC branch did not
					// create it.
					if (DSTC.getDetraccionesServTransCargaDetalleVehiculos().get(i).getValotTM() != null) { ////Delivery Terms
						if (delivery.getShipment().getConsignment().get(i).getTransportHandlingUnit().isEmpty()) 
							delivery.getShipment().getConsignment().get(i).getTransportHandlingUnit().add(new TransportHandlingUnitType()); 
						if (delivery.getShipment().getConsignment().get(i).getTransportHandlingUnit().get(0).getTransportEquipment().isEmpty())
							delivery.getShipment().getConsignment().get(i).getTransportHandlingUnit().get(0).getTransportEquipment().add(new TransportEquipmentType());
						
						DeliveryTermsType deliveryTerms = new DeliveryTermsType();
						deliveryTerms.setAmount(new AmountType(DSTC.getDetraccionesServTransCargaDetalleVehiculos().get(i).getValotTM()));
						deliveryTerms.getAmount().setCurrencyID("PEN");
						
						delivery.getShipment().getConsignment().get(i).getTransportHandlingUnit().get(0).getTransportEquipment().get(0).setDelivery(new DeliveryType());
						delivery.getShipment().getConsignment().get(i).getTransportHandlingUnit().get(0).getTransportEquipment().get(0).getDelivery().addDeliveryTerms(deliveryTerms);
					}
					// The preliminary value becomes the consignment's declared-for-carriage
					// amount, always in PEN.
					if (DSTC.getDetraccionesServTransCargaDetalleVehiculos().get(i).getValorPreliminar() != null) { ////AdditionalInformation
						delivery.getShipment().getConsignment().get(i).setDeclaredForCarriageValueAmount(new DeclaredForCarriageValueAmountType(DSTC.getDetraccionesServTransCargaDetalleVehiculos().get(i).getValorPreliminar()));
						delivery.getShipment().getConsignment().get(i).getDeclaredForCarriageValueAmount().setCurrencyID("PEN");
					}
					// The returnability flag is true only for the exact string "1"; any other
					// non-null value, such as "0" or " 1", gives false.
					if (DSTC.getDetraccionesServTransCargaDetalleVehiculos().get(i).getIndicador() != null) { ////AdditionalInformation
						if (delivery.getShipment().getConsignment().get(i).getTransportHandlingUnit().isEmpty()) 
							delivery.getShipment().getConsignment().get(i).getTransportHandlingUnit().add(new TransportHandlingUnitType());
						if (delivery.getShipment().getConsignment().get(i).getTransportHandlingUnit().get(0).getTransportEquipment().isEmpty())
							delivery.getShipment().getConsignment().get(i).getTransportHandlingUnit().get(0).getTransportEquipment().add(new TransportEquipmentType());					
						delivery.getShipment().getConsignment().get(i).getTransportHandlingUnit().get(0).getTransportEquipment().get(0).setReturnabilityIndicator(DSTC.getDetraccionesServTransCargaDetalleVehiculos().get(i).getIndicador().equals("1"));
					}
				}//tipo i < countDDVEH 
			} //For

			// Any non-null part, even an empty list, makes the delivery count. With all three
			// parts null, the empty Delivery is dropped.
			if ( DSTC.getDetraccionServicioTransporteCarga() != null || DSTC.getDetraccionesServicioTransporteCargaDetalle() != null || DSTC.getDetraccionesServTransCargaDetalleVehiculos() != null) {
				instance.getDelivery().add(delivery);
			}
		}
		return this;
	}

	/**
	 * Writes one transport detail row into the first consignment of the line's first delivery,
	 * creating the delivery, shipment and consignment as needed. A consignment is appended
	 * whenever any field is set, but every field is written to consignment 0, which gets ID 1.
	 * When at least one field is set, the line's delivery list is replaced by this single
	 * delivery; otherwise nothing changes.
	 */
	public VoucherLineBuilder addDetraccionServicioTransporteCargaDetalle(
			DetraccionServicioTransporteCargaDetalle detraccionServicioTransporteCargaDetalle,
			String codigoMoneda) {
		if (detraccionServicioTransporteCargaDetalle == null)
			return this;
		// Reuses the line's first delivery when present, so it may already hold a shipment and
		// consignments from addDetraccionServicioTransporteCarga or from an earlier call.
		DeliveryType delivery = this.instance.getDelivery().isEmpty() ? new DeliveryType()
				: this.instance.getDelivery().get(0);
		// The same four-field test guards the consignment creation and the final store. The field
		// blocks below read getShipment() without a null check and depend on it.
		if (detraccionServicioTransporteCargaDetalle.getCodigoUbigeoOrigen() != null
				|| detraccionServicioTransporteCargaDetalle.getCodigoUbigeoDestino() != null
				|| detraccionServicioTransporteCargaDetalle.getDescripcion() != null
				|| detraccionServicioTransporteCargaDetalle.getValorReferencial() != null) {
			delivery.setShipment(delivery.getShipment() != null ? delivery.getShipment() : new ShipmentType());
			delivery.getShipment().setID("01");
			delivery.getShipment().addConsignment(new ConsignmentType());
			delivery.getShipment().getConsignment().get(0).setID("1");
		}
		if (detraccionServicioTransporteCargaDetalle.getCodigoUbigeoOrigen() != null) {
			delivery.getShipment().getConsignment().get(0).setPlannedPickupTransportEvent(new TransportEventType());
			delivery.getShipment().getConsignment().get(0).getPlannedPickupTransportEvent()
					.setLocation(new LocationType());
			delivery.getShipment().getConsignment().get(0).getPlannedPickupTransportEvent().getLocation()
					.setID(new IDType());
			delivery.getShipment().getConsignment().get(0).getPlannedPickupTransportEvent().getLocation().getID()
					.setValue(detraccionServicioTransporteCargaDetalle.getCodigoUbigeoOrigen());
			delivery.getShipment().getConsignment().get(0).getPlannedPickupTransportEvent().getLocation().getID()
					.setSchemeAgencyName("PE:INEI");
			delivery.getShipment().getConsignment().get(0).getPlannedPickupTransportEvent().getLocation().getID()
					.setSchemeName("Ubigeos");
		}
		if (detraccionServicioTransporteCargaDetalle.getCodigoUbigeoDestino() != null) {
			delivery.getShipment().getConsignment().get(0).setPlannedDeliveryTransportEvent(new TransportEventType());
			delivery.getShipment().getConsignment().get(0).getPlannedDeliveryTransportEvent()
					.setLocation(new LocationType());
			delivery.getShipment().getConsignment().get(0).getPlannedDeliveryTransportEvent().getLocation()
					.setID(new IDType());
			delivery.getShipment().getConsignment().get(0).getPlannedDeliveryTransportEvent().getLocation().getID()
					.setValue(detraccionServicioTransporteCargaDetalle.getCodigoUbigeoDestino());
			delivery.getShipment().getConsignment().get(0).getPlannedDeliveryTransportEvent().getLocation().getID()
					.setSchemeAgencyName("PE:INEI");
			delivery.getShipment().getConsignment().get(0).getPlannedDeliveryTransportEvent().getLocation().getID()
					.setSchemeName("Ubigeos");
		}
		if (detraccionServicioTransporteCargaDetalle.getDescripcion() != null)
			delivery.getShipment().getConsignment().get(0).addCarrierServiceInstructions(
					new CarrierServiceInstructionsType(detraccionServicioTransporteCargaDetalle.getDescripcion()));
		if (detraccionServicioTransporteCargaDetalle.getValorReferencial() != null) {
			DeliveryTermsType deliveryTerms = new DeliveryTermsType();
			deliveryTerms.setAmount(new AmountType(detraccionServicioTransporteCargaDetalle.getValorReferencial()));
			deliveryTerms.getAmount().setCurrencyID(codigoMoneda);
			delivery.getShipment().getConsignment().get(0).setDeliveryTerms(deliveryTerms);
		}
		if (detraccionServicioTransporteCargaDetalle.getCodigoUbigeoOrigen() != null
				|| detraccionServicioTransporteCargaDetalle.getCodigoUbigeoDestino() != null
				|| detraccionServicioTransporteCargaDetalle.getDescripcion() != null
				|| detraccionServicioTransporteCargaDetalle.getValorReferencial() != null) {
			// Clearing first keeps exactly one delivery. When the first delivery was reused, the
			// same object is added back, and any other deliveries on the line are removed.
			this.instance.getDelivery().clear();
			this.instance.getDelivery().add(delivery);
		}
		return this;
	}

	/**
	 * Vehicle counterpart of addDetraccionServicioTransporteCargaDetalle: it fills consignment 0
	 * of the first delivery and appends a consignment only when none exists. It can therefore
	 * follow the detail step and complete the same consignment. Amounts are fixed to PEN
	 * regardless of codigoMoneda. When any field is set, the line keeps only this delivery.
	 */
	public VoucherLineBuilder addDetraServTransCargaDetalleVehiculos(
			DetraServTransCargaDetalleVehiculos detraServTransCargaDetalleVehiculos, String codigoMoneda) {
		if (detraServTransCargaDetalleVehiculos == null)
			return this;
		DeliveryType delivery = this.instance.getDelivery().isEmpty() ? new DeliveryType()
				: this.instance.getDelivery().get(0);
		if (detraServTransCargaDetalleVehiculos.getCodigoMTC() != null
				|| detraServTransCargaDetalleVehiculos.getCargaUtil() != null
				|| detraServTransCargaDetalleVehiculos.getCargaEfectiva() != null
				|| detraServTransCargaDetalleVehiculos.getValotTM() != null
				|| detraServTransCargaDetalleVehiculos.getValorPreliminar() != null
				|| detraServTransCargaDetalleVehiculos.getIndicador() != null) {
			delivery.setShipment(delivery.getShipment() != null ? delivery.getShipment() : new ShipmentType());
			delivery.getShipment().setID("01");
			if (delivery.getShipment().getConsignment().isEmpty())
				delivery.getShipment().addConsignment(new ConsignmentType());
			delivery.getShipment().getConsignment().get(0).setID("1");
		}
		if (detraServTransCargaDetalleVehiculos.getCodigoMTC() != null) {
			if (delivery.getShipment().getConsignment().get(0).getTransportHandlingUnit().isEmpty())
				delivery.getShipment().getConsignment().get(0).getTransportHandlingUnit()
						.add(new TransportHandlingUnitType());
			// A new equipment is appended on every call, but only equipment 0 receives the MTC
			// code and its PE:MTC list attributes.
			delivery.getShipment().getConsignment().get(0).getTransportHandlingUnit().get(0).getTransportEquipment()
					.add(new TransportEquipmentType());
			delivery.getShipment().getConsignment().get(0).getTransportHandlingUnit().get(0).getTransportEquipment()
					.get(0).setSizeTypeCode(new SizeTypeCodeType(detraServTransCargaDetalleVehiculos.getCodigoMTC()));
			delivery.getShipment().getConsignment().get(0).getTransportHandlingUnit().get(0).getTransportEquipment()
					.get(0).getSizeTypeCode().setListAgencyName("PE:MTC");
			delivery.getShipment().getConsignment().get(0).getTransportHandlingUnit().get(0).getTransportEquipment()
					.get(0).getSizeTypeCode().setListName("Configuracion Veh\u00edcular");
		}
		// Useful and effective load are added as TNE dimensions with attribute IDs 01 and 02;
		// repeated calls append further dimensions.
		if (detraServTransCargaDetalleVehiculos.getCargaUtil() != null) {
			if (delivery.getShipment().getConsignment().get(0).getTransportHandlingUnit().isEmpty())
				delivery.getShipment().getConsignment().get(0).getTransportHandlingUnit()
						.add(new TransportHandlingUnitType());
			DimensionType dimension = new DimensionType();
			dimension.setMeasure(new MeasureType(detraServTransCargaDetalleVehiculos.getCargaUtil()));
			dimension.getMeasure().setUnitCode("TNE");
			dimension.setAttributeID("01");
			delivery.getShipment().getConsignment().get(0).getTransportHandlingUnit().get(0)
					.getMeasurementDimension().add(dimension);
		}
		if (detraServTransCargaDetalleVehiculos.getCargaEfectiva() != null) {
			if (delivery.getShipment().getConsignment().get(0).getTransportHandlingUnit().isEmpty())
				delivery.getShipment().getConsignment().get(0).getTransportHandlingUnit()
						.add(new TransportHandlingUnitType());
			DimensionType dimension = new DimensionType();
			dimension.setMeasure(new MeasureType(detraServTransCargaDetalleVehiculos.getCargaEfectiva()));
			dimension.getMeasure().setUnitCode("TNE");
			dimension.setAttributeID("02");
			delivery.getShipment().getConsignment().get(0).getTransportHandlingUnit().get(0)
					.getMeasurementDimension().add(dimension);
		}
		// Handling unit 0 and equipment 0 are created when missing, so the value per tonne can go
		// on a new Delivery of that equipment, replacing any delivery it had.
		if (detraServTransCargaDetalleVehiculos.getValotTM() != null) {
			if (delivery.getShipment().getConsignment().get(0).getTransportHandlingUnit().isEmpty()) {
				delivery.getShipment().getConsignment().get(0).getTransportHandlingUnit()
						.add(new TransportHandlingUnitType());
			}
			if (delivery.getShipment().getConsignment().get(0).getTransportHandlingUnit().get(0)
					.getTransportEquipment().isEmpty()) {
				delivery.getShipment().getConsignment().get(0).getTransportHandlingUnit().get(0)
						.getTransportEquipment().add(new TransportEquipmentType());
			}
			DeliveryTermsType deliveryTerms = new DeliveryTermsType();
			deliveryTerms.setAmount(new AmountType(detraServTransCargaDetalleVehiculos.getValotTM()));
			deliveryTerms.getAmount().setCurrencyID("PEN");
			delivery.getShipment().getConsignment().get(0).getTransportHandlingUnit().get(0).getTransportEquipment()
					.get(0).setDelivery(new DeliveryType());
			delivery.getShipment().getConsignment().get(0).getTransportHandlingUnit().get(0).getTransportEquipment()
					.get(0).getDelivery().addDeliveryTerms(deliveryTerms);
		}
		if (detraServTransCargaDetalleVehiculos.getValorPreliminar() != null) {
			delivery.getShipment().getConsignment().get(0).setDeclaredForCarriageValueAmount(
					new DeclaredForCarriageValueAmountType(detraServTransCargaDetalleVehiculos.getValorPreliminar()));
			delivery.getShipment().getConsignment().get(0).getDeclaredForCarriageValueAmount().setCurrencyID("PEN");
		}
		// Returnability is true only when the indicator equals "1" exactly.
		if (detraServTransCargaDetalleVehiculos.getIndicador() != null) {
			if (delivery.getShipment().getConsignment().get(0).getTransportHandlingUnit().isEmpty())
				delivery.getShipment().getConsignment().get(0).getTransportHandlingUnit()
						.add(new TransportHandlingUnitType());
			if (delivery.getShipment().getConsignment().get(0).getTransportHandlingUnit().get(0)
					.getTransportEquipment().isEmpty())
				delivery.getShipment().getConsignment().get(0).getTransportHandlingUnit().get(0)
						.getTransportEquipment().add(new TransportEquipmentType());
			delivery.getShipment().getConsignment().get(0).getTransportHandlingUnit().get(0).getTransportEquipment()
					.get(0)
					.setReturnabilityIndicator(
							detraServTransCargaDetalleVehiculos.getIndicador().equals("1"));
		}
		if (detraServTransCargaDetalleVehiculos.getCodigoMTC() != null
				|| detraServTransCargaDetalleVehiculos.getCargaUtil() != null
				|| detraServTransCargaDetalleVehiculos.getCargaEfectiva() != null
				|| detraServTransCargaDetalleVehiculos.getValotTM() != null
				|| detraServTransCargaDetalleVehiculos.getValorPreliminar() != null
				|| detraServTransCargaDetalleVehiculos.getIndicador() != null) {
			this.instance.getDelivery().clear();
			this.instance.getDelivery().add(delivery);
		}
		return this;
	}

	/******************************************************************************
	 * Proeccesa la seccion de CASOS ESPECIALES de la linea de item para el catalogo 55
	 * Beneficio de Hospedaje
	 * @param informacionAdicionalBeneficioHospedaje
	 *
	 */
	public VoucherLineBuilder addInformacionAdicionalBeneficioHospedaje(InformacionAdicionalBeneficioHospedaje informacionAdicionalBeneficioHospedaje) {
		// Appends one catalogue 55 property for each non-null field, using codes 4000 to 4009.
		// Every date, including the checkout date, is written as a usability period start date in
		// yyyy-MM-dd form. A DatatypeFactory failure is swallowed and leaves that period empty.
		if(informacionAdicionalBeneficioHospedaje == null) { return this; }

		ItemType item = this.instance.getItem() == null ? new ItemType() : this.instance.getItem();
		this.instance.setItem(item);

		if(informacionAdicionalBeneficioHospedaje.getCodigoPaisPasaporte() != null){
			ItemPropertyType itemProperty = new ItemPropertyType();
			itemProperty.setValue(informacionAdicionalBeneficioHospedaje.getCodigoPaisPasaporte());
			itemProperty.setName("Beneficio Hospedajes: Código de país de emisión del pasaporte");
			itemProperty.setNameCode(new NameCodeType("4000"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");
			item.addAdditionalItemProperty(itemProperty);
		}

		if(informacionAdicionalBeneficioHospedaje.getCodigoPaisResidencia() != null){
			ItemPropertyType itemProperty = new ItemPropertyType();
			itemProperty.setValue(informacionAdicionalBeneficioHospedaje.getCodigoPaisResidencia());
			itemProperty.setName("Beneficio Hospedajes: Código de país de residencia del sujeto no domiciliado");
			itemProperty.setNameCode(new NameCodeType("4001"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");
			item.addAdditionalItemProperty(itemProperty);
		}

		if(informacionAdicionalBeneficioHospedaje.getFechaIngresoPais() != null) {
			ItemPropertyType itemProperty = new ItemPropertyType();
			SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd");
			String fecha = sdfDate.format(informacionAdicionalBeneficioHospedaje.getFechaIngresoPais());
			try {
				itemProperty.setUsabilityPeriod(new PeriodType());									
				itemProperty.getUsabilityPeriod()
					.setStartDate(DatatypeFactory.newInstance().newXMLGregorianCalendar(fecha));
			} catch (DatatypeConfigurationException e) {
			}
			itemProperty.setName("Beneficio Hospedajes: Fecha de ingreso al país");
			itemProperty.setNameCode(new NameCodeType("4002"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");
			item.addAdditionalItemProperty(itemProperty);
		}

		if(informacionAdicionalBeneficioHospedaje.getFechaIngreso() != null) {
			ItemPropertyType itemProperty = new ItemPropertyType();
			SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd");
			String fecha = sdfDate.format(informacionAdicionalBeneficioHospedaje.getFechaIngreso());
			try {
				itemProperty.setUsabilityPeriod(new PeriodType());					
				itemProperty.getUsabilityPeriod()
					.setStartDate(DatatypeFactory.newInstance().newXMLGregorianCalendar(fecha));
			} catch (DatatypeConfigurationException e) {
			}
			itemProperty.setName("Beneficio Hospedajes: Fecha de Ingreso al Establecimiento");
			itemProperty.setNameCode(new NameCodeType("4003"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");
			item.addAdditionalItemProperty(itemProperty);
		}

		if(informacionAdicionalBeneficioHospedaje.getFechaSalida() != null) {
			ItemPropertyType itemProperty = new ItemPropertyType();
			SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd");
			String fecha = sdfDate.format(informacionAdicionalBeneficioHospedaje.getFechaSalida());
			try {
				itemProperty.setUsabilityPeriod(new PeriodType());					
				itemProperty.getUsabilityPeriod()
					.setStartDate(DatatypeFactory.newInstance().newXMLGregorianCalendar(fecha));
			} catch (DatatypeConfigurationException e) {
			}
			itemProperty.setName("Beneficio Hospedajes: Fecha de Salida del Establecimiento");
			itemProperty.setNameCode(new NameCodeType("4004"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");
			item.addAdditionalItemProperty(itemProperty);
		}

		// The length of stay is a duration measure with unit code DAY, so 3 is stored as 3 DAY
		// rather than as text.
		if(informacionAdicionalBeneficioHospedaje.getDiasdePermanencia() != null) {
			ItemPropertyType itemProperty = new ItemPropertyType();
			itemProperty.setUsabilityPeriod(new PeriodType());														
			itemProperty.getUsabilityPeriod()
				.setDurationMeasure(new DurationMeasureType(informacionAdicionalBeneficioHospedaje.getDiasdePermanencia()));
			itemProperty.getUsabilityPeriod().getDurationMeasure().setUnitCode("DAY");
			itemProperty.setName("Beneficio Hospedajes: Número de Días de Permanencia");
			itemProperty.setNameCode(new NameCodeType("4005"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");
			item.addAdditionalItemProperty(itemProperty);
		}

		if(informacionAdicionalBeneficioHospedaje.getFechaConsumo() != null) {
			ItemPropertyType itemProperty = new ItemPropertyType();
			SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd");
			String fecha = sdfDate.format(informacionAdicionalBeneficioHospedaje.getFechaConsumo());
			try {
				itemProperty.setUsabilityPeriod(new PeriodType());										
				itemProperty.getUsabilityPeriod()
					.setStartDate(DatatypeFactory.newInstance().newXMLGregorianCalendar(fecha));
			} catch (DatatypeConfigurationException e) {
			}
			itemProperty.setName(" Beneficio Hospedajes: Fecha de Consumo ");
			itemProperty.setNameCode(new NameCodeType("4006"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");
			item.addAdditionalItemProperty(itemProperty);
		}

		if(informacionAdicionalBeneficioHospedaje.getRazonSocial() != null){
			ItemPropertyType itemProperty = new ItemPropertyType();
			itemProperty.setValue(informacionAdicionalBeneficioHospedaje.getRazonSocial());
			itemProperty.setName("Beneficio Hospedajes: Nombres y apellidos del huesped");
			itemProperty.setNameCode(new NameCodeType("4007"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");
			item.addAdditionalItemProperty(itemProperty);
		}

		if(informacionAdicionalBeneficioHospedaje.getCodigoTipoDocumento() != null){
			ItemPropertyType itemProperty = new ItemPropertyType();
			itemProperty.setValue(informacionAdicionalBeneficioHospedaje.getCodigoTipoDocumento());
			itemProperty.setName("Beneficio Hospedajes: Tipo de documento de identidad del huesped ");
			itemProperty.setNameCode(new NameCodeType("4008"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");
			item.addAdditionalItemProperty(itemProperty);
		}

		if(informacionAdicionalBeneficioHospedaje.getNumeroDocumento() != null) {
			ItemPropertyType itemProperty = new ItemPropertyType();
			itemProperty.setValue(informacionAdicionalBeneficioHospedaje.getNumeroDocumento());
			itemProperty.setName(" Beneficio Hospedajes: Número de documento de identidad del huesped  ");
			itemProperty.setNameCode(new NameCodeType("4009"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");
			item.addAdditionalItemProperty(itemProperty);
		}

		return this;
	}

	/******************************************************************************
	 * Procesa la información adicional de paquete turítico
	 * @param informacionAdicionalPaqueteTuristico
	 *
	 */
	public VoucherLineBuilder addInformacionAdicionalPaqueteTuristico(InformacionAdicionalPaqueteTuristico informacionAdicionalPaqueteTuristico) {
		// Reuses the lodging property codes 4000, 4007, 4008 and 4009, and their names, for the
		// tour package passenger. The package output therefore matches the corresponding lodging
		// fields exactly. Null fields add nothing.
		if(informacionAdicionalPaqueteTuristico == null) { return this; }

		ItemType item = this.instance.getItem() == null ? new ItemType() : this.instance.getItem();
		this.instance.setItem(item);

		if(informacionAdicionalPaqueteTuristico.getCodigoPaisPasaporte() != null) {
			ItemPropertyType itemProperty = new ItemPropertyType();			
			itemProperty.setValue(informacionAdicionalPaqueteTuristico.getCodigoPaisPasaporte());
			itemProperty.setName("Beneficio Hospedajes: Código de país de emisión del pasaporte");
			itemProperty.setNameCode(new NameCodeType("4000"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");
			item.addAdditionalItemProperty(itemProperty);
		}

		if(informacionAdicionalPaqueteTuristico.getRazonSocial() != null){
			ItemPropertyType itemProperty = new ItemPropertyType();
			itemProperty.setValue(informacionAdicionalPaqueteTuristico.getRazonSocial());
			itemProperty.setName(" Beneficio Hospedajes: Nombres y apellidos del huesped ");
			itemProperty.setNameCode(new NameCodeType("4007"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");
			item.addAdditionalItemProperty(itemProperty);
		}

		if(informacionAdicionalPaqueteTuristico.getCodigoTipoDocumento() != null){
			ItemPropertyType itemProperty = new ItemPropertyType();
			itemProperty.setValue(informacionAdicionalPaqueteTuristico.getCodigoTipoDocumento());
			itemProperty.setName("Beneficio Hospedajes: Tipo de documento de identidad del huesped");
			itemProperty.setNameCode(new NameCodeType("4008"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");
			item.addAdditionalItemProperty(itemProperty);
		}

		if(informacionAdicionalPaqueteTuristico.getNumerodeDocumento() != null) {
			ItemPropertyType itemProperty = new ItemPropertyType();
			itemProperty.setValue(informacionAdicionalPaqueteTuristico.getNumerodeDocumento());
			itemProperty.setName("Beneficio Hospedajes: Número de documento de identidad del huesped ");
			itemProperty.setNameCode(new NameCodeType("4009"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");
			item.addAdditionalItemProperty(itemProperty);
		}

		return this;
	}

	/**************************************************************************************************
	 * Procesa la informacion adicional de venta a sectores publico catalogo 55
	 * @param informacionVentasSectorPublico
	 *
	 */
	public VoucherLineBuilder addInformacionVentasSectorPublico(InformacionVentasSectorPublico informacionVentasSectorPublico) {
		// Adds public sector sale data as catalogue 55 properties in this order: file number 5000,
		// executing unit 5001, contract 5003 and selection process 5002. Null fields are skipped,
		// but empty strings are still added.
		if(informacionVentasSectorPublico == null) { return this; }

		ItemType item = this.instance.getItem() == null ? new ItemType() : this.instance.getItem();
		this.instance.setItem(item);

		if(informacionVentasSectorPublico.getNumeroExpediente() != null){
			ItemPropertyType itemProperty = new ItemPropertyType();
			itemProperty.setValue(informacionVentasSectorPublico.getNumeroExpediente());
			itemProperty.setName("Proveedores Estado: Número de Expediente");
			itemProperty.setNameCode(new NameCodeType("5000"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");
			item.addAdditionalItemProperty(itemProperty);
		}

		if(informacionVentasSectorPublico.getCodigoUnidadEjecutora() != null){
			ItemPropertyType itemProperty = new ItemPropertyType();
			itemProperty.setValue(informacionVentasSectorPublico.getCodigoUnidadEjecutora());
			itemProperty.setName("Proveedores Estado: Código de Unidad Ejecutora");
			itemProperty.setNameCode(new NameCodeType("5001"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");
			item.addAdditionalItemProperty(itemProperty);
		}

		if(informacionVentasSectorPublico.getNumeroContrato() != null) {
			ItemPropertyType itemProperty = new ItemPropertyType();
			itemProperty.setValue(informacionVentasSectorPublico.getNumeroContrato());
			itemProperty.setName("Proveedores Estado: N° de Contrato");
			itemProperty.setNameCode(new NameCodeType("5003"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");
			item.addAdditionalItemProperty(itemProperty);
		}

		if(informacionVentasSectorPublico.getNumeroProceso() != null) {
			ItemPropertyType itemProperty = new ItemPropertyType();
			itemProperty.setValue(informacionVentasSectorPublico.getNumeroProceso());
			itemProperty.setName("Proveedores Estado: N° de Proceso de Selección");
			itemProperty.setNameCode(new NameCodeType("5002"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");
			item.addAdditionalItemProperty(itemProperty);
		}

		return this;
	}

// Adds additional item properties to the invoice line's item for mortgage loan
// expenses, insurance company details and air waybill data.
	public VoucherLineBuilder addGastosInteresHipotecarioPrimeraVivienda(GastosInteresHipotecarioPrimeraVivienda gastosInteresHipotecarioPrimeraVivienda){
		// Appends mortgage properties 7001 to 7012, one for each non-null field. Unlike the
		// period-based dates in other steps, the credit grant date is stored as text in the
		// property value. It is formatted as yyyy-MM-dd and then printed back from the parsed XML
		// date.
		if(gastosInteresHipotecarioPrimeraVivienda == null){
			return this;
		}

		ItemType item = this.instance.getItem() == null ? new ItemType() : this.instance.getItem();
		this.instance.setItem(item);

		if(gastosInteresHipotecarioPrimeraVivienda.getCodigoTipoPrestamo() != null){
			ItemPropertyType itemProperty = new ItemPropertyType();
			itemProperty.setValue(gastosInteresHipotecarioPrimeraVivienda.getCodigoTipoPrestamo());
			itemProperty.setName("Créditos Hipotecarios: Tipo de préstamo");
			itemProperty.setNameCode(new NameCodeType("7001"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");

			item.addAdditionalItemProperty(itemProperty);
		}
		if(gastosInteresHipotecarioPrimeraVivienda.getCodigoIndicador() != null){
			ItemPropertyType itemProperty = new ItemPropertyType();
			itemProperty.setValue(gastosInteresHipotecarioPrimeraVivienda.getCodigoIndicador());
			itemProperty.setName(" Créditos Hipotecarios: Indicador de Primera Vivienda");
			itemProperty.setNameCode(new NameCodeType("7002"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");

			item.addAdditionalItemProperty(itemProperty);
		}
		if(gastosInteresHipotecarioPrimeraVivienda.getNumeroPartidaRegistral() != null){
			ItemPropertyType itemProperty = new ItemPropertyType();
			itemProperty.setValue(gastosInteresHipotecarioPrimeraVivienda.getNumeroPartidaRegistral());
			itemProperty.setName("Créditos Hipotecarios: Partida Registral");
			itemProperty.setNameCode(new NameCodeType("7003"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");

			item.addAdditionalItemProperty(itemProperty);
		}
		if(gastosInteresHipotecarioPrimeraVivienda.getNumeroContrato() != null){
			ItemPropertyType itemProperty = new ItemPropertyType();
			itemProperty.setValue(gastosInteresHipotecarioPrimeraVivienda.getNumeroContrato());
			itemProperty.setName("Créditos Hipotecarios: Número de contrato");
			itemProperty.setNameCode(new NameCodeType("7004"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");

			item.addAdditionalItemProperty(itemProperty);
		}
		// If no DatatypeFactory can be created, the value stays unset but the named property is
		// still added.
		if(gastosInteresHipotecarioPrimeraVivienda.getFechaOtorgaCredito() != null) {
			ItemPropertyType itemProperty = new ItemPropertyType();
			SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd");
			String fecha = sdfDate.format(gastosInteresHipotecarioPrimeraVivienda.getFechaOtorgaCredito());
			try {
				itemProperty.setValue(DatatypeFactory.newInstance().newXMLGregorianCalendar(fecha).toString());


			} catch (DatatypeConfigurationException e) {

			}
			itemProperty.setName("Créditos Hipotecarios: Fecha de otorgamiento del crédito");
			itemProperty.setNameCode(new NameCodeType("7005"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");

			item.addAdditionalItemProperty(itemProperty);
		}
		if(gastosInteresHipotecarioPrimeraVivienda.getCodigoUbigeo() != null){
			ItemPropertyType itemProperty = new ItemPropertyType();
			itemProperty.setValue(gastosInteresHipotecarioPrimeraVivienda.getCodigoUbigeo());
			itemProperty.setName("Créditos Hipotecarios: Dirección del predio - Código de ubigeo");
			itemProperty.setNameCode(new NameCodeType("7006"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");

			item.addAdditionalItemProperty(itemProperty);
		}
		if(gastosInteresHipotecarioPrimeraVivienda.getDireccion() != null){
			ItemPropertyType itemProperty = new ItemPropertyType();
			itemProperty.setValue(gastosInteresHipotecarioPrimeraVivienda.getDireccion());
			itemProperty.setName("Créditos Hipotecarios: Dirección del predio - Dirección completa");
			itemProperty.setNameCode(new NameCodeType("7007"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");

			item.addAdditionalItemProperty(itemProperty);
		}
		if(gastosInteresHipotecarioPrimeraVivienda.getUrbanizacion() != null){
			ItemPropertyType itemProperty = new ItemPropertyType();
			itemProperty.setValue(gastosInteresHipotecarioPrimeraVivienda.getUrbanizacion());
			itemProperty.setName(" Créditos Hipotecarios: Dirección del predio - Urbanización");
			itemProperty.setNameCode(new NameCodeType("7008"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");

			item.addAdditionalItemProperty(itemProperty);
		}
		if(gastosInteresHipotecarioPrimeraVivienda.getProvincia() != null){
			ItemPropertyType itemProperty = new ItemPropertyType();
			itemProperty.setValue(gastosInteresHipotecarioPrimeraVivienda.getProvincia());
			itemProperty.setName("Créditos Hipotecarios: Dirección del predio - Provincia");
			itemProperty.setNameCode(new NameCodeType("7009"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");

			item.addAdditionalItemProperty(itemProperty);
		}
		if(gastosInteresHipotecarioPrimeraVivienda.getDistrito() != null){
			ItemPropertyType itemProperty = new ItemPropertyType();
			itemProperty.setValue(gastosInteresHipotecarioPrimeraVivienda.getDistrito());
			itemProperty.setName("Créditos Hipotecarios: Dirección del predio - Distrito");
			itemProperty.setNameCode(new NameCodeType("7010"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");

			item.addAdditionalItemProperty(itemProperty);
		}
		if(gastosInteresHipotecarioPrimeraVivienda.getDepartamento() != null){
			ItemPropertyType itemProperty = new ItemPropertyType();
			itemProperty.setValue(gastosInteresHipotecarioPrimeraVivienda.getDepartamento());
			itemProperty.setName("Créditos Hipotecarios: Dirección del predio - Departamento");
			itemProperty.setNameCode(new NameCodeType("7011"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");

			item.addAdditionalItemProperty(itemProperty);
		}
		if(gastosInteresHipotecarioPrimeraVivienda.getMontoCredito() != null){
			ItemPropertyType itemProperty = new ItemPropertyType();
			// Concatenation with an empty string stores the amount's toString form, whereas
			// addPropiedadVehiculo uses toPlainString for BigDecimal values.
			itemProperty.setValue(""+gastosInteresHipotecarioPrimeraVivienda.getMontoCredito());
			itemProperty.setName("Créditos Hipotecarios: Monto del principal");
			itemProperty.setNameCode(new NameCodeType("7012"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");

			item.addAdditionalItemProperty(itemProperty);
		}

		return this;
	}

	/**
	 * Appends insurance properties 7013 to 7017 for non-null fields. The coverage start and end
	 * dates become yyyy-MM-dd text values, and the insured amount is stored through
	 * String.valueOf.
	 */
	public VoucherLineBuilder addInformacionAdicionalEmpresaSeguro(InformacionAdicionalEmpresaSeguro informacionAdicionalEmpresaSeguro){
		if(informacionAdicionalEmpresaSeguro == null){
			return this;
		}

		ItemType item = this.instance.getItem() == null ? new ItemType() : this.instance.getItem();
		this.instance.setItem(item);


		if(informacionAdicionalEmpresaSeguro.getNumeroPoliza() != null){
			ItemPropertyType itemProperty = new ItemPropertyType();
			itemProperty.setValue(informacionAdicionalEmpresaSeguro.getNumeroPoliza());
			itemProperty.setName("Empresas de seguro: Número de póliza");
			itemProperty.setNameCode(new NameCodeType("7013"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");

			item.addAdditionalItemProperty(itemProperty);
		}
		if(informacionAdicionalEmpresaSeguro.getFechaInicio() != null) {
			ItemPropertyType itemProperty = new ItemPropertyType();
			SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd");
			String fecha = sdfDate.format(informacionAdicionalEmpresaSeguro.getFechaInicio());
			try {
				// Same text-value date handling as the mortgage grant date, except that a
				// DatatypeFactory failure prints its stack trace and leaves the value unset.
				itemProperty.setValue(DatatypeFactory.newInstance().newXMLGregorianCalendar(fecha).toString());


			} catch (DatatypeConfigurationException e) {
				e.printStackTrace();
			}
			itemProperty.setName("Empresas de seguro: Fecha de inicio de vigencia de cobertura");
			itemProperty.setNameCode(new NameCodeType("7014"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");

			item.addAdditionalItemProperty(itemProperty);
		}
		if(informacionAdicionalEmpresaSeguro.getFechaFin() != null) {
			ItemPropertyType itemProperty = new ItemPropertyType();
			SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd");
			String fecha = sdfDate.format(informacionAdicionalEmpresaSeguro.getFechaFin());
			try {
				itemProperty.setValue(DatatypeFactory.newInstance().newXMLGregorianCalendar(fecha).toString());


			} catch (DatatypeConfigurationException e) {
				e.printStackTrace();
			}
			itemProperty.setName("Empresas de seguro: Fecha de término de vigencia de cobertura");
			itemProperty.setNameCode(new NameCodeType("7015"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");

			item.addAdditionalItemProperty(itemProperty);
		}
		if(informacionAdicionalEmpresaSeguro.getCodigoTipoSeguro() != null){
			ItemPropertyType itemProperty = new ItemPropertyType();
			itemProperty.setValue(informacionAdicionalEmpresaSeguro.getCodigoTipoSeguro());
			itemProperty.setName("Empresas de seguro: Tipo de seguro");
			itemProperty.setNameCode(new NameCodeType("7016"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");

			item.addAdditionalItemProperty(itemProperty);
		}
		if(informacionAdicionalEmpresaSeguro.getMontoAsegurado() != null){
			ItemPropertyType itemProperty = new ItemPropertyType();
			itemProperty.setValue(String.valueOf(informacionAdicionalEmpresaSeguro.getMontoAsegurado()));
			itemProperty.setName("Empresas de seguro: Suma asegurada / alcance de cobertura o monto");
			itemProperty.setNameCode(new NameCodeType("7017"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");

			item.addAdditionalItemProperty(itemProperty);
		}

		return this;
	}

	/**
	 * Appends the air waybill origin and destination as properties 4030 to 4033, one for each
	 * non-null field, all as plain text values.
	 */
	public VoucherLineBuilder addCartaPorteAereo(CartaPorteAereo cartaPorteAereo){
		if(cartaPorteAereo == null){
			return this;
		}

		ItemType item = this.instance.getItem() == null ? new ItemType() : this.instance.getItem();
		this.instance.setItem(item);


		if(cartaPorteAereo.getCodigoUbigeoOrigen() != null){
			ItemPropertyType itemProperty = new ItemPropertyType();
			itemProperty.setValue(cartaPorteAereo.getCodigoUbigeoOrigen());
			itemProperty.setName("Carta Porte Aéreo:  Lugar de origen - Código de ubigeo");
			itemProperty.setNameCode(new NameCodeType("4030"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");

			item.addAdditionalItemProperty(itemProperty);
		}
		if(cartaPorteAereo.getDireccionOrigen() != null){
			ItemPropertyType itemProperty = new ItemPropertyType();
			itemProperty.setValue(cartaPorteAereo.getDireccionOrigen());
			itemProperty.setName("Carta Porte Aéreo:  Lugar de origen - Dirección detallada");
			itemProperty.setNameCode(new NameCodeType("4031"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");

			item.addAdditionalItemProperty(itemProperty);
		}
		if(cartaPorteAereo.getCodigoUbigeoDestino() != null){
			ItemPropertyType itemProperty = new ItemPropertyType();
			itemProperty.setValue(cartaPorteAereo.getCodigoUbigeoDestino());
			itemProperty.setName("Carta Porte Aéreo:  Lugar de destino - Código de ubigeo");
			itemProperty.setNameCode(new NameCodeType("4032"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");

			item.addAdditionalItemProperty(itemProperty);
		}
		if(cartaPorteAereo.getDireccionDestino() != null){
			ItemPropertyType itemProperty = new ItemPropertyType();
			itemProperty.setValue(cartaPorteAereo.getDireccionDestino());
			itemProperty.setName("Carta Porte Aéreo:  Lugar de destino - Dirección detallada");
			itemProperty.setNameCode(new NameCodeType("4033"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");

			item.addAdditionalItemProperty(itemProperty);
		}

		return this;
	}

	/**
	 * Appends rail passenger properties 4040 to 4049 for non-null fields. The item is attached
	 * only at the end: an existing item is changed in place, while a freshly created one reaches
	 * the line only through that final setItem.
	 */
	public VoucherLineBuilder addTransporteFerroviarioPasajeros(final TransporteFerroviarioPasajeros transporteFerroviarioPasajeros) {
		if (transporteFerroviarioPasajeros == null)
			return this;

		final ItemType item = instance.getItem() == null ? new ItemType() : instance.getItem();

		if (transporteFerroviarioPasajeros.getRazonSocial() != null) {
			ItemPropertyType itemProperty = new ItemPropertyType();
			itemProperty.setValue(transporteFerroviarioPasajeros.getRazonSocial());
			itemProperty.setName("BVME transporte ferroviario: Pasajero - Apellidos y Nombres");
			itemProperty.setNameCode(new NameCodeType("4040"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");

			item.addAdditionalItemProperty(itemProperty);
		}

		if (transporteFerroviarioPasajeros.getNumeroDocumento() != null) {
			ItemPropertyType itemProperty = new ItemPropertyType();
			itemProperty.setValue(transporteFerroviarioPasajeros.getNumeroDocumento());
			itemProperty.setName("BVME transporte ferroviario: Pasajero - Número de documento de identidad");
			itemProperty.setNameCode(new NameCodeType("4049"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");

			item.addAdditionalItemProperty(itemProperty);
		}

		if (transporteFerroviarioPasajeros.getCodigoTipoDocumento() != null) {
			ItemPropertyType itemProperty = new ItemPropertyType();
			itemProperty.setValue(transporteFerroviarioPasajeros.getCodigoTipoDocumento());
			itemProperty.setName("BVME transporte ferroviario: Pasajero - Tipo de documento de identidad");
			itemProperty.setNameCode(new NameCodeType("4041"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");

			item.addAdditionalItemProperty(itemProperty);
		}

		if (transporteFerroviarioPasajeros.getCodigoUbigeoOrigen() != null) {
			ItemPropertyType itemProperty = new ItemPropertyType();
			itemProperty.setValue(transporteFerroviarioPasajeros.getCodigoUbigeoOrigen());
			itemProperty.setName("BVME transporte ferroviario: Servicio transporte: Ciudad o lugar de origen - Código de ubigeo");
			itemProperty.setNameCode(new NameCodeType("4042"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");

			item.addAdditionalItemProperty(itemProperty);
		}

		if (transporteFerroviarioPasajeros.getDireccionOrigen() != null) {
			ItemPropertyType itemProperty = new ItemPropertyType();
			itemProperty.setValue(transporteFerroviarioPasajeros.getDireccionOrigen());
			itemProperty.setName("BVME transporte ferroviario: Servicio transporte: Ciudad o lugar de origen - Dirección detallada");
			itemProperty.setNameCode(new NameCodeType("4043"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");

			item.addAdditionalItemProperty(itemProperty);
		}

		if (transporteFerroviarioPasajeros.getCodigoUbigeoDestino() != null) {
			ItemPropertyType itemProperty = new ItemPropertyType();
			itemProperty.setValue(transporteFerroviarioPasajeros.getCodigoUbigeoDestino());
			itemProperty.setName("BVME transporte ferroviario: Servicio transporte: Ciudad o lugar de destino - Código de ubigeo");
			itemProperty.setNameCode(new NameCodeType("4044"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");

			item.addAdditionalItemProperty(itemProperty);
		}

		if (transporteFerroviarioPasajeros.getDireccionDestino() != null) {
			ItemPropertyType itemProperty = new ItemPropertyType();
			itemProperty.setValue(transporteFerroviarioPasajeros.getDireccionDestino());
			itemProperty.setName("BVME transporte ferroviario: Servicio transporte: Ciudad o lugar de destino - Dirección detallada");
			itemProperty.setNameCode(new NameCodeType("4045"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");

			item.addAdditionalItemProperty(itemProperty);
		}

		if (transporteFerroviarioPasajeros.getAsiento() != null) {
			ItemPropertyType itemProperty = new ItemPropertyType();
			itemProperty.setValue(transporteFerroviarioPasajeros.getAsiento());
			itemProperty.setName("BVME transporte ferroviario: Servicio transporte:Número de asiento");
			itemProperty.setNameCode(new NameCodeType("4046"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");

			item.addAdditionalItemProperty(itemProperty);
		}

		if (transporteFerroviarioPasajeros.getFechaProgramado() != null) {
			ItemPropertyType itemProperty = new ItemPropertyType();
			itemProperty.setUsabilityPeriod(new PeriodType());
			SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd");
			String fecha = sdfDate.format(transporteFerroviarioPasajeros.getFechaProgramado());
			try {
				itemProperty.getUsabilityPeriod().setStartDate(DatatypeFactory.newInstance().newXMLGregorianCalendar(fecha));
			} catch (DatatypeConfigurationException e) {
			}
			itemProperty.setName(" BVME transporte ferroviario: Servicio transporte: Fecha programada de inicio de viaje");
			itemProperty.setNameCode(new NameCodeType("4048"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");

			item.addAdditionalItemProperty(itemProperty);
		}

		// The time is parsed with HH:mm:ss and printed back, so an input such as 9:05:00 becomes
		// 09:05:00 before it is set as the XML start time. An unparsable time, or a missing
		// DatatypeFactory, prints a stack trace and still adds the property without a start time.
		if (transporteFerroviarioPasajeros.getHoraProgramado() != null) {
			ItemPropertyType itemProperty = new ItemPropertyType();
			itemProperty.setUsabilityPeriod(new PeriodType());
			try {
				SimpleDateFormat sdfDateHora = new SimpleDateFormat("HH:mm:ss");
				Date dateHora = sdfDateHora.parse(transporteFerroviarioPasajeros.getHoraProgramado());
				String hora = sdfDateHora.format(dateHora);
				itemProperty.getUsabilityPeriod().setStartTime(DatatypeFactory.newInstance().newXMLGregorianCalendar(hora));
			} catch (DatatypeConfigurationException e) {
				e.printStackTrace();
			} catch (ParseException e) {
				e.printStackTrace();
			}
			itemProperty.setName(" BVME transporte ferroviario: Servicio transporte: Hora programada de inicio de viaje");
			itemProperty.setNameCode(new NameCodeType("4047"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");

			item.addAdditionalItemProperty(itemProperty);
		}

		instance.setItem(item);

		return this;
	}

	/**
	 * Appends oil royalty properties 4060 to 4063 for non-null fields. The payment period start
	 * goes to a usability period start date, and the end goes to the end date of a separate period
	 * on its own property.
	 */
	public VoucherLineBuilder addPagoRegaliaPetrolera(final PagoRegaliaPetrolera pagoRegaliaPetrolera) {
		if (pagoRegaliaPetrolera == null)
			return this;

		final ItemType item = instance.getItem() == null ? new ItemType() : instance.getItem();

		if (pagoRegaliaPetrolera.getAprobacionContrato() != null) {
			ItemPropertyType itemProperty = new ItemPropertyType();
			itemProperty.setValue(pagoRegaliaPetrolera.getAprobacionContrato());
			itemProperty.setName("Regalía Petrolera: Decreto Supremo de aprobación del contrato");
			itemProperty.setNameCode(new NameCodeType("4060"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");

			item.addAdditionalItemProperty(itemProperty);
		}

		if (pagoRegaliaPetrolera.getAreaContratada() != null) {
			ItemPropertyType itemProperty = new ItemPropertyType();
			itemProperty.setValue(pagoRegaliaPetrolera.getAreaContratada());
			itemProperty.setName("Regalía Petrolera: Area de contrato (Lote)");
			itemProperty.setNameCode(new NameCodeType("4061"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");

			item.addAdditionalItemProperty(itemProperty);
		}

		if (pagoRegaliaPetrolera.getFechaInicio() != null) {
			ItemPropertyType itemProperty = new ItemPropertyType();
			SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd");
			String fecha = sdfDate.format(pagoRegaliaPetrolera.getFechaInicio());
			try {
				itemProperty.setUsabilityPeriod(new PeriodType());
				itemProperty.getUsabilityPeriod().setStartDate(DatatypeFactory.newInstance().newXMLGregorianCalendar(fecha));
			} catch (DatatypeConfigurationException e) {
			}
			itemProperty.setName("Regalía Petrolera: Periodo de pago - Fecha de inicio");
			itemProperty.setNameCode(new NameCodeType("4062"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");

			item.addAdditionalItemProperty(itemProperty);
		}

		if (pagoRegaliaPetrolera.getFechaFin() != null) {
			ItemPropertyType itemProperty = new ItemPropertyType();
			SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd");
			String fecha = sdfDate.format(pagoRegaliaPetrolera.getFechaFin());

			try {
				itemProperty.setUsabilityPeriod(new PeriodType());
				// The end date goes to EndDate in this property's own period, so start and end
				// never share one period.
				itemProperty.getUsabilityPeriod().setEndDate(DatatypeFactory.newInstance().newXMLGregorianCalendar(fecha));
			} catch (DatatypeConfigurationException e) {
			}
			itemProperty.setName("Regalía Petrolera: Periodo de pago - Fecha de fin");
			itemProperty.setNameCode(new NameCodeType("4063"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");

			item.addAdditionalItemProperty(itemProperty);
		}

		instance.setItem(item);

		return this;
	}

	/**
	 * Builds a per-unit tribute subtotal and appends it to slot 0. It holds the total amount
	 * truncated to two decimals, the quantity as a base unit measure in NIU, and the unit amount
	 * with trailing zeros trimmed. The tribute ID, name and UN code come from SunatProperties.
	 * There is no null check, so ddtbp and its three values must be set.
	 */
	public VoucherLineBuilder addDdtbp(final DDTBP ddtbp, final String codigoMoneda) {
		final TaxSubtotalType taxSubtotalType = new TaxSubtotalType();
		final TaxAmountType taxAmount = new TaxAmountType();
		final BaseUnitMeasureType baseUnitMeasureType = new BaseUnitMeasureType();
		final PerUnitAmountType perUnitAmountType = new PerUnitAmountType();
		final TaxCategoryType taxCategory = new TaxCategoryType();
		final TaxSchemeType taxScheme = new TaxSchemeType();

		taxAmount.setCurrencyID(codigoMoneda);
		taxAmount.setValue(ddtbp.getValorTotalImpuesto().setScale(2, BigDecimal.ROUND_DOWN));
		taxSubtotalType.setTaxAmount(taxAmount);

		// intValue drops any fraction, so a quantity of 3.9 is recorded as 3 units.
		baseUnitMeasureType.setValue(new BigDecimal(ddtbp.getCantidad().intValue()));
		baseUnitMeasureType.setUnitCode("NIU");
		taxSubtotalType.setBaseUnitMeasure(baseUnitMeasureType);

		// Zero trimming starts only when the text contains a decimal point, so an integer such as
		// 100 keeps its zeros.
		String rqString = ddtbp.getValorImpuestoUnitario().toString();
		// Strips at most five trailing decimal zeros from the unit amount's text, one per nested level, so
		// a value such as 0.50000 becomes 0.5 and 0.3000000 becomes 0.30.
		if (rqString.indexOf(".") != -1 && rqString.substring(rqString.length() - 1, rqString.length()).equalsIgnoreCase("0")) {
			rqString = rqString.substring(0, rqString.length() - 1);
			if (rqString.substring(rqString.length() - 1, rqString.length()).equalsIgnoreCase("0")) {
				rqString = rqString.substring(0, rqString.length() - 1);
				if (rqString.substring(rqString.length() - 1, rqString.length()).equalsIgnoreCase("0")) {
					rqString = rqString.substring(0, rqString.length() - 1);
					if (rqString.substring(rqString.length() - 1, rqString.length()).equalsIgnoreCase("0")) {
						rqString = rqString.substring(0, rqString.length() - 1);
						if (rqString.substring(rqString.length() - 1, rqString.length()).equalsIgnoreCase("0"))
							rqString = rqString.substring(0, rqString.length() - 1);
					}
				}
			}
		}
		// A value whose decimals were all zeros is left ending in a bare point: 2.00 becomes 2.
		// after trimming, and then 2 here.
		int posPunto = rqString.indexOf(".");
		if (posPunto != -1) {//existe decimal
			String validarDecimal = rqString.substring(posPunto, rqString.length());
			if (validarDecimal.length() == 1)//el decimal es solo el .
				rqString = rqString.substring(0, rqString.length() - 1);
		}

		perUnitAmountType.setValue(new BigDecimal(rqString));
		perUnitAmountType.setCurrencyID(codigoMoneda);
		taxCategory.setPerUnitAmount(perUnitAmountType);

		// The scheme ID is set from a string property here, unlike the IDType objects built from
		// numeric codes in the IGV and ISC steps.
		taxScheme.setID(SunatProperties.IMPUESTO_HTBDL_ID.val());
		taxScheme.getID().setSchemeName("Codigo de tributos");
		taxScheme.getID().setSchemeAgencyName("PE:SUNAT");
		taxScheme.getID().setSchemeURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo05");
		taxScheme.setName(SunatProperties.IMPUESTO_HTBDL_DESCRIPCION.val());
		taxScheme.setTaxTypeCode(SunatProperties.IMPUESTO_21_OTH_CODIGO_UN.val());

		taxCategory.setTaxScheme(taxScheme);
		taxSubtotalType.setTaxCategory(taxCategory);

		instance.getTaxTotal().get(0).addTaxSubtotal(taxSubtotalType);

		return this;
	}

	/**
	 * Sets the brand, model and additional information, each as a one-element list with the text
	 * wrapped in CDATA markers, replacing what the item had. Empty fields leave the existing
	 * values alone. The argument itself must not be null.
	 */
	public VoucherLineBuilder addDescripcionAdicional(final DescripcionAdicionalItem descripcionAdicionalItem) {
		final ItemType item = instance.getItem() == null ? new ItemType() : instance.getItem();

		if (false == Strings.isNullOrEmpty(descripcionAdicionalItem.getMarca())) {
			item.setBrandName(Lists.newArrayList(new BrandNameType("<![CDATA[" + descripcionAdicionalItem.getMarca() + "]]>")));
		}

		if (false == Strings.isNullOrEmpty(descripcionAdicionalItem.getModelo()))
			item.setModelName(Lists.newArrayList(new ModelNameType("<![CDATA[" + descripcionAdicionalItem.getModelo() + "]]>")));

		if (false == Strings.isNullOrEmpty(descripcionAdicionalItem.getInformacionAdicional()))
			item.setAdditionalInformation(Lists.newArrayList(new AdditionalInformationType("<![CDATA[" + descripcionAdicionalItem.getInformacionAdicional() + "]]>")));

		instance.setItem(item);

		return this;
	}

	/**
	 * Sets the seller's own product code as the item's sellers item identification, replacing any
	 * earlier one; null or empty codes are ignored.
	 */
	public VoucherLineBuilder addCodigoProducto(final String codigoProducto) {
		if (Strings.isNullOrEmpty(codigoProducto))
			return this;

		final ItemType item = instance.getItem() == null ? new ItemType() : instance.getItem();

		final ItemIdentificationType itemIdentification = new ItemIdentificationType();
		itemIdentification.setID(codigoProducto);
		item.setSellersItemIdentification(itemIdentification);

		instance.setItem(item);

		return this;
	}

	/**
	 * Replaces the line's notes with a single note holding the text between CDATA markers; null or
	 * empty text keeps the existing notes.
	 */
	public VoucherLineBuilder addNota(final String nota) {
		if (Strings.isNullOrEmpty(nota))
			return this;

		final NoteType noteType = new NoteType();
		final ArrayList<NoteType> lsNote = new ArrayList<>();
		noteType.setValue("<![CDATA[" + nota + "]]>");
		lsNote.add(noteType);

		instance.setNote(lsNote);

		return this;
	}

	/**
	 * Turns each other-tribute entry into a subtotal and appends all of them to slot 0. The scheme
	 * is set only together with the tax amount, so an entry with only a base or a percent yields a
	 * subtotal without amount or scheme. A null list is ignored, and an empty list adds nothing.
	 */
	public VoucherLineBuilder addOtroImpuesto(List<OtroImpuesto> otrosImpuesto, final String codigoMoneda) {
		TaxTotalType taxTotal = new TaxTotalType();

		if (otrosImpuesto == null) {
			return this;
		}

		// Lists.transform gives a lazy view, and Iterables.addAll walks it once, so apply runs
		// exactly once per entry, in list order, at this point.
		Iterables.addAll(instance.getTaxTotal().get(0).getTaxSubtotal(), Lists.transform(otrosImpuesto, new Function<OtroImpuesto, TaxSubtotalType>() {
			@Nullable
			@Override
			public TaxSubtotalType apply(OtroImpuesto otroImpuesto) {
				TaxSubtotalType 	taxSubtotal = new TaxSubtotalType();
				TaxAmountType 	taxAmount	= new TaxAmountType();
				TaxCategoryType taxCategory = new TaxCategoryType();
				TaxSchemeType 	taxScheme 	= new TaxSchemeType();
				TaxableAmountType taxableAmount = new TaxableAmountType();

				if (otroImpuesto.getImporteTributario() != null) {
					taxAmount.setCurrencyID(codigoMoneda);
					taxAmount.setValue(otroImpuesto.getImporteTributario().setScale(2, BigDecimal.ROUND_DOWN));
					taxSubtotal.setTaxAmount(taxAmount);

					taxScheme.setID(SunatProperties.IMPUESTO_OTH_ID.val());
					taxScheme.getID().setSchemeName("Codigo de tributos");
					taxScheme.getID().setSchemeAgencyName("PE:SUNAT");
					taxScheme.getID().setSchemeURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo05");
					taxScheme.setName(SunatProperties.IMPUESTO_21_OTROS_DESCRIPCION.val());
					taxScheme.setTaxTypeCode(SunatProperties.IMPUESTO_21_OTH_CODIGO_UN.val());
					taxCategory.setTaxScheme(taxScheme);
					taxSubtotal.setTaxCategory(taxCategory);
				}

				if (otroImpuesto.getMontoBase() != null) {
					taxableAmount.setCurrencyID(codigoMoneda);
					// Unlike the IGV and ISC bases, this base is truncated to two decimals, so
					// 150.129 becomes 150.12.
					taxableAmount.setValue(otroImpuesto.getMontoBase().setScale(2, BigDecimal.ROUND_DOWN));
					taxSubtotal.setTaxableAmount(taxableAmount);
				}

				// A percent on its own attaches a category without a scheme. When the amount
				// branch already ran, the same category object is attached again.
				if (otroImpuesto.getPorcentajeAplicado() != null) {
					taxCategory.setPercent(otroImpuesto.getPorcentajeAplicado());
					taxSubtotal.setTaxCategory(taxCategory);
				}

				return taxSubtotal;
			}
		}));

		return this;
	}

	/**
	 * Appends one allowance or charge per entry to the line. The amount is truncated to two
	 * decimals, and the catalogue 53 reason code, base amount, description and factor are added
	 * when present. The list must not be null, and each entry needs its cargo flag and amount set.
	 */
	public VoucherLineBuilder addCargoDetalle(List<CargoDetalle> cargosDetalle, final String codigoMoneda) {

		Iterables.addAll(instance.getAllowanceCharge(), Lists.transform(cargosDetalle, new Function<CargoDetalle, AllowanceChargeType>() {
			@Nullable
			@Override
			public AllowanceChargeType apply(@Nullable CargoDetalle cargoDetalle) {
				AllowanceChargeType allowanceCharge = new AllowanceChargeType();

				// The indicator is false, marking an allowance, only when getCargo() equals the
				// Integer 0; any other value marks a charge.
				allowanceCharge.setChargeIndicator(!cargoDetalle.getCargo().equals(0));

				AmountType amount = new AmountType();
				amount.setCurrencyID(codigoMoneda);
				amount.setValue(cargoDetalle.getMonto().setScale(2, BigDecimal.ROUND_DOWN));
				allowanceCharge.setAmount(amount);

				if (cargoDetalle.getCodigoAplicado() != null) {
					AllowanceChargeReasonCodeType allowanceChargeReasonCode = new AllowanceChargeReasonCodeType(cargoDetalle.getCodigoAplicado());
					allowanceChargeReasonCode.setListAgencyName("PE:SUNAT");
					allowanceChargeReasonCode.setListName("Cargo/descuento");
					allowanceChargeReasonCode.setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo53");
					allowanceCharge.setAllowanceChargeReasonCode(allowanceChargeReasonCode);
				}

				if (cargoDetalle.getMontoBase() != null) {
					allowanceCharge.setBaseAmount(new BaseAmountType(cargoDetalle.getMontoBase()));
					allowanceCharge.getBaseAmount().setCurrencyID(codigoMoneda);
				}

				// The reason list is always built but attached only when the description is
				// non-empty, so a null description never shows up as the text null between CDATA
				// markers.
				AllowanceChargeReasonType allowanceChargeReasonType = new AllowanceChargeReasonType();
				List<AllowanceChargeReasonType> lsAllowanceCharge   = new ArrayList<AllowanceChargeReasonType>();
				allowanceChargeReasonType.setValue("<![CDATA["+cargoDetalle.getDescripcion()+"]]>");
				lsAllowanceCharge.add(allowanceChargeReasonType);
				if (!Strings.isNullOrEmpty(cargoDetalle.getDescripcion())) {
					allowanceCharge.setAllowanceChargeReason(lsAllowanceCharge);
				}

				// Dividing with five decimals and half-even rounding turns 18 into 0.18000 and
				// 33.333333 into 0.33333.
				if (cargoDetalle.getPorcentaje() != null) {
					// percentage converted to a factor
					allowanceCharge.setMultiplierFactorNumeric(cargoDetalle.getPorcentaje().divide(BigDecimal.valueOf(100), 5, RoundingMode.HALF_EVEN));
				}

				return allowanceCharge;
			}
		}));

		return this;
	}

	/**
	 * Appends allowances or charges to the line's Price rather than to the line, reusing the Price
	 * so an amount set by addValorVentaUnitario is kept. The percentage is stored unchanged as the
	 * multiplier factor, not divided by 100 as in addCargoDetalle, so 18 is stored as 18.
	 */
	public VoucherLineBuilder addCargoDetalleConIGV(List<CargoDetalleIGV> cargosDetalleIGV, final String codigoMoneda) {
		PriceType price = instance.getPrice() == null ? new PriceType() : instance.getPrice();

		Iterables.addAll(price.getAllowanceCharge(), Lists.transform(cargosDetalleIGV, new Function<CargoDetalleIGV, AllowanceChargeType>() {
			@Nullable
			@Override
			public AllowanceChargeType apply(CargoDetalleIGV cargoDetalleIGV) {

				AllowanceChargeType allowanceCharge = new AllowanceChargeType();

				allowanceCharge.setChargeIndicator(!cargoDetalleIGV.getCargo().equals(0));

				AmountType amount = new AmountType();
				amount.setCurrencyID(codigoMoneda);
				amount.setValue(cargoDetalleIGV.getMonto().setScale(2, BigDecimal.ROUND_DOWN));
				allowanceCharge.setAmount(amount);


				if (cargoDetalleIGV.getPorcentaje() != null) {
					allowanceCharge.setMultiplierFactorNumeric(cargoDetalleIGV.getPorcentaje());
				}

				return allowanceCharge;
			}
		}));

		instance.setPrice(price);

		return this;
	}

	/**
	 * Vehicle data of the item as SUNAT catalogue 55 item properties, codes 5010 (plate) to 5036
	 * (width) in the order of VehiculoDetalle. A null field skips only its property.
	 */
	public VoucherLineBuilder addVehiculoDetalle(final VehiculoDetalle vehiculoDetalle) {
		if (vehiculoDetalle == null)
			return this;

		// Shares the item with the other item steps; a freshly created item reaches the line only
		// through the setItem at the end.
		final ItemType item = instance.getItem() == null ? new ItemType() : instance.getItem();

		addPropiedadVehiculo(item, "5010", "Número de Placa", vehiculoDetalle.getNumeroPlacaDeVehiculo());
		addPropiedadVehiculo(item, "5011", "Categoría", vehiculoDetalle.getCategoriaDeVehiculo());
		addPropiedadVehiculo(item, "5012", "Marca", vehiculoDetalle.getMarcaDeVehiculo());
		addPropiedadVehiculo(item, "5013", "Modelo", vehiculoDetalle.getModeloDeVehiculo());
		addPropiedadVehiculo(item, "5014", "Color", vehiculoDetalle.getColorDeVehiculo());
		addPropiedadVehiculo(item, "5015", "Motor", vehiculoDetalle.getMotorDelVehiculo());
		addPropiedadVehiculo(item, "5016", "Combustible", vehiculoDetalle.getCombustibleDeVehiculo());
		addPropiedadVehiculo(item, "5017", "Form. Rodante", vehiculoDetalle.getFormRodanteDeVehiculo());
		addPropiedadVehiculo(item, "5018", "VIN", vehiculoDetalle.getNumeroDeIdentificacionDeVehiculo());
		addPropiedadVehiculo(item, "5019", "Serie/Chasis", vehiculoDetalle.getChasisVehiculo());
		addPropiedadVehiculo(item, "5020", "Año fabricación", vehiculoDetalle.getAnioDeFabricacionVehiculo());
		addPropiedadVehiculo(item, "5021", "Año modelo", vehiculoDetalle.getAnioDeModeloVehiculo());
		addPropiedadVehiculo(item, "5022", "Versión", vehiculoDetalle.getVersionVehiculo());
		addPropiedadVehiculo(item, "5023", "Ejes", vehiculoDetalle.getEjesVehiculo());
		addPropiedadVehiculo(item, "5024", "Asientos", vehiculoDetalle.getNumeroDeAsientosVehiculo());
		addPropiedadVehiculo(item, "5025", "Pasajeros", vehiculoDetalle.getNumeroDePasajerosVehiculo());
		addPropiedadVehiculo(item, "5026", "Ruedas", vehiculoDetalle.getNumeroDeRuedasVehiculo());
		addPropiedadVehiculo(item, "5027", "Carrocería", vehiculoDetalle.getCarroceriaVehiculo());
		addPropiedadVehiculo(item, "5028", "Potencia", vehiculoDetalle.getPotenciaVehiculo());
		addPropiedadVehiculo(item, "5029", "Cilindros", vehiculoDetalle.getCilindrosVehiculo());
		addPropiedadVehiculo(item, "5030", "Cilindrada", vehiculoDetalle.getCilindradasVehiculo());
		addPropiedadVehiculo(item, "5031", "Peso Bruto", vehiculoDetalle.getPesoBrutoVehiculo());
		addPropiedadVehiculo(item, "5032", "Peso Neto", vehiculoDetalle.getPesoNeto());
		addPropiedadVehiculo(item, "5033", "Carga Útil", vehiculoDetalle.getCargaUtilDeVehiculo());
		addPropiedadVehiculo(item, "5034", "Longitud", vehiculoDetalle.getLongitudDeVehiculo());
		addPropiedadVehiculo(item, "5035", "Altura", vehiculoDetalle.getAlturaDeVehiculo());
		addPropiedadVehiculo(item, "5036", "Ancho", vehiculoDetalle.getAnchoDeVehiculo());

		instance.setItem(item);

		return this;
	}

	/**
	 * Skips null values. BigDecimal values use toPlainString, so 1.5E+3 is written as 1500 rather
	 * than in exponent form, and any other object uses toString. Each property gets the same
	 * catalogue 55 list attributes as every other item property built in this class.
	 */
	private static void addPropiedadVehiculo(final ItemType item, final String codigo, final String nombre, final Object valor) {
		if (valor == null)
			return;

		ItemPropertyType itemProperty = new ItemPropertyType();
		itemProperty.setValue(valor instanceof BigDecimal ? ((BigDecimal) valor).toPlainString() : valor.toString());
		itemProperty.setName(nombre);
		itemProperty.setNameCode(new NameCodeType(codigo));
		itemProperty.getNameCode().setListName("Propiedad del item");
		itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
		itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");

		item.addAdditionalItemProperty(itemProperty);
	}
}
