package pe.net.jalrebex.efacturacion.epos.exception;

import com.baidu.unbiz.fluentvalidator.ValidationError;

/**
 * Excepcion para indicar credenciales no válidas al momento de autenticarse en ePOS.
 *
 */
public class POSAuthException extends POSMessageException {

    /**
     * Constructor para la excepción {@code POSAuthException}.
     *
     * @param errorCode código de error
     * @param reason    descripción
     */
    public POSAuthException(String errorCode, String reason) {
        // errorCode must be a decimal integer string, or Integer.parseInt throws
        // NumberFormatException before this exception is built.
        super(ValidationError.create(reason).setErrorCode(Integer.parseInt(errorCode)));
    }
}
