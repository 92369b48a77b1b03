/*
 * Turns a UBL 2.1 invoice, its parsed extension mapping and two property catalogues into the print
 * model held in the inherited comprobante. Each build method fills one section and usually sets
 * that section's visibility flag. buildCabecera fills a single Cabecera by calling many procesar
 * helpers in a fixed order, so a later helper overwrites fields that an earlier one set. The calls
 * depend on order: init loads the labels that the totals, detraccion and percepcion steps read,
 * buildLeyenda writes into the header attached by buildCabecera, and buildVehiculo reads the
 * detail list built by buildDetalle. Many steps catch exceptions, print them and leave their
 * section partly filled or unset.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.business.builder.document;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Properties;
import javax.annotation.Nullable;
import javax.xml.datatype.XMLGregorianCalendar;

import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.AddressLineType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.AddressType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.AllowanceChargeType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.CommodityClassificationType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.ConsignmentType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.ContactType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.CorporateRegistrationSchemeType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.CountryType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.CustomerPartyType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.DeliveryTermsType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.DeliveryType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.DespatchType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.DocumentReferenceType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.ExchangeRateType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.InvoiceLineType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.ItemIdentificationType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.ItemPropertyType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.ItemType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.LocationType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.MonetaryTotalType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.OrderReferenceType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.PartyIdentificationType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.PartyLegalEntityType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.PartyNameType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.PartyType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.PaymentMeansType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.PaymentTermsType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.PaymentType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.PersonType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.PriceType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.PricingReferenceType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.ShipmentStageType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.ShipmentType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.SupplierPartyType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.TaxCategoryType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.TaxSchemeType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.TaxSubtotalType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.TaxTotalType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.TransportEquipmentType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.TransportEventType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.TransportHandlingUnitType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.TransportMeansType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.AdditionalInformationType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.AllowanceChargeReasonType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.CarrierServiceInstructionsType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.DescriptionType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.DocumentCurrencyCodeType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.DocumentStatusCodeType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.IDType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.PaymentMeansIDType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.InstructionsType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.InvoicedQuantityType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.LineType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.NoteType;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.util.Assert;

import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.business.builder.ComprobanteBuilder;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.ContenedorMapeo21;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoAdditionalInformationDocument;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoAdditionalInformationEducation;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoAdditionalInformationHealth;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoAdditionalInformationSupervisor;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoAgenteCarga;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoAnticipo;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoAnticipoDetalle;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoCertificadoDigital;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoComercioExterior;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoConsignee;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoDatosAduanas;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoDatosConcept;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoDetalle;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoDetalleComercioExterior;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoDriverParty;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoFondoGarantia;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoGrillaCuenta;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoLegalMonetary;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoNote;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoNotification;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoParty;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoPropiedadAdicional;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoSucursal;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoSunatEmbededDespatchAdvice;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoSunatRoadTransport;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoTexto;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoTotalAllowanceNote;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoTotalMonetarioAdicional;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoUblExtentions;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoVehiculo;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.PartyIdentification;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.utilitario.Constant;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.utilitario.Utilitario;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.utilitario.UtilitarioLetras;
import pe.net.jalrebex.gpdf.comprobante.print.Anticipo;
import pe.net.jalrebex.gpdf.comprobante.print.AnticipoDetalle;
import pe.net.jalrebex.gpdf.comprobante.print.Cabecera;
import pe.net.jalrebex.gpdf.comprobante.print.DatosAduana;
import pe.net.jalrebex.gpdf.comprobante.print.DatosConcept;
import pe.net.jalrebex.gpdf.comprobante.print.DescuentoRecargo;
import pe.net.jalrebex.gpdf.comprobante.print.DescuentoRecargoDetalle;
import pe.net.jalrebex.gpdf.comprobante.print.Detalle;
import pe.net.jalrebex.gpdf.comprobante.print.DetalleDescripcion;
import pe.net.jalrebex.gpdf.comprobante.print.DetallePropiedadItemAdicional;
import pe.net.jalrebex.gpdf.comprobante.print.Detraccion;
import pe.net.jalrebex.gpdf.comprobante.print.DetraccionDetalle;
import pe.net.jalrebex.gpdf.comprobante.print.Educacion;
import pe.net.jalrebex.gpdf.comprobante.print.FondoGarantia;
import pe.net.jalrebex.gpdf.comprobante.print.GrillaCuenta;
import pe.net.jalrebex.gpdf.comprobante.print.Guia;
import pe.net.jalrebex.gpdf.comprobante.print.Hospedaje;
import pe.net.jalrebex.gpdf.comprobante.print.Leyenda;
import pe.net.jalrebex.gpdf.comprobante.print.Medio;
import pe.net.jalrebex.gpdf.comprobante.print.Observacion;
import pe.net.jalrebex.gpdf.comprobante.print.Percepcion;
import pe.net.jalrebex.gpdf.comprobante.print.Peso;
import pe.net.jalrebex.gpdf.comprobante.print.Proveedor;
import pe.net.jalrebex.gpdf.comprobante.print.Scop;
import pe.net.jalrebex.gpdf.comprobante.print.Sucursal;
import pe.net.jalrebex.gpdf.comprobante.print.TextoLibre;
import pe.net.jalrebex.gpdf.comprobante.print.TotalComprobante;
import pe.net.jalrebex.gpdf.comprobante.print.TotalDescuento;
import pe.net.jalrebex.gpdf.comprobante.print.Vehiculo;
import pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.invoice_2.InvoiceType;

import com.google.common.base.CharMatcher;
import com.google.common.base.Predicate;
import com.google.common.base.Splitter;
import com.google.common.base.Strings;
import com.google.common.collect.Iterables;
import com.google.common.primitives.Ints;

// Fills the print header with despatch (delivery), road transport and guide
// document data taken from a UBL 2.1 invoice and its extensions.
/**
 * Fills the inherited document's header and printed texts from a UBL 2.1 invoice. It also uses the
 * extension mapping and the property catalogue that supplies the display names for codes.
 *
 * This builder fills comprobante from a UBL 2.1 invoice plus the extension mappings, one Detalle
 * per invoice line and in the same order.
 *
 * Builds the printable totals of a UBL 2.1 invoice. It reads factura for tax subtotals, charges
 * and monetary totals, and mapeoUblExtentions for the additional monetary totals and the legal
 * monetary mapping.
 *
 * Construye las secciones del comprobante de impresión a partir de una factura UBL 2.1.
 *
 * Fills the printable document from a UBL 2.1 invoice and its parsed UBL extensions.
 *
 * Fills the print data from the UBL 2.1 invoice held in factura. Every procesar method
 * dereferences factura without a null check, so it must be set before any of them runs.
 */
public class FacturaBuilder21 extends ComprobanteBuilder {

    /**
     * Source invoice. procesarFacturaGuia reads only its Delivery elements.
     *
     * Factura de venta a partir de la cual se construye el comprobante
     *
     * Atributos corresponde al documento TCI-UBL
     */
    private InvoiceType factura;
    /**
     * Contiene la información extendida del xml
     *
     * Source of the extension data for every build step in this class. If it is null, each step
     * prints a stack trace and leaves its part of the output unchanged.
     */
    private MapeoUblExtentions mapeoUblExtentions;
    /**
     * Label catalogue keyed as "catalogo.<nn>.<code>". Every lookup in this class returns null for
     * a missing key, and that null is passed on to the header.
     *
     * Catálogo cargado desde un properties
     */
    private Properties catalogo;
    /**
     * This is the source of row labels. getProperty returns null for an absent key, and the row is
     * then added without a description.
     *
     * Textos estáticos usados en las descripciones
     */
    private Properties valores = new Properties();

    /**
     * The only logger use in this class reports a failed BeanUtils copy in buildVehiculo; every
     * other caught exception is printed with printStackTrace instead.
     */
    private static final Logger logger = LoggerFactory.getLogger(FacturaBuilder21.class);

    /**
     * Takes the invoice, the extension mapping and the code catalogue from the container once.
     * valores is not filled here but by init, so a builder used without init prints its totals,
     * detraccion and percepcion rows with null labels.
     */
    public FacturaBuilder21(ContenedorMapeo21 contenedorMapeo) {
        factura = contenedorMapeo.getDataComprobante();
        mapeoUblExtentions = contenedorMapeo.getDataAdicional();
        catalogo = contenedorMapeo.getCatalogo();
    }

    @Override
    public void init() {
        try {
            // Loads the row labels from legacy/valores.properties on the classpath inside
            // try-with-resources, so the stream is closed even if load fails. An IOException is
            // printed and valores may stay empty, which makes every later label lookup return
            // null.
            try (InputStream valoresStream = FacturaBuilder21.class.getClassLoader().getResourceAsStream("legacy/valores.properties")) {
                valores.load(valoresStream);
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void buildRepresentacionImpresa() {

        // The first character of the invoice ID picks the text. A digit, as in 0001-42, gives the
        // fixed contingency wording. A letter, as in F001-42, uses the
        // TIPO_FACTURA_ELECTRONICA_REPR catalogue entry, or null when that entry is absent. An
        // empty ID makes substring throw, and this method does not catch it.
        String serie = factura.getID().getValue().substring(0, 1);

        String mensaje = StringUtils.isNumeric(serie) ?
                "Representaci\u00f3n Impresa de la Factura Contingencia" :
                catalogo.getProperty("TIPO_FACTURA_ELECTRONICA_REPR",
                        null);

        comprobante.setRepresentacionImpresa(mensaje);
    }

    @Override
    public void buildResolucion() {
        try {
            // Copies the resolution number from the catalogue key catalogo.tci.resolucion; a
            // missing key stores null rather than failing.
            comprobante.setNroResolucion(catalogo.getProperty("catalogo.tci.resolucion", null));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void buildCodigobarras() {
        try {
            // Renders the pipe-joined text from getObtenerCodigoQR as a QR image through
            // Utilitario.setCodigoQR and hands it to comprobante as a stream. Any failure while
            // building that text, such as an invoice ID without a hyphen or a missing certificate
            // mapping, is printed and leaves the barcode unset.
            ByteArrayInputStream byteIS = new ByteArrayInputStream(Utilitario.setCodigoQR(getObtenerCodigoQR()));
            comprobante.setCodigoBarras(byteIS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds two Code 128 images: one from the internal identifier in the extension mapping and one,
     * stored as codigoTalma, from the sixth free text. buildCabecera calls this only when
     * catalogo.tci.code128 is exactly 1. Each image is skipped when its source text is null. A
     * null text mapping throws inside the try, so the first image may already be set while the
     * second is never made.
     */
    private void buildCodigo128() {
        try {
            MapeoTexto mapeoTexto = mapeoUblExtentions.getMapeoTexto();

            // getObtenerCodigo128 is evaluated twice; both calls read the same identifier with
            // newlines removed, so the null check and the encoded text agree.
            if (getObtenerCodigo128() != null) {
                comprobante.setCodigo128(new ByteArrayInputStream(Utilitario.setCodigo128(getObtenerCodigo128())));
            }

            if (mapeoTexto.getTextoLibre6() != null) {
                comprobante.setCodigoTalma(new ByteArrayInputStream(Utilitario.setCodigo128(mapeoTexto.getTextoLibre6())));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the header in one pass and attaches it to comprobante only at the very end. Nothing
     * here catches exceptions, so a missing element that is read without a check, such as the
     * issue date, the currency code or the legal monetary total, stops the method, and later steps
     * that read comprobante's header see no new one.
     */
    @Override
    public void buildCabecera() {
        Cabecera cabecera = new Cabecera();
        // Both section flags start false on every call. The delivery loop below turns the despatch
        // flag on for any delivery with a shipment, and procesarSalud turns the health flag on
        // when it copies a value.
        comprobante.setVisibleSUNATEmbededDespatchAdvice(false);
        comprobante.setVisibleAdditionalInformationHealth(false);

        SupplierPartyType supplierParty = factura.getAccountingSupplierParty();
        CustomerPartyType customerParty = factura.getAccountingCustomerParty();
        DocumentCurrencyCodeType documentCurrencyCode = factura.getDocumentCurrencyCode();
        PartyType partyEmisora = null;

        // Emitter fields are read only when the supplier has a Party, and stay unset otherwise.
        // The supplier element itself must be present, since getParty is called on it without a
        // check.
        if (supplierParty.getParty() != null) {

            partyEmisora = supplierParty.getParty();

            // Empresa emisora
            String rucEmpresaEmisora = null;
            // The first identification that carries an ID element gives the emitter number, and
            // the loop stops there. getObtenerCodigoQR scans the same list without stopping and so
            // takes the last one instead.
            for (PartyIdentificationType partyIdentification : partyEmisora.getPartyIdentification()) {
                if (partyIdentification.getID() != null) {
                    rucEmpresaEmisora = partyIdentification.getIDValue();
                    break;
                }
            }
            cabecera.setRucEmpresaEmisora(rucEmpresaEmisora);

            String razonSocialEmpresaEmisora = null;
            // Takes the registration name of the first legal entity that has one and stops at it;
            // a list of entities without names leaves the field null.
            for (PartyLegalEntityType partyLegalEntityType : partyEmisora.getPartyLegalEntity()) {
                if (partyLegalEntityType.getRegistrationName() != null) {
                    razonSocialEmpresaEmisora = partyLegalEntityType.getRegistrationNameValue();
                    break;
                }
            }
            cabecera.setRazonSocialEmpresaEmisora(razonSocialEmpresaEmisora);

            String nombreComercialEmpresaEmisora = null;
            // The name is assigned before the blank test, so when every PartyName is blank the
            // last one tried is kept. Names "" and "  " leave "  " in the field, and an empty list
            // leaves null.
            for (PartyNameType partyNameType : partyEmisora.getPartyName()) {
                nombreComercialEmpresaEmisora = partyNameType.getNameValue();
                if (StringUtils.isNotBlank(nombreComercialEmpresaEmisora)) {
                    break;
                }
            }
            cabecera.setNombreComercialEmpresaEmisora(nombreComercialEmpresaEmisora);

            // Address data comes only from the first legal entity. Its RegistrationAddress and at
            // least one AddressLine must exist, because both are read without checks; the first
            // address line becomes the emitter's street.
            if (partyEmisora.getPartyLegalEntityCount() > 0) {
                PartyLegalEntityType partyLegalEntity = partyEmisora.getPartyLegalEntityAtIndex(0);

                cabecera.setDireccionEmpresaEmisora(
                        partyLegalEntity.getRegistrationAddress().getAddressLineAtIndex(0).getLineValue());
                cabecera.setUrbanizacionEmpresaEmisora(
                        partyLegalEntity.getRegistrationAddress().getCitySubdivisionNameValue());

                cabecera.setDepartamentoEmpresaEmisora(
                        partyLegalEntity.getRegistrationAddress().getCountrySubentityValue());
                cabecera.setProvinciaEmpresaEmisora(
                        partyLegalEntity.getRegistrationAddress().getCityNameValue());
                cabecera.setDistritoEmpresaEmisora(
                        partyLegalEntity.getRegistrationAddress().getDistrictValue());

                // The country code is turned into a display name by Utilitario.getPaisCatalogo
                // with the catalogue; with no Country or no code the country field stays unset.
                if (partyLegalEntity.getRegistrationAddress().getCountry() != null &&
                        partyLegalEntity.getRegistrationAddress().getCountry().getIdentificationCode() != null) {
                    cabecera.setPaisEmpresaEmisora(
                            Utilitario.getPaisCatalogo(partyLegalEntity
                                            .getRegistrationAddress().
                                                    getCountry().getIdentificationCodeValue(),
                                    catalogo));
                }

                // The address type code fills three fields at once: its value plus the listName
                // and listAgencyName attributes of the same code element.
                if (partyLegalEntity.getRegistrationAddress().getAddressTypeCodeValue() != null) {
                    cabecera.setCodEstablecimientoSunat(partyLegalEntity.getRegistrationAddress().getAddressTypeCodeValue());
                    cabecera.setListName(partyLegalEntity.getRegistrationAddress().getAddressTypeCode().getListName());
                    cabecera.setListAgencyName(partyLegalEntity.getRegistrationAddress().getAddressTypeCode().getListAgencyName());
                }
            }

            // Each contact field is copied only when its element exists. The telefax value goes
            // into two header fields, telefaxEmpresaEmisora and telefax, through two identical
            // checks.
            if (partyEmisora.getContact() != null) {
                if (partyEmisora.getContact().getTelephone() != null) {
                    cabecera.setTelefonoEmpresaEmisora(partyEmisora.getContact().getTelephoneValue());
                }
                if (partyEmisora.getContact().getElectronicMail() != null) {
                    cabecera.setElectronicMail(partyEmisora.getContact().getElectronicMailValue());
                }
                if (partyEmisora.getContact().getTelefax() != null) {
                    cabecera.setTelefaxEmpresaEmisora(partyEmisora.getContact().getTelefaxValue());
                }

                if (partyEmisora.getContact().getTelefax() != null) {
                    cabecera.setTelefax(partyEmisora.getContact().getTelefaxValue());
                }
            }

            if (partyEmisora.getWebsiteURI() != null) {
                cabecera.setUrlEmpresaEmisora(partyEmisora.getWebsiteURIValue());
            }
        }

        // Uses the same first-character rule as buildRepresentacionImpresa, but here the
        // contingency title is the fixed text FACTURA CONTINGENCIA and the fallback is catalogue
        // entry catalogo.00.01.
        String serie = factura.getID().getValue().substring(0, 1);

        String mensaje = StringUtils.isNumeric(serie) ?
                "FACTURA CONTINGENCIA" :
                catalogo.getProperty("catalogo.00.01", null);

        cabecera.setDescripcionTipoComprobante(mensaje);
        // The document type is always the constant invoice code, whatever the invoice's own
        // InvoiceTypeCode says.
        cabecera.setTipoDocumento(Constant.CODIGO_FACTURA);

        cabecera.setSerieNumeroComprobante(factura.getID().getValue());
        // The issue date is stored as the calendar's string form, and a reformatted copy is
        // derived from that string through formatoFecha. The currency block below parses the same
        // string again.
        XMLGregorianCalendar issueDate = factura.getIssueDate().getValue();
        cabecera.setFechaEmisionComprobante(issueDate.toString());
        cabecera.setFechaEmisionComprobanteNew(formatoFecha(cabecera.getFechaEmisionComprobante()));
        if (factura.getIssueTime() != null) {
            cabecera.setHoraEmision(factura.getIssueTime().getValue().toString());
        }

        // The document currency code must exist, since its value is read without a check; it keys
        // every currency lookup that follows.
        String codigoMoneda = documentCurrencyCode.getValue();
        cabecera.setCodigoMoneda(codigoMoneda);

        // Currency labels depend on an optional cutover date stored under catalogo.02.<code>_DATE.
        // For code PEN with that key present, the issue date is compared with it. In every other
        // case the plain catalogo.02.<code> and catalogo.tci.msim.<code> labels are used.
        String fechaAlta = catalogo.getProperty("catalogo.02." + codigoMoneda + "_DATE", null);
        if (fechaAlta != null && "PEN".equals(codigoMoneda)) {
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date date = format.parse(cabecera.getFechaEmisionComprobante());
                Date date2 = format.parse(fechaAlta);
                // An issue date strictly after the cutover uses the plain keys; the same day or
                // earlier uses the keys with the _2016 suffix. If either date fails to parse, the
                // exception is printed and both currency fields stay unset.
                if (date.after(date2))
                    {
                    cabecera.setMonedaComprobante(catalogo.getProperty("catalogo.02." + codigoMoneda, null));
                    cabecera.setMonedaComprobanteSimbolo(
                    catalogo.getProperty("catalogo.tci.msim." + codigoMoneda, null));
                    } else
                    {
                    cabecera.setMonedaComprobante(catalogo.getProperty("catalogo.02." + codigoMoneda + "_2016", null));
                    cabecera.setMonedaComprobanteSimbolo(
                    catalogo.getProperty("catalogo.tci.msim." + codigoMoneda + "_2016", null));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            cabecera.setMonedaComprobante(catalogo.getProperty("catalogo.02." + codigoMoneda, null));
            cabecera.setMonedaComprobanteSimbolo(
                    catalogo.getProperty("catalogo.tci.msim." + codigoMoneda, null));
        }

        // The order reference supplies two fields: its ID, and its SalesOrderID for the additional
        // reference.
        if (factura.getOrderReference() != null) {
            OrderReferenceType orderReference = factura.getOrderReference();
            cabecera.setNumeroOrdenComprobante(orderReference.getIDValue());
            cabecera.setNumeroOrdenDocRefAdi(orderReference.getSalesOrderIDValue());
        }

        if (mapeoUblExtentions.getLanguage() != null) {
            cabecera.setLanguage(mapeoUblExtentions.getLanguage());
        }

        if (mapeoUblExtentions.getRetencion() != null) {
            cabecera.setRetencion(mapeoUblExtentions.getRetencion());
        }

        // The Code 128 images are built only when catalogo.tci.code128 is exactly the text 1; any
        // other value, or a missing key, skips buildCodigo128.
        if (catalogo.getProperty("catalogo.tci.code128") != null && catalogo.getProperty("catalogo.tci.code128").equals("1")) {
            buildCodigo128();
        }

        // Payment documents from the extension mapping fill the header's payment fields and the
        // list of payment means; see procesarFechaVencimiento.
        procesarFechaVencimiento(cabecera);

        // The customer block assumes at least one PartyIdentification with an ID element, since
        // index 0 and its ID are read without checks. The scheme ID is shown through catalogue key
        // catalogo.06.<schemeID>, so an unknown scheme gives a null label while the number is
        // still copied.
        if (customerParty.getParty() != null) {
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

            // Only the first legal entity is used. It gives the customer name, the client code
            // taken from CompanyID and, when a CorporateRegistrationScheme is present, that
            // scheme's ID and name.
            if (party.getPartyLegalEntityCount() > 0) {
            	PartyLegalEntityType partyLegalEntity = party.getPartyLegalEntityAtIndex(0);
                cabecera.setRazonSocialEmpresaReceptora(partyLegalEntity.getRegistrationNameValue());
                cabecera.setCodigoCliente(partyLegalEntity.getCompanyIDValue());
                if(partyLegalEntity.getCorporateRegistrationScheme()!=null)
                {
                CorporateRegistrationSchemeType corporateRegistrationScheme = partyLegalEntity.getCorporateRegistrationScheme();
                cabecera.setIdEmpresaReceptora(corporateRegistrationScheme.getIDValue());
                cabecera.setNombreEmpresaReceptora(corporateRegistrationScheme.getNameValue());
                }
            }

            // Only the telephone is taken from the customer's contact.
            if (party.getContact() != null) {
                cabecera.setTelefonoReceptora(party.getContact().getTelephoneValue());
            }

            // The postal address maps street, subdivision, subentity, city and district to the
            // customer fields, and reuses AdditionalStreetName, BlockName and BuildingName for
            // route, segment and location.
            if (party.getPostalAddress() != null) {
                AddressType address = party.getPostalAddress();
                cabecera.setDireccionEmpresaReceptora(address.getStreetNameValue());
                cabecera.setUrbanizacionEmpresaReceptora(address.getCitySubdivisionNameValue());

                cabecera.setDepartamentoEmpresaReceptora(address.getCountrySubentityValue());
                cabecera.setProvinciaEmpresaReceptora(address.getCityNameValue());
                cabecera.setDistritoEmpresaReceptora(address.getDistrictValue());

                if (address.getCountry() != null && address.getCountry().getIdentificationCode() != null) {
                    cabecera.setPaisEmpresaReceptora(
                            Utilitario.getPaisCatalogo(address.getCountry().getIdentificationCodeValue(),
                                    catalogo));
                }

                // Cliente
                cabecera.setZonaEmpresaReceptora(address.getPostalZoneValue());
                cabecera.setRutaEmpresaReceptora(address.getAdditionalStreetNameValue()); // Ruta
                cabecera.setSegmentoEmpresaReceptora(address.getBlockNameValue()); // Segmento
                cabecera.setUbicacionEmpresaReceptora(address.getBuildingNameValue()); // Ubicacion
            }
        }

        // Accounting Contact
        if (customerParty.getAccountingContact() != null) {
            // Accounting contact fields are copied one by one, each only when present; of its
            // notes only the first is used.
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

        // Seller code, name and telephone come from the supplier's SellerContact, and only when
        // that contact exists.
        if (supplierParty.getSellerContact() != null) {
            ContactType contactVendedor = supplierParty.getSellerContact();
            cabecera.setCodigoVendedor(contactVendedor.getIDValue());
            cabecera.setNombreVendendor(contactVendedor.getNameValue());
            cabecera.setTelefonoVendedor(contactVendedor.getTelephoneValue());
        }

        // Despatch document references feed two lists built from the same input: getGuias groups
        // numbers by document type, while getGuiasGrilla keeps one row per reference.
        List<DocumentReferenceType> listDocumentReferenceType = factura.getDespatchDocumentReference();

        if (listDocumentReferenceType != null) {
            getGuias(cabecera, listDocumentReferenceType);
            getGuiasGrilla(cabecera, listDocumentReferenceType);
        }

        // Order number and order date come from the request section of the extension mapping; the
        // date is also stored reformatted by formatoFecha.
        if (mapeoUblExtentions.getMapeoAdditionalInformationRequest() != null) {
            if (mapeoUblExtentions.getMapeoAdditionalInformationRequest().getNroPedido() != null) {
                cabecera.setNroPedido(mapeoUblExtentions.getMapeoAdditionalInformationRequest().getNroPedido());
            }
            if (mapeoUblExtentions.getMapeoAdditionalInformationRequest().getFechaPedido() != null) {
                cabecera.setFechaPedido(mapeoUblExtentions.getMapeoAdditionalInformationRequest().getFechaPedido());
                cabecera.setFechaPedidoNew(formatoFecha(mapeoUblExtentions.getMapeoAdditionalInformationRequest().getFechaPedido()));
            }
        }

        // Alias and credit/cash indicator are copied as they are, null included.
        cabecera.setAlias(mapeoUblExtentions.getAlias());
        cabecera.setIndicadorCreditoContado(mapeoUblExtentions.getIndicadorCreditoContado());

        // The transaction code comes from the listID attribute of the invoice type code and is
        // labelled through catalogo.51.<listID>. The check below can overwrite the code afterwards
        // but not its label.
        if (factura.getInvoiceTypeCode().getListID() != null) {
            cabecera.setIdSunatTransaction(factura.getInvoiceTypeCode().getListID());
            cabecera.setDesIdSunatTransaccion(
                    catalogo.getProperty("catalogo.51." + factura.getInvoiceTypeCode().getListID()));
        }

        // When the extension marks the invoice as a guide, with tipoGuia equal to the text true,
        // and its guide type is 001, the transaction code is forced to 06. idTipoGuia must then be
        // non-null, since equals is called on it.
        if (mapeoUblExtentions.getTipoGuia() != null) {
            if (mapeoUblExtentions.getTipoGuia().equals("true")) {
                if (mapeoUblExtentions.getIdTipoGuia().equals("001")) {
                    cabecera.setIdSunatTransaction("06");
                }
            }
        }

        cabecera.setProduce(mapeoUblExtentions.getProduce());
        cabecera.setEtanol(mapeoUblExtentions.getEtanol());

        // These three helpers write branch, delivery-location and notifier fields. None of them
        // reads what the others write, so their order among themselves does not matter.
        procesarSucursal(cabecera);
        procesarEntregaBienServicio(cabecera);
        procesarComercioExterior(cabecera);

        // The exchange rate fills the rate as BigDecimal text and labels both currencies through
        // catalogo.02.<code>; each of the three parts is optional.
        if (factura.getPaymentExchangeRate() != null) {
            ExchangeRateType exchangeRateType = factura.getPaymentExchangeRate();

            if (exchangeRateType.getCalculationRateValue() != null) {
                cabecera.setTasaCambio(exchangeRateType.getCalculationRateValue().toString());
            }
            if (exchangeRateType.getSourceCurrencyCode() != null) {
                cabecera.setMonedaOrigenTC(catalogo.getProperty(
                        "catalogo.02." + exchangeRateType.getSourceCurrencyCode().getValue()));
            }
            if (exchangeRateType.getTargetCurrencyCode() != null) {
                cabecera.setMonedaDestinoTC(catalogo.getProperty(
                        "catalogo.02." + exchangeRateType.getTargetCurrencyCode().getValue()));
            }
        }

        // procesarSalud hides the health section again and then shows it if it copies any non-null
        // health field.
        procesarSalud(cabecera);

        // The rounding amount and its currency come from the invoice's legal monetary total, which
        // must exist because it is read without a check. The separate total-to-pay rounding comes
        // from the extension mapping.
        if (factura.getLegalMonetaryTotal().getPayableRoundingAmountValue() != null) {
            cabecera.setRedondeoMonto(factura.getLegalMonetaryTotal().getPayableRoundingAmountValue().toString());
            cabecera.setRedondeoMontoCurrencyId(factura.getLegalMonetaryTotal().getPayableRoundingAmount().getCurrencyID());
        }

        if (mapeoUblExtentions.getMapeoRedondeo() != null) {
            cabecera.setRedondeoTotalPagar(mapeoUblExtentions.getMapeoRedondeo().getTotalPagar());
        }

        // Order matters here. procesarLogistica derives the loading and unloading ports from the
        // sender, customer and consignee provinces, so it must run after the customer address
        // above. procesarComercioExteriorExclusivo runs after it, so explicit port IDs from the
        // extension replace the derived ports.
        procesarSupervisor(cabecera);
        procesarAgenteCarga(cabecera);
        procesarLogistica(cabecera);

        // The exclusive foreign-trade fields need the issue date already stored above, because the
        // export issue date is converted from it.
        if (mapeoUblExtentions.getMapeoComercioExterior() != null) {
            procesarComercioExteriorExclusivo(cabecera, factura);
        }

        String scop = null;

        // Every additional document reference becomes a Scop row, even one with neither ID nor
        // type code, which then gives an empty row.
        List<DocumentReferenceType> listDocument = factura.getAdditionalDocumentReference();

        List<Scop> lstScop = new ArrayList<Scop>();

        if (listDocument != null && !listDocument.isEmpty()) {

            for (DocumentReferenceType documentReferenceType : listDocument) {

                Scop valorScop = new Scop();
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

        // scop keeps the ID of the last reference that had one, so with references R1 and R2 the
        // single field shows R2 while the list shows both.
        cabecera.setScop(scop);
        cabecera.setLstScop(lstScop);

        // Despatch fields are filled twice. procesarFacturaGuia runs first, over every stage and
        // address line. The loop below then reads only the first stage, carrier and address line
        // and overwrites the fields it finds, so where both set a field the loop's value is the
        // one printed.
        procesarFacturaGuia(cabecera);

        List<DeliveryType> deliveryTypeList = factura.getDelivery();

        // Each delivery writes into the same header fields, so when there are several deliveries
        // the last one that has a value wins for each field. Every delivery with a shipment ends
        // by setting the despatch advice section visible, whether or not any field was filled. The
        // loop expects the shipment to have a Delivery and a GrossWeightMeasure, and the address
        // lists to have at least one element where they are read.
        for (DeliveryType deliveryType : deliveryTypeList) {
            if (deliveryType.getShipment() != null) {
                if (deliveryType.getShipment().getOriginAddress() != null) {
                    if (deliveryType.getShipment().getOriginAddress().getIDValue() != null) {
                        cabecera.setId(deliveryType.getShipment().getOriginAddress().getIDValue());
                        comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
                    }

                    // Only the first address line is read here, while procesarFacturaGuia took the
                    // last one; with lines L1 and L2 the street ends as L1.
                    if (deliveryType.getShipment().getOriginAddress().getAddressLine().get(0).getLineValue() != null) {
                        cabecera.setStreetName(deliveryType.getShipment().getOriginAddress().getAddressLine().get(0).getLineValue());
                        comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
                    }

                    if (deliveryType.getShipment().getOriginAddress().getCitySubdivisionNameValue() != null) {
                        cabecera.setCitySubdivisionName(deliveryType.getShipment().getOriginAddress().getCitySubdivisionNameValue());
                        comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
                    }

                    if (deliveryType.getShipment().getOriginAddress().getCityNameValue() != null) {
                        cabecera.setCityName(deliveryType.getShipment().getOriginAddress().getCityNameValue());
                        comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
                    }

                    if (deliveryType.getShipment().getOriginAddress().getCountrySubentityValue() != null) {
                        cabecera.setCountrySubentity(deliveryType.getShipment().getOriginAddress().getCountrySubentityValue());
                        comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
                    }

                    if (deliveryType.getShipment().getOriginAddress().getDistrictValue() != null) {
                        cabecera.setDistrict(deliveryType.getShipment().getOriginAddress().getDistrictValue());
                        comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
                    }

                    if (deliveryType.getShipment().getOriginAddress().getCountry() != null &&
                            deliveryType.getShipment().getOriginAddress().getCountry().getIdentificationCodeValue() != null) {
                        cabecera.setIdentificationCode(Utilitario.getPaisCatalogo(deliveryType.getShipment().getOriginAddress().getCountry().getIdentificationCodeValue(), catalogo));
                        comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
                    }

                }

                if (deliveryType.getShipment().getDelivery().getDeliveryAddress() != null) {
                    if (deliveryType.getShipment().getDelivery().getDeliveryAddress().getIDValue() != null) {
                        cabecera.setIdDeliveryAddress(deliveryType.getShipment().getDelivery().getDeliveryAddress().getIDValue());
                        comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
                    }

                    if (deliveryType.getShipment().getDelivery().getDeliveryAddress().getAddressLine().get(0).getLineValue() != null) {
                        cabecera.setStreetNameDeliveryAddress(deliveryType.getShipment().getDelivery().getDeliveryAddress().getAddressLine().get(0).getLineValue());
                        comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
                    }

                    if (deliveryType.getShipment().getDelivery().getDeliveryAddress().getCitySubdivisionNameValue() != null) {
                        cabecera.setCitySubdivisionNameDeliveryAddress(deliveryType.getShipment().getDelivery().getDeliveryAddress().getCitySubdivisionNameValue());
                        comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
                    }

                    if (deliveryType.getShipment().getDelivery().getDeliveryAddress().getCityNameValue() != null) {
                        cabecera.setCityNameDeliveryAddress(deliveryType.getShipment().getDelivery().getDeliveryAddress().getCityNameValue());
                        comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
                    }

                    if (deliveryType.getShipment().getDelivery().getDeliveryAddress().getCountrySubentityValue() != null) {
                        cabecera.setCountrySubentityDeliveryAddress(deliveryType.getShipment().getDelivery().getDeliveryAddress().getCountrySubentityValue());
                        comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
                    }

                    if (deliveryType.getShipment().getDelivery().getDeliveryAddress().getDistrictValue() != null) {
                        cabecera.setDistrictDeliveryAddress(deliveryType.getShipment().getDelivery().getDeliveryAddress().getDistrictValue());
                        comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
                    }

                    if (deliveryType.getShipment().getDelivery().getDeliveryAddress().getCountry() != null &&
                            deliveryType.getShipment().getDelivery().getDeliveryAddress().getCountry().getIdentificationCodeValue() != null) {
                        // Unlike procesarFacturaGuia, which stores the country name from
                        // Utilitario.getPaisCatalogo, this step stores the raw identification
                        // code. Because it runs later, its value is the one kept.
                        cabecera.setCountryDeliveryAddress(deliveryType.getShipment().getDelivery().getDeliveryAddress().getCountry().getIdentificationCodeValue());
                        comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
                    }

                }

                // Stage data is read only from the first ShipmentStage; an empty or absent stage
                // list skips the vehicle, driver, carrier and carrier-address fields below.
                if (deliveryType.getShipment().getShipmentStage() != null && !deliveryType.getShipment().getShipmentStage().isEmpty()) {
                    if (deliveryType.getShipment().getShipmentStage().get(0).getTransportMeans() != null) {

                        if (deliveryType.getShipment().getShipmentStage().get(0).getTransportMeans().getRoadTransport() != null &&
                                deliveryType.getShipment().getShipmentStage().get(0).getTransportMeans().getRoadTransport().getLicensePlateIDValue() != null) {
                            cabecera.setLicensePlateID(deliveryType.getShipment().getShipmentStage().get(0).getTransportMeans().getRoadTransport().getLicensePlateIDValue());
                            comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
                        }

                        if (deliveryType.getShipment().getShipmentStage().get(0).getTransportMeans().getRegistrationNationalityIDValue() != null) {
                            cabecera.setTransportAuthorizationCode(
                                    deliveryType.getShipment().getShipmentStage().get(0).getTransportMeans().getRegistrationNationalityIDValue()
                            );
                            comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
                        }

                        /*SUNATEmbededDespatchAdvice*/
                        if (mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoSunatRoadTransport() != null &&
                                mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoSunatRoadTransport().getBrandName() != null) {
                            cabecera.setBrandName(mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoSunatRoadTransport().getBrandName());
                            comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
                        }
                    }

                    // The driver ID comes from the extension's embedded despatch advice, as do the
                    // brand name above and the carrier address below.
                    // getMapeoSunatEmbededDespatchAdvice must therefore return a non-null object
                    // whenever the first stage exists.
                    if (mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoDriverParty() != null &&
                            mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoDriverParty().getMapeoParty() != null &&
                            mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoDriverParty().getMapeoParty().getPartyIdentification() != null &&
                            mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoDriverParty().getMapeoParty().getPartyIdentification().getId() != null) {
                        cabecera.setIdPartyIdentification(mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoDriverParty().getMapeoParty().getPartyIdentification().getId());
                        comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
                    }

                    // The only guard on the carrier list is that it is non-null. Its first party
                    // must have at least one PartyIdentification with an ID, because index 0 is
                    // read without a size check.
                    if (deliveryType.getShipment().getShipmentStage().get(0).getCarrierParty() != null) {
                        if (deliveryType.getShipment().getShipmentStage().get(0).getCarrierParty().get(0).getPartyIdentificationAtIndex(0).getIDValue() != null) {
                            cabecera.setCustomerAssignedAccountID(
                                    deliveryType.getShipment().getShipmentStage().get(0).getCarrierParty().get(0).getPartyIdentificationAtIndex(0).getIDValue()
                            );
                            comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
                        }

                        // The scheme ID is stored raw here, replacing the catalogo.06 label that
                        // procesarFacturaGuia wrote into the same field.
                        if (deliveryType.getShipment().getShipmentStage().get(0).getCarrierParty().get(0).getPartyIdentification().get(0).getID().getSchemeID() != null) {
                            cabecera.setAdditionalAccountID(
                                    deliveryType.getShipment().getShipmentStage().get(0).getCarrierParty().get(0).getPartyIdentification().get(0).getID().getSchemeID()
                            );
                            comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
                        }

                        if ((deliveryType.getShipment().getShipmentStage().get(0).getCarrierParty() != null) &&
                                (deliveryType.getShipment().getShipmentStage().get(0).getCarrierParty().get(0).getPartyLegalEntity() != null) &&
                                (deliveryType.getShipment().getShipmentStage().get(0).getCarrierParty().get(0).getPartyLegalEntity().get(0).getRegistrationNameValue() != null)) {
                            cabecera.setRegistrationName(
                                    deliveryType.getShipment().getShipmentStage().get(0).getCarrierParty().get(0).getPartyLegalEntity().get(0).getRegistrationNameValue()
                            );
                            comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
                        }
                    }

                    /*SUNATEmbededDespatchAdvice*/
                    if (mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoSunatCarrierParty() != null &&
                            mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoSunatCarrierParty().getAddressCarrier() != null) {
                        // The carrier address also comes from the extension's embedded despatch
                        // advice, not from the invoice's carrier party.
                        cabecera.setAddressCarrier(mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoSunatCarrierParty().getAddressCarrier());
                        comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
                    }
                }

                //Datos Secundarios
                if (deliveryType.getShipment().getShipmentStage() != null && !deliveryType.getShipment().getShipmentStage().isEmpty() && deliveryType.getShipment().getShipmentStage().get(0).getTransportModeCodeValue() != null) {
                    // The transport mode label is looked up under catalogo.18.<code>; a code
                    // without an entry stores null but still marks the section visible.
                    cabecera.setDescripcionSUNATEmbeded(
                            catalogo.getProperty("catalogo.18." + deliveryType.getShipment().getShipmentStage().get(0).getTransportModeCodeValue())
                    );
                    comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
                }

                if (deliveryType.getShipment().getGrossWeightMeasureValue() != null) {
                    cabecera.setPesoSUNATEmbeded(deliveryType.getShipment().getGrossWeightMeasureValue().toString());
                    comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
                }

                if (deliveryType.getShipment().getGrossWeightMeasure().getUnitCode() != null) {
                    cabecera.setUnidadSUNATEmbeded(deliveryType.getShipment().getGrossWeightMeasure().getUnitCode());
                    comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
                }
                // This call makes the despatch section visible for any delivery that has a
                // shipment, so the conditional calls above do not change the final flag.
                comprobante.setVisibleSUNATEmbededDespatchAdvice(true);

                // procesarFilaDatoSecundario scans all deliveries on each call, so calling it once
                // per shipment recomputes the same vehicle and driver fields every time.
                procesarFilaDatoSecundario(cabecera);
            }
        }
        // Attaching the header last means that a failure anywhere above leaves comprobante with no
        // new header.
        comprobante.setCabecera(cabecera);
    }


    @Override
    public void buildDocumentoReferencia() {

    }

    /**
     * Fills the despatch header fields from every delivery, shipment and stage, checking each
     * level for null, and then adds the brand name and driver ID from the extension's embedded
     * despatch advice. Where several elements supply a field, the last one processed wins: with
     * two stages, the second stage's mode label and plate are kept. buildCabecera calls this
     * before its own delivery loop, which overwrites every field it finds again.
     */
    public void procesarFacturaGuia(Cabecera cabecera) {

        List<DeliveryType> lstDeliveryType = factura.getDelivery();
        if (lstDeliveryType != null) {

            for (DeliveryType deliveryType : lstDeliveryType) {
                // Null entries in the delivery list are skipped rather than failing.
                if (deliveryType == null) continue;

                ShipmentType shipment = deliveryType.getShipment();
                if (shipment != null) {

                    List<ShipmentStageType> shipmentStage =
                            shipment.getShipmentStage();

                    if (shipmentStage != null) {
                        for (ShipmentStageType stage : shipmentStage) {
                            if (stage != null) {
                                if (stage.getTransportModeCode() != null) {
                                    // The mode code is labelled through catalogo.18.<code>. A code
                                    // without an entry still calls the setter, so it overwrites an
                                    // earlier stage's label with null.
                                    cabecera.setDescripcionSUNATEmbeded(catalogo.getProperty("catalogo.18." + stage
                                            .getTransportModeCodeValue()));
                                }

                                if (stage.getTransportMeans() != null) {
                                    TransportMeansType transport =
                                            stage.getTransportMeans();

                                    if (transport != null) {
                                        if (transport.getRoadTransport() != null) {
                                            // The plate is copied whenever RoadTransport exists,
                                            // without a check on the plate value itself.
                                            cabecera.setLicensePlateID(transport.getRoadTransport()
                                                    .getLicensePlateIDValue());
                                        }

                                        if (transport.getRegistrationNationalityID() != null) {
                                            cabecera.setTransportAuthorizationCode(transport
                                                    .getRegistrationNationalityIDValue());
                                        }
                                    }
                                }

                                if (stage.getCarrierParty() != null) {
                                    List<PartyType> listCarrierParty =
                                            stage.getCarrierParty();

                                    if (listCarrierParty != null) {

                                        // Every carrier party is visited, so the last legal entity
                                        // with a registration name and the last identification
                                        // with an ID win.
                                        for (PartyType carrierParty : listCarrierParty) {

                                            if (carrierParty != null) {
                                                List<PartyLegalEntityType> listPartyLegalEntity =
                                                        carrierParty.getPartyLegalEntity
                                                                ();
                                                List<PartyIdentificationType> listPartyIdentification =
                                                        carrierParty.getPartyIdentification();

                                                if (listPartyLegalEntity != null) {

                                                    for (PartyLegalEntityType partyLegalEntity :
                                                            listPartyLegalEntity) {
                                                        if (partyLegalEntity != null && partyLegalEntity
                                                                .getRegistrationName() !=
                                                                null) {
                                                            cabecera.setRegistrationName
                                                                    (partyLegalEntity.getRegistrationNameValue
                                                                            ());
                                                        }
                                                    }
                                                }

                                                if (listPartyIdentification != null) {
                                                    for (PartyIdentificationType partyIdentification :
                                                            listPartyIdentification) {
                                                        if (partyIdentification != null &&
                                                                partyIdentification.getID() != null) {
                                                            cabecera.setCustomerAssignedAccountID
                                                                    (partyIdentification.getIDValue());
                                                            // Unlike the delivery loop in buildCabecera, the
                                                            // additional account ID is stored here as the
                                                            // catalogo.06 label for the identification's scheme
                                                            // ID, not as the raw scheme ID.
                                                            cabecera.setAdditionalAccountID(catalogo
                                                                    .getProperty("catalogo.06." + partyIdentification
                                                                            .getID()
                                                                            .getSchemeID()));
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    if (shipment.getGrossWeightMeasure() != null) {
                        // Weight value and unit are read together once the measure exists; the
                        // value must be non-null as well, because toString is called on it.
                        cabecera.setPesoSUNATEmbeded(shipment.getGrossWeightMeasureValue().toString());
                        cabecera.setUnidadSUNATEmbeded(shipment.getGrossWeightMeasure().getUnitCode());
                    }

                    if (shipment.getOriginAddress() != null) {

                        if (shipment.getOriginAddress().getID() != null) {
                            cabecera.setId(shipment.getOriginAddress().getIDValue());
                        }

                        if (shipment.getOriginAddress().getAddressLine() != null) {
                            List<AddressLineType> addressLine = shipment.getOriginAddress()
                                    .getAddressLine();

                            // Every non-null line is copied in turn, so the street ends as the
                            // last address line that has a Line element.
                            for (AddressLineType address : addressLine) {
                                if (address != null && address.getLine() != null) {
                                    cabecera.setStreetName(address.getLineValue());
                                }
                            }
                        }

                        if (shipment.getOriginAddress().getCitySubdivisionName() != null) {
                            cabecera.setCitySubdivisionName(shipment.getOriginAddress()
                                    .getCitySubdivisionNameValue());
                        }

                        if (shipment.getOriginAddress().getCityName() != null) {
                            cabecera.setCityName(shipment.getOriginAddress().getCityNameValue());
                        }

                        if (shipment.getOriginAddress().getCountrySubentity() != null) {
                            cabecera.setCountrySubentity(shipment.getOriginAddress()
                                    .getCountrySubentityValue());
                        }

                        if (shipment.getOriginAddress().getDistrict() != null) {
                            cabecera.setDistrict(shipment.getOriginAddress().getDistrictValue());
                        }

                        // The origin country is stored as the name from
                        // Utilitario.getPaisCatalogo; the delivery address country below is
                        // handled the same way.
                        if (shipment.getOriginAddress().getCountry() != null) {
                            CountryType country = shipment.getOriginAddress().getCountry();
                            if (country != null && country.getIdentificationCode() != null) {
                                cabecera.setIdentificationCode(Utilitario.getPaisCatalogo(country
                                        .getIdentificationCode().getValue(), catalogo));
                            }
                        }
                    }

                    if (shipment.getDelivery() != null) {

                        AddressType deliveryAddress = shipment.getDelivery().getDeliveryAddress();

                        if (deliveryAddress != null) {
                            if (deliveryAddress.getID() != null) {
                                cabecera.setIdDeliveryAddress(deliveryAddress.getIDValue());
                            }

                            if (deliveryAddress.getAddressLine() != null) {
                                List<AddressLineType> addressLine = deliveryAddress.getAddressLine();

                                for (AddressLineType address : addressLine) {
                                    if (address != null && address.getLine() != null) {
                                        cabecera.setStreetNameDeliveryAddress(address.getLineValue());
                                    }
                                }
                            }

                            if (deliveryAddress.getCitySubdivisionName() != null) {
                                cabecera.setCitySubdivisionNameDeliveryAddress(deliveryAddress
                                        .getCitySubdivisionNameValue());
                            }

                            if (deliveryAddress.getCityName() != null) {
                                cabecera.setCityNameDeliveryAddress(deliveryAddress.getCityNameValue());
                            }

                            if (deliveryAddress.getCountrySubentity() != null) {
                                cabecera.setCountrySubentityDeliveryAddress(deliveryAddress
                                        .getCountrySubentityValue());
                            }

                            if (deliveryAddress.getDistrict() != null) {
                                cabecera.setDistrictDeliveryAddress(deliveryAddress.getDistrictValue());
                            }

                            if (deliveryAddress.getCountry() != null) {
                                CountryType country = deliveryAddress.getCountry();
                                if (country != null && country.getIdentificationCode() != null) {
                                    cabecera.setCountryDeliveryAddress(Utilitario.getPaisCatalogo(country
                                            .getIdentificationCode().getValue(), catalogo));
                                }
                            }
                        }
                    }
                }
            }
        }

        // The extension mapping itself must be non-null here, since it is dereferenced before any
        // check.
        MapeoSunatEmbededDespatchAdvice mapeoSunatEmbededDespatchAdvice =
                mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice();

        if (mapeoSunatEmbededDespatchAdvice != null && mapeoSunatEmbededDespatchAdvice != null) {

            MapeoSunatRoadTransport mapeoRoadTransport =
                    mapeoSunatEmbededDespatchAdvice.getMapeoSunatRoadTransport();

            MapeoDriverParty driverParty = mapeoSunatEmbededDespatchAdvice.getMapeoDriverParty();

            // Brand name and driver ID are written only when present, so a missing value leaves
            // whatever earlier steps stored.
            if (mapeoRoadTransport != null && mapeoRoadTransport.getBrandName() != null) {
                cabecera.setBrandName(mapeoRoadTransport.getBrandName());
            }

            if (driverParty != null) {

                MapeoParty party = driverParty.getMapeoParty();

                if (party != null && party.getPartyIdentification() != null) {

                    PartyIdentification partyIdentification = party.getPartyIdentification();

                    if (partyIdentification != null && partyIdentification.getId() != null) {
                        cabecera.setIdPartyIdentification(partyIdentification.getId());
                    }
                }
            }
        }
    }

    /**
     * Returns the first payment term with a PaymentMeansID whose value equals the given ID value,
     * or null when none matches. A null idType or a null value makes every term fail the test, so
     * the result is then null.
     */
    private PaymentTermsType obtenerCefactTerminoPago(final IDType idType, List<PaymentTermsType> paymentTermsTypeList) {
        // Iterables.find with a null default returns the first matching term, or null instead of
        // throwing when nothing matches. Every term in the list must be non-null, because the
        // predicate reads its PaymentMeansID list directly.
        return Iterables.find(paymentTermsTypeList, new Predicate<PaymentTermsType>() {
            @Override
            public boolean apply(@Nullable PaymentTermsType input) {
                if (idType != null && idType.getValue() != null) {
                    for (PaymentMeansIDType paymentMeansID : input.getPaymentMeansID()) {
                        if (idType.getValue().equals(paymentMeansID.getValue())) {
                            return true;
                        }
                    }
                }
                return false;
            }
        }, null);
    }

    /**
     * Builds the grouped guide list: references that share a document type code merge into one
     * Guia whose number, date and formatted date are joined with ", ". For example, references (A,
     * T1), (A, T2) and (B, V1) give two rows, A with "T1, T2" and B with V1. A null or empty input
     * stores a null list and leaves visibleGuia unchanged.
     */
    private void getGuias(Cabecera cabecera, List<DocumentReferenceType>
            listDocumentReferenceType) {
        List<Guia> guiaList = null;
        if (listDocumentReferenceType != null && !listDocumentReferenceType.isEmpty()) {
            cabecera.setVisibleGuia(true);
            guiaList = new ArrayList<>();
            // isFirst only records that the list already holds a row; the first reference skips
            // the merge search and always starts a new Guia.
            boolean isFirst = false;
            Guia guia = null;

            l1:
            for (DocumentReferenceType documentReferenceType : listDocumentReferenceType) {
                String docrNumeDocumento = documentReferenceType.getIDValue();
                String docrTipoDocumento = documentReferenceType.getDocumentTypeCodeValue();
                // A reference without an issue date contributes an empty date, which formatoFecha
                // keeps empty; in a merged row it still adds the ", " separator.
                String docrFechaDocumento = "";
                if (documentReferenceType.getIssueDateValue() != null) {
                    docrFechaDocumento = documentReferenceType.getIssueDateValue().toString();
                }

                if (isFirst) {
                    for (Guia guiaRead : guiaList) {

                        // StringUtils.equals treats two null type codes as equal, so references
                        // without a type code also merge into one row.
                        if (StringUtils.equals(guiaRead.getCodigoTipoDocumento(), docrTipoDocumento)) {
                            // Agrupa los numeros de guias del mismo tipo
                            guiaRead.setNumeroDocumento(guiaRead.getNumeroDocumento() + ", " +
                                    docrNumeDocumento);

                            guiaRead.setFecha(guiaRead.getFecha() + ", " + docrFechaDocumento);

                            // Agrupado de Fechas
                            guiaRead.setFechaNew(guiaRead.getFechaNew() + ", " + formatoFecha
                                    (docrFechaDocumento));

                            // continue l1 moves on to the next reference, so a merged reference
                            // never creates a row of its own.
                            continue l1;
                        }
                    }
                } else {
                    isFirst = true;
                }

                guia = new Guia();
                guia.setFecha(docrFechaDocumento);
                guia.setFechaNew(formatoFecha(docrFechaDocumento));
                guia.setNumeroDocumento(docrNumeDocumento);
                guia.setCodigoTipoDocumento(docrTipoDocumento);
                // Descripcion Tipo Guia
                guia.setDescripcionDocumento(catalogo.getProperty("catalogo.01." + docrTipoDocumento));
                guiaList.add(guia);
            }

        }
        cabecera.setLstGuia(guiaList);
    }

    /**
     * Builds the ungrouped guide list, one Guia per reference in input order, with the description
     * taken from catalogo.01.<type>. It sets visibleGuia just as getGuias does, and stores a null
     * list for a null or empty input.
     */
    public void getGuiasGrilla(Cabecera cabecera, List<DocumentReferenceType>
            listDocumentReferenceType) {
        List<Guia> guiaListGrilla = null;

        if (listDocumentReferenceType != null && !listDocumentReferenceType.isEmpty()) {
            cabecera.setVisibleGuia(true);
            guiaListGrilla = new ArrayList<>();
            Guia guia = null;

            for (DocumentReferenceType documentReferenceType : listDocumentReferenceType) {
                // Numero del Documento
                String docrNumeDocumento = documentReferenceType.getIDValue();

                // Tipo del Documento
                String docrTipoDocumento = documentReferenceType.getDocumentTypeCodeValue();

                // Fecha del Documento
                String docrFechaDocumento = "";
                if (documentReferenceType.getIssueDateValue() != null) {
                    docrFechaDocumento = documentReferenceType.getIssueDateValue().toString();
                }

                guia = new Guia();
                guia.setFecha(docrFechaDocumento);
                guia.setFechaNew(formatoFecha(docrFechaDocumento));
                guia.setNumeroDocumento(docrNumeDocumento);
                guia.setCodigoTipoDocumento(docrTipoDocumento);
                guia.setDescripcionDocumento(catalogo.getProperty("catalogo.01." + docrTipoDocumento));
                guiaListGrilla.add(guia);
            }

        }
        cabecera.setLstGuiaGrilla(guiaListGrilla);
    }

    /**
     * Returns the first non-blank registration name. The value is assigned before the test, so
     * when all names are blank the last one is returned, and an empty list returns null.
     */
    private String getRazonSocialfromPartyLegalEntityType(List<PartyLegalEntityType>
                                                                  partyLegalEntityTypeList) {
        String razonSocial = null;
        for (PartyLegalEntityType partyLegalEntityType : partyLegalEntityTypeList) {
            razonSocial = partyLegalEntityType.getRegistrationNameValue();
            if (StringUtils.isNotBlank(razonSocial)) {
                break;
            }
        }
        return razonSocial;
    }

    /**
     * Builds one Detalle per invoice line, in the same order, from the line itself and from two
     * extension lists matched by item number. Four column flags are reset at the start and raised
     * as lines are read, so they describe the whole invoice: one line with a seller code is enough
     * to show the code column for every line. Exceptions are declared, not caught.
     */
    @Override
    public void buildDetalle() throws Exception {
        comprobante.setIsVisibleDetalle(0);
        comprobante.setIsVisibleCodigo(0);
        comprobante.setIsVisibleISC(0);
        comprobante.setIsVisibleIGV(0);
        List<Detalle> listDetalle = new ArrayList<Detalle>();

        List<InvoiceLineType> listILInvoiceLineType = factura.getInvoiceLine();
        for (InvoiceLineType invoiceLine : listILInvoiceLineType) {

            Detalle detalle = new Detalle();
            // The line ID is the key for the extension data below; the foreign-trade match calls
            // equals on it, so it must be non-null whenever that list is present.
            String numeroItem = invoiceLine.getIDValue();
            detalle.setNumeroItem(numeroItem);
            if (invoiceLine.getInvoicedQuantity() != null) {
                InvoicedQuantityType invoicedQuantity = invoiceLine.getInvoicedQuantity();
                if (invoicedQuantity.getValue() != null) {
                    // Quantity and unit are copied separately, each only when present; the
                    // foreign-trade data below can later replace the unit.
                    detalle.setCantidad(invoicedQuantity.getValue().toString());

                }

                if (invoicedQuantity.getUnitCode() != null) {
                    detalle.setUnidadMedida(invoicedQuantity.getUnitCode());
                }

            }

            if (invoiceLine.getItem() != null) {
                ItemType item = invoiceLine.getItem();

                if (item.getSellersItemIdentification() != null) {
                    ItemIdentificationType identification = item.getSellersItemIdentification();
                    detalle.setCodigoProducto(identification.getIDValue());
                    // One line with a seller's item identification turns the code column on for
                    // the whole document; nothing in this call switches it back off.
                    comprobante.setIsVisibleCodigo(1);
                }

                List<DetalleDescripcion> listDesDetalleDescripcion = new ArrayList<DetalleDescripcion>();
                // Each Description element becomes its own entry, in order, so a product described
                // in three parts prints as three entries.
                for (DescriptionType description : item.getDescription()) {
                    DetalleDescripcion detalleDescripcion = new DetalleDescripcion(description.getValue());
                    listDesDetalleDescripcion.add(detalleDescripcion);
                }
                List<DetallePropiedadItemAdicional> listDesDetalleItemAdicional = new ArrayList<DetallePropiedadItemAdicional>();
                // The name, name code and value of each additional property become separate
                // entries, in that order: a property with name Color and value Red adds two
                // entries, Color then Red.
                for (ItemPropertyType itemPropertyType : item.getAdditionalItemProperty()) {
                    if (itemPropertyType.getName() != null) {
                        DetallePropiedadItemAdicional detallePropiedadItemAdicional = new DetallePropiedadItemAdicional(itemPropertyType.getName().getValue());
                        listDesDetalleItemAdicional.add(detallePropiedadItemAdicional);
                    }

                    if (itemPropertyType.getNameCode() != null) {
                        DetallePropiedadItemAdicional detallePropiedadItemAdicional = new DetallePropiedadItemAdicional(itemPropertyType.getNameCode().getValue());
                        listDesDetalleItemAdicional.add(detallePropiedadItemAdicional);
                    }

                    if (itemPropertyType.getValue() != null) {
                        DetallePropiedadItemAdicional detallePropiedadItemAdicional = new DetallePropiedadItemAdicional(itemPropertyType.getValue().getValue());
                        listDesDetalleItemAdicional.add(detallePropiedadItemAdicional);
                    }

                }

                detalle.setListaDetalledescripcion(listDesDetalleDescripcion);
                detalle.setListaDetalleItemAdicional(listDesDetalleItemAdicional);

                // Only the first brand name and the first model name are used.
                if (item.getBrandNameCount() > 0) {
                    detalle.setMarcaDetalle(item.getBrandNameAtIndex(0).getValue());
                }

                if (item.getModelNameCount() > 0) {
                    detalle.setModeloDetalle(item.getModelNameAtIndex(0).getValue());
                }

                // Picks the first AdditionalInformation whose value is non-empty, or null when
                // there is none.
                AdditionalInformationType additionalInformationType = Iterables.find(item.getAdditionalInformation(),
                        new Predicate<AdditionalInformationType>() {
                            @Override
                            public boolean apply(AdditionalInformationType input) {
                                return !Strings.isNullOrEmpty(input.getValue());
                            }
                        },
                        null
                );
                detalle.setAdditionalInformation(additionalInformationType == null ? null : additionalInformationType.getValue());


                List<CommodityClassificationType> listCommodityClassificationType = item
                        .getCommodityClassification();
                // Every classification with a code overwrites the previous one, so the last coded
                // classification is kept.
                if (listCommodityClassificationType.size() > 0) {
                    for (CommodityClassificationType commodity : listCommodityClassificationType) {
                        if (commodity.getItemClassificationCode() != null) {
                            detalle.setCodProdSunat(commodity.getItemClassificationCodeValue());
                        }
                    }
                }

                // The GS1 code needs the standard identification's ID element, because its
                // schemeID is read without a check.
                if (item.getStandardItemIdentification() != null) {
                    ItemIdentificationType standar = item.getStandardItemIdentification();
                    detalle.setCodProdGS1(standar.getIDValue());
                    detalle.setEstructuraGTIN(standar.getID().getSchemeID());
                }

            }
            if (invoiceLine.getPrice() != null) {
                PriceType price = invoiceLine.getPrice();

                if (price.getPriceAmountValue() != null) {
                    detalle.setValorUnitario(price.getPriceAmountValue().toString());
                }

                // Only the first allowance or charge attached to the price is read, and its amount
                // goes to descuentoConIGV whether it is a discount or a charge.
                if (price.getAllowanceChargeCount() > 0) {
                    AllowanceChargeType allowanceCharge = price.getAllowanceChargeAtIndex(0);
                    if (allowanceCharge.getAmount() != null) {
                        detalle.setDescuentoConIGV(allowanceCharge.getAmountValue()
                                .toString());
                    }

                }
            }
            if (invoiceLine.getLineExtensionAmountValue() != null) {
                detalle.setImporte(invoiceLine.getLineExtensionAmountValue()
                        .toString());
            }

            // Foreign-trade detail rows are matched by item number. The first match replaces the
            // unit of measure and adds the package count and the gross and net weights formatted
            // by Utilitario.getObtenerNumeroMiles.
            MapeoComercioExterior mapeoComercioExterior = mapeoUblExtentions.getMapeoComercioExterior();
            if (mapeoComercioExterior != null) {
                if (mapeoComercioExterior.getListaMapeoDetalleComercioExterior() != null) {
                    for (MapeoDetalleComercioExterior mapeoDetalle : mapeoComercioExterior.getListaMapeoDetalleComercioExterior()) {
                        if (detalle.getNumeroItem().equals(mapeoDetalle.getNumeroItem())) {
                            detalle.setCantidadPaquete(mapeoDetalle.getCantidadPaquete());
                            detalle.setUnidadMedida(mapeoDetalle.getUnidadMedida());
                            detalle.setPesoBruto(Utilitario.getObtenerNumeroMiles(mapeoDetalle.getPesoBruto()));
                            detalle.setPesoNeto(Utilitario.getObtenerNumeroMiles(mapeoDetalle.getPesoNeto()));
                            break;
                        }
                    }
                }
            }

            // Each alternative condition price overwrites codGratuito and precioUnitario, so the
            // last price wins. Type code 02 only decides whether the reference-price flag is
            // raised: for prices 01 at 118.00 then 02 at 0.00, precioUnitario ends as 0.00 and the
            // flag is true.
            if (invoiceLine.getPricingReference() != null) {
                PricingReferenceType pricingReference = invoiceLine
                        .getPricingReference();

                for (PriceType price : pricingReference
                        .getAlternativeConditionPrice()) {
                    detalle.setCodGratuito(price.getPriceTypeCodeValue());

                    if ("02".equals(price.getPriceTypeCodeValue()) && price.getPriceAmountValue() != null) {

                        detalle.setPrecioUnitario(price.getPriceAmountValue()
                                .toString());
                        comprobante.setIsVisiblePrecioReferencial(true);
                    }
                    if (price.getPriceAmountValue() != null) {
                        detalle.setPrecioUnitario(price.getPriceAmountValue().toString());
                    }

                }
            }

            double porcentajeDescuento = 0.00d;
            double porcentajeRecargo = 0.00d;

            if (invoiceLine.getAllowanceCharge() != null
                    && !invoiceLine.getAllowanceCharge().isEmpty()) {
                List<AllowanceChargeType> listAllowanceChargeType = invoiceLine
                        .getAllowanceCharge();

                // Every line-level allowance or charge is visited; a second discount on the same
                // line replaces the first discount's amount, percentage, code and base.
                for (AllowanceChargeType allowanceCharge : listAllowanceChargeType) {
                    // A missing ChargeIndicator counts as a charge, since the discount branch
                    // requires the indicator to be present and false.
                    if (allowanceCharge.getChargeIndicator() != null
                            && allowanceCharge.getChargeIndicator().isValue()!=true) { //Descuento
                        if (allowanceCharge.getAmountValue() != null) {
                            String amount = allowanceCharge.getAmountValue()
                                    .toString();
                            detalle.setDescuento(amount);
                        }

                        if (allowanceCharge.getMultiplierFactorNumericValue() != null) {
                            // The multiplier is a fraction turned into a percent: 0.05 gives 5.0,
                            // stored as the text 5.0. This branch also reads BaseAmount without a
                            // check, so a discount with a multiplier must carry a base amount.
                            porcentajeDescuento = (Double.parseDouble(allowanceCharge
                                    .getMultiplierFactorNumeric().getValue()
                                    .toString())) * 100;
                            detalle.setPorcentajeDescuento(String
                                    .valueOf(porcentajeDescuento));
                            detalle.setCodDescuento(allowanceCharge
                                    .getAllowanceChargeReasonCodeValue());
                            detalle.setMontoBaseDescuento(allowanceCharge
                                    .getBaseAmountValue().toString());
                        }

                        // isVisibleDetalle is a small state shared by all lines: 0 none, 1
                        // discounts seen, 2 charges seen, 3 both. A discount moves 0 to 1 and 2 to
                        // 3; a charge moves 0 to 2 and 1 to 3. A discount on the first line and a
                        // charge on the last line end at 3.
                        switch (comprobante.getIsVisibleDetalle()) {
                            case 0:
                                comprobante.setIsVisibleDetalle(1);
                                break;
                            case 2:
                                comprobante.setIsVisibleDetalle(3);
                                break;

                        }

                    } else { // Recargo

                        if (allowanceCharge.getAmount() != null) {
                            detalle.setRecargo(allowanceCharge.getAmountValue()
                                    .toString());
                        }

                        if (allowanceCharge.getMultiplierFactorNumeric() != null) {
                            // For charges the reason code is read with toString, so a charge with
                            // a multiplier must also carry a reason code and a base amount.
                            porcentajeRecargo = (Double.parseDouble(allowanceCharge
                                    .getMultiplierFactorNumeric().getValue()
                                    .toString())) * 100;
                            detalle.setPorcentajeRecargo(String
                                    .valueOf(porcentajeRecargo));
                            detalle.setCodRecargo(allowanceCharge
                                    .getAllowanceChargeReasonCodeValue().toString());
                            detalle.setMontoBaseRecargo(allowanceCharge
                                    .getBaseAmountValue().toString());
                        }


                        switch (comprobante.getIsVisibleDetalle()) {
                            case 0:
                                comprobante.setIsVisibleDetalle(2);
                                break;
                            case 1:
                                comprobante.setIsVisibleDetalle(3);
                                break;

                        }

                    }
                }

            }

            // Tax columns come from every subtotal of every line tax total, matched by the tax
            // scheme name IGV or ISC.
            for (TaxTotalType taxTotal : invoiceLine.getTaxTotal()) {

                for (TaxSubtotalType taxSubtotal : taxTotal.getTaxSubtotal()) {

                    if (taxSubtotal.getTaxCategory() != null) {
                        TaxCategoryType taxCategory = taxSubtotal.getTaxCategory();

                        if (taxCategory.getTaxScheme() != null) {
                            if ("IGV".equals(taxCategory.getTaxScheme()
                                    .getNameValue()) &&
                                    taxTotal.getTaxAmountValue() != null) {
                                // The stored amount is the whole TaxTotal amount, not the
                                // subtotal's, so a total with several matching subtotals stores
                                // the same figure each time. tipoCodigoTax is shared by both taxes
                                // and keeps the last non-empty code seen.
                                detalle.setIgv(taxTotal.getTaxAmountValue().toString());

                                if ((taxCategory.getTaxScheme()
                                        .getTaxTypeCodeValue() != null)
                                        && !taxCategory.getTaxScheme()
                                        .getTaxTypeCodeValue().isEmpty()) {
                                    detalle.setTipoCodigoTax(taxCategory.getTaxScheme().getTaxTypeCodeValue());
                                }
                                // Any line with an IGV amount raises the IGV column for the
                                // document; the ISC branch does the same for ISC.
                                comprobante.setIsVisibleIGV(1);

                            } else {
                                if ("ISC".equals(taxCategory.getTaxScheme()
                                        .getNameValue()) &&
                                        taxTotal.getTaxAmountValue() != null) {
                                    detalle.setIsc(taxTotal.getTaxAmountValue().toString());

                                    if ((taxCategory.getTaxScheme()
                                            .getTaxTypeCodeValue() != null)
                                            && !taxCategory.getTaxScheme()
                                            .getTaxTypeCodeValue().isEmpty()) {
                                        detalle.setTipoCodigoTax(taxCategory.getTaxScheme().getTaxTypeCodeValue());
                                    }
                                    comprobante.setIsVisibleISC(1);
                                }
                            }
                        }

                    }

                }

            }

            // The first extension detail whose item equals the line ID, compared with
            // Objects.equals so that null IDs do not throw, supplies the sales price, weights and
            // the remaining free fields; later matches are ignored.
            List<MapeoDetalle> listaMapeoDetalle = mapeoUblExtentions.getListaMapeoDetalle();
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
                        detalle.setDate(mapeoDetalle.getDate());
                        detalle.setPolicy(mapeoDetalle.getPolicy());
                        detalle.setOriginDestiny(mapeoDetalle.getOriginDestiny());
                        detalle.setInvoicedQuantity(mapeoDetalle.getInvoicedQuantity());
                        detalle.setExpirydate(mapeoDetalle.getExpirydate());
                        detalle.setGlosaLibreDescripcion(mapeoDetalle.getGlosaLibreDescripcion());
                        break;
                    }
                }

            }

            // The line note is the first note with a non-empty value, or null.
            NoteType noteType = Iterables.find(invoiceLine.getNote(),
                    new Predicate<NoteType>() {
                        @Override
                        public boolean apply(NoteType input) {
                            return !Strings.isNullOrEmpty(input.getValue());
                        }
                    },
                    null
            );
            detalle.setNota(noteType == null ? null : noteType.getValue());


            listDetalle.add(detalle);

        }

        // The list is set only after every line has been read, so an exception on any line leaves
        // comprobante's detail list unset by this call.
        comprobante.setLstDetalle(listDetalle);
    }
    /**
     * Turns each extension note into an observation, in order, and shows the section only when at
     * least one note exists.
     */
    @Override
    public void buildObservacion() {
        List<Observacion> lstObservacion = new ArrayList<Observacion>();
        comprobante.setVisibleObservacion(false);

        List<MapeoNote> listaNoteType = mapeoUblExtentions.getListMapeoNote();

        // A null note list returns after hiding the section, without storing an empty list.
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
     * Copies each customs entry's description and value into a row. A null list throws inside the
     * try, so the exception is printed and neither the list nor the visibility flag is set by this
     * call.
     */
    @Override
    public void buildDatosAduanas() {
        try {

            List<MapeoDatosAduanas> listaMapeoTotalMonetarioAdicional = mapeoUblExtentions.getListaMapeoDatosAduanas();
            List<DatosAduana> lstTotales = new ArrayList<DatosAduana>();

            for (MapeoDatosAduanas cefactTMA : listaMapeoTotalMonetarioAdicional) {
                DatosAduana total = new DatosAduana();
                total.setDescripcion(cefactTMA.getDescripcion());
                total.setValor(cefactTMA.getValor());

                lstTotales.add(total);
            }

            comprobante.setLstTotalDatosAduanas(lstTotales);

            comprobante.setVisibleDatosAduana(false);
            if (!lstTotales.isEmpty()) {
                comprobante.setVisibleDatosAduana(true);
            }

        }

        catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Same shape as buildDatosAduanas, with a concept and an amount per row; a null list is
     * printed as an exception and sets neither the list nor the flag.
     */
    @Override
    public void buildDatosConcept() {
        try {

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

        catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Copies a description and four values per account row; as in the other list sections, the
     * flag follows the list's emptiness, and a null list leaves both unset.
     */
    @Override
    public void buildGrillaCuenta() {
        try {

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

        catch (Exception e) {
            e.printStackTrace();
        }

    }

	/**
	 * Builds the printed totals in a fixed row order: global discount, exported, taxed, unaffected
	 * and exempt sales, free, bonus, ISC, IGV, FISE, other charges, other discounts and amount
	 * payable. Taxed, free, bonus and discount sums come from the extension's additional monetary
	 * totals; the other sale totals and the taxes come from the invoice's tax subtotals. Rows and
	 * the Detalle of figures are stored only at the end, so an exception leaves both unset.
	 */
	@Override
    public void buildTotalComprobante() {
        try {
            double descuentos = 0.0;
            double totalExportadas = 0.0;
            double totalGrabadas = 0.0;
            double totalInafectas = 0.0;
            double totalExoneradas = 0.0;
            double totalGratuita = 0.0;
            double bonificacion = 0.0;
            double totalFise = 0.0;
            double isc = 0.0;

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
            String baseFise = null;

            //namespace->gravadaExportada
            String exportadaTaxableAmount = null;
            String exportadaCurrencyId = null;
            String exportadaTaxAmount = null;
            String exportadaId = null;
            String exportadaSchemeName = null;
            String exportadaSchemeAgencyName = null;
            String exportadaSchemeURI = null;
            String exportadaName = null;
            String exportadaTaxTypeCode = null;

            //namespace->gravadaExonerada
            String exoneradaTaxableAmount = null;
            String exoneradaCurrencyId = null;
            String exoneradaTaxAmount = null;
            String exoneradaId = null;
            String exoneradaSchemeName = null;
            String exoneradaSchemeAgencyName = null;
            String exoneradaSchemeURI = null;
            String exoneradaName = null;
            String exoneradaTaxTypeCode = null;

            //namespace->gravadaInafecta
            String inafectaTaxAmount = null;
            String inafectaTaxableAmount = null;
            String inafectaCurrencyId = null;
            String inafectaId = null;
            String inafectaSchemeName = null;
            String inafectaSchemeAgencyName = null;
            String inafectaSchemeURI = null;
            String inafectaName = null;
            String inafectaTaxTypeCode = null;

            //namespace->gravadoISC
            String gravadoIscTaxableAmount = null;
            String gravadoIscCurrencyId = null;
            String gravadoIscTaxAmount = null;
            String gravadoIscId = null;
            String gravadoIscSchemeName = null;
            String gravadoIscSchemeAgencyName = null;
            String gravadoIscSchemeURI = null;
            String gravadoIscName = null;
            String gravadoIscTaxTypeCode = null;

            //namespace->gravadoOtros
            String gravadoOtrosTaxableAmount = null;
            String gravadoOtrosCurrencyId = null;
            String gravadoOtrosId = null;
            String gravadoOtrosSchemeName = null;
            String gravadoOtrosSchemeAgencyName = null;
            String gravadoOtrosSchemeURI = null;
            String gravadoOtrosName = null;
            String gravadoOtrosTaxTypeCode = null;

            // The additional monetary total list must be non-null, since it is iterated without a
            // check.
            List<MapeoTotalMonetarioAdicional> listaMapeoTotalMonetarioAdicional = mapeoUblExtentions.getListaMapeoTotalMonetarioAdicional();

            List<TotalComprobante> lstTotales = new ArrayList<TotalComprobante>();
            Detalle detalleTotales = new Detalle();

            List<TaxTotalType> listTaxtotal = factura.getTaxTotal();

            // Amounts with the same id are added up. For example, two 1001 entries of 100.00 and
            // 18.50 give totalGrabadas 118.5. An amount that fails to parse is skipped, and the loop
            // carries on. Ids other than the four listed are ignored.
            for (MapeoTotalMonetarioAdicional cefactTMA : listaMapeoTotalMonetarioAdicional) {
                // 2005: descuentos, 2004: bonificaciones
                // 1004: operaciones gratuitas, 1001: operaciones gravadas
                if (cefactTMA.getId() == null) {
                    continue;
                }
                String id = cefactTMA.getId();
                if (id.equals("2005")) {
                    try {
                        descuentos += Double.valueOf(cefactTMA.getImporteAPagar());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (id.equals("1001")) {
                    try {
                        totalGrabadas += Double.valueOf(cefactTMA.getImporteAPagar());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (id.equals("1004")) {
                    try {
                        totalGratuita += Double.valueOf(cefactTMA.getImporteAPagar());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (id.equals("2004")) {
                    try {
                        bonificacion += Double.valueOf(cefactTMA.getImporteAPagar());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }


            // Each subtotal is routed by its tax scheme ID. Every non-null subtotal needs a
            // TaxCategory, a TaxScheme and an ID, because codCategoria is compared with equals;
            // otherwise the outer catch prints the error and no totals are stored.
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

                                        if (taxSchemeType.getIDValue() != null) {
                                            codCategoria = taxSchemeType.getIDValue();
                                        }
                                    }
                                }

                                //VENTA AFECTO IGV
                                if (codCategoria.equals("1000")) {
                                    if (taxSubTotalType.getTaxableAmountValue() != null) {
                                        // IGV base, amount and percent are plain assignments, so a
                                        // second 1000 subtotal replaces the first. The percent
                                        // gets a trailing " %", so 18.00 becomes "18.00 %".
                                        baseGravadoIGV = taxSubTotalType.getTaxableAmountValue().toString();
                                    }
                                    if (taxSubTotalType.getTaxAmountValue() != null) {
                                        valorGravadoIGV = taxSubTotalType.getTaxAmountValue().toString();
                                    }
                                    if (taxSubTotalType.getPercentValue() != null) {
                                        porcentajeGravadoIGV = taxSubTotalType.getPercentValue().toString() + " %";
                                    }
                                }
                                //TOTAL VALOR DE VENTA - OPERACIONES AFECTAS AL IMPUESTO SELECTIVO AL CONSUMO
                                //VALOR AFECTO ISC
                                if (codCategoria.equals("2000")) {
                                    if (taxSubTotalType.getTaxableAmountValue() != null) {
                                        baseGravadoISC = taxSubTotalType.getTaxableAmountValue().toString();
                                        gravadoIscTaxableAmount = taxSubTotalType.getTaxableAmountValue().toString();
                                    }
                                    if (taxSubTotalType.getTaxAmountValue() != null) {
                                        valorGravadoISC = taxSubTotalType.getTaxAmountValue().toString();
                                        // The ISC amount is parsed into isc only to decide later
                                        // whether an ISC row is printed; the row itself shows the
                                        // text value, not the parsed number.
                                        isc = Double.parseDouble(valorGravadoISC);
                                        gravadoIscCurrencyId = taxSubTotalType.getTaxAmount().getCurrencyID();
                                        gravadoIscTaxAmount = taxSubTotalType.getTaxAmountValue().toString();

                                        gravadoIscId = taxSubTotalType.getTaxCategory().getTaxScheme().getIDValue();
                                        gravadoIscSchemeName = taxSubTotalType.getTaxCategory().getTaxScheme().getID().getSchemeName();
                                        gravadoIscSchemeAgencyName = taxSubTotalType.getTaxCategory().getTaxScheme().getID().getSchemeAgencyName();
                                        gravadoIscSchemeURI = taxSubTotalType.getTaxCategory().getTaxScheme().getID().getSchemeURI();
                                        gravadoIscName = taxSubTotalType.getTaxCategory().getTaxScheme().getNameValue();
                                        gravadoIscTaxTypeCode = taxSubTotalType.getTaxCategory().getTaxScheme().getTaxTypeCodeValue();
                                    }
                                    if (taxSubTotalType.getPercentValue() != null) {
                                        porcentajeGravadoISC = taxSubTotalType.getPercentValue().toString() + " %";
                                    }
                                }
                                //OTROS TRIBUTOS
                                if (codCategoria.equals("9999")) {
                                    if (taxSubTotalType.getTaxableAmountValue() != null) {
                                        baseGravadoOtros = taxSubTotalType.getTaxableAmountValue().toString();
                                        gravadoOtrosTaxableAmount = taxSubTotalType.getTaxableAmountValue().toString();
                                    }
                                    if (taxSubTotalType.getTaxAmountValue() != null) {
                                        valorGravadoOtros = taxSubTotalType.getTaxAmountValue().toString();
                                    }
                                    // For other taxes the tax amount's currency is read
                                    // unconditionally, so a 9999 subtotal needs a TaxAmount
                                    // element.
                                    gravadoOtrosCurrencyId = taxSubTotalType.getTaxAmount().getCurrencyID();

                                    gravadoOtrosId = taxSubTotalType.getTaxCategory().getTaxScheme().getIDValue();
                                    gravadoOtrosSchemeName = taxSubTotalType.getTaxCategory().getTaxScheme().getID().getSchemeName();
                                    gravadoOtrosSchemeAgencyName = taxSubTotalType.getTaxCategory().getTaxScheme().getID().getSchemeAgencyName();
                                    gravadoOtrosSchemeURI = taxSubTotalType.getTaxCategory().getTaxScheme().getID().getSchemeURI();
                                    gravadoOtrosName = taxSubTotalType.getTaxCategory().getTaxScheme().getNameValue();
                                    gravadoOtrosTaxTypeCode = taxSubTotalType.getTaxCategory().getTaxScheme().getTaxTypeCodeValue();
                                }

                                //VENTA  AFECTO IVAP
                                if (codCategoria.equals("1016")) {
                                    TotalComprobante total = new TotalComprobante();
                                    if (taxSubTotalType.getTaxableAmountValue() != null) {
                                        baseGravadoIVAP = taxSubTotalType.getTaxableAmountValue().toString();
                                        total.setTaxableAmount(taxSubTotalType.getTaxableAmountValue().toString());
                                    }
                                    if (taxSubTotalType.getTaxAmountValue() != null) {
                                        valorGravadoIVAP = taxSubTotalType.getTaxAmountValue().toString();
                                        total.setCurrencyId(taxSubTotalType.getTaxAmount().getCurrencyID());
                                        total.setTaxAmount(taxSubTotalType.getTaxAmountValue().toString());

                                        total.setId(taxSubTotalType.getTaxCategory().getTaxScheme().getIDValue());
                                        total.setSchemeName(taxSubTotalType.getTaxCategory().getTaxScheme().getID().getSchemeName());
                                        total.setSchemeAgencyName(taxSubTotalType.getTaxCategory().getTaxScheme().getID().getSchemeAgencyName());
                                        total.setSchemeURI(taxSubTotalType.getTaxCategory().getTaxScheme().getID().getSchemeURI());
                                        total.setName(taxSubTotalType.getTaxCategory().getTaxScheme().getNameValue());
                                        total.setTaxTypeCode(taxSubTotalType.getTaxCategory().getTaxScheme().getTaxTypeCodeValue());
                                    }
                                    if (taxSubTotalType.getPercentValue() != null) {
                                        porcentajeGravadoIVAP = taxSubTotalType.getPercentValue().toString() + " %";
                                    }
                                }

                                //TOTAL VALOR DE VENTA - OPERACIONES INAFECTAS
                                if (codCategoria.equals("9998")) {// Inafectas
                                    // The unaffected total is assigned, not added: two 9998
                                    // subtotals of 10.00 and 5.00 leave 5.0. This branch also
                                    // calls toString on the tax amount, so that amount must be
                                    // present whenever the taxable amount is.
                                    if (taxSubTotalType.getTaxableAmountValue() != null) {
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

                                //TOTAL VALOR DE VENTA - OPERACIONES EXONERADAS

                                if (codCategoria.equals("9997")) {
                                    if (taxSubTotalType.getTaxableAmountValue() != null) {
                                        valorExoneradas = taxSubTotalType.getTaxableAmountValue().toString();
                                        // The exempt total follows the same rule: the last 9997
                                        // subtotal with a taxable amount wins, and its tax amount
                                        // must be present.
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

                                //OPERACION GRATUITAS
                                if (codCategoria.equals("9996")) {
                                    if (taxSubTotalType.getTaxableAmountValue() != null) {
                                        baseGratuitoImpuesto = taxSubTotalType.getTaxableAmountValue().toString();
                                    }
                                    if (taxSubTotalType.getTaxAmountValue() != null) {
                                        valorGratuitoImpuesto = taxSubTotalType.getTaxAmountValue().toString();
                                    }
                                }

                                //TOTAL VALOR DE VENTA - OPERACION EXPORTACION
                                if (codCategoria.equals("9995")) {
                                    if (taxSubTotalType.getTaxableAmountValue() != null) {
                                        valorExportadas = taxSubTotalType.getTaxableAmountValue().toString();
                                        // As with the other sale totals, a later 9995 subtotal
                                        // replaces an earlier one, and its tax amount must be
                                        // present.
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
            }

            // Descuento global
            Boolean estadoTotalDescuentoGlobal = false;

            // The invoice's legal monetary total is read without a check further down, so it must
            // be present.
            MonetaryTotalType monetaryTotalType = factura.getLegalMonetaryTotal();

            MapeoLegalMonetary legalMonetaryTotal = mapeoUblExtentions.getMapeoLegalMonetary();

            // The global discount row is added first, and only when the extension's allowance
            // total is a non-empty string; its value is copied as text, unlike the computed rows.
            if (legalMonetaryTotal != null) {
                if (legalMonetaryTotal.getAllowanceTotalAmount() != null && legalMonetaryTotal.getAllowanceTotalAmount().isEmpty() == false) {
                    estadoTotalDescuentoGlobal = true;
                }

                if (estadoTotalDescuentoGlobal) {
                    TotalComprobante total = new TotalComprobante();
                    total.setDescripcionValor(valores.getProperty("totales.dsctoGlobal"));
                    total.setValor(legalMonetaryTotal.getAllowanceTotalAmount());
                    lstTotales.add(total);
                }
            }

            // FISE: cargo con codigo de motivo 45

            if (factura.getAllowanceCharge() != null) {
                // The last allowance or charge whose numeric reason code equals 45 sets the FISE
                // base and amount; a missing base becomes 0.00 and a missing amount 0. Codes such
                // as 045 match too, because the comparison is numeric.
                for (AllowanceChargeType allowanceCharge : factura.getAllowanceCharge()) {
                    if (allowanceCharge != null) {
                        if (StringUtils.isNumeric(allowanceCharge.getAllowanceChargeReasonCodeValue())) {
                            if (Integer.valueOf(allowanceCharge.getAllowanceChargeReasonCodeValue()) == 45) {
                                if (allowanceCharge.getBaseAmount() != null) {
                                    baseFise = allowanceCharge.getBaseAmountValue().toString();
                                } else {
                                    baseFise = "0.00";
                                }
                                if (allowanceCharge.getAmount() != null) {
                                    totalFise = Double.parseDouble(allowanceCharge.getAmountValue().toString());
                                } else {
                                    totalFise = 0.00;
                                }

                            }
                        }
                    }
                }
            }

            // When all five sale totals are zero, the exported, taxed, unaffected and exempt rows
            // are printed anyway, each showing 0.0; free sales have no such fallback.
            Boolean estadoTotales = false;
            if ((totalGrabadas == 0.0) && (totalInafectas == 0.0) && (totalExoneradas == 0.0) && (totalGratuita == 0.0) && (totalExportadas == 0.0)) {
                estadoTotales = true;
            }

            // Rows show String.valueOf of the double, so 118.5 prints as 118.5 rather than 118.50,
            // and zero as 0.0. The exported row also carries the tax scheme attributes captured
            // from its 9995 subtotal, all null when none was found.
            if (totalExportadas * 1 != 0 || estadoTotales) {
                TotalComprobante total = new TotalComprobante();
                total.setDescripcionValor(valores.getProperty("totales.exportadas"));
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

            // The taxed row uses the extension's 1001 sum, not any tax subtotal, and carries no
            // scheme attributes.
            if (totalGrabadas * 1 != 0 || estadoTotales) {
                TotalComprobante total = new TotalComprobante();
                total.setDescripcionValor(valores.getProperty("totales.gravadas"));
                total.setValor(String.valueOf(totalGrabadas));
                detalleTotales.setTotal_gravada(String.valueOf(totalGrabadas));

                lstTotales.add(total);
            }

            if (totalInafectas * 1 != 0 || estadoTotales) {
                TotalComprobante total = new TotalComprobante();
                total.setDescripcionValor(valores.getProperty("totales.inafectas"));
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
                TotalComprobante total = new TotalComprobante();
                total.setDescripcionValor(valores.getProperty("totales.exoneradas"));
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

            // Free and bonus rows appear only for a non-zero sum.
            if (totalGratuita * 1 != 0) {
                TotalComprobante total = new TotalComprobante();
                total.setDescripcionValor(valores.getProperty("totales.gratuitas"));
                total.setValor(String.valueOf(totalGratuita));
                detalleTotales.setTotal_gratuita(String.valueOf(totalGratuita));
                lstTotales.add(total);
            }

            if (bonificacion * 1 != 0) {
                TotalComprobante total = new TotalComprobante();
                total.setDescripcionValor(valores.getProperty("bonificacion"));
                total.setValor(String.valueOf(bonificacion));
                lstTotales.add(total);
            }

            // The ISC row needs both a non-zero parsed amount and its text, so a 2000 subtotal of
            // 0.00 prints no row.
            if (isc * 1 != 0 && valorGravadoISC != null) {
                TotalComprobante total = new TotalComprobante();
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

            // El total IGV se agrega siempre
            TotalComprobante total = new TotalComprobante();
            // The IGV row is added unconditionally, even without a 1000 subtotal, in which case
            // its value and percent are null.
            total.setDescripcionValor(valores.getProperty("totales.igv"));
            total.setValor(valorGravadoIGV);
            detalleTotales.setTotal_igv(valorGravadoIGV);
            total.setPorcentaje(porcentajeGravadoIGV);
            lstTotales.add(total);

            // FISE
            if (totalFise * 1 != 0) {
                // The FISE row takes its reason code, amount and base from the last code-45 entry.
                // This loop calls toString on both Amount and BaseAmount, so every such entry must
                // carry both.
                total = new TotalComprobante();
                total.setDescripcionValor(valores.getProperty("totales.fise"));
                total.setValor(String.valueOf(totalFise));
                List<AllowanceChargeType> lstAllowanceChargeType = factura.getAllowanceCharge();
                for (AllowanceChargeType allowanceChargeType : lstAllowanceChargeType) {
                    if (allowanceChargeType == null
                            || !StringUtils.isNumeric(allowanceChargeType.getAllowanceChargeReasonCodeValue())
                            || Integer.valueOf(allowanceChargeType.getAllowanceChargeReasonCodeValue()) != 45) {
                        continue;
                    }
                    total.setFiseAllowanceChargeReasonCode(allowanceChargeType.getAllowanceChargeReasonCodeValue());
                    total.setFiseAmount(allowanceChargeType.getAmountValue().toString());
                    total.setFiseBaseAmount(allowanceChargeType.getBaseAmountValue().toString());
                }
                lstTotales.add(total);
            }

            if (valorGravadoOtros != null) {
                String others = "0.00";
                if (others.equals("0.00") == false) {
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
            }

            // Other charges print only when the charge total's text is neither empty nor exactly
            // 0.00; a zero written as 0 or 0.0 is not that text and still gives a row.
            if ((monetaryTotalType.getChargeTotalAmount() != null)
                    && (monetaryTotalType.getChargeTotalAmount().getValue() != null)
                    && (!monetaryTotalType.getChargeTotalAmount().getValue().toString().isEmpty())
                    && (!monetaryTotalType.getChargeTotalAmount().getValue().toString().equals("0.00"))) {
                total = new TotalComprobante();
                total.setDescripcionValor(valores.getProperty("totales.otrosCargos"));
                total.setValor(monetaryTotalType.getChargeTotalAmount().getValue().toString());
                detalleTotales.setTotal_cargos(monetaryTotalType.getChargeTotalAmount().getValue().toString());
                lstTotales.add(total);
            }

            if ((monetaryTotalType.getChargeTotalAmount() != null)
                    && (monetaryTotalType.getChargeTotalAmount().getValue() != null)
                    && (!monetaryTotalType.getChargeTotalAmount().getValue().toString().isEmpty())
                    && (!monetaryTotalType.getChargeTotalAmount().getValue().toString().equals("0.00"))) {
                detalleTotales.setTotal_cargos(monetaryTotalType.getChargeTotalAmount().getValue().toString());
            }

            // The discount sum from code 2005 goes only into the Detalle of figures, never into
            // the printed rows.
            if (descuentos * 1 != 0) {
                detalleTotales.setTotal_descuento(String.valueOf(descuentos));
            }

            // Otros descuentos
            if (monetaryTotalType != null) {
                // Other discounts print whenever AllowanceTotalAmount exists, even when it is
                // zero.
                if (monetaryTotalType.getAllowanceTotalAmount() != null) {
                    total = new TotalComprobante();
                    total.setDescripcionValor(valores.getProperty("totales.otrosDescuentos"));
                    total.setValor(monetaryTotalType.getAllowanceTotalAmountValue().toString());
                    lstTotales.add(total);
                }
            }

            // The payable amount must exist, since toString is called on it; the row is then
            // always added.
            String montoTotalPagar = monetaryTotalType.getPayableAmountValue().toString();

            if (montoTotalPagar != null) {
                total = new TotalComprobante();
                total.setDescripcionValor(valores.getProperty("totales.importeTotal"));
                total.setValor(montoTotalPagar);
                lstTotales.add(total);
            }

            comprobante.setLstTotalComprobante(lstTotales);
            comprobante.setLstTotales(detalleTotales);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

	/**
	 * Llena los campos nroRegistroEspecial, lstLeyenda y visibleLeyenda
	 *
	 * <p>
	 *     <b>nroRegistroEspecial</b> se llena desde cbc:Notas tipo 6002
	 * </p>
	 * <p>
	 *     <b>visibleLeyenda</b> Su valor es 'true' si tiene valor
	 * </p>
	 * <p>
	 *     <b>lstLeyenda</b> Se llena desde cbc:Notas si el tipo esta entre 1002 a 2009 y 7000 a 7009
	 * </p>
	 */
	@Override
	public void buildLeyenda() {

		// Each note whose languageLocaleID is numeric goes through three independent tests, so
		// legends keep the note order. The 6002 note writes into comprobante's header, so
		// buildCabecera must have run first. Notes without an ID or with letters in it are
		// skipped.
		List<Leyenda> lstLeyenda = new ArrayList<Leyenda>();
		// <cbc:Note languageLocaleID="...">...</cbc:Note>
		for (NoteType mapeoPropiedadAdicional : factura.getNote()) {
			if (StringUtils.isNumeric(mapeoPropiedadAdicional
					.getLanguageLocaleID())) {

				if ((Integer.valueOf(mapeoPropiedadAdicional
						.getLanguageLocaleID()) >= 1002)
						&& ((Integer.valueOf(mapeoPropiedadAdicional
								.getLanguageLocaleID())) <= 2009)) {
					lstLeyenda.add(new Leyenda(mapeoPropiedadAdicional.getValue()));
				}

				//<cbc:Note languageLocaleID=6002> ... leyenda registroEspecial
				if (Integer.valueOf(mapeoPropiedadAdicional
						.getLanguageLocaleID()) == 6002) {
					// With several 6002 notes the last one is kept.
					comprobante.getCabecera().setNroRegistroEspecial(mapeoPropiedadAdicional.getValue());
				}

				if (Integer.valueOf(mapeoPropiedadAdicional
						.getLanguageLocaleID()) >= 7000
						&& (Integer.valueOf(mapeoPropiedadAdicional
							.getLanguageLocaleID())) <= 7009) { // leyenda Referencia
					lstLeyenda.add(new Leyenda(mapeoPropiedadAdicional.getValue()));
				}

			}
		}
		comprobante.setVisibleLeyenda(false);
		if (!lstLeyenda.isEmpty()) {
			comprobante.setVisibleLeyenda(true);

		}
		comprobante.setLstLeyenda(lstLeyenda);
	}

	/**
	 * Llena los campos descuentoRecargo, visbleDescuentoRecargo
	 *
	 * <p>
	 *     <b>Regla de negocio</b> <b>size(cac:AllowanceCharge) &gt; 0</b>
	 * </p>
	 *
	 * <p>
	 *     <b>descuentoRecargo</b>
	 *     Objeto {@see DescuentoRecargo}
	 * </p>
	 * <p>
	 *     <b>descuentoRecargo.montoTotalDescuentoRecargo = </b><b>cbc:AllowanceTotalAmount</b>
	 * </p>
	 * <p>
	 *     <b>descuentoRecargo.LstDescuentoRecargoDetalle = </b> Lista de
	 *     {@see DescuentoRecargoDetalle} cargados desde <b>cac:AllowanceCharge</b>
	 * </p>
	 * <p>
	 *     <b>Condiciones para validar cada cac:AllowanceCharge</b>
	 * </p>
	 * <p>
	 *     (<b>cbc:AllowanceChargeReasonCode</b> >= 02 AND <b>cbc:AllowanceChargeReasonCode</b> <= 03) OR
	 *     (<b>cbc:AllowanceChargeReasonCode</b> >= 49 AND <b>cbc:AllowanceChargeReasonCode</b> <= 50)
	 * </p>
	 * <p>
	 *     <b>DescuentoRecargoDetalle.codMotivo</b> = <b> cbc:AllowanceChargeReasonCode</b>
	 * </p>
	 * <p>
	 *     <b>DescuentoRecargoDetalle.descripcion</b> = <b> cbc:AllowanceChargeReason</b>
	 * </p>
	 * <p>
	 *     <b>DescuentoRecargoDetalle.montoBase</b> = <b> cbc:BaseAmount</b>
	 * </p>
	 * <p>
	 *     <b>DescuentoRecargoDetalle.porcentajeAplicado</b> = <b> cbc:MultiplierFactorNumeric</b>
	 * </p>
	 * <p>
	 *     <b>cbc:ChargeIndicator = true</b>  Se asigna al atributo <b>recargo</b> = <b> cbc:Amount</b>
	 * </p>
	 * <p>
	 *     <b>cbc:ChargeIndicator = false</b>  Se asigna al atributo <b>descuento</b> = <b> cbc:Amount</b>
	 * </p>
	 * <p>
	 *     <b>visbleDescuentoRecargo</b>  = <b> true</b>
	 * </p>
	 *
	 * <pre>
	 *     &lt;cac:AllowanceCharge&gt;
     *       &lt;cbc:ID schemeID="01"&gt;</cbc:ID&gt;
     *       &lt;cbc:ChargeIndicator&gt;false&lt;/cbc:ChargeIndicator&gt;
     *       &lt;cbc:AllowanceChargeReasonCode&gt;03&lt;/cbc:AllowanceChargeReasonCode&gt;
     *       &lt;cbc:AllowanceChargeReason&gt;Descuentos globales que no afectan la base imponible del IGV/IVAP&lt;/cbc:AllowanceChargeReason&gt;
     *       &lt;cbc:MultiplierFactorNumeric&gt;0&lt;/cbc:MultiplierFactorNumeric&gt;
     *       &lt;cbc:BaseAmount currencyID="PEN"&gt;5926.55&lt;/cbc:BaseAmount&gt;
     *       &lt;cbc:Amount currencyID="PEN"&gt;0&lt;/cbc:Amount&gt;
     *     &lt;/cac:AllowanceCharge&gt;
     * </pre>
	 */
	@Override
	public void buildDescuentoRecargo() {
		String montoDescuento = null;
		DescuentoRecargo descuentoRecargo = new DescuentoRecargo();
		List<DescuentoRecargoDetalle> lstDescuentoRecargoDetalles = new ArrayList<DescuentoRecargoDetalle>();
		// The total shown is the extension's allowance total text, not the invoice's own
		// AllowanceTotalAmount, and it stays null when the legal monetary mapping is absent.
		MapeoLegalMonetary monetaryTotalType = mapeoUblExtentions
				.getMapeoLegalMonetary();
		if (monetaryTotalType != null) {
			montoDescuento = monetaryTotalType.getAllowanceTotalAmount();
		}
		// Indicador: 0 descuento, 1 recargo, 2 ambos, 10 aún sin informar
		descuentoRecargo.setIndicadorDescuentoRecargo(10);
		// With no invoice-level allowances or charges the loop body never runs, so comprobante's
		// descuentoRecargo and its visibility are not touched at all.
		for (AllowanceChargeType allowanceCharge : factura.getAllowanceCharge()) {
			if (allowanceCharge != null
					&& StringUtils.isNumeric(allowanceCharge
							.getAllowanceChargeReasonCodeValue())) {
				// Only reason codes 2 to 3 and 49 to 50, compared as integers, become rows; 02 and
				// 2 are treated alike, and other codes are skipped without ending the loop.
				if ((((Integer.valueOf(allowanceCharge
						.getAllowanceChargeReasonCodeValue()) >= 2) && (Integer
						.valueOf(allowanceCharge
								.getAllowanceChargeReasonCodeValue()) <= 3))
						|| (((Integer.valueOf(allowanceCharge
								.getAllowanceChargeReasonCodeValue()) >= 49) && (Integer
								.valueOf(allowanceCharge
										.getAllowanceChargeReasonCodeValue()) <= 50))))) {
					String descripcion = "";
					DescuentoRecargoDetalle descuentoRecargoDetalle = new DescuentoRecargoDetalle();

					// Se concatenan todos los cbc:AllowanceChargeReason
					if (!allowanceCharge.getAllowanceChargeReason().isEmpty()
							&& allowanceCharge.getAllowanceChargeReason() != null) {
						// All reason texts are joined with no separator: reasons A and B give AB.
						List<AllowanceChargeReasonType> listAllowanceChargeReason = allowanceCharge
								.getAllowanceChargeReason();
						for (AllowanceChargeReasonType allowanceChargeReason : listAllowanceChargeReason) {
							descripcion += allowanceChargeReason.getValue();
						}
					}
					descuentoRecargoDetalle.setDescripcion(descripcion);
					descuentoRecargoDetalle.setCodMotivo(allowanceCharge
							.getAllowanceChargeReasonCodeValue());

					if (allowanceCharge.getMultiplierFactorNumeric() != null) {
						descuentoRecargoDetalle
								.setPorcentajeAplicado(allowanceCharge
										.getMultiplierFactorNumericValue()
										.toString());
					}

					if (allowanceCharge.getBaseAmount() != null) {
						descuentoRecargoDetalle.setMontoBase(allowanceCharge
								.getBaseAmountValue().toString());
					}
					// Amount must be present on every selected entry, since toString is called on
					// it before the indicator is checked.
					String descRecMonto = allowanceCharge.getAmountValue()
							.toString();
					// Without a ChargeIndicator the row is still added, but with neither a
					// discount nor a charge amount and with the indicator unchanged.
					if (allowanceCharge.getChargeIndicator() != null) {
						if (!allowanceCharge.getChargeIndicator().isValue()) { // Descuentos
							descuentoRecargoDetalle.setDescuento(descRecMonto);
							// The indicator starts at 10. A first discount makes it 0 and a first
							// charge 1, and the other kind arriving later makes it 2. For
							// discount, discount, charge it goes 10, 0, 0, 2.
							switch (descuentoRecargo
									.getIndicadorDescuentoRecargo()) {
							case 1: // ya había recargo: descuento y recargo
								descuentoRecargo.setIndicadorDescuentoRecargo(2);
								break;
							case 10: // solo descuento
								descuentoRecargo.setIndicadorDescuentoRecargo(0);
							default:
								break;
							}
						} else { // Recargos
							descuentoRecargoDetalle.setRecargo(descRecMonto);
							switch (descuentoRecargo
									.getIndicadorDescuentoRecargo()) {
							case 0: // ya había descuento: descuento y recargo
								descuentoRecargo.setIndicadorDescuentoRecargo(2);
								break;
							case 10: // solo recargo
								descuentoRecargo.setIndicadorDescuentoRecargo(1);
							default:
								break;
							}
						}
					}
					lstDescuentoRecargoDetalles.add(descuentoRecargoDetalle);
					comprobante.setVisbleDescuentoRecargo(true);
				}
			}
			// The section object and its list are set on every iteration, so the final state is
			// the same as setting them once after the loop.
			descuentoRecargo.setMontoTotalDescuentoRecargo(montoDescuento);
			descuentoRecargo.setLstDescuentoRecargoDetalle(lstDescuentoRecargoDetalles);
			comprobante.setDescuentoRecargo(descuentoRecargo);
		}
	}

	/**
	 * Llena los campos detracccion, visibleDetraccion
	 *
	 * <p>
	 *     <b>Regla de negocio</b> <b>size(cac:PaymentTerms) &gt; 0</b>
	 * </p>
	 *
	 * <p>
	 *     <b>detracccion</b>
	 *     Objeto {@see Detraccion}
	 * </p>
	 * <p>
	 *     <b>detracccion.descripcion = </b>
	 *     <code>
	 *         valores.getProperty("detraccion.descripcion")
	 *         + paymentPercent + " % "
	 *         + "(" + paymentAmountMsim + " " + paymentAmountValue + " " + paymentAmountMletras + ")"
	 *     </code>
	 * </p>
	 *
	 * <p>
	 *     <b>detracccion.importeDetraccion = </b><b>cbc:Amount</b>
	 * </p>
	 * <p>
	 *     <b>detracccion.monedaDetraccion = </b>
	 *     <b>catalogo.tci.mletras.&lt;currencyID de cbc:Amount&gt;</b>
	 * </p>
	 * <p>
	 *     <b>detracccion.simboloMonedaDetraccion = </b>
	 *     <b>catalogo.tci.msim.&lt;currencyID de cbc:Amount&gt;</b>
	 * </p>
	 * <p>
	 *     <b>detracccion.porcentajeDetraccion = </b>
	 *     <b>cbc:PaymentPercent</b>
	 * </p>
	 * <p>
	 *     <b>detracccion.valorReferencial = </b>
	 *     valorReferencial del total monetario adicional con id <b>2003</b>
	 * </p>
	 * <p>
	 *     Los detalles se completan con procesarDetraccionDetalles(detraccion)
	 * </p>
	 * <pre>
	 *          &lt;cac:PaymentTerms&gt;
	 *              &lt;cbc:ID schemeID="Detraccion"&gt;005 - Arrendamiento de bienes muebles&lt;/cbc:ID&gt;
	 *              &lt;cbc:PaymentPercent&gt;4&lt;/cbc:PaymentPercent&gt;
	 *              &lt;cbc:Amount currencyID="PEN"&gt;40.84&lt;/cbc:Amount&gt;
	 *          &lt;/cac:PaymentTerms&gt;
     * </pre>
	 */
	@Override
	public void buildDetracccion() {
		comprobante.setVisibleDetraccion(false);
		Detraccion detraccion = new Detraccion();
		// One builder serves all payment terms, so with two terms the description holds both texts
		// one after the other, each starting with the detraccion.descripcion label.
		StringBuilder descripcion = new StringBuilder();
		String simbolo = null;
		String monedaLetras = null;
		List<PaymentTermsType> paymentTermsType = factura.getPaymentTerms();
		if (!paymentTermsType.isEmpty()) {
			for (PaymentTermsType termsType : paymentTermsType) {
				if (termsType != null) {
					if (termsType.getAmount() != null
							&& termsType.getAmount().getCurrencyID() != null) {
						// Symbol and currency words are replaced only when a term has an amount
						// with a currency, so a term without one reuses the previous term's
						// values, or null for the first term.
						simbolo = catalogo
								.getProperty("catalogo.tci.msim."
										+ termsType.getAmount().getCurrencyID());
						monedaLetras = catalogo
								.getProperty("catalogo.tci.mletras."
										+ termsType.getAmount().getCurrencyID());
					}
					descripcion.append(valores
							.getProperty("detraccion.descripcion"));
					if (termsType.getPaymentPercentValue() != null) {
						descripcion.append(termsType.getPaymentPercentValue().toString()
								+ " % "); //porcentajeDetraccion ...cbc:PaymentPercent
					}
					if (termsType.getAmountValue() != null) {
						descripcion.append("(" + simbolo + " "
								+ termsType.getAmountValue().toString() + " "
								+ monedaLetras + ")"); //detracccion.importeDetraccion
					}
					detraccion.setDescripcion(descripcion.toString());
					if (termsType.getAmountValue() != null) {
						detraccion.setImporteDetraccion(termsType.getAmountValue().toString());
					}
					detraccion.setMonedaDetraccion(monedaLetras);
					detraccion.setSimboloMonedaDetraccion(simbolo);
					if (termsType.getPaymentPercentValue() != null) {
						detraccion.setPorcentajeDetraccion(termsType
								.getPaymentPercentValue().toString());
					}
					// The reference value comes from the last additional monetary total with ID
					// 2003.
					List<MapeoTotalMonetarioAdicional> totalMonetarioAdicionales = mapeoUblExtentions
							.getListaMapeoTotalMonetarioAdicional();
					if (totalMonetarioAdicionales != null
							&& !totalMonetarioAdicionales.isEmpty()) {
						for (MapeoTotalMonetarioAdicional totalMonetario : totalMonetarioAdicionales) {
							if (totalMonetario.getId() != null
									&& totalMonetario.getId().equals("2003")) {
								detraccion.setValorReferencial(totalMonetario
										.getValorReferencial());
							}
						}

					}
					// Any non-null term makes the section visible, and procesarDetraccionDetalles
					// runs once per such term, each run rebuilding the same detail list.
					comprobante.setVisibleDetraccion(true);
					procesarDetraccionDetalles(detraccion);
				}
			}
		}
		// The Detraccion object is set even when there are no terms, with the section hidden.
		comprobante.setDetracccion(detraccion);
	}

	/**
	 * Construye el grupo de hospedaje
	 *
	 * <p>
	 *     <b>lstHospedajes</b> es una lista de
	 *     {@see Hospedaje}
	 * </p>
	 * <p>
	 *     La lista es llenada con
	 *     <pre>
	 *        Integer id = Ints.tryParse(mapeoPropiedadAdicional.getId());
	 *        if (id != null && id >= 4000 && id &lt; 5000)
	 *     </pre>
	 * </p>
	 * <p>
	 *     Se crea el objeto {@see Hospedaje} con
	 *     <pre>
	 *       hospedaje.setId(mapeoPropiedadAdicional.getId());
	 *       hospedaje.setLabelConcepto(catalogo.getProperty("catalogo.15." +
     *                                  mapeoPropiedadAdicional.getId(), null));
	 *       hospedaje.setConcepto(mapeoPropiedadAdicional.getValor());
	 *     </pre>
	 * </p>
	 * <p>
	 *     Se ordena la lista por <b>getId</b> y setea a comprobante
	 * </p>
	 *
	 * <p>
	 *     <b>visibleHospedaje</b> = <b> !lstHospedajes.isEmpty()</b>
	 * </p>
	 */
	@Override
	public void buildHospedaje() {
		List<Hospedaje> lstHospedajes = new ArrayList<Hospedaje>();
		comprobante.setVisibleHospedaje(false);
		// The additional property list must be non-null, since it is iterated directly.
		for (MapeoPropiedadAdicional mapeoPropiedadAdicional : mapeoUblExtentions
				.getListaMapeoPropiedadAdicional()) {
			// Ints.tryParse returns null for a non-numeric ID, so such properties are skipped
			// instead of failing.
			Integer id = Ints.tryParse(mapeoPropiedadAdicional.getId());
			if (id != null && (id >= 4000 && id < 5000)) { //Hotelería a partir del mapeoPropiedadAdicional
				Hospedaje hospedaje = new Hospedaje();
				hospedaje.setId(mapeoPropiedadAdicional.getId()); //codigo del Concepto
				hospedaje.setLabelConcepto(catalogo.getProperty("catalogo.15."
						+ mapeoPropiedadAdicional.getId(), null));
				hospedaje.setConcepto(mapeoPropiedadAdicional.getValor());
				lstHospedajes.add(hospedaje);
			}
		}
		Utilitario.ordenarLista(lstHospedajes, "getId");
		comprobante.setVisibleHospedaje(!lstHospedajes.isEmpty());
		comprobante.setLstHospedaje(lstHospedajes);
	}

	/**
	 * Construye el grupo proovedor
	 *
	 * <p>
	 *     El objeto {@see Proveedor} se agrega en la <b>lstProveedor</b> de tipo <b>List&lt;Proveedor&gt; </b>
	 * </p>
	 *
	 * <p>
	 *		Se llena el objeto {@see Proveedor} con los siguientes campos:
	 * </p>
	 *
	 * <ul>
	 * 		<li><b>proveedor.id</b> = <b>MapeoPropiedadAdicional.id</b></li>
	 * 		<li><b>proveedor.labelConcepto</b> = <b>catalogo.15. + "MapeoPropiedadAdicional.id"</b></li>
	 * 		<li><b>proveedor.concepto</b> = <b>MapeoPropiedadAdicional.valor</b></li>
	 * </ul>
	 *
	 * <pre>
	 * 	El campo id tiene el siguiente formato:
	 * 		<ul>
	 *			   <li>5000-5003</li>
	 *		</ul>
	 * </pre>
	 * <p>
	 *		La lista <b>lstProveedor</b> es ordenada por el campo <b>id</b> y se setea a <b>comprobante</b>
	 * </p>
	 * <p>
	 *     <b>visibleProveedor</b> = <b>true</b> si la lista <b>lstProveedor</b> es mayor a 0
	 * </p>
	 */
	@Override
	public void buildProveedor() {
		List<Proveedor> lstProveedor = new ArrayList<Proveedor>();
		comprobante.setVisibleProveedor(false);
		for (MapeoPropiedadAdicional mapeoPropiedadAdicional : mapeoUblExtentions
				.getListaMapeoPropiedadAdicional()) {
			Integer id = Ints.tryParse(mapeoPropiedadAdicional.getId());
			// Only the four IDs 5000 to 5003 qualify; the label lookup has no default, which gives
			// the same null as elsewhere for a missing key.
			if (id != null && (id >= 5000 && id < 5004)) {
				Proveedor proveedor = new Proveedor();
				proveedor.setId(mapeoPropiedadAdicional.getId());
				proveedor.setLabelConcepto(catalogo.getProperty("catalogo.15."
						+ mapeoPropiedadAdicional.getId()));
				proveedor.setConcepto(mapeoPropiedadAdicional.getValor());
				lstProveedor.add(proveedor);
			}
		}
		Utilitario.ordenarLista(lstProveedor, "getId");
		if(lstProveedor.size() > 0)
			comprobante.setVisibleProveedor(true);
		comprobante.setLstProveedor(lstProveedor);
	}

	/**
	 * Objeto que contiene el detalle de percepciones
	 *
	 * <p>
	 *     <b>Regla de negocio</b> <b>size(cac:AllowanceCharge) &gt; 0</b>
	 * </p>
	 *
	 * <p>
	 *     Itero sobre <b>cac:AllowanceCharge</b>
	 * </p>
	 * <p>
	 *     Se crea un objeto de tipo {@see Percepcion}
	 * </p>
	 *
	 * <p>
	 *     <b>percepcion.regimenPercepcion = </b><b>cbc:AllowanceChargeReasonCode</b>
	 * </p>
	 * <p>
	 *     <b>percepcion.tasaRegimenPercepcion = </b><b>cbc:MultiplierFactorNumeric</b>
	 * </p>
	 * <p>
	 *     <b>Condicion cbc:AllowanceChargeReasonCode >= 51 AND cbc:AllowanceChargeReasonCode <= 53</b>
	 * </p>
	 *
	 * <ul>
	 *     <li>
	 *         <b>Si cbc:Amount es diferente de null</b>
	 *     </li>
	 *     <li>
	 *         Crea nuevo {@see Percepcion}, setear
	 *         <b>percepcion.descripcion</b> = <b>valores.getProperty("percepcion.monto")</b>
	 *         <b>percepcion.valor</b> = <b>cbc:BaseAmount</b>
	 *         y agregar en la <b>valoresPercepcion.setMontoPercepcion</b> =
	 *         <b>cbc:BaseAmount</b>; sino ambos valores son "0.00"
	 *     </li>
	 *     <li>
	 *         <b>Si cbc:BaseAmount es diferente de null</b>
	 *     </li>
	 *     <li>
	 *         Crea nuevo {@see Percepcion}, setear
	 *         <b>percepcion.descripcion</b> = <b>valores.getProperty("percepcion.descripcion")</b>
	 *         <b>percepcion.valor</b> = <b>cbc:Amount</b>
	 *         y agregar en la <b>valoresPercepcion.setPercepcion</b> =
	 *         <b>cbc:Amount</b>
	 *     </li>
	 *     <li>
	 *         <b>Sino</b>
	 *     </li>
	 *     <li>
	 *         Crea nuevo {@see Percepcion}, setear
	 *         <b>percepcion.descripcion</b> =
	 *         <b>valores.getProperty("percepcion.descripcion")</b>
	 *         y <b>percepcion.valor = "0.00"</b>
	 *         <b>valoresPercepcion.setPercepcion</b> con el valor "0.00"
	 *     </li>
	 *     <li>
	 *         <b>mapeoUblExtentions.getListaMapeoTotalMonetarioAdicional()</b>
	 *     </li>
	 *     <li>
	 *         Si tiene como id el valor 2001
	 *     </li>
	 *
	 * 		<li><b>percepcion</b> el valor es el objeto {@see Percepcion}.</li>
	 * 		<li><b>percepcion.descripcion</b> = <b>valores.getProperty("percepcion.total")</b></li>
	 * 		<li><b>percepcion.valor</b> = <b>MapeoTotalMonetarioAdicional.montoTotal si es diferente a null y a 0.00 </b></li>
	 * 		<li><b>valoresPercepcion.setTotalPercepcion</b> tambien se setea con el valor <b>MapeoTotalMonetarioAdicional.montoTotal</b></li>
	 * 		<li><b>SINO</b></li>
	 * 		<li><b>percepcion.valor</b> = <b>0.00 </b></li>
	 * 		<li><b>valoresPercepcion.setTotalPercepcion</b> tambien se setea con el valor <b>0.00</b></li>
	 * 		<li>Por ultimo la lista que se va parar con la variable <b>percepcions</b> es una lista de objetos {@see Percepcion} los mismos que se alimentaron</li>
	 * 		<li><b>visiblePercepcion</b> se setea a <b>true</b></li>
	 *
	 * 	</ul>
	 *
	 *
	 *    <pre>
	 *    {@code
	 *    		<cac:AllowanceCharge>
	 *    		   <cbc:ChargeIndicator> false </cbc:ChargeIndicator>
	 *    		   <cbc:AllowanceChargeReasonCode> 53 </cbc:AllowanceChargeReasonCode>
	 *    		   <cbc:MultiplierFactorNumeric> 0.0126 </cbc:MultiplierFactorNumeric>   //tasaRegimenPercepcion
	 *    		   <cbc:BaseAmount currencyID="MXP">1001<bcc:BaseAmount/>   //Monto de la operación
	 *    		   <cbc:Amount currencyID="MXP">12.6<bcc:Amount/>   //Monto de la percepción
	 *    		 </cac:AllowanceCharge>
	 *    }
	 * 		</pre>
	 */
	@Override
	public void buildPercepcion() {
		try {

			// lstPercepcion stays null when no charge has a reason code from 51 to 53, while the
			// summary Percepcion object is always set.
			List<Percepcion> percepcions = null;
			comprobante.setVisiblePercepcion(false);
			Percepcion valoresPercepcion = new Percepcion();
			if (factura.getAllowanceCharge() != null) {
				for (AllowanceChargeType allowanceCharge : factura
						.getAllowanceCharge()) {
					if (allowanceCharge != null) {
						Percepcion percepcion = new Percepcion();
						if ((allowanceCharge.getAllowanceChargeReasonCodeValue() != null)) {
							percepcion.setRegimenPercepcion(allowanceCharge
									.getAllowanceChargeReasonCodeValue());
						}
						if ((allowanceCharge.getMultiplierFactorNumericValue() != null)) {
							percepcion
									.setTasaRegimenPercepcion(allowanceCharge
											.getMultiplierFactorNumericValue()
											.toString());
						}
						// Reason codes 51 to 53 are compared as integers, so 051 matches as well.
						if (StringUtils.isNumeric(allowanceCharge
								.getAllowanceChargeReasonCodeValue())
								&& (Integer.valueOf(allowanceCharge
										.getAllowanceChargeReasonCodeValue()) >= 51)
								&& (Integer.valueOf(allowanceCharge
										.getAllowanceChargeReasonCodeValue()) <= 53)) {
							// The row list is recreated for every qualifying charge, so only the
							// rows of the last one survive: with codes 51 and then 53, the printed
							// rows come from the 53 entry. valoresPercepcion likewise keeps the
							// last values.
							percepcions = new ArrayList<Percepcion>();
							if((allowanceCharge.getAmount() != null)) {
								percepcion = new Percepcion();
								percepcion.setDescripcion(valores
										.getProperty("percepcion.monto"));
								percepcion
										.setValor(allowanceCharge
												.getBaseAmountValue()
												.toString()); //BaseAmount: Monto de la operación
								valoresPercepcion
										.setMontoPercepcion(allowanceCharge
												.getBaseAmountValue()
												.toString());
								percepcions.add(percepcion);
							} else {
								percepcion = new Percepcion();
								percepcion.setDescripcion(valores.getProperty("percepcion.monto"));
								percepcion.setValor("0.00"); //BaseAmount: Monto de la operación
								valoresPercepcion.setMontoPercepcion("0.00");
								percepcions.add(percepcion);
							}
							if ((allowanceCharge.getBaseAmount() != null)) {
								percepcion = new Percepcion();
								percepcion.setDescripcion(valores
										.getProperty("percepcion.descripcion"));
								percepcion
										.setValor(allowanceCharge
												.getAmountValue()
												.toString()); //Amount: Monto de la percepción
								valoresPercepcion
										.setPercepcion(allowanceCharge
												.getAmountValue()
												.toString());
								percepcions.add(percepcion);
							} else {
								percepcion = new Percepcion();
								percepcion.setDescripcion(valores.getProperty("percepcion.descripcion"));
								percepcion.setValor("0.00"); //Amount: Monto de la percepción
								valoresPercepcion.setPercepcion("0.00");
								percepcions.add(percepcion);
							}

							List<MapeoTotalMonetarioAdicional> percepcionesMonetarioAdicional = mapeoUblExtentions
									.getListaMapeoTotalMonetarioAdicional();
							// Each additional monetary total with ID 2001 adds one total row.
							// Entries must have a non-null ID, since equals is called on it, and a
							// missing or 0.00 total prints 0.00.
							for (MapeoTotalMonetarioAdicional perce : percepcionesMonetarioAdicional) {
								if (perce != null && perce.getId().equals("2001")) { // Total Percepcion
									if ((perce.getMontoTotal() != null)
											&& !perce.getMontoTotal().equals("0.00")) {
										percepcion = new Percepcion();
										percepcion.setDescripcion(valores.getProperty("percepcion.total"));
										percepcion.setValor(perce.getMontoTotal());
										valoresPercepcion.setTotalPercepcion(perce
												.getMontoTotal());
										percepcions.add(percepcion);
									} else {
										percepcion = new Percepcion();
										percepcion.setDescripcion(valores.getProperty("percepcion.total"));
										percepcion.setValor("0.00");
										valoresPercepcion.setTotalPercepcion("0.00");
										percepcions.add(percepcion);
									}
								}
							}
							comprobante.setVisiblePercepcion(true);
						}
					}


				}
			}
			comprobante.setLstPercepcion(percepcions);
			comprobante.setPercepcion(valoresPercepcion);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Construye el objeto Vehiculo
	 *
	 * <p>
	 *     Si no hay <b>MapeoVehiculo</b> no se construye nada.
	 * </p>
	 * <p>
	 *     Se copian las propiedades de <b>MapeoVehiculo</b> al objeto {@see Vehiculo}.
	 * </p>
	 * <p>
	 *     <b>Regla de negocio</b> <b>size(cac:InvoiceLine) &gt; 0</b> y <b>size(comprobante.lstDetalle) &gt; 0</b>
	 * </p>
	 * <p>
	 *     Se toma la primera <b>cac:InvoiceLine</b> y el primer {@see Detalle}:
	 * </p>
	 * <ul>
	 *     <li><b>vehiculo.marca</b> = primer <b>BrandName</b> del item</li>
	 *     <li><b>vehiculo.modelo</b> = primer <b>ModelName</b> del item</li>
	 *     <li><b>valorUnitario, precioUnitario, cantidad, unidadMedida, precioVenta, descuento</b> desde el detalle</li>
	 *     <li><b>version, formulates, enginePower, plate, insured, accident, policy, owner, vin, centroCarga</b>
	 *     desde <b>MapeoVehiculo</b></li>
	 * </ul>
	 */
	@Override
	public void buildVehiculo() {
		try {
			MapeoVehiculo mapeoVehiculo = mapeoUblExtentions.getMapeoVehiculo();
			Vehiculo vehiculo = new Vehiculo();
			// Without a vehicle mapping the method returns before anything is set on comprobante.
			if (mapeoVehiculo == null)
				return;
			try {
				// BeanUtils.copyProperties copies same-named readable properties. A copy failure
				// is logged, and the explicit setters below still fill the remaining fields and
				// override anything copied.
				BeanUtils.copyProperties(mapeoVehiculo, vehiculo);
			} catch (Exception e) {
				logger.error("Error el momento de armar la data relacionada con la entidad vehiculo", e);
			}

			// Assert.isTrue throws IllegalArgumentException for an empty invoice line list, an
			// empty detail list or a first line without an item; the outer catch prints it and the
			// vehicle is not set. The detail check means buildDetalle must run first.
			Assert.isTrue(factura.getInvoiceLine().size() > 0, "TODO: Mejorar mensaje de error: " +
					"facturaBuilder.buildVehiculo()");
			Assert.isTrue(comprobante.getLstDetalle().size() > 0, "TODO: Mejorar mensaje de error: " +
					"facturaBuilder.buildVehiculo()");

			InvoiceLineType firstInvoiceLine = factura.getInvoiceLine().get(0);
			Detalle firstDetalle = comprobante.getLstDetalle().get(0);

			Assert.isTrue(firstInvoiceLine.getItem() != null, "TODO: Mejorar mensaje de error: " +
					"facturaBuilder.buildVehiculo()");


			if(firstInvoiceLine.getItem().getBrandNameCount() > 0) {
				vehiculo.setMarca(firstInvoiceLine.getItem().getBrandNameAtIndex(0).getValue());
			}

			if(firstInvoiceLine.getItem().getModelNameCount() > 0){
				vehiculo.setModelo(firstInvoiceLine.getItem().getModelNameAtIndex(0).getValue());
			}
			// Price, quantity, unit, sales price and discount come from the first Detalle as built
			// by buildDetalle, not from the invoice line directly.
			vehiculo.setValorUnitario(firstDetalle.getValorUnitario());
			vehiculo.setPrecioUnitario(firstDetalle.getPrecioUnitario());
			vehiculo.setCantidad(firstDetalle.getCantidad());
			vehiculo.setUnidadMedida(firstDetalle.getUnidadMedida());
			vehiculo.setPrecioVenta(firstDetalle.getPrecioVenta());
			vehiculo.setDescuento(firstDetalle.getDescuento());
			vehiculo.setVersion(mapeoVehiculo.getVersion());
			vehiculo.setFormulates(mapeoVehiculo.getFormulates());
			vehiculo.setEnginePower(mapeoVehiculo.getEnginePower());
			vehiculo.setPlate(mapeoVehiculo.getPlate());
			vehiculo.setInsured(mapeoVehiculo.getInsured());
			vehiculo.setAccident(mapeoVehiculo.getAccident());
			vehiculo.setPolicy(mapeoVehiculo.getPolicy());
			vehiculo.setOwner(mapeoVehiculo.getOwner());
			vehiculo.setVin(mapeoVehiculo.getVin());
			vehiculo.setCentroCarga(mapeoVehiculo.getCentroCarga());

			comprobante.setVehiculo(vehiculo);

		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Builds the advance-payment section by pairing, position by position, the extension's advance
	 * details with the invoice's PrepaidPayment entries and with the additional document
	 * references whose status list name is Anticipo. Without an advance mapping or its detail list
	 * the method returns and sets nothing; after an exception the partly built object is still
	 * set.
	 */
	@Override
	public void buildAnticipo() {
		Anticipo anticipoPlantilla = null;
		AnticipoDetalle anticipoDetallePlantilla;
		MapeoAnticipo anticipo;
		String fechaRecepcion = null;
		String serieNumero = null; 
		
		anticipo = mapeoUblExtentions.getMapeoAnticipo();
		
		double total = 0.0;
		int contAdvance = 0;
		int contAdvance2 = 0;
		int contPrepaid = 0;
		int contPrepaid2 = 0;
		int contPrepaidAdvance = 0;
		List<PaymentType> listPaymentTypes = null;
		String[][] arregloAdvance = null;
		String[][] arregloPrepaid = null;
		int cantAdvance, cantPrepaid;
		try {
			if (anticipo != null && anticipo.getListaMapeoAnticipoDetalle() != null) {
				
				anticipoPlantilla = new Anticipo();
				
				BeanUtils.copyProperties(anticipo, anticipoPlantilla);	
				
				listPaymentTypes = factura.getPrepaidPayment();
				
				cantAdvance = anticipo.getListaMapeoAnticipoDetalle().size();
				cantPrepaid = listPaymentTypes.size();
				// arregloAdvance has one row per position up to the larger of the two counts:
				// column 0 holds the prepaid amounts and column 1 the details' montoSinIGV. With
				// two details and one prepaid payment of 118.00, row 0 pairs 118.00 with the first
				// detail and row 1 has a null amount.
				arregloAdvance = new String[Math.max(cantAdvance, cantPrepaid)][2];
				arregloPrepaid = new String[cantPrepaid][3];
				List<AnticipoDetalle> lstAnticipoDetalle = new ArrayList<AnticipoDetalle>();
				for (PaymentType lstAnticipoPrepaid : factura.getPrepaidPayment()) {
					if(lstAnticipoPrepaid.getPaidAmountValue()!=null){
						arregloAdvance[contAdvance][0] = lstAnticipoPrepaid.getPaidAmountValue().toString();
					}else{
						// A missing paid amount is recorded as 0.00, so the position still lines
						// up with its detail.
						arregloAdvance[contAdvance][0] = "0.00";
					}
					contAdvance = contAdvance + 1;
				}
				for (MapeoAnticipoDetalle anticipoDetalle2 : anticipo.getListaMapeoAnticipoDetalle()) {
					if(anticipoDetalle2.getMontoSinIGV()!=null){
						arregloAdvance[contAdvance2][1] = anticipoDetalle2.getMontoSinIGV();
					}else{
						arregloAdvance[contAdvance2][1] = "0.00";
					}
					contAdvance2 = contAdvance2 + 1;
				}
				
				if (listPaymentTypes != null && !listPaymentTypes.isEmpty()) {
					for (PaymentType paymentType : listPaymentTypes) {
						if (paymentType.getReceivedDateValue() != null) {
							// fechaRecepcion is not reset between payments, so a payment without a
							// received date repeats the previous payment's date.
							fechaRecepcion = paymentType.getReceivedDateValue().toString();
						}
						arregloPrepaid[contPrepaid][0] = fechaRecepcion;
						arregloPrepaid[contPrepaid][1] = formatoFecha(fechaRecepcion);
						contPrepaid = contPrepaid + 1;
					}
					if(factura.getAdditionalDocumentReference()!=null){
						for (DocumentReferenceType documentReferenceType : factura.getAdditionalDocumentReference()) {
							DocumentStatusCodeType status = documentReferenceType.getDocumentStatusCode();
							if(status!=null){
								// Only references whose status code has the list name Anticipo
								// give a series-number, placed in arrival order, and that list
								// name must be non-null. More such references than prepaid
								// payments overflow arregloPrepaid; the exception is printed and
								// the section keeps what was built so far.
								String name = status.getListName().toString();
								if(name.equals("Anticipo")){
									serieNumero = documentReferenceType.getIDValue();
									arregloPrepaid[contPrepaid2][2] = serieNumero;
									contPrepaid2 = contPrepaid2 + 1;
								}
							}
						}
					}
				}
				for (MapeoAnticipoDetalle anticipoDetalle2 : anticipo.getListaMapeoAnticipoDetalle()) {
					anticipoDetallePlantilla = new AnticipoDetalle();
					
					BeanUtils.copyProperties(anticipoDetalle2, anticipoDetallePlantilla);		
					anticipoDetallePlantilla.setMonto(arregloAdvance[contPrepaidAdvance][0]);	
					anticipoDetallePlantilla.setMontoSinIGV(arregloAdvance[contPrepaidAdvance][1]);	
					
					// Dates and series-number are attached only at positions that have a prepaid
					// payment; extra details keep only what BeanUtils copied.
					if (contPrepaidAdvance < cantPrepaid) {
						anticipoDetallePlantilla.setPrepaidFechaRecepcion(arregloPrepaid[contPrepaidAdvance][0]);	
						anticipoDetallePlantilla.setPrepaidFechaRecepcionNew(arregloPrepaid[contPrepaidAdvance][1]);
						anticipoDetallePlantilla.setPrepaidSerieNumero(arregloPrepaid[contPrepaidAdvance][2]);
					}
					contPrepaidAdvance = contPrepaidAdvance + 1;
					lstAnticipoDetalle.add(anticipoDetallePlantilla);
					double montoAnticipoDetalle;
					if(anticipoDetalle2.getMontoSinIGV()!=null){
						// The total adds each detail's montoSinIGV parsed as a double, counting a
						// missing one as 0: details of 100.00 and 50.00 give the text 150.0.
						montoAnticipoDetalle = Double.parseDouble(anticipoDetalle2.getMontoSinIGV());
					}else{
						montoAnticipoDetalle = 0;
					}
					
					total += montoAnticipoDetalle;
	
				}
				
				// Collections.sort uses AnticipoDetalle's natural ordering, so the printed order
				// can differ from the input order; the amounts were attached before sorting and
				// move with their rows.
				Collections.sort(lstAnticipoDetalle);
				
				anticipoPlantilla.setLstAnticipoDetalle(lstAnticipoDetalle);
	
				anticipoPlantilla.setTotalAnticipoSinIgv(String.valueOf(total));
				
				// The total advance text is set only for a positive PrepaidAmount; zero or absent
				// leaves whatever BeanUtils copied from the mapping.
				if (factura.getLegalMonetaryTotal().getPrepaidAmount() != null && factura.getLegalMonetaryTotal().getPrepaidAmount().getValue().compareTo(BigDecimal.ZERO) > 0) {
					anticipoPlantilla.setTotalAnticipo(factura.getLegalMonetaryTotal().getPrepaidAmount().getValue().toString());
				}
			} else {
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		comprobante.setAnticipo(anticipoPlantilla);
	}
	
	@Override
	public void buildFondoGarantia() {
		FondoGarantia fondoGarantia = null;
		MapeoFondoGarantia mapeoFondoGarantia;
		
		mapeoFondoGarantia = mapeoUblExtentions.getMapeoFondoGarantia();
		try {
			if (mapeoFondoGarantia != null) {
				fondoGarantia = new FondoGarantia();
				
				// After copying same-named properties, the fund amount and the total to pay are
				// rewritten through Utilitario.getObtenerNumeroMiles; a null mapping leaves the
				// section unset.
				BeanUtils.copyProperties(mapeoFondoGarantia, fondoGarantia);
				fondoGarantia.setMontoFondo(Utilitario.getObtenerNumeroMiles(fondoGarantia.getMontoFondo()));
				fondoGarantia.setMontoTotalPagar(Utilitario.getObtenerNumeroMiles(fondoGarantia.getMontoTotalPagar()));
				comprobante.setFondoGarantia(fondoGarantia);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void buildTextoLibre() {
		MapeoTexto mapeoTexto;
		
		mapeoTexto = mapeoUblExtentions.getMapeoTexto();
		
		try {
			// A null text mapping hides the section; otherwise every same-named property is copied
			// and the section is shown.
			if (mapeoTexto == null) {
				comprobante.setVisibleTextoLibre(false);
				return;
			}
			TextoLibre textoLibre = new TextoLibre();
			BeanUtils.copyProperties(mapeoTexto, textoLibre);
			
			comprobante.setTextoLibre(textoLibre);
			
			comprobante.setVisibleTextoLibre(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	
	/**
	 * Builds the detraccion detail rows: 00 for the goods code from the payment terms, 01 for the
	 * payee account and 02 for the payment form from the payment means, and one row per additional
	 * property with an ID from 3002 to 3999. The rows are sorted by Utilitario.ordenarLista on
	 * getId, and the detail table is shown when at least one row exists.
	 */
	private void procesarDetraccionDetalles(Detraccion detraccion) {
		List<DetraccionDetalle> lstDetraccionDetalles = new ArrayList<DetraccionDetalle>();
		List<PaymentTermsType> paymentTermsType = factura.getPaymentTerms();
		List<PaymentMeansType> paymentMeansType = factura.getPaymentMeans();
		
		if (!paymentTermsType.isEmpty()) {
			
			DetraccionDetalle detraccionDetalle = new DetraccionDetalle();
			
			for (PaymentTermsType termsType : paymentTermsType) {
				
				if (termsType != null) {
					
					if (termsType.getPaymentMeansID() != null) {
						detraccionDetalle.setId("00");
						detraccionDetalle.setLabelConcepto("CÓDIGO DE BB Y SS SUJETOS A DETRACCIÓN");
						if (termsType.getPaymentMeansID() != null && !termsType.getPaymentMeansID().isEmpty()) {
							// The goods code row joins the first PaymentMeansID with its
							// catalogo.54 label, as in 005 - <label>; a term whose means ID list
							// is empty adds no row.
							detraccionDetalle.setConcepto(termsType.getPaymentMeansIDAtIndex(0).getValue() + " - " +
									catalogo.getProperty("catalogo.54." + termsType.getPaymentMeansIDAtIndex(0).getValue()));
							lstDetraccionDetalles.add(detraccionDetalle);
						}
					}	
				}
			}
		}
		
		if (!paymentMeansType.isEmpty()) {
			
			for (PaymentMeansType meansType : paymentMeansType) {
				
				if (meansType != null) {
					
					// The account row needs a PayeeFinancialAccount with an ID; every payment
					// means that has one adds its own 01 row.
					if (meansType.getPayeeFinancialAccount() != null && meansType.getPayeeFinancialAccount().getID() != null) {
						DetraccionDetalle detraccionDetalle = new DetraccionDetalle();
						detraccionDetalle.setId("01");
						detraccionDetalle.setLabelConcepto("NÚMERO DE CTA EN EL BN");
						detraccionDetalle.setConcepto(meansType.getPayeeFinancialAccount().getIDValue());
						lstDetraccionDetalles.add(detraccionDetalle);
					}
					
					// The payment form row is added only when catalogo.59.<code> has a label, so
					// an unknown code is dropped rather than printed as null.
					if (meansType.getPaymentMeansCode() != null) {
						DetraccionDetalle detraccionDetalle = new DetraccionDetalle();
						detraccionDetalle.setId("02");
						detraccionDetalle.setLabelConcepto("FORMA DE PAGO");
						detraccionDetalle.setConcepto(catalogo.getProperty("catalogo.59." + 
								meansType.getPaymentMeansCodeValue()));
						if (detraccionDetalle.getConcepto() != null) {
							lstDetraccionDetalles.add(detraccionDetalle);
						}
					}	
				}
			}
		}
		
		// The additional property list must be non-null. IDs from 3002 up to but not including
		// 4000, compared as integers, become rows labelled from catalogo.15.<id>.
		if (!mapeoUblExtentions.getListaMapeoPropiedadAdicional().isEmpty()) {
			
			for (MapeoPropiedadAdicional propiedad : mapeoUblExtentions.getListaMapeoPropiedadAdicional()) {
			
				if (propiedad != null && propiedad.getId() != null) {
					
					if (StringUtils.isNumeric(propiedad.getId()) && (Integer.valueOf(propiedad.getId()) >= 3002 && Integer.valueOf(propiedad.getId()) < 4000)) {
						DetraccionDetalle detraccionDetalle = new DetraccionDetalle();
						detraccionDetalle.setId(propiedad.getId());
						detraccionDetalle.setLabelConcepto(catalogo.getProperty("catalogo.15." + propiedad.getId()));
						detraccionDetalle.setConcepto(propiedad.getValor());
						lstDetraccionDetalles.add(detraccionDetalle);
					}
				}
			}
		}
		
		// The detail table flag is only ever set to true here; with no rows it keeps the
		// Detraccion object's own default.
		if (lstDetraccionDetalles.size() > 0) {
			detraccion.setVisibleDetraccionDetalle(true);
		}
		
		Utilitario.ordenarLista(lstDetraccionDetalles, "getId");
		detraccion.setLstDetraccionDetalle(lstDetraccionDetalles);
	}

	@Override
	public void buildCodigoHash() {
		MapeoCertificadoDigital mapeoCertificadoDigital;
		mapeoCertificadoDigital = mapeoUblExtentions.getMapeoCertificadoDigital();
		
		try {
			// Without a certificate mapping the hash is left unset; otherwise its Base64 digest
			// text is copied as it is.
			if (mapeoCertificadoDigital == null) {
				return;
			}
			
			comprobante.setCodigoHash(mapeoCertificadoDigital.getCdigHashBase64());
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Produces two texts in words for the payable amount and chooses which one prints first. valor
	 * comes from UtilitarioLetras.convertirLetrasIngles and valor2 from Utilitario.totalEnLetras
	 * or its 2016 variant, picked by the same PEN cutover date rule as the header currency. A note
	 * with languageLocaleID 1000 replaces valor2 outright.
	 */
	@Override
	public void buildTotalEnLetras() {
		try {	
			MonetaryTotalType monetaryTotalType = factura.getLegalMonetaryTotal();
			
			String montoTotalPagar = monetaryTotalType.getPayableAmountValue().toString();
			String monedaTotalPagar = monetaryTotalType.getPayableAmount().getCurrencyID();
			
			String montoXML = null;
			
			// All notes are scanned, so with several 1000 notes the last one's text is used.
			for (NoteType mapeoPropiedadAdicional : factura.getNote()) {
				
				if (StringUtils.isNumeric(mapeoPropiedadAdicional.getLanguageLocaleID())) {
					
					if (Integer.valueOf(mapeoPropiedadAdicional.getLanguageLocaleID()) == 1000) {
						montoXML = mapeoPropiedadAdicional.getValue();
					}
				}
			}
			
			String fechaEmision = factura.getIssueDate().getValue().toString();
			
			String moneda = factura.getDocumentCurrencyCode().getValue();
			
			String fechaAlta = catalogo.getProperty("catalogo.02." + factura.getDocumentCurrencyCode().getValue() + "_DATE");
			
			String valor = null;
			String valor2 = null;
			
			DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			
			// For PEN with a cutover date, a later issue date uses the plain currency words and
			// totalEnLetras, while the same day or earlier uses the _2016 words and
			// totalEnLetras2016. A parse failure leaves both texts null unless a 1000 note
			// supplies valor2.
			if (fechaAlta != null && moneda.equals("PEN")) {
				
				try {
					Date date = format.parse(fechaEmision);
					Date date2 = format.parse(fechaAlta);
					
					if (date.after(date2)) {
						String monedaLetras = catalogo.getProperty("catalogo.tci.mletras." + moneda, null);
						valor = UtilitarioLetras.convertirLetrasIngles(montoTotalPagar, monedaTotalPagar, monedaLetras);
						valor2 = Utilitario.totalEnLetras(montoTotalPagar, monedaTotalPagar, catalogo);
					}
					else {
						String monedaLetras = catalogo.getProperty("catalogo.tci.mletras." + moneda + "_2016", null);
						valor = UtilitarioLetras.convertirLetrasIngles(montoTotalPagar, monedaTotalPagar, monedaLetras);
						valor2 = Utilitario.totalEnLetras2016(montoTotalPagar, monedaTotalPagar, catalogo);
					}
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
			else {
				String monedaLetras = catalogo.getProperty("catalogo.tci.mletras." + moneda);
				valor = UtilitarioLetras.convertirLetrasIngles(montoTotalPagar, monedaTotalPagar, monedaLetras);
				valor2 = Utilitario.totalEnLetras(montoTotalPagar, monedaTotalPagar, catalogo);
			}
			
			if (montoXML != null) {
				valor2 = montoXML;
			}
			
			MapeoComercioExterior mapeoComercioExterior = mapeoUblExtentions.getMapeoComercioExterior();
			
			if (mapeoComercioExterior != null) {
				if (mapeoComercioExterior.getIndicadorComercioExterior() != null) {
					if (mapeoComercioExterior.getIndicadorComercioExterior().equals("I")) {
						comprobante.setTotalEnLetras(valor);
						comprobante.setTotalEnLetras2(valor2);
					}
					else {
						comprobante.setTotalEnLetras(valor2);
						comprobante.setTotalEnLetras2(valor);
					}
				}
				else {
					comprobante.setTotalEnLetras(valor2);
					comprobante.setTotalEnLetras2(valor);
				}
			}
			else {
				comprobante.setTotalEnLetras(valor2);
				comprobante.setTotalEnLetras2(valor);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns the internal identifier from the extension with every newline removed, or null when
	 * there is none.
	 */
	private String getObtenerCodigo128() {
		String codigoBarras = mapeoUblExtentions.getIdentificadorInterno();
		if (codigoBarras != null) {
			codigoBarras = codigoBarras.replace("\n", "");
		}
		
		return codigoBarras;
	}
	
	/**
	 * Builds the QR text from ten fields joined by |: emitter ID, invoice type code, series,
	 * number, IGV amount, payable amount, issue date, customer document scheme, customer ID and
	 * the certificate's Base64 hash. Spaces and newlines are then stripped from the whole string,
	 * so a field that contains spaces is run together.
	 */
	private String getObtenerCodigoQR() {
		String igv = "0";
		String rucEmpresaEmisora = null;
		
		String tipoDocumento = null;
		String rucEmpresaReceptora = null;
		
		// The loop does not stop at the first match, so the last identification with an ID
		// supplies the emitter, unlike buildCabecera, which keeps the first.
		for (PartyIdentificationType partyIdentification : factura.getAccountingSupplierParty().getParty().getPartyIdentification()) {
			if (partyIdentification.getID() != null) {
				rucEmpresaEmisora = partyIdentification.getIDValue();
			}
		}
		
		// IGV is the amount of the last subtotal whose scheme ID is 1000, or 0 when there is none.
		// Every subtotal must have a category, a scheme and a scheme ID, since they are read
		// without checks.
		for (TaxTotalType taxTotalType : factura.getTaxTotal()) {
			
			List<TaxSubtotalType> listTaxtotalType = taxTotalType.getTaxSubtotal();
				
			if (listTaxtotalType != null && !listTaxtotalType.isEmpty()) {
				
				for (TaxSubtotalType taxSubTotalType : listTaxtotalType) {
					
					TaxSchemeType taxSchemeType = taxSubTotalType.getTaxCategory().getTaxScheme();
					
					if (taxSchemeType.getIDValue().equals("1000")) {
						if (taxSubTotalType.getTaxAmount() != null)
							igv = taxSubTotalType.getTaxAmountValue().toString();
					}
				}
			}
			
		}
		
		// The customer ID comes from the last identification that has an ID, while the scheme
		// field in the string is read again from the first identification.
		for (PartyIdentificationType accounting : factura.getAccountingCustomerParty().getParty().getPartyIdentification()) {
    	
			if (accounting.getID() != null) {
				tipoDocumento = accounting.getID().getSchemeID();
				rucEmpresaReceptora = accounting.getIDValue();
			}
		}
   
    
		// The invoice ID is split on hyphens: F001-123 gives F001 and 123. An ID without a hyphen
		// has no second part, so get(1) throws, and buildCodigobarras prints the error and sets no
		// barcode.
		List<String> values = Splitter.on("-").splitToList(factura.getID().getValue());
		String codigoBarras = rucEmpresaEmisora + "|" +  factura.getInvoiceTypeCode().getValue() + "|" + values.get(0) + "|" + values.get(1) 
				+"|" + igv + "|" + factura.getLegalMonetaryTotal().getPayableAmountValue() + "|" + factura.getIssueDate().getValue() + "|" + factura.getAccountingCustomerParty().getParty().getPartyIdentification().get(0).getID().getSchemeID()
    	   + "|" + rucEmpresaReceptora + "|" + mapeoUblExtentions.getMapeoCertificadoDigital().getCdigHashBase64();
 
		// CharMatcher.anyOf removes every newline and space anywhere in the string, not only at
		// the ends.
		return CharMatcher.anyOf("\n ").removeFrom(codigoBarras);
	}

	/**
	 * Copies the foreign-trade fields of the extension mapping into the header. Most fields are
	 * copied only when non-blank, so an empty value keeps what earlier steps stored; some, such as
	 * the insurance, despatch and destination costs and the voyage data, are copied
	 * unconditionally, nulls included. Exceptions are printed and leave the header as filled so
	 * far.
	 */
	private void procesarComercioExteriorExclusivo(Cabecera cabecera, InvoiceType factura) {
		try {

			MapeoComercioExterior mapeoComercioExterior = this.mapeoUblExtentions.getMapeoComercioExterior();

			if (StringUtils.isNotBlank(mapeoComercioExterior.getIndicadorComercioExterior())) {
				cabecera.setIndicadorComercioExterior(mapeoComercioExterior.getIndicadorComercioExterior());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getTransportadorExportacion())) {
				cabecera.setTransportadorExportador(mapeoComercioExterior.getTransportadorExportacion());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getNumeroBL())) {
				cabecera.setNumeroBLComprobante(mapeoComercioExterior.getNumeroBL());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getFechaEmbarque())) {
				// The shipment date is reformatted by Utilitario.convertirFechaComercioExterior
				// before it is stored.
				cabecera.setFechaExportacion(
						Utilitario.convertirFechaComercioExterior(mapeoComercioExterior.getFechaEmbarque()));
			}

			if (StringUtils.isNotBlank(mapeoComercioExterior.getReferenciaExportacion())) {
				cabecera.setReferenciaExportacion(mapeoComercioExterior.getReferenciaExportacion());
			}
			// A non-blank port ID replaces the port that procesarLogistica derived from provinces,
			// and its description replaces the port name even when that description is blank.
			if (StringUtils.isNotBlank(mapeoComercioExterior.getPuertoEmbarqueId())) {
				cabecera.setPuertoEmbarqueId(mapeoComercioExterior.getPuertoEmbarqueId());
				cabecera.setPuertoEmbarque(mapeoComercioExterior.getPuertoEmbarqueDescripcion());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getPuertoDesembarqueId())) {
				cabecera.setPuertoDesembarqueId(mapeoComercioExterior.getPuertoDesembarqueId());
				cabecera.setPuertoDesembarque(mapeoComercioExterior.getPuertoDesembarqueDescripcion());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getPesoNetoValor())) {
				Peso pesoNeto = new Peso();
				pesoNeto.setValor(mapeoComercioExterior.getPesoNetoValor());
				pesoNeto.setUnidadMedida(mapeoComercioExterior.getPesoNetoUnidadMedida());
				cabecera.setNetWt(pesoNeto);
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getPesoBrutoValor())) {
				Peso pesoBruto = new Peso();
				pesoBruto.setValor(mapeoComercioExterior.getPesoBrutoValor());
				pesoBruto.setUnidadMedida(mapeoComercioExterior.getPesoBrutoUnidadMedida());
				cabecera.setGrossWt(pesoBruto);
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getConfirmationNumber())) {
				cabecera.setConfirmationNumber(mapeoComercioExterior.getConfirmationNumber());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getMarcas())) {
				cabecera.setMarca(mapeoComercioExterior.getMarcas());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getCargoAdicionalMontoFlete())) {
				cabecera.setTotalFlete(mapeoComercioExterior.getCargoAdicionalMontoFlete());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getEmbarque())) {
				cabecera.setEmbarque(mapeoComercioExterior.getEmbarque());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getPuertoCarga())) {
				cabecera.setPuertoCarga(mapeoComercioExterior.getPuertoCarga());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getPuertoDescarga())) {
				cabecera.setPuertoDescarga(mapeoComercioExterior.getPuertoDescarga());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getAsegurador())) {
				cabecera.setAsegurador(mapeoComercioExterior.getAsegurador());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getCondicionVenta())) {
				cabecera.setCondicionVenta(mapeoComercioExterior.getCondicionVenta());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getBancoIntermediador())) {
				cabecera.setBancoIntermediador(mapeoComercioExterior.getBancoIntermediador());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getTerminoVenta())) {
				cabecera.setTerminoVenta(mapeoComercioExterior.getTerminoVenta());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getOperador())) {
				cabecera.setOperador(mapeoComercioExterior.getOperador());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getOrden())) {
				cabecera.setOrden(mapeoComercioExterior.getOrden());
			}
		
			if (StringUtils.isNotBlank(mapeoComercioExterior.getCantidadTotalProductos())) {
				cabecera.setCantidadTotalProductos(mapeoComercioExterior.getCantidadTotalProductos());
				// The quantity is copied only together with a non-blank product count.
				cabecera.setQuantity(mapeoComercioExterior.getQuantity());
			}
		if (StringUtils.isNotBlank(mapeoComercioExterior.getCoil())) {
				cabecera.setCoil(mapeoComercioExterior.getCoil());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getPallets())) {
				cabecera.setPallets(mapeoComercioExterior.getPallets());
			}	
			// Insurance, despatch and destination costs are copied even when null, replacing any
			// earlier value.
			cabecera.setTotoalSeguro(mapeoComercioExterior.getCargoAdicionalMontoSeguro());
			cabecera.setTotalDespacho(mapeoComercioExterior.getCargoAdicionalGastoDespacho());
			cabecera.setTotalDestino(mapeoComercioExterior.getCargoAdicionalGastoDestino());
			if (factura.getLegalMonetaryTotal().getPayableAmount() != null) {
				cabecera.setMontoTotal(factura.getLegalMonetaryTotal().getPayableAmount().getValue().toString());
			}
			// The payment term text comes from obtenerTerminoPago and is null when the invoice has
			// no payment means.
			cabecera.setTerminoPago(obtenerTerminoPago(factura));
			// The export issue date is converted from the header's issue date, which buildCabecera
			// stored before calling this method.
			cabecera.setFechaEmisionExportacion(
					Utilitario.convertirFechaComercioExterior(cabecera.getFechaEmisionComprobante()));
			cabecera.setConsignee(mapeoComercioExterior.getConsignee());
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

			if (StringUtils.isNotBlank(mapeoComercioExterior.getAduana())) {
				cabecera.setAduana(mapeoComercioExterior.getAduana());
			}
			if (StringUtils.isNotBlank(mapeoComercioExterior.getManifest())) {
				cabecera.setManifest(mapeoComercioExterior.getManifest());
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
	 * Builds a payment text from the first payment means only. It starts with the financial
	 * institution ID, or empty, and then appends a space plus either the first note of the payment
	 * term matched by the means ID, when the means code is 1, or the due date otherwise. For
	 * institution B1, code 1 and a matching term note N the result is "B1 N"; with no means at all
	 * it is null.
	 */
	private String obtenerTerminoPago(InvoiceType invoice) {
		if (invoice.getPaymentMeans().size() > 0) {
			String fechaVencimiento = "";
			PaymentMeansType paymentMeans = invoice.getPaymentMeans().get(0);
			if (paymentMeans.getPayeeFinancialAccount() != null
					&& paymentMeans.getPayeeFinancialAccount().getFinancialInstitutionBranch() != null
					&& paymentMeans.getPayeeFinancialAccount().getFinancialInstitutionBranch()
							.getFinancialInstitution() != null
					&& paymentMeans.getPayeeFinancialAccount().getFinancialInstitutionBranch()
							.getFinancialInstitution().getID() != null) {
				fechaVencimiento = paymentMeans.getPayeeFinancialAccount().getFinancialInstitutionBranch()
						.getFinancialInstitution().getIDValue();
			}

			// With code 1 and no matching term, or a term without notes, nothing is appended, not
			// even the space; the other branch always appends at least a space.
			if ("1".equals(paymentMeans.getPaymentMeansCodeValue())) {
				PaymentTermsType paymentTerms = this.obtenerCefactTerminoPago(paymentMeans.getID(),
						invoice.getPaymentTerms());
				if (paymentTerms != null && paymentTerms.getNoteCount() > 0) {
					fechaVencimiento += " " + paymentTerms.getNoteAtIndex(0).getValue();
				}
			} else {
				if (paymentMeans.getPaymentDueDateValue() != null) {
					fechaVencimiento += " " + paymentMeans.getPaymentDueDateValue().toString();
				} else {
					fechaVencimiento += " ";
				}
			}

			return fechaVencimiento;
		}
		return null;
	}

	private void procesarSucursal(Cabecera cabecera) {
		try {
			// Copies the single branch mapping into the header's branch fields, nulls included;
			// the list of branches is handled separately by buildSucursal.
			if (this.mapeoUblExtentions.getMapeoSucursal() != null) {
				MapeoSucursal mapeoSucursal = this.mapeoUblExtentions.getMapeoSucursal();
				cabecera.setNombreSucursal(mapeoSucursal.getNombre());
				cabecera.setDireccionSucursal(mapeoSucursal.getDireccion());
				cabecera.setDistritoSucursal(mapeoSucursal.getDistrito());
				cabecera.setProvinciaSucursal(mapeoSucursal.getProvincia());
				cabecera.setDepartamentoSucursal(mapeoSucursal.getDepartamento());
				cabecera.setTelefonoSucursal(mapeoSucursal.getTelefono());
				cabecera.setFaxSucursal(mapeoSucursal.getFax());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void buildSucursal() {
		try {
			// Makes one Sucursal row per branch mapping, in order; a null list throws inside the
			// try and leaves both the list and the flag unset.
			List<MapeoSucursal> listaMapeoSucursal = this.mapeoUblExtentions.getListaMapeoSucursal();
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
			this.comprobante.setLstDataSucursal(lstDataSucursal);
			this.comprobante.setVisibleSucursal(false);
			if (!lstDataSucursal.isEmpty()) {
				this.comprobante.setVisibleSucursal(true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void buildTotalAllowanceNote() {
		try {
			List<TotalDescuento> lstTotalDescuento = new ArrayList<TotalDescuento>();
			// Only each entry's description is copied. The section shows when the list is
			// non-empty, and a null list is printed as an exception with nothing set.
			for (MapeoTotalAllowanceNote totalDescuento : this.mapeoUblExtentions.getListaMapeoTotalAllowanceNote()) {
				TotalDescuento datosDescuento = new TotalDescuento();
				datosDescuento.setDescripcion(totalDescuento.getDescripcion());
				lstTotalDescuento.add(datosDescuento);
			}
			this.comprobante.setLstTotalDescuentos(lstTotalDescuento);
			this.comprobante.setVisibleTotalDescuento(false);
			if (!lstTotalDescuento.isEmpty()) {
				this.comprobante.setVisibleTotalDescuento(true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void buildEducation() {
		try {

			MapeoAdditionalInformationEducation mapeoEducation = this.mapeoUblExtentions.getMapeoEducations();

			// Without education data nothing is set; otherwise seven fields are copied one by one
			// into a new Educacion.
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

			this.comprobante.setEducacion(educacion);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Información del cliente
	 */
	@Override
	public void buildInformationClient() {
	}

	/**
	 * Reformats a date string for the header's New date fields using two SimpleDateFormat patterns
	 * created per call. An empty input returns an empty string, and a parse failure prints the
	 * exception and returns null, so callers may store null in a New field.
	 */
	private String formatoFecha(String valor ) {
		String date_final = null;
		SimpleDateFormat dt = new SimpleDateFormat("yyyyy-mm-dd");
		SimpleDateFormat dt1 = new SimpleDateFormat("dd-mm-yyyy");

		try {
			if (!Objects.equals(valor, "")) {

				Date date_r  = dt.parse(valor);
				date_final = dt1.format(date_r) ;
			} else {
				date_final = "";
			}

		} catch (ParseException e1) {
			e1.printStackTrace();
		}

		return date_final;
	}

	/**
	 * Fills the vehicle plate and driver document fields of the secondary row from every delivery,
	 * recomputing its visibility flag from scratch on each call. The last equipment ID and the
	 * last driver person found across all deliveries win, and each driver must have an ID element,
	 * since its scheme attributes are read without checks.
	 */
	public void procesarFilaDatoSecundario(Cabecera cabecera) {
		comprobante.setIsVisibleSUNATFilaDatoSecundario(false);
		if (factura.getDelivery().size() > 0) {
			/**
			 * Se procesa la sección de vehículo en la fila dato secundario
			 */

			/**
			 * Información de entrega
			 */
			List<DeliveryType> deliveryTypeList = factura.getDelivery();


			for(DeliveryType deliveryType : deliveryTypeList){
				if(deliveryType.getShipment() != null){
					/**
					 * Información de vehículo
					 */
					if(deliveryType.getShipment().getTransportHandlingUnit() != null){
						List<TransportHandlingUnitType> lstTransportHandlingUnitType = deliveryType.getShipment().getTransportHandlingUnit();
						for(TransportHandlingUnitType transportHandlingUnitType : lstTransportHandlingUnitType){
							List<TransportEquipmentType> lstTransportEquipmentType = transportHandlingUnitType.getTransportEquipment();
							for(TransportEquipmentType transportEquipmentType : lstTransportEquipmentType){
								cabecera.setVehiculoPlacaFilaSecundaria(transportEquipmentType.getIDValue());
								comprobante.setIsVisibleSUNATFilaDatoSecundario(true);
							 }
						}

					}

					/**
					 * Información de conductor
					 */
					if(deliveryType.getShipment().getShipmentStage() != null){

						if(deliveryType.getShipment().getShipmentStage() != null){
							List<ShipmentStageType> lstShipmentStageType = deliveryType.getShipment().getShipmentStage();
							for(ShipmentStageType shipmentStageType : lstShipmentStageType){
								List<PersonType> lstPersonType = shipmentStageType.getDriverPerson();
								for(PersonType personType : lstPersonType){
									cabecera.setNumeroDocumentoFilaSecundaria(personType.getIDValue());
									cabecera.setCodigoTipoDocumentoFilaSecundaria(personType.getID().getSchemeID());
									cabecera.setCodigoTipoDocumento_schemeName(personType.getID().getSchemeName());
									cabecera.setCodigoTipoDocumento_schemeAgencyName(personType.getID().getSchemeAgencyName());
									cabecera.setCodigoTipoDocumento_schemeURI(personType.getID().getSchemeURI());
									comprobante.setIsVisibleSUNATFilaDatoSecundario(true);
								}
							}
						}
					}
				}
			}
		}
	}



	private void procesarFilaDeItem() {

		String nroAsiento = null;
		String infoManifiesto = null;
		String nroDocumento = null;
		String codTipoDocumento = null;
		String nombre = null;
		String codUbigeoDestino = null;
		String dirDestino = null;
		String codUbigeoOrigen = null;
		String dirOrigen = null;
		String fechaProgramado = null;
		String horaProgramado = null;

		String placaVehiculo = null;

		String matriEmbarcacion = null;
		String nombreEmbarcacion = null;
		String descripcionEspecie = null;
		String lugarDescarga = null;
		String fechaDescarga = null;
		String cantidadEspecie = null;
		String unidadMNedida = null;

		String codigoPaisPasaporte = null;
		String codigoPaisResidencia = null;
		String fechaIngresoPais = null;
		String fechaIngreso = null;
		String fechaSalida = null;
		String diasPermanencia = null;
		String fechaConsumo = null;
		String razonSocial = null;
		String codigoTipoDocumento = null;
		String numeroDocumento = null;
		String tcodigoPaisPasaporte = null;
		String trazonSocial = null;
		String  tcodigoTipoDocumento = null;
		String tnumeroDocumento = null;

		String numeroExpediente = null;
		String codigoUnidadEjecutora = null;
		String numeroProceso = null;
		String numeroContrato  = null;

		String codigoTipoPrestamo = null;
		String codigoIndicador = null;
		String numeroPartidaRegistral = null;
		String hnumeroContrato = null;
		String fechaOtorgaCredito = null;
		String codigoUbigeo = null;
		String direccion = null;
		String ubarnizacion = null;
		String provincia = null;
		String distrito = null;
		String departamento = null;

		String codigoUbigeoOrigen = null;
		String direccionOrigen = null;
		String codigoubigeoDestino = null;
		String direccionDestino = null;

		String prazonSocial = null;
		String pnumeroDocumento = null;
		String pcodigoTipoDocumento = null;
		String pcodigoUbigeoOrigen = null;
		String pdireccionOrigen = null;
		String pcodigoUbigeoDestino = null;
		String pdireccionDestino = null;
		String pasiento = null;
		String phoraProgramada = null;
		String pfechaProgramada = null;
		String pFormaPago = null;
		String pnumeroAutorizacion = null;
		String aprobacionContrato = null;
		String areaContratada = null;
		String fechaInicio = null;
		String fechaFin = null;



		/**
		 * Validaciones - Información de Item
		 */
		List<InvoiceLineType> listILInvoiceLineType = factura.getInvoiceLine();

		if(listILInvoiceLineType != null && !listILInvoiceLineType.isEmpty()){
			for(InvoiceLineType ILinvoiceType : listILInvoiceLineType){
				ItemType itemType = ILinvoiceType.getItem();
				/**
				 * Lista de Datos adicionales de ítem
				 */
				List<ItemPropertyType> listItemPropertyType = itemType.getAdditionalItemProperty();

				if(listItemPropertyType != null && !listItemPropertyType.isEmpty()){

					for(ItemPropertyType itemPropertyType : listItemPropertyType){

						String nameCode = itemPropertyType.getNameCodeValue();
						String value = itemPropertyType.getValueValue();
						String startDate = itemPropertyType.getUsabilityPeriod().getStartDateValue().toString();
						String endDate = itemPropertyType.getUsabilityPeriod().getEndDateValue().toString();
						String startTime = itemPropertyType.getUsabilityPeriod().getStartTimeValue().toString();
						String valueQuantity = itemPropertyType.getValueQuantityValue().toString();
						String unitCode = itemPropertyType.getValueQuantity().getUnitCode();
						String durationMeasure = itemPropertyType.getUsabilityPeriod().getDurationMeasureValue().toString();




						switch (nameCode){
							case "3050":
								 /** NroAsiento **/


								nroAsiento = nroAsiento+value;
								break;
							case "3051":
								/** InfoManifiesto **/
								infoManifiesto = infoManifiesto+value;
								break;
							case "3052":
								/** NroDocumento **/
								nroDocumento = nroDocumento+value;
								break;
							case "3053":
								/** CodTipoDocumento **/
								codTipoDocumento = codTipoDocumento+value;
								break;
							case "3054":
								/** Nombre **/
								nombre = nombre+value;
								break;
							case "3055":
								/** CodUbigeoDestino **/
								codUbigeoDestino = codUbigeoDestino+value;
								break;
							case "3056":
								/** DirDestino **/
								dirDestino = dirDestino+value;
								break;
							case "3057":
								/** CodUbigeoOrigen **/
								codUbigeoOrigen = codUbigeoOrigen+value;
								break;
							case "3058":
								/** DirOrigen **/
								dirOrigen = dirOrigen+value;
								break;
							case "3059":
								/** FechaProgramado **/
								fechaProgramado = fechaProgramado+startDate;
								break;
							case "3060":
								/** HoraProgramado **/
								horaProgramado = horaProgramado+startTime;
								break;
							case "7000":
								/** Placa Vehiculo **/
								placaVehiculo = placaVehiculo+value;
								break;
							case "3001":
								/** Matricula de embarcacion **/
								matriEmbarcacion = matriEmbarcacion+value;
								break;
							case "3002":
								/** Nombre de embarcación **/
								nombreEmbarcacion = nombreEmbarcacion+value;
								break;
							case "3003":
								descripcionEspecie = descripcionEspecie+value;
								break;
							case "3004":
								lugarDescarga = lugarDescarga+value;
								break;
							case "3005":
								fechaDescarga = fechaDescarga+startDate;
								break;
							case "3006":
								/** Cantidad de especie **/
								cantidadEspecie = cantidadEspecie+valueQuantity;
								break;
							case "4000":
								codigoPaisPasaporte = codigoPaisPasaporte+value;
								break;
							case "4001":
								codigoPaisResidencia = codigoPaisResidencia+value;
								break;
							case "4002":
								fechaIngresoPais = fechaIngresoPais+startDate;
								break;
							case "4003":
								fechaIngreso = fechaIngreso+startDate;
								break;
							case "4004":
								fechaSalida = fechaSalida+startDate;
								break;
							case "4005":
								diasPermanencia = diasPermanencia+durationMeasure;
								break;
							case "4006":
								fechaConsumo = fechaConsumo+startDate;
								break;
							case "4007":
								razonSocial = razonSocial+value;
								break;
							case "4008":
								codigoTipoDocumento = codigoTipoDocumento+value;
								break;
							case "4009":
								numeroDocumento = numeroDocumento+value;
								break;
							case "5000":
								numeroExpediente = numeroExpediente+value;
								break;
							case "5001":
								codigoUnidadEjecutora = codigoUnidadEjecutora+value;
								break;
							case "5002":
								numeroProceso = numeroProceso+value;
								break;
							case "5003":
								numeroContrato = numeroContrato+value;
								break;
							case "7001":
								codigoTipoPrestamo = codigoTipoPrestamo+value;
								break;
							case "7002":
								codigoIndicador = codigoIndicador+value;
								break;
							case "7003":
								numeroPartidaRegistral = numeroPartidaRegistral+value;
								break;
							case "7004":
								hnumeroContrato = hnumeroContrato+value;
								break;
							case "7005":
								fechaOtorgaCredito = fechaOtorgaCredito+value;
								break;
							case "7006":
								codigoUbigeo = codigoUbigeo+value;
								break;
							case "7007":
								direccion = direccion+value;
								break;
							case "7008":
								ubarnizacion = ubarnizacion+value;
								break;
							case "7009":
								provincia = provincia+value;
								break;
							case "7010":
								distrito = distrito+value;
								break;
							case "7011":
								departamento = departamento+value;
								break;
							case "4030":
								codigoUbigeoOrigen = codigoUbigeoOrigen+value;
								break;
							case "4031":
								direccionOrigen = direccionOrigen+value;
								break;
							case "4032":
								codigoubigeoDestino = codigoubigeoDestino+value;
								break;
							case "4033":
								direccionDestino = direccionDestino+value;
								break;
							case "4040":
								prazonSocial = prazonSocial+value;
								break;
							case "4041":
								pnumeroDocumento = pnumeroDocumento+value;
								break;
							case "4042":
								pcodigoTipoDocumento = pcodigoTipoDocumento+value;
								break;
							case "4043":
								pcodigoUbigeoOrigen = pcodigoUbigeoOrigen+value;
								break;
							case "4044":
								pdireccionOrigen = pdireccionOrigen+value;
								break;
							case "4045":
								pcodigoUbigeoDestino = pcodigoUbigeoDestino+value;
								break;
							case "4046":
								pdireccionDestino = pdireccionDestino+value;
								break;
							case "4047":
								pasiento = pasiento+value;
								break;
							case "4048":
								phoraProgramada = phoraProgramada+startTime;
								break;
							case "4049":
								pfechaProgramada = pfechaProgramada+startDate;
								break;
							case "4060":
								aprobacionContrato = aprobacionContrato+value;
								break;
							case "4061":
								areaContratada = areaContratada+value;
								break;
							case "4062":
								fechaInicio = fechaInicio+startDate;
								break;
							case "4063":
								fechaFin = fechaFin+endDate;
								break;
							default:
								break;
						}

						unidadMNedida = unitCode;
					}
				}
			}
		}

	}




	private void procesarCargaTransporteDetalle() {
		String codigoUbigeoOrigen = null;
		String direccionOrigen = null;
		String codigoUbigeoDestino = null;
		String direccionDestino = null;
		String detalleViaje = null;
		String valorReferencialTrans = null;
		String valorReferencialEfectiva = null;
		String valorReferencialUtil = null;

		/**
		 * Validación de Carga de Transporte (Despatch)
		 */
		if(factura.getInvoiceLine() != null && !factura.getInvoiceLine().isEmpty()){
			List<InvoiceLineType> lstInvoiceLineType = factura.getInvoiceLine();
			for(InvoiceLineType invoiceLineType : lstInvoiceLineType){
				List<DeliveryType> lstDeliveryType = invoiceLineType.getDelivery();
				if(lstDeliveryType != null && !lstDeliveryType.isEmpty()){

					for(DeliveryType deliveryType : lstDeliveryType){
						if(deliveryType.getDespatch() != null){
							DespatchType despatchType = deliveryType.getDespatch();
							/**
							 * Validación de Direccion de transporte (despatch)
							 */
							if(despatchType.getDespatchAddress() != null){
								AddressType addressType = despatchType.getDespatchAddress();
								/**
								 * Codgo de ubigeo - origen
								 */
								if(addressType.getID() != null){
									 codigoUbigeoOrigen = addressType.getIDValue();
								}
								/**
								 * Dirección - origen
								 */
								if(addressType.getAddressLine() != null && !addressType.getAddressLine().isEmpty()){
									List<AddressLineType> lstAddresslineType = addressType.getAddressLine();

									for(AddressLineType addressLineType : lstAddresslineType){
										 direccionOrigen = addressLineType.getLineValue();
									}
								}
							}
							/**
							 * Información de detalle de viaje
							 */
							if(despatchType.getInstructions() != null && !despatchType.getInstructions().isEmpty()){
								List<InstructionsType> lstInstructionsType = despatchType.getInstructions();
								for(InstructionsType instructionsType : lstInstructionsType){
									detalleViaje = instructionsType.getValue();
								}
							}
						}

						/**
						 * Información Delivery Location
						 */

						if(deliveryType.getDeliveryLocation() != null){
							LocationType locationType = deliveryType.getDeliveryLocation();
							/**
							 * Dirección - Address
							 */
							if(locationType.getAddress() != null){
								AddressType addressType = locationType.getAddress();
								/**
								 * Codigo de Ubigeo destino
								 */
								if(addressType.getID() != null){
									 codigoUbigeoDestino = addressType.getIDValue();
								}
								if(addressType.getAddressLine() != null && !addressType.getAddressLine().isEmpty()){
									List<AddressLineType> lstAddressLineType = addressType.getAddressLine();
									for(AddressLineType addressLineType : lstAddressLineType){
										LineType lineType = addressLineType.getLine();
										 /** Dirección destino **/
										direccionDestino = lineType.getValue();
									}
								}

							}
						}
						/**
						 * Validación de Delivery Terms del TRansporte
						 */
						if(deliveryType.getDeliveryTerms() != null && !deliveryType.getDeliveryTerms().isEmpty()){
							List<DeliveryTermsType> listDeliveryTermsType = deliveryType.getDeliveryTerms();
							for(DeliveryTermsType deliveryTermsType : listDeliveryTermsType){

								String value =  deliveryTermsType.getAmountValue().toString();
								/**
								 * Código de Monto Referencial (TRans.,Efec.,Uti.)
								 */
								switch (deliveryTermsType.getIDValue()){
									case "1":
										/** Valor referencial Transporte **/
										valorReferencialTrans = valorReferencialTrans+value;
										break;
									case "2":
										/** Valor referencial Efectivo **/
										valorReferencialEfectiva = valorReferencialEfectiva+value;
										break;
									case "3":
										/** Valor referencial Util **/
										valorReferencialUtil = valorReferencialUtil+value;
										break;
								}
							}
						}

					}


				}
			}
		}
	}

	private void procesarCargaTramoDetalle() {

		/**
		 * Arista - Origen
		 */
		String codigoUbigeoOrigen = null;
		/**
		 * Arista - Dest
		 */
		String codigoUbigeoDestino = null;
		/** Descripción del tramo **/
		String descripcion = null;
		/** Valor Referencial del tramo **/
		String valorReferencial = null;

		/**
		 * Información del tramo
		 */

		if(factura.getInvoiceLine() != null && !factura.getInvoiceLine().isEmpty()){
			List<InvoiceLineType> lstInvoiceLineTypes = factura.getInvoiceLine();
			for(InvoiceLineType invoiceLineType : lstInvoiceLineTypes){
				if(invoiceLineType.getDelivery() != null && !invoiceLineType.getDelivery().isEmpty()){
					List<DeliveryType> lstDeliveryType = invoiceLineType.getDelivery();
					for(DeliveryType deliveryType : lstDeliveryType){
						/**
						 * Información del despachado
						 */
						if(deliveryType.getShipment() != null){
							ShipmentType shipmentType = deliveryType.getShipment();
							/**
							 * CARGO DE TRANSPORTE DE CONTENEDOR
							 */
							if(shipmentType.getConsignment() != null &&  !shipmentType.getConsignment().isEmpty()){
								List<ConsignmentType> lstConsignmenType = shipmentType.getConsignment();
								for(ConsignmentType consignmentType : lstConsignmenType){
									/**
									 * Información de Transoirte - Evento tranporte
									 */
									if(consignmentType.getPlannedPickupTransportEvent() != null){
										TransportEventType transportEventType = consignmentType.getPlannedPickupTransportEvent();
										/**
										 * Ubigeo
										 */
										if(transportEventType.getLocation() != null){
											LocationType locationType = transportEventType.getLocation();
											/** Código ubigeo origen **/
											if(locationType.getID() != null){
												codigoUbigeoOrigen = locationType.getIDValue();
											}
										}
									}
									/**
									 * Información del destino
									 */
									if(consignmentType.getPlannedPickupTransportEvent() != null){
										TransportEventType transportEventType = consignmentType.getPlannedPickupTransportEvent();

										if(transportEventType.getLocation() != null){
											LocationType locationType = transportEventType.getLocation();
											/** Código ubigeo destino  **/
											if(locationType.getID() != null){
												codigoUbigeoDestino = locationType.getIDValue();
											}
										}
									}


									if(consignmentType.getCarrierServiceInstructions() != null && !consignmentType.getCarrierServiceInstructions().isEmpty()){
										List<CarrierServiceInstructionsType> lstCarrierServiceInstructionsType = consignmentType.getCarrierServiceInstructions();
										for(CarrierServiceInstructionsType carrierServiceInstructionsType : lstCarrierServiceInstructionsType){
											if(carrierServiceInstructionsType != null){
												/** Descripción del Tramo de Transporte **/
												descripcion = carrierServiceInstructionsType.getValue();
											}
										}
									}
									/**
									 * Valor referencial
									 */
									if(consignmentType.getDeliveryTerms() != null){
										DeliveryTermsType deliveryTermsType = consignmentType.getDeliveryTerms();
										if(deliveryTermsType.getAmount() != null){
											 valorReferencial = deliveryTermsType.getAmountValue().toString();
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}


	private void procesarCargaVehiculoDetalle() {


		/**
		 * Vehículo Propio - CargaVehiculo
		 */
		if(factura.getInvoiceLine() != null && !factura.getInvoiceLine().isEmpty()){
			List<InvoiceLineType> lstInvoiceLineType = factura.getInvoiceLine();
			for(InvoiceLineType invoiceLineType : lstInvoiceLineType){
				if(invoiceLineType.getDelivery() != null && !invoiceLineType.getDelivery().isEmpty()){
					List<DeliveryType> lstDeliveryType = invoiceLineType.getDelivery();
					for(DeliveryType deliveryType : lstDeliveryType){
						/**
						 * Validación del envio
						 */
						if(deliveryType.getShipment() != null){
							ShipmentType shipmentType = deliveryType.getShipment();
							if(shipmentType.getConsignment() != null && !shipmentType.getConsignment().isEmpty()){
								shipmentType.getConsignment();
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Copies each non-null health field into the header and shows the health section as soon as
	 * one is copied; with no health mapping, or only null fields, the section stays hidden.
	 */
	public void procesarSalud(Cabecera cabecera) {
		/*Indicar que no se va visualizar la sección relacionada a salud*/
		comprobante.setVisibleAdditionalInformationHealth(false);
		/*Obtener información de salud*/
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
	 * Copies supervisor name and telephone when present; a missing mapping leaves both untouched.
	 */
	private void procesarSupervisor(Cabecera cabecera) {
		MapeoAdditionalInformationSupervisor supervisor = mapeoUblExtentions.getMapeoAdditionalInformationSupervisor();
		
		if (supervisor != null) {			
		
			if(supervisor.getNameSupervisor()!=null) {
				cabecera.setNameSupervisor(supervisor.getNameSupervisor());
			}
			
			if(supervisor.getTelephoneSupervisor()!=null) {
				cabecera.setTelefonoSupervisor(supervisor.getTelephoneSupervisor()) ;
			}
		}
	}
	
	
	/**
	 * Fills consignee fields from the extension and sender fields from the first delivery's
	 * despatch, then derives the ports from provinces. Across several consignees each field keeps
	 * the last non-null value, so one consignee can supply the name and another the address.
	 */
	private void procesarLogistica(Cabecera cabecera) {
		List<MapeoConsignee> consignee = mapeoUblExtentions.getListaMapeoConsignee();
		if (consignee != null && !consignee.isEmpty()) {
			for (MapeoConsignee consignatario : consignee) {
				if (consignatario.getRazonSocialConsignatario() != null) {
					cabecera.setRazonSocialConsignatario(consignatario.getRazonSocialConsignatario());
				}

				if (consignatario.getDireccionConsignatario() != null) {
					cabecera.setDireccionConsignatario(consignatario.getDireccionConsignatario());
				}

				if (consignatario.getUrbanizacionConsignatario() != null) {
					cabecera.setUrbanizacionConsignatario(consignatario.getUrbanizacionConsignatario());
				}

				if (consignatario.getDepartamentoConsignatario() != null) {
					cabecera.setDepartamentoConsignatario(consignatario.getDepartamentoConsignatario());
				}

				if (consignatario.getProvinciaConsignatario() != null) {
					cabecera.setProvinciaConsignatario(consignatario.getProvinciaConsignatario());
				}

				if (consignatario.getDistritoConsignatario() != null) {
					cabecera.setDistritoConsignatario(consignatario.getDistritoConsignatario());
				}

				if (consignatario.getCodPaisConsignatario() != null) {
					cabecera.setPaisConsignatario(Utilitario.getPaisCatalogo(consignatario.getCodPaisConsignatario(), catalogo));
				}

				if (consignatario.getTelefonoConsignatario() != null) {
					cabecera.setNumeroTelefonoConsignatario(consignatario.getTelefonoConsignatario()) ;
				}

				if (consignatario.getCodTransportistaConsignatario() != null) {
					cabecera.setCodigoConsignatario(consignatario.getCodTransportistaConsignatario());
				}

				if (consignatario.getNomTransportistaConsignatario() != null) {
					cabecera.setNombreConsignatario(consignatario.getNomTransportistaConsignatario());
				}
			}
		}

		DeliveryType deliveryType = null;
		List<DeliveryType> deliveryList = factura.getDelivery();

		if (deliveryList != null && !deliveryList.isEmpty()) {

			// Only the first delivery is read for sender data; later deliveries are ignored here.
			deliveryType = deliveryList.get(0);

			if (deliveryType != null) {
				DespatchType despatchType = deliveryType.getDespatch();

				if (despatchType != null) {
					PartyType partyType2 = despatchType.getDespatchParty();

					if (partyType2 != null) {
						// The sender name is the first non-blank registration name of the despatch
						// party.
						cabecera.setRazonSocialRemitente(getRazonSocialfromPartyLegalEntityType(partyType2.getPartyLegalEntity()));

						if (partyType2.getContact() != null)
							cabecera.setNumeroTelefonoRemitente(partyType2.getContact().getTelephoneValue());
					}

					AddressType addressType2 = despatchType.getDespatchAddress();

					if (addressType2 != null) {
						cabecera.setDireccionRemitente(addressType2.getStreetNameValue());
						cabecera.setUrbanizacionRemitente(addressType2.getCitySubdivisionNameValue());
						cabecera.setDepartamentoRemitente(addressType2.getCountrySubentityValue());
						cabecera.setProvinciaRemitente(addressType2.getCityNameValue());
						cabecera.setDistritoRemitente(addressType2.getDistrictValue());

						// The sender country is looked up only when a Country element exists, and
						// its code is passed on as it is.
						if (addressType2.getCountry() != null)
							cabecera.setPaisRemitente(Utilitario.getPaisCatalogo(addressType2.getCountry().getIdentificationCodeValue(), catalogo));
					}
				}
			}
		}
		
		// The loading port becomes the sender's province when non-blank, else the customer's
		// province: a blank sender and customer province P give P. The block runs whenever either
		// is non-null, so a blank sender with no customer province stores null.
		if ((cabecera.getProvinciaRemitente() != null) || (cabecera.getProvinciaEmpresaReceptora() != null)) {
			cabecera.setPuertoEmbarque(StringUtils.isNotBlank(cabecera.getProvinciaRemitente()) ? cabecera.getProvinciaRemitente() : cabecera.getProvinciaEmpresaReceptora());
		}		

		// The unloading port is the consignee's province, set only when that province is
		// non-blank.
		if (StringUtils.isNotBlank(cabecera.getProvinciaConsignatario())) {
			cabecera.setPuertoDesembarque(cabecera.getProvinciaConsignatario());

		}
	}
	
	
	/**
	 * Copies the notifier's name, phone and address fields from the extension, nulls included, and
	 * turns its country code into a name only when the code is present.
	 */
	private void procesarComercioExterior(Cabecera cabecera) {
		MapeoNotification notification = mapeoUblExtentions.getMapeoNotification();
		
		if (notification != null) {
			/*Mapeo de datos para información de comercio exterior*/
			/*Nombre del notificador*/			
			cabecera.setRazonSocialNotificador(notification.getRegistrationNameNotification());	

			/*Número telefónico del notificador*/			
			cabecera.setNumeroTelefonoNotificador(notification.getTelephoneNotification()) ;

			/*Dirección del notificador*/			
			cabecera.setDireccionNotificador(notification.getStreetNameNotification());

			/*Urbanizacion del notificador*/
			cabecera.setUrbanizacionNotificador(notification.getCitySubdivisionNameNotification());

			/*Departamento del notificador*/
			cabecera.setDepartamentoNotificador(notification.getCountrySubentityNotification());

			/*Provincia del notificador*/
			cabecera.setProvinciaNotificador(notification.getCityNameNotification());

			/*Distrito del notificador*/
			cabecera.setDistritoNotificador(notification.getDistrictNotification());

			/*País del notificador*/
			
			if(notification.getIdentificationCodeNotification() != null) {
				cabecera.setPaisNotificador(Utilitario.getPaisCatalogo(notification.getIdentificationCodeNotification(), catalogo));
			}
			
		}		
	}
		
	
	/**
	 * Copies the shipping agent's fields when the mapping exists; the country is always passed to
	 * Utilitario.getPaisCatalogo, even when its code is null.
	 */
	private void procesarAgenteCarga(Cabecera cabecera) {	
		
		if (mapeoUblExtentions.getMapeoAgenteCarga() != null) {
		
		MapeoAgenteCarga mapeoAgenteCarga = mapeoUblExtentions.getMapeoAgenteCarga();
		
		cabecera.setRazonSocialAgenteEnvio(mapeoAgenteCarga.getPartyLegalEntityRegistrationName());
		
		cabecera.setDireccionAgenteEnvio(mapeoAgenteCarga.getPostalAddressStreetName());
		
		cabecera.setUrbanizacionAgenteEnvio(mapeoAgenteCarga.getPostalAddressCitySubdivisionName());
		
		cabecera.setDepartamentoAgenteEnvio(mapeoAgenteCarga.getPostalAddressCountrySubentity());
		
		cabecera.setProvinciaAgenteEnvio(mapeoAgenteCarga.getPostalAddressCityName());
		
		cabecera.setDistritoAgenteEnvio(mapeoAgenteCarga.getPostalAddressDistrict());
		
		cabecera.setPaisAgenteEnvio(Utilitario.getPaisCatalogo(mapeoAgenteCarga.getCountryIdentificationCode(), catalogo));

		cabecera.setNumeroTelefonoAgenteEnvio(mapeoAgenteCarga.getContactTelephone());		
		}
	}
	
	
	/**
	 * Fills the delivery-location fields from every delivery with a location address, so the last
	 * such delivery wins. Within it the street is the last address line that has a Line, and the
	 * other fields are copied even when null.
	 */
	private void procesarEntregaBienServicio(Cabecera cabecera) {
		
		List<DeliveryType> delivery = factura.getDelivery();
		
		if(delivery != null && !delivery.isEmpty()) {
			for(DeliveryType deliveryLocation: delivery) {
				
				if(deliveryLocation != null) {
					LocationType location = deliveryLocation.getDeliveryLocation();
					
					if(location != null) {						
						AddressType addressType = location.getAddress();	
						
						if(addressType != null) {						
							cabecera.setCodDistritoEntregaBienServicio(addressType.getIDValue());
							List<AddressLineType> calleLine = addressType.getAddressLine();
							
							if(calleLine != null && !calleLine.isEmpty()) {
								for(AddressLineType addressLine: calleLine) {
									
									if(addressLine.getLine() != null) {
										cabecera.setCalleEntregaBienServicio(addressLine.getLineValue());
									}
								}
							}
							
							cabecera.setUrbanizacionEntregaBienServicio(addressType.getCitySubdivisionNameValue());							
							
							cabecera.setDepartamentoEntregaBienServicio(addressType.getCountrySubentityValue());
							cabecera.setProvinciaEntregaBienServicio(addressType.getCityNameValue());
							cabecera.setDistritoEntregaBienServicio(addressType.getDistrictValue());
							
							if(addressType.getCountry() != null) {
								cabecera.setCodPaisEntregaBienServicio(Utilitario.getPaisCatalogo(addressType.getCountry().getIdentificationCodeValue(), catalogo));
							}
						}
					}
				}
			}
		}	
	}
	
	
	/**
	 * Uses the first payment document from the extension for the header's single payment fields
	 * and every document for the list of payment means. Currency codes are shown through
	 * catalogo.02.<code>; a null code looks up catalogo.02.null and so normally gives null.
	 */
	private void  procesarFechaVencimiento(Cabecera cabecera) {	
			
				List<MapeoAdditionalInformationDocument> listFormaPago = mapeoUblExtentions.getListMapeoAdditionalInformationDocument();
				
				if(listFormaPago != null && !listFormaPago.isEmpty()) {
					
					MapeoAdditionalInformationDocument formaPago = listFormaPago.get(0);
				
					if(formaPago != null) {
						
						if(formaPago.getPaymentMeansCode() != null) {
							cabecera.setCodigoFormaPago(formaPago.getPaymentMeansCode());
						}
						
						if(formaPago.getPaymentDueDay() != null) {
							cabecera.setDiasVencimiento(formaPago.getPaymentDueDay());
						}
						
						
						if(formaPago.getPaymentDueDate() != null) {
							cabecera.setFechaVencimiento(formaPago.getPaymentDueDate());
							cabecera.setFechaVencimientoNew(formatoFecha(formaPago.getPaymentDueDate()));
						}				
						
						if(formaPago.getNote() != null) {
							cabecera.setCondicionPago(formaPago.getNote());
						}
						
						if(formaPago.getInstitutionNote() != null) {
							cabecera.setFormaPago(formaPago.getInstitutionNote());
						}
						
						if(formaPago.getFinancialInstitutionID() != null) {
							cabecera.setNewBanco(formaPago.getFinancialInstitutionID());
						}

						if(formaPago.getPaymentNote() != null) {
							cabecera.setNewCheque(formaPago.getPaymentNote());
						}

						// The header's currency label is set only when an amount exists, while
						// each list row looks its currency up regardless.
						if(formaPago.getAmount() != null) {
							cabecera.setMonedaFormaPago(catalogo.getProperty("catalogo.02." + formaPago.getCurrencyId()));
						}
						
						if(formaPago.getAmount() != null) {
							cabecera.setMontoFormaPago(formaPago.getAmount());
						}
						
						if(formaPago.getFinancialInstitutionName()!= null) {
							cabecera.setNombreBanco(formaPago.getFinancialInstitutionName());
						}	
					}
				}
				
				List<Medio> medioList = new ArrayList<Medio>();
				
				// The means list and its visibility come from the same input: any document shows
				// the list, and none hides it and leaves lstMedio unset.
				if(listFormaPago != null && !listFormaPago.isEmpty()) {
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
				}
				else {
					cabecera.setVisibleMedio(false);
				}
				
		}	
}
