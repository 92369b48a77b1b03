/*
 * Checked exception that holds a list of validation errors and builds its message from them: the
 * error count and their text, or the single error's text.
 */
package pe.net.jalrebex.efacturacion.epos.exception;

import com.baidu.unbiz.fluentvalidator.ValidationError;

import java.util.Collections;
import java.util.List;

public class POSMessageException extends Exception {

  private final List<ValidationError> errors;

  public POSMessageException(List<ValidationError> errors) {
    super("Total de errores: " + errors.size() + ".Errores: " + errors.toString());
    this.errors = errors;
  }

  public POSMessageException(ValidationError error) {
    super("Error: " + error.toString());
    // Wrapped in an immutable one-element list, so callers of getErrors cannot add to it.
    this.errors = Collections.singletonList(error);
  }

  public List<ValidationError> getErrors() {
    return errors;
  }
}
