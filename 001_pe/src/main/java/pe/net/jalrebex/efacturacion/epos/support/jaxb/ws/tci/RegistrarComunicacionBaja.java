/*
 * Root request element RegistrarComunicacionBaja, built as the oGeneral block followed by an
 * optional IdCliente integer, in that order.
 */
package pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.tci;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "oGeneral",
    "idCliente"
})
@XmlRootElement(name = "RegistrarComunicacionBaja")
public class RegistrarComunicacionBaja {

    // If this is null, JAXB leaves oGeneral out and the request carries at most IdCliente.
    @XmlElement(name = "oGeneral")
    protected General oGeneral;
    // Null leaves IdCliente out of the request.
    @XmlElement(name = "IdCliente")
    protected Integer idCliente;

    public General getOGeneral() {
        return oGeneral;
    }

    public void setOGeneral(General value) {
        this.oGeneral = value;
    }

    public Integer getIdCliente() {
        return idCliente;
    }

    public void setIdCliente(Integer value) {
        this.idCliente = value;
    }

}
