/*
 * Models sac:SUNATCarrierParty as a type with no fields, so JAXB writes it with no child elements
 * and every instance is interchangeable.
 */
package pe.net.jalrebex.efacturacion.epos.commons.ubl.sunat_21;

import com.helger.commons.hashcode.HashCodeGenerator;
import com.helger.commons.string.ToStringGenerator;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Datos del transportista (sac:SUNATCarrierParty).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SUNATCarrierPartyType")
public class SUNATCarrierPartyType {

    @Override
    public String toString() {
        return new ToStringGenerator(this).toString();
    }

    // Value equality: the builders test emptiness with x.equals(new SUNATCarrierPartyType()).
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o == null || !getClass().equals(o.getClass())) {
            return false;
        }
        // With nothing to compare, any two instances of exactly this class are equal, so the
        // emptiness check against a new one always succeeds.
        return true;
    }

    @Override
    public int hashCode() {
        return new HashCodeGenerator(this)
                .getHashCode();
    }
}
