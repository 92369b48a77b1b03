/*
 * Turns a failed RQ text-file intake into an error RS file plus database records. handleError
 * takes the RQ file and the cause from the error message. It builds an error response whose type
 * depends on the exception kind and on the third underscore-separated token of the RQ name. It
 * renders that response through one of three BeanIO processors into a temp file and records the
 * request, its raw text and the RS text. It then copies the RS to the client output directory and
 * moves it to the processed directory. The private helpers turn BeanIO parse failures into
 * ValidationError lists and persist the three response variants.
 */
package pe.net.jalrebex.efacturacion.epos.integration.text.processor;

import com.baidu.unbiz.fluentvalidator.ValidationError;
import com.google.common.base.Function;
import com.google.common.base.Joiner;
import com.google.common.base.Splitter;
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
import java.util.Map;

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

import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.perception.response.ArchivoPercepcionResponse;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.perception.response.MensajePercepcionResponse;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.respuesta.Respuesta;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.respuesta.RespuestaMensaje;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion.response.ArchivoRetencionResponse;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion.response.MensajeRetencion;
import pe.net.jalrebex.efacturacion.epos.config.condition.EposConditions;
import pe.net.jalrebex.efacturacion.epos.entity.Request;
import pe.net.jalrebex.efacturacion.epos.entity.RequestMetadata;
import pe.net.jalrebex.efacturacion.epos.entity.RequestState;
import pe.net.jalrebex.efacturacion.epos.entity.Response;
import pe.net.jalrebex.efacturacion.epos.entity.ResponseType;
import pe.net.jalrebex.efacturacion.epos.exception.EposErrorCodes;
import pe.net.jalrebex.efacturacion.epos.exception.POSMessageException;
import pe.net.jalrebex.efacturacion.epos.exception.VoucherAlreadyExistsException;
import pe.net.jalrebex.efacturacion.epos.integration.FileGateway;
import pe.net.jalrebex.efacturacion.epos.properties.EposProperties;
import pe.net.jalrebex.efacturacion.epos.repository.command.RequestCommandRepository;
import pe.net.jalrebex.efacturacion.epos.repository.command.RequestMetadataCommandRepository;
import pe.net.jalrebex.efacturacion.epos.repository.command.ResponseCommandRepository;
import pe.net.jalrebex.efacturacion.epos.service.PathService;
import pe.net.jalrebex.efacturacion.epos.support.beanio.BeanIOFileProcessor;

/**
 * Created as a bean only when EposConditions.TextIntegration matches. It holds no per-call state,
 * so each handleError call works only on its own locals and the injected collaborators.
 */
@Component
@Conditional(EposConditions.TextIntegration.class)
public class OnInvalidRequestFileProcessor {

    private static final Logger logger = LoggerFactory.getLogger(OnInvalidRequestFileProcessor.class);

    /**
     * Renders the generic Respuesta used for type tokens 01, 03, 07, 08, RV and CB. The two
     * processors below render retention (20) and perception (40) responses, and the type token
     * picks which one is used.
     */
    @Autowired
    @Qualifier("rsFileProcessor")
    private BeanIOFileProcessor rsFileProcessor;

    @Autowired
    @Qualifier("rsFileProcessorRetencion")
    private BeanIOFileProcessor rsFileProcessorRetencion;

    @Autowired
    @Qualifier("rsFileProcessorPercepcion")
    private BeanIOFileProcessor rsFileProcessorPercepcion;

    @Autowired
    private RequestCommandRepository requestCommandRepository;

    @Autowired
    private ResponseCommandRepository responseCommandRepository;

    @Autowired
    private RequestMetadataCommandRepository requestMetadataCommandRepository;

    /**
     * Supplies the temp, output and processed directories; the RS file is built in the temp
     * directory before being copied and moved out of it.
     */
    @Autowired
    private PathService pathService;

    @Autowired
    private FileGateway fileGateway;

    @Autowired
    private EposProperties eposProperties;

    /**
     * REQUIRES_NEW gives the saves their own transaction, separate from any caller's, and
     * rollbackFor Exception makes checked IOExceptions roll them back too. Files already written,
     * copied or moved on disk are not undone by a rollback.
     */
    @Transactional(propagation = Propagation.REQUIRES_NEW, rollbackFor = Exception.class)
    public File handleError(Message<MessageHandlingException> message) throws IOException {
        // The failed message's payload is expected to be the RQ File; any other payload type makes
        // this cast throw.
        File rq = (File) message.getPayload().getFailedMessage().getPayload();
        // The exception is passed as an extra argument with no placeholder, so SLF4J logs it as
        // the throwable, with its stack trace.
        logger.error("Procesando la excepción lanzada al momento de recibir el archivo RQ: {} ...", rq.getPath(), message.getPayload());
        // The header timestamp of the failed message marks when processing started; the final log
        // subtracts it from the current time.
        long timestamp = message.getPayload().getFailedMessage().getHeaders().getTimestamp();
        String rqName = Files.getNameWithoutExtension(rq.getName());
        // Drops the first three characters of the RQ name and prefixes RS_, so "RQ_A_01_B" becomes
        // "RS_A_01_B"; a name shorter than three characters makes substring throw.
        String rsName = Joiner.on("_").join(Arrays.asList("RS", rqName.substring(3, rqName.length())));
        // Stays null if the type token matches none of the branches below. In that case no content
        // is rendered, nothing is saved and the final summary is not logged, though an RS file is
        // still written, copied and moved.
        Object respuesta = null;
        // getCause of the MessageHandlingException is the real failure; the chain below tests the
        // more specific type first.
        Throwable exception = message.getPayload().getCause();
        if (exception instanceof POSMessageException) {
            // Only reached for exceptions that are also POSMessageException. For types 01, 03, 07,
            // 08, RV and CB, the existing request data and the barcode-as-image setting are passed
            // so the response can describe the voucher already registered, while 20 and 40 get
            // only the errors.
            if (exception instanceof VoucherAlreadyExistsException) {
                VoucherAlreadyExistsException vaex = (VoucherAlreadyExistsException) exception;
                Map<String, Object> existingRequest = vaex.getExistingRequest();
                // The type token is the third underscore-separated part of the RQ name, so
                // "RQ_A_20_B" splits into RQ, A, 20, B and yields "20"; a name with fewer than
                // three parts throws here. matches needs the whole token to fit, so "010" matches
                // none of the patterns.
                if (rqName.split("\\_")[2].equals("20")) {
                    respuesta = VoucherUtils.createInvalidRespuestaRetencion(rsName, vaex.getErrors());
                }
                if (rqName.split("\\_")[2].equals("40")) {
                    respuesta = VoucherUtils.createInvalidRespuestaPercepcion(rsName, vaex.getErrors());
                }
                if (rqName.split("\\_")[2].matches("(01|03|07|08)")) {
                    respuesta = VoucherUtils.createInvalidRespuesta(rsName, vaex.getErrors(), existingRequest,
                            eposProperties.isBarcodeAsImage());
                }
                if (rqName.split("\\_")[2].matches("(RV|CB)")) {
                    respuesta = VoucherUtils.createInvalidRespuesta(rsName, vaex.getErrors(), existingRequest,
                            eposProperties.isBarcodeAsImage());
                }

            } else {
                // Other validation failures carry their own error list, which goes into the
                // response unchanged.
                POSMessageException mex = (POSMessageException) exception;
                if (rqName.split("\\_")[2].equals("20")) {
                    respuesta = VoucherUtils.createInvalidRespuestaRetencion(rsName, mex.getErrors());
                }
                if (rqName.split("\\_")[2].equals("40")) {
                    respuesta = VoucherUtils.createInvalidRespuestaPercepcion(rsName, mex.getErrors());
                }
                if (rqName.split("\\_")[2].matches("(01|03|07|08)")) {
                    respuesta = VoucherUtils.createInvalidRespuesta(rsName, mex.getErrors());
                }
                if (rqName.split("\\_")[2].matches("(RV|CB)")) {
                    respuesta = VoucherUtils.createInvalidRespuesta(rsName, mex.getErrors());
                }

            }

        } else if (exception instanceof BeanIOException) {
            // BeanIO parse failures become one ValidationError per record or field error, coded as
            // an invalid RQ structure.
            BeanIOException bex = (BeanIOException) exception;
            List<ValidationError> errors = createFromBeanIOException(bex);
            if (rqName.split("\\_")[2].equals("20")) {
                respuesta = VoucherUtils.createInvalidRespuestaRetencion(rsName, errors);
            }
            if (rqName.split("\\_")[2].equals("40")) {
                respuesta = VoucherUtils.createInvalidRespuestaPercepcion(rsName, errors);
            }
            if (rqName.split("\\_")[2].matches("(01|03|07|08)")) {
                respuesta = VoucherUtils.createInvalidRespuesta(rsName, errors);
            }
            if (rqName.split("\\_")[2].matches("(RV|CB)")) {
                respuesta = VoucherUtils.createInvalidRespuesta(rsName, errors);
            }

        } else {
            // Any other exception becomes a single ERROR_GENERICO error, with a fixed text when
            // the exception has no message so the response never carries a null message.
            ValidationError error = ValidationError.create(exception.getMessage() == null ? "Excepcion sin mensaje de error: 'null'" : exception.getMessage())
                    .setErrorCode(EposErrorCodes.ERROR_GENERICO.val());
            if (rqName.split("\\_")[2].equals("20")) {
                respuesta = VoucherUtils.createInvalidRespuestaRetencion(rsName, Collections.singletonList(error));
            }
            if (rqName.split("\\_")[2].equals("40")) {
                respuesta = VoucherUtils.createInvalidRespuestaPercepcion(rsName, Collections.singletonList(error));
            }
            if (rqName.split("\\_")[2].matches("(01|03|07|08)")) {
                respuesta = VoucherUtils.createInvalidRespuesta(rsName, Collections.singletonList(error));
            }
            if (rqName.split("\\_")[2].matches("(RV|CB)")) {
                respuesta = VoucherUtils.createInvalidRespuesta(rsName, Collections.singletonList(error));
            }
        }

        logger.error("Generando archivo RS invalido para el archivo RQ: {}", rq.getName());

        // The RS file takes the RS name plus .txt inside the temp output directory.
        Path processedPath = pathService.getOutputTempDir().resolve(rsName + ".txt");
        // A leftover file of the same name from an earlier failure for the same RQ is removed
        // first, and the removal is logged as a duplicate.
        if (java.nio.file.Files.exists(processedPath)) {
            logger.warn("El archivo RS: {} es duplicado. Eliminando el archivo anteriormente generado ...", processedPath);
            java.nio.file.Files.delete(processedPath);
        }

        // The empty default matters only when no branch matches; Splitter then yields a single
        // empty line.
        String rsContent = "";

        // Each branch casts respuesta to the type its matching create method built above, so these
        // token tests must stay in step with the ones in the exception branches.
        if (rqName.split("\\_")[2].equals("20")) {
            rsContent = rsFileProcessorRetencion.createBeanIOContent((ArchivoRetencionResponse) respuesta);
        }
        if (rqName.split("\\_")[2].equals("40")) {
            rsContent = rsFileProcessorPercepcion.createBeanIOContent((ArchivoPercepcionResponse) respuesta);
        }
        if (rqName.split("\\_")[2].matches("(01|03|07|08)")) {
            rsContent = rsFileProcessor.createBeanIOContent((Respuesta) respuesta);
        }
        if (rqName.split("\\_")[2].matches("(RV|CB)")) {
            rsContent = rsFileProcessor.createBeanIOContent((Respuesta) respuesta);
        }

        // Splitting on "\n" and writing the list as lines makes Files.write end every line, the
        // last included, with the platform line separator; a "\r" before a "\n" stays in the text.
        java.nio.file.Files.write(processedPath, Splitter.on("\n").splitToList(rsContent), StandardCharsets.UTF_8);

        logger.error("Archivo RS generado: {}", processedPath.toString());

        // Saving comes after the write because each save method reads the RS file back from disk
        // to store its text.
        if (rqName.split("\\_")[2].equals("20")) {
            saveInvalidRequestRetencion(rq, (ArchivoRetencionResponse) respuesta, processedPath.toFile());
        }
        if (rqName.split("\\_")[2].equals("40")) {
            saveInvalidRequestPercepcion(rq, (ArchivoPercepcionResponse) respuesta, processedPath.toFile());
        }
        if (rqName.split("\\_")[2].matches("(01|03|07|08)")) {
            saveInvalidRequest(rq, (Respuesta) respuesta, processedPath.toFile());
        }
        if (rqName.split("\\_")[2].matches("(RV|CB)")) {
            saveInvalidRequest(rq, (Respuesta) respuesta, processedPath.toFile());
        }

        logger.error("Generando copia de archivo RS, para el cliente ...");
        // The copy must come before the move, because the move takes the temp file away. The
        // output directory gets the client copy and the processed directory receives the temp file
        // itself.
        fileGateway.copy(processedPath.toFile(), pathService.getOutputDirAsString());

        fileGateway.move(processedPath.toFile(), pathService.getProcessedDirAsString());

        // Elapsed milliseconds since the failed message was created, divided by 1000d to log
        // seconds; for example, 2500 ms is logged as 2.5.
        long diff = System.currentTimeMillis() - timestamp;

        if (rqName.split("\\_")[2].equals("20")) {
            // Retention and perception responses count their getRespuestas entries and the generic
            // ones count getMensajes, so the logged number is the count of error entries in the
            // response.
            logger.info(
                    "======= Fin del proceso. RQ: {}, Cantidad de errores: {}, Tiempo de proceso: {} s =======",
                    rq.getName(), ((ArchivoRetencionResponse) respuesta).getRespuestas()
                            .size(),
                    diff / 1000d);
        }
        if (rqName.split("\\_")[2].equals("40")) {
            logger.info(
                    "======= Fin del proceso. RQ: {}, Cantidad de errores: {}, Tiempo de proceso: {} s =======",
                    rq.getName(), ((ArchivoPercepcionResponse) respuesta).getRespuestas()
                            .size(),
                    diff / 1000d);
        }
        if (rqName.split("\\_")[2].matches("(01|03|07|08)")) {
            logger.info(
                    "======= Fin del proceso. RQ: {}, Cantidad de errores: {}, Tiempo de proceso: {} s =======",
                    rq.getName(), ((Respuesta) respuesta).getMensajes()
                            .size(),
                    diff / 1000d);
        }
        if (rqName.split("\\_")[2].matches("(RV|CB)")) {
            logger.info(
                    "======= Fin del proceso. RQ: {}, Cantidad de errores: {}, Tiempo de proceso: {} s =======",
                    rq.getName(), ((Respuesta) respuesta).getMensajes()
                            .size(),
                    diff / 1000d);
        }
        // Returns the RQ file itself, not the RS file, so the receiver of the result can keep
        // handling the original request.
        return rq;
    }

    /**
     * Persists a failed request for the generic types. The Request row is saved first, since the
     * metadata and the response both point to it, followed by the raw RQ text and the error
     * response.
     */
    private void saveInvalidRequest(File rq, Respuesta respuesta, File rs) throws IOException {
        logger.error("Registrando la solicitud: {} como solicitud invalida ...", Files.getNameWithoutExtension(rq.getName()));
        Request request = new Request();
        request.setName(Files.getNameWithoutExtension(rq.getName()));
        request.setStateAsEnum(RequestState.INVALID_REQUEST);
        // createdAt and updatedAt share one Date instance, so both hold the same instant.
        request.setCreatedAt(new Date(System.currentTimeMillis()));
        request.setUpdatedAt(request.getCreatedAt());
        requestCommandRepository.save(request);

        RequestMetadata metadata = new RequestMetadata();
        // Reads the whole RQ file as UTF-8. A read failure throws IOException, which propagates
        // out of handleError and rolls back the request already saved in this transaction.
        String rqContent = Files.asCharSource(rq, StandardCharsets.UTF_8).read();
        metadata.setRqText(rqContent);
        metadata.setRequest(request);

        Response response = new Response();
        response.setName(Files.getNameWithoutExtension(rs.getName()));
        response.setTypeAsEnum(ResponseType.ERROR_RESPONSE);
        // Joins the mensaje text of each message with newlines, so two messages "A" and "B" give
        // "A\nB" and an empty list gives an empty string. Lists.transform is a lazy view, and
        // Joiner walks it once.
        response.setMessage(Joiner.on("\n").join(Lists.transform(respuesta.getMensajes(), new Function<RespuestaMensaje, String>() {
            @Nullable
            @Override
            public String apply(RespuestaMensaje input) {
                return input.getMensaje();
            }
        })));
        // The stored RS text is read back from the file just written, so it includes the line
        // separators that Files.write added.
        String rsContent = Files.asCharSource(rs, StandardCharsets.UTF_8).read();
        response.setRsText(rsContent);
        response.setCreatedAt(new Date(System.currentTimeMillis()));
        response.setRequest(request);

        // Metadata and response are saved only after both are fully built, so a read failure above
        // leaves neither of them saved.
        requestMetadataCommandRepository.save(metadata);
        responseCommandRepository.save(response);
    }

    /**
     * Same steps as saveInvalidRequest for retention responses; the stored message joins each
     * MensajeRetencion's getDescripcionCodigoMensaje.
     */
    private void saveInvalidRequestRetencion(File rq, ArchivoRetencionResponse respuesta, File rs) throws IOException {
        logger.error("Registrando la solicitud: {} como solicitud invalida ...", Files.getNameWithoutExtension(rq.getName()));
        Request request = new Request();
        request.setName(Files.getNameWithoutExtension(rq.getName()));
        request.setStateAsEnum(RequestState.INVALID_REQUEST);
        request.setCreatedAt(new Date(System.currentTimeMillis()));
        request.setUpdatedAt(request.getCreatedAt());
        requestCommandRepository.save(request);

        RequestMetadata metadata = new RequestMetadata();
        String rqContent = Files.asCharSource(rq, StandardCharsets.UTF_8).read();
        metadata.setRqText(rqContent);
        metadata.setRequest(request);

        Response response = new Response();
        response.setName(Files.getNameWithoutExtension(rs.getName()));
        response.setTypeAsEnum(ResponseType.ERROR_RESPONSE);
        response.setMessage(Joiner.on("\n").join(Lists.transform(respuesta.getRespuestas(), new Function<MensajeRetencion, String>() {
            @Nullable
            @Override
            public String apply(MensajeRetencion input) {
                return input.getDescripcionCodigoMensaje();
            }
        })));
        String rsContent = Files.asCharSource(rs, StandardCharsets.UTF_8).read();
        response.setRsText(rsContent);
        response.setCreatedAt(new java.util.Date(System.currentTimeMillis()));
        response.setRequest(request);

        requestMetadataCommandRepository.save(metadata);
        responseCommandRepository.save(response);
    }

    /**
     * Same steps for perception responses; the stored message joins each
     * MensajePercepcionResponse's getDescripcionCodigoMensaje.
     */
    private void saveInvalidRequestPercepcion(File rq, ArchivoPercepcionResponse respuesta, File rs) throws IOException {
        logger.error("Registrando la solicitud: {} como solicitud invalida ...", Files.getNameWithoutExtension(rq.getName()));
        Request request = new Request();
        request.setName(Files.getNameWithoutExtension(rq.getName()));
        request.setStateAsEnum(RequestState.INVALID_REQUEST);
        request.setCreatedAt(new Date(System.currentTimeMillis()));
        request.setUpdatedAt(request.getCreatedAt());
        requestCommandRepository.save(request);

        RequestMetadata metadata = new RequestMetadata();
        String rqContent = Files.asCharSource(rq, StandardCharsets.UTF_8).read();
        metadata.setRqText(rqContent);
        metadata.setRequest(request);

        Response response = new Response();
        response.setName(Files.getNameWithoutExtension(rs.getName()));
        response.setTypeAsEnum(ResponseType.ERROR_RESPONSE);
        response.setMessage(Joiner.on("\n").join(Lists.transform(respuesta.getRespuestas(), new Function<MensajePercepcionResponse, String>() {
            @Nullable
            @Override
            public String apply(MensajePercepcionResponse input) {
                return input.getDescripcionCodigoMensaje();
            }
        })));
        String rsContent = Files.asCharSource(rs, StandardCharsets.UTF_8).read();
        response.setRsText(rsContent);
        response.setCreatedAt(new java.util.Date(System.currentTimeMillis()));
        response.setRequest(request);

        requestMetadataCommandRepository.save(metadata);
        responseCommandRepository.save(response);
    }

    /**
     * A BeanReaderException carries per-record contexts and is expanded in detail. Any other
     * BeanIOException becomes one RQ_ESTRUCTURA_INVALIDA error, using its message or a fixed text
     * when the message is null.
     */
    private List<ValidationError> createFromBeanIOException(BeanIOException e) {
        if (e instanceof BeanReaderException) {
            return createFromBeanReaderException((BeanReaderException) e);
        } else {
            ValidationError error = ValidationError.create(e.getMessage() == null ? "Excepcion sin mensaje de error: 'null'" : e.getMessage())
                    .setErrorCode(EposErrorCodes.RQ_ESTRUCTURA_INVALIDA.val());
            return Collections.singletonList(error);
        }
    }

    private List<ValidationError> createFromBeanReaderException(BeanReaderException e) {
        // Collects every error of one record: the record-level errors first, then each field's
        // errors, in the order getFieldErrors().keySet() returns them.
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
                // Without field errors, only the record-level errors are returned, which may be an
                // empty list.
                if (!recordContext.hasFieldErrors()) {
                    return recordErrors;
                }
                // Adds one error per message of each field; for example, a record with one record
                // error and a field "total" with two messages yields three errors.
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
        // With no record contexts at all, the failure is not tied to a record, so the exception
        // message becomes the only error.
        if (e.getRecordCount() == 0) {
            errors.add(ValidationError.create(e.getMessage())
                    .setErrorCode(EposErrorCodes.RQ_ESTRUCTURA_INVALIDA.val()));
        } else {
            for (int i = 0; i < e.getRecordCount(); i++) {
                // A context may be null at some indexes; those are skipped.
                if (e.getRecordContext(i) != null) {
                    List<ValidationError> currentErrors = getErrorsFromRecord.apply(e.getRecordContext(i));
                    if (currentErrors != null && !currentErrors.isEmpty()) {
                        errors.addAll(currentErrors);
                    }
                }
            }
            // If no record context produced an error, the exception message is used instead, so
            // the caller always gets at least one error for the response.
            if (errors.isEmpty()) {
                errors.add(ValidationError.create(e.getMessage())
                        .setErrorCode(EposErrorCodes.RQ_ESTRUCTURA_INVALIDA.val()));
            }
        }
        return errors;
    }
}
