/*
 * Describes the SUNAT carrier as a JAXB bean written, in propOrder, as a customer-assigned account
 * ID, any number of additional account IDs, and a cac Party. The single-valued members are
 * nullable get/set pairs. The account-ID list is created lazily by its getter and returned live
 * for in-place changes. equals and hashCode take all three fields, the list as stored.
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

import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.PartyType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.AdditionalAccountIDType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.CustomerAssignedAccountIDType;

/**
 * Datos del transportista (sac:SUNATCarrierParty).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SUNATCarrierPartyType", propOrder = {
        "customerAssignedAccountID",
        "additionalAccountID",
        "party"
})
public class SUNATCarrierPartyType {

    @XmlElement(name = "CustomerAssignedAccountID", namespace = "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2")
    protected CustomerAssignedAccountIDType customerAssignedAccountID;
    // Repeated element: each list entry becomes one cbc AdditionalAccountID element, in list
    // order. A null or empty list writes none.
    @XmlElement(name = "AdditionalAccountID", namespace = "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2")
    protected List<AdditionalAccountIDType> additionalAccountID;
    @XmlElement(name = "Party", namespace = "urn:oasis:names:specification:ubl:schema:xsd:CommonAggregateComponents-2")
    protected PartyType party;

    @Nullable
    public CustomerAssignedAccountIDType getCustomerAssignedAccountID() {
        return customerAssignedAccountID;
    }

    public void setCustomerAssignedAccountID(@Nullable CustomerAssignedAccountIDType value) {
        this.customerAssignedAccountID = value;
    }

    @Nonnull
    @ReturnsMutableObject("JAXB implementation style")
    public List<AdditionalAccountIDType> getAdditionalAccountID() {
        // Creates the list on first access so the getter never returns null. The returned list is
        // this object's field, so the caller's adds land here directly.
        if (this.additionalAccountID == null) {
            this.additionalAccountID = new ArrayList<AdditionalAccountIDType>();
        }
        return this.additionalAccountID;
    }

    // Keeps the caller's list object, not a copy, so later edits to that list change this carrier.
    public void setAdditionalAccountID(@Nullable final List<AdditionalAccountIDType> aList) {
        this.additionalAccountID = aList;
    }

    @Nullable
    public PartyType getParty() {
        return party;
    }

    // Stores the party as given. A null value leaves the Party element out when marshalled.
    public void setParty(@Nullable PartyType value) {
        this.party = value;
    }

    @Override
    public String toString() {
        // Prints the account-ID list as stored, so an untouched list shows as null.
        return new ToStringGenerator(this)
                .append("customerAssignedAccountID", customerAssignedAccountID)
                .append("additionalAccountID", additionalAccountID)
                .append("party", party)
                .toString();
    }

    // Value equality: the builders test emptiness with x.equals(new SUNATCarrierPartyType()).
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // Requires the exact same class, so a subclass instance never equals this type.
        if (o == null || !getClass().equals(o.getClass())) {
            return false;
        }
        final SUNATCarrierPartyType rhs = (SUNATCarrierPartyType) o;
        // Compares in propOrder and returns at the first mismatch. Two nulls count as equal.
        if (!EqualsHelper.equals(customerAssignedAccountID, rhs.customerAssignedAccountID)) {
            return false;
        }
        if (!EqualsHelper.equals(additionalAccountID, rhs.additionalAccountID)) {
            return false;
        }
        return EqualsHelper.equals(party, rhs.party);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares.
        return new HashCodeGenerator(this)
                .append(customerAssignedAccountID)
                .append(additionalAccountID)
                .append(party)
                .getHashCode();
    }
}
