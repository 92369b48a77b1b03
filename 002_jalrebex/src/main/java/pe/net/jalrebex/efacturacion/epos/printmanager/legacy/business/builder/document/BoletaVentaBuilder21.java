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
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.ContactType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.CorporateRegistrationSchemeType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.CountryType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.CustomerPartyType;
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
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.PriceType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.PricingReferenceType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.ShipmentStageType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.ShipmentType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.SupplierPartyType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.TaxCategoryType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.TaxSchemeType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.TaxSubtotalType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.TaxTotalType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.TransportMeansType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.AdditionalInformationType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.AllowanceChargeReasonType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.DescriptionType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.DocumentCurrencyCodeType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.DocumentStatusCodeType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.IDType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.InvoicedQuantityType;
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

/**
 * Builds the printed representation of a sales receipt (boleta de venta) from
 * a UBL 2.1 invoice.
 *
 * Fills the print header (Cabecera) of a boleta from the UBL 2.1 invoice and its mapped
 * extensions, and keeps the catalogue used to turn country and currency codes into display text.
 *
 * Fills the print header (Cabecera) from a UBL 2.1 InvoiceType held in boletaVenta. Codes are
 * turned into text through the catalogo properties, using keys shaped "catalogo.<number>.<code>".
 *
 * Builder for sales receipts (boletas de venta) in the UBL 2.1 format.
 *
 * Builds the print model of a boleta from a UBL 2.1 invoice. buildTotalComprobante reads
 * boletaVenta and mapeoUblExtentions and takes the row labels from valores, where a missing key
 * gives a null label.
 *
 * Fills the inherited comprobante from boletaVenta and mapeoUblExtentions. Both must be non-null
 * before any build method runs, because each method dereferences them without checking.
 *
 * Fills the print template's anticipo, guarantee fund, free text, hash and amount-in-words
 * sections from the UBL 2.1 boletaVenta, its extension mappings and the catalogo properties; all
 * three fields must be set before any build method runs.
 *
 * Fills the print header (Cabecera) from the UBL extension mappings and the UBL invoice; each step
 * writes only header fields and never changes the invoice.
 */
public class BoletaVentaBuilder21 extends ComprobanteBuilder {

    /**
     * Read without a null check by the delivery-based methods, so it must be set before they run.
     *
     * The UBL 2.1 invoice of the sales receipt
     */
    private InvoiceType boletaVenta;
    /**
     * Dereferenced without a null check by every procesar method, so it must be set first.
     *
     * The data mapped from the UBL extensions of the invoice
     *
     * Both processing methods read this mapping and expect it to be set before they run; if it is
     * null, their catch blocks absorb the failure and the header is left untouched.
     */
    private MapeoUblExtentions mapeoUblExtentions;
    /**
     * Looked up with keys such as "catalogo.02." plus a currency code, and passed to the country
     * lookup.
     *
     * Lookup table for the codes. Properties.getProperty returns null for an absent key, so any
     * description read from here can be null.
     */
    private Properties catalogo;
    /**
     * Row labels such as "totales.igv", "detraccion.descripcion" and "percepcion.monto" are read
     * from here, and only init() fills this object; if init has not run, every lookup returns null
     * and those rows carry no label.
     */
    private Properties valores = new Properties();
    /**
     * Used only by buildVehiculo, to log a failed property copy; every other failure in this class
     * goes to printStackTrace instead.
     */
    private static final Logger logger = LoggerFactory.getLogger(BoletaVentaBuilder21.class);

    /**
     * Copies the three references out of the container without checking any of them; a null
     * invoice or mapping shows up only later, as an exception inside whichever build method first
     * dereferences it, and most of those methods swallow it.
     */
    public BoletaVentaBuilder21(ContenedorMapeo21 contenedorMapeo) {
        boletaVenta = contenedorMapeo.getDataComprobante();
        mapeoUblExtentions = contenedorMapeo.getDataAdicional();
        catalogo = contenedorMapeo.getCatalogo();
    }

    @Override
    public void init() {
        // Reads the labels from the classpath resource "legacy/valores.properties" and closes the
        // stream through try-with-resources. An IOException while reading is printed and leaves
        // valores with whatever was read before it. A missing resource makes getResourceAsStream
        // return null, Properties.load then throws a NullPointerException, and that exception is
        // not covered by this catch, so it leaves init.
        try (InputStream valoresStream = BoletaVentaBuilder21.class.getClassLoader().getResourceAsStream("legacy/valores.properties")) {
            valores.load(valoresStream);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void buildRepresentacionImpresa() {
        // The series is the first character of the document ID; a digit there marks a contingency
        // boleta and gets the fixed text, anything else gets the catalogue entry. For "B001-120"
        // the series is "B" and the text comes from key "TIPO_BOLETA_ELECTRONICA_REPR"; for
        // "0001-120" it is "0" and the contingency text is used. The ID must have at least one
        // character, since substring(0, 1) throws on an empty one and nothing here catches it.
        String serie = boletaVenta.getID().getValue().substring(0, 1);
        String mensaje = StringUtils.isNumeric(serie) ? "Representación Impresa de la Boleta de Venta Contingencia" : catalogo.getProperty("TIPO_BOLETA_ELECTRONICA_REPR", null);
        comprobante.setRepresentacionImpresa(mensaje);
    }

    @Override
    public void buildResolucion() {
        try {
            // getProperty with a null default cannot itself throw, so this catch only matters when
            // catalogo or comprobante is null; the resolution number then stays unset and the
            // failure is printed.
            comprobante.setNroResolucion(catalogo.getProperty("catalogo.tci.resolucion", null));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called only from buildCabecera, and only when the catalogue key "catalogo.tci.code128"
     * equals "1". It can set two Code 128 images: one from the mapping's identificador interno
     * through getObtenerCodigo128, with newlines removed, and one from the free text field
     * TextoLibre6. getObtenerCodigo128 is evaluated twice, once for the test and once for the
     * value.
     */
    private void buildCodigo128() {
        try {
            MapeoTexto mapeoTexto = mapeoUblExtentions.getMapeoTexto();
            if (getObtenerCodigo128() != null) {
                comprobante.setCodigo128(new ByteArrayInputStream(Utilitario.setCodigo128(getObtenerCodigo128())));
            }
            // If the mapping has no MapeoTexto, this dereference throws after codigo128 may
            // already have been set; the catch keeps that first image and the second is simply not
            // produced.
            if (mapeoTexto.getTextoLibre6() != null) {
                comprobante.setCodigoTalma(new ByteArrayInputStream(Utilitario.setCodigo128(mapeoTexto.getTextoLibre6())));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void buildCodigobarras() {
        try {
            // The QR payload is the pipe-joined string built by getObtenerCodigoQR; any failure
            // while building it, such as a document ID without "-" or a mapping without a digital
            // certificate, is printed and leaves codigoBarras as it was.
            ByteArrayInputStream byteIS = new ByteArrayInputStream(Utilitario.setCodigoQR(getObtenerCodigoQR()));
            comprobante.setCodigoBarras(byteIS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void buildCabecera() {
        // The header is built in this local object and handed to comprobante only at the very end,
        // so an exception part-way through, which this method does not catch, leaves comprobante
        // without this header.
        Cabecera cabecera = new Cabecera();
        // Both section flags start false on every call; the delivery loop and procesarSalud turn
        // them back on only when they find data, so a true value left by an earlier call cannot
        // carry over.
        comprobante.setVisibleSUNATEmbededDespatchAdvice(false);
        comprobante.setVisibleAdditionalInformationHealth(false);
        SupplierPartyType supplierParty = boletaVenta.getAccountingSupplierParty();
        CustomerPartyType customerParty = boletaVenta.getAccountingCustomerParty();
        DocumentCurrencyCodeType documentCurrencyCode = boletaVenta.getDocumentCurrencyCode();
        PartyType Party = null;
        // The whole supplier block is skipped when there is no Party, leaving every issuer field
        // of the header null.
        if (supplierParty.getParty() != null) {
            Party = supplierParty.getParty();

            String rucEmpresaEmisora = null;
            // The first identification with a non-null ID supplies the issuer's number; later ones
            // are ignored even when they differ.
            for (PartyIdentificationType partyIdentification : Party.getPartyIdentification()) {
                if (partyIdentification.getID() != null) {
                    rucEmpresaEmisora = partyIdentification.getIDValue();
                    break;
                }
            }
            cabecera.setRucEmpresaEmisora(rucEmpresaEmisora);

            String razonSocialEmpresaEmisora = null;
            for (PartyLegalEntityType partyLegalEntityType : Party.getPartyLegalEntity()) {
                if (partyLegalEntityType.getRegistrationName() != null) {
                    razonSocialEmpresaEmisora = partyLegalEntityType.getRegistrationNameValue();
                    break;
                }
            }
            cabecera.setRazonSocialEmpresaEmisora(razonSocialEmpresaEmisora);

            String nombreComercialEmpresaEmisora = null;
            // Unlike the two loops above, the value is taken before the test, so when every name
            // is blank the last name's value is kept. Names "" and "Shop" give "Shop"; names ""
            // and "  " give "  ".
            for (PartyNameType partyNameType : Party.getPartyName()) {
                nombreComercialEmpresaEmisora = partyNameType.getNameValue();
                if (StringUtils.isNotBlank(nombreComercialEmpresaEmisora)) {
                    break;
                }
            }
            cabecera.setNombreComercialEmpresaEmisora(nombreComercialEmpresaEmisora);
            // Only the first legal entity's registration address is read. That address and its
            // first address line must exist, because both are dereferenced without a check, and a
            // missing one throws out of buildCabecera.
            if (Party.getPartyLegalEntityCount() > 0) {
                PartyLegalEntityType partyLegalEntity = Party.getPartyLegalEntityAtIndex(0);
                cabecera.setDireccionEmpresaEmisora(partyLegalEntity.getRegistrationAddress().getAddressLineAtIndex(0).getLineValue());
                cabecera.setUrbanizacionEmpresaEmisora(partyLegalEntity.getRegistrationAddress().getCitySubdivisionNameValue());
                cabecera.setDepartamentoEmpresaEmisora(partyLegalEntity.getRegistrationAddress().getCountrySubentityValue());
                cabecera.setProvinciaEmpresaEmisora(partyLegalEntity.getRegistrationAddress().getCityNameValue());
                cabecera.setDistritoEmpresaEmisora(partyLegalEntity.getRegistrationAddress().getDistrictValue());
                // The country text is filled only when a country code is present;
                // Utilitario.getPaisCatalogo receives the code together with the catalogue.
                if (partyLegalEntity.getRegistrationAddress().getCountry() != null && partyLegalEntity.getRegistrationAddress().getCountry().getIdentificationCode() != null) {
                    cabecera.setPaisEmpresaEmisora(Utilitario.getPaisCatalogo(partyLegalEntity.getRegistrationAddress().getCountry().getIdentificationCodeValue(), catalogo));
                }

                // The address type code and its list name and agency name are copied as a group,
                // and only when the code has a value.
                if (partyLegalEntity.getRegistrationAddress().getAddressTypeCodeValue() != null) {
                    cabecera.setCodEstablecimientoSunat(partyLegalEntity.getRegistrationAddress().getAddressTypeCodeValue());
                    cabecera.setListName(partyLegalEntity.getRegistrationAddress().getAddressTypeCode().getListName());
                    cabecera.setListAgencyName(partyLegalEntity.getRegistrationAddress().getAddressTypeCode().getListAgencyName());
                }
            }

            if (Party.getContact() != null) {
                if (Party.getContact().getTelephone() != null) {
                    cabecera.setTelefonoEmpresaEmisora(Party.getContact().getTelephoneValue());
                }
                if(Party.getContact().getElectronicMail() != null){
                    cabecera.setElectronicMail(Party.getContact().getElectronicMailValue());
                }
                // The same telefax value is written to two header fields, telefaxEmpresaEmisora
                // and telefax, so a template reading either one sees it.
                if (Party.getContact().getTelefax() != null) {
                    cabecera.setTelefaxEmpresaEmisora(Party.getContact().getTelefaxValue());
                }
                if (Party.getContact().getTelefax() != null) {
                    cabecera.setTelefax(Party.getContact().getTelefaxValue());
                }

            }
            if (Party.getWebsiteURI() != null) {
                cabecera.setUrlEmpresaEmisora(Party.getWebsiteURIValue());
            }
        }

        // Same first-character test as buildRepresentacionImpresa, here choosing the document type
        // title; a letter series reads catalogue key "catalogo.00.03".
        String serie = boletaVenta.getID().getValue().substring(0, 1);
        String mensaje = StringUtils.isNumeric(serie) ? "BOLETA DE VENTA CONTINGENCIA" : catalogo.getProperty("catalogo.00.03", null);
        cabecera.setDescripcionTipoComprobante(mensaje);
        cabecera.setTipoDocumento(Constant.CODIGO_BOLETA);
        cabecera.setSerieNumeroComprobante(boletaVenta.getID().getValue());
        // The issue date is kept in its XML lexical form, year first, and formatoFecha derives a
        // second, day-first copy from that same text.
        XMLGregorianCalendar issueDate = boletaVenta.getIssueDate().getValue();
        cabecera.setFechaEmisionComprobante(issueDate.toString());
        cabecera.setFechaEmisionComprobanteNew(formatoFecha(cabecera.getFechaEmisionComprobante()));
        if (boletaVenta.getIssueTime() != null) {
            cabecera.setHoraEmision(boletaVenta.getIssueTime().getValue().toString());
        }
        String codigoMoneda = documentCurrencyCode.getValue();
        cabecera.setCodigoMoneda(codigoMoneda);
        // A currency can carry a cut-off date in the catalogue under "catalogo.02.<code>_DATE",
        // and only PEN uses it. For PEN with that key present, an issue date strictly after the
        // cut-off uses the plain keys "catalogo.02.PEN" and "catalogo.tci.msim.PEN"; the same day
        // or earlier uses the keys with "_2016" appended. Any other currency, or PEN without a
        // cut-off, uses the plain keys directly. A date that fails to parse leaves both currency
        // fields null. SimpleDateFormat.parse reads only the leading text, so a zone suffix after
        // the date does not stop it.
        String fechaAlta = catalogo.getProperty("catalogo.02." + codigoMoneda + "_DATE", null);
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
        // Order number and sales order ID come from the same reference; either may be null and is
        // copied as such.
        if (boletaVenta.getOrderReference() != null) {
            OrderReferenceType orderReference = boletaVenta.getOrderReference();
            cabecera.setNumeroOrdenComprobante(orderReference.getIDValue());
            cabecera.setNumeroOrdenDocRefAdi(orderReference.getSalesOrderIDValue());

        }
        // Language and retention are copied only when present, so a null in the mapping keeps the
        // Cabecera's own default.
        if (mapeoUblExtentions.getLanguage() != null) {
            cabecera.setLanguage(mapeoUblExtentions.getLanguage());
        }

        if (mapeoUblExtentions.getRetencion() != null) {
            cabecera.setRetencion(mapeoUblExtentions.getRetencion());
        }
        // The string comparison makes any value other than exactly "1", including a missing key,
        // skip both barcodes.
        if (catalogo.getProperty("catalogo.tci.code128") != null&&catalogo.getProperty("catalogo.tci.code128").equals("1")) {
            buildCodigo128();
        }

        // Writes only payment-form fields and the Medio list, so its place before the customer
        // block does not depend on customer data.
        procesarFechaVencimiento(cabecera);

        if (customerParty.getParty() != null) {
            PartyType party = customerParty.getParty();
            String tipoDocumento = null;
            // The customer's first identification must exist and carry an ID, since both are
            // dereferenced without a check. Its schemeID selects the document type text from
            // catalogue 06; schemeID "1" reads key "catalogo.06.1".
            if (party.getPartyIdentificationAtIndex(0).getID().getSchemeID() != null) {
                tipoDocumento = party.getPartyIdentificationAtIndex(0).getID().getSchemeID();
                cabecera.setTipoDocumentoEmpresaReceptora(catalogo.getProperty("catalogo.06." + tipoDocumento, null));
            }
            String numeroDocumento = null;
            if (party.getPartyIdentificationAtIndex(0).getIDValue() != null) {
                numeroDocumento = party.getPartyIdentificationAtIndex(0).getIDValue();
                cabecera.setNumeroDocumentoEmpresaReceptora(numeroDocumento);
            }

            // Only the first legal entity supplies the receiver's name and client code; its
            // registration scheme, when present, adds an ID and a name.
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

            // The postal address fills street, urbanization, region, province and district
            // directly, and the zone, route, segment and location fields reuse the postal zone,
            // additional street, block and building names. The country goes through the catalogue
            // only when a code is present.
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
        // Each accounting contact field is copied only when present, so missing ones keep the
        // header's earlier value; only the first note is used.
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
            if(contact.getElectronicMailValue() !=null){
                cabecera.setCorreoEmpresaReceptora(contact.getElectronicMailValue());
            }
            if (contact.getNote() != null && !contact.getNote().isEmpty()) {
                cabecera.setNoteContactReceptor(contact.getNoteAtIndex(0).getValue());

            }
        }

        // Seller code, name and telephone are copied even when null.
        if (supplierParty.getSellerContact() != null) {
            ContactType contactVendedor = supplierParty.getSellerContact();
            cabecera.setCodigoVendedor(contactVendedor.getIDValue());
            cabecera.setNombreVendendor(contactVendedor.getNameValue());
            cabecera.setTelefonoVendedor(contactVendedor.getTelephoneValue());
        }

        // Despatch references become grouped guide rows; getGuias joins references of the same
        // document type into one row.
        List<DocumentReferenceType> listDocumentReferenceType = boletaVenta.getDespatchDocumentReference();
        if (listDocumentReferenceType != null) {
            getGuias(cabecera, listDocumentReferenceType);
        }
        if (mapeoUblExtentions.getMapeoAdditionalInformationRequest() != null) {
            if (mapeoUblExtentions.getMapeoAdditionalInformationRequest().getNroPedido() != null) {
                cabecera.setNroPedido(mapeoUblExtentions.getMapeoAdditionalInformationRequest().getNroPedido());
            }
            if (mapeoUblExtentions.getMapeoAdditionalInformationRequest().getFechaPedido() != null) {
                cabecera.setFechaPedido(mapeoUblExtentions.getMapeoAdditionalInformationRequest().getFechaPedido());
                cabecera.setFechaPedidoNew(formatoFecha(mapeoUblExtentions.getMapeoAdditionalInformationRequest().getFechaPedido()));
            }
        }

        // Alias and credit/cash indicator are copied unconditionally, so a null in the mapping
        // writes null.
        cabecera.setAlias(mapeoUblExtentions.getAlias());
        cabecera.setIndicadorCreditoContado(mapeoUblExtentions.getIndicadorCreditoContado());

        // The list ID of the invoice type code is shown both raw and as text from catalogue 51.
        if (boletaVenta.getInvoiceTypeCode().getListID() != null) {
            cabecera.setIdSunatTransaction(boletaVenta.getInvoiceTypeCode().getListID());
            cabecera.setDesIdSunatTransaccion(catalogo.getProperty("catalogo.51." + boletaVenta.getInvoiceTypeCode().getListID()));
        }
        // A guide flagged "true" with type "001" forces the transaction ID to "06", overriding the
        // value just taken from the invoice type code while the description set above keeps the
        // earlier text. getIdTipoGuia must be non-null whenever getTipoGuia is "true", or equals
        // throws.
        if (mapeoUblExtentions.getTipoGuia() != null && mapeoUblExtentions.getTipoGuia().equals("true") && mapeoUblExtentions.getIdTipoGuia().equals("001")) {
            cabecera.setIdSunatTransaction("06");
        }
        cabecera.setProduce(mapeoUblExtentions.getProduce());
        cabecera.setEtanol(mapeoUblExtentions.getEtanol());
        // Branch, delivery place and notification data write separate groups of header fields;
        // none reads what the others write, so their order among themselves does not matter.
        procesarSucursal(cabecera);
        procesarEntregaBienServicio(cabecera);

        procesarComercioExterior(cabecera);

        // Rate and both currency names are optional; the source and target codes go through
        // catalogue 02 for display text.
        if (boletaVenta.getPaymentExchangeRate() != null) {
            ExchangeRateType exchangeRateType = boletaVenta.getPaymentExchangeRate();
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
        procesarSalud(cabecera);
        // Redondeo
        if (boletaVenta.getLegalMonetaryTotal().getPayableRoundingAmountValue() != null) {
            // When PayableRoundingAmount has a value, its currency ID attribute is copied
            // alongside it from the same element.
            cabecera.setRedondeoMonto(boletaVenta.getLegalMonetaryTotal().getPayableRoundingAmountValue().toString());
            cabecera.setRedondeoMontoCurrencyId(boletaVenta.getLegalMonetaryTotal().getPayableRoundingAmount().getCurrencyID());
        }
        if (mapeoUblExtentions.getMapeoRedondeo() != null) {
            cabecera.setRedondeoTotalPagar(mapeoUblExtentions.getMapeoRedondeo().getTotalPagar());
        }
        // procesarLogistica must come before procesarComercioExteriorExclusivo: it derives the
        // boarding and landing ports from provinces, and the foreign-trade mapping then overwrites
        // them whenever it carries its own port IDs.
        procesarSupervisor(cabecera);
        procesarAgenteCarga(cabecera);
        procesarLogistica(cabecera);

        if (mapeoUblExtentions.getMapeoComercioExterior() != null) {
            procesarComercioExteriorExclusivo(cabecera, boletaVenta);
        }

        // scop ends as the ID of the last reference that has one, while lstScop gets one entry per
        // reference, even an empty one. For a reference with ID "A" followed by one with no ID,
        // scop is "A" and the list has two entries, the second blank.
        String scop = null;
        List<DocumentReferenceType> listDocument = boletaVenta.getAdditionalDocumentReference();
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
        cabecera.setScop(scop);
        cabecera.setLstScop(lstScop);
        // procesarFacturaGuia fills the transport and address fields by scanning every delivery;
        // the loop below then writes many of the same fields again, so for any field both set, the
        // loop's value is the one printed.
        procesarFacturaGuia(cabecera);

        // Every delivery with a shipment makes the despatch-advice section visible, whatever
        // fields it holds. Several parts are dereferenced without checks, so such a shipment needs
        // an origin address with at least one address line, a Delivery, a gross weight measure
        // and, when stages exist, a despatch-advice mapping and at least one carrier party; a
        // missing part throws out of buildCabecera.
        List<DeliveryType> deliveryTypeList = boletaVenta.getDelivery();
        for (DeliveryType deliveryType : deliveryTypeList) {
            if (deliveryType.getShipment() != null) {
                // Origen/Punto de partida
                if (deliveryType.getShipment().getOriginAddress() != null) {
                    if (deliveryType.getShipment().getOriginAddress().getIDValue() != null) {
                        cabecera.setId(deliveryType.getShipment().getOriginAddress().getIDValue());
                        comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
                    }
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
                    if (deliveryType.getShipment().getOriginAddress().getCountry() != null && deliveryType.getShipment().getOriginAddress().getCountry().getIdentificationCodeValue() != null) {
                        cabecera.setIdentificationCode(Utilitario.getPaisCatalogo(deliveryType.getShipment().getOriginAddress().getCountry().getIdentificationCodeValue(), catalogo));
                        comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
                    }
                }
                // Destino/Punto de llegada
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
                    if (deliveryType.getShipment().getDelivery().getDeliveryAddress().getCountry() != null && deliveryType.getShipment().getDelivery().getDeliveryAddress().getCountry().getIdentificationCodeValue() != null) {
                        cabecera.setCountryDeliveryAddress(deliveryType.getShipment().getDelivery().getDeliveryAddress().getCountry().getIdentificationCodeValue());
                        comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
                    }
                }
                // Detalle del Transporte

                if (deliveryType.getShipment().getShipmentStage() != null && !deliveryType.getShipment().getShipmentStage().isEmpty()) {
                    // Transportista
                    if (deliveryType.getShipment().getShipmentStage().get(0).getTransportMeans() != null) {
                        // Only the first shipment stage is read here; the plate comes from its
                        // road transport and the authorization code from the transport means'
                        // registration nationality ID.
                        if (deliveryType.getShipment().getShipmentStage().get(0).getTransportMeans().getRoadTransport() != null) {
                            if (deliveryType.getShipment().getShipmentStage().get(0).getTransportMeans().getRoadTransport().getLicensePlateIDValue() != null) {
                                cabecera.setLicensePlateID(deliveryType.getShipment().getShipmentStage().get(0).getTransportMeans().getRoadTransport().getLicensePlateIDValue());
                                comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
                            }
                        }
                        if (deliveryType.getShipment().getShipmentStage().get(0).getTransportMeans().getRegistrationNationalityIDValue() != null) {
                            cabecera.setTransportAuthorizationCode(deliveryType.getShipment().getShipmentStage().get(0).getTransportMeans().getRegistrationNationalityIDValue());
                            comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
                        }
                        // The brand name comes from the mapping rather than the invoice, and is
                        // read only for a delivery whose first stage has transport means.
                        if (mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoSunatRoadTransport() != null && mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoSunatRoadTransport().getBrandName() != null) {
                            cabecera.setBrandName(mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoSunatRoadTransport().getBrandName());
                            comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
                        }
                    }
                    // Tarjeta de identificación
                    if (mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoDriverParty() != null && mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoDriverParty().getMapeoParty() != null && mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoDriverParty().getMapeoParty().getPartyIdentification() != null && mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoDriverParty().getMapeoParty().getPartyIdentification().getId() != null) {
                        // The driver's identification comes from the mapping chain driver party,
                        // party, identification; each link is tested before use.
                        cabecera.setIdPartyIdentification(mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoDriverParty().getMapeoParty().getPartyIdentification().getId());
                        comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
                    }
                    if (deliveryType.getShipment().getShipmentStage().get(0).getCarrierParty() != null) {
                        // Carrier number and ID scheme come from the first carrier's first
                        // identification, so that identification must exist and carry an ID.
                        if (deliveryType.getShipment().getShipmentStage().get(0).getCarrierParty().get(0).getPartyIdentificationAtIndex(0).getIDValue() != null) {
                            cabecera.setCustomerAssignedAccountID(deliveryType.getShipment().getShipmentStage().get(0).getCarrierParty().get(0).getPartyIdentificationAtIndex(0).getIDValue());
                            comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
                        }
                        if (deliveryType.getShipment().getShipmentStage().get(0).getCarrierParty().get(0).getPartyIdentification().get(0).getID().getSchemeID() != null) {
                            cabecera.setAdditionalAccountID(deliveryType.getShipment().getShipmentStage().get(0).getCarrierParty().get(0).getPartyIdentification().get(0).getID().getSchemeID());
                            comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
                        }
                        if (deliveryType.getShipment().getShipmentStage().get(0).getCarrierParty() != null) {
                            if (deliveryType.getShipment().getShipmentStage().get(0).getCarrierParty().get(0).getPartyLegalEntity() != null) {
                                if (deliveryType.getShipment().getShipmentStage().get(0).getCarrierParty().get(0).getPartyLegalEntity().get(0).getRegistrationNameValue() != null) {
                                    cabecera.setRegistrationName(deliveryType.getShipment().getShipmentStage().get(0).getCarrierParty().get(0).getPartyLegalEntity().get(0).getRegistrationNameValue());
                                    comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
                                }
                            }
                        }
                    }
                    // The carrier's address comes only from the mapping, never from the invoice.
                    if (mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoSunatCarrierParty() != null && mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoSunatCarrierParty().getAddressCarrier() != null) {
                        cabecera.setAddressCarrier(mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoSunatCarrierParty().getAddressCarrier());
                        comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
                    }
                }
                // Descripcion
                if (deliveryType.getShipment().getShipmentStage() != null && !deliveryType.getShipment().getShipmentStage().isEmpty() && deliveryType.getShipment().getShipmentStage().get(0).getTransportModeCodeValue() != null) {

                    // The transport mode code selects its text from catalogue 18; a code missing
                    // from the catalogue gives null text but still turns the section on.
                    cabecera.setDescripcionSUNATEmbeded(catalogo.getProperty("catalogo.18." + deliveryType.getShipment().getShipmentStage().get(0).getTransportModeCodeValue()));
                    comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
                }
                // Peso bruto
                if (deliveryType.getShipment().getGrossWeightMeasureValue() != null) {
                    cabecera.setPesoSUNATEmbeded(deliveryType.getShipment().getGrossWeightMeasureValue().toString());
                    comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
                }
                // getGrossWeightMeasure() is dereferenced without a null check, so the measure
                // element must be present even when its value is null.
                if (deliveryType.getShipment().getGrossWeightMeasure().getUnitCode() != null) {
                    cabecera.setUnidadSUNATEmbeded(deliveryType.getShipment().getGrossWeightMeasure().getUnitCode());
                    comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
                }
                comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
            }
        }
        comprobante.setCabecera(cabecera);
    }


	/**
	 * The flag is reset first and set by each non-null field, so it ends true exactly when at
	 * least one listed health field is present; a null health mapping leaves the flag false and
	 * the header untouched. Each value goes to the Cabecera setter of the same name, except
	 * policy, which goes to setPolicyHealth rather than setPolicy.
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
	 * Only non-null supervisor values overwrite the header; the telephone goes to
	 * setTelefonoSupervisor.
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
	 * Each consignee overwrites the fields it carries, so with several the header mixes their
	 * values. Consignee 1 with name "A" and address "X" followed by consignee 2 with only name "B"
	 * leaves name "B" and address "X". The country code is turned into text through the catalogue.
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

		// Only the first delivery is read for the sender; its name comes from
		// getRazonSocialfromPartyLegalEntityType and its address fields are copied even when null.
		DeliveryType deliveryType = null;
		List<DeliveryType> deliveryList = boletaVenta.getDelivery();

		if (deliveryList != null && !deliveryList.isEmpty()) {

			deliveryType = deliveryList.get(0);

			if (deliveryType != null) {
				DespatchType despatchType = deliveryType.getDespatch();

				if (despatchType != null) {
					PartyType partyType2 = despatchType.getDespatchParty();

					if (partyType2 != null) {
						// The party's legal entities must each carry a RegistrationName, which
						// that helper dereferences directly.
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

						if (addressType2.getCountry() != null)
							cabecera.setPaisRemitente(Utilitario.getPaisCatalogo(addressType2.getCountry().getIdentificationCodeValue(), catalogo));
					}
				}
			}
		}
		
		// The boarding port prefers the sender's province when it is not blank and falls back to
		// the receiver's province otherwise: sender "P1" and receiver "P2" give "P1"; sender ""
		// and receiver "P2" give "P2"; sender "" and receiver null give null. The landing port is
		// the consignee's province when not blank, and procesarComercioExteriorExclusivo may later
		// replace both.
		if ((cabecera.getProvinciaRemitente() != null) || (cabecera.getProvinciaEmpresaReceptora() != null)) {
			cabecera.setPuertoEmbarque(StringUtils.isNotBlank(cabecera.getProvinciaRemitente()) ? cabecera.getProvinciaRemitente() : cabecera.getProvinciaEmpresaReceptora());
		}		

		if (StringUtils.isNotBlank(cabecera.getProvinciaConsignatario())) {
			cabecera.setPuertoDesembarque(cabecera.getProvinciaConsignatario());

		}
	}
	
	
	/**
	 * Every notification field is copied even when null; only the country is guarded, because it
	 * goes through the catalogue lookup.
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
	 * The agent's values are copied even when null, including the country code handed to
	 * Utilitario.getPaisCatalogo.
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
	 * All deliveries are scanned and each delivery address overwrites the previous one, so the
	 * last delivery with a location address wins; the address ID is stored as the district code.
	 */
	private void procesarEntregaBienServicio(Cabecera cabecera) {
		
		List<DeliveryType> delivery = boletaVenta.getDelivery();
		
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
								// Within one address, the last line with a value is kept: lines
								// "L1" and "L2" give "L2".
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
	 * The first payment document fills the single-value header fields, and every document, the
	 * first included, also becomes a Medio row further down.
	 */
	private void  procesarFechaVencimiento(Cabecera cabecera) {	
			
				List<MapeoAdditionalInformationDocument> listFormaPago = mapeoUblExtentions.getListMapeoAdditionalInformationDocument();
				
				if(listFormaPago != null && !listFormaPago.isEmpty()) {
					
					MapeoAdditionalInformationDocument formaPago = listFormaPago.get(0);
				
					if(formaPago != null) {
						
						// Each field is copied only when present, so a missing one keeps the
						// header's earlier value.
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

						// The currency text is read from catalogue 02 under the document's
						// currency ID, and only when an amount exists; a currency with no amount
						// shows no text in the header.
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
				
				// With no documents, visibleMedio is false and the Medio list is left as it was;
				// otherwise one row per document is stored.
				List<Medio> medioList = new ArrayList<Medio>();
				
				if(listFormaPago != null && !listFormaPago.isEmpty()) {
					cabecera.setVisibleMedio(true);
					
					// Each row's currency is also catalogue 02 text, but unlike the header field
					// it is looked up even when the amount is null.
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

    /**
     * Does nothing for this document type; despatch guide references reach the print model through
     * getGuias during buildCabecera instead.
     */
    @Override
    public void buildDocumentoReferencia() {
    }

    /**
     * Visits every delivery, stage, carrier, legal entity and identification, so for each field
     * the last non-null value met wins. Stages give transport mode text from catalogue 18, plate
     * and authorization code; carriers give registration name, ID and ID type text from catalogue
     * 06; each shipment gives gross weight and origin and delivery addresses; the despatch-advice
     * mapping then gives brand name and driver ID.
     */
    private void procesarFacturaGuia(Cabecera cabecera) {
        List<DeliveryType> lstDeliveryType = boletaVenta.getDelivery();
        if (lstDeliveryType != null) {
            for (DeliveryType deliveryType : lstDeliveryType) {
                if (deliveryType != null) {
                    ShipmentType shipment = deliveryType.getShipment();
                    if (shipment != null) {
                        List<ShipmentStageType> shipmentStage = shipment.getShipmentStage();

                        if (shipmentStage != null) {
                            for (ShipmentStageType stage : shipmentStage) {
                                if (stage != null) {

                                    if (stage.getTransportModeCode() != null) {
                                        cabecera.setDescripcionSUNATEmbeded(catalogo.getProperty("catalogo.18." + stage.getTransportModeCodeValue()));
                                    }

                                    if (stage.getTransportMeans() != null) {
                                        TransportMeansType transport = stage.getTransportMeans();
                                        if (transport != null) {
                                            if (transport.getRoadTransport() != null) {
                                                // The plate is copied even when null, so a later
                                                // road transport without a plate clears one written
                                                // for an earlier stage.
                                                cabecera.setLicensePlateID(transport.getRoadTransport().getLicensePlateIDValue());
                                            }
                                            if (transport.getRegistrationNationalityID() != null) {
                                                cabecera.setTransportAuthorizationCode(transport.getRegistrationNationalityIDValue());
                                            }
                                        }
                                    }

                                    if (stage.getCarrierParty() != null) {
                                        List<PartyType> listCarrierParty = stage.getCarrierParty();
                                        if (listCarrierParty != null) {
                                            for (PartyType carrierParty : listCarrierParty) {
                                                if (carrierParty != null) {
                                                    List<PartyLegalEntityType> listPartyLegalEntity = carrierParty.getPartyLegalEntity();
                                                    List<PartyIdentificationType> listPartyIdentification = carrierParty.getPartyIdentification();

                                                    if (listPartyLegalEntity != null) {
                                                        for (PartyLegalEntityType partyLegalEntity : listPartyLegalEntity) {
                                                            if (partyLegalEntity != null && partyLegalEntity.getRegistrationName() != null) {
                                                                cabecera.setRegistrationName(partyLegalEntity.getRegistrationNameValue());
                                                            }
                                                        }
                                                    }

                                                    if (listPartyIdentification != null) {
                                                        for (PartyIdentificationType partyIdentification : listPartyIdentification) {
                                                            if (partyIdentification != null && partyIdentification.getID() != null) {
                                                                cabecera.setCustomerAssignedAccountID(partyIdentification.getIDValue());
                                                                // Here the carrier's ID type is stored as catalogue
                                                                // 06 text keyed by schemeID, for example key
                                                                // "catalogo.06.6" for schemeID "6".
                                                                cabecera.setAdditionalAccountID(catalogo.getProperty("catalogo.06." + partyIdentification.getID().getSchemeID()));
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

                        // When the measure is present its value must be too, since toString is
                        // called on it directly.
                        if (shipment.getGrossWeightMeasure() != null) {
                            cabecera.setPesoSUNATEmbeded(shipment.getGrossWeightMeasureValue().toString());
                            cabecera.setUnidadSUNATEmbeded(shipment.getGrossWeightMeasure().getUnitCode());
                        }

                        if (shipment.getOriginAddress() != null) {
                            if (shipment.getOriginAddress().getID() != null) {
                                cabecera.setId(shipment.getOriginAddress().getIDValue());
                            }
                            if (shipment.getOriginAddress().getAddressLine() != null) {
                                List<AddressLineType> addressLine = shipment.getOriginAddress().getAddressLine();
                                for (AddressLineType address : addressLine) {
                                    if (address != null && address.getLine() != null) {
                                        cabecera.setStreetName(address.getLineValue());
                                    }
                                }
                            }
                            if (shipment.getOriginAddress().getCitySubdivisionName() != null) {
                                cabecera.setCitySubdivisionName(shipment.getOriginAddress().getCitySubdivisionNameValue());
                            }
                            if (shipment.getOriginAddress().getCityName() != null) {
                                cabecera.setCityName(shipment.getOriginAddress().getCityNameValue());
                            }
                            if (shipment.getOriginAddress().getCountrySubentity() != null) {
                                cabecera.setCountrySubentity(shipment.getOriginAddress().getCountrySubentityValue());
                            }
                            if (shipment.getOriginAddress().getDistrict() != null) {
                                cabecera.setDistrict(shipment.getOriginAddress().getDistrictValue());
                            }
                            if (shipment.getOriginAddress().getCountry() != null) {
                                CountryType country = shipment.getOriginAddress().getCountry();
                                if (country != null && country.getIdentificationCode() != null) {
                                    cabecera.setIdentificationCode(Utilitario.getPaisCatalogo(country.getIdentificationCode().getValue(), catalogo));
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
                                    cabecera.setCitySubdivisionNameDeliveryAddress(deliveryAddress.getCitySubdivisionNameValue());
                                }
                                if (deliveryAddress.getCityName() != null) {
                                    cabecera.setCityNameDeliveryAddress(deliveryAddress.getCityNameValue());
                                }
                                if (deliveryAddress.getCountrySubentity() != null) {
                                    cabecera.setCountrySubentityDeliveryAddress(deliveryAddress.getCountrySubentityValue());
                                }
                                if (deliveryAddress.getDistrict() != null) {
                                    cabecera.setDistrictDeliveryAddress(deliveryAddress.getDistrictValue());
                                }
                                if (deliveryAddress.getCountry() != null) {
                                    CountryType country = deliveryAddress.getCountry();
                                    if (country != null && country.getIdentificationCode() != null) {
                                        cabecera.setCountryDeliveryAddress(Utilitario.getPaisCatalogo(country.getIdentificationCode().getValue(), catalogo));
                                    }
                                }
                            }
                        }

                    }
                }
            }
        }

        // A null despatch-advice mapping skips the brand and driver fields, leaving whatever the
        // delivery scan wrote.
        MapeoSunatEmbededDespatchAdvice mapeoSunatEmbededDespatchAdvice = mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice();

        if (mapeoSunatEmbededDespatchAdvice != null && mapeoSunatEmbededDespatchAdvice != null) {
            MapeoSunatRoadTransport mapeoRoadTransport = mapeoSunatEmbededDespatchAdvice.getMapeoSunatRoadTransport();
            MapeoDriverParty driverParty = mapeoSunatEmbededDespatchAdvice.getMapeoDriverParty();

            if (mapeoRoadTransport != null) {
                if (mapeoRoadTransport.getBrandName() != null) {
                    cabecera.setBrandName(mapeoRoadTransport.getBrandName());
                }
            }

            if (driverParty != null) {
                MapeoParty party = driverParty.getMapeoParty();
                if (party != null) {
                    if (party.getPartyIdentification() != null) {
                        PartyIdentification partyIdentification = party.getPartyIdentification();
                        if (partyIdentification != null && partyIdentification.getId() != null) {
                            cabecera.setIdPartyIdentification(partyIdentification.getId());
                        }
                    }
                }
            }

        }
    }

    /**
     * Returns the first payment term whose payment-means IDs include the given ID, or null when
     * none does or the ID or its value is null. For ID "PM2" and terms with IDs ["PM1"] and
     * ["PM3", "PM2"], the second term is returned.
     */
    private PaymentTermsType obtenerCefactTerminoPago(IDType idType, List<PaymentTermsType> paymentTermsTypeList) {
        return Iterables.find(paymentTermsTypeList, new Predicate<PaymentTermsType>() {
            @Override
            public boolean apply(@Nullable PaymentTermsType input) {
                if (idType != null && idType.getValue() != null) {
                    // Compares against each value of getPaymentMeansID(), and every element of
                    // the list must be non-null.
                    for (int i = 0; i < input.getPaymentMeansID().size(); i++) {
                        if (idType.getValue().equals(input.getPaymentMeansIDAtIndex(i).getValue())) {
                            return true;
                        }
                    }
                }
                return false;
            }
        }, null);
    }

    /**
     * References of one document type share a single Guia, their numbers and dates joined with ",
     * ". Types "09", "09", "01" with numbers "T1", "T2", "F1" give two rows: "T1, T2" under "09"
     * and "F1" under "01". Each new type's description comes from catalogue 01. An empty list
     * stores null as the guide list and leaves visibleGuia unchanged; every reference needs an
     * issue date, as toString is called on it.
     */
    private void getGuias(Cabecera cabecera, List<DocumentReferenceType> listDocumentReferenceType) {

        List<Guia> guiaList = null;

        if (listDocumentReferenceType != null && !listDocumentReferenceType.isEmpty()) {
            cabecera.setVisibleGuia(true);
            guiaList = new ArrayList();

            // isFirst only lets the very first reference skip the search, since the guide list is
            // still empty then.
            boolean isFirst = false;
            Guia guia = null;

            for (DocumentReferenceType documentReferenceType : listDocumentReferenceType) {
                String docrNumeDocumento = documentReferenceType.getIDValue();
                String docrTipoDocumento = documentReferenceType.getDocumentTypeCodeValue();
                String docrFechaDocumento = documentReferenceType.getIssueDateValue().toString();

                // Las referencias de un tipo ya registrado se agregan a la guía existente
                if (isFirst) {
                    boolean match = false;
                    for (Guia guiaRead : guiaList) {
                        if (StringUtils.equals(guiaRead.getCodigoTipoDocumento(), docrTipoDocumento)) {
                            guiaRead.setNumeroDocumento(guiaRead.getNumeroDocumento() + ", " + docrNumeDocumento);
                            guiaRead.setFecha(guiaRead.getFecha() + ", " + docrFechaDocumento);
                            guiaRead.setFechaNew(guiaRead.getFechaNew() + ", " + formatoFecha(docrFechaDocumento));
                            match = true;
                            break;
                        }
                    }
                    if (match) {
                        continue;
                    }
                } else {
                    isFirst = true;
                }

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
     * Returns the first non-blank registration name; if there is none it returns the last one
     * read, and null for an empty list. Every entity must carry a RegistrationName, which is
     * dereferenced directly.
     */
    private String getRazonSocialfromPartyLegalEntityType(List<PartyLegalEntityType> partyLegalEntityTypeList) {
        String razonSocial = null;
        int n = 0;
        for (PartyLegalEntityType partyLegalEntityType : partyLegalEntityTypeList) {
            razonSocial = partyLegalEntityType.getRegistrationName().getValue();
            if (StringUtils.isNotBlank(razonSocial)) {
                break;
            }
            n++;
        }

        return razonSocial;
    }

    @Override
    public void buildDetalle() throws Exception {
        // The four column flags start at 0 and are raised by the lines below; once any line raises
        // one, later lines never lower it.
        comprobante.setIsVisibleDetalle(0);
        comprobante.setIsVisibleCodigo(0);
        comprobante.setIsVisibleISC(0);
        comprobante.setIsVisibleIGV(0);
        List<Detalle> listDetalle = new ArrayList<Detalle>();

        List<InvoiceLineType> listILInvoiceLineType = boletaVenta.getInvoiceLine();

        for (InvoiceLineType invoiceLine : listILInvoiceLineType) {

            // Each invoice line becomes one Detalle whose item number is later used as the key for
            // matching rows from the foreign-trade and detail mappings.
            Detalle detalle = new Detalle();

            // Detalle-NumeroItem
            detalle.setNumeroItem(invoiceLine.getIDValue());

            // Detalle-Cantidad
            if (invoiceLine.getInvoicedQuantity() != null) {
                InvoicedQuantityType invoicedQuantity = invoiceLine.getInvoicedQuantity();
                if (invoicedQuantity.getValue() != null)
                    detalle.setCantidad(invoicedQuantity.getValue().toString());

                // Detalle-UnidadMedida
                if (invoicedQuantity.getUnitCode() != null)
                    detalle.setUnidadMedida(invoicedQuantity.getUnitCode());

            }

            // Detalle-Item
            if (invoiceLine.getItem() != null) {
                ItemType item = invoiceLine.getItem();
                if (item.getSellersItemIdentification() != null) {
                    ItemIdentificationType identification = item.getSellersItemIdentification();
                    // Detalle-CodigoProducto
                    detalle.setCodigoProducto(identification.getIDValue());
                    // The code column is shown when any line carries a seller's item ID, even if
                    // other lines do not.
                    comprobante.setIsVisibleCodigo(1);
                }
                List<DetalleDescripcion> listDesDetalleDescripcion = new ArrayList<DetalleDescripcion>();
                for (DescriptionType description : item.getDescription()) {
                    listDesDetalleDescripcion.add(new DetalleDescripcion(description.getValue()));
                }

                List<DetallePropiedadItemAdicional> listDesDetalleItemAdicional = new ArrayList<DetallePropiedadItemAdicional>();
                // Each property adds up to three entries, in the order name, name code, value. A
                // property with name "Color" and value "Red" and no name code adds "Color" then
                // "Red".
                for (ItemPropertyType itemPropertyType : item.getAdditionalItemProperty()) {

                    if (itemPropertyType.getName() != null) {
                        listDesDetalleItemAdicional.add(new DetallePropiedadItemAdicional(itemPropertyType.getName().getValue()));
                    }
                    if (itemPropertyType.getNameCode() != null) {
                        listDesDetalleItemAdicional.add(new DetallePropiedadItemAdicional(itemPropertyType.getNameCode().getValue()));
                    }
                    if (itemPropertyType.getValue() != null) {
                        listDesDetalleItemAdicional.add(new DetallePropiedadItemAdicional(itemPropertyType.getValue().getValue()));
                    }
                }

                detalle.setListaDetalledescripcion(listDesDetalleDescripcion);
                detalle.setListaDetalleItemAdicional(listDesDetalleItemAdicional);

                if (item.getBrandNameCount() > 0) {
                    detalle.setMarcaDetalle(item.getBrandNameAtIndex(0).getValue());
                }

                if (item.getModelNameCount() > 0) {
                    detalle.setModeloDetalle(item.getModelNameAtIndex(0).getValue());
                }

                // Keeps the first non-empty additional information text, or null when every entry
                // is empty or there is none.
                AdditionalInformationType additionalInformationType =
                        Iterables.find(item.getAdditionalInformation(), new Predicate<AdditionalInformationType>() {
                            @Override
                            public boolean apply(AdditionalInformationType input) {
                                return !Strings.isNullOrEmpty(input.getValue());
                            }
                        }, null);

                detalle.setAdditionalInformation(
                            additionalInformationType == null ?
                                    null : additionalInformationType.getValue());

                // When several classifications carry a code, the last one is kept.
                List<CommodityClassificationType> listCommodityClassificationType = item.getCommodityClassification(); // CodigoProductoSunat
                if (!listCommodityClassificationType.isEmpty()) {
                    for (CommodityClassificationType commodity : listCommodityClassificationType) {
                        if (commodity.getItemClassificationCode() != null) {
                            detalle.setCodProdSunat(commodity.getItemClassificationCodeValue());
                        }
                    }
                }
                if (item.getStandardItemIdentification() != null) {
                    // A standard identification must carry an ID, because its schemeID is read
                    // without a check.
                    ItemIdentificationType standar = item.getStandardItemIdentification();
                    detalle.setCodProdGS1(standar.getIDValue());
                    detalle.setEstructuraGTIN(standar.getID().getSchemeID());
                }

            }

            if (invoiceLine.getPrice() != null) {
                PriceType price = invoiceLine.getPrice();
                if (price.getPriceAmountValue() != null)
                    detalle.setValorUnitario(price.getPriceAmountValue().toString());
                // PrecioDescuento para el detalle
                if (price.getAllowanceChargeCount() > 0) {
                    // Only the first allowance on the unit price is shown, as the discount
                    // including IGV.
                    AllowanceChargeType allowanceCharge = price.getAllowanceChargeAtIndex(0);
                    if (allowanceCharge.getAmount() != null) {
                        detalle.setDescuentoConIGV(allowanceCharge.getAmountValue().toString());
                    }
                }
            }

            // Detalle-Importe
            if (invoiceLine.getLineExtensionAmountValue() != null)
            detalle.setImporte(invoiceLine.getLineExtensionAmountValue().toString());

            // The foreign-trade row for this item replaces the unit of measure taken from the
            // invoiced quantity and adds package count and weights formatted by
            // Utilitario.getObtenerNumeroMiles; only the first matching row is used, and equals is
            // called on this line's item number, so it must be set when that mapping has rows.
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

            // For each alternative price, codGratuito takes its type code and precioUnitario its
            // amount, so the last price decides both. Prices "01" at 12.00 then "02" at 0.00 give
            // "02" and "0.00"; in reverse order they give "01" and "12.00". Either way a "02"
            // price with an amount makes the reference price column visible.
            if (invoiceLine.getPricingReference() != null) {
                PricingReferenceType pricingReference = invoiceLine.getPricingReference();
                for (PriceType price : pricingReference.getAlternativeConditionPrice()) {
                    detalle.setCodGratuito(price.getPriceTypeCodeValue());
                    if ("02".equals(price.getPriceTypeCodeValue())) {
                        if (price.getPriceAmountValue() != null) {
                            // PrecioUnitario-PrecioVenta
                            detalle.setPrecioUnitario(price.getPriceAmountValue().toString());
                            comprobante.setIsVisiblePrecioReferencial(true);
                        }
                    }
                    // PrecioUnitario-PrecioUnitario
                    if (price.getPriceAmountValue() != null)
                    detalle.setPrecioUnitario(price.getPriceAmountValue().toString());
                }

            }

            // These hold the percent form of the multiplier: a factor of 0.25 becomes 25.0 and is
            // printed as "25.0".
            double porcentajeDescuento = 0;
            double porcentajeRecargo = 0;

            // IsVisibleDetalle: 1 = discounts, 2 = charges, 3 = both
            if (invoiceLine.getAllowanceCharge() != null && !invoiceLine.getAllowanceCharge().isEmpty()) {
                List<AllowanceChargeType> listAllowanceChargeType = invoiceLine.getAllowanceCharge();

                for (AllowanceChargeType allowanceCharge : listAllowanceChargeType) {
                    // A missing charge indicator falls through to the charge branch, so an
                    // allowance without one is shown as a charge.
                    if (allowanceCharge.getChargeIndicator() != null && !allowanceCharge.getChargeIndicator().isValue()) {
                        if (allowanceCharge.getAmountValue() != null) {
                            String amount = allowanceCharge.getAmountValue().toString();
                            detalle.setDescuento(amount);
                        }

                        if (allowanceCharge.getMultiplierFactorNumericValue() != null) {
                            porcentajeDescuento =
                                    Double.parseDouble(allowanceCharge.getMultiplierFactorNumeric().getValue().toString()) * 100.00;

                            detalle.setPorcentajeDescuento(String.valueOf(porcentajeDescuento));

                            detalle.setCodDescuento(allowanceCharge.getAllowanceChargeReasonCodeValue());
                            // When a multiplier is present the base amount must be too, since
                            // toString is called on it directly.
                            detalle.setMontoBaseDescuento(allowanceCharge.getBaseAmountValue().toString());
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
                        if (allowanceCharge.getAmount() != null) {
                            detalle.setRecargo(allowanceCharge.getAmountValue().toString());
                        }
                        if (allowanceCharge.getMultiplierFactorNumeric() != null) {
                            porcentajeRecargo =
                                    Double.parseDouble(allowanceCharge.getMultiplierFactorNumeric().getValue().toString()) * 100.00;

                            detalle.setPorcentajeRecargo(String.valueOf(porcentajeRecargo));
                            // With a charge multiplier present, the reason code and base amount
                            // must be present too, as toString is called on both.
                            detalle.setCodRecargo(allowanceCharge.getAllowanceChargeReasonCodeValue().toString());
                            detalle.setMontoBaseRecargo(allowanceCharge.getBaseAmountValue().toString());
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

            // IGV and ISC are recognised by the tax scheme's name text, not its ID. The amount
            // shown is the enclosing TaxTotal's amount, and the tax type code is the last
            // non-empty one met in either branch.
            for (TaxTotalType taxTotal : invoiceLine.getTaxTotal()) {
                for (TaxSubtotalType taxSubtotal : taxTotal.getTaxSubtotal()) {
                    if (taxSubtotal.getTaxCategory() != null) {
                        TaxCategoryType taxCategory = taxSubtotal.getTaxCategory();

                        if (taxCategory.getTaxScheme() != null) {
                            if ("IGV".equals(taxCategory.getTaxScheme().getNameValue())) {
                                if (taxTotal.getTaxAmountValue() != null) {
                                    // Detalle-Igv
                                    detalle.setIgv(taxTotal.getTaxAmountValue().toString());

                                    if (taxCategory.getTaxScheme().getTaxTypeCodeValue() != null && !taxCategory.getTaxScheme().getTaxTypeCodeValue().isEmpty()) {
                                        detalle.setTipoCodigoTax(taxCategory.getTaxScheme().getTaxTypeCodeValue());
                                    }
                                    comprobante.setIsVisibleIGV(1);
                                }
                            } else if ("ISC".equals(taxCategory.getTaxScheme().getNameValue())) {
                                if (taxTotal.getTaxAmountValue() != null) {
                                    // Detalle-Isc
                                    detalle.setIsc(taxTotal.getTaxAmountValue().toString());

                                    if (taxCategory.getTaxScheme().getTaxTypeCodeValue() != null && !taxCategory.getTaxScheme().getTaxTypeCodeValue().isEmpty()) {
                                        detalle.setTipoCodigoTax(taxCategory.getTaxScheme().getTaxTypeCodeValue());
                                    }
                                    comprobante.setIsVisibleISC(1);
                                }
                            }
                        }
                    }

                }
            }

            // Copies the extra per-item fields from the first mapping row whose item equals this
            // line's number; Objects.equals lets a null on either side simply not match.
            List<MapeoDetalle> listaMapeoDetalle = mapeoUblExtentions.getListaMapeoDetalle();

            if (listaMapeoDetalle != null && !listaMapeoDetalle.isEmpty()) {
                for (MapeoDetalle mapeoDetalle: listaMapeoDetalle) {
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

            // Keeps the first non-empty note text of the line, or null when there is none.
            NoteType noteType =
                    Iterables.find(invoiceLine.getNote(), new Predicate<NoteType>() {
                        @Override
                        public boolean apply(NoteType input) {
                            return !Strings.isNullOrEmpty(input.getValue());
                        }
                    }, null);

            detalle.setNota(noteType == null ? null : noteType.getValue());

            listDetalle.add(detalle);
        }
        comprobante.setLstDetalle(listDetalle);
    }

    @Override
    public void buildObservacion() {
        // A null note list returns with the flag false and lstObservacion left as it was; an empty
        // list stores an empty list.
        List<Observacion> lstObservacion = new ArrayList<Observacion>();
        comprobante.setVisibleObservacion(false);


        List<MapeoNote> listaNoteType = mapeoUblExtentions.getListMapeoNote();

        if (listaNoteType == null) {
            return;
        }

        for (MapeoNote nota : listaNoteType) {
            Observacion observacion = new Observacion();
            // Every mapped note becomes one row even when its text is null, and any row makes the
            // section visible.
            observacion.setDescripcion(nota.getNote());
            lstObservacion.add(observacion);
        }
        if (!lstObservacion.isEmpty()){
            comprobante.setVisibleObservacion(true);
        }
        comprobante.setLstObservacion(lstObservacion);

    }


    @Override
    public void buildDatosAduanas() {
        try {
            // A null list throws in the loop and is caught before the list and flag are set, so
            // both keep their earlier values; an empty list stores an empty list and hides the
            // section.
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void buildDatosConcept() {
        try {
            // A null concept list leaves the list and flag untouched, and an empty one stores an
            // empty list and hides the section.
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void buildGrillaCuenta() {

        try {
            // Each mapping row keeps its description and four values in order; a null list leaves
            // the section untouched.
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

	// Fills the totals section of the receipt from the tax totals and
	// monetary totals of the invoice.
	@Override
	public void buildTotalComprobante() {
		// A failure anywhere, such as a null extension list or a tax subtotal without a scheme ID,
		// ends the method before either result is stored, so no totals reach the print model.
		try {
			// Variable para realizar descuentos
			double descuentos = 0.0;
			// Totales según efacturación
			double totalExportadas = 0.0;
			double totalGrabadas = 0.0;
			double totalInafectas = 0.0;
			double totalExoneradas = 0.0;
			double totalGratuita = 0.0;
			double bonificacion = 0.0;

			// Otros totales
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
			String gravadoOtrosCurrencyId = null;
			String gravadoOtrosId = null;
			String gravadoOtrosSchemeName = null;
			String gravadoOtrosSchemeAgencyName = null;
			String gravadoOtrosSchemeURI = null;
			String gravadoOtrosName = null;
			String gravadoOtrosTaxTypeCode = null;

			List<MapeoTotalMonetarioAdicional> listaMapeoTotalMonetarioAdicional = mapeoUblExtentions
					.getListaMapeoTotalMonetarioAdicional();

			// Rows are appended in a fixed order: global discount, exports, taxed, unaffected,
			// exempt, free, bonus, ISC, IGV, FISE, other charges, other discounts, total to pay.
			// detalleTotales collects the same figures as plain strings for
			// comprobante.setLstTotales.
			List<TotalComprobante> lstTotales = new ArrayList<TotalComprobante>();
			// tag List<TaxTotalType>
			Detalle detalleTotales = new Detalle();
			List<TaxTotalType> listTaxtotal = boletaVenta.getTaxTotal();
			// Only codes "2005", "1001", "1004" and "2004" are summed; other IDs and entries
			// without an ID are skipped. Values add as doubles, so "100.00" and "50.50" under
			// "1001" give totalGrabadas 150.5, later printed as "150.5" through String.valueOf.
			for (MapeoTotalMonetarioAdicional cefactTMA : listaMapeoTotalMonetarioAdicional) {
				if (cefactTMA.getId() == null) {
					continue;
				}
				// tag cbc:ID
				String id = cefactTMA.getId();
				// código de acuerdo a catálogo 53
				// Descuentos totales cargos
				if (id.equals("2005")) {
					// tag cbc:PayableAmount
					try {
						// A value that cannot be parsed is skipped; amounts already added for the
						// same code are kept.
						descuentos += Double.valueOf(cefactTMA.getImporteAPagar());
					} catch (Exception e) {

						e.printStackTrace();
					}
				}
				// tag cbc:PayableAmount
				// Sumatoria Operaciones Gravadas
				else if (id.equals("1001")) {
					try {
						totalGrabadas += Double.valueOf(cefactTMA.getImporteAPagar());
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				// tag cbc:PayableAmount
				// Sumatoria Operaciones Gratuitas
				else if (id.equals("1004")) {
					try {
						totalGratuita += Double.valueOf(cefactTMA.getImporteAPagar());
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				// tag cbc:PayableAmount
				// Descuentos Globales que NO afectan la base imponible
				// del IGV/IVAP
				else if (id.equals("2004")) {
					try {
						bonificacion += Double.valueOf(cefactTMA.getImporteAPagar());
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			// Each subtotal's scheme ID chooses which variables it fills. A later subtotal with
			// the same ID overwrites the earlier strings, and the unaffected, exempt and export
			// totals are assigned rather than added, so only the last subtotal of each code
			// counts. A subtotal without a scheme ID leaves codCategoria null, and the first
			// equals call on it throws.
			if (!listTaxtotal.isEmpty()) {
				for (TaxTotalType taxTotalType : listTaxtotal) {
					List<TaxSubtotalType> listTaxSubTotalType = taxTotalType.getTaxSubtotal();
					if (!listTaxSubTotalType.isEmpty()) {
						for (TaxSubtotalType taxSubTotalType : listTaxSubTotalType) {
							// Accediendo al cbc:ID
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
								// código según catálogo 5

								if (codCategoria.equals("1000")) {
									// The percentage is stored as text with " %" appended: a
									// percent value of 18.00 gives "18.00 %".
									if (taxSubTotalType.getTaxableAmountValue() != null) {
										baseGravadoIGV = taxSubTotalType.getTaxableAmountValue().toString();
									}
									if (taxSubTotalType.getTaxAmountValue() != null) {
										valorGravadoIGV = taxSubTotalType.getTaxAmountValue().toString();
									}
									if (taxSubTotalType.getPercentValue() != null) {
										porcentajeGravadoIGV = taxSubTotalType.getPercentValue().toString() + " %";
									}
								}
								if (codCategoria.equals("2000")) {
									if (taxSubTotalType.getTaxableAmountValue() != null) {
										baseGravadoISC = taxSubTotalType.getTaxableAmountValue().toString();
									}
									if (taxSubTotalType.getTaxAmountValue() != null) {
										valorGravadoISC = taxSubTotalType.getTaxAmountValue().toString();
										// The ISC amount is parsed here so the ISC row further
										// down can test it against zero.
										isc = Double.parseDouble(valorGravadoISC);
										// TODO Implementar todos los demas tributos
										gravadoIscCurrencyId = taxSubTotalType.getTaxAmount().getCurrencyID();
										gravadoIscTaxAmount = taxSubTotalType.getTaxAmountValue().toString();
										gravadoIscId = taxSubTotalType.getTaxCategory().getTaxScheme().getIDValue();
										gravadoIscSchemeName = taxSubTotalType.getTaxCategory().getTaxScheme().getID()
												.getSchemeName();
										gravadoIscSchemeAgencyName = taxSubTotalType.getTaxCategory().getTaxScheme()
												.getID().getSchemeAgencyName();
										gravadoIscSchemeURI = taxSubTotalType.getTaxCategory().getTaxScheme().getID()
												.getSchemeURI();
										gravadoIscName = taxSubTotalType.getTaxCategory().getTaxScheme().getNameValue();
										gravadoIscTaxTypeCode = taxSubTotalType.getTaxCategory().getTaxScheme()
												.getTaxTypeCodeValue();

									}
									if (taxSubTotalType.getPercentValue() != null) {
										porcentajeGravadoISC = taxSubTotalType.getPercentValue().toString() + " %";
									}
								}
								// The other-tax base is recorded whenever present; its currency
								// and scheme attributes only when an amount is present too.
								if (codCategoria.equals("9999")) {
									if (taxSubTotalType.getTaxableAmountValue() != null) {
										baseGravadoOtros = taxSubTotalType.getTaxableAmountValue().toString();
										gravadoOtrosTaxableAmount = taxSubTotalType.getTaxableAmountValue().toString();
									}
									if (taxSubTotalType.getTaxAmountValue() != null) {
										valorGravadoOtros = taxSubTotalType.getTaxAmountValue().toString();
										gravadoOtrosCurrencyId = taxSubTotalType.getTaxAmount().getCurrencyID();
										gravadoOtrosId = taxSubTotalType.getTaxCategory().getTaxScheme().getIDValue();
										gravadoOtrosSchemeName = taxSubTotalType.getTaxCategory().getTaxScheme()
												.getID().getSchemeName();
										gravadoOtrosSchemeAgencyName = taxSubTotalType.getTaxCategory().getTaxScheme()
												.getID().getSchemeAgencyName();
										gravadoOtrosSchemeURI = taxSubTotalType.getTaxCategory().getTaxScheme().getID()
												.getSchemeURI();
										gravadoOtrosName = taxSubTotalType.getTaxCategory().getTaxScheme()
												.getNameValue();
										gravadoOtrosTaxTypeCode = taxSubTotalType.getTaxCategory().getTaxScheme()
												.getTaxTypeCodeValue();
									}
								}
								if (codCategoria.equals("1016")) {
									TotalComprobante total = new TotalComprobante();
									if (taxSubTotalType.getTaxableAmountValue() != null) {
										baseGravadoIVAP = taxSubTotalType.getTaxableAmountValue().toString();
										total.setTaxableAmount(taxSubTotalType.getTaxableAmountValue().toString());
									}
									if (taxSubTotalType.getTaxAmountValue() != null) {
										valorGravadoIVAP = taxSubTotalType.getTaxAmountValue().toString();
										total.setTaxableAmount(taxSubTotalType.getTaxableAmount().toString());
										total.setTaxAmount(taxSubTotalType.getTaxAmountValue().toString());
										total.setId(taxSubTotalType.getTaxCategory().getTaxScheme().getIDValue());
										total.setSchemeName(
												taxSubTotalType.getTaxCategory().getTaxScheme().getID().getSchemeName());
										total.setSchemeAgencyName(taxSubTotalType.getTaxCategory().getTaxScheme().getID()
												.getSchemeAgencyName());
										total.setSchemeURI(
												taxSubTotalType.getTaxCategory().getTaxScheme().getID().getSchemeURI());
										total.setName(taxSubTotalType.getTaxCategory().getTaxScheme().getNameValue());
										total.setTaxTypeCode(taxSubTotalType.getTaxCategory().getTaxScheme()
												.getTaxTypeCodeValue());
									}
									if (taxSubTotalType.getPercentValue() != null) {
										porcentajeGravadoIVAP = taxSubTotalType.getPercentValue().toString() + " %";
									}
								}
								// For unaffected, exempt and export subtotals, the tax amount must
								// be present whenever the taxable amount is, because toString is
								// called on it directly.
								if (codCategoria.equals("9998")) {
									if (taxSubTotalType.getTaxableAmountValue() != null) {

										valorInafectas = taxSubTotalType.getTaxableAmountValue().toString();
										totalInafectas = Double.parseDouble(valorInafectas);

										inafectaTaxableAmount = taxSubTotalType.getTaxableAmountValue().toString();
										inafectaCurrencyId = taxSubTotalType.getTaxableAmount().getCurrencyID();
										inafectaTaxAmount = taxSubTotalType.getTaxAmountValue().toString();
										inafectaId = taxSubTotalType.getTaxCategory().getTaxScheme().getIDValue();
										inafectaSchemeName = taxSubTotalType.getTaxCategory().getTaxScheme().getID()
												.getSchemeName();
										inafectaSchemeAgencyName = taxSubTotalType.getTaxCategory().getTaxScheme()
												.getID().getSchemeAgencyName();
										inafectaSchemeURI = taxSubTotalType.getTaxCategory().getTaxScheme().getID()
												.getSchemeURI();
										inafectaName = taxSubTotalType.getTaxCategory().getTaxScheme().getNameValue();
										inafectaTaxTypeCode = taxSubTotalType.getTaxCategory().getTaxScheme()
												.getTaxTypeCodeValue();
									}
								}
								if (codCategoria.equals("9997")) {
									if (taxSubTotalType.getTaxableAmountValue() != null) {
										valorExoneradas = taxSubTotalType.getTaxableAmountValue().toString();
										totalExoneradas = Double.parseDouble(valorExoneradas);

										exoneradaTaxableAmount = taxSubTotalType.getTaxableAmountValue().toString();
										exoneradaCurrencyId = taxSubTotalType.getTaxableAmount().getCurrencyID();
										exoneradaTaxAmount = taxSubTotalType.getTaxAmountValue().toString();
										exoneradaId = taxSubTotalType.getTaxCategory().getTaxScheme().getIDValue();
										exoneradaSchemeName = taxSubTotalType.getTaxCategory().getTaxScheme().getID()
												.getSchemeName();
										exoneradaSchemeAgencyName = taxSubTotalType.getTaxCategory().getTaxScheme()
												.getID().getSchemeAgencyName();
										exoneradaSchemeURI = taxSubTotalType.getTaxCategory().getTaxScheme().getID()
												.getSchemeURI();
										exoneradaName = taxSubTotalType.getTaxCategory().getTaxScheme().getNameValue();
										exoneradaTaxTypeCode = taxSubTotalType.getTaxCategory().getTaxScheme()
												.getTaxTypeCodeValue();
									}
								}
								if (codCategoria.equals("9996")) {
									if (taxSubTotalType.getTaxableAmountValue() != null) {
										{
											// TODO A donde se guarda este valor
											baseGratuitoImpuesto = taxSubTotalType.getTaxableAmountValue().toString();
										}
									}
									if (taxSubTotalType.getTaxAmountValue() != null) {
										valorGratuitoImpuesto = taxSubTotalType.getTaxAmountValue().toString();
									}
								}
								if (codCategoria.equals("9995")) {
									if (taxSubTotalType.getTaxableAmountValue() != null) {
										{
											valorExportadas = taxSubTotalType.getTaxableAmountValue().toString();
											totalExportadas = Double.parseDouble(valorExportadas);

											exportadaTaxableAmount = taxSubTotalType.getTaxableAmountValue().toString();
											exportadaCurrencyId = taxSubTotalType.getTaxableAmount().getCurrencyID();
											exportadaTaxAmount = taxSubTotalType.getTaxAmountValue().toString();
											exportadaId = taxSubTotalType.getTaxCategory().getTaxScheme().getIDValue();
											exportadaSchemeName = taxSubTotalType.getTaxCategory().getTaxScheme().getID()
													.getSchemeName();
											exportadaSchemeAgencyName = taxSubTotalType.getTaxCategory().getTaxScheme()
													.getID().getSchemeAgencyName();
											exportadaSchemeURI = taxSubTotalType.getTaxCategory().getTaxScheme().getID()
													.getSchemeURI();
											exportadaName = taxSubTotalType.getTaxCategory().getTaxScheme()
													.getNameValue();
											exportadaTaxTypeCode = taxSubTotalType.getTaxCategory().getTaxScheme()
													.getTaxTypeCodeValue();
										}
									}
								}
							}
						}
					}
				}
			}
			// Incluir totales por descuentos globales
			Boolean estadoTotalDescuentoGlobal = false;
			MonetaryTotalType monetaryTotalType = boletaVenta.getLegalMonetaryTotal();
			MapeoLegalMonetary legalMonetaryTotal = mapeoUblExtentions.getMapeoLegalMonetary();
			// The global discount row is added first, only when the mapping has a non-empty
			// allowance total, and shows that text as given.
			if (legalMonetaryTotal != null) {
				// tag MapeoLegalMonetary.getAllowanceTotalAmount
				if (legalMonetaryTotal.getAllowanceTotalAmount() != null) {
					if (!legalMonetaryTotal.getAllowanceTotalAmount().isEmpty()) {
						estadoTotalDescuentoGlobal = true;
					}
				}
				if (estadoTotalDescuentoGlobal) {
					TotalComprobante total = new TotalComprobante();
					total.setDescripcionValor(valores.getProperty("totales.dsctoGlobal"));
					total.setValor(legalMonetaryTotal.getAllowanceTotalAmount());
					lstTotales.add(total);
				}
			}

			// Si todos los tipos de operaciones vienen en ceros entonces
			// imprimir todos
			Boolean estadoTotales = false;
			// When all five operation totals are zero, the exports, taxed, unaffected and exempt
			// rows are still added, each showing "0.0"; the free row still needs a non-zero total
			// of its own.
			if ((totalGrabadas == 0) && (totalInafectas == 0) && (totalExoneradas == 0) && (totalGratuita == 0)
					&& (totalExportadas == 0)) {
				estadoTotales = true;
			}
			// Imprimir Exportaciones

			if ((totalExportadas * 1.0 != 0.0) || estadoTotales) {
				// The export row carries the attributes gathered from the "9995" subtotal; they
				// stay null when that subtotal was absent or had no taxable amount.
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
			// Imprimir Totales GRAVADAS
			if ((totalGrabadas * 1.0 != 0.0) || estadoTotales) {
				TotalComprobante total = new TotalComprobante();
				total.setDescripcionValor(valores.getProperty("totales.gravadas"));
				total.setValor(String.valueOf(totalGrabadas));
				detalleTotales.setTotal_gravada(String.valueOf(totalGrabadas));
				lstTotales.add(total);
			}
			// Imprimir Inafectas
			if ((totalInafectas * 1.0 != 0.0) || estadoTotales) {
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
			if ((totalExoneradas * 1.0 != 0.0) || estadoTotales) {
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
			// The free row uses the "1004" sum from the extension totals and carries no tax
			// attributes.
			if (totalGratuita * 1.0 != 0.0) {
				TotalComprobante total = new TotalComprobante();
				total.setDescripcionValor(valores.getProperty("totales.gratuitas"));
				total.setValor(String.valueOf(totalGratuita));
				detalleTotales.setTotal_gratuita(String.valueOf(totalGratuita));
				// Aqui falta Agregar los atributos para construir el xml
				lstTotales.add(total);
			}
			// The bonus row uses the "2004" sum and reads the label key "bonificacion", which has
			// no "totales." prefix.
			if (bonificacion * 1.0 != 0.0) {
				TotalComprobante total = new TotalComprobante();
				total.setDescripcionValor(valores.getProperty("bonificacion"));
				total.setValor(String.valueOf(bonificacion));
				lstTotales.add(total);
			}
			// The ISC row needs both a non-zero parsed amount and its text, which come from the
			// "2000" subtotal.
			if (isc * 1.0 != 0.0 && valorGravadoISC != null) {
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
			// igv o ivap (ivap es campo nulo)
			TotalComprobante total = new TotalComprobante();
			// The IGV row is always added; without a "1000" amount it shows "0.00", and without a
			// percentage it shows "0.00" with no " %" suffix.
			total.setDescripcionValor(valores.getProperty("totales.igv"));
			if (valorGravadoIGV != null) {
				total.setValor(valorGravadoIGV);
				detalleTotales.setTotal_igv(valorGravadoIGV);
			} else {
				total.setValor("0.00");
				detalleTotales.setTotal_igv("0.00");
			}
			if (porcentajeGravadoIGV != null) {
				total.setPorcentaje(porcentajeGravadoIGV);
			} else {
				total.setPorcentaje("0.00");
			}
			lstTotales.add(total);
			if (totalFise * 1.0 != 0.0) {
				total = new TotalComprobante();
				total.setDescripcionValor(valores.getProperty("totales.fise"));
				total.setValor(String.valueOf(totalFise));
				lstTotales.add(total);
			}
			if (valorGravadoOtros != null) {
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
			}

			// Only the exact text "0.00" counts as zero here, so a charge total written as "0" or
			// "0.0" still adds a row.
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

			// The "2005" discount sum goes only to detalleTotales; no row in the printed list
			// shows it.
			if (descuentos * 1.0 != 0) {
				detalleTotales.setTotal_descuento(String.valueOf(descuentos));
			}
			// tag cbc:AllowanceTotalAmount
			if ((monetaryTotalType != null) && (monetaryTotalType.getAllowanceTotalAmount() != null)) {
				// Any allowance total present in the invoice adds a row, a zero one included.
				total = new TotalComprobante();
				total.setDescripcionValor(valores.getProperty("totales.otrosDescuentos"));
				total.setValor(monetaryTotalType.getAllowanceTotalAmountValue().toString());
				lstTotales.add(total);
			}
			// Importe total a pagar
			// tag cbc:PayableAmount
			String montoTotalPagar = monetaryTotalType.getPayableAmountValue().toString();
			// A missing payable amount throws while it is read, and since both results are stored
			// only after this point, the whole totals section stays unset.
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

    @Override
    public void buildLeyenda() {

        // Only notes whose locale ID is all digits are read. Codes 1002 to 2009 and 7000 to 7009
        // become legends; 6002 goes into the header's special registry number, so buildCabecera
        // must already have stored a header. Notes "1000", "2006" and "6002" give one legend, from
        // "2006"; "1000" is read by buildTotalEnLetras instead.
        List<Leyenda> lstLeyenda = new ArrayList<Leyenda>();
        for (NoteType note : boletaVenta.getNote()) {
        	if(StringUtils.isNumeric(note.getLanguageLocaleID())) {
        		
            if ((Integer.valueOf(note.getLanguageLocaleID()) >= 1002) && (Integer.valueOf(note.getLanguageLocaleID()) <= 2009)) {
                lstLeyenda.add(new Leyenda(note.getValue()));
            }

            if (Integer.valueOf(note.getLanguageLocaleID()) == 6002) {
                comprobante.getCabecera().setNroRegistroEspecial(note.getValue());
            }

            if ((Integer.valueOf(note.getLanguageLocaleID()) >= 7000) && (Integer.valueOf(note.getLanguageLocaleID()) <= 7009)) {
                lstLeyenda.add(new Leyenda(note.getValue()));
            }
        	}
        }

        // The flag is reset before the check, so it is true exactly when at least one legend was
        // collected.
        comprobante.setVisibleLeyenda(false);		
        if (!lstLeyenda.isEmpty()) {
            comprobante.setVisibleLeyenda(true);
        }
        
        comprobante.setLstLeyenda(lstLeyenda);
    }
    
    /**
     * Only allowances whose reason code is numeric and lies in 2 to 3 or 49 to 50 become rows;
     * "51" and the like are left to buildPercepcion. The indicator moves 10 to 0 on a first
     * discount and 10 to 1 on a first charge, then to 2 once both kinds are seen, so a charge
     * followed by a discount goes 10, 1, 2.
     */
    @Override
    public void buildDescuentoRecargo() {
        String montoDescuento = null;
        DescuentoRecargo descuentoRecargo = new DescuentoRecargo();
        List<DescuentoRecargoDetalle> lstDescuentoRecargoDetalles = new ArrayList<DescuentoRecargoDetalle>();

        // The total shown is the mapping's allowance total text, not a sum of the rows; it stays
        // null without that mapping.
        MapeoLegalMonetary monetaryTotalType = mapeoUblExtentions.getMapeoLegalMonetary();
        if (monetaryTotalType != null) {
            montoDescuento = monetaryTotalType.getAllowanceTotalAmount();
        }
        // 10: no discount or charge found yet; 0: discounts only; 1: charges only; 2: both
        descuentoRecargo.setIndicadorDescuentoRecargo(10);

        for (final AllowanceChargeType allowanceCharge : boletaVenta.getAllowanceCharge()) {
            if (allowanceCharge != null) {
            	if(StringUtils.isNumeric(allowanceCharge.getAllowanceChargeReasonCodeValue())) {
            	
	                if (((Integer.valueOf(allowanceCharge.getAllowanceChargeReasonCodeValue()) >= 2) && (Integer.valueOf(allowanceCharge.getAllowanceChargeReasonCodeValue()) <= 3)) ||
	                        ((Integer.valueOf(allowanceCharge.getAllowanceChargeReasonCodeValue()) >= 49) && (Integer.valueOf(allowanceCharge.getAllowanceChargeReasonCodeValue()) <= 50))
	                ) {
	                    String descripcion = "";
	                    DescuentoRecargoDetalle descuentoRecargoDetalle = new DescuentoRecargoDetalle();
	
	                    // All reason texts are joined with no separator: reasons "Promo" and
	                    // "Club" give "PromoClub".
	                    if (!allowanceCharge.getAllowanceChargeReason().isEmpty() && allowanceCharge.getAllowanceChargeReason() != null) {
	                        List<AllowanceChargeReasonType> listAllowanceChargeReason = allowanceCharge.getAllowanceChargeReason();
	                        for(AllowanceChargeReasonType allowanceChargeReason : listAllowanceChargeReason) {
	                            descripcion += allowanceChargeReason.getValue();
	                        }
	
	                    }
	                    descuentoRecargoDetalle.setDescripcion(descripcion);
	                    descuentoRecargoDetalle.setCodMotivo(allowanceCharge.getAllowanceChargeReasonCodeValue());
	
	                    if (allowanceCharge.getMultiplierFactorNumeric() != null) {
	                        descuentoRecargoDetalle.setPorcentajeAplicado((allowanceCharge.getMultiplierFactorNumericValue()).toString());
	                    }
	
	                    if (allowanceCharge.getBaseAmount() != null) {
	                        descuentoRecargoDetalle.setMontoBase((allowanceCharge.getBaseAmountValue()).toString());
	                    }
	
	                    // The amount must be present for every matching allowance, since toString
	                    // is called on it directly; a missing charge indicator leaves both
	                    // discount and charge empty and the indicator unchanged.
	                    String descRecMonto = (allowanceCharge.getAmountValue()).toString();
	                    if (allowanceCharge.getChargeIndicator() != null) {
	                        if (!allowanceCharge.getChargeIndicator().isValue()) {
	                            descuentoRecargoDetalle.setDescuento(descRecMonto);
	                            switch (descuentoRecargo.getIndicadorDescuentoRecargo()) {
	                                case 1:
	                                    descuentoRecargo.setIndicadorDescuentoRecargo(2);
	                                    break;
	                                case 10:
	                                    descuentoRecargo.setIndicadorDescuentoRecargo(0);
	                                    break;
	                            }
	                        } else {
	                            descuentoRecargoDetalle.setRecargo(descRecMonto);
	
	                            switch (descuentoRecargo.getIndicadorDescuentoRecargo()) {
	                                case 0:
	                                    descuentoRecargo.setIndicadorDescuentoRecargo(2);
	                                    break;
	                                case 10:
	                                    descuentoRecargo.setIndicadorDescuentoRecargo(1);
	                                    break;
	                            }
	                        }
	                    }
	                    lstDescuentoRecargoDetalles.add(descuentoRecargoDetalle);
	                    // Any matching allowance makes the section visible.
	                    comprobante.setVisbleDescuentoRecargo(true);
	                }
                }
            }
            descuentoRecargo.setMontoTotalDescuentoRecargo(montoDescuento);
            descuentoRecargo.setLstDescuentoRecargoDetalle(lstDescuentoRecargoDetalles);
            comprobante.setDescuentoRecargo(descuentoRecargo);
        }
    }

    /**
     * Every non-null payment term is treated as a detraction and makes the section visible. The
     * description builder is shared across terms, so two terms produce both texts one after the
     * other, and the symbol and currency words carry over from an earlier term when a later one
     * has no currency. A term with percent 12 and amount 120.00 appends the label, "12 % " and
     * "(<symbol> 120.00 <words>)".
     */
    @Override
    public void buildDetracccion() {
        comprobante.setVisibleDetraccion(false);
        Detraccion detraccion = new Detraccion();
        StringBuilder descripcion = new StringBuilder();
        String simbolo = null;
        String monedaLetras = null;

        List<PaymentTermsType> paymentTermsType = boletaVenta.getPaymentTerms();

        if (!paymentTermsType.isEmpty()) {
            for (PaymentTermsType termsType : paymentTermsType) {
                if (termsType != null) {
                    if (termsType.getAmount() != null && termsType.getAmount().getCurrencyID() != null) {
                        simbolo = catalogo.getProperty("catalogo.tci.msim." + termsType.getAmount().getCurrencyID());
                        monedaLetras = catalogo.getProperty("catalogo.tci.mletras." + termsType.getAmount().getCurrencyID());
                    }
                    descripcion.append(valores.getProperty("detraccion.descripcion"));
                    if (termsType.getPaymentPercentValue() != null) {
                        descripcion.append(termsType.getPaymentPercentValue().toString() + " % ");
                    }
                    if (termsType.getAmountValue() != null) {
                        descripcion.append("(" + simbolo + " " + termsType.getAmountValue().toString() + " " + monedaLetras + ")");
                    }
                    detraccion.setDescripcion(descripcion.toString());
                    if (termsType.getAmountValue() != null) {
                        detraccion.setImporteDetraccion((termsType.getAmountValue()).toString());
                    }
                    detraccion.setMonedaDetraccion(monedaLetras);
                    detraccion.setSimboloMonedaDetraccion(simbolo);

                    if (termsType.getPaymentPercentValue() != null) {
                        detraccion.setPorcentajeDetraccion((termsType.getPaymentPercentValue()).toString());
                    }

                    // The reference value comes from the last extension total with ID "2003".
                    List<MapeoTotalMonetarioAdicional> totalMonetarioAdicionales = mapeoUblExtentions.getListaMapeoTotalMonetarioAdicional();
                    if (totalMonetarioAdicionales != null && !totalMonetarioAdicionales.isEmpty()) {
                        for (MapeoTotalMonetarioAdicional totalMonetario : totalMonetarioAdicionales) {
                            if (totalMonetario.getId() != null && totalMonetario.getId().equals("2003")) {
                                detraccion.setValorReferencial(totalMonetario.getValorReferencial());
                            }
                        }
                    }

                    comprobante.setVisibleDetraccion(true);
                    // Runs once per term, and each call rebuilds the detail list from the whole
                    // invoice, so the list from the last call is the one kept.
                    procesarDetraccionDetalles(detraccion);
                }
            }
        }
        comprobante.setDetracccion(detraccion);
    }

    @Override
    public void buildHospedaje() {
        List<Hospedaje> lstHospedajes = new ArrayList<Hospedaje>();
        comprobante.setVisibleHospedaje(false);
        for (MapeoPropiedadAdicional mapeoPropiedadAdicional : mapeoUblExtentions.getListaMapeoPropiedadAdicional()) {
            // Ints.tryParse gives null for a non-numeric ID, which is skipped; IDs 4000 to 4999
            // become lodging rows labelled from catalogue 15, for example key "catalogo.15.4003".
            Integer id = Ints.tryParse(mapeoPropiedadAdicional.getId());
			if (id != null && id >= 4000 && id < 5000) {
				Hospedaje hospedaje = new Hospedaje();
				hospedaje.setId(mapeoPropiedadAdicional.getId());
				hospedaje.setLabelConcepto(catalogo.getProperty("catalogo.15." + mapeoPropiedadAdicional.getId(), null));
				hospedaje.setConcepto(mapeoPropiedadAdicional.getValor());
				lstHospedajes.add(hospedaje);
			}
        }        

        // Rows are ordered through Utilitario.ordenarLista using the method name "getId", then the
        // flag is set from whether any exist.
        Utilitario.ordenarLista(lstHospedajes, "getId");

        comprobante.setVisibleHospedaje(!lstHospedajes.isEmpty());		
        comprobante.setLstHospedaje(lstHospedajes);
    }


    @Override
    public void buildProveedor() {
        List<Proveedor> lstProveedor = new ArrayList<Proveedor>();
        comprobante.setVisibleProveedor(false);
        for (MapeoPropiedadAdicional mapeoPropiedadAdicional : mapeoUblExtentions.getListaMapeoPropiedadAdicional()) {
            Integer id = Ints.tryParse(mapeoPropiedadAdicional.getId());
			// Only IDs 5000 to 5003 are supplier rows; 5004 and above fall outside the strict
			// bound.
			if (id != null && id >= 5000 && id < 5004) {
            	Proveedor proveedor = new Proveedor();
				proveedor.setId(mapeoPropiedadAdicional.getId());
				proveedor.setLabelConcepto(catalogo.getProperty("catalogo.15." + mapeoPropiedadAdicional.getId()));
				proveedor.setConcepto(mapeoPropiedadAdicional.getValor());
				lstProveedor.add(proveedor);
			}
        }

        Utilitario.ordenarLista(lstProveedor, "getId");
        
        if(lstProveedor.size() > 0) {
        	comprobante.setVisibleProveedor(true);	
        }
            
        comprobante.setLstProveedor(lstProveedor);
    }

    @Override
    public void buildPercepcion() {
        // The row list and the totals object are stored only after the loop, so any exception
        // inside it leaves both unset.
        try {
            List<Percepcion> percepcions = null;
            comprobante.setVisiblePercepcion(false);
            Percepcion valoresPercepcion = new Percepcion();

            if (boletaVenta.getAllowanceCharge() != null) {
                for (final AllowanceChargeType allowanceCharge : boletaVenta.getAllowanceCharge()) {

                    if (allowanceCharge != null) {
                    	// Non-numeric reason codes are skipped before Integer.valueOf runs; codes
                    	// 51 to 53 produce rows and make the section visible.
                    	if(StringUtils.isNumeric(allowanceCharge.getAllowanceChargeReasonCodeValue())) {
                        Percepcion percepcion = new Percepcion();

                        if (allowanceCharge.getAllowanceChargeReasonCodeValue() != null) {
                            percepcion.setRegimenPercepcion(allowanceCharge.getAllowanceChargeReasonCodeValue());
                        }

                        if (allowanceCharge.getMultiplierFactorNumericValue() != null) {
                            percepcion.setTasaRegimenPercepcion(allowanceCharge.getMultiplierFactorNumericValue().toString());
                        }

                        if (Integer.valueOf(allowanceCharge.getAllowanceChargeReasonCodeValue()) >= 51 && Integer.valueOf(allowanceCharge.getAllowanceChargeReasonCodeValue()) <= 53) {
                            percepcions = new ArrayList<Percepcion>();

                            if (allowanceCharge.getAmount() != null) {
                                percepcion.setDescripcion(valores.getProperty("percepcion.monto"));
                                percepcion.setValor(allowanceCharge.getBaseAmountValue().toString());
                                valoresPercepcion.setMontoPercepcion(allowanceCharge.getBaseAmountValue().toString());
                                percepcions.add(percepcion);
                            } else {
                                percepcion = new Percepcion();
                                percepcion.setDescripcion(valores.getProperty("percepcion.monto"));
                                percepcion.setValor("0.00");
                                valoresPercepcion.setMontoPercepcion("0.00");
                                percepcions.add(percepcion);
                            }

                            if (allowanceCharge.getBaseAmount() != null) {
                                percepcion = new Percepcion();
                                percepcion.setDescripcion(valores.getProperty("percepcion.descripcion"));
                                percepcion.setValor(allowanceCharge.getAmountValue().toString());
                                valoresPercepcion.setPercepcion(allowanceCharge.getAmountValue().toString());
                                percepcions.add(percepcion);
                            } else {
                                percepcion = new Percepcion();
                                percepcion.setDescripcion(valores.getProperty("percepcion.descripcion"));
                                percepcion.setValor("0.00");
                                valoresPercepcion.setPercepcion("0.00");
                                percepcions.add(percepcion);
                            }

                            // The "2001" extension total adds a total row, showing "0.00" when its
                            // value is null or "0.00". Non-null entries must carry an ID, since
                            // equals is called on it.
                            for (MapeoTotalMonetarioAdicional perce : mapeoUblExtentions.getListaMapeoTotalMonetarioAdicional()) {
                                if (perce != null && perce.getId().equals("2001")) {

                                    if (perce.getMontoTotal() != null && !perce.getMontoTotal().equals("0.00")) {
                                        percepcion = new Percepcion();
                                        percepcion.setDescripcion(valores.getProperty("percepcion.total"));
                                        percepcion.setValor(perce.getMontoTotal());
                                        valoresPercepcion.setTotalPercepcion(perce.getMontoTotal());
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
            }
            comprobante.setLstPercepcion(percepcions);
            comprobante.setPercepcion(valoresPercepcion);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    @Override
	public void buildVehiculo() {

		try {

			// Needs buildDetalle to have run, because it reads the first Detalle; the Assert
			// checks throw IllegalArgumentException when there are no lines, no details or no
			// item, and the catch then leaves the vehicle unset.
			MapeoVehiculo mapeoVehiculo = mapeoUblExtentions.getMapeoVehiculo();
			Vehiculo vehiculo = new Vehiculo();

			if (mapeoVehiculo == null) {
				return;
			}

			try {
				// copyProperties fills same-named properties first; the explicit sets below then
				// take precedence for the fields they cover. A copy failure is logged and building
				// continues with the explicit values.
				BeanUtils.copyProperties(mapeoVehiculo, vehiculo);
			} catch (Exception e) {
				logger.error("Error el momento de armar la data relacionada con la entidad vehiculo", e);
			}

			Assert.isTrue(boletaVenta.getInvoiceLine().size() > 0,
					"TODO: Mejorar mensaje de error: facturaBuilder.buildVehiculo()");
			Assert.isTrue(comprobante.getLstDetalle().size() > 0,
					"TODO: Mejorar mensaje de error: facturaBuilder.buildVehiculo()");

			InvoiceLineType firstInvoiceLine = boletaVenta.getInvoiceLine().get(0);
			Detalle firstDetalle = comprobante.getLstDetalle().get(0);

			Assert.isTrue(firstInvoiceLine.getItem() != null,
					"TODO: Mejorar mensaje de error: facturaBuilder.buildVehiculo()");

			// Brand and model come from the first invoice line's item, and price, quantity and
			// discount from the first Detalle, so the vehicle is always described by line one.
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
			vehiculo.setModel(mapeoVehiculo.getModel());
			vehiculo.setBrandName(mapeoVehiculo.getBrandName());
			vehiculo.setKilometres(mapeoVehiculo.getKilometres());
			vehiculo.setWorkorder(mapeoVehiculo.getWorkorder());
			vehiculo.setZone(mapeoVehiculo.getZone());
			vehiculo.setOrdernumber(mapeoVehiculo.getOrdernumber());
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
		Anticipo anticipoPlantilla = null;
		String fechaRecepcion = null;
		String serieNumero = null;

		// Nothing is stored when the mapping or its detail list is missing; otherwise
		// copyProperties seeds the Anticipo from the mapping.
		MapeoAnticipo mapeoAnticipo = mapeoUblExtentions.getMapeoAnticipo();
		AnticipoDetalle anticipoDetallePlantilla;
		double montoAnticipoDetalle;
		double total = 0;

		try {
			if (null == mapeoAnticipo || null == mapeoAnticipo.getListaMapeoAnticipoDetalle()) {
				return;
			}
			anticipoPlantilla = new Anticipo();
			BeanUtils.copyProperties(mapeoAnticipo, anticipoPlantilla);

			List<PaymentType> listPaymentTypes = boletaVenta.getPrepaidPayment();

			int contAdvance = 0;
			int contAdvance2 = 0;
			int contPrepaid = 0;
			int contPrepaid2 = 0;
			int contPrepaidAdvance = 0;

			// Arreglo para ambos tags PrepaidPayment (2)
			int cantAdvance = mapeoAnticipo.getListaMapeoAnticipoDetalle().size();
			int cantPrepaid = listPaymentTypes.size();

			// The amount table is sized by detail rows but filled by prepaid payments, so the code
			// relies on there being no more payments than details; an extra payment throws, and
			// the catch still stores the partly filled Anticipo.
			String[][] arregloAdvance = new String[cantAdvance][2];
			String[][] arregloPrepaid = new String[cantPrepaid][3];

			List<AnticipoDetalle> lstAnticipoDetalle = new ArrayList<>();
			for (PaymentType lstAnticipoPrepaid : boletaVenta.getPrepaidPayment()) {
				if (null != lstAnticipoPrepaid.getPaidAmountValue()) {
					// Column 0 holds each payment's paid amount as text, "0.00" when absent;
					// column 1, filled next, holds each detail's amount without IGV, also "0.00"
					// when absent.
					arregloAdvance[contAdvance][0] = lstAnticipoPrepaid.getPaidAmountValue().toString();
				} else {
					arregloAdvance[contAdvance][0] = "0.00";
				}
				contAdvance++;
			}

			for (MapeoAnticipoDetalle anticipoDetalle : mapeoAnticipo.getListaMapeoAnticipoDetalle()) {
				if (null != anticipoDetalle.getMontoSinIGV()) {
					arregloAdvance[contAdvance2][1] = anticipoDetalle.getMontoSinIGV();
				} else {
					arregloAdvance[contAdvance2][1] = "0.00";
				}
				contAdvance2++;
			}

			if (null != listPaymentTypes && !listPaymentTypes.isEmpty()) {

				for (PaymentType paymentType : listPaymentTypes) {
					// A payment without a received date reuses the previous payment's date, or
					// null for the first payment.
					if (null != paymentType.getReceivedDateValue()) {
						fechaRecepcion = paymentType.getReceivedDateValue().toString();
					}
					arregloPrepaid[contPrepaid][0] = fechaRecepcion;
					arregloPrepaid[contPrepaid][1] = formatoFecha(fechaRecepcion);
					contPrepaid++;
				}

				if (null != boletaVenta.getAdditionalDocumentReference()) {
					for (DocumentReferenceType documentReferenceType : boletaVenta.getAdditionalDocumentReference()) {
						DocumentStatusCodeType status = documentReferenceType.getDocumentStatusCode();
						if (null != status) {
							String name = status.getListName().toString();
							// Series numbers are taken in document order from references whose
							// status list name is "Anticipo" and fill column 2 of the payment
							// table by position; the status must have a list name, since toString
							// is called on it.
							if (name.equals("Anticipo")) {
								serieNumero = documentReferenceType.getIDValue();
								arregloPrepaid[contPrepaid2][2] = serieNumero;
								contPrepaid2++;
							}
						}
					}
				}
			}

			for (MapeoAnticipoDetalle anticipoDetalle : mapeoAnticipo.getListaMapeoAnticipoDetalle()) {
				anticipoDetallePlantilla = new AnticipoDetalle();
				BeanUtils.copyProperties(anticipoDetalle, anticipoDetallePlantilla);

				// Detail row i pairs with payment i: payments 50.00 and 30.00 with details "40.00"
				// and "25.00" give rows (50.00, 40.00) and (30.00, 25.00) and a total without IGV
				// of 65.0. Rows beyond the payment count get no date or series.
				anticipoDetallePlantilla.setMonto(arregloAdvance[contPrepaidAdvance][0]);
				anticipoDetallePlantilla.setMontoSinIGV(arregloAdvance[contPrepaidAdvance][1]);

				if (contPrepaidAdvance < cantPrepaid) {
					anticipoDetallePlantilla.setPrepaidFechaRecepcion(arregloPrepaid[contPrepaidAdvance][0]);
					anticipoDetallePlantilla.setPrepaidFechaRecepcionNew(arregloPrepaid[contPrepaidAdvance][1]);
					anticipoDetallePlantilla.setPrepaidSerieNumero(arregloPrepaid[contPrepaidAdvance][2]);
				}

				contPrepaidAdvance++;
				lstAnticipoDetalle.add(anticipoDetallePlantilla);

				if (null != anticipoDetalle.getMontoSinIGV()) {
					montoAnticipoDetalle = Double.parseDouble(anticipoDetalle.getMontoSinIGV());
				} else {
					montoAnticipoDetalle = 0;
				}
				total = total + montoAnticipoDetalle;
			}

			// Sorting by AnticipoDetalle's natural order happens after pairing, so the pairing
			// above follows input order, not the sorted one.
			Collections.sort(lstAnticipoDetalle);

			anticipoPlantilla.setLstAnticipoDetalle(lstAnticipoDetalle);
			anticipoPlantilla.setTotalAnticipoSinIgv(String.valueOf(total));

			// The total advance is set only when the prepaid amount is greater than zero.
			if (null != boletaVenta.getLegalMonetaryTotal().getPrepaidAmount()) {
				if (boletaVenta.getLegalMonetaryTotal().getPrepaidAmount().getValue().compareTo(BigDecimal.ZERO) > 0) {
					anticipoPlantilla
							.setTotalAnticipo(boletaVenta.getLegalMonetaryTotal().getPrepaidAmount().getValue().toString());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		comprobante.setAnticipo(anticipoPlantilla);
	}

	@Override
	public void buildFondoGarantia() {
		FondoGarantia fondoGarantia = null;
		MapeoFondoGarantia mapeoFondoGarantia = mapeoUblExtentions.getMapeoFondoGarantia();

		try {
			if (null != mapeoFondoGarantia) {
				fondoGarantia = new FondoGarantia();
				// Same-named properties are copied, then both amounts are reformatted through
				// Utilitario.getObtenerNumeroMiles; the section is stored only when the mapping
				// exists.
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
			// A missing text mapping hides the section; otherwise all same-named properties are
			// copied and the section is shown.
			if (null == mapeoTexto) {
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
	 * Builds the detraction detail rows: "00" from a payment term's first means ID plus its
	 * catalogue 54 text, "01" from each payee account number, "02" from each means code whose
	 * catalogue 59 text exists, and each extension property numbered 3002 to 3999 with its
	 * catalogue 15 label. Means ID "X1" gives concept "X1 - " plus the text under
	 * "catalogo.54.X1". The list is ordered by "getId" and the detail part flagged visible when
	 * anything was added.
	 */
	private void procesarDetraccionDetalles(Detraccion detraccion) {
		List<DetraccionDetalle> lstDetraccionDetalles = new ArrayList<DetraccionDetalle>();

		List<PaymentTermsType> paymentTermsType = boletaVenta.getPaymentTerms();
		List<PaymentMeansType> paymentMeansType = boletaVenta.getPaymentMeans();

		if (!paymentTermsType.isEmpty()) {
			DetraccionDetalle detraccionDetalle = new DetraccionDetalle();
			for (PaymentTermsType termsType : paymentTermsType) {
				if (null != termsType && null != termsType.getPaymentMeansID()) {
					detraccionDetalle.setId("00");
					detraccionDetalle.setLabelConcepto("CÓDIGO DE BB Y SS SUJETOS A DETRACCIÓN");
					if (null != termsType.getPaymentMeansID() && !termsType.getPaymentMeansID().isEmpty()) {
						detraccionDetalle.setConcepto(termsType.getPaymentMeansIDAtIndex(0).getValue() + " - "
								+ catalogo.getProperty("catalogo.54." + termsType.getPaymentMeansIDAtIndex(0).getValue()));
						lstDetraccionDetalles.add(detraccionDetalle);
					}
				}
			}
		}

		if (!paymentMeansType.isEmpty()) {
			for (PaymentMeansType meansType : paymentMeansType) {
				if (null != meansType) {
					if (null != meansType.getPayeeFinancialAccount() && null != meansType.getPayeeFinancialAccount().getID()) {
						DetraccionDetalle detraccionDetalle = new DetraccionDetalle();
						detraccionDetalle.setId("01");
						detraccionDetalle.setLabelConcepto("NÚMERO DE CTA EN EL BN");
						detraccionDetalle.setConcepto(meansType.getPayeeFinancialAccount().getIDValue());
						lstDetraccionDetalles.add(detraccionDetalle);
					}
					if (null != meansType.getPaymentMeansCode()) {
						DetraccionDetalle detraccionDetalle = new DetraccionDetalle();
						detraccionDetalle.setId("02");
						detraccionDetalle.setLabelConcepto("FORMA DE PAGO");
						detraccionDetalle
								.setConcepto(catalogo.getProperty("catalogo.59." + meansType.getPaymentMeansCodeValue()));
						if (null != detraccionDetalle.getConcepto()) {
							lstDetraccionDetalles.add(detraccionDetalle);
						}
					}
				}
			}
		}

		// The property list must not be null, since isEmpty is called on it directly.
		if (!mapeoUblExtentions.getListaMapeoPropiedadAdicional().isEmpty()) {
			for (MapeoPropiedadAdicional propiedad : mapeoUblExtentions.getListaMapeoPropiedadAdicional()) {
				if (null != propiedad && null != propiedad.getId()) {
					if (StringUtils.isNumeric(propiedad.getId())) {
						if ((Integer.valueOf(propiedad.getId()) >= 3002) && (Integer.valueOf(propiedad.getId()) < 4000)) {
							DetraccionDetalle detraccionDetalle = new DetraccionDetalle();
							detraccionDetalle.setId(propiedad.getId());
							detraccionDetalle.setLabelConcepto(catalogo.getProperty("catalogo.15." + propiedad.getId()));
							detraccionDetalle.setConcepto(propiedad.getValor());
							lstDetraccionDetalles.add(detraccionDetalle);
						}
					}
				}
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
		// Copies the base64 hash digest from the certificate mapping; without the mapping the hash
		// stays unset.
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
		// Produces two amount-in-words texts: valor through UtilitarioLetras.convertirLetrasIngles
		// with currency words from "catalogo.tci.mletras.<code>", and valor2 through
		// Utilitario.totalEnLetras, or totalEnLetras2016 for PEN on or before the catalogue
		// cut-off date, the same date rule buildCabecera applies to the currency name.
		try {
			MonetaryTotalType monetaryTotalType = boletaVenta.getLegalMonetaryTotal();
			String montoTotalPagar = monetaryTotalType.getPayableAmountValue().toString();
			String monedaTotalPagar = monetaryTotalType.getPayableAmount().getCurrencyID().toString();
			String montoXML = null;

			// A note with locale ID 1000 replaces valor2 outright; when several exist, the last
			// one wins.
			for (NoteType mapeoPropiedadAdicional : boletaVenta.getNote()) {
				if (StringUtils.isNumeric(mapeoPropiedadAdicional.getLanguageLocaleID())) {
					if (Integer.valueOf(mapeoPropiedadAdicional.getLanguageLocaleID()) == 1000) {
						montoXML = mapeoPropiedadAdicional.getValue();
					}
				}
			}
			String fechaEmision = boletaVenta.getIssueDate().getValue().toString();
			String valor = null;
			String valor2 = null;
			String moneda = boletaVenta.getDocumentCurrencyCode().getValue();
			String fechaAlta = catalogo.getProperty("catalogo.02." + boletaVenta.getDocumentCurrencyCode().getValue() + "_DATE");
			DateFormat format = new SimpleDateFormat("yyyy-MM-dd");

			if ((null == fechaAlta) || (!moneda.equals("PEN"))) {
				String monedaLetras = catalogo.getProperty("catalogo.tci.mletras." + moneda);
				valor = UtilitarioLetras.convertirLetrasIngles(montoTotalPagar, monedaTotalPagar, monedaLetras);
				valor2 = Utilitario.totalEnLetras(montoTotalPagar, monedaTotalPagar, catalogo);
			} else {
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
					// A parse failure leaves both texts null unless a 1000 note supplies valor2.
					e.printStackTrace();
				}
			}
			if (null != montoXML) {
				valor2 = montoXML;
			}
			MapeoComercioExterior mapeoComercioExterior = mapeoUblExtentions.getMapeoComercioExterior();
			// The foreign-trade indicator "I" puts valor first; any other indicator, no indicator
			// or no mapping put valor2 first and valor second.
			if (null != mapeoComercioExterior) {
				if (null != mapeoComercioExterior.getIndicadorComercioExterior()) {
					if (mapeoComercioExterior.getIndicadorComercioExterior().equals("I")) {
						comprobante.setTotalEnLetras(valor);
						comprobante.setTotalEnLetras2(valor2);
					} else {
						comprobante.setTotalEnLetras(valor2);
						comprobante.setTotalEnLetras2(valor);
					}
				} else {// ninguno de los dos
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

	private String getObtenerCodigo128() {
		// Only "\n" is removed from the identifier; a carriage return would stay in the barcode
		// text.
		String codigoBarras = mapeoUblExtentions.getIdentificadorInterno();
		// Null when the mapping has no identificador interno.
		return codigoBarras == null ? null : codigoBarras.replace("\n", "");
	}

	/**
	 * Builds the QR payload as ten fields joined by "|": issuer ID, invoice type code, the two
	 * parts of the document ID split on "-", IGV amount, payable amount, issue date, customer ID
	 * scheme, customer ID and hash. For ID "B001-45" the series field is "B001" and the number
	 * "45"; an ID with no "-" makes values.get(1) throw.
	 */
	private String getObtenerCodigoQR() {
		String rucEmpresaReceptora = null;
		String igv= "0";
		String rucEmpresaEmisora = null;
		String tipoDocumento = null;

		// The issuer and customer IDs are the last ones with a value, while the customer scheme
		// field always comes from the first identification.
		for (PartyIdentificationType partyIdentification : boletaVenta.getAccountingSupplierParty().getParty().getPartyIdentification()) {
			if (null != partyIdentification.getID()) {
				rucEmpresaEmisora =  partyIdentification.getIDValue();
			}
		}
		// The IGV field stays "0" unless a subtotal with scheme ID "1000" has an amount; every
		// subtotal needs a tax category, scheme and scheme ID, all dereferenced directly.
		for (TaxTotalType taxTotalType : boletaVenta.getTaxTotal()) {
			List<TaxSubtotalType> listTaxtotalType = taxTotalType.getTaxSubtotal();
			if ((null != listTaxtotalType) && (!listTaxtotalType.isEmpty())) {
				for (TaxSubtotalType taxSubTotalType : listTaxtotalType) {
					TaxSchemeType taxSchemeType = taxSubTotalType.getTaxCategory().getTaxScheme();
					if (taxSchemeType.getIDValue().equals("1000")) {
						if (null != taxSubTotalType.getTaxAmount()) {
							igv = taxSubTotalType.getTaxAmountValue().toString();
						}
					}
				}
			}
		}
		for (PartyIdentificationType accounting : boletaVenta.getAccountingCustomerParty().getParty().getPartyIdentification()) {
			if (null != accounting.getID()) {
				tipoDocumento = accounting.getID().getSchemeID();
				rucEmpresaReceptora = accounting.getIDValue();
			}
		}

		List<String> values = Splitter.on("-").splitToList(boletaVenta.getID().getValue());
		String codigoBarras = rucEmpresaEmisora + "|" + boletaVenta.getInvoiceTypeCode().getValue() + "|" + values.get(0) + "|"
				+ values.get(1) + "|" + igv + "|" + boletaVenta.getLegalMonetaryTotal().getPayableAmountValue() + "|"
				+ boletaVenta.getIssueDate().getValue() + "|"
				+ boletaVenta.getAccountingCustomerParty().getParty().getPartyIdentification().get(0).getID().getSchemeID() + "|"
				+ rucEmpresaReceptora + "|" + mapeoUblExtentions.getMapeoCertificadoDigital().getCdigHashBase64();

		// Removes every newline and space from the whole payload, including any inside field
		// values.
		return CharMatcher.anyOf("\n ").removeFrom(codigoBarras);
	}

    /**
     * Called only when the foreign-trade mapping exists. Text fields are copied only when not
     * blank, so earlier header values such as the ports from procesarLogistica survive a blank
     * entry; the insurance, despatch and destination amounts and the voyage fields are copied even
     * when null. An exception part-way leaves the header with the fields set so far.
     */
    private void procesarComercioExteriorExclusivo(Cabecera cabecera, InvoiceType invoice) {
        try {
            MapeoComercioExterior mapeoComercioExterior = mapeoUblExtentions.getMapeoComercioExterior();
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
                cabecera.setFechaExportacion(Utilitario.convertirFechaComercioExterior(mapeoComercioExterior.getFechaEmbarque()));
            }
            if (StringUtils.isNotBlank(mapeoComercioExterior.getReferenciaExportacion())) {
                cabecera.setReferenciaExportacion(mapeoComercioExterior.getReferenciaExportacion());
            }
            if (StringUtils.isNotBlank(mapeoComercioExterior.getPuertoEmbarqueId())) {
                cabecera.setPuertoEmbarqueId(mapeoComercioExterior.getPuertoEmbarqueId());
                // A non-blank port ID brings its description along, replacing the port
                // procesarLogistica derived from provinces; the same holds for the landing port
                // below.
                cabecera.setPuertoEmbarque(mapeoComercioExterior.getPuertoEmbarqueDescripcion());
            }
            if (StringUtils.isNotBlank(mapeoComercioExterior.getPuertoDesembarqueId())) {
                cabecera.setPuertoDesembarqueId(mapeoComercioExterior.getPuertoDesembarqueId());
                cabecera.setPuertoDesembarque(mapeoComercioExterior.getPuertoDesembarqueDescripcion());
            }
            // A weight is stored as a Peso with its unit only when the value is not blank; the
            // unit itself may be blank.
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
                cabecera.setQuantity(mapeoComercioExterior.getQuantity());
            }
            if (StringUtils.isNotBlank(mapeoComercioExterior.getCoil())) {
                cabecera.setCoil(mapeoComercioExterior.getCoil());
            }
            if (StringUtils.isNotBlank(mapeoComercioExterior.getPallets())) {
                cabecera.setPallets(mapeoComercioExterior.getPallets());
            }
            cabecera.setTotoalSeguro(mapeoComercioExterior.getCargoAdicionalMontoSeguro());
            cabecera.setTotalDespacho(mapeoComercioExterior.getCargoAdicionalGastoDespacho());
            cabecera.setTotalDestino(mapeoComercioExterior.getCargoAdicionalGastoDestino());
            // Once the payable amount element is present its value must be too, since toString is
            // called on it.
            if (invoice.getLegalMonetaryTotal().getPayableAmount() != null) {
                cabecera.setMontoTotal(invoice.getLegalMonetaryTotal().getPayableAmount().getValue().toString());
            }

            // The export issue date is converted from the header's issue date, which buildCabecera
            // set before calling this method.
            cabecera.setTerminoPago(obtenerTerminoPago(invoice));
            cabecera.setFechaEmisionExportacion(Utilitario.convertirFechaComercioExterior(cabecera.getFechaEmisionComprobante()));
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
            if(StringUtils.isNotBlank(mapeoComercioExterior.getCartaFianzaNumero())){
                cabecera.setCartaFianzaNumero(mapeoComercioExterior.getCartaFianzaNumero());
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
            if(StringUtils.isNotBlank(mapeoComercioExterior.getAduana())){
                cabecera.setAduana(mapeoComercioExterior.getAduana());
            }
            if(StringUtils.isNotBlank(mapeoComercioExterior.getManifest())){
                cabecera.setManifest(mapeoComercioExterior.getManifest());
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
     * Obtiene el valor del termino de pago
     */
    private String obtenerTerminoPago(InvoiceType invoice){
        // Starts from the financial institution ID of the first payment means, then appends, for
        // means code "1", the first note of the payment term matched by that means' ID, and
        // otherwise the due date. Institution "F1", code "1" and note "N1" give "F1 N1"; with no
        // institution the result starts with a space. With no payment means the result is null.
        if(invoice.getPaymentMeans().size()>0){
            String fechaVencimiento="";
            PaymentMeansType paymentMeans = invoice.getPaymentMeans().get(0);
            if(paymentMeans.getPayeeFinancialAccount()!=null && paymentMeans.getPayeeFinancialAccount().getFinancialInstitutionBranch()!=null &&
                    paymentMeans.getPayeeFinancialAccount().getFinancialInstitutionBranch().getFinancialInstitution()!=null && paymentMeans.getPayeeFinancialAccount().getFinancialInstitutionBranch().getFinancialInstitution().getID()!=null){
                fechaVencimiento=paymentMeans.getPayeeFinancialAccount().getFinancialInstitutionBranch().getFinancialInstitution().getIDValue();
            }

            if("1".equals(paymentMeans.getPaymentMeansCodeValue())){
                PaymentTermsType paymentTerms = obtenerCefactTerminoPago(paymentMeans.getID(),invoice.getPaymentTerms());
                if(paymentTerms !=null && paymentTerms.getNoteCount()>0) {
                    fechaVencimiento = fechaVencimiento + " "+ paymentTerms.getNoteAtIndex(0).getValue();
                }
            }else if(paymentMeans.getPaymentDueDateValue()!=null){
                fechaVencimiento=fechaVencimiento + " "+paymentMeans.getPaymentDueDateValue().toString();
            }

            return fechaVencimiento;
        }

        return null;
    }

    /**
     * Copies the single branch mapping, every field even when null; a null mapping leaves the
     * branch fields as they were.
     */
    private void procesarSucursal(Cabecera cabecera) {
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

	/**
	 * Left empty; client data reaches the print model through buildCabecera.
	 */
	@Override
	public void buildInformationClient() {
	}

	@Override
	public void buildSucursal() {
		try {
			// Each branch in the list becomes a row; a null list throws and is caught before the
			// list or flag is stored.
			List<MapeoSucursal> listaMapeoSucursal = mapeoUblExtentions.getListaMapeoSucursal();
			List<Sucursal> lstDataSucursal = new ArrayList<>();
			Sucursal datosSucursal;
			for (MapeoSucursal mapeoSucursal : listaMapeoSucursal) {
				datosSucursal = new Sucursal();
				datosSucursal.setDireccion(mapeoSucursal.getDireccion());
				datosSucursal.setDistrito(mapeoSucursal.getDistrito());
				datosSucursal.setDepartamento(mapeoSucursal.getDepartamento());
				datosSucursal.setNombre(mapeoSucursal.getNombre());
				datosSucursal.setProvincia(mapeoSucursal.getProvincia());
				datosSucursal.setFax(mapeoSucursal.getFax());
				datosSucursal.setTelefono(mapeoSucursal.getTelefono());
				lstDataSucursal.add(datosSucursal);
			}

			comprobante.setLstDataSucursal(lstDataSucursal);

			comprobante.setVisibleSucursal(false);

			if (!lstDataSucursal.isEmpty())
				comprobante.setVisibleSucursal(true);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void buildTotalAllowanceNote() {
		try {
			List<TotalDescuento> lstTotalDescuento = new ArrayList<>();
			TotalDescuento datosDescuento;

			// Only the description of each allowance note is carried over; a null list leaves the
			// section untouched.
			for (MapeoTotalAllowanceNote totalDescuento : mapeoUblExtentions.getListaMapeoTotalAllowanceNote()) {

				datosDescuento = new TotalDescuento();

				datosDescuento.setDescripcion(totalDescuento.getDescripcion());

				lstTotalDescuento.add(datosDescuento);
			}

			comprobante.setLstTotalDescuentos(lstTotalDescuento);

			comprobante.setVisibleTotalDescuento(false);

			if (!lstTotalDescuento.isEmpty())
				comprobante.setVisibleTotalDescuento(true);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void buildEducation() {
		try {

			// Without an education mapping nothing is stored; otherwise the seven fields are
			// copied as they are.
			MapeoAdditionalInformationEducation mapeoEducation = mapeoUblExtentions.getMapeoEducations();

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

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Rewrites a year-first date as day-first; empty input gives "", unparsable input gives null.
	private String formatoFecha(String valor) {

		String fechaFinal = null;
		SimpleDateFormat formatoEntrada = new SimpleDateFormat("yyyyy-mm-dd");
		SimpleDateFormat formatoSalida = new SimpleDateFormat("dd-mm-yyyy");

		try {
			// Only an exact empty string short-circuits to ""; a ParseException is printed and the
			// method then returns null.
			if (!Objects.equals(valor, "")) {
				Date fecha = formatoEntrada.parse(valor);
				fechaFinal = formatoSalida.format(fecha);
			} else
				fechaFinal = "";

		} catch (ParseException e) {

			e.printStackTrace();

		}

		return fechaFinal;
	}
}
