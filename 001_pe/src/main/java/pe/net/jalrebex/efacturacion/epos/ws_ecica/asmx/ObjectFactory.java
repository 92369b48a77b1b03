package pe.net.jalrebex.efacturacion.epos.ws_ecica.asmx;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the asmx package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

	/**
	 * Create a new ObjectFactory that can be used to create new instances of
	 * schema derived classes for package: asmx
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link ENAutenticacion }
	 * 
	 */
	public ENAutenticacion createENAutenticacion() {
		// JAXB finds this class through @XmlRegistry and through the @XmlSeeAlso on the SOAP port
		// interface, so every type returned by a create method here is known to the binding
		// context. Removing a method can leave its type unknown unless another bound class reaches
		// it. Each create method returns a new object on every call; nothing is cached or shared
		// between callers.
		return new ENAutenticacion();
	}

	/**
	 * Create an instance of {@link ConfirmarRespuestaResumenPOSResponse }
	 * 
	 */
	public ConfirmarRespuestaResumenPOSResponse createConfirmarRespuestaResumenPOSResponse() {
		// Classes named after a web method or its Response are the SOAP body wrappers. This one
		// carries the element ConfirmarRespuestaResumen_POSResponse; the Java name drops the
		// underscore, but the XML name keeps it.
		return new ConfirmarRespuestaResumenPOSResponse();
	}

	/**
	 * Create an instance of {@link EnsConfirmarRespuestaResumen }
	 * 
	 */
	public EnsConfirmarRespuestaResumen createEnsConfirmarRespuestaResumen() {
		// Per the port interface, Ens-prefixed types are what the operations return, and
		// Ene-prefixed types are the single argument each operation takes.
		return new EnsConfirmarRespuestaResumen();
	}

	/**
	 * Create an instance of {@link ConfirmarEstadoComprobantes }
	 * 
	 */
	public ConfirmarEstadoComprobantes createConfirmarEstadoComprobantes() {
		return new ConfirmarEstadoComprobantes();
	}

	/**
	 * Create an instance of {@link EneConfirmarEstado }
	 * 
	 */
	public EneConfirmarEstado createEneConfirmarEstado() {
		return new EneConfirmarEstado();
	}

	/**
	 * Create an instance of {@link ConsultarRespuestaResumenPOS }
	 * 
	 */
	public ConsultarRespuestaResumenPOS createConsultarRespuestaResumenPOS() {
		return new ConsultarRespuestaResumenPOS();
	}

	/**
	 * Create an instance of {@link EneConsultarRespuestaResumen }
	 * 
	 */
	public EneConsultarRespuestaResumen createEneConsultarRespuestaResumen() {
		return new EneConsultarRespuestaResumen();
	}

	/**
	 * Create an instance of {@link RegistrarRRPOSResponse }
	 * 
	 */
	public RegistrarRRPOSResponse createRegistrarRRPOSResponse() {
		return new RegistrarRRPOSResponse();
	}

	/**
	 * Create an instance of {@link EnsRespuesta }
	 * 
	 */
	public EnsRespuesta createEnsRespuesta() {
		// EnsRespuesta is returned by both RegistrarComprobanteXML and RegistrarRR_POS, so a
		// change to it affects both operations.
		return new EnsRespuesta();
	}

	/**
	 * Create an instance of {@link ConsultarRespuestaComprobantes }
	 * 
	 */
	public ConsultarRespuestaComprobantes createConsultarRespuestaComprobantes() {
		return new ConsultarRespuestaComprobantes();
	}

	/**
	 * Create an instance of {@link EneConsultarRespuesta }
	 * 
	 */
	public EneConsultarRespuesta createEneConsultarRespuesta() {
		return new EneConsultarRespuesta();
	}

	/**
	 * Create an instance of {@link ConfirmarRespuestaComprobantesResponse }
	 * 
	 */
	public ConfirmarRespuestaComprobantesResponse createConfirmarRespuestaComprobantesResponse() {
		return new ConfirmarRespuestaComprobantesResponse();
	}

	/**
	 * Create an instance of {@link EnsConfirmarRespuesta }
	 * 
	 */
	public EnsConfirmarRespuesta createEnsConfirmarRespuesta() {
		return new EnsConfirmarRespuesta();
	}

	/**
	 * Create an instance of {@link ConfirmarEstadoComprobantesResponse }
	 * 
	 */
	public ConfirmarEstadoComprobantesResponse createConfirmarEstadoComprobantesResponse() {
		return new ConfirmarEstadoComprobantesResponse();
	}

	/**
	 * Create an instance of {@link EnsConfirmarEstado }
	 * 
	 */
	public EnsConfirmarEstado createEnsConfirmarEstado() {
		return new EnsConfirmarEstado();
	}

	/**
	 * Create an instance of {@link RegistrarComprobanteXML }
	 * 
	 */
	public RegistrarComprobanteXML createRegistrarComprobanteXML() {
		// A call through the port interface gets this wrapper built by the runtime from the
		// EneComprobanteXML argument. Create it directly only when marshalling the body by hand.
		return new RegistrarComprobanteXML();
	}

	/**
	 * Create an instance of {@link EneComprobanteXML }
	 * 
	 */
	public EneComprobanteXML createEneComprobanteXML() {
		return new EneComprobanteXML();
	}

	/**
	 * Create an instance of {@link ConsultarRespuestaComprobantesResponse }
	 * 
	 */
	public ConsultarRespuestaComprobantesResponse createConsultarRespuestaComprobantesResponse() {
		return new ConsultarRespuestaComprobantesResponse();
	}

	/**
	 * Create an instance of {@link EnsConsultarRespuesta }
	 * 
	 */
	public EnsConsultarRespuesta createEnsConsultarRespuesta() {
		return new EnsConsultarRespuesta();
	}

	/**
	 * Create an instance of {@link ConsultarRespuestaResumenPOSResponse }
	 * 
	 */
	public ConsultarRespuestaResumenPOSResponse createConsultarRespuestaResumenPOSResponse() {
		return new ConsultarRespuestaResumenPOSResponse();
	}

	/**
	 * Create an instance of {@link EnsConsultarRespuestaResumen }
	 * 
	 */
	public EnsConsultarRespuestaResumen createEnsConsultarRespuestaResumen() {
		return new EnsConsultarRespuestaResumen();
	}

	/**
	 * Create an instance of {@link RegistrarComprobanteXMLResponse }
	 * 
	 */
	public RegistrarComprobanteXMLResponse createRegistrarComprobanteXMLResponse() {
		return new RegistrarComprobanteXMLResponse();
	}

	/**
	 * Create an instance of {@link ConsultarEstadoComprobantes }
	 * 
	 */
	public ConsultarEstadoComprobantes createConsultarEstadoComprobantes() {
		return new ConsultarEstadoComprobantes();
	}

	/**
	 * Create an instance of {@link EneConsultarEstado }
	 * 
	 */
	public EneConsultarEstado createEneConsultarEstado() {
		return new EneConsultarEstado();
	}

	/**
	 * Create an instance of {@link RegistrarRRPOS }
	 * 
	 */
	public RegistrarRRPOS createRegistrarRRPOS() {
		// RegistrarRRPOS binds to the element RegistrarRR_POS. The wire uses that element name,
		// not this Java name.
		return new RegistrarRRPOS();
	}

	/**
	 * Create an instance of {@link EneResumenReversion }
	 * 
	 */
	public EneResumenReversion createEneResumenReversion() {
		return new EneResumenReversion();
	}

	/**
	 * Create an instance of {@link ConfirmarRespuestaResumenPOS }
	 * 
	 */
	public ConfirmarRespuestaResumenPOS createConfirmarRespuestaResumenPOS() {
		return new ConfirmarRespuestaResumenPOS();
	}

	/**
	 * Create an instance of {@link EneConfirmarRespuestaResumen }
	 * 
	 */
	public EneConfirmarRespuestaResumen createEneConfirmarRespuestaResumen() {
		return new EneConfirmarRespuestaResumen();
	}

	/**
	 * Create an instance of {@link ConsultarEstadoComprobantesResponse }
	 * 
	 */
	public ConsultarEstadoComprobantesResponse createConsultarEstadoComprobantesResponse() {
		return new ConsultarEstadoComprobantesResponse();
	}

	/**
	 * Create an instance of {@link EnsConsultarEstado }
	 * 
	 */
	public EnsConsultarEstado createEnsConsultarEstado() {
		return new EnsConsultarEstado();
	}

	/**
	 * Create an instance of {@link ConfirmarRespuestaComprobantes }
	 * 
	 */
	public ConfirmarRespuestaComprobantes createConfirmarRespuestaComprobantes() {
		return new ConfirmarRespuestaComprobantes();
	}

	/**
	 * Create an instance of {@link EneConfirmarRespuesta }
	 * 
	 */
	public EneConfirmarRespuesta createEneConfirmarRespuesta() {
		return new EneConfirmarRespuesta();
	}

	/**
	 * Create an instance of {@link ArrayOfEnComprobanteConfirmarEstado }
	 * 
	 */
	public ArrayOfEnComprobanteConfirmarEstado createArrayOfEnComprobanteConfirmarEstado() {
		return new ArrayOfEnComprobanteConfirmarEstado();
	}

	/**
	 * Create an instance of {@link ArrayOfEnComprobanteConfirmarRespuesta }
	 * 
	 */
	public ArrayOfEnComprobanteConfirmarRespuesta createArrayOfEnComprobanteConfirmarRespuesta() {
		return new ArrayOfEnComprobanteConfirmarRespuesta();
	}

	/**
	 * Create an instance of {@link EnComprobantesRevertidos }
	 * 
	 */
	public EnComprobantesRevertidos createEnComprobantesRevertidos() {
		return new EnComprobantesRevertidos();
	}

	/**
	 * Create an instance of {@link EnEmisor }
	 * 
	 */
	public EnEmisor createEnEmisor() {
		return new EnEmisor();
	}

	/**
	 * Create an instance of {@link EnEstadoReversion }
	 * 
	 */
	public EnEstadoReversion createEnEstadoReversion() {
		return new EnEstadoReversion();
	}

	/**
	 * Create an instance of {@link EnRespuestaComprobante }
	 * 
	 */
	public EnRespuestaComprobante createEnRespuestaComprobante() {
		return new EnRespuestaComprobante();
	}

	/**
	 * Create an instance of {@link EnResultadoEstadoComprobante }
	 * 
	 */
	public EnResultadoEstadoComprobante createEnResultadoEstadoComprobante() {
		return new EnResultadoEstadoComprobante();
	}

	/**
	 * Create an instance of {@link ArrayOfEnConfirmaResumen }
	 * 
	 */
	public ArrayOfEnConfirmaResumen createArrayOfEnConfirmaResumen() {
		return new ArrayOfEnConfirmaResumen();
	}

	/**
	 * Create an instance of {@link ArrayOfEnComprobantesRevertidos }
	 * 
	 */
	public ArrayOfEnComprobantesRevertidos createArrayOfEnComprobantesRevertidos() {
		return new ArrayOfEnComprobantesRevertidos();
	}

	/**
	 * Create an instance of {@link EnEstadoOtorgado }
	 * 
	 */
	public EnEstadoOtorgado createEnEstadoOtorgado() {
		return new EnEstadoOtorgado();
	}

	/**
	 * Create an instance of {@link EnResultadoRespuestaComprobante }
	 * 
	 */
	public EnResultadoRespuestaComprobante createEnResultadoRespuestaComprobante() {
		return new EnResultadoRespuestaComprobante();
	}

	/**
	 * Create an instance of {@link ArrayOfEnResumen }
	 * 
	 */
	public ArrayOfEnResumen createArrayOfEnResumen() {
		return new ArrayOfEnResumen();
	}

	/**
	 * Create an instance of {@link EnRespuestaResumen }
	 * 
	 */
	public EnRespuestaResumen createEnRespuestaResumen() {
		return new EnRespuestaResumen();
	}

	/**
	 * Create an instance of {@link ArrayOfEnResultadoRespuestaComprobante }
	 * 
	 */
	public ArrayOfEnResultadoRespuestaComprobante createArrayOfEnResultadoRespuestaComprobante() {
		return new ArrayOfEnResultadoRespuestaComprobante();
	}

	/**
	 * Create an instance of {@link EnDatosPOS }
	 * 
	 */
	public EnDatosPOS createEnDatosPOS() {
		return new EnDatosPOS();
	}

	/**
	 * Create an instance of {@link ArrayOfEnResultadoEstadoComprobante }
	 * 
	 */
	public ArrayOfEnResultadoEstadoComprobante createArrayOfEnResultadoEstadoComprobante() {
		return new ArrayOfEnResultadoEstadoComprobante();
	}

	/**
	 * Create an instance of {@link EnCabeceraResumenReversion }
	 * 
	 */
	public EnCabeceraResumenReversion createEnCabeceraResumenReversion() {
		return new EnCabeceraResumenReversion();
	}

	/**
	 * Create an instance of {@link ArrayOfString }
	 * 
	 */
	public ArrayOfString createArrayOfString() {
		return new ArrayOfString();
	}

	/**
	 * Create an instance of {@link EnEstadoLeido }
	 * 
	 */
	public EnEstadoLeido createEnEstadoLeido() {
		return new EnEstadoLeido();
	}

	/**
	 * Create an instance of {@link EnConfirmaResumen }
	 * 
	 */
	public EnConfirmaResumen createEnConfirmaResumen() {
		return new EnConfirmaResumen();
	}

	/**
	 * Create an instance of {@link EnComprobanteConfirmarEstado }
	 * 
	 */
	public EnComprobanteConfirmarEstado createEnComprobanteConfirmarEstado() {
		return new EnComprobanteConfirmarEstado();
	}

	/**
	 * Create an instance of {@link EnDatoResumenReversion }
	 * 
	 */
	public EnDatoResumenReversion createEnDatoResumenReversion() {
		return new EnDatoResumenReversion();
	}

	/**
	 * Create an instance of {@link EnComprobanteConfirmarRespuesta }
	 * 
	 */
	public EnComprobanteConfirmarRespuesta createEnComprobanteConfirmarRespuesta() {
		return new EnComprobanteConfirmarRespuesta();
	}

	/**
	 * Create an instance of {@link EnResumen }
	 * 
	 */
	public EnResumen createEnResumen() {
		return new EnResumen();
	}

}
