package pe.net.jalrebex.efacturacion.epos.ws_ecica.asmx;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * SOAP port of the ServicioComplementoPOS1 web service.
 * 
 */
@WebService(name = "ServicioComplementoPOS1Soap", targetNamespace = "http://tempuri.org/")
@XmlSeeAlso({ ObjectFactory.class })
public interface ServicioComplementoPOS1Soap {

	/**
	 * 
	 * @param oxml
	 * @return returns EnsRespuesta
	 */
	@WebMethod(operationName = "RegistrarComprobanteXML", action = "http://tempuri.org/RegistrarComprobanteXML")
	@WebResult(name = "RegistrarComprobanteXMLResult", targetNamespace = "http://tempuri.org/")
	@RequestWrapper(localName = "RegistrarComprobanteXML", targetNamespace = "http://tempuri.org/", className = "asmx.RegistrarComprobanteXML")
	@ResponseWrapper(localName = "RegistrarComprobanteXMLResponse", targetNamespace = "http://tempuri.org/", className = "asmx.RegistrarComprobanteXMLResponse")
	public EnsRespuesta registrarComprobanteXML(
			@WebParam(name = "oXML", targetNamespace = "http://tempuri.org/") EneComprobanteXML oxml);

	/**
	 * 
	 * @param entResumenReversion
	 * @return returns EnsRespuesta
	 */
	@WebMethod(operationName = "RegistrarRR_POS", action = "http://tempuri.org/RegistrarRR_POS")
	@WebResult(name = "RegistrarRR_POSResult", targetNamespace = "http://tempuri.org/")
	@RequestWrapper(localName = "RegistrarRR_POS", targetNamespace = "http://tempuri.org/", className = "asmx.RegistrarRRPOS")
	@ResponseWrapper(localName = "RegistrarRR_POSResponse", targetNamespace = "http://tempuri.org/", className = "asmx.RegistrarRRPOSResponse")
	public EnsRespuesta registrarRRPOS(
			@WebParam(name = "ent_ResumenReversion", targetNamespace = "http://tempuri.org/") EneResumenReversion entResumenReversion);

	/**
	 * 
	 * @param entConsultarEstado
	 * @return returns EnsConsultarEstado
	 */
	@WebMethod(operationName = "ConsultarEstadoComprobantes", action = "http://tempuri.org/ConsultarEstadoComprobantes")
	@WebResult(name = "ConsultarEstadoComprobantesResult", targetNamespace = "http://tempuri.org/")
	@RequestWrapper(localName = "ConsultarEstadoComprobantes", targetNamespace = "http://tempuri.org/", className = "asmx.ConsultarEstadoComprobantes")
	@ResponseWrapper(localName = "ConsultarEstadoComprobantesResponse", targetNamespace = "http://tempuri.org/", className = "asmx.ConsultarEstadoComprobantesResponse")
	public EnsConsultarEstado consultarEstadoComprobantes(
			@WebParam(name = "ent_ConsultarEstado", targetNamespace = "http://tempuri.org/") EneConsultarEstado entConsultarEstado);

	/**
	 * 
	 * @param entConfirmarEstado
	 * @return returns EnsConfirmarEstado
	 */
	@WebMethod(operationName = "ConfirmarEstadoComprobantes", action = "http://tempuri.org/ConfirmarEstadoComprobantes")
	@WebResult(name = "ConfirmarEstadoComprobantesResult", targetNamespace = "http://tempuri.org/")
	@RequestWrapper(localName = "ConfirmarEstadoComprobantes", targetNamespace = "http://tempuri.org/", className = "asmx.ConfirmarEstadoComprobantes")
	@ResponseWrapper(localName = "ConfirmarEstadoComprobantesResponse", targetNamespace = "http://tempuri.org/", className = "asmx.ConfirmarEstadoComprobantesResponse")
	public EnsConfirmarEstado confirmarEstadoComprobantes(
			@WebParam(name = "ent_ConfirmarEstado", targetNamespace = "http://tempuri.org/") EneConfirmarEstado entConfirmarEstado);

	/**
	 * 
	 * @param entConsultarRespuesta
	 * @return returns EnsConsultarRespuesta
	 */
	@WebMethod(operationName = "ConsultarRespuestaComprobantes", action = "http://tempuri.org/ConsultarRespuestaComprobantes")
	@WebResult(name = "ConsultarRespuestaComprobantesResult", targetNamespace = "http://tempuri.org/")
	@RequestWrapper(localName = "ConsultarRespuestaComprobantes", targetNamespace = "http://tempuri.org/", className = "asmx.ConsultarRespuestaComprobantes")
	@ResponseWrapper(localName = "ConsultarRespuestaComprobantesResponse", targetNamespace = "http://tempuri.org/", className = "asmx.ConsultarRespuestaComprobantesResponse")
	public EnsConsultarRespuesta consultarRespuestaComprobantes(
			@WebParam(name = "ent_ConsultarRespuesta", targetNamespace = "http://tempuri.org/") EneConsultarRespuesta entConsultarRespuesta);

	/**
	 * 
	 * @param entConfirmarRespuesta
	 * @return returns EnsConfirmarRespuesta
	 */
	@WebMethod(operationName = "ConfirmarRespuestaComprobantes", action = "http://tempuri.org/ConfirmarRespuestaComprobantes")
	@WebResult(name = "ConfirmarRespuestaComprobantesResult", targetNamespace = "http://tempuri.org/")
	@RequestWrapper(localName = "ConfirmarRespuestaComprobantes", targetNamespace = "http://tempuri.org/", className = "asmx.ConfirmarRespuestaComprobantes")
	@ResponseWrapper(localName = "ConfirmarRespuestaComprobantesResponse", targetNamespace = "http://tempuri.org/", className = "asmx.ConfirmarRespuestaComprobantesResponse")
	public EnsConfirmarRespuesta confirmarRespuestaComprobantes(
			@WebParam(name = "ent_ConfirmarRespuesta", targetNamespace = "http://tempuri.org/") EneConfirmarRespuesta entConfirmarRespuesta);

	/**
	 * 
	 * @param entConsultarRespuesta
	 * @return returns EnsConsultarRespuestaResumen
	 */
	@WebMethod(operationName = "ConsultarRespuestaResumen_POS", action = "http://tempuri.org/ConsultarRespuestaResumen_POS")
	@WebResult(name = "ConsultarRespuestaResumen_POSResult", targetNamespace = "http://tempuri.org/")
	@RequestWrapper(localName = "ConsultarRespuestaResumen_POS", targetNamespace = "http://tempuri.org/", className = "asmx.ConsultarRespuestaResumenPOS")
	@ResponseWrapper(localName = "ConsultarRespuestaResumen_POSResponse", targetNamespace = "http://tempuri.org/", className = "asmx.ConsultarRespuestaResumenPOSResponse")
	public EnsConsultarRespuestaResumen consultarRespuestaResumenPOS(
			@WebParam(name = "ent_ConsultarRespuesta", targetNamespace = "http://tempuri.org/") EneConsultarRespuestaResumen entConsultarRespuesta);

	/**
	 * 
	 * @param entConfirmarRespuesta
	 * @return returns EnsConfirmarRespuestaResumen
	 */
	@WebMethod(operationName = "ConfirmarRespuestaResumen_POS", action = "http://tempuri.org/ConfirmarRespuestaResumen_POS")
	@WebResult(name = "ConfirmarRespuestaResumen_POSResult", targetNamespace = "http://tempuri.org/")
	@RequestWrapper(localName = "ConfirmarRespuestaResumen_POS", targetNamespace = "http://tempuri.org/", className = "asmx.ConfirmarRespuestaResumenPOS")
	@ResponseWrapper(localName = "ConfirmarRespuestaResumen_POSResponse", targetNamespace = "http://tempuri.org/", className = "asmx.ConfirmarRespuestaResumenPOSResponse")
	public EnsConfirmarRespuestaResumen confirmarRespuestaResumenPOS(
			@WebParam(name = "ent_ConfirmarRespuesta", targetNamespace = "http://tempuri.org/") EneConfirmarRespuestaResumen entConfirmarRespuesta);

}
