package pe.net.jalrebex.efacturacion.epos.commons.builder_21;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.InvoiceLineType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.ItemIdentificationType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.ItemPropertyType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.ItemType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.PeriodType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.TaxCategoryType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.TaxSchemeType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.TaxSubtotalType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.AdditionalInformationType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.BaseUnitMeasureType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.BrandNameType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.ModelNameType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.NameCodeType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.NoteType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.PerUnitAmountType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.TaxAmountType;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.DDTBP;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.DescripcionAdicionalItem;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.PagoRegaliaPetrolera;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.TransporteFerroviarioPasajeros;

/**
 * Builds a single UBL 2.1 invoice line by changing instance in place. Every add method returns
 * this so calls can be chained, and instance must be non-null before any of them runs.
 */
public class VoucherLineBuilder {

	private InvoiceLineType instance;

	/**
	 * A null argument adds nothing, and a null field inside it skips only that one property.
	 */
	public VoucherLineBuilder addTransporteFerroviarioPasajeros(final TransporteFerroviarioPasajeros transporteFerroviarioPasajeros) {
		if (transporteFerroviarioPasajeros == null)
			return this;

		// Reuses the line's existing item when there is one, so successive add calls build up
		// properties on the same item instead of replacing it.
		final ItemType item = instance.getItem() == null ? new ItemType() : instance.getItem();

		if (transporteFerroviarioPasajeros.getRazonSocial() != null) {
			ItemPropertyType itemProperty = new ItemPropertyType();
			itemProperty.setValue(transporteFerroviarioPasajeros.getRazonSocial());
			itemProperty.setName("BVME transporte ferroviario: Pasajero - Apellidos y Nombres");
			// All catalogue 55 properties share the same list name, agency and URI; only the
			// value, name and code differ between them.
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
			// The date is formatted in the JVM default time zone and passed on without a zone, so
			// the calendar day written is the local day.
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

		if (transporteFerroviarioPasajeros.getHoraProgramado() != null) {
			ItemPropertyType itemProperty = new ItemPropertyType();
			itemProperty.setUsabilityPeriod(new PeriodType());
			try {
				SimpleDateFormat sdfDateHora = new SimpleDateFormat("HH:mm:ss");
				// Parsing and then reformatting normalises the time to HH:mm:ss, so "9:5:0"
				// becomes "09:05:00". The default lenient parse rolls over out-of-range fields, so
				// "25:00:00" becomes "01:00:00".
				Date dateHora = sdfDateHora.parse(transporteFerroviarioPasajeros.getHoraProgramado());
				String hora = sdfDateHora.format(dateHora);
				// When the time cannot be parsed, the property is still added, with a usability
				// period that has no start time.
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

		// Needed when the item was created above; setting it again is harmless when it was already
		// attached.
		instance.setItem(item);

		return this;
	}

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

			// Start and end dates go into separate properties, each with its own usability period,
			// not into one shared period.
			try {
				itemProperty.setUsabilityPeriod(new PeriodType());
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
	 * Unlike the other add methods this has no null guard, so ddtbp and its total, quantity and
	 * unit amount must all be non-null.
	 */
	public VoucherLineBuilder addDdtbp(final DDTBP ddtbp, final String codigoMoneda) {
		final TaxSubtotalType taxSubtotalType = new TaxSubtotalType();
		final TaxAmountType taxAmount = new TaxAmountType();
		final BaseUnitMeasureType baseUnitMeasureType = new BaseUnitMeasureType();
		final PerUnitAmountType perUnitAmountType = new PerUnitAmountType();
		final TaxCategoryType taxCategory = new TaxCategoryType();
		final TaxSchemeType taxScheme = new TaxSchemeType();

		taxAmount.setCurrencyID(codigoMoneda);
		// ROUND_DOWN truncates toward zero rather than rounding, so 0.499 becomes 0.49 and -0.499
		// becomes -0.49.
		taxAmount.setValue(ddtbp.getValorTotalImpuesto().setScale(2, BigDecimal.ROUND_DOWN));
		taxSubtotalType.setTaxAmount(taxAmount);

		// intValue() drops any fraction of the quantity, so 2.7 is written as 2.
		baseUnitMeasureType.setValue(new BigDecimal(ddtbp.getCantidad().intValue()));
		baseUnitMeasureType.setUnitCode("NIU");
		taxSubtotalType.setBaseUnitMeasure(baseUnitMeasureType);

		String rqString = ddtbp.getValorImpuestoUnitario().toString();
		// Strips at most five trailing zeros from the unit amount's text, one per nested level, so
		// a value such as 0.50000 becomes 0.5 and 0.3000000 becomes 0.30.
		if (rqString.substring(rqString.length() - 1, rqString.length()).equalsIgnoreCase("0")) {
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
		// If the stripping removed every decimal digit, the text ends in a bare point, as with
		// 1.00000 becoming "1.", so that point is dropped too, giving "1".
		int posPunto = rqString.indexOf(".");
		if (posPunto != -1) {//existe decimal
			String validarDecimal = rqString.substring(posPunto, rqString.length());
			if (validarDecimal.length() == 1)//el decimal es solo el .
				rqString = rqString.substring(0, rqString.length() - 1);
		}

		perUnitAmountType.setValue(new BigDecimal(rqString));
		perUnitAmountType.setCurrencyID(codigoMoneda);
		taxCategory.setPerUnitAmount(perUnitAmountType);

		// Every subtotal built here uses this fixed catalogue 05 scheme, whatever the contents of
		// ddtbp.
		taxScheme.setID("7152");
		taxScheme.getID().setSchemeName("Codigo de tributos");
		taxScheme.getID().setSchemeAgencyName("PE:SUNAT");
		taxScheme.getID().setSchemeURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo05");
		taxScheme.setName("ICBPER");
		taxScheme.setTaxTypeCode("OTH");

		taxCategory.setTaxScheme(taxScheme);
		taxSubtotalType.setTaxCategory(taxCategory);

		// Requires the line to already hold at least one TaxTotal; the subtotal is always appended
		// to the first one, and an empty list throws IndexOutOfBoundsException.
		instance.getTaxTotal().get(0).addTaxSubtotal(taxSubtotalType);

		return this;
	}

	/**
	 * There is no null guard here, so descripcionAdicionalItem must be non-null; empty or null
	 * fields inside it are skipped.
	 */
	public VoucherLineBuilder addDescripcionAdicional(final DescripcionAdicionalItem descripcionAdicionalItem) {
		final ItemType item = instance.getItem() == null ? new ItemType() : instance.getItem();

		if (false == Strings.isNullOrEmpty(descripcionAdicionalItem.getMarca())) {
			// Each call replaces the brand list rather than appending to it, so only the most
			// recent brand is kept. The CDATA markers are part of the text value itself.
			item.setBrandName(Lists.newArrayList(new BrandNameType("<![CDATA[" + descripcionAdicionalItem.getMarca() + "]]>")));
		}

		if (false == Strings.isNullOrEmpty(descripcionAdicionalItem.getModelo()))
			item.setModelName(Lists.newArrayList(new ModelNameType("<![CDATA[" + descripcionAdicionalItem.getModelo() + "]]>")));

		if (false == Strings.isNullOrEmpty(descripcionAdicionalItem.getInformacionAdicional()))
			item.setAdditionalInformation(Lists.newArrayList(new AdditionalInformationType("<![CDATA[" + descripcionAdicionalItem.getInformacionAdicional() + "]]>")));

		instance.setItem(item);

		return this;
	}

	public VoucherLineBuilder addCodigoProducto(final String codigoProducto) {
		if (Strings.isNullOrEmpty(codigoProducto))
			return this;

		final ItemType item = instance.getItem() == null ? new ItemType() : instance.getItem();

		final ItemIdentificationType itemIdentification = new ItemIdentificationType();
		itemIdentification.setID(codigoProducto);
		// Replaces any seller identification set by an earlier call.
		item.setSellersItemIdentification(itemIdentification);

		instance.setItem(item);

		return this;
	}

	public VoucherLineBuilder addNota(final String nota) {
		if (Strings.isNullOrEmpty(nota))
			return this;

		final NoteType noteType = new NoteType();
		final ArrayList<NoteType> lsNote = new ArrayList<>();
		noteType.setValue("<![CDATA[" + nota + "]]>");
		lsNote.add(noteType);

		// Replaces the whole note list, so only the note from the latest call is kept.
		instance.setNote(lsNote);

		return this;
	}
}
