/*
 * Holds one name/value pair for JAXB. The value text becomes the element content and the concept
 * becomes the GroupName attribute. Both go through NormalizedStringAdapter, which replaces tab,
 * carriage return and line feed characters with spaces when reading XML.
 */
package pe.net.jalrebex.efacturacion.epos.commons.ubl.sunat_21;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;
import javax.xml.bind.annotation.adapters.NormalizedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DetailValueType", propOrder = {
        "valor"
})
public class DetailValueType {

    // Element text content. With @XmlValue present, this type may carry attributes but no child
    // elements.
    @XmlValue
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    @XmlSchemaType(name = "Value")
    protected String valor;
    // Written as the GroupName attribute on the same element that holds the value text.
    @XmlAttribute(name = "GroupName")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    @XmlSchemaType(name = "Value")
    protected String concepto;


    public String getValor() {
        return valor;
    }

    public void setValor(String valor) {
        this.valor = valor;
    }

    // Takes the concept first and the value second. Swapping the arguments puts the text into the
    // attribute and the name into the element body.
    public DetailValueType(String concepto, String valor) {
        this.concepto = concepto;
        this.valor = valor;
    }

    public String getConcepto() {
        return concepto;
    }

    public void setConcepto(String concepto) {
        this.concepto = concepto;
    }

    // JAXB needs this no-argument constructor to create instances while unmarshalling, because
    // declaring the two-argument constructor removes the implicit default one.
    public DetailValueType() {
        super();
    }

    @Override
    public String toString() {
        return "DetailValueType{" +
                "valor='" + valor + '\'' +
                ", concepto='" + concepto + '\'' +
                '}';
    }
}
