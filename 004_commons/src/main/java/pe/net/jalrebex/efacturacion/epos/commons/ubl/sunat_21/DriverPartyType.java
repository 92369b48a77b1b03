package pe.net.jalrebex.efacturacion.epos.commons.ubl.sunat_21;

import com.helger.commons.annotation.ReturnsMutableObject;
import com.helger.commons.equals.EqualsHelper;
import com.helger.commons.hashcode.HashCodeGenerator;
import com.helger.commons.string.ToStringGenerator;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.AdditionalAccountIDType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.CustomerAssignedAccountIDType;

/**
 * Datos del conductor.
 * <p>
 * <p>Java class for DriverPartyType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DriverPartyType", propOrder = {
        "customerAssignedAccountID",
        "additionalAccountID",
        "party"
})
public class DriverPartyType {

    // The propOrder above fixes the element order CustomerAssignedAccountID, AdditionalAccountID,
    // Party, whatever the field order.
    @XmlElement(name = "CustomerAssignedAccountID", namespace = "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2")
    protected CustomerAssignedAccountIDType customerAssignedAccountID;
    // This list is created on first access through getAdditionalAccountID, while the other two
    // fields stay null until set.
    @XmlElement(name = "AdditionalAccountID", namespace = "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2")
    protected List<AdditionalAccountIDType> additionalAccountID;
    @XmlElement(name = "Party", namespace = "urn:oasis:names:specification:ubl:schema:xsd:CommonAggregateComponents-2")
    protected PartyType party;

    /**
     * DNI del conductor.
     * <p>
     * <p>Gets the value of the customerAssignedAccountID property.
     *
     * @return possible object is
     * {@link CustomerAssignedAccountIDType }
     */
    @Nullable
    public CustomerAssignedAccountIDType getCustomerAssignedAccountID() {
        return customerAssignedAccountID;
    }

    /**
     * Sets the value of the customerAssignedAccountID property.
     *
     * @param value allowed object is
     *              {@link CustomerAssignedAccountIDType }
     */
    public void setCustomerAssignedAccountID(@Nullable CustomerAssignedAccountIDType value) {
        this.customerAssignedAccountID = value;
    }

    /**
     * Licencia de conducir.
     * <p>
     * <p>Gets the value of the additionalAccountID property.
     *
     * @return possible object is
     * {@link AdditionalAccountIDType }
     */
    @Nonnull
    @ReturnsMutableObject("JAXB implementation style")
    public List<AdditionalAccountIDType> getAdditionalAccountID() {
        // The list is created lazily and returned live, so adding to the result changes this
        // object.
        if (this.additionalAccountID == null) {
            this.additionalAccountID = new ArrayList<AdditionalAccountIDType>();
        }
        return this.additionalAccountID;
    }

    /**
     * Datos de la persona del conductor.
     * <p>
     * <p>Gets the value of the party property.
     *
     * @return possible object is
     * {@link PartyType }
     */
    @Nullable
    public PartyType getParty() {
        return party;
    }

    /**
     * Sets the value of the party property.
     *
     * @param value allowed object is
     *              {@link PartyType }
     */
    public void setParty(@Nullable PartyType value) {
        this.party = value;
    }

    @Override
    public String toString() {
        return new ToStringGenerator(this)
                .append("customerAssignedAccountID", customerAssignedAccountID)
                .append("additionalAccountID", additionalAccountID)
                .append("party", party)
                .toString();
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // getClass rather than instanceof, so subclass instances are never equal to this type.
        if (o == null || !getClass().equals(o.getClass())) {
            return false;
        }
        final DriverPartyType rhs = (DriverPartyType) o;
        if (!EqualsHelper.equals(customerAssignedAccountID, rhs.customerAssignedAccountID)) {
            return false;
        }
        // A null list and an empty list compare unequal. Merely calling getAdditionalAccountID can
        // therefore change the outcome of equals.
        if (!EqualsHelper.equals(additionalAccountID, rhs.additionalAccountID)) {
            return false;
        }
        return EqualsHelper.equals(party, rhs.party);
    }

    @Override
    public int hashCode() {
        // This hashes the same three fields equals compares and must stay in step with it.
        return new HashCodeGenerator(this)
                .append(customerAssignedAccountID)
                .append(additionalAccountID)
                .append(party)
                .getHashCode();
    }

    /**
     * Licencia de conducir.
     *
     * @param aList The list to set.
     */
    public void setAdditionalAccountID(@Nullable final List<AdditionalAccountIDType> aList) {
        // Null is allowed, and the next getter call replaces it with an empty list. A non-null
        // list is stored by reference, not copied.
        this.additionalAccountID = aList;
    }

    // The helpers below call the getter, so they create the list when it is null.
    public boolean hasAdditionalAccountIDEntries() {
        return !getAdditionalAccountID().isEmpty();
    }

    public boolean hasNoAdditionalAccountIDEntries() {
        return getAdditionalAccountID().isEmpty();
    }

    // Returns 0 when the list is empty or was never set.
    @Nonnegative
    public int getgetAdditionalAccountIDCount() {
        return getAdditionalAccountID().size();
    }

    // get throws IndexOutOfBoundsException for any index outside 0 to count minus 1.
    @Nullable
    public AdditionalAccountIDType getAdditionalAccountIDAtIndex(@Nonnegative final int nIndex) {
        return getAdditionalAccountID().get(nIndex);
    }

    // No null check is made, so a null element is stored despite the annotation.
    public void addAdditionalAccountID(@Nonnull final AdditionalAccountIDType aElem) {
        getAdditionalAccountID().add(aElem);
    }

}
