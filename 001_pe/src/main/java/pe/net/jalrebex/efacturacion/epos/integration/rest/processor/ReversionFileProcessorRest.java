/*
 * Handles one cancellation (reversion) RQ file received over REST. The Base64 content is decoded
 * as UTF-8 and parsed by BeanIO into a PeticionReversion; parse errors are joined into one
 * BeanIOException. A parsed request is registered by the reversal service, which returns the id of
 * the request to reverse. A valid response is then built, rendered as RS text and saved together
 * with the raw RQ text and that id. The response is converted into the REST DTO that is returned,
 * all inside a new transaction that rolls back on any exception.
 */
package pe.net.jalrebex.efacturacion.epos.integration.rest.processor;

import com.baidu.unbiz.fluentvalidator.ValidationError;
import com.google.common.base.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;
import javax.xml.bind.DatatypeConverter;

import org.apache.tomcat.util.codec.binary.StringUtils;
import org.beanio.BeanIOException;
import org.beanio.BeanReaderException;
import org.beanio.RecordContext;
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
import pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.reversion.PeticionReversion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response.anulacion.ResponseComunicadoBajaRS;
import pe.net.jalrebex.efacturacion.epos.config.condition.EposConditions;
import pe.net.jalrebex.efacturacion.epos.dto.FileRQDto;
import pe.net.jalrebex.efacturacion.epos.exception.EposErrorCodes;
import pe.net.jalrebex.efacturacion.epos.integration.text.processor.VoucherUtils;
import pe.net.jalrebex.efacturacion.epos.service.ReversalRequestService;
import pe.net.jalrebex.efacturacion.epos.service.ReversalService;
import pe.net.jalrebex.efacturacion.epos.support.beanio.BeanIOFileProcessor;

/**
 * Procesamiento de Comunicados de BAJAS
 */

@Component
@Conditional(EposConditions.RestFullIntegration.class)
public class ReversionFileProcessorRest extends VoucherFileProcessorRest {

    private static final Logger logger = LoggerFactory.getLogger(ReversionFileProcessorRest.class);

    /**
     * Parses the decoded RQ text; the cast in process relies on this mapping producing a
     * PeticionReversion.
     */
    @Autowired
    @Qualifier("rqRvFileProcessor")
    private BeanIOFileProcessor rqRvFileProcessor;

    /**
     * Renders RespuestaComunicadoBaja into the RS text saved with the request.
     */
    @Autowired
    @Qualifier("rsCbFileProcessor")
    private BeanIOFileProcessor rsCbFileProcessor;

    @Autowired
    private ReversalService reversalService;

    @Autowired
    private ReversalRequestService reversalRequestService;

    @Autowired
    @Qualifier("eposWebConversionService")
    private ConversionService conversionService;

    /**
     * REQUIRES_NEW suspends any caller transaction and gives each file its own, and rollbackFor
     * also covers checked exceptions. The timestamp header is unboxed to compute the elapsed time,
     * so it must be present.
     */
    @Transactional(propagation = Propagation.REQUIRES_NEW, rollbackFor = Exception.class)
    public  ResponseComunicadoBajaRS process(FileRQDto rq, @Header("timestamp") Long timestamp) throws Exception {
        ResponseComunicadoBajaRS responseComunicadoBajaRS = new ResponseComunicadoBajaRS();

        // Decodes the bytes as UTF-8, the same charset the retention flow uses.
        String decodeContentRQ = StringUtils.newStringUtf8(DatatypeConverter.parseBase64Binary(rq.getContenidoArchivo()));
        logger.info("=========================== Procesando el contenido del archivo RQ (COMUNICADO DE BAJA): {} ===========================", rq.getNombreArchivo());

        // The type derived from the file name is only logged here.
        String typeDoc = VoucherUtils.getTypeCBRVFileName(rq.getNombreArchivo());
        logger.info(" Type : " + typeDoc);

        PeticionReversion solicitudReversion = null;
            // Unlike the retention flow, there is no blank-line check and no missing-block
            // translation, so every parse failure goes through the detailed error list. Any text
            // appended here rejects the file.
            String messageException = "";
            try {
                solicitudReversion = (PeticionReversion) rqRvFileProcessor.createBeanIOObject(decodeContentRQ);
            } catch (Exception e) {
                logger.error("Error : " + e.getMessage());
                // Non-BeanIO exceptions are wrapped so they share the same error builder.
                List<ValidationError> errors = createFromBeanIOException(e instanceof BeanIOException ? (BeanIOException) e : new BeanIOException(e.getMessage(), e));
                for (ValidationError validationError : errors) {
                    //Armando mensaje de Error para adjuntar al RS
                    if (!"".equals(messageException)) {
                        // Multiple errors are joined with " | ", so "A" and "B" become "A | B".
                        messageException += " | ";
                    }

                    // Los errores de fecha invalida se devuelven en espanol
                    if (validationError.getErrorMsg().split(":").length > 3
                            && validationError.getErrorMsg().split(":")[2].equals(" Type conversion error")
                            && validationError.getErrorMsg().split(":")[3].equals(" Invalid date")) {
                        // Invalid-date messages are rewritten as in the retention flow. For "x: y:
                        // Type conversion error: Invalid date" the first two ":" parts are kept
                        // and the rest is replaced by the Spanish text; parts past the fourth are
                        // lost.
                        String errorMsg = new StringBuilder().append(validationError.getErrorMsg().split(":")[0]).append(": ")
                                .append(validationError.getErrorMsg().split(":")[1].toString()).append(": ")
                                .append("Error Tipo de Conversi\u00f3n : Fecha NO V\u00e1lida").toString();
                        validationError.setErrorMsg(errorMsg);
                    }
                    messageException += validationError.getErrorMsg();
                }
            }
            // An error whose message is empty adds nothing, so the file is not rejected here; the
            // null check below rejects it instead.
            if (!"".equals(messageException)) {
                throw new BeanIOException(messageException);// Armando el Ruteo a la cola de ERROR
            }
        // Reached when parsing produced no object, whether or not an exception with empty text was
        // caught.
        if (solicitudReversion == null) {
            throw new IllegalStateException("No se ha podido obtener informacion del archivo: " + rq.getNombreArchivo() +
                ". Debe de generar un nuevo archivo RQ con ls misma informaci\u00f3n enviada en el archivo: " + rq.getNombreArchivo());
        }

        // The id returned by manageReversal is saved with the request so the request being
        // reversed can be identified.
        Integer requestToReverseId = 0;
        if (solicitudReversion != null) {
            requestToReverseId = reversalService.manageReversal(rq.getNombreArchivo(), solicitudReversion);
        }

        RespuestaComunicadoBaja respuesta = null;
        String rsText = null;
        if (solicitudReversion != null) {
            // Both the response and its RS text must exist before saving, because saveRequest
            // stores them together.
            respuesta = VoucherUtils.createValidRespuestaRV(solicitudReversion);
            rsText = rsCbFileProcessor.createBeanIOContent(respuesta);
        }
        // The decoded text is stored, not the Base64 input.
        String rqText = decodeContentRQ;
        logger.info("Guardando la solicitud en base de datos ...");
        if (solicitudReversion != null) {
            reversalRequestService.saveRequest(solicitudReversion, respuesta, rqText, rsText, requestToReverseId);
            responseComunicadoBajaRS = conversionService.convert(respuesta, ResponseComunicadoBajaRS.class);
        }
        // Elapsed milliseconds are divided by 1000 for the log, so 1200 ms logs 1.2.
        long diff = System.currentTimeMillis() - timestamp;
        logger.info("=========================== Fin del proceso. Tiempo de proceso: {} s ===========================", (double) diff / 1000);
        return responseComunicadoBajaRS;
    }

    /**
     * A BeanReaderException gets per-record detail. Any other exception becomes one
     * structure-invalid error, with a fixed placeholder when its message is null.
     */
    private List<ValidationError> createFromBeanIOException(BeanIOException e) {

        if (e instanceof BeanReaderException) {
            return createFromBeanReaderException((BeanReaderException) e);
        }

        ValidationError error = ValidationError.create(e.getMessage() == null ? "Excepcion sin mensaje de error: 'null'" : e.getMessage())
                .setErrorCode(EposErrorCodes.RQ_ESTRUCTURA_INVALIDA.val());

        return Collections.singletonList(error);
    }

    //Para validar estructura Archivo RQ - Mensaje detallado
    private List<ValidationError> createFromBeanReaderException(BeanReaderException e) {
        // Per record, record-level errors come first and then every error of each field, all
        // tagged with the structure-invalid code.
        Function<RecordContext, List<ValidationError>> getErrorsFromRecord = new Function<RecordContext, List<ValidationError>>() {
            @Nullable
            @Override
            public List<ValidationError> apply(RecordContext recordContext) {
                List<ValidationError> recordErrors = new ArrayList<>();

                if (recordContext.hasRecordErrors()) {
                    for (String error : recordContext.getRecordErrors()) {
                        recordErrors.add(ValidationError.create("Error en el archivo RQ; Mensaje: " + error)
                                .setErrorCode(EposErrorCodes.RQ_ESTRUCTURA_INVALIDA.val())
                        );
                    }
                }

                if (!recordContext.hasFieldErrors())
                    return recordErrors;

                for (String field : recordContext.getFieldErrors().keySet()) {
                    for (String error : recordContext.getFieldErrors(field)) {
                        recordErrors.add(ValidationError.create("Error en el campo: " + field + ". Mensaje: " + error)
                                .setErrorCode(EposErrorCodes.RQ_ESTRUCTURA_INVALIDA.val())
                        );
                    }
                }
                return recordErrors;
            }
        };

        List<ValidationError> errors = new ArrayList<>();

        // With no records read, the exception message is the only error reported.
        if (e.getRecordCount() == 0) {
            errors.add(ValidationError.create(e.getMessage())
                    .setErrorCode(EposErrorCodes.RQ_ESTRUCTURA_INVALIDA.val())
            );
        } else {
            for (int i = 0; i < e.getRecordCount(); i++) {
                // Records without a context, or without errors, add nothing. If no record had
                // errors, the exception message itself is the only error.
                if (e.getRecordContext(i) != null) {
                    List<ValidationError> currentErrors = getErrorsFromRecord.apply(e.getRecordContext(i));
                    if (currentErrors != null && !currentErrors.isEmpty())
                        errors.addAll(currentErrors);
                }
            }
            if (errors.isEmpty()) {
                errors.add(ValidationError.create(e.getMessage())
                        .setErrorCode(EposErrorCodes.RQ_ESTRUCTURA_INVALIDA.val())
                );
            }
        }

        return errors;
	}

}
