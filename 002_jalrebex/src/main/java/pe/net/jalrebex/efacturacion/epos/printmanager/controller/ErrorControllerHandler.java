/*
 * Turns exceptions raised while serving requests into HTTP responses. A CustomValidationException
 * becomes a 400 JSON ErrorResponse that carries the collected errors. A MessageHandlingException,
 * the wrapper the messaging layer puts around handler failures, is unwrapped when its cause is a
 * validation failure. Otherwise it is passed to the standard ResponseEntityExceptionHandler
 * handling.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.controller;

import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.messaging.MessageHandlingException;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.context.request.WebRequest;
import org.springframework.web.servlet.mvc.method.annotation.ResponseEntityExceptionHandler;

import pe.net.jalrebex.efacturacion.epos.printmanager.domain.ErrorResponse;
import pe.net.jalrebex.efacturacion.epos.printmanager.exception.CustomValidationException;

@ControllerAdvice
public class ErrorControllerHandler extends ResponseEntityExceptionHandler {

    @ExceptionHandler(value = CustomValidationException.class)
    public ResponseEntity handleValidationConstraintViolation(CustomValidationException e, WebRequest request) {
        ErrorResponse response = new ErrorResponse();
        response.setAdditionalInformation(e.getErrors());
        response.setMessage(e.getLocalizedMessage());
        response.setStatus(HttpStatus.BAD_REQUEST.value());
        // The client receives the exception's canonical class name in the body, next to its
        // message and the 400 status.
        response.setException(e.getClass().getCanonicalName());
        return ResponseEntity.badRequest().contentType(MediaType.APPLICATION_JSON).body(response);
    }

    @ExceptionHandler(value = MessageHandlingException.class)
    public ResponseEntity handleMessageHandlingException(MessageHandlingException e, WebRequest request) {
        // Only the direct cause is checked. A validation exception nested more deeply takes the
        // generic path below.
        if (e.getCause() instanceof CustomValidationException) {
            return handleValidationConstraintViolation(CustomValidationException.class.cast(e.getCause()), request);
        }
        return super.handleException(e, request);
    }
}
