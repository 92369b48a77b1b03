/*
 * Root reply of RegistrarComunicacionBaja, bound from a boolean result and an
 * ArrayOfENErrorComunicacion error list. It also holds one transient flag, outside the XML, that
 * JAXB neither reads nor writes.
 */
package pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.tci;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "registrarComunicacionBajaResult",
    "listaError"
})
@XmlRootElement(name = "RegistrarComunicacionBajaResponse")
public class RegistrarComunicacionBajaResponse {

    // Because this is a primitive boolean, a reply without this element reads as false, the same
    // as an explicit false.
    @XmlElement(name = "RegistrarComunicacionBajaResult")
    protected boolean registrarComunicacionBajaResult;
    // Stays null when the reply has no ListaError element.
    @XmlElement(name = "ListaError")
    protected ArrayOfENErrorComunicacion listaError;
    // Not part of the service message: set by EgestorReversalGateway when the call itself failed.
    @XmlTransient
    protected boolean internalError;

    public boolean isRegistrarComunicacionBajaResult() {
        return registrarComunicacionBajaResult;
    }

    public void setRegistrarComunicacionBajaResult(boolean value) {
        this.registrarComunicacionBajaResult = value;
    }

    public ArrayOfENErrorComunicacion getListaError() {
        return listaError;
    }

    public void setListaError(ArrayOfENErrorComunicacion value) {
        this.listaError = value;
    }

    public boolean isInternalError() {
        return internalError;
    }

    public void setInternalError(boolean value) {
        this.internalError = value;
    }

}
