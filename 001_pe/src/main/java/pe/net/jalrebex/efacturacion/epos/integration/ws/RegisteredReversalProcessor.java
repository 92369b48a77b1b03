/*
 * Processes one registered reversal request delivered as a map. It parses the stored request text,
 * asks the remote service for the reversal status through EgestorReversalGateway, and records the
 * outcome. A communication error is only logged. An unknown or pending status either refreshes the
 * row's timestamp or, after more than seven days, invalidates the reversal. Any other status is
 * saved as a ReversalSunatState through createReversalSunatState, the send is marked executed or
 * invalid, and an RS_RESSU_CB text file is written, all inside one transaction.
 */
package pe.net.jalrebex.efacturacion.epos.integration.ws;

import com.google.common.base.Strings;

import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.Days;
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
import pe.net.jalrebex.efacturacion.epos.entity.RemoteVoucherState;
import pe.net.jalrebex.efacturacion.epos.entity.ReversalSunatState;
import pe.net.jalrebex.efacturacion.epos.entity.ReversalSunatStateMessage;
import pe.net.jalrebex.efacturacion.epos.properties.EposProperties;
import pe.net.jalrebex.efacturacion.epos.service.PathService;
import pe.net.jalrebex.efacturacion.epos.service.ReversalRequestService;
import pe.net.jalrebex.efacturacion.epos.service.rest.ResponseSunatCBService;
import pe.net.jalrebex.efacturacion.epos.support.beanio.BeanIOFileProcessor;
import pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.tci.ConsultarComprobanteIndividual;
import pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.tci.ConsultarComprobanteIndividualResponse;
import pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.tci.ENErrorComunicacion;
import pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.tci.ENPuntoVentaConfiguracion;
import pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.tci.ENRespuesta;

@Component
@Conditional(EposConditions.ReversalIntegration.class)
public class RegisteredReversalProcessor {

    private static final Logger logger = LoggerFactory.getLogger(RegisteredReversalProcessor.class);

    @Autowired
    private EposProperties eposProperties;

    /**
     * Parses the stored request text into a SolicitudComunicadoBaja; the processor below writes
     * the resulting status object out as a text file.
     */
    @Autowired
    @Qualifier("rqCbFileProcessor")
    private BeanIOFileProcessor rqCbFileProcessor;

    @Autowired
    @Qualifier("rsRessuCbFileProcessor")
    private BeanIOFileProcessor rsRessuCbFileProcessor;

    /**
     * Converts the reversal request into both the status query message and the
     * EstadoComunicadoBaja status object.
     */
    @Autowired
    @Qualifier("eposWebConversionService")
    private ConversionService reversalConversionService;

    @Autowired
    private EgestorReversalGateway egestorReversalGateway;

    @Autowired
    private ReversalRequestService reversalRequestService;
    
    @Autowired
    ResponseSunatCBService responseSunatCBService;

    @Autowired
    private PathService pathService;

    /**
     * Reads the keys rev_CLOB_RQ_TEXT, rev_FECHA_CREACION, rev_IN_ID and rq_IN_ID from the map and
     * takes the timestamp header in epoch milliseconds. rollbackFor = Exception.class marks the
     * transaction for rollback on checked exceptions too, so a failure late in the call also
     * undoes earlier database updates that joined this transaction.
     */
    @Transactional(propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
    public void handle(Map<String, Object> reversalInfoMap, @Header(name = "timestamp") Long timestamp) throws Exception {
        logger.info("=========================== Inicio del procesamiento de anulaciones registradas en el eGestor ===========================");
        // Obteniendo detalles del Comunicado de baja
        String rqText = (String) reversalInfoMap.get("rev_CLOB_RQ_TEXT");

        // Convirtiendo a objeto de dominio
        SolicitudComunicadoBaja solicitudCB = (SolicitudComunicadoBaja) rqCbFileProcessor.createBeanIOObject(rqText);

        DetalleComunicadoBaja detalleSolicitudCB = solicitudCB.getComunicadoBaja().getDetalle();

        // Realizando consulta de estado de la anulación al eGestor
        ConsultarComprobanteIndividual consultarComprobanteIndividual = reversalConversionService.convert(solicitudCB.getComunicadoBaja(),
                ConsultarComprobanteIndividual.class);

        // The query carries this system's point-of-sale settings from EposProperties, set on the
        // converted message before it is sent.
        ENPuntoVentaConfiguracion enPuntoVentaConfiguracion = ENPuntoVentaConfiguracion.createFromEposProperties(eposProperties);
        consultarComprobanteIndividual.getOENconsulta().setEnPuntoVentaConfiguracion(enPuntoVentaConfiguracion);
        logger.info("Consultando el estado de la anulacion del comprobante: {} al eGestor", detalleSolicitudCB.getRefIdentifier());
        ConsultarComprobanteIndividualResponse response = egestorReversalGateway.consultarComunicadoBaja(consultarComprobanteIndividual);
        logger.info("Respuesta obtenida por parte del eGestor: {}", response);
        ENRespuesta enRespuesta = response.getConsultarComprobanteIndividualResult();
        // On an internal error nothing is updated, so the row's state and timestamp stay as they
        // were; only the first listed error is logged.
        if (response.isInternalError()) {
            final List<ENErrorComunicacion> errorComunicacionList = response.getListaError().getENErrorComunicacion();
            if (!errorComunicacionList.isEmpty()) {
                ENErrorComunicacion mainErrorComunicacion = errorComunicacionList.get(0);
                logger.error("Ocurrio un error de comunicación al consultar el estado de la anulación: {} - {}",
                        mainErrorComunicacion.getCodigoError(), mainErrorComunicacion.getDescripcionError());
            } else {
                logger.error("Ocurrio un error no identificado al consultar el estado de la anulación. Revise la trama de envío y recepción del mensaje SOAP");
            }
        } else {
            // Sin errores de comunicacion
            // responseCode puede tener valores negativos asignados en la app
            // Si devuelve un valor correspondiente a los valores negativos, continuar las siguientes validaciones
            Integer responseCode = enRespuesta.getRespuesta();

            // Unknown covers -3, -1 and any code with no constant. -2 is not included, so it takes
            // the registered branch below and, not being 0 or 3, is saved as invalid.
            if (QueryVoucherStatusCodes.isUnknownStatusCode(responseCode)) {
                // Voucher desconocido o no existe aun
                String responseCodeMessage = QueryVoucherStatusCodes.valueOf(responseCode.intValue()).getReason();
                String errorMessage = (enRespuesta.getDescripcionRespuesta() == null) ? "Sin detalle" : enRespuesta.getDescripcionRespuesta();

                // Only a literal -3 is logged as an error. -1 and unmatched codes such as 99 are
                // logged as warnings, though for 99 the reason text is still the UNKNOWN_ERROR
                // one.
                if (QueryVoucherStatusCodes.UNKNOWN_ERROR.value() == responseCode) {
                    logger.error("La respuesta obtenida por ws indica que no se pudo realizar la consulta de forma correcta. Detalle: {} - {} - {}", responseCode,
                            responseCodeMessage, errorMessage);
                } else {
                    logger.warn("El comprobante aún no se encuentra en SUNAT. Detalle: {} - {} - {}", responseCode, responseCodeMessage, errorMessage);
                }
                DateTime now = DateTime.now();
                DateTime createdAt = new DateTime(reversalInfoMap.get("rev_FECHA_CREACION"));
                Integer reversalRequestId = (Integer) reversalInfoMap.get("rev_IN_ID");
                Integer requestId = (Integer) reversalInfoMap.get("rq_IN_ID");

                // daysBetween counts whole days, so a row created 7 days and 23 hours ago counts
                // as 7 and only gets its timestamp refreshed; from 8 full days on it is
                // invalidated.
                if (Days.daysBetween(createdAt.toInstant(), now.toInstant()).isGreaterThan(Days.SEVEN)) {
                    // Si han pasado más de 7 dias, el comunicado de baja deberá cambiar de estado a inválido.
                    logger.warn("Se alcanzo el limite de tiempo de espera de respuestas para el comprobante: {}. Se procederá a invalidar comunicado de baja",
                            detalleSolicitudCB.getRefIdentifier());
                    reversalRequestService.updateReversalAsInvalid(reversalRequestId, requestId, responseCodeMessage, false);
                } else {
                    // Si no han pasado más de 7 dias, solo hay que actualizar la fecha de ultima vuelta del comunicado de baja
                    reversalRequestService.updateTimestamp(reversalRequestId);
                }
            } else {
                // Anulacion ya se encuentra registrada
                // Crear el objeto de estado de la anulacion
                EstadoComunicadoBaja estadoCB = reversalConversionService.convert(solicitudCB, EstadoComunicadoBaja.class);

                // Read again from the same request; it supplies the reference used in the file
                // name.
                final DetalleComunicadoBaja detalleEstadoCB = solicitudCB.getComunicadoBaja().getDetalle();

                // Stores the raw response code; createReversalSunatState later copies it to the
                // entity as the SUNAT state text.
                estadoCB.getCabecera().setRespuesta(responseCode);

                if (enRespuesta.getFechaRespuesta() != null) {
                    // This pattern must match the one createReversalSunatState parses with,
                    // because the formatted string is read back there. When the reply has no date,
                    // the field stays unset.
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String strFechaRespuesta = format.format(enRespuesta.getFechaRespuesta().toGregorianCalendar().getTime());
                    estadoCB.getCabecera().setFechaRespuesta(strFechaRespuesta);
                }

                // The name has the form RS_RESSU_CB_<ruc>_<reference>_<yyyyMMdd_HHmmss> with no
                // extension. The entity stores this same name, and .txt is added only when the
                // file is written.
                estadoCB.getInicio()
                        .setNombreArchivo("RS_RESSU_CB_" + eposProperties.getRuc() + "_" + detalleEstadoCB.getRefIdentifier() + "_" + DateTime.now().toString("yyyyMMdd_HHmmss"));

                List<RespuestaMensaje> msgList = new ArrayList<RespuestaMensaje>();

                // The first message always holds the main response code and description; each
                // non-empty string in the error list follows it with the same code.
                RespuestaMensaje mensaje = new RespuestaMensaje();
                mensaje.setCodigoMensaje(enRespuesta.getRespuesta());
                mensaje.setMensaje(enRespuesta.getDescripcionRespuesta());

                msgList.add(mensaje);

                // Guards against both a missing error list and an empty one; null or empty entries
                // inside the list are skipped.
                if (enRespuesta.getListaError() != null && enRespuesta.getListaError().getString() != null && !enRespuesta.getListaError().getString().isEmpty()) {
                    for (String rpta : enRespuesta.getListaError().getString()) {
                        if (!Strings.isNullOrEmpty(rpta)) {
                            RespuestaMensaje msg = new RespuestaMensaje();
                            msg.setCodigoMensaje(enRespuesta.getRespuesta());
                            msg.setMensaje(rpta);

                            msgList.add(msg);
                        }
                    }
                }

                estadoCB.setMensajes(msgList);

                ReversalSunatState reversalSunatState = createReversalSunatState(estadoCB);
                // The instance returned by the save is the one handed to the update calls below.
                reversalSunatState = reversalRequestService.saveReversalSunatState(reversalSunatState);
                // Only 0 and 3 mark the send as executed; every other code that reaches this
                // point, such as 1, 2, 4 or -2, marks it invalid.
                if (QueryVoucherStatusCodes.isValidStatusCodeCB(responseCode)) {
                    reversalRequestService.updateSendReversalAsExecuted(reversalSunatState, reversalInfoMap);
                } else {
                    reversalRequestService.updateSendReversalAsInvalid(reversalSunatState, reversalInfoMap);
                }

                logger.info("Validando si el Comunicado de Baja se encuentra confirmado");
                Integer reversalRequestId = (Integer) reversalInfoMap.get("rev_IN_ID");
	        	// Called with the fixed second argument 0, after the state is saved and before the
	        	// file is written.
	        	responseSunatCBService.updateReversalSunatConfirm(reversalRequestId,0);
				
                String rsRessuFilename = estadoCB.getInicio().getNombreArchivo();
                // The file goes under the configured SUNAT state directory, named as the stored
                // name plus .txt.
                Path rsRessuTextFilePath = pathService.getSunatStateDir().resolve(rsRessuFilename + ".txt");

                // The file is written last, after every database update; if writing throws, the
                // exception leaves handle and the transaction is rolled back.
                this.rsRessuCbFileProcessor.createBeanIOFile(rsRessuTextFilePath, estadoCB);

                logger.info("Archivo RS_RESSU_CB creado en ruta: {}", rsRessuTextFilePath);

            }
        }
        // Elapsed time is measured from the message timestamp rather than from the start of this
        // method, so 2500 ms logs as 2.5 s. No time is logged when an exception leaves the method.
        long diff = System.currentTimeMillis() - timestamp;
        logger.info("=========================== Fin del proceso. Tiempo de proceso: {} s ===========================", (diff / 1000.0));
    }

    /**
     * Builds the unsaved entity with PENDING local state, the response code as text, the response
     * date parsed back with the pattern used in handle, created and updated set to the same
     * instant, and one message per RespuestaMensaje.
     */
    private ReversalSunatState createReversalSunatState(EstadoComunicadoBaja estadoCB) throws Exception {
        final ReversalSunatState reversalSunatState = new ReversalSunatState();

        reversalSunatState.setName(estadoCB.getInicio().getNombreArchivo());
        reversalSunatState.setState(RemoteVoucherState.PENDING.value());
        reversalSunatState.setSunatState(estadoCB.getCabecera().getRespuesta().toString());

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date now = new Date(System.currentTimeMillis());

        if (estadoCB.getCabecera().getFechaRespuesta() != null) {
            // format.parse throws ParseException for a string outside the pattern, and the
            // exception propagates out of handle.
            reversalSunatState.setSunatResponseAt(format.parse(estadoCB.getCabecera().getFechaRespuesta()));
        }
        reversalSunatState.setCreatedAt(now);
        reversalSunatState.setUpdatedAt(now);

        if (estadoCB.getMensajes() != null) {
            for (RespuestaMensaje respuestaMensaje : estadoCB.getMensajes()) {
                ReversalSunatStateMessage rstm = new ReversalSunatStateMessage();
                // Message codes are stored as text, so 3 becomes "3".
                rstm.setCode(respuestaMensaje.getCodigoMensaje().toString());
                rstm.setDescription(respuestaMensaje.getMensaje());
                reversalSunatState.addMessage(rstm);
            }
        }

        return reversalSunatState;
    }
}
