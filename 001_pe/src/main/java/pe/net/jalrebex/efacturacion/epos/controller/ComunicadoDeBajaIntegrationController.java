/*
 * Exposes five POST endpoints for voiding communications (CB) and reversions (RV). Three of them
 * consult or confirm SUNAT responses for a typed request, and two register a file sent as JSON
 * with a name and Base64 content. The typed endpoints run a FluentValidator chain chosen by bean
 * name, then require the request's document number to equal the issuer RUC from EposProperties,
 * and only then hand off to ResponseSunatCBProcessorRest. The registration endpoints parse the raw
 * body themselves, check the name and content, and read the document type from the file name
 * before passing the file to the CB or RV processor. Handled failures become response objects
 * rather than error statuses: -10 on the typed endpoints, and a reply built by
 * OnInvalidRequestFileProcessorRest on the file endpoints.
 */
package pe.net.jalrebex.efacturacion.epos.controller;

import com.baidu.unbiz.fluentvalidator.ComplexResult;
import com.baidu.unbiz.fluentvalidator.FluentValidator;
import com.baidu.unbiz.fluentvalidator.ResultCollectors;
import com.baidu.unbiz.fluentvalidator.ValidatorChain;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.HashMap;
import java.util.StringTokenizer;

import javax.xml.bind.DatatypeConverter;

import org.apache.tomcat.util.codec.binary.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.Conditional;
import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;

import pe.net.jalrebex.efacturacion.epos.commons.domain.rest.request.anulacion.RequestConfirmResponseSunatCB;
import pe.net.jalrebex.efacturacion.epos.commons.domain.rest.request.anulacion.RequestConsultIndividualCB;
import pe.net.jalrebex.efacturacion.epos.commons.domain.rest.request.anulacion.RequestConsultResponseSunatCB;
import pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response.ResponseRegisterRQDto;
import pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response.anulacion.ResponseComunicadoBajaRS;
import pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response.anulacion.ResponseConfirmResponseSunatCB;
import pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response.anulacion.ResponseConsultIndividualCB;
import pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response.anulacion.ResponseConsultResponseSunatCB;
import pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response.anulacion.ResponseMensajeRS;
import pe.net.jalrebex.efacturacion.epos.config.condition.EposConditions;
import pe.net.jalrebex.efacturacion.epos.dto.FileRQDto;
import pe.net.jalrebex.efacturacion.epos.exception.POSMessageException;
import pe.net.jalrebex.efacturacion.epos.exception.POSRequestRestException;
import pe.net.jalrebex.efacturacion.epos.exception.POSValidFilterException;
import pe.net.jalrebex.efacturacion.epos.integration.rest.filter.RQFilenameFilterRest;
import pe.net.jalrebex.efacturacion.epos.integration.rest.processor.ComunicadoDeBajaFileProcessorRest;
import pe.net.jalrebex.efacturacion.epos.integration.rest.processor.OnInvalidRequestFileProcessorRest;
import pe.net.jalrebex.efacturacion.epos.integration.rest.processor.ResponseSunatCBProcessorRest;
import pe.net.jalrebex.efacturacion.epos.integration.rest.processor.ReversionFileProcessorRest;
import pe.net.jalrebex.efacturacion.epos.properties.EposProperties;

/**
 * Spring registers this controller only when the RestFullIntegration condition matches; otherwise
 * none of these endpoints is mapped.
 */
@RestController
@Conditional(EposConditions.RestFullIntegration.class)
public class ComunicadoDeBajaIntegrationController  {

    private static final Logger logger = LoggerFactory.getLogger(ComunicadoDeBajaIntegrationController.class);

    /**
     * Supplies the issuer RUC that each typed request's numeroDocumento must match exactly.
     */
    @Autowired
    private EposProperties eposProperties;

    /**
     * Its isValid result for each uploaded file is written to the log during registration.
     */
    @Autowired
    private RQFilenameFilterRest rqFilenameFilter;

    /**
     * Processors that take a checked file plus a millisecond timestamp and build the registration
     * reply, one for CB files and one for RV files.
     */
    @Autowired
    private ComunicadoDeBajaFileProcessorRest comunicadoDeBajaFileProcessorRest;

    @Autowired
    private ReversionFileProcessorRest reversionFileProcessorRest;

    /**
     * Builds replies for failed registrations: requestErrorReversal for POSRequestRestException,
     * handleErrorReversal for any other exception.
     */
    @Autowired
    private OnInvalidRequestFileProcessorRest onInvalidRequestFileProcessorRest;

    /**
     * Handles the three typed CB operations and also turns validator errors into the message text
     * of invalid responses.
     */
    @Autowired
    private ResponseSunatCBProcessorRest responseSunatCBProcessorRest;

    /**
     * The three chains are picked by bean name, and each endpoint validates with the chain for its
     * own request type only.
     */
    @Autowired
    @Qualifier("requestConsultResponseCBValidatorChain")
    private ValidatorChain requestConsultResponseCBValidatorChain;

    @Autowired
    @Qualifier("requestConfirmResponseCBValidatorChain")
    private ValidatorChain requestConfirmResponseCBValidatorChain;

    @Autowired
    @Qualifier("requestConsultIndividualCBValidatorChain")
    private ValidatorChain requestConsultIndividualCBValidatorChain;

    //************************************** CONFIRMAR RESPUESTA SUNAT COMUNICADO DE BAJA *************************************


    @ResponseStatus(HttpStatus.OK)
    @RequestMapping(value = "api/confirmar-respuesta-comunicadodebaja", method = RequestMethod.POST)
    public ResponseConfirmResponseSunatCB confirmResponseSunatCB(@RequestBody RequestConfirmResponseSunatCB request) {

        // Created up front only to carry the RUC-mismatch reply; the success path returns the
        // processor's own object instead.
        ResponseConfirmResponseSunatCB responseConfirmResponseSunatCB = new ResponseConfirmResponseSunatCB();
        logger.info("---------------------Iniciando el Servicio de Confirmacion Respuesta Sunat de Comunicado de Baja---------------------");
        logger.info("Request de entrada :" + request.toString());
        try {
            // failFast stops at the first failing validator, so the errors passed on describe that
            // one failure rather than every problem in the request.
            ComplexResult result = FluentValidator.checkAll().failFast()
                    .on(request, requestConfirmResponseCBValidatorChain)
                    .doValidate()
                    .result(ResultCollectors.toComplex());


            if (!result.isSuccess()) {
                logger.error("La solicitud no paso las validaciones de contenido. Excepcion lanzada para generar respuesta invalida.");
                // Thrown only to reach the catch below, which turns the errors into a -10 response
                // through generateResponseInvalid.
                throw new POSMessageException(result.getErrors());
            }

            // equals makes the match exact and case-sensitive; a null numeroDocumento reaching
            // this line raises NullPointerException and ends in the generic catch.
            if (!request.getNumeroDocumento().equals(eposProperties.getRuc())) {
                // -10 is the failure code on all three typed endpoints, and the reply still goes
                // out with HTTP 200 because of the ResponseStatus annotation.
                responseConfirmResponseSunatCB.setCodigoRespuesta(-10);
                responseConfirmResponseSunatCB.setMensajeRespuesta("El número de documento RUC no corresponde al número de documento del emisor registrado con RUC [" + eposProperties.getRuc() + "]");
                return responseConfirmResponseSunatCB;
            }

            return responseSunatCBProcessorRest.processGeneratorConfirmResponseSunat(request);

        } catch (POSMessageException exception) {
            logger.error("Error al realizar la consulta de Respuesta Sunat del Comunicado de Baja : " + exception.getErrors());
            return new ResponseConfirmResponseSunatCB(-10,responseSunatCBProcessorRest.generateResponseInvalid(exception.getErrors()));

        } catch (Exception ex) {
            // Exceptions without a message still yield readable text, so the response never
            // carries a null message.
            String errorMessage = ex.getMessage() == null ? "Excepcion sin mensaje de error: 'null'" : ex.getMessage();
            logger.error("Error : " + errorMessage);
            return new ResponseConfirmResponseSunatCB(-10, errorMessage);
        }

    }

    //************************************** CONSULTA INDIVIDUAL DE COMUNICADO DE BAJA *************************************


    @ResponseStatus(HttpStatus.OK)
    @RequestMapping(value = "api/consulta-individual-comunicadodebaja", method = RequestMethod.POST)
    public ResponseConsultIndividualCB consultIndividualSunatCB(@RequestBody RequestConsultIndividualCB request) {

        // Used only for the RUC-mismatch reply; validation and processing follow the same order as
        // in confirmResponseSunatCB.
        ResponseConsultIndividualCB responseConsultIndividualCB = new ResponseConsultIndividualCB();
        logger.info("---------------------Iniciando el Servicio de Consulta individual del comunicado de baja---------------------");
        logger.info("Request de entrada :" + request.toString());
        try {
            ComplexResult result = FluentValidator.checkAll().failFast()
                    .on(request, requestConsultIndividualCBValidatorChain)
                    .doValidate()
                    .result(ResultCollectors.toComplex());


            if (!result.isSuccess()) {
                logger.error("La solicitud no paso las validaciones de contenido. Excepcion lanzada para generar respuesta invalida.");
                throw new POSMessageException(result.getErrors());
            }

            // Same issuer check as above, reporting the registered RUC in the message text.
            if (!request.getNumeroDocumento().equals(eposProperties.getRuc())) {
                responseConsultIndividualCB.setCodigoRespuesta(-10);
                responseConsultIndividualCB.setMensajeRespuesta("El número de documento RUC no corresponde al número de documento del emisor registrado con RUC [" + eposProperties.getRuc() + "]");
                return responseConsultIndividualCB;
            }

            return responseSunatCBProcessorRest.processGeneratorConsultIndividual(request);

        } catch (POSMessageException exception) {
            logger.error("Error al realizar la consulta individual del Comunicado de Baja : " + exception.getErrors());
            return new ResponseConsultIndividualCB(-10,responseSunatCBProcessorRest.generateResponseInvalid(exception.getErrors()));

        } catch (Exception ex) {
            String errorMessage = ex.getMessage() == null ? "Excepcion sin mensaje de error: 'null'" : ex.getMessage();
            logger.error("Error : " + errorMessage);
            return new ResponseConsultIndividualCB(-10, errorMessage);
        }

    }

    //************************************** CONSULTA RESPUESTA SUNAT COMUNICADO DE BAJA *************************************


    @ResponseStatus(HttpStatus.OK)
    @RequestMapping(value = "api/consultar-respuesta-comunicadodebaja", method = RequestMethod.POST)
    public ResponseConsultResponseSunatCB consultResponseSunatCB(@RequestBody RequestConsultResponseSunatCB request) {

        // Unlike the two methods above, the processor result is stored here and logged after the
        // try block before it is returned; the error paths return early and skip that log.
        ResponseConsultResponseSunatCB responseComunicadoBajaRS = new ResponseConsultResponseSunatCB();
        logger.info("---------------------Iniciando el Servicio de Consulta Respuesta Sunat de Comunicado de Baja---------------------");
        try {

            logger.info("Request de entrada :" + request.toString());
            ComplexResult result = FluentValidator.checkAll().failFast()
                    .on(request, requestConsultResponseCBValidatorChain)
                    .doValidate()
                    .result(ResultCollectors.toComplex());


            if (!result.isSuccess()) {
                logger.error("La solicitud no paso las validaciones de contenido. Excepcion lanzada para generar respuesta invalida.");
                throw new POSMessageException(result.getErrors());
            }

            if (!request.getNumeroDocumento().equals(eposProperties.getRuc())) {
                responseComunicadoBajaRS.setCodigoRespuesta(-10);
                responseComunicadoBajaRS.setMensajeRespuesta("El número de documento RUC no corresponde al número de documento del emisor registrado con RUC [" + eposProperties.getRuc() + "]");
                return responseComunicadoBajaRS;
            }

            // Reached only after validation and the RUC check succeed.
            responseComunicadoBajaRS =  responseSunatCBProcessorRest.processGeneratorResponseSunat(request);
        } catch (POSMessageException exception) {
            logger.error("Error al realizar la consulta de Respuesta Sunat del Comunicado de Baja : " + exception.getErrors());
            return new ResponseConsultResponseSunatCB(-10,responseSunatCBProcessorRest.generateResponseInvalid(exception.getErrors()));

        } catch (Exception ex) {
            String errorMessage = ex.getMessage() == null ? "Excepcion sin mensaje de error: 'null'" : ex.getMessage();
            logger.error("Error : " + errorMessage);
            return new ResponseConsultResponseSunatCB(-10, errorMessage);
        }

        // Logged only for the processor's result; mismatch and error replies return before this
        // line.
        logger.info("Response de salida :" + responseComunicadoBajaRS.toString());
        return responseComunicadoBajaRS;

    }

    //************************************** COMUNICADO DE BAJA - REGISTRAR RQ *************************************


    @ResponseStatus(HttpStatus.OK)
    @RequestMapping(value = "api/registrar-comunicadodebaja", method = RequestMethod.POST)
    public ResponseComunicadoBajaRS sendRQ(@RequestBody String sBody) {

        // Starts as an empty DTO so the error handlers always receive a non-null object, even when
        // parsing fails before the typed read; its fields are then unset.
        FileRQDto fileRQ = new FileRQDto();
        ObjectMapper mapper = new ObjectMapper();
        Object request;
        // Holds the decoded content only for the final log line, and stays empty if the request
        // fails before decoding.
        String encodedRQ = "";
        ResponseComunicadoBajaRS responseComunicadoBajaRS = new ResponseComunicadoBajaRS();
        ResponseRegisterRQDto responseRegisterRQDto = new ResponseRegisterRQDto();
        try {

            // Parsed first as an untyped tree so key presence can be checked. For a JSON object
            // Jackson returns a LinkedHashMap, which the HashMap cast accepts, while an array or
            // scalar body makes the cast fail and the general catch handle it.
            request = mapper.readValue(sBody, Object.class);

            HashMap requestMap = (HashMap) request;

            // containsKey only proves the key exists; a key sent with a null value passes here and
            // is rejected by the null-or-empty checks after the typed read.
            if (!requestMap.containsKey("nombreArchivo"))
                throw new POSRequestRestException(" Request JSON No Contiene el Tag <nombreArchivo> ");
            if (!requestMap.containsKey("contenidoArchivo"))
                throw new POSRequestRestException(" Request JSON No Contiene el Tag <contenidoArchivo> ");

            // The same body is read a second time, into the DTO, and its fields are what the
            // remaining checks and the processor use.
            fileRQ = mapper.readValue(sBody, FileRQDto.class);

            if (fileRQ.getNombreArchivo() == null || fileRQ.getNombreArchivo().isEmpty())
                throw new POSRequestRestException(" <nombreArchivo>  es Nulo ó Vacío");

            // Names are capped at 50 characters, so a 51-character name is rejected as a malformed
            // request.
            if (fileRQ.getNombreArchivo().length() > 50)
                throw new POSRequestRestException(" Longitud de <nombreArchivo>  excede los 50 Caracteres ");

            if (fileRQ.getContenidoArchivo() == null || fileRQ.getContenidoArchivo().isEmpty())
                throw new POSRequestRestException(" <contenidoArchivo>  es Nulo ó Vacío");

            // The document type is the third "_"-separated part of the file name
            StringTokenizer tokens = new StringTokenizer(fileRQ.getNombreArchivo(), "_");

            // Only the token at index 2 is kept. StringTokenizer skips empty tokens, so
            // "A__B_CB_1" yields A, B, CB, 1 and tipoDocumento becomes CB, while a name with fewer
            // than three parts leaves it empty.
            int i = 0;
            String tipoDocumento = "";

            while (tokens.hasMoreTokens()) {
                String str = tokens.nextToken();
                if (i == 2) {
                    tipoDocumento = str;
                    logger.info(" Tipo Documento : " + tipoDocumento);
                }
                i++;
            }

            // parseBase64Binary decodes the content and the bytes are read as UTF-8; the resulting
            // text is used only in the final log.
            encodedRQ = StringUtils.newStringUtf8(DatatypeConverter.parseBase64Binary(fileRQ.getContenidoArchivo()));
            logger.info(" Valid File : " + rqFilenameFilter.isValid(fileRQ));

            // matches requires the whole token to equal CB, so "CBX", "cb" and the empty value
            // left by a short name all fail.
            if (!tipoDocumento.matches("(CB)"))
                throw new POSValidFilterException("El tipo de comprobante enviado no corresponde al Comunicado de Baja");


            // Only a request that passed every check reaches the CB processor, which receives the
            // current time in milliseconds along with the file.
            responseComunicadoBajaRS = comunicadoDeBajaFileProcessorRest.process(fileRQ,System.currentTimeMillis());
            responseRegisterRQDto =  convertToResponseRegisterRQDto(responseComunicadoBajaRS);


        } catch (POSRequestRestException pe) {
            // Errors from the missing-key, empty-value and length checks above are
            // POSRequestRestException and get their reply from requestErrorReversal.
            logger.error("Error : " + pe.getMessage());
            try {
                responseComunicadoBajaRS = onInvalidRequestFileProcessorRest.requestErrorReversal(fileRQ, pe);
                responseRegisterRQDto = convertToResponseRegisterRQDto(responseComunicadoBajaRS);
            } catch (IOException e) {
                // If even the error reply cannot be built, the IOException is wrapped and
                // propagates out of the controller, so no response object is returned.
                throw new IllegalStateException("Error al generar la respuesta de error", e);
            }

        } catch (Exception e) {
            // Any exception not caught above, such as unparseable JSON, goes to
            // handleErrorReversal together with the file DTO as far as it was filled.
            logger.error("Error : " + e.getMessage());
            try {
                responseComunicadoBajaRS = onInvalidRequestFileProcessorRest.handleErrorReversal(fileRQ, e);
                responseRegisterRQDto = convertToResponseRegisterRQDto(responseComunicadoBajaRS);
            } catch (IOException e1) {
                throw new IllegalStateException("Error al generar la respuesta de error", e1);
            }
        }

        // Runs on every path that returns, on success or after a handled error; after early
        // failures the name may be null and the decoded content empty.
        logger.info(" Response :  " + fileRQ.getNombreArchivo());
        logger.info(" Body     :  " + sBody);
        logger.info(" RQ       :  " + encodedRQ);

        // The reply object is returned as the processor or error handler built it.
        return responseComunicadoBajaRS;
    }
    //************************************** REVERSION - REGISTRAR RQ *************************************

    @ResponseStatus(HttpStatus.OK)
    @RequestMapping(value = "api/registrar-reversion", method = RequestMethod.POST)
    public ResponseComunicadoBajaRS sendRQReversion(@RequestBody String sBody) {

        // Mirrors sendRQ step for step; only the required document type and the processor differ.
        FileRQDto fileRQ = new FileRQDto();
        ObjectMapper mapper = new ObjectMapper();
        Object request;
        String encodedRQ = "";
        ResponseComunicadoBajaRS responseComunicadoBajaRS = new ResponseComunicadoBajaRS();
        ResponseRegisterRQDto responseRegisterRQDto = new ResponseRegisterRQDto();
        try {

            request = mapper.readValue(sBody, Object.class);

            HashMap requestMap = (HashMap) request;

            if (!requestMap.containsKey("nombreArchivo"))
                throw new POSRequestRestException(" Request JSON No Contiene el Tag <nombreArchivo> ");
            if (!requestMap.containsKey("contenidoArchivo"))
                throw new POSRequestRestException(" Request JSON No Contiene el Tag <contenidoArchivo> ");

            fileRQ = mapper.readValue(sBody, FileRQDto.class);

            if (fileRQ.getNombreArchivo() == null || fileRQ.getNombreArchivo().isEmpty())
                throw new POSRequestRestException(" <nombreArchivo>  es Nulo ó Vacío");

            if (fileRQ.getNombreArchivo().length() > 50)
                throw new POSRequestRestException(" Longitud de <nombreArchivo>  excede los 50 Caracteres ");

            if (fileRQ.getContenidoArchivo() == null || fileRQ.getContenidoArchivo().isEmpty())
                throw new POSRequestRestException(" <contenidoArchivo>  es Nulo ó Vacío");

            // The document type is the third "_"-separated part of the file name
            StringTokenizer tokens = new StringTokenizer(fileRQ.getNombreArchivo(), "_");

            int i = 0;
            String tipoDocumento = "";

            while (tokens.hasMoreTokens()) {
                String str = tokens.nextToken();
                if (i == 2) {
                    tipoDocumento = str;
                    logger.info(" Tipo Documento : " + tipoDocumento);
                }
                i++;
            }

            encodedRQ = StringUtils.newStringUtf8(DatatypeConverter.parseBase64Binary(fileRQ.getContenidoArchivo()));
            logger.info(" Valid File : " + rqFilenameFilter.isValid(fileRQ));

            // Exact match on RV, so a CB file sent here is refused with the same exception type
            // that sendRQ uses for a wrong type.
            if (!tipoDocumento.matches("(RV)"))
                throw new POSValidFilterException("El tipo de comprobante enviado no corresponde a Reversion");


            // Reversions go to the RV processor, also with the current time in milliseconds.
            responseComunicadoBajaRS = reversionFileProcessorRest.process(fileRQ,System.currentTimeMillis());

        } catch (POSRequestRestException pe) {
            logger.error("Error : " + pe.getMessage());
            try {
                // Malformed-request replies for reversions come from the same handler that sendRQ
                // uses.
                responseComunicadoBajaRS = onInvalidRequestFileProcessorRest.requestErrorReversal(fileRQ, pe);
                responseRegisterRQDto = convertToResponseRegisterRQDto(responseComunicadoBajaRS);
            } catch (IOException e) {
                throw new IllegalStateException("Error al generar la respuesta de error", e);
            }

        } catch (Exception e) {
            logger.error("Error : " + e.getMessage());
            try {
                responseComunicadoBajaRS = onInvalidRequestFileProcessorRest.handleErrorReversal(fileRQ, e);
                responseRegisterRQDto = convertToResponseRegisterRQDto(responseComunicadoBajaRS);
            } catch (IOException e1) {
                throw new IllegalStateException("Error al generar la respuesta de error", e1);
            }
        }

        logger.info(" Response :  " + fileRQ.getNombreArchivo());
        logger.info(" Body     :  " + sBody);
        logger.info(" RQ       :  " + encodedRQ);

        return responseComunicadoBajaRS;
    }
    //**************************************************************************************************************

    private ResponseRegisterRQDto convertToResponseRegisterRQDto(ResponseComunicadoBajaRS responseComunicadoBajaRS){
        // Builds a code-and-text summary from the message list. The code always comes from the
        // first message, so an empty list makes get(0) throw IndexOutOfBoundsException.
        ResponseRegisterRQDto responseRegisterRQDto = new ResponseRegisterRQDto();

        responseRegisterRQDto.setCodigoRespuesta(responseComunicadoBajaRS.getMensajes().get(0).getCodigoMensaje().toString());

        // With several messages, each is appended to the current mensajeRespuesta followed by a
        // pipe, so messages A and B add "A|B|"; a single message is copied as it is, with no pipe.
        if(responseComunicadoBajaRS.getMensajes().size() > 1){
            for(ResponseMensajeRS responseMensajeRS : responseComunicadoBajaRS.getMensajes()){
                responseRegisterRQDto.setMensajeRespuesta(responseRegisterRQDto.getMensajeRespuesta() + responseMensajeRS.getMensaje() + "|");
            }
        }else {
            responseRegisterRQDto.setMensajeRespuesta(responseComunicadoBajaRS.getMensajes().get(0).getMensaje());
        }
        return responseRegisterRQDto;
    }

}
