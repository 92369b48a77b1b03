/*
 * JAXB-mapped container for a list of DetailValueType entries, each written as a Value child
 * element. The list is exposed directly, so callers share it and may change it.
 */
package pe.net.jalrebex.efacturacion.epos.commons.ubl.sunat_21;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType (XmlAccessType.FIELD)
@XmlType (name = "DetailType", propOrder = {
        "value"
})
public class DetailType
{

    @XmlElement(name = "Value")
    protected List<DetailValueType> value;

    public DetailType() {
        super();
    }

    // Returns null, not an empty list, when no list has been set; nothing is created on demand.
    public List<DetailValueType> getValue() {
        return value;
    }

    public void setValue(List<DetailValueType> value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "DetailType{" +
                "value=" + value +
                '}';
    }
}
