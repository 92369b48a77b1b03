/*
 * Turns a parsed UBL 2.1 credit note, its mapped extension data and a Properties catalog into the
 * print model held in the inherited comprobante. Each overridden build step fills one section and
 * its visibility flag, reading catalog texts through prefixed keys such as "catalogo.02." plus a
 * currency code. Some steps depend on earlier ones. init must load the totals labels before
 * buildTotalComprobante runs. buildCabecera stores the header that buildLeyenda writes into, and
 * buildDetalle produces the line list that buildVehiculo reads. Most failures are caught and
 * printed, which leaves the affected section partly filled while the remaining steps carry on.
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
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.CreditNoteLineType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.CustomerPartyType;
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
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.CreditedQuantityType;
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
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoCertificadoDigital;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoComercioExterior;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoDatosAduanas;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoDatosConcept;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoDetalle;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoDetalleComercioExterior;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoGrillaCuenta;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoLegalMonetary;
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
import pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.creditnote_2.CreditNoteType;

/**
 * Implements the ComprobanteBuilder steps for credit notes, sharing the inherited comprobante as
 * the single output object. The steps for detracción, hospedaje, percepción, anticipo, fondo de
 * garantía and client information have empty bodies, so those sections get nothing from this class
 * beyond the flags set in init.
 */
public class NotaCreditoBuilder21 extends ComprobanteBuilder {

    /**
     * Credit note taken from the container at construction. Every step reads its header, lines,
     * references, taxes and monetary totals from this object, so it must stay the same across all
     * build calls.
     */
    private CreditNoteType notaCredito; 
    /**
     * Extension mapping that feeds the sections the UBL object does not carry directly. These
     * include health, despatch advice, foreign trade, vehicle, free text, branches, payment means,
     * notes and the digital certificate hash.
     */
    private MapeoUblExtentions mapeoUblExtentions;
    /**
     * Display texts and flags looked up by string keys built at run time, for example
     * "catalogo.01." plus a document type code. A key that is absent yields null, and that null is
     * stored in the print model unchanged.
     */
    private Properties catalogo;
    /**
     * Labels for the rows of the totals table. The object starts empty and is filled only by init,
     * so any label read before init runs comes back null.
     */
    private Properties valores = new Properties();
    private final static Logger logger = LoggerFactory.getLogger(BoletaVentaBuilder.class);

    /**
     * Keeps references to the credit note, the extension mapping and the catalog from the
     * container. Nothing is read from them or validated here, so a missing part only surfaces when
     * a build step dereferences it.
     */
    public NotaCreditoBuilder21(ContenedorMapeo21 contenedorMapeo) {
        notaCredito = contenedorMapeo.getDataNotaCredito();
        mapeoUblExtentions = contenedorMapeo.getDataAdicional();
        catalogo = contenedorMapeo.getCatalogo();
    }

    /**
     * Hides the detracción, publicity and perception sections, which this builder never fills, and
     * loads the totals labels from the classpath resource "legacy/valores.properties".
     */
    @Override
    public void init() {
        comprobante.setVisibleDetraccion(false);
        comprobante.setVisiblePublicidad(false);
        comprobante.setVisiblePercepcion( false);
        // try-with-resources closes the stream after loading. An IOException is printed and leaves
        // valores as it was.
        try (InputStream valoresStream = FacturaBuilder.class.getClassLoader().getResourceAsStream("legacy/valores.properties")) {
            this.valores.load(valoresStream);
        } catch (IOException ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Chooses the printed-representation caption from the first character of the series-number ID.
     * A digit selects the fixed contingency text, and any other character selects the catalog
     * text. For example "0001-15" starts with "0" and gets the contingency text, while "F001-15"
     * starts with "F" and reads TIPO_NOTA_CREDITO_ELECTRONICA_REPR.
     */
    @Override
    public void buildRepresentacionImpresa() {
        String serie = notaCredito.getID().getValue().substring(0, 1);
        String mensaje;
        if (StringUtils.isNumeric(serie)) {
            mensaje = "Representación Impresa de la Nota de Crédito Contingencia";
        } else {
            mensaje = catalogo.getProperty("TIPO_NOTA_CREDITO_ELECTRONICA_REPR");
        }
        comprobante.setRepresentacionImpresa(mensaje);
    }

    /**
     * The resolution number comes straight from the catalog, so a missing key stores null. The
     * catch only prints the exception and sets nothing further.
     */
    @Override
    public void buildResolucion() {
        try {
            comprobante.setNroResolucion(catalogo.getProperty("catalogo.tci.resolucion", null));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Renders the QR image from the pipe-separated text that getObtenerCodigoQR builds and stores
     * it as a byte stream. Any exception along the way, such as a missing certificate mapping or
     * an ID without a hyphen, is printed and leaves the barcode unset. The remaining build steps
     * are unaffected.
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
     * Runs only from buildCabecera, and only when the catalog flag allows it. The first Code 128
     * image encodes the internal identifier from getObtenerCodigo128.
     */
    private void buildCodigo128() {
        try {
            MapeoTexto mapeoTexto = mapeoUblExtentions.getMapeoTexto();
            comprobante.setCodigo128(new ByteArrayInputStream(Utilitario.setCodigo128(getObtenerCodigo128())));
            // The sixth free text, when present, becomes a second Code 128 image. With no text
            // mapping this line throws after the first image is already set, so only the second
            // image is missing.
            if (mapeoTexto.getTextoLibre6() != null) {
                comprobante.setCodigoTalma(new ByteArrayInputStream(Utilitario.setCodigo128(mapeoTexto.getTextoLibre6())));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the header in a fixed sequence and hands it to comprobante only at the very end, so a
     * failure midway stores no header at all. The order is emitter, type and number, dates, order
     * reference, currency, payment terms, receiver, contacts, guides, request data, branch,
     * foreign trade, exchange rate, health, rounding, supervisor, references and despatch advice.
     */
    @Override
    public void buildCabecera() {
        Cabecera cabecera = new Cabecera();
        this.comprobante.setVisibleAdditionalInformationHealth(false);
        PartyType party;
        // The supplier and customer wrappers themselves are required. Only their inner party is
        // tested for null before use.
        SupplierPartyType supplierParty = notaCredito.getAccountingSupplierParty();
        CustomerPartyType customerParty = notaCredito.getAccountingCustomerParty();
        DocumentCurrencyCodeType DocumentCurrencyCode = notaCredito.getDocumentCurrencyCode();
        // When the supplier has no party, all emitter fields are skipped as a group. The emitter
        // ID is the first identification whose ID element is present, and the break ignores any
        // later identifications.
        if (supplierParty.getParty() != null) {
            party = supplierParty.getParty();
            String rucEmpresaEmisora = null;
            for (PartyIdentificationType partyIdentification : party.getPartyIdentification()) {
                if (partyIdentification.getID() != null) {
                    rucEmpresaEmisora = partyIdentification.getIDValue();
                    break;
                }
            }
            cabecera.setRucEmpresaEmisora(rucEmpresaEmisora);
            if (party.getPartyNameCount() > 0) {
                PartyNameType partyName = party.getPartyNameAtIndex(0);
                cabecera.setNombreComercialEmpresaEmisora(partyName.getNameValue());
            }
            // Only the first legal entity is read, and its registration address is expected to be
            // present. Its first address line becomes the emitter address, and urbanization,
            // department, province and district follow from the other address parts.
            if (party.getPartyLegalEntityCount() > 0) {
                PartyLegalEntityType partyLegalEntity = party.getPartyLegalEntityAtIndex(0);
                cabecera.setRazonSocialEmpresaEmisora(partyLegalEntity.getRegistrationNameValue());
                cabecera.setDireccionEmpresaEmisora(partyLegalEntity.getRegistrationAddress().getAddressLineAtIndex(0).getLineValue());
                cabecera.setUrbanizacionEmpresaEmisora(partyLegalEntity.getRegistrationAddress().getCitySubdivisionNameValue());
                cabecera.setDepartamentoEmpresaEmisora(partyLegalEntity.getRegistrationAddress().getCountrySubentityValue());
                cabecera.setProvinciaEmpresaEmisora(partyLegalEntity.getRegistrationAddress().getCityNameValue());
                cabecera.setDistritoEmpresaEmisora(partyLegalEntity.getRegistrationAddress().getDistrictValue());
                // The country code becomes a display name through Utilitario.getPaisCatalogo with
                // this catalog. It is set only when both the country and its code exist.
                if (partyLegalEntity.getRegistrationAddress().getCountry() != null && partyLegalEntity.getRegistrationAddress().getCountry().getIdentificationCode() != null) {
                    cabecera.setPaisEmpresaEmisora(Utilitario.getPaisCatalogo(partyLegalEntity.getRegistrationAddress().getCountry().getIdentificationCodeValue(), catalogo));
                }
                // The establishment code and the list name and agency attributes of the address
                // type code are copied together, and only when a type code value exists.
                if (partyLegalEntity.getRegistrationAddress().getAddressTypeCodeValue() != null) {
                    cabecera.setCodEstablecimientoSunat(partyLegalEntity.getRegistrationAddress().getAddressTypeCodeValue());

                    cabecera.setListName(partyLegalEntity.getRegistrationAddress().getAddressTypeCode().getListName());
                    cabecera.setListAgencyName(partyLegalEntity.getRegistrationAddress().getAddressTypeCode().getListAgencyName());
                }
            }
            // The same telefax value is written to both telefax fields of the header.
            if (party.getContact() != null) {
                ContactType contact = party.getContact();
                cabecera.setTelefonoEmpresaEmisora(contact.getTelephoneValue());
                cabecera.setElectronicMail(contact.getElectronicMailValue());
                cabecera.setTelefax(contact.getTelefaxValue());
                cabecera.setTelefaxEmpresaEmisora(contact.getTelefaxValue());
            }
            cabecera.setUrlEmpresaEmisora(party.getWebsiteURIValue());
        }

        // Repeats the first-character test of buildRepresentacionImpresa. A leading digit prints
        // the fixed contingency title, and any other character prints the catalog title under
        // catalogo.00.07.
        String serie = notaCredito.getID().getValue().substring(0, 1);
        String mensaje;
        if (StringUtils.isNumeric(serie)) {
            mensaje = "NOTA DE CRÉDITO CONTINGENCIA";
        } else {
            mensaje = catalogo.getProperty("catalogo.00.07", null);
        }
        cabecera.setDescripcionTipoComprobante(mensaje);
        cabecera.setTipoDocumento(Constant.CODIGO_NOTA_CREDITO);
        cabecera.setSerieNumeroComprobante(notaCredito.getID().getValue());

        // The issue date keeps its XML lexical form because later steps re-parse it from the
        // header. The reformatted copy comes from formatoFecha.
        XMLGregorianCalendar issueDate = notaCredito.getIssueDate().getValue();
        cabecera.setFechaEmisionComprobante(issueDate.toString());
        cabecera.setFechaEmisionComprobanteNew(formatoFecha(cabecera.getFechaEmisionComprobante()));
        

        // The emission time is copied only when the credit note carries a value for it.
        if (notaCredito.getIssueTime().getValue() != null) {
            cabecera.setHoraEmision(notaCredito.getIssueTime().getValue().toString());
        }
        // The order reference supplies both the order number and the sales order ID used as an
        // additional document reference.
        if (notaCredito.getOrderReference() != null) {
            OrderReferenceType orderReference = notaCredito.getOrderReference();
            cabecera.setNumeroOrdenComprobante(orderReference.getIDValue());
            cabecera.setNumeroOrdenDocRefAdi(orderReference.getSalesOrderIDValue());
        }

        if (mapeoUblExtentions.getLanguage() != null) {
            cabecera.setLanguage(mapeoUblExtentions.getLanguage());
        }

        // Code 128 images are produced only when the flag is exactly the text "1". Any other
        // value, or a missing key, skips them.
        if (catalogo.getProperty("catalogo.tci.code128") != null && catalogo.getProperty("catalogo.tci.code128").equals("1")) {
            buildCodigo128();
        }
        if (mapeoUblExtentions.getRetencion() != null) {
            cabecera.setRetencion(mapeoUblExtentions.getRetencion());
        }

        // The currency name and symbol depend on a cutoff for PEN. When the catalog has
        // catalogo.02.PEN_DATE, an issue date after it uses the plain keys, and one on or before
        // it uses the keys with the _2016 suffix. Any other currency, such as USD, reads
        // catalogo.02.USD and catalogo.tci.msim.USD directly.
        String codigoMoneda = DocumentCurrencyCode.getValue();
        cabecera.setCodigoMoneda(codigoMoneda);
        String fechaAlta = catalogo.getProperty("catalogo.02." + codigoMoneda + "_DATE", null);
		if (fechaAlta != null && "PEN".equals(codigoMoneda)) {
			DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			try {
				Date date = format.parse(cabecera.getFechaEmisionComprobante());
				Date date2 = format.parse(fechaAlta);
				// Date.after is strict, so an issue date equal to the cutoff falls to the _2016
				// texts. A ParseException on either date is printed and leaves name and symbol
				// unset.
				if (date.after(date2)) {
					cabecera.setMonedaComprobante(catalogo.getProperty("catalogo.02." + codigoMoneda, null));
					cabecera.setMonedaComprobanteSimbolo(
							catalogo.getProperty("catalogo.tci.msim." + codigoMoneda, null));
				} else {
					cabecera.setMonedaComprobante(catalogo.getProperty("catalogo.02." + codigoMoneda + "_2016", null));
					cabecera.setMonedaComprobanteSimbolo(
							catalogo.getProperty("catalogo.tci.msim." + codigoMoneda + "_2016", null));
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
		} else {
			cabecera.setMonedaComprobante(catalogo.getProperty("catalogo.02." + codigoMoneda, null));
			cabecera.setMonedaComprobanteSimbolo(catalogo.getProperty("catalogo.tci.msim." + codigoMoneda, null));
		}
        // Payment terms are added before the receiver data. They come from the extension payment
        // list, not from the UBL payment elements.
        procesarFechaVencimiento(cabecera);
        // Receiver data reads the first party identification directly, without searching. Its
        // schemeID is turned into a document type name under catalogo.06., and its value becomes
        // the receiver's document number.
        if (customerParty.getParty() != null) {
            party = customerParty.getParty();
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

            // Only the first legal entity of the receiver is read. Its company ID becomes the
            // customer code, and the corporate registration scheme, when present, supplies a
            // separate ID and name.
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

            // The postal address parts map one to one onto receiver fields. Zone, route, segment
            // and location come from the postal zone, additional street, block and building names.
            if (party.getPostalAddress() != null) {
                AddressType address = party.getPostalAddress();
                cabecera.setDireccionEmpresaReceptora(address.getStreetNameValue());
                cabecera.setUrbanizacionEmpresaReceptora(address.getCitySubdivisionNameValue());
                cabecera.setDepartamentoEmpresaReceptora(address.getCountrySubentityValue());
                cabecera.setProvinciaEmpresaReceptora(address.getCityNameValue());
                cabecera.setDistritoEmpresaReceptora(address.getDistrictValue());
                if (address.getCountry() != null && address.getCountry().getIdentificationCode() != null) {
                    cabecera.setPaisEmpresaReceptora(Utilitario.getPaisCatalogo(address.getCountry().getIdentificationCodeValue(), catalogo));
                }
                cabecera.setZonaEmpresaReceptora(address.getPostalZoneValue());
                cabecera.setRutaEmpresaReceptora(address.getAdditionalStreetNameValue());
                cabecera.setSegmentoEmpresaReceptora(address.getBlockNameValue());
                cabecera.setUbicacionEmpresaReceptora(address.getBuildingNameValue());
            }
        }

        // Each accounting-contact field is copied only when present, and only the first note of
        // the contact is used.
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

        // The seller contact gives code, name, phone and email. Absent values within a present
        // contact are stored as null.
        ContactType contactVendedor = supplierParty.getSellerContact();
        if (contactVendedor != null) {
            cabecera.setCodigoVendedor(contactVendedor.getIDValue());
            cabecera.setNombreVendendor(contactVendedor.getNameValue());
            cabecera.setTelefonoVendedor(contactVendedor.getTelephoneValue());
            cabecera.setEmailVendedor(contactVendedor.getElectronicMailValue());
        }
		// Despatch document references become the guide list through getGuias. An empty list ends
		// with a null guide list and an untouched visibility flag.
		List<DocumentReferenceType> listDocumentReferenceType = notaCredito.getDespatchDocumentReference();
		if (listDocumentReferenceType != null) {
			getGuias(cabecera, listDocumentReferenceType);
		}

		// The order number and order date come from the request mapping, and the date is stored
		// both as given and reformatted.
		if (mapeoUblExtentions.getMapeoAdditionalInformationRequest() != null) {
			if (mapeoUblExtentions.getMapeoAdditionalInformationRequest().getNroPedido() != null) {
				cabecera.setNroPedido(mapeoUblExtentions.getMapeoAdditionalInformationRequest().getNroPedido());
			}
			if (mapeoUblExtentions.getMapeoAdditionalInformationRequest().getFechaPedido() != null) {
				cabecera.setFechaPedido(mapeoUblExtentions.getMapeoAdditionalInformationRequest().getFechaPedido());
				cabecera.setFechaPedidoNew(formatoFecha(mapeoUblExtentions.getMapeoAdditionalInformationRequest().getFechaPedido()));
			}
		}

        if (mapeoUblExtentions.getAlias() != null) {
            cabecera.setAlias(mapeoUblExtentions.getAlias());
        }

        if (mapeoUblExtentions.getIndicadorCreditoContado() != null) {
            cabecera.setIndicadorCreditoContado(mapeoUblExtentions.getIndicadorCreditoContado());
        }

        if (mapeoUblExtentions.getProduce() != null) {
            cabecera.setProduce(mapeoUblExtentions.getProduce());
        }

        if (mapeoUblExtentions.getEtanol() != null) {
            cabecera.setEtanol(mapeoUblExtentions.getEtanol());
        }

        // The single branch mapping fills the header's branch fields. The branch list section is
        // built separately by buildSucursal.
        procesarSucursal(cabecera);

        // Foreign trade data is added only when its mapping exists. It reads the issue date
        // already stored in the header, so this call must stay after the dates are set.
        if (mapeoUblExtentions.getMapeoComercioExterior() != null) {
            procesarComercioExteriorExclusivo(cabecera, notaCredito);
        }

        // The exchange rate is shown as text, and each currency code is looked up with the
        // "catalogo.02." prefix.
        if (notaCredito.getPaymentExchangeRate() != null) {
            ExchangeRateType exchangeRateType = notaCredito.getPaymentExchangeRate();
            // The calculation rate is stored as text. The two currency codes become catalog names,
            // not codes.
            if (exchangeRateType.getCalculationRateValue() != null) {
                cabecera.setTasaCambio(exchangeRateType.getCalculationRateValue().toString());
            }
            if (exchangeRateType.getSourceCurrencyCode() != null) {
                cabecera.setMonedaOrigenTC(catalogo.getProperty("catalogo.02." + exchangeRateType.getSourceCurrencyCode().getValue()));
            }
            if (exchangeRateType.getTargetCurrencyCode() != null) {
                cabecera.setMonedaDestinoTC(catalogo.getProperty("catalogo.02." + exchangeRateType.getTargetCurrencyCode().getValue()));
            }
        }
        // The health section sets its own visibility. See procesarSalud.
        procesarSalud(cabecera);

        // The rounding amount is copied together with its currency attribute when the legal
        // monetary total has one.
        if (notaCredito.getLegalMonetaryTotal().getPayableRoundingAmountValue() != null) {
            cabecera.setRedondeoMonto(notaCredito.getLegalMonetaryTotal().getPayableRoundingAmountValue().toString());
            cabecera.setRedondeoMontoCurrencyId(notaCredito.getLegalMonetaryTotal().getPayableRoundingAmount().getCurrencyID());
        }

        // The extension rounding gives a separate total-to-pay text. It is independent of the UBL
        // rounding amount above.
        if (mapeoUblExtentions.getMapeoRedondeo() != null) {
            cabecera.setRedondeoTotalPagar(mapeoUblExtentions.getMapeoRedondeo().getTotalPagar());
        }
        this.procesarSupervisor(cabecera);

        // Each additional document reference becomes a SCOP entry, even when its ID and type code
        // are both absent. The single scop field ends with the last non-null ID. For references A,
        // one without an ID, and B, the list holds three entries and scop is B.
        String scop = null;
        List<DocumentReferenceType> listDocument = notaCredito.getAdditionalDocumentReference();
        List<Scop> lstScop = new ArrayList<>();
        if (!listDocument.isEmpty() && listDocument != null) {
            for (DocumentReferenceType documentReferenceType : listDocument) {
                final Scop valorScop = new Scop();
                if (documentReferenceType.getID() != null) {
                    scop = documentReferenceType.getIDValue();
                    valorScop.setIdScop(scop);
                }
                if (documentReferenceType.getDocumentTypeCode() != null) {
                    valorScop.setDocReferenceScop(documentReferenceType.getDocumentTypeCodeValue());
                }
                lstScop.add(valorScop);
            }
        }
        cabecera.setScop(scop);
        cabecera.setLstScop(lstScop);

        // Despatch-advice data from the extension mapping. Each non-null field, down the origin
        // address, delivery address, road transport, driver and carrier chains, is copied to the
        // header and marks the section visible.
        if (mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice() != null) {
            // Comprobante Logistica
            if (mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoOriginAddress() != null) {

                if (mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoOriginAddress().getId() != null) {
                    cabecera.setId(mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoOriginAddress().getId());
                    comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
                }

                if (mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoOriginAddress().getStreetName() != null) {
                    cabecera.setStreetName(mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoOriginAddress().getStreetName());
                    comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
                }

                if (mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoOriginAddress().getCitySubdivisionName() != null) {
                    cabecera.setCitySubdivisionName(mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoOriginAddress().getCitySubdivisionName());
                    comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
                }

                if (mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoOriginAddress().getCityName() != null) {
                    cabecera.setCityName(mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoOriginAddress().getCityName());
                    comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
                }

                if (mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoOriginAddress().getCountrySubentity() != null) {
                    cabecera.setCountrySubentity(mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoOriginAddress().getCountrySubentity());
                    comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
                }

                if (mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoOriginAddress().getDistrict() != null) {
                    cabecera.setDistrict(mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoOriginAddress().getDistrict());
                    comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
                }

                if (mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoOriginAddress().getMapeoCountry() != null) {
                    if (mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoOriginAddress().getMapeoCountry().getIdentificationCode() != null) {
                        cabecera.setIdentificationCode(mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoOriginAddress().getMapeoCountry().getIdentificationCode());
                        comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
                    }
                }

            }
            // id delivery Address
            if (mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoDeliveryAddress() != null) {
                if (mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoDeliveryAddress().getId() != null) {
                    cabecera.setIdDeliveryAddress(mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoDeliveryAddress().getId());
                    comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
                }

                if (mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoDeliveryAddress().getStreetName() != null) {
                    cabecera.setStreetNameDeliveryAddress(mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoDeliveryAddress().getStreetName());
                    comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
                }

                if (mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoDeliveryAddress().getCitySubdivisionName() != null) {
                    cabecera.setCitySubdivisionNameDeliveryAddress(mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoDeliveryAddress().getCitySubdivisionName());
                    comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
                }

                if (mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoDeliveryAddress().getCityName() != null) {
                    cabecera.setCityNameDeliveryAddress(mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoDeliveryAddress().getCityName());
                    comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
                }

                if (mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoDeliveryAddress().getCountrySubentity() != null) {
                    cabecera.setCountrySubentityDeliveryAddress(mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoDeliveryAddress().getCountrySubentity());
                    comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
                }

                if (mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoDeliveryAddress().getDistrict() != null) {
                    cabecera.setDistrictDeliveryAddress(mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoDeliveryAddress().getDistrict());
                    comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
                }

                if (mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoDeliveryAddress().getMapeoCountry() != null) {
                    if (mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoDeliveryAddress().getMapeoCountry().getIdentificationCode() != null) {
                        cabecera.setCountryDeliveryAddress(mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoDeliveryAddress().getMapeoCountry().getIdentificationCode());
                        comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
                    }
                }

            }
            // Guia de Transportista
            if (mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoSunatRoadTransport() != null) {

                if (mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoSunatRoadTransport().getLicensePlateID() != null) {
                    cabecera.setLicensePlateID(mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoSunatRoadTransport().getLicensePlateID());
                    comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
                }

                if (mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoSunatRoadTransport().getTransportAuthorizationCode() != null) {
                    cabecera.setTransportAuthorizationCode(mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoSunatRoadTransport().getTransportAuthorizationCode());
                    comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
                }

                if (mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoSunatRoadTransport().getBrandName() != null) {
                    cabecera.setBrandName(mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoSunatRoadTransport().getBrandName());
                    comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
                }

            }
			// The driver ID is copied only when driver party, party, identification and ID are all
			// present. A missing link anywhere skips it without error.
			if (mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoDriverParty() != null)
				if (mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoDriverParty().getMapeoParty() != null)
					if (mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoDriverParty().getMapeoParty()
							.getPartyIdentification() != null) {
						if (mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoDriverParty()
								.getMapeoParty().getPartyIdentification().getId() != null) {
							cabecera.setIdPartyIdentification(mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice()
									.getMapeoDriverParty().getMapeoParty().getPartyIdentification().getId());
							comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
						}
					}
            // carrier Part
			if (mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoSunatCarrierParty() != null) {
				// Carrier account IDs are copied one by one. The registration name needs the party
				// and legal entity chain, and the carrier address is copied on its own.
				if (mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoSunatCarrierParty()
						.getCustomerAssignedAccountID() != null) {
					cabecera.setCustomerAssignedAccountID(mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice()
							.getMapeoSunatCarrierParty().getCustomerAssignedAccountID());
					comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
				}

				if (mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoSunatCarrierParty()
						.getAdditionalAccountID() != null) {
					cabecera.setAdditionalAccountID(mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice()
							.getMapeoSunatCarrierParty().getAdditionalAccountID());
					comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
				}
				if (mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoSunatCarrierParty()
						.getParty() != null)
					if (mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoSunatCarrierParty()
							.getParty().getPartyLegalEntity() != null) {
						if (mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoSunatCarrierParty()
								.getParty().getPartyLegalEntity().getRegistrationName() != null) {
							cabecera.setRegistrationName(mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice()
									.getMapeoSunatCarrierParty().getParty().getPartyLegalEntity().getRegistrationName());
							comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
						}
					}
				if(mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoSunatCarrierParty().getAddressCarrier()!=null) {
					cabecera.setAddressCarrier(mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoSunatCarrierParty().getAddressCarrier());
					comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
				}
			}
			// The description is a code looked up under catalogo.18., so an unknown code is stored
			// as null.
			if (mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getDescripcion() != null) {
				cabecera.setDescripcionSUNATEmbeded(
						catalogo.getProperty("catalogo.18." + mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getDescripcion()));
				comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
			}
			if (mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getPeso() != null) {
				cabecera.setPesoSUNATEmbeded(mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getPeso());
				comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
			}

			if (mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getUnidad() != null) {
				cabecera.setUnidadSUNATEmbeded(mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getUnidad());
				comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
			}

			// Sets the section visible whenever the despatch-advice mapping exists, even when
			// every field above was null. This makes the per-field assignments irrelevant to the
			// final flag.
			comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
		}
		// The header is stored only here. Steps that read comprobante.getCabecera() depend on this
		// call having completed.
		comprobante.setCabecera(cabecera);
	}

    /**
     * Copies every non-null health field to the header. The section starts hidden and turns
     * visible as soon as any one field is present, while a missing mapping keeps it hidden. It
     * only affects the given header and comprobante's health flag.
     */
    public void procesarSalud(Cabecera cabecera) {
        comprobante.setVisibleAdditionalInformationHealth(false);
        MapeoAdditionalInformationHealth salud = mapeoUblExtentions.getMapeoAdditionalInformationHealth();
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
     * Copies the supervisor name and phone when present. A missing mapping leaves the header
     * untouched.
     */
    private void procesarSupervisor(Cabecera cabecera) {
        MapeoAdditionalInformationSupervisor supervisor = mapeoUblExtentions.getMapeoAdditionalInformationSupervisor();
        if (supervisor != null) {
            if (supervisor.getNameSupervisor() != null) {
                cabecera.setNameSupervisor(supervisor.getNameSupervisor());
            }
            if (supervisor.getTelephoneSupervisor() != null) {
                cabecera.setTelefonoSupervisor(supervisor.getTelephoneSupervisor());
            }
        }
    }

    /**
     * Fills the payment data from the extension list. The first entry sets the header's single
     * payment fields, each only when non-null, and its due date is also reformatted. Then every
     * entry, the first included, becomes a Medio row, and the rows section is shown only when the
     * list has entries.
     */
    private void procesarFechaVencimiento(Cabecera cabecera) {
        List<MapeoAdditionalInformationDocument> listFormaPago = mapeoUblExtentions.getListMapeoAdditionalInformationDocument();
        if (!listFormaPago.isEmpty()) {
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
                 if (formaPago.getCurrencyId() != null) {
                    cabecera.setMonedaFormaPago(formaPago.getCurrencyId());
                }
                if (formaPago.getAmount() != null) {
                    cabecera.setMontoFormaPago(formaPago.getAmount());
                }
                if (formaPago.getFinancialInstitutionName() != null) {
                    cabecera.setNombreBanco(formaPago.getFinancialInstitutionName());
                }
            }
        }

		// Each row takes the raw values of its entry, except the currency, which is replaced by
		// its catalog name. For entries in PEN and USD the rows read catalogo.02.PEN and
		// catalogo.02.USD, while the header keeps only the first entry's values.
		List<Medio> medioList = new ArrayList<>();
		if (listFormaPago != null && !listFormaPago.isEmpty()) {
			cabecera.setVisibleMedio(true);
			for (MapeoAdditionalInformationDocument paymentMeansType : listFormaPago) {
				Medio medio = new Medio();
				medio.setPaymentMeansCode(paymentMeansType.getPaymentMeansCode());
				medio.setPaymentDueDay(paymentMeansType.getPaymentDueDay());
				medio.setPaymentDueDate(paymentMeansType.getPaymentDueDate());
				medio.setNote(paymentMeansType.getNote());
				medio.setInstructionNote(paymentMeansType.getInstitutionNote());
				medio.setFinancialInstitutionID(paymentMeansType.getFinancialInstitutionID());
				medio.setPaymentNote(paymentMeansType.getPaymentNote());
				medio.setCurrencyId(catalogo.getProperty("catalogo.02." + paymentMeansType.getCurrencyId()));
				medio.setAmount(paymentMeansType.getAmount());
				medio.setFinancialInstitutionName(paymentMeansType.getFinancialInstitutionName());
				medioList.add(medio);
			}
			cabecera.setLstMedio(medioList);
		} else {
			cabecera.setVisibleMedio(false);
		}
	}

	/**
	 * Groups despatch references by document type code, keeping the order in which types first
	 * appear. For types 09, 09 and 31 with numbers A, B and C, the list holds "A, B" under 09 and
	 * "C" under 31. Each entry's description is the catalog text under catalogo.01. for its type.
	 */
	private void getGuias(Cabecera cabecera, List<DocumentReferenceType> listDocumentReferenceType) {
		List<Guia> guiaList = null;
		// An empty or null input stores a null list and leaves the guide visibility flag
		// unchanged.
		if (listDocumentReferenceType != null && !listDocumentReferenceType.isEmpty()) {
			cabecera.setVisibleGuia(Boolean.TRUE);
			guiaList = new ArrayList<>();
			boolean isFirst = false;
			Guia guia = null;

			for (DocumentReferenceType documentReferenceType : listDocumentReferenceType) {
				String docrNumeDocumento = documentReferenceType.getIDValue();
				String docrTipoDocumento = documentReferenceType.getDocumentTypeCodeValue();
				// A missing issue date becomes an empty text, and formatoFecha returns an empty
				// text for it. The joined dates therefore keep one slot per number.
				String docrFechaDocumento = "";
				if (documentReferenceType.getIssueDateValue() != null) {
					docrFechaDocumento = documentReferenceType.getIssueDateValue().toString();
				}

				// Guides of an already listed document type are appended to that entry
				if (isFirst) {
					// StringUtils.equals treats two null type codes as equal, so references
					// without a type are also grouped together.
					boolean isEncontrado = false;
					for (Guia guiaRead : guiaList) {
						if (StringUtils.equals(guiaRead.getCodigoTipoDocumento(), docrTipoDocumento)) {
							isEncontrado = true;
							guiaRead.setNumeroDocumento(guiaRead.getNumeroDocumento() + ", " + docrNumeDocumento);
							guiaRead.setFecha(guiaRead.getFecha() + ", " + docrFechaDocumento);
							guiaRead.setFechaNew(guiaRead.getFechaNew() + ", " + formatoFecha(docrFechaDocumento));
							break;
						}
					}
					if (isEncontrado) {
						continue;
					}
				} else {
					isFirst = true;
				}

				// A new entry is created for the first reference and for every reference whose
				// type was not seen before.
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
	 * Each billing reference with an invoice document reference becomes a row holding number, type
	 * code, date and the catalog type name. The first row also serves as the summary object that
	 * receives the joined strings, the reason labels and the discrepancy data. With no such rows,
	 * a fresh empty summary is used and the section stays hidden.
	 */
	@Override
	public void buildDocumentoReferencia() {

		DocumentoReferencia documentoReferencia = new DocumentoReferencia();
		this.comprobante.setVisbleDocumentoReferencia(false);
		
		List<DocumentoReferencia> listaDocumentoReferencia = new ArrayList<>();
		
		StringBuilder cadenaDocumentoReferencia = new StringBuilder();
		// Starts with a single space and accumulates "ID-(date)" pairs. Only references that carry
		// an issue date contribute a pair.
		String acumDocFec = " ";
		String coma="";
		Integer verif_i=0;
		
		for (BillingReferenceType billingReference : notaCredito.getBillingReference()) {

			DocumentReferenceType documentReference = billingReference.getInvoiceDocumentReference();

			if (documentReference != null) {
				verif_i++;
				final DocumentoReferencia docReferencia = new DocumentoReferencia();
				docReferencia.setNumeroDocumentoReferencia(documentReference.getIDValue());
				docReferencia.setCodigoDocumentoReferente(documentReference.getDocumentTypeCodeValue());
				// The separator is dropped when the running count equals the number of billing
				// references. For two dated references X and Y the text becomes " X-(dx), Y-(dy)".
				// If some billing references lack an invoice reference, the count never reaches
				// that number and the trailing ", " stays until removeEnd trims it.
				coma=(verif_i.equals(notaCredito.getBillingReference().size())?"":", ");
				if(documentReference.getIssueDateValue() != null) {
					docReferencia.setFechaDocRef( documentReference.getIssueDateValue().toString());
					docReferencia.setFechaDocRefNew(formatoFecha(docReferencia.getFechaDocRef()));
					
					acumDocFec += documentReference.getIDValue() + "-(" + documentReference.getIssueDateValue().toString()+ ")" +coma;
				}
					
				docReferencia.setTipoDocumentoReferente(
						catalogo.getProperty("catalogo.01." + documentReference.getDocumentTypeCodeValue(), null));
				this.comprobante.setVisbleDocumentoReferencia(true);

				// Every number is followed by ", ". For X and Y the builder holds "X, Y, ", which
				// strip and then chop turn into "X, Y".
				cadenaDocumentoReferencia.append(docReferencia.getNumeroDocumentoReferencia() + ", ");

				listaDocumentoReferencia.add(docReferencia);
			}
		}
		
		// The summary is the same object as the first row, so the joined strings also appear on
		// that row in the list.
		if(!listaDocumentoReferencia.isEmpty()) {
			documentoReferencia=listaDocumentoReferencia.get(0);
			documentoReferencia.setCadenaNumeroFacFecha(StringUtils.removeEnd(acumDocFec, ", "));
		}
		documentoReferencia.setCadenaCodigoDocumentoReferencia(cadenaDocumentoReferencia.toString());
		
		// strip removes the trailing space and chop removes the trailing comma that remains. An
		// empty text skips this step.
		if (!documentoReferencia.getCadenaCodigoDocumentoReferencia().isEmpty()) {
            documentoReferencia.setCadenaCodigoDocumentoReferencia(StringUtils.chop(StringUtils.strip(documentoReferencia.getCadenaCodigoDocumentoReferencia())));
        }

        documentoReferencia.setLabelCodigoMotivoEmision(this.catalogo.getProperty("LABEL_CODIGO_MOTIVO_EMISION_NC", null));
        documentoReferencia.setLabelDescripcionMotivoEmision(this.catalogo.getProperty("LABEL_DESCRIPCION_MOTIVO_EMISION_NC", null));

        // Each discrepancy response overwrites the code, the description under catalogo.09. and
        // the supporting text, so the last response wins. Only the first description of a response
        // is used.
        for (ResponseType response : this.notaCredito.getDiscrepancyResponse()) {

            documentoReferencia.setCodigoTipoNota(response.getResponseCodeValue());
            documentoReferencia.setDescripcionTipoNota(this.catalogo.getProperty("catalogo.09." + response.getResponseCodeValue(), null));
            if (response.getDescriptionCount() > 0) {
                documentoReferencia.setSustento(response.getDescriptionAtIndex(0).getValue());
            }
        }
        // The summary and the full list are both stored. The summary is the same instance as the
        // first list entry whenever that entry exists.
        this.comprobante.setDocumentoReferencia(documentoReferencia);
        this.comprobante.setListaDocumentoReferencia(listaDocumentoReferencia);
    }

    /**
     * Maps each credit note line to a Detalle in document order, then merges the per-item
     * extension and foreign-trade data. The code, ISC and IGV column flags start at 0 and switch
     * to 1 as soon as any one line has a seller code or a tax of that scheme name. A single line
     * is enough to show the column for all lines.
     */
    @Override
    public void buildDetalle() {
        comprobante.setIsVisibleDetalle(0);
        comprobante.setIsVisibleCodigo(0);
        comprobante.setIsVisibleISC(0);
        comprobante.setIsVisibleIGV(0);
        List<Detalle> listDetalle = new ArrayList<>();
        List<CreditNoteLineType> listCreditNoteLineType = notaCredito.getCreditNoteLine();
        for (CreditNoteLineType creditNoteLine : listCreditNoteLineType) {
            Detalle detalle = new Detalle();
            detalle.setNumeroItem(creditNoteLine.getIDValue());

            if (creditNoteLine.getItem() != null) {
                ItemType item = creditNoteLine.getItem();
                // A seller item identification gives the product code and turns the code column
                // on.
                if (item.getSellersItemIdentification() != null) {
                    ItemIdentificationType identification = item.getSellersItemIdentification();
                    detalle.setCodigoProducto(identification.getIDValue());
                    comprobante.setIsVisibleCodigo(1);
                }
                List<DetalleDescripcion> listDesDetalleDescripcion = new ArrayList<>();
                // Every description becomes its own description row. Brand, model and additional
                // information take only their first value.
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

                if (!item.getAdditionalInformation().isEmpty()) {
                    detalle.setAdditionalInformation(item.getAdditionalInformation().get(0).getValue());
                }
                // When several classifications carry a code, the last one wins.
                List<CommodityClassificationType> listCommodityClassificationType = item.getCommodityClassification();
                if (!listCommodityClassificationType.isEmpty()) {
                    for (CommodityClassificationType commodity : listCommodityClassificationType) {
                        if (commodity.getItemClassificationCode() != null) {
                            detalle.setCodProdSunat(commodity.getItemClassificationCodeValue());
                        }
                    }
                }
                // The GS1 code and the GTIN structure both come from the standard identification,
                // the structure being the schemeID of its ID.
                if (item.getStandardItemIdentification() != null) {
                    ItemIdentificationType standar = item.getStandardItemIdentification();
                    detalle.setCodProdGS1(standar.getIDValue());
                    detalle.setEstructuraGTIN(standar.getID().getSchemeID());
                }
            }

            // Quantity and unit come from the credited quantity. A matching foreign-trade row can
            // replace the unit later in this loop.
            CreditedQuantityType creditedQuantityType = creditNoteLine.getCreditedQuantity();
            if (creditedQuantityType != null) {
                detalle.setCantidad(creditedQuantityType.getValue().toString());
                detalle.setUnidadMedida(creditedQuantityType.getUnitCode());
            }

            // The unit value is the price amount. Only the first allowance or charge attached to
            // the price fills the discount-with-IGV field.
            PriceType priceType = creditNoteLine.getPrice();
            if (priceType != null) {
                detalle.setValorUnitario(priceType.getPriceAmountValue().toString());
                List<AllowanceChargeType> listAllowanceCharge = priceType.getAllowanceCharge();
                if (listAllowanceCharge != null && !listAllowanceCharge.isEmpty()) {
                    AllowanceChargeType allowanceCharge = listAllowanceCharge.get(0);
                    if (allowanceCharge.getAmount() != null) {
                        detalle.setDescuentoConIGV(allowanceCharge.getAmount().getValue().toString());
                    }
                }
            }
            // For alternative prices, codGratuito ends as the last price type code seen. The unit
            // price ends as the amount of a "02" price when one exists, otherwise as the last
            // amount. Prices [01 10.00, 02 12.00] give code 02 and price 12.00, while [02 12.00,
            // 01 10.00] give code 01 and still price 12.00. A "02" price also shows the reference
            // price column.
            PricingReferenceType pricingReferenceType = creditNoteLine.getPricingReference();
            if (pricingReferenceType != null) {
                List<PriceType> listPriceType = pricingReferenceType.getAlternativeConditionPrice();
                if (!listPriceType.isEmpty()) {
                    String montoGratuito = null;
                    for (PriceType alternativeConditionPrice : listPriceType) {
                        detalle.setCodGratuito(alternativeConditionPrice.getPriceTypeCodeValue());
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

            // The line amount is stored as text when present.
            if (creditNoteLine.getLineExtensionAmountValue() != null) {
                detalle.setImporte(creditNoteLine.getLineExtensionAmountValue().toString());
            }
            comprobante.setIsVisibleDetalle(0);
            // The amount written is the enclosing TaxTotal's own amount, not the subtotal's. It
            // goes to the IGV or ISC field according to the subtotal's scheme name, and other
            // names are ignored. A TaxTotal of 18.00 with an IGV subtotal sets igv to "18.00".
            List<TaxTotalType> listTaxTotalType = creditNoteLine.getTaxTotal();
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
                                } else if (StringUtils.equals("ISC", taxCategoryType.getTaxScheme().getNameValue())) {
                                    detalle.setIsc(taxAmount);
                                    comprobante.setIsVisibleISC(1);
                                }
                            }
                        }
                    }
                }
            }
            // Extension details are matched on item number with Objects.equals, and only the first
            // match is copied. Lines without a match keep these fields null.
            final List<MapeoDetalle> listaMapeoDetalle = this.mapeoUblExtentions.getListaMapeoDetalle();
            if (listaMapeoDetalle != null && !listaMapeoDetalle.isEmpty()) {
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
                        break;
                    }
                }
            }
            // Foreign-trade rows are matched on item number in the same way. A match overrides the
            // unit of measure, and gross and net weights pass through
            // Utilitario.getObtenerNumeroMiles.
            final MapeoComercioExterior mapeoComercioExterior = this.mapeoUblExtentions.getMapeoComercioExterior();
            if (mapeoComercioExterior != null && mapeoComercioExterior.getListaMapeoDetalleComercioExterior() != null) {
                for (final MapeoDetalleComercioExterior mapeoDetalle : mapeoComercioExterior.getListaMapeoDetalleComercioExterior()) {
                    if (detalle.getNumeroItem().equals(mapeoDetalle.getNumeroItem())) {
                        detalle.setCantidadPaquete(mapeoDetalle.getCantidadPaquete());
                        detalle.setUnidadMedida(mapeoDetalle.getUnidadMedida());
                        detalle.setPesoBruto
                        (
                            Utilitario.getObtenerNumeroMiles(mapeoDetalle.getPesoBruto())
                        );
                        detalle.setPesoNeto
                        (
                            Utilitario.getObtenerNumeroMiles(mapeoDetalle.getPesoNeto())
                        );
                        break;
                    }
                }
            }
            // Only the first note of the line is kept.
            if (!creditNoteLine.getNote().isEmpty()) {
                detalle.setNota(creditNoteLine.getNoteAtIndex(0).getValue());
            }
            listDetalle.add(detalle);
        }
        comprobante.setLstDetalle(listDetalle);
    }

    /**
     * Each mapped note becomes one observation, in list order.
     */
    @Override
    public void buildObservacion() {
        List<Observacion> lstObservacion = new ArrayList<>();
        comprobante.setVisibleObservacion(false);
        final List<MapeoNote> listaNoteType = this.mapeoUblExtentions.getListMapeoNote();
        // A null list returns with the section hidden and no list stored. An empty list stores an
        // empty list and also stays hidden.
        if (listaNoteType == null) {
            return;
        }
        for (MapeoNote nota : listaNoteType) {
            Observacion observacion = new Observacion();
            observacion.setDescripcion(nota.getNote());
            lstObservacion.add(observacion);
        }
        if (!lstObservacion.isEmpty()) {
            comprobante.setVisibleObservacion(true);
        }
        comprobante.setLstObservacion(lstObservacion);
    }

    /**
     * Gathers amounts from the extension's additional monetary totals and from the credit note's
     * tax subtotals. It then emits the rows of the totals table, plus a Detalle used only as a
     * carrier of the same figures. Row labels come from valores, so init must have run. Amounts
     * held as doubles print through String.valueOf, so 100 shows as "100.0".
     */
    @Override
    public void buildTotalComprobante() {
        double descuentos = 0;
        double totalExportadas = 0;
        double totalGrabadas = 0;
        double totalInafectas = 0;
        double totalExoneradas = 0;
        double totalGratuita = 0;
        double bonificacion = 0;
        double totalFise = 0;
        double isc = 0;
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
        String inafectaTaxableAmount = null;
        String inafectaTaxAmount = null;
        String inafectaCurrencyId = null;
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
        String gravadoOtrosTaxAmount = null;
        String gravadoOtrosCurrencyId = null;
        String gravadoOtrosId = null;
        String gravadoOtrosSchemeName = null;
        String gravadoOtrosSchemeAgencyName = null;
        String gravadoOtrosSchemeURI = null;
        String gravadoOtrosName = null;
        String gravadoOtrosTaxTypeCode = null;
        final List<MapeoTotalMonetarioAdicional> listaMapeoTotalMonetarioAdicional =
        this.mapeoUblExtentions.getListaMapeoTotalMonetarioAdicional();
        // Rows are appended in the order they are produced, so the order of the blocks below is
        // the print order.
        List<TotalComprobante> lstTotales = new ArrayList<>();
        TotalComprobante total;
        // Summary of the figures, stored with setLstTotales apart from the row list.
        Detalle detalleTotales = new Detalle();
        List<TaxTotalType> listTaxtotal = notaCredito.getTaxTotal();
        // Sums the additional monetary totals into running amounts by ID. A value that
        // Doubles.tryParse cannot read is skipped. Under 1001, the values "100.00", "x", "20"
        // leave totalGrabadas at 120.0. Entries without an ID or amount are skipped, and IDs
        // outside the six cases are ignored.
        for (final MapeoTotalMonetarioAdicional cefactTMA : listaMapeoTotalMonetarioAdicional) {
            if (cefactTMA.getId() == null || cefactTMA.getImporteAPagar() == null) {
                continue;
            }
            Double value = Doubles.tryParse(cefactTMA.getImporteAPagar());
            switch (cefactTMA.getId()) {
                case "1001":
                    totalGrabadas = (value == null) ? totalGrabadas : totalGrabadas + value;
                    break;
                case "1002":
                    totalInafectas = (value == null) ? totalInafectas : totalInafectas + value;
                    break;
                case "1003":
                    totalExoneradas = (value == null) ? totalExoneradas : totalExoneradas + value;
                    break;
                case "2004":
                    bonificacion = (value == null) ? bonificacion : bonificacion + value;
                    break;
                case "2005":
                    descuentos = (value == null) ? descuentos : descuentos + value;
                    break;
                case "1004":
                    totalGratuita = (value == null) ? totalGratuita : totalGratuita + value;
                    break;
            }
        }
        // Each subtotal is classified by its tax scheme ID. 1000, 2000, 9999 and 1016 fill the
        // IGV, ISC, other-tax and IVAP strings, and 9996 fills the free-of-charge strings. 9998,
        // 9997 and 9995 replace the inafectas, exoneradas and exportadas totals by assignment. If
        // the 1002 totals sum to 50.0 and a 9998 subtotal has 40.00 taxable, totalInafectas ends
        // at 40.0.
        if (!listTaxtotal.isEmpty()) {
            for (TaxTotalType taxTotalType : listTaxtotal) {
                List<TaxSubtotalType> listTaxSubTotalType = taxTotalType.getTaxSubtotal();
                if (!listTaxSubTotalType.isEmpty()) {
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
                            // The checks are separate ifs, not else-ifs. One subtotal matches at
                            // most one code, but every subtotal is tested against all of them.
                            if (codCategoria.equals("1000")) {
                                if (taxSubTotalType.getTaxableAmountValue() != null) {
                                    baseGravadoIGV = taxSubTotalType.getTaxableAmountValue().toString();
                                    valorGravadoIGV = taxSubTotalType.getTaxAmountValue().toString();
                                }
                                if (taxSubTotalType.getPercentValue() != null) {
                                    porcentajeGravadoIGV = taxSubTotalType.getPercentValue().toString() + " %";
                                }
                            }
                            if (codCategoria.equals("2000")) {
                                baseGravadoISC = taxSubTotalType.getTaxableAmountValue().toString();
                                valorGravadoISC = taxSubTotalType.getTaxAmountValue().toString();
                                // The ISC total is the parsed tax amount, and a later 2000
                                // subtotal replaces it instead of adding to it.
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
                                porcentajeGravadoISC = taxSubTotalType.getPercentValue().toString() + " %";
                            }
                            if (codCategoria.equals("9999")) {
                                if (taxSubTotalType.getTaxableAmountValue() != null) {
                                    baseGravadoOtros = taxSubTotalType.getTaxableAmountValue().toString();
                                    gravadoOtrosTaxableAmount = taxSubTotalType.getTaxableAmountValue().toString();
                                }
                                if (taxSubTotalType.getTaxAmountValue() != null) {
                                    valorGravadoOtros = taxSubTotalType.getTaxAmountValue().toString();
                                    gravadoOtrosTaxAmount = taxSubTotalType.getTaxAmountValue().toString();
                                }
                                gravadoOtrosCurrencyId = taxSubTotalType.getTaxAmount().getCurrencyID();
                                gravadoOtrosId = taxSubTotalType.getTaxCategory().getTaxScheme().getIDValue();
                                gravadoOtrosSchemeName = taxSubTotalType.getTaxCategory().getTaxScheme().getID().getSchemeName();
                                gravadoOtrosSchemeAgencyName = taxSubTotalType.getTaxCategory().getTaxScheme().getID().getSchemeAgencyName();
                                gravadoOtrosSchemeURI = taxSubTotalType.getTaxCategory().getTaxScheme().getID().getSchemeURI();
                                gravadoOtrosName = taxSubTotalType.getTaxCategory().getTaxScheme().getNameValue();
                                gravadoOtrosTaxTypeCode = taxSubTotalType.getTaxCategory().getTaxScheme().getTaxTypeCodeValue();
                            }
                            if (codCategoria.equals("1016")) {
                                baseGravadoIVAP = taxSubTotalType.getTaxableAmountValue().toString();
                                valorGravadoIVAP = taxSubTotalType.getTaxAmountValue().toString();
                                // An IVAP subtotal adds its own row at once, with all scheme
                                // attributes. That is why IVAP rows come before every other row.
                                total = new TotalComprobante();
                                total.setTaxableAmount(taxSubTotalType.getTaxableAmountValue().toString());
                                total.setCurrencyId(taxSubTotalType.getTaxAmount().getCurrencyID());
                                total.setTaxAmount(taxSubTotalType.getTaxAmountValue().toString());
                                total.setId(taxSubTotalType.getTaxCategory().getTaxScheme().getIDValue());
                                total.setSchemeName(taxSubTotalType.getTaxCategory().getTaxScheme().getID().getSchemeName());
                                total.setSchemeAgencyName(taxSubTotalType.getTaxCategory().getTaxScheme().getID().getSchemeAgencyName());
                                total.setSchemeURI(taxSubTotalType.getTaxCategory().getTaxScheme().getID().getSchemeURI());
                                total.setName(taxSubTotalType.getTaxCategory().getTaxScheme().getNameValue());
                                total.setTaxTypeCode(taxSubTotalType.getTaxCategory().getTaxScheme().getTaxTypeCodeValue());
                                porcentajeGravadoIVAP = taxSubTotalType.getPercentValue().toString() + " %";
                                lstTotales.add(total);
                            }
                            // The inafectas row takes its currency from the taxable amount, and no
                            // tax amount is captured for it.
                            if (codCategoria.equals("9998")) {
                                valorInafectas = taxSubTotalType.getTaxableAmountValue().toString();
                                totalInafectas = Double.parseDouble(valorInafectas);
                                inafectaCurrencyId = taxSubTotalType.getTaxableAmount().getCurrencyID();
                                inafectaTaxableAmount = taxSubTotalType.getTaxableAmountValue().toString();
                                inafectaId = taxSubTotalType.getTaxCategory().getTaxScheme().getIDValue();
                                inafectaSchemeName = taxSubTotalType.getTaxCategory().getTaxScheme().getID().getSchemeName();
                                inafectaSchemeAgencyName = taxSubTotalType.getTaxCategory().getTaxScheme().getID().getSchemeAgencyName();
                                inafectaSchemeURI = taxSubTotalType.getTaxCategory().getTaxScheme().getID().getSchemeURI();
                                inafectaName = taxSubTotalType.getTaxCategory().getTaxScheme().getNameValue();
                                inafectaTaxTypeCode = taxSubTotalType.getTaxCategory().getTaxScheme().getTaxTypeCodeValue();
                            }
                            // Exoneradas are taken only when the taxable amount is present,
                            // together with that amount's currency and the tax amount.
                            if (codCategoria.equals("9997")) {
                                if (taxSubTotalType.getTaxableAmountValue() != null) {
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
                            if (codCategoria.equals("9996")) {
                                baseGratuitoImpuesto = taxSubTotalType.getTaxableAmountValue().toString();
                                valorGratuitoImpuesto = taxSubTotalType.getTaxAmountValue().toString();
                            }
                            // An exportadas subtotal replaces the total and captures all scheme
                            // attributes for the exportadas row.
                            if (codCategoria.equals("9995")) {
                                valorExportadas = taxSubTotalType.getTaxableAmountValue().toString();
                                totalExportadas = Double.parseDouble(valorExportadas);
                                exportadaTaxableAmount = taxSubTotalType.getTaxableAmountValue().toString();
                                exportadaCurrencyId = taxSubTotalType.getTaxableAmount().getCurrencyID();
                                exportadaTaxAmount = taxSubTotalType.getTaxAmountValue().toString();
                                exportadaId = taxSubTotalType.getTaxCategory().getTaxScheme().getIDValue();
                                exportadaSchemeName = taxSubTotalType.getTaxCategory().getTaxScheme().getID().getSchemeName();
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
        Boolean estadoTotalDescuentoGlobal = false;
        final MonetaryTotalType monetaryTotalType = notaCredito.getLegalMonetaryTotal();
        final MapeoLegalMonetary legalMonetaryTotal = this.mapeoUblExtentions.getMapeoLegalMonetary();
        // A non-empty global allowance text in the extension adds a row whose value is that text
        // as given, not a parsed number.
        if (legalMonetaryTotal != null) {
            if (legalMonetaryTotal.getAllowanceTotalAmount() != null && !legalMonetaryTotal.getAllowanceTotalAmount().isEmpty()) {
                estadoTotalDescuentoGlobal = true;
            }
            if (estadoTotalDescuentoGlobal) {
                total = new TotalComprobante();
                total.setDescripcionValor(valores.getProperty("totales.dsctoGlobal"));
                total.setValor(legalMonetaryTotal.getAllowanceTotalAmount());
                lstTotales.add(total);
            }
        }
        // When gravadas, inafectas, exoneradas, gratuitas and exportadas are all zero, the
        // exportadas, gravadas, inafectas and exoneradas rows are forced out with 0.0. The
        // gratuitas row still needs a non-zero amount. Bonificación and descuentos do not take
        // part in this test.
        Boolean estadoTotales = false;
        if (totalGrabadas == 0 && totalInafectas == 0 && totalExoneradas == 0 && totalGratuita == 0 && totalExportadas == 0) {
            estadoTotales = true;
        }
        // After any IVAP rows from the subtotals, rows are appended in print order: global
        // discount, exportadas, gravadas, inafectas, exoneradas, gratuitas, bonificación, ISC,
        // FISE, IGV, cargos, descuentos, importe total.
        // The "* 1 != 0" test is a plain non-zero check, so negative amounts also produce a row.
        if (totalExportadas * 1 != 0 || estadoTotales) {
            total = new TotalComprobante();
            total.setDescripcionValor(valores.getProperty("totales.exportadas"));
            total.setValor(String.valueOf(totalExportadas));
            detalleTotales.setTotal_exportada(String.valueOf(totalExportadas));
            // The exportadas, inafectas and exoneradas rows also carry the scheme attributes
            // captured from their subtotals. These stay null when no such subtotal was found.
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
        if (totalGrabadas * 1 != 0 || estadoTotales) {
            total = new TotalComprobante();
            total.setDescripcionValor(valores.getProperty("totales.gravadas", null));
            total.setValor(String.valueOf(totalGrabadas));
            detalleTotales.setTotal_gravada(String.valueOf(totalGrabadas));
            lstTotales.add(total);
        }
        if (totalInafectas * 1 != 0 || estadoTotales) {
            total = new TotalComprobante();
            total.setDescripcionValor(valores.getProperty("totales.inafectas", null));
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
        if (totalExoneradas * 1 != 0 || estadoTotales) {
            total = new TotalComprobante();
            total.setDescripcionValor(valores.getProperty("totales.exoneradas", null));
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
        // Gratuitas, bonificación, ISC and FISE rows appear only for non-zero amounts.
        if (totalGratuita * 1 != 0) {
            total = new TotalComprobante();
            total.setDescripcionValor(valores.getProperty("totales.gratuitas", null));
            total.setValor(String.valueOf(totalGratuita));
            detalleTotales.setTotal_gratuita(String.valueOf(totalGratuita));
            lstTotales.add(total);
        }
        if (bonificacion * 1 != 0) {
            total = new TotalComprobante();
            total.setDescripcionValor(valores.getProperty("bonificacion"));
            total.setValor(String.valueOf(bonificacion));
            lstTotales.add(total);
        }
        // The ISC row prints the original amount text from the subtotal, not the parsed double.
        if (isc * 1 != 0) {
            total = new TotalComprobante();
            total.setDescripcionValor(valores.getProperty("totales.isc"));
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
        if (totalFise * 1 != 0) {
            total = new TotalComprobante();
            total.setDescripcionValor(valores.getProperty("totales.fise"));
            total.setValor(String.valueOf(totalFise));
            lstTotales.add(total);
        }
        // The IGV row is always added. Its value and percentage are null when no 1000 subtotal was
        // found.
        total = new TotalComprobante();
        total.setDescripcionValor(valores.getProperty("totales.igv"));
        total.setValor(valorGravadoIGV);
        detalleTotales.setTotal_igv(valorGravadoIGV);
        total.setPorcentaje(porcentajeGravadoIGV);
        lstTotales.add(total);
        String others = "0.00";
        if (!others.equals("0.00")) {
            total = new TotalComprobante();
            total.setDescripcionValor(valores.getProperty("totales.otrosTributos"));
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
        // The charges row appears only when the value exists and its text is neither empty nor
        // exactly "0.00". A text such as "0" or "0.000" still produces a row.
        if (monetaryTotalType.getChargeTotalAmount() != null && monetaryTotalType.getChargeTotalAmount().getValue() != null && !monetaryTotalType.getChargeTotalAmount().getValue().toString().isEmpty() && !monetaryTotalType.getChargeTotalAmount().getValue().toString().equals("0.00")) {
            total = new TotalComprobante();
            total.setDescripcionValor(valores.getProperty("totales.otrosCargos"));
            total.setValor(monetaryTotalType.getChargeTotalAmount().getValue().toString());
            detalleTotales.setTotal_cargos(monetaryTotalType.getChargeTotalAmount().getValue().toString());
            lstTotales.add(total);
        }
        if (monetaryTotalType.getChargeTotalAmount() != null && monetaryTotalType.getChargeTotalAmount().getValue() != null && !monetaryTotalType.getChargeTotalAmount().getValue().toString().isEmpty() && !monetaryTotalType.getChargeTotalAmount().getValue().toString().equals("0.00")) {
            detalleTotales.setTotal_cargos(monetaryTotalType.getChargeTotalAmount().getValue().toString());
        }
        // Descuentos from the 2005 totals reach only the summary Detalle, never a row of the
        // table.
        if (descuentos * 1 != 0) {
            detalleTotales.setTotal_descuento(String.valueOf(descuentos));
        }
        // The allowance total of the UBL monetary total adds a row whenever the element exists,
        // even at zero.
        if (monetaryTotalType != null && monetaryTotalType.getAllowanceTotalAmount() != null) {
            total = new TotalComprobante();
            total.setDescripcionValor(valores.getProperty("totales.otrosDescuentos"));
            total.setValor(monetaryTotalType.getAllowanceTotalAmountValue().toString());
            lstTotales.add(total);
        }
        // The payable amount is expected to be present, and it always closes the table as the last
        // row.
        final String montoTotalPagar = monetaryTotalType.getPayableAmount().getValue().toString();
        total = new TotalComprobante();
        total.setDescripcionValor(valores.getProperty("totales.importeTotal"));
        total.setValor(montoTotalPagar);
        lstTotales.add(total);
        // Both the row list and the summary Detalle are stored.
        comprobante.setLstTotalComprobante(lstTotales);
        comprobante.setLstTotales(detalleTotales);
    }

    /**
     * Copies the customs description and value pairs in order.
     */
    @Override
    public void buildDatosAduanas() {
        final List<MapeoDatosAduanas> listaMapeoTotalMonetarioAdicional = this.mapeoUblExtentions.getListaMapeoDatosAduanas();
        List<DatosAduana> lstTotales = new ArrayList<>();
        for (final MapeoDatosAduanas cefactTMA : listaMapeoTotalMonetarioAdicional) {
            final DatosAduana total = new DatosAduana();
            total.setDescripcion(cefactTMA.getDescripcion());
            total.setValor(cefactTMA.getValor());
            lstTotales.add(total);
        }
        comprobante.setLstTotalDatosAduanas(lstTotales);
        // The section is hidden first and shown only when at least one pair was copied.
        comprobante.setVisibleDatosAduana(false);
        if (!lstTotales.isEmpty()) {
            comprobante.setVisibleDatosAduana(true);
        }
    }

    /**
     * Copies concept and amount pairs in order. The section is visible only when at least one pair
     * exists.
     */
    @Override
    public void buildDatosConcept() {
        final List<MapeoDatosConcept> listaMapeoConcept = this.mapeoUblExtentions.getListaMapeoDatosConcepts();
        List<DatosConcept> lstTotales = new ArrayList<>();
        for (final MapeoDatosConcept cefactTMA : listaMapeoConcept) {
            final DatosConcept total = new DatosConcept();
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

    /**
     * Copies the description and the four values of each account grid row. The grid is visible
     * only when it has rows.
     */
    @Override
    public void buildGrillaCuenta() {
        final List<MapeoGrillaCuenta> listaMapeoGrillaCuenta = this.mapeoUblExtentions.getListaMapeoGrillaCuenta();
        List<GrillaCuenta> lstData = new ArrayList<>();
        for (final MapeoGrillaCuenta cefactTMA : listaMapeoGrillaCuenta) {
            final GrillaCuenta datos = new GrillaCuenta();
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

    /**
     * Routes credit note notes by their numeric languageLocaleID. 1002 to 2009 and 7000 to 7009
     * become legends in document order. 6002 sets the special registration number on the header
     * that buildCabecera stored, so buildCabecera must run first. Of the IDs "1002", "6002",
     * "3000" and "ABC", the first gives a legend, the second a header value and the last two
     * nothing.
     */
    @Override
    public void buildLeyenda() {
        List<Leyenda> lstLeyenda = new ArrayList<>();
        for (NoteType mapeoPropiedadAdicional : notaCredito.getNote()) {
            // A null ID is not numeric, so notes without a locale ID are skipped.
            if (StringUtils.isNumeric(mapeoPropiedadAdicional.getLanguageLocaleID())) {
                if (Integer.valueOf(mapeoPropiedadAdicional.getLanguageLocaleID()) >= 1002 && Integer.valueOf(mapeoPropiedadAdicional.getLanguageLocaleID()) <= 2009) {
                    lstLeyenda.add(new Leyenda(mapeoPropiedadAdicional.getValue()));
                }
                // When several notes carry 6002, the last one sets the header value.
                if (Integer.valueOf(mapeoPropiedadAdicional.getLanguageLocaleID()) == 6002) {
                    comprobante.getCabecera().setNroRegistroEspecial(mapeoPropiedadAdicional.getValue());
                }
                if (Integer.valueOf(mapeoPropiedadAdicional.getLanguageLocaleID()) >= 7000 && Integer.valueOf(mapeoPropiedadAdicional.getLanguageLocaleID()) <= 7009) {
                    lstLeyenda.add(new Leyenda(mapeoPropiedadAdicional.getValue()));
                }
            }
        }
        // Visibility follows the legend list only, so a 6002 note alone leaves the legends hidden.
        comprobante.setVisibleLeyenda(false);
        if (!lstLeyenda.isEmpty()) {
            comprobante.setVisibleLeyenda(true);
        }
    
        comprobante.setLstLeyenda(lstLeyenda);
    }

    /**
     * Lists each document-level allowance or charge with its first reason and its amount, and
     * tracks which kinds occurred. A discount followed by a charge moves the indicator from 10 to
     * 0 to 2. Two charges move it from 10 to 1, where it stays.
     */
    @Override
    public void buildDescuentoRecargo() {

        final DescuentoRecargo descuentoRecargo = new DescuentoRecargo();
        final List<DescuentoRecargoDetalle> lstDescuentoRecargoDetalles = new ArrayList<>();

        // 10: none yet, 0: only discounts, 1: only charges, 2: both
        descuentoRecargo.setIndicadorDescuentoRecargo(10);

        // The section is made visible only when allowances exist. It is never set to false here.
        if (!notaCredito.getAllowanceCharge().isEmpty()) {
            this.comprobante.setVisbleDescuentoRecargo(true);
        }

        if (notaCredito.getLegalMonetaryTotal() != null) {
            final MonetaryTotalType monetaryTotal = notaCredito.getLegalMonetaryTotal();
            // The total shown is the allowance total of the legal monetary total, even when every
            // entry is a charge.
            if (monetaryTotal.getAllowanceTotalAmountValue() != null) {
                descuentoRecargo.setMontoTotalDescuentoRecargo(monetaryTotal.getAllowanceTotalAmountValue().toString());
            }
        }

        for (final AllowanceChargeType allowanceCharge : notaCredito.getAllowanceCharge()) {

            final DescuentoRecargoDetalle descuentoRecargoDetalle = new DescuentoRecargoDetalle();

            // The text of the first reason is printed, or an empty text when there is none.
            descuentoRecargoDetalle.setDescripcion(allowanceCharge.getAllowanceChargeReason().isEmpty() ? "" : allowanceCharge.getAllowanceChargeReason().get(0).getValue());

            // A missing charge indicator is treated as a charge, and so is an indicator whose
            // value is true. A missing amount leaves the recargo or descuento field null but still
            // adds the row.
            if (allowanceCharge.getChargeIndicator() == null || allowanceCharge.getChargeIndicator().isValue() == true) {
                if (allowanceCharge.getAmountValue() != null) {
                    descuentoRecargoDetalle.setRecargo(allowanceCharge.getAmountValue().toString());
                }

                // For a charge, the only-discounts state becomes both, and the none state becomes
                // only-charges. Only-charges and both stay as they are.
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

            } else {

                if (allowanceCharge.getAmountValue() != null) {
                    descuentoRecargoDetalle.setDescuento(allowanceCharge.getAmountValue().toString());
                }

                // For a discount, the only-charges state becomes both, and the none state becomes
                // only-discounts.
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

            }
            lstDescuentoRecargoDetalles.add(descuentoRecargoDetalle);
        }

        descuentoRecargo.setLstDescuentoRecargoDetalle(lstDescuentoRecargoDetalles);
        this.comprobante.setDescuentoRecargo(descuentoRecargo);
    }

    /**
     * Empty body. The detracción section remains as init set it.
     */
    @Override
    public void buildDetracccion() {
    }

    @Override
    public void buildHospedaje() {
    }

    /**
     * Turns additional properties with numeric IDs from 5000 to 5003 into supplier rows. Each
     * row's label is the catalog text under catalogo.15. plus the ID, and its concept is the
     * property value.
     */
    @Override
    public void buildProveedor() {

        List<Proveedor> lstProveedor = new ArrayList<Proveedor>();

        this.comprobante.setVisibleProveedor(false);

        for (MapeoPropiedadAdicional mapeoPropiedadAdicional : this.mapeoUblExtentions.getListaMapeoPropiedadAdicional()) {

            // Ints.tryParse returns null for non-numeric or null text, so "5002" is kept, "5004"
            // fails the range test and "50A" is skipped.
            Integer id = Ints.tryParse(mapeoPropiedadAdicional.getId());

            if (id != null && id >= 5000 && id < 5004) {

                final Proveedor proveedor = new Proveedor();
                proveedor.setId(mapeoPropiedadAdicional.getId());
                proveedor.setLabelConcepto(this.catalogo.getProperty("catalogo.15." + mapeoPropiedadAdicional.getId()));
                proveedor.setConcepto(mapeoPropiedadAdicional.getValor());

                lstProveedor.add(proveedor);
            }
        }

        // The list goes through Utilitario.ordenarLista with the getter name getId before
        // visibility is decided.
        Utilitario.ordenarLista(lstProveedor, "getId");

        if (lstProveedor.size() > 0) {
            this.comprobante.setVisibleProveedor(true);
        }

        this.comprobante.setLstProveedor(lstProveedor);
    }

    @Override
    public void buildPercepcion() {
    }

    /**
     * Runs only when a vehicle mapping exists. Spring BeanUtils.copyProperties first copies
     * same-named properties from the mapping, and a failure is logged while the explicit copies
     * below still run.
     */
    @Override
    public void buildVehiculo() {
        if (this.mapeoUblExtentions.getMapeoVehiculo() != null) {
            final MapeoVehiculo mapeoVehiculo = this.mapeoUblExtentions.getMapeoVehiculo();
            final Vehiculo vehiculo = new Vehiculo();
            try {
                BeanUtils.copyProperties(mapeoVehiculo, vehiculo);
            } catch (Exception e) {
                logger.error("Error el momento de armar la data relacionada con la entidad vehiculo", e);
            }

            // Reads the first credit note line and the first Detalle that buildDetalle stored.
            // buildDetalle must therefore run first, and the credit note needs at least one line
            // with an item.
            final CreditNoteLineType firstCreditNoteLine = notaCredito.getCreditNoteLine().get(0);
            final Detalle firstDetalle = comprobante.getLstDetalle().get(0);
            if (firstCreditNoteLine.getItem().getBrandNameCount() > 0) {
                vehiculo.setMarcaNC(firstCreditNoteLine.getItem().getBrandNameAtIndex(0).getValue());
            }
            if (firstCreditNoteLine.getItem().getModelNameCount() > 0) {
                vehiculo.setModeloNC(firstCreditNoteLine.getItem().getModelNameAtIndex(0).getValue());
            }

            // Prices, quantity, unit, sale price and discount are taken from the first Detalle, so
            // they show that line's already formatted values.
            vehiculo.setValorUnitario(firstDetalle.getValorUnitario());
            vehiculo.setPrecioUnitario(firstDetalle.getPrecioUnitario());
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
    }

    @Override
    public void buildFondoGarantia() {
    }

    /**
     * Copies same-named properties from the text mapping into a new TextoLibre. A missing mapping
     * hides the section. A copy failure is printed and leaves the flag as it was.
     */
    @Override
    public void buildTextoLibre() {
        final MapeoTexto mapeoTexto = this.mapeoUblExtentions.getMapeoTexto();
        try {
            if (mapeoTexto == null) {
                comprobante.setVisibleTextoLibre(false);
                return;
            }
            final TextoLibre textoLibre = new TextoLibre();

            // The section is made visible only after the copy succeeds and the object is stored.
            BeanUtils.copyProperties(mapeoTexto, textoLibre);

            comprobante.setTextoLibre(textoLibre);

            comprobante.setVisibleTextoLibre(true);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the base64 hash from the certificate mapping. When that mapping is missing, the step
     * returns without touching comprobante.
     */
    @Override
    public void buildCodigoHash() {
        final MapeoCertificadoDigital mapeoCertificadoDigital = this.mapeoUblExtentions.getMapeoCertificadoDigital();
        if (mapeoCertificadoDigital == null) {
            return;
        }
        comprobante.setCodigoHash(mapeoCertificadoDigital.getCdigHashBase64());
    }

    /**
     * Produces two amount-in-words texts. valor comes from UtilitarioLetras.convertirLetrasIngles
     * with the words under catalogo.tci.mletras., and valor2 comes from Utilitario.totalEnLetras
     * or totalEnLetras2016. The PEN cutoff works as in buildCabecera, including the strict after
     * test. Any exception is printed and sets neither text.
     */
    @Override
    public void buildTotalEnLetras() {
        try {
            String valor2;
            MonetaryTotalType monetaryTotalType = notaCredito.getLegalMonetaryTotal();
            final String montoTotalPagar = monetaryTotalType.getPayableAmountValue().toString();
            final String monedaTotalPagar = monetaryTotalType.getPayableAmount().getCurrencyID();
            String montoXML = null;
            // A note with locale ID 1000 supplies its own text, which later replaces valor2. When
            // several such notes exist, the last one wins.
            for (NoteType mapeoPropiedadAdicional : notaCredito.getNote()) {
                if (StringUtils.isNumeric(mapeoPropiedadAdicional.getLanguageLocaleID())) {
                    if (Integer.valueOf(mapeoPropiedadAdicional.getLanguageLocaleID()) == 1000) {
                        montoXML = mapeoPropiedadAdicional.getValue();
                    }
                }
            }
            String valor = null;
			String fechaEmision = notaCredito.getIssueDate().getValue().toString();
			String moneda = notaCredito.getDocumentCurrencyCode().getValue();
			String fechaAlta = catalogo
					.getProperty("catalogo.02." + notaCredito.getDocumentCurrencyCode().getValue() + "_DATE");

			valor2 = null;
			DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			// A cutoff ParseException is printed, which leaves both texts null before the 1000
			// note override and the assignment below.
			if (fechaAlta != null && moneda.equals("PEN")) {
				try {
					Date date = format.parse(fechaEmision);
					Date date2 = format.parse(fechaAlta);
					if (date.after(date2)) {
						String monedaLetras = catalogo.getProperty("catalogo.tci.mletras." + moneda, null);
						valor = UtilitarioLetras.convertirLetrasIngles(montoTotalPagar, monedaTotalPagar, monedaLetras);
						valor2 = Utilitario.totalEnLetras(montoTotalPagar, monedaTotalPagar, catalogo);
					} else {
						String monedaLetras = catalogo.getProperty("catalogo.tci.mletras." + moneda + "_2016", null);
						valor = UtilitarioLetras.convertirLetrasIngles(montoTotalPagar, monedaTotalPagar, monedaLetras);
						valor2 = Utilitario.totalEnLetras2016(montoTotalPagar, monedaTotalPagar, catalogo);
					}
				} catch (ParseException e) {
					e.printStackTrace();
				}
			} else {
				String monedaLetras = catalogo.getProperty("catalogo.tci.mletras." + moneda);
				valor = UtilitarioLetras.convertirLetrasIngles(montoTotalPagar, monedaTotalPagar, monedaLetras);
				valor2 = Utilitario.totalEnLetras(montoTotalPagar, monedaTotalPagar, catalogo);
			}
			// The text from the note takes priority over any computed valor2.
			if (montoXML != null) {
				valor2 = montoXML;
			}
			MapeoComercioExterior mapeoComercioExterior = mapeoUblExtentions.getMapeoComercioExterior();
			// Foreign-trade indicator "I" puts valor first and valor2 second. Every other case,
			// including a missing mapping or indicator, puts valor2 first.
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the QR text by joining ten parts with pipes and then removing every newline and
     * space. The parts are emitter ID, credit note type constant, series, number, IGV amount,
     * payable amount, issue date, receiver scheme, receiver ID and hash. The certificate mapping
     * is required.
     */
    private String getObtenerCodigoQR() {
        String igv = "0";
        String rucEmpresaEmisora = null;
        String tipoDocumento = null;
        String rucEmpresaReceptora = null;

        // Unlike buildCabecera, this loop has no break, so the emitter ID is the last
        // identification with an ID.
        for (PartyIdentificationType partyIdentification : notaCredito.getAccountingSupplierParty().getParty().getPartyIdentification()) {
            if (partyIdentification.getID() != null) {
                rucEmpresaEmisora = partyIdentification.getIDValue();
            }
        }

        // The IGV part defaults to "0". It takes the amount of the last subtotal with scheme ID
        // 1000.
        for (TaxTotalType taxTotalType : this.notaCredito.getTaxTotal()) {
            List<TaxSubtotalType> listTaxtotalType = taxTotalType.getTaxSubtotal();
            if (listTaxtotalType != null && !listTaxtotalType.isEmpty()) {

                for (TaxSubtotalType taxSubTotalType : listTaxtotalType) {
                    TaxSchemeType taxSchemeType = taxSubTotalType.getTaxCategory().getTaxScheme();
                    if (taxSchemeType.getIDValue().equals("1000")) {
                        if (taxSubTotalType.getTaxAmount() != null) {
                            igv = taxSubTotalType.getTaxAmountValue().toString();
                        }
                    }
                }
            }
        }

        // Both the receiver ID and the loop's scheme come from the last identification with an ID.
        // The text below, however, uses the schemeID of the first identification.
        for (PartyIdentificationType accounting : notaCredito.getAccountingCustomerParty().getParty().getPartyIdentification()) {
            if (accounting.getID() != null) {
                tipoDocumento = accounting.getID().getSchemeID();
                rucEmpresaReceptora = accounting.getIDValue();

            }
        }
        List<String> values = Splitter.on("-").splitToList(notaCredito.getID().getValue());

        // Splitting "F001-45" on "-" gives series F001 and number 45. An ID without a hyphen makes
        // values.get(1) throw, and buildCodigobarras catches it.
        String codigoBarras = rucEmpresaEmisora + "|" + Constant.CODIGO_NOTA_CREDITO + "|" + values.get(0) + "|" + values.get(1) + "|" + igv + "|" + notaCredito.getLegalMonetaryTotal().getPayableAmountValue() + "|" + notaCredito.getIssueDate().getValue() + "|"
                + notaCredito.getAccountingCustomerParty().getParty().getPartyIdentification().get(0).getID().getSchemeID() + "|" + rucEmpresaReceptora + "|" + mapeoUblExtentions.getMapeoCertificadoDigital().getCdigHashBase64();

        // Spaces are removed everywhere in the text, including any inside values, not just between
        // parts.
        codigoBarras = CharMatcher.anyOf("\n ").removeFrom(codigoBarras);

        return codigoBarras;
    }

    /**
     * The internal identifier with line feeds removed. A null identifier throws, and
     * buildCodigo128 catches it.
     */
    private String getObtenerCodigo128() {
        String codigoBarras = this.mapeoUblExtentions.getIdentificadorInterno();
        codigoBarras = codigoBarras.replace("\n", "");

        return codigoBarras;
    }

    /**
     * Copies foreign-trade data into the header. The first group is copied unconditionally, so
     * null values overwrite earlier ones. From the port of loading onward, each field is copied
     * only when not blank. An exception is printed and stops the copying, leaving the fields set
     * before it in place.
     */
    private void procesarComercioExteriorExclusivo(Cabecera cabecera, CreditNoteType creditNote) {
        try {
            final MapeoComercioExterior mapeoComercioExterior = this.mapeoUblExtentions.getMapeoComercioExterior();
            cabecera.setIndicadorComercioExterior(mapeoComercioExterior.getIndicadorComercioExterior());
            cabecera.setNumeroBLComprobante(mapeoComercioExterior.getNumeroBL());
            // The shipment date is set only when present, converted with
            // Utilitario.convertirFechaComercioExterior.
            if (mapeoComercioExterior.getFechaEmbarque() != null) {
                cabecera.setFechaExportacion(Utilitario.convertirFechaComercioExterior(mapeoComercioExterior.getFechaEmbarque()));
            }
            cabecera.setPuertoDesembarque(mapeoComercioExterior.getPuertoDesembarqueDescripcion());
            cabecera.setPuertoEmbarque(mapeoComercioExterior.getPuertoEmbarqueDescripcion());
            cabecera.setTotalFlete(mapeoComercioExterior.getCargoAdicionalMontoFlete());
            cabecera.setTotoalSeguro(mapeoComercioExterior.getCargoAdicionalMontoSeguro());
            cabecera.setTotalDespacho(mapeoComercioExterior.getCargoAdicionalGastoDespacho());
            cabecera.setTotalDestino(mapeoComercioExterior.getCargoAdicionalGastoDestino());
            // The total amount is the payable amount as text, and the currency code is set again
            // from the document.
            if (notaCredito.getLegalMonetaryTotal().getPayableAmount() != null) {
                cabecera.setMontoTotal(notaCredito.getLegalMonetaryTotal().getPayableAmount().getValue().toString());
            }

            cabecera.setCodigoMoneda(notaCredito.getDocumentCurrencyCode().getValue());
            // When the supplier's postal address has a country code, its catalog name replaces the
            // emitter country taken from the legal entity address.
            if (notaCredito.getAccountingSupplierParty().getParty().getPostalAddress() != null) {
                if (notaCredito.getAccountingSupplierParty().getParty().getPostalAddress().getCountry() != null) {
                    if (notaCredito.getAccountingSupplierParty().getParty().getPostalAddress().getCountry().getIdentificationCode() != null) {
                        cabecera.setPaisEmpresaEmisora(Utilitario.getPaisCatalogo(notaCredito.getAccountingSupplierParty().getParty().getPostalAddress().getCountry().getIdentificationCode().getValue(), this.catalogo));
                    }
                }
            }
            // Uses the issue date text that buildCabecera already placed in the header.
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
            // Net and gross weights each become a Peso with value and unit only when the value is
            // present.
            if (mapeoComercioExterior.getPesoNetoValor() != null) {
                final Peso pesoNeto = new Peso();
                pesoNeto.setValor(mapeoComercioExterior.getPesoNetoValor());
                pesoNeto.setUnidadMedida(mapeoComercioExterior.getPesoNetoUnidadMedida());
                cabecera.setNetWt(pesoNeto);
            }

            if (mapeoComercioExterior.getPesoBrutoValor() != null) {
                final Peso pesoBruto = new Peso();
                pesoBruto.setValor(mapeoComercioExterior.getPesoBrutoValor());
                pesoBruto.setUnidadMedida(mapeoComercioExterior.getPesoBrutoUnidadMedida());
                cabecera.setGrossWt(pesoBruto);
            }

			// Blank texts are skipped so they never replace values already in the header.
			if (StringUtils.isNotBlank(mapeoComercioExterior.getPuertoCarga())) {
                cabecera.setPuertoCarga(mapeoComercioExterior.getPuertoCarga());
            }
            if (StringUtils.isNotBlank(mapeoComercioExterior.getPuertoDescarga())) {
                cabecera.setPuertoDescarga(mapeoComercioExterior.getPuertoDescarga());
            }
            if (StringUtils.isNotBlank(mapeoComercioExterior.getMercaderiaAduanas())) {
                cabecera.setMercaderiaAduanas(mapeoComercioExterior.getMercaderiaAduanas());
            }
            if (StringUtils.isNotBlank(mapeoComercioExterior.getCostoManejoCarga())) {
                cabecera.setCostoManejoCarga(mapeoComercioExterior.getCostoManejoCarga());
            }
            if (StringUtils.isNotBlank(mapeoComercioExterior.getTipoEmbarque())) {
                cabecera.setTipoEmbarque(mapeoComercioExterior.getTipoEmbarque());
            }
            if (StringUtils.isNotBlank(mapeoComercioExterior.getCartaFianzaCondicion())) {
                cabecera.setCartaFianzaCondicion(mapeoComercioExterior.getCartaFianzaCondicion());
            }
            if (StringUtils.isNotBlank(mapeoComercioExterior.getFechaExportacionNew())) {
                cabecera.setFechaExportacionNew(mapeoComercioExterior.getFechaExportacionNew());
            }
            if (StringUtils.isNotBlank(mapeoComercioExterior.getIncotermAplicado())) {
                cabecera.setIncotermAplicado(mapeoComercioExterior.getIncotermAplicado());
            }
            if (StringUtils.isNotBlank(mapeoComercioExterior.getSizeMercaderia())) {
                cabecera.setSizeMercaderia(mapeoComercioExterior.getSizeMercaderia());
            }
            if (StringUtils.isNotBlank(mapeoComercioExterior.getCartaFianzaNumero())) {
                cabecera.setCartaFianzaNumero(mapeoComercioExterior.getCartaFianzaNumero());
            }
            if (StringUtils.isNotBlank(mapeoComercioExterior.getCantidadTotalProductos())) {
                cabecera.setCantidadTotalProductos(mapeoComercioExterior.getCantidadTotalProductos());
            }

			if (StringUtils.isNotBlank(mapeoComercioExterior.getSizeMercaderiaUnidad())) {
				cabecera.setSizeMercaderiaUnidad(mapeoComercioExterior.getSizeMercaderiaUnidad());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getPackingList())) {
				cabecera.setPackingList(mapeoComercioExterior.getPackingList());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getBasedIncoterm())) {
				cabecera.setBasedIncoterm(mapeoComercioExterior.getBasedIncoterm());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getDateCE())) {
				cabecera.setDateCE(mapeoComercioExterior.getDateCE());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getAirLine())) {
				cabecera.setAirLine(mapeoComercioExterior.getAirLine());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getLot())) {
				cabecera.setLot(mapeoComercioExterior.getLot());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getGuideCode())) {
				cabecera.setGuideCode(mapeoComercioExterior.getGuideCode());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getPolicy())) {
				cabecera.setPolicy(mapeoComercioExterior.getPolicy());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getSunad())) {
				cabecera.setSunad(mapeoComercioExterior.getSunad());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getDayCE())) {
				cabecera.setDayCE(mapeoComercioExterior.getDayCE());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getTypeFreight())) {
				cabecera.setTypeFreight(mapeoComercioExterior.getTypeFreight());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getConfirmationNumber())) {
				cabecera.setConfirmationNumber(mapeoComercioExterior.getConfirmationNumber());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getAduana())) {
				cabecera.setAduana(mapeoComercioExterior.getAduana());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getManifest())) {
				cabecera.setManifest(mapeoComercioExterior.getManifest());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getConsignee())) {
				cabecera.setConsignee(mapeoComercioExterior.getConsignee());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getAgenciaAduana())) {
				cabecera.setAgenciaAduana(mapeoComercioExterior.getAgenciaAduana());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getRepresentanteAgente())) {
				cabecera.setRepresentanteAgente(mapeoComercioExterior.getRepresentanteAgente());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getRepresentanteAgente())) {
				cabecera.setRepresentanteAgente(mapeoComercioExterior.getRepresentanteAgente());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getVolumenUnidad())) {
				cabecera.setVolumenUnidad(mapeoComercioExterior.getVolumenUnidad());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getVolumen())) {
				cabecera.setVolumen(mapeoComercioExterior.getVolumen());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getLine())) {
				cabecera.setLine(mapeoComercioExterior.getLine());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getTrip())) {
				cabecera.setTrip(mapeoComercioExterior.getTrip());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getWaybillFather())) {
				cabecera.setWaybillFather(mapeoComercioExterior.getWaybillFather());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getWaybillSon())) {
				cabecera.setWaybillSon(mapeoComercioExterior.getWaybillSon());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getInvoiceCommercial())) {
				cabecera.setInvoiceCommercial(mapeoComercioExterior.getInvoiceCommercial());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getShip())) {
				cabecera.setShip(mapeoComercioExterior.getShip());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getfOBValue())) {
				cabecera.setfOBValue(mapeoComercioExterior.getfOBValue());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getcIFValue())) {
				cabecera.setcIFValue(mapeoComercioExterior.getcIFValue());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getAduanaOrdenNumber())) {
				cabecera.setNumeroOrdenAduana(mapeoComercioExterior.getAduanaOrdenNumber());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getMawbMbl())) {
				cabecera.setMawbMbl(mapeoComercioExterior.getMawbMbl());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getHawbHbl())) {
				cabecera.setHawbHbl(mapeoComercioExterior.getHawbHbl());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getFechaServicio())) {
				cabecera.setFechaServicio(mapeoComercioExterior.getFechaServicio());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getLineOrAirline())) {
				cabecera.setLineOrAirline(mapeoComercioExterior.getLineOrAirline());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getBookingNumber())) {
				cabecera.setBookingNumber(mapeoComercioExterior.getBookingNumber());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getContainer())) {
				cabecera.setContainer(mapeoComercioExterior.getContainer());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getReferenceValue())) {
				cabecera.setReferenceValue(mapeoComercioExterior.getReferenceValue());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getDua())) {
				cabecera.setDua(mapeoComercioExterior.getDua());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getBultos())) {
				cabecera.setBultos(mapeoComercioExterior.getBultos());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getRegimen())) {
				cabecera.setRegimen(mapeoComercioExterior.getRegimen());
			}
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the single branch mapping into the header's branch fields. A missing mapping leaves
     * them untouched.
     */
    private void procesarSucursal(final Cabecera cabecera) {
        final MapeoSucursal mapeoSucursal = this.mapeoUblExtentions.getMapeoSucursal();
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
     * Builds the branch list with one entry per mapped branch, in order. The list is visible only
     * when it has entries.
     */
    @Override
    public void buildSucursal() {
        final List<MapeoSucursal> listaMapeoSucursal = this.mapeoUblExtentions.getListaMapeoSucursal();
        List<Sucursal> lstDataSucursal = new ArrayList<>();
        for (final MapeoSucursal cefactTMA : listaMapeoSucursal) {
            final Sucursal datosSucursal = new Sucursal();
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

    /**
     * Carries only the description of each allowance note into the list. The list is visible only
     * when non-empty.
     */
    @Override
    public void buildTotalAllowanceNote() {
        final List<TotalDescuento> lstTotalDescuento = new ArrayList<>();

        for (final MapeoTotalAllowanceNote totalDescuento : this.mapeoUblExtentions.getListaMapeoTotalAllowanceNote()) {
            final TotalDescuento datosDescuento = new TotalDescuento();
            datosDescuento.setDescripcion(totalDescuento.getDescripcion());
            lstTotalDescuento.add(datosDescuento);
        }
        this.comprobante.setLstTotalDescuentos(lstTotalDescuento);
        this.comprobante.setVisibleTotalDescuento(false);
        if (!lstTotalDescuento.isEmpty()) {
            this.comprobante.setVisibleTotalDescuento(true);
        }
    }

    /**
     * Copies the student, faculty, level, quota, campus and career data into a new Educacion. A
     * missing mapping returns without touching comprobante.
     */
    @Override
    public void buildEducation() {
        final MapeoAdditionalInformationEducation mapeoEducation = this.mapeoUblExtentions.getMapeoEducations();
        if (mapeoEducation == null) {
            return;
        }
        final Educacion educacion = new Educacion();
        educacion.setAlumnCode(mapeoEducation.getAlumnCode());
        educacion.setFaculty(mapeoEducation.getFaculty());
        educacion.setLevel(mapeoEducation.getLevel());
        educacion.setQuotaNumber(mapeoEducation.getQuotaNumber());
        educacion.setSede(mapeoEducation.getSede());
        educacion.setAlumnName(mapeoEducation.getAlumnName());
		educacion.setAcademicCareer(mapeoEducation.getAcademicCareer());
        this.comprobante.setEducacion(educacion);
    }

    /**
     * Empty body. No client information is produced for credit notes.
     */
    @Override
    public void buildInformationClient() {
    }
    
        /**
         * Parses the text with the pattern yyyyy-mm-dd and writes it back with dd-mm-yyyy. A
         * ParseException is printed and null is returned.
         */
        private String formatoFecha(String valor){
        String date_final=null;
        final SimpleDateFormat dt = new SimpleDateFormat( "yyyyy-mm-dd" );
        final SimpleDateFormat dt1 = new SimpleDateFormat( "dd-mm-yyyy" );
        try {
            // An empty string returns an empty string without parsing. getGuias relies on this to
            // keep one slot per joined date.
            if (!Objects.equals(valor,"")){
               final Date date_r = dt.parse(valor);
                date_final = dt1.format(date_r);
                }else{
                date_final="";
            }
        } catch (ParseException e1) {
                e1.printStackTrace();
        }
        return date_final;
    }  
}
