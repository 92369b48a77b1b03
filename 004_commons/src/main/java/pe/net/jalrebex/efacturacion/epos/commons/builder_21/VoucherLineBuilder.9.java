package pe.net.jalrebex.efacturacion.epos.commons.builder_21;

import com.google.common.base.Function;
import com.google.common.base.Strings;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.AllowanceChargeType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.InvoiceLineType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.PriceType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.TaxCategoryType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.TaxSchemeType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.TaxSubtotalType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.TaxTotalType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.AllowanceChargeReasonCodeType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.AllowanceChargeReasonType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.AmountType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.BaseAmountType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.TaxAmountType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.TaxableAmountType;

import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.CargoDetalle;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.CargoDetalleIGV;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.OtroImpuesto;

/**
 * Every add method dereferences instance, so it must be set before any call. Each method returns
 * this for chaining.
 */
public class VoucherLineBuilder {
	private InvoiceLineType instance;

	public VoucherLineBuilder addOtroImpuesto(List<OtroImpuesto> otrosImpuesto, final String codigoMoneda) {
		TaxTotalType taxTotal = new TaxTotalType();

		if (otrosImpuesto == null) {
			return this;
		}

		// Appends to the first TaxTotal of the line, so instance must already hold at least one
		// TaxTotal or get(0) throws. The transform is a lazy view that addAll walks once, so apply
		// runs once per element.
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
					// ROUND_DOWN truncates toward zero, for example 12.349 gives 12.34 and -1.239
					// gives -1.23.
					taxAmount.setValue(otroImpuesto.getImporteTributario().setScale(2, BigDecimal.ROUND_DOWN));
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

				if (otroImpuesto.getMontoBase() != null) {
					taxableAmount.setCurrencyID(codigoMoneda);
					taxableAmount.setValue(otroImpuesto.getMontoBase().setScale(2, BigDecimal.ROUND_DOWN));
					taxSubtotal.setTaxableAmount(taxableAmount);
				}

				// A percentage without a tax amount leaves the category with no tax scheme.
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
	 * cargosDetalle must not be null, since there is no guard here as in addOtroImpuesto.
	 */
	public VoucherLineBuilder addCargoDetalle(List<CargoDetalle> cargosDetalle, final String codigoMoneda) {

		Iterables.addAll(instance.getAllowanceCharge(), Lists.transform(cargosDetalle, new Function<CargoDetalle, AllowanceChargeType>() {
			@Nullable
			@Override
			public AllowanceChargeType apply(@Nullable CargoDetalle cargoDetalle) {
				AllowanceChargeType allowanceCharge = new AllowanceChargeType();

				// equals(0) compares against a boxed Integer, so only an Integer zero marks an
				// allowance; any other value, including a zero of another numeric type, marks a
				// charge. A null cargo throws.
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
					// The base amount keeps the scale it was given, unlike the truncated amount.
					allowanceCharge.setBaseAmount(new BaseAmountType(cargoDetalle.getMontoBase()));
					allowanceCharge.getBaseAmount().setCurrencyID(codigoMoneda);
				}

				AllowanceChargeReasonType allowanceChargeReasonType = new AllowanceChargeReasonType();
				List<AllowanceChargeReasonType> lsAllowanceCharge   = new ArrayList<AllowanceChargeReasonType>();
				// The CDATA markers become part of the text value itself. The reason list is
				// attached only for a non-empty description, so the string built from a null
				// description is discarded.
				allowanceChargeReasonType.setValue("<![CDATA["+cargoDetalle.getDescripcion()+"]]>");
				lsAllowanceCharge.add(allowanceChargeReasonType);
				if (!Strings.isNullOrEmpty(cargoDetalle.getDescripcion())) {
					allowanceCharge.setAllowanceChargeReason(lsAllowanceCharge);
				}

				// Five decimals with HALF_EVEN, for example 12.5 gives 0.12500.
				if (cargoDetalle.getPorcentaje() != null) {
					// percentage converted to a factor
					allowanceCharge.setMultiplierFactorNumeric(cargoDetalle.getPorcentaje().divide(BigDecimal.valueOf(100), 5, RoundingMode.HALF_EVEN));
				}

				return allowanceCharge;
			}
		}));

		return this;
	}

	public VoucherLineBuilder addCargoDetalleConIGV(List<CargoDetalleIGV> cargosDetalleIGV, final String codigoMoneda) {
		// An existing price is reused, so its earlier allowance charges are kept. A new price is
		// attached only at the end.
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
					// Unlike addCargoDetalle, the percentage is passed through unchanged, not
					// divided by 100.
					allowanceCharge.setMultiplierFactorNumeric(cargoDetalleIGV.getPorcentaje());
				}

				return allowanceCharge;
			}
		}));

		instance.setPrice(price);

		return this;
	}
}
