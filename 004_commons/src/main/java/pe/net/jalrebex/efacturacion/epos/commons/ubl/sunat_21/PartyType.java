/*
 * Wraps a party's list of cac:PartyIdentification entries for JAXB field access. The list starts
 * null and is created only when the getter is first called. Callers then add entries through the
 * returned list instead of building their own.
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

/**
 * Datos de la persona del conductor (cac:Party dentro de sac:DriverParty).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PartyType", propOrder = {
        "partyIdentification"
})
public class PartyType {

    @XmlElement(name = "PartyIdentification", namespace = "urn:oasis:names:specification:ubl:schema:xsd:CommonAggregateComponents-2")
    protected List<PartyIdentificationType> partyIdentification;

    @Nonnull
    @ReturnsMutableObject("JAXB implementation style")
    public List<PartyIdentificationType> getPartyIdentification() {
        // Lazy creation means that even reading the list changes state. Afterwards the field is an
        // empty list rather than null, and the instance no longer equals a new PartyType.
        if (this.partyIdentification == null) {
            this.partyIdentification = new ArrayList<PartyIdentificationType>();
        }
        return this.partyIdentification;
    }

    // Stores the caller's list itself, so later changes to that list show here. Passing null
    // returns the field to its lazy, unset state.
    public void setPartyIdentification(@Nullable final List<PartyIdentificationType> aList) {
        this.partyIdentification = aList;
    }

    @Override
    public String toString() {
        return new ToStringGenerator(this)
                .append("partyIdentification", partyIdentification)
                .toString();
    }

    // Value equality: the builders test emptiness with x.equals(new PartyType()).
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o == null || !getClass().equals(o.getClass())) {
            return false;
        }
        final PartyType rhs = (PartyType) o;
        // Lists compare element by element in order, and a null list does not equal an empty one.
        return EqualsHelper.equals(partyIdentification, rhs.partyIdentification);
    }

    @Override
    public int hashCode() {
        return new HashCodeGenerator(this)
                .append(partyIdentification)
                .getHashCode();
    }
}
