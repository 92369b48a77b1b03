package pe.net.jalrebex.efacturacion.epos.commons.builder;
import com.google.common.base.Function;
import com.google.common.base.Strings;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.transform.dom.DOMResult;

import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.AddressType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.CountryType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.PartyIdentificationType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.PartyLegalEntityType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.PartyType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.RoadTransportType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.AdditionalAccountIDType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.BrandNameType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.CustomerAssignedAccountIDType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.GrossWeightMeasureType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.IDType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.TransportAuthorizationCodeType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.TransportModeCodeType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.ValueType;
import oasis.names.specification.ubl.schema.xsd.commonextensioncomponents_2.ExtensionContentType;
import oasis.names.specification.ubl.schema.xsd.commonextensioncomponents_2.UBLExtensionType;
import org.w3c.dom.Document;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.GuiaRemision;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.GuiaVehiculo;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Leyenda;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Localizacion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Proveedor;
import pe.net.jalrebex.efacturacion.epos.commons.ubl.sunat.AdditionalInformationType;
import pe.net.jalrebex.efacturacion.epos.commons.ubl.sunat.AdditionalPropertyType;
import pe.net.jalrebex.efacturacion.epos.commons.ubl.sunat.DriverPartyType;
import pe.net.jalrebex.efacturacion.epos.commons.ubl.sunat.ObjectFactory;
import pe.net.jalrebex.efacturacion.epos.commons.ubl.sunat.SUNATCarrierPartyType;
import pe.net.jalrebex.efacturacion.epos.commons.ubl.sunat.SUNATCostsType;
import pe.net.jalrebex.efacturacion.epos.commons.ubl.sunat.SUNATEmbededDespatchAdviceType;
import pe.net.jalrebex.efacturacion.epos.commons.ubl.sunat.SUNATRoadTransportType;
import un.unece.uncefact.codelist.specification._66411._2001.UnitCodeContentType;

/**
 * The add* methods add additional information (guide data, legends, suppliers
 * and plate number) to a UBL extension, by unmarshalling the existing content,
 * updating it and marshalling it back.
 */
public class UBLExtensionBuilder {
    /**
     * One context is shared by all builders. JAXBContext is thread-safe, but marshallers and
     * unmarshallers are not, so each call creates its own.
     */
    private static final JAXBContext additionalInformationContext = getJAXBContext();
    private UBLExtensionType instance;

    /**
     * Builds the embedded despatch advice from the arrival point, departure point and vehicle data
     * of guiaRemision. It replaces any despatch advice already in the extension. Each source value
     * is copied only when non-null and non-empty.
     */
    public UBLExtensionBuilder addInformacionGuia(final GuiaRemision guiaRemision) throws Exception {
        AdditionalInformationType additionalInformation = new AdditionalInformationType();
        // Existing content is unmarshalled first so that data added by earlier add calls survives
        // the rewrite below. The instance field must be set before any add call, or this
        // dereference throws NullPointerException.
        if (this.instance.getExtensionContent() != null) {
            // Unmarshalling against AdditionalInformationType.class binds the element by declared
            // type, whatever its element name.
            final JAXBElement<AdditionalInformationType> additionalInformationElement = additionalInformationContext.createUnmarshaller().unmarshal(this.instance.getExtensionContent().getAny(), AdditionalInformationType.class);
            additionalInformation = additionalInformationElement.getValue();
        }
        final SUNATEmbededDespatchAdviceType seda = new SUNATEmbededDespatchAdviceType();
        if (guiaRemision.getPuntoLlegada() != null) {
            final Localizacion puntoLlegada = guiaRemision.getPuntoLlegada();
            final AddressType deliveryAddress = new AddressType();
            if (!Strings.isNullOrEmpty(puntoLlegada.getUbigeo())) {
                deliveryAddress.setID(new IDType(puntoLlegada.getUbigeo()));
            }
            if (!Strings.isNullOrEmpty(puntoLlegada.getDireccion())) {
                // Free-text fields (street, urbanization) are wrapped in CDATA markers. Ubigeo,
                // district, province, department and country code are copied as is.
                deliveryAddress.setStreetName("<![CDATA[" + puntoLlegada.getDireccion() + "]]>");
            }
            if (!Strings.isNullOrEmpty(puntoLlegada.getUrbanizacion())) {
                deliveryAddress.setCitySubdivisionName("<![CDATA[" + puntoLlegada.getUrbanizacion() + "]]>");
            }
            if (!Strings.isNullOrEmpty(puntoLlegada.getDistrito())) {
                deliveryAddress.setDistrict(puntoLlegada.getDistrito());
            }
            if (!Strings.isNullOrEmpty(puntoLlegada.getProvincia())) {
                deliveryAddress.setCityName(puntoLlegada.getProvincia());
            }
            if (!Strings.isNullOrEmpty(puntoLlegada.getDepartamento())) {
                deliveryAddress.setCountrySubentity(puntoLlegada.getDepartamento());
            }
            if (!Strings.isNullOrEmpty(puntoLlegada.getCodigoPais())) {
                final CountryType country = new CountryType();
                country.setIdentificationCode(puntoLlegada.getCodigoPais());
                deliveryAddress.setCountry(country);
            }
            // An address still equal to a fresh AddressType had no field set, so it is left out
            // rather than emitted as an empty element.
            if (!deliveryAddress.equals(new AddressType())) {
                seda.setDeliveryAddress(deliveryAddress);
            }
        }
        // Mirrors the arrival-point mapping field for field, writing to OriginAddress instead.
        if (guiaRemision.getPuntoPartida() != null) {
            final Localizacion puntoPartida = guiaRemision.getPuntoPartida();
            final AddressType originAddress = new AddressType();
            if (!Strings.isNullOrEmpty(puntoPartida.getUbigeo())) {
                originAddress.setID(new IDType(puntoPartida.getUbigeo()));
            }
            if (!Strings.isNullOrEmpty(puntoPartida.getDireccion())) {
                originAddress.setStreetName("<![CDATA[" + puntoPartida.getDireccion() + "]]>");
            }
            if (!Strings.isNullOrEmpty(puntoPartida.getUrbanizacion())) {
                originAddress.setCitySubdivisionName("<![CDATA[" + puntoPartida.getUrbanizacion() + "]]>");
            }
            if (!Strings.isNullOrEmpty(puntoPartida.getDistrito())) {
                originAddress.setDistrict(puntoPartida.getDistrito());
            }
            if (!Strings.isNullOrEmpty(puntoPartida.getProvincia())) {
                originAddress.setCityName(puntoPartida.getProvincia());
            }
            if (!Strings.isNullOrEmpty(puntoPartida.getDepartamento())) {
                originAddress.setCountrySubentity(puntoPartida.getDepartamento());
            }
            if (!Strings.isNullOrEmpty(puntoPartida.getCodigoPais())) {
                final CountryType country = new CountryType();
                country.setIdentificationCode(puntoPartida.getCodigoPais());
                originAddress.setCountry(country);
            }
            if (!originAddress.equals(new AddressType())) {
                seda.setOriginAddress(originAddress);
            }
        }
        if (guiaRemision.getGuiaVehiculo() != null) {
            final GuiaVehiculo guiaVehiculo = guiaRemision.getGuiaVehiculo();
            final SUNATCarrierPartyType sunatCarrierParty = new SUNATCarrierPartyType();
            if (!Strings.isNullOrEmpty(guiaVehiculo.getRucTransportista())) {
                sunatCarrierParty.setCustomerAssignedAccountID(new CustomerAssignedAccountIDType(guiaVehiculo.getRucTransportista()));
            }
            if (!Strings.isNullOrEmpty(guiaVehiculo.getCodigoRucTransportista())) {
                final AdditionalAccountIDType additionalAccId = new AdditionalAccountIDType(guiaVehiculo.getCodigoRucTransportista());
                sunatCarrierParty.setAdditionalAccountID(Collections.singletonList(additionalAccId));
            }
            if (!Strings.isNullOrEmpty(guiaVehiculo.getRazonSocialTransportista())) {
                final PartyType party = new PartyType();
                final PartyLegalEntityType ple = new PartyLegalEntityType();
                ple.setRegistrationName("<![CDATA[" + guiaVehiculo.getRazonSocialTransportista() + "]]>");
                party.setPartyLegalEntity(Collections.singletonList(ple));
                sunatCarrierParty.setParty(party);
            }
            // The carrier party is attached only when the RUC, its code or the legal name was
            // given.
            if (!sunatCarrierParty.equals(new SUNATCarrierPartyType())) {
                seda.setSUNATCarrierParty(sunatCarrierParty);
            }
            // The driver is identified solely by licence number; without it no DriverParty is
            // written.
            if (!Strings.isNullOrEmpty(guiaVehiculo.getNumeroLicencia())) {
                final DriverPartyType driverParty = new DriverPartyType();
                final PartyType party = new PartyType();
                final PartyIdentificationType pi = new PartyIdentificationType();
                pi.setID(guiaVehiculo.getNumeroLicencia());
                party.setPartyIdentification(Collections.singletonList(pi));
                driverParty.setParty(party);
                seda.setDriverParty(Collections.singletonList(driverParty));
            }
            final SUNATRoadTransportType sunatRoadTransport = new SUNATRoadTransportType();
            if (!Strings.isNullOrEmpty(guiaVehiculo.getPlacaVehiculo())) {
                sunatRoadTransport.setLicensePlateID(guiaVehiculo.getPlacaVehiculo());
            }
            if (!Strings.isNullOrEmpty(guiaVehiculo.getConstanciaInscripcionVehiculo())) {
                final TransportAuthorizationCodeType tac = new TransportAuthorizationCodeType(guiaVehiculo.getConstanciaInscripcionVehiculo());
                sunatRoadTransport.setTransportAuthorizationCode(tac);
            }
            if (!Strings.isNullOrEmpty(guiaVehiculo.getMarcaVehiculo())) {
                sunatRoadTransport.setBrandName(new BrandNameType("<![CDATA[" + guiaVehiculo.getMarcaVehiculo() + "]]>"));
            }
            if (!sunatRoadTransport.equals(new SUNATRoadTransportType())) {
                seda.setSunatRoadTransport(Arrays.asList(sunatRoadTransport));
            }
            if (!Strings.isNullOrEmpty(guiaVehiculo.getModalidadTransporte())) {
                seda.setTransportModeCode(new TransportModeCodeType(guiaVehiculo.getModalidadTransporte()));
            }
            // Weight needs both a unit and a value; if either is missing, no weight is written. A
            // unit code unknown to UnitCodeContentType makes fromValue throw. Because marshalling
            // happens last, the call then fails without changing the extension content.
            if (!Strings.isNullOrEmpty(guiaVehiculo.getTotalPesoBrutoUnidad()) && guiaVehiculo.getTotalPesoBruto() != null) {
                final GrossWeightMeasureType gwm = new GrossWeightMeasureType();
                gwm.setUnitCode(UnitCodeContentType.fromValue(guiaVehiculo.getTotalPesoBrutoUnidad()));
                gwm.setValue(guiaVehiculo.getTotalPesoBruto());
                seda.setGrossWeightMeasure(gwm);
            }
        }
        // The despatch advice is attached and the content re-marshalled only when some field was
        // set. With nothing to add, the extension content is left exactly as it was, unlike the
        // other add methods, which always rewrite it.
        if (!seda.equals(new SUNATEmbededDespatchAdviceType())) {
            additionalInformation.setSUNATEmbededDespatchAdvice(seda);
            final ObjectFactory sacObjectFactory = new ObjectFactory();
            // A DOMResult without a node makes the marshaller create a new Document. Its root
            // element, the AdditionalInformation element, becomes the extension content and
            // replaces the previous one.
            final DOMResult result = new DOMResult();
            final JAXBElement<AdditionalInformationType> additionalInformationElement2 = sacObjectFactory.createAdditionalInformation(additionalInformation);
            additionalInformationContext.createMarshaller().marshal(additionalInformationElement2, result);
            final Document document = (Document) result.getNode();
            final ExtensionContentType extensionContent = new ExtensionContentType();
            extensionContent.setAny(document.getDocumentElement());
            this.instance.setExtensionContent(extensionContent);
        }
        return this;
    }

    public UBLExtensionBuilder addLeyendas(final List<Leyenda> leyendas) throws Exception {
        AdditionalInformationType additionalInformation = new AdditionalInformationType();
        if (this.instance.getExtensionContent() != null) {
            final JAXBElement<AdditionalInformationType> additionalInformationElement = additionalInformationContext.createUnmarshaller().unmarshal(this.instance.getExtensionContent().getAny(), AdditionalInformationType.class);
            additionalInformation = additionalInformationElement.getValue();
        }
        // When properties already exist, the unmarshalled list is extended in place. Otherwise a
        // fresh list is created and set below.
        final List<AdditionalPropertyType> additionalPropertyList = (additionalInformation.getAdditionalProperty() == null) ? new ArrayList<>() : additionalInformation.getAdditionalProperty();
        // Lists.transform is a lazy view, and Iterables.addAll walks it once. So apply runs
        // exactly once per leyenda, in list order, and the results are appended after any
        // properties already present. Calling this twice adds the same legends twice.
        Iterables.addAll(additionalPropertyList, Lists.transform(leyendas, new Function<Leyenda, AdditionalPropertyType>() {
            @Nullable
            @Override
            public AdditionalPropertyType apply(Leyenda leyenda) {
                final AdditionalPropertyType additionalProperty = new AdditionalPropertyType();
                additionalProperty.setID(new IDType(String.valueOf(leyenda.getCodigoLeyenda())));
                // A null description is concatenated as the text "null" between the CDATA markers;
                // it is not skipped.
                additionalProperty.setValue(new ValueType("<![CDATA[" + leyenda.getDescripcionLeyenda() + "]]>"));
                return additionalProperty;
            }
        }));
        additionalInformation.setAdditionalProperty(additionalPropertyList);
        // This re-marshalling runs even when leyendas is empty; it then rewrites the existing
        // content unchanged.
        final ObjectFactory sacObjectFactory = new ObjectFactory();
        final DOMResult result = new DOMResult();
        final JAXBElement<AdditionalInformationType> additionalInformationElement2 = sacObjectFactory.createAdditionalInformation(additionalInformation);
        additionalInformationContext.createMarshaller().marshal(additionalInformationElement2, result);
        final Document document = (Document) result.getNode();
        final ExtensionContentType extensionContent = new ExtensionContentType();
        extensionContent.setAny(document.getDocumentElement());
        this.instance.setExtensionContent(extensionContent);
        return this;
    }

    public UBLExtensionBuilder addProveedores(final List<Proveedor> proveedores) throws Exception {
        AdditionalInformationType additionalInformation = new AdditionalInformationType();
        if (this.instance.getExtensionContent() != null) {
            final JAXBElement<AdditionalInformationType> additionalInformationElement = additionalInformationContext.createUnmarshaller().unmarshal(this.instance.getExtensionContent().getAny(), AdditionalInformationType.class);
            additionalInformation = additionalInformationElement.getValue();
        }
        final List<AdditionalPropertyType> additionalPropertyList = (additionalInformation.getAdditionalProperty() == null) ? new ArrayList<>() : additionalInformation.getAdditionalProperty();
        // Each supplier adds up to four properties with fixed IDs: 5000 numeroExpediente, 5001
        // codigoUnidadEjecutora, 5002 numeroProcesoSeleccion, 5003 numeroContrato. Empty fields
        // are skipped. For example, two suppliers with all four fields give eight entries, in
        // supplier order. A null list throws NullPointerException.
        for (final Proveedor proveedor : proveedores) {
            if (!Strings.isNullOrEmpty(proveedor.getNumeroExpediente())) {
                final AdditionalPropertyType additionalPropertyType = new AdditionalPropertyType();
                additionalPropertyType.setID(new IDType("5000"));
                additionalPropertyType.setValue(new ValueType(proveedor.getNumeroExpediente()));
                additionalPropertyList.add(additionalPropertyType);
            }
            if (!Strings.isNullOrEmpty(proveedor.getCodigoUnidadEjecutora())) {
                final AdditionalPropertyType additionalPropertyType = new AdditionalPropertyType();
                additionalPropertyType.setID(new IDType("5001"));
                additionalPropertyType.setValue(new ValueType(proveedor.getCodigoUnidadEjecutora()));
                additionalPropertyList.add(additionalPropertyType);
            }
            if (!Strings.isNullOrEmpty(proveedor.getNumeroProcesoSeleccion())) {
                final AdditionalPropertyType additionalPropertyType = new AdditionalPropertyType();
                additionalPropertyType.setID(new IDType("5002"));
                additionalPropertyType.setValue(new ValueType(proveedor.getNumeroProcesoSeleccion()));
                additionalPropertyList.add(additionalPropertyType);
            }
            if (!Strings.isNullOrEmpty(proveedor.getNumeroContrato())) {
                final AdditionalPropertyType additionalPropertyType = new AdditionalPropertyType();
                additionalPropertyType.setID(new IDType("5003"));
                additionalPropertyType.setValue(new ValueType(proveedor.getNumeroContrato()));
                additionalPropertyList.add(additionalPropertyType);
            }
        }
        additionalInformation.setAdditionalProperty(additionalPropertyList);
        final ObjectFactory sacObjectFactory = new ObjectFactory();
        final DOMResult result = new DOMResult();
        final JAXBElement<AdditionalInformationType> additionalInformationElement2 = sacObjectFactory.createAdditionalInformation(additionalInformation);
        additionalInformationContext.createMarshaller().marshal(additionalInformationElement2, result);
        final Document document = (Document) result.getNode();
        final ExtensionContentType extensionContent = new ExtensionContentType();
        extensionContent.setAny(document.getDocumentElement());
        this.instance.setExtensionContent(extensionContent);
        return this;
    }

    /**
     * Puts the plate under SUNATCosts/RoadTransport and keeps the rest of the additional
     * information.
     */
    public UBLExtensionBuilder addPlaca(final String placa) throws Exception {
        AdditionalInformationType additionalInformation = new AdditionalInformationType();
        if (this.instance.getExtensionContent() != null) {
            final JAXBElement<AdditionalInformationType> additionalInformationElement = additionalInformationContext.createUnmarshaller().unmarshal(this.instance.getExtensionContent().getAny(), AdditionalInformationType.class);
            additionalInformation = additionalInformationElement.getValue();
        }

        // SUNATCosts is replaced whole, so anything an earlier call put there is lost. The plate
        // is set without a null or empty check.
        final SUNATCostsType sunatCosts = new SUNATCostsType();
        final RoadTransportType roadTransport = new RoadTransportType();
        roadTransport.setLicensePlateID(placa);
        sunatCosts.setRoadTransport(roadTransport);
        additionalInformation.setSUNATCosts(sunatCosts);

        final ObjectFactory sacObjectFactory = new ObjectFactory();
        final DOMResult result = new DOMResult();
        final JAXBElement<AdditionalInformationType> additionalInformationElement2 = sacObjectFactory.createAdditionalInformation(additionalInformation);
        additionalInformationContext.createMarshaller().marshal(additionalInformationElement2, result);
        final Document document = (Document) result.getNode();
        final ExtensionContentType extensionContent = new ExtensionContentType();
        extensionContent.setAny(document.getDocumentElement());
        this.instance.setExtensionContent(extensionContent);
        return this;
    }

}
