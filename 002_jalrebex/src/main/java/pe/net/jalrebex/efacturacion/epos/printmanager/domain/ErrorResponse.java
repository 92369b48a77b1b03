package pe.net.jalrebex.efacturacion.epos.printmanager.domain;

import com.baidu.unbiz.fluentvalidator.ValidationError;

import java.util.List;

/**
 * JSON error body sent by ErrorControllerHandler: the HTTP status, the exception message and class
 * name, and the validation errors that caused it.
 */
public class ErrorResponse {

	private int status;

	private String message;

	private String exception;

	private List<ValidationError> additionalInformation;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getException() {
		return exception;
	}

	public void setException(String exception) {
		this.exception = exception;
	}

	public List<ValidationError> getAdditionalInformation() {
		return additionalInformation;
	}

	public void setAdditionalInformation(List<ValidationError> additionalInformation) {
		this.additionalInformation = additionalInformation;
	}
}
