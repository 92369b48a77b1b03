/*
 * Exposes two POST endpoints that consult and confirm the SUNAT response for a receipt. Both
 * follow the same sequence: validate with a dedicated chain, compare the document number with the
 * RUC from EposProperties, then delegate to ResponseSunatProcessorRest. Failures return a new
 * response built with code -10 and a message. An RUC mismatch instead fills the pre-built object.
 * The HTTP status is 200 on every path, and the processor formats validation errors for the reply.
 */
package pe.net.jalrebex.efacturacion.epos.controller;

import com.baidu.unbiz.fluentvalidator.ComplexResult;
import com.baidu.unbiz.fluentvalidator.FluentValidator;
import com.baidu.unbiz.fluentvalidator.ResultCollectors;
import com.baidu.unbiz.fluentvalidator.ValidatorChain;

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

import pe.net.jalrebex.efacturacion.epos.commons.domain.rest.request.RequestConfirmResponseSunat;
import pe.net.jalrebex.efacturacion.epos.commons.domain.rest.request.RequestConsultResponseSunat;
import pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response.ResponseConfirmStateSunat;
import pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response.ResponseConsultResponseSunat;
import pe.net.jalrebex.efacturacion.epos.config.condition.EposConditions;
import pe.net.jalrebex.efacturacion.epos.exception.POSMessageException;
import pe.net.jalrebex.efacturacion.epos.integration.rest.processor.ResponseSunatProcessorRest;
import pe.net.jalrebex.efacturacion.epos.properties.EposProperties;

/**
 * Registered only when EposConditions.RestFullIntegration matches.
 */
@RestController
@Conditional(EposConditions.RestFullIntegration.class)
public class ConsultResponseSunatController {
    private static final Logger logger = LoggerFactory.getLogger(ConsultResponseSunatController.class);
    /**
     * Validator chain for consult requests, picked by bean name because the class injects two
     * chains.
     */
    @Autowired
    @Qualifier("requestResponseSunatValidatorChain")
    private ValidatorChain requestResponseSunatValidatorChain;
    /**
     * Validator chain for confirm requests.
     */
    @Autowired
    @Qualifier("requestConfirmSunatValidatorChain")
    private ValidatorChain requestConfirmSunatValidatorChain;
    @Autowired
    private ResponseSunatProcessorRest responseSunatProcessorRest;
    /**
     * Source of the configured RUC used in both endpoints.
     */
    @Autowired
    private EposProperties properties;



    @ResponseStatus(value = HttpStatus.OK) // 200
    @RequestMapping(value = "api/consultar-respuesta-sunat", method = RequestMethod.POST)
    public ResponseConsultResponseSunat consultarRespuestaSunat(@RequestBody RequestConsultResponseSunat request){
        // Used only on the RUC-mismatch path. Success replaces it, and each catch block returns a
        // new object instead.
        ResponseConsultResponseSunat responseConsultResponseSunat = new ResponseConsultResponseSunat();
        logger.info("---------------------Iniciando el Servicio de Consulta de Respuesta Sunat---------------------");
        try {
            // Logs the whole request before validation, so rejected requests also appear in the
            // log.
            logger.info("request  de entrada :" + request.toString());
            // failFast stops at the first failing validator. toComplex collects that validator's
            // errors into result.
            final ComplexResult result = FluentValidator.checkAll().failFast().on(request, requestResponseSunatValidatorChain).doValidate().result(ResultCollectors.toComplex());
            if (!result.isSuccess()) {
                logger.error("La solicitud no paso las validaciones de contenido. Lanzando excepcion para generar de respuesta invalido.");
                // Sends control to the POSMessageException catch, which formats the errors through
                // the processor.
                throw new POSMessageException(result.getErrors());
            }
            //Verificar si el Ruc del Request coincide con el Ruc Registrado en las Propiedades
            if (!request.getNumeroDocumento().equals(this.properties.getRuc())) {
                responseConsultResponseSunat.setCodigoRespuesta(-10);
                // Returns early without calling the processor, echoing the configured RUC in the
                // message.
                responseConsultResponseSunat.setMensajeRespuesta("El número de documento RUC no corresponde al número de documento del emisor registrado con RUC ["+this.properties.getRuc()+"]");
                return responseConsultResponseSunat;
            }
            // Reached only after validation and the RUC check have both passed.
            responseConsultResponseSunat = this.responseSunatProcessorRest.processGeneratorResponseSunat(request);
        } catch (final POSMessageException exception) {
            logger.error("Error al realizar la consulta de Respuesta Sunat : " + exception.getErrors());
            // Returns directly, so the closing "Finalizando" log line is written only on success.
            return new ResponseConsultResponseSunat(-10, this.responseSunatProcessorRest.generateResponseInvalid(exception.getErrors()));

        } catch (Exception ex) {
            // A fixed text replaces a missing exception message, so the reply never carries a null
            // message.
            final String errorMessage = ex.getMessage() == null ? "Excepcion sin mensaje de error: 'null'" : ex.getMessage();
            logger.error("Error : " + errorMessage);
            return new ResponseConsultResponseSunat(-10, errorMessage);
        }
        logger.info("---------------------Finalizando el Servicio de Consulta de Respuesta Sunat-------------------");
        return responseConsultResponseSunat;

    }


    @ResponseStatus(value = HttpStatus.OK) // 200
    @RequestMapping(value = "api/confirmar-respuesta-sunat", method = RequestMethod.POST)
    public ResponseConfirmStateSunat confirmarRespuestaSunat(@RequestBody RequestConfirmResponseSunat request){
        // Filled in only on an RUC mismatch. Success replaces it, and the catch blocks build new
        // objects.
        ResponseConfirmStateSunat responseConfirmStateSunat  = new ResponseConfirmStateSunat();
        logger.info("---------------------Iniciando el Servicio de Confirmacion de Respuesta Sunat---------------------");
        try {
            // Unlike the consult endpoint, this one does not log the incoming request.
            final ComplexResult result = FluentValidator.checkAll().failFast().on(request, requestConfirmSunatValidatorChain).doValidate().result(ResultCollectors.toComplex());
            if (!result.isSuccess()) {
                logger.error("La solicitud no paso las validaciones de contenido. Lanzando excepcion para generar de respuesta invalido.");
                throw new POSMessageException(result.getErrors());
            }

            // Same RUC gate as the consult endpoint, applied only after validation succeeds.
            if (!request.getNumeroDocumento().equals(this.properties.getRuc())) {
                responseConfirmStateSunat.setCodigoRespuesta(-10);
                responseConfirmStateSunat.setMensajeRespuesta("El número de documento RUC no corresponde al número de documento del emisor registrado con RUC ["+this.properties.getRuc()+"]");
                return responseConfirmStateSunat;
            }

            // Reached only after validation and the RUC check have both passed.
            responseConfirmStateSunat = this.responseSunatProcessorRest.processConfirmStateSunat(request);

        }    catch (final POSMessageException exception) {
            logger.error("Error al realizar la consulta de Respuesta Sunat : " + exception.getErrors());
            // Returns at once with the errors joined by the processor, skipping the closing log
            // line.
            return new ResponseConfirmStateSunat(-10, this.responseSunatProcessorRest.generateResponseInvalid(exception.getErrors()));

        } catch (Exception ex) {
            // Same null-message fallback as the consult endpoint.
            final String errorMessage = ex.getMessage() == null ? "Excepcion sin mensaje de error: 'null'" : ex.getMessage();
            logger.error("Error : " + errorMessage);
            return new ResponseConfirmStateSunat(-10, errorMessage);
        }

        logger.info("---------------------Finalizando el Servicio de Confirmacion de Respuesta Sunat-------------------");
        return responseConfirmStateSunat;

    }
}
