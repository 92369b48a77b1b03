/*
 * Binds a road transport entry as UBL basic components in propOrder sequence: license plate,
 * transport authorization code and brand name. Besides the typed setters, a String overload builds
 * the plate wrapper for callers that only have text. Equality and hashing cover the three fields,
 * so a fresh instance stands for an empty entry.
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

import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.BrandNameType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.LicensePlateIDType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.TransportAuthorizationCodeType;

/**
 * Transporte vial: placa, constancia de inscripcion y marca (sac:SUNATRoadTransport).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SUNATRoadTransportType", propOrder = {
        "licensePlateID",
        "transportAuthorizationCode",
        "brandName"
})
public class SUNATRoadTransportType {

    // All three elements are placed in the UBL CommonBasicComponents namespace; any field left
    // null is omitted from the XML.
    @XmlElement(name = "LicensePlateID", namespace = "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2")
    protected LicensePlateIDType licensePlateID;
    @XmlElement(name = "TransportAuthorizationCode", namespace = "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2")
    protected TransportAuthorizationCodeType transportAuthorizationCode;
    @XmlElement(name = "BrandName", namespace = "urn:oasis:names:specification:ubl:schema:xsd:CommonBasicComponents-2")
    protected BrandNameType brandName;

    @Nullable
    public LicensePlateIDType getLicensePlateID() {
        return licensePlateID;
    }

    // The typed setter that the String overload below delegates to.
    public void setLicensePlateID(@Nullable LicensePlateIDType value) {
        this.licensePlateID = value;
    }

    // Convenience setter in the ph-ubl style: wraps the text in a new LicensePlateIDType.
    public void setLicensePlateID(@Nullable final String sValue) {
        // Null stays null rather than becoming an empty wrapper, so the element is omitted; any
        // other string, empty or not, is wrapped. Because both overloads accept null, a bare
        // setLicensePlateID(null) does not compile and needs a cast to pick one.
        setLicensePlateID(sValue == null ? null : new LicensePlateIDType(sValue));
    }

    @Nullable
    public TransportAuthorizationCodeType getTransportAuthorizationCode() {
        return transportAuthorizationCode;
    }

    // This field has no String overload, so callers must build the TransportAuthorizationCodeType
    // themselves.
    public void setTransportAuthorizationCode(@Nullable TransportAuthorizationCodeType value) {
        this.transportAuthorizationCode = value;
    }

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
                .append("licensePlateID", licensePlateID)
                .append("transportAuthorizationCode", transportAuthorizationCode)
                .append("brandName", brandName)
                .toString();
    }

    // Value equality: the builders test emptiness with x.equals(new SUNATRoadTransportType()).
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // The class must match exactly, so a subclass instance is never equal.
        if (o == null || !getClass().equals(o.getClass())) {
            return false;
        }
        final SUNATRoadTransportType rhs = (SUNATRoadTransportType) o;
        // Stops at the first differing field. EqualsHelper makes null on both sides equal, so two
        // blank entries compare equal.
        if (!EqualsHelper.equals(licensePlateID, rhs.licensePlateID)) {
            return false;
        }
        if (!EqualsHelper.equals(transportAuthorizationCode, rhs.transportAuthorizationCode)) {
            return false;
        }
        return EqualsHelper.equals(brandName, rhs.brandName);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals checks, so equal entries get equal hash codes.
        return new HashCodeGenerator(this)
                .append(licensePlateID)
                .append(transportAuthorizationCode)
                .append(brandName)
                .getHashCode();
    }
}
