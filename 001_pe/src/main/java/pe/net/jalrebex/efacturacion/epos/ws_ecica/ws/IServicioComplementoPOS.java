/*
 * Declares, through JAX-WS annotations, the SOAP contract for the service in the ComplementoPOS
 * namespace: eight operations, each taking one request bean from the complementopos package and
 * returning one response bean from it. The interface can back a client proxy or be implemented by
 * an endpoint. Either way, the runtime maps each Java method to the operation name and SOAPAction
 * in its @WebMethod, wraps the argument in the element given by @RequestWrapper and @WebParam, and
 * reads the result from the @ResponseWrapper element named by @WebResult. Two operations register
 * data, an XML comprobante and a reversal summary; the others, per their comments, query or
 * confirm state and responses for comprobantes and for summaries. The interface holds no state and
 * enforces no order between calls.
 */
package pe.net.jalrebex.efacturacion.epos.ws_ecica.ws;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

import pe.net.jalrebex.efacturacion.epos.ws_ecica.complementopos.EneComprobanteXML;
import pe.net.jalrebex.efacturacion.epos.ws_ecica.complementopos.EneConfirmarEstado;
import pe.net.jalrebex.efacturacion.epos.ws_ecica.complementopos.EneConfirmarRespuesta;
import pe.net.jalrebex.efacturacion.epos.ws_ecica.complementopos.EneConfirmarRespuestaResumen;
import pe.net.jalrebex.efacturacion.epos.ws_ecica.complementopos.EneConsultarEstado;
import pe.net.jalrebex.efacturacion.epos.ws_ecica.complementopos.EneConsultarRespuesta;
import pe.net.jalrebex.efacturacion.epos.ws_ecica.complementopos.EneConsultarRespuestaResumen;
import pe.net.jalrebex.efacturacion.epos.ws_ecica.complementopos.EneResumenReversion;
import pe.net.jalrebex.efacturacion.epos.ws_ecica.complementopos.EnsConfirmarEstado;
import pe.net.jalrebex.efacturacion.epos.ws_ecica.complementopos.EnsConfirmarRespuesta;
import pe.net.jalrebex.efacturacion.epos.ws_ecica.complementopos.EnsConfirmarRespuestaResumen;
import pe.net.jalrebex.efacturacion.epos.ws_ecica.complementopos.EnsConsultarEstado;
import pe.net.jalrebex.efacturacion.epos.ws_ecica.complementopos.EnsConsultarRespuesta;
import pe.net.jalrebex.efacturacion.epos.ws_ecica.complementopos.EnsConsultarRespuestaResumen;
import pe.net.jalrebex.efacturacion.epos.ws_ecica.complementopos.EnsRespuesta;
import pe.net.jalrebex.efacturacion.epos.ws_ecica.complementopos.ObjectFactory;

/**
 * EPOS
 *
 */
@WebService(targetNamespace = "http://jalrebex.net.pe/WS_eCica/ComplementoPOS/", name = "IServicioComplementoPOS")
@XmlSeeAlso({
    // Listing the ObjectFactory here makes the JAXB context built for this interface include it
    // and every class its factory methods reference. Types that appear only nested inside the
    // request and response beans, and in no method signature, can then still be marshalled and
    // unmarshalled. This is the complementopos factory, matching the imported Ene and Ens types;
    // the Percepcion interface registers its own factory even though many simple class names are
    // the same in both packages.
    ObjectFactory.class
})
public interface IServicioComplementoPOS {


    /**
     * Se registra el comprobante en formato XML.
     */
    @WebMethod(operationName = "RegistrarComprobanteXML", action = "http://jalrebex.net.pe/WS_eCica/ComplementoPOS/IServicioComplementoPOS/RegistrarComprobanteXML")
    @WebResult(name = "RegistrarComprobanteXMLResult", targetNamespace = "http://jalrebex.net.pe/WS_eCica/ComplementoPOS/")
    @RequestWrapper(localName = "RegistrarComprobanteXML", targetNamespace = "http://jalrebex.net.pe/WS_eCica/ComplementoPOS/", className = "pe.net.jalrebex.ws_ecica.complementopos.RegistrarComprobanteXML")
    @ResponseWrapper(localName = "RegistrarComprobanteXMLResponse", targetNamespace = "http://jalrebex.net.pe/WS_eCica/ComplementoPOS/", className = "pe.net.jalrebex.ws_ecica.complementopos.RegistrarComprobanteXMLResponse")
    public EnsRespuesta registrarComprobanteXML(@WebParam(name = "oXML", targetNamespace = "http://jalrebex.net.pe/WS_eCica/ComplementoPOS/") EneComprobanteXML comprobanteXML);

    /**
     * Resumen de reversiones
     */
    @WebMethod(operationName = "RegistrarRR_POS", action = "http://jalrebex.net.pe/WS_eCica/ComplementoPOS/IServicioComplementoPOS/RegistrarRR_POS")
    @WebResult(name = "RegistrarRR_POSResult", targetNamespace = "http://jalrebex.net.pe/WS_eCica/ComplementoPOS/")
    @RequestWrapper(localName = "RegistrarRR_POS", targetNamespace = "http://jalrebex.net.pe/WS_eCica/ComplementoPOS/", className = "pe.net.jalrebex.ws_ecica.complementopos.RegistrarRRPOS")
    @ResponseWrapper(localName = "RegistrarRR_POSResponse", targetNamespace = "http://jalrebex.net.pe/WS_eCica/ComplementoPOS/", className = "pe.net.jalrebex.ws_ecica.complementopos.RegistrarRRPOSResponse")
    public EnsRespuesta registrarRRPOS(@WebParam(name = "ent_ResumenReversion", targetNamespace = "http://jalrebex.net.pe/WS_eCica/ComplementoPOS/") EneResumenReversion resumenReversion);

    /**
     * Se utiliza para la consulta por el status del comprobante en eCica
     */
    @WebMethod(operationName = "ConsultarEstadoComprobantes", action = "http://jalrebex.net.pe/WS_eCica/ComplementoPOS/IServicioComplementoPOS/ConsultarEstadoComprobantes")
    @WebResult(name = "ConsultarEstadoComprobantesResult", targetNamespace = "http://jalrebex.net.pe/WS_eCica/ComplementoPOS/")
    @RequestWrapper(localName = "ConsultarEstadoComprobantes", targetNamespace = "http://jalrebex.net.pe/WS_eCica/ComplementoPOS/", className = "pe.net.jalrebex.ws_ecica.complementopos.ConsultarEstadoComprobantes")
    @ResponseWrapper(localName = "ConsultarEstadoComprobantesResponse", targetNamespace = "http://jalrebex.net.pe/WS_eCica/ComplementoPOS/", className = "pe.net.jalrebex.ws_ecica.complementopos.ConsultarEstadoComprobantesResponse")
    public EnsConsultarEstado consultarEstadoComprobantes(@WebParam(name = "ent_ConsultarEstado", targetNamespace = "http://jalrebex.net.pe/WS_eCica/ComplementoPOS/") EneConsultarEstado consultarEstado);

    /**
     * Esta operación es para confirmar el estado del comprobante que fue recibido.
     */
    @WebMethod(operationName = "ConfirmarEstadoComprobantes", action = "http://jalrebex.net.pe/WS_eCica/ComplementoPOS/IServicioComplementoPOS/ConfirmarEstadoComprobantes")
    @WebResult(name = "ConfirmarEstadoComprobantesResult", targetNamespace = "http://jalrebex.net.pe/WS_eCica/ComplementoPOS/")
    @RequestWrapper(localName = "ConfirmarEstadoComprobantes", targetNamespace = "http://jalrebex.net.pe/WS_eCica/ComplementoPOS/", className = "pe.net.jalrebex.ws_ecica.complementopos.ConfirmarEstadoComprobantes")
    @ResponseWrapper(localName = "ConfirmarEstadoComprobantesResponse", targetNamespace = "http://jalrebex.net.pe/WS_eCica/ComplementoPOS/", className = "pe.net.jalrebex.ws_ecica.complementopos.ConfirmarEstadoComprobantesResponse")
    public EnsConfirmarEstado confirmarEstadoComprobantes(@WebParam(name = "ent_ConfirmarEstado", targetNamespace = "http://jalrebex.net.pe/WS_eCica/ComplementoPOS/") EneConfirmarEstado confirmarEstado);

    /**
     * Esta operación es para recuperar la respuesta de los comprobantes.
     *
     */
    @WebMethod(operationName = "ConsultarRespuestaComprobantes", action = "http://jalrebex.net.pe/WS_eCica/ComplementoPOS/IServicioComplementoPOS/ConsultarRespuestaComprobantes")
    @WebResult(name = "ConsultarRespuestaComprobantesResult", targetNamespace = "http://jalrebex.net.pe/WS_eCica/ComplementoPOS/")
    @RequestWrapper(localName = "ConsultarRespuestaComprobantes", targetNamespace = "http://jalrebex.net.pe/WS_eCica/ComplementoPOS/", className = "pe.net.jalrebex.ws_ecica.complementopos.ConsultarRespuestaComprobantes")
    @ResponseWrapper(localName = "ConsultarRespuestaComprobantesResponse", targetNamespace = "http://jalrebex.net.pe/WS_eCica/ComplementoPOS/", className = "pe.net.jalrebex.ws_ecica.complementopos.ConsultarRespuestaComprobantesResponse")
    public EnsConsultarRespuesta consultarRespuestaComprobantes(@WebParam(name = "ent_ConsultarRespuesta", targetNamespace = "http://jalrebex.net.pe/WS_eCica/ComplementoPOS/") EneConsultarRespuesta consultarRespuesta);


    /**
     * Esta operación es para confirmar que la respuesta fue recibida.
     */
    @WebMethod(operationName = "ConfirmarRespuestaComprobantes", action = "http://jalrebex.net.pe/WS_eCica/ComplementoPOS/IServicioComplementoPOS/ConfirmarRespuestaComprobantes")
    @WebResult(name = "ConfirmarRespuestaComprobantesResult", targetNamespace = "http://jalrebex.net.pe/WS_eCica/ComplementoPOS/")
    @RequestWrapper(localName = "ConfirmarRespuestaComprobantes", targetNamespace = "http://jalrebex.net.pe/WS_eCica/ComplementoPOS/", className = "pe.net.jalrebex.ws_ecica.complementopos.ConfirmarRespuestaComprobantes")
    @ResponseWrapper(localName = "ConfirmarRespuestaComprobantesResponse", targetNamespace = "http://jalrebex.net.pe/WS_eCica/ComplementoPOS/", className = "pe.net.jalrebex.ws_ecica.complementopos.ConfirmarRespuestaComprobantesResponse")
    public EnsConfirmarRespuesta confirmarRespuestaComprobantes(@WebParam(name = "ent_ConfirmarRespuesta", targetNamespace = "http://jalrebex.net.pe/WS_eCica/ComplementoPOS/") EneConfirmarRespuesta confirmarRespuesta);

    // Query side of the summary flow. It mirrors ConsultarRespuestaComprobantes but takes and
    // returns the resumen-specific beans. On the wire only the operationName, the SOAPAction and
    // the element names count, so the underscore lives in those strings while the Java method name
    // drops it. Renaming the method leaves the messages unchanged; editing the strings changes
    // what the runtime sends and expects. The parameter element reuses the name
    // ent_ConsultarRespuesta from ConsultarRespuestaComprobantes, which does not clash because
    // each sits inside its own request wrapper element.
    @WebMethod(operationName = "ConsultarRespuestaResumen_POS", action = "http://jalrebex.net.pe/WS_eCica/ComplementoPOS/IServicioComplementoPOS/ConsultarRespuestaResumen_POS")
    @WebResult(name = "ConsultarRespuestaResumen_POSResult", targetNamespace = "http://jalrebex.net.pe/WS_eCica/ComplementoPOS/")
    @RequestWrapper(localName = "ConsultarRespuestaResumen_POS", targetNamespace = "http://jalrebex.net.pe/WS_eCica/ComplementoPOS/", className = "pe.net.jalrebex.ws_ecica.complementopos.ConsultarRespuestaResumenPOS")
    @ResponseWrapper(localName = "ConsultarRespuestaResumen_POSResponse", targetNamespace = "http://jalrebex.net.pe/WS_eCica/ComplementoPOS/", className = "pe.net.jalrebex.ws_ecica.complementopos.ConsultarRespuestaResumenPOSResponse")
    public EnsConsultarRespuestaResumen consultarRespuestaResumenPOS(@WebParam(name = "ent_ConsultarRespuesta", targetNamespace = "http://jalrebex.net.pe/WS_eCica/ComplementoPOS/") EneConsultarRespuestaResumen consultarRespuestaResumen);

    // Confirmation counterpart of ConsultarRespuestaResumen_POS, following the same
    // consult-then-confirm pairing the comments above describe for comprobantes. Nothing in the
    // interface requires calling it after the query, so any ordering lives in the callers. Like
    // the query, its parameter element reuses a name, ent_ConfirmarRespuesta, from the comprobante
    // version inside a distinct wrapper. It returns EnsConfirmarRespuestaResumen rather than
    // EnsConfirmarRespuesta, so each confirm operation has its own result type.
    @WebMethod(operationName = "ConfirmarRespuestaResumen_POS", action = "http://jalrebex.net.pe/WS_eCica/ComplementoPOS/IServicioComplementoPOS/ConfirmarRespuestaResumen_POS")
    @WebResult(name = "ConfirmarRespuestaResumen_POSResult", targetNamespace = "http://jalrebex.net.pe/WS_eCica/ComplementoPOS/")
    @RequestWrapper(localName = "ConfirmarRespuestaResumen_POS", targetNamespace = "http://jalrebex.net.pe/WS_eCica/ComplementoPOS/", className = "pe.net.jalrebex.ws_ecica.complementopos.ConfirmarRespuestaResumenPOS")
    @ResponseWrapper(localName = "ConfirmarRespuestaResumen_POSResponse", targetNamespace = "http://jalrebex.net.pe/WS_eCica/ComplementoPOS/", className = "pe.net.jalrebex.ws_ecica.complementopos.ConfirmarRespuestaResumenPOSResponse")
    public EnsConfirmarRespuestaResumen confirmarRespuestaResumenPOS(@WebParam(name = "ent_ConfirmarRespuesta", targetNamespace = "http://jalrebex.net.pe/WS_eCica/ComplementoPOS/") EneConfirmarRespuestaResumen confirmarRespuesta);

}
