/*
 * Binds an embedded despatch advice and writes its parts in propOrder sequence: delivery and
 * origin addresses, one carrier party, any number of drivers and road-transport entries, a
 * transport mode code and a gross weight. JAXB fills the fields directly. The two list fields
 * start null and are created on first read through their getters, while the other fields stay null
 * until set. equals and hashCode cover the same seven fields, so a fresh instance is the reference
 * for an empty one.
 */
package pe.net.jalrebex.efacturacion.epos.commons.ubl.sunat;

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

import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.AddressType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.GrossWeightMeasureType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.TransportModeCodeType;

/**
 * Guia de remision embebida (sac:SUNATEmbededDespatchAdvice).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SUNATEmbededDespatchAdviceType", propOrder = {
        "deliveryAddress",
        "originAddress",
        "sunatCarrierParty",
        "driverParty",
        "sunatRoadTransport",
        "transportModeCode",
        "grossWeightMeasure"
})
public class SUNATEmbededDespatchAdviceType {

    // The addresses, mode code and weight are placed in UBL namespaces, while the carrier party,
    // drivers and road transport declare none and take JAXB's package default instead.
    @XmlElement(name = "DeliveryAddress", namespace = "urn:oasis:names:specification:ubl:schema:xsd:CommonAggregateComponents-2")
    protected AddressType deliveryAddress;
    @XmlElement(name = "OriginAddress", namespace = "urn:oasis:names:specification:ubl:schema:xsd:CommonAggregateComponents-2")
    protected AddressType originAddress;
    @XmlElement(name = "SUNATCarrierParty")
    protected SUNATCarrierPartyType sunatCarrierParty;
    // A list, so several drivers can be bound; it stays null until it is read through
    // getDriverParty or assigned by setDriverParty.
    @XmlElement(name = "DriverParty")
    protected List<DriverPartyType> driverParty;
    @XmlElement(name = "SUNATRoadTransport")
    protected List<SUNATRoadTransportType> sunatRoadTransport;
    @XmlElement(name = "TransportModeCode", namespace = "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2")
    protected TransportModeCodeType transportModeCode;
    @XmlElement(name = "GrossWeightMeasure", namespace = "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2")
    protected GrossWeightMeasureType grossWeightMeasure;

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
        // Lazy creation means the getter never returns null and callers add items to the returned
        // list. It also changes state: after one call on a fresh object the field is an empty
        // list, which EqualsHelper treats as different from null, so the object no longer equals
        // new SUNATEmbededDespatchAdviceType().
        if (this.driverParty == null) {
            this.driverParty = new ArrayList<DriverPartyType>();
        }
        return this.driverParty;
    }

    public void setDriverParty(@Nullable final List<DriverPartyType> aList) {
        // Stores the caller's list itself without copying, so later edits to that list show up
        // here; null puts the field back into the state the getter fills lazily.
        this.driverParty = aList;
    }

    @Nonnull
    @ReturnsMutableObject("JAXB implementation style")
    public List<SUNATRoadTransportType> getSUNATRoadTransport() {
        // Follows the same lazy pattern as getDriverParty: it never returns null, and one call
        // makes a fresh object compare unequal to an empty one.
        if (this.sunatRoadTransport == null) {
            this.sunatRoadTransport = new ArrayList<SUNATRoadTransportType>();
        }
        return this.sunatRoadTransport;
    }

    // Keeps the given list reference without copying; null resets the field so that the next
    // getSUNATRoadTransport call creates a new empty list.
    public void setSunatRoadTransport(@Nullable final List<SUNATRoadTransportType> aList) {
        this.sunatRoadTransport = aList;
    }

    @Nullable
    public TransportModeCodeType getTransportModeCode() {
        return transportModeCode;
    }

    public void setTransportModeCode(@Nullable TransportModeCodeType value) {
        this.transportModeCode = value;
    }

    @Nullable
    public GrossWeightMeasureType getGrossWeightMeasure() {
        return grossWeightMeasure;
    }

    public void setGrossWeightMeasure(@Nullable GrossWeightMeasureType value) {
        this.grossWeightMeasure = value;
    }

    @Override
    public String toString() {
        // Prints the raw fields, so a list never read through its getter shows as null rather than
        // as empty.
        return new ToStringGenerator(this)
                .append("deliveryAddress", deliveryAddress)
                .append("originAddress", originAddress)
                .append("sunatCarrierParty", sunatCarrierParty)
                .append("driverParty", driverParty)
                .append("sunatRoadTransport", sunatRoadTransport)
                .append("transportModeCode", transportModeCode)
                .append("grossWeightMeasure", grossWeightMeasure)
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
        // Checks the fields in propOrder and returns false at the first mismatch. Lists compare
        // element by element in order, so the same drivers in a different order make two objects
        // unequal.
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
        if (!EqualsHelper.equals(sunatRoadTransport, rhs.sunatRoadTransport)) {
            return false;
        }
        if (!EqualsHelper.equals(transportModeCode, rhs.transportModeCode)) {
            return false;
        }
        return EqualsHelper.equals(grossWeightMeasure, rhs.grossWeightMeasure);
    }

    @Override
    public int hashCode() {
        // Appends the same seven fields that equals compares, which keeps equal objects at equal
        // hash codes; a change to one method needs the same change in the other.
        return new HashCodeGenerator(this)
                .append(deliveryAddress)
                .append(originAddress)
                .append(sunatCarrierParty)
                .append(driverParty)
                .append(sunatRoadTransport)
                .append(transportModeCode)
                .append(grossWeightMeasure)
                .getHashCode();
    }
}
