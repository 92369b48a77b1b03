/*
 * Wraps a single XMLGregorianCalendar so that JAXB writes it as the text content of a
 * DeliveryCarrierDateType element. The equals, hashCode and toString methods all work from that
 * one value field.
 */
package pe.net.jalrebex.efacturacion.epos.commons.ubl.sunat_21;

import com.helger.commons.equals.EqualsHelper;
import com.helger.commons.hashcode.HashCodeGenerator;
import com.helger.commons.string.ToStringGenerator;

import javax.annotation.Nullable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeliveryCarrierDateType", propOrder = {
        "value"
})
public class DeliveryCarrierDateType
{
    // Because it is mapped with @XmlValue, the date becomes the element's text and the type can
    // have no child elements. Field access means JAXB reads the field directly, not through
    // getValue.
    @XmlValue
    protected XMLGregorianCalendar value;

    public DeliveryCarrierDateType ()
    {
    }

    // Goes through setValue instead of assigning the field. A null argument leaves the same state
    // as the no-argument constructor.
    public DeliveryCarrierDateType (@Nullable final XMLGregorianCalendar valueParam)
    {
        setValue (valueParam);
    }

    @Nullable
    public XMLGregorianCalendar getValue ()
    {
        return value;
    }

    public void setValue (@Nullable final XMLGregorianCalendar value)
    {
        this.value = value;
    }

    @Override
    public String toString ()
    {
        return new ToStringGenerator (this).append ("value", value).toString ();
    }

    @Override
    public boolean equals (final Object o)
    {
        if (o == this)
            return true;
        // The runtime class must match exactly, so a subclass instance never equals a base
        // instance, even with the same date. EqualsHelper then treats two null dates as equal.
        if (o == null || !getClass ().equals (o.getClass ()))
            return false;
        final DeliveryCarrierDateType rhs = (DeliveryCarrierDateType) o;
        return EqualsHelper.equals (value, rhs.value);
    }

    @Override
    public int hashCode ()
    {
        // Built from the same single field that equals compares, so equal objects hash alike.
        return new HashCodeGenerator (this).append (value).getHashCode ();
    }
}
