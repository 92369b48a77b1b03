/*
 * Wraps one XMLGregorianCalendar as the text content of an element and gives it value-based
 * equality, hashing and a debug string.
 */
package pe.net.jalrebex.efacturacion.epos.commons.ubl.sunat;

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
@XmlType(name = "SUNATPerceptionDateType", propOrder = {
        "value"
})
public class SUNATPerceptionDateType
{
    // @XmlValue makes the calendar the element's text, so the element has only text content and no
    // child elements.
    @XmlValue
    protected XMLGregorianCalendar value;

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
        if (o == null || !getClass ().equals (o.getClass ()))
            return false;
        final SUNATPerceptionDateType rhs = (SUNATPerceptionDateType) o;
        // XMLGregorianCalendar.equals compares instants rather than lexical form, so one moment
        // written with two different time zones counts as equal; two empty instances are equal
        // because both values are null.
        return EqualsHelper.equals (value, rhs.value);
    }

    @Override
    public int hashCode ()
    {
        return new HashCodeGenerator (this).append (value).getHashCode ();
    }
}
