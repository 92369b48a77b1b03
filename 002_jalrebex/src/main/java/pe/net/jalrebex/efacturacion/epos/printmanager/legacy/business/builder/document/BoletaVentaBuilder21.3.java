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

/**
 * Fills the print header (Cabecera) from a UBL 2.1 InvoiceType held in boletaVenta. Codes are
 * turned into text through the catalogo properties, using keys shaped "catalogo.<number>.<code>".
 */
public class BoletaVentaBuilder21 extends ComprobanteBuilder {

    private InvoiceType boletaVenta;
    private MapeoUblExtentions mapeoUblExtentions;
    /**
     * Lookup table for the codes. Properties.getProperty returns null for an absent key, so any
     * description read from here can be null.
     */
    private Properties catalogo;

    /**
     * Does nothing for this document type.
     */
    @Override
    public void buildDocumentoReferencia() {
    }

    /**
     * Copies transport and shipment data into the header. With several deliveries, stages, parties
     * or address lines, the last non-null value wins. A missing source value never clears a value
     * set earlier, because each setter runs only when its source is non-null.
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
                                        // The transport mode code is looked up under
                                        // "catalogo.18.". An unknown code stores null as the
                                        // description.
                                        cabecera.setDescripcionSUNATEmbeded(catalogo.getProperty("catalogo.18." + stage.getTransportModeCodeValue()));
                                    }

                                    if (stage.getTransportMeans() != null) {
                                        TransportMeansType transport = stage.getTransportMeans();
                                        if (transport != null) {
                                            if (transport.getRoadTransport() != null) {
                                                cabecera.setLicensePlateID(transport.getRoadTransport().getLicensePlateIDValue());
                                            }
                                            if (transport.getRegistrationNationalityID() != null) {
                                                // The registration nationality ID is stored as the
                                                // transport authorization code.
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
                                                                // The ID value and its scheme description come from
                                                                // the same identification. With several
                                                                // identifications, the header keeps the last pair.
                                                                cabecera.setCustomerAssignedAccountID(partyIdentification.getIDValue());
                                                                // The schemeID is appended as is, so a null schemeID
                                                                // looks up "catalogo.06.null".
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

                        if (shipment.getGrossWeightMeasure() != null) {
                            // The weight is stored as the string form of the measure value, and
                            // its unit code is stored separately.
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
                                    // The country code is passed to Utilitario.getPaisCatalogo
                                    // together with the catalog, and the header gets whatever that
                                    // returns.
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

        // This runs even when there are no deliveries, and mapeoUblExtentions must be non-null
        // here.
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
     * Returns the first payment term whose payment means ID string equals idType's value. It
     * returns null when none match, or when idType or its value is null, because the predicate is
     * then false for every element.
     */
    private PaymentTermsType obtenerCefactTerminoPago(IDType idType, List<PaymentTermsType> paymentTermsTypeList) {
        return Iterables.find(paymentTermsTypeList, new Predicate<PaymentTermsType>() {
            @Override
            public boolean apply(@Nullable PaymentTermsType input) {
                if (idType != null && idType.getValue() != null) {
                    // Compares against the toString() of getPaymentMeansID(), and every element of
                    // the list must be non-null.
                    return idType.getValue().equals(input.getPaymentMeansID().toString());
                }
                return false;
            }
        }, null);
    }

    /**
     * Groups document references by document type code into one Guia per type. For example,
     * references T001-1 (type 09), T001-2 (type 09) and F001-5 (type 31) give two guías. The first
     * has number "T001-1, T001-2" and dates joined the same way. A null or empty list sets lstGuia
     * to null and leaves visibleGuia untouched.
     */
    private void getGuias(Cabecera cabecera, List<DocumentReferenceType> listDocumentReferenceType) {

        List<Guia> guiaList = null;

        if (listDocumentReferenceType != null && !listDocumentReferenceType.isEmpty()) {
            cabecera.setVisibleGuia(true);
            guiaList = new ArrayList();

            // This flag stays false only for the first reference. At that point guiaList is still
            // empty, so there is nothing to search.
            boolean isFirst = false;
            Guia guia = null;

            for (DocumentReferenceType documentReferenceType : listDocumentReferenceType) {
                String docrNumeDocumento = documentReferenceType.getIDValue();
                String docrTipoDocumento = documentReferenceType.getDocumentTypeCodeValue();
                // Every reference must carry an issue date, or toString() throws.
                String docrFechaDocumento = documentReferenceType.getIssueDateValue().toString();

                // Las referencias de un tipo ya registrado se agregan a la guía existente
                if (isFirst) {
                    boolean match = false;
                    for (Guia guiaRead : guiaList) {
                        if (StringUtils.equals(guiaRead.getCodigoTipoDocumento(), docrTipoDocumento)) {
                            // Numbers and dates are joined with ", " in input order, so the nth
                            // number lines up with the nth date.
                            guiaRead.setNumeroDocumento(guiaRead.getNumeroDocumento() + ", " + docrNumeDocumento);
                            guiaRead.setFecha(guiaRead.getFecha() + ", " + docrFechaDocumento);
                            guiaRead.setFechaNew(formatoFecha(guiaRead.getFecha()) + ", " + formatoFecha(docrFechaDocumento));
                            match = true;
                            break;
                        }
                    }
                    // A reference merged into an existing guía must not also create a new one.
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
                // An unknown type code stores a null description.
                guia.setDescripcionDocumento(catalogo.getProperty("catalogo.01." + docrTipoDocumento));
                guiaList.add(guia);

            }
        }

        cabecera.setLstGuia(guiaList);
    }

    /**
     * Returns the first non-blank registration name. If none is non-blank, it returns the last
     * value examined, which may be blank. An empty list gives null. The list and each registration
     * name must be non-null.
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
}
