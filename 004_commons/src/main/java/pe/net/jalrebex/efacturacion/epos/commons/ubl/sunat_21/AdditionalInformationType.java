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

/**
 * <p>Clase Java para AdditionalInformationType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AdditionalInformationType", propOrder = {
        "additionalMonetaryTotal",
        "additionalProperty",
        "sunatTransaction",
        "sunatEmbededDespatchAdvice",
        "sunatDeductions",
        "sunatCosts",
        "invoiceLine"
})
public class AdditionalInformationType {

    // The propOrder above fixes the XML element order, so moving field declarations does not
    // change output but editing propOrder does. These two lists are created on first access
    // through their getters.
    @XmlElement(name = "AdditionalMonetaryTotal")
    protected List<AdditionalMonetaryTotalType> additionalMonetaryTotal;
    @XmlElement(name = "AdditionalProperty")
    protected List<AdditionalPropertyType> additionalProperty;
    @XmlElement(name = "SUNATTransaction")
    protected SUNATTransactionType sunatTransaction;
    @XmlElement(name = "SUNATEmbededDespatchAdvice")
    protected SUNATEmbededDespatchAdviceType sunatEmbededDespatchAdvice;
    @XmlElement(name = "SUNATDeductions")
    protected SUNATDeductionsType sunatDeductions;
    @XmlElement(name = "SUNATCosts")
    protected SUNATCostsType sunatCosts;

    // Unlike the two lists above, this one is not created on demand. getInvoiceLine returns null
    // until it is set or filled by unmarshalling.
    @XmlElement(name = "InvoiceLine")
    protected List<InvoiceLineType> invoiceLine;

    /**
     * Bloque de totales adicionales.
     * <p>
     * <p>Gets the value of the additionalMonetaryTotal property.
     *
     * @return possible object is
     * {@link AdditionalMonetaryTotalType }
     */
    @Nonnull
    @ReturnsMutableObject("JAXB implementation style")
    public List<AdditionalMonetaryTotalType> getAdditionalMonetaryTotal() {
        // The list is created lazily so callers can add to it directly. The live list is returned,
        // so changes made through it change this object.
        if (this.additionalMonetaryTotal == null) {
            this.additionalMonetaryTotal = new ArrayList<AdditionalMonetaryTotalType>();
        }
        return this.additionalMonetaryTotal;
    }

    /**
     * Bloque de propiedades adicionales.
     * <p>
     * <p>Gets the value of the additionalProperty property.
     *
     * @return possible object is
     * {@link AdditionalPropertyType }
     */
    @Nonnull
    @ReturnsMutableObject("JAXB implementation style")
    public List<AdditionalPropertyType> getAdditionalProperty() {
        if (this.additionalProperty == null) {
            this.additionalProperty = new ArrayList<AdditionalPropertyType>();
        }
        return this.additionalProperty;
    }

    /**
     * Gets the value of the sunatTransaction property.
     *
     * @return possible object is
     * {@link SUNATTransactionType }
     */
    @Nullable
    public SUNATTransactionType getSUNATTransaction() {
        return sunatTransaction;
    }

    /**
     * Sets the value of the sunatTransaction property.
     *
     * @param value allowed object is
     *              {@link SUNATTransactionType }
     */
    public void setSUNATTransaction(@Nullable SUNATTransactionType value) {
        this.sunatTransaction = value;
    }

    /**
     * Gets the value of the sunatEmbededDespatchAdvice property.
     *
     * @return possible object is
     * {@link SUNATEmbededDespatchAdviceType }
     */
    @Nullable
    public SUNATEmbededDespatchAdviceType getSUNATEmbededDespatchAdvice() {
        return sunatEmbededDespatchAdvice;
    }

    /**
     * Sets the value of the sunatEmbededDespatchAdvice property.
     *
     * @param value allowed object is
     *              {@link SUNATEmbededDespatchAdviceType }
     */
    public void setSUNATEmbededDespatchAdvice(@Nullable SUNATEmbededDespatchAdviceType value) {
        this.sunatEmbededDespatchAdvice = value;
    }

    /**
     * Gets the value of the sunatDeductions property.
     *
     * @return possible object is
     * {@link SUNATDeductionsType }
     */
    @Nullable
    public SUNATDeductionsType getSUNATDeductions() {
        return sunatDeductions;
    }

    /**
     * Sets the value of the sunatDeductions property.
     *
     * @param value allowed object is
     *              {@link SUNATDeductionsType }
     */
    public void setSUNATDeductions(@Nullable SUNATDeductionsType value) {
        this.sunatDeductions = value;
    }

    /**
     * Gets the value of the sunatCosts property.
     *
     * @return possible object is
     * {@link SUNATCostsType }
     */
    @Nullable
    public SUNATCostsType getSUNATCosts() {
        return sunatCosts;
    }

    /**
     * Sets the value of the sunatCosts property.
     *
     * @param value allowed object is
     *              {@link SUNATCostsType }
     */
    public void setSUNATCosts(@Nullable SUNATCostsType value) {
        this.sunatCosts = value;
    }

    // This can return null, so callers must check before iterating.
    public List<InvoiceLineType> getInvoiceLine() {
        return invoiceLine;
    }

    // The given list is stored as is, so later changes to it show up here.
    public void setInvoiceLine(List<InvoiceLineType> invoiceLine) {
        this.invoiceLine = invoiceLine;
    }

    @Override
    public String toString() {
        return new ToStringGenerator(this)
                .append("additionalMonetaryTotal", additionalMonetaryTotal)
                .append("additionalProperty", additionalProperty)
                .append("sunatTransaction", sunatTransaction)
                .append("sunatEmbededDespatchAdvice", sunatEmbededDespatchAdvice)
                .append("sunatDeductions", sunatDeductions)
                .append("sunatCosts", sunatCosts)
                .toString();
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // getClass rather than instanceof, so a subclass instance never equals a base instance and
        // the relation stays symmetric.
        if (o == null || !getClass().equals(o.getClass())) {
            return false;
        }
        final AdditionalInformationType rhs = (AdditionalInformationType) o;
        // A field left null and a field holding an empty list compare unequal. Calling a list
        // getter once turns null into an empty list, so it can change the result.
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
        if (!EqualsHelper.equals(sunatDeductions, rhs.sunatDeductions)) {
            return false;
        }
        return EqualsHelper.equals(sunatCosts, rhs.sunatCosts) && EqualsHelper.equals(invoiceLine, rhs.invoiceLine);
    }

    @Override
    public int hashCode() {
        // This must hash the same fields that equals compares, or equal objects could land in
        // different hash buckets.
        return new HashCodeGenerator(this)
                .append(additionalMonetaryTotal)
                .append(additionalProperty)
                .append(sunatTransaction)
                .append(sunatEmbededDespatchAdvice)
                .append(sunatDeductions)
                .append(sunatCosts)
                .append(invoiceLine)
                .getHashCode();
    }

    /**
     * Bloque de totales adicionales.
     *
     * @param aList The list to set.
     */
    public void setAdditionalMonetaryTotal(@Nullable final List<AdditionalMonetaryTotalType> aList) {
        // Null is accepted. The next getAdditionalMonetaryTotal call replaces it with a new empty
        // list.
        this.additionalMonetaryTotal = aList;
    }

    /**
     * Bloque de propiedades adicionales.
     *
     * @param aList The list to set.
     */
    public void setAdditionalProperty(@Nullable final List<AdditionalPropertyType> aList) {
        this.additionalProperty = aList;
    }

    // This and the following helpers go through the getter, so they create an empty list as a side
    // effect when the field is null.
    public boolean hasAdditionalMonetaryTotalEntries() {
        return !getAdditionalMonetaryTotal().isEmpty();
    }

    public boolean hasNoAdditionalMonetaryTotalEntries() {
        return getAdditionalMonetaryTotal().isEmpty();
    }

    // Returns 0 for an empty or never-set list, never a negative value.
    @Nonnegative
    public int getgetAdditionalMonetaryTotalCount() {
        return getAdditionalMonetaryTotal().size();
    }

    // Throws IndexOutOfBoundsException for any index outside 0 to count minus 1, which includes
    // every index when the list is empty.
    @Nullable
    public AdditionalMonetaryTotalType getAdditionalMonetaryTotalAtIndex(@Nonnegative final int nIndex) {
        return getAdditionalMonetaryTotal().get(nIndex);
    }

    // @Nonnull is only an annotation. add performs no null check and will store a null element.
    public void addAdditionalMonetaryTotal(@Nonnull final AdditionalMonetaryTotalType aElem) {
        getAdditionalMonetaryTotal().add(aElem);
    }

    public boolean hasAdditionalPropertyEntries() {
        return !getAdditionalProperty().isEmpty();
    }

    public boolean hasNoAdditionalPropertyEntries() {
        return getAdditionalProperty().isEmpty();
    }

    @Nonnegative
    public int getgetAdditionalPropertyCount() {
        return getAdditionalProperty().size();
    }

    @Nullable
    public AdditionalPropertyType getAdditionalPropertyAtIndex(@Nonnegative final int nIndex) {
        // As with the monetary totals, an index outside the list throws instead of returning null.
        return getAdditionalProperty().get(nIndex);
    }

    public void addAdditionalProperty(@Nonnull final AdditionalPropertyType aElem) {
        getAdditionalProperty().add(aElem);
    }
}
