/*
 * Client for the reversal summary calls to the egestor's POS complement service through the
 * egestorTciWsTemplateRP template. sendReversionRP registers a reversal, consultaReversionResumen
 * asks for the outcome of a summary and confirmarReversion confirms it. Each method creates an
 * empty response first. On any exception it logs and stores a locally built result with a negative
 * outcome, so it returns the service's result on success and the local one on failure, without
 * throwing. DeliveredReversalRPProcessor relies on this and reads only isAtNivelResultado to
 * choose between marking sent and marking invalid.
 */
package pe.net.jalrebex.efacturacion.epos.integration.ws;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.Conditional;
import org.springframework.stereotype.Component;
import org.springframework.ws.client.WebServiceClientException;
import org.springframework.ws.client.core.WebServiceTemplate;
import org.springframework.ws.soap.SoapFaultException;
import org.springframework.ws.soap.client.SoapFaultClientException;
import org.springframework.ws.soap.addressing.client.ActionCallback;

import pe.net.jalrebex.efacturacion.epos.config.condition.EposConditions;
import pe.net.jalrebex.efacturacion.epos.exception.EgestorErrorCodes;
import pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.tci.ENErrorComunicacion;
import pe.net.jalrebex.efacturacion.epos.ws_ecica.asmx.ConfirmarRespuestaResumenPOS;
import pe.net.jalrebex.efacturacion.epos.ws_ecica.asmx.ConfirmarRespuestaResumenPOSResponse;
import pe.net.jalrebex.efacturacion.epos.ws_ecica.asmx.ConsultarRespuestaResumenPOS;
import pe.net.jalrebex.efacturacion.epos.ws_ecica.asmx.ConsultarRespuestaResumenPOSResponse;
import pe.net.jalrebex.efacturacion.epos.ws_ecica.asmx.EnsConfirmarRespuestaResumen;
import pe.net.jalrebex.efacturacion.epos.ws_ecica.asmx.EnsConsultarRespuestaResumen;
import pe.net.jalrebex.efacturacion.epos.ws_ecica.asmx.EnsRespuesta;
import pe.net.jalrebex.efacturacion.epos.ws_ecica.asmx.ObjectFactory;
import pe.net.jalrebex.efacturacion.epos.ws_ecica.asmx.RegistrarRRPOS;
import pe.net.jalrebex.efacturacion.epos.ws_ecica.asmx.RegistrarRRPOSResponse;

/**
 * Shares the ReversalRVIntegration condition with DeliveredReversalRPProcessor, which injects this
 * bean.
 */
@Component
@Conditional(EposConditions.ReversalRVIntegration.class)
public class EgestorReversalRVGateway {

    private static final Logger logger = LoggerFactory.getLogger(EgestorReversalRVGateway.class);

    private static final ObjectFactory WS_CLIENT_EGESTOR_FACTORY = new ObjectFactory();

    /**
     * A separate template from the egestorTciWsTemplate used by EgestorReversalGateway.
     */
    @Autowired
    @Qualifier("egestorTciWsTemplateRP")
    private WebServiceTemplate webServiceTemplateRP;

    public EnsRespuesta sendReversionRP(RegistrarRRPOS registrarRRPOS) {

        ActionCallback actionCallbackRegistrarReversoComprobante = null;
        // Created before the call so the catch block has an object to hold the fallback result; on
        // success the unmarshalled reply replaces it.
        RegistrarRRPOSResponse response = WS_CLIENT_EGESTOR_FACTORY.createRegistrarRRPOSResponse();
        EnsRespuesta ensRespuesta = new EnsRespuesta();
        try {
            actionCallbackRegistrarReversoComprobante = new ActionCallback("https://vendor.example/WS_eCica/ComplementoPOS/IServicioComplementoPOS/RegistrarRR_POS");
            response = (RegistrarRRPOSResponse) this.webServiceTemplateRP.marshalSendAndReceive(registrarRRPOS);
        } catch (final Exception e) {
            // The log names the reversal by the identificador unico in its summary header; a
            // missing header here throws out of the catch block.
            logger.error("Al Registrar la Reversion con ID: {} ocurrio el siguiente error", registrarRRPOS.getEntResumenReversion().getEntDatoResumenReversion().getEntCabeceraResumenReversion().getAtIdentificadorUnico(), e);
            // Fallback values: code -1, nivel de resultado false, the exception message, which may
            // be null and which the processor then replaces, and the exception's hashCode as text
            // in the hash field.
            ensRespuesta.setAtCodigoError(-1);
            ensRespuesta.setAtNivelResultado(false);
            ensRespuesta.setAtMensajeResultado(e.getMessage());
            ensRespuesta.setAtCodigoHash(String.valueOf(e.hashCode()));
            response.setRegistrarRRPOSResult(ensRespuesta);
        }
        // On success this is the service's result as unmarshalled; on failure it is the object
        // filled in above.
        return response.getRegistrarRRPOSResult();
    }


    public EnsConsultarRespuestaResumen consultaReversionResumen(ConsultarRespuestaResumenPOS consultarRespuestaResumenPOS) {
        ActionCallback actionCallbackConsultaRespuestaResumenPOS = null;
        ConsultarRespuestaResumenPOSResponse response = new ConsultarRespuestaResumenPOSResponse();
        EnsConsultarRespuestaResumen ensConsultarRespuestaResumen = new EnsConsultarRespuestaResumen();
        try {
            response = (ConsultarRespuestaResumenPOSResponse) this.webServiceTemplateRP.marshalSendAndReceive(consultarRespuestaResumenPOS);
        } catch (final Exception e) {
            logger.error("Al Consultar la Reversion con ID: {} ocurrio el siguiente error", consultarRespuestaResumenPOS.getEntConsultarRespuesta().getAtPuntoVenta(), e);
            // Here nivel de resultado is an integer, and -1 signals a local failure; the log
            // labels the punto de venta as the ID.
            ensConsultarRespuestaResumen.setAtNivelResultado(-1);
            ensConsultarRespuestaResumen.setAtMensajeResultado(e.getMessage());
            response.setConsultarRespuestaResumenPOSResult(ensConsultarRespuestaResumen);
        }
        return response.getConsultarRespuestaResumenPOSResult();
    }

    public EnsConfirmarRespuestaResumen confirmarReversion(ConfirmarRespuestaResumenPOS confirmarRespuestaResumenPOS) {
        ActionCallback actionCallbackConfirmarRespuestaResumenPOS = null;
        ConfirmarRespuestaResumenPOSResponse response = new ConfirmarRespuestaResumenPOSResponse();
        EnsConfirmarRespuestaResumen ensConfirmarRespuestaResumen = new EnsConfirmarRespuestaResumen();
        try {
            response = (ConfirmarRespuestaResumenPOSResponse) this.webServiceTemplateRP.marshalSendAndReceive(confirmarRespuestaResumenPOS);
        } catch (final Exception e) {
            logger.error("Al Consultar la Reversion con ID: {} ocurrio el siguiente error", confirmarRespuestaResumenPOS.getEntConfirmarRespuesta().getAtPuntoVenta(), e);
            // Same fallback as the query: nivel -1 and the exception message, with the punto de
            // venta logged as ID.
            ensConfirmarRespuestaResumen.setAtNivelResultado(-1);
            ensConfirmarRespuestaResumen.setAtMensajeResultado(e.getMessage());
            response.setConfirmarRespuestaResumenPOSResult(ensConfirmarRespuestaResumen);
        }
        return response.getConfirmarRespuestaResumenPOSResult();
    }

    /**
     * Maps an exception to an egestor error code and text; SOAP faults are tested first because
     * SoapFaultClientException is also a WebServiceClientException.
     */
    private ENErrorComunicacion calculateComunicationErrorMessage(Exception e, final ENErrorComunicacion errorComunicacion) {
        if (e instanceof SoapFaultException || e instanceof SoapFaultClientException) {
            errorComunicacion.setCodigoError(EgestorErrorCodes.EGESTOR_RPTA_INVALIDA.code());
            errorComunicacion.setDescripcionError(EgestorErrorCodes.EGESTOR_RPTA_INVALIDA.description());
        } else if (e instanceof WebServiceClientException) {
            errorComunicacion.setCodigoError(EgestorErrorCodes.EGESTOR_SIN_CONEXION.code());
            errorComunicacion.setDescripcionError(EgestorErrorCodes.EGESTOR_SIN_CONEXION.description());
        } else {
            errorComunicacion.setCodigoError(EgestorErrorCodes.EPOS_ERROR_INTERNO.code());
            errorComunicacion.setDescripcionError(EgestorErrorCodes.EPOS_ERROR_INTERNO.description());
        }
        // A null exception message becomes a fixed sentence, so the trace is never null.
        errorComunicacion.setTrazaError(e.getMessage() == null ? "La excepcion no ha devuelto mensaje de error" : e.getMessage());
        return errorComunicacion;
    }
}
