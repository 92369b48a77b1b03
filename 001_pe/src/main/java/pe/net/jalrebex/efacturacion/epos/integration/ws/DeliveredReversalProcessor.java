/*
 * Sends one stored reversal to the remote service and records the result. The RQ text carried in
 * the map is reparsed into a request, converted to a RegistrarComunicacionBaja, given the
 * point-of-sale configuration from EposProperties and sent through EgestorReversalGateway.
 * Depending on the response, the reversal is marked as sent, gets one more attempt counted after
 * an internal error, or is marked invalid. Only the invalid case writes an RS_RESSU_CB text file
 * carrying the error into the SUNAT state directory. The work joins the caller's transaction, or
 * starts one, and rolls back on any exception.
 */
package pe.net.jalrebex.efacturacion.epos.integration.ws;

import java.nio.file.Path;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.Conditional;
import org.springframework.core.convert.ConversionService;
import org.springframework.messaging.handler.annotation.Header;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

import pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.estado.EstadoComunicadoBaja;
import pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.solicitud.DetalleComunicadoBaja;
import pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.solicitud.SolicitudComunicadoBaja;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.respuesta.RespuestaMensaje;
import pe.net.jalrebex.efacturacion.epos.config.condition.EposConditions;
import pe.net.jalrebex.efacturacion.epos.properties.EposProperties;
import pe.net.jalrebex.efacturacion.epos.service.PathService;
import pe.net.jalrebex.efacturacion.epos.service.ReversalRequestService;
import pe.net.jalrebex.efacturacion.epos.support.beanio.BeanIOFileProcessor;
import pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.tci.ENErrorComunicacion;
import pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.tci.ENPuntoVentaConfiguracion;
import pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.tci.RegistrarComunicacionBaja;
import pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.tci.RegistrarComunicacionBajaResponse;

@Component
@Conditional(EposConditions.ReversalIntegration.class)
public class DeliveredReversalProcessor {

    private static final Logger logger = LoggerFactory.getLogger(DeliveredReversalProcessor.class);
    /**
     * Attempt count at which an internal service error stops being retried and the reversal is
     * marked invalid instead.
     */
    private static final Integer MAX_RECORD_ATTEMPTS = 10;

    @Autowired
    private EposProperties eposProperties;

    @Autowired
    @Qualifier("rqCbFileProcessor")
    private BeanIOFileProcessor rqCbFileProcessor;

    @Autowired
    @Qualifier("rsRessuCbFileProcessor")
    private BeanIOFileProcessor rsRessuCbFileProcessor;

    @Autowired
    @Qualifier("eposWebConversionService")
    private ConversionService reversalConversionService;

    @Autowired
    private EgestorReversalGateway egestorReversalGateway;

    @Autowired
    private ReversalRequestService reversalRequestService;

    @Autowired
    private PathService pathService;

    @Transactional(propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
    public void handle(Map<String, Object> reverseToSend, @Header(name = "timestamp") Long timestamp) throws Exception {
        logger.info("=========================== Inicio del procesamiento de anulaciones entregadas ===========================");

        String rqText = (String) reverseToSend.get("rev_CLOB_RQ_TEXT");
        logger.info("RQ de Anulacion : {}  ", rqText);

        // The stored text is parsed with the same rqCbFileProcessor bean used for incoming files,
        // so every reversal is sent here as a CB request.
        SolicitudComunicadoBaja solicitudCB = (SolicitudComunicadoBaja) rqCbFileProcessor.createBeanIOObject(rqText);
        DetalleComunicadoBaja detalleSolicitudCB = solicitudCB.getComunicadoBaja().getDetalle();

        RegistrarComunicacionBaja registrarComunicacionBaja = reversalConversionService.convert(solicitudCB.getComunicadoBaja(), RegistrarComunicacionBaja.class);

        ENPuntoVentaConfiguracion enPuntoVentaConfiguracion = ENPuntoVentaConfiguracion.createFromEposProperties(eposProperties);
        // The configuration is attached to the header object of the converted request and must be
        // set before the call to the gateway.
        registrarComunicacionBaja.getOGeneral().getOENNumeradosNoEmitidosCab().setEnPuntoVentaConfiguracion(enPuntoVentaConfiguracion);

        logger.info("Enviando la anulacion del comprobante {} hacia el egestor", detalleSolicitudCB.getRefIdentifier());
        RegistrarComunicacionBajaResponse response = egestorReversalGateway.sendComunicadoBaja(registrarComunicacionBaja);

        // rq_IN_ID decides which service overloads are called below: when null only the reversal
        // id is passed, otherwise the request id is passed too.
        Integer reversalRequestId = (Integer) reverseToSend.get("rev_IN_ID");
        Integer requestId = (Integer) reverseToSend.get("rq_IN_ID");

        String errorMessage = null;
        boolean isInvalid = false;

        logger.info("Respuesta obtenida del ws: {}", response);
        // A true result marks the reversal sent, an internal error is retried until the attempt
        // limit, and any other failure marks it invalid at once.
        if (true == response.isRegistrarComunicacionBajaResult()) {
            if (requestId == null) {
                reversalRequestService.updateReversalRequestAsSent(reversalRequestId);
            } else {
                reversalRequestService.updateReversalRequestAsSent(reversalRequestId, requestId);
            }

        } else if( true == response.isInternalError()) { 
            List<ENErrorComunicacion> commErrors = response.getListaError().getENErrorComunicacion();
            // Only the first reported error is used, and an empty list throws
            // IndexOutOfBoundsException. Here the message keeps the code, e.g. code E1 with
            // description X gives "E1:X".
            ENErrorComunicacion commError = commErrors.get(0);
            errorMessage = commError.getCodigoError() + ":" + commError.getDescripcionError();
            // The stored attempt count plus this one: below MAX_RECORD_ATTEMPTS only the attempt
            // with the message is recorded and the reversal is sent again; a stored 9 gives 10,
            // which reaches it and marks the reversal invalid with the flag true.
            Integer attempts = ((Integer) reverseToSend.get("rev_IN_INTENTOS_REGISTRO")) + 1;
            if( attempts < MAX_RECORD_ATTEMPTS ) {
                reversalRequestService.incrementAttemptToSend(reversalRequestId, errorMessage);
            }
            else {
                if (requestId == null) {
                    reversalRequestService.updateReversalAsInvalid(reversalRequestId, errorMessage, true);
                } else {
                    reversalRequestService.updateReversalAsInvalid(reversalRequestId, requestId, errorMessage, true);
                }
                isInvalid = true;
            }
        } else {
            List<ENErrorComunicacion> commErrors = response.getListaError().getENErrorComunicacion();
            ENErrorComunicacion commError = commErrors.get(0);
            // Unlike the internal-error case, the stored message is the description alone, with
            // fixed text when it is null, and the invalid mark is recorded with the flag false.
            errorMessage = commError.getDescripcionError() == null ? "Sin mensaje de error" : commError.getDescripcionError();

            if (requestId == null) {
                reversalRequestService.updateReversalAsInvalid(reversalRequestId, errorMessage, false);
            } else {
                reversalRequestService.updateReversalAsInvalid(reversalRequestId,requestId, errorMessage, false);
            }
            isInvalid = true;
        }
        
        if ( isInvalid ) {
            logger.error("Generando archivo RS_RESSU_CB indicando que la anulacion no fue enviada ...");
            // The state file is built by converting the original request, then given response code
            // 4 and the error message as its only message.
            EstadoComunicadoBaja estadoCB = reversalConversionService.convert(solicitudCB, EstadoComunicadoBaja.class);
            DetalleComunicadoBaja detalleCB = solicitudCB.getComunicadoBaja().getDetalle();
            estadoCB.getCabecera().setRespuesta(4);
            // The name joins the RUC from properties, the reference identifier and the current
            // time as yyyyMMdd_HHmmss; the same name plus .txt becomes the file path in the SUNAT
            // state directory.
            estadoCB.getInicio().setNombreArchivo("RS_RESSU_CB_" + eposProperties.getRuc() + "_" + detalleCB.getRefIdentifier() + "_" + DateTime.now().toString("yyyyMMdd_HHmmss"));
            RespuestaMensaje mensaje = new RespuestaMensaje();
            mensaje.setMensaje(errorMessage);
            estadoCB.setMensajes(Collections.singletonList(mensaje));
    
            String rsRessuFilename = estadoCB.getInicio().getNombreArchivo();
            Path rsRessuTextFilePath = pathService.getSunatStateDir().resolve(rsRessuFilename + ".txt");
            rsRessuCbFileProcessor.createBeanIOFile(rsRessuTextFilePath, estadoCB);
            logger.error("Archivo creado en ruta: {}", rsRessuTextFilePath);
        }

        // Elapsed time since the timestamp header, logged in seconds.
        long diff = System.currentTimeMillis() - timestamp;
        logger.info("=========================== Fin del proceso. Tiempo de proceso: {} s ===========================", diff / 1000.0);
    }
}
