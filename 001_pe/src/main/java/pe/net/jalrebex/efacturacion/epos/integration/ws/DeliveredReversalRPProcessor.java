/*
 * Takes one pending reversal record, rebuilds the request from its stored text, sends it to the
 * egestor service and records the outcome. handle parses the text in the map entry
 * rev_CLOB_RQ_TEXT with rqRvFileProcessor and converts it to the service's summary type. It then
 * fills in point-of-sale data from the request header and from EposProperties and hands it to
 * EgestorReversalRVGateway. The gateway turns failures into a negative result instead of throwing,
 * so success or failure reaches this class only through isAtNivelResultado. A rejected send marks
 * the stored reversal invalid and writes an RS_RESSU_RV state file under the SUNAT state
 * directory; an accepted one only marks it sent.
 */
package pe.net.jalrebex.efacturacion.epos.integration.ws;

import java.nio.file.Path;
import java.util.Date;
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

import pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.estado.EstadoCabeceraReversion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.estado.EstadoReversion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.respuesta.RespuestaReversion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.reversion.PeticionReversion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.solicitud.SolicitudComunicadoBaja;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.respuesta.RespuestaMensaje;
import pe.net.jalrebex.efacturacion.epos.config.condition.EposConditions;
import pe.net.jalrebex.efacturacion.epos.properties.EposProperties;
import pe.net.jalrebex.efacturacion.epos.service.PathService;
import pe.net.jalrebex.efacturacion.epos.service.ReversalRequestService;
import pe.net.jalrebex.efacturacion.epos.support.beanio.BeanIOFileProcessor;
import pe.net.jalrebex.efacturacion.epos.support.jaxb.ws.tci.ENPuntoVentaConfiguracion;
import pe.net.jalrebex.efacturacion.epos.ws_ecica.asmx.EneResumenReversion;
import pe.net.jalrebex.efacturacion.epos.ws_ecica.asmx.EnsRespuesta;
import pe.net.jalrebex.efacturacion.epos.ws_ecica.asmx.RegistrarRRPOS;

/**
 * The bean exists only when the ReversalRVIntegration condition matches, the same condition that
 * enables EgestorReversalRVGateway, so the gateway this class injects is present whenever this
 * class is.
 */
@Component
@Conditional(EposConditions.ReversalRVIntegration.class)
public class DeliveredReversalRPProcessor {

    private static final Logger logger = LoggerFactory.getLogger(DeliveredReversalRPProcessor.class);

    @SuppressWarnings("unused")
    private static final Integer MAX_RECORD_ATTEMPTS = 10;

    @Autowired
    private EposProperties eposProperties;
    /**
     * Parses the stored request text into a PeticionReversion; handle casts the result, so a
     * parser set up for another record type fails with ClassCastException.
     */
    @Autowired
    @Qualifier("rqRvFileProcessor")
    private BeanIOFileProcessor rqRvFileProcessor;
    @Autowired
    @Qualifier("rsReversionFileProcessor")
    private BeanIOFileProcessor rsReversionFileProcessor;
    /**
     * Writes the RS_RESSU_RV state file from an EstadoReversion, only when the egestor rejects the
     * reversal.
     */
    @Autowired
    @Qualifier("rsRessuReversionFileProcessor")
    private BeanIOFileProcessor rsRessuReversionFileProcessor;
    /**
     * Maps the parsed PeticionReversion to the EneResumenReversion the egestor service expects;
     * handle then overwrites the POS fields of that result.
     */
    @Autowired
    @Qualifier("eposWebConversionService")
    private ConversionService reversalConversionService;
    @Autowired
    private EgestorReversalRVGateway egestorReversalRVGateway;
    @Autowired
    private ReversalRequestService reversalRequestService;
    @Autowired
    private PathService pathService;

	/**
	 * Any exception, checked ones included, rolls back the transaction, so a parse error, an empty
	 * reversal list or a failed file write also undoes a status update made earlier in the call.
	 * The timestamp header is the message time in milliseconds and is used only to log the elapsed
	 * time.
	 */
	@Transactional(propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
    public void handle(Map<String, Object> reverseToSend, @Header(name = "timestamp") Long timestamp) throws Exception {

        logger.info("=========================== Inicio del procesamiento de Reversiones entregadas ===========================");

        // The stored request text is the only input to the send; rev_IN_ID and rq_IN_ID are read
        // later, only to update the stored status.
        String rqText = (String) reverseToSend.get("rev_CLOB_RQ_TEXT");

        SolicitudComunicadoBaja solicitudCB = null;
        PeticionReversion solicitudRV = null;
        EnsRespuesta responseRP = null;

        solicitudRV = (PeticionReversion) rqRvFileProcessor.createBeanIOObject(rqText);
        EneResumenReversion registrarReversion = reversalConversionService.convert(solicitudRV, EneResumenReversion.class);
        ENPuntoVentaConfiguracion.createFromEposPropertiesRP(eposProperties);
        // Sucursal and sistema de emision come from the request's own header, while punto de venta
        // and MAC come from local properties; the integration type is fixed to POS.
        registrarReversion.getEntDatoResumenReversion().getEntDatosPOS().setAtSucursal(solicitudRV.getInicio().getSucursal());
        registrarReversion.getEntDatoResumenReversion().getEntDatosPOS().setAtSistemaEmision(solicitudRV.getInicio().getSistemaEmision());
        registrarReversion.getEntDatoResumenReversion().getEntDatosPOS().setAtTipoIntegracion("POS");
        registrarReversion.getEntDatoResumenReversion().getEntDatosPOS().setAtPuntoVenta(eposProperties.getName());
        registrarReversion.getEntDatoResumenReversion().getEntDatosPOS().setAtMAC(eposProperties.getMac());
        // Only the first reversal in the list is named in the log and in the state file; an empty
        // list throws here, before anything is sent.
        logger.info("Enviando la Reversi\u00f3n del comprobante {} hacia el egestor", solicitudRV.getComprobanteReversionList().get(0).getCabecera().getCabeceraReversion().getIdentificadorUnico());
        RegistrarRRPOS registrarRR_POS=new RegistrarRRPOS();
        registrarRR_POS.setEntResumenReversion(registrarReversion);
        // Does not throw on a transport or SOAP failure: the gateway returns an EnsRespuesta with
        // nivel de resultado false, code -1 and the exception message instead.
        responseRP = egestorReversalRVGateway.sendReversionRP(registrarRR_POS);
        responseRP.isAtNivelResultado();
        // rq_IN_ID may be absent; a null requestId selects the update overloads that take only the
        // reversal id.
        Integer reversalRequestId = (Integer) reverseToSend.get("rev_IN_ID");
        Integer requestId = (Integer) reverseToSend.get(("rq_IN_ID"));
        String errorMessage = null;
        boolean isInvalid = false;

        logger.info("Respuesta obtenida del ws: {}", responseRP);

        // The two branches cover both boolean values, so exactly one status update runs per call.
        if (true == responseRP.isAtNivelResultado()) {
            if (requestId == null) {
                reversalRequestService.updateReversalRequestAsSent(reversalRequestId);
            } else {
                reversalRequestService.updateReversalRequestAsSent(reversalRequestId, requestId);
            }
        } else if (!responseRP.isAtNivelResultado()) {
            // A null message, from the service or from an exception without one, becomes a fixed
            // text, so the stored error and the file never carry null.
            errorMessage = (responseRP.getAtMensajeResultado() == null ? "Sin mensaje de error" : responseRP.getAtMensajeResultado());
            if (requestId == null) {
                // The false flag is passed on both invalid paths; its meaning lies in
                // ReversalRequestService.
                reversalRequestService.updateReversalAsInvalid(reversalRequestId, errorMessage, false);
            } else {
                reversalRequestService.updateReversalAsInvalid(reversalRequestId, requestId, errorMessage, false);
            }
            isInvalid = true;
        }
        // The state file is written only on rejection, after the status update and inside the same
        // transaction.
        if (isInvalid) {
            logger.error("Generando archivo RS_RESSU_RV indicando que la reversion no fue enviada ...");
            RespuestaReversion respuestaReversion=new RespuestaReversion();
            EstadoCabeceraReversion estadoCabeceraReversion=new EstadoCabeceraReversion();
            RespuestaMensaje respuestaMensaje = new RespuestaMensaje();
            EstadoReversion estadoReversion=new EstadoReversion();
            estadoReversion.setInicio(solicitudRV.getInicio());
            estadoReversion.setFin(solicitudRV.getFin());
            estadoCabeceraReversion.setSecuencialComprobanteEnArchivo("1");
            estadoCabeceraReversion.setIdentificadorUnico(solicitudRV.getComprobanteReversionList().get(0).getCabecera().getCabeceraReversion().getIdentificadorUnico());
            // Tipo de comprobante 20 on the first detail selects summary type RR and any other
            // value selects RP; equals is called on the value, so a null tipo throws.
            if(solicitudRV.getComprobanteReversionList().get(0).getCabecera().getDetalleReversionList().get(0).getTipoComprobante().equals("20")){
                estadoCabeceraReversion.setTipoResumen("RR");
            }else{
                estadoCabeceraReversion.setTipoResumen("RP");
            }
            estadoCabeceraReversion.setRespuesta(4);
            estadoCabeceraReversion.setFechaRespuesta(new DateTime(solicitudRV.getComprobanteReversionList().get(0).getCabecera().getCabeceraReversion().getFechaGeneracion()).toString("yyyy-MM-dd"));
            Date now = new Date(System.currentTimeMillis());
            // The response date carried in the file is the moment of writing, formatted yyyy-MM-dd
            // HH:mm:ss.
            estadoCabeceraReversion.setFechaRespuesta(new DateTime(now).toString("yyyy-MM-dd HH:mm:ss"));
            // For a send that failed locally the gateway set code -1 and put the exception's hash
            // code in the hash field, so these values reach the file.
            estadoCabeceraReversion.setCodigoRespuesta(String.valueOf(responseRP.getAtCodigoError()));
            estadoCabeceraReversion.setDescripcionRespuestaSunatRespuestaRegistro(errorMessage);
            estadoCabeceraReversion.setCodigoHash(responseRP.getAtCodigoHash());
            estadoReversion.setCabecera(estadoCabeceraReversion);
            // The name joins RS_RESSU_RV_, the RUC, serie-numero of the first detail and the
            // current time; for RUC R, serie F001 and numero 5 it reads RS_RESSU_RV_R_F001-5_
            // followed by yyyyMMdd_HHmmss.
            estadoReversion.getInicio().setNombreArchivo("RS_RESSU_RV_" + eposProperties.getRuc() + "_" + solicitudRV.getComprobanteReversionList().get(0).getCabecera().getDetalleReversionList().get(0).getSerie() + "-" + solicitudRV.getComprobanteReversionList().get(0).getCabecera().getDetalleReversionList().get(0).getNumero() + "_" + DateTime.now().toString("yyyyMMdd_HHmmss"));
            String rsRessuFilename = estadoReversion.getInicio().getNombreArchivo();
            // The .txt extension is added only to the path; the name stored on inicio has none.
            Path rsRessuTextFilePath = pathService.getSunatStateDir().resolve(rsRessuFilename + ".txt");
            rsRessuReversionFileProcessor.createBeanIOFile(rsRessuTextFilePath, estadoReversion);
            logger.error("Archivo creado en ruta: {}", rsRessuTextFilePath);
        }

        // Elapsed time in seconds from the message timestamp; a timestamp 2500 ms old logs 2.5.
        long diff = System.currentTimeMillis() - timestamp;
        logger.info("=========================== Fin del proceso. Tiempo de proceso: {} s ===========================", (double) diff / (double) 1000);
    }
}
