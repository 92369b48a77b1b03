package pe.net.jalrebex.efacturacion.epos.commons.builder;

import com.google.common.base.Strings;
import com.google.common.collect.Lists;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.CommodityClassificationType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.DebitNoteLineType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.ItemIdentificationType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.ItemType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.PriceType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.PricingReferenceType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.TaxCategoryType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.TaxSchemeType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.TaxSubtotalType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.TaxTotalType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.BrandNameType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.DebitedQuantityType;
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

/**
 * Builds one UBL DebitNoteLineType step by step, each add method returning this for chaining.
 * TaxTotal index 0 holds the IGV total and index 1 the ISC total. Methods for required fields
 * throw IllegalArgumentException on null or empty input; methods for optional fields return
 * unchanged instead.
 */
@SuppressWarnings("restriction")
public class DebitNoteLineBuilder {
	/**
	 * Stays null until initInstance or setInstance runs; every add method dereferences it.
	 */
	private DebitNoteLineType instance;
	
	/**
	 * Crea e inicializa una nueva instancia del contenedor '{@code DebitNoteLineBuilder}'
	 * como patrón de fábrica. Método contenedor(raíz). Aquí se inicializa el contenedor
	 * de objetos anidados propios del tipo de datos {@code DebitNoteLineType}.
	 * 
	 * @see {@link DebitNoteLineType}
	 */
	public static DebitNoteLineBuilder initInstance()  {
		DebitNoteLineBuilder debitNoteLine = new DebitNoteLineBuilder();
				
		// The no-argument factory seeds exactly one TaxTotal so the IGV methods can call get(0),
		// and so the ISC methods' add lands at index 1. Without this seed both would fail with
		// IndexOutOfBoundsException.
		DebitNoteLineType instanceValue = new DebitNoteLineType();		
		List<TaxTotalType> totalTaxes = instanceValue.getTaxTotal();
		totalTaxes.add(new TaxTotalType());
        instanceValue.setTaxTotal(totalTaxes);
        
        debitNoteLine.setInstance(instanceValue);               
		return debitNoteLine;
	}
	
	/**
	 * Crea e inicializa una nueva instancia del contenedor '{@code DebitNoteLineBuilder}'
	 * como patrón de fábrica a partir del objeto '{@code instance}' enviado como parámetro
	 * en el método.
	 * 
	 * @param instance instancia de {@code DebitNoteLineType}
	 * @return constructor de instancias del tipo de datos {@code DebitNoteLineType}
	 * @see {@link DebitNoteLineType}
	 */	
	public static DebitNoteLineBuilder initInstance(DebitNoteLineType instance)  {
		// No TaxTotal entry is seeded here. If the given instance has an empty TaxTotal list, the
		// IGV methods fail on get(0), and the ISC methods add one entry and then fail on get(1).
		DebitNoteLineBuilder debitNoteLine = new DebitNoteLineBuilder();
		debitNoteLine.setInstance(instance);               
		return debitNoteLine;
	}	
	
	/**
	 * Obtiene la instancia de '{@code DebitNoteLineType}' que fue creada mediante
	 * el contenedor '{@code DebitNoteLineBuilder}'.
	 * 
	 * @see {@link #initInstance()}, {@link DebitNoteLineType}
	 */
	public DebitNoteLineType getInstance() {
		return instance;
	}

	public void setInstance(DebitNoteLineType instance) {
		this.instance = instance;
	}

	/**
	 * Agrega el número secuencial u orden a la factura. 
	 * <p>
	 * Ejemplo: 12
	 * 
	 * @param orden número secuencial u orden a la factura
	 */
	public DebitNoteLineBuilder addOrden(Integer orden) {
		if (orden == null) {
			throw new IllegalArgumentException("El parámetro 'numero de orden' es nulo");
		}
		// The order is required: a null value throws instead of being skipped, unlike the optional
		// item and tax fields.
		instance.setID(orden.toString());
		return this;
	}

	/**
	 * Agrega el identificador que representa la cantidad de bienes vendidos o que se 
	 * deben vender al emisor de la nota de débito impresa .
	 * <pre>
	 * Fórmula:
	 * Cantidad = Valor Venta Item / Valor Unitario de Venta
	 * <pre>
   * Ejemplo: 
   * &lt;cbc:DebitedQuantity unitCode="NIU"&gt;12&lt;cbc:DebitedQuantity&gt;
   * 
   * @param unidadMedida unidad de medida de venta de bienes, e.g. unidades, cajas, etc. 
   * @param cantidad cantidad adquirida de bienes a vender
   * 
   * @see {@link BigDecimal}, {@link UnitCodeContentType}, {@link DebitedQuantityType}
	 */		
	public DebitNoteLineBuilder addCantidad(String unidadMedida, BigDecimal cantidad) {				
		if (Strings.isNullOrEmpty(unidadMedida) || cantidad==null) {
			throw new IllegalArgumentException("Los parámetros 'unidad de medidad' y/o 'cantidad' son inválidos");
		}

		DebitedQuantityType debitedQuantity = new DebitedQuantityType();		
		// The unit code must match a UnitCodeContentType constant; fromValue rejects any other
		// text.
		debitedQuantity.setUnitCode(UnitCodeContentType.fromValue(unidadMedida));				
		// Scale is raised to 2 only when it is below 2, so RoundingMode.DOWN never drops a digit:
		// 12 becomes 12.00, 12.5 becomes 12.50, and 12.345 stays 12.345.
		debitedQuantity.setValue(cantidad.scale() < 2 ? cantidad.setScale(2, RoundingMode.DOWN) : cantidad);		
		instance.setDebitedQuantity(debitedQuantity);    

		return this;
	}	
	
	/**
	 * Agrega el valor de la operación (sin impuestos) realizada por item.
	 * <pre>
	 * Valor de Venta Item = Cantidad * Valor Unitario de Venta
	 * <pre>
	 * <p>Ejemplo: 
	 * <pre>&#60;cbc:LineExtensionAmount currencyID="PEN"&#62;120.50&#60;/cbc:LineExtensionAmount&#62;</pre>
	 * 
	 * @param valorVentaItem valor de venta del item
	 * @param codigoMoneda código de la moneda
	 */
	public DebitNoteLineBuilder addValorVentaItem(BigDecimal valorVentaItem, String codigoMoneda) {		
		if (Strings.isNullOrEmpty(codigoMoneda) || valorVentaItem==null) {
			throw new IllegalArgumentException("Los parámetros 'valor de venta x item' y/o 'codigo de moneda' son inválidos");
		}
		
		LineExtensionAmountType lineExtensionAmount = new LineExtensionAmountType();
		// The currency code must match a CurrencyCodeContentType constant; fromValue rejects any
		// other text. The line amount is stored exactly as given, with no scaling.
		lineExtensionAmount.setCurrencyID(CurrencyCodeContentType.fromValue(codigoMoneda));
		lineExtensionAmount.setValue(valorVentaItem);			
	
		instance.setLineExtensionAmount(lineExtensionAmount);	
		return this;
	}	
	
	/**
	 * Agrega el valor unitario de venta de un bien o prestación de servicio, 
	 * sin impuestos. El valor unitario de venta no considera la cantidad de 
	 * bienes o servicios adquiridos o vendidos en la venta.
	 * <p>
	 * Ejemplo: 
	 * <pre>
	 * código moneda: PEN
	 * precio venta item: 120.50
	 * 
	 * &lt;cac:Price&gt;
	 * &lt;cbc:PriceAmount currencyID="PEN"&gt;50&lt;/cbc:PriceAmount&gt;
	 * &lt;/cac:Price&gt;
	 * </pre>
	 * 
	 * @param valorVentaUnitario valor unitario de venta
	 * @param codigoMoneda código de la moneda
	 */	
	public DebitNoteLineBuilder addValorVentaUnitario(BigDecimal valorVentaUnitario, String codigoMoneda) {				
		if (valorVentaUnitario==null || Strings.isNullOrEmpty(codigoMoneda)) {
			throw new IllegalArgumentException("Los parámetros 'valor de venta unitario' y/o 'codigo de moneda' son inválidos");
		}
		
		// An existing Price is reused, so only its PriceAmount is replaced and its other fields
		// are kept.
		PriceType price = instance.getPrice()==null ? new PriceType() : instance.getPrice();    	
    	    	
    	PriceAmountType priceAmount = new PriceAmountType();
    	priceAmount.setCurrencyID(CurrencyCodeContentType.fromValue(codigoMoneda));
    	// Same widening as the quantity: 50 becomes 50.00, while 50.125 keeps its three decimals.
    	priceAmount.setValue(valorVentaUnitario.scale() < 2 ? valorVentaUnitario.setScale(2, RoundingMode.DOWN) : valorVentaUnitario);		
    	price.setPriceAmount(priceAmount);		
    	
		instance.setPrice(price);  
		return this;
	}	
	
	/**
	 * Agrega el precio unitario de venta incluido el IGV (Impuesto General a las Ventas) en la
	 * línea.
	 * <p>
	 * Ejemplo:
	 * <pre>
	 * &lt;cac:PricingReference&gt;
   *		&lt;cac:AlternativeConditionPrice&gt;
   *			&lt;cbc:PriceAmount currencyID="PEN"&gt;118&lt;/cbc:PriceAmount&gt;
   * 			&lt;cbc:PriceTypeCode&gt;01&lt;/cbc:PriceTypeCode&gt;
   * 		&lt;/cac:AlternativeConditionPrice&gt;
	 * &lt;/cac:PricingReference&gt;
	 * 
	 * código moneda: PEN
	 * precio venta unitario: 50
	 * codigo tipo precio: 01
	 * determinante gratuidad : 1
	 * </pre>
	 * 
	 * @param precioVentaUnitario precio unitario de venta
	 */	
	public DebitNoteLineBuilder addPrecioVentaUnitario(BigDecimal precioVentaUnitario, String codigoMoneda, 
			String codigoTipoPrecio, Integer determinanteGratuidad) {		
		// determinanteGratuidad must be 1 or 2. Any other value, or any null or empty argument, is
		// rejected.
		if (precioVentaUnitario==null || Strings.isNullOrEmpty(codigoMoneda) || Strings.isNullOrEmpty(codigoTipoPrecio) || determinanteGratuidad==null || !(determinanteGratuidad==1 || determinanteGratuidad==2)) {
			throw new IllegalArgumentException("Los parámetros 'precio de venta unitario', 'codigo de moneda', 'codigo tipo de precio'y/o 'determinante de gratuidad' son inválidos");
		}
		
		// A new PricingReference is built on every call, so a repeat call replaces the earlier
		// alternative price rather than adding a second one.
		PricingReferenceType pricingReference = new PricingReferenceType();
		List<PriceType> prices = pricingReference.getAlternativeConditionPrice();
    	PriceType price = new PriceType();    	
    	    	
    	PriceAmountType priceAmount = new PriceAmountType();
    	priceAmount.setCurrencyID(CurrencyCodeContentType.fromValue(codigoMoneda));
    	// Same widening to two decimals: 118 becomes 118.00.
    	priceAmount.setValue(precioVentaUnitario.scale() < 2 ? precioVentaUnitario.setScale(2, RoundingMode.DOWN) : precioVentaUnitario);
    	
    	price.setPriceAmount(priceAmount);		
    	price.setPriceTypeCode(codigoTipoPrecio);
    	prices.add(price);
    	    	
		instance.setPricingReference(pricingReference);  
		return this;
	}	
	
	/**
	 * Agrega el código del IGV(Impuesto General a las Ventas).
	 * <p>
	 * Catálogo: N° 05
	 * <p>		
   * Ejemplo: 
   * <pre>
   * código impuesto: 1000
   * 
   * &lt;cac:TaxTotal&gt;
   *		&lt;cac:TaxSubtotal&gt;
   *			&lt;cac:TaxCategory&gt;
   *				&lt;cac:TaxScheme&gt;
   *					&lt;cbc:ID&gt;1000&lt;/cbc:ID&gt;
   *					&lt;cbc:Name&gt;IGV&lt;/cbc:Name&gt;
   *					&lt;cbc:TaxTypeCode&gt;VAT&lt;/cbc:TaxTypeCode&gt;
   *				&lt;/cac:TaxScheme&gt;
   *			&lt;/cac:TaxCategory&gt;
   *		&lt;/cac:TaxSubtotal&gt;     
	 *	&lt;/cac:TaxTotal&gt;
   * </pre>
   * 
   * @param codigoIGV código del IGV
   */	
	public DebitNoteLineBuilder addCodigoIGV(Integer codigoIGV) {
		if (codigoIGV == null) {
			return this;
		}		
		
		TaxTotalType totalTaxIGV = instance.getTaxTotal().get(0);
		List<TaxSubtotalType> subtotalTaxesIGV = totalTaxIGV.getTaxSubtotal();
		// All IGV methods share the first subtotal of TaxTotal 0. The one that exists is reused,
		// or a new one is made, so code, exemption reason and amount can be added in any order.
		TaxSubtotalType subtotalTaxIGV = subtotalTaxesIGV.size()==0 ? new TaxSubtotalType() : subtotalTaxesIGV.get(0); 
		
		// The existing category is reused so that a TaxExemptionReasonCode set by addAfectacionIGV
		// survives. The TaxScheme, however, is replaced on every call.
		TaxCategoryType taxCategory = subtotalTaxIGV.getTaxCategory()==null ? new TaxCategoryType() : subtotalTaxIGV.getTaxCategory();  		
		TaxSchemeType taxScheme = new TaxSchemeType();
		taxScheme.setID(codigoIGV.toString());
		taxScheme.setName(SunatProperties.IMPUESTO_IGV_DESCRIPCION.val());
		taxScheme.setTaxTypeCode(SunatProperties.IMPUESTO_IGV_CODIGO_UN.val());
		
		taxCategory.setTaxScheme(taxScheme);
		subtotalTaxIGV.setTaxCategory(taxCategory);
		
		// The subtotal was read before the clear, so clearing and re-adding leaves exactly one
		// subtotal holding the merged values.
		subtotalTaxesIGV.clear();
		
		subtotalTaxesIGV.add(subtotalTaxIGV);
		totalTaxIGV.setTaxSubtotal(subtotalTaxesIGV);
		instance.getTaxTotal().set(0, totalTaxIGV);
    
		return this;
	}	
    
    /**
     * Agrega el tipo de afectación del IGV.
	 * <p>
	 * Catálogo: N° 07
	 * <p>		
     * Ejemplo: 
     * <pre>
     * tipo afectación IGV: 10
     * 
     * &lt;cac:TaxTotal&gt;
	 *		&lt;cac:TaxSubtotal&gt;
	 *			&lt;cac:TaxCategory&gt;
	 *				&lt;cbc:TaxExemptionReasonCode&gt;10&lt;/cbc:TaxExemptionReasonCode&gt;
	 *			&lt;/cac:TaxCategory&gt;
	 *		&lt;/cac:TaxSubtotal&gt;     
	 *	&lt;/cac:TaxTotal&gt;
     * </pre>
     * 
     * @param tipoAfectacionIGV tipo de afectación del IGV
     */	
	public DebitNoteLineBuilder addAfectacionIGV(String tipoAfectacionIGV) {
		if (Strings.isNullOrEmpty(tipoAfectacionIGV)) {
			return this;
		}		
		
		TaxTotalType totalTaxIGV = instance.getTaxTotal().get(0);
		List<TaxSubtotalType> subtotalTaxesIGV = totalTaxIGV.getTaxSubtotal();		
		TaxSubtotalType subtotalTaxIGV = subtotalTaxesIGV.size()==0 ? new TaxSubtotalType() : subtotalTaxesIGV.get(0); 
		
		// The existing category is reused so that a TaxScheme set by addCodigoIGV is kept.
		TaxCategoryType taxCategory = subtotalTaxIGV.getTaxCategory()==null ? new TaxCategoryType() : subtotalTaxIGV.getTaxCategory();  		
		taxCategory.setTaxExemptionReasonCode(tipoAfectacionIGV);		
		subtotalTaxIGV.setTaxCategory(taxCategory);
		
		// This keeps a single subtotal in TaxTotal 0. subtotalTaxIGV was taken before the clear.
		subtotalTaxesIGV.clear();
		subtotalTaxesIGV.add(subtotalTaxIGV);
		totalTaxIGV.setTaxSubtotal(subtotalTaxesIGV);
		instance.getTaxTotal().set(0, totalTaxIGV);		
    
		return this;
	}	

	/**
	 * Agrega el importe total o explícito del IGV(Impuesto General a las Ventas).
	 * <p>
	 * <pre>
	 * monto explícito IGV
	 * fórmula: 
	 * (I) Total Impuestos: ( (a) IGV: b + c ) +  (b) ISC: b + c de la Suma de los campos mencionados
	 * </pre>
	 * <p>Ejemplo
	 * <pre>	
     * &lt;cac:TaxTotal&gt;
     *		&lt;cbc:TaxAmount currencyID="PEN">x.xx&lt/cbc:TaxAmount&gt;
     *  	&lt;cac:TaxSubtotal&gt;
     *			&lt;cbc:TaxAmount currencyID="PEN">x.xx&lt/cbc:TaxAmount&gt;
     *			&lt;cac:TaxCategory&gt;
     * 					&lt;cac:TaxScheme&gt;
     *						&lt;cbc:ID>1000&lt/cbc:ID&gt;
     *					&lt;/cac:TaxScheme&gt;
     *			&lt;/cac:TaxCategory&gt;
     * 		&lt;/cac:TaxSubtotal&gt;
     * &lt;cac:TaxTotal&gt;
     * </pre>
	 *  
	 * @param montoExplicitoIGV monto explícito IGV
	 * @param codigoMoneda texto correspondiente al código de la moneda usada en la factura
	 */	
	public DebitNoteLineBuilder addMontoExplicitoIGV(BigDecimal montoExplicitoIGV, String codigoMoneda) {
		if (montoExplicitoIGV==null || Strings.isNullOrEmpty(codigoMoneda)) {
			return this;
		}
		
		TaxTotalType totalTaxIGV = instance.getTaxTotal().get(0);
		List<TaxSubtotalType> subtotalTaxesIGV = totalTaxIGV.getTaxSubtotal();		
		TaxSubtotalType subtotalTaxIGV = subtotalTaxesIGV.size()==0 ? new TaxSubtotalType() : subtotalTaxesIGV.get(0);
		
		TaxAmountType taxAmount = new TaxAmountType();
		taxAmount.setCurrencyID(CurrencyCodeContentType.fromValue(codigoMoneda));
		// The amount is always truncated to two decimals, not rounded: 18.999 becomes 18.99 and 18
		// becomes 18.00.
		taxAmount.setValue(montoExplicitoIGV.setScale(2, RoundingMode.DOWN));
		
		// The explicit amount sits on the subtotal. The implicit amount, from
		// addMontoImplicitoIGV, sits on the TaxTotal itself.
		subtotalTaxIGV.setTaxAmount(taxAmount);
		subtotalTaxesIGV.clear();
		subtotalTaxesIGV.add(subtotalTaxIGV);
		totalTaxIGV.setTaxSubtotal(subtotalTaxesIGV);
		instance.getTaxTotal().set(0, totalTaxIGV);
		
		return this;		
	}	
	
	/**
	 * Agrega el importe IGV(Impuesto General a las Ventas) cuando la afectación es gravada o exonerada.
	 * No aplica para inafecta, exportación ni gratuita.
	 * <p>Ejemplo
	 * <pre>	
     * &lt;cac:TaxTotal&gt;
     *		&lt;cbc:TaxAmount currencyID="PEN">x.xx&lt/cbc:TaxAmount&gt;
     * &lt;cac:TaxTotal&gt;
     * </pre>
     * 
     * @param montoImplicitoIGV monto implícito IGV
     * @param codigoMoneda  texto correspondiente al código de la moneda usada en la factura
	 */
	public DebitNoteLineBuilder addMontoImplicitoIGV(BigDecimal montoImplicitoIGV, String codigoMoneda) {
		if (montoImplicitoIGV==null || Strings.isNullOrEmpty(codigoMoneda)) {
			return this;
		}
		
		TaxTotalType totalTaxIGV = instance.getTaxTotal().get(0);
		TaxAmountType taxAmount = new TaxAmountType();
		taxAmount.setCurrencyID(CurrencyCodeContentType.fromValue(codigoMoneda));
		// The amount is truncated to two decimals: 21.456 becomes 21.45.
		taxAmount.setValue(montoImplicitoIGV.setScale(2, RoundingMode.DOWN));
		
		totalTaxIGV.setTaxAmount(taxAmount);
		instance.getTaxTotal().set(0, totalTaxIGV);
		
		return this;
	}

	/**
	 * Agrega el código del ISC(Impuesto Selectivo al Consumo).
	 * <p>
	 * Catálogo: N° 05
	 * <p>		
   * Ejemplo: 
   * <pre>
   * código impuesto: 2000
   * 
   * &lt;cac:TaxTotal&gt;
   *		&lt;cac:TaxSubtotal&gt;
   *			&lt;cac:TaxCategory&gt;
   *				&lt;cac:TaxScheme&gt;
   *					&lt;cbc:ID&gt;2000&lt;/cbc:ID&gt;
   *					&lt;cbc:Name&gt;ISC&lt;/cbc:Name&gt;
   *					&lt;cbc:TaxTypeCode&gt;EXC&lt;/cbc:TaxTypeCode&gt;
   *				&lt;/cac:TaxScheme&gt;
   *			&lt;/cac:TaxCategory&gt;
   *		&lt;/cac:TaxSubtotal&gt;     
	 *	&lt;/cac:TaxTotal&gt;
   * </pre>
   * 
   * @param codigoISC código del ISC
   */	
	public DebitNoteLineBuilder addCodigoISC(Integer codigoISC) {
		if (codigoISC == null) {
			return this;
		}
		
		TaxTotalType totalTaxISC = null;
		// The ISC total lives at index 1. It is reused only when the list holds exactly two
		// entries; otherwise a new total is appended. This assumes index 0 already holds the IGV
		// total.
		if (instance.getTaxTotal().size()==2) {
			totalTaxISC = instance.getTaxTotal().get(1);
		}else {			
			totalTaxISC = new TaxTotalType();
			instance.getTaxTotal().add(totalTaxISC);
		}		
		
		// The total is re-read from index 1 on both branches, so the index, not the local from the
		// branch, decides which total is edited.
		totalTaxISC = instance.getTaxTotal().get(1);			
		List<TaxSubtotalType> subtotalTaxesISC = totalTaxISC.getTaxSubtotal();
		// All ISC methods share the first subtotal of TaxTotal 1, in the same way the IGV methods
		// share TaxTotal 0.
		TaxSubtotalType subtotalTaxISC = subtotalTaxesISC.size()==0 ? new TaxSubtotalType() : subtotalTaxesISC.get(0); 
		
		// The existing category is reused so that a TierRange set by addCodigoSistemaISC survives.
		// The TaxScheme is replaced.
		TaxCategoryType taxCategory = subtotalTaxISC.getTaxCategory()==null ? new TaxCategoryType() : subtotalTaxISC.getTaxCategory();
		TaxSchemeType taxScheme = new TaxSchemeType();
		taxScheme.setID(codigoISC.toString());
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
	
     /**
     * Agrega el código del sistema de cálculo del ISC (Impuesto Selectivo al Consumo). Código 
     * dado por tabla 8 de la SUNAT.  
     * 
     * @param codigoSistemaISC texto que representa el código del sistema de cálculo del ISC (las 
     * 							siguientes letras son las que se usarán: Monto fijo=01, porcentaje=02)
     */	
	public DebitNoteLineBuilder addCodigoSistemaISC(String codigoSistemaISC) {
		if (Strings.isNullOrEmpty(codigoSistemaISC)) {
			return this;
		}		
		
		TaxTotalType totalTaxISC = null;
		// Same index-1 rule as addCodigoISC. The first ISC method called creates the second
		// TaxTotal.
		if (instance.getTaxTotal().size()==2) {
			totalTaxISC = instance.getTaxTotal().get(1);
		}else {			
			totalTaxISC = new TaxTotalType();
			instance.getTaxTotal().add(totalTaxISC);
		}		
		
		totalTaxISC = instance.getTaxTotal().get(1);			
		List<TaxSubtotalType> subtotalTaxesISC = totalTaxISC.getTaxSubtotal();
		TaxSubtotalType subtotalTaxISC = subtotalTaxesISC.size()==0 ? new TaxSubtotalType() : subtotalTaxesISC.get(0); 
		
		TaxCategoryType taxCategory = subtotalTaxISC.getTaxCategory()==null ? new TaxCategoryType() : subtotalTaxISC.getTaxCategory();  		
		// The calculation-system code is stored as the category's TierRange, next to any TaxScheme
		// already set.
		taxCategory.setTierRange(codigoSistemaISC);		
		subtotalTaxISC.setTaxCategory(taxCategory);
	
		subtotalTaxesISC.clear();
		subtotalTaxesISC.add(subtotalTaxISC);
		totalTaxISC.setTaxSubtotal(subtotalTaxesISC);
		instance.getTaxTotal().set(1, totalTaxISC);		
    
		return this;
	}	
	
	/**
	 * Agrega el importe total o explícito del ISC(Impuesto Selectivo al Consumo).
	 * <p>
	 * <pre>
	 * monto explícito ISC
	 * fórmula: 
	 * (I) Total Impuestos: ( (a) IGV: b + c ) +  (b) ISC: b + c de la Suma de los campos mencionados
	 * </pre>
	 * <p>Ejemplo
	 * <pre>	
     * &lt;cac:TaxTotal&gt;
     *		&lt;cbc:TaxAmount currencyID="PEN">x.xx&lt/cbc:TaxAmount&gt;
     *  	&lt;cac:TaxSubtotal&gt;
     *			&lt;cbc:TaxAmount currencyID="PEN">x.xx&lt/cbc:TaxAmount&gt;
     *			&lt;cac:TaxCategory&gt;
     * 					&lt;cac:TaxScheme&gt;
     *						&lt;cbc:ID>2000&lt/cbc:ID&gt;
     *					&lt;/cac:TaxScheme&gt;
     *			&lt;/cac:TaxCategory&gt;
     * 		&lt;/cac:TaxSubtotal&gt;
     * &lt;cac:TaxTotal&gt;
     * </pre>
	 *
	 * @param montoExplicitoISC monto explícito del ISC
	 * @param codigoMoneda texto correspondiente al código de la moneda usada en la factura
	 */	
	public DebitNoteLineBuilder addMontoExplicitoISC(BigDecimal montoExplicitoISC, String codigoMoneda) {
		if (montoExplicitoISC==null || Strings.isNullOrEmpty(codigoMoneda)) {
			return this;
		}
		
		TaxTotalType totalTaxISC = null;
		// Same index-1 rule: the ISC total is created on first use.
		if (instance.getTaxTotal().size()==2) {
			totalTaxISC = instance.getTaxTotal().get(1);
		}else {			
			totalTaxISC = new TaxTotalType();
			instance.getTaxTotal().add(totalTaxISC);
		}		
		
		totalTaxISC = instance.getTaxTotal().get(1);			
		List<TaxSubtotalType> subtotalTaxesISC = totalTaxISC.getTaxSubtotal();		
		TaxSubtotalType subtotalTaxISC = subtotalTaxesISC.size()==0 ? new TaxSubtotalType() : subtotalTaxesISC.get(0);
		
		TaxAmountType taxAmount = new TaxAmountType();
		taxAmount.setCurrencyID(CurrencyCodeContentType.fromValue(codigoMoneda));
		// The amount is truncated to two decimals, as for IGV.
		taxAmount.setValue(montoExplicitoISC.setScale(2, RoundingMode.DOWN));
		
		subtotalTaxISC.setTaxAmount(taxAmount);
		subtotalTaxesISC.clear();
		subtotalTaxesISC.add(subtotalTaxISC);
		totalTaxISC.setTaxSubtotal(subtotalTaxesISC);
		instance.getTaxTotal().set(1, totalTaxISC);		
		
		return this;		
	}	
	
	/**
	 * Agrega el ISC(Impuesto Selectivo al Consumo) cuando el IGV es gravado, exonerado o inaferto.
	 * <p>Ejemplo
	 * <pre>	
     * &lt;cac:TaxTotal&gt;
     *		&lt;cbc:TaxAmount currencyID="PEN">x.xx&lt/cbc:TaxAmount&gt;
     * &lt;cac:TaxTotal&gt;
     * </pre>
     * 
     * @param montoImplicitoISC monto implícito ISC
     * @param codigoMoneda  texto correspondiente al código de la moneda usada en la factura
	 */
	public DebitNoteLineBuilder addMontoImplicitoISC(BigDecimal montoImplicitoISC, String codigoMoneda) {
		if (montoImplicitoISC==null || Strings.isNullOrEmpty(codigoMoneda)) {
			return this;
		}
		
		TaxTotalType totalTaxISC = null;
		// Same index-1 rule: the ISC total is created on first use.
		if (instance.getTaxTotal().size()==2) {
			totalTaxISC = instance.getTaxTotal().get(1);
		}else {			
			totalTaxISC = new TaxTotalType();
			instance.getTaxTotal().add(totalTaxISC);
		}		
		
		totalTaxISC = instance.getTaxTotal().get(1);
		TaxAmountType taxAmount = new TaxAmountType();
		taxAmount.setCurrencyID(CurrencyCodeContentType.fromValue(codigoMoneda));
		// The amount is truncated to two decimals and set at TaxTotal level rather than on the
		// subtotal.
		taxAmount.setValue(montoImplicitoISC.setScale(2, RoundingMode.DOWN));
		
		totalTaxISC.setTaxAmount(taxAmount);
		instance.getTaxTotal().set(1, totalTaxISC);		
		
		return this;
	}
	
	/**
	 * Agrega la descripción de un item.
	 * <p>		
	 * Ejemplo: 
	 * <pre>&lt;cac:Item&gt;Lapicero&lt;/cac:Item&gt;</pre>
	 *
	 * @param descripcion detalle o especificación de un item o servicio
	 */
	public DebitNoteLineBuilder addDescripcion(String descripcion) {
		if (Strings.isNullOrEmpty(descripcion)) {
			return this;
		}
		// All item methods share one ItemType, created by whichever item method runs first.
		ItemType item = instance.getItem() == null ? new ItemType() : instance.getItem();
		List<DescriptionType> descriptions = item.getDescription(); 
		
		DescriptionType description = new DescriptionType();
		// The CDATA markers are stored as part of the text value. Each call appends another
		// description rather than replacing one.
		description.setValue("<![CDATA[" + descripcion + "]]>");      			
		descriptions.add(description);
		
		item.setDescription(descriptions);
		instance.setItem(item);
		
		return this;
	}	
	
    /**
     * Agrega el código del bien o servicio según sunat. Esta codificación usa el catálogo de UNSPSC 
     * (United Nations Standard Products and Services Code).
     * <p>Ejemplo
     * <pre>
     * &lt;cbc:ItemClassificationCode>45111611&lt/cbc:ItemClassificationCode&gt;
     * </pre>
     * @param codigoSUNAT
     */
	public DebitNoteLineBuilder addCodigoSUNAT(String codigoSUNAT) {
		if (Strings.isNullOrEmpty(codigoSUNAT)) {
			return this;
		}		
		ItemType item = instance.getItem() == null ? new ItemType() : instance.getItem();
		
		CommodityClassificationType commodityClassification = new CommodityClassificationType();
		// One CommodityClassification is built per call, holding the given code.
		commodityClassification.setItemClassificationCode(new ItemClassificationCodeType(codigoSUNAT));
		
		item.addCommodityClassification(commodityClassification);
		instance.setItem(item);
		
		return this;
	}	
	
   	/**
   	 * Agrega uno de los códigos para almacenar  el detalle del producto o servicio.
   	 * <p>		
   	 * Ejemplo: 
   	 * <pre>34260390-c09e-4057-b3ff-5d3c38ed3353</pre>
   	 * 
   	 * @param detalleAdicional almacena un código de producto de identificación uniforme
   	 * como GTIN, UPC, EAN, SKU, etc.
   	 * @param estructuraGTIN estructura de datos de un código universal que describe el detalle del producto
   	 */
	public DebitNoteLineBuilder addDetalleAdicional(String detalleAdicional, String estructuraGTIN) {
		if (Strings.isNullOrEmpty(detalleAdicional)) {
			return this;
		}
		ItemType item = instance.getItem() == null ? new ItemType() : instance.getItem();    	

		ItemIdentificationType itemIdentification = new ItemIdentificationType();

		itemIdentification.setID(new IDType(detalleAdicional));
		// estructuraGTIN is not checked and may be null. Each call replaces any earlier standard
		// identification.
		itemIdentification.getID().setSchemeID(estructuraGTIN);		
    	
		item.setStandardItemIdentification(itemIdentification);			
		instance.setItem(item);
		return this;
	}	

	/**
	 * Agrega las diferentes descripciones adicionales del item o producto según 
	 * sunat (21 tipos diferentes, solo se usa marca y modelo).
	 * <pre>   
     *	&lt;cac:Item&gt;
     * 			&lt;cbc:BrandName&gt;MarcaEjemplo&lt;/cbc:BrandName&gt;
     * 			&lt;cbc:ModelName&gt;Polerón cuello mao&lt;/cbc:ModelName&gt;
   	 *	&lt;/cac:Item&gt;
     *  
     * </pre>
	 *
	 * @param descripcionAdicionalItem comprende las descripciones adicionales del item como la marca, modelo, etc.
	 * @see {@link DescripcionAdicionalItem}
	 */
	public DebitNoteLineBuilder addDescripcionAdicional(DescripcionAdicionalItem descripcionAdicionalItem) {
		// descripcionAdicionalItem must be non-null; it is dereferenced without a check. An empty
		// Item is still attached when both brand and model are empty.
		ItemType item = instance.getItem() == null ? new ItemType() : instance.getItem();   	

		if (!Strings.isNullOrEmpty(descripcionAdicionalItem.getMarca())) {			
			// Brand and model each replace any earlier list with a single CDATA-wrapped value.
			item.setBrandName(
				Lists.newArrayList(new BrandNameType("<![CDATA[" + descripcionAdicionalItem.getMarca() + "]]>"))
			);			
		}
		if (!Strings.isNullOrEmpty(descripcionAdicionalItem.getModelo())) {
			item.setModelName(
				Lists.newArrayList(new ModelNameType("<![CDATA[" + descripcionAdicionalItem.getModelo() + "]]>"))
			);			
		}   	

		instance.setItem(item);		
    
		return this;
	}	
	
	/**
	 * Agrega el código del producto asignado por el vendedor.
	 * 
	 * <p>Ejemplo
	 * <pre>&lt;cbc:ID&gt;001&lt;/cbc:ID&gt;</pre>
	 * 
	 * @param codigoProducto código del producto según el vendedor
	 */
	public DebitNoteLineBuilder addCodigoProducto(String codigoProducto) {	
		if (Strings.isNullOrEmpty(codigoProducto)) {
			return this;
		}
		ItemType item = instance.getItem() == null ? new ItemType() : instance.getItem();   		

		ItemIdentificationType itemIdentification = new ItemIdentificationType();		
		// Each call replaces any earlier seller identification.
		itemIdentification.setID(codigoProducto);
		
		item.setSellersItemIdentification(itemIdentification);    	
		
		instance.setItem(item);
		return this;
	
	}	
    
   	/**
   	 * Agrega un comentario en la factura.
   	 * <pre>
   	 * Ejemplo:
   	 * &lt;cbc:Note&gt;
   	 * &lt;![CDATA[NA]]&gt;
   	 * &lt;/cbc:Note&gt;
   	 * </pre>
   	 *   
   	 * @param nota detalle o descripción 
   	 */
	public DebitNoteLineBuilder addNota(String nota) {
		if(Strings.isNullOrEmpty(nota)) {
			return this;
		}
		
		// Each call replaces any earlier note. The CDATA markers become part of the text.
		instance.setNote("<![CDATA["+nota+"]]>");
		
		return this;
	}	
	
}
