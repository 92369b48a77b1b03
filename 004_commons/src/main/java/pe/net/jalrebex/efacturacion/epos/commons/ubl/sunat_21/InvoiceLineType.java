/*
 * Maps an invoice line to an ID child element followed by Detail elements, in the order that
 * propOrder fixes. JAXB reads the fields directly, and both stay null until they are set.
 */
package pe.net.jalrebex.efacturacion.epos.commons.ubl.sunat_21;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InvoiceLineType", propOrder = {
        "id", "detail"
})
public class InvoiceLineType {

    // A plain String rather than a UBL IDType, so this ID carries no scheme attributes.
    @XmlElement(name = "ID")
    protected String id;
    @XmlElement(name = "Detail")
    protected List<DetailType> detail;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    // Returns the stored list itself, or null; unlike the lazily created lists elsewhere, it is
    // not created on demand.
    public List<DetailType> getDetail() {
        return detail;
    }

    public void setDetail(List<DetailType> detail) {
        this.detail = detail;
    }

    @Override
    public String toString() {
        return "InvoiceLineType{" +
                "id='" + id + '\'' +
                ", detail=" + detail +
                '}';
    }
}
