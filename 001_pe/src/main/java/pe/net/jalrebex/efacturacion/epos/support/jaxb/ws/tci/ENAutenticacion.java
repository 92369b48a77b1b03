/*
 * Binds the schema type ENAutenticacion with two string elements, Ruc and then Clave, in propOrder
 * sequence. Unlike ENAutenticacionJaxb, the values are held directly as plain String fields rather
 * than wrapped in JAXBElement, and a null field is left out when marshalled.
 */
package pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.tci;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ENAutenticacion", propOrder = {
    "ruc",
    "clave"
})
public class ENAutenticacion {

    @XmlElement(name = "Ruc")
    protected String ruc;
    @XmlElement(name = "Clave")
    protected String clave;

    public String getRuc() {
        return ruc;
    }

    public void setRuc(String value) {
        this.ruc = value;
    }

    public String getClave() {
        return clave;
    }

    public void setClave(String value) {
        this.clave = value;
    }

}
