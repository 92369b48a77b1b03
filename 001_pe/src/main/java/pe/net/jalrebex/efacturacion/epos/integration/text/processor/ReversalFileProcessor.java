/*
 * Turns one RQ text file into a stored reversal request. The file name's type picks a BeanIO
 * reader: CB requests use one reader and any other type is read as an RV request. Parse failures
 * are folded into a single BeanIOException. A parsed request goes to
 * ReversalService.manageReversal, whose returned id is passed on when the request, its raw text
 * and a generated response are saved through ReversalRequestService. Only then do the inherited
 * processCB or processRV steps run. The method runs in its own new transaction that rolls back on
 * any exception, checked ones included.
 */
package pe.net.jalrebex.efacturacion.epos.integration.text.processor;

import com.baidu.unbiz.fluentvalidator.ValidationError;
import com.google.common.base.Function;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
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
import org.springframework.messaging.handler.annotation.Header;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

import pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.respuesta.RespuestaComunicadoBaja;
import pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.reversion.PeticionReversion;
import pe.net.jalrebex.efacturacion.epos.commons.domain.anulacion.solicitud.SolicitudComunicadoBaja;
import pe.net.jalrebex.efacturacion.epos.config.condition.EposConditions;
import pe.net.jalrebex.efacturacion.epos.exception.EposErrorCodes;
import pe.net.jalrebex.efacturacion.epos.service.ReversalRequestService;
import pe.net.jalrebex.efacturacion.epos.service.ReversalService;
import pe.net.jalrebex.efacturacion.epos.support.beanio.BeanIOFileProcessor;

@Component
@Conditional(EposConditions.TextIntegration.class)
public class ReversalFileProcessor extends VoucherFileProcessor {

    private static final Logger logger = LoggerFactory.getLogger(ReversalFileProcessor.class);

    @Autowired
    @Qualifier("rqCbFileProcessor")
    private BeanIOFileProcessor rqCbFileProcessor;

    @Autowired
    @Qualifier("rqRvFileProcessor")
    private BeanIOFileProcessor rqRvFileProcessor;

    @Autowired
    @Qualifier("rsCbFileProcessor")
    private BeanIOFileProcessor rsCbFileProcessor;

    @Autowired
    private ReversalService reversalService;

    @Autowired
    private ReversalRequestService reversalRequestService;

    /**
     * The file is returned unchanged. The timestamp header is the start time in milliseconds that
     * the elapsed-time log subtracts from the clock, so it must be present; a null header fails
     * when unboxed at the end.
     */
    @Transactional(propagation = Propagation.REQUIRES_NEW, rollbackFor = Exception.class)
    public File process(File rq, @Header("timestamp") Long timestamp) throws Exception {
        logger.info("=========================== Procesando el contenido del archivo RQ (COMUNICADO DE BAJA): {} ===========================", rq.getPath());
      
        // Only an exact "CB" selects the CB reader; every other type, including an unexpected one,
        // is parsed as an RV request, so at most one of the two request variables below is ever
        // set.
        String typeDoc = VoucherUtils.getTypeCBRVFileName(rq.getName());
        logger.info(" Type : "+typeDoc);
                        
        SolicitudComunicadoBaja solicitud = null;
        PeticionReversion solicitudReversion = null;
        // Collects every parse error message joined by " | "; staying empty is the signal that
        // parsing raised no errors.
        String messageException="";
     
        try {
            if (typeDoc.equals("CB")) {
                solicitud = (SolicitudComunicadoBaja) rqCbFileProcessor.createBeanIOObject(rq);
            } else {
                solicitudReversion = (PeticionReversion) rqRvFileProcessor.createBeanIOObject(rq);
            }
        } catch (Exception e) {
            logger.error("Error : "+e.getMessage());
           // Exceptions that are not BeanIOException are wrapped, keeping the original as cause,
           // so every failure goes through the same conversion into ValidationError entries.
           List<ValidationError> errors = createFromBeanIOException(e instanceof BeanIOException ? (BeanIOException) e : new BeanIOException(e.getMessage(), e));       
           for (ValidationError validationError: errors){
                if (!messageException.isEmpty()) {
                    messageException += " | ";
                }
                 // translate invalid date conversion errors into a Spanish message
                 if(validationError.getErrorMsg().split(":").length > 3 && validationError.getErrorMsg().split(":")[2].equals(" Type conversion error") ){
                    if(validationError.getErrorMsg().split(":")[3].equals(" Invalid date")){
                      String errorMsg= validationError.getErrorMsg().split(":")[0]+": "+validationError.getErrorMsg().split(":")[1].toString()+": "+""+"Error Tipo de Conversi\u00f3n : Fecha NO V\u00e1lida";
                      validationError.setErrorMsg(errorMsg);
                    }
                } 
                messageException += validationError.getErrorMsg();
           }
        }
    
        // Throwing here stops the request before any service call, so a file with errors is never
        // passed to manageReversal or saved.
        if (!messageException.isEmpty()) {
            throw new BeanIOException(messageException);
        }
        
        // Reached when the reader returned null without throwing, or when the error conversion
        // produced an empty list, leaving neither request set.
        if (solicitud == null && solicitudReversion == null) {
            throw new IllegalStateException("No se ha podido obtener informacion del archivo: " + rq.getName()
                    + ". Debe de generar un nuevo archivo RQ con ls misma informaci\u00f3n enviada en el archivo: " + rq.getName());
        }

        // Stays 0 only if neither branch runs, which the check above rules out. The id from
        // manageReversal is later handed to saveRequest, so this call must come first.
        Integer requestToReverseId = 0;
        if (solicitud != null) {
            requestToReverseId = reversalService.manageReversal(rq.getName(), solicitud);
        }

        if (solicitudReversion != null) {
            requestToReverseId =reversalService.manageReversal(rq.getName(), solicitudReversion);
        }
        
        RespuestaComunicadoBaja respuesta =null;
        String rsText= null;
        
        if (solicitud != null) {
           // The response is built as a valid answer from the request alone, and the same
           // rsCbFileProcessor serializes it for both CB and RV requests.
           respuesta = VoucherUtils.createValidRespuestaCB(solicitud);
           rsText = rsCbFileProcessor.createBeanIOContent(respuesta);
        }
        if (solicitudReversion != null) {
           respuesta = VoucherUtils.createValidRespuestaRV(solicitudReversion);
           rsText = rsCbFileProcessor.createBeanIOContent(respuesta);
        }       
        
        // The file is reread as UTF-8 text so the exact request text can be stored alongside the
        // parsed request and its response text.
        String rqText = new String(Files.readAllBytes(rq.toPath()), StandardCharsets.UTF_8);
        logger.info("Guardando la solicitud en base de datos ...");
             
        if (solicitud != null){
          reversalRequestService.saveRequest(solicitud, respuesta, rqText, rsText, requestToReverseId);          
        }
        if (solicitudReversion != null){
           reversalRequestService.saveRequest(solicitudReversion, respuesta, rqText, rsText, requestToReverseId);               
        }
        
       
        // These run only after the request has been saved; an exception from them still rolls back
        // this method's transaction.
        if (solicitud != null) {
            processCB(solicitud, respuesta, rsText);
        }

        if (solicitudReversion != null) {
            processRV(solicitudReversion, respuesta, rsText);
        }

        // Elapsed time is logged in seconds, e.g. a difference of 2500 ms logs 2.5.
        long diff = System.currentTimeMillis() - timestamp;
        logger.info("=========================== Fin del proceso. Tiempo de proceso: {} s ===========================", diff / 1000.0);
        return rq;
    }

    /**
     * Turns a BeanIO failure into ValidationError entries. Reader exceptions are expanded per
     * record. Any other exception becomes one error carrying its message, or fixed text when the
     * message is null. Every entry is tagged RQ_ESTRUCTURA_INVALIDA.
     */
    private List<ValidationError> createFromBeanIOException(BeanIOException e) {
        if (e instanceof BeanReaderException) {
            return createFromBeanReaderException((BeanReaderException) e);
        }

        ValidationError error = ValidationError.create(e.getMessage() == null ? "Excepcion sin mensaje de error: 'null'" : e.getMessage())
                .setErrorCode(EposErrorCodes.RQ_ESTRUCTURA_INVALIDA.val());
        return Collections.singletonList(error);
    }

    /**
     * Walks the record contexts held by the exception; when it holds none, the exception message
     * becomes the only error. Contexts that are null or yield no errors add nothing, so the list
     * can come back empty, in which case process throws nothing here and reaches its null-request
     * check instead.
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

                if (!recordContext.hasFieldErrors()) {
                    return recordErrors;
                }

                // Each field can hold several errors, and each becomes its own entry shaped "Error
                // en el campo: <field>. Mensaje: <error>". Those two colons are why process looks
                // for the conversion text in the third colon-separated piece.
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
        }

        return errors;
    }
}
