package pe.net.jalrebex.efacturacion.epos.commons.ubl.sunat_21;

import com.helger.commons.equals.EqualsHelper;
import com.helger.commons.hashcode.HashCodeGenerator;
import com.helger.commons.string.ToStringGenerator;

import javax.annotation.Nullable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.AmountType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.IDType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.NameType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.PayableAmountType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.PercentType;

/**
 * <p>Clase Java para AdditionalMonetaryTotalType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AdditionalMonetaryTotalType", propOrder = {
        "id",
        "name",
        "referenceAmount",
        "payableAmount",
        "percent",
        "totalAmount"
})
public class AdditionalMonetaryTotalType {

    // All six values stay null until set and have no defaults. XML output follows the propOrder
    // sequence, not the order of the setters called.
    @XmlElement(name = "ID", namespace = "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2")
    protected IDType id;
    @XmlElement(name = "Name", namespace = "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2")
    protected NameType name;
    // referenceAmount and totalAmount share AmountType but are separate elements, so they must not
    // be swapped.
    @XmlElement(name = "ReferenceAmount")
    protected AmountType referenceAmount;
    @XmlElement(name = "PayableAmount", namespace = "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2")
    protected PayableAmountType payableAmount;
    @XmlElement(name = "Percent", namespace = "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2")
    protected PercentType percent;
    @XmlElement(name = "TotalAmount")
    protected AmountType totalAmount;

    /**
     * Identificador del tipo de total adicional.
     * <p>
     * <p>Gets the value of the id property.
     *
     * @return possible object is
     * {@link IDType }
     */
    @Nullable
    public IDType getID() {
        return id;
    }

    /**
     * Sets the value of the id property.
     *
     * @param value allowed object is
     *              {@link IDType }
     */
    public void setID(@Nullable IDType value) {
        this.id = value;
    }

    /**
     * Nombre del total adicional.
     * <p>
     * <p>Gets the value of the name property.
     *
     * @return possible object is
     * {@link NameType }
     */
    @Nullable
    public NameType getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     *
     * @param value allowed object is
     *              {@link NameType }
     */
    public void setName(@Nullable NameType value) {
        this.name = value;
    }

    /**
     * Total auxiliar, referencial al monto.
     * <p>
     * <p>Gets the value of the referenceAmount property.
     *
     * @return possible object is
     * {@link AmountType }
     */
    @Nullable
    public AmountType getReferenceAmount() {
        return referenceAmount;
    }

    /**
     * Sets the value of the referenceAmount property.
     *
     * @param value allowed object is
     *              {@link AmountType }
     */
    public void setReferenceAmount(@Nullable AmountType value) {
        this.referenceAmount = value;
    }

    /**
     * Gets the value of the payableAmount property.
     *
     * @return possible object is
     * {@link PayableAmountType }
     */
    @Nullable
    public PayableAmountType getPayableAmount() {
        return payableAmount;
    }

    /**
     * Sets the value of the payableAmount property.
     *
     * @param value allowed object is
     *              {@link PayableAmountType }
     */
    public void setPayableAmount(@Nullable PayableAmountType value) {
        this.payableAmount = value;
    }

    /**
     * Gets the value of the percent property.
     *
     * @return possible object is
     * {@link PercentType }
     */
    @Nullable
    public PercentType getPercent() {
        return percent;
    }

    /**
     * Sets the value of the percent property.
     *
     * @param value allowed object is
     *              {@link PercentType }
     */
    public void setPercent(@Nullable PercentType value) {
        this.percent = value;
    }

    /**
     * Gets the value of the totalAmount property.
     *
     * @return possible object is
     * {@link AmountType }
     */
    @Nullable
    public AmountType getTotalAmount() {
        return totalAmount;
    }

    /**
     * Sets the value of the totalAmount property.
     *
     * @param value allowed object is
     *              {@link AmountType }
     */
    public void setTotalAmount(@Nullable AmountType value) {
        this.totalAmount = value;
    }

    // Lists every field, so a null field appears in the output as null rather than being left out.
    @Override
    public String toString() {
        return new ToStringGenerator(this)
                .append("id", id)
                .append("name", name)
                .append("referenceAmount", referenceAmount)
                .append("payableAmount", payableAmount)
                .append("percent", percent)
                .append("totalAmount", totalAmount)
                .toString();
    }

    // Compares all six fields. Two instances with every field null are equal.
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // getClass rather than instanceof keeps subclasses from ever equaling this type.
        if (o == null || !getClass().equals(o.getClass())) {
            return false;
        }
        final AdditionalMonetaryTotalType rhs = (AdditionalMonetaryTotalType) o;
        if (!EqualsHelper.equals(id, rhs.id)) {
            return false;
        }
        if (!EqualsHelper.equals(name, rhs.name)) {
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

    // This hashes exactly the fields that equals compares. Add any new field to both methods.
    @Override
    public int hashCode() {
        return new HashCodeGenerator(this)
                .append(id)
                .append(name)
                .append(referenceAmount)
                .append(payableAmount)
                .append(percent)
                .append(totalAmount)
                .getHashCode();
    }
}
