/*
 * Turns one Base64-encoded cancellation-notice request file into a stored request and a REST
 * response. The text is decoded, parsed into a SolicitudComunicadoBaja by one BeanIO processor,
 * and handed to ReversalService, which returns the id of the request to reverse. A response object
 * is built from the parsed request and rendered to text by a second BeanIO processor. Both texts,
 * the parsed objects and the id are saved together, and the response is converted for the caller.
 * Everything runs in its own transaction.
 */
package pe.net.jalrebex.efacturacion.epos.integration.rest.processor;

import javax.xml.bind.DatatypeConverter;

import org.apache.tomcat.util.codec.binary.StringUtils;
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

import pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.respuesta.RespuestaComunicadoBaja;
import pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.solicitud.SolicitudComunicadoBaja;
import pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response.anulacion.ResponseComunicadoBajaRS;
import pe.net.jalrebex.efacturacion.epos.config.condition.EposConditions;
import pe.net.jalrebex.efacturacion.epos.dto.FileRQDto;
import pe.net.jalrebex.efacturacion.epos.integration.text.processor.VoucherUtils;
import pe.net.jalrebex.efacturacion.epos.service.ReversalRequestService;
import pe.net.jalrebex.efacturacion.epos.service.ReversalService;
import pe.net.jalrebex.efacturacion.epos.support.beanio.BeanIOFileProcessor;

@Component
@Conditional(EposConditions.RestFullIntegration.class)
public class ComunicadoDeBajaFileProcessorRest extends VoucherFileProcessorRest {
    private static final Logger logger = LoggerFactory.getLogger(ComunicadoDeBajaFileProcessorRest.class);

    /**
     * Reads the decoded RQ text into a SolicitudComunicadoBaja; its output is cast, so it must be
     * configured for that type.
     */
    @Autowired
    @Qualifier("rqCbFileProcessor")
    private BeanIOFileProcessor rqCbFileProcessor;

    /**
     * Writes a RespuestaComunicadoBaja back to the fixed RS text format that is stored next to the
     * request.
     */
    @Autowired
    @Qualifier("rsCbFileProcessor")
    private BeanIOFileProcessor rsCbFileProcessor;


    @Autowired
    private ReversalService reversalService;

    @Autowired
    private ReversalRequestService reversalRequestService;

    /**
     * Maps the internal RespuestaComunicadoBaja to the REST DTO returned to the caller.
     */
    @Autowired
    @Qualifier("eposWebConversionService")
    private ConversionService conversionService;

    /**
     * REQUIRES_NEW suspends any caller transaction, and rollbackFor Exception makes checked
     * exceptions roll back too, so a failed parse or save leaves nothing half-written.
     */
    @Transactional(propagation = Propagation.REQUIRES_NEW, rollbackFor = Exception.class)
    public ResponseComunicadoBajaRS process(FileRQDto rq, @Header("timestamp") Long timestamp) throws Exception {
        // This placeholder is replaced by the converted response once the request is saved.
        ResponseComunicadoBajaRS responseComunicadoBajaRS = new ResponseComunicadoBajaRS();

        // The file content arrives as Base64 and is decoded to bytes, then read as UTF-8 text,
        // which every later step works on.
        String decodeContentRQ = StringUtils.newStringUtf8(DatatypeConverter.parseBase64Binary(rq.getContenidoArchivo()));

        logger.info("=========================== Procesando el contenido del archivo RQ (COMUNICADO DE BAJA): {} ===========================", rq.getNombreArchivo());

        // The type is only logged; nothing below branches on it.
        String typeDoc = VoucherUtils.getTypeCBRVFileName(rq.getNombreArchivo());
        logger.info(" Type : " + typeDoc);

        /* Manejo del archivo CB*/
        SolicitudComunicadoBaja solicitud = null;
        solicitud = (SolicitudComunicadoBaja) rqCbFileProcessor.createBeanIOObject(decodeContentRQ);

        // A null parse result stops the flow before any reversal or save, and the exception rolls
        // back the transaction.
        if (solicitud == null) {
            throw new IllegalStateException("No se ha podido obtener informacion del archivo: " + rq.getNombreArchivo() + ". Debe de generar un nuevo archivo RQ con ls misma información enviada en el archivo: " + rq.getNombreArchivo());
        }

        // Starts at 0 and is replaced by the id that manageReversal returns, which saveRequest
        // later stores with the request.
        Integer requestToReverseId = 0;

        //Analiza y establece que solicitudes sera la que sera dada de baja
        if (solicitud != null) {
            requestToReverseId = reversalService.manageReversal(rq.getNombreArchivo(), solicitud);
        }

        RespuestaComunicadoBaja respuesta = null;
        String rsText = null;
        if (solicitud != null) {

            // The response comes from the parsed request alone; it does not depend on the reversal
            // id.
            respuesta = VoucherUtils.createValidRespuestaCB(solicitud);

            //Crea el contenido del archivo RS
            rsText = rsCbFileProcessor.createBeanIOContent(respuesta);

        }
        // The raw decoded text is stored unchanged as the RQ copy.
        String rqText = decodeContentRQ;

        logger.info("Guardando la solicitud en base de datos ...");
        if (solicitud != null) {
            // Must run after rsText is built, because the saved record holds both RQ and RS texts.
            reversalRequestService.saveRequest(solicitud, respuesta, rqText, rsText, requestToReverseId);
            responseComunicadoBajaRS = conversionService.convert(respuesta, ResponseComunicadoBajaRS.class);
        }
        // Elapsed time is measured from the caller's timestamp header, so that header must be
        // non-null. Example: 2500 ms becomes 2.5 s, because dividing by 1000.0 keeps the fraction.
        long diff = System.currentTimeMillis() - timestamp.longValue();
        logger.info("=========================== Fin del proceso. Tiempo de proceso: {} s ===========================", Double.valueOf(diff / 1000.0D));

        return responseComunicadoBajaRS;
    }


}
