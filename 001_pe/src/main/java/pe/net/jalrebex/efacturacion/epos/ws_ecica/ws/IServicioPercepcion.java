/*
 * Declares the JAX-WS contract for the SOAP service in the Percepcion namespace, with nine
 * operations that each map one request bean from the percepcion package to one response bean.
 * Every method carries its wire operation name and wrapper and element names, which the runtime
 * uses to build and read the wrapped messages. Each method also carries a SOAPAction formed as the
 * namespace, the interface name, a slash and the operation name. One operation registers a
 * comprobante from an EnePercepcion bean. The rest query or confirm state and responses, fetch the
 * XML or the printed representation, grant an existing comprobante, or query a single one. The
 * interface holds no state and imposes no order between calls.
 */
package pe.net.jalrebex.efacturacion.epos.ws_ecica.ws;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

import pe.net.jalrebex.efacturacion.epos.ws_ecica.percepcion.EneConfirmarEstado;
import pe.net.jalrebex.efacturacion.epos.ws_ecica.percepcion.EneConfirmarRespuesta;
import pe.net.jalrebex.efacturacion.epos.ws_ecica.percepcion.EneConsultarComprobanteIndividual;
import pe.net.jalrebex.efacturacion.epos.ws_ecica.percepcion.EneConsultarEstado;
import pe.net.jalrebex.efacturacion.epos.ws_ecica.percepcion.EneConsultarRI;
import pe.net.jalrebex.efacturacion.epos.ws_ecica.percepcion.EneConsultarRespuesta;
import pe.net.jalrebex.efacturacion.epos.ws_ecica.percepcion.EneConsultarXML;
import pe.net.jalrebex.efacturacion.epos.ws_ecica.percepcion.EneOtorgarComprobante;
import pe.net.jalrebex.efacturacion.epos.ws_ecica.percepcion.EnePercepcion;
import pe.net.jalrebex.efacturacion.epos.ws_ecica.percepcion.EnsConfirmarEstado;
import pe.net.jalrebex.efacturacion.epos.ws_ecica.percepcion.EnsConfirmarRespuesta;
import pe.net.jalrebex.efacturacion.epos.ws_ecica.percepcion.EnsConsultarComprobanteIndividual;
import pe.net.jalrebex.efacturacion.epos.ws_ecica.percepcion.EnsConsultarEstado;
import pe.net.jalrebex.efacturacion.epos.ws_ecica.percepcion.EnsConsultarRespuesta;
import pe.net.jalrebex.efacturacion.epos.ws_ecica.percepcion.EnsConsultarXML;
import pe.net.jalrebex.efacturacion.epos.ws_ecica.percepcion.EnsOtorgarComprobante;
import pe.net.jalrebex.efacturacion.epos.ws_ecica.percepcion.EnsRespuesta;
import pe.net.jalrebex.efacturacion.epos.ws_ecica.percepcion.EnsResultadoRI;
import pe.net.jalrebex.efacturacion.epos.ws_ecica.percepcion.ObjectFactory;

/**
 * EPOS
 *
 */
@WebService(targetNamespace = "http://jalrebex.net.pe/WS_eCica/Percepcion/", name = "IServicioPercepcion")
@XmlSeeAlso({
    // Registers the percepcion ObjectFactory with JAXB so that nested types reachable from these
    // beans are known during marshalling. Several simple names used here also exist in the
    // complementopos package, such as EnsRespuesta, EneConsultarEstado, EneConfirmarEstado and
    // EnsConfirmarRespuesta. The imports above bind them to the percepcion versions, so an import
    // taken from the other package would tie this interface to the other service's beans and their
    // namespace.
    ObjectFactory.class
})
public interface IServicioPercepcion {


    // Sole registration operation of this interface. It sends an EnePercepcion as the child
    // element ent_Percepcion inside the RegistrarComprobantePercepcion wrapper and reads an
    // EnsRespuesta from RegistrarComprobantePercepcionResult. The follow-up operations below each
    // take their own request bean, such as EneConsultarEstado, EneConsultarRespuesta or
    // EneConsultarXML, rather than this call's result. OtorgarComprobante and
    // ConsultarComprobanteIndividual have no Percepcion suffix in their operation names, but they
    // still use this interface's namespace and action prefix.
    @WebMethod(operationName = "RegistrarComprobantePercepcion", action = "http://jalrebex.net.pe/WS_eCica/Percepcion/IServicioPercepcion/RegistrarComprobantePercepcion")
    @WebResult(name = "RegistrarComprobantePercepcionResult", targetNamespace = "http://jalrebex.net.pe/WS_eCica/Percepcion/")
    @RequestWrapper(localName = "RegistrarComprobantePercepcion", targetNamespace = "http://jalrebex.net.pe/WS_eCica/Percepcion/", className = "pe.net.jalrebex.ws_ecica.percepcion.RegistrarComprobantePercepcion")
    @ResponseWrapper(localName = "RegistrarComprobantePercepcionResponse", targetNamespace = "http://jalrebex.net.pe/WS_eCica/Percepcion/", className = "pe.net.jalrebex.ws_ecica.percepcion.RegistrarComprobantePercepcionResponse")
    public EnsRespuesta registrarComprobantePercepcion(@WebParam(name = "ent_Percepcion", targetNamespace = "http://jalrebex.net.pe/WS_eCica/Percepcion/") EnePercepcion percepcion);


    /**
     * Se utiliza para la consulta por el status del comprobante en eCica
     *
     */
    @WebMethod(operationName = "ConsultarEstadoPercepcion", action = "http://jalrebex.net.pe/WS_eCica/Percepcion/IServicioPercepcion/ConsultarEstadoPercepcion")
    @WebResult(name = "ConsultarEstadoPercepcionResult", targetNamespace = "http://jalrebex.net.pe/WS_eCica/Percepcion/")
    @RequestWrapper(localName = "ConsultarEstadoPercepcion", targetNamespace = "http://jalrebex.net.pe/WS_eCica/Percepcion/", className = "pe.net.jalrebex.ws_ecica.percepcion.ConsultarEstadoPercepcion")
    @ResponseWrapper(localName = "ConsultarEstadoPercepcionResponse", targetNamespace = "http://jalrebex.net.pe/WS_eCica/Percepcion/", className = "pe.net.jalrebex.ws_ecica.percepcion.ConsultarEstadoPercepcionResponse")
    public EnsConsultarEstado consultarEstadoPercepcion(@WebParam(name = "ent_ConsultarEstado", targetNamespace = "http://jalrebex.net.pe/WS_eCica/Percepcion/") EneConsultarEstado consultarEstado);


    /**
     * Esta operación es para confirmar el estado del comprobante que fue recibido.
     *
     */
    @WebMethod(operationName = "ConfirmarEstadoPercepcion", action = "http://jalrebex.net.pe/WS_eCica/Percepcion/IServicioPercepcion/ConfirmarEstadoPercepcion")
    @WebResult(name = "ConfirmarEstadoPercepcionResult", targetNamespace = "http://jalrebex.net.pe/WS_eCica/Percepcion/")
    @RequestWrapper(localName = "ConfirmarEstadoPercepcion", targetNamespace = "http://jalrebex.net.pe/WS_eCica/Percepcion/", className = "pe.net.jalrebex.ws_ecica.percepcion.ConfirmarEstadoPercepcion")
    @ResponseWrapper(localName = "ConfirmarEstadoPercepcionResponse", targetNamespace = "http://jalrebex.net.pe/WS_eCica/Percepcion/", className = "pe.net.jalrebex.ws_ecica.percepcion.ConfirmarEstadoPercepcionResponse")
    public EnsConfirmarEstado confirmarEstadoPercepcion(@WebParam(name = "ent_ConfirmarEstado", targetNamespace = "http://jalrebex.net.pe/WS_eCica/Percepcion/") EneConfirmarEstado confirmarEstado);


    /**
     * Esta operación es para recuperar la respuesta de la percepción.
     */
    @WebMethod(operationName = "ConsultarRespuestaPercepcion", action = "http://jalrebex.net.pe/WS_eCica/Percepcion/IServicioPercepcion/ConsultarRespuestaPercepcion")
    @WebResult(name = "ConsultarRespuestaPercepcionResult", targetNamespace = "http://jalrebex.net.pe/WS_eCica/Percepcion/")
    @RequestWrapper(localName = "ConsultarRespuestaPercepcion", targetNamespace = "http://jalrebex.net.pe/WS_eCica/Percepcion/", className = "pe.net.jalrebex.ws_ecica.percepcion.ConsultarRespuestaPercepcion")
    @ResponseWrapper(localName = "ConsultarRespuestaPercepcionResponse", targetNamespace = "http://jalrebex.net.pe/WS_eCica/Percepcion/", className = "pe.net.jalrebex.ws_ecica.percepcion.ConsultarRespuestaPercepcionResponse")
    public EnsConsultarRespuesta consultarRespuestaPercepcion(@WebParam(name = "ent_ConsultarRespuesta", targetNamespace = "http://jalrebex.net.pe/WS_eCica/Percepcion/") EneConsultarRespuesta consultarRespuesta);


    /**
     * Esta operación es para confirmar que la respuesta fue recibida.
     */
    @WebMethod(operationName = "ConfirmarRespuestaPercepcion", action = "http://jalrebex.net.pe/WS_eCica/Percepcion/IServicioPercepcion/ConfirmarRespuestaPercepcion")
    @WebResult(name = "ConfirmarRespuestaPercepcionResult", targetNamespace = "http://jalrebex.net.pe/WS_eCica/Percepcion/")
    @RequestWrapper(localName = "ConfirmarRespuestaPercepcion", targetNamespace = "http://jalrebex.net.pe/WS_eCica/Percepcion/", className = "pe.net.jalrebex.ws_ecica.percepcion.ConfirmarRespuestaPercepcion")
    @ResponseWrapper(localName = "ConfirmarRespuestaPercepcionResponse", targetNamespace = "http://jalrebex.net.pe/WS_eCica/Percepcion/", className = "pe.net.jalrebex.ws_ecica.percepcion.ConfirmarRespuestaPercepcionResponse")
    public EnsConfirmarRespuesta confirmarRespuestaPercepcion(@WebParam(name = "ent_ConfirmarRespuesta", targetNamespace = "http://jalrebex.net.pe/WS_eCica/Percepcion/") EneConfirmarRespuesta confirmarRespuesta);


    /**
     * Esta operación es para recuperar el XML de un comprobante en eCica
     *
     */
    @WebMethod(operationName = "ConsultarXMLPercepcion", action = "http://jalrebex.net.pe/WS_eCica/Percepcion/IServicioPercepcion/ConsultarXMLPercepcion")
    @WebResult(name = "ConsultarXMLPercepcionResult", targetNamespace = "http://jalrebex.net.pe/WS_eCica/Percepcion/")
    @RequestWrapper(localName = "ConsultarXMLPercepcion", targetNamespace = "http://jalrebex.net.pe/WS_eCica/Percepcion/", className = "pe.net.jalrebex.ws_ecica.percepcion.ConsultarXMLPercepcion")
    @ResponseWrapper(localName = "ConsultarXMLPercepcionResponse", targetNamespace = "http://jalrebex.net.pe/WS_eCica/Percepcion/", className = "pe.net.jalrebex.ws_ecica.percepcion.ConsultarXMLPercepcionResponse")
    public EnsConsultarXML consultarXMLPercepcion(@WebParam(name = "ent_ConsultarXML", targetNamespace = "http://jalrebex.net.pe/WS_eCica/Percepcion/") EneConsultarXML consultarXML);


    /**
     * Por medio de esta operación se podrá otorgar un comprobante existente.
     */
    @WebMethod(operationName = "OtorgarComprobante", action = "http://jalrebex.net.pe/WS_eCica/Percepcion/IServicioPercepcion/OtorgarComprobante")
    @WebResult(name = "OtorgarComprobanteResult", targetNamespace = "http://jalrebex.net.pe/WS_eCica/Percepcion/")
    @RequestWrapper(localName = "OtorgarComprobante", targetNamespace = "http://jalrebex.net.pe/WS_eCica/Percepcion/", className = "pe.net.jalrebex.ws_ecica.percepcion.OtorgarComprobante")
    @ResponseWrapper(localName = "OtorgarComprobanteResponse", targetNamespace = "http://jalrebex.net.pe/WS_eCica/Percepcion/", className = "pe.net.jalrebex.ws_ecica.percepcion.OtorgarComprobanteResponse")
    public EnsOtorgarComprobante otorgarComprobante(@WebParam(name = "ent_OtorgarComprobante", targetNamespace = "http://jalrebex.net.pe/WS_eCica/Percepcion/") EneOtorgarComprobante otorgarComprobante);


    /**
     * Consulta un comprobante individual
     */
    @WebMethod(operationName = "ConsultarComprobanteIndividual", action = "http://jalrebex.net.pe/WS_eCica/Percepcion/IServicioPercepcion/ConsultarComprobanteIndividual")
    @WebResult(name = "ConsultarComprobanteIndividualResult", targetNamespace = "http://jalrebex.net.pe/WS_eCica/Percepcion/")
    @RequestWrapper(localName = "ConsultarComprobanteIndividual", targetNamespace = "http://jalrebex.net.pe/WS_eCica/Percepcion/", className = "pe.net.jalrebex.ws_ecica.percepcion.ConsultarComprobanteIndividual")
    @ResponseWrapper(localName = "ConsultarComprobanteIndividualResponse", targetNamespace = "http://jalrebex.net.pe/WS_eCica/Percepcion/", className = "pe.net.jalrebex.ws_ecica.percepcion.ConsultarComprobanteIndividualResponse")
    public EnsConsultarComprobanteIndividual consultarComprobanteIndividual(@WebParam(name = "ent_ConsultarComprobanteIndividual", targetNamespace = "http://jalrebex.net.pe/WS_eCica/Percepcion/") EneConsultarComprobanteIndividual eneConsultarComprobanteIndividual);


    /**
     * Esta operación es para recuperar la representación impresa del comprobante.
     */
    @WebMethod(operationName = "ConsultarRepresentacionImpresaPercepcion", action = "http://jalrebex.net.pe/WS_eCica/Percepcion/IServicioPercepcion/ConsultarRepresentacionImpresaPercepcion")
    @WebResult(name = "ConsultarRepresentacionImpresaPercepcionResult", targetNamespace = "http://jalrebex.net.pe/WS_eCica/Percepcion/")
    @RequestWrapper(localName = "ConsultarRepresentacionImpresaPercepcion", targetNamespace = "http://jalrebex.net.pe/WS_eCica/Percepcion/", className = "pe.net.jalrebex.ws_ecica.percepcion.ConsultarRepresentacionImpresaPercepcion")
    @ResponseWrapper(localName = "ConsultarRepresentacionImpresaPercepcionResponse", targetNamespace = "http://jalrebex.net.pe/WS_eCica/Percepcion/", className = "pe.net.jalrebex.ws_ecica.percepcion.ConsultarRepresentacionImpresaPercepcionResponse")
    public EnsResultadoRI consultarRepresentacionImpresaPercepcion(@WebParam(name = "ent_ConsultarRI", targetNamespace = "http://jalrebex.net.pe/WS_eCica/Percepcion/") EneConsultarRI consultarRI);




}
