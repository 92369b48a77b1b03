/*
 * Holds one UBL RoadTransport aggregate as the only child of a JAXB-bound element. Null-safe value
 * equality lets an instance be compared against a fresh, empty one. Under field access JAXB reads
 * and writes the field directly, so the getter and setter serve only application code.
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

import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.RoadTransportType;

/**
 * Costos: transporte vial con la placa del vehiculo (sac:SUNATCosts).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SUNATCostsType", propOrder = {
        "roadTransport"
})
public class SUNATCostsType {

    // Placed in the UBL aggregate namespace rather than left to the package default; when the
    // field is null, JAXB leaves the element out of the XML.
    @XmlElement(name = "RoadTransport", namespace = "urn:oasis:names:specification:ubl:schema:xsd:CommonAggregateComponents-2")
    protected RoadTransportType roadTransport;

    @Nullable
    public RoadTransportType getRoadTransport() {
        return roadTransport;
    }

    public void setRoadTransport(@Nullable RoadTransportType value) {
        this.roadTransport = value;
    }

    @Override
    public String toString() {
        return new ToStringGenerator(this)
                .append("roadTransport", roadTransport)
                .toString();
    }

    // Value equality: the builders test emptiness with x.equals(new SUNATCostsType()).
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // The classes must match exactly, so a subclass instance never equals a base instance,
        // even when every field is the same.
        if (o == null || !getClass().equals(o.getClass())) {
            return false;
        }
        final SUNATCostsType rhs = (SUNATCostsType) o;
        return EqualsHelper.equals(roadTransport, rhs.roadTransport);
    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, so equal objects get equal hash
        // codes.
        return new HashCodeGenerator(this)
                .append(roadTransport)
                .getHashCode();
    }
}
