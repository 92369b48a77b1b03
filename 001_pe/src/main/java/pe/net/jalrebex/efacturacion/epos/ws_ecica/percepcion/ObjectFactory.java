/*
 * Registry that JAXB reads to learn the bound types of this package: each create method takes no
 * argument and returns a new instance of one type, and a JAXBContext built on the package or on
 * this class finds the types through these methods. The list covers the root request and response
 * wrappers, the result bodies they hold and the nested types those bodies use. The factory keeps
 * no state, so its methods may be called in any order and any number of times. Callers fill the
 * returned objects with setters before marshalling.
 */
package pe.net.jalrebex.efacturacion.epos.ws_ecica.percepcion;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * A type that has no create method here and is not referenced by a type that has one is unknown to
 * a context built from this package, so adding a bound class also means adding its method.
 */
@XmlRegistry
public class ObjectFactory
{

	/**
	 * Needs no setup, so JAXB can instantiate the registry reflectively, and a caller can make a
	 * new one whenever needed.
	 */
	public ObjectFactory()
	{
	}

	/**
	 * Returns the object unfilled; whatever data it needs is set afterwards.
	 */
	public ConsultarRespuestaPercepcionResponse createConsultarRespuestaPercepcionResponse()
	{
		return new ConsultarRespuestaPercepcionResponse();
	}

	/**
	 * The returned EnsConsultarRespuesta has lResultadoRespuestaComprobante null and its level 0
	 * until set or unmarshalled.
	 */
	public EnsConsultarRespuesta createEnsConsultarRespuesta()
	{
		return new EnsConsultarRespuesta();
	}

	public ConfirmarRespuestaPercepcionResponse createConfirmarRespuestaPercepcionResponse()
	{
		return new ConfirmarRespuestaPercepcionResponse();
	}

	public EnsConfirmarRespuesta createEnsConfirmarRespuesta()
	{
		return new EnsConfirmarRespuesta();
	}

	public ConsultarRepresentacionImpresaPercepcion createConsultarRepresentacionImpresaPercepcion()
	{
		return new ConsultarRepresentacionImpresaPercepcion();
	}

	public EneConsultarRI createEneConsultarRI()
	{
		return new EneConsultarRI();
	}

	public ConsultarXMLPercepcionResponse createConsultarXMLPercepcionResponse()
	{
		return new ConsultarXMLPercepcionResponse();
	}

	public EnsConsultarXML createEnsConsultarXML()
	{
		return new EnsConsultarXML();
	}

	public ConsultarRespuestaPercepcion createConsultarRespuestaPercepcion()
	{
		return new ConsultarRespuestaPercepcion();
	}

	public EneConsultarRespuesta createEneConsultarRespuesta()
	{
		return new EneConsultarRespuesta();
	}

	/**
	 * To build a registration request, create this and an EnePercepcion from the method below,
	 * pass the latter to setEntPercepcion and marshal this outer root element.
	 */
	public RegistrarComprobantePercepcion createRegistrarComprobantePercepcion()
	{
		return new RegistrarComprobantePercepcion();
	}

	public EnePercepcion createEnePercepcion()
	{
		return new EnePercepcion();
	}

	public ConfirmarRespuestaPercepcion createConfirmarRespuestaPercepcion()
	{
		return new ConfirmarRespuestaPercepcion();
	}

	public EneConfirmarRespuesta createEneConfirmarRespuesta()
	{
		return new EneConfirmarRespuesta();
	}

	public ConsultarRepresentacionImpresaPercepcionResponse createConsultarRepresentacionImpresaPercepcionResponse()
	{
		return new ConsultarRepresentacionImpresaPercepcionResponse();
	}

	/**
	 * The new EnsResultadoRI starts with entResultado null; pair it with
	 * createEnResultadoConsultarRI to build one by hand.
	 */
	public EnsResultadoRI createEnsResultadoRI()
	{
		return new EnsResultadoRI();
	}

	/**
	 * OtorgarComprobante is the root element that wraps an EneOtorgarComprobante, which
	 * createEneOtorgarComprobante supplies.
	 */
	public OtorgarComprobante createOtorgarComprobante()
	{
		return new OtorgarComprobante();
	}

	public EneOtorgarComprobante createEneOtorgarComprobante()
	{
		return new EneOtorgarComprobante();
	}

	public ConsultarEstadoPercepcionResponse createConsultarEstadoPercepcionResponse()
	{
		return new ConsultarEstadoPercepcionResponse();
	}

	public EnsConsultarEstado createEnsConsultarEstado()
	{
		return new EnsConsultarEstado();
	}

	public RegistrarComprobantePercepcionResponse createRegistrarComprobantePercepcionResponse()
	{
		return new RegistrarComprobantePercepcionResponse();
	}

	/**
	 * The new EnsRespuesta starts with a boolean level of false and an error code of 0, both
	 * indistinguishable from received values.
	 */
	public EnsRespuesta createEnsRespuesta()
	{
		return new EnsRespuesta();
	}

	public ConsultarEstadoPercepcion createConsultarEstadoPercepcion()
	{
		return new ConsultarEstadoPercepcion();
	}

	public EneConsultarEstado createEneConsultarEstado()
	{
		return new EneConsultarEstado();
	}

	public ConsultarComprobanteIndividualResponse createConsultarComprobanteIndividualResponse()
	{
		return new ConsultarComprobanteIndividualResponse();
	}

	public EnsConsultarComprobanteIndividual createEnsConsultarComprobanteIndividual()
	{
		return new EnsConsultarComprobanteIndividual();
	}

	public ConsultarComprobanteIndividual createConsultarComprobanteIndividual()
	{
		return new ConsultarComprobanteIndividual();
	}

	public EneConsultarComprobanteIndividual createEneConsultarComprobanteIndividual()
	{
		return new EneConsultarComprobanteIndividual();
	}

	/**
	 * Its otorgarComprobanteResult field is null until an OtorgarComprobanteResponse element is
	 * unmarshalled into it or it is set.
	 */
	public OtorgarComprobanteResponse createOtorgarComprobanteResponse()
	{
		return new OtorgarComprobanteResponse();
	}

	/**
	 * EnsOtorgarComprobante has only a level and a message, starting at 0 and null.
	 */
	public EnsOtorgarComprobante createEnsOtorgarComprobante()
	{
		return new EnsOtorgarComprobante();
	}

	public ConfirmarEstadoPercepcion createConfirmarEstadoPercepcion()
	{
		return new ConfirmarEstadoPercepcion();
	}

	public EneConfirmarEstado createEneConfirmarEstado()
	{
		return new EneConfirmarEstado();
	}

	public ConfirmarEstadoPercepcionResponse createConfirmarEstadoPercepcionResponse()
	{
		return new ConfirmarEstadoPercepcionResponse();
	}

	public EnsConfirmarEstado createEnsConfirmarEstado()
	{
		return new EnsConfirmarEstado();
	}

	public ConsultarXMLPercepcion createConsultarXMLPercepcion()
	{
		return new ConsultarXMLPercepcion();
	}

	public EneConsultarXML createEneConsultarXML()
	{
		return new EneConsultarXML();
	}

	public EnComprobanteConsultarXML createEnComprobanteConsultarXML()
	{
		return new EnComprobanteConsultarXML();
	}

	public ArrayOfEnComprobanteConfirmarRespuesta createArrayOfEnComprobanteConfirmarRespuesta()
	{
		return new ArrayOfEnComprobanteConfirmarRespuesta();
	}

	public EnDatosPercibidos createEnDatosPercibidos()
	{
		return new EnDatosPercibidos();
	}

	/**
	 * EnResultadoConsultarRI is the type EnsResultadoRI carries under ent_Resultado.
	 */
	public EnResultadoConsultarRI createEnResultadoConsultarRI()
	{
		return new EnResultadoConsultarRI();
	}

	public EnRespuestas createEnRespuestas()
	{
		return new EnRespuestas();
	}

	public EnResultadoEstadoComprobante createEnResultadoEstadoComprobante()
	{
		return new EnResultadoEstadoComprobante();
	}

	public EnEtiquetasPercepcion createEnEtiquetasPercepcion()
	{
		return new EnEtiquetasPercepcion();
	}

	public ArrayOfEnEtiquetasPercepcion createArrayOfEnEtiquetasPercepcion()
	{
		return new ArrayOfEnEtiquetasPercepcion();
	}

	public EnEstadoOtorgado createEnEstadoOtorgado()
	{
		return new EnEstadoOtorgado();
	}

	public EnResultadoRespuestaComprobante createEnResultadoRespuestaComprobante()
	{
		return new EnResultadoRespuestaComprobante();
	}

	public EnCabeceraPercepcion createEnCabeceraPercepcion()
	{
		return new EnCabeceraPercepcion();
	}

	public EnComprobanteConsultarRI createEnComprobanteConsultarRI()
	{
		return new EnComprobanteConsultarRI();
	}

	public EnInformacionPercepcion createEnInformacionPercepcion()
	{
		return new EnInformacionPercepcion();
	}

	public EnReceptorPercepcion createEnReceptorPercepcion()
	{
		return new EnReceptorPercepcion();
	}

	/**
	 * ArrayOfEnResultadoRespuestaComprobante is the type EnsConsultarRespuesta carries under
	 * l_ResultadoRespuestaComprobante.
	 */
	public ArrayOfEnResultadoRespuestaComprobante createArrayOfEnResultadoRespuestaComprobante()
	{
		return new ArrayOfEnResultadoRespuestaComprobante();
	}

	public EnDatosPercepcion createEnDatosPercepcion()
	{
		return new EnDatosPercepcion();
	}

	public ArrayOfEnRespuestas createArrayOfEnRespuestas()
	{
		return new ArrayOfEnRespuestas();
	}

	public ArrayOfEnResultadoEstadoComprobante createArrayOfEnResultadoEstadoComprobante()
	{
		return new ArrayOfEnResultadoEstadoComprobante();
	}

	public EnEmisorPercepcion createEnEmisorPercepcion()
	{
		return new EnEmisorPercepcion();
	}

	public EnInformacionComprobante createEnInformacionComprobante()
	{
		return new EnInformacionComprobante();
	}

	public EnInformacionAdicionalesPercepcion createEnInformacionAdicionalesPercepcion()
	{
		return new EnInformacionAdicionalesPercepcion();
	}

	public ArrayOfEnComprobanteConfirmarEstado createArrayOfEnComprobanteConfirmarEstado()
	{
		return new ArrayOfEnComprobanteConfirmarEstado();
	}

	public ArrayOfEnDatosComprobanteRelacionadoPercepcion createArrayOfEnDatosComprobanteRelacionadoPercepcion()
	{
		return new ArrayOfEnDatosComprobanteRelacionadoPercepcion();
	}

	public EnEstadoReversion createEnEstadoReversion()
	{
		return new EnEstadoReversion();
	}

	public EnCorreoPercepcion createEnCorreoPercepcion()
	{
		return new EnCorreoPercepcion();
	}

	public EnRespuestaComprobante createEnRespuestaComprobante()
	{
		return new EnRespuestaComprobante();
	}

	public EnComprobanteOtorgarComprobante createEnComprobanteOtorgarComprobante()
	{
		return new EnComprobanteOtorgarComprobante();
	}

	public EnDireccionFiscalEmisorPercepcion createEnDireccionFiscalEmisorPercepcion()
	{
		return new EnDireccionFiscalEmisorPercepcion();
	}

	/**
	 * EnResultadoConsultarXML is the type EnsConsultarXML carries under ent_ResultadoXML.
	 */
	public EnResultadoConsultarXML createEnResultadoConsultarXML()
	{
		return new EnResultadoConsultarXML();
	}

	public ArrayOfEnComprobanteOtorgarComprobante createArrayOfEnComprobanteOtorgarComprobante()
	{
		return new ArrayOfEnComprobanteOtorgarComprobante();
	}

	public EnDireccionFiscalReceptorPercepcion createEnDireccionFiscalReceptorPercepcion()
	{
		return new EnDireccionFiscalReceptorPercepcion();
	}

	public ArrayOfString createArrayOfString()
	{
		return new ArrayOfString();
	}

	public EnEstadoLeido createEnEstadoLeido()
	{
		return new EnEstadoLeido();
	}

	public EnTipoCambioPercepcion createEnTipoCambioPercepcion()
	{
		return new EnTipoCambioPercepcion();
	}

	public EnComprobanteConfirmarEstado createEnComprobanteConfirmarEstado()
	{
		return new EnComprobanteConfirmarEstado();
	}

	public EnDatosComprobanteRelacionadoPercepcion createEnDatosComprobanteRelacionadoPercepcion()
	{
		return new EnDatosComprobanteRelacionadoPercepcion();
	}

	/**
	 * Each method in this registry allocates a fresh object, so two calls never return the same
	 * instance.
	 */
	public EnComprobanteConfirmarRespuesta createEnComprobanteConfirmarRespuesta()
	{
		return new EnComprobanteConfirmarRespuesta();
	}
}
