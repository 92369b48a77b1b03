/*
 * Maps receptor and address data from the retention or perception domain into a UBL PartyType held
 * by the builder. initInstance either starts a new party or wraps one the caller already has, so
 * successive addReceptor calls accumulate on the same object. Identification, legal entity and
 * trade name entries are appended to their lists, while the postal address is replaced each time.
 * Free-text fields are stored inside CDATA markers added by string concatenation, and the finished
 * PartyType is read back with getInstance.
 */
package pe.net.jalrebex.efacturacion.epos.commons.builder;

import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.AddressType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.ContactType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.CountryType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.PartyIdentificationType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.PartyLegalEntityType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.PartyNameType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.PartyType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.IDType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.perception.DirecFiscalReceptorPercepcion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.perception.ReceptorPercepcion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion.DatosReceptor;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion.DireccionReceptor;

public class ReceiverPartyBuilder {

	private static final Logger logger = LoggerFactory.getLogger(ReceiverPartyBuilder.class);
	private static final JAXBContext cacJAXBContext = getCACJaxbContext();

	/**
	 * Runs once while the class loads. If the JAXB context cannot be built, the error is logged
	 * and the static field stays null instead of the class failing to load.
	 */
	private static JAXBContext getCACJaxbContext() {
		JAXBContext context = null;
		try {
			context = JAXBContext.newInstance("oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2");
		} catch (JAXBException e) {
			logger.error("Ocurrio un error al crear el contexto JAXB para la clase AddressType", e);
		}
		return context;
	}

	/**
	 * The party that every add call writes into. It is set only through initInstance or
	 * setInstance, so a builder made with the bare constructor fails on its first addReceptor
	 * call.
	 */
	private PartyType instance;

	/**
	 * The fresh party carries an empty nested agent party from the start, which the wrapping
	 * overload below does not add.
	 */
	public static ReceiverPartyBuilder initInstance() {
		ReceiverPartyBuilder receiverParty = new ReceiverPartyBuilder();
		PartyType instanceValue = new PartyType();
		instanceValue.setAgentParty(new PartyType());
		receiverParty.setInstance(instanceValue);
		return receiverParty;
	}

	/**
	 * Stores the caller's party by reference, so every addition also shows up on the caller's
	 * object.
	 */
	public static ReceiverPartyBuilder initInstance(PartyType instance) {
		ReceiverPartyBuilder receiverParty = new ReceiverPartyBuilder();
		receiverParty.setInstance(instance);
		return receiverParty;
	}

	/**
	 * Builds the address, identification, legal entity and optional trade name from the retention
	 * receptor and writes them into the instance.
	 */
	public ReceiverPartyBuilder addReceptor(DatosReceptor receptor, DireccionReceptor direccion) {

		// Both arguments are dereferenced before the instance is touched. A null receptor or
		// direccion therefore fails without leaving a half-filled party.
		PartyIdentificationType partyIdentification = new PartyIdentificationType();
		IDType id = new IDType();
		AddressType address = new AddressType();
		address.setID(direccion.getUbigeo());
		// Values are concatenated into the wrapper text as they are. A null value is left
		// unset rather than written into the wrapper.
		if (direccion.getDireccionDetallada() != null) {
			address.setStreetName("<![CDATA["+ direccion.getDireccionDetallada() +"]]>");
		}
		if (direccion.getUrbanizacion() != null) {
			address.setCitySubdivisionName("<![CDATA["+ direccion.getUrbanizacion() +"]]>");
		}
		address.setCountrySubentity(direccion.getDepartamento());
		address.setCityName(direccion.getProvincia());
		address.setDistrict(direccion.getDistrito());
		id.setValue(receptor.getNumeroDocumentoIdentidad());
		// The scheme ID is a fixed literal here, whereas the perception overload takes it from the
		// receptor's document type.
		id.setSchemeID("6");
		partyIdentification.setID(id);
		
		// Appends rather than replaces. For example, calling addReceptor twice on one builder
		// leaves two identification entries holding both document numbers, but only the second
		// postal address.
		Iterables.addAll(instance.getPartyIdentification(), Lists.newArrayList(new PartyIdentificationType[] { partyIdentification }));
		
		CountryType country = new CountryType();
		country.setIdentificationCode(direccion.getCodigoPais());
		address.setCountry(country);
		// This replaces any address set by an earlier call instead of adding a second one.
		instance.setPostalAddress(address);

		PartyLegalEntityType partyLegalEntity = new PartyLegalEntityType();
		// Unlike the street and urbanization fields, the registration name has no null check, so a
		// legal entity entry is always added.
		partyLegalEntity.setRegistrationName("<![CDATA[" + receptor.getRazonSocial() +"]]>");
		
		Iterables.addAll(instance.getPartyLegalEntity(), Lists.newArrayList(new PartyLegalEntityType[] { partyLegalEntity }));
		
		// The PartyNameType is created every time but attached only when a trade name is present,
		// so a party without one gains no name entry.
		PartyNameType partyName = new PartyNameType();
		if (receptor.getNombreComercial() != null) {
			partyName.setName("<![CDATA[" + receptor.getNombreComercial() +"]]>");
			
			Iterables.addAll(instance.getPartyName(), Lists.newArrayList(new PartyNameType[] { partyName }));
		}

		// Contact data is currently not emitted
		boolean isContactActive = false;
		ContactType contact = new ContactType();

		if(isContactActive) {
			instance.setContact(contact);
		}

		return this;
	}

	/**
	 * This is the same mapping as the retention overload above, reading the perception receptor's
	 * getters instead, and its document type as the scheme ID. Changes to one mapping should be
	 * mirrored in the other.
	 */
	public ReceiverPartyBuilder addReceptor(ReceptorPercepcion datosReceptor, DirecFiscalReceptorPercepcion direccion) {

		PartyIdentificationType partyIdentification = new PartyIdentificationType();
		IDType id = new IDType();
		AddressType address = new AddressType();
		address.setID(direccion.getUbigeo());
		if (direccion.getDireccionDetallada() != null) {
			address.setStreetName("<![CDATA["+ direccion.getDireccionDetallada() +"]]>");
		}
		if (direccion.getUrbanizacion() != null) {
			address.setCitySubdivisionName("<![CDATA["+ direccion.getUrbanizacion() +"]]>");
		}
		address.setCountrySubentity(direccion.getDepartamento());
		address.setCityName(direccion.getProvincia());
		address.setDistrict(direccion.getDistrito());
		// Both document number and type come from the perception receptor, and a null type is
		// passed through as the scheme ID.
		id.setValue(datosReceptor.getNumDocIdentidad());
		id.setSchemeID(datosReceptor.getTipoDocIdentidad());
		partyIdentification.setID(id);
		
		// Same append-versus-replace behaviour as the retention overload: the lists grow with each
		// call, while the postal address below is overwritten.
		Iterables.addAll(instance.getPartyIdentification(), Lists.newArrayList(new PartyIdentificationType[] { partyIdentification }));
		
		CountryType country = new CountryType();
		country.setIdentificationCode(direccion.getCodigoPais());
		address.setCountry(country);
		instance.setPostalAddress(address);

		PartyLegalEntityType partyLegalEntity = new PartyLegalEntityType();
		partyLegalEntity.setRegistrationName("<![CDATA[" + datosReceptor.getRazonSocial() +"]]>");
		
		Iterables.addAll(instance.getPartyLegalEntity(), Lists.newArrayList(new PartyLegalEntityType[] { partyLegalEntity }));
		
		// As in the retention overload, the name entry is added only when a trade name is present.
		PartyNameType partyName = new PartyNameType();
		if (datosReceptor.getNombreComercial() != null) {
			partyName.setName("<![CDATA[" + datosReceptor.getNombreComercial() +"]]>");
			
			Iterables.addAll(instance.getPartyName(), Lists.newArrayList(new PartyNameType[] { partyName }));
		}

		// Contact data is currently not emitted
		boolean isContactActive = false;
		ContactType contact = new ContactType();

		if(isContactActive) {
			instance.setContact(contact);
		}

		return this;
	}


	/**
	 * Returns the live party, including anything added after an earlier getInstance call.
	 */
	public PartyType getInstance() {
		return instance;
	}

	public void setInstance(PartyType instance) {
		this.instance = instance;
	}

}
