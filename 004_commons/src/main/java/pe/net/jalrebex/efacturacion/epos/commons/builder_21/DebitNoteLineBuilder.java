/*
 * Builds one UBL 2.1 DebitNoteLineType for a SUNAT electronic debit note through chained add
 * methods, each changing a single wrapped instance in place and returning the builder. Taxes live
 * in the line's TaxTotal list. Index 0 holds the IGV subtotals, and addImpuestoISC, addDdtbp and
 * addOtroImpuesto also append to it. Index 1 is created on demand by the ISC code, system and
 * amount methods. The item-level methods create the ItemType the first time one is needed and then
 * reuse it. The IGV and ISC fragment methods clear their subtotal list and put back only its first
 * entry, so they should run before any method that appends subtotals.
 */
package pe.net.jalrebex.efacturacion.epos.commons.builder_21;

import com.google.common.base.Function;
import com.google.common.base.Strings;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;

import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.CommodityClassificationType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.DebitNoteLineType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.ItemIdentificationType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.ItemPropertyType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.ItemType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.PriceType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.PricingReferenceType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.TaxCategoryType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.TaxSchemeType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.TaxSubtotalType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.TaxTotalType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.AdditionalInformationType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.BaseUnitMeasureType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.BrandNameType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.DebitedQuantityType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.DescriptionType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.IDType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.ItemClassificationCodeType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.LineExtensionAmountType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.ModelNameType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.NameCodeType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.NoteType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.PerUnitAmountType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.PriceAmountType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.PriceTypeCodeType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.TaxAmountType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.TaxExemptionReasonCodeType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.TaxableAmountType;

import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.DDTBP;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.DescripcionAdicionalItem;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.GastosInteresHipotecarioPrimeraVivienda;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.InformacionAdicionalEmpresaSeguro;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Item;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.OtroImpuesto;
import pe.net.jalrebex.efacturacion.epos.commons.utils.SunatProperties;

public class DebitNoteLineBuilder {

	/**
	 * The line under construction. Every add method changes this same object and returns this, so
	 * a chain of calls builds up one line. Callers read the result through getInstance.
	 */
	private DebitNoteLineType instance;

	/**
	 * Seeds the new line with one empty TaxTotal at index 0. The IGV methods and the
	 * subtotal-appending methods call getTaxTotal().get(0) without checking, so they rely on that
	 * entry being there.
	 */
	public static DebitNoteLineBuilder initInstance() {
		DebitNoteLineBuilder debitNoteLine = new DebitNoteLineBuilder();

		DebitNoteLineType instanceValue = new DebitNoteLineType();

		List<TaxTotalType> totalTaxes = instanceValue.getTaxTotal();
		totalTaxes.add(new TaxTotalType());
		instanceValue.setTaxTotal(totalTaxes);

		debitNoteLine.setInstance(instanceValue);

		return debitNoteLine;
	}

	/**
	 * Wraps an existing line as it is and adds no TaxTotal. Methods that read TaxTotal index 0
	 * therefore need the given line to have at least one TaxTotal already, otherwise get(0) throws
	 * IndexOutOfBoundsException.
	 */
	public static DebitNoteLineBuilder initInstance(DebitNoteLineType instance) {
		DebitNoteLineBuilder debitNoteLine = new DebitNoteLineBuilder();
		debitNoteLine.setInstance(instance);

		return debitNoteLine;
	}

	/**
	 * Returns the wrapped object itself, so further add calls after this still change what the
	 * caller holds.
	 */
	public DebitNoteLineType getInstance() {
		return instance;
	}

	public void setInstance(DebitNoteLineType instance) {
		this.instance = instance;
	}

	/**
	 * The line ID is the decimal text of the integer, for example 3 becomes "3". Null is rejected
	 * here instead of being skipped, unlike most optional fields in this builder.
	 */
	public DebitNoteLineBuilder addOrden(Integer orden) {
		if (orden == null) {
			throw new IllegalArgumentException("El parámetro 'numero de orden' es nulo");
		}
		instance.setID(orden.toString());
		return this;
	}

	/**
	 * Both arguments are required: an empty or null unit code, or a null quantity, throws
	 * IllegalArgumentException. A second call replaces the whole DebitedQuantity.
	 */
	public DebitNoteLineBuilder addCantidad(String unidadMedida, BigDecimal cantidad) {
		if (Strings.isNullOrEmpty(unidadMedida) || cantidad == null) {
			throw new IllegalArgumentException("Los parámetros 'unidad de medidad' y/o 'cantidad' son inválidos");
		}
		DebitedQuantityType debitedQuantity = new DebitedQuantityType();
		debitedQuantity.setUnitCode(unidadMedida);
		// Only raises the scale to 2, so no digits are lost: 5 becomes 5.00 and 1.5 becomes 1.50.
		// A scale of 2 or more is kept as it is, so 1.234 stays 1.234.
		debitedQuantity.setValue(cantidad.scale() < 2 ? cantidad.setScale(2, BigDecimal.ROUND_DOWN) : cantidad);
		// Tags the unit code as coming from the UN/ECE Recommendation 20 code list.
		debitedQuantity.setUnitCodeListID("UN/ECE rec 20");
		debitedQuantity.setUnitCodeListAgencyName("United Nations Economic Commission for Europe");
		instance.setDebitedQuantity(debitedQuantity);

		return this;
	}

	public DebitNoteLineBuilder addValorVentaItem(BigDecimal valorVentaItem, String codigoMoneda) {
		if (Strings.isNullOrEmpty(codigoMoneda) || valorVentaItem == null) {
			throw new IllegalArgumentException(
					"Los parámetros 'valor de venta x item' y/o 'codigo de moneda' son inválidos");
		}
		LineExtensionAmountType lineExtensionAmount = new LineExtensionAmountType();
		lineExtensionAmount.setCurrencyID(codigoMoneda);
		// Unlike the unit price and quantity, this amount is stored exactly as passed, with no
		// scale adjustment.
		lineExtensionAmount.setValue(valorVentaItem);
		instance.setLineExtensionAmount(lineExtensionAmount);

		return this;
	}

	public DebitNoteLineBuilder addValorVentaUnitario(BigDecimal valorVentaUnitario, String codigoMoneda) {
		if (valorVentaUnitario == null || Strings.isNullOrEmpty(codigoMoneda)) {
			throw new IllegalArgumentException(
					"Los parámetros 'valor de venta unitario' y/o 'codigo de moneda' son inválidos");
		}
		// Keeps any Price already on the line and replaces only its PriceAmount, so other Price
		// fields set earlier survive.
		PriceType price = instance.getPrice() == null ? new PriceType() : instance.getPrice();
		PriceAmountType priceAmount = new PriceAmountType();
		priceAmount.setCurrencyID(codigoMoneda);
		priceAmount.setValue(
				valorVentaUnitario.scale() < 2 ? valorVentaUnitario.setScale(2, BigDecimal.ROUND_DOWN) : valorVentaUnitario);
		price.setPriceAmount(priceAmount);
		instance.setPrice(price);

		return this;
	}

	/**
	 * No argument is required. Each call builds a fresh PricingReference, which replaces any
	 * earlier one, holding at most one alternative price. The amount is attached only when a price
	 * is given, and that price goes into the list only when a price type code is given. For
	 * example, a price and currency with a null type code still set a PricingReference, but its
	 * list is empty.
	 */
	public DebitNoteLineBuilder addPrecioVentaUnitario(BigDecimal precioVentaUnitario, String codigoMoneda,
			String codigoTipoPrecio, Integer determinanteGratuidad) {
		PricingReferenceType pricingReference = new PricingReferenceType();

		// This is the reference's own list, so adding to it later fills the reference directly and
		// needs no setter call.
		List<PriceType> prices = pricingReference.getAlternativeConditionPrice();

		PriceType price = new PriceType();
		PriceAmountType priceAmount = new PriceAmountType();
		if (codigoMoneda != null) {
			priceAmount.setCurrencyID(codigoMoneda);
		}
		if (precioVentaUnitario != null) {
			// Same scale rule as the other prices: 10 becomes 10.00 and 10.123 is kept.
			priceAmount.setValue(
					precioVentaUnitario.scale() < 2 ? precioVentaUnitario.setScale(2, BigDecimal.ROUND_DOWN) : precioVentaUnitario);
			price.setPriceAmount(priceAmount);
		}
		if (codigoTipoPrecio != null) {
			// The price type code is tagged as coming from SUNAT catalogue 16.
			price.setPriceTypeCode(new PriceTypeCodeType(codigoTipoPrecio));
			price.getPriceTypeCode().setListName("Tipo de Precio");
			price.getPriceTypeCode().setListAgencyName("PE:SUNAT");
			price.getPriceTypeCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo16");

			prices.add(price);
		}

		// The reference is attached if any one of the three arguments is non-null; with all three
		// null the line is left as it was.
		if (codigoTipoPrecio != null || precioVentaUnitario != null || codigoMoneda != null) {
			instance.setPricingReference(pricingReference);
		}

		return this;
	}

	/**
	 * Sets the tax scheme ID, name and UN type code on the category of the first IGV subtotal. A
	 * null code leaves the line unchanged.
	 */
	public DebitNoteLineBuilder addCodigoIGV(Integer codigoIGV) {
		if (codigoIGV == null) {
			return this;
		}

		/** IGV **/

		TaxTotalType totalTaxIGV = instance.getTaxTotal().get(0);
		List<TaxSubtotalType> subtotalTaxesIGV = totalTaxIGV.getTaxSubtotal();

		// Reuses the first subtotal of TaxTotal 0 when one exists, so this method,
		// addAfectacionIGV and addMontoExplicitoIGV fill one shared subtotal in any order.
		TaxSubtotalType subtotalTaxIGV = subtotalTaxesIGV.size() == 0 ? new TaxSubtotalType()
				: subtotalTaxesIGV.get(0);

		TaxCategoryType taxCategory = subtotalTaxIGV.getTaxCategory() == null ? new TaxCategoryType()
				: subtotalTaxIGV.getTaxCategory();

		// A new scheme is built on each call and replaces whatever scheme the category had.
		TaxSchemeType taxScheme = new TaxSchemeType();
		taxScheme.setID(codigoIGV.toString());
		taxScheme.setName(SunatProperties.IMPUESTO_IGV_DESCRIPCION.val());
		taxScheme.setTaxTypeCode(SunatProperties.IMPUESTO_IGV_CODIGO_UN.val());

		taxCategory.setTaxScheme(taxScheme);
		subtotalTaxIGV.setTaxCategory(taxCategory);

		// Clearing and putting back only the first subtotal leaves exactly one subtotal in
		// TaxTotal 0. Any extra subtotals appended earlier by addImpuestoIGV, addImpuestoISC,
		// addDdtbp or addOtroImpuesto are removed.
		subtotalTaxesIGV.clear();
		subtotalTaxesIGV.add(subtotalTaxIGV);

		totalTaxIGV.setTaxSubtotal(subtotalTaxesIGV);

		instance.getTaxTotal().set(0, totalTaxIGV);

		return this;
	}

	/**
	 * Writes the IGV affectation code as the tax exemption reason on the shared first subtotal's
	 * category and keeps its tax scheme. A null or empty code leaves the line unchanged.
	 */
	public DebitNoteLineBuilder addAfectacionIGV(String tipoAfectacionIGV) {
		if (Strings.isNullOrEmpty(tipoAfectacionIGV)) {
			return this;
		}
		/** IGV **/
		TaxTotalType totalTaxIGV = instance.getTaxTotal().get(0);
		List<TaxSubtotalType> subtotalTaxesIGV = totalTaxIGV.getTaxSubtotal();

		TaxSubtotalType subtotalTaxIGV = subtotalTaxesIGV.size() == 0 ? new TaxSubtotalType()
				: subtotalTaxesIGV.get(0);

		TaxCategoryType taxCategory = subtotalTaxIGV.getTaxCategory() == null ? new TaxCategoryType()
				: subtotalTaxIGV.getTaxCategory();

		// Plain code with no list name, agency or URI attributes; compare addImpuestoIGV, which
		// adds the catalogue 07 attributes.
		taxCategory.setTaxExemptionReasonCode(tipoAfectacionIGV);

		subtotalTaxIGV.setTaxCategory(taxCategory);

		// Same clear-and-restore step as addCodigoIGV, with the same effect on extra subtotals.
		subtotalTaxesIGV.clear();
		subtotalTaxesIGV.add(subtotalTaxIGV);

		totalTaxIGV.setTaxSubtotal(subtotalTaxesIGV);

		instance.getTaxTotal().set(0, totalTaxIGV);

		return this;
	}

	/**
	 * Sets the tax amount of the shared first IGV subtotal. A null amount or a missing currency
	 * skips the call entirely.
	 */
	public DebitNoteLineBuilder addMontoExplicitoIGV(BigDecimal montoExplicitoIGV, String codigoMoneda) {
		if (montoExplicitoIGV == null || Strings.isNullOrEmpty(codigoMoneda)) {
			return this;
		}

		/** IGV **/

		TaxTotalType totalTaxIGV = instance.getTaxTotal().get(0);
		List<TaxSubtotalType> subtotalTaxesIGV = totalTaxIGV.getTaxSubtotal();

		TaxSubtotalType subtotalTaxIGV = subtotalTaxesIGV.size() == 0 ? new TaxSubtotalType()
				: subtotalTaxesIGV.get(0);

		TaxAmountType taxAmount = new TaxAmountType();
		taxAmount.setCurrencyID(codigoMoneda);
		// Always truncates to two decimals toward zero: 18.789 becomes 18.78, and -1.239 becomes
		// -1.23.
		taxAmount.setValue(montoExplicitoIGV.setScale(2, BigDecimal.ROUND_DOWN));

		subtotalTaxIGV.setTaxAmount(taxAmount);

		subtotalTaxesIGV.clear();
		subtotalTaxesIGV.add(subtotalTaxIGV);

		totalTaxIGV.setTaxSubtotal(subtotalTaxesIGV);

		instance.getTaxTotal().set(0, totalTaxIGV);

		return this;
	}

	/**
	 * Puts the amount on TaxTotal 0 itself, the total level, and does not touch its subtotals. A
	 * null amount or a missing currency skips the call.
	 */
	public DebitNoteLineBuilder addMontoImplicitoIGV(BigDecimal montoImplicitoIGV, String codigoMoneda) {
		if (montoImplicitoIGV == null || Strings.isNullOrEmpty(codigoMoneda)) {
			return this;
		}

		/** IGV **/

		TaxTotalType totalTaxIGV = instance.getTaxTotal().get(0);

		TaxAmountType taxAmount = new TaxAmountType();
		taxAmount.setCurrencyID(codigoMoneda);
		taxAmount.setValue(montoImplicitoIGV.setScale(2, BigDecimal.ROUND_DOWN));

		// Replaces any total-level amount set earlier on TaxTotal 0.
		totalTaxIGV.setTaxAmount(taxAmount);

		instance.getTaxTotal().set(0, totalTaxIGV);

		return this;

	}

	/**
	 * Builds a complete IGV subtotal from the item in one step and appends it, without the
	 * clearing that the fragment methods do. The currency is not checked. The item's IGV code and
	 * explicit IGV amount must be non-null, because toString, the switch and setScale dereference
	 * them.
	 */
	public DebitNoteLineBuilder addImpuestoIGV(Item item, String codigoMoneda) {
		if (item == null) {
			return this;
		}
		TaxSubtotalType subtotalTaxIGV = new TaxSubtotalType();
		TaxCategoryType taxCategory = new TaxCategoryType();
		TaxSchemeType taxScheme = new TaxSchemeType();
		// The scheme ID comes from the tax code and is tagged as coming from SUNAT catalogue 05.
		taxScheme.setID(new IDType(item.getCodigoTipoIgv().toString()));
		taxScheme.getID().setSchemeName("Codigo de tributos");
		taxScheme.getID().setSchemeAgencyName("PE:SUNAT");
		taxScheme.getID().setSchemeURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo05");

		// Tax codes from SUNAT catalog 05
		switch (item.getCodigoTipoIgv()) {
		// Each known code selects a name and UN type code from SunatProperties. For any other code
		// the scheme keeps its ID but gets no name or type code.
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
		default:
			break;
		}

		TaxAmountType taxAmount = new TaxAmountType();
		taxAmount.setCurrencyID(codigoMoneda);
		// The tax amount is truncated to two decimals, for example 3.456 becomes 3.45.
		taxAmount.setValue(item.getMontoExplicitoIgv().setScale(2, BigDecimal.ROUND_DOWN));
		subtotalTaxIGV.setTaxAmount(taxAmount);

		// The base amount is taken as is, without the scale change applied to the tax amount.
		TaxableAmountType taxableAmount = new TaxableAmountType(item.getMontoBaseIGV());
		taxableAmount.setCurrencyID(codigoMoneda);
		subtotalTaxIGV.setTaxableAmount(taxableAmount);

		taxCategory.setTaxScheme(taxScheme);

		// The affectation code is tagged as coming from SUNAT catalogue 07.
		taxCategory.setTaxExemptionReasonCode(new TaxExemptionReasonCodeType(item.getCodigoTipoAfectacionIgv()));
		taxCategory.getTaxExemptionReasonCode().setListAgencyName("PE:SUNAT");
		taxCategory.getTaxExemptionReasonCode().setListName("Afectacion del IGV");
		taxCategory.getTaxExemptionReasonCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo07");

		subtotalTaxIGV.setTaxCategory(taxCategory);
		// The category is already attached above, but it is the same object, so the percentage set
		// now still appears in the subtotal.
		taxCategory.setPercent(item.getPorcentajeIGV());
		subtotalTaxIGV.setTaxCategory(taxCategory);

		// Appended, so several calls add several subtotals to TaxTotal 0.
		instance.getTaxTotal().get(0).addTaxSubtotal(subtotalTaxIGV);

		return this;
	}

	/**
	 * A null codigoISC leaves the line unchanged.
	 */
	public DebitNoteLineBuilder addCodigoISC(Integer codigoISC) {
		// Works on TaxTotal 1 and keeps it down to a single subtotal whose category carries an ISC
		// scheme built from the code.
		if (codigoISC == null) {
			return this;
		}
		/** ISC **/
		TaxTotalType totalTaxISC = null;

		// When the line has exactly two totals, the second is reused. Otherwise a new total is
		// appended, so on a line built by initInstance(), which has one total, the new entry
		// becomes index 1. TaxTotal 0 must already exist for this to work.
		if (instance.getTaxTotal().size() == 2) {
			totalTaxISC = instance.getTaxTotal().get(1);
		} else {
			totalTaxISC = new TaxTotalType();
			instance.getTaxTotal().add(totalTaxISC);
		}

		// Reads index 1 back from the list, whichever branch ran above.
		totalTaxISC = instance.getTaxTotal().get(1);
		List<TaxSubtotalType> subtotalTaxesISC = totalTaxISC.getTaxSubtotal();

		TaxSubtotalType subtotalTaxISC = subtotalTaxesISC.size() == 0 ? new TaxSubtotalType()
				: subtotalTaxesISC.get(0);

		TaxCategoryType taxCategory = subtotalTaxISC.getTaxCategory() == null ? new TaxCategoryType()
				: subtotalTaxISC.getTaxCategory();

		// As with IGV, a new scheme replaces any earlier one on the category.
		TaxSchemeType taxScheme = new TaxSchemeType();
		taxScheme.setID(codigoISC.toString());
		taxScheme.setName(SunatProperties.IMPUESTO_ISC_DESCRIPCION.val());
		taxScheme.setTaxTypeCode(SunatProperties.IMPUESTO_ISC_CODIGO_UN.val());

		taxCategory.setTaxScheme(taxScheme);

		subtotalTaxISC.setTaxCategory(taxCategory);

		// Leaves only the first subtotal in TaxTotal 1, so this method, addCodigoSistemaISC and
		// addMontoExplicitoISC share one subtotal.
		subtotalTaxesISC.clear();
		subtotalTaxesISC.add(subtotalTaxISC);

		totalTaxISC.setTaxSubtotal(subtotalTaxesISC);

		instance.getTaxTotal().set(1, totalTaxISC);

		return this;
	}

	/**
	 * Stores the ISC calculation system code in the tier range of the shared ISC subtotal's
	 * category. A null or empty code leaves the line unchanged.
	 */
	public DebitNoteLineBuilder addCodigoSistemaISC(String codigoSistemaISC) {
		if (Strings.isNullOrEmpty(codigoSistemaISC)) {
			return this;
		}
		/** ISC **/
		TaxTotalType totalTaxISC = null;

		// Same selection of TaxTotal 1 as in addCodigoISC.
		if (instance.getTaxTotal().size() == 2) {
			totalTaxISC = instance.getTaxTotal().get(1);
		} else {
			totalTaxISC = new TaxTotalType();
			instance.getTaxTotal().add(totalTaxISC);
		}

		totalTaxISC = instance.getTaxTotal().get(1);
		List<TaxSubtotalType> subtotalTaxesISC = totalTaxISC.getTaxSubtotal();

		TaxSubtotalType subtotalTaxISC = subtotalTaxesISC.size() == 0 ? new TaxSubtotalType()
				: subtotalTaxesISC.get(0);

		TaxCategoryType taxCategory = subtotalTaxISC.getTaxCategory() == null ? new TaxCategoryType()
				: subtotalTaxISC.getTaxCategory();

		// Only the tier range changes here; the category's scheme and other fields are kept.
		taxCategory.setTierRange(codigoSistemaISC);

		subtotalTaxISC.setTaxCategory(taxCategory);

		subtotalTaxesISC.clear();
		subtotalTaxesISC.add(subtotalTaxISC);

		totalTaxISC.setTaxSubtotal(subtotalTaxesISC);

		instance.getTaxTotal().set(1, totalTaxISC);

		return this;
	}

	/**
	 * Sets the tax amount of the shared subtotal in TaxTotal 1. A null amount or a missing
	 * currency skips the call.
	 */
	public DebitNoteLineBuilder addMontoExplicitoISC(BigDecimal montoExplicitoISC, String codigoMoneda) {
		if (montoExplicitoISC == null || Strings.isNullOrEmpty(codigoMoneda)) {
			return this;
		}

		/** ISC **/
		TaxTotalType totalTaxISC = null;

		// Same selection of TaxTotal 1 as in addCodigoISC.
		if (instance.getTaxTotal().size() == 2) {
			totalTaxISC = instance.getTaxTotal().get(1);
		} else {
			totalTaxISC = new TaxTotalType();
			instance.getTaxTotal().add(totalTaxISC);
		}

		totalTaxISC = instance.getTaxTotal().get(1);
		List<TaxSubtotalType> subtotalTaxesISC = totalTaxISC.getTaxSubtotal();

		TaxSubtotalType subtotalTaxISC = subtotalTaxesISC.size() == 0 ? new TaxSubtotalType()
				: subtotalTaxesISC.get(0);

		TaxAmountType taxAmount = new TaxAmountType();
		taxAmount.setCurrencyID(codigoMoneda);
		// Truncated toward zero to two decimals, for example 7.999 becomes 7.99.
		taxAmount.setValue(montoExplicitoISC.setScale(2, BigDecimal.ROUND_DOWN));
		subtotalTaxISC.setTaxAmount(taxAmount);

		subtotalTaxesISC.clear();
		subtotalTaxesISC.add(subtotalTaxISC);

		totalTaxISC.setTaxSubtotal(subtotalTaxesISC);

		instance.getTaxTotal().set(1, totalTaxISC);

		return this;
	}

	/**
	 * Sets the total-level ISC amount on TaxTotal 1 and leaves its subtotals untouched.
	 */
	public DebitNoteLineBuilder addMontoImplicitoISC(BigDecimal montoImplicitoISC, String codigoMoneda) {
		if (montoImplicitoISC == null || Strings.isNullOrEmpty(codigoMoneda)) {
			return this;
		}

		/** ISC **/
		TaxTotalType totalTaxISC = null;

		// Same selection of TaxTotal 1 as in addCodigoISC.
		if (instance.getTaxTotal().size() == 2) {
			totalTaxISC = instance.getTaxTotal().get(1);
		} else {
			totalTaxISC = new TaxTotalType();
			instance.getTaxTotal().add(totalTaxISC);
		}

		totalTaxISC = instance.getTaxTotal().get(1);

		TaxAmountType taxAmount = new TaxAmountType();
		taxAmount.setCurrencyID(codigoMoneda);
		// Truncated toward zero to two decimals, for example 7.999 becomes 7.99.
		taxAmount.setValue(montoImplicitoISC.setScale(2, BigDecimal.ROUND_DOWN));
		totalTaxISC.setTaxAmount(taxAmount);

		instance.getTaxTotal().set(1, totalTaxISC);
		return this;
	}

	/**
	 * Builds a complete ISC subtotal from the item. Unlike the fragment methods above, which work
	 * on TaxTotal 1, it appends the subtotal to TaxTotal 0, next to the IGV subtotals. The item's
	 * ISC code and explicit ISC amount must be non-null.
	 */
	public DebitNoteLineBuilder addImpuestoISC(Item item, String codigoMoneda) {
		if (item == null) {
			return this;
		}
		TaxSubtotalType subtotalTaxISC = new TaxSubtotalType();
		TaxCategoryType taxCategory = new TaxCategoryType();
		TaxSchemeType taxScheme = new TaxSchemeType();
		// The scheme ID comes from the item's ISC code and is tagged as coming from SUNAT
		// catalogue 05.
		taxScheme.setID(new IDType(item.getCodigoTipoIsc().toString()));
		taxScheme.getID().setSchemeName("Codigo de tributos");
		taxScheme.getID().setSchemeAgencyName("PE:SUNAT");
		taxScheme.getID().setSchemeURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo05");
		taxScheme.setName(SunatProperties.IMPUESTO_ISC_DESCRIPCION.val());
		taxScheme.setTaxTypeCode(SunatProperties.IMPUESTO_ISC_CODIGO_UN.val());

		TaxAmountType taxAmount = new TaxAmountType();
		taxAmount.setCurrencyID(codigoMoneda);
		// Truncated toward zero to two decimals, for example 4.567 becomes 4.56.
		taxAmount.setValue(item.getMontoExplicitoIsc().setScale(2, BigDecimal.ROUND_DOWN));
		subtotalTaxISC.setTaxAmount(taxAmount);

		// The base amount is taken as is, without a scale change.
		TaxableAmountType taxableAmount = new TaxableAmountType(item.getMontoBaseISC());
		taxableAmount.setCurrencyID(codigoMoneda);
		subtotalTaxISC.setTaxableAmount(taxableAmount);

		taxCategory.setTaxScheme(taxScheme);
		// The calculation system code and the percentage both go on the category, as in
		// addCodigoSistemaISC.
		taxCategory.setTierRange(item.getCodigoTipoSistemaCalculoIsc());
		taxCategory.setPercent(item.getPorcentajeISC());
		subtotalTaxISC.setTaxCategory(taxCategory);

		instance.getTaxTotal().get(0).addTaxSubtotal(subtotalTaxISC);

		return this;
	}

	public DebitNoteLineBuilder addDescripcion(String descripcion) {
		if (Strings.isNullOrEmpty(descripcion)) {
			return this;
		}

		// Creates the line's ItemType on first use. Later item methods find it on the line and
		// reuse it.
		ItemType item = instance.getItem() == null ? new ItemType() : instance.getItem();
		List<DescriptionType> descriptions = item.getDescription();
		DescriptionType description = new DescriptionType();
		// The CDATA markers become part of the string value itself. Each call appends one more
		// description and keeps the earlier ones.
		description.setValue("<![CDATA[" + descripcion + "]]>");
		descriptions.add(description);
		item.setDescription(descriptions);

		this.instance.setItem(item);

		return this;
	}

	/**
	 * Adds one item property per non-null field, each tagged with a fixed code from SUNAT
	 * catalogue 55, 7001 to 7012, in the order of the checks below. A null argument leaves the
	 * line unchanged.
	 */
	public DebitNoteLineBuilder addGastosInteresHipotecarioPrimeraVivienda(
			GastosInteresHipotecarioPrimeraVivienda gastosInteresHipotecarioPrimeraVivienda) {
		if (gastosInteresHipotecarioPrimeraVivienda == null) {
			return this;
		}
		ItemType item = instance.getItem() == null ? new ItemType() : instance.getItem();
		// Each field is optional; a null field adds nothing, and the fields that follow are still
		// checked.
		if (gastosInteresHipotecarioPrimeraVivienda.getCodigoTipoPrestamo() != null) {
			ItemPropertyType itemProperty = new ItemPropertyType();

			itemProperty.setValue(gastosInteresHipotecarioPrimeraVivienda.getCodigoTipoPrestamo());
			itemProperty.setName("Créditos Hipotecarios: Tipo de préstamo");
			itemProperty.setNameCode(new NameCodeType("7001"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");
			item.addAdditionalItemProperty(itemProperty);
		}
		if (gastosInteresHipotecarioPrimeraVivienda.getCodigoIndicador() != null) {
			ItemPropertyType itemProperty = new ItemPropertyType();

			itemProperty.setValue(gastosInteresHipotecarioPrimeraVivienda.getCodigoIndicador());
			itemProperty.setName(" Créditos Hipotecarios: Indicador de Primera Vivienda");
			itemProperty.setNameCode(new NameCodeType("7002"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");
			item.addAdditionalItemProperty(itemProperty);
		}
		if (gastosInteresHipotecarioPrimeraVivienda.getNumeroPartidaRegistral() != null) {
			ItemPropertyType itemProperty = new ItemPropertyType();

			itemProperty.setValue(gastosInteresHipotecarioPrimeraVivienda.getNumeroPartidaRegistral());
			itemProperty.setName("Créditos Hipotecarios: Partida Registral");
			itemProperty.setNameCode(new NameCodeType("7003"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");
			item.addAdditionalItemProperty(itemProperty);
		}
		if (gastosInteresHipotecarioPrimeraVivienda.getNumeroContrato() != null) {
			ItemPropertyType itemProperty = new ItemPropertyType();

			itemProperty.setValue(gastosInteresHipotecarioPrimeraVivienda.getNumeroContrato());
			itemProperty.setName("Créditos Hipotecarios: Número de contrato");
			itemProperty.setNameCode(new NameCodeType("7004"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");
			item.addAdditionalItemProperty(itemProperty);
		}
		if (gastosInteresHipotecarioPrimeraVivienda.getFechaOtorgaCredito() != null) {
			ItemPropertyType itemProperty = new ItemPropertyType();

			// The date is formatted as yyyy-MM-dd, then parsed into an XMLGregorianCalendar, whose
			// toString gives the same yyyy-MM-dd text back for a date with no time or zone.
			SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd");
			String fecha = sdfDate.format(gastosInteresHipotecarioPrimeraVivienda.getFechaOtorgaCredito());
			try {
				itemProperty.setValue(DatatypeFactory.newInstance().newXMLGregorianCalendar(fecha).toString());
			} catch (DatatypeConfigurationException e) {
				// the value is left unset
			}
			itemProperty.setName("Créditos Hipotecarios: Fecha de otorgamiento del crédito");
			itemProperty.setNameCode(new NameCodeType("7005"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");
			item.addAdditionalItemProperty(itemProperty);
		}
		if (gastosInteresHipotecarioPrimeraVivienda.getCodigoUbigeo() != null) {
			ItemPropertyType itemProperty = new ItemPropertyType();

			itemProperty.setValue(gastosInteresHipotecarioPrimeraVivienda.getCodigoUbigeo());
			itemProperty.setName("Créditos Hipotecarios: Dirección del predio - Código de ubigeo");
			itemProperty.setNameCode(new NameCodeType("7006"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");
			item.addAdditionalItemProperty(itemProperty);
		}
		if (gastosInteresHipotecarioPrimeraVivienda.getDireccion() != null) {
			ItemPropertyType itemProperty = new ItemPropertyType();

			itemProperty.setValue(gastosInteresHipotecarioPrimeraVivienda.getDireccion());
			itemProperty.setName("Créditos Hipotecarios: Dirección del predio - Dirección completa");
			itemProperty.setNameCode(new NameCodeType("7007"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");
			item.addAdditionalItemProperty(itemProperty);
		}
		if (gastosInteresHipotecarioPrimeraVivienda.getUrbanizacion() != null) {
			ItemPropertyType itemProperty = new ItemPropertyType();

			itemProperty.setValue(gastosInteresHipotecarioPrimeraVivienda.getUrbanizacion());
			itemProperty.setName(" Créditos Hipotecarios: Dirección del predio - Urbanización");
			itemProperty.setNameCode(new NameCodeType("7008"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");
			item.addAdditionalItemProperty(itemProperty);
		}
		if (gastosInteresHipotecarioPrimeraVivienda.getProvincia() != null) {
			ItemPropertyType itemProperty = new ItemPropertyType();

			itemProperty.setValue(gastosInteresHipotecarioPrimeraVivienda.getProvincia());
			itemProperty.setName("Créditos Hipotecarios: Dirección del predio - Provincia");
			itemProperty.setNameCode(new NameCodeType("7009"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");
			item.addAdditionalItemProperty(itemProperty);
		}
		if (gastosInteresHipotecarioPrimeraVivienda.getDistrito() != null) {
			ItemPropertyType itemProperty = new ItemPropertyType();

			itemProperty.setValue(gastosInteresHipotecarioPrimeraVivienda.getDistrito());
			itemProperty.setName("Créditos Hipotecarios: Dirección del predio - Distrito");
			itemProperty.setNameCode(new NameCodeType("7010"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");
			item.addAdditionalItemProperty(itemProperty);
		}

		if (gastosInteresHipotecarioPrimeraVivienda.getDepartamento() != null) {
			ItemPropertyType itemProperty = new ItemPropertyType();

			itemProperty.setValue(gastosInteresHipotecarioPrimeraVivienda.getDepartamento());
			itemProperty.setName("Créditos Hipotecarios: Dirección del predio - Departamento");
			itemProperty.setNameCode(new NameCodeType("7011"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");
			item.addAdditionalItemProperty(itemProperty);
		}
		if (gastosInteresHipotecarioPrimeraVivienda.getMontoCredito() != null) {
			ItemPropertyType itemProperty = new ItemPropertyType();

			// Uses the value's own toString, with no scale adjustment.
			itemProperty.setValue(gastosInteresHipotecarioPrimeraVivienda.getMontoCredito() + "");
			itemProperty.setName("Créditos Hipotecarios: Monto del principal");
			itemProperty.setNameCode(new NameCodeType("7012"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");
			item.addAdditionalItemProperty(itemProperty);
		}

		// Set even when every field was null, which attaches an ItemType with no new properties if
		// the line had none.
		this.instance.setItem(item);

		return this;
	}

	/**
	 * Adds one item property per non-null insurance field, with catalogue 55 codes 7013 to 7017. A
	 * null argument leaves the line unchanged.
	 */
	public DebitNoteLineBuilder addInformacionAdicionalEmpresaSeguro(
			InformacionAdicionalEmpresaSeguro informacionAdicionalEmpresaSeguro) {
		if (informacionAdicionalEmpresaSeguro == null) {
			return this;
		}
		ItemType item = instance.getItem() == null ? new ItemType() : instance.getItem();
		if (informacionAdicionalEmpresaSeguro.getNumeroPoliza() != null) {
			ItemPropertyType itemProperty = new ItemPropertyType();

			itemProperty.setValue(informacionAdicionalEmpresaSeguro.getNumeroPoliza());
			itemProperty.setName("Empresas de seguro: Número de póliza");
			itemProperty.setNameCode(new NameCodeType("7013"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");
			item.addAdditionalItemProperty(itemProperty);
		}
		// Same yyyy-MM-dd conversion as the mortgage dates. If the DatatypeFactory cannot be
		// created, the stack trace is printed and the property is still added without a value.
		if (informacionAdicionalEmpresaSeguro.getFechaInicio() != null) {
			ItemPropertyType itemProperty = new ItemPropertyType();

			SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd");
			String fecha = sdfDate.format(informacionAdicionalEmpresaSeguro.getFechaInicio());
			try {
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
		// Same conversion as the start date, with the same handling of a DatatypeFactory failure.
		if (informacionAdicionalEmpresaSeguro.getFechaFin() != null) {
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
		if (informacionAdicionalEmpresaSeguro.getCodigoTipoSeguro() != null) {
			ItemPropertyType itemProperty = new ItemPropertyType();

			itemProperty.setValue(informacionAdicionalEmpresaSeguro.getCodigoTipoSeguro());
			itemProperty.setName("Empresas de seguro: Tipo de seguro");
			itemProperty.setNameCode(new NameCodeType("7016"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");
			item.addAdditionalItemProperty(itemProperty);
		}
		if (informacionAdicionalEmpresaSeguro.getMontoAsegurado() != null) {
			ItemPropertyType itemProperty = new ItemPropertyType();

			// String.valueOf gives the amount's own text, with no scale adjustment.
			itemProperty.setValue(String.valueOf(informacionAdicionalEmpresaSeguro.getMontoAsegurado()));
			itemProperty.setName("Empresas de seguro: Suma asegurada / alcance de cobertura o monto");
			itemProperty.setNameCode(new NameCodeType("7017"));
			itemProperty.getNameCode().setListName("Propiedad del item");
			itemProperty.getNameCode().setListAgencyName("PE:SUNAT");
			itemProperty.getNameCode().setListURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo55");
			item.addAdditionalItemProperty(itemProperty);
		}

		this.instance.setItem(item);

		return this;
	}

	/**
	 * Appends one commodity classification per call, with the code tagged as UNSPSC. A null or
	 * empty code leaves the line unchanged.
	 */
	public DebitNoteLineBuilder addCodigoSUNAT(String codigoSUNAT) {
		if (Strings.isNullOrEmpty(codigoSUNAT)) {
			return this;
		}

		ItemType item = instance.getItem() == null ? new ItemType() : instance.getItem();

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
	 * Sets the standard item identification, replacing any earlier one. The GTIN structure is
	 * stored as the scheme ID, even if it is null.
	 */
	public DebitNoteLineBuilder addDetalleAdicional(String detalleAdicional, String estructuraGTIN) {
		if (Strings.isNullOrEmpty(detalleAdicional)) {
			return this;
		}

		ItemType item = instance.getItem() == null ? new ItemType() : instance.getItem();

		ItemIdentificationType itemIdentification = new ItemIdentificationType();
		itemIdentification.setID(new IDType(detalleAdicional));
		itemIdentification.getID().setSchemeID(estructuraGTIN);

		item.setStandardItemIdentification(itemIdentification);

		this.instance.setItem(item);

		return this;
	}

	/**
	 * The argument must be non-null, because its getters are called directly. Each non-empty field
	 * replaces its list with a one-element list. Empty fields leave any earlier values in place.
	 */
	public DebitNoteLineBuilder addDescripcionAdicional(DescripcionAdicionalItem descripcionAdicionalItem) {
		ItemType item = instance.getItem() == null ? new ItemType() : instance.getItem();

		if (false == Strings.isNullOrEmpty(descripcionAdicionalItem.getMarca())) {
			item.setBrandName(
					Lists.newArrayList(new BrandNameType("<![CDATA[" + descripcionAdicionalItem.getMarca() + "]]>")));
		}

		if (false == Strings.isNullOrEmpty(descripcionAdicionalItem.getModelo())) {
			item.setModelName(
					Lists.newArrayList(new ModelNameType("<![CDATA[" + descripcionAdicionalItem.getModelo() + "]]>")));
		}

		if (false == Strings.isNullOrEmpty(descripcionAdicionalItem.getInformacionAdicional())) {
			item.setAdditionalInformation(Lists.newArrayList(
					new AdditionalInformationType("<![CDATA[" + descripcionAdicionalItem.getInformacionAdicional() + "]]>")));
		}

		this.instance.setItem(item);

		return this;
	}

	/**
	 * Sets the seller's item identification, replacing any earlier one. A null or empty code
	 * leaves the line unchanged.
	 */
	public DebitNoteLineBuilder addCodigoProducto(String codigoProducto) {
		if (Strings.isNullOrEmpty(codigoProducto)) {
			return this;
		}

		ItemType item = instance.getItem() == null ? new ItemType() : instance.getItem();

		ItemIdentificationType itemIdentification = new ItemIdentificationType();
		itemIdentification.setID(codigoProducto);

		item.setSellersItemIdentification(itemIdentification);

		this.instance.setItem(item);

		return this;
	}

	/**
	 * Replaces the whole note list with this one note, so only the last call's note remains.
	 * Compare addDescripcion, which appends.
	 */
	public DebitNoteLineBuilder addNota(String nota) {
		if (Strings.isNullOrEmpty(nota)) {
			return this;
		}

		NoteType noteType = new NoteType();
		List<NoteType> lsNote = new ArrayList<NoteType>();
		noteType.setValue("<![CDATA[" + nota + "]]>");

		lsNote.add(noteType);

		this.instance.setNote(lsNote);

		return this;
	}

	/**
	 * Appends an ICBPER subtotal to TaxTotal 0 with the total tax, a quantity in NIU units and a
	 * per-unit amount. The argument and its total, quantity and unit value must all be non-null.
	 */
	public DebitNoteLineBuilder addDdtbp(DDTBP ddtbp, String codigoMoneda) {
		TaxSubtotalType taxSubtotalType = new TaxSubtotalType();
		TaxAmountType taxAmount = new TaxAmountType();
		BaseUnitMeasureType baseUnitMeasureType = new BaseUnitMeasureType();
		PerUnitAmountType perUnitAmountType = new PerUnitAmountType();
		TaxCategoryType taxCategory = new TaxCategoryType();
		TaxSchemeType taxScheme = new TaxSchemeType();

		taxAmount.setCurrencyID(codigoMoneda);
		// Truncated toward zero to two decimals, for example 0.759 becomes 0.75.
		taxAmount.setValue(ddtbp.getValorTotalImpuesto().setScale(2, BigDecimal.ROUND_DOWN));
		taxSubtotalType.setTaxAmount(taxAmount);

		// intValue drops any fractional part, so a quantity of 3.7 is sent as 3.
		BigDecimal cantidad = new BigDecimal(ddtbp.getCantidad().intValue());
		baseUnitMeasureType.setValue(cantidad);
		baseUnitMeasureType.setUnitCode("NIU");
		taxSubtotalType.setBaseUnitMeasure(baseUnitMeasureType);

		// Strip up to five trailing zeros and a dangling decimal point
		String rqString = ddtbp.getValorImpuestoUnitario().toString();
		
		// Only runs when the text has a decimal point and ends in 0. Each nested step removes one
		// more trailing zero. For example, "0.50000" becomes "0.5" and "2.00" becomes "2.". The
		// decimal point is never a 0, so the stripping stops there and never reaches the integer
		// digits.
		if (rqString.indexOf(".") != -1 && rqString.substring(rqString.length() - 1, rqString.length()).equalsIgnoreCase("0")) {
			rqString = rqString.substring(0, rqString.length() - 1);
			if (rqString.substring(rqString.length() - 1, rqString.length()).equalsIgnoreCase("0")) {
				rqString = rqString.substring(0, rqString.length() - 1);
				if (rqString.substring(rqString.length() - 1, rqString.length()).equalsIgnoreCase("0")) {
					rqString = rqString.substring(0, rqString.length() - 1);
					if (rqString.substring(rqString.length() - 1, rqString.length()).equalsIgnoreCase("0")) {
						rqString = rqString.substring(0, rqString.length() - 1);
						if (rqString.substring(rqString.length() - 1, rqString.length()).equalsIgnoreCase("0")) {
							rqString = rqString.substring(0, rqString.length() - 1);
						}
					}
				}
			}
		}

		// A point left with no digits after it is removed, so "2." becomes "2". With six trailing
		// zeros, as in "1.000000", five are removed and "1.0" is kept.
		int posPunto = rqString.indexOf(".");

		if (posPunto != -1) {
			String validarDecimal = rqString.substring(posPunto, rqString.length());
			if (validarDecimal.length() == 1) {
				rqString = rqString.substring(0, rqString.length() - 1);
			}
		}

		// Parsing the trimmed text gives a BigDecimal with the smaller scale, for example 0.5 with
		// scale 1 instead of 0.50000.
		perUnitAmountType.setValue(new BigDecimal(rqString));
		perUnitAmountType.setCurrencyID(codigoMoneda);
		taxCategory.setPerUnitAmount(perUnitAmountType);

		// The scheme is fixed to code 7152, named ICBPER, with type code OTH; none of it comes
		// from the input.
		taxScheme.setID("7152"); // Catalogo 5
		taxScheme.getID().setSchemeName("Codigo de tributos");
		taxScheme.getID().setSchemeAgencyName("PE:SUNAT");
		taxScheme.getID().setSchemeURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo05");
		taxScheme.setName("ICBPER");
		taxScheme.setTaxTypeCode("OTH");
		taxCategory.setTaxScheme(taxScheme);

		taxSubtotalType.setTaxCategory(taxCategory);

		// Appended without clearing, so each call adds one more subtotal to TaxTotal 0.
		instance.getTaxTotal().get(0).addTaxSubtotal(taxSubtotalType);

		return this;
	}

	/**
	 * Appends one subtotal to TaxTotal 0 for each element of the list. A null list leaves the line
	 * unchanged, and an empty list adds nothing.
	 */
	public DebitNoteLineBuilder addOtroImpuesto(List<OtroImpuesto> otrosImpuesto, final String codigoMoneda) {
		TaxTotalType totalTaxes = new TaxTotalType();
		if (otrosImpuesto == null) {
			return this;
		}

		// Lists.transform gives a lazy view; Iterables.addAll walks it once, so the function below
		// runs once per element at this point.
		Iterables.addAll(instance.getTaxTotal().get(0).getTaxSubtotal(),
				Lists.transform(otrosImpuesto, new Function<OtroImpuesto, TaxSubtotalType>() {
					@Override
					@Nullable
					public TaxSubtotalType apply(OtroImpuesto otrosImpuesto) {
						TaxSubtotalType taxSubtotal = new TaxSubtotalType();
						TaxAmountType taxAmount = new TaxAmountType();
						TaxCategoryType taxCategory = new TaxCategoryType();
						TaxSchemeType taxScheme = new TaxSchemeType();
						TaxableAmountType taxableAmount = new TaxableAmountType();

						// A tax amount brings with it the fixed catalogue 05 scheme 9999, named
						// OTROS. Without an amount, no scheme is set.
						if (otrosImpuesto.getImporteTributario() != null) {
							taxAmount.setCurrencyID(codigoMoneda);
							taxAmount.setValue(otrosImpuesto.getImporteTributario().setScale(2, BigDecimal.ROUND_DOWN));
							taxSubtotal.setTaxAmount(taxAmount);

							taxScheme.setID("9999");
							taxScheme.getID().setSchemeName("Codigo de tributos");
							taxScheme.getID().setSchemeAgencyName("PE:SUNAT");
							taxScheme.getID().setSchemeURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo05");
							taxScheme.setName("OTROS");
							taxScheme.setTaxTypeCode("OTH");

							taxCategory.setTaxScheme(taxScheme);

							taxSubtotal.setTaxCategory(taxCategory);
						}

						// The base amount is truncated toward zero to two decimals, for example
						// 100.129 becomes 100.12.
						if (otrosImpuesto.getMontoBase() != null) {
							taxableAmount.setCurrencyID(codigoMoneda);
							taxableAmount.setValue(otrosImpuesto.getMontoBase().setScale(2, BigDecimal.ROUND_DOWN));
							taxSubtotal.setTaxableAmount(taxableAmount);
						}

						// A percentage attaches the category even when no amount was given, in
						// which case that category has no scheme.
						if (otrosImpuesto.getPorcentajeAplicado() != null) {
							taxCategory.setPercent(otrosImpuesto.getPorcentajeAplicado());
							taxSubtotal.setTaxCategory(taxCategory);
						}
						// Returned even when all three fields are null, so an empty subtotal is
						// still appended.
						return taxSubtotal;
					}
				}));

		return this;
	}

}
