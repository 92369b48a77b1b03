/*
 * Groups the data of an embedded despatch advice under one sac element: delivery and origin
 * addresses, a carrier party, driver parties and road-transport entries. JAXB reads and writes the
 * fields directly and emits them in propOrder order, whatever order callers set them in. The two
 * lists start null and come into being on the first call to their getters, so callers add entries
 * through the returned list. Equality and hashing cover all five fields, which is what lets an
 * untouched instance equal a new one.
 */
package pe.net.jalrebex.efacturacion.epos.commons.ubl.sunat_21;

import com.helger.commons.annotation.ReturnsMutableObject;
import com.helger.commons.equals.EqualsHelper;
import com.helger.commons.hashcode.HashCodeGenerator;
import com.helger.commons.string.ToStringGenerator;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_21.AddressType;

/**
 * Guia de remision embebida (sac:SUNATEmbededDespatchAdvice).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SUNATEmbededDespatchAdviceType", propOrder = {
        "deliveryAddress",
        "originAddress",
        "sunatCarrierParty",
        "driverParty",
        "sunatRoadTransport"
})
public class SUNATEmbededDespatchAdviceType {

    // Both addresses are declared in the cac namespace. The remaining three fields name no
    // namespace, so they fall into the package's sac namespace.
    @XmlElement(name = "DeliveryAddress", namespace = "urn:oasis:names:specification:ubl:schema:xsd:CommonAggregateComponents-2")
    protected AddressType deliveryAddress;
    @XmlElement(name = "OriginAddress", namespace = "urn:oasis:names:specification:ubl:schema:xsd:CommonAggregateComponents-2")
    protected AddressType originAddress;
    @XmlElement(name = "SUNATCarrierParty")
    protected SUNATCarrierPartyType sunatCarrierParty;
    // Stays null until getDriverParty is first called or a list is set, and while it is null no
    // DriverParty elements are marshalled.
    @XmlElement(name = "DriverParty")
    protected List<DriverPartyType> driverParty;
    @XmlElement(name = "SUNATRoadTransport")
    protected List<SUNATRoadTransportType> sunatRoadTransport;

    @Nullable
    public AddressType getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryAddress(@Nullable AddressType value) {
        this.deliveryAddress = value;
    }

    @Nullable
    public AddressType getOriginAddress() {
        return originAddress;
    }

    public void setOriginAddress(@Nullable AddressType value) {
        this.originAddress = value;
    }

    @Nullable
    public SUNATCarrierPartyType getSUNATCarrierParty() {
        return sunatCarrierParty;
    }

    public void setSUNATCarrierParty(@Nullable SUNATCarrierPartyType value) {
        this.sunatCarrierParty = value;
    }

    @Nonnull
    @ReturnsMutableObject("JAXB implementation style")
    public List<DriverPartyType> getDriverParty() {
        // Calling this getter, even only to read, leaves an empty list behind. After that, equals
        // against a new instance returns false.
        if (this.driverParty == null) {
            this.driverParty = new ArrayList<DriverPartyType>();
        }
        return this.driverParty;
    }

    // Keeps the caller's list by reference; passing null restores the lazy state.
    public void setDriverParty(@Nullable final List<DriverPartyType> aList) {
        this.driverParty = aList;
    }

    @Nonnull
    @ReturnsMutableObject("JAXB implementation style")
    public List<SUNATRoadTransportType> getSUNATRoadTransport() {
        // Uses the same lazy creation as getDriverParty, with the same effect on equality.
        if (this.sunatRoadTransport == null) {
            this.sunatRoadTransport = new ArrayList<SUNATRoadTransportType>();
        }
        return this.sunatRoadTransport;
    }

    // Stores the list as given, like setDriverParty.
    public void setSunatRoadTransport(@Nullable final List<SUNATRoadTransportType> aList) {
        this.sunatRoadTransport = aList;
    }

    @Override
    public String toString() {
        return new ToStringGenerator(this)
                .append("deliveryAddress", deliveryAddress)
                .append("originAddress", originAddress)
                .append("sunatCarrierParty", sunatCarrierParty)
                .append("driverParty", driverParty)
                .append("sunatRoadTransport", sunatRoadTransport)
                .toString();
    }

    // Value equality: the builders test emptiness with x.equals(new SUNATEmbededDespatchAdviceType()).
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o == null || !getClass().equals(o.getClass())) {
            return false;
        }
        final SUNATEmbededDespatchAdviceType rhs = (SUNATEmbededDespatchAdviceType) o;
        // Fields are compared in propOrder order, and the method returns at the first mismatch.
        // The two lists compare element by element, and a null list does not equal an empty one.
        if (!EqualsHelper.equals(deliveryAddress, rhs.deliveryAddress)) {
            return false;
        }
        if (!EqualsHelper.equals(originAddress, rhs.originAddress)) {
            return false;
        }
        if (!EqualsHelper.equals(sunatCarrierParty, rhs.sunatCarrierParty)) {
            return false;
        }
        if (!EqualsHelper.equals(driverParty, rhs.driverParty)) {
            return false;
        }
        return EqualsHelper.equals(sunatRoadTransport, rhs.sunatRoadTransport);
    }

    @Override
    public int hashCode() {
        // Appends the same five fields that equals checks, so equal instances yield equal hashes.
        return new HashCodeGenerator(this)
                .append(deliveryAddress)
                .append(originAddress)
                .append(sunatCarrierParty)
                .append(driverParty)
                .append(sunatRoadTransport)
                .getHashCode();
    }
}
