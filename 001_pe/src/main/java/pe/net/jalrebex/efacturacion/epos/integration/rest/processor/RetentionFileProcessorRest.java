/*
 * Handles one retention RQ file received over REST. The Base64 content is decoded as UTF-8,
 * checked for blank lines and parsed by BeanIO into an ArchivoRetencion; any failure becomes one
 * readable message thrown as a BeanIOException. A parsed file goes to the retention service, which
 * returns the request metadata. From that metadata a valid response is built, rendered as RS text,
 * given QR code bytes and saved with the request. The REST DTO returned to the caller is converted
 * from the same response object, and the whole run uses its own new transaction.
 */
package pe.net.jalrebex.efacturacion.epos.integration.rest.processor;

import com.baidu.unbiz.fluentvalidator.ValidationError;
import com.google.common.base.Charsets;
import com.google.common.base.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;
import javax.xml.bind.DatatypeConverter;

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

import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion.ArchivoRetencion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.retencion.response.ArchivoRetencionResponse;
import pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response.ResponseRegisterAdminRS;
import pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response.ResponseRegisterRQDto;
import pe.net.jalrebex.efacturacion.epos.commons.qrcode.QrcodeUtil;
import pe.net.jalrebex.efacturacion.epos.config.condition.EposConditions;
import pe.net.jalrebex.efacturacion.epos.dto.FileRQDto;
import pe.net.jalrebex.efacturacion.epos.entity.RequestMetadata;
import pe.net.jalrebex.efacturacion.epos.exception.EposErrorCodes;
import pe.net.jalrebex.efacturacion.epos.integration.text.processor.VoucherUtils;
import pe.net.jalrebex.efacturacion.epos.service.RequestService;
import pe.net.jalrebex.efacturacion.epos.service.RetencionService;
import pe.net.jalrebex.efacturacion.epos.support.beanio.BeanIOFileProcessor;

@Component
@Conditional(EposConditions.RestFullIntegration.class)
public class RetentionFileProcessorRest extends VoucherFileProcessorRest {

    private static final Logger logger = LoggerFactory.getLogger(RetentionFileProcessorRest.class);

    /**
     * Parses the decoded RQ text; the cast in process relies on this processor's mapping producing
     * an ArchivoRetencion.
     */
    @Autowired
    @Qualifier("rqFileProcessorRetencion")
    private BeanIOFileProcessor rqFileProcessorRetencion;


    @Autowired
    @Qualifier("rsFileProcessor")
    private BeanIOFileProcessor rsFileProcessor;

    /**
     * Renders the ArchivoRetencionResponse into the RS text stored in the metadata before saving.
     */
    @Autowired
    @Qualifier("rsFileProcessorRetencion")
    private BeanIOFileProcessor rsFileProcessorRetencion;


    @Autowired
    private RetencionService retencionService;

    @Autowired
    private RequestService requestService;

    /**
     * Converts the domain response into the REST DTO returned to the caller.
     */
    @Autowired
    @Qualifier("eposWebConversionService")
    private ConversionService conversionService;

    /**
     * REQUIRES_NEW suspends any caller transaction and gives each file its own, and rollbackFor =
     * Exception.class rolls it back on checked exceptions as well as runtime ones. The timestamp
     * header is unboxed to compute the elapsed time, so it must not be null.
     */
    @Transactional(propagation = Propagation.REQUIRES_NEW, rollbackFor = Exception.class)
    public ResponseRegisterAdminRS process(FileRQDto rq, @Header("timestamp") Long timestamp,
            @Header("isBarcodeAsImage") boolean isBarcodeAsImage) throws Exception {
        ResponseRegisterRQDto responseRegisterRQDto = new ResponseRegisterRQDto();
        ResponseRegisterAdminRS responseRegisterAdminRS = new ResponseRegisterAdminRS();

        // The file content arrives Base64-encoded; it is decoded to bytes and read as UTF-8 before
        // any check or parse.
        String decodeContentRQ = new String(DatatypeConverter.parseBase64Binary(rq.getContenidoArchivo()), Charsets.UTF_8);
        logger.info("======= Procesando el contenido del archivo RQ (RETENCION): {} =======", rq.getNombreArchivo());

        // messageException stays null only on success; any non-null value, even an empty string,
        // makes the file be rejected below.
        ArchivoRetencion archivoRetencion = null;
        String messageException = null;
        try {
            // A file containing an empty line is rejected without being parsed at all.
            if (!validarLineaVacia(decodeContentRQ)) {
                archivoRetencion = (ArchivoRetencion) rqFileProcessorRetencion.createBeanIOObject(decodeContentRQ);
            } else {
                messageException = "Error de Estructura : No se pueden enviar lineas vacias en el RQ";
            }
        } catch (Exception e) {
            logger.error("Error : " + e.getMessage());
            // A missing mandatory block gets one short fixed message. Only when no block matches,
            // and the result is "", are the detailed BeanIO errors collected.
            messageException = validateMessage(e.getMessage());
            if (messageException.isEmpty()) {
                // Exceptions that are not BeanIO ones are wrapped, so both kinds go through the
                // same error builder.
                List<ValidationError> errors = createFromBeanIOException(e instanceof BeanIOException ? (BeanIOException) e : new BeanIOException(e.getMessage(), e));
                for (ValidationError validationError : errors) {
                    //Armando mensaje de Error para adjuntar al RS
                    if (!messageException.isEmpty()) {
                        // Errors are joined with " | ", so two errors "A" and "B" give "A | B".
                        messageException += " | ";
                    }
                    // Los errores de fecha invalida se devuelven en espanol
                    if (validationError.getErrorMsg().split(":").length > 3
                            && validationError.getErrorMsg().split(":")[2].equals(" Type conversion error")
                            && validationError.getErrorMsg().split(":")[3].equals(" Invalid date")) {
                        // The message is split on ":". For "x: y: Type conversion error: Invalid
                        // date" the parts are "x", " y", " Type conversion error" and " Invalid
                        // date", which is why the tests above include the leading space. The first
                        // two parts are kept and the rest is replaced by the Spanish text; any
                        // parts after the fourth are dropped.
                        String errorMsg = new StringBuilder().append(validationError.getErrorMsg().split(":")[0]).append(": ")
                                .append(validationError.getErrorMsg().split(":")[1].toString()).append(": ")
                                .append("Error Tipo de Conversi\u00f3n : Fecha NO V\u00e1lida").toString();
                        validationError.setErrorMsg(errorMsg);
                    }
                    messageException += validationError.getErrorMsg();
                }
            }
        }
        // Throwing only after the loop puts every collected error into a single message.
        if (messageException != null) {
            throw new BeanIOException(messageException);// Armando el Ruteo a la cola de ERROR
        }
        // Reached only when parsing returned null without throwing.
        if (archivoRetencion == null) {
            throw new IllegalStateException("No se ha podido obtener informaci\u00f3n del archivo: " + rq.getNombreArchivo() +
                ". Por favor genere un nuevo archivo RQ con la misma informaci\u00f3n enviada en el archivo: " + rq.getNombreArchivo());
        }

        // The returned metadata is completed in the steps below and then saved; the response is
        // built from it together with the parsed file.
        RequestMetadata metadata = retencionService.manageRetention(rq.getNombreArchivo(), archivoRetencion);
        ArchivoRetencionResponse respuesta = VoucherUtils.createValidRespuestaRetencion(archivoRetencion, metadata);
        responseRegisterAdminRS = conversionService.convert(respuesta, ResponseRegisterAdminRS.class);

        // All metadata fields are set before saveRequestRetencion, which stores the metadata with
        // the parsed file and the response.
        metadata.setRqText(decodeContentRQ);
        metadata.setRsText(rsFileProcessorRetencion.createBeanIOContent(respuesta));
        metadata.setQrcode(metadata.getQrcode());
        // The QR code string set on the metadata is turned into image bytes stored next to it.
        metadata.setQrcodeBytes(QrcodeUtil.createQrcodeStream(metadata.getQrcode()));

        logger.info("Guardando la solicitud en base de datos ...");
        requestService.saveRequestRetencion(archivoRetencion, respuesta, metadata);
        responseRegisterRQDto = conversionService.convert(respuesta, ResponseRegisterRQDto.class);

        // Elapsed time is in milliseconds since the caller's timestamp and is logged in seconds,
        // so 2500 ms logs 2.5.
        long diff = System.currentTimeMillis() - timestamp;
        logger.info("======= Tiempo de procesamiento: {}s", (double) diff / 1000);
        return responseRegisterAdminRS;
    }
    

    // Traduce el error de registro faltante al bloque obligatorio del RQ
    private String validateMessage(String messageError) {
        // The checks run in order and none returns early, so if a message names several missing
        // records, the last match in this list wins. With no match the result is "", which process
        // reads as "use the detailed errors".
        String messageResponse = "";

        if (messageError.contains("Expected record 'lsComprobanteRetencion'")) {
            messageResponse = "El bloque de informacion HDOCU es mandatorio.";
        }

        if (messageError.contains("Expected record 'datosReceptor'")) {
            messageResponse = "El bloque de informacion HRECE es mandatorio.";
        }

        if (messageError.contains("Expected record 'correoRetencion'")) {
            messageResponse = "El bloque de informacion HMAIL es mandatorio.";
        }

        if (messageError.contains("Expected record 'datosRetencion'")) {
            messageResponse = "El bloque de informacion HDATO es mandatorio.";
        }

        if (messageError.contains("Expected record 'cabeceraRetencion'")) {
            messageResponse = "El bloque de informacion DCABE es mandatorio.";
        }

        if (messageError.contains("Expected record 'lsComprobanteRela'")) {
            messageResponse = "El bloque de informacion DREFR es mandatorio.";
        }

        if (messageError.contains("Expected record 'fin'")) {
            messageResponse = "El bloque de informacion END es mandatorio.";
        }

        return messageResponse;

    }

    /**
     * Splits on "\n" and returns true at the first line with no characters. String.split drops
     * trailing empty strings, so a final newline is not treated as a blank line. An empty input
     * still yields one empty element and so counts as blank. A line holding only spaces is not
     * empty and passes.
     */
    private Boolean validarLineaVacia(String rq) {
        Boolean vacio = false;
        try {
            String[] lineas = rq.split("\n");
            for (int i = 0; i < (lineas).length; i++) {
                String linea = lineas[i];

                if (linea.isEmpty()) {
                    vacio = true;
                    break;
                }

            }
        } catch (Exception e) {
            // Only the split can throw here, for example on a null input; the exception is printed
            // to standard output and the result stays false.
            System.out.println("Excepcion leyendo fichero : " + rq + ": " + e);
        }

        return vacio;
    }

    /**
     * A BeanReaderException carries per-record context, so it takes the detailed path. Any other
     * BeanIOException becomes one error with the structure-invalid code, using a fixed placeholder
     * text when its message is null.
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
        // For one record, record-level errors are collected first and then every error of every
        // field, each tagged with the structure-invalid code. For example, a field "fecha" with
        // two errors adds two entries of the form "Error en el campo: fecha. Mensaje: ...".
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

                // A record with only record-level errors, or none, stops here.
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

        // With no records read, the exception message is the only error available.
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
