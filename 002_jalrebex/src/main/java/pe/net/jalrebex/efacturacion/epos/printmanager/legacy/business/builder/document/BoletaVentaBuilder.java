/*
 * Turns one UBL invoice into the print model held in the inherited comprobante field, with one
 * overridden build method per printed section. The constructor captures the invoice, the extension
 * mappings and a Properties catalogue, and init loads the section labels that the totals,
 * perception and detraction texts read. Most sections read only those sources. buildVehiculo reads
 * the lines that buildDetalle stored, and buildLeyenda may write into the header that
 * buildCabecera stored, so each must run after the method it depends on. For PEN, currency names,
 * symbols and amount-in-words keys are chosen by comparing the issue date with a date kept in the
 * catalogue.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.business.builder.document;

import com.google.common.base.CharMatcher;
import com.google.common.base.Predicate;
import com.google.common.base.Splitter;
import com.google.common.base.Strings;
import com.google.common.collect.Iterables;
import com.google.common.primitives.Doubles;
import com.google.common.primitives.Ints;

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

import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.AddressType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.AllowanceChargeType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.ContactType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.CorporateRegistrationSchemeType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.CustomerPartyType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.DeliveryType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.DespatchType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.DocumentReferenceType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.ExchangeRateType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.FinancialAccountType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.InvoiceLineType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.ItemIdentificationType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.ItemType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.MonetaryTotalType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.OrderReferenceType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.PartyLegalEntityType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.PartyNameType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.PartyType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.PaymentMeansType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.PaymentTermsType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.PaymentType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.PriceType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.PricingReferenceType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.SupplierPartyType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.TaxCategoryType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.TaxSchemeType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.TaxSubtotalType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.TaxTotalType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.DescriptionType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.DocumentCurrencyCodeType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.IDType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.InvoicedQuantityType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.NoteType;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.util.Assert;

import pe.net.jalrebex.efacturacion.epos.commons.ubl.standard.invoice.InvoiceType;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.business.builder.ComprobanteBuilder;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.ContenedorMapeo;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoAdditionalInformationEducation;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoAgenteCarga;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoAnticipo;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoAnticipoDetalle;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoCertificadoDigital;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoComercioExterior;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoDatosAduanas;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoDatosConcept;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoDetalle;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoDetalleComercioExterior;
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
import pe.net.jalrebex.gpdf.comprobante.print.DescuentoRecargo;
import pe.net.jalrebex.gpdf.comprobante.print.DescuentoRecargoDetalle;
import pe.net.jalrebex.gpdf.comprobante.print.Detalle;
import pe.net.jalrebex.gpdf.comprobante.print.DetalleDescripcion;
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
import pe.net.jalrebex.gpdf.comprobante.print.Sucursal;
import pe.net.jalrebex.gpdf.comprobante.print.TextoLibre;
import pe.net.jalrebex.gpdf.comprobante.print.TotalComprobante;
import pe.net.jalrebex.gpdf.comprobante.print.TotalDescuento;
import pe.net.jalrebex.gpdf.comprobante.print.Vehiculo;

/**
 * Fills the print model section by section. Each build method writes into the comprobante object
 * inherited from ComprobanteBuilder and reads the three sources captured by the constructor. A
 * section method returns nothing, so what a later method sees depends on which earlier methods
 * have already stored their parts.
 */
public class BoletaVentaBuilder extends ComprobanteBuilder {

    /**
     * The UBL invoice being printed. Several methods read its ID, issue date, currency code,
     * supplier, customer and legal monetary total, and several of them assert that these parts are
     * present before reading them.
     */
    private InvoiceType boletaVenta;
    /**
     * Extension data outside the core invoice: additional properties keyed by numeric ids,
     * additional monetary totals, and foreign-trade, health, vehicle, advance and text mappings.
     * Many build methods iterate its lists without a null check, so those lists are expected to be
     * non-null, though they may be empty.
     */
    private MapeoUblExtentions mapeoUblExtentions;
    /**
     * Lookup table for display text. Keys are built by appending a code to a prefix, e.g.
     * "catalogo.06." plus the customer document type. getProperty returns null for an absent key,
     * so a missing entry leaves the target field null instead of raising an error.
     */
    private Properties catalogo;
    /**
     * Section labels loaded from legacy/valores.properties by init. It starts empty, so any label
     * read before init runs comes out null.
     */
    private Properties valores = new Properties();
    /**
     * Shared by all instances; it logs the builder name at construction and each running sum in
     * buildTotalComprobante.
     */
    private final static Logger logger = LoggerFactory.getLogger(BoletaVentaBuilder.class);

    /**
     * Keeps references to the three parts of the container without reading or checking them, so a
     * missing part only surfaces later, when some build method dereferences it.
     */
    public BoletaVentaBuilder(ContenedorMapeo contenedorMapeo) {
        this.boletaVenta = contenedorMapeo.getDataComprobante();
        this.mapeoUblExtentions = contenedorMapeo.getDataAdicional();
        this.catalogo = contenedorMapeo.getCatalogo();
        logger.info("BOLETAVENTABUILDER.JAVA");
    }

    /**
     * Loads the label file from the classpath into valores. An IOException is printed and
     * swallowed, which can leave valores empty; label lookups for keys that did not load then
     * return null.
     */
    @Override
    public void init() {
        try (InputStream stream = BoletaVentaBuilder.class.getClassLoader().getResourceAsStream("legacy/valores.properties")) {
            valores.load(stream);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Chooses the caption printed for the document from the first character of the invoice ID. A
     * digit gets the fixed contingency text. Anything else takes the TIPO_BOLETA_ELECTRONICA_REPR
     * catalogue entry, or null when that key is absent.
     */
    @Override
    public void buildRepresentacionImpresa() {

        // substring(0, 1) needs an ID of at least one character; an empty ID throws
        // StringIndexOutOfBoundsException here. For an ID such as "B001-45" serie is "B", and for
        // "0001-45" it is "0", which isNumeric accepts.
        String serie = this.boletaVenta.getID().getValue().substring(0, 1);

        String mensaje = StringUtils.isNumeric(serie) ?
                "Representación Impresa de la Boleta de Venta Contingencia" :
                this.catalogo.getProperty("TIPO_BOLETA_ELECTRONICA_REPR", null);

        this.comprobante.setRepresentacionImpresa(mensaje);
    }

    /**
     * Copies the resolution number from the catalogue into the model; the value is null when
     * catalogo.tci.resolucion is not defined.
     */
    @Override
    public void buildResolucion() {
        this.comprobante.setNroResolucion(
                this.catalogo.getProperty("catalogo.tci.resolucion", null));
    }

    /**
     * Passes the pipe-separated text from getObtenerCodigoBarras through Utilitario.setCodigoQR
     * and stores the returned bytes as a stream. Any exception is printed and the barcode is left
     * unset, including one raised while building the text from incomplete invoice data.
     */
    @Override
    public void buildCodigobarras() {
        try {
            ByteArrayInputStream byteIS = new ByteArrayInputStream(Utilitario.setCodigoQR(getObtenerCodigoBarras()));
            this.comprobante.setCodigoBarras(byteIS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores up to two Code 128 images: one from the internal identifier and, when free text 6 is
     * present, a second one from that text. It is called only from buildCabecera, and only when
     * the catalogue flag catalogo.tci.code128 equals "1".
     */
    private void buildCodigo128() {
        try {
            MapeoTexto mapeoTexto = this.mapeoUblExtentions.getMapeoTexto();
            // The first image is stored before MapeoTexto is dereferenced. With no MapeoTexto, the
            // first image survives and the resulting exception is printed by the catch below. With
            // a null internal identifier, neither image is set.
            this.comprobante.setCodigo128(new ByteArrayInputStream(Utilitario.setCodigo128(getObtenerCodigo128())));
            if (mapeoTexto.getTextoLibre6() != null) {
                this.comprobante.setCodigoTalma(new ByteArrayInputStream(Utilitario.setCodigo128(mapeoTexto.getTextoLibre6())));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the header (issuer, receiver, dates, currency, guides, payment means, foreign trade,
     * logistics, branch, despatch-advice, health, order and supervisor data) and stores it with
     * setCabecera as the last step. Optional parts that are absent leave their fields null. The
     * supplier, customer, issue date and currency are required, and Assert.isTrue throws
     * IllegalArgumentException when any of them is missing. This method also sets the health and
     * despatch-advice visibility flags and may trigger the Code 128 images.
     */
    @Override
    public void buildCabecera() {

        Cabecera cabecera = new Cabecera();
        // Health visibility starts false and flips to true below as soon as any health field is
        // present, so a header built without a health mapping keeps that section hidden.
        this.comprobante.setVisibleAdditionalInformationHealth(Boolean.FALSE);
        SupplierPartyType supplierParty = this.boletaVenta.getAccountingSupplierParty();
        // The supplier party is mandatory because the issuer's account ID and all issuer details
        // are read from it straight away.
        Assert.isTrue(supplierParty != null, "TODO: Mejorar mensaje de error: facturaBuilder.buildCabecera()");
        cabecera.setTipoDocumento(Constant.CODIGO_BOLETA);
        cabecera.setRucEmpresaEmisora(supplierParty.getCustomerAssignedAccountIDValue());
        cabecera.setSerieNumeroComprobante(this.boletaVenta.getIDValue());
        if (supplierParty.getSellerContact() != null) {
            ContactType contactType = supplierParty.getSellerContact();
            cabecera.setCodigoVendedor(contactType.getIDValue());
            cabecera.setNombreVendendor(contactType.getNameValue());
            cabecera.setTelefonoVendedor(contactType.getTelephoneValue());
        }
        if (supplierParty.getParty() != null) {
            PartyType party = supplierParty.getParty();
            // Only index 0 of the legal entities and of the party names is printed; any further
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
                // The country code is turned into a name through Utilitario.getPaisCatalogo with
                // the catalogue. The two null checks keep a missing country or code from being
                // passed in.
                if (address.getCountry() != null && address.getCountry().getIdentificationCode() != null) {
                    cabecera.setPaisEmpresaEmisora(Utilitario.getPaisCatalogo(
                            address.getCountry().getIdentificationCodeValue(), this.catalogo));
                }
            }
            if (party.getContact() != null) {
                ContactType contact = party.getContact();
                cabecera.setTelefonoEmpresaEmisora(contact.getTelephoneValue());
                cabecera.setTelefaxEmpresaEmisora(contact.getTelefaxValue());
                cabecera.setTelefax(contact.getTelefaxValue());
                cabecera.setElectronicMail(contact.getElectronicMailValue());
            }
            cabecera.setUrlEmpresaEmisora(party.getWebsiteURIValue());
        }
        // Uses the same first-character rule as buildRepresentacionImpresa: a digit gives the
        // fixed contingency title, and anything else uses the catalogo.00.03 entry as the
        // document-type title.
        String serie = this.boletaVenta.getIDValue().substring(0, 1);
        String mensaje = StringUtils.isNumeric(serie) ?
                "BOLETA DE VENTA CONTINGENCIA" : this.catalogo.getProperty("catalogo.00.03", null);
        cabecera.setDescripcionTipoComprobante(mensaje);
        CustomerPartyType customerParty = this.boletaVenta.getAccountingCustomerParty();
        // The customer party is mandatory in the same way. Its contact, legal entity and address
        // below are optional and are read only when present.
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
            if (party.getPartyLegalEntityCount() > 0) {
                PartyLegalEntityType partyLegalEntity = party.getPartyLegalEntityAtIndex(0);
                cabecera.setRazonSocialEmpresaReceptora(partyLegalEntity.getRegistrationNameValue());
                // The customer code printed is the CompanyID of the first legal entity, next to
                // its registration name.
                cabecera.setCodigoCliente(partyLegalEntity.getCompanyIDValue());
                if (partyLegalEntity.getCorporateRegistrationScheme() != null) {
                    CorporateRegistrationSchemeType corporateRegistrationScheme = partyLegalEntity.getCorporateRegistrationScheme();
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
                    cabecera.setPaisEmpresaReceptora(Utilitario.getPaisCatalogo(
                            address.getCountry().getIdentificationCodeValue(), this.catalogo));
                }
                cabecera.setZonaEmpresaReceptora(address.getPostalZoneValue());
                cabecera.setRutaEmpresaReceptora(address.getAdditionalStreetNameValue());
                cabecera.setSegmentoEmpresaReceptora(address.getBlockNameValue());
                cabecera.setUbicacionEmpresaReceptora(address.getBuildingNameValue());
            }
        }
        // Only the first additional account ID is used. Its value is appended to catalogo.06. to
        // get the customer's document-type description, e.g. the value "1" reads key
        // catalogo.06.1.
        if (customerParty.getAdditionalAccountIDCount() > 0) {
            String value = customerParty.getAdditionalAccountIDAtIndex(0).getValue();
            cabecera.setTipoDocumentoEmpresaReceptora(this.catalogo.getProperty("catalogo.06." + value, null));
        }
        cabecera.setNumeroDocumentoEmpresaReceptora(customerParty.getCustomerAssignedAccountIDValue());
        // The issue date is required. Its XML lexical form is kept as the raw date, and
        // formatoFecha derives the second form stored in the New field.
        XMLGregorianCalendar issueDate = this.boletaVenta.getIssueDateValue();
        Assert.isTrue(issueDate != null, "TODO: Mejorar mensaje de error: facturaBuilder.buildCabecera()");
        cabecera.setFechaEmisionComprobante(issueDate.toString());
        cabecera.setFechaEmisionComprobanteNew(formatoFecha(cabecera.getFechaEmisionComprobante()));
        if (this.boletaVenta.getIssueTimeValue() != null) {
            cabecera.setHoraEmision(this.boletaVenta.getIssueTimeValue().toString());
        }
        DocumentCurrencyCodeType documentCurrencyCode = this.boletaVenta.getDocumentCurrencyCode();
        Assert.isTrue(documentCurrencyCode != null,
                "TODO: Mejorar mensaje de error: facturaBuilder.buildCabecera()");
        String codigoMoneda = documentCurrencyCode.getValue();

        cabecera.setCodigoMoneda(codigoMoneda);

        // Looks up a switch-over date for the currency under catalogo.02.<code>_DATE. Only PEN
        // with such a key takes the date-dependent branch. Every other currency, and PEN without
        // the key, uses the plain catalogo.02 and catalogo.tci.msim keys.
        String fechaAlta = this.catalogo.getProperty("catalogo.02." + codigoMoneda + "_DATE", null);
        if (fechaAlta != null && "PEN".equals(codigoMoneda)) {
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date date = format.parse(cabecera.getFechaEmisionComprobante());
                Date date2 = format.parse(fechaAlta);
                // Date.after is strict, so an issue date equal to the configured date takes the
                // _2016 name and symbol keys, as earlier dates do; later dates take the plain
                // keys. DateFormat.parse reads from the start of the text and may ignore what
                // follows, so an issue date with a zone suffix still parses. On a ParseException
                // the trace is printed and the currency name and symbol stay null.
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
        // Guide data comes from the despatch document references; getGuias merges at most the
        // first two of them.
        getGuias(cabecera, this.boletaVenta.getDespatchDocumentReference());
        if (this.boletaVenta.getOrderReference() != null) {
            OrderReferenceType orderReference = this.boletaVenta.getOrderReference();
            cabecera.setNumeroOrdenComprobante(orderReference.getIDValue());
            cabecera.setNumeroOrdenDocRefAdi(orderReference.getSalesOrderIDValue());
        }
        cabecera.setIndicadorCreditoContado(this.mapeoUblExtentions.getIndicadorCreditoContado());
        // Sets tipoMostrarVencimiento to 0, 1 or 2 and fills the due date from the first payment
        // means, as described at procesarFechaVencimiento.
        procesarFechaVencimiento(cabecera);
        // procesarComercioExteriorExclusivo reads getFechaEmisionComprobante, so it has to follow
        // the issue date set above. It runs only when a foreign-trade mapping exists.
        if (this.mapeoUblExtentions.getMapeoComercioExterior() != null) {
            procesarComercioExteriorExclusivo(cabecera, this.boletaVenta);
        }
        procesarComercioExterior(cabecera, this.boletaVenta);
        // procesarLogistica runs after procesarComercioExteriorExclusivo and always rewrites
        // puertoEmbarque and puertoDesembarque. The ports left on the header therefore come from
        // the delivery and despatch data or the receiver province, not from the foreign-trade
        // mapping.
        procesarLogistica(cabecera, this.boletaVenta);
        procesarSucursal(cabecera);
        procesarAgenteCarga(cabecera);
        procesarEntregaBienServicio(cabecera, this.boletaVenta);
        cabecera.setAlias(this.mapeoUblExtentions.getAlias());
        cabecera.setProduce(this.mapeoUblExtentions.getProduce());
        cabecera.setEtanol(this.mapeoUblExtentions.getEtanol());

        // Each payment-terms entry that has notes overwrites condicionPago, so the last such entry
        // wins. Its notes are joined with no separator, e.g. notes "30" and " days" give "30
        // days".
        if (this.boletaVenta.getPaymentTermsCount() > 0) {
            for (oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.PaymentTermsType paymentTerms : this.boletaVenta.getPaymentTerms()) {
                if (paymentTerms.getNoteCount() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (NoteType note : paymentTerms.getNote()) {
                        sb.append(note.getValue());
                    }
                    cabecera.setCondicionPago(sb.toString());
                }
            }
        }

        // The exchange rate is printed only when the calculation rate exists, using that value's
        // toString form.
        if (this.boletaVenta.getPaymentExchangeRate() != null) {
            ExchangeRateType exchangeRate = this.boletaVenta.getPaymentExchangeRate();
            if (exchangeRate.getCalculationRateValue() != null) {
                cabecera.setTasaCambio(exchangeRate.getCalculationRateValue().toString());
            }
        }

        // Builds one Medio per payment means and makes the section visible. With no payment means,
        // the section is hidden and lstMedio is left as it was.
        if (this.boletaVenta.getPaymentMeansCount() > 0) {
            List<Medio> medioList = new ArrayList<>();
            cabecera.setVisibleMedio(true);
            List<PaymentMeansType> listPaymentMeans = this.boletaVenta.getPaymentMeans();
            List<oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.PaymentTermsType> listPaymentTerms = this.boletaVenta.getPaymentTerms();
            for (PaymentMeansType paymentMeans : listPaymentMeans) {
                Medio medio = new Medio();
                if (paymentMeans.getID() != null) {
                    medio.setIdPayment(paymentMeans.getIDValue());
                    // Boolean.FALSE == isEmpty() unboxes and compares, so it reads as "terms
                    // exist". A means is paired with each term that has the same PaymentMeansID
                    // and an amount; when several match, the last one's amount is kept.
                    if (Boolean.FALSE == listPaymentTerms.isEmpty()) {
                        for (oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.PaymentTermsType paymentTerms : listPaymentTerms) {
                            if (Objects.equals(paymentMeans.getIDValue(), paymentTerms.getPaymentMeansIDValue())
                                    && paymentTerms.getAmountValue() != null) {
                                medio.setAmount(paymentTerms.getAmountValue().toString());
                            }
                        }
                    }
                }
                if (paymentMeans.getInstructionNoteCount() > 0) {
                    medio.setInstructionNote(paymentMeans.getInstructionNoteAtIndex(0).getValue());
                    // formaPago is a single header field set from each means' first instruction
                    // note in turn, so the last means that has a note decides the printed value.
                    cabecera.setFormaPago(paymentMeans.getInstructionNoteAtIndex(0).getValue());
                }
                medio.setPaymentMeansCode(paymentMeans.getPaymentMeansCodeValue());
                medioList.add(medio);
                // Cheque and bank come from the payer account. Like formaPago they are
                // header-wide, so the last means that carries them wins.
                if (paymentMeans.getPayerFinancialAccount() != null) {
                    FinancialAccountType financialAccount = paymentMeans.getPayerFinancialAccount();
                    if (financialAccount.getPaymentNoteCount() > 0) {
                        cabecera.setNewCheque(financialAccount.getPaymentNoteAtIndex(0).getValue());
                    }
                    if (financialAccount.getFinancialInstitutionBranch() != null) {
                        cabecera.setNewBanco(financialAccount.getFinancialInstitutionBranch().getNameValue());
                    }
                }
            }
            cabecera.setLstMedio(medioList);
        } else {
            cabecera.setVisibleMedio(false);
        }
        // Each additional document reference with an ID overwrites scop, leaving the ID of the
        // last one.
        if (this.boletaVenta.getAdditionalDocumentReferenceCount() > 0) {
            for (DocumentReferenceType documentReferenceType : this.boletaVenta.getAdditionalDocumentReference()) {
                if (documentReferenceType.getID() != null) {
                    cabecera.setScop(documentReferenceType.getIDValue());
                }
            }
        }
        // The rounding amount and the total to pay are copied as given when a rounding mapping
        // exists.
        if (this.mapeoUblExtentions.getMapeoRedondeo() != null) {
            cabecera.setRedondeoMonto(this.mapeoUblExtentions.getMapeoRedondeo().getMontoRedondeo());
            cabecera.setRedondeoTotalPagar(this.mapeoUblExtentions.getMapeoRedondeo().getTotalPagar());
        }
        // Copies embedded despatch-advice data field by field: origin address, delivery address,
        // road transport, driver ID, carrier party, description, weight and unit.
        if (this.mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice() != null) {
            if (this.mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoOriginAddress() != null) {
                if (this.mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoOriginAddress().getId() != null) {
                    cabecera.setId(this.mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoOriginAddress().getId());
                    this.comprobante.setVisibleSUNATEmbededDespatchAdvice(Boolean.TRUE);
                }
                if (this.mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoOriginAddress().getStreetName() != null) {
                    cabecera.setStreetName(this.mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoOriginAddress().getStreetName());
                    this.comprobante.setVisibleSUNATEmbededDespatchAdvice(Boolean.TRUE);
                }
                if (this.mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoOriginAddress().getCitySubdivisionName() != null) {
                    cabecera.setCitySubdivisionName(this.mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoOriginAddress().getCitySubdivisionName());
                    this.comprobante.setVisibleSUNATEmbededDespatchAdvice(Boolean.TRUE);
                }
                if (this.mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoOriginAddress().getCityName() != null) {
                    cabecera.setCityName(this.mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoOriginAddress().getCityName());
                    this.comprobante.setVisibleSUNATEmbededDespatchAdvice(Boolean.TRUE);
                }
                if (this.mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoOriginAddress().getCountrySubentity() != null) {
                    cabecera.setCountrySubentity(this.mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoOriginAddress().getCountrySubentity());
                    this.comprobante.setVisibleSUNATEmbededDespatchAdvice(Boolean.TRUE);
                }
                if (this.mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoOriginAddress().getDistrict() != null) {
                    cabecera.setDistrict(this.mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoOriginAddress().getDistrict());
                    this.comprobante.setVisibleSUNATEmbededDespatchAdvice(Boolean.TRUE);
                }
                if (this.mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoOriginAddress().getMapeoCountry() != null
                        && this.mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoOriginAddress().getMapeoCountry().getIdentificationCode() != null) {
                    cabecera.setIdentificationCode(this.mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoOriginAddress().getMapeoCountry().getIdentificationCode());
                    this.comprobante.setVisibleSUNATEmbededDespatchAdvice(Boolean.TRUE);
                }
            }
            if (this.mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoDeliveryAddress() != null) {
                if (this.mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoDeliveryAddress().getId() != null) {
                    cabecera.setIdDeliveryAddress(this.mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoDeliveryAddress().getId());
                    this.comprobante.setVisibleSUNATEmbededDespatchAdvice(Boolean.TRUE);
                }
                if (this.mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoDeliveryAddress().getStreetName() != null) {
                    cabecera.setStreetNameDeliveryAddress(this.mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoDeliveryAddress().getStreetName());
                    this.comprobante.setVisibleSUNATEmbededDespatchAdvice(Boolean.TRUE);
                }
                if (this.mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoDeliveryAddress().getCitySubdivisionName() != null) {
                    cabecera.setCitySubdivisionNameDeliveryAddress(this.mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoDeliveryAddress().getCitySubdivisionName());
                    this.comprobante.setVisibleSUNATEmbededDespatchAdvice(Boolean.TRUE);
                }
                if (this.mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoDeliveryAddress().getCityName() != null) {
                    cabecera.setCityNameDeliveryAddress(this.mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoDeliveryAddress().getCityName());
                    this.comprobante.setVisibleSUNATEmbededDespatchAdvice(Boolean.TRUE);
                }
                if (this.mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoDeliveryAddress().getCountrySubentity() != null) {
                    cabecera.setCountrySubentityDeliveryAddress(this.mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoDeliveryAddress().getCountrySubentity());
                    this.comprobante.setVisibleSUNATEmbededDespatchAdvice(Boolean.TRUE);
                }
                if (this.mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoDeliveryAddress().getDistrict() != null) {
                    cabecera.setDistrictDeliveryAddress(this.mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoDeliveryAddress().getDistrict());
                    this.comprobante.setVisibleSUNATEmbededDespatchAdvice(Boolean.TRUE);
                }
                if (this.mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoDeliveryAddress().getMapeoCountry() != null
                        && this.mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoDeliveryAddress().getMapeoCountry().getIdentificationCode() != null) {
                    cabecera.setCountryDeliveryAddress(this.mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoDeliveryAddress().getMapeoCountry().getIdentificationCode());
                    this.comprobante.setVisibleSUNATEmbededDespatchAdvice(Boolean.TRUE);
                }
            }
            if (this.mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoSunatRoadTransport() != null) {
                if (this.mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoSunatRoadTransport().getLicensePlateID() != null) {
                    cabecera.setLicensePlateID(this.mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoSunatRoadTransport().getLicensePlateID());
                    this.comprobante.setVisibleSUNATEmbededDespatchAdvice(Boolean.TRUE);
                }
                if (this.mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoSunatRoadTransport().getTransportAuthorizationCode() != null) {
                    cabecera.setTransportAuthorizationCode(this.mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoSunatRoadTransport().getTransportAuthorizationCode());
                    this.comprobante.setVisibleSUNATEmbededDespatchAdvice(Boolean.TRUE);
                }
                if (this.mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoSunatRoadTransport().getBrandName() != null) {
                    cabecera.setBrandName(this.mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoSunatRoadTransport().getBrandName());
                    this.comprobante.setVisibleSUNATEmbededDespatchAdvice(Boolean.TRUE);
                }
            }
            if (this.mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoDriverParty() != null
                    && this.mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoDriverParty().getMapeoParty() != null
                    && this.mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoDriverParty().getMapeoParty().getPartyIdentification() != null
                    && this.mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoDriverParty().getMapeoParty().getPartyIdentification().getId() != null) {
                cabecera.setIdPartyIdentification(this.mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoDriverParty().getMapeoParty().getPartyIdentification().getId());
                this.comprobante.setVisibleSUNATEmbededDespatchAdvice(Boolean.TRUE);
            }
            if (this.mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoSunatCarrierParty() != null) {
                if (this.mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoSunatCarrierParty().getCustomerAssignedAccountID() != null) {
                    cabecera.setCustomerAssignedAccountID(this.mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoSunatCarrierParty().getCustomerAssignedAccountID());
                    this.comprobante.setVisibleSUNATEmbededDespatchAdvice(Boolean.TRUE);
                }
                if (this.mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoSunatCarrierParty().getAdditionalAccountID() != null) {
                    cabecera.setAdditionalAccountID(this.mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoSunatCarrierParty().getAdditionalAccountID());
                    this.comprobante.setVisibleSUNATEmbededDespatchAdvice(Boolean.TRUE);
                }
                if (this.mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoSunatCarrierParty().getParty() != null
                        && this.mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoSunatCarrierParty().getParty().getPartyLegalEntity() != null
                        && this.mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoSunatCarrierParty().getParty().getPartyLegalEntity().getRegistrationName() != null) {
                    cabecera.setRegistrationName(this.mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoSunatCarrierParty().getParty().getPartyLegalEntity().getRegistrationName());
                    this.comprobante.setVisibleSUNATEmbededDespatchAdvice(Boolean.TRUE);
                }
                if (this.mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoSunatCarrierParty().getAddressCarrier() != null) {
                    cabecera.setAddressCarrier(this.mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoSunatCarrierParty().getAddressCarrier());
                    this.comprobante.setVisibleSUNATEmbededDespatchAdvice(Boolean.TRUE);
                }
            }
            if (this.mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getDescripcion() != null) {
                // The description is a code turned into text through catalogo.18.<code>; an
                // unknown code yields null.
                cabecera.setDescripcionSUNATEmbeded(this.catalogo.getProperty("catalogo.18." + this.mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getDescripcion()));
                this.comprobante.setVisibleSUNATEmbededDespatchAdvice(Boolean.TRUE);
            }

            if (this.mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getPeso() != null) {
                cabecera.setPesoSUNATEmbeded(this.mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getPeso());
                this.comprobante.setVisibleSUNATEmbededDespatchAdvice(Boolean.TRUE);
            }

            if (this.mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getUnidad() != null) {
                cabecera.setUnidadSUNATEmbeded(this.mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getUnidad());
                this.comprobante.setVisibleSUNATEmbededDespatchAdvice(Boolean.TRUE);
            }

            // The despatch-advice section is made visible whenever its mapping exists, even when
            // none of the fields above were present, so the per-field flag settings above do not
            // decide visibility on their own.
            this.comprobante.setVisibleSUNATEmbededDespatchAdvice(Boolean.TRUE);
        }

        // A SUNAT transaction ID also switches on the despatch-advice section, through the same
        // visibility flag, even without a despatch-advice mapping.
        if (this.mapeoUblExtentions.getMapeoSunatTransaction() != null &&
                this.mapeoUblExtentions.getMapeoSunatTransaction().getId() != null) {
            cabecera.setIdSunatTransaction(this.mapeoUblExtentions.getMapeoSunatTransaction().getId());
            this.comprobante.setVisibleSUNATEmbededDespatchAdvice(Boolean.TRUE);
        }

        if (this.mapeoUblExtentions.getLanguage() != null) {
            cabecera.setLanguage(this.mapeoUblExtentions.getLanguage());
        }

        // Code 128 images are produced only when catalogo.tci.code128 is exactly "1"; any other
        // value, or a missing key, skips them.
        if (this.catalogo.getProperty("catalogo.tci.code128") != null &&
                this.catalogo.getProperty("catalogo.tci.code128").equals("1")) {
            buildCodigo128();
        }

        if (this.mapeoUblExtentions.getRetencion() != null) {
            cabecera.setRetencion(this.mapeoUblExtentions.getRetencion());
        }

        // Each non-null health field is copied and makes the health section visible. Nothing below
        // resets the flag to false, so one present field is enough.
        if (this.mapeoUblExtentions.getMapeoAdditionalInformationHealth() != null) {

            if (this.mapeoUblExtentions.getMapeoAdditionalInformationHealth().getBusiness() != null) {
                cabecera.setBusiness(this.mapeoUblExtentions.getMapeoAdditionalInformationHealth().getBusiness());
                this.comprobante.setVisibleAdditionalInformationHealth(Boolean.TRUE);
            }
            if (this.mapeoUblExtentions.getMapeoAdditionalInformationHealth().getPatient() != null) {
                cabecera.setPatient(this.mapeoUblExtentions.getMapeoAdditionalInformationHealth().getPatient());
                this.comprobante.setVisibleAdditionalInformationHealth(Boolean.TRUE);
            }
            if (this.mapeoUblExtentions.getMapeoAdditionalInformationHealth().getHolder() != null) {
                cabecera.setHolder(this.mapeoUblExtentions.getMapeoAdditionalInformationHealth().getHolder());
                this.comprobante.setVisibleAdditionalInformationHealth(Boolean.TRUE);
            }
            if (this.mapeoUblExtentions.getMapeoAdditionalInformationHealth().getGuarantee() != null) {
                cabecera.setGuarantee(this.mapeoUblExtentions.getMapeoAdditionalInformationHealth().getGuarantee());
                this.comprobante.setVisibleAdditionalInformationHealth(Boolean.TRUE);
            }
            if (this.mapeoUblExtentions.getMapeoAdditionalInformationHealth().getPolicy() != null) {
                cabecera.setPolicyHealth(this.mapeoUblExtentions.getMapeoAdditionalInformationHealth().getPolicy());
                this.comprobante.setVisibleAdditionalInformationHealth(Boolean.TRUE);
            }
            if (this.mapeoUblExtentions.getMapeoAdditionalInformationHealth().getOam() != null) {
                cabecera.setOam(this.mapeoUblExtentions.getMapeoAdditionalInformationHealth().getOam());
                this.comprobante.setVisibleAdditionalInformationHealth(Boolean.TRUE);
            }
            if (this.mapeoUblExtentions.getMapeoAdditionalInformationHealth().getCareOrder() != null) {
                cabecera.setCareOrder(this.mapeoUblExtentions.getMapeoAdditionalInformationHealth().getCareOrder());
                this.comprobante.setVisibleAdditionalInformationHealth(Boolean.TRUE);
            }
            if (this.mapeoUblExtentions.getMapeoAdditionalInformationHealth().getValidity() != null) {
                cabecera.setValidity(this.mapeoUblExtentions.getMapeoAdditionalInformationHealth().getValidity());
                this.comprobante.setVisibleAdditionalInformationHealth(Boolean.TRUE);
            }
            if (this.mapeoUblExtentions.getMapeoAdditionalInformationHealth().getInsurance() != null) {
                cabecera.setInsurance(this.mapeoUblExtentions.getMapeoAdditionalInformationHealth().getInsurance());
                this.comprobante.setVisibleAdditionalInformationHealth(Boolean.TRUE);
            }
            if (this.mapeoUblExtentions.getMapeoAdditionalInformationHealth().getClinicHistory() != null) {
                cabecera.setClinicHistory(this.mapeoUblExtentions.getMapeoAdditionalInformationHealth().getClinicHistory());
                this.comprobante.setVisibleAdditionalInformationHealth(Boolean.TRUE);
            }
            if (this.mapeoUblExtentions.getMapeoAdditionalInformationHealth().getCoinsurance() != null) {
                cabecera.setCoinsurance(this.mapeoUblExtentions.getMapeoAdditionalInformationHealth().getCoinsurance());
                this.comprobante.setVisibleAdditionalInformationHealth(Boolean.TRUE);
            }
            if (this.mapeoUblExtentions.getMapeoAdditionalInformationHealth().getDoctor() != null) {
                cabecera.setDoctor(this.mapeoUblExtentions.getMapeoAdditionalInformationHealth().getDoctor());
                this.comprobante.setVisibleAdditionalInformationHealth(Boolean.TRUE);
            }
            if (this.mapeoUblExtentions.getMapeoAdditionalInformationHealth().getOffice() != null) {
                cabecera.setOffice(this.mapeoUblExtentions.getMapeoAdditionalInformationHealth().getOffice());
                this.comprobante.setVisibleAdditionalInformationHealth(Boolean.TRUE);
            }
            if (this.mapeoUblExtentions.getMapeoAdditionalInformationHealth().getUser() != null) {
                cabecera.setUser(this.mapeoUblExtentions.getMapeoAdditionalInformationHealth().getUser());
                this.comprobante.setVisibleAdditionalInformationHealth(Boolean.TRUE);
            }
            if (this.mapeoUblExtentions.getMapeoAdditionalInformationHealth().getTransaction() != null) {
                cabecera.setTransaction(this.mapeoUblExtentions.getMapeoAdditionalInformationHealth().getTransaction());
                this.comprobante.setVisibleAdditionalInformationHealth(Boolean.TRUE);
            }
            if (this.mapeoUblExtentions.getMapeoAdditionalInformationHealth().getDescription() != null) {
                cabecera.setDescription(this.mapeoUblExtentions.getMapeoAdditionalInformationHealth().getDescription());
                this.comprobante.setVisibleAdditionalInformationHealth(Boolean.TRUE);
            }
            if (this.mapeoUblExtentions.getMapeoAdditionalInformationHealth().getLiquidation() != null) {
                cabecera.setLiquidation(this.mapeoUblExtentions.getMapeoAdditionalInformationHealth().getLiquidation());
                this.comprobante.setVisibleAdditionalInformationHealth(Boolean.TRUE);
            }
            if (this.mapeoUblExtentions.getMapeoAdditionalInformationHealth().getRoom() != null) {
                cabecera.setRoom(this.mapeoUblExtentions.getMapeoAdditionalInformationHealth().getRoom());
                this.comprobante.setVisibleAdditionalInformationHealth(Boolean.TRUE);
            }
            if (this.mapeoUblExtentions.getMapeoAdditionalInformationHealth().getCode() != null) {
                cabecera.setCode(this.mapeoUblExtentions.getMapeoAdditionalInformationHealth().getCode());
                this.comprobante.setVisibleAdditionalInformationHealth(Boolean.TRUE);
            }
            if (this.mapeoUblExtentions.getMapeoAdditionalInformationHealth().getServiceOrder() != null) {
                cabecera.setServiceOrder(this.mapeoUblExtentions.getMapeoAdditionalInformationHealth().getServiceOrder());
                this.comprobante.setVisibleAdditionalInformationHealth(Boolean.TRUE);
            }
            if (this.mapeoUblExtentions.getMapeoAdditionalInformationHealth().getFileNumber() != null) {
                cabecera.setFileNumber(this.mapeoUblExtentions.getMapeoAdditionalInformationHealth().getFileNumber());
                this.comprobante.setVisibleAdditionalInformationHealth(Boolean.TRUE);
            }
            if (this.mapeoUblExtentions.getMapeoAdditionalInformationHealth().getPaymentMethod() != null) {
                cabecera.setPaymentMethod(this.mapeoUblExtentions.getMapeoAdditionalInformationHealth().getPaymentMethod());
                this.comprobante.setVisibleAdditionalInformationHealth(Boolean.TRUE);
            }
            if (this.mapeoUblExtentions.getMapeoAdditionalInformationHealth().getPermanenceOrderAttention() != null) {
                cabecera.setPermanenceOrderAttention(this.mapeoUblExtentions.getMapeoAdditionalInformationHealth().getPermanenceOrderAttention());
                this.comprobante.setVisibleAdditionalInformationHealth(Boolean.TRUE);
            }
            if (this.mapeoUblExtentions.getMapeoAdditionalInformationHealth().getTotalGrossAmount() != null) {
                cabecera.setTotalGrossAmount(this.mapeoUblExtentions.getMapeoAdditionalInformationHealth().getTotalGrossAmount());
                this.comprobante.setVisibleAdditionalInformationHealth(Boolean.TRUE);
            }
            if (this.mapeoUblExtentions.getMapeoAdditionalInformationHealth().getPatientPaymentAmount() != null) {
                cabecera.setPatientPaymentAmount(this.mapeoUblExtentions.getMapeoAdditionalInformationHealth().getPatientPaymentAmount());
                this.comprobante.setVisibleAdditionalInformationHealth(Boolean.TRUE);
            }
            if (this.mapeoUblExtentions.getMapeoAdditionalInformationHealth().getVariableCopayment() != null) {
                cabecera.setVariableCopayment(this.mapeoUblExtentions.getMapeoAdditionalInformationHealth().getVariableCopayment());
                this.comprobante.setVisibleAdditionalInformationHealth(Boolean.TRUE);
            }
            if (this.mapeoUblExtentions.getMapeoAdditionalInformationHealth().getCoberage() != null) {
                cabecera.setCoberage(this.mapeoUblExtentions.getMapeoAdditionalInformationHealth().getCoberage());
                this.comprobante.setVisibleAdditionalInformationHealth(Boolean.TRUE);
            }
            if (this.mapeoUblExtentions.getMapeoAdditionalInformationHealth().getAppointmentDate() != null) {
                cabecera.setAppointmentDate(this.mapeoUblExtentions.getMapeoAdditionalInformationHealth().getAppointmentDate());
                this.comprobante.setVisibleAdditionalInformationHealth(Boolean.TRUE);
            }
            if (this.mapeoUblExtentions.getMapeoAdditionalInformationHealth().getSecuredCode() != null) {
                cabecera.setSecuredCode(this.mapeoUblExtentions.getMapeoAdditionalInformationHealth().getSecuredCode());
                this.comprobante.setVisibleAdditionalInformationHealth(Boolean.TRUE);
            }
        }

        // Order number and order date are handled independently. The date is also reformatted
        // through formatoFecha for the New field.
        if (this.mapeoUblExtentions.getMapeoAdditionalInformationRequest() != null) {
            if (this.mapeoUblExtentions.getMapeoAdditionalInformationRequest().getNroPedido() != null) {
                cabecera.setNroPedido(this.mapeoUblExtentions.getMapeoAdditionalInformationRequest().getNroPedido());
            }
            if (this.mapeoUblExtentions.getMapeoAdditionalInformationRequest().getFechaPedido() != null) {
                cabecera.setFechaPedido(this.mapeoUblExtentions.getMapeoAdditionalInformationRequest().getFechaPedido());
                cabecera.setFechaPedidoNew(formatoFecha(this.mapeoUblExtentions.getMapeoAdditionalInformationRequest().getFechaPedido()));
            }
        }

        if (this.mapeoUblExtentions.getMapeoAdditionalInformationSupervisor() != null) {
            if (this.mapeoUblExtentions.getMapeoAdditionalInformationSupervisor().getNameSupervisor() != null) {
                cabecera.setNameSupervisor(this.mapeoUblExtentions.getMapeoAdditionalInformationSupervisor().getNameSupervisor());
            }
            if (this.mapeoUblExtentions.getMapeoAdditionalInformationSupervisor().getTelephoneSupervisor() != null) {
                cabecera.setTelefonoSupervisor(this.mapeoUblExtentions.getMapeoAdditionalInformationSupervisor().getTelephoneSupervisor());
            }
        }

        // The header is stored last, so buildLeyenda, which writes into comprobante.getCabecera(),
        // has to run after this method.
        this.comprobante.setCabecera(cabecera);
    }

    /**
     * Fills consignee data from the first Delivery only, and sender data from that delivery's
     * Despatch. For both parties the name comes from the first legal entity with a non-empty
     * registration name, found with Iterables.find and a null default, so no match leaves the name
     * null instead of throwing.
     */
    private void procesarLogistica(Cabecera cabecera, InvoiceType invoice) {
        if (invoice.getDeliveryCount() > 0) {
            DeliveryType delivery = invoice.getDeliveryAtIndex(0);
            if (delivery.getDeliveryParty() != null) {
                PartyType party = delivery.getDeliveryParty();
                PartyLegalEntityType partyLegalEntity = Iterables.find(party.getPartyLegalEntity(),
                        new Predicate<PartyLegalEntityType>() {
                            @Override
                            public boolean apply(PartyLegalEntityType input) {
                                return !Strings.isNullOrEmpty(input.getRegistrationNameValue());
                            }
                        }, null);
                cabecera.setRazonSocialConsignatario(partyLegalEntity == null
                        ? null : partyLegalEntity.getRegistrationNameValue());
                if (party.getContact() != null) {
                    ContactType contact = party.getContact();
                    cabecera.setNumeroTelefonoConsignatario(contact.getTelephoneValue());
                    cabecera.setCodigoConsignatario(contact.getIDValue());
                    cabecera.setNombreConsignatario(contact.getNameValue());
                }
            }
            if (delivery.getDeliveryAddress() != null) {
                AddressType address = delivery.getDeliveryAddress();
                cabecera.setDireccionConsignatario(address.getStreetNameValue());
                cabecera.setUrbanizacionConsignatario(address.getCitySubdivisionNameValue());
                cabecera.setDepartamentoConsignatario(address.getCountrySubentityValue());
                cabecera.setProvinciaConsignatario(address.getCityNameValue());
                cabecera.setDistritoConsignatario(address.getDistrictValue());
                if (address.getCountry() != null && address.getCountry().getIdentificationCodeValue() != null) {
                    cabecera.setPaisConsignatario(Utilitario.getPaisCatalogo(
                            address.getCountry().getIdentificationCodeValue(), this.catalogo));
                }
            }
            if (delivery.getDespatch() != null) {
                DespatchType despatch = delivery.getDespatch();
                if (despatch.getDespatchParty() != null) {
                    PartyType party = despatch.getDespatchParty();
                    PartyLegalEntityType partyLegalEntity = Iterables.find(party.getPartyLegalEntity(),
                            new Predicate<PartyLegalEntityType>() {
                                @Override
                                public boolean apply(PartyLegalEntityType input) {
                                    return !Strings.isNullOrEmpty(input.getRegistrationNameValue());
                                }
                            }, null);
                    cabecera.setRazonSocialRemitente(partyLegalEntity == null
                            ? null : partyLegalEntity.getRegistrationNameValue());
                }
                if (despatch.getDespatchAddress() != null) {
                    AddressType address = despatch.getDespatchAddress();
                    cabecera.setDireccionRemitente(address.getStreetNameValue());
                    cabecera.setUrbanizacionRemitente(address.getCitySubdivisionNameValue());
                    cabecera.setDepartamentoRemitente(address.getCountrySubentityValue());
                    cabecera.setProvinciaRemitente(address.getCityNameValue());
                    cabecera.setDistritoRemitente(address.getDistrictValue());
                    if (address.getCountry() != null && address.getCountry().getIdentificationCodeValue() != null) {
                        cabecera.setPaisRemitente(Utilitario.getPaisCatalogo(
                                address.getCountry().getIdentificationCodeValue(), this.catalogo));
                    }
                }
            }
        }
        // The embarkation port prefers the sender province and falls back to the receiver province
        // when the sender province is null or empty. The disembarkation port is the consignee
        // province, which may be null. Both are set even when the invoice has no delivery.
        cabecera.setPuertoEmbarque(
                !Strings.isNullOrEmpty(cabecera.getProvinciaRemitente())
                        ? cabecera.getProvinciaRemitente()
                        : cabecera.getProvinciaEmpresaReceptora());
        cabecera.setPuertoDesembarque(cabecera.getProvinciaConsignatario());
    }

    /**
     * Fills the notifier fields from the buyer customer party, for every document and not only
     * foreign-trade ones. The name follows the same first non-empty registration name rule as
     * procesarLogistica, and the address is copied only when a postal address exists.
     */
    private void procesarComercioExterior(Cabecera cabecera, InvoiceType invoice) {
        if (invoice.getBuyerCustomerParty() != null) {
            CustomerPartyType buyerCustomerParty = invoice.getBuyerCustomerParty();
            if (buyerCustomerParty.getParty() != null) {
                PartyType party = buyerCustomerParty.getParty();
                PartyLegalEntityType partyLegalEntity = Iterables.find(party.getPartyLegalEntity(),
                        new Predicate<PartyLegalEntityType>() {
                            @Override
                            public boolean apply(PartyLegalEntityType input) {
                                return !Strings.isNullOrEmpty(input.getRegistrationNameValue());
                            }
                        }, null);
                cabecera.setRazonSocialNotificador(partyLegalEntity == null
                        ? null : partyLegalEntity.getRegistrationNameValue());
                if (party.getPostalAddress() != null) {
                    AddressType address = party.getPostalAddress();
                    cabecera.setDireccionNotificador(address.getStreetNameValue());
                    cabecera.setUrbanizacionNotificador(address.getCitySubdivisionNameValue());
                    cabecera.setDepartamentoNotificador(address.getCountrySubentityValue());
                    cabecera.setProvinciaNotificador(address.getCityNameValue());
                    cabecera.setDistritoNotificador(address.getDistrictValue());
                    if (address.getCountry() != null && address.getCountry().getIdentificationCodeValue() != null) {
                        cabecera.setPaisNotificador(Utilitario.getPaisCatalogo(
                                address.getCountry().getIdentificationCodeValue(), this.catalogo));
                    }
                }

            }
        }
    }

    /**
     * Copies the cargo agent's name, address, country name and phone onto the header when a
     * cargo-agent mapping exists.
     */
    private void procesarAgenteCarga(Cabecera cabecera) {
        if (this.mapeoUblExtentions.getMapeoAgenteCarga() != null) {
            MapeoAgenteCarga mapeoAgenteCarga = this.mapeoUblExtentions.getMapeoAgenteCarga();
            cabecera.setRazonSocialAgenteEnvio(mapeoAgenteCarga.getPartyLegalEntityRegistrationName());
            cabecera.setDireccionAgenteEnvio(mapeoAgenteCarga.getPostalAddressStreetName());
            cabecera.setUrbanizacionAgenteEnvio(mapeoAgenteCarga.getPostalAddressCitySubdivisionName());
            cabecera.setDepartamentoAgenteEnvio(mapeoAgenteCarga.getPostalAddressCountrySubentity());
            cabecera.setProvinciaAgenteEnvio(mapeoAgenteCarga.getPostalAddressCityName());
            cabecera.setDistritoAgenteEnvio(mapeoAgenteCarga.getPostalAddressDistrict());
            cabecera.setPaisAgenteEnvio(Utilitario.getPaisCatalogo(
                    mapeoAgenteCarga.getCountryIdentificationCode(), this.catalogo));
            cabecera.setNumeroTelefonoAgenteEnvio(mapeoAgenteCarga.getContactTelephone());
        }
    }

    /**
     * Fills the delivery place for goods or services from the seller supplier party's postal
     * address, and uses the address ID as the district code.
     */
    private void procesarEntregaBienServicio(Cabecera cabecera, InvoiceType invoice) {
        if (invoice.getSellerSupplierParty() != null) {
            SupplierPartyType sellSupplierParty = invoice.getSellerSupplierParty();
            if (sellSupplierParty.getParty() != null) {
                PartyType party = sellSupplierParty.getParty();
                if (party.getPostalAddress() != null) {
                    AddressType address = party.getPostalAddress();
                    cabecera.setCodDistritoEntregaBienServicio(address.getIDValue());
                    cabecera.setCalleEntregaBienServicio(address.getStreetNameValue());
                    cabecera.setUrbanizacionEntregaBienServicio(address.getCitySubdivisionNameValue());
                    cabecera.setDepartamentoEntregaBienServicio(address.getCountrySubentityValue());
                    cabecera.setProvinciaEntregaBienServicio(address.getCityNameValue());
                    cabecera.setDistritoEntregaBienServicio(address.getDistrictValue());
                    if (address.getCountry() != null && address.getCountry().getIdentificationCodeValue() != null) {
                        cabecera.setCodPaisEntregaBienServicio(Utilitario.getPaisCatalogo(
                                address.getCountry().getIdentificationCodeValue(), this.catalogo));
                    }
                }
            }
        }
    }

    /**
     * Decides how the due date is shown from the first payment means only. The mode is 0 with no
     * means. It is 1 when the means code is "1", with the date taken from the joined notes of the
     * linked payment terms. It is 2 otherwise, with the date taken from the means' own due date.
     * In mode 1 with no linked terms, or mode 2 with no due date, the date stays null.
     */
    private void procesarFechaVencimiento(Cabecera cabecera) {
        cabecera.setTipoMostrarVencimiento(0);
        if (this.boletaVenta.getPaymentMeansCount() > 0) {
            PaymentMeansType paymentMeans = this.boletaVenta.getPaymentMeansAtIndex(0);
            if ("1".equals(paymentMeans.getPaymentMeansCodeValue())) {
                // The linked terms are the first entry whose PaymentMeansID equals this means' ID,
                // or null when none matches.
                PaymentTermsType paymentTerms = obtenerCefactTerminoPago(paymentMeans.getID(),
                        this.boletaVenta.getPaymentTerms());
                cabecera.setTipoMostrarVencimiento(1);
                if (paymentTerms != null) {
                    StringBuilder sb = new StringBuilder();
                    for (NoteType noteType : paymentTerms.getNote()) {
                        sb.append(noteType.getValue());
                    }
                    cabecera.setFechaVencimiento(sb.toString());
                    cabecera.setFechaVencimientoNew(formatoFecha(cabecera.getFechaVencimiento()));
                }
            } else {
                cabecera.setTipoMostrarVencimiento(2);
                if (paymentMeans.getPaymentDueDateValue() != null) {
                    cabecera.setFechaVencimiento(paymentMeans.getPaymentDueDateValue().toString());
                    cabecera.setFechaVencimientoNew(formatoFecha(cabecera.getFechaVencimiento()));
                }
            }
        }
    }


    /**
     * Fills one Guia from at most the first two despatch references and marks guides visible; a
     * null or empty list sets nothing. The second reference is merged into the first only when
     * both carry the same non-null document type code. A third or later reference is never read.
     */
    private void getGuias(Cabecera cabecera, List<DocumentReferenceType> documentReferenceList) {
        if (documentReferenceList != null && !documentReferenceList.isEmpty()) {
            cabecera.setVisibleGuia(Boolean.TRUE);
            Guia guia = new Guia();
            DocumentReferenceType firstElement = documentReferenceList.get(0);
            if (firstElement.getIssueDateValue() != null) {
                guia.setFecha(firstElement.getIssueDateValue().toString());
                guia.setFechaNew(formatoFecha(guia.getFecha()));
            }
            guia.setNumeroDocumento(firstElement.getIDValue());
            guia.setCodigoTipoDocumento(firstElement.getDocumentTypeCodeValue());
            // The document description comes from catalogo.01.<type code>; a null type code is
            // appended as the text "null".
            guia.setDescripcionDocumento(
                    catalogo.getProperty("catalogo.01." + firstElement.getDocumentTypeCodeValue(), null));
            // Example: references A1 and A2 with equal type codes give the number "A1, A2". If
            // their type codes differ, only A1 is printed.
            if (documentReferenceList.size() > 1) {
                DocumentReferenceType secondElement = documentReferenceList.get(1);
                if (guia.getCodigoTipoDocumento() != null &&
                        guia.getCodigoTipoDocumento().equals(secondElement.getDocumentTypeCodeValue())) {
                    guia.setNumeroDocumento(guia.getNumeroDocumento() + ", "
                            + secondElement.getIDValue());
                    if (secondElement.getIssueDateValue() != null) {
                        // When only the second reference has a date, the first part is empty and
                        // the joined date starts with ", ". The New form joins the formatted parts
                        // the same way, and formatoFecha("") returns "".
                        String firstValue = Strings.nullToEmpty(guia.getFecha());
                        guia.setFecha(firstValue + ", " +
                                secondElement.getIssueDateValue().toString());
                        guia.setFechaNew(formatoFecha(firstValue) + ", " +
                                formatoFecha(secondElement.getIssueDateValue().toString()));
                    }
                }
            }
            // The model receives a single-element list whatever the number of references.
            cabecera.setLstGuia(Collections.singletonList(guia));
        }
    }

    /**
     * Adds nothing to the model; no document references are printed by this builder.
     */
    @Override
    public void buildDocumentoReferencia() throws Exception {
    }

    /**
     * Builds one Detalle per invoice line, in line order, and sets document-wide flags along the
     * way: the code column when any line has a seller item ID, the IGV and ISC columns when any
     * line carries that tax, and the discount/surcharge indicator. The flags are reset to 0 first,
     * so they reflect only the lines of this call.
     */
    @Override
    public void buildDetalle() throws Exception {
        comprobante.setIsVisibleDetalle(0);
        comprobante.setIsVisibleCodigo(0);
        comprobante.setIsVisibleISC(0);
        comprobante.setIsVisibleIGV(0);
        List<Detalle> listDetalle = new ArrayList<>();
        for (InvoiceLineType invoiceLine : this.boletaVenta.getInvoiceLine()) {
            Detalle detalle = new Detalle();
            detalle.setNumeroItem(invoiceLine.getIDValue());
            // Quantity and unit come from InvoicedQuantity. The unit may be replaced below by the
            // foreign-trade detail for the same item.
            if (invoiceLine.getInvoicedQuantity() != null) {
                InvoicedQuantityType invoicedQuantity = invoiceLine.getInvoicedQuantity();
                if (invoicedQuantity.getValue() != null) {
                    detalle.setCantidad(invoicedQuantity.getValue().toString());
                }
                if (invoicedQuantity.getUnitCode() != null) {
                    detalle.setUnidadMedida(invoicedQuantity.getUnitCode().value());
                }
            }

            if (invoiceLine.getItem() != null) {
                ItemType item = invoiceLine.getItem();
                // Any line with a seller item ID turns on the code column for the whole document.
                if (item.getSellersItemIdentification() != null) {
                    ItemIdentificationType identification = item.getSellersItemIdentification();
                    detalle.setCodigoProducto(identification.getIDValue());
                    this.comprobante.setIsVisibleCodigo(1);
                }

                // Each item description becomes its own DetalleDescripcion in the same order. Only
                // the first brand name and the first model name are kept.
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

                detalle.setAdditionalInformation(item.getAdditionalInformationValue());

            }

            if (invoiceLine.getPrice() != null) {
                PriceType price = invoiceLine.getPrice();
                if (price.getPriceAmountValue() != null) {
                    detalle.setValorUnitario(price.getPriceAmountValue().toString());
                }

                // Only the first price-level allowance/charge is read. Its amount is stored as the
                // discount with IGV whatever its charge indicator says.
                if (price.getAllowanceChargeCount() > 0) {
                    AllowanceChargeType allowanceCharge = price.getAllowanceChargeAtIndex(0);
                    if (allowanceCharge.getAmountValue() != null) {
                        detalle.setDescuentoConIGV(allowanceCharge.getAmountValue().toString());
                    }
                }
            }

            if (invoiceLine.getLineExtensionAmountValue() != null) {
                detalle.setImporte(invoiceLine.getLineExtensionAmountValue().toString());
            }

            // Foreign-trade details are matched to the line by item number. The first match
            // supplies packages, unit and both weights, formatted through getObtenerNumeroMiles,
            // and then the search stops. The match calls equals on this line's item number, so
            // each line needs an ID when such details exist.
            MapeoComercioExterior mapeoComercioExterior = this.mapeoUblExtentions.getMapeoComercioExterior();

            if (mapeoComercioExterior != null &&
                    mapeoComercioExterior.getListaMapeoDetalleComercioExterior() != null) {
                for (MapeoDetalleComercioExterior mapeoDetalle
                        : mapeoComercioExterior.getListaMapeoDetalleComercioExterior()) {
                    if (detalle.getNumeroItem().equals(mapeoDetalle.getNumeroItem())) {
                        detalle.setCantidadPaquete(mapeoDetalle.getCantidadPaquete());
                        detalle.setUnidadMedida(mapeoDetalle.getUnidadMedida());
                        detalle.setPesoBruto(Utilitario.getObtenerNumeroMiles(mapeoDetalle.getPesoBruto()));
                        detalle.setPesoNeto(Utilitario.getObtenerNumeroMiles(mapeoDetalle.getPesoNeto()));
                        break;
                    }
                }
            }

            // codGratuito takes each alternative price's type code in turn, and precioUnitario
            // takes each non-null amount, so the last entries decide both. A type code "02" with
            // an amount also turns on the reference-price flag for the whole document.
            if (invoiceLine.getPricingReference() != null) {
                PricingReferenceType pricingReference = invoiceLine.getPricingReference();

                for (PriceType price : pricingReference.getAlternativeConditionPrice()) {
                    detalle.setCodGratuito(price.getPriceTypeCodeValue());
                    if ("02".equals(price.getPriceTypeCodeValue())
                            && price.getPriceAmountValue() != null) {
                        detalle.setPrecioUnitario(price.getPriceAmountValue().toString());
                        this.comprobante.setIsVisiblePrecioReferencial(true);
                    }

                    if (price.getPriceAmountValue() != null) {
                        detalle.setPrecioUnitario(price.getPriceAmountValue().toString());
                    }
                }
            }

            // 0: none, 1: discount, 2: surcharge, 3: both
            for (AllowanceChargeType allowanceCharge : invoiceLine.getAllowanceCharge()) {
                // A line allowance counts as a discount only when its charge indicator is present
                // and false; a missing indicator falls into the surcharge branch. With several
                // entries of the same kind, the last amount and percentage win. Trace of the flag:
                // a first discount moves 0 to 1, a later surcharge moves 1 to 3, and 3 then stays.
                if (allowanceCharge.getChargeIndicator() != null
                        && Boolean.FALSE == allowanceCharge.getChargeIndicator().isValue()) {
                    if (allowanceCharge.getAmountValue() != null) {
                        detalle.setDescuento(allowanceCharge.getAmountValue().toString());
                    }
                    if (allowanceCharge.getMultiplierFactorNumericValue() != null) {
                        detalle.setPorcentajeDescuento(allowanceCharge.getMultiplierFactorNumericValue().toString());
                    }
                    switch (this.comprobante.getIsVisibleDetalle()) {
                        case 0:
                            this.comprobante.setIsVisibleDetalle(1);
                            break;
                        case 2:
                            this.comprobante.setIsVisibleDetalle(3);
                            break;
                    }
                } else {
                    if (allowanceCharge.getAmountValue() != null) {
                        detalle.setRecargo(allowanceCharge.getAmountValue().toString());
                    }
                    if (allowanceCharge.getMultiplierFactorNumericValue() != null) {
                        detalle.setPorcentajeRecargo(allowanceCharge.getMultiplierFactorNumericValue().toString());
                    }
                    switch (this.comprobante.getIsVisibleDetalle()) {
                        case 0:
                            this.comprobante.setIsVisibleDetalle(2);
                            break;
                        case 1:
                            this.comprobante.setIsVisibleDetalle(3);
                            break;
                    }
                }
            }

            // The amount printed is the whole TaxTotal amount, chosen by the scheme name of any of
            // its subtotals. Names are compared exactly, so a lower-case "igv" matches neither
            // branch.
            for (TaxTotalType taxTotal : invoiceLine.getTaxTotal()) {
                for (TaxSubtotalType taxSubtotal : taxTotal.getTaxSubtotal()) {
                    if (taxSubtotal.getTaxCategory() != null) {
                        TaxCategoryType taxCategory = taxSubtotal.getTaxCategory();
                        if (taxCategory.getTaxScheme() != null) {
                            if ("IGV".equals(taxCategory.getTaxScheme().getNameValue())
                                    && taxTotal.getTaxAmountValue() != null) {
                                detalle.setIgv(taxTotal.getTaxAmountValue().toString());
                                this.comprobante.setIsVisibleIGV(1);
                            } else if ("ISC".equals(taxCategory.getTaxScheme().getNameValue())
                                    && taxTotal.getTaxAmountValue() != null) {
                                detalle.setIsc(taxTotal.getTaxAmountValue().toString());
                                this.comprobante.setIsVisibleISC(1);
                            }
                        }
                    }
                }
            }

            // Extra per-line data is matched by item number with Objects.equals, so two null item
            // numbers match each other. The first match is copied and the search stops.
            List<MapeoDetalle> listaMapeoDetalle = this.mapeoUblExtentions.getListaMapeoDetalle();
            if (listaMapeoDetalle != null && Boolean.FALSE == listaMapeoDetalle.isEmpty()) {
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

            // The line note is copied last, and the finished Detalle is appended in invoice-line
            // order.
            detalle.setNota(invoiceLine.getNoteValue());
            listDetalle.add(detalle);
        }
        // The list replaces any previous one in the model, even when the invoice has no lines.
        this.comprobante.setLstDetalle(listDetalle);
    }

    /**
     * Turns each invoice note into an Observacion and shows the section only when at least one
     * note exists. With no notes, the list in the model is left as it was.
     */
    @Override
    public void buildObservacion() {
        comprobante.setVisibleObservacion(false);
        List<Observacion> lstObservacion = new ArrayList<>();
        for (NoteType note : this.boletaVenta.getNote()) {
            Observacion observacion = new Observacion();
            observacion.setDescripcion(note.getValue());
            lstObservacion.add(observacion);
        }
        if (Boolean.FALSE == lstObservacion.isEmpty()) {
            comprobante.setVisibleObservacion(true);
            comprobante.setLstObservacion(lstObservacion);
        }
    }

    /**
     * Builds the totals block as an ordered list of label/value rows, plus a Detalle that only
     * carries selected totals. Category sums come from the additional monetary totals by id,
     * IGV/ISC/other taxes from the document TaxTotal list, and the discount, charges and payable
     * amount from the legal monetary total. Row order: global discount, taxed, unaffected, exempt,
     * free, bonus, IGV, ISC, other taxes, other charges, total payable.
     */
    @Override
    public void buildTotalComprobante() {

        double descuentos = 0.0;
        double totalGrabadas = 0.0;
        double totalInafectas = 0.0;
        double totalExoneradas = 0.0;
        double totalGratuita = 0.0;
        double bonificacion = 0.0;

        List<MapeoTotalMonetarioAdicional> listaMapeoTotalMonetarioAdicional =
                this.mapeoUblExtentions.getListaMapeoTotalMonetarioAdicional();

        List<TotalComprobante> lstTotales = new ArrayList<>();
        Detalle detalleTotales = new Detalle();

        // Entries with the same id add up: two id "1001" entries with "100.50" and "20" give
        // totalGrabadas 120.5. Text that Doubles.tryParse cannot read as a number yields null and
        // leaves the running sum unchanged. Entries without an id and ids not listed in the switch
        // are skipped.
        for (MapeoTotalMonetarioAdicional cefactTMA : listaMapeoTotalMonetarioAdicional) {

            if (cefactTMA.getId() != null) {
                Double value = Doubles.tryParse(cefactTMA.getImporteAPagar());
                switch (cefactTMA.getId()) {
                    case "2005":
                        descuentos = value == null ? descuentos : descuentos + value;
                        logger.info("descuentos: " + descuentos);
                        break;
                    case "1001":
                        totalGrabadas = value == null ? totalGrabadas : totalGrabadas + value;
                        logger.info("totalGrabadas: " + totalGrabadas);
                        break;
                    case "1002":
                        totalInafectas = value == null ? totalInafectas : totalInafectas + value;
                        logger.info("totalInafectas: " + totalInafectas);
                        break;
                    case "1003":
                        totalExoneradas = value == null ? totalExoneradas : totalExoneradas + value;
                        logger.info("totalExoneradas: " + totalExoneradas);
                        break;
                    case "1004":
                        totalGratuita = value == null ? totalGratuita : totalGratuita + value;
                        logger.info("totalGratuita: " + totalGratuita);
                        break;
                    case "2004":
                        bonificacion = value == null ? bonificacion : bonificacion + value;
                        logger.info("bonificacion: " + bonificacion);
                        break;
                    default:
                        break;
                }
            }

        }

        Boolean estadoTotalDescuentoGlobal = false;
        if (this.boletaVenta.getLegalMonetaryTotal() != null) {
            MonetaryTotalType monetaryTotal = this.boletaVenta.getLegalMonetaryTotal();
            // The discount row is added only when the allowance total exists and its text is not
            // exactly "0.00". Any other zero text, such as "0", still adds the row.
            if (monetaryTotal.getAllowanceTotalAmountValue() != null
                    && !monetaryTotal.getAllowanceTotalAmountValue().toString().equals("0.00")) {
                estadoTotalDescuentoGlobal = true;
            }

            if (estadoTotalDescuentoGlobal) {
                TotalComprobante total = new TotalComprobante();
                total.setDescripcionValor(valores.getProperty("totales.dsctoGlobal", null));
                if (monetaryTotal.getAllowanceTotalAmountValue() != null) {
                    total.setValor(monetaryTotal.getAllowanceTotalAmountValue().toString());
                }
                lstTotales.add(total);
            }
        }

        // TOTAL OPERACIONES GRAVADAS
        Boolean estadoTotales = false;
        // When all four category sums are zero, the taxed, unaffected and exempt rows are still
        // added with value "0.0". The free row is not forced and needs a non-zero sum.
        if (totalGrabadas == 0.0 && totalInafectas == 0.0
                && totalExoneradas == 0.0 && totalGratuita == 0.0) {
            estadoTotales = true;
        }

        if (totalGrabadas * 1.0 != 0.0 || estadoTotales) {
            TotalComprobante total = new TotalComprobante();
            total.setDescripcionValor(valores.getProperty("totales.gravadas", null));
            // String.valueOf on a double gives its shortest decimal form, so 120.5 prints as
            // "120.5" and 100 as "100.0", not with a fixed two decimals.
            total.setValor(String.valueOf(totalGrabadas));
            lstTotales.add(total);
        }

        // TOTAL OPERACIONES INAFECTAS
        if (totalInafectas * 1.0 != 0.0 || estadoTotales) {
            TotalComprobante total = new TotalComprobante();
            total.setDescripcionValor(valores.getProperty("totales.inafectas", null));
            total.setValor(String.valueOf(totalInafectas));
            // The unaffected sum is also copied into detalleTotales, which reaches the model
            // through setLstTotales.
            detalleTotales.setTotal_inafecta(String.valueOf(totalInafectas));
            lstTotales.add(total);
        }

        // TOTAL OPERACIONES EXONERADAS
        if (totalExoneradas * 1.0 != 0.0 || estadoTotales) {
            TotalComprobante total = new TotalComprobante();
            total.setDescripcionValor(valores.getProperty("totales.exoneradas", null));
            total.setValor(String.valueOf(totalExoneradas));
            lstTotales.add(total);
        }

        // TOTAL OPERACIONES GRATUITAS
        if (totalGratuita * 1.0 != 0.0) {
            TotalComprobante total = new TotalComprobante();
            total.setDescripcionValor(valores.getProperty("totales.gratuitas", null));
            total.setValor(String.valueOf(totalGratuita));
            lstTotales.add(total);
        }

        // BONIFICACION
        if (bonificacion * 1.0 != 0.0) {
            TotalComprobante total = new TotalComprobante();
            total.setDescripcionValor(valores.getProperty("bonificacion", null));
            total.setValor(String.valueOf(bonificacion));
            lstTotales.add(total);
        }

        // IGV, ISC and other taxes start as the text "0.00". The IGV row is added in every case;
        // the ISC and other-tax rows are added only when their text differs from "0.00".
        String igv = "0.00";
        String isc = "0.00";
        String others = "0.00";
        String porcentajeIGV = "";
        String codigoImpuesto = "";
        String montoImpuesto = "";
        // codigoImpuesto is reset for each TaxTotal. Within one TaxTotal the last subtotal with
        // a tax type code decides.
        for (TaxTotalType taxTotal : this.boletaVenta.getTaxTotal()) {
            // The amount is this TaxTotal's TaxAmount, or "0.00" when absent. When several
            // TaxTotals resolve to the same code, the later one overwrites, e.g. two VAT totals
            // leave the second amount as igv.
            montoImpuesto = (taxTotal.getTaxAmountValue() != null ?
                    taxTotal.getTaxAmountValue().toString() : "0.00");
            codigoImpuesto = "";
            for (TaxSubtotalType taxSubtotal : taxTotal.getTaxSubtotal()) {
                if (taxSubtotal.getTaxCategory() != null
                        && taxSubtotal.getTaxCategory().getTaxScheme() != null
                        && taxSubtotal.getTaxCategory().getTaxScheme().getTaxTypeCodeValue() != null) {
                    TaxSchemeType taxScheme = taxSubtotal.getTaxCategory().getTaxScheme();
                    codigoImpuesto = taxScheme.getTaxTypeCodeValue();
                }
            }

            // Codes are compared case-insensitively. A TaxTotal whose subtotals carry no type code
            // leaves codigoImpuesto empty and matches none of the three branches.
            if (codigoImpuesto != null && codigoImpuesto.equalsIgnoreCase("VAT")) {
                igv = montoImpuesto;
                if (taxTotal.getTaxSubtotalCount() > 0) {
                    TaxSubtotalType taxSubtotal = taxTotal.getTaxSubtotalAtIndex(0);
                    // The percentage is read from the first subtotal, even when the VAT code came
                    // from a later one, and "%" is appended, e.g. a percent of 18.00 becomes
                    // "18.00%".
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
        // The IGV row is added unconditionally, with "0.00" and an empty percentage when no VAT
        // total exists, and its value is mirrored into detalleTotales.
        TotalComprobante total = new TotalComprobante();
        total.setDescripcionValor(valores.getProperty("totales.igv", null));
        total.setValor(igv);
        total.setPorcentaje(porcentajeIGV);
        detalleTotales.setTotal_igv(igv);
        lstTotales.add(total);

        if (!isc.equals("0.00")) {
            total = new TotalComprobante();
            total.setDescripcionValor(valores.getProperty("totales.isc", null));
            total.setValor(isc);
            lstTotales.add(total);
        }

        if (!others.equals("0.00")) {
            total = new TotalComprobante();
            total.setDescripcionValor(valores.getProperty("totales.otrosTributos", null));
            total.setValor(others);
            lstTotales.add(total);
        }

        if (this.boletaVenta.getLegalMonetaryTotal() != null) {
            MonetaryTotalType monetaryTotal = this.boletaVenta.getLegalMonetaryTotal();
            // Other charges appear only when the charge total exists and its text is not "0.00";
            // the same value is copied to detalleTotales.
            if (monetaryTotal.getChargeTotalAmountValue() != null
                    && !monetaryTotal.getChargeTotalAmountValue().toString().equals("0.00")) {
                total = new TotalComprobante();
                total.setDescripcionValor(valores.getProperty("totales.otrosCargos", null));
                total.setValor(monetaryTotal.getChargeTotalAmountValue().toString());
                detalleTotales.setTotal_cargos(monetaryTotal.getChargeTotalAmountValue().toString());
                lstTotales.add(total);
            }
        }

        // The discounts summed from id 2005 entries get no row here. They reach the model only
        // through detalleTotales, and only when the sum is non-zero.
        if (descuentos * 1.0 != 0.0) {
            detalleTotales.setTotal_descuento(String.valueOf(descuentos));
        }

        if (this.boletaVenta.getLegalMonetaryTotal() != null) {
            MonetaryTotalType monetaryTotal = this.boletaVenta.getLegalMonetaryTotal();
            // The payable amount row comes last and is skipped when the legal monetary total or
            // its payable amount is absent.
            if (monetaryTotal.getPayableAmountValue() != null) {
                String montoTotalPagar = monetaryTotal.getPayableAmountValue().toString();
                total = new TotalComprobante();
                total.setDescripcionValor(valores.getProperty("totales.importeTotal", null));
                total.setValor(montoTotalPagar);
                lstTotales.add(total);
            }
        }


        // Both the row list and the carrier Detalle are stored. Row labels are null for keys that
        // init did not load into valores.
        this.comprobante.setLstTotalComprobante(lstTotales);
        this.comprobante.setLstTotales(detalleTotales);
    }

    /**
     * Selects legends from the additional properties by numeric id. Ids 1002 to 2009 and 7000 to
     * 7009, both ranges inclusive, become Leyenda rows in input order. Id 6002 sets the special
     * registration number on the header. Ids that Ints.tryParse cannot read as integers give null
     * and are skipped.
     */
    @Override
    public void buildLeyenda() {

        List<Leyenda> lstLeyenda = new ArrayList<>();
        for (MapeoPropiedadAdicional mapeoPropiedadAdicional : this.mapeoUblExtentions.getListaMapeoPropiedadAdicional()) {
            Integer id = Ints.tryParse(mapeoPropiedadAdicional.getId());
            if (id != null && id <= 2009 && id >= 1002) {
                lstLeyenda.add(new Leyenda(mapeoPropiedadAdicional.getValor()));
            }
            // comprobante.getCabecera() must already exist, so buildCabecera has to run before
            // this method whenever an id 6002 entry can occur.
            if (id != null && id == 6002) {
                comprobante.getCabecera().setNroRegistroEspecial(mapeoPropiedadAdicional.getValor());
            }
            if (id != null && id >= 7000
                    && id <= 7009) {
                lstLeyenda.add(new Leyenda(mapeoPropiedadAdicional.getValor()));
            }
        }
        // Visibility follows whether any legend was found; the list is stored even when empty.
        comprobante.setVisibleLeyenda(!lstLeyenda.isEmpty());
        comprobante.setLstLeyenda(lstLeyenda);
    }

    /**
     * Lists each document-level allowance or charge with its reason and amount, and works out one
     * indicator for the whole document. The section is made visible when any allowance/charge
     * exists; otherwise its visibility flag is left as it was.
     */
    @Override
    public void buildDescuentoRecargo() {
        DescuentoRecargo descuentoRecargo = new DescuentoRecargo();
        List<DescuentoRecargoDetalle> lstDescuentoRecargoDetalles = new ArrayList<>();
        // 0x0A marks that no entry has been seen yet. Transitions below: a discount moves 0x0A to
        // 0x00, a charge moves 0x0A to 0x01, and either kind arriving on the other's value gives
        // 0x02. Trace: charge then discount gives 0x01, then 0x02; two discounts stay at 0x00.
        descuentoRecargo.setIndicadorDescuentoRecargo(0x0A);
        if (this.boletaVenta.getAllowanceChargeCount() > 0) {
            comprobante.setVisbleDescuentoRecargo(true);
        }
        if (this.boletaVenta.getLegalMonetaryTotal() != null) {
            MonetaryTotalType monetaryTotal = this.boletaVenta.getLegalMonetaryTotal();
            // The total is set from the allowance total amount of the legal monetary total, when
            // that amount is present.
            if (monetaryTotal.getAllowanceTotalAmountValue() != null) {
                descuentoRecargo.setMontoTotalDescuentoRecargo(
                        monetaryTotal.getAllowanceTotalAmountValue().toString());
            }
        }

        for (AllowanceChargeType allowanceCharge : this.boletaVenta.getAllowanceCharge()) {
            DescuentoRecargoDetalle descuentoRecargoDetalle = new DescuentoRecargoDetalle();
            descuentoRecargoDetalle.setDescripcion(allowanceCharge.getAllowanceChargeReasonValue());
            // As in buildDetalle, an entry counts as a discount only with a present, false
            // indicator; a missing indicator is handled as a charge.
            if (allowanceCharge.getChargeIndicator() != null
                    && Boolean.FALSE == allowanceCharge.getChargeIndicator().isValue()) {
                if (allowanceCharge.getAmountValue() != null) {
                    descuentoRecargoDetalle.setDescuento(allowanceCharge.getAmountValue().toString());
                }
                switch (descuentoRecargo.getIndicadorDescuentoRecargo()) {
                    case 0x01:
                        descuentoRecargo.setIndicadorDescuentoRecargo(0x02);
                        break;
                    case 0x0A:
                        descuentoRecargo.setIndicadorDescuentoRecargo(0x00);
                        break;
                    default:
                        break;
                }
            } else {
                if (allowanceCharge.getAmountValue() != null) {
                    descuentoRecargoDetalle.setRecargo(allowanceCharge.getAmountValue().toString());
                }
                switch (descuentoRecargo.getIndicadorDescuentoRecargo()) {
                    case 0x00:
                        descuentoRecargo.setIndicadorDescuentoRecargo(0x02);
                        break;
                    case 0x0A:
                        descuentoRecargo.setIndicadorDescuentoRecargo(0x01);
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
     * Builds the detraction section. A description is first taken from payment terms without an
     * ID. If an additional monetary total with id 2003 exists, obtenerDetraccion rebuilds the
     * Detraccion from it, detail rows are added, and the section becomes visible. The rebuild
     * replaces the object, so the payment-terms description survives only when there is no 2003
     * entry.
     */
    @Override
    public void buildDetracccion() {
        this.comprobante.setVisibleDetraccion(Boolean.FALSE);
        Detraccion detraccion = new Detraccion();

        // CODIGO DE BIEN O SERVICIO SUJETO A DETRACCION
        for (oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.PaymentTermsType paymentTerm
                : this.boletaVenta.getPaymentTerms()) {
            // Each payment term without an ID overwrites the description, so the last one wins;
            // its notes are joined without a separator.
            if (Strings.isNullOrEmpty(paymentTerm.getIDValue())) {
                StringBuilder sb = new StringBuilder();
                for (NoteType note : paymentTerm.getNote()) {
                    sb.append(note.getValue());
                }
                detraccion.setDescripcion(sb.toString());
            }
        }

        if (this.mapeoUblExtentions.getListaMapeoTotalMonetarioAdicional() != null
                && Boolean.FALSE == this.mapeoUblExtentions.getListaMapeoTotalMonetarioAdicional().isEmpty()) {
            for (MapeoTotalMonetarioAdicional totalMonetario : this.mapeoUblExtentions.getListaMapeoTotalMonetarioAdicional()) {
                // Only the first 2003 entry is used; the loop breaks right after it.
                if (totalMonetario.getId() != null && totalMonetario.getId().equals("2003")) {
                    detraccion = obtenerDetraccion(totalMonetario);
                    comprobante.setVisibleDetraccion(Boolean.TRUE);

                    procesarDetraccionDetalles(detraccion);
                    break;
                }
            }
        }
        // A Detraccion is stored in every case, whether the section is visible or not.
        this.comprobante.setDetracccion(detraccion);
    }


    /**
     * Collects additional properties with ids 4000 to 4999 as lodging rows labelled from
     * catalogo.15.<id>. It hands the list to Utilitario.ordenarLista with the accessor name
     * "getId" and shows the section only when rows exist.
     */
    @Override
    public void buildHospedaje() {
        comprobante.setVisibleHospedaje(false);
        List<Hospedaje> lstHospedajes = new ArrayList<>();
        for (MapeoPropiedadAdicional mapeoPropiedadAdicional : this.mapeoUblExtentions.getListaMapeoPropiedadAdicional()) {
            Integer id = Ints.tryParse(mapeoPropiedadAdicional.getId());
            if (id != null && id >= 4000 && id < 5000) {
                Hospedaje hospedaje = new Hospedaje();
                hospedaje.setId(mapeoPropiedadAdicional.getId());
                // BUSCAR LOS LABEL EN UN CATALOGO DE ETIQUETAS.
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
     * Reads additional monetary totals with id 2001 into perception rows and a summary Percepcion.
     * The reference-value row is added only when non-zero. The amount and total rows are added in
     * every case, with "0.00" when their text is missing or "0.00". So each matching entry yields
     * two or three rows.
     */
    @Override
    public void buildPercepcion() {
        List<Percepcion> percepcionList = new ArrayList<>();
        Percepcion mainPercepcion = new Percepcion();

        comprobante.setVisiblePercepcion(Boolean.FALSE);

        // With no monetary-total list, the method ends having only hidden the section;
        // lstPercepcion is not set.
        if (this.mapeoUblExtentions.getListaMapeoTotalMonetarioAdicional() != null) {
            for (MapeoTotalMonetarioAdicional cefactMA : this.mapeoUblExtentions.getListaMapeoTotalMonetarioAdicional()) {
                if (cefactMA.getId() != null && cefactMA.getId().equals("2001")) {
                    if (cefactMA.getValorReferencial() != null && Boolean.FALSE == cefactMA.getValorReferencial().equals("0.00")) {
                        Percepcion percepcion = new Percepcion();
                        percepcion.setDescripcion(valores.getProperty("percepcion.monto", null));
                        percepcion.setValor(cefactMA.getValorReferencial());
                        percepcionList.add(percepcion);
                        mainPercepcion.setMontoPercepcion(cefactMA.getValorReferencial());
                    } else {
                        mainPercepcion.setMontoPercepcion("0.00");
                    }
                    if (cefactMA.getImporteAPagar() != null && Boolean.FALSE == cefactMA.getImporteAPagar().equals("0.00")) {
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
                    if (cefactMA.getMontoTotal() != null && Boolean.FALSE == cefactMA.getMontoTotal().equals("0.00")) {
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
                    // Several 2001 entries append their rows to one list, and the summary keeps
                    // the values of the last one.
                    comprobante.setVisiblePercepcion(Boolean.TRUE);
                    comprobante.setPercepcion(mainPercepcion);
                }
            }
            comprobante.setLstPercepcion(percepcionList);
        }
    }

    /**
     * Builds vehicle data when a vehicle mapping exists. Same-named properties are copied with
     * Spring's BeanUtils.copyProperties. Brand and model come from the first invoice line's item,
     * price and quantity fields from the first Detalle, and the remaining mapping fields are set
     * explicitly.
     */
    @Override
    public void buildVehiculo() {

        if (this.mapeoUblExtentions.getMapeoVehiculo() != null) {
            MapeoVehiculo mapeoVehiculo = this.mapeoUblExtentions.getMapeoVehiculo();
            Vehiculo vehiculo = new Vehiculo();
            try {
                // A copy failure is logged, and the method goes on with whatever was copied.
                BeanUtils.copyProperties(mapeoVehiculo, vehiculo);
            } catch (Exception e) {
                logger.error("Error el momento de armar la data relacionada con la entidad vehiculo", e);
            }
            // Requires at least one invoice line and one Detalle in the model, so buildDetalle
            // must already have run; the first line's item is required too. Each failed assert
            // throws IllegalArgumentException.
            Assert.isTrue(this.boletaVenta.getInvoiceLine().size() > 0,
                    "TODO: Mejorar mensaje de error: facturaBuilder.buildVehiculo()");
            Assert.isTrue(this.comprobante.getLstDetalle().size() > 0,
                    "TODO: Mejorar mensaje de error: facturaBuilder.buildVehiculo()");
            InvoiceLineType firstInvoiceLine = this.boletaVenta.getInvoiceLine().get(0);
            Detalle firstDetalle = this.comprobante.getLstDetalle().get(0);

            Assert.isTrue(firstInvoiceLine.getItem() != null,
                    "TODO: Mejorar mensaje de error: facturaBuilder.buildVehiculo()");
            if (firstInvoiceLine.getItem().getBrandNameCount() > 0) {
                vehiculo.setMarca(firstInvoiceLine.getItem().getBrandNameAtIndex(0).getValue());
            }
            if (firstInvoiceLine.getItem().getModelNameCount() > 0) {
                vehiculo.setModelo(firstInvoiceLine.getItem().getModelNameAtIndex(0).getValue());
            }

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

            this.comprobante.setVehiculo(vehiculo);
        }
    }

    /**
     * Builds the advances section from the advance mapping and the invoice's prepaid payments,
     * paired by position: the n-th advance detail gets the n-th prepaid payment's received date
     * and ID. Amounts are reformatted with getObtenerNumeroMiles, and the raw amounts are summed
     * into totalAnticipo.
     */
    @Override
    public void buildAnticipo() {
        MapeoAnticipo mapeoAnticipo = this.mapeoUblExtentions.getMapeoAnticipo();
        Anticipo anticipoPlantilla = null;
        double total = 0.0;
        try {
            // Returns without touching the model when there is no advance mapping or no detail
            // list.
            if (mapeoAnticipo == null || mapeoAnticipo.getListaMapeoAnticipoDetalle() == null) {
                return;
            }

            anticipoPlantilla = new Anticipo();

            // Same-named properties of the mapping are copied first; the detail list and the
            // totals are set explicitly below.
            BeanUtils.copyProperties(mapeoAnticipo, anticipoPlantilla);
            List<PaymentType> listPaymentTypes = this.boletaVenta.getPrepaidPayment();
            int contAdvance = 0;
            int contPrepaid = 0;
            int contPrepaidAdvance = 0;
            int cantAdvance = mapeoAnticipo.getListaMapeoAnticipoDetalle().size();
            int cantPrepaid = listPaymentTypes.size();
            // Two position-indexed tables. For each advance: the formatted amount and the amount
            // without IGV. For each prepaid payment: the raw date, its formatoFecha form and the
            // ID. A payment without a received date keeps null in its first two cells.
            String[][] arregloAdvance = new String[cantAdvance][2];
            String[][] arregloPrepaid = new String[cantPrepaid][3];
            List<AnticipoDetalle> lstAnticipoDetalle = new ArrayList<>();
            for (MapeoAnticipoDetalle anticipoDetalle : mapeoAnticipo.getListaMapeoAnticipoDetalle()) {
                arregloAdvance[contAdvance][0] = Utilitario.getObtenerNumeroMiles(anticipoDetalle.getMonto());
                arregloAdvance[contAdvance][1] = Utilitario.getObtenerNumeroMiles(anticipoDetalle.getMontoSinIGV());
                contAdvance++;
            }
            if (Boolean.FALSE == listPaymentTypes.isEmpty()) {
                for (PaymentType paymentType : listPaymentTypes) {
                    if (paymentType.getReceivedDateValue() != null) {
                        arregloPrepaid[contPrepaid][0] = paymentType.getReceivedDateValue().toString();
                        arregloPrepaid[contPrepaid][1] = formatoFecha(arregloPrepaid[contPrepaid][0]);
                    }
                    arregloPrepaid[contPrepaid][2] = paymentType.getIDValue();
                    contPrepaid++;
                }
            }
            for (MapeoAnticipoDetalle anticipoDetalle : mapeoAnticipo.getListaMapeoAnticipoDetalle()) {
                AnticipoDetalle anticipoDetallePlantilla = new AnticipoDetalle();
                BeanUtils.copyProperties(anticipoDetalle, anticipoDetallePlantilla);
                anticipoDetallePlantilla.setMonto(arregloAdvance[contPrepaidAdvance][0]);
                anticipoDetallePlantilla.setMontoSinIGV(arregloAdvance[contPrepaidAdvance][1]);
                // Details beyond the number of prepaid payments get no prepaid fields; with three
                // advances and two payments, the third detail has no date or number. Payments
                // beyond the number of advances are not used.
                if (contPrepaidAdvance < cantPrepaid) {
                    anticipoDetallePlantilla.setPrepaidFechaRecepcion(arregloPrepaid[contPrepaidAdvance][0]);
                    anticipoDetallePlantilla.setPrepaidFechaRecepcionNew(arregloPrepaid[contPrepaidAdvance][1]);
                    anticipoDetallePlantilla.setPrepaidSerieNumero(arregloPrepaid[contPrepaidAdvance][2]);
                }
                contPrepaidAdvance++;
                lstAnticipoDetalle.add(anticipoDetallePlantilla);
                Double montoAnticipoDetalle;
                // The raw amount text is summed, with an empty text counting as 0.0, so amounts
                // "100" and "" give "100.0". A non-numeric amount throws NumberFormatException,
                // which the catch below handles.
                if (!anticipoDetalle.getMonto().equals("")) {
                    montoAnticipoDetalle = Double.parseDouble(anticipoDetalle.getMonto());
                } else {
                    montoAnticipoDetalle = 0.0;
                }
                total += montoAnticipoDetalle;
            }
            // Sorting happens after pairing, so pairing follows input order while the printed
            // order follows the natural ordering of AnticipoDetalle.
            Collections.sort(lstAnticipoDetalle);
            anticipoPlantilla.setLstAnticipoDetalle(lstAnticipoDetalle);
            anticipoPlantilla.setTotalAnticipo(String.valueOf(total));

            MonetaryTotalType monetaryTotalType = this.boletaVenta.getLegalMonetaryTotal();
            // The prepaid amount without IGV is set only when it is strictly greater than zero.
            if (monetaryTotalType != null && monetaryTotalType.getPrepaidAmountValue() != null
                    && monetaryTotalType.getPrepaidAmountValue().compareTo(BigDecimal.ZERO) > 0) {
                anticipoPlantilla.setTotalAnticipoSinIgv(monetaryTotalType.getPrepaidAmountValue().toString());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any exception in the block above is printed, and the partly filled Anticipo is still
        // stored; after the early return it stays null.
        this.comprobante.setAnticipo(anticipoPlantilla);
    }

    /**
     * Copies the guarantee-fund mapping by property name, then reformats the fund amount and total
     * to pay through getObtenerNumeroMiles. Nothing is set when there is no mapping.
     */
    @Override
    public void buildFondoGarantia() {
        if (this.mapeoUblExtentions.getMapeoFondoGarantia() != null) {
            MapeoFondoGarantia mapeoFondoGarantia = this.mapeoUblExtentions.getMapeoFondoGarantia();
            FondoGarantia fondoGarantia = new FondoGarantia();
            BeanUtils.copyProperties(mapeoFondoGarantia, fondoGarantia);

            fondoGarantia.setMontoFondo(Utilitario.getObtenerNumeroMiles(fondoGarantia.getMontoFondo()));
            fondoGarantia.setMontoTotalPagar(Utilitario.getObtenerNumeroMiles(fondoGarantia.getMontoTotalPagar()));

            this.comprobante.setFondoGarantia(fondoGarantia);
        }
    }

    /**
     * With a text mapping, copies all same-named free-text properties and shows the section;
     * without one, only hides it.
     */
    @Override
    public void buildTextoLibre() {
        if (this.mapeoUblExtentions.getMapeoTexto() != null) {
            MapeoTexto mapeoTexto = this.mapeoUblExtentions.getMapeoTexto();
            TextoLibre textoLibre = new TextoLibre();
            BeanUtils.copyProperties(mapeoTexto, textoLibre);
            this.comprobante.setTextoLibre(textoLibre);
            this.comprobante.setVisibleTextoLibre(Boolean.TRUE);
        } else {
            this.comprobante.setVisibleTextoLibre(Boolean.FALSE);
        }
    }

    /**
     * Stores the Base64 hash from the digital-certificate mapping; without that mapping the hash
     * in the model is left as it was.
     */
    @Override
    public void buildCodigoHash() {
        MapeoCertificadoDigital mapeoCertificadoDigital =
                this.mapeoUblExtentions.getMapeoCertificadoDigital();
        if (mapeoCertificadoDigital == null) {
            return;
        }
        comprobante.setCodigoHash(mapeoCertificadoDigital.getCdigHashBase64());
    }

    /**
     * Produces two amount-in-words texts for the payable amount. One comes from
     * UtilitarioLetras.convertirLetrasIngles with a currency-name catalogue entry. The other comes
     * from Utilitario.totalEnLetras or its 2016 variant, and an additional property with id 1000
     * can replace it. The foreign-trade indicator decides which text goes to the primary field.
     */
    @Override
    public void buildTotalEnLetras() {
        MonetaryTotalType monetaryTotalType = this.boletaVenta.getLegalMonetaryTotal();
        Assert.isTrue(monetaryTotalType != null,
                "TODO: Mejorar mensaje de error: facturaBuilder.buildTotalEnLetras()");
        // Each assert throws IllegalArgumentException when the legal monetary total or its payable
        // amount is missing. The payable currency is then read from the amount's currencyID.
        Assert.isTrue(monetaryTotalType.getPayableAmountValue() != null,
                "TODO: Mejorar mensaje de error: facturaBuilder.buildTotalEnLetras()");
        String montoTotalPagar =
                monetaryTotalType.getPayableAmountValue().toString();
        String monedaTotalPagar =
                monetaryTotalType.getPayableAmount().getCurrencyID().value();
        String montoXML = null;

        // When several id 1000 properties exist, the value of the last one is kept.
        if (this.mapeoUblExtentions.getListaMapeoPropiedadAdicional() != null) {
            for (MapeoPropiedadAdicional mapeoPropiedadAdicional : this.mapeoUblExtentions.getListaMapeoPropiedadAdicional()) {
                Integer id = Ints.tryParse(mapeoPropiedadAdicional.getId());
                if (id != null && id == 1000) {
                    montoXML = mapeoPropiedadAdicional.getValor();
                }
            }
        }

        String fechaEmision = this.boletaVenta.getIssueDateValue().toString();
        String moneda = this.boletaVenta.getDocumentCurrencyCodeValue();
        String fechaAlta = this.catalogo.getProperty("catalogo.02." + this.boletaVenta.getDocumentCurrencyCodeValue() + "_DATE");
        String valor = null;
        String valor2 = null;

        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        // Uses the same currency switch as the header: PEN with a catalogo.02.PEN_DATE key
        // compares dates, and an issue date not strictly after that date uses the _2016 word keys
        // and totalEnLetras2016. Other currencies use the plain keys. A ParseException leaves both
        // texts null, unless an id 1000 property supplied the second one.
        if (fechaAlta != null && moneda.equals("PEN")) {
            try {
                Date date = format.parse(fechaEmision);
                Date date2 = format.parse(fechaAlta);
                if (date.after(date2)) {
                    String monedaLetras = catalogo.getProperty("catalogo.tci.mletras." + moneda, null);
                    valor = UtilitarioLetras.convertirLetrasIngles(montoTotalPagar, monedaTotalPagar, monedaLetras);
                    valor2 = Utilitario.totalEnLetras(montoTotalPagar, monedaTotalPagar, this.catalogo);
                } else {
                    String monedaLetras = catalogo.getProperty("catalogo.tci.mletras." + moneda + "_2016", null);
                    valor = UtilitarioLetras.convertirLetrasIngles(montoTotalPagar, monedaTotalPagar, monedaLetras);
                    valor2 = Utilitario.totalEnLetras2016(montoTotalPagar, monedaTotalPagar, this.catalogo);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            String monedaLetras = catalogo.getProperty("catalogo.tci.mletras." + moneda);
            valor = UtilitarioLetras.convertirLetrasIngles(montoTotalPagar, monedaTotalPagar, monedaLetras);
            valor2 = Utilitario.totalEnLetras(montoTotalPagar, monedaTotalPagar, this.catalogo);
        }

        if (montoXML != null) {
            valor2 = montoXML;
        }

        MapeoComercioExterior mapeoComercioExterior =
                this.mapeoUblExtentions.getMapeoComercioExterior();

        // Only the indicator "I" puts the convertirLetrasIngles text first. Any other indicator, a
        // missing indicator or no foreign-trade mapping puts the totalEnLetras text, or the id
        // 1000 value, first.
        if (mapeoComercioExterior != null) {
            if (mapeoComercioExterior.getIndicadorComercioExterior() != null) {
                if (mapeoComercioExterior.getIndicadorComercioExterior().equals("I")) {
                    this.comprobante.setTotalEnLetras(valor);
                    this.comprobante.setTotalEnLetras2(valor2);
                } else {
                    this.comprobante.setTotalEnLetras(valor2);
                    this.comprobante.setTotalEnLetras2(valor);
                }
            } else {
                this.comprobante.setTotalEnLetras(valor2);
                this.comprobante.setTotalEnLetras2(valor);
            }
        } else {
            this.comprobante.setTotalEnLetras(valor2);
            this.comprobante.setTotalEnLetras2(valor);
        }
    }

    /**
     * Copies customs description/value pairs into the model and shows the section only when there
     * is at least one pair.
     */
    @Override
    public void buildDatosAduanas() {
        List<MapeoDatosAduanas> listaMapeoTotalMonetarioAdicional =
                this.mapeoUblExtentions.getListaMapeoDatosAduanas();
        List<DatosAduana> lstTotales = new ArrayList<>();
        for (MapeoDatosAduanas cefactTMA : listaMapeoTotalMonetarioAdicional) {
            DatosAduana total = new DatosAduana();
            total.setDescripcion(cefactTMA.getDescripcion());
            total.setValor(cefactTMA.getValor());
            lstTotales.add(total);
        }
        this.comprobante.setLstTotalDatosAduanas(lstTotales);
        this.comprobante.setVisibleDatosAduana(Boolean.FALSE);
        if (!lstTotales.isEmpty()) {
            this.comprobante.setVisibleDatosAduana(Boolean.TRUE);
        }
    }

    /**
     * Copies concept/amount pairs in list order; the section is visible only when the list is
     * non-empty.
     */
    @Override
    public void buildDatosConcept() {
        List<MapeoDatosConcept> listaMapeoConcept =
                this.mapeoUblExtentions.getListaMapeoDatosConcepts();
        List<DatosConcept> lstTotales = new ArrayList<>();
        for (MapeoDatosConcept cefactTMA : listaMapeoConcept) {
            DatosConcept total = new DatosConcept();
            total.setConcept(cefactTMA.getConcept());
            total.setAmount(cefactTMA.getAmount());
            lstTotales.add(total);
        }
        this.comprobante.setLstTotalDatosConcept(lstTotales);
        this.comprobante.setVisibleDatosConcept(Boolean.FALSE);
        if (!lstTotales.isEmpty()) {
            this.comprobante.setVisibleDatosConcept(Boolean.TRUE);
        }
    }

    /**
     * Copies each account-grid row with its description and four values; visibility depends only
     * on whether any row exists.
     */
    @Override
    public void buildGrillaCuenta() {
        List<MapeoGrillaCuenta> listaMapeoGrillaCuenta =
                this.mapeoUblExtentions.getListaMapeoGrillaCuenta();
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
        this.comprobante.setVisibleGrillaCuenta(Boolean.FALSE);
        if (!lstData.isEmpty()) {
            this.comprobante.setVisibleGrillaCuenta(Boolean.TRUE);
        }
    }

    /**
     * Rewrites the branch list that procesarSucursal may have stored during buildCabecera.
     * Whichever of the two runs last decides both the list and its visibility.
     */
    @Override
    public void buildSucursal() {
        List<MapeoSucursal> listaMapeoSucursal =
                this.mapeoUblExtentions.getListaMapeoSucursal();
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
        this.comprobante.setVisibleSucursal(Boolean.FALSE);
        if (!lstDataSucursal.isEmpty()) {
            this.comprobante.setVisibleSucursal(Boolean.TRUE);
        }
    }

    /**
     * Only the description of each allowance note is carried over; the section shows when at least
     * one note exists.
     */
    @Override
    public void buildTotalAllowanceNote() {
        List<TotalDescuento> lstTotalDescuento = new ArrayList<>();
        for (MapeoTotalAllowanceNote totalDescuento :
                this.mapeoUblExtentions.getListaMapeoTotalAllowanceNote()) {
            TotalDescuento datosDescuento = new TotalDescuento();
            datosDescuento.setDescripcion(totalDescuento.getDescripcion());
            lstTotalDescuento.add(datosDescuento);
        }
        this.comprobante.setLstTotalDescuentos(lstTotalDescuento);
        this.comprobante.setVisibleTotalDescuento(Boolean.FALSE);
        if (!lstTotalDescuento.isEmpty()) {
            this.comprobante.setVisibleTotalDescuento(Boolean.TRUE);
        }
    }

    /**
     * Supplier rows come from additional properties with ids 5000 through 5003, labelled from
     * catalogo.15.<id> and passed to Utilitario.ordenarLista with "getId". The list is stored even
     * when empty.
     */
    @Override
    public void buildProveedor() {
        List<Proveedor> lstProveedor = new ArrayList<>();
        comprobante.setVisibleProveedor(false);
        for (MapeoPropiedadAdicional mapeoPropiedadAdicional : this.mapeoUblExtentions.getListaMapeoPropiedadAdicional()) {
            Integer id = Ints.tryParse(mapeoPropiedadAdicional.getId());
            if (id != null && id >= 5000 && id < 5004) {
                Proveedor proveedor = new Proveedor();
                proveedor.setId(mapeoPropiedadAdicional.getId());
                // BUSCAR LOS LABEL EN UN CATALOGO DE ETIQUETAS.
                proveedor.setLabelConcepto(this.catalogo.getProperty("catalogo.15." + mapeoPropiedadAdicional.getId()));
                proveedor.setConcepto(mapeoPropiedadAdicional.getValor());
                lstProveedor.add(proveedor);
            }
        }
        Utilitario.ordenarLista(lstProveedor, "getId");
        if (lstProveedor.size() > 0) {
            this.comprobante.setVisibleProveedor(true);
        }
        comprobante.setLstProveedor(lstProveedor);
    }

    /**
     * Copies the education fields when the mapping exists; otherwise the model is left as it was.
     */
    @Override
    public void buildEducation() {
        MapeoAdditionalInformationEducation mapeoEducation = this.mapeoUblExtentions.getMapeoEducations();
        if (mapeoEducation == null) return;
        else {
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
    }

    /**
     * Adds nothing to the model for this document.
     */
    @Override
    public void buildInformationClient() {
    }

    /**
     * Gives the text for the Code 128 image: the internal identifier with line feeds removed, e.g.
     * "AB\nC" becomes "ABC". A null identifier throws here, and buildCodigo128 catches it.
     */
    private String getObtenerCodigo128() {
        String codigoBarras = this.mapeoUblExtentions.getIdentificadorInterno();
        return codigoBarras.replace("\n", "");
    }

    /**
     * Adds detraction detail rows from additional properties with ids 3000 to 3999, labelled from
     * catalogo.15.<id>. The detail part becomes visible only when rows exist, and the list is
     * stored even when empty.
     */
    private void procesarDetraccionDetalles(Detraccion detraccion) {
        List<DetraccionDetalle> lstDetraccionDetalles = new ArrayList<>();
        for (MapeoPropiedadAdicional propiedad : this.mapeoUblExtentions.getListaMapeoPropiedadAdicional()) {
            Integer id = Ints.tryParse(propiedad.getId());
            if (id != null && id < 4000 && id >= 3000) {
                DetraccionDetalle detraccionDetalle = new DetraccionDetalle();
                detraccionDetalle.setId(propiedad.getId());
                // BUSCAR LOS LABEL EN UN CATALOGO DE ETIQUETAS.
                detraccionDetalle.setLabelConcepto(this.catalogo.getProperty("catalogo.15." + propiedad.getId()));
                detraccionDetalle.setConcepto(propiedad.getValor());
                lstDetraccionDetalles.add(detraccionDetalle);
            }
        }
        if (lstDetraccionDetalles.size() > 0) {
            detraccion.setVisibleDetraccionDetalle(true);
        }
        Utilitario.ordenarLista(lstDetraccionDetalles, "getId");
        detraccion.setLstDetraccionDetalle(lstDetraccionDetalles);
    }


    /**
     * Copies the single branch mapping onto the header and, in the same step, stores the branch
     * list in the model with visibility false. It does nothing without a branch mapping. A null
     * branch list throws after the header fields are already set, and the error is printed.
     */
    private void procesarSucursal(Cabecera cabecera) {
        try {
            if (this.mapeoUblExtentions.getMapeoSucursal() != null) {
                MapeoSucursal mapeoSucursal =
                        this.mapeoUblExtentions.getMapeoSucursal();
                cabecera.setNombreSucursal(mapeoSucursal.getNombre());
                cabecera.setDireccionSucursal(mapeoSucursal.getDireccion());
                cabecera.setDistritoSucursal(mapeoSucursal.getDistrito());
                cabecera.setProvinciaSucursal(mapeoSucursal.getProvincia());
                cabecera.setDepartamentoSucursal(mapeoSucursal.getDepartamento());
                cabecera.setTelefonoSucursal(mapeoSucursal.getTelefono());
                cabecera.setFaxSucursal(mapeoSucursal.getFax());
                List<MapeoSucursal> listaMapeoSucursal =
                        this.mapeoUblExtentions.getListaMapeoSucursal();
                List<Sucursal> lstDataSucursal = new ArrayList<>();
                for (MapeoSucursal cefactTMA : listaMapeoSucursal) {
                    Sucursal datosSucursal = new Sucursal();
                    datosSucursal.setNombre(cefactTMA.getNombre());
                    datosSucursal.setDireccion(cefactTMA.getDireccion());
                    datosSucursal.setDistrito(cefactTMA.getDistrito());
                    datosSucursal.setProvincia(cefactTMA.getProvincia());
                    datosSucursal.setDepartamento(cefactTMA.getDepartamento());
                    datosSucursal.setTelefono(cefactTMA.getTelefono());
                    datosSucursal.setFax(cefactTMA.getFax());
                    lstDataSucursal.add(datosSucursal);
                }
                this.comprobante.setLstDataSucursal(lstDataSucursal);
                this.comprobante.setVisibleSucursal(Boolean.FALSE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Copies the foreign-trade mapping onto the header: indicator, B/L number, dates, ports,
     * freight and insurance charges, payment terms, weights and many shipping references. It is
     * called only when the mapping exists. Any exception is printed and leaves in place the fields
     * set before it.
     */
    private void procesarComercioExteriorExclusivo(Cabecera cabecera, InvoiceType boletaVenta) {
        try {

            MapeoComercioExterior mapeoComercioExterior =
                    this.mapeoUblExtentions.getMapeoComercioExterior();

            cabecera.setIndicadorComercioExterior(mapeoComercioExterior.getIndicadorComercioExterior());
            cabecera.setNumeroBLComprobante(mapeoComercioExterior.getNumeroBL());
            // Shipment and issue dates are converted by Utilitario.convertirFechaComercioExterior.
            // The issue date is read from the header, so it must already be set there.
            cabecera.setFechaExportacion(Utilitario.convertirFechaComercioExterior(mapeoComercioExterior.getFechaEmbarque()));
            cabecera.setPuertoDesembarque(mapeoComercioExterior.getPuertoDesembarqueDescripcion());
            cabecera.setPuertoEmbarque(mapeoComercioExterior.getPuertoEmbarqueDescripcion());
            cabecera.setTotalFlete(mapeoComercioExterior.getCargoAdicionalMontoFlete());
            cabecera.setTotoalSeguro(mapeoComercioExterior.getCargoAdicionalMontoSeguro());
            cabecera.setTotalDestino(mapeoComercioExterior.getCargoAdicionalGastoDestino());
            cabecera.setTotalDespacho(mapeoComercioExterior.getCargoAdicionalGastoDespacho());

            if (boletaVenta.getLegalMonetaryTotal() != null
                    && boletaVenta.getLegalMonetaryTotal().getPayableAmountValue() != null) {
                cabecera.setMontoTotal(boletaVenta.getLegalMonetaryTotal()
                        .getPayableAmountValue().toString());
            }

            // The payment terms text comes from obtenerTerminoPago, which combines the payee bank
            // ID with a note or a due date.
            cabecera.setTerminoPago(obtenerTerminoPago(boletaVenta));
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

            // A weight is built only when its value exists; the unit is copied as given, even if
            // null.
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
     * Returns the first payment terms entry whose PaymentMeansID equals the given ID, or null when
     * none matches. A null ID, or an ID with a null value, matches nothing, so the result is null.
     */
    private PaymentTermsType obtenerCefactTerminoPago(final IDType idType,
                                                      List<PaymentTermsType> paymentTermsTypeList) {
        return Iterables.find(paymentTermsTypeList, new Predicate<PaymentTermsType>() {
            @Override
            public boolean apply(@Nullable PaymentTermsType input) {
                if (idType != null && idType.getValue() != null) {
                    return idType.getValue().equals(input.getPaymentMeansIDValue());
                } else {
                    return false;
                }
            }
        }, null);
    }

    /**
     * Builds a text from the first payment means: the payee bank's financial institution ID if
     * present, then a space and either the first note of the linked terms (for code "1") or the
     * due date. Returns null when there is no payment means, and an empty string when neither part
     * exists.
     */
    private String obtenerTerminoPago(InvoiceType invoice) {
        if (invoice.getPaymentMeansCount() > 0) {
            String fechaVencimiento = "";
            PaymentMeansType paymentMeans = invoice.getPaymentMeansAtIndex(0);
            if (paymentMeans.getPayeeFinancialAccount() != null &&
                    paymentMeans.getPayeeFinancialAccount().getFinancialInstitutionBranch() != null &&
                    paymentMeans.getPayeeFinancialAccount().getFinancialInstitutionBranch().getFinancialInstitution() != null &&
                    paymentMeans.getPayeeFinancialAccount().getFinancialInstitutionBranch().getFinancialInstitution().getID() != null) {
                fechaVencimiento = paymentMeans.getPayeeFinancialAccount()
                        .getFinancialInstitutionBranch().getFinancialInstitution().getIDValue();
            }
            if ("1".equals(paymentMeans.getPaymentMeansCodeValue())) {
                PaymentTermsType paymentTerms =
                        obtenerCefactTerminoPago(paymentMeans.getID(), invoice.getPaymentTerms());
                if (paymentTerms != null) {
                    if (paymentTerms.getNoteCount() > 0) {
                        // Without a bank ID, the result starts with the space, e.g. " note text".
                        fechaVencimiento += " " + paymentTerms.getNoteAtIndex(0).getValue();
                    }

                }
            } else {
                if (paymentMeans.getPaymentDueDateValue() != null) {
                    fechaVencimiento += " " + paymentMeans.getPaymentDueDateValue().toString();
                }
            }
            return fechaVencimiento;
        }

        return null;

    }

    /**
     * Builds the pipe-separated text for the QR image: issuer account ID, invoice type code,
     * serie, number, IGV amount, payable amount, issue date, customer document type and customer
     * document number, each followed by "|". Spaces and line feeds are removed at the end.
     */
    private String getObtenerCodigoBarras() {
        String igv = "";
        // IGV is the amount of the last TaxTotal whose first subtotal has the type code exactly
        // "VAT". This comparison is case-sensitive, unlike the one in buildTotalComprobante. With
        // no match the field stays empty.
        for (TaxTotalType cefactImpuestoCabecera : this.boletaVenta.getTaxTotal()) {
            if (cefactImpuestoCabecera.getTaxSubtotalCount() > 0
                    && cefactImpuestoCabecera.getTaxSubtotal().get(0).getTaxCategory() != null) {
                TaxCategoryType taxCategoryType =
                        cefactImpuestoCabecera.getTaxSubtotal().get(0).getTaxCategory();
                if (taxCategoryType.getTaxScheme() != null
                        && taxCategoryType.getTaxScheme().getTaxTypeCodeValue() != null
                        && taxCategoryType.getTaxScheme().getTaxTypeCodeValue().equals("VAT")
                        && cefactImpuestoCabecera.getTaxAmountValue() != null) {
                    igv = cefactImpuestoCabecera.getTaxAmountValue().toString();
                }
            }
        }
        // The ID is split on "-": "B001-45" gives serie "B001" and number "45". An ID without a
        // hyphen has no second part, so get(1) throws IndexOutOfBoundsException. Parts after a
        // second hyphen are not used.
        List<String> values = Splitter.on("-").splitToList(this.boletaVenta.getIDValue());
        // The supplier, the legal monetary total and at least one customer additional account ID
        // are required; a null anywhere along those chains throws, and buildCodigobarras prints
        // the error. A null payable amount or issue date is concatenated as the text "null".
        String codigoBarras =
                this.boletaVenta.getAccountingSupplierParty().getCustomerAssignedAccountIDValue()
                        + "|"
                        + this.boletaVenta.getInvoiceTypeCodeValue()
                        + "|"
                        + values.get(0) + "|"
                        + values.get(1) + "|"
                        + igv + "|"
                        + this.boletaVenta.getLegalMonetaryTotal().getPayableAmountValue()
                        + "|"
                        + this.boletaVenta.getIssueDateValue()
                        + "|"
                        + this.boletaVenta.getAccountingCustomerParty().getAdditionalAccountID().get(0).getValue()
                        + "|"
                        + this.boletaVenta.getAccountingCustomerParty().getCustomerAssignedAccountIDValue()
                        + "|";
        // Removes each space and line feed, including those inside values, e.g. a part "A B"
        // becomes "AB".
        return CharMatcher.anyOf("\n ").removeFrom(codigoBarras);
    }

    /**
     * Reformats a date text for the New fields of the issue, order, due, guide and prepaid dates.
     * Empty input returns "". A text that fails to parse prints the error and returns null.
     */
    private String formatoFecha(String valor) {

        String date_final = null;
        SimpleDateFormat dt = new SimpleDateFormat("yyyyy-mm-dd");
        SimpleDateFormat dt1 = new SimpleDateFormat("dd-mm-yyyy");

        try {
            if (!Objects.equals(valor, "")) {
                Date date_r = dt.parse(valor);
                date_final = dt1.format(date_r);
            } else {
                date_final = "";
            }
        } catch (ParseException e1) {
            e1.printStackTrace();
        }

        return date_final;
    }

    /**
     * Builds the detraction from an additional monetary total: description, amount, percentage,
     * reference value, and currency name and symbol. The currency keys follow the same date switch
     * as the header, with the catalogue's PEN date and the _2016 variants.
     */
    private Detraccion obtenerDetraccion(MapeoTotalMonetarioAdicional totalMonetario) {
        Detraccion detraccion = new Detraccion();
        StringBuilder descripcion = new StringBuilder();
        String fechaEmision = this.boletaVenta.getIssueDateValue() != null ? this.boletaVenta.getIssueDateValue().toString() : "";
        Assert.isTrue(this.boletaVenta.getDocumentCurrencyCodeValue() != null,
                "TODO: Mejorar mensaje de error: facturaBuilder.obtenerDetraccion()");
        String moneda = this.boletaVenta.getDocumentCurrencyCodeValue();
        String fechaAlta = this.catalogo.getProperty("catalogo.02." + this.boletaVenta.getDocumentCurrencyCodeValue() + "_DATE");
        String simbolo = null;
        String monedaLetras = null;
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // An invoice with no issue date gives an empty date text, which fails to parse. The error
        // is printed, and the symbol and currency name stay null; they appear as "null" in the
        // description.
        if (fechaAlta != null && moneda.equals("PEN")) {
            try {
                Date date = format.parse(fechaEmision);
                Date date2 = format.parse(fechaAlta);
                if (date.after(date2)) {
                    simbolo = catalogo.getProperty("catalogo.tci.msim." + this.boletaVenta.getDocumentCurrencyCodeValue(), null);
                    monedaLetras = catalogo.getProperty("catalogo.tci.mletras." + this.boletaVenta.getDocumentCurrencyCodeValue(), null);
                } else {
                    simbolo = catalogo.getProperty("catalogo.tci.msim." + this.boletaVenta.getDocumentCurrencyCodeValue() + "_2016", null);
                    monedaLetras = catalogo.getProperty("catalogo.tci.mletras." + this.boletaVenta.getDocumentCurrencyCodeValue() + "_2016", null);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            simbolo = catalogo.getProperty("catalogo.tci.msim." + this.boletaVenta.getDocumentCurrencyCodeValue(), null);
            monedaLetras = catalogo.getProperty("catalogo.tci.mletras." + this.boletaVenta.getDocumentCurrencyCodeValue(), null);
        }
        // Description layout: label, percentage followed by "% ", then symbol, amount and currency
        // name in parentheses. With label L, percentage "10", symbol S, amount "50.00" and name N,
        // the text is L10% (S 50.00 N).
        descripcion.append(valores.getProperty("detraccion.descripcion", null))
                .append(totalMonetario.getPorcentajeDetraccion() + "% ")
                .append("(" + simbolo + " " + totalMonetario.getImporteAPagar() + " " + monedaLetras + ")");
        detraccion.setDescripcion(descripcion.toString());
        detraccion.setImporteDetraccion(totalMonetario.getImporteAPagar());
        detraccion.setMonedaDetraccion(monedaLetras);
        detraccion.setSimboloMonedaDetraccion(simbolo);
        detraccion.setPorcentajeDetraccion(totalMonetario.getPorcentajeDetraccion());
        detraccion.setValorReferencial(totalMonetario.getValorReferencial());
        return detraccion;

    }

}
