/*
 * Wraps a single UBL Party as SUNAT driver data, bound by JAXB through the field and written as
 * one cac:Party element. equals and hashCode depend on that party alone, so a driver with no party
 * equals a new instance.
 */
package pe.net.jalrebex.efacturacion.epos.commons.ubl.sunat;

import com.helger.commons.equals.EqualsHelper;
import com.helger.commons.hashcode.HashCodeGenerator;
import com.helger.commons.string.ToStringGenerator;

import javax.annotation.Nullable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.PartyType;

/**
 * Datos del conductor (sac:DriverParty).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DriverPartyType", propOrder = {
        "party"
})
public class DriverPartyType {

    @XmlElement(name = "Party", namespace = "urn:oasis:names:specification:ubl:schema:xsd:CommonAggregateComponents-2")
    protected PartyType party;

    @Nullable
    public PartyType getParty() {
        return party;
    }

    // Stores the party reference as given. Passing null drops the Party element from the output.
    public void setParty(@Nullable PartyType value) {
        this.party = value;
    }

    @Override
    public String toString() {
        return new ToStringGenerator(this)
                .append("party", party)
                .toString();
    }

    // Value equality: the builders test emptiness with x.equals(new DriverPartyType()).
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o == null || !getClass().equals(o.getClass())) {
            return false;
        }
        final DriverPartyType rhs = (DriverPartyType) o;
        // Delegates entirely to the party's own equals. EqualsHelper returns true when both
        // parties are null.
        return EqualsHelper.equals(party, rhs.party);
    }

    @Override
    public int hashCode() {
        // Hashes only the party, matching equals.
        return new HashCodeGenerator(this)
                .append(party)
                .getHashCode();
    }
}
