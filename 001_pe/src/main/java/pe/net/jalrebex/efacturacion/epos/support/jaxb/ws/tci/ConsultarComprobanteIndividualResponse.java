package pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.tci;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

/**
 * Response body for the ConsultarComprobanteIndividual call: a root element holding the
 * ENRespuesta result, then the ListaError wrapper in that order, plus one boolean flag held only
 * in Java.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "consultarComprobanteIndividualResult",
    "listaError"
})
@XmlRootElement(name = "ConsultarComprobanteIndividualResponse")
public class ConsultarComprobanteIndividualResponse {

    // Left null when the reply carries no ConsultarComprobanteIndividualResult element.
    @XmlElement(name = "ConsultarComprobanteIndividualResult")
    protected ENRespuesta consultarComprobanteIndividualResult;
    // Left null when the reply carries no ListaError element; callers must check before calling
    // its getter.
    @XmlElement(name = "ListaError")
    protected ArrayOfENErrorComunicacion listaError;
    // Not part of the service message: set by EgestorReversalGateway when the call itself failed.
    @XmlTransient
    protected boolean internalError;

    public ENRespuesta getConsultarComprobanteIndividualResult() {
        return consultarComprobanteIndividualResult;
    }

    public void setConsultarComprobanteIndividualResult(ENRespuesta value) {
        this.consultarComprobanteIndividualResult = value;
    }

    public ArrayOfENErrorComunicacion getListaError() {
        return listaError;
    }

    public void setListaError(ArrayOfENErrorComunicacion value) {
        this.listaError = value;
    }

    // Reads false on any freshly unmarshalled response, since the transient field is never filled
    // from XML and booleans default to false.
    public boolean isInternalError() {
        return internalError;
    }

    public void setInternalError(boolean value) {
        this.internalError = value;
    }

}
