/*
 * Exposes two POST endpoints, one to consult a receipt's status and one to confirm it. Each
 * endpoint runs the request through its own validator chain, then compares the request's document
 * number with the RUC set in EposProperties, and only after both pass hands the request to
 * ResponseStateProcessorRest. Every rejection or exception is turned into a response body with
 * code -10 and a message, so the HTTP status stays 200 on every path. generateResponseInvalid
 * joins validation errors into one message. The confirm endpoint also rewrites some exception
 * texts, using extraerCampoErroneo to pull out a field name.
 */
package pe.net.jalrebex.efacturacion.epos.controller;

import com.baidu.unbiz.fluentvalidator.ComplexResult;
import com.baidu.unbiz.fluentvalidator.FluentValidator;
import com.baidu.unbiz.fluentvalidator.ResultCollectors;
import com.baidu.unbiz.fluentvalidator.ValidationError;
import com.baidu.unbiz.fluentvalidator.ValidatorChain;
import com.google.common.base.Function;
import com.google.common.base.Joiner;
import com.google.common.collect.Lists;

import java.util.List;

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

import pe.net.jalrebex.efacturacion.epos.commons.domain.rest.request.RequestConfirmResponseState;
import pe.net.jalrebex.efacturacion.epos.commons.domain.rest.request.RequestConsultResponseState;
import pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response.ResponseConfirmEstadoComprobante;
import pe.net.jalrebex.efacturacion.epos.commons.domain.rest.response.ResponseConsultaEstadoComprobante;
import pe.net.jalrebex.efacturacion.epos.config.condition.EposConditions;
import pe.net.jalrebex.efacturacion.epos.exception.POSMessageException;
import pe.net.jalrebex.efacturacion.epos.exception.POSRequestRestException;
import pe.net.jalrebex.efacturacion.epos.integration.rest.processor.ResponseStateProcessorRest;
import pe.net.jalrebex.efacturacion.epos.properties.EposProperties;

/**
 * The bean is created only when the EposConditions.RestFullIntegration condition matches, so these
 * endpoints exist only in that mode.
 */
@RestController
@Conditional(EposConditions.RestFullIntegration.class)
public class ConsultResponseStateController {
    private static final Logger logger = LoggerFactory.getLogger(ConsultResponseStateController.class);
    /**
     * Chosen by bean name because this class injects two ValidatorChain beans. This one holds the
     * rules for consult requests.
     */
    @Autowired
    @Qualifier("requestResponseStateValidatorChain")
    private ValidatorChain requestResponseStateValidatorChain;
    /**
     * Chain for confirm requests. Swapping the two qualifiers would check each request type
     * against the other's rules.
     */
    @Autowired
    @Qualifier("requestConfirmStateValidatorChain")
    private ValidatorChain requestConfirmStateValidatorChain;
    /**
     * Supplies the issuer RUC that each request's document number must equal.
     */
    @Autowired
    private EposProperties eposProperties;
    /**
     * Does the consult and confirm work once a request has passed validation and the RUC check.
     */
    @Autowired
    private ResponseStateProcessorRest responseStateProcessorRest;

    @ResponseStatus(value = HttpStatus.OK) // 200
    @RequestMapping(value = "api/consultar-estado-comprobante", method = RequestMethod.POST)
    public ResponseConsultaEstadoComprobante consultaEstadoComprobante(@RequestBody RequestConsultResponseState requestConsultResponseState) {
        // Built up front so every catch block has an object to fill in. On success the processor's
        // result replaces it.
        ResponseConsultaEstadoComprobante responseConsultaEstadoComprobante = new ResponseConsultaEstadoComprobante();
        try {
            // failFast stops at the first failing validator, and toComplex gathers the errors
            // found so far into result.
            final ComplexResult result = FluentValidator.checkAll().failFast().on(requestConsultResponseState, requestResponseStateValidatorChain).doValidate().result(ResultCollectors.toComplex());
            //VALIDA REQUEST JSON
            if (!result.isSuccess()) {
                logger.error("La solicitud no paso las validaciones de contenido. Lanzando excepcion para generar de respuesta invalido.");
                // Thrown only to reach the POSMessageException handler below, which turns the
                // errors into the reply message.
                throw new POSMessageException(result.getErrors());
            }
            //Numero de Documento del Request
            if(!requestConsultResponseState.getNumeroDocumento().equals(this.eposProperties.getRuc())){
                // On a mismatch the method returns early with code -10 and the configured RUC in
                // the message, and the processor is never called.
                responseConsultaEstadoComprobante.setCodigoRespuesta(-10);
                responseConsultaEstadoComprobante.setMensajeRespuesta("El número de documento RUC no corresponde al número de documento del emisor registrado con RUC ["+this.eposProperties.getRuc()+"]");
                return responseConsultaEstadoComprobante;
            }
            // Reached only after validation and the RUC check have both passed.
            responseConsultaEstadoComprobante = this.responseStateProcessorRest.processConsulStateResponse(requestConsultResponseState);
        } catch (POSRequestRestException exp){
            // A POSRequestRestException from the processor is reported with its message. Its stack
            // trace is also printed to standard error.
            responseConsultaEstadoComprobante.setCodigoRespuesta(-10);
            responseConsultaEstadoComprobante.setMensajeRespuesta("Error : "+exp.getMessage());
            logger.error("Error : "+exp.getMessage());
            exp.printStackTrace();
        } catch (POSMessageException exception){
            logger.error("Error al realizar la consulta de Estado Comrpbante : " + exception.getErrors());
            responseConsultaEstadoComprobante.setCodigoRespuesta(-10);
            // Several validation errors become one message, one error per line.
            responseConsultaEstadoComprobante.setMensajeRespuesta(generateResponseInvalid(exception.getErrors()));
        } catch(Exception e){
            // Any other exception gets code -10 with its raw message, which reads "Error : null"
            // when the exception carries none.
            responseConsultaEstadoComprobante.setCodigoRespuesta(-10);
            responseConsultaEstadoComprobante.setMensajeRespuesta("Error : "+e.getMessage());
            logger.error("Error : "+e.getMessage());
            e.printStackTrace();
        }
        // Reached on success and after any catch. The early RUC return is the only other way out.
        return responseConsultaEstadoComprobante;
    }


    /**
     * Metodo para confirmar el estado de un cmprobante
     */
    @ResponseStatus(value = HttpStatus.OK) //200
    @RequestMapping(value = "api/confirmar-estado-comprobante", method = RequestMethod.POST)
    public ResponseConfirmEstadoComprobante confirmarEstadoComprobante(@RequestBody RequestConfirmResponseState requestConfirmResponseState) {
        // Plays the same role as in the consult endpoint: the catch blocks fill it in, and the
        // processor's result replaces it on success.
        ResponseConfirmEstadoComprobante responseConfirmEstadoComprobante = new ResponseConfirmEstadoComprobante();
        try{
            final ComplexResult result = FluentValidator.checkAll().failFast().on(requestConfirmResponseState, requestConfirmStateValidatorChain).doValidate().result(ResultCollectors.toComplex());
            if (!result.isSuccess()) {
                logger.error("La solicitud no paso las validaciones de contenido. Lanzando excepcion para generar de respuesta invalido.");
                throw new POSMessageException(result.getErrors());
            }
            // Same RUC gate as the consult endpoint. It runs only after validation and stops
            // before the processor on a mismatch.
            if(!requestConfirmResponseState.getNumeroDocumento().equals(this.eposProperties.getRuc())){
                responseConfirmEstadoComprobante.setCodigoRespuesta(-10);
                responseConfirmEstadoComprobante.setMensajeRespuesta("El número de documento RUC no corresponde al número de documento del emisor registrado con RUC ["+this.eposProperties.getRuc()+"]");
                return responseConfirmEstadoComprobante;
            }
            responseConfirmEstadoComprobante = this.responseStateProcessorRest.processConfirmStateResponse(requestConfirmResponseState);
        }   catch (POSRequestRestException exp){
            responseConfirmEstadoComprobante.setCodigoRespuesta(-10);
            responseConfirmEstadoComprobante.setMensajeRespuesta("Error : "+exp.getMessage());
            logger.error("Error : "+exp.getMessage());
            exp.printStackTrace();
        } catch (POSMessageException exception){
            logger.error("Error al realizar la consulta de Estado Comrpbante : " + exception.getErrors());
            responseConfirmEstadoComprobante.setCodigoRespuesta(-10);
            responseConfirmEstadoComprobante.setMensajeRespuesta(generateResponseInvalid(exception.getErrors()));
        } catch(Exception e){
            // The message is chosen from the exception text. An "Unrecognized field" text is
            // reduced to the quoted field name, an "Unexpected character" text is reported as
            // malformed JSON, and anything else is passed through. The null checks keep contains
            // from running on a missing message.
            if(e.getMessage() != null && (e.getMessage()).contains("Unrecognized field")){
                responseConfirmEstadoComprobante.setCodigoRespuesta(-10);
                responseConfirmEstadoComprobante.setMensajeRespuesta("Error : Atributo NO Mapeado  [ "+extraerCampoErroneo(e.getMessage())+" ]");
            } else if (e.getMessage() != null && (e.getMessage()).contains("Unexpected character")){
                responseConfirmEstadoComprobante.setCodigoRespuesta(-10);
                responseConfirmEstadoComprobante.setMensajeRespuesta("Error : Estructrura JSON mal formada ");
            }
            else {
                responseConfirmEstadoComprobante.setCodigoRespuesta(-10);
                responseConfirmEstadoComprobante.setMensajeRespuesta("Error : "+e.getMessage());
            }
            logger.error("Error : "+e.getMessage());
            e.printStackTrace();
        }
        return responseConfirmEstadoComprobante;
    }



    /**
     * Maps each ValidationError to its message and joins them with newlines. For errors "A" and
     * "B" the result is "A\nB", and an empty list gives an empty string.
     */
    public String generateResponseInvalid(List<ValidationError> errors) {
        return Joiner.on("\n").join(Lists.transform(errors, new Function<ValidationError, String>() {
            @Override
            public String apply(ValidationError input) {
                return input.getErrorMsg();
            }
        }));
    }

    /**
     * Returns the text between the first and the second double quote (char code 34). For the
     * message Unrecognized field "serie" (...), posBegin lands on the first quote, posEnd on the
     * next, and the result is serie.
     */
    private String extraerCampoErroneo(String messageError) {
        String campoError = "";
        int posBegin = 0 ;
        int posEnd = 0;
        posBegin = messageError.indexOf(34);
        posEnd = messageError.indexOf(34,posBegin+1);
        campoError =messageError.substring((posBegin+1),posEnd);
        return campoError;
    }
}
