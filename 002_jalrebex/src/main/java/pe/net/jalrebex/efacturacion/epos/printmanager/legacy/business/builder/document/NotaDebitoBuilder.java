/*
 * Turns one debit note, held as a UBL DebitNoteType plus a side mapping of extension data
 * (MapeoUblExtentions) and a catalogo of lookup properties, into the print model held in the
 * inherited comprobante. Each overridden build method reads the three inputs and fills one section
 * of comprobante, often with a visibility flag beside the data. All methods share the note, the
 * mapping, catalogo and the valores labels loaded by init. Some steps depend on order: init must
 * run before the totals and perception sections read their labels, buildCabecera must run before
 * buildLeyenda writes into the header it stored, and buildDetalle must run before buildVehiculo
 * reads the first printed line.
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
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.CustomerPartyType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.DebitNoteLineType;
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
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.DebitedQuantityType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.DescriptionType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.DocumentCurrencyCodeType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.NoteType;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.util.Assert;

import pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.debitnote.DebitNoteType;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.business.builder.ComprobanteBuilder;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.ContenedorMapeo;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoAdditionalInformationEducation;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoAnticipo;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoAnticipoDetalle;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoCertificadoDigital;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoComercioExterior;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoDatosAduanas;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoDatosConcept;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoDetalle;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoFondoGarantia;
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
import pe.net.jalrebex.gpdf.comprobante.print.Anticipo;
import pe.net.jalrebex.gpdf.comprobante.print.AnticipoDetalle;
import pe.net.jalrebex.gpdf.comprobante.print.Cabecera;
import pe.net.jalrebex.gpdf.comprobante.print.DatosAduana;
import pe.net.jalrebex.gpdf.comprobante.print.DatosConcept;
import pe.net.jalrebex.gpdf.comprobante.print.Detalle;
import pe.net.jalrebex.gpdf.comprobante.print.DetalleDescripcion;
import pe.net.jalrebex.gpdf.comprobante.print.DocumentoReferencia;
import pe.net.jalrebex.gpdf.comprobante.print.Educacion;
import pe.net.jalrebex.gpdf.comprobante.print.FondoGarantia;
import pe.net.jalrebex.gpdf.comprobante.print.GrillaCuenta;
import pe.net.jalrebex.gpdf.comprobante.print.Guia;
import pe.net.jalrebex.gpdf.comprobante.print.Hospedaje;
import pe.net.jalrebex.gpdf.comprobante.print.Leyenda;
import pe.net.jalrebex.gpdf.comprobante.print.Observacion;
import pe.net.jalrebex.gpdf.comprobante.print.Percepcion;
import pe.net.jalrebex.gpdf.comprobante.print.Peso;
import pe.net.jalrebex.gpdf.comprobante.print.Proveedor;
import pe.net.jalrebex.gpdf.comprobante.print.Sucursal;
import pe.net.jalrebex.gpdf.comprobante.print.TextoLibre;
import pe.net.jalrebex.gpdf.comprobante.print.TotalComprobante;
import pe.net.jalrebex.gpdf.comprobante.print.TotalDescuento;
import pe.net.jalrebex.gpdf.comprobante.print.Vehiculo;

/**
 * Builder for the debit note print model; every section method writes into the comprobante it
 * inherits and reads only the fields below.
 */
public class NotaDebitoBuilder extends ComprobanteBuilder {
	/**
	 * Parsed UBL debit note; every header, line, tax and total value on the printed document comes
	 * from here.
	 */
	private DebitNoteType notaDebito;
	private MapeoUblExtentions mapeoUblExtentions;
	private Properties catalogo;
	/**
	 * Printed labels for total and perception lines, keyed as totales.* and percepcion.*; it stays
	 * empty until init loads it, so label lookups return null before then.
	 */
	private Properties valores = new Properties();
	/**
	 * Used only by buildVehiculo to report a failed property copy.
	 */
	private static final Logger logger = LoggerFactory.getLogger(BoletaVentaBuilder.class);

	/**
	 * Takes the note, the extension mapping and the catalogo from the container; valores is not
	 * loaded here, so init has to be called before the totals are built.
	 */
	public NotaDebitoBuilder(ContenedorMapeo contenedorMapeo) {
		this.notaDebito = contenedorMapeo.getDataNotaDebito();
		this.mapeoUblExtentions = contenedorMapeo.getDataAdicional();
		this.catalogo = contenedorMapeo.getCatalogo();
	}

	/**
	 * Fills valores from the classpath resource legacy/valores.properties, found through
	 * FacturaBuilder's class loader; the try-with-resources closes the stream afterwards.
	 */
	@Override
	public void init() {
		try (InputStream valoresStream = FacturaBuilder.class.getClassLoader()
				.getResourceAsStream("legacy/valores.properties")) {
			this.valores.load(valoresStream);
		} catch (IOException ex) {
			// An IOException is only printed, so valores stays empty and every label lookup later
			// returns null instead of stopping the build.
			ex.printStackTrace();
		}
	}

	/**
	 * Chooses the caption under the document from the first character of the note ID.
	 */
	@Override
	public void buildRepresentacionImpresa() {
		// Example: for an ID that starts with a letter, such as F001-00000123, serie is F and the
		// catalogo caption is used; an ID that starts with a digit, such as 0001-00000123, gets
		// the fixed contingency text.
		String serie = notaDebito.getID().getValue().substring(0, 1);
		String mensaje = StringUtils.isNumeric(serie) ? "Representación Impresa de la Nota de Débito Contingencia"
				: catalogo.getProperty("TIPO_NOTA_DEBITO_ELECTRONICA_REPR");

		this.comprobante.setRepresentacionImpresa(mensaje);
	}

	/**
	 * Renders the pipe-separated string from getObtenerCodigoBarras as a QR image and stores it as
	 * a byte stream.
	 */
	@Override
	public void buildCodigobarras() {
		try {
			ByteArrayInputStream byteIS = new ByteArrayInputStream(Utilitario.setCodigoQR(getObtenerCodigoBarras()));
			this.comprobante.setCodigoBarras(byteIS);
		} catch (Exception e) {
			// Any failure, including a note ID without a hyphen in getObtenerCodigoBarras, is only
			// printed and leaves the QR image unset.
			e.printStackTrace();
		}

	}

	/**
	 * Builds the whole header: issuer and customer data, dates, currency wording, references,
	 * branch, export, rounding and the health, order and supervisor blocks from the mapping; the
	 * finished Cabecera is stored only at the end.
	 */
	@Override
	public void buildCabecera() {
		// The health block starts hidden and is switched on only when at least one of its fields
		// is found further down.
		Cabecera cabecera = new Cabecera();

		// Inicializando controles de visibilidad
		comprobante.setVisibleAdditionalInformationHealth(false);

		SupplierPartyType supplierParty = notaDebito.getAccountingSupplierParty();
		// Spring Assert throws IllegalArgumentException when the supplier party is missing, which
		// stops the header build.
		Assert.isTrue(supplierParty != null, "TODO: Mejorar mensaje de error: facturaBuilder.buildCabecera()");

		// *********************
		// Proveedor
		// *********************
		// 1 Cabecera
		cabecera.setTipoDocumento(Constant.CODIGO_NOTA_DEBITO);
		// The issuer's tax number is read from CustomerAssignedAccountID, which also feeds the
		// first field of the QR string.
		cabecera.setRucEmpresaEmisora(supplierParty.getCustomerAssignedAccountIDValue());
		cabecera.setSerieNumeroComprobante(notaDebito.getIDValue());

		// Seller contact is optional; without it the seller code, name and phone stay unset.
		if (supplierParty.getSellerContact() != null) {
			ContactType contactType = supplierParty.getSellerContact();
			cabecera.setCodigoVendedor(contactType.getIDValue());
			cabecera.setNombreVendendor(contactType.getNameValue());
			cabecera.setTelefonoVendedor(contactType.getTelephoneValue());
		}

		if (supplierParty.getParty() != null) {
			PartyType party = supplierParty.getParty();

			// 2 Razon Social
			if (party.getPartyLegalEntityCount() > 0) {
				// Only the first legal entity gives the issuer's registered name; any further
				// entries are ignored.
				PartyLegalEntityType partyLegalEntity = party.getPartyLegalEntityAtIndex(0);
				cabecera.setRazonSocialEmpresaEmisora(partyLegalEntity.getRegistrationNameValue());
			}

			// 3 Nombre Comercial
			if (party.getPartyNameCount() > 0) {
				// Only the first party name is used as the trade name.
				PartyNameType partyName = party.getPartyNameAtIndex(0);
				cabecera.setNombreComercialEmpresaEmisora(partyName.getNameValue());
			}

			// 4 Direccion
			if (party.getPostalAddress() != null) {
				AddressType address = party.getPostalAddress();
				cabecera.setDireccionEmpresaEmisora(address.getStreetNameValue());
				cabecera.setUrbanizacionEmpresaEmisora(address.getCitySubdivisionNameValue());
				cabecera.setDepartamentoEmpresaEmisora(address.getCountrySubentityValue());
				cabecera.setProvinciaEmpresaEmisora(address.getCityNameValue());
				cabecera.setDistritoEmpresaEmisora(address.getDistrictValue());
				if (address.getCountry() != null && address.getCountry().getIdentificationCode() != null) {
					// The country code is turned into a printable name through the catalogo; when
					// the country or its code is missing the field stays unset.
					cabecera.setPaisEmpresaEmisora(Utilitario
							.getPaisCatalogo(address.getCountry().getIdentificationCodeValue(), this.catalogo));
				}
			}

			// 5 Contacto
			if (party.getContact() != null) {
				ContactType contact = party.getContact();
				cabecera.setTelefonoEmpresaEmisora(contact.getTelephoneValue());
				cabecera.setTelefaxEmpresaEmisora(contact.getTelefaxValue());
				// The same telefax value fills two header fields, so both stay equal.
				cabecera.setTelefax(contact.getTelefaxValue());
				cabecera.setElectronicMail(contact.getElectronicMailValue());
			}

			// 6 Url
			cabecera.setUrlEmpresaEmisora(party.getWebsiteURIValue());
		}

		// Descripcion del Tipo de Comprobante de Venta
		String serie = notaDebito.getIDValue().substring(0, 1);
		// Same rule as buildRepresentacionImpresa: a leading digit gives the contingency title,
		// otherwise the catalogo.00.08 entry is used, which is null if the key is absent.
		String mensaje = StringUtils.isNumeric(serie) ? "NOTA DE DÉBITO CONTINGENCIA"
				: catalogo.getProperty("catalogo.00.08", null);
		cabecera.setDescripcionTipoComprobante(mensaje);

		// *********************
		// Cliente
		// *********************
		// 7 Cliente
		CustomerPartyType customerParty = notaDebito.getAccountingCustomerParty();
		// A missing customer party throws IllegalArgumentException here, after the issuer fields
		// are already filled in the local Cabecera but before it is stored.
		Assert.isTrue(customerParty != null, "TODO: Mejorar mensaje de error: facturaBuilder.buildCabecera()");

		// 8 Contacto
		if (customerParty.getAccountingContact() != null) {
			ContactType contact = customerParty.getAccountingContact();
			cabecera.setCorreoEmpresaReceptora(contact.getElectronicMailValue());
		}

		if (customerParty.getParty() != null) {
			PartyType party = customerParty.getParty();

			if (party.getContact() != null) {
				cabecera.setTelefonoReceptora(party.getContact().getTelephoneValue());
			}

			// The customer's registered name, client code and corporate registration all come from
			// the first legal entity only.
			if (party.getPartyLegalEntityCount() > 0) {
				PartyLegalEntityType partyLegalEntity = party.getPartyLegalEntityAtIndex(0);
				// 9 Razon social
				cabecera.setRazonSocialEmpresaReceptora(partyLegalEntity.getRegistrationNameValue());

				// 10 Codigo cliente
				cabecera.setCodigoCliente(partyLegalEntity.getCompanyIDValue());

				if (partyLegalEntity.getCorporateRegistrationScheme() != null) {
					CorporateRegistrationSchemeType corporateRegistrationScheme = partyLegalEntity
							.getCorporateRegistrationScheme();
					// 11 Id empresa receptora
					cabecera.setIdEmpresaReceptora(corporateRegistrationScheme.getIDValue());

					// 12 Nombre de empresa receptora
					cabecera.setNombreEmpresaReceptora(corporateRegistrationScheme.getNameValue());
				}
			}

			// 13 Direccion
			if (party.getPostalAddress() != null) {
				AddressType address = party.getPostalAddress();
				cabecera.setDireccionEmpresaReceptora(address.getStreetNameValue());
				cabecera.setUrbanizacionEmpresaReceptora(address.getCitySubdivisionNameValue());
				cabecera.setDepartamentoEmpresaReceptora(address.getCountrySubentityValue());
				cabecera.setProvinciaEmpresaReceptora(address.getCityNameValue());
				cabecera.setDistritoEmpresaReceptora(address.getDistrictValue());
				// Country lookup works as for the issuer; zone, route, segment and location are
				// copied straight from the remaining address parts.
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

		if (customerParty.getAdditionalAccountIDCount() > 0) {
			String value = customerParty.getAdditionalAccountIDAtIndex(0).getValue();
			// The first additional account ID is the customer document type code, looked up as
			// catalogo.06.<code>; with no entry the field stays unset.
			cabecera.setTipoDocumentoEmpresaReceptora(catalogo.getProperty("catalogo.06." + value, null));
		}

		cabecera.setNumeroDocumentoEmpresaReceptora(customerParty.getCustomerAssignedAccountIDValue());

		XMLGregorianCalendar issueDate = notaDebito.getIssueDateValue();
		// The issue date is required; both the raw text and a reformatted copy produced by
		// formatoFecha are stored.
		Assert.isTrue(issueDate != null, "TODO: Mejorar mensaje de error: facturaBuilder.buildCabecera()");
		cabecera.setFechaEmisionComprobante(issueDate.toString());
		cabecera.setFechaEmisionComprobanteNew(formatoFecha(cabecera.getFechaEmisionComprobante()));

		if (notaDebito.getIssueTimeValue() != null) {
			cabecera.setHoraEmision(notaDebito.getIssueTimeValue().toString());
		}

		// Moneda
		DocumentCurrencyCodeType documentCurrencyCode = notaDebito.getDocumentCurrencyCode();
		// A missing currency code throws here, since the wording and symbol below depend on it.
		Assert.isTrue(documentCurrencyCode != null, "TODO: Mejorar mensaje de error: facturaBuilder.buildCabecera()");

		String codigoMoneda = documentCurrencyCode.getValue();
		cabecera.setCodigoMoneda(codigoMoneda);
		// Optional cutoff date for the currency, read from catalogo.02.<code>_DATE, which decides
		// between current and older wording.
		String fechaAlta = catalogo.getProperty("catalogo.02." + codigoMoneda + "_DATE", null);

		// Only PEN with a cutoff present is split by date; an issue date strictly after the cutoff
		// uses the plain catalogo.02 and catalogo.tci.msim keys, while an issue date on or before
		// it uses the keys ending in _2016.
		if (fechaAlta != null && "PEN".equals(codigoMoneda)) {
			DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			try {
				Date date = format.parse(cabecera.getFechaEmisionComprobante());
				Date date2 = format.parse(fechaAlta);
				if (date.after(date2)) {
					cabecera.setMonedaComprobante(catalogo.getProperty("catalogo.02." + codigoMoneda, null));
					cabecera.setMonedaComprobanteSimbolo(
							catalogo.getProperty("catalogo.tci.msim." + codigoMoneda, null));
				} else {
					cabecera.setMonedaComprobante(
							catalogo.getProperty("catalogo.02." + codigoMoneda + "_2016", null));
					cabecera.setMonedaComprobanteSimbolo(
							catalogo.getProperty("catalogo.tci.msim." + codigoMoneda + "_2016", null));
				}
			} catch (ParseException e) {
				// A parse failure of either date is only printed, which leaves the currency name
				// and symbol unset.
				e.printStackTrace();
			}
		} else {
			// Every other currency, and PEN without a cutoff, uses the plain keys directly.
			cabecera.setMonedaComprobante(catalogo.getProperty("catalogo.02." + codigoMoneda, null));
			cabecera.setMonedaComprobanteSimbolo(catalogo.getProperty("catalogo.tci.msim." + codigoMoneda, null));
		}

		// *********************
		// Referencias
		// *********************
		// Guias de remision
		getGuias(cabecera, notaDebito.getDespatchDocumentReference());

		// Order reference is optional; its ID and sales order ID fill two separate header fields.
		if (notaDebito.getOrderReference() != null) {
			OrderReferenceType orderReference = notaDebito.getOrderReference();

			// 14 Numero de orden del comprobante
			cabecera.setNumeroOrdenComprobante(orderReference.getIDValue());

			// 15 Numero de orden
			cabecera.setNumeroOrdenDocRefAdi(orderReference.getSalesOrderIDValue());
		}

		// 16 Indicador de Credito/Contado
		cabecera.setIndicadorCreditoContado(mapeoUblExtentions.getIndicadorCreditoContado());

		// 17 Fecha de vencimiento
		procesarFechaVencimiento(cabecera);

		// 18 Comercio exterior
		if (mapeoUblExtentions.getMapeoComercioExterior() != null) {
			// Export data is copied only when the mapping has an export block; errors inside that
			// copy are caught there.
			procesarComercioExteriorExclusivo(cabecera, notaDebito);
		}

		// 19 Sucursal
		procesarSucursal(cabecera);

		// 20 Alias
		cabecera.setAlias(mapeoUblExtentions.getAlias());

		// 21 Produce
		cabecera.setProduce(mapeoUblExtentions.getProduce());

		// 22 Etanol
		cabecera.setEtanol(mapeoUblExtentions.getEtanol());

		// 23 Tasa de cambio
		if (notaDebito.getPaymentExchangeRate() != null) {
			// The exchange rate is printed only when a calculation rate is present; its text comes
			// from the value's toString.
			ExchangeRateType exchangeRate = notaDebito.getPaymentExchangeRate();
			if (exchangeRate.getCalculationRateValue() != null) {
				cabecera.setTasaCambio(exchangeRate.getCalculationRateValue().toString());
			}
		}

		// 24 SCOP
		if (notaDebito.getAdditionalDocumentReferenceCount() > 0) {
			// Every additional document reference that has an ID overwrites the SCOP field, so the
			// last such reference in list order wins.
			for (DocumentReferenceType doc : notaDebito.getAdditionalDocumentReference()) {
				if (doc.getID() != null)
					cabecera.setScop(doc.getIDValue());
			}
		}

		// 25 Redondeo
		if (mapeoUblExtentions.getMapeoRedondeo() != null) {
			// Rounding amount and total to pay are both taken from the same mapping object, so
			// they are set together or not at all.
			cabecera.setRedondeoMonto(mapeoUblExtentions.getMapeoRedondeo().getMontoRedondeo());
			cabecera.setRedondeoTotalPagar(mapeoUblExtentions.getMapeoRedondeo().getTotalPagar());
		}

		// 26 Language
		if (mapeoUblExtentions.getLanguage() != null) {
			cabecera.setLanguage(mapeoUblExtentions.getLanguage());
		}

		// Incluir codigo 128
		if ((catalogo.getProperty("catalogo.tci.code128") != null)
				&& (catalogo.getProperty("catalogo.tci.code128").equals("1"))) {
			// Runs only when catalogo.tci.code128 is exactly 1; any other value, or no entry,
			// skips both Code 128 images.
			buildCodigo128();
		}

		if (mapeoUblExtentions.getRetencion() != null) {
			cabecera.setRetencion(mapeoUblExtentions.getRetencion());
		}

		// Additional Information Health
		if (mapeoUblExtentions.getMapeoAdditionalInformationHealth() != null) {

			// Business
			if (mapeoUblExtentions.getMapeoAdditionalInformationHealth().getBusiness() != null) {
				// Each health field below is copied only when non-null, and each copy also makes
				// the health block visible; one present field is enough to show the block.
				cabecera.setBusiness(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getBusiness());
				comprobante.setVisibleAdditionalInformationHealth(true);
			}

			// Patient
			if (mapeoUblExtentions.getMapeoAdditionalInformationHealth().getPatient() != null) {
				cabecera.setPatient(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getPatient());
				comprobante.setVisibleAdditionalInformationHealth(true);
			}

			// Holder
			if (mapeoUblExtentions.getMapeoAdditionalInformationHealth().getHolder() != null) {
				cabecera.setHolder(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getHolder());
				comprobante.setVisibleAdditionalInformationHealth(true);
			}

			// Guarantee
			if (mapeoUblExtentions.getMapeoAdditionalInformationHealth().getGuarantee() != null) {
				cabecera.setGuarantee(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getGuarantee());
				comprobante.setVisibleAdditionalInformationHealth(true);
			}

			// Policy
			if (mapeoUblExtentions.getMapeoAdditionalInformationHealth().getPolicy() != null) {
				cabecera.setPolicyHealth(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getPolicy());
				comprobante.setVisibleAdditionalInformationHealth(true);
			}

			// Oam
			if (mapeoUblExtentions.getMapeoAdditionalInformationHealth().getOam() != null) {
				cabecera.setOam(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getOam());
				comprobante.setVisibleAdditionalInformationHealth(true);
			}

			// Care Order
			if (mapeoUblExtentions.getMapeoAdditionalInformationHealth().getCareOrder() != null) {
				cabecera.setCareOrder(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getCareOrder());
				comprobante.setVisibleAdditionalInformationHealth(true);
			}

			// Validity
			if (mapeoUblExtentions.getMapeoAdditionalInformationHealth().getValidity() != null) {
				cabecera.setValidity(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getValidity());
				comprobante.setVisibleAdditionalInformationHealth(true);
			}

			// Insurance
			if (mapeoUblExtentions.getMapeoAdditionalInformationHealth().getInsurance() != null) {
				cabecera.setInsurance(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getInsurance());
				comprobante.setVisibleAdditionalInformationHealth(true);
			}

			// Clinic History
			if (mapeoUblExtentions.getMapeoAdditionalInformationHealth().getClinicHistory() != null) {
				cabecera.setClinicHistory(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getClinicHistory());
				comprobante.setVisibleAdditionalInformationHealth(true);
			}

			// Coinsurance
			if (mapeoUblExtentions.getMapeoAdditionalInformationHealth().getCoinsurance() != null) {
				cabecera.setCoinsurance(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getCoinsurance());
				comprobante.setVisibleAdditionalInformationHealth(true);
			}

			// Doctor
			if (mapeoUblExtentions.getMapeoAdditionalInformationHealth().getDoctor() != null) {
				cabecera.setDoctor(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getDoctor());
				comprobante.setVisibleAdditionalInformationHealth(true);
			}

			// Office
			if (mapeoUblExtentions.getMapeoAdditionalInformationHealth().getOffice() != null) {
				cabecera.setOffice(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getOffice());
				comprobante.setVisibleAdditionalInformationHealth(true);
			}

			// User
			if (mapeoUblExtentions.getMapeoAdditionalInformationHealth().getUser() != null) {
				cabecera.setUser(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getUser());
				comprobante.setVisibleAdditionalInformationHealth(true);
			}

			// Transaction
			if (mapeoUblExtentions.getMapeoAdditionalInformationHealth().getTransaction() != null) {
				cabecera.setTransaction(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getTransaction());
				comprobante.setVisibleAdditionalInformationHealth(true);
			}

			// Description
			if (mapeoUblExtentions.getMapeoAdditionalInformationHealth().getDescription() != null) {
				cabecera.setDescription(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getDescription());
				comprobante.setVisibleAdditionalInformationHealth(true);
			}

			// Liquidation
			if (mapeoUblExtentions.getMapeoAdditionalInformationHealth().getLiquidation() != null) {
				cabecera.setLiquidation(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getLiquidation());
				comprobante.setVisibleAdditionalInformationHealth(true);
			}

			// Room
			if (mapeoUblExtentions.getMapeoAdditionalInformationHealth().getRoom() != null) {
				cabecera.setRoom(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getRoom());
				comprobante.setVisibleAdditionalInformationHealth(true);
			}

			// Code
			if (mapeoUblExtentions.getMapeoAdditionalInformationHealth().getCode() != null) {
				cabecera.setCode(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getCode());
				comprobante.setVisibleAdditionalInformationHealth(true);
			}

			// Service Order
			if (mapeoUblExtentions.getMapeoAdditionalInformationHealth().getServiceOrder() != null) {
				cabecera.setServiceOrder(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getServiceOrder());
				comprobante.setVisibleAdditionalInformationHealth(true);
			}

			// File Number
			if (mapeoUblExtentions.getMapeoAdditionalInformationHealth().getFileNumber() != null) {
				cabecera.setFileNumber(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getFileNumber());
				comprobante.setVisibleAdditionalInformationHealth(true);
			}

			// Payment Method
			if (mapeoUblExtentions.getMapeoAdditionalInformationHealth().getPaymentMethod() != null) {
				cabecera.setPaymentMethod(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getPaymentMethod());
				comprobante.setVisibleAdditionalInformationHealth(true);
			}

			// Permanence Order Attention
			if (mapeoUblExtentions.getMapeoAdditionalInformationHealth().getPermanenceOrderAttention() != null) {
				cabecera.setPermanenceOrderAttention(
						mapeoUblExtentions.getMapeoAdditionalInformationHealth().getPermanenceOrderAttention());
				comprobante.setVisibleAdditionalInformationHealth(true);
			}

			// Total Gross Amount
			if (mapeoUblExtentions.getMapeoAdditionalInformationHealth().getTotalGrossAmount() != null) {
				cabecera.setTotalGrossAmount(
						mapeoUblExtentions.getMapeoAdditionalInformationHealth().getTotalGrossAmount());
				comprobante.setVisibleAdditionalInformationHealth(true);
			}

			// Patient Payment Amount
			if (mapeoUblExtentions.getMapeoAdditionalInformationHealth().getPatientPaymentAmount() != null) {
				cabecera.setPatientPaymentAmount(
						mapeoUblExtentions.getMapeoAdditionalInformationHealth().getPatientPaymentAmount());
				comprobante.setVisibleAdditionalInformationHealth(true);
			}

			// Appointment Date
			if (mapeoUblExtentions.getMapeoAdditionalInformationHealth().getAppointmentDate() != null) {
				cabecera.setAppointmentDate(
						mapeoUblExtentions.getMapeoAdditionalInformationHealth().getAppointmentDate());
				comprobante.setVisibleAdditionalInformationHealth(true);
			}

			// Secured Code
			if (mapeoUblExtentions.getMapeoAdditionalInformationHealth().getSecuredCode() != null) {
				cabecera.setSecuredCode(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getSecuredCode());
				comprobante.setVisibleAdditionalInformationHealth(true);
			}
		}

		// Pedido
		if (mapeoUblExtentions.getMapeoAdditionalInformationRequest() != null) {
			// Numero
			if (mapeoUblExtentions.getMapeoAdditionalInformationRequest().getNroPedido() != null) {
				// Order number and order date are independent; the date is stored both raw and
				// reformatted through formatoFecha.
				cabecera.setNroPedido(mapeoUblExtentions.getMapeoAdditionalInformationRequest().getNroPedido());
			}

			// Fecha
			if (mapeoUblExtentions.getMapeoAdditionalInformationRequest().getFechaPedido() != null) {
				cabecera.setFechaPedido(mapeoUblExtentions.getMapeoAdditionalInformationRequest().getFechaPedido());
				cabecera.setFechaPedidoNew(
						formatoFecha(mapeoUblExtentions.getMapeoAdditionalInformationRequest().getFechaPedido()));
			}
		}

		// Supervisor
		if (mapeoUblExtentions.getMapeoAdditionalInformationSupervisor() != null) {
			// Nombre del supervisor
			if (mapeoUblExtentions.getMapeoAdditionalInformationSupervisor().getNameSupervisor() != null) {
				// Supervisor name and phone are copied separately, each only when present.
				cabecera.setNameSupervisor(
						mapeoUblExtentions.getMapeoAdditionalInformationSupervisor().getNameSupervisor());
			}

			// Telefono del supervisor
			if (mapeoUblExtentions.getMapeoAdditionalInformationSupervisor().getTelephoneSupervisor() != null) {
				cabecera.setTelefonoSupervisor(
						mapeoUblExtentions.getMapeoAdditionalInformationSupervisor().getTelephoneSupervisor());
			}
		}

		// The header is stored only after every step has run, so a failing assert above leaves no
		// header in comprobante.
		comprobante.setCabecera(cabecera);
	}

	/**
	 * Builds the list of referenced invoices, one summary object taken from the first of them, and
	 * the reason code and text of the note.
	 */
	@Override
	public void buildDocumentoReferencia() {
		// Default used when no billing reference holds an invoice reference; it then receives only
		// the labels and the reason fields.
		DocumentoReferencia documentoReferencia = new DocumentoReferencia();

		List<DocumentoReferencia> listaDocumentoReferencia = new ArrayList<DocumentoReferencia>();
		StringBuilder cadenaDocumentoReferencia = new StringBuilder();
		// acumDocFec starts with one space and collects number-(date) pairs; coma holds the
		// separator for the pair being added.
		String acumDocFec = " ", coma = "";
		// Counts only references that have an invoice document reference, while the end-of-list
		// test below compares against the size of the whole billing reference list.
		Integer verif_i = 0;
		for (BillingReferenceType billingReference : notaDebito.getBillingReference()) {
			DocumentReferenceType documentReference = billingReference.getInvoiceDocumentReference();
			if (documentReference != null) {
				verif_i = verif_i + 1;
				DocumentoReferencia docReferencia = new DocumentoReferencia();
				docReferencia.setNumeroDocumentoReferencia(documentReference.getIDValue());

				// Codigo de tipo documento referencia
				docReferencia.setCodigoDocumentoReferente(documentReference.getDocumentTypeCodeValue());

				// The separator is dropped once the counter reaches the full list size. Example
				// with two references A and B, both dated: acumDocFec becomes " A-(dateA),
				// B-(dateB)".
				coma = verif_i.equals(notaDebito.getBillingReference().size()) ? "" : ", ";
				// References without an issue date add nothing to acumDocFec and leave their own
				// date fields unset.
				if (documentReference.getIssueDateValue() != null) {
					// Fecha de referencia
					docReferencia.setFechaDocRef(documentReference.getIssueDateValue().toString());
					docReferencia.setFechaDocRefNew(formatoFecha(docReferencia.getFechaDocRef()));
					acumDocFec = acumDocFec + documentReference.getIDValue() + "-("
							+ documentReference.getIssueDateValue().toString() + ")" + coma;

				}

				// The printed document type name comes from catalogo.01.<type code>; null when the
				// code has no entry.
				docReferencia.setTipoDocumentoReferente(
						catalogo.getProperty("catalogo.01." + documentReference.getDocumentTypeCodeValue(), null));

				// One usable reference is enough to show the reference section.
				comprobante.setVisbleDocumentoReferencia(true);

				// Each number is appended with a trailing comma and space that are removed after
				// the loop.
				cadenaDocumentoReferencia.append(docReferencia.getNumeroDocumentoReferencia() + ", ");

				listaDocumentoReferencia.add(docReferencia);
			}
		}

		if (!listaDocumentoReferencia.isEmpty()) {
			// The summary object is the first list entry itself, so the values set below also
			// appear on that entry of the list.
			documentoReferencia = listaDocumentoReferencia.get(0);
			documentoReferencia.setCadenaNumeroFacFecha(acumDocFec);
		}

		documentoReferencia.setCadenaCodigoDocumentoReferencia(cadenaDocumentoReferencia.toString());
		if (!documentoReferencia.getCadenaCodigoDocumentoReferencia().isEmpty()) {
			// Removes the trailing separator. Example: "A, B, " is stripped of outer whitespace to
			// "A, B," and chop removes the last character, giving "A, B".
			documentoReferencia.setCadenaCodigoDocumentoReferencia(
					StringUtils.chop(StringUtils.strip(documentoReferencia.getCadenaCodigoDocumentoReferencia())));

		}

		// Reason labels for debit notes come from the catalogo keys ending in _ND.
		documentoReferencia
				.setLabelCodigoMotivoEmision(catalogo.getProperty("LABEL_CODIGO_MOTIVO_EMISION_ND", null));
		documentoReferencia.setLabelDescripcionMotivoEmision(
				catalogo.getProperty("LABEL_DESCRIPCION_MOTIVO_EMISION_ND", null));

		// Every discrepancy response overwrites the code, its catalogo.10 description and the
		// reason text, so the last response wins; only its first description is used as the
		// reason.
		for (ResponseType response : notaDebito.getDiscrepancyResponse()) {
			documentoReferencia.setCodigoTipoNota(response.getResponseCodeValue());
			documentoReferencia
					.setDescripcionTipoNota(catalogo.getProperty("catalogo.10." + response.getResponseCodeValue(), null));
			if (response.getDescriptionCount() > 0) {
				documentoReferencia.setSustento(response.getDescriptionAtIndex(0).getValue());
			}
		}

		// Se ha rellenado con datos del primer elemento
		comprobante.setDocumentoReferencia(documentoReferencia);
		// Lista de documentos de referencia
		comprobante.setListaDocumentoReferencia(listaDocumentoReferencia);
	}

	/**
	 * Turns every debit note line into a Detalle and sets the column visibility flags from what
	 * the lines contain.
	 */
	@Override
	public void buildDetalle() {
		// Column flags start at 0 and are raised to 1 by any line that carries the value, so one
		// line with a code or tax is enough to show that column.
		comprobante.setIsVisibleDetalle(0);
		comprobante.setIsVisibleCodigo(0);
		comprobante.setIsVisibleISC(0);
		comprobante.setIsVisibleIGV(0);

		List<Detalle> listDetalle = new ArrayList<Detalle>();

		for (DebitNoteLineType debitNoteLine : notaDebito.getDebitNoteLine()) {
			Detalle detalle = new Detalle();

			// 1 Numero de Item
			detalle.setNumeroItem(debitNoteLine.getIDValue());

			// Quantity and unit are optional; the unit comes from the unit code's enum value.
			if (debitNoteLine.getDebitedQuantity() != null) {
				DebitedQuantityType debitQuantity = debitNoteLine.getDebitedQuantity();
				// 2 Cantidad
				if (debitQuantity.getValue() != null) {
					detalle.setCantidad(debitQuantity.getValue().toString());
				}

				// 3 Unidad de Medida
				if (debitQuantity.getUnitCode() != null) {
					detalle.setUnidadMedida(debitQuantity.getUnitCode().value());
				}
			}

			if (debitNoteLine.getItem() != null) {
				ItemType item = debitNoteLine.getItem();

				if (item.getSellersItemIdentification() != null) {
					ItemIdentificationType identification = item.getSellersItemIdentification();

					// 4 Codigo del Producto
					detalle.setCodigoProducto(identification.getIDValue());
					// A single line with a seller item identification makes the product code
					// column visible for the whole table.
					comprobante.setIsVisibleCodigo(1);
				}

				// 5 Descripcion del Detalle
				List<DetalleDescripcion> listDesDetalleDescripcion = new ArrayList<DetalleDescripcion>();
				// Every description entry becomes its own description row, keeping the order of
				// the source.
				for (DescriptionType description : item.getDescription()) {
					listDesDetalleDescripcion.add(new DetalleDescripcion(description.getValue()));
				}
				detalle.setListaDetalledescripcion(listDesDetalleDescripcion);
				// Only the first brand and the first model name are printed.
				if (item.getBrandNameCount() > 0) {
					// 6 Marca
					detalle.setMarcaDetalle(item.getBrandNameAtIndex(0).getValue());
				}
				if (item.getModelNameCount() > 0) {
					// 7 Modelo
					detalle.setModeloDetalle(item.getModelNameAtIndex(0).getValue());
				}

				// Informacion adicional
				detalle.setAdditionalInformation(item.getAdditionalInformationValue());
			}

			if (debitNoteLine.getPrice() != null) {
				PriceType price = debitNoteLine.getPrice();

				// 8 Valor unitario
				if (price.getPriceAmountValue() != null) {
					detalle.setValorUnitario(price.getPriceAmountValue().toString());
				}

				if (price.getAllowanceChargeCount() > 0) {
					// Only the first allowance charge on the price is printed as the discount;
					// later ones are ignored.
					AllowanceChargeType allowanceCharge = price.getAllowanceChargeAtIndex(0);

					// Descuentos
					if (allowanceCharge.getAmountValue() != null) {
						detalle.setDescuentoConIGV(allowanceCharge.getAmountValue().toString());
					}
				}
			}

			// The line extension amount is printed as the line amount when present.
			if (debitNoteLine.getLineExtensionAmountValue() != null) {
				// 10 Valor por item
				detalle.setImporte(debitNoteLine.getLineExtensionAmountValue().toString());
			}

			if (debitNoteLine.getPricingReference() != null) {
				PricingReferenceType pricingReference = debitNoteLine.getPricingReference();
				// Each alternative price overwrites codGratuito, so the last price type code wins.
				for (PriceType price : pricingReference.getAlternativeConditionPrice()) {
					detalle.setCodGratuito(price.getPriceTypeCodeValue());
					// A price of type 02 with an amount also turns on the reference price column.
					if ("02".equals(price.getPriceTypeCodeValue())
							&& price.getPriceAmountValue() != null) {
						detalle.setPrecioUnitario(price.getPriceAmountValue().toString());
						comprobante.setIsVisiblePrecioReferencial(true);
					}

					// Any price with an amount sets the unit price, so with several alternative
					// prices the last one with an amount wins, whatever its type.
					if (price.getPriceAmountValue() != null) {
						detalle.setPrecioUnitario(price.getPriceAmountValue().toString());
					}
				}
			}

			// Reset on every line, so the last value written here is 0.
			comprobante.setVisibleDetalle(0);
			// The amount printed is the tax total's own amount, not the subtotal's; a tax total
			// with several IGV subtotals writes the same amount once per subtotal.
			for (TaxTotalType taxTotal : debitNoteLine.getTaxTotal()) {
				for (TaxSubtotalType taxSubtotal : taxTotal.getTaxSubtotal()) {
					if (taxSubtotal.getTaxCategory() != null) {
						TaxCategoryType taxCategory = taxSubtotal.getTaxCategory();
						if (taxCategory.getTaxScheme() != null) {
							// The tax is chosen by the scheme name, IGV or ISC; other names are
							// not printed on the line.
							if ("IGV".equals(taxCategory.getTaxScheme().getNameValue())
									&& taxTotal.getTaxAmountValue() != null) {
								// 13 IGV
								detalle.setIgv(taxTotal.getTaxAmountValue().toString());
								comprobante.setIsVisibleIGV(1);
							} else if ("ISC".equals(taxCategory.getTaxScheme().getNameValue())
									&& taxTotal.getTaxAmountValue() != null) {
								// ISC
								detalle.setIsc(taxTotal.getTaxAmountValue().toString());
								comprobante.setIsVisibleISC(1);
							}
						}
					}
				}
			}

			// Extra per-line data from the mapping, matched on item number.
			List<MapeoDetalle> listaMapeoDetalle = mapeoUblExtentions.getListaMapeoDetalle();

			// Se toma el primer mapeo cuyo item coincide con el del detalle
			buscarMapeoDetalle: if ((listaMapeoDetalle != null) && (listaMapeoDetalle.isEmpty() == false)) {
				// Lines are matched by Objects.equals on the item number, so two null item numbers
				// also match.
				for (MapeoDetalle mapeoDetalle : listaMapeoDetalle) {
					if (Objects.equals(detalle.getNumeroItem(), mapeoDetalle.getItem())) {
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
						detalle.setGlosaLibreDescripcion(mapeoDetalle.getGlosaLibreDescripcion());
						// The labeled break stops at the first matching mapping, so later
						// duplicates for the same item are ignored.
						break buscarMapeoDetalle;
					}
				}
			}

			// Nota en el detalle
			detalle.setNota(debitNoteLine.getNoteValue());

			// Lines keep the order of the source note; the list is stored even when empty.
			listDetalle.add(detalle);
		}

		comprobante.setLstDetalle(listDetalle);
	}

	@Override
	public void buildObservacion() {
		// 1 Observaciones
		comprobante.setVisibleObservacion(false);

		// Each note becomes one observation, in source order.
		List<Observacion> lstObservacion = new ArrayList<Observacion>();
		for (NoteType note : notaDebito.getNote()) {
			Observacion observacion = new Observacion();
			observacion.setDescripcion(note.getValue());
			lstObservacion.add(observacion);
		}

		// With no notes the section stays hidden and no list is stored, so the observation list
		// keeps whatever value it had before.
		if (!lstObservacion.isEmpty()) {
			comprobante.setVisibleObservacion(true);
			comprobante.setLstObservacion(lstObservacion);
		}
	}

	/**
	 * Builds the ordered list of printed total lines plus one Detalle that carries selected
	 * totals. The list order is: global discount, taxable, unaffected, exempt, free, bonus, IGV,
	 * ISC, other taxes, then either FISE or extra charge lines or other charges, then the total to
	 * pay.
	 */
	@Override
	public void buildTotalComprobante() {
		// Sums per kind of amount, taken from the mapping's additional monetary totals.
		double descuentos = 0, totalGrabadas = 0, totalInafectas = 0, totalExoneradas = 0, totalGratuita = 0,
				bonificacion = 0;
		// The list is iterated without a null check, so the mapping must supply a list, empty if
		// there are no entries.
		List<MapeoTotalMonetarioAdicional> listaMapeoTotalMonetarioAdicional = mapeoUblExtentions
				.getListaMapeoTotalMonetarioAdicional();

		List<TotalComprobante> lstTotales = new ArrayList<TotalComprobante>();

		// Importes totales agrupados en un detalle
		Detalle detalleTotales = new Detalle();

		for (MapeoTotalMonetarioAdicional cefactTMA : listaMapeoTotalMonetarioAdicional) {
			if (cefactTMA.getId() != null) {
				// Amounts that are not valid numbers give null and are left out of the sum, so a
				// bad entry does not stop the others.
				Double value = Doubles.tryParse(cefactTMA.getImporteAPagar());
				// Entries with the same code add up. Example: two 1001 entries of 100.00 and 50.50
				// give totalGrabadas 150.5, later printed as "150.5" by String.valueOf. Codes not
				// listed are ignored.
				switch (cefactTMA.getId()) {
				case "2005":
					descuentos = value == null ? descuentos : descuentos + value;
					break;
				case "1001":
					totalGrabadas = value == null ? totalGrabadas : totalGrabadas + value;
					break;
				case "1002":
					totalInafectas = value == null ? totalInafectas : totalInafectas + value;
					break;
				case "1003":
					totalExoneradas = value == null ? totalExoneradas : totalExoneradas + value;
					break;
				case "1004":
					totalGratuita = value == null ? totalGratuita : totalGratuita + value;
					break;
				case "2004":
					bonificacion = value == null ? bonificacion : bonificacion + value;
					break;
				default:// Nothing to do here.
				}
			}
		}

		// 5 Total descuento global
		Boolean estadoTotalDescuentoGlobal = false;
		if (notaDebito.getRequestedMonetaryTotal() != null) {
			MonetaryTotalType monetaryTotal = notaDebito.getRequestedMonetaryTotal();
			// The global discount is shown only when the allowance total exists and its text is
			// not exactly 0.00; the test compares text, not numbers.
			if (monetaryTotal.getAllowanceTotalAmountValue() != null
					&& !monetaryTotal.getAllowanceTotalAmountValue().toString().equals("0.00"))
				estadoTotalDescuentoGlobal = true;

			if (estadoTotalDescuentoGlobal) {
				TotalComprobante total = new TotalComprobante();
				total.setDescripcionValor(valores.getProperty("totales.dsctoGlobal", null));
				if (monetaryTotal.getAllowanceTotalAmountValue() != null) {
					total.setValor(monetaryTotal.getAllowanceTotalAmountValue().toString());
				}
				lstTotales.add(total);
			}
		}

		// When taxable, unaffected, exempt and free totals are all zero, the first three are still
		// printed as 0.0 so the section is not empty; free and bonus lines need a non-zero sum of
		// their own.
		Boolean estadoTotales = false;
		// Se verifica si los totales son 0
		if (totalGrabadas == 0 && totalInafectas == 0 && totalExoneradas == 0 && totalGratuita == 0)
			estadoTotales = true;

		// 6 Operaciones Gravadas
		if ((totalGrabadas * 1.00 != 0.00) || estadoTotales) {
			TotalComprobante total = new TotalComprobante();
			total.setDescripcionValor(valores.getProperty("totales.gravadas", null));
			total.setValor(String.valueOf(totalGrabadas));
			lstTotales.add(total);
		}

		// 7 Operaciones Inafectas
		if ((totalInafectas * 1.00 != 0.00) || estadoTotales) {
			TotalComprobante total = new TotalComprobante();
			total.setDescripcionValor(valores.getProperty("totales.inafectas", null));
			total.setValor(String.valueOf(totalInafectas));
			// Of the three base totals, only the unaffected one is also copied into
			// detalleTotales.
			detalleTotales.setTotal_inafecta(String.valueOf(totalInafectas));
			lstTotales.add(total);
		}

		// 8 Operaciones Exoneradas
		if ((totalExoneradas * 1.00 != 0.00) || estadoTotales) {
			TotalComprobante total = new TotalComprobante();
			total.setDescripcionValor(valores.getProperty("totales.exoneradas", null));
			total.setValor(String.valueOf(totalExoneradas));
			lstTotales.add(total);
		}

		// 9 Operaciones Gratuitas
		if ((totalGratuita * 1.00 != 0.00)) {
			TotalComprobante total = new TotalComprobante();
			total.setDescripcionValor(valores.getProperty("totales.gratuitas", null));
			total.setValor(String.valueOf(totalGratuita));
			lstTotales.add(total);
		}

		// 10 Bonificación
		if ((bonificacion * 1.00 != 0.00)) {
			TotalComprobante total = new TotalComprobante();
			total.setDescripcionValor(valores.getProperty("bonificacion", null));
			total.setValor(String.valueOf(bonificacion));
			lstTotales.add(total);
		}

		// Impuestos (IGV, ISC, OTROS)

		String igv = "0.00";
		// Tax amounts keep their source text; 0.00 means no amount of that kind was found.
		String isc = "0.00";
		String others = "0.00";
		String porcentajeIGV = "", codigoImpuesto = "", montoImpuesto = "";

		// Each tax total is sorted by the tax type code of its subtotals; a tax total with the
		// same code as an earlier one replaces its amount.
		for (TaxTotalType taxTotal : notaDebito.getTaxTotal()) {
			// A missing tax amount counts as 0.00 text, which also keeps the ISC and other-tax
			// lines hidden.
			montoImpuesto = taxTotal.getTaxAmountValue() != null ? taxTotal.getTaxAmountValue().toString() : "0.00";
			codigoImpuesto = "";

			// If a tax total has several subtotals, the last one with a type code decides the
			// kind.
			for (TaxSubtotalType taxSubtotal : taxTotal.getTaxSubtotal()) {
				if (taxSubtotal.getTaxCategory() != null && taxSubtotal.getTaxCategory().getTaxScheme() != null
						&& taxSubtotal.getTaxCategory().getTaxScheme().getTaxTypeCodeValue() != null) {
					TaxSchemeType taxScheme = taxSubtotal.getTaxCategory().getTaxScheme();

					codigoImpuesto = taxScheme.getTaxTypeCodeValue();
				}
			}
			// VAT fills IGV, EXC fills ISC and OTH fills other taxes, compared without case; other
			// codes and tax totals with no code are dropped.
			if (codigoImpuesto != null && codigoImpuesto.equalsIgnoreCase("VAT")) {
				igv = montoImpuesto;
				TaxSubtotalType taxSubtotal;
				if (taxTotal.getTaxSubtotalCount() > 0) {
					taxSubtotal = taxTotal.getTaxSubtotalAtIndex(0);

					// The IGV rate is taken from the first subtotal and printed with a percent
					// sign; without a rate the percentage stays empty.
					if (taxSubtotal.getPercent() != null && taxSubtotal.getPercentValue() != null) {
						porcentajeIGV = taxSubtotal.getPercentValue().toString() + "%";
					}
				}

			} else if (codigoImpuesto != null && codigoImpuesto.equalsIgnoreCase("EXC")) {
				isc = montoImpuesto;
			} else if (codigoImpuesto != null && codigoImpuesto.equalsIgnoreCase("OTH")) {
				others = montoImpuesto;
			}
		}

		// 11 Importe total de Impuesto IGV
		TotalComprobante totalIGV = new TotalComprobante();
		totalIGV.setDescripcionValor(valores.getProperty("totales.igv", null));
		totalIGV.setValor(igv);
		totalIGV.setPorcentaje(porcentajeIGV);

		// Seteo de valores de importes totales
		detalleTotales.setTotal_igv(igv);
		// The IGV line is always added, even as 0.00, while ISC and other taxes appear only when
		// their text differs from 0.00.
		lstTotales.add(totalIGV);

		// 12 Importe Total de Impuesto ISC
		if (!isc.equals("0.00")) {
			TotalComprobante totalISC = new TotalComprobante();
			totalISC.setDescripcionValor(valores.getProperty("totales.isc", null));
			totalISC.setValor(isc);
			lstTotales.add(totalISC);
		}

		// 13 Importe total de Otros Tributos
		if (!others.equals("0.00")) {
			TotalComprobante totalOtrosTributos = new TotalComprobante();
			totalOtrosTributos.setDescripcionValor(valores.getProperty("totales.otrosTributos", null));
			totalOtrosTributos.setValor(others);
			lstTotales.add(totalOtrosTributos);
		}

		// 14 FISE
		boolean tieneFISE = false;
		// tieneFISE and tieneSISE record whether a special charge line was printed; either one
		// hides the generic other charges line below.
		boolean tieneSISE = false;
		if (mapeoUblExtentions.getMapeoAdditionalInformationCharge() != null
				&& StringUtils.isNotEmpty(mapeoUblExtentions.getMapeoAdditionalInformationCharge().getId())) {
			// Charge ID 3001 adds a FISE line labelled from valores with the mapping's payable
			// amount.
			if (mapeoUblExtentions.getMapeoAdditionalInformationCharge().getId().equalsIgnoreCase("3001")) {
				TotalComprobante totalFISE = new TotalComprobante();
				totalFISE.setDescripcionValor(valores.getProperty("totales.fise", null));
				totalFISE.setValor(mapeoUblExtentions.getMapeoAdditionalInformationCharge().getPayableAmount());
				lstTotales.add(totalFISE);

				tieneFISE = true;
			}
			// A charge indicator of true, compared without case, adds a separate line labelled
			// with the charge reason and holding the charge amount.
			if (mapeoUblExtentions.getMapeoAdditionalInformationCharge().getChargeIndicator()
					.equalsIgnoreCase("true")) {

				TotalComprobante total = new TotalComprobante();
				total.setDescripcionValor(
						mapeoUblExtentions.getMapeoAdditionalInformationCharge().getAllowanceChargeReason());
				total.setValor(mapeoUblExtentions.getMapeoAdditionalInformationCharge().getAmount());
				lstTotales.add(total);
				tieneSISE = true;
			}
		}

		// 15 Otros cargos
		if (!tieneFISE && !tieneSISE) {
			// Other charges read the requested monetary total directly and print only when the
			// charge total exists and its text is not 0.00; the amount is also copied into
			// detalleTotales.
			MonetaryTotalType monetaryTotal = notaDebito.getRequestedMonetaryTotal();
			if (monetaryTotal.getChargeTotalAmountValue() != null
					&& !monetaryTotal.getChargeTotalAmountValue().toString().equals("0.00")) {
				TotalComprobante totalOtrosCargos = new TotalComprobante();
				totalOtrosCargos.setDescripcionValor(valores.getProperty("totales.otrosCargos", null));
				totalOtrosCargos.setValor(monetaryTotal.getChargeTotalAmountValue().toString());

				// Asignar valores de cargo a detalleTotal
				detalleTotales.setTotal_cargos(monetaryTotal.getChargeTotalAmountValue().toString());

				lstTotales.add(totalOtrosCargos);
			}
		}

		// Descuentos en detalleTotales
		if ((descuentos * 1.00 != 0.00)) {
			// The summed discounts go only into detalleTotales, never into the printed list, and
			// only when non-zero.
			detalleTotales.setTotal_descuento(String.valueOf(descuentos));
		}

		// 16 Importe total
		if (notaDebito.getRequestedMonetaryTotal() != null) {
			MonetaryTotalType monetaryTotal = notaDebito.getRequestedMonetaryTotal();

			// The total to pay is always the last line when present.
			if (monetaryTotal.getPayableAmountValue() != null) {
				String montoTotalPagar = monetaryTotal.getPayableAmountValue().toString();

				TotalComprobante importeTotal = new TotalComprobante();
				importeTotal.setDescripcionValor(valores.getProperty("totales.importeTotal", null));
				importeTotal.setValor(montoTotalPagar);
				lstTotales.add(importeTotal);
			}
		}

		// Both the ordered lines and the Detalle carrying the totals are stored, the lines list
		// even when empty.
		comprobante.setLstTotalComprobante(lstTotales);
		// Importes totales
		comprobante.setLstTotales(detalleTotales);
	}

	/**
	 * Collects legends from the mapping's additional properties and records the special
	 * registration number on the header.
	 */
	@Override
	public void buildLeyenda() {
		List<Leyenda> lstLeyenda = new ArrayList<Leyenda>();
		for (MapeoPropiedadAdicional mapeoPropiedadAdicional : mapeoUblExtentions.getListaMapeoPropiedadAdicional()) {
			// IDs that are not integers give null and are skipped by every test below.
			Integer id = Ints.tryParse(mapeoPropiedadAdicional.getId());
			// IDs 1002 to 2006 inclusive are printed as legends. Example: 1002 and 2006 are
			// legends, 1000 is not, since it holds the total in words used by buildTotalEnLetras.
			if ((id != null) && (id <= 2006 && id >= 1002)) {
				lstLeyenda.add(new Leyenda(mapeoPropiedadAdicional.getValor()));
			}

			// Numero de Registro Especial
			if (id != null && id == 6002) {
				// Writes into the Cabecera already stored, so buildCabecera must have run or this
				// call fails on a null header.
				comprobante.getCabecera().setNroRegistroEspecial(mapeoPropiedadAdicional.getValor());
			}

			// IDs 7000 to 7009 inclusive are also legends, kept in source order after or among the
			// others.
			if (id != null && id >= 7000 && id <= 7009) {
				lstLeyenda.add(new Leyenda(mapeoPropiedadAdicional.getValor()));
			}
		}

		// Visible only when at least one legend was found; the list is stored even when empty.
		comprobante.setVisibleLeyenda(!lstLeyenda.isEmpty());
		comprobante.setLstLeyenda(lstLeyenda);
	}

	@Override
	public void buildDescuentoRecargo() {
		// No existe en Nota de Debito
	}

	@Override
	public void buildDetracccion() {
		// No existe en Nota de Debito
	}

	/**
	 * Builds the lodging rows from additional properties with IDs 4000 to 4999.
	 */
	@Override
	public void buildHospedaje() {
		comprobante.setVisibleHospedaje(false);
		List<Hospedaje> lstHospedajes = new ArrayList<Hospedaje>();
		for (MapeoPropiedadAdicional mapeoPropiedadAdicional : mapeoUblExtentions.getListaMapeoPropiedadAdicional()) {
			Integer id = Ints.tryParse(mapeoPropiedadAdicional.getId());
			// Upper bound is exclusive: 4999 is included, 5000 is left to buildProveedor.
			if ((id != null) && (id >= 4000 && id < 5000)) {
				Hospedaje hospedaje = new Hospedaje();
				hospedaje.setId(mapeoPropiedadAdicional.getId());
				// The label comes from catalogo.15.<id> using the raw ID text; the printed value
				// is the property value.
				hospedaje.setLabelConcepto(catalogo.getProperty("catalogo.15." + mapeoPropiedadAdicional.getId(), null));
				hospedaje.setConcepto(mapeoPropiedadAdicional.getValor());
				lstHospedajes.add(hospedaje);
			}
		}

		// The rows are passed to Utilitario.ordenarLista with the accessor name getId before they
		// are stored.
		Utilitario.ordenarLista(lstHospedajes, "getId");

		// The section shows only when at least one row qualified.
		comprobante.setVisibleHospedaje(!lstHospedajes.isEmpty());
		comprobante.setLstHospedaje(lstHospedajes);
	}

	/**
	 * Builds the perception section from additional monetary totals with ID 2001: a list of
	 * printed lines plus one summary object with the three amounts.
	 */
	@Override
	public void buildPercepcion() {
		// Rows start hidden and the list is stored only when the mapping supplies a list, even if
		// no 2001 entry is found.
		List<Percepcion> percepcionList = new ArrayList<>();
		Percepcion mainPercepcion = new Percepcion();
		comprobante.setVisiblePercepcion(false);

		if (mapeoUblExtentions.getListaMapeoTotalMonetarioAdicional() != null) {
			for (MapeoTotalMonetarioAdicional cefactMA : mapeoUblExtentions.getListaMapeoTotalMonetarioAdicional()) {
				// Each 2001 entry appends its own lines and overwrites the same summary fields, so
				// with duplicates the list grows and the last entry's amounts win.
				if (cefactMA.getId() != null && cefactMA.getId().equals("2001")) {

					// -------------------------- Monto Percepcion
					// -----------------------------------------------
					if (cefactMA.getValorReferencial() != null
							&& (!cefactMA.getValorReferencial().equals("0.00") != false)) {
						// The perception amount adds a line only when present and not the text
						// 0.00; the != false test leaves just that check.
						Percepcion percepcion = new Percepcion();
						percepcion.setDescripcion(valores.getProperty("percepcion.monto", null));
						percepcion.setValor(cefactMA.getValorReferencial());
						percepcionList.add(percepcion);
						mainPercepcion.setMontoPercepcion(cefactMA.getValorReferencial());
					} else {
						// No line is added for a zero or missing perception amount, but the
						// summary still records 0.00.
						mainPercepcion.setMontoPercepcion("0.00");
					}

					// ---------------------- Monto en Moneda Nacional
					// ---------------------------------------------
					// Monto a Pagar
					if (cefactMA.getImporteAPagar() != null
							&& (!cefactMA.getImporteAPagar().equals("0.00") != false)) {
						// The amount to pay always adds a line; a missing or zero value prints
						// 0.00.
						Percepcion percepcion = new Percepcion();
						percepcion.setDescripcion(valores.getProperty("percepcion.descripcion", null));
						percepcion.setValor(cefactMA.getImporteAPagar());
						percepcionList.add(percepcion);
						mainPercepcion.setPercepcion(cefactMA.getImporteAPagar());
					} else {
						Percepcion percepcion = new Percepcion();
						percepcion.setDescripcion(valores.getProperty("percepcion.descripcion", null));
						percepcion.setValor("0.00");
						percepcionList.add(percepcion);
						mainPercepcion.setPercepcion("0.00");
					}

					// Monto Total cobrado
					if (cefactMA.getMontoTotal() != null && (!cefactMA.getMontoTotal().equals("0.00") != false)) {
						// The total charged also always adds a line, printing 0.00 when missing or
						// zero.
						Percepcion percepcion = new Percepcion();
						percepcion.setDescripcion(valores.getProperty("percepcion.total", null));
						percepcion.setValor(cefactMA.getMontoTotal());
						percepcionList.add(percepcion);
						mainPercepcion.setTotalPercepcion(cefactMA.getMontoTotal());
					} else {
						Percepcion percepcion = new Percepcion();
						percepcion.setDescripcion(valores.getProperty("percepcion.total", null));
						percepcion.setValor("0.00");
						percepcionList.add(percepcion);
						mainPercepcion.setTotalPercepcion("0.00");
					}
					// Visibility and the summary object are set only when a 2001 entry was found.
					comprobante.setVisiblePercepcion(true);
					comprobante.setPercepcion(mainPercepcion);
				}
			}
			comprobante.setLstPercepcion(percepcionList);
		}
	}

	/**
	 * Builds the vehicle block from the mapping and the first note line; nothing happens without
	 * vehicle data in the mapping.
	 */
	@Override
	public void buildVehiculo() {
		if (mapeoUblExtentions.getMapeoVehiculo() != null) {
			MapeoVehiculo mapeoVehiculo = mapeoUblExtentions.getMapeoVehiculo();

			Vehiculo vehiculo = new Vehiculo();
			try {
				// Copies the same-named properties first; the explicit setters below then
				// overwrite some of them.
				BeanUtils.copyProperties(mapeoVehiculo, vehiculo);
			} catch (Exception e) {
				// A failed copy is logged and the build goes on with the fields that were set.
				logger.error("Error el momento de armar la data relacionada con la entidad vehiculo", e);
			}
			// Requires at least one note line and one built Detalle, so buildDetalle must run
			// before this method; otherwise Assert throws IllegalArgumentException.
			Assert.isTrue(notaDebito.getDebitNoteLine().size() > 0,
					"TODO: Mejorar mensaje de error: facturaBuilder.buildVehiculo()");
			Assert.isTrue(comprobante.getLstDetalle().size() > 0,
					"TODO: Mejorar mensaje de error: facturaBuilder.buildVehiculo()");
			// Brand and model come from the first UBL line, prices and quantity from the first
			// printed Detalle; both lists keep source order, so they describe the same line.
			DebitNoteLineType firstDebitNoteLine = notaDebito.getDebitNoteLine().get(0);
			Detalle firstDetalle = comprobante.getLstDetalle().get(0);

			Assert.isTrue(firstDebitNoteLine.getItem() != null,
					"TODO: Mejorar mensaje de error: facturaBuilder.buildVehiculo()");

			if (firstDebitNoteLine.getItem().getBrandNameCount() > 0) {
				vehiculo.setMarca(firstDebitNoteLine.getItem().getBrandNameAtIndex(0).getValue());
			}

			if (firstDebitNoteLine.getItem().getModelNameCount() > 0) {
				vehiculo.setModelo(firstDebitNoteLine.getItem().getModelNameAtIndex(0).getValue());
			}

			// These values are the already formatted text of the first Detalle, not recomputed
			// amounts.
			vehiculo.setValorUnitario(firstDetalle.getValorUnitario());
			vehiculo.setPrecioUnitario(firstDetalle.getPrecioUnitario());
			vehiculo.setCantidad(firstDetalle.getCantidad());
			vehiculo.setUnidadMedida(firstDetalle.getUnidadMedida());
			vehiculo.setPrecioVenta(firstDetalle.getPrecioVenta());
			vehiculo.setDescuento(firstDetalle.getDescuento());

			// Fields copied one by one from the mapping, which overwrite any value the bean copy
			// produced.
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
			vehiculo.setInsured(mapeoVehiculo.getInsured());
			vehiculo.setAccident(mapeoVehiculo.getAccident());
			vehiculo.setPolicy(mapeoVehiculo.getPolicy());
			vehiculo.setOwner(mapeoVehiculo.getOwner());
			vehiculo.setVin(mapeoVehiculo.getVin());
			vehiculo.setCentroCarga(mapeoVehiculo.getCentroCarga());

			comprobante.setVehiculo(vehiculo);
		}
	}

	@Override
	public void buildAnticipo() {
		// Builds the advance payment block from the mapping, with detail rows copied, their
		// amounts reformatted and the rows sorted.
		MapeoAnticipo mapeoAnticipo = mapeoUblExtentions.getMapeoAnticipo();
		Anticipo anticipoPlantilla = null;
		try {
			// Without an advance payment or its detail list this returns before the final store,
			// leaving comprobante's advance payment as it was.
			if (mapeoAnticipo == null || mapeoAnticipo.getListaMapeoAnticipoDetalle() == null) {
				return;
			}

			anticipoPlantilla = new Anticipo();
			// Header fields are copied by name; the detail list is built separately below.
			BeanUtils.copyProperties(mapeoAnticipo, anticipoPlantilla);

			// Obteniendo la lista de anticipo detalle
			List<AnticipoDetalle> lstAnticipoDetalle = new ArrayList<>();
			for (MapeoAnticipoDetalle anticipoDetalle : mapeoAnticipo.getListaMapeoAnticipoDetalle()) {
				AnticipoDetalle anticipoDetallePlantilla = new AnticipoDetalle();
				BeanUtils.copyProperties(anticipoDetalle, anticipoDetallePlantilla);
				// Both amounts of every row are passed through Utilitario.getObtenerNumeroMiles
				// after the bean copy, replacing the copied values.
				anticipoDetallePlantilla.setMonto(Utilitario.getObtenerNumeroMiles(anticipoDetalle.getMonto()));
				anticipoDetallePlantilla
						.setMontoSinIGV(Utilitario.getObtenerNumeroMiles(anticipoDetalle.getMontoSinIGV()));
				lstAnticipoDetalle.add(anticipoDetallePlantilla);
			}

			// Ordenando la lista
			Collections.sort(lstAnticipoDetalle);

			// Agregar la lista de detalle al objeto anticipo
			anticipoPlantilla.setLstAnticipoDetalle(lstAnticipoDetalle);

		} catch (Exception e) {
			// Any exception is only printed; the partly filled object is still stored below.
			e.printStackTrace();
		}

		comprobante.setAnticipo(anticipoPlantilla);
	}

	@Override
	public void buildFondoGarantia() {
		if (mapeoUblExtentions.getMapeoFondoGarantia() != null) {
			MapeoFondoGarantia mapeoFondoGarantia = mapeoUblExtentions.getMapeoFondoGarantia();

			FondoGarantia fondoGarantia = new FondoGarantia();
			// Copies by name, then reformats the fund amount and the total to pay with
			// Utilitario.getObtenerNumeroMiles.
			BeanUtils.copyProperties(mapeoFondoGarantia, fondoGarantia);

			// Formateando a miles los montos a pagar
			fondoGarantia.setMontoFondo(Utilitario.getObtenerNumeroMiles(fondoGarantia.getMontoFondo()));
			fondoGarantia.setMontoTotalPagar(Utilitario.getObtenerNumeroMiles(fondoGarantia.getMontoTotalPagar()));
			comprobante.setFondoGarantia(fondoGarantia);
		}
	}

	@Override
	public void buildTextoLibre() {
		// Free text is copied by property name and shown only when the mapping has it; otherwise
		// the section is hidden.
		if (mapeoUblExtentions.getMapeoTexto() != null) {
			MapeoTexto mapeoTexto = mapeoUblExtentions.getMapeoTexto();
			TextoLibre textoLibre = new TextoLibre();
			BeanUtils.copyProperties(mapeoTexto, textoLibre);
			comprobante.setTextoLibre(textoLibre);
			comprobante.setVisibleTextoLibre(true);
		} else {
			comprobante.setVisibleTextoLibre(false);
		}
	}

	@Override
	public void buildCodigoHash() {
		// Without certificate data the hash is left unset.
		MapeoCertificadoDigital mapeoCertificadoDigital = mapeoUblExtentions.getMapeoCertificadoDigital();
		if (mapeoCertificadoDigital == null) {
			return;
		}
		comprobante.setCodigoHash(mapeoCertificadoDigital.getCdigHashBase64());
	}

	@Override
	public void buildTotalEnLetras() {
		// Writes the total to pay in words twice, with two converters, and decides which one is
		// printed first.
		MonetaryTotalType monetaryTotalType = notaDebito.getRequestedMonetaryTotal();

		// Both the monetary total and its payable amount are required; Assert throws
		// IllegalArgumentException otherwise.
		Assert.isTrue(monetaryTotalType != null, "TODO: Mejorar mensaje de error: facturaBuilder.buildTotalEnLetras()");
		Assert.isTrue(monetaryTotalType.getPayableAmountValue() != null,
				"TODO: Mejorar mensaje de error: facturaBuilder.buildTotalEnLetras()");

		String montoTotalPagar = monetaryTotalType.getPayableAmountValue().toString();

		// The currency for the words comes from the payable amount's currency ID, while the cutoff
		// choice below uses the document currency code.
		String monedaTotalPagar = monetaryTotalType.getPayableAmount().getCurrencyID().value();

		// Optional amount in words given directly as additional property 1000; when present it
		// replaces the catalogo-based text.
		String montoXML = null;
		if (mapeoUblExtentions.getListaMapeoPropiedadAdicional() != null) {
			for (MapeoPropiedadAdicional mapeoPropiedadAdicional : mapeoUblExtentions.getListaMapeoPropiedadAdicional()) {
				Integer id = Ints.tryParse(mapeoPropiedadAdicional.getId());
				// Every property with ID 1000 overwrites montoXML, so the last one wins.
				if (id != null && id == 1000) {
					montoXML = mapeoPropiedadAdicional.getValor();
				}
			}
		}

		// Inicio Monto Total pagar en letras y soles
		String fechaEmision = notaDebito.getIssueDateValue().toString();

		String moneda = notaDebito.getDocumentCurrencyCodeValue();

		// Same cutoff key as in buildCabecera, catalogo.02.<currency>_DATE.
		String fechaAlta = catalogo.getProperty("catalogo.02." + notaDebito.getDocumentCurrencyCodeValue() + "_DATE");

		String valor = null;
		String valor2 = null;

		// The same split as the header currency: PEN with a cutoff uses the 2016 wording unless
		// the issue date is strictly after the cutoff.
		DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		if (fechaAlta != null && moneda.equals("PEN")) {
			try {
				Date date = format.parse(fechaEmision);
				Date date2 = format.parse(fechaAlta);
				// After the cutoff both texts use the current currency words; valor comes from the
				// English converter and valor2 from Utilitario.totalEnLetras.
				if (date.after(date2)) {
					String monedaLetras = this.catalogo
							.getProperty("catalogo.tci.mletras." + moneda, null);
					valor = UtilitarioLetras.convertirLetrasIngles(montoTotalPagar, monedaTotalPagar, monedaLetras);
					valor2 = Utilitario.totalEnLetras(montoTotalPagar, monedaTotalPagar, this.catalogo);
				} else {
					// On or before the cutoff the _2016 currency words and totalEnLetras2016 are
					// used.
					String monedaLetras = this.catalogo
							.getProperty("catalogo.tci.mletras." + moneda + "_2016", null);
					valor = UtilitarioLetras.convertirLetrasIngles(montoTotalPagar, monedaTotalPagar, monedaLetras);
					valor2 = Utilitario.totalEnLetras2016(montoTotalPagar, monedaTotalPagar, this.catalogo);
				}
			} catch (ParseException e) {
				// A parse failure is only printed; both texts stay null unless montoXML fills
				// valor2 below.
				e.printStackTrace();
			}
		} else {
			// All other currencies, and PEN without a cutoff, use the plain
			// catalogo.tci.mletras.<currency> words.
			String monedaLetras = catalogo.getProperty("catalogo.tci.mletras." + moneda);
			valor = UtilitarioLetras.convertirLetrasIngles(montoTotalPagar, monedaTotalPagar, monedaLetras);
			valor2 = Utilitario.totalEnLetras(montoTotalPagar, monedaTotalPagar, this.catalogo);
		}

		// Property 1000 replaces only valor2; valor keeps the converter result.
		if (montoXML != null) {
			valor2 = montoXML;
		}

		MapeoComercioExterior mapeoComercioExterior = mapeoUblExtentions.getMapeoComercioExterior();
		if (mapeoComercioExterior != null) {
			if (mapeoComercioExterior.getIndicadorComercioExterior() != null) {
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
		// Customs rows are copied one to one; the mapping must supply a list, since it is iterated
		// without a null check.
		List<MapeoDatosAduanas> listaMapeoTotalMonetarioAdicional = mapeoUblExtentions.getListaMapeoDatosAduanas();
		List<DatosAduana> lstTotales = new ArrayList<DatosAduana>();
		for (MapeoDatosAduanas cefactTMA : listaMapeoTotalMonetarioAdicional) {
			DatosAduana total = new DatosAduana();
			total.setDescripcion(cefactTMA.getDescripcion());
			total.setValor(cefactTMA.getValor());
			lstTotales.add(total);
		}
		comprobante.setLstTotalDatosAduanas(lstTotales);

		// Starts hidden and turns visible only when at least one row was copied; the list is
		// stored either way.
		comprobante.setVisibleDatosAduana(false);
		if (!lstTotales.isEmpty()) {
			comprobante.setVisibleDatosAduana(true);
		}
	}

	@Override
	public void buildDatosConcept() {
		// Same pattern as customs: copy concept and amount for each entry, store the list, show it
		// only if non-empty.
		List<MapeoDatosConcept> listaMapeoConcept = mapeoUblExtentions.getListaMapeoDatosConcepts();
		List<DatosConcept> lstTotales = new ArrayList<DatosConcept>();
		for (MapeoDatosConcept cefactTMA : listaMapeoConcept) {
			DatosConcept total = new DatosConcept();
			total.setConcept(cefactTMA.getConcept());
			total.setAmount(cefactTMA.getAmount());

			lstTotales.add(total);
		}
		comprobante.setLstTotalDatosConcept(lstTotales);

		comprobante.setVisibleDatosConcept(false);
		if (!lstTotales.isEmpty()) {
			comprobante.setVisibleDatosConcept(true);
		}
	}

	@Override
	public void buildGrillaCuenta() {

		// Each account grid row copies a description and four values; the section is visible only
		// when rows exist.
		List<MapeoGrillaCuenta> listaMapeoGrillaCuenta = mapeoUblExtentions.getListaMapeoGrillaCuenta();
		List<GrillaCuenta> lstData = new ArrayList<GrillaCuenta>();
		for (MapeoGrillaCuenta cefactTMA : listaMapeoGrillaCuenta) {
			GrillaCuenta datos = new GrillaCuenta();
			datos.setDescription(cefactTMA.getDescription());
			datos.setValue1(cefactTMA.getValue1());
			datos.setValue2(cefactTMA.getValue2());
			datos.setValue3(cefactTMA.getValue3());
			datos.setValue4(cefactTMA.getValue4());

			lstData.add(datos);
		}
		comprobante.setLstDataGrillaCuenta(lstData);

		comprobante.setVisibleGrillaCuenta(false);
		if (!lstData.isEmpty()) {
			comprobante.setVisibleGrillaCuenta(true);
		}

	}

	@Override
	public void buildSucursal() {
		// Each branch from the mapping list becomes a printed branch row; this list differs from
		// the single branch written into the header by procesarSucursal.
		List<MapeoSucursal> listaMapeoSucursal = mapeoUblExtentions.getListaMapeoSucursal();
		List<Sucursal> lstDataSucursal = new ArrayList<Sucursal>();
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
		comprobante.setLstDataSucursal(lstDataSucursal);

		comprobante.setVisibleSucursal(false);
		if (!lstDataSucursal.isEmpty()) {
			comprobante.setVisibleSucursal(true);
		}

	}

	@Override
	public void buildTotalAllowanceNote() {

		// Only the description of each allowance note is carried to the printed row.
		List<TotalDescuento> lstTotalDescuento = new ArrayList<TotalDescuento>();
		for (MapeoTotalAllowanceNote totalDescuento : mapeoUblExtentions.getListaMapeoTotalAllowanceNote()) {
			TotalDescuento datosDescuento = new TotalDescuento();
			datosDescuento.setDescripcion(totalDescuento.getDescripcion());
			lstTotalDescuento.add(datosDescuento);
		}

		comprobante.setLstTotalDescuentos(lstTotalDescuento);

		comprobante.setVisibleTotalDescuento(false);
		if (!lstTotalDescuento.isEmpty()) {
			comprobante.setVisibleTotalDescuento(true);
		}

	}

	@Override
	public void buildProveedor() {
		// Builds supplier rows from additional properties with IDs 5000 to 5003, labelled through
		// catalogo.15.<id>.
		List<Proveedor> lstProveedor = new ArrayList<Proveedor>();

		comprobante.setVisibleProveedor(false);

		for (MapeoPropiedadAdicional mapeoPropiedadAdicional : mapeoUblExtentions.getListaMapeoPropiedadAdicional()) {

			Integer id = Ints.tryParse(mapeoPropiedadAdicional.getId());

			// The upper bound is exclusive, so exactly four IDs qualify: 5000, 5001, 5002 and
			// 5003.
			if ((id != null) && (id >= 5000 && id < 5004)) {

				Proveedor proveedor = new Proveedor();
				proveedor.setId(mapeoPropiedadAdicional.getId());
				// This label lookup has no default argument, so a missing key gives null just as
				// in the other lookups.
				proveedor.setLabelConcepto(catalogo.getProperty("catalogo.15." + mapeoPropiedadAdicional.getId()));
				proveedor.setConcepto(mapeoPropiedadAdicional.getValor());
				lstProveedor.add(proveedor);
			}
		}

		Utilitario.ordenarLista(lstProveedor, "getId");

		// Visible only with at least one row; the list is stored even when empty.
		if (lstProveedor.size() > 0) {
			comprobante.setVisibleProveedor(true);
		}

		comprobante.setLstProveedor(lstProveedor);

	}

	@Override
	public void buildEducation() {

		// Without education data the method returns and leaves comprobante's education block
		// unset.
		MapeoAdditionalInformationEducation mapeoEducation = mapeoUblExtentions.getMapeoEducations();

		if (mapeoEducation == null) {
			return;
		}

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

	/**
	 * Left empty, so no customer information block is set for debit notes.
	 */
	@Override
	public void buildInformationClient() {
		// No se implementa para Nota de Debito
	}

	@Override
	public void buildResolucion() {
		// The resolution number is read from catalogo.tci.resolucion and stays null when the key
		// is absent.
		comprobante.setNroResolucion(catalogo.getProperty("catalogo.tci.resolucion", null));

	}

	/**
	 * Builds the pipe-separated QR content: issuer tax number, 08, series, number, IGV, total to
	 * pay, issue date, customer document type and customer document number, each followed by a
	 * pipe.
	 */
	private String getObtenerCodigoBarras() {
		String igv = "";
		// IGV is taken from tax totals whose first subtotal has the VAT type code; with several
		// such totals the last one wins, and with none the field is empty.
		for (TaxTotalType cefactImpuestoCabecera : notaDebito.getTaxTotal()) {
			if (cefactImpuestoCabecera.getTaxSubtotalCount() > 0
					&& cefactImpuestoCabecera.getTaxSubtotal().get(0).getTaxCategory() != null) {
				TaxCategoryType taxCategoryType = cefactImpuestoCabecera.getTaxSubtotal().get(0).getTaxCategory();
				if (taxCategoryType.getTaxScheme() != null && taxCategoryType.getTaxScheme().getTaxTypeCodeValue() != null
						&& taxCategoryType.getTaxScheme().getTaxTypeCodeValue().equals("VAT")
						&& cefactImpuestoCabecera.getTaxAmountValue() != null) {
					igv = cefactImpuestoCabecera.getTaxAmountValue().toString();
				}
			}
		}
		// The ID must contain a hyphen; example: F001-00000123 splits into F001 and 00000123,
		// while an ID without a hyphen makes values.get(1) throw, which buildCodigobarras catches.
		List<String> values = Splitter.on("-").splitToList(notaDebito.getIDValue());

		// Reads the requested monetary total and the first customer additional account ID
		// directly, so both must be present for the string to be built.
		String codigoBarras = new StringBuilder()
				.append(notaDebito.getAccountingSupplierParty().getCustomerAssignedAccountIDValue()).append("|")
				.append("08|").append(values.get(0)).append("|").append(values.get(1)).append("|").append(igv).append("|")
				.append(notaDebito.getRequestedMonetaryTotal().getPayableAmountValue()).append("|")
				.append(notaDebito.getIssueDateValue()).append("|")
				.append(notaDebito.getAccountingCustomerParty().getAdditionalAccountID().get(0).getValue()).append("|")
				.append(notaDebito.getAccountingCustomerParty().getCustomerAssignedAccountIDValue())
				.append("|").toString();

		// Newlines and spaces are removed from the whole string, including inside field values.
		return CharMatcher.anyOf("\n ").removeFrom(codigoBarras);
	}

	/**
	 * Reformats a date string with the dt pattern into the dt1 pattern; an empty string returns an
	 * empty string.
	 */
	private String formatoFecha(String valor) {
		String date_final = null;
		SimpleDateFormat dt = new SimpleDateFormat("yyyyy-mm-dd");
		SimpleDateFormat dt1 = new SimpleDateFormat("dd-mm-yyyy");
		try {
			// Only an exactly empty string takes the short path; any other text is parsed with dt.
			if (!Objects.equals(valor, "")) {
				Date date_r = null;
				date_r = dt.parse(valor);
				date_final = dt1.format(date_r);
			} else {
				date_final = "";
			}
		} catch (ParseException e1) {

			// A parse failure is printed and the method returns null, so callers store null in
			// their formatted date field.
			e1.printStackTrace();
		}
		return date_final;
	}

	/**
	 * Arma la guia a partir de los documentos de despacho referenciados; si el
	 * segundo es del mismo tipo que el primero, se concatenan ambos.
	 * 
	 * @param cabecera
	 * @param documentReferenceList
	 */
	private void getGuias(Cabecera cabecera, List<DocumentReferenceType> documentReferenceList) {
		// A null or empty list sets no guide and leaves the guide section hidden.
		if (documentReferenceList != null && !documentReferenceList.isEmpty()) {
			cabecera.setVisibleGuia(true);

			Guia guia = new Guia();
			// Only the first two references are used; any third or later one is ignored.
			DocumentReferenceType firstElement = documentReferenceList.get(0);
			if (firstElement.getIssueDateValue() != null) {
				guia.setFecha(firstElement.getIssueDateValue().toString());
				guia.setFechaNew(formatoFecha(guia.getFecha()));
			}
			guia.setNumeroDocumento(firstElement.getIDValue());
			guia.setCodigoTipoDocumento(firstElement.getDocumentTypeCodeValue());
			guia.setDescripcionDocumento(
					catalogo.getProperty("catalogo.01." + firstElement.getDocumentTypeCodeValue(), null));
			if (documentReferenceList.size() > 1) {
				DocumentReferenceType secondElement = documentReferenceList.get(1);
				// The second reference is merged only when its type code equals the first one's; a
				// null first type code never merges.
				if (guia.getCodigoTipoDocumento() != null
						&& guia.getCodigoTipoDocumento().equals(secondElement.getDocumentTypeCodeValue())) {
					guia.setNumeroDocumento(guia.getNumeroDocumento() + ", " + secondElement.getIDValue());
					if (secondElement.getIssueDateValue() != null) {
						// Dates are joined as text; example: a first reference without a date
						// gives an empty first part, so the stored date starts with ", ".
						String firstValue = Strings.nullToEmpty(guia.getFecha());
						guia.setFecha(firstValue + ", " + secondElement.getIssueDateValue().toString());
						// Each date is reformatted separately, because the joined text would not
						// parse as one date; formatoFecha on the empty first part returns an empty
						// string.
						guia.setFechaNew(formatoFecha(firstValue) + ", "
								+ formatoFecha(secondElement.getIssueDateValue().toString()));
					}

				}
			}
			// The header always gets a one-element list, even when two references were merged into
			// it.
			cabecera.setLstGuia(Collections.singletonList(guia));
		}
	}

	/**
	 * Sets the due date display mode: 0 when the mapping has no due date, 2 with the raw and
	 * formatted due date when it does.
	 */
	private void procesarFechaVencimiento(Cabecera cabecera) {
		cabecera.setTipoMostrarVencimiento(0);
		if (!Strings.isNullOrEmpty(mapeoUblExtentions.getFechaVencimientoNotas())) {
			cabecera.setTipoMostrarVencimiento(2);
			cabecera.setFechaVencimiento(mapeoUblExtentions.getFechaVencimientoNotas());
			cabecera.setFechaVencimientoNew(formatoFecha(mapeoUblExtentions.getFechaVencimientoNotas()));
		}
	}

	/**
	 * Copies the export data block from the mapping into the header, field by field.
	 */
	private void procesarComercioExteriorExclusivo(Cabecera cabecera, DebitNoteType debitNote) {
		// Setters run in order inside one try, so an exception leaves the fields set before it in
		// place and the rest unset; it is only printed.
		try {
			MapeoComercioExterior mapeoComercioExterior = mapeoUblExtentions.getMapeoComercioExterior();
			cabecera.setIndicadorComercioExterior(mapeoComercioExterior.getIndicadorComercioExterior());
			cabecera.setNumeroBLComprobante(mapeoComercioExterior.getNumeroBL());
			cabecera.setFechaExportacion(
					Utilitario.convertirFechaComercioExterior(mapeoComercioExterior.getFechaEmbarque()));
			cabecera.setPuertoDesembarque(mapeoComercioExterior.getPuertoDesembarqueDescripcion());
			cabecera.setPuertoEmbarque(mapeoComercioExterior.getPuertoEmbarqueDescripcion());

			// cargo adicional
			cabecera.setTotalFlete(mapeoComercioExterior.getCargoAdicionalMontoFlete());
			cabecera.setTotoalSeguro(mapeoComercioExterior.getCargoAdicionalMontoSeguro());
			cabecera.setTotalDestino(mapeoComercioExterior.getCargoAdicionalGastoDestino());
			cabecera.setTotalDespacho(mapeoComercioExterior.getCargoAdicionalGastoDespacho());
			// The export issue date is derived from the header issue date, so the header date must
			// already be set, as buildCabecera does before this call.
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
			// PARA EL PESO
			if (mapeoComercioExterior.getPesoNetoValor() != null) {
				// Net and gross weight are each built only when their value is present; the unit
				// is copied as it stands, even if null.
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
	 * Copies the single branch from the mapping into the header; without one the branch fields
	 * stay unset.
	 */
	private void procesarSucursal(Cabecera cabecera) {
		MapeoSucursal mapeoSucursal = mapeoUblExtentions.getMapeoSucursal();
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
	 * Genera el codigo de barras 128 del identificador interno y, si existe el
	 * texto libre 6, un segundo codigo 128 con ese valor.
	 */
	private void buildCodigo128() {
		try {
			MapeoTexto mapeoTexto = mapeoUblExtentions.getMapeoTexto();
			// The first Code 128 image is stored before the free text is read, so it remains set
			// even if the second step throws.
			comprobante.setCodigo128(new ByteArrayInputStream(Utilitario.setCodigo128(getObtenerCodigo128())));
			// The second image, stored as codigoTalma, is made only when free text 6 is present; a
			// missing free text block makes this call throw, which the catch prints.
			if (mapeoTexto.getTextoLibre6() != null) {
				comprobante.setCodigoTalma(
						new ByteArrayInputStream(Utilitario.setCodigo128(mapeoTexto.getTextoLibre6())));
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Metodo que obtiene el valor a configurar en el codigo de barras 128
	 * 
	 * @return String
	 */
	private String getObtenerCodigo128() {
		String codigoBarras = mapeoUblExtentions.getIdentificadorInterno();
		// Only newlines are removed from the internal identifier, unlike the QR string, which also
		// loses spaces.
		return codigoBarras.replace("\n", "");
	}

}
