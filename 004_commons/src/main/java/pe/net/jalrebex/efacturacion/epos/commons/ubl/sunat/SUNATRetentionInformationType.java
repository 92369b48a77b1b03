/*
 * Binds the retention details of one related document in propOrder sequence: the retention amount,
 * the retention date wrapped in SUNATRetentionDateType, the net total paid and an optional
 * exchange rate. Both amounts share the UBL AmountType, so only their element names tell them
 * apart in the XML. The values are nullable references with no checks, and equals and hashCode
 * cover all four fields.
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

import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.ExchangeRateType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.AmountType;

/**
 * Importe, fecha y total neto del comprobante relacionado (sac:SUNATRetentionInformation).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SUNATRetentionInformationType", propOrder = {
        "sunatRetentionAmount",
        "sunatRetentionDate",
        "sunatNetTotalPaid",
        "exchangeRate"
})
public class SUNATRetentionInformationType {

    // The three SUNAT elements declare no namespace, so JAXB's package default applies to them,
    // while ExchangeRate goes into the UBL aggregate namespace.
    @XmlElement(name = "SUNATRetentionAmount")
    protected AmountType sunatRetentionAmount;
    // Goes through SUNATRetentionDateType so that the calendar is written as element text.
    @XmlElement(name = "SUNATRetentionDate")
    protected SUNATRetentionDateType sunatRetentionDate;
    @XmlElement(name = "SUNATNetTotalPaid")
    protected AmountType sunatNetTotalPaid;
    // When null, the exchange rate is left out of the XML entirely.
    @XmlElement(name = "ExchangeRate", namespace = "urn:oasis:names:specification:ubl:schema:xsd:CommonAggregateComponents-2")
    protected ExchangeRateType exchangeRate;

    @Nullable
    public AmountType getSUNATRetentionAmount() {
        return sunatRetentionAmount;
    }

    // Stores the given AmountType without copying it; no currency or sign check is made here.
    public void setSUNATRetentionAmount(@Nullable AmountType value) {
        this.sunatRetentionAmount = value;
    }

    @Nullable
    public SUNATRetentionDateType getSUNATRetentionDate() {
        return sunatRetentionDate;
    }

    public void setSUNATRetentionDate(@Nullable SUNATRetentionDateType value) {
        this.sunatRetentionDate = value;
    }

    @Nullable
    public AmountType getSUNATNetTotalPaid() {
        return sunatNetTotalPaid;
    }

    public void setSUNATNetTotalPaid(@Nullable AmountType value) {
        this.sunatNetTotalPaid = value;
    }

    @Nullable
    public ExchangeRateType getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(@Nullable ExchangeRateType value) {
        this.exchangeRate = value;
    }

    @Override
    public String toString() {
        return new ToStringGenerator(this)
                .append("sunatRetentionAmount", sunatRetentionAmount)
                .append("sunatRetentionDate", sunatRetentionDate)
                .append("sunatNetTotalPaid", sunatNetTotalPaid)
                .append("exchangeRate", exchangeRate)
                .toString();
    }

    // Value equality: the builders test emptiness with x.equals(new SUNATRetentionInformationType()).
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // The class must match exactly, so a subclass instance is never equal.
        if (o == null || !getClass().equals(o.getClass())) {
            return false;
        }
        final SUNATRetentionInformationType rhs = (SUNATRetentionInformationType) o;
        // Stops at the first differing field. Null on both sides counts as equal through
        // EqualsHelper, so two instances with nothing set compare equal.
        if (!EqualsHelper.equals(sunatRetentionAmount, rhs.sunatRetentionAmount)) {
            return false;
        }
        if (!EqualsHelper.equals(sunatRetentionDate, rhs.sunatRetentionDate)) {
            return false;
        }
        if (!EqualsHelper.equals(sunatNetTotalPaid, rhs.sunatNetTotalPaid)) {
            return false;
        }
        return EqualsHelper.equals(exchangeRate, rhs.exchangeRate);
    }

    @Override
    public int hashCode() {
        // Hashes the fields in the same order that equals checks them, which keeps equal objects
        // at equal hash codes.
        return new HashCodeGenerator(this)
                .append(sunatRetentionAmount)
                .append(sunatRetentionDate)
                .append(sunatNetTotalPaid)
                .append(exchangeRate)
                .getHashCode();
    }
}
