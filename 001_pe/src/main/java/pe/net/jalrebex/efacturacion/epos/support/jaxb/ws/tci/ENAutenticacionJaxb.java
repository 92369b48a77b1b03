package pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.tci;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Credentials sent inside the eReceptor request (ENRegistroPuntoVenta). Ruc and Clave resolve to the
 * element declarations of ObjectFactory scoped to this class, in the eReceptor namespace.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ENAutenticacionJaxb", propOrder = {
    "ruc",
    "clave"
})
public class ENAutenticacionJaxb {

    @XmlElementRef(name = "Ruc", namespace = "http://jalrebex.net.pe/eReceptor/servicios/ServicioEmisor/", type = JAXBElement.class)
    protected JAXBElement<String> ruc;
    @XmlElementRef(name = "Clave", namespace = "http://jalrebex.net.pe/eReceptor/servicios/ServicioEmisor/", type = JAXBElement.class)
    protected JAXBElement<String> clave;

    public JAXBElement<String> getRuc() {
        return ruc;
    }

    public void setRuc(JAXBElement<String> value) {
        this.ruc = value;
    }

    public JAXBElement<String> getClave() {
        return clave;
    }

    public void setClave(JAXBElement<String> value) {
        this.clave = value;
    }

}
