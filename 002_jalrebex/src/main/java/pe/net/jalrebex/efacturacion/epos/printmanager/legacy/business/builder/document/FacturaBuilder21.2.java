package pe.net.jalrebex.efacturacion.epos.printmanager.legacy.business.builder.document;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.annotation.Nullable;

import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.AddressLineType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.AddressType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.CountryType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.DeliveryType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.DocumentReferenceType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.PartyIdentificationType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.PartyLegalEntityType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.PartyType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.PaymentTermsType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.ShipmentStageType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.ShipmentType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.TransportMeansType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.IDType;

import org.apache.commons.lang.StringUtils;

import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.business.builder.ComprobanteBuilder;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoDriverParty;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoParty;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoSunatEmbededDespatchAdvice;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoSunatRoadTransport;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.MapeoUblExtentions;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.tags.entidades.PartyIdentification;
import pe.net.jalrebex.efacturacion.epos.printmanager.legacy.utilitario.Utilitario;
import pe.net.jalrebex.gpdf.comprobante.print.Cabecera;
import pe.net.jalrebex.gpdf.comprobante.print.Guia;
import pe.net.jalrebex.ubl.standard.invoice_2.InvoiceType;

// Fills the print header with despatch (delivery), road transport and guide
// document data taken from a UBL 2.1 invoice and its extensions.
public class FacturaBuilder21 extends ComprobanteBuilder {
    /**
     * Source invoice. procesarFacturaGuia reads only its Delivery elements.
     */
    private InvoiceType factura;
    private MapeoUblExtentions mapeoUblExtentions;

    /**
     * Label catalogue keyed as "catalogo.<nn>.<code>". Every lookup in this class returns null for
     * a missing key, and that null is passed on to the header.
     */
    private Properties catalogo;

    @Override
    public void buildDocumentoReferencia() {

    }

    /**
     * Copies transport, carrier, weight, origin address and delivery address data from every
     * Delivery of the invoice into cabecera, then adds brand name and driver ID from the
     * despatch-advice extension. factura, catalogo and mapeoUblExtentions must be set first.
     * Header fields with no source value are left as they were, not cleared.
     */
    public void procesarFacturaGuia(Cabecera cabecera) {

        List<DeliveryType> lstDeliveryType = factura.getDelivery();
        if (lstDeliveryType != null) {

            // Every setter below overwrites its header field, so when several deliveries, stages,
            // parties or address lines carry a value, the last non-null one in document order is
            // printed and nothing is concatenated.
            for (DeliveryType deliveryType : lstDeliveryType) {
                if (deliveryType == null) continue;

                ShipmentType shipment = deliveryType.getShipment();
                if (shipment != null) {

                    List<ShipmentStageType> shipmentStage =
                            shipment.getShipmentStage();

                    if (shipmentStage != null) {
                        for (ShipmentStageType stage : shipmentStage) {
                            if (stage != null) {
                                if (stage.getTransportModeCode() != null) {
                                    // The key is "catalogo.18." plus the mode code, so code "3"
                                    // reads "catalogo.18.3". A code absent from the catalogue sets
                                    // a null description.
                                    cabecera.setDescripcionSUNATEmbeded(catalogo.getProperty("catalogo.18." + stage
                                            .getTransportModeCodeValue()));
                                }

                                if (stage.getTransportMeans() != null) {
                                    TransportMeansType transport =
                                            stage.getTransportMeans();

                                    if (transport != null) {
                                        if (transport.getRoadTransport() != null) {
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
                                                        // The customer ID and its type label are set from
                                                        // the same identification, so they always stay
                                                        // paired.
                                                        if (partyIdentification != null &&
                                                                partyIdentification.getID() != null) {
                                                            cabecera.setCustomerAssignedAccountID
                                                                    (partyIdentification.getIDValue());
                                                            // The type label is looked up by the
                                                            // identification's schemeID: schemeID "6" reads key
                                                            // "catalogo.06.6", and a null schemeID builds
                                                            // "catalogo.06.null". A key missing from the
                                                            // catalogue stores a null label.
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
                        cabecera.setPesoSUNATEmbeded(shipment.getGrossWeightMeasureValue().toString());
                        // Weight value and unit are written together, and only when the measure
                        // element exists. The unit comes from the measure's unitCode attribute.
                        cabecera.setUnidadSUNATEmbeded(shipment.getGrossWeightMeasure().getUnitCode());
                    }

                    if (shipment.getOriginAddress() != null) {

                        if (shipment.getOriginAddress().getID() != null) {
                            cabecera.setId(shipment.getOriginAddress().getIDValue());
                        }

                        if (shipment.getOriginAddress().getAddressLine() != null) {
                            List<AddressLineType> addressLine = shipment.getOriginAddress()
                                    .getAddressLine();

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

                        if (shipment.getOriginAddress().getCountry() != null) {
                            CountryType country = shipment.getOriginAddress().getCountry();
                            // The country code is translated through the catalogue by
                            // Utilitario.getPaisCatalogo rather than printed as it appears in the
                            // invoice.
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

        // mapeoUblExtentions must be set before this call. The despatch-advice extension is read
        // whether or not any Delivery element was found.
        MapeoSunatEmbededDespatchAdvice mapeoSunatEmbededDespatchAdvice =
                mapeoUblExtentions.getMapeoSunatEmbededDespatchAdvice();

        if (mapeoSunatEmbededDespatchAdvice != null && mapeoSunatEmbededDespatchAdvice != null) {

            MapeoSunatRoadTransport mapeoRoadTransport =
                    mapeoSunatEmbededDespatchAdvice.getMapeoSunatRoadTransport();

            MapeoDriverParty driverParty = mapeoSunatEmbededDespatchAdvice.getMapeoDriverParty();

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
     * Returns the first payment term whose PaymentMeansID, as a string, equals the given ID value,
     * or null when none matches. A null idType or a null value makes every term fail the test, so
     * the result is then null.
     */
    private PaymentTermsType obtenerCefactTerminoPago(final IDType idType, List<PaymentTermsType> paymentTermsTypeList) {
        return Iterables.find(paymentTermsTypeList, new Predicate<PaymentTermsType>() {
            @Override
            public boolean apply(@Nullable PaymentTermsType input) {
                if (idType != null && idType.getValue() != null) {
                    return idType.getValue().equals(input.getPaymentMeansID().toString());
                }
                return false;
            }
        }, null);
    }

    /**
     * Builds the grouped guide list: one Guia per document type code, with the numbers and dates
     * of same-type references joined by ", ". Two references of one type numbered "A-1" and "A-2"
     * print as "A-1, A-2".
     */
    private void getGuias(Cabecera cabecera, List<DocumentReferenceType>
            listDocumentReferenceType) {
        // A null or empty reference list stores null, not an empty list, in lstGuia and leaves the
        // guide visibility flag unchanged.
        List<Guia> guiaList = null;
        if (listDocumentReferenceType != null && !listDocumentReferenceType.isEmpty()) {
            cabecera.setVisibleGuia(true);
            guiaList = new ArrayList<>();
            boolean isFirst = false;
            Guia guia = null;

            l1:
            for (DocumentReferenceType documentReferenceType : listDocumentReferenceType) {
                String docrNumeDocumento = documentReferenceType.getIDValue();
                String docrTipoDocumento = documentReferenceType.getDocumentTypeCodeValue();
                // An empty string, not null, is used when the reference has no issue date, so an
                // undated reference adds an empty entry to a joined date list.
                String docrFechaDocumento = "";
                if (documentReferenceType.getIssueDateValue() != null) {
                    docrFechaDocumento = documentReferenceType.getIssueDateValue().toString();
                }

                // The first reference is never compared, since guiaList is still empty. From the
                // second on, a reference whose type code equals an existing guide's code is merged
                // into that guide instead of becoming a new entry. StringUtils.equals treats two
                // null type codes as equal, so references without a type code merge as well.
                if (isFirst) {
                    for (Guia guiaRead : guiaList) {

                        if (StringUtils.equals(guiaRead.getCodigoTipoDocumento(), docrTipoDocumento)) {
                            // Agrupa los numeros de guias del mismo tipo
                            guiaRead.setNumeroDocumento(guiaRead.getNumeroDocumento() + ", " +
                                    docrNumeDocumento);

                            guiaRead.setFecha(guiaRead.getFecha() + ", " + docrFechaDocumento);

                            // Agrupado de Fechas
                            guiaRead.setFechaNew(formatoFecha(guiaRead.getFecha()) + ", " + formatoFecha
                                    (docrFechaDocumento));

                            // Skips the new-guide block below, so each type code yields exactly
                            // one Guia. Guides keep the order in which each type code first
                            // appears.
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
     * Builds the grid list with one Guia per reference, in input order and without merging, so two
     * references of the same type stay separate rows. Null or empty input stores null and leaves
     * visibility unchanged.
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
     * Returns the first non-blank registration name. If no name is non-blank, the last entry's
     * value is returned, which may be blank or null. An empty list gives null, and the list itself
     * must not be null.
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
}
