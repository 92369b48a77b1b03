/*
 * Holds the single cbc:ID child of a sac:SUNATTransaction element for JAXB, which reads and writes
 * the field directly because access is by field. Equality and hash code follow that one field, so
 * an instance whose ID was never set equals a freshly built one.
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

import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.IDType;

/**
 * Tipo de operacion (sac:SUNATTransaction).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SUNATTransactionType", propOrder = {
        "id"
})
public class SUNATTransactionType {

    @XmlElement(name = "ID", namespace = "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2")
    protected IDType id;

    @Nullable
    public IDType getID() {
        return id;
    }

    public void setID(@Nullable IDType value) {
        this.id = value;
    }

    @Override
    public String toString() {
        return new ToStringGenerator(this)
                .append("id", id)
                .toString();
    }

    // Value equality: the builders test emptiness with x.equals(new SUNATTransactionType()).
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // Exact class match rather than instanceof, so a subclass instance is never equal to this
        // type and equals stays symmetric.
        if (o == null || !getClass().equals(o.getClass())) {
            return false;
        }
        final SUNATTransactionType rhs = (SUNATTransactionType) o;
        // EqualsHelper compares null-safely: two unset IDs are equal, while an unset one and a set
        // one are not.
        return EqualsHelper.equals(id, rhs.id);
    }

    @Override
    public int hashCode() {
        return new HashCodeGenerator(this)
                .append(id)
                .getHashCode();
    }
}
