/*
 * Maps a receiver's identity and fiscal address onto a UBL 2.1 PartyType held by the builder, from
 * either retention or perception domain objects. One of the initInstance factories supplies the
 * PartyType, every later addReceptor call writes into it, and getInstance hands that same object
 * back. Each addReceptor call appends to the party's identification, legal-entity and name lists
 * but overwrites its postal address, so the number of calls decides how many list entries the
 * result carries. Free-text values are stored wrapped in literal CDATA marker strings.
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

import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.perception.DirecFiscalReceptorPercepcion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.perception.ReceptorPercepcion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion.DatosReceptor;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion.DireccionReceptor;

public class ReceiverPartyBuilder {

    /**
     * Used only to report a failure while building the JAXB context.
     */
    private static final Logger logger = LoggerFactory.getLogger(ReceiverPartyBuilder.class);

    /**
     * Built once when the class loads; it is null if creation failed, because getCACJaxbContext
     * logs the exception instead of throwing it.
     */
    private static final JAXBContext cacJAXBContext = getCACJaxbContext();

    /**
     * The party that every addReceptor call mutates; setInstance and getInstance pass this
     * reference through without copying it.
     */
    private PartyType instance;

    /**
     * Returns null rather than throwing when JAXB cannot create a context for the named package,
     * so loading the class does not fail on that error.
     */
    private static JAXBContext getCACJaxbContext() {
        JAXBContext context = null;
        try {
            context = JAXBContext.newInstance(
                    "oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2"
            );
        } catch (JAXBException e) {
            logger.error("Ocurrio un error al crear el contexto JAXB para la clase AddressType", e);
        }
        return context;
    }

    /**
     * Starts from an empty party whose agent party is already an empty PartyType; addReceptor
     * never touches that agent party, so it stays empty unless the caller fills it.
     */
    public static ReceiverPartyBuilder initInstance() {
        ReceiverPartyBuilder receiverParty = new ReceiverPartyBuilder();
        PartyType instance = new PartyType();
        instance.setAgentParty(new PartyType());
        receiverParty.setInstance(instance);
        return receiverParty;
    }

    /**
     * Wraps an existing party, so addReceptor appends to whatever identifications, legal entities
     * and names it already holds; passing null makes the first addReceptor call throw
     * NullPointerException.
     */
    public static ReceiverPartyBuilder initInstance(PartyType instance) {
        ReceiverPartyBuilder receiverParty = new ReceiverPartyBuilder();
        receiverParty.setInstance(instance);
        return receiverParty;
    }

    /**
     * Every call appends one identification, one legal entity and one name, but replaces the
     * postal address. Two calls therefore give two entries in each list and only the second
     * address. Both arguments must be non-null. A null getter value inside the CDATA concatenation
     * becomes the text "null", except a null urbanisation, which is left out.
     */
    public ReceiverPartyBuilder  addReceptor(DatosReceptor receptor, DireccionReceptor direccion) {
        PartyIdentificationType partyIdentification = new PartyIdentificationType();
        IDType id = new IDType();
        AddressType address = new AddressType();

        address.setID(direccion.getUbigeo());
        address.setStreetName("<![CDATA[" + direccion.getDireccionDetallada() + "]]>");
        if (direccion.getUrbanizacion() != null)
            address.setCitySubdivisionName("<![CDATA[" + direccion.getUrbanizacion() + "]]>");
        address.setCountrySubentity(direccion.getDepartamento());
        address.setCityName(direccion.getProvincia());
        address.setDistrict(direccion.getDistrito());

        id.setValue(receptor.getNumeroDocumentoIdentidad());
        // The scheme ID is the fixed "6" here, whatever the receptor's document type; the
        // perception overload reads it from the receiver instead.
        id.setSchemeID("6");

        partyIdentification.setID(id);

        // Adding all of a one-element list is the same as a single add; it appends, so repeated
        // calls accumulate identifications.
        Iterables.addAll(this.instance.getPartyIdentification(), Lists.newArrayList(partyIdentification));

        CountryType country = new CountryType();

        country.setIdentificationCode(direccion.getCodigoPais());
        address.setCountry(country);

        // Replaces any address from an earlier call instead of appending to it.
        this.instance.setPostalAddress(address);

        PartyLegalEntityType partyLegalEntity = new PartyLegalEntityType();
        partyLegalEntity.setRegistrationName("<![CDATA[" + receptor.getRazonSocial() + "]]>");
        // Appends, like the identification, so each call adds one more registration name.
        Iterables.addAll(this.instance.getPartyLegalEntity(), Lists.newArrayList(partyLegalEntity));

        PartyNameType partyName = new PartyNameType();
        partyName.setName("<![CDATA[" + receptor.getNombreComercial() + "]]>");
        Iterables.addAll(this.instance.getPartyName(), Lists.newArrayList(partyName));

        boolean isContactActive = false;
        ContactType contact = new ContactType();

        if (isContactActive)
            this.instance.setContact(contact);

        return this;
    }

    /**
     * Same mapping as the retention overload, reading the perception receiver and fiscal address
     * types, with the receiver's document type as the scheme ID. The same append-versus-replace
     * rules apply.
     */
    public ReceiverPartyBuilder  addReceptor(ReceptorPercepcion datosReceptor, DirecFiscalReceptorPercepcion direccion) {
        PartyIdentificationType partyIdentification = new PartyIdentificationType();
        IDType id = new IDType();
        AddressType address = new AddressType();

        address.setID(direccion.getUbigeo());
        address.setStreetName("<![CDATA[" + direccion.getDireccionDetallada() + "]]>");
        if (direccion.getUrbanizacion() != null)
            address.setCitySubdivisionName("<![CDATA[" + direccion.getUrbanizacion() + "]]>");
        address.setCountrySubentity(direccion.getDepartamento());
        address.setCityName(direccion.getProvincia());
        address.setDistrict(direccion.getDistrito());

        id.setValue(datosReceptor.getNumDocIdentidad());
        // Unlike the retention overload, the scheme ID comes from the receiver's document type, so
        // a null type leaves it unset.
        id.setSchemeID(datosReceptor.getTipoDocIdentidad());

        partyIdentification.setID(id);

        Iterables.addAll(this.instance.getPartyIdentification(), Lists.newArrayList(partyIdentification));

        CountryType country = new CountryType();

        country.setIdentificationCode(direccion.getCodigoPais());
        address.setCountry(country);

        this.instance.setPostalAddress(address);

        PartyLegalEntityType partyLegalEntity = new PartyLegalEntityType();
        partyLegalEntity.setRegistrationName("<![CDATA[" + datosReceptor.getRazonSocial() + "]]>");
        Iterables.addAll(this.instance.getPartyLegalEntity(), Lists.newArrayList(partyLegalEntity));

        PartyNameType partyName = new PartyNameType();
        partyName.setName("<![CDATA[" + datosReceptor.getNombreComercial() + "]]>");
        Iterables.addAll(this.instance.getPartyName(), Lists.newArrayList(partyName));

        boolean isContactActive = false;
        ContactType contact = new ContactType();

        if (isContactActive)
            this.instance.setContact(contact);

        return this;
    }

    /**
     * Returns the live party, so later addReceptor calls still change the object the caller holds.
     */
    public PartyType getInstance() {
        return instance;
    }

    /**
     * Replaces the target party; any calls made before this keep their effects on the old object
     * only.
     */
    public void setInstance(PartyType instance) {
        this.instance = instance;
    }
}
