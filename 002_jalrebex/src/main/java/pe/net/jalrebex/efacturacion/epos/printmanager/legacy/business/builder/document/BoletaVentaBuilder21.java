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
 * Builds the printed representation of a sales receipt (boleta de venta) from
 * a UBL 2.1 invoice.
 */
public class BoletaVentaBuilder21 extends ComprobanteBuilder {

    private InvoiceType boletaVenta;
    private MapeoUblExtentions mapeoUblExtentions;
    private Properties catalogo;
    private Properties valores = new Properties();
    private static final Logger logger = LoggerFactory.getLogger(BoletaVentaBuilder21.class);

    /**
     * The builder keeps the invoice, extension mapping and catalogue it is given, and reads them
     * on every build call.
     */
    public BoletaVentaBuilder21(ContenedorMapeo21 contenedorMapeo) {
        boletaVenta = contenedorMapeo.getDataComprobante();
        mapeoUblExtentions = contenedorMapeo.getDataAdicional();
        catalogo = contenedorMapeo.getCatalogo();
    }

    @Override
    public void init() {
        try {
            // A read failure is printed and valores stays as loaded so far; init still returns
            // normally.
            valores.load(BoletaVentaBuilder21.class.getClassLoader().getResourceAsStream("legacy/valores.properties"));
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void buildRepresentacionImpresa() {
        // The first character of the document ID decides the label. A digit means a contingency
        // receipt; anything else uses the catalogue text, which is null when the key is absent. An
        // empty ID makes substring throw.
        String serie = boletaVenta.getID().getValue().substring(0, 1);
        String mensaje = StringUtils.isNumeric(serie) ? "Representación Impresa de la Boleta de Venta Contingencia" : catalogo.getProperty("TIPO_BOLETA_ELECTRONICA_REPR", null);
        comprobante.setRepresentacionImpresa(mensaje);
    }

    @Override
    public void buildResolucion() {
        try {
            // A missing key yields a null resolution number, not an error.
            comprobante.setNroResolucion(catalogo.getProperty("catalogo.tci.resolucion", null));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void buildCodigo128() {
        try {
            MapeoTexto mapeoTexto = mapeoUblExtentions.getMapeoTexto();
            // Any failure here, including a missing MapeoTexto or an encoding error, is printed.
            // The affected barcode image then stays unset.
            if (getObtenerCodigo128() != null) {
                comprobante.setCodigo128(new ByteArrayInputStream(Utilitario.setCodigo128(getObtenerCodigo128())));
            }
            // The second Code 128 image is drawn from free text 6, independently of the first.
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
            // A failed QR encoding is printed and leaves the barcode unset. The rest of the
            // document is still built.
            ByteArrayInputStream byteIS = new ByteArrayInputStream(Utilitario.setCodigoQR(getObtenerCodigoQR()));
            comprobante.setCodigoBarras(byteIS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void buildCabecera() {
        Cabecera cabecera = new Cabecera();
        // Both sections start hidden on every call. The delivery loop below is the only place that
        // turns the despatch section back on, so this reset must stay ahead of it.
        comprobante.setVisibleSUNATEmbededDespatchAdvice(false);
        comprobante.setVisibleAdditionalInformationHealth(false);
        SupplierPartyType supplierParty = boletaVenta.getAccountingSupplierParty();
        CustomerPartyType customerParty = boletaVenta.getAccountingCustomerParty();
        DocumentCurrencyCodeType documentCurrencyCode = boletaVenta.getDocumentCurrencyCode();
        PartyType Party = null;
        // When the supplier has no party, every issuer field stays null. The supplier itself, the
        // customer and the currency code must be non-null.
        if (supplierParty.getParty() != null) {
            Party = supplierParty.getParty();

            String rucEmpresaEmisora = null;
            // The first identification with an ID is taken as the issuer's RUC. With none, the RUC
            // stays null.
            for (PartyIdentificationType partyIdentification : Party.getPartyIdentification()) {
                if (partyIdentification.getID() != null) {
                    rucEmpresaEmisora = partyIdentification.getIDValue();
                    break;
                }
            }
            cabecera.setRucEmpresaEmisora(rucEmpresaEmisora);

            String razonSocialEmpresaEmisora = null;
            // The first legal entity with a registration name wins. With none, the name stays
            // null.
            for (PartyLegalEntityType partyLegalEntityType : Party.getPartyLegalEntity()) {
                if (partyLegalEntityType.getRegistrationName() != null) {
                    razonSocialEmpresaEmisora = partyLegalEntityType.getRegistrationNameValue();
                    break;
                }
            }
            cabecera.setRazonSocialEmpresaEmisora(razonSocialEmpresaEmisora);

            String nombreComercialEmpresaEmisora = null;
            // The name is assigned before the blank test, so when every name is blank the last
            // blank value is kept rather than null. With names "" and " ", the header gets " ".
            for (PartyNameType partyNameType : Party.getPartyName()) {
                nombreComercialEmpresaEmisora = partyNameType.getNameValue();
                if (StringUtils.isNotBlank(nombreComercialEmpresaEmisora)) {
                    break;
                }
            }
            cabecera.setNombreComercialEmpresaEmisora(nombreComercialEmpresaEmisora);
            // Only the first legal entity's address is printed. It must have a registration
            // address with at least one address line.
            if (Party.getPartyLegalEntityCount() > 0) {
                PartyLegalEntityType partyLegalEntity = Party.getPartyLegalEntityAtIndex(0);
                cabecera.setDireccionEmpresaEmisora(partyLegalEntity.getRegistrationAddress().getAddressLineAtIndex(0).getLineValue());
                cabecera.setUrbanizacionEmpresaEmisora(partyLegalEntity.getRegistrationAddress().getCitySubdivisionNameValue());
                cabecera.setDepartamentoEmpresaEmisora(partyLegalEntity.getRegistrationAddress().getCountrySubentityValue());
                cabecera.setProvinciaEmpresaEmisora(partyLegalEntity.getRegistrationAddress().getCityNameValue());
                cabecera.setDistritoEmpresaEmisora(partyLegalEntity.getRegistrationAddress().getDistrictValue());
                if (partyLegalEntity.getRegistrationAddress().getCountry() != null && partyLegalEntity.getRegistrationAddress().getCountry().getIdentificationCode() != null) {
                    cabecera.setPaisEmpresaEmisora(Utilitario.getPaisCatalogo(partyLegalEntity.getRegistrationAddress().getCountry().getIdentificationCodeValue(), catalogo));
                }

                // A non-null code value implies the code object exists, so its list name and list
                // agency name can be read here.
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
                // The same telefax value fills two separate header fields.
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

        // Same contingency rule as buildRepresentacionImpresa: a series starting with a digit is
        // printed as a contingency receipt. Keep the two tests in step.
        String serie = boletaVenta.getID().getValue().substring(0, 1);
        String mensaje = StringUtils.isNumeric(serie) ? "BOLETA DE VENTA CONTINGENCIA" : catalogo.getProperty("catalogo.00.03", null);
        cabecera.setDescripcionTipoComprobante(mensaje);
        cabecera.setTipoDocumento(Constant.CODIGO_BOLETA);
        cabecera.setSerieNumeroComprobante(boletaVenta.getID().getValue());
        XMLGregorianCalendar issueDate = boletaVenta.getIssueDate().getValue();
        cabecera.setFechaEmisionComprobante(issueDate.toString());
        cabecera.setFechaEmisionComprobanteNew(formatoFecha(cabecera.getFechaEmisionComprobante()));
        // Issue time is optional; the date is not and must be present.
        if (boletaVenta.getIssueTime() != null) {
            cabecera.setHoraEmision(boletaVenta.getIssueTime().getValue().toString());
        }
        String codigoMoneda = documentCurrencyCode.getValue();
        cabecera.setCodigoMoneda(codigoMoneda);
        // The cutoff key is built from the currency code. For PEN it is "catalogo.02.PEN_DATE",
        // and its value must be yyyy-MM-dd.
        String fechaAlta = catalogo.getProperty("catalogo.02." + codigoMoneda + "_DATE", null);
        // Only PEN has a dated name split. An issue date strictly after the configured "_DATE"
        // cutoff uses the current name and symbol. A date on or before it, including the cutoff
        // day itself, uses the "_2016" keys. Other currencies, or PEN with no cutoff key, always
        // use the plain keys.
        if (fechaAlta != null && "PEN".equals(codigoMoneda)) {
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            try {
                // The issue date is the XML lexical form from the header. DateFormat.parse(String)
                // reads only the leading yyyy-MM-dd part and ignores any time-zone suffix after
                // it.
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
        if (boletaVenta.getOrderReference() != null) {
            OrderReferenceType orderReference = boletaVenta.getOrderReference();
            cabecera.setNumeroOrdenComprobante(orderReference.getIDValue());
            cabecera.setNumeroOrdenDocRefAdi(orderReference.getSalesOrderIDValue());

        }
        if (mapeoUblExtentions.getLanguage() != null) {
            cabecera.setLanguage(mapeoUblExtentions.getLanguage());
        }

        if (mapeoUblExtentions.getRetencion() != null) {
            cabecera.setRetencion(mapeoUblExtentions.getRetencion());
        }
        // Barcode images are built only when the catalogue value is exactly "1". A missing key or
        // any other value skips them.
        if (catalogo.getProperty("catalogo.tci.code128") != null&&catalogo.getProperty("catalogo.tci.code128").equals("1")) {
            buildCodigo128();
        }

        procesarFechaVencimiento(cabecera);

        if (customerParty.getParty() != null) {
            PartyType party = customerParty.getParty();
            String tipoDocumento = null;
            // Assumes the customer has at least one identification with a non-null ID. Only the
            // first entry is read, for both the document type and the number.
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
        // Each contact field is copied only when present, so absent values leave the header field
        // at its default.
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
            // Only the first note is printed.
            if (contact.getNote() != null && !contact.getNote().isEmpty()) {
                cabecera.setNoteContactReceptor(contact.getNoteAtIndex(0).getValue());

            }
        }

        // Vendor fields are copied as they are; null values pass straight through to the header.
        if (supplierParty.getSellerContact() != null) {
            ContactType contactVendedor = supplierParty.getSellerContact();
            cabecera.setCodigoVendedor(contactVendedor.getIDValue());
            cabecera.setNombreVendendor(contactVendedor.getNameValue());
            cabecera.setTelefonoVendedor(contactVendedor.getTelephoneValue());
        }

        List<DocumentReferenceType> listDocumentReferenceType = boletaVenta.getDespatchDocumentReference();
        // Guides are added only when the list is non-null; an empty list is passed on as it is.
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

        cabecera.setAlias(mapeoUblExtentions.getAlias());
        cabecera.setIndicadorCreditoContado(mapeoUblExtentions.getIndicadorCreditoContado());

        // The invoice type code must be present. Only its list ID is used, both as the transaction
        // ID and as the catalogue 51 key.
        if (boletaVenta.getInvoiceTypeCode().getListID() != null) {
            cabecera.setIdSunatTransaction(boletaVenta.getInvoiceTypeCode().getListID());
            cabecera.setDesIdSunatTransaccion(catalogo.getProperty("catalogo.51." + boletaVenta.getInvoiceTypeCode().getListID()));
        }
        // This runs after the transaction ID from the invoice type code and overrides it with
        // "06". When TipoGuia is "true", IdTipoGuia must be non-null or this line throws.
        if (mapeoUblExtentions.getTipoGuia() != null && mapeoUblExtentions.getTipoGuia().equals("true") && mapeoUblExtentions.getIdTipoGuia().equals("001")) {
            cabecera.setIdSunatTransaction("06");
        }
        cabecera.setProduce(mapeoUblExtentions.getProduce());
        cabecera.setEtanol(mapeoUblExtentions.getEtanol());
        procesarSucursal(cabecera);
        procesarEntregaBienServicio(cabecera);

        procesarComercioExterior(cabecera);

        // Source and target currencies are shown by catalogue name, not by code; a code missing
        // from the catalogue gives null.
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
            cabecera.setRedondeoMonto(boletaVenta.getLegalMonetaryTotal().getPayableRoundingAmountValue().toString());
            cabecera.setRedondeoMontoCurrencyId(boletaVenta.getLegalMonetaryTotal().getPayableRoundingAmount().getCurrencyID());
        }
        // The total to pay after rounding comes from the extension mapping, independently of the
        // UBL rounding amount above.
        if (mapeoUblExtentions.getMapeoRedondeo() != null) {
            cabecera.setRedondeoTotalPagar(mapeoUblExtentions.getMapeoRedondeo().getTotalPagar());
        }
        procesarSupervisor(cabecera);
        procesarAgenteCarga(cabecera);
        procesarLogistica(cabecera);

        // The exclusive foreign-trade step runs only when the foreign-trade mapping exists. The
        // general foreign-trade step above always runs.
        if (mapeoUblExtentions.getMapeoComercioExterior() != null) {
            procesarComercioExteriorExclusivo(cabecera, boletaVenta);
        }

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
        // scop ends up as the ID of the last reference that had one, or null when there are none.
        // lstScop gets one entry per reference, even when that entry has no ID or type code.
        cabecera.setScop(scop);
        cabecera.setLstScop(lstScop);
        procesarFacturaGuia(cabecera);

        List<DeliveryType> deliveryTypeList = boletaVenta.getDelivery();
        // The delivery list is iterated directly, so it must be non-null. Each delivery overwrites
        // the same header fields, so the last one with a value wins.
        for (DeliveryType deliveryType : deliveryTypeList) {
            if (deliveryType.getShipment() != null) {
                // Origen/Punto de partida
                if (deliveryType.getShipment().getOriginAddress() != null) {
                    if (deliveryType.getShipment().getOriginAddress().getIDValue() != null) {
                        cabecera.setId(deliveryType.getShipment().getOriginAddress().getIDValue());
                        comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
                    }
                    // Assumes the origin address has at least one address line; only the first is
                    // printed.
                    if (((AddressLineType) deliveryType.getShipment().getOriginAddress().getAddressLine().get(0)).getLineValue() != null) {
                        cabecera.setStreetName(((AddressLineType) deliveryType.getShipment().getOriginAddress().getAddressLine().get(0)).getLineValue());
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
                        cabecera.setIdentificationCode(deliveryType.getShipment().getOriginAddress().getCountry().getIdentificationCodeValue());
                        comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
                    }
                }
                // Destino/Punto de llegada
                if (deliveryType.getShipment().getDelivery().getDeliveryAddress() != null) {
                    if (deliveryType.getShipment().getDelivery().getDeliveryAddress().getIDValue() != null) {
                        cabecera.setIdDeliveryAddress(deliveryType.getShipment().getDelivery().getDeliveryAddress().getIDValue());
                        comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
                    }
                    // Only the first delivery address line is printed, and it must exist.
                    if (((AddressLineType) deliveryType.getShipment().getDelivery().getDeliveryAddress().getAddressLine().get(0)).getLineValue() != null) {
                        cabecera.setStreetNameDeliveryAddress(((AddressLineType) deliveryType.getShipment().getDelivery().getDeliveryAddress().getAddressLine().get(0)).getLineValue());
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

                if (deliveryType.getShipment().getShipmentStage() != null) {
                    // Transportista
                    if (((ShipmentStageType) deliveryType.getShipment().getShipmentStage().get(0)).getTransportMeans() != null) {
                        if (((ShipmentStageType) deliveryType.getShipment().getShipmentStage().get(0)).getTransportMeans().getRoadTransport() != null) {
                            if (((ShipmentStageType) deliveryType.getShipment().getShipmentStage().get(0)).getTransportMeans().getRoadTransport().getLicensePlateIDValue() != null) {
                                cabecera.setLicensePlateID(((ShipmentStageType) deliveryType.getShipment().getShipmentStage().get(0)).getTransportMeans().getRoadTransport().getLicensePlateIDValue());
                                comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
                            }
                        }
                        if (((ShipmentStageType) deliveryType.getShipment().getShipmentStage().get(0)).getTransportMeans().getRegistrationNationalityIDValue() != null) {
                            cabecera.setTransportAuthorizationCode(((ShipmentStageType) deliveryType.getShipment().getShipmentStage().get(0)).getTransportMeans().getRegistrationNationalityIDValue());
                            comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
                        }
                        // Once a stage exists, the embedded despatch mapping must be non-null for
                        // this and the following extension lookups.
                        if (mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoSunatRoadTransport() != null && mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoSunatRoadTransport().getBrandName() != null) {
                            cabecera.setBrandName(mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoSunatRoadTransport().getBrandName());
                            comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
                        }
                    }
                    // Tarjeta de identificación
                    if (mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoDriverParty() != null && mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoDriverParty().getMapeoParty() != null && mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoDriverParty().getMapeoParty().getPartyIdentification() != null && mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoDriverParty().getMapeoParty().getPartyIdentification().getId() != null) {
                        cabecera.setIdPartyIdentification(mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoDriverParty().getMapeoParty().getPartyIdentification().getId());
                        comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
                    }
                    if (((ShipmentStageType) deliveryType.getShipment().getShipmentStage().get(0)).getCarrierParty() != null) {
                        // Only the first carrier and its first identification are read. The
                        // carrier list must not be empty when present.
                        if (((PartyType) ((ShipmentStageType) deliveryType.getShipment().getShipmentStage().get(0)).getCarrierParty().get(0)).getPartyIdentificationAtIndex(0).getIDValue() != null) {
                            cabecera.setCustomerAssignedAccountID(((PartyType) ((ShipmentStageType) deliveryType.getShipment().getShipmentStage().get(0)).getCarrierParty().get(0)).getPartyIdentificationAtIndex(0).getIDValue());
                            comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
                        }
                        if (((PartyIdentificationType)((PartyType)((ShipmentStageType) deliveryType.getShipment().getShipmentStage().get(0)).getCarrierParty().get(0)).getPartyIdentification().get(0)).getID().getSchemeID() != null) {
                            cabecera.setAdditionalAccountID(((PartyIdentificationType)((PartyType)((ShipmentStageType) deliveryType.getShipment().getShipmentStage().get(0)).getCarrierParty().get(0)).getPartyIdentification().get(0)).getID().getSchemeID());
                            comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
                        }
                        if (((ShipmentStageType) deliveryType.getShipment().getShipmentStage().get(0)).getCarrierParty() != null) {
                            if (((PartyType) ((ShipmentStageType) deliveryType.getShipment().getShipmentStage().get(0)).getCarrierParty().get(0)).getPartyLegalEntity() != null) {
                                if (((PartyLegalEntityType) ((PartyType) ((ShipmentStageType) deliveryType.getShipment().getShipmentStage().get(0)).getCarrierParty().get(0)).getPartyLegalEntity().get(0)).getRegistrationNameValue() != null) {
                                    cabecera.setRegistrationName(((PartyLegalEntityType) ((PartyType) ((ShipmentStageType) deliveryType.getShipment().getShipmentStage().get(0)).getCarrierParty().get(0)).getPartyLegalEntity().get(0)).getRegistrationNameValue());
                                    comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
                                }
                            }
                        }
                    }
                    if (mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoSunatCarrierParty() != null && mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoSunatCarrierParty().getAddressCarrier() != null) {
                        cabecera.setAddressCarrier(mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice().getMapeoSunatCarrierParty().getAddressCarrier());
                        comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
                    }
                }
                // Descripcion
                if (deliveryType.getShipment().getShipmentStage() != null && ((ShipmentStageType) deliveryType.getShipment().getShipmentStage().get(0)).getTransportModeCodeValue() != null) {

                    // The transport mode code is shown as its catalogue 18 description; an unknown
                    // code gives null.
                    cabecera.setDescripcionSUNATEmbeded(catalogo.getProperty("catalogo.18." + ((ShipmentStageType) deliveryType.getShipment().getShipmentStage().get(0)).getTransportModeCodeValue()));
                    comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
                }
                // Peso bruto
                if (deliveryType.getShipment().getGrossWeightMeasureValue() != null) {
                    cabecera.setPesoSUNATEmbeded(deliveryType.getShipment().getGrossWeightMeasureValue().toString());
                    comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
                }
                // Assumes the shipment always has a gross weight element, even when its value is
                // null.
                if (deliveryType.getShipment().getGrossWeightMeasure().getUnitCode() != null) {
                    cabecera.setUnidadSUNATEmbeded(deliveryType.getShipment().getGrossWeightMeasure().getUnitCode());
                    comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
                }
                // Any delivery that has a shipment turns the embedded despatch section on, even
                // when none of the fields above was present.
                comprobante.setVisibleSUNATEmbededDespatchAdvice(true);
            }
        }
        // The header is attached only at the end. An exception anywhere above leaves the document
        // without a header.
        comprobante.setCabecera(cabecera);
    }

}
