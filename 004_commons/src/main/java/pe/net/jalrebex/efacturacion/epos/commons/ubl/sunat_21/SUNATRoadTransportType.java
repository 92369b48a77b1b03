/*
 * Wraps the cbc:BrandName of one sac:SUNATRoadTransport entry, which JAXB reads and writes through
 * the field. An instance with no brand name equals a new one, and equal instances hash alike
 * because both methods use only that field.
 */
package pe.net.jalrebex.efacturacion.epos.commons.ubl.sunat_21;

import com.helger.commons.equals.EqualsHelper;
import com.helger.commons.hashcode.HashCodeGenerator;
import com.helger.commons.string.ToStringGenerator;

import javax.annotation.Nullable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_21.BrandNameType;

/**
 * Transporte vial: marca del vehiculo (sac:SUNATRoadTransport).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SUNATRoadTransportType", propOrder = {
        "brandName"
})
public class SUNATRoadTransportType {

    // The cbc namespace is given here; without it, BrandName would be written in the package's sac
    // namespace.
    @XmlElement(name = "BrandName", namespace = "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2")
    protected BrandNameType brandName;

    @Nullable
    public BrandNameType getBrandName() {
        return brandName;
    }

    public void setBrandName(@Nullable BrandNameType value) {
        this.brandName = value;
    }

    @Override
    public String toString() {
        return new ToStringGenerator(this)
                .append("brandName", brandName)
                .toString();
    }

    // Value equality: the builders test emptiness with x.equals(new SUNATRoadTransportType()).
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o == null || !getClass().equals(o.getClass())) {
            return false;
        }
        final SUNATRoadTransportType rhs = (SUNATRoadTransportType) o;
        // Null-safe comparison: two unset brand names match, and an unset one never matches a set
        // one. Two set ones match as BrandNameType's equals decides.
        return EqualsHelper.equals(brandName, rhs.brandName);
    }

    @Override
    public int hashCode() {
        return new HashCodeGenerator(this)
                .append(brandName)
                .getHashCode();
    }
}
