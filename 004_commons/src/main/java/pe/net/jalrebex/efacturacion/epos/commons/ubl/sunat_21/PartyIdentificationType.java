/*
 * Wraps one UBL IDType, written as the ID element in the CommonBasicComponents-2 namespace.
 * Besides the typed accessors, string-based helpers let callers set or read the identifier text
 * without building an IDType themselves. Equality and hashing depend only on that one field.
 */
package pe.net.jalrebex.efacturacion.epos.commons.ubl.sunat_21;

import com.helger.commons.annotation.CodingStyleguideUnaware;
import com.helger.commons.equals.EqualsHelper;
import com.helger.commons.hashcode.HashCodeGenerator;
import com.helger.commons.string.ToStringGenerator;

import java.io.Serializable;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.IDType;

/**
 * Identificación de la parte involucrada.
 * <p>
 * <p>Clase Java para PartyIdentificationType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PartyIdentificationType", propOrder = {
        "id"
})
@CodingStyleguideUnaware
public class PartyIdentificationType implements Serializable {

    @XmlElement(name = "ID", namespace = "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2")
    private IDType id;

    /**
     * Identificador de la parte involucrada.
     * <p>
     * <p>Obtiene el valor de la propiedad id.
     *
     * @return
     * possible object is
     * {@link IDType }
     */
    @Nullable
    public IDType getID() {
        return id;
    }

    /**
     * Define el valor de la propiedad id.
     *
     * @param value
     * allowed object is
     * {@link IDType }
     */
    public void setID(@Nullable IDType value) {
        this.id = value;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // Requires the exact same runtime class, so subclass instances never compare equal to this
        // type.
        if (o == null || !getClass().equals(o.getClass())) {
            return false;
        }
        final PartyIdentificationType rhs = (PartyIdentificationType) o;
        return EqualsHelper.equals(id, rhs.id);
    }

    @Override
    public int hashCode() {
        return new HashCodeGenerator(this).append(id).getHashCode();
    }

    @Override
    public String toString() {
        return new ToStringGenerator(this).append("id", id).toString();
    }

    // This overload takes text. When no ID exists, it creates one and stores it through
    // setID(IDType). Otherwise it changes the text in place, so the same IDType object and any
    // other fields already set on it remain. For example, with an ID whose value is A, setID("B")
    // keeps that object and its value becomes B. A null argument still leaves a non-null IDType
    // whose value is null.
    @Nonnull
    public IDType setID(@Nullable final String sValue) {
        IDType ret = getID();
        if (ret == null) {
            ret = new IDType(sValue);
            setID(ret);
        } else
            ret.setValue(sValue);

        return ret;
    }

    @Nullable
    public String getIDValue() {
        final IDType ret = getID();
        // Returns null both when no ID is set and when the ID has no text, so callers cannot tell
        // those two cases apart from this result.
        return ret == null ? null : ret.getValue();
    }
}
