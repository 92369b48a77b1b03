package pe.net.jalrebex.efacturacion.epos.exception;

import com.baidu.unbiz.fluentvalidator.ValidationError;

import java.util.ArrayList;
import java.util.List;

import pe.net.jalrebex.efacturacion.epos.entity.Request;
import pe.net.jalrebex.efacturacion.epos.entity.RequestState;

/**
 * Excepción para gestionar los errores de reversiones no válidas.
 *
 */
public class InvalidReversalException extends POSMessageException {

  /**
   * This is the code for a voucher that fails the reversal conditions. The two-argument
   * constructor uses CB_COMPROBANTE_NO_EXISTE instead.
   */
  private static final int errorCode = EposErrorCodes.CB_COMPROBANTE_NO_CUMPLE_CONDICIONES.val();

  /**
   * Constructor para las excepción {@code InvalidReversalException}
   *
   * @param voucherType tipo de comprobante del comprobante a anular
   * @param id          identificador del comprobante al anular
   */
  public InvalidReversalException(String voucherType, String id) {
    // Used when no request exists for the voucher. It yields a single error with the not-exists
    // code.
    super(ValidationError
        .create("No puede anularse la serie y número: " + id + " del tipo de comprobante: " + voucherType + " ya que no se encuentra registrado en el sistema ePOS")
        .setErrorCode(EposErrorCodes.CB_COMPROBANTE_NO_EXISTE.val()));
  }

  /**
   * Contructor para la excepción {@code InvalidReversalException}.
   *
   * @param voucherType     tipo de comprobante del comprobante a anular
   * @param id              identificador del comprobante al anular
   * @param existingRequest solicitud recuperada al intentar anular el documento cuyos parámetros son {@param voucherType} y {@param id}
   */
  public InvalidReversalException(String voucherType, String id, Request existingRequest) {
    // Goes through the list constructor so that more than one reason can be reported.
    super(getReversalMessage(voucherType, id, existingRequest));
  }

  /**
   * Método privado que construye la lista de mensajes de error indicando las razones por que no puede
   * anularse el comprobante.
   *
   * @param voucherType     tipo de comprobante del comprobante a anular
   * @param id              identificador del comprobante al anular
   * @param existingRequest solicitud recuperada al intentar anular el documento cuyos parámetros son {@param voucherType} y {@param id}
   * @return lista de mensajes de error indicando las razones por que no puede anularse el comprobante
   */
  private static List<ValidationError> getReversalMessage(String voucherType, String id, Request existingRequest) {
    // The general message always comes first in the list.
    final String message = "No puede anularse la serie y número: " + id + " del tipo de comprobante: " + voucherType + " ya que no cumple las condiciones de anulación definidas en el sistema ePOS";
    List<ValidationError> errorMessages = new ArrayList<>();
    errorMessages.add(ValidationError.create(message).setErrorCode(errorCode));
    // A second reason is added only when the request exists and its state is DELIVERED_REQUEST. A
    // null request gives just the general message. Both entries share the conditions-not-met code.
    if (existingRequest != null && existingRequest.getStateAsEnum().equals(RequestState.DELIVERED_REQUEST)) {
      final String message2 = "El comprobante: " + existingRequest.getIdentifier() + " aún no ha sido enviado al egestor";
      errorMessages.add(ValidationError.create(message2).setErrorCode(errorCode));
    }
    return errorMessages;
  }
}
