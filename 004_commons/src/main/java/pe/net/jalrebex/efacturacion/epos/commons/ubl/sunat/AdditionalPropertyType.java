/*
 * Pairs a code with a value for one SUNAT additional property, as a JAXB bean whose fields are
 * bound directly and written ID then Value, both in the cbc namespace. The getters and setters
 * only store and return references. equals and hashCode use both fields, so equal pairs hash
 * alike.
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
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.ValueType;

/**
 * Propiedad adicional (sac:AdditionalProperty): codigo y valor.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AdditionalPropertyType", propOrder = {
        "id",
        "value"
})
public class AdditionalPropertyType {

    @XmlElement(name = "ID", namespace = "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2")
    protected IDType id;
    @XmlElement(name = "Value", namespace = "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2")
    protected ValueType value;

    @Nullable
    public IDType getID() {
        return id;
    }

    public void setID(@Nullable IDType value) {
        this.id = value;
    }

    @Nullable
    public ValueType getValue() {
        return value;
    }

    // this.value is required here because the parameter shadows the field of the same name;
    // without it the assignment would do nothing.
    public void setValue(@Nullable ValueType value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return new ToStringGenerator(this)
                .append("id", id)
                .append("value", value)
                .toString();
    }

    // Value equality: the builders test emptiness with x.equals(new AdditionalPropertyType()).
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // Requires the exact same class, so subclass instances never compare equal.
        if (o == null || !getClass().equals(o.getClass())) {
            return false;
        }
        final AdditionalPropertyType rhs = (AdditionalPropertyType) o;
        // Checks id first, then value. The result is true only when each pair matches or is null
        // on both sides.
        if (!EqualsHelper.equals(id, rhs.id)) {
            return false;
        }
        return EqualsHelper.equals(value, rhs.value);
    }

    @Override
    public int hashCode() {
        // Hashes both fields, matching what equals compares.
        return new HashCodeGenerator(this)
                .append(id)
                .append(value)
                .getHashCode();
    }
}
