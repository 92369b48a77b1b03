/*
 * Builds a UBL CustomerPartyType, the customer of a payment document, from a Receptor. One of the
 * initInstance factories must run first (or setInstance), because addReceptor writes into the held
 * instance and would throw a NullPointerException on a null one. addReceptor fills the party in
 * place and returns the builder for chaining, and getInstance hands back the result. A shared
 * static JAXBContext is used only to test whether the built address holds any element before it is
 * attached.
 */
package pe.net.jalrebex.efacturacion.epos.commons.builder;

import com.google.common.base.Strings;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.transform.dom.DOMResult;

import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.AddressType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.ContactType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.CountryType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.CustomerPartyType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.LocationType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.ObjectFactory;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.PartyLegalEntityType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.PartyType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.AdditionalAccountIDType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Receptor;

/**
 * Clase auxiliar para la creacion de un cliente de un comprobante de pago. Se usa la clase CustomerPartyType
 * para instanciar un objeto y modificarlo segun la información que se tenga.
 */
public class CustomerPartyBuilder {
	
	private static final Logger logger = LoggerFactory.getLogger(CustomerPartyBuilder.class);
	
	/**
	 * Created once when the class loads and shared by every builder. It holds null if creation
	 * failed, and the error is logged.
	 */
	private static final JAXBContext jaxbContext = getAddressJaxbContext();
		
	private CustomerPartyType instance;	
	
	private static JAXBContext getAddressJaxbContext() {
		JAXBContext context = null;
		try {
			// Registers ContactType and AddressType, enough for marshalling the PostalAddress
			// element that addReceptor checks.
			context = JAXBContext.newInstance(ContactType.class, AddressType.class);
		} catch (JAXBException e) {
			logger.error("Ocurrio un error al crear una instancia mediante JAXBContext", e);
		}
		return context;
	}
	
	/**
	 * Starts from an empty CustomerPartyType with an empty PartyType. addReceptor later replaces
	 * that PartyType with a new one.
	 */
	public static CustomerPartyBuilder initInstance() {
		CustomerPartyBuilder customerParty = new CustomerPartyBuilder();
		CustomerPartyType instanceValue = new CustomerPartyType();
		instanceValue.setParty(new PartyType());
		customerParty.setInstance(instanceValue);
		return customerParty;
	}
	
	/**
	 * Keeps the given object itself, so changes made by addReceptor are visible to the caller's
	 * reference.
	 */
	public static CustomerPartyBuilder initInstance(CustomerPartyType instance) {
		CustomerPartyBuilder customerParty = new CustomerPartyBuilder();
		customerParty.setInstance(instance);
		return customerParty;
	}
	
	/**
	 * Replaces the additional account ID list with a single entry and replaces the whole
	 * PartyType. Calling it twice therefore keeps only the second receptor's data. Several
	 * free-text values are stored wrapped in CDATA markers as plain text.
	 */
	public CustomerPartyBuilder addReceptor(Receptor receptor) throws Exception {
		List<AdditionalAccountIDType> ids = Lists.newArrayList(new AdditionalAccountIDType(receptor.getTipoDocumentoIdentidad()));
		instance.setAdditionalAccountID(ids);
		
		instance.setCustomerAssignedAccountID(receptor.getNumeroDocumentoIdentidad());
		
		PartyType party = new PartyType();
		PartyLegalEntityType partyLegalEntity = new PartyLegalEntityType();
        partyLegalEntity.setRegistrationName("<![CDATA[" + receptor.getRazonSocial() + "]]>");
        // Strings.isNullOrEmpty treats null and "" alike, so an optional field is skipped in
        // either case.
        if (false == Strings.isNullOrEmpty(receptor.getCodigoCliente())) {
        	partyLegalEntity.setCompanyID(receptor.getCodigoCliente());
        }
        Iterables.addAll(party.getPartyLegalEntity(), Lists.newArrayList(partyLegalEntity));
        
		AddressType address = new AddressType();
		if (false == Strings.isNullOrEmpty(receptor.getDireccionCliente())) {
			address.setStreetName("<![CDATA[" + receptor.getDireccionCliente() + "]]>");
		}
		if (false == Strings.isNullOrEmpty(receptor.getUbigeo())) {
			address.setID(receptor.getUbigeo());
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
		// A CountryType is created only when a country code exists, so an address is never given
		// an empty country.
		if (false == Strings.isNullOrEmpty(receptor.getCodigoPais())) {
			CountryType country = new CountryType();
			country.setIdentificationCode(receptor.getCodigoPais());
			address.setCountry(country);
		}
		// Se serializa la direccion para agregarla solo si tiene algun elemento
		ObjectFactory cacFactory = new ObjectFactory();
		// The address is marshalled as a PostalAddress element into a DOM. The first child of the
		// result node is that element, and having no children means no field was set. For example,
		// a receptor with only a telephone leaves the party without a PostalAddress.
		DOMResult result = new DOMResult();
		JAXBElement<AddressType> addressElement = cacFactory.createPostalAddress(address);
		jaxbContext.createMarshaller().marshal(addressElement, result);
		
		if (result.getNode().getFirstChild().hasChildNodes()) {
			party.setPostalAddress(address);
		}
		
		if (false == Strings.isNullOrEmpty(receptor.getTelefono())) {
			ContactType contactType = new ContactType();
			contactType.setTelephone(receptor.getTelefono());
			party.setContact(contactType);
		}
		
		// The customer address is used twice, as the street name above and as the physical
		// location description here.
		if (false == Strings.isNullOrEmpty(receptor.getDireccionCliente())) {
			LocationType locationType = new LocationType();
			locationType.setDescription("<![CDATA[" + receptor.getDireccionCliente() + "]]>");
			party.setPhysicalLocation(locationType);
		}
		
		instance.setParty(party);
		
		// The email goes into the customer party's accounting contact, while the telephone goes
		// into the contact of the inner party.
		if (false == Strings.isNullOrEmpty(receptor.getCorreoElectronico())) {
			ContactType contactType = new ContactType();
			contactType.setElectronicMail("<![CDATA[" + receptor.getCorreoElectronico() + "]]>");
			instance.setAccountingContact(contactType);
		}
						
		return this;
	}

	public CustomerPartyType getInstance() {
		return instance;
	}

	public void setInstance(CustomerPartyType instance) {
		this.instance = instance;
	}
	
}
