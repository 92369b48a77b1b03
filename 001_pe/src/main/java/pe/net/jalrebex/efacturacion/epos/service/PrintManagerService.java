/*
 * Builds a print request from a voucher and its XML bytes, posts it as JSON to the
 * `/generate-file` endpoint of the module named "print-manager", and returns the module's
 * `PrintResponse`. Two methods do this, one for the `solicitud` voucher model and one for
 * `solicitud_21`, with identical steps. Each first looks the module up and stops if its activation
 * state is 0. The module's URL comes from that lookup. HTTP error replies are parsed as
 * `PrintManagerErrorResponse` and rethrown as `POSMessageException`, and other client failures
 * become `IllegalStateException`.
 */
package pe.net.jalrebex.efacturacion.epos.service;

import com.baidu.unbiz.fluentvalidator.ValidationError;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.base.Joiner;

import java.io.IOException;
import java.util.Arrays;

import javax.xml.bind.DatatypeConverter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.client.HttpStatusCodeException;
import org.springframework.web.client.RestClientException;
import org.springframework.web.client.RestTemplate;

import pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud.Comprobante;
import pe.net.jalrebex.efacturacion.epos.commons.domain.impresion.PrintRequest;
import pe.net.jalrebex.efacturacion.epos.commons.domain.impresion.PrintResponse;
import pe.net.jalrebex.efacturacion.epos.entity.Module;
import pe.net.jalrebex.efacturacion.epos.exception.EposErrorCodes;
import pe.net.jalrebex.efacturacion.epos.exception.POSMessageException;
import pe.net.jalrebex.efacturacion.epos.exception.PrintManagerErrorResponse;

/**
 * The bean exists only when the property `epos.fully-configured` equals "true", so anything
 * injecting it needs that setting too.
 */
@Component
@ConditionalOnProperty(prefix = "epos", name = "fully-configured",havingValue = "true")
public class PrintManagerService {

    @Autowired
    private RestTemplate restTemplate;

    @Autowired
    private ModuleService moduleService;

    @Autowired
    private ObjectMapper objectMapper;

    private static final Logger logger = LoggerFactory.getLogger(PrintManagerService.class);

    /**
     * Any exception thrown here, including the rethrown `IOException`, marks the surrounding
     * transaction for rollback because `rollbackFor` is `Exception`.
     */
    @Transactional(propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
    public PrintResponse getVoucherAsPdf(final Comprobante comprobante, byte[] xml) throws Exception {

        Module printManagerModule = moduleService.getByName("print-manager");
        // A state of 0 means the module is switched off; any other value lets the request go
        // ahead.
        if ( printManagerModule.getActivationState().equals(0) ) {
            throw new IllegalArgumentException("El modulo de impresion de comprobantes no se encuentra activado en el sistema epos.");
        }

        PrintRequest printRequest = new PrintRequest();
        printRequest.setRuc( comprobante.getEmisor().getNumeroDocumentoIdentidad() );
        printRequest.setVoucherType( comprobante.getCabecera().getTipoComprobante() );
        // The raw XML bytes are Base64-encoded so they can travel inside a JSON string field.
        printRequest.setXml ( DatatypeConverter.printBase64Binary(xml) );
        printRequest.setLogoSuffix( comprobante.getImpresion().getLogo() );
        printRequest.setTemplate( comprobante.getCabecera().getTipoPlantilla() );
        // Produces names such as "20100000001-01-F001-123" (RUC, voucher type, identifier).
        // Guava's `Joiner` throws `NullPointerException` if any of the three parts is null.
        printRequest.setXmlFilename( Joiner.on("-").join(
                Arrays.asList( comprobante.getEmisor().getNumeroDocumentoIdentidad(),
                        comprobante.getCabecera().getTipoComprobante(),
                        comprobante.getCabecera().getIdentificador() ) ) );

        String url = printManagerModule.getUrl() + "/generate-file";

        HttpHeaders headers = new HttpHeaders();
        headers.set(HttpHeaders.CONTENT_TYPE, "application/json" );

        try {
            HttpEntity<PrintRequest> request = new HttpEntity<>( printRequest, headers );
            // The `Content-Type` header makes the `PrintRequest` body be written as JSON. A 4xx or
            // 5xx reply does not return here; `RestTemplate` raises it as an
            // `HttpStatusCodeException` instead.
            ResponseEntity<PrintResponse> response = restTemplate.exchange(url, HttpMethod.POST, request, PrintResponse.class);
            return response.getBody();

        } catch (RestClientException restException) {

            // Only status-code failures carry a body from the module; connection or I/O problems
            // fall through to the else branch.
            if ( restException instanceof HttpStatusCodeException ) {

                HttpStatusCodeException statusCodeException = (HttpStatusCodeException) restException;
                String json = statusCodeException.getResponseBodyAsString();
                try {
                    PrintManagerErrorResponse response = objectMapper.readValue(json, PrintManagerErrorResponse.class);
                    // A non-empty `additionalInformation` list is passed through unchanged.
                    // Otherwise the module's single message is wrapped with the module name as a
                    // prefix and the generic error code.
                    if (response.getAdditionalInformation() != null && !response.getAdditionalInformation().isEmpty()) {
                        throw new POSMessageException(response.getAdditionalInformation());
                    } else {
                        ValidationError error = ValidationError.create( printManagerModule.getName() + ": " + response.getMessage() )
                                .setErrorCode( EposErrorCodes.RI_ERROR_GENERICO.val() );
                        throw new POSMessageException(error);
                    }
                } catch (IOException ioException) {
                    // The raw body is logged before rethrowing, because the caller only sees the
                    // parse failure, not what the module sent.
                    logger.error("No se pudo interpretar el mensaje de error indicado por el modulo 'print-manager': {}", json);
                    throw ioException;
                }

            } else {
                // The message is prefixed with the module name so the caller can tell the failure
                // came from the print module.
                throw new IllegalStateException( printManagerModule.getName() + ": " + restException.getLocalizedMessage() );
            }
        }

    }

    /**
     * Same flow as `getVoucherAsPdf`, but it reads from the `solicitud_21` voucher model. A change
     * to one method usually has to be repeated in the other.
     */
    @Transactional(propagation = Propagation.REQUIRED, rollbackFor = Exception.class)
    public PrintResponse getVoucherAsPdf21(final pe.net.jalrebex.efacturacion.epos.commons.domain.comprobante.solicitud_21.Comprobante comprobante, byte[] xml) throws Exception {

        Module printManagerModule = moduleService.getByName("print-manager");
        if ( printManagerModule.getActivationState().equals(0) ) {
            throw new IllegalArgumentException("El modulo de impresion de comprobantes no se encuentra activado en el sistema epos.");
        }

        PrintRequest printRequest = new PrintRequest();
        printRequest.setRuc( comprobante.getEmisor().getNumeroDocumentoIdentidad() );
        printRequest.setVoucherType( comprobante.getCabecera().getTipoComprobante() );
        printRequest.setXml ( DatatypeConverter.printBase64Binary(xml) );
        printRequest.setLogoSuffix( comprobante.getImpresion().getLogo() );
        printRequest.setTemplate( comprobante.getCabecera().getTipoPlantilla() );
        printRequest.setXmlFilename( Joiner.on("-").join(
                Arrays.asList( comprobante.getEmisor().getNumeroDocumentoIdentidad(),
                        comprobante.getCabecera().getTipoComprobante(),
                        comprobante.getCabecera().getIdentificador() ) ) );

        String url = printManagerModule.getUrl() + "/generate-file";

        HttpHeaders headers = new HttpHeaders();
        headers.set(HttpHeaders.CONTENT_TYPE, "application/json" );

        try {
            HttpEntity<PrintRequest> request = new HttpEntity<>( printRequest, headers );
            ResponseEntity<PrintResponse> response = restTemplate.exchange(url, HttpMethod.POST, request, PrintResponse.class);
            return response.getBody();

        } catch (RestClientException restException) {

            if ( restException instanceof HttpStatusCodeException ) {

                HttpStatusCodeException statusCodeException = (HttpStatusCodeException) restException;
                String json = statusCodeException.getResponseBodyAsString();
                try {
                    PrintManagerErrorResponse response = objectMapper.readValue(json, PrintManagerErrorResponse.class);
                    if (response.getAdditionalInformation() != null && !response.getAdditionalInformation().isEmpty()) {
                        throw new POSMessageException(response.getAdditionalInformation());
                    } else {
                        ValidationError error = ValidationError.create( printManagerModule.getName() + ": " + response.getMessage() )
                                .setErrorCode( EposErrorCodes.RI_ERROR_GENERICO.val() );
                        throw new POSMessageException(error);
                    }
                } catch (IOException ioException) {
                    logger.error("No se pudo interpretar el mensaje de error indicado por el modulo 'print-manager': {}", json);
                    throw ioException;
                }

            } else {
                throw new IllegalStateException( printManagerModule.getName() + ": " + restException.getLocalizedMessage() );
            }
        }

    }

}
