/*
 * Turns a failed attempt to read a reversal-request (RQ) text file into an error response (RS)
 * file and an INVALID database record. handleError takes the MessageHandlingException and pulls
 * the original file and its header timestamp from the failed message. It maps the cause into
 * ValidationError entries, expanding BeanIO record and field errors when parsing failed, and
 * createInvalidRespuestaCB turns them into a response that rsCbFileProcessor writes into the
 * output temp directory. saveInvalidRequest stores the request and response texts. Only then is
 * the RS file copied to the output directory and moved to the processed directory, all inside one
 * new transaction.
 */
package pe.net.jalrebex.efacturacion.epos.integration.text.processor;

import com.baidu.unbiz.fluentvalidator.ValidationError;
import com.google.common.base.Function;
import com.google.common.base.Joiner;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.common.io.Files;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.annotation.Nullable;

import org.beanio.BeanIOException;
import org.beanio.BeanReaderException;
import org.beanio.RecordContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.Conditional;
import org.springframework.messaging.Message;
import org.springframework.messaging.MessageHandlingException;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

import pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.respuesta.RespuestaComunicadoBaja;
import pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.solicitud.DelimitadorComunicadoBaja;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.respuesta.RespuestaMensaje;
import pe.net.jalrebex.efacturacion.epos.config.condition.EposConditions;
import pe.net.jalrebex.efacturacion.epos.entity.ResponseType;
import pe.net.jalrebex.efacturacion.epos.entity.ReversalRequest;
import pe.net.jalrebex.efacturacion.epos.entity.ReversalRequestState;
import pe.net.jalrebex.efacturacion.epos.entity.ReversalResponse;
import pe.net.jalrebex.efacturacion.epos.exception.EposErrorCodes;
import pe.net.jalrebex.efacturacion.epos.exception.POSMessageException;
import pe.net.jalrebex.efacturacion.epos.integration.FileGateway;
import pe.net.jalrebex.efacturacion.epos.repository.command.ReversalRequestCommandRepository;
import pe.net.jalrebex.efacturacion.epos.repository.command.ReversalResponseRepository;
import pe.net.jalrebex.efacturacion.epos.service.PathService;
import pe.net.jalrebex.efacturacion.epos.support.beanio.BeanIOFileProcessor;

@Component
@Conditional(EposConditions.TextIntegration.class)
public class OnInvalidReversalRequestFileProcessor {

    private static final Logger logger = LoggerFactory.getLogger(OnInvalidReversalRequestFileProcessor.class);

    @Autowired
    private ReversalRequestCommandRepository reversalRequestCommandRepository;

    @Autowired
    private ReversalResponseRepository reversalResponseRepository;

    @Autowired
    private PathService pathService;

    @Autowired
    private FileGateway fileGateway;

    /**
     * Writer for the reversal response layout; createBeanIOFile renders a RespuestaComunicadoBaja
     * into the RS file at a given path.
     */
    @Autowired
    @Qualifier("rsCbFileProcessor")
    private BeanIOFileProcessor rsCbFileProcessor;

    /**
     * Runs in its own transaction (REQUIRES_NEW), and rollbackFor Exception also rolls back on
     * checked exceptions such as the IOException from reading or writing files, so a failure
     * undoes the INVALID rows saved here. Returns the original RQ file, not the RS file.
     */
    @Transactional(propagation = Propagation.REQUIRES_NEW, rollbackFor = Exception.class)
    public File handleError(Message<MessageHandlingException> message) throws IOException {
        // The failed message's payload is the RQ file that could not be processed; any other
        // payload type makes this cast throw ClassCastException.
        File rq = (File) message.getPayload().getFailedMessage().getPayload();
        logger.error("Procesando la excepcion lanzada al momento de recibir el comunicado de baja: {} ...", rq.getPath(), message.getPayload());

        // Obtener el timestamp enviado en el header.
        long timestamp = message.getPayload().getFailedMessage().getHeaders().getTimestamp();

        // Obtener el nombre del archivo RS, sin extension.
        String rqName = Files.getNameWithoutExtension(rq.getName());
        // Drops the first three characters of the RQ name and prefixes RS joined by an underscore,
        // e.g. RQ_20100_001 becomes RS_20100_001; a name shorter than three characters throws
        // StringIndexOutOfBoundsException.
        String rsName = Joiner.on("_").join(Arrays.asList("RS", rqName.substring(3, rqName.length())));

        // Obtener la excepcion generada a partir de la causa de la excepcion original lanzada al momento de procesar el archivo RQ.
        Throwable exception = message.getPayload().getCause();
        // The cause picks the error list: a POSMessageException carries its own validation errors,
        // a BeanIOException is expanded per record and field, and anything else becomes one
        // RQ_ESTRUCTURA_INVALIDA error holding the exception message.
        RespuestaComunicadoBaja respuesta;
        if (exception instanceof POSMessageException) {
            POSMessageException mex = ((POSMessageException) exception);
            respuesta = createInvalidRespuestaCB(rsName, mex.getErrors());
        } else if (exception instanceof BeanIOException) {
            BeanIOException bex = (BeanIOException) exception;
            List<ValidationError> errors = createFromBeanIOException(bex);
            respuesta = createInvalidRespuestaCB(rsName, errors);
        } else {
            ValidationError error = ValidationError.create(exception.getMessage())
                    .setErrorCode(EposErrorCodes.RQ_ESTRUCTURA_INVALIDA.val());
            respuesta = createInvalidRespuestaCB(rsName, Collections.singletonList(error));
        }

        // Generar el archivo RS invalido.
        logger.error("Generando archivo RS invalido para el archivo RQ; {}", rq.getName());
        // The RS file is written to the temp directory first, and a file of the same name left
        // there by an earlier failure of the same RQ is deleted so the new content replaces it.
        Path processedPath = pathService.getOutputTempDir().resolve(rsName + ".txt");
        if (java.nio.file.Files.exists(processedPath)) {
            logger.warn("El archivo RS: {} es duplicado. Eliminando el archivo anteriormente generado...", processedPath);
            java.nio.file.Files.delete(processedPath);
        }

        // Must come before saveInvalidRequest, because the stored response text is read back from
        // this file.
        File rs = rsCbFileProcessor.createBeanIOFile(processedPath, respuesta);
        logger.error("Archivo RS generado: {}", rs.getPath());

        // Guardar la solicitud en base de datos.
        saveInvalidRequest(rq, respuesta, rs);

        // Copiar el archivo RS al directorio de envio.
        logger.error("Generando copia del archivo RS, para el cliente ...");
        // The copy must happen before the move, because the move takes the file out of the temp
        // directory.
        fileGateway.copy(rs, pathService.getOutputDirAsString());

        // Mover al archivo RS al directorio de archivos procesados.
        fileGateway.move(rs, pathService.getProcessedDirAsString());
        // Elapsed milliseconds since the failed message's header timestamp, divided by 1000.0 for
        // the log.
        long diff = (System.currentTimeMillis() - timestamp);
        logger.info("=========================== Fin del proceso. Tiempo de proceso: {} ms ===========================", diff / 1000.0d);
        return rq;
    }

    /**
     * Builds a response whose start and end delimiters are the same object: they name the RS file,
     * declare one reversal document, and use "0" for emission point, emission system and branch.
     * Each ValidationError becomes one message with its code and text, in the same order.
     */
    private RespuestaComunicadoBaja createInvalidRespuestaCB(String rsFilename, List<ValidationError> errors) {
        RespuestaComunicadoBaja respuesta = new RespuestaComunicadoBaja();
        DelimitadorComunicadoBaja delimitador = new DelimitadorComunicadoBaja();
        delimitador.setNombreArchivo(rsFilename);
        delimitador.setCantidadComprobantesAnulacion(1);
        delimitador.setPuntoEmision("0");
        delimitador.setSistemaEmision("0");
        delimitador.setSucursal("0");
        respuesta.setInicio(delimitador);
        respuesta.setFin(delimitador);

        // Generar la lista de los mensajes.
        respuesta.setMensajes(Lists.transform(errors, new Function<ValidationError, RespuestaMensaje>() {
            // Lists.transform returns a lazy view, so this runs again on every access to a message
            // and yields a new RespuestaMensaje each time.
            @Override
            public RespuestaMensaje apply(ValidationError input) {
                RespuestaMensaje respuesta = new RespuestaMensaje();
                respuesta.setCodigoMensaje(input.getErrorCode());
                respuesta.setMensaje(input.getErrorMsg());
                return respuesta;
            }
        }));
        return respuesta;
    }

    /**
     * Saves the request first so that the response row can reference it. Both rows join
     * handleError's transaction. Example: RQ_X.txt is stored as request RQ_X with state INVALID,
     * its createdAt and updatedAt sharing one Date instance.
     */
    private void saveInvalidRequest(File rq, RespuestaComunicadoBaja respuesta, File rs) throws IOException {
        // Solicitud
        logger.error("Registrando la solicitud: {} como solicitud invalida ...", Files.getNameWithoutExtension(rq.getName()));
        ReversalRequest reversalRequest = new ReversalRequest();
        reversalRequest.setName(Files.getNameWithoutExtension(rq.getName()));
        reversalRequest.setReversalRequestStateAsEnum(ReversalRequestState.INVALID);
        reversalRequest.setCreatedAt(new Date(System.currentTimeMillis()));
        reversalRequest.setUpdatedAt(reversalRequest.getCreatedAt());

        // Contenido del archivo RQ.
        String rqContent = Files.asCharSource(rq, StandardCharsets.UTF_8).read();
        // The whole RQ file is stored verbatim as UTF-8 text.
        reversalRequest.setRqText(rqContent);
        reversalRequestCommandRepository.save(reversalRequest);

        // Respuesta
        ReversalResponse reversalResponse = new ReversalResponse();
        reversalResponse.setName(Files.getNameWithoutExtension(rs.getName()));
        reversalResponse.setTypeAsEnum(ResponseType.ERROR_RESPONSE);
        // The message is all response message texts joined by newlines, so two errors give
        // "first\nsecond"; the error codes are left out.
        reversalResponse.setMessage(
                Joiner.on("\n").join(
                        Iterables.transform(respuesta.getMensajes(), new Function<RespuestaMensaje, String>() {
                            @Nullable
                            @Override
                            public String apply(RespuestaMensaje input) {
                                return input.getMensaje();
                            }
                        })
                )
        );

        // Contenido del archivo RS.
        String rsContent = Files.asCharSource(rs, StandardCharsets.UTF_8).read();
        // The RS file can still be read from the temp directory, because the copy and move run
        // only after this method returns.
        reversalResponse.setRsText(rsContent);
        reversalResponse.setCreatedAt(new Date(System.currentTimeMillis()));
        reversalResponse.setReversalRequest(reversalRequest);
        reversalResponseRepository.save(reversalResponse);
    }

    /**
     * Only a BeanReaderException carries record contexts; any other BeanIOException becomes a
     * single structural error with its own message.
     */
    private List<ValidationError> createFromBeanIOException(BeanIOException e) {
        if (e instanceof BeanReaderException) {
            return createFromBeanReaderException((BeanReaderException) e);
        }

        ValidationError error = ValidationError.create(e.getMessage())
                .setErrorCode(EposErrorCodes.RQ_ESTRUCTURA_INVALIDA.val());
        return Collections.singletonList(error);
    }


    /**
     * Gathers one error for each record-level message and each field message across every record
     * context the exception reports, skipping null contexts. The result is never empty: with zero
     * records, or nothing gathered, the exception message becomes the single error. Example: one
     * record with one record error and two errors on one field yields three entries, the record
     * error first.
     */
    private List<ValidationError> createFromBeanReaderException(BeanReaderException e) {
        Function<RecordContext, List<ValidationError>> getErrorsFromRecord = new Function<RecordContext, List<ValidationError>>() {
            @Nullable
            @Override
            public List<ValidationError> apply(RecordContext recordContext) {
                List<ValidationError> recordErrors = new ArrayList<>();
                if (recordContext.hasRecordErrors()) {
                    for (String error : recordContext.getRecordErrors()) {
                        recordErrors.add(ValidationError.create("Error en el archivo RQ; Mensaje: " + error)
                                .setErrorCode(EposErrorCodes.RQ_ESTRUCTURA_INVALIDA.val()));
                    }
                }

                // A record can have record errors without field errors, so returning here keeps
                // those entries.
                if (!recordContext.hasFieldErrors()) {
                    return recordErrors;
                }

                for (String field : recordContext.getFieldErrors().keySet()) {
                    for (String error : recordContext.getFieldErrors(field)) {
                        recordErrors.add(ValidationError.create("Error en el campo: " + field + ". Mensaje: " + error)
                                .setErrorCode(EposErrorCodes.RQ_ESTRUCTURA_INVALIDA.val()));
                    }
                }
                return recordErrors;
            }
        };

        List<ValidationError> errors = new ArrayList<>();
        if (e.getRecordCount() == 0) {
            errors.add(ValidationError.create(e.getMessage()).setErrorCode(EposErrorCodes.RQ_ESTRUCTURA_INVALIDA.val()));
        } else {
            for (int i = 0; i < e.getRecordCount(); i++) {
                if (e.getRecordContext(i) != null) {
                    List<ValidationError> currentErrors = getErrorsFromRecord.apply(e.getRecordContext(i));
                    if (currentErrors != null && !currentErrors.isEmpty()) {
                        errors.addAll(currentErrors);
                    }
                }
            }
            // Records were present but held no errors, so the exception message is used and the RS
            // file still carries at least one message.
            if (errors.isEmpty()) {
                errors.add(ValidationError.create(e.getMessage()).setErrorCode(EposErrorCodes.RQ_ESTRUCTURA_INVALIDA.val()));
            }
        }
        return errors;
    }
}
