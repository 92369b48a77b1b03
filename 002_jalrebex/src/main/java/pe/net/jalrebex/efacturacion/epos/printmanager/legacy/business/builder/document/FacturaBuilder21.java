package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.business.builder.document;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import javax.xml.datatype.XMLGregorianCalendar;

import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.AddressLineType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.AddressType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.ContactType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.CorporateRegistrationSchemeType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.CustomerPartyType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.DeliveryType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.DocumentReferenceType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.ExchangeRateType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.OrderReferenceType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.PartyIdentificationType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.PartyLegalEntityType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.PartyNameType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.PartyType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.ShipmentStageType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.SupplierPartyType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.DocumentCurrencyCodeType;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.business.builder.ComprobanteBuilder;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.ContenedorMapeo21;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoTexto;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoUblExtentions;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.utilitario.Constant;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.utilitario.Utilitario;
import pe.net.jalrebex.gpdf.comprobante.print.Cabecera;
import pe.net.jalrebex.gpdf.comprobante.print.Scop;
import pe.net.jalrebex.ubl.standard.invoice_2.InvoiceType;

/**
 * Fills the inherited document's header and printed texts from a UBL 2.1 invoice. It also uses the
 * extension mapping and the property catalogue that supplies the display names for codes.
 */
public class FacturaBuilder21 extends ComprobanteBuilder {

    private InvoiceType factura;
    private MapeoUblExtentions mapeoUblExtentions;
    private Properties catalogo;
    private Properties valores = new Properties();

    private static final Logger logger = LoggerFactory.getLogger(FacturaBuilder21.class);

    /**
     * All three sources come from one mapping container and are read, never replaced, by the build
     * steps.
     */
    public FacturaBuilder21(ContenedorMapeo21 contenedorMapeo) {
        factura = contenedorMapeo.getDataComprobante();
        mapeoUblExtentions = contenedorMapeo.getDataAdicional();
        catalogo = contenedorMapeo.getCatalogo();
    }

    @Override
    public void init() {
        try {
            // The values file is read from the classpath. An IOException is printed and valores
            // stays empty.
            valores.load(FacturaBuilder21.class.getClassLoader().getResourceAsStream("legacy/valores.properties"));
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void buildRepresentacionImpresa() {

        // A series whose first character is a digit marks a contingency invoice. For example,
        // "0001-25" prints the fixed contingency text, while "F001-25" uses the catalogue entry.
        // The ID must be non-empty for substring(0, 1).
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
            // A missing catalogue entry sets a null resolution number.
            comprobante.setNroResolucion(catalogo.getProperty("catalogo.tci.resolucion", null));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void buildCodigobarras() {
        try {
            // The QR bytes are wrapped in a stream for the report. On any exception the trace is
            // printed and the barcode stays unset, so the document still builds.
            ByteArrayInputStream byteIS = new ByteArrayInputStream(Utilitario.setCodigoQR(getObtenerCodigoQR()));
            comprobante.setCodigoBarras(byteIS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This fills up to two Code 128 images. One comes from getObtenerCodigo128 and one from
     * TextoLibre6, and each is skipped when its source text is null. Any exception is printed and
     * leaves the remaining images unset.
     */
    private void buildCodigo128() {
        try {
            MapeoTexto mapeoTexto = mapeoUblExtentions.getMapeoTexto();

            // Null means no main Code 128 barcode is drawn.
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

    @Override
    public void buildCabecera() {
        // The despatch-advice flag starts false, and only the delivery loop below turns it back
        // on. This way a document without shipment data hides that section.
        Cabecera cabecera = new Cabecera();
        comprobante.setVisibleSUNATEmbededDespatchAdvice(false);
        comprobante.setVisibleAdditionalInformationHealth(false);

        SupplierPartyType supplierParty = factura.getAccountingSupplierParty();
        CustomerPartyType customerParty = factura.getAccountingCustomerParty();
        DocumentCurrencyCodeType documentCurrencyCode = factura.getDocumentCurrencyCode();
        PartyType partyEmisora = null;

        if (supplierParty.getParty() != null) {

            partyEmisora = supplierParty.getParty();

            // Empresa emisora
            String rucEmpresaEmisora = null;
            // The first identification that has an ID supplies the issuer's number, and later ones
            // are ignored. If none has an ID, the number stays null.
            for (PartyIdentificationType partyIdentification : partyEmisora.getPartyIdentification()) {
                if (partyIdentification.getID() != null) {
                    rucEmpresaEmisora = partyIdentification.getIDValue();
                    break;
                }
            }
            cabecera.setRucEmpresaEmisora(rucEmpresaEmisora);

            String razonSocialEmpresaEmisora = null;
            // The first legal entity with a registration name supplies the company name. If none
            // has one, it stays null.
            for (PartyLegalEntityType partyLegalEntityType : partyEmisora.getPartyLegalEntity()) {
                if (partyLegalEntityType.getRegistrationName() != null) {
                    razonSocialEmpresaEmisora = partyLegalEntityType.getRegistrationNameValue();
                    break;
                }
            }
            cabecera.setRazonSocialEmpresaEmisora(razonSocialEmpresaEmisora);

            String nombreComercialEmpresaEmisora = null;
            // Unlike the two loops above, this one keeps whatever it last read. If no name is
            // non-blank, the header gets the last name's value, which may be blank or null, rather
            // than the first one.
            for (PartyNameType partyNameType : partyEmisora.getPartyName()) {
                nombreComercialEmpresaEmisora = partyNameType.getNameValue();
                if (StringUtils.isNotBlank(nombreComercialEmpresaEmisora)) {
                    break;
                }
            }
            cabecera.setNombreComercialEmpresaEmisora(nombreComercialEmpresaEmisora);

            // The address always comes from the first legal entity, which may not be the entity
            // that supplied the registration name above. It expects a RegistrationAddress with at
            // least one AddressLine.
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

                if (partyLegalEntity.getRegistrationAddress().getCountry() != null &&
                        partyLegalEntity.getRegistrationAddress().getCountry().getIdentificationCode() != null) {
                    cabecera.setPaisEmpresaEmisora(
                            Utilitario.getPaisCatalogo(partyLegalEntity
                                            .getRegistrationAddress().
                                                    getCountry().getIdentificationCodeValue(),
                                    catalogo));
                }

                // The establishment code and its list attributes are copied together, and only
                // when the code has a value.
                if (partyLegalEntity.getRegistrationAddress().getAddressTypeCodeValue() != null) {
                    cabecera.setCodEstablecimientoSunat(partyLegalEntity.getRegistrationAddress().getAddressTypeCodeValue());
                    cabecera.setListName(partyLegalEntity.getRegistrationAddress().getAddressTypeCode().getListName());
                    cabecera.setListAgencyName(partyLegalEntity.getRegistrationAddress().getAddressTypeCode().getListAgencyName());
                }
            }

            if (partyEmisora.getContact() != null) {
                if (partyEmisora.getContact().getTelephone() != null) {
                    cabecera.setTelefonoEmpresaEmisora(partyEmisora.getContact().getTelephoneValue());
                }
                if (partyEmisora.getContact().getElectronicMail() != null) {
                    cabecera.setElectronicMail(partyEmisora.getContact().getElectronicMailValue());
                }
                // The telefax value is copied into two separate header fields, so both show it.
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

        // This is the same contingency rule as in buildRepresentacionImpresa: a leading digit in
        // the series selects the fixed title instead of catalogue 00 entry 01.
        String serie = factura.getID().getValue().substring(0, 1);

        String mensaje = StringUtils.isNumeric(serie) ?
                "FACTURA CONTINGENCIA" :
                catalogo.getProperty("catalogo.00.01", null);

        cabecera.setDescripcionTipoComprobante(mensaje);
        cabecera.setTipoDocumento(Constant.CODIGO_FACTURA);

        cabecera.setSerieNumeroComprobante(factura.getID().getValue());
        XMLGregorianCalendar issueDate = factura.getIssueDate().getValue();
        // The issue date keeps the XMLGregorianCalendar lexical form. The formatted copy below and
        // the currency cut-off comparison both start from this string.
        cabecera.setFechaEmisionComprobante(issueDate.toString());
        cabecera.setFechaEmisionComprobanteNew(formatoFecha(cabecera.getFechaEmisionComprobante()));
        if (factura.getIssueTime() != null) {
            cabecera.setHoraEmision(factura.getIssueTime().getValue().toString());
        }

        // The document currency code must be present. Its value keys the catalogue 02 and currency
        // symbol lookups below.
        String codigoMoneda = documentCurrencyCode.getValue();
        cabecera.setCodigoMoneda(codigoMoneda);

        // For PEN, a "_DATE" entry in catalogue 02 is a cut-off for the currency wording. An issue
        // date strictly after the cut-off gets the current name and symbol. An issue date on or
        // before it, including the cut-off day itself, gets the "_2016" name and symbol. Any other
        // currency, or PEN with no cut-off entry, always gets the current name and symbol.
        String fechaAlta = catalogo.getProperty("catalogo.02." + codigoMoneda + "_DATE", null);
        if (fechaAlta != null && "PEN".equals(codigoMoneda)) {
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            try {
                // SimpleDateFormat.parse reads only the leading yyyy-MM-dd, so a timezone suffix
                // on the issue date is ignored. A ParseException leaves the currency name and
                // symbol unset.
                Date date = format.parse(cabecera.getFechaEmisionComprobante());
                Date date2 = format.parse(fechaAlta);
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

        // The Code 128 barcodes are built only when the catalogue flag is exactly "1". Any other
        // value, or no entry, skips them.
        if (catalogo.getProperty("catalogo.tci.code128") != null && catalogo.getProperty("catalogo.tci.code128").equals("1")) {
            buildCodigo128();
        }

        procesarFechaVencimiento(cabecera);

        if (customerParty.getParty() != null) {
            PartyType party = customerParty.getParty();

            String tipoDocumento = null;
            // The receptor's document type and number both come from the first
            // PartyIdentification, which must exist and have an ID. The schemeID is turned into a
            // printable name through catalogue 06.
            if (party.getPartyIdentificationAtIndex(0).getID().getSchemeID() != null) {
                tipoDocumento = party.getPartyIdentificationAtIndex(0).getID().getSchemeID();
                cabecera.setTipoDocumentoEmpresaReceptora(catalogo.getProperty("catalogo.06." + tipoDocumento, null));
            }

            String numeroDocumento = null;
            if (party.getPartyIdentificationAtIndex(0).getIDValue() != null) {
                numeroDocumento = party.getPartyIdentificationAtIndex(0).getIDValue();
                cabecera.setNumeroDocumentoEmpresaReceptora(numeroDocumento);
            }

            if (party.getPartyLegalEntityCount() > 0) {
            	PartyLegalEntityType partyLegalEntity = party.getPartyLegalEntityAtIndex(0);
                // Name, client code and registration scheme all come from the first legal entity
                // only.
                cabecera.setRazonSocialEmpresaReceptora(partyLegalEntity.getRegistrationNameValue());
                cabecera.setCodigoCliente(partyLegalEntity.getCompanyIDValue());
                if(partyLegalEntity.getCorporateRegistrationScheme()!=null)
                {
                CorporateRegistrationSchemeType corporateRegistrationScheme = partyLegalEntity.getCorporateRegistrationScheme();
                cabecera.setIdEmpresaReceptora(corporateRegistrationScheme.getIDValue());
                cabecera.setNombreEmpresaReceptora(corporateRegistrationScheme.getNameValue());
                }
            }

            if (party.getContact() != null) {
                cabecera.setTelefonoReceptora(party.getContact().getTelephoneValue());
            }

            if (party.getPostalAddress() != null) {
                AddressType address = party.getPostalAddress();
                cabecera.setDireccionEmpresaReceptora(address.getStreetNameValue());
                cabecera.setUrbanizacionEmpresaReceptora(address.getCitySubdivisionNameValue());

                cabecera.setDepartamentoEmpresaReceptora(address.getCountrySubentityValue());
                cabecera.setProvinciaEmpresaReceptora(address.getCityNameValue());
                // Province comes from CityName and district from District, the same pairing used
                // for the issuer address.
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

            // Only the first note of the accounting contact is printed.
            if (contact.getNote() != null && !contact.getNote().isEmpty()) {
                cabecera.setNoteContactReceptor(contact.getNoteAtIndex(0).getValue());
            }
        }

        if (supplierParty.getSellerContact() != null) {
            ContactType contactVendedor = supplierParty.getSellerContact();
            cabecera.setCodigoVendedor(contactVendedor.getIDValue());
            cabecera.setNombreVendendor(contactVendedor.getNameValue());
            cabecera.setTelefonoVendedor(contactVendedor.getTelephoneValue());
        }

        List<DocumentReferenceType> listDocumentReferenceType = factura.getDespatchDocumentReference();

        // The despatch references feed both the header summary and the grid, in that order.
        if (listDocumentReferenceType != null) {
            getGuias(cabecera, listDocumentReferenceType);
            getGuiasGrilla(cabecera, listDocumentReferenceType);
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

        cabecera.setAlias(mapeoUblExtentions.getAlias());
        cabecera.setIndicadorCreditoContado(mapeoUblExtentions.getIndicadorCreditoContado());

        // The transaction type listID is copied together with its catalogue 51 description.
        // Without a listID both stay unset.
        if (factura.getInvoiceTypeCode().getListID() != null) {
            cabecera.setIdSunatTransaction(factura.getInvoiceTypeCode().getListID());
            cabecera.setDesIdSunatTransaccion(
                    catalogo.getProperty("catalogo.51." + factura.getInvoiceTypeCode().getListID()));
        }

        // This runs after the InvoiceTypeCode listID is copied, so "06" replaces that value. The
        // description taken from catalogue 51 is not recomputed. IdTipoGuia is expected to be
        // non-null whenever TipoGuia is "true".
        if (mapeoUblExtentions.getTipoGuia() != null) {
            if (mapeoUblExtentions.getTipoGuia().equals("true")) {
                if (mapeoUblExtentions.getIdTipoGuia().equals("001")) {
                    cabecera.setIdSunatTransaction("06");
                }
            }
        }

        cabecera.setProduce(mapeoUblExtentions.getProduce());
        cabecera.setEtanol(mapeoUblExtentions.getEtanol());

        procesarSucursal(cabecera);
        procesarEntregaBienServicio(cabecera);
        procesarComercioExterior(cabecera);

        // The rate is copied as text. Source and target codes are shown by their catalogue 02
        // names, and a missing entry gives null.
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

        procesarSalud(cabecera);

        // The rounding amount is copied together with its own currency ID, which may differ from
        // the document currency.
        if (factura.getLegalMonetaryTotal().getPayableRoundingAmountValue() != null) {
            cabecera.setRedondeoMonto(factura.getLegalMonetaryTotal().getPayableRoundingAmountValue().toString());
            cabecera.setRedondeoMontoCurrencyId(factura.getLegalMonetaryTotal().getPayableRoundingAmount().getCurrencyID());
        }

        if (mapeoUblExtentions.getMapeoRedondeo() != null) {
            cabecera.setRedondeoTotalPagar(mapeoUblExtentions.getMapeoRedondeo().getTotalPagar());
        }

        procesarSupervisor(cabecera);
        procesarAgenteCarga(cabecera);
        procesarLogistica(cabecera);

        // The exclusive foreign-trade data is processed only when its mapping exists, in addition
        // to the unconditional procesarComercioExterior call above.
        if (mapeoUblExtentions.getMapeoComercioExterior() != null) {
            procesarComercioExteriorExclusivo(cabecera, factura);
        }

        // scop ends up holding the ID of the last reference that has an ID. lstScop gets one entry
        // for every reference, even one with neither an ID nor a type code. For example, three
        // references with IDs "A", none and "C" give scop "C" and a list of three entries.
        String scop = null;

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

        cabecera.setScop(scop);
        cabecera.setLstScop(lstScop);

        procesarFacturaGuia(cabecera);

        List<DeliveryType> deliveryTypeList = factura.getDelivery();

        // Each delivery writes into the same header fields, so when there are several deliveries
        // the last one that has a value wins for each field. Every delivery with a shipment ends
        // by setting the despatch advice section visible, whether or not any field was filled. The
        // loop expects the shipment to have a Delivery and a GrossWeightMeasure, and the address
        // lists and the ShipmentStage list to have at least one element where they are read.
        for (DeliveryType deliveryType : deliveryTypeList) {
            if (deliveryType.getShipment() != null) {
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

                    if (deliveryType.getShipment().getOriginAddress().getCountry() != null &&
                            deliveryType.getShipment().getOriginAddress().getCountry().getIdentificationCodeValue() != null) {
                        cabecera.setIdentificationCode(deliveryType.getShipment().getOriginAddress().getCountry().getIdentificationCodeValue());
                        comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
                    }

                }

                // The delivery address is read from the shipment's own Delivery, which must be
                // non-null here.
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
                        cabecera.setCountryDeliveryAddress(deliveryType.getShipment().getDelivery().getDeliveryAddress().getCountry().getIdentificationCodeValue());
                        comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
                    }

                }

                if (deliveryType.getShipment().getShipmentStage() != null) {
                    // Only the first shipment stage is read, even when there are several.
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

                    // The driver identification is read from the UBL extensions rather than from
                    // the shipment stage. getMapeoSunatEmbededDespatchAdvice must be non-null here
                    // and in the checks that follow.
                    if (mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoDriverParty() != null &&
                            mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoDriverParty().getMapeoParty() != null &&
                            mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoDriverParty().getMapeoParty().getPartyIdentification() != null &&
                            mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoDriverParty().getMapeoParty().getPartyIdentification().getId() != null) {
                        cabecera.setIdPartyIdentification(mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoDriverParty().getMapeoParty().getPartyIdentification().getId());
                        comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
                    }

                    if (deliveryType.getShipment().getShipmentStage().get(0).getCarrierParty() != null) {
                        // Only the first carrier party and its first identification are read. Both
                        // must exist when the carrier list is present.
                        if (deliveryType.getShipment().getShipmentStage().get(0).getCarrierParty().get(0).getPartyIdentificationAtIndex(0).getIDValue() != null) {
                            cabecera.setCustomerAssignedAccountID(
                                    deliveryType.getShipment().getShipmentStage().get(0).getCarrierParty().get(0).getPartyIdentificationAtIndex(0).getIDValue()
                            );
                            comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
                        }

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
                        cabecera.setAddressCarrier(mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoSunatCarrierParty().getAddressCarrier());
                        comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
                    }
                }

                //Datos Secundarios
                if (deliveryType.getShipment().getShipmentStage() != null && deliveryType.getShipment().getShipmentStage().get(0).getTransportModeCodeValue() != null) {
                    cabecera.setDescripcionSUNATEmbeded(
                            catalogo.getProperty("catalogo.18." + deliveryType.getShipment().getShipmentStage().get(0).getTransportModeCodeValue())
                    );
                    comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
                }

                // The weight value and its unit are copied independently, so either can appear
                // without the other.
                if (deliveryType.getShipment().getGrossWeightMeasureValue() != null) {
                    cabecera.setPesoSUNATEmbeded(deliveryType.getShipment().getGrossWeightMeasureValue().toString());
                    comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
                }

                if (deliveryType.getShipment().getGrossWeightMeasure().getUnitCode() != null) {
                    cabecera.setUnidadSUNATEmbeded(deliveryType.getShipment().getGrossWeightMeasure().getUnitCode());
                    comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
                }
                // This runs for every delivery with a shipment, so the section shows even when
                // none of the checks above found a value. The per-field calls above do not change
                // the outcome.
                comprobante.setVisibleSUNATEmbededDespatchAdvice(true);

                // This runs once for each delivery that has a shipment.
                procesarFilaDatoSecundario(cabecera);
            }
        }
        // The header is attached only after every step has run. An exception thrown earlier in
        // this method leaves the document without a header.
        comprobante.setCabecera(cabecera);
    }

}
