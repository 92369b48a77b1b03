package pe.net.jalrebex.efacturacion.epos.ws_ecica.complementopos;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Esta clase objeto contiene los metodos contructores para
 * cada clase Java definida en este paquete.
 * Un objeto fabrica nos permite programar de forma contenida el contenido
 * class Java.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Construye una nueva instancia de {@link ConfirmarRespuestaResumenPOSResponse }.
     * 
     */
    public ConfirmarRespuestaResumenPOSResponse createConfirmarRespuestaResumenPOSResponse() {
        // JAXB reads this @XmlRegistry class when the context is built for the package. The return
        // type of each create method tells it a class that belongs to the package, so a new bound
        // class needs a matching method here. Every call returns a new object, and nothing is
        // cached or shared between calls.
        return new ConfirmarRespuestaResumenPOSResponse();
    }

    /**
     * Construye una nueva instancia de {@link EnsConfirmarRespuestaResumen }.
     * 
     */
    public EnsConfirmarRespuestaResumen createEnsConfirmarRespuestaResumen() {
        // A new EnsConfirmarRespuestaResumen starts at level 0 with a null message, which a reader
        // cannot tell from a received 0.
        return new EnsConfirmarRespuestaResumen();
    }

    /**
     * Construye una nueva instancia de {@link ConfirmarEstadoComprobantes }.
     * 
     */
    public ConfirmarEstadoComprobantes createConfirmarEstadoComprobantes() {
        return new ConfirmarEstadoComprobantes();
    }

    /**
     * Construye una nueva instancia de {@link EneConfirmarEstado }.
     * 
     */
    public EneConfirmarEstado createEneConfirmarEstado() {
        return new EneConfirmarEstado();
    }

    /**
     * Construye una nueva instancia de {@link ConsultarRespuestaResumenPOS }.
     * 
     */
    public ConsultarRespuestaResumenPOS createConsultarRespuestaResumenPOS() {
        return new ConsultarRespuestaResumenPOS();
    }

    /**
     * Construye una nueva instancia de {@link EneConsultarRespuestaResumen }.
     * 
     */
    public EneConsultarRespuestaResumen createEneConsultarRespuestaResumen() {
        return new EneConsultarRespuestaResumen();
    }

    /**
     * Construye una nueva instancia de {@link RegistrarRRPOSResponse }.
     * 
     */
    public RegistrarRRPOSResponse createRegistrarRRPOSResponse() {
        // The request counterpart, RegistrarRRPOS, binds to the root element RegistrarRR_POS. Look
        // elements up by that XML name, not by the class name.
        return new RegistrarRRPOSResponse();
    }

    /**
     * Construye una nueva instancia de {@link EnsRespuesta }.
     * 
     */
    public EnsRespuesta createEnsRespuesta() {
        // EnsRespuesta is the result carried by RegistrarComprobanteXMLResponse. A new instance
        // has at_NivelResultado false and at_CodigoError 0 until they are set.
        return new EnsRespuesta();
    }

    /**
     * Construye una nueva instancia de {@link ConsultarRespuestaComprobantes }.
     * 
     */
    public ConsultarRespuestaComprobantes createConsultarRespuestaComprobantes() {
        return new ConsultarRespuestaComprobantes();
    }

    /**
     * Construye una nueva instancia de {@link EneConsultarRespuesta }.
     * 
     */
    public EneConsultarRespuesta createEneConsultarRespuesta() {
        return new EneConsultarRespuesta();
    }

    /**
     * Construye una nueva instancia de {@link ConfirmarRespuestaComprobantesResponse }.
     * 
     */
    public ConfirmarRespuestaComprobantesResponse createConfirmarRespuestaComprobantesResponse() {
        return new ConfirmarRespuestaComprobantesResponse();
    }

    /**
     * Construye una nueva instancia de {@link EnsConfirmarRespuesta }.
     * 
     */
    public EnsConfirmarRespuesta createEnsConfirmarRespuesta() {
        // EnsConfirmarRespuesta and EnsConfirmarEstado have the same fields but distinct XML type
        // names. Use the method for the type the operation expects.
        return new EnsConfirmarRespuesta();
    }

    /**
     * Construye una nueva instancia de {@link ConfirmarEstadoComprobantesResponse }.
     * 
     */
    public ConfirmarEstadoComprobantesResponse createConfirmarEstadoComprobantesResponse() {
        return new ConfirmarEstadoComprobantesResponse();
    }

    /**
     * Construye una nueva instancia de {@link EnsConfirmarEstado }.
     * 
     */
    public EnsConfirmarEstado createEnsConfirmarEstado() {
        // A new EnsConfirmarEstado starts with at_NivelResultado 0 and a null message.
        return new EnsConfirmarEstado();
    }

    /**
     * Construye una nueva instancia de {@link RegistrarComprobanteXML }.
     * 
     */
    public RegistrarComprobanteXML createRegistrarComprobanteXML() {
        // RegistrarComprobanteXML wraps one EneComprobanteXML under the element oXML. It is
        // created empty, and its oxml field stays null until setOXML is called.
        return new RegistrarComprobanteXML();
    }

    /**
     * Construye una nueva instancia de {@link EneComprobanteXML }.
     * 
     */
    public EneComprobanteXML createEneComprobanteXML() {
        return new EneComprobanteXML();
    }

    /**
     * Construye una nueva instancia de {@link ConsultarRespuestaComprobantesResponse }.
     * 
     */
    public ConsultarRespuestaComprobantesResponse createConsultarRespuestaComprobantesResponse() {
        return new ConsultarRespuestaComprobantesResponse();
    }

    /**
     * Construye una nueva instancia de {@link EnsConsultarRespuesta }.
     * 
     */
    public EnsConsultarRespuesta createEnsConsultarRespuesta() {
        // EnsConsultarRespuesta starts with a null list wrapper. Create the ArrayOf wrapper
        // separately and assign it.
        return new EnsConsultarRespuesta();
    }

    /**
     * Construye una nueva instancia de {@link ConsultarRespuestaResumenPOSResponse }.
     * 
     */
    public ConsultarRespuestaResumenPOSResponse createConsultarRespuestaResumenPOSResponse() {
        return new ConsultarRespuestaResumenPOSResponse();
    }

    /**
     * Construye una nueva instancia de {@link EnsConsultarRespuestaResumen }.
     * 
     */
    public EnsConsultarRespuestaResumen createEnsConsultarRespuestaResumen() {
        // A new EnsConsultarRespuestaResumen has a count of 0 and a null l_Resumenes. Set both,
        // since neither updates the other.
        return new EnsConsultarRespuestaResumen();
    }

    /**
     * Construye una nueva instancia de {@link RegistrarComprobanteXMLResponse }.
     * 
     */
    public RegistrarComprobanteXMLResponse createRegistrarComprobanteXMLResponse() {
        // RegistrarComprobanteXMLResponse starts with a null result. A reply built by hand needs
        // createEnsRespuesta and the setter, otherwise the result element is left out.
        return new RegistrarComprobanteXMLResponse();
    }

    /**
     * Construye una nueva instancia de {@link ConsultarEstadoComprobantes }.
     * 
     */
    public ConsultarEstadoComprobantes createConsultarEstadoComprobantes() {
        return new ConsultarEstadoComprobantes();
    }

    /**
     * Construye una nueva instancia de {@link EneConsultarEstado }.
     * 
     */
    public EneConsultarEstado createEneConsultarEstado() {
        return new EneConsultarEstado();
    }

    /**
     * Construye una nueva instancia de {@link RegistrarRRPOS }.
     * 
     */
    public RegistrarRRPOS createRegistrarRRPOS() {
        // Starts with entResumenReversion null. Fill it with createEneResumenReversion and
        // setEntResumenReversion.
        return new RegistrarRRPOS();
    }

    /**
     * Construye una nueva instancia de {@link EneResumenReversion }.
     * 
     */
    public EneResumenReversion createEneResumenReversion() {
        return new EneResumenReversion();
    }

    /**
     * Construye una nueva instancia de {@link ConfirmarRespuestaResumenPOS }.
     * 
     */
    public ConfirmarRespuestaResumenPOS createConfirmarRespuestaResumenPOS() {
        return new ConfirmarRespuestaResumenPOS();
    }

    /**
     * Construye una nueva instancia de {@link EneConfirmarRespuestaResumen }.
     * 
     */
    public EneConfirmarRespuestaResumen createEneConfirmarRespuestaResumen() {
        return new EneConfirmarRespuestaResumen();
    }

    /**
     * Construye una nueva instancia de {@link ConsultarEstadoComprobantesResponse }.
     * 
     */
    public ConsultarEstadoComprobantesResponse createConsultarEstadoComprobantesResponse() {
        return new ConsultarEstadoComprobantesResponse();
    }

    /**
     * Construye una nueva instancia de {@link EnsConsultarEstado }.
     * 
     */
    public EnsConsultarEstado createEnsConsultarEstado() {
        // EnsConsultarEstado starts with lResultadoEstadoComprobante null.
        // createArrayOfEnResultadoEstadoComprobante gives the wrapper to assign.
        return new EnsConsultarEstado();
    }

    /**
     * Construye una nueva instancia de {@link ConfirmarRespuestaComprobantes }.
     * 
     */
    public ConfirmarRespuestaComprobantes createConfirmarRespuestaComprobantes() {
        return new ConfirmarRespuestaComprobantes();
    }

    /**
     * Construye una nueva instancia de {@link EneConfirmarRespuesta }.
     * 
     */
    public EneConfirmarRespuesta createEneConfirmarRespuesta() {
        return new EneConfirmarRespuesta();
    }

    /**
     * Construye una nueva instancia de {@link ArrayOfEnComprobanteConfirmarEstado }.
     * 
     */
    public ArrayOfEnComprobanteConfirmarEstado createArrayOfEnComprobanteConfirmarEstado() {
        return new ArrayOfEnComprobanteConfirmarEstado();
    }

    /**
     * Construye una nueva instancia de {@link ArrayOfEnComprobanteConfirmarRespuesta }.
     * 
     */
    public ArrayOfEnComprobanteConfirmarRespuesta createArrayOfEnComprobanteConfirmarRespuesta() {
        return new ArrayOfEnComprobanteConfirmarRespuesta();
    }

    /**
     * Construye una nueva instancia de {@link EnComprobantesRevertidos }.
     * 
     */
    public EnComprobantesRevertidos createEnComprobantesRevertidos() {
        return new EnComprobantesRevertidos();
    }

    /**
     * Construye una nueva instancia de {@link EnEmisor }.
     * 
     */
    public EnEmisor createEnEmisor() {
        return new EnEmisor();
    }

    /**
     * Construye una nueva instancia de {@link EnEstadoReversion }.
     * 
     */
    public EnEstadoReversion createEnEstadoReversion() {
        return new EnEstadoReversion();
    }

    /**
     * Construye una nueva instancia de {@link EnRespuestaComprobante }.
     * 
     */
    public EnRespuestaComprobante createEnRespuestaComprobante() {
        return new EnRespuestaComprobante();
    }

    /**
     * Construye una nueva instancia de {@link EnResultadoEstadoComprobante }.
     * 
     */
    public EnResultadoEstadoComprobante createEnResultadoEstadoComprobante() {
        return new EnResultadoEstadoComprobante();
    }

    /**
     * Construye una nueva instancia de {@link ArrayOfEnConfirmaResumen }.
     * 
     */
    public ArrayOfEnConfirmaResumen createArrayOfEnConfirmaResumen() {
        return new ArrayOfEnConfirmaResumen();
    }

    /**
     * Construye una nueva instancia de {@link ArrayOfEnComprobantesRevertidos }.
     * 
     */
    public ArrayOfEnComprobantesRevertidos createArrayOfEnComprobantesRevertidos() {
        return new ArrayOfEnComprobantesRevertidos();
    }

    /**
     * Construye una nueva instancia de {@link EnEstadoOtorgado }.
     * 
     */
    public EnEstadoOtorgado createEnEstadoOtorgado() {
        return new EnEstadoOtorgado();
    }

    /**
     * Construye una nueva instancia de {@link EnResultadoRespuestaComprobante }.
     * 
     */
    public EnResultadoRespuestaComprobante createEnResultadoRespuestaComprobante() {
        return new EnResultadoRespuestaComprobante();
    }

    /**
     * Construye una nueva instancia de {@link ArrayOfEnResumen }.
     * 
     */
    public ArrayOfEnResumen createArrayOfEnResumen() {
        return new ArrayOfEnResumen();
    }

    /**
     * Construye una nueva instancia de {@link EnRespuestaResumen }.
     * 
     */
    public EnRespuestaResumen createEnRespuestaResumen() {
        return new EnRespuestaResumen();
    }

    /**
     * Construye una nueva instancia de {@link ArrayOfEnResultadoRespuestaComprobante }.
     * 
     */
    public ArrayOfEnResultadoRespuestaComprobante createArrayOfEnResultadoRespuestaComprobante() {
        return new ArrayOfEnResultadoRespuestaComprobante();
    }

    /**
     * Construye una nueva instancia de {@link EnDatosPOS }.
     * 
     */
    public EnDatosPOS createEnDatosPOS() {
        return new EnDatosPOS();
    }

    /**
     * Construye una nueva instancia de {@link ArrayOfEnResultadoEstadoComprobante }.
     * 
     */
    public ArrayOfEnResultadoEstadoComprobante createArrayOfEnResultadoEstadoComprobante() {
        return new ArrayOfEnResultadoEstadoComprobante();
    }

    /**
     * Construye una nueva instancia de {@link EnCabeceraResumenReversion }.
     * 
     */
    public EnCabeceraResumenReversion createEnCabeceraResumenReversion() {
        return new EnCabeceraResumenReversion();
    }

    /**
     * Construye una nueva instancia de {@link ArrayOfString }.
     * 
     */
    public ArrayOfString createArrayOfString() {
        return new ArrayOfString();
    }

    /**
     * Construye una nueva instancia de {@link EnEstadoLeido }.
     * 
     */
    public EnEstadoLeido createEnEstadoLeido() {
        return new EnEstadoLeido();
    }

    /**
     * Construye una nueva instancia de {@link EnConfirmaResumen }.
     * 
     */
    public EnConfirmaResumen createEnConfirmaResumen() {
        return new EnConfirmaResumen();
    }

    /**
     * Construye una nueva instancia de {@link EnComprobanteConfirmarEstado }.
     * 
     */
    public EnComprobanteConfirmarEstado createEnComprobanteConfirmarEstado() {
        return new EnComprobanteConfirmarEstado();
    }

    /**
     * Construye una nueva instancia de {@link EnDatoResumenReversion }.
     * 
     */
    public EnDatoResumenReversion createEnDatoResumenReversion() {
        return new EnDatoResumenReversion();
    }

    /**
     * Construye una nueva instancia de {@link EnComprobanteConfirmarRespuesta }.
     * 
     */
    public EnComprobanteConfirmarRespuesta createEnComprobanteConfirmarRespuesta() {
        return new EnComprobanteConfirmarRespuesta();
    }

    /**
     * Construye una nueva instancia de {@link EnResumen }.
     * 
     */
    public EnResumen createEnResumen() {
        return new EnResumen();
    }

}
