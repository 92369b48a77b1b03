package pe.net.jalrebex.efacturacion.epos.exception;

import com.baidu.unbiz.fluentvalidator.ValidationError;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * Cuerpo JSON de error que devuelve el modulo print-manager (HTTP 400). Only the validation errors
 * and the message are read; its other properties (status, exception) are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PrintManagerErrorResponse {

    private List<ValidationError> additionalInformation;

    private String message;

    public List<ValidationError> getAdditionalInformation() {
        return additionalInformation;
    }

    public void setAdditionalInformation(List<ValidationError> additionalInformation) {
        this.additionalInformation = additionalInformation;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
