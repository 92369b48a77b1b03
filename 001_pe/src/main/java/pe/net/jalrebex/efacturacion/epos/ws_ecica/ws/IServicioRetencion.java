/*
 * Declares the JAX-WS service endpoint interface for the retention SOAP service. It has nine
 * operations, and each one takes a single Ene-prefixed request object and returns a single
 * Ens-prefixed response object. The annotations on each method set the SOAP operation name, the
 * SOAPAction value, the wrapper element names and the result element name, all in one target
 * namespace. With these, the proxy that ServicioRetencion.getSoap11 returns can turn a Java call
 * into a wrapped request and turn the reply back into the response object. No implementation is
 * written here; the JAX-WS runtime builds one when getPort is called.
 */
package pe.net.jalrebex.efacturacion.epos.ws_ecica.ws;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

import pe.net.jalrebex.efacturacion.epos.ws_ecica.retencion.EneConfirmarEstado;
import pe.net.jalrebex.efacturacion.epos.ws_ecica.retencion.EneConfirmarRespuesta;
import pe.net.jalrebex.efacturacion.epos.ws_ecica.retencion.EneConsultarComprobanteIndividual;
import pe.net.jalrebex.efacturacion.epos.ws_ecica.retencion.EneConsultarEstado;
import pe.net.jalrebex.efacturacion.epos.ws_ecica.retencion.EneConsultarRI;
import pe.net.jalrebex.efacturacion.epos.ws_ecica.retencion.EneConsultarRespuesta;
import pe.net.jalrebex.efacturacion.epos.ws_ecica.retencion.EneConsultarXML;
import pe.net.jalrebex.efacturacion.epos.ws_ecica.retencion.EneOtorgarComprobante;
import pe.net.jalrebex.efacturacion.epos.ws_ecica.retencion.EneRetencion;
import pe.net.jalrebex.efacturacion.epos.ws_ecica.retencion.EnsConfirmarEstado;
import pe.net.jalrebex.efacturacion.epos.ws_ecica.retencion.EnsConfirmarRespuesta;
import pe.net.jalrebex.efacturacion.epos.ws_ecica.retencion.EnsConsultarComprobanteIndividual;
import pe.net.jalrebex.efacturacion.epos.ws_ecica.retencion.EnsConsultarEstado;
import pe.net.jalrebex.efacturacion.epos.ws_ecica.retencion.EnsConsultarRespuesta;
import pe.net.jalrebex.efacturacion.epos.ws_ecica.retencion.EnsConsultarXML;
import pe.net.jalrebex.efacturacion.epos.ws_ecica.retencion.EnsOtorgarComprobante;
import pe.net.jalrebex.efacturacion.epos.ws_ecica.retencion.EnsRespuesta;
import pe.net.jalrebex.efacturacion.epos.ws_ecica.retencion.EnsResultadoRI;
import pe.net.jalrebex.efacturacion.epos.ws_ecica.retencion.ObjectFactory;

/**
 * The name and targetNamespace have to match the portType declared in the service's WSDL, because
 * the runtime uses them to bind this interface when getPort creates the soap11 proxy. Change them
 * only together with the WSDL. Every parameter and result element below uses this same namespace,
 * so a namespace change has to be applied to all of them.
 */
@WebService(name = "IServicioRetencion", targetNamespace = "http://jalrebex.net.pe/WS_eCica/Retencion/")
@XmlSeeAlso({
    // Adds every class that ObjectFactory refers to into the JAXB context built for this
    // interface. Types that can only be reached through the factory, and not through the method
    // signatures, can then still be marshalled and unmarshalled.
    ObjectFactory.class
})
public interface IServicioRetencion {


    /**
     * 
     * @param entRetencion
     * @return
     *     returns EnsRespuesta
     */
    @WebMethod(operationName = "RegistrarComprobanteRetencion", action = "http://jalrebex.net.pe/WS_eCica/Retencion/IServicioRetencion/RegistrarComprobanteRetencion")
    @WebResult(name = "RegistrarComprobanteRetencionResult", targetNamespace = "http://jalrebex.net.pe/WS_eCica/Retencion/")
    @RequestWrapper(localName = "RegistrarComprobanteRetencion", targetNamespace = "http://jalrebex.net.pe/WS_eCica/Retencion/", className = "pe.net.jalrebex.ws_ecica.retencion.RegistrarComprobanteRetencion")
    @ResponseWrapper(localName = "RegistrarComprobanteRetencionResponse", targetNamespace = "http://jalrebex.net.pe/WS_eCica/Retencion/", className = "pe.net.jalrebex.ws_ecica.retencion.RegistrarComprobanteRetencionResponse")
    public EnsRespuesta registrarComprobanteRetencion(
        @WebParam(name = "ent_Retencion", targetNamespace = "http://jalrebex.net.pe/WS_eCica/Retencion/")
        EneRetencion entRetencion);

    /**
     * 
     * @param entConsultarEstado
     * @return
     *     returns EnsConsultarEstado
     */
    @WebMethod(operationName = "ConsultarEstadoRetencion", action = "http://jalrebex.net.pe/WS_eCica/Retencion/IServicioRetencion/ConsultarEstadoRetencion")
    @WebResult(name = "ConsultarEstadoRetencionResult", targetNamespace = "http://jalrebex.net.pe/WS_eCica/Retencion/")
    @RequestWrapper(localName = "ConsultarEstadoRetencion", targetNamespace = "http://jalrebex.net.pe/WS_eCica/Retencion/", className = "pe.net.jalrebex.ws_ecica.retencion.ConsultarEstadoRetencion")
    @ResponseWrapper(localName = "ConsultarEstadoRetencionResponse", targetNamespace = "http://jalrebex.net.pe/WS_eCica/Retencion/", className = "pe.net.jalrebex.ws_ecica.retencion.ConsultarEstadoRetencionResponse")
    public EnsConsultarEstado consultarEstadoRetencion(
        @WebParam(name = "ent_ConsultarEstado", targetNamespace = "http://jalrebex.net.pe/WS_eCica/Retencion/")
        EneConsultarEstado entConsultarEstado);

    /**
     * 
     * @param entConfirmarEstado
     * @return
     *     returns EnsConfirmarEstado
     */
    @WebMethod(operationName = "ConfirmarEstadoRetencion", action = "http://jalrebex.net.pe/WS_eCica/Retencion/IServicioRetencion/ConfirmarEstadoRetencion")
    @WebResult(name = "ConfirmarEstadoRetencionResult", targetNamespace = "http://jalrebex.net.pe/WS_eCica/Retencion/")
    @RequestWrapper(localName = "ConfirmarEstadoRetencion", targetNamespace = "http://jalrebex.net.pe/WS_eCica/Retencion/", className = "pe.net.jalrebex.ws_ecica.retencion.ConfirmarEstadoRetencion")
    @ResponseWrapper(localName = "ConfirmarEstadoRetencionResponse", targetNamespace = "http://jalrebex.net.pe/WS_eCica/Retencion/", className = "pe.net.jalrebex.ws_ecica.retencion.ConfirmarEstadoRetencionResponse")
    public EnsConfirmarEstado confirmarEstadoRetencion(
        @WebParam(name = "ent_ConfirmarEstado", targetNamespace = "http://jalrebex.net.pe/WS_eCica/Retencion/")
        EneConfirmarEstado entConfirmarEstado);

    /**
     * 
     * @param entConsultarRespuesta
     * @return
     *     returns EnsConsultarRespuesta
     */
    @WebMethod(operationName = "ConsultarRespuestaRetencion", action = "http://jalrebex.net.pe/WS_eCica/Retencion/IServicioRetencion/ConsultarRespuestaRetencion")
    @WebResult(name = "ConsultarRespuestaRetencionResult", targetNamespace = "http://jalrebex.net.pe/WS_eCica/Retencion/")
    @RequestWrapper(localName = "ConsultarRespuestaRetencion", targetNamespace = "http://jalrebex.net.pe/WS_eCica/Retencion/", className = "pe.net.jalrebex.ws_ecica.retencion.ConsultarRespuestaRetencion")
    @ResponseWrapper(localName = "ConsultarRespuestaRetencionResponse", targetNamespace = "http://jalrebex.net.pe/WS_eCica/Retencion/", className = "pe.net.jalrebex.ws_ecica.retencion.ConsultarRespuestaRetencionResponse")
    public EnsConsultarRespuesta consultarRespuestaRetencion(
        @WebParam(name = "ent_ConsultarRespuesta", targetNamespace = "http://jalrebex.net.pe/WS_eCica/Retencion/")
        EneConsultarRespuesta entConsultarRespuesta);

    /**
     * 
     * @param entConfirmarRespuesta
     * @return
     *     returns EnsConfirmarRespuesta
     */
    @WebMethod(operationName = "ConfirmarRespuestaRetencion", action = "http://jalrebex.net.pe/WS_eCica/Retencion/IServicioRetencion/ConfirmarRespuestaRetencion")
    @WebResult(name = "ConfirmarRespuestaRetencionResult", targetNamespace = "http://jalrebex.net.pe/WS_eCica/Retencion/")
    @RequestWrapper(localName = "ConfirmarRespuestaRetencion", targetNamespace = "http://jalrebex.net.pe/WS_eCica/Retencion/", className = "pe.net.jalrebex.ws_ecica.retencion.ConfirmarRespuestaRetencion")
    @ResponseWrapper(localName = "ConfirmarRespuestaRetencionResponse", targetNamespace = "http://jalrebex.net.pe/WS_eCica/Retencion/", className = "pe.net.jalrebex.ws_ecica.retencion.ConfirmarRespuestaRetencionResponse")
    public EnsConfirmarRespuesta confirmarRespuestaRetencion(
        @WebParam(name = "ent_ConfirmarRespuesta", targetNamespace = "http://jalrebex.net.pe/WS_eCica/Retencion/")
        EneConfirmarRespuesta entConfirmarRespuesta);

    /**
     * 
     * @param entConsultarXML
     * @return
     *     returns EnsConsultarXML
     */
    @WebMethod(operationName = "ConsultarXMLRetencion", action = "http://jalrebex.net.pe/WS_eCica/Retencion/IServicioRetencion/ConsultarXMLRetencion")
    @WebResult(name = "ConsultarXMLRetencionResult", targetNamespace = "http://jalrebex.net.pe/WS_eCica/Retencion/")
    @RequestWrapper(localName = "ConsultarXMLRetencion", targetNamespace = "http://jalrebex.net.pe/WS_eCica/Retencion/", className = "pe.net.jalrebex.ws_ecica.retencion.ConsultarXMLRetencion")
    @ResponseWrapper(localName = "ConsultarXMLRetencionResponse", targetNamespace = "http://jalrebex.net.pe/WS_eCica/Retencion/", className = "pe.net.jalrebex.ws_ecica.retencion.ConsultarXMLRetencionResponse")
    public EnsConsultarXML consultarXMLRetencion(
        @WebParam(name = "ent_ConsultarXML", targetNamespace = "http://jalrebex.net.pe/WS_eCica/Retencion/")
        EneConsultarXML entConsultarXML);

    /**
     * 
     * @param entOtorgarComprobante
     * @return
     *     returns EnsOtorgarComprobante
     */
    @WebMethod(operationName = "OtorgarComprobante", action = "http://jalrebex.net.pe/WS_eCica/Retencion/IServicioRetencion/OtorgarComprobante")
    @WebResult(name = "OtorgarComprobanteResult", targetNamespace = "http://jalrebex.net.pe/WS_eCica/Retencion/")
    @RequestWrapper(localName = "OtorgarComprobante", targetNamespace = "http://jalrebex.net.pe/WS_eCica/Retencion/", className = "pe.net.jalrebex.ws_ecica.retencion.OtorgarComprobante")
    @ResponseWrapper(localName = "OtorgarComprobanteResponse", targetNamespace = "http://jalrebex.net.pe/WS_eCica/Retencion/", className = "pe.net.jalrebex.ws_ecica.retencion.OtorgarComprobanteResponse")
    public EnsOtorgarComprobante otorgarComprobante(
        @WebParam(name = "ent_OtorgarComprobante", targetNamespace = "http://jalrebex.net.pe/WS_eCica/Retencion/")
        EneOtorgarComprobante entOtorgarComprobante);

    /**
     * 
     * @param entConsultarComprobanteIndividual
     * @return
     *     returns EnsConsultarComprobanteIndividual
     */
    @WebMethod(operationName = "ConsultarComprobanteIndividual", action = "http://jalrebex.net.pe/WS_eCica/Retencion/IServicioRetencion/ConsultarComprobanteIndividual")
    @WebResult(name = "ConsultarComprobanteIndividualResult", targetNamespace = "http://jalrebex.net.pe/WS_eCica/Retencion/")
    @RequestWrapper(localName = "ConsultarComprobanteIndividual", targetNamespace = "http://jalrebex.net.pe/WS_eCica/Retencion/", className = "pe.net.jalrebex.ws_ecica.retencion.ConsultarComprobanteIndividual")
    @ResponseWrapper(localName = "ConsultarComprobanteIndividualResponse", targetNamespace = "http://jalrebex.net.pe/WS_eCica/Retencion/", className = "pe.net.jalrebex.ws_ecica.retencion.ConsultarComprobanteIndividualResponse")
    public EnsConsultarComprobanteIndividual consultarComprobanteIndividual(
        @WebParam(name = "ent_ConsultarComprobanteIndividual", targetNamespace = "http://jalrebex.net.pe/WS_eCica/Retencion/")
        EneConsultarComprobanteIndividual entConsultarComprobanteIndividual);

    /**
     * 
     * @param entConsultarRI
     * @return
     *     returns EnsResultadoRI
     */
    @WebMethod(operationName = "ConsultarRepresentacionImpresaRetencion", action = "http://jalrebex.net.pe/WS_eCica/Retencion/IServicioRetencion/ConsultarRepresentacionImpresaRetencion")
    @WebResult(name = "ConsultarRepresentacionImpresaRetencionResult", targetNamespace = "http://jalrebex.net.pe/WS_eCica/Retencion/")
    @RequestWrapper(localName = "ConsultarRepresentacionImpresaRetencion", targetNamespace = "http://jalrebex.net.pe/WS_eCica/Retencion/", className = "pe.net.jalrebex.ws_ecica.retencion.ConsultarRepresentacionImpresaRetencion")
    @ResponseWrapper(localName = "ConsultarRepresentacionImpresaRetencionResponse", targetNamespace = "http://jalrebex.net.pe/WS_eCica/Retencion/", className = "pe.net.jalrebex.ws_ecica.retencion.ConsultarRepresentacionImpresaRetencionResponse")
    public EnsResultadoRI consultarRepresentacionImpresaRetencion(
        @WebParam(name = "ent_ConsultarRI", targetNamespace = "http://jalrebex.net.pe/WS_eCica/Retencion/")
        EneConsultarRI entConsultarRI);

}
