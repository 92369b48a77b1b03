/*
 * Builds a UBL 2.1 CustomerPartyType from a Receptor input object, optionally adding shareholder
 * parties taken from a list of OtroInvolucrado entries. A caller gets a builder from one of the
 * initInstance factories, which sets the wrapped instance. It then calls addReceptor or
 * addReceptorWithOtrosInvolucrados, which assemble a fresh PartyType locally, replace the
 * instance's Party with it and may set its AccountingContact. Finally it reads the result with
 * getInstance. One static JAXBContext is shared by all builders; it marshals the assembled address
 * to a DOM as part of deciding whether to attach it. Several text values carry literal CDATA
 * markers concatenated into the string itself.
 */
package pe.net.jalrebex.efacturacion.epos.commons.builder_21;

import com.google.common.base.Strings;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.transform.dom.DOMResult;

import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.AddressType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.ContactType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.CountryType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.CustomerPartyType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.LocationType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.ObjectFactory;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.PartyIdentificationType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.PartyLegalEntityType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.PartyType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.ShareholderPartyType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.DescriptionType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.IDType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.OtroInvolucrado;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Receptor;

public class CustomerPartyBuilder {

    private static final Logger logger = LoggerFactory.getLogger(CustomerPartyBuilder.class);

    /**
     * Created once when the class loads and shared by every builder. It is null if creation
     * failed, and then each add method throws a NullPointerException when it tries to create a
     * marshaller.
     */
    private static final JAXBContext jaxbContext;

    static {
        jaxbContext = getAddressJaxbContext();
    }

    /**
     * Logs a JAXBException and returns null instead of rethrowing, so class loading succeeds even
     * when the context cannot be built.
     */
    private static JAXBContext getAddressJaxbContext() {
        JAXBContext context = null;
        try {
            // The context is bound only to ContactType and AddressType, which is enough to marshal
            // the PostalAddress element built by the add methods.
            context = JAXBContext.newInstance(ContactType.class, AddressType.class);
        } catch (JAXBException e) {
            logger.error("Ocurrio un error al crear una instancia mediante JAXBContext", e);
        }
        return context;
    }

    /**
     * The object being built. It must be non-null before either add method runs, because both call
     * setParty and possibly setAccountingContact on it. An instance created with the implicit
     * public constructor, or via initInstance(null), fails there with a NullPointerException.
     */
    private CustomerPartyType instance;

    /**
     * Metodo para devolver una instancia de CustomerParty
     *
     * @return CustomerPartyBuilder con el objeto CustomerParty
     */
    public static CustomerPartyBuilder initInstance() {
        CustomerPartyBuilder customerParty = new CustomerPartyBuilder();

        CustomerPartyType instanceValue = new CustomerPartyType();

        // This empty Party is only a placeholder: both add methods replace it with a newly built
        // PartyType rather than filling this one in.
        instanceValue.setParty(new PartyType());

        customerParty.setInstance(instanceValue);

        return customerParty;
    }

    /**
     * Metodo para devolver una instancia de CustomerParty en base a una instancia de CustomerParty
     *
     * @param customerParty instancia de CustomerParty
     * @return CustomerPartyBuilder
     */
    public static CustomerPartyBuilder initInstance(CustomerPartyType customerParty) {
        CustomerPartyBuilder customerPartyBuilder = new CustomerPartyBuilder();
        // Stores the caller's object by reference, so later add calls modify that same object,
        // including replacing its Party.
        customerPartyBuilder.setInstance(customerParty);
        return customerPartyBuilder;
    }

    /**
     * Metodo para agregar los datos de un receptor como otro métodos
     * @param receptor POJO de entrada con los datos para Customer Party
     * @return CustomerPartyBuilder con el objeto CustomerParty
     * @throws Exception
     */
    public CustomerPartyBuilder addReceptor(Receptor receptor) throws Exception {

        //Obteniendo información para el objeto PartyIdentificationType
        PartyIdentificationType partyIdentification = new PartyIdentificationType();
        IDType id = new IDType();
        // The document number and type are copied unchecked; a null value simply leaves that part
        // of the ID unset. The scheme name, agency and URI attributes are fixed constants.
        id.setValue(receptor.getNumeroDocumentoIdentidad());
        id.setSchemeID(receptor.getTipoDocumentoIdentidad());
        id.setSchemeName("Documento de Identidad");
        id.setSchemeAgencyName("PE:SUNAT");
        id.setSchemeURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo06");
        partyIdentification.setID(id);

        //Se inicia el Tipo de PartyType la cual no está en el UBLExtensionType
        PartyType party = new PartyType();

        //Obteniendo información para el objeto PartyLegalEntityType
        PartyLegalEntityType partyLegalEntity = new PartyLegalEntityType();
        // Java string concatenation turns a null company name into the text "null" between the
        // markers, so RegistrationName is never null here.
        partyLegalEntity.setRegistrationName("<![CDATA[" + receptor.getRazonSocial() + "]]>");

        //*********Los datos anteriores se enlazan al objeto. acordarse.**********
        party.setPartyIdentification(Collections.singletonList(partyIdentification));

        //Se pobla el código de la compañia.
        if (false == Strings.isNullOrEmpty(receptor.getCodigoCliente())) {
            // CompanyID can be set after the entity is created because the entity is added to the
            // party afterwards, by reference.
            partyLegalEntity.setCompanyID(receptor.getCodigoCliente());
        }
        // Adds to the live list returned by getPartyLegalEntity, so the entity becomes the party's
        // only legal entity.
        Iterables.addAll(party.getPartyLegalEntity(), Lists.newArrayList(partyLegalEntity));

        //Obteniendo información del objeto AddressType
        AddressType address = new AddressType();

        if (false == Strings.isNullOrEmpty(receptor.getDireccionCliente())) {
            // Each address field below is filled only when its source value is neither null nor
            // empty. Street name and urbanization get CDATA markers, while department, province
            // and district are copied as they are.
            address.setStreetName("<![CDATA[" + receptor.getDireccionCliente() + "]]>");
        }

        if (false == Strings.isNullOrEmpty(receptor.getUbigeo())) {
            address.setID(new IDType(receptor.getUbigeo()));
        }

        if (false == Strings.isNullOrEmpty(receptor.getUrbanizacion())) {
            address.setCitySubdivisionName("<![CDATA[" + receptor.getUrbanizacion() + "]]>");
        }

        if (false == Strings.isNullOrEmpty(receptor.getDepartamento())) {
            address.setCountrySubentity(receptor.getDepartamento());
        }

        if (false == Strings.isNullOrEmpty(receptor.getProvincia())) {
            address.setCityName(receptor.getProvincia());
        }

        if (false == Strings.isNullOrEmpty(receptor.getDistrito())) {
            address.setDistrict(receptor.getDistrito());
        }

        if (false == Strings.isNullOrEmpty(receptor.getCodigoPais())) {
            CountryType country = new CountryType();
            country.setIdentificationCode(receptor.getCodigoPais());
            address.setCountry(country);
        }
        // Marshalling can throw a JAXBException, which leaves the method through its throws clause
        // before anything is written to the instance.
        ObjectFactory cacFactory = new ObjectFactory();
        DOMResult result = new DOMResult();
        JAXBElement<AddressType> addressElement = cacFactory.createPostalAddress(address);
        // The DOM document receives the PostalAddress element itself even when the address has no
        // fields. So the child-node check below passes whenever marshalling succeeds, and the
        // seven-field test is what decides.
        jaxbContext.createMarshaller().marshal(addressElement, result);
        // Example: a receptor with only the province set produces an address holding just
        // CityName, and it is attached. With all seven address fields null or empty, no
        // PostalAddress is set, even though the AddressType object exists.
        if (result.getNode().hasChildNodes() && (
                false == Strings.isNullOrEmpty(receptor.getDireccionCliente())
                        || false == Strings.isNullOrEmpty(receptor.getUbigeo())
                        || false == Strings.isNullOrEmpty(receptor.getUrbanizacion())
                        || false == Strings.isNullOrEmpty(receptor.getDepartamento())
                        || false == Strings.isNullOrEmpty(receptor.getProvincia())
                        || false == Strings.isNullOrEmpty(receptor.getDistrito())
                        || false == Strings.isNullOrEmpty(receptor.getCodigoPais())
        )) {
            party.setPostalAddress(address);
        }

        //Se pobla la información de contacto
        if (false == Strings.isNullOrEmpty(receptor.getTelefono())) {
            ContactType contactType = new ContactType();
            contactType.setTelephone(receptor.getTelefono());
            // The phone contact goes on the Party, unlike the e-mail contact, which goes on the
            // CustomerParty itself.
            party.setContact(contactType);
        }

        //Se pobla el campo physicalLocation de PartyType.
        if (false == Strings.isNullOrEmpty(receptor.getDireccionCliente())) {
            // The street address is repeated here as a physical location description, with CDATA
            // markers. This depends only on the address line, not on whether a PostalAddress was
            // attached.
            LocationType locationType = new LocationType();
            DescriptionType descriptionType = new DescriptionType();
            descriptionType.setValue("<![CDATA[" + receptor.getDireccionCliente() + "]]>");
            ArrayList<DescriptionType> lsDescriptionType = new ArrayList<>();
            lsDescriptionType.add(descriptionType);
            locationType.setDescription(lsDescriptionType);
            party.setPhysicalLocation(locationType);
        }
        //*********Los datos anteriores se enlazan al objeto. acordarse.**********
        instance.setParty(party);

        //Correo Electrónico
        if (false == Strings.isNullOrEmpty(receptor.getCorreoElectronico())) {
            // The e-mail contact sits on the CustomerParty, outside the Party. When the e-mail is
            // empty, any AccountingContact already on the instance is left unchanged.
            ContactType contactType = new ContactType();
            contactType.setElectronicMail("<![CDATA[" + receptor.getCorreoElectronico() + "]]>");
            instance.setAccountingContact(contactType);
        }
        // Returns the same builder so calls can be chained before getInstance.
        return this;
    }
    /**
     * Metodo para agregar los datos de un receptor con el objeto "otrosInvolucrados" como otro métodos
     * @param receptor POJO de entrada con los datos para Customer Party
     * @param otroInvolucrado POJO de entrada con los datos para "otrosInvolucrados"
     * @return CustomerPartyBuilder con el objeto CustomerParty
     * @throws Exception
     */
    public CustomerPartyBuilder addReceptorWithOtrosInvolucrados(Receptor receptor,List<OtroInvolucrado>otroInvolucrado) throws Exception {

        //Obteniendo información para el objeto PartyIdentificationType
        PartyIdentificationType partyIdentification = new PartyIdentificationType();
        // Builds the receptor ID, name, company code, address, contact, location and e-mail
        // exactly as addReceptor does. The difference is that the legal entity is attached to the
        // party only after the shareholder loop.
        IDType id = new IDType();
        id.setValue(receptor.getNumeroDocumentoIdentidad());
        id.setSchemeID(receptor.getTipoDocumentoIdentidad());
        id.setSchemeName("Documento de Identidad");
        id.setSchemeAgencyName("PE:SUNAT");
        id.setSchemeURI("urn:pe:gob:sunat:cpe:see:gem:catalogos:catalogo06");
        partyIdentification.setID(id);

        //Se inicia el Tipo de PartyType la cual no está en el UBLExtensionType
        PartyType party = new PartyType();

        //Obteniendo información para el objeto PartyLegalEntityType
        PartyLegalEntityType partyLegalEntity = new PartyLegalEntityType();
        partyLegalEntity.setRegistrationName("<![CDATA[" + receptor.getRazonSocial() + "]]>");

        //*********Los datos anteriores se enlazan al objeto. acordarse.**********
        party.setPartyIdentification(Collections.singletonList(partyIdentification));

        //Se pobla el código de la compañia.
        if (false == Strings.isNullOrEmpty(receptor.getCodigoCliente())) {
            // The legal entity is still detached at this point; it collects shareholders below
            // before being added to the party.
            partyLegalEntity.setCompanyID(receptor.getCodigoCliente());
        }

        //Obteniendo información del objeto AddressType
        AddressType address = new AddressType();

        if (false == Strings.isNullOrEmpty(receptor.getDireccionCliente())) {
            address.setStreetName("<![CDATA[" + receptor.getDireccionCliente() + "]]>");
        }

        if (false == Strings.isNullOrEmpty(receptor.getUbigeo())) {
            address.setID(new IDType(receptor.getUbigeo()));
        }

        if (false == Strings.isNullOrEmpty(receptor.getUrbanizacion())) {
            address.setCitySubdivisionName("<![CDATA[" + receptor.getUrbanizacion() + "]]>");
        }

        if (false == Strings.isNullOrEmpty(receptor.getDepartamento())) {
            address.setCountrySubentity(receptor.getDepartamento());
        }

        if (false == Strings.isNullOrEmpty(receptor.getProvincia())) {
            address.setCityName(receptor.getProvincia());
        }

        if (false == Strings.isNullOrEmpty(receptor.getDistrito())) {
            address.setDistrict(receptor.getDistrito());
        }

        if (false == Strings.isNullOrEmpty(receptor.getCodigoPais())) {
            CountryType country = new CountryType();
            country.setIdentificationCode(receptor.getCodigoPais());
            address.setCountry(country);
        }
        ObjectFactory cacFactory = new ObjectFactory();
        DOMResult result = new DOMResult();
        JAXBElement<AddressType> addressElement = cacFactory.createPostalAddress(address);
        // Same marshal-and-check step as in addReceptor; a JAXBException here also leaves the
        // instance untouched.
        jaxbContext.createMarshaller().marshal(addressElement, result);
        if (result.getNode().hasChildNodes() && (
                false == Strings.isNullOrEmpty(receptor.getDireccionCliente())
                        || false == Strings.isNullOrEmpty(receptor.getUbigeo())
                        || false == Strings.isNullOrEmpty(receptor.getUrbanizacion())
                        || false == Strings.isNullOrEmpty(receptor.getDepartamento())
                        || false == Strings.isNullOrEmpty(receptor.getProvincia())
                        || false == Strings.isNullOrEmpty(receptor.getDistrito())
                        || false == Strings.isNullOrEmpty(receptor.getCodigoPais())
        )) {
            party.setPostalAddress(address);
        }

        //Se pobla la información de contacto
        if (false == Strings.isNullOrEmpty(receptor.getTelefono())) {
            ContactType contactType = new ContactType();
            contactType.setTelephone(receptor.getTelefono());
            party.setContact(contactType);
        }

        //Se pobla el campo physicalLocation de PartyType.
        if (false == Strings.isNullOrEmpty(receptor.getDireccionCliente())) {
            LocationType locationType = new LocationType();
            DescriptionType descriptionType = new DescriptionType();
            descriptionType.setValue("<![CDATA[" + receptor.getDireccionCliente() + "]]>");
            ArrayList<DescriptionType> lsDescriptionType = new ArrayList<>();
            lsDescriptionType.add(descriptionType);
            locationType.setDescription(lsDescriptionType);
            party.setPhysicalLocation(locationType);
        }

        //Correo Electrónico
        if (false == Strings.isNullOrEmpty(receptor.getCorreoElectronico())) {
            ContactType contactType = new ContactType();
            contactType.setElectronicMail("<![CDATA[" + receptor.getCorreoElectronico() + "]]>");
            // The AccountingContact is written to the instance before the shareholder loop and
            // before the party is set. If a later step throws, the instance has the new e-mail
            // contact but keeps its previous Party.
            instance.setAccountingContact(contactType);
        }
        //***Bloque con el object "otrosInvolucrados"***\\
        if (otroInvolucrado != null) {
            // A null list is skipped entirely. A null element inside the list throws a
            // NullPointerException when its getters are called.
            for (OtroInvolucrado otroInvolucrado1 : otroInvolucrado) {
                ShareholderPartyType shareholderPartOI = new ShareholderPartyType();
                PartyType partyOI = new PartyType();
                PartyIdentificationType partyIdentificationOI = new PartyIdentificationType();
                IDType idOI = new IDType();
                // Shareholder IDs carry only a value and a schemeID, with none of the fixed scheme
                // attributes used for the receptor. Their registration name is copied without
                // CDATA markers.
                idOI.setValue(otroInvolucrado1.getNumeroDocumentoOtros());
                idOI.setSchemeID(otroInvolucrado1.getCodigoTipoDocumentoOtros());
                partyIdentificationOI.setID(idOI);
                //*****Agregando los datos al complejo partyLegalEntityType*****\\
                PartyLegalEntityType partyLegalEntityOI = new PartyLegalEntityType();
                partyLegalEntityOI.setRegistrationName(otroInvolucrado1.getRazonSocialOtros());
                //*****Insertando valores complejo partyOI*****\\
                partyOI.setPartyIdentification(Collections.singletonList(partyIdentificationOI));
                // Each shareholder party holds exactly one identification and one legal entity,
                // built fresh for each list element.
                Iterables.addAll(partyOI.getPartyLegalEntity(),Lists.newArrayList(partyLegalEntityOI));
                //*****Insertando valores complejo shareholderPartyOI*****\\
                shareholderPartOI.setParty(partyOI);

                // Shareholders nest under the receptor's legal entity, not under the party. For
                // example, two list entries give one legal entity with two ShareholderParty
                // children.
                partyLegalEntity.getShareholderParty().add(shareholderPartOI);

            }
        }
        // The legal entity is added only after every shareholder has been attached to it. A null
        // or empty list still attaches it, with no shareholders.
        Iterables.addAll(party.getPartyLegalEntity(), Lists.newArrayList(partyLegalEntity));
        // Replaces any Party set earlier, including the placeholder from initInstance or a party
        // from a previous add call.
        instance.setParty(party);
        return this;
    }
    /**
     * Returns the live object, so changes made after this call still show in what the caller
     * holds.
     */
    public CustomerPartyType getInstance() {
        return instance;
    }

    /**
     * Replaces the wrapped object without checks; passing null makes the next add call fail.
     */
    public void setInstance(CustomerPartyType instance) {
        this.instance = instance;
    }
}
