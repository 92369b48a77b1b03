/*
 * Binds the schema type ENEmpresa, which has a single string element, Ruc. When the field is null,
 * the Ruc element is omitted, which leaves the marshalled element empty.
 */
package pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.tci;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ENEmpresa", propOrder = {
    "ruc"
})
public class ENEmpresa {

    @XmlElement(name = "Ruc")
    protected String ruc;

    public String getRuc() {
        return ruc;
    }

    public void setRuc(String value) {
        this.ruc = value;
    }

}
