/*
 * Builds a UBL 2.1 PartyType describing an issuing party, from either of two pairs of domain
 * objects: retention issuer data with its address, or perception issuer data with its fiscal
 * address. Callers first obtain a builder through an initInstance factory, then call an addEmisor
 * overload, which fills the single held PartyType, then read the result with getInstance. Both
 * addEmisor overloads apply the same mapping, and free-text fields pass through cdata before being
 * stored.
 */
package pe.net.jalrebex.efacturacion.epos.commons.builder_21;

import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.AddressType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.ContactType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.CountryType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.PartyIdentificationType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.PartyLegalEntityType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.PartyNameType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.PartyType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.IDType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.perception.DireccionFiscalPercepcion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.perception.EmisorPercepcion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion.DatosEmisor;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion.DireccionEmisor;

public class AgentPartyBuilder 
{

    private static final Logger logger = LoggerFactory.getLogger(pe.net.jalrebex.efacturacion.epos.commons.builder.AgentPartyBuilder.class);

    /**
     * Built once when the class loads; if creation throws JAXBException the error is logged and
     * this stays null rather than failing class loading.
     */
    private static final JAXBContext cacJAXBContext = getCACJaxbContext();

    private PartyType instance;

    private static JAXBContext getCACJaxbContext()
    {
        JAXBContext context = null;
        try
        {
            context = JAXBContext.newInstance("oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2");
        }
        catch (JAXBException e)
        {
            logger.error("Ocurrio un error al crear el contexto JAXB para la clase AddressType",e);
        }
        return context;
    }

    /**
     * The builder holds the outer PartyType, and addEmisor writes onto that outer party, so the
     * nested agent party created here stays empty.
     */
    public static AgentPartyBuilder initInstance()
    {
        AgentPartyBuilder agentParty = new AgentPartyBuilder();
        PartyType instanceValue = new PartyType();
        instanceValue.setAgentParty(new PartyType());
        agentParty.setInstance(instanceValue);
        return agentParty;
    }

    /**
     * No null check here, so a null argument only fails later, when addEmisor dereferences the
     * instance.
     */
    public static AgentPartyBuilder initInstance(PartyType instance)
    {
        AgentPartyBuilder agentParty = new AgentPartyBuilder();
        agentParty.setInstance(instance);
        return agentParty;
    }

	/**
	 * Each call appends one more identification, legal entity and party name to the existing lists
	 * but replaces the postal address, so calling it twice leaves two of each list entry and only
	 * the second address.
	 */
	public AgentPartyBuilder addEmisor(DatosEmisor emisor, DireccionEmisor direccion)
	{
		PartyIdentificationType partyIdentification = new PartyIdentificationType();
		IDType id = new IDType();
		AddressType address = new AddressType();
		address.setID(direccion.getUbigeo());
		// The CDATA markers become part of the stored string value. A null field leaves the value
		// unset.
		address.setStreetName(cdata(direccion.getDireccionDetallada()));
        address.setCitySubdivisionName(cdata(direccion.getUrbanizacion()));
	    // Department, province and district are stored as given, without CDATA wrapping, unlike
	    // the street and urbanization fields above.
	    address.setCountrySubentity(direccion.getDepartamento());
	    address.setCityName(direccion.getProvincia());
	    address.setDistrict(direccion.getDistrito());

		id.setValue(emisor.getNumeroDocIdentidad());
		// The scheme ID is fixed to the same value in both overloads, regardless of the issuer's
		// data.
		id.setSchemeID("6");
		partyIdentification.setID(id);
		// Appends rather than sets, since the identification list is obtained from the PartyType
		// and has no setter in this usage.
		Iterables.addAll(instance.getPartyIdentification(), Lists.newArrayList(partyIdentification));

		CountryType country = new CountryType();
		country.setIdentificationCode(direccion.getCodigoPais());
		address.setCountry(country);
		
		instance.setPostalAddress(address);

		PartyLegalEntityType partyLegalEntity = new PartyLegalEntityType();
		partyLegalEntity.setRegistrationName(cdata(emisor.getRazonSocial()));
		Iterables.addAll(instance.getPartyLegalEntity(), Lists.newArrayList(partyLegalEntity));

		PartyNameType partyName = new PartyNameType();
		partyName.setName(cdata(emisor.getNombreComercial()));
        Iterables.addAll(instance.getPartyName(), Lists.newArrayList(partyName));


		boolean isContactActive = false;
		ContactType contact = new ContactType();

		if(isContactActive)instance.setContact(contact);

		return this;
	}

	/**
	 * Same mapping as the retention overload. Only the input types differ, and the document number
	 * is read through getNumDocumentoIdentidad.
	 */
	public AgentPartyBuilder addEmisor(EmisorPercepcion datosEmisor, DireccionFiscalPercepcion direccion)
	{

		PartyIdentificationType partyIdentification = new PartyIdentificationType();
		IDType id = new IDType();
		AddressType address = new AddressType();
		address.setID(direccion.getUbigeo());
		address.setStreetName(cdata(direccion.getDireccionDetallada()));
        address.setCitySubdivisionName(cdata(direccion.getUrbanizacion()));
	    address.setCountrySubentity(direccion.getDepartamento());
	    address.setCityName(direccion.getProvincia());
	    address.setDistrict(direccion.getDistrito());

		id.setValue(datosEmisor.getNumDocumentoIdentidad());
		id.setSchemeID("6");
		partyIdentification.setID(id);
		// As in the other overload, repeated calls add further entries here instead of replacing
		// earlier ones.
		Iterables.addAll(instance.getPartyIdentification(), Lists.newArrayList(partyIdentification));

		CountryType country = new CountryType();
		country.setIdentificationCode(direccion.getCodigoPais());
		address.setCountry(country);
		
		// Overwrites any address set by an earlier addEmisor call on the same builder.
		instance.setPostalAddress(address);

		PartyLegalEntityType partyLegalEntity = new PartyLegalEntityType();
		partyLegalEntity.setRegistrationName(cdata(datosEmisor.getRazonSocial()));
		Iterables.addAll(instance.getPartyLegalEntity(), Lists.newArrayList(partyLegalEntity));

		PartyNameType partyName = new PartyNameType();
		partyName.setName(cdata(datosEmisor.getNombreComercial()));
        Iterables.addAll(instance.getPartyName(), Lists.newArrayList(partyName));


		boolean isContactActive = false;
		ContactType contact = new ContactType();

		if(isContactActive)instance.setContact(contact);

		return this;
	}


	/**
	 * Wraps the value in CDATA markers inside the string itself, for example "ABC" becomes
	 * "<![CDATA[ABC]]>". A null input returns null, so the target field stays unset.
	 */
	private static String cdata(String value)
	{
	    return value == null ? null : "<![CDATA["+value+"]]>";
	}

	/**
	 * Returns the same object the builder mutates, so later addEmisor calls also change a
	 * PartyType that was already returned.
	 */
	public PartyType getInstance()
	{
	    return instance;
	}

	public void setInstance(PartyType instance)
	{
	    this.instance = instance;
	}

}
