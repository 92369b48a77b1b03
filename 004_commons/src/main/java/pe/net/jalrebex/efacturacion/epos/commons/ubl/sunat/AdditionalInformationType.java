/*
 * Models the SUNAT additional-information block as a JAXB bean whose fields JAXB accesses directly
 * and writes in propOrder. The order is: repeated monetary totals, repeated properties, then the
 * optional transaction, embedded despatch advice and costs parts. The two lists are created lazily
 * by their getters, which return the live list for in-place edits. The other three members are
 * nullable get/set pairs. The sunat ObjectFactory wraps an instance as the AdditionalInformation
 * element, and equals and hashCode compare all five fields, with the lists taken as stored.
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

/**
 * Informacion adicional SUNAT (sac:AdditionalInformation) de los comprobantes UBL 2.0.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AdditionalInformationType", propOrder = {
        "additionalMonetaryTotal",
        "additionalProperty",
        "sunatTransaction",
        "sunatEmbededDespatchAdvice",
        "sunatCosts"
})
public class AdditionalInformationType {

    // None of these @XmlElement annotations names a namespace, so under JAXB rules each element
    // takes the package-level default. Each list item is written as its own
    // AdditionalMonetaryTotal element, in list order.
    @XmlElement(name = "AdditionalMonetaryTotal")
    protected List<AdditionalMonetaryTotalType> additionalMonetaryTotal;
    @XmlElement(name = "AdditionalProperty")
    protected List<AdditionalPropertyType> additionalProperty;
    @XmlElement(name = "SUNATTransaction")
    protected SUNATTransactionType sunatTransaction;
    @XmlElement(name = "SUNATEmbededDespatchAdvice")
    protected SUNATEmbededDespatchAdviceType sunatEmbededDespatchAdvice;
    @XmlElement(name = "SUNATCosts")
    protected SUNATCostsType sunatCosts;

    @Nonnull
    @ReturnsMutableObject("JAXB implementation style")
    public List<AdditionalMonetaryTotalType> getAdditionalMonetaryTotal() {
        // Creates the list on the first call so the result is never null. Callers add totals
        // straight into the returned list, which is this object's own field.
        if (this.additionalMonetaryTotal == null) {
            this.additionalMonetaryTotal = new ArrayList<AdditionalMonetaryTotalType>();
        }
        return this.additionalMonetaryTotal;
    }

    // Keeps the given list object itself, so later changes by the caller show through. Passing
    // null returns the field to its not-yet-created state, and the next getter call makes a fresh
    // empty list.
    public void setAdditionalMonetaryTotal(@Nullable final List<AdditionalMonetaryTotalType> aList) {
        this.additionalMonetaryTotal = aList;
    }

    @Nonnull
    @ReturnsMutableObject("JAXB implementation style")
    public List<AdditionalPropertyType> getAdditionalProperty() {
        // Same lazy creation as the totals list: the getter never returns null and hands back the
        // live field.
        if (this.additionalProperty == null) {
            this.additionalProperty = new ArrayList<AdditionalPropertyType>();
        }
        return this.additionalProperty;
    }

    public void setAdditionalProperty(@Nullable final List<AdditionalPropertyType> aList) {
        this.additionalProperty = aList;
    }

    // The three single-valued parts store and return references as given. Setting one to null
    // leaves that element out of the marshalled output.
    @Nullable
    public SUNATTransactionType getSUNATTransaction() {
        return sunatTransaction;
    }

    public void setSUNATTransaction(@Nullable SUNATTransactionType value) {
        this.sunatTransaction = value;
    }

    @Nullable
    public SUNATEmbededDespatchAdviceType getSUNATEmbededDespatchAdvice() {
        return sunatEmbededDespatchAdvice;
    }

    public void setSUNATEmbededDespatchAdvice(@Nullable SUNATEmbededDespatchAdviceType value) {
        this.sunatEmbededDespatchAdvice = value;
    }

    @Nullable
    public SUNATCostsType getSUNATCosts() {
        return sunatCosts;
    }

    public void setSUNATCosts(@Nullable SUNATCostsType value) {
        this.sunatCosts = value;
    }

    @Override
    public String toString() {
        // Prints the lists as stored, so a list that was never touched shows as null rather than
        // empty.
        return new ToStringGenerator(this)
                .append("additionalMonetaryTotal", additionalMonetaryTotal)
                .append("additionalProperty", additionalProperty)
                .append("sunatTransaction", sunatTransaction)
                .append("sunatEmbededDespatchAdvice", sunatEmbededDespatchAdvice)
                .append("sunatCosts", sunatCosts)
                .toString();
    }

    // Value equality: the builders test emptiness with x.equals(new AdditionalInformationType()).
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // Requires an exact class match, so a subclass instance is never equal to this type and
        // the comparison stays symmetric.
        if (o == null || !getClass().equals(o.getClass())) {
            return false;
        }
        final AdditionalInformationType rhs = (AdditionalInformationType) o;
        // Compares field by field in propOrder and stops at the first difference. The lists are
        // passed to EqualsHelper unchanged, item by item, without any null-to-empty normalising.
        if (!EqualsHelper.equals(additionalMonetaryTotal, rhs.additionalMonetaryTotal)) {
            return false;
        }
        if (!EqualsHelper.equals(additionalProperty, rhs.additionalProperty)) {
            return false;
        }
        if (!EqualsHelper.equals(sunatTransaction, rhs.sunatTransaction)) {
            return false;
        }
        if (!EqualsHelper.equals(sunatEmbededDespatchAdvice, rhs.sunatEmbededDespatchAdvice)) {
            return false;
        }
        return EqualsHelper.equals(sunatCosts, rhs.sunatCosts);
    }

    @Override
    public int hashCode() {
        // Uses the same five fields, in the same form as equals, so equal instances produce equal
        // hash codes.
        return new HashCodeGenerator(this)
                .append(additionalMonetaryTotal)
                .append(additionalProperty)
                .append(sunatTransaction)
                .append(sunatEmbededDespatchAdvice)
                .append(sunatCosts)
                .getHashCode();
    }
}
