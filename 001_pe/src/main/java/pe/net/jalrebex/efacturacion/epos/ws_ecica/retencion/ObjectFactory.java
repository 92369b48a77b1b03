package pe.net.jalrebex.efacturacion.epos.ws_ecica.retencion;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {
    
    /**
     * JAXB instantiates the registry reflectively, so this public no-argument constructor must
     * stay. The class holds no fields, so one instance can be shared or discarded freely.
     */
    public ObjectFactory() {
    }

    /**
     * Crea una nueva instancia de la clase {@link RegistrarComprobanteRetencionResponse }.
     *
     * @return
     *     the new instance of {@link RegistrarComprobanteRetencionResponse }
     */
    public RegistrarComprobanteRetencionResponse createRegistrarComprobanteRetencionResponse() {
        // Every method here returns a brand-new, empty object. Reference fields start null and
        // primitive fields start at false or 0, and those defaults marshal as real values. Callers
        // must fill the required parts before sending. The order of the methods has no effect on
        // binding.
        return new RegistrarComprobanteRetencionResponse();
    }

    /**
     * Create a new instance of {@link EnsRespuesta }
     *
     */
    public EnsRespuesta createEnsRespuesta() {
        // This is the object that RegistrarComprobanteRetencionResponse carries. Its boolean
        // at_NivelResultado starts false and at_CodigoError starts at 0 until they are set.
        return new EnsRespuesta();
    }

    /**
     * Create a new instance of {@link ConsultarRepresentacionImpresaRetencion }
     *
     */
    public ConsultarRepresentacionImpresaRetencion createConsultarRepresentacionImpresaRetencion() {
        // Method names are "create" plus the Java simple class name. The XML element names come
        // from the annotations on each class, not from these method names.
        return new ConsultarRepresentacionImpresaRetencion();
    }

    /**
     * Create a new instance of {@link EneConsultarRI }
     *
     */
    public EneConsultarRI createEneConsultarRI() {
        return new EneConsultarRI();
    }

    /**
     * Create a new instance of {@link ConfirmarRespuestaRetencion }
     *
     */
    public ConfirmarRespuestaRetencion createConfirmarRespuestaRetencion() {
        return new ConfirmarRespuestaRetencion();
    }

    /**
     * Create a new instance of {@link EneConfirmarRespuesta }
     *
     */
    public EneConfirmarRespuesta createEneConfirmarRespuesta() {
        return new EneConfirmarRespuesta();
    }

    /**
     * Create a new instance of {@link ConsultarEstadoRetencion }
     *
     */
    public ConsultarEstadoRetencion createConsultarEstadoRetencion() {
        return new ConsultarEstadoRetencion();
    }

    /**
     * Create a new instance of {@link EneConsultarEstado }
     *
     */
    public EneConsultarEstado createEneConsultarEstado() {
        return new EneConsultarEstado();
    }

    /**
     * Create a new instance of {@link ConfirmarEstadoRetencionResponse }
     *
     */
    public ConfirmarEstadoRetencionResponse createConfirmarEstadoRetencionResponse() {
        return new ConfirmarEstadoRetencionResponse();
    }

    /**
     * Create a new instance of {@link EnsConfirmarEstado }
     *
     */
    public EnsConfirmarEstado createEnsConfirmarEstado() {
        return new EnsConfirmarEstado();
    }

    /**
     * Create a new instance of {@link ConsultarRepresentacionImpresaRetencionResponse }
     *
     */
    public ConsultarRepresentacionImpresaRetencionResponse createConsultarRepresentacionImpresaRetencionResponse() {
        return new ConsultarRepresentacionImpresaRetencionResponse();
    }

    /**
     * Create a new instance of {@link EnsResultadoRI }
     *
     */
    public EnsResultadoRI createEnsResultadoRI() {
        // Unlike EnsRespuesta, the result level here is an int, and it starts at 0.
        return new EnsResultadoRI();
    }

    /**
     * Create a new instance of {@link OtorgarComprobante }
     *
     */
    public OtorgarComprobante createOtorgarComprobante() {
        // Creates the OtorgarComprobante root element. Its ent_OtorgarComprobante starts null, and
        // a null child is left out of the marshalled request rather than sent empty.
        return new OtorgarComprobante();
    }

    /**
     * Create a new instance of {@link EneOtorgarComprobante }
     *
     */
    public EneOtorgarComprobante createEneOtorgarComprobante() {
        return new EneOtorgarComprobante();
    }

    /**
     * Create a new instance of {@link ConsultarRespuestaRetencion }
     *
     */
    public ConsultarRespuestaRetencion createConsultarRespuestaRetencion() {
        return new ConsultarRespuestaRetencion();
    }

    /**
     * Create a new instance of {@link EneConsultarRespuesta }
     *
     */
    public EneConsultarRespuesta createEneConsultarRespuesta() {
        return new EneConsultarRespuesta();
    }

    /**
     * Create a new instance of {@link ConfirmarRespuestaRetencionResponse }
     *
     */
    public ConfirmarRespuestaRetencionResponse createConfirmarRespuestaRetencionResponse() {
        return new ConfirmarRespuestaRetencionResponse();
    }

    /**
     * Create a new instance of {@link EnsConfirmarRespuesta }
     *
     */
    public EnsConfirmarRespuesta createEnsConfirmarRespuesta() {
        return new EnsConfirmarRespuesta();
    }

    /**
     * Create a new instance of {@link ConsultarComprobanteIndividualResponse }
     *
     */
    public ConsultarComprobanteIndividualResponse createConsultarComprobanteIndividualResponse() {
        return new ConsultarComprobanteIndividualResponse();
    }

    /**
     * Create a new instance of {@link EnsConsultarComprobanteIndividual }
     *
     */
    public EnsConsultarComprobanteIndividual createEnsConsultarComprobanteIndividual() {
        return new EnsConsultarComprobanteIndividual();
    }

    /**
     * Create a new instance of {@link ConsultarXMLRetencion }
     *
     */
    public ConsultarXMLRetencion createConsultarXMLRetencion() {
        return new ConsultarXMLRetencion();
    }

    /**
     * Create a new instance of {@link EneConsultarXML }
     *
     */
    public EneConsultarXML createEneConsultarXML() {
        return new EneConsultarXML();
    }

    /**
     * Create a new instance of {@link ConsultarComprobanteIndividual }
     *
     */
    public ConsultarComprobanteIndividual createConsultarComprobanteIndividual() {
        return new ConsultarComprobanteIndividual();
    }

    /**
     * Create a new instance of {@link EneConsultarComprobanteIndividual }
     *
     */
    public EneConsultarComprobanteIndividual createEneConsultarComprobanteIndividual() {
        return new EneConsultarComprobanteIndividual();
    }

    /**
     * Create a new instance of {@link ConsultarEstadoRetencionResponse }
     *
     */
    public ConsultarEstadoRetencionResponse createConsultarEstadoRetencionResponse() {
        return new ConsultarEstadoRetencionResponse();
    }

    /**
     * Create a new instance of {@link EnsConsultarEstado }
     *
     */
    public EnsConsultarEstado createEnsConsultarEstado() {
        return new EnsConsultarEstado();
    }

    /**
     * Create a new instance of {@link ConfirmarEstadoRetencion }
     *
     */
    public ConfirmarEstadoRetencion createConfirmarEstadoRetencion() {
        return new ConfirmarEstadoRetencion();
    }

    /**
     * Create a new instance of {@link EneConfirmarEstado }
     *
     */
    public EneConfirmarEstado createEneConfirmarEstado() {
        return new EneConfirmarEstado();
    }

    /**
     * Create a new instance of {@link RegistrarComprobanteRetencion }
     *
     */
    public RegistrarComprobanteRetencion createRegistrarComprobanteRetencion() {
        // Creates the RegistrarComprobanteRetencion root element. Unless setEntRetencion is
        // called, the marshalled request has no ent_Retencion child.
        return new RegistrarComprobanteRetencion();
    }

    /**
     * Create a new instance of {@link EneRetencion }
     *
     */
    public EneRetencion createEneRetencion() {
        return new EneRetencion();
    }

    /**
     * Create a new instance of {@link OtorgarComprobanteResponse }
     *
     */
    public OtorgarComprobanteResponse createOtorgarComprobanteResponse() {
        // Creates the OtorgarComprobanteResponse root element. If a reply lacks
        // OtorgarComprobanteResult, the getter returns null after unmarshal, so callers must check
        // it.
        return new OtorgarComprobanteResponse();
    }

    /**
     * Create a new instance of {@link EnsOtorgarComprobante }
     *
     */
    public EnsOtorgarComprobante createEnsOtorgarComprobante() {
        return new EnsOtorgarComprobante();
    }

    /**
     * Create a new instance of {@link ConsultarXMLRetencionResponse }
     *
     */
    public ConsultarXMLRetencionResponse createConsultarXMLRetencionResponse() {
        return new ConsultarXMLRetencionResponse();
    }

    /**
     * Create a new instance of {@link EnsConsultarXML }
     *
     */
    public EnsConsultarXML createEnsConsultarXML() {
        return new EnsConsultarXML();
    }

    /**
     * Create a new instance of {@link ConsultarRespuestaRetencionResponse }
     *
     */
    public ConsultarRespuestaRetencionResponse createConsultarRespuestaRetencionResponse() {
        return new ConsultarRespuestaRetencionResponse();
    }

    /**
     * Create a new instance of {@link EnsConsultarRespuesta }
     *
     */
    public EnsConsultarRespuesta createEnsConsultarRespuesta() {
        return new EnsConsultarRespuesta();
    }

    /**
     * Create a new instance of {@link EnComprobanteConsultarXML }
     *
     */
    public EnComprobanteConsultarXML createEnComprobanteConsultarXML() {
        return new EnComprobanteConsultarXML();
    }

    /**
     * Create a new instance of {@link EnCabeceraRetencion }
     *
     */
    public EnCabeceraRetencion createEnCabeceraRetencion() {
        return new EnCabeceraRetencion();
    }

    /**
     * Create a new instance of {@link ArrayOfEnComprobanteConfirmarRespuesta }
     *
     */
    public ArrayOfEnComprobanteConfirmarRespuesta createArrayOfEnComprobanteConfirmarRespuesta() {
        return new ArrayOfEnComprobanteConfirmarRespuesta();
    }

    /**
     * Create a new instance of {@link EnTipoCambioRetencion }
     *
     */
    public EnTipoCambioRetencion createEnTipoCambioRetencion() {
        return new EnTipoCambioRetencion();
    }

    /**
     * Create a new instance of {@link EnResultadoConsultarRI }
     *
     */
    public EnResultadoConsultarRI createEnResultadoConsultarRI() {
        // EnsResultadoRI holds this type under ent_Resultado, but the two are not linked here. A
        // fresh EnsResultadoRI has null there, and this object must be set on it explicitly.
        return new EnResultadoConsultarRI();
    }

    /**
     * Create a new instance of {@link EnRespuestas }
     *
     */
    public EnRespuestas createEnRespuestas() {
        return new EnRespuestas();
    }

    /**
     * Create a new instance of {@link EnResultadoEstadoComprobante }
     *
     */
    public EnResultadoEstadoComprobante createEnResultadoEstadoComprobante() {
        return new EnResultadoEstadoComprobante();
    }

    /**
     * Create a new instance of {@link EnCorreoRetencion }
     *
     */
    public EnCorreoRetencion createEnCorreoRetencion() {
        return new EnCorreoRetencion();
    }

    /**
     * Create a new instance of {@link EnInformeRetencion }
     *
     */
    public EnInformeRetencion createEnInformeRetencion() {
        return new EnInformeRetencion();
    }

    /**
     * Create a new instance of {@link EnEstadoOtorgado }
     *
     */
    public EnEstadoOtorgado createEnEstadoOtorgado() {
        return new EnEstadoOtorgado();
    }

    /**
     * Create a new instance of {@link EnResultadoRespuestaComprobante }
     *
     */
    public EnResultadoRespuestaComprobante createEnResultadoRespuestaComprobante() {
        return new EnResultadoRespuestaComprobante();
    }

    /**
     * Create a new instance of {@link ArrayOfEnDatosComprobanteRelacionadoRetencion }
     *
     */
    public ArrayOfEnDatosComprobanteRelacionadoRetencion createArrayOfEnDatosComprobanteRelacionadoRetencion() {
        return new ArrayOfEnDatosComprobanteRelacionadoRetencion();
    }

    /**
     * Create a new instance of {@link EnComprobanteConsultarRI }
     *
     */
    public EnComprobanteConsultarRI createEnComprobanteConsultarRI() {
        return new EnComprobanteConsultarRI();
    }

    /**
     * Create a new instance of {@link EnDatosComprobanteRelacionadoRetencion }
     *
     */
    public EnDatosComprobanteRelacionadoRetencion createEnDatosComprobanteRelacionadoRetencion() {
        return new EnDatosComprobanteRelacionadoRetencion();
    }

    /**
     * Create a new instance of {@link ArrayOfEnResultadoRespuestaComprobante }
     *
     */
    public ArrayOfEnResultadoRespuestaComprobante createArrayOfEnResultadoRespuestaComprobante() {
        return new ArrayOfEnResultadoRespuestaComprobante();
    }

    /**
     * Create a new instance of {@link EnDireccionFiscalReceptorRetencion }
     *
     */
    public EnDireccionFiscalReceptorRetencion createEnDireccionFiscalReceptorRetencion() {
        return new EnDireccionFiscalReceptorRetencion();
    }

    /**
     * Create a new instance of {@link ArrayOfEnRespuestas }
     *
     */
    public ArrayOfEnRespuestas createArrayOfEnRespuestas() {
        return new ArrayOfEnRespuestas();
    }

    /**
     * Create a new instance of {@link EnDatosRetencion }
     *
     */
    public EnDatosRetencion createEnDatosRetencion() {
        return new EnDatosRetencion();
    }

    /**
     * Create a new instance of {@link ArrayOfEnResultadoEstadoComprobante }
     *
     */
    public ArrayOfEnResultadoEstadoComprobante createArrayOfEnResultadoEstadoComprobante() {
        return new ArrayOfEnResultadoEstadoComprobante();
    }

    /**
     * Create a new instance of {@link EnInformacionComprobante }
     *
     */
    public EnInformacionComprobante createEnInformacionComprobante() {
        return new EnInformacionComprobante();
    }

    /**
     * Create a new instance of {@link EnEmisorRetencion }
     *
     */
    public EnEmisorRetencion createEnEmisorRetencion() {
        return new EnEmisorRetencion();
    }

    /**
     * Create a new instance of {@link ArrayOfEnComprobanteConfirmarEstado }
     *
     */
    public ArrayOfEnComprobanteConfirmarEstado createArrayOfEnComprobanteConfirmarEstado() {
        return new ArrayOfEnComprobanteConfirmarEstado();
    }

    /**
     * Create a new instance of {@link EnDatosRetenidos }
     *
     */
    public EnDatosRetenidos createEnDatosRetenidos() {
        return new EnDatosRetenidos();
    }

    /**
     * Create a new instance of {@link EnEstadoReversion }
     *
     */
    public EnEstadoReversion createEnEstadoReversion() {
        return new EnEstadoReversion();
    }

    /**
     * Create a new instance of {@link EnRespuestaComprobante }
     *
     */
    public EnRespuestaComprobante createEnRespuestaComprobante() {
        return new EnRespuestaComprobante();
    }

    /**
     * Create a new instance of {@link EnEtiquetasRetencion }
     *
     */
    public EnEtiquetasRetencion createEnEtiquetasRetencion() {
        return new EnEtiquetasRetencion();
    }

    /**
     * Create a new instance of {@link EnComprobanteOtorgarComprobante }
     *
     */
    public EnComprobanteOtorgarComprobante createEnComprobanteOtorgarComprobante() {
        return new EnComprobanteOtorgarComprobante();
    }

    /**
     * Create a new instance of {@link EnDireccionFiscalEmisorRetencion }
     *
     */
    public EnDireccionFiscalEmisorRetencion createEnDireccionFiscalEmisorRetencion() {
        return new EnDireccionFiscalEmisorRetencion();
    }

    /**
     * Create a new instance of {@link EnInformacionAdicionalesRetencion }
     *
     */
    public EnInformacionAdicionalesRetencion createEnInformacionAdicionalesRetencion() {
        return new EnInformacionAdicionalesRetencion();
    }

    /**
     * Create a new instance of {@link EnReceptorRetencion }
     *
     */
    public EnReceptorRetencion createEnReceptorRetencion() {
        return new EnReceptorRetencion();
    }

    /**
     * Create a new instance of {@link EnResultadoConsultarXML }
     *
     */
    public EnResultadoConsultarXML createEnResultadoConsultarXML() {
        return new EnResultadoConsultarXML();
    }

    /**
     * Create a new instance of {@link ArrayOfEnComprobanteOtorgarComprobante }
     *
     */
    public ArrayOfEnComprobanteOtorgarComprobante createArrayOfEnComprobanteOtorgarComprobante() {
        return new ArrayOfEnComprobanteOtorgarComprobante();
    }

    /**
     * Create a new instance of {@link ArrayOfString }
     *
     */
    public ArrayOfString createArrayOfString() {
        return new ArrayOfString();
    }

    /**
     * Create a new instance of {@link EnEstadoLeido }
     *
     */
    public EnEstadoLeido createEnEstadoLeido() {
        return new EnEstadoLeido();
    }

    /**
     * Create a new instance of {@link EnComprobanteConfirmarEstado }
     *
     */
    public EnComprobanteConfirmarEstado createEnComprobanteConfirmarEstado() {
        return new EnComprobanteConfirmarEstado();
    }

    /**
     * Create a new instance of {@link ArrayOfEnEtiquetasRetencion }
     *
     */
    public ArrayOfEnEtiquetasRetencion createArrayOfEnEtiquetasRetencion() {
        return new ArrayOfEnEtiquetasRetencion();
    }

    /**
     * Create a new instance of {@link EnComprobanteConfirmarRespuesta }
     *
     */
    public EnComprobanteConfirmarRespuesta createEnComprobanteConfirmarRespuesta() {
        return new EnComprobanteConfirmarRespuesta();
    }

}
