/*
 * Builds a UBL SupplierParty element from the domain's issuer, delivery and seller data by filling
 * JAXB-generated types. A builder is created with initInstance, then the add methods change the
 * wrapped SupplierPartyType in place and return the same builder for chaining, and getInstance
 * hands back the result. addEmisor and addEntregaBienServicio both replace the whole Party, so
 * whichever of them runs last and sets a party decides what remains. The delivery and seller
 * methods marshal their parts to a DOM with one shared JAXB context, and attach a part only when
 * it produced child elements.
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
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.ObjectFactory;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.PartyLegalEntityType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.PartyNameType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.PartyType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.SupplierPartyType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.AdditionalAccountIDType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Emisor;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.EntregaBienServicio;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Vendedor;

public class SupplierPartyBuilder
{
    private final static Logger logger = LoggerFactory.getLogger(SupplierPartyBuilder.class);
    /**
     * Built once when the class loads. If building the context fails, the error is logged and the
     * field holds null. The two methods that marshal call createMarshaller on it.
     */
    private final static JAXBContext cacJAXBContext = getCACJaxbContext();

    /**
     * The object being built. Every add method writes into it directly rather than into a copy.
     */
    private SupplierPartyType instance;

    private static JAXBContext getCACJaxbContext()
    {
        JAXBContext context = null;
        try
        {
            context = JAXBContext.newInstance("oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2");
        }
        catch (JAXBException e)
        {
            logger.error("Ocurrio un error al crear el contexto JAXB para la clase AddressType", e);
        }
        return context;
    }

    /**
     * Starts with an empty PartyType so that getInstance returns a party even when no add method
     * that sets one is called.
     */
    public static SupplierPartyBuilder initInstance()
    {
        SupplierPartyBuilder supplierParty = new SupplierPartyBuilder();
        SupplierPartyType instanceValue = new SupplierPartyType();
        instanceValue.setParty(new PartyType());
        supplierParty.setInstance(instanceValue);

        return supplierParty;
    }

    /**
     * Keeps a reference to the caller's object, so later add calls change that same object.
     */
    public static SupplierPartyBuilder initInstance(final SupplierPartyType instance)
    {
        SupplierPartyBuilder supplierParty = new SupplierPartyBuilder();
        supplierParty.setInstance(instance);

        return supplierParty;
    }


    public SupplierPartyBuilder addEmisor(Emisor emisor)
    {
        // Replaces any existing AdditionalAccountID entries with a single one holding the identity
        // document type.
        List<AdditionalAccountIDType> ids = Lists.newArrayList(new AdditionalAccountIDType(emisor.getTipoDocumentoIdentidad()));
        instance.setAdditionalAccountID(ids);
        instance.setCustomerAssignedAccountID(emisor.getNumeroDocumentoIdentidad());

        // A fresh party is built, and at the end it replaces whatever party the instance already
        // held, including one set by addEntregaBienServicio.
        PartyType party = new PartyType();
        AddressType address = new AddressType();
        address.setID(emisor.getUbigeo());
        // Values are wrapped in literal CDATA markers by string concatenation; a null field
        // becomes the text "null" inside the markers, except street name and urbanización,
        // which are written as empty markers.
        address.setStreetName("<![CDATA[" + Strings.nullToEmpty(emisor.getNombreCalle()) + "]]>");
        address.setCitySubdivisionName("<![CDATA[" + Strings.nullToEmpty(emisor.getUrbanizacion()) + "]]>");
        address.setCountrySubentity(emisor.getDepartamento());
        address.setCityName(emisor.getProvincia());
        address.setDistrict(emisor.getDistrito());
        CountryType country = new CountryType();
        country.setIdentificationCode(emisor.getCodigoPais());
        address.setCountry(country);
        party.setPostalAddress(address);

        PartyLegalEntityType partyLegalEntity = new PartyLegalEntityType();
        partyLegalEntity.setRegistrationName("<![CDATA[" + emisor.getRazonSocial() + "]]>");
        // The party is new here, so its legal entity list goes from empty to exactly one entry.
        // The same holds for the party name below.
        Iterables.addAll(party.getPartyLegalEntity(), Lists.newArrayList(partyLegalEntity));

        PartyNameType partyName = new PartyNameType();
        partyName.setName("<![CDATA[" + emisor.getNombreComercial() + "]]>");
        Iterables.addAll(party.getPartyName(), Lists.newArrayList(partyName));

        // The contact is attached only if at least one of telephone, fax or email is non-empty.
        // For example, with only a fax set, the party gets a contact with just Telefax.
        boolean isContactActive = false;
        ContactType contact = new ContactType();
        if (false == Strings.isNullOrEmpty(emisor.getTelefono()))
        {
            contact.setTelephone(emisor.getTelefono());
            isContactActive = true;

        }
        if (false == Strings.isNullOrEmpty(emisor.getFax()))
        {
            contact.setTelefax(emisor.getFax());
            isContactActive = true;
        }
        if (false == Strings.isNullOrEmpty(emisor.getCorreoElectronico()))
        {
            contact.setElectronicMail("<![CDATA[" + emisor.getCorreoElectronico() + "]]>");
            isContactActive = true;
        }
        if(isContactActive)
        {
            party.setContact(contact);
        }

        // The website is left unset when it is null or empty.
        if (false == Strings.isNullOrEmpty(emisor.getWeb()))
        {
            party.setWebsiteURI("<![CDATA[" + emisor.getWeb() + "]]>");
        }

        instance.setParty(party);

        return this;
    }

    /**
     * Unlike addEmisor, every field here is optional and is set only when non-null or non-empty.
     * Exceptions from marshalling propagate to the caller.
     */
    public SupplierPartyBuilder addEntregaBienServicio(EntregaBienServicio entregaBienServicio) throws Exception
    {
        PartyType partyType = new PartyType();

        AddressType address = new AddressType();
        ObjectFactory cacFactory = new ObjectFactory();
        if (false == Strings.isNullOrEmpty(entregaBienServicio.getUbigeo()))
        {
            address.setID(entregaBienServicio.getUbigeo());
        }
        if (false == Strings.isNullOrEmpty(entregaBienServicio.getDireccion()))
        {
            address.setStreetName("<![CDATA[" + entregaBienServicio.getDireccion() + "]]>");
        }
        if (entregaBienServicio.getCodigoTipoDireccion() != null)
        {
            // The address type code is converted with toString, so any non-null value is accepted.
            address.setAddressTypeCode(entregaBienServicio.getCodigoTipoDireccion().toString());
        }
        if (false == Strings.isNullOrEmpty(entregaBienServicio.getUrbanizacion()))
        {
            address.setCitySubdivisionName("<![CDATA[" + entregaBienServicio.getUrbanizacion() + "]]>");
        }
        if (false == Strings.isNullOrEmpty(entregaBienServicio.getProvincia()))
        {
            address.setCityName(entregaBienServicio.getProvincia());
        }
        if (false == Strings.isNullOrEmpty(entregaBienServicio.getDepartamento()))
        {
            address.setCountrySubentity(entregaBienServicio.getDepartamento());

        }
        if (false == Strings.isNullOrEmpty(entregaBienServicio.getDistrito()))
        {
            address.setDistrict(entregaBienServicio.getDistrito());
        }
        if (false == Strings.isNullOrEmpty(entregaBienServicio.getCodigoPais()))
        {
            CountryType countryType = new CountryType();
            countryType.setIdentificationCode(entregaBienServicio.getCodigoPais());
            address.setCountry(countryType);
        }

        // Marshal to a DOM to find out whether the element has any content before attaching it
        DOMResult addressResult = new DOMResult();
        JAXBElement<AddressType> addressElement = cacFactory.createAddress(address);
        cacJAXBContext.createMarshaller().marshal(addressElement, addressResult);
        // The document's first child is the marshalled Address element, and it has child nodes
        // only if some field above was set. For example, with only a country code the Country
        // child exists and the address is attached, while with all fields empty it is dropped.
        if (addressResult.getNode().getFirstChild().hasChildNodes())
        {
            partyType.setPostalAddress(address);
        }
        // The only field this method can give the party is the postal address, so this check in
        // practice follows the address check above.
        DOMResult partyTypeResult = new DOMResult();
        JAXBElement<PartyType> partyTypeJAXBElement = cacFactory.createParty(partyType);
        cacJAXBContext.createMarshaller().marshal(partyTypeJAXBElement, partyTypeResult);
        if (partyTypeResult.getNode().getFirstChild().hasChildNodes())
        {
            // When the party stays empty, the instance keeps its current party, either the initial
            // empty one or the one from addEmisor.
            this.instance.setParty(partyType);
        }

        return this;
    }

    /**
     * Each of the four seller fields is copied only when it is non-empty. Email is wrapped in
     * CDATA markers, like the issuer's email. Marshalling exceptions propagate.
     */
    public SupplierPartyBuilder addVendedor(Vendedor vendedor) throws Exception
    {
        ContactType contact = new ContactType();
        if(false == Strings.isNullOrEmpty(vendedor.getCodigoVendedor()))
        {
            contact.setID(vendedor.getCodigoVendedor());
        }
        if(false == Strings.isNullOrEmpty(vendedor.getNombreVendedor()))
        {
            contact.setName(vendedor.getNombreVendedor());
        }
        if(false == Strings.isNullOrEmpty(vendedor.getTelefonoVendedor()))
        {
            contact.setTelephone(vendedor.getTelefonoVendedor());
        }
        if(false == Strings.isNullOrEmpty(vendedor.getCorreoVendedor()))
        {
            contact.setElectronicMail("<![CDATA[" + vendedor.getCorreoVendedor() + "]]>");
        }

        // Only attach the seller contact if it marshals to a non-empty element
        ObjectFactory cacFactory = new ObjectFactory();
        DOMResult result = new DOMResult();
        JAXBElement<ContactType> contactElement = cacFactory.createSellerContact(contact);
        cacJAXBContext.createMarshaller().marshal(contactElement, result);
        // If every seller field was empty, the element has no children, and any seller contact
        // already on the instance is left as it was.
        if (result.getNode().getFirstChild().hasChildNodes())
        {
            this.instance.setSellerContact(contact);
        }

        return this;
    }

    /**
     * Returns the live object rather than a copy, so further add calls on this builder keep
     * changing what was returned.
     */
    public SupplierPartyType getInstance()
    {
        return instance;
    }

    public void setInstance(SupplierPartyType instance)
    {
        this.instance = instance;
    }
}
