/*
 * Describes one SUNAT additional monetary total as a JAXB bean with five optional parts, written
 * in propOrder: an identifier, a reference amount, a payable amount, a percent and a total amount.
 * JAXB accesses the fields directly. Each is a plain nullable get/set pair with no checks and no
 * derived values. equals and hashCode cover all five fields, so two totals with the same parts
 * compare and hash the same.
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

import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.AmountType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.IDType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.PayableAmountType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.PercentType;

/**
 * Total adicional (sac:AdditionalMonetaryTotal).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AdditionalMonetaryTotalType", propOrder = {
        "id",
        "referenceAmount",
        "payableAmount",
        "percent",
        "totalAmount"
})
public class AdditionalMonetaryTotalType {

    // ID, PayableAmount and Percent name the cbc namespace explicitly. ReferenceAmount and
    // TotalAmount give none and fall to the package default, so this one element mixes two
    // namespaces among its children.
    @XmlElement(name = "ID", namespace = "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2")
    protected IDType id;
    @XmlElement(name = "ReferenceAmount")
    protected AmountType referenceAmount;
    @XmlElement(name = "PayableAmount", namespace = "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2")
    protected PayableAmountType payableAmount;
    @XmlElement(name = "Percent", namespace = "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2")
    protected PercentType percent;
    // Like referenceAmount, this uses the generic AmountType, while payableAmount uses the
    // UBL-specific PayableAmountType.
    @XmlElement(name = "TotalAmount")
    protected AmountType totalAmount;

    // Each setter stores the reference as given, without copying or range checks. A null value
    // leaves that element out of the marshalled output.
    @Nullable
    public IDType getID() {
        return id;
    }

    public void setID(@Nullable IDType value) {
        this.id = value;
    }

    @Nullable
    public AmountType getReferenceAmount() {
        return referenceAmount;
    }

    public void setReferenceAmount(@Nullable AmountType value) {
        this.referenceAmount = value;
    }

    @Nullable
    public PayableAmountType getPayableAmount() {
        return payableAmount;
    }

    public void setPayableAmount(@Nullable PayableAmountType value) {
        this.payableAmount = value;
    }

    @Nullable
    public PercentType getPercent() {
        return percent;
    }

    public void setPercent(@Nullable PercentType value) {
        this.percent = value;
    }

    @Nullable
    public AmountType getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(@Nullable AmountType value) {
        this.totalAmount = value;
    }

    @Override
    public String toString() {
        // Lists all five fields, null ones included.
        return new ToStringGenerator(this)
                .append("id", id)
                .append("referenceAmount", referenceAmount)
                .append("payableAmount", payableAmount)
                .append("percent", percent)
                .append("totalAmount", totalAmount)
                .toString();
    }

    // Value equality: the builders test emptiness with x.equals(new AdditionalMonetaryTotalType()).
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // Requires the exact same class, not a subclass, so equality stays symmetric.
        if (o == null || !getClass().equals(o.getClass())) {
            return false;
        }
        final AdditionalMonetaryTotalType rhs = (AdditionalMonetaryTotalType) o;
        // Compares in propOrder and stops at the first unequal field. Two null fields count as
        // equal, so two empty totals match.
        if (!EqualsHelper.equals(id, rhs.id)) {
            return false;
        }
        if (!EqualsHelper.equals(referenceAmount, rhs.referenceAmount)) {
            return false;
        }
        if (!EqualsHelper.equals(payableAmount, rhs.payableAmount)) {
            return false;
        }
        if (!EqualsHelper.equals(percent, rhs.percent)) {
            return false;
        }
        return EqualsHelper.equals(totalAmount, rhs.totalAmount);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals checks, keeping equal totals in the same hash bucket.
        return new HashCodeGenerator(this)
                .append(id)
                .append(referenceAmount)
                .append(payableAmount)
                .append(percent)
                .append(totalAmount)
                .getHashCode();
    }
}
