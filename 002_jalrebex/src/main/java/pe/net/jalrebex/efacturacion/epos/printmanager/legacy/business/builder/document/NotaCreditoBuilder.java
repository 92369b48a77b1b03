/*
 * Turns a UBL credit note, its extension mapping and a property catalog into the print model held
 * by the inherited comprobante, one section per build method. The constructor takes all three
 * inputs from the mapping container, and init loads the label file that the totals rows use. Each
 * build method reads the UBL object or the extension mapping, fills one part of comprobante and
 * sets a visibility flag beside each list it writes. buildLeyenda writes into the header when it
 * meets id 6002, and buildVehiculo reads the first detail line, so buildCabecera and buildDetalle
 * must run before them.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.business.builder.document;

import com.google.common.base.CharMatcher;
import com.google.common.base.Splitter;
import com.google.common.base.Strings;
import com.google.common.primitives.Doubles;
import com.google.common.primitives.Ints;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Properties;

import javax.xml.datatype.XMLGregorianCalendar;

import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.AddressType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.AllowanceChargeType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.BillingReferenceType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.ContactType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.CorporateRegistrationSchemeType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.CreditNoteLineType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.CustomerPartyType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.DocumentReferenceType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.ExchangeRateType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.ItemIdentificationType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.ItemType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.MonetaryTotalType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.OrderReferenceType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.PartyLegalEntityType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.PartyNameType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.PartyType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.PriceType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.PricingReferenceType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.ResponseType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.SupplierPartyType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.TaxCategoryType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.TaxSchemeType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.TaxSubtotalType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.TaxTotalType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.CreditedQuantityType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.DescriptionType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.DocumentCurrencyCodeType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.NoteType;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.util.Assert;

import pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.creditnote.CreditNoteType;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.business.builder.ComprobanteBuilder;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.ContenedorMapeo;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoAdditionalInformationEducation;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoCertificadoDigital;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoComercioExterior;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoDatosAduanas;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoDatosConcept;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoDetalle;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoDetalleComercioExterior;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoGrillaCuenta;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoPropiedadAdicional;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoSucursal;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoTexto;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoTotalAllowanceNote;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoTotalMonetarioAdicional;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoUblExtentions;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoVehiculo;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.utilitario.Constant;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.utilitario.Utilitario;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.utilitario.UtilitarioLetras;
import pe.net.jalrebex.gpdf.comprobante.print.Cabecera;
import pe.net.jalrebex.gpdf.comprobante.print.DatosAduana;
import pe.net.jalrebex.gpdf.comprobante.print.DatosConcept;
import pe.net.jalrebex.gpdf.comprobante.print.DescuentoRecargo;
import pe.net.jalrebex.gpdf.comprobante.print.DescuentoRecargoDetalle;
import pe.net.jalrebex.gpdf.comprobante.print.Detalle;
import pe.net.jalrebex.gpdf.comprobante.print.DetalleDescripcion;
import pe.net.jalrebex.gpdf.comprobante.print.DocumentoReferencia;
import pe.net.jalrebex.gpdf.comprobante.print.Educacion;
import pe.net.jalrebex.gpdf.comprobante.print.GrillaCuenta;
import pe.net.jalrebex.gpdf.comprobante.print.Guia;
import pe.net.jalrebex.gpdf.comprobante.print.Leyenda;
import pe.net.jalrebex.gpdf.comprobante.print.Observacion;
import pe.net.jalrebex.gpdf.comprobante.print.Peso;
import pe.net.jalrebex.gpdf.comprobante.print.Proveedor;
import pe.net.jalrebex.gpdf.comprobante.print.Sucursal;
import pe.net.jalrebex.gpdf.comprobante.print.TextoLibre;
import pe.net.jalrebex.gpdf.comprobante.print.TotalComprobante;
import pe.net.jalrebex.gpdf.comprobante.print.TotalDescuento;
import pe.net.jalrebex.gpdf.comprobante.print.Vehiculo;

/**
 * <p>
 * <b>Constructores para comprobantes en PDF: NotaCreditoBuilder.</b>
 * </p>
 */
public class NotaCreditoBuilder extends ComprobanteBuilder {

	/**
	 * Source credit note read by every section. Several methods use its ID, issue date, currency,
	 * supplier, customer and legal monetary total without a null check, so these must be present.
	 */
	private CreditNoteType notaCredito;
	/**
	 * Extension data that the UBL type does not carry. Several of its list getters are iterated
	 * directly, so they must return a list, even an empty one, never null.
	 */
	private MapeoUblExtentions mapeoUblExtentions;
	/**
	 * Catalog of labels looked up by keys such as "catalogo.01." plus a code. A missing key gives
	 * null, and that null is stored in the print model as it is.
	 */
	private Properties catalogo;
	/**
	 * Label texts for the totals rows, loaded by init. It starts as an empty Properties, so before
	 * init every "totales." lookup returns null instead of failing.
	 */
	private Properties valores = new Properties();

	/**
	 * Shared logger, written to by buildVehiculo when copying fails and by the charge branch of
	 * buildTotalComprobante.
	 */
	private final static Logger logger = LoggerFactory.getLogger(BoletaVentaBuilder.class);

	/**
	 * Only keeps references to the container's credit note, extension data and catalog; nothing is
	 * read from them until a build method runs.
	 */
	public NotaCreditoBuilder(ContenedorMapeo contenedorMapeo) {
		this.notaCredito = contenedorMapeo.getDataNotaCredito();
		this.mapeoUblExtentions = contenedorMapeo.getDataAdicional();
		this.catalogo = contenedorMapeo.getCatalogo();
	}

	@Override
	public void init() {
		// The stream is closed by try-with-resources. On IOException the trace is printed and
		// valores keeps whatever was loaded, possibly nothing.
		try (InputStream valoresStream = FacturaBuilder.class.getClassLoader().getResourceAsStream("legacy/valores.properties")) {
			this.valores.load(valoresStream);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public void buildRepresentacionImpresa() {

		// Only the first character of the ID is checked. An ID that starts with a digit, such as
		// "0001-5", gets the fixed contingency text; one that starts with a letter gets the
		// catalog text. The ID must not be empty.
		String serie = notaCredito.getID().getValue().substring(0, 1);

		String mensaje = StringUtils.isNumeric(serie) ? "Representación Impresa de la Nota de Crédito Contingencia"
				: catalogo.getProperty("TIPO_NOTA_CREDITO_ELECTRONICA_REPR");

		comprobante.setRepresentacionImpresa(mensaje);
	}

	@Override
	public void buildCodigobarras() {
		try {

			// The QR payload is the pipe-separated string from getObtenerCodigoBarras. Any failure
			// while building or encoding it is printed and swallowed, and the barcode is then left
			// unset.
			ByteArrayInputStream byteIS = new ByteArrayInputStream(Utilitario.setCodigoQR(this.getObtenerCodigoBarras()));

			comprobante.setCodigoBarras(byteIS);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void buildCabecera() {
		// 0. Inicializalizar
		Cabecera cabecera = new Cabecera();

		// 1. Usar factura como datos de entrada
		SupplierPartyType supplierParty = notaCredito.getAccountingSupplierParty();

		// A missing supplier fails through Spring's Assert with IllegalArgumentException before
		// any header field is written.
		Assert.isTrue(supplierParty != null, "TODO: Mejorar mensaje de error: facturaBuilder.buildCabecera()");

		// Reset here and switched on again further down only if a health field is present, so the
		// flag always reflects the current document.
		comprobante.setVisibleAdditionalInformationHealth(false);

		// 2.
		cabecera.setTipoDocumento(Constant.CODIGO_NOTA_CREDITO);
		// The issuer's tax number comes from the supplier's CustomerAssignedAccountID, not from
		// the party's legal entity.
		cabecera.setRucEmpresaEmisora(supplierParty.getCustomerAssignedAccountIDValue());
		cabecera.setSerieNumeroComprobante(notaCredito.getIDValue());

		// Seller contact fields are optional; if the contact is missing, the three seller fields
		// stay unset.
		if (supplierParty.getSellerContact() != null) {
			ContactType contactType = supplierParty.getSellerContact();

			cabecera.setCodigoVendedor(contactType.getIDValue());
			cabecera.setNombreVendendor(contactType.getNameValue());
			cabecera.setTelefonoVendedor(contactType.getTelephoneValue());

		}

		// Each block under the supplier party is guarded separately, so a party that has a name
		// but no address still fills the name.
		if (supplierParty.getParty() != null) {
			PartyType party = supplierParty.getParty();

			// Only the first legal entity and, below, the first party name are used; any further
			// entries are ignored.
			if (party.getPartyLegalEntityCount() > 0) {

				PartyLegalEntityType partyLegalEntity = party.getPartyLegalEntityAtIndex(0);

				cabecera.setRazonSocialEmpresaEmisora(partyLegalEntity.getRegistrationNameValue());

			}

			if (party.getPartyNameCount() > 0) {

				PartyNameType partyName = party.getPartyNameAtIndex(0);

				cabecera.setNombreComercialEmpresaEmisora(partyName.getNameValue());

			}

			if (party.getPostalAddress() != null) {
				AddressType address = party.getPostalAddress();

				cabecera.setDireccionEmpresaEmisora(address.getStreetNameValue());
				cabecera.setUrbanizacionEmpresaEmisora(address.getCitySubdivisionNameValue());

				cabecera.setDepartamentoEmpresaEmisora(address.getCountrySubentityValue());

				cabecera.setProvinciaEmpresaEmisora(address.getCityNameValue());
				cabecera.setDistritoEmpresaEmisora(address.getDistrictValue());

				// The country code is turned into a display name through
				// Utilitario.getPaisCatalogo using the catalog, and only when both the country and
				// its code are present.
				if (address.getCountry() != null && address.getCountry().getIdentificationCode() != null) {
					cabecera.setPaisEmpresaEmisora(
							Utilitario.getPaisCatalogo(address.getCountry().getIdentificationCodeValue(), catalogo));
				}
			}

			if (party.getContact() != null) {
				ContactType contact = party.getContact();

				cabecera.setTelefonoEmpresaEmisora(contact.getTelephoneValue());
				cabecera.setTelefaxEmpresaEmisora(contact.getTelefaxValue());
				// The same telefax value is written to two separate header fields.
				cabecera.setTelefax(contact.getTelefaxValue());
				cabecera.setElectronicMail(contact.getElectronicMailValue());

			}

			cabecera.setUrlEmpresaEmisora(party.getWebsiteURIValue());

		}

		// Same first-character rule as buildRepresentacionImpresa: a digit selects the contingency
		// title, otherwise the catalog entry catalogo.00.07 is used, which may be null.
		String serie = notaCredito.getIDValue().substring(0, 1);

		String mensaje = StringUtils.isNumeric(serie) ? "NOTA DE CRÉDITO CONTINGENCIA"
				: catalogo.getProperty("catalogo.00.07", null);

		cabecera.setDescripcionTipoComprobante(mensaje);

		CustomerPartyType customerParty = notaCredito.getAccountingCustomerParty();

		// The customer party is required just like the supplier; a missing customer aborts the
		// header build.
		Assert.isTrue(customerParty != null, "TODO: Mejorar mensaje de error: facturaBuilder.buildCabecera()");

		if (customerParty.getAccountingContact() != null) {

			ContactType contact = customerParty.getAccountingContact();
			cabecera.setCorreoEmpresaReceptora(contact.getElectronicMailValue());
		}

		if (customerParty.getParty() != null) {
			PartyType party = customerParty.getParty();

			if (party.getContact() != null) {
				cabecera.setTelefonoReceptora(party.getContact().getTelephoneValue());
			}

			// From the customer's first legal entity, the company ID becomes the client code and
			// the registration scheme fills the receiver ID and name.
			if (party.getPartyLegalEntityCount() > 0) {

				PartyLegalEntityType partyLegalEntity = party.getPartyLegalEntityAtIndex(0);

				cabecera.setRazonSocialEmpresaReceptora(partyLegalEntity.getRegistrationNameValue());
				cabecera.setCodigoCliente(partyLegalEntity.getCompanyIDValue());

				if (partyLegalEntity.getCorporateRegistrationScheme() != null) {

					CorporateRegistrationSchemeType corporateRegistrationScheme = partyLegalEntity
							.getCorporateRegistrationScheme();

					cabecera.setIdEmpresaReceptora(corporateRegistrationScheme.getIDValue());
					cabecera.setNombreEmpresaReceptora(corporateRegistrationScheme.getNameValue());
				}
			}

			if (party.getPostalAddress() != null) {

				AddressType address = party.getPostalAddress();

				cabecera.setDireccionEmpresaReceptora(address.getStreetNameValue());
				cabecera.setUrbanizacionEmpresaReceptora(address.getCitySubdivisionNameValue());
				cabecera.setDepartamentoEmpresaReceptora(address.getCountrySubentityValue());
				cabecera.setProvinciaEmpresaReceptora(address.getCityNameValue());
				cabecera.setDistritoEmpresaReceptora(address.getDistrictValue());

				if (address.getCountry() != null && address.getCountry().getIdentificationCode() != null) {
					cabecera.setPaisEmpresaReceptora(Utilitario
							.getPaisCatalogo(address.getCountry().getIdentificationCodeValue(), this.catalogo));
				}

				cabecera.setZonaEmpresaReceptora(address.getPostalZoneValue());
				cabecera.setRutaEmpresaReceptora(address.getAdditionalStreetNameValue());
				cabecera.setSegmentoEmpresaReceptora(address.getBlockNameValue());
				cabecera.setUbicacionEmpresaReceptora(address.getBuildingNameValue());
			}
		}

		// Only the first additional account ID is used, as the code in catalog 06. For a value "6"
		// the key looked up is "catalogo.06.6"; if that key is missing, the document type label is
		// null.
		if (customerParty.getAdditionalAccountIDCount() > 0) {
			String value = customerParty.getAdditionalAccountIDAtIndex(0).getValue();

			cabecera.setTipoDocumentoEmpresaReceptora(catalogo.getProperty("catalogo.06." + value, null));

		}

		// Written even when null, so a customer without an assigned ID shows an empty document
		// number.
		cabecera.setNumeroDocumentoEmpresaReceptora(customerParty.getCustomerAssignedAccountIDValue());

		// The issue date is required; its lexical text is stored raw and also reformatted by
		// formatoFecha for the second date field.
		XMLGregorianCalendar issueDate = notaCredito.getIssueDateValue();
		Assert.isTrue(issueDate != null, "TODO: Mejorar mensaje de error: facturaBuilder.buildCabecera()");

		cabecera.setFechaEmisionComprobante(issueDate.toString());
		cabecera.setFechaEmisionComprobanteNew(formatoFecha(cabecera.getFechaEmisionComprobante()));

		// The issue time is optional and is stored as its toString text without any reformatting.
		if (notaCredito.getIssueTimeValue() != null) {
			cabecera.setHoraEmision(notaCredito.getIssueTimeValue().toString());
		}

		DocumentCurrencyCodeType documentCurrencyCode = notaCredito.getDocumentCurrencyCode();
		// The currency code is required because it drives every currency label lookup below.
		Assert.isTrue(documentCurrencyCode != null, "TODO: Mejorar mensaje de error: facturaBuilder.buildCabecera()");

		String codigoMoneda = documentCurrencyCode.getValue();

		cabecera.setCodigoMoneda(codigoMoneda);

		// The "_DATE" key holds a cutoff date for the currency. It is only honoured for PEN; every
		// other currency skips straight to the plain labels.
		String fechaAlta = this.catalogo.getProperty("catalogo.02." + codigoMoneda + "_DATE", null);

		// For PEN with a cutoff, issue dates strictly after the cutoff take the plain catalog
		// labels, and dates on or before it take the "_2016" keys. For example, an issue date
		// equal to the cutoff gives "catalogo.02.PEN_2016".
		if (fechaAlta != null && "PEN".equals(codigoMoneda)) {
			DateFormat format = new SimpleDateFormat("yyyy-MM-dd");

			try {
				// SimpleDateFormat.parse reads the leading yyyy-MM-dd part and ignores trailing
				// text, so a time-zone suffix on the calendar string does not stop the parse.
				Date date = format.parse(cabecera.getFechaEmisionComprobante());
				Date date2 = format.parse(fechaAlta);
				if (date.after(date2)) {

					cabecera.setMonedaComprobante(
							this.catalogo.getProperty("catalogo.02." + codigoMoneda, null));

					cabecera.setMonedaComprobanteSimbolo(this.catalogo
							.getProperty("catalogo.tci.msim." + codigoMoneda, null));

				} else {

					cabecera.setMonedaComprobante(
							this.catalogo.getProperty("catalogo.02." + codigoMoneda + "_2016", null));

					cabecera.setMonedaComprobanteSimbolo(this.catalogo
							.getProperty("catalogo.tci.msim." + codigoMoneda + "_2016", null));
				}

			} catch (ParseException e) {
				// If either date fails to parse, the trace is printed and both currency name and
				// symbol stay unset.
				e.printStackTrace();
			}

		} else {

			cabecera.setMonedaComprobante(this.catalogo.getProperty("catalogo.02." + codigoMoneda, null));

			cabecera.setMonedaComprobanteSimbolo(
					this.catalogo.getProperty("catalogo.tci.msim." + codigoMoneda, null));

		}

		// Despatch references become the guide list on the header; see getGuias for how the first
		// two are merged.
		getGuias(cabecera, notaCredito.getDespatchDocumentReference());

		// The order reference ID and the sales order ID fill two separate header fields.
		if (notaCredito.getOrderReference() != null) {
			OrderReferenceType orderReference = notaCredito.getOrderReference();

			cabecera.setNumeroOrdenComprobante(orderReference.getIDValue());
			cabecera.setNumeroOrdenDocRefAdi(orderReference.getSalesOrderIDValue());
		}

		cabecera.setIndicadorCreditoContado(mapeoUblExtentions.getIndicadorCreditoContado());

		// Must run after the header exists because it writes the due-date fields and the display
		// mode into it.
		procesarFechaVencimiento(cabecera);

		// 3. COMERCIO EXTERIOR
		if (mapeoUblExtentions.getMapeoComercioExterior() != null) {
			// Foreign trade data is copied only when the mapping has it; the helper reads the
			// issue date already stored above, so this call must stay after
			// setFechaEmisionComprobante.
			procesarComercioExteriorExclusivo(cabecera, notaCredito);
		}

		// 4. Sucursal
		procesarSucursal(cabecera);

		cabecera.setAlias(mapeoUblExtentions.getAlias());

		// 5. PRODUCE
		cabecera.setProduce(mapeoUblExtentions.getProduce());

		// 6. ETANOL
		cabecera.setEtanol(mapeoUblExtentions.getEtanol());

		// The exchange rate is stored only when the calculation rate itself is present, using its
		// BigDecimal text.
		if (notaCredito.getPaymentExchangeRate() != null) {
			ExchangeRateType exchangeRate = notaCredito.getPaymentExchangeRate();

			if (exchangeRate.getCalculationRateValue() != null) {
				cabecera.setTasaCambio(exchangeRate.getCalculationRateValue().toString());
			}

		}

		if (notaCredito.getAdditionalDocumentReferenceCount() > 0) {
			// Every additional document reference with an ID overwrites the SCOP field, so the
			// last one in the list wins.
			for (DocumentReferenceType documentReferenceType : notaCredito.getAdditionalDocumentReference()) {

				if (documentReferenceType.getID() != null) {

					cabecera.setScop(documentReferenceType.getIDValue());
				}
			}
		}

		// Rounding amount and total to pay are copied only when a rounding mapping exists.
		if (mapeoUblExtentions.getMapeoRedondeo() != null) {

			cabecera.setRedondeoMonto(mapeoUblExtentions.getMapeoRedondeo().getMontoRedondeo());

			cabecera.setRedondeoTotalPagar(mapeoUblExtentions.getMapeoRedondeo().getTotalPagar());
		}
		
		// language
		if (mapeoUblExtentions.getLanguage() != null) {
			cabecera.setLanguage(mapeoUblExtentions.getLanguage());
		}

		// Code 128 barcodes are built only when the catalog flag catalogo.tci.code128 is exactly
		// "1"; any other value, or no key at all, skips them.
		if ((catalogo.getProperty("catalogo.tci.code128") != null) && (catalogo.getProperty("catalogo.tci.code128").equals("1"))) {
			buildCodigo128();
		}
		
		
		// 7. Retencion
		if (mapeoUblExtentions.getRetencion() != null ) {

			cabecera.setRetencion(mapeoUblExtentions.getRetencion());
		}
		
		//8. Campos Salud
		if(mapeoUblExtentions.getMapeoAdditionalInformationHealth() != null){
			
			if(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getBusiness() != null)
			{
				cabecera.setBusiness(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getBusiness());
				this.comprobante.setVisibleAdditionalInformationHealth(true);
			}
			
			if(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getPatient() != null)
			{
				cabecera.setPatient(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getPatient());
				this.comprobante.setVisibleAdditionalInformationHealth(true);
			}
			
			if(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getHolder() != null)
			{
				cabecera.setHolder(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getHolder());
				this.comprobante.setVisibleAdditionalInformationHealth(true);
			}
			
			if(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getGuarantee() != null)
			{
				cabecera.setGuarantee(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getGuarantee());
				this.comprobante.setVisibleAdditionalInformationHealth(true);
			}
			
			if(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getPolicy() != null)
			{
				cabecera.setPolicyHealth(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getPolicy());
				this.comprobante.setVisibleAdditionalInformationHealth(true);
			}
			
			if(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getOam() != null)
			{
				cabecera.setOam(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getOam());
				this.comprobante.setVisibleAdditionalInformationHealth(true);
			}
			
			if(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getCareOrder() != null)
			{
				cabecera.setCareOrder(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getCareOrder());
				this.comprobante.setVisibleAdditionalInformationHealth(true);
			}
			
			if(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getValidity() != null)
			{
				cabecera.setValidity(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getValidity());
				this.comprobante.setVisibleAdditionalInformationHealth(true);
			}
			
			if(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getInsurance() != null)
			{
				cabecera.setInsurance(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getInsurance());
				this.comprobante.setVisibleAdditionalInformationHealth(true);
			}
			
			if(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getClinicHistory() != null)
			{
				cabecera.setClinicHistory(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getClinicHistory());
				this.comprobante.setVisibleAdditionalInformationHealth(true);
			}
			
			if(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getCoinsurance() != null)
			{
				cabecera.setCoinsurance(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getCoinsurance());
				this.comprobante.setVisibleAdditionalInformationHealth(true);
			}
			
			if(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getDoctor() != null)
			{
				cabecera.setDoctor(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getDoctor());
				this.comprobante.setVisibleAdditionalInformationHealth(true);
			}
			
			if(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getOffice() != null)
			{
				cabecera.setOffice(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getOffice());
				this.comprobante.setVisibleAdditionalInformationHealth(true);
			}
			
			if(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getUser() != null)
			{
				cabecera.setUser(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getUser());
				this.comprobante.setVisibleAdditionalInformationHealth(true);
			}
			
			if(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getTransaction() != null)
			{
				cabecera.setTransaction(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getTransaction());
				this.comprobante.setVisibleAdditionalInformationHealth(true);
			}
			
			if(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getDescription() != null)
			{
				cabecera.setDescription(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getDescription());
				this.comprobante.setVisibleAdditionalInformationHealth(true);
			}
			
			if(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getLiquidation() != null)
			{
				cabecera.setLiquidation(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getLiquidation());
				this.comprobante.setVisibleAdditionalInformationHealth(true);
			}
			
			if(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getRoom() != null)
			{
				cabecera.setRoom(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getRoom());
				this.comprobante.setVisibleAdditionalInformationHealth(true);
			}
			
			if(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getCode() != null)
			{
				cabecera.setCode(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getCode());
				this.comprobante.setVisibleAdditionalInformationHealth(true);
			}
			
			if(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getServiceOrder() != null)
			{
				cabecera.setServiceOrder(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getServiceOrder());
				this.comprobante.setVisibleAdditionalInformationHealth(true);
			}
			
			if(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getFileNumber() != null)
			{
				cabecera.setFileNumber(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getFileNumber());
				this.comprobante.setVisibleAdditionalInformationHealth(true);
			}
			
			if(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getPaymentMethod() != null)
			{
				cabecera.setPaymentMethod(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getPaymentMethod());
				this.comprobante.setVisibleAdditionalInformationHealth(true);
			}
			
			if(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getPermanenceOrderAttention() != null)
			{
				cabecera.setPermanenceOrderAttention(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getPermanenceOrderAttention());
				this.comprobante.setVisibleAdditionalInformationHealth(true);
			}
			
			if(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getTotalGrossAmount() != null)
			{
				cabecera.setTotalGrossAmount(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getTotalGrossAmount());
				this.comprobante.setVisibleAdditionalInformationHealth(true);
			}
			
			if(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getPatientPaymentAmount() != null)
			{
				cabecera.setPatientPaymentAmount(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getPatientPaymentAmount());
				this.comprobante.setVisibleAdditionalInformationHealth(true);
			}
			
			if(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getVariableCopayment() != null)
			{
				cabecera.setVariableCopayment(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getVariableCopayment());
				this.comprobante.setVisibleAdditionalInformationHealth(true);
			}
			
			if(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getCoberage() != null)
			{
				cabecera.setCoberage(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getCoberage());
				this.comprobante.setVisibleAdditionalInformationHealth(true);
			}
			
		}
		
		//9. Campos Request
		if(mapeoUblExtentions.getMapeoAdditionalInformationRequest() != null){
			
			if(mapeoUblExtentions.getMapeoAdditionalInformationRequest().getNroPedido() != null)
			{
				cabecera.setNroPedido(mapeoUblExtentions.getMapeoAdditionalInformationRequest().getNroPedido());
			}
			
			if(mapeoUblExtentions.getMapeoAdditionalInformationRequest().getFechaPedido() != null)
			{
				cabecera.setFechaPedido(mapeoUblExtentions.getMapeoAdditionalInformationRequest().getFechaPedido());
				cabecera.setFechaPedidoNew(formatoFecha(mapeoUblExtentions.getMapeoAdditionalInformationRequest().getFechaPedido()));
			}
		}
		
		//10 Campos Supervisor 
		if(mapeoUblExtentions.getMapeoAdditionalInformationSupervisor() != null){
			
			if(mapeoUblExtentions.getMapeoAdditionalInformationSupervisor().getNameSupervisor() != null)
			{
				cabecera.setNameSupervisor(mapeoUblExtentions.getMapeoAdditionalInformationSupervisor().getNameSupervisor());
			}
			
			if(mapeoUblExtentions.getMapeoAdditionalInformationSupervisor().getTelephoneSupervisor() != null)
			{
				cabecera.setTelefonoSupervisor(mapeoUblExtentions.getMapeoAdditionalInformationSupervisor().getTelephoneSupervisor());
			}
		}
		

		// The header is attached last, so a failed Assert earlier leaves comprobante without a
		// header.
		this.comprobante.setCabecera(cabecera);
	}

	@Override
	public void buildDocumentoReferencia() {

		// Fallback object used when no billing reference has an invoice document; it still
		// receives the labels and the discrepancy data below.
		DocumentoReferencia documentoReferencia = new DocumentoReferencia();

		// Hidden by default and switched on by the first billing reference that carries an invoice
		// document.
		this.comprobante.setVisbleDocumentoReferencia(false);

		List<DocumentoReferencia> listaDocumentoReferencia = new ArrayList<>();

		StringBuilder cadenaDocumentoReferencia = new StringBuilder();
		// Accumulates "ID-(date)" entries; it starts with a single space, so the stored text
		// always begins with a space.
		String acumDocFec = " ";
		String coma = "";
		// Counts only the billing references that have an invoice document, for the separator
		// decision below.
		Integer verif_i = 0;
		for (BillingReferenceType billingReference : notaCredito.getBillingReference()) {

			DocumentReferenceType documentReference = billingReference.getInvoiceDocumentReference();

			if (documentReference != null) {

				verif_i++;

				DocumentoReferencia docReferencia = new DocumentoReferencia();

				docReferencia.setNumeroDocumentoReferencia(documentReference.getIDValue());

				docReferencia.setCodigoDocumentoReferente(documentReference.getDocumentTypeCodeValue());

				// No separator is added when the counter equals the total number of billing
				// references, so the last entry ends cleanly only if every reference has an
				// invoice document. With three complete references, the third one gets "".
				coma = verif_i.equals(notaCredito.getBillingReference().size()) == true ? "" : ", ";

				if (documentReference.getIssueDateValue() != null) {

					docReferencia.setFechaDocRef(documentReference.getIssueDateValue().toString());
					docReferencia.setFechaDocRefNew(formatoFecha(docReferencia.getFechaDocRef()));
					// Entries without an issue date are left out of this accumulated text, but
					// they still appear in the list and in the comma-separated ID string.
					acumDocFec += documentReference.getIDValue() + "-("
							+ documentReference.getIssueDateValue().toString() + ")" + coma;
				}
				docReferencia.setTipoDocumentoReferente(
						this.catalogo.getProperty("catalogo.01." + documentReference.getDocumentTypeCodeValue(), null));

				this.comprobante.setVisbleDocumentoReferencia(true);

				// Every ID is followed by ", "; the trailing separator is removed after the loop.
				cadenaDocumentoReferencia.append(docReferencia.getNumeroDocumentoReferencia() + ", ");

				listaDocumentoReferencia.add(docReferencia);
			}
		}

		if (!listaDocumentoReferencia.isEmpty()) {

			// The first reference becomes the main one and takes the accumulated ID-date text. The
			// list still holds the same object, so later setters also change the list's first
			// entry.
			documentoReferencia = listaDocumentoReferencia.get(0);

			documentoReferencia.setCadenaNumeroFacFecha(acumDocFec);
		}

		documentoReferencia.setCadenaCodigoDocumentoReferencia(cadenaDocumentoReferencia.toString());

		// Strip removes the trailing space and chop removes the final comma. For IDs A, B and C,
		// "A, B, C, " becomes "A, B, C".
		if (!documentoReferencia.getCadenaCodigoDocumentoReferencia().isEmpty()) {
			documentoReferencia.setCadenaCodigoDocumentoReferencia(
					StringUtils.chop(StringUtils.strip(documentoReferencia.getCadenaCodigoDocumentoReferencia())));
		}

		// The issue reason labels are credit-note-specific catalog keys, set whether or not any
		// reference exists.
		documentoReferencia.setLabelCodigoMotivoEmision(
				catalogo.getProperty("LABEL_CODIGO_MOTIVO_EMISION_NC", null));
		documentoReferencia.setLabelDescripcionMotivoEmision(
				catalogo.getProperty("LABEL_DESCRIPCION_MOTIVO_EMISION_NC", null));

		// Every discrepancy response overwrites the code, the description from catalog 09 and the
		// justification, so the last response wins. Only its first description is used.
		for (ResponseType response : notaCredito.getDiscrepancyResponse()) {

			documentoReferencia.setCodigoTipoNota(response.getResponseCodeValue());
			documentoReferencia.setDescripcionTipoNota(
					this.catalogo.getProperty("catalogo.09." + response.getResponseCodeValue(), null));

			if (response.getDescriptionCount() > 0) {

				documentoReferencia.setSustento(response.getDescriptionAtIndex(0).getValue());
			}
		}

		this.comprobante.setDocumentoReferencia(documentoReferencia);

		this.comprobante.setListaDocumentoReferencia(listaDocumentoReferencia);
	}

	@Override
	public void buildDetalle() {

		// All column flags start at 0 and are raised to 1 by any line that supplies the matching
		// data, so a column shows if at least one line needs it.
		this.comprobante.setIsVisibleDetalle(0);
		this.comprobante.setIsVisibleCodigo(0);
		this.comprobante.setIsVisibleISC(0);
		this.comprobante.setIsVisibleIGV(0);
		List<Detalle> listDetalle = new ArrayList<Detalle>();
		// Produces one Detalle per credit note line, in document order.
		for (CreditNoteLineType creditNoteLine : (notaCredito.getCreditNoteLine())) {
			Detalle detalle = new Detalle();

			// The line ID is the key later matched against the foreign trade and extension detail
			// mappings.
			detalle.setNumeroItem(creditNoteLine.getIDValue());

			// Quantity and unit are each optional; the unit may be replaced later by the foreign
			// trade mapping.
			if (creditNoteLine.getCreditedQuantity() != null) {
				CreditedQuantityType creditQuantity = creditNoteLine.getCreditedQuantity();
				if (creditQuantity.getValue() != null) {
					detalle.setCantidad(creditQuantity.getValue().toString());
				}

				if (creditQuantity.getUnitCode() != null) {
					detalle.setUnidadMedida(creditQuantity.getUnitCode().value());
				}
			}

			// Item
			if (creditNoteLine.getItem() != null) {
				ItemType item = creditNoteLine.getItem();

				if (item.getSellersItemIdentification() != null) {
					ItemIdentificationType identification = item.getSellersItemIdentification();
					detalle.setCodigoProducto(identification.getIDValue());
					// A single line with a seller item ID is enough to show the code column for
					// the whole document.
					this.comprobante.setIsVisibleCodigo(1);
				}

				// Each UBL description becomes its own DetalleDescripcion, so a multi-line
				// description keeps its parts separate.
				List<DetalleDescripcion> listDesDetalleDescripcion = new ArrayList<DetalleDescripcion>();

				for (DescriptionType description : item.getDescription()) {

					listDesDetalleDescripcion.add(new DetalleDescripcion(description.getValue()));
				}

				detalle.setListaDetalledescripcion(listDesDetalleDescripcion);

				if (item.getBrandNameCount() > 0) {
					detalle.setMarcaDetalle(item.getBrandNameAtIndex(0).getValue());
				}

				if (item.getModelNameCount() > 0) {
					detalle.setModeloDetalle(item.getModelNameAtIndex(0).getValue());
				}

				detalle.setAdditionalInformation(item.getAdditionalInformationValue());
			}

			if (creditNoteLine.getPrice() != null) {
				PriceType price = creditNoteLine.getPrice();

				if (price.getPriceAmountValue() != null) {
					detalle.setValorUnitario(price.getPriceAmountValue().toString());
				}

				// Only the first price-level allowance is read, and its amount is stored as the
				// discount.
				if (price.getAllowanceChargeCount() > 0) {
					AllowanceChargeType allowanceCharge = price.getAllowanceChargeAtIndex(0);

					if (allowanceCharge.getAmountValue() != null) {
						detalle.setDescuentoConIGV(allowanceCharge.getAmountValue().toString());
					}
				}
			}

			// The line extension amount is the amount shown for the line.
			if (creditNoteLine.getLineExtensionAmountValue() != null) {
				detalle.setImporte(creditNoteLine.getLineExtensionAmountValue().toString());
			}
			
			// MapeoComercioExterior
	
			MapeoComercioExterior mapeoComercioExterior = mapeoUblExtentions.getMapeoComercioExterior();
			// When a foreign trade row has the same item number, its package count, unit and
			// weights replace the line's values, and only the first match is used.
			if ((mapeoComercioExterior != null) && (mapeoComercioExterior.getListaMapeoDetalleComercioExterior() != null)) {
				for (MapeoDetalleComercioExterior mapeoDetalle : mapeoComercioExterior
						.getListaMapeoDetalleComercioExterior()) {
					if (detalle.getNumeroItem().equals(mapeoDetalle.getNumeroItem())) {

						detalle.setCantidadPaquete(mapeoDetalle.getCantidadPaquete());
						detalle.setUnidadMedida(mapeoDetalle.getUnidadMedida());

						// Weights go through Utilitario.getObtenerNumeroMiles before being stored.
						detalle.setPesoBruto(Utilitario.getObtenerNumeroMiles(mapeoDetalle.getPesoBruto()));
						detalle.setPesoNeto(Utilitario.getObtenerNumeroMiles(mapeoDetalle.getPesoNeto()));
						break;
					}

				}
			}
			
			// Every alternative price overwrites the price type code and the unit price, so the
			// last one wins. A "02" price with an amount also turns on the reference-price column.
			if (creditNoteLine.getPricingReference() != null) {
				PricingReferenceType pricingReference = creditNoteLine.getPricingReference();

				for (PriceType price : pricingReference.getAlternativeConditionPrice()) {

					detalle.setCodGratuito(price.getPriceTypeCodeValue());

					if ("02".equals(price.getPriceTypeCodeValue())) {
						
						if(price.getPriceAmountValue() != null){
							detalle.setPrecioUnitario(price.getPriceAmountValue().toString());
							this.comprobante.setIsVisiblePrecioReferencial(true);
						}
						
					}
					if(price.getPriceAmountValue() != null){
						detalle.setPrecioUnitario(price.getPriceAmountValue().toString());
					}
				}
			}
			
			// Reset on every pass of the loop, so after the loop the flag is 0 no matter how many
			// lines there are.
			this.comprobante.setVisibleDetalle(0);
			
			// Taxes are matched by the scheme name, not by the type code that the header totals
			// use.
			for (TaxTotalType taxTotal : creditNoteLine.getTaxTotal()) {
				for (TaxSubtotalType taxSubtotal : taxTotal.getTaxSubtotal()) {

					if (taxSubtotal.getTaxCategory() != null) {
						TaxCategoryType taxCategory = taxSubtotal.getTaxCategory();
						if(taxCategory.getTaxScheme() != null){
						// IGV takes the enclosing TaxTotal's amount; continue skips the ISC check
						// for this subtotal only.
						if("IGV".equals(taxCategory.getTaxScheme().getNameValue()) && taxTotal.getTaxAmountValue() != null)
						{
							detalle.setIgv(taxTotal.getTaxAmountValue().toString());
							
							this.comprobante.setIsVisibleIGV(1);
							continue;
						}
						// ISC also takes the TaxTotal's amount. With several matching subtotals,
						// the last one processed decides.
						if("ISC".equals(taxCategory.getTaxScheme().getNameValue()) && taxTotal.getTaxAmountValue() != null)
						{
							detalle.setIsc(taxTotal.getTaxAmountValue().toString());
							this.comprobante.setIsVisibleISC(1);
						}
						}
					}

				}
			}
			
			List<MapeoDetalle> listaMapeoDetalle = mapeoUblExtentions.getListaMapeoDetalle();

			// Extension detail data is merged by item number through Objects.equals, so a null
			// item only matches a null line ID. The first match wins and the loop stops there.
			if((listaMapeoDetalle != null && false == listaMapeoDetalle.isEmpty())){
				
				for (MapeoDetalle mapeoDetalle : listaMapeoDetalle ) {
					
					if (Objects.equals(detalle.getNumeroItem(),mapeoDetalle.getItem())) {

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
						detalle.setInvoicedQuantity(mapeoDetalle.getInvoicedQuantity());
						detalle.setExpirydate(mapeoDetalle.getExpirydate());
						break;
					}
				}
			}		
			// The line note is added last, and the line is appended even if every optional block
			// above was skipped.
			detalle.setNota(creditNoteLine.getNoteValue());
			listDetalle.add(detalle);

		}
		this.comprobante.setLstDetalle(listDetalle);
	}

	@Override
	public void buildObservacion() {
		// The observation list is attached only when there are notes, so with no notes comprobante
		// keeps its previous list and the flag is false.
		this.comprobante.setVisibleObservacion(false);

		List<Observacion> lstObservacion = new ArrayList<>();

		for (NoteType note : notaCredito.getNote()) {
			Observacion observacion = new Observacion();

			observacion.setDescripcion(note.getValue());

			lstObservacion.add(observacion);
		}

		if (false == lstObservacion.isEmpty()) {

			this.comprobante.setVisibleObservacion(true);

			this.comprobante.setLstObservacion(lstObservacion);
		}
	}

	@Override
	public void buildTotalComprobante() {
		// Running sums for the additional monetary totals, grouped by their ID.
		double descuentos = 0;
		double totalGrabadas = 0;
		double totalInafectas = 0;
		double totalExoneradas = 0;
		double totalGratuita = 0;

		List<MapeoTotalMonetarioAdicional> listaMapeoTotalMonetarioAdicional = mapeoUblExtentions
				.getListaMapeoTotalMonetarioAdicional();

		List<TotalComprobante> lstTotales = new ArrayList<>();
		// Total Detalle
		Detalle detalleTotales = new Detalle();
		// The list must not be null. Entries without an ID are skipped, and several entries with
		// the same ID add up: two "1001" entries of "100.50" and "20" give 120.5.
		for (MapeoTotalMonetarioAdicional cefactTMA : listaMapeoTotalMonetarioAdicional) {

			if (cefactTMA.getId() != null) {

				// Doubles.tryParse returns null for text that is not a number, and such entries
				// leave their sum unchanged.
				Double value = Doubles.tryParse(cefactTMA.getImporteAPagar());

				switch (cefactTMA.getId()) {
				case "2005":

					descuentos = (value == null) ? descuentos : descuentos + value.doubleValue();

					break;

				case "1001":

					totalGrabadas = (value == null) ? totalGrabadas : totalGrabadas + value.doubleValue();

					break;

				case "1002":

					totalInafectas = (value == null) ? totalInafectas : totalInafectas + value.doubleValue();
					break;

				case "1003":

					totalExoneradas = (value == null) ? totalExoneradas : totalExoneradas + value.doubleValue();
					break;

				case "1004":

					totalGratuita = (value == null) ? totalGratuita : totalGratuita + value.doubleValue();
					break;
				default:
				}
			}
		}
		// The global discount row appears only when the allowance total exists and its text is not
		// exactly "0.00". A value printed as "0" or "0.000" still produces a row.
		Boolean estadoTotalDescuentoGlobal = false;
		if(notaCredito.getLegalMonetaryTotal() != null){
			MonetaryTotalType monetaryTotal = notaCredito.getLegalMonetaryTotal();
			
			if(monetaryTotal.getAllowanceTotalAmountValue() != null && !monetaryTotal.getAllowanceTotalAmountValue().toString().equals("0.00")){
				estadoTotalDescuentoGlobal = true;
			}
			if(estadoTotalDescuentoGlobal){
				TotalComprobante total = new TotalComprobante();
				total.setDescripcionValor(this.valores.getProperty("totales.dsctoGlobal", null));
				if(monetaryTotal.getAllowanceTotalAmountValue() != null){
					total.setValor(monetaryTotal.getAllowanceTotalAmountValue().toString());
				}
				lstTotales.add(total);
			}
		}
		
		// estadoTotales --> si todos los tipos de Totales estan vacios tambien lo ponemos para que aparezcan en el doc
		
		Boolean estadoTotales = false; 
		
		// When all four category sums are zero, the taxed, unaffected and exempt rows are still
		// shown, each with value "0.0". The free row is never forced.
		if(totalGrabadas == 0 && totalInafectas ==0 && totalExoneradas ==0 && totalGratuita ==0){
			estadoTotales = true;
		}
		
		// Construir
		if (((totalGrabadas * 1.0) != 0) || estadoTotales) {
			TotalComprobante total = new TotalComprobante();
			total.setDescripcionValor(this.valores.getProperty("totales.gravadas", null));
			total.setValor(String.valueOf(totalGrabadas));

			lstTotales.add(total);
		}

		if (((totalInafectas * 1.0) != 0) || estadoTotales) {
			TotalComprobante total = new TotalComprobante();

			total.setDescripcionValor(this.valores.getProperty("totales.inafectas", null));
			total.setValor(String.valueOf(totalInafectas));

			// The unaffected total is also copied to the summary Detalle that is attached at the
			// end.
			detalleTotales.setTotal_inafecta(String.valueOf(totalInafectas));

			lstTotales.add(total);
		}

		if (((totalExoneradas * 1.0) != 0) || estadoTotales) {
			TotalComprobante total = new TotalComprobante();

			total.setDescripcionValor(this.valores.getProperty("totales.exoneradas", null));
			total.setValor(String.valueOf(totalExoneradas));

			lstTotales.add(total);
		}

		if ((totalGratuita * 1.0) != 0) {
			TotalComprobante total = new TotalComprobante();

			total.setDescripcionValor(this.valores.getProperty("totales.gratuitas", null));
			total.setValor(String.valueOf(totalGratuita));

			lstTotales.add(total);
		}

		String igv = "0.00";
		String isc = "0.00";
		String others = "0.00";
		String porcentajeIGV = "";
		String codigoImpuesto = "";
		String montoImpuesto = "";

		for (TaxTotalType taxTotal : notaCredito.getTaxTotal()) {

			// Both the amount and the code are reset for each TaxTotal, so a total with no code
			// cannot take the previous total's classification.
			montoImpuesto = "0.00";
			// MontoImpuesto

			if(taxTotal.getTaxAmountValue() != null){
				montoImpuesto = taxTotal.getTaxAmountValue().toString();
			}
				
			// CodigoImpuesto
			codigoImpuesto = "";
			for (TaxSubtotalType taxSubtotal : taxTotal.getTaxSubtotal()) {

				// Within a TaxTotal, the last subtotal that has a tax type code decides
				// codigoImpuesto.
				if(taxSubtotal.getTaxCategory() != null && taxSubtotal.getTaxCategory().getTaxScheme() != null
						&& taxSubtotal.getTaxCategory().getTaxScheme().getTaxTypeCodeValue() != null){
					
					TaxSchemeType taxScheme = taxSubtotal.getTaxCategory().getTaxScheme();
					codigoImpuesto = taxScheme.getTaxTypeCodeValue();
				}
			}

			// The code decides the bucket: VAT goes to IGV, EXC to ISC and OTH to the other taxes.
			// Any other code is ignored. Repeated codes overwrite, so the last TaxTotal of each
			// kind wins.
			if ((codigoImpuesto != null) && (codigoImpuesto.equalsIgnoreCase("VAT"))) {

				igv = montoImpuesto;

				// The percentage shown is taken from the first subtotal only, with "%" appended.
				// For a percent of 18.00 this gives "18.00%".
				if (taxTotal.getTaxSubtotalCount() > 0) {

					TaxSubtotalType taxSubtotal = taxTotal.getTaxSubtotalAtIndex(0);

					if ((taxSubtotal.getPercent() != null) && taxSubtotal.getPercentValue() != null) {

						porcentajeIGV = taxSubtotal.getPercentValue().toString() + "%";
					}
				}

				continue;
			}

			if ((codigoImpuesto != null) && (codigoImpuesto.equalsIgnoreCase("EXC"))) {

				isc = montoImpuesto;
				continue;
			}

			if ((codigoImpuesto != null) && codigoImpuesto.equalsIgnoreCase("OTH")) {

				others = montoImpuesto;
			}
		}

		// The IGV row is always added, showing "0.00" and an empty percentage when no VAT total
		// exists.
		TotalComprobante totalIGV = new TotalComprobante();

		totalIGV.setDescripcionValor(this.valores.getProperty("totales.igv", null));
		totalIGV.setValor(igv);
		totalIGV.setPorcentaje(porcentajeIGV);

		detalleTotales.setTotal_igv(igv);

		lstTotales.add(totalIGV);

		// ISC and the other-taxes rows appear only when their text is not exactly "0.00".
		if (!isc.equals("0.00")) {

			TotalComprobante totalISC = new TotalComprobante();

			totalISC.setDescripcionValor(this.valores.getProperty("totales.isc", null));
			totalISC.setValor(isc);

			lstTotales.add(totalISC);
		}

		if (!others.equals("0.00")) {

			TotalComprobante totalOtrosTributos = new TotalComprobante();

			totalOtrosTributos.setDescripcionValor(this.valores.getProperty("totales.otrosTributos", null));
			totalOtrosTributos.setValor(others);

			lstTotales.add(totalOtrosTributos);
		}
		
		boolean tieneFISE = false;
		boolean tieneSISE = false;
		
		// Charge rows come from the extension data: an ID of "3001" adds a row with the payable
		// amount, and a charge indicator of "true" adds a row labelled with the charge reason.
		if ((mapeoUblExtentions.getMapeoAdditionalInformationCharge() != null) && StringUtils.isNotEmpty(mapeoUblExtentions.getMapeoAdditionalInformationCharge().getId())) {
			if (mapeoUblExtentions.getMapeoAdditionalInformationCharge().getId().equalsIgnoreCase("3001")) {
				TotalComprobante totalFISE = new TotalComprobante();
				totalFISE.setDescripcionValor(this.valores.getProperty("totales.fise", null));
				totalFISE.setValor(mapeoUblExtentions.getMapeoAdditionalInformationCharge().getPayableAmount());
				lstTotales.add(totalFISE);
				tieneFISE = true;
			}
			
			logger.info("test0");
			logger.info("test1" + mapeoUblExtentions.getMapeoAdditionalInformationCharge().getChargeIndicator());
			if ((mapeoUblExtentions.getMapeoAdditionalInformationCharge().getChargeIndicator() != null) && mapeoUblExtentions.getMapeoAdditionalInformationCharge().getChargeIndicator().equalsIgnoreCase("true")) {
				
				TotalComprobante total = new TotalComprobante();
				total.setDescripcionValor(mapeoUblExtentions.getMapeoAdditionalInformationCharge().getAllowanceChargeReason());
				total.setValor(mapeoUblExtentions.getMapeoAdditionalInformationCharge().getAmount());
				lstTotales.add(total);
				tieneSISE = true;
			}
			
			
		}
		
		// The generic other-charges row is used only when neither charge row above was added. Here
		// the legal monetary total must exist, because this branch does not check it for null.
		if((!tieneFISE) && (!tieneSISE)) {
			MonetaryTotalType monetaryTotal = notaCredito.getLegalMonetaryTotal();
			
			if ((monetaryTotal.getChargeTotalAmountValue() != null) && (!monetaryTotal.getChargeTotalAmountValue().toString().equals("0.00"))) {
				
				TotalComprobante totalOtrosCargos = new TotalComprobante();
				totalOtrosCargos.setDescripcionValor(this.valores.getProperty("totales.otrosCargos", null));
				totalOtrosCargos.setValor(monetaryTotal.getChargeTotalAmountValue().toString());
				// The charge total is also copied to the summary Detalle.
				detalleTotales.setTotal_cargos(monetaryTotal.getChargeTotalAmountValue().toString());
				lstTotales.add(totalOtrosCargos);
			}
		}
		
		
		

		// The discount sum from ID "2005" goes only into the summary Detalle, never into the
		// visible totals list.
		if ((descuentos * 1.0) != 0) {

			detalleTotales.setTotal_descuento(String.valueOf(descuentos));
		}

		if (notaCredito.getLegalMonetaryTotal() != null) {
			MonetaryTotalType monetaryTotal = notaCredito.getLegalMonetaryTotal();

			
			// The total to pay is the last row, so the list order is discounts, categories, taxes,
			// charges, then total.
			if (monetaryTotal.getPayableAmountValue() != null) {
				String montoTotalPagar = monetaryTotal.getPayableAmountValue().toString();

				TotalComprobante importeTotal = new TotalComprobante();

				importeTotal.setDescripcionValor(this.valores.getProperty("totales.importeTotal", null));
				importeTotal.setValor(montoTotalPagar);

				lstTotales.add(importeTotal);
			}
		}

		// Both the ordered rows and the summary Detalle are attached.
		this.comprobante.setLstTotalComprobante(lstTotales);
		this.comprobante.setLstTotales(detalleTotales);
	}

	@Override
	public void buildLeyenda() {

		List<Leyenda> lstLeyenda = new ArrayList<>();

		// Ids that are not numbers give null from Ints.tryParse and are skipped.
		for (MapeoPropiedadAdicional mapeoPropiedadAdicional : mapeoUblExtentions.getListaMapeoPropiedadAdicional()) {
			Integer id = Ints.tryParse(mapeoPropiedadAdicional.getId());

			// Ids from 1002 to 2009 and from 7000 to 7009, bounds included, become legends in list
			// order.
			if (id != null && id <= 2009 && id >= 1002) // 1002 al 2009
			{
				lstLeyenda.add(new Leyenda(mapeoPropiedadAdicional.getValor()));
			}

			// Id 6002 writes into the existing header, so buildCabecera must have run first or
			// getCabecera would return null.
			if (id != null && id == 6002) 
			{
				this.comprobante.getCabecera().setNroRegistroEspecial(mapeoPropiedadAdicional.getValor());
			}
			
			if (id != null && id >= 7000 && id <= 7009) {
				lstLeyenda.add(new Leyenda(mapeoPropiedadAdicional.getValor()));
			}

		}

		// The legend section is shown only when at least one legend was collected.
		this.comprobante.setVisibleLeyenda((!lstLeyenda.isEmpty()));

		this.comprobante.setLstLeyenda(lstLeyenda);
	}

	@Override
	public void buildDescuentoRecargo() {

		DescuentoRecargo descuentoRecargo = new DescuentoRecargo();
		List<DescuentoRecargoDetalle> lstDescuentoRecargoDetalles = new ArrayList<>();

		// 10: aun sin descuento ni recargo
		descuentoRecargo.setIndicadorDescuentoRecargo(10);

		// The section is shown when the note has any allowance or charge; otherwise the flag is
		// not set here.
		if (notaCredito.getAllowanceChargeCount() > 0) {
			comprobante.setVisbleDescuentoRecargo(true);
		}

		if (notaCredito.getLegalMonetaryTotal() != null) {
			MonetaryTotalType monetaryTotal = notaCredito.getLegalMonetaryTotal();
			// The total shown is the allowance total even when the entries include charges.
			if (monetaryTotal.getAllowanceTotalAmountValue() != null) {
				descuentoRecargo.setMontoTotalDescuentoRecargo(monetaryTotal.getAllowanceTotalAmountValue().toString());
			}
		}
		
		for (AllowanceChargeType allowanceCharge : notaCredito.getAllowanceCharge()) {
			DescuentoRecargoDetalle descuentoRecargoDetalle = new DescuentoRecargoDetalle();

			descuentoRecargoDetalle.setDescripcion(allowanceCharge.getAllowanceChargeReasonValue());

			// An entry is a discount only when its charge indicator exists and is false. A missing
			// indicator counts as a charge.
			if ((allowanceCharge.getChargeIndicator() != null) && !allowanceCharge.getChargeIndicator().isValue()) {

				if (allowanceCharge.getAmountValue() != null) {
					descuentoRecargoDetalle.setDescuento(allowanceCharge.getAmountValue().toString());
				}

				// Verificar y actualizar si es descuento o es ambos
				switch (descuentoRecargo.getIndicadorDescuentoRecargo()) {
				case 1:
					descuentoRecargo.setIndicadorDescuentoRecargo(2);
					break;
				case 10:
					descuentoRecargo.setIndicadorDescuentoRecargo(0);
					break;
				default:

					break;
				}

			} else {
				if (allowanceCharge.getAmountValue() != null) {
					descuentoRecargoDetalle.setRecargo(allowanceCharge.getAmountValue().toString());
				}

				// Verificar y actualizar si es recargo o es ambos
				switch (descuentoRecargo.getIndicadorDescuentoRecargo()) {

				case 0:
					descuentoRecargo.setIndicadorDescuentoRecargo(2);
					break;

				case 10:
					descuentoRecargo.setIndicadorDescuentoRecargo(1);
					break;
				default:

					break;
				}

			}

			lstDescuentoRecargoDetalles.add(descuentoRecargoDetalle);
		}

		// The detail list is attached even when empty, together with the indicator, which stays 10
		// in that case.
		descuentoRecargo.setLstDescuentoRecargoDetalle(lstDescuentoRecargoDetalles);

		this.comprobante.setDescuentoRecargo(descuentoRecargo);

	}

	/**
	 * Empty body: nothing is written to comprobante for this section.
	 */
	@Override
	public void buildDetracccion() {
		// Nada

	}

	@Override
	public void buildHospedaje() {
		// Nada

	}

	@Override
	public void buildPercepcion() {
		// Nada
	}

	@Override
	public void buildVehiculo() {

		// The vehicle section is built only when a vehicle mapping exists.
		if (mapeoUblExtentions.getMapeoVehiculo() != null)
		{
			MapeoVehiculo mapeoVehiculo = mapeoUblExtentions.getMapeoVehiculo();
			Vehiculo vehiculo = new Vehiculo();

			try {
				// Properties with matching names are copied from the mapping first; a copy failure
				// is logged and the explicit sets below still run.
				BeanUtils.copyProperties(mapeoVehiculo, vehiculo);
			} catch (Exception e) {
				logger.error("Error el momento de armar la data relacionada con la entidad vehiculo", e);
			}

			// A credit note with no lines fails here with IllegalArgumentException.
			Assert.isTrue(notaCredito.getCreditNoteLine().size() > 0,
					"TODO: Mejorar mensaje de error: facturaBuilder.buildVehiculo()");

			CreditNoteLineType firstCreditNoteLine = notaCredito.getCreditNoteLine().get(0);

			// Reads the first built Detalle, so buildDetalle must have run before this method.
			Detalle firstDetalle = comprobante.getLstDetalle().get(0);

			Assert.isTrue(firstCreditNoteLine.getItem() != null,
					"TODO: Mejorar mensaje de error: facturaBuilder.buildVehiculo()");

			// Brand and model from the first line are set here, but the mapping's own brand and
			// model assigned below replace them.
			if (firstCreditNoteLine.getItem().getBrandNameCount() > 0) {
				vehiculo.setMarcaNC(firstCreditNoteLine.getItem().getBrandNameAtIndex(0).getValue());
			}

			if (firstCreditNoteLine.getItem().getModelNameCount() > 0) {
				vehiculo.setModeloNC(firstCreditNoteLine.getItem().getModelNameAtIndex(0).getValue());
			}

			vehiculo.setValorUnitario(firstDetalle.getValorUnitario());
			vehiculo.setPrecioUnitario(firstDetalle.getPrecioUnitario());

			// Datos de Venta
			vehiculo.setCantidad(firstDetalle.getCantidad());
			vehiculo.setUnidadMedida(firstDetalle.getUnidadMedida());
			vehiculo.setPrecioVenta(firstDetalle.getPrecioVenta());
			vehiculo.setDescuento(firstDetalle.getDescuento());

			vehiculo.setMarcaNC(mapeoVehiculo.getMarcaNC());
			vehiculo.setModeloNC(mapeoVehiculo.getModeloNC());

			vehiculo.setPlate(mapeoVehiculo.getPlate());
			vehiculo.setModel(mapeoVehiculo.getModel());
			vehiculo.setBrandName(mapeoVehiculo.getBrandName());
			vehiculo.setKilometres(mapeoVehiculo.getKilometres());
			vehiculo.setWorkorder(mapeoVehiculo.getWorkorder());
			vehiculo.setZone(mapeoVehiculo.getZone());
			vehiculo.setOrdernumber(mapeoVehiculo.getOrdernumber());
			vehiculo.setVersion(mapeoVehiculo.getVersion());
			vehiculo.setFormulates(mapeoVehiculo.getFormulates());
			vehiculo.setEnginePower(mapeoVehiculo.getEnginePower());
			vehiculo.setVin(mapeoVehiculo.getVin());

			// The vehicle is attached only inside the guard; with no mapping, comprobante keeps
			// whatever vehicle it had.
			this.comprobante.setVehiculo(vehiculo);
		}
	}

	@Override
	public void buildAnticipo() {

	}

	@Override
	public void buildFondoGarantia() {
	}

	@Override
	public void buildTextoLibre() {
		// Free text fields are copied by matching property names into a new TextoLibre, and the
		// section is shown. Without a mapping the section is hidden.
		if (mapeoUblExtentions.getMapeoTexto() != null) {
			MapeoTexto mapeoTexto = mapeoUblExtentions.getMapeoTexto();

			TextoLibre textoLibre = new TextoLibre();

			BeanUtils.copyProperties(mapeoTexto, textoLibre);

			this.comprobante.setTextoLibre(textoLibre);
			this.comprobante.setVisibleTextoLibre(true);
		} else {
			this.comprobante.setVisibleTextoLibre(false);
		}
	}

	@Override
	public void buildCodigoHash() {

		MapeoCertificadoDigital mapeoCertificadoDigital = mapeoUblExtentions.getMapeoCertificadoDigital();

		// With no certificate mapping the hash is left untouched.
		if (mapeoCertificadoDigital == null)
			return;

		comprobante.setCodigoHash(mapeoCertificadoDigital.getCdigHashBase64());
	}

	@Override
	public void buildTotalEnLetras() {

		MonetaryTotalType monetaryTotalType = notaCredito.getLegalMonetaryTotal();

		// Both the monetary total and its payable amount are required to write the amount in
		// words.
		Assert.isTrue(monetaryTotalType != null, "TODO: Mejorar mensaje de error: facturaBuilder.buildTotalEnLetras()");

		Assert.isTrue(monetaryTotalType.getPayableAmountValue() != null,
				"TODO: Mejorar mensaje de error: facturaBuilder.buildTotalEnLetras()");

		String montoTotalPagar = monetaryTotalType.getPayableAmountValue().toString();
		// The currency named in words comes from the payable amount's own currency ID, while the
		// word labels below use the document currency.
		String monedaTotalPagar = monetaryTotalType.getPayableAmount().getCurrencyID().value();
		String montoXML = null;
		// The last extension property with id 1000 wins and, if present, replaces the second text
		// after conversion.
		if (mapeoUblExtentions.getListaMapeoPropiedadAdicional() != null) {
			for (MapeoPropiedadAdicional mapeoPropiedadAdicional : mapeoUblExtentions
					.getListaMapeoPropiedadAdicional()) {
				Integer id = Ints.tryParse(mapeoPropiedadAdicional.getId());

				if (id != null && id == 1000) {

					montoXML = mapeoPropiedadAdicional.getValor();
				}
			}
		}

		String fechaEmision = notaCredito.getIssueDateValue().toString();
		String moneda = notaCredito.getDocumentCurrencyCodeValue();
		String fechaAlta = this.catalogo
				.getProperty("catalogo.02." + notaCredito.getDocumentCurrencyCodeValue() + "_DATE");

		String valor = null;
		String valor2 = null;

		DateFormat format = new SimpleDateFormat("yyyy-MM-dd");

		// Same cutoff rule as the header: for PEN with a "_DATE" key, later issue dates use the
		// current converter and labels, and earlier or equal dates use the "_2016" ones.
		if (fechaAlta != null && moneda.equals("PEN")) {

			try {
				Date date = format.parse(fechaEmision);
				Date date2 = format.parse(fechaAlta);
				if (date.after(date2)) {

					String monedaLetras = this.catalogo.getProperty("catalogo.tci.mletras." + moneda, null);

					// Two texts are produced: one from UtilitarioLetras.convertirLetrasIngles with
					// the catalog's currency words, and one from Utilitario.totalEnLetras or
					// totalEnLetras2016.
					valor = UtilitarioLetras.convertirLetrasIngles(montoTotalPagar, monedaTotalPagar, monedaLetras);
					valor2 = Utilitario.totalEnLetras(montoTotalPagar, monedaTotalPagar, this.catalogo);
				} else {

					String monedaLetras = this.catalogo.getProperty("catalogo.tci.mletras." + moneda + "_2016", null);

					valor = UtilitarioLetras.convertirLetrasIngles(montoTotalPagar, monedaTotalPagar, monedaLetras);
					valor2 = Utilitario.totalEnLetras2016(montoTotalPagar, monedaTotalPagar, this.catalogo);

				}
			} catch (ParseException e) {
				// A parse failure is printed and both texts stay null, unless id 1000 supplies the
				// second one.
				e.printStackTrace();
			}

		} else {

			String monedaLetras = this.catalogo.getProperty("catalogo.tci.mletras." + moneda);

			valor = UtilitarioLetras.convertirLetrasIngles(montoTotalPagar, monedaTotalPagar, monedaLetras);
			valor2 = Utilitario.totalEnLetras(montoTotalPagar, monedaTotalPagar, this.catalogo);
		}

		if (montoXML != null) {
			valor2 = montoXML;
		}

		MapeoComercioExterior mapeoComercioExterior = mapeoUblExtentions.getMapeoComercioExterior();

		if (mapeoComercioExterior != null) {

			if (mapeoComercioExterior.getIndicadorComercioExterior() != null) {

				// Only the foreign trade indicator "I" puts the convertirLetrasIngles text first.
				// In every other case, including no mapping or no indicator, the Utilitario text
				// comes first.
				if (mapeoComercioExterior.getIndicadorComercioExterior().equals("I")) {

					comprobante.setTotalEnLetras(valor);
					comprobante.setTotalEnLetras2(valor2);

				} else {

					comprobante.setTotalEnLetras(valor2);
					comprobante.setTotalEnLetras2(valor);

				}

			} else {

				comprobante.setTotalEnLetras(valor2);
				comprobante.setTotalEnLetras2(valor);
			}

		} else {
			comprobante.setTotalEnLetras(valor2);
			comprobante.setTotalEnLetras2(valor);
		}

	}

	@Override
	public void buildDatosAduanas() {

		// Each customs entry is copied as description and value, keeping list order; the list must
		// not be null.
		List<MapeoDatosAduanas> listaMapeoTotalMonetarioAdicional = mapeoUblExtentions.getListaMapeoDatosAduanas();

		List<DatosAduana> lstTotales = new ArrayList<>();
		for (MapeoDatosAduanas cefactTMA : listaMapeoTotalMonetarioAdicional) {

			DatosAduana total = new DatosAduana();

			total.setDescripcion(cefactTMA.getDescripcion());
			total.setValor(cefactTMA.getValor());

			lstTotales.add(total);
		}

		this.comprobante.setLstTotalDatosAduanas(lstTotales);

		// The flag is reset first and turned on only when at least one entry exists.
		this.comprobante.setVisibleDatosAduana(false);

		if (!lstTotales.isEmpty()) {
			this.comprobante.setVisibleDatosAduana(true);
		}
	}	
	
	@Override
	public void buildDatosConcept() {

		// Concept and amount pairs are copied in order, and the section is shown only if the list
		// is not empty.
		List<MapeoDatosConcept> listaMapeoConcept = mapeoUblExtentions.getListaMapeoDatosConcepts();

		List<DatosConcept> lstTotales = new ArrayList<>();
		for (MapeoDatosConcept cefactTMA : listaMapeoConcept) {

			DatosConcept total = new DatosConcept();

			total.setConcept(cefactTMA.getConcept());
			total.setAmount(cefactTMA.getAmount());

			lstTotales.add(total);
		}

		this.comprobante.setLstTotalDatosConcept(lstTotales);

		this.comprobante.setVisibleDatosConcept(false);

		if (!lstTotales.isEmpty()) {
			this.comprobante.setVisibleDatosConcept(true);
		}
	}
	
	@Override
	public void buildGrillaCuenta() {

		// Each account grid row copies a description and four values, and the section shows only
		// when rows exist.
		List<MapeoGrillaCuenta> listaMapeoGrillaCuenta = mapeoUblExtentions.getListaMapeoGrillaCuenta();

		List<GrillaCuenta> lstData = new ArrayList<>();
		for (MapeoGrillaCuenta cefactTMA : listaMapeoGrillaCuenta) {

			GrillaCuenta datos = new GrillaCuenta();

			datos.setDescription(cefactTMA.getDescription());
			datos.setValue1(cefactTMA.getValue1());
			datos.setValue2(cefactTMA.getValue2());
			datos.setValue3(cefactTMA.getValue3());
			datos.setValue4(cefactTMA.getValue4());

			lstData.add(datos);
		}

		this.comprobante.setLstDataGrillaCuenta(lstData);

		this.comprobante.setVisibleGrillaCuenta(false);

		if (!lstData.isEmpty()) {
			this.comprobante.setVisibleGrillaCuenta(true);
		}
	}

	
	@Override
	public void buildSucursal() {

		// Branch list entries become Sucursal rows, separate from the single branch stored in the
		// header by procesarSucursal.
		List<MapeoSucursal> listaMapeoSucursal = mapeoUblExtentions.getListaMapeoSucursal();

		List<Sucursal> lstDataSucursal = new ArrayList<>();
		for (MapeoSucursal cefactTMA : listaMapeoSucursal) {

			Sucursal datosSucursal = new Sucursal();

			datosSucursal.setDireccion(cefactTMA.getDireccion());
			datosSucursal.setDistrito(cefactTMA.getDistrito());
			datosSucursal.setDepartamento(cefactTMA.getDepartamento());
			datosSucursal.setNombre(cefactTMA.getNombre());
			datosSucursal.setProvincia(cefactTMA.getProvincia());
			datosSucursal.setFax(cefactTMA.getFax());
			datosSucursal.setTelefono(cefactTMA.getTelefono());

			lstDataSucursal.add(datosSucursal);
		}

		this.comprobante.setLstDataSucursal(lstDataSucursal);

		this.comprobante.setVisibleSucursal(false);

		if (!lstDataSucursal.isEmpty()) {
			this.comprobante.setVisibleSucursal(true);
		}
	}
	
	
	@Override
	public void buildTotalAllowanceNote() {

			List<TotalDescuento> lstTotalDescuento = new ArrayList<>();
			
			// Only the description of each allowance note is carried over.
			for (MapeoTotalAllowanceNote totalDescuento : mapeoUblExtentions.getListaMapeoTotalAllowanceNote()) {

				TotalDescuento datosDescuento = new TotalDescuento();
	
				datosDescuento.setDescripcion(totalDescuento.getDescripcion());
				
				lstTotalDescuento.add(datosDescuento);
			}
		
		this.comprobante.setLstTotalDescuentos(lstTotalDescuento);
		
		this.comprobante.setVisibleTotalDescuento(false);
		
		if (!lstTotalDescuento.isEmpty()) {
			this.comprobante.setVisibleTotalDescuento(true);
		}
	}
	
	@Override
	public void buildProveedor() {

		List<Proveedor> lstProveedor = new ArrayList<>();

		this.comprobante.setVisibleProveedor(false);
		for (MapeoPropiedadAdicional mapeoPropiedadAdicional : mapeoUblExtentions
				.getListaMapeoPropiedadAdicional()) {
			Integer id = Ints.tryParse(mapeoPropiedadAdicional.getId());

			// Ids 5000 through 5003 become provider rows, labelled from catalog 15 using the raw
			// id text as the key.
			if (id != null && id >= 5000 && id < 5004) {
				
				Proveedor proveedor = new Proveedor();
				proveedor.setId(mapeoPropiedadAdicional.getId());
				proveedor.setLabelConcepto(this.catalogo.getProperty("catalogo.15." + mapeoPropiedadAdicional.getId()));
				proveedor.setConcepto(mapeoPropiedadAdicional.getValor());

				lstProveedor.add(proveedor);
			}
		}

		// The list is reordered by Utilitario.ordenarLista using the getId accessor name, before
		// the visibility check.
		Utilitario.ordenarLista(lstProveedor, "getId");
		
		if(lstProveedor.size() > 0)
		{
			this.comprobante.setVisibleProveedor(true);
		}
		
		this.comprobante.setLstProveedor(lstProveedor);
	}
	
	@Override
	public void buildEducation() {
		MapeoAdditionalInformationEducation mapeoEducation = mapeoUblExtentions.getMapeoEducations();
		// Without an education mapping the method leaves comprobante unchanged.
		if (mapeoEducation == null)
			return;

		Educacion educacion = new Educacion();

		educacion.setAlumnCode(mapeoEducation.getAlumnCode());
		educacion.setFaculty(mapeoEducation.getFaculty());
		educacion.setLevel(mapeoEducation.getLevel());
		educacion.setQuotaNumber(mapeoEducation.getQuotaNumber());
		educacion.setSede(mapeoEducation.getSede());
		educacion.setAlumnName(mapeoEducation.getAlumnName());
		educacion.setAcademicCareer(mapeoEducation.getAcademicCareer());

		comprobante.setEducacion(educacion);
	}
	
	@Override
	public void buildInformationClient() {
		// Nada
	}
	
	@Override
	public void buildResolucion() {
		// The resolution number comes only from the catalog and may be null.
		comprobante.setNroResolucion(this.catalogo.getProperty("catalogo.tci.resolucion", null));
	}
	
	
	
	
	/**
	 * Métodos auxiliares.
	 */
	
	
	private void getGuias(Cabecera cabecera, List<DocumentReferenceType> documentReferenceList) {

		// A null or empty list leaves the guide fields untouched, so the guide section is not
		// switched on.
		if (documentReferenceList != null && !documentReferenceList.isEmpty()) {
			cabecera.setVisibleGuia(true);
			Guia guia = new Guia();

			// Only the first reference is taken as the guide, and its type label comes from
			// catalog 01.
			DocumentReferenceType firstElement = documentReferenceList.get(0);

			if(firstElement.getIssueDateValue() != null){
				guia.setFecha(firstElement.getIssueDateValue().toString());
				guia.setFechaNew(formatoFecha(guia.getFecha()));
			}
			
			guia.setNumeroDocumento(firstElement.getIDValue());
			guia.setCodigoTipoDocumento(firstElement.getDocumentTypeCodeValue());
			guia.setDescripcionDocumento(
					this.catalogo.getProperty("catalogo.01." + firstElement.getDocumentTypeCodeValue(), null));

			// Inicializar valores para el segundo
			if (documentReferenceList.size() > 1) {
				// The second reference is merged in only if it has the same type code. For IDs
				// "G1-1" and "G1-2" the number becomes "G1-1, G1-2"; any third reference is
				// ignored.
				DocumentReferenceType secondElement = documentReferenceList.get(1);

				if (guia.getCodigoTipoDocumento() != null
						&& guia.getCodigoTipoDocumento().equals(secondElement.getDocumentTypeCodeValue())) {

					guia.setNumeroDocumento(guia.getNumeroDocumento() + ", " + secondElement.getIDValue());

					if(secondElement.getIssueDateValue() != null){
						// If the first guide had no date, the merged date starts with ", " because
						// the first value is turned into an empty string.
						String  firstValue = Strings.nullToEmpty(guia.getFecha());
						guia.setFecha(firstValue + ", " + secondElement.getIssueDateValue().toString());
						guia.setFechaNew(formatoFecha(firstValue) + ", " + formatoFecha(secondElement.getIssueDateValue().toString()));
					}
				}
			}

			// The header always gets a one-element list, even when two references were merged.
			cabecera.setLstGuia(Collections.singletonList(guia));
		}
	}

	/**
	 * Builds the QR payload: supplier tax number, fixed type 07, series, number, IGV, total to
	 * pay, issue date, customer document type and customer number, each followed by "|".
	 */
	private String getObtenerCodigoBarras() {
		String igv = "";
		// IGV is the amount of the last TaxTotal whose first subtotal has type code "VAT"; if none
		// matches it stays "".
		for (TaxTotalType cefactImpuestoCabecera : notaCredito.getTaxTotal()) {
			if ((cefactImpuestoCabecera.getTaxSubtotalCount() > 0)
					&& (cefactImpuestoCabecera.getTaxSubtotal().get(0).getTaxCategory() != null)) {
				TaxCategoryType taxCategoryType = cefactImpuestoCabecera.getTaxSubtotal().get(0).getTaxCategory();

				if (taxCategoryType.getTaxScheme() != null
						&& taxCategoryType.getTaxScheme().getTaxTypeCodeValue() != null
						&& taxCategoryType.getTaxScheme().getTaxTypeCodeValue().equals("VAT")
						&& cefactImpuestoCabecera.getTaxAmountValue() != null) {
					igv = cefactImpuestoCabecera.getTaxAmountValue().toString();
				}
			}
		}

		// The ID must contain a dash: "S1-45" gives series "S1" and number "45", and an ID without
		// a dash fails on values.get(1).
		List<String> values = Splitter.on("-").splitToList(notaCredito.getIDValue());

		// The customer must have at least one additional account ID, because the first one is read
		// without a check.
		String codigoBarras = new StringBuilder()
				.append(notaCredito.getAccountingSupplierParty().getCustomerAssignedAccountIDValue()).append("|")
				.append("07|").append(values.get(0)).append("|").append(values.get(1)).append("|").append(igv)
				.append("|").append(notaCredito.getLegalMonetaryTotal().getPayableAmountValue()).append("|")
				.append(notaCredito.getIssueDateValue()).append("|")
				.append(notaCredito.getAccountingCustomerParty().getAdditionalAccountID().get(0).getValue()).append("|")
				.append(notaCredito.getAccountingCustomerParty().getCustomerAssignedAccountIDValue()).append("|")
				.toString();

		// All spaces and line feeds are removed from the whole string, including any inside the
		// values.
		return CharMatcher.anyOf("\n ").removeFrom(codigoBarras);
	}

	/**
	 * Parses with the first pattern and formats with the second, reordering a year-first date into
	 * day-first order. An empty string gives "", and a parse failure prints the trace and returns
	 * null.
	 */
	private String formatoFecha(String valor) {

		String date_final = null;
		SimpleDateFormat dt = new SimpleDateFormat("yyyyy-mm-dd");
		SimpleDateFormat dt1 = new SimpleDateFormat("dd-mm-yyyy");
		
		try {
			if(!Objects.equals(valor, "")){
				Date date_r = dt.parse(valor);
				date_final = dt1.format(date_r);
			}else{
				date_final = "";
			}
			
		} catch (ParseException e1) {
			e1.printStackTrace();
		}
		return date_final;
	}

	/**
	 * Mode 0 means no due date. A non-empty notes due date switches the mode to 2 and stores the
	 * date both raw and reformatted.
	 */
	private void procesarFechaVencimiento(Cabecera cabecera) {
		cabecera.setTipoMostrarVencimiento(0);

		if (!Strings.isNullOrEmpty(mapeoUblExtentions.getFechaVencimientoNotas())) {
			cabecera.setTipoMostrarVencimiento(2);
			cabecera.setFechaVencimiento(mapeoUblExtentions.getFechaVencimientoNotas());
			cabecera.setFechaVencimientoNew(formatoFecha(mapeoUblExtentions.getFechaVencimientoNotas()));

		}
	}
	
	
	// CONVERSION COMERCIO EXTERIOR
	
	private void procesarComercioExteriorExclusivo(Cabecera cabecera, CreditNoteType creditNote) {

		// Any exception inside the copy is printed and swallowed, and the header keeps the fields
		// set before the failure.
		try {
			MapeoComercioExterior mapeoComercioExterior = mapeoUblExtentions.getMapeoComercioExterior();

				cabecera.setIndicadorComercioExterior(mapeoComercioExterior.getIndicadorComercioExterior());
				cabecera.setNumeroBLComprobante(mapeoComercioExterior.getNumeroBL());
				// The shipment date and the issue date are converted with
				// Utilitario.convertirFechaComercioExterior; the issue date is read from the
				// header, which buildCabecera has already filled.
				cabecera.setFechaExportacion(Utilitario.convertirFechaComercioExterior(mapeoComercioExterior.getFechaEmbarque()));
				cabecera.setPuertoDesembarque(mapeoComercioExterior.getPuertoDesembarqueDescripcion());
				cabecera.setPuertoEmbarque(mapeoComercioExterior.getPuertoEmbarqueDescripcion());

				cabecera.setTotalFlete(mapeoComercioExterior.getCargoAdicionalMontoFlete());
				cabecera.setTotoalSeguro(mapeoComercioExterior.getCargoAdicionalMontoSeguro());
				cabecera.setTotalDestino(mapeoComercioExterior.getCargoAdicionalGastoDestino());
				cabecera.setTotalDespacho(mapeoComercioExterior.getCargoAdicionalGastoDespacho());

				cabecera.setFechaEmisionExportacion(
						Utilitario.convertirFechaComercioExterior(cabecera.getFechaEmisionComprobante()));


				cabecera.setTransportadorExportador(mapeoComercioExterior.getTransportadorExportacion());
				cabecera.setReferenciaExportacion(mapeoComercioExterior.getReferenciaExportacion());


				
				cabecera.setMarca(mapeoComercioExterior.getMarcas());
				cabecera.setEmbarque(mapeoComercioExterior.getEmbarque());
				cabecera.setAsegurador(mapeoComercioExterior.getAsegurador());
				cabecera.setCondicionVenta(mapeoComercioExterior.getCondicionVenta());
				cabecera.setBancoIntermediador(mapeoComercioExterior.getBancoIntermediador());
				cabecera.setTerminoVenta(mapeoComercioExterior.getTerminoVenta());
				cabecera.setOperador(mapeoComercioExterior.getOperador());

				cabecera.setOperation(mapeoComercioExterior.getOperation());
				cabecera.setStartingDate(mapeoComercioExterior.getStartingDate());
				cabecera.setArrivalDate(mapeoComercioExterior.getArrivalDate());
				cabecera.setShipLength(mapeoComercioExterior.getShipLength());
				cabecera.setStartBoardingShip(mapeoComercioExterior.getStartBoardingShip());
				cabecera.setEndLandingShip(mapeoComercioExterior.getEndLandingShip());

				cabecera.setTrb(mapeoComercioExterior.getTrb());
				cabecera.setEstimatedTimeArrival(mapeoComercioExterior.getEstimatedTimeArrival());
				cabecera.setTravel(mapeoComercioExterior.getTravel());
				cabecera.setBooking(mapeoComercioExterior.getBooking());
				cabecera.setOrden(mapeoComercioExterior.getOrden());
				cabecera.setQuantity(mapeoComercioExterior.getQuantity());
				cabecera.setCoil(mapeoComercioExterior.getCoil());
				cabecera.setPallets(mapeoComercioExterior.getPallets());
				
				
				// Net and gross weights become Peso objects only when their value is present; each
				// unit is paired with its own value.
				if (mapeoComercioExterior.getPesoNetoValor() != null) {
					Peso pesoNeto = new Peso();
					pesoNeto.setValor(mapeoComercioExterior.getPesoNetoValor());
					pesoNeto.setUnidadMedida(mapeoComercioExterior.getPesoNetoUnidadMedida());
					cabecera.setNetWt(pesoNeto);
				}
				if (mapeoComercioExterior.getPesoBrutoValor() != null) {
					Peso pesoBruto = new Peso();
					pesoBruto.setValor(mapeoComercioExterior.getPesoBrutoValor());
					pesoBruto.setUnidadMedida(mapeoComercioExterior.getPesoBrutoUnidadMedida());
					cabecera.setGrossWt(pesoBruto);
				}
				cabecera.setPuertoCarga(mapeoComercioExterior.getPuertoCarga());
				cabecera.setPuertoDescarga(mapeoComercioExterior.getPuertoDescarga());
				cabecera.setMercaderiaAduanas(mapeoComercioExterior.getMercaderiaAduanas());
				cabecera.setCostoManejoCarga(mapeoComercioExterior.getCostoManejoCarga());
				cabecera.setTipoEmbarque(mapeoComercioExterior.getTipoEmbarque());
				cabecera.setCartaFianzaCondicion(mapeoComercioExterior.getCartaFianzaCondicion());
				cabecera.setFechaExportacionNew(mapeoComercioExterior.getFechaExportacionNew());
				cabecera.setIncotermAplicado(mapeoComercioExterior.getIncotermAplicado());
				cabecera.setSizeMercaderia(mapeoComercioExterior.getSizeMercaderia());
				cabecera.setCartaFianzaNumero(mapeoComercioExterior.getCartaFianzaNumero());
				cabecera.setCantidadTotalProductos(mapeoComercioExterior.getCantidadTotalProductos());
				cabecera.setSizeMercaderiaUnidad(mapeoComercioExterior.getSizeMercaderiaUnidad());
				cabecera.setPackingList(mapeoComercioExterior.getPackingList());
				cabecera.setBasedIncoterm(mapeoComercioExterior.getBasedIncoterm());
				cabecera.setDateCE(mapeoComercioExterior.getDateCE());
				
				cabecera.setAirLine(mapeoComercioExterior.getAirLine());
				cabecera.setLot(mapeoComercioExterior.getLot());
				cabecera.setGuideCode(mapeoComercioExterior.getGuideCode());
				cabecera.setPolicy(mapeoComercioExterior.getPolicy());
				cabecera.setSunad(mapeoComercioExterior.getSunad());
				cabecera.setDayCE(mapeoComercioExterior.getDayCE());
				cabecera.setTypeFreight(mapeoComercioExterior.getTypeFreight());
				cabecera.setConfirmationNumber(mapeoComercioExterior.getConfirmationNumber());
				
				cabecera.setAduana(mapeoComercioExterior.getAduana());
				cabecera.setManifest(mapeoComercioExterior.getManifest());
				cabecera.setAgenciaAduana(mapeoComercioExterior.getAgenciaAduana());
				cabecera.setRepresentanteAgente(mapeoComercioExterior.getRepresentanteAgente());
				cabecera.setVolumenUnidad(mapeoComercioExterior.getVolumenUnidad());
				cabecera.setVolumen(mapeoComercioExterior.getVolumen());
				cabecera.setLine(mapeoComercioExterior.getLine());
				cabecera.setTrip(mapeoComercioExterior.getTrip());
				
				cabecera.setWaybillFather(mapeoComercioExterior.getWaybillFather());
				cabecera.setWaybillSon(mapeoComercioExterior.getWaybillSon());
				cabecera.setInvoiceCommercial(mapeoComercioExterior.getInvoiceCommercial());
				cabecera.setShip(mapeoComercioExterior.getShip());
				
				cabecera.setfOBValue(mapeoComercioExterior.getfOBValue());
				cabecera.setcIFValue(mapeoComercioExterior.getcIFValue());

				cabecera.setNumeroOrdenAduana(mapeoComercioExterior.getAduanaOrdenNumber());
				
				cabecera.setMawbMbl(mapeoComercioExterior.getMawbMbl());
				cabecera.setHawbHbl(mapeoComercioExterior.getHawbHbl());
				cabecera.setFechaServicio(mapeoComercioExterior.getFechaServicio());
				cabecera.setLineOrAirline(mapeoComercioExterior.getLineOrAirline());
				cabecera.setBookingNumber(mapeoComercioExterior.getBookingNumber());
				cabecera.setContainer(mapeoComercioExterior.getContainer());
				cabecera.setReferenceValue(mapeoComercioExterior.getReferenceValue());
				
				cabecera.setDua(mapeoComercioExterior.getDua());
				cabecera.setBultos(mapeoComercioExterior.getBultos());
				cabecera.setRegimen(mapeoComercioExterior.getRegimen());

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * A null branch mapping leaves all branch fields in the header unset.
	 */
	private void procesarSucursal(Cabecera cabecera) {
		MapeoSucursal mapeoSucursal = this.mapeoUblExtentions.getMapeoSucursal();

		if (mapeoSucursal != null) {
			cabecera.setNombreSucursal(mapeoSucursal.getNombre());
			cabecera.setDireccionSucursal(mapeoSucursal.getDireccion());
			cabecera.setDistritoSucursal(mapeoSucursal.getDistrito());
			cabecera.setProvinciaSucursal(mapeoSucursal.getProvincia());
			cabecera.setDepartamentoSucursal(mapeoSucursal.getDepartamento());
			cabecera.setTelefonoSucursal(mapeoSucursal.getTelefono());
			cabecera.setFaxSucursal(mapeoSucursal.getFax());
		}

	}
	
	/**
	 * Called from buildCabecera only when the catalog flag is "1". The internal identifier is
	 * encoded as Code 128, and the sixth free text gets its own barcode when present.
	 */
	private void buildCodigo128() {
		try {
			
			MapeoTexto mapeoTexto = this.mapeoUblExtentions.getMapeoTexto();

			// This barcode is set before the free text mapping is read, so if that mapping is null
			// the exception is swallowed but the first barcode stays set.
			this.comprobante
				.setCodigo128(new ByteArrayInputStream(Utilitario.setCodigo128(this.getObtenerCodigo128())));

			if (mapeoTexto.getTextoLibre6() != null) {
				this.comprobante.setCodigoTalma(new ByteArrayInputStream(
						Utilitario.setCodigo128(mapeoTexto.getTextoLibre6())));
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the internal identifier with line feeds removed; a null identifier throws, and
	 * buildCodigo128 catches it.
	 */
	private String getObtenerCodigo128() {

		String codigoBarras = this.mapeoUblExtentions.getIdentificadorInterno();

		return codigoBarras.replace("\n", "");
	}

}
