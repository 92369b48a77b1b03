package pe.net.jalrebex.efacturacion.epos.exception;

import com.baidu.unbiz.fluentvalidator.ValidationError;

import java.util.Map;

/**
 * Clase que extiende {@link POSMessageException} para manejo de excepción cuando un comprobante ya existe en el sistema ePOS.
 *
 */
public class VoucherAlreadyExistsException extends POSMessageException {

  /**
   * Stored as passed, not copied. Its contents are whatever the thrower supplied.
   */
  private Map<String, Object> existingRequest;

  /**
   * Constructor para la excepción {@code VoucherAlreadyExistsException}
   *
   * @param error           validación que contiene el error.
   * @param existingRequest comprobante(s) de {@link #getErrors()} que ya existen.
   */
  public VoucherAlreadyExistsException(ValidationError error, Map<String, Object> existingRequest) {
    super(error);
    this.existingRequest = existingRequest;
  }

  /**
   * Método que devuelve los comprobantes de {@link #getErrors()} que ya existen en el sistema.
   *
   * @return {@link #existingRequest}
   */
  public Map<String, Object> getExistingRequest() {
    return existingRequest;
  }
}
