/*
 * Fills a UBL 2.1 SupplierPartyType from the issuer, delivery-place and seller domain objects.
 * After initInstance supplies the target, addEmisor and addEntregaBienServicio each build a new
 * PartyType and can replace the supplier's party with it, so whichever runs last decides the
 * party, while addVendedor touches only the seller contact. Most optional fields are copied only
 * when non-empty. addEntregaBienServicio marshals its drafts to a DOM with the shared JAXB context
 * to decide whether anything was filled in before attaching them. Free-text values are stored
 * wrapped in literal CDATA marker strings.
 */
package pe.net.jalrebex.efacturacion.epos.commons.builder_21;

import com.google.common.base.Strings;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.transform.dom.DOMResult;

import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.AddressLineType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.AddressType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.ContactType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.CountryType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.DeliveryType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.LocationType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.ObjectFactory;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.PartyIdentificationType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.PartyLegalEntityType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.PartyNameType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.PartyType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.SupplierPartyType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.AdditionalAccountIDType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.AddressTypeCodeType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.IDType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.IdentificationCodeType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Emisor;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.EntregaBienServicio;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Vendedor;

public class SupplierPartyBuilder {

    private static final Logger logger = LoggerFactory.getLogger(SupplierPartyBuilder.class);

    /**
     * Shared by all builders and used only by addEntregaBienServicio; if its creation failed it is
     * null, and that method throws on its first marshal.
     */
    private static final JAXBContext cacJAXBContext = getCACJaxbContext();

    /**
     * The supplier that the add methods fill in; getInstance returns this same object.
     */
    private SupplierPartyType instance;

    private static JAXBContext getCACJaxbContext() {
        JAXBContext context = null;
        try {
            context = JAXBContext.newInstance(
                    "oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21"
            );
        } catch (JAXBException e) {
            logger.error("Ocurrio un error al crear el contexto JAXB para la clase AddressType", e);
        }
        return context;
    }

    /**
     * Starts with an empty party, so getInstance returns a supplier with a non-null party even
     * before addEmisor runs.
     */
    public static SupplierPartyBuilder initInstance() {
        SupplierPartyBuilder instance = null;
        instance = new SupplierPartyBuilder();
        SupplierPartyType supplierParty = new SupplierPartyType();
        supplierParty.setParty(new PartyType());
        instance.setInstance(supplierParty);
        return instance;
    }


    /**
     * Adopts the given supplier as it is: a seller contact it already has turns addVendedor into a
     * no-op, and addEmisor discards its existing party.
     */
    public static SupplierPartyBuilder initInstance(SupplierPartyType supplierParty) {
        SupplierPartyBuilder instance = null;
        instance = new SupplierPartyBuilder();
        instance.setInstance(supplierParty);
        return instance;
    }

    /**
     * Builds the whole party afresh and installs it only at the end, discarding any party set
     * earlier, including one from addEntregaBienServicio.
     */
    public SupplierPartyBuilder addEmisor(Emisor emisor) {
        Lists.newArrayList(new AdditionalAccountIDType(emisor.getTipoDocumentoIdentidad()));

        PartyType party = new PartyType();

        // The issuer's document type becomes the scheme ID of its single identification, tagged
        // with the catalogue metadata set below.
        IDType id2 = new IDType();
        id2.setSchemeID(emisor.getTipoDocumentoIdentidad());
        id2.setSchemeName("Documento de Identidad");
        id2.setSchemeAgencyID("PE:SUNAT");
        id2.setSchemeURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo06");
        id2.setValue(emisor.getNumeroDocumentoIdentidad());

        PartyIdentificationType partyIdentification = new PartyIdentificationType();
        partyIdentification.setID(id2);

        party.getPartyIdentification().add(partyIdentification);

        IDType idRegistrationAddress = new IDType();
        idRegistrationAddress.setValue(emisor.getUbigeo());
        idRegistrationAddress.setSchemeAgencyName("PE:INEI");
        idRegistrationAddress.setSchemeName("Ubigeos");

        // The address is kept as the legal entity's registration address, not as the party's
        // postal address.
        AddressType address = new AddressType();
        address.setID(idRegistrationAddress);


        AddressLineType addressLine = new AddressLineType();
        addressLine.setLine("<![CDATA[" + emisor.getNombreCalle() + "]]>");
        address.getAddressLine().add(addressLine);

        // Only null is skipped here, so an empty urbanisation still yields an empty CDATA wrapper,
        // whereas addEntregaBienServicio also skips empty values.
        if (emisor.getUrbanizacion() != null)
            address.setCitySubdivisionName("<![CDATA[" + emisor.getUrbanizacion() + "]]>");
        address.setCountrySubentity(emisor.getDepartamento());
        address.setCityName(emisor.getProvincia());
        address.setDistrict(emisor.getDistrito());

        AddressTypeCodeType addressTypeCode = new AddressTypeCodeType();
        addressTypeCode.setValue(emisor.getCodigoEstablecimientoSUNAT());
        addressTypeCode.setListAgencyName("PE:SUNAT");
        addressTypeCode.setListName("Establecimientos anexos");

        address.setAddressTypeCode(addressTypeCode);

        CountryType country = new CountryType();

        IdentificationCodeType identificationCode = new IdentificationCodeType();
        identificationCode.setValue(emisor.getCodigoPais());
        identificationCode.setListID("ISO 3166-1");
        identificationCode.setListAgencyName("United Nations Economic Commission for Europe");
        identificationCode.setListName("Country");
        country.setIdentificationCode(identificationCode);
        address.setCountry(country);

        PartyLegalEntityType partyLegalEntity = new PartyLegalEntityType();
        partyLegalEntity.setRegistrationName("<![CDATA[" + emisor.getRazonSocial() + "]]>");
        partyLegalEntity.setRegistrationAddress(address);
        party.getPartyLegalEntity().add(partyLegalEntity);

        // The trade name is optional: null adds no PartyName entry, but an empty string adds one
        // holding an empty CDATA wrapper.
        if (emisor.getNombreComercial() != null){
                    PartyNameType partyName = new PartyNameType();
            partyName.setName("<![CDATA[" + emisor.getNombreComercial() + "]]>");
            Iterables.addAll(party.getPartyName(), Lists.newArrayList(partyName));
        }

        // The flag turns true once any of telephone, fax or email is non-empty, so a party with
        // none of them gets no Contact. For example, with only a fax the contact carries just
        // telefax.
        boolean isContactActive = false;
        ContactType contact = new ContactType();

        if (!Strings.isNullOrEmpty(emisor.getTelefono())) {
            contact.setTelephone(emisor.getTelefono());
            isContactActive = true;
        }
        if (!Strings.isNullOrEmpty(emisor.getFax())) {
            contact.setTelefax(emisor.getFax());
            isContactActive = true;
        }
        if (!Strings.isNullOrEmpty(emisor.getCorreoElectronico())) {
            contact.setElectronicMail("<![CDATA[" + emisor.getCorreoElectronico() + "]]>");
            isContactActive = true;
        }

        if (isContactActive)
            party.setContact(contact);

        // The website is set only when non-empty; otherwise the party has no website URI.
        if (!Strings.isNullOrEmpty(emisor.getWeb()))
            party.setWebsiteURI("<![CDATA[" + emisor.getWeb() + "]]>");

        this.instance.setParty(party);

        return this;
    }


    /**
     * Each address field is set only when it is non-empty, so an input with every field empty
     * leaves the address with no content at all.
     */
    public SupplierPartyBuilder addEntregaBienServicio (EntregaBienServicio entregaBienServicio) throws Exception {

        PartyType partyType = new PartyType();
        AddressType address = new AddressType();
        DeliveryType delivery = new DeliveryType();
        LocationType location = new LocationType();
        ObjectFactory cacFactory = new ObjectFactory();

//        Agregando nodo Address, si tiene nodos internos
        if (!Strings.isNullOrEmpty(entregaBienServicio.getUbigeo()))
            address.setID(entregaBienServicio.getUbigeo());

        if (!Strings.isNullOrEmpty(entregaBienServicio.getDireccion()))
        address.setStreetName("<![CDATA[" + entregaBienServicio.getDireccion() + "]]>");

        if (entregaBienServicio.getCodigoTipoDireccion() != null)
            address.setAddressTypeCode(entregaBienServicio.getCodigoTipoDireccion().toString());

        if (!Strings.isNullOrEmpty(entregaBienServicio.getUrbanizacion()))
            address.setCitySubdivisionName("<![CDATA[" + entregaBienServicio.getUrbanizacion() + "]]>");

        if (!Strings.isNullOrEmpty(entregaBienServicio.getProvincia()))
            address.setCityName(entregaBienServicio.getProvincia());

        if (!Strings.isNullOrEmpty(entregaBienServicio.getDepartamento()))
            address.setCountrySubentity(entregaBienServicio.getDepartamento());

        if (!Strings.isNullOrEmpty(entregaBienServicio.getDistrito()))
            address.setDistrict(entregaBienServicio.getDistrito());

        if(!Strings.isNullOrEmpty(entregaBienServicio.getCodigoPais())){
            CountryType countryType = new CountryType();
            countryType.setIdentificationCode(entregaBienServicio.getCodigoPais());
            address.setCountry(countryType);
        }

        // Marshals the draft address into a DOM whose first child is the address element; that
        // element has child nodes only if some field above was set. For example, with only the
        // ubigeo filled it holds an ID child and the address is attached.
        DOMResult addressResult = new DOMResult();
        JAXBElement<AddressType> addressElement = cacFactory.createAddress(address);
        // A marshalling failure, or a null shared context, leaves the method through its declared
        // exception before the supplier is changed.
        cacJAXBContext.createMarshaller().marshal(addressElement, addressResult);
        if (addressResult.getNode().getFirstChild().hasChildNodes()) {
            partyType.setPostalAddress(address);
        }

        // The party is marshalled in turn, and it is installed on the supplier when the result
        // node reports children, replacing any party that addEmisor built.
        DOMResult partyTypeResult = new DOMResult();
        JAXBElement<PartyType> partyTypeJAXBElement = cacFactory.createParty(partyType);
        cacJAXBContext.createMarshaller().marshal(partyTypeJAXBElement, partyTypeResult);
        if (partyTypeResult.getNode().hasChildNodes()) {
            this.instance.setParty(partyType);
        }

        return this;
    }

    /**
     * Builds a contact from the non-empty seller fields. Even when all four are empty, an empty
     * ContactType is still set if the supplier has none yet.
     */
    public SupplierPartyBuilder addVendedor(Vendedor vendedor) throws Exception {

        ContactType contact = new ContactType();

        if (!Strings.isNullOrEmpty(vendedor.getCodigoVendedor()))
            contact.setID(vendedor.getCodigoVendedor());

        if (!Strings.isNullOrEmpty(vendedor.getNombreVendedor()))
            contact.setName(vendedor.getNombreVendedor());

        if (!Strings.isNullOrEmpty(vendedor.getTelefonoVendedor()))
            contact.setTelephone(vendedor.getTelefonoVendedor());

        if (!Strings.isNullOrEmpty(vendedor.getCorreoVendedor()))
            contact.setElectronicMail("<![CDATA[" + vendedor.getCorreoVendedor() + "]]>");

        // Only set the seller contact if none has been set yet
        if (this.instance.getSellerContact() == null)
            this.instance.setSellerContact(contact);

        return this;
    }

    /**
     * Returns the live supplier, so later add calls still change what the caller holds.
     */
    public SupplierPartyType getInstance() {
        return instance;
    }

    /**
     * Replaces the target supplier, and later add calls write into the new object.
     */
    public void setInstance(SupplierPartyType instance) {
        this.instance = instance;
    }
}
