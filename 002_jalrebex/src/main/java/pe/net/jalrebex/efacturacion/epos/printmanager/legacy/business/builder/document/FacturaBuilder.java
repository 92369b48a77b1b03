/*
 * Turns one UBL invoice, its extension mapping and a catalog of display texts into the printable
 * model held in the inherited comprobante, one section per overridden build method. Each build
 * method reads factura, mapeoUblExtentions and catalogo and writes its section plus the visibility
 * flags that tell the template whether to show it. Some sections depend on others being built
 * first: buildLeyenda writes into the Cabecera attached by buildCabecera, buildVehiculo reads the
 * Detalle list from buildDetalle, and buildTotalComprobante consults the DescuentoRecargo from
 * buildDescuentoRecargo. init has to load the valores labels before the totals, perception and
 * detraction sections are built. Many sections catch any exception, print it and leave their part
 * unset or only partly set.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.business.builder.document;

import com.google.common.base.CharMatcher;
import com.google.common.base.Predicate;
import com.google.common.base.Splitter;
import com.google.common.base.Strings;
import com.google.common.collect.Iterables;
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
 * One instance serves one invoice. The constructor is the only place that sets the three input
 * fields, and every build method reads those same references, so a different invoice needs a new
 * builder. Results are never returned; each method writes into the inherited comprobante and, in
 * buildCabecera, into a Cabecera that is attached at the end.
 */
public class FacturaBuilder extends ComprobanteBuilder {

    private static final Logger logger = LoggerFactory.getLogger(FacturaBuilder.class);

    /**
     * The UBL invoice being printed. Its ID, parties, dates, payment data, tax totals, monetary
     * totals and invoice lines feed almost every section below, and several methods assume
     * particular parts of it are present.
     */
    private InvoiceType factura;
    /**
     * Data carried outside the UBL body: additional properties and monetary totals keyed by
     * numeric id strings, plus foreign-trade, advance, vehicle, branch, health and other mappings.
     * Id ranges of the additional properties decide which section an entry lands in.
     */
    private MapeoUblExtentions mapeoUblExtentions;
    /**
     * Lookup texts keyed by prefixes such as catalogo.02., catalogo.06., catalogo.15. and
     * catalogo.tci. followed by a code. Most reads pass a null default, so a missing key just
     * leaves the printed field null instead of failing.
     */
    private Properties catalogo;
    /**
     * Labels for total, perception and detraction rows. The map is empty until init runs, so if
     * init is skipped or its read fails, every label read from here comes back null and rows print
     * without a description.
     */
    private Properties valores = new Properties();

    /**
     * Only captures references from the container and performs no checks, so a null invoice,
     * extension object or catalog only shows up later in whichever build method reads it first.
     */
    public FacturaBuilder(ContenedorMapeo contenedorMapeo) {
        this.factura = contenedorMapeo.getDataComprobante();
        this.mapeoUblExtentions = contenedorMapeo.getDataAdicional();
        this.catalogo = contenedorMapeo.getCatalogo();
    }

    @Override
    public void init() {
        // Loads the labels from the classpath resource legacy/valores.properties;
        // try-with-resources closes the stream. An IOException while reading is printed and
        // swallowed, leaving valores with whatever was loaded before the failure.
        try {
            try (InputStream in = FacturaBuilder.class.getClassLoader().getResourceAsStream("legacy/valores.properties")) {
                valores.load(in);
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void buildRepresentacionImpresa() {
        // The first character of the series-number ID picks the message. A digit, as in 0001-45,
        // selects the fixed contingency text; a letter, as in F001-45, reads
        // TIPO_FACTURA_ELECTRONICA_REPR from the catalog, which is null if the key is absent. An
        // empty ID makes substring throw.
        String serie = factura.getID().getValue().substring(0, 1);
        String mensaje = StringUtils.isNumeric(serie)
                ? "Representación Impresa de la Factura Contingencia"
                : catalogo.getProperty("TIPO_FACTURA_ELECTRONICA_REPR", null);
        comprobante.setRepresentacionImpresa(mensaje);
    }

    @Override
    public void buildCodigobarras() {
        try {
            // The QR payload is the pipe-joined summary built by getObtenerCodigoBarras. Any
            // failure while building it, for example an ID without a dash or a customer with no
            // AdditionalAccountID, is caught and printed, and no barcode stream is set on
            // comprobante.
            ByteArrayInputStream byteIS
                    = new ByteArrayInputStream(Utilitario.setCodigoQR(this.getObtenerCodigoBarras()));
            comprobante.setCodigoBarras(byteIS);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void buildResolucion() {
        // A catalog without catalogo.tci.resolucion leaves the resolution number null.
        comprobante.setNroResolucion(catalogo.getProperty("catalogo.tci.resolucion", null));
    }

    private void buildCodigo128() {
        // Only buildCabecera calls this, and only when the catalog value catalogo.tci.code128 is
        // 1. The internal identifier becomes the main Code 128 image and textoLibre6, when
        // present, a second one. Both steps share one try, so a null MapeoTexto fails only after
        // the first image has already been set.
        try {
            MapeoTexto mapeoTexto = mapeoUblExtentions.getMapeoTexto();
            comprobante.setCodigo128(new ByteArrayInputStream(Utilitario.setCodigo128(this.getObtenerCodigo128())));
            if (mapeoTexto.getTextoLibre6() != null) {
                comprobante.setCodigoTalma(new ByteArrayInputStream(Utilitario.setCodigo128(mapeoTexto.getTextoLibre6())));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void buildCabecera() {
        // Builds the header in a fixed order: issuer, document title, receiver, dates, currency,
        // guides, order, due date, foreign trade, logistics, branch, cargo agent, delivery place,
        // payment data, then extension blocks. The Cabecera is attached to comprobante only at the
        // end, so an exception midway leaves no header at all.
        Cabecera cabecera = new Cabecera();
        // Both optional-section flags start false on every call; the embedded-despatch and health
        // blocks further down switch them back on only when their data is present, so they always
        // reflect this invoice alone.
        comprobante.setVisibleSUNATEmbededDespatchAdvice(false);
        comprobante.setVisibleAdditionalInformationHealth(false);
        SupplierPartyType supplierParty = factura.getAccountingSupplierParty();
        // Spring's Assert.isTrue throws IllegalArgumentException with the given text. The supplier
        // party is required because the issuer RUC and the whole issuer block come from it.
        Assert.isTrue(supplierParty != null, "TODO: Mejorar mensaje de error: facturaBuilder.buildCabecera()");
        cabecera.setTipoDocumento(Constant.CODIGO_FACTURA);
        cabecera.setRucEmpresaEmisora(supplierParty.getCustomerAssignedAccountIDValue());
        // The full series-number ID, such as F001-45, is printed as one value here; only the QR
        // code and the contingency checks split or inspect it.
        cabecera.setSerieNumeroComprobante(factura.getIDValue());

        // Vendedor
        if (supplierParty.getSellerContact() != null) {
            // Seller contact data is copied as a group; individual null values inside the contact
            // are passed through as null.
            ContactType contactType = supplierParty.getSellerContact();
            cabecera.setCodigoVendedor(contactType.getIDValue());
            cabecera.setNombreVendendor(contactType.getNameValue());
            cabecera.setTelefonoVendedor(contactType.getTelephoneValue());
        }

        // Empresa Emisora
        if (supplierParty.getParty() != null) {
            PartyType party = supplierParty.getParty();
            // Only the first legal entity and the first party name are read; any later entries in
            // those lists are ignored for the issuer.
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

                // The country code becomes a display name through Utilitario.getPaisCatalogo and
                // the catalog, and only when the country element and its code both exist.
                if (address.getCountry() != null && address.getCountry().getIdentificationCode() != null) {
                    cabecera.setPaisEmpresaEmisora(Utilitario.getPaisCatalogo(address.getCountry().getIdentificationCodeValue(), catalogo));
                }
            }
            if (party.getContact() != null) {
                ContactType contact = party.getContact();
                cabecera.setTelefonoEmpresaEmisora(contact.getTelephoneValue());
                cabecera.setTelefaxEmpresaEmisora(contact.getTelefaxValue());
                // The telefax value is written to two header fields, so templates reading either
                // one print the same number.
                cabecera.setTelefax(contact.getTelefaxValue());
                cabecera.setElectronicMail(contact.getElectronicMailValue());
            }
            cabecera.setUrlEmpresaEmisora(party.getWebsiteURIValue());
        }
        // Same series test as buildRepresentacionImpresa: a leading digit gives the fixed
        // contingency title, otherwise the document title comes from the catalog key
        // catalogo.00.01.
        String serie = factura.getIDValue().substring(0, 1);
        String mensaje = StringUtils.isNumeric(serie)
                ? "FACTURA CONTINGENCIA"
                : catalogo.getProperty("catalogo.00.01", null);
        cabecera.setDescripcionTipoComprobante(mensaje);

        // Empresa Receptora
        CustomerPartyType customerParty = factura.getAccountingCustomerParty();
        // The accounting customer party is required; without it the receiver block, the document
        // number and later the QR code could not be built.
        Assert.isTrue(customerParty != null, "TODO: Mejorar mensaje de error: facturaBuilder.buildCabecera()");

        // Each accounting-contact field is copied only when its element exists, so an absent
        // element keeps whatever default the Cabecera has instead of writing null.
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
        }

        if (customerParty.getParty() != null) {
            PartyType party = customerParty.getParty();
            if (party.getContact() != null) {
                cabecera.setTelefonoReceptora(party.getContact().getTelephoneValue());
            }
            // The first legal entity supplies the receiver's business name and client code, and,
            // when it has a corporate registration scheme, that scheme's ID and name.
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
                // Postal zone, additional street, block and building names fill the zone, route,
                // segment and location fields of the receiver.
                cabecera.setZonaEmpresaReceptora(address.getPostalZoneValue());
                cabecera.setRutaEmpresaReceptora(address.getAdditionalStreetNameValue());
                cabecera.setSegmentoEmpresaReceptora(address.getBlockNameValue());
                cabecera.setUbicacionEmpresaReceptora(address.getBuildingNameValue());
            }
        }
        // The receiver's document type text is the catalog entry for catalogo.06. plus the first
        // AdditionalAccountID value; for a value 6 the key read is catalogo.06.6. Without any
        // AdditionalAccountID the field stays unset.
        if (customerParty.getAdditionalAccountIDCount() > 0) {
            String value = customerParty.getAdditionalAccountIDAtIndex(0).getValue();
            cabecera.setTipoDocumentoEmpresaReceptora(catalogo.getProperty("catalogo.06." + value, null));
        }
        cabecera.setNumeroDocumentoEmpresaReceptora(customerParty.getCustomerAssignedAccountIDValue());

        // Fecha
        XMLGregorianCalendar issueDate = factura.getIssueDateValue();
        Assert.isTrue(factura.getIssueDate() != null, "TODO: Mejorar mensaje de error: facturaBuilder.buildCabecera()");
        cabecera.setFechaEmisionComprobante(issueDate.toString());
        cabecera.setFechaEmisionComprobanteNew(formatoFecha(cabecera.getFechaEmisionComprobante()));

        if (factura.getIssueTimeValue() != null) {
            cabecera.setHoraEmision(factura.getIssueTimeValue().toString());
        }

        // The currency code is required; it drives the currency name and symbol and the cut-over
        // check that follows.
        DocumentCurrencyCodeType documentCurrencyCode = factura.getDocumentCurrencyCode();
        Assert.isTrue(documentCurrencyCode != null, "TODO: Mejorar mensaje de error: facturaBuilder.buildCabecera()");
        String codigoMoneda = documentCurrencyCode.getValue();
        cabecera.setCodigoMoneda(codigoMoneda);
        // The catalog may hold a cut-over date for the currency under catalogo.02.<code>_DATE,
        // parsed with the yyyy-MM-dd pattern.
        String fechaAlta = catalogo.getProperty("catalogo.02." + codigoMoneda + "_DATE", null);

        // Only PEN with a configured cut-over date branches on the issue date. Strictly after the
        // cut-over, the plain keys are read; on or before it, the keys with the _2016 suffix. An
        // issue date equal to the cut-over day is not after it, so the suffixed name and symbol
        // are shown. A parse failure is printed and leaves both fields unset.
        if (fechaAlta != null && "PEN".equals(codigoMoneda)) {
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            try {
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

        // Guides are built twice from the same despatch references: getGuias yields one merged
        // entry, getGuiasGrilla one row per reference for the grid layout. Both switch on
        // visibleGuia when references exist.
        getGuias(cabecera, factura.getDespatchDocumentReference());
        this.getGuiasGrilla(cabecera, factura.getDespatchDocumentReference());

        // Orden
        if (factura.getOrderReference() != null) {
            // The order reference ID and its sales order ID go to two separate header fields.
            OrderReferenceType orderReference = factura.getOrderReference();
            cabecera.setNumeroOrdenComprobante(orderReference.getIDValue());
            cabecera.setNumeroOrdenDocRefAdi(orderReference.getSalesOrderIDValue());
        }

        // The credit or cash indicator comes straight from the extension data;
        // procesarFechaVencimiento then derives the due-date fields from the first payment means.
        cabecera.setIndicadorCreditoContado(mapeoUblExtentions.getIndicadorCreditoContado());
        this.procesarFechaVencimiento(cabecera);

        // Comercio exterior
        if (mapeoUblExtentions.getMapeoComercioExterior() != null) {
            this.procesarComercioExteriorExclusivo(cabecera, this.factura);
        }
        this.procesarComercioExterior(cabecera, this.factura);
        this.procesarLogistica(cabecera, this.factura);
        this.procesarSucursal(cabecera);
        this.procesarAgenteCarga(cabecera);
        this.procesarEntregaBienServicio(cabecera, this.factura);
        // Alias, produce and ethanol values are copied from the extension data as they are,
        // without checks.
        cabecera.setAlias(mapeoUblExtentions.getAlias());
        cabecera.setProduce(mapeoUblExtentions.getProduce());
        cabecera.setEtanol(mapeoUblExtentions.getEtanol());

        // The payment condition is the concatenated notes of the first payment terms that carries
        // any note; terms without notes are skipped.
        if (factura.getPaymentTermsCount() > 0) {
            for (PaymentTermsType paymentTermsType : factura.getPaymentTerms()) {
                if (false == paymentTermsType.getNote().isEmpty()) {
                    cabecera.setCondicionPago(this.getNotes(paymentTermsType.getNote()));
                    break;
                }
            }
        }

        // The exchange rate is printed in its plain decimal string form and only when a
        // calculation rate value exists.
        if (factura.getPaymentExchangeRate() != null) {
            ExchangeRateType exchangeRate = factura.getPaymentExchangeRate();
            if (exchangeRate.getCalculationRateValue() != null) {
                cabecera.setTasaCambio(exchangeRate.getCalculationRateValue().toString());
            }
        }

        // One Medio per payment means, in document order. Its amount comes from payment terms
        // whose PaymentMeansID equals the means ID, and if several match, the last one with an
        // amount wins. formaPago, newCheque and newBanco are header-wide, so with several means
        // the last one carrying each field decides it.
        if (factura.getPaymentMeansCount() > 0) {
            List<Medio> medioList = new ArrayList<>();

            cabecera.setVisibleMedio(true);
            List<PaymentMeansType> listPaymentMeans = factura.getPaymentMeans();
            List<PaymentTermsType> listPaymentTerms = factura.getPaymentTerms();

            for (PaymentMeansType paymentMeans : listPaymentMeans) {

                Medio medio = new Medio();

                if (paymentMeans.getID() != null) {

                    medio.setIdPayment(paymentMeans.getIDValue());

                    if (false == listPaymentTerms.isEmpty()) {
                        for (PaymentTermsType paymentTerms : listPaymentTerms) {
                            if (Objects.equals(paymentMeans.getIDValue(), paymentTerms.getPaymentMeansIDValue())) {
                                if (paymentTerms.getAmountValue() != null) {
                                    medio.setAmount(paymentTerms.getAmountValue().toString());
                                }
                            }
                        }
                    }
                }
                if (paymentMeans.getInstructionNoteCount() > 0) {
                    medio.setInstructionNote(paymentMeans.getInstructionNoteAtIndex(0).getValue());
                    cabecera.setFormaPago(paymentMeans.getInstructionNoteAtIndex(0).getValue());
                }

                medio.setPaymentMeansCode(paymentMeans.getPaymentMeansCodeValue());

                medioList.add(medio);

                if (paymentMeans.getPayerFinancialAccount() != null) {
                    if (false == paymentMeans.getPayerFinancialAccount().getPaymentNote().isEmpty()) {
                        cabecera.setNewCheque(paymentMeans.getPayerFinancialAccount().getPaymentNote().get(0).getValue());
                    }
                    if (paymentMeans.getPayerFinancialAccount().getFinancialInstitutionBranch() != null) {
                        cabecera.setNewBanco(paymentMeans.getPayerFinancialAccount().getFinancialInstitutionBranch().getNameValue());
                    }
                }

            }
            cabecera.setLstMedio(medioList);
        } else {
            cabecera.setVisibleMedio(false);
        }

        // After the loop, scop holds the ID of the last additional document reference that has an
        // ID; earlier ones are overwritten.
        if (factura.getAdditionalDocumentReferenceCount() > 0) {
            for (DocumentReferenceType documentReferenceType : factura.getAdditionalDocumentReference()) {
                if (documentReferenceType.getID() != null) {
                    cabecera.setScop(documentReferenceType.getIDValue());
                }
            }
        }

        // Rounding amount and the rounded total payable are copied together when the rounding
        // mapping exists.
        if (mapeoUblExtentions.getMapeoRedondeo() != null) {
            cabecera.setRedondeoMonto(mapeoUblExtentions.getMapeoRedondeo().getMontoRedondeo());
            cabecera.setRedondeoTotalPagar(mapeoUblExtentions.getMapeoRedondeo().getTotalPagar());
        }

        // Each present field of the embedded-despatch mapping is copied and turns that section on.
        // The section is also turned on after all these checks whenever the mapping object exists
        // at all, even if every one of its fields is null.
        if (mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice() != null) {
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
                        cabecera.setIdentificationCode(mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoOriginAddress().
                                getMapeoCountry().getIdentificationCode());
                        comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
                    }
                }
            }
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
            if (mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoDriverParty() != null) {
                if (mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoDriverParty().getMapeoParty() != null) {
                    if (mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoDriverParty().getMapeoParty()
                            .getPartyIdentification() != null) {
                        if (mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoDriverParty().getMapeoParty()
                                .getPartyIdentification().getId() != null) {
                            cabecera.setIdPartyIdentification(mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().
                                    getMapeoDriverParty().getMapeoParty().getPartyIdentification().getId());
                            comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
                        }
                    }
                }
            }
            if (mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoSunatCarrierParty() != null) {
                if (mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoSunatCarrierParty().getCustomerAssignedAccountID() != null) {
                    cabecera.setCustomerAssignedAccountID(mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoSunatCarrierParty().getCustomerAssignedAccountID());
                    comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
                }
                if (mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoSunatCarrierParty().getAdditionalAccountID() != null) {
                    cabecera.setAdditionalAccountID(mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoSunatCarrierParty().getAdditionalAccountID());
                    comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
                }
                if (mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoSunatCarrierParty().getParty() != null) {
                    if (mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoSunatCarrierParty().getParty().getPartyLegalEntity() != null) {
                        if (mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoSunatCarrierParty().getParty().getPartyLegalEntity().getRegistrationName() != null) {
                            cabecera.setRegistrationName(mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoSunatCarrierParty().getParty().getPartyLegalEntity().getRegistrationName());
                            comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
                        }
                    }
                }
                if (mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoSunatCarrierParty().getAddressCarrier() != null) {
                    cabecera.setAddressCarrier(mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoSunatCarrierParty().getAddressCarrier());
                    comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
                }
            }
            if (mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getDescripcion() != null) {
                // The description is a code translated through catalogo.18.; getProperty without a
                // default returns null for a code the catalog does not contain.
                cabecera.setDescripcionSUNATEmbeded(catalogo.getProperty("catalogo.18." + mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getDescripcion()));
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
            comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
        }

        // A SUNAT transaction ID also switches on the embedded-despatch section, because both
        // share the same visibility flag.
        if (mapeoUblExtentions.getMapeoSunatTransaction() != null) {
            if (mapeoUblExtentions.getMapeoSunatTransaction().getId() != null) {
                cabecera.setIdSunatTransaction(mapeoUblExtentions.getMapeoSunatTransaction().getId());
                comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
            }
        }

        if (mapeoUblExtentions.getLanguage() != null) {
            cabecera.setLanguage(mapeoUblExtentions.getLanguage());
        }

        // Code 128 images are opt-in: only the exact catalog value 1 builds them; any other value
        // or a missing key skips buildCodigo128.
        if (catalogo.getProperty("catalogo.tci.code128") != null && catalogo.getProperty("catalogo.tci.code128").equals("1")) {
            this.buildCodigo128();
        }

        if (mapeoUblExtentions.getRetencion() != null) {
            cabecera.setRetencion(mapeoUblExtentions.getRetencion());
        }

        // Each health field that is present is copied and makes the health section visible; the
        // flag set false at the top stays false only when every field here is null.
        if (mapeoUblExtentions.getMapeoAdditionalInformationHealth() != null) {
            if (mapeoUblExtentions.getMapeoAdditionalInformationHealth().getBusiness() != null) {
                cabecera.setBusiness(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getBusiness());
                comprobante.setVisibleAdditionalInformationHealth(true);
            }
            if (mapeoUblExtentions.getMapeoAdditionalInformationHealth().getPatient() != null) {
                cabecera.setPatient(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getPatient());
                comprobante.setVisibleAdditionalInformationHealth(true);
            }
            if (mapeoUblExtentions.getMapeoAdditionalInformationHealth().getHolder() != null) {
                cabecera.setHolder(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getHolder());
                comprobante.setVisibleAdditionalInformationHealth(true);
            }
            if (mapeoUblExtentions.getMapeoAdditionalInformationHealth().getGuarantee() != null) {
                cabecera.setGuarantee(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getGuarantee());
                comprobante.setVisibleAdditionalInformationHealth(true);
            }
            if (mapeoUblExtentions.getMapeoAdditionalInformationHealth().getPolicy() != null) {
                cabecera.setPolicyHealth(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getPolicy());
                comprobante.setVisibleAdditionalInformationHealth(true);
            }
            if (mapeoUblExtentions.getMapeoAdditionalInformationHealth().getOam() != null) {
                cabecera.setOam(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getOam());
                comprobante.setVisibleAdditionalInformationHealth(true);
            }
            if (mapeoUblExtentions.getMapeoAdditionalInformationHealth().getCareOrder() != null) {
                cabecera.setCareOrder(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getCareOrder());
                comprobante.setVisibleAdditionalInformationHealth(true);
            }
            if (mapeoUblExtentions.getMapeoAdditionalInformationHealth().getValidity() != null) {
                cabecera.setValidity(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getValidity());
                comprobante.setVisibleAdditionalInformationHealth(true);
            }
            if (mapeoUblExtentions.getMapeoAdditionalInformationHealth().getInsurance() != null) {
                cabecera.setInsurance(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getInsurance());
                comprobante.setVisibleAdditionalInformationHealth(true);
            }
            if (mapeoUblExtentions.getMapeoAdditionalInformationHealth().getClinicHistory() != null) {
                cabecera.setClinicHistory(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getClinicHistory());
                comprobante.setVisibleAdditionalInformationHealth(true);
            }
            if (mapeoUblExtentions.getMapeoAdditionalInformationHealth().getCoinsurance() != null) {
                cabecera.setCoinsurance(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getCoinsurance());
                comprobante.setVisibleAdditionalInformationHealth(true);
            }
            if (mapeoUblExtentions.getMapeoAdditionalInformationHealth().getDoctor() != null) {
                cabecera.setDoctor(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getDoctor());
                comprobante.setVisibleAdditionalInformationHealth(true);
            }
            if (mapeoUblExtentions.getMapeoAdditionalInformationHealth().getOffice() != null) {
                cabecera.setOffice(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getOffice());
                comprobante.setVisibleAdditionalInformationHealth(true);
            }
            if (mapeoUblExtentions.getMapeoAdditionalInformationHealth().getUser() != null) {
                cabecera.setUser(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getUser());
                comprobante.setVisibleAdditionalInformationHealth(true);
            }
            if (mapeoUblExtentions.getMapeoAdditionalInformationHealth().getTransaction() != null) {
                cabecera.setTransaction(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getTransaction());
                comprobante.setVisibleAdditionalInformationHealth(true);
            }
            if (mapeoUblExtentions.getMapeoAdditionalInformationHealth().getDescription() != null) {
                cabecera.setDescription(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getDescription());
                comprobante.setVisibleAdditionalInformationHealth(true);
            }
            if (mapeoUblExtentions.getMapeoAdditionalInformationHealth().getLiquidation() != null) {
                cabecera.setLiquidation(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getLiquidation());
                comprobante.setVisibleAdditionalInformationHealth(true);
            }
            if (mapeoUblExtentions.getMapeoAdditionalInformationHealth().getRoom() != null) {
                cabecera.setRoom(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getRoom());
                comprobante.setVisibleAdditionalInformationHealth(true);
            }
            if (mapeoUblExtentions.getMapeoAdditionalInformationHealth().getCode() != null) {
                cabecera.setCode(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getCode());
                comprobante.setVisibleAdditionalInformationHealth(true);
            }
            if (mapeoUblExtentions.getMapeoAdditionalInformationHealth().getServiceOrder() != null) {
                cabecera.setServiceOrder(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getServiceOrder());
                comprobante.setVisibleAdditionalInformationHealth(true);
            }
            if (mapeoUblExtentions.getMapeoAdditionalInformationHealth().getFileNumber() != null) {
                cabecera.setFileNumber(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getFileNumber());
                comprobante.setVisibleAdditionalInformationHealth(true);
            }
            if (mapeoUblExtentions.getMapeoAdditionalInformationHealth().getPaymentMethod() != null) {
                cabecera.setPaymentMethod(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getPaymentMethod());
                comprobante.setVisibleAdditionalInformationHealth(true);
            }
            if (mapeoUblExtentions.getMapeoAdditionalInformationHealth().getPermanenceOrderAttention() != null) {
                cabecera.setPermanenceOrderAttention(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getPermanenceOrderAttention());
                comprobante.setVisibleAdditionalInformationHealth(true);
            }
            if (mapeoUblExtentions.getMapeoAdditionalInformationHealth().getTotalGrossAmount() != null) {
                cabecera.setTotalGrossAmount(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getTotalGrossAmount());
                comprobante.setVisibleAdditionalInformationHealth(true);
            }
            if (mapeoUblExtentions.getMapeoAdditionalInformationHealth().getPatientPaymentAmount() != null) {
                cabecera.setPatientPaymentAmount(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getPatientPaymentAmount());
                comprobante.setVisibleAdditionalInformationHealth(true);
            }
            if (mapeoUblExtentions.getMapeoAdditionalInformationHealth().getVariableCopayment() != null) {
                cabecera.setVariableCopayment(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getVariableCopayment());
                comprobante.setVisibleAdditionalInformationHealth(true);
            }
            if (mapeoUblExtentions.getMapeoAdditionalInformationHealth().getCoberage() != null) {
                cabecera.setCoberage(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getCoberage());
                comprobante.setVisibleAdditionalInformationHealth(true);
            }
            if (mapeoUblExtentions.getMapeoAdditionalInformationHealth().getAppointmentDate() != null) {
                cabecera.setAppointmentDate(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getAppointmentDate());
                comprobante.setVisibleAdditionalInformationHealth(true);
            }
            if (mapeoUblExtentions.getMapeoAdditionalInformationHealth().getSecuredCode() != null) {
                cabecera.setSecuredCode(mapeoUblExtentions.getMapeoAdditionalInformationHealth().getSecuredCode());
                comprobante.setVisibleAdditionalInformationHealth(true);
            }
        }

        // Request and supervisor data are copied without touching any visibility flag. The request
        // date is stored raw and again through formatoFecha.
        if (mapeoUblExtentions.getMapeoAdditionalInformationRequest() != null) {
            if (mapeoUblExtentions.getMapeoAdditionalInformationRequest().getNroPedido() != null) {
                cabecera.setNroPedido(mapeoUblExtentions.getMapeoAdditionalInformationRequest().getNroPedido());
            }
            if (mapeoUblExtentions.getMapeoAdditionalInformationRequest().getFechaPedido() != null) {
                cabecera.setFechaPedido(mapeoUblExtentions.getMapeoAdditionalInformationRequest().getFechaPedido());
                cabecera.setFechaPedidoNew(formatoFecha(mapeoUblExtentions.getMapeoAdditionalInformationRequest().getFechaPedido()));
            }
        }

        if (mapeoUblExtentions.getMapeoAdditionalInformationSupervisor() != null) {
            if (mapeoUblExtentions.getMapeoAdditionalInformationSupervisor().getNameSupervisor() != null) {
                cabecera.setNameSupervisor(mapeoUblExtentions.getMapeoAdditionalInformationSupervisor().getNameSupervisor());
            }
            if (mapeoUblExtentions.getMapeoAdditionalInformationSupervisor().getTelephoneSupervisor() != null) {
                cabecera.setTelefonoSupervisor(mapeoUblExtentions.getMapeoAdditionalInformationSupervisor().getTelephoneSupervisor());
            }
        }

        // Attached last; sections built later, such as buildLeyenda, write into this same Cabecera
        // through comprobante.
        comprobante.setCabecera(cabecera);
    }

    /**
     * Reads only the first Delivery: its party gives the consignee, its address the consignee
     * location, and its Despatch the sender. Whatever the delivery data, empty ports are then
     * filled from the derived provinces.
     */
    private void procesarLogistica(final Cabecera cabecera, final InvoiceType invoice) {
        if (invoice.getDelivery().size() > 0) {
            DeliveryType delivery = invoice.getDelivery().get(0);
            if (delivery.getDeliveryParty() != null) {
                PartyType party = delivery.getDeliveryParty();
                // Iterables.find with a null default returns the first legal entity whose
                // registration name is non-empty, or null when none qualifies, so the consignee
                // name can come from a later entity than the first.
                PartyLegalEntityType partyLegalEntity = Iterables.find(party.getPartyLegalEntity(), new Predicate<PartyLegalEntityType>() {
                    @Override
                    public boolean apply(final PartyLegalEntityType input) {
                        return !Strings.isNullOrEmpty(input.getRegistrationNameValue());
                    }
                }, null);
                cabecera.setRazonSocialConsignatario(partyLegalEntity == null ? null
                                                     : partyLegalEntity.getRegistrationNameValue());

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

                // Unlike the header blocks, this check looks at the code value itself before
                // translating it through getPaisCatalogo.
                if (address.getCountry() != null && address.getCountry().getIdentificationCodeValue() != null) {
                    cabecera.setPaisConsignatario(Utilitario.getPaisCatalogo(
                                                      address.getCountry().getIdentificationCodeValue(),
                                                      catalogo));
                }

            }

            if (delivery.getDespatch() != null) {
                DespatchType despatch = delivery.getDespatch();
                if (despatch.getDespatchParty() != null) {
                    PartyType party = despatch.getDespatchParty();
                    // Same first-named legal entity search as for the consignee, here giving the
                    // sender's business name.
                    PartyLegalEntityType partyLegalEntity = Iterables.find(party.getPartyLegalEntity(), new Predicate<PartyLegalEntityType>() {
                        @Override
                        public boolean apply(final PartyLegalEntityType input) {
                            return !Strings.isNullOrEmpty(input.getRegistrationNameValue());
                        }
                    }, null);
                    cabecera.setRazonSocialRemitente(partyLegalEntity == null ? null
                                                     : partyLegalEntity.getRegistrationNameValue());
                }

                if (despatch.getDespatchAddress() != null) {
                    AddressType address = despatch.getDespatchAddress();
                    cabecera.setDireccionRemitente(address.getStreetNameValue());
                    cabecera.setUrbanizacionRemitente(address.getCitySubdivisionNameValue());
                    cabecera.setDepartamentoRemitente(address.getCountrySubentityValue());
                    cabecera.setProvinciaRemitente(address.getCityNameValue());
                    cabecera.setDistritoRemitente(address.getDistrictValue());

                    if (address.getCountry() != null && address.getCountry().getIdentificationCodeValue() != null) {
                        cabecera.setPaisRemitente(Utilitario.getPaisCatalogo(address.getCountry().getIdentificationCodeValue(),
                                                                             catalogo));
                    }
                }
            }
        }
        //Equivalencia de Provincia (remitente) con  Puerto de embarque
        if (Strings.isNullOrEmpty(cabecera.getPuertoEmbarque())) {
            // Fallback chain for the loading port: the sender province, else the receiver province
            // set earlier in buildCabecera. With no despatch block and a receiver province X, the
            // port becomes X; a port already set by the foreign-trade block is kept.
            cabecera.setPuertoEmbarque(!Strings.isNullOrEmpty(cabecera.getProvinciaRemitente())
                                       ? cabecera.getProvinciaRemitente()
                                       : cabecera.getProvinciaEmpresaReceptora());
        }
        //Equivalencia de Provincia (consignatario) con  Puerto de desembarque
        if (Strings.isNullOrEmpty(cabecera.getPuertoDesembarque())) {
            // The unloading port falls back only to the consignee province, which stays null when
            // the first delivery had no address.
            cabecera.setPuertoDesembarque(cabecera.getProvinciaConsignatario());
        }
    }

    /**
     * Fills the notify-party block from the buyer customer party; it runs for every invoice,
     * independent of whether a foreign-trade mapping exists.
     */
    private void procesarComercioExterior(final Cabecera cabecera, final InvoiceType invoice) {
        if (invoice.getBuyerCustomerParty() != null) {
            CustomerPartyType buyerCustomerParty = invoice.getBuyerCustomerParty();
            if (buyerCustomerParty.getParty() != null) {
                PartyType party = buyerCustomerParty.getParty();
                // The first legal entity with a non-empty registration name gives the notify
                // party's name, or null when there is none.
                PartyLegalEntityType partyLegalEntity = Iterables.find(party.getPartyLegalEntity(), new Predicate<PartyLegalEntityType>() {
                    @Override
                    public boolean apply(final PartyLegalEntityType input) {
                        return !Strings.isNullOrEmpty(input.getRegistrationNameValue());
                    }
                }, null);
                cabecera.setRazonSocialNotificador(partyLegalEntity == null ? null
                                                   : partyLegalEntity.getRegistrationNameValue());

                if (party.getPostalAddress() != null) {
                    AddressType address = party.getPostalAddress();
                    cabecera.setDireccionNotificador(address.getStreetNameValue());
                    cabecera.setUrbanizacionNotificador(address.getCitySubdivisionNameValue());
                    cabecera.setDepartamentoNotificador(address.getCountrySubentityValue());
                    cabecera.setProvinciaNotificador(address.getCityNameValue());
                    cabecera.setDistritoNotificador(address.getDistrictValue());

                    if (address.getCountry() != null && address.getCountry().getIdentificationCodeValue() != null) {
                        cabecera.setPaisNotificador(Utilitario.getPaisCatalogo(address.getCountry().getIdentificationCodeValue(),
                                                                               catalogo));
                    }
                }
            }
        }
    }

    /**
     * The cargo agent's country code is passed to getPaisCatalogo even when it is null, unlike the
     * address blocks that check the code first.
     */
    private void procesarAgenteCarga(final Cabecera cabecera) {
        if (mapeoUblExtentions.getMapeoAgenteCarga() != null) {
            MapeoAgenteCarga mapeoAgenteCarga = mapeoUblExtentions.getMapeoAgenteCarga();
            cabecera.setRazonSocialAgenteEnvio(mapeoAgenteCarga.getPartyLegalEntityRegistrationName());
            cabecera.setDireccionAgenteEnvio(mapeoAgenteCarga.getPostalAddressStreetName());
            cabecera.setUrbanizacionAgenteEnvio(mapeoAgenteCarga.getPostalAddressCitySubdivisionName());
            cabecera.setDepartamentoAgenteEnvio(mapeoAgenteCarga.getPostalAddressCountrySubentity());
            cabecera.setProvinciaAgenteEnvio(mapeoAgenteCarga.getPostalAddressCityName());
            cabecera.setDistritoAgenteEnvio(mapeoAgenteCarga.getPostalAddressDistrict());
            cabecera.setPaisAgenteEnvio(Utilitario.getPaisCatalogo(mapeoAgenteCarga.getCountryIdentificationCode(),
                                                                   catalogo));
            cabecera.setNumeroTelefonoAgenteEnvio(mapeoAgenteCarga.getContactTelephone());
        }
    }

    /**
     * Fills the place of delivery of goods or services from the seller supplier party's postal
     * address; the address ID is stored as the district code.
     */
    private void procesarEntregaBienServicio(final Cabecera cabecera, final InvoiceType invoice) {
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

                    // Only the country element is checked here; its code value is passed to
                    // getPaisCatalogo even when null.
                    if (address.getCountry() != null) {
                        cabecera.setCodPaisEntregaBienServicio(Utilitario.getPaisCatalogo(address.getCountry().getIdentificationCodeValue(),
                                                                                          catalogo));
                    }
                }
            }
        }
    }

    private void procesarFechaVencimiento(final Cabecera cabecera) {
        // The display type starts at 0 and stays there when there are no payment means. With the
        // first means coded 1, it becomes 1 and the due date is the joined notes of the matching
        // terms; any other code gives 2 and the means' PaymentDueDate. Notes A and B give AB,
        // since no separator is added.
        cabecera.setTipoMostrarVencimiento(0);

        if (factura.getPaymentMeansCount() > 0) {
            PaymentMeansType paymentMeans = factura.getPaymentMeansAtIndex(0);
            if ("1".equals(paymentMeans.getPaymentMeansCodeValue())) {
                PaymentTermsType paymentTerms = this.obtenerCefactTerminoPago(paymentMeans.getID(), factura.getPaymentTerms());
                cabecera.setTipoMostrarVencimiento(1);

                if (paymentTerms != null) {
                    StringBuilder sb = new StringBuilder();
                    for (NoteType noteType : paymentTerms.getNote()) {
                        sb.append(noteType.getValue());
                    }
                    cabecera.setFechaVencimiento(sb.toString());
                    // The formatted copy is only produced when matching terms exist, otherwise
                    // both due-date fields stay unset.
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
     * Returns the first payment terms whose PaymentMeansID equals the given ID text, or null when
     * the ID or its value is null or nothing matches.
     */
    private PaymentTermsType obtenerCefactTerminoPago(final IDType idType, final List<PaymentTermsType> paymentTermsTypeList) {

        return Iterables.find(paymentTermsTypeList, new Predicate<PaymentTermsType>() {
            @Override
            public boolean apply(@Nullable final PaymentTermsType input) {
                if (idType != null && idType.getValue() != null) {
                    return idType.getValue().equals(input.getPaymentMeansIDValue());
                }
                return false;
            }
        }, null);
    }

    /**
     * Builds one merged guide from the first reference; the second is folded in only when its type
     * code equals the first one's. References R1 and R2 of the same code C give number R1, R2 and
     * both dates comma-joined; a third reference is never read. An empty or null list clears
     * lstGuia and leaves visibleGuia as it was.
     */
    private void getGuias(final Cabecera cabecera, final List<DocumentReferenceType> documentReferenceList) {
        if (documentReferenceList != null && !documentReferenceList.isEmpty()) {
            cabecera.setVisibleGuia(true);
            Guia guia = new Guia();
            DocumentReferenceType firstElement = documentReferenceList.get(0);
            if (firstElement.getIssueDateValue() != null) {
                guia.setFecha(firstElement.getIssueDateValue().toString());
                guia.setFechaNew(this.formatoFecha(guia.getFecha()));
            }
            guia.setNumeroDocumento(firstElement.getIDValue());
            guia.setCodigoTipoDocumento(firstElement.getDocumentTypeCodeValue());
            // The description text is the catalog entry for catalogo.01. plus the type code.
            guia.setDescripcionDocumento(catalogo.getProperty("catalogo.01." + firstElement.getDocumentTypeCodeValue(), null));

            int size = documentReferenceList.size();
            if (size > 1) {
                DocumentReferenceType secondElement = documentReferenceList.get(1);
                if (guia.getCodigoTipoDocumento() != null && guia.getCodigoTipoDocumento().equals(secondElement.getDocumentTypeCodeValue())) {
                    guia.setNumeroDocumento(guia.getNumeroDocumento() + ", " + secondElement.getIDValue());
                    if (secondElement.getIssueDateValue() != null) {
                        // nullToEmpty keeps a missing first date as empty text, so in that case
                        // the merged date starts with a comma.
                        String firstValue = Strings.nullToEmpty(guia.getFecha());
                        guia.setFecha(firstValue + ", " + secondElement.getIssueDateValue().toString());
                        guia.setFechaNew(formatoFecha(firstValue) + ", " + formatoFecha(secondElement.getIssueDateValue().toString()));
                    }
                }
            }
            cabecera.setLstGuia(Collections.singletonList(guia));
        } else {
            cabecera.setLstGuia(null);
        }
    }

    /**
     * Produces one Guia per reference in list order, each with its own date, number, type code and
     * catalog description; an empty or null list sets the grid list to null.
     */
    private void getGuiasGrilla(final Cabecera cabecera, final List<DocumentReferenceType> documentReferenceList) {
        if (documentReferenceList != null && !documentReferenceList.isEmpty()) {
            cabecera.setVisibleGuia(true);
            List<Guia> guiaListGrilla = new ArrayList<>();

            for (DocumentReferenceType documentReferenceType : documentReferenceList) {
                Guia guia = new Guia();
                if (documentReferenceType.getIssueDateValue() != null) {
                    guia.setFecha(documentReferenceType.getIssueDateValue().toString());
                    guia.setFechaNew(formatoFecha(guia.getFecha()));
                }
                guia.setNumeroDocumento(documentReferenceType.getIDValue());
                guia.setCodigoTipoDocumento(documentReferenceType.getDocumentTypeCodeValue());
                guia.setDescripcionDocumento(catalogo.getProperty("catalogo.01." + guia.getCodigoTipoDocumento(), null));
                guiaListGrilla.add(guia);
            }
            cabecera.setLstGuiaGrilla(guiaListGrilla);
        } else {
            cabecera.setLstGuiaGrilla(null);
        }
    }

    @Override
    public void buildDocumentoReferencia() {
    }

    @Override
    public void buildDetalle() {
        // The four column flags are invoice-wide and start at 0; any line can raise them.
        // isVisibleDetalle acts as a small state: 0 none, 1 discounts seen, 2 charges seen, 3
        // both.
        comprobante.setIsVisibleDetalle(0);
        comprobante.setIsVisibleCodigo(0);
        comprobante.setIsVisibleISC(0);
        comprobante.setIsVisibleIGV(0);

        List<Detalle> listDetalle = new ArrayList<>();
        // Each invoice line becomes one Detalle in document order; its item number is the line ID
        // and later matching against extension lists uses it.
        for (InvoiceLineType invoiceLine : factura.getInvoiceLine()) {
            Detalle detalle = new Detalle();
            detalle.setNumeroItem(invoiceLine.getIDValue());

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
                // A seller item code on any single line is enough to show the code column for all
                // lines.
                if (item.getSellersItemIdentification() != null) {
                    ItemIdentificationType identification = item.getSellersItemIdentification();
                    detalle.setCodigoProducto(identification.getIDValue());
                    comprobante.setIsVisibleCodigo(1);
                }

                // Every Description element becomes its own DetalleDescripcion, so a description
                // split into several elements prints as several lines.
                List<DetalleDescripcion> listDesDetalleDescripcion = new ArrayList<>();
                for (DescriptionType description : item.getDescription()) {
                    listDesDetalleDescripcion.add(new DetalleDescripcion(description.getValue()));
                }
                detalle.setListaDetalledescripcion(listDesDetalleDescripcion);

                //Mapeo Sunat Item
                if (item.getBrandNameCount() > 0) {
                    // Only the first brand and first model name are used for the line.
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

                // Only the first price-level allowance is read and stored as descuentoConIGV;
                // further ones on the price are ignored.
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

            //Mapeo Comercio Exterior
            MapeoComercioExterior mapeoComercioExterior = mapeoUblExtentions.getMapeoComercioExterior();
            if (mapeoComercioExterior != null && mapeoComercioExterior.getListaMapeoDetalleComercioExterior() != null) {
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

            // Every alternative price overwrites codGratuito, and every one with an amount
            // overwrites precioUnitario, so the last entry decides both. An entry with type code
            // 02 and an amount also switches on the reference-price column.
            if (invoiceLine.getPricingReference() != null) {
                PricingReferenceType pricingReference = invoiceLine.getPricingReference();
                for (PriceType price : pricingReference.getAlternativeConditionPrice()) {
                    detalle.setCodGratuito(price.getPriceTypeCodeValue());
                    if ("02".equals(price.getPriceTypeCodeValue())) {
                        if (price.getPriceAmountValue() != null) {
                            detalle.setPrecioUnitario(price.getPriceAmountValue().toString());
                            comprobante.setIsVisiblePrecioReferencial(true);
                        }
                    }

                    if (price.getPriceAmountValue() != null) {
                        detalle.setPrecioUnitario(price.getPriceAmountValue().toString());
                    }
                }
            }

            // A charge indicator of false means a discount; true or a missing indicator falls into
            // the charge branch. Discounts move the flag 0 to 1 and 2 to 3, charges 0 to 2 and 1
            // to 3, so a discount on one line and a charge on another end at 3. Within a line,
            // later allowances overwrite earlier amounts of the same kind.
            for (AllowanceChargeType allowanceCharge : invoiceLine.getAllowanceCharge()) {
                if (allowanceCharge.getChargeIndicator() != null && (false == allowanceCharge.getChargeIndicator().isValue())) {
                    if (allowanceCharge.getAmountValue() != null) {
                        detalle.setDescuento(allowanceCharge.getAmountValue().toString());
                    }
                    if (allowanceCharge.getMultiplierFactorNumericValue() != null) {
                        detalle.setPorcentajeDescuento(allowanceCharge.getMultiplierFactorNumericValue().toString());
                    }
                    switch (comprobante.getIsVisibleDetalle()) {
                        case 0:
                            comprobante.setIsVisibleDetalle(1);
                            break;
                        case 2:
                            comprobante.setIsVisibleDetalle(3);
                            break;
                    }
                } else {
                    if (allowanceCharge.getAmountValue() != null) {
                        detalle.setRecargo(allowanceCharge.getAmountValue().toString());
                    }
                    if (allowanceCharge.getMultiplierFactorNumericValue() != null) {
                        detalle.setPorcentajeRecargo(allowanceCharge.getMultiplierFactorNumericValue().toString());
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

            // Each subtotal naming IGV or ISC writes the whole TaxTotal amount, not the
            // subtotal's, into the matching line field and shows that column. Name matching is
            // exact and case-sensitive.
            for (TaxTotalType taxTotal : invoiceLine.getTaxTotal()) {
                for (TaxSubtotalType taxSubtotal : taxTotal.getTaxSubtotal()) {
                    if (taxSubtotal.getTaxCategory() != null) {
                        TaxCategoryType taxCategory = taxSubtotal.getTaxCategory();
                        if (taxCategory.getTaxScheme() != null) {
                            if ("IGV".equals(taxCategory.getTaxScheme().getNameValue())
                                    && taxTotal.getTaxAmountValue() != null) {
                                detalle.setIgv(taxTotal.getTaxAmountValue().toString());
                                comprobante.setIsVisibleIGV(1);
                            } else if ("ISC".equals(taxCategory.getTaxScheme().getNameValue())
                                    && taxTotal.getTaxAmountValue() != null) {
                                detalle.setIsc(taxTotal.getTaxAmountValue().toString());
                                comprobante.setIsVisibleISC(1);
                            }
                        }
                    }
                }
            }

            // Extra per-line data is matched by item number with Objects.equals, so only the first
            // mapping entry whose item equals the line ID is applied.
            List<MapeoDetalle> listaMapeoDetalle = mapeoUblExtentions.getListaMapeoDetalle();
            if (listaMapeoDetalle != null && false == listaMapeoDetalle.isEmpty()) {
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
            // The line note is copied last, and the finished Detalle is appended even when most of
            // its fields stayed null.
            detalle.setNota(invoiceLine.getNoteValue());
            listDetalle.add(detalle);
        }
        comprobante.setLstDetalle(listDetalle);
    }

    @Override
    public void buildObservacion() {
        // Observations are shown only when the invoice has at least one note; each note value
        // becomes its own row in order.
        comprobante.setVisibleObservacion(false);
        List<Observacion> lstObservacion = new ArrayList<>();

        for (NoteType note : factura.getNote()) {
            Observacion observacion = new Observacion();
            observacion.setDescripcion(note.getValue());
            lstObservacion.add(observacion);
        }
        if (false == lstObservacion.isEmpty()) {
            comprobante.setVisibleObservacion(true);
            comprobante.setLstObservacion(lstObservacion);
        }
    }
//Datos Aduanas
    @Override
    public void buildDatosAduanas() {
        // A null list throws inside the try; the catch prints it and neither the list nor the flag
        // is set. Otherwise every entry becomes a row and the flag mirrors whether any row exists.
        try {
            List<MapeoDatosAduanas> listaMapeoTotalMonetarioAdicional = mapeoUblExtentions.getListaMapeoDatosAduanas();
            List<DatosAduana> lstTotales = new ArrayList<>();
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
//Datos Concept
    @Override
    public void buildDatosConcept(){
        // Same pattern as the customs data: one row per concept mapping, the flag true only when
        // rows exist, and a null list leaves both untouched after the printed exception.
        try{
            List<MapeoDatosConcept> listaMapeoConcept=mapeoUblExtentions.getListaMapeoDatosConcepts();
            List<DatosConcept> lstTotales=new ArrayList<>();
            for (MapeoDatosConcept cefactTMA : listaMapeoConcept){
                DatosConcept total= new DatosConcept();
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
        catch(Exception e){
        e.printStackTrace();
        }
    }
    //Grilla Cuenta
    @Override
    public void buildGrillaCuenta(){
        // Each account-grid mapping carries a description and four values copied one to one into a
        // GrillaCuenta row.
        try{
            List<MapeoGrillaCuenta> listaMapeoGrillaCuenta = mapeoUblExtentions.getListaMapeoGrillaCuenta();
            List<GrillaCuenta> lstData =new ArrayList<>();
            for(MapeoGrillaCuenta cefactTMA : listaMapeoGrillaCuenta){
                GrillaCuenta datos= new GrillaCuenta();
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
        catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sums extension totals by id, then appends rows in a fixed order: global discount, taxable,
     * non-taxed, exempt, free, bonus, IGV, ISC, other taxes, FISE, other charges, total payable.
     * Labels come from valores, so init must run first. detalleTotales collects a few of the same
     * values for another layout.
     */
    @Override
    public void buildTotalComprobante() {
        double descuentos = 0;
        double totalGrabadas = 0;
        double totalInafectas = 0;
        double totalExoneradas = 0;
        double totalGratuita = 0;
        double bonificacion = 0;
        double totalFise = 0;

        List<MapeoTotalMonetarioAdicional> listaMapeoTotalMonetarioAdicional = mapeoUblExtentions.getListaMapeoTotalMonetarioAdicional();
        List<TotalComprobante> lstTotales = new ArrayList<>();

        Detalle detalleTotales = new Detalle();

        // Entries without an id are skipped, and ids not in the switch are ignored. Amounts go
        // through Double.parseDouble, so a null or non-numeric importeAPagar throws
        // NumberFormatException out of this method, which has no catch. Repeated ids add up: two
        // 1001 entries of 100.00 and 18.50 give 118.5.
        for (MapeoTotalMonetarioAdicional cefactTMA : listaMapeoTotalMonetarioAdicional) {
            if(cefactTMA.getId() == null){
                continue;
            }
            Double value = Double.parseDouble(cefactTMA.getImporteAPagar());
            switch (cefactTMA.getId()) {
                case "2005":
                    descuentos = (value == null ? 0 : descuentos + value);
                    break;
                case "1001":
                    totalGrabadas = (value == null ? 0 : totalGrabadas + value);
                    break;
                case "1002":
                    totalInafectas = (value == null ? 0 : totalInafectas + value);
                    break;
                case "1003":
                    totalExoneradas = (value == null ? 0 : totalExoneradas + value);
                    break;
                case "1004":
                    totalGratuita = (value == null ? 0 : totalGratuita + value);
                    break;
                case "2004":
                    bonificacion = (value == null ? 0 : bonificacion + value);
                    break;
                case "3001":
                    totalFise = (value == null ? 0 : totalFise + value);
                    break;
            }
        }
        //Descuento
        Boolean estadoTotalDescuentoGlobal = false;
        // The global discount row appears only when the text of AllowanceTotalAmount is not
        // exactly 0.00; the comparison is on the string, so any other spelling produces a row.
        if (factura.getLegalMonetaryTotal() != null) {

            MonetaryTotalType monetaryTotal = factura.getLegalMonetaryTotal();
            if (monetaryTotal.getAllowanceTotalAmountValue() != null) {
                if (!monetaryTotal.getAllowanceTotalAmountValue().toString().equals("0.00")) {
                    estadoTotalDescuentoGlobal = true;
                }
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
        //Sin montos gravados, inafectos, exonerados ni gratuitos se muestran los totales en cero
          Boolean estadoTotales = false;
          // When all four sums are zero, the taxable, non-taxed and exempt rows still print with
          // 0.0, while the free-goods row stays hidden.
          if (totalGrabadas == 0 && totalInafectas == 0 && totalExoneradas == 0 && totalGratuita == 0) {
              estadoTotales = true;
          }
        //Agregando Total Gravadas
          if ((totalGrabadas * 1) != 0 || (estadoTotales == true)) {
              TotalComprobante total = new TotalComprobante();
              total.setDescripcionValor(valores.getProperty("totales.gravadas", null));
              // String.valueOf on a double gives forms such as 118.5 or 0.0 rather than
              // two-decimal text.
              total.setValor(String.valueOf(totalGrabadas));
              lstTotales.add(total);
          }
//Agregando Total Inafecta
          if ((totalInafectas * 1) != 0 || (estadoTotales == true)) {
              TotalComprobante total = new TotalComprobante();
              total.setDescripcionValor(valores.getProperty("totales.inafectas", null));
              total.setValor(String.valueOf(totalInafectas));
              // Only the non-taxed amount is mirrored into detalleTotales among these sums.
              detalleTotales.setTotal_inafecta(String.valueOf(totalInafectas));
              lstTotales.add(total);
          }

//Agregando Totlal Exoneradas
          if ((totalExoneradas * 1) != 0 || (estadoTotales == true)) {
              TotalComprobante total = new TotalComprobante();
              total.setDescripcionValor(valores.getProperty("totales.exoneradas", null));
              total.setValor(String.valueOf(totalExoneradas));
              lstTotales.add(total);
          }
//Agregando Total Gratuitas
          if ((totalGratuita * 1) != 0) {
              TotalComprobante total = new TotalComprobante();
              total.setDescripcionValor(valores.getProperty("totales.gratuitas", null));
              total.setValor(String.valueOf(totalGratuita));
              lstTotales.add(total);
          }
              //Agregando Bonificación 
          if ((bonificacion * 1) != 0) {
              TotalComprobante total = new TotalComprobante();
              total.setDescripcionValor(valores.getProperty("bonificacion", null));
              total.setValor(String.valueOf(bonificacion));
              lstTotales.add(total);
          }
        //Impuestos totales: IGV, ISC, OTROS IMPUESTOS
          String igv = "0.00";
          String isc = "0.00";
          String others = "0.00";
          String porcentajeIGV = "";
          String codigoImpuesto = "";
          String montoImpuesto = "";

        // codigoImpuesto is reset for each TaxTotal. Within one TaxTotal, the last subtotal that
        // has a code decides how its amount is classified.
        for (TaxTotalType taxTotal : factura.getTaxTotal()) {
            // The TaxTotal amount is taken as text, defaulting to 0.00 when the element has no
            // value.
            montoImpuesto = (taxTotal.getTaxAmountValue() != null ? taxTotal.getTaxAmountValue().toString() : "0.00");
            codigoImpuesto = "";

            for (TaxSubtotalType taxSubtotal : taxTotal.getTaxSubtotal()) {
                if (taxSubtotal.getTaxCategory() != null && taxSubtotal.getTaxCategory().getTaxScheme() != null) {
                    if (taxSubtotal.getTaxCategory().getTaxScheme().getTaxTypeCodeValue() != null) {
                        TaxSchemeType taxScheme = taxSubtotal.getTaxCategory().getTaxScheme();
                        codigoImpuesto = taxScheme.getTaxTypeCodeValue();
                    }
                }
            }

            // VAT, EXC and OTH route the amount to IGV, ISC and other taxes, ignoring case; a
            // later TaxTotal with the same code replaces the earlier amount. For VAT the first
            // subtotal's percent gets a % suffix, so 18.00 prints as 18.00%.
            if (codigoImpuesto != null && codigoImpuesto.equalsIgnoreCase("VAT")) {
                igv = montoImpuesto;
                if (taxTotal.getTaxSubtotalCount() > 0) {
                    TaxSubtotalType taxSubtotal = taxTotal.getTaxSubtotalAtIndex(0);
                    if (taxSubtotal.getPercentValue() != null) {
                        porcentajeIGV = taxSubtotal.getPercentValue().toString() + "%";
                    }
                }

            } else if (codigoImpuesto != null && codigoImpuesto.equalsIgnoreCase("EXC")) {
                isc = montoImpuesto;
            } else if (codigoImpuesto != null && codigoImpuesto.equalsIgnoreCase("OTH")) {
                others = montoImpuesto;
            }
        }
        //IGV
        TotalComprobante total = new TotalComprobante();
        total.setDescripcionValor(valores.getProperty("totales.igv", null));
        total.setValor(igv);

        detalleTotales.setTotal_igv(igv);

        total.setPorcentaje(porcentajeIGV);
        lstTotales.add(total);

        // ISC and other-tax rows appear only when their text differs from exactly 0.00, the
        // default set above.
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
        // tieneFISE first reflects a nonzero FISE sum. If buildDescuentoRecargo already stored a
        // detail list, it also needs some detail description containing the totales.sinSise label;
        // otherwise it keeps its value. A true result suppresses the other-charges row.
        boolean tieneFISE = false;

        //Seccion FISE (Fondo de inclusión Social Energético)
        if ((totalFise * 1) != 0) {
            total = new TotalComprobante();
            total.setDescripcionValor(valores.getProperty("totales.fise", null));
            total.setValor(String.valueOf(totalFise));
            lstTotales.add(total);
            tieneFISE = true;
        }
        if (comprobante.getDescuentoRecargo() != null) {
            DescuentoRecargo descuentoRecargo = comprobante.getDescuentoRecargo();
            final String siseDetalle = valores.getProperty("totales.sinSise", null);

            if (descuentoRecargo.getLstDescuentoRecargoDetalle() != null) {

                DescuentoRecargoDetalle descuentoRecargoDetalle = Iterables.find(descuentoRecargo.getLstDescuentoRecargoDetalle(), new Predicate<DescuentoRecargoDetalle>() {

                    @Override
                    public boolean apply(@Nullable
                                         DescuentoRecargoDetalle input) {
                        return input.getDescripcion() != null && input.getDescripcion().trim().contains(siseDetalle);
                    }
                }, null);

                tieneFISE = tieneFISE && (descuentoRecargoDetalle != null);
            }
        }
        //Otros Cargos
        if (factura.getLegalMonetaryTotal() != null) {
            MonetaryTotalType monetaryTotal = factura.getLegalMonetaryTotal();
            if (!tieneFISE) {
                if (monetaryTotal.getChargeTotalAmountValue() != null) {
                    // Other charges are shown only when the charge total's text is not exactly
                    // 0.00, and are mirrored into detalleTotales.
                    if (!monetaryTotal.getChargeTotalAmountValue().toString().equals("0.00")) {
                        total = new TotalComprobante();
                        total.setDescripcionValor(valores.getProperty("totales.otrosCargos", null));
                        total.setValor(monetaryTotal.getChargeTotalAmountValue().toString());
                        detalleTotales.setTotal_cargos(monetaryTotal.getChargeTotalAmountValue().toString());
                        lstTotales.add(total);
                    }
                }
            }

            // The summed discounts feed only detalleTotales; no discount row is built from them
            // here.
            if ((descuentos * 1) != 0) {
                detalleTotales.setTotal_descuento(String.valueOf(descuentos));
            }

            //Importe Total

            if (monetaryTotal.getPayableAmount() != null) {
                // The payable amount row is always last when present, printed in its decimal
                // string form.
                String montoTotalPagar = monetaryTotal.getPayableAmountValue().toString();
                total = new TotalComprobante();
                total.setDescripcionValor(valores.getProperty("totales.importeTotal"));
                total.setValor(montoTotalPagar);
                lstTotales.add(total);
            }
        }

        comprobante.setLstTotalComprobante(lstTotales);
        comprobante.setLstTotales(detalleTotales);
    }

    @Override
    public void buildLeyenda() {
        // Legend texts come from additional properties whose id parses as an integer in 1002 to
        // 2009 or 7000 to 7009, kept in input order. Ids that do not parse give null from
        // Ints.tryParse and are skipped.
        List<Leyenda> lstLeyenda = new ArrayList<>();
        Integer id;
        for (MapeoPropiedadAdicional mapeoPropiedadAdicional : mapeoUblExtentions.getListaMapeoPropiedadAdicional()) {
            id = Ints.tryParse(mapeoPropiedadAdicional.getId());
            if (id != null && id <= 2009 && id >= 1002) {
                lstLeyenda.add(new Leyenda(mapeoPropiedadAdicional.getValor()));
            }
            
            if (id!=null && id == 6002){
                // Id 6002 writes into the header instead of the legend, so buildCabecera must
                // already have attached a Cabecera to comprobante.
                comprobante.getCabecera().setNroRegistroEspecial(mapeoPropiedadAdicional.getValor());
            }
            if (id != null && id >= 7000 && id <= 7009) {
                lstLeyenda.add(new Leyenda(mapeoPropiedadAdicional.getValor()));
            }
        }
        comprobante.setVisibleLeyenda(!lstLeyenda.isEmpty());
        comprobante.setLstLeyenda(lstLeyenda);    
    }

    @Override
    public void buildDescuentoRecargo() {
        // The section flag is only ever switched on here, never off. The amount shown as the total
        // comes from AllowanceTotalAmount even when the entries are charges.
        DescuentoRecargo descuentoRecargo = new DescuentoRecargo();
        List<DescuentoRecargoDetalle> lstDescuentoRecargoDetalles = new ArrayList<>();

        // 10: sin descuento ni recargo, 0: descuento, 1: recargo, 2: ambos
        descuentoRecargo.setIndicadorDescuentoRecargo(10);

        if (factura.getAllowanceChargeCount() > 0) {
            comprobante.setVisbleDescuentoRecargo(true);
        }

        if (factura.getLegalMonetaryTotal() != null) {
            MonetaryTotalType monetaryTotal = factura.getLegalMonetaryTotal();
            if (monetaryTotal.getAllowanceTotalAmountValue() != null) {
                descuentoRecargo.setMontoTotalDescuentoRecargo(monetaryTotal.getAllowanceTotalAmountValue().toString());
            }

        }

        // Each document-level allowance or charge becomes a detail row with its reason text.
        // Tracing the indicator: a discount then a charge goes 10, 0, 2; two charges go 10, 1 and
        // stay 1.
        for (AllowanceChargeType allowanceCharge : factura.getAllowanceCharge()) {
            DescuentoRecargoDetalle descuentoRecargoDetalle = new DescuentoRecargoDetalle();
            descuentoRecargoDetalle.setDescripcion(allowanceCharge.getAllowanceChargeReasonValue());

            // A false charge indicator is a discount; true or a missing indicator is handled as a
            // charge.
            if (allowanceCharge.getChargeIndicator() != null && (false == allowanceCharge.getChargeIndicator().isValue())) {
                if (allowanceCharge.getAmountValue() != null) {
                    descuentoRecargoDetalle.setDescuento(allowanceCharge.getAmountValue().toString());
                }
                switch (descuentoRecargo.getIndicadorDescuentoRecargo()) {
                    case 1:
                        descuentoRecargo.setIndicadorDescuentoRecargo(2);
                        break;
                    case 10:
                        descuentoRecargo.setIndicadorDescuentoRecargo(0);
                        break;
                }
            } else {
                if (allowanceCharge.getAmountValue() != null) {
                    descuentoRecargoDetalle.setRecargo(allowanceCharge.getAmountValue().toString());
                }
                switch (descuentoRecargo.getIndicadorDescuentoRecargo()) {
                    case 0:
                        descuentoRecargo.setIndicadorDescuentoRecargo(2);
                        break;
                    case 10:
                        descuentoRecargo.setIndicadorDescuentoRecargo(1);
                        break;
                }
            }
            lstDescuentoRecargoDetalles.add(descuentoRecargoDetalle);
        }
        descuentoRecargo.setLstDescuentoRecargoDetalle(lstDescuentoRecargoDetalles);
        comprobante.setDescuentoRecargo(descuentoRecargo);
    }

    @Override
    public void buildDetracccion() {
        // Starts hidden with an empty Detraccion; either source below can switch it on.
        comprobante.setVisibleDetraccion(false);
        Detraccion detraccion = new Detraccion();
        List<PaymentTermsType> listPaymentTermsTypes = factura.getPaymentTerms();

        // The first payment terms with an empty or null ID supplies a plain description built from
        // its joined notes.
        if (false == listPaymentTermsTypes.isEmpty()) {
            for (PaymentTermsType paymentTermsType : listPaymentTermsTypes) {
                if (Strings.isNullOrEmpty(paymentTermsType.getIDValue())) {
                    detraccion.setDescripcion(this.getNotes(paymentTermsType.getNote()));
                    comprobante.setVisibleDetraccion(true);
                    break;
                }
            }
        }

        // A total with id 2003 replaces the whole Detraccion with one built by obtenerDetraccion,
        // discarding the description taken from payment terms, and then attaches the detail rows.
        // Only the first such total is used.
        List<MapeoTotalMonetarioAdicional> totalMonetarioAdicionales = mapeoUblExtentions.getListaMapeoTotalMonetarioAdicional();
        if (false == totalMonetarioAdicionales.isEmpty()) {
            for (MapeoTotalMonetarioAdicional totalMonetario : totalMonetarioAdicionales) {
                if (totalMonetario.getId() != null && totalMonetario.getId().equals("2003")) {
                    detraccion = this.obtenerDetraccion(totalMonetario);
                    comprobante.setVisibleDetraccion(true);
                    this.procesarDetraccionDetalles(detraccion);
                    break;
                }
            }
        }
        comprobante.setDetracccion(detraccion);
    }

    @Override
    public void buildHospedaje() {
        // Lodging rows come from additional properties with ids 4000 to 4999, each labelled from
        // catalogo.15. plus its id. The list is handed to Utilitario.ordenarLista with the
        // accessor name getId before being stored, and visibility follows whether it is empty.
        List<Hospedaje> lstHospedajes = new ArrayList<>();
        comprobante.setVisibleHospedaje(false);
        Integer id;
        for (MapeoPropiedadAdicional mapeoPropiedadAdicional : mapeoUblExtentions.getListaMapeoPropiedadAdicional()) {
            id = Ints.tryParse(mapeoPropiedadAdicional.getId());

            if (id != null && (id >= 4000 && id < 5000)) {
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

    @Override
    public void buildProveedor() {
        // Supplier rows use the same pattern for ids 5000 to 5003 only, with labels read without a
        // default.
        List<Proveedor> lstProveedor = new ArrayList<>();
        comprobante.setVisibleProveedor(false);
        Integer id;
        for (MapeoPropiedadAdicional mapeoPropiedadAdicional : mapeoUblExtentions.getListaMapeoPropiedadAdicional()) {
            id = Ints.tryParse(mapeoPropiedadAdicional.getId());
            if (id != null && (id >= 5000 && id < 5004)) {
                Proveedor proveedor = new Proveedor();
                proveedor.setId(mapeoPropiedadAdicional.getId());
                proveedor.setLabelConcepto(catalogo.getProperty("catalogo.15." + mapeoPropiedadAdicional.getId()));
                proveedor.setConcepto(mapeoPropiedadAdicional.getValor());
                lstProveedor.add(proveedor);
            }
        }
        Utilitario.ordenarLista(lstProveedor, "getId");
        if (lstProveedor.size() > 0) {
            comprobante.setVisibleProveedor(true);
        }
        comprobante.setLstProveedor(lstProveedor);
    }

    @Override
    public void buildPercepcion() {
        try {
            // Two outputs are built: a list of labelled rows for one template and a single
            // Percepcion with three amounts for another.
            List<Percepcion> percepcions = null;
            Percepcion valoresPercepcion = new Percepcion();

            comprobante.setVisiblePercepcion(false);
            List<MapeoTotalMonetarioAdicional> listaMapeoTotalMonetarioAdicional = mapeoUblExtentions.getListaMapeoTotalMonetarioAdicional();
            for (MapeoTotalMonetarioAdicional cefactTMA : listaMapeoTotalMonetarioAdicional) {
                if (cefactTMA.getId() == null) {
                    continue;
                }
                String id = cefactTMA.getId();
                // Each 2001 entry starts a new list, so when several exist only the last one's
                // rows survive; the single Percepcion is likewise overwritten.
                if (id.equals("2001")) {
                    percepcions = new ArrayList<>();
                    Percepcion percepcion;

                    //cefactTMA.getValorReferencial() --> Monto base de percepcion
                    //cefactTMA.getImporteAPagar() --> Monto de percepcion
                    //cefactTMA.getMontoTotal() --> Monto total de percepcion
                    
                    
                    //Monto Base de percepcion
                    if (cefactTMA.getValorReferencial() != null && !cefactTMA.getValorReferencial().equals("0.00")) {
                        percepcion = new Percepcion();
                        percepcion.setDescripcion(valores.getProperty("percepcion.monto"));
                        percepcion.setValor(cefactTMA.getValorReferencial());
                    } else {
                        percepcion = new Percepcion();
                        percepcion.setDescripcion(valores.getProperty("percepcion.monto"));
                        percepcion.setValor("0.00");
                    }
                    // The base-amount row is kept only when nonzero, while the perception amount
                    // and total rows are always added, falling back to 0.00 when missing or zero.
                    if (!percepcion.getValor().equals("0.00")) {
                        percepcions.add(percepcion);
                    }
                    
                    // Monto de percepcion
                    if (cefactTMA.getImporteAPagar() != null && !cefactTMA.getImporteAPagar().equals("0.00")) {
                        percepcion = new Percepcion();
                        percepcion.setDescripcion(valores.getProperty("percepcion.descripcion"));
                        percepcion.setValor(cefactTMA.getImporteAPagar());
                    } else {
                        percepcion = new Percepcion();
                        percepcion.setDescripcion(valores.getProperty("percepcion.descripcion"));
                        percepcion.setValor("0.00");
                    }
                    percepcions.add(percepcion);
                    
                    //Monto total
                    if (cefactTMA.getMontoTotal() != null && !cefactTMA.getMontoTotal().equals("0.00")) {
                        percepcion = new Percepcion();
                        percepcion.setDescripcion(valores.getProperty("percepcion.total")); //PlantillaPercepcion1
                        percepcion.setValor(cefactTMA.getMontoTotal());
                    } else {
                        percepcion = new Percepcion();
                        percepcion.setDescripcion(valores.getProperty("percepcion.total")); //PlantillaPercepcion1
                        percepcion.setValor("0.00");
                    }
                    percepcions.add(percepcion);

                    comprobante.setVisiblePercepcion(true);

                    // Montos de campos para la plantilla 2
                    // Monto base de percepcion
                    if (cefactTMA.getValorReferencial() != null && !cefactTMA.getValorReferencial().equals("0.00")) {
                        valoresPercepcion.setMontoPercepcion(cefactTMA.getValorReferencial());
                    } else {
                        valoresPercepcion.setMontoPercepcion("0.00");
                    }

                    // Monto de percepcion
                    if (cefactTMA.getImporteAPagar() != null && !cefactTMA.getImporteAPagar().equals("0.00")) {
                        valoresPercepcion.setPercepcion(cefactTMA.getImporteAPagar());
                    } else {
                        valoresPercepcion.setPercepcion("0.00");
                    }

                    // Monto total de percepcion
                    if (cefactTMA.getMontoTotal() != null && !cefactTMA.getMontoTotal().equals("0.00")) {
                        valoresPercepcion.setTotalPercepcion(cefactTMA.getMontoTotal());
                    } else {
                        valoresPercepcion.setTotalPercepcion("0.00");
                    }
                }
            }
            // percepcions stays null when there is no 2001 entry, and the visibility flag stays
            // false in that case.
            comprobante.setLstPercepcion(percepcions); //PlantillaPercepcion1
            comprobante.setPercepcion(valoresPercepcion); //Plantilla Percepcion 2
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void buildVehiculo() {
        try {
            // Without a vehicle mapping the method returns and no Vehiculo is set.
            MapeoVehiculo mapeoVehiculo = mapeoUblExtentions.getMapeoVehiculo();
            if (null == mapeoVehiculo) {
                return;
            }

            Vehiculo vehiculo = new Vehiculo();
            // BeanUtils.copyProperties copies each readable property of the mapping onto a
            // same-named writable property of Vehiculo; the explicit setters below then overwrite
            // several of them.
            BeanUtils.copyProperties(mapeoVehiculo, vehiculo);

            // These asserts throw IllegalArgumentException, which the catch prints, leaving no
            // Vehiculo set. The second needs buildDetalle to have filled lstDetalle, since prices,
            // quantity, unit and discount are taken from the first built Detalle.
            Assert.isTrue(factura.getInvoiceLine().size() > 0, "TODO: Mejorar mensaje de error: facturaBuilder.buildVehiculo()");
            Assert.isTrue(comprobante.getLstDetalle().size() > 0, "TODO: Mejorar mensaje de error: facturaBuilder.buildVehiculo()");

            InvoiceLineType firstInvoiceLine = factura.getInvoiceLine().get(0);
            Detalle firstDetalle = comprobante.getLstDetalle().get(0);

            Assert.isTrue(firstInvoiceLine.getItem() != null, "TODO: Mejorar mensaje de error: facturaBuilder.buildVehiculo()");
            if (firstInvoiceLine.getItem().getBrandNameCount() > 0) {
                vehiculo.setMarca(firstInvoiceLine.getItem().getBrandName().get(0).getValue());
            }
            if (firstInvoiceLine.getItem().getModelNameCount() > 0) {
                vehiculo.setModelo(firstInvoiceLine.getItem().getModelName().get(0).getValue());
            }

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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void buildAnticipo() {
        MapeoAnticipo mapeoAnticipo = mapeoUblExtentions.getMapeoAnticipo();
        Anticipo anticipoPlantilla = null;
        double total = 0;
        try {

            // Without an advance mapping or its detail list, the method returns before storing
            // anything.
            if (null == mapeoAnticipo || null == mapeoAnticipo.getListaMapeoAnticipoDetalle()) {
                return;
            }

            anticipoPlantilla = new Anticipo();
            BeanUtils.copyProperties(mapeoAnticipo, anticipoPlantilla);

            List<PaymentType> listPaymentTypes = factura.getPrepaidPayment();

            int contAdvance = 0;
            int contPrepaid = 0;
            int contPrepaidAdvance = 0;
            int cantAdvance = mapeoAnticipo.getListaMapeoAnticipoDetalle().size();
            int cantPrepaid = listPaymentTypes.size();

            // Two position-indexed tables: formatted amounts for each advance detail, and received
            // date, formatted date and ID for each prepaid payment. Detail i pairs with payment i;
            // with 3 details and 2 payments the third detail gets no prepaid data, and extra
            // payments are unused.
            String[][] arregloAdvance = new String[cantAdvance][2];
            String[][] arregloPrepaid = new String[cantPrepaid][3];

            List<AnticipoDetalle> lstAnticipoDetalle = new ArrayList<>();

            for (MapeoAnticipoDetalle anticipoDetalle : mapeoAnticipo.getListaMapeoAnticipoDetalle()) {
                arregloAdvance[contAdvance][0] = Utilitario.getObtenerNumeroMiles(anticipoDetalle.getMonto());
                arregloAdvance[contAdvance][1] = Utilitario.getObtenerNumeroMiles(anticipoDetalle.getMontoSinIGV());

                contAdvance++;
            }

            if (false == listPaymentTypes.isEmpty()) {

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

                // Properties are copied first and then the monto fields are replaced by the
                // formatted values from the table.
                BeanUtils.copyProperties(anticipoDetalle, anticipoDetallePlantilla);

                anticipoDetallePlantilla.setMonto(arregloAdvance[contPrepaidAdvance][0]);
                anticipoDetallePlantilla.setMontoSinIGV(arregloAdvance[contPrepaidAdvance][1]);

                if (contPrepaidAdvance < cantPrepaid) {
                    //Obteniendo datos de PREPAID
                    anticipoDetallePlantilla.setPrepaidFechaRecepcion(arregloPrepaid[contPrepaidAdvance][0]);
                    anticipoDetallePlantilla.setPrepaidFechaRecepcionNew(arregloPrepaid[contPrepaidAdvance][1]);

                    anticipoDetallePlantilla.setPrepaidSerieNumero(arregloPrepaid[contPrepaidAdvance][2]);
                }

                contPrepaidAdvance++;

                lstAnticipoDetalle.add(anticipoDetallePlantilla);

                // The total sums the raw monto strings, not the formatted ones; an empty string
                // counts as zero. Montos 100.00, empty and 50.5 give 150.5.
                Double montoAnticipoDetalle;
                if (!anticipoDetalle.getMonto().equals("")) {
                    montoAnticipoDetalle = Double.parseDouble(anticipoDetalle.getMonto());
                } else {
                    montoAnticipoDetalle = 0.0;
                }

                total += montoAnticipoDetalle;
            }

            // Sorting relies on AnticipoDetalle's natural ordering and happens after the pairing,
            // so pairing follows input order.
            Collections.sort(lstAnticipoDetalle);
            anticipoPlantilla.setLstAnticipoDetalle(lstAnticipoDetalle);
            anticipoPlantilla.setTotalAnticipo(String.valueOf(total));

            MonetaryTotalType monetaryTotalType = factura.getLegalMonetaryTotal();
            // The advance total without IGV is set only when PrepaidAmount is strictly positive.
            if (monetaryTotalType != null && monetaryTotalType.getPrepaidAmountValue() != null) {
                if (monetaryTotalType.getPrepaidAmountValue().compareTo(BigDecimal.ZERO) > 0) {
                    anticipoPlantilla.setTotalAnticipoSinIgv(monetaryTotalType.getPrepaidAmountValue().toString());
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // On any exception, the partly built Anticipo, or null if creation failed, is still stored
        // here; only the early returns skip storing.
        comprobante.setAnticipo(anticipoPlantilla);
    }

    @Override
    public void buildFondoGarantia() {
        MapeoFondoGarantia mapeoFondoGarantia = mapeoUblExtentions.getMapeoFondoGarantia();
        try {
            // Copies the guarantee-fund mapping by property name and then reformats both amounts
            // with getObtenerNumeroMiles; without a mapping nothing is set.
            if (mapeoFondoGarantia != null) {
                FondoGarantia fondoGarantia = new FondoGarantia();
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
        MapeoTexto mapeoTexto = mapeoUblExtentions.getMapeoTexto();
        try {
            // Free text is copied by property name; the flag is true only when the mapping exists.
            if (mapeoTexto != null) {
                TextoLibre textoLibre = new TextoLibre();
                BeanUtils.copyProperties(mapeoTexto, textoLibre);
                comprobante.setTextoLibre(textoLibre);
                comprobante.setVisibleTextoLibre(true);
            } else {
                comprobante.setVisibleTextoLibre(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Concatenates note values with no separator; an empty list gives an empty string.
     */
    private String getNotes(final List<NoteType> noteTypesList) {
        StringBuilder sb = new StringBuilder();
        for (NoteType note : noteTypesList) {
            sb.append(note.getValue());
        }

        return sb.toString();
    }

    private Detraccion obtenerDetraccion(final MapeoTotalMonetarioAdicional totalMonetario) {
        Detraccion detraccion = new Detraccion();
        StringBuilder descripcion = new StringBuilder();
        // Missing issue date yields an empty string, which cannot be parsed in the PEN branch,
        // leaving symbol and words null.
        String fechaEmision = factura.getIssueDateValue() != null ? factura.getIssueDateValue().toString() : "";

        Assert.isTrue(factura.getDocumentCurrencyCodeValue() != null,
                      "TODO: Mejorar mensaje de error: facturaBuilder.obtenerDetraccion()");
        String moneda = factura.getDocumentCurrencyCodeValue();
        String fechaAlta = catalogo.getProperty("catalogo.02." + factura.getDocumentCurrencyCodeValue() + "_DATE");
        String simbolo = null;
        String monedaLetras = null;
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        // Same cut-over rule as in buildCabecera: PEN with a catalog date reads plain keys
        // strictly after it and _2016 keys otherwise; here both the symbol and the amount in words
        // are resolved.
        if (fechaAlta != null && moneda.equals("PEN")) {
            try {
                Date date = format.parse(fechaEmision);
                Date date2 = format.parse(fechaAlta);
                if (date.after(date2)) {
                    simbolo = catalogo.getProperty("catalogo.tci.msim." + factura.getDocumentCurrencyCodeValue());
                    monedaLetras = catalogo.getProperty("catalogo.tci.mletras." + factura.getDocumentCurrencyCodeValue());
                } else {
                    simbolo = catalogo.getProperty("catalogo.tci.msim." + factura.getDocumentCurrencyCodeValue() + "_2016");
                    monedaLetras = catalogo.getProperty("catalogo.tci.mletras." + factura.getDocumentCurrencyCodeValue() + "_2016");
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            simbolo = catalogo.getProperty("catalogo.tci.msim." + factura.getDocumentCurrencyCodeValue());
            monedaLetras = catalogo.getProperty("catalogo.tci.mletras." + factura.getDocumentCurrencyCodeValue());
        }
        // The text is the valores prefix, the percentage with a percent sign, and the amount in
        // parentheses. Percentage 12 and amount 120.00 give prefix, then 12%, then a parenthesised
        // symbol, 120.00 and currency words.
        descripcion.append(valores.getProperty("detraccion.descripcion"))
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

    private void procesarDetraccionDetalles(final Detraccion detraccion) {
        Integer id;
        List<DetraccionDetalle> lstDetraccionDetalles = new ArrayList<>();
        // Detail rows come from additional properties with ids 3000 to 3999, labelled through
        // catalogo.15.; the detail block is made visible only when at least one exists.
        for (MapeoPropiedadAdicional propiedad : mapeoUblExtentions.getListaMapeoPropiedadAdicional()) {
            id = Ints.tryParse(propiedad.getId());
            if (id != null
                    && (id < 4000 && id >= 3000)) {
                DetraccionDetalle detraccionDetalle = new DetraccionDetalle();
                detraccionDetalle.setId(propiedad.getId());
                detraccionDetalle.setLabelConcepto(catalogo.getProperty("catalogo.15." + propiedad.getId()));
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

    @Override
    public void buildCodigoHash() {
        // The hash shown is the base64 digest value from the certificate mapping; without that
        // mapping nothing is set.
        MapeoCertificadoDigital mapeoCertificadoDigital = mapeoUblExtentions.getMapeoCertificadoDigital();
        try {
            if (null == mapeoCertificadoDigital) {
                return;
            }
            comprobante.setCodigoHash(mapeoCertificadoDigital.getCdigHashBase64());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void buildTotalEnLetras() {
        try {
            // The payable amount and its currency are required; a failed assert is printed by the
            // catch and no total in words is set.
            MonetaryTotalType monetaryTotalType = factura.getLegalMonetaryTotal();
            Assert.isTrue(monetaryTotalType != null, "TODO: Mejorar mensaje de error: facturaBuilder.buildTotalEnLetras()");
            Assert.isTrue(monetaryTotalType.getPayableAmountValue() != null, "TODO: Mejorar mensaje de error: facturaBuilder.buildTotalEnLetras()");
            String montoTotalPagar = monetaryTotalType.getPayableAmountValue().toString();
            String monedaTotalPagar = monetaryTotalType.getPayableAmount().getCurrencyID().value();
            String montoXML = null;
            Integer id;
            // An additional property with id 1000 carries an amount in words from the XML; the
            // last such entry wins and replaces the text computed below.
            for (MapeoPropiedadAdicional mapeoPropiedadAdicional : mapeoUblExtentions.getListaMapeoPropiedadAdicional()) {
                id = Ints.tryParse(mapeoPropiedadAdicional.getId());
                if (id != null && id.intValue() == 1000) {
                    montoXML = mapeoPropiedadAdicional.getValor();
                }
            }

            String fechaEmision = factura.getIssueDateValue().toString();
            String moneda = factura.getDocumentCurrencyCodeValue();
            String fechaAlta = catalogo.getProperty("catalogo.02." + factura.getDocumentCurrencyCodeValue() + "_DATE");
            String valor = null;
            String valor2 = null;
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd");

            // Same cut-over rule as the header: PEN with a catalog date uses plain currency words
            // strictly after it and the _2016 words otherwise, also switching which Utilitario
            // routine builds the second text.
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getObtenerCodigoBarras() {
        String igv = "";
        // igv ends up as the amount of the last TaxTotal whose first subtotal has tax type code
        // VAT, or empty when none does.
        for (TaxTotalType cefactImpuestoCabecera : factura.getTaxTotal()) {
            if (cefactImpuestoCabecera.getTaxSubtotalCount() > 0
                    && cefactImpuestoCabecera.getTaxSubtotal().get(0).getTaxCategory() != null) {
                TaxCategoryType taxCategoryType = cefactImpuestoCabecera.getTaxSubtotal().get(0).getTaxCategory();
                if (taxCategoryType.getTaxScheme() != null && taxCategoryType.getTaxScheme().getTaxTypeCodeValue() != null) {
                    if (taxCategoryType.getTaxScheme().getTaxTypeCodeValue().equals("VAT")) {
                        if (cefactImpuestoCabecera.getTaxAmountValue() != null) {
                            igv = cefactImpuestoCabecera.getTaxAmountValue().toString();
                        }
                    }
                }
            }
        }

        // The ID is split on dashes; F001-45 gives F001 and 45. An ID without a dash has no second
        // part, so building the string throws.
        List<String> values = Splitter.on("-").splitToList(factura.getIDValue());

        // Fields, each followed by a pipe: issuer RUC, invoice type, series, number, IGV, payable
        // amount, issue date, receiver document type, receiver number. Supplier, legal monetary
        // total and at least one receiver AdditionalAccountID are required.
        String codigoBarras = factura.getAccountingSupplierParty().getCustomerAssignedAccountIDValue() + "|"
                + factura.getInvoiceTypeCodeValue() + "|"
                + values.get(0) + "|"
                + values.get(1) + "|"
                + igv + "|"
                + factura.getLegalMonetaryTotal().getPayableAmountValue() + "|"
                + factura.getIssueDateValue() + "|"
                + factura.getAccountingCustomerParty().getAdditionalAccountID().get(0).getValue() + "|"
                + factura.getAccountingCustomerParty().getCustomerAssignedAccountIDValue() + "|";

        // Newlines and spaces are stripped from the whole string, including any inside the values.
        return CharMatcher.anyOf("\n ").removeFrom(codigoBarras);
    }

    private String getObtenerCodigo128() {

        // The internal identifier with newlines removed is the Code 128 content.
        String codigoBarras = mapeoUblExtentions.getIdentificadorInterno();
        
        return codigoBarras.replace("\n", "");
        
    }

    
    /**
     * Copies the foreign-trade mapping into the header and adds values derived from the invoice:
     * the payable amount, the payment term text and the issue date converted with
     * convertirFechaComercioExterior. It reads the issue date already set by buildCabecera, and
     * any exception is printed and leaves the remaining fields unset.
     */
    private void procesarComercioExteriorExclusivo(final Cabecera cabecera, final InvoiceType factura) {
        try {
            MapeoComercioExterior mapeoComercioExterior = mapeoUblExtentions.getMapeoComercioExterior();
            cabecera.setIndicadorComercioExterior(mapeoComercioExterior.getIndicadorComercioExterior());
            cabecera.setNumeroBLComprobante(mapeoComercioExterior.getNumeroBL());
            if (mapeoComercioExterior.getFechaEmbarque() != null) {
                cabecera.setFechaExportacion(Utilitario.convertirFechaComercioExterior(mapeoComercioExterior.getFechaEmbarque()));
            }
            /*Puntos de partida*/
            cabecera.setPuertoDesembarque(mapeoComercioExterior.getPuertoDesembarqueDescripcion());
            cabecera.setPuertoEmbarque(mapeoComercioExterior.getPuertoEmbarqueDescripcion());
            /*Fletes*/
            cabecera.setTotalFlete(mapeoComercioExterior.getCargoAdicionalMontoFlete());
            cabecera.setTotoalSeguro(mapeoComercioExterior.getCargoAdicionalMontoSeguro());
            cabecera.setTotalDespacho(mapeoComercioExterior.getCargoAdicionalGastoDespacho());
            cabecera.setTotalDestino(mapeoComercioExterior.getCargoAdicionalGastoDestino());
            /*Monto Total*/
            if (factura.getLegalMonetaryTotal() != null && factura.getLegalMonetaryTotal().getPayableAmountValue() != null) {
                cabecera.setMontoTotal(factura.getLegalMonetaryTotal().getPayableAmountValue().toString());
            }
            /*Termino pago*/
            cabecera.setTerminoPago(this.obtenerTerminoPago(factura));
            //Fecha Emisión
            cabecera.setFechaEmisionExportacion(Utilitario.convertirFechaComercioExterior(cabecera.getFechaEmisionComprobante()));

            cabecera.setTransportadorExportador(mapeoComercioExterior.getTransportadorExportacion());
            cabecera.setReferenciaExportacion(mapeoComercioExterior.getReferenciaExportacion());

            cabecera.setMarca(mapeoComercioExterior.getMarcas());
            cabecera.setEmbarque(mapeoComercioExterior.getEmbarque());
            cabecera.setConsignee(mapeoComercioExterior.getConsignee());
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

            // Weights are attached only when their value is present; the unit is copied as given,
            // possibly null.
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
            /*Campos de importacion*/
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
     * Starts from the payee bank's financial institution ID, if present, then adds a space and
     * either the first note of the matching terms for code 1 or the payment due date otherwise.
     * Bank B1 and note N give B1 N; without a bank the text starts with a space. Returns null
     * without payment means.
     */
    private String obtenerTerminoPago(final InvoiceType invoice) {
        if (invoice.getPaymentMeansCount() > 0) {
            String fechaVencimiento = "";

            PaymentMeansType paymentMeans = invoice.getPaymentMeansAtIndex(0);

            if (paymentMeans.getPayeeFinancialAccount() != null
                    && paymentMeans.getPayeeFinancialAccount().getFinancialInstitutionBranch() != null
                    && paymentMeans.getPayeeFinancialAccount().getFinancialInstitutionBranch().getFinancialInstitution() != null
                    && paymentMeans.getPayeeFinancialAccount().getFinancialInstitutionBranch().getFinancialInstitution().getID() != null) {
                fechaVencimiento = paymentMeans.getPayeeFinancialAccount().getFinancialInstitutionBranch().getFinancialInstitution().getIDValue();
            }

            if ("1".equals(paymentMeans.getPaymentMeansCodeValue())) {
                PaymentTermsType paymentTerms = this.obtenerCefactTerminoPago(paymentMeans.getID(), invoice.getPaymentTerms());

                if (paymentTerms != null) {
                    if (paymentTerms.getNoteCount() > 0) {
                        fechaVencimiento += " " + paymentTerms.getNoteAtIndex(0).getValue();
                    }
                }
            } else if (paymentMeans.getPaymentDueDateValue() != null) {
                fechaVencimiento += " " + paymentMeans.getPaymentDueDateValue().toString();
            }
            return fechaVencimiento;
        }
        return null;
    }

    /**
     * Copies the single branch mapping into the header; the list form is handled separately by
     * buildSucursal.
     */
    private void procesarSucursal(final Cabecera cabecera) {
        try {
            if (mapeoUblExtentions.getMapeoSucursal() != null) {
                MapeoSucursal mapeoSucursal = mapeoUblExtentions.getMapeoSucursal();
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
    //Sucursal
    @Override
    public void buildSucursal(){
        try{
            // One Sucursal per branch mapping, visible only when the list is non-empty; a null
            // list is printed by the catch and leaves both unset.
            List<MapeoSucursal> listaMapeoSucursal = mapeoUblExtentions.getListaMapeoSucursal();
            List<Sucursal> lstDataSucursal= new ArrayList<>();
            for(MapeoSucursal cefactTMA: listaMapeoSucursal){
                Sucursal datosSucursal= new Sucursal();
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
        catch(Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public void buildTotalAllowanceNote(){
        try{
            List<TotalDescuento> lstTotalDescuento= new ArrayList<>();
            // Only the description of each allowance note is copied; visibility follows whether
            // any row exists.
            for(MapeoTotalAllowanceNote totalDescuento: mapeoUblExtentions.getListaMapeoTotalAllowanceNote()){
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
        catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void buildEducation(){
        try{
           // Without an education mapping the method returns and no Educacion is set.
           MapeoAdditionalInformationEducation mapeoEducation = mapeoUblExtentions.getMapeoEducations(); 
           if (null == mapeoEducation){
               return;
           }
          Educacion educacion= new Educacion();
          educacion.setAlumnCode(mapeoEducation.getAlumnCode());
          educacion.setFaculty(mapeoEducation.getFaculty());
          educacion.setLevel(mapeoEducation.getLevel());
          educacion.setQuotaNumber(mapeoEducation.getQuotaNumber());
          educacion.setSede(mapeoEducation.getSede());
          educacion.setAlumnName(mapeoEducation.getAlumnName());
          educacion.setAcademicCareer(mapeoEducation.getAcademicCareer());
          comprobante.setEducacion(educacion);
       }
       catch(Exception e){
           e.printStackTrace();
       }
    }

    @Override
    public void buildInformationClient(){
    }


    /**
     * Reparses a date string with the first pattern and writes it with the second. An empty string
     * returns an empty string, and a parse failure is printed and returns null.
     */
    private String formatoFecha(String valor) {
        String date_final = null;
        SimpleDateFormat dt = new SimpleDateFormat("yyyyy-mm-dd");
        SimpleDateFormat dt1 = new SimpleDateFormat("dd-mm-yyyy");
        Date date_r;

        try {
            if (!Objects.equals(valor, "")) {
                date_r = dt.parse(valor);
                date_final = dt1.format(date_r);
            } else {
                date_final = "";
            }

        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        return date_final;
    }
}
