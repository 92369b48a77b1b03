/*
 * Turns one UBL 2.1 debit note, its extension mapping and a code catalog into the print model held
 * in the inherited comprobante. The constructor takes all three from one container, and init loads
 * the display labels that buildTotalComprobante looks up. Each build method reads those sources
 * and writes one section of comprobante, usually with a visibility flag that is true only when the
 * section has data. Some steps read what others wrote: buildLeyenda writes into the header stored
 * by buildCabecera, and buildVehiculo reads the first line stored by buildDetalle, so both must
 * run after those. Catalog labels are fetched with keys built as "catalogo.<table>.<code>", and a
 * missing key passes null on to the model.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.business.builder.document;

import com.google.common.base.CharMatcher;
import com.google.common.base.Splitter;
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

import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.AddressType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.AllowanceChargeType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.BillingReferenceType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.CommodityClassificationType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.ContactType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.CorporateRegistrationSchemeType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.CustomerPartyType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.DebitNoteLineType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.DocumentReferenceType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.ExchangeRateType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.ItemIdentificationType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.ItemType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.MonetaryTotalType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.OrderReferenceType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.PartyIdentificationType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.PartyLegalEntityType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.PartyNameType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.PartyType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.PriceType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.PricingReferenceType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.ResponseType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.SupplierPartyType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.TaxCategoryType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.TaxSchemeType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.TaxSubtotalType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.TaxTotalType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.DebitedQuantityType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.DescriptionType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.DocumentCurrencyCodeType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.NoteType;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;

import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.business.builder.ComprobanteBuilder;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.ContenedorMapeo21;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoAdditionalInformationDocument;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoAdditionalInformationEducation;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoAdditionalInformationHealth;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoAdditionalInformationSupervisor;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoAnticipo;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoAnticipoDetalle;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoCertificadoDigital;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoComercioExterior;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoDatosAduanas;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoDatosConcept;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoDetalle;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoFondoGarantia;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoGrillaCuenta;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoNote;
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
import pe.net.jalrebex.gpdf.comprobante.print.Medio;
import pe.net.jalrebex.gpdf.comprobante.print.Observacion;
import pe.net.jalrebex.gpdf.comprobante.print.Peso;
import pe.net.jalrebex.gpdf.comprobante.print.Proveedor;
import pe.net.jalrebex.gpdf.comprobante.print.Scop;
import pe.net.jalrebex.gpdf.comprobante.print.Sucursal;
import pe.net.jalrebex.gpdf.comprobante.print.TextoLibre;
import pe.net.jalrebex.gpdf.comprobante.print.TotalComprobante;
import pe.net.jalrebex.gpdf.comprobante.print.TotalDescuento;
import pe.net.jalrebex.gpdf.comprobante.print.Vehiculo;
import pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.debitnote_2.DebitNoteType;

/**
 * Debit-note builder. No method returns a value: every step reads the three sources set in the
 * constructor and writes into the inherited comprobante, so the caller decides the order of the
 * build steps.
 */
public class NotaDebitoBuilder21 extends ComprobanteBuilder {
	
	/**
	 * Source document. Its ID, IssueDate, DocumentCurrencyCode and RequestedMonetaryTotal are used
	 * without null checks in several methods, so they must be present for those steps to finish.
	 */
	private DebitNoteType notaDebito;
	/**
	 * Values parsed from the UBL extensions: notes, additional monetary totals, payment means,
	 * per-line extras, vehicle, advance, branch and other blocks. Several list getters are
	 * iterated without a null check (additional totals, customs data, concepts, account grid,
	 * additional properties, branches, allowance notes, payment documents), so those lists must be
	 * non-null, even if empty.
	 */
	private MapeoUblExtentions mapeoUblExtentions;
	/**
	 * Code-to-text table. Keys used here include catalogo.01, 02, 06, 10, 15 and 18 followed by a
	 * code, tci.* entries for symbols, resolution, Code 128 and currency words, and a few label
	 * keys. getProperty returns null for an absent key, and that null is stored in the print model
	 * as is.
	 */
	private Properties catalogo;
	/**
	 * Labels for the totals rows. The object starts empty and is filled only by init, so if init
	 * is not called or loading fails, every label in buildTotalComprobante comes out null.
	 */
	private Properties valores = new Properties();
	/**
	 * Used only by buildVehiculo to report a failed property copy; the other methods print stack
	 * traces instead.
	 */
	private static final Logger logger = LoggerFactory.getLogger(BoletaVentaBuilder.class);
	
	/**
	 * Stores the debit note, the extension mapping and the catalog returned by the container's
	 * getters, without checking them; no section is built until the build methods are called.
	 */
	public NotaDebitoBuilder21(final ContenedorMapeo21 contenedorMapeo) {
		this.notaDebito = contenedorMapeo.getDataNotaDebito();
		this.mapeoUblExtentions = contenedorMapeo.getDataAdicional();
		this.catalogo = contenedorMapeo.getCatalogo();
	}
	
	/**
	 * Reads legacy/valores.properties through the class loader into valores. The
	 * try-with-resources closes the stream. An IOException is only printed, which leaves valores
	 * empty or partly loaded, and the totals labels that depend on it then come out null.
	 */
	@Override
	public void init() {
		try (InputStream in = FacturaBuilder.class.getClassLoader().getResourceAsStream("legacy/valores.properties")) {
	        valores.load(in);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * Chooses the printed-representation caption from the first character of the document ID. A
	 * digit, as in "0001-45", selects the fixed contingency text. Any other character, as in
	 * "FD01-45", selects the catalog entry TIPO_NOTA_DEBITO_ELECTRONICA_REPR. An empty ID makes
	 * substring throw.
	 */
	@Override
	public void buildRepresentacionImpresa() {
		String serie = this.notaDebito.getID().getValue().substring(0, 1);
		String mensaje = StringUtils.isNumeric(serie) ? 
				"Representación Impresa de la Nota de Débito Contingencia" : 
				catalogo.getProperty("TIPO_NOTA_DEBITO_ELECTRONICA_REPR");
		comprobante.setRepresentacionImpresa(mensaje);
	}
	
	@Override
	public void buildResolucion() {
		// Stores null when the catalog has no resolution entry, because the default passed to
		// getProperty is null.
		comprobante.setNroResolucion(catalogo.getProperty("catalogo.tci.resolucion", null));
	}


	/**
	 * Builds the QR text with getObtenerCodigoQR, turns it into image bytes with
	 * Utilitario.setCodigoQR and wraps them in a stream. Any exception, for example a missing
	 * digital-certificate mapping or an ID without "-", is caught and printed, and codigoBarras
	 * stays unset.
	 */
	@Override
	public void buildCodigobarras() {
		try {
			ByteArrayInputStream byteIS = new ByteArrayInputStream(Utilitario.setCodigoQR(getObtenerCodigoQR()));
			comprobante.setCodigoBarras(byteIS);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Called only from buildCabecera, and only when the catalog flag catalogo.tci.code128 is "1".
	 * It encodes the alias, with line breaks removed, as a Code 128 image, then encodes
	 * textoLibre6 as a second barcode when that text exists. A null alias throws before either
	 * barcode is set. A null text mapping throws after the first barcode is already stored, so
	 * only the second one is missing.
	 */
	private void buildCodigo128() {
		try {
			MapeoTexto mapeoTexto =mapeoUblExtentions.getMapeoTexto();
			comprobante.setCodigo128(new ByteArrayInputStream(Utilitario.setCodigo128(getObtenerCodigo128())));
			if (mapeoTexto.getTextoLibre6() != null) {
				comprobante.setCodigoTalma(new ByteArrayInputStream(Utilitario.setCodigo128(mapeoTexto.getTextoLibre6())));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Fills one Cabecera in a fixed order: issuer, document data, currency, payment terms,
	 * receiver, contacts, seller, despatch guides, order data, branch, foreign trade, exchange
	 * rate, health, rounding, supervisor, references and embedded despatch. comprobante gets the
	 * header only at the last line, so an exception along the way leaves no header, and
	 * buildLeyenda, which writes into that header, depends on this method having finished.
	 */
	@Override
	public void buildCabecera() {
		Cabecera cabecera = new Cabecera();	
		
		// The health section starts hidden. procesarSalud resets the flag again and turns it on
		// only when some health field is present.
		comprobante.setVisibleAdditionalInformationHealth(false);
		
		SupplierPartyType supplierParty = notaDebito.getAccountingSupplierParty();
		CustomerPartyType customerParty =  notaDebito.getAccountingCustomerParty();
		DocumentCurrencyCodeType documentCurrencyCode = notaDebito.getDocumentCurrencyCode();
		
		// Información de la Empresa Emisora
		if (supplierParty.getParty() != null) {
			// Issuer data: the first identification with a non-null ID supplies the tax number.
			// getObtenerCodigoQR scans the same list but keeps the last match.
			PartyType party = supplierParty.getParty();
			String rucEmpresaEmisora = null; 
			for (PartyIdentificationType partyIdentification : party.getPartyIdentification()) {
				if (partyIdentification.getID() != null) {
					rucEmpresaEmisora = partyIdentification.getIDValue();
					break;
				}
			}
			cabecera.setRucEmpresaEmisora(rucEmpresaEmisora);
			// Only the first trade name is shown when there are several.
			if (party.getPartyNameCount() > 0) {
				PartyNameType partyName = party.getPartyNameAtIndex(0);
				cabecera.setNombreComercialEmpresaEmisora(partyName.getNameValue());
			}	
			// The registration address and its first address line are read without null checks, so
			// a legal entity without them throws here. The remaining address parts may be null and
			// are copied as null.
			if (party.getPartyLegalEntityCount() > 0) {
				PartyLegalEntityType partyLegalEntity = party.getPartyLegalEntityAtIndex(0);
				cabecera.setRazonSocialEmpresaEmisora(partyLegalEntity.getRegistrationNameValue());
				cabecera.setDireccionEmpresaEmisora(partyLegalEntity.getRegistrationAddress().getAddressLineAtIndex(0).getLineValue());
				cabecera.setUrbanizacionEmpresaEmisora(partyLegalEntity.getRegistrationAddress().getCitySubdivisionNameValue());
				cabecera.setDepartamentoEmpresaEmisora(partyLegalEntity.getRegistrationAddress().getCountrySubentityValue());
				cabecera.setProvinciaEmpresaEmisora(partyLegalEntity.getRegistrationAddress().getCityNameValue());
				cabecera.setDistritoEmpresaEmisora(partyLegalEntity.getRegistrationAddress().getDistrictValue());
				// The country code is shown as a country name through Utilitario.getPaisCatalogo.
				// When no code exists, the issuer country stays unset here, although
				// procesarComercioExteriorExclusivo may set it later.
				if(partyLegalEntity.getRegistrationAddress().getCountry()!=null && 
						partyLegalEntity.getRegistrationAddress().getCountry().getIdentificationCode()!=null){
					cabecera.setPaisEmpresaEmisora(Utilitario.getPaisCatalogo(
							partyLegalEntity.getRegistrationAddress().getCountry().getIdentificationCodeValue(), this.catalogo));
				}
				
				// The establishment code is copied together with the listName and listAgencyName
				// attributes of the same element, but only when the code value is non-null.
				if (partyLegalEntity.getRegistrationAddress().getAddressTypeCodeValue() != null) {
					cabecera.setCodEstablecimientoSunat(partyLegalEntity.getRegistrationAddress().getAddressTypeCodeValue());
					cabecera.setListName(partyLegalEntity.getRegistrationAddress().getAddressTypeCode().getListName());
					cabecera.setListAgencyName(partyLegalEntity.getRegistrationAddress().getAddressTypeCode().getListAgencyName());
				}
			}
			if (party.getContact() != null) {
				ContactType contact = party.getContact();
				// The telefax value is written into two header fields, telefax and
				// telefaxEmpresaEmisora.
				cabecera.setTelefonoEmpresaEmisora(contact.getTelephoneValue());
				cabecera.setElectronicMail(contact.getElectronicMailValue());
				cabecera.setTelefax(contact.getTelefaxValue());
				cabecera.setTelefaxEmpresaEmisora(contact.getTelefaxValue());
			}
			cabecera.setUrlEmpresaEmisora(party.getWebsiteURIValue());
		}
		
		// Información del Comprobante
		String serie = this.notaDebito.getID().getValue().substring(0, 1);
		// Same first-character contingency test as buildRepresentacionImpresa. A non-contingency
		// note takes its title from the catalog entry catalogo.00.08, or null when that entry is
		// absent.
		String mensaje = StringUtils.isNumeric(serie) ?	"NOTA DE DÉBITO CONTINGENCIA" : catalogo.getProperty("catalogo.00.08", null);
		cabecera.setDescripcionTipoComprobante(mensaje);
		cabecera.setTipoDocumento(Constant.CODIGO_NOTA_DEBITO);
		cabecera.setSerieNumeroComprobante(notaDebito.getID().getValue());
		// The issue date is kept in its XML text form. The same text is later compared by date to
		// pick the currency label and reused by procesarComercioExteriorExclusivo.
		XMLGregorianCalendar issueDate = notaDebito.getIssueDate().getValue();
		cabecera.setFechaEmisionComprobante(issueDate.toString());
		cabecera.setFechaEmisionComprobanteNew(formatoFecha(cabecera.getFechaEmisionComprobante()));
		// The IssueTime element itself must exist; only its value is checked for null.
		if (this.notaDebito.getIssueTime().getValue() != null) {
			cabecera.setHoraEmision(this.notaDebito.getIssueTime().getValue().toString());
		}
		if (notaDebito.getOrderReference() != null) {
			OrderReferenceType orderReference = notaDebito.getOrderReference();
			cabecera.setNumeroOrdenComprobante(orderReference.getIDValue());
			cabecera.setNumeroOrdenDocRefAdi(orderReference.getSalesOrderIDValue());
		}
		
		if (this.mapeoUblExtentions.getLanguage() != null) {
			cabecera.setLanguage(this.mapeoUblExtentions.getLanguage());
		}
			
		// A plain equals test on the text, so only the exact value "1" enables the Code 128
		// barcodes.
		if (catalogo.getProperty("catalogo.tci.code128") != null && catalogo.getProperty("catalogo.tci.code128").equals("1")) {
			buildCodigo128();
		}
		
		if (this.mapeoUblExtentions.getRetencion() != null) {
			cabecera.setRetencion(this.mapeoUblExtentions.getRetencion());
		}
		
		// Información de la moneda e importes
		String codigoMoneda = documentCurrencyCode.getValue();
		// Currency label selection. For PEN with a catalogo.02.PEN_DATE entry, an issue date
		// strictly after that date uses the plain keys; an issue date on or before it uses the
		// keys ending in _2016. Every other currency, and PEN without that entry, uses the plain
		// keys. A parse failure is printed and leaves the name and symbol unset.
		cabecera.setCodigoMoneda(codigoMoneda);
		String fechaAlta = catalogo.getProperty("catalogo.02." + codigoMoneda + "_DATE", null);
		if (fechaAlta != null && "PEN".equals(codigoMoneda)) {
			DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			try {
				// DateFormat.parse reads from the start of the text and ignores anything after the
				// date, so an XML date with a time-zone suffix still parses.
				Date date = format.parse(cabecera.getFechaEmisionComprobante());
				Date date2 = format.parse(fechaAlta);
				if (date.after(date2)) {
					cabecera.setMonedaComprobante(catalogo.getProperty("catalogo.02." + codigoMoneda, null));
					cabecera.setMonedaComprobanteSimbolo(catalogo.getProperty("catalogo.tci.msim." + codigoMoneda, null));
				} else {
					cabecera.setMonedaComprobante(catalogo.getProperty("catalogo.02." + codigoMoneda + "_2016", null));
					cabecera.setMonedaComprobanteSimbolo(catalogo.getProperty("catalogo.tci.msim." + codigoMoneda + "_2016", null));
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
		} else {
			cabecera.setMonedaComprobante(catalogo.getProperty("catalogo.02." + codigoMoneda, null));
			cabecera.setMonedaComprobanteSimbolo(catalogo.getProperty("catalogo.tci.msim." + codigoMoneda, null));
		}
		// Fecha de Vencimiento		
		procesarFechaVencimiento(cabecera);

		// Información de la Empresa Receptora
		if (customerParty.getParty() != null) {
			// Receiver data comes from identification index 0, which must exist. Its schemeID
			// becomes the document-type label through catalogo.06.<scheme>, and its value becomes
			// the document number.
			PartyType party = customerParty.getParty();
			String tipoDocumento = null;
			if (party.getPartyIdentificationAtIndex(0).getID().getSchemeID() != null) {
				tipoDocumento = party.getPartyIdentificationAtIndex(0).getID().getSchemeID();
				cabecera.setTipoDocumentoEmpresaReceptora(catalogo.getProperty("catalogo.06." + tipoDocumento, null));
			}
			String numeroDocumento = null;
			if (party.getPartyIdentificationAtIndex(0).getIDValue() != null) {
				numeroDocumento = party.getPartyIdentificationAtIndex(0).getIDValue();
				cabecera.setNumeroDocumentoEmpresaReceptora(numeroDocumento);
			}
			// Only the first legal entity is used. CompanyID becomes the customer code, and the
			// corporate registration scheme, when present, supplies a separate ID and name.
			if (party.getPartyLegalEntityCount() > 0) {
				PartyLegalEntityType partyLegalEntity = party.getPartyLegalEntityAtIndex(0);
				cabecera.setRazonSocialEmpresaReceptora(partyLegalEntity.getRegistrationNameValue());
				cabecera.setCodigoCliente(partyLegalEntity.getCompanyIDValue());
				if (partyLegalEntity.getCorporateRegistrationScheme() != null) {
					CorporateRegistrationSchemeType corporateRegistrationScheme = partyLegalEntity.getCorporateRegistrationScheme();
					cabecera.setIdEmpresaReceptora(corporateRegistrationScheme.getIDValue());
					cabecera.setNombreEmpresaReceptora(corporateRegistrationScheme.getNameValue());
				}
			}
			if (party.getContact() != null) {
				cabecera.setTelefonoReceptora(party.getContact().getTelephoneValue());
			}
			// Postal-address parts map to header fields one to one. Postal zone, additional street
			// name, block name and building name feed the zone, route, segment and location
			// fields.
			if (party.getPostalAddress() != null) {
				AddressType address = party.getPostalAddress();
				cabecera.setDireccionEmpresaReceptora(address.getStreetNameValue());
				cabecera.setUrbanizacionEmpresaReceptora(address.getCitySubdivisionNameValue());
				cabecera.setDepartamentoEmpresaReceptora(address.getCountrySubentityValue());
				cabecera.setProvinciaEmpresaReceptora(address.getCityNameValue());
				cabecera.setDistritoEmpresaReceptora(address.getDistrictValue());
				if(address.getCountry()!=null && address.getCountry().getIdentificationCode()!=null){
					cabecera.setPaisEmpresaReceptora(Utilitario.getPaisCatalogo(
							address.getCountry().getIdentificationCodeValue(), this.catalogo));
				}
				cabecera.setZonaEmpresaReceptora(address.getPostalZoneValue());
				cabecera.setRutaEmpresaReceptora(address.getAdditionalStreetNameValue());
				cabecera.setSegmentoEmpresaReceptora(address.getBlockNameValue());
				cabecera.setUbicacionEmpresaReceptora(address.getBuildingNameValue());
			}
		}
		
		// Each accounting-contact field is copied only when its element exists, so absent elements
		// leave the header field untouched. Only the first note of the contact is kept.
		if (customerParty.getAccountingContact() != null) {
			ContactType contact = customerParty.getAccountingContact();
			if (contact.getID() != null) {
				cabecera.setIdContactReceptor(contact.getIDValue());
			}
			if (contact.getName() != null) {
				cabecera.setNameContactReceptor(contact.getNameValue());
			}
			if (contact.getTelephone() != null) {
				cabecera.setTelephoneContactReceptor(contact.getTelephoneValue());
			}
			if (contact.getTelefax() != null) {
				cabecera.setTelefaxContactReceptor(contact.getTelefaxValue());
			}
			if (contact.getElectronicMailValue() != null) {
				cabecera.setCorreoEmpresaReceptora(contact.getElectronicMailValue());
			}
			if (contact.getNote() != null && !contact.getNote().isEmpty()) {
				cabecera.setNoteContactReceptor(contact.getNoteAtIndex(0).getValue());
			}
		}
		
		// Información del Vendedor
		ContactType contactVendedor = supplierParty.getSellerContact();
		// Seller-contact values are copied as they are, nulls included.
		if (contactVendedor != null) {
			cabecera.setCodigoVendedor(contactVendedor.getIDValue());
			cabecera.setNombreVendendor(contactVendedor.getNameValue());
			cabecera.setTelefonoVendedor(contactVendedor.getTelephoneValue());
		}
		
		// Guías de Remisión
		List<DocumentReferenceType> listDocumentReferenceType = notaDebito.getDespatchDocumentReference();
		// getGuias both fills the guide list and sets the guide visibility flag.
		if (listDocumentReferenceType != null) {
			getGuias(cabecera, listDocumentReferenceType);
		}
		
		// Order-request data from the extension. A present order date is stored twice: as given,
		// and reformatted through formatoFecha.
		if (mapeoUblExtentions.getMapeoAdditionalInformationRequest()!=null) {
			if (mapeoUblExtentions.getMapeoAdditionalInformationRequest().getNroPedido() != null) {
				cabecera.setNroPedido(mapeoUblExtentions.getMapeoAdditionalInformationRequest().getNroPedido());
			}			
			if (mapeoUblExtentions.getMapeoAdditionalInformationRequest().getFechaPedido() != null) {
				cabecera.setFechaPedido(mapeoUblExtentions.getMapeoAdditionalInformationRequest().getFechaPedido());
				cabecera.setFechaPedidoNew(formatoFecha(mapeoUblExtentions.getMapeoAdditionalInformationRequest().getFechaPedido()));
			}			 
		}	
		
		// These four extension values are copied even when null, which overwrites any earlier
		// value.
		cabecera.setAlias(mapeoUblExtentions.getAlias());
		cabecera.setIndicadorCreditoContado(mapeoUblExtentions.getIndicadorCreditoContado());
		cabecera.setProduce(mapeoUblExtentions.getProduce());
		cabecera.setEtanol(mapeoUblExtentions.getEtanol());
		
		procesarSucursal(cabecera);
		
		// Foreign-trade fields are added only when the extension has that block, and they are
		// written after the base header fields, so values set here replace some of the earlier
		// ones.
		if(mapeoUblExtentions.getMapeoComercioExterior()!=null){
			//COMERCIO EXTERIOR		
			procesarComercioExteriorExclusivo(cabecera, this.notaDebito);
		}
		
		// Exchange-rate data: the rate is shown as decimal text, and the source and target
		// currency codes are shown as catalog names taken from catalogo.02.<code>.
		if(this.notaDebito.getPaymentExchangeRate()!= null){
			ExchangeRateType exchangeRateType = this.notaDebito.getPaymentExchangeRate();
			if(exchangeRateType.getCalculationRateValue()!=null){
				cabecera.setTasaCambio(exchangeRateType.getCalculationRateValue().toString());
			}
			if(exchangeRateType.getSourceCurrencyCode()!=null){
				cabecera.setMonedaOrigenTC(catalogo.getProperty("catalogo.02." + exchangeRateType.getSourceCurrencyCode().getValue()));
			}	
			if(exchangeRateType.getTargetCurrencyCode()!=null){
				cabecera.setMonedaDestinoTC(catalogo.getProperty("catalogo.02." + exchangeRateType.getTargetCurrencyCode().getValue()));
			}			
		}
		
		procesarSalud(cabecera);
		// Suma de Redondeo
		if (this.notaDebito.getRequestedMonetaryTotal().getPayableRoundingAmountValue() != null) {
			// RequestedMonetaryTotal must be present. The rounding amount and its currency
			// attribute are copied only when the amount value exists.
			cabecera.setRedondeoMonto(this.notaDebito.getRequestedMonetaryTotal().getPayableRoundingAmountValue().toString());
			cabecera.setRedondeoMontoCurrencyId(notaDebito.getRequestedMonetaryTotal().getPayableRoundingAmount().getCurrencyID());
		}

		if (mapeoUblExtentions.getMapeoRedondeo() != null) {
			cabecera.setRedondeoTotalPagar(mapeoUblExtentions.getMapeoRedondeo().getTotalPagar());
		}
		
	    //procesamos evento de supervisor
		procesarSupervisor(cabecera);
			
		// Scop data: every additional document reference adds one Scop, even one with neither ID
		// nor type code, and scop ends as the last non-null ID. References [A, no ID, B] give
		// three Scop entries and scop "B". An empty list leaves scop null and lstScop empty.
		cabecera.setIdentificadorInterno(mapeoUblExtentions.getIdentificadorInterno());
		String scop = null;
		List<DocumentReferenceType> listDocument = notaDebito.getAdditionalDocumentReference();		
		List<Scop> lstScop = new ArrayList<Scop>();
		if(!listDocument.isEmpty() && listDocument!=null){
			for (DocumentReferenceType documentReferenceType:listDocument){
				Scop valorScop = new Scop();
				if(documentReferenceType.getID()!=null){
					scop = documentReferenceType.getIDValue();
					valorScop.setIdScop(scop);		
				}
				if(documentReferenceType.getDocumentTypeCode() !=null){
					valorScop.setDocReferenceScop(documentReferenceType.getDocumentTypeCodeValue());
				}
				lstScop.add(valorScop);
			}
		}
		cabecera.setScop(scop);
		cabecera.setLstScop(lstScop);
		
		// Embedded despatch advice: each present origin, delivery, transport, driver and carrier
		// value is copied to the header and turns the visibility flag on. The flag is turned on
		// again at the end whenever this block exists at all, even if every inner value is null.
		if(mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice()!=null){
			if(mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoOriginAddress()!=null){
				if(mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoOriginAddress().getId()!=null){
					cabecera.setId(mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoOriginAddress().getId());
					comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
				}
				if(mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoOriginAddress().getStreetName()!=null){
					cabecera.setStreetName(mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoOriginAddress().getStreetName());
					comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
				}
				if(	mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoOriginAddress().getCitySubdivisionName()!=null){
					cabecera.setCitySubdivisionName(mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoOriginAddress().getCitySubdivisionName());
					comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
				}
				if(mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoOriginAddress().getCityName()!=null){
					cabecera.setCityName(mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoOriginAddress().getCityName());
					comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
				}
				if(mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoOriginAddress().getCountrySubentity()!=null){
					cabecera.setCountrySubentity(mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoOriginAddress().getCountrySubentity());
					comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
				}
				if(mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoOriginAddress().getDistrict()!=null){
					cabecera.setDistrict(mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoOriginAddress().getDistrict());
					comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
				}
				if(mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoOriginAddress().getMapeoCountry()!=null &&
						mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoOriginAddress().getMapeoCountry().getIdentificationCode()!=null){
					cabecera.setIdentificationCode(mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoOriginAddress().getMapeoCountry().getIdentificationCode());
					comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
				}
			}
			if(mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoDeliveryAddress()!=null){
				if(mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoDeliveryAddress().getId()!=null){
					cabecera.setIdDeliveryAddress(mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoDeliveryAddress().getId());
					comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
				}
				if(mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoDeliveryAddress().getStreetName()!=null){
					cabecera.setStreetNameDeliveryAddress(mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoDeliveryAddress().getStreetName());
					comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
				}
				if(	mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoDeliveryAddress().getCitySubdivisionName()!=null){
					cabecera.setCitySubdivisionNameDeliveryAddress(mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoDeliveryAddress().getCitySubdivisionName());
					comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
				}
				if(mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoDeliveryAddress().getCityName()!=null){
					cabecera.setCityNameDeliveryAddress(mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoDeliveryAddress().getCityName());
					comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
				}
				if(mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoDeliveryAddress().getCountrySubentity()!=null){
					cabecera.setCountrySubentityDeliveryAddress(mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoDeliveryAddress().getCountrySubentity());
					comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
				}
				if(mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoDeliveryAddress().getDistrict()!=null){
					cabecera.setDistrictDeliveryAddress(mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoDeliveryAddress().getDistrict());
					comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
				}
				if(mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoDeliveryAddress().getMapeoCountry()!=null &&
						mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoDeliveryAddress().getMapeoCountry().getIdentificationCode()!=null){
					cabecera.setCountryDeliveryAddress(mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoDeliveryAddress().getMapeoCountry().getIdentificationCode());
					comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
				}
			}
			
			if(mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoSunatRoadTransport()!=null){
				if(mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoSunatRoadTransport().getLicensePlateID()!=null){
					cabecera.setLicensePlateID(mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoSunatRoadTransport().getLicensePlateID());
					comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
				}
				if(mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoSunatRoadTransport().getTransportAuthorizationCode()!=null){
					cabecera.setTransportAuthorizationCode(mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoSunatRoadTransport().getTransportAuthorizationCode());
					comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
				}
				if(mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoSunatRoadTransport().getBrandName()!=null){
					cabecera.setBrandName(mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoSunatRoadTransport().getBrandName());
					comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
				}
			}
			
			if(mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoDriverParty()!=null && 
					mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoDriverParty().getMapeoParty()!=null &&
					mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoDriverParty().getMapeoParty().getPartyIdentification()!=null &&
					mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoDriverParty().getMapeoParty().getPartyIdentification().getId()!=null){
					cabecera.setIdPartyIdentification(mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoDriverParty().getMapeoParty().getPartyIdentification().getId());
					comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
			}
			
			if(mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoSunatCarrierParty()!=null){
				if(mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoSunatCarrierParty().getCustomerAssignedAccountID()!=null){
					cabecera.setCustomerAssignedAccountID(mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoSunatCarrierParty().getCustomerAssignedAccountID());
					comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
				}
				if(mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoSunatCarrierParty().getAdditionalAccountID()!=null){
					cabecera.setAdditionalAccountID(mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoSunatCarrierParty().getAdditionalAccountID());
					comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
				}
				if(mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoSunatCarrierParty().getParty()!=null	&&
						mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoSunatCarrierParty().getParty().getPartyLegalEntity()!=null &&
						mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoSunatCarrierParty().getParty().getPartyLegalEntity().getRegistrationName()!=null){
					cabecera.setRegistrationName(mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoSunatCarrierParty().getParty().getPartyLegalEntity().getRegistrationName());
					comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
				}
				if(mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoSunatCarrierParty().getAddressCarrier()!=null){
					cabecera.setAddressCarrier(mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoSunatCarrierParty().getAddressCarrier());
					comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
				}
			}
			
			if(mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getDescripcion()!=null){
				// The description is a code, shown through catalog table 18; an unknown code
				// yields null.
				cabecera.setDescripcionSUNATEmbeded(catalogo.getProperty("catalogo.18." + mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getDescripcion()));
				comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
			}
			
			if(mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getPeso()!=null){
				cabecera.setPesoSUNATEmbeded(mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getPeso());
				comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
			}
			if(mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getUnidad()!=null){
				cabecera.setUnidadSUNATEmbeded(mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getUnidad());
				comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
			}
					
			comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
		}
		
		// The header is stored only here, after every section has been filled.
		comprobante.setCabecera(cabecera);
	}

	/**
	 * Copies each non-null health field into the header, and the section becomes visible if at
	 * least one field is present. With only patient and doctor set, those two fields are filled
	 * and the flag is true; with no health block or an all-null block, the flag stays false.
	 */
	public void procesarSalud(Cabecera cabecera) {
		
		comprobante.setVisibleAdditionalInformationHealth(false);
		
		MapeoAdditionalInformationHealth salud = this.mapeoUblExtentions.getMapeoAdditionalInformationHealth();
		
		if (salud != null) {
			
			if (salud.getBusiness() != null) {
				cabecera.setBusiness(salud.getBusiness());
				comprobante.setVisibleAdditionalInformationHealth(true);
			}
			
			if (salud.getPatient() != null) {
				cabecera.setPatient(salud.getPatient());
				comprobante.setVisibleAdditionalInformationHealth(true);
			}
			
			if (salud.getHolder() != null) {
				cabecera.setHolder(salud.getHolder());
				comprobante.setVisibleAdditionalInformationHealth(true);
			}
			
			if (salud.getGuarantee() != null) {
				cabecera.setGuarantee(salud.getGuarantee());
				comprobante.setVisibleAdditionalInformationHealth(true);
			}			
			
			if (salud.getPolicy() != null) {
				cabecera.setPolicyHealth(salud.getPolicy());
				comprobante.setVisibleAdditionalInformationHealth(true);
			}
			
			if (salud.getOam() != null) {
				cabecera.setOam(salud.getOam());
				comprobante.setVisibleAdditionalInformationHealth(true);
			}
			
			if (salud.getCareOrder() != null) {
				cabecera.setCareOrder(salud.getCareOrder());
				comprobante.setVisibleAdditionalInformationHealth(true);
			}
			
			if (salud.getValidity() != null) {
				cabecera.setValidity(salud.getValidity());
				comprobante.setVisibleAdditionalInformationHealth(true);
			}
			
			if (salud.getInsurance() != null) {
				cabecera.setInsurance(salud.getInsurance());
				comprobante.setVisibleAdditionalInformationHealth(true);
			}
			
			if (salud.getClinicHistory() != null) {
				cabecera.setClinicHistory(salud.getClinicHistory());
				comprobante.setVisibleAdditionalInformationHealth(true);
			}
			
			if (salud.getCoinsurance() != null) {
				cabecera.setCoinsurance(salud.getCoinsurance());
				comprobante.setVisibleAdditionalInformationHealth(true);
			}
			
			if (salud.getDoctor() != null) {
				cabecera.setDoctor(salud.getDoctor());
				comprobante.setVisibleAdditionalInformationHealth(true);
			}
			
			if (salud.getOffice() != null) {
				cabecera.setOffice(salud.getOffice());
				comprobante.setVisibleAdditionalInformationHealth(true);
			}
			
			if (salud.getUser() != null) {
				cabecera.setUser(salud.getUser());
				comprobante.setVisibleAdditionalInformationHealth(true);
			}
			
			if (salud.getTransaction() != null) {
				cabecera.setTransaction(salud.getTransaction());
				comprobante.setVisibleAdditionalInformationHealth(true);
			}
			
			if (salud.getDescription() != null) {
				cabecera.setDescription(salud.getDescription());
				comprobante.setVisibleAdditionalInformationHealth(true);
			}
			
			if (salud.getLiquidation() != null) {
				cabecera.setLiquidation(salud.getLiquidation());
				comprobante.setVisibleAdditionalInformationHealth(true);
			}
			
			if (salud.getRoom() != null) {
				cabecera.setRoom(salud.getRoom());
				comprobante.setVisibleAdditionalInformationHealth(true);
			}
			
			if (salud.getCode() != null) {
				cabecera.setCode(salud.getCode());
				comprobante.setVisibleAdditionalInformationHealth(true);
			}
			
			if (salud.getServiceOrder() != null) {
				cabecera.setServiceOrder(salud.getServiceOrder());
				comprobante.setVisibleAdditionalInformationHealth(true);
			}
			
			if (salud.getFileNumber() != null) {
				cabecera.setFileNumber(salud.getFileNumber());
				comprobante.setVisibleAdditionalInformationHealth(true);
			}
			
			if (salud.getPaymentMethod() != null) {
				cabecera.setPaymentMethod(salud.getPaymentMethod());
				comprobante.setVisibleAdditionalInformationHealth(true);
			}
			
			if (salud.getPermanenceOrderAttention() != null) {
				cabecera.setPermanenceOrderAttention(salud.getPermanenceOrderAttention());
				comprobante.setVisibleAdditionalInformationHealth(true);
			}
			
			if (salud.getTotalGrossAmount() != null) {
				cabecera.setTotalGrossAmount(salud.getTotalGrossAmount());
				comprobante.setVisibleAdditionalInformationHealth(true);
			}
			
			if (salud.getPatientPaymentAmount() != null) {
				cabecera.setPatientPaymentAmount(salud.getPatientPaymentAmount());
				comprobante.setVisibleAdditionalInformationHealth(true);
			}
			
			if (salud.getVariableCopayment() != null) {
				cabecera.setVariableCopayment(salud.getVariableCopayment());
				comprobante.setVisibleAdditionalInformationHealth(true);
			}
			
			if (salud.getCoberage() != null) {
				cabecera.setCoberage(salud.getCoberage());
				comprobante.setVisibleAdditionalInformationHealth(true);
			}
			
			if (salud.getAppointmentDate() != null) {
				cabecera.setAppointmentDate(salud.getAppointmentDate());
				comprobante.setVisibleAdditionalInformationHealth(true);
			}
						
			if (salud.getSecuredCode() != null) {
				cabecera.setSecuredCode(salud.getSecuredCode());
				comprobante.setVisibleAdditionalInformationHealth(true);
			}					
		}
	}

	/**
	 * Copies the supervisor name and phone only when they are non-null; the health visibility flag
	 * is not involved.
	 */
	private void procesarSupervisor(Cabecera cabecera) {
		MapeoAdditionalInformationSupervisor supervisor = this.mapeoUblExtentions.getMapeoAdditionalInformationSupervisor();
		if (supervisor != null ) {
			if (supervisor.getNameSupervisor() != null) {
				cabecera.setNameSupervisor(supervisor.getNameSupervisor());
			}
			if (supervisor.getTelephoneSupervisor() != null) {
				cabecera.setTelefonoSupervisor(supervisor.getTelephoneSupervisor());			}
								
		}
	}

	/**
	 * The first payment-document entry fills the single payment fields of the header, each only
	 * when non-null. Every entry, the first included, then becomes one Medio row. With two
	 * entries, the due date comes from the first, and lstMedio holds two rows.
	 */
	private void procesarFechaVencimiento(Cabecera cabecera) {
		List<MapeoAdditionalInformationDocument> listFormaPago = this.mapeoUblExtentions.getListMapeoAdditionalInformationDocument();

		if(!listFormaPago.isEmpty()){
			MapeoAdditionalInformationDocument formaPago = listFormaPago.get(0);
			if (formaPago != null) {
				if (formaPago.getPaymentMeansCode() != null) {
					cabecera.setCodigoFormaPago(formaPago.getPaymentMeansCode());			
				}
				if (formaPago.getPaymentDueDay() != null) {							
						cabecera.setDiasVencimiento(formaPago.getPaymentDueDay());
				}						
				if (formaPago.getPaymentDueDate() != null) {							
						cabecera.setFechaVencimiento(formaPago.getPaymentDueDate());
						cabecera.setFechaVencimientoNew(formatoFecha(formaPago.getPaymentDueDate()));
				}			
				if (formaPago.getNote() != null) {
						cabecera.setCondicionPago(formaPago.getNote());
				}			
				if (formaPago.getInstitutionNote() != null) {
						cabecera.setFormaPago(formaPago.getInstitutionNote());
				}			
				
				if (formaPago.getFinancialInstitutionID() != null) {
						cabecera.setNewBanco(formaPago.getFinancialInstitutionID());
				}
				if (formaPago.getPaymentNote() != null) {
						cabecera.setNewCheque(formaPago.getPaymentNote());
				}
				
				if (formaPago.getCurrencyId() != null) { //Moneda
					cabecera.setMonedaFormaPago(formaPago.getCurrencyId());
				}
				
				if (formaPago.getAmount() != null) { //Monto
						cabecera.setMontoFormaPago(formaPago.getAmount());
				}
				
				if (formaPago.getFinancialInstitutionName() != null) { //Nombre Banco
					cabecera.setNombreBanco(formaPago.getFinancialInstitutionName());
				}
				
			}
		}
		
		// A Medio currency is shown as the catalog name for catalogo.02.<id>. A null id builds the
		// key "catalogo.02.null", which usually gives null. When the list is empty, visibleMedio
		// is false and lstMedio is not set.
		List<Medio> medioList=new ArrayList<>();
		
		if(listFormaPago!=null && !listFormaPago.isEmpty()){
			cabecera.setVisibleMedio(true);
			for(MapeoAdditionalInformationDocument paymentMeansType: listFormaPago){
				Medio medio = new Medio();
				medio.setPaymentMeansCode(paymentMeansType.getPaymentMeansCode());
				medio.setPaymentDueDay(paymentMeansType.getPaymentDueDay());
				medio.setPaymentDueDate(paymentMeansType.getPaymentDueDate());
				medio.setNote(paymentMeansType.getNote());
				medio.setInstructionNote(paymentMeansType.getInstitutionNote());
				medio.setFinancialInstitutionID(paymentMeansType.getFinancialInstitutionID());
				medio.setPaymentNote(paymentMeansType.getPaymentNote());
				medio.setCurrencyId(this.catalogo.getProperty("catalogo.02." + paymentMeansType.getCurrencyId()));
				medio.setAmount(paymentMeansType.getAmount());
				medio.setFinancialInstitutionName(paymentMeansType.getFinancialInstitutionName());
				medioList.add(medio);
			}
			cabecera.setLstMedio(medioList);
		}else{
			cabecera.setVisibleMedio(false);
		}
		
	}

	
	/**
	 * Merges despatch-guide references of the same document type into one Guia row, in first-seen
	 * order. References (A-1, type X), (A-2, type X), (B-1, type Y) give two rows: "A-1, A-2" for
	 * X and "B-1" for Y, with their dates joined the same way. An empty or null list sets lstGuia
	 * to null and leaves the visibility flag unchanged.
	 */
	private void getGuias(Cabecera cabecera, List<DocumentReferenceType> listDocumentReferenceType) {
		List<Guia> guiaList = null;
		if (listDocumentReferenceType != null && !listDocumentReferenceType.isEmpty()) {
			cabecera.setVisibleGuia(true);
			guiaList = new ArrayList<Guia>();
			// isFirst is false only for the first reference, which skips the search because the
			// list is still empty; from then on, each reference first looks for an existing row
			// with the same type code.
			boolean isFirst = false;
			Guia guia = null;
			String docrNumeDocumento;
			String docrTipoDocumento;
			String docrFechaDocumento;
			
			// Las guías del mismo tipo se acumulan en una sola entrada
			documentos:
			for (DocumentReferenceType documentReferenceType : listDocumentReferenceType) {
				// A reference without an issue date uses "", so a merged row still gets a ", "
				// separator followed by an empty date, and formatoFecha returns "" for it.
				docrNumeDocumento = documentReferenceType.getIDValue();
				docrTipoDocumento = documentReferenceType.getDocumentTypeCodeValue();
				docrFechaDocumento = "";
				if (documentReferenceType.getIssueDateValue()!= null) {					
					docrFechaDocumento = documentReferenceType.getIssueDateValue().toString();
				}
				if (isFirst) {
					for (Guia guiaRead : guiaList) {
						// StringUtils.equals treats two null type codes as equal, so references
						// without a type code are merged into one row.
						if (StringUtils.equals(guiaRead.getCodigoTipoDocumento(), docrTipoDocumento)) {
							guiaRead.setNumeroDocumento(guiaRead.getNumeroDocumento() + ", " + docrNumeDocumento);
							guiaRead.setFecha(guiaRead.getFecha() + ", " + docrFechaDocumento);	
							guiaRead.setFechaNew(guiaRead.getFechaNew() + ", " + formatoFecha(docrFechaDocumento));
							continue documentos;
						}
					}
				} else {
					isFirst = true;
				}
				// No row with this type exists yet: a new row is started, labelled through
				// catalogo.01.<type>.
				guia = new Guia();
				guia.setFecha(docrFechaDocumento);
				guia.setFechaNew(formatoFecha(docrFechaDocumento));
				guia.setNumeroDocumento(docrNumeDocumento);
				guia.setCodigoTipoDocumento(docrTipoDocumento);
				guia.setDescripcionDocumento(catalogo.getProperty("catalogo.01." + docrTipoDocumento));
				guiaList.add(guia);
			}
		} 
		cabecera.setLstGuia(guiaList);
	}

	/**
	 * Builds the referenced-document list from the invoice document references in
	 * BillingReference, plus one summary object with the joined numbers, the dated summary text
	 * and the note-type data. The section is visible only when at least one invoice reference
	 * exists.
	 */
	@Override
	public void buildDocumentoReferencia() {
		DocumentoReferencia documentoReferencia = new DocumentoReferencia();
		comprobante.setVisbleDocumentoReferencia(false);
		List<DocumentoReferencia> listaDocumentoReferencia=new ArrayList<>();
		StringBuilder cadenaDocumentoReferencia=new StringBuilder();
		
		// acumDocFec starts with a space, and each dated reference adds "number-(date)" plus a
		// separator. Two dated references N1 and N2 give " N1-(D1), N2-(D2)".
		String acumDocFec=" ";
		String  coma = "";	
		Integer verif_i = 0;
		
		for(BillingReferenceType billingReference : notaDebito.getBillingReference()){
			DocumentReferenceType documentReference = billingReference.getInvoiceDocumentReference();
			if(documentReference!=null){
				verif_i = verif_i + 1;
				DocumentoReferencia docReferencia	= new DocumentoReferencia();
				docReferencia.setNumeroDocumentoReferencia(documentReference.getIDValue());
				docReferencia.setCodigoDocumentoReferente(documentReference.getDocumentTypeCodeValue());	
				// verif_i counts only references that have an invoice document, but it is compared
				// with the count of all billing references. The separator is dropped only when the
				// count reaches that total, so it is dropped after the last entry when every
				// billing reference has an invoice document.
				coma = verif_i.equals(notaDebito.getBillingReference().size()) ? "" : ", ";			
				if (documentReference.getIssueDateValue() != null) {
					docReferencia.setFechaDocRef(documentReference.getIssueDateValue().toString());
					docReferencia.setFechaDocRefNew(formatoFecha(docReferencia.getFechaDocRef()));
					acumDocFec = acumDocFec + documentReference.getIDValue() + "-" +"(" + documentReference.getIssueDateValue().toString() +")"+ coma;
				}				
				docReferencia.setTipoDocumentoReferente(catalogo.getProperty("catalogo.01." + documentReference.getDocumentTypeCodeValue(),null));
				comprobante.setVisbleDocumentoReferencia(true);
				cadenaDocumentoReferencia.append(docReferencia.getNumeroDocumentoReferencia()+", ");				
				listaDocumentoReferencia.add(docReferencia);	
			}
			
			
		}
		// The summary object is the first list element itself, not a copy, so the fields set below
		// also appear on that element of listaDocumentoReferencia. With no references, the empty
		// object from the start of the method is used instead.
		if(!listaDocumentoReferencia.isEmpty()){			
			documentoReferencia = listaDocumentoReferencia.get(0);
			documentoReferencia.setCadenaNumeroFacFecha(acumDocFec);
		}
		
		documentoReferencia.setCadenaCodigoDocumentoReferencia(cadenaDocumentoReferencia.toString());
		
		if(!documentoReferencia.getCadenaCodigoDocumentoReferencia().isEmpty()){
			// strip removes the trailing space and chop removes the last comma: "N1, N2, " becomes
			// "N1, N2". An empty string is left as it is.
			documentoReferencia.setCadenaCodigoDocumentoReferencia(StringUtils.chop(StringUtils.strip(documentoReferencia.getCadenaCodigoDocumentoReferencia())));
		}			
		
		documentoReferencia.setLabelCodigoMotivoEmision(catalogo.getProperty("LABEL_CODIGO_MOTIVO_EMISION_ND", null));
		documentoReferencia.setLabelDescripcionMotivoEmision(catalogo.getProperty("LABEL_DESCRIPCION_MOTIVO_EMISION_ND", null));
		
		// With several discrepancy responses, the last one sets the code and description. The
		// justification comes from the last response that has a description.
		for (ResponseType response : notaDebito.getDiscrepancyResponse()) {			
			documentoReferencia.setCodigoTipoNota(response.getResponseCodeValue());			
			documentoReferencia.setDescripcionTipoNota(catalogo.getProperty("catalogo.10." + response.getResponseCodeValue(), null));
			if (response.getDescriptionCount() > 0) {
				documentoReferencia.setSustento(response.getDescriptionAtIndex(0).getValue());
			}

		}
		comprobante.setDocumentoReferencia(documentoReferencia);
		comprobante.setListaDocumentoReferencia(listaDocumentoReferencia);			
	}

	/**
	 * Converts each DebitNoteLine into a Detalle in document order and sets the code, IGV and ISC
	 * column flags. These flags are reset to 0 first, then become 1 as soon as any line has a
	 * seller code, an IGV subtotal or an ISC subtotal.
	 */
	@Override
	public void buildDetalle() {
		comprobante.setIsVisibleDetalle(0);
		comprobante.setIsVisibleCodigo(0);
		comprobante.setIsVisibleISC(0);
		comprobante.setIsVisibleIGV(0);
		
		List<Detalle> listDetalle = new ArrayList<>();
		List<DebitNoteLineType> listCreditNoteLineType = notaDebito.getDebitNoteLine();
		
		for (DebitNoteLineType debitNoteLine : listCreditNoteLineType) {
			Detalle detalle = new Detalle();
			detalle.setNumeroItem(debitNoteLine.getIDValue());
			if (debitNoteLine.getItem() != null) {
				ItemType item = debitNoteLine.getItem();
				if (item.getSellersItemIdentification() != null) {
					ItemIdentificationType identification = item.getSellersItemIdentification();
					detalle.setCodigoProducto(identification.getIDValue());
					comprobante.setIsVisibleCodigo(1);
				}
				// All description entries of the item are kept, one DetalleDescripcion each, in
				// document order.
				List<DetalleDescripcion> listDesDetalleDescripcion = new ArrayList<>();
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
				if(!item.getAdditionalInformation().isEmpty()){
					detalle.setAdditionalInformation(item.getAdditionalInformation().get(0).getValue());
				}
				
				// When several classifications have a code, the last one wins.
				List<CommodityClassificationType> listCommodityClassificationType = item.getCommodityClassification();
				if(!listCommodityClassificationType.isEmpty()){
					for(CommodityClassificationType commodity:listCommodityClassificationType){
						if(commodity.getItemClassificationCode()!=null){
							detalle.setCodProdSunat(commodity.getItemClassificationCodeValue());
						}
					}
				}
				
				// The standard identification must carry an ID element, because its schemeID is
				// read directly; the schemeID gives the GTIN structure.
				if(item.getStandardItemIdentification()!=null){
					ItemIdentificationType standar = item.getStandardItemIdentification();
					detalle.setCodProdGS1(standar.getIDValue());
					detalle.setEstructuraGTIN(standar.getID().getSchemeID());
				}
			}
			
			DebitedQuantityType creditedQuantityType = debitNoteLine.getDebitedQuantity();
			
			if (creditedQuantityType != null) {
				detalle.setCantidad(creditedQuantityType.getValue().toString());
				detalle.setUnidadMedida(creditedQuantityType.getUnitCode());
			}
			
			// The unit value comes from the price amount. Only the first allowance or charge under
			// the price is used, and its amount fills descuentoConIGV.
			PriceType priceType = debitNoteLine.getPrice();
			if (priceType != null) {
				detalle.setValorUnitario(priceType.getPriceAmountValue().toString());
				List<AllowanceChargeType> listAllowanceCharge = priceType.getAllowanceCharge();				
				if(listAllowanceCharge!=null && !listAllowanceCharge.isEmpty()){
					AllowanceChargeType allowanceCharge = listAllowanceCharge.get(0);
					if(allowanceCharge.getAmount()!=null){
						detalle.setDescuentoConIGV(allowanceCharge.getAmount().getValue().toString());
					}
				}
				
			}
			
			// Each alternative price overwrites codGratuito and precioUnitario, so the last one
			// wins. If any price has type code "02", its amount replaces precioUnitario at the end
			// and shows the reference-price column. With [01: 118.00, 02: 50.00], precioUnitario
			// is 50.00 and codGratuito is "02". With [02: 50.00, 01: 118.00], precioUnitario is
			// 50.00 but codGratuito is "01".
			PricingReferenceType pricingReferenceType = debitNoteLine.getPricingReference();
			if (pricingReferenceType != null) {
				List<PriceType> listPriceType = pricingReferenceType.getAlternativeConditionPrice();
				if(!listPriceType.isEmpty()){
					String montoGratuito = null;
					for (PriceType alternativeConditionPrice : listPriceType) {
						detalle.setCodGratuito((alternativeConditionPrice.getPriceTypeCodeValue()));
						if (StringUtils.equals(alternativeConditionPrice.getPriceTypeCodeValue(), "02")) {
							montoGratuito = alternativeConditionPrice.getPriceAmountValue().toString();
							comprobante.setIsVisiblePrecioReferencial(true);
						}
						detalle.setPrecioUnitario(alternativeConditionPrice.getPriceAmountValue().toString());
					}
					if (StringUtils.isNotBlank(montoGratuito)) {
						detalle.setPrecioUnitario(montoGratuito);
					}
				}
				
			}
			
			if (debitNoteLine.getLineExtensionAmountValue() != null) {
				detalle.setImporte(debitNoteLine.getLineExtensionAmountValue().toString());
			}
			
			comprobante.setIsVisibleDetalle(0);
			
			// The amount written is the TaxTotal's own TaxAmount, not the subtotal's amount, and
			// the tax is chosen by the TaxScheme Name ("IGV" or "ISC"). A TaxTotal of 18.00 with
			// an IGV subtotal sets igv to "18.00". After an IGV match, the ISC test is skipped for
			// that subtotal.
			List<TaxTotalType> listTaxTotalType = debitNoteLine.getTaxTotal();
			if (!listTaxTotalType.isEmpty()) {
				for (TaxTotalType taxTotalType : listTaxTotalType) {
					List<TaxSubtotalType> listTaxSubtotalType = taxTotalType.getTaxSubtotal();
					String taxAmount = taxTotalType.getTaxAmountValue().toString();
					if (!listTaxSubtotalType.isEmpty()) {
						for (TaxSubtotalType taxSubtotalType : listTaxSubtotalType) {
							TaxCategoryType taxCategoryType = taxSubtotalType.getTaxCategory();
							if (taxCategoryType != null) {
								if (StringUtils.equals("IGV", taxCategoryType.getTaxScheme().getNameValue())) {
									detalle.setIgv(taxAmount);
									comprobante.setIsVisibleIGV(1);
									continue;
								}
								if (StringUtils.equals("ISC", taxCategoryType.getTaxScheme().getNameValue())) {
									detalle.setIsc(taxAmount);
									comprobante.setIsVisibleISC(1);
								}
							}
						}
					}
				}
			}
			
			// The extension row whose item equals the line number, compared with Objects.equals on
			// the values as they are, adds per-line extras. Only the first matching row is used.
			List<MapeoDetalle> listaMapeoDetalle=mapeoUblExtentions.getListaMapeoDetalle();
			
			if(listaMapeoDetalle!=null && !listaMapeoDetalle.isEmpty()){
				for(MapeoDetalle mapeoDetalle:listaMapeoDetalle){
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
						break;
					}
				}
			}
			
			// Only the first note of the line is shown.
			if (!debitNoteLine.getNote().isEmpty()) {
				detalle.setNota(debitNoteLine.getNoteAtIndex(0).getValue());
			}
			listDetalle.add(detalle);
		}
		comprobante.setLstDetalle(listDetalle);	
	}

	/**
	 * Turns each extension note into an observation. A null note list returns early with the
	 * section hidden and lstObservacion left unset; an empty list sets an empty lstObservacion and
	 * keeps the section hidden.
	 */
	@Override
	public void buildObservacion() {
		List<Observacion> lstObservacion = new ArrayList<Observacion>();
		comprobante.setVisibleObservacion(false);
		
		List<MapeoNote> listaNoteType= mapeoUblExtentions.getListMapeoNote();

		if(listaNoteType==null){
			return;
		}
		
		Observacion observacion;
		for (MapeoNote nota : listaNoteType) {
			observacion = new Observacion();
			observacion.setDescripcion(nota.getNote());
			lstObservacion.add(observacion);
		}
		if(!lstObservacion.isEmpty()){
			comprobante.setVisibleObservacion(true);
		}
		comprobante.setLstObservacion(lstObservacion);
	}

	/**
	 * Fills the totals block in two passes. First it adds the extension's additional monetary
	 * totals by ID, then it reads the document tax subtotals by TaxScheme ID, where some
	 * categories replace the sums from the first pass. After that it appends labelled rows in a
	 * fixed order: IVAP rows, global discount, exported, taxed, unaffected, exempt, free, bonus,
	 * ISC, IGV, other charges, other discounts and the amount payable. The same figures also go
	 * into a Detalle used as the totals summary.
	 */
	@Override
	public void buildTotalComprobante() {
		double descuentos=0D;
		double totalExportadas=0D;
		double totalGrabadas=0D;
		double totalInafectas=0D;
		double totalExoneradas=0D;
		double totalGratuita=0D;
		double bonificacion=0D;
		double totalFise=0D;
		double isc=0D;
		String baseGravadoIGV = null;
		String valorGravadoIGV = null;
		String porcentajeGravadoIGV = null;
		String baseGravadoISC = null;
		String valorGravadoISC = null;
		String porcentajeGravadoISC = null;
		String baseGravadoOtros = null;
		String valorGravadoOtros = null;
		String baseGravadoIVAP = null;
		String valorGravadoIVAP = null;
		String porcentajeGravadoIVAP = null;
		String valorInafectas = null;
		String valorExoneradas = null;
		String valorExportadas = null;
		String baseGratuitoImpuesto = null;
		String valorGratuitoImpuesto = null;
		
		String exportadaTaxableAmount = null;
		String exportadaCurrencyId = null;
		String exportadaTaxAmount = null;
		String exportadaId = null;
		String exportadaSchemeName = null;
		String exportadaSchemeAgencyName = null;
		String exportadaSchemeURI = null;
		String exportadaName = null;
		String exportadaTaxTypeCode = null;
		
		String exoneradaTaxableAmount = null;
		String exoneradaCurrencyId = null;
		String exoneradaTaxAmount = null;
		String exoneradaId = null;
		String exoneradaSchemeName = null;
		String exoneradaSchemeAgencyName = null;
		String exoneradaSchemeURI = null;
		String exoneradaName = null;
		String exoneradaTaxTypeCode = null;
		
		String inafectaCurrencyId = null;
		String inafectaTaxableAmount = null;
		String inafectaTaxAmount = null;
		String inafectaId = null;
		String inafectaSchemeName = null;
		String inafectaSchemeAgencyName = null;		
		String inafectaSchemeURI = null;
		String inafectaName = null;
		String inafectaTaxTypeCode = null;
		
		String gravadoIscTaxableAmount = null;
		String gravadoIscCurrencyId = null;
		String gravadoIscTaxAmount = null;
		String gravadoIscId = null;
		String gravadoIscSchemeName = null;
		String gravadoIscSchemeAgencyName = null;
		String gravadoIscSchemeURI = null;
		String gravadoIscName = null;
		String gravadoIscTaxTypeCode = null;
		
		String gravadoOtrosTaxableAmount = null;
		String gravadoOtrosCurrencyId = null;
		String gravadoOtrosId = null;
		String gravadoOtrosSchemeName = null;
		String gravadoOtrosSchemeAgencyName = null;
		String gravadoOtrosSchemeURI = null;
		String gravadoOtrosName = null;
		String gravadoOtrosTaxTypeCode = null;		
		
		List<MapeoTotalMonetarioAdicional> listaMapeoTotalMonetarioAdicional=mapeoUblExtentions.getListaMapeoTotalMonetarioAdicional();
		List<TotalComprobante> lstTotales = new ArrayList<TotalComprobante>();
		Detalle detalleTotales = new Detalle();
		List<TaxTotalType> listTaxtotal = this.notaDebito.getTaxTotal();
		// Sums the extension's additional monetary totals by ID: 1001 into totalGrabadas, 1002
		// into totalInafectas, 1003 into totalExoneradas, 1004 into totalGratuita, 2004 into
		// bonificacion and 2005 into descuentos. Repeated IDs add up. An amount that
		// Doubles.tryParse cannot read is skipped. So 1001 entries "100.00", "x", "50.00" end at
		// 150.0.
		for (MapeoTotalMonetarioAdicional cefactTMA : listaMapeoTotalMonetarioAdicional) {	
			if(cefactTMA.getId()!=null && cefactTMA.getImporteAPagar()!=null){
				Double value = Doubles.tryParse(cefactTMA.getImporteAPagar());
				switch (cefactTMA.getId()) {
					case "1001":
						totalGrabadas = value == null ? totalGrabadas : totalGrabadas + value.doubleValue();//total grabadas
						break;
					case "1002":									
						totalInafectas = value == null ? totalInafectas : totalInafectas + value.doubleValue();
						break;
					case "1003":									
						totalExoneradas = value == null ? totalExoneradas : totalExoneradas + value.doubleValue();
						break;
					case "2004"://es la bonificacion
						bonificacion = value == null ? bonificacion : bonificacion + value.doubleValue();
						break;
					case "2005"://es el importe total de descuentos por item
						descuentos = value == null ? descuentos : descuentos + value.doubleValue();
						break;
					case "1004":
						totalGratuita = value == null ? totalGratuita : totalGratuita + value.doubleValue();
					default:
						break;
				}
			}					
		}
		
		// For every category except 1016, a later subtotal of the same category overwrites the
		// values of an earlier one. Category 1016 appends one row per subtotal instead.
		if(!listTaxtotal.isEmpty()){
			for (TaxTotalType taxTotalType:listTaxtotal){
				List<TaxSubtotalType> listTaxSubTotalType = taxTotalType.getTaxSubtotal();
			if(!listTaxSubTotalType.isEmpty()) {
				for (TaxSubtotalType taxSubTotalType : listTaxSubTotalType) {					
					String codCategoria = null;
					if (taxSubTotalType != null) {
						TaxCategoryType taxCategoryType = taxSubTotalType.getTaxCategory();
						if (taxCategoryType != null) {
							TaxSchemeType taxSchemeType = taxCategoryType.getTaxScheme();
							if (taxSchemeType != null) {
								codCategoria = taxSchemeType.getIDValue();							
							}
						}
						// IGV (1000): the base and the tax are kept as decimal text, and the
						// percentage gets a " %" suffix, so 18.00 becomes "18.00 %".
						if (codCategoria.equals("1000")) {
							if (taxSubTotalType.getTaxableAmountValue() != null) {
								baseGravadoIGV = taxSubTotalType.getTaxableAmountValue().toString();
								valorGravadoIGV = taxSubTotalType.getTaxAmountValue().toString();
							}
							if (taxSubTotalType.getPercentValue() != null) {
								porcentajeGravadoIGV = taxSubTotalType.getPercentValue().toString() +" %";
							}							
						}
						// ISC (2000): the tax amount is parsed into isc, which decides below
						// whether an ISC row is printed; the scheme attributes are copied for that
						// row.
						if (codCategoria.equals("2000")) {
							baseGravadoISC = taxSubTotalType.getTaxableAmountValue().toString();
							valorGravadoISC = taxSubTotalType.getTaxAmountValue().toString();
							isc = Double.parseDouble(valorGravadoISC);
							
							gravadoIscTaxableAmount = taxSubTotalType.getTaxableAmountValue().toString();
							gravadoIscCurrencyId = taxSubTotalType.getTaxAmount().getCurrencyID();
							gravadoIscTaxAmount = taxSubTotalType.getTaxAmountValue().toString();
							gravadoIscId = taxSubTotalType.getTaxCategory().getTaxScheme().getIDValue();
							gravadoIscSchemeName = taxSubTotalType.getTaxCategory().getTaxScheme().getID().getSchemeName();
							gravadoIscSchemeAgencyName = taxSubTotalType.getTaxCategory().getTaxScheme().getID().getSchemeAgencyName();
							gravadoIscSchemeURI = taxSubTotalType.getTaxCategory().getTaxScheme().getID().getSchemeURI();
							gravadoIscName = taxSubTotalType.getTaxCategory().getTaxScheme().getNameValue();
							gravadoIscTaxTypeCode = taxSubTotalType.getTaxCategory().getTaxScheme().getTaxTypeCodeValue();
							porcentajeGravadoISC = taxSubTotalType.getPercentValue().toString() +" %";
						}
						// Category 9999: the base and tax amount are kept when present, and the
						// scheme attributes are copied.
						if (codCategoria.equals("9999")) {
							if (taxSubTotalType.getTaxableAmountValue() != null) {
								baseGravadoOtros = taxSubTotalType.getTaxableAmountValue().toString();
								gravadoOtrosTaxableAmount = taxSubTotalType.getTaxableAmountValue().toString();
							}							
							if (taxSubTotalType.getTaxAmountValue() != null) {
								valorGravadoOtros = taxSubTotalType.getTaxAmountValue().toString();
								
							}	
							
							gravadoOtrosCurrencyId = taxSubTotalType.getTaxAmount().getCurrencyID();							
							gravadoOtrosId = taxSubTotalType.getTaxCategory().getTaxScheme().getIDValue();
							gravadoOtrosSchemeName = taxSubTotalType.getTaxCategory().getTaxScheme().getID().getSchemeName();
							gravadoOtrosSchemeAgencyName = taxSubTotalType.getTaxCategory().getTaxScheme().getID().getSchemeAgencyName();
							gravadoOtrosSchemeURI = taxSubTotalType.getTaxCategory().getTaxScheme().getID().getSchemeURI();
							gravadoOtrosName = taxSubTotalType.getTaxCategory().getTaxScheme().getNameValue();
							gravadoOtrosTaxTypeCode = taxSubTotalType.getTaxCategory().getTaxScheme().getTaxTypeCodeValue();
						}
						// IVAP (1016) rows are added to lstTotales at once, so they come before
						// every other row.
						if (codCategoria.equals("1016")) {
							baseGravadoIVAP = taxSubTotalType.getTaxableAmountValue().toString();
							valorGravadoIVAP = taxSubTotalType.getTaxAmountValue().toString();
							
							TotalComprobante total = new TotalComprobante();
							total.setTaxableAmount(taxSubTotalType.getTaxableAmountValue().toString());
							total.setCurrencyId(taxSubTotalType.getTaxAmount().getCurrencyID());
							total.setTaxAmount(taxSubTotalType.getTaxAmountValue().toString());
							total.setId(taxSubTotalType.getTaxCategory().getTaxScheme().getIDValue());
							total.setSchemeName(taxSubTotalType.getTaxCategory().getTaxScheme().getID().getSchemeName());
							total.setSchemeAgencyName(taxSubTotalType.getTaxCategory().getTaxScheme().getID().getSchemeAgencyName());
							total.setSchemeURI(taxSubTotalType.getTaxCategory().getTaxScheme().getID().getSchemeURI());
							total.setName(taxSubTotalType.getTaxCategory().getTaxScheme().getNameValue());
							total.setTaxTypeCode(taxSubTotalType.getTaxCategory().getTaxScheme().getTaxTypeCodeValue());
							
							porcentajeGravadoIVAP = taxSubTotalType.getPercentValue().toString() +" %";
							lstTotales.add(total);
						}
						// Category 9998 replaces, rather than adds to, the unaffected total from
						// the extension: 40.0 from ID 1002 followed by a taxable amount of 50.00
						// here leaves totalInafectas at 50.0.
						if (codCategoria.equals("9998")) {
							if(taxSubTotalType.getTaxableAmountValue()!=null){
								valorInafectas = taxSubTotalType.getTaxableAmountValue().toString();
								totalInafectas = Double.parseDouble(valorInafectas);
								
								inafectaTaxableAmount = taxSubTotalType.getTaxableAmountValue().toString();
								inafectaCurrencyId = taxSubTotalType.getTaxableAmount().getCurrencyID();
								inafectaTaxAmount = taxSubTotalType.getTaxAmountValue().toString();
								inafectaId = taxSubTotalType.getTaxCategory().getTaxScheme().getIDValue();
								inafectaSchemeName = taxSubTotalType.getTaxCategory().getTaxScheme().getID().getSchemeName();
								inafectaSchemeAgencyName = taxSubTotalType.getTaxCategory().getTaxScheme().getID().getSchemeAgencyName();
								inafectaSchemeURI = taxSubTotalType.getTaxCategory().getTaxScheme().getID().getSchemeURI();
								inafectaName = taxSubTotalType.getTaxCategory().getTaxScheme().getNameValue();
								inafectaTaxTypeCode = taxSubTotalType.getTaxCategory().getTaxScheme().getTaxTypeCodeValue();
							}							
						}
						// Category 9997 replaces the exempt total in the same way, using the
						// taxable amount of the subtotal.
						if (codCategoria.equals("9997")) {
							if(taxSubTotalType.getTaxableAmountValue()!=null){
								valorExoneradas = taxSubTotalType.getTaxableAmountValue().toString();
								totalExoneradas = Double.parseDouble(valorExoneradas);
								
								exoneradaTaxableAmount = taxSubTotalType.getTaxableAmountValue().toString();
								exoneradaCurrencyId = taxSubTotalType.getTaxableAmount().getCurrencyID();
								exoneradaTaxAmount = taxSubTotalType.getTaxAmountValue().toString();
								exoneradaId = taxSubTotalType.getTaxCategory().getTaxScheme().getIDValue();
								exoneradaSchemeName = taxSubTotalType.getTaxCategory().getTaxScheme().getID().getSchemeName();
								exoneradaSchemeAgencyName = taxSubTotalType.getTaxCategory().getTaxScheme().getID().getSchemeAgencyName();
								exoneradaSchemeURI = taxSubTotalType.getTaxCategory().getTaxScheme().getID().getSchemeURI();
								exoneradaName = taxSubTotalType.getTaxCategory().getTaxScheme().getNameValue();
								exoneradaTaxTypeCode = taxSubTotalType.getTaxCategory().getTaxScheme().getTaxTypeCodeValue();
							}							
						}
						// Category 9996 keeps the free-goods base and tax as text; no row below
						// reads them.
						if (codCategoria.equals("9996")) {
							baseGratuitoImpuesto = taxSubTotalType.getTaxableAmountValue().toString();
							valorGratuitoImpuesto = taxSubTotalType.getTaxAmountValue().toString();
						}
						// Category 9995 sets the exported total from its taxable amount. The
						// taxable amount is read without a null check here, unlike in 9998 and
						// 9997.
						if (codCategoria.equals("9995")) {
							valorExportadas = taxSubTotalType.getTaxableAmountValue().toString();
							totalExportadas = Double.parseDouble(valorExportadas);
							
							exportadaTaxableAmount = taxSubTotalType.getTaxableAmountValue().toString();
							exportadaCurrencyId = taxSubTotalType.getTaxableAmount().getCurrencyID();
							exportadaTaxAmount = taxSubTotalType.getTaxAmountValue().toString();
							exportadaId = taxSubTotalType.getTaxCategory().getTaxScheme().getIDValue();
							exportadaSchemeName =  taxSubTotalType.getTaxCategory().getTaxScheme().getID().getSchemeName();
							exportadaSchemeAgencyName = taxSubTotalType.getTaxCategory().getTaxScheme().getID().getSchemeAgencyName();
							exportadaSchemeURI = taxSubTotalType.getTaxCategory().getTaxScheme().getID().getSchemeURI();
							exportadaName = taxSubTotalType.getTaxCategory().getTaxScheme().getNameValue();
							exportadaTaxTypeCode = taxSubTotalType.getTaxCategory().getTaxScheme().getTaxTypeCodeValue();
							
						}
					}
				}
			}
		}
		}
		// A global-discount row is added when the allowance total's text is anything other than
		// exactly "0.00". An allowance of 5.00 adds a row labelled totales.dsctoGlobal with the
		// value "5.00".
		Boolean estadoTotalDescuentoGlobal = false;
		if (this.notaDebito.getRequestedMonetaryTotal() != null) {
			MonetaryTotalType monetaryTotal = this.notaDebito.getRequestedMonetaryTotal();
			if (monetaryTotal.getAllowanceTotalAmountValue() != null && !monetaryTotal.getAllowanceTotalAmountValue().toString().equals("0.00")) {
				estadoTotalDescuentoGlobal = true;
			}
			if (estadoTotalDescuentoGlobal) {
				TotalComprobante total = new TotalComprobante();
				total.setDescripcionValor(this.valores.getProperty("totales.dsctoGlobal", null));
				if (monetaryTotal.getAllowanceTotalAmountValue() != null) {
					total.setValor(monetaryTotal.getAllowanceTotalAmountValue().toString());
				}
				lstTotales.add(total);
			}
		}
		
		Boolean estadoTotales = false;
		// When the exported, taxed, unaffected, exempt and free totals are all zero, the first
		// four rows are still printed with "0.0", so the totals block always shows its base lines.
		if (totalGrabadas== 0 && totalInafectas== 0 && totalExoneradas == 0 && totalGratuita == 0 && totalExportadas == 0) {
			estadoTotales = true;
		}
		// Row values built from doubles print as Java double text, so 150 prints as "150.0" and
		// 100.5 as "100.5". Values copied from the document keep their decimal scale, as in
		// "150.00".
		if ((totalExportadas * 1) != 0 || estadoTotales){
			TotalComprobante total = new TotalComprobante();			
			total.setDescripcionValor(this.valores.getProperty("totales.exportadas"));
			total.setValor(String.valueOf(totalExportadas));
			detalleTotales.setTotal_exportada(String.valueOf(totalExportadas));
			
			total.setTaxableAmount(exportadaTaxableAmount);
			total.setCurrencyId(exportadaCurrencyId);
			total.setTaxAmount(exportadaTaxAmount);
			total.setId(exportadaId);
			total.setSchemeName(exportadaSchemeName);
			total.setSchemeAgencyName(exportadaSchemeAgencyName);
			total.setSchemeURI(exportadaSchemeURI);
			total.setName(exportadaName);
			total.setTaxTypeCode(exportadaTaxTypeCode);
			
			lstTotales.add(total);
		}
		// The taxed row carries only the label and the amount; no scheme attributes are copied for
		// it.
		if ((totalGrabadas* 1) != 0 || estadoTotales) {
			TotalComprobante total = new TotalComprobante();
			total.setDescripcionValor(this.valores.getProperty("totales.gravadas", null));
			total.setValor(String.valueOf(totalGrabadas));
			detalleTotales.setTotal_gravada(String.valueOf(totalGrabadas));
			lstTotales.add(total);
		}
		// The unaffected row also carries the 9998 scheme attributes, which stay null when the
		// amount came only from the extension total.
		if ((totalInafectas * 1) != 0 || estadoTotales) {
			TotalComprobante total = new TotalComprobante();
			total.setDescripcionValor(this.valores.getProperty("totales.inafectas", null));
			total.setValor(String.valueOf(totalInafectas));
			detalleTotales.setTotal_inafecta(String.valueOf(totalInafectas));
			total.setTaxAmount(inafectaTaxAmount);
			total.setCurrencyId(inafectaCurrencyId);
			total.setTaxableAmount(inafectaTaxableAmount);
			total.setId(inafectaId);
			total.setSchemeName(inafectaSchemeName);
			total.setSchemeAgencyName(inafectaSchemeAgencyName);
			total.setSchemeURI(inafectaSchemeURI);
			total.setName(inafectaName);
			total.setTaxTypeCode(inafectaTaxTypeCode);
			lstTotales.add(total);
		}
		
		// The exempt row carries the 9997 scheme attributes under the same rule.
		if ((totalExoneradas * 1) != 0 || estadoTotales) {
			TotalComprobante total = new TotalComprobante();
			total.setDescripcionValor(this.valores.getProperty("totales.exoneradas", null));
			total.setValor(String.valueOf(totalExoneradas));
			detalleTotales.setTotal_exonerada(String.valueOf(totalExoneradas));
			
			total.setTaxableAmount(exoneradaTaxableAmount);
			total.setCurrencyId(exoneradaCurrencyId);
			total.setTaxAmount(exoneradaTaxAmount);
			total.setId(exoneradaId);
			total.setSchemeName(exoneradaSchemeName);
			total.setSchemeAgencyName(exoneradaSchemeAgencyName);
			total.setSchemeURI(exoneradaSchemeURI);
			total.setName(exoneradaName);
			total.setTaxTypeCode(exoneradaTaxTypeCode);
			
			lstTotales.add(total);
		}
		
		// Unlike the four rows above, the free-goods row is not forced when all totals are zero;
		// it appears only for a nonzero amount.
		if ((totalGratuita * 1) != 0) {
			TotalComprobante total = new TotalComprobante();
			total.setDescripcionValor(this.valores.getProperty("totales.gratuitas", null));
			total.setValor(String.valueOf(totalGratuita));
			detalleTotales.setTotal_gratuita(String.valueOf(totalGratuita));
			lstTotales.add(total);
		}
		
		// The bonus row comes only from extension ID 2004 and is labelled with the key
		// "bonificacion".
		if ((bonificacion* 1) != 0) {
			TotalComprobante total = new TotalComprobante();
			total.setDescripcionValor(this.valores.getProperty("bonificacion"));
			total.setValor(String.valueOf(bonificacion));
			lstTotales.add(total);
		}
		
		// The ISC row shows the tax amount text exactly as received, not the parsed double.
		if ((isc* 1) != 0) {
			TotalComprobante total = new TotalComprobante();
			total.setDescripcionValor(this.valores.getProperty("totales.isc"));
			total.setValor(valorGravadoISC);
			
			total.setTaxableAmount(gravadoIscTaxableAmount);
			total.setCurrencyId(gravadoIscCurrencyId);
			total.setTaxAmount(gravadoIscTaxAmount);
			total.setId(gravadoIscId);
			total.setSchemeName(gravadoIscSchemeName);
			total.setSchemeAgencyName(gravadoIscSchemeAgencyName);
			total.setSchemeURI(gravadoIscSchemeURI);
			total.setName(gravadoIscName);
			total.setTaxTypeCode(gravadoIscTaxTypeCode);
			
			lstTotales.add(total);
		}
		
		// The IGV row is always added. Without a 1000 subtotal, its value and percentage are null.
		TotalComprobante total = new TotalComprobante();
		total.setDescripcionValor(this.valores.getProperty("totales.igv"));
		total.setValor(valorGravadoIGV);
		detalleTotales.setTotal_igv(valorGravadoIGV);
		total.setPorcentaje(porcentajeGravadoIGV);
		lstTotales.add(total);
		
		if ((totalFise * 1) != 0) {
			total = new TotalComprobante();
			total.setDescripcionValor(this.valores.getProperty("totales.fise"));
			total.setValor(String.valueOf(totalFise));
			lstTotales.add(total);
		}
		
		String others="0.00";
		if (!others.equals("0.00")) {
			total = new TotalComprobante();
			total.setDescripcionValor(this.valores.getProperty("totales.otrosTributos"));
			total.setValor(valorGravadoOtros);
			
			total.setCurrencyId(gravadoOtrosCurrencyId);
			total.setTaxableAmount(gravadoOtrosTaxableAmount);
			total.setId(gravadoOtrosId);
			total.setSchemeName(gravadoOtrosSchemeName);
			total.setSchemeAgencyName(gravadoOtrosSchemeAgencyName);
			total.setSchemeURI(gravadoOtrosSchemeURI);
			total.setName(gravadoOtrosName);
			total.setTaxTypeCode(gravadoOtrosTaxTypeCode);
			lstTotales.add(total);
		}

		// RequestedMonetaryTotal is used without a check from here on, including for the amount
		// payable.
		MonetaryTotalType monetaryTotalType = this.notaDebito.getRequestedMonetaryTotal();
		
		// An other-charges row is added when the charge total is present and its text is neither
		// empty nor "0.00"; the same amount also goes into the summary.
		if (monetaryTotalType.getChargeTotalAmount() != null &&	monetaryTotalType.getChargeTotalAmount().getValue() != null 
				&& 	!monetaryTotalType.getChargeTotalAmount().getValue().toString().isEmpty() 
				&& !monetaryTotalType.getChargeTotalAmount().getValue().toString().equals("0.00")) {
			total = new TotalComprobante();
			total.setDescripcionValor(this.valores.getProperty("totales.otrosCargos"));
			total.setValor(monetaryTotalType.getChargeTotalAmount().getValue().toString());
			detalleTotales.setTotal_cargos(monetaryTotalType.getChargeTotalAmount().getValue().toString());
			lstTotales.add(total);
		}
		
		if (monetaryTotalType.getChargeTotalAmount() != null &&	monetaryTotalType.getChargeTotalAmount().getValue() != null 
				&& 	!monetaryTotalType.getChargeTotalAmount().getValue().toString().isEmpty()
				&& !monetaryTotalType.getChargeTotalAmount().getValue().toString().equals("0.00")) {	
			detalleTotales.setTotal_cargos(monetaryTotalType.getChargeTotalAmount().getValue().toString());
		}
		
		// Item discounts (extension ID 2005) go only into the summary Detalle and add no printed
		// row.
		if ((descuentos* 1) != 0) {//descuentos por item
			detalleTotales.setTotal_descuento(String.valueOf(descuentos));
		}
		
		// An other-discounts row is added whenever the allowance element exists, even at 0.00.
		// With a nonzero allowance, it appears after the global-discount row added earlier from
		// the same amount.
		if (monetaryTotalType != null && monetaryTotalType.getAllowanceTotalAmount() != null) {
			total = new TotalComprobante();
			total.setDescripcionValor(this.valores.getProperty("totales.otrosDescuentos"));
			total.setValor(monetaryTotalType.getAllowanceTotalAmountValue().toString());
			lstTotales.add(total);
		}

		// The amount payable is always the last row.
		String montoTotalPagar = monetaryTotalType.getPayableAmount().getValue().toString();
		total = new TotalComprobante();
		total.setDescripcionValor(this.valores.getProperty("totales.importeTotal"));
		total.setValor(montoTotalPagar);
		lstTotales.add(total);

		// Stores both the labelled rows and the summary Detalle used for column totals.
		comprobante.setLstTotalComprobante(lstTotales);
		comprobante.setLstTotales(detalleTotales);	
	}

	/**
	 * Copies each customs entry's description and value into a row; the section is visible only
	 * when at least one row exists.
	 */
	@Override
	public void buildDatosAduanas() {
		List<MapeoDatosAduanas> listaMapeoTotalMonetarioAdicional=mapeoUblExtentions.getListaMapeoDatosAduanas();
		List<DatosAduana> lstTotales = new ArrayList<DatosAduana>();
		for (MapeoDatosAduanas cefactTMA : listaMapeoTotalMonetarioAdicional) {	
			    DatosAduana total = new DatosAduana();
				total.setDescripcion(cefactTMA.getDescripcion());
				total.setValor(cefactTMA.getValor());
				lstTotales.add(total);
			
		}
		comprobante.setLstTotalDatosAduanas(lstTotales);
		comprobante.setVisibleDatosAduana(false);
		if(!lstTotales.isEmpty()){
			comprobante.setVisibleDatosAduana(true);
		}
	}

	/**
	 * Copies each concept and its amount into a row; visible only with at least one row.
	 */
	@Override
	public void buildDatosConcept() {
		List<MapeoDatosConcept> listaMapeoConcept=mapeoUblExtentions.getListaMapeoDatosConcepts();
		List<DatosConcept> lstTotales = new ArrayList<DatosConcept>();
		for (MapeoDatosConcept cefactTMA : listaMapeoConcept) {	
			    DatosConcept total = new DatosConcept();
				total.setConcept(cefactTMA.getConcept());
				total.setAmount(cefactTMA.getAmount());
				lstTotales.add(total);
			
		}
		comprobante.setLstTotalDatosConcept(lstTotales);
		comprobante.setVisibleDatosConcept(false);
		if(!lstTotales.isEmpty()){
			comprobante.setVisibleDatosConcept(true);
		}
	}

	/**
	 * Copies each account-grid line, a description and four values, into a row; visible only with
	 * at least one row.
	 */
	@Override
	public void buildGrillaCuenta() {
		List<MapeoGrillaCuenta> listaMapeoGrillaCuenta=mapeoUblExtentions.getListaMapeoGrillaCuenta();
		List<GrillaCuenta> lstData= new ArrayList<GrillaCuenta>();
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
		if(!lstData.isEmpty()){
			comprobante.setVisibleGrillaCuenta(true);
		}
	}

	/**
	 * Reads the document notes whose languageLocaleID is numeric. Codes 1002 to 2009 and 7000 to
	 * 7009 become legends, and 6002 becomes the special registration number. With notes "1002",
	 * "6002" and "3000", one legend is added, the header gets the registration number, and "3000"
	 * is ignored. Code 1000 is ignored here but used by buildTotalEnLetras. Writing 6002 needs the
	 * header that buildCabecera stored.
	 */
	@Override
	public void buildLeyenda() {
		List<Leyenda> lstLeyenda =new ArrayList<Leyenda>();		
		for(NoteType mapeoPropiedadAdicional:notaDebito.getNote()){
			if(StringUtils.isNumeric(mapeoPropiedadAdicional.getLanguageLocaleID())){
				if(Integer.valueOf(mapeoPropiedadAdicional.getLanguageLocaleID())>=1002 && Integer.valueOf(mapeoPropiedadAdicional.getLanguageLocaleID())<=2009){
					lstLeyenda.add(new Leyenda(mapeoPropiedadAdicional.getValue()));
				}
				if(Integer.valueOf(mapeoPropiedadAdicional.getLanguageLocaleID())==6002){
					comprobante.getCabecera().setNroRegistroEspecial(mapeoPropiedadAdicional.getValue());
				}
				if(Integer.valueOf(mapeoPropiedadAdicional.getLanguageLocaleID()) >= 7000 && Integer.valueOf(mapeoPropiedadAdicional.getLanguageLocaleID()) <= 7009){
					lstLeyenda.add(new Leyenda(mapeoPropiedadAdicional.getValue()));
				}
					
			}
		}
		comprobante.setVisibleLeyenda(false);
		if(!lstLeyenda.isEmpty()){
			comprobante.setVisibleLeyenda(true);
		}
		comprobante.setLstLeyenda(lstLeyenda);
	}

	/**
	 * Leaves comprobante untouched for this document type.
	 */
	@Override
	public void buildDescuentoRecargo() {
	}

	/**
	 * Leaves comprobante untouched for this document type.
	 */
	@Override
	public void buildDetracccion() {
	}

	/**
	 * Additional properties with a numeric id from 4000 to 4999 become lodging rows labelled
	 * through catalogo.15.<id>. The rows are sorted by passing getId to Utilitario.ordenarLista,
	 * and the section is visible only when at least one row exists.
	 */
	@Override
	public void buildHospedaje() {
		comprobante.setVisibleHospedaje(false);
		List<Hospedaje> lstHospedajes = new ArrayList<Hospedaje>();
		for (MapeoPropiedadAdicional mapeoPropiedadAdicional : mapeoUblExtentions.getListaMapeoPropiedadAdicional()) {
			Integer id = Ints.tryParse(mapeoPropiedadAdicional.getId());
			if (id != null && id >= 4000 && id < 5000) {
				Hospedaje hospedaje = new Hospedaje();
				hospedaje.setId(mapeoPropiedadAdicional.getId());
				hospedaje.setLabelConcepto(catalogo.getProperty("catalogo.15." + mapeoPropiedadAdicional.getId(), null));
				hospedaje.setConcepto(mapeoPropiedadAdicional.getValor());
				lstHospedajes.add(hospedaje);
			}
		}
		Utilitario.ordenarLista(lstHospedajes, "getId");
		comprobante.setVisibleHospedaje(!lstHospedajes.isEmpty());
		comprobante.setLstHospedaje(lstHospedajes);	
	}

	/**
	 * Same pattern as buildHospedaje but for ids 5000 to 5003 inclusive, with the label looked up
	 * without a default.
	 */
	@Override
	public void buildProveedor() {
		List<Proveedor> lstProveedor =new ArrayList<Proveedor>();
		comprobante.setVisibleProveedor(false);
		for (MapeoPropiedadAdicional mapeoPropiedadAdicional : mapeoUblExtentions.getListaMapeoPropiedadAdicional()) {
			Integer id = Ints.tryParse(mapeoPropiedadAdicional.getId());
			if (id != null && id >= 5000 && id < 5004){
				Proveedor proveedor = new Proveedor();
				proveedor.setId(mapeoPropiedadAdicional.getId());
				proveedor.setLabelConcepto(catalogo.getProperty("catalogo.15." + mapeoPropiedadAdicional.getId()));
				proveedor.setConcepto(mapeoPropiedadAdicional.getValor());
				lstProveedor.add(proveedor);
			}
		}
		Utilitario.ordenarLista(lstProveedor, "getId");
		if(lstProveedor.size()>0){
			comprobante.setVisibleProveedor(true);
		}
		comprobante.setLstProveedor(lstProveedor);	
	}

	@Override
	public void buildPercepcion() {
	}

	/**
	 * Runs only when the extension has vehicle data. It fills a Vehiculo by copying matching bean
	 * properties, then sets brand and model from the first document line and prices and quantity
	 * from the first Detalle. It therefore needs at least one debit note line, and buildDetalle
	 * must already have run.
	 */
	@Override
	public void buildVehiculo() {
		if(mapeoUblExtentions.getMapeoVehiculo()!=null){
			MapeoVehiculo mapeoVehiculo = mapeoUblExtentions.getMapeoVehiculo();
			Vehiculo vehiculo = new Vehiculo();
			try {
				// A failed property copy is logged and building continues, so the explicit setters
				// below still run.
				BeanUtils.copyProperties(mapeoVehiculo, vehiculo);
			} catch (Exception e) {
				logger.error("Error el momento de armar la data relacionada con la entidad vehiculo", e);
			}
			DebitNoteLineType firstDebitNoteLine = this.notaDebito.getDebitNoteLine().get(0);
			Detalle firstDetalle = this.comprobante.getLstDetalle().get(0);
			if(firstDebitNoteLine.getItem().getBrandNameCount() > 0){
				vehiculo.setMarca(firstDebitNoteLine.getItem().getBrandNameAtIndex(0).getValue());	
			}
			if(firstDebitNoteLine.getItem().getModelNameCount() > 0){
				vehiculo.setModelo(firstDebitNoteLine.getItem().getModelNameAtIndex(0).getValue());
			}
			vehiculo.setValorUnitario(firstDetalle.getValorUnitario());
			vehiculo.setPrecioUnitario(firstDetalle.getPrecioUnitario());
			vehiculo.setCantidad(firstDetalle.getCantidad());
			vehiculo.setUnidadMedida(firstDetalle.getUnidadMedida());
			vehiculo.setPrecioVenta(firstDetalle.getPrecioVenta());
			vehiculo.setDescuento(firstDetalle.getDescuento());
			// These fields are also set explicitly, so their values do not depend on the bean copy
			// above.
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

	/**
	 * Copies the advance data and each advance detail into the print classes. Both amounts of each
	 * detail pass through Utilitario.getObtenerNumeroMiles. No advance mapping, or no detail list,
	 * returns early and leaves the advance unset.
	 */
	@Override
	public void buildAnticipo() {
		MapeoAnticipo mapeoAnticipo = mapeoUblExtentions.getMapeoAnticipo();
		Anticipo anticipoPlantilla=null;
		try{
			if(mapeoAnticipo==null || mapeoAnticipo.getListaMapeoAnticipoDetalle()==null){
				return;
			}
			anticipoPlantilla = new Anticipo();
			BeanUtils.copyProperties(mapeoAnticipo, anticipoPlantilla);
			 
			List<AnticipoDetalle> lstAnticipoDetalle = new ArrayList<AnticipoDetalle>();
			AnticipoDetalle anticipoDetallePlantilla;
			
			for(MapeoAnticipoDetalle anticipoDetalle:mapeoAnticipo.getListaMapeoAnticipoDetalle() ){
				anticipoDetallePlantilla = new AnticipoDetalle();
				BeanUtils.copyProperties(anticipoDetalle, anticipoDetallePlantilla);
				
				anticipoDetallePlantilla.setMonto(Utilitario.getObtenerNumeroMiles(anticipoDetalle.getMonto()));
				anticipoDetallePlantilla.setMontoSinIGV(Utilitario.getObtenerNumeroMiles(anticipoDetalle.getMontoSinIGV()));
				
				lstAnticipoDetalle.add(anticipoDetallePlantilla);
			}
			// The details are sorted by the natural ordering of AnticipoDetalle.
			Collections.sort(lstAnticipoDetalle);
			anticipoPlantilla.setLstAnticipoDetalle(lstAnticipoDetalle);
			//Anticipo lista de anticipo detalle lleno
		}catch(Exception e){
			e.printStackTrace();
		}			
		// Reached after an exception as well, so a partly filled advance can be stored.
		comprobante.setAnticipo(anticipoPlantilla);
	}

	/**
	 * Copies the guarantee-fund data when present and passes both amounts through
	 * Utilitario.getObtenerNumeroMiles. Any exception is printed, and the fund is then left unset.
	 */
	@Override
	public void buildFondoGarantia() {
		FondoGarantia fondoGarantia = null;
		MapeoFondoGarantia mapeoFondoGarantia = mapeoUblExtentions.getMapeoFondoGarantia();
		
		try{
			if(mapeoFondoGarantia==null){
				return;
			}
			fondoGarantia = new FondoGarantia();
			BeanUtils.copyProperties(mapeoFondoGarantia, fondoGarantia);			
			fondoGarantia.setMontoFondo(Utilitario.getObtenerNumeroMiles(fondoGarantia.getMontoFondo()));
			fondoGarantia.setMontoTotalPagar(Utilitario.getObtenerNumeroMiles(fondoGarantia.getMontoTotalPagar()));
			fondoGarantia.setPorcentajeFondo(fondoGarantia.getPorcentajeFondo());
			comprobante.setFondoGarantia(fondoGarantia);
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Copies the free-text block by matching bean properties and shows the section. When there is
	 * no free text, the section is hidden. If the copy fails, the exception is printed and both
	 * the text and the flag stay as they were.
	 */
	@Override
	public void buildTextoLibre() {
		MapeoTexto mapeoTexto = mapeoUblExtentions.getMapeoTexto();
		try{
			if(mapeoTexto==null){
				comprobante.setVisibleTextoLibre(false);
				return;
			}
			TextoLibre textoLibre = new TextoLibre();
			BeanUtils.copyProperties(mapeoTexto, textoLibre);
			comprobante.setTextoLibre(textoLibre);
			comprobante.setVisibleTextoLibre(true);
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Copies the signature hash from the certificate mapping. When that mapping is missing,
	 * codigoHash stays as it was.
	 */
	@Override
	public void buildCodigoHash() {
		MapeoCertificadoDigital mapeoCertificadoDigital = mapeoUblExtentions.getMapeoCertificadoDigital();
		if(mapeoCertificadoDigital==null){
			return;
		}
		comprobante.setCodigoHash(mapeoCertificadoDigital.getCdigHashBase64());
	}

	/**
	 * Produces two amount-in-words texts for the payable amount: one from
	 * UtilitarioLetras.convertirLetrasIngles and one from Utilitario.totalEnLetras, or from
	 * totalEnLetras2016 for older PEN documents. Which one goes into the first slot depends on the
	 * foreign-trade indicator. Any exception is printed, and both texts then stay unset.
	 */
	@Override
	public void buildTotalEnLetras() {
		try{
			MonetaryTotalType monetaryTotalType = this.notaDebito.getRequestedMonetaryTotal();

			String montoTotalPagar = monetaryTotalType.getPayableAmountValue().toString();
			String monedaTotalPagar = monetaryTotalType.getPayableAmount().getCurrencyID();
			String montoXML = null;
			// A note with languageLocaleID 1000 supplies ready-made amount text that replaces the
			// Utilitario result; with several such notes, the last one wins.
			for (NoteType mapeoPropiedadAdicional : this.notaDebito.getNote()) {
				if (StringUtils.isNumeric(mapeoPropiedadAdicional.getLanguageLocaleID())) {
					if(Integer.valueOf(mapeoPropiedadAdicional.getLanguageLocaleID()) == 1000){
						montoXML = mapeoPropiedadAdicional.getValue();
					}
				}
			}
			//TC
			String fechaEmision=this.notaDebito.getIssueDate().getValue().toString();
			// Same date rule as the header currency: PEN issued strictly after its _DATE entry
			// uses the plain mletras key and totalEnLetras; issued on or before it uses the _2016
			// key and totalEnLetras2016. A parse failure leaves both texts null.
			String moneda=this.notaDebito.getDocumentCurrencyCode().getValue();
			String fechaAlta = catalogo.getProperty("catalogo.02." + this.notaDebito.getDocumentCurrencyCode().getValue() + "_DATE");
			String monedaLetras=null;
			String valor=null;
			String valor2 = null;
			if(fechaAlta != null && moneda.equals("PEN")){
				DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
				try {
					Date date = format.parse(fechaEmision);
					Date date2 = format.parse(fechaAlta);
					if(date.after(date2)){
						monedaLetras = catalogo.getProperty("catalogo.tci.mletras." + moneda, null);
						valor = UtilitarioLetras.convertirLetrasIngles(montoTotalPagar, monedaTotalPagar, monedaLetras);
						valor2 = Utilitario.totalEnLetras(montoTotalPagar, monedaTotalPagar, catalogo);						
					}else{
						monedaLetras = catalogo.getProperty("catalogo.tci.mletras." + moneda +"_2016", null);
						valor = UtilitarioLetras.convertirLetrasIngles(montoTotalPagar, monedaTotalPagar, monedaLetras);						
						valor2 = Utilitario.totalEnLetras2016(montoTotalPagar, monedaTotalPagar, catalogo);
					}
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}else{
				monedaLetras = catalogo.getProperty("catalogo.tci.mletras." + moneda);
				valor = UtilitarioLetras.convertirLetrasIngles(montoTotalPagar, monedaTotalPagar, monedaLetras);
				valor2 = Utilitario.totalEnLetras(montoTotalPagar, monedaTotalPagar, catalogo);
			}			
			
			if(montoXML!=null){
				valor2=montoXML;
			}
			
			MapeoComercioExterior mapeoComercioExterior = mapeoUblExtentions.getMapeoComercioExterior();
			// Only an indicator equal to "I" puts the convertirLetrasIngles text first. Any other
			// indicator, a null one or no foreign-trade block puts the Utilitario or note text
			// first.
			if(mapeoComercioExterior!=null){
				if(mapeoComercioExterior.getIndicadorComercioExterior()!=null){
					if(mapeoComercioExterior.getIndicadorComercioExterior().equals("I")){
						comprobante.setTotalEnLetras(valor);
						comprobante.setTotalEnLetras2(valor2);
					}else {
						comprobante.setTotalEnLetras(valor2);
						comprobante.setTotalEnLetras2(valor);
					}
				}else{
					comprobante.setTotalEnLetras(valor2);
					comprobante.setTotalEnLetras2(valor);
				}
			}else{
				comprobante.setTotalEnLetras(valor2);
				comprobante.setTotalEnLetras2(valor);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Removes line breaks from the alias, which must not be null.
	 */
	private String getObtenerCodigo128() {
		String codigoBarras = mapeoUblExtentions.getAlias();
		
		return codigoBarras.replace("\n", "");
	}
	
	/**
	 * Builds the QR payload: issuer number, note type code, series, number, IGV, amount payable,
	 * issue date, receiver document type, receiver number and certificate hash, joined by "|".
	 * Issuer and receiver numbers come from the last identification with an ID, and IGV from the
	 * last 1000 subtotal with a tax amount, defaulting to "0".
	 */
	private String getObtenerCodigoQR() {
		String rucEmpresaEmisora;
		String tipoDocumento;
		String rucEmpresaReceptora;
		String igv = "0";

		rucEmpresaEmisora = null; 
		for (PartyIdentificationType partyIdentification : this.notaDebito.getAccountingSupplierParty().getParty().getPartyIdentification()) {
			if (partyIdentification.getID() != null) {
				rucEmpresaEmisora = partyIdentification.getIDValue();
			}
		}
		
		tipoDocumento = null; 
		rucEmpresaReceptora = null; 

		List<TaxTotalType> listTaxTotalType = this.notaDebito.getTaxTotal();
		for (TaxTotalType taxTotalType : listTaxTotalType) {
			List<TaxSubtotalType> listTaxtotalType = taxTotalType.getTaxSubtotal();
			if(listTaxtotalType!=null && !listTaxtotalType.isEmpty()){
				for (TaxSubtotalType taxSubTotalType : listTaxtotalType) {
					// Every subtotal must have a tax category, a scheme and a scheme ID, because
					// they are read without checks.
					TaxSchemeType taxSchemeType = taxSubTotalType.getTaxCategory().getTaxScheme();
					if (taxSchemeType.getIDValue().equals("1000") && taxSubTotalType.getTaxAmount() != null) {
						igv = taxSubTotalType.getTaxAmountValue().toString();
					}
				}
			}
		}
			
		for (PartyIdentificationType accounting : this.notaDebito.getAccountingCustomerParty().getParty().getPartyIdentification()) {
			if (accounting.getID() != null) {
				tipoDocumento = accounting.getID().getSchemeID();
				rucEmpresaReceptora = accounting.getIDValue();
			}
		}

		// "F001-123" splits into "F001" and "123", which become the series and number fields; an
		// ID without "-" makes get(1) throw, which buildCodigobarras catches.
		List<String> values = Splitter.on("-").splitToList(this.notaDebito.getID().getValue());
		
		// The receiver document type is taken from identification index 0, while the receiver
		// number comes from the last identification with an ID. A missing certificate mapping
		// throws here.
		String codigoBarras = 	rucEmpresaEmisora + "|" + Constant.CODIGO_NOTA_DEBITO + "|" +
								values.get(0) + "|" +
								values.get(1) + "|" +
								igv + "|" +
								this.notaDebito.getRequestedMonetaryTotal().getPayableAmountValue() + "|"+
								this.notaDebito.getIssueDate().getValue() + "|" + 
								this.notaDebito.getAccountingCustomerParty().getParty().getPartyIdentification().get(0).getID().getSchemeID() + "|" + 
								rucEmpresaReceptora + "|" + 
								this.mapeoUblExtentions.getMapeoCertificadoDigital().getCdigHashBase64();
		
		// Every space and line break is removed from the whole payload, including any inside the
		// hash or the amounts, so "A B|\nC" becomes "AB|C".
		return CharMatcher.anyOf("\n ").removeFrom(codigoBarras);
	}
	
	/**
	 * Copies foreign-trade data into the header. The first group of fields is copied even when
	 * null, while later ones are copied only when not blank, so blanks keep earlier header values.
	 * The whole body is in one try block, so an exception stops the remaining fields but
	 * buildCabecera continues.
	 */
	private void procesarComercioExteriorExclusivo(Cabecera cabecera, DebitNoteType debitNote) {	
		try {
			
			MapeoComercioExterior mapeoComercioExterior= this.mapeoUblExtentions.getMapeoComercioExterior();
			
			cabecera.setIndicadorComercioExterior(mapeoComercioExterior.getIndicadorComercioExterior());					
			cabecera.setNumeroBLComprobante(mapeoComercioExterior.getNumeroBL());
		
			
			if(mapeoComercioExterior.getFechaEmbarque()!=null){
				// The shipment date is converted with Utilitario.convertirFechaComercioExterior;
				// without a date, the export date stays unset.
				cabecera.setFechaExportacion(Utilitario.convertirFechaComercioExterior(mapeoComercioExterior.getFechaEmbarque()));
			}
			
			cabecera.setPuertoDesembarque(mapeoComercioExterior.getPuertoDesembarqueDescripcion());
			cabecera.setPuertoEmbarque(mapeoComercioExterior.getPuertoEmbarqueDescripcion());
			cabecera.setTotalFlete(mapeoComercioExterior.getCargoAdicionalMontoFlete());
		
			cabecera.setTotoalSeguro(mapeoComercioExterior.getCargoAdicionalMontoSeguro());
			cabecera.setTotalDespacho(mapeoComercioExterior.getCargoAdicionalGastoDespacho());
			cabecera.setTotalDestino(mapeoComercioExterior.getCargoAdicionalGastoDestino());
				
			// PayableAmount is checked, but RequestedMonetaryTotal itself is not.
			if(debitNote.getRequestedMonetaryTotal().getPayableAmount()!=null){
				cabecera.setMontoTotal(debitNote.getRequestedMonetaryTotal().getPayableAmount().getValue().toString());
			}
			
			cabecera.setCodigoMoneda(debitNote.getDocumentCurrencyCode().getValue());
			
			// A country on the issuer's postal address replaces the issuer country set earlier
			// from the registration address.
			if(debitNote.getAccountingSupplierParty().getParty().getPostalAddress()!=null && 
					debitNote.getAccountingSupplierParty().getParty().getPostalAddress().getCountry()!=null &&
					debitNote.getAccountingSupplierParty().getParty().getPostalAddress().getCountry().getIdentificationCode()!=null){					
				cabecera.setPaisEmpresaEmisora(Utilitario.getPaisCatalogo(debitNote.getAccountingSupplierParty().getParty().getPostalAddress().getCountry().getIdentificationCode().getValue(), this.catalogo));
			}			
			
			// Reads the issue-date text that buildCabecera stored before calling this method.
			cabecera.setFechaEmisionExportacion(Utilitario.convertirFechaComercioExterior(cabecera.getFechaEmisionComprobante()));		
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
			
			// A weight is built only when its value exists; the unit is copied even when null.
			if(mapeoComercioExterior.getPesoNetoValor()!=null){
				Peso pesoNeto= new Peso();
				pesoNeto.setValor(mapeoComercioExterior.getPesoNetoValor());
				pesoNeto.setUnidadMedida(mapeoComercioExterior.getPesoNetoUnidadMedida());
				cabecera.setNetWt(pesoNeto);
			}
			if(mapeoComercioExterior.getPesoBrutoValor()!=null){
				Peso pesoBruto= new Peso();
				pesoBruto.setValor(mapeoComercioExterior.getPesoBrutoValor());
				pesoBruto.setUnidadMedida(mapeoComercioExterior.getPesoBrutoUnidadMedida());
				cabecera.setGrossWt(pesoBruto);
			}
			
			// From here on, each field is copied only when the source text is not blank, so an
			// empty or whitespace-only value never overwrites the header.
			if(StringUtils.isNotBlank(mapeoComercioExterior.getPuertoCarga())){
				cabecera.setPuertoCarga(mapeoComercioExterior.getPuertoCarga());
			}					
			if(StringUtils.isNotBlank(mapeoComercioExterior.getPuertoDescarga())){
				cabecera.setPuertoDescarga(mapeoComercioExterior.getPuertoDescarga());
			}
			if(StringUtils.isNotBlank(mapeoComercioExterior.getMercaderiaAduanas())){
				cabecera.setMercaderiaAduanas(mapeoComercioExterior.getMercaderiaAduanas());
			}		
			if(StringUtils.isNotBlank(mapeoComercioExterior.getCostoManejoCarga())){
				cabecera.setCostoManejoCarga(mapeoComercioExterior.getCostoManejoCarga());
			}		
			if(StringUtils.isNotBlank(mapeoComercioExterior.getTipoEmbarque())){
				cabecera.setTipoEmbarque(mapeoComercioExterior.getTipoEmbarque());
			}		
			if(StringUtils.isNotBlank(mapeoComercioExterior.getCartaFianzaCondicion())){
				cabecera.setCartaFianzaCondicion(mapeoComercioExterior.getCartaFianzaCondicion());
			}	
			if(StringUtils.isNotBlank(mapeoComercioExterior.getFechaExportacionNew())){
				cabecera.setFechaExportacionNew(mapeoComercioExterior.getFechaExportacionNew());
			}
			if(StringUtils.isNotBlank(mapeoComercioExterior.getIncotermAplicado())){
				cabecera.setIncotermAplicado(mapeoComercioExterior.getIncotermAplicado());
			}
			if(StringUtils.isNotBlank(mapeoComercioExterior.getSizeMercaderia())){
				cabecera.setSizeMercaderia(mapeoComercioExterior.getSizeMercaderia());
			}
			if(StringUtils.isNotBlank(mapeoComercioExterior.getCartaFianzaNumero())){
				cabecera.setCartaFianzaNumero(mapeoComercioExterior.getCartaFianzaNumero());
			}
			if(StringUtils.isNotBlank(mapeoComercioExterior.getCantidadTotalProductos())){
				cabecera.setCantidadTotalProductos(mapeoComercioExterior.getCantidadTotalProductos());
			}
			if(StringUtils.isNotBlank(mapeoComercioExterior.getSizeMercaderiaUnidad())){
				cabecera.setSizeMercaderiaUnidad(mapeoComercioExterior.getSizeMercaderiaUnidad());
			}	
			if(StringUtils.isNotBlank(mapeoComercioExterior.getPackingList())){
				cabecera.setPackingList(mapeoComercioExterior.getPackingList());
			}
			if(StringUtils.isNotBlank(mapeoComercioExterior.getBasedIncoterm())){
				cabecera.setBasedIncoterm(mapeoComercioExterior.getBasedIncoterm());
			}
			if(StringUtils.isNotBlank(mapeoComercioExterior.getDateCE())){
				cabecera.setDateCE(mapeoComercioExterior.getDateCE());
			}
			if(StringUtils.isNotBlank(mapeoComercioExterior.getAirLine())){
				cabecera.setAirLine(mapeoComercioExterior.getAirLine());
			}
			if(StringUtils.isNotBlank(mapeoComercioExterior.getLot())){
				cabecera.setLot(mapeoComercioExterior.getLot());
			}
			if(StringUtils.isNotBlank(mapeoComercioExterior.getGuideCode())){
				cabecera.setGuideCode(mapeoComercioExterior.getGuideCode());
			}
			if(StringUtils.isNotBlank(mapeoComercioExterior.getPolicy())){
				cabecera.setPolicy(mapeoComercioExterior.getPolicy());
			}
			if(StringUtils.isNotBlank(mapeoComercioExterior.getSunad())){
				cabecera.setSunad(mapeoComercioExterior.getSunad());
			}
			if(StringUtils.isNotBlank(mapeoComercioExterior.getDayCE())){
				cabecera.setDayCE(mapeoComercioExterior.getDayCE());
			}
			if(StringUtils.isNotBlank(mapeoComercioExterior.getTypeFreight())){
				cabecera.setTypeFreight(mapeoComercioExterior.getTypeFreight());
			}
			if(StringUtils.isNotBlank(mapeoComercioExterior.getConfirmationNumber())){
				cabecera.setConfirmationNumber(mapeoComercioExterior.getConfirmationNumber());
			}
			if(StringUtils.isNotBlank(mapeoComercioExterior.getAduana())){
				cabecera.setAduana(mapeoComercioExterior.getAduana());
			}
			if(StringUtils.isNotBlank(mapeoComercioExterior.getManifest())){
				cabecera.setManifest(mapeoComercioExterior.getManifest());
			}
			if(StringUtils.isNotBlank(mapeoComercioExterior.getConsignee())){
				cabecera.setConsignee(mapeoComercioExterior.getConsignee());
			}
			if(StringUtils.isNotBlank(mapeoComercioExterior.getAgenciaAduana())){
				cabecera.setAgenciaAduana(mapeoComercioExterior.getAgenciaAduana());
			}
			if(StringUtils.isNotBlank(mapeoComercioExterior.getRepresentanteAgente())){
				cabecera.setRepresentanteAgente(mapeoComercioExterior.getRepresentanteAgente());
			}
			if(StringUtils.isNotBlank(mapeoComercioExterior.getRepresentanteAgente())){
				cabecera.setRepresentanteAgente(mapeoComercioExterior.getRepresentanteAgente());
			}
			if(StringUtils.isNotBlank(mapeoComercioExterior.getVolumenUnidad())){
				cabecera.setVolumenUnidad(mapeoComercioExterior.getVolumenUnidad());
			}
			if(StringUtils.isNotBlank(mapeoComercioExterior.getVolumen())){
				cabecera.setVolumen(mapeoComercioExterior.getVolumen());
			}
			if(StringUtils.isNotBlank(mapeoComercioExterior.getLine())){
				cabecera.setLine(mapeoComercioExterior.getLine());
			}
			if(StringUtils.isNotBlank(mapeoComercioExterior.getTrip())){
				cabecera.setTrip(mapeoComercioExterior.getTrip());
			}
			if(StringUtils.isNotBlank(mapeoComercioExterior.getWaybillFather())){
				cabecera.setWaybillFather(mapeoComercioExterior.getWaybillFather());
			}
			if(StringUtils.isNotBlank(mapeoComercioExterior.getWaybillSon())){
				cabecera.setWaybillSon(mapeoComercioExterior.getWaybillSon());
			}
			if(StringUtils.isNotBlank(mapeoComercioExterior.getInvoiceCommercial())){
				cabecera.setInvoiceCommercial(mapeoComercioExterior.getInvoiceCommercial());
			}
			if(StringUtils.isNotBlank(mapeoComercioExterior.getShip())){
				cabecera.setShip(mapeoComercioExterior.getShip());
			}
			
			if(StringUtils.isNotBlank(mapeoComercioExterior.getfOBValue())){
				cabecera.setfOBValue(mapeoComercioExterior.getfOBValue());
			}
			if(StringUtils.isNotBlank(mapeoComercioExterior.getcIFValue())){
				cabecera.setcIFValue(mapeoComercioExterior.getcIFValue());
			}
			
			if(StringUtils.isNotBlank(mapeoComercioExterior.getAduanaOrdenNumber())){
				cabecera.setNumeroOrdenAduana(mapeoComercioExterior.getAduanaOrdenNumber());
			}
			
			if(StringUtils.isNotBlank(mapeoComercioExterior.getMawbMbl())){
				cabecera.setMawbMbl(mapeoComercioExterior.getMawbMbl());
			}
			
			if(StringUtils.isNotBlank(mapeoComercioExterior.getHawbHbl())){
				cabecera.setHawbHbl(mapeoComercioExterior.getHawbHbl());
			}
			
			if(StringUtils.isNotBlank(mapeoComercioExterior.getFechaServicio())){
				cabecera.setFechaServicio(mapeoComercioExterior.getFechaServicio());
			}
			
			if(StringUtils.isNotBlank(mapeoComercioExterior.getLineOrAirline())){
				cabecera.setLineOrAirline(mapeoComercioExterior.getLineOrAirline());
			}
			
			if(StringUtils.isNotBlank(mapeoComercioExterior.getBookingNumber())){
				cabecera.setBookingNumber(mapeoComercioExterior.getBookingNumber());
			}
			
			if(StringUtils.isNotBlank(mapeoComercioExterior.getContainer())){
				cabecera.setContainer(mapeoComercioExterior.getContainer());
			}
			
			if(StringUtils.isNotBlank(mapeoComercioExterior.getReferenceValue())){
				cabecera.setReferenceValue(mapeoComercioExterior.getReferenceValue());
			}
			
			if(StringUtils.isNotBlank(mapeoComercioExterior.getDua())){
				cabecera.setDua(mapeoComercioExterior.getDua());
			}
			
			if(StringUtils.isNotBlank(mapeoComercioExterior.getBultos())){
				cabecera.setBultos(mapeoComercioExterior.getBultos());
			}
					
			if(StringUtils.isNotBlank(mapeoComercioExterior.getRegimen())){
				cabecera.setRegimen(mapeoComercioExterior.getRegimen());
			}
					
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	/**
	 * Copies the single branch mapping into the header's branch fields. Without a branch mapping,
	 * those fields stay unset.
	 */
	private void procesarSucursal(Cabecera cabecera) {
		MapeoSucursal mapeoSucursal = mapeoUblExtentions.getMapeoSucursal();
		if(mapeoSucursal != null){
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
	 * Copies every branch in the extension list into a row; visible only with at least one row.
	 */
	@Override
	public void buildSucursal() {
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
		if(!lstDataSucursal.isEmpty()){
			comprobante.setVisibleSucursal(true);
		}
	}

	/**
	 * Only the description of each allowance note is copied; visible only with at least one row.
	 */
	@Override
	public void buildTotalAllowanceNote() {
		List<TotalDescuento> lstTotalDescuento = new ArrayList<TotalDescuento>();
		for (MapeoTotalAllowanceNote totalDescuento : mapeoUblExtentions.getListaMapeoTotalAllowanceNote()) {	
		    TotalDescuento datosDescuento = new TotalDescuento();
		    datosDescuento.setDescripcion(totalDescuento.getDescripcion());
		    lstTotalDescuento.add(datosDescuento);
		}
		comprobante.setLstTotalDescuentos(lstTotalDescuento);
		comprobante.setVisibleTotalDescuento(false);
		if(!lstTotalDescuento.isEmpty()){
			comprobante.setVisibleTotalDescuento(true);
		}
	}
	
	/**
	 * Copies the education fields when that block exists. Without one, education stays unset.
	 */
	@Override
	public void buildEducation() {
		MapeoAdditionalInformationEducation mapeoEducation = mapeoUblExtentions.getMapeoEducations();
		if(mapeoEducation==null){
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
	 * Leaves comprobante untouched for this document type.
	 */
	@Override
	public void buildInformationClient() {
	}
	 /**
	  * Rewrites a date text by parsing it with the pattern yyyyy-mm-dd and formatting it with
	  * dd-mm-yyyy, so the first and last fields swap places and the middle field passes through as
	  * it is. "" gives "". A text that does not parse is printed and returns null, which callers
	  * then store.
	  */
	 private String formatoFecha(String valor){
	        String date_final = null;
	        SimpleDateFormat dt = new SimpleDateFormat("yyyyy-mm-dd");
	        SimpleDateFormat dt1 = new SimpleDateFormat("dd-mm-yyyy");
	        try {
	            if(!Objects.equals(valor,"")){
	                Date date_r = dt.parse(valor);
	                date_final=dt1.format(date_r);
	            }
	            else{
	                date_final = "";
	            }


	        } catch (ParseException e1) {
	            e1.printStackTrace();
	        }
	        return date_final ;
	    }
}
