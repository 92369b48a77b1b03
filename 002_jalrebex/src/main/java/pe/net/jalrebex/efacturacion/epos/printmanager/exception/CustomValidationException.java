package pe.net.jalrebex.efacturacion.epos.printmanager.exception;

import com.baidu.unbiz.fluentvalidator.ValidationError;

import java.util.List;

/**
 * Unchecked, so it leaves the integration flow (wrapped in a MessageHandlingException) and
 * reaches ErrorControllerHandler, which answers 400 with the carried validation errors.
 */
public class CustomValidationException extends RuntimeException {

	private final List<ValidationError> errors;

	public CustomValidationException(String message, List<ValidationError> errors) {
		super(message);
		this.errors = errors;
	}

	public List<ValidationError> getErrors() {
		return errors;
	}
}
