/*
 * Binds the perception details of one related document in propOrder sequence: the perception
 * amount, the perception date wrapped in SUNATPerceptionDateType, the net total cashed and an
 * optional exchange rate. Both amounts share the UBL AmountType, so only their element names tell
 * them apart in the XML. The values are nullable references with no checks, and equals and
 * hashCode cover all four fields.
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
 * Importe, fecha y total neto del comprobante relacionado (sac:SUNATPerceptionInformation).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SUNATPerceptionInformationType", propOrder = {
        "sunatPerceptionAmount",
        "sunatPerceptionDate",
        "sunatNetTotalCashed",
        "exchangeRate"
})
public class SUNATPerceptionInformationType {

    // The three SUNAT elements declare no namespace, so JAXB's package default applies to them,
    // while ExchangeRate goes into the UBL aggregate namespace.
    @XmlElement(name = "SUNATPerceptionAmount")
    protected AmountType sunatPerceptionAmount;
    // Goes through SUNATPerceptionDateType so that the calendar is written as element text.
    @XmlElement(name = "SUNATPerceptionDate")
    protected SUNATPerceptionDateType sunatPerceptionDate;
    @XmlElement(name = "SUNATNetTotalCashed")
    protected AmountType sunatNetTotalCashed;
    // When null, the exchange rate is left out of the XML entirely.
    @XmlElement(name = "ExchangeRate", namespace = "urn:oasis:names:specification:ubl:schema:xsd:CommonAggregateComponents-2")
    protected ExchangeRateType exchangeRate;

    @Nullable
    public AmountType getSUNATPerceptionAmount() {
        return sunatPerceptionAmount;
    }

    // Stores the given AmountType without copying it; no currency or sign check is made here.
    public void setSUNATPerceptionAmount(@Nullable AmountType value) {
        this.sunatPerceptionAmount = value;
    }

    @Nullable
    public SUNATPerceptionDateType getSUNATPerceptionDate() {
        return sunatPerceptionDate;
    }

    public void setSUNATPerceptionDate(@Nullable SUNATPerceptionDateType value) {
        this.sunatPerceptionDate = value;
    }

    @Nullable
    public AmountType getSUNATNetTotalCashed() {
        return sunatNetTotalCashed;
    }

    public void setSUNATNetTotalCashed(@Nullable AmountType value) {
        this.sunatNetTotalCashed = value;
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
                .append("sunatPerceptionAmount", sunatPerceptionAmount)
                .append("sunatPerceptionDate", sunatPerceptionDate)
                .append("sunatNetTotalCashed", sunatNetTotalCashed)
                .append("exchangeRate", exchangeRate)
                .toString();
    }

    // Value equality: the builders test emptiness with x.equals(new SUNATPerceptionInformationType()).
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // The class must match exactly, so a subclass instance is never equal.
        if (o == null || !getClass().equals(o.getClass())) {
            return false;
        }
        final SUNATPerceptionInformationType rhs = (SUNATPerceptionInformationType) o;
        // Stops at the first differing field. Null on both sides counts as equal through
        // EqualsHelper, so two instances with nothing set compare equal.
        if (!EqualsHelper.equals(sunatPerceptionAmount, rhs.sunatPerceptionAmount)) {
            return false;
        }
        if (!EqualsHelper.equals(sunatPerceptionDate, rhs.sunatPerceptionDate)) {
            return false;
        }
        if (!EqualsHelper.equals(sunatNetTotalCashed, rhs.sunatNetTotalCashed)) {
            return false;
        }
        return EqualsHelper.equals(exchangeRate, rhs.exchangeRate);
    }

    @Override
    public int hashCode() {
        // Hashes the fields in the same order that equals checks them, which keeps equal objects
        // at equal hash codes.
        return new HashCodeGenerator(this)
                .append(sunatPerceptionAmount)
                .append(sunatPerceptionDate)
                .append(sunatNetTotalCashed)
                .append(exchangeRate)
                .getHashCode();
    }
}
